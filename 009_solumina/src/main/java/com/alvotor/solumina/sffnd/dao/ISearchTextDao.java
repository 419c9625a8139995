package com.alvotor.solumina.sffnd.dao;

import java.util.List;

/**
 * Free-text search per record kind; each takes the search text and a schema name, and returns the
 * matching rows.
 */
public interface ISearchTextDao {
    /**
     * The method name is spelled orderSeachText, so calls must use it as written.
     */
    List orderSeachText(String text, String pSCHEMA_NAME);
    List planSearchText(String text, String pSCHEMA_NAME);
    List partSearchText(String text, String pSCHEMA_NAME);
    List toolSearchText(String text, String pSCHEMA_NAME);
    List machineSearchText(String text, String pSCHEMA_NAME);
    List discrepanciesSearchText(String text, String pSCHEMA_NAME);
    List communicationSearchText(String text, String pSCHEMA_NAME);
    List inspectionPlanSearchText(String text, String pSCHEMA_NAME);
    /**
     * Inspection and audit order searches also take the plan revision before the text.
     */
    List inspectionOrderSearchText(String inspectionPlanRev, String text, String pSCHEMA_NAME);
    List auditPlanSearchText(String text, String pSCHEMA_NAME);
    List auditOrderSearchText(String auditPlanRev, String text, String pSCHEMA_NAME);
    List multimediaSearchText(String text, String pSCHEMA_NAME);
    List stdOperationSearchText(String text, String pSCHEMA_NAME);
    List stdTextSearchText(String text, String pSCHEMA_NAME);
    List filesSearchText(String text, String pSCHEMA_NAME);
    List correctiveActionSearchText(String text, String pSCHEMA_NAME);
    List engineeringChangeSearchText(String text, String pSCHEMA_NAME);
    List bomSearchText(String text, String pSCHEMA_NAME);
    List mroPlanSearchText(String text, String pSCHEMA_NAME);
}
