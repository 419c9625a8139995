package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;

/**
 * Creates and deletes work orders, including the lien holds a new order inherits.
 */
public interface ISfwidOrder {

	/**
	 * This method creates an order.
	 */
	Date createBlankOrder(String orderNumber, String itemId, Number orderQuantity, Date scheduledStartDate, Date[] scheduledEndDate, String[] serials, String lotNumber, String parentOrderId, String orderType, String serialFlag, String lotFlag, String[] orderId, String unscrapFlag, String program, String workLocation, String itemType, String itemSubtype, String notes, String ucfOrderVch1, String ucfOrderVch2, String ucfOrderVch3, String ucfOrderVch4, String ucfOrderVch5, Number ucfOrderNumber1, Number ucfOrderNumber2, String ucfOrderFlag1, String owpId, String ucfOrderVch6, String ucfOrderVch7, String ucfOrderVch8, String ucfOrderVch9, String ucfOrderVch10, String ucfOrderVch11, String ucfOrderVch12, String ucfOrderVch13, String ucfOrderVch14, String ucfOrderVch15, Number ucfOrderNumber3, Number ucfOrderNumber4, Number ucfOrderNumber5, Date ucfOrderDate1, Date ucfOrderDate2, Date ucfOrderDate3, Date ucfOrderDate4, Date ucfOrderDate5, String ucfOrderFlag2, String ucfOrderFlag3, String ucfOrderFlag4, String ucfOrderFlag5, String ucfOrderVch2551, String ucfOrderVch2552, String ucfOrderVch2553, String ucfOrderVch40001, String ucfOrderVch40002, String workDepartment, String workCenter, String customer, String customerOrderNumber, String contract, String replacementAction, String asWorkedBomId, String relatedOrderId, String displaySequence, String bomNumber, String mfgBomChg, String planType, String aliasPartNumber, String aliasPartChange, String configName, String bomId, String explicitBomLink, String stockUom, boolean createInspectionOrder, String calledFromService);

	/**
	 * Method Used to Insert DI And Inherited DI Lien Holds.
	 */
	void insertDIAndInheritedDILienHoldsOnCreatedOrder(String orderNumber, String itemId, String tempOrderId, List orderSerialList);

	/**
	 * This method deletes the given order id
	 */
	void deleteOrder(String orderId, String refresh);

	/**
	 * Delete Liens, Holds , Information relating work order
	 */
	void deleteOrderNoCheck(String orderId, String orderNumber);
}
