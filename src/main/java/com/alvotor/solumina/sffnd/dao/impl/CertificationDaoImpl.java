/*
 * Reads and writes certification definitions in SFFND_CERT_DEF and alternate pairings in
 * SFFND_CERT_ALTERNATE. It also counts how often a certification is named as a buyoff in plan
 * steps and work order operations. Each method builds one SQL string and binds its values
 * positionally through a ParameterHolder, in placeholder order. It then passes both to a query,
 * insert, update or delete helper inherited from JdbcDaoSupport. Inserts and updates stamp the
 * username from ContextUtil and splice getTimestampFunction into the SQL text. The existence
 * checks and reference counts are separate calls, so any check-then-delete sequence is left to the
 * caller.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.ICertificationDao;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;

public class CertificationDaoImpl extends JdbcDaoSupport implements ICertificationDao
{
	public void addAlternateCertification(String certification, String alternateCertification)
	{
		// The column list and VALUES must stay aligned: five columns against four placeholders
		// plus the timestamp expression, which is spliced into the SQL text rather than bound, so
		// it takes no parameter.
		StringBuffer insertSQL = new StringBuffer()
			.append ( "INSERT INTO " )
			.append ( "\tSFFND_CERT_ALTERNATE " )
			.append ( "( \t\t\t\t" )
			.append ( "CERT , " )
			.append ( "\t\t\t\t" )
			.append ( "ALT_CERT , " )
			.append ( "\t\t\t\t" )
			.append ( "UPDT_USERID , " )
			.append ( "\t\t\t\t" )
			.append ( "TIME_STAMP , " )
			.append ( "\t\t\t\t" )
			.append ( "LAST_ACTION ) " )
			.append ( "VALUES ( ? , ? , ? , " )
			.append ( getTimestampFunction() )
			.append ( " , ? )") ;
		
		ParameterHolder params = new ParameterHolder();
        
        // Parameters go in placeholder order: certification, alternate, current username, then
        // LAST_ACTION 'INSERTED'. Reordering these calls would store values in the wrong columns.
        params.addParameter(certification);
        params.addParameter(alternateCertification);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        
        insert(insertSQL.toString(), params);
	}

	/**
	 * removeAlternateCertification - Removes an ALTERNATE button (cert) designated for the normal button (cert)
	 */
	public void removeAlternateCertification(String certification, String alternateCertification)
	{
		// Removes only the pairing that matches both values, so other alternates of the same
		// certification stay. Nothing here checks whether a row was actually removed.
		String deleteSql = "DELETE "
				+ "\tSFFND_CERT_ALTERNATE "
				+ "WHERE "
				+ "\tCERT = ? "
				+ "AND "
				+ "\tALT_CERT = ? ";
	
		ParameterHolder params = new ParameterHolder();
		params.addParameter(certification);
		params.addParameter(alternateCertification);
	
		delete(deleteSql, params);
	}

	/**
	 * Looks up two certifications in one round trip and maps each input string to Boolean true
	 * when at least one non-obsolete definition row exists for it.
	 */
	public Map getActiveCertificationStatus(String certification1, String certification2)
	{
		Map results = new HashMap();
		
		// Two COUNT subqueries are cross-joined, and each yields a single row, so the result is
		// one row holding CFLAG for the first certification and AFLAG for the second.
		StringBuffer selectSQL = new StringBuffer()
			.append ("\t\tSELECT CFLAG , AFLAG " )
			.append ("\t\tFROM  " )
			.append ("\t\t(SELECT COUNT(CERT) AS CFLAG  " )
			.append ("\t\t\tFROM \tSFFND_CERT_DEF  " )
			.append ("\t\t\tWHERE \tCERT = ?  " )
			.append ("\t\t\tAND  (OBSOLETE_RECORD_FLAG  IS NULL OR OBSOLETE_RECORD_FLAG = ?)" )
			.append ("\t\t ) T1 , " )
			.append ("\t\t(SELECT COUNT(CERT) AS AFLAG  " )
			.append ("\t\t\tFROM SFFND_CERT_DEF  " )
			.append ("\t\t\tWHERE CERT = ?   " )
			.append ("\t\t\tAND  (OBSOLETE_RECORD_FLAG IS NULL OR OBSOLETE_RECORD_FLAG = ?) " )
			.append ("\t\t) T2" ) ;
        
		ParameterHolder params = new ParameterHolder();
        
        params.addParameter (certification1);
        // Each subquery counts rows whose OBSOLETE_RECORD_FLAG is null or 'N'. A certification
        // stored only with flag 'Y' therefore counts 0 and maps to false.
        params.addParameter ("N");
        params.addParameter (certification2);
        params.addParameter ("N");
		
		/* 
		   * A certification is reported as true only if it is both present and 
		   * not obsolete.
		   */
		
		List list = queryForList(selectSQL.toString(), params);
		
		ListIterator iterator = list.listIterator();

		// If no row comes back, the map is returned empty rather than holding false entries. When
		// both arguments are equal, the second put reuses the same key, leaving one entry.
		if (iterator.hasNext()) 
		{
		    ListOrderedMap row = (ListOrderedMap) iterator.next();

		    // Read as Number so the cast holds whichever numeric class the row carries for COUNT.
		    // intValue() > 0 turns the count into the flag: 2 gives true, 0 gives false.
		    Number countForCertification1 = (Number)row.get("CFLAG");
		    Number countForCertification2 = (Number)row.get("AFLAG");

		    results.put(certification1, new Boolean(countForCertification1.intValue() > 0));
		    results.put(certification2, new Boolean(countForCertification2.intValue() > 0));
		}
		
		return results;
	}
	
	
	/**
	 * Returns the number of alternate certifications defined for the given certification.
	 * 
	 * @param certification
	 * @return
	 */
	public int getAlternateCertificationCount(String certification)
	{
		int rowCount = 0;
		
		StringBuffer selectSQL = new StringBuffer()
			.append ("SELECT COUNT(ALT_CERT) " )
			.append ("FROM \tSFFND_CERT_ALTERNATE " )
			.append ("WHERE \tCERT = ? " );
        
		ParameterHolder params = new ParameterHolder();
        
        params.addParameter(certification);
		
		// COUNT yields a row even when nothing matches, so an unknown certification gives 0 rather
		// than an empty result.
		rowCount = queryForInt(selectSQL.toString(), params);
		
		return rowCount;
	}
	
	

	/**
	 * Returns true if the alternate certification is defined for the given certification.
	 * 
	 * @param certification
	 * @param alternateCertification
	 * @return
	 */
	public boolean isAlternateCertification(String certification, String alternateCertification)
	{
		StringBuffer selectSQL = new StringBuffer()
			.append ("SELECT COUNT(ALT_CERT) " )
			.append ("FROM \tSFFND_CERT_ALTERNATE " )
			.append ("WHERE \tCERT = ? " )			
			.append ("AND\tALT_CERT = ? ");
        
		ParameterHolder params = new ParameterHolder();
        
        params.addParameter(certification);
        params.addParameter(alternateCertification);
		
		// Any matching row, including duplicates, makes the answer true. A count of 0 means the
		// pairing is absent.
		int rowCount = queryForInt(selectSQL.toString(), params);
		return rowCount > 0;
	}
	
    /**
     * Inserts a single level cert into the SFFND_CERT_DEF table.   
     * @param certification
     * @param certificationType
     * @param certificationDescription
     * @param queueType
     * @param queueId
     */
    public void insertCertification(String certification, String certificationType, String certificationDescription, String queueType, String queueId)
    {
    	// Eight columns against seven placeholders. The fifth column, TIME_STAMP, takes the
    	// spliced expression, so the bound values run from the username straight to queueType.
    	String insertSql = "INSERT INTO SFFND_CERT_DEF ( "
    				+ "CERT , "
    				+ "CERT_TYPE , "
    				+ "DESCRIPTION , "
    				+ "UPDT_USERID , "
    				+ "TIME_STAMP , "
    				+ "QUEUE_TYPE , "
    				+ "QUEUE_ID , "
    				+ "OBSOLETE_RECORD_FLAG ) "
    			+ "VALUES ( "
    				+ "? , "
    				+ "? , "
    				+ "? , "
    				+ "? , "
    				+ getTimestampFunction() + " , "
    				+ "? , "
    				+ "? , "
    				+ "? )";				            
        
    	ParameterHolder params = new ParameterHolder();
        
        params.addParameter (certification);    
        params.addParameter (certificationType);
        params.addParameter (certificationDescription);  
        params.addParameter (ContextUtil.getUsername());
        params.addParameter (queueType);
        params.addParameter (queueId);
        // New certifications always start with flag 'N'. This insert writes no LAST_ACTION value.
        params.addParameter ("N");

        insert(insertSql,params);
    }
    
    /**
     * Returns true if the given cert exists in the cert table.
     * 
     *   
     * @param certification
     * @return
     */
    public boolean selectIsExistingCertification(String certification) 
    {
    	// A bound constant is selected for each matching row, so only the list size matters. CERT
    	// is compared exactly, with no case folding applied.
    	String c1 = "select ? from "
    		+ "SFFND_CERT_DEF where CERT = ?";
    	
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
        params.addParameter(certification);
        
        List list = queryForList(c1, params);

        return ( list.size() > 0 );        
    }

       
    /**
     * Deletes a certification from the SFFND_CERT_DEF table.
     *  
     * @param certification
     */
    public void deleteCertification(String certification) 
    {
    	// Hard-deletes the definition row only. Alternate pairings and buyoff references are not
    	// touched by this statement.
    	String deleteSql = "delete from "
			+ "SFFND_CERT_DEF "
			+ "where CERT = ?";
    	ParameterHolder params = new ParameterHolder();
         params.addParameter(certification);
          

         delete(deleteSql,params);

	}
       
    
    /**
     * Updates the attributes of a certification, including its obsolete flag.
     * 
     * @param certification
     * @param certificationType
     * @param certificationDescription
     * @param queueType
     * @param queueId
     * @param ObsoleteFlag
     */
    public int updateCertification(String certification, String certificationType, String certificationDescription, String queueType, String queueId, String ObsoleteFlag) 
    {	
    	// Overwrites every attribute except CERT, which only selects the row. The obsolete flag is
    	// stored as given, so any value other than null or 'N' makes getActiveCertificationStatus
    	// report the certification inactive.
    	String update = "UPDATE SFFND_CERT_DEF SET "
				+ "CERT_TYPE = ? , "
				+ "DESCRIPTION = ? , "
				+ "UPDT_USERID = ? , "
				+ "TIME_STAMP = " + getTimestampFunction() + " , "
				+ "QUEUE_TYPE = ? , "
				+ "QUEUE_ID = ? , "
				+ "OBSOLETE_RECORD_FLAG = ?, "
				+"LAST_ACTION=? "
				+ "WHERE CERT = ?";
    	
        ParameterHolder params = new ParameterHolder();
           
        params.addParameter (certificationType);
        params.addParameter (certificationDescription);  
        params.addParameter (ContextUtil.getUsername());
        params.addParameter (queueType);
        params.addParameter (queueId);
        params.addParameter (ObsoleteFlag);
        params.addParameter ("UPDATED");
        // The key is bound last, matching the WHERE placeholder that follows the seven SET
        // placeholders.
        params.addParameter (certification);          
        
       // Returns whatever the inherited update helper reports for this statement.
       return update(update, params);
	}
    
    /**
     * This method checks to see if this certification is currently in use in any existing plans.
     */
    @Override
	public int getReferenceCertificationInPlanCount( String certification ) {
		
    	// Counts plan step buyoff rows that name this certification. A result above 0 means a plan
    	// still references it.
    	StringBuilder selectSQL = new StringBuilder()
			.append ("SELECT COUNT(BUYOFF_CERT) " )
			.append ("FROM    SFPL_STEP_BUYOFF ")
			.append ("WHERE   BUYOFF_CERT = ? " );
        
		ParameterHolder params = new ParameterHolder();
        
        params.addParameter(certification);
		
		return queryForInt(selectSQL.toString(), params);
    		
	}
    /**
     * This method checks to see if this certification is currently in use in any executing work orders.
     */
    @Override
	public int getReferenceCertificationInOrderCount( String certification ) {
		
    	// The same count against work order operation buyoffs. Plan and order references are
    	// checked by separate calls.
    	StringBuilder selectSQL = new StringBuilder()
			.append ("SELECT COUNT(BUYOFF_CERT) " )
			.append ("FROM    SFWID_OPER_BUYOFF ")
			.append ("WHERE   BUYOFF_CERT = ? " );
        
		ParameterHolder params = new ParameterHolder();
        
        params.addParameter(certification);
		
		return queryForInt(selectSQL.toString(), params);
    		
	}
    
}
