// Stand-in for the MVPArms framework's AppDelegate (not served here); written from this app's call sites.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import javax.inject.Inject;

/**
 * Does the framework's part of the Application's life: attachBaseContext reads the app's
 * ConfigModules from the manifest; onCreate builds the app-wide {@link AppComponent} from their
 * options and starts tracking activities in {@link AppManager}.
 */
public class AppDelegate implements App {
    private List<ConfigModule> mModules;
    private AppComponent mAppComponent;

    @Inject
    AppManager mAppManager;

    /**
     * The context is the application's base context; the modules are read from it in
     * attachBaseContext.
     */
    public AppDelegate(@NonNull Context context) {
    }

    public void attachBaseContext(@NonNull Context base) {
        mModules = new ManifestParser(base).parse();
    }

    public void onCreate(@NonNull Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
        }
        mAppComponent = DaggerAppComponent.builder()
                .application(application)
                .globalConfigModule(builder.build())
                .build();
        mAppComponent.inject(this);
        mAppManager.init(application);
    }

    public void onTerminate(@NonNull Application application) {
        mAppComponent = null;
        mModules = null;
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        Preconditions.checkNotNull(mAppComponent, "%s cannot be null, first call %s#onCreate(Application)",
                AppComponent.class.getName(), AppDelegate.class.getName());
        return mAppComponent;
    }
}
