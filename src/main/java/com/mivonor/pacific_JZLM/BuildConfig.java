package com.mivonor.pacific_JZLM;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
