package com.alvotor.solumina.data.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.concurrent.AsynchronousTransaction;
import com.alvotor.common.concurrent.AsynchronousTransactionCallback;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.data.IAsynchronousExportInterceptor;
import com.alvotor.solumina.sfcore.application.IMessage;

import org.aopalliance.intercept.MethodInvocation;

/**
 * Intercepts asynchronous export Java calls, pushes a callback to the service, and integrates with Solumina's messaging to inform the user if an export did not finish before
 * control was returned.
 */
public class AsynchronousExportImpl implements IAsynchronousExportInterceptor {
	private IMessage message;

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public Object invoke(final MethodInvocation invocation) throws Throwable {
		Object[] args = invocation.getArguments();
		// Assumes the first four arguments are the plan id, version, revision and alterations as
		// Strings; fewer arguments throw ArrayIndexOutOfBoundsException and other types throw
		// ClassCastException.
		String planId = (String) args[0];
		String planVer = (String) args[1];
		String planRev = (String) args[2];
		String planAlts = (String) args[3];
		AsynchronousTransactionCallback c = new AsynchronousTransactionCallback("EXPORT_PLAN", invocation.getMethod().getDeclaringClass(), invocation.getMethod().getName(),
			args, planId, planVer, planRev, planAlts, null);
		AsynchronousTransaction t = SoluminaServiceLocator.getAsynchronousTransactionService().execute(c);

		// Same contract as the import interceptor: "Y" marks a transaction still running, "N" one
		// that completed in time.
		if (!t.isFinished()) {
			message.showMessage("MFI_023F6FAC1D27402EB55768567A5CC00E");
			ContextUtil.getUser().getContext().setUserSessionParameter("SYNCHRONOUS_TRANSACTION_FLAG", "Y");
		} else {
			ContextUtil.getUser().getContext().setUserSessionParameter("SYNCHRONOUS_TRANSACTION_FLAG", "N");
			// If export completes in sync mode, propagate the result
			t.propagateResult();
		}

		// Always returns null, even when the export finished and its result was propagated.
		return null;
	}

	public void setMessage(final IMessage message) {
		this.message = message;
	}
}
