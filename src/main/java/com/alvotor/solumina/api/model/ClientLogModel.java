package com.alvotor.solumina.api.model;

/**
 * A log message a client application posts to the server, which writes it to the server log.
 */
public class ClientLogModel {

	/**
	 * The only field. The default constructor and the setter let it be filled from the posted
	 * body.
	 */
	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
