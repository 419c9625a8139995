/*
 * Maintains the likelihood rating definitions in SFFND_RISK_LIKELIHOOD_RAT_DEF, following the same
 * pattern as the detectability and severity DAOs. Rows are inserted, updated and deleted by id, an
 * id is found or its existence tested by description, and a row's description and score are read
 * by id. One check looks in SFQA_CA_DESC for rows that use a given likelihood id. Parameters are
 * bound positionally through ParameterHolder and executed by the inherited JdbcDaoSupport helpers.
 * getNextLikelihoodRatId depends on an incrementer that the setter must supply first.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IRiskLikelihoodRatDao;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class RiskLikelihoodRatDaoImpl extends JdbcDaoSupport implements IRiskLikelihoodRatDao {

	/**
	 * Null until injected, so getNextLikelihoodRatId throws a NullPointerException if it runs
	 * before setSoluminaSequence.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	@Override
	public void insertRiskLikelihoodRating(String riskLikelihoodRatingId, String riskLikelihoodRatingDesc, Number riskLikelihoodRatingScore, String userName){
		// TIME_STAMP gets the spliced timestamp function instead of a ? mark, so the six listed
		// columns take five bound values.
		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO SFFND_RISK_LIKELIHOOD_RAT_DEF (" + "\tRISK_LIKELIHOOD_RAT_ID, " + "\tRISK_LIKELIHOOD_RAT_DESC, " + "\tRISK_LIKELIHOOD_RAT_SCORE, " + "\tUPDT_USERID, " + "\tTIME_STAMP, " + "\tLAST_ACTION) " + "VALUES (" + "\t?, " + "\t?, " + "\t?, " + "\t?, " + getTimestampFunction() + " ," + "\t? ) ");
		// The binding order id, description, score, user, INSERTED must match the ? marks.
		// Reordering these calls would store values in the wrong columns.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskLikelihoodRatingId);
		parameters.addParameter(riskLikelihoodRatingDesc);
		parameters.addParameter(riskLikelihoodRatingScore);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		insert(insertSql.toString(), parameters);
	}

	@Override
	public int updateRiskLikelihoodRating(String riskLikelihoodRatingId, String riskLikelihoodRatingDesc, Number riskLikelihoodRatingScore, String userName){
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE " + "    SFFND_RISK_LIKELIHOOD_RAT_DEF " + "SET " + "    RISK_LIKELIHOOD_RAT_DESC = ?, " + "    RISK_LIKELIHOOD_RAT_SCORE = ?, " + "    UPDT_USERID = ?, " + "    TIME_STAMP = " + getTimestampFunction() +", "
				+ "    LAST_ACTION = ? " + "WHERE " + "    RISK_LIKELIHOOD_RAT_ID = ? ");
		// Description, score, user and UPDATED fill the SET list in order, and the id goes last
		// because its ? sits in the WHERE clause.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskLikelihoodRatingDesc);
		parameters.addParameter(riskLikelihoodRatingScore);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(riskLikelihoodRatingId);
		return update(updateSql.toString(),parameters);
	}

	@Override
	public int deleteRiskLikelihoodRating(String riskLikelihoodRatingId){
		StringBuffer deleteSql = new StringBuffer()
		.append("DELETE FROM " + "    SFFND_RISK_LIKELIHOOD_RAT_DEF " + "WHERE " + "    RISK_LIKELIHOOD_RAT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskLikelihoodRatingId);
		// Passes back the int from the inherited delete helper unchanged.
		return delete(deleteSql.toString(),parameters);
	}

	@Override
	public String selectRiskLikeliHoodRatId(String riskLikelihoodRatingDesc){
		StringBuffer seleteSql = new StringBuffer()
		.append("SELECT " + "    RISK_LIKELIHOOD_RAT_ID " + "FROM " + "    SFFND_RISK_LIKELIHOOD_RAT_DEF " + "WHERE " + "    RISK_LIKELIHOOD_RAT_DESC = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskLikelihoodRatingDesc);
		// Looks up by description and returns the id column as a string. The Exists variant below
		// answers only yes or no for the same query.
		return queryForString(seleteSql.toString(),parameters);
	}

	@Override
	public boolean selectRiskLikeliHoodRatIdExist(String riskLikelihoodRatingId) {
		boolean recordExist = false;
		// Queries SFQA_CA_DESC rather than the definition table, selecting the bound constant X.
		// Only whether any row matches matters, so two CA rows with this id give the same true as
		// one.
		StringBuffer seleteSql = new StringBuffer()
		.append("SELECT " + "    ? " + "FROM " + "    SFQA_CA_DESC " + "WHERE " + "    RISK_LIKELIHOOD_RAT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(riskLikelihoodRatingId);
		List result =  queryForList(seleteSql.toString(),parameters);
		if (result.size() > 0) {
			recordExist = true;
		}
		return recordExist;
	}

	@Override
	public boolean selectRiskLikeliHoodRatIdExists(String riskLikelihoodRatingDesc) {
		boolean recordExist = false;
		// Matches on description. Any non-empty result, even several rows sharing the description,
		// gives true.
		StringBuffer seleteSql = new StringBuffer()
		.append("SELECT " + "    RISK_LIKELIHOOD_RAT_ID " + "FROM " + "    SFFND_RISK_LIKELIHOOD_RAT_DEF " + "WHERE " + "    RISK_LIKELIHOOD_RAT_DESC = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskLikelihoodRatingDesc);
		List result =  queryForList(seleteSql.toString(),parameters);
		if (result.size() > 0) {
			recordExist = true;
		}
		return recordExist;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map selectRiskLikeliHoodRatDesc(String riskLikelihoodRatingId){
		StringBuffer seleteSql = new StringBuffer()
		.append("SELECT " + "    RISK_LIKELIHOOD_RAT_DESC, " + "    RISK_LIKELIHOOD_RAT_SCORE " + "FROM " + "    SFFND_RISK_LIKELIHOOD_RAT_DEF " + "WHERE " + "    RISK_LIKELIHOOD_RAT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(riskLikelihoodRatingId);
		// The map carries the description and score of the row with this id.
		return queryForMap(seleteSql.toString(),parameters);
	}

	@Override
	public String getNextLikelihoodRatId() {
		// Each call takes the next value of the injected incrementer as a string.
		return soluminaSequence.nextStringValue();
	}


	/**
	 * Injection point for the incrementer that getNextLikelihoodRatId relies on.
	 */
	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
}
