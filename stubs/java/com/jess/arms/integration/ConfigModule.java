// Stand-in for the MVPArms framework's ConfigModule (not served here); written from this app's call sites.
package com.jess.arms.integration;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;

/**
 * Implemented by the app to set the framework's options. Each implementation is named in the
 * manifest's application meta-data: {@code <meta-data android:name="<class name>"
 * android:value="ConfigModule"/>}, and needs a public no-argument constructor.
 */
public interface ConfigModule {

    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}
