/*
 * Marks a handler method, kept at run time for reflection, with a description of the operation it
 * performs.
 */
package com.yn.bbc.desktop.manager.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作日志：描述一个处理方法所做的操作
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Log {
    /**
     * Empty when the method gives no description.
     */
    String description() default "";
}
