package com.alvotor.solumina.integration.common;

/**
 * The OAGIS 9 action codes a BOD's action or response expression carries (its actionCode
 * attribute) and that the mappers act on: "Add", "Change", "Delete", "Replace" in action
 * expressions, "Accepted", "Modified", "Rejected" in the response expressions of an Acknowledge.
 * {@link #toString()} gives the text as it is written in a BOD.
 */
public enum ActionCode {

	ADD("Add"),

	CHANGE("Change"),

	DELETE("Delete"),

	REPLACE("Replace"),

	ACCEPTED("Accepted"),

	MODIFIED("Modified"),

	REJECTED("Rejected");

	/**
	 * The same text is matched by forName and written by toString, so changing it changes both
	 * reading and writing.
	 */
	private final String code;

	private ActionCode(String code) {
		this.code = code;
	}

	/**
	 * Returns the action code for the text of an actionCode attribute, ignoring case and
	 * surrounding blanks.
	 * 
	 * @throws UnsupportedOperationException
	 *             when the text is empty or names no supported action, so the listeners report it
	 *             back to the sender as a business failure
	 */
	public static ActionCode forName(String name) {
		// A null name becomes "" and ends in the exception; " add " matches ADD.
		String text = (name == null) ? "" : name.trim();
		for (ActionCode actionCode : values()) {
			if (actionCode.code.equalsIgnoreCase(text)) {
				return actionCode;
			}
		}
		// The message quotes the name as passed, so a null name shows as 'null'.
		throw new UnsupportedOperationException("Unsupported action code: '" + name + "'");
	}

	public boolean isAdd() {
		return this == ADD;
	}

	public boolean isChange() {
		return this == CHANGE;
	}

	public boolean isDelete() {
		return this == DELETE;
	}

	public boolean isReplace() {
		return this == REPLACE;
	}

	public boolean isAccepted() {
		return this == ACCEPTED;
	}

	/**
	 * The code as written in a BOD, e.g. "Add".
	 */
	@Override
	public String toString() {
		return code;
	}
}
