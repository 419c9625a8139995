package com.alvotor.solumina.sfpl.application;

import java.util.Date;
import java.util.List;

public interface IPlanEffectivity {
    /**
     * Unit, range bounds and message are all Strings, so range comparison depends on how the
     * implementation interprets them.
     */
    void validateUnit(String $unit, String $fromValue, String $toValue, String $message);

    void updateUnit(String $projectId, Number $planId, Number $planPartId, Number $unitId, String $unitName, String $fromValue, String $toValue, String $userId);

    void deletePlanEffectivities(String $projectId, Number $planId, Number $planPartId, Number $unitId, String $value1, String $value2);

    /**
     * Returns a String result for the given range and value, all passed as Strings.
     */
    String effectivityRangeCheck(String $projectId, String $fromUnitValue, String $toUnitValue, String $value);

    /**
     * Seven overloads of effectiveUdvSelect extend one another by appending parameters, so each
     * longer form keeps the leading order of the shorter one.
     */
    void effectiveUdvSelect(String $projectId);

    void effectiveUdvSelect(String $projectId, String $partitemId, String $partRev, String $isMaster, String $masterPartitemId, String $isCount);

    /**
     * This 14-argument form and the 15-argument form below both follow the six shared parameters
     * with Strings, so argument count is what separates them.
     */
    void effectiveUdvSelect(String $projectId, String $partitemId, String $partRev, String $isMaster, String $masterPartitemId, String $isCount, String $value, String $value2, String $value3, String $value4, String $value5, String $value6, String $priority, Number $value7);

    void effectiveUdvSelect(String $projectId, String $partitemId, String $partRev, String $isMaster, String $masterPartitemId, String $isCount, String $txnId, String $instanceId, String $subFlag, String $value, String $value2, String $value3, String $value4, String $value5, Number $value6);

    void effectiveUdvSelect(String $projectId, String $partitemId, String $partRev, String $isMaster, String $masterPartitemId, String $isCount, String $txnId, String $instanceId, String $subFlag, String $value, String $value2, String $value3, String $value4, String $value5, Number $value6, String $value7);

    void effectiveUdvSelect(String $projectId, String $partitemId, String $partRev, String $isMaster, String $masterPartitemId, String $isCount, String $txnId, String $instanceId, String $subFlag, String $value, String $value2, String $value3, String $value4, String $value5, Number $value6, String $resultSet, String $executionCode, String $upperLimit, String $lowerLimit);

    void effectiveUdvSelect(String $projectId, String $partitemId, String $partRev, String $isMaster, String $masterPartitemId, String $isCount, String $txnId, String $instanceId, String $subFlag, String $value, String $value2, String $value3, String $value4, String $value5, Number $value6, String $resultSet, String $executionCode, String $upperLimit, String $lowerLimit, Number $upp, Number $value7, Number $value8);

    /**
     * The two overloads share seven leading String parameters and differ after $workOrderNumber.
     */
    void createWorkOrderRequestPre(String $projectId, String $planNumber, String $planPartNumber, String $partitemId, String $partRev, String $detailedpartrev, String $workOrderNumber, String $destination);

    void createWorkOrderRequestPre(String $projectId, String $planNumber, String $planPartNumber, String $partitemId, String $partRev, String $detailedpartrev, String $workOrderNumber, String $preMudaPartitemNumbers, String $effectivityflag);

    void preInsert(String $projectId, Number $designatedModel, Number $targetModel, Number $preMudaLoopnumbers, String $preMudaPartitemNumbers, String $effectivityflag);

    void carryForwardBomEffectivityToPlan(String $projectId, String $partitemId, Number $partRev, Number $alterItemBomId, Number $bomPartno);

    /**
     * Two parameters typed as Date here have names that do not suggest dates; the declared types
     * are what callers must pass.
     */
    void validateAndInsertBomEffectivitiesToPlan(String $srcChnglevl, String $fromValue, Number $omCheck, Number $keyupFlag, Number $strErrbuf, String $partitemId, String $partRev, String $isAlternateBom, Date $ddPlanningLegVal, Date $orMasterId);

    /**
     * buildMessage and buildPreparedMessage take the same argument types in the same order and
     * both return a String.
     */
    String buildMessage(String $insertMsg, String $updMsg, String $partitemId, String $partRev, Date $effectiveFrom, Date $effectiveTo, Date $effectiveDateFrom, Date $efecDateTo);

    String buildPreparedMessage(String $mesStrAlt, String $mesStrSpp, String $partitemId, String $partRev, Date $effectiveFrom, Date $effectiveTo, Date $effectiveDateFrom, Date $effectiveDateTo);

    void typeInsert(String $projectId, Number $planId, Number $planPartId, Number $nativeUnitFlag, String $usdvValue, String $peName, String $fromValue, String $toValue);

    /**
     * Adds $partRev and $message to the typeInsert parameters.
     */
    void typeCheckInsert(String $projectId, Number $planId, Number $planPartId, Number $nativeUnitFlag, String $partRev, String $usdvValue, String $peName, String $fromValue, String $toValue, String $message);

    /**
     * Returns a raw List.
     */
    List getPlanEffective(String $selectedProjectId);

}
