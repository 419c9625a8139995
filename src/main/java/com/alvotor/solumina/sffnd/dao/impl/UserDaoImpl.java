/*
 * Reads and writes user records and the rows tied to them: licences, suppliers, roles, privileges,
 * over-inspection groups and the alert queue. Every method builds SQL text with ? placeholders and
 * fills a ParameterHolder in exactly the order those placeholders appear. It then passes both to
 * an inherited insert, update, delete or query helper. Audit columns take the acting user from
 * ContextUtil.getUsername() and the time from getTimestampFunction(), whose text is spliced into
 * the SQL rather than bound. Existence checks select a bound X and report true when any row comes
 * back, and the logger is the only instance state.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.solumina.sffnd.dao.IUserDao;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;

/**
 * Declared abstract, so instances always come from a concrete subclass.
 */
public abstract class UserDaoImpl extends JdbcDaoSupport implements IUserDao {

  /**
   * Built from getClass(), so log output is filed under the concrete subclass's name rather than
   * this class; isDatabaseUser is its only user here.
   */
  private Log logger = LogFactory.getLog(getClass());

  /**
   * Writes one SFFND_USER row from 58 bound values plus the database timestamp, filling 59
   * columns. Values are bound in the order of the SQL column list, not the parameter list. For
   * example, dateOflastEyeExam is declared before ucfUserVch2551 but is bound after
   * userDefination, matching LAST_EYE_EXAM_DATE near the end. UPDT_USERID is the current context
   * user and LAST_ACTION is the literal INSERTED.
   */
  @Override
  public void insertUser(String userId, String lastName, String firstName, String middleName, String fullName,
      String nameSuffix, String locationId, String departmentId, String centerId, String shift, String payrollId,
      String obsoleteRecordFlag, String ucfUserInfo1, String ucfUserInfo2, String ucfUserInfo3, String ucfUserInfo4,
      String userClass, String emailAddress, String userType, String laborType, String ucfUserVch5, String ucfUserVch6,
      String ucfUserVch7, String ucfUserVch8, String ucfUserVch9, String ucfUserVch10, String ucfUserVch11,
      String ucfUserVch12, String ucfUserVch13, String ucfUserVch14, String ucfUserVch15, Number ucfUserNum1,
      Number ucfUserNum2, Number ucfUserNum3, Number ucfUserNum4, Number ucfUserNum5, Date ucfUserDate1,
      Date ucfUserDate2, Date ucfUserDate3, Date ucfUserDate4, Date ucfUserDate5, String ucfUserFlag1,
      String ucfUserFlag2, String ucfUserFlag3, String ucfUserFlag4, String ucfUserFlag5, String includeAllSuppliers,
      Date dateOflastEyeExam, String ucfUserVch2551, String ucfUserVch2552, String ucfUserVch2553,
      String ucfUserVch40001, String ucfUserVch40002, String userDefination, String miUserFlag) {
    // TIME_STAMP is third in the column list but has no placeholder, because the timestamp
    // function text sits in the VALUES list; the third bound value therefore lands in LAST_ACTION.
    // OBSOLETE_RECORD_FLAG is filled by the schema-prefixed SFDB_NVL_VARCHAR call, which uses two
    // placeholders for one column.
    StringBuffer insertSQL =
        new StringBuffer().append("INSERT INTO SFFND_USER").append("(\tUSERID, ").append("\tUPDT_USERID, ")
            .append(" \tTIME_STAMP, ").append("\tLAST_ACTION, ").append("\tLAST_NAME, ").append("    FIRST_NAME, ")
            .append("\tMIDDLE_NAME, ").append("\tFULL_NAME, ").append("\tNAME_SUFFIX, ").append("\tLOCATION_ID, ")
            .append("\tDEPARTMENT_ID, ").append("\tCENTER_ID, ").append("\tSHIFT, ").append("\tPAYROLL_ID, ")
            .append("\tOBSOLETE_RECORD_FLAG, ").append("\tUCF_USER_VCH1, ").append("\tUCF_USER_VCH2, ")
            .append("\tUCF_USER_VCH3, ").append("\tUCF_USER_VCH4, ").append("\tUSER_CLASS, ")
            .append("\tEMAIL_ADDRESS, ").append("    USER_TYPE, ").append("    LABOR_TYPE, ").append("\tUCF_USER_VCH5, ")
            .append("\tUCF_USER_VCH6, ").append("\tUCF_USER_VCH7, ").append("\tUCF_USER_VCH8, ")
            .append("\tUCF_USER_VCH9, ").append("\tUCF_USER_VCH10, ").append("\tUCF_USER_VCH11, ")
            .append("\tUCF_USER_VCH12, ").append("\tUCF_USER_VCH13, ").append("\tUCF_USER_VCH14, ")
            .append("\tUCF_USER_VCH15, ").append("\tUCF_USER_NUM1, ").append("\tUCF_USER_NUM2, ")
            .append("\tUCF_USER_NUM3, ").append("\tUCF_USER_NUM4, ").append("\tUCF_USER_NUM5, ")
            .append("\tUCF_USER_DATE1, ").append("\tUCF_USER_DATE2, ").append("\tUCF_USER_DATE3, ")
            .append("\tUCF_USER_DATE4, ").append("\tUCF_USER_DATE5, ").append("\tUCF_USER_FLAG1, ")
            .append("\tUCF_USER_FLAG2, ").append("\tUCF_USER_FLAG3, ").append("\tUCF_USER_FLAG4, ")
            .append("\tUCF_USER_FLAG5, ").append("\tUCF_USER_VCH255_1, ").append("\tUCF_USER_VCH255_2, ")
            .append("\tUCF_USER_VCH255_3, ").append("\tUCF_USER_VCH4000_1, ").append("\tUCF_USER_VCH4000_2, ")
            .append("\tINCLUDE_ALL_SUPPLIERS, ").append("\tUSER_DEFINITION, ").append("\tLAST_EYE_EXAM_DATE ,")
            .append("\tMI_USER_FLAG )").append("VALUES (").append("\t?, ").append("\t?, ")
            .append(this.getTimestampFunction()).append(",\t?, ").append("\t?, ").append("\t?, ").append("\t?, ")
            .append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ")
            .append("\t?, ").append("\t" + this.getSchemaPrefix() + "SFDB_NVL_VARCHAR( ?, ? ), ")
            .append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ")
            .append("\t?, ").append("\t?, ").append("\t?, ").append("    ?, ")
            .append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ")
            .append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ")
            .append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ")
            .append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ")
            .append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ").append("\t?, ")
            .append("\t?, ").append("\t?, ").append(" ? ) ");
    // Each addParameter must sit at the same position as its placeholder. A new column needs its
    // name, a ? and a parameter all added at matching positions; otherwise every later value
    // shifts into the wrong column.
    ParameterHolder params = new ParameterHolder();
    params.addParameter(userId);
    params.addParameter(ContextUtil.getUsername());
    params.addParameter("INSERTED");
    params.addParameter(lastName);
    params.addParameter(firstName);
    params.addParameter(middleName);
    params.addParameter(fullName);
    params.addParameter(nameSuffix);
    params.addParameter(locationId);
    params.addParameter(departmentId);
    params.addParameter(centerId);
    params.addParameter(shift);
    params.addParameter(payrollId);
    // These two values feed the two placeholders of SFDB_NVL_VARCHAR for OBSOLETE_RECORD_FLAG:
    // first the caller's flag, then the literal N.
    params.addParameter(obsoleteRecordFlag);
    params.addParameter("N");
    params.addParameter(ucfUserInfo1);
    params.addParameter(ucfUserInfo2);
    params.addParameter(ucfUserInfo3);
    params.addParameter(ucfUserInfo4);
    params.addParameter(userClass);
    params.addParameter(emailAddress);
    params.addParameter(userType);
    params.addParameter(laborType);
    params.addParameter(ucfUserVch5);
    params.addParameter(ucfUserVch6);
    params.addParameter(ucfUserVch7);
    params.addParameter(ucfUserVch8);
    params.addParameter(ucfUserVch9);
    params.addParameter(ucfUserVch10);
    params.addParameter(ucfUserVch11);
    params.addParameter(ucfUserVch12);
    params.addParameter(ucfUserVch13);
    params.addParameter(ucfUserVch14);
    params.addParameter(ucfUserVch15);
    params.addParameter(ucfUserNum1);
    params.addParameter(ucfUserNum2);
    params.addParameter(ucfUserNum3);
    params.addParameter(ucfUserNum4);
    params.addParameter(ucfUserNum5);
    params.addParameter(ucfUserDate1);
    params.addParameter(ucfUserDate2);
    params.addParameter(ucfUserDate3);
    params.addParameter(ucfUserDate4);
    params.addParameter(ucfUserDate5);
    params.addParameter(ucfUserFlag1);
    params.addParameter(ucfUserFlag2);
    params.addParameter(ucfUserFlag3);
    params.addParameter(ucfUserFlag4);
    params.addParameter(ucfUserFlag5);
    params.addParameter(ucfUserVch2551);
    params.addParameter(ucfUserVch2552);
    params.addParameter(ucfUserVch2553);
    params.addParameter(ucfUserVch40001);
    params.addParameter(ucfUserVch40002);
    params.addParameter(includeAllSuppliers);
    params.addParameter(userDefination);
    params.addParameter(dateOflastEyeExam);
    params.addParameter(miUserFlag);
    // Count check: 13 values up to payrollId, 2 for the function call and 43 from ucfUserInfo1 to
    // miUserFlag make 58, matching the 58 placeholders in the statement.
    this.insert(insertSQL.toString(), params);
  }

