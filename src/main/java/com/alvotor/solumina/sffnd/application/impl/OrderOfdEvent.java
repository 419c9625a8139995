package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.sql.Event;
import com.alvotor.common.sql.ISessionEvent;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Session event that carries the id of an order.
 */
public class OrderOfdEvent extends Event implements ISessionEvent
{
	private String orderId = null;	

	/**
	 * Public Constructor
	 * @param ts - time stamp
	 * @param sessionId - user session id (uuid)
	 * @param command - method represented by this event
	 * @param orderId - order id
	 */
	public OrderOfdEvent(Date ts, String sessionId, String command, String orderId)
	{
		super(ts, sessionId, command);
		this.orderId = orderId;
	}

	/**
	 * Public Constructor
	 * @param ts - time stamp
	 * @param sessionId - user session id (uuid)
	 * @param command - method represented by this event
	 */
	public OrderOfdEvent(Date ts, String sessionId, String command)
	{
		// Leaves orderId null.
		this(ts, sessionId, command, null);
	}
	/**
	 * Two events are equal when they are of the same class and have the same id and order id.
	 */
	public boolean equals(ISessionEvent o)
	{
		if (this == o)
			return true;
		if (o == null)
			return false;
		// Exact class match, so subclasses never equal this event.
		if (getClass() != o.getClass())
			return false;

		OrderOfdEvent other = (OrderOfdEvent)o;
		// Both ids are compared null-safely, so two events with null order ids are equal.
		return (StringUtils.equals(this.getId(), other.getId()) && StringUtils.equals(this.orderId, other.getOrderId()));
	}

	/**
	 * Return order id
	 * @return - order id
	 */
	public String getOrderId() 
	{
		return orderId;
	}	
}
