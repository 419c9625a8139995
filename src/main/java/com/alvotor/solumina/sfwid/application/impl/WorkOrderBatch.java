package com.alvotor.solumina.sfwid.application.impl;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Java Bean for WorkOrder Object.
 */
public class WorkOrderBatch
{
	/**
	 * Holds the order Id.
	 */
	String orderId;

	/**
	 * Holds the new order Id.
	 */
	String newOrderId;

	/**
	 * Holds the new order number.
	 */
	String newOrderNumber;

	/**
	 * Holds the split quantity.
	 */
	Number splitQuantity;

	/**
	 * Holds the order part id.
	 */
	String owpId;

	/**
	 * Holds the name of the method from which it was called.
	 */
	String calledFrom;

	/**
	 * Holds the inspection order id.
	 */
	String inspectionOrderId;

	/**
	 * Holds the map of split orders.
	 */
	Map splitOrderMap;
	
	/**
	 * Holds the list of split order id's.
	 */
	List splitOrderList;

	/**
	 * Holds the non-serial flag.
	 */
	String includeNonSerial;

	/**
	 * Holds the comma separated list of serial numbers.
	 */
	String serialNumberList;

	/**
	 * Holds the temporary new lot number.
	 */
	String tempNewLotNumber;

	/**
	 * Holds the parent order id.
	 */
	String parentOrderId;

	/**
	 * Holds the quantity left.
	 */
	Number quantityLeft;

	/**
	 * Holds the new manufacturing order name.
	 */
	String newMfgOrderName;

	/**
	 * Holds the new manufacturing order id.
	 */
	String newMfgOrderId;

	/**
	 * Holds the part number.
	 */
	String partNumber;

	/**
	 * Holds the order type.
	 */
	String orderType;

	/**
	 * Holds the user character field1.
	 */
	String ucfLotVch1;

	/**
	 * Holds the user character field2.
	 */
	String ucfLotVch2;

	/**
	 * Holds the user character field3.
	 */
	String ucfLotVch3;

	/**
	 * Holds the user character field4.
	 */
	String ucfLotVch4;

	/**
	 * Holds the user character field5.
	 */
	String ucfLotVch5;

	/**
	 * Holds the user character field6.
	 */
	String ucfLotVch6;

	/**
	 * Holds the user character field7.
	 */
	String ucfLotVch7;

	/**
	 * Holds the user character field8.
	 */
	String ucfLotVch8;

	/**
	 * Holds the user character field9.
	 */
	String ucfLotVch9;

	/**
	 * Holds the user character field10.
	 */
	String ucfLotVch10;

	/**
	 * Holds the user character field11.
	 */
	String ucfLotVch11;

	/**
	 * Holds the user character field12.
	 */
	String ucfLotVch12;

	/**
	 * Holds the user character field13.
	 */
	String ucfLotVch13;

	/**
	 * Holds the user character field14.
	 */
	String ucfLotVch14;

	/**
	 * Holds the user character field15.
	 */
	String ucfLotVch15;

	/**
	 * Holds the user number field1.
	 */
	Number ucfLotNum1;

	/**
	 * Holds the user number field2.
	 */
	Number ucfLotNum2;

	/**
	 * Holds the user number field3.
	 */
	Number ucfLotNum3;

	/**
	 * Holds the user number field4.
	 */
	Number ucfLotNum4;

	/**
	 * Holds the user number field5.
	 */
	Number ucfLotNum5;

	/**
	 * Holds the user flag field1.
	 */
	String ucfLotFlag1;

	/**
	 * Holds the user flag field2.
	 */
	String ucfLotFlag2;

	/**
	 * Holds the user flag field3.
	 */
	String ucfLotFlag3;

	/**
	 * Holds the user flag field4.
	 */
	String ucfLotFlag4;

	/**
	 * Holds the user flag field5.
	 */
	String ucfLotFlag5;

	/**
	 * Holds the user date field1.
	 */
	Date ucfLotDate1;

	/**
	 * Holds the user date field2.
	 */
	Date ucfLotDate2;

	/**
	 * Holds the user date field3.
	 */
	Date ucfLotDate3;

	/**
	 * Holds the user date field4.
	 */
	Date ucfLotDate4;

	/**
	 * Holds the user date field5.
	 */
	Date ucfLotDate5;

	/**
	 * Holds the user character field 255_1.
	 */
	String ucfLotVch255_1;

	/**
	 * Holds the user character field 255_2.
	 */
	String ucfLotVch255_2;

	/**
	 * Holds the user character field 255_3.
	 */
	String ucfLotVch255_3;

	/**
	 * Holds the user character field 4000_1.
	 */
	String ucfLotVch4000_1;

	/**
	 * Holds the user character field 4000_2.
	 */
	String ucfLotVch4000_2;

	/**
	 * Holds the list of sample Id's.
	 */
	String sampleNoList;

	/**
	 * Holds the order quantity.
	 */
	Number orderQuantity;

	/**
	 * Holds the order scrap quantity.
	 */
	Number orderScrapQuantity;

	/**
	 * Holds the old order number.
	 */
	String oldOrderNumber;

	/**
	 * Holds the user name.
	 */
	String userName;

	/**
	 * Holds the new lot number.
	 */
	String newLotNumber;

	/**
	 * Holds the order control.
	 */
	String orderControl;

	/**
	 * Holds the name of the method from which it was called.
	 */
	String calledFrom2;

	/**
	 * Holds the new order,
	 */
	Map newOrder;

	/**
	 * Holds the note text.
	 */
	String noteText;

	/**
	 * Holds the part work bill id.
	 */
	String pwpId;

	/**
	 * Holds the alternate id of the parent order.
	 */
	String altIdOfParentOrder;

	/**
	 * Holds the alteration status.
	 */
	String alterationStatus;

	/**
	 * Holds the flag for the order being alteration user block.
	 */
	String altOutsideDispBlockFlag;

	/**
	 * Holds the id for the old item.
	 */
	String oldItemId;
}
