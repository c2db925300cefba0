// Stand-in for androidx.databinding.BaseObservableField of the DataBinding runtime (not served):
// base of the Observable* holders.
package androidx.databinding;

abstract class BaseObservableField extends BaseObservable {
}
