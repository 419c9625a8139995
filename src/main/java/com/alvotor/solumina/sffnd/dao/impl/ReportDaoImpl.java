package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IReportDao;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * This class works on two tables, SFFND_SOLUMINA_REPORT_DEF and SFRPT_REPORT_MAINTENANCE. Every
 * write stamps UPDT_USERID, TIME_STAMP and LAST_ACTION.
 */
public class ReportDaoImpl extends JdbcDaoSupport implements IReportDao
{
	private Log logger = LogFactory.getLog(getClass());
    private DataFieldMaxValueIncrementer soluminaSequence = null;
	
	/**
	 * inserts a Report into the database
	 *
	 * @param REPORT_LEVEL - level of report
	 * @param ACTIVE_REPORT_FLAG - active or not
	 * @param COMPANY_LOGO_IMAGE_FLAG - include company logo
	 * @param BUS_UNIT_DIV_FLAG - include business unit/ division
	 * @param PARENT_COMPANY_SHORT_NAME_FLAG - include parent company short name
	 * @param PARENT_COMPANY_FULL_NAME_FLAG - include parent company full name
	 * @param PROPRIETARY_INFO_FLAG - has proprietary info
	 * @param OOC_OPERATOR_CONTROL_FLAG - include operator controls
	 * @param OOC_INITIATE_DI_FLAG - initiate DI
	 * @param OOC_SET_CA_FLAG - set CA status
	 * @param OOC_AUTO_WO_STOP_FLAG - auto stop a Work Order
	 * @param OOC_AUTO_WO_REMOVAL_FLAG - auto remove a Work Order
	 * @param OOC_TRIGGER_DC_SUPERGRP_FLAG - trigger a DC Super Group
	 * @param OBSOLETE_RECORD_FLAG - set as obsolete
	 * @param COMPANY_NAME - company name
	 * @param COMPANY_LOGO_IMAGE_OBJECT_ID - company logo image
	 * @param BUS_UNIT_DIV_NAME - business unit/ division name
	 * @param PARENT_COMPANY_FULL_NAME - parent company full name
	 * @param PARENT_COMPANY_SHORT_NAME - parent company short name
	 * @param PROPRIETARY_INFO_STATEMENT - proprietary information
	 *
	 * @return REPORT_ID - report id
	 */
    public String insertReport (String REPORT_LEVEL,
                          String ACTIVE_REPORT_FLAG,
                          String COMPANY_LOGO_IMAGE_FLAG,
                          String BUS_UNIT_DIV_FLAG,
                          String PARENT_COMPANY_SHORT_NAME_FLAG,
                          String PARENT_COMPANY_FULL_NAME_FLAG,
                          String PROPRIETARY_INFO_FLAG,
                          String OOC_OPERATOR_CONTROL_FLAG,
                          String OOC_INITIATE_DI_FLAG,
                          String OOC_SET_CA_FLAG,
                          String OOC_AUTO_WO_STOP_FLAG,
                          String OOC_AUTO_WO_REMOVAL_FLAG,
                          String OOC_TRIGGER_DC_SUPERGRP_FLAG,
                          String OBSOLETE_RECORD_FLAG,
                          String COMPANY_NAME,
                          String COMPANY_LOGO_IMAGE_OBJECT_ID,
                          String BUS_UNIT_DIV_NAME,
                          String PARENT_COMPANY_FULL_NAME,
                          String PARENT_COMPANY_SHORT_NAME,
                          String PROPRIETARY_INFO_STATEMENT)
	 {
	
		// The ID is drawn from the sequence before the insert. A failed insert therefore uses up
		// that sequence value, and the next report gets a later ID.
		String reportId = getNextReportId();
		logger.debug("ReportDaoImpl[insertReport]: report id = " + reportId);
		
	        StringBuffer insertSQL = new StringBuffer()
	        .append("INSERT INTO 	SFFND_SOLUMINA_REPORT_DEF ")
	        .append("( 				REPORT_ID, ")
	        .append("				REPORT_LEVEL, ")
	        .append("				ACTIVE_REPORT_FLAG, ")
	        .append("				COMPANY_LOGO_IMAGE_FLAG, ")
	        .append("				BUS_UNIT_DIV_FLAG, ")
	        .append("				PARENT_COMPANY_SHORT_NAME_FLAG, ")
	        .append("				PARENT_COMPANY_FULL_NAME_FLAG, ")
	        .append("				PROPRIETARY_INFO_FLAG, ")
	        .append("				OOC_OPERATOR_CONTROL_FLAG, ")
	        .append("				OOC_INITIATE_DI_FLAG, ")
	        .append("				OOC_SET_CA_FLAG, ")
	        .append("				OOC_AUTO_WO_STOP_FLAG, ")
	        .append("				OOC_AUTO_WO_REMOVAL_FLAG, ")
	        .append("				OOC_TRIGGER_DC_SUPERGRP_FLAG, ")
	        .append("				OBSOLETE_RECORD_FLAG, ")
	        .append("				UPDT_USERID, ")
	        .append("				TIME_STAMP, ")
	        .append("				LAST_ACTION, ")
	        .append("				COMPANY_NAME, ")
	        .append("				COMPANY_LOGO_IMAGE_OBJECT_ID, ")
	        .append("				BUS_UNIT_DIV_NAME, ")
	        .append("				PARENT_COMPANY_FULL_NAME, ")
	        .append("				PARENT_COMPANY_SHORT_NAME, ")
	        .append("				PROPRIETARY_INFO_STATEMENT ) ")
	        .append("VALUES ( 		? , ")
	        .append("				? , ")
	        .append("				? , ")
	        .append("				? , ")
	        .append("				? , ")
	        .append("				? , ")
	        .append("				? , ")
	        .append("				? , ")
	        .append("				? , ")
	        .append("				? , ")
	        .append("				? , ")
	        .append("				? , ")
	        .append("				? , ")
	        .append("				? , ")
	        .append("				? , ")
	        .append("               ? , ")
	        .append(getTimestampFunction()).append(",")
	        .append("				? , ")
	        .append("				? , ")
	        .append("               ? , ")
	        .append("               ? , ")
	        .append("               ? , ")
	        .append("               ? , ")
	        .append("               ? )");

	        // Parameters bind by position. This order must match the column list, with the
	        // timestamp column skipped because it is filled by the inline database function. That
	        // gives 23 bound values for 24 columns. Adding or moving a column means changing the
	        // SQL and this list together.
	        ParameterHolder params = new ParameterHolder();
	        params.addParameter(reportId);
	        params.addParameter(REPORT_LEVEL);
	        params.addParameter(ACTIVE_REPORT_FLAG);
	        params.addParameter(COMPANY_LOGO_IMAGE_FLAG);
	        params.addParameter(BUS_UNIT_DIV_FLAG);
	        params.addParameter(PARENT_COMPANY_SHORT_NAME_FLAG);
	        params.addParameter(PARENT_COMPANY_FULL_NAME_FLAG);
	        params.addParameter(PROPRIETARY_INFO_FLAG);
	        params.addParameter(OOC_OPERATOR_CONTROL_FLAG);
	        params.addParameter(OOC_INITIATE_DI_FLAG);
	        params.addParameter(OOC_SET_CA_FLAG);
	        params.addParameter(OOC_AUTO_WO_STOP_FLAG);
	        params.addParameter(OOC_AUTO_WO_REMOVAL_FLAG);
	        params.addParameter(OOC_TRIGGER_DC_SUPERGRP_FLAG);
	        params.addParameter(OBSOLETE_RECORD_FLAG);
	        // UPDT_USERID comes from the current security context, not from a caller argument. The
	        // next value fills LAST_ACTION, because TIME_STAMP sits between them in the column
	        // list and takes no parameter.
	        params.addParameter(ContextUtil.getUsername());
	        params.addParameter("INSERTED");
	        params.addParameter(COMPANY_NAME);
	        params.addParameter(COMPANY_LOGO_IMAGE_OBJECT_ID);
	        params.addParameter(BUS_UNIT_DIV_NAME);
	        params.addParameter(PARENT_COMPANY_FULL_NAME);
	        params.addParameter(PARENT_COMPANY_SHORT_NAME);
	        params.addParameter(PROPRIETARY_INFO_STATEMENT);
	
	        // The generated ID is returned only after the insert completes. If the insert throws,
	        // nothing is returned.
	        insert(insertSQL.toString(),params);
	  
	     return reportId;
	 }

