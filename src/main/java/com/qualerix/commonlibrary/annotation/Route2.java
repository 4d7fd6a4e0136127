/*
 * Runtime-retained marker annotation for classes, with no elements, readable through reflection.
 */
package com.qualerix.commonlibrary.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route2 {


}
