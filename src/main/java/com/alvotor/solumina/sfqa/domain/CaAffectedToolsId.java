/*
 * Three-part key made of caId, toolNo and toolChg. Both equals and hashCode use all three parts,
 * so two keys with the same tool number but different change values are distinct.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

/**
 * Composite key of a corrective action id and a tool number and change.
 */
@SuppressWarnings("serial")
public class CaAffectedToolsId implements Serializable {

	private String caId;
	private String toolNo;
	private String toolChg;

	public CaAffectedToolsId() {
	}

	public CaAffectedToolsId(String caId, String toolNo, String toolChg) {
		this.caId = caId;
		this.toolNo = toolNo;
		this.toolChg = toolChg;
	}

	public String getCaId() {
		return this.caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
	}

	public String getToolNo() {
		return this.toolNo;
	}

	public void setToolNo(String toolNo) {
		this.toolNo = toolNo;
	}

	public String getToolChg() {
		return this.toolChg;
	}

	public void setToolChg(String toolChg) {
		this.toolChg = toolChg;
	}

	/**
	 * Equal when every key part is equal; a null part equals only another null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CaAffectedToolsId)) {
			return false;
		}
		CaAffectedToolsId castOther = (CaAffectedToolsId) other;
		return same(this.caId, castOther.caId)
				&& same(this.toolNo, castOther.toolNo)
				&& same(this.toolChg, castOther.toolChg);
	}

	@Override
	public int hashCode() {
		// Each step multiplies by 37 before adding the next part's hash, so the order of parts
		// matters, and swapping the toolNo and toolChg values usually changes the result. With all
		// three parts null the value goes 17, 629, 23273, 861101.
		int result = 17;
		result = 37 * result + (this.caId == null ? 0 : this.caId.hashCode());
		result = 37 * result + (this.toolNo == null ? 0 : this.toolNo.hashCode());
		result = 37 * result + (this.toolChg == null ? 0 : this.toolChg.hashCode());
		return result;
	}

	/**
	 * Two nulls match, and a null against a non-null does not; equals is never called on a null
	 * reference.
	 */
	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
