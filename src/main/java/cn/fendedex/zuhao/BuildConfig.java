package cn.fendedex.zuhao;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "cn.jhw.cwzh";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 101;
  public static final String versionName = "3.1.1";
}
