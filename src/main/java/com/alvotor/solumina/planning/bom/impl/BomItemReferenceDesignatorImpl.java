/*
 * Holds one reference designator of a BOM item: a BomItemRefDesId key, a preferred rank and a
 * quantity as BigDecimal values, and a link back to the parent BomItem that is set only through
 * setParentBomItem. Rank and quantity change only through the change methods. newInstance builds a
 * fresh record from a given key without reading this one's state. The action code is checked but
 * never kept: setActionCode accepts null or one of four words and rejects anything else.
 */
package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemRefDesId;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;

import java.math.BigDecimal;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Defining the Bill of Material (BOM) reference designator record.
 */
public class BomItemReferenceDesignatorImpl extends SoluminaDataObject
		implements BomItemReferenceDesignator {
	private BigDecimal referenceDesignatorPreferedRank;
	private BigDecimal referenceDesignatorQuantity;

	private BomItemRefDesId bomItemRefDesId;
	private BomItem parentBomItem;

	public BomItemReferenceDesignatorImpl() {
	}

	public BomItemReferenceDesignatorImpl(BomItemRefDesId bomItemRefDesId) {
		this.bomItemRefDesId = bomItemRefDesId;
	}
	
	public BomItem getParentBomItem() {
		return parentBomItem;
	}

	@Override
	public void setParentBomItem(BomItem parentBomItem) {
		this.parentBomItem = parentBomItem;
	}
	
	@Override
	public String toString() {
		// Lists this object's fields by reflection, so the parent BomItem's own toString output
		// appears in the result.
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public BomItemRefDesId getBomItemRefDesId() {
		return bomItemRefDesId;
	}

	public void setBomItemRefDesId(BomItemRefDesId bomItemRefDesId) {
		this.bomItemRefDesId = bomItemRefDesId;
	}	
	
	public BigDecimal getReferenceDesignatorPreferedRank() {
		return referenceDesignatorPreferedRank;
	}

	public void changeReferenceDesignatorPreferedRank(
			BigDecimal referenceDesignatorPreferedRank) {
		this.referenceDesignatorPreferedRank = referenceDesignatorPreferedRank;
	}

	public BigDecimal getReferenceDesignatorQuantity() {
		return referenceDesignatorQuantity;
	}

	public void changeReferenceDesignatorQuantity(BigDecimal referenceDesignatorQuantity) {
		this.referenceDesignatorQuantity = referenceDesignatorQuantity;
	}

	/**
	 * The new instance holds the given key; its other fields are null.
	 */
	public BomItemReferenceDesignator newInstance(BomItemRefDesId bomItemRefDesId) {
		//Create a new BomItemReferenceDesignatorImpl	
		return new BomItemReferenceDesignatorImpl(bomItemRefDesId);
	}
	
	/**
	 * Always null, whatever was last passed to setActionCode.
	 */
	public String getActionCode() {
		return null;
	}
	
	// Only validates the action code; the value is not stored
	public void setActionCode(String actionCode) {
		// Codes match ignoring case, so "add" and "REPLACE" pass, while "Remove" throws with a
		// message ending in "Remove".
		if (actionCode != null &&
				!actionCode.equalsIgnoreCase("Delete") &&
				!actionCode.equalsIgnoreCase("Add") && 
				!actionCode.equalsIgnoreCase("Replace") &&
				!actionCode.equalsIgnoreCase("Change"))
		throw new RuntimeException("Invalid Reference Designator action code: " + actionCode);
	}
}
