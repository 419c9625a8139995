/*
 * Collects the steps of one numbered group within an operation, keyed by the string form of each
 * step key.
 */
package com.alvotor.solumina.pdf.arch.block;

import java.util.HashMap;
import java.util.Map;

public class PDFStepGroup {

	private String orderId;
	private Number operKey;
	private int groupNo;
	private Map<String,PDFStep> stepMap;
	private int stepsCount;

	public PDFStepGroup(String orderId, Number operKey,int groupNo) {
		this.stepsCount = 0;
		this.orderId = orderId;
		this.operKey = operKey;
		this.groupNo = groupNo;
		this.stepMap = new HashMap<>();
	}

	/**
	 * Adding a step whose key is already present replaces it, so stepsCount, which is taken from
	 * the map size, does not grow.
	 */
	public void addStep(PDFStep step){
		this.stepMap.put(step.getStepKey().toString(),step);
		this.stepsCount = this.stepMap.size();
	}

	/**
	 * Looks up by the same toString form used in addStep, so an Integer and a Long with equal
	 * value match the same step.
	 */
	public PDFStep getStep(Number stepKey){
		return this.stepMap.get(stepKey.toString());
	}

	public String getOrderId() {
		return orderId;
	}

	public Number getOperKey() {
		return operKey;
	}

	public int getGroupNo() {
		return groupNo;
	}

	public int getStepsCount() {
		return stepsCount;
	}

	public void setStepsCount(int stepsCount) {
		this.stepsCount = stepsCount;
	}
}
