/*
 * Holds the values of one parametric data collection entry as package-visible fields with no
 * behaviour of its own. The fields cover where the entry was taken (order, operation and step
 * keys, unit), what was entered (value, certification, comments, an optional attached file), the
 * user-configurable transaction columns, and the figures for quantity-based items.
 */
package com.alvotor.solumina.sfwid.application.impl;

import java.util.Date;
import java.util.Map;

class ParametricDataCollectionRow extends DataCollectionRow {
	String orderId;
	Number operationKey;
	Number stepKey;
	String unitNo;
    String dataCollectionType;
    String dcValue;
    String dataCollectionCertification;
    String comments;
	String dataCollectionId;
	String fileName;
	/**
	 * Raw content of the attached file named by fileName; the whole byte array is held in memory
	 * with the row.
	 */
	byte[] fileData;
	String secondLoginUser;
	/**
	 * Kept as a String, unlike the Date-typed user-configurable date columns below.
	 */
	String dcValueDate;

	//Fields required for Row Level UCF Transactions
	String ucfSerialOperDataCollectionVch1;
	String ucfSerialOperDataCollectionVch2;
	String ucfSerialOperDataCollectionVch3;
	String ucfSerialOperDataCollectionFlag1;
	Number ucfSerialOperDataCollectionNumber1;
	Date ucfSerialOperDataCollectionDate1;
	String ucfSerialOperDataCollectionVch4;
	String ucfSerialOperDataCollectionVch5;
	String ucfSerialOperDataCollectionVch6;
	String ucfSerialOperDataCollectionVch7;
	String ucfSerialOperDataCollectionVch8;
	String ucfSerialOperDataCollectionVch9;
	String ucfSerialOperDataCollectionVch10;
	String ucfSerialOperDataCollectionVch11;
	String ucfSerialOperDataCollectionVch12;
	String ucfSerialOperDataCollectionVch13;
	String ucfSerialOperDataCollectionVch14;
	String ucfSerialOperDataCollectionVch15;
	Number ucfSerialOperDataCollectionNumber2;
	Number ucfSerialOperDataCollectionNumber3;
	Number ucfSerialOperDataCollectionNumber4;
	Number ucfSerialOperDataCollectionNumber5;
	Date ucfSerialOperDataCollectionDate2;
	Date ucfSerialOperDataCollectionDate3;
	Date ucfSerialOperDataCollectionDate4;
	Date ucfSerialOperDataCollectionDate5;
	String ucfSerialOperDataCollectionFlag2;
	String ucfSerialOperDataCollectionFlag3;
	String ucfSerialOperDataCollectionFlag4;
	String ucfSerialOperDataCollectionFlag5;
	String ucfSerialOperDataCollectionVch2551;
    String ucfSerialOperDataCollectionVch2552;
    String ucfSerialOperDataCollectionVch2553;
    String ucfSerialOperDataCollectionVch40001;
    String ucfSerialOperDataCollectionVch40002;
	String skipFlag;
	/**
	 * Raw Map with no type parameters, so its entries have to be cast wherever they are read.
	 */
	Map dataCollectionInformation;
	boolean precedenceHoldExists;

	//Fields required for Quantity Based Items
	Number availableQty;
	Number completeQty;
	String acceptReject;
};
