/*
 * Declares full-text search reads, one per kind of object. Each takes a search string and a where
 * clause passed as text, and returns a raw List.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.List;

public interface ISearchTextDao {
    /**
     * The method name is spelled orderSeachText, and callers must use that spelling.
     */
    List orderSeachText(String searchString, String whereClause);
    List planSearchText(String searchString, String whereClause);
    List partSearchText(String searchString, String whereClause);
    List toolSearchText(String searchString, String whereClause);
    List machineSearchText(String searchString, String whereClause);
    List discrepanciesSearchText(String searchString, String whereClause);
    List communicationSearchText(String searchString, String whereClause);
    List inspectionPlanSearchText(String searchString, String whereClause);
    /**
     * Inspection and audit order searches also take the user after the where clause.
     */
    List inspectionOrderSearchText(String searchString, String whereClause, String userName);
    List auditPlanSearchText(String searchString, String whereClause);
    /**
     * The audit order search takes a userId where the inspection order search takes a userName.
     */
    List auditOrderSearchText(String searchString, String whereClause, String userId);
    List multimediaSearchText(String searchString, String whereClause);
    List stdOperationSearchText(String searchString, String whereClause);
    List stdTextSearchText(String searchString, String whereClause);
    List filesSearchText(String searchString, String whereClause);
    List correctiveActionSearchText(String searchString, String whereClause);
    List engineeringChangeSearchText(String searchString, String whereClause);
    List bomSearchText(String searchString, String whereClause);
    List mroPlanSearchText(String searchString, String whereClause);
}
