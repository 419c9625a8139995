package com.alvotor.solumina.execution.order;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Business identity of a unit of a work order: its serial number and lot number, either of which
 * may be null (a lot-only unit has no serial number). equals and hashCode use both fields, so a
 * UnitID serves as the key of the order unit maps.
 */
public class UnitID implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String serialNumber;

	private final String lotNumber;

	public UnitID(String serialNumber, String lotNumber) {
		this.serialNumber = serialNumber;
		this.lotNumber = lotNumber;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getLotNumber() {
		return lotNumber;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The lot goes into the hash before the serial. With both null, result is 31 * (31 * 1 +
		// 0) + 0 = 961. Any change here must stay consistent with equals.
		result = prime * result + ((lotNumber == null) ? 0 : lotNumber.hashCode());
		result = prime * result + ((serialNumber == null) ? 0 : serialNumber.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		UnitID other = (UnitID) obj;
		// A null field matches only null, so two lot-only units with the same lot and no serial
		// are one map key.
		if (lotNumber == null) {
			if (other.lotNumber != null) {
				return false;
			}
		} else if (!lotNumber.equals(other.lotNumber)) {
			return false;
		}
		if (serialNumber == null) {
			if (other.serialNumber != null) {
				return false;
			}
		} else if (!serialNumber.equals(other.serialNumber)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
