/*
 * Reads and writes sample plan rows in SFSQA_SAMPLE_PLAN_DESC and their detail rows in
 * SFSQA_SAMPLE_PLAN_DETAILS, and deletes sampling rule rows in SFSQA_SAMPLING_RULE_DESC by plan
 * id. Each method builds its SQL text in a StringBuffer, binds values by position through a
 * ParameterHolder, and runs the statement through an inherited helper (queryForList, insert,
 * update or delete). The existence checks select a constant from getDualTable() guarded by an
 * EXISTS subquery and report whether any row came back. Every write stamps TIME_STAMP with the
 * inherited timestamp function and sets LAST_ACTION to INSERTED or UPDATED. New ids come from the
 * injected sequence, which has to be set before selectNextSampleSequence is called.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.ISampleDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class SampleDaoImpl extends JdbcDaoSupport implements ISampleDao {

	/**
	 * Set only through setSoluminaSequence and null until then, so selectNextSampleSequence
	 * depends on the setter having run first.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * Matches the plan name without regard to case: the argument is lowered in Java and the column
	 * by LOWER in SQL, so "Lot A" and "LOT a" both compare as "lot a". A null name stays null, and
	 * a comparison with NULL never holds, so the result is then false.
	 */
	public boolean selectSamplePlanDescriptionInformationExists(
			String samplePlanName) {

		StringBuffer selectSql = new StringBuffer().append("SELECT ");
		selectSql.append("    ? ");
		// Whatever getDualTable returns sits between the select list and WHERE, so it must supply
		// the single-row source for the outer SELECT.
		selectSql.append(getDualTable());
		selectSql.append("WHERE ");
		selectSql.append("    EXISTS ( ");
		selectSql.append("    SELECT ");
		selectSql.append("        ? ");
		selectSql.append("    FROM ");
		selectSql.append("        SFSQA_SAMPLE_PLAN_DESC ");
		selectSql.append("    WHERE ");
		selectSql.append("        LOWER(SAMPLE_PLAN_NAME) = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		// The two "X" values only fill the constant placeholders in the outer and inner select
		// lists. The addParameter calls must follow the order of the ? marks.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(StringUtils.lowerCase(samplePlanName));

		List list = queryForList(selectSql.toString(), parameters);
		// The outer query yields one row when the subquery finds a match and none otherwise, so a
		// non-empty list means the name is already used.
		return list.size() > 0;
	}

	public String selectNextSampleSequence() {
		// Returns the incrementer's next value as a String. It throws NullPointerException if
		// setSoluminaSequence was never called.
		return soluminaSequence.nextStringValue();
	}

	public void insertSamplePlanDescription(String samplePlanId,
			String samplePlanDescription, String samplePlanName,
			String viewName, String status, String userName,
			String samplePlanProcessType, String reasonForChange) {

		StringBuffer insertSql = new StringBuffer().append("INSERT INTO ");
		insertSql.append("SFSQA_SAMPLE_PLAN_DESC( ");
		insertSql.append("    SAMPLE_PLAN_ID, ");
		insertSql.append("    SAMPLE_PLAN_DESC, ");
		insertSql.append("    SAMPLE_PLAN_NAME, ");
		insertSql.append("    VIEW_NAME, ");
		insertSql.append("    STATUS, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    SP_PROCESS_TYPE, ");
		insertSql.append("    REASON_FOR_CHANGE ) ");
		insertSql.append("VALUES  ");
		insertSql.append("    (?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		// TIME_STAMP is filled by the database function written into the SQL text rather than
		// bound, so the ten columns take only nine values. As a result "INSERTED", the sixth
		// value, lands in LAST_ACTION, the seventh column.
		insertSql.append("    " + getTimestampFunction() + ", ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(samplePlanId);
		parameters.addParameter(samplePlanDescription);
		parameters.addParameter(samplePlanName);
		parameters.addParameter(viewName);
		parameters.addParameter(status);
		parameters.addParameter("INSERTED");
		parameters.addParameter(userName);
		parameters.addParameter(samplePlanProcessType);
		parameters.addParameter(reasonForChange);

		insert(insertSql.toString(), parameters);
	}

	public int updateSamplePlanDescription(String samplePlanDescription,
			String reasonForChange, String userName,
			String samplePlanProcessType, String samplePlanId) {

		StringBuffer updateSql = new StringBuffer().append("UPDATE ");
		updateSql.append("    SFSQA_SAMPLE_PLAN_DESC ");
		updateSql.append("SET  ");
		updateSql.append("    SAMPLE_PLAN_DESC = ?, ");
		updateSql.append("    REASON_FOR_CHANGE = ?, ");
		// With the timestamp inlined, the six bound values fill the four remaining ? marks in SET,
		// with LAST_ACTION fixed to UPDATED in the third of them, followed by the plan id in
		// WHERE.
		updateSql.append("    TIME_STAMP = " + getTimestampFunction() + ", ");
		updateSql.append("    LAST_ACTION = ?, ");
		updateSql.append("    UPDT_USERID = ?, ");
		updateSql.append("    SP_PROCESS_TYPE = ? ");
		updateSql.append("WHERE ");
		updateSql.append("    SAMPLE_PLAN_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(samplePlanDescription);
		parameters.addParameter(reasonForChange);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(samplePlanProcessType);
		parameters.addParameter(samplePlanId);

		// A plan id with no matching row changes nothing.
		return update(updateSql.toString(), parameters);
	}

	/**
	 * Removes every detail row of the plan, unlike the two-argument overload below, which removes
	 * one detail by its id.
	 */
	public int deleteSamplePlanDetail(String samplePlanId) {

		StringBuffer deleteSql = new StringBuffer().append("DELETE ");
		deleteSql.append("FROM  ");
		deleteSql.append("    SFSQA_SAMPLE_PLAN_DETAILS ");
		deleteSql.append("WHERE ");
		deleteSql.append("    SAMPLE_PLAN_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(samplePlanId);

		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * Clears all sampling rule rows tied to the plan, using the same single-key pattern as the
	 * other deletes.
	 */
	public int deleteSamplingRuleDescription(String samplePlanId) {

		StringBuffer deleteSql = new StringBuffer().append("DELETE ");
		deleteSql.append("FROM  ");
		deleteSql.append("    SFSQA_SAMPLING_RULE_DESC ");
		deleteSql.append("WHERE ");
		deleteSql.append("    SAMPLE_PLAN_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(samplePlanId);

		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * This statement touches only the description table; the detail and sampling rule rows are
	 * removed by the two methods above.
	 */
	public int deleteSamplePlanDescription(String samplePlanId) {

		StringBuffer deleteSql = new StringBuffer().append("DELETE ");
		deleteSql.append("FROM  ");
		deleteSql.append("    SFSQA_SAMPLE_PLAN_DESC ");
		deleteSql.append("WHERE ");
		deleteSql.append("    SAMPLE_PLAN_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(samplePlanId);

		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * Returns true when the plan exists with status OBSOLETE or COMPLETE. upperCase turns the
	 * literals "Obsolete" and "Complete" into those values, so STATUS must hold upper case to
	 * match. A plan in any other status, or no plan at all, gives false.
	 */
	public boolean selectSamplePlanDescriptionExists(String samplePlanId) {

		StringBuffer selectSql = new StringBuffer().append("SELECT ");
		selectSql.append("    ? ");
		selectSql.append(getDualTable());
		selectSql.append("WHERE ");
		selectSql.append("    EXISTS ( ");
		selectSql.append("    SELECT ");
		selectSql.append("        ? ");
		selectSql.append("    FROM ");
		selectSql.append("        SFSQA_SAMPLE_PLAN_DESC ");
		selectSql.append("    WHERE ");
		selectSql.append("        SAMPLE_PLAN_ID = ? AND ");
		selectSql.append("        STATUS IN (?, ?) ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(samplePlanId);
		parameters.addParameter(StringUtils.upperCase("Obsolete"));
		parameters.addParameter(StringUtils.upperCase("Complete"));

		List list = queryForList(selectSql.toString(), parameters);
		return list.size() > 0;
	}

	/**
	 * Both keys must match, so a detail id that belongs to another plan deletes nothing.
	 */
	public int deleteSamplePlanDetail(String samplePlanId,
			String samplePlanDetailId) {

		StringBuffer deleteSql = new StringBuffer().append("DELETE ");
		deleteSql.append("FROM  ");
		deleteSql.append("    SFSQA_SAMPLE_PLAN_DETAILS ");
		deleteSql.append("WHERE ");
		deleteSql.append("    SAMPLE_PLAN_ID = ? AND ");
		deleteSql.append("    SAMPLE_PLAN_DETAIL_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(samplePlanId);
		parameters.addParameter(samplePlanDetailId);

		return delete(deleteSql.toString(), parameters);
	}

	public void insertSamplePlanDetail(String samplePlanDetailId,
			String samplePlanId, Number lotSizeFrom, Number lotSizeThrough,
			Number aql, Number sampleSize, String notes,
			Number allowableFailure, String userName) {

		StringBuffer insertSql = new StringBuffer().append("INSERT INTO ");
		insertSql.append("    SFSQA_SAMPLE_PLAN_DETAILS ");
		insertSql.append("    ( SAMPLE_PLAN_DETAIL_ID, ");
		insertSql.append("    SAMPLE_PLAN_ID, ");
		insertSql.append("    LOT_SIZE_FROM, ");
		insertSql.append("    LOT_SIZE_THRU, ");
		insertSql.append("    AQL, ");
		insertSql.append("    SAMPLE_SIZE, ");
		insertSql.append("    NOTES, ");
		insertSql.append("    ALLOWABLE_FAILURES, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION) ");
		insertSql.append("VALUES  ");
		insertSql.append("    (?, ");
		insertSql.append("     ?, ");
		insertSql.append("     ?, ");
		insertSql.append("     ?, ");
		insertSql.append("     ?, ");
		insertSql.append("     ?, ");
		insertSql.append("     ?, ");
		insertSql.append("     ?, ");
		insertSql.append("     ?, ");
		// TIME_STAMP, the tenth column, is inlined here. That leaves "INSERTED", the tenth bound
		// value, to fill the eleventh column, LAST_ACTION.
		insertSql.append("    " + getTimestampFunction() + ", ");
		insertSql.append("     ?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(samplePlanDetailId);
		parameters.addParameter(samplePlanId);
		parameters.addParameter(lotSizeFrom);
		parameters.addParameter(lotSizeThrough);
		parameters.addParameter(aql);
		parameters.addParameter(sampleSize);
		parameters.addParameter(notes);
		parameters.addParameter(allowableFailure);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");

		insert(insertSql.toString(), parameters);
	}

	/**
	 * allowableFailure comes seventh in this signature but binds to the last SET column, after
	 * LAST_ACTION. The addParameter order, not the signature order, must track the ? marks.
	 */
	public int updateSamplePlanDetail(Number lotSizeFrom,
			Number lotSizeThrough, Number aql, Number sampleSize, String notes,
			String userName, Number allowableFailure,
			String samplePlanDetailId, String samplePlanId) {

		StringBuffer updateSql = new StringBuffer().append("UPDATE ");
		updateSql.append("    SFSQA_SAMPLE_PLAN_DETAILS ");
		updateSql.append("SET  ");
		updateSql.append("    LOT_SIZE_FROM = ?, ");
		updateSql.append("    LOT_SIZE_THRU = ?, ");		
		updateSql.append("    AQL = ?, ");
		updateSql.append("    SAMPLE_SIZE = ?, ");
		updateSql.append("    NOTES = ?, ");
		updateSql.append("    UPDT_USERID = ?, ");
		updateSql.append("    TIME_STAMP = " + getTimestampFunction() + ", ");
		updateSql.append("    LAST_ACTION = ?, ");
		updateSql.append("    ALLOWABLE_FAILURES = ? ");
		updateSql.append("WHERE ");
		// Both keys must match, so a detail id paired with the wrong plan id updates no row.
		updateSql.append("    SAMPLE_PLAN_DETAIL_ID = ? ");
		updateSql.append("    AND SAMPLE_PLAN_ID  = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lotSizeFrom);
		parameters.addParameter(lotSizeThrough);		
		parameters.addParameter(aql);
		parameters.addParameter(sampleSize);
		parameters.addParameter(notes);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(allowableFailure);
		parameters.addParameter(samplePlanDetailId);
		parameters.addParameter(samplePlanId);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * This method checks whether the sample plan description info corresponding
	 * to the passed sample plan id exists with non matching state
	 * 
	 * @param excludedStatus
	 * @param samplePlanId
	 * @return true if the sample plan description info with non matching state
	 *         exists, false otherwise
	 */
	public boolean selectSamplePlanDescriptionExists(String samplePlanId,
			String excludedStatus) {

		boolean samplePlanDescriptionExists = false;

		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ");
		selectSql.append("    ? ");
		selectSql.append(getDualTable());
		selectSql.append("WHERE ");
		selectSql.append("    EXISTS ( ");
		selectSql.append("    SELECT ");
		selectSql.append("    ? ");
		selectSql.append("    FROM ");
		selectSql.append("        SFSQA_SAMPLE_PLAN_DESC ");
		selectSql.append("    WHERE ");
		selectSql.append("        SAMPLE_PLAN_ID = ? AND ");
		// Rows whose STATUS is NULL never satisfy !=, and a null excludedStatus makes the test
		// unknown for every row. Both cases therefore count as not existing.
		selectSql.append("        STATUS != ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(samplePlanId);
		parameters.addParameter(excludedStatus);

		List samplePlanDescriptionList = this.queryForList(
				selectSql.toString(), parameters);

		if (samplePlanDescriptionList.size() > 0)
			samplePlanDescriptionExists = true;

		return samplePlanDescriptionExists;

	}

	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		// Stores the incrementer that selectNextSampleSequence reads.
		this.soluminaSequence = soluminaSequence;
	}

}
