package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.domain.SoluminaDataObject;

/**
 * Abstract base class for instruction elements.
 */
public abstract class InstructionElementImpl extends SoluminaDataObject {

	/**
	 * Base class for instruction elements. Subclasses may hide these fields with their own; then
	 * the base getters and change methods act on the copies declared here.
	 */
	private String id;

	private String refId;

	private String title;

	/**
	 * new Boolean("N") is false, since only "true" in any case parses as true. The same holds for
	 * crossOrderFlag below.
	 */
	private Boolean optionalFlag = new Boolean("N");

	/**
	 * Orientation defaults to 'U' and is stored as given; no other value is checked.
	 */
	private Character orientationFlag = new Character('U');

	private Boolean crossOrderFlag = new Boolean("N");

	private String blockId;
	
	/**
	 * Validates internal state of the object.
	 * 
	 * @return True if internal state is valid, false otherwise
	 */
	public boolean validate() {
		// Always true. Subclasses that override it and call super inherit no checks.
		return true;
	}

	public String getId() {
		return id;
	}

	public String getRefId() {
		return refId;
	}

	public String getTitle() {
		return title;
	}
	
	public void changeTitle(String title) {
		this.title = title;
	}

	public Boolean getOptionalFlag() {
		return optionalFlag;
	}

	/**
	 * Changes the optional flag for an element.
	 * 
	 * @param optionalFlag
	 *            the flag indicating an optional element
	 */
	public void changeOptionalFlag(Boolean optionalFlag) {
		this.optionalFlag = optionalFlag;
	}

	public Character getOrientationFlag() {
		return orientationFlag;
	}

	/**
	 * Changes the orientation for an element.
	 * 
	 * @param orientationFlag
	 *            orientation flag
	 */
	public void changeOrientationFlag(Character orientationFlag) {
		this.orientationFlag = orientationFlag;
	}

	public Boolean getCrossOrderFlag() {
		return crossOrderFlag;
	}

	public void changeCrossOrderFlag(Boolean crossOrderFlag) {
		this.crossOrderFlag = crossOrderFlag;
	}

	public String getBlockId() {
		return blockId;
	}

	/*
	 * Setters
	 */

	public void setId(String id) {
		this.id = id;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setOptionalFlag(Boolean optionalFlag) {
		this.optionalFlag = optionalFlag;
	}

	public void setOrientationFlag(Character orientationFlag) {
		this.orientationFlag = orientationFlag;
	}

	public void setCrossOrderFlag(Boolean crossOrderFlag) {
		this.crossOrderFlag = crossOrderFlag;
	}
	public void changeRefId(String refId) {
		this.refId = refId;
	}
	public void changeBlockId(String blockId) {
		this.blockId = blockId;
	}
}
