package com.alvotor.solumina.sfpl.application;

import com.alvotor.common.OutputParameter;

import java.util.List;

/**
 * Both ofdVerify overloads return void and report through the OutputParameter argument, whose
 * value the implementation can set for the caller.
 */
public interface IOfdVerify {
    void ofdVerify(String $projectId, Number $itemRevisionId, Number $planId, Number $planPartId, String $connectedTo, OutputParameter $messeageToAgent);

    /**
     * The project id moves to the last position here and the item revision id becomes a String, so
     * a call written for the other overload does not fit this one.
     */
    void ofdVerify(String $itemRevisionId, Number $planId, Number $planNummber, Number $planPartNumber, String $status, OutputParameter $messeageToAgent, String $projectId);

    /**
     * $nodes is a raw List; its element type is not declared.
     */
    String returnInPath(String $projectId, Number $planId, List $nodes, Number $planPartId);

    void setIgnoreOfdVerificationParam(String $projectId, Number $used, String $ignoreViolationId, String $ignore);

}