  /**
   * Queues one alert row in SFCORE_ALERT_QUEUE. The caller supplies QUEUE_ID, and ALERT_TIMESTAMP
   * comes from the database timestamp function, so six values are bound for seven columns.
   */
  public void insertEmailToQueue(String queueId, String userId, String emailAlertType, String emailDeliveryType,
      String emailBody, String subjectLine) {
    StringBuffer insertSQL =
        new StringBuffer().append("INSERT INTO SFCORE_ALERT_QUEUE ").append(" (\tQUEUE_ID, ").append("\tUSERID, ")
            .append(" \tALERT_TYPE, ").append("\tALERT_TIMESTAMP, ").append("\tALERT_DELIVERY_TYPE, ")
            .append("    EMAIL_BODY, ").append("\tSUBJECT_LINE )").append("VALUES (").append("\t?, ").append("\t?, ")
            .append("\t?, ").append(this.getTimestampFunction()).append(",\t?, ").append("\t?, ")
            .append("    ? ) ");
    // Binding order skips ALERT_TIMESTAMP: the third value is the alert type and the fourth is the
    // delivery type, because the timestamp occupies the fourth column without a placeholder.
    ParameterHolder params = new ParameterHolder();
    params.addParameter(queueId);
    params.addParameter(userId);
    params.addParameter(emailAlertType);
    params.addParameter(emailDeliveryType);
    params.addParameter(emailBody);
    params.addParameter(subjectLine);
    this.insert(insertSQL.toString(), params);
  }

  /**
   * Removes the row for an exact USERID match. markUserAsDeleted instead keeps the row and only
   * changes its flag.
   */
  @Override
  public void deleteUser(String userId) {
    String deleteSql = "DELETE FROM SFFND_USER WHERE USERID = ? ";
    ParameterHolder params = new ParameterHolder();
    params.addParameter(userId);
    this.delete(deleteSql, params);
  }

  /**
   * Soft delete that sets OBSOLETE_RECORD_FLAG to Y, LAST_ACTION to DELETED, and records the
   * current user and time. The extra OBSOLETE_RECORD_FLAG = N condition limits the change to
   * active rows. A user already flagged Y, or whose flag is NULL, is not changed, so the returned
   * count tells the caller whether anything was marked.
   */
  @Override
  public int markUserAsDeleted(String userId) {
    StringBuffer updateSQL = new StringBuffer().append("UPDATE SFFND_USER ").append("SET \tUPDT_USERID = ? , ")
        .append("\t\tTIME_STAMP = ").append(this.getTimestampFunction()).append(",\t \tLAST_ACTION = ? , ")
        .append("\t \tOBSOLETE_RECORD_FLAG = ? ").append("WHERE \tUSERID =  ? ")
        .append("AND   \tOBSOLETE_RECORD_FLAG = ?");
    // Parameter order follows the SQL: the acting user, DELETED and Y for the SET clause, then
    // USERID, then N for the active-row condition.
    ParameterHolder params = new ParameterHolder();
    params.addParameter(ContextUtil.getUsername());
    params.addParameter("DELETED");
    params.addParameter("Y");
    params.addParameter(userId);
    params.addParameter("N");
    return this.update(updateSQL.toString(), params);
  }

  /**
   * Rewrites most SFFND_USER columns for one USERID, which is bound last for the WHERE clause even
   * though it sits mid-signature. LAST_EYE_EXAM_DATE and USER_DEFINITION are not in this
   * statement, so they keep their stored values.
   */
  @Override
  public int updateUser(String lastName, String firstName, String middleName, String fullName, String nameSuffix,
      String locationId, String departmentId, String centerId, String shift, String payrollId,
      String obsoleteRecordFlag, String ucfUserInfo1, String ucfUserInfo2, String ucfUserInfo3, String ucfUserInfo4,
      String userClass, String emailAddress, String userId, String userType, String ucfUserVch5, String ucfUserVch6,
      String ucfUserVch7, String ucfUserVch8, String ucfUserVch9, String ucfUserVch10, String ucfUserVch11,
      String ucfUserVch12, String ucfUserVch13, String ucfUserVch14, String ucfUserVch15, Number ucfUserNum1,
      Number ucfUserNum2, Number ucfUserNum3, Number ucfUserNum4, Number ucfUserNum5, Date ucfUserDate1,
      Date ucfUserDate2, Date ucfUserDate3, Date ucfUserDate4, Date ucfUserDate5, String ucfUserFlag1,
      String ucfUserFlag2, String ucfUserFlag3, String ucfUserFlag4, String ucfUserFlag5, String includeAllSuppliers,
      String ucfUserVch2551, String ucfUserVch2552, String ucfUserVch2553, String ucfUserVch40001,
      String ucfUserVch40002, String laborType, String miUserFlag) {
    int rowCount = 0;
    StringBuffer updateSQL =
        new StringBuffer().append("UPDATE SFFND_USER ").append("SET \tLAST_NAME = ? , ")
            .append("\t\tFIRST_NAME = ? , ").append("\t\tMIDDLE_NAME = ? , ").append("\t\tFULL_NAME = ? , ")
            .append("\t\tNAME_SUFFIX = ? , ").append("\t\tLOCATION_ID = ? , ").append("\t\tDEPARTMENT_ID = ? , ")
            .append("\t\tCENTER_ID = ? , ").append("\t\tSHIFT = ? , ").append("\t\tPAYROLL_ID = ? , ")
            .append("\t\tUPDT_USERID = ? , ").append("\t\tTIME_STAMP = ").append(this.getTimestampFunction())
            .append(",\t\tLAST_ACTION = ? , ").append("\t\tOBSOLETE_RECORD_FLAG = ? , ")
            .append("\t\tUCF_USER_VCH1 = ? , ").append("\t\tUCF_USER_VCH2 = ? , ").append("\t\tUCF_USER_VCH3 = ? , ")
            .append("\t\tUCF_USER_VCH4 = ?, ").append("\t\tUSER_CLASS = ? , ").append("\t\tEMAIL_ADDRESS = ?, ")
            .append("        USER_TYPE = ?, ").append("\t\tUCF_USER_VCH5 = ? , ").append("\t\tUCF_USER_VCH6 = ? , ")
            .append("\t\tUCF_USER_VCH7 = ? , ").append("\t\tUCF_USER_VCH8 = ?, ").append("\t\tUCF_USER_VCH9 = ? , ")
            .append("\t\tUCF_USER_VCH10 = ? , ").append("\t\tUCF_USER_VCH11 = ? , ").append("\t\tUCF_USER_VCH12 = ?, ")
            .append("\t\tUCF_USER_VCH13 = ? , ").append("\t\tUCF_USER_VCH14 = ? , ").append("\t\tUCF_USER_VCH15 = ? , ")
            .append("\t\tUCF_USER_NUM1 = ? , ").append("\t\tUCF_USER_NUM2 = ? , ").append("\t\tUCF_USER_NUM3 = ? , ")
            .append("\t\tUCF_USER_NUM4 = ? , ").append("\t\tUCF_USER_NUM5 = ? , ").append("\t\tUCF_USER_DATE1 = ? , ")
            .append("\t\tUCF_USER_DATE2 = ? , ").append("\t\tUCF_USER_DATE3 = ? , ").append("\t\tUCF_USER_DATE4 = ? , ")
            .append("\t\tUCF_USER_DATE5 = ? , ").append("\t\tUCF_USER_FLAG1 = ? , ").append("\t\tUCF_USER_FLAG2 = ? , ")
            .append("\t\tUCF_USER_FLAG3 = ? , ").append("\t\tUCF_USER_FLAG4 = ? , ").append("\t\tUCF_USER_FLAG5 = ? ,  ");
    // INCLUDE_ALL_SUPPLIERS is written only when a non-empty value is given. For null or an empty
    // string the clause is left out, the column keeps its value, and the placeholder count drops
    // from 54 to 53.
    if (!StringUtils.isEmpty(includeAllSuppliers)) {
      updateSQL.append("\t\tINCLUDE_ALL_SUPPLIERS = ? ,  ");
    }

    updateSQL.append("\t\tUCF_USER_VCH255_1 = ? , ").append("\t\tUCF_USER_VCH255_2 = ? , ")
        .append("\t\tUCF_USER_VCH255_3 = ? , ").append("\t\tUCF_USER_VCH4000_1 = ? , ")
        .append("\t\tUCF_USER_VCH4000_2 = ? , ").append("\t\tLABOR_TYPE = ?,   ").append("\t\tMI_USER_FLAG = ?   ")
        .append("WHERE \tUSERID = ?");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(lastName);
    params.addParameter(firstName);
    params.addParameter(middleName);
    params.addParameter(fullName);
    params.addParameter(nameSuffix);
    params.addParameter(locationId);
    params.addParameter(departmentId);
    params.addParameter(centerId);
    params.addParameter(shift);
    params.addParameter(payrollId);
    params.addParameter(ContextUtil.getUsername());
    params.addParameter("UPDATED");
    params.addParameter(obsoleteRecordFlag);
    params.addParameter(ucfUserInfo1);
    params.addParameter(ucfUserInfo2);
    params.addParameter(ucfUserInfo3);
    params.addParameter(ucfUserInfo4);
    params.addParameter(userClass);
    params.addParameter(emailAddress);
    params.addParameter(userType);
    params.addParameter(ucfUserVch5);
    params.addParameter(ucfUserVch6);
    params.addParameter(ucfUserVch7);
    params.addParameter(ucfUserVch8);
    params.addParameter(ucfUserVch9);
    params.addParameter(ucfUserVch10);
    params.addParameter(ucfUserVch11);
    params.addParameter(ucfUserVch12);
    params.addParameter(ucfUserVch13);
    params.addParameter(ucfUserVch14);
    params.addParameter(ucfUserVch15);
    params.addParameter(ucfUserNum1);
    params.addParameter(ucfUserNum2);
    params.addParameter(ucfUserNum3);
    params.addParameter(ucfUserNum4);
    params.addParameter(ucfUserNum5);
    params.addParameter(ucfUserDate1);
    params.addParameter(ucfUserDate2);
    params.addParameter(ucfUserDate3);
    params.addParameter(ucfUserDate4);
    params.addParameter(ucfUserDate5);
    params.addParameter(ucfUserFlag1);
    params.addParameter(ucfUserFlag2);
    params.addParameter(ucfUserFlag3);
    params.addParameter(ucfUserFlag4);
    params.addParameter(ucfUserFlag5);
    // Must mirror the condition that added the INCLUDE_ALL_SUPPLIERS clause. If the two checks
    // ever differ, every following value binds one position off and USERID receives the wrong
    // value.
    if (!StringUtils.isEmpty(includeAllSuppliers)) {
      params.addParameter(includeAllSuppliers);
    }
    params.addParameter(ucfUserVch2551);
    params.addParameter(ucfUserVch2552);
    params.addParameter(ucfUserVch2553);
    params.addParameter(ucfUserVch40001);
    params.addParameter(ucfUserVch40002);
    params.addParameter(laborType);
    params.addParameter(miUserFlag);
    // Bound last for the WHERE clause: placeholder 53 when includeAllSuppliers is empty, 54
    // otherwise.
    params.addParameter(userId);

    rowCount = this.update(updateSQL.toString(), params);
    return rowCount;
  }

