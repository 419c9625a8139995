package com.alvotor.common.security.context;

import java.util.HashMap;
import java.util.Map;

/**
 * The context of a batch call: one service method (object and method name) is called once per
 * row of prepared arguments, and each call finds its row through the current batch index. The
 * context is installed on the thread with {@link ContextUtil#setRequestContext(RequestContext)};
 * the calls share work through its user data.
 */
public class RequestContext {

	/**
	 * Set apart from batchParameters; the setters do not check one against the other.
	 */
	private int batchSize;

	/**
	 * Not checked against batchSize or the number of parameter rows.
	 */
	private int currentBatchIndex;

	private String objectName;

	private String methodName;

	private Object[][] batchParameters;

	/**
	 * A plain HashMap created with the context. Nothing here synchronizes access to it.
	 */
	private final Map<String, Object> userData = new HashMap<String, Object>();

	/**
	 * Returns the number of calls in the batch.
	 */
	public int getBatchSize() {
		return this.batchSize;
	}

	public void setBatchSize(int batchSize) {
		this.batchSize = batchSize;
	}

	/**
	 * Returns the index of the row of the call running now.
	 */
	public int getCurrentBatchIndex() {
		return this.currentBatchIndex;
	}

	public void setCurrentBatchIndex(int currentBatchIndex) {
		this.currentBatchIndex = currentBatchIndex;
	}

	/**
	 * Returns the name of the service interface called by the batch.
	 */
	public String getObjectName() {
		return this.objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	/**
	 * Returns the name of the service method called by the batch.
	 */
	public String getMethodName() {
		return this.methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	/**
	 * Returns the arguments of the batch, one row per call; null when none were given.
	 */
	public Object[][] getBatchParameters() {
		// Returns the array itself, so changes made by a caller show in the context.
		return this.batchParameters;
	}

	public void setBatchParameters(Object[][] batchParameters) {
		this.batchParameters = batchParameters;
	}

	/**
	 * Returns the map the calls of the batch share data through (e.g. the prepared batch).
	 */
	public Map<String, Object> getUserData() {
		// Returns the live map, so an entry put by one call is seen by the later calls of the same
		// batch.
		return this.userData;
	}
}
