package com.alvotor.solumina.sfcore.application;

/**
 * A savepoint in the current transaction, so that a batch can undo the work of one failed row and
 * keep the rows before it.
 */
public interface ISoluminaSavePoint {

	/**
	 * Marks the current point of the transaction, replacing any earlier mark.
	 */
	public void setSavepoint();

	/**
	 * Undoes the work done since the last mark; the transaction stays open.
	 */
	public void rollbackSavepoint();
}
