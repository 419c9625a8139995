package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IActionItemTypeDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implementation Dao for ActionItemType DB Ops.
 * 
 * 
 */
public class ActionItemTypeDaoImpl extends JdbcDaoSupport implements
		IActionItemTypeDao {
	/**
	 * This method inserts ActionItemType.
	 * 
	 * @param actionItemType
	 *            Action item Type ID.
	 * @param description
	 *            Description of action item Type.
	 * @param userName
	 *            User ID.
	 * @param investigationTypeFlag
	 *            Investigation Type Flag.
	 * @see com.alvotor.solumina.sffnd.dao.IActionItemTypeDao#insertActionItemType(String,String,String,String)
	 */

	public void insertActionItemType(String actionItemType, String description,
			String userName, String investigationTypeFlag) {

		// The timestamp is produced by the database function rather than a bound parameter, so
		// there are six placeholders but seven columns; parameters below must follow column order,
		// skipping TIME_STAMP.
		StringBuffer insertSql = new StringBuffer().append(" INSERT INTO ")
				.append("  SFFND_ACTION_ITEM_TYPE_DEF").append(" (ACTION_ITEM_TYPE,")
				.append(" ACTION_ITEM_TYPE_DESC,").append(
						" OBSOLETE_RECORD_FLAG,").append(
						" INVESTIGATION_TYPE_FLAG,").append(" UPDT_USERID,")
				.append(" TIME_STAMP,").append(" LAST_ACTION) ").append(
						" VALUES( ?,").append("         ?,").append(
						"         ?,").append(" \t     ?,").append(
						" \t     ?,").append(getTimestampFunction() + ", ").append(
						" \t\t ? )");
		ParameterHolder parameter = new ParameterHolder();
		parameter.addParameter(actionItemType);
		parameter.addParameter(description);
		// New action item types always start as not obsolete.
		parameter.addParameter("N");
		parameter.addParameter(investigationTypeFlag);
		parameter.addParameter(userName);
		// The last-action value binds to the final placeholder, after the timestamp function.
		parameter.addParameter("INSERTED");
		insert(insertSql.toString(), parameter);
	}

	/**
	 * Updates the action item type.
	 * 
	 * @param actionItemType
	 *            Action item type ID.
	 * @param description
	 *            Description of action item type.
	 * @param obsolete
	 *            obsolete record flag.
	 * @param userName
	 *            User ID.
	 * @param investigationTypeFlag
	 *            Investigation type flag.
	 * @return No of rows updated.
	 * @see com.alvotor.solumina.sffnd.dao.IActionItemTypeDao#updateActionItemType(String,String,String,String,String)
	 */

	public int updateActionItemType(String actionItemType, String description,
			String obsolete, String userName, String investigationTypeFlag) {
		int updatedRow = 0;
		// The WHERE placeholder comes last, so the id is added after all SET values.
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(
						" SFFND_ACTION_ITEM_TYPE_DEF").append(" SET").append(
						" ACTION_ITEM_TYPE_DESC = ?,").append(
						" OBSOLETE_RECORD_FLAG = ?,").append(
						" INVESTIGATION_TYPE_FLAG = ?,").append(
						" UPDT_USERID = ?,").append(
						" TIME_STAMP =" + getTimestampFunction() + ",")
				.append(" LAST_ACTION = ?").append(
						" WHERE ACTION_ITEM_TYPE = ? ");
		ParameterHolder parameter = new ParameterHolder();
		parameter.addParameter(description);
		parameter.addParameter(obsolete);
		parameter.addParameter(investigationTypeFlag);
		parameter.addParameter(userName);
		parameter.addParameter("UPDATED");
		parameter.addParameter(actionItemType);

		// A return of 0 means no row matched the exact id.
		updatedRow = update(updateSql.toString(), parameter);
		return updatedRow;
	}

	/**
	 * Deletes the action item type.
	 * 
	 * @param actionItemType
	 *            Action item type ID.
	 * @return No of rows got deleted.
	 * @see com.alvotor.solumina.sffnd.dao.IActionItemTypeDao#deleteActionItemType(String)
	 */

	public int deleteActionItemType(String actionItemType) {
		int deletedRow = 0;
		StringBuffer deleteSql = new StringBuffer().append(" DELETE").append(
				" FROM ").append(" SFFND_ACTION_ITEM_TYPE_DEF ").append(
				" WHERE ").append(" ACTION_ITEM_TYPE = ? ");

		ParameterHolder parameter = new ParameterHolder();
		parameter.addParameter(actionItemType);
		deletedRow = delete(deleteSql.toString(), parameter);

		return deletedRow;
	}

	/**
	 * Checks whether the action item type ID is used by a corrective action item.
	 * 
	 * @param actionItemType
	 *            Action item type ID.
	 * @return true If action item type ID is used.
	 * @see com.alvotor.solumina.sffnd.dao.IActionItemTypeDao#isActionItemTypeReferenced(String)
	 */
	public boolean isActionItemTypeReferenced(String actionItemType) {
		boolean isReferenced = false;

		// The constant "X" is bound as the selected value in both the outer and inner query; the
		// outer row exists only when the inner EXISTS finds a referencing row.
		StringBuffer selectSql = new StringBuffer().append(
				"SELECT ").append(
				"    ? ").append(
				getDualTable()).append("WHERE ").append(
				"    EXISTS ( ").append(
				"    SELECT ").append(
				"        ? ").append(
				"    FROM ")
				.append("        SFQA_CA_ACTION_ITEM_DESC ").append(
						"    WHERE ").append(
						"        ACTION_ITEM_TYPE = ?  )");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(actionItemType);
		List res = queryForList(selectSql.toString(), parameters);
		// Any returned row means the type is referenced; an empty list means it is not.
		if (res.size() > 0) {
			isReferenced = true;
		}
		return isReferenced;
	}

	/**
	 * Selects the obsolete record flag of the action item type.
	 * 
	 * @param actionItemType
	 *            Action item type ID.
	 * @return Obsolete record flag.
	 * @see com.alvotor.solumina.sffnd.dao.IActionItemTypeDao#selectObsoleteRecordFlag(String)
	 */

	public String selectObsoleteRecordFlag(String actionItemType) {
		String obsoleteRecordFlag = null;

		// A null stored flag is reported as "N", so callers see only non-null flags for existing
		// rows.
		StringBuffer selectSql = new StringBuffer().append(
				"SELECT ").append(
				"    CASE ").append(
				"    WHEN ( OBSOLETE_RECORD_FLAG IS NULL ) THEN ? ").append(
				"    ELSE OBSOLETE_RECORD_FLAG ").append(
				"    END AS OBSOLETE_RECORD_FLAG ").append(
				"FROM ").append(
				"    SFFND_ACTION_ITEM_TYPE_DEF ").append(
				"WHERE ").append(
				"    UPPER ( ACTION_ITEM_TYPE ) = UPPER ( ? ) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("N");
		parameters.addParameter(actionItemType);

		List obsoleteRecordFlagList = queryForList(selectSql.toString(),
				parameters);
		Iterator obsoleteRecordFlagIterator = obsoleteRecordFlagList.listIterator();
		// Only the first row is read; null is returned when no type matches.
		if (obsoleteRecordFlagIterator.hasNext()) {
			Map row = (Map) obsoleteRecordFlagIterator.next();
			obsoleteRecordFlag = (String) row.get("OBSOLETE_RECORD_FLAG");
		}
		return obsoleteRecordFlag;
	}

	/**
	 * Marks the action item type as obsolete.
	 * 
	 * @param actionItemType
	 *            Action item type ID.
	 * @param userName
	 *            User ID.
	 * @return No of rows update.
	 * @see com.alvotor.solumina.sffnd.dao.IActionItemTypeDao#updateActionItemTypeAsObsolete(String,String)
	 */

	public int updateActionItemTypeAsObsolete(String actionItemType,
			String userName) {
		int deletedRow = 0;
		// The soft delete sets the flag to "Y" and records "DELETED" as the last action instead of
		// removing the row.
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(
				"    SFFND_ACTION_ITEM_TYPE_DEF ").append("SET ").append(
				"    OBSOLETE_RECORD_FLAG = ?, ").append(
				"    UPDT_USERID = ?, ").append("    TIME_STAMP = ").append(
				getTimestampFunction() + ", ").append("    LAST_ACTION = ? ")
				.append("WHERE  ACTION_ITEM_TYPE = ?  ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("Y");
		parameters.addParameter(userName);
		parameters.addParameter("DELETED");
		parameters.addParameter(actionItemType);

		// The count returned is rows marked obsolete, not rows removed.
		deletedRow = update(updateSql.toString(), parameters);

		return deletedRow;
	}
}
