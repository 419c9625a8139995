/*
 * Summarizes operations for one work center: its id and name, a total, and discCount, stopCount,
 * late and on-schedule counts, each set through setters. Properties are written in alphabetical
 * order. The int counts are never null, so NON_NULL never drops them, and an unset count appears
 * as 0.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.validation.constraints.Size;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(alphabetic=true)
public class UserLocDeptCentOperSummaryInfoModel extends BaseResponseModel {

	private static final long serialVersionUID = 8094408243673186823L;

	@Size(max=30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String workCenterId;
	
	@Size(max=40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String workCenterName;
	
	/**
	 * Plain ints, so the counts cannot hold null and are bounded by the int range. Nothing here
	 * ties totalOperation to the other counts.
	 */
	private int totalOperation;
	private int discCount;
	private int stopCount;
	private int lateOperationsCount;
	private int onScheduledOperationsCount;
	public String getWorkCenterId() {
		return workCenterId;
	}
	public void setWorkCenterId(String workCenterId) {
		this.workCenterId = workCenterId;
	}
	public String getWorkCenterName() {
		return workCenterName;
	}
	public void setWorkCenterName(String workCenterName) {
		this.workCenterName = workCenterName;
	}
	public int getTotalOperation() {
		return totalOperation;
	}
	public void setTotalOperation(int totalOperation) {
		this.totalOperation = totalOperation;
	}
	public int getDiscCount() {
		return discCount;
	}
	public void setDiscCount(int discCount) {
		this.discCount = discCount;
	}
	public int getStopCount() {
		return stopCount;
	}
	public void setStopCount(int stopCount) {
		this.stopCount = stopCount;
	}
	public int getLateOperationsCount() {
		return lateOperationsCount;
	}
	public void setLateOperationsCount(int lateOperationsCount) {
		this.lateOperationsCount = lateOperationsCount;
	}
	public int getOnScheduledOperationsCount() {
		return onScheduledOperationsCount;
	}
	public void setOnScheduledOperationsCount(int onScheduledOperationsCount) {
		this.onScheduledOperationsCount = onScheduledOperationsCount;
	}
	/**
	 * Static, so Jackson does not write it as a property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
