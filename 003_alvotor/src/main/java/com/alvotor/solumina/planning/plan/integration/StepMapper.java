package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.planning.plan.Step;

import org.openapplications.oagis.x9.StepType;

public interface StepMapper
{    
    /**
     * Fills destStep from the XML step and returns it.
     */
    public Step getStep(StepType stepType, Step destStep) throws Exception;
    
    public StepType getStepType(Step step);
}
