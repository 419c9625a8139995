package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.planning.plan.Step;

import org.openapplications.oagis.x9.StepType;

public interface StepMapper
{    
    /**
     * Fills currentStep from the XML step and returns it.
     */
    public Step getStep(StepType stepXml, Step currentStep) throws Exception;
    
    public StepType getStepType(Step currentStep);
}
