/*
 * Implements IDrawing's insert and update of drawing alterations for an order's operation step,
 * each in two overloads. The form with operationNumber discards that value and forwards the rest
 * to the five-argument form, whose body is empty. Five collaborators sit in fields that start null
 * and are filled only through their setters.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sfor.application.IDrawing;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.application.IOperationAlteration;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

public class DrawingImpl implements IDrawing
{
	// dependencies
	private IAlteration alteration = null;
	private IMessage message = null;
	private IQueue queue = null;
	private IOperationAlteration operationAlteration = null;
	private IOrderDao orderDao = null;

	/**
	 * operationNumber is not passed on; only the key-based arguments reach the five-argument form.
	 */
	public void insertDrawingAlteration(String orderId, Number operationKey, String operationNumber, Number stepKey, String drawingNumber, String drawingTitle)
	{
		insertDrawingAlteration(orderId, operationKey, stepKey, drawingNumber, drawingTitle);
	}
	
	public void insertDrawingAlteration(String orderId, Number operationKey, Number stepKey, String drawingNumber, String drawingTitle)
	{
	}
	
	/**
	 * Same forwarding as the insert: operationNumber is dropped and the key-based arguments go to
	 * the five-argument update.
	 */
	public void updateDrawingAlteration(String orderId, Number operationKey, String operationNumber, Number stepKey, String drawingNumber, String drawingTitle)
	{
		updateDrawingAlteration(orderId, operationKey, stepKey, drawingNumber, drawingTitle);
	}
	
	public void updateDrawingAlteration(String orderId, Number operationKey, Number stepKey, String drawingNumber, String drawingTitle)
	{
	}

	public void setAlteration(IAlteration alteration)
	{
		this.alteration = alteration;
	}
	
	public void setMessage(IMessage message)
	{
		this.message = message;
	}
	
	public void setQueue(IQueue queue)
	{
		this.queue = queue;
	}
	
	public void setOrderDao(IOrderDao orderDao)
	{
		this.orderDao = orderDao;
	}

	public void setOperationAlteration(IOperationAlteration operationAlteration)
	{
		this.operationAlteration = operationAlteration;
	}
}
