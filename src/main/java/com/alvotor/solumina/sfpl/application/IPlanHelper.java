package com.alvotor.solumina.sfpl.application;

import com.alvotor.solumina.planning.plan.Plan;

import java.util.List;

public interface IPlanHelper {
    /**
     * The four-argument overload below omits only the trailing isMRO.
     */
    String getNextValueInSeries(String startingTargetOperation, String operationIncrement, Number rowNumber, String operationNumber, String isMRO);

    String getNextValueInSeries(String startingTargetOperation, String operationIncrement, Number rowNumber, String operationNumber);

    /**
     * Takes the same values as getNextValueInSeries but with fromStepNumber second instead of last.
     */
    String getNextStepNumber(String startingTargetStep, String fromStepNumber, String stepIncrement, Number orderingNumber);

    List displayPlanLibraryObjects(String planId, Number planVersion, Number planRevision, Number planAlterations, String whereClause);

    /**
     * The other overload takes plain plan and order values instead of a Plan object.
     */
    @Deprecated
    void generateRoutingOutboundXml(Plan plan);

    void generateRoutingOutboundXml(String planId, Number planVersion, Number planRevision, Number planAlterations);

}
