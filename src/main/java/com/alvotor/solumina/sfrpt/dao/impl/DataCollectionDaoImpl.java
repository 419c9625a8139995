/*
 * Reads and writes the statistical process control data for a standard data-collection id.
 * Completed serial-level readings are read through a join to their operation-level definitions,
 * and the type definition, subgroup settings and control-limit constants are read as well. The
 * per-user data-point table, its serial-level copy, computed limits and capability indexes, the
 * initialize flag and rule markers are then written back. Each method builds its SQL and binds
 * parameters in a ParameterHolder in placeholder order, then hands both to an inherited query,
 * update, insert or delete helper. Methods that compare UPPER(STD_DATCOL_ID) to a bound value
 * match only when the caller passes the id in upper case, while the delete of data points and the
 * initialize-flag update compare the id exactly as stored.
 */
package com.alvotor.solumina.sfrpt.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfrpt.dao.IDataCollectionDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * The <code>DataCollectionDaoImpl</code> class provides DAO implementation of <code>IDataCollectionDao</code>.
 */
public class DataCollectionDaoImpl extends JdbcDaoSupport implements IDataCollectionDao {

  /**
   * {@inheritDoc}
   */
  @Override
  public List selectSerialOperationDataCollectionAndOperationDataCollection(String stdDataCollectionId,
      Date dataCollectionStartDate) {

    // A serial row is paired with its operation row only when order, operation, step and
    // data-collection id all agree. Only rows with a time stamp strictly after the start date and
    // status COMPLETE are kept, oldest first.
    StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    A.DCVALUE, ").append("    A.DAT_COL_ID, ")
        .append("    SERIAL_ID, ").append("    A.ORDER_ID, ").append("    A.OPER_KEY, ")
        .append("    A.OUTLIER_FLAG, ").append("    LOT_ID, ").append("    A.STEP_KEY ").append("FROM ")
        .append("    SFWID_SERIAL_OPER_DAT_COL A, ").append("    SFWID_OPER_DAT_COL B ").append("WHERE ")
        .append("    A.ORDER_ID = B.ORDER_ID AND ").append("    A.OPER_KEY = B.OPER_KEY AND ")
        .append("    A.STEP_KEY = B.STEP_KEY AND ").append("    A.DAT_COL_ID = B.DAT_COL_ID AND ")
        .append("    UPPER(B.STD_DATCOL_ID) = ? AND ").append("    A.TIME_STAMP > ? AND ")
        .append("    A.DAT_COL_STATUS = ? ").append("ORDER BY A.TIME_STAMP ");

    // Binding order must follow the placeholders: id, start date, then the fixed status COMPLETE.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(stdDataCollectionId);
    parameters.addParameter(dataCollectionStartDate);
    parameters.addParameter("COMPLETE");

    return this.queryForList(selectSql.toString(), parameters);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List selectDataCollectionSpecificationData(String stdDataCollectionId, String userName) {

    // Rows are also filtered by UPDT_USERID, so each user sees only the data points stored under
    // their own name, sorted by subgroup size.
    StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    XBAR_DATAPOINT, ")
        .append("    RBAR_DATAPOINT, ").append("    DP_SUBGROUP_SIZE ").append("FROM ")
        .append("    SFWID_DAT_COL_SPC_DATA ").append("WHERE ").append("    UPPER(STD_DATCOL_ID) = ? AND ")
        .append("    UPDT_USERID = ? ").append("ORDER BY DP_SUBGROUP_SIZE ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(stdDataCollectionId);
    parameters.addParameter(userName);

    return this.queryForList(selectSql.toString(), parameters);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Map selectDataCollectionTypeInformation(String stdDataCollectionId) {

    // Reads one definition row through queryForMap. It gives the type, subgroup size, start date,
    // rule setting, initialize flag and upper and lower limits.
    StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    DAT_COL_TYPE, ")
        .append("    DP_SUBGROUP_SIZE, ").append("    DC_START_DATE, ").append("    WE_RULES, ")
        .append("    INITIALIZE_FLAG, ").append("    UPPER_LIMIT, ").append("    LOWER_LIMIT ").append("FROM ")
        .append("    SFFND_STD_DATCOL_TYPE_DEF ").append("WHERE ").append("    UPPER(STD_DATCOL_ID) = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(stdDataCollectionId);

    return this.queryForMap(selectSql.toString(), parameters);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Map selectConstantControlLimitsInformation(Number decimalPointSubGroupSize) {

    // Fetches the three constants whose N column equals the given subgroup size, as one row in a
    // map.
    StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    UPPER_A2, ").append("    UPPER_D3, ")
        .append("    UPPER_D4 ").append("FROM ").append("    SFFND_CONSTANT_CONTROL_LIMITS ").append("WHERE ")
        .append("    N = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(decimalPointSubGroupSize);

    return this.queryForMap(selectSql.toString(), parameters);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int deleteSerialOperationDataCollectionSpecificationData(String stdDataCollectionId, String userName) {

    // Deletes serial-level data points whose DAT_COL_ID belongs to a serial row linked to this
    // standard id through order, operation and data-collection id. Only points stored under the
    // given user are removed, and the count comes back from the delete helper.
    StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFWID_SERIAL_OPER_DC_SPC_DATA ")
        .append("WHERE ").append("    DAT_COL_ID IN ( ").append("        SELECT ").append("            A.DAT_COL_ID ")
        .append("        FROM ").append("            SFWID_SERIAL_OPER_DAT_COL A, ")
        .append("            SFWID_OPER_DAT_COL B ").append("        WHERE ")
        .append("            A.ORDER_ID = B.ORDER_ID AND ").append("            A.OPER_KEY = B.OPER_KEY AND ")
        .append("            A.DAT_COL_ID = B.DAT_COL_ID AND ")
        .append("            UPPER(B.STD_DATCOL_ID) = ?  ) AND ").append("    UPDT_USERID = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(stdDataCollectionId);
    parameters.addParameter(userName);

    return this.delete(deleteSql.toString(), parameters);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int deleteDataCollectionSpecificationData(String stdDataCollectionId, String userName) {

    // The id is compared without UPPER here, so it must match the stored case exactly.
    StringBuffer deleteSql = new StringBuffer().append("DELETE FROM  ").append("    SFWID_DAT_COL_SPC_DATA ")
        .append("WHERE ").append("    STD_DATCOL_ID = ? AND ").append("    UPDT_USERID = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(stdDataCollectionId);
    parameters.addParameter(userName);

    return this.delete(deleteSql.toString(), parameters);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int selectSerialOperationDataCollectionAndOperationDataCollectionCount(String stdDataCollectionId) {

    // Uses the same join and COMPLETE filter as the list query above but without a start date,
    // returning just the number of rows.
    StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    COUNT(*) ").append("FROM ")
        .append("    SFWID_SERIAL_OPER_DAT_COL A, ").append("    SFWID_OPER_DAT_COL B ").append("WHERE ")
        .append("    A.ORDER_ID = B.ORDER_ID AND ").append("    A.OPER_KEY = B.OPER_KEY AND ")
        .append("    A.STEP_KEY = B.STEP_KEY AND ").append("    A.DAT_COL_ID = B.DAT_COL_ID AND ")
        .append("    UPPER(B.STD_DATCOL_ID) = ? AND ").append("    A.DAT_COL_STATUS = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(stdDataCollectionId);
    parameters.addParameter("COMPLETE");

    return this.queryForInt(selectSql.toString(), parameters);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int updateDataCollectionType(String stdDataCollectionId) {

    // Takes no computed values. It copies columns within each matching row: STD_DEV from
    // STD_DEV_VAL, both the range limits (UCLR, LCLR) and the plain limits (UCL, LCL) from
    // UPPER_LIMIT and LOWER_LIMIT, and CPL, CPU and CPK from their stored value columns.
    StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_STD_DATCOL_TYPE_DEF ")
        .append("SET ").append("    STD_DEV = STD_DEV_VAL, ").append("    UCLR = UPPER_LIMIT, ")
        .append("    LCLR = LOWER_LIMIT, ").append("    UCL = UPPER_LIMIT, ").append("    LCL = LOWER_LIMIT, ")
        .append("    CPL = CPL_VALUE, ").append("    CPU = CPU_VALUE, ").append("    CPK = CPK_INDEX ")
        .append("WHERE ").append("    UPPER(STD_DATCOL_ID) = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(stdDataCollectionId);

    return this.update(updateSql.toString(), parameters);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int updateDataCollectionType(Number standardDeviation, Number uclr, Number lclr, Number ucl, Number lcl,
      Number cpl, Number cpu, Number cpk, String stdDataCollectionId) {

    // Overload that writes caller-supplied values instead of copying columns. The nine
    // placeholders are the eight SET columns in order, then the id.
    StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_STD_DATCOL_TYPE_DEF ")
        .append("SET ").append("    STD_DEV = ?, ").append("    UCLR = ?, ").append("    LCLR = ?, ")
        .append("    UCL = ?, ").append("    LCL = ?, ").append("    CPL = ?, ").append("    CPU = ?, ")
        .append("    CPK = ? ").append("WHERE ").append("    UPPER( STD_DATCOL_ID ) = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(standardDeviation);
    parameters.addParameter(uclr);
    parameters.addParameter(lclr);
    parameters.addParameter(ucl);
    parameters.addParameter(lcl);
    parameters.addParameter(cpl);
    parameters.addParameter(cpu);
    parameters.addParameter(cpk);
    parameters.addParameter(stdDataCollectionId);

    return this.update(updateSql.toString(), parameters);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int updateInitializeFlag(String initilizeFlag, String stdDataCollectionId, String fromInitilizeFlag) {

    // Changes the flag only where it currently equals fromInitilizeFlag. A return of 0 therefore
    // means the row was not in the expected state, or that no row has this exact id.
    StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_STD_DATCOL_TYPE_DEF ")
        .append("SET ").append("    INITIALIZE_FLAG = ? ").append("WHERE ").append("    STD_DATCOL_ID = ? AND ")
        .append("    INITIALIZE_FLAG = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(initilizeFlag);
    parameters.addParameter(stdDataCollectionId);
    parameters.addParameter(fromInitilizeFlag);

    return this.update(updateSql.toString(), parameters);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void insertDataCollectionSpecificationData(String stdDataCollectionId, Number xBarDataPoint,
      Number rBarDataPoint, Number decimalPointSubGroupSize, String outLierFlag, String userName) {

    // Appends one data point for the standard id and user, with its outlier flag.
    StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFWID_DAT_COL_SPC_DATA ( ")
        .append("    STD_DATCOL_ID, ").append("    XBAR_DATAPOINT, ").append("    RBAR_DATAPOINT, ")
        .append("    DP_SUBGROUP_SIZE, ").append("    OUTLIER_FLAG, ").append("    UPDT_USERID ")
        .append(" ) VALUES ( ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
        .append("    ?, ").append("    ? ) ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(stdDataCollectionId);
    parameters.addParameter(xBarDataPoint);
    parameters.addParameter(rBarDataPoint);
    parameters.addParameter(decimalPointSubGroupSize);
    parameters.addParameter(outLierFlag);
    parameters.addParameter(userName);

    this.insert(insertSql.toString(), parameters);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void insertSerialOperationDataCollectionSpecificationData(Number dataPointNumber, Number dataPoint,
      String dataCollectionId, String serialId, String orderId, Number operationKey, String userName, String lotId,
      Number stepKey) {

    // Eleven columns are inserted but only ten are bound. TIME_STAMP takes the database function
    // text from getTimestampFunction() directly in the SQL, so the ninth '?' in the statement
    // belongs to LAST_ACTION.
    StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFWID_SERIAL_OPER_DC_SPC_DATA (")
        .append("    DATAPOINT_NO, ").append("    DATAPOINT, ").append("    DAT_COL_ID, ")
        .append("    SERIAL_ID, ").append("    ORDER_ID, ").append("    OPER_KEY, ").append("    UPDT_USERID, ")
        .append("    TIME_STAMP, ").append("    LAST_ACTION, ").append("    LOT_ID, ").append("    STEP_KEY  ")
        .append(") VALUES ( ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
        .append("    ?, ").append("    ?, ").append("    ?, ").append(this.getTimestampFunction() + ", ")
        .append("    ?, ").append("    ?, ").append("    ?) ");

    // Parameters skip TIME_STAMP. The eighth bound value, INSERTED, lands in LAST_ACTION, followed
    // by lot id and step key.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(dataPointNumber);
    parameters.addParameter(dataPoint);
    parameters.addParameter(dataCollectionId);
    parameters.addParameter(serialId);
    parameters.addParameter(orderId);
    parameters.addParameter(operationKey);
    parameters.addParameter(userName);
    parameters.addParameter("INSERTED");
    parameters.addParameter(lotId);
    parameters.addParameter(stepKey);

    this.insert(insertSql.toString(), parameters);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int updateWesternElectricRule(Number westernElectricRule, String stdDataCollectionId, Number barDataPoint,
      Number dataPointSubGroupSize, String userName, String reportType) {

    // The id is compared exactly, without UPPER.
    StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFWID_DAT_COL_SPC_DATA ")
        .append("SET ").append("    WE_RULE = ? ").append("WHERE ").append("    STD_DATCOL_ID  = ? AND ");

    // The WE_RULE IS NULL condition means a point already tagged with a rule is never overwritten.
    updateSql.append(" UPDT_USERID = ? AND ").append("    DP_SUBGROUP_SIZE = ? AND ").append("    WE_RULE IS NULL  AND ");

    // upperCase turns the literal into XBAR, so only reportType exactly equal to XBAR filters on
    // XBAR_DATAPOINT. Any other value, including Xbar or null, filters on RBAR_DATAPOINT.
    if (StringUtils.equals(reportType, StringUtils.upperCase("Xbar"))) {
      updateSql.append("    XBAR_DATAPOINT = ?  ");
    } else {
      updateSql.append("    RBAR_DATAPOINT = ? ");
    }

    // barDataPoint is bound last, so it fills whichever data-point column the branch above
    // appended.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(westernElectricRule);
    parameters.addParameter(stdDataCollectionId);
    parameters.addParameter(userName);
    parameters.addParameter(dataPointSubGroupSize);
    parameters.addParameter(barDataPoint);

    return this.update(updateSql.toString(), parameters);
  }
}
