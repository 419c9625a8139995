/*
 * Declares the write operations on purchase order data as supplier quality sees it: headers,
 * lines, line clauses, line serial and lot units, and line delivery schedules. It also declares
 * one read, getPoClause, which returns a raw List, while every other method returns void. A header
 * is inserted from its number, release, supplier and released date, but it is updated and deleted
 * by purchaseOrderId. The line-level methods find a row by that same id together with
 * purchaseOrderLineItem, except updatePoLineSupplier, which takes only the id. In the header and
 * line overload families, each longer overload repeats the shorter one's parameters in the same
 * order and adds new ones at the end, and every overload in any family has a different parameter
 * count, so Java picks one by the number of arguments alone, even when some arguments are null.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.Date;
import java.util.List;

/**
 * Service for purchase orders as supplier quality sees them: headers, lines, line clauses, line
 * units and delivery schedules.
 */
public interface IPurchaseOrder {

	/**
	 * Set the purchase order table data.
	 */
	void insertHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode,
			Date purchaseOrderReleasedDate);

	/**
	 * Adds thirty ucfPohdr values after the four header values: fifteen ucfPohdrVch strings, five
	 * ucfPohdrNumber values, five ucfPohdrDate values and five ucfPohdrFlag strings, 34 parameters
	 * in all. A call with exactly 34 arguments binds here, and a call with 35 matches no
	 * insertHeader form and fails to compile. Most of these parameters are String, so passing two
	 * of them in swapped order still compiles, and callers must keep this exact order.
	 */
	void insertHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode,
			Date purchaseOrderReleasedDate, String ucfPohdrVch1, String ucfPohdrVch2, String ucfPohdrVch3,
			String ucfPohdrVch4, String ucfPohdrVch5, String ucfPohdrVch6, String ucfPohdrVch7, String ucfPohdrVch8,
			String ucfPohdrVch9, String ucfPohdrVch10, String ucfPohdrVch11, String ucfPohdrVch12,
			String ucfPohdrVch13, String ucfPohdrVch14, String ucfPohdrVch15, Number ucfPohdrNumber1,
			Number ucfPohdrNumber2, Number ucfPohdrNumber3, Number ucfPohdrNumber4, Number ucfPohdrNumber5,
			Date ucfPohdrDate1, Date ucfPohdrDate2, Date ucfPohdrDate3, Date ucfPohdrDate4, Date ucfPohdrDate5,
			String ucfPohdrFlag1, String ucfPohdrFlag2, String ucfPohdrFlag3, String ucfPohdrFlag4,
			String ucfPohdrFlag5);

	/**
	 * Takes the same 34 parameters and then ucfPohdrVch2551, ucfPohdrVch2552, ucfPohdrVch2553,
	 * ucfPohdrVch40001 and ucfPohdrVch40002, 39 in all. These five extra strings come after
	 * ucfPohdrFlag5, not next to ucfPohdrVch15, so a call built from the 34-parameter form only
	 * gains arguments at its end.
	 */
	void insertHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode,
			Date purchaseOrderReleasedDate, String ucfPohdrVch1, String ucfPohdrVch2, String ucfPohdrVch3,
			String ucfPohdrVch4, String ucfPohdrVch5, String ucfPohdrVch6, String ucfPohdrVch7, String ucfPohdrVch8,
			String ucfPohdrVch9, String ucfPohdrVch10, String ucfPohdrVch11, String ucfPohdrVch12,
			String ucfPohdrVch13, String ucfPohdrVch14, String ucfPohdrVch15, Number ucfPohdrNumber1,
			Number ucfPohdrNumber2, Number ucfPohdrNumber3, Number ucfPohdrNumber4, Number ucfPohdrNumber5,
			Date ucfPohdrDate1, Date ucfPohdrDate2, Date ucfPohdrDate3, Date ucfPohdrDate4, Date ucfPohdrDate5,
			String ucfPohdrFlag1, String ucfPohdrFlag2, String ucfPohdrFlag3, String ucfPohdrFlag4,
			String ucfPohdrFlag5, String ucfPohdrVch2551, String ucfPohdrVch2552, String ucfPohdrVch2553,
			String ucfPohdrVch40001, String ucfPohdrVch40002);

	/**
	 * Adds purchaseOrderRevision to the 39-parameter form as the 40th and last argument. None of
	 * the shorter insertHeader forms takes a revision parameter, so a caller that has a revision
	 * value must use this overload. Dropping that one argument makes the same call resolve to the
	 * 39-parameter form instead.
	 */
	void insertHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode,
			Date purchaseOrderReleasedDate, String ucfPohdrVch1, String ucfPohdrVch2, String ucfPohdrVch3,
			String ucfPohdrVch4, String ucfPohdrVch5, String ucfPohdrVch6, String ucfPohdrVch7, String ucfPohdrVch8,
			String ucfPohdrVch9, String ucfPohdrVch10, String ucfPohdrVch11, String ucfPohdrVch12,
			String ucfPohdrVch13, String ucfPohdrVch14, String ucfPohdrVch15, Number ucfPohdrNumber1,
			Number ucfPohdrNumber2, Number ucfPohdrNumber3, Number ucfPohdrNumber4, Number ucfPohdrNumber5,
			Date ucfPohdrDate1, Date ucfPohdrDate2, Date ucfPohdrDate3, Date ucfPohdrDate4, Date ucfPohdrDate5,
			String ucfPohdrFlag1, String ucfPohdrFlag2, String ucfPohdrFlag3, String ucfPohdrFlag4,
			String ucfPohdrFlag5, String ucfPohdrVch2551, String ucfPohdrVch2552, String ucfPohdrVch2553,
			String ucfPohdrVch40001, String ucfPohdrVch40002, String purchaseOrderRevision);

	/**
	 * Update the purchase order table data.
	 */
	void updateHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode,
			Date purchaseOrderReleasedDate, String purchaseOrderId);

	/**
	 * Unlike insertHeader, the updateHeader forms take purchaseOrderId, which sits fifth, right
	 * after purchaseOrderReleasedDate and before the ucfPohdr fields. The thirty ucfPohdr values
	 * then follow in the same groups as in insertHeader, for 35 parameters. A call adapted from a
	 * 34-parameter insertHeader must therefore put the id at position five rather than add it at
	 * the end, or each later argument moves one place. For example, ucfPohdrNumber1 would then
	 * land in the ucfPohdrVch15 slot.
	 */
	void updateHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode,
			Date purchaseOrderReleasedDate, String purchaseOrderId, String ucfPohdrVch1, String ucfPohdrVch2,
			String ucfPohdrVch3, String ucfPohdrVch4, String ucfPohdrVch5, String ucfPohdrVch6, String ucfPohdrVch7,
			String ucfPohdrVch8, String ucfPohdrVch9, String ucfPohdrVch10, String ucfPohdrVch11,
			String ucfPohdrVch12, String ucfPohdrVch13, String ucfPohdrVch14, String ucfPohdrVch15,
			Number ucfPohdrNumber1, Number ucfPohdrNumber2, Number ucfPohdrNumber3, Number ucfPohdrNumber4,
			Number ucfPohdrNumber5, Date ucfPohdrDate1, Date ucfPohdrDate2, Date ucfPohdrDate3, Date ucfPohdrDate4,
			Date ucfPohdrDate5, String ucfPohdrFlag1, String ucfPohdrFlag2, String ucfPohdrFlag3,
			String ucfPohdrFlag4, String ucfPohdrFlag5);

	/**
	 * Takes the 35-parameter form and then the five strings ucfPohdrVch2551 through
	 * ucfPohdrVch40002, 40 in all. This matches the 39-parameter insertHeader with purchaseOrderId
	 * placed fifth.
	 */
	void updateHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode,
			Date purchaseOrderReleasedDate, String purchaseOrderId, String ucfPohdrVch1, String ucfPohdrVch2,
			String ucfPohdrVch3, String ucfPohdrVch4, String ucfPohdrVch5, String ucfPohdrVch6, String ucfPohdrVch7,
			String ucfPohdrVch8, String ucfPohdrVch9, String ucfPohdrVch10, String ucfPohdrVch11,
			String ucfPohdrVch12, String ucfPohdrVch13, String ucfPohdrVch14, String ucfPohdrVch15,
			Number ucfPohdrNumber1, Number ucfPohdrNumber2, Number ucfPohdrNumber3, Number ucfPohdrNumber4,
			Number ucfPohdrNumber5, Date ucfPohdrDate1, Date ucfPohdrDate2, Date ucfPohdrDate3, Date ucfPohdrDate4,
			Date ucfPohdrDate5, String ucfPohdrFlag1, String ucfPohdrFlag2, String ucfPohdrFlag3,
			String ucfPohdrFlag4, String ucfPohdrFlag5, String ucfPohdrVch2551, String ucfPohdrVch2552,
			String ucfPohdrVch2553, String ucfPohdrVch40001, String ucfPohdrVch40002);

	/**
	 * Adds purchaseOrderRevision as the 41st argument after ucfPohdrVch40002. It is the update
	 * counterpart of the 40-parameter insertHeader and the only updateHeader form that takes a
	 * revision.
	 */
	void updateHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode,
			Date purchaseOrderReleasedDate, String purchaseOrderId, String ucfPohdrVch1, String ucfPohdrVch2,
			String ucfPohdrVch3, String ucfPohdrVch4, String ucfPohdrVch5, String ucfPohdrVch6, String ucfPohdrVch7,
			String ucfPohdrVch8, String ucfPohdrVch9, String ucfPohdrVch10, String ucfPohdrVch11,
			String ucfPohdrVch12, String ucfPohdrVch13, String ucfPohdrVch14, String ucfPohdrVch15,
			Number ucfPohdrNumber1, Number ucfPohdrNumber2, Number ucfPohdrNumber3, Number ucfPohdrNumber4,
			Number ucfPohdrNumber5, Date ucfPohdrDate1, Date ucfPohdrDate2, Date ucfPohdrDate3, Date ucfPohdrDate4,
			Date ucfPohdrDate5, String ucfPohdrFlag1, String ucfPohdrFlag2, String ucfPohdrFlag3,
			String ucfPohdrFlag4, String ucfPohdrFlag5, String ucfPohdrVch2551, String ucfPohdrVch2552,
			String ucfPohdrVch2553, String ucfPohdrVch40001, String ucfPohdrVch40002, String purchaseOrderRevision);

	/**
	 * Delete the purchase order table data.
	 */
	void deleteHeader(String purchaseOrderId);

	/**
	 * Insert the purchase order line table data.
	 */
	void insertLinePre(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String faiRequiredFlag, String inspectionType, String poClause, String partNumber,
			String partChange);

	/**
	 * insertLinePre names the part by partNumber and partChange. insertLine names it by an itemId
	 * and also takes serialPrefix, serialSuffix, serialFlag and lotFlag, which insertLinePre
	 * lacks. This form adds uom and thirty ucfPoline values to the nine base parameters: fifteen
	 * Vch strings, five Number, five Date and five Flag strings, 40 in total.
	 */
	void insertLinePre(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String faiRequiredFlag, String inspectionType, String poClause, String partNumber,
			String partChange, String uom, String ucfPolineVch1, String ucfPolineVch2, String ucfPolineVch3,
			String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7,
			String ucfPolineVch8, String ucfPolineVch9, String ucfPolineVch10, String ucfPolineVch11,
			String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15,
			Number ucfPolineNumber1, Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4,
			Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3,
			Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2,
			String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5);

	/**
	 * Adds ucfPolineVch2551, ucfPolineVch2552, ucfPolineVch2553, ucfPolineVch40001 and
	 * ucfPolineVch40002 after ucfPolineFlag5, for 45 parameters.
	 */
	void insertLinePre(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String faiRequiredFlag, String inspectionType, String poClause, String partNumber,
			String partChange, String uom, String ucfPolineVch1, String ucfPolineVch2, String ucfPolineVch3,
			String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7,
			String ucfPolineVch8, String ucfPolineVch9, String ucfPolineVch10, String ucfPolineVch11,
			String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15,
			Number ucfPolineNumber1, Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4,
			Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3,
			Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2,
			String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5, String ucfPolineVch2551,
			String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002);

	/**
	 * Adds dueDate, shipToAddress, drawingNumber and drawingChange to the 45-parameter form, 49 in
	 * all. dueDate is written as java.util.Date, which is the same type as the imported Date used
	 * by the other date parameters, so either spelling accepts the same argument.
	 */
	void insertLinePre(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String faiRequiredFlag, String inspectionType, String poClause, String partNumber,
			String partChange, String uom, String ucfPolineVch1, String ucfPolineVch2, String ucfPolineVch3,
			String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7,
			String ucfPolineVch8, String ucfPolineVch9, String ucfPolineVch10, String ucfPolineVch11,
			String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15,
			Number ucfPolineNumber1, Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4,
			Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3,
			Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2,
			String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5, String ucfPolineVch2551,
			String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002,
			java.util.Date dueDate, String shipToAddress, String drawingNumber, String drawingChange);

	/**
	 * Takes the same 49 parameters and then notes as the 50th.
	 */
	void insertLinePre(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String faiRequiredFlag, String inspectionType, String poClause, String partNumber,
			String partChange, String uom, String ucfPolineVch1, String ucfPolineVch2, String ucfPolineVch3,
			String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7,
			String ucfPolineVch8, String ucfPolineVch9, String ucfPolineVch10, String ucfPolineVch11,
			String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15,
			Number ucfPolineNumber1, Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4,
			Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3,
			Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2,
			String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5, String ucfPolineVch2551,
			String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002,
			java.util.Date dueDate, String shipToAddress, String drawingNumber, String drawingChange, String notes);

	/**
	 * Adds externalPoShippedQty as the 51st argument. The longest insertLinePre form takes only
	 * this external shipped quantity, while the longest insertLine form takes poShippedQty
	 * instead, so the two families end with different quantity parameters.
	 */
	void insertLinePre(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String faiRequiredFlag, String inspectionType, String poClause, String partNumber,
			String partChange, String uom, String ucfPolineVch1, String ucfPolineVch2, String ucfPolineVch3,
			String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7,
			String ucfPolineVch8, String ucfPolineVch9, String ucfPolineVch10, String ucfPolineVch11,
			String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15,
			Number ucfPolineNumber1, Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4,
			Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3,
			Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2,
			String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5, String ucfPolineVch2551,
			String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002,
			java.util.Date dueDate, String shipToAddress, String drawingNumber, String drawingChange, String notes,
			Number externalPoShippedQty);

	/**
	 * Insert the purchase order line table data.
	 */
	void insertLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String itemId, String faiRequiredFlag, String inspectionType, String serialPrefix,
			String serialSuffix, String poClause, String serialFlag, String lotFlag);

	/**
	 * Takes twelve base values, with serialFlag and lotFlag placed after poClause, then uom and
	 * thirty ucfPoline values, 43 parameters in all. Here the part is given by itemId, fifth,
	 * between supplierCode and faiRequiredFlag. Every parameter from the fifth on therefore sits
	 * at a different position than in the matching insertLinePre form.
	 */
	void insertLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String itemId, String faiRequiredFlag, String inspectionType, String serialPrefix,
			String serialSuffix, String poClause, String serialFlag, String lotFlag, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5,
			String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13,
			String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1,
			Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1,
			String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5);

	/**
	 * Adds the five strings ucfPolineVch2551 through ucfPolineVch40002 after ucfPolineFlag5, 48
	 * parameters.
	 */
	void insertLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String itemId, String faiRequiredFlag, String inspectionType, String serialPrefix,
			String serialSuffix, String poClause, String serialFlag, String lotFlag, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5,
			String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13,
			String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1,
			Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1,
			String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001,
			String ucfPolineVch40002);

	/**
	 * Adds dueDate, shipToAddress, drawingNumber and drawingChange to the 48-parameter form, 52 in
	 * total. They come in the same order as in the matching insertLinePre overload.
	 */
	void insertLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String itemId, String faiRequiredFlag, String inspectionType, String serialPrefix,
			String serialSuffix, String poClause, String serialFlag, String lotFlag, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5,
			String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13,
			String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1,
			Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1,
			String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001,
			String ucfPolineVch40002, java.util.Date dueDate, String shipToAddress, String drawingNumber,
			String drawingChange);

	/**
	 * Takes the same 52 parameters with notes added last, 53 in all.
	 */
	void insertLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String itemId, String faiRequiredFlag, String inspectionType, String serialPrefix,
			String serialSuffix, String poClause, String serialFlag, String lotFlag, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5,
			String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13,
			String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1,
			Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1,
			String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001,
			String ucfPolineVch40002, java.util.Date dueDate, String shipToAddress, String drawingNumber,
			String drawingChange, String notes);

	/**
	 * Adds poShippedQty as the 54th argument. This family takes no externalPoShippedQty, which
	 * both the longest insertLinePre form and the longer updateLine forms accept.
	 */
	void insertLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String itemId, String faiRequiredFlag, String inspectionType, String serialPrefix,
			String serialSuffix, String poClause, String serialFlag, String lotFlag, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5,
			String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13,
			String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1,
			Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1,
			String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001,
			String ucfPolineVch40002, java.util.Date dueDate, String shipToAddress, String drawingNumber,
			String drawingChange, String notes, Number poShippedQty);

	/**
	 * Update the purchase order line table data.
	 */
	void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String itemId, String faiRequiredFlag, String inspectionType, Number faiInspections,
			String serialPrefix, String serialSuffix, String poClause);

	/**
	 * The updateLine base differs from the insertLine base in two ways: faiInspections, a Number,
	 * follows inspectionType, and serialFlag and lotFlag are absent. As a result, positions from
	 * the eighth on do not line up with insertLine; for example, slot eight is faiInspections here
	 * but serialPrefix there. This form adds uom and thirty ucfPoline values to the eleven base
	 * parameters, 42 in total.
	 */
	void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String itemId, String faiRequiredFlag, String inspectionType, Number faiInspections,
			String serialPrefix, String serialSuffix, String poClause, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5,
			String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13,
			String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1,
			Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1,
			String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5);

	/**
	 * Adds ucfPolineVch2551 through ucfPolineVch40002 after ucfPolineFlag5, giving 47.
	 */
	void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String itemId, String faiRequiredFlag, String inspectionType, Number faiInspections,
			String serialPrefix, String serialSuffix, String poClause, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5,
			String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13,
			String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1,
			Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1,
			String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001,
			String ucfPolineVch40002);

	/**
	 * Adds dueDate, shipToAddress, partDrawingNo and partDrawingChg, 51 parameters. These take the
	 * places that insertLine calls drawingNumber and drawingChange, and here dueDate uses the
	 * imported Date.
	 */
	void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String itemId, String faiRequiredFlag, String inspectionType, Number faiInspections,
			String serialPrefix, String serialSuffix, String poClause, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5,
			String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13,
			String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1,
			Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1,
			String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001,
			String ucfPolineVch40002, Date dueDate, String shipToAddress, String partDrawingNo, String partDrawingChg);

	/**
	 * Takes the same 51 parameters plus notes, 52 in all.
	 */
	void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String itemId, String faiRequiredFlag, String inspectionType, Number faiInspections,
			String serialPrefix, String serialSuffix, String poClause, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5,
			String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13,
			String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1,
			Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1,
			String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001,
			String ucfPolineVch40002, Date dueDate, String shipToAddress, String partDrawingNo, String partDrawingChg,
			String notes);

	/**
	 * Adds poShippedQty and then externalPoShippedQty to the 52-parameter notes form, 54 in total.
	 * Both are Number, so passing them in reverse order compiles without error and stores each
	 * quantity in the other's place.
	 */
	void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String itemId, String faiRequiredFlag, String inspectionType, Number faiInspections,
			String serialPrefix, String serialSuffix, String poClause, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5,
			String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13,
			String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1,
			Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1,
			String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001,
			String ucfPolineVch40002, java.util.Date dueDate, String shipToAddress, String partDrawingNo,
			String partDrawingChg, String notes, Number poShippedQty, Number externalPoShippedQty);

	/**
	 * Extends the 54-parameter form with poSerialFlag, poLotFlag and calledFrom, 57 parameters,
	 * the longest list in this interface. It is the only updateLine form that takes serial and lot
	 * flags together with a calledFrom value.
	 */
	void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String itemId, String faiRequiredFlag, String inspectionType, Number faiInspections,
			String serialPrefix, String serialSuffix, String poClause, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5,
			String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13,
			String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1,
			Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1,
			String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001,
			String ucfPolineVch40002, Date dueDate, String shipToAddress, String partDrawingNo, String partDrawingChg,
			String notes, Number poShippedQty, Number externalPoShippedQty, String poSerialFlag, String poLotFlag,
			String calledFrom);

	/**
	 * Delete the purchase order line table data.
	 */
	void deleteLine(String purchaseOrderId, String purchaseOrderLineItem);

	/**
	 * Get the PO clauses of a purchase order line as one semicolon separated value.
	 */
	List getPoClause(String purchaseOrderId, String purchaseOrderLineItem);

	/**
	 * Insert the PO line clause table data.
	 */
	void insertPoLineClause(String poClause, String poClauseDescription, String purchaseOrderId,
			String purchaseOrderLineItem);

	/**
	 * Update the PO line clause table data.
	 */
	void updatePoLineClause(String poClause, String poClauseDescription, String purchaseOrderId,
			String purchaseOrderLineItem);

	/**
	 * Delete the PO line clause table data.
	 */
	void deletePoLineClause(String poClause, String purchaseOrderId, String purchaseOrderLineItem);

	/**
	 * Calculate purchase order line unit.
	 */
	void insertPoLineUnitsPre(String purchaseOrderId, String purchaseOrderNumber, String purchaseOrderLineItem,
			String supplierCode, String partNumber, String partRevision, String serialFlag, String lotFlag,
			String serialNumber, String lotNumber, String transactionType);

	/**
	 * Insert the purchase order line units table data.
	 */
	void insertPoLineUnitsPre(String purchaseOrderId, String purchaseOrderLineItem, String serialNumberList,
			String lotNumber, Number lotQty);

	/**
	 * Insert the purchase order line units table data.
	 */
	void insertPoLineUnits(String purchaseOrderId, String purchaseOrderLineItem, String serialNumber,
			String lotNumber, Number lotQty);

	/**
	 * Update the purchase order line units table data.
	 */
	void updatePoLineUnits(String purchaseOrderId, String purchaseOrderLineItem, String serialNumber,
			String lotNumber, Number lotQty);

	/**
	 * Delete the purchase order line units table data.
	 */
	void deletePoLineUnits(String purchaseOrderId, String purchaseOrderLineItem, String serialNumber,
			String lotNumber);

	/**
	 * Insert the PO line delivery schedule table data.
	 */
	void insertPOLineDeliverySchedule(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo,
			Date schedDelivDate, Number schedDelivQty, String shipTOAddress);

	/**
	 * Update the PO line delivery schedule table data.
	 */
	void updatePOLineDeliverySchedule(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo,
			Date scheduleReceiptDate, Number scheduleDeliveryQty, String shipToAddress);

	/**
	 * Delete the PO line delivery schedule table data.
	 */
	void deletePOLineDeliverySchedule(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo);

	/**
	 * This is an extension point called from updateLine.
	 */
	void updateInspectionOrderShiptoAddress(String purchaseOrderId, String purchaseOrderLineItem,
			String deliveryNo, String shipToAddress);

	/**
	 * Update the supplier in PurchaseOrderLine table.
	 */
	void updatePoLineSupplier(String poId, String supplierCode);

	/**
	 * Update the PO line clause table data.
	 */
	void updatePoLineClause(String poClause, String poClauseDescription, String purchaseOrderId,
			String purchaseOrderLineItem, String obsoleteFlag);

	/**
	 * Takes the 57-parameter list without calledFrom: the 54-parameter form followed by
	 * poSerialFlag and poLotFlag, 56 in all. It is declared apart from the other updateLine
	 * overloads but is chosen the same way, by argument count, so a 56-argument call binds here
	 * and a 57-argument call binds to the calledFrom form.
	 */
	void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierCode, String itemId, String faiRequiredFlag, String inspectionType, Number faiInspections,
			String serialPrefix, String serialSuffix, String poClause, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5,
			String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13,
			String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1,
			Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1,
			String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001,
			String ucfPolineVch40002, Date dueDate, String shipToAddress, String partDrawingNo, String partDrawingChg,
			String notes, Number poShippedQty, Number externalPoShippedQty, String poSerialFlag, String poLotFlag);

}
