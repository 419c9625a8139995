/*
 * Reads audit history rows for quality records from change-log tables. Each query joins a log
 * table to SFQA_CHG_LOG_TABLE_DESC so that up to five stored key values become readable "column =
 * value" labels. Every method follows the same steps: build the SQL text with database helper
 * functions qualified by getSchemaPrefix(), bind the filter values by position into a
 * ParameterHolder, and pass both to the inherited queryForList. Rows come back ordered by
 * TIME_STAMP and then CHANGE_SEQ, so CHANGE_SEQ sets the order of entries that share a timestamp.
 * Discrepancy history is split across two methods by whether a row was logged against
 * SFQA_DISC_ITEM_TEXT.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IChangeLogDao;

import java.util.List;

/**
 * Implementation class for Change Log wrapper calls.
 */

public class ChangeLogDaoImpl extends JdbcDaoSupport implements
		IChangeLogDao {

	/**
	 * Returns the non-text change-log rows for one discrepancy line. Rows whose TABLE_NAME is
	 * SFQA_DISC_ITEM_TEXT are left to selectDiscrepancyItemTextChangeLog, so the two methods
	 * together cover the line's log without overlap. The inner join drops any log row that has no
	 * matching SFQA_CHG_LOG_TABLE_DESC entry.
	 */
	@SuppressWarnings("unchecked")
	public List selectDiscrepancyItemChangeLog(String discrepancyId,
			Number discrepancyLineNumber) {
		StringBuffer selectSql = new StringBuffer();
		// Each LEVELn joins B.KEY_COLUMNn, ' = ' and A.KEY_VALUEn through two nested
		// SFDB_CONCAT_VARCHAR calls. For KEY_COLUMN1 DISC_ID and KEY_VALUE1 D100, the inner call
		// gives 'DISC_ID = ' and the outer call gives 'DISC_ID = D100'; a null key value gives
		// NULL. For CA_NOTES rows, LEVEL1 is replaced by the fixed label 'Text Type = CA_NOTES'
		// and the old and new values come from OLD_TEXT and NEW_TEXT; other rows pass OLD_VALUE
		// and NEW_VALUE through SFDB_CONVERT2CLOB. TABLE_NAME is qualified with B because both
		// tables have that column. The other columns are unqualified, so any new column that
		// exists in both tables would need a prefix as well.
		selectSql.append("SELECT ").append("	CHG_LOG_ID, ")
				.append("	UPDT_USERID, ").append("	TIME_STAMP, ")
				.append("	LOG_ACTION, ").append("	DESCRIPTION, ")
				.append("	B.TABLE_NAME, ")
				.append("	CASE COLUMN_NAME WHEN 'CA_NOTES' THEN 'Text Type = CA_NOTES' ")
				.append("	ELSE  ")
				.append("		CASE WHEN A.KEY_VALUE1 IS NOT NULL THEN "
								+ this.getSchemaPrefix()
								+ "SFDB_CONCAT_VARCHAR("
								+this.getSchemaPrefix()
								+ "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN1"
								+ ", ' = '), A.KEY_VALUE1"
								+ ") ELSE NULL END ")
				.append("	END AS LEVEL1, ")
				.append("	CASE WHEN A.KEY_VALUE2 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN2"
						+ ", ' = '), A.KEY_VALUE2) ELSE NULL END AS LEVEL2, ")
				.append("	CASE WHEN A.KEY_VALUE3 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN3"
						+ ", ' = '), A.KEY_VALUE3) ELSE NULL END AS LEVEL3, ")
				.append("	CASE WHEN A.KEY_VALUE4 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN4"
						+ ", ' = '), A.KEY_VALUE4) ELSE NULL END AS LEVEL4, ")
				.append("	CASE WHEN A.KEY_VALUE5 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN5"
						+ ", ' = '), A.KEY_VALUE5) ELSE NULL END AS LEVEL5, ")
				.append("	COLUMN_NAME, ")
				.append("	CASE COLUMN_NAME WHEN 'CA_NOTES' THEN OLD_TEXT ELSE "
						+ this.getSchemaPrefix() + "SFDB_CONVERT2CLOB(OLD_VALUE) END AS OLD_VALUE, ")
				.append("	CASE COLUMN_NAME WHEN 'CA_NOTES' THEN NEW_TEXT ELSE "
						+ this.getSchemaPrefix() + "SFDB_CONVERT2CLOB(NEW_VALUE) END AS NEW_VALUE, ")
				.append("	CHANGE_SEQ ").append("FROM ")
				.append("	SFQA_DISC_CHG_LOG A, ")
				.append("	SFQA_CHG_LOG_TABLE_DESC B ").append("WHERE ")
				.append("	DISC_ID = ? AND ")
				.append("	DISC_LINE_NO = ? AND ")
				.append("	A.TABLE_NAME = B.TABLE_NAME AND ")
				.append("	A.TABLE_NAME != 'SFQA_DISC_ITEM_TEXT' ")
				.append("ORDER BY ").append("	TIME_STAMP, ")
				.append("	CHANGE_SEQ ");

		// Values are bound in the order the ? marks appear: the discrepancy id fills DISC_ID, then
		// the line number fills DISC_LINE_NO.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);

		return this.queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns only the rows logged against SFQA_DISC_ITEM_TEXT for one discrepancy line, the
	 * complement of selectDiscrepancyItemChangeLog. Unlike that method, it returns OLD_TEXT and
	 * NEW_TEXT under their own names and builds LEVEL1 from the key values with no CA_NOTES
	 * special case.
	 */
	@SuppressWarnings("unchecked")
	public List selectDiscrepancyItemTextChangeLog(String discrepancyId,
			Number discrepancyLineNumber) {
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ").append("	CHG_LOG_ID, ")
				.append("	UPDT_USERID, ").append("	TIME_STAMP, ")
				.append("	LOG_ACTION, ").append("	DESCRIPTION, ")
				.append("	B.TABLE_NAME, ")
				.append("	CASE WHEN A.KEY_VALUE1 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN1"
						+ ", ' = '), A.KEY_VALUE1) ELSE NULL END AS LEVEL1, ")
				.append("	CASE WHEN A.KEY_VALUE2 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN2"
						+ ", ' = '), A.KEY_VALUE2) ELSE NULL END AS LEVEL2, ")
				.append("	CASE WHEN A.KEY_VALUE3 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN3"
						+ ", ' = '), A.KEY_VALUE3) ELSE NULL END AS LEVEL3, ")
				.append("	CASE WHEN A.KEY_VALUE4 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN4"
						+ ", ' = '), A.KEY_VALUE4) ELSE NULL END AS LEVEL4, ")
				.append("	CASE WHEN A.KEY_VALUE5 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN5"
						+ ", ' = '), A.KEY_VALUE5) ELSE NULL END AS LEVEL5, ")
				.append("	COLUMN_NAME, ").append("	OLD_TEXT, ")
				.append("	NEW_TEXT, ").append("	CHANGE_SEQ ")
				.append("FROM ").append("	SFQA_DISC_CHG_LOG A, ")
				.append("	SFQA_CHG_LOG_TABLE_DESC B ").append("WHERE ")
				.append("	DISC_ID = ? AND ")
				.append("	DISC_LINE_NO = ? AND ")
				.append("	A.TABLE_NAME = B.TABLE_NAME AND ")
				.append("	A.TABLE_NAME = 'SFQA_DISC_ITEM_TEXT' ")
				.append("ORDER BY ").append("	TIME_STAMP, ")
				.append("	CHANGE_SEQ ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);

		return this.queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns the full change history of one CA id from SFQA_CA_CHG_LOG, with no filter on table
	 * name. OLD_VALUE/NEW_VALUE and OLD_TEXT/NEW_TEXT are both returned unconverted, and
	 * CHANGE_SEQ sits between the two pairs in the select list, unlike the other queries here.
	 */
	@SuppressWarnings("unchecked")
	public List selectCaChangeLog(String caId) {
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ").append("	CHG_LOG_ID, ")
				.append("	UPDT_USERID, ").append("	TIME_STAMP, ")
				.append("	LOG_ACTION, ").append("	DESCRIPTION, ")
				.append("	B.TABLE_NAME, ")
				.append("	CASE WHEN A.KEY_VALUE1 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN1"
						+ ", ' = '), A.KEY_VALUE1) ELSE NULL END AS LEVEL1, ")
				.append("	CASE WHEN A.KEY_VALUE2 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN2"
						+ ", ' = '), A.KEY_VALUE2) ELSE NULL END AS LEVEL2, ")
				.append("	CASE WHEN A.KEY_VALUE3 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN3"
						+ ", ' = '), A.KEY_VALUE3) ELSE NULL END AS LEVEL3, ")
				.append("	CASE WHEN A.KEY_VALUE4 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN4"
						+ ", ' = '), A.KEY_VALUE4) ELSE NULL END AS LEVEL4, ")
				.append("	CASE WHEN A.KEY_VALUE5 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN5"
						+ ", ' = '), A.KEY_VALUE5) ELSE NULL END AS LEVEL5, ")
				.append("	COLUMN_NAME, ").append("	OLD_VALUE, ")
				.append("	NEW_VALUE, ").append("	CHANGE_SEQ, ")
				.append("	OLD_TEXT, ").append("	NEW_TEXT ")
				.append("FROM ").append("	SFQA_CA_CHG_LOG A, ")
				.append("	SFQA_CHG_LOG_TABLE_DESC B ").append("WHERE ")
				.append("	CA_ID = ? AND ")
				.append("	A.TABLE_NAME = B.TABLE_NAME ")
				.append("ORDER BY ").append("	TIME_STAMP, ")
				.append("	CHANGE_SEQ ");

		// The SQL has a single ? mark, so caId is the only bound value.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(caId);

		return this.queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns the change history of one inspection definition revision from
	 * SFSQA_INSP_DEF_CHG_LOG, matching item id, owner code and revision together. Key labels come
	 * from the same shared SFQA_CHG_LOG_TABLE_DESC table as the other logs.
	 */
	@SuppressWarnings("unchecked")
	public List selectInspDefinitionChangeLog(String itemId, String ownerCode,
			Number inspDefinitionRev) {
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ").append("	CHG_LOG_ID, ")
				.append("	UPDT_USERID, ").append("	TIME_STAMP, ")
				.append("	LOG_ACTION, ").append("	DESCRIPTION, ")
				.append("	B.TABLE_NAME, ")
				.append("	CASE WHEN A.KEY_VALUE1 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN1"
						+ ", ' = '), A.KEY_VALUE1) ELSE NULL END AS LEVEL1, ")
				.append("	CASE WHEN A.KEY_VALUE2 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN2"
						+ ", ' = '), A.KEY_VALUE2) ELSE NULL END AS LEVEL2, ")
				.append("	CASE WHEN A.KEY_VALUE3 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN3"
						+ ", ' = '), A.KEY_VALUE3) ELSE NULL END AS LEVEL3, ")
				.append("	CASE WHEN A.KEY_VALUE4 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN4"
						+ ", ' = '), A.KEY_VALUE4) ELSE NULL END AS LEVEL4, ")
				.append("	CASE WHEN A.KEY_VALUE5 IS NOT NULL THEN "
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR("
						+ this.getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(B.KEY_COLUMN5"
						+ ", ' = '), A.KEY_VALUE5) ELSE NULL END AS LEVEL5, ")
				.append("	COLUMN_NAME, ").append("	OLD_VALUE, ")
				.append("	NEW_VALUE, ").append("	CHANGE_SEQ ")
				.append("FROM ")
				.append("	SFSQA_INSP_DEF_CHG_LOG A, ")
				.append("	SFQA_CHG_LOG_TABLE_DESC B ").append("WHERE ")
				.append("	ITEM_ID = ? AND ")
				.append("	OWNER_CODE = ? AND ")
				.append("	INSP_DEF_REV = ? AND ")
				.append("	A.TABLE_NAME = B.TABLE_NAME ")
				.append("ORDER BY ").append("	TIME_STAMP, ")
				.append("	CHANGE_SEQ ");

		// The binding order must stay itemId, ownerCode, inspDefinitionRev to match ITEM_ID,
		// OWNER_CODE and INSP_DEF_REV. The first two are both Strings, so swapping them would
		// still compile and would silently match the wrong rows.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(ownerCode);
		parameters.addParameter(inspDefinitionRev);

		return this.queryForList(selectSql.toString(), parameters);
	}
}