  /**
   * Collects the USERID of each row in the SFFND_USER_USER_V view whose OBSOLETE_RECORD_FLAG is
   * exactly N. Rows with a NULL flag are not included, whereas getObsoleteFlag reports NULL as N.
   */
  public List getAllActiveUserIds() {
    List activeUserList = new ArrayList();
    String selectSQL = "SELECT\tUSERID " + "FROM\tSFFND_USER_USER_V "
        + "WHERE\tOBSOLETE_RECORD_FLAG = ?";
    ParameterHolder params = new ParameterHolder();
    params.addParameter("N");
    List rowList = this.queryForList(selectSQL, params);
    Iterator rowIter = rowList.listIterator();
    ListOrderedMap row;
    while (rowIter.hasNext()) {
      // The cast requires queryForList to return ListOrderedMap rows. The value is read under the
      // lower-case key userid, while other methods here read upper-case column keys.
      row = (ListOrderedMap) rowIter.next();
      activeUserList.add(row.get("userid"));
    }
    return activeUserList;
  }

  /**
   * Returns the stored flag with NULL reported as the bound N, or null when no user matches.
   * USERID is compared after UPPER on both sides, so abc finds a row stored as ABC. If
   * case-folding matches several rows, the first row returned is used, and with no ORDER BY which
   * row that is is not fixed.
   */
  @Override
  public String getObsoleteFlag(String userId) {
    String returnValue = null;
    StringBuffer selectSQL = new StringBuffer().append(" SELECT ")
        .append(" CASE ")
        .append("       WHEN OBSOLETE_RECORD_FLAG IS NULL THEN ? ")
        .append("       ELSE OBSOLETE_RECORD_FLAG ")
        .append("  END AS OBSOLETE_RECORD_FLAG ")
        .append(" FROM SFFND_USER ")
        .append("WHERE  UPPER ( USERID ) = UPPER ( ? )");

    ParameterHolder params = new ParameterHolder();
    params.addParameter("N");
    params.addParameter(userId);

    // Only the first row is read; any further rows are ignored.
    List list = queryForList(selectSQL.toString(), params);
    Iterator iter = list.listIterator();
    if (iter.hasNext()) {
      ListOrderedMap row = (ListOrderedMap) iter.next();
      returnValue = (String) row.get("OBSOLETE_RECORD_FLAG");
    }
    return returnValue;
  }

  @Override
  public int updateObsoleteFlag(String userId, String obsoleteRecordFlag) {
    StringBuffer updateSQL = new StringBuffer().append("UPDATE \t\t\t\t\t ")
        .append("\tSFFND_USER\t\t\t\t ")
        .append("SET   \t\t\t\t\t\t ")
        .append("\tOBSOLETE_RECORD_FLAG = ? ")
        .append("WHERE\t\t\t\t\t\t ")
        .append("\tUSERID = ?\t\t\t\t ");
    ParameterHolder params = new ParameterHolder();
    int rowCount = 0;
    String validatedRecordFlag = "N";
    // Normalises the flag: Y or y is stored as Y, and anything else, including null, an empty
    // string or yes, is stored as N. This method therefore only ever writes Y or N.
    if ("Y".equalsIgnoreCase(obsoleteRecordFlag)) {
      validatedRecordFlag = "Y";
    }
    params.addParameter(validatedRecordFlag);
    params.addParameter(userId);

    rowCount = this.update(updateSQL.toString(), params);
    return rowCount;
  }

  /**
   * Reports true when selectUserIdFromName returns normally. Only an
   * IncorrectResultSizeDataAccessException becomes false, after its message is logged at debug
   * level; any other exception propagates to the caller.
   */
  public boolean isDatabaseUser(String userId) {
    try {
      selectUserIdFromName(userId);
      return true;
    } catch (IncorrectResultSizeDataAccessException irs) {
      logger.debug(irs.getMessage());
      return false;
    }
  }

  /**
   * Checks SFCORE_USER rather than SFFND_USER. The outer query selects a bound X from the source
   * appended by getDualTable(), and it yields a row only when the inner EXISTS finds a match. The
   * list therefore has either one row or none.
   */
  @Override
  public boolean isExistingUser(String userId) {
    StringBuffer selectSQL = new StringBuffer().append(" SELECT    ?               ").append(getDualTable())
        .append(" WHERE EXISTS              ")
        .append(" (     SELECT  ?           ")
        .append("       FROM    SFCORE_USER ")
        .append("       WHERE   USERID = ? )");
    ParameterHolder params = new ParameterHolder();
    params.addParameter("X");
    params.addParameter("X");
    params.addParameter(userId);
    List result = this.queryForList(selectSQL.toString(), params);
    return (result.size() > 0);
  }

