package com.alvotor.solumina.sfbis.domain;

import java.io.Serializable;

/**
 * Key of a BIS destination: its name and the URI messages are sent to.
 */
public class DestinationDefId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String destinationName;
	private String uri;

	public DestinationDefId() {
	}

	public DestinationDefId(String destinationName, String uri) {
		this.destinationName = destinationName;
		this.uri = uri;
	}

	public String getDestinationName() {
		return this.destinationName;
	}

	/**
	 * Changing a part of a key already held in a hash set or map changes its hash, and the entry
	 * can no longer be found.
	 */
	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}

	public String getUri() {
		return this.uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	/**
	 * Two keys are equal only when name and URI match, with null matching only null.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DestinationDefId)) {
			return false;
		}
		DestinationDefId castOther = (DestinationDefId) other;
		return ((this.getDestinationName() == castOther.getDestinationName())
				|| (this.getDestinationName() != null && this.getDestinationName().equals(castOther.getDestinationName())))
				&& ((this.getUri() == castOther.getUri()) || (this.getUri() != null && this.getUri().equals(castOther.getUri())));
	}

	/**
	 * Consistent with equals: a null part adds 0, so equal keys give equal hashes. With both parts
	 * null: 37 * 17 = 629, then 37 * 629 = 23273.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getDestinationName() == null ? 0 : this.getDestinationName().hashCode());
		result = 37 * result + (getUri() == null ? 0 : this.getUri().hashCode());
		return result;
	}
}
