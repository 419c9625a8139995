/*
 * Defines a BomException subtype whose single constructor forwards the error message to
 * BomException.
 */
package com.alvotor.solumina.planning.bom.exception;

public class BomItemInvalidMBomChangeException extends BomException {

	private static final long serialVersionUID = 1L;

	public BomItemInvalidMBomChangeException(String errorMessage) {
        super(errorMessage);
    }
}
