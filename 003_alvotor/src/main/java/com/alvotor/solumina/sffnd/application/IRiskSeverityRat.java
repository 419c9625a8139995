package com.alvotor.solumina.sffnd.application;

/**
 * Severity ratings have the same shape as the other risk ratings: a ranking string key with a
 * Number value.
 */
public interface IRiskSeverityRat {

	void insertRiskSeverityRating(String nuSeverRanking, Number numericValue);

	void updateRiskSeverityRating(String nuSeverRankingOld, String nuSeverRanking, Number numericValue);

	void deleteRiskSeverityRating(String nuSeverRanking);

}
