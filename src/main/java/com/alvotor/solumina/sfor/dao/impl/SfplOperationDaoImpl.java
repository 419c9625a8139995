/*
 * Reads and deletes shop-floor plan data, keyed either by plan ID plus version, revision and
 * alterations, or by the plan update number and operation key those resolve to. Each method builds
 * a fixed SQL string, binds its arguments by position through a ParameterHolder and passes both to
 * one inherited JdbcDaoSupport helper, so calls share no state. Existence is checked in two ways:
 * selectPlanExists drops its query result and leaves the outcome to queryForString, while
 * selectPlanSubjectOperationWithRevisionExists turns the row count of an EXISTS query into a
 * boolean. selectOperationKey turns an operation number into the OPER_KEY that the delete, text
 * and subject-check methods take.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.ISfplOperationDao;

import java.util.List;
import java.util.Map;

/**
 * Database interaction for getting and manipulating the SFPL_OPERATION_REV
 * table & Related table.
 * 
 */

public class SfplOperationDaoImpl extends JdbcDaoSupport implements ISfplOperationDao {

   /**
    * Method for retrieving record from SFPL_PLAN_V
    * 
    * @param planId
    */
   public void selectPlanExists( String planId ) {

      // select 'x' substracted to verify record exists. exception is thrown if
      // not
      StringBuffer strSQL = new StringBuffer();
      strSQL.append( "SELECT " );
      // The selected value is a bound constant, not a column, so only whether a row comes back
      // matters.
      strSQL.append( "    ? " );
      strSQL.append( "FROM  " );
      strSQL.append( "    SFPL_PLAN_V " );
      strSQL.append( "WHERE " );
      strSQL.append( "    PLAN_ID = ? " );

      // Values bind in the order they are added, so "X" must come first for the select-list marker
      // and planId second for the WHERE clause.
      ParameterHolder paramHolder = new ParameterHolder();
      paramHolder.addParameter( "X" );
      paramHolder.addParameter( planId );

      // The returned string is not kept, so the method's only outcome is whatever queryForString
      // does when no row, or more than one row, matches.
      queryForString( strSQL.toString(), paramHolder );
   }

   /**
    * Removes the subject-operation links for one operation of one plan update. PLAN_UPDT_NO picks
    * the plan revision directly, so no join to the revision table is needed, and the count from
    * the inherited delete is returned unchanged.
    */
   @SuppressWarnings("rawtypes")
   public int deletePlanSubjectOperation( String planId, Number planUpdtNo, Number operKey ) {
      StringBuffer strSQL = new StringBuffer();
      strSQL.append( "DELETE " );
      strSQL.append( "FROM  " );
      strSQL.append( "    SFOR_SFPL_PLAN_SUBJECT_OPER " );
      strSQL.append( "WHERE " );
      strSQL.append( "    PLAN_ID = ? AND " );
      strSQL.append( "    PLAN_UPDT_NO = ? AND " );
      strSQL.append( "    OPER_KEY = ? " );

      ParameterHolder paramHolder = new ParameterHolder();
      paramHolder.addParameter( planId );
      paramHolder.addParameter( planUpdtNo );
      paramHolder.addParameter( operKey );

      return delete( strSQL.toString(), paramHolder );
   }

   /**
    * Fetches the planned work location, planning group and update number of one plan revision; the
    * PLAN_UPDT_NO it returns is the key that deletePlanSubjectOperation expects.
    */
   @SuppressWarnings("rawtypes")
   public Map selectPlanWithDescription( String planID, Number planRev, Number planVers, Number planAlterations ) {
      StringBuffer strSQL = new StringBuffer();
      strSQL.append( "SELECT " );
      strSQL.append( "    A.PLND_WORK_LOC, " );
      strSQL.append( "    A.PLG_GROUP, " );
      strSQL.append( "    A.PLAN_UPDT_NO " );
      strSQL.append( "FROM  " );
      strSQL.append( "    SFPL_PLAN_V A " );
      strSQL.append( "WHERE " );
      strSQL.append( "    A.PLAN_ID = ? AND " );
      strSQL.append( "    A.PLAN_REVISION = ? AND " );
      strSQL.append( "    A.PLAN_VERSION = ? AND " );
      strSQL.append( "    A.PLAN_ALTERATIONS = ? " );

      // Revision is bound before version, in the same order as the method's parameters and as
      // PLAN_REVISION and PLAN_VERSION in the WHERE clause.
      ParameterHolder paramHolder = new ParameterHolder();
      paramHolder.addParameter( planID );
      paramHolder.addParameter( planRev );
      paramHolder.addParameter( planVers );
      paramHolder.addParameter( planAlterations );

      // note: returns single row
      return queryForMap( strSQL.toString(), paramHolder );
   }

