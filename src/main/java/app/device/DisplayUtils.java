/*
 * Static helpers that read the display metrics for screen size and dp conversion, and use the
 * input method service to show or hide the soft keyboard for a view.
 */
package app.device;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Screen size, dp conversion and the soft keyboard. */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 16 dp at density 2.75 gives
        // 44.5, which becomes 44.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token with no flags. A view not attached to a window has a null
        // token.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
