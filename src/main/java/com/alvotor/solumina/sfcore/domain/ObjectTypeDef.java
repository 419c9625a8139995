/*
 * Describes one object type by its code, description, data type and internal flag, and holds five
 * collections of related records for that type. The collections start as empty sets, so their
 * getters hand back a live set that callers read or add to directly rather than null.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/** This holds information about the various object types.
 * 
 *
 */
public class ObjectTypeDef implements Serializable {

	// Fields

	private String objectType;

	private String typeDesc;

	private String dataType;

	/**
	 * No constructor sets this flag, so it is null until setInternalFlag is called.
	 */
	private Boolean internalFlag;

	/**
	 * The sets are raw, so no element type is enforced. HashSet(0) starts with an initial capacity
	 * of 0 and grows as elements are added.
	 */
	private Set mmHtrefs = new HashSet(0);

	private Set mmObjects = new HashSet(0);

	private Set mmExtObjectTypeses = new HashSet(0);

	private Set attachmentActionTypes = new HashSet(0);

	private Set attachmentObjects = new HashSet(0);

	// Constructors

	/** default constructor */
	public ObjectTypeDef() {		
	}

	/** minimal constructor */
	public ObjectTypeDef(String objectType, String dataType) {
		// Leaves typeDesc and internalFlag null and keeps the five empty sets.
		this.objectType = objectType;
		this.dataType = dataType;
	}

	/** full constructor */
	public ObjectTypeDef(String objectType, String typeDesc, String dataType,
			Set mmHtrefs, Set mmObjects, Set mmExtObjectTypeses,
			Set attachmentActionTypes, Set attachmentObjects) {
		// Stores the passed sets themselves in place of the empty defaults. Passing null makes the
		// matching getter return null.
		this.objectType = objectType;
		this.typeDesc = typeDesc;
		this.dataType = dataType;
		this.mmHtrefs = mmHtrefs;
		this.mmObjects = mmObjects;
		this.mmExtObjectTypeses = mmExtObjectTypeses;
		this.attachmentActionTypes = attachmentActionTypes;
		this.attachmentObjects = attachmentObjects;
	}

	// Property accessors

	public String getObjectType() {
		return this.objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getTypeDesc() {
		return this.typeDesc;
	}

	public void setTypeDesc(String typeDesc) {
		this.typeDesc = typeDesc;
	}

	public String getDataType() {
		return this.dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public Boolean getInternalFlag() {
		return this.internalFlag;
	}

	public void setInternalFlag(Boolean internalFlag) {
		this.internalFlag = internalFlag;
	}
	
	/**
	 * Returns the held set itself, so changes made through it alter this object.
	 */
	public Set getMmHtrefs() {
		return this.mmHtrefs;
	}

	public void setMmHtrefs(Set mmHtrefs) {
		this.mmHtrefs = mmHtrefs;
	}

	public Set getMmObjects() {
		return this.mmObjects;
	}

	public void setMmObjects(Set mmObjects) {
		this.mmObjects = mmObjects;
	}

	public Set getMmExtObjectTypeses() {
		return this.mmExtObjectTypeses;
	}

	public void setMmExtObjectTypeses(Set mmExtObjectTypeses) {
		this.mmExtObjectTypeses = mmExtObjectTypeses;
	}

	public Set getAttachmentActionTypes() {
		return this.attachmentActionTypes;
	}

	public void setAttachmentActionTypes(Set attachmentActionTypes) {
		this.attachmentActionTypes = attachmentActionTypes;
	}

	public Set getAttachmentObjects() {
		return this.attachmentObjects;
	}

	public void setAttachmentObjects(Set attachmentObjects) {
		this.attachmentObjects = attachmentObjects;
	}

}
