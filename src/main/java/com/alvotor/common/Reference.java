package com.alvotor.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation indicating that an instance field of a Bean instance 
 * should be set to another bean defined in the Spring application context.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Reference {
    /**
     * Returns the name of the referenced bean or path to the bean/property.
     * @return  the name of the referenced bean or path to the bean/property.
     */
    String value() default "";
}
