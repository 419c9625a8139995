package com.alvotor.solumina.sfwid.application;

import org.aopalliance.intercept.MethodInterceptor;

/**
 * Implementations must provide MethodInterceptor.invoke.
 */
public interface IAsynchronousOrderReleaseInterceptor extends MethodInterceptor {
	// Interceptor around asynchronous order releases
}
