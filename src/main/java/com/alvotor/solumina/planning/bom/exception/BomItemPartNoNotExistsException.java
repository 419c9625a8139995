/*
 * Defines a BomException subtype that adds nothing but a message-only constructor.
 */
package com.alvotor.solumina.planning.bom.exception;

public class BomItemPartNoNotExistsException extends BomException {

	private static final long serialVersionUID = 1L;

	public BomItemPartNoNotExistsException(String errorMessage) {
        super(errorMessage);
    }
}
