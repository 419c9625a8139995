package com.alvotor.common.enums;

/**
 * Enumerations of the framework layer. Each constant carries the text stored in the database and
 * passed between client and server, read through value().
 */
public class FrameworkEnums {

	/**
	 * How a session is connected; stored in SFCORE_CONNECTION_DESC.CONNECTION_TYPE and passed as
	 * the system id and login type when a session is logged in.
	 */
	public static enum ConnectionType {
		/** A browser session of the web application. */
		WEB("WEB"),
		/** A session of the REST API (OAuth token). */
		API_WEB("API_WEB");

		private final String value;

		private ConnectionType(String value) {
			this.value = value;
		}

		/**
		 * Returns the stored text of the connection type.
		 */
		public String value() {
			return this.value;
		}
	}

	/**
	 * Only nested enums live here; the private constructor keeps the outer class from being
	 * created.
	 */
	private FrameworkEnums() {
	}
}
