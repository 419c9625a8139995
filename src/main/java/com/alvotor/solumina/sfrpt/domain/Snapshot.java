/*
 * Holds one data snapshot, exposed through the DataSnapshot interface: its id, its own date and
 * the date of the previous snapshot. toString renders these as an id followed by a from/to range.
 */
package com.alvotor.solumina.sfrpt.domain;

import com.alvotor.solumina.reporting.data.DataSnapshot;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Snapshot implements Serializable, DataSnapshot {

	private static final long serialVersionUID = 1L;

	/**
	 * The same type as the snapshot id held on the HoldId and OperationId keys.
	 */
	private BigDecimal snapshotId;
	private Date snapshotDate;
	private Date previousSnapshotDate;

	/**
	 * This is the default constructor
	 */
	public Snapshot() {

	}

	/**
	 * Creates a snapshot with the given snapshot id
	 */
	public Snapshot(BigDecimal snapshotId) {

		this.snapshotId = snapshotId;
	}

	// setters and getters

	public BigDecimal getSnapshotId() {

		return snapshotId;
	}

	public void setSnapshotId(BigDecimal snapshotId) {

		this.snapshotId = snapshotId;
	}

	public Date getSnapshotDate() {

		return snapshotDate;
	}

	public void setSnapshotDate(Date snapshotDate) {

		this.snapshotDate = snapshotDate;
	}

	public Date getPreviousSnapshotDate() {

		return previousSnapshotDate;
	}

	public void setPreviousSnapshotDate(Date previousSnapshotDate) {

		this.previousSnapshotDate = previousSnapshotDate;
	}


	@Override
	public String toString() {
		// The previous date prints as "from" and the snapshot's own date prints as "to".
		// StringBuilder.append writes a null as the text null, for example "Snapshot id=7
		// from=null to=null".
		StringBuilder sb = new StringBuilder("Snapshot id=");
		sb.append(snapshotId);
		sb.append(" from=");
		sb.append(previousSnapshotDate);
		sb.append(" to=");
		sb.append(snapshotDate);
		return sb.toString();
	}
}
