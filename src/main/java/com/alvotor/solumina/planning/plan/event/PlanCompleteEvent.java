/*
 * Application event that carries a Plan alongside its source object; the plan stays null until
 * setPlan is called after construction.
 */
package com.alvotor.solumina.planning.plan.event;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.planning.plan.Plan;

public class PlanCompleteEvent extends SoluminaApplicationEvent {

	private static final long serialVersionUID = -7501554084804705530L;
	private Plan plan;

	public PlanCompleteEvent(Object source) {
		super(source);
	}

	public Plan getPlan() {
		return plan;
	}

	public void setPlan(Plan plan) {
		this.plan = plan;
	}

}
