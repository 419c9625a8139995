/*
 * Runs JDBC statements against SFBIS_FAILOVER for a recovery run. It lists the distinct REF2 users
 * that have AUTOTIME rows in MESSAGE PENDING and selects each user's pending rows in send order.
 * After a send attempt it either deletes a row by transaction ID or writes a new status and error
 * text to it.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;

import java.util.List;
import java.util.Map;

public class FailoverRecoveryDaoImpl extends JdbcDaoSupport  implements IFailoverRecoveryDao {

    
    /**
     * Updates the transaction status and error text of a failover record.
     * @param transactionId
     * @param transactionStatus
     * @param errorText
     * @return
     */
    public int updateFailoverForError(String transactionId,String transactionStatus,String errorText) {
        StringBuilder sqlText =  new StringBuilder();
        sqlText.append( " UPDATE SFBIS_FAILOVER " +
                " SET TRANSACTION_STATUS = ?," +
                " ERROR_TEXT = ?, " +
                " UPDT_USERID = ?," +
                " TIME_STAMP = ").append(getTimestampFunction()).append(", ") ;
        // LAST_ACTION is written as the literal UPDATED, and the time comes from the database
        // function returned by getTimestampFunction rather than from a bound value.
        sqlText.append( " LAST_ACTION = '").append("UPDATED").append("' ");
        sqlText.append( " WHERE TRANSACTION_ID = ? ") ;
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(transactionStatus);
        parameters.addParameter(errorText);
        // Parameters must follow placeholder order: status, error text, user, transaction ID. When
        // the context has no username, SOLUMINA-IC is recorded as the updating user.
        parameters.addParameter(ContextUtil.getUsername() == null ? "SOLUMINA-IC" : ContextUtil.getUsername());
        parameters.addParameter(transactionId);
        return update(sqlText.toString(),parameters);
        
    }
    
    /**
     * Select All pending message for  a user
     * @param user
     * @return
     */
    public List<Map> selectPendingFailoverRecordsPerUser(String user) {
        String user_type = "ATTENDANCE";
        String servicename = "AUTOTIME";
        String transaction_status="MESSAGE PENDING"; 
        
       // The left outer join keeps failover rows that have no matching sign-on activity in REF3.
       // Within one message date, rows whose activity type equals the bound ATTENDANCE value get 1
       // from the CASE, so they sort after the other rows. For example, two rows at 08:00, one
       // ATTENDANCE and one not, come out with the non-ATTENDANCE row first, then by sign-on time.
       String selectSql = " SELECT T1.TRANSACTION_ID,         T1.SERVICE_NAME,         T1.TRANSACTION_STATUS, " +
               "        T1.MESSAGE_ID,         T1.MESSAGE_DATE,         T1.MESSAGE_TEXT,         T1.REF1, " +
               "        T1.REF2,         T1.REF3,         T1.REF4,         T1.REF5" +
               "    FROM SFBIS_FAILOVER T1" +
               "    LEFT OUTER JOIN SFFND_USER_ACTIVITY T2 " +
               "     ON T1.REF3 = T2.SIGNON_ID" +
               "   WHERE T1.EXTERNAL_ENTITY = ?" +
               "     AND T1.TRANSACTION_STATUS = ?" +
               "     AND T1.REF2 = ?" +
               "   ORDER BY T1.MESSAGE_DATE ASC," +
               "            (CASE WHEN T2.SIGNON_TYPE = ? THEN 1 ELSE 0 END) ASC," +
               "                       T2.SIGNON_TIME_STAMP ASC " ;
       
       ParameterHolder parameters = new ParameterHolder();
       // Binding order matches the WHERE and ORDER BY placeholders: AUTOTIME goes to
       // EXTERNAL_ENTITY, then the status, the user to REF2, and last the sign-on type used in the
       // CASE.
       parameters.addParameter(servicename);
       parameters.addParameter(transaction_status);
       parameters.addParameter(user);
       parameters.addParameter(user_type);
       return queryForList(selectSql.toString(),parameters);
    }

    
    public List<Map<String, String>> getUsersListForPendingFailoverMessages() {
        // DISTINCT yields each REF2 value once, however many pending rows it has, so each user
        // gets one entry.
        String selectSql = " SELECT    DISTINCT  REF2" +
                "  FROM      SFBIS_FAILOVER" +
                "  WHERE     EXTERNAL_ENTITY = ? " +
                " AND  TRANSACTION_STATUS = ? ";
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("AUTOTIME");
        parameters.addParameter("MESSAGE PENDING");
        return queryForList(selectSql,parameters);
    }


    /**
     * Delete the FailOver Table Record
     * @param transactionId
     * @return
     */
    public int deleteFailoverMessage(String transactionId) {
        // Returns the number of rows removed, which is 0 when no row has that transaction ID.
        String sqlText =  "DELETE FROM SFBIS_FAILOVER " +
        " WHERE TRANSACTION_ID = ? ";
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(transactionId);
        return delete(sqlText,parameters);
    }

}
