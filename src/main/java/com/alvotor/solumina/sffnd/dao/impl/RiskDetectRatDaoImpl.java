/*
 * Maintains the detectability rating definitions in SFFND_RISK_DETECTABLE_RAT_DEF. It can insert,
 * update and delete rows by id, find an id or test existence by description, and read a row's
 * description and score by id. A separate check asks whether any row of SFQA_CA_DESC carries a
 * given rating id. Every statement binds its values through a ParameterHolder in the same order as
 * its ? marks, and runs through the inherited JdbcDaoSupport helpers. New ids come from a sequence
 * incrementer, which must be injected through the setter before getNextDetectableRatId is called.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IRiskDetectRatDao;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class RiskDetectRatDaoImpl extends JdbcDaoSupport implements IRiskDetectRatDao {

	/**
	 * Stays null until setSoluminaSequence runs, so calling getNextDetectableRatId first throws a
	 * NullPointerException.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	@Override
	public void insertRiskDetectRating(String riskDetectRatingId, String riskDetectRatingDesc, Number riskDetectRatingScore, String userName){
		// The timestamp function's text is spliced into the SQL rather than bound, so six columns
		// take only five parameters.
		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO SFFND_RISK_DETECTABLE_RAT_DEF (" + "\tRISK_DETECTABILITY_RAT_ID, " + "\tRISK_DETECTABILITY_RAT_DESC, " + "\tRISK_DETECTABILITY_RAT_SCORE, " + "\tUPDT_USERID, " + "\tTIME_STAMP, " + "\tLAST_ACTION) " + "VALUES (" + "\t?, " + "\t?, " + "\t?, " + "\t?, " + getTimestampFunction() + " ," + "\t? ) ");
		// Values must follow the ? marks in order: id, description, score, user, then INSERTED for
		// LAST_ACTION. TIME_STAMP needs no value because the spliced function supplies it.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskDetectRatingId);
		parameters.addParameter(riskDetectRatingDesc);
		parameters.addParameter(riskDetectRatingScore);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		insert(insertSql.toString(), parameters);
	}

	@Override
	public int deleteRiskDetectRating(String riskDetectRatingId){
		StringBuffer deleteSql = new StringBuffer()
		.append("DELETE FROM " + "    SFFND_RISK_DETECTABLE_RAT_DEF " + "WHERE " + "    RISK_DETECTABILITY_RAT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskDetectRatingId);
		// Passes back the int from the inherited delete helper unchanged.
		return delete(deleteSql.toString(),parameters);
	}

	@Override
	public int updateRiskDetectRating(String riskDetectRatingId, String riskDetectRatingDesc, Number riskDetectRatingScore, String userName){
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE " + "    SFFND_RISK_DETECTABLE_RAT_DEF " + "SET " + "    RISK_DETECTABILITY_RAT_DESC = ?, " + "    RISK_DETECTABILITY_RAT_SCORE = ?, " + "    UPDT_USERID = ?, " + "    TIME_STAMP = " + getTimestampFunction() +", "
				+ "    LAST_ACTION = ? " + "WHERE " + "    RISK_DETECTABILITY_RAT_ID = ? ");
		// The SET list comes first, so LAST_ACTION is set to UPDATED and the id is bound last to
		// fill the WHERE clause.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskDetectRatingDesc);
		parameters.addParameter(riskDetectRatingScore);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(riskDetectRatingId);
		return update(updateSql.toString(),parameters);
	}

	@Override
	public boolean selectRiskDetectRatIdExists(String riskDetectRatingDesc) {
		boolean recordExist = false;
		// Matches on description, not id, and only tests whether any row came back. Two rows with
		// the same description still give true.
		StringBuffer seleteSql = new StringBuffer()
		.append("SELECT " + "    RISK_DETECTABILITY_RAT_ID " + "FROM " + "    SFFND_RISK_DETECTABLE_RAT_DEF " + "WHERE " + "    RISK_DETECTABILITY_RAT_DESC = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskDetectRatingDesc);
		List result =  queryForList(seleteSql.toString(),parameters);
		if (result.size() > 0) {
			recordExist = true;
		}
		return recordExist;
	}

	@Override
	public boolean selectRiskDetectRatIdExist(String riskDetectRatingId) {
		boolean recordExist = false;
		// Reads SFQA_CA_DESC, not the definition table. The selected column is the bound literal
		// X, so only the row count matters: one row there with this id gives true.
		StringBuffer seleteSql = new StringBuffer()
		.append("SELECT " + "    ? " + "FROM " + "    SFQA_CA_DESC " + "WHERE " + "    RISK_DETECTABILITY_RAT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(riskDetectRatingId);
		List result =  queryForList(seleteSql.toString(),parameters);
		if (result.size() > 0) {
			recordExist = true;
		}
		return recordExist;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map selectRiskDetectRatDesc(String riskDetectRatingId){
		StringBuffer seleteSql = new StringBuffer()
		.append("SELECT " + "    RISK_DETECTABILITY_RAT_DESC, " + "    RISK_DETECTABILITY_RAT_SCORE " + "FROM " + "    SFFND_RISK_DETECTABLE_RAT_DEF " + "WHERE " + "    RISK_DETECTABILITY_RAT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskDetectRatingId);
		// The returned map holds the description and score columns of the row with the given id.
		return queryForMap(seleteSql.toString(),parameters);
	}

	@Override
	public String getNextDetectableRatId() {
		// Each call draws the next value from the injected incrementer as a string.
		return soluminaSequence.nextStringValue();
	}

	@Override
	public String selectRiskDetectRatId(String riskDetectRatingDesc){
		StringBuffer seleteSql = new StringBuffer()
		.append("SELECT " + "    RISK_DETECTABILITY_RAT_ID " + "FROM " + "    SFFND_RISK_DETECTABLE_RAT_DEF " + "WHERE " + "    RISK_DETECTABILITY_RAT_DESC = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskDetectRatingDesc);
		// Returns the id itself, where selectRiskDetectRatIdExists answers only yes or no for the
		// same description lookup.
		return queryForString(seleteSql.toString(),parameters);
	}


	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
}
