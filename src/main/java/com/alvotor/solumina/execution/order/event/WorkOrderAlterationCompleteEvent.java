package com.alvotor.solumina.execution.order.event;

/**
 * An application event declaring that an alteration of a work order is complete: the event carries the altered order as it now stands.
 */
public class WorkOrderAlterationCompleteEvent extends WorkOrderEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * The alteration that completed, or a marker of the change that stands for one (e.g. "WO
	 * RELEASE", "WORK SCOPE HOLD").
	 */
	private String alterationId;

	/**
	 * True when the alteration is hidden because it was made implicitly.
	 */
	private boolean hideAlterationFlag;

	/**
	 * The alteration id starts null and the hide flag false until set. The altered orders go in
	 * through the inherited addWorkOrder, in the order listeners will read them.
	 */
	public WorkOrderAlterationCompleteEvent(Object source) {
		super(source);
	}

	public String getAlterationId() {
		return alterationId;
	}

	public void setAlterationId(String alterationId) {
		this.alterationId = alterationId;
	}

	public boolean isHideAlterationFlag() {
		return hideAlterationFlag;
	}

	public void setHideAlterationFlag(boolean hideAlterationFlag) {
		this.hideAlterationFlag = hideAlterationFlag;
	}
}
