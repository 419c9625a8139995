/*
 * Records material issued to work orders and tracks each order's issue status, which can be
 * REQUESTED, IN PROCESS, COMPLETE or null. Every processItemIssue overload fills its missing
 * arguments with nulls and passes them to the widest overload. That overload validates the input,
 * resolves the target operation, inserts or updates an OrderItemIssued row, assigns the issued
 * part to the source operation's items and moves a REQUESTED order to IN PROCESS. Setting the
 * status to COMPLETE closes the operation's open part delay holds and opens one new hold for each
 * short item, each rolled up to the order. All collaborators are injected through setters, and the
 * methods use them without null checks.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.application.BaseSoluminaApplication;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.execution.order.MaterialissueApplicationDao;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IInventoryControl;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.IInventoryControlDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.domain.Holds;
import com.alvotor.solumina.sfwid.domain.OperItems;
import com.alvotor.solumina.sfwid.domain.OrderItemIssued;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Keeps no per-call state. Every field is a collaborator reference, so results depend only on the
 * arguments and on what the injected DAOs return.
 */
public class InventoryControlImpl extends BaseSoluminaApplication implements IInventoryControl {

    /* Injected solumina application references */
    private IMessage message = null;
    /**
     * Used to refresh the tool after an issue status change, or only the data pages after an
     * ordinary issue.
     */
    private IEvent event = null;

    /* Injected validator and sequence */
    private IValidator validator = null;
    /**
     * Supplies a new hold id for each short item in createPartShortageHold.
     */
    private DataFieldMaxValueIncrementer soluminaSequence = null;

    /* Injected DAO references */
    private IHoldDao holdDao = null;
    /**
     * Reads and writes the order issue status, short quantities, on-hand quantities, alternate
     * part counts and the raw part issue matrix rows.
     */
    private IInventoryControlDao inventoryControlDao = null;
    /**
     * Loads, inserts, updates and deletes OrderItemIssued rows, and updates phantom kit numbers.
     */
    private MaterialissueApplicationDao materialIssueApplicationDao = null;
	/**
	 * Recalculates the operation-level and order-level issued/consumed flags after an issue row is
	 * updated or deleted.
	 */
	private ISerial serial = null;
	/**
	 * Used here only to read the integer flag of a unit of measure.
	 */
	private ISerialDao serialDao = null;
	/**
	 * Links the issued part, which may be an alternate, to the planned items of the operation it
	 * was issued from.
	 */
	private IAlteration alteration = null;
	/**
	 * Generic access used to load an OrderItemIssued by id and to query ItemDescMasterAll.
	 */
	private DAO dao = null;
	/**
	 * Resolves an operation number to its key and lists the items planned on an operation.
	 */
	private IOperationDao operationDao = null;
	/**
	 * Maps a work location name to the location id that keys on-hand quantity rows.
	 */
	private IOrderDao orderDao = null;
	/**
	 * Rolls each new part delay hold up to the order level.
	 */
	private IHold hold = null;
    
    /**
     * Applies a requested issue status change only when the current status allows it. REQUESTED is
     * refused with an error from REQUESTED, IN PROCESS or COMPLETE. CANCEL works only from
     * REQUESTED and clears the status to null. IN PROCESS and COMPLETE are accepted from any
     * status other than themselves. Example: current REQUESTED, argument CANCEL writes null.
     * Current COMPLETE, argument COMPLETE does nothing: no write, no refresh, no new holds. Any
     * other argument value also does nothing.
     */
    @Override
    public void updateIssueStatus(String orderId, Number operationKey, String issueStatus){
    	// Stays false unless a transition below is allowed. While false, the write, the refresh
    	// and the hold logic are all skipped.
    	boolean updateOk = false;
    	// Starts as the requested value; only the CANCEL branch replaces it.
    	String newIssueStatus = issueStatus;
        // The privilege check comes before the current status is read.
        validator.checkUserPrivilege("INVENTORY_CONTROL");
        // A null current status, as left by a CANCEL, matches none of the named states below, so
        // REQUESTED is allowed from it.
        String currentIssueStatus = inventoryControlDao.selectOrderIssueStatus(orderId);
        
        if (StringUtils.equals(issueStatus, "REQUESTED")) {
        	// order can be requested from any status aside from other request, in progress, or completed
        	if (StringUtils.equals(currentIssueStatus, "REQUESTED") ||
        		StringUtils.equals(currentIssueStatus, "IN PROCESS") ||
        		StringUtils.equals(currentIssueStatus, "COMPLETE")) {
        		// cannot re-request items
        		message.raiseError("MFI_02869F38791048F7A8ABA6CE0AEFA9FF", currentIssueStatus);
        	}
        	else {
        		// Reached for a null current status or any value other than the three listed.
        		updateOk = true;
        	}
        }
        else if (StringUtils.equals(issueStatus, "CANCEL")) {
        	// only can cancel from requested state
        	if (StringUtils.equals(currentIssueStatus, "REQUESTED")) {
        		newIssueStatus = null;	// set status back to null
        		updateOk = true;
        	}
        }
        else if (StringUtils.equals(issueStatus, "IN PROCESS")) {
        	// IN PROCESS is accepted from null, REQUESTED or COMPLETE; repeating it is a silent
        	// no-op.
        	if (!StringUtils.equals(currentIssueStatus, "IN PROCESS")) {
        		updateOk = true;
        	}
        }
        else if (StringUtils.equals(issueStatus, "COMPLETE")) {
        	// A repeated COMPLETE is skipped here, so it cannot create a second set of part holds
        	// for the same completion.
        	if (!StringUtils.equals(currentIssueStatus, "COMPLETE")) {
        		updateOk = true;
        	}
        }
        
        // now update the issue status in the database
        if (updateOk) {
        	// Writes newIssueStatus, which is null after a CANCEL.
        	inventoryControlDao.updateOrderIssueStatus(orderId, newIssueStatus);
            
        	// The tool refresh happens right after the status write, before any hold is created.
        	event.refreshTool();
        	
        	// Tests the requested value, so holds are created only on a real move into COMPLETE.
        	if (StringUtils.equals(issueStatus,"COMPLETE")) {
        		createPartShortageHold(orderId, operationKey);
        	}
        }
    }
    
