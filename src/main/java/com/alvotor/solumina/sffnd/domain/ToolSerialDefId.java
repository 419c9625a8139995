/*
 * Provides the three-part String key that identifies a tool serial record: tool number, toolChg
 * and serial number. equals compares all three parts with null-aware matching, and hashCode mixes
 * the same three parts. As a result, equal keys always produce equal hashes and can be used in
 * hash-based collections.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

public class ToolSerialDefId implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String toolNo;
	private String toolChg;
	private String toolSerialNo;

	public ToolSerialDefId() {
	}
	
	public ToolSerialDefId(String toolNo, String toolChg, String toolSerialNo) {
		this.toolNo = toolNo;
		this.toolChg = toolChg;
		this.toolSerialNo = toolSerialNo;
	}

	public String getToolNo() {
		return toolNo;
	}
	public void setToolNo(String toolNo) {
		this.toolNo = toolNo;
	}
	public String getToolChg() {
		return toolChg;
	}
	public void setToolChg(String toolChg) {
		this.toolChg = toolChg;
	}
	public String getToolSerialNo() {
		return toolSerialNo;
	}
	public void setToolSerialNo(String toolSerialNo) {
		this.toolSerialNo = toolSerialNo;
	}

	public boolean equals(Object other) {
		if (this == other)
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ToolSerialDefId))
			return false;
		ToolSerialDefId castOther = (ToolSerialDefId) other;
		// Each part matches when both sides are the same reference or both are non-null and
		// String.equals holds. Two null parts match, but a null part never matches a non-null one.
		return ((this.getToolNo() == castOther.getToolNo()) || (this
				.getToolNo() != null
				&& castOther.getToolNo() != null && this.getToolNo().equals(
				castOther.getToolNo())))
				&& ((this.getToolChg() == castOther.getToolChg()) || (this
						.getToolChg() != null
						&& castOther.getToolChg() != null && this.getToolChg()
						.equals(castOther.getToolChg())))
						&& ((this.getToolSerialNo() == castOther.getToolSerialNo()) || (this
								.getToolSerialNo() != null
								&& castOther.getToolSerialNo() != null && this
								.getToolSerialNo().equals(
										castOther.getToolSerialNo())));
	}

	/**
	 * Starts at 17 and, for each part in a fixed order, multiplies by 37 and adds that part's
	 * String hash, or 0 for null. For example, all three parts null gives 17×37=629, then 23273,
	 * then 861101. Int overflow wraps silently.
	 */
	public int hashCode() {
		int result = 17;
		
		result = 37 * result + (getToolNo() == null ? 0 : this.getToolNo().hashCode());
		result = 37 * result + (getToolChg() == null ? 0 : this.getToolChg().hashCode());
		result = 37 * result + (getToolSerialNo() == null ? 0 : this.getToolSerialNo().hashCode());
		return result;
	}
}
