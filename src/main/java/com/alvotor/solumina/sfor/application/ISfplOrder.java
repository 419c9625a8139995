/*
 * Declares order creation as three createOrder overloads that share the same first twenty-four
 * parameters in the same order, plus an LTA alert carrying the order fields, a pre-creation step
 * and two header lookups keyed by order id. Callers must keep argument positions exact, because
 * most parameters are Strings and a shifted argument still compiles.
 */
package com.alvotor.solumina.sfor.application;

import java.util.List;

/**
 * Creates orders from process plans and reads the order header reports.
 */
public interface ISfplOrder {

	/**
	 * Takes the same parameters as the twenty-six parameter createOrder, followed by owpId, but
	 * without sendLtaFlag.
	 */
	void alertLtaForCreateOrder(String partNumber, String processPlan, String orderNumber, Number orderQuantity, String billableFlag, String supercededFlag, String comments, String partSerial, String saleOrderNumber, String notification, String model, String engineSerialNumber, String customerAndCustomerName, String orderType, String orderSection, String orderSectionName, String customerPo, String quoteRequest, String lotNumber, String sapVersion, String plant, String scheduledEndDate, String planningGroup, String securityGroup, String parentOrderId, String calledFrom, String owpId);

	void createOrder(String partNumber, String processPlan, String orderNumber, Number orderQuantity, String billableFlag, String superCededFlag, String comments, String partSerial, String saleOrderNumber, String notification, String model, String engineSerialNumber, String customerAndCustomerName, String orderType, String orderSection, String orderSectionName, String customerPo, String quoteRequest, String lotNumber, String sapVersion, String plant, String scheduledEndDate, String planningGroup, String securityGroup);

	/**
	 * Adds parentOrderId and calledFrom after securityGroup to the shorter form.
	 */
	void createOrder(String partNumber, String processPlan, String orderNumber, Number orderQuantity, String billableFlag, String supercededFlag, String comments, String partSerial, String saleOrderNumber, String notification, String model, String engineSerialNumber, String customerAndCustomerName, String orderType, String orderSection, String orderSectionName, String customerPo, String quoteRequest, String lotNumber, String sapVersion, String plant, String scheduledEndDate, String planningGroup, String securityGroup, String parentOrderId, String calledFrom);

	/**
	 * Adds sendLtaFlag and owpId after calledFrom; both are adjacent Strings, so swapping them is
	 * not caught at compile time.
	 */
	void createOrder(String partNumber, String processPlan, String orderNumber, Number orderQuantity, String billableFlag, String supercededFlag, String comments, String partSerial, String saleOrderNumber, String notification, String model, String engineSerialNumber, String customerAndCustomerName, String orderType, String orderSection, String orderSectionName, String customerPo, String quoteRequest, String lotNumber, String sapVersion, String plant, String scheduledEndDate, String planningGroup, String securityGroup, String parentOrderId, String calledFrom, String sendLtaFlag, String owpId);

	/**
	 * Takes only the order number, part number, quantity and owpId, in an order unlike
	 * createOrder, which puts partNumber first.
	 */
	void createOrderPre(String orderNumber, String partNumber, Number orderQuantity, String owpId);

	List getOverhaulHeaderReport(String orderId);

	List getSforHeader(String orderId);
}
