/*
 * Declares the reads behind severity rule handling: rule details by one id or an id list, and the
 * last sampling record for a supplier, item, inspection step and inspection item. It also declares
 * queries over earlier lots, limited by a month window and a number of previous lots. These lot
 * queries share one leading key tuple, so a caller passes the same values to each.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.List;
import java.util.Map;

public interface IHandleDao
{

	Map selectSeverityRuleDetails( String severityRuleId );

	List selectSeverityRuleDetailsList( String severityRuleList );

	Map selectLastSamplingInformation( String supplierId, String itemId, String inspectionStepId,
			String inspectionItemId );

	List selectLastSamplingInformationForInspectionItemList( String supplierId, String itemId, String inspectionStepId,
			String inspectionItemIdList );

	List selectSeverityRuleDetails( String severityRuleId, String fromSampleRuleType );

	Number selectTotalNoOfNonConformities( Number maximumMonthsToScan, Number numOfPreviousLots, String supplierId, String itemId,
			String inspectionStepId, String inspectionItemId, String ruleType, String lastSeverityState );

	/**
	 * The lot-scan check returns a boolean and, unlike the three Number queries, takes no rule
	 * type or last severity state.
	 */
	boolean selectTotalNoOfLotsToScan( Number maximumMonthsToScan, Number numberOfPreviousLots, String supplierId, String itemId,
			String inspectionStepId, String inspectionItemId );

	/**
	 * Its parameter list matches selectTotalNoOfNonConformities.
	 */
	Number selectTotalNoOfNonConfirmitiesInPreviousLot( Number maximumMonthsToScan, Number numOfPreviousLots, String supplierId, String itemId,
			String inspectionStepId, String inspectionItemId, String ruleType, String lastSeverityState );

	Number selectAvailableNoOfPreviousLots( Number maximumMonthsToScan, Number numOfPreviousLots, String supplierId, String itemId,
			String inspectionStepId, String inspectionItemId, String ruleType, String lastSeverityState );

}
