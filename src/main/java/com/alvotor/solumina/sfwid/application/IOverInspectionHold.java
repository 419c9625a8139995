/*
 * Declares the two ends of an over-inspection hold's life. A hold is created on a single
 * operation, named by order id and operation key. It is later closed by its hold id, together with
 * the order id and the operation number.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;

/**
 * Creates and closes over-inspection holds on order operations.
 */
public interface IOverInspectionHold {

	/**
	 * The ucfHold arguments carry the user-defined hold fields, and includeUcfFlag travels with
	 * them. The groupJob arguments name a group job's step, navigation level and plan id, version,
	 * revision and alteration.
	 */
	void closeHold(String orderId, String operationNumber, String holdId, String notes, String calledFrom, String ucfHoldVarchar1, String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5, String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10, String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14, String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4, Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, String includeUcfFlag, String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553, String ucfHoldVarchar40001, String ucfHoldVarchar40002, String calledFromHoldClose, Number nextingOperKey, Number nextingStepKey, String groupJobNo, Number groupJobStepKey, String groupJobNavLevel, String groupJobStepNo, String groupJobPlanId, Number groupJobPlanVer, Number groupJobPlanRev, Number groupJobPlanAlt, String groupJobOrderId, String holdStatus);

	/**
	 * The units are given as a lot number and a serial number list. The scheduled end date is
	 * passed as a String, not a Date.
	 */
	void createOverInspectionHold(String orderId, Number operationKey, String calledFrom, String lotNo, String serialNoList, String scheduledEndDate, String notes);
}
