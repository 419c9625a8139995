package com.alvotor.solumina.api;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The body of every REST API answer. A successful call carries its result in data, paging and
 * similar details in metaData; a failed call carries errorCode, errorMessage and, when the
 * exception supplies it, additionalErrorInfo. Instances are made through {@link #builder()}, or
 * empty through the constructor.
 * Fields that are not set are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class APIResponse {

	/**
	 * With NON_NULL, a response made by the empty constructor has no non-null field and is written
	 * as {}.
	 */
	private Object data;

	private Map<String, Object> metaData;

	private String errorCode;

	private String errorMessage;

	private Object additionalErrorInfo;

	/**
	 * An empty response: no data, no meta data, no error.
	 */
	public APIResponse() {
	}

	private APIResponse(APIResponseBuilder builder) {
		// data and additionalErrorInfo are shared with the builder, not copied; only metaData gets
		// a map of its own.
		this.data = builder.data;
		// copied, so the builder can go on without changing this response
		this.metaData = builder.metaData == null ? null : new LinkedHashMap<String, Object>(builder.metaData);
		this.errorCode = builder.errorCode;
		this.errorMessage = builder.errorMessage;
		this.additionalErrorInfo = builder.additionalErrorInfo;
	}

	/**
	 * @return a new, empty builder
	 */
	public static APIResponseBuilder builder() {
		return new APIResponseBuilder();
	}

	public Object getData() {
		return data;
	}

	/**
	 * @return the meta data entries in the order they were added, or null when none was added
	 */
	public Map<String, Object> getMetaData() {
		// The response's own map is returned, so changes made through it show in this response.
		return metaData;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public Object getAdditionalErrorInfo() {
		return additionalErrorInfo;
	}

	/**
	 * Builds an {@link APIResponse}. Each setter returns the builder; metaData adds one entry per
	 * call (a later call with the same key replaces the value, a null value is kept).
	 */
	public static class APIResponseBuilder {

		private Object data;

		private Map<String, Object> metaData;

		private String errorCode;

		private String errorMessage;

		private Object additionalErrorInfo;

		/**
		 * Package-private, so code outside this package gets a builder only through builder().
		 */
		APIResponseBuilder() {
		}

		public APIResponseBuilder data(Object data) {
			this.data = data;
			return this;
		}

		public APIResponseBuilder metaData(String key, Object value) {
			// The map is made only on the first entry, so a response with no meta data keeps it
			// null and the field is left out of the JSON.
			if (this.metaData == null) {
				this.metaData = new LinkedHashMap<String, Object>();
			}
			this.metaData.put(key, value);
			return this;
		}

		public APIResponseBuilder errorCode(String errorCode) {
			this.errorCode = errorCode;
			return this;
		}

		public APIResponseBuilder errorMessage(String errorMessage) {
			this.errorMessage = errorMessage;
			return this;
		}

		public APIResponseBuilder additionalErrorInfo(Object additionalErrorInfo) {
			this.additionalErrorInfo = additionalErrorInfo;
			return this;
		}

		/**
		 * @return a response holding the values set so far
		 */
		public APIResponse build() {
			// build can be called more than once; each response gets its own copy of the meta
			// data, so entries added later do not reach responses already built.
			return new APIResponse(this);
		}
	}
}
