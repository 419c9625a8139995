/*
 * Holds one step of an operation, tagged with its order, operation and step-group number, along
 * with its block groups keyed by the string form of each group number. Block groups are kept in
 * insertion order, and getBlock follows that order when it searches them for a block id.
 */
package com.alvotor.solumina.pdf.arch.block;

import java.util.LinkedHashMap;
import java.util.Map;

public class PDFStep {

	private String orderId;
	private Number operKey;
	private Number stepKey;
	private int groupNo;
	private Map<String,PDFBlockGroup> blockGroupMap;
	private int blockGroupCounts;

	public PDFStep(String orderId, Number operKey,int groupNo,Number stepKey) {
		this.blockGroupMap = new LinkedHashMap<>();
		this.blockGroupCounts = 0;
		this.orderId = orderId;
		this.operKey = operKey;
		this.groupNo = groupNo;
		this.stepKey = stepKey;
	}


	// Returns the block from the first block group that contains it.
	public PDFBlock getBlock(String blockId){
		// "First" means first in the LinkedHashMap's insertion order; null is returned when there
		// are no groups or none holds the id.
		PDFBlock pdfBlock = null;
		if (this.blockGroupMap.size() > 0){
			for(Map.Entry<String,PDFBlockGroup> entry : this.blockGroupMap.entrySet()){
				PDFBlockGroup pdfBlockGroup = entry.getValue();
				pdfBlock = pdfBlockGroup.getBlock(blockId);
				if(pdfBlock != null){
					break;
				}
			}
		}
		return pdfBlock;
	}

	/**
	 * A duplicate group number replaces the earlier group but keeps its original position;
	 * blockGroupCounts follows the map size after each add.
	 */
	public void addBlockGroup(PDFBlockGroup pdfBlockGroup){
		this.blockGroupMap.put(Integer.toString(pdfBlockGroup.getGroupNo()),pdfBlockGroup);
		this.blockGroupCounts = this.blockGroupMap.size();
	}

	public String getOrderId() {
		return orderId;
	}

	public Number getOperKey() {
		return operKey;
	}


	public Number getStepKey() {
		return stepKey;
	}

	public int getGroupNo() {
		return groupNo;
	}

	public void setGroupNo(int groupNo) {
		this.groupNo = groupNo;
	}

	public int getBlockGroupCounts() {
		return blockGroupCounts;
	}

	public void setBlockGroupCounts(int blockGroupCounts) {
		this.blockGroupCounts = blockGroupCounts;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOperKey(Number operKey) {
		this.operKey = operKey;
	}

	public void setStepKey(Number stepKey) {
		this.stepKey = stepKey;
	}

	public Map<String, PDFBlockGroup> getBlockGroupMap() {
		return blockGroupMap;
	}

	/**
	 * Replaces the whole map without recounting, so blockGroupCounts keeps its old value until the
	 * next addBlockGroup or setBlockGroupCounts.
	 */
	public void setBlockGroupMap(Map<String, PDFBlockGroup> blockGroupMap) {
		this.blockGroupMap = blockGroupMap;
	}
}
