/*
 * Declares two getSampleDetailValues overloads that return raw Maps. The numeric inputs are typed
 * Number rather than primitives.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.Map;

/**
 * IGet. Get Interface.
 */

public interface IGet {

    public Map getSampleDetailValues(final String samplePlanId, final String icFlag, final Number inspOrderQuantity, final Number frequency, final Number aql);

    /**
     * Adds a Number componentQuantity after aql; a call with five arguments binds to the overload
     * above.
     */
    public Map getSampleDetailValues(final String samplePlanId, final String icFlag, final Number inspOrderQuantity, final Number frequency, final Number aql,
            final Number componentQuantity);

}
