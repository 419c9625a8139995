/*
 * Declares two mapping operations on OAGIS employee work time types. One applies outbound mapping
 * actions to a ProcessEmployeeWorkTime document. The other pairs a single work-time element with a
 * UserActivity.
 */
package com.alvotor.solumina.execution.useractivity.integration;

import com.alvotor.solumina.execution.useractivity.UserActivity;
import com.alvotor.solumina.integration.common.MappingAction;

import org.openapplications.oagis.x9.EmployeeWorkTimeType;
import org.openapplications.oagis.x9.ProcessEmployeeWorkTimeDocument;

public interface EmployeeWorkTimeMapper {
    
    public void map(MappingAction[] outboundActions, ProcessEmployeeWorkTimeDocument destinationDocument);
    
    public void mapEmployeeWorkTime(EmployeeWorkTimeType employeeWorkTimeType, UserActivity newActivity);
}