	/**
	 * deletes a Report from the database
	 *
	 * @param REPORT_ID - report id
	 *
	 */
	public void deleteReport (String REPORT_ID)
	 {
		// The ID is matched case-insensitively on both sides, so an ID that differs from the
		// stored one only in letter case still deletes that row.
		String deleteSQL = "DELETE SFFND_SOLUMINA_REPORT_DEF " +
						   "WHERE UPPER ( REPORT_ID ) = UPPER ( ? )";
		ParameterHolder params = new ParameterHolder();
		params.addParameter(REPORT_ID);
		
		delete(deleteSQL,params);
		
	 }
	
	/**
	 * updates a Report from the database
	 * defaults report to 'obsolete'
	 *
	 * @param REPORT_ID - report id
	 * @param action - INSERTED or UPDATED
	 * @param userName - username (for audit trail)
	 *
	 * @return int - value of objects that have been updated
	 */
	public int makeReportObsolete (String REPORT_ID, String action, String userName) {
		
        // Only the obsolete flag and the audit columns change. All other report settings keep
        // their stored values.
        StringBuffer updateSQL = new StringBuffer()
        .append("UPDATE SFFND_SOLUMINA_REPORT_DEF ")
        .append("SET 	OBSOLETE_RECORD_FLAG = ? , ")
        .append("		UPDT_USERID = ? , ")
        .append("		TIME_STAMP = ").append(getTimestampFunction()).append(",")
        .append("		LAST_ACTION = ? ")
        .append("WHERE 	REPORT_ID = ? ");  
        
		ParameterHolder params = new ParameterHolder();
		// This always marks the report obsolete ("Y"). Nothing in this method clears the flag
		// again.
		params.addParameter("Y");
		params.addParameter(userName); // who created it or updated it
		params.addParameter(action); // i.e. insert or update
		params.addParameter(REPORT_ID);
		
		// The ID must match exactly, unlike deleteReport. A return of 0 means no row had this ID.
		return update(updateSQL.toString(),params);
	}
	
