/*
 * Runs the app from end to end under Robolectric. It starts ShopServer on its fixed port and
 * launches SplashActivity with a launcher intent. After that, `next` builds each activity the app
 * asks for. Guide pages are clicked until the guide finishes, and the main looper is idled until
 * the home RecyclerView has rows. Each row is then bound and printed through `texts`, and the
 * decor view is drawn into a PNG. Posted work only runs when the test idles the main looper, so
 * every wait here idles it explicitly.
 */
package cn.fendedex.zuhao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fendedex.zuhao.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ShopServer;

/**
 * The start example (see README): starts the stand-in server, then the app from its launcher as a
 * phone would, starting each activity that the app asks for. A new user meets the guide first and
 * taps through its pages; the example then prints the home screen's rows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(ShopServer.PORT);
        try {
            // `setup` runs create, start and resume. SplashActivity starts the guide or the main
            // screen from `onCreate` and finishes itself, so the started intent is already queued
            // for `next`.
            Activity screen = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            screen = next(screen);
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            while (screen.getClass().getSimpleName().equals("GuideActivity")) {
                android.support.v4.view.ViewPager pager = screen.findViewById(R.id.viewpager);
                System.out.println("  guide page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount() + ", tap");
                shadowOf(Looper.getMainLooper()).idle();
                View page = pager.getChildAt(0);
                // Picks the child whose left edge lines up with the scroll position, which is the
                // page on screen. For example, with pages 480 px wide and scrollX 960, that is the
                // child whose left is 960; the first child is the fallback.
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (pager.getChildAt(i).getLeft() - pager.getScrollX() == 0) {
                        page = pager.getChildAt(i);
                    }
                }
                page.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // The activity only finishes when the tap has left the guide, and then the screen
                // it started becomes the new one.
                if (screen.isFinishing()) {
                    screen = next(screen);
                }
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            RecyclerView list = null;
            // Polls up to 1000 times with 10 ms sleeps, about 10 s. The rows come from a server
            // answer handled off the main thread, so the list can exist while its adapter is still
            // empty.
            for (int i = 0; i < 1000 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                list = screen.findViewById(R.id.recyclerView);
                Thread.sleep(10);
            }
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int pos = 0; pos < adapter.getItemCount(); pos++) {
                // A fresh holder is created and bound for each position, so rows that are not laid
                // out on screen are printed too.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
                adapter.bindViewHolder(holder, pos);
                // `%-22s` pads the holder's class name on the right to 22 characters so that the
                // texts line up.
                System.out.println(String.format("  %-22s %s", holder.getClass().getSimpleName(), texts(holder.itemView).trim()));
            }
            // 100 rounds of 20 ms advance both the looper clock and real time by about 2 s, for
            // background loads and their posted callbacks.
            for (int i = 0; i < 100; i++) { // the pictures arrive
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                Thread.sleep(20);
            }
            View root = screen.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot)); // the first frame starts the pictures' fade-in, the second one ends it
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            root.draw(new Canvas(shot));
            // The relative path resolves against the working directory.
            File file = new File("target/home.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot of the home screen: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** The phone's part: starts the activity that the app asked for last. */
    private static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent;
        do {
            // Intents without an explicit component are skipped, because no class can be built
            // from them.
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent.getComponent() == null);
        // `asSubclass` throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Collects the visible text under a view depth-first, with " | " after each TextView. A view
     * that is not VISIBLE hides its whole subtree. Two visible TextViews "A" and "B" give "A | B |
     * ", which the caller trims to "A | B |".
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " | ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
