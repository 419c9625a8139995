package com.alvotor.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.aopalliance.intercept.MethodInterceptor;

/**
 * Marks a service method whose calls go through an interceptor instead of straight to the
 * implementation, e.g. {@code @Intercept(IAsynchronousExportInterceptor.class)} runs the export
 * asynchronously. The value names the interceptor type; the bean of that type is looked up when the
 * service is wired. The annotation is kept at run time so the wiring can read it from the
 * interface method.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Intercept {

	/**
	 * The interceptor type that handles calls to the annotated method.
	 */
	Class<? extends MethodInterceptor> value();
}