    /**
     * First closes every open PART DELAY hold on the operation, then opens one new hold for each
     * row the short quantity query returns. Each new hold gets a Part responsible resource named
     * after the part number and is rolled up to the order. The order is close, then create, so a
     * new completion replaces the earlier holds instead of adding to them. Example: three short
     * rows give three holds, and the message is shown with the text "3". With no short rows, no
     * hold is created and no message is shown.
     */
    protected void createPartShortageHold(String orderId, Number operationKey){
    	
    	// The same hold type is used both to find holds to close and to create new ones, so the
    	// two steps stay matched.
    	final String PART_DELAY_HOLD_TYPE = "PART DELAY";
    	final String STOP_TYPE = "ORDER COMPLETION";
    	
    	// close any parts hold associated with the operation first - if any 
    	List<Holds> existingPartDelayeHold = inventoryControlDao.selectOpenHoldForOperation(orderId, operationKey, PART_DELAY_HOLD_TYPE);
    	// A null or empty result skips the closing step.
    	if ((existingPartDelayeHold != null) && (existingPartDelayeHold.size() > 0)) {
    		for (Holds holds : existingPartDelayeHold) {
    			// Closes the hold under the current user, keeping its existing notes; every other
    			// field argument is passed as null.
    			holdDao.updateHoldStatus(ContextUtil.getUsername(), holds.getNotes(), 
    					holds.getId().getHoldId(), orderId, "CLOSED", null, null, null, null, null, null, null, null, null, null, null, null, null,
    					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
    					null, null, null, null, null, null, null);
    		}
    	}
    	
    	// then check database to see if any items for this operation have a short quantity
    	List itemQtyShortList = inventoryControlDao.selectItemQuantityShort(orderId, operationKey);
    	// A null or empty short list ends the method without a hold or a message.
    	if ((itemQtyShortList != null) && (itemQtyShortList.size() > 0)) {
    		
    		for (Iterator iterator = itemQtyShortList.iterator(); iterator.hasNext();) {
            
            	// Each row is a column-keyed map. PART_NO, OPER_NO, PLND_ITEM_ID, QTY_SHORT,
            	// PART_CHG and SECURITY_GROUP are read from it.
            	Map itemQtyShortMap = (Map) iterator.next();
            	// The part number also becomes the resource name of the responsible resource added
            	// below.
            	String resourceNo = (String) itemQtyShortMap.get("PART_NO");
            	
            	// then create a parts hold based on the short quantity 
                String holdId = soluminaSequence.nextStringValue();
                // A fresh sequence id is used for each row. The hold takes its operation number
                // from the row but its operation key from the caller, and stores the planned item,
                // the short quantity, the part number and change, and the row's security group,
                // with three flags set to N.
                holdDao.insertHold(holdId, ContextUtil.getUsername(), orderId, (String) itemQtyShortMap.get("OPER_NO"), 
                		PART_DELAY_HOLD_TYPE, STOP_TYPE, "OPEN", (String) itemQtyShortMap.get("PLND_ITEM_ID"), 
                		(Number) itemQtyShortMap.get("QTY_SHORT"), null, null, null, operationKey, (String) itemQtyShortMap.get("PART_NO"), 
                		(String)  itemQtyShortMap.get("PART_CHG"), "", "", "",
                		null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                		null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                		null, null, null, null, "N", "N", "N", (String) itemQtyShortMap.get("SECURITY_GROUP"), null,
                		null, null);

                // then add a resource type to the hold to indicate the missing material
                holdDao.insertResponsibleResourceType(holdId, ContextUtil.getUsername(), orderId, "N/A", "Part", resourceNo);
                
                // now roll up the hold to the order level 
                hold.rollUpHold(orderId, null, holdId);
                
            }
    		// The count of short rows is passed as a string argument for the message.
    		message.showMessage("MFI_BAA70F8C1F2944748797C22C0E7AF747", itemQtyShortList.size()+"");
    	}
    }

    /**
     * Passes a null unit of measure, so the integer-quantity check uses whatever flag the DAO
     * returns for null.
     */
    @Override
	public void updateItemQuantityOnHandForLocation(String itemId, String workLocation, Number qtyOnHand)
    {
    	updateItemQuantityOnHandForLocation(itemId,workLocation,qtyOnHand,null);
    }
    
    @Override
	public void updateItemQuantityOnHandForLocation(String itemId, String workLocation, Number qtyOnHand,String uom)
    {
        // The program level is always ANY for this update.
        String itemProgram = "ANY";
        // A null or empty location becomes ANY before the id lookup.
        String itemWorkLocation = StringUtils.defaultIfEmpty(workLocation, "ANY");
        // The update below is keyed on the location id, not the name.
        String itemLocationId = orderDao.selectLocationId(itemWorkLocation);

        validator.checkUserPrivilege("INVENTORY_CONTROL");
        
   		// Checks the length of the quantity's string form against TRANS_QTY_LENGTH.
   		validator.checkStringLength(qtyOnHand.toString(),SoluminaConstants.TRANS_QTY_LENGTH,"MFI_4F7288FE06DA469D992839CF363EF793");
        String integerFlag =  serialDao.selectIntegerFlag(uom);
        // Rejects a fractional quantity for a unit flagged Y as integer-only. Example: 2.5 is
        // greater than floor 2.0, so it raises the error. 3.0 equals its floor, so it passes.
        if (qtyOnHand != null && qtyOnHand.doubleValue() > (Math.floor(qtyOnHand.doubleValue())) && StringUtils.equals(integerFlag, "Y")) {
			 message.raiseError("MFI_50681");
		}
        
        // update the item quantity on hand. Program level for unit is ANY
        int cnt = inventoryControlDao.updateItemQuantityOnHand(itemId, itemProgram, itemLocationId, qtyOnHand);
        // A count of zero means the item has no row for that location, so the ANY/ANY row is
        // updated instead. Example: an item with only an ANY row and location PLANT2 updates 0
        // rows, then the ANY row. The second count is not checked.
        if (cnt == 0) {
            // data record does not exist for the location specified, update the quantity on hand for the default location
            inventoryControlDao.updateItemQuantityOnHand(itemId, "ANY", "ANY", qtyOnHand);
        }
    }

    /**
     * Narrowest overload: serial, lot and spool flags, comments, store location, alternates,
     * operation number and every extra field are null.
     */
    @Override
    public void processItemIssue(final String orderId, final Number operationKey, final String issuedItemId, final String issuedPartNo, final String issuedPartChange,
            final Number issuedQty, final String referenceDesignator, final String issuedSerialNo, final String issuedLotNo, final String issuedSpoolNo,
            final String issuedToWorkLocation, final String issuedToWorkDepartment, final String issuedToWorkCenter, final String orderPartIssueId)
    {
        processItemIssue(orderId, operationKey, issuedItemId, issuedPartNo, issuedPartChange, issuedQty, referenceDesignator, issuedSerialNo, issuedLotNo, issuedSpoolNo,
                issuedToWorkLocation, issuedToWorkDepartment, issuedToWorkCenter, orderPartIssueId, null, null, null, null, null);
    }

    /**
     * Adds the three tracking flags. They are carried along the chain but not used by the widest
     * overload.
     */
    @Override
    public void processItemIssue(final String orderId, final Number operationKey, final String issuedItemId, final String issuedPartNo, final String issuedPartChange,
            final Number issuedQty, final String referenceDesignator, final String issuedSerialNo, final String issuedLotNo, final String issuedSpoolNo,
            final String issuedToWorkLocation, final String issuedToWorkDepartment, final String issuedToWorkCenter, final String orderPartIssueId,
            final String serialFlag, final String lotFlag, final String spoolFlag)
    {
        processItemIssue(orderId, operationKey, issuedItemId, issuedPartNo, issuedPartChange, issuedQty, referenceDesignator, issuedSerialNo, issuedLotNo, issuedSpoolNo,
                issuedToWorkLocation, issuedToWorkDepartment, issuedToWorkCenter, orderPartIssueId, serialFlag, lotFlag, spoolFlag, null,null);

    }

