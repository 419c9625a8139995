package com.alvotor.solumina.sfqa.application;

import java.util.Date;

/**
 * Service maintaining defect types (per process type): insert, update and delete, each overload
 * taking more of the user-defined columns.
 */
public interface IDefect {

	/**
	 * Inserts a new row in DefectType table.
	 */
	void insertDefectType(String processType, String defectTypeId, String defectDescription,
			String ucfDefectTypeVch1, String ucfDefectTypeFlag1, String ucfDefectTypeFlag2);

	/**
	 * Inserts a new row in DefectType table
	 */
	void insertDefectType(String processType, String defectTypeId, String defectDescription,
			String ucfDefectTypeVch1, String ucfDefectTypeFlag1, String ucfDefectTypeFlag2, String approvedFlag);

	/**
	 * Inserts a new row in DefectType table
	 */
	void insertDefectType(String processType, String defectTypeId, String defectDescription,
			String ucfDefectTypeVch1, String ucfDefectTypeFlag1, String ucfDefectTypeFlag2, String approvedFlag,
			String ucfDefectTypeVch2, String ucfDefectTypeVch3, String ucfDefectTypeVch4, String ucfDefectTypeVch5,
			String ucfDefectTypeVch6, String ucfDefectTypeVch7, String ucfDefectTypeVch8, String ucfDefectTypeVch9,
			String ucfDefectTypeVch10, String ucfDefectTypeVch11, String ucfDefectTypeVch12,
			String ucfDefectTypeVch13, String ucfDefectTypeVch14, String ucfDefectTypeVch15, Double ucfDefectTypeNum1,
			Double ucfDefectTypeNum2, Double ucfDefectTypeNum3, Double ucfDefectTypeNum4, Double ucfDefectTypeNum5,
			Date ucfDefectTypeDate1, Date ucfDefectTypeDate2, Date ucfDefectTypeDate3, Date ucfDefectTypeDate4,
			Date ucfDefectTypeDate5, String ucfDefectTypeFlag3, String ucfDefectTypeFlag4, String ucfDefectTypeFlag5,
			String ucfDefectTypeVch2551, String ucfDefectTypeVch2552, String ucfDefectTypeVch2553,
			String ucfDefectTypeVch40001, String ucfDefectTypeVch40002);

	/**
	 * Deletes an already existing defect type from the DefectType table.
	 */
	void deleteDefectType(String processType, String defectTypeId);

	/**
	 * Updates an already existing defect type in the database
	 */
	void updateDefectType(String processType, String defectTypeId, String defectDescription,
			String obsoleteRecordFlag, String ucfDefectTypeVch1, String ucfDefectTypeFlag1, String ucfDefectTypeFlag2);

	/**
	 * Updates an already existing defect type in the database
	 */
	void updateDefectType(String processType, String defectTypeId, String defectDescription,
			String obsoleteRecordFlag, String ucfDefectTypeVch1, String ucfDefectTypeFlag1, String ucfDefectTypeFlag2,
			String approvedFlag);

	/**
	 * Updates an already existing defect type in the database
	 */
	void updateDefectType(String processType, String defectTypeId, String defectDescription,
			String obsoleteRecordFlag, String ucfDefectTypeVch1, String ucfDefectTypeFlag1, String ucfDefectTypeFlag2,
			String approvedFlag, String ucfDefectTypeVch2, String ucfDefectTypeVch3, String ucfDefectTypeVch4,
			String ucfDefectTypeVch5, String ucfDefectTypeVch6, String ucfDefectTypeVch7, String ucfDefectTypeVch8,
			String ucfDefectTypeVch9, String ucfDefectTypeVch10, String ucfDefectTypeVch11, String ucfDefectTypeVch12,
			String ucfDefectTypeVch13, String ucfDefectTypeVch14, String ucfDefectTypeVch15, Double ucfDefectTypeNum1,
			Double ucfDefectTypeNum2, Double ucfDefectTypeNum3, Double ucfDefectTypeNum4, Double ucfDefectTypeNum5,
			Date ucfDefectTypeDate1, Date ucfDefectTypeDate2, Date ucfDefectTypeDate3, Date ucfDefectTypeDate4,
			Date ucfDefectTypeDate5, String ucfDefectTypeFlag3, String ucfDefectTypeFlag4, String ucfDefectTypeFlag5,
			String ucfDefectTypeVch2551, String ucfDefectTypeVch2552, String ucfDefectTypeVch2553,
			String ucfDefectTypeVch40001, String ucfDefectTypeVch40002);

}
