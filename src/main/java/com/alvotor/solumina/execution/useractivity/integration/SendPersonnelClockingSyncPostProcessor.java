/*
 * Declares one hook that receives a ProcessEmployeeWorkTime document and returns nothing.
 */
package com.alvotor.solumina.execution.useractivity.integration;

import org.openapplications.oagis.x9.ProcessEmployeeWorkTimeDocument;

public interface SendPersonnelClockingSyncPostProcessor
{
    public void postMessageProcessing(ProcessEmployeeWorkTimeDocument employeeWorkTimeDocument);
}
