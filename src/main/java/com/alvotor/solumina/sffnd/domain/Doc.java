package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

/**
 * Wraps a DocId and carries no other state.
 */
public class Doc implements Serializable {

	// Fields

	private DocId id;

	// Constructors

	/** default constructor */
	public Doc() {
	}

	/** full constructor */
	public Doc(DocId id) {
		this.id = id;
	}

	// Property accessors

	public DocId getId() {
		return this.id;
	}

	public void setId(DocId id) {
		this.id = id;
	}

}