   /**
    * Resolves an operation number within one plan version, revision and alterations to its
    * OPER_KEY; OPER_NO is matched as a string, while the plan coordinates are numbers.
    */
   public Number selectOperationKey( String planId, Number planVersion, Number planRevision, Number planAlterations,
         String operationNumber ) {
      StringBuffer strSQL = new StringBuffer();
      strSQL.append( "SELECT " );
      strSQL.append( "    OPER_KEY " );
      strSQL.append( "FROM  " );
      strSQL.append( "    SFPL_OPERATION_REV " );
      strSQL.append( "WHERE " );
      strSQL.append( "    PLAN_ID = ? AND " );
      strSQL.append( "    PLAN_VERSION = ? AND " );
      strSQL.append( "    PLAN_REVISION = ? AND " );
      strSQL.append( "    PLAN_ALTERATIONS = ? AND " );
      strSQL.append( "    OPER_NO = ? " );

      // Version is bound before revision here, the reverse of selectPlanWithDescription, because
      // this WHERE clause lists PLAN_VERSION first.
      ParameterHolder paramHolder = new ParameterHolder();
      paramHolder.addParameter( planId );
      paramHolder.addParameter( planVersion );
      paramHolder.addParameter( planRevision );
      paramHolder.addParameter( planAlterations );
      paramHolder.addParameter( operationNumber );

      // note: returns single row
      return (Number)queryForObject( strSQL.toString(), paramHolder, Number.class );
   }

   /**
    * Reports whether the operation is linked as a subject to a plan revision.
    * SFOR_SFPL_PLAN_SUBJECT_OPER is joined to SFPL_PLAN_REV on plan ID and update number, so
    * version, revision and alterations can stand in for the update number.
    */
   @SuppressWarnings("rawtypes")
   public boolean selectPlanSubjectOperationWithRevisionExists( String planID, Number planVersion, Number planRevision,
         Number planAlterations, Number operationKey ) {
      boolean blnFound = false;

      // empty dual table 'x' is substracted to see if planSubject... returns
      // row
      StringBuffer strSQL = new StringBuffer();
      strSQL.append( "SELECT " );
      strSQL.append( "    ? " );
      // The dual-table text supplies the FROM clause of the outer one-row query and must end in
      // whitespace, since WHERE is appended right after it.
      strSQL.append( getDualTable() );
      strSQL.append( "WHERE " );
      strSQL.append( "    EXISTS ( " );
      strSQL.append( "    SELECT " );
      strSQL.append( "    ? " );
      strSQL.append( "    FROM " );
      strSQL.append( "    SFOR_SFPL_PLAN_SUBJECT_OPER A, SFPL_PLAN_REV B " );
      strSQL.append( "    WHERE " );
      strSQL.append( "    A.PLAN_ID = B.PLAN_ID AND " );
      strSQL.append( "    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND " );
      strSQL.append( "    A.PLAN_ID = ? AND " );
      strSQL.append( "    B.PLAN_VERSION = ? AND " );
      strSQL.append( "    B.PLAN_REVISION = ? AND " );
      strSQL.append( "    B.PLAN_ALTERATIONS = ? AND " );
      strSQL.append( "    A.OPER_KEY = ? ) " );

      // Two "X" values fill the outer and inner select-list markers before the five filter values;
      // dropping either one would shift every later binding by one place.
      ParameterHolder paramHolder = new ParameterHolder();
      paramHolder.addParameter( "X" );
      paramHolder.addParameter( "X" );
      paramHolder.addParameter( planID );
      paramHolder.addParameter( planVersion );
      paramHolder.addParameter( planRevision );
      paramHolder.addParameter( planAlterations );
      paramHolder.addParameter( operationKey );

      // The outer query yields one row when the subquery matches anything and none otherwise, so
      // several matching links still give a list of size one.
      List list = queryForList( strSQL.toString(), paramHolder );

      if ( list.size() > 0 ) {
         blnFound = true;
      }

      return blnFound;
   }

