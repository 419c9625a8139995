/*
 * Accepts order-creation calls and header report requests but does no work: the alert, create and
 * pre-create methods have empty bodies, and both list getters return null. The class has no
 * fields, so calls share no state and their order does not matter. The createOrder overloads
 * differ only in their trailing arguments. The second adds parentOrderId and calledFrom, and the
 * third adds sendLtaFlag and owpId as well. None of them calls another.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.ISfplOrder;

import java.util.List;

/**
 * This class implements the ISfplOrder interface.
 */
public class SfplOrderImpl implements ISfplOrder {
	/**
	 * {@inheritDoc}
	 */
	public void alertLtaForCreateOrder(String partNumber, String processPlan, String orderNumber, Number orderQuantity, String billableFlag,
		String supercededFlag, String comments, String partSerial, String saleOrderNumber, String notification, String model,
		String engineSerialNumber, String customerAndCustomerName, String orderType, String orderSection, String orderSectionName,
		String customerPo, String quoteRequest, String lotNumber, String sapVersion, String plant, String scheduledEndDate,
		String planningGroup, String securityGroup, String parentOrderId, String calledFrom, String owpId) {

	}

	/**
	 * {@inheritDoc}
	 */
	public void createOrder(String partNumber, String processPlan, String orderNumber, Number orderQuantity, String billableFlag,
		String superCededFlag, String comments, String partSerial, String saleOrderNumber, String notification, String model,
		String engineSerialNumber, String customerAndCustomerName, String orderType, String orderSection, String orderSectionName,
		String customerPo, String quoteRequest, String lotNumber, String sapVersion, String plant, String scheduledEndDate,
		String planningGroup, String securityGroup) {

	}

	/**
	 * {@inheritDoc}
	 */
	public void createOrder(String partNumber, String processPlan, String orderNumber, Number orderQuantity, String billableFlag,
		String supercededFlag, String comments, String partSerial, String saleOrderNumber, String notification, String model,
		String engineSerialNumber, String customerAndCustomerName, String orderType, String orderSection, String orderSectionName,
		String customerPo, String quoteRequest, String lotNumber, String sapVersion, String plant, String scheduledEndDate,
		String planningGroup, String securityGroup, String parentOrderId, String calledFrom) {

	}

	/**
	 * {@inheritDoc}
	 */
	public void createOrder(String partNumber, String processPlan, String orderNumber, Number orderQuantity, String billableFlag,
		String supercededFlag, String comments, String partSerial, String saleOrderNumber, String notification, String model,
		String engineSerialNumber, String customerAndCustomerName, String orderType, String orderSection, String orderSectionName,
		String customerPo, String quoteRequest, String lotNumber, String sapVersion, String plant, String scheduledEndDate,
		String planningGroup, String securityGroup, String parentOrderId, String calledFrom, String sendLtaFlag, String owpId) {

	}

	/**
	 * {@inheritDoc}
	 */
	public void createOrderPre(String orderNumber, String partNumber, Number orderQuantity, String owpId) {
	}

	/** 
	 * {@inheritDoc}
	 */
	public List getOverhaulHeaderReport(String orderId) {
		// Returns null rather than an empty list for any orderId, so callers must check for null
		// before iterating.
		return null;
	}

	/** 
	 * {@inheritDoc}
	 */
	public List getSforHeader(String orderId) {
		// Like the report getter above, ignores orderId and returns null.
		return null;
	}
}
