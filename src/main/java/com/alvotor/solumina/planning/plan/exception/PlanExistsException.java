/*
 * Plan error subtype that carries only a message; any handler for PlanException also catches it.
 */
package com.alvotor.solumina.planning.plan.exception;

public class PlanExistsException extends PlanException {

	private static final long serialVersionUID = 1L;

	public PlanExistsException(String message) {
		super(message);
	}

}
