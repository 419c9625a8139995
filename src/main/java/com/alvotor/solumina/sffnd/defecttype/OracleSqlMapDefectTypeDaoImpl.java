package com.alvotor.solumina.sffnd.defecttype;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Oracle DefectType DAO.
 */
public class OracleSqlMapDefectTypeDaoImpl extends BaseSqlMapClientDaoSupport implements IDefectTypeDao {
	
	/**
	 * Saves the DefectType object.
	 *
	 * @param defectType the object to save
	 */
	public void save(DefectType defectType) {
		// A null update timestamp marks a row that has never been saved. Any path that sets a
		// timestamp on a new object would turn its insert into an update that matches no row.
		if (defectType.getUpdateTimestamp() == null) {
			getSqlMapClientTemplate().insert("DefectType.insert", defectType);
		} else {
			getSqlMapClientTemplate().update("DefectType.update", defectType);
		}
	}	

	/**
	 * Returns the current row from DefectType table.
	 *
	 * @param processType
	 * @param defectTypeId The defect type id to return
	 * @return DefectType
	 */
	public DefectType select(String processType, String defectTypeId) {
		// Builds a key-only object carrying just processType and defectTypeId as query parameters.
		DefectType newDefect = new DefectType(processType, defectTypeId);
		// Returns null when no row matches; callers treat null as "not found".
		return (DefectType) getSqlMapClientTemplate().queryForObject("DefectType.select", newDefect);
	}

	/**
	 * Returns the current defect type row(s) from DefectType that matches the given defect type id 
	 * ignoring the case.
	 *
	 * @param defectType The defect type to look for without regard of case
	 * @return list of matching DefectType rows
	 */
	public List selectInsensitive(DefectType defectType) {
		return getSqlMapClientTemplate().queryForList("DefectType.selectInsensitive", defectType);
	}
	
	/**
	 * Deletes a defect type from the DefectType table
	 *
	 * @param defectType The defect type to delete
	 */
	public void delete(DefectType defectType) {
		// References are checked in code before the delete is issued, so a referenced row raises
		// DataIntegrityViolationException and is never deleted.
		this.checkDefectTypeConstraints(defectType); 
		getSqlMapClientTemplate().delete("DefectType.delete", defectType);
	}
	
	/**
	 * Checks for Defect Type Constraints and throws an exception if the constraint is violated.
	 *
	 * @param defectType
	 * @throws DataIntegrityViolationException
	 */
	protected void checkDefectTypeConstraints(DefectType defectType) throws DataIntegrityViolationException {
		// Three reference checks run in order and the first match stops the delete, so the later
		// queries are skipped once one finds a reference.
		checkDefectTypeIntegrity(defectType, "DefectType.selectOracleDiscrepancyDefect");
		checkDefectTypeIntegrity(defectType, "DefectType.selectOracleCorrectiveActionDefect");
		checkDefectTypeIntegrity(defectType, "DefectType.selectOracleDiscrepancyComponentDefect");
			
	}

	/**
	 * Any non-empty result from the query counts as a reference; null or "" means none was found.
	 */
	protected void checkDefectTypeIntegrity(DefectType defectType, String queryId) throws DataIntegrityViolationException {
		String hasRecord = (String)getSqlMapClientTemplate().queryForObject(queryId, defectType);

		if (!StringUtils.isEmpty(hasRecord)) {		
			
			throw new DataIntegrityViolationException("Foreign key voilation");
		}		
	}	
}
