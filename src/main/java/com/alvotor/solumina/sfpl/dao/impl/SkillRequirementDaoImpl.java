/*
 * Reads and writes skill requirement rows in SFPL_OPER_SKILL, keyed by plan ID, operation key,
 * operation update number and skill category. Each method builds SQL with ? placeholders, adds
 * values to a ParameterHolder in exactly placeholder order, and passes both to the inherited
 * query, insert, update or delete helper. Only element 0 of each operUpdtNo array is bound, so a
 * null or empty array throws before any SQL runs. MAIN_SKILL_FLAG is moved between categories by
 * two dedicated updates.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ISkillRequirementDao;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;

public class SkillRequirementDaoImpl extends JdbcDaoSupport implements ISkillRequirementDao {

	/**
	 * Reports whether the operation already has a row for this skill category. The select list is
	 * a bound constant rather than a column, so each matching row carries that constant back, and
	 * the answer depends only on whether a first row exists.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean isDuplicate(String plan_id, Number oper_key, Number[] oper_updt_no,
			String skill_category) {
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append("FROM ")
				.append("    SFPL_OPER_SKILL ")
				.append("WHERE ")
				.append("    PLAN_ID = ? ")
				.append("AND ")
				.append("    OPER_KEY = ? ")
				.append("AND ")
				.append("    OPER_UPDT_NO = ? ")
				.append("AND ")
				.append("    SKILL_CATEGORY = ?");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(plan_id);
		params.addParameter(oper_key);
		params.addParameter(oper_updt_no[0]);
		params.addParameter(skill_category);
		
		List list = queryForList(select.toString(), params);
		
		//check for existance
		ListIterator it = list.listIterator();
        String dum = null;
        // Only the first row is read. With no match, dum stays null, StringUtils.isEmpty(null) is
        // true and the method returns false; a match yields "X" and it returns true.
        if (it.hasNext()) {
            Map row = (Map) it.next();
            dum = (String) ((ListOrderedMap) row).getValue(0);
        }

        return !StringUtils.isEmpty(dum);
	}
	
	/**
	 * Returns true when at least one skill row of any category exists for the operation. The outer
	 * select runs over the getDualTable() row source and is filtered by EXISTS, so it yields a row
	 * only when the subquery matches.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean isAnySkillExistInOperation(String planID, Number operKey,
			Number[] operUpdtNo) {
		boolean isAnySkillExist = false;		
		
		StringBuffer selectSql = new StringBuffer();
		selectSql
				.append("SELECT ")
				.append("    ? ")
				.append(getDualTable())
				.append("WHERE ")
				.append("    EXISTS ( ")
				.append("    SELECT ")
				.append("    ? ")
				.append("    FROM ")
				.append("    SFPL_OPER_SKILL ")
				.append("WHERE ")			
				.append("    PLAN_ID = ? ")
				.append("AND ")
				.append("    OPER_KEY = ? ")
				.append("AND ")
				.append("    OPER_UPDT_NO = ? ) ");
		
		ParameterHolder params = new ParameterHolder();
		// Two constants come first, one for the outer SELECT ? and one for the subquery's SELECT
		// ?; the key values then follow in WHERE order.
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(planID);
		params.addParameter(operKey);
		params.addParameter(operUpdtNo[0]);

		List existedSkillList = queryForList(selectSql.toString(), params);
		if (existedSkillList.size() > 0)
		{
			isAnySkillExist = true;
		}
		return isAnySkillExist;
	}	
	
	/**
	 * Deletes the row for one skill category of the operation and returns the count reported by
	 * the inherited delete helper.
	 */
	@Override
	public int deleteSkillReq(String planID, Number operKey,
			Number[] operUpdtNo, String skillCat) {

		StringBuffer deleteSql = new StringBuffer()
				.append("DELETE ")
				.append("    SFPL_OPER_SKILL ")
				.append("WHERE ")				
				.append("    PLAN_ID = ? ")
				.append("AND ")
				.append("    OPER_KEY = ? ")
				.append("AND ")
				.append("    OPER_UPDT_NO = ? ")
				.append("AND ")
				.append("    SKILL_CATEGORY = ?");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planID);
		params.addParameter(operKey);
		params.addParameter(operUpdtNo[0]);
		params.addParameter(skillCat);
		return delete(deleteSql.toString(), params);		
	}	
	
	/**
	 * Inserts one skill row. TIME_STAMP takes the getTimestampFunction() expression inline instead
	 * of a placeholder, so ten columns take nine bound values.
	 */
	@Override
	public void insertSkillReq(String planID, Number operKey,
			Number[] operUpdtNo, String skillCat, String lastAction,
			Number crewQty, Number laborHrs, String updtUserid,
			String mainSkillFlg) {

		StringBuffer insertSql = new StringBuffer()
        	.append("INSERT INTO SFPL_OPER_SKILL (")
        	.append(" PLAN_ID, ")
        	.append(" OPER_KEY, ")
        	.append(" OPER_UPDT_NO, ")
        	.append(" SKILL_CATEGORY, ")
        	.append(" UPDT_USERID, ")
        	.append(" TIME_STAMP, ")
        	.append(" LAST_ACTION, ")
        	.append(" CREW_QTY, ")
        	.append(" MAIN_SKILL_FLAG, ")
        	.append(" LABOR_HOURS )")
        	.append(" VALUES( ")
        	.append("    ?, ")
        	.append("    ?, ")
        	.append("    ?, ")
        	.append("    ?, ")
        	.append("    ?, ")
        	.append( getTimestampFunction() + ", ")
        	.append("    ?, ")
        	.append("    ?, ")
        	.append("    ?, ")
        	.append("    ?)");
		
		// Values follow the column list, not the argument list: updtUserid is bound fifth and
		// laborHrs last to match LABOR_HOURS.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planID);
		params.addParameter(operKey);
		params.addParameter(operUpdtNo[0]);
		params.addParameter(skillCat);
		params.addParameter(updtUserid);
		params.addParameter(lastAction);
		params.addParameter(crewQty);
		params.addParameter(mainSkillFlg);
		params.addParameter(laborHrs);
		insert(insertSql.toString(), params);
	}
	
	/**
	 * Rewrites last action, crew quantity, labor hours and user for one skill category, stamps
	 * TIME_STAMP with the database timestamp expression, and returns the inherited update helper's
	 * count.
	 */
	@Override
	public int updateSkillReq(String lastAction,
			Number crewQty, Number laborHrs, String planID, Number operKey,
			Number[] operUpdtNo, String skillCat, String updtUserid) {
		StringBuffer update = new StringBuffer()
				.append(" UPDATE ")
				.append("    SFPL_OPER_SKILL ")
				.append("SET ")
				.append("    LAST_ACTION = ?, ")
				.append("    CREW_QTY = ?, ")
				.append("    LABOR_HOURS = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction())
				.append("WHERE ")
				.append("    PLAN_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    OPER_UPDT_NO = ? ")
				.append(" AND ")
				.append("    SKILL_CATEGORY = ?");

		// SET values precede the WHERE keys, so updtUserid, the last argument, is bound fourth to
		// match UPDT_USERID.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(lastAction);
		params.addParameter(crewQty);
		params.addParameter(laborHrs);
		params.addParameter(updtUserid);
		params.addParameter(planID);
		params.addParameter(operKey);
		params.addParameter(operUpdtNo[0]);
		params.addParameter(skillCat);
		
		return update(update.toString(), params);
	}
	
	
	/**
	 * Sets MAIN_SKILL_FLAG from 'Y' to 'N' on every row of the operation, recording the current
	 * user from ContextUtil and LAST_ACTION 'UPDATED'. It filters on the flag rather than a
	 * category, so one statement clears all main-skill rows.
	 */
	@Override
	public int updateOperMainSkillToSimpleSkill(String planID, Number operKey, Number[] operUpdtNo) {
		
		StringBuffer updatePlan = new StringBuffer();
		updatePlan.append("\tUPDATE\t").append("\tSFPL_OPER_SKILL\t ").append("  SET  MAIN_SKILL_FLAG = ? ,")
				.append("\t    UPDT_USERID = ? ,\t").append("       TIME_STAMP = ")
				.append(getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ? ")
				.append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append("    OPER_KEY = ? ")
				.append(" AND ").append("    OPER_UPDT_NO = ? ").append(" AND ").append("    MAIN_SKILL_FLAG = ? ");
		ParameterHolder planParams = new ParameterHolder();

		planParams.addParameter("N");
		planParams.addParameter(ContextUtil.getUsername());
		planParams.addParameter("UPDATED");
		planParams.addParameter(planID);
		planParams.addParameter(operKey);
		planParams.addParameter(operUpdtNo[0]);
		// This 'Y' feeds the WHERE filter; the 'N' bound first is the new value.
		planParams.addParameter("Y");
		return update(updatePlan.toString(), planParams);
	}

	/**
	 * Sets MAIN_SKILL_FLAG to 'Y' for one category and leaves other rows alone, so calling
	 * updateOperMainSkillToSimpleSkill first leaves this category as the operation's only 'Y' row.
	 */
	@Override
	public int updateOperMainSkillFlag(String planID, Number operKey, Number[] operUpdtNo,
			String skillCat) {
		
		StringBuffer updatePlan = new StringBuffer();
		updatePlan.append("\tUPDATE\t").append("\tSFPL_OPER_SKILL\t ").append("  SET  MAIN_SKILL_FLAG = ? ,")
				.append("\t    UPDT_USERID = ? ,\t").append("       TIME_STAMP = ")
				.append(getTimestampFunction() + ", ").append("    LAST_ACTION = ? ").append("WHERE ")
				.append("    PLAN_ID = ? ").append(" AND ").append("    OPER_KEY = ? ").append(" AND ")
				.append("    OPER_UPDT_NO = ? ").append(" AND ").append("    SKILL_CATEGORY = ? ");
		ParameterHolder planParams = new ParameterHolder();

		planParams.addParameter("Y");
		planParams.addParameter(ContextUtil.getUsername());
		planParams.addParameter("UPDATED");
		planParams.addParameter(planID);
		planParams.addParameter(operKey);
		planParams.addParameter(operUpdtNo[0]);
		planParams.addParameter(skillCat);
		return update(updatePlan.toString(), planParams);
	}

}
