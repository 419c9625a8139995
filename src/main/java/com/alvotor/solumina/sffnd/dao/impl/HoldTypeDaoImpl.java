package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IHoldTypeDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * This class is a Data Access Object (DAO) used to access hold types.  It handles the creation, update, and other
 * transactions for hold types.
 * 
 */
public class HoldTypeDaoImpl extends JdbcDaoSupport implements IHoldTypeDao {

    /**
     * This method inserts a new hold type (defined in the SFWID_HOLD_TYPE_DEF table) into Solumina.
     * 
     * @param holdType
     *            the hold type to add.
     * @param holdDescription
     *            the description of the hold type.
     * @param userName
     *            the user name associated with adding the hold type.
     * @param visibleFlag
     *            the visibility flag for the hold type.
     */
    @Override
    public void insertHoldType(String holdType, String holdDescription, String userName, String visibleFlag) {
        StringBuffer insertSql = new StringBuffer();
        insertSql.append("INSERT INTO SFWID_HOLD_TYPE_DEF (");
        insertSql.append("    HOLD_TYPE, ");
        insertSql.append("    HOLD_DESC, ");
        insertSql.append("    IS_VISIBLE, ");
        insertSql.append("    UPDT_USERID, ");
        insertSql.append("    TIME_STAMP, ");
        insertSql.append("    LAST_ACTION, ");
        insertSql.append("    OBSOLETE_RECORD_FLAG ");
        insertSql.append(") VALUES ( ");
        // HOLD_TYPE is stored upper-cased, while HOLD_DESC and the other columns keep the caller's
        // case.
        insertSql.append("    UPPER( ? ), ");
        insertSql.append("    ?, ");
        insertSql.append("    ?, ");
        insertSql.append("    ?, ");
        // The time stamp comes from the database's own function, not from the application clock.
        insertSql.append(getTimestampFunction() + ", ");
        insertSql.append("    ?, ");
        insertSql.append("    ? ) ");

        // Set up the parameter holder
        ParameterHolder parameters = new ParameterHolder();
        // Parameters are bound by position, so this order must follow the placeholders above:
        // type, description, visible flag, user, then action and obsolete flag.
        parameters.addParameter(holdType);
        parameters.addParameter(holdDescription);
        parameters.addParameter(visibleFlag);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        // A new hold type always starts with LAST_ACTION "INSERTED" and OBSOLETE_RECORD_FLAG "N".
        parameters.addParameter("N");

        // Go ahead and add the hold type
        insert(insertSql.toString(), parameters);
    }

    /**
     * This method retrieves an OBSOLETE_RECORD_FLAG for the associated holdType.  When OBSOLETE_RECORD_FLAG is set to
     * Y, the hold type record is considered deleted.
     * 
     * @param holdType
     *            the hold type to look up.
     * @return the obsolete record flag, or null if the hold type is not found.
     */
    @Override
    public String selectObsoleteRecordFlag(String holdType) {
        String obsoleteRecordFlag = null;

        // Define our select statement
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ");
        selectSql.append("    CASE ");
        // A NULL flag in the table is reported as "N", the first bound parameter, so a row that
        // exists never yields null. Only a missing hold type does.
        selectSql.append("    WHEN ( OBSOLETE_RECORD_FLAG IS NULL ) THEN ? ");
        selectSql.append("    ELSE OBSOLETE_RECORD_FLAG ");
        selectSql.append("    END AS OBSOLETE_RECORD_FLAG ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_HOLD_TYPE_DEF ");
        selectSql.append("WHERE ");
        // The match ignores case on both sides, unlike the update and delete statements below,
        // which compare HOLD_TYPE exactly.
        selectSql.append("    UPPER ( HOLD_TYPE ) = UPPER ( ? ) ");

        // Set up the parameter holder
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("N");
        parameters.addParameter(holdType);

        // Go ahead and read the obsolete record flag
        List obsoleteRecordFlagList = queryForList(selectSql.toString(), parameters);
        Iterator obsoleteRecordFlagIterator = obsoleteRecordFlagList.listIterator();
        // Only the first matching row is read. If names differing only in case exist, which one is
        // returned is not defined.
        if (obsoleteRecordFlagIterator.hasNext()) {
            Map row = (Map) obsoleteRecordFlagIterator.next();
            obsoleteRecordFlag = (String) row.get("OBSOLETE_RECORD_FLAG");
        }

        return obsoleteRecordFlag;
    }

