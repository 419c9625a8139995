/*
 * Defines a BomException subtype carrying only the error message given to its constructor.
 */
package com.alvotor.solumina.planning.bom.exception;

public class BomPartNoNotExistsException extends BomException {

	private static final long serialVersionUID = 1L;

	public BomPartNoNotExistsException(String errorMessage) {
        super(errorMessage);
    }
}
