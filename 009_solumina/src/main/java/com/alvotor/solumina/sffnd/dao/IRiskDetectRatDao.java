package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

/**
 * Holds detectability ratings; the id for a new row comes from getNextDetectableRatId.
 */
public interface IRiskDetectRatDao {
    void insertRiskDetectRating(String expectedRatId, String description, Number rating, String approvedFlag);
    int deleteRiskDetectRating(String expectedRatId);
    /**
     * The rat id that picks the row is the last argument, after the new values.
     */
    int updateRiskDetectRating(String expectedDescription, String expectedApprovedFlag, Number expectedRating, String expectedRiskRatId);
    /**
     * Two near-identical exists methods, one named Exists and one Exist, are both declared.
     */
    boolean selectRiskDetectRatIdExists(String riskRatId);
    boolean selectRiskDetectRatIdExist(String riskRatId);
    String selectRiskDetectRatId(String riskRatId);
    Map selectRiskDetectRatDesc(String contextRatId);
    String getNextDetectableRatId();  
}
