package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.application.IWorkflow;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * WorkflowImpl
 * WorkflowImpl is for WORKFLOW RESERVED usage 
 * for operation on WORKFLOW inside solumina
 */

public class WorkflowImpl implements IWorkflow {

	protected final Log logger = LogFactory.getLog(getClass());
	
	/** Application logic */
	@Reference
	private IOrderAlteration orderAlteration;
	
	/**
	 * This method is to complete alteration with default flag 'Y'
	 */
	public void completeAlteration(String taskId, String taskNotes) {
		// The two-argument form always passes "Y" as the completion flag.
		completeAlteration(taskId, "Y", taskNotes);
	}
	
	/**
	 * This method is to complete the alteration
	 */
	@Override
	public void completeAlteration(String taskId, String completeAlteration, String taskNotes) {
		// All work is delegated; this class adds no checks of its own.
		orderAlteration.completeAlteration(taskId, completeAlteration, taskNotes);
	}

}
