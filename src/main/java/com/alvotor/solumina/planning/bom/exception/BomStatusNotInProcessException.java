/*
 * Defines a BomException subtype that adds only a constructor forwarding its message.
 */
package com.alvotor.solumina.planning.bom.exception;

public class BomStatusNotInProcessException extends BomException {

	private static final long serialVersionUID = 1L;

	public BomStatusNotInProcessException(String message) {
        super(message);
    }
}
