/*
 * Declares create, update and delete for risk likelihood ratings; insert takes no id, while update
 * and delete are keyed by one.
 */
package com.alvotor.solumina.sffnd.application;

public interface IRiskLikelihoodRat {

	void insertRiskLikelihoodRating(String riskLikelihoodRatingDesc, Number riskLikelihoodRatingScore);

	void updateRiskLikelihoodRating(String riskLikelihoodRatingId, String riskLikelihoodDesc, Number riskLikelihoodRatingScore);

	void deleteRiskLikelihoodRating(String riskLikelihoodRatingId);

}
