/*
 * Holds the material issue state for one order operation. The replacement list is swapped in as a
 * whole, while the adjustment list grows one entry at a time.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.execution.order.IssuedMaterial;
import com.alvotor.solumina.execution.order.OrderMaterialIssued;

import java.util.ArrayList;
import java.util.List;

public class OrderMaterialIssuedImpl
	implements OrderMaterialIssued
{
	private String orderNo;
	private String operationNo;
	/**
	 * The getters hand out these list objects themselves, so changes a caller makes to a returned
	 * list alter this object's state.
	 */
	private List<IssuedMaterial> issuedReplacementList = new ArrayList<IssuedMaterial>();
	private List<IssuedMaterial> issueAdjustmentList = new ArrayList<IssuedMaterial>();


	@Override
	public String getOrderNo()
	{
		return orderNo;
	}


	public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}


	@Override
	public String getOperationNo()
	{
		return operationNo;
	}


	public void setOperationNo(String operationNo)
	{
		this.operationNo = operationNo;
	}


	@Override
	public List<IssuedMaterial> getIssueReplacement()
	{
		return issuedReplacementList;
	}


	public void setIssuedReplacementList(
			List<IssuedMaterial> issuedReplacementList)
	{
		this.issuedReplacementList = issuedReplacementList;
	}


	/**
	 * Swaps in the caller's list object rather than copying it; passing null makes
	 * getIssueReplacement return null.
	 */
	@Override
	public void replaceIssuedMaterial(List<IssuedMaterial> issuedMaterialList)
	{
		setIssuedReplacementList(issuedMaterialList);
	}


	@Override
	public List<IssuedMaterial> getIssueAdjustments()
	{
		return issueAdjustmentList;
	}


	public void setIssueAdjustmentList(
			List<IssuedMaterial> issueAdjustmentList)
	{
		this.issueAdjustmentList = issueAdjustmentList;
	}


	@Override
	public void adjustIssue(IssuedMaterial issueAdjustment)
	{
		// Null adjustments are dropped without notice; duplicates are kept.
		if (issueAdjustment != null)
			issueAdjustmentList.add(issueAdjustment);
	}
}
