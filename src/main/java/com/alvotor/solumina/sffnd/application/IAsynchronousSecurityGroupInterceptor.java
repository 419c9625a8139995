package com.alvotor.solumina.sffnd.application;

import org.aopalliance.intercept.MethodInterceptor;

/**
 * Method interceptor for asynchronous security group processing
 * 
 */
public interface IAsynchronousSecurityGroupInterceptor extends MethodInterceptor
{
}
