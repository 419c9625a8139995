/*
 * Carries a user id, a map of locale parameters and an offset. Its LinkedHashMap type keeps the
 * parameters in insertion order.
 */
package com.alvotor.solumina.api.model;

import java.util.LinkedHashMap;

import javax.validation.constraints.Size;

public class UserLocaleModel extends BaseResponseModel {

	private static final long serialVersionUID = -6143504511404271150L;

	/**
	 * User ids longer than 50 characters fail Bean Validation.
	 */
	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String userId;

	private LinkedHashMap<String, Object> localeParameter;

	/**
	 * Boxed Long, so null means no offset was set, unlike the int counts in the summary models.
	 */
	private Long offSet;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public LinkedHashMap<String, Object> getLocaleParameter() {
		return localeParameter;
	}

	public void setLocaleParameter(LinkedHashMap<String, Object> localeParameter) {
		this.localeParameter = localeParameter;
	}

	public Long getOffSet() {
		return offSet;
	}

	public void setOffSet(Long offSet) {
		this.offSet = offSet;
	}

}
