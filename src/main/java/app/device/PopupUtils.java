package app.device;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

/** The app's one popup at a time: showPopup replaces the current one, which stays in popup. */
public class PopupUtils {

    public static PopupWindow popup;

    public interface PopupListener {
        void onDismiss();
    }

    /**
     * Dismisses current if it shows, then shows content in a new popup of width x height: below
     * anchor when there is one, else at gravity in parent, offset by x, y. animStyle -1 keeps the
     * default animation. Callers check activity.isFinishing() before calling.
     */
    public static void showPopup(Activity activity, PopupWindow current, int width, int height, Drawable background,
                                 int animStyle, View content, View parent, int gravity, View anchor, int x, int y,
                                 PopupListener listener, boolean focusable, boolean outsideTouchable) {
        // Only a showing window is dismissed. current need not be popup, so a window the caller
        // holds can be replaced as well.
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        // popup is reassigned before showing, so isShowing() and dismiss() always act on the
        // newest window.
        popup = new PopupWindow(content, width, height, focusable);
        popup.setBackgroundDrawable(background);
        popup.setOutsideTouchable(outsideTouchable);
        if (animStyle != -1) {
            popup.setAnimationStyle(animStyle);
        }
        // listener must not be null: this method reference throws NullPointerException at once.
        popup.setOnDismissListener(listener::onDismiss);
        // With an anchor, x and y offset from its bottom-left corner. Without one, they offset
        // from gravity within parent.
        if (anchor != null) {
            popup.showAsDropDown(anchor, x, y);
        } else {
            popup.showAtLocation(parent, gravity, x, y);
        }
    }

    /**
     * Does nothing when no popup was ever made or it is already gone.
     */
    public static void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    public static boolean isShowing() {
        return popup != null && popup.isShowing();
    }
}
