package cn.fendedex.base.util;

import java.text.DecimalFormat;

public class NumberUtil {

    /**
     * Money with two decimals: 12.5 gives "12.50".
     */
    public static String formatAmount(double amount) {
        return new DecimalFormat("0.00").format(amount);
    }

    /**
     * At most two decimals, without trailing zeros: 12.50 gives "12.5", 3.0 gives "3".
     */
    public static String formatNumber(double number) {
        return new DecimalFormat("0.##").format(number);
    }
}
