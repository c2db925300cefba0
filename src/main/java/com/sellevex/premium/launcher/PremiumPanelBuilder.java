package com.sellevex.premium.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the panel activities' builders: the subclass writes its extras into the intent, this
 * class starts the panel from the activity, fragment or context it was made with. With a request
 * code, an activity or fragment gets the panel's result in onActivityResult.
 */
public abstract class PremiumPanelBuilder implements PremiumActivityLauncher {

    private final AppCompatActivity mActivity;
    private final Fragment mFragment;
    private final Context mContext;
    private Integer mRequestCode;

    public PremiumPanelBuilder(AppCompatActivity activity) {
        mActivity = activity;
        mFragment = null;
        mContext = null;
    }

    public PremiumPanelBuilder(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
        mContext = null;
    }

    public PremiumPanelBuilder(Context context) {
        mActivity = null;
        mFragment = null;
        mContext = context;
    }

    /**
     * The intent that opens the panel, with every extra it needs.
     */
    protected abstract Intent prepareIntent(Context context);

    public PremiumPanelBuilder requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    @Override
    public void launch() {
        if (mActivity != null) {
            Intent intent = prepareIntent(mActivity);
            if (mRequestCode != null) {
                mActivity.startActivityForResult(intent, mRequestCode);
            } else {
                mActivity.startActivity(intent);
            }
        } else if (mFragment != null) {
            Intent intent = prepareIntent(mFragment.requireContext());
            if (mRequestCode != null) {
                mFragment.startActivityForResult(intent, mRequestCode);
            } else {
                mFragment.startActivity(intent);
            }
        } else {
            Intent intent = prepareIntent(mContext);
            if (mContext instanceof Activity) {
                if (mRequestCode != null) {
                    ((Activity) mContext).startActivityForResult(intent, mRequestCode);
                } else {
                    mContext.startActivity(intent);
                }
            } else {
                // Started from outside an activity: the panel needs a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }
}
