// Stand-in for AndroidEventBus's @Subscriber (org.simple:androideventbus is not served here); written from this app's call sites.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-argument method of a registered object as a receiver of events of its parameter
 * type posted with the same tag (no tag on either side means {@link EventBus#DEFAULT_TAG}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default EventBus.DEFAULT_TAG;
}
