package com.brivolix.lhjs.form.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the SmartTable library that the app had copied under its own package
 * (com.brivolix.lhjs.form), which is not in the tree: marks a field shown as a column. Columns are
 * ordered by id; width and minHeight are in dp; columns side by side with the same parent share
 * one header cell above their names.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SmartColumn {
    int id() default 0;

    String name() default "";

    int width() default 0;

    int minHeight() default 0;

    String parent() default "";
}
