package com.alvotor.solumina.sfsqa.dao;

import java.util.List;
import java.util.Map;

public interface IHandleDao
{

	/**
	 * The Map and List forms take the same single reference; choose by whether one row or many are
	 * expected.
	 */
	Map selectSeverityRuleDetails( String sampleDetailReference );

	List selectSeverityRuleDetailsList( String sampleDetailReference );

	Map selectLastSamplingInformation( String lastSeverityReference, String irProjectCode, String itemIdentifier,
			String assignmentProjectCode );

	List selectLastSamplingInformationForInspectionItemList( String inspectionItemObjectId, String irProjectCode, String sampleRuleReference,
			String assignmentProjectCode );

	/**
	 * This overload shares its name with the Map variant above but takes two keys and returns a
	 * List.
	 */
	List selectSeverityRuleDetails( String inspectionResultType, String assignmentProjectCode );

	/**
	 * inspectionResultType and inspectionResultType1 are separate arguments; passing the same
	 * value to both is allowed by the signature.
	 */
	Number selectTotalNoOfNonConformities( Number previousLot, Number totalLots, String inspectionResultType, String inspectionResultType1,
			String assignmentProjectCode, String irProjectCode, String itemIdentifier, String sampleRuleReference );

	/**
	 * Unlike the Number-returning lot queries next to it, this returns only a yes or no answer and
	 * takes no item or sample rule keys.
	 */
	boolean selectTotalNoOfLotsToScan( Number currentLot, Number requiredLots, String inspectionResultType, String inspectionResultType1,
			String assignmentProjectCode, String irProjectCode );

	/**
	 * Its parameter list matches selectTotalNoOfNonConformities except that the lot count is named
	 * reqLots.
	 */
	Number selectTotalNoOfNonConfirmitiesInPreviousLot( Number currentLot, Number reqLots, String inspectionResultType, String inspectionResultType1,
			String assignmentProjectCode, String irProjectCode, String itemIdentifier, String sampleRuleReference );

	/**
	 * Same key set as the non-conformity counts, so callers can pass one argument set to all three
	 * lot queries.
	 */
	Number selectAvailableNoOfPreviousLots( Number currentLot, Number totalLots, String inspectionResultType, String inspectionResultType1,
			String assignmentProjectCode, String irProjectCode, String itemIdentifier, String sampleRuleReference );

}
