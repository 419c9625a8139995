/*
 * Holds one hold-hours record tied to a snapshot, exposed through the HoldSnapshot interface. The
 * identifying columns (snapshot id, part, hold type, program, project, work location) live on a
 * HoldId key. Each key getter returns null while no key is set. Each key setter first creates an
 * empty key, so these fields can be filled in any order without calling setId. The hours value and
 * the linked DataSnapshot object are held directly on this class.
 */
package com.alvotor.solumina.sfrpt.domain;

import com.alvotor.solumina.reporting.data.DataSnapshot;
import com.alvotor.solumina.reporting.data.HoldSnapshot;

import java.io.Serializable;
import java.math.BigDecimal;

public class Hold implements Serializable, HoldSnapshot {

	private static final long serialVersionUID = 1L;

	private HoldId id;
	private BigDecimal holdHours;

	/**
	 * Independent of the snapshot id stored on the key; setting one does not update the other.
	 */
	private DataSnapshot snapshot;

	/**
	 * This is the default constructor
	 */
	public Hold() {

	}

	public HoldId getId() {

		return id;
	}

	/**
	 * Replaces the whole key, discarding any key fields set earlier through the convenience
	 * setters. Later setter calls change the HoldId object passed in here.
	 */
	public void setId(HoldId id) {

		this.id = id;
	}

	public BigDecimal getSnapshotId(){

		return this.id == null ? null : this.id.getSnapshotId();
	}

	public DataSnapshot getSnapshot() {

		return snapshot;
	}

	public void setSnapshot(DataSnapshot snapshot) {

		this.snapshot = snapshot;
	}

	public void setSnapshotId(BigDecimal snapshotId){

		// Creating the key lazily lets callers populate key parts one at a time.
		if (id == null) {
			id = new HoldId();
		}
		this.id.setSnapshotId(snapshotId);
	}

	public String getPartNo(){

		return this.id == null ? null : this.id.getPartNo();
	}

	public void setPartNo(String partNo){

		if (id == null) {
			id = new HoldId();
		}
		this.id.setPartNo(partNo);
	}

	public String getHoldType(){

		return this.id == null ? null : this.id.getHoldType();
	}

	public void setHoldType(String holdType){

		if (id == null) {
			id = new HoldId();
		}
		this.id.setHoldType(holdType);
	}


	public BigDecimal getHoldHours() {

		return holdHours;
	}

	public void setHoldHours(BigDecimal holdHours) {

		this.holdHours = holdHours;
	}


	public String getProgram(){

		return this.id == null ? null : this.id.getProgram();
	}

	public String getProject(){

		return this.id == null ? null : this.id.getProject();
	}

	public String getWorkLoc(){

		return this.id == null ? null : this.id.getWorkLoc();
	}

	public void setProgram(String program){

		if (id == null) {
			id = new HoldId();
		}
		this.id.setProgram(program);
	}

	public void setProject(String project){

		if (id == null) {
			id = new HoldId();
		}
		this.id.setProject(project);
	}

	public void setWorkLoc(String workLoc){

		if (id == null) {
			id = new HoldId();
		}
		this.id.setWorkLoc(workLoc);
	}
}
