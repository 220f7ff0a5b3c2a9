package ru.pelraro.mrgservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

/**
 * Stand-in for the MRGS SDK's My.com support dialog (MRGSMyComSupportDialog): a plain dialog on
 * the activity, titled with the app identifier (no support page is loaded). Its listener hears
 * when it is dismissed, or of an error when there is no activity to show it on.
 */
public class MRGSMyComSupportDialog {
    private final Activity mActivity;
    private final String mAppIdentifier;
    private MyComListener mListener;
    private boolean mFullscreen = false;

    public interface MyComListener {
        boolean onMyComSupportError(Exception ex);

        void onMyComSupportClose();
    }

    public MRGSMyComSupportDialog(Activity activity, String appIdentifier) {
        mActivity = activity;
        mAppIdentifier = appIdentifier;
    }

    public void setListener(MyComListener listener) {
        mListener = listener;
    }

    public void setFullscreen(boolean fullscreen) {
        mFullscreen = fullscreen;
    }

    public void show() {
        if (mActivity == null) {
            mListener.onMyComSupportError(new IllegalStateException("no activity to show support on"));
            return;
        }
        Dialog dialog = new Dialog(mActivity);
        dialog.setTitle(mAppIdentifier);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                mListener.onMyComSupportClose();
            }
        });
        dialog.show();
        if (mFullscreen) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
