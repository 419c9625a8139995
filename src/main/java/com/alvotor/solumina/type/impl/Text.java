package com.alvotor.solumina.type.impl;

import org.apache.commons.lang.StringUtils;

/**
 * Mutable holder for one text entry of an operation or step; every field may be null. Implements
 * OperationComponent, whose contract is defined elsewhere.
 */
public class Text implements Cloneable, OperationComponent {


	String refId = null;
	Number operKey = null;
	Number stepKey = null;
	String textType = null;
	String objectId = null;
	String objectType = null;
	String objectName = null;
	String blockId = null;
	String urlPrefix = null;
	String urlParams = null;
	/**
	 * This field name starts with an upper-case letter, unlike the others; the constructor and the
	 * urlSuffix accessors below refer to it by that name, so a rename has to update them too.
	 */
	String UrlSuffix = null;
	String altId = null;
	
	/**
	 * Leaves every field null, so equals on an object built this way throws until operKey and
	 * stepKey are set.
	 */
	public Text() {
		super();
	}

	/**
	 * @param refId
	 * @param operKey
	 * @param stepKey
	 * @param textType
	 * @param objectId
	 * @param objectType
	 * @param objectName
	 * @param blockId
	 * @param urlPrefix
	 * @param urlParams
	 * @param urlSuffix
	 * @param altId
	 */
	public Text(String refId, Number operKey, Number stepKey, String textType,
			String objectId, String objectType, String objectName,
			String blockId, String urlPrefix, String urlParams,
			String urlSuffix, String altId) {
		super();
		this.refId = refId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.textType = textType;
		this.objectId = objectId;
		this.objectType = objectType;
		this.objectName = objectName;
		this.blockId = blockId;
		this.urlPrefix = urlPrefix;
		this.urlParams = urlParams;
		UrlSuffix = urlSuffix;
		this.altId = altId;
	}

	
	/**
	 * Shallow copy; all fields are immutable or Number references shared with the original.
	 */
	public Object clone() {
		try {
			Text textClone = (Text) super.clone();
			return textClone;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	/**
	 * An overload taking Text, not an override of Object.equals(Object), so collections still
	 * compare by identity and hashCode is not overridden. Identity is operKey, stepKey, textType
	 * and refId only. The keys are compared through intValue, so both objects need non-null
	 * operKey and stepKey, and a value such as 5.9 matches 5. The string keys use null-safe
	 * StringUtils.equals.
	 */
	public boolean equals(Text b)
	{
		if (b == null)
			return false;
		
		if (this.operKey.intValue() != b.getOperKey().intValue() || this.stepKey.intValue() != b.getStepKey().intValue()
				|| !StringUtils.equals(this.textType, b.textType) || !StringUtils.equals(this.refId, b.getRefId()))
			return false;
		
		return true;
	}
	
	/**
	 * @return the operKey
	 */
	public Number getOperKey() {
		return operKey;
	}


	/**
	 * @param operKey the operKey to set
	 */
	public void setOperKey(Number operKey) {
		this.operKey = operKey;
	}


	/**
	 * @return the refId
	 */
	public String getRefId() {
		return refId;
	}


	/**
	 * @param refId the refId to set
	 */
	public void setRefId(String refId) {
		this.refId = refId;
	}


	/**
	 * @return the stepKey
	 */
	public Number getStepKey() {
		return stepKey;
	}


	/**
	 * @param stepKey the stepKey to set
	 */
	public void setStepKey(Number stepKey) {
		this.stepKey = stepKey;
	}


	/**
	 * @return the textType
	 */
	public String getTextType() {
		return textType;
	}


	/**
	 * @param textType the textType to set
	 */
	public void setTextType(String textType) {
		this.textType = textType;
	}


	/**
	 * @return the objectId
	 */
	public String getObjectId() {
		return objectId;
	}


	/**
	 * @param objectId the objectId to set
	 */
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}


	/**
	 * @return the objectType
	 */
	public String getObjectType() {
		return objectType;
	}


	/**
	 * @param objectType the objectType to set
	 */
	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}


	/**
	 * @return the objectName
	 */
	public String getObjectName() {
		return objectName;
	}


	/**
	 * @param objectName the objectName to set
	 */
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}


	/**
	 * @return the blockId
	 */
	public String getBlockId() {
		return blockId;
	}


	/**
	 * @param blockId the blockId to set
	 */
	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}


	/**
	 * @return the urlPrefix
	 */
	public String getUrlPrefix() {
		return urlPrefix;
	}


	/**
	 * @param urlPrefix the urlPrefix to set
	 */
	public void setUrlPrefix(String urlPrefix) {
		this.urlPrefix = urlPrefix;
	}


	/**
	 * @return the urlParams
	 */
	public String getUrlParams() {
		return urlParams;
	}


	/**
	 * @param urlParams the urlParams to set
	 */
	public void setUrlParams(String urlParams) {
		this.urlParams = urlParams;
	}


	/**
	 * @return the urlSuffix
	 */
	public String getUrlSuffix() {
		return UrlSuffix;
	}


	/**
	 * @param urlSuffix the urlSuffix to set
	 */
	public void setUrlSuffix(String urlSuffix) {
		UrlSuffix = urlSuffix;
	}


	/**
	 * @return the altId
	 */
	public String getAltId() {
		return altId;
	}


	/**
	 * @param altId the altId to set
	 */
	public void setAltId(String altId) {
		this.altId = altId;
	}

}
