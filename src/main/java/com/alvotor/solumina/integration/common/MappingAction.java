package com.alvotor.solumina.integration.common;

/**
 * One unit of work for a mapper: an action ({@link ActionCode}) and the object it applies to. For
 * an inbound BOD the object is the XMLBeans noun an action expression selected; for an outbound
 * event it is the Solumina object the event processor maps into the BOD.
 */
public class MappingAction {

	/**
	 * Not final: changeActionCode lets a mapper turn, for example, an add into a replace.
	 */
	private ActionCode actionCode;

	/**
	 * May be null; toString allows for this.
	 */
	private Object sourceObject;

	public MappingAction(ActionCode actionCode, Object sourceObject) {
		this.actionCode = actionCode;
		this.sourceObject = sourceObject;
	}

	public ActionCode getActionCode() {
		return actionCode;
	}

	/**
	 * Changes the action, e.g. when a mapper finds that an object to add already exists and so
	 * has to be replaced.
	 */
	public void changeActionCode(ActionCode actionCode) {
		this.actionCode = actionCode;
	}

	public Object getSourceObject() {
		return sourceObject;
	}

	@Override
	public String toString() {
		// Shows only the class of the source object, never its content.
		return "MappingAction[" + actionCode + ", " + (sourceObject == null ? null : sourceObject.getClass().getName()) + "]";
	}
}
