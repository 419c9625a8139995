package com.alvotor.solumina.sfwid.application;

import java.util.Date;

/**
 * Execution of calculated data collections (CDC): the pre-execution checks and the recalculation
 * of dependent values.
 */
public interface ICDCExecution {

	/**
	 * Runs a calculated data collection for the units in lotNumberList, serialNumberList or
	 * orderNumberList; preCDCFlag marks a run that comes from a dependent pre-CDC list.
	 */
	void preCDCExecution(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList, String serialNumberList, String orderNumberList, String comments, String dataCollectionCertification, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String calledFrom, String dependentVariable, String createDiscrepancy, String checkStoredValue, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String oldUserId, String secondLoginUser, boolean preCDCFlag);

	/**
	 * Recalculates the calculated data collections of the unit that depend on the given source
	 * (calledFrom, for example "Buyoff@blockId@textType@controlSequence").
	 */
	void recalculateCDC(String orderId, Number operationKey, Number stepKey, String calledFrom, String flag, String serialNumber);
}
