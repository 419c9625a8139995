/*
 * Reads and writes rows of SFFND_LTA_ACCOUNT_DEF, one statement per method. Each method builds its
 * SQL with placeholders and adds values to a ParameterHolder in exactly the placeholder order. It
 * then hands both to the delete, insert, update or queryForString method inherited from
 * JdbcDaoSupport. TIME_STAMP is never bound: the SQL text from getTimestampFunction goes into the
 * statement itself, so the database sets the time. Writes record INSERTED, UPDATED or DELETED in
 * LAST_ACTION.
 */
package com.alvotor.solumina.sflta.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sflta.dao.IAccountDao;

import org.apache.commons.lang.StringUtils;

public class AccountDaoImpl extends JdbcDaoSupport implements IAccountDao {

    @Override
    public int deleteLtaAccount(String accountName) {

        // Removes the row outright, unlike markAccountAsDeleted, which only flags it; the result
        // is whatever the inherited delete returns.
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("    SFFND_LTA_ACCOUNT_DEF ")
                .append("WHERE ")
                .append("    ACCOUNT_NAME = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(accountName);

        return delete(deleteSql.toString(), parameters);
    }

    @Override
    public void insertLtaAccount(String accountName, String accountDescription, String obsoelteRecordFlag, String ltaSendFlag, String userName) {

        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFFND_LTA_ACCOUNT_DEF ( ")
                .append("    ACCOUNT_NAME, ")
                .append("    ACCOUNT_DESC, ")
                .append("    OBSOLETE_RECORD_FLAG, ")
                .append("    LTA_SEND_FLAG, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION ) ")
                .append("VALUES ( ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append(this.getTimestampFunction() + ", ")
                .append("    ? ) ");

        // Five bound values plus the timestamp function fill seven columns; binding is by
        // position, so this order must follow the column list.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(accountName);
        parameters.addParameter(accountDescription);
        parameters.addParameter(obsoelteRecordFlag);
        parameters.addParameter(ltaSendFlag);
        parameters.addParameter(userName);
        // upperCase on an already upper-case literal leaves INSERTED unchanged.
        parameters.addParameter(StringUtils.upperCase("INSERTED"));

        insert(insertSql.toString(), parameters);
    }

    @Override
    public String selectLtaSendFlag(String accountName) {

        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    LTA_SEND_FLAG ")
                .append("FROM ")
                .append("    SFFND_LTA_ACCOUNT_DEF ")
                .append("WHERE ")
                .append("    ACCOUNT_NAME = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(accountName);

        // Matches ACCOUNT_NAME as stored, without the UPPER used in selectObsoleteRecordFlag.
        return queryForString(selectSql.toString(), parameters);
    }

    @Override
    public String selectObsoleteRecordFlag(String accountName) {

        // Unlike the other lookups, this matches on UPPER(ACCOUNT_NAME) but binds accountName as
        // given, so the caller must pass it upper-cased; e.g. a stored Acct1 matches ACCT1 but not
        // Acct1.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    OBSOLETE_RECORD_FLAG ")
                .append("FROM ")
                .append("    SFFND_LTA_ACCOUNT_DEF ")
                .append("WHERE ")
                .append("    UPPER( ACCOUNT_NAME ) = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(accountName);

        return queryForString(selectSql.toString(), parameters);
    }

    @Override
    public int updateLtaAccount(String accountDesciption, String obsoleteRecordFlag, String ltaSendFlag, String userName, String accountName) {

        // The key accountName binds last because its placeholder follows the SET list; the other
        // arguments bind in SET order, with LAST_ACTION fixed to UPDATED.
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFFND_LTA_ACCOUNT_DEF ")
                .append("SET ")
                .append("    ACCOUNT_DESC = ?, ")
                .append("    OBSOLETE_RECORD_FLAG = ?, ")
                .append("    LTA_SEND_FLAG = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + this.getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ")
                .append("WHERE ")
                .append("    ACCOUNT_NAME = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(accountDesciption);
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(ltaSendFlag);
        parameters.addParameter(userName);
        parameters.addParameter(StringUtils.upperCase("UPDATED"));
        parameters.addParameter(accountName);

        return update(updateSql.toString(), parameters);
    }
    
    @Override
    public int markAccountAsDeleted(String accountName) {
        // A soft delete: the row stays, with OBSOLETE_RECORD_FLAG set to Y and LAST_ACTION set to
        // DELETED. The editing user comes from the security context instead of an argument.
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFFND_LTA_ACCOUNT_DEF ")
                .append("SET ")
                .append("    OBSOLETE_RECORD_FLAG = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + this.getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ")
                .append("WHERE ")
                .append("    ACCOUNT_NAME = ? ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("Y");
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter(StringUtils.upperCase("DELETED"));
        parameters.addParameter(accountName);
        
        return update(updateSql.toString(), parameters);
    }
    

}
