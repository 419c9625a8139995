/*
 * Declares how an inspection order is moved on and how collected readings are recorded against it.
 * nextInspectionOrderTask and checkHoldType take only the order id (plus calledFrom for the
 * first), so both depend on state already stored for the order. collapseAllBlock takes the order
 * id and an expandCollapseAction String. The two insertInspItemAndToolDC overloads share one long
 * positional layout, with calledFrom added at the end of the second: sample, serial and
 * occurrence; tool fields; the reading, its UOM and its limits; unit, slot, order, step and item
 * keys; status values and file data; then a 35-parameter IIIToolDCs block and a 35-parameter
 * InspItemDC block. The reading and its lower, target and upper limits are Strings passed with a
 * format, as in IInspectionItem.checkInspectionItem, so any numeric parsing is left to
 * implementations.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.Date;

/**
 * Service deciding and starting the next task of an inspection order (next step, disposition,
 * closing).
 */
public interface IInspectionOrderNextTask {

	/**
	 * Receives only the order id and a free calledFrom String, so anything it acts on has to be
	 * reachable from stored order state or from that text. Because it returns nothing, a caller
	 * cannot learn from the return value which task was chosen and must re-read the order if it
	 * needs to know.
	 */
	void nextInspectionOrderTask(String inspectionOrderId, String calledFrom);

	/**
	 * Collapse all LL while going into next task.
	 */
	void collapseAllBlock(String inspectionOrderId, String expandCollapseAction);

	/**
	 * Returns the hold as a plain String rather than an enum, so callers must compare it against
	 * the exact values the implementation produces. Nothing at compile time guards against null or
	 * an unexpected value. Unlike the raiseErrorIf checks on IInspectionOrder, it reports through
	 * its return value rather than being void.
	 */
	String checkHoldType(String inspectionOrderId);

	/**
	 * Insert inspection item data collection and optional tool data collection against the
	 * inspection order,step,item and occurrence/count.
	 */
	void insertInspItemAndToolDC(Number sampleNumber, String serialNumber, Number occurrenceNumber,
			String toolNumber, String toolChange, String toolTag, Date toolCalibrationDate, Number toolCount,
			String inspItemValue, String cdcTextValue, String attachedFile, String acceptRejectValue,
			String actualInspectionMethod, String notes, String collectionType, String uom, String lowerLimit,
			String targetValue, String upperLimit, String outsideLimits, String certification, String sampleRuleType,
			String preferredInspectionMethod, String format, String criteria, String unitId, String slotId,
			String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount, Number inspItemSeqNumber, String status, String inspItemStatus,
			byte[] fileData, String resultId, String ucfInspOrderIIIToolDCsVch1, String ucfInspOrderIIIToolDCsVch2,
			String ucfInspOrderIIIToolDCsVch3, String ucfInspOrderIIIToolDCsVch4, String ucfInspOrderIIIToolDCsVch5,
			String ucfInspOrderIIIToolDCsVch6, String ucfInspOrderIIIToolDCsVch7, String ucfInspOrderIIIToolDCsVch8,
			String ucfInspOrderIIIToolDCsVch9, String ucfInspOrderIIIToolDCsVch10, String ucfInspOrderIIIToolDCsVch11,
			String ucfInspOrderIIIToolDCsVch12, String ucfInspOrderIIIToolDCsVch13,
			String ucfInspOrderIIIToolDCsVch14, String ucfInspOrderIIIToolDCsVch15, Number ucfInspOrderIIIToolDCsNum1,
			Number ucfInspOrderIIIToolDCsNum2, Number ucfInspOrderIIIToolDCsNum3, Number ucfInspOrderIIIToolDCsNum4,
			Number ucfInspOrderIIIToolDCsNum5, Date ucfInspOrderIIIToolDCsDate1, Date ucfInspOrderIIIToolDCsDate2,
			Date ucfInspOrderIIIToolDCsDate3, Date ucfInspOrderIIIToolDCsDate4, Date ucfInspOrderIIIToolDCsDate5,
			String ucfInspOrderIIIToolDCsFlag1, String ucfInspOrderIIIToolDCsFlag2,
			String ucfInspOrderIIIToolDCsFlag3, String ucfInspOrderIIIToolDCsFlag4,
			String ucfInspOrderIIIToolDCsFlag5, String ucfInspOrderIIIToolDCsVch255_1,
			String ucfInspOrderIIIToolDCsVch255_2, String ucfInspOrderIIIToolDCsVch255_3,
			String ucfInspOrderIIIToolDCsVch4000_1, String ucfInspOrderIIIToolDCsVch4000_2,
			String ucfInspOrderInspItemDCVch1, String ucfInspOrderInspItemDCVch2, String ucfInspOrderInspItemDCVch3,
			String ucfInspOrderInspItemDCVch4, String ucfInspOrderInspItemDCVch5, String ucfInspOrderInspItemDCVch6,
			String ucfInspOrderInspItemDCVch7, String ucfInspOrderInspItemDCVch8, String ucfInspOrderInspItemDCVch9,
			String ucfInspOrderInspItemDCVch10, String ucfInspOrderInspItemDCVch11,
			String ucfInspOrderInspItemDCVch12, String ucfInspOrderInspItemDCVch13,
			String ucfInspOrderInspItemDCVch14, String ucfInspOrderInspItemDCVch15,
			Number ucfInspOrderInspItemDCNumber1, Number ucfInspOrderInspItemDCNumber2,
			Number ucfInspOrderInspItemDCNumber3, Number ucfInspOrderInspItemDCNumber4,
			Number ucfInspOrderInspItemDCNumber5, Date ucfInspOrderInspItemDCDate1, Date ucfInspOrderInspItemDCDate2,
			Date ucfInspOrderInspItemDCDate3, Date ucfInspOrderInspItemDCDate4, Date ucfInspOrderInspItemDCDate5,
			String ucfInspOrderInspItemDCFlag1, String ucfInspOrderInspItemDCFlag2,
			String ucfInspOrderInspItemDCFlag3, String ucfInspOrderInspItemDCFlag4,
			String ucfInspOrderInspItemDCFlag5, String ucfInspOrderInspItemDCVch2551,
			String ucfInspOrderInspItemDCVch2552, String ucfInspOrderInspItemDCVch2553,
			String ucfInspOrderInspItemDCVch40001, String ucfInspOrderInspItemDCVch40002);

