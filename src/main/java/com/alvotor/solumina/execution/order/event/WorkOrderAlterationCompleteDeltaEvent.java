package com.alvotor.solumina.execution.order.event;

/**
 * An application event declaring that an alteration of a work order is complete, carrying only what the alteration changed (the delta of the order). It is no subclass of {@link WorkOrderAlterationCompleteEvent}, so the listeners of the full event do not receive it.
 */
public class WorkOrderAlterationCompleteDeltaEvent extends WorkOrderEvent {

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
	 * The alteration id starts null and the hide flag false. Neither is a constructor argument, so
	 * set both before publishing. The changed orders go in through addWorkOrder, which this class
	 * inherits from WorkOrderEvent.
	 */
	public WorkOrderAlterationCompleteDeltaEvent(Object source) {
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
