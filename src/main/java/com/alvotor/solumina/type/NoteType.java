package com.alvotor.solumina.type;

/**
 * A kind of note that can be attached to orders.
 */
public interface NoteType {

	/**
	 * @return the note type code
	 */
	public String getNoteType();
}
