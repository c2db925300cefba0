// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of databinding-adapters (not
// served): only setText, which the generated bindings call for android:text.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text unless the view already shows the same characters (keeps cursor and spans). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == current || (text == null && current.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(current)) {
                return;
            }
        } else if (text != null && current != null && text.toString().contentEquals(current)) {
            return;
        }
        view.setText(text);
    }
}
