/*
 * Method interceptor that runs the intercepted order-supersede call as an asynchronous transaction
 * named by getName, taking the order number unchanged from argument 6. If the work is still
 * running when execute returns, a message with the number is shown; otherwise the finished result
 * is propagated, and null is returned either way.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.concurrent.AsynchronousTransaction;
import com.alvotor.common.concurrent.AsynchronousTransactionCallback;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IAsynchronousOrderSupersedeInterceptor;

import org.aopalliance.intercept.MethodInvocation;

public class AsynchronousOrderSupersedeInterceptorImpl implements IAsynchronousOrderSupersedeInterceptor {

	private IMessage message;

	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable {

		String orderNumber = (String)invocation.getArguments()[6];

		AsynchronousTransactionCallback c = new AsynchronousTransactionCallback(getName(), 
				invocation.getMethod().getDeclaringClass(), invocation.getMethod().getName(), 
				invocation.getArguments(), orderNumber);

		// No monitor is passed, so no context wait like the create-order interceptor's takes
		// place.
		AsynchronousTransaction t = SoluminaServiceLocator.getAsynchronousTransactionService().execute(c);

		if (!t.isFinished()) {
			message.showMessage("MFI_CCEE2A0C057C42418BABF3F4AC8CB6FB", orderNumber);
		} else {			
			// Execution is completed. We need to get the result data and rethrow the exception.
			t.propagateResult();
		}

		return null;
	}

	public String getName() {
		return "SUPERSEDE_ORDER";
	}



	public void setMessage(IMessage message) {
		this.message = message;
	}
}
