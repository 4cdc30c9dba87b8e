// Stand-in for the BasePopup 2.x library's QuickPopupBuilder (not served here); written from this
// app's call sites.
package razerdp.basepopup;

import android.content.Context;
import android.view.View;

/**
 * Builds and shows a popup from a layout id and a {@link QuickPopupConfig}, without a subclass.
 */
public class QuickPopupBuilder {

    private final Context mContext;
    private int mLayoutId;
    private QuickPopupConfig mConfig = new QuickPopupConfig();

    private QuickPopupBuilder(Context context) {
        mContext = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public QuickPopupBuilder contentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        mConfig = config;
        return this;
    }

    public BasePopupWindow show() {
        QuickPopup popup = new QuickPopup(mContext, mLayoutId, mConfig);
        popup.showPopupWindow();
        return popup;
    }

    static class QuickPopup extends BasePopupWindow {

        QuickPopup(Context context, int layoutId, QuickPopupConfig config) {
            super(context, layoutId);
            setPopupGravity(config.gravity);
            for (int i = 0; i < config.clicks.size(); i++) {
                final int id = config.clicks.keyAt(i);
                final View.OnClickListener listener = config.clicks.valueAt(i);
                final boolean dismiss = config.dismissOnClick.get(id);
                View view = findViewById(id);
                if (view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onClick(v);
                            }
                            if (dismiss) {
                                dismiss();
                            }
                        }
                    });
                }
            }
        }

        @Override
        public View onCreateContentView() {
            // Not used: the layout id given to the constructor supplies the content.
            return null;
        }
    }
}
