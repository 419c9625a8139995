/*
 * Declares storage operations for likelihood ratings, each a row of id, description and score,
 * which can be looked up by id or by description.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

/**
 * Holds likelihood ratings.
 */
public interface IRiskLikelihoodRatDao {
    /**
     * A new id can come from getNextLikelihoodRatId.
     */
    void insertRiskLikelihoodRating(String riskLikelihoodRatingId, String riskLikelihoodRatingDesc, Number riskLikelihoodRatingScore, String userName);
    int deleteRiskLikelihoodRating(String riskLikelihoodRatingId);
    /**
     * riskLikelihoodRatingId picks the row.
     */
    int updateRiskLikelihoodRating(String riskLikelihoodRatingId, String riskLikelihoodRatingDesc, Number riskLikelihoodRatingScore, String userName);
    String selectRiskLikeliHoodRatId(String riskLikelihoodRatingDesc);
    /**
     * Exist checks by id, while Exists below checks by description; the names differ by one
     * letter.
     */
    boolean selectRiskLikeliHoodRatIdExist(String riskLikelihoodRatingId);
    boolean selectRiskLikeliHoodRatIdExists(String riskLikelihoodRatingDesc);
    Map selectRiskLikeliHoodRatDesc(String riskLikelihoodRatingId);
    
    /**
     * Supplies the id for the next new likelihood rating.
     */
    String getNextLikelihoodRatId();
}