    /**
     * Adds comments and leaves the store location null.
     */
    @Override
    public void processItemIssue(final String orderId, final Number operationKey, final String issuedItemId, final String issuedPartNo, final String issuedPartChange,
            final Number issuedQty, final String referenceDesignator, final String issuedSerialNo, final String issuedLotNo, final String issuedSpoolNo,
            final String issuedToWorkLocation, final String issuedToWorkDepartment, final String issuedToWorkCenter, final String orderPartIssueId,
            final String serialFlag, final String lotFlag, final String spoolFlag, final String comments)
    {
        processItemIssue(orderId, operationKey, issuedItemId, issuedPartNo, issuedPartChange, issuedQty, referenceDesignator, issuedSerialNo, issuedLotNo, issuedSpoolNo,
                issuedToWorkLocation,  issuedToWorkDepartment, issuedToWorkCenter, orderPartIssueId, serialFlag, lotFlag, spoolFlag, comments,null);

    }

    /**
     * Leaves the alternate part and the operation number null. The planned part is then issued as
     * itself, and the issue row gets no operation key.
     */
    @Override
    public void processItemIssue(final String orderId, final Number operationKey, final String issuedItemId, final String issuedPartNo, final String issuedPartChange,
            final Number issuedQty, final String referenceDesignator, final String issuedSerialNo, final String issuedLotNo, final String issuedSpoolNo,
            final String issuedToWorkLocation, final String issuedToWorkDepartment, final String issuedToWorkCenter, final String orderPartIssueId,
            final String serialFlag, final String lotFlag, final String spoolFlag, final String comments, final String storeLocation)
    {
        processItemIssue(orderId, operationKey, issuedItemId, issuedPartNo, issuedPartChange, issuedQty, referenceDesignator, issuedSerialNo, issuedLotNo, issuedSpoolNo,
                issuedToWorkLocation,  issuedToWorkDepartment, issuedToWorkCenter, orderPartIssueId, serialFlag, lotFlag, spoolFlag, comments, storeLocation, 
                null, null, null, null);
    }

    /**
     * Deletes an issue row unless it came from an ERP system, then recalculates the consume flags.
     * An unknown id does nothing. An ERP-linked row only shows a message and stays in place.
     */
    @Override
    public void deleteItemIssue(String orderPartIssueId)
    {
        validator.checkUserPrivilege("INVENTORY_CONTROL");

        // get the issued part tied the referenced order
        OrderItemIssued orderItemIssued = materialIssueApplicationDao.selectOrderItemIssued(orderPartIssueId);

        // delete the matrix entry from the table only if it is NOT a part retrieved from ERP system,
        // i.e. issuedExternalErpNo should be empty/null.  Otherwise, show message. 
        if (orderItemIssued != null) {				            	
        	// A non-empty external ERP number blocks the delete.
        	if(StringUtils.isNotEmpty(orderItemIssued.getIssuedExternalErpNo())){
        		message.showMessage("MFI_914F6A54C4FE4B13935DC68B7A185E73");
        	}else{
        		// The flag recalculation below reads fields from the object just deleted, so it
        		// reflects the row's last values.
        		materialIssueApplicationDao.deleteIssue(orderItemIssued);
        		
                // Passes two false flags and three nulls. The part line number is narrowed to an
                // Integer through intValue, and a null part line number stays null.
                serial.updateOperAndOrderLevelIssuedConsumeFlag(orderItemIssued.getOrderId(), orderItemIssued.getOperKey(), orderItemIssued.getPlndItemId(),
                		orderItemIssued.getRefDes(), orderItemIssued.getIssuedItemId(), orderItemIssued.getIssuedSerialNo(), orderItemIssued.getIssuedLotNo(),
                		orderItemIssued.getIssuedSpoolNo(), ContextUtil.getUsername(), false, false, null, null, null,(orderItemIssued.getPartLineNo() == null) ? null : new Integer(orderItemIssued.getPartLineNo().intValue()));

        	}
        }
    }

