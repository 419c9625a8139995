/*
 * Implements IBuyoff on top of an order DAO that starts null and must be supplied through
 * setOrderDao before use. The seven-argument shiftNoteExecution forwards to the six-argument one,
 * which loads the order's details and reads its part number. The partial-buyoff and
 * multiple-buyoff methods return without effect.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.IBuyoff;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class BuyoffImpl implements IBuyoff
{
	// dependencies
	private IOrderDao orderDao = null;

	/**
	 * Calls selectOrderDetails and reads PART_NO from the returned map without a null check. A
	 * null orderDao or a null map therefore raises NullPointerException. Each identifier and the
	 * part number are then reassigned so that null or empty becomes the empty string.
	 */
	public void shiftNoteExecution(String orderId, String orderNumber, Number operationKey, String operationNumber, Number stepKey, String stepNumber)
	{
		Map partNoMap = orderDao.selectOrderDetails(orderId);
		
		String partNumber = (String)partNoMap.get("PART_NO");
		
		orderId = StringUtils.defaultIfEmpty(orderId, "");
		orderNumber = StringUtils.defaultIfEmpty(orderNumber, "");
		operationNumber = StringUtils.defaultIfEmpty(operationNumber, "");
		stepNumber = StringUtils.defaultIfEmpty(stepNumber, "");
		partNumber = StringUtils.defaultIfEmpty(partNumber, "");  
	}
	
	/**
	 * Drops buyoffId and forwards every other argument unchanged.
	 */
	public void shiftNoteExecution(String orderId, String buyoffId, String orderNumber, Number operationKey, String operationNumber, Number stepKey, String stepNumber)
	{
		shiftNoteExecution(orderId, orderNumber, operationKey, operationNumber, stepKey, stepNumber);
	}
	
	public void executePartialBuyoff(String orderId, String buyoffId, String orderNumber, Number operationKey, String operationNumber, Number stepKey, String stepNumber)
	{
	}
	
	public void insertPartialBuyoff(String orderId, String buyoffId, String orderNumber, String partNumber, Number operationKey, String operationNumber, Number stepKey, String stepNumber, String shiftNoteType, String shiftNoteDescription, String attachment)
	{
	}
	
	public void acceptMultipleBuyoff(String dataFieldList, String calledFrom)
	{
	}

	public void setOrderDao(IOrderDao orderDao)
	{
		this.orderDao = orderDao;
	}
}
