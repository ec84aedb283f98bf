package io.github.prototypez.appjoint.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the AppJoint library's marker of a module service implementation, written from
 * this app's calls. It registers nothing by itself: each marked class is listed in
 * META-INF/services/&lt;interface name&gt;, which AppJoint.service reads.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
}
