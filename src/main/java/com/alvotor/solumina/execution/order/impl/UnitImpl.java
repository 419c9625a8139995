/*
 * Represents a unit named by a UnitID, carrying a lot/serial key and a status string. Two notions
 * of sameness exist: isIdenticalTo matches on the ID alone, while equals and hashCode also depend
 * on the key and on the superclass's own equals and hashCode.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.UnitKey;

import org.apache.commons.lang.builder.ToStringBuilder;

public class UnitImpl extends SoluminaDataObject implements Unit {
	/**
	 * Created up front so setUnitKey can fill lot and serial in place without a null check.
	 */
	private UnitKey unitKey = new UnitKey();
	private UnitID unitID;
	private String unitStatus;

	public UnitImpl(UnitID unitID) {
		this.unitID = unitID;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	public UnitKey getUnitKey() {
		return unitKey;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.Unit#getUnitID()
	 */
	@Override
	public UnitID getUnitID() {
		return unitID;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.Unit#isIdenticalTo(com.alvotor.solumina.execution.order.Unit)
	 */
	public boolean isIdenticalTo(Unit otherUnit) {
        // Ignores the key, so two units with the same ID but different lot or serial are identical
        // here yet unequal under equals.
        if (unitID.equals(otherUnit.getUnitID())) {
            return true;
        }
        return false;
    }

	/**
	 * Mutates the existing key rather than replacing it; because the key feeds hashCode, set it
	 * before the unit goes into a hash-based collection.
	 */
	public void setUnitKey(String lotID, String serialID) {
		this.unitKey.setLotID(lotID);
		this.unitKey.setSerialID(serialID);
	}

	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Null fields contribute 0, matching equals, where two null IDs or two null keys count as
		// equal.
		result = prime * result + ((unitID == null) ? 0 : unitID.hashCode());
		result = prime * result + ((unitKey == null) ? 0 : unitKey.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if ((obj != null) && (getClass() != obj.getClass()))
			return false;
		UnitImpl other = (UnitImpl) obj;
		if (unitID == null) {
			if (other.unitID != null)
				return false;
		} else if (!unitID.equals(other.unitID))
			return false;
		if (unitKey == null) {
			if (other.unitKey != null)
				return false;
		} else if (!unitKey.equals(other.unitKey))
			return false;
		return true;
	}

    public String getUnitStatus() {
        return unitStatus;
    }

    public void setUnitStatus(String unitStatus) {
        this.unitStatus = unitStatus;
    }
}