	/**
	 * Insert inspection item data collection and optional tool data collection against the
	 * inspection order,step,item and occurrence/count.
	 */
	void insertInspItemAndToolDC(Number sampleNumber, String serialNumber, Number occurrenceNumber,
			String toolNumber, String toolChange, String toolTag, Date toolCalibrationDate, Number toolCount,
			String inspItemValue, String cdcTextValue, String attachedFile, String acceptRejectValue,
			String actualInspectionMethod, String notes, String collectionType, String uom, String lowerLimit,
			String targetValue, String upperLimit, String outsideLimits, String certification, String sampleRuleType,
			String preferredInspectionMethod, String format, String criteria, String unitId, String slotId,
			String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount, Number inspItemSeqNumber, String status, String inspItemStatus,
			byte[] fileData, String resultId, String ucfInspOrderIIIToolDCsVch1, String ucfInspOrderIIIToolDCsVch2,
			String ucfInspOrderIIIToolDCsVch3, String ucfInspOrderIIIToolDCsVch4, String ucfInspOrderIIIToolDCsVch5,
			String ucfInspOrderIIIToolDCsVch6, String ucfInspOrderIIIToolDCsVch7, String ucfInspOrderIIIToolDCsVch8,
			String ucfInspOrderIIIToolDCsVch9, String ucfInspOrderIIIToolDCsVch10, String ucfInspOrderIIIToolDCsVch11,
			String ucfInspOrderIIIToolDCsVch12, String ucfInspOrderIIIToolDCsVch13,
			String ucfInspOrderIIIToolDCsVch14, String ucfInspOrderIIIToolDCsVch15, Number ucfInspOrderIIIToolDCsNum1,
			Number ucfInspOrderIIIToolDCsNum2, Number ucfInspOrderIIIToolDCsNum3, Number ucfInspOrderIIIToolDCsNum4,
			Number ucfInspOrderIIIToolDCsNum5, Date ucfInspOrderIIIToolDCsDate1, Date ucfInspOrderIIIToolDCsDate2,
			Date ucfInspOrderIIIToolDCsDate3, Date ucfInspOrderIIIToolDCsDate4, Date ucfInspOrderIIIToolDCsDate5,
			String ucfInspOrderIIIToolDCsFlag1, String ucfInspOrderIIIToolDCsFlag2,
			String ucfInspOrderIIIToolDCsFlag3, String ucfInspOrderIIIToolDCsFlag4,
			String ucfInspOrderIIIToolDCsFlag5, String ucfInspOrderIIIToolDCsVch255_1,
			String ucfInspOrderIIIToolDCsVch255_2, String ucfInspOrderIIIToolDCsVch255_3,
			String ucfInspOrderIIIToolDCsVch4000_1, String ucfInspOrderIIIToolDCsVch4000_2,
			String ucfInspOrderInspItemDCVch1, String ucfInspOrderInspItemDCVch2, String ucfInspOrderInspItemDCVch3,
			String ucfInspOrderInspItemDCVch4, String ucfInspOrderInspItemDCVch5, String ucfInspOrderInspItemDCVch6,
			String ucfInspOrderInspItemDCVch7, String ucfInspOrderInspItemDCVch8, String ucfInspOrderInspItemDCVch9,
			String ucfInspOrderInspItemDCVch10, String ucfInspOrderInspItemDCVch11,
			String ucfInspOrderInspItemDCVch12, String ucfInspOrderInspItemDCVch13,
			String ucfInspOrderInspItemDCVch14, String ucfInspOrderInspItemDCVch15,
			Number ucfInspOrderInspItemDCNumber1, Number ucfInspOrderInspItemDCNumber2,
			Number ucfInspOrderInspItemDCNumber3, Number ucfInspOrderInspItemDCNumber4,
			Number ucfInspOrderInspItemDCNumber5, Date ucfInspOrderInspItemDCDate1, Date ucfInspOrderInspItemDCDate2,
			Date ucfInspOrderInspItemDCDate3, Date ucfInspOrderInspItemDCDate4, Date ucfInspOrderInspItemDCDate5,
			String ucfInspOrderInspItemDCFlag1, String ucfInspOrderInspItemDCFlag2,
			String ucfInspOrderInspItemDCFlag3, String ucfInspOrderInspItemDCFlag4,
			String ucfInspOrderInspItemDCFlag5, String ucfInspOrderInspItemDCVch2551,
			String ucfInspOrderInspItemDCVch2552, String ucfInspOrderInspItemDCVch2553,
			String ucfInspOrderInspItemDCVch40001, String ucfInspOrderInspItemDCVch40002, String calledFrom);

}
