/*
 * Deletes an operation's description history and text history through the injected DAO, keyed by
 * order, operation, step and alteration. The comment, reopen, skip and renumber methods have empty
 * bodies. The description builders return empty strings, except the two-argument
 * imbedOperationDescriptionSn, which returns null. The DAO must be set with setSfwidOperationDao
 * before deleteHistory is called.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.ISfwidOperation;
import com.alvotor.solumina.sfor.dao.ISfwidOperationDao;

/**
 * This class implements the ISfwidOperation interface.
 */
public class SfwidOperationImpl implements ISfwidOperation {
	private ISfwidOperationDao sfwidOperationDao = null;

	/**
	 * {@inheritDoc}
	 */
	public void updateComment(String orderId, Number operationKey, Number stepKey, String comments) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void updateComment(String orderId, Number operationKey, String comments) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void deleteHistory(String orderId, Number operationKey, Number stepKey, String alterationId) {
		// Removes description history before text history, using the same four keys for both; if
		// the first delete throws, the second does not run.
		sfwidOperationDao.deleteOperationDescriptionHistory(orderId, operationKey, stepKey, alterationId);
		sfwidOperationDao.deleteOperationTextHistory(orderId, operationKey, stepKey, alterationId);
	}

	/**
	 * {@inheritDoc}
	 */
	public void reopenOperation(String orderId, Number operationKey) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void reopenOperationAuto(String orderId, Number firstOperation) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void skipOperation(String orderId, Number operationKey) {
	}

	/**
	 * @param aSfwidOperationDao the sfwidOperationDao to set
	 */
	public void setSfwidOperationDao(ISfwidOperationDao aSfwidOperationDao) {
		sfwidOperationDao = aSfwidOperationDao;
	}

	/** 
	 * {@inheritDoc}
	 */
	public String imbedOperationDescription(String orderId, String operationNumber, Number operationKey, String editMode) {
		// The buffer receives no content, so the result is always the empty string, never null.
		StringBuffer text = new StringBuffer();
		return text.toString();
	}

	/** 
	 * {@inheritDoc}
	 */
	public String imbedOperationDescriptionSn(String orderId, Number operationKey) {
		// Returns null, unlike the three-argument overload, which returns an empty string; callers
		// must handle both results.
		return null;
	}

	/** 
	 * {@inheritDoc}
	 */
	public String imbedOperationDescriptionSn(String orderId, Number operationKey, String editMode) {
		StringBuffer text = new StringBuffer();
		return text.toString();
	}

	/** 
	 * {@inheritDoc}
	 */
	public void changeOperationNumberAlteration(String orderId, String alterationId, Number operationKey, String newOperationNumber) {
		
	}
}
