/*
 * Declares insert, update, delete and lookups for risk detectability ratings, each with an id, a
 * description and a numeric score. The next id is obtained from getNextDetectableRatId.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

public interface IRiskDetectRatDao {
    void insertRiskDetectRating(String riskDetectRatingId, String riskDetectRatingDesc, Number riskDetectRatingScore, String userName);
    int deleteRiskDetectRating(String riskDetectRatingId);
    int updateRiskDetectRating(String riskDetectRatingId, String riskDetectRatingDesc, Number riskDetectRatingScore, String userName);
    /**
     * These two checks differ by one letter. The name ending in Exists takes a description, and
     * the one ending in Exist takes an id.
     */
    boolean selectRiskDetectRatIdExists(String riskDetectRatingDesc);
    boolean selectRiskDetectRatIdExist(String riskDetectRatingId);
    String selectRiskDetectRatId(String riskDetectRatingDesc);
    Map selectRiskDetectRatDesc(String riskDetectRatingId);
    /**
     * Returns the next id as a String, for use with the insert above.
     */
    String getNextDetectableRatId();  
}