  /**
   * A user counts as locked when USER_LOGIN_ATTEMPT has reached the limit configured under
   * FOUNDATION / USER_LOGIN_FAILED_LIMIT. With a limit of 3, 3 or more attempts give true and 2
   * give false. If the configuration row is absent, the scalar subquery is NULL, the comparison is
   * not true, and the user counts as not locked.
   */
  @Override
  public boolean isUserLocked(String userId) {
    StringBuffer selectSQL = new StringBuffer().append(" SELECT  ?  ")
        .append(getDualTable())
        .append(" WHERE EXISTS ")
        .append(" ( SELECT ")
        .append("   ? ")
        .append(" FROM ")
        .append("   SFFND_USER ")
        .append(" WHERE ")
        .append("   USER_LOGIN_ATTEMPT >= (SELECT PARAMETER_VALUE FROM SFFND_GLOBAL_CONFIGURATION  ")
        .append("                             WHERE CONFIG_MODULE_NAME = ? AND PARAMETER_NAME = ?) AND ")
        .append("   USERID = ?) ");
    ParameterHolder params = new ParameterHolder();
    params.addParameter("X");
    params.addParameter("X");
    params.addParameter("FOUNDATION");
    params.addParameter("USER_LOGIN_FAILED_LIMIT");
    params.addParameter(userId);
    List result = this.queryForList(selectSQL.toString(), params);
    return (result.size() > 0);
  }

  /**
   * Compares USERID directly, without the UPPER used in getObsoleteFlag. Any count above zero is
   * true, so an obsolete user still counts.
   */
  @Override
  public boolean isSoluminaUser(String userId) {
    StringBuffer selectSQL = new StringBuffer().append("SELECT \t\t").append("\tCOUNT (*)\t").append("FROM   \t\t")
        .append("\tSFFND_USER \t").append("WHERE\t\t\t").append("\tUSERID = ?\t");
    ParameterHolder params = new ParameterHolder();
    params.addParameter(userId);

    int rowCount = this.queryForInt(selectSQL.toString(), params);
    return rowCount > 0;

  }

