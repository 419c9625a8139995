/*
 * Holds the data of one discrepancy item as a document object: part, purchase order, supplier,
 * quantity, status, reject location and disposition flags, plus the order units and issued
 * materials tied to the item. Plain fields are set and read through accessor pairs that store and
 * return values as given, with no checks. Units are kept in a map keyed by each unit's own id, so
 * inserts and removals work by id. Issued materials go into a list through the inherited
 * addDTOToList helper.
 */
package com.alvotor.solumina.execution.discrepancy.impl;

import com.alvotor.solumina.execution.order.IssuedMaterial;
import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.qa.DiscItemID;
import com.alvotor.solumina.execution.qa.DiscrepancyItem;
import com.alvotor.solumina.planning.plan.impl.SoluminaDocumentImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscrepancyItemImpl extends SoluminaDocumentImpl implements DiscrepancyItem 
{

	/**
	 * Identifier of this item; set by the one-argument constructor or setDiscItemId, otherwise
	 * null.
	 */
	private DiscItemID discItemId;
	private String itemId;
	private String partNumber;
	private String partChange;
	private String partTitle;
	private String respSupplierCode;
	private String poNumber;
	private String poRelease;
	private String poLineItem;
	private String supplierName;
	/**
	 * Quantity held as BigDecimal so decimal amounts keep their exact scale; no sign or range is
	 * enforced here.
	 */
	private BigDecimal discQuantity;
	private String discStatus;
	private String rejectWorkLocation;
	private String rejectWorkDept;
	private String rejectWorkCenter;
	private String chargeCode;
	/**
	 * The three disposition flags are free strings; nothing in this class checks their values or
	 * that they agree with each other.
	 */
	private String scrapFlag;
	private String returnToVendorFlag;
	private String returnToInventoryFlag;
	
	/**
	 * Units handled by this item, keyed by UnitID; starts empty and can be swapped wholesale by
	 * setOrderUnits.
	 */
	private Map orderUnits = new HashMap ();
	/**
	 * Issued materials for this item; created at construction and never reassigned, so
	 * getIssuedMaterial never returns null.
	 */
	private List issedMaterialList = new ArrayList ();
	
	/**
	 * Leaves every scalar field null; only the two collections start out non-null.
	 */
	public DiscrepancyItemImpl()
	{
		
	}
	
	public DiscrepancyItemImpl
	(
		DiscItemID discItemId 
	)
	{
		this.discItemId = discItemId;
	}
	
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

	public String getRespSupplierCode()
	{
		return respSupplierCode;
	}

	public void setRespSupplierCode(String respSupplierCode)
	{
		this.respSupplierCode = respSupplierCode;
	}

	public String getPoNumber()
	{
		return poNumber;
	}

	public void setPoNumber(String poNumber) 
	{
		this.poNumber = poNumber;
	}

	public String getPoRelease() 
	{
		return poRelease;
	}

	public void setPoRelease(String poRelease)
	{
		this.poRelease = poRelease;
	}

	public String getPoLineItem() 
	{
		return poLineItem;
	}

	public void setPoLineItem(String poLineItem)
	{
		this.poLineItem = poLineItem;
	}

	public String getSupplierName() 
	{
		return supplierName;
	}

	public void setSupplierName(String supplierName)
	{
		this.supplierName = supplierName;
	}

	public BigDecimal getDiscQuantity()
	{
		return discQuantity;
	}

	public void setDiscQuantity(BigDecimal discQuantity)
	{
		this.discQuantity = discQuantity;
	}

	public String getDiscStatus() 
	{
		return discStatus;
	}

	public void setDiscStatus(String discStatus) 
	{
		this.discStatus = discStatus;
	}

	public String getRejectWorkLocation() {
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

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}
	
	/**
	 * Stores the unit under the id it reports, so a second unit with an equal UnitID replaces the
	 * first rather than adding a duplicate entry.
	 */
	public void insertUnit 
	( 
		Unit unit  
	)
	{
		// Calls getUnitID on the argument, so a null unit throws NullPointerException before the
		// map is touched.
		orderUnits.put (unit.getUnitID(), unit);
	}
	
	/**
	 * Remove the unit by id from the list of units
	 * handled by this item.
	 * 
	 * @param unitId unit id
	 */
	public void removeUnit
	( 
		UnitID unitId  
	)
	{
		// An id that is not in the map leaves it unchanged; matching follows UnitID's equals and
		// hashCode.
		if (orderUnits.containsKey(unitId))
		{
			orderUnits.remove(unitId);
		}
	}
	
	/**
	 * Set the unit list for this item
	 */
	public void setOrderUnits ( Map< UnitID, Unit> orderUnits )
	{
		// Keeps the caller's map itself, not a copy, so later insertUnit and removeUnit calls
		// change that same map as the caller sees it.
		this.orderUnits = orderUnits;
	}
	
	/**
	 * Retrieve the list of units for this
	 * item.
	 * 
	 * @return the list oft units for this item
	 */
	public Map< UnitID, Unit> getOrderUnits(  )
	{
		// Returns the live map, so changes made through it by a caller show up in this item.
		return this.orderUnits;
	}

	public String getScrapFlag()
	{
		return scrapFlag;
	}

	public void setScrapFlag(String scrapFlag) 
	{
		this.scrapFlag = scrapFlag;
	}

	public String getReturnToVendorFlag() 
	{
		return returnToVendorFlag;
	}

	public void setReturnToVendorFlag(String returnToVendorFlag)
	{
		this.returnToVendorFlag = returnToVendorFlag;
	}

	public String getReturnToInventoryFlag()
	{
		return returnToInventoryFlag;
	}

	public void setReturnToInventoryFlag(String returnToInventoryFlag) 
	{
		this.returnToInventoryFlag = returnToInventoryFlag;
	}
	public void addIssuedMaterial 
	( 
		IssuedMaterial issuedmaterial  
	)
	{
		// Adding goes through the inherited addDTOToList helper rather than a direct list add.
		addDTOToList( issuedmaterial, issedMaterialList );
	}
	
	/**
	 * Returns the live list, the same one addIssuedMaterial appends to.
	 */
	public List getIssuedMaterial()
	{
		return issedMaterialList;
	}
}
