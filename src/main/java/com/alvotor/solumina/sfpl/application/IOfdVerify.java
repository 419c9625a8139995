/*
 * Declares checks on a plan that is keyed by planId, either with three version Numbers or with
 * planUpdateNumber. Both ofdVerify overloads return void but take an OutputParameter argument, and
 * returnInPath returns a String.
 */
package com.alvotor.solumina.sfpl.application;

import com.alvotor.common.OutputParameter;

import java.util.List;

public interface IOfdVerify {
    void ofdVerify(String planId, Number planVersion, Number planRevision, Number planAlterations, String showMessage, OutputParameter needsReviewOutput);

    /**
     * Adds only succNodeId after the six parameters of the overload above.
     */
    void ofdVerify(String planId, Number planVersion, Number planRevision, Number planAlterations, String showMessage, OutputParameter needsReviewOutput, String succNodeId);

    /**
     * nodes is a raw List; its element type is not declared.
     */
    String returnInPath(String planId, Number planUpdateNumber, List nodes, Number returnToOperationKey);

    void setIgnoreOfdVerificationParam(String planId, Number planUpdateNumber, String displaySequence, String ignoreOfdCheck);

}
