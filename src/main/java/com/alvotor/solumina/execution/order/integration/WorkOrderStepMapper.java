package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.execution.order.WorkOrderStep;

import org.openapplications.oagis.x9.StepType;

/**
 * Contract for mapping work order steps to and from the OAGIS StepType.
 */
public interface WorkOrderStepMapper {
	/**
	 * Fills workOrderStep from inStep and returns it, or returns null when inStep is null.
	 */
	WorkOrderStep getStep(StepType inStep, WorkOrderStep workOrderStep) throws Exception;

	StepType getStepType(WorkOrderStep workOrderStep);
}
