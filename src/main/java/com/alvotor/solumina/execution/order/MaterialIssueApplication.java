/*
 * Service for material issued against an order operation. findMaterialIssued loads an
 * OrderMaterialIssued by order and operation number, validateOrderMaterialIssued validates it, and
 * saveMaterialIssued stores it and returns ProcessingMessages. The other methods act on one
 * IssuedMaterial, copying UCF fields, location or planned part id from a matching issue object
 * typed as Object.
 */
package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.integration.common.ProcessingMessage;

import java.util.List;

public interface MaterialIssueApplication {
	
	public OrderMaterialIssued findMaterialIssued(String orderNo, String operationNo);
	
	public List<ProcessingMessage> saveMaterialIssued(OrderMaterialIssued orderMaterialIssued);
	
	public void validateOrderMaterialIssued(OrderMaterialIssued orderMaterialIssued);
	
	public void checkIssuePartPhantomKitPartNoValid(String orderId, IssuedMaterial issuedMaterial);
	
	public void setItemIssuedUcfFields(IssuedMaterial issuedMaterial, Object matchingIssueObj);
	
	public void setIssuedMaterialLocationInfo(IssuedMaterial issuedMaterial, Object matchingIssueObj);
	
	public void setIssuedMaterialPlannedPartIdInfo(IssuedMaterial issuedMaterial, Object matchingIssueObj);
}
