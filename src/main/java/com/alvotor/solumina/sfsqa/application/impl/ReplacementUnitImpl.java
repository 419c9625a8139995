package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderAssembleText;
import com.alvotor.solumina.sfsqa.application.IReplacementUnit;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.sfsqa.dao.IReplacementUnitDao;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * A class to implement the replacement units interfaces.
 */
public class ReplacementUnitImpl implements IReplacementUnit
{

  private IReplacementUnitDao replacementUnitDao = null;
  private IInspectionOrder inspectionOrder = null;
  private IEvent event = null;
  private IDiscrepancyItemDao discrepancyItemDao = null;
  private IInspectionOrderAssembleText inspectionOrderAssembleText = null;
  private IInspectionOrderDao inspectionOrderDao = null;
  private IMessage message = null;
   
  @Reference
  private IParse parse = null;
  
  @Reference
  private IDiscrepancy discrepancy = null;
  
  @Reference
  private IItemOwnerDao itemOwnerDao = null;
  
  @Reference
  private IDisposition disposition = null;

  ///////////////////////////////////////////////////////////////////////////////////////
  // Interface Methods
  ///////////////////////////////////////////////////////////////////////////////////////

  /**
   * @see com.alvotor.solumina.sfsqa.application.IReplacementUnit#createReplacementOrder(java.lang.String, java.lang.Number, java.lang.String,
   *   java.lang.String, java.lang.String, java.lang.String,
   *   java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
   *   java.lang.String, java.lang.String)
   */
  @Override
  public String createReplacementOrder(String inspectionOrderId, Number affectedQuantity, String serialNumberList, String lotNumber, String purchaseOrderNumber, String purchaseOrderLineItem,
      String discrepancyId, Number discrepancyLineNumber, String supplierCode, String itemId, String serialFlag, String lotFlag, String inspectionType, String serialSuffix)
  {
    return createReplacementOrder(inspectionOrderId, affectedQuantity, serialNumberList, lotNumber, purchaseOrderNumber, purchaseOrderLineItem, discrepancyId, discrepancyLineNumber, supplierCode, itemId,
        serialFlag, lotFlag, inspectionType, serialSuffix, null);

  }

  /**
   * @see com.alvotor.solumina.sfsqa.application.IReplacementUnit#createReplacementOrder(java.lang.String, java.lang.Number, java.lang.String,
   *   java.lang.String, java.lang.String, java.lang.String,
   *   java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
   *   java.lang.String, java.lang.String, java.util.Date)
   */
  @Override
  public String createReplacementOrder(String inspectionOrderId, Number affectedQuantity, String serialNumberList, String lotNumber, String purchaseOrderNumber, String purchaseOrderLineItem,
      String discrepancyId, Number discrepancyLineNumber, String supplierCode, String itemId, String serialFlag, String lotFlag, String inspectionType, String serialSuffix,
      Date actualDeliveryDate)
  {
    return createReplacementOrder(inspectionOrderId, affectedQuantity, serialNumberList, lotNumber, purchaseOrderNumber, purchaseOrderLineItem, discrepancyId, discrepancyLineNumber, supplierCode, itemId,
        serialFlag, lotFlag, inspectionType, serialSuffix, actualDeliveryDate, null, null, null, null, null, null, null);

  }

