package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.IComponentDispositionDao;

import java.util.List;

/**
 * Maintains component disposition types in SFQA_COMP_DISP_TYPE_DEF with the four flags of the
 * component disposition service: remove, scrap, rework and reinstall (REINSTALL_SAME_UNIT_FLAG).
 * A type still referenced elsewhere is retired through its obsolete record flag instead of being
 * deleted. The interface names its parameters by position only; the names here follow what
 * ComponentDispositionImpl passes.
 */
public class ComponentDispositionDaoImpl extends JdbcDaoSupport implements IComponentDispositionDao {

	/**
	 * Matches the type exactly, case included, unlike selectObsoleteRecordFlag, which ignores
	 * case.
	 */
	@Override
	public boolean selectComponentDispositionTypeExists(String componentDispositionType) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? ")
			.append("FROM ")
			.append("    SFQA_COMP_DISP_TYPE_DEF ")
			.append("WHERE ")
			.append("    COMP_DISP_TYPE = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(componentDispositionType);
		List rows = queryForList(selectSql.toString(), parameters);
		return !rows.isEmpty();
	}

	/**
	 * Removes the row outright and returns the count deleted, 0 when the exact type is absent. A
	 * type still in use is retired through updateObsoleteRecordFlag instead.
	 */
	@Override
	public int deleteComponentDispositionType(String componentDispositionType) {
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE FROM ")
			.append("    SFQA_COMP_DISP_TYPE_DEF ")
			.append("WHERE ")
			.append("    COMP_DISP_TYPE = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(componentDispositionType);
		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * Sets LAST_ACTION to UPDATED but leaves UPDT_USERID and TIME_STAMP as they were. Returns the
	 * rows matched, 0 for an unknown type (exact case).
	 */
	@Override
	public int updateObsoleteRecordFlag(String obsoleteRecordFlag, String componentDispositionType) {
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFQA_COMP_DISP_TYPE_DEF ")
			.append("SET ")
			.append("    OBSOLETE_RECORD_FLAG = ?, ")
			.append("    LAST_ACTION = ? ")
			.append("WHERE ")
			.append("    COMP_DISP_TYPE = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(obsoleteRecordFlag);
		parameters.addParameter("UPDATED");
		parameters.addParameter(componentDispositionType);
		return update(updateSql.toString(), parameters);
	}

	/**
	 * The obsolete record flag of the type (matched without regard to case), "N" when the flag is
	 * not set; throws EmptyResultDataAccessException when the type does not exist.
	 */
	@Override
	public String selectObsoleteRecordFlag(String componentDispositionType) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    COALESCE(OBSOLETE_RECORD_FLAG, ?) AS OBSOLETE_RECORD_FLAG ")
			.append("FROM ")
			.append("    SFQA_COMP_DISP_TYPE_DEF ")
			.append("WHERE ")
			.append("    UPPER(COMP_DISP_TYPE) = UPPER(?) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("N");
		parameters.addParameter(componentDispositionType);
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * The parameter order is not the column order: the reinstall flag comes last here but before
	 * rework in updateComponentDispositionType.
	 */
	@Override
	public void insertComponentDispositionType(String componentDispositionType, String removeFlag, String scrapFlag,
			String userName, String dispositionDescription, String obsoleteRecordFlag, String reworkFlag,
			String reinstallFlag) {
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFQA_COMP_DISP_TYPE_DEF ( ")
			.append("    COMP_DISP_TYPE, ")
			.append("    REMOVE_FLAG, ")
			.append("    SCRAP_FLAG, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION, ")
			.append("    COMP_DISC_TYPE_DESC, ")
			.append("    OBSOLETE_RECORD_FLAG, ")
			.append("    REWORK_FLAG, ")
			.append("    REINSTALL_SAME_UNIT_FLAG ")
			.append(") VALUES ( ")
			.append("    ?, ?, ?, ?, ").append(getTimestampFunction()).append(", ?, ?, ?, ?, ? ) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(componentDispositionType);
		parameters.addParameter(removeFlag);
		parameters.addParameter(scrapFlag);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(dispositionDescription);
		parameters.addParameter(obsoleteRecordFlag);
		parameters.addParameter(reworkFlag);
		parameters.addParameter(reinstallFlag);
		insert(insertSql.toString(), parameters);
	}

	/**
	 * Overwrites every flag and the description in one statement, stamping the user, the database
	 * time and LAST_ACTION UPDATED. Returns 0 when the exact type is absent.
	 */
	@Override
	public int updateComponentDispositionType(String userName, String removeFlag, String scrapFlag,
			String reinstallFlag, String reworkFlag, String dispositionDescription, String obsoleteRecordFlag,
			String componentDispositionType) {
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFQA_COMP_DISP_TYPE_DEF ")
			.append("SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
			.append("    LAST_ACTION = ?, ")
			.append("    REMOVE_FLAG = ?, ")
			.append("    SCRAP_FLAG = ?, ")
			.append("    REINSTALL_SAME_UNIT_FLAG = ?, ")
			.append("    REWORK_FLAG = ?, ")
			.append("    COMP_DISC_TYPE_DESC = ?, ")
			.append("    OBSOLETE_RECORD_FLAG = ? ")
			.append("WHERE ")
			.append("    COMP_DISP_TYPE = ? ");
		// These nine parameters must follow the SET list and then the WHERE key; a reordered SET
		// list silently swaps flags.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(removeFlag);
		parameters.addParameter(scrapFlag);
		parameters.addParameter(reinstallFlag);
		parameters.addParameter(reworkFlag);
		parameters.addParameter(dispositionDescription);
		parameters.addParameter(obsoleteRecordFlag);
		parameters.addParameter(componentDispositionType);
		return update(updateSql.toString(), parameters);
	}
}
