/*
 * Reads and writes UID entry and enterprise ID records, and looks up the plan, order, item, serial
 * and as-worked BOM data used when building UID values. Each method builds one SQL statement in a
 * StringBuffer and binds its arguments through a ParameterHolder, in the same order as the
 * statement's ? placeholders. It then hands the statement to an inherited insert, update, delete
 * or query helper. Database-specific text comes from getTimestampFunction, getDualTable and
 * getSchemaPrefix, and several lookups call database functions that return one string. The class
 * keeps no state of its own, so calls need no particular order.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IUidEntryDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields. Every statement is built fresh inside the calling method and run through helpers
 * inherited from JdbcDaoSupport.
 */
public class UidEntryDaoImpl extends JdbcDaoSupport implements IUidEntryDao
{

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#insertUIDEntry(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void insertUIDEntry(String uidEntryName, String enterpriseId,
			String dataQualifier, String constructType,
			String uidEntryDescription, String obsoleteFlag, String userName)
	{
		//@formatter:off
		StringBuffer insertSql =  new StringBuffer()
			.append(" INSERT INTO SFFND_UID_ENTRY ( ")
			.append("    UID_ENTRY_NAME, ")
			.append("    ENTERPRISE_ID, ")
			.append("    DATA_QUALIFIER, ")
			.append("    CONSTRUCT_TYPE, ")
			.append("    UID_ENTRY_DESC, ")
			.append("    OBSOLETE_RECORD_FLAG, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION ) ")
			.append(" VALUES ( ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    " + getTimestampFunction() + ", ")			
			.append("    ? ) ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		// ParameterHolder binds by position, so these calls must follow the column order in the
		// VALUES list. TIME_STAMP takes no binding because the timestamp function is written
		// straight into the SQL text. That leaves eight placeholders for eight parameters, and
		// adding or reordering a column means changing both lists together.
		parameters.addParameter(uidEntryName);
		parameters.addParameter(enterpriseId);
		parameters.addParameter(dataQualifier);
		parameters.addParameter(constructType);
		parameters.addParameter(uidEntryDescription);
		parameters.addParameter(obsoleteFlag);
		parameters.addParameter(userName); //UPDT_USERID
		// LAST_ACTION is fixed to "INSERTED" here, while both updateUIDEntry overloads write
		// "UPDATED", so the column records the latest kind of write made by this class.
		parameters.addParameter("INSERTED"); //LAST_ACTION
		insert(insertSql.toString(), parameters);
		
	}

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#insertEnterpriseId(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void insertEnterpriseId(String enterpriseId,
			String issueAgencyCode, String issueAgencyNo, String userName)
	{
		//@formatter:off
		StringBuffer insertSql =  new StringBuffer()
			.append(" INSERT INTO SFFND_UID_ENTERPRISE_ID ( ")
			.append("    ENTERPRISE_ID, ")
			.append("    ISSUING_AGENCY, ")
			.append("    ISSUE_AGENCY_NO, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION ) ")
			.append(" VALUES ( ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    " + getTimestampFunction() + ", ")			
			.append("    ? ) ");
		//@formatter:on
ParameterHolder parameters = new ParameterHolder();
		// Five bindings fill the five placeholders. TIME_STAMP again comes from the inlined
		// database function. The issueAgencyCode argument is stored in the ISSUING_AGENCY column.
		parameters.addParameter(enterpriseId);
		parameters.addParameter(issueAgencyCode);
		parameters.addParameter(issueAgencyNo);
		parameters.addParameter(userName); //UPDT_USERID
		parameters.addParameter("INSERTED"); //LAST_ACTION
		insert(insertSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectUIDEntryExists(java.lang.String)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public boolean selectUIDEntryExists(String uidEntryName)
	{
		// Stays false unless the query below returns at least one row.
		boolean uidEntryExist = false;
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append("    ? " + getDualTable())
			.append("WHERE EXISTS ( ")
			.append("    SELECT ")
			.append("        ? ")
			.append("    FROM ")
			.append("        SFFND_UID_ENTRY ")
			.append("    WHERE ")
			.append("        UID_ENTRY_NAME = ? ")
			.append(") ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		// The two "X" values fill the constant in the outer SELECT and the one inside EXISTS.
		// Their content is never read, because only the row count matters. Selecting from the dual
		// table gives exactly one row when the EXISTS holds and none when it does not.
		parameters.addParameter("X");//SELECT
		parameters.addParameter("X");//EXISTS SELECT
		parameters.addParameter(uidEntryName);
		List uidEntryList =  queryForList(selectSql.toString(), parameters);
		// Example: if one SFFND_UID_ENTRY row has the given name, the outer query returns one row,
		// the size is 1 and the method returns true. If no row has that name, the size is 0 and it
		// returns false.
		if (uidEntryList.size()>0)
		{
			uidEntryExist = true;
		}
		return uidEntryExist;
	}

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#updateUIDEntry(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public int updateUIDEntry(String uidEntryDescription, String enterpriseId,
			String dataQualifier, String constructType,
			String obsoleteRecordFlag, String userName, String uidEntryName) 
	{
		//@formatter:off
		StringBuffer updateSql =  new StringBuffer()
			.append(" UPDATE ")
			.append("     SFFND_UID_ENTRY ")
			.append(" SET ")
			.append("     UID_ENTRY_DESC = ?, ")
			.append("     ENTERPRISE_ID = ?, ")
			.append("     DATA_QUALIFIER = ?, ")
			.append("     CONSTRUCT_TYPE = ?, ")
			.append("     OBSOLETE_RECORD_FLAG = ?, ")
			.append("     UPDT_USERID = ?, ")
			.append("     TIME_STAMP = "  + getTimestampFunction() + ", ")
			.append("     LAST_ACTION = ? ")
			.append(" WHERE ")
			.append("     UID_ENTRY_NAME = ? ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		// The bindings follow the SET clause and then the WHERE clause, not the argument list. The
		// description is bound first and uidEntryName last, because it fills the WHERE
		// placeholder.
		parameters.addParameter(uidEntryDescription);
		parameters.addParameter(enterpriseId);
		parameters.addParameter(dataQualifier);
		parameters.addParameter(constructType);
		parameters.addParameter(obsoleteRecordFlag);//OBSOLETE_RECORD_FLAG
		parameters.addParameter(userName);//UPDT_USERID
		parameters.addParameter("UPDATED");//LAST_ACTION
		parameters.addParameter(uidEntryName);
		// Returns the row count reported by update. A result of 0 means no entry had that name and
		// nothing changed.
		return update(updateSql.toString(), parameters);		  
	}

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#deleteUIDEntry(java.lang.String)
	 */
	@Override
	public int deleteUIDEntry(String uidEntryName) 
	{
		//@formatter:off
		StringBuffer deleteSql =  new StringBuffer()
			.append("  DELETE FROM ")
			.append("    SFFND_UID_ENTRY ")
			.append(" WHERE ")
			.append("     UID_ENTRY_NAME = ? ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		// Removes only the SFFND_UID_ENTRY row. The enterprise ID row it points to is left in
		// place; deleteEnterpriseId removes that separately. The return value is the number of
		// rows deleted.
		parameters.addParameter(uidEntryName);
		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#updateUIDEntry(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public int updateUIDEntry(String userName, String obsoleteRecordFlag,
			String uidEntryName) 
	{
		//@formatter:off
		StringBuffer updateSql =  new StringBuffer()
			.append(" UPDATE ")
			.append("     SFFND_UID_ENTRY ")
			.append(" SET ")
			.append("     UPDT_USERID = ?, ")
			.append("     OBSOLETE_RECORD_FLAG = ?, ")
			.append("     TIME_STAMP = "  + getTimestampFunction() + ", ")
			.append("     LAST_ACTION = ? ")
			.append(" WHERE ")
			.append("     UID_ENTRY_NAME = ? ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		// This overload changes only the user, the obsolete flag, the timestamp and LAST_ACTION,
		// and leaves the description, enterprise ID, data qualifier and construct type as they
		// were. Its bindings match its argument order: userName, obsoleteRecordFlag, then
		// uidEntryName for the WHERE.
		parameters.addParameter(userName);//UPDT_USERID
		parameters.addParameter(obsoleteRecordFlag);//OBSOLETE_RECORD_FLAG
		parameters.addParameter("UPDATED");//LAST_ACTION
		parameters.addParameter(uidEntryName);
		return update(updateSql.toString(), parameters);		
	}

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectEnterpriseIDExists(java.lang.String)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public boolean selectEnterpriseIDExists(String enterpriseId)
	{
		// Unlike selectUIDEntryExists, the inner query filters SFFND_UID_ENTRY by ENTERPRISE_ID.
		// So true means at least one UID entry refers to this enterprise ID; it does not test
		// SFFND_UID_ENTERPRISE_ID itself.
		boolean enterpriseIDExist = false;
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append("    ? " + getDualTable())
			.append("WHERE EXISTS ( ")
			.append("    SELECT ")
			.append("        ? ")
			.append("    FROM ")
			.append("        SFFND_UID_ENTRY ")
			.append("    WHERE ")
			.append("        ENTERPRISE_ID = ? ")
			.append(") ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");//SELECT
		parameters.addParameter("X");//EXISTS SELECT
		// Same layout as the other EXISTS checks: two throwaway constants, then the enterprise ID
		// for the inner WHERE.
		parameters.addParameter(enterpriseId);
		List enterpriseIDList =  queryForList(selectSql.toString(), parameters);
		if (enterpriseIDList.size()>0)
		{
			enterpriseIDExist = true;
		}
		return enterpriseIDExist;
	}

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#deleteEnterpriseId(java.lang.String)
	 */
	@Override
	public int deleteEnterpriseId(String enterpriseId) 
	{
		//@formatter:off
		StringBuffer deleteSql =  new StringBuffer()
			.append("  DELETE FROM ")
			.append("    SFFND_UID_ENTERPRISE_ID ")
			.append(" WHERE ")
			.append("     ENTERPRISE_ID = ? ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		// Deletes by enterprise ID without checking whether UID entries still refer to it;
		// selectEnterpriseIDExists is the method that answers that question. Returns the number of
		// rows deleted.
		parameters.addParameter(enterpriseId);
		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectUIDEntryNotExists(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public boolean selectUIDEntryNotExists(String excludedUidItemFlag,
			String program, String locationId) 
	{
		// Despite the method name, true means rows do exist. That is, some item program detail for
		// the program and location has a UID_ITEM_FLAG different from excludedUidItemFlag and no
		// UID_ENTRY_NAME. A row whose UID_ITEM_FLAG is NULL never matches, because comparing NULL
		// with <> is not true in SQL.
		boolean uidEntryExist = false;
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append("    ? " + getDualTable())
			.append("WHERE EXISTS ( ")
			.append("    SELECT ")
			.append("        ? ")
			.append("    FROM ")
			.append("        SFPL_ITEM_PROGRAM_DETAILS ")
			.append("    WHERE ")
			.append("     UID_ITEM_FLAG <> ? AND ")
			.append("     PROGRAM = ? AND ")
			.append("     LOCATION_ID = ? AND ")
			.append("     UID_ENTRY_NAME IS NULL ) ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		// The two constants come first, then the flag, program and location in the order of the
		// inner WHERE clause.
		parameters.addParameter("X");//SELECT
		parameters.addParameter("X");//EXISTS SELECT
		parameters.addParameter(excludedUidItemFlag);
		parameters.addParameter(program);
		parameters.addParameter(locationId);
		List uidEntryList =  queryForList(selectSql.toString(), parameters);
		if (uidEntryList.size()>0)
		{
			uidEntryExist = true;
		}
		return uidEntryExist;
	}

	/**
	 * Same check as selectUIDEntryNotExists, narrowed to one item. It returns true when that
	 * item's detail row for the program and location has a UID_ITEM_FLAG different from
	 * excludedUidItemFlag and a NULL UID_ENTRY_NAME. As there, a NULL UID_ITEM_FLAG never
	 * satisfies the <> test.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public boolean selectUIDEntryExists(String itemId,
			String excludedUidItemFlag, String program, String locationId)
	{
		// Starts false and becomes true only when the EXISTS query returns a row.
		boolean uidEntryExist = false;
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append("    ? " + getDualTable())
			.append("WHERE EXISTS ( ")
			.append("    SELECT ")
			.append("        ? ")
			.append("    FROM ")
			.append("        SFPL_ITEM_PROGRAM_DETAILS ")
			.append("    WHERE ")
			.append("     ITEM_ID = ? AND ")
			.append("     UID_ITEM_FLAG <> ? AND ")
			.append("     PROGRAM = ? AND ")
			.append("     LOCATION_ID = ? AND ")
			.append("     UID_ENTRY_NAME IS NULL ) ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");//SELECT
		parameters.addParameter("X");//EXISTS SELECT
		// itemId comes right after the two constants because ITEM_ID is the first condition in the
		// inner WHERE.
		parameters.addParameter(itemId);
		parameters.addParameter(excludedUidItemFlag);
		parameters.addParameter(program);
		parameters.addParameter(locationId);
		List uidEntryList =  queryForList(selectSql.toString(), parameters);
		if (uidEntryList.size()>0)
		{
			uidEntryExist = true;
		}
		return uidEntryExist;
	}


	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectPlanInformation(String, Number)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public Map selectPlanInformation(String planId,Number planUpdateNumber) 
	{
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append("    UID_ITEM_FLAG, ")
			.append("    UID_ENTRY_NAME, ")
			.append("    ITEM_ID, ")
			.append("    PROGRAM, ")
			.append("    PLND_LOCATION_ID, ")
			.append("    SERIAL_FLAG, ")
			.append("    SECURITY_GROUP ")
			.append("FROM  ")
			.append("    SFPL_PLAN_DESC ")
			.append("WHERE ")
			.append("    PLAN_ID = ? AND ")
			.append("    PLAN_UPDT_NO = ? ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		// The plan is identified by both its ID and its update number. The single matching row
		// comes back as a map keyed by column name, with the location under PLND_LOCATION_ID.
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		return queryForMap(selectSql.toString(), parameters); 
	}//end of selectPlanInformation

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectOrderInformation(String)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public Map selectOrderInformation(String orderId)
	{
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append("    UID_ITEM_FLAG, ")
			.append("    UID_ENTRY_NAME, ")
			.append("    ITEM_ID, ")
			.append("    PROGRAM, ")
			.append("    ASGND_LOCATION_ID, ")
			.append("    SERIAL_FLAG, ")
			.append("    SECURITY_GROUP ")
			.append("FROM  ")
			.append("    SFWID_ORDER_DESC ")
			.append("WHERE ")
			.append("    ORDER_ID = ? ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		// Returns the same columns as selectPlanInformation except the location, which comes from
		// ASGND_LOCATION_ID. Callers reading both maps must use a different location key for each.
		parameters.addParameter(orderId);
		return queryForMap(selectSql.toString(), parameters);
	}//end of selectOrderInformation
	
	
	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectUidInformation(String)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public Map selectUidInformation(String uidEntryName)
	{
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append("    A.ENTERPRISE_ID, ")
			.append("    A.DATA_QUALIFIER, ")
			.append("    A.CONSTRUCT_TYPE, ")
			.append("    B.ISSUING_AGENCY AS ISSUE_AGENCY_CODE ")
			.append("FROM  ")
			.append("    SFFND_UID_ENTRY A, SFFND_UID_ENTERPRISE_ID B ")
			.append("WHERE ")
			.append("    A.UID_ENTRY_NAME = ? AND ")
			.append("    A.ENTERPRISE_ID = B.ENTERPRISE_ID ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		// The join is written as a WHERE condition, so it is an inner join: an entry whose
		// ENTERPRISE_ID has no row in SFFND_UID_ENTERPRISE_ID gives no result. The issuing agency
		// is returned under the key ISSUE_AGENCY_CODE.
		parameters.addParameter(uidEntryName);
		return queryForMap(selectSql.toString(), parameters);
	}//end of selectUidInformation
	
	
   /**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectUidEntry(String, Number, String, String, String, String, String, String)
	 */
	@Override
	public String selectUidEntry(String planId, Number planUpdateNumber, String orderId,String uidItemFlag, String uidEntryName, String workLocation, String serialFlag, String calledFrom) 
	{
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append(getSchemaPrefix()+" SFFND_UID_ENTRY_GET(?, ?, ?, ?, ?, ?, ?, ?) " )
			.append(getDualTable());
		// The database function SFFND_UID_ENTRY_GET computes the result, and selecting it from the
		// dual table turns the call into a one-row, one-column query that queryForString can read.
		// The schema prefix qualifies the function name. The eight bindings fill the function's
		// eight placeholders in argument order.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(orderId);
		parameters.addParameter(uidItemFlag);
		parameters.addParameter(uidEntryName);
		parameters.addParameter(workLocation);
		parameters.addParameter(serialFlag);
		parameters.addParameter(calledFrom);
		//@formatter:on
		return queryForString(selectSql.toString(), parameters); 
	}//end of selectUidEntry
	
	
   /**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectUidEntryComponentPart(String, Number, String, Number, Number, Number, String, String, String, String, String, String, String)
	 */
	@Override
	public String selectUidEntryComponentPart(String planId,Number planUpdateNumber,String orderId,Number operationKey,Number stepKey,Number stepUpdateNumber,String itemId,String referenceDesignator,String uidItemFlag,String uidEntryName,String serialFlag,String partDataCollectionId,String calledFrom) 
	{
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append(getSchemaPrefix()+" SFFND_UID_ENTRY_COMP_PART_GET(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) " )
			.append(getDualTable());
		// There are thirteen bindings for the thirteen placeholders of
		// SFFND_UID_ENTRY_COMP_PART_GET. The numeric keys (operation, step, step update number)
		// are bound as Number values in the middle of the list, so inserting an argument shifts
		// every position after it.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepUpdateNumber);
		parameters.addParameter(itemId);
		parameters.addParameter(referenceDesignator);
		parameters.addParameter(uidItemFlag);
		parameters.addParameter(uidEntryName);
		parameters.addParameter(serialFlag);
		parameters.addParameter(partDataCollectionId);
		parameters.addParameter(calledFrom);
		//@formatter:on
		return queryForString(selectSql.toString(), parameters); 
	}//end of selectUidEntryComponentPart

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectPlanUpdateNumber(String,Number,Number,Number)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public Number selectPlanUpdateNumber(String planId, Number planVersion,
			Number planRevision, Number planAlterations) 
	{
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append("    PLAN_UPDT_NO ")
			.append("FROM ")
			.append("    SFPL_PLAN_REV ")
			.append("WHERE ")
			.append("    PLAN_ID = ? AND ")
			.append("    PLAN_VERSION = ? AND ")
			.append("    PLAN_REVISION = ? AND ")
			.append("    PLAN_ALTERATIONS = ? ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		// The version, revision and alterations triple picks out one revision row of the plan, and
		// its PLAN_UPDT_NO is the update number that other lookups, such as selectPlanInformation,
		// take as input.
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		
		// queryForObject is asked for a Number, so the result is returned without converting it to
		// a particular integer type.
		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}	
	
	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectUidComposite(String, String, String, String, String, String, String)
	 */
	@Override
	public String selectUidComposite(String orderId, String itemId, String serialNumber, String lotNumber, String uidEntryName, String constructType, String calledFrom) 
	{
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append(getSchemaPrefix()+" SFWID_UID_COMPOSITE_BUILD(?, ?, ?, ?, ?, ?, ?) " )
			.append(getDualTable());
		// The UID composite text is built inside the database by SFWID_UID_COMPOSITE_BUILD and
		// read back as one string. The seven bindings follow the function's parameter order.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(itemId);
		parameters.addParameter(serialNumber);
		parameters.addParameter(lotNumber);
		parameters.addParameter(uidEntryName);
		parameters.addParameter(constructType);
		parameters.addParameter(calledFrom);
		//@formatter:on
		return queryForString(selectSql.toString(), parameters); 
	}	
	
	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectUidInformationForReport(String)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public Map selectUidInformationForReport(String uidEntryName)
	{
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append("    A.ENTERPRISE_ID, ")
			.append("    A.DATA_QUALIFIER, ")
			.append("    A.CONSTRUCT_TYPE, ")
			.append("    A.DATA_QUALIFIER, ")
			.append("    B.ISSUING_AGENCY AS ISSUE_AGENCY_CODE, ")
			.append("    C.AGENCY_DESC AS ISSUE_AGENCY_DESC ")
			.append("FROM  ")
			.append("    SFFND_UID_ENTRY A, SFFND_UID_ENTERPRISE_ID B, SFFND_ISSUING_AGENCY_DEF C ")
			.append("WHERE ")
			.append("    A.UID_ENTRY_NAME = ? AND ")
			.append("    A.ENTERPRISE_ID = B.ENTERPRISE_ID AND ")
			.append("    B.ISSUING_AGENCY = C.ISSUING_AGENCY ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		// A three-way inner join: a result needs a UID entry, its enterprise ID row, and a
		// matching issuing agency definition. The agency code and description come back under
		// ISSUE_AGENCY_CODE and ISSUE_AGENCY_DESC.
		parameters.addParameter(uidEntryName);
		return queryForMap(selectSql.toString(), parameters);
	}//end of selectUidInformationForReport
	
	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectAsWorkedBomInfo(String)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public Map selectAsWorkedBomInfo(String asWorkedBomId)
	{
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append("    UID_ENTRY_NAME, ")
			.append("    UID_COMPOSITE, ")
			.append("    UID_LABEL, ")
			.append("    CONSTRUCT_TYPE, ")
			.append("    ASGND_ITEM_ID, ")
			.append("    PART_NO, ")
			.append("    SERIAL_NO, ")
			.append("    LOT_NO, ")
			.append("    SPOOL_NO, ")
			.append("    EXP_DATE, ")
			.append("    SECURITY_GROUP ")
			.append("FROM ")
			.append("    SFWID_AS_WORKED_BOM ")
			.append("WHERE ")
			.append("    AS_WORKED_BOM_ID = ? ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		// Reads one as-worked BOM row by its ID. It returns the stored UID entry name, composite
		// and label along with the part, serial, lot, spool and expiry values as one map.
		parameters.addParameter(asWorkedBomId);
		return queryForMap(selectSql.toString(), parameters);
	}//end of selectAsWorkedBomInfo
	
	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectDataQualifier(String, String, String, String)
	 */
	@Override
	public String selectDataQualifier(String dataQualifier, String issueAgencyCode, String constructType, String dataQualifierType) 
	{
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append(getSchemaPrefix()+" SFWID_DATA_QUALIFIER_SEL(?, ?, ?, ?) " )
			.append(getDualTable());
		// The data qualifier is resolved by the database function SFWID_DATA_QUALIFIER_SEL from
		// four inputs, and the result is returned as one string.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(dataQualifier);
		parameters.addParameter(issueAgencyCode);
		parameters.addParameter(constructType);
		parameters.addParameter(dataQualifierType);
		//@formatter:on
		return queryForString(selectSql.toString(), parameters); 
	}//end of selectDataQualifier
	
	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectSerialInfo(String, String, String)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public Map selectSerialInfo(String orderId,String serialId,String lotId)
	{
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append("    UID_ENTRY_NAME, ")
			.append("    UID_COMPOSITE, ")
			.append("    UID_LABEL, ")
			.append("    SERIAL_NO, ")
			.append("    LOT_NO, ")
			.append("    NULL AS SECURITY_GROUP ")
			.append("FROM  ")
			.append("    SFWID_SERIAL_DESC T, SFWID_LOT_DESC T2 ")
			.append("WHERE ")
			.append("    T.ORDER_ID = T2.ORDER_ID AND ")
			.append("    T.LOT_ID = T2.LOT_ID AND ")
			.append("    T.ORDER_ID = ? AND ")
			.append("    T.SERIAL_ID = ? AND ")
			.append("    T.LOT_ID = ? ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		// The serial row is joined to its lot row on both ORDER_ID and LOT_ID, so the lot must
		// exist for the same order. SECURITY_GROUP is a NULL constant, which gives this map a
		// SECURITY_GROUP key like the one in the map from selectAsWorkedBomInfo.
		parameters.addParameter(orderId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		return queryForMap(selectSql.toString(), parameters);
	}//end of selectSerialInfo
	
	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectOriginalPartNo(String)
	 */
	@Override
	public String selectOriginalPartNo(String orderId)
	{
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append("    PART_NO ")
			.append("FROM  ")
			.append("    SFWID_ORDER_DESC ")
			.append("WHERE ")
			.append("    ORDER_ID = ?  ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		// Returns PART_NO for the order as one string read by queryForString.
		parameters.addParameter(orderId);
		return queryForString(selectSql.toString(), parameters); 
	}//end of selectOriginalPartNo
	
	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectUidLabel(String,String,String,String, String, String)
	 */
	@Override
	public String selectUidLabel(String itemId, String serialNumber,String lotNumber, String spoolNumber, String expirationDate, String uidEntryName ) 
	{
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append(getSchemaPrefix()+" SFWID_UID_LABEL_BUILD(?, ?, ?, ?, ?, ?) " )
			.append(getDualTable());
		// The label text is assembled by SFWID_UID_LABEL_BUILD from the item, serial, lot, spool,
		// expiry date and UID entry name, bound in that order.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(serialNumber);
		parameters.addParameter(lotNumber);
		parameters.addParameter(spoolNumber);
		parameters.addParameter(expirationDate);
		parameters.addParameter(uidEntryName);
		//@formatter:on
		return queryForString(selectSql.toString(), parameters); 
	}//end of selectUidLabel

	/**
	 * Returns true when an item with this part number is UID-flagged and its UID entry's
	 * enterprise ID carries uidId as the issue agency number. NVL turns a NULL UID_ITEM_FLAG into
	 * "N", so unflagged items are excluded. Example: NULL becomes "N", and "N" != "N" is false, so
	 * the row is dropped; a flag of "Y" gives "Y" != "N", so the row counts.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public boolean isPartNumberUidExists(String uidId, String partNumber)
	{
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append(" SELECT ? ")
			.append(" FROM SFPL_ITEM_DESC T, SFFND_UID_ENTRY T2, SFFND_UID_ENTERPRISE_ID T3 ")
			.append(" WHERE NVL(T.UID_ITEM_FLAG, ? ) != ? AND ")
			.append(" T.UID_ENTRY_NAME = T2.UID_ENTRY_NAME AND ")
			.append(" T2.ENTERPRISE_ID = T3.ENTERPRISE_ID AND ")
			.append(" T3.ISSUE_AGENCY_NO = ? AND ")
			.append(" T.PART_NO = ? ");
		
		// Bindings in order: the throwaway select constant, the NVL default "N", then the "N" that
		// the flag is compared against.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("N");
		params.addParameter("N");
		// uidId is compared with ISSUE_AGENCY_NO in SFFND_UID_ENTERPRISE_ID, not with any UID
		// entry column.
		params.addParameter(uidId);
		params.addParameter(partNumber);
		//@formatter:on
		List resultList = queryForList(selectSql.toString(), params);
		// Any joined row at all makes the result true. The select has no DISTINCT, so duplicates
		// do not matter.
		if (resultList.size() > 0) 
		{
			return true;
		}
		return false;
	}//end isPartNumberUidExists

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IUidEntryDao#selectItemProgramDetails(String)
	 */
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map selectItemProgramDetails(String itemId)
	{
		// Returned unchanged when nothing matches, so a caller gets an empty map instead of null
		// when the item has no detail row.
		Map returnMap = new HashMap();
		//@formatter:off
		StringBuffer selectSql =  new StringBuffer()
			.append("SELECT ")
			.append("    UID_ACQUISITION_CODE ")
			.append("FROM  ")
			.append("    SFPL_ITEM_PROGRAM_DETAILS ")
			.append("WHERE ")
			.append("    ITEM_ID = ?  AND ")
			.append("    PROGRAM = ?  AND ")
			.append("    LOCATION_ID = ? ");
		//@formatter:on
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		// PROGRAM and LOCATION_ID are both fixed to the literal "ANY", so only the item's rows
		// carrying that value in both columns are read, whatever program or location the caller
		// works in.
		parameters.addParameter("ANY");
		parameters.addParameter("ANY");
		
		List<Map> itemProgramDetailsList = new ArrayList<Map>();
		itemProgramDetailsList = queryForList(selectSql.toString(), parameters);
		// Only the first row is used. The query has no ORDER BY, so if several rows match, which
		// one is returned depends on the database.
		if (itemProgramDetailsList.size() > 0)
		{
			returnMap = itemProgramDetailsList.get(0);
		}
		return returnMap;
	}
}
