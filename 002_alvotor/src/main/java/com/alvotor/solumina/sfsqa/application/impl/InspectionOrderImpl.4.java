package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.sfsqa.dao.IPurchaseOrderDao;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class InspectionOrderImpl implements IInspectionOrder
{

  private Log logger = LogFactory.getLog ( getClass() );
  private IMessage message     = null;
  private IDateUtils dateUtils = null;
  private IParse parse = null;
  private IValidator validator = null;
  private IPurchaseOrderDao purchaseOrderDao = null;
  private IInspectionOrderDao inspectionOrderDao = null;
  private IInspectionPlanDao inspectionPlanDao  = null;
  private IParameters parameters  = null;
  private IItemOwnerDao itemOwnerDao = null;

  public Map validateInspectionOrder(String purchaseOrderId, String purchaseOrderLineItem,
      String supplierCode, String itemId, String inspectionType,
      String inspectionOrderType, String serialFlag, String lotFlag,
      String serialPrefix, String serialSuffix, Number inspectionOrderQuantity,
      String scheduleStartDate,String scheduleEndDate, String serialNumberList,
      String lotNumber, String deliveryNo,
      Date actualReceiptDate)
  {
    Date dbSystemDate = dateUtils.selectDBSystemDate();

    //Validate user privileges for inspection order create
    validateUserPrivilegeForInspOrderCreate(inspectionOrderType);
    //Format dates
    Date startDate =formatStringDate(scheduleStartDate);
    Date endDate = formatStringDate(scheduleEndDate);
    //Validate schedule start date is before schedule end date
    validateScheduleStartDateIsBeforeScheduleEndDate(startDate,endDate);
    //Validate actual receipt date
    validateActualReceiptDate(actualReceiptDate,dbSystemDate);
    //Select item description
    Map itemDescriptionMaster = inspectionOrderDao.selectItemDescriptionMaster( itemId );
    String partNumber = (String) itemDescriptionMaster.get("PART_NO");
    //If Lot Flag is Y then Lot Number is mandatory
    if (StringUtils.equalsIgnoreCase(lotFlag, "Y"))
    {
      validator.checkMandatoryField("Lot Number",lotNumber);
    }

    Map inspectionOrderValues = new HashMap();

    //Validate inspection order serial numbers
    validateInspectionOrderSerialNumbers(
        purchaseOrderId, purchaseOrderLineItem, inspectionType, serialFlag,
        serialPrefix, serialSuffix, inspectionOrderQuantity,
        serialNumberList, lotNumber, partNumber, inspectionOrderValues);
    //Validate inspection order lot number
    validateInspectionOrderLotNumber(lotFlag, lotNumber);
    //Validate available and remaining qty
    validateAvailableAndRemainingQty(purchaseOrderId, purchaseOrderLineItem,
                 inspectionType, inspectionOrderType, serialFlag, lotFlag,
                 inspectionOrderQuantity, lotNumber, deliveryNo);
    //Validate plan and inspection type exist for part
    validatePlanAndInspectionTypeExistForPart(itemId,inspectionType, inspectionOrderValues);
    //Set inspection order start and end date
    inspectionOrderValues.put("SCHED_START_DATE",startDate);
    inspectionOrderValues.put("SCHED_END_DATE",endDate);
    //Return inspection order values
    return inspectionOrderValues;
  }


  protected void validateInspectionOrderSerialNumbers(String purchaseOrderId,
      String purchaseOrderLineItem, String inspectionType, String serialFlag,
      String serialPrefix, String serialSuffix, Number inspectionOrderQuantity,
      String serialNumberList, String lotNumber, String partNumber,
      Map inspectionOrderValues)
  {
    String newSerialNumberList = null;
    String newSerialAsList = null;
    //Check SerialFlag value is Y
    if (StringUtils.equalsIgnoreCase(serialFlag, "Y"))
    {
      //Raise an error if the serial number list is empty
      if (StringUtils.isEmpty(serialNumberList))
      {
        message.raiseError("MFI_57898");
      }

      List serialList = parse.parseFcn(serialNumberList, ";");
      String serialListAsString = SoluminaUtils.listToString(serialList);

      //Validate serial exist in other PO Line lots
      validateSerialExistInOtherPoLineLots(purchaseOrderId,purchaseOrderLineItem,lotNumber,serialListAsString);

      //Parse serial number list string
      String[] serialValues = null;
      serialValues = parse.parse(serialNumberList, ";", true);

      //Format serial number list
      newSerialNumberList = formatSerialListBasedOnPrefixAndSuffix(serialPrefix,serialSuffix,serialValues);

      //removing the ';' char from the end of serial number list
      newSerialNumberList = newSerialNumberList.substring(0, (newSerialNumberList.length()-1));

      //Format serial number list for sql query
      newSerialAsList = formatSerialNumberListToBeUtilizedInSqlQuery(newSerialNumberList);

      //Validate serials for quantity, duplication and restricted values
      validateSerialsForQuantityDuplicationAndRestrictedValues(serialValues,inspectionOrderQuantity);

      //Validate duplicate serial exist in other orders.
      validateDuplicateSerialExistInOtherOrderForSourceAndRecevingInspType(inspectionType,partNumber,newSerialAsList);
    }
    inspectionOrderValues.put("NEW_SERIAL_NUM_LIST", newSerialNumberList);

  }


  protected void validatePlanAndInspectionTypeExistForPart(String itemId,
      String inspectionType, Map inspectionOrderValues)
  {
    String inspectionPlanId = null;
    Number inspectionPlanRevision = null;
    //Only non manufacturing inspection types need a complete inspection plan
    try
    {
      if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing"))
      {
        //Select latest complete inspection plan
        Map inspectionPlanDetail = inspectionOrderDao.selectLatestCompleteInspectionPlan( inspectionType, itemId );
        inspectionPlanId = (String) inspectionPlanDetail.get("INSP_PLAN_ID");
        inspectionPlanRevision = (Number) inspectionPlanDetail.get("INSP_PLAN_REV");
        validateInspPlanAuthorizationToShipAndStockStepId(inspectionType, inspectionPlanId, inspectionPlanRevision);

      }
    }
    catch (EmptyResultDataAccessException exception)
    {
      logger.debug(exception.getMessage(),exception);
      message.raiseError("MFI_7BD81376B4BF6998E04400144FA7B7D2");
    }
    inspectionOrderValues.put("INSP_PLAN_ID",inspectionPlanId);
    inspectionOrderValues.put("INSP_PLAN_REV",inspectionPlanRevision);

  }


  protected void validateInspectionOrderLotNumber(String lotFlag, String lotNumber)
  {
    //Check whether the lotFlag is Y and validate lot number
    if (StringUtils.equalsIgnoreCase(lotFlag, "Y"))
    {
      raiseErrorIfLotNoIsReserved(lotNumber);
      if (lotNumber.length() > 40)
      {
        message.raiseError("MFI_81310");
      }
    }
  }

  @Override
  public void raiseErrorIfLotNoIsReserved(String lotNumber)
  {
    if (StringUtils.equalsIgnoreCase(lotNumber,"N/A"))
    {
      message.raiseError("MFI_56352");
    }
  }


  protected void validateScheduleStartDateIsBeforeScheduleEndDate(
      Date startDate, Date endDate)
  {
    //Raise an error if start date is after end date
    if (endDate!=null && startDate!=null && startDate.after(endDate))
    {
      message.raiseError("MFI_50861");
    }

  }


  protected Date formatStringDate(String dateToBeParse)
  {
    Date parsedDate = null;
    try
    {
      //parse the string only when it is not empty
      if (StringUtils.isNotEmpty(dateToBeParse))
      {
        parsedDate = SoluminaUtils.parseDate(dateToBeParse);
      }
    }
    catch(ParseException e)
    {
      logger.debug(e.getMessage(),e);
      message.raiseError("MFI_50848", parameters.getClientSessionParameter("@ShortDateFormat"));

    }

    return parsedDate;
  }

  //Validate inspection plan authorization to ship and stock step id
  protected void validateInspPlanAuthorizationToShipAndStockStepId(
      String inspectionType, String inspectionPlanId,
      Number inspectionPlanRevision)
  {
    boolean atsExists=false;
    if (StringUtils.equalsIgnoreCase(inspectionType, "Source"))
    {
      //Validate authorization to ship step
      atsExists = inspectionPlanDao.inspectionPlanStepIdExists(inspectionPlanId, inspectionPlanRevision, "AUTHORIZATION_TO_SHIP");
      if (!atsExists)
      {
        message.raiseError("MFI_77D6A7574FD14E9B96FA7820EEEA6C27");
      }

    }
    else if (StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING"))
    {
      //Validate authorization to stock step
      atsExists = inspectionPlanDao.inspectionPlanStepIdExists(inspectionPlanId, inspectionPlanRevision, "AUTHORIZATION_TO_STOCK");
      if (!atsExists)
      {
        message.raiseError("MFI_77D6A7574FD14E9B96FA7820EEEA6C27");
      }
    }
  }


  protected void validateAvailableAndRemainingQty(String purchaseOrderId,
      String purchaseOrderLineItem, String inspectionType,
      String inspectionOrderType, String serialFlag, String lotFlag,
      Number inspectionOrderQuantity, String lotNumber, String deliveryNo)
  {
    validatePoLineAvailableQtyLimit(purchaseOrderId, purchaseOrderLineItem,
                    serialFlag, lotFlag, inspectionOrderQuantity, lotNumber);
    validatePoLineItemRemainingQtyLimit(purchaseOrderId,
                purchaseOrderLineItem,inspectionOrderType,inspectionOrderQuantity);
    validateDeliveryNumberAvailableQtyLimit(purchaseOrderId,
                purchaseOrderLineItem, inspectionType, inspectionOrderType,
                inspectionOrderQuantity, deliveryNo);

  }


  //Validate delivery number available qty limit
  protected void validateDeliveryNumberAvailableQtyLimit(String purchaseOrderId,
      String purchaseOrderLineItem, String inspectionType,
      String inspectionOrderType, Number inspectionOrderQuantity,
      String deliveryNo)
  {
    //Check inspection order type is not 'TEST' or 'Resubmit' and inspection type is 'Source' or 'RECEIVING'
    if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST") &&
      !StringUtils.equalsIgnoreCase(inspectionOrderType, "Resubmit"))
    {
      Map deliveryInfo;

      if (
          (StringUtils.equalsIgnoreCase(inspectionType, "Source") ||
          StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING")) &&
          (StringUtils.isNotEmpty(deliveryNo) && StringUtils.isNotEmpty(purchaseOrderId) &&
          StringUtils.isNotEmpty(purchaseOrderLineItem)))
      {
        //select delivery details
        deliveryInfo = inspectionOrderDao.selectInspOrderDeliveryInfo( purchaseOrderId, purchaseOrderLineItem, deliveryNo );
        Number availableQty = (Number) deliveryInfo.get("AVAILABLE_QTY");
        if ((inspectionOrderQuantity.intValue() > availableQty.intValue())) {
          availableQty = availableQty.intValue();
          message.raiseError("MFI_5DC462BCD2874D9183FD3734FFB1482F",availableQty.toString(),deliveryNo);
        }
      }
    }
  }

  //Validate PO line remaining qty limit
  protected void validatePoLineItemRemainingQtyLimit(String purchaseOrderId,
      String purchaseOrderLineItem, String inspectionOrderType,
      Number inspectionOrderQuantity)
  {
    //Check value of purchaseOrderId, purchaseOrderLineItem and inspectionOrderType.
    if(StringUtils.isNotEmpty(purchaseOrderId) && StringUtils.isNotEmpty(purchaseOrderLineItem) &&
      !StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST"))
    {
      raiseErrorIfInspOrderQtyIsGreaterThanRemainingPoLineQty( purchaseOrderId, purchaseOrderLineItem,
                                            inspectionOrderQuantity );
    }

  }


  //Validate PO line available qty limit
  protected void validatePoLineAvailableQtyLimit(String purchaseOrderId,
      String purchaseOrderLineItem, String serialFlag, String lotFlag,
      Number inspectionOrderQuantity, String lotNumber)
  {
    //Check value of serialFlag is "N" and lotFlag is "Y"
    if (StringUtils.equalsIgnoreCase(lotFlag, "Y") && StringUtils.equalsIgnoreCase(serialFlag, "N"))
    {
      //Check lot number existence
      boolean lotNumberExists = purchaseOrderDao.selectlotNumberExists(purchaseOrderId,purchaseOrderLineItem,lotNumber);
      if(lotNumberExists)
      {
        //Select available qty for lot number
        Number availableLotQty = purchaseOrderDao.selectPOLineLotAvailableQty(purchaseOrderId,purchaseOrderLineItem,lotNumber);
        //Compare available quantity with inspection order quantity
        if(availableLotQty.intValue() < inspectionOrderQuantity.intValue())
        {
          message.raiseError("MFI_5050A1D6EE7B4041B17BC6FB1FE309EF",lotNumber,availableLotQty.toString());
        }
      }
    }

  }


  //Validate duplicate serial exist in other orders for Source and receiving Inspection types
  protected void validateDuplicateSerialExistInOtherOrderForSourceAndRecevingInspType(
      String inspectionType, String partNumber, String newSerialAsList)
  {
    String tempItemIdList = formatPartNumberItemIdList(partNumber);
    //Check inspection type is not "Manufacturing"
    if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing"))
    {
      String orderNumber = null;
      String serialNo = null;
      //Select inspection orders for the item ids and serial numbers

      List orderList = inspectionOrderDao.selectInspOrders( tempItemIdList, newSerialAsList );

      if ((orderList.size() > 0))
      {
        Iterator iterator = orderList.iterator();
        Map row;
        while (iterator.hasNext())
        {
          row = (Map)iterator.next();
          orderNumber = (String) row.get("INSP_ORDER_ID");
          serialNo = (String) row.get("SERIAL_NO");
          String returnFlag = (String) row.get("RETURN_FLAG");
          String inspOrderStatus = (String) row.get("STATUS");

          //check not returned orders and returned orders that are not closed
          if (StringUtils.equalsIgnoreCase(returnFlag, "N") ||
             (StringUtils.equalsIgnoreCase(returnFlag, "Y") &&
              !StringUtils.equalsIgnoreCase(inspOrderStatus, "CLOSE")))
          {
            //Check if the serial number exists for the order
            boolean serialNumberExists;
            serialNumberExists = inspectionOrderDao.selectSerialExists(orderNumber,serialNo);

            if (serialNumberExists)
            {
              message.raiseError("MFI_7AFC935FD59C4928E04400144FA7B7D2",serialNo);
            }
          }
        }

      }

    }

  }

  //Get quoted, comma separated item ids for the given part number
  protected String formatPartNumberItemIdList(String partNumber)
  {
    String tempItemId = null;
    String tempItemIdList = null;
    List itemIdList = inspectionOrderDao.selectItemIds( partNumber );
    if (itemIdList.size()>0)
    {
      Iterator iterator = itemIdList.iterator();

      Map row;
      while (iterator.hasNext())
      {
        row = (Map) iterator.next();
        tempItemId = (String) row.get("ITEM_ID");

        if (StringUtils.isEmpty(tempItemIdList))
        {
          tempItemIdList = "'"+tempItemId+"'";
        }
        else
        {
          tempItemIdList = tempItemIdList+","+"'"+tempItemId+"'";
        }
      }
    }

    return tempItemIdList;
  }

  //Format serial number list for sql query
  protected String formatSerialNumberListToBeUtilizedInSqlQuery(
      String newSerialNumberList)
  {
    String newSerialAsList = null;
    newSerialAsList = StringUtils.replace(newSerialNumberList, "\'", "\'\'");
    newSerialAsList = "\'"+StringUtils.replace(newSerialAsList, ";", "\',\'")+"\'";
    return newSerialAsList;
  }

  //Validate serial for quantity, duplication and restricted values
  protected void validateSerialsForQuantityDuplicationAndRestrictedValues(
      String[] serialValues, Number inspectionOrderQuantity)
  {
    //check inspection order quantity is same as number of serials
    if (inspectionOrderQuantity.intValue()!=serialValues.length)
    {
      message.raiseError("MFI_55504");
    }

    int i;
    HashSet tempHashSet = new HashSet();
    for(i=0;i<serialValues.length;i++)
    {
      //check serialNo is "N/A"
      if(StringUtils.equalsIgnoreCase(serialValues[i], "N/A"))
      {
        message.raiseError("MFI_55924");
      }
      boolean recordAdded;
      recordAdded = tempHashSet.add(serialValues[i]);
      if(!recordAdded)
      {
        //duplicate value exists
        message.raiseError("MFI_56232",serialValues[i]);
      }

    }
  }

  //Format serial number list based on serial prefix and serial suffix
  protected String formatSerialListBasedOnPrefixAndSuffix(String serialPrefix,
      String serialSuffix, String[] serialValues)
  {
    String newSerialNumberList = null;
    int i;
    for(i=0;i<serialValues.length;i++)
    {
      String tempSerialNumber = serialValues[i];
      //Check serial prefix is not empty and the serial value starts with it
      if(StringUtils.isNotEmpty(serialPrefix) && (serialValues[i].startsWith(serialPrefix)))
      {
        //Strip the serial prefix
        tempSerialNumber = tempSerialNumber.substring(serialPrefix.length());
        //Check serialSuffix is not empty
        if(StringUtils.isNotEmpty(serialSuffix))
        {
          processToConcatSuffixToSerialValue(serialSuffix, serialValues, i,tempSerialNumber);
        }
        //Check if temporary serial number is empty
        else if (StringUtils.isEmpty(tempSerialNumber))
        {
          serialValues[i] = serialPrefix.concat(serialValues[i]);
        }
      }
      else if(StringUtils.isNotEmpty(serialSuffix))
      {
        //Prepend the prefix to the serial value
        serialValues[i] = serialPrefix.concat(serialValues[i]);
        //Process to concat Suffix to serial value
        processToConcatSuffixToSerialValue(serialSuffix, serialValues, i,tempSerialNumber);
      }
      else
      {
        serialValues[i] = serialPrefix.concat(serialValues[i]);
      }

      //Validate serial number length limit
      validateSerialNumberLengthLimit(serialValues, i);

      //formatting serial list
      newSerialNumberList = StringUtils.defaultIfEmpty(newSerialNumberList, "")+serialValues[i]+";";
    }
    return newSerialNumberList;
  }

  protected void processToConcatSuffixToSerialValue(String serialSuffix,
      String[] serialValues, int i, String tempSerialNumber)
  {
    //append the suffix unless the serial number already ends with it
    if (tempSerialNumber.length()>serialSuffix.length())
    {
     if (!tempSerialNumber.endsWith(serialSuffix))
     {
       serialValues[i] = serialValues[i].concat(serialSuffix);
     }
    }
    else
    {
      serialValues[i] = serialValues[i].concat(serialSuffix);
    }
  }

  protected void validateSerialNumberLengthLimit(String[] serialValues, int i)
  {
    if (serialValues[i].length()>40)
    {
      message.raiseError("MFI_100640B7F8E141E7A5093355AE6AD44B");
    }
  }

  protected void validateSerialExistInOtherPoLineLots(
      String purchaseOrderId, String purchaseOrderLineItem, String lotNumber,
      String serialListAsString)
  {
    //skip the reserved "N/A" lot
    if (!StringUtils.equalsIgnoreCase(lotNumber,"N/A"))
    {
      List existingSerialLotList = inspectionOrderDao.
          selectSerialsForDifferentLotNumber(purchaseOrderId,
              purchaseOrderLineItem, serialListAsString, lotNumber);
      if(!existingSerialLotList.isEmpty())
      {
        Iterator iterator =  existingSerialLotList.iterator();
        Map tempSerialListMap;
        String tempSerialNo;
        tempSerialListMap = (Map)iterator.next();
        tempSerialNo = (String)tempSerialListMap.get("SERIAL_NO");
        message.raiseError("MFI_204CD9133E2F4E878226D7B5DAF86C79",tempSerialNo,lotNumber);
      }

    }

  }
  protected void validateUserPrivilegeForInspOrderCreate(
      String inspectionOrderType)
  {
    if (StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST"))
    {
      validator.checkUserPrivilege("SFSQA_TEST_INSP_ORDER_CREATE");
    }
    else
    {
      validator.checkUserPrivilege("SFSQA_INSP_ORDER_CREATE");
    }
  }


  public Map getInspectionOrderType(String baseInspectionOrderType, String faiFlag, String supplierCode, String itemId)
  {
    return getInspectionOrderType(baseInspectionOrderType, supplierCode, itemId, null, null);
  }

  public Map getInspectionOrderType(String baseInspectionOrderType, String supplierCode, String itemId, String partDrawingNo, String partDrawingChg)
  {
    String inspectionOrderType = baseInspectionOrderType;
    Number ppvPendingQty = 0;
    Map result = new HashMap();

    //Validate inspection order type is TEST
    if (StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST"))
    {
      result.put("INSP_ORDER_TYPE", inspectionOrderType);
    }
    else
    {

      //select supplier id for supplier code
      String supplierId = itemOwnerDao.selectLocationId ( supplierCode );

      try
      {
        //Select item pending PPV information
        List ppvInfo = inspectionOrderDao.selectPPVInfo(itemId, "PART", supplierId, partDrawingNo, partDrawingChg, "Get Insp Order Type");

        if (ppvInfo.size() > 0)
        {
          Iterator iterator = ppvInfo.iterator();
          Map dr = null;

          // only the first row is used
          if (iterator.hasNext())
          {
            dr = (Map) iterator.next();
            String ppvRequiredFlag = (String) dr.get("PPV_REQ_FLAG");
            String ppvType = (String) dr.get("PPV_TYPE");
            ppvPendingQty = (Number) dr.get("PPV_PENDING_QTY");

            //Validate Production Process Verification is required
            if (StringUtils.equalsIgnoreCase(ppvRequiredFlag, "Y"))
            {
              //Validate Production Process Verification Type is Full
              if (StringUtils.equalsIgnoreCase(ppvType, "Full"))
              {
                inspectionOrderType = "PPV-FULL";
              }
              //Validate Production Process Verification Type is Partial
              else if (StringUtils.equalsIgnoreCase(ppvType, "Partial"))
              {
                inspectionOrderType = "PPV-PARTIAL";
              }
            }
          }
        }
      }
      catch (IncorrectResultSizeDataAccessException e)
      {
        logger.debug(e.getMessage(),e);
      }

      //Add inspection order type to result
      result.put("INSP_ORDER_TYPE", inspectionOrderType);

      //Build confirmation message with the PPV pending qty
      String confirmationMsg = "You are creating a PPV Inspection Order with a quantity that is larger than required. " +
      "You only need " + ppvPendingQty.toString() + " to fulfill your " +
      "Production Process Verification Requirements. Are you sure you want to continue?";

      //Set PPV pending qty for PPV-FULL and PPV-PARTIAL, otherwise a constant value
      if (StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL"))
      {
        result.put("PPV_PENDING_QTY", ppvPendingQty);
      }
      else
      {
        result.put("PPV_PENDING_QTY", SoluminaConstants.END_CHECKLIST_EXE_ORDER);
      }

      //Set confirmation message
      result.put("CONF_MSG", confirmationMsg);

      //Set security group
      result.put("SECURITY_GROUP", null);
    }

    return result;
  }

}
