/*
 * Holds an effectivity range as two strings plus a type tag. isDateEffectivity,
 * isSerialEffectivity and isLotEffectivity compare that tag with "DATE", "SERIAL" and "LOT". Each
 * bound has both a set method and a change method that assign the field the same way.
 * DateEffectivity uses the setters in its constructors and the change methods when a Date is
 * updated. Equality and hashing use only the two bounds and the runtime class, not the type tag.
 */
package com.alvotor.solumina.domain;

import org.apache.commons.lang.StringUtils;

/**
 * Base class for effectivity types such as <code>DateEffectivity</code>.
 */
public class Effectivity {

	private String effectiveFrom;
	private String effectiveThru;
	private String effectivityType;

	public Effectivity() {

	}

	public Effectivity(String effectivityType, String effectiveFrom, String effectiveThru) {
		this.effectivityType = effectivityType;
		this.effectiveFrom = effectiveFrom;
		this.effectiveThru = effectiveThru;
	}

	// Start Getters/Setters
	public String getEffectiveFrom() {
		return effectiveFrom;
	}

	public void changeEffectiveFrom(String effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}

	public void setEffectiveFrom(String effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}

	public String getEffectiveThru() {
		return effectiveThru;
	}

	public void changeEffectiveThru(String effectiveThru) {
		this.effectiveThru = effectiveThru;
	}

	public void setEffectiveThru(String effectiveThru) {
		this.effectiveThru = effectiveThru;
	}

	public String getEffectivityType() {
		return effectivityType;
	}

	public void setEffectivityType(String effectivityType) {
		this.effectivityType = effectivityType;
	}

	// Stop Getters/Setters

	public boolean isDateEffectivity() {

		// StringUtils.equals is null-safe, so a null tag makes all three tests return false
		// instead of throwing.
		return StringUtils.equals("DATE", effectivityType);
	}

	public boolean isSerialEffectivity() {

		return StringUtils.equals("SERIAL", effectivityType);
	}

	public boolean isLotEffectivity() {

		return StringUtils.equals("LOT", effectivityType);
	}

	@Override
	public int hashCode() {
		// Example: with both bounds null, the result is 31*(31*1+0)+0 = 961.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((effectiveFrom == null) ? 0 : effectiveFrom.hashCode());
		result = prime * result + ((effectiveThru == null) ? 0 : effectiveThru.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Because of this class check, an Effectivity and a DateEffectivity with the same strings
		// are never equal.
		if (getClass() != obj.getClass())
			return false;
		Effectivity other = (Effectivity) obj;
		if (effectiveFrom == null) {
			if (other.effectiveFrom != null)
				return false;
		} else if (!effectiveFrom.equals(other.effectiveFrom))
			return false;
		if (effectiveThru == null) {
			if (other.effectiveThru != null)
				return false;
		} else if (!effectiveThru.equals(other.effectiveThru))
			return false;
		return true;
	}

}
