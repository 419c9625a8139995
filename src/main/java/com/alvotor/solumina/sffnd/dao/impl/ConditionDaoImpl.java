/*
 * Maintains condition definitions in SFFND_CONDITION_DEF and reports whether a condition value
 * appears in plan descriptions, order descriptions or as-worked items. Every lookup selects a
 * bound constant under a WHERE EXISTS subquery built around getDualTable and returns true for a
 * non-empty result list. Writes bind values positionally through a ParameterHolder, take the user
 * name from the caller and splice getTimestampFunction into the SQL text. The reference checks are
 * independent calls. Combining them, and choosing between deleteCondition and
 * updateConditionAsObsolete, is up to the caller.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IConditionDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ConditionDaoImpl extends JdbcDaoSupport implements IConditionDao
{
	@Override
	public boolean selectConditionExists(String condition) 
	{
		boolean conditionReferenceExists = false;
	    // Only the row count matters. The bound 'X' values fill the select lists and are never
	    // read back.
	    StringBuffer selectSql = new StringBuffer()
	    	.append("SELECT ")
	    	.append("    ? ")
	   		.append(getDualTable())
	   		.append("WHERE ")
	    	.append("    EXISTS ( ")
	    	.append("    SELECT ")
	    	.append("    ? ")	    		
	    	.append("    FROM ")
	    	.append("    SFFND_CONDITION_DEF ")
	    	.append("WHERE ")
	    	.append("    UPPER(CONDITION) = ?  ) ");
	    
	    ParameterHolder params = new ParameterHolder();
	    
	    params.addParameter("X");
	    params.addParameter("X");
	    // Matching is case-insensitive because both the column and the argument are upper-cased,
	    // so 'hot' finds 'HOT'. A null argument stays null, matches nothing, and gives false.
	    params.addParameter(StringUtils.upperCase(condition));
	      
	    List conditionReferenceList = queryForList(selectSql.toString(), params);
	      
	    if(conditionReferenceList.size() > 0) 
	    {
	    	conditionReferenceExists = true;
	    }
	    
	    return	conditionReferenceExists;
	}
	
	
	@Override
	public void insertCondition(String condition, String description, String userName)
	{
		// TIME_STAMP takes the spliced expression, leaving five placeholders for the five values
		// bound below.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFFND_CONDITION_DEF (")
			.append("\tCONDITION, ")
			.append("\tCONDITION_DESC, ")
			.append("\tOBSOLETE_RECORD_FLAG, ")
			.append("\tLAST_ACTION, ")
			.append("\tUPDT_USERID, ")
			.append("\tTIME_STAMP ) ")
			.append("VALUES (")
			.append("\t?, ")
			.append("\t?, ")
			.append("\t?, ")
			.append("\t?, ")
			.append("\t?, ")
			.append(getTimestampFunction() + " )");
		
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(condition);
		parameters.addParameter(description);
		// New conditions always start with flag 'N'. Callers can change it only through
		// updateCondition or updateConditionAsObsolete.
		parameters.addParameter("N");
		parameters.addParameter("INSERTED");
		parameters.addParameter(userName);
		
		insert(insertSql.toString(), parameters);
	}

	@Override
	public int updateCondition(String condition, String description, String obsoleteRecordFlag, String userName)
	{
		// CONDITION only selects the row and is bound last. The other four placeholders follow the
		// SET order.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("\tSFFND_CONDITION_DEF ")
			.append("SET ")
			.append("\tCONDITION_DESC = ?, ")
			.append("\tOBSOLETE_RECORD_FLAG = ?, ")
			.append("\tLAST_ACTION = ?, ")
			.append("\tUPDT_USERID = ?, ")
			.append("\tTIME_STAMP = " + getTimestampFunction() + " ")
			.append("WHERE ")
			.append("\tCONDITION = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(description);
		parameters.addParameter(obsoleteRecordFlag);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(condition);
		
		return update(updateSql.toString(), parameters);
	}

	@Override
	public int deleteCondition(String condition)
	{
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE FROM ")
			.append("\tSFFND_CONDITION_DEF ")
			.append("WHERE ")
			.append("\tCONDITION = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(condition);
		
		// Hard delete of the definition row; the tables searched by the reference checks are not
		// touched.
		return delete(deleteSql.toString(), parameters);
	}
	
	
	@Override
	public boolean selectConditionReferenceExists1(String condition) 
	{
		boolean conditionReferenceExists = false;
	    // Looks for plan descriptions that use this condition. Unlike selectConditionExists,
	    // neither side is upper-cased, so the comparison is on the value exactly as passed.
	    StringBuffer selectSql = new StringBuffer()
	    	.append("SELECT ")
	    	.append("    ? ")
	   		.append(getDualTable())
	   		.append("WHERE ")
	    	.append("    EXISTS ( ")
	    	.append("    SELECT ")
	    	.append("    ? ")	    		
	    	.append("    FROM ")
	    	.append("    SFPL_PLAN_DESC ")
	    	.append("WHERE ")
	    	.append("    CONDITION = ?  ) ");
	    
	    ParameterHolder params = new ParameterHolder();
	    
	    params.addParameter("X");
	    params.addParameter("X");
	    params.addParameter(condition);
	      
	    List conditionReferenceList = queryForList(selectSql.toString(), params);
	      
	    if(conditionReferenceList.size() > 0) 
	    {
	    	conditionReferenceExists = true;
	    }
	    
	    return	conditionReferenceExists;    
	}
	
	@Override
	public boolean selectConditionReferenceExists2(String condition) 
	{
		boolean conditionReferenceExists = false;
	    // The same existence check against work order descriptions, again without upper-casing.
	    StringBuffer selectSql = new StringBuffer()
	    	.append("SELECT ")
	    	.append("    ? ")
	   		.append(getDualTable())
	   		.append("WHERE ")
	    	.append("    EXISTS ( ")
	    	.append("    SELECT ")
	    	.append("    ? ")	    		
	    	.append("    FROM ")
	    	.append("    SFWID_ORDER_DESC ")
	    	.append("WHERE ")
	    	.append("    CONDITION = ?  ) ");
	    
	    ParameterHolder params = new ParameterHolder();
	    
	    params.addParameter("X");
	    params.addParameter("X");
	    params.addParameter(condition);
	      
	    List conditionReferenceList = queryForList(selectSql.toString(), params);
	      
	    if(conditionReferenceList.size() > 0) 
	    {
	    	conditionReferenceExists = true;
	    }
	    
	    return	conditionReferenceExists;    
	}
	

    @Override
	public boolean selectConditionReferenceExists4(String condition) 
	{
		boolean conditionReferenceExists = false;
	    // The same check against as-worked items. Together with the two checks above, it covers
	    // the three tables searched for references.
	    StringBuffer selectSql = new StringBuffer()
	    	.append("SELECT ")
	    	.append("    ? ")
	   		.append(getDualTable())
	   		.append("WHERE ")
	    	.append("    EXISTS ( ")
	    	.append("    SELECT ")
	    	.append("    ? ")	    		
	    	.append("    FROM ")
	    	.append("    SFWID_AS_WORKED_ITEM ")
	    	.append("WHERE ")
	    	.append("    CONDITION = ?  ) ");
	    
	    ParameterHolder params = new ParameterHolder();
	    
	    params.addParameter("X");
	    params.addParameter("X");
	    params.addParameter(condition);
	      
	    List conditionReferenceList = queryForList(selectSql.toString(), params);
	      
	    if(conditionReferenceList.size() > 0) 
	    {
	    	conditionReferenceExists = true;
	    }
	    
	    return	conditionReferenceExists;    
	}
	
    @Override
    public int updateConditionAsObsolete(String condition, String userName) 
    {
        StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFFND_CONDITION_DEF ")
			.append("SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = ")
			.append(getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ?, ")
			.append("    OBSOLETE_RECORD_FLAG = ? ")
			.append("WHERE ")
			.append("    CONDITION = ? ");
		
        ParameterHolder parameters = new ParameterHolder();
        
        parameters.addParameter(userName);
        // Soft delete: the row is kept, OBSOLETE_RECORD_FLAG becomes 'Y' and LAST_ACTION records
        // 'DELETED'. The definition therefore still exists for any rows that name the condition.
        parameters.addParameter("DELETED");
        parameters.addParameter("Y");
        parameters.addParameter(condition);
    	
    	return update(updateSql.toString(), parameters);
	}
}
