/*
 * Defines a BomException subtype whose only constructor passes its message to the parent.
 */
package com.alvotor.solumina.planning.bom.exception;

public class BomCyclicalRelationshipException extends BomException {

	private static final long serialVersionUID = 1L;

	public BomCyclicalRelationshipException(String message) {
        super(message);
    }
}
