/*
 * Draws a divider under and to the right of every visible child of the home RecyclerView, and
 * gives VIP-type rows grid spacing in rows of four. The divider is either a one-pixel solid colour
 * or the theme's listDivider drawable, chosen once in the constructor. onDraw runs both drawing
 * passes each frame, and getItemOffsets asks the attached adapter for each position's view type to
 * decide spacing.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomeItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute read in the constructor when no colour is given.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    /**
     * Gap in pixels that getItemOffsets spreads around VIP cells.
     */
    private int spacing;

    /**
     * color : 分割线颜色如果为0则，表示使用系统默认分割线
     */
    public HomeItemDecoration(Context context, int color, int spacing) {
        // The TypedArray is recycled at the end of the constructor on both branches, after the
        // drawable has been taken from it.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        this.spacing = spacing;
        if (color != 0) {
            // A colour alone has no size, so the line is given one pixel each way.
            GradientDrawable line = new GradientDrawable();
            line.setColor(color);
            line.setSize(1, 1);
            divider = line;
        } else {
            divider = styledAttributes.getDrawable(0);
        }
        styledAttributes.recycle();
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);

    }

    /**
     * Each divider starts at the child's bottom margin and is one intrinsic height tall; its width
     * covers the child plus margins plus one divider width, so it also runs under the vertical
     * divider on the right.
     */
    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Each vertical divider spans the child's height including margins and sits just past the
     * right margin, one intrinsic width wide.
     */
    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // This overload receives the adapter position directly; only VIP rows get offsets here,
        // other types receive none.
        int viewType = parent.getAdapter().getItemViewType(itemPosition);
        if (viewType == HomeAdapter.TYPE_VIP) {
            // Columns count from position 2, so the VIP cell at position 2 is column 0; e.g.
            // position 5 gives 3 and position 6 starts a new row at 0.
            int column = (itemPosition - 2) % 4;
            if (column == 0) {
                // Outer columns get full spacing on the outer edge and half on the inner, so
                // neighbours add up to one full gap; spacing 20 gives 20 and 10 for column 0, 10
                // and 10 for columns 1 and 2, 10 and 20 for column 3.
                outRect.set(spacing, spacing, spacing / 2, 0);
            } else if (column == 1) {
                outRect.set(spacing / 2, spacing, spacing / 2, 0);
            } else if (column == 2) {
                outRect.set(spacing / 2, spacing, spacing / 2, 0);
            } else {
                outRect.set(spacing / 2, spacing, spacing, 0);
            }

        }
    }
}
