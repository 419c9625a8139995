/*
 * Method interceptor that does not call the intercepted method directly but wraps it and its
 * arguments in an IMPORT_PLAN callback for the asynchronous transaction service. If that
 * transaction is still unfinished, it shows a message and sets the session flag
 * SYNCHRONOUS_TRANSACTION_FLAG to Y. Otherwise it sets the flag to N and propagates the result.
 */
package com.alvotor.solumina.data.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.concurrent.AsynchronousTransaction;
import com.alvotor.common.concurrent.AsynchronousTransactionCallback;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.data.IAsynchronousImportInterceptor;
import com.alvotor.solumina.sfcore.application.IMessage;

import org.aopalliance.intercept.MethodInvocation;

public class AsynchronousEmportImpl implements IAsynchronousImportInterceptor {
	/**
	 * Must be set through setMessage before invoke, because the unfinished-transaction branch uses
	 * it.
	 */
	private IMessage message;

	/**
	 * {@inheritDoc}.
	 */

	@Override
	public Object invoke(final MethodInvocation invocation) throws Throwable {
		Object[] args = invocation.getArguments();
		AsynchronousTransactionCallback c = new AsynchronousTransactionCallback("IMPORT_PLAN", invocation.getMethod().getDeclaringClass(), invocation.getMethod()
			.getName(), args);
		AsynchronousTransaction t = SoluminaServiceLocator.getAsynchronousTransactionService().execute(c);

		if (!t.isFinished()) {
			message.showMessage("MFI_023F6FAC1D27402EB55768567A5CC00E");
			ContextUtil.getUser().getContext().setUserSessionParameter("SYNCHRONOUS_TRANSACTION_FLAG", "Y");
		} else {
			ContextUtil.getUser().getContext().setUserSessionParameter("SYNCHRONOUS_TRANSACTION_FLAG", "N");
			t.propagateResult();
		}

		// Null is returned in both branches, so the intercepted method's own return value never
		// reaches the caller.
		return null;
	}

	public void setMessage(final IMessage message) {
		this.message = message;
	}
}