   /**
    * Counts the operations of one plan revision other than the given operation number: three
    * operations numbered 10, 20 and 30, with "20" passed, give 2.
    */
   public int selectOperationCount( String planID, Number planVersion, Number planRevision, Number planAlterations,
         String operationNumber ) {

      StringBuffer strSQL = new StringBuffer();
      strSQL.append( "SELECT " );
      strSQL.append( "    COUNT(OPER_NO) " );
      strSQL.append( "FROM  " );
      strSQL.append( "    SFPL_OPERATION_REV " );
      strSQL.append( "WHERE " );
      strSQL.append( "    PLAN_ID = ? AND " );
      strSQL.append( "    PLAN_VERSION = ? AND " );
      strSQL.append( "    PLAN_REVISION = ? AND " );
      strSQL.append( "    PLAN_ALTERATIONS = ? AND " );
      // Under SQL rules != is never true when either side is NULL, so a null operationNumber
      // yields 0, and rows with a null OPER_NO are not counted.
      strSQL.append( "    OPER_NO != ? " );

      ParameterHolder paramHolder = new ParameterHolder();
      paramHolder.addParameter( planID );
      paramHolder.addParameter( planVersion );
      paramHolder.addParameter( planRevision );
      paramHolder.addParameter( planAlterations );
      paramHolder.addParameter( operationNumber );

      return queryForInt( strSQL.toString(), paramHolder );
   }
   
   /**
    * Returns the timestamp and user of the text of the given type for the operation update named
    * on the revision row, matching SFPL_OPERATION_TEXT on plan ID, operation key and OPER_UPDT_NO.
    */
   @Override
   @SuppressWarnings("rawtypes")
   public Map selectOperationText(String planId, Number planVersion, Number planRevision, Number planAlterations,
	         Number operationKey, String textType) {
	 		StringBuffer select = new StringBuffer();
			// Text rows that lack a user or a timestamp are filtered out, so only text with both
			// audit fields set can be returned.
			select.append(" SELECT B.TIME_STAMP, B.UPDT_USERID ")
			.append(" FROM SFPL_OPERATION_REV A,  SFPL_OPERATION_TEXT  B    ")
			.append(" WHERE ")		
			.append("    A.PLAN_ID = ? AND ")
			.append("    A.PLAN_VERSION = ? AND ")
			.append("    A.PLAN_REVISION = ? AND ")
			.append("    A.PLAN_ALTERATIONS = ? AND ")
			.append("    A.OPER_KEY = ?  AND ")
			.append("    A.PLAN_ID = B.PLAN_ID AND ")
			.append("    A.OPER_KEY =B.OPER_KEY AND ")
			.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO AND ")
			.append("    B.UPDT_USERID IS NOT NULL AND ")
			.append("    B.TIME_STAMP IS NOT NULL AND   ")
			.append("    B.TEXT_TYPE = ? ");

			// textType is bound last, after the five revision filters, to match the final
			// TEXT_TYPE marker.
			ParameterHolder parameters = new ParameterHolder();
			parameters.addParameter(planId);
			parameters.addParameter(planVersion);
			parameters.addParameter(planRevision);
			parameters.addParameter(planAlterations);
			parameters.addParameter(operationKey);
			parameters.addParameter(textType);

			return queryForMap(select.toString(), parameters);
	 	
	 	}    

}