	/**
	 * updates a Report in the database
	 *
	 * @param REPORT_LEVEL - level of report
	 * @param ACTIVE_REPORT_FLAG - active or not
	 * @param COMPANY_LOGO_IMAGE_FLAG - include company logo
	 * @param BUS_UNIT_DIV_FLAG - include business unit/ division
	 * @param PARENT_COMPANY_SHORT_NAME_FLAG - include parent company short name
	 * @param PARENT_COMPANY_FULL_NAME_FLAG - include parent company full name
	 * @param PROPRIETARY_INFO_FLAG - has proprietary info
	 * @param OOC_OPERATOR_CONTROL_FLAG - include operator controls
	 * @param OOC_INITIATE_DI_FLAG - initiate DI
	 * @param OOC_SET_CA_FLAG - set CA status
	 * @param OOC_AUTO_WO_STOP_FLAG - auto stop a Work Order
	 * @param OOC_AUTO_WO_REMOVAL_FLAG - auto remove a Work Order
	 * @param OOC_TRIGGER_DC_SUPERGRP_FLAG - trigger a DC Super Group
	 * @param OBSOLETE_RECORD_FLAG - set as obsolete
	 * @param COMPANY_NAME - company name
	 * @param COMPANY_LOGO_IMAGE_OBJECT_ID - company logo image
	 * @param BUS_UNIT_DIV_NAME - business unit/ division name
	 * @param PARENT_COMPANY_FULL_NAME - parent company full name
	 * @param PARENT_COMPANY_SHORT_NAME - parent company short name
	 * @param PROPRIETARY_INFO_STATEMENT - proprietary information
	 * @param REPORT_ID - report id
	 *
	 * @return int - value of objects that have been updated
	 */
	public int updateReport (String REPORT_LEVEL,
							 String ACTIVE_REPORT_FLAG,
							 String COMPANY_LOGO_IMAGE_FLAG,
							 String BUS_UNIT_DIV_FLAG,
							 String PARENT_COMPANY_SHORT_FLAG,
							 String PARENT_COMPANY_FULL_FLAG,
							 String PROPRIETARY_INFO_FLAG,
							 String OOC_OPERATOR_CONTROL_FLAG,
							 String CCO_INITIATE_DI_FLAG,
							 String OOC_SET_CA_FLAG,
							 String OOC_AUTO_WO_STOP_FLAG,
							 String OOC_AUTO_WO_REMOVAL_FLAG,
							 String OOC_TRIGGER_DC_SUPERGRP_FLAG,
							 String OBSOLETE_RECORD_FLAG,
							 String COMPANY_NAME,
							 String COMPANY_LOGO_IMAGE_OBJECT_ID,
							 String BUS_UNIT_DIV_NAME,
							 String PARENT_COMPANY_FULL_NAME,
							 String PARENT_COMPANY_SHORT_NAME,
							 String PROPRIETARY_INFO_STATEMENT,
							 String REPORT_ID) {
		
        StringBuffer updateSQL = new StringBuffer()
        .append("UPDATE SFFND_SOLUMINA_REPORT_DEF ")
        .append("SET 	REPORT_LEVEL = ? , ")
        .append("		ACTIVE_REPORT_FLAG = ? , ")
        .append("		COMPANY_LOGO_IMAGE_FLAG = ? , ")
        .append("		BUS_UNIT_DIV_FLAG = ? , ")
        .append("		PARENT_COMPANY_SHORT_NAME_FLAG = ? , ")
        .append("		PARENT_COMPANY_FULL_NAME_FLAG = ? , ")
        .append("		PROPRIETARY_INFO_FLAG = ? , ")
        .append("		OOC_OPERATOR_CONTROL_FLAG = ? , ")
        .append("		OOC_INITIATE_DI_FLAG = ? , ")
        .append("		OOC_SET_CA_FLAG = ? , ")
        .append("		OOC_AUTO_WO_STOP_FLAG = ? , ")
        .append("		OOC_AUTO_WO_REMOVAL_FLAG = ? , ")
        .append("		OOC_TRIGGER_DC_SUPERGRP_FLAG = ? , ")
        .append("		OBSOLETE_RECORD_FLAG = ? , ")
        .append("		UPDT_USERID = ? , ")
        .append("		TIME_STAMP = ").append(getTimestampFunction()).append(",")
        .append("		LAST_ACTION = ? , ")
        .append("		COMPANY_NAME = ? , ")
        .append("		COMPANY_LOGO_IMAGE_OBJECT_ID = ? , ")
        .append("		BUS_UNIT_DIV_NAME = ? , ")
        .append("		PARENT_COMPANY_FULL_NAME = ? , ")
        .append("		PARENT_COMPANY_SHORT_NAME = ? , ")
        .append("		PROPRIETARY_INFO_STATEMENT = ? ")
        .append("WHERE 	REPORT_ID = ?");              
        
		// These values bind in the same order as the SET list, with TIME_STAMP filled by the
		// inline function. REPORT_ID comes last for the WHERE clause. The SHORT and FULL flag
		// arguments fill PARENT_COMPANY_SHORT_NAME_FLAG and PARENT_COMPANY_FULL_NAME_FLAG.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(REPORT_LEVEL);
		params.addParameter(ACTIVE_REPORT_FLAG);
		params.addParameter(COMPANY_LOGO_IMAGE_FLAG);
		params.addParameter(BUS_UNIT_DIV_FLAG);
		params.addParameter(PARENT_COMPANY_SHORT_FLAG);
		params.addParameter(PARENT_COMPANY_FULL_FLAG);
		params.addParameter(PROPRIETARY_INFO_FLAG);
		params.addParameter(OOC_OPERATOR_CONTROL_FLAG);
		params.addParameter(CCO_INITIATE_DI_FLAG);
		params.addParameter(OOC_SET_CA_FLAG);
		params.addParameter(OOC_AUTO_WO_STOP_FLAG);
		params.addParameter(OOC_AUTO_WO_REMOVAL_FLAG);
		params.addParameter(OOC_TRIGGER_DC_SUPERGRP_FLAG);
		params.addParameter(OBSOLETE_RECORD_FLAG);
		// The audit user always comes from the security context, whatever user the caller has in
		// mind.
		params.addParameter(ContextUtil.getUsername()); // who created it or updated it
		params.addParameter("UPDATED"); // i.e. insert or update
		params.addParameter(COMPANY_NAME);
		params.addParameter(COMPANY_LOGO_IMAGE_OBJECT_ID);
		params.addParameter(BUS_UNIT_DIV_NAME);
		params.addParameter(PARENT_COMPANY_FULL_NAME);
		params.addParameter(PARENT_COMPANY_SHORT_NAME);
		params.addParameter(PROPRIETARY_INFO_STATEMENT);
		params.addParameter(REPORT_ID);
		
		// This returns 0 when no row has the given REPORT_ID. The ID is compared exactly.
		return update(updateSQL.toString(),params);
		
	}
	
