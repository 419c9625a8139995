package com.alvotor.solumina.systemadmin.unitofmeasure;

import java.io.Serializable;

/**
 * <p>
 * Value object which exactly defines a unit of measure
 * </p>
 */
public class UnitOfMeasureId implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * the unit of measure
	 */
	private final String uom;

	/**
	 * Constructs the id of the unit of measure
	 * 
	 * @param uom
	 */
	public UnitOfMeasureId(String uom) {
		this.uom = uom;
	}

	/**
	 * Gets the unit of measure
	 * 
	 * @return the unit of measure
	 */
	public String getUom() {
		return uom;
	}

	@Override
	public int hashCode() {
		// A null unit hashes to 31, in line with equals, which treats two null units as equal.
		return 31 + ((uom == null) ? 0 : uom.hashCode());
	}

	/**
	 * Equal to an id of the same class with the same unit of measure.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		UnitOfMeasureId other = (UnitOfMeasureId) obj;
		// The comparison is exact and case-sensitive, so "EA" and "ea" are different units.
		return (uom == null) ? other.uom == null : uom.equals(other.uom);
	}

	@Override
	public String toString() {
		return "Unit Of Measure[" + uom + "]";
	}
}
