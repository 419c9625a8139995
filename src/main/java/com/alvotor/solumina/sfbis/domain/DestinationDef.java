/*
 * Holds one destination definition as a bean: a key object carries the name and URI, and the other
 * fields are plain values set and read through accessors. The name and URI accessors forward to
 * the key, returning null while there is no key and creating an empty key on the first write.
 */
package com.alvotor.solumina.sfbis.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Persistent row of SFBIS_DESTINATION_DEF: a named endpoint messages are sent to, keyed by the
 * composite DestinationDefId of destination name and URI.
 */
public class DestinationDef implements Serializable, DestinationDefinition {
	private static final long serialVersionUID = 1L;

	private DestinationDefId id;
	private String description;
	private String updtUserid;
	private Date timeStamp;
	private String ref1;
	private String ref2;
	private String ref3;
	private String ref4;
	private String ref5;

	public DestinationDef() {
	}

	/**
	 * Keeps the given key object itself, so later changes made through setDestinationName or
	 * setUri also reach the caller's instance.
	 */
	public DestinationDef(DestinationDefId id) {
		this.id = id;
	}

	public DestinationDefId getId() {
		return this.id;
	}

	public void setId(DestinationDefId id) {
		this.id = id;
	}

	public String getDestinationName() {
		// Returns null rather than throwing a NullPointerException when the key was never set or
		// was set to null.
		return this.id == null ? null : this.id.getDestinationName();
	}

	/**
	 * Creates the key on first use, so name and URI can be set in either order.
	 */
	public void setDestinationName(String destinationName) {
		if (this.id == null) {
			this.id = new DestinationDefId();
		}
		this.id.setDestinationName(destinationName);
	}

	public String getUri() {
		return this.id == null ? null : this.id.getUri();
	}

	public void setUri(String uri) {
		if (this.id == null) {
			this.id = new DestinationDefId();
		}
		// Changes the existing key in place; because DestinationDefId equality and hash use both
		// name and URI, the key compares differently after this call.
		this.id.setUri(uri);
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getRef1() {
		return this.ref1;
	}

	public void setRef1(String ref1) {
		this.ref1 = ref1;
	}

	public String getRef2() {
		return this.ref2;
	}

	public void setRef2(String ref2) {
		this.ref2 = ref2;
	}

	public String getRef3() {
		return this.ref3;
	}

	public void setRef3(String ref3) {
		this.ref3 = ref3;
	}

	public String getRef4() {
		return this.ref4;
	}

	public void setRef4(String ref4) {
		this.ref4 = ref4;
	}

	public String getRef5() {
		return this.ref5;
	}

	public void setRef5(String ref5) {
		this.ref5 = ref5;
	}
}
