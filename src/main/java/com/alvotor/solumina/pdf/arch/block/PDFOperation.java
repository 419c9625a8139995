/*
 * Holds one operation of an order while it is assembled for the PDF: its step groups keyed by
 * group number, the keys of related operations in three lists, plus counters, dates and a blank
 * flag. Step groups are stored under the string form of their number, so addStepGroup and
 * getStepGroup both go through Integer.toString. getStep searches every group for a step key. The
 * level, successor and predecessor counters are held apart from the lists and change only through
 * their setters.
 */
package com.alvotor.solumina.pdf.arch.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PDFOperation {

	private String orderId;
	private Number operKey;
	/**
	 * Being a HashMap, it does not iterate in group-number order.
	 */
	private Map<String,PDFStepGroup> stepGroupMap;
	private List<Number> levelOperList;
	private List<Number> nextOperList;
	private List<Number> predOperList;
	private int groupCounts;
	private int levelOperCounts;
    private int successorNodesCount;
    private int predecessorNodesCount;
 	/**
 	 * -1 means no group has been recorded yet; see addEnableGroupNoIfNotExists.
 	 */
 	private int enableGroupNo;
	private long actualStartDate;
	private long actualEndDate;
	private boolean isOperBlank;

	public PDFOperation(String orderId, Number operKey) {
		this.stepGroupMap = new HashMap<>();
		this.levelOperList = new ArrayList<>();
		this.nextOperList = new ArrayList<>();
		this.predOperList = new ArrayList<>();
		this.groupCounts = 0;
		this.levelOperCounts = 0;
		this.successorNodesCount = 0;
		this.predecessorNodesCount = 0;
		this.enableGroupNo = -1;
		this.isOperBlank = false;
		this.orderId = orderId;
		this.operKey = operKey;
	}

	/**
	 * The two-argument constructor leaves both dates at 0.
	 */
	public PDFOperation(String orderId, Number operKey, long actualStartDate, long actualEndDate){
		this(orderId,operKey);
		this.actualStartDate = actualStartDate;
		this.actualEndDate = actualEndDate;
	}

	public PDFStepGroup getStepGroup(int groupNo){
		return stepGroupMap.get(Integer.toString(groupNo));
		}

    // Returns the step from the first group that contains it.
    public PDFStep getStep(Number stepKey){
		// Because the map is a HashMap, which group counts as first is not fixed by group number;
		// with no groups, or no match, the result stays null.
		PDFStep pdfStep = null;
		if (this.stepGroupMap.size() > 0){
			for(Map.Entry<String,PDFStepGroup> entry : this.stepGroupMap.entrySet()){
				PDFStepGroup pdfStepGroup = entry.getValue();
				pdfStep = pdfStepGroup.getStep(stepKey);
				if(pdfStep != null){
					break;
				}
			}
		}
		return pdfStep;
	}

	/**
	 * A group whose number is already present replaces the earlier one. groupCounts is reset to
	 * the map size on each add, so a value written with setGroupCounts lasts only until the next
	 * add.
	 */
	public void addStepGroup(PDFStepGroup pdfStepGroup){
		this.stepGroupMap.put(Integer.toString(pdfStepGroup.getGroupNo()),pdfStepGroup);
		this.groupCounts = this.stepGroupMap.size();
	}

	/**
	 * Only appends: duplicate keys are kept, and levelOperCounts is not changed here.
	 */
	public void addLevelOper(Number operKey){
	this.levelOperList.add(operKey);
	}

	public void addNextOper(Number operKey){
		this.nextOperList.add(operKey);
	}

	public void addPredOper(Number operKey){
		this.predOperList.add(operKey);
	}

	public String getOrderId() {
		return orderId;
	}

	public Number getOperKey() {
		return operKey;
	}

	/**
	 * Returns the live list, so changes made by the caller show up in this operation.
	 */
	public List<Number> getLevelOperList() {
		return levelOperList;
	}

	public List<Number> getNextOperList() {
		return nextOperList;
	}

	public List<Number> getPrevOperList() {
		return predOperList;
	}

	public int getGroupCounts() {
		return groupCounts;
	}

	public void setGroupCounts(int groupCounts) {
		this.groupCounts = groupCounts;
	}

	public int getLevelOperCounts() {
		return levelOperCounts;
	}

	public void setLevelOperCounts(int levelOperCounts) {
		this.levelOperCounts = levelOperCounts;
	}

	public int getSuccessorNodesCount() { return successorNodesCount; }

	public void setSuccessorNodesCount(int successorNodesCount) {
		this.successorNodesCount = successorNodesCount;
	}

	public int getPredecessorNodesCount() { return predecessorNodesCount; }

	public void setPredecessorNodesCount(int predecessorNodesCount) { this.predecessorNodesCount = predecessorNodesCount; }

	public int getEnableGroupNo() { return enableGroupNo; }

	/**
	 * The first value wins: after 2 and then 5, the field stays 2. Passing -1 leaves it unset, so
	 * a later value can still take its place.
	 */
	public void addEnableGroupNoIfNotExists(int enableGroupNo) {
		if(this.enableGroupNo == -1) this.enableGroupNo = enableGroupNo;
	}

	public long getActualStartDate() {
		return actualStartDate;
	}

	public void setActualStartDate(long actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public long getActualEndDate() {
		return actualEndDate;
	}

	public void setActualEndDate(long actualEndDate) {
		this.actualEndDate = actualEndDate;
	}

	public void setOperBlank(boolean operBlank) {
		isOperBlank = operBlank;
	}

	public boolean isOperBlank() {
		return isOperBlank;
	}
}
