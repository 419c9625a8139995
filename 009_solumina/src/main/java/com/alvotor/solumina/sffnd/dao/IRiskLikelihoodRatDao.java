package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

/**
 * Holds likelihood ratings; insert takes approvedFlag before rating, not in the order of the
 * detect-rating insert.
 */
public interface IRiskLikelihoodRatDao {
    void insertRiskLikelihoodRating(String expectedRatId, String approvedFlag, Number rating, String description);
    int deleteRiskLikelihoodRating(String expectedRatId);
    /**
     * The rat id that picks the row is the last argument.
     */
    int updateRiskLikelihoodRating(String approvedFlag, String description, Number rating, String expectedRatId);
    String selectRiskLikeliHoodRatId(String expectedRatId);
    boolean selectRiskLikeliHoodRatIdExist(String expectedRatId);
    boolean selectRiskLikeliHoodRatIdExists(String contextRatId);
    Map selectRiskLikeliHoodRatDesc(String contextRatId);
    
    /**
     * Supplies the id for the next new likelihood rating.
     */
    String getNextLikelihoodRatId();
}
