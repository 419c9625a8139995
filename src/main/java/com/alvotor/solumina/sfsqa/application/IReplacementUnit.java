package com.alvotor.solumina.sfsqa.application;

import java.util.Date;

/**
 * Declares createReplacementOrder in three overloads, each returning a String, that share the same
 * first fourteen arguments. These are order id, affected quantity, serial and lot data, purchase
 * order line, discrepancy line, supplier, item, serial and lot flags, inspection type and serial
 * suffix.
 */
public interface IReplacementUnit {

	/**
	 * Returns a String, unlike most insert-style methods in these interfaces.
	 */
	public String createReplacementOrder(
			String inspectionOrderId,
			Number affectedQuantity,
			String serialNumberList,
			String lotNumber,
			String purchaseOrderNumber,
			String purchaseOrderLineItem,
			String discrepancyId,
			Number discrepancyLineNumber,
			String supplierCode,
			String itemId,
			String serialFlag,
			String lotFlag,
			String inspectionType,
			String serialSuffix);

	/**
	 * Appends a Date named actualDeliveryDate. The longest overload puts a Date in the same
	 * position, named actualReceiptDate, and follows it with seven more arguments; its schedule
	 * dates are Strings, not Dates.
	 */
	public String createReplacementOrder(
			String inspectionOrderId,
			Number affectedQuantity,
			String serialNumberList,
			String lotNumber,
			String purchaseOrderNumber,
			String purchaseOrderLineItem,
			String discrepancyId,
			Number discrepancyLineNumber,
			String supplierCode,
			String itemId,
			String serialFlag,
			String lotFlag,
			String inspectionType,
			String serialSuffix,
			Date actualDeliveryDate);

	/**
	 * Adds actualQty and the receipt, schedule and notes fields after actualReceiptDate.
	 */
	public String createReplacementOrder(
			String inspectionOrderId,
			Number affectedQuantity,
			String serialNumberList,
			String lotNumber,
			String purchaseOrderNumber,
			String purchaseOrderLineItem,
			String discrepancyId,
			Number discrepancyLineNumber,
			String supplierCode,
			String itemId,
			String serialFlag,
			String lotFlag,
			String inspectionType,
			String serialSuffix,
			Date actualReceiptDate,
			Number actualQty,
			String receiptNo,
			String receivedLocation,
			String receivingUom,
			String schedStartDate,
			String schedEndDate,
			String notes);

}
