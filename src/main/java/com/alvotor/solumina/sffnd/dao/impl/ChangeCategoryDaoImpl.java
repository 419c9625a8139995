/*
 * Maintains change category definitions in SFFND_CHANGE_CATEGORY_DEF. Its operations are insert,
 * update, hard delete, a case-insensitive existence check and a soft retire that sets the obsolete
 * flag. Each method builds one SQL string, binds values positionally through a ParameterHolder and
 * calls a helper inherited from JdbcDaoSupport. The acting user name comes from the caller, while
 * the timestamp is the getTimestampFunction expression spliced into the SQL text.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IChangeCategoryDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ChangeCategoryDaoImpl extends JdbcDaoSupport implements IChangeCategoryDao
{
	@Override
	public void insertChangeCategory(String changeCategory,
			String changeCategoryDescription, String obsoleteRecordFlag, String userName)
	{
		// Six columns against five placeholders, because TIME_STAMP takes the spliced expression.
		// The bound values run: code, description, flag, LAST_ACTION 'INSERTED', user.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFFND_CHANGE_CATEGORY_DEF (")
			.append("\tCHANGE_CATEGORY, ")
			.append("\tCHANGE_CATEGORY_DESC, ")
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
			.append(getTimestampFunction() + " ) ");
		
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(changeCategory);
		parameters.addParameter(changeCategoryDescription);
		// The obsolete flag is stored exactly as passed; this insert supplies no default.
		parameters.addParameter(obsoleteRecordFlag);
		parameters.addParameter("INSERTED");
		parameters.addParameter(userName);
		
		insert(insertSql.toString(), parameters);
	}

	@Override
	public int updateChangeCategory(String changeCategory,
			String changeCategoryDescription, String obsoleteRecordFlag, String userName)
	{
		// The category code itself is never changed. It only selects the row, so its parameter is
		// bound last.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("\tSFFND_CHANGE_CATEGORY_DEF ")
			.append("SET ")
			.append("\tCHANGE_CATEGORY_DESC = ?, ")
			.append("\tOBSOLETE_RECORD_FLAG = ?, ")
			.append("\tLAST_ACTION = ?, ")
			.append("\tUPDT_USERID = ?, ")
			.append("\tTIME_STAMP = " + getTimestampFunction() + " ")
			.append("WHERE ")
			.append("    CHANGE_CATEGORY = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(changeCategoryDescription);
		parameters.addParameter(obsoleteRecordFlag);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(changeCategory);
		
		return update(updateSql.toString(), parameters);
	}

	@Override
	public int deleteChangeCategory(String changeCategory)
	{
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE FROM ")
			.append("\tSFFND_CHANGE_CATEGORY_DEF ")
			.append("WHERE ")
			.append("\tCHANGE_CATEGORY = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(changeCategory);
		
		// Removes the row outright, whereas updateChangeCategoryAsObsolete keeps it and marks it
		// obsolete.
		return delete(deleteSql.toString(), parameters);
	}

	@Override
	public boolean selectChangeCategoryExists(String changeCategory) 
	{
		boolean changeCategoryExists = false;
	    // The outer select returns rows only when the EXISTS subquery finds a match, so list size
	    // alone decides the result. The two bound 'X' values just fill the select lists.
	    StringBuffer selectSql = new StringBuffer()
	    	.append("SELECT ")
	    	.append("    ? ")
	   		.append(getDualTable())
	   		.append("WHERE ")
	    	.append("    EXISTS ( ")
	    	.append("    SELECT ")
	    	.append("    ? ")	    		
	    	.append("    FROM ")
	    	.append("    SFFND_CHANGE_CATEGORY_DEF ")
	    	.append("WHERE ")
	    	.append("    UPPER(CHANGE_CATEGORY) = ?  ) ");
	    
	    ParameterHolder params = new ParameterHolder();
	    
	    params.addParameter("X");
	    params.addParameter("X");
	    // Both sides are upper-cased, so 'rework' matches a stored 'REWORK'. A null input stays
	    // null, the comparison matches nothing, and the result is false.
	    params.addParameter(StringUtils.upperCase(changeCategory));
	      
	    List changeCategoryList = queryForList(selectSql.toString(), params);
	      
	    if(changeCategoryList.size() > 0) 
	    {
	    	changeCategoryExists = true;
	    }
	    
	    return	changeCategoryExists;    
	}

	@Override
	public int updateChangeCategoryAsObsolete(String changeCategory, String userName) 
	{
        StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFFND_CHANGE_CATEGORY_DEF ")
			.append("SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = ")
			.append(getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ?, ")
			.append("    OBSOLETE_RECORD_FLAG = ? ")
			.append("WHERE ")
			.append("    CHANGE_CATEGORY = ? ");
		
        ParameterHolder parameters = new ParameterHolder();
        
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        // Soft retire: the row stays, but OBSOLETE_RECORD_FLAG becomes 'Y' and LAST_ACTION records
        // 'UPDATED'.
        parameters.addParameter("Y");
        parameters.addParameter(changeCategory);
    	
    	return update(updateSql.toString(), parameters);
	}
}
