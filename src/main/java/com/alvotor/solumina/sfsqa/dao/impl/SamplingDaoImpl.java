package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.ISamplingDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * This is a JDBC data-access object for sample plans, plan details and sampling rules. Every
 * statement binds values as positional parameters through ParameterHolder.
 */
public class SamplingDaoImpl extends JdbcDaoSupport implements ISamplingDao {
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * Gets a boolean value indicating whether the sample plan ID exists in the
	 * SFSQA_SAMPLE_PLAN_DESC table with the given status.
	 * 
	 * @param samplePlanId
	 *            the sample plan ID.
	 * @param status
	 *            the status.
	 * @return a boolean value indicating whether the sample plan ID exists in
	 *         the table with the given status.
	 */
	public boolean selectSamplePlanDescriptionExists(String samplePlanId,
			String status) {
		boolean samplePlanDescriptionExists = false;

		// The outer SELECT of a constant from the dual table, filtered by EXISTS, returns at most
		// one row. A non-empty list therefore means at least one matching row.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("    SELECT ")
				.append("        ? ")
				.append("    FROM ")
				.append("        SFSQA_SAMPLE_PLAN_DESC ")
				.append("    WHERE ")
				.append("        SAMPLE_PLAN_ID = ? AND ")
				.append("        STATUS = ? ) ");

		// The first two parameters fill the selected constant in the outer and inner SELECT. Plan
		// ID and status follow in the order of their placeholders.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(samplePlanId);
		parameters.addParameter(status);

		List samplePlanDescriptionList = queryForList(selectSql.toString(),
				parameters);
		if (samplePlanDescriptionList.size() > 0) {
			samplePlanDescriptionExists = true;
		}

		return samplePlanDescriptionExists;
	}

