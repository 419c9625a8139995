package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IParsePicklistDao;

import java.util.List;

/**
 * This class is used to perform the selection of data for populating pick lists.
 */

public class ParsePicklistDaoImpl extends JdbcDaoSupport implements IParsePicklistDao {

	/**
	 * This is a select method which selects PROJECT from SFFND_PROJECT_DEF table where
	 * OBSOLETE_RECORD_FLAG matches the given flag.
	 */
	@Override
	public List selectProject(final String obsoleteRecordFlag) {
		// Each returned row holds only PROJECT; no ORDER BY is given, so callers get the rows in
		// whatever order the database returns them.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    PROJECT ")
				.append("FROM  ")
				.append("    SFFND_PROJECT_DEF ")
				.append("WHERE ")
				.append("    OBSOLETE_RECORD_FLAG = ? ");

		ParameterHolder parameters = new ParameterHolder();
		// The flag is bound as a parameter rather than concatenated, so a null flag matches no
		// rows, since "= NULL" is never true in SQL.
		parameters.addParameter (obsoleteRecordFlag);

		return queryForList (selectSql.toString(),parameters);
	}

	/**
	 * This is a select method which selects PROGRAM from SFFND_PROGRAM_DEF table where
	 * OBSOLETE_RECORD_FLAG matches the given flag.
	 */
	@Override
	public List selectProgram(final String obsoleteRecordFlag) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    PROGRAM ")
				.append("FROM  ")
				.append("    SFFND_PROGRAM_DEF ")
				.append("WHERE ")
				.append("    OBSOLETE_RECORD_FLAG = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter (obsoleteRecordFlag);

		return queryForList (selectSql.toString(),parameters);
	}

	/**
	 * This is a select method which selects MODEL from SFFND_MODEL_DEF table where
	 * OBSOLETE_RECORD_FLAG matches the given flag.
	 */
	@Override
	public List selectModel(final String obsoleteRecordFlag) {

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    MODEL ")
				.append("FROM  ")
				.append("    SFFND_MODEL_DEF ")
				.append("WHERE ")
				.append("    OBSOLETE_RECORD_FLAG = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter (obsoleteRecordFlag);

		return queryForList (selectSql.toString(),parameters);
	}

	/**
	 * This is a select method which selects WORK_CENTER from SFFND_WORK_CENTER_DEF table
	 * where LOCATION_ID equals the given Location Id,
	 * DEPARTMENT_ID is LIKE the given Department Id pattern
	 * and OBSOLETE_RECORD_FLAG matches the given flag.
	 */
	@Override
	public List selectWorkCenter(final String locationId,final String departmentId, 
			final String obsoleteRecordFlag) {

		// DEPARTMENT_ID uses LIKE, so the caller supplies any wildcards; passing "%" matches every
		// department at the given location, while a value without wildcards acts as an exact
		// match.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    WORK_CENTER ")
				.append("FROM  ")
				.append("    SFFND_WORK_CENTER_DEF ")
				.append("WHERE ")
				.append("    LOCATION_ID = ? AND ")
				.append("    DEPARTMENT_ID LIKE ? AND ")
				.append("    OBSOLETE_RECORD_FLAG = ? ");

		ParameterHolder parameters = new ParameterHolder();
		// Parameters must be added in the same order as the placeholders: location, department
		// pattern, then flag.
		parameters.addParameter (locationId);
		parameters.addParameter (departmentId);
		parameters.addParameter (obsoleteRecordFlag);

		return queryForList (selectSql.toString(),parameters);

	}

	/**
	 * This is a select method which selects distinct PART_NO from SFPL_ITEM_DESC_MASTER_ALL table
	 * for parts present in SFPL_PLAN_MASTER table, where OBSOLETE_RECORD_FLAG = 'N'
	 * and PART_NO not like %STDOPER.
	 */
	@Override
	public List selectPartNumber() {
		// DISTINCT is needed because a part number can appear on more than one row of
		// SFPL_ITEM_DESC_MASTER_ALL.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("  DISTINCT   PART_NO ")
				.append("FROM  ")
				.append("    SFPL_ITEM_DESC_MASTER_ALL ")
				.append("WHERE ")
				.append("    OBSOLETE_RECORD_FLAG = ?  ")
				.append("  AND   PART_NO NOT LIKE   ?  ")
				.append("  AND   PART_NO IN ")
				.append("    ( SELECT PART_NO FROM SFPL_PLAN_MASTER ) ");


		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter ("N");
		// The leading % matches any part number ending in STDOPER, so for example "A-STDOPER" is
		// excluded while "STDOPER-A" is kept.
		parameters.addParameter ("%STDOPER");

		return queryForList (selectSql.toString(),parameters);

	}

	/**
	 * This is a select method which selects OPER_NO from SFWID_OPERATIONS table
	 * ( NOTE: There is no filter on this table ).
	 */
	@Override
	public List selectOperationNumber() {

		// With no WHERE clause, this returns every distinct operation number in SFWID_OPERATIONS,
		// and the list grows with the table.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    DISTINCT OPER_NO ")
				.append("FROM ")
				.append("    SFWID_OPERATIONS ");

		return queryForList (selectSql.toString());

	}

	/**
	 * This is a select method which selects DEFECT_TYPE from SFQA_DEFECT_TYPE_DEF table
	 * where OBSOLETE_RECORD_FLAG matches the given flag.
	 */
	@Override
	public List selectDefectType(final String obsoleteRecordFlag) {

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    DEFECT_TYPE ")
				.append("FROM  ")
				.append("    SFQA_DEFECT_TYPE_DEF ")
				.append("WHERE ")
				.append("    OBSOLETE_RECORD_FLAG = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter (obsoleteRecordFlag);
		return queryForList (selectSql.toString(),parameters);
	}

}