  /**
   * This method creates a replacement order.
   * It calls the inspectionOrder.createInspectionOrderPre method for creating the order and then updates the related inspection order ID.
   * 
   * @param inspectionOrderId Related Inspection Order ID
   * @param affectedQuantity Replacement Order Quantity
   * @param serialNumberList Serial Numbers
   * @param lotNumber Lot Number
   * @param purchaseOrderNumber Purchase Order Number (replaced by the related order's purchase order)
   * @param purchaseOrderLineItem Purchase Order Line Item
   * @param discrepancyId Discrepancy Number
   * @param discrepancyLineNumber  Discrepancy Line Number
   * @param supplierCode Supplier Code
   * @param itemId Item ID
   * @param serialFlag Serial Number Flag
   * @param lotFlag Lot Number Flag
   * @param inspectionType Inspection Type
   * @param serialSuffix Serial Suffix
   * @param actualReceiptDate Actual Receipt Date
   * @param actualQty Actual Quantity
   * @param receiptNo Receipt Number
   * @param receivedLocation Received Location
   * @param receivingUom Receiving Unit of Measure
   * @param schedStartDate Scheduled Start Date
   * @param schedEndDate Scheduled End Date
   * @param notes Notes
   * @return Inspection Order ID for the new replacement
   */
  public String createReplacementOrder(String inspectionOrderId, Number affectedQuantity, String serialNumberList, String lotNumber, String purchaseOrderNumber, String purchaseOrderLineItem,
      String discrepancyId, Number discrepancyLineNumber, String supplierCode, String itemId, String serialFlag, String lotFlag, String inspectionType, String serialSuffix, Date actualReceiptDate, Number actualQty,
      String receiptNo, String receivedLocation, String receivingUom, String schedStartDate, String schedEndDate, String notes)
  {
    String userName = ContextUtil.getUsername();

    // verify that the serial numbers do not already exist for the related inspection order
    raiseErrorIfSerialExists(inspectionOrderId, serialNumberList);

    // check the affected quantity for serialized items and that the item is not on hold
    validateReplacementOrder(affectedQuantity, discrepancyId, discrepancyLineNumber, supplierCode, itemId, serialFlag);

    // get the original purchase order id
    Map inspectionOrderMap = replacementUnitDao.selectInspectionOrderDescription(inspectionOrderId);
    // The purchase order number passed in is always overwritten by the related order's PO_ID,
    // which can be null.
    purchaseOrderNumber = (String)inspectionOrderMap.get("PO_ID");
    String partDrawingNoChg = (String)inspectionOrderMap.get("PART_DRAWING_NO_CHG");
    String deliveryNo = (String)inspectionOrderMap.get("DELIVERY_NO");

    String drawingNo = null;
    String drawingChg = null;
    if (!StringUtils.isEmpty(partDrawingNoChg))
    {
      // The -1 limit keeps trailing empty parts, so "ABC/" gives a drawing number of "ABC" and an
      // empty change. With no slash, the change stays null.
      String[] partDrawingParts = partDrawingNoChg.split("/", -1);
      drawingNo = partDrawingParts[0];
      if (partDrawingParts.length > 1)
      {
        drawingChg = partDrawingParts[1];
      }
    }

    // Show complete tab
    disposition.showCompleteTabUDV(discrepancyId, discrepancyLineNumber, "Disposition Action", null);

    // get the original PO information
    if (StringUtils.isEmpty(purchaseOrderNumber) && StringUtils.isEmpty(purchaseOrderLineItem))
    {
      // the inspection order is not PO, get information from the original inspection order
      inspectionOrderMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
      // This second map comes from inspectionOrderDao, not the replacementUnitDao description read
      // earlier.
      supplierCode = (String)inspectionOrderMap.get("SUPPLIER_CODE");
      itemId = (String)inspectionOrderMap.get("ITEM_ID");
      inspectionType = (String)inspectionOrderMap.get("INSPECTION_TYPE");
      serialFlag = (String)inspectionOrderMap.get("SERIAL_FLAG");
      lotFlag = (String)inspectionOrderMap.get("LOT_FLAG");
    }

    // create the replacement order
    String newInspectionOrderId = inspectionOrder.createInspectionOrderPre(purchaseOrderNumber, purchaseOrderLineItem, supplierCode, itemId, inspectionType, serialFlag, lotFlag, serialSuffix, StringUtils
        .upperCase("REPLACEMENT"), affectedQuantity, schedStartDate, schedEndDate, serialNumberList, lotNumber, notes, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, drawingNo, drawingChg, deliveryNo, actualReceiptDate, actualQty, null, null,
        receivingUom, null, discrepancyId, discrepancyLineNumber, receiptNo, receivedLocation);

    // update the related inspection order for the discrepancy line
    replacementUnitDao.updateRelatedInspectionOrderId(newInspectionOrderId, discrepancyId, discrepancyLineNumber, userName);

    // get the inspection step id associated with the discrepancy and line number
    
    String inspectionStepId = null;
    // A missing inspection step is allowed. The update below then runs with a null step id.
    try {
      inspectionStepId = replacementUnitDao.selectInspectionStepId(discrepancyId, discrepancyLineNumber, inspectionOrderId);
    }
    catch(EmptyResultDataAccessException e) {
      // no inspection step found; continue without one
    }

    // set the related inspection order id to the id of the newly created order
    discrepancyItemDao.updateRelatedInspectionOrderId(newInspectionOrderId, userName, inspectionOrderId, itemId, inspectionStepId, discrepancyId, discrepancyLineNumber);

    // return the inspection order id
    return newInspectionOrderId;
  }