	/**
	 * Gets a boolean value indicating whether any sample plan sharing the name
	 * of the given sample plan exists in the SFSQA_SAMPLE_PLAN_DESC table with
	 * the given status.
	 * 
	 * @param samplePlanId
	 *            the sample plan ID.
	 * @param status
	 *            the status.
	 * @return a boolean value indicating whether a sample plan with the same
	 *         name and the given status exists in the table.
	 */
	public boolean selectSamplePlanDescriptionInformationExists(
			String samplePlanId, String status) {
		boolean samplePlanDescriptionWithStatusExists = false;

		// This is a self-join. A is the given plan and B is any plan with the same
		// SAMPLE_PLAN_NAME, including A itself. The result is true if any plan of that name, A
		// included, has the given status.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("    SELECT ")
				.append("        ? ")
				.append("    FROM ")
				.append("        SFSQA_SAMPLE_PLAN_DESC A, ")
				.append("        SFSQA_SAMPLE_PLAN_DESC B ")
				.append("    WHERE ")
				.append("        A.SAMPLE_PLAN_ID = ? AND ")
				.append("        A.SAMPLE_PLAN_NAME = B.SAMPLE_PLAN_NAME AND ")
				.append("        B.STATUS = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(samplePlanId);
		parameters.addParameter(status);

		List samplePlanDescriptionWithStatusList = queryForList(selectSql
				.toString(), parameters);
		if (samplePlanDescriptionWithStatusList.size() > 0) {
			samplePlanDescriptionWithStatusExists = true;
		}

		return samplePlanDescriptionWithStatusExists;
	}

	/**
	 * Inserts the sampling rule description with the given parameters.
	 * 
	 * @param newSamplingPlanId
	 *            the new sampling plan ID.
	 * @param userName
	 *            the username.
	 * @param samplePlanId
	 *            the sample plan ID.
	 */
	public void insertSamplingRuleDescription(String newSamplingPlanId,
			String userName, String samplePlanId) {
		// This copies every rule row of samplePlanId into newSamplingPlanId in one statement. Each
		// copied row gets a fresh SFDB_GUID() as its rule ID, the given user, the current
		// timestamp and LAST_ACTION "INSERTED". SR_TYPE and SEVERITY_RULE_ID are carried over. If
		// the source plan has no rules, nothing is inserted. CLASS and AQL are not listed, so they
		// are not copied.
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFSQA_SAMPLING_RULE_DESC (")
				.append("    SAMPLE_RULE_ID, ")
				.append("    SAMPLE_PLAN_ID, ")
				.append("    SAMPLE_RULE_NAME, ")
				.append("    SAMPLE_RULE_DESC, ")
				.append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ")
				.append("    LAST_ACTION, ")
				.append("    SR_TYPE, ")
				.append("    SEVERITY_RULE_ID ) ")
				.append("( SELECT ")
				.append(getSchemaPrefix())
				.append("SFDB_GUID(), ")
				.append("    ?, ")
				.append("    SAMPLE_RULE_NAME, ")
				.append("    SAMPLE_RULE_DESC, ")
				.append("    ?,  ")
				.append("    " + getTimestampFunction() + ", ")
				.append("    ?,  ")
				.append("    SR_TYPE, ")
				.append("    SEVERITY_RULE_ID ")
				.append("FROM ")
				.append("    SFSQA_SAMPLING_RULE_DESC ")
				.append("WHERE ")
				.append("    SAMPLE_PLAN_ID = ? ) ");

		// The bind order is new plan ID, user, action, then the source plan ID used in the WHERE
		// clause.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(newSamplingPlanId);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(samplePlanId);

		insert(insertSql.toString(), parameters);
	}

	/**
	 * Gets the next value from the sampling sequence.
	 * 
	 * @return the next sequence value.
	 */
	public String selectNextSamplingSequence() {
		// The sequence is set only through setSoluminaSequence. Calling this before the setter
		// throws NullPointerException.
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Updates the sample plan description with the given parameters.
	 * 
	 * @param status
	 *            the updated status.
	 * @param userName
	 *            the username.
	 * @param samplePlanId
	 *            the sample plan ID of which data will be updated.
	 * @return a int value indicating affected rows.
	 */
	public int updateSamplePlanDescription(String status, String userName,
			String samplePlanId) {
		// Every row with this plan ID is updated. The returned count is 0 when the ID is unknown.
		// LAST_ACTION is always set to "UPDATED".
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_SAMPLE_PLAN_DESC ")
				.append("SET ")
				.append("    STATUS = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    UPDT_USERID = ?, ")
				.append("    LAST_ACTION = ? ")
				.append("WHERE ")
				.append("    SAMPLE_PLAN_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(samplePlanId);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Deletes a sampling rule description.
	 * 
	 * @param sampleRuleId
	 *            the sample rule ID.
	 * @return the number of deleted rows
	 */
	public int deleteSamplingRuleDescription(String sampleRuleId) {
		// The row is deleted by rule ID only. The return value is 0 if no such rule exists.
		StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ")
				.append("    SFSQA_SAMPLING_RULE_DESC ").append("WHERE ")
				.append("    SAMPLE_RULE_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(sampleRuleId);
		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * Returns a boolean value indicating whether the sampling rule description
	 * exists in the SFSQA_SAMPLING_RULE_DESC table with the given parameters.
	 * 
	 * @param sampleRuleDescription
	 *            the sample rule description.
	 * @param sampleRuleName
	 *            the sample rule name.
	 * @param samplePlanId
	 *            the sample plan ID.
	 * @return a boolean value indicating whether the sampling rule description
	 *         exists in the SFSQA_SAMPLING_RULE_DESC table with the given
	 *         parameters.
	 */
	public boolean selectSamplingRuleDescriptionExists(
			String sampleRuleDescription, String sampleRuleName,
			String samplePlanId) {
		boolean samplePlanDescriptionExists = false;

		// Only the column side is lower-cased. The description and name arguments are compared as
		// given, so they must already be lower case or no row will match.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("    SELECT ")
				.append("        ? ")
				.append("    FROM ")
				.append("        SFSQA_SAMPLING_RULE_DESC ")
				.append("    WHERE ")
				.append("        LOWER(SAMPLE_RULE_DESC) = ? AND ")
				.append("        LOWER(SAMPLE_RULE_NAME) = ? AND ")
				.append("        SAMPLE_PLAN_ID = ?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(sampleRuleDescription);
		parameters.addParameter(sampleRuleName);
		parameters.addParameter(samplePlanId);

		List samplePlanDescriptionList = queryForList(selectSql.toString(),
				parameters);

		if (samplePlanDescriptionList.size() > 0) {
			samplePlanDescriptionExists = true;
		}

		return samplePlanDescriptionExists;
	}

	/**
	 * Returns a boolean indicating whether a sampling rule description with
	 * the given name exists, ignoring case
	 * 
	 * @param sampleRuleName
	 *            the rule name
	 * @return a boolean indicating whether a given sampling rule description
	 *         exists
	 */
	public boolean selectSamplingRuleDescriptionExists(String sampleRuleName) {
		// Both sides are upper-cased, so the name matches in any case and across all plans. The
		// query has no EXISTS wrapper, so it returns one row per match; only a non-empty result
		// matters.
		String selectSql = StringUtils.join(new String[] {
				"SELECT ", "   ? ", "FROM ", "   SFSQA_SAMPLING_RULE_DESC ",
				"WHERE ", "   UPPER(SAMPLE_RULE_NAME) = UPPER(?) " });

		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(sampleRuleName);

		List list = queryForList(selectSql, params);

		return list.size() > 0;
	}

	/**
	 * Given a sample plan ID and a Start AQL, return a boolean indicating
	 * whether there is a matching entry in the SFSQA_SAMPLE_PLAN_DETAILS table
	 * 
	 * @param samplePlanId
	 *            the sample plan ID
	 * @param startAql
	 *            the start AQL
	 * @return true if an entry was found in the SFSQA_SAMPLE_PLAN_DETAILS
	 *         table, false otherwise
	 */
	public boolean selectSamplingPlanStartAqlExists(String samplePlanId,
			Number startAql) {
		// There is no EXISTS wrapper, so each matching detail row is returned. Only whether the
		// list is empty decides the result.
		String selectSql = StringUtils.join(new String[] { "SELECT ", "   ? ",
				"FROM ", "   SFSQA_SAMPLE_PLAN_DETAILS ", "WHERE ",
				"   SAMPLE_PLAN_ID = ? AND ", "   AQL = ?  " });

		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(samplePlanId);
		params.addParameter(startAql);

		List list = queryForList(selectSql, params);

		return list.size() > 0;
	}

	/**
	 * Inserts the sampling rule description with the given parameters.
	 * 
	 * @param sampleRuleId
	 *            the new sampling rule id.
	 * @param samplePlanId
	 *            the sample plan ID.
	 * @param sampleRuleName
	 *            the sample rule name.
	 * @param sampleRuleDescription
	 *            the sample rule description.
	 * @param username
	 *            the user name who is doing this action
	 * @param severityRuleId
	 *            the severity Rule Id
	 */
	public void insertRuleDescription(String sampleRuleId, String samplePlanId,
			String sampleRuleName, String sampleRuleDescription,
			String username, String severityRuleId) {
		// The timestamp comes from a database function and is not bound. So there are seven
		// placeholders for eight columns, and LAST_ACTION is fixed to "INSERTED".
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFSQA_SAMPLING_RULE_DESC (")
				.append("    SAMPLE_RULE_ID, ")
				.append("    SAMPLE_PLAN_ID, ")
				.append("    SAMPLE_RULE_NAME, ")
				.append("    SAMPLE_RULE_DESC, ")
				.append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ")
				.append("    LAST_ACTION, ")
				.append("    SEVERITY_RULE_ID) ")
				.append("VALUES ( ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append(getTimestampFunction() + ", ")
				.append("    ?, ")
				.append("    ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(sampleRuleId);
		parameters.addParameter(samplePlanId);
		parameters.addParameter(sampleRuleName);
		parameters.addParameter(sampleRuleDescription);
		parameters.addParameter(username);
		parameters.addParameter("INSERTED");
		parameters.addParameter(severityRuleId);

		insert(insertSql.toString(), parameters);
	}

	/**
	 * Updates the sampling description with the given parameters.
	 * 
	 * @param samplePlanId
	 *            the sample plan id
	 * @param sampleRuleDescription
	 *            the sample rule description
	 * @param userName
	 *            the userName
	 * @param severityRuleId
	 *            the severity rule id
	 * @param sampleRuleType
	 *            the sample rule type.
	 * @param sampleRuleId
	 *            the sample rule Id
	 * @param classId
	 *            the class Id.
	 * @param startAql
	 *            the start AQL.
	 * @return the number of updated rows
	 */
	public int updateRuleDescription(String samplePlanId,
			String sampleRuleDescription, String userName,
			String severityRuleId, String sampleRuleType, String sampleRuleId,
			Number classId, Number startAql) {
		// Every column except SAMPLE_RULE_NAME and SAMPLE_RULE_ID is overwritten, including
		// SAMPLE_PLAN_ID, so the rule can be moved to another plan. Passing null for a Number
		// argument writes null into CLASS or AQL. The result is 0 if no rule has that ID.
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_SAMPLING_RULE_DESC ")
				.append("SET ")
				.append("    SAMPLE_PLAN_ID = ?, ")
				.append("    SAMPLE_RULE_DESC = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ")
				.append(getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    SEVERITY_RULE_ID = ?, ")
				.append("    SR_TYPE = ?, ")
				.append("    CLASS = ?, ")
				.append("    AQL = ? ")
				.append("WHERE ")
				.append("    SAMPLE_RULE_ID = ? ");

		// There are nine placeholders in SET-then-WHERE order, with sampleRuleId last, so it must
		// stay the final parameter.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(samplePlanId);
		parameters.addParameter(sampleRuleDescription);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(severityRuleId);
		parameters.addParameter(sampleRuleType);
		parameters.addParameter(classId);
		parameters.addParameter(startAql);
		parameters.addParameter(sampleRuleId);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Gets a boolean value indicating whether any rows having the given values
	 * in the SFSQA_SAMPLE_PLAN_DETAILS table. It is used to check if there are
	 * any overlapping lot ranges in the table, with a user supplied sample plan
	 * id
	 * 
	 * @param samplePlanId
	 *            the sample plan Id
	 * @param startAql
	 *            the start AQL
	 * @param lotSizeFrom
	 *            the lotSizeFrom
	 * @param lotSizeThrough
	 *            the lotSizeThrough
	 * @return a boolean value indicating whether any rows exists
	 */
	public boolean selectSamplePlanDetailsExists(String samplePlanId,
			Number startAql, Number lotSizeFrom, Number lotSizeThrough) {
		boolean samplePlanDetailsExists = false;
		// This is a range-overlap test on inclusive bounds. A row with the same plan and AQL
		// counts if its FROM or THRU lies inside the supplied range, or if either supplied bound
		// lies inside the row's range. Example: an existing row 10..50 matches a new range 5..60
		// (its FROM lies inside) and 20..30 (20 lies inside it). It also matches 50..60, because
		// BETWEEN includes both ends. It does not match 51..60.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("    SELECT ")
				.append("        ? ")
				.append("    FROM ")
				.append("        SFSQA_SAMPLE_PLAN_DETAILS ")
				.append("    WHERE ")
				.append("        SAMPLE_PLAN_ID = ? AND ")
				.append("        AQL = ? AND ")
				.append("        ( LOT_SIZE_FROM BETWEEN ? AND ? OR ")
				.append("          LOT_SIZE_THRU BETWEEN ? AND ? OR ")
				.append("          ? BETWEEN LOT_SIZE_FROM AND LOT_SIZE_THRU OR ")
				.append("          ? BETWEEN LOT_SIZE_FROM AND LOT_SIZE_THRU ) ) ");

		// Placeholders bind strictly by position, so each addParameter call must follow the order
		// of the question marks in the SQL. The two "X" values fill the constant selected in the
		// outer and inner SELECT. The lot-size pair is added three times because the range appears
		// in three pairs of placeholders.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(samplePlanId);
		parameters.addParameter(startAql);
		parameters.addParameter(lotSizeFrom);
		parameters.addParameter(lotSizeThrough);
		parameters.addParameter(lotSizeFrom);
		parameters.addParameter(lotSizeThrough);
		parameters.addParameter(lotSizeFrom);
		parameters.addParameter(lotSizeThrough);

		List samplePlanDetailsList = queryForList(selectSql.toString(),
				parameters);

		if (samplePlanDetailsList.size() > 0) {
			samplePlanDetailsExists = true;
		}

		return samplePlanDetailsExists;
	}

	/**
	 * Gets a boolean value indicating whether any row with the given AQL has a
	 * lot size range containing either of the supplied lot sizes, filtering
	 * out the row with an id equal to excludedSamplePlanDetailId
	 * 
	 * @param samplePlanId
	 *            the sample plan id
	 * @param excludedSamplePlanDetailId
	 *            the sample plan detail id to exclude
	 * @param startAql
	 *            the start AQL
	 * @param lotSizeFrom
	 *            the lot size from
	 * @param lotSizeThrough
	 *            the lot size through
	 * @return a boolean value indicating whether such a row exists
	 */
	public boolean selectSamplePlanDetailsExists(String samplePlanId,
			String excludedSamplePlanDetailId, Number startAql,
			Number lotSizeFrom, Number lotSizeThrough) {
		boolean samplePlanDetailsExists = false;

		// Unlike the four-argument overload, this only tests whether either supplied bound falls
		// inside an existing range. Example: an existing row 10..50 against 5..60 gives false
		// here, because neither 5 nor 60 lies in 10..50. The current detail row is left out, so a
		// row being edited does not match itself.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("    SELECT ")
				.append("        ? ")
				.append("    FROM ")
				.append("        SFSQA_SAMPLE_PLAN_DETAILS ")
				.append("    WHERE ")
				.append("        SAMPLE_PLAN_ID = ? AND ")
				.append("        SAMPLE_PLAN_DETAIL_ID != ? AND ")
				.append("        AQL = ? AND ")
				.append("        (? BETWEEN LOT_SIZE_FROM AND LOT_SIZE_THRU OR ")
				.append("         ? BETWEEN LOT_SIZE_FROM AND LOT_SIZE_THRU)) ");

		// Positional order must match the SQL: two constants, plan, excluded detail ID, AQL, then
		// FROM and THRU once each.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(samplePlanId);
		parameters.addParameter(excludedSamplePlanDetailId);
		parameters.addParameter(startAql);
		parameters.addParameter(lotSizeFrom);
		parameters.addParameter(lotSizeThrough);

		List samplePlanDetailsList = queryForList(selectSql.toString(),
				parameters);

		if (samplePlanDetailsList.size() > 0) {
			samplePlanDetailsExists = true;
		}

		return samplePlanDetailsExists;
	}

	/**
	 * Gets a boolean value indicating whether the sample plan details
	 * information exists in the SFSQA_SAMPLE_PLAN_DETAILS table.
	 * 
	 * @param samplePlanId
	 *            the sample plan ID.
	 * @param startAql
	 *            the start AQL.
	 * @param lotSizeFrom
	 *            the lot size from.
	 * @param lotSizeThrough
	 *            the lot size through.
	 * @return a boolean value indicating whether the sample plan details
	 *         information exists in the table.
	 */
	public boolean selectSamplePlanDetailsInformationExists(
			String samplePlanId, Number startAql, Number lotSizeFrom,
			Number lotSizeThrough) {
		boolean samplePlanDetailsInformationExists = false;
		// Both lot-size bounds must match exactly, unlike the overlap checks above.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("    SELECT ")
				.append("        ? ")
				.append("    FROM ")
				.append("        SFSQA_SAMPLE_PLAN_DETAILS ")
				.append("    WHERE ")
				.append("        SAMPLE_PLAN_ID = ? AND ")
				.append("        AQL = ? AND ")
				.append("        LOT_SIZE_FROM = ? AND ")
				.append("        LOT_SIZE_THRU = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(samplePlanId);
		parameters.addParameter(startAql);
		parameters.addParameter(lotSizeFrom);
		parameters.addParameter(lotSizeThrough);

		List samplePlanDetailsInformationList = queryForList(selectSql
				.toString(), parameters);
		if (samplePlanDetailsInformationList.size() > 0) {
			samplePlanDetailsInformationExists = true;
		}

		return samplePlanDetailsInformationExists;
	}

	/**
	 * Return a boolean indicating whether rows exist based on user supplied
	 * parameters and excluding a supplied sample plan detail id
	 * 
	 * @param samplePlanId
	 *            the sample plan ID
	 * @param startAql
	 *            the start Aql
	 * @param lotSizeFrom
	 *            the lot size from
	 * @param lotSizeThrough
	 *            the lot size through
	 * @param excludedSamplePlanDetailId
	 *            the sample plan detail id to exclude from query
	 * @return true if there were rows indicating that information exists, false
	 *         otherwise
	 */
	public boolean selectSamplePlanDetailsInformationExists(
			String samplePlanId, Number startAql, Number lotSizeFrom,
			Number lotSizeThrough, String excludedSamplePlanDetailId) {
		boolean samplePlanDetailsInformationExists = false;

		// This is the exact-match check with one detail row left out, so an edited row is not
		// reported as a duplicate of itself.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("    SELECT ")
				.append("        ? ")
				.append("    FROM ")
				.append("        SFSQA_SAMPLE_PLAN_DETAILS ")
				.append("    WHERE ")
				.append("        SAMPLE_PLAN_ID = ? AND ")
				.append("        AQL = ? AND ")
				.append("        LOT_SIZE_FROM  = ? AND ")
				.append("        LOT_SIZE_THRU = ? AND ")
				.append("        SAMPLE_PLAN_DETAIL_ID != ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(samplePlanId);
		parameters.addParameter(startAql);
		parameters.addParameter(lotSizeFrom);
		parameters.addParameter(lotSizeThrough);
		parameters.addParameter(excludedSamplePlanDetailId);

		List samplePlanDetailsInformationList = queryForList(selectSql
				.toString(), parameters);
		if (samplePlanDetailsInformationList.size() > 0) {
			samplePlanDetailsInformationExists = true;
		}

		return samplePlanDetailsInformationExists;
	}

	/**
	 * Runs a query checking whether the sample plan has detail rows in the
	 * SFSQA_SAMPLE_PLAN_DETAILS table with no sample size or a sample size
	 * greater than zero. The query result is not returned.
	 * 
	 * @param samplePlanId
	 *            the sample plan ID.
	 */
	public void selectSamplePlanDetailExists(String samplePlanId) {
		// The constant zero is bound for SAMPLE_SIZE > ?, so a detail row counts when its size is
		// null or positive. The string returned by queryForString is not used, and the method
		// returns nothing.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append(getDualTable())
				.append(" WHERE EXISTS ( ")
				.append("    SELECT ")
				.append("        ? ")
				.append("    FROM ")
				.append("        SFSQA_SAMPLE_PLAN_DETAILS ")
				.append("    WHERE ")
				.append("        SAMPLE_PLAN_ID = ? AND ")
				.append("        (SAMPLE_SIZE IS NULL OR SAMPLE_SIZE > ? )) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(samplePlanId);
		parameters.addParameter(NumberUtils.INTEGER_ZERO);

		queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Updates the sample plan description with the given parameters.
	 * 
	 * @param status
	 *            the updated status.
	 * @param reasonForChange
	 *            the reason for change.
	 * @param userName
	 *            the username.
	 * @param samplePlanId
	 *            the sample plan ID of which data will be updated.
	 * @return a int value indicating affected rows.
	 */
	public int updateSamplePlanDescription(String status,
			String reasonForChange, String userName, String samplePlanId) {
		// This is the same as the three-argument update, but it also records REASON_FOR_CHANGE.
		// Its parameters follow the SET order.
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_SAMPLE_PLAN_DESC ")
				.append("SET ")
				.append("    STATUS = ?, ")
				.append("    REASON_FOR_CHANGE = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    UPDT_USERID = ?, ")
				.append("    LAST_ACTION = ? ")
				.append("WHERE ")
				.append("    SAMPLE_PLAN_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(reasonForChange);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(samplePlanId);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Inserts the sampling rule description with the given parameters.
	 * 
	 * @param sampleRuleId
	 *            the new sampling rule id.
	 * @param samplePlanId
	 *            the sample plan ID.
	 * @param sampleRuleName
	 *            the sample rule name.
	 * @param sampleRuleDescription
	 *            the sample rule description.
	 * @param username
	 *            the user name who is doing this action
	 * @param severityRuleId
	 *            the severity Rule Id
	 * @param srTypeId
	 *            the SR type
	 * @param classId
	 *            the class Id
	 * @param startAql
	 *            the start AQL
	 */
	public void insertRuleDescription(String sampleRuleId, String samplePlanId,
			String sampleRuleName, String sampleRuleDescription,
			String username, String severityRuleId, String srTypeId,
			Number classId, Number startAql) {
		// This is the same insert as the six-argument overload, but it also fills SR_TYPE, CLASS
		// and AQL. There are ten placeholders, with the timestamp again supplied by the database
		// function.
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFSQA_SAMPLING_RULE_DESC (")
				.append("    SAMPLE_RULE_ID, ")
				.append("    SAMPLE_PLAN_ID, ")
				.append("    SAMPLE_RULE_NAME, ")
				.append("    SAMPLE_RULE_DESC, ")
				.append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ")
				.append("    LAST_ACTION, ")
				.append("    SEVERITY_RULE_ID, ")
				.append("    SR_TYPE,  ")
				.append("    CLASS,  ")
				.append("    AQL ) ")
				.append("VALUES ( ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append(getTimestampFunction() + ", ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(sampleRuleId);
		parameters.addParameter(samplePlanId);
		parameters.addParameter(sampleRuleName);
		parameters.addParameter(sampleRuleDescription);
		parameters.addParameter(username);
		parameters.addParameter("INSERTED");
		parameters.addParameter(severityRuleId);
		parameters.addParameter(srTypeId);
		parameters.addParameter(classId);
		parameters.addParameter(startAql);

		insert(insertSql.toString(), parameters);
	}

	/**
	 * Given the name of a sampling rule, This method will query the database to
	 * get the sample rule ID and the start AQL value
	 * 
	 * @param sampleRuleName
	 *            the sample rule Name.
	 * @return the map object with rule Id and AQL.
	 */
	public Map selectSamplingPlanDetails(String sampleRuleName) {
		// Matching on SAMPLE_RULE_NAME is exact and case-sensitive here, unlike the
		// case-insensitive existence check. The map holds the SAMPLE_RULE_ID and AQL columns.
		String selectSql = " SELECT "
				+ "        SAMPLE_RULE_ID, AQL"
				+ "    FROM "
				+ "        SFSQA_SAMPLING_RULE_DESC"
				+ "   WHERE "
				+ "        SAMPLE_RULE_NAME = ? ";

		ParameterHolder params = new ParameterHolder();

		params.addParameter(sampleRuleName);
		return queryForMap(selectSql, params);
	}

	/**
	 * Sets the sequence adapter used for the sampling sequence.
	 * 
	 * @param soluminaSequence
	 *            the sequence adapter.
	 */
	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
}
