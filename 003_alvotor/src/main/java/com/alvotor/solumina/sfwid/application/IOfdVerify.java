package com.alvotor.solumina.sfwid.application;

import com.alvotor.common.OutputParameter;

import java.util.List;

/**
 * Verification of an order flow diagram.
 */
public interface IOfdVerify {

    void setIgnoreOfdVerificationParam(String orderId, String paramName, String paramValue);

    /**
     * Unlike IOfd.verify and IOfdLink.verify, this verify takes an action argument after the
     * result.
     */
    void verify(String orderId, String calledFrom, OutputParameter result, String action);

    String returnInPath(String orderId, List nodeIds, Number operationKey);

}
