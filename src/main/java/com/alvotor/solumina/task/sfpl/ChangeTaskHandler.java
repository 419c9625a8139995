/*
 * Passes change request workflow events to an injected IChangeRequest. Generation forwards the
 * workflow id, status and object id, while completion forwards only the workflow id and status.
 * setChangeRequest must run before either event.
 */
package com.alvotor.solumina.task.sfpl;

import com.alvotor.solumina.sffnd.application.IWorkFlowEvent;
import com.alvotor.solumina.sfpl.application.IChangeRequest;

/**
 * Change Task Handler
 */
public class ChangeTaskHandler implements IWorkFlowEvent{

	IChangeRequest changeRequest = null;

	@Override
	public void completeTask(String wfId, String status, String objectId) {
		changeRequest.completeChangeTask(wfId, status);
	}

	@Override
	public void generateTask(String wfId, String status, String objectId) {
		changeRequest.generateChangeTask(wfId, status, objectId);
		
	}

	public void setChangeRequest(IChangeRequest changeRequest) {
		this.changeRequest = changeRequest;
	}

}
