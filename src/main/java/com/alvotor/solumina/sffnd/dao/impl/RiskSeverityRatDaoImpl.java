/*
 * Maintains the severity rating definitions in SFFND_RISK_SEVERITY_RAT_DEF. Rows are inserted,
 * updated and deleted by id. Lookups by description return the id or a yes/no answer, and a lookup
 * by id returns the description and score. A further check asks whether SFQA_CA_DESC holds any row
 * with a given severity id. Values are bound in ? order through ParameterHolder and run by the
 * inherited JdbcDaoSupport helpers. getNextSeverityRatId needs the incrementer to be set through
 * the setter beforehand.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IRiskSeverityRatDao;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class RiskSeverityRatDaoImpl extends JdbcDaoSupport implements IRiskSeverityRatDao {

	/**
	 * Stays null until setSoluminaSequence is called, so getNextSeverityRatId would throw a
	 * NullPointerException if called earlier.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	@Override
	public void insertRiskSeverityRating(String riskSeverityRatingId, String riskSeverityRatingDesc, Number riskSeverityRatingScore, String userName){
		// The timestamp function is concatenated into the SQL text, so TIME_STAMP needs no bound
		// value and only five parameters follow.
		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO SFFND_RISK_SEVERITY_RAT_DEF (" + "\tRISK_SEVERITY_RAT_ID, " + "\tRISK_SEVERITY_RAT_DESC, " + "\tRISK_SEVERITY_RAT_SCORE, " + "\tUPDT_USERID, " + "\tTIME_STAMP, " + "\tLAST_ACTION) " + "VALUES (" + "\t?, " + "\t?, " + "\t?, " + "\t?, " + getTimestampFunction() + " ," + "\t? ) ");
		// Bound in ? order: id, description, score, user, and INSERTED as the LAST_ACTION marker.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskSeverityRatingId);
		parameters.addParameter(riskSeverityRatingDesc);
		parameters.addParameter(riskSeverityRatingScore);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		insert(insertSql.toString(), parameters);
	}

	@Override
	public int deleteRiskSeverityRating(String riskSeverityRatingId){
		StringBuffer deleteSql = new StringBuffer()
		.append("DELETE FROM " + "    SFFND_RISK_SEVERITY_RAT_DEF " + "WHERE " + "    RISK_SEVERITY_RAT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskSeverityRatingId);
		// Passes back the int from the inherited delete helper unchanged.
		return delete(deleteSql.toString(),parameters);
	}

	@Override
	public int updateRiskSeverityRating(String riskSeverityRatingId, String riskSeverityRatingDesc, Number riskSeverityRatingScore, String userName){
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE " + "    SFFND_RISK_SEVERITY_RAT_DEF " + "SET " + "    RISK_SEVERITY_RAT_DESC = ?, " + "    RISK_SEVERITY_RAT_SCORE = ?, " + "    UPDT_USERID = ?, " + "    TIME_STAMP = " + getTimestampFunction() +", "
				+ "    LAST_ACTION = ? " + "WHERE " + "    RISK_SEVERITY_RAT_ID = ? ");
		// The SET values come first, with LAST_ACTION set to UPDATED. The id is added last because
		// it fills the WHERE clause.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskSeverityRatingDesc);
		parameters.addParameter(riskSeverityRatingScore);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(riskSeverityRatingId);
		return update(updateSql.toString(),parameters);
	}

	@Override
	public String selectRiskSeverityRatId(String riskSeverityRatingDesc){
		StringBuffer seleteSql = new StringBuffer()
		.append("SELECT " + "    RISK_SEVERITY_RAT_ID " + "FROM " + "    SFFND_RISK_SEVERITY_RAT_DEF " + "WHERE " + "    RISK_SEVERITY_RAT_DESC = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskSeverityRatingDesc);
		// Returns the id column for the given description as a string. The Exists method below
		// uses the same query but only tests for rows.
		return queryForString(seleteSql.toString(),parameters);
	}

	@Override
	public boolean selectRiskSeverityRatIdExists(String riskSeverityRatingDesc) {
		boolean recordExist = false;
		// Matches on description, not id. The result is true whenever at least one row comes back.
		StringBuffer seleteSql = new StringBuffer()
		.append("SELECT " + "    RISK_SEVERITY_RAT_ID " + "FROM " + "    SFFND_RISK_SEVERITY_RAT_DEF " + "WHERE " + "    RISK_SEVERITY_RAT_DESC = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskSeverityRatingDesc);
		List result =  queryForList(seleteSql.toString(),parameters);
		if (result.size() > 0) {
			recordExist = true;
		}
		return recordExist;
	}

	@Override
	public boolean selectRiskSeverityRatIdExist(String riskSeverityRatingId) {
		boolean recordExist = false;
		// Checks SFQA_CA_DESC, not the definition table. The bound X is only a placeholder column,
		// and true means at least one row there uses this severity id.
		StringBuffer seleteSql = new StringBuffer()
		.append("SELECT " + "    ? " + "FROM " + "    SFQA_CA_DESC " + "WHERE " + "    RISK_SEVERITY_RAT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(riskSeverityRatingId);
		List result =  queryForList(seleteSql.toString(),parameters);
		if (result.size() > 0) {
			recordExist = true;
		}
		return recordExist;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map selectRiskSeverityRatDesc(String riskSeverityRatingId){
		StringBuffer seleteSql = new StringBuffer()
		.append("SELECT " + "    RISK_SEVERITY_RAT_DESC, " + "    RISK_SEVERITY_RAT_SCORE " + "FROM " + "    SFFND_RISK_SEVERITY_RAT_DEF " + "WHERE " + "    RISK_SEVERITY_RAT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskSeverityRatingId);
		// The map holds the description and score columns for the given id.
		return queryForMap(seleteSql.toString(),parameters);
	}

	@Override
	public String getNextSeverityRatId() {
		// Each call returns the next value from the injected incrementer as a string.
		return soluminaSequence.nextStringValue();
	}


	/**
	 * Injection point for the incrementer behind getNextSeverityRatId.
	 */
	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
}