  /**
   * Returns FULL_NAME from the first matching row. It returns null both when no user matches and
   * when the stored name is NULL, and callers cannot tell these apart;
   * selectSoluminaUserFullNameOrUserId avoids the second case by falling back to USERID.
   */
  @Override
  public String selectSoluminaUserFullName(String userId) {
    String retVal = null;
    StringBuffer selectSQL = new StringBuffer();
    selectSQL.append(" SELECT FULL_NAME ").append(" FROM SFFND_USER  ").append(" WHERE USERID = ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(userId);

    List list = this.queryForList(selectSQL.toString(), params);
    if (list.size() > 0) {
      retVal = (String) ((Map) list.get(0)).get("FULL_NAME");
    }
    return retVal;
  }

  /**
   * Returns the raw row list, empty for an unknown user; each row carries FULL_NAME and USER_TYPE.
   */
  @Override
  public List selectUserNameAndType(String userId) {
    StringBuffer selectSQL = new StringBuffer();
    selectSQL.append(" SELECT FULL_NAME, USER_TYPE ").append(" FROM SFFND_USER  ").append(" WHERE USERID = ? ");
    ParameterHolder params = new ParameterHolder();
    params.addParameter(userId);
    return this.queryForList(selectSQL.toString(), params);
  }

  /**
   * Joins the operation-level row (STEP_KEY -1) of one order operation with the FOUNDATION /
   * SIGNOFF_ALL_OVERIDE_FLAG configuration row, so normally one row comes back. The list is empty
   * when either side is missing; a map with the same keys set to null is then returned, so callers
   * get a map in both cases.
   */
  @SuppressWarnings("unchecked")
  public Map selectForInfoButtons(String orderId, Number operationKey) {
    StringBuffer selectSQL =
        new StringBuffer().append(" SELECT ").append("  OPER_OPT_FLAG, ").append("  OPER_STATUS, ")
            .append("  ORDER_ID, ").append("  G.PARAMETER_VALUE AS SIGNOFF_ALL_OVERIDE_FLAG, ")
            .append("  REPORT_ID ").append(" FROM ").append("  SFWID_OPER_DESC, ")
            .append("  SFFND_GLOBAL_CONFIGURATION G ").append(" WHERE ").append("  ORDER_ID = ? ").append(" AND ")
            .append("  OPER_KEY = ? ").append(" AND ").append("  STEP_KEY = ? ").append(" AND ")
            .append("  G.CONFIG_MODULE_NAME = ? ").append(" AND ").append("  G.PARAMETER_NAME = ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(orderId);
    params.addParameter(operationKey);
    params.addParameter(-1);
    params.addParameter(StringUtils.upperCase("FOUNDATION"));
    params.addParameter("SIGNOFF_ALL_OVERIDE_FLAG");

    List list = queryForList(selectSQL.toString(), params);
    Map map = null;
    if (list.isEmpty()) {
      // The fallback holds entries for four of the five selected columns; REPORT_ID is not put.
      ResultSetMetaDataHashMap row = new ResultSetMetaDataHashMap();
      row.put("OPER_OPT_FLAG", null);
      row.put("OPER_STATUS", null);
      row.put("ORDER_ID", null);
      row.put("SIGNOFF_ALL_OVERIDE_FLAG", null);
      map = row;
    } else {
      map = (Map) list.get(0);
    }
    return map;
  }

  /**
   * Reads the USER column of the operation-level row (STEP_KEY -1) for the given order and
   * operation. When that row is missing or duplicated, the outcome is whatever queryForMap does.
   */
  @SuppressWarnings("unchecked")
  public Map selectUserFromOperation(String orderId, Number operationKey) {
    StringBuffer selectSQL =
        new StringBuffer().append(" SELECT ").append("  USER ").append(" FROM ").append("  SFWID_OPER_DESC ")
            .append(" WHERE ").append("  ORDER_ID = ? ").append(" AND ").append("  OPER_KEY = ? ").append(" AND ")
            .append("  STEP_KEY = ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(orderId);
    params.addParameter(operationKey);
    params.addParameter(-1);

    return queryForMap(selectSQL.toString(), params);
  }

  /**
   * Resolves the user's location, department and center IDs into WORK_LOC, WORK_DEPT and
   * WORK_CENTER through correlated subqueries, and any NULL ID yields NULL directly. A department
   * is matched by location plus department, and a center by all three IDs, so the same department
   * ID under another location does not match. OBSOLETE_RECORD_FLAG and SHIFT are returned as
   * stored.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Map selectUserInformation(String userId) {
    StringBuffer selectSql =
        new StringBuffer()
            .append("SELECT ")
            .append("    A.OBSOLETE_RECORD_FLAG, ")
            .append("    CASE WHEN A.LOCATION_ID IS NULL THEN NULL ")
            .append(
                "    ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = A.LOCATION_ID) END AS WORK_LOC, ")
            .append("    CASE WHEN A.DEPARTMENT_ID IS NULL THEN NULL ")
            .append(
                "    ELSE (SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF DEPT WHERE DEPT.LOCATION_ID = A.LOCATION_ID AND DEPT.DEPARTMENT_ID = A.DEPARTMENT_ID) END AS WORK_DEPT, ")
            .append("    CASE WHEN A.CENTER_ID IS NULL THEN NULL ")
            .append(
                "    ELSE (SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF CEN WHERE CEN.LOCATION_ID = A.LOCATION_ID ")
            .append("                   AND CEN.DEPARTMENT_ID = A.DEPARTMENT_ID ")
            .append("                   AND CEN.CENTER_ID = A.CENTER_ID) END AS WORK_CENTER, ")
            .append("\tA.SHIFT ").append("FROM  ").append("    SFFND_USER A ").append("WHERE ")
            .append("    USERID = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(userId);

    return this.queryForMap(selectSql.toString(), parameters);
  }

  /**
   * Looks for an assignment of the user to a location, department and center. A NULL
   * ASGND_DEPARTMENT_ID or ASGND_CENTER_ID is compared as N/A, so a row with location L1 and no
   * department or center matches the arguments L1, N/A, N/A. The string read is discarded, so
   * callers only see whether queryForString completes or throws.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void selectUserWorkCenterExists(String userId, String assignedLocationId, String assignedDepartmentId,
      String assignedCenterId) {
    StringBuffer selectSql =
        new StringBuffer().append("SELECT ").append("    ? ").append("FROM ").append("    SFFND_USER_WORK_CENTERS ")
            .append("WHERE ").append("    USERID = ? AND ").append("    ASGND_LOCATION_ID = ? AND ")
            .append("    ( CASE WHEN ASGND_DEPARTMENT_ID IS NULL THEN ? ELSE ASGND_DEPARTMENT_ID END ) = ? AND ")
            .append("    ( CASE WHEN ASGND_CENTER_ID IS NULL THEN ? ELSE ASGND_CENTER_ID END ) = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter("X");
    parameters.addParameter(userId);
    parameters.addParameter(assignedLocationId);
    parameters.addParameter("N/A");
    parameters.addParameter(assignedDepartmentId);
    parameters.addParameter("N/A");
    parameters.addParameter(assignedCenterId);
    this.queryForString(selectSql.toString(), parameters);
  }

  /**
   * Returns one row per PRIV entry held by the user; the list is empty when none are assigned.
   */
  @Override
  public List selectUserPrivilegeList(String userid) {
    StringBuffer selectSql =
        new StringBuffer().append("SELECT ").append(" PRIV ").append("FROM ").append(" SFCORE_USER_PRIVS ")
            .append("WHERE ").append(" USERID = ?");
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(userid);
    return queryForList(selectSql.toString(), parameters);
  }

  /**
   * Runs the SFCORE_OBSOLETE_USER stored procedure, with userId as the first argument and
   * userToObsolete as the second. It goes through Spring's JdbcTemplate callback, so the template
   * prepares and closes the statement.
   */
  @Override
  public void obsoleteUser(String userId, String userToObsolete) {
    // Final copies let the anonymous callback below read the arguments.
    final String userIdF = userId;
    final String userToObsoleteF = userToObsolete;
    getJdbcTemplate().execute("{call SFCORE_OBSOLETE_USER(?, ?)}", new CallableStatementCallback() {
      public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
        cs.setString(1, userIdF);
        cs.setString(2, userToObsoleteF);
        // Nothing is read back from the procedure, so the callback returns null and the result of
        // execute is ignored.
        cs.execute();
        return null;
      }
    });
  }

  /**
   * Lists users whose INCLUDE_ALL_SUPPLIERS is exactly Y; NULL and every other value are excluded.
   */
  @Override
  public List selectAllUserWithEnabledSupplierFlagList() {
    StringBuffer selectSql =
        new StringBuffer().append(" SELECT USERID ").append(" FROM SFFND_USER ").append(" WHERE ")
            .append(" INCLUDE_ALL_SUPPLIERS = ? ");
    ParameterHolder params = new ParameterHolder();
    params.addParameter("Y");
    return queryForList(selectSql.toString(), params);
  }

  /**
   * True when the user exists and either STATUS is APPROVED or CERTIFIED, or OI_STATUS is
   * APPROVED. Here the status literals are written into the SQL rather than bound. A user whose
   * STATUS and OI_STATUS are both NULL gives false.
   */
  @Override
  public boolean isRequiredLastEyeExamDate(String userId) {
    StringBuffer selectSQL = new StringBuffer().append(" SELECT    ?               ").append(getDualTable())
        .append(" WHERE EXISTS              ").append(" (     SELECT  ?           ")
        .append("       FROM    SFFND_USER ").append("       WHERE   USERID = ? ")
        .append("         AND (STATUS IN ('APPROVED', 'CERTIFIED') OR ")
        .append("              OI_STATUS = 'APPROVED')) ");
    ParameterHolder params = new ParameterHolder();
    params.addParameter("X");
    params.addParameter("X");
    params.addParameter(userId);
    List result = this.queryForList(selectSQL.toString(), params);
    return (result.size() > 0);
  }

  /**
   * Sets LAST_EYE_EXAM_DATE together with the audit columns: LAST_ACTION becomes UPDATED,
   * UPDT_USERID is the context user and TIME_STAMP comes from the database clock.
   */
  @Override
  public int updatedateOflastEyeExam(String userId, Date dateOflastEyeExam) {
    StringBuffer updateSQL = new StringBuffer().append("UPDATE \t\t\t\t\t  ")
        .append("\tSFFND_USER ")
        .append("SET   \t\t\t\t\t  ")
        .append("\tLAST_EYE_EXAM_DATE = ?, ")
        .append("\tLAST_ACTION = ?, ").append("\tUPDT_USERID = ?, ")
        .append("\tTIME_STAMP =  ")
        .append(getTimestampFunction())
        .append(" WHERE\t\t\t\t\t  ")
        .append("\tUSERID = ?\t\t\t  ");
    ParameterHolder params = new ParameterHolder();
    int rowCount = 0;

    params.addParameter(dateOflastEyeExam);
    params.addParameter("UPDATED");
    params.addParameter(ContextUtil.getUsername());
    params.addParameter(userId);

    rowCount = this.update(updateSQL.toString(), params);
    return rowCount;
  }

  /**
   * Stamps LAST_DECERTIFICATION_DATE with the database time, binding only USERID. TIME_STAMP,
   * UPDT_USERID and LAST_ACTION are left as they were.
   */
  @Override
  public int updateLastDecertificationDate(String userId) {
    StringBuffer updateSQL = new StringBuffer().append("UPDATE \t\t\t\t\t  ")
        .append("\tSFFND_USER ").append("SET   \t\t\t\t\t  ")
        .append("\tLAST_DECERTIFICATION_DATE = ").append(getTimestampFunction())
        .append(" WHERE\t\t\t\t\t  ")
        .append("\tUSERID = ?\t\t\t  ");
    ParameterHolder params = new ParameterHolder();
    int rowCount = 0;

    params.addParameter(userId);

    rowCount = this.update(updateSQL.toString(), params);
    return rowCount;
  }

  /**
   * Records over-inspection state in the OI_ columns with their own audit pair: OI_UPDT_USERID
   * from the context user and OI_TIME_STAMP from the timestamp function. The general TIME_STAMP
   * and UPDT_USERID are not touched.
   */
  @Override
  public int updateUserOverInspectionStatus(String userId, Date overInspectionStartDate, String status, String notes) {
    int rowCount = 0;
    StringBuffer updateSQL = new StringBuffer()
        .append("UPDATE SFFND_USER ").append("SET \tOI_START_DATE = ? , ").append("\t\tOI_STATUS = ? , ")
        .append("\t\tOI_NOTES = ? , ").append("\t\tOI_UPDT_USERID = ? , ").append("\t\tOI_TIME_STAMP = ")
        .append(getTimestampFunction()).append("WHERE \tUSERID = ?");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(overInspectionStartDate);
    params.addParameter(status);
    params.addParameter(notes);
    params.addParameter(ContextUtil.getUsername());
    params.addParameter(userId);

    rowCount = this.update(updateSQL.toString(), params);
    return rowCount;
  }

  /**
   * Writes the level fields and stamps LAST_LEVEL_STATUS_CHG_DATE only when the status actually
   * changes. Old and new status both go through COALESCE with X: NULL to NULL is no change, NULL
   * to APPROVED is a change, and a stored X counts the same as NULL. In standard SQL each SET
   * expression reads the row as it was before the update, so STATUS in the CASE is the old value.
   */
  @Override
  public int updateUserLevel(String userId, Number currentLevel, Number maxLevel, Date levelStartDate, String status,
      String underReviewFlag, String notes) {
    int rowCount = 0;
    StringBuffer updateSQL = new StringBuffer()
        .append("UPDATE SFFND_USER ").append("SET \tCURRENT_LEVEL = ? , ").append("\t\tMAX_LEVEL = ? , ")
        .append("\t\tLEVEL_START_DATE = ? , ").append("\t\tSTATUS = ? , ")
        .append("\t\tUNDER_REVIEW_FLAG = ? , ").append("\t\tNOTES = ? , ")
        .append("\t\tLAST_LEVEL_STATUS_CHG_DATE =  ")
        .append("\t\t\t\t CASE WHEN COALESCE(STATUS, ?) != COALESCE(?, ?) THEN  ")
        .append(getTimestampFunction())
        .append("\t\t\t\t\t  ELSE LAST_LEVEL_STATUS_CHG_DATE END,")
        .append("\t\tLEVEL_UPDT_USERID = ? , ").append("\t\tLEVEL_TIME_STAMP = ")
        .append(getTimestampFunction()).append("WHERE \tUSERID = ?");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(currentLevel);
    params.addParameter(maxLevel);
    params.addParameter(levelStartDate);
    params.addParameter(status);
    params.addParameter(underReviewFlag);
    params.addParameter(notes);
    // These three values fill the CASE: X replaces a NULL old status, then the new status, then X
    // replaces a NULL new status. The new status is therefore bound twice, once to store it and
    // once to compare it.
    params.addParameter("X");
    params.addParameter(status);
    params.addParameter("X");
    params.addParameter(ContextUtil.getUsername());
    params.addParameter(userId);

    rowCount = this.update(updateSQL.toString(), params);
    return rowCount;
  }

  /**
   * Adds one inside the database with NULL treated as 0, so a first rejection gives 1. Reading and
   * writing happen in a single statement.
   */
  @Override
  public int incrementRejectionCount(String userId) {
    StringBuffer updateSQL = new StringBuffer().append("UPDATE \t\t\t\t\t  ")
        .append("\tSFFND_USER ").append("SET   \t\t\t\t\t  ")
        .append("\tNO_OF_REJECTS = COALESCE(NO_OF_REJECTS, 0) + 1 ").append(" WHERE\t\t\t\t\t  ")
        .append("\tUSERID = ?\t\t\t  ");
    ParameterHolder params = new ParameterHolder();
    int rowCount = 0;

    params.addParameter(userId);

    rowCount = this.update(updateSQL.toString(), params);
    return rowCount;
  }

  /**
   * Subtracts one with NULL treated as 0, so both a NULL count and a count of 0 become -1; the
   * statement sets no lower limit.
   */
  @Override
  public int decrementRejectionCount(String userId) {
    String updateSQL =
        "UPDATE SFFND_USER SET NO_OF_REJECTS = COALESCE(NO_OF_REJECTS, 0) - 1 WHERE USERID = ?  ";
    ParameterHolder params = new ParameterHolder();
    params.addParameter(userId);
    return this.update(updateSQL, params);
  }

  /**
   * Returns the user's row only when the advancement criteria hold. The current level needs a
   * criteria row whose rate band contains PRODUCTION_RATE (BETWEEN includes both ends), and
   * collections and their threshold must both be non-null. Either collections or units must reach
   * their threshold, and an ADVANCE_TO_LEVEL must exist. For example, a rate of 50 in a 40 to 60
   * band with 12 collections against a threshold of 10 qualifies even when units fall short.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Map selectUserAdvancementDetails(String userId) {
    Map userLevelInfo = null;
    StringBuffer selectSQL =
        new StringBuffer()
            .append(" SELECT ")
            .append("  USERID,")
            .append("  CURRENT_LEVEL,")
            .append("  STATUS,")
            .append("  NOTES,")
            .append("  LEVEL_START_DATE,")
            .append("  PRODUCTION_RATE,")
            .append("  UNDER_REVIEW_FLAG, ")
            .append("  FROM_TRANSACTION_RATE, ")
            .append("  THRU_TRANSACTION_RATE, ")
            .append("  ADVANCE_TO_LEVEL,")
            .append("  MAX_LEVEL ")
            .append(" FROM SFFND_USER U,SFFND_AUDIT_LEVEL_CRITERIA C, SFFND_AUDIT_LEVEL_DEF L ")
            .append(" WHERE U.CURRENT_LEVEL = L.AUDIT_LEVEL ")
            .append(" AND L.AUDIT_LEVEL = C.AUDIT_LEVEL ")
            .append(" AND U.PRODUCTION_RATE BETWEEN FROM_TRANSACTION_RATE AND THRU_TRANSACTION_RATE ")
            .append(" AND U.OI_NO_OF_DATA_COLLECTIONS IS NOT NULL ")
            .append(" AND C.NO_OF_OVER_INSP_DCS_TO_ADV IS NOT NULL ")
            .append(" AND (U.OI_NO_OF_DATA_COLLECTIONS >= C.NO_OF_OVER_INSP_DCS_TO_ADV ")
            .append(" \t OR U.OI_NO_OF_UNITS>=C.NO_OF_OVER_INSP_UNITS_TO_ADV) ").append(" AND ADVANCE_TO_LEVEL IS NOT NULL ")
            .append(" AND USERID = ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(userId);

    userLevelInfo = queryForMap(selectSQL.toString(), params);

    return userLevelInfo;
  }

  /**
   * Moves the user to the given level and start date with new notes. Unlike updateUserLevel, it
   * writes no status, change date or LEVEL_ audit columns.
   */
  @Override
  public int updateUserAdvancementLevel(String userId, Number advanceToLevel, String notes, Date levelStartDate) {
    StringBuffer updateSQL = new StringBuffer().append("UPDATE \t\t\t\t\t  ")
        .append("\tSFFND_USER ").append("SET   \t\t\t\t\t  ")
        .append("\tCURRENT_LEVEL = ?  ,   ").append("\tNOTES = ?  ,   ").append("\tLEVEL_START_DATE = ? ")
        .append(" WHERE\t\t\t\t\t  ")
        .append("\tUSERID = ?\t\t\t  ");
    ParameterHolder params = new ParameterHolder();
    int rowCount = 0;

    params.addParameter(advanceToLevel);
    params.addParameter(notes);
    params.addParameter(levelStartDate);
    params.addParameter(userId);

    rowCount = this.update(updateSQL.toString(), params);
    return rowCount;
  }

  /**
   * Lists the distinct users who recorded an ACCEPT or REJECT over-inspection result on the
   * operation. There is no STEP_KEY condition, so every step of that OPER_KEY counts.
   */
  @Override
  public List selectDatColUsers(String orderId, Number operationKey) {
    StringBuffer selectSQL =
        new StringBuffer()
            .append(" SELECT ")
            .append("     DISTINCT UPDT_USERID ")
            .append(" FROM ")
            .append("     SFWID_SERIAL_OPER_DAT_COL ")
            .append(" WHERE ")
            .append("     ORDER_ID = ? AND ")
            .append("     OPER_KEY = ? AND ")
            .append("     OVER_INSPECTION IN (?,?) ");
    ParameterHolder params = new ParameterHolder();

    params.addParameter(orderId);
    params.addParameter(operationKey);
    params.addParameter("ACCEPT");
    params.addParameter("REJECT");
    return queryForList(selectSQL.toString(), params);
  }

  /**
   * Stores the two over-inspection counters that selectUserAdvancementDetails compares against the
   * level thresholds.
   */
  @Override
  public int updateOverInspectionNoOfUnits(Number oiNoOfUnits, Number oiNoOfDataCollections, String userId) {
    int rowCount = 0;
    StringBuffer updateSQL = new StringBuffer().append("UPDATE SFFND_USER ").append("SET \tOI_NO_OF_UNITS = ?, ")
        .append("    \tOI_NO_OF_DATA_COLLECTIONS = ? ").append("WHERE \tUSERID = ?");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(oiNoOfUnits);
    params.addParameter(oiNoOfDataCollections);
    params.addParameter(userId);

    rowCount = this.update(updateSQL.toString(), params);
    return rowCount;
  }

  /**
   * Stores PRODUCTION_RATE, the value selectUserAdvancementDetails matches against a criteria
   * band.
   */
  @Override
  public int updateTransactionRate(String userId, Number transactionRate) {
    int rowCount = 0;
    StringBuffer updateSQL = new StringBuffer().append(" UPDATE ").append("    SFFND_USER ").append(" SET ")
        .append("\tPRODUCTION_RATE = ? ").append(" WHERE ").append("\tUSERID = ?");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(transactionRate);
    params.addParameter(userId);

    rowCount = this.update(updateSQL.toString(), params);
    return rowCount;
  }

  /**
   * Updates one of the user's over-inspection groups, touching only rows still flagged N.
   * isGroupObsolete is written to both GROUP_OBSOLETE_FLAG and GROUP_COMPLETE_FLAG. After a call
   * with Y, a repeat call matches no rows and returns 0. The group also drops out of
   * selectUserOverInspectionUnitsGroups, which lists only N groups.
   */
  @Override
  public int updateUserOverInspUnits(String isGroupObsolete, String groupCompleteNotes, String userId,
      Number groupNumber) {
    StringBuffer updateSQL = new StringBuffer().append("UPDATE ")
        .append("\tSFWID_USER_OVER_INSP_UNITS ").append("SET ").append("\tGROUP_OBSOLETE_FLAG = ?, ")
        .append("\tGROUP_COMPLETE_FLAG = ?, ").append("\tGROUP_COMPLETE_NOTES = ?, ").append("\tUPDT_USERID = ?, ")
        .append("\tTIME_STAMP = ").append(getTimestampFunction() + ",").append("\tLAST_ACTION = ? ")
        .append("WHERE ").append("\tUSERID = ? AND ").append("\tGROUP_NO = ? AND ")
        .append("\tGROUP_OBSOLETE_FLAG = ?  ");

    ParameterHolder params = new ParameterHolder();
    int rowCount = 0;

    // Bound twice because the same value sets both the obsolete flag and the complete flag.
    params.addParameter(isGroupObsolete);
    params.addParameter(isGroupObsolete);
    params.addParameter(groupCompleteNotes);
    params.addParameter(ContextUtil.getUsername());
    params.addParameter("UPDATED");
    params.addParameter(userId);
    params.addParameter(groupNumber);
    params.addParameter("N");

    rowCount = this.update(updateSQL.toString(), params);
    return rowCount;
  }

  /**
   * True only when a single row has both the given USERID and the given USER_DEFINITION.
   */
  @Override
  public boolean selectLicenseUserDefExists(String userId, String userDef) {
    boolean licUserDefExists = false;
    StringBuilder selectSql =
        new StringBuilder().append("SELECT ").append("    ? ").append("FROM ").append("    SFFND_USER ")
            .append("WHERE ").append("    USERID = ? AND ").append("    USER_DEFINITION = ? ");
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter("X");
    parameters.addParameter(userId);
    parameters.addParameter(userDef);

    List licUserDefList = this.queryForList(selectSql.toString(), parameters);
    if (licUserDefList.size() > 0) {
      licUserDefExists = true;
    }
    return licUserDefExists;
  }

  /**
   * Reads the editable profile of a user, restricted to the given USER_DEFINITION. A mismatched
   * definition finds no row, and the result then depends on queryForMap.
   */
  @Override
  public Map selectUserDefDetails(String userId, String userDef) {
    StringBuffer select =
        new StringBuffer().append("  SELECT ").append("      LAST_NAME, ").append("      FIRST_NAME, ")
            .append("      MIDDLE_NAME, ").append("      FULL_NAME, ").append("      NAME_SUFFIX, ")
            .append("      SHIFT, ").append("      PAYROLL_ID, ").append("      LABOR_TYPE, ")
            .append("      USER_CLASS, ").append("      EMAIL_ADDRESS, ").append("      INCLUDE_ALL_SUPPLIERS, ")
            .append("      USER_TYPE, ").append("      LAST_EYE_EXAM_DATE, ").append("      LOCATION_ID, ")
            .append("      DEPARTMENT_ID, ").append("      CENTER_ID, ").append("      MI_USER_FLAG ")
            .append("  FROM   ").append("      SFFND_USER  ").append("  WHERE  ")
            .append("      USER_DEFINITION = ? AND ").append("      USERID = ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(userDef);
    params.addParameter(userId);

    return queryForMap(select.toString(), params);
  }

  /**
   * Updates the user only if USER_DEFINITION matches userDef; otherwise no row changes. Unlike
   * updateUser, INCLUDE_ALL_SUPPLIERS is always part of the statement, so a null includeAllSupp is
   * bound like any other value.
   */
  @Override
  public int updateUserDef(String userId, String userDef, String lastName, String firstName, String middleName,
      String fullName, String nameSuffix, String locationId, String departmentId, String centerId, String shift,
      String payrollId, String userClass, String emailAddress, String userType, String includeAllSupp,
      String laborType, Date lastEyeExamDate, String obsoleteRecordFlag, String miUserFlag) {
    int rowCount = 0;
    StringBuffer updateSQL =
        new StringBuffer().append("UPDATE SFFND_USER ").append("SET \tLAST_NAME = ? , ")
            .append("\t\tFIRST_NAME = ? , ").append("\t\tMIDDLE_NAME = ? , ").append("\t\tFULL_NAME = ? , ")
            .append("\t\tNAME_SUFFIX = ? , ").append("\t\tLOCATION_ID = ? , ").append("\t\tDEPARTMENT_ID = ? , ")
            .append("\t\tCENTER_ID = ? , ").append("\t\tSHIFT = ? , ").append("\t\tPAYROLL_ID = ? , ")
            .append("\t\tUPDT_USERID = ? , ").append("\t\tTIME_STAMP = ")
            .append(getTimestampFunction()).append(",\t\tLAST_ACTION = ? , ")
            .append("\t\tUSER_CLASS = ? , ").append("\t\tEMAIL_ADDRESS = ?, ")
            .append("       USER_TYPE = ?, ").append("\t\tINCLUDE_ALL_SUPPLIERS = ? ,  ")
            .append("\t\tLABOR_TYPE = ? ,  ").append("\t\tLAST_EYE_EXAM_DATE = ? , ")
            .append("\t\tOBSOLETE_RECORD_FLAG = ?, ").append("\t\tMI_USER_FLAG = ?  ").append("  WHERE  ")
            .append("      USER_DEFINITION = ? AND ").append("      USERID = ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(lastName);
    params.addParameter(firstName);
    params.addParameter(middleName);
    params.addParameter(fullName);
    params.addParameter(nameSuffix);
    params.addParameter(locationId);
    params.addParameter(departmentId);
    params.addParameter(centerId);
    params.addParameter(shift);
    params.addParameter(payrollId);
    params.addParameter(ContextUtil.getUsername());
    params.addParameter("UPDATED");
    params.addParameter(userClass);
    params.addParameter(emailAddress);
    params.addParameter(userType);
    params.addParameter(includeAllSupp);
    params.addParameter(laborType);
    params.addParameter(lastEyeExamDate);
    params.addParameter(obsoleteRecordFlag);
    params.addParameter(miUserFlag);
    params.addParameter(userDef);
    params.addParameter(userId);

    rowCount = this.update(updateSQL.toString(), params);
    return rowCount;
  }

  /**
   * Uses the same definition-guarded update for machine entries and stores machineDesc in
   * FULL_NAME. The name parts, payroll, email, labor type and eye-exam date are not in the
   * statement and keep their values.
   */
  @Override
  public int updateMachineDef(String userId, String userDef, String machineDesc, String locationId,
      String departmentId, String centerId, String shift, String userClass, String userType, String includeAllSupp,
      String obsoleteRecordFlag) {
    int rowCount = 0;
    StringBuffer updateSQL =
        new StringBuffer().append("UPDATE SFFND_USER ").append("SET\t\tFULL_NAME = ? , ")
            .append("\t\tLOCATION_ID = ? , ").append("\t\tDEPARTMENT_ID = ? , ").append("\t\tCENTER_ID = ? , ")
            .append("\t\tSHIFT = ? , ").append("\t\tUPDT_USERID = ? , ").append("\t\tTIME_STAMP = ")
            .append(getTimestampFunction()).append(",\t\tLAST_ACTION = ? , ").append("\t\tUSER_CLASS = ? , ")
            .append("        USER_TYPE = ?, ").append("\t\tINCLUDE_ALL_SUPPLIERS = ?, ")
            .append("\t\tOBSOLETE_RECORD_FLAG = ?   ").append("  WHERE  ")
            .append("      USER_DEFINITION = ? AND ").append("      USERID = ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(machineDesc);
    params.addParameter(locationId);
    params.addParameter(departmentId);
    params.addParameter(centerId);
    params.addParameter(shift);
    params.addParameter(ContextUtil.getUsername());
    params.addParameter("UPDATED");
    params.addParameter(userClass);
    params.addParameter(userType);
    params.addParameter(includeAllSupp);
    params.addParameter(obsoleteRecordFlag);
    params.addParameter(userDef);
    params.addParameter(userId);

    rowCount = this.update(updateSQL.toString(), params);
    return rowCount;
  }

  /**
   * Supplier entries keep supplierName in FULL_NAME and also write EMAIL_ADDRESS and MI_USER_FLAG.
   * miUserFlag is bound before obsoleteRecordFlag, following the SQL rather than the signature
   * order.
   */
  @Override
  public int updateSupplierDef(String userId, String userDef, String supplierName, String emailAddress,
      String locationId, String departmentId, String centerId, String shift, String userClass, String userType,
      String includeAllSupp, String obsoleteRecordFlag, String miUserFlag) {
    StringBuffer updateSQL =
        new StringBuffer().append("UPDATE SFFND_USER ").append("SET\t\tFULL_NAME = ? , ")
            .append("\t\tEMAIL_ADDRESS = ?, ").append("\t\tLOCATION_ID = ? , ").append("\t\tDEPARTMENT_ID = ? , ")
            .append("\t\tCENTER_ID = ? , ").append("\t\tSHIFT = ? , ").append("\t\tUPDT_USERID = ? , ")
            .append("\t\tTIME_STAMP = ").append(getTimestampFunction()).append(",\t\tLAST_ACTION = ? , ")
            .append("\t\tUSER_CLASS = ? , ").append("        USER_TYPE = ? , ")
            .append("\t\tINCLUDE_ALL_SUPPLIERS = ? , ").append("\t\tMI_USER_FLAG = ? , ")
            .append("\t\tOBSOLETE_RECORD_FLAG = ?   ").append("  WHERE  ")
            .append("      USER_DEFINITION = ? AND ").append("      USERID = ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(supplierName);
    params.addParameter(emailAddress);
    params.addParameter(locationId);
    params.addParameter(departmentId);
    params.addParameter(centerId);
    params.addParameter(shift);
    params.addParameter(ContextUtil.getUsername());
    params.addParameter("UPDATED");
    params.addParameter(userClass);
    params.addParameter(userType);
    params.addParameter(includeAllSupp);
    params.addParameter(miUserFlag);
    params.addParameter(obsoleteRecordFlag);
    params.addParameter(userDef);
    params.addParameter(userId);

    return this.update(updateSQL.toString(), params);
  }

  /**
   * Removes the licence link for exactly this licence name and user; other licences of the user
   * stay assigned.
   */
  @Override
  public int deleteLicenseFromUser(String licenseName, String userId) {
    StringBuilder delete =
        new StringBuilder().append("DELETE FROM ").append("    SFFND_LICENSE_USERS ").append(" WHERE ")
            .append("    LICENSE_NAME = ? ").append(" AND ").append("    USERID  = ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(licenseName);
    params.addParameter(userId);

    return this.delete(delete.toString(), params);
  }

  /**
   * Leaves the decision to the SFCORE_VALIDATE_USER_LICENSE database function and treats any
   * result above zero as valid. The SFMFG schema and the FROM DUAL source are written literally
   * here rather than taken from getSchemaPrefix() and getDualTable().
   */
  @Override
  public boolean isValidAssignedLicenseUser(String licenseType, String userId) {
    String selectSQL = " SELECT SFMFG.SFCORE_VALIDATE_USER_LICENSE( ? , ?) FROM DUAL ";
    ParameterHolder params = new ParameterHolder();
    params.addParameter(licenseType);
    params.addParameter(userId);
    int result = this.queryForInt(selectSQL, params);
    return result > 0;
  }

  /**
   * Uses the EXISTS check against SFFND_LICENSE_USERS; the licence name and the user must match on
   * the same row.
   */
  @Override
  public boolean IsLicenseAlreadyAssignedToUser(String licenseName, String userId) {
    StringBuffer selectSQL = new StringBuffer().append(" SELECT    ?               ").append(getDualTable())
        .append(" WHERE EXISTS              ")
        .append(" (     SELECT  ?           ")
        .append("       FROM    SFFND_LICENSE_USERS ")
        .append("       WHERE   LICENSE_NAME = ? ")
        .append(" \t\tAND    USERID = ? )");
    ParameterHolder params = new ParameterHolder();
    params.addParameter("X");
    params.addParameter("X");
    params.addParameter(licenseName);
    params.addParameter(userId);
    List result = this.queryForList(selectSQL.toString(), params);
    return (result.size() > 0);
  }

  /**
   * COALESCE returns USERID when FULL_NAME is NULL, so null comes back only when no user row
   * matches. A user U100 with no name gives U100.
   */
  @Override
  public String selectSoluminaUserFullNameOrUserId(String userId) {
    String retVal = null;
    StringBuffer selectSQL = new StringBuffer();
    selectSQL.append(" SELECT COALESCE(FULL_NAME,USERID) AS FULL_NAME ").append(" FROM SFFND_USER  ")
        .append(" WHERE USERID = ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(userId);

    List list = this.queryForList(selectSQL.toString(), params);
    if (list.size() > 0) {
      retVal = (String) ((Map) list.get(0)).get("FULL_NAME");
    }
    return retVal;
  }

  /**
   * Lists the distinct GROUP_NO values of the user's groups still flagged N, in ascending order.
   */
  @Override
  public List selectUserOverInspectionUnitsGroups(String userId) {
    StringBuilder selectSql =
        new StringBuilder().append("  SELECT DISTINCT ").append("      GROUP_NO ").append("  FROM ")
            .append("      SFWID_USER_OVER_INSP_UNITS ").append("  WHERE USERID = ? AND ")
            .append("      GROUP_OBSOLETE_FLAG = ? ").append("  ORDER BY GROUP_NO ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(userId);
    parameters.addParameter("N");
    return this.queryForList(selectSql.toString(), parameters);
  }

  /**
   * Returns ALERT_ID and ALERT_DELIVERY_TYPE for every alert definition whose INCLUDE_ALL_USERS is
   * exactly Y.
   */
  @Override
  public List selectAllAlertsWithEnabledIncludeAllUsersFlag() {
    StringBuffer selectSql =
        new StringBuffer().append(" SELECT ALERT_ID, ").append("        ALERT_DELIVERY_TYPE ")
            .append("   FROM SFFND_ALERT_NAME_DEF ").append("  WHERE INCLUDE_ALL_USERS = ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter("Y");
    return queryForList(selectSql.toString(), params);
  }

  /**
   * True when at least one user has this LABOR_TYPE. Every matching USERID is fetched only to test
   * whether the list is empty.
   */
  @Override
  public boolean selectUserLaborTypeExists(String laborType) {
    StringBuffer selectSql =
        new StringBuffer().append(" SELECT USERID ").append("   FROM SFFND_USER ").append("  WHERE LABOR_TYPE = ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(laborType);
    List result = this.queryForList(selectSql.toString(), params);
    return result.size() > 0;
  }

  /**
   * Returns one row per SECURITY_GROUP the user belongs to; the list is empty when there are none.
   */
  @Override
  public List getUserSecurityGroup(String userId) {
    StringBuffer selectSql =
        new StringBuffer().append("SELECT SECURITY_GROUP").append("  FROM SFFND_USER_SEC_GRP")
            .append(" WHERE USERID = ?");
    ParameterHolder params = new ParameterHolder();
    params.addParameter(userId);
    return this.queryForList(selectSql.toString(), params);
  }

  /**
   * Returns one row per LICENSE_NAME assigned to the user.
   */
  @Override
  public List geUserLicense(String userId) {
    StringBuffer selectSql =
        new StringBuffer().append(" SELECT LICENSE_NAME ").append("  FROM SFFND_LICENSE_USERS ")
            .append("  WHERE USERID= ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(userId);
    return this.queryForList(selectSql.toString(), params);
  }

  /**
   * Reads USER_DEFINITION through queryForString; for an unknown user or several rows, the result
   * is whatever that helper produces.
   */
  @Override
  public String selectUserDefinition(String userId){
    StringBuffer query = new StringBuffer()
      .append(" SELECT USER_DEFINITION ")
      .append("     FROM SFFND_USER ")
      .append("   WHERE USERID = ? ");
    ParameterHolder params = new ParameterHolder();
    params.addParameter(userId);
    return this.queryForString(query.toString(), params);
  }

  /**
   * Uses the EXISTS check against SFSQA_USER_SUPPLIERS for one pair of user and supplier code.
   */
  @Override
  public boolean selectUserSupplierExists(String userId, String supplierCode) {
    StringBuffer selectSql = new StringBuffer();
    selectSql.append(" \tSELECT ? ").append(getDualTable())
             .append(" WHERE EXISTS (  ")
             .append("   SELECT ?  ")
             .append(" \t    FROM SFSQA_USER_SUPPLIERS  ")
             .append(" \t  WHERE USERID = ? AND SUPPLIER_CODE = ? ) ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter("X");
    params.addParameter("X");
    params.addParameter(userId);
    params.addParameter(supplierCode);
    List query = this.queryForList(selectSql.toString(), params);
    return (query.size() > 0);
  }

  /**
   * True only when MI_USER_FLAG is exactly the bound Y; NULL, N or a lower-case y gives false.
   */
  @Override
  public boolean isMiUser(String userId) {
    StringBuffer selectSQL = new StringBuffer().append(" SELECT    ?               ").append(getDualTable())
        .append(" WHERE EXISTS              ")
        .append(" (     SELECT  ?           ")
        .append("       FROM    SFFND_USER ")
        .append("       WHERE   USERID = ? ")
        .append("       AND     MI_USER_FLAG = ? ) ");
    ParameterHolder params = new ParameterHolder();
    params.addParameter("X");
    params.addParameter("X");
    params.addParameter(userId);
    params.addParameter("Y");
    List result = this.queryForList(selectSQL.toString(), params);
    return (result.size() > 0);
  }

  /**
   * True when the user holds any one of the three SF$MI_ roles. The role names are bound, so
   * adding a role means adding both a ? to the IN list and a parameter.
   */
  @Override
  public boolean isAnotherMiRoleAssigned(String userId) {
    StringBuffer selectSQL = new StringBuffer().append(" SELECT    ?               ").append(getDualTable())
        .append(" WHERE EXISTS              ")
        .append(" (     SELECT  ?           ")
        .append("       FROM    SFCORE_USER_ROLES ")
        .append("       WHERE   USERID = ? ")
        .append("       AND     ROLE IN (?,?,?) ) ");
    ParameterHolder params = new ParameterHolder();
    params.addParameter("X");
    params.addParameter("X");
    params.addParameter(userId);
    params.addParameter("SF$MI_ADMIN");
    params.addParameter("SF$MI_AUTHOR");
    params.addParameter("SF$MI_VIEWER");
    List result = this.queryForList(selectSQL.toString(), params);
    return (result.size() > 0);
  }

}
