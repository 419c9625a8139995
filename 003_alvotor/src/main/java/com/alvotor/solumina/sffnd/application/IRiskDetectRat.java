package com.alvotor.solumina.sffnd.application;

/**
 * Detection ratings are keyed by the ranking string, each with a Number value; update takes the
 * old ranking so the key can change.
 */
public interface IRiskDetectRat {

	void insertRiskDetectRating(String nuDetectRanking, Number numericValue);

	void updateRiskDetectRating(String nuDetectRankingOld, String nuDetectRanking, Number numericValue);

	void deleteRiskDetectRating(String nuDetectRanking);

}
