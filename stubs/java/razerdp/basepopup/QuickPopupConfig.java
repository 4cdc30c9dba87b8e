// Stand-in for the BasePopup 2.x library's QuickPopupConfig (not served here); written from this
// app's call sites.
package razerdp.basepopup;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

/**
 * Settings for a {@link QuickPopupBuilder} popup: its gravity and click handlers by view id. A
 * handler registered with {@code dismissWhenClick} closes the popup after it has run.
 */
public class QuickPopupConfig {

    int gravity = Gravity.CENTER;
    final SparseArray<View.OnClickListener> clicks = new SparseArray<>();
    final SparseArray<Boolean> dismissOnClick = new SparseArray<>();

    public QuickPopupConfig() {
    }

    public QuickPopupConfig gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener, boolean dismissWhenClick) {
        clicks.put(viewId, listener);
        dismissOnClick.put(viewId, dismissWhenClick);
        return this;
    }
}
