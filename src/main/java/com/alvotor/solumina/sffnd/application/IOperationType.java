/*
 * Declares operation type maintenance as four insert overloads, four update overloads and one
 * delete. Apart from the four-argument update, each longer overload repeats the one before it and
 * appends parameters: first fifteen ucf fields, then laborSignOnType, then operTypeRole. The
 * updates carry obsoleteRecordFlag third. deleteOperationType is the one method here that returns
 * a value.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Administration of operation types: insert, update and delete (or obsolete).
 */
public interface IOperationType {

	/**
	 * Only the operation type and its description; every ucf field, laborSignOnType and
	 * operTypeRole are left to the longer overloads.
	 */
	void insertOperationType(String operationTypeString, String operTypeDesc);

	/**
	 * The ucf order here is Vch1 to Vch5, Flag1 to Flag3, Num1 to Num3, Date1 and Date2, then
	 * Vch2551 and Vch2552. The corrective action ucf fields in IDocumentType put the Numbers and
	 * Dates before the flags instead.
	 */
	void insertOperationType(String operationTypeString, String operTypeDesc, String ucfOperTypeVch1,
			String ucfOperTypeVch2, String ucfOperTypeVch3, String ucfOperTypeVch4, String ucfOperTypeVch5,
			String ucfOperTypeFlag1, String ucfOperTypeFlag2, String ucfOperTypeFlag3, Number ucfOperTypeNum1,
			Number ucfOperTypeNum2, Number ucfOperTypeNum3, Date ucfOperTypeDate1, Date ucfOperTypeDate2,
			String ucfOperTypeVch2551, String ucfOperTypeVch2552);

	/**
	 * Adds laborSignOnType as the eighteenth parameter.
	 */
	void insertOperationType(String operationTypeString, String operTypeDesc, String ucfOperTypeVch1,
			String ucfOperTypeVch2, String ucfOperTypeVch3, String ucfOperTypeVch4, String ucfOperTypeVch5,
			String ucfOperTypeFlag1, String ucfOperTypeFlag2, String ucfOperTypeFlag3, Number ucfOperTypeNum1,
			Number ucfOperTypeNum2, Number ucfOperTypeNum3, Date ucfOperTypeDate1, Date ucfOperTypeDate2,
			String ucfOperTypeVch2551, String ucfOperTypeVch2552, String laborSignOnType);

	/**
	 * Adds operTypeRole after laborSignOnType, giving nineteen values.
	 */
	void insertOperationType(String operationTypeString, String operTypeDesc, String ucfOperTypeVch1,
			String ucfOperTypeVch2, String ucfOperTypeVch3, String ucfOperTypeVch4, String ucfOperTypeVch5,
			String ucfOperTypeFlag1, String ucfOperTypeFlag2, String ucfOperTypeFlag3, Number ucfOperTypeNum1,
			Number ucfOperTypeNum2, Number ucfOperTypeNum3, Date ucfOperTypeDate1, Date ucfOperTypeDate2,
			String ucfOperTypeVch2551, String ucfOperTypeVch2552, String laborSignOnType, String operTypeRole);

	/**
	 * Short update: the operation type, its description and obsoleteRecordFlag only.
	 */
	void updateOperationType(String operationTypeString, String operTypeDesc, String obsoleteRecordFlag);

	/**
	 * Sets one ucf flag, ucfOperTypeFlag1, as the fourth argument. The longer update overloads do
	 * not extend this one: their fourth argument is ucfOperTypeVch1.
	 */
	void updateOperationType(String operationTypeString, String operTypeDesc, String obsoleteRecordFlag,
			String ucfOperTypeFlag1);

	/**
	 * The fifteen ucf values come in the same order as in the matching insert, placed after
	 * obsoleteRecordFlag.
	 */
	void updateOperationType(String operationTypeString, String operTypeDesc, String obsoleteRecordFlag,
			String ucfOperTypeVch1, String ucfOperTypeVch2, String ucfOperTypeVch3, String ucfOperTypeVch4,
			String ucfOperTypeVch5, String ucfOperTypeFlag1, String ucfOperTypeFlag2, String ucfOperTypeFlag3,
			Number ucfOperTypeNum1, Number ucfOperTypeNum2, Number ucfOperTypeNum3, Date ucfOperTypeDate1,
			Date ucfOperTypeDate2, String ucfOperTypeVch2551, String ucfOperTypeVch2552);

	/**
	 * Appends laborSignOnType, and the next overload then appends operTypeRole, as the inserts do.
	 */
	void updateOperationType(String operationTypeString, String operTypeDesc, String obsoleteRecordFlag,
			String ucfOperTypeVch1, String ucfOperTypeVch2, String ucfOperTypeVch3, String ucfOperTypeVch4,
			String ucfOperTypeVch5, String ucfOperTypeFlag1, String ucfOperTypeFlag2, String ucfOperTypeFlag3,
			Number ucfOperTypeNum1, Number ucfOperTypeNum2, Number ucfOperTypeNum3, Date ucfOperTypeDate1,
			Date ucfOperTypeDate2, String ucfOperTypeVch2551, String ucfOperTypeVch2552, String laborSignOnType);

	void updateOperationType(String operationTypeString, String operTypeDesc, String obsoleteRecordFlag,
			String ucfOperTypeVch1, String ucfOperTypeVch2, String ucfOperTypeVch3, String ucfOperTypeVch4,
			String ucfOperTypeVch5, String ucfOperTypeFlag1, String ucfOperTypeFlag2, String ucfOperTypeFlag3,
			Number ucfOperTypeNum1, Number ucfOperTypeNum2, Number ucfOperTypeNum3, Date ucfOperTypeDate1,
			Date ucfOperTypeDate2, String ucfOperTypeVch2551, String ucfOperTypeVch2552, String laborSignOnType,
			String operTypeRole);

	/**
	 * Takes only the operation type and, unlike every other method of this interface, returns a
	 * String.
	 */
	String deleteOperationType(String operationTypeString);

}
