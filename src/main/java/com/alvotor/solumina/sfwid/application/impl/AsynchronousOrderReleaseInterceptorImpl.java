/*
 * Runs an intercepted call through the asynchronous transaction service instead of invoking it
 * directly, tagging the work with the first argument as an order id and with the name from
 * getName. When execute returns before the work finishes, the user gets a fixed message; otherwise
 * the stored result is propagated at once.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.concurrent.AsynchronousTransaction;
import com.alvotor.common.concurrent.AsynchronousTransactionCallback;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IAsynchronousOrderReleaseInterceptor;

import org.aopalliance.intercept.MethodInvocation;

public class AsynchronousOrderReleaseInterceptorImpl implements IAsynchronousOrderReleaseInterceptor {
	
    private IMessage message;
    
	/**
	 * {@inheritDoc}
	 */
	public Object invoke(MethodInvocation invocation) throws Throwable {
		// The intercepted method must take at least one argument, and the first must be a String
		// or this cast fails.
		String orderId = (String)invocation.getArguments()[0];
        AsynchronousTransactionCallback callback = new AsynchronousTransactionCallback(getName(),
                invocation.getMethod().getDeclaringClass(),
                invocation.getMethod().getName(),
                invocation.getArguments(),
                orderId);
        AsynchronousTransaction transaction = SoluminaServiceLocator.getAsynchronousTransactionService().execute(callback);
        if (!transaction.isFinished()) {
        	// Not finished yet, so show a message instead of the result
            message.showMessage("MFI_CCEE2A0C057C42418DADF3F4AC8CB6FB");
        }else {
        	// Finished, so propagate the result immediately
        	transaction.propagateResult();
		}
		// Returns null on both paths, so callers never receive the intercepted method's return
		// value here.
		return null;
	}

   /**
     * @param message The message to set.
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }
	
	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		// This name is passed into every callback built in invoke.
		return "RELEASE_ORDER";
	}

}
