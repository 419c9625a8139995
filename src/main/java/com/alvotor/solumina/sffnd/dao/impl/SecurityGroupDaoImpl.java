/*
 * Writes and reads security-group data through JDBC. It covers the group, group-type and
 * issuing-agency definition tables, and the link tables that attach a group to users, items,
 * multimedia objects, plans, orders, discrepancies, BOMs, inspection orders and definitions, and
 * group jobs. It also edits the SECURITY_GROUP column held on many operational tables. Each method
 * builds one SQL text, fills a ParameterHolder in the exact order of its ? placeholders, and
 * passes both to an inherited insert, update, delete or query helper. The class declares no
 * fields, so calls share no state and need no set order.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.ISecurityGroupDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Dao implementation
 * 
 */
public abstract class SecurityGroupDaoImpl extends JdbcDaoSupport implements ISecurityGroupDao {

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#insertSecurityGroup(java.lang.String, java.util.Date,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.util.Date, java.util.Date, java.util.Date, java.util.Date, java.util.Date, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void insertSecurityGroup(String securityGroup, Date expirationDate, String issuingAgency, String userName,
            String securityGroupType, String securityGroupDescription, String ucfSecurityGroupVch1,
            String ucfSecurityGroupVch2, String ucfSecurityGroupVch3, String ucfSecurityGroupVch4,
            String ucfSecurityGroupVch5, String ucfSecurityGroupVch6, String ucfSecurityGroupVch7,
            String ucfSecurityGroupVch8, String ucfSecurityGroupVch9, String ucfSecurityGroupVch10,
            String ucfSecurityGroupVch11, String ucfSecurityGroupVch12, String ucfSecurityGroupVch13,
            String ucfSecurityGroupVch14, String ucfSecurityGroupVch15, Number ucfSecurityGroupNumber1,
            Number ucfSecurityGroupNumber2, Number ucfSecurityGroupNumber3, Number ucfSecurityGroupNumber4,
            Number ucfSecurityGroupNumber5, Date ucfSecurityGroupDate1, Date ucfSecurityGroupDate2,
            Date ucfSecurityGroupDate3, Date ucfSecurityGroupDate4, Date ucfSecurityGroupDate5,
            String ucfSecurityGroupFlag1, String ucfSecurityGroupFlag2, String ucfSecurityGroupFlag3,
            String ucfSecurityGroupFlag4, String ucfSecurityGroupFlag5, String ucfSecurityGroupVch2551,
            String ucfSecurityGroupVch2552, String ucfSecurityGroupVch2553, String ucfSecurityGroupVch40001,
            String ucfSecurityGroupVch40002) {
        // Lists 44 columns, but TIME_STAMP is filled by the text that getTimestampFunction
        // returns, which is spliced into the VALUES list, so it takes no ? placeholder. The VALUES
        // list must keep the column order. Adding a user-defined column therefore means adding a
        // column name, a placeholder and an addParameter call, each at the matching position.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFFND_SECURITY_GROUP_DEF (")
                .append("\tSECURITY_GROUP, ")
                .append("\tEXPIRATION_DATE, ")
                .append("\tISSUING_AGENCY, ")
                .append("\tUPDT_USERID, ")
                .append("\tTIME_STAMP, ")
                .append("\tLAST_ACTION, ")
                .append("\tOBSOLETE_RECORD_FLAG, ")
                .append("\tSECURITY_GROUP_TYPE, ")
                .append("\tSECURITY_GROUP_DESC, ")
                .append("\tUCF_SEC_GRP_VCH1, ")
                .append("\tUCF_SEC_GRP_VCH2, ")
                .append("\tUCF_SEC_GRP_VCH3, ")
                .append("\tUCF_SEC_GRP_VCH4, ")
                .append("\tUCF_SEC_GRP_VCH5, ")
                .append("\tUCF_SEC_GRP_VCH6, ")
                .append("\tUCF_SEC_GRP_VCH7, ")
                .append("\tUCF_SEC_GRP_VCH8, ")
                .append("\tUCF_SEC_GRP_VCH9, ")
                .append("\tUCF_SEC_GRP_VCH10, ")
                .append("\tUCF_SEC_GRP_VCH11, ")
                .append("\tUCF_SEC_GRP_VCH12, ")
                .append("\tUCF_SEC_GRP_VCH13, ")
                .append("\tUCF_SEC_GRP_VCH14, ")
                .append("\tUCF_SEC_GRP_VCH15, ")
                .append("\tUCF_SEC_GRP_NUM1, ")
                .append("\tUCF_SEC_GRP_NUM2, ")
                .append("\tUCF_SEC_GRP_NUM3, ")
                .append("\tUCF_SEC_GRP_NUM4, ")
                .append("\tUCF_SEC_GRP_NUM5, ")
                .append("\tUCF_SEC_GRP_DATE1, ")
                .append("\tUCF_SEC_GRP_DATE2, ")
                .append("\tUCF_SEC_GRP_DATE3, ")
                .append("\tUCF_SEC_GRP_DATE4, ")
                .append("\tUCF_SEC_GRP_DATE5, ")
                .append("\tUCF_SEC_GRP_FLAG1, ")
                .append("\tUCF_SEC_GRP_FLAG2, ")
                .append("\tUCF_SEC_GRP_FLAG3, ")
                .append("\tUCF_SEC_GRP_FLAG4, ")
                .append("\tUCF_SEC_GRP_FLAG5, ")
                .append("\tUCF_SEC_GRP_VCH255_1, ")
                .append("\tUCF_SEC_GRP_VCH255_2, ")
                .append("\tUCF_SEC_GRP_VCH255_3, ")
                .append("\tUCF_SEC_GRP_VCH4000_1, ")
                .append("\tUCF_SEC_GRP_VCH4000_2) ")
                .append("VALUES (")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append(getTimestampFunction() + " ,")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t? ) ");

        // Binds 43 values: the 41 arguments plus two constants. They follow the column list with
        // TIME_STAMP skipped. For example, userName is the fourth value and fills UPDT_USERID, and
        // the fifth value lands on LAST_ACTION, because the timestamp expression used no slot
        // between them.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(securityGroup);
        parameters.addParameter(expirationDate);
        parameters.addParameter(issuingAgency);
        parameters.addParameter(userName);
        // LAST_ACTION is fixed to "INSERTED" and OBSOLETE_RECORD_FLAG to "N", whatever the caller
        // wants. A new group therefore always starts as not obsolete. Only the updateSecurityGroup
        // overloads can change the flag afterward.
        parameters.addParameter("INSERTED");
        parameters.addParameter("N");
        parameters.addParameter(securityGroupType);
        parameters.addParameter(securityGroupDescription);
        parameters.addParameter(ucfSecurityGroupVch1);
        parameters.addParameter(ucfSecurityGroupVch2);
        parameters.addParameter(ucfSecurityGroupVch3);
        parameters.addParameter(ucfSecurityGroupVch4);
        parameters.addParameter(ucfSecurityGroupVch5);
        parameters.addParameter(ucfSecurityGroupVch6);
        parameters.addParameter(ucfSecurityGroupVch7);
        parameters.addParameter(ucfSecurityGroupVch8);
        parameters.addParameter(ucfSecurityGroupVch9);
        parameters.addParameter(ucfSecurityGroupVch10);
        parameters.addParameter(ucfSecurityGroupVch11);
        parameters.addParameter(ucfSecurityGroupVch12);
        parameters.addParameter(ucfSecurityGroupVch13);
        parameters.addParameter(ucfSecurityGroupVch14);
        parameters.addParameter(ucfSecurityGroupVch15);
        parameters.addParameter(ucfSecurityGroupNumber1);
        parameters.addParameter(ucfSecurityGroupNumber2);
        parameters.addParameter(ucfSecurityGroupNumber3);
        parameters.addParameter(ucfSecurityGroupNumber4);
        parameters.addParameter(ucfSecurityGroupNumber5);
        parameters.addParameter(ucfSecurityGroupDate1);
        parameters.addParameter(ucfSecurityGroupDate2);
        parameters.addParameter(ucfSecurityGroupDate3);
        parameters.addParameter(ucfSecurityGroupDate4);
        parameters.addParameter(ucfSecurityGroupDate5);
        parameters.addParameter(ucfSecurityGroupFlag1);
        parameters.addParameter(ucfSecurityGroupFlag2);
        parameters.addParameter(ucfSecurityGroupFlag3);
        parameters.addParameter(ucfSecurityGroupFlag4);
        parameters.addParameter(ucfSecurityGroupFlag5);
        parameters.addParameter(ucfSecurityGroupVch2551);
        parameters.addParameter(ucfSecurityGroupVch2552);
        parameters.addParameter(ucfSecurityGroupVch2553);
        parameters.addParameter(ucfSecurityGroupVch40001);
        parameters.addParameter(ucfSecurityGroupVch40002);

        insert(insertSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#updateSecurityGroup(java.util.Date, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.util.Date, java.util.Date, java.util.Date, java.util.Date, java.util.Date, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int updateSecurityGroup(Date expirationDate, String issuingAgency, String userName,
            String obsoleteRecordFlag, String securityGroupType, String securityGroupDescription,
            String ucfSecurityGroupVch1, String ucfSecurityGroupVch2, String ucfSecurityGroupVch3,
            String ucfSecurityGroupVch4, String ucfSecurityGroupVch5, String ucfSecurityGroupVch6,
            String ucfSecurityGroupVch7, String ucfSecurityGroupVch8, String ucfSecurityGroupVch9,
            String ucfSecurityGroupVch10, String ucfSecurityGroupVch11, String ucfSecurityGroupVch12,
            String ucfSecurityGroupVch13, String ucfSecurityGroupVch14, String ucfSecurityGroupVch15,
            Number ucfSecurityGroupNumber1, Number ucfSecurityGroupNumber2, Number ucfSecurityGroupNumber3,
            Number ucfSecurityGroupNumber4, Number ucfSecurityGroupNumber5, Date ucfSecurityGroupDate1,
            Date ucfSecurityGroupDate2, Date ucfSecurityGroupDate3, Date ucfSecurityGroupDate4,
            Date ucfSecurityGroupDate5, String ucfSecurityGroupFlag1, String ucfSecurityGroupFlag2,
            String ucfSecurityGroupFlag3, String ucfSecurityGroupFlag4, String ucfSecurityGroupFlag5,
            String securityGroup, String ucfSecurityGroupVch2551, String ucfSecurityGroupVch2552,
            String ucfSecurityGroupVch2553, String ucfSecurityGroupVch40001, String ucfSecurityGroupVch40002) {
        // Sets 43 columns, with TIME_STAMP again taken from the spliced timestamp expression.
        // SECURITY_GROUP appears only in the WHERE clause, so this overload can change every
        // attribute of a group except its key.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_SECURITY_GROUP_DEF ").append("SET  ")
                .append("    EXPIRATION_DATE = ?, ").append("    ISSUING_AGENCY = ?, ").append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + " , ").append("    LAST_ACTION = ?, ")
                .append("    OBSOLETE_RECORD_FLAG = ?, ").append("    SECURITY_GROUP_TYPE = ?, ")
                .append("    SECURITY_GROUP_DESC = ?, ").append("    UCF_SEC_GRP_VCH1 = ?, ")
                .append("    UCF_SEC_GRP_VCH2 = ?, ").append("    UCF_SEC_GRP_VCH3 = ?, ")
                .append("    UCF_SEC_GRP_VCH4 = ?, ").append("    UCF_SEC_GRP_VCH5 = ?, ")
                .append("    UCF_SEC_GRP_VCH6 = ?, ").append("    UCF_SEC_GRP_VCH7 = ?, ")
                .append("    UCF_SEC_GRP_VCH8 = ?, ").append("    UCF_SEC_GRP_VCH9 = ?, ")
                .append("    UCF_SEC_GRP_VCH10 = ?, ").append("    UCF_SEC_GRP_VCH11 = ?, ")
                .append("    UCF_SEC_GRP_VCH12 = ?, ").append("    UCF_SEC_GRP_VCH13 = ?, ")
                .append("    UCF_SEC_GRP_VCH14 = ?, ").append("    UCF_SEC_GRP_VCH15 = ?, ")
                .append("    UCF_SEC_GRP_NUM1 = ?, ").append("    UCF_SEC_GRP_NUM2 = ?, ")
                .append("    UCF_SEC_GRP_NUM3 = ?, ").append("    UCF_SEC_GRP_NUM4 = ?, ")
                .append("    UCF_SEC_GRP_NUM5 = ?, ").append("    UCF_SEC_GRP_DATE1 = ?, ")
                .append("    UCF_SEC_GRP_DATE2 = ?, ").append("    UCF_SEC_GRP_DATE3 = ?, ")
                .append("    UCF_SEC_GRP_DATE4 = ?, ").append("    UCF_SEC_GRP_DATE5 = ?, ")
                .append("    UCF_SEC_GRP_FLAG1 = ?, ").append("    UCF_SEC_GRP_FLAG2 = ?, ")
                .append("    UCF_SEC_GRP_FLAG3 = ?, ").append("    UCF_SEC_GRP_FLAG4 = ?, ")
                .append("    UCF_SEC_GRP_FLAG5 = ?, ").append("\tUCF_SEC_GRP_VCH255_1 = ?, ")
                .append("\tUCF_SEC_GRP_VCH255_2 = ?, ").append("\tUCF_SEC_GRP_VCH255_3 = ?, ")
                .append("\tUCF_SEC_GRP_VCH4000_1 = ?, ").append("\tUCF_SEC_GRP_VCH4000_2 = ? ")
                .append("WHERE ").append("    SECURITY_GROUP = ? ");

        // The bind order is not the argument order. securityGroup is the 37th of the 42 arguments,
        // yet it is bound last, after the two VCH4000 values, because it fills the WHERE
        // placeholder. Binding it where it sits in the signature would shift every later value one
        // column to the left.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(expirationDate);
        parameters.addParameter(issuingAgency);
        parameters.addParameter(userName);
        // LAST_ACTION is forced to "UPDATED". The obsolete flag, which the insert hard-codes to
        // "N", comes from the caller here. Passing "Y" through this overload marks the group
        // obsolete and rewrites all other attributes at the same time.
        parameters.addParameter("UPDATED");
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(securityGroupType);
        parameters.addParameter(securityGroupDescription);
        parameters.addParameter(ucfSecurityGroupVch1);
        parameters.addParameter(ucfSecurityGroupVch2);
        parameters.addParameter(ucfSecurityGroupVch3);
        parameters.addParameter(ucfSecurityGroupVch4);
        parameters.addParameter(ucfSecurityGroupVch5);
        parameters.addParameter(ucfSecurityGroupVch6);
        parameters.addParameter(ucfSecurityGroupVch7);
        parameters.addParameter(ucfSecurityGroupVch8);
        parameters.addParameter(ucfSecurityGroupVch9);
        parameters.addParameter(ucfSecurityGroupVch10);
        parameters.addParameter(ucfSecurityGroupVch11);
        parameters.addParameter(ucfSecurityGroupVch12);
        parameters.addParameter(ucfSecurityGroupVch13);
        parameters.addParameter(ucfSecurityGroupVch14);
        parameters.addParameter(ucfSecurityGroupVch15);
        parameters.addParameter(ucfSecurityGroupNumber1);
        parameters.addParameter(ucfSecurityGroupNumber2);
        parameters.addParameter(ucfSecurityGroupNumber3);
        parameters.addParameter(ucfSecurityGroupNumber4);
        parameters.addParameter(ucfSecurityGroupNumber5);
        parameters.addParameter(ucfSecurityGroupDate1);
        parameters.addParameter(ucfSecurityGroupDate2);
        parameters.addParameter(ucfSecurityGroupDate3);
        parameters.addParameter(ucfSecurityGroupDate4);
        parameters.addParameter(ucfSecurityGroupDate5);
        parameters.addParameter(ucfSecurityGroupFlag1);
        parameters.addParameter(ucfSecurityGroupFlag2);
        parameters.addParameter(ucfSecurityGroupFlag3);
        parameters.addParameter(ucfSecurityGroupFlag4);
        parameters.addParameter(ucfSecurityGroupFlag5);
        parameters.addParameter(ucfSecurityGroupVch2551);
        parameters.addParameter(ucfSecurityGroupVch2552);
        parameters.addParameter(ucfSecurityGroupVch2553);
        parameters.addParameter(ucfSecurityGroupVch40001);
        parameters.addParameter(ucfSecurityGroupVch40002);
        parameters.addParameter(securityGroup);

        // Returns the count of rows whose SECURITY_GROUP equals the given value. A result of 0
        // means no such group exists; nothing is inserted in that case.
        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#updateSecurityGroup(java.lang.String, java.lang.String,
     *      java.lang.String)
     */
    @Override
    public int updateSecurityGroup(String obsoleteRecordFlag, String userName, String securityGroup) {
        // Changes only the obsolete flag and the three audit columns, and leaves the description,
        // type, dates and user-defined fields as they are. The arguments (flag, user, group)
        // arrive in bind order, so the parameters below follow the signature directly.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_SECURITY_GROUP_DEF ").append("SET  ")
                .append("    OBSOLETE_RECORD_FLAG = ?, ").append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ")
                .append("WHERE ").append("    SECURITY_GROUP = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(securityGroup);

        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#deleteSecurityGroup(java.lang.String)
     */
    @Override
    public int deleteSecurityGroup(String securityGroup) {
        // Removes the definition row itself and returns the row count. Rows in the user, item,
        // object and other link tables that name this group are not touched by this statement.
        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFFND_SECURITY_GROUP_DEF ")
                .append("WHERE ").append("    SECURITY_GROUP = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(securityGroup);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#insertUserSecurityGroup(java.lang.String, java.lang.String,
     *      java.lang.String, java.util.Date, java.util.Date)
     */
    @Override
    public void insertUserSecurityGroup(String userId, String securityGroup, String userName,
            Date effectiveStartDate, Date effectiveEndDate) {
        // Seven columns and six placeholders, with TIME_STAMP taken from the timestamp expression
        // in the fourth position. The effective start and end dates are passed through unchanged.
        // Nothing here checks that the start comes before the end.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFFND_USER_SEC_GRP( ").append("    USERID, ").append("    SECURITY_GROUP, ")
                .append("    UPDT_USERID, ").append("    TIME_STAMP, ").append("    LAST_ACTION, ")
                .append("    EFFECTIVE_START_DATE, ").append("    EFFECTIVE_END_DATE ").append(") VALUES( ")
                .append("    ?, ").append("    ?, ").append("    ?, ").append(getTimestampFunction() + " , ")
                .append("    ?, ").append("    ?, ").append("    ?) ");

        // Two different users are bound. userId is the member whose access the row grants
        // (USERID). userName is recorded as the one who made the change (UPDT_USERID).
        ParameterHolder params = new ParameterHolder();
        params.addParameter(userId);
        params.addParameter(securityGroup);
        params.addParameter(userName);
        params.addParameter("INSERTED");
        params.addParameter(effectiveStartDate);
        params.addParameter(effectiveEndDate);

        insert(insertSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#deleteUserSecurityGroup(java.lang.String, java.lang.String)
     */
    @Override
    public int deleteUserSecurityGroup(String userId, String securityGroup) {
        // Matches on both USERID and SECURITY_GROUP, so only that one membership is removed. The
        // user keeps any other groups, and a return of 0 means the pair did not exist.
        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFFND_USER_SEC_GRP ").append("WHERE ")
                .append("    USERID = ? AND ").append("    SECURITY_GROUP = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userId);
        parameters.addParameter(securityGroup);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#updateUserSecurityGroup(java.lang.String, java.util.Date,
     *      java.util.Date, java.lang.String, java.lang.String)
     */
    @Override
    public int updateUserSecurityGroup(String userName, Date effectiveStartDate,
            Date effectiveEndDate, String userId, String securityGroup) {
        // Only the audit columns and the effective window change. The USERID and SECURITY_GROUP
        // pair is the match key and is bound last, which matches its position as the trailing two
        // arguments.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_USER_SEC_GRP ").append("SET ")
                .append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ?, ").append("    EFFECTIVE_START_DATE = ?, ")
                .append("    EFFECTIVE_END_DATE = ? ").append("WHERE ").append("    USERID = ? AND ")
                .append("    SECURITY_GROUP = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(effectiveStartDate);
        parameters.addParameter(effectiveEndDate);
        parameters.addParameter(userId);
        parameters.addParameter(securityGroup);
        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#insertItemSecurityGroup(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void insertItemSecurityGroup(String partNumber, String securityGroup, String userName,
            String externalErpNo, String externalPlmNo) {

        // Here LAST_ACTION comes before TIME_STAMP, so the timestamp expression sits in the sixth
        // VALUES slot. Two placeholders for the external ERP and PLM numbers follow it, which
        // gives seven bound values for eight columns.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFPL_ITEM_DESC_SEC_GRP( ")
                .append("    PART_NO, ")
                .append("    SECURITY_GROUP, ")
                .append("    OBSOLETE_RECORD_FLAG, ")
                .append("    UPDT_USERID, ")
                .append("    LAST_ACTION, ")
                .append("    TIME_STAMP, ")
                .append("    EXTERNAL_ERP_NO, ")
                .append("    EXTERNAL_PLM_NO ")
                .append(") VALUES( ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append(getTimestampFunction() + ", ").append("    ?, ").append("    ? ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(partNumber);
        params.addParameter(securityGroup);
        // New item links always start with OBSOLETE_RECORD_FLAG "N". The external ERP and PLM
        // numbers may be empty. selectItemSecGrpExternalErpPlmCount later counts only links where
        // at least one of them is not null.
        params.addParameter("N");
        params.addParameter(userName);
        params.addParameter("INSERTED");
        params.addParameter(externalErpNo);
        params.addParameter(externalPlmNo);
        insert(insertSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#deleteItemSecurityGroup(java.lang.String, java.lang.String)
     */
    @Override
    public int deleteItemSecurityGroup(String partNumber, String securityGroup) {
        // Removes a single part-and-group link. The one-argument deleteItemSecurityGroup overload
        // removes every link of the part instead.
        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFPL_ITEM_DESC_SEC_GRP ")
                .append("WHERE ").append("    PART_NO = ? AND ").append("    SECURITY_GROUP = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);
        parameters.addParameter(securityGroup);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#insertSecurityGroupType(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void insertSecurityGroupType(String securityGroupType, String securityGroupTypeDescription,
            String obsoleteRecordFlag, String userName) {
        // Unlike the group insert, the caller supplies OBSOLETE_RECORD_FLAG, so a type can be
        // created already marked obsolete. LAST_ACTION is still fixed to "INSERTED" and bound
        // after the timestamp expression.
        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFFND_SECURITY_GROUP_TYPE_DEF( ")
                .append("    SECURITY_GROUP_TYPE, ").append("    SGTYPE_DESC, ").append("    OBSOLETE_RECORD_FLAG, ")
                .append("    UPDT_USERID, ").append("    TIME_STAMP, ").append("    LAST_ACTION ").append(") VALUES ( ")
                .append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append(getTimestampFunction() + " , ").append("    ?) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(securityGroupType);
        params.addParameter(securityGroupTypeDescription);
        params.addParameter(obsoleteRecordFlag);
        params.addParameter(userName);
        params.addParameter("INSERTED");

        insert(insertSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#updateSecurityGroupType(java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public int updateSecurityGroupType(String securityGroupType, String securityGroupTypeDescription,
            String obsoleteRecordFlag, String userName) {
        // The arguments arrive as (type, description, flag, user), but they are bound as user,
        // "UPDATED", description, flag, then type for the WHERE clause. The addParameter calls
        // must follow this SET order, not the signature.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_SECURITY_GROUP_TYPE_DEF ")
                .append("SET ").append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ?, ").append("    SGTYPE_DESC = ?, ").append("    OBSOLETE_RECORD_FLAG = ? ")
                .append("WHERE ").append("    SECURITY_GROUP_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(securityGroupTypeDescription);
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(securityGroupType);
        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#deleteSecurityGroupType(java.lang.String)
     */
    @Override
    public int deleteSecurityGroupType(String securityGroupType) {
        // Deletes the type definition only. Security groups in SFFND_SECURITY_GROUP_DEF whose
        // SECURITY_GROUP_TYPE names this type are left as they are.
        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFFND_SECURITY_GROUP_TYPE_DEF ")
                .append("WHERE ").append("    SECURITY_GROUP_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(securityGroupType);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#updateSecurityGroupType(java.lang.String, java.lang.String,
     *      java.lang.String)
     */
    @Override
    public int updateSecurityGroupType(String obsoleteRecordFlag, String userName, String securityGroupType) {
        // This overload takes (flag, user, type), while the four-argument one takes (type,
        // description, flag, user). Every argument of both is a String, so a swapped or misplaced
        // argument still compiles and silently writes the wrong column.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_SECURITY_GROUP_TYPE_DEF ")
                .append("SET ").append("    OBSOLETE_RECORD_FLAG = ?, ").append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ").append("WHERE ")
                .append("    SECURITY_GROUP_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(securityGroupType);

        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#insertIssuingAgency(java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public void insertIssuingAgency(String issuingAgency, String issuingAgencyDescription,
            String obsoleteRecordFlag, String userName) {

        // Same shape as the group-type insert. The timestamp text and its trailing " , " are
        // appended in two calls, which yields the same SQL text as appending them together.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFFND_ISSUING_AGENCY_DEF( ")
                .append("    ISSUING_AGENCY, ")
                .append("    AGENCY_DESC, ")
                .append("    OBSOLETE_RECORD_FLAG, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION ")
                .append(") VALUES ( ")
                .append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append(getTimestampFunction()).append(" , ").append("    ?) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(issuingAgency);
        params.addParameter(issuingAgencyDescription);
        params.addParameter(obsoleteRecordFlag);
        params.addParameter(userName);
        params.addParameter("INSERTED");

        insert(insertSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#updateIssuingAgency(java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public int updateIssuingAgency(String issuingAgency, String issuingAgencyDescription,
            String obsoleteRecordFlag, String userName) {
        // Binds the user first and the issuing agency last for the WHERE clause, the reverse of
        // their places in the argument list. This mirrors updateSecurityGroupType.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_ISSUING_AGENCY_DEF ").append("SET ")
                .append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ?, ").append("    AGENCY_DESC = ?, ").append("    OBSOLETE_RECORD_FLAG = ? ")
                .append("WHERE ").append("    ISSUING_AGENCY = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(issuingAgencyDescription);
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(issuingAgency);
        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#deleteIssuingAgency(java.lang.String)
     */
    @Override
    public int deleteIssuingAgency(String issuingAgency) {
        // Removes the agency definition row. Groups whose ISSUING_AGENCY names it are not changed
        // here, and selectIssuingAgencyExists will report false for it afterward.
        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFFND_ISSUING_AGENCY_DEF ")
                .append("WHERE ").append("    ISSUING_AGENCY = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(issuingAgency);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#updateIssuingAgency(java.lang.String, java.lang.String,
     *      java.lang.String)
     */
    @Override
    public int updateIssuingAgency(String obsoleteRecordFlag, String userName, String issuingAgency) {
        // Flag-only overload taking (flag, user, agency). Its argument order again differs from
        // the four-argument updateIssuingAgency, and all arguments are Strings.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_ISSUING_AGENCY_DEF ").append("SET ")
                .append("    OBSOLETE_RECORD_FLAG = ?, ").append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ").append("WHERE ")
                .append("    ISSUING_AGENCY = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(issuingAgency);

        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#insertMultiMediaSecurityGroup(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void insertMultiMediaSecurityGroup(String objectId, String objectRevision, String objectTag,
            String objectType, String securityGroup, String userName) {
        // TIME_STAMP is the last column, so the timestamp expression closes the VALUES list. All
        // eight placeholders come before it, and the bound values follow the column order exactly,
        // with the obsolete flag fixed to "N".
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFCORE_MM_OBJECT_SEC_GRP( ").append("    OBJECT_ID, ")
                .append("    OBJECT_REV, ").append("    OBJECT_TAG, ").append("    OBJECT_TYPE, ")
                .append("    SECURITY_GROUP, ").append("    OBSOLETE_RECORD_FLAG, ").append("    UPDT_USERID, ")
                .append("    LAST_ACTION, ").append("    TIME_STAMP ").append(") VALUES( ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append(getTimestampFunction() + " ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(objectId);
        params.addParameter(objectRevision);
        params.addParameter(objectTag);
        params.addParameter(objectType);
        params.addParameter(securityGroup);
        params.addParameter("N");
        params.addParameter(userName);
        params.addParameter("INSERTED");
        insert(insertSql.toString(), params);
    }

    /**
     * add multimedia security group for a standard operation object
     */
    public void insertMultiMediaSecurityGroup(String objectId, String securityGroup, String userName) {
        // The column order here is OBJECT_TAG, OBJECT_TYPE, OBJECT_REV, unlike the six-argument
        // overload's OBJECT_REV, OBJECT_TAG, OBJECT_TYPE, so the binds below follow this list. No
        // OBSOLETE_RECORD_FLAG column is named, so that column gets whatever the table supplies.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFCORE_MM_OBJECT_SEC_GRP( ").append("    OBJECT_ID, ")
                .append("     OBJECT_TAG, ").append("     OBJECT_TYPE, ").append("     OBJECT_REV, ")
                .append("    SECURITY_GROUP, ").append("    UPDT_USERID, ").append("    LAST_ACTION, ")
                .append("    TIME_STAMP ").append(") VALUES( ").append("    ?, ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append(getTimestampFunction() + " ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(objectId);
        params.addParameter(objectId); // use the same objectId for object_tag
        // Fills OBJECT_TYPE, the third column in this list, with the fixed type "STDOPER". The tag
        // and revision on either side reuse objectId.
        params.addParameter("STDOPER");
        params.addParameter(objectId); // use the same objectId for object_revision

        params.addParameter(securityGroup);
        params.addParameter(userName);
        params.addParameter("INSERTED");
        insert(insertSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#deleteMultiMediaSecurityGroup(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public int deleteMultiMediaSecurityGroup(String objectId, String securityGroup) {
        // Matches only OBJECT_ID and SECURITY_GROUP, so every row for that object and group is
        // removed, whatever its revision, tag or type.
        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFCORE_MM_OBJECT_SEC_GRP ")
                .append("WHERE ").append("    OBJECT_ID = ? AND ").append("    SECURITY_GROUP = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(objectId);
        parameters.addParameter(securityGroup);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#deleteSlideSecurityGroup(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public int deleteSlideSecurityGroup(String objectId, String securityGroup) {
        // Runs the same statement with the same binds as deleteMultiMediaSecurityGroup.
        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFCORE_MM_OBJECT_SEC_GRP ")
                .append("WHERE ").append("    OBJECT_ID = ? AND ").append("    SECURITY_GROUP = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(objectId);
        parameters.addParameter(securityGroup);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#selectItemRevisionExists(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public boolean selectItemRevisionExists(String partNumber, String partChange) {
        // The selected column is the bound constant "X", so only the number of rows matters. The
        // query finds rows of the same part whose PART_CHG differs from the given one. For
        // example, a part with changes A and B returns true for A; a part with only A returns
        // false. Rows with a NULL PART_CHG never satisfy != under SQL null rules.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append("FROM ")
                .append("    SFPL_ITEM_DESC_MASTER_ALL ").append("WHERE ").append("    PART_NO = ? AND ")
                .append("    PART_CHG != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        parameters.addParameter(partChange);

        // The whole result list is fetched and only its size is tested. An empty list gives false.
        return queryForList(selectSql.toString(), parameters).size() > 0;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#deleteItemSecurityGroup(java.lang.String)
     */
    @Override
    public int deleteItemSecurityGroup(String partNumber) {
        // Removes every security-group link of the part, not one pairing. The return value is the
        // number of links deleted, and 0 is a normal result.
        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFPL_ITEM_DESC_SEC_GRP ")
                .append("WHERE ").append("    PART_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#updateSecurityGroupWithEmbeddedObjectId(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public int updateSecurityGroupWithEmbeddedObjectId(String securityGroup, String objectId) {
        // Overwrites SFCORE_MM_OBJECT.SECURITY_GROUP with exactly the given value.
        // updateSecurityGroupInMultiMediaObject instead merges a group into or out of the existing
        // value through the database functions.
        StringBuffer updateSql = new StringBuffer();
        updateSql.append("UPDATE ").append("    SFCORE_MM_OBJECT ").append("SET ").append("    SECURITY_GROUP = ? ")
                .append(" WHERE OBJECT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(securityGroup);
        parameters.addParameter(objectId);

        return update(updateSql.toString(), parameters);
    }

    /**
     * to update security group in object_classification table
     */
    @Override
    public int updateSecurityGroupInObjectClassification(String securityGroup, String objectId) {
        // Direct overwrite, keyed by OBJECT_ID. It is the counterpart of
        // updateSecurityGroupInClassification, which merges through SFFND_SECURITY_GROUP_ADD or
        // SFFND_SECURITY_GROUP_DELETE.
        StringBuffer updateSql = new StringBuffer();
        updateSql.append("UPDATE ").append("    SFFND_OBJECT_CLASSIFICATION ").append("SET ")
                .append("    SECURITY_GROUP = ? ").append(" WHERE OBJECT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(securityGroup);
        parameters.addParameter(objectId);

        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#selectSlideObjectReferFile(java.lang.String)
     */
    @Override
    public List selectSlideObjectReferFile(String objectId) {
        // Finds the distinct objects that reference the given object through SFCORE_MM_HTREF
        // (A.OBJECT_ID is the referrer and EMBEDDED_OBJECT_ID the referenced one). Referrers whose
        // B.CLASSIFICATION is one of the five bound values are skipped. The subquery yields the
        // given id only when its object type has INTERNAL_FLAG 'N'; for an internal type it yields
        // nothing, so the result is empty.
        StringBuffer selectSql = new StringBuffer().append("SELECT DISTINCT ").append("    A.OBJECT_ID, ")
                .append("    OBJECT_TAG, ").append("    OBJECT_REV, ").append("    OBJECT_TYPE ").append("FROM ")
                .append("    SFCORE_MM_HTREF A, SFCORE_MM_OBJECT B ").append("WHERE ")
                .append("    A.OBJECT_ID = B.OBJECT_ID AND ").append("    B.CLASSIFICATION NOT IN (?, ?, ?, ?, ?) AND")
                .append("    EMBEDDED_OBJECT_ID IN ( SELECT OBJECT_ID ")
                .append("\t\t\t\t\t\t\tFROM SFCORE_MM_OBJECT MM , SFCORE_OBJECT_TYPE_DEF OD ")
                .append("\t\t\t\t\t\t\tWHERE MM.OBJECT_ID = ? AND ")
                .append("\t\t\t\t\t\t\t      MM.OBJECT_TYPE = OD.OBJECT_TYPE AND ")
                .append("\t\t\t\t\t\t\t      OD.INTERNAL_FLAG = 'N'  ) ");

        // Binds the five classification values for NOT IN, then the id for the subquery. A
        // referrer with a NULL CLASSIFICATION also drops out, because NOT IN against NULL is not
        // true under SQL rules.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("Drawings");
        parameters.addParameter("3D Models");
        parameters.addParameter("Process Specs");
        parameters.addParameter("DNC");
        parameters.addParameter("Other");
        parameters.addParameter(objectId);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#selectObjectInformation(java.lang.String)
     */
    @Override
    public Map selectObjectInformation(String objectId) {
        // Reads the type, tag, revision and current SECURITY_GROUP of one object as a single map,
        // so callers can learn an object's identity and group in one call.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("   OBJECT_TYPE,   ")
                .append("   OBJECT_TAG,   ").append("   OBJECT_REV,   ").append("   SECURITY_GROUP   ").append("FROM ")
                .append("    SFCORE_MM_OBJECT ").append("WHERE ").append("    OBJECT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(objectId);
        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#selectOtherFileWithSecurityGroupExists(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public boolean selectOtherFileWithSecurityGroupExists(String slideObjectId, String fileObjectTag) {
        // Answers whether the slide given by slideObjectId embeds any object, other than those
        // tagged fileObjectTag, that has a non-null SECURITY_GROUP. For example, a slide embedding
        // files F1 (grouped) and F2 (ungrouped), asked about F1's tag, returns false, because only
        // F2 is left and it has no group.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append("FROM ")
                .append("    SFCORE_MM_HTREF A, SFCORE_MM_OBJECT B ").append("WHERE ").append("    A.OBJECT_ID = ? AND ")
                .append("    A.EMBEDDED_OBJECT_ID = B.OBJECT_ID AND ").append("    B.OBJECT_TAG != ? AND ")
                .append("    B.SECURITY_GROUP IS NOT NULL ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(slideObjectId);
        parameters.addParameter(fileObjectTag);

        return queryForList(selectSql.toString(), parameters).size() > 0;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#selectSecurityGroupExpirationDate(java.lang.String)
     */
    @Override
    public Date selectSecurityGroupExpirationDate(String securityGroup) {
        // Reads the expiration date of one group through queryForObject with Date.class, then
        // casts the result to java.util.Date.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("   EXPIRATION_DATE  ").append("FROM ")
                .append("    SFFND_SECURITY_GROUP_DEF ").append("WHERE ").append("    SECURITY_GROUP = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(securityGroup);
        return (Date) queryForObject(selectSql.toString(), parameters, Date.class);
    }

    /**
     * if the action is Insert, the function SFFND_SECURITY_GROUP_ADD is used in the update statement; if the action is
     * DELETE, the function SFFND_SECURITY_GROUP_DELETE is used to remove the security group
     * <p/>
     * update security group in as worked bom
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public final int updateSecurityGroupInAsWorkedBom(String partNumber, String securityGroup, String actionToPerform) {
        // Builds UPDATE ... SET SECURITY_GROUP = function(?, SECURITY_GROUP). The database
        // function receives the bound group and the column's current value, and its result becomes
        // the new value, so the merge logic lives in SFMFG.SFFND_SECURITY_GROUP_ADD and
        // SFMFG.SFFND_SECURITY_GROUP_DELETE rather than in Java.
        StringBuffer updateSql = new StringBuffer();
        ParameterHolder parameters = new ParameterHolder();
        updateSql.append("UPDATE ").append("    SFWID_AS_WORKED_BOM ").append("SET ");

        // Only the exact, case-sensitive strings "Insert" and "DELETE" choose an assignment.
        // StringUtils.equals returns false for a null action instead of throwing. The same two
        // strings drive every merge method in this class.
        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP) ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP) ");
        }
        updateSql.append(" WHERE PART_NO = ? ");

        // Each branch holds exactly one placeholder, so the bind order is the same for both: group
        // first, then the part number for the WHERE clause.
        parameters.addParameter(securityGroup);
        parameters.addParameter(partNumber);
        return update(updateSql.toString(), parameters);
    }

    /**
     * update security group in as worked item
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public final int updateSecurityGroupInAsWorkedItem(String partNumber, String securityGroup, String actionToPerform) {
        // Same merge as the as-worked BOM, applied to SFWID_AS_WORKED_ITEM rows of the part. No
        // audit columns are written.
        StringBuffer updateSql = new StringBuffer();
        ParameterHolder parameters = new ParameterHolder();
        updateSql.append("UPDATE ").append("    SFWID_AS_WORKED_ITEM ").append("SET ");

        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP) ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP) ");
        }
        updateSql.append(" WHERE PART_NO = ? ");

        parameters.addParameter(securityGroup);
        parameters.addParameter(partNumber);
        return update(updateSql.toString(), parameters);
    }

    /**
     * update security group in holds
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public final int updateSecurityGroupInHolds(String partNumber, String securityGroup, String actionToPerform) {
        ParameterHolder parameters = new ParameterHolder();
        // Uses String concatenation instead of StringBuffer. The branch text carries no trailing
        // comma, so the suffix appended afterward starts with ", TIME_STAMP".
        // updateSecurityGroupInItem puts that comma inside each branch instead, and the two styles
        // must not be mixed within one method.
        String updateSql = "UPDATE " + "    SFWID_HOLDS " + "SET ";

        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql = updateSql + "    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP) ";
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql = updateSql + "    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP) ";
        }
        // Holds are found through ITEM_ID IN a subquery, not by part number directly. One PART_NO
        // can map to several ITEM_ID rows, for example one per PART_CHG, which is what
        // selectItemRevisionExists looks for, so holds on every such item are updated.
        updateSql = updateSql + ", TIME_STAMP = " + getTimestampFunction() + " , " + " UPDT_USERID = ?, "
                + " LAST_ACTION = ? " + " WHERE " + "      ITEM_ID IN " + "                      (SELECT"
                + "                               ITEM_ID " + "                       FROM "
                + "                               SFPL_ITEM_DESC_MASTER_ALL " + "                       WHERE "
                + "                               PART_NO =  ?) ";

        parameters.addParameter(securityGroup);
        // The audit user comes from ContextUtil.getUsername(), the current security context,
        // instead of an argument. Callers cannot choose the UPDT_USERID written.
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(partNumber);
        return update(updateSql, parameters);
    }

    /**
     * update security group in item
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public final int updateSecurityGroupInItem(String partNumber, String securityGroup, String actionToPerform) {
        ParameterHolder parameters = new ParameterHolder();
        // Because audit columns follow the SECURITY_GROUP assignment, each branch ends its text
        // with a comma.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_ITEM_DESC_MASTER_ALL ").append("SET ");

        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP), ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP), ");
        }
        // The audit columns are appended after the merge assignment, so the binds run group,
        // context user, "UPDATED", part number. Every SFPL_ITEM_DESC_MASTER_ALL row with that
        // PART_NO is changed.
        updateSql.append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ").append("WHERE ").append("    PART_NO = ? ");

        parameters.addParameter(securityGroup);
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(partNumber);
        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#updateSecurityGroupInMultiMediaObject(java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public final int updateSecurityGroupInMultiMediaObject(String objectId, String securityGroup,
            String actionToPerform) {
        // Merges into the object's current group value, keyed by OBJECT_ID. This differs from
        // updateSecurityGroupWithEmbeddedObjectId, which replaces the value outright.
        StringBuffer updateSql = new StringBuffer();
        ParameterHolder parameters = new ParameterHolder();
        updateSql.append("UPDATE ").append("    SFCORE_MM_OBJECT ").append("SET ");

        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP) ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP) ");
        }
        updateSql.append(" WHERE OBJECT_ID = ? ");

        parameters.addParameter(securityGroup);
        parameters.addParameter(objectId);
        return update(updateSql.toString(), parameters);
    }

    /**
     * update security group in classification
     * <p/>
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao
     */
    @Override
    public final int updateSecurityGroupInClassification(String objectId, String securityGroup, String actionToPerform) {
        // Same merge applied to SFFND_OBJECT_CLASSIFICATION by OBJECT_ID, without touching audit
        // columns.
        StringBuffer updateSql = new StringBuffer();
        ParameterHolder parameters = new ParameterHolder();
        updateSql.append("UPDATE ").append("    SFFND_OBJECT_CLASSIFICATION ").append("SET ");

        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP) ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP) ");
        }
        updateSql.append(" WHERE OBJECT_ID = ? ");

        parameters.addParameter(securityGroup);
        parameters.addParameter(objectId);
        return update(updateSql.toString(), parameters);
    }

    /**
     * update security group in operation item
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public final int updateSecurityGroupInOperationItem(String partNumber, String securityGroup, String actionToPerform) {
        // Applies the merge to every SFWID_OPER_ITEMS row whose PART_NO matches. Audit columns are
        // not touched.
        StringBuffer updateSql = new StringBuffer();
        ParameterHolder parameters = new ParameterHolder();
        updateSql.append("UPDATE ").append("    SFWID_OPER_ITEMS ").append("SET ");

        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP) ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP) ");
        }
        updateSql.append(" WHERE PART_NO = ? ");

        parameters.addParameter(securityGroup);
        parameters.addParameter(partNumber);
        return update(updateSql.toString(), parameters);
    }

    /**
     * update security group in operation tool
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public final int updateSecurityGroupInOperationTool(String partNumber, String securityGroup, String actionToPerform) {
        // Despite its name, the partNumber argument is matched against TOOL_NO in SFWID_OPER_TOOL.
        // Callers must pass the tool number.
        StringBuffer updateSql = new StringBuffer();
        ParameterHolder parameters = new ParameterHolder();
        updateSql.append("UPDATE ").append("    SFWID_OPER_TOOL ").append("SET ");

        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP) ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP) ");
        }
        updateSql.append(" WHERE TOOL_NO = ? ");

        parameters.addParameter(securityGroup);
        parameters.addParameter(partNumber);
        return update(updateSql.toString(), parameters);
    }

    /**
     * update security group in plan step item
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public final int updateSecurityGroupInPlanOperationItem(String partNumber, String securityGroup,
            String actionToPerform) {
        // Step items are reached through ITEM_ID IN a subquery on SFPL_ITEM_DESC_MASTER_ALL. As
        // with holds, every item row of the part is covered.
        StringBuffer updateSql = new StringBuffer();
        ParameterHolder parameters = new ParameterHolder();
        updateSql.append("UPDATE ").append("    SFPL_STEP_ITEMS ").append("SET ");

        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP) ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP) ");
        }
        updateSql.append(" WHERE ").append("\tITEM_ID IN ").append("\t\t\t(SELECT ")
                .append("\t\t\t\t ITEM_ID ").append("\t\t\tFROM ")
                .append("\t\t\t\tSFPL_ITEM_DESC_MASTER_ALL ").append("\t\t\tWHERE ")
                .append("\t\t\t\tPART_NO =  ?) ");

        parameters.addParameter(securityGroup);
        parameters.addParameter(partNumber);
        return update(updateSql.toString(), parameters);
    }

    /**
     * update security group in plan step tool
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public final int updateSecurityGroupInPlanOperationTool(String toolNumber, String securityGroup,
            String actionToPerform) {
        // Merges into SFPL_STEP_TOOL rows matched by TOOL_NO, with no audit columns.
        StringBuffer updateSql = new StringBuffer();
        ParameterHolder parameters = new ParameterHolder();
        updateSql.append("UPDATE ").append("    SFPL_STEP_TOOL ").append("SET ");

        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP) ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP) ");
        }
        updateSql.append(" WHERE TOOL_NO = ? ");

        parameters.addParameter(securityGroup);
        parameters.addParameter(toolNumber);
        return update(updateSql.toString(), parameters);
    }

    /**
     * update security group in tool
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public final int updateSecurityGroupInTool(String partNumber, String securityGroup, String actionToPerform) {
        StringBuffer updateSql = new StringBuffer();
        ParameterHolder parameters = new ParameterHolder();
        updateSql.append("UPDATE ").append("    SFFND_TOOL ").append("SET ");

        // "INSERT_TOOL" replaces the column with the bound group, discarding whatever it held. For
        // example, a tool with two merged groups is left with only the new one, whereas "Insert"
        // would add the group to the existing value. All three branches use one placeholder, so
        // the binds are the same.
        if (StringUtils.equals(actionToPerform, "INSERT_TOOL")) {
            updateSql.append("    SECURITY_GROUP = ? ");
        } else if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP) ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP) ");
        }
        updateSql.append(" WHERE TOOL_NO = ? ");

        parameters.addParameter(securityGroup);
        parameters.addParameter(partNumber);
        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#selectItemSecGrpExternalErpPlmCount(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public int selectItemSecGrpExternalErpPlmCount(String partNumber, String securityGroup) {
        // Counts the part-and-group links that carry an external PLM or ERP number. Links where
        // both numbers are null are not counted, and a pair with no link gives 0.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(" \tCOUNT(*) ").append("FROM ")
                .append("    SFPL_ITEM_DESC_SEC_GRP ").append("WHERE ").append("    PART_NO = ? AND ")
                .append("    SECURITY_GROUP = ? AND ").append("   (EXTERNAL_PLM_NO IS NOT NULL OR ")
                .append("    EXTERNAL_ERP_NO IS NOT NULL ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);
        parameters.addParameter(securityGroup);
        return queryForInt(selectSql.toString(), parameters);

    }

    /**
     * select the security groups of an item
     */
    public String selectItemSecurityGroups(String itemId) {
        // Reads the SECURITY_GROUP column of one item row by ITEM_ID. This is the same column
        // updateSecurityGroupInItem merges into, though that method selects rows by PART_NO.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    SECURITY_GROUP ")
                .append("FROM ")
                .append("    SFPL_ITEM_DESC_MASTER_ALL ")
                .append("WHERE ")
                .append("    ITEM_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);
        return queryForString(selectSql.toString(), parameters);
    }

    /**
     * check whether a non obsolete issuing agency exists
     */
    public boolean selectIssuingAgencyExists(String issuingAgency) {
        // The constant "X" is the selected column, and "Y" is bound against OBSOLETE_RECORD_FLAG.
        // An agency flagged "N" counts as existing; one flagged "Y" does not. A row whose flag is
        // NULL also fails the != test under SQL null rules.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ? ")
                .append("FROM ")
                .append("    SFFND_ISSUING_AGENCY_DEF ")
                .append("WHERE ")
                .append("    ISSUING_AGENCY = ? AND")
                .append("    OBSOLETE_RECORD_FLAG != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(issuingAgency);
        parameters.addParameter("Y");

        return queryForList(selectSql.toString(), parameters).size() > 0;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#insertWorkPlanSecurityGroup(java.lang.String,
     *      java.lang.Number, java.lang.String, java.lang.String)
     */
    @Override
    public void insertWorkPlanSecurityGroup(String planId, Number planUpdtNo, String securityGroup, String userName) {
        // Creates one plan-and-revision link. PLAN_UPDT_NO is bound as the given Number, and the
        // timestamp expression closes the VALUES list after five placeholders.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFPL_PLAN_DESC_SEC_GRP( ")
                .append("    PLAN_ID, ")
                .append("    PLAN_UPDT_NO, ")
                .append("    SECURITY_GROUP, ")
                .append("    UPDT_USERID, ")
                .append("    LAST_ACTION, ")
                .append("    TIME_STAMP ")
                .append(") VALUES( ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append(getTimestampFunction() + " ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planUpdtNo);
        params.addParameter(securityGroup);
        params.addParameter(userName);
        params.addParameter("INSERTED");
        insert(insertSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#insertOrderSecurityGroup(java.lang.String, java.lang.String,
     *      java.lang.String)
     */
    @Override
    public void insertOrderSecurityGroup(String orderNumber, String securityGroup, String userName) {

        // TIME_STAMP is the fourth column here, so the timestamp expression sits between the user
        // placeholder and the final LAST_ACTION placeholder. Four values are bound.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFWID_ORDER_DESC_SEC_GRP( ")
                .append("    ORDER_NO, ")
                .append("    SECURITY_GROUP, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION ")
                .append(") VALUES( ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append(getTimestampFunction() + ", ").append("    ? ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderNumber);
        params.addParameter(securityGroup);
        params.addParameter(userName);
        params.addParameter("INSERTED");
        insert(insertSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#deleteOrderSecurityGroup(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public int deleteOrderSecurityGroup(String orderNumber, String securityGroup) {
        // Removes a single order-and-group link. The work order's own SECURITY_GROUP column is
        // changed separately by updateSecurityGroupInWorkOrder.
        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFWID_ORDER_DESC_SEC_GRP ")
                .append("WHERE ").append("    ORDER_NO = ? AND ").append("    SECURITY_GROUP = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderNumber);
        parameters.addParameter(securityGroup);
        return delete(deleteSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#updateSecurityGroupInWorkOrder(java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public final int updateSecurityGroupInWorkOrder(String orderNumber, String securityGroup, String actionToPerform) {
        ParameterHolder parameters = new ParameterHolder();
        // Keyed by ORDER_NO. The branch text ends in a comma because the three audit columns
        // follow.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFWID_ORDER_DESC ").append("SET ");
        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP), ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP), ");
        }
        updateSql.append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ").append("WHERE ").append("    ORDER_NO = ? ");

        parameters.addParameter(securityGroup);
        // As in the other audited merges, the user written is the current context user from
        // ContextUtil, not one passed in.
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(orderNumber);
        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#insertDiscrepancySecurityGroup(java.lang.String,
     *      java.lang.Number, java.lang.String, java.lang.String)
     */
    @Override
    public void insertDiscrepancySecurityGroup(String discrepancyId, Number discrepancyLineNumber, String securityGroup,
            String userName) {
        // The link key is the discrepancy id together with its line number. The line number is
        // bound as the given Number.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFQA_DISC_ITEM_SEC_GRP( ")
                .append("    DISC_ID, ")
                .append("    DISC_LINE_NO, ")
                .append("    SECURITY_GROUP, ")
                .append("    UPDT_USERID, ")
                .append("    LAST_ACTION, ")
                .append("    TIME_STAMP ")
                .append(") VALUES( ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append(getTimestampFunction() + " ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(discrepancyId);
        params.addParameter(discrepancyLineNumber);
        params.addParameter(securityGroup);
        params.addParameter(userName);
        params.addParameter("INSERTED");
        insert(insertSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#deleteDiscrepancySecurityGroup(java.lang.String,
     *      java.lang.Number, java.lang.String)
     */
    @Override
    public int deleteDiscrepancySecurityGroup(String discrepancyId, Number discrepancyLineNumber, String securityGroup) {
        // All three of DISC_ID, DISC_LINE_NO and SECURITY_GROUP must match, so removing a group
        // from one line leaves other lines of the same discrepancy alone.
        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFQA_DISC_ITEM_SEC_GRP ")
                .append("WHERE ").append("    DISC_ID = ? AND ").append("    DISC_LINE_NO = ? AND ")
                .append("    SECURITY_GROUP = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(securityGroup);
        return delete(deleteSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#updateSecurityGroupInDiscrepancy(java.lang.String,
     *      java.lang.Number, java.lang.String, java.lang.String)
     */
    @Override
    public final int updateSecurityGroupInDiscrepancy(String discrepancyId, Number discrepancyLineNumber,
            String securityGroup, String actionToPerform) {
        ParameterHolder parameters = new ParameterHolder();
        // Updates one discrepancy line. The two key values are bound last, after the group, the
        // context user and "UPDATED".
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFQA_DISC_ITEM ").append("SET ");
        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP), ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP), ");
        }
        updateSql.append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ").append("WHERE ").append("    DISC_ID = ? AND ")
                .append("    DISC_LINE_NO = ? ");

        parameters.addParameter(securityGroup);
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#deleteMbomSecurityGroup(java.lang.String, java.lang.String)
     */
    @Override
    public int deleteMbomSecurityGroup(String bomId, String securityGroup) {
        // Removes one BOM-and-group link. The BOM's own column is handled by
        // updateSecurityGroupInBOM.
        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFPL_MFG_BOM_REV_SEC_GRP ")
                .append("WHERE ").append("    BOM_ID = ? AND ").append("    SECURITY_GROUP = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        parameters.addParameter(securityGroup);
        return delete(deleteSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#insertMbomSecurityGroup(java.lang.String, java.lang.String,
     *      java.lang.String)
     */
    @Override
    public void insertMbomSecurityGroup(String bomId, String securityGroup, String userName) {
        // TIME_STAMP is last, so four placeholders precede the timestamp expression. Four values
        // are bound.
        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFPL_MFG_BOM_REV_SEC_GRP( ")
                .append("    BOM_ID, ").append("    SECURITY_GROUP, ").append("    UPDT_USERID, ")
                .append("    LAST_ACTION, ").append("    TIME_STAMP ").append(") VALUES( ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append("    ?, ").append(getTimestampFunction() + " ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(bomId);
        params.addParameter(securityGroup);
        params.addParameter(userName);
        params.addParameter("INSERTED");
        insert(insertSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#updateSecurityGroupInBOM(java.lang.String, java.lang.String,
     *      java.lang.String)
     */
    @Override
    public final int updateSecurityGroupInBOM(String bomId, String securityGroup, String actionToPerform) {

        ParameterHolder parameters = new ParameterHolder();
        // Audited merge on SFPL_MFG_BOM_REV rows matched by BOM_ID.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_MFG_BOM_REV ").append("SET ");

        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP), ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP), ");
        }
        updateSql.append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ").append("WHERE ").append("    BOM_ID = ? ");

        parameters.addParameter(securityGroup);
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(bomId);
        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#deleteInspectionOrderSecurityGroup(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public int deleteInspectionOrderSecurityGroup(String inspectionOrderId, String securityGroup) {
        // Removes one inspection-order-and-group link, matching both INSP_ORDER_ID and
        // SECURITY_GROUP.
        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFSQA_INSP_ORDER_SEC_GRP ")
                .append("WHERE ").append("    INSP_ORDER_ID = ? AND ").append("    SECURITY_GROUP = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(securityGroup);
        return delete(deleteSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#insertInspectionOrderSecurityGroup(java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public void insertInspectionOrderSecurityGroup(String inspectionOrderId, String securityGroup, String userName) {

        // LAST_ACTION follows TIME_STAMP, so "INSERTED" binds to the fourth and last placeholder,
        // after the timestamp expression.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFSQA_INSP_ORDER_SEC_GRP( ")
                .append("    INSP_ORDER_ID, ")
                .append("    SECURITY_GROUP, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION ")
                .append(") VALUES( ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append(getTimestampFunction() + ", ").append("   ? ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(inspectionOrderId);
        params.addParameter(securityGroup);
        params.addParameter(userName);
        params.addParameter("INSERTED");
        insert(insertSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#updateSecurityGroupInInspectionOrder(java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public final int updateSecurityGroupInInspectionOrder(String inspectionOrderId, String securityGroup,
            String actionToPerform) {

        ParameterHolder parameters = new ParameterHolder();
        // Audited merge on SFSQA_INSP_ORDER_DESC by INSP_ORDER_ID, with the branch comma needed
        // for the audit columns.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_DESC ").append("SET ");

        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP), ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP), ");
        }
        updateSql.append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ").append("WHERE ").append("    INSP_ORDER_ID = ? ");

        parameters.addParameter(securityGroup);
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        return update(updateSql.toString(), parameters);
    }

    /**
     * delete work plan security group
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public int deleteWorkPlanSecurityGroup(String planId, Number planUpdtNo, String securityGroup) {
        // Requires all three of PLAN_ID, PLAN_UPDT_NO and SECURITY_GROUP to match, so other
        // revisions of the plan keep their links.
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("    SFPL_PLAN_DESC_SEC_GRP ")
                .append("WHERE ")
                .append("    PLAN_ID = ? AND ")
                .append("    PLAN_UPDT_NO = ? AND ")
                .append("    SECURITY_GROUP = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planUpdtNo);
        parameters.addParameter(securityGroup);
        return delete(deleteSql.toString(), parameters);
    }

    /**
     * update security group in plan description table
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public int updateSecurityGroupInPlan(String planId, Number planUpdtNo, String securityGroup, String actionToPerform) {
        StringBuffer updateSql = new StringBuffer();
        ParameterHolder parameters = new ParameterHolder();
        // Merges into a single plan revision selected by PLAN_ID and PLAN_UPDT_NO. No audit
        // columns are written.
        updateSql.append("UPDATE ").append("    SFPL_PLAN_DESC ").append("SET ");
        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP) ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP) ");
        }
        updateSql.append(" WHERE PLAN_ID = ? ").append("   AND PLAN_UPDT_NO = ? ");

        parameters.addParameter(securityGroup);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdtNo);
        return update(updateSql.toString(), parameters);
    }

    /**
     * add inspection definition security group
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void insertInspDefSecurityGroup(String itemId, String ownerCode, Number inspDefRevision,
            String securityGroup, String userName) {
        // Six placeholders and then the timestamp expression. The key is the item id, the owner
        // code and the definition revision, bound in that order.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFSQA_INSP_DEF_REV_SEC_GRP( ")
                .append("    ITEM_ID, ")
                .append("    OWNER_CODE, ")
                .append("    INSP_DEF_REV, ")
                .append("    SECURITY_GROUP, ")
                .append("    UPDT_USERID, ")
                .append("    LAST_ACTION, ")
                .append("    TIME_STAMP ")
                .append(") VALUES( ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append(getTimestampFunction() + " ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(itemId);
        params.addParameter(ownerCode);
        params.addParameter(inspDefRevision);
        params.addParameter(securityGroup);
        params.addParameter(userName);
        params.addParameter("INSERTED");
        insert(insertSql.toString(), params);
    }

    /**
     * delete inspection definition security group
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public int deleteInspDefSecurityGroup(String itemId, String ownerCode, Number inspDefRevision, String securityGroup) {
        // All four of ITEM_ID, OWNER_CODE, INSP_DEF_REV and SECURITY_GROUP must match, so only one
        // revision's link is removed.
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("    SFSQA_INSP_DEF_REV_SEC_GRP ")
                .append("WHERE ")
                .append("    ITEM_ID = ? AND ")
                .append("    OWNER_CODE = ? AND ")
                .append("    INSP_DEF_REV = ? AND ")
                .append("    SECURITY_GROUP = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);
        parameters.addParameter(ownerCode);
        parameters.addParameter(inspDefRevision);
        parameters.addParameter(securityGroup);
        return delete(deleteSql.toString(), parameters);
    }

    /**
     * update security group in InspectionDefinition
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public int updateSecurityGroupInInspDef(String itemId, String ownerCode, Number inspDefRevision,
            String securityGroup, String actionToPerform) {
        StringBuffer updateSql = new StringBuffer();
        ParameterHolder parameters = new ParameterHolder();
        // Merges into one inspection-definition revision, chosen by the three-part key bound after
        // the group.
        updateSql.append("UPDATE ").append("    SFSQA_INSP_DEFINITION_REV ").append("SET ");
        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP) ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP) ");
        }
        updateSql.append(" WHERE ITEM_ID = ? ").append("   AND OWNER_CODE = ? ").append("   AND INSP_DEF_REV = ? ");

        parameters.addParameter(securityGroup);
        parameters.addParameter(itemId);
        parameters.addParameter(ownerCode);
        parameters.addParameter(inspDefRevision);
        return update(updateSql.toString(), parameters);
    }

    /**
     * Merges the group into the work-order lien holds of an order. The order number is turned into
     * ORDER_ID by a scalar subquery, which must return at most one row. If no order has that
     * number, HOLD_REF2 = NULL matches nothing and 0 is returned.
     */
    @Override
    public int updateSecurityGroupInWOHolds(String orderNumber, String securityGroup, String actionToPerform) {

        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFWID_HOLDS ").append("SET ");
        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP), ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP), ");
        }
        updateSql.append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ").append("WHERE ")
                .append("    HOLD_REF2 = (SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE ORDER_NO = ?) ")
                .append("    AND HOLD_TYPE IN (?,?) ");

        // Binds group, context user and "UPDATED" for the SET part, the order number for the
        // subquery, then the two lien hold types. Holds of any other type are not changed.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(securityGroup);
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(orderNumber);
        parameters.addParameter("WORK ORDER LIEN");
        parameters.addParameter("WORK ORDER INHERITED LIEN");
        return update(updateSql.toString(), parameters);
    }

    /**
     * Overload for discrepancy liens. HOLD_REF2 is matched directly to the discrepancy id and
     * HOLD_REF3 to the line number, and only the two discrepancy lien types are changed.
     */
    @Override
    public int updateSecurityGroupInWOHolds(String discrepancyId, Number discrepancyLineNumber, String securityGroup,
            String actionToPerform) {

        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFWID_HOLDS ").append("SET ");
        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP), ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP), ");
        }
        updateSql.append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ").append("WHERE ").append("    HOLD_REF2 = ? ")
                .append("    AND HOLD_REF3 = ? ").append("    AND HOLD_TYPE IN (?,?) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(securityGroup);
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter("DISCREPANCY LIEN");
        parameters.addParameter("INHERITED DISCREPANCY LIEN");
        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#updateSecurityGroupInGroupJob(java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public final int updateSecurityGroupInGroupJob(String stdObjectId, String securityGroup, String actionToPerform) {
        // Merges into every SFWID_GROUP_JOB row built from the given standard operation object,
        // matched by STDOPER_OBJECT_ID.
        StringBuffer updateSql = new StringBuffer();
        ParameterHolder parameters = new ParameterHolder();
        updateSql.append("UPDATE ").append("    SFWID_GROUP_JOB ").append("SET ");

        if (StringUtils.equals(actionToPerform, "Insert")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_ADD(?, SECURITY_GROUP) ");
        } else if (StringUtils.equals(actionToPerform, "DELETE")) {
            updateSql.append("    SECURITY_GROUP = SFMFG.SFFND_SECURITY_GROUP_DELETE(?, SECURITY_GROUP) ");
        }
        updateSql.append(" WHERE STDOPER_OBJECT_ID = ? ");

        parameters.addParameter(securityGroup);
        parameters.addParameter(stdObjectId);
        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#inheritSecurityGroupInGroupJob(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public void inheritSecurityGroupInGroupJob(String securityGroup, String stdOperObjectId) {
        // INSERT ... SELECT adds one link row per group job whose STDOPER_OBJECT_ID matches, each
        // with the same group, context user and "INSERTED". If no group job matches, no row is
        // inserted.
        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFWID_GROUP_JOB_SEC_GRP ( ")
                .append("    GROUP_JOB_NO, ").append("    SECURITY_GROUP, ").append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ").append("    LAST_ACTION ) ").append("SELECT ")
                .append("    GROUP_JOB_NO, ").append("    ?, ").append("    ?, ")
                .append(getTimestampFunction() + ", ").append("    ? ").append("FROM ")
                .append("   SFWID_GROUP_JOB ").append("WHERE ").append("    STDOPER_OBJECT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(securityGroup);
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("INSERTED");
        parameters.addParameter(stdOperObjectId);
        insert(insertSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.alvotor.solumina.sffnd.dao.ISecurityGroupDao#deleteGroupJobSecurityGroup(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public int deleteGroupJobSecurityGroup(String securityGroup, String stdObjectId) {
        // Counterpart of inheritSecurityGroupInGroupJob, taking its arguments in the same (group,
        // object id) order. It removes that group's link from every group job built from the
        // standard operation object.
        StringBuilder deleteSql = new StringBuilder().append(" DELETE FROM  ")
                .append("    SFWID_GROUP_JOB_SEC_GRP ").append(" WHERE ").append("    SECURITY_GROUP = ? AND")
                .append("    GROUP_JOB_NO IN (").append(" \t\t\tSELECT ").append("\t\t\t\tGROUP_JOB_NO")
                .append("\t\t\tFROM ").append("   \t\t\tSFWID_GROUP_JOB ").append("\t\t\tWHERE ")
                .append("    \t\t\tSTDOPER_OBJECT_ID = ? )");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(securityGroup);
        parameters.addParameter(stdObjectId);
        return delete(deleteSql.toString(), parameters);
    }

    /**
     * select the group jobs of a work order that are neither complete nor cancelled
     */
    public List selectGroupJobNo(String orderNo) {
        // Joins the order to its group jobs through SFWID_GROUP_JOB_SERIAL. DISTINCT is needed
        // because several serial rows can link the same order and group job, which would otherwise
        // repeat the job number.
        StringBuffer select = new StringBuffer()
                .append(" SELECT DISTINCT B.GROUP_JOB_NO ")
                .append("   FROM SFWID_ORDER_DESC A,  ")
                .append("        SFWID_GROUP_JOB B,  ")
                .append("        SFWID_GROUP_JOB_SERIAL C ")
                .append("  WHERE A.ORDER_ID = C.ORDER_ID ")
                .append("    AND B.GROUP_JOB_NO = C.GROUP_JOB_NO ")
                .append("    AND A.ORDER_NO = ?  ")
                .append("    AND B.GROUP_JOB_STATUS NOT IN (?,?) ");

        // Jobs with status "COMPLETE" or "CANCEL" are excluded. A job whose status is NULL is
        // excluded too, because NOT IN is not true against NULL.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderNo);
        params.addParameter("COMPLETE");
        params.addParameter("CANCEL");
        return queryForList(select.toString(), params);
    }
}
