/*
 * Reads and updates step buyoff rows in SFPL_STEP_BUYOFF, keyed by plan ID, operation key, step
 * key, step update number and buyoff ID, and answers two lookups elsewhere: whether step text
 * references exist in SFFND_HTREF_STEP_TEXT, and which operation update number a plan revision
 * uses in SFPL_OPERATION_REV. Each method binds values to a ParameterHolder in placeholder order
 * and hands the SQL to an inherited query or update helper. LAST_ACTION acts as a status:
 * updateStepBuyoff turns a suspect row into SUSPECTEDU, updateSuspectedBuyoffsToInsertedOrUpdated
 * turns SUSPECTEDI and SUSPECTEDU back into INSERTED and UPDATED, and updateBuyoffs moves rows
 * between any two given values.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IStepBuyoffDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class StepBuyoffDaoImpl extends JdbcDaoSupport implements IStepBuyoffDao {

	/**
	 * Fetches type, certification, optional and cross-order flags and title of one buyoff. Returns
	 * the first row as a column-to-value map, or null when no row matches.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Map selectStepBuyoff(String plan_id, Number oper_key, Number step_key,
			Number step_updt_no, String buyoffId ) {

		Map retVal = null;
		
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    BUYOFF_TYPE, ")
			.append("    BUYOFF_CERT, ")
			.append("    OPTIONAL_FLAG, ")
			.append("    CROSS_ORDER_FLAG, ")
			.append("    BUYOFF_TITLE ")					
			.append("FROM ")
			.append("    SFPL_STEP_BUYOFF ")
			.append("WHERE ")
			.append("    PLAN_ID = ? ")
			.append("AND ")
			.append("    OPER_KEY = ? ")
			.append("AND ")
			.append("    STEP_KEY = ? ")
			.append("AND ")
			.append("    STEP_UPDT_NO = ? ")
			.append("AND ")
			.append("    BUYOFF_ID = ?");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan_id);
		params.addParameter(oper_key);
		params.addParameter(step_key);
		params.addParameter(step_updt_no);
		params.addParameter(buyoffId);
		List buyoffList = queryForList(select.toString(), params);

		if (buyoffList.size() > 0) {
			retVal = (Map) buyoffList.get(0);
		}
		return retVal;
	}
	
	/**
	 * Existence check on step text references for one step. The outer select over the
	 * getDualTable() row source returns a row only when the EXISTS subquery matches, so a
	 * non-empty list means true.
	 */
	@Override
	public boolean selectExistStepText(String refId, String plan, Number newOper, Number newNo, Number updtNo) {
		StringBuffer select = new StringBuffer()
			.append("SELECT ? ")
			.append(getDualTable())
			.append("WHERE ")
			.append("    EXISTS (SELECT ? ")
			.append("    FROM SFFND_HTREF_STEP_TEXT ")
			.append("    WHERE  REF_ID       = ? ")
			.append("       AND PLAN_ID      = ? ")
			.append("       AND OPER_KEY     = ? ")
			.append("       AND STEP_KEY     = ? ")
			.append("       AND STEP_UPDT_NO = ? )");
		// The two constants fill the outer and inner SELECT ?; after them newNo binds STEP_KEY and
		// updtNo binds STEP_UPDT_NO.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(refId);
		params.addParameter(plan);
		params.addParameter(newOper);
		params.addParameter(newNo);
		params.addParameter(updtNo);
		List textList = queryForList(select.toString(), params);
		return (textList.size() > 0);
	}
	
	/**
	 * Overwrites one buyoff's attributes and all UCF columns, and returns the inherited update
	 * helper's count. LAST_ACTION is computed in SQL rather than bound: a value starting with
	 * SUSPECT becomes SUSPECTEDU and anything else becomes UPDATED, so SUSPECTEDI goes to
	 * SUSPECTEDU while INSERTED goes to UPDATED. UPDT_USERID comes from ContextUtil instead of an
	 * argument.
	 */
	@Override
	public int updateStepBuyoff(String buyoffType, String buyoffCert,
			String action, String flag, String crossOrderFlag, String planId,
			Number operKey, Number stepKey, Number stepUpdtNo, String buyoffId,
			String blockId, String vchar1, String vchar2, String vchar3,
			String vchar4, String vchar5, String vchar6, String vchar7,
			String vchar8, String vchar9, String vchar10, String vchar11,
			String vchar12, String vchar13, String vchar14, String vchar15,
			Number num1, Number num2, Number num3, Number num4, Number num5,
			Date date1, Date date2, Date date3, Date date4, Date date5,
			String flag1, String flag2, String flag3, String flag4,
			String flag5, String vchar2551, String vchar2552, String vchar2553,
			String vchar40001, String vchar40002, String buyoffTitle, Number displayLineNo) {

		StringBuffer update = new StringBuffer()
				.append(" UPDATE ")
				.append("    SFPL_STEP_BUYOFF ")
				.append("SET ")
				.append("    BLOCK_ID = ?, ")
				.append("    BUYOFF_TYPE = ?, ")
				.append("    BUYOFF_CERT = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP  = " +  getTimestampFunction()  + ", ")				
				.append("    LAST_ACTION = (CASE WHEN LAST_ACTION LIKE 'SUSPECT%' THEN 'SUSPECTEDU' ELSE 'UPDATED' END), ")
				.append("    OPTIONAL_FLAG = ?, ")
				.append("    CROSS_ORDER_FLAG = ?, ")
				
				.append("    UCF_STEP_BUYOFF_VCH1 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH2 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH3 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH4 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH5 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH6 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH7 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH8 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH9 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH10 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH11 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH12 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH13 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH14 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH15 = ?, ")
				.append("    UCF_STEP_BUYOFF_NUM1 = ?, ")
				.append("    UCF_STEP_BUYOFF_NUM2 = ?, ")
				.append("    UCF_STEP_BUYOFF_NUM3 = ?, ")
				.append("    UCF_STEP_BUYOFF_NUM4 = ?, ")
				.append("    UCF_STEP_BUYOFF_NUM5 = ?, ")
				.append("    UCF_STEP_BUYOFF_DATE1 = ?, ")
				.append("    UCF_STEP_BUYOFF_DATE2 = ?, ")
				.append("    UCF_STEP_BUYOFF_DATE3 = ?, ")
				.append("    UCF_STEP_BUYOFF_DATE4 = ?, ")
				.append("    UCF_STEP_BUYOFF_DATE5 = ?, ")
				.append("    UCF_STEP_BUYOFF_FLAG1 = ?, ")
				.append("    UCF_STEP_BUYOFF_FLAG2 = ?, ")
				.append("    UCF_STEP_BUYOFF_FLAG3 = ?, ")
				.append("    UCF_STEP_BUYOFF_FLAG4 = ?, ")
				.append("    UCF_STEP_BUYOFF_FLAG5 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH255_1 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH255_2 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH255_3 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH4000_1 = ?, ")
				.append("    UCF_STEP_BUYOFF_VCH4000_2 = ?, ")
				.append("    BUYOFF_TITLE = ?, ")
				.append("    DISPLAY_LINE_NO = ? ")
				.append("WHERE ")
				.append("    PLAN_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    STEP_KEY = ? ")
				.append(" AND ")
				.append("    STEP_UPDT_NO = ? ")
				.append(" AND ")
				.append("    BUYOFF_ID = ?");
		
		// Binding order follows the SET clause, not the argument list, which is why blockId goes
		// first for BLOCK_ID. The statement has 48 placeholders, 43 in SET and 5 in WHERE; adding
		// or moving a column means placing its addParameter call at the matching position.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(blockId);
		params.addParameter(buyoffType);
		params.addParameter(buyoffCert);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(flag);
		params.addParameter(crossOrderFlag);
		params.addParameter(vchar1);
		params.addParameter(vchar2);
		params.addParameter(vchar3);
		params.addParameter(vchar4);
		params.addParameter(vchar5);
		params.addParameter(vchar6);
		params.addParameter(vchar7);
		params.addParameter(vchar8);
		params.addParameter(vchar9);
		params.addParameter(vchar10);
		params.addParameter(vchar11);
		params.addParameter(vchar12);
		params.addParameter(vchar13);
		params.addParameter(vchar14);
		params.addParameter(vchar15);
		params.addParameter(num1);
		params.addParameter(num2);
		params.addParameter(num3);
		params.addParameter(num4);
		params.addParameter(num5);
		params.addParameter(date1);
		params.addParameter(date2);
		params.addParameter(date3);
		params.addParameter(date4);
		params.addParameter(date5);
		params.addParameter(flag1);
		params.addParameter(flag2);
		params.addParameter(flag3);
		params.addParameter(flag4);
		params.addParameter(flag5);
		params.addParameter(vchar2551);
		params.addParameter(vchar2552);
		params.addParameter(vchar2553);
		params.addParameter(vchar40001);
		params.addParameter(vchar40002);
		params.addParameter(buyoffTitle);
		params.addParameter(displayLineNo);
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(buyoffId);
		return update(update.toString(), params);
	}	
	
	/**
	 * Looks up OPER_UPDT_NO for an operation within one plan version, revision and alterations,
	 * returning the first row's value or null when nothing matches.
	 */
	@Override
	public Number selectOperationUpdateNo(String planID, Number planVersion, Number planRevision, Number planAlterations, Number newOperKey) {
		Number retVal = null;
		
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    OPER_UPDT_NO ")
			.append("FROM ")
			.append("    SFPL_OPERATION_REV ")
			.append("WHERE ")
			.append("    PLAN_ID = ? ")
			.append("AND ")
			.append("    PLAN_VERSION = ? ")
			.append("AND ")
			.append("    PLAN_REVISION = ? ")
			.append("AND ")
			.append("    PLAN_ALTERATIONS = ? ")
			.append("AND ")
			.append("    OPER_KEY = ?");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planID);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(newOperKey);
		List versionList = queryForList(select.toString(), params);
		if (versionList.size() > 0) {
			retVal = (Number) ((Map) versionList.get(0)).get("OPER_UPDT_NO");
		}
		return retVal;
	}

	/**
	 * Like selectExistStepText but without the STEP_KEY filter, so it matches any step of the
	 * operation; here newNo binds STEP_UPDT_NO, not STEP_KEY.
	 */
	public boolean selectExistStepTextOper(String refId, String plan, Number newOper, Number newNo) {
		StringBuffer select = new StringBuffer()
			.append("SELECT ? ")
			.append(getDualTable())
			.append("WHERE ")
			.append("    EXISTS (SELECT ? ")
			.append("    FROM SFFND_HTREF_STEP_TEXT ")
			.append("    WHERE  REF_ID       = ? ")
			.append("       AND PLAN_ID      = ? ")
			.append("       AND OPER_KEY     = ? ")
			.append("       AND STEP_UPDT_NO = ? )");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(refId);
		params.addParameter(plan);
		params.addParameter(newOper);
		params.addParameter(newNo);
		List textList = queryForList(select.toString(), params);
		return (textList.size() > 0);
	}
	
	/**
	 * Moves a step's buyoffs from oldLastAction to newLastAction; rows holding any other
	 * LAST_ACTION are untouched. For example, old 'INSERTED' with new 'SUSPECTEDI' would change
	 * only the inserted buyoffs. Returns the inherited update helper's count.
	 */
	public int updateBuyoffs(String newLastAction, String planID, Number operKey,
			Number stepKey, Number stepUpdtNo, String oldLastAction) {
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFPL_STEP_BUYOFF ")
			.append("SET \tLAST_ACTION = ? ")
			.append("WHERE \tPLAN_ID = ? ")
			.append("AND \tOPER_KEY = ? ")
			.append("AND \tSTEP_KEY = ? ")
			.append("AND \tSTEP_UPDT_NO = ? ")	
			.append("AND \tLAST_ACTION = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(newLastAction);
		parameters.addParameter(planID);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepUpdtNo);
		parameters.addParameter(oldLastAction);
		return update(updateSql.toString(), parameters);
	}
	
	/**
	 * Clears the suspect marker on a step's buyoffs: SUSPECTEDI goes back to INSERTED and
	 * SUSPECTEDU back to UPDATED.
	 */
	@Override
	public int updateSuspectedBuyoffsToInsertedOrUpdated(String planID, Number operKey,
			Number stepKey, Number stepUpdtNo) {
		// The CASE has no ELSE, which in SQL yields NULL for an unmatched value; the WHERE clause
		// limits the update to the two suspect values so every updated row hits one of the WHEN
		// branches.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE \tSFPL_STEP_BUYOFF ")
			.append("SET \t\tLAST_ACTION = ( CASE ")
			.append("\t\t\t\t\t\t\t\tWHEN LAST_ACTION = ? THEN ? ")
			.append("\t\t\t\t\t\t\t\tWHEN LAST_ACTION = ? THEN ? ")
			.append("\t\t\t\t\t\t\tEND ) ")
			.append("WHERE \t\tPLAN_ID = ? ")
			.append("AND\t\tOPER_KEY = ? ")
			.append("AND\t\tSTEP_KEY = ? ")
			.append("AND\t\tSTEP_UPDT_NO = ? ")	
			.append("AND \t\t( LAST_ACTION = ? OR LAST_ACTION = ? ) ");
		// The first two pairs feed the CASE as old value then new value; the key values follow,
		// then the two filter values, whose order does not matter because they are joined by OR.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("SUSPECTEDI");
		parameters.addParameter("INSERTED");
		parameters.addParameter("SUSPECTEDU");
		parameters.addParameter("UPDATED");
		parameters.addParameter(planID);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepUpdtNo);
		parameters.addParameter("SUSPECTEDU");
		parameters.addParameter("SUSPECTEDI");
		return update(updateSql.toString(), parameters);
	}
	
}
