/*
 * A WebView that takes part in nested scrolling as a child. Each vertical drag is offered to a
 * nested scrolling parent both before and after the web view's own share, so an enclosing layout
 * can move along with it. Every NestedScrollingChild method forwards to a helper created in each
 * constructor. onTouchEvent keeps lastMotionY and nestedOffsetY across the events of one gesture.
 * DOWN resets them and starts a vertical nested scroll, MOVE splits the delta between the parent
 * and the page, and UP, CANCEL and second-finger events stop the nested scroll. While the parent
 * moves, the web view's own gesture is cancelled once, and it restarts with a synthetic DOWN when
 * the parent stops.
 */
package cn.fendedex.zuhao.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NestedWebView extends WebView implements NestedScrollingChild {
    public static final String TAG = "NestedWebView";
    /**
     * Y of the previous event in view coordinates, corrected by how far the parent moved the view,
     * so that movement is not counted as a drag.
     */
    private int lastMotionY;

    private NestedScrollingChildHelper childHelper;
    /**
     * Total distance the parent has moved this view during the current gesture; it is added to
     * every event so coordinates stay in one fixed frame.
     */
    private int nestedOffsetY;

    /**
     * Reused out-arrays for the helper; only index 1, the vertical value, is read here.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    /**
     * True after a synthetic cancel has gone to the WebView and before its gesture is restarted.
     */
    private boolean cancelSent;

    public NestedWebView(Context context) {
        super(context);
        initNestedScrolling();
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNestedScrolling();
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNestedScrolling();
    }


    private void initNestedScrolling() {
        // The helper has to exist before setNestedScrollingEnabled, which forwards to it.
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        int eventY = (int) event.getY();
        // This shifts the caller's own event object, so every later use of event in this call sees
        // corrected coordinates.
        event.offsetLocation(0, nestedOffsetY);
        // The copy is taken after the offset, so it is in the same frame. MOVE then shifts only
        // this copy by the parent's offsets.
        MotionEvent trackedEvent = MotionEvent.obtain(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                lastMotionY = eventY;

                // The result is ignored: the later dispatch calls simply return false when no
                // parent accepted.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                handled = super.onTouchEvent(event);
                cancelSent = false;
                // 获取手指按下的位置.
                downX = event.getX();
                downY = event.getY();

                lastDownEvent = MotionEvent.obtain(event);
                break;
            }

            case MotionEvent.ACTION_MOVE:
                // With no parent taking the scroll, the helper leaves these arrays as they were.
                scrollConsumed[1] = 0;
                scrollOffset[1] = 0;
                // A positive delta means the finger moved up. For example, a previous Y of 500 and
                // a current Y of 480 give 20.
                int deltaY = lastMotionY - eventY;
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // If the parent takes 12 of those 20 pixels, 8 are left for the page.
                    deltaY -= scrollConsumed[1];
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                int oldY = getScrollY();
                // If the parent moved the view up 12 pixels (offset -12), a current Y of 480 gives
                // 492, so a finger held still reads 492 next time and yields a delta of 0.
                lastMotionY = eventY - scrollOffset[1];
                // This estimates the page's share, clamping only at the top. For example, with
                // scrollY 5 and delta -20, the page takes -5 and -15 goes to the parent as
                // unconsumed.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                // This call overwrites scrollOffset, so the check below sees the post-scroll
                // offset together with the pre-scroll consumption.
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    lastMotionY -= scrollOffset[1];
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                if (scrollConsumed[1] != 0 || scrollOffset[1] != 0) {
                    // the parent scrolled: cancel the web view's own gesture once
                    if (!cancelSent) {
                        cancelSent = true;
                        // A cancel at 0,0 with zero times ends whatever gesture the WebView is
                        // tracking, so the WebView does not scroll while the parent moves.
                        MotionEvent cancelEvent = MotionEvent.obtain(0, 0,
                                MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
                        super.onTouchEvent(cancelEvent);
                    }
                } else {
                    if (cancelSent) {
                        // restart the web view's gesture after it was cancelled
                        cancelSent = false;
                        // The copy already holds corrected coordinates, so the WebView's new
                        // gesture starts from the finger's current place.
                        trackedEvent.setAction(MotionEvent.ACTION_DOWN);
                        super.onTouchEvent(trackedEvent);
                    } else {
                        // Normal path: the WebView scrolls itself from the corrected copy, not
                        // from the original event.
                        handled = super.onTouchEvent(trackedEvent);
                    }

                    trackedEvent.recycle();
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A second finger ends the nested scroll for the rest of the gesture. The WebView
                // gets each finger that goes down or up.
                stopNestedScroll();
                handled = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The nested scroll is stopped before the WebView sees the end of the gesture; no
                // fling is dispatched to the parent here.
                stopNestedScroll();
                handled = super.onTouchEvent(event);
                break;
        }
        // This stays false for actions not listed and for moves while the parent is scrolling.
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    /**
     * These forward to the helper, which returns false when no parent accepted the nested scroll
     * started on DOWN.
     */
    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed,
                                        int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, offsetInWindow);

    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy,
                                           int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY,
                                       boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * The DOWN position, recorded in corrected coordinates together with a copy of the DOWN event.
     */
    private float downX;
    private float downY;

    private MotionEvent lastDownEvent;
}
