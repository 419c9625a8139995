/*
 * Report definitions and their maintenance rows are handled here; definitions are identified by
 * reportId on update and delete, and maintenance rows by reportId together with reportType.
 */
package com.alvotor.solumina.sffnd.application;

/**
 * Administration of Solumina report definitions and report maintenance rows.
 */
public interface IReport {

	/**
	 * Insert takes 20 arguments and no reportId, ending with the company, division and
	 * proprietary-information text values after the flags.
	 */
	void insertReport(String reportLevel, String activeReportFlag, String companyLogoImageFlag,
			String businessUnitDivisionFlag, String parentCompanyShortNameFlag, String parentCompanyFullNameFlag,
			String proprietaryInfoFlag, String oocOperatorControlFlag, String oocInitiateDiFlag,
			String oocSetCaFlag, String oocAutoWoStopFlag, String oocAutoWoRemovalFlag,
			String oocTrigDcSupergrpFlag, String obsoleteRecordFlag, String companyName,
			String companyImageObjectId, String businessUnitDivisionName, String parentCompanyFullName,
			String parentCompanyShortName, String proprietaryInfoStatement);

	void deleteReport(String reportId);

	/**
	 * Update takes reportId followed by the insert's 20 arguments in the same order.
	 */
	void updateReport(String reportId, String reportLevel, String activeReportFlag,
			String companyLogoImageFlag, String businessUnitDivisionFlag, String parentCompanyShortNameFlag,
			String parentCompanyFullNameFlag, String proprietaryInfoFlag, String oocOperatorControlFlag,
			String oocInitiateDiFlag, String oocSetCaFlag, String oocAutoWoStopFlag, String oocAutoWoRemovalFlag,
			String oocTrigDcSupergrpFlag, String obsoleteRecordFlag, String companyName,
			String companyImageObjectId, String businessUnitDivisionName, String parentCompanyFullName,
			String parentCompanyShortName, String proprietaryInfoStatement);

	/**
	 * Insert and update of a maintenance row take the same five arguments; the delete below needs
	 * only reportId and reportType.
	 */
	void insertReportMaintance(String reportId, String reportTitle, String reportType, String inputUdvId,
			String activeFlag);

	void updateReportMaintance(String reportId, String reportTitle, String reportType, String inputUdvId,
			String activeFlag);

	void deleteReportMaintenance(String reportId, String reportType);

}
