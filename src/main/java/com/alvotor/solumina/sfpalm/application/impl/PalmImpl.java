/*
 * Implements IPalm with operations that do no work: the delete and both synchronize methods return
 * at once, and both String-returning methods return null. A validator and wrap utilities can be
 * injected through setters and are kept in fields.
 */
package com.alvotor.solumina.sfpalm.application.impl;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpalm.application.IPalm;

/**
 * The Class PalmImpl. Stub implementation of {@link IPalm}; its operations do nothing.
 */
public class PalmImpl implements IPalm {
	private IValidator validator = null;
	private IWrapUtils wrapUtils = null;
	

	/**
	 * Variant with an extra calledFrom argument; the body is empty, so a call has no effect for
	 * any arguments.
	 */
	@Override
	public void synchronizeUpload(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String type, String typeId, String discrepancyDescription, String value, String status, String status2, String calledFrom) {
		
	}

	@Override
	public void synchronizeUpload(String orderId,
			Number operationKey, Number stepKey,
			String lotId, String serialId,
			String type, String typeId,
			String discrepancyDescription, String value,
			String status, String status2) {
		
	}

	@Override
	public void deleteUnprocessed(String orderId,
			Number operationKey, Number stepKey,
			String lotId, String serialId, String typeId) {
		
	}

	/**
	 * Returns null for every combination of arguments, so callers never receive a parameter string
	 * from this class.
	 */
	@Override
	public String getParameters(String partNumber, String partChange, String workLocation, String workDepartment, String workCenter, String certification, String buyoffType, String status, String dataCollectionType, String dataCollectionTitle, String value, String type) {
		return null;
	}

	/**
	 * Performs no range check: the result is null whatever value, limits and flag are passed.
	 */
	@Override
	public String validateDataCollectionValueRange(String value, String calledFrom, Number upperLimit, Number lowerLimit, String calculatedFlag) {
		return null;
	}
	
	
	/**
	 * Sets the validator.
	 *
	 * @param validator the validator to set
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * Sets the wrap utils.
	 *
	 * @param wrapUtils the wrapUtils to set
	 */
	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}
}
