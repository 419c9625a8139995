package com.alvotor.solumina.integration.exception;

/**
 * Raised when a received document cannot be mapped to Solumina objects (or an object into a
 * document). The receive listeners treat it as a business failure: it is logged and reported back
 * to the sender in a ConfirmBOD rather than rolling the message back.
 */
public class MappingException extends Exception {

	private static final long serialVersionUID = 1L;

	public MappingException(String message) {
		super(message);
	}

	/**
	 * Keeps the underlying error as the cause, so the logged failure shows where the mapping
	 * broke.
	 */
	public MappingException(String message, Throwable cause) {
		super(message, cause);
	}
}
