/*
 * Carries a work order's id and number, its prior status and hold status, and its new status and
 * change reason as a SoluminaApplicationEvent. Only the source is given at construction. Every
 * other field is set afterwards through its setter and stays null until then.
 */
package com.alvotor.solumina.sflta.event;

import com.alvotor.common.event.SoluminaApplicationEvent;

public class WorkOrderStatusUpdateEvent extends SoluminaApplicationEvent
{
	private static final long serialVersionUID = 1L;
	
	private String orderId;
	private String orderNumber;
	/**
	 * Prior state of the order: oldOrderStatus and oldOrderHoldStatus together describe it.
	 */
	private String oldOrderStatus;
	private String oldOrderHoldStatus;
	/**
	 * New state of the order: newOrderStatus plus the reason recorded for the change.
	 */
	private String newOrderStatus;
	private String newStatusChangeReason;
	
	public WorkOrderStatusUpdateEvent(Object source)
	{
		super(source);
	}

	public String getOrderId()
	{
		return orderId;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public String getOrderNumber()
	{
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber)
	{
		this.orderNumber = orderNumber;
	}

	public String getOldOrderStatus()
	{
		return oldOrderStatus;
	}

	public void setOldOrderStatus(String oldOrderStatus)
	{
		this.oldOrderStatus = oldOrderStatus;
	}

	public String getOldOrderHoldStatus()
	{
		return oldOrderHoldStatus;
	}

	public void setOldOrderHoldStatus(String oldOrderHoldStatus)
	{
		this.oldOrderHoldStatus = oldOrderHoldStatus;
	}

	public String getNewOrderStatus()
	{
		return newOrderStatus;
	}

	public void setNewOrderStatus(String newOrderStatus)
	{
		this.newOrderStatus = newOrderStatus;
	}

	public String getNewStatusChangeReason()
	{
		return newStatusChangeReason;
	}

	public void setNewStatusChangeReason(String newStatusChangeReason)
	{
		this.newStatusChangeReason = newStatusChangeReason;
	}
	
	/**
	 * Lists one field per line under a title. The order differs from declaration order:
	 * newOrderStatus comes before oldOrderHoldStatus, and the reason is labelled
	 * newStatusChgReason. Null fields print as null.
	 */
	public String toString()
	{
		return "WorkOrderStatusUpdateEvent\n" +
			"--------------------------\n" +
			"orderId: " + orderId + "\n" +
			"orderNumber: " + orderNumber + "\n" +
			"oldOrderStatus: " + oldOrderStatus + "\n" +
			"newOrderStatus: " + newOrderStatus + "\n" +
			"oldOrderHoldStatus: " + oldOrderHoldStatus + "\n" +
			"newStatusChgReason: " + newStatusChangeReason;
	}
}
