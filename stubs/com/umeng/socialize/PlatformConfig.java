/*
 * Stand-in for Umeng's social sign-in and share SDK, which no registry serves: a plain stand-in
 * that keeps the keys it is given and signs in nowhere.
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setWeixin(String appId, String appSecret) {
    }
}
