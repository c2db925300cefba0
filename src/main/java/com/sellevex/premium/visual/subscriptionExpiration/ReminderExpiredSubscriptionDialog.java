/*
 * Builds an alert from arguments stored by newInstance: the title, and the two bodies joined by a
 * blank line when both are present. onAttach takes the listener from a parent fragment that
 * implements it, else from the host context, and throws when neither does. The positive button,
 * the negative button and a cancel all go through answer, which reports to the listener at most
 * once per instance, with the stored SKU.
 */
package com.sellevex.premium.visual.subscriptionExpiration;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.sellevex.premium.visual.R;

/**
 * Reminds the user that a subscription has expired (or is about to) and offers to subscribe
 * again. The host activity (or parent fragment) implements {@link Listener} and hears which way
 * the user answered, with the subscription's SKU.
 */
public class ReminderExpiredSubscriptionDialog extends DialogFragment {

    public interface Listener {
        void onResubscription(String subscriptionSKU);

        void onCancelResubscription(String subscriptionSKU);
    }

    private static final String K_SKU = "sku";
    private static final String K_TITLE = "title";
    private static final String K_BODY_1 = "body_1";
    private static final String K_BODY_2 = "body_2";

    private Listener mListener;
    private boolean mAnswered;

    /**
     * Everything travels in the arguments Bundle, which the fragment keeps across re-creation; the
     * listener is instead looked up again on each attach.
     */
    public static ReminderExpiredSubscriptionDialog newInstance(String sku, String title,
            CharSequence body1, CharSequence body2) {
        Bundle args = new Bundle();
        args.putString(K_SKU, sku);
        args.putString(K_TITLE, title);
        args.putCharSequence(K_BODY_1, body1);
        args.putCharSequence(K_BODY_2, body2);
        ReminderExpiredSubscriptionDialog dialog = new ReminderExpiredSubscriptionDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A listening parent fragment is preferred over the activity.
        if (getParentFragment() instanceof Listener) {
            mListener = (Listener) getParentFragment();
        } else if (context instanceof Listener) {
            mListener = (Listener) context;
        } else {
            throw new IllegalStateException(context + " must implement ReminderExpiredSubscriptionDialog.Listener");
        }
    }

    @Override
    public void onDetach() {
        // Cleared so an answer that arrives after detach reports nothing.
        mListener = null;
        super.onDetach();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        SpannableStringBuilder message = new SpannableStringBuilder();
        CharSequence body1 = args.getCharSequence(K_BODY_1);
        CharSequence body2 = args.getCharSequence(K_BODY_2);
        if (body1 != null) {
            message.append(body1);
        }
        // With only body2 the blank line is left out, since the message is still empty.
        if (body2 != null) {
            if (message.length() > 0) {
                message.append("\n\n");
            }
            message.append(body2);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(K_TITLE))
                .setMessage(message)
                .setPositiveButton(R.string.lib_premium_reminder_resubscribe, (dialog, which) -> answer(true))
                .setNegativeButton(R.string.lib_premium_reminder_not_now, (dialog, which) -> answer(false))
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        answer(false);
    }

    private void answer(boolean resubscribe) {
        // mAnswered keeps it to one report, whichever of a button click or onCancel comes first;
        // it is a plain field, not saved with the instance state.
        if (mAnswered || mListener == null) {
            return;
        }
        mAnswered = true;
        // A null SKU given to newInstance is passed to the listener as null.
        String sku = requireArguments().getString(K_SKU);
        if (resubscribe) {
            mListener.onResubscription(sku);
        } else {
            mListener.onCancelResubscription(sku);
        }
    }
}
