package com.alvotor.solumina.execution.po;

import com.alvotor.solumina.sffnd.domain.GlobalConfiguration;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.domain.ItemDescAll;
import com.alvotor.solumina.sfsqa.domain.PoHdr;
import com.alvotor.solumina.sfsqa.domain.PoLine;

import java.util.Date;
import java.util.List;

/**
 *  This interface defines the necessary DAO methods for Purchase Order. 
 */
public interface POApplicationDao
{

    /**
     * finds and loads the PO (purchase order) information
     * @param poId PO Id
     * @return PO with the values from the given PO Id
     */
    public PO loadPOInfo(POId poId);
    
    /**
     * finds the Po Header information   
     * @param poId PO Id
     * @return PO header with the values from the given PO Id
     */
    public PoHdr loadPOHdrInfo(POId poId);
    
    public boolean isExistingPO(POId poId);
    public boolean isExistingSupplier(String supplierCode);
    /**
     * Checks for an active part with this part number and part change.
     */
    public boolean isExistingPart(String partNo, String partChg);
    public UomDef getUomDef(String uom);
    public boolean isInspectionOrderExists(PoLine poLine);
    /**
     * The four-argument form also narrows by program and work location.
     */
    ItemDescAll getItemDescAll(String partNo,String partChg,String program, String location);
    ItemDescAll getItemDescAll(String partNo,String partChg);
    public boolean isOrderInspectionTypeExists(String inspectionType);
    public boolean isItemOwnerExists(String itemId, String ownerCode);
    
	GlobalConfiguration selectSupplierPartERPFlag(String configModuleName,String parameterName);
	/**
	 * A drawing number and revision are checked against the PO and its planned supplier.
	 */
	public boolean isDrawingValidForPOLine(String partNo, String partChg,String drawingNo,String drawingChg);
	String selectLocationId(String workLocation);
	
	/**
	 * This method selects Work Location of the assigned location 
	 * @param locationId
	 * @return workLocation
	 */
	String selectWorkLocation(String locationId);
	
	public boolean isInsepectionOrderExists(String poId);
	List selectItemId(String poId);
    /**
     * Returns the next delivery number for an order line; the boxed Integer may be null.
     */
    Integer  selectNewDeliveryNo(String poId, String poLineItem);
    void  updateDueDate(String poId, String poLineItem, Date dueDate);
}
