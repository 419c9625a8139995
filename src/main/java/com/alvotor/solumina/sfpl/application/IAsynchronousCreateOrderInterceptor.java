/*
 * Adds no methods to the AOP Alliance MethodInterceptor, so implementations supply only invoke.
 */
package com.alvotor.solumina.sfpl.application;

import org.aopalliance.intercept.MethodInterceptor;

public interface IAsynchronousCreateOrderInterceptor extends MethodInterceptor {}
