/*
 * Defines a BomException subtype that adds only a message constructor passed to its parent.
 */
package com.alvotor.solumina.planning.bom.exception;

public class BomInvalidIntegerFlagException extends BomException {

	private static final long serialVersionUID = 1L;

	public BomInvalidIntegerFlagException(String message) {
        super(message);
    }
}