    /**
     * Passes a null planned item id, leaving it to the DAO query how that filter applies.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List selectPartIssueMatrix(String orderId, Number operationKey)
    {
    	return selectPartIssueMatrix(orderId,operationKey,null);
    }
    
    /**
     * Returns the DAO's matrix rows enriched for display. An empty result becomes one placeholder
     * row with every column set to null, so callers always get at least one row carrying the full
     * key set. Each row then gets ISSUE_ALT_* values, an ALT_PART_FLAG, and UCF_ITEM_ISSUED_*
     * values copied from the row's UCF_* columns.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List selectPartIssueMatrix(String orderId, Number operationKey, String plndItemId)
    {
        // The list and its maps are modified in place (add and put), so the DAO must return
        // modifiable collections.
        List partIssueList = inventoryControlDao.selectPartIssueMatrix(orderId, operationKey, plndItemId);
        

        // The placeholder keys must match the columns the DAO returns, so the blank row has the
        // same shape as a real one.
        if (partIssueList.isEmpty()) {
        	Map map = new HashMap();
        	map.put("ORDER_ID", null);
        	map.put("OPER_KEY", null);
        	map.put("ORDER_NO", null);
        	map.put("ISSUED_OPER_NO", null);
        	map.put("ISSUED_ITEM_ID", null);
        	map.put("ISSUED_PART_NO", null);
        	map.put("ISSUED_PART_CHG", null);
        	map.put("PART_TITLE", null);
        	map.put("UOM", null);
        	map.put("SERIAL_FLAG", null);
        	map.put("LOT_FLAG", null);
        	map.put("SPOOL_FLAG", null);
        	map.put("ORDER_PART_ISSUE_ID", null);
        	map.put("ISSUED_SERIAL_NO", null);
        	map.put("ISSUED_LOT_NO", null);
        	map.put("ISSUED_SPOOL_NO", null);
        	map.put("REF_DES", null);
        	map.put("REMAINING_QTY", null);
        	map.put("ISSUED_QTY", null);
        	map.put("ISSUED_WORK_LOC", null);
        	map.put("ISSUED_WORK_DEPT", null);
        	map.put("ISSUED_WORK_CENTER", null);
        	map.put("STORE_LOC", null);
        	map.put("EXTERNAL_ERP_NO", null);
        	map.put("PROCESSING_FLAG", null);
        	map.put("COMMENTS", null);
        	map.put("SECURITY_GROUP", null);
        	map.put("ORDER_BOM_LINE_NO", null);
        	map.put("BOM_LINE_NO", null);
        	map.put("PHANTOM_KIT_PART_NO", null);
        	map.put("PHANTOM_KIT_NO", null);
        	map.put("UCF_ITEM_ISSUED_VCH1", null);
        	map.put("UCF_ITEM_ISSUED_VCH2", null);
        	map.put("UCF_ITEM_ISSUED_VCH3", null);
        	map.put("UCF_ITEM_ISSUED_VCH4", null);
        	map.put("UCF_ITEM_ISSUED_VCH5", null);
        	map.put("UCF_ITEM_ISSUED_VCH6", null);
        	map.put("UCF_ITEM_ISSUED_VCH7", null);
        	map.put("UCF_ITEM_ISSUED_VCH8", null);
        	map.put("UCF_ITEM_ISSUED_VCH9", null);
        	map.put("UCF_ITEM_ISSUED_VCH10", null);
        	map.put("UCF_ITEM_ISSUED_VCH11", null);
        	map.put("UCF_ITEM_ISSUED_VCH12", null);
        	map.put("UCF_ITEM_ISSUED_VCH13", null);
        	map.put("UCF_ITEM_ISSUED_VCH14", null);
        	map.put("UCF_ITEM_ISSUED_VCH15", null);
        	map.put("UCF_ITEM_ISSUED_NUM1", null);
        	map.put("UCF_ITEM_ISSUED_NUM2", null);
        	map.put("UCF_ITEM_ISSUED_NUM3", null);
        	map.put("UCF_ITEM_ISSUED_NUM4", null);
        	map.put("UCF_ITEM_ISSUED_NUM5", null);
        	map.put("UCF_ITEM_ISSUED_FLAG1", null);
        	map.put("UCF_ITEM_ISSUED_FLAG2", null);
        	map.put("UCF_ITEM_ISSUED_FLAG3", null);
        	map.put("UCF_ITEM_ISSUED_FLAG4", null);
        	map.put("UCF_ITEM_ISSUED_FLAG5", null);
        	map.put("UCF_ITEM_ISSUED_DATE1", null);
        	map.put("UCF_ITEM_ISSUED_DATE2", null);
        	map.put("UCF_ITEM_ISSUED_DATE3", null);
        	map.put("UCF_ITEM_ISSUED_DATE4", null);
        	map.put("UCF_ITEM_ISSUED_DATE5", null);
        	map.put("UCF_ITEM_ISSUED_VCH255_1", null);
        	map.put("UCF_ITEM_ISSUED_VCH255_2", null);
        	map.put("UCF_ITEM_ISSUED_VCH255_3", null);
        	map.put("UCF_ITEM_ISSUED_VCH4000_1", null);
        	map.put("UCF_ITEM_ISSUED_VCH4000_2", null);

        	// After this the list holds exactly one row, so the enrichment loop below runs for it.
        	partIssueList.add(map);
        }
        
        // Always true at this point, since an empty result received the placeholder above.
        if (!partIssueList.isEmpty()) {
        	// get map for order
	        for(Iterator iterator=partIssueList.iterator();iterator.hasNext();){
	            Map map = (Map)iterator.next();
	            // For the placeholder row these values are all null, so it gets null alternate
	            // fields and an alternate count queried with a null item id.
	            String issuedItemId = (String)map.get("ISSUED_ITEM_ID");
	            String issuedPartNo = (String)map.get("ISSUED_PART_NO");
	            String issuedPartChg = (String)map.get("ISSUED_PART_CHG");
	            String orderPartIssueId = (String)map.get("ORDER_PART_ISSUE_ID");
	            
	            // initialize the alternate part fields
	            if (orderPartIssueId != null) {
	            	// Loads the saved issue row by its primary key to find out which part was
	            	// actually issued.
	            	OrderItemIssued orderItemIssued = (OrderItemIssued) dao.get(OrderItemIssued.class, orderPartIssueId);
	        		
	        		String alternateIssuedItemId = orderItemIssued.getIssuedItemId();
	        		String alternateIssuedPartNumber = orderItemIssued.getIssuedPartNo();
	        		String alternateIssuedPartChange = orderItemIssued.getIssuedPartChg();
	        		
	            	// it is not an alternate part use planned part as issued part
	            	if (StringUtils.equals(alternateIssuedItemId, issuedItemId)) {
	            		map.put("ISSUE_ALT_PART_NO", issuedPartNo);
	            		map.put("ISSUE_ALT_PART_CHG", issuedPartChg);
	            		map.put("ISSUE_ALT_ITEM_ID", issuedItemId);
	            	} 
	            	else {
	            		map.put("ISSUE_ALT_PART_NO", alternateIssuedPartNumber);
	            		map.put("ISSUE_ALT_PART_CHG", alternateIssuedPartChange);
	            		map.put("ISSUE_ALT_ITEM_ID", alternateIssuedItemId);
	            	}
	            }
	            else {
	            	// Rows with no saved issue have nothing issued, so their alternate fields are
	            	// null.
	            	map.put("ISSUE_ALT_PART_NO", null);
	            	map.put("ISSUE_ALT_PART_CHG", null);
	            	map.put("ISSUE_ALT_ITEM_ID", null);
	            }
	
	        	// check to see if alternate parts are available to determine is alt part 
	        	// flag should be enabled
	        	int alternatePartCount = inventoryControlDao.selectAlternateItemCount(orderId,operationKey,issuedItemId);
	        	// Y when at least one alternate exists; a count of zero or less gives N.
	        	if (alternatePartCount > 0) {
	        		map.put("ALT_PART_FLAG", "Y");
	        	}
	        	else {
	        		map.put("ALT_PART_FLAG", "N");
	        	}
	        	
	        	/* copy UCF fields from operation item to temporary issued UCF field placeholders */
	        	map.put("UCF_ITEM_ISSUED_VCH1", map.get("UCF_VCH1"));
	        	map.put("UCF_ITEM_ISSUED_VCH2", map.get("UCF_VCH2"));
	        	map.put("UCF_ITEM_ISSUED_VCH3", map.get("UCF_VCH3"));
	        	map.put("UCF_ITEM_ISSUED_VCH4", map.get("UCF_VCH4"));
	        	map.put("UCF_ITEM_ISSUED_VCH5", map.get("UCF_VCH5"));
	        	map.put("UCF_ITEM_ISSUED_VCH6", map.get("UCF_VCH6"));
	        	map.put("UCF_ITEM_ISSUED_VCH7", map.get("UCF_VCH7"));
	        	map.put("UCF_ITEM_ISSUED_VCH8", map.get("UCF_VCH8"));
	        	map.put("UCF_ITEM_ISSUED_VCH9", map.get("UCF_VCH9"));
	        	map.put("UCF_ITEM_ISSUED_VCH10", map.get("UCF_VCH10")); 
	        	map.put("UCF_ITEM_ISSUED_VCH11", map.get("UCF_VCH11"));
	        	map.put("UCF_ITEM_ISSUED_VCH12", map.get("UCF_VCH12")); 
	        	map.put("UCF_ITEM_ISSUED_VCH13", map.get("UCF_VCH13")); 
	        	map.put("UCF_ITEM_ISSUED_VCH14", map.get("UCF_VCH14")); 
	        	map.put("UCF_ITEM_ISSUED_VCH15", map.get("UCF_VCH15")); 

	        	// Values are copied as the same objects the row holds; no type conversion happens
	        	// here. A row that lacks a UCF_ key, such as the placeholder, gets null.
	        	map.put("UCF_ITEM_ISSUED_NUM1", map.get("UCF_NUM1"));
	        	map.put("UCF_ITEM_ISSUED_NUM2", map.get("UCF_NUM2"));
	        	map.put("UCF_ITEM_ISSUED_NUM3", map.get("UCF_NUM3"));
	        	map.put("UCF_ITEM_ISSUED_NUM4", map.get("UCF_NUM4"));
	        	map.put("UCF_ITEM_ISSUED_NUM5", map.get("UCF_NUM5"));

