package com.alvotor.common.security.context;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * The part of a REST session's {@link UserContext} kept in the API cache under the access token:
 * the database connection of the session, its locale parameters and the user's privileges. It
 * lets any server restore the session of a token ({@link UserContext#updateFromApiContext}).
 */
public class ApiContext implements Serializable {

	/**
	 * Fixed so that contexts already serialized into the API cache can still be read after this
	 * class is recompiled.
	 */
	private static final long serialVersionUID = 1L;

	private String connectionId;

	private String connectionType;

	/**
	 * Stored as given, not copied. To be cached, the map must itself be serializable.
	 */
	private Map<String, String> userLocaleParams;

	private Collection<String> userPrivs;

	public String getConnectionId() {
		return this.connectionId;
	}

	public void setConnectionId(String connectionId) {
		this.connectionId = connectionId;
	}

	public String getConnectionType() {
		return this.connectionType;
	}

	public void setConnectionType(String connectionType) {
		this.connectionType = connectionType;
	}

	public Map<String, String> getUserLocaleParams() {
		return this.userLocaleParams;
	}

	public void setUserLocaleParams(Map<String, String> userLocaleParams) {
		this.userLocaleParams = userLocaleParams;
	}

	/**
	 * Returns the names of the user's privileges.
	 */
	public Collection<String> getUserPrivs() {
		// Returns the collection as set, not a copy.
		return this.userPrivs;
	}

	public void setUserPrivs(Collection<String> userPrivs) {
		this.userPrivs = userPrivs;
	}
}
