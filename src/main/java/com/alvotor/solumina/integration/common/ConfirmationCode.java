package com.alvotor.solumina.integration.common;

/**
 * The OAGIS 9 confirmation codes a sender puts in ApplicationArea/Sender/ConfirmationCode to say
 * when it wants a ConfirmBOD back: never, only on error, or always. {@link #toString()} gives the
 * text as it is written in a BOD ("Never", "OnError", "Always").
 */
public enum ConfirmationCode {

	NEVER("Never"),

	ON_ERROR("OnError"),

	ALWAYS("Always");

	private final String code;

	/**
	 * This text is both what forName matches and what toString writes.
	 */
	private ConfirmationCode(String code) {
		this.code = code;
	}

	/**
	 * Returns the confirmation code for the text of a ConfirmationCode element, ignoring case and
	 * surrounding blanks.
	 * 
	 * @throws IllegalArgumentException
	 *             when the text is null, empty or names no confirmation code
	 */
	public static ConfirmationCode forName(String name) {
		// A null name becomes "" and ends in the exception; " onerror " matches ON_ERROR.
		String text = (name == null) ? "" : name.trim();
		for (ConfirmationCode confirmationCode : values()) {
			if (confirmationCode.code.equalsIgnoreCase(text)) {
				return confirmationCode;
			}
		}
		// Unlike ActionCode.forName, this throws IllegalArgumentException; a null name shows as
		// 'null' in the message.
		throw new IllegalArgumentException("Unknown confirmation code: '" + name + "'");
	}

	/**
	 * A ConfirmBOD is wanted after an error for both ON_ERROR and ALWAYS, so callers test
	 * isOnError and isAlways together.
	 */
	public boolean isOnError() {
		return this == ON_ERROR;
	}

	public boolean isAlways() {
		return this == ALWAYS;
	}

	/**
	 * The code as written in a BOD, e.g. "OnError".
	 */
	@Override
	public String toString() {
		return code;
	}
}
