package com.alvotor.solumina.sfwid.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.RequestContext;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements IPartDataCollection {
  private final Log logger = LogFactory.getLog(getClass());

  @Override
  public void partDataCollectionPre(String orderId, 
                                    Number operationKey, 
                                    Number stepKey, 
                                    String lotNumberList, 
                                    String serialNumberList, 
                                    String orderNumberList, 
                                    String plannedItemId, 
                                    String assignedItemId, 
                                    String referenceDesignator, 
                                    Number actualQuantity, 
                                    String comments, 
                                    String componentSerialNumber, 
                                    String componentLotNumber, 
                                    String spoolNumber, 
                                    String expirationDate, 
                                    String optionalDataCollection1Value, 
                                    String optionalDataCollection2Value, 
                                    String optionalDataCollection3Value, 
                                    String optionalDataCollection4Value, 
                                    String buttonFlag,
                                    String calledFrom,
                                    String scrapFlag,
                                    String asWorkedBomId,
                                    String ucfAsWorkedBomVch1,
                                    String ucfAsWorkedBomVch2,
                                    String ucfAsWorkedBomVch3,
                                    String ucfAsWorkedBomVch4,
                                    String ucfAsWorkedBomVch5,
                                    String ucfAsWorkedBomVch6,
                                    String ucfAsWorkedBomVch7,
                                    String ucfAsWorkedBomVch8,
                                    String ucfAsWorkedBomVch9,
                                    String ucfAsWorkedBomVch10,
                                    String ucfAsWorkedBomVch11,
                                    String ucfAsWorkedBomVch12,
                                    String ucfAsWorkedBomVch13,
                                    String ucfAsWorkedBomVch14,
                                    String ucfAsWorkedBomVch15,
                                    Number ucfAsWorkedBomNum1,
                                    Number ucfAsWorkedBomNum2,
                                    Number ucfAsWorkedBomNum3,
                                    Number ucfAsWorkedBomNum4,
                                    Number ucfAsWorkedBomNum5,
                                    Date ucfAsWorkedBomDate1,
                                    Date ucfAsWorkedBomDate2,
                                    Date ucfAsWorkedBomDate3,
                                    Date ucfAsWorkedBomDate4,
                                    Date ucfAsWorkedBomDate5,
                                    String ucfAsWorkedBomFlag1,
                                    String ucfAsWorkedBomFlag2,
                                    String ucfAsWorkedBomFlag3,
                                    String ucfAsWorkedBomFlag4,
                                    String ucfAsWorkedBomFlag5,
                                    String ucfAsWorkedBomVch2551,
                                    String ucfAsWorkedBomVch2552,
                                    String ucfAsWorkedBomVch2553,
                                    String ucfAsWorkedBomVch40001,
                                    String ucfAsWorkedBomVch40002,
                                    String stagingLocation,
                                    String installedPartNumber,
                                    String installedPartChange,
                                    String removeFromPart,
                                    String removeFromPartSerialNo,
                                    String removeFromPartLotNo,
                                    String partDataCollectionId,
                                    String uidLabel,
                                    String ackFlag,
                                    Number partLineNo,
                                    Number controlAvailableQuantity,
                                    String groupJobNo,
                                    String constructType,
                                    String groupJobInfo) {
    
        int numberOfParameters = 71;

        // At least one of the lot, serial or order number lists must be given; all three empty
        // raises the error before any lookup runs.
        if (StringUtils.isEmpty(lotNumberList) && StringUtils.isEmpty(serialNumberList) && StringUtils.isEmpty(orderNumberList)) {
          message.raiseError("MFI_55699");
        }
        
        
        RequestContext ctx = ContextUtil.getRequestContext();

        // A context with fewer batch parameters than expected is not used
        if (ctx != null && ctx.getBatchParameters()[0].length < numberOfParameters) {
          ctx = null;
        }

        // With no usable context there is one row, built from the parameters, so index 0 is always
        // the row to finish.
        int currentBatchIndex = ctx == null ? 0 : ctx.getCurrentBatchIndex();

        // The prepared batch is cached in the context user data under "DC_BATCH", so preparation
        // runs once per batch and later calls only set the result for their own row index.
        PartDataCollectionBatch batch = ctx == null ? null : (PartDataCollectionBatch) ctx.getUserData().get("DC_BATCH");
        if (batch == null) {
          // Preparation was not done in Context
          OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, orderId);
          
          // An installed part number equal to the order's own part number is rejected; the
          // comparison uses the loaded order here and the cached batch.orderPartNumber in the
          // other branch.
          if (StringUtils.isNotEmpty(installedPartNumber) &&
              checkStringsEqual(installedPartNumber, order.getPartNo())) {
            message.raiseError("MFI_4EE6742826574374A86ABFED4C36248D");          
          }
          
          batch = new PartDataCollectionBatch();
          batch.currentOrderId = orderId;
          batch.currentOrderNumber = order.getOrderNo();
          
          batch.operationKey = operationKey;
          batch.stepKey = stepKey;
          batch.buttonFlag = buttonFlag;
          batch.calledFrom = calledFrom;
          batch.checkPrecedence = false;
          batch.groupJobNo = groupJobNo;
          
          HashSet<String> unitSet = new HashSet<String>();
          Map orderSetMap=new HashMap();
          if (ctx != null) {
            unitSet = preparePartDataCollectionRowsFromContext(orderId, ctx, batch, unitSet, orderSetMap, actualQuantity, groupJobInfo);
          } else {
            preparePartDataCollectionRowFromParams(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList, plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber, componentLotNumber, spoolNumber, expirationDate,
                optionalDataCollection1Value, optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, calledFrom, scrapFlag, 
                asWorkedBomId, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3, 
                ucfAsWorkedBomVch4, ucfAsWorkedBomVch5, ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, 
                ucfAsWorkedBomVch8, ucfAsWorkedBomVch9, ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, 
                ucfAsWorkedBomVch12, ucfAsWorkedBomVch13, ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, 
                ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3, ucfAsWorkedBomNum4, 
                ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3, 
                ucfAsWorkedBomDate4, ucfAsWorkedBomDate5, ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, 
                ucfAsWorkedBomFlag3, ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551, 
                ucfAsWorkedBomVch2552, ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002, 
                stagingLocation, installedPartNumber, installedPartChange, removeFromPart, 
                removeFromPartSerialNo, removeFromPartLotNo, partDataCollectionId, uidLabel, ackFlag, 
                partLineNo, controlAvailableQuantity, constructType,
                batch, order, unitSet,orderSetMap);
          }
          batch.ordersetMap=orderSetMap;
          // The last row's cross-order flag decides the lookup path for the whole batch, so every
          // row is expected to agree with it.
          if ("Y".equals(batch.rows[batch.rows.length - 1].crossOrderFlag)){
             ArrayList<String> unitList=new ArrayList<String>();
             for ( String s : unitSet){
               // Unit entries may hold several units joined by ";", for example "S1;S2" gives S1
               // and S2.
               String[] units= s.split(";");
               for (String ss : units){
                 unitList.add(ss);
               }
              }
             selectCrossOrderSerialLotInfos(batch, unitList, partDataCollectionId, batch.rows[batch.rows.length-1].orientationFlag);
           }
           else{
             selectParentSerialLotInformations(batch,orderSetMap);
           }
           // Used quantities are loaded after the parent serial and lot lookup and before the
           // batch check, which depends on both.
           loadUsedQuantities(batch);
           checkPartDataCollectionBatch(batch);
           updateStatusForAllDiscrepancies(batch, orderId, partDataCollectionId);
        }else{
           if (StringUtils.isNotEmpty(installedPartNumber) &&
             checkStringsEqual(installedPartNumber, batch.orderPartNumber)) {
              message.raiseError("MFI_4EE6742826574374A86ABFED4C36248D");          
           }
        }
        // Every call, whether it prepared the batch or reused it, ends by setting the result for
        // the row at the current batch index.
        batch.rows[currentBatchIndex].setResult();
      }
  
 /**
  * Builds batch.parentSerialInformations from each order entry in batch.ordersetMap, raising an
  * error for any requested serial unit that the lookup does not return.
  */
 protected void selectParentSerialLotInformations(PartDataCollectionBatch batch,Map orderSetMap) {
    batch.parentSerialInformations=new ArrayList<>(); 
    // The entries are read from batch.ordersetMap, not from the orderSetMap parameter; the caller
    // stores the map on the batch first, so both refer to the same map.
    Set mapSet = batch.ordersetMap.entrySet();
    Iterator mapIterator = mapSet.iterator();
    
    while (mapIterator.hasNext()) {
        Map orderDetailsMap = new HashMap();
        HashSet<String> unitSet=new HashSet<String>();
        List<String> unitListOrderWise = new ArrayList<String>();
        Map.Entry mapEntry = (Map.Entry) mapIterator.next();
        orderDetailsMap = (Map) mapEntry.getValue();
    
        String orderId=(String)orderDetailsMap.get("ORDER_ID");
        Number operKey=(Number)orderDetailsMap.get("OPER_KEY");
        Number stepKey=(Number)orderDetailsMap.get("STEP_KEY");
        unitSet= (HashSet<String>) orderDetailsMap.get("UNIT_SET");
        // A unit entry without ";" is taken as one unit; one with ";" is split, so "A;B" adds A
        // and B.
        for ( String s : unitSet){
          if(s.contains(";")) {
            String[] units= s.split(";");
            for (String ss : units){
              unitListOrderWise.add(ss);
            }
          }else{
            unitListOrderWise.add(s);
          }
        }
        boolean isSerial=StringUtils.equalsIgnoreCase((String) orderDetailsMap.get("ORDER_CONTROL_TYPE"),"SERIAL");
        boolean isLot=StringUtils.equalsIgnoreCase((String) orderDetailsMap.get("ORDER_CONTROL_TYPE"),"LOT");
        String parentOrderNumber=(String)orderDetailsMap.get("ORDER_NO");
        Number orderScrapQty=(Number)orderDetailsMap.get("ORDER_SCRAP_QTY");
        Number orderQty=(Number)orderDetailsMap.get("ORDER_QTY");
        
        // Only serial orders are looked up by their units
        if(!isSerial && !isLot || isLot){
          // Lot and uncontrolled orders are looked up with the single placeholder unit "N/A"
          // instead of their unit numbers.
          unitListOrderWise = new ArrayList<String>(1);
          unitListOrderWise.add("N/A");
        }
        
        Map<String, List> serialLotInfos = null;
        List parentSerialLotInformationList = new LinkedList();
        List actualSerialNumberList=new LinkedList();
        // A failed lookup is only logged, leaving both lists empty; the unit check below can then
        // raise for each missing unit.
        try {
          serialLotInfos = serialDao.selectSerialLotDescription(orderId, operKey, stepKey, parentOrderNumber, orderQty, orderScrapQty, unitListOrderWise, batch.anyComponentPartExistsWithRefDes);
          parentSerialLotInformationList = serialLotInfos.get("PARENT_SERIAL_LOT_LIST");
          actualSerialNumberList=serialLotInfos.get("ACTUAL_SERIAL_NUMBER_LIST");
        } catch (Exception exception) {
          logger.debug(exception.getMessage(),exception);
        }
        // When fewer serial numbers come back than were asked for, the first unit not in the
        // returned list raises the error, for example asking for S1, S2 and getting only S1
        // reports S2.
        if(actualSerialNumberList.size() < unitListOrderWise.size()){
          for( String s: unitListOrderWise){
            if(!actualSerialNumberList.contains(s)){
              message.raiseError("MFI_56248", s);
            }
          }
        }
        batch.parentSerialInformations.addAll(parentSerialLotInformationList);
    }
  }

  /**
   * Builds the single row of a batch from the call parameters, and records that order's details in
   * orderSetMap under a key of order id, operation key and step key.
   */
  protected void preparePartDataCollectionRowFromParams(String orderId, 
                                                        Number operationKey, 
                                                        Number stepKey, 
                                                        String lotNumberList, 
                                                        String serialNumberList, 
                                                        String orderNumberList, 
                                                        String plannedItemId, 
                                                        String assignedItemId, 
                                                        String referenceDesignator, 
                                                        Number actualQuantity, 
                                                        String comments, 
                                                        String componentSerialNumber, 
                                                        String componentLotNumber, 
                                                        String spoolNumber, 
                                                        String expirationDate, 
                                                        String optionalDataCollection1Value, 
                                                        String optionalDataCollection2Value, 
                                                        String optionalDataCollection3Value, 
                                                        String optionalDataCollection4Value, 
                                                        String calledFrom,
                                                        String scrapFlag,
                                                        String asWorkedBomId,
                                                        String ucfAsWorkedBomVch1,
                                                        String ucfAsWorkedBomVch2,
                                                        String ucfAsWorkedBomVch3,
                                                        String ucfAsWorkedBomVch4,
                                                        String ucfAsWorkedBomVch5,
                                                        String ucfAsWorkedBomVch6,
                                                        String ucfAsWorkedBomVch7,
                                                        String ucfAsWorkedBomVch8,
                                                        String ucfAsWorkedBomVch9,
                                                        String ucfAsWorkedBomVch10,
                                                        String ucfAsWorkedBomVch11,
                                                        String ucfAsWorkedBomVch12,
                                                        String ucfAsWorkedBomVch13,
                                                        String ucfAsWorkedBomVch14,
                                                        String ucfAsWorkedBomVch15,
                                                        Number ucfAsWorkedBomNum1,
                                                        Number ucfAsWorkedBomNum2,
                                                        Number ucfAsWorkedBomNum3,
                                                        Number ucfAsWorkedBomNum4,
                                                        Number ucfAsWorkedBomNum5,
                                                        Date ucfAsWorkedBomDate1,
                                                        Date ucfAsWorkedBomDate2,
                                                        Date ucfAsWorkedBomDate3,
                                                        Date ucfAsWorkedBomDate4,
                                                        Date ucfAsWorkedBomDate5,
                                                        String ucfAsWorkedBomFlag1,
                                                        String ucfAsWorkedBomFlag2,
                                                        String ucfAsWorkedBomFlag3,
                                                        String ucfAsWorkedBomFlag4,
                                                        String ucfAsWorkedBomFlag5,
                                                        String ucfAsWorkedBomVch2551,
                                                        String ucfAsWorkedBomVch2552,
                                                        String ucfAsWorkedBomVch2553,
                                                        String ucfAsWorkedBomVch40001,
                                                        String ucfAsWorkedBomVch40002,
                                                        String stagingLocation,
                                                        String installedPartNumber,
                                                        String installedPartChange,
                                                        String removeFromPart,
                                                        String removeFromPartSerialNo,
                                                        String removeFromPartLotNo,
                                                        String partDataCollectionId,
                                                        String uidLabel,
                                                        String ackFlag,
                                                        Number partLineNo,
                                                        Number controlAvailableQuantity,
                                                        String constructType,
                                                        PartDataCollectionBatch batch, 
                                                        OrderDesc order,
                                                        HashSet<String> unitSet,
                                                        Map orderSetMap) {
    
    // Without a context the batch always holds exactly one row, so index 0 is the current row.
    batch.rows = new PartDataCollectionRow[1];
    PartDataCollectionRow row = new PartDataCollectionRow();
    batch.rows[0] = row;
    row.orderId = orderId;
    row.operationKey = operationKey;
    row.stepKey = stepKey;
    row.plannedItemId = plannedItemId;
    row.assignedItemId = assignedItemId;
    row.referenceDesignator = referenceDesignator;
    row.actualQuantity = actualQuantity;
    row.comments = comments;
    row.componentSerialNumber = componentSerialNumber;
    row.componentLotNumber = componentLotNumber;
    row.spoolNumber = spoolNumber;
    row.expirationDate = expirationDate;
    row.optionalDataCollection1Value = optionalDataCollection1Value;
    row.optionalDataCollection2Value = optionalDataCollection2Value;
    row.optionalDataCollection3Value = optionalDataCollection3Value;
    row.optionalDataCollection4Value = optionalDataCollection4Value;
    row.scrapFlag=scrapFlag;
    row.asWorkedBomId = asWorkedBomId;
    row.ucfAsWorkedBomVch1 = ucfAsWorkedBomVch1;
    row.ucfAsWorkedBomVch2 = ucfAsWorkedBomVch2;
    row.ucfAsWorkedBomVch3 = ucfAsWorkedBomVch3;
    row.ucfAsWorkedBomVch4 = ucfAsWorkedBomVch4;
    row.ucfAsWorkedBomVch5 = ucfAsWorkedBomVch5;
    row.ucfAsWorkedBomVch6 = ucfAsWorkedBomVch6;
    row.ucfAsWorkedBomVch7 = ucfAsWorkedBomVch7;
    row.ucfAsWorkedBomVch8 = ucfAsWorkedBomVch8;
    row.ucfAsWorkedBomVch9 = ucfAsWorkedBomVch9;
    row.ucfAsWorkedBomVch10 = ucfAsWorkedBomVch10;
    row.ucfAsWorkedBomVch11 = ucfAsWorkedBomVch11;
    row.ucfAsWorkedBomVch12 = ucfAsWorkedBomVch12;
    row.ucfAsWorkedBomVch13 = ucfAsWorkedBomVch13;
    row.ucfAsWorkedBomVch14 = ucfAsWorkedBomVch14;
    row.ucfAsWorkedBomVch15 = ucfAsWorkedBomVch15;
    row.ucfAsWorkedBomNum1 = ucfAsWorkedBomNum1;
    row.ucfAsWorkedBomNum2 = ucfAsWorkedBomNum2;
    row.ucfAsWorkedBomNum3 = ucfAsWorkedBomNum3;
    row.ucfAsWorkedBomNum4 = ucfAsWorkedBomNum4;
    row.ucfAsWorkedBomNum5 = ucfAsWorkedBomNum5;
    row.ucfAsWorkedBomDate1 = ucfAsWorkedBomDate1;
    row.ucfAsWorkedBomDate2 = ucfAsWorkedBomDate2;
    row.ucfAsWorkedBomDate3 = ucfAsWorkedBomDate3;
    row.ucfAsWorkedBomDate4 = ucfAsWorkedBomDate4;
    row.ucfAsWorkedBomDate5 = ucfAsWorkedBomDate5;
    row.ucfAsWorkedBomFlag1 = ucfAsWorkedBomFlag1;
    row.ucfAsWorkedBomFlag2 = ucfAsWorkedBomFlag2;
    row.ucfAsWorkedBomFlag3 = ucfAsWorkedBomFlag3;
    row.ucfAsWorkedBomFlag4 = ucfAsWorkedBomFlag4;
    row.ucfAsWorkedBomFlag5 = ucfAsWorkedBomFlag5;
    row.ucfAsWorkedBomVch2551 = ucfAsWorkedBomVch2551;
    row.ucfAsWorkedBomVch2552 = ucfAsWorkedBomVch2552;
    row.ucfAsWorkedBomVch2553 = ucfAsWorkedBomVch2553;
    row.ucfAsWorkedBomVch40001 = ucfAsWorkedBomVch40001;
    row.ucfAsWorkedBomVch40002 = ucfAsWorkedBomVch40002;
    row.stagingLocation = stagingLocation;
    row.installedPartNumber = installedPartNumber;
    row.installedPartChange = installedPartChange;
    row.removeFromPart = removeFromPart;
    row.removeFromPartSerialNo = removeFromPartSerialNo;
    row.removeFromPartLotNo = removeFromPartLotNo;
    row.partDataCollectionId = partDataCollectionId;
    row.uidLabel = uidLabel;
    row.constructType = constructType;
    row.ackFlag = ackFlag;
    row.partLineNo = partLineNo;
    row.calledFrom = calledFrom;
    row.controlAvailableQuantity = controlAvailableQuantity;
    
    // Operation item data comes back as one map that feeds the batch reference id, the row's part
    // information and its cross-order, orientation and remove-action flags.
    Map operationItemMap = serialDao.selectOperationItemInformationWithFlag(orderId ,batch.operationKey, batch.stepKey, row.partDataCollectionId);
    batch.operationItemInformations=new ArrayList<>(1);
    batch.operationItemInformations.add(operationItemMap);
    String uom=(String)operationItemMap.get("UOM");
    // The integer flag is derived from the unit of measure on the operation item.
    row.integerFlag=serialDao.selectIntegerFlag(uom);
    batch.referenceId = (String)operationItemMap.get("REF_ID");
    row.partInformation=operationItemMap;
    row.crossOrderFlag = (String) operationItemMap.get("CROSS_ORDER_FLAG");
    row.orientationFlag = (String) operationItemMap.get("ORIENTATION_FLAG");
    row.removeAction = (String) operationItemMap.get("REMOVE_ACTION");    
    // Boolean order flags are stored as "Y" or "N" strings in the order details map.
    String orderSerialFlag = order.getSerialFlag() ? "Y" : "N";
    // An order without a work location gives a null location id instead of failing.
    String orderLocationId = order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId();
    String externalErpOrderNo = order.getExternalErpNumber();
    String operationOverlapFlag = (order.getOperationOverlapFlag() ? "Y" : "N");
    String orderPartNumber = order.getPartNo();
    String orderItemId = order.getItemId();
    Number orderQuantity = order.getOrderQty();
    Number orderScrapQuantity = order.getOrderScrapQty();
    String orderProgram = order.getProgram();
    
    // The key joins order id, operation key and step key with "_", for example order "O1",
    // operation 10 and step 2 give "O1_10_2", so each order, operation and step pair has one
    // entry.
    String key=row.orderId+"_"+row.operationKey+"_"+row.stepKey;
    Map orderDetailsMap=new HashMap();
    orderDetailsMap.put("ORDER_ID", row.orderId);
    orderDetailsMap.put("OPER_KEY", row.operationKey);
    orderDetailsMap.put("STEP_KEY", row.stepKey);
    orderDetailsMap.put("ORDER_DESC", order);
    orderDetailsMap.put("ORDER_SERIAL_FLAG", orderSerialFlag);
    orderDetailsMap.put("ORDER_LOCATION_ID", orderLocationId);
    orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO",externalErpOrderNo);
    orderDetailsMap.put("OPER_OVERLAP_FLAG",operationOverlapFlag);
    orderDetailsMap.put("ORDER_PART_NUMBER",orderPartNumber);
    orderDetailsMap.put("ORDER_ITEM_ID",orderItemId);
    orderDetailsMap.put("ORDER_QTY", orderQuantity);
    orderDetailsMap.put("ORDER_SCRAP_QTY", orderScrapQuantity);
    orderDetailsMap.put("ORDER_PROGRAM",orderProgram);
    orderDetailsMap.put("ORDER_NO",order.getOrderNo());
    // The order's control type picks which input list becomes the row's unit number: serial list
    // for serial orders, lot list for lot orders.
    if (order.isSerial()) {
      batch.orderControlType = "SERIAL";
      row.unitNo = serialNumberList;
      orderDetailsMap.put("ORDER_CONTROL_TYPE","SERIAL");
    } else if (order.isLot()) {
      batch.orderControlType = "LOT";
      row.unitNo = lotNumberList;
      orderDetailsMap.put("ORDER_CONTROL_TYPE","LOT");
    } else {
      batch.orderControlType = "NONE";
      // An uncontrolled order takes the order number list as its unit when the item is
      // cross-order, and the lot list otherwise.
      if("Y".equals(row.crossOrderFlag)){
        row.unitNo = orderNumberList;  
      }
      else{
        row.unitNo = lotNumberList;
      }
      orderDetailsMap.put("ORDER_CONTROL_TYPE","NONE");
    }
    // The unit number is added even when it is null or empty; the same set is stored in the order
    // details and reused by the caller.
    unitSet.add(row.unitNo);
    orderDetailsMap.put("UNIT_SET",unitSet);
    orderSetMap.put(key, orderDetailsMap);
    // Do-not-collect flags and item details are set before the null check, so that check sees the
    // completed row.
    setDoNotCollectBasedOnDifferentFlags(row);
    selectItemInfo(row);
    row.checkNullValues();
  }
   
}
