/*
 * Declares insert, update and delete of symptom types, each row keyed by process type together
 * with symptom type id. Insert and update each come in three overloads that grow by appending
 * arguments: the basic columns, then the approved flag, then every remaining user-defined column,
 * so a caller picks the shortest overload that covers the columns it sets.
 */
package com.alvotor.solumina.sfqa.application;

import java.util.Date;

/**
 * Service maintaining symptom types (per process type): insert, update and delete, each overload
 * taking more of the user-defined columns.
 */
public interface ISymptom {

	/**
	 * Smallest insert: the two key values, the description, one Vch and two Flag user-defined
	 * columns.
	 */
	void insertSymptomType(String processType, String symptomTypeId, String symptomDescription,
			String ucfSymptomTypeVch1, String ucfSymptomTypeFlag1, String ucfSymptomTypeFlag2);

	/**
	 * Same arguments as the smallest insert, in the same order, with approvedFlag appended last.
	 */
	void insertSymptomType(String processType, String symptomTypeId, String symptomDescription,
			String ucfSymptomTypeVch1, String ucfSymptomTypeFlag1, String ucfSymptomTypeFlag2, String approvedFlag);

	/**
	 * Full insert: the seven arguments of the overload above in the same order, then Vch2 to
	 * Vch15, Num1 to Num5 as Double, Date1 to Date5, Flag3 to Flag5 and the Vch255 and Vch4000
	 * columns.
	 */
	void insertSymptomType(String processType, String symptomTypeId, String symptomDescription,
			String ucfSymptomTypeVch1, String ucfSymptomTypeFlag1, String ucfSymptomTypeFlag2, String approvedFlag,
			String ucfSymptomTypeVch2, String ucfSymptomTypeVch3, String ucfSymptomTypeVch4,
			String ucfSymptomTypeVch5, String ucfSymptomTypeVch6, String ucfSymptomTypeVch7,
			String ucfSymptomTypeVch8, String ucfSymptomTypeVch9, String ucfSymptomTypeVch10,
			String ucfSymptomTypeVch11, String ucfSymptomTypeVch12, String ucfSymptomTypeVch13,
			String ucfSymptomTypeVch14, String ucfSymptomTypeVch15, Double ucfSymptomTypeNum1,
			Double ucfSymptomTypeNum2, Double ucfSymptomTypeNum3, Double ucfSymptomTypeNum4,
			Double ucfSymptomTypeNum5, Date ucfSymptomTypeDate1, Date ucfSymptomTypeDate2, Date ucfSymptomTypeDate3,
			Date ucfSymptomTypeDate4, Date ucfSymptomTypeDate5, String ucfSymptomTypeFlag3,
			String ucfSymptomTypeFlag4, String ucfSymptomTypeFlag5, String ucfSymptomTypeVch2551,
			String ucfSymptomTypeVch2552, String ucfSymptomTypeVch2553, String ucfSymptomTypeVch40001,
			String ucfSymptomTypeVch40002);

	/**
	 * The two key values alone identify the row, so deletion takes no other column.
	 */
	void deleteSymptomType(String processType, String symptomTypeId);

	/**
	 * Update mirrors the smallest insert but takes obsoleteRecordFlag right after the description.
	 */
	void updateSymptomType(String processType, String symptomTypeId, String symptomDescription,
			String obsoleteRecordFlag, String ucfSymptomTypeVch1, String ucfSymptomTypeFlag1,
			String ucfSymptomTypeFlag2);

	/**
	 * Adds approvedFlag after the second flag, mirroring the second insert overload.
	 */
	void updateSymptomType(String processType, String symptomTypeId, String symptomDescription,
			String obsoleteRecordFlag, String ucfSymptomTypeVch1, String ucfSymptomTypeFlag1,
			String ucfSymptomTypeFlag2, String approvedFlag);

	/**
	 * Full update: after the eight arguments above comes the same tail of user-defined columns as
	 * the full insert, in the same order and with the same Double and Date types.
	 */
	void updateSymptomType(String processType, String symptomTypeId, String symptomDescription,
			String obsoleteRecordFlag, String ucfSymptomTypeVch1, String ucfSymptomTypeFlag1,
			String ucfSymptomTypeFlag2, String approvedFlag, String ucfSymptomTypeVch2, String ucfSymptomTypeVch3,
			String ucfSymptomTypeVch4, String ucfSymptomTypeVch5, String ucfSymptomTypeVch6,
			String ucfSymptomTypeVch7, String ucfSymptomTypeVch8, String ucfSymptomTypeVch9,
			String ucfSymptomTypeVch10, String ucfSymptomTypeVch11, String ucfSymptomTypeVch12,
			String ucfSymptomTypeVch13, String ucfSymptomTypeVch14, String ucfSymptomTypeVch15,
			Double ucfSymptomTypeNum1, Double ucfSymptomTypeNum2, Double ucfSymptomTypeNum3,
			Double ucfSymptomTypeNum4, Double ucfSymptomTypeNum5, Date ucfSymptomTypeDate1, Date ucfSymptomTypeDate2,
			Date ucfSymptomTypeDate3, Date ucfSymptomTypeDate4, Date ucfSymptomTypeDate5, String ucfSymptomTypeFlag3,
			String ucfSymptomTypeFlag4, String ucfSymptomTypeFlag5, String ucfSymptomTypeVch2551,
			String ucfSymptomTypeVch2552, String ucfSymptomTypeVch2553, String ucfSymptomTypeVch40001,
			String ucfSymptomTypeVch40002);

}
