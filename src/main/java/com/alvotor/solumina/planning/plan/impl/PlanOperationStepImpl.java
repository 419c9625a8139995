/*
 * Data object for a step within a plan operation, adding a step key and the owning operation to
 * the inherited step data. Equality and hash code depend only on these two fields. Steps with the
 * same operation and key therefore count as equal, whatever their inherited values hold.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.planning.plan.PlanOperation;
import com.alvotor.solumina.planning.plan.PlanOperationStep;
import com.alvotor.solumina.planning.plan.PlanOperationStepKey;

/**
 * An implementation of the PlanOperationStep data object.
 */

public class PlanOperationStepImpl extends StepImpl implements PlanOperationStep {

    private PlanOperationStepKey   planOperationStepKey;
    private PlanOperation          planOperation;

    public PlanOperationStepKey getPlanOperationStepKey() {
      return (planOperationStepKey);
    }

    public void setPlanOperationStepKey(final PlanOperationStepKey planOperationStepKey) {
      this.planOperationStepKey = planOperationStepKey;
    }

    public PlanOperation getPlanOperation() {
      return (planOperation);
    }

    public void setPlanOperation(final PlanOperation planOperation) {
      this.planOperation = planOperation;
    }


    @Override
    public int hashCode() {
        // Combines the two field hashes with the multiplier 31, using 0 for a null field. For an
        // operation hash of 2 and a key hash of 3 the result is 31*(31*1+2)+3 = 1026.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((planOperation == null) ? 0 : planOperation.hashCode());
        result = prime * result + ((planOperationStepKey == null) ? 0 : planOperationStepKey.hashCode());
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing exact classes means an instance of a subclass never equals a
        // PlanOperationStepImpl, which keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        PlanOperationStepImpl other = (PlanOperationStepImpl) obj;
        // Two null fields count as equal, while a null field on one side only makes the objects
        // unequal.
        if (planOperation == null) {
            if (other.planOperation != null)
                return false;
        } else if (!planOperation.equals(other.planOperation))
            return false;
        if (planOperationStepKey == null) {
            if (other.planOperationStepKey != null)
                return false;
        } else if (!planOperationStepKey.equals(other.planOperationStepKey))
            return false;
        return true;
    }

}
