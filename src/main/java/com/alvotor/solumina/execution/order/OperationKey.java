/*
 * Value key for an operation, built from an operation key number, its OrderKey and a step key that
 * defaults to -1. equals and hashCode both use all three fields, with null matching only null.
 * toString lists the fields by reflection.
 */
package com.alvotor.solumina.execution.order;

import java.math.BigDecimal;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Key class giving access to operation level keys.
 *
 */
public class OperationKey {
	public OperationKey(Number operKey, OrderKey orderKey) {
		super();
		this.operKey = operKey;
		this.orderKey = orderKey;
	}
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
	public Number getOperKey() {
		return operKey;
	}
	public void setOperKey(Number operKey) {
		this.operKey = operKey;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((operKey == null) ? 0 : operKey.hashCode());
		result = prime * result + ((orderKey == null) ? 0 : orderKey.hashCode());
		result = prime * result + ((stepKey == null) ? 0 : stepKey.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OperationKey other = (OperationKey) obj;
		// Number.equals depends on the concrete type: an Integer 5 never equals a BigDecimal 5,
		// and BigDecimal 5 differs from 5.0, so keys must be built with the same Number type and
		// scale to match.
		if (operKey == null) {
			if (other.operKey != null)
				return false;
		} else if (!operKey.equals(other.operKey))
			return false;
		if (orderKey == null) {
			if (other.orderKey != null)
				return false;
		} else if (!orderKey.equals(other.orderKey))
			return false;
		if (stepKey == null) {
			if (other.stepKey != null)
				return false;
		} else if (!stepKey.equals(other.stepKey))
			return false;
		return true;
	}
	public OrderKey getOrderKey() {
		return orderKey;
	}
	public void setOrderKey(OrderKey orderKey) {
		this.orderKey = orderKey;
	}
	private Number operKey;
	
	public Number getStepKey() {
		return stepKey;
	}
	public void setStepKey(Number stepKey) {
		this.stepKey = stepKey;
	}
	private OrderKey orderKey;
	/**
	 * Starts at -1, so two keys built only from the same operation and order keys are equal until
	 * one of them gets a different setStepKey.
	 */
	private Number stepKey = new BigDecimal(-1);
}
