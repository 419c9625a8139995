package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionDao;

import java.util.List;

/**
 * DAO for inspection method definitions in SFSQA_INSP_METHOD_DEF.
 */

public class InspectionDaoImpl extends JdbcDaoSupport implements IInspectionDao {
   /**
    * Deletes record from the SFSQA_INSP_METHOD_DEF table by user inputed Inspection Method
    *
    * @param inspectionMethod
    * @return number of rows deleted.
    */

    @Override
    public int deleteInspectionMethod(String inspectionMethod) {
        // Deletes by exact INSPECTION_METHOD match. Returns 0 when no row matches.
        StringBuffer deleteSql = new StringBuffer()
              .append("DELETE FROM ")
              .append("    SFSQA_INSP_METHOD_DEF ")
              .append("WHERE ")
              .append("    INSPECTION_METHOD = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionMethod);

        return delete(deleteSql.toString(), parameters);
    }

   /**
    * Checks InspectionMethod exists in the table SFSQA_INSP_METHOD_DEF given
    *
    * @param inspectionMethod
    * @return boolean
    */
    @Override
    public boolean selectInspectionMethodDefinitionExists(String inspectionMethod) {
        boolean inspectionMethodDefinitionExists = false;
        // Compares both sides in upper case, so the check ignores case. Delete and update, by
        // contrast, match the exact text.
        StringBuffer selectSql = new StringBuffer()
              .append("SELECT ")
              .append("    ? ")
              .append(getDualTable())
              .append("WHERE ")
              .append("    EXISTS ( ")
              .append("SELECT ")
              .append("    ? ")
              .append("FROM ")
              .append("    SFSQA_INSP_METHOD_DEF ")
              .append("WHERE ")
              .append("    UPPER( INSPECTION_METHOD ) = UPPER( ? ) ) ");

         ParameterHolder parameters = new ParameterHolder();
         parameters.addParameter("X");
         parameters.addParameter("X");
         parameters.addParameter(inspectionMethod);

         List inspectionMethodDefinitionExistsList = queryForList (selectSql.toString(), parameters);
         // A row means a matching method exists. An empty list means it does not.
         if (inspectionMethodDefinitionExistsList.size() > 0){
             inspectionMethodDefinitionExists = true;
        }
        return inspectionMethodDefinitionExists;
    }

    /**
     * Inserts a new record in the table of SFSQA_INSP_METHOD_DEF, from the given parameters
     *
     * @param inspectionMethod - Any String as Inspection method.
     * @param obsoleteRecordFlag - 'N' or 'Y' whether the record is obsolete or not
     * @param lastUpdatedUserID - Nothing but username that performed that actions last time
     *
     */
    @Override
    public void insertInspectionMethod(String inspectionMethod, String obsoleteRecordFlag, String lastUpdatedUserID) {
    	 // TIME_STAMP comes from the database function and has no marker. The four parameters fill
    	 // the other columns in order.
    	 StringBuffer insertSql = new StringBuffer()
              .append("INSERT INTO SFSQA_INSP_METHOD_DEF ( ")
              .append("    INSPECTION_METHOD, ")
              .append("    OBSOLETE_RECORD_FLAG, ")
              .append("    TIME_STAMP, ")
              .append("    UPDT_USERID, ")
              .append("    LAST_ACTION ) ")
              .append("VALUES ( ")
              .append("    ?, ")
              .append("    ?, ")
              .append(    getTimestampFunction() + ", ")
              .append("    ?, ")
              .append("    ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionMethod);
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(lastUpdatedUserID);
        // LAST_ACTION is always "INSERTED" here.
        parameters.addParameter("INSERTED");

        insert(insertSql.toString(), parameters);
    }

    /**
     * Updates the table SFSQA_INSP_METHOD_DEF
     *
     *
     * @param obsoleteRecordFlag - Use 'Y' or 'N' whether the record is obsolete or not
     *  @param lastUpdatedUserID - Nothing but username that performed that actions last time
     * @param inspectionMethod - Inspection method of the record to update
     *  @return number of rows updated.
     */
    @Override
    public int updateInspectionMethod(String obsoleteRecordFlag, String lastUpdatedUserID, String inspectionMethod) {
        // Only the flag, user and timestamp change. LAST_ACTION is not set here, so it keeps its
        // previous value.
        StringBuffer updateSql = new StringBuffer()
              .append("UPDATE ")
              .append("    SFSQA_INSP_METHOD_DEF ")
              .append("SET ")
              .append("    OBSOLETE_RECORD_FLAG = ?, ")
              .append("    UPDT_USERID = ?, ")
              .append("    TIME_STAMP = ")
              .append(getTimestampFunction() + " ")
              .append("WHERE ")
              .append("    INSPECTION_METHOD = ? ");

        ParameterHolder parameters = new ParameterHolder();
        // Bind order is flag, user, then the key. The timestamp sits in the SQL text.
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(lastUpdatedUserID);
        parameters.addParameter(inspectionMethod);

        return update(updateSql.toString(), parameters);
    }
}
