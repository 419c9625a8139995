/*
 * Unchecked exception that carries only a message and is the base type for plan errors.
 */
package com.alvotor.solumina.planning.plan.exception;

/**
 * Unchecked exception for plan errors.
 */
public class PlanException extends RuntimeException {
	
	private static final long serialVersionUID = 7698495265195575882L;

	public PlanException(String message) {
		super(message);
	}

}