    /**
     * This method updates an existing hold type (defined in the SFWID_HOLD_TYPE_DEF table) with the specified
     * information.
     * 
     * @param holdType
     * @param holdDescription
     * @param obsoleteRecordFlag
     * @param userName
     * @param visibleFlag
     */
    @Override
    public int updateHoldType(String holdType, String holdDescription, String obsoleteRecordFlag, String userName, String visibleFlag) {
        StringBuffer updateSql = new StringBuffer();
        updateSql.append("UPDATE ");
        updateSql.append("    SFWID_HOLD_TYPE_DEF ");
        updateSql.append("SET ");
        updateSql.append("    HOLD_DESC = ?, ");
        updateSql.append("    IS_VISIBLE = ?, ");
        updateSql.append("    OBSOLETE_RECORD_FLAG = ?, ");
        updateSql.append("    UPDT_USERID = ?, ");
        updateSql.append("    TIME_STAMP = ");
        updateSql.append(getTimestampFunction() + ", ");
        updateSql.append("    LAST_ACTION = ? ");
        // Exact-case match. Because the insert upper-cases HOLD_TYPE, a lower-case argument
        // updates no rows and returns 0.
        updateSql.append("WHERE HOLD_TYPE = ?  ");

        // Set up the parameter holder
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(holdDescription);
        parameters.addParameter(visibleFlag);
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        // The hold type is bound last because it fills the WHERE placeholder.
        parameters.addParameter(holdType);

        // Go ahead and update the hold type
        return update(updateSql.toString(), parameters);
    }

    /**
     * Physically removes the row, unlike updateHoldTypeAsObsolete. Returns the number of rows
     * deleted, which is 0 when the exact-case type does not exist.
     */
    @Override
    public int deleteHoldType(String holdType) {

        StringBuffer deleteSql = new StringBuffer();

        // Define our Delete Statement
        deleteSql.append("DELETE FROM ");
        deleteSql.append("    SFWID_HOLD_TYPE_DEF ");
        deleteSql.append("WHERE  ");
        deleteSql.append("    HOLD_TYPE = ? ");

        // Set up the parameter holder
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(holdType);

        // Go ahead and delete the hold type
        return delete(deleteSql.toString(), parameters);
    }

    /**
     * This method marks an existing hold type (defined in the SFWID_HOLD_TYPE_DEF table) as obsolete.
     * 
     * @param holdType
     * @param userName
     */
    @Override
    public int updateHoldTypeAsObsolete(String holdType, String userName) {

        StringBuffer updateSql = new StringBuffer();

        // Define our Update Statement
        updateSql.append("UPDATE ");
        updateSql.append("    SFWID_HOLD_TYPE_DEF ");
        updateSql.append("SET ");
        updateSql.append("    OBSOLETE_RECORD_FLAG = ?, ");
        updateSql.append("    UPDT_USERID = ?, ");
        updateSql.append("    TIME_STAMP = ");
        updateSql.append(getTimestampFunction() + ", ");
        updateSql.append("    LAST_ACTION = ? ");
        updateSql.append("WHERE HOLD_TYPE = ?   ");

        // Set up the parameter holder
        ParameterHolder parameters = new ParameterHolder();
        // A soft delete sets the flag to "Y" and LAST_ACTION to "DELETED" while keeping the row.
        parameters.addParameter("Y");
        parameters.addParameter(userName);
        parameters.addParameter("DELETED");
        parameters.addParameter(holdType);

        // Go ahead and update the hold type
        return update(updateSql.toString(), parameters);
    }

    /**
     * Determines whether the hold type is protected, i.e. whether its RESERVED_FLAG in the SFWID_HOLD_TYPE_DEF
     * table is set to Y.
     * 
     * @param holdType
     *            the hold type to check
     */
    @Override
    public boolean isHoldTypeProtected(String holdType) {

        StringBuffer selectSQL = new StringBuffer();
        selectSQL.append("SELECT ");
        selectSQL.append("    RESERVED_FLAG ");
        selectSQL.append("FROM ");
        selectSQL.append("    SFWID_HOLD_TYPE_DEF ");
        selectSQL.append("WHERE  ");
        selectSQL.append("    UPPER ( HOLD_TYPE ) = UPPER ( ? ) ");

        // Set up the parameter holder
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(holdType);

        // Go ahead and get the reserved flag
        Map reservedFlagMap = queryForMap(selectSQL.toString(), parameters);
        String reservedFlag = (String) reservedFlagMap.get("RESERVED_FLAG");
        // A NULL or any value other than "Y" means the hold type is not protected.
        if (StringUtils.equals(reservedFlag, "Y")) {
            return true;
        } else {
            return false;
        }

    }

}
