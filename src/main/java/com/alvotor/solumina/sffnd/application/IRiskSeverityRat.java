/*
 * Declares create, update and delete for risk severity ratings; insert takes no id, while update
 * and delete are keyed by one.
 */
package com.alvotor.solumina.sffnd.application;

public interface IRiskSeverityRat {

	void insertRiskSeverityRating(String riskSeverityRatingDesc, Number riskSeverityRatingScore);

	void updateRiskSeverityRating(String riskSeverityRatingId, String riskSeverityRatingDesc, Number riskSeverityRatingScore);

	void deleteRiskSeverityRating(String riskSeverityRatingId);

}
