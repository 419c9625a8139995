/*
 * Key of an operation record made of eight nullable columns: snapshot id, part number, operation
 * number, work location, department, work center, project and program. Values come either from the
 * all-argument constructor or from the setters. equals and hashCode both use all eight columns, so
 * two keys are equal only when every column matches.
 */
package com.alvotor.solumina.sfrpt.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OperationId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Compared with BigDecimal.equals, so 1 and 1.00 count as different snapshot ids.
	 */
	private BigDecimal snapshotId;
	private String partNo;
	private String operNo;
	private String workLoc;
	private String workDept;
	private String workCenter;
	private String project;
	private String program;

	/**
	 * This is the default constructor
	 */
	public OperationId() {

	}

	/**
	 * This is the fully populated constructor and accepts values for
	 * each of the instance variables in the table
	 * 
	 */
	public OperationId(BigDecimal snapshotId, String partNo, String operNo, String workLoc, String workDept,
			String workCenter,
			String project,
			String program) {

		// The argument order is snapshot, part, operation, location, department, work center,
		// project, program. Seven of the eight arguments are Strings, so two swapped arguments
		// still compile and produce a different key.
		this.snapshotId = snapshotId;
		this.partNo = partNo;
		this.operNo = operNo;
		this.workLoc = workLoc;
		this.workDept = workDept;
		this.workCenter = workCenter;
		this.project = project;
		this.program = program;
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

	public String getOperNo() {

		return operNo;
	}

	public void setOperNo(String operNo) {

		this.operNo = operNo;
	}

	public String getWorkLoc() {

		return workLoc;
	}

	public void setWorkLoc(String workLoc) {

		this.workLoc = workLoc;
	}

	public String getWorkDept() {

		return workDept;
	}

	public void setWorkDept(String workDept) {

		this.workDept = workDept;
	}

	public String getWorkCenter() {

		return workCenter;
	}

	public void setWorkCenter(String workCenter) {

		this.workCenter = workCenter;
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

	public boolean equals(Object other) {

		if (this == other) return true;
		if (other == null) return false;
		if (!(other instanceof OperationId)) return false;

		OperationId castOther = (OperationId) other;

		// Columns are checked in declaration order, and the && chain stops at the first column
		// that does not match. Each column matches when both sides are null, or when both are
		// non-null and equal. Example: two keys that differ only in workCenter, one null and one
		// set, are unequal.
		return ((this.getSnapshotId() == castOther.getSnapshotId()) || (this.getSnapshotId() != null
				&& castOther.getSnapshotId() != null && this.getSnapshotId().equals(castOther.getSnapshotId())))
				&& ((this.getPartNo() == castOther.getPartNo()) || (this.getPartNo() != null
						&& castOther.getPartNo() != null && this.getPartNo().equals(castOther.getPartNo())))
				&& ((this.getOperNo() == castOther.getOperNo()) || (this.getOperNo() != null
						&& castOther.getOperNo() != null && this.getOperNo().equals(castOther.getOperNo())))
				&& ((this.getWorkLoc() == castOther.getWorkLoc()) || (this.getWorkLoc() != null
						&& castOther.getWorkLoc() != null && this.getWorkLoc().equals(castOther.getWorkLoc())))
				&& ((this.getWorkDept() == castOther.getWorkDept()) || (this.getWorkDept() != null
						&& castOther.getWorkDept() != null && this.getWorkDept().equals(castOther.getWorkDept())))
				&& ((this.getWorkCenter() == castOther.getWorkCenter()) || (this.getWorkCenter() != null
						&& castOther.getWorkCenter() != null
						&& this.getWorkCenter().equals(castOther.getWorkCenter())))
				&& ((this.getProject() == castOther.getProject()) || (this.getProject() != null
						&& castOther.getProject() != null && this.getProject().equals(castOther.getProject())))
				&& ((this.getProgram() == castOther.getProgram()) || (this.getProgram() != null
						&& castOther.getProgram() != null && this.getProgram().equals(castOther.getProgram())));
	}

	public int hashCode() {

		int result = 17;

		// Starting from 17, each column multiplies the running result by 37 and adds its own hash,
		// or 0 for null. Int overflow wraps around, which Java defines, so a large key still
		// yields a valid hash.
		result = 37 * result + (getSnapshotId() == null ? 0 : this.getSnapshotId().hashCode());
		result = 37 * result + (getPartNo() == null ? 0 : this.getPartNo().hashCode());
		result = 37 * result + (getOperNo() == null ? 0 : this.getOperNo().hashCode());
		result = 37 * result + (getWorkLoc() == null ? 0 : this.getWorkLoc().hashCode());
		result = 37 * result + (getWorkDept() == null ? 0 : this.getWorkDept().hashCode());
		result = 37 * result + (getWorkCenter() == null ? 0 : this.getWorkCenter().hashCode());
		result = 37 * result + (getProject() == null ? 0 : this.getProject().hashCode());
		result = 37 * result + (getProgram() == null ? 0 : this.getProgram().hashCode());

		return result;
	}
}
