/*
 * Inserts, updates and deletes SFSQA_CONTACT_TYPE_DEF rows keyed by CONTACT_TYPE. New rows are
 * written with OBSOLETE_RECORD_FLAG set to N. One update overload changes the description and flag
 * together, and the other changes the flag alone. Each write records the user, a timestamp taken
 * from the SQL text of getTimestampFunction(), and a LAST_ACTION marker.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IContactDao;

/**
 * 
 * This is the data access layer class for Contact related entities. 
 * 
 */
public class ContactDaoImpl extends JdbcDaoSupport implements IContactDao {
	/**
	 * Binds INSERTED for LAST_ACTION and N for OBSOLETE_RECORD_FLAG, so every new contact type
	 * starts with that flag value whatever the caller passes.
	 */
	public void insertContactType(String contactType, String contactTypeDescription,
			String userName) {
		StringBuffer insertSql = new StringBuffer();
		insertSql.append("INSERT INTO SFSQA_CONTACT_TYPE_DEF( ")
		.append("    CONTACT_TYPE, ")
		.append("    CONTACT_TYPE_DESC, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION, ")
		.append("    OBSOLETE_RECORD_FLAG ) ")
		.append("VALUES (  ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    " +this.getTimestampFunction() + ", ")
		.append("    ?, ")
		.append("    ?) ");

		ParameterHolder parameterHolder = new ParameterHolder();
		parameterHolder.addParameter(contactType);
		parameterHolder.addParameter(contactTypeDescription);
		parameterHolder.addParameter(userName);
		parameterHolder.addParameter("INSERTED");
		parameterHolder.addParameter("N");
		
		insert(insertSql.toString(), parameterHolder);
		
	}

	/**
	 * This four-argument form sets both the description and the obsolete flag. Every argument is a
	 * String, so the compiler cannot catch arguments passed in the wrong order. The three-argument
	 * overload is the same list without the leading description.
	 */
	public int updateContactType(String contactTypeDescription, String obsoleteRecordFlag,
			String userName, String contactType) {
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ")
		.append("    SFSQA_CONTACT_TYPE_DEF ")
		.append("SET ")
		.append("    CONTACT_TYPE_DESC = ?, ")
		.append("    OBSOLETE_RECORD_FLAG = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = " + this.getTimestampFunction() + ", ")
		.append("    LAST_ACTION = ? ")
		.append("WHERE ")
		.append("    CONTACT_TYPE = ? ");
		
		ParameterHolder parameterHolder = new ParameterHolder();
		parameterHolder.addParameter(contactTypeDescription);
		parameterHolder.addParameter(obsoleteRecordFlag);
		parameterHolder.addParameter(userName);
		parameterHolder.addParameter("UPDATED");
		parameterHolder.addParameter(contactType);

		return update(updateSql.toString(), parameterHolder);
	}

	/**
	 * Deletes by contact type and returns the int given back by the inherited delete call.
	 */
	public int deleteContactType(String contactType) {
		StringBuffer deleteSql = new StringBuffer();
		deleteSql.append("DELETE FROM ")
		.append("    SFSQA_CONTACT_TYPE_DEF ")
		.append("WHERE ")
		.append("    CONTACT_TYPE = ? ");

		ParameterHolder parameterHolder = new ParameterHolder();
		parameterHolder.addParameter(contactType);

		
		return delete(deleteSql.toString(), parameterHolder);
	}

	
	/**
	 * Changes only the obsolete flag and leaves the description as stored. Arguments go in the
	 * order flag, user, contact type, which is also the order the values are bound.
	 */
	public int updateContactType(String obsoleteRecordFlag, String userName,
			String contactType) {
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ")
		.append("    SFSQA_CONTACT_TYPE_DEF ")
		.append("SET ")
		.append("    OBSOLETE_RECORD_FLAG = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = " + this.getTimestampFunction() + ", ")
		.append("    LAST_ACTION = ? ")
		.append("WHERE ")
		.append("    CONTACT_TYPE = ? ");

		ParameterHolder parameterHolder = new ParameterHolder();
		
		
		parameterHolder.addParameter(obsoleteRecordFlag);
		parameterHolder.addParameter(userName);
		parameterHolder.addParameter("UPDATED");
		parameterHolder.addParameter(contactType);

		return update(updateSql.toString(), parameterHolder);
	}


}
