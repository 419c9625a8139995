package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IPartTypeDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This is used to perform the various action on the PartType Data for inserting,
 * updating and deleting.
 */

public class PartTypeDaoImpl extends JdbcDaoSupport implements IPartTypeDao {

	/**
	 * This method insert the item type in SFPL_ITEM_TYPE_DEF table.
	 * 
	 * @param partType This is an input which gets inserted into ITEM_SUBTYPE in table.
	 * @param typeDescription This is an input which gets inserted into ITEM_TYPE_DESC in table.
	 * @param userName This is an input which gets inserted into UPDT_USERID in table.
	 */
	@Override
	public void insertPartType(
			final String partType,
			final String typeDescription,
			final String userName) {
		
		// ITEM_TYPE is always bound to the fixed "PART", so this DAO only ever writes part rows;
		// the part type becomes ITEM_SUBTYPE.
		StringBuffer insertSql = new StringBuffer() 
				.append("INSERT INTO SFPL_ITEM_TYPE_DEF ( ")
				.append("    ITEM_TYPE, ")
				.append("    ITEM_SUBTYPE, ")
				.append("    ITEM_TYPE_DESC, ")
				.append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ")
				.append("    LAST_ACTION ")
				.append(") VALUES ( ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append(getTimestampFunction() + ", ")
				.append("    ? )");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter ("PART");
		parameters.addParameter (partType);
		parameters.addParameter (typeDescription);
		parameters.addParameter (userName);
		parameters.addParameter ("INSERTED");

		this.insert (insertSql.toString(), parameters);

	}

	/**
	 * This method retrieves OBSOLETE_RECORD_FLAG from SFPL_ITEM_TYPE_DEF table.
	 * A null flag in the table is returned as 'N'.
	 * @param partType - this is used as criteria for RECORD_FLAG Selection.
	 */
	@Override
	public String selectObsoleteRecordFlag(final String partType){

		String obsoleteRecordFlag = null;

		// The first placeholder is the default returned when the stored flag is null, so a null
		// column is read as "N".
		StringBuffer selectSql = new StringBuffer() 
				.append("SELECT ")
				.append("    CASE")
				.append("    WHEN ( OBSOLETE_RECORD_FLAG IS NULL ) THEN ? ")
				.append("    ELSE OBSOLETE_RECORD_FLAG ")
				.append("    END  AS OBSOLETE_RECORD_FLAG ")
				.append("FROM ")
				.append("    SFPL_ITEM_TYPE_DEF ")
				.append("WHERE ")
				.append("      UPPER ( ITEM_TYPE ) = UPPER ( ? ) ")
				.append("  AND UPPER ( COALESCE(ITEM_SUBTYPE,'X') ) = UPPER ( COALESCE(?,'X') ) ");

		ParameterHolder parameters = new ParameterHolder();
		// The order must follow the placeholders: the null default, ITEM_TYPE, then the subtype.
		parameters.addParameter ("N");
		parameters.addParameter ("PART");
		parameters.addParameter (partType);


		List obsoleteRecordFlagList = this.queryForList (selectSql.toString(),parameters);
		Iterator obsoleteRecordFlagIterator = obsoleteRecordFlagList.listIterator(); 

		// Only the first row is read; if no row matches, the method returns null rather than "N".
		if(obsoleteRecordFlagIterator.hasNext()){
			Map row = (Map)obsoleteRecordFlagIterator.next();
			obsoleteRecordFlag = (String)row.get("OBSOLETE_RECORD_FLAG");
		}

		return obsoleteRecordFlag;

	}

	/**
	 *  This method updates the table SFPL_ITEM_TYPE_DEF for the given part type.
	 *  
	 * @param partType -This serves as the filter (ITEM_SUBTYPE).
	 * @param typeDescription - This is the new value for ITEM_TYPE_DESC.
	 * @param userName - This is the new Username which will get assigned to UPDT_USERID column in the table.
	 * @param obsoleteRecordFlag - This is the new value for OBSOLETE_RECORD_FLAG.
	 */
	@Override
	public int updatePartType(
			final String partType,
			final String typeDescription, 
			final String userName,
			final String obsoleteRecordFlag
			){

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFPL_ITEM_TYPE_DEF ")
				.append("SET ")
				.append("    ITEM_TYPE_DESC = ?, ")
				.append("    OBSOLETE_RECORD_FLAG = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ")
				.append(getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ? ")
				.append("WHERE ")
				.append("      ITEM_TYPE = ? ")
				.append("  AND COALESCE(ITEM_SUBTYPE,'X') = COALESCE(?,'X') ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter (typeDescription);
		parameters.addParameter (obsoleteRecordFlag);
		parameters.addParameter (userName);
		parameters.addParameter ("UPDATED");
		parameters.addParameter ("PART");
		parameters.addParameter (partType);

		return this.update (updateSql.toString(), parameters);
	}

	/**
	 * This method deletes a record from the table SFPL_ITEM_TYPE_DEF.
	 *
	 * @param partType - This serves as one of the filter for deleting.
	 */
	@Override
	public int deletePartType(final String partType) {

		StringBuffer deleteSql = new StringBuffer() 
				.append("DELETE FROM ")
				.append("    SFPL_ITEM_TYPE_DEF ")
				.append("WHERE ")
				.append("      ITEM_TYPE = ? ")
				.append("  AND COALESCE(ITEM_SUBTYPE,'X') = COALESCE(?,'X') ");

		// A null partType deletes the PART row whose subtype is null, because of the COALESCE
		// match.
		ParameterHolder parameters = new ParameterHolder();		
		parameters.addParameter ("PART");
		parameters.addParameter (partType);

		return this.delete (deleteSql.toString(), parameters);
	}

	/**
	 * This is a soft delete: the row stays, OBSOLETE_RECORD_FLAG becomes "Y" and LAST_ACTION is
	 * "DELETED", and the number of rows changed is returned.
	 */
	@Override
	public int updatePartTypeAsObsolete(final String partType,
			final String userName){

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFPL_ITEM_TYPE_DEF ")
				.append("SET ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ")
				.append(getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    OBSOLETE_RECORD_FLAG = ? ")
				.append("WHERE ")
				.append("      ITEM_TYPE = ? ")
				.append("  AND COALESCE(ITEM_SUBTYPE,'X') = COALESCE(?,'X') ");

		ParameterHolder parameters = new ParameterHolder();
		// The bind order here differs from updatePartType and must track the SET clause: user,
		// action, flag, then key.
		parameters.addParameter (userName);
		parameters.addParameter ("DELETED");
		parameters.addParameter ("Y");
		parameters.addParameter ("PART");
		parameters.addParameter (partType);

		return this.update (updateSql.toString(), parameters);	
	}

}
