package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import java.util.Map;

import org.apache.xmlbeans.XmlObject;

public interface StandardOperationMessageProcessor
{
    /**
     * Processes a standard operation message from its action and noun maps, keyed by plan, and
     * its XML body.
     */
    public void doStandardOperationProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD, MessageLoggerParams messageLoggerParams) throws Exception;
}
