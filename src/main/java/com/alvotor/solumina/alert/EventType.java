package com.alvotor.solumina.alert;

/**
 * Describes an alert event, with subject and body templates used to build the notification.
 */
public interface EventType {
	public String getSubjectTemplate();

	public String getBodyTemplate();

	public String getEventType();

	public String getDescription();

	public EventCondition[] getEventConditions();

	/**
	 * Verifies the programmatic access rights for the current user
	 *
	 * @return True if the session's user has the proper access (if any) for the event
	 */
	public boolean userHasAccess();
}
