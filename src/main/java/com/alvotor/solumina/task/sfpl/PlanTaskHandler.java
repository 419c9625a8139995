/*
 * Delegates plan workflow events to an injected IPlan through its getter, passing the workflow id,
 * status and object id unchanged for both completion and generation. setPlan must be called first,
 * since the field starts null.
 */
package com.alvotor.solumina.task.sfpl;

import com.alvotor.solumina.sffnd.application.IWorkFlowEvent;
import com.alvotor.solumina.sfpl.application.IPlan;

public class PlanTaskHandler implements IWorkFlowEvent {

	IPlan plan = null;
	
	
	public IPlan getPlan() {
		return plan;
	}


	public void setPlan(IPlan plan) {
		this.plan = plan;
	}


	@Override
	public void completeTask(String wfId, String status, String objectId) {
		getPlan().completePlanWorkFlow(wfId, status, objectId);
	}


	@Override
	public void generateTask(String wfId, String status, String objectId) {
		getPlan().generatePlanTask(wfId, status, objectId);
	}
	

}
