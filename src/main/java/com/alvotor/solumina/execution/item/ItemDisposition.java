/*
 * Declares a disposition record for one discrepancy item: its DiscItemID, item id, part identity,
 * affected quantity, status and named user fields. It also holds two child collections. Inventory
 * consumption lines are added one at a time with insertInventoryConsumptionLine, and issued
 * materials with addIssuedMaterial.
 */
package com.alvotor.solumina.execution.item;

import com.alvotor.solumina.execution.order.IssuedMaterial;
import com.alvotor.solumina.execution.qa.DiscItemID;

import java.math.BigDecimal;
import java.util.List;

/**
 * Item Disposition
 *
 */
public interface ItemDisposition {
	public DiscItemID getDiscItemId();
	
	public void setDiscItemId(DiscItemID discItemId);
	
	public String getItemId();

	public void setItemId(String itemId);
	
	public String getPartNumber();
	
	public void setPartNumber(String partNumber);
	
	public String getPartChange();

	public void setPartChange(String partChange);
	
	public String getPartTitle();
	
	public void setPartTitle(String partTitle);
	
	public BigDecimal getAffectedQuantity();
	
	public void setAffectedQuantity(BigDecimal affectedQuantity);
	
	public String getStatusCode();
	
	public void setStatusCode(String statusCode);
	
	public Object getUserField(String fieldName);
	
	public void setUserField(String fieldName, Object field);
	
	public void insertInventoryConsumptionLine(InventoryConsumptionLine inventoryConsumptionLine);

	/**
	 * Returns a raw List, so callers must cast each element themselves.
	 */
	public List getInventoryConsumptionLine();
	
	public List getIssuedMaterial();
	
	public void addIssuedMaterial(IssuedMaterial issuedmaterial);
}
