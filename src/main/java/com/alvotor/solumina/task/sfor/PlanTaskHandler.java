/*
 * Forwards workflow task generation for an ISfplPlan to that plan, reading it through its getter,
 * while completeTask has an empty body so completion events change nothing here. The plan must be
 * injected via setSfplPlan before generateTask runs.
 */
package com.alvotor.solumina.task.sfor;

import com.alvotor.solumina.sffnd.application.IWorkFlowEvent;
import com.alvotor.solumina.sfor.application.ISfplPlan;

public class PlanTaskHandler implements IWorkFlowEvent {

    ISfplPlan sfplPlan = null;

    @Override
    public void completeTask(final String fromTaskId, final String status, final String objectId) {
    }

    public ISfplPlan getSfplPlan() {
        return this.sfplPlan;
    }

    @Override
    public void generateTask(final String fromTaskId, final String status, final String objectId) {
        this.getSfplPlan().generateTask(fromTaskId, status, objectId);

    }

    public void setSfplPlan(final ISfplPlan sfplPlan) {
        this.sfplPlan = sfplPlan;
    }

}