  /**
   * Raises an error for the first serial number in the list that already exists for the related inspection order.
   * 
   * @param relatedInspectionOrderId
   * @param serialNumberList 
   */
  protected void raiseErrorIfSerialExists(String relatedInspectionOrderId, String serialNumberList)
  {
    // first test check to see if there is a serial numbers provided
    if (StringUtils.isNotEmpty(serialNumberList))
    {

      // parse the semicolon separated serial numbers
      String[] serialNumbers = parse.parse(serialNumberList, ";", true);

      // The loop stops at the first serial number that already exists, if raiseError throws, so
      // only that one is reported.
      for (String existingSerialNo : serialNumbers)
      {
        boolean serialNumberExists = inspectionOrderDao.selectSerialExists(relatedInspectionOrderId, existingSerialNo);
        if (serialNumberExists)
        {
          message.raiseError("MFI_7AFC935FD59C4928E04400144FA7B7D2", existingSerialNo);
        }
      }
    }
  }

  /**
   * Check the affected quantity for serialized items, and that the item is not on hold.
   * 
   * @param replacementOrderQty
   * @param discNo
   * @param discLineNo
   * @param supplierCode
   * @param itemIdRef
   * @param serialFlag
   */
  private void validateReplacementOrder(Number replacementOrderQty, String discNo, Number discLineNo, String supplierCode, String itemIdRef, String serialFlag)
  {
    // The replacement order quantity is the affected quantity field
    Number discrepancyAffectedQuantity = discrepancyItemDao.selectDiscrepancyAffectedQuantity(discNo, discLineNo, null);
    // The quantity must match exactly only when serialFlag is "Y"; for other items a differing
    // quantity is accepted. Comparing as double lets Integer and BigDecimal values match.
    if (discrepancyAffectedQuantity.doubleValue() != replacementOrderQty.doubleValue() && StringUtils.equals("Y", serialFlag))
    {
      message.raiseError("MFI_57432");
    }

    Map itemDescription = inspectionOrderDao.selectItemDescriptionMaster(itemIdRef);
    String partNo = (String)itemDescription.get("PART_NO");
    String partChg = (String)itemDescription.get("PART_CHG");

    // make sure the item is not on hold for the supplier
    String supplierId = itemOwnerDao.selectLocationId(supplierCode);
    // The item's part number and change are read before this check so that the hold error can name
    // them.
    boolean holdTypes = discrepancyItemDao.getHoldTypes(itemIdRef, supplierId);
    if (holdTypes)
    {
      message.raiseError("MFI_060B41F6BABF4B35A94C34A4127DB088", partNo, partChg);
    }
  }

  ///////////////////////////////////////////////////////////////////////////////////////
  // Setters
  ///////////////////////////////////////////////////////////////////////////////////////

  public void setReplacementUnitDao(IReplacementUnitDao replacementUnitDao)
  {
    this.replacementUnitDao = replacementUnitDao;
  }

  public void setInspectionOrder(IInspectionOrder inspectionOrder)
  {
    this.inspectionOrder = inspectionOrder;
  }

  public void setEvent(IEvent event)
  {
    this.event = event;
  }

  public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao)
  {
    this.discrepancyItemDao = discrepancyItemDao;
  }

  public void setInspectionOrderAssembleText(IInspectionOrderAssembleText inspectionOrderAssembleText)
  {
    this.inspectionOrderAssembleText = inspectionOrderAssembleText;
  }

  public void setMessage(IMessage message)
  {
    this.message = message;
  }

  public IInspectionOrderDao getInspectionOrderDao()
  {
    return inspectionOrderDao;
  }

  public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao)
  {
    this.inspectionOrderDao = inspectionOrderDao;
  }

  public void setDiscrepancy(IDiscrepancy discrepancy)
  {
    this.discrepancy = discrepancy;
  }

  public void setItemOwnerDao(IItemOwnerDao itemOwnerDao)
  {
    this.itemOwnerDao = itemOwnerDao;
  }

  public void setParse(IParse parse)
  {
    this.parse = parse;
  }

  public void setDisposition(IDisposition disposition)
  {
    this.disposition = disposition;
  }

}
