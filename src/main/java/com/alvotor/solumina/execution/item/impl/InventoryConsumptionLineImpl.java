/*
 * Plain value object for one inventory consumption line: part identity, purchase order and
 * supplier details, affected quantity, status, reject location, charge code, serial and lot
 * numbers, ERP number, operation and material reference. Each field has a getter and setter that
 * store and return the value as given. Beyond the fixed fields, it carries a map of named user
 * fields that is created only when the first one is set.
 */
package com.alvotor.solumina.execution.item.impl;

import com.alvotor.solumina.execution.item.InventoryConsumptionLine;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the item and disposition classes, it does not extend SoluminaDocumentImpl, so its
 * behavior is only what is written here.
 */
public class InventoryConsumptionLineImpl implements InventoryConsumptionLine
{
	private String partNumber;
	private String partChange;
	private String partTitle;
	private String respSupplierCode;
	private String poNumber;
	private String poRelease;
	private String poLineItem;
	private String supplerCode;
	private String supplerName;
	/**
	 * Affected quantity as an exact BigDecimal; no sign or range check is made on it.
	 */
	private BigDecimal affectedQuantity;
	private String statusCode;
	private String rejectWorkLocation;
	private String rejectWorkDept;
	private String rejectWorkCenter;
	private String chargeCode;
	private String serialNumber;
	private String lotNumber;
	private String externalErpNo;
	private String operationNumber;
	private String materialReferenceId;
	/**
	 * Named extra values; null until the first setUserField call, and getUserField treats that
	 * null as an empty map.
	 */
	private Map<String, Object> userFields;
	/**
	 * default constructor
	 */
	public InventoryConsumptionLineImpl(){};

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartChange() {
		return partChange;
	}

	public void setPartChange(String partChange) {
		this.partChange = partChange;
	}

	public String getPartTitle() {
		return partTitle;
	}

	public void setPartTitle(String partTitle) {
		this.partTitle = partTitle;
	}

	public String getRespSupplierCode() {
		return respSupplierCode;
	}

	public void setRespSupplierCode(String respSupplierCode) {
		this.respSupplierCode = respSupplierCode;
	}

	public String getPoNumber() {
		return poNumber;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public String getPoRelease() {
		return poRelease;
	}

	public void setPoRelease(String poRelease) {
		this.poRelease = poRelease;
	}

	public String getPoLineItem() {
		return poLineItem;
	}

	public void setPoLineItem(String poLineItem) {
		this.poLineItem = poLineItem;
	}

	public String getSupplerCode() {
		return supplerCode;
	}

	public void setSupplerCode(String supplerCode) {
		this.supplerCode = supplerCode;
	}

	public String getSupplerName() {
		return supplerName;
	}

	public void setSupplerName(String supplerName) {
		this.supplerName = supplerName;
	}

	public BigDecimal getAffectedQuantity() {
		return affectedQuantity;
	}

	public void setAffectedQuantity(BigDecimal affectedQuantity) {
		this.affectedQuantity = affectedQuantity;
	}

	public String getStatusCode()
	{
		return statusCode;
	}

	public void setStatusCode(String statusCode)
	{
		this.statusCode = statusCode;
	}

	public String getRejectWorkLocation()
	{
		return rejectWorkLocation;
	}

	public void setRejectWorkLocation(String rejectWorkLocation)
	{
		this.rejectWorkLocation = rejectWorkLocation;
	}

	public String getRejectWorkDept()
	{
		return rejectWorkDept;
	}

	public void setRejectWorkDept(String rejectWorkDept)
	{
		this.rejectWorkDept = rejectWorkDept;
	}

	public String getRejectWorkCenter()
	{
		return rejectWorkCenter;
	}

	public void setRejectWorkCenter(String rejectWorkCenter)
	{
		this.rejectWorkCenter = rejectWorkCenter;
	}

	public String getChargeCode()
	{
		return chargeCode;
	}

	public void setChargeCode(String chargeCode)
	{
		this.chargeCode = chargeCode;
	}

	public String getSerialNumber()
	{
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber)
	{
		this.serialNumber = serialNumber;
	}

	public String getLotNumber()
	{
		return lotNumber;
	}

	public void setLotNumber(String lotNumber)
	{
		this.lotNumber = lotNumber;
	}
	/**
	 * Returns null both when the name was never set and when the map does not exist yet, so a
	 * stored null value looks the same as a missing one.
	 */
	public Object getUserField (String fieldName)
	{
		if(userFields != null)
		{
			return userFields.get (fieldName);
		}
		else
		{
			return null;
		}
		
	}
	public void setUserField (String fieldName, Object field)
	{
		if(userFields != null)
		{
			// An existing entry for the name is removed before the put below stores the new value,
			// so the net effect is a replacement; for example setUserField("x", 1) then
			// setUserField("x", 2) leaves one entry, x mapped to 2.
			if(this.userFields.containsKey (fieldName))
				userFields.remove (fieldName);
			
		}
		else
		{
			// First write builds the map lazily, so objects that never use user fields carry no
			// map.
			userFields = new HashMap ();
		}
		// HashMap accepts a null name and a null value, so neither is rejected here.
		this.userFields.put (fieldName, field);
		
	}

	public String getExternalErpNo()
	{
		return externalErpNo;
	}

	public void setExternalErpNo(String externalErpNo)
	{
		this.externalErpNo = externalErpNo;
	}

	public String getOperationNumber()
	{
		return operationNumber;
	}

	public void setOperationNumber(String operationNumber)
	{
		this.operationNumber = operationNumber;
	}

	public String getMaterialReferenceId()
	{
		return materialReferenceId;
	}

	public void setMaterialReferenceId(String materialReferenceId)
	{
		this.materialReferenceId = materialReferenceId;
	}

}
