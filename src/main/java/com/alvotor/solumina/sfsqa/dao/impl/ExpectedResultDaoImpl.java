/*
 * Reads and writes validation result type definitions in SFSQA_VALID_RESULT_TYPE_DEF and looks up
 * SQL text in SFCORE_SQL_LIB, which those definitions reference through SQL_ID. Most methods build
 * one SQL statement, bind its values through a ParameterHolder in placeholder order, and pass both
 * to an inherited JdbcDaoSupport helper. The insert and both update methods set TIME_STAMP with
 * the database time expression from getTimestampFunction, and set LAST_ACTION to INSERTED or
 * UPDATED. getNextSequence reads from the incrementer injected through setSoluminaSequence, so
 * that setter must run first.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IExpectedResultDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class ExpectedResultDaoImpl extends JdbcDaoSupport implements IExpectedResultDao {
    /**
     * Stays null until setSoluminaSequence is called, so calling getNextSequence before then
     * throws NullPointerException.
     */
    private DataFieldMaxValueIncrementer soluminaSequence=null;
    
    /**
     * @see com.alvotor.solumina.sfsqa.dao.IExpectedResultDao#insertValidationResultType()
     *
     *      Inserts data into SFSQA_VALID_RESULT_TYPE_DEF table
     *
     * @param resultID
     * @param validationResultType
     * @param validationResultTypeDescription
     * @param sqlID
     * @param lastUpdatedUserID
     * @param obsoleteRecordFlag
     */
    @Override
    public void insertValidationResultType(String resultID, String validationResultType, String validationResultTypeDescription,
                                           String sqlID, String lastUpdatedUserID, String obsoleteRecordFlag) {
        // The time expression from getTimestampFunction goes straight into the SQL text for
        // TIME_STAMP, so the eight columns take only seven placeholders.
        StringBuffer insertSql = new StringBuffer()
              .append(" INSERT INTO ")
              .append(" SFSQA_VALID_RESULT_TYPE_DEF( ")
              .append("    RESULT_ID, ")
              .append("    VALID_RESULT_TYPE, ")
              .append("    VALID_RESULT_TYPE_DESC, ")
              .append("    SQL_ID, ")
              .append("    UPDT_USERID, ")
              .append("    TIME_STAMP, ")
              .append("    LAST_ACTION, ")
              .append("    OBSOLETE_RECORD_FLAG) ")
              .append(" VALUES( ")
              .append("    ?, ")
              .append("    ?, ")
              .append("    ?, ")
              .append("    ?, ")
              .append("    ?, ")
              .append("    " + getTimestampFunction() + ", ")
              .append("    ?, ")
              .append("    ? ) ");

    // Values must be added in placeholder order: resultID, type, description, sqlID and user, then
    // the last action and the obsolete flag; TIME_STAMP has no placeholder and is skipped.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(resultID);
    parameters.addParameter(validationResultType);
    parameters.addParameter(validationResultTypeDescription);
    parameters.addParameter(sqlID);
    parameters.addParameter(lastUpdatedUserID);
    // Every new row gets INSERTED here, while the update methods write UPDATED.
    parameters.addParameter("INSERTED");
    parameters.addParameter(obsoleteRecordFlag);

    insert(insertSql.toString(), parameters);
    }
    
    @Override
    public String getNextSequence() {
    	// Each call advances the sequence, so every value it returns is consumed even if the
    	// caller never uses it.
    	return this.soluminaSequence.nextStringValue();
    }
    
    /**
     * @see com.alvotor.solumina.sfsqa.dao.IExpectedResultDao#selectSqlId()
     *
     *      Checks for sqlID from the table SFCORE_SQL_LIB
     *
     * @param sqlID
     */
    @Override
    public boolean selectSqlId( String sqlID) {
    	boolean sqlIdExists = false;
        // The outer SELECT returns the first bound constant from the one-row source given by
        // getDualTable, but only when the EXISTS subquery matches, so the list has one row when
        // the ID exists and is empty otherwise.
        StringBuffer selectSql = new StringBuffer()
              .append("SELECT ")
              .append("    ? ")
              .append(getDualTable())
              .append("WHERE EXISTS ( ")
              .append("SELECT ")
              .append("    ? ")
              .append("FROM ")
              .append("    SFCORE_SQL_LIB ")
              .append("WHERE ")
              .append("    SQL_ID = UPPER(?)) ");
       
        ParameterHolder parameters = new ParameterHolder();
         // These two constants only fill the select lists; the outcome depends only on whether a
         // row comes back.
         parameters.addParameter("X");
         parameters.addParameter("X");
         // UPPER is applied to the argument only, so input abc matches a stored ABC, but a stored
         // lowercase abc never matches.
         parameters.addParameter(sqlID);
        
         List sqlIdList = queryForList(selectSql.toString(), parameters);
         if (sqlIdList.size() > 0) {
        	 sqlIdExists = true;
         }
        return sqlIdExists;
    }
    /**
    *
    * @param sqlID
    * @return string
    */
   @Override
   public String selectSqlIdText(String sqlID) {

       // Unlike selectSqlId, this compares SQL_ID exactly without upper-casing, so abc does not
       // find a row stored as ABC.
       StringBuffer selectSql = new StringBuffer()
             .append(" SELECT ")
             .append("     SQL_TEXT ")
             .append(" FROM  ")
             .append("    SFCORE_SQL_LIB ")
             .append(" WHERE SQL_ID = ? ");

       ParameterHolder parameters = new ParameterHolder();
       parameters.addParameter(sqlID);

       return queryForString(selectSql.toString(), parameters);
   }
   
   @Override
   public String selectSqlTextWithResultId(String resultId) {

       // Joins the definition for resultId to its library entry through SQL_ID to return the
       // configured SQL text.
       StringBuffer selectSql = new StringBuffer()
             .append(" SELECT ")
             .append("    SQL_TEXT ")
             .append(" FROM  ")
             .append("    SFCORE_SQL_LIB A, SFSQA_VALID_RESULT_TYPE_DEF B ")
             .append(" WHERE A.SQL_ID = B.SQL_ID ")
             .append("    AND B.RESULT_ID = ? ");

       ParameterHolder parameters = new ParameterHolder();
       parameters.addParameter(resultId);

       return queryForString(selectSql.toString(), parameters);
   }

   /**
    * Runs the given SQL text and returns its single result as a string.
    *
    * @param sqlText The SQL to run.
    * @return The query result.
    */
   @Override
   public String selectSqlText(String sqlText) {
   	return queryForString(sqlText);
   }
   
   /**
    * Runs the given SQL text and returns all result rows.
    *
    * @param sqlText The SQL to run.
    * @return The result rows as a list.
    */
   @Override
   public List selectSqlResult(String sqlText) {
       return queryForList(sqlText);
   }
        
   /**
    * @see com.alvotor.solumina.sfsqa.dao.IExpectedResultDao#deleteValidationResultType()
    *
    */
    @Override
    public int deleteValidationResultType(String resultID) {

        // Removes the definition keyed by RESULT_ID and returns the int that delete reports; an
        // unknown ID matches no rows.
        StringBuffer deleteSql = new StringBuffer()
              .append(" DELETE FROM  ")
              .append("     SFSQA_VALID_RESULT_TYPE_DEF ")
              .append(" WHERE ")
              .append("     RESULT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(resultID);

        return delete(deleteSql.toString(), parameters);
    }

    @Override
    public int obsoleteValidationResultType (String obsoleteRecordFlag, String lastUpdatedUserID, String resultID){    
        

        // Changes only the obsolete flag and the audit columns; type, description and SQL_ID stay
        // as they are.
        StringBuffer updateSql = new StringBuffer()
              .append("UPDATE ")
              .append("    SFSQA_VALID_RESULT_TYPE_DEF ")
              .append("SET  ")
              .append("    OBSOLETE_RECORD_FLAG = ?, ")
              .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
              .append("    UPDT_USERID = ?, ")
              .append("    LAST_ACTION = ? ")
              .append("WHERE ")
              .append("    RESULT_ID = ? ");

        // Bind order follows the SET clause and then the WHERE key, not the argument order: flag,
        // user, UPDATED, resultID.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(lastUpdatedUserID);
        parameters.addParameter("UPDATED");
        parameters.addParameter(resultID);

        return update(updateSql.toString(), parameters);
    }

    
    /**
     * @see com.alvotor.solumina.sfsqa.dao.IExpectedResultDao#updateValidationResultType()
    *
     * @param resultID
     * @return number of rows updated
     */
    @Override
    public int updateValidationResultType(String resultID, String validationResultType, String validationResultTypeDescription, String sqlID, String lastUpdatedUserID, String obsoleteRecordFlag) {
        

        // Overwrites every editable column of the row for resultID, including the obsolete flag;
        // RESULT_ID serves only as the key.
        StringBuffer updateSql = new StringBuffer()
              .append("UPDATE ")
              .append("    SFSQA_VALID_RESULT_TYPE_DEF ")
              .append("SET  ")
              .append("    VALID_RESULT_TYPE = ?, ")    
              .append("    VALID_RESULT_TYPE_DESC = ?, ")    
              .append("    SQL_ID = ?, ")    
              .append("    OBSOLETE_RECORD_FLAG = ?, ")
              .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
              .append("    UPDT_USERID = ?, ")
              .append("    LAST_ACTION = ? ")
              .append("WHERE ")
              .append("    RESULT_ID = ? ");

        // resultID is bound last because its placeholder sits in the WHERE clause after the six
        // SET placeholders.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(validationResultType);
        parameters.addParameter(validationResultTypeDescription);
        parameters.addParameter(sqlID);
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(lastUpdatedUserID);
        parameters.addParameter("UPDATED");
        parameters.addParameter(resultID);

        return update(updateSql.toString(), parameters);
    }

    /**
     * @see com.alvotor.solumina.sfsqa.dao.IExpectedResultDao#selectValidationResultTypeExists()
     *
     * @param resultId
     * @return boolean
     */
   @Override
    public boolean selectValidationResultTypeExists(String validationResultType, String resultId) {

        boolean validationResultTypeExists = false;
        // Uses the same one-row EXISTS pattern as selectSqlId, here checking whether
        // VALID_RESULT_TYPE is already taken, with an exact match and no UPPER.
        StringBuffer selectSql = new StringBuffer()
              .append("SELECT ")
              .append("    ? ")
              .append(getDualTable())
              .append("WHERE EXISTS ( ")
              .append("    SELECT ")
              .append("        ?  ")
              .append("    FROM ")
              .append("        SFSQA_VALID_RESULT_TYPE_DEF ")
              .append("    WHERE ")
              .append("    \tVALID_RESULT_TYPE = ? ");
        // When resultId is given, that row is left out so a definition being edited does not count
        // as its own duplicate; for example, type T held only by R1 gives false for resultId R1
        // and true for an empty resultId.
        if (StringUtils.isNotEmpty(resultId)) {
            selectSql.append("AND NOT (RESULT_ID = ? ) ");
        }
        selectSql.append("  ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(validationResultType);
        // This uses the same isNotEmpty test as the SQL branch, so the extra placeholder and its
        // value are always added together; null and empty skip both.
        if (StringUtils.isNotEmpty(resultId)) {
            parameters.addParameter(resultId);
        }

        List ValidationResultTypeList = queryForList(selectSql.toString(), parameters);
        if (ValidationResultTypeList.size() > 0) {
            validationResultTypeExists = true;
        }
        return validationResultTypeExists;
    
    }
    
    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) { {
    	this.soluminaSequence=soluminaSequence;
        }
    }
}
