/*
 * An AOP Alliance MethodInterceptor with no added members, so implementers write only invoke.
 */
package com.alvotor.solumina.sfpl.application;

import org.aopalliance.intercept.MethodInterceptor;

public interface IAsynchronousOrderSupersedeInterceptor extends MethodInterceptor {}
