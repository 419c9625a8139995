/*
 * Every call names a step by its order id, operation key and step key. The two tool calls,
 * preToolDataCollection and updateToolUCentric, take the same first twenty-two parameters in the
 * same order: the units as serial, lot and order number lists, then the tool number, change,
 * serial number and expiry date, then the action and the data collection id, then the first six
 * user-defined fields. So arguments gathered for one call line up with the other.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;

/**
 * Work order steps. deleteStepNoCheck is also called by name through plan changes
 * (PlanChange.addRunnable).
 */
public interface IStep {

	/**
	 * Deletes step without any operation checking.
	 */
	void deleteStepNoCheck(String orderId, Number operationKey, Number stepKey);

	/**
	 * Beyond the step title and statusChangeNotes, only two text, two number, one flag and one
	 * date user-defined field of the order operation are taken.
	 */
	void updateAlteration(String orderId, Number operationKey, Number stepKey, String statusChangeNotes, String stepTitle, String ucfOrderOperationVch1, String ucfOrderOperationVch2, Number ucfOrderOperationNumber1, Number ucfOrderOperationNumber2, String ucfOrderOperationFlag1, Date ucfOrderOperationDate1);

	/**
	 * orderControlType follows the first six user-defined fields. After it come the remaining
	 * user-defined fields and then toolId. This signature is the same as
	 * IToolDataCollectionPre.updateToolUCentric.
	 */
	void updateToolUCentric(String orderId, Number operationKey, Number stepKey, String serialId, String serialNumberList, String lotNumberList, String orderNumberList, String lotId, String toolNumber, String toolChange, String toolSerialNumber, String toolExpireDate, String comments, String action, String toolDataCollectionId, String fromMultipleButton, String ucfOrderSerialToolVch1, String ucfOrderSerialToolVch2, String ucfOrderSerialToolVch3, String ucfOrderSerialToolFlag1, Number ucfOrderSerialToolNum1, Date ucfOrderSerialToolDate1, String orderControlType, String ucfOrderSerialToolVch4, String ucfOrderSerialToolVch5, String ucfOrderSerialToolVch6, String ucfOrderSerialToolVch7, String ucfOrderSerialToolVch8, String ucfOrderSerialToolVch9, String ucfOrderSerialToolVch10, String ucfOrderSerialToolVch11, String ucfOrderSerialToolVch12, String ucfOrderSerialToolVch13, String ucfOrderSerialToolVch14, String ucfOrderSerialToolVch15, Number ucfOrderSerialToolNumber2, Number ucfOrderSerialToolNumber3, Number ucfOrderSerialToolNumber4, Number ucfOrderSerialToolNumber5, Date ucfOrderSerialToolDate2, Date ucfOrderSerialToolDate3, Date ucfOrderSerialToolDate4, Date ucfOrderSerialToolDate5, String ucfOrderSerialToolFlag2, String ucfOrderSerialToolFlag3, String ucfOrderSerialToolFlag4, String ucfOrderSerialToolFlag5, String ucfOrderSerialToolVch2551, String ucfOrderSerialToolVch2552, String ucfOrderSerialToolVch2553, String ucfOrderSerialToolVch40001, String ucfOrderSerialToolVch40002, String toolId);

	/**
	 * Only the first six user-defined tool fields are taken, with no quantity, skip, toolId or
	 * group job arguments. So this does not match the preToolDataCollection of
	 * IToolDataCollection.
	 */
	void preToolDataCollection(String orderId, Number operationKey, Number stepKey, String serialId, String serialNumberList, String lotNumberList, String orderNumberList, String lotId, String toolNumber, String toolChange, String toolSerialNumber, String toolExpireDate, String comments, String action, String toolDataCollectionId, String fromMultipleButton, String ucfOrderSerialToolVch1, String ucfOrderSerialToolVch2, String ucfOrderSerialToolVch3, String ucfOrderSerialToolFlag1, Number ucfOrderSerialToolNum1, Date ucfOrderSerialToolDate1);
}
