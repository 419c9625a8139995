/*
 * Declares insert, update, delete and lookups for risk severity ratings, with the same id,
 * description and score shape as the detectability ratings. The next id is obtained from
 * getNextSeverityRatId.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

public interface IRiskSeverityRatDao {
    void insertRiskSeverityRating(String riskSeverityRatingId, String riskSeverityRatingDesc, Number riskSeverityRatingScore, String userName);
    int deleteRiskSeverityRating(String riskSeverityRatingId);
    /**
     * riskSeverityRatingId picks the row, and the row count is returned.
     */
    int updateRiskSeverityRating(String riskSeverityRatingId, String riskSeverityRatingDesc, Number riskSeverityRatingScore, String userName);
    /**
     * Looks up an id from its description, so it is the reverse of selectRiskSeverityRatDesc
     * below, which returns a Map.
     */
    String selectRiskSeverityRatId(String riskSeverityRatingDesc);
    /**
     * These two checks differ by one letter. The name ending in Exists takes a description, and
     * the one ending in Exist takes an id.
     */
    boolean selectRiskSeverityRatIdExists(String riskSeverityRatingDesc);
    boolean selectRiskSeverityRatIdExist(String riskSeverityRatingId);
    Map selectRiskSeverityRatDesc(String riskSeverityRatingId);
    /**
     * Returns the next id as a String, for use with the insert above.
     */
    String getNextSeverityRatId();
}
