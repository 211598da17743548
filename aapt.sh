#!/bin/sh
# Unpacks each library AAR onto the class path and makes R for the app and every library package.
set -e
cd target
res="" pkgs=""
for aar in aar/*.aar; do
	dir="${aar%.aar}"
	rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
	[ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
	[ -d "$dir/res" ] && res="$res -S $dir/res"
	pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
	-I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" -J r -F app.apk
