package com.alvotor.solumina.sffnd.defecttype;

import org.springframework.dao.DataIntegrityViolationException;

/**
 * SQL Server DefectType DAO.
 */
public class SqlServerMapDefectTypeDaoImpl extends OracleSqlMapDefectTypeDaoImpl {

	
	/**
	 * Checks for Defect Type Constraints and throws an exception if the constraint is violated.
	 *
	 * @param defectType
	 * @throws DataIntegrityViolationException
	 */
	protected void checkDefectTypeConstraints(DefectType defectType) throws DataIntegrityViolationException {
		// Same three checks as the Oracle version, but using SQL Server queries; the delete and
		// the rest of the DAO are inherited unchanged.
		checkDefectTypeIntegrity(defectType, "DefectType.selectSqlServerDiscrepancyDefect");
		checkDefectTypeIntegrity(defectType, "DefectType.selectSqlServerCorrectiveActionDefect");
		checkDefectTypeIntegrity(defectType, "DefectType.selectSqlServerDiscrepancyComponentDefect");
			
	}

	
}