    /**
     * Gets the next Report id
     *
     * @return Next Report Id
     */
    public String getNextReportId() {
		return getNextSequenceId();
    }
    
    protected String getNextSequenceId() {
    	String result = "";
    	// setSoluminaSequence must be called before the first ID is requested. Otherwise this line
    	// throws a NullPointerException.
    	result = this.soluminaSequence.nextStringValue();
    	logger.debug("ReportDaoImpl[getNextSequenceId]: Next Sequence Id = " + result);
    	return result;
    }
    
    /**
     * @param soluminaSequence the soluminaSequence to set
     */
    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
            // This is injected by configuration and is the only source of new report IDs in this
            // class.
            this.soluminaSequence = soluminaSequence;
    }

	public boolean selectActiveSoluminaReportExists(
			String report_flag, 
			String OBSOLETE_RECORD_FLAG,
			String reportId) {
		/*
		 * SELECT     COUNT(*) 
		 * FROM       SFFND_SOLUMINA_REPORT_DEF
		 * WHERE      ACTIVE_REPORT_FLAG = ? 
		 *      AND     (   CASE WHEN OBSOLETE_RECORD_FLAG IS NULL THEN ? ELSE OBSOLETE_RECORD_FLAG END  ) = ?
		 */
		StringBuffer selectSql = new StringBuffer()
		.append( " SELECT COUNT(*) " )
		.append( " FROM SFFND_SOLUMINA_REPORT_DEF " )
		.append( " WHERE " )
		.append( "     ACTIVE_REPORT_FLAG = ? AND " )
		.append( "     ( CASE WHEN OBSOLETE_RECORD_FLAG IS NULL THEN ? " )
		.append( "       ELSE OBSOLETE_RECORD_FLAG END ) = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(report_flag);
        params.addParameter("N");
        params.addParameter(OBSOLETE_RECORD_FLAG);
        
        // When editing an existing report, pass its ID so that row is left out and does not match
        // itself. Pass null when inserting, and every row is counted.
        if (reportId != null) {
            selectSql.append( " AND REPORT_ID != ? " );
            params.addParameter(reportId);
        }
        
        // A nonzero count means another row already has this active flag and obsolete state.
        // Callers use that to keep at most one such report.
        int count = queryForInt(selectSql.toString(), params);
        return count != 0;
	}
	
	public boolean selectSoluminaReportDuplicateCompanyNameExists(
			String companyName,
			String bus_unitdivision_name,
			String reportId ) {
		/*
		 * SELECT     COUNT(*) 
		 * FROM       SFFND_SOLUMINA_REPORT_DEF
		 * WHERE      UPPER(COMPANY_NAME) = UPPER(?)
		 * 		AND   UPPER(SFDB_NVL_VARCHAR(BUS_UNIT_DIV_NAME, ?)) = UPPER(SFDB_NVL_VARCHAR(?,?))
		 * 		AND	  SFDB_NVL_VARCHAR(OBSOLETE_RECORD_FLAG,?) = ?
		 * 		
		 */
		StringBuffer selectSql = new StringBuffer()
		.append( " SELECT COUNT(*) " )
		.append( " FROM SFFND_SOLUMINA_REPORT_DEF " )
		.append( " WHERE " )
		.append( " UPPER(COMPANY_NAME) = UPPER(?) " )
		.append( " AND " )
		.append( " UPPER("+getSchemaPrefix()+"SFDB_NVL_VARCHAR(BUS_UNIT_DIV_NAME, ?)) = UPPER("+getSchemaPrefix()+"SFDB_NVL_VARCHAR(?, ?)) " )
		.append( " AND " )
		.append( " "+getSchemaPrefix()+"SFDB_NVL_VARCHAR(OBSOLETE_RECORD_FLAG, ?) = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(companyName);
        // These six values must stay in the order of the placeholders above. They are the company
        // name, the "X" default for the column, the division name, the "X" default for the
        // argument, then "N" as the obsolete default and "N" as the required value.
        params.addParameter("X");
        params.addParameter(bus_unitdivision_name);
        params.addParameter("X");
        params.addParameter("N");
        params.addParameter("N"); // make sure we test to non obsolete records
        
        // This excludes the report being edited, as in selectActiveSoluminaReportExists. A null ID
        // checks against every non-obsolete row.
        if (reportId != null) {
            selectSql.append( " AND REPORT_ID != ? " );
            params.addParameter(reportId);
        }
        
        int count = queryForInt(selectSql.toString(), params);
        return count != 0;	
	}
	
	/**
	 * Used to insert into SFRPT_REPORT_MAINTENANCE table.
	 * This holds all report maintenance permutations.  It can have multiple
	 * reports per UDV 
	 * and multiple user defined parameters per report.
	 * 
	 * report ids can be automatically assigned or manually assigned 
	 * user defined parameter ids are manually assigned
	 *
	 * @param REPORT_ID - report id
	 * @param REPORT_TYPE - report type
	 * @param REPORT_TITLE - report title
	 * @param INPUT_UDV_ID - input UDV id
	 * @param ACTIVE_FLAG - whether report is active
	 */
	public void insertReportMaintenance (String REPORT_ID,
									String REPORT_TYPE,
									String REPORT_TITLE,
									String INPUT_UDV_ID,
									String ACTIVE_FLAG)
	 {
        StringBuffer insertSql = new StringBuffer();
    
        insertSql.append( " INSERT INTO " );
		insertSql.append( " SFRPT_REPORT_MAINTENANCE ( " );
		insertSql.append( " REPORT_ID, " );
		insertSql.append( " REPORT_TYPE, " );
		insertSql.append( " REPORT_TITLE, " );		
		insertSql.append( " INPUT_UDV_ID, " );
		insertSql.append( " ACTIVE_FLAG, " );
		insertSql.append( " UPDT_USERID, " );
		insertSql.append( " TIME_STAMP, " );
		insertSql.append( " LAST_ACTION) " );
		insertSql.append( " VALUES( " );
		insertSql.append( " ?, " );
		insertSql.append( " ?, " );
		insertSql.append( " ?, " );
		insertSql.append( " ?, " );
		insertSql.append( " ?, " );
		insertSql.append( " ?, " );
		insertSql.append( " " + getTimestampFunction() + ", " );
		insertSql.append( " ? ) " );	
	
        // The order must match the column list. The timestamp is inlined, so the last value fills
        // LAST_ACTION.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(REPORT_ID);
        params.addParameter(REPORT_TYPE);
        params.addParameter(REPORT_TITLE);
        params.addParameter(INPUT_UDV_ID);
        params.addParameter(ACTIVE_FLAG);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        
		insert( insertSql.toString(), params );
	 }
	
	/**
	 * Used to delete from SFRPT_REPORT_MAINTENANCE table.
	 * This holds all report maintenance permutations.  It can have multiple
	 * reports per UDV 
	 * and multiple user defined parameters per report.
	 * 
	 * report ids can be automatically assigned or manually assigned 
	 * user defined parameter ids are manually assigned
	 *
	 * @param REPORT_TYPE - report type
	 * @param REPORT_ID - report id
	 * 
	 * @return int - number of rows that were deleted
	 */
	public int deleteReportMaintenance (String REPORT_ID, String REPORT_TYPE) {
		StringBuffer deleteSql = new StringBuffer();
		
		// A row is removed only when both REPORT_ID and REPORT_TYPE match exactly. The return
		// value is the number of rows deleted, 0 when none match.
		deleteSql.append( "DELETE FROM " )
		.append( "    SFRPT_REPORT_MAINTENANCE " )
		.append( "WHERE " )
		.append( "    REPORT_ID = ? AND " )
		.append( "    REPORT_TYPE = ?  ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(REPORT_ID);
		parameters.addParameter(REPORT_TYPE);
		
        return delete( deleteSql.toString(), parameters );
	}
	
	/**
	 * Used to check
	 * whether input REPORT_ID exists in
	 * SFCORE_MM_OBJECT table.
	 *
	 *	Will only check if REPORT_ID
	 * exists, but will not check
	 * if user can edit or update it
	 *
	 * @param REPORT_ID
	 *
	 * @return boolean - whether it 
	 * exists in SFCORE_MM_OBJECT
	 * 
	 */
	public boolean selectReportIdExists(String REPORT_ID) {
		boolean reportIdExist = false;
		StringBuffer selectSql = new StringBuffer();
			
		// The outer select reads from the single-row dual table. It returns one row when the inner
		// EXISTS finds a match and no rows otherwise, so the list size is 0 or 1.
		selectSql.append( "SELECT ? " )
		.append( getDualTable() )
		.append( "WHERE EXISTS ( " )
		.append( "SELECT " )
		.append( "    ?  " )
		.append( "FROM " )
		.append( "    SFCORE_MM_OBJECT " )
		.append( "WHERE " )
		.append( "      OBJECT_TYPE = ? " )
		.append( " AND  OBJECT_ID = ?) " );
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		// This binds "REPORT", the uppercase object type stored for reports. OBJECT_ID is compared
		// without changing case.
		parameters.addParameter("Report".toUpperCase());
		parameters.addParameter(REPORT_ID);
		
		List reportIdList = queryForList(selectSql.toString(), parameters);
		if( reportIdList.size() > 0){
			reportIdExist = true;
		}
		
		return reportIdExist;
	}
	
	/**
	 * Used on check that input UDV_ID
	 * exists in SFCORE_UDV_LIB table.
	 *
	 *	Will only check if INPUT_UDV_ID
	 * exists, but will not check
	 * if user can edit or update it
	 *
	 * @param INPUT_UDV_ID - input UDV id
	 *
	 * @return boolean - whether input UDV
	 * exists in SFCORE_UDV_LIB table
	 * 
	 */
	public boolean selectInputUdvIdExists(String INPUT_UDV_ID) {
		boolean inputUdvExist = false;
		StringBuffer selectSql = new StringBuffer();
			
		// This uses the same dual-table EXISTS pattern as selectReportIdExists. A list size above
		// 0 means the UDV ID is present.
		selectSql.append( "SELECT ? " )
		.append( getDualTable() )
		.append( "WHERE EXISTS ( " )
		.append( "SELECT " )
		.append( "    ?  " )
		.append( "FROM " )
		.append( "    SFCORE_UDV_LIB " )
		.append( "WHERE " )
		.append( "      UDV_ID = ? ) " );
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(INPUT_UDV_ID);
		
		List inputUdvList = queryForList(selectSql.toString(), parameters);
		if( inputUdvList.size() > 0){
			inputUdvExist = true;
		}
		
		return inputUdvExist;
	}
	
	/**
	 * checks whether report record exists
	 *
	 * @param REPORT_ID - report id
	 * @param REPORT_TYPE - report type
	 *
	 * @return boolean - whether report record exists
	 */
	public boolean selectReportMaintenanceExist(String REPORT_ID, String REPORT_TYPE) {
		boolean reportExist = false;
		StringBuffer selectSql = new StringBuffer();
			
		selectSql.append( "SELECT ? " )
		.append( getDualTable() )
		.append( "WHERE EXISTS ( " )
		.append( "SELECT " )
		.append( "    ?  " )
		.append( "FROM " )
		.append( "    SFRPT_REPORT_MAINTENANCE " )
		.append( "WHERE " )
		.append( "         UPPER(REPORT_ID) = ?  " )
		.append( " AND     REPORT_TYPE = ? ) " );
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		// The column is uppercased in SQL and the argument in Java, so the match ignores case. A
		// null REPORT_ID throws a NullPointerException here, before any query runs. REPORT_TYPE is
		// still compared exactly.
		parameters.addParameter(REPORT_ID.toUpperCase());
		parameters.addParameter(REPORT_TYPE);
		
		List reportList = queryForList(selectSql.toString(), parameters);
		if( reportList.size() > 0){
			reportExist = true;
		}
		
		return reportExist;		
	}
	/**
	 * Used to update report in SFRPT_REPORT_MAINTENANCE table.
	 * This holds all report maintenance permutations.  It can have multiple
	 * reports per UDV 
	 * and multiple user defined parameters per report.
	 * 
	 * report ids can be automatically assigned or manually assigned 
	 * user defined parameter ids are manually assigned
	 *
	 * @param REPORT_ID - report id
	 * @param REPORT_TITLE - report title
	 * @param REPORT_TYPE - report type
	 * @param INPUT_UDV_ID - input UDV id
	 * @param ACTIVE_FLAG - active flag
	 * 
	 * @return int - value of objects that have been updated
	 */
	public int updateReportMaintenance (	String REPORT_ID,
                              		String REPORT_TITLE,
                              		String REPORT_TYPE,
                              		String INPUT_UDV_ID,
                              		String ACTIVE_FLAG)
	{
		
        // Rows are found by the pair REPORT_TYPE and REPORT_ID. REPORT_TYPE itself is never
        // changed here.
        StringBuffer updateSQL = new StringBuffer()
        .append( " UPDATE SFRPT_REPORT_MAINTENANCE " )
        .append( " SET 	REPORT_TITLE = ? , " )
        .append( "		ACTIVE_FLAG = ? , " )
        .append( "		INPUT_UDV_ID = ? , " ) 
        .append( "		UPDT_USERID = ? , " )
        .append( "		TIME_STAMP = " ).append(getTimestampFunction()).append(",")
        .append( "		LAST_ACTION = ?  " )        
        .append( " WHERE 	REPORT_TYPE = ? " )
        .append( " AND 	REPORT_ID = ? " );
        
		// The WHERE values come after the SET values, with REPORT_TYPE bound before REPORT_ID to
		// match the clause order.
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(REPORT_TITLE);
		params.addParameter(ACTIVE_FLAG);
		params.addParameter(INPUT_UDV_ID);
		params.addParameter(ContextUtil.getUsername()); // who created it or updated it
		params.addParameter("UPDATED"); // i.e. insert or update
		params.addParameter(REPORT_TYPE);
		params.addParameter(REPORT_ID);
		
		// A return of 0 means no row matched this ID and type pair.
		return update(updateSQL.toString(),params);
	}
	
}
