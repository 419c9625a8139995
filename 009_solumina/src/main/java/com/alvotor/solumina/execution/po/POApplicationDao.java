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
    public boolean isExistingSupplier(String supplierId);
    /**
     * Checks the part by item number together with the supplier.
     */
    public boolean isExistingPart(String getItemNo, String supplier);
    public UomDef getUomDef(String uomCode);
    public boolean isInspectionOrderExists(PoLine poLine);
    /**
     * The four-argument form also narrows by location and work location.
     */
    ItemDescAll getItemDescAll(String itemNo,String itemOwner,String location, String workLocation);
    ItemDescAll getItemDescAll(String itemNo,String itemOwner);
    public boolean isOrderInspectionTypeExists(String inspectionType);
    public boolean isItemOwnerExists(String itemOwner, String erpTransactionId);
    
	GlobalConfiguration selectSupplierPartERPFlag(String inspectionType,String poNo);
	/**
	 * A drawing number and revision are checked against the PO and its planned supplier.
	 */
	public boolean isDrawingValidForPOLine(String drawingNo, String drawingRevision,String PoNo,String plannedSupplier);
	String selectLocationId(String workLocation);
	
	/**
	 * This method selects Work Location of the assigned location 
	 * @param assignedLocation
	 * @return workLocation
	 */
	String selectWorkLocation(String assignedLocation);
	
	public boolean isInsepectionOrderExists(String poNo);
	List selectItemId(String partNo);
    /**
     * Returns the next delivery number for an order line; the boxed Integer may be null.
     */
    Integer  selectNewDeliveryNo(String orderNo, String orderLineNo);
    void  updateDueDate(String orderNo, String orderLineNo, Date dueDate);
}
