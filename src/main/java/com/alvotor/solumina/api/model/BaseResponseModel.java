package com.alvotor.solumina.api.model;

import java.io.Serializable;

/**
 * Base of the models the REST API returns in the data field of an
 * {@link com.alvotor.solumina.api.APIResponse}. It makes every response model serializable; the
 * subclasses carry the fields.
 */
public abstract class BaseResponseModel implements Serializable {

	/**
	 * Changing this value makes response models serialized under the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;

	protected BaseResponseModel() {
	}
}
