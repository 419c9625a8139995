package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.ISfwidOfd;

/**
 * This class implements the ISfwidOfd interface.
 */
public class SfwidOfdImpl implements ISfwidOfd {

	/**
	 * {@inheritDoc}
	 */
	public void createAuto(String orderId) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void insertOperation(String orderId, String operationNumberList, Number nodeRow, Number nodeColumn,
		String beforeOperationNumber, String afterOperationNumber, String existingLink, String insertType) {
	}
}
