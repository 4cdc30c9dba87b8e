/*
 * Contract for an object that exposes the app-wide AppComponent for extension.
 */
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {

    /**
     * 返回一个全局的{@link AppComponent}以供扩展
     */
    @NonNull
    AppComponent getAppComponent();

}
