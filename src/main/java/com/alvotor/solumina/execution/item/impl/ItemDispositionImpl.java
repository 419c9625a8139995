/*
 * Document object for the disposition of one discrepancy item: item identity, part data, affected
 * quantity and status, plus the inventory consumption lines and issued materials under it and
 * optional named user fields. Both child lists exist from construction and grow only through their
 * add methods, which hand off to the inherited addDTOToList helper.
 */
package com.alvotor.solumina.execution.item.impl;

import com.alvotor.solumina.execution.item.InventoryConsumptionLine;
import com.alvotor.solumina.execution.item.ItemDisposition;
import com.alvotor.solumina.execution.order.IssuedMaterial;
import com.alvotor.solumina.execution.qa.DiscItemID;
import com.alvotor.solumina.planning.plan.impl.SoluminaDocumentImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemDispositionImpl extends SoluminaDocumentImpl implements ItemDisposition
{
	private DiscItemID discItemId;
	/**
	 * Created with the object and never reassigned, so getInventoryConsumptionLine never returns
	 * null.
	 */
	private List<InventoryConsumptionLine> inventoryConsumptionLineList = new ArrayList<InventoryConsumptionLine>();
	private List issedMaterialList = new ArrayList();

	private String itemId;
	private String partNumber;
	private String partChange;
	private String partTitle;
	private BigDecimal affectedQuantity;
	private String statusCode;
	/**
	 * Null until setUserField is first called; getUserField answers null for any name before then.
	 */
	private Map<String, Object> userFields;

	
	public DiscItemID getDiscItemId()
	{
		return discItemId;
	}

	public void setDiscItemId(DiscItemID discItemId)
	{
		this.discItemId = discItemId;
	}

	public String getItemId()
	{
		return itemId;
	}

	public void setItemId(String itemId)
	{
		this.itemId = itemId;
	}

	public String getPartNumber()
	{
		return partNumber;
	}

	public void setPartNumber(String partNumber)
	{
		this.partNumber = partNumber;
	}

	public String getPartChange()
	{
		return partChange;
	}

	public void setPartChange(String partChange)
	{
		this.partChange = partChange;
	}

	public String getPartTitle()
	{
		return partTitle;
	}

	public void setPartTitle(String partTitle)
	{
		this.partTitle = partTitle;
	}

	public BigDecimal getAffectedQuantity()
	{
		return affectedQuantity;
	}

	public void setAffectedQuantity(BigDecimal affectedQuantity)
	{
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
	@Override
	public Object getUserField(String fieldName)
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
	
	@Override
	public void setUserField(String fieldName, Object field)
	{
		// Removing an existing entry before the put means a repeated name ends up holding only the
		// newest value.
		if(userFields != null)
		{
			if(this.userFields.containsKey (fieldName))
				userFields.remove (fieldName);
			
		}
		else
		{
			// Lazy creation of the user-field map on its first write.
			userFields = new HashMap ();
		}
		this.userFields.put (fieldName, field);
	}
	public void insertInventoryConsumptionLine
	( 
			InventoryConsumptionLine inventoryConsumptionLine  
	)
	{
		addDTOToList( inventoryConsumptionLine, inventoryConsumptionLineList );
	}
	
	public List getInventoryConsumptionLine ()
	{
		// Returns the live list, so a caller's changes to it affect this disposition.
		return this.inventoryConsumptionLineList;
	}
	
	public List getIssuedMaterial()
	{
		// Also the live list; addIssuedMaterial appends to this same object.
		return issedMaterialList;
	}
	
	public void addIssuedMaterial 
	( 
			IssuedMaterial issuedmaterial  
	)
	{
		addDTOToList( issuedmaterial, issedMaterialList );
	}


}
