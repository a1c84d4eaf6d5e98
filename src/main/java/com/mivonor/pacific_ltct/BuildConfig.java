package com.mivonor.pacific_ltct;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
