/*
 * Walks the three guide pages. On each page only the dot matching the current page shows the
 * focused drawable, and tapping the page's image moves on. The tap on the last page starts
 * MainActivity and finishes the guide.
 */
package cn.fendedex.zuhao.activity.guide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void dotsFollowPagesAndLastTapOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        LinearLayout dots = guide.findViewById(R.id.pointLayout);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());

        for (int page = 0; page < 3; page++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
            for (int d = 0; d < 3; d++) {
                // Robolectric records the resource each background drawable was made from, which
                // is how the dot state is read.
                int expected = d == page ? R.drawable.dot_rb_focused : R.drawable.dot_rb_normal;
                assertEquals(expected, shadowOf(((ImageView) dots.getChildAt(d)).getBackground()).getCreatedFromResId());
            }
            // Nothing starts before the last page is tapped.
            assertNull(shadowOf(guide).getNextStartedActivity());
            // Each page image is found by a view id equal to its mipmap id, so the activity has to
            // give the images those ids.
            pager.findViewById(new int[]{R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3}[page]).performClick();
        }
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
