/*
 * Method interceptor that assigns an order number and runs the intercepted order-creation call as
 * an asynchronous transaction, acting as that transaction's monitor. onStart stores a fresh
 * context object, onSubmit waits on it and then waits on the transaction within the delay budget,
 * and onFinish or enableAsynchronousMode notify and clear it. invoke then shows a message with the
 * number if the work is still running, or propagates the finished result.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.concurrent.AsynchronousTransaction;
import com.alvotor.common.concurrent.AsynchronousTransactionCallback;
import com.alvotor.common.concurrent.IAsynchronousTransactionMonitor;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sfpl.application.IAsynchronousCreateOrderInterceptor;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Creates orders in a separate thread.
 */
public class AsynchronousCreateOrderInterceptorImpl implements IAsynchronousCreateOrderInterceptor, IAsynchronousTransactionMonitor {
	protected static final Log logger= LogFactory.getLog(AsynchronousCreateOrderInterceptorImpl.class);

	private static final String CREATE_ORDER = "CREATE_ORDER";
	
	private IMessage message;
	
	private IAutoNumberGenerator orderNumberGenerator;
	
	/**
	 * Budget in milliseconds for onSubmit, measured from its start; time spent on the context wait
	 * is subtracted from the later wait on the transaction.
	 */
	private long delay = 5000;
	
	public Object invoke(MethodInvocation invocation) throws Throwable {
		final int orderNumberIndex;
		
		// createOrder carries the order number at argument 3; every other intercepted method is
		// expected to carry it at 6.
		if(invocation.getMethod().getName().equals("createOrder")) {
			orderNumberIndex = 3;
		}
		else {			
			orderNumberIndex = 6;
		}
		
		String orderNumber = (String)invocation.getArguments()[orderNumberIndex];

		//Generate the order number and pass it to the calling method
		final String finalOrderNumber = orderNumberGenerator.generateOrderNumber(orderNumber);
		// Writing the generated number back into the argument array means the asynchronous call
		// receives it, and the message shows the same value.
		invocation.getArguments()[orderNumberIndex] = finalOrderNumber;
		
		AsynchronousTransactionCallback c = new AsynchronousTransactionCallback(CREATE_ORDER, 
				invocation.getMethod().getDeclaringClass(), invocation.getMethod().getName(), 
				invocation.getArguments(), finalOrderNumber);
		AsynchronousTransaction t = SoluminaServiceLocator.getAsynchronousTransactionService().execute(
				c, null, this);
		if (!t.isFinished()) {
			message.showMessage("MFI_CCEE2A0C057C42418CADF3F4AC8CB6FB", finalOrderNumber);
		} else {
			// Execution is completed. We need to get the result data and rethrow the exception.
			t.propagateResult();
		}
		
		// Returns null whether the work finished or not; errors reach the caller only through
		// propagateResult.
		return null;
	}

	@Override
	public void onSubmit(AsynchronousTransaction t) {
		// Wait until the context is released, then wait at most the remaining delay
		// for the transaction to finish.
		long start = System.currentTimeMillis();
		synchronized(t) {
			Object ctx = t.getContext();
			if (ctx != null) {
				synchronized(ctx) {
					try {
						ctx.wait();
					} catch (InterruptedException e) {
						logger.debug(e.getMessage(), e);
					}
				}
			}
			long elapsed = System.currentTimeMillis()-start;
			// Example: with the default 5000 and a context wait of 1200 ms, the transaction is
			// waited on for at most 3800 ms more; once the budget is used up this wait is skipped.
			if (!t.isFinished() && elapsed < delay) {
				try {
					if (!t.isFinished()) {
						t.wait(delay-elapsed);
					}
				} catch (InterruptedException e) {
					logger.debug(e.getMessage(), e);
				}
			}
		}
	}

	@Override
	public void onFinish(AsynchronousTransaction t) {
		notifyContext(t);
	}

	private static void notifyContext(AsynchronousTransaction t) {
		// Ignore UI events of the transaction from now on.
		t.setIgnoreUIEvents(true);
		synchronized(t) {
			Object ctx = t.getContext();
			if (ctx != null) {
				synchronized(ctx) {
					ctx.notifyAll();
				}
				// Clearing the context makes a later call, from onFinish or
				// enableAsynchronousMode, skip the notify.
				t.setContext(null);
			}
		}
	}

	@Override
	public void onStart(AsynchronousTransaction t) {
		// We create and store an object to track if the execution
		// has started.
		t.setContext(new Object());
	}
	
	/**
	 * Runs notifyContext on the service's current asynchronous transaction; when there is none it
	 * does nothing.
	 */
	public static void enableAsynchronousMode() {
		AsynchronousTransaction t = SoluminaServiceLocator.getAsynchronousTransactionService().getCurrentAsynchronousTransaction();
		if (t != null) {
			notifyContext(t);
		}
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setOrderNumberGenerator(IAutoNumberGenerator orderNumberGenerator) {
		this.orderNumberGenerator = orderNumberGenerator;
	}
}
