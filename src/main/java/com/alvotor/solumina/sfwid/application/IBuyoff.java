package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Buyoff execution on order operations and steps: whether a buyoff may be worked, recording a
 * buyoff for the units, and the buyoff rows of an operation.
 */
public interface IBuyoff {

	/**
	 * Tells whether the buyoff may be worked; "N" means it may not (callers then name the reverse
	 * type: MFG for MFG2, TECH for TECH2).
	 */
	String canWorkBuyoffMfgMfg2(String orderId, Number operationKey, Number stepKey, String buyoffType, String buyoffStatus, String buyoffId, String option, boolean flag);

	/**
	 * Records the buyoff for the units of the order operation or step.
	 */
	void preExecutionInsert2(String orderId, String orderNumberList, Number operationKey, Number stepKey, String lotNumberList, String serialNumberList, String buyoffId, String buyoffStatus, String buyoffType, String buyoffCertification, String comments, String calledFrom, String ucfSerialOperBuyoffVch1, String ucfSerialOperBuyoffVch2, String ucfSerialOperBuyoffVch3, String ucfSerialOperBuyoffVch4, String ucfSerialOperBuyoffVch5, String ucfSerialOperBuyoffVch6, String ucfSerialOperBuyoffVch7, String ucfSerialOperBuyoffVch8, String ucfSerialOperBuyoffVch9, String ucfSerialOperBuyoffVch10, String ucfSerialOperBuyoffVch11, String ucfSerialOperBuyoffVch12, String ucfSerialOperBuyoffVch13, String ucfSerialOperBuyoffVch14, String ucfSerialOperBuyoffVch15, Number ucfSerialOperBuyoffNum1, Number ucfSerialOperBuyoffNum2, Number ucfSerialOperBuyoffNum3, Number ucfSerialOperBuyoffNum4, Number ucfSerialOperBuyoffNum5, String ucfSerialOperBuyoffFlag1, String ucfSerialOperBuyoffFlag2, String ucfSerialOperBuyoffFlag3, String ucfSerialOperBuyoffFlag4, String ucfSerialOperBuyoffFlag5, Date ucfSerialOperBuyoffDate1, Date ucfSerialOperBuyoffDate2, Date ucfSerialOperBuyoffDate3, Date ucfSerialOperBuyoffDate4, Date ucfSerialOperBuyoffDate5, String rejectType, String ucfSerialOperBuyoffVch2551, String ucfSerialOperBuyoffVch2552, String ucfSerialOperBuyoffVch2553, String ucfSerialOperBuyoffVch40001, String ucfSerialOperBuyoffVch40002);

	/**
	 * As the form above, with seven trailing values that the callers pass as null.
	 */
	void preExecutionInsert2(String orderId, String orderNumberList, Number operationKey, Number stepKey, String lotNumberList, String serialNumberList, String buyoffId, String buyoffStatus, String buyoffType, String buyoffCertification, String comments, String calledFrom, String ucfSerialOperBuyoffVch1, String ucfSerialOperBuyoffVch2, String ucfSerialOperBuyoffVch3, String ucfSerialOperBuyoffVch4, String ucfSerialOperBuyoffVch5, String ucfSerialOperBuyoffVch6, String ucfSerialOperBuyoffVch7, String ucfSerialOperBuyoffVch8, String ucfSerialOperBuyoffVch9, String ucfSerialOperBuyoffVch10, String ucfSerialOperBuyoffVch11, String ucfSerialOperBuyoffVch12, String ucfSerialOperBuyoffVch13, String ucfSerialOperBuyoffVch14, String ucfSerialOperBuyoffVch15, Number ucfSerialOperBuyoffNum1, Number ucfSerialOperBuyoffNum2, Number ucfSerialOperBuyoffNum3, Number ucfSerialOperBuyoffNum4, Number ucfSerialOperBuyoffNum5, String ucfSerialOperBuyoffFlag1, String ucfSerialOperBuyoffFlag2, String ucfSerialOperBuyoffFlag3, String ucfSerialOperBuyoffFlag4, String ucfSerialOperBuyoffFlag5, Date ucfSerialOperBuyoffDate1, Date ucfSerialOperBuyoffDate2, Date ucfSerialOperBuyoffDate3, Date ucfSerialOperBuyoffDate4, Date ucfSerialOperBuyoffDate5, String rejectType, String ucfSerialOperBuyoffVch2551, String ucfSerialOperBuyoffVch2552, String ucfSerialOperBuyoffVch2553, String ucfSerialOperBuyoffVch40001, String ucfSerialOperBuyoffVch40002, String value1, String value2, String value3, String value4, String value5, String value6, String value7);

	/**
	 * Returns the buyoff rows of the order operation or step for the user.
	 */
	List<Map<String, Object>> selectOrderOperationBuyoffInfo(String orderId, Number operationKey, Number stepKey, String referenceId, String userName, String level, String keyColumn, String filter);
}
