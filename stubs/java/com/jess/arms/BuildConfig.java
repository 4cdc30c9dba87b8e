// Stand-in for the MVPArms library module's generated BuildConfig (not served here); written from this app's call sites.
package com.jess.arms;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
