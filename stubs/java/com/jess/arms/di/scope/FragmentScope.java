// Stand-in for the MVPArms framework's FragmentScope (not served here); written from this app's call sites.
package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * One instance per fragment component.
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface FragmentScope {
}
