/*
 * Declares a mutable bean for a single consumed-inventory line. It carries part identity, purchase
 * order reference, supplier, affected quantity, status, reject work location, charge code, serial
 * and lot numbers, operation number, ERP and material references, and named user fields.
 * ItemDisposition collects these lines through insertInventoryConsumptionLine and hands them back
 * from getInventoryConsumptionLine.
 */
package com.alvotor.solumina.execution.item;

import java.math.BigDecimal;

/**
 * Represent an ordered list of items that have been consumed.
 *
 */
public interface InventoryConsumptionLine {
	public String getPartNumber();
	
	public void setPartNumber(String partNumber);

	public String getPartChange();
	
	public void setPartChange(String partChange);

	public String getPartTitle();
	
	public void setPartTitle(String partTitle);
	
	public String getRespSupplierCode();
	
	public void setRespSupplierCode(String respSupplierCode);
	
	public String getPoNumber();

	public void setPoNumber(String poNumber);
	
	public String getPoRelease();

	public void setPoRelease(String poRelease);
	
	public String getPoLineItem();

	public void setPoLineItem(String poLineItem);
	
	public String getSupplerCode();
	
	public void setSupplerCode(String supplerCode);
	
	public String getSupplerName();
	
	public void setSupplerName(String supplerName);
	
	/**
	 * The quantity is a BigDecimal, so fractional amounts keep exact decimal values instead of
	 * picking up floating-point rounding.
	 */
	public BigDecimal getAffectedQuantity();

	public void setAffectedQuantity(BigDecimal affectedQuantity);
	
	public String getStatusCode();
	
	public void setStatusCode(String statusCode);
	
	public String getRejectWorkLocation();
	
	public void setRejectWorkLocation(String rejectWorkLocation);
	
	public String getRejectWorkDept();
	
	public void setRejectWorkDept(String rejectWorkDept);
	
	public String getRejectWorkCenter();
	
	public void setRejectWorkCenter(String rejectWorkCenter);
	
	public String getChargeCode();
	
	public void setChargeCode(String chargeCode);
	
	public String getSerialNumber();
	
	public void setSerialNumber(String serialNumber);

	public String getLotNumber();
	
	public void setLotNumber(String lotNumber);

	/**
	 * User fields are looked up by field name and typed as Object, so a caller casts the result
	 * back to the type that was stored under that name.
	 */
	public Object getUserField(String fieldName);
	
	public void setUserField(String fieldName, Object field);
	
	public String getExternalErpNo(); 
	
	public void setExternalErpNo(String externalErpNo);
	
	public String getOperationNumber();
	
	public void setOperationNumber(String operationNumber);
	
	public String getMaterialReferenceId();
	
	public void setMaterialReferenceId(String materialReferenceId);
}
