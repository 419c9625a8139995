/*
 * Abstract base for serializable domain objects: subclasses supply the update timestamp and update
 * user ID, with setters kept protected, and toString prints every field by reflection.
 */
package com.alvotor.solumina.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

public abstract class DomainObject implements Serializable {
	static final long serialVersionUID = 1L;

	public abstract Date getUpdateTimestamp();
	
	protected abstract void setUpdateTimestamp(Date timestamp);
	
	public abstract String getUpdateUserId();
	
	protected abstract void setUpdateUserId(String userId);


	
	
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
