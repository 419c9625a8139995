/*
 * Delegates bill-of-material workflow events to an injected IBom. Generation sends all three
 * arguments and completion sends only the workflow id and status. The bom field stays null until
 * setBom is called.
 */
package com.alvotor.solumina.task.sfpl;

import com.alvotor.solumina.sffnd.application.IWorkFlowEvent;
import com.alvotor.solumina.sfpl.application.IBom;

/**
 * Workflow task handler for the manufacturing bill of material (MBOM).
 */
public class MBomTaskHandler implements IWorkFlowEvent {

	IBom bom = null;
	
	@Override
	public void completeTask(String wfId, String status, String objectId) {
		bom.completeBomWorkFlow(wfId, status);
	}

	@Override
	public void generateTask(String wfId, String status, String objectId) {
		bom.generateBomTask(wfId, status, objectId);
		
	}
	
	public void setBom(IBom bom) {
		this.bom = bom;
	}

}
