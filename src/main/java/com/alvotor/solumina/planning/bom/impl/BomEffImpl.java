/*
 * Holds one BOM effectivity entry. Its from value and unit type live inside the BomEffId key,
 * while the thru value, the from and thru dates and the owning Bom are plain fields. The from and
 * type getters and change methods read and write the key object itself, so they need a non-null
 * key, which the no-argument constructor does not set.
 */
package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomEff;
import com.alvotor.solumina.planning.bom.BomEffId;

import java.util.Date;

/**
 * Defining the BOM effectivity record.
 */
public class BomEffImpl implements BomEff {

	private BomEffId bomEffId;
	private String bomEffThru;
	private Date bomEffFromDate;
	private Date bomEffThruDate;
	private Bom parentBom;
	
	public BomEffImpl() {
	}

	public BomEffImpl(BomEffId bomEffId) {
		this.bomEffId = bomEffId;
	}

	public Bom getParentBom() {
		return parentBom;
	}

	public void setParentBom(Bom parentBom) {
		this.parentBom = parentBom;
	}
	
	@Override
	public BomEffId getBomEffId() {
		return bomEffId;
	}
	
	public String getBomEffFrom() {
		return bomEffId.getEffFrom();
	}

	@Override
	public Date getBomEffFromDate() {
		return bomEffFromDate;
	}

	public String getBomEffThru() {
		return bomEffThru;
	}
	
	public Date getBomEffThruDate() {
		return bomEffThruDate;
	}
	
	public String getBomEffType() {
		return bomEffId.getUnitType();
	}
	
	public void changeBomEffFrom(String bomEffFrom) {
		bomEffId.setEffFrom(bomEffFrom);
	}

	public void changeBomEffFromDate(Date bomEffFromDate) {
		this.bomEffFromDate = bomEffFromDate;
	}
	
	public void changeBomEffThru(String bomEffThru) {
		this.bomEffThru = bomEffThru;
	}

	public void changeBomEffThruDate(Date bomEffThruDate) {
		this.bomEffThruDate = bomEffThruDate;
	}
	
	public void changeBomEffType(String bomEffType) {
		bomEffId.setUnitType(bomEffType);		
	}
	
	/**
	 * Orders only effectivities of the same unit type; a different type, or an argument that is
	 * not a BomEff (including null), returns 0, as the same object does.
	 */
	public int compareTo(Object other) {
		int returnValue = 0;
	
		if (other instanceof BomEff) {
			BomEff otherBomEff = (BomEff) other;
			
			if (this == other) {
				returnValue = 0;
			} else if (bomEffId.getUnitType().equals(otherBomEff.getBomEffId().getUnitType())) {

				// Date effectivities compare by date, all others by their "from" value
				if (bomEffId.getUnitType().equals("DATE")) {
					// Both from dates must be set here, or the comparison throws.
					returnValue = bomEffFromDate.compareTo(otherBomEff.getBomEffFromDate());
			    } else {
			    	// From values compare as strings, so with the same unit type "100" sorts
			    	// before "20", because '1' precedes '2'.
			    	returnValue = bomEffId.getEffFrom().compareTo(otherBomEff.getBomEffId().getEffFrom());
			    }
			} 
		}
		return returnValue;
	}
}
