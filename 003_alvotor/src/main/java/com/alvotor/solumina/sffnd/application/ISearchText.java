package com.alvotor.solumina.sffnd.application;

import java.util.List;

/**
 * Every method pairs an object key with the search text and returns a raw List with no element
 * type.
 */
public interface ISearchText {

	List orderSearchText(String strOrderId, String strSearchText);

	List planSearchText(String strPlanId, String strSearchText);

	List partSearchText(String strPartNo, String strSearchText);

	List toolSearchText(String strToolId, String strSearchText);

	List machineSearchText(String strMachId, String strSearchText);

	List discrepanciesSearchText(String strDiscrep, String strSearchText);

	List communicationSearchText(String strMessageId, String strSearchText);

	List inspectionPlanSearchText(String strPlanNo, String strSearchText);

	List inspectionOrderSearchText(String strOrderId, String strSearchText);

	List auditPlanSearchText(String strPlanNo, String strSearchText);

	List auditOrderSearchText(String strOrderId, String strSearchText);

	List multimediaSearchText(String strMultiId, String strSearchText);

	List stdOperationSearchText(String strStdOperationId, String strSearchText);

	List stdTextSearchText(String strStdTextId, String strSearchText);

	List filesSearchText(String strFileId, String strSearchText);

	/**
	 * The key parameter is named strFileId here, though it searches corrective actions.
	 */
	List correctiveActionSearchText(String strFileId, String strSearchText);

	List engineeringChangeSearchText(String strECno, String strSearchText);

	/**
	 * Named bomSearchedText, not bomSearchText like the rest.
	 */
	List bomSearchedText(String strPartNo, String strSearchText);

	List mroPlanSearchText(String strPlanId, String strSearchText);

}
