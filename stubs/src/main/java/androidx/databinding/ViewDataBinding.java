// Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding, served by no
// registry here): the base of the binding classes, which hold the views of their layout.
package androidx.databinding;

public abstract class ViewDataBinding {
}
