/*
 * Builds a page indicator as a row of non-clickable radio dots, each 8 dp square with 3 dp on each
 * side, so that checking a dot's id marks the current board.
 */
package cn.fendedex.zuhao.util;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.fendedex.base.BaseContext;
import cn.fendedex.zuhao.R;

public class DeviceUiUtil {

    /**
     * Fills the indicator with one dot per board, ids 0 to count - 1, the first one checked.
     */
    public static void setupIndicator(RadioGroup indicator, int count, Activity activity) {
        // Old dots are removed first, so the method can be called again when the number of boards
        // changes.
        indicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            RadioButton dot = new RadioButton(activity);
            // Ids equal positions, so `indicator.check(position)` selects the matching dot.
            dot.setId(i);
            dot.setButtonDrawable(R.drawable.indicator_dot);
            dot.setClickable(false);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(BaseContext.dpToPx(8), BaseContext.dpToPx(8));
            lp.setMargins(BaseContext.dpToPx(3), 0, BaseContext.dpToPx(3), 0);
            indicator.addView(dot, lp);
        }
        if (count > 0) {
            indicator.check(0);
        }
    }
}
