// Stand-in for the BasePopup 2.x library's BasePopupWindow (not served here: only the 3.x API is);
// written from this app's call sites.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * A popup backed by a real {@link PopupWindow} shown over the activity's decor view. The content
 * view comes from {@link #onCreateContentView()}, which runs inside the constructor, so a subclass
 * can look its views up right after {@code super(...)}. By default the popup covers the whole
 * window with a dimmed background, places the content by the popup gravity (centre unless set)
 * and closes on a tap outside the content.
 */
public abstract class BasePopupWindow {

    private final Context mContext;
    private final FrameLayout mRoot;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private int mGravity = Gravity.CENTER;
    private boolean mOutSideDismiss = true;
    private boolean mOutSideTouchable;
    private Drawable mBackground = new ColorDrawable(0x99000000);
    private OnDismissListener mOnDismissListener;
    private OnPopupWindowShowListener mOnPopupWindowShowListener;
    private boolean mWaitingForWindow;

    public BasePopupWindow(Context context) {
        this(context, 0);
    }

    public BasePopupWindow(Fragment fragment) {
        this(fragment.getActivity() != null ? fragment.getActivity() : fragment.getContext(), 0);
    }

    /**
     * With a layout id the content is inflated from it instead of asking {@link #onCreateContentView()}
     * (used by {@link QuickPopupBuilder}).
     */
    BasePopupWindow(Context context, int layoutId) {
        mContext = context;
        mRoot = new FrameLayout(context);
        mContentView = layoutId != 0 ? createPopupById(layoutId) : onCreateContentView();
        if (mContentView != null) {
            ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
            mRoot.addView(mContentView, lp instanceof FrameLayout.LayoutParams ? lp
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches the content did not take arrive here; one outside the content closes it.
                if (event.getAction() == MotionEvent.ACTION_UP && mOutSideDismiss && !isInsideContent(event)) {
                    dismiss();
                }
                return true;
            }
        });
        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
    }

    public abstract View onCreateContentView();

    /**
     * Inflates a layout for the content, keeping its root layout params.
     */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mRoot, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : (T) mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public void showPopupWindow() {
        Activity activity = findActivity(mContext);
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        if (decor.getWindowToken() == null) {
            // The activity window is not attached yet (e.g. shown from onCreate): try once it is.
            if (!mWaitingForWindow) {
                mWaitingForWindow = true;
                decor.post(new Runnable() {
                    @Override
                    public void run() {
                        mWaitingForWindow = false;
                        if (decor.getWindowToken() != null) {
                            showPopupWindow();
                        }
                    }
                });
            }
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        lp.gravity = mGravity;
        mContentView.setLayoutParams(lp);
        if (mOutSideTouchable) {
            // Only the content takes the screen space; touches elsewhere reach the activity.
            mRoot.setBackground(null);
            mPopupWindow.setWidth(lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setHeight(lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(mOutSideDismiss);
            mPopupWindow.showAtLocation(decor, mGravity, 0, 0);
        } else {
            mRoot.setBackground(mBackground);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        }
        // The show listener set before this call hears of the showing as the window comes up.
        if (mOnPopupWindowShowListener != null) {
            mOnPopupWindowShowListener.onShowing();
        }
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void setPopupGravity(int gravity) {
        mGravity = gravity;
    }

    public void setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
    }

    public void setOutSideTouchable(boolean outSideTouchable) {
        mOutSideTouchable = outSideTouchable;
    }

    /**
     * Background drawn behind the content. A drawable resource id; callers also pass a colour int
     * (0 for transparent), which is used as a plain colour.
     */
    public void setBackground(int drawableId) {
        if (drawableId == 0) {
            mBackground = null;
        } else if ((drawableId >>> 24) == 0x7f || (drawableId >>> 24) == 0x01) {
            mBackground = ContextCompat.getDrawable(mContext, drawableId);
        } else {
            mBackground = new ColorDrawable(drawableId);
        }
        if (isShowing() && !mOutSideTouchable) {
            mRoot.setBackground(mBackground);
        }
    }

    public void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public void setOnPopupWindowShowListener(OnPopupWindowShowListener onPopupWindowShowListener) {
        mOnPopupWindowShowListener = onPopupWindowShowListener;
    }

    /**
     * Closes the popup if it is showing and drops the listeners.
     */
    public void onDestroy() {
        dismiss();
        mOnDismissListener = null;
        mOnPopupWindowShowListener = null;
    }

    private boolean isInsideContent(MotionEvent event) {
        if (mContentView == null) {
            return false;
        }
        Rect rect = new Rect();
        mContentView.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public abstract static class OnDismissListener {
        public abstract void onDismiss();
    }

    public interface OnPopupWindowShowListener {
        void onShowing();
    }
}
