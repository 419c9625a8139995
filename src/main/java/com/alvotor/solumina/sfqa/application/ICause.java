package com.alvotor.solumina.sfqa.application;

import java.util.Date;

/**
 * Service maintaining cause types (per process type): insert, update and delete, each overload
 * taking more of the user-defined columns.
 */
public interface ICause {

	/**
	 * Create a new cause type with the specified values.
	 */
	void insertCauseType(String processType, String causeTypeId, String causeDescription,
			String ucfCauseTypeVch1, String ucfCauseTypeFlag1, String ucfCauseTypeFlag2);

	/**
	 * Create a new cause type with the specified values.
	 */
	void insertCauseType(String processType, String causeTypeId, String causeDescription,
			String ucfCauseTypeVch1, String ucfCauseTypeFlag1, String ucfCauseTypeFlag2, String approvedFlag);

	/**
	 * Create a new cause type with the specified values.
	 */
	void insertCauseType(String processType, String causeTypeId, String causeDescription,
			String ucfCauseTypeVch1, String ucfCauseTypeFlag1, String ucfCauseTypeFlag2, String approvedFlag,
			String ucfCauseTypeVch2, String ucfCauseTypeVch3, String ucfCauseTypeVch4, String ucfCauseTypeVch5,
			String ucfCauseTypeVch6, String ucfCauseTypeVch7, String ucfCauseTypeVch8, String ucfCauseTypeVch9,
			String ucfCauseTypeVch10, String ucfCauseTypeVch11, String ucfCauseTypeVch12, String ucfCauseTypeVch13,
			String ucfCauseTypeVch14, String ucfCauseTypeVch15, Double ucfCauseTypeNum1, Double ucfCauseTypeNum2,
			Double ucfCauseTypeNum3, Double ucfCauseTypeNum4, Double ucfCauseTypeNum5, Date ucfCauseTypeDate1,
			Date ucfCauseTypeDate2, Date ucfCauseTypeDate3, Date ucfCauseTypeDate4, Date ucfCauseTypeDate5,
			String ucfCauseTypeFlag3, String ucfCauseTypeFlag4, String ucfCauseTypeFlag5, String ucfCauseTypeVch2551,
			String ucfCauseTypeVch2552, String ucfCauseTypeVch2553, String ucfCauseTypeVch40001,
			String ucfCauseTypeVch40002);

	/**
	 * Create a new cause type with the specified values.
	 */
	void insertCauseType(String processType, String causeTypeId, String causeDescription,
			String ucfCauseTypeVch1, String ucfCauseTypeFlag1, String ucfCauseTypeFlag2, String approvedFlag,
			String ucfCauseTypeVch2, String ucfCauseTypeVch3, String ucfCauseTypeVch4, String ucfCauseTypeVch5,
			String ucfCauseTypeVch6, String ucfCauseTypeVch7, String ucfCauseTypeVch8, String ucfCauseTypeVch9,
			String ucfCauseTypeVch10, String ucfCauseTypeVch11, String ucfCauseTypeVch12, String ucfCauseTypeVch13,
			String ucfCauseTypeVch14, String ucfCauseTypeVch15, Double ucfCauseTypeNum1, Double ucfCauseTypeNum2,
			Double ucfCauseTypeNum3, Double ucfCauseTypeNum4, Double ucfCauseTypeNum5, Date ucfCauseTypeDate1,
			Date ucfCauseTypeDate2, Date ucfCauseTypeDate3, Date ucfCauseTypeDate4, Date ucfCauseTypeDate5,
			String ucfCauseTypeFlag3, String ucfCauseTypeFlag4, String ucfCauseTypeFlag5, String ucfCauseTypeVch2551,
			String ucfCauseTypeVch2552, String ucfCauseTypeVch2553, String ucfCauseTypeVch40001,
			String ucfCauseTypeVch40002, String respResourceType);

	/**
	 * Delete the specified cause type.
	 */
	void deleteCauseType(String processType, String causeTypeId);

	/**
	 * Update the specified cause type.
	 */
	void updateCauseType(String processType, String causeTypeId, String causeDescription,
			String obsoleteRecordFlag, String ucfCauseTypeVch1, String ucfCauseTypeFlag1, String ucfCauseTypeFlag2);

	/**
	 * Update the specified cause type.
	 */
	void updateCauseType(String processType, String causeTypeId, String causeDescription,
			String obsoleteRecordFlag, String ucfCauseTypeVch1, String ucfCauseTypeFlag1, String ucfCauseTypeFlag2,
			String approvedFlag);

	/**
	 * Update the specified cause type.
	 */
	void updateCauseType(String processType, String causeTypeId, String causeDescription,
			String obsoleteRecordFlag, String ucfCauseTypeVch1, String ucfCauseTypeFlag1, String ucfCauseTypeFlag2,
			String approvedFlag, String ucfCauseTypeVch2, String ucfCauseTypeVch3, String ucfCauseTypeVch4,
			String ucfCauseTypeVch5, String ucfCauseTypeVch6, String ucfCauseTypeVch7, String ucfCauseTypeVch8,
			String ucfCauseTypeVch9, String ucfCauseTypeVch10, String ucfCauseTypeVch11, String ucfCauseTypeVch12,
			String ucfCauseTypeVch13, String ucfCauseTypeVch14, String ucfCauseTypeVch15, Double ucfCauseTypeNum1,
			Double ucfCauseTypeNum2, Double ucfCauseTypeNum3, Double ucfCauseTypeNum4, Double ucfCauseTypeNum5,
			Date ucfCauseTypeDate1, Date ucfCauseTypeDate2, Date ucfCauseTypeDate3, Date ucfCauseTypeDate4,
			Date ucfCauseTypeDate5, String ucfCauseTypeFlag3, String ucfCauseTypeFlag4, String ucfCauseTypeFlag5,
			String ucfCauseTypeVch2551, String ucfCauseTypeVch2552, String ucfCauseTypeVch2553,
			String ucfCauseTypeVch40001, String ucfCauseTypeVch40002);

	/**
	 * Update the specified cause type.
	 */
	void updateCauseType(String processType, String causeTypeId, String causeDescription,
			String obsoleteRecordFlag, String ucfCauseTypeVch1, String ucfCauseTypeFlag1, String ucfCauseTypeFlag2,
			String approvedFlag, String ucfCauseTypeVch2, String ucfCauseTypeVch3, String ucfCauseTypeVch4,
			String ucfCauseTypeVch5, String ucfCauseTypeVch6, String ucfCauseTypeVch7, String ucfCauseTypeVch8,
			String ucfCauseTypeVch9, String ucfCauseTypeVch10, String ucfCauseTypeVch11, String ucfCauseTypeVch12,
			String ucfCauseTypeVch13, String ucfCauseTypeVch14, String ucfCauseTypeVch15, Double ucfCauseTypeNum1,
			Double ucfCauseTypeNum2, Double ucfCauseTypeNum3, Double ucfCauseTypeNum4, Double ucfCauseTypeNum5,
			Date ucfCauseTypeDate1, Date ucfCauseTypeDate2, Date ucfCauseTypeDate3, Date ucfCauseTypeDate4,
			Date ucfCauseTypeDate5, String ucfCauseTypeFlag3, String ucfCauseTypeFlag4, String ucfCauseTypeFlag5,
			String ucfCauseTypeVch2551, String ucfCauseTypeVch2552, String ucfCauseTypeVch2553,
			String ucfCauseTypeVch40001, String ucfCauseTypeVch40002, String respResourceType);

}
