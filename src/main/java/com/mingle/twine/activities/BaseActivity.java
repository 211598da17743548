/*
 * Base for the app's activities. onCreate hands over to the subclass's onCreateContent. One
 * progress dialog is built lazily and reused by showLoading and hideLoading. The toolbar's home
 * item runs the Back handling.
 */
package com.mingle.twine.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.mingle.TurkishCupid.R;

public abstract class BaseActivity extends AppCompatActivity {

	private ProgressDialog loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onCreateContent(savedInstanceState);
	}

	protected abstract void onCreateContent(Bundle savedInstanceState);

	protected boolean hasStartedFrom() {
		return false;
	}

	public void showLoading(boolean cancelable) {
		// The dialog is built once; later calls only reset cancelable and show it again.
		if (loading == null) {
			loading = new ProgressDialog(this);
			loading.setMessage(getString(R.string.loading));
		}
		loading.setCancelable(cancelable);
		loading.show();
	}

	public void hideLoading() {
		// Nothing to dismiss if showLoading was never called.
		if (loading != null) {
			loading.dismiss();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's Up acts as Back.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
