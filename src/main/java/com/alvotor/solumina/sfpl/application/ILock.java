package com.alvotor.solumina.sfpl.application;

import java.util.List;

public interface ILock {

	/**
	 * Every key except planId is a Number.
	 */
	public List selectLocks(String planId,
							Number planVersion,
							Number planRevision,
							Number planAlteration,
							Number operationNumber,
							Number stepNumber);
}
