/*
 * Defines a BomException subtype whose one constructor hands its message to the parent.
 */
package com.alvotor.solumina.planning.bom.exception;

public class BomRevisionNotExistsException extends BomException {

	private static final long serialVersionUID = 1L;

	public BomRevisionNotExistsException(String message) {
        super(message);
    }
	
}
