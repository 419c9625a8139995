/*
 * Declares one text search per kind of record, from orders, plans and parts through tools,
 * inspections, audits, multimedia, files, corrective actions, engineering changes and MRO plans.
 * Each method takes the same two strings, so callers switch record kinds only by choosing the
 * method. Results are raw Lists, so each entry must be cast by the caller.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.List;

/**
 * Every method pairs an object key with the search text and returns a raw List with no element
 * type.
 */
public interface ISearchText {

	/**
	 * Every search takes the search text first and the where clause second; both are Strings, so
	 * swapping them still compiles and callers must keep this order.
	 */
	List orderSearchText(String searchString, String whereClause);

	List planSearchText(String searchString, String whereClause);

	List partSearchText(String searchString, String whereClause);

	List toolSearchText(String searchString, String whereClause);

	List machineSearchText(String searchString, String whereClause);

	List discrepanciesSearchText(String searchString, String whereClause);

	List communicationSearchText(String searchString, String whereClause);

	List inspectionPlanSearchText(String searchString, String whereClause);

	List inspectionOrderSearchText(String searchString, String whereClause);

	List auditPlanSearchText(String searchString, String whereClause);

	List auditOrderSearchText(String searchString, String whereClause);

	List multimediaSearchText(String searchString, String whereClause);

	List stdOperationSearchText(String searchString, String whereClause);

	List stdTextSearchText(String searchString, String whereClause);

	List filesSearchText(String searchString, String whereClause);

	List correctiveActionSearchText(String searchString, String whereClause);

	List engineeringChangeSearchText(String searchString, String whereClause);

	/**
	 * Named bomSearchedText, not bomSearchText like the rest.
	 */
	List bomSearchedText(String searchString, String whereClause);

	List mroPlanSearchText(String searchString, String whereClause);

}
