package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

/**
 * Holds severity ratings; argument order matches the likelihood rating insert and update.
 */
public interface IRiskSeverityRatDao {
    void insertRiskSeverityRating(String expectedRatId, String approvedFlag, Number rating, String description);
    int deleteRiskSeverityRating(String expectedRatId);
    /**
     * The rat id that picks the row is the last argument, and the row count is returned.
     */
    int updateRiskSeverityRating(String approvedFlag, String description, Number rating, String expectedRatId);
    String selectRiskSeverityRatId(String expectedRatId);
    boolean selectRiskSeverityRatIdExists(String ratId);
    boolean selectRiskSeverityRatIdExist(String expectedRatId);
    Map selectRiskSeverityRatDesc(String expectedRatId);
    /**
     * Supplies the id for the next new severity rating.
     */
    String getNextSeverityRatId();
}
