package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

/**
 * Composite key of a corrective action id and a machine number and change. Machines are kept in
 * the tool table, so the number and change match a tool's.
 */
@SuppressWarnings("serial")
public class CaAffectedMachinesId implements Serializable {

	private String caId;
	private String machineNo;
	private String machineChg;

	public CaAffectedMachinesId() {
	}

	public CaAffectedMachinesId(String caId, String machineNo, String machineChg) {
		this.caId = caId;
		this.machineNo = machineNo;
		this.machineChg = machineChg;
	}

	public String getCaId() {
		return this.caId;
	}

	/**
	 * Setters let any part change, which is only harmless before the key goes into a hash-based
	 * collection.
	 */
	public void setCaId(String caId) {
		this.caId = caId;
	}

	public String getMachineNo() {
		return this.machineNo;
	}

	public void setMachineNo(String machineNo) {
		this.machineNo = machineNo;
	}

	public String getMachineChg() {
		return this.machineChg;
	}

	public void setMachineChg(String machineChg) {
		this.machineChg = machineChg;
	}

	/**
	 * Equal when every key part is equal; a null part equals only another null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CaAffectedMachinesId)) {
			return false;
		}
		CaAffectedMachinesId castOther = (CaAffectedMachinesId) other;
		// All three parts must match, so the same machine number with a different change is a
		// different key.
		return same(this.caId, castOther.caId)
				&& same(this.machineNo, castOther.machineNo)
				&& same(this.machineChg, castOther.machineChg);
	}

	@Override
	public int hashCode() {
		// With all three parts null the steps are 17, 629, 23273 and finally 861101. Any part
		// added to equals must be added here too.
		int result = 17;
		result = 37 * result + (this.caId == null ? 0 : this.caId.hashCode());
		result = 37 * result + (this.machineNo == null ? 0 : this.machineNo.hashCode());
		result = 37 * result + (this.machineChg == null ? 0 : this.machineChg.hashCode());
		return result;
	}

	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
