/*
 * Declares effectivity checks, updates, deletes and message builders for a plan keyed by planId
 * and three version Numbers. It also has a chain of effectiveUdvSelect overloads that grows from
 * one parameter to twenty-two. All its methods but three return void; the exceptions are
 * effectivityRangeCheck, the two message builders and getPlanEffective.
 */
package com.alvotor.solumina.sfpl.application;

import java.util.Date;
import java.util.List;

public interface IPlanEffectivity {
    /**
     * Takes planId but none of the version Numbers, unlike updateUnit below.
     */
    void validateUnit(String planId, String effectivityType, String effectivityFrom, String effectivityThru);

    void updateUnit(String planId, Number planVersion, Number planRevision, Number planAlterations, String effectivityType, String effectivityFrom, String effectivityThru, String notes);

    void deletePlanEffectivities(String planId, Number planVersion, Number planRevision, Number planAlterations, String effType, String effFrom);

    /**
     * Returns its result as a String, and all four range values are Strings.
     */
    String effectivityRangeCheck(String effectiveType, String effectiveFrom, String effectiveThru, String effectiveVariable);

    /**
     * Overloads take 1, 6, 14, 15, 16, 19 and 22 parameters.
     */
    void effectiveUdvSelect(String planId);

    void effectiveUdvSelect(String itemType, String itemNumber, String itemRev, String planType, String planNumber, String planId);

    void effectiveUdvSelect(String itemType, String itemNumber, String itemRev, String planType, String planNumber, String planId, String replacementAction, String asWorkedBomId, String relatedOrderId, String serialNumber, String lotNumber, String calledFrom, String discrepancyId, Number discrepancyLineNumber);

    /**
     * Inserts itemSubtype in second place, so arguments from the 14-parameter form shift by one
     * and cannot be reused by position.
     */
    void effectiveUdvSelect(String itemType, String itemSubtype, String itemNumber, String itemRev, String planType, String planNumber, String planId, String replacementAction, String asWorkedBomId, String relatedOrderId, String serialNumber, String lotNumber, String calledFrom, String discrepancyId, Number discrepancyLineNumber);

    void effectiveUdvSelect(String itemType, String itemSubtype, String itemNumber, String itemRev, String planType, String planNumber, String planId, String replacementAction, String asWorkedBomId, String relatedOrderId, String serialNumber, String lotNumber, String calledFrom, String discrepancyId, Number discrepancyLineNumber, String instructionsType);

    void effectiveUdvSelect(String itemType, String itemSubtype, String itemNumber, String itemRev, String planType, String planNumber, String planId, String replacementAction, String asWorkedBomId, String relatedOrderId, String serialNumber, String lotNumber, String calledFrom, String discrepancyId, Number discrepancyLineNumber, String instructionsType, String changeRequestId, String plannedActionId, String releasePackageId);

    /**
     * The plan version Numbers come last here, after every String and the discrepancy line number.
     */
    void effectiveUdvSelect(String itemType, String itemSubtype, String itemNumber, String itemRev, String planType, String planNumber, String planId, String replacementAction, String asWorkedBomId, String relatedOrderId, String serialNumber, String lotNumber, String calledFrom, String discrepancyId, Number discrepancyLineNumber, String instructionsType, String changeRequestId, String plannedActionId, String releasePackageId, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * The two overloads differ only in the trailing erpOrderType.
     */
    void createWorkOrderRequestPre(String itemType, String itemSubtype, String itemNumber, String itemRev, String planType, String planNumber, String planId, String instructionsType);

    void createWorkOrderRequestPre(String itemType, String itemSubtype, String itemNumber, String itemRev, String planType, String planNumber, String planId, String instructionsType, String erpOrderType);

    void preInsert(String planId, Number planVersion, Number planRevision, Number planAlterations, String effectivityType, String notes);

    void carryForwardBomEffectivityToPlan(String fromBomId, String planId, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * Passes each range end twice, as a String and as a Date.
     */
    void validateAndInsertBomEffectivitiesToPlan(String fromBomId, String planId, Number planVersion, Number planRevision, Number planAlterations, String effectivityType, String effFrom, String effThru, Date effFromDate, Date effThruDate);

    /**
     * buildPreparedMessage has the identical parameter list. Here planVersion and planRevision are
     * Strings, not the Numbers used elsewhere.
     */
    String buildMessage(String errorMessage, String planVersion, String planRevision, String effectivityType, Date newRangeStart, Date newRangeEnd, Date oldRangeStart, Date oldRangeEnd);

    String buildPreparedMessage(String errorMessage, String planVersion, String planRevision, String effectivityType, Date newRangeStart, Date newRangeEnd, Date oldRangeStart, Date oldRangeEnd);

    void typeInsert(String planId, Number planVersion, Number planRevision, Number planAlterations, String effectivityType, String effectivityFrom, String effectivityThru, String notes);

    /**
     * Adds effectivityFromDateString and effectivityThruDateString to the typeInsert parameters.
     */
    void typeCheckInsert(String planId, Number planVersion, Number planRevision, Number planAlterations, String effectivityType, String effectivityFrom, String effectivityThru, String effectivityFromDateString, String effectivityThruDateString, String notes);

    /**
     * Keyed only by planId; the result is a raw List with no declared element type.
     */
    List getPlanEffective(String planId);

}
