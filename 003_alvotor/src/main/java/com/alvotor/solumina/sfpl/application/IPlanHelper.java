package com.alvotor.solumina.sfpl.application;

import com.alvotor.solumina.planning.plan.Plan;

import java.util.List;

public interface IPlanHelper {
    /**
     * The four-argument overload below omits only the trailing $formula.
     */
    String getNextValueInSeries(String $planScope, String $planNumber, Number $key, String $planType, String $formula);

    String getNextValueInSeries(String $planScope, String $planNumber, Number $key, String $planType);

    /**
     * Takes the same values as getNextValueInSeries but with $key moved after $planType.
     */
    String getNextStepNumber(String $planScope, String $planNumber, String $planType, Number $key);

    List displayPlanLibraryObjects(String $planNumber, Number $planPartNo, Number $planType, Number $planScope, String $locationCode);

    /**
     * The other overload takes plain plan and order values instead of a Plan object.
     */
    @Deprecated
    void generateRoutingOutboundXml(Plan $ofdPlan);

    void generateRoutingOutboundXml(String $planType, Number $planPartId, Number $workerOrderId, Number $shopOrderId);

}
