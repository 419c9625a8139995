/*
 * Declares the contract for recording material issued to a work order operation, with no
 * implementation of its own. Issue status and the part issue matrix are reached by order id plus
 * operation key, while deleteItemIssue takes only an order part issue id, a value that every
 * processItemIssue form also receives. Each overloaded member forms a chain in which a longer form
 * keeps the shorter form's parameters in the same order and appends new ones, so a call site can
 * move to a longer form by adding trailing arguments.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;

/**
 * Material issue side of a work order: issue status, quantity on hand per location, and the
 * issued-part matrix rows.
 */
public interface IInventoryControl {

	/**
	 * The interface fixes no set of allowed values for issueStatus, since it is a plain String.
	 */
	void updateIssueStatus(String orderId, Number operationKey, String issueStatus);

	/**
	 * qtyOnHand is typed as Number, so any numeric wrapper fits the signature.
	 */
	void updateItemQuantityOnHandForLocation(String itemId, String workLocation, Number qtyOnHand);

	/**
	 * Neither quantity form is a default method, so every implementation must provide both.
	 */
	void updateItemQuantityOnHandForLocation(String itemId, String workLocation, Number qtyOnHand, String uom);

	/**
	 * Shortest issue form, with no serial, lot or spool flags.
	 */
	void processItemIssue(String orderId, Number operationKey, String issuedItemId, String issuedPartNo, String issuedPartChange, Number issuedQty, String referenceDesignator, String issuedSerialNo, String issuedLotNo, String issuedSpoolNo, String issuedToWorkLocation, String issuedToWorkDepartment, String issuedToWorkCenter, String orderPartIssueId);

	/**
	 * The three flags follow the same serial, lot, spool order as the issued number values earlier
	 * in the list.
	 */
	void processItemIssue(String orderId, Number operationKey, String issuedItemId, String issuedPartNo, String issuedPartChange, Number issuedQty, String referenceDesignator, String issuedSerialNo, String issuedLotNo, String issuedSpoolNo, String issuedToWorkLocation, String issuedToWorkDepartment, String issuedToWorkCenter, String orderPartIssueId, String serialFlag, String lotFlag, String spoolFlag);

	/**
	 * Appends comments to the flag form above.
	 */
	void processItemIssue(String orderId, Number operationKey, String issuedItemId, String issuedPartNo, String issuedPartChange, Number issuedQty, String referenceDesignator, String issuedSerialNo, String issuedLotNo, String issuedSpoolNo, String issuedToWorkLocation, String issuedToWorkDepartment, String issuedToWorkCenter, String orderPartIssueId, String serialFlag, String lotFlag, String spoolFlag, String comments);

	/**
	 * Appends storeLocation after comments.
	 */
	void processItemIssue(String orderId, Number operationKey, String issuedItemId, String issuedPartNo, String issuedPartChange, Number issuedQty, String referenceDesignator, String issuedSerialNo, String issuedLotNo, String issuedSpoolNo, String issuedToWorkLocation, String issuedToWorkDepartment, String issuedToWorkCenter, String orderPartIssueId, String serialFlag, String lotFlag, String spoolFlag, String comments, String storeLocation);

	/**
	 * Receives no order id or operation key, only the part issue id.
	 */
	void deleteItemIssue(String orderPartIssueId);

	/**
	 * The raw List return type fixes no element type, so callers must cast each row.
	 */
	List selectPartIssueMatrix(String orderId, Number operationKey);

	/**
	 * Appends plndItemId to the two keys of the form above.
	 */
	List selectPartIssueMatrix(String orderId, Number operationKey, String plndItemId);

	/**
	 * Appends four values at once: the alternate part number, change and item id, then
	 * issuedOperationNo.
	 */
	void processItemIssue(String orderId, Number operationKey, String issuedItemId, String issuedPartNo, String issuedPartChange, Number issuedQty, String referenceDesignator, String issuedSerialNo, String issuedLotNo, String issuedSpoolNo, String issuedToWorkLocation, String issuedToWorkDepartment, String issuedToWorkCenter, String orderPartIssueId, String serialFlag, String lotFlag, String spoolFlag, String comments, String storeLocation, String issueAlternatePartNo, String issueAlternatePartChange, String issueAlternateItemId, String issuedOperationNo);

	/**
	 * Appends positionNumber to the form above.
	 */
	void processItemIssue(String orderId, Number operationKey, String issuedItemId, String issuedPartNo, String issuedPartChange, Number issuedQty, String referenceDesignator, String issuedSerialNo, String issuedLotNo, String issuedSpoolNo, String issuedToWorkLocation, String issuedToWorkDepartment, String issuedToWorkCenter, String orderPartIssueId, String serialFlag, String lotFlag, String spoolFlag, String comments, String storeLocation, String issueAlternatePartNo, String issueAlternatePartChange, String issueAlternateItemId, String issuedOperationNo, String positionNumber);

	/**
	 * After the BOM line and phantom kit values come the user-defined fields in fixed groups:
	 * fifteen Vch text values, five Num, five Flag and five Date values, then three Vch255x and
	 * two Vch4000x values, with uom last.
	 */
	void processItemIssue(String orderId, Number operationKey, String issuedItemId, String issuedPartNo, String issuedPartChange, Number issuedQty, String referenceDesignator, String issuedSerialNo, String issuedLotNo, String issuedSpoolNo, String issuedToWorkLocation, String issuedToWorkDepartment, String issuedToWorkCenter, String orderPartIssueId, String serialFlag, String lotFlag, String spoolFlag, String comments, String storeLocation, String issueAlternatePartNo, String issueAlternatePartChange, String issueAlternateItemId, String issuedOperationNo, String positionNumber, String issuedBomLineNo, String phantomKitPartNo, String phantomKitNo, String ucfItemIssuedVch1, String ucfItemIssuedVch2, String ucfItemIssuedVch3, String ucfItemIssuedVch4, String ucfItemIssuedVch5, String ucfItemIssuedVch6, String ucfItemIssuedVch7, String ucfItemIssuedVch8, String ucfItemIssuedVch9, String ucfItemIssuedVch10, String ucfItemIssuedVch11, String ucfItemIssuedVch12, String ucfItemIssuedVch13, String ucfItemIssuedVch14, String ucfItemIssuedVch15, Number ucfItemIssuedNum1, Number ucfItemIssuedNum2, Number ucfItemIssuedNum3, Number ucfItemIssuedNum4, Number ucfItemIssuedNum5, String ucfItemIssuedFlag1, String ucfItemIssuedFlag2, String ucfItemIssuedFlag3, String ucfItemIssuedFlag4, String ucfItemIssuedFlag5, Date ucfItemIssuedDate1, Date ucfItemIssuedDate2, Date ucfItemIssuedDate3, Date ucfItemIssuedDate4, Date ucfItemIssuedDate5, String ucfItemIssuedVch2551, String ucfItemIssuedVch2552, String ucfItemIssuedVch2553, String ucfItemIssuedVch40001, String ucfItemIssuedVch40002, String uom);
}
