package com.alvotor.solumina.integration.common.example;

import com.alvotor.common.event.SoluminaApplicationEvent;

/**
 * Sample application event of the example listeners: a part number, the part change and the user,
 * with a flag the listener sets once the event was sent.
 */
public class ExampleEvent extends SoluminaApplicationEvent {

	private static final long serialVersionUID = 1L;

	private String partNumber;

	private String partChange;

	private String userId;

	/**
	 * Starts false; per the class comment, the example listener sets it once the event was sent.
	 */
	private boolean messageSent;

	public ExampleEvent(Object source) {
		super(source);
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartChange() {
		return partChange;
	}

	public void setPartChange(String partChange) {
		this.partChange = partChange;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public boolean isMessageSent() {
		return messageSent;
	}

	public void setMessageSent(boolean messageSent) {
		this.messageSent = messageSent;
	}
}
