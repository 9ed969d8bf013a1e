package com.welmedor;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.welmedor";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 47;
    public static final String VERSION_NAME = "4.0";
}
