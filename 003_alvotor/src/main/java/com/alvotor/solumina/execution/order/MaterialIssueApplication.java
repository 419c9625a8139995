package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.integration.common.ProcessingMessage;

import java.util.List;

/**
 * Finds, validates and saves material issued for an order operation.
 */
public interface MaterialIssueApplication {
	
	public OrderMaterialIssued findMaterialIssued(String orderNo, String operationNo);
	
	/**
	 * Saving returns processing messages for the caller to inspect.
	 */
	public List<ProcessingMessage> saveMaterialIssued(OrderMaterialIssued materialIssued);
	
	public void validateOrderMaterialIssued(OrderMaterialIssued materialIssued);
	
	public void checkIssuePartPhantomKitPartNoValid(String phantomPartNo, IssuedMaterial material);
	
	/**
	 * The source argument is an untyped Object, so each implementation decides which source shapes
	 * it accepts.
	 */
	public void setItemIssuedUcfFields(IssuedMaterial itemIssued, Object sourceData);
	
	public void setIssuedMaterialLocationInfo(IssuedMaterial material, Object issueData);
	
	public void setIssuedMaterialPlannedPartIdInfo(IssuedMaterial material, Object issueData);
}
