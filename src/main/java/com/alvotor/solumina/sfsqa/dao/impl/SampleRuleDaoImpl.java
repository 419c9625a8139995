/*
 * Maintains sample rule type definitions in SFSQA_SR_TYPE_DEF: insert, update and delete by
 * SR_TYPE, an existence check that ignores case, and the next id from an injected sequence. Each
 * statement is assembled in a StringBuffer with positional ParameterHolder values and run through
 * the inherited helpers. Writes set TIME_STAMP with the inherited timestamp function and
 * LAST_ACTION to INSERTED or UPDATED.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.ISampleRuleDao;

import java.util.List;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class SampleRuleDaoImpl extends JdbcDaoSupport implements
		ISampleRuleDao {

	/**
	 * Null until setSoluminaSequence runs, so selectNextSampleRuleSequence needs the setter called
	 * first.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public String selectNextSampleRuleSequence() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Matches SR_TYPE exactly, unlike selectSampleRuleTypeExists. A type found there under
	 * different case may therefore delete nothing here.
	 */
	public int deleteSampleRuleType(String sampleRuleType) {
		StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ");
		deleteSql.append("    SFSQA_SR_TYPE_DEF ");
		deleteSql.append("WHERE ");
		deleteSql.append("    SR_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(sampleRuleType);

		return delete(deleteSql.toString(), parameters);
	}

	public void insertSampleRuleType(String sampleRuleType,
			String sampleRuleTypeDescription, String userName) {

		StringBuffer insertSql = new StringBuffer().append("INSERT INTO ");
		insertSql.append("SFSQA_SR_TYPE_DEF (");
		insertSql.append("    SR_TYPE, ");
		insertSql.append("    SR_TYPE_DESC, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION ) ");
		insertSql.append("VALUES ( ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		// The timestamp function is inlined as the fourth value, so the four bound values fill
		// SR_TYPE, SR_TYPE_DESC, UPDT_USERID and LAST_ACTION.
		insertSql.append(getTimestampFunction() + ", ");
		insertSql.append("    ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(sampleRuleType);
		parameters.addParameter(sampleRuleTypeDescription);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");

		insert(insertSql.toString(), parameters);
	}

	public int updateSampleRuleType(String sampleRuleTypeDescription,
			String userName, String sampleRuleType) {

		StringBuffer updateSql = new StringBuffer().append("UPDATE ");
		updateSql.append("    SFSQA_SR_TYPE_DEF ");
		updateSql.append("SET ");
		updateSql.append("    SR_TYPE_DESC = ?, ");
		updateSql.append("    UPDT_USERID = ?, ");
		updateSql.append("    TIME_STAMP = ");
		updateSql.append(getTimestampFunction() + ", ");
		updateSql.append("    LAST_ACTION = ? ");
		updateSql.append("WHERE ");
		// Exact match on SR_TYPE, as in the delete, so the case of the argument must equal the
		// stored case.
		updateSql.append("    SR_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(sampleRuleTypeDescription);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(sampleRuleType);

		return update(updateSql.toString(), parameters);
	}

	public boolean selectSampleRuleTypeExists(String sampleRuleType) {

		boolean sampleRuleTypeExists = false;
		StringBuffer selectSql = new StringBuffer().append("SELECT ");
		selectSql.append("    ? ");
		selectSql.append(getDualTable());
		selectSql.append("WHERE EXISTS ( ");
		selectSql.append("    SELECT ");
		selectSql.append("        ? ");
		selectSql.append("    FROM ");
		selectSql.append("        SFSQA_SR_TYPE_DEF ");
		selectSql.append("    WHERE ");
		// Upper-casing both sides makes "abc" and "ABC" count as the same type. A null argument
		// compares as NULL and gives false.
		selectSql.append("        UPPER (SR_TYPE) = UPPER ( ? ) ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(sampleRuleType);

		List sampleRuleTypeList = queryForList(selectSql.toString(), parameters);
		// A row comes back only when the EXISTS subquery matches.
		if (sampleRuleTypeList.size() > 0)
			sampleRuleTypeExists = true;

		return sampleRuleTypeExists;
	}

	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		// Stores the incrementer that selectNextSampleRuleSequence reads.
		this.soluminaSequence = soluminaSequence;
	}

}
