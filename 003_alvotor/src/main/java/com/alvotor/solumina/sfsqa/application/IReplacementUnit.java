package com.alvotor.solumina.sfsqa.application;

import java.util.Date;

public interface IReplacementUnit {

	/**
	 * Returns a String, unlike most insert-style methods in these interfaces.
	 */
	public String createReplacementOrder(
			String userId,
			Number createdQuantity,
			String poNumber,
			String itemId,
			String replacementForNumber,
			String newReplacementInspectionOrderId,
			String criticality,
			Number replacementQuantity,
			String owner,
			String region,
			String site,
			String department,
			String program,
			String priority);

	public String createReplacementOrder(
			String userId,
			Number createdQuantity,
			String poNumber,
			String itemId,
			String replacementForNumber,
			String newReplacementInspectionOrderId,
			String criticality,
			Number replacementQuantity,
			String owner,
			String region,
			String site,
			String department,
			String program,
			String priority,
			Date requiredDate);

	/**
	 * Adds createdQuantity2 and purchase-order detail fields after requiredDate.
	 */
	public String createReplacementOrder(
			String userId,
			Number createdQuantity,
			String poNumber,
			String itemId,
			String replacementForNumber,
			String newReplacementInspectionOrderId,
			String criticality,
			Number replacementQuantity,
			String owner,
			String region,
			String site,
			String department,
			String program,
			String priority,
			Date requiredDate,
			Number createdQuantity2,
			String lineNumber,
			String supplierId,
			String bpaContract,
			String reference,
			String remarks,
			String description);

}
