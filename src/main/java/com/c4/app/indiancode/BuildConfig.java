package com.c4.app.indiancode;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
