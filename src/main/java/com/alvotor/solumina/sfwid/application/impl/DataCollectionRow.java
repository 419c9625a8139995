package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.context.TransactionalContext;
import com.alvotor.common.solumina.exception.SoluminaException;

import java.util.Map;

/**
 * One row of a batched data collection (parts, parametric values, related orders...). A batch call
 * prepares and processes every row on its first call; each call of the batch then finishes the row
 * at its own batch index. So a row keeps what its processing produced: the error it raised and
 * the results the transaction collected for it, and hands both back with {@link #setResult()}.
 */
public class DataCollectionRow {

	/**
	 * The error raised while the row was checked or collected; null while the row is fine.
	 */
	SoluminaException error;

	/**
	 * The results the transaction collected while this row was processed; null when there were
	 * none.
	 */
	private Map result;

	/**
	 * Takes the results the current transaction collected while this row was processed and keeps
	 * them on the row. The transaction is left without results, so the next row starts clean.
	 */
	void getResult() {
		// This must run right after the row is processed and before the next row starts. Otherwise
		// the results of two rows end up mixed on one row.
		TransactionalContext transactionalContext = SoluminaContextHolder.getTransactionalContext();
		result = transactionalContext.getResults();
		transactionalContext.setResults(null);
	}

	/**
	 * Finishes the call of this row: the results kept for the row become the results of the
	 * current transaction (none when the row kept none), and the row's error is thrown when it has
	 * one.
	 */
	void setResult() {
		// The results are set even when they are null, which clears whatever the transaction held
		// from an earlier row. They are set before the error is thrown, so the results stay in
		// place alongside the error.
		SoluminaContextHolder.getTransactionalContext().setResults(result);
		if (error != null) {
			// The error stays on the row, so every call of setResult for this row throws it again.
			throw error;
		}
	}
}
