/*
 * Holds per-operation metrics for one snapshot, exposed through the OperationSnapshot interface.
 * The metrics are backlog, productivity, cycle-time ratio, scheduled start and finish performance,
 * and an integer operation number. The identifying columns (snapshot id, part, operation number
 * string, program, project, work center, department, location) live on an OperationId key. Key
 * getters return null while no key is set. Key setters create an empty key on first use, so they
 * can be called in any order.
 */
package com.alvotor.solumina.sfrpt.domain;

import com.alvotor.solumina.reporting.data.DataSnapshot;
import com.alvotor.solumina.reporting.data.OperationSnapshot;

import java.io.Serializable;
import java.math.BigDecimal;

public class Operation implements Serializable, OperationSnapshot {

	private static final long serialVersionUID = 1L;

	private OperationId id;
	/**
	 * The linked snapshot object, independent of the snapshot id stored on the key.
	 */
	private DataSnapshot snapshot;
	/**
	 * The metric values are all nullable BigDecimals. None of them is part of the key.
	 */
	private BigDecimal  backlog;
	private BigDecimal  productivity;
	private BigDecimal cycleTimeRatio;
	private BigDecimal schedStartPerformance;
	private BigDecimal schedFinishPerformance;
	/**
	 * Separate from the string operNo on the key. This class never keeps the two in step, and the
	 * int stays 0 unless it is set.
	 */
	private int		operNumber;


	/**
	 * This is the default constructor
	 */
	public Operation() {

	}
	
	public OperationId getId() {
		return id;
	}

	/**
	 * Replaces the whole key, so any operation number, part or location set earlier through the
	 * convenience setters is lost. Later setter calls change the object passed in here.
	 */
	public void setId(OperationId id) {
		this.id = id;
	}

	public String getOperNo() {
		return  id ==null? null : id.getOperNo();
	}

	public void setOperNo(String operNo) {
		// Creating the key on demand avoids a NullPointerException when operNo is set before any
		// key exists.
		if (this.id == null) {

			this.id = new OperationId();
		}
		this.id.setOperNo(operNo);
	}

	public DataSnapshot getSnapshot() {

		return snapshot;
	}

	public void setSnapshot(DataSnapshot snapshot) {

		this.snapshot = snapshot;
	}

	public String getPartNo(){

		return this.id == null ? null : this.id.getPartNo();
	}

	public BigDecimal getSnapshotId(){

		return this.id == null ? null : this.id.getSnapshotId();
	}

	public void setPartNo(String  partNo){

		if (this.id == null) {

			this.id = new OperationId();
		}
		this.id.setPartNo(partNo);
	}

	public void setSnapshotId(BigDecimal snapshotId){

		if (this.id == null) {

			this.id = new OperationId();
		}
		this.id.setSnapshotId(snapshotId);
	}

	public BigDecimal getSchedStartPerformance() {

		return schedStartPerformance;
	}

	public void setSchedStartPerformance(BigDecimal schedStartPerformance) {

		this.schedStartPerformance = schedStartPerformance;
	}

	public BigDecimal getSchedFinishPerformance() {

		return schedFinishPerformance;
	}

	public void setSchedFinishPerformance(BigDecimal schedFinishPerformance) {

		this.schedFinishPerformance = schedFinishPerformance;
	}


	public BigDecimal getCycleTimeRatio() {

		return cycleTimeRatio;
	}

	public void setCycleTimeRatio(BigDecimal cycleTimeRatio) {

		this.cycleTimeRatio = cycleTimeRatio;
	}

	public int getOperNumber() {

		return operNumber;
	}

	public void setOperNumber(int operNumber) {

		this.operNumber = operNumber;
	}

	public BigDecimal getBacklog() {
		return backlog;
	}

	public void setBacklog(BigDecimal backlog) {
		this.backlog = backlog;
	}

	public BigDecimal getProductivity() {
		return productivity;
	}

	public void setProductivity(BigDecimal productivity) {
		this.productivity = productivity;
	}

	public String getProgram(){

		return this.id == null ? null : this.id.getProgram();
	}

	public String getProject(){

		return this.id == null ? null : this.id.getProject();
	}

	public String getWorkCenter(){

		return this.id == null ? null : this.id.getWorkCenter();
	}

	public String getWorkDept(){

		return this.id == null ? null : this.id.getWorkDept();
	}


	public String getWorkLoc(){

		return this.id == null ? null : this.id.getWorkLoc();
	}

	public void setProgram(String program){

		if (id == null) {
			id = new OperationId();
		}
		this.id.setProgram(program);
	}

	public void setProject(String project){

		if (id == null) {
			id = new OperationId();
		}
		this.id.setProject(project);
	}

	public void setWorkCenter(String workCenter){

		if (id == null) {
			id = new OperationId();
		}
		this.id.setWorkCenter(workCenter);
	}

	public void setWorkDept(String workDept){

		if (id == null) {
			id = new OperationId();
		}
		this.id.setWorkDept(workDept);
	}

	public void setWorkLoc(String workLoc){

		if (id == null) {
			id = new OperationId();
		}
		this.id.setWorkLoc(workLoc);
	}
}
