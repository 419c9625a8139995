package com.alvotor.solumina.integration.common;

import java.io.Serializable;

/**
 * A message produced while a received document is processed, naming the object it concerns (an
 * id, a key object or an empty string) and its text. The processors collect them in the message
 * logger params; they end up in the message log and, as warnings, in the ConfirmBOD sent back.
 */
public class ProcessingMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Severity levels, as the message log labels them. */
	public static final int SEVERITY_DEBUG = 0;

	public static final int SEVERITY_INFO = 1;

	public static final int SEVERITY_WARNING = 2;

	public static final int SEVERITY_ERROR = 3;

	private final Object objectId;

	private final String warningMessage;

	private final int severityLevel;

	/**
	 * A warning about the given object.
	 * 
	 * @param objectId
	 *            the object the message concerns: its id, its key object or an empty string
	 * @param warningMessage
	 *            the message text
	 */
	public ProcessingMessage(Object objectId, String warningMessage) {
		this.objectId = objectId;
		this.warningMessage = warningMessage;
		// The only constructor fixes the severity, so every ProcessingMessage is a warning.
		this.severityLevel = SEVERITY_WARNING;
	}

	public Object getObjectId() {
		return objectId;
	}

	public String getWarningMessage() {
		return warningMessage;
	}

	/**
	 * One of the SEVERITY_* levels.
	 */
	public int getSeverityLevel() {
		return severityLevel;
	}

	/**
	 * The object id and the text, e.g. "P-100: Item was deleted"; the text alone when there is no
	 * object id.
	 */
	@Override
	public String toString() {
		// A null id is treated like an empty one, so both give the text alone; a null text prints
		// as "null".
		String id = (objectId == null) ? "" : objectId.toString();
		if (id.length() == 0) {
			return String.valueOf(warningMessage);
		}
		return id + ": " + warningMessage;
	}
}
