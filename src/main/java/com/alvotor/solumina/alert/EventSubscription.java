/*
 * Read-only view of an alert subscription: ids, delivery and event types, naming, column values,
 * condition text and event users.
 */
package com.alvotor.solumina.alert;

import java.util.Map;
import java.util.Set;

public interface EventSubscription {
	public String getId();

	public String getDeliveryType();

	public String getUserId();

	public EventType getEventType();

	public String getName();

	public String getDescription();

	public Map getColumnValues();

	public String getConditionText();

	public Set getEventUsers();
}
