package com.my.mcsocial;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
}
