/*
 * StepKey is a mutable key built from a numeric step key plus the order key and operation key it
 * belongs to. Equality and hashing use all three fields, and a null field counts as a match only
 * with another null.
 */
package com.alvotor.solumina.execution.order;

import org.apache.commons.lang.builder.ToStringBuilder;

public class StepKey {
	private Number stepKey;
	private OrderKey orderKey;
	private OperationKey operationKey;

	/**
	 * No argument is checked, so any of the three parts may be null.
	 */
	public StepKey(Number stepKey, OrderKey orderKey, OperationKey operationKey) {
		super();
		this.stepKey = stepKey;
		this.operationKey = operationKey;
		this.orderKey = orderKey;
	}
	
	@Override
	public String toString() {
		// Uses reflection to print every field of this key.
		return ToStringBuilder.reflectionToString(this);
	}

	public Number getStepKey() {
		return stepKey;
	}

	public void setStepKey(Number stepKey) {
		this.stepKey = stepKey;
	}
	
	/**
	 * Folds operationKey, then orderKey, then stepKey with multiplier 31, and a null field adds 0.
	 * With all three null: 31*1=31, 31*31=961, 31*961=29791. Because the setters change the
	 * result, a key must not be changed while it sits in a hash map or set.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((operationKey == null) ? 0 : operationKey.hashCode());
		result = prime * result
				+ ((orderKey == null) ? 0 : orderKey.hashCode());
		result = prime * result
				+ ((stepKey == null) ? 0 : stepKey.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires the exact same class, so a subclass instance never equals a StepKey.
		if (getClass() != obj.getClass()) {
			return false;
		}
		StepKey other = (StepKey) obj;
		if (operationKey == null) {
			if (other.operationKey != null) {
				return false;
			}
		} else if (!operationKey.equals(other.operationKey)) {
			return false;
		}
		if (orderKey == null) {
			if (other.orderKey != null) {
				return false;
			}
		} else if (!orderKey.equals(other.orderKey)) {
			return false;
		}
		// Number values compare by their own equals, so Integer 5 and Long 5 count as different
		// step keys.
		if (stepKey == null) {
			if (other.stepKey != null) {
				return false;
			}
		} else if (!stepKey.equals(other.stepKey)) {
			return false;
		}
		return true;
	}

	public OrderKey getOrderKey() {
		return orderKey;
	}

	public void setOrderKey(OrderKey orderKey) {
		this.orderKey = orderKey;
	}

	public OperationKey getOperationKey() {
		return operationKey;
	}

	public void setOperationKey(OperationKey operationKey) {
		this.operationKey = operationKey;
	}
	 
}
