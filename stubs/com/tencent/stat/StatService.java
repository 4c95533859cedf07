/*
 * Stand-in for Tencent's statistics SDK, which no registry serves: a plain stand-in that records
 * and sends nothing.
 */
package com.tencent.stat;

import android.content.Context;

public class StatService {

    public static void setContext(Context context) {
    }
}
