/*
 * Defines an unchecked base exception, extending RuntimeException, that is built from one error
 * message.
 */
package com.alvotor.solumina.planning.bom.exception;

public class BomException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BomException(String errorMessage) {
        super(errorMessage);
    }
}
