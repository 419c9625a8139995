/*
 * Holds a step DAO, a text assembler, a message service and an operation helper, each assigned
 * through its setter. The drawing insert, update and delete methods have empty bodies, so calls to
 * them change no data.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfor.application.ISfplStep;
import com.alvotor.solumina.sfor.dao.ISfplStepDao;
import com.alvotor.solumina.sfpl.application.IAssembleText;
import com.alvotor.solumina.sfpl.application.IOperationHelper;

/**
 * This class implements the ISfplStep interface.
 */
public class SfplStepImpl implements ISfplStep {
	private ISfplStepDao sfplStepDao = null;
	private IAssembleText assembleText = null;
	private IMessage message = null;
	/**
	 * Typed as the operation helper interface, not the operation service that other classes in
	 * this package hold.
	 */
	private IOperationHelper operation = null;


	/**
	 * {@inheritDoc}
	 */
	public void deleteDrawing(String planId, Number planVersion, Number planRevision, Number planAlterations, String lowNavigationLevel, String operationNumber, String drawingNumber) {

	}


	/**
	 * {@inheritDoc}
	 */
	public void insertDrawing(String planId, Number planVersion, Number planRevision, Number planAlterations, String lowNavigationLevel, String operationNumber, String drawingNumber, String drawingTitle) {

	}


	/**
	 * {@inheritDoc}
	 */
	public void updateDrawing(String planId, Number planVersion, Number planRevision, Number planAlterations, String lowNavigationLevel, String operationNumber, String drawingNumber, String drawingTitle) {

	}


	/**
	 * @param operation the operation to set
	 */
	public void setOperation(IOperationHelper operation) {
		// The setters qualify the field with this because each parameter has the same name as its
		// field; without the qualifier, the parameter would be assigned to itself and the field
		// would stay null.
		this.operation = operation;
	}


	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}


	/**
	 * @param assembleText the assembleText to set
	 */
	public void setAssembleText(IAssembleText assembleText) {
		this.assembleText = assembleText;
	}


	/**
	 * @param sfplStepDao the sfplStepDao to set
	 */
	public void setSfplStepDao(ISfplStepDao sfplStepDao) {
		this.sfplStepDao = sfplStepDao;
	}


}
