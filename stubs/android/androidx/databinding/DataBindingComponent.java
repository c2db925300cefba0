// Stand-in for androidx.databinding.DataBindingComponent of the DataBinding runtime (not served).
// The build tools would add a getter per binding-adapter class with instance methods; the
// adapters of this project are all static, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
