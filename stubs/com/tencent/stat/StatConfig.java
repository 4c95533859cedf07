/*
 * Stand-in for Tencent's statistics SDK (see StatService): reports no crash anywhere.
 */
package com.tencent.stat;

import android.content.Context;

public class StatConfig {

    public static void initNativeCrashReport(Context context, String dir) {
    }
}
