/*
 * Key of a hold record made of six nullable columns: snapshot id, part number, work location,
 * project, program and hold type. equals and hashCode both cover all six, so two keys are equal
 * only when every column matches. Because every field has a setter, changing a key after it is
 * placed in a hashed collection changes its hash, and the collection will no longer find it.
 */
package com.alvotor.solumina.sfrpt.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class HoldId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Compared with BigDecimal.equals, which also compares scale, so 5 and 5.0 count as different
	 * snapshot ids here.
	 */
	private BigDecimal snapshotId;
	private String partNo;
	private String workLoc;
	private String project;
	private String program;
	private String holdType;

	/**
	 * This is the default constructor
	 */
	public HoldId() {

	}

	public BigDecimal getSnapshotId() {

		return snapshotId;
	}

	public void setSnapshotId(BigDecimal snapshotId) {

		this.snapshotId = snapshotId;
	}

	public String getPartNo() {

		return partNo;
	}

	public void setPartNo(String partNo) {

		this.partNo = partNo;
	}

	public String getWorkLoc() {

		return workLoc;
	}

	public void setWorkLoc(String workLoc) {

		this.workLoc = workLoc;
	}

	public String getProject() {

		return project;
	}

	public void setProject(String project) {

		this.project = project;
	}

	public String getProgram() {

		return program;
	}

	public void setProgram(String program) {

		this.program = program;
	}

	public String getHoldType() {

		return holdType;
	}

	public void setHoldType(String holdType) {

		this.holdType = holdType;
	}

	public boolean equals(Object other) {

		if (this == other) return true;
		if (other == null) return false;
		if (!(other instanceof HoldId)) return false;

		HoldId castOther = (HoldId) other;

		// All six columns must match. Each column matches when both sides are null, or when both
		// are non-null and equal; a null on one side and a value on the other is a mismatch.
		return ((this.getSnapshotId() == castOther.getSnapshotId()) || (this.getSnapshotId() != null
				&& castOther.getSnapshotId() != null && this.getSnapshotId().equals(castOther.getSnapshotId())))
				&& ((this.getPartNo() == castOther.getPartNo()) || (this.getPartNo() != null
						&& castOther.getPartNo() != null && this.getPartNo().equals(castOther.getPartNo())))
				&& ((this.getWorkLoc() == castOther.getWorkLoc()) || (this.getWorkLoc() != null
						&& castOther.getWorkLoc() != null && this.getWorkLoc().equals(castOther.getWorkLoc())))
				&& ((this.getProject() == castOther.getProject()) || (this.getProject() != null
						&& castOther.getProject() != null && this.getProject().equals(castOther.getProject())))
				&& ((this.getProgram() == castOther.getProgram()) || (this.getProgram() != null
						&& castOther.getProgram() != null && this.getProgram().equals(castOther.getProgram())))
				&& ((this.getHoldType() == castOther.getHoldType()) || (this.getHoldType() != null
						&& castOther.getHoldType() != null && this.getHoldType().equals(castOther.getHoldType())));
	}

	public int hashCode() {

		int result = 17;
		// Columns are folded in declaration order, with each null counting as 0. The result must
		// keep covering the same fields as equals.
		result = 37 * result + (getSnapshotId() == null ? 0 : this.getSnapshotId().hashCode());
		result = 37 * result + (getPartNo() == null ? 0 : this.getPartNo().hashCode());
		result = 37 * result + (getWorkLoc() == null ? 0 : this.getWorkLoc().hashCode());
		result = 37 * result + (getProject() == null ? 0 : this.getProject().hashCode());
		result = 37 * result + (getProgram() == null ? 0 : this.getProgram().hashCode());
		result = 37 * result + (getHoldType() == null ? 0 : this.getHoldType().hashCode());
		return result;
	}
}
