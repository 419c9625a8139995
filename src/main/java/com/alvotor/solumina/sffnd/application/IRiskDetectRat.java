/*
 * Declares create, update and delete for risk detection ratings; insert takes no id, while update
 * and delete are keyed by one.
 */
package com.alvotor.solumina.sffnd.application;

public interface IRiskDetectRat {

	void insertRiskDetectRating(String riskDetectRatingDesc, Number riskDetectRatingScore);

	void updateRiskDetectRating(String riskDetectRatingId, String riskDetectRatingDesc, Number riskDetectRatingScore);

	void deleteRiskDetectRating(String riskDetectRatingId);

}