	        	map.put("UCF_ITEM_ISSUED_FLAG1", map.get("UCF_FLAG1"));
	        	map.put("UCF_ITEM_ISSUED_FLAG2", map.get("UCF_FLAG2"));
	        	map.put("UCF_ITEM_ISSUED_FLAG3", map.get("UCF_FLAG3"));
	        	map.put("UCF_ITEM_ISSUED_FLAG4", map.get("UCF_FLAG4"));
	        	map.put("UCF_ITEM_ISSUED_FLAG5", map.get("UCF_FLAG5"));

	        	map.put("UCF_ITEM_ISSUED_DATE1", map.get("UCF_DATE1"));
	        	map.put("UCF_ITEM_ISSUED_DATE2", map.get("UCF_DATE2"));
	        	map.put("UCF_ITEM_ISSUED_DATE3", map.get("UCF_DATE3"));
	        	map.put("UCF_ITEM_ISSUED_DATE4", map.get("UCF_DATE4"));
	        	map.put("UCF_ITEM_ISSUED_DATE5", map.get("UCF_DATE5"));

	        	map.put("UCF_ITEM_ISSUED_VCH255_1", map.get("UCF_VCH255_1"));
	        	map.put("UCF_ITEM_ISSUED_VCH255_2", map.get("UCF_VCH255_2"));
	        	map.put("UCF_ITEM_ISSUED_VCH255_3", map.get("UCF_VCH255_3"));
	        	map.put("UCF_ITEM_ISSUED_VCH4000_1", map.get("UCF_VCH4000_1"));
	        	map.put("UCF_ITEM_ISSUED_VCH4000_2", map.get("UCF_VCH4000_2"));
            }
        }
        // Returns the DAO's own list instance, now enriched.
        return partIssueList;
    }

    /**
     * Adds a null position number. Position is carried along the chain but not used by the widest
     * overload.
     */
    @Override
    public void processItemIssue(final String orderId, final Number operationKey, final String issuedItemId, final String issuedPartNo, final String issuedPartChange,
            final Number issuedQty, final String referenceDesignator, final String issuedSerialNo, final String issuedLotNo, final String issuedSpoolNo,
            final String issuedToWorkLocation, final String issuedToWorkDepartment, final String issuedToWorkCenter, final String orderPartIssueId,
            final String serialFlag, final String lotFlag, final String spoolFlag, final String comments, 
            final String storeLocation,
            final String issueAlternatePartNo, final String issueAlternatePartChange,
            final String issueAlternateItemId, final String issuedOperationNo)
    {
        processItemIssue(orderId, operationKey, issuedItemId, issuedPartNo, issuedPartChange, issuedQty, referenceDesignator, issuedSerialNo, issuedLotNo,
        		issuedSpoolNo, issuedToWorkLocation,  issuedToWorkDepartment, issuedToWorkCenter, orderPartIssueId, serialFlag, lotFlag, spoolFlag, comments,
        		storeLocation, issueAlternatePartNo, issueAlternatePartChange,issueAlternateItemId,issuedOperationNo, null);
    }
    
    /**
     * Fills the 39 remaining parameters with null: the BOM line, phantom kit, all UCF fields and
     * the unit of measure. Every chained call therefore reaches the integer check with a null
     * unit.
     */
    @Override
    public void processItemIssue(final String orderId, final Number operationKey, final String issuedItemId, final String issuedPartNo, final String issuedPartChange,
            final Number issuedQty, final String referenceDesignator, final String issuedSerialNo, final String issuedLotNo, final String issuedSpoolNo,
            final String issuedToWorkLocation, final String issuedToWorkDepartment, final String issuedToWorkCenter, final String orderPartIssueId,
            final String serialFlag, final String lotFlag, final String spoolFlag, final String comments, 
            final String storeLocation,
            final String issueAlternatePartNo, final String issueAlternatePartChange,
            final String issueAlternateItemId, final String issuedOperationNo,final String positionNumber)
    {
    	processItemIssue(orderId, operationKey, issuedItemId, issuedPartNo, issuedPartChange, issuedQty, 
    			  referenceDesignator, issuedSerialNo, issuedLotNo, 
    			  issuedSpoolNo, issuedToWorkLocation, issuedToWorkDepartment, 
    			  issuedToWorkCenter, orderPartIssueId, serialFlag, lotFlag, 
    			  spoolFlag, comments, storeLocation, issueAlternatePartNo, issueAlternatePartChange,
    			  issueAlternateItemId, issuedOperationNo, positionNumber,
    			  null, null, null, null, null, null, null, null, null, null,
    			  null, null, null, null, null, null, null, null, null, null,
    			  null, null, null, null, null, null, null, null, null, null,
    			  null, null, null, null, null, null, null, null, null);
    }

    /**
     * Inserts a new issue row, or updates an existing one when orderPartIssueId is given. It then
     * links the issued part to the source operation's items and updates the order's issue status.
     * Validation runs before any insert or update. Issued fields take the alternate part; planned
     * fields take the caller's part. Only the update path recalculates the consume flags.
     */
    @Override
    public void processItemIssue(final String orderId, final Number operationKey, final String issuedItemId, final String issuedPartNo, final String issuedPartChange,
            final Number issuedQty, String referenceDesignator, final String issuedSerialNo, final String issuedLotNo, final String issuedSpoolNo,
            final String issuedToWorkLocation, final String issuedToWorkDepartment, final String issuedToWorkCenter, final String orderPartIssueId,
            final String serialFlag, final String lotFlag, final String spoolFlag, final String comments, 
            final String storeLocation,
            String issueAlternatePartNo, String issueAlternatePartChange,
            String issueAlternateItemId, final String issuedOperationNo,final String positionNumber,
            final String issuedBomLineNo, final String phantomKitPartNo, final String phantomKitNo, 
            final String ucfItemIssuedVch1,final String ucfItemIssuedVch2,final String ucfItemIssuedVch3,final String ucfItemIssuedVch4,
            final String ucfItemIssuedVch5,final String ucfItemIssuedVch6,final String ucfItemIssuedVch7,final String ucfItemIssuedVch8,	
            final String ucfItemIssuedVch9,final String ucfItemIssuedVch10, final String ucfItemIssuedVch11, final String ucfItemIssuedVch12, final String ucfItemIssuedVch13, final String ucfItemIssuedVch14, final String ucfItemIssuedVch15,
            final Number ucfItemIssuedNum1, final Number ucfItemIssuedNum2, final Number ucfItemIssuedNum3, final Number ucfItemIssuedNum4, final Number ucfItemIssuedNum5,
            final String ucfItemIssuedFlag1, final String ucfItemIssuedFlag2, final String ucfItemIssuedFlag3, final String ucfItemIssuedFlag4, final String ucfItemIssuedFlag5,
            final Date ucfItemIssuedDate1, final Date ucfItemIssuedDate2, final Date ucfItemIssuedDate3, final Date ucfItemIssuedDate4, final Date ucfItemIssuedDate5,
            final String ucfItemIssuedVch2551, final String ucfItemIssuedVch2552, final String ucfItemIssuedVch2553, final String ucfItemIssuedVch40001, final String ucfItemIssuedVch40002,
            final String uom)
    {	
    	// With no alternate part number, the planned part, change and item id all become the
    	// issued values, replacing any alternate change or id passed in. Example: an empty
    	// alternate number with alternate id X makes the issued id issuedItemId.
    	if (StringUtils.isEmpty(issueAlternatePartNo)) {
    		// it is not an alternate part use planned part as issued part
    		issueAlternatePartNo = issuedPartNo;
    		issueAlternatePartChange = issuedPartChange;
    		issueAlternateItemId = issuedItemId;
    	}
            
    	// Stays null when no operation number is given; the issue row then stores null operation
    	// and step keys.
    	Number issuedOperationKey = null;
    	// Kept separately: the operation items updated at the end come from the caller's
    	// operationKey, while the issue row uses the key of issuedOperationNo.
    	Number operationKeyFromWhichItemIssued = operationKey;

    	if(StringUtils.isEmpty(issuedOperationNo)){

    		issuedOperationKey=null;
    	}  else{

    		// Uses the same minus-one value that is stored below as the step key.
    		issuedOperationKey = operationDao.selectOperationKey(orderId, issuedOperationNo, NumberUtils.INTEGER_MINUS_ONE);
    	}    	

    	// Getting ItemId for issue alternate part number and alternate part change

		ObjectQuery q = new ObjectQuery(ItemDescMasterAll.class);
        q.and(q.eq("partNo", issueAlternatePartNo));
        q.add(q.eq("partChg", issueAlternatePartChange));
        String itemId = null;
        // Queries item master rows by the issued part number and change.
        List result = dao.select(q);
        // With no match itemId stays null; with several matches, the first row returned is used.
        if(result.size()>0)
        {
        	ItemDescMasterAll itemDescMasterAll = (ItemDescMasterAll)result.get(0);
        	itemId = itemDescMasterAll.getItemId();


        }
    	
        // Runs before the reference designator default and before any write.
        performValidations(issuedQty, issuedSerialNo, issuedLotNo, issuedSpoolNo, phantomKitNo,uom);
        
        // An empty designator becomes N/A, both in the stored row and in the alteration calls
        // below.
        referenceDesignator = StringUtils.defaultIfEmpty(referenceDesignator, "N/A");

        // An empty id means a new issue; otherwise the existing row is loaded and overwritten.
        if (StringUtils.isEmpty(orderPartIssueId)) {
        	
        	// create a new matrix entry for the corresponding issued part
        	OrderItemIssued newIssue = new OrderItemIssued();
        	
        	newIssue.setOrderId(orderId);
        	// An operation key is always stored together with a minus-one step key, and a null key
        	// with a null step key.
        	if(issuedOperationKey != null){
        		newIssue.setOperKey(ConversionUtils.toBigDecimal(issuedOperationKey));
        		newIssue.setStepKey(new BigDecimal(NumberUtils.INTEGER_MINUS_ONE.intValue()));
        	} else {
        		newIssue.setOperKey(null);
        		newIssue.setStepKey(null);
        	}
        	// Issued fields take the alternate values, or the planned ones when no alternate was
        	// given.
        	newIssue.setIssuedPartNo(issueAlternatePartNo);
        	newIssue.setIssuedPartChg(issueAlternatePartChange);
        	newIssue.setIssuedItemId(issueAlternateItemId);
        	newIssue.setIssuedQty(ConversionUtils.toBigDecimal(issuedQty));
        	newIssue.setIssuedSerialNo(issuedSerialNo);
        	newIssue.setIssuedLotNo(issuedLotNo);
        	newIssue.setIssuedSpoolNo(issuedSpoolNo);
        	newIssue.setRefDes(referenceDesignator);
        	newIssue.setIssuedWorkLoc(issuedToWorkLocation);
        	newIssue.setIssuedWorkDept(issuedToWorkDepartment);
        	newIssue.setIssuedWorkCenter(issuedToWorkCenter);
        	newIssue.setComments(comments);
        	newIssue.setStoreLocation(storeLocation);
        	// Planned fields are set only on insert; an update keeps the planned part the row
        	// already has.
        	newIssue.setPlndPartNo(issuedPartNo);
        	newIssue.setPlndPartChg(issuedPartChange);
        	newIssue.setPlndItemId(issuedItemId);
        	newIssue.setBomLineNo(issuedBomLineNo);
        	
        	newIssue.setPhantomKitPartNo(phantomKitPartNo);
        	newIssue.setPhantomKitNo(phantomKitNo);
        	
        	newIssue.setUcfItemIssuedVch1(ucfItemIssuedVch1);
        	newIssue.setUcfItemIssuedVch2(ucfItemIssuedVch2);
        	newIssue.setUcfItemIssuedVch3(ucfItemIssuedVch3);
        	newIssue.setUcfItemIssuedVch4(ucfItemIssuedVch4);
        	newIssue.setUcfItemIssuedVch5(ucfItemIssuedVch5);
        	newIssue.setUcfItemIssuedVch6(ucfItemIssuedVch6);
        	newIssue.setUcfItemIssuedVch7(ucfItemIssuedVch7);
        	newIssue.setUcfItemIssuedVch8(ucfItemIssuedVch8);	
        	newIssue.setUcfItemIssuedVch9(ucfItemIssuedVch9);
        	newIssue.setUcfItemIssuedVch10(ucfItemIssuedVch10);
        	newIssue.setUcfItemIssuedVch11(ucfItemIssuedVch11);
        	newIssue.setUcfItemIssuedVch12(ucfItemIssuedVch12);
        	newIssue.setUcfItemIssuedVch13(ucfItemIssuedVch13);
        	newIssue.setUcfItemIssuedVch14(ucfItemIssuedVch14);
        	newIssue.setUcfItemIssuedVch15(ucfItemIssuedVch15);
        	
        	// Numeric UCF values are converted to BigDecimal for the entity.
        	newIssue.setUcfItemIssuedNum1(toBigDecimal(ucfItemIssuedNum1));
        	newIssue.setUcfItemIssuedNum2(toBigDecimal(ucfItemIssuedNum2));
        	newIssue.setUcfItemIssuedNum3(toBigDecimal(ucfItemIssuedNum3));
        	newIssue.setUcfItemIssuedNum4(toBigDecimal(ucfItemIssuedNum4));
        	newIssue.setUcfItemIssuedNum5(toBigDecimal(ucfItemIssuedNum5));

        	newIssue.setUcfItemIssuedDate1(ucfItemIssuedDate1);
        	newIssue.setUcfItemIssuedDate2(ucfItemIssuedDate2);
        	newIssue.setUcfItemIssuedDate3(ucfItemIssuedDate3);
        	newIssue.setUcfItemIssuedDate4(ucfItemIssuedDate4);
        	newIssue.setUcfItemIssuedDate5(ucfItemIssuedDate5);

        	// Flag strings are converted to Character values.
        	newIssue.setUcfItemIssuedFlag1(ConversionUtils.toCharacterNoCheck(ucfItemIssuedFlag1));
        	newIssue.setUcfItemIssuedFlag2(ConversionUtils.toCharacterNoCheck(ucfItemIssuedFlag2));
        	newIssue.setUcfItemIssuedFlag3(ConversionUtils.toCharacterNoCheck(ucfItemIssuedFlag3));
        	newIssue.setUcfItemIssuedFlag4(ConversionUtils.toCharacterNoCheck(ucfItemIssuedFlag4));
        	newIssue.setUcfItemIssuedFlag5(ConversionUtils.toCharacterNoCheck(ucfItemIssuedFlag5));
        	
        	newIssue.setUcfItemIssuedVch2551(ucfItemIssuedVch2551);
        	newIssue.setUcfItemIssuedVch2552(ucfItemIssuedVch2552);
        	newIssue.setUcfItemIssuedVch2553(ucfItemIssuedVch2553);
        	newIssue.setUcfItemIssuedVch40001(ucfItemIssuedVch40001);
        	newIssue.setUcfItemIssuedVch40002(ucfItemIssuedVch40002);
        	
        	// A new issue always starts as not consumed.
        	newIssue.setIssuedConsumed(new Boolean(false));
        	
        	materialIssueApplicationDao.insertIssue(newIssue);
        	
        	// The phantom kit number is updated only when both the kit part number and the kit
        	// number are non-empty.
        	if (StringUtils.isNotEmpty(phantomKitPartNo) && StringUtils.isNotEmpty(phantomKitNo)) {
        		materialIssueApplicationDao.updatePhantomKitNo(orderId, phantomKitPartNo, phantomKitNo);
        	}
        }
        else {
        	
        	// The loaded row keeps its planned part, consumed flag and part line number; only the
        	// fields below are replaced.
        	OrderItemIssued currentIssue = materialIssueApplicationDao.selectOrderItemIssued(orderPartIssueId);
	        
        	currentIssue.setOrderId(orderId);
        	if(issuedOperationKey != null){
        		currentIssue.setOperKey(ConversionUtils.toBigDecimal(issuedOperationKey));
        		currentIssue.setStepKey(new BigDecimal(NumberUtils.INTEGER_MINUS_ONE.intValue()));
        	} else {
        		currentIssue.setOperKey(null);
        		currentIssue.setStepKey(null);
        	}
        	currentIssue.setIssuedPartNo(issueAlternatePartNo);
        	currentIssue.setIssuedPartChg(issueAlternatePartChange);
        	currentIssue.setIssuedItemId(issueAlternateItemId);
        	currentIssue.setIssuedQty(ConversionUtils.toBigDecimal(issuedQty));
        	currentIssue.setIssuedSerialNo(issuedSerialNo);
        	currentIssue.setIssuedLotNo(issuedLotNo);
        	currentIssue.setIssuedSpoolNo(issuedSpoolNo);
        	currentIssue.setRefDes(referenceDesignator);
        	currentIssue.setIssuedWorkLoc(issuedToWorkLocation);
        	currentIssue.setIssuedWorkDept(issuedToWorkDepartment);
        	currentIssue.setIssuedWorkCenter(issuedToWorkCenter);
        	currentIssue.setComments(comments);
        	// add store location to OrderItemIssued
        	currentIssue.setStoreLocation(storeLocation);
        	currentIssue.setBomLineNo(issuedBomLineNo);
        	
        	currentIssue.setPhantomKitPartNo(phantomKitPartNo);
        	currentIssue.setPhantomKitNo(phantomKitNo);
        	
        	currentIssue.setUcfItemIssuedVch1(ucfItemIssuedVch1);
        	currentIssue.setUcfItemIssuedVch2(ucfItemIssuedVch2);
        	currentIssue.setUcfItemIssuedVch3(ucfItemIssuedVch3);
        	currentIssue.setUcfItemIssuedVch4(ucfItemIssuedVch4);
        	currentIssue.setUcfItemIssuedVch5(ucfItemIssuedVch5);
        	currentIssue.setUcfItemIssuedVch6(ucfItemIssuedVch6);
        	currentIssue.setUcfItemIssuedVch7(ucfItemIssuedVch7);
        	currentIssue.setUcfItemIssuedVch8(ucfItemIssuedVch8);	
        	currentIssue.setUcfItemIssuedVch9(ucfItemIssuedVch9);
        	currentIssue.setUcfItemIssuedVch10(ucfItemIssuedVch10);
        	currentIssue.setUcfItemIssuedVch11(ucfItemIssuedVch11);
        	currentIssue.setUcfItemIssuedVch12(ucfItemIssuedVch12);
        	currentIssue.setUcfItemIssuedVch13(ucfItemIssuedVch13);
        	currentIssue.setUcfItemIssuedVch14(ucfItemIssuedVch14);
        	currentIssue.setUcfItemIssuedVch15(ucfItemIssuedVch15);
        	
        	currentIssue.setUcfItemIssuedNum1(toBigDecimal(ucfItemIssuedNum1));
        	currentIssue.setUcfItemIssuedNum2(toBigDecimal(ucfItemIssuedNum2));
        	currentIssue.setUcfItemIssuedNum3(toBigDecimal(ucfItemIssuedNum3));
        	currentIssue.setUcfItemIssuedNum4(toBigDecimal(ucfItemIssuedNum4));
        	currentIssue.setUcfItemIssuedNum5(toBigDecimal(ucfItemIssuedNum5));

        	currentIssue.setUcfItemIssuedDate1(ucfItemIssuedDate1);
        	currentIssue.setUcfItemIssuedDate2(ucfItemIssuedDate2);
        	currentIssue.setUcfItemIssuedDate3(ucfItemIssuedDate3);
        	currentIssue.setUcfItemIssuedDate4(ucfItemIssuedDate4);
        	currentIssue.setUcfItemIssuedDate5(ucfItemIssuedDate5);

        	currentIssue.setUcfItemIssuedFlag1(ConversionUtils.toCharacterNoCheck(ucfItemIssuedFlag1));
        	currentIssue.setUcfItemIssuedFlag2(ConversionUtils.toCharacterNoCheck(ucfItemIssuedFlag2));
        	currentIssue.setUcfItemIssuedFlag3(ConversionUtils.toCharacterNoCheck(ucfItemIssuedFlag3));
        	currentIssue.setUcfItemIssuedFlag4(ConversionUtils.toCharacterNoCheck(ucfItemIssuedFlag4));
        	currentIssue.setUcfItemIssuedFlag5(ConversionUtils.toCharacterNoCheck(ucfItemIssuedFlag5));

        	currentIssue.setUcfItemIssuedVch2551(ucfItemIssuedVch2551);
        	currentIssue.setUcfItemIssuedVch2552(ucfItemIssuedVch2552);
        	currentIssue.setUcfItemIssuedVch2553(ucfItemIssuedVch2553);
        	currentIssue.setUcfItemIssuedVch40001(ucfItemIssuedVch40001);
        	currentIssue.setUcfItemIssuedVch40002(ucfItemIssuedVch40002);
        	
        	// The update is written before the flag recalculation, which reads the values just
        	// set, plus the loaded row's part line number.
        	materialIssueApplicationDao.updateIssue(currentIssue);
        	
            // The part line number is narrowed to an Integer, and a null stays null.
            serial.updateOperAndOrderLevelIssuedConsumeFlag(currentIssue.getOrderId(), currentIssue.getOperKey(), currentIssue.getPlndItemId(),
            		currentIssue.getRefDes(), currentIssue.getIssuedItemId(), currentIssue.getIssuedSerialNo(), currentIssue.getIssuedLotNo(),
            		currentIssue.getIssuedSpoolNo(),ContextUtil.getUsername(), false, false, null, null, null,(currentIssue.getPartLineNo() == null) ? null : new Integer(currentIssue.getPartLineNo().intValue()));
        	
        	if (StringUtils.isNotEmpty(phantomKitPartNo) && StringUtils.isNotEmpty(phantomKitNo)) {
        		materialIssueApplicationDao.updatePhantomKitNo(orderId, phantomKitPartNo, phantomKitNo);
        	}
        	
        	
        }
        // assign the alternate part to the items of the operation the part was issued from
    	if (operationKeyFromWhichItemIssued != null) {
	    	// itemsList based on the orderId, operKey and planned part
	    	List operItemsList = operationDao.selectOperItems(orderId, operationKeyFromWhichItemIssued, issuedItemId);
	
	        // Each item of the source operation planned with issuedItemId is linked to the issued
	        // item, with the designator and a Y flag. With no alternate, both ids are the same.
	        if (!operItemsList.isEmpty()) {
	        	Iterator operItemsIterator = operItemsList.iterator();
	        	while (operItemsIterator.hasNext()) {
	        		OperItems operItem = (OperItems) operItemsIterator.next();
	        		// The step key and the part data collection id come from the item's own key,
	        		// so each planned item is updated at its own step.
	        		Number stepKey = operItem.getId().getStepKey();
	        		String partDataCollectionId;
	        		partDataCollectionId = operItem.getId().getPartDatColId();
	        		alteration.assignAlterationPart(orderId, operationKeyFromWhichItemIssued, stepKey, partDataCollectionId, 
	        				issuedItemId, issueAlternateItemId, referenceDesignator, "Y");
	
	        	}
	        }
    	}
    	
        // get the current order status and update the issued status accordingly
        String currentIssueStatus = "x";
        // Read after the write, so the first issue on a REQUESTED order moves it to IN PROCESS.
        currentIssueStatus = inventoryControlDao.selectOrderIssueStatus(orderId); 
        
            // Any status other than REQUESTED, including null, is left as it is.
            if (StringUtils.equals(currentIssueStatus, "REQUESTED")) {
            	// order status is requested. Move to in process.
            	inventoryControlDao.updateOrderIssueStatus(orderId, "IN PROCESS");
            	
            	// The status change needs the whole tool refreshed.
            	event.refreshTool();	// refresh the grid
            	
            }
            else {
            	// With no status change, only the data pages are refreshed.
            	event.refreshDataPages();
            }
    }

    /**
     * Checks, in this order: the quantity's text length, that a serial, lot, spool or phantom kit
     * number is given, the integer-only unit rule, the privilege, a positive quantity, and a
     * quantity of one for a serial. Example: serial S1 with quantity 2 reaches the last check and
     * raises its error.
     */
    protected void performValidations(Number issuedQty, String issuedSerialNo, String issuedLotNo, String issuedSpoolNo,
    									     String phantomKitNo, String uom){
    	// The flag is read for the given unit, which is null on every chained overload.
    	String integerFlag =  serialDao.selectIntegerFlag(uom);
    	validator.checkStringLength(issuedQty.toString(),SoluminaConstants.TRANS_QTY_LENGTH,"MFI_4F7288FE06DA469D992839CF363EF793");
    	
        // All four identifiers empty raises an error.
        if (StringUtils.isEmpty(issuedSerialNo) && StringUtils.isEmpty(issuedLotNo) &&
                StringUtils.isEmpty(issuedSpoolNo) && StringUtils.isEmpty(phantomKitNo)) {
           message.raiseError("MFI_E75779819F1647F99410642206DED621");
        }
        // A fraction is rejected only for units flagged Y. Example: 1.5 is greater than 1.0, so
        // the error is raised.
        if (issuedQty.doubleValue() > (Math.floor(issuedQty.doubleValue())) && StringUtils.equals(integerFlag, "Y")) {
			 message.raiseError("MFI_50681");
		}
        validator.checkUserPrivilege("INVENTORY_CONTROL");
        // Zero or negative quantities are rejected.
        if (issuedQty == null || issuedQty.doubleValue() <= 0) {
           message.raiseError("MFI_5824FF0EC0DC4FDA89299CFDF7ECA37B");
        }

        // Compares intValue, so a quantity of 1.0 passes. A quantity of 1.5 also passes this
        // check, because intValue truncates it to 1.
        if (StringUtils.isNotEmpty(issuedSerialNo) && issuedQty.intValue() != 1) {
            message.raiseError("MFI_0635CBCBEBB44CF4891C0212D6B16362");
        }
    }

    public IMessage getMessage() {
        return message;
    }

    /**
     * The setters are the only way the collaborator fields get their values.
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }

    public IEvent getEvent() {
        return event;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }

    public IValidator getValidator() {
        return validator;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    public DataFieldMaxValueIncrementer getSoluminaSequence() {
        return soluminaSequence;
    }

    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
        // The incrementer set here supplies the hold ids in createPartShortageHold.
        this.soluminaSequence = soluminaSequence;
    }

    public IHoldDao getHoldDao() {
        return holdDao;
    }

    public void setHoldDao(IHoldDao holdDao) {
        this.holdDao = holdDao;
    }

    public IInventoryControlDao getInventoryControlDao() {
        return inventoryControlDao;
    }

    public void setInventoryControlDao(IInventoryControlDao inventoryControlDao) {
        this.inventoryControlDao = inventoryControlDao;
    }

    public MaterialissueApplicationDao getMaterialIssueApplicationDao()
    {
        return materialIssueApplicationDao;
    }

    public void setMaterialIssueApplicationDao(MaterialissueApplicationDao materialIssueApplicationDao)
    {
        this.materialIssueApplicationDao = materialIssueApplicationDao;
    }

	/**
	 * serial, serialDao, alteration, dao, operationDao and orderDao have setters but no getters.
	 */
	public void setSerial(ISerial serial) {
		this.serial = serial;
	}

	public void setSerialDao(ISerialDao serialDao) {
		this.serialDao = serialDao;
	}

	public void setAlteration(IAlteration alteration)
	{
		this.alteration = alteration;
	}

	public void setDao(DAO dao) {
		this.dao = dao;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public IHold getHold() {
		return hold;
	}

	/**
	 * Supplies the hold service that rolls part delay holds up to the order.
	 */
	public void setHold(IHold hold) {
		this.hold = hold;
	}
}
