/*
 * Holds the material issue changes for one order operation: adjustments added one at a time
 * through adjustIssue, and a replacement list set by replaceIssuedMaterial.
 */
package com.alvotor.solumina.execution.order;

import java.util.List;

public interface OrderMaterialIssued {

	public String getOrderNo();
	
	public String getOperationNo();
	
	public void adjustIssue(IssuedMaterial issueAdjustment);
	
	public List<IssuedMaterial> getIssueAdjustments();
	
	public void replaceIssuedMaterial(List <IssuedMaterial> issuedMaterialList);
	
	public List<IssuedMaterial> getIssueReplacement();
	
}
