// Stand-in for androidx.databinding.BaseObservableField of the DataBinding runtime (not served):
// base of the Observable* holders; a holder built on other observables changes with them.
package androidx.databinding;

abstract class BaseObservableField extends BaseObservable {

    BaseObservableField() {
    }

    BaseObservableField(Observable... dependencies) {
        if (dependencies != null && dependencies.length != 0) {
            Observable.OnPropertyChangedCallback forward = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    notifyChange();
                }
            };
            for (Observable dependency : dependencies) {
                dependency.addOnPropertyChangedCallback(forward);
            }
        }
    }
}
