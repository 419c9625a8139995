package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IPurchaseOrderDao;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class InspectionOrderImpl implements IInspectionOrder
{
    private Log                                logger                        = LogFactory.getLog(getClass());
    private IMessage                           message                       = null;
    private IDateUtils                         dateUtils                     = null;
    private IValidator                         validator                     = null;
    private IEvent                             event                         = null;
    private IInspectionOrderStep               inspectionOrderStep           = null;
    private IInspectionOrderDataCollectionDao  inspDataCollectionDao         = null;
    private IInspectionOrderHold               inspectionOrderHold           = null;
    private IPurchaseOrderDao                  purchaseOrderDao              = null;
    private IInspectionOrderDao                inspectionOrderDao            = null;
    private IInspectionOrderStepDao            inspectionOrderStepDao        = null;
    private IParameters                        parameters                    = null;
    private IInspectionOrderHoldDao            inspectionOrderHoldDao        = null;

    /** Updates editable fields on Inspection Order.
     * 
     * @param inspectionOrderId the inspection order id
     * @param respUserId the responsible user id
     * @param scheduledPriority the scheduled priority of the inspection order
     * @param scheduledStartDate the scheduled start date of the inspection order
     * @param scheduledEndDate the scheduled end date of the inspection order
     * @param priorityDate the priority date of the inspection order
     * @param ucfInspOrderVch1 text box attribute 1 
     * @param ucfInspOrderVch2 text box attribute 2
     * @param ucfInspOrderVch3 text box attribute 3
     * @param ucfInspOrderVch4 text box attribute 4
     * @param ucfInspOrderVch5 text box attribute 5
     * @param ucfInspOrderVch6 text box attribute 6
     * @param ucfInspOrderVch7 text box attribute 7
     * @param ucfInspOrderVch8 text box attribute 8
     * @param ucfInspOrderVch9 text box attribute 9
     * @param ucfInspOrderVch10 text box attribute 10
     * @param ucfInspOrderVch11 text box attribute 11
     * @param ucfInspOrderVch12 text box attribute 12
     * @param ucfInspOrderVch13 text box attribute 13
     * @param ucfInspOrderVch14 text box attribute 14
     * @param ucfInspOrderVch15 text box attribute 15
     * @param ucfInspOrderNum1 numeric box attribute 1
     * @param ucfInspOrderNum2 numeric box attribute 2
     * @param ucfInspOrderNum3 numeric box attribute 3
     * @param ucfInspOrderNum4 numeric box attribute 4
     * @param ucfInspOrderNum5 numeric box attribute 5
     * @param ucfInspOrderDate1 date box attribute 1
     * @param ucfInspOrderDate2 date box attribute 2
     * @param ucfInspOrderDate3 date box attribute 3
     * @param ucfInspOrderDate4 date box attribute 4
     * @param ucfInspOrderDate5 date box attribute 5
     * @param ucfInspOrderFlag1 flag box attribute 1
     * @param ucfInspOrderFlag2 flag box attribute 2
     * @param ucfInspOrderFlag3 flag box attribute 3
     * @param ucfInspOrderFlag4 flag box attribute 4
     * @param ucfInspOrderFlag5 flag box attribute 5
     * @param ucfInspOrderVch2551 enum box attribute 1
     * @param ucfInspOrderVch2552 enum box attribute 2
     * @param ucfInspOrderVch2553 enum box attribute 3
     * @param ucfInspOrderVch40001 enum box attribute 4
     * @param ucfInspOrderVch40002 enum box attribute 5
     */
    @Override
    public void updateInspectionOrderHeader(String inspectionOrderId, String respUserId, String scheduledPriority, 
            							    String scheduledStartDate, String scheduledEndDate, String priorityDate,
            							    String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, 
            							    String ucfInspOrderVch4, String ucfInspOrderVch5, String ucfInspOrderVch6,
            							    String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, 
            							    String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, 
            							    String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, 
            							    Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, 
            							    Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1, 
            							    Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, 
            							    Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, 
            							    String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5,
            							    String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, 
            							    String ucfInspOrderVch40001, String ucfInspOrderVch40002) {
        // This overload always passes null for the responsible user and the priority date. It also
        // passes null for all receipt, drawing, commodity and location fields, so those are
        // written as null.
        updateInspectionOrderHeader(inspectionOrderId, null, scheduledPriority, scheduledStartDate, scheduledEndDate, 
        						    null, ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5, 
        						    ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10, 
        						    ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15, 
        						    ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5, 
        						    ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5, 
        						    ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5,
        						    ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, 
        						    ucfInspOrderVch40002, null, null, null, null, null, null);
    }
    
    /** Updates editable fields on Inspection Order.
     * 
     * @param inspectionOrderId the inspection order id
     * @param respUserId the responsible user id
     * @param scheduledPriority the scheduled priority of the inspection order
     * @param scheduledStartDate the scheduled start date of the inspection order
     * @param scheduledEndDate the scheduled end date of the inspection order
     * @param priorityDate the priority date of the inspection order
     * @param ucfInspOrderVch1 text box attribute 1 
     * @param ucfInspOrderVch2 text box attribute 2
     * @param ucfInspOrderVch3 text box attribute 3
     * @param ucfInspOrderVch4 text box attribute 4
     * @param ucfInspOrderVch5 text box attribute 5
     * @param ucfInspOrderVch6 text box attribute 6
     * @param ucfInspOrderVch7 text box attribute 7
     * @param ucfInspOrderVch8 text box attribute 8
     * @param ucfInspOrderVch9 text box attribute 9
     * @param ucfInspOrderVch10 text box attribute 10
     * @param ucfInspOrderVch11 text box attribute 11
     * @param ucfInspOrderVch12 text box attribute 12
     * @param ucfInspOrderVch13 text box attribute 13
     * @param ucfInspOrderVch14 text box attribute 14
     * @param ucfInspOrderVch15 text box attribute 15
     * @param ucfInspOrderNum1 numeric box attribute 1
     * @param ucfInspOrderNum2 numeric box attribute 2
     * @param ucfInspOrderNum3 numeric box attribute 3
     * @param ucfInspOrderNum4 numeric box attribute 4
     * @param ucfInspOrderNum5 numeric box attribute 5
     * @param ucfInspOrderDate1 date box attribute 1
     * @param ucfInspOrderDate2 date box attribute 2
     * @param ucfInspOrderDate3 date box attribute 3
     * @param ucfInspOrderDate4 date box attribute 4
     * @param ucfInspOrderDate5 date box attribute 5
     * @param ucfInspOrderFlag1 flag box attribute 1
     * @param ucfInspOrderFlag2 flag box attribute 2
     * @param ucfInspOrderFlag3 flag box attribute 3
     * @param ucfInspOrderFlag4 flag box attribute 4
     * @param ucfInspOrderFlag5 flag box attribute 5
     * @param ucfInspOrderVch2551 enum box attribute 1
     * @param ucfInspOrderVch2552 enum box attribute 2
     * @param ucfInspOrderVch2553 enum box attribute 3
     * @param ucfInspOrderVch40001 enum box attribute 4
     * @param ucfInspOrderVch40002 enum box attribute 5
     * @param actualReceiptDate the actual receipt date
     * @param actualQty the actual qty
     * @param partDrawingNo the part drawing no solumina
     * @param partDrawingChg the part drawing change solumina
     * @param commodityJurisdiction the commodity Jurisdiction
     * @param commodityClassification the commodity Classification
     */
    @Override
    public void updateInspectionOrderHeader(String inspectionOrderId, String respUserId, String scheduledPriority, 
									        String scheduledStartDate, String scheduledEndDate, String priorityDate,
									        String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, 
									        String ucfInspOrderVch4, String ucfInspOrderVch5, String ucfInspOrderVch6,
									        String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, 
									        String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, 
									        String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, 
									        Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, 
									        Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1, 
									        Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, 
									        Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, 
									        String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5,
									        String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, 
									        String ucfInspOrderVch40001, String ucfInspOrderVch40002,
									        Date actualReceiptDate, Number actualQty, String partDrawingNo,
									        String partDrawingChg, String commodityJurisdiction, String commodityClassification) {
    	// This overload passes null for the received location, receiving UOM and receipt number.
    	updateInspectionOrderHeader(inspectionOrderId, respUserId, scheduledPriority, scheduledStartDate, scheduledEndDate, 
        						    priorityDate, ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, 
        						    ucfInspOrderVch5, ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, 
        						    ucfInspOrderVch10, ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, 
        						    ucfInspOrderVch15, ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, 
        						    ucfInspOrderNum5, ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, 
        						    ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, 
        						    ucfInspOrderFlag5, ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, 
        						    ucfInspOrderVch40002, actualReceiptDate, actualQty, partDrawingNo, partDrawingChg, 
        						    commodityJurisdiction, commodityClassification, null, null, null);
	}
    
    /** Updates editable fields on Inspection Order.
     * 
     * @param inspectionOrderId the inspection order id
     * @param respUserId the responsible user id
     * @param scheduledPriority the scheduled priority of the inspection order
     * @param scheduledStartDate the scheduled start date of the inspection order
     * @param scheduledEndDate the scheduled end date of the inspection order
     * @param priorityDate the priority date of the inspection order
     * @param ucfInspOrderVch1 text box attribute 1 
     * @param ucfInspOrderVch2 text box attribute 2
     * @param ucfInspOrderVch3 text box attribute 3
     * @param ucfInspOrderVch4 text box attribute 4
     * @param ucfInspOrderVch5 text box attribute 5
     * @param ucfInspOrderVch6 text box attribute 6
     * @param ucfInspOrderVch7 text box attribute 7
     * @param ucfInspOrderVch8 text box attribute 8
     * @param ucfInspOrderVch9 text box attribute 9
     * @param ucfInspOrderVch10 text box attribute 10
     * @param ucfInspOrderVch11 text box attribute 11
     * @param ucfInspOrderVch12 text box attribute 12
     * @param ucfInspOrderVch13 text box attribute 13
     * @param ucfInspOrderVch14 text box attribute 14
     * @param ucfInspOrderVch15 text box attribute 15
     * @param ucfInspOrderNum1 numeric box attribute 1
     * @param ucfInspOrderNum2 numeric box attribute 2
     * @param ucfInspOrderNum3 numeric box attribute 3
     * @param ucfInspOrderNum4 numeric box attribute 4
     * @param ucfInspOrderNum5 numeric box attribute 5
     * @param ucfInspOrderDate1 date box attribute 1
     * @param ucfInspOrderDate2 date box attribute 2
     * @param ucfInspOrderDate3 date box attribute 3
     * @param ucfInspOrderDate4 date box attribute 4
     * @param ucfInspOrderDate5 date box attribute 5
     * @param ucfInspOrderFlag1 flag box attribute 1
     * @param ucfInspOrderFlag2 flag box attribute 2
     * @param ucfInspOrderFlag3 flag box attribute 3
     * @param ucfInspOrderFlag4 flag box attribute 4
     * @param ucfInspOrderFlag5 flag box attribute 5
     * @param ucfInspOrderVch2551 enum box attribute 1
     * @param ucfInspOrderVch2552 enum box attribute 2
     * @param ucfInspOrderVch2553 enum box attribute 3
     * @param ucfInspOrderVch40001 enum box attribute 4
     * @param ucfInspOrderVch40002 enum box attribute 5
     * @param actualReceiptDate the actual receipt date
     * @param actualQty the actual qty
     * @param partDrawingNo the part drawing no solumina
     * @param partDrawingChg the part drawing change solumina
     * @param commodityJurisdiction the commodity Jurisdiction
     * @param commodityClassification the commodity Classification
     * @param receivedLocation the receiving location id
     * @param receivingUom the receiving uom
     * @param receiptNo the receipt no id
     */
    @Override
    public void updateInspectionOrderHeader(String inspectionOrderId, String respUserId, String scheduledPriority, 
									        String scheduledStartDate, String scheduledEndDate, String priorityDate,
									        String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, 
									        String ucfInspOrderVch4, String ucfInspOrderVch5, String ucfInspOrderVch6,
									        String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, 
									        String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, 
									        String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, 
									        Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, 
									        Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1, 
									        Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, 
									        Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, 
									        String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5,
									        String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, 
									        String ucfInspOrderVch40001, String ucfInspOrderVch40002,
									        Date actualReceiptDate, Number actualQty, String partDrawingNo,
									        String partDrawingChg, String commodityJurisdiction, String commodityClassification,
									        String receivedLocation, String receivingUom, String receiptNo) {

        Date tempPriorityDate = null;
        Date orderScheduledStartDate = null;
		Date orderScheduledEndDate = null; 

        try {
            
            // Empty date strings leave the parsed dates null instead of failing the parse.
            if (StringUtils.isNotEmpty(scheduledStartDate)) {
                orderScheduledStartDate = SoluminaUtils.parseDate(scheduledStartDate);
            }
            if (StringUtils.isNotEmpty(scheduledEndDate)) {
                orderScheduledEndDate = SoluminaUtils.parseDate(scheduledEndDate);
            }
			if (StringUtils.isNotEmpty(priorityDate)) {
                tempPriorityDate = SoluminaUtils.parseDate(priorityDate);
            } 
        } catch (ParseException e) {
            logger.debug(e.getMessage(), e);
            message.raiseError("MFI_50848", parameters.getClientSessionParameter("@ShortDateFormat"));
        }
        
        // The order row is read once. The same row is used for validation and for the existing
        // drawing value below.
        Map inspOrderInfo = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
        validateHeaderParameters(inspectionOrderId, inspOrderInfo, respUserId, actualQty, actualReceiptDate, tempPriorityDate, orderScheduledStartDate, orderScheduledEndDate);
        
        
        // checking for part drawing change value from inspection order info Map otherwise update from MFI screen fields 
		String partDrawingNoChg = (String)inspOrderInfo.get("PART_DRAWING_NO_CHG");
		// An existing drawing/change value on the order is never overwritten. A new value is built
		// only when both parts are given, for example "D100" and "B" give "D100/B". If only one
		// part is given, the stored value stays empty.
		if ( StringUtils.isEmpty( partDrawingNoChg ) && StringUtils.isNotEmpty( partDrawingNo ) && StringUtils.isNotEmpty( partDrawingChg )) {
			partDrawingNoChg = partDrawingNo + "/" + partDrawingChg;
		}
          
        boolean receiptInformationHoldExist = inspectionOrderHoldDao.isReceiptInformationHoldExist(inspectionOrderId);
        // When a receipt information hold is open and no receipt date is given, the database
        // system date is used. This means saving the header always fills in the receipt date that
        // the hold is waiting for.
        if (actualReceiptDate == null && receiptInformationHoldExist) {
            actualReceiptDate = dateUtils.selectDBSystemDate();
        }
        
        inspectionOrderDao.updateInspectionOrderHeader(inspectionOrderId, respUserId, scheduledPriority,
                                                     orderScheduledStartDate, orderScheduledEndDate, tempPriorityDate,                                                      
                                                     ContextUtil.getUsername(), ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3,
                                                     ucfInspOrderVch4, ucfInspOrderVch5, ucfInspOrderVch6, ucfInspOrderVch7, 
                                                     ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10, ucfInspOrderVch11, 
                                                     ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15, 
                                                     ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, 
                                                     ucfInspOrderNum5, ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, 
                                                     ucfInspOrderDate4, ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2,
                                                     ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5, ucfInspOrderVch2551,
                                                     ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002, 
                                                     actualReceiptDate, actualQty, partDrawingNoChg, 
                                                     commodityJurisdiction, commodityClassification, receivedLocation, receivingUom, receiptNo);

        // The hold grid is refreshed because the receipt date written above can affect the holds
        // shown for the order.
        event.refresh_alias("InspOrderHoldGrid");

    }
    
    /** Closes the Receipt Information Hold on the inspection order
     * 
     * @param inspectionOrderId the inspection order id
     * @param stopType the type of hold stop 
     * @param notes notes 
     */
    @Override
	public void closeReceiptInforHoldAndExecuteInspStepFurther( String inspectionOrderId, String stopType, String notes ) {
        boolean receiptInformationHoldExist = inspectionOrderHoldDao.isReceiptInformationHoldExist(inspectionOrderId);
        if (receiptInformationHoldExist) {
        	// The privilege check runs only when the hold exists. With no hold, the method does
        	// nothing and needs no privilege.
        	validator.checkUserPrivilege( "SFSQA_RECEIPT_INFO_HOLD_CLOSE" );
            // The steps are read before the hold is closed. Reading them afterwards could return a
            // different set once the hold is no longer open.
            List<Map<String, String>> nextStepToStartList = inspectionOrderHoldDao.selectReceiptInfoHoldContainsSteps( inspectionOrderId );
            // The reason text passed here identifies which hold is closed. It must match the text
            // used when the hold was raised.
            inspectionOrderHoldDao.closeReceiptInfoHold( inspectionOrderId, ContextUtil.getUsername(), notes, stopType, "Receipt Information Required" );
            // The order hold status is recomputed right after the close. This lets later steps see
            // the order without the receipt hold.
            inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
            // The delivery record is written after the hold closes, so it records the receipt data
            // as it stands at that point.
            insertInspOrderDeliveryInformation(inspectionOrderId);
            
            // The size check is redundant with the loop, but it makes an empty list do nothing
            // beyond the tool refresh.
            if ( nextStepToStartList.size() > 0 ) {
                for ( Map<String, String> nextSteps : nextStepToStartList ) { 
                	String itemId =  nextSteps.get( "ITEM_ID" );
                	String inspectionStepId = nextSteps.get( "INSP_STEP_ID" );
                	String enforceSequenceFlag = nextSteps.get( "ENFORCE_INSP_ITEM_SEQENCE_FLAG" );
            		// Steps that already have collected data are left as they are. Without this
            		// check, slots, units and status would be generated a second time for work
            		// already in progress.
            		boolean isPreviouslyStarted = inspectionOrderStepDao.selectInspectionItemCollectionExists( inspectionOrderId, inspectionStepId );
                    if ( !isPreviouslyStarted ) {	
	                    // The holds are created before activation is attempted. Activation then
	                    // sees any open alternate item hold and keeps the step waiting.
	                    checkAndCreateAlternateInspectionItemHold( inspectionOrderId, inspectionStepId, itemId );
	                    activateInspStepIfAlternateInspItemHoldDoesNotExist( inspectionOrderId, inspectionStepId, enforceSequenceFlag );
                    } 
                }
			}
			
            // The tool is refreshed only when a hold was actually closed.
            event.refreshTool();
        }
    }
    
    /**
     * Insert the Inspection Order Delivery Information
     * @param inspectionOrderId the inspection order id
     */
    protected void insertInspOrderDeliveryInformation(String inspectionOrderId) {        
        Map inspOrderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
        String orderResumeFlag = (String) inspOrderInfo.get("RESUME_FLAG");
        // Delivery information is inserted only when RESUME_FLAG is N, in any case. A null flag
        // inserts nothing.
        if (StringUtils.equalsIgnoreCase(orderResumeFlag, "N")) {
            String locationId = (String) inspOrderInfo.get("SUPPLIER_ID");
            String poId = (String) inspOrderInfo.get("PO_ID");
            String poLineItem = (String) inspOrderInfo.get("PO_LINE_ITEM");
            String deliveryNo = (String) inspOrderInfo.get("DELIVERY_NO");
            Date actualReceiptDate = (Date) inspOrderInfo.get("RECEIPT_DATE");
            Number actualQty = (Number) inspOrderInfo.get("ACTUAL_QTY");
            
            Date scheduleReceiptDate = null;
            
            try {
                // When the lookup does not return exactly one row, the error is logged and the
                // scheduled date stays null. The insert still proceeds with a null date.
                scheduleReceiptDate = inspectionOrderDao.selectScheduleDeliveryDate(poId, poLineItem, deliveryNo);
            } catch (IncorrectResultSizeDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }
            // Check if PO information is available and then only insert the delivery information
            if (StringUtils.isNotEmpty(poId) && StringUtils.isNotEmpty(poLineItem) && StringUtils.isNotEmpty(deliveryNo)) {
                // The insert requires a PO, a line item and a delivery number together. If any one
                // is empty, nothing is written.
                inspectionOrderDao.insertInspectionOrderDeliveryInformation(inspectionOrderId, locationId, poId, poLineItem, deliveryNo, 
		                                                                   scheduleReceiptDate, actualReceiptDate, actualQty, "N", ContextUtil.getUsername());
            }
        }        
    }
    
    /**
     * Execute the inspection step further if required hold for alternate inspection item does not exist
     *
     * @param inspectionOrderId the inspection order id 
     * @param inspectionStepId the inspection step id 
     * @param enforceSequenceFlag enforce sequence flag
     */
    protected void activateInspStepIfAlternateInspItemHoldDoesNotExist(String inspectionOrderId, String inspectionStepId, String enforceSequenceFlag) {
        // Activation goes ahead only when there is no open STEP STOP hold of type ALTERNATE
        // INSPECTION ITEM on this step.
        boolean alternateInspectionItemHoldExist = inspectionOrderHoldDao.selectHoldExists(inspectionOrderId, inspectionStepId, StringUtils.upperCase("Alternate Inspection Item"), "STEP STOP", "OPEN");
        if (!alternateInspectionItemHoldExist) {
            
            Map inspectionOrderDescMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);                       
            String itemId = (String) inspectionOrderDescMap.get("ITEM_ID");
            String orderType = (String) inspectionOrderDescMap.get("INSP_ORDER_TYPE");
            // A null checklist flag means existing slots are not checked during generation.
            createRequiredUnitsAndDatColSlots(inspectionOrderId, itemId, inspectionStepId, orderType, null);
            
            // Generate Sample Identification Hold, if required
            inspectionOrderStep.generateSampleIdentificationHold(inspectionOrderId, inspectionStepId);
            
            // Update the inspection status to 'PENDING' and process status to 'IN QUEUE'
            inspectionOrderStepDao.updateInspectionItemStatus(inspectionOrderId, inspectionStepId, "PENDING", "IN QUEUE", enforceSequenceFlag);
            
            // Update the inspection order hold status (Hold Status and Process Status)
            inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
            
            // Reject the inspection item when the nonconformance exists
            inspectionOrderStep.rejectInspItemIfDiscrepancyExists(inspectionOrderId, inspectionStepId, itemId, enforceSequenceFlag);
           
        }
    }
    
    /**
     * Method to create required units and data collection slots
     * @param inspectionOrderId the inspection order identifier
     * @param itemId the item identifier 
     * @param inspectionStepId the inspection step identifier
     * @param orderType the order type
     * @param checklistFlag the checklist flag
     */
    protected void createRequiredUnitsAndDatColSlots(String inspectionOrderId, String itemId, String inspectionStepId,
												   String orderType, String checklistFlag) {
		
    	// Only "Y", in any case, turns on the check for existing slots. Null or any other value
    	// turns it off.
    	boolean checkExistingSlots = StringUtils.equalsIgnoreCase(checklistFlag, "Y");
		
		// Insert the units required for the item                                            
		inspectionOrderStep.insertRemainingLotUnits(inspectionOrderId, inspectionStepId);                                        
		// Lot units are inserted before component units, and both are inserted before the data
		// collection slots are generated. The slots are generated per unit.
		inspectionOrderStep.insertRemainingComponentUnits(inspectionOrderId, inspectionStepId, itemId);
    
		// Generate the data collection slots for the inspection items
		inspectionOrderStep.generateInspectionItemDataColSlots(inspectionOrderId, inspectionStepId, checkExistingSlots);
		
		// Execute for Data Collection Pre
        if ( !StringUtils.equalsIgnoreCase(orderType, StringUtils.upperCase("Audit")) ) {
        	inspectionOrderStep.executeInspectionOrderToolDataCollectionPre(inspectionOrderId, inspectionStepId);
        }
	}

    /**
     * Creates holds for the alternate inspection items of the step that have no closed hold yet
     * @return true if any alternate inspection item of the step has no closed hold
     */
	protected boolean checkAndCreateAlternateInspectionItemHold(String inspectionOrderId, String inspectionStepId, String itemId) {
    	int alternateClosedHold=0;
		List alternateInspectionItemList = inspectionOrderStepDao.selectAlternateInspectionItemExists(inspectionOrderId, inspectionStepId, null);
    	// Alternate item holds are never created for the steps AUTHORIZATION_TO_SHIP and
    	// AUTHORIZATION_TO_STOCK. For those steps the counter stays 0, so the result is true
    	// whenever alternate items exist.
    	if ( alternateInspectionItemList.size() > 0 && !StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_SHIP") && !StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
            Iterator alternateInspItemIterator = alternateInspectionItemList.iterator();
    		while (alternateInspItemIterator.hasNext()) {
    			alternateClosedHold = createAlternateInspectionItemHoldIfRequired(inspectionOrderId, inspectionStepId, itemId, alternateClosedHold, alternateInspItemIterator);
    		}
		}
    	// The result is true when at least one alternate item still lacks a closed hold. For
    	// example, 3 alternate items of which 2 already have closed holds gives 3 - 2 = 1, so
    	// true. An empty list or a fully closed list gives false. The caller in this class ignores
    	// this value.
    	return ( alternateInspectionItemList.size() - alternateClosedHold != 0 );
	}

    /**
     * Takes the next alternate inspection item and creates its hold unless a closed one exists
     * @return the count of closed holds, incremented when the item already has one
     */
	protected int createAlternateInspectionItemHoldIfRequired(String inspectionOrderId, String inspectionStepId, String itemId, int alternateClosedHold, Iterator alternateInspItemIterator) {
		// Each call advances the shared iterator exactly once. The calling loop relies on this to
		// finish, so the next() call must stay unconditional.
		Map alternateInspItemMap = (Map) alternateInspItemIterator.next();
		String tempInspectionItemId = (String) alternateInspItemMap.get("INSP_ITEM_ID");
		boolean closedHoldExists = inspectionOrderStepDao.selectClosedAlternateInspItemHoldExist(inspectionOrderId, inspectionStepId, tempInspectionItemId);
		if (closedHoldExists) {
			// The count is passed in and returned rather than kept in a field. The running total
			// therefore lives only in the caller's loop.
			alternateClosedHold = alternateClosedHold + 1;
		} else {
			inspectionOrderStep.createAlternateInspectionItemHold(inspectionOrderId, inspectionStepId, tempInspectionItemId, itemId);
		}
		return alternateClosedHold;
	}
    
    /**
     * Method to validate actual qty 
     * @param actualQty qty
     * @param inspOrderInfo input map
     */
	protected void validateActualQty(Number actualQty,	Map inspOrderInfo) {
		// A null quantity skips every quantity rule.
		if (actualQty != null) {
			
			// This check runs first, so a quantity below one is reported before any PO lookup.
			validator.checkIsValueLessThanOne("MFI_9847B4DA5E7048689A390A55D0FC1E33", actualQty);
            
			
			String poId = (String) inspOrderInfo.get("PO_ID");
            String poLineItem = (String) inspOrderInfo.get("PO_LINE_ITEM");
            Number inspOrdrQty = (Number) inspOrderInfo.get("INSP_ORDER_QTY");

            // Checking an actual quantity needs a PO and line item. Without them there is no
            // available quantity to compare against, so the check raises an error before the PO
            // lookup.
            if (StringUtils.isEmpty(poId) || StringUtils.isEmpty(poLineItem)) {
                message.raiseError("MFI_FD9CBECAEF504E1D9EEC24EB815EED4F");
            } 

            Number availPOQty = purchaseOrderDao.selectPOAvailableQty(poId, poLineItem);

            // The comparison uses intValue(), so fractional quantities are truncated before
            // comparing. The current order quantity is added back to the PO's available quantity,
            // which lets an order keep its own share when it is edited. For example, 5 available
            // plus 10 already on this order allows up to 15. The comparison also expects the
            // available quantity and INSP_ORDER_QTY to be non-null.
            if (actualQty.intValue() > (availPOQty.intValue() + inspOrdrQty.intValue())) {
                //PO qty is exceeding the quantity available for receiving of the PO line item.
                message.raiseError("MFI_C3343BAC9F8B4370AAAAAE4C44C2E15A");
            }
		}
	}
	
}
