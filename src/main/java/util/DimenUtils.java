package util;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/** Sizes on the screen, and the colours of the system bars. */
public final class DimenUtils {

    private DimenUtils() {
    }

    /**
     * Truncates rather than rounds: 3 dp at density 2.625 is 7.875 px and returns 7.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The width of a page drawn from the screen, such as a PDF receipt. */
    public static int getPageWidth(Context context) {
        return getScreenWidth(context);
    }

    /** The height of a detail page's header image: 3:4 of the screen's width. */
    public static int getImageHeight(Context context) {
        // Multiplies before dividing to keep precision: a 1082 px width gives 811, where dividing
        // first would give 810.
        return getScreenWidth(context) * 3 / 4;
    }

    /**
     * context must be an Activity; any other Context fails the cast with ClassCastException.
     */
    public static void setStatusBarColor(Context context, int colorRes) {
        ((Activity) context).getWindow().setStatusBarColor(ContextCompat.getColor(context, colorRes));
    }

    public static void setNavigationBarColor(Activity activity, int colorRes) {
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
