package com.minezo.box.lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.minezo.box.opener.R;

/**
 * Dialog created by {@link Builder}. The Builder holds the content view and the window settings and
 * creates this dialog on the first {@link Builder#show()}.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * Scale in / scale out window animation. 0 passed to setAnimStyle means no animation.
     */
    public static final int ANIM_SCALE = R.style.ScaleAnimStyle;

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Setters return B, the subclass, so calls chain; each dialog declares
     * {@code class Builder(context) : BaseDialog.Builder<Builder>(context)}.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context mContext;
        private View mContentView;
        private BaseDialog mDialog;

        /**
         * Defaults used by create() when a setter is not called: scale animation, centred,
         * cancelable, half dim.
         */
        private int mAnimStyle = ANIM_SCALE;
        private int mGravity = Gravity.CENTER;
        private boolean mCancelable = true;
        private float mDimAmount = 0.5f;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Inflates the layout at once, so findViewById works straight after this call.
         */
        public B setContentView(@LayoutRes int id) {
            // Inflating against a throwaway FrameLayout keeps the root's layout_width and
            // layout_height as LayoutParams. create() reads them, and without a parent they would
            // be dropped.
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            // After the first show the setters also apply to the live dialog, so a change made
            // later still takes effect.
            if (mDialog != null) {
                mDialog.setContentView(mContentView);
            }
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            // The window is null-checked here; before the first show the value only lands in the
            // field.
            if (mDialog != null && mDialog.getWindow() != null) {
                mDialog.getWindow().setWindowAnimations(id);
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            if (mDialog != null && mDialog.getWindow() != null) {
                mDialog.getWindow().setGravity(gravity);
            }
            return (B) this;
        }

        /**
         * false also blocks closing by the back key and by a touch outside the dialog.
         */
        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
                // One flag drives both the back key and the outside touch, as in create().
                mDialog.setCanceledOnTouchOutside(cancelable);
            }
            return (B) this;
        }

        public B setBackgroundDimAmount(float dimAmount) {
            mDimAmount = dimAmount;
            if (mDialog != null && mDialog.getWindow() != null) {
                mDialog.getWindow().setDimAmount(dimAmount);
            }
            return (B) this;
        }

        /**
         * Returns null when the id is not in the inflated layout.
         */
        public <V extends View> V findViewById(@IdRes int id) {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called first");
            }
            return mContentView.findViewById(id);
        }

        /**
         * Makes this Builder the click listener of each view; clicks arrive in {@link #onClick(View)}.
         */
        public void setOnClickListener(View... views) {
            for (View view : views) {
                // This replaces any listener the view had before.
                view.setOnClickListener(this);
            }
        }

        /**
         * Does nothing here; a subclass overrides it to handle the views passed to
         * setOnClickListener.
         */
        @Override
        public void onClick(View view) {
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        /**
         * Accepts colour resource ids too (ContextCompat turns them into a ColorDrawable).
         */
        public Drawable getDrawable(@DrawableRes int id) {
            return ContextCompat.getDrawable(mContext, id);
        }

        public Context getContext() {
            return mContext;
        }

        /**
         * The dialog, or null before the first {@link #show()}.
         */
        @Nullable
        public BaseDialog getDialog() {
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        /**
         * Creates the dialog on the first call, then shows it. Does nothing while the host activity
         * is finishing.
         */
        public void show() {
            Activity activity = getActivity();
            // A dialog shown on a finishing or destroyed activity can fail to attach its window.
            // When the context is not an activity, the dialog is shown anyway.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return;
            }
            // The dialog is built only once. Later shows reuse it with the same content view, so
            // state set on its views persists.
            if (mDialog == null) {
                mDialog = create();
            }
            mDialog.show();
        }

        private BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called first");
            }
            BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialogTheme);
            dialog.setContentView(mContentView);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(mAnimStyle);
                window.setGravity(mGravity);
                WindowManager.LayoutParams params = window.getAttributes();
                ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
                // The width follows the layout root: match_parent there gives a full-width window,
                // anything else wraps. The height always wraps.
                params.width = layoutParams != null && layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT
                        ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.dimAmount = mDimAmount;
                window.setAttributes(params);
                // Without FLAG_DIM_BEHIND, dimAmount has no visible effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return dialog;
        }

        @Nullable
        private Activity getActivity() {
            Context context = mContext;
            // Unwraps nested ContextWrappers until an Activity turns up. The loop ends at the
            // first base context that is not a wrapper, giving null for an application context.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
