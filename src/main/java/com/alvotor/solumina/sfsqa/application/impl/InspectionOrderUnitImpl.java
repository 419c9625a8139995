/*
 * Stops, cancels and splits inspection order units, re-samples the inspection items that remain,
 * and closes whole inspection orders. The unit path runs from stopOrCancelInspectionUnitPre, which
 * only fills a dialog, to stopOrCancelInspectionUnit. That method turns serial or sample lists
 * into unit ids and hands them to updateUnitStatusandResampleInspOrder, which updates statuses and
 * obsolete quantities and then re-samples each affected order. resampleInspectionOrder closes the
 * order through stopOrCancelInspectionOrder once every unit is obsolete; otherwise it recomputes
 * sample sizes per step and item and adds or deletes data collection slots. Closing an order
 * cancels its open steps, closes holds and liens, and adjusts PO shipped quantity and supplier
 * qualification; all collaborators are injected through setters.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.application.IGet;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderAssembleText;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderLien;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.sfsqa.dao.IPurchaseOrderDao;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.dao.IBuildPartDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class InspectionOrderUnitImpl implements IInspectionOrderUnit
{
    /**
     * A subclass could use this Log as desired.
     */
    protected Log logger = LogFactory.getLog(this.getClass());
    private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
    private IMessage message = null;
    private IWrapUtils wrapUtils = null;
    private IEvent event = null;
    private IParse parse = null;
    private IGet get = null;
    private IInspectionOrderStep inspectionOrderStep = null;
    private IDateUtils dateUtils = null;
    private IValidator validator = null;
    private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
    private IInspectionOrderDao inspectionOrderDao = null;
    private IInspectionOrderHold inspectionOrderHold = null;
    private IInspectionOrder inspectionOrder = null;
    private IInspectionOrderStepDao inspectionOrderStepDao = null;
    private IInspectionOrderDataCollectionDao inspectionOrderDataCollectionDao = null;
    private IPurchaseOrderDao purchaseOrderDao = null;
    private IInspectionPlanDao inspectionPlanDao = null;
    private IBomDao bomDao = null;
    private IItemOwnerDao itemOwnerDao = null;
    @Reference
    private IInspectionOrderAssembleText inspectionOrderAssembleText = null;
    private IChangeRequestHelper changeRequestHelper = null;
    @Reference
    private IOperation operation = null;
    @Reference
    private ISerial serial = null;
    @Reference
    private IBuildPartDao buildPartDao = null;
    @Reference
    private IHold hold = null;
    private IDispositionDao dispositionDao = null;
    @Reference
    private IDiscrepancyDao discrepancyDao = null;
    @Reference
    private IDiscrepancyItemDao discrepancyItemDao = null;
    private IInspectionOrderLien inspectionOrderLien = null; 
    @Reference
    private IDiscrepancyCancel discrepancyCancel=null;

    /**
     * Renames the lot of a lot-controlled inspection order. An empty old lot number means the
     * order holds serial-controlled units, so an error is raised for it. The DAO update runs only
     * when the two lot numbers differ ignoring case, so changing "lot1" to "LOT1" writes nothing.
     */
    public void updateLotNumber(final String inspectionOrderId, final String oldLotNumber,final String newLotNumber)
    {
	    //oldLotNumber is empty in case of an inspection order with serial controlled units
	    if (StringUtils.isEmpty(oldLotNumber))
	    {
		    message.raiseError("MFI_1766FA4813D3481A9F85FB49981E9610");
	    }
	    
	    //to check whether the lot number is modified or not
	    if(!StringUtils.equalsIgnoreCase(oldLotNumber, newLotNumber) )
	    {
		    //passing empty string to oldLotNumber to exactly match the lot number
		    inspectionOrderUnitDao.updateLotNumber(inspectionOrderId, StringUtils.defaultIfEmpty(oldLotNumber, ""), newLotNumber, ContextUtil.getUsername());
	    }
    }

    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#updateSampleSerialNumber(java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
     */
    public void updateSampleSerialNumber(String inspectionOrderId, Number sampleNumber, String unitId, String oldSerialNumber, String newSerialNumber)
    {
        // A sample number is needed to find both serial records and the data collection slots, so
        // a null one raises an error and the method returns before any row changes.
        if (sampleNumber == null)
        {
            message.raiseError("MFI_6E1D17F62D374EC2965EFCE4FE0EC0E5");
            return;
        }
        
        // 1. Remove the Sample Number from the Old Serial record 
        // 2. Assign the Sample Number value to the New Serial record
        // 3. Look up UNIT_ID for the new Sample Number record
        // 4. Replace the UNIT_ID for the new Serial number on the inspection order step components
        // 5. Replace the UNIT_ID and SAMPLE_NO for the new Serial number on Data Collection slots
        Map row = inspectionOrderDao.selectInspectionOrderInfo(inspectionOrderId);
        // The DAO calls below must keep their order. The new unit id is looked up by sample number
        // only after that number has moved from the old serial record to the new one, so the
        // lookup returns the new serial's unit. The number is passed as an int string, so a sample
        // number of 3.0 is looked up as "3".
        String itemId = (String)row.get("ITEM_ID");
        
        // Remove the Sample Number from specific Old serial record
        inspectionOrderUnitDao.removeSampleNoFromSerial(inspectionOrderId, sampleNumber, oldSerialNumber);
        // Assign the Sample Number value to specific New serial record
        inspectionOrderUnitDao.assignSampleNoToSerialNo(inspectionOrderId, sampleNumber, newSerialNumber);
        // Look up UNIT_ID for the new Sample Number record
        String newUnitId = inspectionOrderUnitDao.selectUnitIdFromSerialOrSample(inspectionOrderId, itemId, (new Integer(sampleNumber.intValue())).toString(), "SAMPLE_NO");
        // Replace the UNIT_ID for the new Serial number on the inspection order step components
        inspectionOrderUnitDao.updateUnitIdForComponents(inspectionOrderId, unitId, newUnitId);
        // Replace the UNIT_ID and SAMPLE_NO for the new Serial number on Data Collection slots
        inspectionOrderUnitDao.updateUnitIdForDcSlots(inspectionOrderId, sampleNumber, newUnitId);
    }

    /**
     * Prepares the stop or cancel dialog for an inspection order and does not change any data. It
     * checks the privilege that fits calledFrom, picks a caption, works out the quantities still
     * in process, and passes everything to event.showUdv as one comma-separated KEY=value string.
     * When calledFrom is neither CANCEL nor STOP, no privilege is checked and the caption stays
     * null.
     */
    public void stopOrCancelInspectionUnitPre(String inspectionOrderId,String itemId,String serialFlag,Number inspOrderQty,String calledFrom)
    {
	String caption = null;
	Map inspTypeMap = inspectionOrderUnitDao.selectInspectionOrder(inspectionOrderId);
	String inspType = (String) inspTypeMap.get("INSPECTION_TYPE");
	String inspOrderType = (String) inspTypeMap.get("INSP_ORDER_TYPE");
	// Manufacturing inspection orders cannot have units cancelled from this path. Both sides are
	// compared ignoring case, so the stored value "MANUFACTURING" matches.
	if (StringUtils.equalsIgnoreCase(inspType, ("Manufacturing").toUpperCase()) && StringUtils.equalsIgnoreCase(calledFrom, "CANCEL") )
	{
	    message.raiseError("MFI_819869B51A2543A3983B78873FD8ECB0");
	}
	// Cancel and stop each check their own privilege. The caption tells unit-level work
	// (serialFlag Y) apart from work on the whole inspection.
	if(StringUtils.equalsIgnoreCase(calledFrom, "CANCEL") )
	{
	    validator.checkUserPrivilege("SFSQA_INSP_CANCEL");
	    if(StringUtils.equalsIgnoreCase(serialFlag,"Y")) 
	    {
		caption=LanguageUtils.getMessage("cancel.unit");
	    }
	    else
	    {
		caption=LanguageUtils.getMessage("cancel.inspection");
	    }
	} 
	else if(StringUtils.equalsIgnoreCase(calledFrom, "STOP") ) 
	{
	    validator.checkUserPrivilege("SFSQA_INSP_STOP");
	    if(StringUtils.equalsIgnoreCase(serialFlag,"Y"))
	    {
		caption = LanguageUtils.getMessage("stop.unit");
	    }
	    else
	    {
		caption = LanguageUtils.getMessage("stop.inspection");
	    }
	}
	// Part number and change are read only so that the dialog can show them.
	Map row = inspectionOrderUnitDao.selectPartInformation(itemId);
	String partNumber = (String) row.get("PART_NO");
	String partChange = (String) row.get("PART_CHG");
	String displayConfirmationMsg = "N";
	String messageText = null;
	String inspectionOrderNo = null;
	// For a lot-controlled resubmit order, the dialog works on the first order that
	// selectInspectionOrdersInHierarchy returns. The order id, quantity and number are replaced by
	// that order's values, and a confirmation text warns that the whole lot of that order is
	// affected. When the hierarchy list is empty, the original id and quantity are kept.
	if(StringUtils.equalsIgnoreCase(serialFlag,"N") && StringUtils.equalsIgnoreCase(inspOrderType,("Resubmit").toUpperCase()) )
	{
	    displayConfirmationMsg = "Y";
	    List<Map> inspOrderHierarchyList = inspectionOrderUnitDao.selectInspectionOrdersInHierarchy(inspectionOrderId);
	    if(inspOrderHierarchyList.size() > 0)
	    {
		Map inspOrderHierarchyMap = inspOrderHierarchyList.get(0);
		inspectionOrderId = (String) inspOrderHierarchyMap.get("INSP_ORDER_ID");
		inspOrderQty = (Number) inspOrderHierarchyMap.get("INSP_ORDER_QTY");
		inspectionOrderNo = (String) inspOrderHierarchyMap.get("INSP_ORDER_NO");
	    }			
	    if(StringUtils.equalsIgnoreCase(calledFrom, "CANCEL"))
	    {
		messageText="By canceling the units in the Resubmit Inspection Order, the entire lot in the original Inspection Order "+inspectionOrderNo+" will be canceled. Click Yes to continue.";
	    }
	    else if(StringUtils.equalsIgnoreCase(calledFrom, "STOP"))
	    {
		messageText="By stopping the units in the Resubmit Inspection Order, the entire lot in the original Inspection Order "+inspectionOrderNo+" will be stopped. Click Yes to continue.";
	    }
	}
	// The obsoleted count is read for the order id in effect at this point, which may be the
	// hierarchy order chosen above. For example, an order quantity of 10 with 3 obsoleted units
	// shows 7 in process.
	int obsoletedQty = inspectionOrderUnitDao.selectObsoletedInspectionOrderUnitQtyCount(inspectionOrderId);
	int inProcessQty = inspOrderQty.intValue() - obsoletedQty;

	// Each value goes through wrapUtils.wrapValue before it is appended. The dialog receives a
	// single comma-separated string of KEY=value pairs.
	StringBuffer parameters = new StringBuffer();
	parameters.append("INSP_ORDER_ID=").append(wrapUtils.wrapValue(inspectionOrderId))
	.append(",ITEM_ID=").append(wrapUtils.wrapValue(itemId))
	.append(",PART_NO=").append(wrapUtils.wrapValue(partNumber))
	.append(",PART_CHG=").append(wrapUtils.wrapValue(partChange))
	.append(",SERIAL_FLAG=").append(wrapUtils.wrapValue(serialFlag))
	.append(",INSP_ORDER_QTY=").append(wrapUtils.wrapValue(inspOrderQty))
	.append(",IN_PROCESS_ORDER_QTY=").append(wrapUtils.wrapValue(new Integer(inProcessQty)))
	.append(",CALLED_FROM=").append(wrapUtils.wrapValue(calledFrom))
	.append(",DISPLAY_MSG=").append(wrapUtils.wrapValue(displayConfirmationMsg))
	.append(",MSG_TEXT=").append(wrapUtils.wrapValue(messageText));

	// If the unit query throws EmptyResultDataAccessException, SERIAL_NO is left out of the
	// parameters and the dialog still opens.
	try 
	{   
	    List inspOrderUnitslist = inspectionOrderUnitDao.selectInspectionOrderUnits(inspectionOrderId,itemId);
	    String sampleNumber = "";
	    Number sampleNumberTemp = null;
	    String serialNumber = "";
	    String serialNumberTemp = null;

	    // Serial numbers are joined with ";" in the order the query returns them; for example, S1
	    // and S2 become "S1;S2". Rows with a null serial are skipped. Sample numbers are gathered
	    // the same way but are not added to the parameters.
	    if(inspOrderUnitslist.size() > 0)
	    {
		Iterator inspOrderUnitsIterator = inspOrderUnitslist.listIterator();
		while(inspOrderUnitsIterator.hasNext())
		{
		    Map inspOrderUnitsMap = (Map) inspOrderUnitsIterator.next();
		    sampleNumberTemp = (Number) inspOrderUnitsMap.get("SAMPLE_NO");
		    serialNumberTemp = (String) inspOrderUnitsMap.get("SERIAL_NO");
		    if(sampleNumberTemp != null)
		    {
			if(StringUtils.isEmpty(sampleNumber))
			{
			    sampleNumber = sampleNumberTemp.toString();
			}
			else
			{
			    sampleNumber = sampleNumber+";"+sampleNumberTemp.toString();
			}
		    }
		    if(serialNumberTemp != null)
		    {
			if(StringUtils.isEmpty(serialNumber))
			{
			    serialNumber = serialNumberTemp.toString();
			}
			else
			{
			    serialNumber = serialNumber+";"+serialNumberTemp.toString();
			}
		    }
		}
	    }
		      
	    parameters.append(",SERIAL_NO=").append(wrapUtils.wrapValue(serialNumber));
	}
	catch (EmptyResultDataAccessException e)
	{
	    //do nothing
	}
	String hideColumns = null;
	// An empty or null serialFlag counts as lot control, and lot control hides the SERIAL_NO
	// column in the dialog.
	serialFlag = StringUtils.defaultIfEmpty(serialFlag, "N");

	if(StringUtils.equalsIgnoreCase(serialFlag,"N"))
	{
	    hideColumns = "SERIAL_NO";
	}
	event.showUdv("MFI_7C2DDB966B1D0109E04400144FA7B7D2", "Insert",caption, hideColumns, parameters.toString());
    }

    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#stopOrCancelInspectionUnit(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
     */
    public void stopOrCancelInspectionUnit(String inspectionOrderId,
	    String serialFlag, String serialList, String sampledNoList,
	    Number inspOrderQty, Number nonSampedQty, String notes,String itemId,
	    String calledFrom) 
    {	    
	// Keeps the longer signature: the non-sampled quantity is dropped and every other argument is
	// passed on unchanged.
	stopOrCancelInspectionUnit(inspectionOrderId, serialFlag, serialList, sampledNoList, inspOrderQty, notes, itemId, calledFrom);
    }
    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#stopOrCancelInspectionUnit(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
     */
    public void stopOrCancelInspectionUnit(String inspectionOrderId,
	    String serialFlag, String serialList, String sampledNoList,
	    Number inspOrderQty, String notes,String itemId, String calledFrom) 
    {

	// Carries out a stop, cancel or split of selected units. It resolves the selected serial or
	// sample numbers to unit rows, then updates statuses and re-samples, closes liens of serial
	// units, and, for manufacturing orders, stops the linked work orders.
	String userName = ContextUtil.getUsername();
	
	String serialOrSampleNumberList = "";
	String actionType = null;
	String serialOrSampleNumbers = null;
	String inspectionType = "";
	// The user context flag MIO_SCRAP_STOP is set to "True" for the calls that follow and cleared
	// just before the tool is refreshed at the end of the method.
	ContextUtil.getUser().getContext().set("MIO_SCRAP_STOP", "True");

	Map inspectionOrderInfoMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
	inspectionType = (String)inspectionOrderInfoMap.get("INSPECTION_TYPE");
	// calledFrom selects actionType. STOP and MFG_INSP_ORDER_LINKED become STOP, CANCEL and
	// CANCEL_ORDER become CANCEL, and SPLIT becomes SPLIT; any other value leaves actionType null.
	// Only stop and cancel check a privilege.
	if(StringUtils.equalsIgnoreCase(calledFrom, "STOP") || StringUtils.equalsIgnoreCase(calledFrom, "MFG_INSP_ORDER_LINKED") )
	{
	    validator.checkUserPrivilege("SFSQA_INSP_STOP");
	    actionType = "STOP";
	}
	else if(StringUtils.equalsIgnoreCase(calledFrom, "CANCEL") || StringUtils.equalsIgnoreCase(calledFrom, "CANCEL_ORDER"))
	{
	    validator.checkUserPrivilege("SFSQA_INSP_CANCEL");
	    actionType = StringUtils.upperCase("CANCEL");
	}
	else if(StringUtils.equalsIgnoreCase(calledFrom, StringUtils.upperCase("Split")))
	{
	    actionType = StringUtils.upperCase("Split");
	}
	// A lot-controlled stop or cancel without an explicit sample list covers every unit of the
	// order. The list is rebuilt from all unit sample numbers joined by ";", so samples 1, 2 and 5
	// give "1;2;5".
	if(StringUtils.equalsIgnoreCase(serialFlag, "N") && StringUtils.isEmpty(sampledNoList) 
		&& !StringUtils.equalsIgnoreCase(actionType,"Split".toUpperCase()) )		
	{

	    List inspOrderUnitslist = inspectionOrderUnitDao.selectInspectionOrderUnits(inspectionOrderId,itemId);
	    Number sampleNumberTemp = null;
	    if(inspOrderUnitslist.size() > 0)
	    {
		Iterator inspOrderUnitsIterator = inspOrderUnitslist.listIterator();
		while(inspOrderUnitsIterator.hasNext())
		{
		    Map inspOrderUnitsMap = (Map) inspOrderUnitsIterator.next();
		    sampleNumberTemp = (Number) inspOrderUnitsMap.get("SAMPLE_NO");

		    if(StringUtils.isEmpty(sampledNoList))
		    {
			sampledNoList = sampleNumberTemp.toString();
		    }
		    else
		    {
			sampledNoList = sampledNoList+";"+sampleNumberTemp.toString();
		    }
		}
	    }    		    		    
	}
	// Serial-controlled orders are keyed by serial number, and all other orders by sample number.
	if(StringUtils.equalsIgnoreCase(serialFlag,"Y"))
	{
	    serialOrSampleNumberList = serialList;
	}
	else
	{
	    serialOrSampleNumberList = sampledNoList;
	}
	
	List obsoletUnitIdList = new ArrayList();

	// The list is escaped for SQL and each ";" is replaced, so "3;7" becomes "'3', '7'" for an IN
	// clause. When the list is empty, no unit rows are selected and the later steps run with an
	// empty unit list.
	if(StringUtils.isNotEmpty(serialOrSampleNumberList))
	{		
		//Build a quoted list for the SQL IN clause
		serialOrSampleNumbers = "'"+StringUtils.replace(StringEscapeUtils.escapeSql(serialOrSampleNumberList), ";", "', '")+"'";
		boolean serialControl = StringUtils.equalsIgnoreCase(serialFlag,"Y");
		obsoletUnitIdList = inspectionOrderUnitDao.selectCurrentStoppedUnitIdsList(inspectionOrderId, serialOrSampleNumbers, itemId, serialControl);
	}
	String obsoleteUnitIdsString = "";
	String lotNo = "";
	obsoletUnitIdList.size();

	StringBuilder obsoleteUnitIdsString1 = new StringBuilder();

	// Two forms of the unit ids are built from the same rows. One is quoted ("'U1','U2'") for SQL
	// IN clauses, and the other is bare ("U1,U2") for the associated-order lookup. lotNo ends as
	// the LOT_NO of the last row.
	if(obsoletUnitIdList != null)
	{
	    Iterator osboleteUnitsIterator = obsoletUnitIdList.listIterator();
	    while(osboleteUnitsIterator.hasNext())
	    {
		Map osboleteUnitMap = (Map) osboleteUnitsIterator.next();
		obsoleteUnitIdsString = obsoleteUnitIdsString+"'"+(String) osboleteUnitMap.get("UNIT_ID")+"'";
		lotNo = (String) osboleteUnitMap.get("LOT_NO");
		if(osboleteUnitsIterator.hasNext())
		{
		    obsoleteUnitIdsString = obsoleteUnitIdsString+",";
		}

		obsoleteUnitIdsString1.append( (String) osboleteUnitMap.get("UNIT_ID"));
		if(osboleteUnitsIterator.hasNext())
		{
		    obsoleteUnitIdsString1.append(",");
		}
	    }
	}

	// Status and quantity updates must run before any re-sampling. The helper does both in that
	// order and also re-samples the affected orders.
	updateUnitStatusandResampleInspOrder(inspectionOrderId, serialFlag, inspOrderQty, notes, itemId, calledFrom, userName, actionType, inspectionOrderInfoMap, obsoletUnitIdList, obsoleteUnitIdsString, obsoleteUnitIdsString1);
	//Close the lien of stopped or cancelled serial controlled units
	if ((StringUtils.equalsIgnoreCase(actionType, "STOP") || StringUtils.equalsIgnoreCase(actionType, StringUtils.upperCase("CANCEL"))) && StringUtils.equalsIgnoreCase(serialFlag,"Y"))
	{
	    // Only serial-controlled stop and cancel close liens here, and only for the serials passed
	    // in. The serials are quoted the same way as above and passed with the lot of the last
	    // unit row.
	    String serialNumbers = "'"+StringUtils.replace(StringEscapeUtils.escapeSql(serialList), ";", "', '")+"'";
	    inspectionOrderLien.closeInspectionOrderLien(inspectionOrderId,serialNumbers,lotNo);
	}

	//To Stop/Cancel hierarchy of WO on IO's
	if(StringUtils.equalsIgnoreCase(inspectionType, ("Manufacturing").toUpperCase()) &&
		!(StringUtils.equalsIgnoreCase(calledFrom, "MFG_INSP_ORDER_LINKED") ||
			StringUtils.equalsIgnoreCase(actionType, StringUtils.upperCase("Split"))))
	{
	    // Propagates the stop to the work order hierarchy of a manufacturing order. It is skipped
	    // when the call already comes from the linked work order (MFG_INSP_ORDER_LINKED) and for
	    // splits.
	    stopWorkOrderUnit(inspectionOrderId, serialFlag, notes, itemId, serialOrSampleNumberList,obsoleteUnitIdsString,  lotNo);	   
	}
	// Clears the flag set at the start, then refreshes the tool so that the new statuses appear.
	ContextUtil.getUser().getContext().set("MIO_SCRAP_STOP", null);
	event.refreshTool();
    }

    /**
     * This method will update the status of the obsolete units, adjust the obsolete quantities and
     * re-sample the inspection order or the inspection orders associated with the units.
     * 
     * @param inspectionOrderId
     * @param serialFlag
     * @param inspOrderQty
     * @param notes
     * @param itemId
     * @param calledFrom
     * @param userName
     * @param actionType
     * @param inspectionOrderInfoMap
     * @param obsoletUnitIdList
     * @param obsoleteUnitIdsString
     * @param obsoleteUnitIdsString1
     */
    void updateUnitStatusandResampleInspOrder(String inspectionOrderId, String serialFlag, Number inspOrderQty, String notes, String itemId, String calledFrom, String userName, String actionType, Map inspectionOrderInfoMap, List obsoletUnitIdList, String obsoleteUnitIdsString, StringBuilder obsoleteUnitIdsString1) {
        
        // update unit status (and insp order as well)
        // resample inspection order
        List associatedInspOrderList = inspectionOrderUnitDao.selectUnitSpecificInspectionOrders(itemId, obsoleteUnitIdsString1.toString());

        // Type and inspection type come from the map the caller already read; they decide below
        // whether the PO shipped quantity is adjusted.
        String inspOrderType = "";
        String inspectionType = "";
        try
        {
            inspOrderType = (String) inspectionOrderInfoMap.get("INSP_ORDER_TYPE");		    
            inspectionType = (String) inspectionOrderInfoMap.get("INSPECTION_TYPE");
        }
        catch (EmptyResultDataAccessException e)
        {
            //do nothing
        }

        // A split updates unit status only within this order. No obsolete quantity or PPV quantity
        // changes, and this order alone is re-sampled further down.
        if(StringUtils.equalsIgnoreCase(actionType, StringUtils.upperCase("Split")))
        {
            inspectionOrderUnitDao.updateInspectionOrderUnitStatusForSerial(actionType, notes, userName, itemId, obsoleteUnitIdsString, inspectionOrderId);
        }
        else
        {
            // Stays 0 unless the call comes from a linked manufacturing work order. In that case
            // it holds the units that were already stopped, so that they are not counted twice.
            Number ioAlreadyStopQty = 0;
            if (StringUtils.equalsIgnoreCase(calledFrom, "MFG_INSP_ORDER_LINKED"))
            {
                // The already-stopped count is read before the status update, because after the
                // update those units can no longer be told apart. Example: 5 serial units sent
                // with 2 already stopped gives an obsolete quantity of 3.
                ioAlreadyStopQty = inspectionOrderUnitDao.selectInspectionOrderUnitsStop(inspectionOrderId,itemId,obsoleteUnitIdsString);
                inspectionOrderUnitDao.updateInspectionOrderUnitStatusForSerial(actionType, notes, userName, itemId, obsoleteUnitIdsString, inspectionOrderId);
                inspOrderQty = updateInspectionOrderObsoleteQty(inspectionOrderId, serialFlag, inspOrderQty, userName, actionType, inspectionOrderInfoMap, obsoletUnitIdList, ioAlreadyStopQty);

            }
            else //stop from inspection order summary
            {
                // Passes null as the order id, unlike the split and linked calls, which scope the
                // status update to inspectionOrderId.
                inspectionOrderUnitDao.updateInspectionOrderUnitStatusForSerial(actionType, notes, userName, itemId, obsoleteUnitIdsString,null);

                // Each associated order gets its own obsolete quantity. Lot control uses the
                // order's in-process quantity, while serial control uses the count of that order's
                // unit ids, so "U1,U2,U3" gives 3.
                if(associatedInspOrderList.size() > 0)
                {
                    Iterator associatedInspOrderIterator = associatedInspOrderList.listIterator();
                    while(associatedInspOrderIterator.hasNext())
                    {
                        Map associatedInspOrderMap = (Map) associatedInspOrderIterator.next();
                        String associatedInspOrderId = (String) associatedInspOrderMap.get("INSP_ORDER_ID");
                        Number qtyToUpdate=null;
                        String unitIdCSVList = (String) associatedInspOrderMap.get("UNIT_ID_LIST");
                        List unitIdList = parse.parseFcn(unitIdCSVList, ",", "UNIT_ID");
                        if(StringUtils.equalsIgnoreCase(serialFlag,"N")) //for lot controlled updating IO sample size instead of UNIT size
                        {
                            qtyToUpdate = discrepancyItemDao.selectInspOrderInProcessQuantity(associatedInspOrderId);

                        }
                        else
                        {
                            qtyToUpdate = unitIdList.size();

                        }

                        inspectionOrderUnitDao.updateInspectionOrderObsoleteQty(associatedInspOrderId, qtyToUpdate, userName, actionType, false);

                        //update PO shipped qty
                        adjustPOShippedQtyForOpenATSStep(inspectionOrderId, inspOrderType, inspectionType, associatedInspOrderId, qtyToUpdate);
                    }
                }
                else
                {
                    // When no associated order is found, the whole in-process quantity of this
                    // order is made obsolete and the order is closed. The PPV update that follows
                    // gets the serial count minus units already stopped for serial control, and
                    // null for lot control.
                    int inspOrderInProcessQty = discrepancyItemDao.selectInspOrderInProcessQuantity(inspectionOrderId);
                    inspectionOrderUnitDao.updateInspectionOrderObsoleteQty(inspectionOrderId, inspOrderInProcessQty, userName, actionType, false);
                    stopOrCancelInspectionOrder(inspectionOrderId, actionType, "CANCELInspection Order", null, NumberUtils.INTEGER_ONE, null);//close the Inspection Order 
                    //update PO shipped qty
                    adjustPOShippedQtyForOpenATSStep(inspectionOrderId, inspOrderType, inspectionType, inspectionOrderId, inspOrderInProcessQty);
                }
            }

            // update ppv quantities
            inspectionOrderStep.updatePPVQuantities(inspectionOrderId, actionType, obsoleteUnitIdsString, null, null,StringUtils.equalsIgnoreCase(serialFlag, "Y")?(obsoletUnitIdList.size()-ioAlreadyStopQty.intValue()):null);
        }

        // original Inspection order should be resampled before resampling
        // resubmit IO or even child IOs
        if(StringUtils.equalsIgnoreCase(actionType, StringUtils.upperCase("Split")))
        {
            // A split re-samples only this order, using the split units as the obsolete list.
            resampleInspectionOrder(inspectionOrderId, itemId, obsoletUnitIdList,serialFlag, inspOrderQty, actionType); 
        }
        else
        {	
            // Lot-controlled associated orders are closed outright, while serial-controlled ones
            // are re-sampled with their own unit ids and quantity.
            Iterator associatedInspOrderIterator = associatedInspOrderList.iterator();
            while(associatedInspOrderIterator.hasNext())
            {
                Map associatedInspOrderMap = (Map) associatedInspOrderIterator.next();
                String associatedInspOrderId = (String) associatedInspOrderMap.get("INSP_ORDER_ID");
                Number associatedInspOrderQty =  (Number) associatedInspOrderMap.get("INSP_ORDER_QTY");
                String unitIdCSVList = (String) associatedInspOrderMap.get("UNIT_ID_LIST");
                List unitIdList = parse.parseFcn(unitIdCSVList, ",", "UNIT_ID");

                if(StringUtils.equalsIgnoreCase(serialFlag,"N"))// IF SHIPPED STOP CANCEL THE INSPECTION ORDER
                {
                    stopOrCancelInspectionOrder(associatedInspOrderId,actionType,"CANCELInspection Order",null,NumberUtils.INTEGER_ONE,null );//close the Inspection Order
                }
                else
                {
                    //resampling only for serial controlled items
                    resampleInspectionOrder(associatedInspOrderId, itemId, unitIdList,serialFlag, associatedInspOrderQty, actionType);
                }
            }
        }
    }

    /**
     * This method will remove the given quantity from the PO shipped quantity when the
     * authorization to ship step of the inspection order is not closed.
     * Not done for resubmit or manufacturing inspection orders.
     * 
     * @param inspectionOrderId
     * @param inspOrderType
     * @param inspectionType
     * @param associatedInspOrderId
     * @param qtyToUpdate
     */
    protected void adjustPOShippedQtyForOpenATSStep(String inspectionOrderId, String inspOrderType, String inspectionType, String associatedInspOrderId, Number qtyToUpdate) {
        // Resubmit and manufacturing orders skip the adjustment. The authorization-to-ship step is
        // read from inspectionOrderId, while the adjustment targets associatedInspOrderId;
        // adjustPOShippedQty then applies its own type and step checks to that order.
        if(!StringUtils.equalsIgnoreCase(inspOrderType, StringUtils.upperCase("Resubmit")) 
                && !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing".toUpperCase()))
        {
            Map atsStepInfoMap = inspectionOrderStepDao.selectAtsStepInformation(inspectionOrderId,"AUTHORIZATION_TO_SHIP");
            String atsStepId =  (String)atsStepInfoMap.get("INSP_STEP_ID");
            String atsStatus =  (String)atsStepInfoMap.get("STATUS");

            // An INSP_STEP_ID equal to AUTHORIZATION_TO_SHIP shows that the order has that step;
            // only a step not in CLOSE status leads to the removal.
            if(StringUtils.equalsIgnoreCase(atsStepId,"AUTHORIZATION_TO_SHIP") && !StringUtils.equalsIgnoreCase(atsStatus, "CLOSE"))
            {
                adjustPOShippedQty(associatedInspOrderId, qtyToUpdate, "Remove");
            }
        }
    }

    /**
     * This method will update the obsolete quantity of the inspection order and
     * return the inspection order quantity used for it.
     * 
     * @param inspectionOrderId
     * @param serialFlag
     * @param inspOrderQty
     * @param userName
     * @param actionType
     * @param inspectionOrderInfoMap
     * @param obsoletUnitIdList
     * @param ioAlreadyStopQty
     * @return inspOrderQty
     */
    protected Number updateInspectionOrderObsoleteQty(String inspectionOrderId, String serialFlag, Number inspOrderQty, String userName, String actionType, Map inspectionOrderInfoMap, List obsoletUnitIdList, Number ioAlreadyStopQty) {
        // Every counter must be present in the map, because intValue on a null value throws a
        // NullPointerException.
        int stopQty = ((Number)inspectionOrderInfoMap.get("STOP_QTY")).intValue();
        int scrapQty = ((Number)inspectionOrderInfoMap.get("SCRAP_QTY")).intValue();
        int completeQty = ((Number)inspectionOrderInfoMap.get("COMPLETE_QTY")).intValue();
        int returnQty = ((Number)inspectionOrderInfoMap.get("RETURN_QTY")).intValue();
        int replaceQty = ((Number)inspectionOrderInfoMap.get("REPLACE_QTY")).intValue();
        int splitQty = ((Number)inspectionOrderInfoMap.get("SPLIT_QTY")).intValue();
        int cancelQty = ((Number)inspectionOrderInfoMap.get("CANCEL_QTY")).intValue();

        if(inspOrderQty == null)
        {
            inspOrderQty = (Number)inspectionOrderInfoMap.get("INSP_ORDER_QTY");
        }

        // For lot control the obsolete quantity is the order quantity minus every other
        // disposition. Example for STOP: quantity 100 less scrap 5, complete 20, cancel 0, return
        // 3, replace 0 and split 2 gives 70. CANCEL subtracts stop instead of cancel, and any
        // other action type writes nothing.
        if(!StringUtils.equalsIgnoreCase(serialFlag,"Y"))
        {
            if(StringUtils.equalsIgnoreCase(actionType, "STOP"))
            {
                inspectionOrderUnitDao.updateInspectionOrderObsoleteQty(inspectionOrderId, inspOrderQty.intValue() - (scrapQty + completeQty + cancelQty + returnQty + replaceQty + splitQty), userName, actionType, false);
            }
            else if(StringUtils.equalsIgnoreCase(actionType, "CANCEL"))
            {
                inspectionOrderUnitDao.updateInspectionOrderObsoleteQty(inspectionOrderId, inspOrderQty.intValue() - (scrapQty + completeQty + stopQty + returnQty + replaceQty + splitQty), userName, actionType, false);
            }
        }
        else
        {
            // For serial control the quantity is the listed units minus those already stopped. The
            // flag tells the DAO to adjust the complete quantity as well whenever some units were
            // already complete.
            boolean adjustCompleteQty = false;
            if(completeQty > 0)
            {
                adjustCompleteQty = true;
            }
            inspectionOrderUnitDao.updateInspectionOrderObsoleteQty(inspectionOrderId, obsoletUnitIdList.size() - ioAlreadyStopQty.intValue(), userName, actionType, adjustCompleteQty);
        }
        // Returns the quantity actually used, which may have been defaulted from the map, so that
        // the caller can re-sample with it.
        return inspOrderQty;
    }

    /**
     * This method will stop the units of all work orders in the hierarchy linked to the manufacturing inspection order.
     * For lot/sample controlled units only the first serial/lot record is processed.
     * 
     * @param inspectionOrderId
     * @param serialFlag
     * @param notes
     * @param itemId
     * @param serialOrSampleNumberList
     * @param obsoleteUnitIdsString
     * @param lotNo
     */
    void stopWorkOrderUnit(String inspectionOrderId, String serialFlag, String notes, String itemId, String serialOrSampleNumberList, String obsoleteUnitIdsString, String lotNo) {
        String allOrderId = "";
        String serialID = "";
        String lotID = "";
        String orderId = "";
        // Each row gives a serial id and lot id for the obsolete units. Each row then drives a
        // walk over every work order in the hierarchy below the inspection order's work order.
        List serialLotList = inspectionOrderDao.selectSerialLotId(itemId, inspectionOrderId, obsoleteUnitIdsString);
        Iterator serialLotIterator = serialLotList.listIterator();
        while(serialLotIterator.hasNext())
        {
            Map serialLotIDMap = (Map) serialLotIterator.next();
            serialID = (String) serialLotIDMap.get("SERIAL_ID");
            lotID = (String) serialLotIDMap.get("LOT_ID");

            // The work order is looked up again for every row even though it depends only on the
            // inspection order. When the direct lookup gives an empty ORDER_ID, the linked work
            // order is used instead.
            Map orderInfo = inspectionOrderDao.selectWorkOrderFromInspection(inspectionOrderId);
            orderId = (String) orderInfo.get("ORDER_ID");
            if(StringUtils.isEmpty(orderId))
            {
                orderInfo = inspectionOrderDao.selectLinkedWorkOrder(inspectionOrderId);
                orderId = (String) orderInfo.get("ORDER_ID");
            }

            List orderList = inspectionOrderDao.selectAllWorkOrdersInHierarchy(orderId, serialID, lotID);
            Iterator orderIterator = orderList.listIterator();
            while(orderIterator.hasNext())
            {
                Map orderIdMap = (Map) orderIterator.next();
                allOrderId = (String) orderIdMap.get("ORDER_ID");
                if(StringUtils.equalsIgnoreCase(serialFlag,"Y"))
                {
                    // Serial control passes the full serial list to each work order and uses "N/A"
                    // as the lot when lotNo is empty. Lot control passes "N/A" as the serial and
                    // the caller's lotNo.
                    serial.stopMultipleOperation(allOrderId, serialOrSampleNumberList, StringUtils.isEmpty(lotNo) ? "N/A" : lotNo, notes, "MFG_INSP_ORDER_LINKED");
                }
                else
                {
                    serial.stopMultipleOperation(allOrderId, "N/A", lotNo, notes, "MFG_INSP_ORDER_LINKED");
                }
            }
            if(!StringUtils.equalsIgnoreCase(serialFlag,"Y"))
            {
                break;
            }
        }
    }

    /**
     * This method will remove the FAI verification steps for the supplier and item and
     * re-release the inspection orders which had such a step.
     * 
     * @param supplierId
     * @param itemId
     */
    protected void releaseInspectionOrderWithFAIStep(String supplierId, String itemId) {
        // The orders are read before removeFAIVerificationSteps runs, so the list holds the orders
        // as they were when they still had the step. Each of them is then released again.
        List inspectionOrderList = inspectionOrderStepDao.selectInspectionOrderWithFAIVerificationStep(supplierId, itemId);

        inspectionOrderStep.removeFAIVerificationSteps(supplierId, itemId);

        Iterator inspectionOrderListIt = inspectionOrderList.iterator();
        while(inspectionOrderListIt.hasNext())
        {
            Map row = (Map)inspectionOrderListIt.next();
            String inspectionOrderIdWithFAIStep = (String)row.get("INSP_ORDER_ID");

            //Re-release inspection order
            inspectionOrder.releaseInspectionOrder(inspectionOrderIdWithFAIStep);
        }
    }

    /**
     * This method does nothing.
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param serialOrSampleNumberList
     * @param serialFlag
     * @param inspOrderQty
     * @param actionType
     */
    public void generateInspOrderItemDCDataAndResampling(String inspectionOrderId, String itemId, String serialOrSampleNumberList, String serialFlag, Number inspOrderQty, String actionType) {

    }

    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#resampleInspectionOrder(java.lang.String, java.lang.String, java.util.List, java.lang.String, java.lang.Number, java.lang.String)
     */
    public void resampleInspectionOrder(String inspectionOrderId, String itemId, List obsoleteUnitIdList,  String serialFlag, Number inspOrderQty, String actionType) 
    {
	// Used where no discrepancy drives the re-sample; with a null discrepancy id, supplier
	// qualification is never touched on close.
	resampleInspectionOrder(inspectionOrderId, itemId, obsoleteUnitIdList, serialFlag, inspOrderQty, actionType, null, null);

    }
    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#resampleInspectionOrder(java.lang.String, java.lang.String, java.util.List, java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.Number)
     */
    public void resampleInspectionOrder(String inspectionOrderId, String itemId, List obsoleteUnitIdList,
	    String serialFlag, Number inspOrderQty, String actionType, 
	    String discrepancyId, Number discrepancyLineNumber)
    {
	// The obsoleted count includes the units updated just before this call. A null quantity falls
	// back to the stored order quantity.
	int obsoletedUnitQty = inspectionOrderUnitDao.selectObsoletedInspectionOrderUnitQtyCount(inspectionOrderId);
	if (inspOrderQty == null)
	{
	    inspOrderQty = (Number)inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId).get("INSP_ORDER_QTY");
	}
	//all units are obsolete: close the whole inspection order
	if (inspOrderQty != null && obsoletedUnitQty == inspOrderQty.intValue()) 
	{
	    // When every unit is obsolete (for example 10 of 10), the whole order is closed instead of
	    // re-sampled, and the discrepancy id and line are passed through for supplier
	    // qualification.
	    stopOrCancelInspectionOrder(inspectionOrderId, actionType, "CANCELInspection Order",discrepancyId,discrepancyLineNumber ,null);

	}
	else
	{	
	    resampleAllInspectionSteps(inspectionOrderId, itemId, obsoleteUnitIdList, serialFlag, inspOrderQty,actionType, obsoletedUnitQty);	    
	}

    }
    /**
     * This method will resample all inspection steps and update the sample size of the inspection items of the other steps.
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param obsoleteUnitIdList
     * @param serialFlag
     * @param inspOrderQty
     * @param actionType
     * @param obsoletedUnitQty
     */
    void resampleAllInspectionSteps(String inspectionOrderId, String itemId, List obsoleteUnitIdList, String serialFlag, Number inspOrderQty, String actionType, int obsoletedUnitQty) {
        Number newInspOrderQty;
        String obsoleteUnitIdsString = getObsoleteUnitIdString(obsoleteUnitIdList);

        String userName = ContextUtil.getUsername();

        // The remaining quantity drives every sample plan lookup below, so an order of 10 with 3
        // obsoleted units is re-sampled as 7.
        newInspOrderQty = (inspOrderQty.longValue() - obsoletedUnitQty);

        Map inspOrderInfoMap = inspectionOrderDao.selectInspectionOrderInfo(inspectionOrderId);
        String inspOrderstatus = (String)inspOrderInfoMap.get("STATUS");

        // A split of an order still IN QUEUE also subtracts the split units. With 3 obsoleted and
        // 2 split from 10, the remaining quantity is 5.
        if (StringUtils.equalsIgnoreCase(StringUtils.upperCase(actionType), StringUtils.upperCase("Split")) && StringUtils.equalsIgnoreCase(inspOrderstatus,"IN QUEUE"))
        {
            newInspOrderQty =  inspOrderQty.longValue() - (obsoletedUnitQty + obsoleteUnitIdList.size());
        }

        List inspectionItemList = inspectionOrderUnitDao.selectInspectionOrderInspectionItemInfo(inspectionOrderId,itemId,
                "N",null,null);

        // Steps used for sample identification come first. When there are none, the steps used for
        // data collection generation are taken instead.
        List inspectionStepList = inspectionOrderUnitDao.selectInspectionOrderStepsForSampleIdentification(inspectionOrderId,itemId);	

        if (CollectionUtils.isEmpty(inspectionStepList))
        {
            inspectionStepList = inspectionOrderUnitDao.selectInspectionOrderStepsForDcGeneration(inspectionOrderId, itemId);		
        }
        
        // Records the steps that were re-sampled, so that the second pass touches only the items
        // of other steps.
        ArrayList inspStepsCollection = new ArrayList();

        Iterator inspectionStepIterator = inspectionStepList.iterator();
        while(inspectionStepIterator.hasNext())
        {
            Map inspectionStepMap = (Map)inspectionStepIterator.next();
            String inspStepIdToUpdate = (String)inspectionStepMap.get("INSP_STEP_ID");

            inspStepsCollection.add(inspStepIdToUpdate);

            // Items are matched to the step ignoring case. Every matching item is fully
            // re-sampled, which may add or delete data collection slots.
            Iterator inspectionItemIterator = inspectionItemList.iterator();
            while(inspectionItemIterator.hasNext())
            {
                Map inspectionItemMap = (Map)inspectionItemIterator.next();
                String inspitemStepId = (String)inspectionItemMap.get("INSP_STEP_ID");
                String inspItemId = (String)inspectionItemMap.get("INSP_ITEM_ID");
                if(StringUtils.equalsIgnoreCase(inspitemStepId, inspStepIdToUpdate))
                {
                    resampleInspectionItem(inspectionItemMap, newInspOrderQty, actionType, obsoleteUnitIdsString, inspectionOrderId, itemId, userName, serialFlag);
                }
            }
            // For a split, the split unit ids are passed to hold generation. For other actions an
            // empty string is passed.
            String splitUnitIds = "";
            if (StringUtils.equalsIgnoreCase(StringUtils.upperCase(actionType), StringUtils.upperCase("Split")))
            {
                splitUnitIds = obsoleteUnitIdsString;
            }
            // Runs after all items of the step are re-sampled, so that component units and the
            // sample identification hold follow the new samples.
            inspectionOrderStep.insertRemainingComponentUnits(inspectionOrderId, inspStepIdToUpdate, itemId);
            inspectionOrderStep.generateSampleIdentificationHold(inspectionOrderId, inspStepIdToUpdate, splitUnitIds);		    

        }

        //Inspection items of the steps not resampled above
        Iterator inspectionItemsIterator = inspectionItemList.iterator();
        // Items of steps not handled above only get new sample sizes written; their data
        // collection slots stay as they are.
        while(inspectionItemsIterator.hasNext())
        {
            Map inspectionItemMap = (Map)inspectionItemsIterator.next();
            String inspStepId = (String)inspectionItemMap.get("INSP_STEP_ID");
            if( !inspStepsCollection.contains(inspStepId))
            {
                updateInspectionItemSampleSize(inspectionOrderId, newInspOrderQty, userName,inspOrderInfoMap, inspectionItemMap, inspStepId, actionType);
            }	

        }
    }
    /**
     * This method creates a quoted, comma separated list of unit ids ex: '100022','100033'
     * @param obsoleteUnitIdList
     * @return obsoleteUnitIdsString
     */
    private String getObsoleteUnitIdString(List obsoleteUnitIdList) {
        // A null or empty list gives "". Downstream methods treat "" as no obsolete units and then
        // skip deleting the slots of obsolete units.
        String obsoleteUnitIdsString = "";
        if(obsoleteUnitIdList != null)
        {
            Iterator osboleteUnitsIterator = obsoleteUnitIdList.listIterator();
            while(osboleteUnitsIterator.hasNext())
            {
                Map osboleteUnitMap = (Map) osboleteUnitsIterator.next();
                obsoleteUnitIdsString = obsoleteUnitIdsString+"'"+(String) osboleteUnitMap.get("UNIT_ID")+"'";
                if(osboleteUnitsIterator.hasNext())
                {
                    obsoleteUnitIdsString = obsoleteUnitIdsString+",";
                }
            }
        }
        return obsoleteUnitIdsString;
    }
    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#updateInspectionItemSampleSize(java.lang.String, java.lang.Number, java.lang.String, java.util.Map, java.util.Map, java.lang.String, java.lang.String)
     */
    public void updateInspectionItemSampleSize(String inspectionOrderId,
	    Number newInspOrderQty, String userName,
	    Map inspOrderInfoMap, Map inspectionItemMap, String inspStepId, String actionType) 
    {

	// Recomputes sample size, acceptance size and distinct parts for one item from the new order
	// quantity. It writes them only when something changed; no data collection slot is touched.
	String inspItemId = (String)inspectionItemMap.get("INSP_ITEM_ID");		    
	String newItemId = (String)inspectionItemMap.get("ITEM_ID");    	    
	Number inspItemCount = (Number)inspectionItemMap.get("INSP_ITEM_COUNT");
	String icFlag = (String)inspectionItemMap.get("IC_FLAG");
	Number frequency = (Number)inspectionItemMap.get("FREQUENCY");	    	    
	Number aql = (Number)inspectionItemMap.get("AQL");		
	String samplePlanId = (String)inspectionItemMap.get("SAMPLE_PLAN_ID");
	String format = (String)inspectionItemMap.get("FORMAT");    	
	String componentItemId = (String)inspectionItemMap.get("COMP_ITEM_ID");
	Number oldSampleSize = (Number)inspectionItemMap.get("SAMPLE_SIZE");
	Number oldAcceptanceSize = (Number)inspectionItemMap.get("ACCEPTANCE_QTY");
	Number oldDistinctParts = (Number)inspectionItemMap.get("NUMBER_UNITS");
	Number newFrequency = frequency;
	// A missing acceptance quantity counts as 0, so the comparison below does not fail on a null.
	oldAcceptanceSize = defaultZeroIfEmpty(oldAcceptanceSize);

	//file items are collected once
	if(StringUtils.equalsIgnoreCase(format,"File"))
	{
	    // File-format items are collected once, whatever frequency the item has.
	    newFrequency = NumberUtils.INTEGER_ONE;
	}

	String includeComponentInspectionFlag= "";//If include component inspection flag is Yes then the Component Qty of the MBOM Will also drive the Sample Plan
	String bomNumber = null;
	String mfgBomChg = null;
	// Plan and BOM references are read only for component items. The step's include-component flag
	// decides whether the BOM quantity is used.
	if(StringUtils.isNotEmpty(componentItemId))
	{
	    String inspectionPlanId = (String)inspOrderInfoMap.get("INSP_PLAN_ID");
	    Number inspectionPlanRevision =(Number)inspOrderInfoMap.get("INSP_PLAN_REV");	    
	    bomNumber = (String)inspOrderInfoMap.get("BOM_NO");
	    mfgBomChg = (String)inspOrderInfoMap.get("MFG_BOM_CHG");
	    //In case of Component Item, check the Include Component Inspection flag of the step
	    Map stepDetailsMap  = inspectionPlanDao.selectInspectionStepDetails(inspectionPlanId, inspectionPlanRevision,inspStepId);
	    includeComponentInspectionFlag = (String)stepDetailsMap.get("INCLUDE_COMP_INSP_FLAG");
	}

	// A quantity of 1 leaves every product below unchanged when no BOM quantity applies.
	Number componentQuantity = NumberUtils.INTEGER_ONE;
	if(StringUtils.isNotEmpty(componentItemId) && StringUtils.equalsIgnoreCase(includeComponentInspectionFlag, "Y"))
	{
	    // Takes two lookups: first the BOM component for the order's BOM and component item, then
	    // its QTY.
	    Map componentPartsMap = bomDao.selectMBomInfoForInspOrder(bomNumber, mfgBomChg, componentItemId);
	    String bomComponentId = (String)componentPartsMap.get("BOM_COMP_ID");
	    String bomId = (String)componentPartsMap.get("BOM_ID");

	    Map mbomComponents = bomDao.selectMBomComponents(bomComponentId, bomId);
	    componentQuantity = (Number)mbomComponents.get("QTY");

	}

	//to get new sample size
	Map sampleDetailValues = get.getSampleDetailValues(samplePlanId, icFlag, newInspOrderQty, newFrequency, aql, componentQuantity);
	// Except for IC items, the sample size is multiplied by the component quantity; a plan size of
	// 5 with a quantity of 2 gives 10.
	Number newSampleSize = (Number)sampleDetailValues.get("SAMPLE_SIZE");
	if (StringUtils.equalsIgnoreCase(icFlag,"N"))
	{		    	    
	    newSampleSize = (newSampleSize.intValue() * componentQuantity.intValue());
	}
	Number newAcceptanceSize = (Number)sampleDetailValues.get("ACCEPTANCE_SIZE");
	Number newDistinctParts = (Number)sampleDetailValues.get("DISTINCT_PARTS");

	if(StringUtils.equalsIgnoreCase(actionType,"FULL INSPECT REMAINING"))
	{	
	    // FULL INSPECT REMAINING samples everything that is left. Quantity 7, frequency 2 and
	    // component quantity 1 give a sample size of 14 and 14 / 2 = 7 distinct parts.
	    newSampleSize = (newInspOrderQty.intValue() * newFrequency.intValue() * componentQuantity.intValue());
	    newDistinctParts = (newSampleSize.intValue() / (newFrequency.intValue() * componentQuantity.intValue()));
	}


	String itemStatusUpddate = null;
	// A plan giving zero distinct parts marks the item EXCLUDED - PLAN, which also forces the
	// update below.
	if(newDistinctParts != null && newDistinctParts.intValue() == 0) 
	{
	    //always excluding item if sample plan provide zero sample size
	    itemStatusUpddate = "EXCLUDED - PLAN";
	}

	// A null distinct parts value skips the update. Otherwise the old sample size and old distinct
	// parts must be non-null for the comparison.
	if(newDistinctParts != null && (		    
		(oldSampleSize.intValue()!= newSampleSize.intValue())
		|| (oldAcceptanceSize.intValue() != newAcceptanceSize.intValue())
		|| oldDistinctParts.intValue() != newDistinctParts.intValue()
		|| StringUtils.isNotEmpty(itemStatusUpddate)))
	{		    
	    inspectionOrderUnitDao.updateInspectionOrderInspectionItemInformation(newSampleSize, newDistinctParts, newAcceptanceSize, itemStatusUpddate, userName, inspectionOrderId, inspStepId,newItemId, inspItemId, inspItemCount);
	}

    }
    /**
     * @param oldAcceptanceSize
     * @return the given number, or zero if it is null
     */
    public Number defaultZeroIfEmpty(Number oldAcceptanceSize)
    {
	// A null becomes Integer 0; any other value is returned unchanged.
	oldAcceptanceSize = (oldAcceptanceSize == null)?0:oldAcceptanceSize;
	return oldAcceptanceSize;
    }

    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#resampleInspectionItem(java.util.Map, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public void resampleInspectionItem(Map inspectionItemMap, Number newInspOrderQty, String actionType,String obsoleteUnitIdsString , String inspectionOrderId, String itemId, String userName, String serialFlag)
    {	
	// Re-samples one item of a step being re-sampled. It computes the new plan values and the
	// number of identified units that are now obsolete, then passes everything to
	// adjustInspItemDataCollectionSlots, which changes the data collection slots.
	String inspItemId = (String)inspectionItemMap.get("INSP_ITEM_ID");
	String inspStepId = (String)inspectionItemMap.get("INSP_STEP_ID");
	String newItemId = (String)inspectionItemMap.get("ITEM_ID");
	Number inspItemCount = (Number)inspectionItemMap.get("INSP_ITEM_COUNT");
	String icFlag = (String)inspectionItemMap.get("IC_FLAG");
	Number frequency = (Number)inspectionItemMap.get("FREQUENCY");  
	Number aql = (Number)inspectionItemMap.get("AQL");
	String samplePlanId = (String)inspectionItemMap.get("SAMPLE_PLAN_ID");
	Number sampleSize = (Number)inspectionItemMap.get("SAMPLE_SIZE");
	Number distinctParts = (Number)inspectionItemMap.get("NUMBER_UNITS");
	String format = (String)inspectionItemMap.get("FORMAT");
	String inspectionItemStatus = (String)inspectionItemMap.get("INSP_ITEM_STATUS");
	String inspectionStepStatus = (String)inspectionItemMap.get("INSP_STEP_STATUS");
	String stepEnforceSeqFlag = (String)inspectionItemMap.get("ENFORCE_INSP_ITEM_SEQENCE_FLAG");
	Number inspectionItemSequanceNo = (Number)inspectionItemMap.get("INSP_ITEM_SEQ_NO");
	String componentItemId = (String)inspectionItemMap.get("COMP_ITEM_ID");
	String templateFileId = (String)inspectionItemMap.get("TEMPLATE_FILE_ID");
	// The highest sample number seen so far. Units without a sample number are numbered from it.
	Number maxSampleNo = (Number)inspectionItemMap.get("MAX_SAMPLE_NO");
	Number newFrequency = frequency;
	int noOfCurrentStoppedOrCancelledIdentifiedUnits = NumberUtils.INTEGER_ZERO;
	if(StringUtils.equalsIgnoreCase(format,"File"))
	{
	    newFrequency = NumberUtils.INTEGER_ONE;
	}

	// Order info is read again for each item, because the order type can change the action type
	// below.
	Map inspOrderInfoMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
	String inspOrderType = (String)inspOrderInfoMap.get("INSP_ORDER_TYPE");
	// Resubmit orders always re-sample as FULL INSPECT REMAINING, whatever action the caller
	// passed.
	if (StringUtils.equalsIgnoreCase(inspOrderType, StringUtils.upperCase("Resubmit"))) //Split operation is not allowed on Re-submit inspection order.
	{ 
	    actionType = "FULL INSPECT REMAINING"; 
	}
	String includeComponentInspectionFlag= "";//If include component inspection flag is Yes then the Component Qty of the MBOM Will also drive the Sample Plan
	String bomNumber = null;
	String mfgBomChg = null;
	if(StringUtils.isNotEmpty(componentItemId))
	{
	    String inspectionPlanId = (String)inspOrderInfoMap.get("INSP_PLAN_ID");
	    Number inspectionPlanRevision =(Number)inspOrderInfoMap.get("INSP_PLAN_REV");	    
	    bomNumber = (String)inspOrderInfoMap.get("BOM_NO");
	    mfgBomChg = (String)inspOrderInfoMap.get("MFG_BOM_CHG");
	    //In case of Component Item, check the Include Component Inspection flag of the step
	    Map stepDetailsMap  = inspectionPlanDao.selectInspectionStepDetails(inspectionPlanId, inspectionPlanRevision,inspStepId);
	    includeComponentInspectionFlag = (String)stepDetailsMap.get("INCLUDE_COMP_INSP_FLAG");
	}



	Number componentQuantity = NumberUtils.INTEGER_ONE;
	if(StringUtils.isNotEmpty(componentItemId) && StringUtils.equalsIgnoreCase(includeComponentInspectionFlag, "Y"))
	{
	    Map componentPartsMap = bomDao.selectMBomInfoForInspOrder(bomNumber, mfgBomChg, componentItemId);
	    String bomComponentId = (String)componentPartsMap.get("BOM_COMP_ID");
	    String bomId = (String)componentPartsMap.get("BOM_ID");

	    Map mbomComponents = bomDao.selectMBomComponents(bomComponentId, bomId);
	    componentQuantity = (Number)mbomComponents.get("QTY");

	}


	//to get new sample size
	Map sampleDetailValues = get.getSampleDetailValues(samplePlanId, icFlag, newInspOrderQty, newFrequency, aql, componentQuantity);
	Number newSampleSize = (Number)sampleDetailValues.get("SAMPLE_SIZE");
	if (StringUtils.equalsIgnoreCase(icFlag,"N"))  //For interactive units, sample size is not multiplied by component quantity
	{		    	    
	    newSampleSize = (newSampleSize.intValue() * componentQuantity.intValue());
	}

	Number newAcceptanceSize = (Number)sampleDetailValues.get("ACCEPTANCE_SIZE");
	Number newDistinctParts = (Number)sampleDetailValues.get("DISTINCT_PARTS");

	if(StringUtils.equalsIgnoreCase(actionType,"FULL INSPECT REMAINING"))
	{
	    // Besides the full sample size, the item's highest sample number is fetched and lowered by
	    // one; a DAO result of 8 becomes 7. createNumber turns the string back into a Number.
	    newSampleSize = (newInspOrderQty.intValue() * newFrequency.intValue() * componentQuantity.intValue());
	    newDistinctParts = (newSampleSize.intValue() / (newFrequency.intValue() * componentQuantity.intValue()));

	    int inspItemMaxSampleNo = inspectionOrderUnitDao.selectMaximumSampleNo(inspectionOrderId,itemId,inspStepId,inspItemId,inspItemCount,obsoleteUnitIdsString,actionType);
	    maxSampleNo =  NumberUtils.createNumber(((inspItemMaxSampleNo-1)+""));
	}

	// For other actions a count is made only when obsolete units are given. A split counts all
	// identified units, while stop and cancel pass true to the same query. With no obsolete units
	// the count stays 0.
	if(!StringUtils.equalsIgnoreCase(actionType,"FULL INSPECT REMAINING")) //Re-Sample Stopped Units
	{

	    if(StringUtils.isNotEmpty(obsoleteUnitIdsString)) //checking stop case(s)
	    {
		if(StringUtils.equalsIgnoreCase(StringUtils.upperCase(actionType), StringUtils.upperCase("Split"))){
		    noOfCurrentStoppedOrCancelledIdentifiedUnits = inspectionOrderUnitDao.selectCurrentStoppedOrCancelledIdentifiedUnitsCount(inspectionOrderId,inspStepId,itemId,inspItemId,inspItemCount,obsoleteUnitIdsString,actionType,false);
		}
		else{//For stop case calculate stopped only units
		    noOfCurrentStoppedOrCancelledIdentifiedUnits = inspectionOrderUnitDao.selectCurrentStoppedOrCancelledIdentifiedUnitsCount(inspectionOrderId,inspStepId,itemId,inspItemId,inspItemCount,obsoleteUnitIdsString,actionType,true);
		}
	    }
	}
	else if(StringUtils.equalsIgnoreCase(inspOrderType, StringUtils.upperCase("Resubmit")))

	{  
	    // A resubmit order that was forced to FULL INSPECT REMAINING still counts its identified
	    // obsolete units, with the same flag value the split case uses.
	    noOfCurrentStoppedOrCancelledIdentifiedUnits = inspectionOrderUnitDao.selectCurrentStoppedOrCancelledIdentifiedUnitsCount(inspectionOrderId,inspStepId,itemId,inspItemId,inspItemCount,obsoleteUnitIdsString,actionType,false);
	}

	//always excluding item if sample plan provide zero sample size
	String itemStatusUpddate = null;
	// Compared as a double so that any numeric type reported as zero excludes the item.
	if (newDistinctParts != null && newDistinctParts.doubleValue() == 0) {
	    itemStatusUpddate = "EXCLUDED - PLAN";
	}
	
	adjustInspItemDataCollectionSlots(actionType, obsoleteUnitIdsString, inspectionOrderId, itemId, userName, serialFlag, inspItemId, inspStepId, newItemId, inspItemCount, sampleSize, distinctParts, inspectionItemStatus, inspectionStepStatus, stepEnforceSeqFlag, inspectionItemSequanceNo, componentItemId, templateFileId, newFrequency, noOfCurrentStoppedOrCancelledIdentifiedUnits, componentQuantity, newSampleSize, newAcceptanceSize, newDistinctParts, itemStatusUpddate, maxSampleNo);	
    }

    /**
     * Decides whether an item needs new data collection slots and applies the change. It writes
     * the new plan values, then removes slots of obsolete units and, for steps still open, adds or
     * deletes slots depending on whether the sample size grew or shrank.
     */
    void adjustInspItemDataCollectionSlots(String actionType, String obsoleteUnitIdsString, String inspectionOrderId, String itemId, String userName, String serialFlag, String inspItemId, String inspStepId, String newItemId, Number inspItemCount, Number sampleSize, Number distinctParts, String inspectionItemStatus, String inspectionStepStatus, String stepEnforceSeqFlag, Number inspectionItemSequanceNo, String componentItemId, String templateFileId, Number newFrequency, int noOfCurrentStoppedOrCancelledIdentifiedUnits, Number componentQuantity, Number newSampleSize, Number newAcceptanceSize, Number newDistinctParts, String itemStatusUpddate, Number maxSampleNo) {
        // The real number of slots is read so that it can be checked against the recorded distinct
        // parts.
        Number numberOfDCSlots = inspectionOrderDao.selectInspectionOrderDatColSlotExists(inspectionOrderId, itemId, inspStepId, inspItemId,  inspItemCount);

        // The item is re-sampled when identified units became obsolete, when the sample size
        // changed, when no obsolete ids were given (a full re-sample), or when the slot count
        // differs from the recorded distinct parts. If none of these holds, nothing is written.
        if ((noOfCurrentStoppedOrCancelledIdentifiedUnits != NumberUtils.INTEGER_ZERO.intValue()) || newSampleSize.intValue() != sampleSize.intValue() || StringUtils.isEmpty(obsoleteUnitIdsString) || (numberOfDCSlots.intValue() != distinctParts.intValue()))
        {

            //Updating tables; this insp item is a candidate for re sampling
            if(numberOfDCSlots.intValue() != distinctParts.intValue())
            {
                // From here on the actual slot count stands in for the recorded one; recorded 5
                // with 4 slots is treated as 4.
                distinctParts = numberOfDCSlots;
            }

            inspectionOrderUnitDao.updateInspectionOrderInspectionItemInformation(newSampleSize, newDistinctParts, newAcceptanceSize, itemStatusUpddate, userName, inspectionOrderId, inspStepId, newItemId, inspItemId, inspItemCount);

            // Only ACTIVE, IN QUEUE, REPEAT and PENDING steps get slot changes. Items of other
            // steps only get their new values written above.
            if(StringUtils.equalsIgnoreCase(inspectionStepStatus,"ACTIVE") || StringUtils.equalsIgnoreCase(inspectionStepStatus,"IN QUEUE") 
                    || StringUtils.equalsIgnoreCase(inspectionStepStatus,"REPEAT") || StringUtils.equalsIgnoreCase(inspectionStepStatus,"PENDING"))
            {

                if(StringUtils.isNotEmpty(obsoleteUnitIdsString)) //delete the non used data collection slots
                {
                    // Slots tied to the obsolete units are removed before new candidates are
                    // selected, so those units are not counted as covered.
                    inspectionOrderUnitDao.deleteInspectionOrderInspectionItemDCData(inspectionOrderId, inspStepId,newItemId,inspItemId, inspItemCount,obsoleteUnitIdsString);
                }	



                List availableUnitsList = new ArrayList();
                // For a split the exclusion list always starts with 'N/A', so it is never empty;
                // with split units U1 and U2 it reads "'N/A','U1','U2'". The comparison ignores
                // case, so "SPLIT" matches.
                if(StringUtils.equalsIgnoreCase(actionType, "Split"))
                {//Split
                    //In case of split no data collection slot should be generated for its identified units
                    String tempObsUnitIds = "'N/A'";		    		    
                    if (StringUtils.isNotEmpty(obsoleteUnitIdsString)) //COMBINING THE 'N/A' AND UNIT_ID FOR THE NOT IN CONDITION
                    {
                        tempObsUnitIds = tempObsUnitIds+","+obsoleteUnitIdsString;
                    }
                    availableUnitsList = inspectionOrderUnitDao.selectAvailableUnits(inspectionOrderId, itemId,inspStepId, inspItemId, inspItemCount,tempObsUnitIds);
                }
                else
                {	
                    availableUnitsList = inspectionOrderUnitDao.selectAvailableUnits(inspectionOrderId, itemId,inspStepId, inspItemId, inspItemCount);		    		    
                }

                // An equal sample size takes the increase path, which then fills only what the
                // obsolete units left open.
                if(newSampleSize.intValue() >= sampleSize.intValue())
                {
                    //Resample
                    resampleInspItemForSameOrIncreasedSampleSize(actionType, obsoleteUnitIdsString, inspectionOrderId, itemId, userName, serialFlag, inspItemId, inspStepId, inspItemCount, distinctParts, componentItemId, templateFileId, newFrequency, noOfCurrentStoppedOrCancelledIdentifiedUnits, componentQuantity, newSampleSize, newDistinctParts, availableUnitsList, maxSampleNo);

                }
                else if(newSampleSize.intValue() < sampleSize.intValue())
                {

                    resampleInspItemForDecreasedSampleSize(actionType, obsoleteUnitIdsString, inspectionOrderId, itemId, userName, serialFlag, inspItemId, inspStepId, inspItemCount, distinctParts, inspectionItemStatus, stepEnforceSeqFlag, inspectionItemSequanceNo, componentItemId, templateFileId, newFrequency, noOfCurrentStoppedOrCancelledIdentifiedUnits, componentQuantity, newSampleSize, newDistinctParts, availableUnitsList, maxSampleNo);		    		    

                }

            }
        }
    }

    /**
     * This method will resample inspection item for decreased sample size
     * 
     * @param actionType
     * @param obsoleteUnitIdsString
     * @param inspectionOrderId
     * @param itemId
     * @param userName
     * @param serialFlag
     * @param inspItemId
     * @param inspStepId
     * @param inspItemCount
     * @param distinctParts
     * @param inspectionItemStatus
     * @param stepEnforceSeqFlag
     * @param inspectionItemSequanceNo
     * @param componentItemId
     * @param templateFileId
     * @param newFrequency
     * @param noOfCurrentStoppedOrCancelledIdentifiedUnits
     * @param componentQuantity
     * @param newSampleSize
     * @param newDistinctParts
     * @param availableUnitsList
     * @param maxSampleNo
     */
    void resampleInspItemForDecreasedSampleSize(String actionType,
            String obsoleteUnitIdsString, String inspectionOrderId,
            String itemId, String userName, String serialFlag,
            String inspItemId, String inspStepId, Number inspItemCount,
            Number distinctParts, String inspectionItemStatus,
            String stepEnforceSeqFlag, Number inspectionItemSequanceNo,
            String componentItemId, String templateFileId, Number newFrequency,
            int noOfCurrentStoppedOrCancelledIdentifiedUnits,
            Number componentQuantity, Number newSampleSize,
            Number newDistinctParts, List availableUnitsList, Number maxSampleNo) {
        // Required units are the new distinct parts, and available units are the existing ones
        // less the obsolete identified ones. For example, 4 required against 6 existing with 3
        // obsolete gives 3 available, so 1 more unit needs slots.
        int noOfRequiredUnits = newDistinctParts.intValue();
        int noOfAvailableUnits = distinctParts.intValue() - noOfCurrentStoppedOrCancelledIdentifiedUnits;
        // A missing highest sample number starts the numbering at 0.
        if(maxSampleNo == null){
            maxSampleNo = 0;
        }

        if(noOfRequiredUnits > noOfAvailableUnits)
        {	

            //Insert required samples
            if(availableUnitsList.size() < (noOfRequiredUnits - noOfAvailableUnits) && StringUtils.equalsIgnoreCase(serialFlag,"N"))
            {
                // Only lot control can create units. When the candidates do not cover the
                // shortfall, new lot units are inserted and the candidate list is read again.
                availableUnitsList = insertRequiredSamplesAndSelectAvailableUnits(inspectionOrderId, itemId, inspItemId, inspStepId, inspItemCount, actionType,availableUnitsList, obsoleteUnitIdsString,noOfRequiredUnits, noOfAvailableUnits);
            }

            Iterator availableUnitsIterator = availableUnitsList.iterator();
            // Serial units without a sample number get the highest sample number plus 1, plus 2
            // and so on; k counts them.
            int k = 1; //Series no of Serial on which inspection order is created is to be increased by one
            for(int i=0; i<(noOfRequiredUnits - noOfAvailableUnits); i++)
            {
                Map availableUnitsMap = (Map) availableUnitsIterator.next();
                String newUnitId = (String)availableUnitsMap.get("NEW_UNIT_ID");
                Number newSampleNumber = (Number)availableUnitsMap.get("NEW_SAMPLE_NO");
                if (newSampleNumber == null)
                {
                    // Serial units get the next number above the highest and have no unit id on
                    // their slots. Lot units without a number take the highest sample number as it
                    // is.
                    newSampleNumber = maxSampleNo;// The unit has no sample number, attach maxSampleNo.
                    if(StringUtils.equalsIgnoreCase(serialFlag,"Y"))
                    {

                        newSampleNumber=newSampleNumber.intValue()+k;// serial no series +1
                        newUnitId=null;//not to insert any unit in data collection slots

                    }
                    k++;
                }
                else if (StringUtils.equalsIgnoreCase(actionType, "FULL INSPECT REMAINING"))
                {
                    // In FULL INSPECT REMAINING the highest number follows the last numbered unit,
                    // so later units without a number continue from it.
                    maxSampleNo = newSampleNumber;
                }
                Number occuranceNumber = NumberUtils.INTEGER_ONE;
                Number componentOccuranceNumber = NumberUtils.INTEGER_ONE;

                // n caps the slots for one unit at the new sample size across all frequency
                // passes. With frequency 2, component quantity 3 and sample size 4, the first pass
                // makes slots 1, 2 and 3, the second makes slot 1, and then it stops.
                int n= NumberUtils.INTEGER_ONE;
                for(int j=0;j<newFrequency.intValue();j++)
                {
                    for (int compSampleNo = 1;compSampleNo<= componentQuantity.intValue() && n<= newSampleSize.intValue(); compSampleNo++, n++)
                    {
                        insertInspectionOrderInspItemDCSlots(inspectionOrderId, itemId, userName, inspItemId, inspStepId, inspItemCount, componentItemId, templateFileId, newSampleSize, newUnitId, newSampleNumber, occuranceNumber, componentOccuranceNumber, compSampleNo);

                    }
                    // Plain items count occurrences per pass, and component items count component
                    // occurrences instead.
                    if(StringUtils.isEmpty(componentItemId))
                    {
                        occuranceNumber = occuranceNumber.intValue()+1;
                    }else
                    {
                        componentOccuranceNumber = componentOccuranceNumber.intValue()+1;
                    }	

                }	    		    	    		  

                if(StringUtils.equalsIgnoreCase(serialFlag,"N")) //This should work only for LOT controlled units 
                {
                    // Lot units only: the chosen sample number is written to the unit, and its
                    // component units are created for the step.
                    inspectionOrderUnitDao.updateInspectionOrderUnitsSampleNumber(newSampleNumber, inspectionOrderId, itemId, newUnitId);

                    inspectionOrderStep.insertInspectionOrderComponentUnits(inspectionOrderId, inspStepId, itemId, newUnitId, newSampleNumber);
                }
            }
        }
        else if(noOfAvailableUnits >= noOfRequiredUnits) // Delete the extra data collection slots   
        {
            // The surplus is deleted in units, with the frequency passed along; 3 available
            // against 2 required removes 1 unit's slots. Equal counts also take this path and
            // delete nothing.
            inspectionOrderUnitDao.deleteInspectionOrderInspItemDCSlots(inspectionOrderId, itemId, inspStepId, inspItemId, inspItemCount, newFrequency,(noOfAvailableUnits - noOfRequiredUnits)) ;

            //if the inspection order item is active, then complete it
            if(StringUtils.equalsIgnoreCase(inspectionItemStatus,"ACTIVE"))
            {
                // A still-active item is completed now that its slots have shrunk. A split passes
                // ORDER_SPLIT as the caller, and any other action passes "".
                String calledFrom = "";
                if(StringUtils.equalsIgnoreCase(actionType, StringUtils.upperCase("Split")))
                {
                    calledFrom = "ORDER_SPLIT";
                }
                inspectionOrderStep.completeInspectionOrderItem(inspectionOrderId, inspStepId, itemId, inspItemId, inspItemCount, stepEnforceSeqFlag, inspectionItemSequanceNo, "COMPLETE", calledFrom);
            }
        }    
    }
    /**
     * This method will insert data collection slot
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param userName
     * @param inspItemId
     * @param inspStepId
     * @param inspItemCount
     * @param componentItemId
     * @param templateFileId
     * @param newSampleSize
     * @param newUnitId
     * @param newSampleNumber
     * @param occuranceNumber
     * @param componentOccuranceNumber
     * @param compSampleNo
     */
    protected void insertInspectionOrderInspItemDCSlots(String inspectionOrderId, String itemId, String userName, String inspItemId, String inspStepId, Number inspItemCount, String componentItemId, String templateFileId, Number newSampleSize, String newUnitId, Number newSampleNumber, Number occuranceNumber, Number componentOccuranceNumber, int compSampleNo)
    {
        // Component items with a unit get their component unit id looked up. When none is found,
        // the id stays null and the slot is still inserted.
        String compUnitId = null; 
        Number compOccuranceNumber = componentOccuranceNumber;
        Number compSampleNumber = compSampleNo;
        if(StringUtils.isNotEmpty(componentItemId) && StringUtils.isNotEmpty(newUnitId))
        {
            try
            {
                compUnitId = inspectionOrderUnitDao.selectComponentUnitId(inspectionOrderId, itemId, newUnitId, componentItemId, compSampleNo);
            }
            catch (EmptyResultDataAccessException e)
            {
                logger.debug("ComponentUnitId not found. Inspection order Id: "+inspectionOrderId+", Unit Id: "+newUnitId+", Component Item Id: "+componentItemId);
            }
        }
        else if(StringUtils.isEmpty(componentItemId))
        {
            // Plain items carry no component occurrence or component sample number. A component
            // item without a unit keeps both and only lacks the component unit id.
            compOccuranceNumber = null;
            compSampleNumber = null;
        }    	    
        // Every new slot starts in PENDING status.
        inspectionOrderUnitDao.insertInspectionOrderInspItemDCSlots(inspectionOrderId, inspStepId, itemId, inspItemId, inspItemCount, "PENDING", newSampleNumber, occuranceNumber, userName, newUnitId, compUnitId, compSampleNumber, compOccuranceNumber, templateFileId);
    }


    /**
     * This method will insert required samples to resample inspection item data collection slots for decreased sample size
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param inspItemId
     * @param inspStepId
     * @param inspItemCount
     * @param actionType
     * @param availableUnitsList
     * @param obsoleteUnitIdsString
     * @param noOfRequiredUnits
     * @param noOfAvailableUnits
     * @return the re-selected available units
     */
    protected List insertRequiredSamplesAndSelectAvailableUnits(String inspectionOrderId, String itemId, String inspItemId, String inspStepId, Number inspItemCount, String actionType, List availableUnitsList, String obsoleteUnitIdsString, int noOfRequiredUnits, int noOfAvailableUnits) {
        String userName = ContextUtil.getUsername();
        Number maxSampleNumber = inspectionOrderUnitDao.selectMaxSampleNumber(inspectionOrderId, itemId);
        // New units cover only what the existing candidates cannot. A shortfall of 5 with 2
        // candidates inserts 3 units with sample numbers max+1 to max+3, no lot number and status
        // IN QUEUE. The highest sample number must not be null.
        int noOfNewUnitsRequired = (noOfRequiredUnits - noOfAvailableUnits) - availableUnitsList.size();
        for(int i=1; i<=noOfNewUnitsRequired; i++)
        {
            inspectionOrderUnitDao.insertInspectionOrderLotUnit(inspectionOrderId, itemId, null, maxSampleNumber.intValue()+i, "IN QUEUE", userName, inspectionOrderId);	    		
        }	

        //reselecting the available sample numbers from table
        if(StringUtils.equalsIgnoreCase(actionType, "Split"))
        {//Split	

            //In case of split no data collection slot should be generated for its identified units
            String tempObsUnitIds = "'N/A'";		    		    
            if (StringUtils.isNotEmpty(obsoleteUnitIdsString)) //COMBINING THE 'N/A' AND UNIT_ID FOR THE NOT IN CONDITION
            {
                tempObsUnitIds = tempObsUnitIds+","+obsoleteUnitIdsString;
            }
            // The candidate list is read again with the same split exclusion the caller used, so
            // the new units are part of it.
            availableUnitsList = inspectionOrderUnitDao.selectAvailableUnits(inspectionOrderId, itemId,inspStepId, inspItemId, inspItemCount,tempObsUnitIds);
        }
        else
        {
            availableUnitsList = inspectionOrderUnitDao.selectAvailableUnits(inspectionOrderId, itemId,inspStepId, inspItemId, inspItemCount);
        }		    		    

        return availableUnitsList;
    }

    /**
     * This method will resample the inspection item for same or increase sample size
     * 
     * @param actionType
     * @param obsoleteUnitIdsString
     * @param inspectionOrderId
     * @param itemId
     * @param userName
     * @param serialFlag
     * @param inspItemId
     * @param inspStepId
     * @param inspItemCount
     * @param distinctParts
     * @param componentItemId
     * @param templateFileId
     * @param newFrequency
     * @param noOfCurrentStoppedOrCancelledIdentifiedUnits
     * @param componentQuantity
     * @param newSampleSize
     * @param newDistinctParts
     * @param availableUnitsList
     * @param maxSampleNo
     */
    void resampleInspItemForSameOrIncreasedSampleSize(String actionType,
            String obsoleteUnitIdsString, String inspectionOrderId,
            String itemId, String userName, String serialFlag,
            String inspItemId, String inspStepId, Number inspItemCount,
            Number distinctParts, String componentItemId, String templateFileId,
            Number newFrequency, int noOfCurrentStoppedOrCancelledIdentifiedUnits,
            Number componentQuantity, Number newSampleSize,
            Number newDistinctParts, List availableUnitsList, Number maxSampleNo) {
        // Required units are the growth in distinct parts plus the identified units that became
        // obsolete. Growing from 4 to 5 with 2 obsolete needs slots for 3 units.
        int noOfRequiredUnits = (newDistinctParts.intValue() - distinctParts.intValue()) + noOfCurrentStoppedOrCancelledIdentifiedUnits ;
        if(maxSampleNo == null){
            maxSampleNo = 0;
        }
        // Only lot control gets new units when the candidates run short; serial control relies on
        // the candidate list as it was selected.
        if(availableUnitsList.size() < noOfRequiredUnits && StringUtils.equalsIgnoreCase(serialFlag,"N"))
        {

            // New lot units are numbered above the highest sample number of the order item, with
            // no lot number and status IN QUEUE.
            Number maxSampleNumber = inspectionOrderUnitDao.selectMaxSampleNumber(inspectionOrderId, itemId);
            int requiredNewUnitSize = noOfRequiredUnits-availableUnitsList.size();
            for(int i=1; i<=requiredNewUnitSize; i++)
            {
                inspectionOrderUnitDao.insertInspectionOrderLotUnit(inspectionOrderId, itemId, null, maxSampleNumber.intValue()+i, "IN QUEUE", userName, inspectionOrderId);	    		
            }	

            //reselecting the available sample numbers from table
            if(StringUtils.equalsIgnoreCase(actionType, "Split"))
            {//Split	

                //In case of split no data collection slot should be generated for its identified units
                String tempObsUnitIds = "'N/A'";		    		    
                if (StringUtils.isNotEmpty(obsoleteUnitIdsString)) //COMBINING THE 'N/A' AND UNIT_ID FOR THE NOT IN CONDITION
                {
                    tempObsUnitIds = tempObsUnitIds+","+obsoleteUnitIdsString;
                }
                availableUnitsList = inspectionOrderUnitDao.selectAvailableUnits(inspectionOrderId, itemId,inspStepId, inspItemId, inspItemCount,tempObsUnitIds);
            }
            else
            {
                availableUnitsList = inspectionOrderUnitDao.selectAvailableUnits(inspectionOrderId, itemId,inspStepId, inspItemId, inspItemCount);
            }		    		    
        }

        // Inserting DC SLOT details for available units    	    
        Iterator availableUnitsIterator = availableUnitsList.iterator();
        int k = 1; //Series no of Serial on which inspection order is created is to be increased by one
        // Each required unit takes the next candidate in the order the query returned them.
        for(int i=0; i<noOfRequiredUnits; i++)
        {

            Map availableUnitsMap = (Map) availableUnitsIterator.next();
            String newUnitId = (String)availableUnitsMap.get("NEW_UNIT_ID");
            Number newSampleNumber = (Number)availableUnitsMap.get("NEW_SAMPLE_NO");
            if (newSampleNumber == null)
            {
                // Serial units without a sample number get the highest number plus k and no unit
                // id. Lot units without one take the highest number as it is.
                newSampleNumber = maxSampleNo;// The unit has no sample number, attach maxSampleNo.
                if(StringUtils.equalsIgnoreCase(serialFlag,"Y")) // For serial controlled items
                {
                    newUnitId=null;
                    /*
		   for assigning DC slots maxSampleNo is increasing 1 by 1. Using k=1 variable
                     */
                    newSampleNumber=newSampleNumber.intValue()+(k++);// serial no series +1
                }
            }
            else if (StringUtils.equalsIgnoreCase(actionType, "FULL INSPECT REMAINING"))
            {
                // In FULL INSPECT REMAINING the highest number follows the last numbered
                // candidate, so later units without a number continue from it.
                maxSampleNo = newSampleNumber;
            }

            Number occuranceNumber = NumberUtils.INTEGER_ONE;
            Number componentOccuranceNumber = NumberUtils.INTEGER_ONE;
            // The same capped loop as in the decrease path: slots stop once n passes the new
            // sample size for this unit.
            int n= NumberUtils.INTEGER_ONE;
            for(int j=0;j<newFrequency.intValue();j++)
            {

                for (int compSampleNo = 1; compSampleNo<= componentQuantity.intValue() && n<= newSampleSize.intValue(); compSampleNo++, n++)
                {

                    insertInspectionOrderInspItemDCSlots(inspectionOrderId, itemId, userName, inspItemId, inspStepId, inspItemCount, componentItemId, templateFileId, newSampleSize, newUnitId, newSampleNumber, occuranceNumber, componentOccuranceNumber, compSampleNo);
                }

                
                if(StringUtils.isEmpty(componentItemId))
                {
                    occuranceNumber = occuranceNumber.intValue()+1;
                }else
                {
                    componentOccuranceNumber = componentOccuranceNumber.intValue()+1;
                }	
            }	

            if(StringUtils.equalsIgnoreCase(serialFlag,"N"))
            {
                // Lot units only: the sample number is stored on the unit, and its component units
                // are created for the step.
                inspectionOrderUnitDao.updateInspectionOrderUnitsSampleNumber(newSampleNumber, inspectionOrderId, itemId, newUnitId);

                inspectionOrderStep.insertInspectionOrderComponentUnits(inspectionOrderId, inspStepId, itemId, newUnitId, newSampleNumber);
            }
        }
    }
    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#stopOrCancelInspectionOrder(java.lang.String, java.lang.String, java.lang.String)
     */
    public void stopOrCancelInspectionOrder(String inspectionOrderId,
	    String actionType, String calledFrom)
    {
	// Without a discrepancy the last-step supplier qualification never runs.
	stopOrCancelInspectionOrder(inspectionOrderId, actionType, calledFrom, null, null, null, null);
    }


    public void stopOrCancelInspectionOrder(String inspectionOrderId, String actionType, String calledFrom, String discrepancyId,
	    Number discrepancyLineNumber) 
    {
	// Passes a null note, so a cancel keeps no note and a close keeps the stored one.
	stopOrCancelInspectionOrder(inspectionOrderId, actionType, calledFrom, discrepancyId, discrepancyLineNumber, null);
    }


    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#stopOrCancelInspectionOrder(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.String)
     */
    public void stopOrCancelInspectionOrder(String inspectionOrderId,
	    String actionType, String calledFrom, String discrepancyId,
	    Number discrepancyLineNumber, String notes) 
    {	

	// Steps, items and quantities are updated first, so the counters read just below already
	// include the obsoleted in-process quantity.
	String userName = updateInspOrderInfoForStopAndCancelUnit(inspectionOrderId, actionType, calledFrom);

	Map inspectionOrderInfoMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
	String inspectionOrderType = (String)inspectionOrderInfoMap.get("INSP_ORDER_TYPE"); 
	String inspectionType = (String)inspectionOrderInfoMap.get("INSPECTION_TYPE"); 
	String supplierId = (String)inspectionOrderInfoMap.get("SUPPLIER_ID"); 
	String supplierCode = (String)inspectionOrderInfoMap.get("SUPPLIER_CODE"); 
	String itemId = (String)inspectionOrderInfoMap.get("ITEM_ID");    		 
	String inspectionPlanId = (String)inspectionOrderInfoMap.get("INSP_PLAN_ID");    		     
	Number inspectionPlanRevision =(Number)inspectionOrderInfoMap.get("INSP_PLAN_REV");	

	Number completeQty = (Number)inspectionOrderInfoMap.get("COMPLETE_QTY");
	Number scrapQty = (Number)inspectionOrderInfoMap.get("SCRAP_QTY");
	Number returnQty = (Number)inspectionOrderInfoMap.get("RETURN_QTY");
	Number replaceQty = (Number)inspectionOrderInfoMap.get("REPLACE_QTY");

	// A cancel records the given notes and handles linked discrepancies. Any other action closes
	// the order and keeps its stored notes.
	if (StringUtils.equalsIgnoreCase(actionType, "CANCEL"))
	{
	    cancelOrderAndLinkedDiOrFinding(inspectionOrderId, calledFrom, notes, userName);
	}
	else
	{
	    notes = (String)inspectionOrderInfoMap.get("NOTES"); 
	    updateInspectionOrderDescription("CLOSE", userName, inspectionOrderId, notes);
	}

	// Every close or cancel also closes the incomplete-inspection hold on the work order, the
	// resubmit holds and all open liens.
	closeIncompleteInspOrderHold(inspectionOrderId);

	closeResubmitRelatedHolds(inspectionOrderId, userName, inspectionOrderType);

	//close all open liens of the order
	inspectionOrderLien.closeInspectionOrderLien(inspectionOrderId);

	// For PPV orders, PPV data and FAI holds are updated and orders waiting on an FAI verification
	// step for the same supplier and item are released again.
	if (StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL")) 
	{

	    inspectionOrderStep.updatePPVInformation(inspectionOrderId, inspectionType);

	    inspectionOrderHold.closeFaiHolds(inspectionOrderId);

	    //The below part is to re-release inspection orders having FAI verification step
	    releaseInspectionOrderWithFAIStep(supplierId, itemId);
	}
	// Runs only with a discrepancy id and line number, which the discrepancy-driven re-sample path
	// supplies.
	if(StringUtils.isNotEmpty(discrepancyId) && discrepancyLineNumber != null)
	{
	    setSupplierPartQualificationWhenIoScrapped(inspectionOrderId, discrepancyId, discrepancyLineNumber, userName, inspectionOrderType, supplierCode, itemId, inspectionPlanId, inspectionPlanRevision, completeQty, scrapQty, returnQty, replaceQty);
	}
    }

    /**
     * This method will update the supplier part qualification and insert the delivered quantity when IO scrapped
     * @param inspectionOrderId
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param userName
     * @param inspectionOrderType
     * @param supplierCode
     * @param itemId
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param completeQty
     * @param scrapQty
     * @param returnQty
     * @param replaceQty
     */
    protected void setSupplierPartQualificationWhenIoScrapped(String inspectionOrderId, String discrepancyId, Number discrepancyLineNumber, String userName, String inspectionOrderType, String supplierCode,String itemId, String inspectionPlanId, Number inspectionPlanRevision, Number completeQty, Number scrapQty, Number returnQty, Number replaceQty) {
        // Only normal and replacement orders affect supplier part qualification.
        if (StringUtils.equalsIgnoreCase(inspectionOrderType, "NORMAL".toUpperCase()) || StringUtils.equalsIgnoreCase(inspectionOrderType, "REPLACEMENT".toUpperCase()))
        {
            setSupplierPartQualification(supplierCode, itemId, inspectionPlanId, inspectionPlanRevision, discrepancyId, discrepancyLineNumber);
        }

        if (!(StringUtils.equalsIgnoreCase(inspectionOrderType, "Resubmit".toUpperCase()) || StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit".toUpperCase()) 
                || StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")))
        {	
            // Resubmit, audit and test orders record no delivery. Otherwise delivered is complete
            // plus scrap plus return plus replace, so 10, 2, 1 and 0 record 13.
            Number deliveredQty = NumberUtils.INTEGER_ZERO;
            deliveredQty = (completeQty.intValue() + scrapQty.intValue() + returnQty.intValue() + replaceQty.intValue());
            dispositionDao.insertItemSupplierData("Delivered".toUpperCase(), deliveredQty, userName, discrepancyId, discrepancyLineNumber, inspectionOrderId);
        }
    }

    /**
     * This method will cancel the order and also check for the related discrepancy i.e. linked finding/di.
     *
     * @param inspectionOrderId
     * @param calledFrom
     * @param notes
     * @param userName
     */
    protected void cancelOrderAndLinkedDiOrFinding(String inspectionOrderId, String calledFrom, String notes, String userName) {
        // The order is cancelled before discrepancies are looked at, so a message or dialog shown
        // after it reflects the cancelled order.
        updateInspectionOrderDescription("CANCEL", userName, inspectionOrderId, notes);

        List < Map< String, Object >> activeDiscrepancyOnOrder = (List< Map< String, Object >>)discrepancyDao.selectActiveDiscrepancy(inspectionOrderId);

        // Only active discrepancies count. Audit callers get a dialog listing them,
        // "CANCELInspection Order" callers get them cancelled with a message, and any other caller
        // gets nothing further.
        if(activeDiscrepancyOnOrder.size()>0)//found some active DI On IO
        {	    
            String relatedDiscrepancyList = getLinkedDiscrepancyList(activeDiscrepancyOnOrder);      	 	    

            if(StringUtils.equalsIgnoreCase(calledFrom, "Audit"))
            {
                showUdvForAuditOrder(inspectionOrderId, relatedDiscrepancyList);
            }
            else if(StringUtils.equalsIgnoreCase(calledFrom, "CANCELInspection Order"))
            {   

                showInformationMessageForIO(inspectionOrderId, relatedDiscrepancyList);
            }	    
        }

    }

    /**
     * This method will create the list for the active discrepancies linked to the Inspection Order. e.g. 12034;1/12574;1
     * @param activeDiscrepancyOnOrder
     * @return
     */
    protected String getLinkedDiscrepancyList(List<Map<String, Object>> activeDiscrepancyOnOrder) {
        // Each entry adds "id;line/". The last character is cut off, which needs at least one
        // entry; the only caller ensures that by checking the list size first.
        String relatedDiscrepancyList="";
        for (Map<String, Object> map : activeDiscrepancyOnOrder) 
        {
            String relatedDiscrepancyId = (String)map.get("DISC_ID");
            Number relatedDiscrepancyLineNumber = (Number)map.get("DISC_LINE_NO");	 

            relatedDiscrepancyList+=relatedDiscrepancyId+";"+relatedDiscrepancyLineNumber+"/";
        }
        relatedDiscrepancyList=relatedDiscrepancyList.substring(0, relatedDiscrepancyList.length()-1);
        return relatedDiscrepancyList;
    }

    /**
     * This method will cancel the active findings and DI's found on IO and show an information message
     *
     * @param inspectionOrderId
     * @param relatedDiscrepancyList
     */
    protected void showInformationMessageForIO(String inspectionOrderId, String relatedDiscrepancyList) {
        // The findings and DIs are cancelled before the message lists them.
        discrepancyCancel.cancelAuditFindingOrSqaDiOnOrderCancel(inspectionOrderId, "CANCELInspection Order");	    

        message.showMessage("MFI_F4FD5EA856B34094A2F05688A9C3B10E", relatedDiscrepancyList);
    }

    /**
     * This method will show the UDV if active finding and DI's were found on IO and if IO type is audit inspection order
     *
     * @param inspectionOrderId
     * @param relatedDiscrepancyList
     */
    protected void showUdvForAuditOrder(String inspectionOrderId, String relatedDiscrepancyList) {
        StringBuffer params = new StringBuffer();

        // Values are appended as they are, without wrapUtils, so the dialog receives raw ids.
        params.append("DISC_ID_LIST=").append(relatedDiscrepancyList)
        .append(",INSP_ORDER_ID=").append(inspectionOrderId);

        event.showUdv("MFI_6CB438550FAD4BFF8B06FB603AC36DF5", "Update", null, null, params.toString());
    }

    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#closeResubmitRelatedHolds(java.lang.String, java.lang.String, java.lang.String)
     */
    public void closeResubmitRelatedHolds(String inspectionOrderId, String userName, String inspectionOrderType)
    {
	// Only resubmit orders close holds here. The order id may be the child or the parent.
	if(StringUtils.equalsIgnoreCase(inspectionOrderType, "Resubmit"))//Resubmit
	{
	    List affectedInspectionOrderHolds = inspectionOrderHoldDao.selectAffectedInspectionOrderHolds(inspectionOrderId,"Resubmit Order" , "OPEN"); //inspectionOrderId can be either child or parent inspection order
	    if(affectedInspectionOrderHolds.size() > 0)
	    {
		// A single database date is used as the end date for every hold closed in this call.
		Date actualEndDate = dateUtils.selectDBSystemDate();
		Iterator affectedInspectionOrderHoldsIterator = affectedInspectionOrderHolds.iterator();
		while(affectedInspectionOrderHoldsIterator.hasNext())
		{
		    Map affectedInspectionOrderHoldsMap = (Map)affectedInspectionOrderHoldsIterator.next();
		    String affectedInspectionOrderId = (String) affectedInspectionOrderHoldsMap.get("INSP_ORDER_ID");
		    String affectedInspectionStepId = (String) affectedInspectionOrderHoldsMap.get("INSP_STEP_ID");
		    String inspectionHoldId = (String) affectedInspectionOrderHoldsMap.get("HOLD_ID");

		    // The hold is closed first and the order's hold status recomputed afterwards, so the
		    // status no longer counts the closed hold.
		    inspectionOrderHoldDao.updateInspectionOrderFaiHold("CLOSED", userName, actualEndDate, affectedInspectionOrderId, affectedInspectionStepId, "Resubmit Order", inspectionOrderId);
		    inspectionOrderHold.updateInspectionOrderHoldStatus(affectedInspectionOrderId);
		}
	    }
	}
    }

    /**
     * This method will update inspection order step as CANCEL/ Inspection order in desired mode along with its attribute like, item status, inspection order status
     * from the given inspection order id.
     * 
     * @param inspectionOrderId
     * @param actionType
     * @param calledFrom
     * @return the current user name
     */
    String updateInspOrderInfoForStopAndCancelUnit(String inspectionOrderId,String actionType, String calledFrom) {

	// CA investigation orders skip the cancel privilege check. Every other caller needs
	// SFSQA_INSP_CANCEL, even for a stop.
	if(!StringUtils.equalsIgnoreCase(calledFrom, "CA Investigation Order"))
	{
	    validator.checkUserPrivilege("SFSQA_INSP_CANCEL");
	}
	String userName = ContextUtil.getUsername();        
	Date systemDate = dateUtils.selectDBSystemDate();

	// Each step not yet complete loses its PENDING data collection slots. Its remaining slots and
	// its items take the action status, and the step itself is always set to CANCEL.
	List inspectionSteps = inspectionOrderUnitDao.selectNotCompletedInspectionSteps(inspectionOrderId);
	Iterator inspectionStepsIterator = inspectionSteps.iterator();
	while(inspectionStepsIterator.hasNext())
	{	
	    Map inspectionStepMap = (Map)inspectionStepsIterator.next();
	    String inspectionStepId = (String)inspectionStepMap.get("INSP_STEP_ID");

	    inspectionOrderUnitDao.deleteInspectionOrderInspectionItemDCData(inspectionOrderId, inspectionStepId, "PENDING");
	    inspectionOrderUnitDao.updateInspectionOrderInspectionItemDCData(actionType, userName, inspectionOrderId, inspectionStepId);

	    inspectionOrderUnitDao.updateInspectionOrderStepsInspectionItem(actionType, userName, inspectionOrderId, inspectionStepId);
	    inspectionOrderUnitDao.updateInspectionOrderInspectionSteps("CANCEL", userName, systemDate, inspectionOrderId, inspectionStepId);


	    //Skip the item status update in case of CA investigation IO
	    if(!StringUtils.equalsIgnoreCase(calledFrom, "CA Investigation Order"))
	    {

		inspectionOrderUnitDao.updateInspectionOrderItemStatus(actionType, userName, inspectionOrderId, inspectionStepId);
	    }
	}

	// A CA investigation order closes all of its holds with a fixed note.
	if(StringUtils.equalsIgnoreCase(calledFrom,"CA Investigation Order")) //Stopping CA IO
	{
	    Date actualEndDate = dateUtils.selectDBSystemDate();

	    inspectionOrderHoldDao.closeCaInvestigationOrderAllHolds(userName, "Closed Hold for Cancel CA", actualEndDate, inspectionOrderId);
	}

	// Units take the action status before the in-process quantity is read below.
	inspectionOrderUnitDao.updateInspectionOrderUnitStatus(actionType, userName, inspectionOrderId);

	int inspOrderInProcessQty = discrepancyItemDao.selectInspOrderInProcessQuantity(inspectionOrderId);

	// Quantity, PO and PPV adjustments run only when something is still in process.
	if(inspOrderInProcessQty > 0)
	{   
	    inspectionOrderUnitDao.updateInspectionOrderObsoleteQty(inspectionOrderId, inspOrderInProcessQty, userName, actionType, false);
	    String inspOrderType = "";
	    String inspectionType = "";
	    // Order info is read again here because the caller's map is not passed in.
	    Map inspOrderInfoMap = inspectionOrderDao.selectInspectionOrderInfo(inspectionOrderId);
	    inspOrderType = (String)inspOrderInfoMap.get("INSP_ORDER_TYPE");	 
	    inspectionType = (String)inspOrderInfoMap.get("INSPECTION_TYPE");	
	    //update PO shipped qty
	    if(!StringUtils.equalsIgnoreCase(inspOrderType, StringUtils.upperCase("Resubmit")) 
		    && !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing".toUpperCase())
		    && !StringUtils.equalsIgnoreCase(inspOrderType, "Audit".toUpperCase())) //No PO reference for Audit and Resubmit inspection order
	    {
		Map atsStepInfoMap = inspectionOrderStepDao.selectAtsStepInformation(inspectionOrderId,"AUTHORIZATION_TO_SHIP");
		String atsStepId =  (String)atsStepInfoMap.get("INSP_STEP_ID");
		String atsStatus =  (String)atsStepInfoMap.get("STATUS");

		// The PO shipped quantity is adjusted only while the authorization-to-ship step exists and
		// is not closed. Audit, resubmit and manufacturing orders have no PO and are skipped.
		if(StringUtils.equalsIgnoreCase(atsStepId,"AUTHORIZATION_TO_SHIP") && !StringUtils.equalsIgnoreCase(atsStatus, "CLOSE"))//just considering ats step here
		{
		    adjustPOShippedQty(inspectionOrderId, inspOrderInProcessQty, "Remove");
		}	     
	    }
	    // PPV quantities are reduced by the full in-process quantity.
	    inspectionOrderStep.updatePPVQuantities(inspectionOrderId, actionType, null, null, null,inspOrderInProcessQty);


	}
	// The user name is returned so that the caller does not have to read the context again.
	return userName;
    }

    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#updateInspectionOrderDescription(java.lang.String, java.lang.String, java.lang.String)
     */
    public void updateInspectionOrderDescription(String status,
	    String userName, String inspectionOrderId)
    {
	// A null note is passed on, and the DAO receives it as given.
	updateInspectionOrderDescription(status, userName, inspectionOrderId,null);
    }
    
    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#updateInspectionOrderDescription(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public void updateInspectionOrderDescription(String status,String userName, String inspectionOrderId,String notes)
    {
	inspectionOrderUnitDao.updateInspectionOrderDescription(status, userName, inspectionOrderId, notes);
    }

    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#closeIncompleteInspOrderHold(java.lang.String)
     */
    public void closeIncompleteInspOrderHold(String inspectionOrderId)
    {
	String userName = ContextUtil.getUsername();
	// IncorrectResultSizeDataAccessException, which includes an empty result, is caught, so no
	// hold or more than one hold leaves everything unchanged.
	try 
	{ 
	    Map incompleteInspOrderHoldMap = inspectionOrderDataCollectionDao.selectWorkOrderHold(inspectionOrderId, "INCOMPLETE INSPECTION ORDER");
	    String orderId = (String)incompleteInspOrderHoldMap.get("ORDER_ID");
	    String holdId = (String)incompleteInspOrderHoldMap.get("HOLD_ID");
	    Date actualEndDate = dateUtils.selectDBSystemDate();

	    // The hold is closed before it is rolled up to its work order.
	    inspectionOrderDataCollectionDao.updateWorkOrderHoldInformation("CLOSED", userName, actualEndDate, holdId);

	    //roll up the hold
	    hold.rollUpHold(orderId, null, holdId);
	} 
	catch (IncorrectResultSizeDataAccessException e) 
	{
	    // No Open Holds Exist
	}
    }

    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#setSupplierPartQualification(java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.lang.Number)
     */
    public void setSupplierPartQualification(String supplierCode, String itemId,
	    String inspectionPlanId, Number inspectionPlanRevision, String discrepancyId,
	    Number discrepancyLineNumber)
    {
	// Item owner settings apply when the owner is audit qualified. Otherwise rejections allowed,
	// months and good lots come from the inspection plan.
	String supplierId = itemOwnerDao.selectLocationId(supplierCode);
	Map itemOwnerMap = inspectionOrderDao.selectItemOwner(itemId,supplierId);

	String allowAuditing = (String)itemOwnerMap.get("AUDIT_QUALIFIED_FLAG");
	Number rejectionsAllowed = (Number)itemOwnerMap.get("FAILURES_ALLOWED");
	Number monthsToCheck = (Number)itemOwnerMap.get("MONTHS_2_CHECK");
	Number goodLotsRequired = (Number)itemOwnerMap.get("NUM_RESET");

	if(!StringUtils.equalsIgnoreCase(allowAuditing,"Y"))
	{
	    Map inspPlanMap = inspectionOrderDao.selectInspectionPlanDescription(inspectionPlanId, inspectionPlanRevision);
	    allowAuditing = (String)inspPlanMap.get("ALLOW_AUDITING"); 
	    monthsToCheck = (Number)inspPlanMap.get("MONTHS_2_CHECK");
	    goodLotsRequired = (Number)inspPlanMap.get("NUM_RESET");
	    rejectionsAllowed = (Number)inspPlanMap.get("FAILURES_ALLOWED");
	}

	if(StringUtils.equalsIgnoreCase(allowAuditing,"Y"))
	{

	    // Both counts are needed: rejections decide decertification, and good lots decide
	    // approval.
	    Map inspOrderCounts  = inspectionOrderDao.selectInspectionOrderCounts(supplierId, itemId, monthsToCheck, goodLotsRequired);

	    Number goodLots = (Number)inspOrderCounts.get("GOOD_LOTS");
	    Number totalRejections = (Number)inspOrderCounts.get("TOTAL_REJECTS");
	    // The rejections of the current discrepancy are added. One earlier rejection plus an
	    // affected quantity of 2 makes 3, which exceeds 2 allowed.
	    double totalRejects = totalRejections.doubleValue(); // converting it to double for the comparison

	    if(StringUtils.isNotEmpty(discrepancyId) && discrepancyLineNumber != null)
	    {
		int affectedQty =  inspectionOrderUnitDao.selectDiscItemAffectedQty(discrepancyId,discrepancyLineNumber);
		totalRejects += (double)affectedQty;
	    }

	    String itemOwnerStatus = (String)itemOwnerMap.get("ITEM_OWNER_STATUS");
	    String newItemOwnerStatus = "";

	    if(totalRejects > rejectionsAllowed.doubleValue())
	    {

		// Too many rejections decertify an owner unless it is PENDING or already DECERTIFIED.
		if (!StringUtils.equalsIgnoreCase(itemOwnerStatus,"PENDING") && !StringUtils.equalsIgnoreCase(itemOwnerStatus,"DECERTIFIED"))
		{
		    newItemOwnerStatus = "DECERTIFIED";
		}
	    }
	    else 
	    {
		if (!StringUtils.equalsIgnoreCase(itemOwnerStatus,"QUALIFIED") && !StringUtils.equalsIgnoreCase(itemOwnerStatus,"RECERTIFIED"))
		{ 	
		    // An empty, PENDING or DECERTIFIED owner is approved only when good lots equal the
		    // required number exactly, and its randomization inclusion entries are removed.
		    // QUALIFIED and RECERTIFIED owners are approved directly.
		    if((StringUtils.isEmpty(itemOwnerStatus) || StringUtils.equalsIgnoreCase(itemOwnerStatus,"PENDING") || StringUtils.equalsIgnoreCase(itemOwnerStatus,"DECERTIFIED")) && goodLots.intValue() == goodLotsRequired.intValue())
		    {
			newItemOwnerStatus = "APPROVED";
			//Removing the inclusion list here
			inspectionOrderDao.deleteRandomizationInclusionInfo(itemId, supplierId);
		    }
		}
		else
		{
		    newItemOwnerStatus = "APPROVED";
		}
	    }
	    // An empty status means no change and nothing is written.
	    if(StringUtils.isNotEmpty(newItemOwnerStatus))
	    {
		inspectionOrderDataCollectionDao.updateItemOwner(newItemOwnerStatus, dateUtils.selectDBSystemDate(), ContextUtil.getUsername(), itemId, supplierId);
	    }
	}
    }

    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#stopOrCancelInspectionOrder(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public void stopOrCancelInspectionOrder(String inspectionOrderId,
	    String actionType, String calledFrom, String changeRequestId,
	    String releasePackageId, String plannedActionId) {
	// No notes are passed on.
	stopOrCancelInspectionOrder(inspectionOrderId, actionType, calledFrom, changeRequestId, releasePackageId, plannedActionId, null);
    }

    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#stopOrCancelInspectionOrder(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public void stopOrCancelInspectionOrder(String inspectionOrderId,
	    String actionType, String calledFrom, String changeRequestId,
	    String releasePackageId, String plannedActionId,final String notes) 
    {            
	// A change request needs a release package. A cancel not called from Audit is passed on as
	// "CANCELInspection Order", with a null discrepancy id and line -1, so supplier qualification
	// is skipped.
	if(!StringUtils.isEmpty(changeRequestId))
	{ 	
	    validator.checkMandatoryField("Release Package", releasePackageId);
	}

	// ***** Stopping the Inspection Order
	stopOrCancelInspectionOrder(inspectionOrderId, actionType,(StringUtils.equalsIgnoreCase(actionType,"CANCEL") && !StringUtils.equalsIgnoreCase(calledFrom, "Audit")) ? new StringBuilder("CANCEL").append("Inspection Order").toString() : calledFrom, null, NumberUtils.INTEGER_MINUS_ONE, notes);

	// With a change request, the planned action is completed after the order is stopped, and the
	// order is displayed again.
	if(StringUtils.isNotEmpty(changeRequestId))
	{
	    //if it is called from change request, pass 'Complete Action And Resolve Change'
	    String calledFrom1 = "Complete Action And Resolve Change";
	    changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null, null, null, null, null, null, null, null, null,null, inspectionOrderId, null, null, null, calledFrom1);
	    inspectionOrderAssembleText.displayInspectionOrder(inspectionOrderId);
	}			
    }

    /**
     * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit#adjustPOShippedQty(java.lang.String, java.lang.Number, java.lang.String)
     */
    public void adjustPOShippedQty(String inspectionOrderId, Number qtyToUpdate, String action)
    {
	// Only source or receiving orders of type normal, PPV-FULL or PPV-PARTIAL that have both a PO
	// and a PO line are adjusted.
	Map inspOrderInfo = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
	String poId = (String)inspOrderInfo.get("PO_ID");
	String poLineItem = (String)inspOrderInfo.get("PO_LINE_ITEM");
	String inspectionType = (String)inspOrderInfo.get("INSPECTION_TYPE");
	String inspectionOrderType = (String)inspOrderInfo.get("INSP_ORDER_TYPE");
	//update PO shipped qty
	if(StringUtils.isNotEmpty(poId) && StringUtils.isNotEmpty(poLineItem) && (StringUtils.equalsIgnoreCase(inspectionType, "Source") || StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING"))
		&& (StringUtils.equalsIgnoreCase(inspectionOrderType, "NORMAL") || 
			StringUtils.equalsIgnoreCase(inspectionOrderType, StringUtils.upperCase("PPV-FULL")) || 
			StringUtils.equalsIgnoreCase(inspectionOrderType, StringUtils.upperCase("PPV-PARTIAL"))))
	{//only source or receiving type with po and po line item
	    boolean adjustShippedQty = false;
	    // With an authorization-to-ship step, the quantity is adjusted only once that step is
	    // CLOSE. Without one, it is always adjusted.
	    boolean authorizationToShip = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId,"AUTHORIZATION_TO_SHIP");

	    if(authorizationToShip)
	    {
	     String stepStatus = inspectionOrderStepDao.selectInspectionStepStatus(inspectionOrderId,"AUTHORIZATION_TO_SHIP");
	     //Will adjust POShipped Qty only when the step is closed
	     if(StringUtils.equalsIgnoreCase(stepStatus, "CLOSE"))
	     {
		 adjustShippedQty=true;
	     }
	    }else
	    {
		adjustShippedQty = true;
	    }
	    if(adjustShippedQty)
	    {
		// Add and Remove go through different DAOs, and any other action changes nothing.
		if(StringUtils.equalsIgnoreCase(action, "Add"))
		{
		    inspectionOrderUnitDao.updateShippedQty(qtyToUpdate, poId, poLineItem);
		}
		else if(StringUtils.equalsIgnoreCase(action, "Remove"))
		{
		    purchaseOrderDao.updatePoLineItem(poId, poLineItem, ContextUtil.getUsername(), qtyToUpdate);
		}
	    }
	} 
    } 

    /**
     * @param inspectionOrderUnitDao the inspectionOrderUnitDao to set
     */
    public void setInspectionOrderUnitDao(
	    IInspectionOrderUnitDao inspectionOrderUnitDao)
    {
	// Used by nearly every method in this class.
	this.inspectionOrderUnitDao = inspectionOrderUnitDao;
    }
    /**
     * @param message the message to set
     */
    public void setMessage(IMessage message)
    {
	this.message = message;
    }
    /**
     * @param wrapUtils the wrapUtils to set
     */
    public void setWrapUtils(IWrapUtils wrapUtils)
    {
	this.wrapUtils = wrapUtils;
    }
    /**
     * @param event the event to set
     */
    public void setEvent(IEvent event)
    {
	this.event = event;
    }
    /**
     * @param parse the parse to set
     */
    public void setParse(IParse parse)
    {
	this.parse = parse;
    }
    /**
     * @param get the get to set
     */
    public void setGet(IGet get)
    {
	this.get = get;
    }
    /**
     * @param inspectionOrderStep the inspectionOrderStep to set
     */
    public void setInspectionOrderStep(IInspectionOrderStep inspectionOrderStep)
    {
	this.inspectionOrderStep = inspectionOrderStep;
    }
    /**
     * @param dateUtils the dateUtils to set
     */
    public void setDateUtils(IDateUtils dateUtils)
    {
	this.dateUtils = dateUtils;
    }

    /**
     * @param validator the validator to set
     */
    public void setValidator(IValidator validator)
    {
	this.validator = validator;
    }
    /**
     * @param inspectionOrderHoldDao the inspectionOrderHoldDao to set
     */
    public void setInspectionOrderHoldDao(
	    IInspectionOrderHoldDao inspectionOrderHoldDao)
    {
	this.inspectionOrderHoldDao = inspectionOrderHoldDao;
    }
    /**
     * @param inspectionOrderDao the inspectionOrderDao to set
     */
    public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao)
    {
	this.inspectionOrderDao = inspectionOrderDao;
    }
    /**
     * @param inspectionOrderHold the inspectionOrderHold to set
     */
    public void setInspectionOrderHold(IInspectionOrderHold inspectionOrderHold)
    {
	this.inspectionOrderHold = inspectionOrderHold;
    }
    /**
     * @param inspectionOrder the inspectionOrder to set
     */
    public void setInspectionOrder(IInspectionOrder inspectionOrder)
    {
	this.inspectionOrder = inspectionOrder;
    }
    /**
     * @param inspectionOrderStepDao the inspectionOrderStepDao to set
     */
    public void setInspectionOrderStepDao(
	    IInspectionOrderStepDao inspectionOrderStepDao)
    {
	this.inspectionOrderStepDao = inspectionOrderStepDao;
    }


    /**
     * @param inspectionOrderDataCollectionDao the inspectionOrderDataCollectionDao to set
     */
    public void setInspectionOrderDataCollectionDao(
	    IInspectionOrderDataCollectionDao inspectionOrderDataCollectionDao)
    {
	this.inspectionOrderDataCollectionDao = inspectionOrderDataCollectionDao;
    }

    /**
     * @param inspectionPlanDao the inspectionPlanDao to set
     */
    public void setInspectionPlanDao(IInspectionPlanDao inspectionPlanDao)
    {
	this.inspectionPlanDao = inspectionPlanDao;
    }

    /**
     * @param bomDao the bomDao to set
     */
    public void setBomDao(IBomDao bomDao)
    {
	this.bomDao = bomDao;
    }
    /**
     * @param itemOwnerDao the itemOwnerDao to set
     */
    public void setItemOwnerDao(IItemOwnerDao itemOwnerDao)
    {
	this.itemOwnerDao = itemOwnerDao;
    }
    /**
     * @param changeRequestHelper the changeRequestHelper to set
     */
    public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper)
    {
	this.changeRequestHelper = changeRequestHelper;
    }

    /**
     * @param dispositionDao the dispositionDao to set
     */
    public void setDispositionDao(IDispositionDao dispositionDao)
    {
	this.dispositionDao = dispositionDao;
    }


    /**
     * @param serial the serial to set
     */
    public void setSerial(ISerial serial)
    {
	// Used only to stop operations on linked work orders.
	this.serial = serial;
    }


    /**
     * @param hold the hold to set
     */
    public void setHold(IHold hold)
    {
	// Used only to roll up the incomplete-inspection hold after it is closed.
	this.hold = hold;
    }

    /**
     * @param purchaseOrderDao the purchaseOrderDao to set
     */
    public void setPurchaseOrderDao(IPurchaseOrderDao purchaseOrderDao)
    {
	// Used only when a PO shipped quantity is removed.
	this.purchaseOrderDao = purchaseOrderDao;
    }
    /**
     * @param discrepancyItemDao the discrepancyItemDao to set
     */
    public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao)
    {
	// Supplies the in-process quantity used for obsolete quantities and PO adjustments.
	this.discrepancyItemDao = discrepancyItemDao;
    }
    /**
     * @param inspectionOrderLien the inspectionOrderLien to set
     */
    public void setInspectionOrderLien(IInspectionOrderLien inspectionOrderLien)
    {
	// Used both when serial units are stopped or cancelled and when a whole order is closed.
	this.inspectionOrderLien = inspectionOrderLien;
    }
    /**
     * @param discrepancyDao the discrepancyDao to set
     */
    public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao)
    {
	this.discrepancyDao = discrepancyDao;
    }
    /**
     * @param discrepancyCancel the discrepancyCancel to set
     */
    public void setDiscrepancyCancel(IDiscrepancyCancel discrepancyCancel)
    {
	// Used only when a cancel finds active discrepancies and calledFrom is "CANCELInspection
	// Order".
	this.discrepancyCancel = discrepancyCancel;
    }
}
