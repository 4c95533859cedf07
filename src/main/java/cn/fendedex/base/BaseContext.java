package cn.fendedex.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Holds the application context for code that has none, and the server's address.
 */
public class BaseContext {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Shows a short toast; callers on a background thread are handed to the main thread.
     */
    public static void showToast(String msg) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }

    public static int dpToPx(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The server's address, ending with "/", from the string resource base_url.
     */
    public static String getBaseUrl() {
        return context.getString(R.string.base_url);
    }
}
