/*
 * Declares signatures only, so callers bind to an implementation by argument position. Long runs
 * of String arguments still compile if two of them are swapped.
 */
package com.alvotor.solumina.sffnd.dao;

/**
 * Data access for Solumina report definitions (SFFND_SOLUMINA_REPORT_DEF) and report maintenance
 * rows (SFRPT_REPORT_MAINTENANCE).
 */
public interface IReportDao {

	/**
	 * Takes twenty Strings, flags first and then names and statement. It returns a String, while
	 * updateReport returns an int.
	 */
	String insertReport(String REPORT_LEVEL, String ACTIVE_REPORT_FLAG, String COMPANY_LOGO_IMAGE_FLAG,
			String BUS_UNIT_DIV_FLAG, String PARENT_COMPANY_SHORT_NAME_FLAG, String PARENT_COMPANY_FULL_NAME_FLAG,
			String PROPRIETARY_INFO_FLAG, String OOC_OPERATOR_CONTROL_FLAG, String OOC_INITIATE_DI_FLAG,
			String OOC_SET_CA_FLAG, String OOC_AUTO_WO_STOP_FLAG, String OOC_AUTO_WO_REMOVAL_FLAG,
			String OOC_TRIGGER_DC_SUPERGRP_FLAG, String OBSOLETE_RECORD_FLAG, String COMPANY_NAME,
			String COMPANY_LOGO_IMAGE_OBJECT_ID, String BUS_UNIT_DIV_NAME, String PARENT_COMPANY_FULL_NAME,
			String PARENT_COMPANY_SHORT_NAME, String PROPRIETARY_INFO_STATEMENT);

	void deleteReport(String REPORT_ID);

	/**
	 * Besides the id, it takes an action and a user name and returns an int.
	 */
	int makeReportObsolete(String REPORT_ID, String action, String userName);

	/**
	 * Takes the same twenty values in the same order as insertReport, with REPORT_ID added as the
	 * last argument.
	 */
	int updateReport(String REPORT_LEVEL, String ACTIVE_REPORT_FLAG, String COMPANY_LOGO_IMAGE_FLAG,
			String BUS_UNIT_DIV_FLAG, String PARENT_COMPANY_SHORT_FLAG, String PARENT_COMPANY_FULL_FLAG,
			String PROPRIETARY_INFO_FLAG, String OOC_OPERATOR_CONTROL_FLAG, String CCO_INITIATE_DI_FLAG,
			String OOC_SET_CA_FLAG, String OOC_AUTO_WO_STOP_FLAG, String OOC_AUTO_WO_REMOVAL_FLAG,
			String OOC_TRIGGER_DC_SUPERGRP_FLAG, String OBSOLETE_RECORD_FLAG, String COMPANY_NAME,
			String COMPANY_LOGO_IMAGE_OBJECT_ID, String BUS_UNIT_DIV_NAME, String PARENT_COMPANY_FULL_NAME,
			String PARENT_COMPANY_SHORT_NAME, String PROPRIETARY_INFO_STATEMENT, String REPORT_ID);

	boolean selectActiveSoluminaReportExists(String report_flag, String OBSOLETE_RECORD_FLAG, String reportId);

	boolean selectSoluminaReportDuplicateCompanyNameExists(String companyName, String bus_unitdivision_name,
			String reportId);

	/**
	 * The order here is id, type, title; updateReportMaintenance takes title before type.
	 */
	void insertReportMaintenance(String REPORT_ID, String REPORT_TYPE, String REPORT_TITLE,
			String INPUT_UDV_ID, String ACTIVE_FLAG);

	/**
	 * A maintenance row is addressed by REPORT_ID and REPORT_TYPE together, as in
	 * selectReportMaintenanceExist.
	 */
	int deleteReportMaintenance(String REPORT_ID, String REPORT_TYPE);

	boolean selectReportIdExists(String REPORT_ID);

	boolean selectInputUdvIdExists(String INPUT_UDV_ID);

	boolean selectReportMaintenanceExist(String REPORT_ID, String REPORT_TYPE);

	int updateReportMaintenance(String REPORT_ID, String REPORT_TITLE, String REPORT_TYPE,
			String INPUT_UDV_ID, String ACTIVE_FLAG);

}
