/*
 * Holds one part data collection entry as package-visible fields. The fields cover the order,
 * operation and step it belongs to, the planned and assigned item, the installed component's
 * serial, lot and quantity, and removal details. They also include the user-configurable as-worked
 * BOM columns and various flags, while checkNullValues fills defaults for a few key fields.
 */
package com.alvotor.solumina.sfwid.application.impl;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class PartDataCollectionRow extends DataCollectionRow {
    String orderId;
	Number operationKey;
    Number stepKey;
    String plannedItemId;
    String assignedItemId;
    String unitNo;
    String referenceDesignator;
    Number actualQuantity;
    String comments;
	String componentSerialNumber;
	String componentLotNumber;
	String spoolNumber;
	String expirationDate;

	// Optional data collection values
	String optionalDataCollection1Value;
	String optionalDataCollection2Value;
	String optionalDataCollection3Value;
	String optionalDataCollection4Value;

	String scrapFlag;
	String asWorkedBomId;

	//User-configurable fields of the as-worked BOM
	String ucfAsWorkedBomVch1;
	String ucfAsWorkedBomVch2;
	String ucfAsWorkedBomVch3;
	String ucfAsWorkedBomVch4;
	String ucfAsWorkedBomVch5;
	String ucfAsWorkedBomVch6;
	String ucfAsWorkedBomVch7;
	String ucfAsWorkedBomVch8;
	String ucfAsWorkedBomVch9;
	String ucfAsWorkedBomVch10;
	String ucfAsWorkedBomVch11;
	String ucfAsWorkedBomVch12;
	String ucfAsWorkedBomVch13;
	String ucfAsWorkedBomVch14;
	String ucfAsWorkedBomVch15;
	Number ucfAsWorkedBomNum1;
	Number ucfAsWorkedBomNum2;
	Number ucfAsWorkedBomNum3;
	Number ucfAsWorkedBomNum4;
	Number ucfAsWorkedBomNum5;
	Date ucfAsWorkedBomDate1;
	Date ucfAsWorkedBomDate2;
	Date ucfAsWorkedBomDate3;
	Date ucfAsWorkedBomDate4;
	Date ucfAsWorkedBomDate5;
	String ucfAsWorkedBomFlag1;
	String ucfAsWorkedBomFlag2;
	String ucfAsWorkedBomFlag3;
	String ucfAsWorkedBomFlag4;
	String ucfAsWorkedBomFlag5;
	String ucfAsWorkedBomVch2551;
	String ucfAsWorkedBomVch2552;
	String ucfAsWorkedBomVch2553;
	String ucfAsWorkedBomVch40001;
	String ucfAsWorkedBomVch40002;

	String stagingLocation;
	String installedPartNumber;
	String installedPartChange;
	String removeFromPart;
	String removeFromPartSerialNo;
	String removeFromPartLotNo;
	/**
	 * PartQuantityInfo.getQuantity uses this as one of the keys that select stored quantity totals
	 * for the row.
	 */
	String partDataCollectionId;

	String uidLabel;
	String constructType;
	String ackFlag;
	String installedPartTitle;
	String installedPartSecurityGroup;
	String returnToVendorFlag;
	String mustIssuePartsFlag;
	boolean precedenceHoldExists;
	String componentSerialId;
	String componentLotId;
	/**
	 * PartQuantityInfo.getQuantity reads PART_ACTION from this map, so it must be non-null for any
	 * row passed there.
	 */
	Map partInformation;
	String integerFlag;
	String itemDataCollectionStatus;

	List<Map> asWorkedBoms;
	Map asWorkedItem;
	List inspectionUnitsList;

	String removeAction;
	Number partLineNo;
	//CALLED_FROM
	String calledFrom;
	String crossOrderFlag;
	String orientationFlag;

	//Control based components need to check allowed qty basis
	Number controlAvailableQuantity;

	boolean issuedOperItemExistFlag;
	boolean issuedOrderItemExistFlag;

	/**
	 * Replaces nulls in place, so after this call these five fields are never null. Serial, lot
	 * and reference designator become "N/A", and the scrap and acknowledgement flags become "N". A
	 * field that already holds a value is left untouched, and every other field may still be null.
	 */
	public void checkNullValues()
    {
		if(componentSerialNumber == null)
		{
			componentSerialNumber = "N/A";
		}
        if(componentLotNumber == null)
        {
            componentLotNumber = "N/A";
        }
        if(referenceDesignator == null)
        {
            referenceDesignator = "N/A";
        }
		if(scrapFlag == null)
        {
			scrapFlag = "N";
		}
		if (ackFlag == null)
		{
			ackFlag = "N";
		}

    }

}
