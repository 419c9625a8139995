package com.alvotor.solumina.execution.qa;

import com.alvotor.solumina.execution.order.IssuedMaterial;
import com.alvotor.solumina.execution.order.Unit;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 
 * Supports QA Discrepancy Module
 */

public interface DiscrepancyItem
{
	/**
	 * Database related field.
	 * @return The discrepancy item id.
	 */
	public DiscItemID getDiscItemId();
	/**
	 * Database related field.
	 * @param discItemId Discrepancy id to set.
	 */
	public void setDiscItemId(DiscItemID discItemId);

	/**
	 * The item id.
	 * @return The item id.
	 */
    public String getItemId();
    /**
     * Set the item id.
     * @param itemId Item id to be set.
     */
    public void setItemId(String itemId);
    
    /**
     * Get the part number.
     * @return The part number.
     */
    public String getPartNumber();
    /**
     * Set the part number.
     * @param partNumber Part number to be set.
     */
    public void setPartNumber(String partNumber);
    
    /**
     * Part change has no documented format; it is stored and returned as given.
     */
    public String getPartChange();
    public void setPartChange(String partChange);
	
    /**
	 * Gets the part title.
	 * @return String
	 */
    public String getPartTitle(); 
    
    /**
     * Get the responsible supplier code.
     * @return The responsible supplier code.
    */
    public String getRespSupplierCode();    
    /**
     * Set the responsible supplier code.
     * @param respSupplierCode The responsible supplier code to be set.
     */
    public void setRespSupplierCode(String respSupplierCode);
	/**
	 * Gets the po number.
	 * @return String
	 */
    public String getPoNumber();    
    /**
     * The PO number, release and line item together point at a purchase order line; they are set
     * independently, so nothing here keeps them consistent.
     */
    public void setPoNumber(String poNumber);
    /**
	 * Gets the po release.
	 * @return String
	 */
    public String getPoRelease();    
    public void setPoRelease(String poRelease);
    /**
	 * Gets the po line item.
	 * @return String
	 */
    public String getPoLineItem();    
    public void setPoLineItem(String poLineItem);
    /**
	 * Gets the supplier name.
	 * @return String
	 */
    public String getSupplierName();    
    public void setSupplierName(String supplierName);

    /**
     * Get this discrepancy item's current discrepancy quantity.
     * @return This discrepancy item's current discrepancy quantity.
     */
    public BigDecimal getDiscQuantity();    
    /**
     * Set this discrepancy item's discrepancy quantity.
     * @param discQuantity The discrepancy quantity to be set.
     */
    public void setDiscQuantity(BigDecimal discQuantity);
    /**
     * Gets this discrepancy item's status see DiscItemStatusType.
     * @return This discrepancy item's status.
     */
    public String getDiscStatus();      
    /**
     * Set this discrepancy item's status see DiscItemStatusType.
     * @param discStatus The discrepancy item's status to be set.
     */
    public void setDiscStatus(String discStatus);
        
    /**
     * Gets this discrepancy item's reject reject work location.
     * @return This discrepancy item's reject work location.
     */
    public String getRejectWorkLocation();    
    /**
     * Set this discrepancy item's reject work location.
     * @param rejectWorkLocation The reject work location to be set.
     */
    public void setRejectWorkLocation(String rejectWorkLocation);
    
    /**
     * Gets this discrepancy item's reject work department.
     * @return This discrepancy item's reject work department.
     */
    public String getRejectWorkDept();    
    /**
     * Set this discrepancy item's reject work department.
     * @param rejectWorkDept The reject work department to be set.
     */
    public void setRejectWorkDept(String rejectWorkDept);
    
    /**
     * Gets this discrepancy item's reject work center.
     * @return This discrepancy item's reject work center.
     */
    public String getRejectWorkCenter();    
    /**
     * Set this discrepancy item's reject work center.
     * @param rejectWorkCenter The reject work center to be set.
     */
    public void setRejectWorkCenter(String rejectWorkCenter);
    
	/**
	 * The charge code.
	 * @return The charge code.
	 */
    public String getChargeCode();

    /**
	 * Set this orders charge code.
	 * @param chargeCode The charge code to be set.
	 */
    public void setChargeCode(String chargeCode);
    
    /**
     * Used for the UI to insert a unit into this discrepancy item.
     * @param unit The unit to insert.
     */
    public void insertUnit(Unit unit);
    
    /**
     * Return the units.
     * @return Units in Map.
     */
    public Map getOrderUnits();
    
    /**
     * Scrap flag.
     * @return Scrap flag.
     */
    public String getScrapFlag();
    
    /**
     * Set the scrap flag.
     * @param scrapFlag Flag to set.
     */
    public void setScrapFlag(String scrapFlag);
    
    /**
     * Return to vendor flag.
     * @return Return to vendor flag.
     */
    public String getReturnToVendorFlag();
    
    /**
     * Set the return to vendor flag.
     * @param returnToVendorFlag Return to vendor flag to set.
     */
    public void setReturnToVendorFlag(String returnToVendorFlag);
    
    /**
     * Return to inventory flag.
     * @return Return to inventory flag.
     */
    public String getReturnToInventoryFlag();
    
    /**
     * Set the return to inventory flag.
     * @param returnToInventoryFlag Return to flag to set.
     */
    public void setReturnToInventoryFlag(String returnToInventoryFlag);
    
    /**
     * Add an issued material.
     * @param issuedmaterial Issued material to add.
     */
    public void addIssuedMaterial(IssuedMaterial issuedmaterial);
    
    /**
     * Get the list of issued material.
     * @return List of issued material.
     */
    public List getIssuedMaterial();
    
}
