package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;
import com.alvotor.solumina.sfwid.application.IBuyoff;
import com.alvotor.solumina.sfwid.application.ICross;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IMatrix;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.IUnitWorkHistory;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public abstract class DataCollectionImpl implements IDataCollection {
  
  private IOperation operation = null;
  protected IParse parse = null;
  protected IMessage message = null;
  protected IDataCollectionDao dataCollectionDao = null;
  protected IEvent event = null;
  protected IDateUtils dateUtils = null;
  private IOperationDao operationDao = null;
  private IOrderDetails orderDetails = null;
  protected IWrapUtils wrapUtils = null;
  private IToolDao toolDao = null;
  private IAlterationDao alterationDao = null;
  private IMatrix matrix = null;
  private IValidator validator = null;
  private IOrder order = null;
  private IOrderDao orderDao = null;
  private ICross cross = null;
  protected final Log logger = LogFactory.getLog(DataCollectionImpl.class);
  private ISerialDao serialDao = null;
  private ISerial serial = null;
  private IBuyoff buyoff = null;
  protected IParameters parameters = null;
  private ICDCVariableDao cdcVariableDao = null;
  @Reference
  private IStep sfplStep = null;
  @Reference
  private IUnitWorkHistory uwhImpl = null;
  @Reference
  private IMultiMediaObjectDao multiMediaObjectDao;


  // get Template File Params
  protected Map<String, String> getTemplateFileParams(String orderId, Number operationKey, Number stepKey, String crossOrderFlag, String calledFrom, String dataCollectionIds, String unitNo, String columnName,
                                                      ArrayList<String> unitArray, ArrayList<String> distinctDCValue) {
    Map<String, String> returnParams = new HashMap<String, String>();
    String crossOrders = null;
    if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")) {
      crossOrders = getCrossOrderIds(orderId, operationKey, crossOrderFlag);
    } else {
      crossOrders = "\'" + escapeQuotes(orderId) + "\'";
    }

    List<Map<String, Object>> pendingDatColInfoList = dataCollectionDao.selectTemplateFileObjectId(crossOrders, operationKey, stepKey, dataCollectionIds, columnName, unitNo, false);
    if (pendingDatColInfoList.size() > 0) {
      Map datColInfo = (Map) pendingDatColInfoList.iterator().next();
      returnParams.put("OBJECT_ID", (String) datColInfo.get("OBJECT_ID"));
      returnParams.put("DAT_COL_TITLE", (String) datColInfo.get("DAT_COL_TITLE"));
      returnParams.put("DAT_COL_TYPE", (String) datColInfo.get("DAT_COL_TYPE"));
      returnParams.put("REF_ID", (String) datColInfo.get("REF_ID"));
      String datcolId = (String) datColInfo.get("DAT_COL_ID");
      returnParams.put("DAT_COL_ID", datcolId);
      // Other non-pending data collections exists
      List<Map<String, Object>> collectedDatColInfoList = dataCollectionDao.selectTemplateFileObjectId(crossOrders, operationKey, stepKey, "\'" + escapeQuotes(datcolId) + "\'", columnName, unitNo, true);
      if (collectedDatColInfoList.size() > 0) {
        prepareDistinctDCValue(calledFrom, columnName, unitArray, distinctDCValue, collectedDatColInfoList);
        if (distinctDCValue.size() != 0) {
          if (distinctDCValue.size() > 1) {
            returnParams.put("DISPLAY_UDV", "Y");
          } else {
            returnParams.put("OBJECT_ID", distinctDCValue.get(0));
          }
        }
      }
    } else {
      List<Map<String, Object>> dcValueInfoList = dataCollectionDao.selectTemplateFileObjectId(crossOrders, operationKey, stepKey, dataCollectionIds, columnName, unitNo, true);
      if (dcValueInfoList.size() > 0) {
        for (int index = 0; index < unitArray.size(); index++) {
          // Display UDV - ObjectId , dat_col_id, Dat_Col_Title, Dat_col_type, ref_id
          Map datColDCValue = dcValueInfoList.get(index);
          String objectId = (String) datColDCValue.get("OBJECT_ID");
          returnParams.put("OBJECT_ID", objectId);
          returnParams.put("DAT_COL_TITLE", (String) datColDCValue.get("DAT_COL_TITLE"));
          returnParams.put("DAT_COL_ID", (String) datColDCValue.get("DAT_COL_ID"));
          returnParams.put("DAT_COL_TYPE", (String) datColDCValue.get("DAT_COL_TYPE"));
          returnParams.put("REF_ID", (String) datColDCValue.get("REF_ID"));
          // list of distinct objectIds
          if (!distinctDCValue.contains(objectId)) {
            distinctDCValue.add(objectId);
          }
        }
      }
      // display udv
      if (distinctDCValue.size() > 1) {
        returnParams.put("DISPLAY_UDV", "Y");
      }
    }
    return returnParams;
  }

  protected String prepareDistDCString(ArrayList<String> distinctDCValue, String distDCString) {
    if (distinctDCValue.size() > 0) {
      int i;
      for (i = 0; i < distinctDCValue.size() - 1; i++) {
        distDCString = distDCString + distinctDCValue.get(i) + ";";
      }
      distDCString = distDCString + distinctDCValue.get(i);
    }
    return distDCString;
  }

  protected String prepareUnitListForDC(ArrayList<String> unitArray) {
    String unitListForDataCollection = "";
    int i;
    for (i = 0; i < unitArray.size() - 1; i++) {
      unitListForDataCollection = unitListForDataCollection + unitArray.get(i) + ";";
    }
    unitListForDataCollection = unitListForDataCollection + unitArray.get(i);
    return unitListForDataCollection;
  }

  protected void displayTemplateFile(String needDisplayUdv, StringBuffer newParameters, String objectId) {
    if ("Y".equals(needDisplayUdv)) {
      event.showUdv("MFI_60EB63FE39A04617A33522B2F6DC4F4A", "Update", null, null, newParameters.toString());
    } else {
      // launch side note
      String command = "LinkInvoke(SideNotes(@SubConfig=Slide," + "OBJECT_ID=" + objectId + "," + "@UDVID=MFI_3EFD8CD7CAE54F79BD5D6132A90DEFA4," + newParameters.toString() + "))";
      event.launchTool(command);
    }
  }

  protected void prepareDistinctDCValue(String calledFrom, String columnName, ArrayList<String> unitArray, ArrayList<String> distinctDCValue, List collectedDatColInfoList) {
    Iterator dcValueListItr = collectedDatColInfoList.iterator();
    while (dcValueListItr.hasNext()) {
      Map dcValueInfo = (Map) dcValueListItr.next();
      String dcValue = (String) dcValueInfo.get("OBJECT_ID");
      String columnValue = (String) dcValueInfo.get(columnName);

      if (StringUtils.equalsIgnoreCase(calledFrom, "WALKTHROUGH")) {
        unitArray.remove(columnValue);
      }
      if (!distinctDCValue.contains(dcValue) && !StringUtils.equalsIgnoreCase(calledFrom, "WALKTHROUGH")) {
        distinctDCValue.add(dcValue);
      }
    }
  }

  protected String replaceSemiColonWithCommaAndEncloseWithQuote(String inputString) {
    String replacedString = "";
    if (StringUtils.isNotEmpty(inputString)) {
      replacedString = "\'" + escapeQuotes(inputString).replaceAll(";", "','") + "'";
    }
    return replacedString;
  }

  private static String escapeQuotes(String value) {
    return StringUtils.replace(value, "'", "''");
  }

  public List getFileNameLookup(String templateFileIds) {
    ArrayList list = new ArrayList();
    String[] objectIds = templateFileIds.split(";");
    for (String objId : objectIds) {
      Map valueMap = new HashMap();
      valueMap.put("OBJECT_ID", objId);
      valueMap.put("FILE_NAME", multiMediaObjectDao.selectFileName(objId).get("FILE_NAME"));
      list.add(valueMap);
    }
    return list;
  }

  public void preCopyTemplateFile(String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList, String serialNumberList, String lotNumberList,
                                  String orderNumberList) {
    try {
      Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
      String planId = (String) orderDescriptionMap.get("PLAN_ID");
      Number planVersion = (Number) orderDescriptionMap.get("PLAN_VERSION");
      Number planRevision = (Number) orderDescriptionMap.get("PLAN_REVISION");
      Number planAlterations = (Number) orderDescriptionMap.get("PLAN_ALTERATIONS");
      String serialFlag = (String) orderDescriptionMap.get("SERIAL_FLAG");
      String lotFlag = (String) orderDescriptionMap.get("LOT_FLAG");
      String alterationId = (String) orderDescriptionMap.get("ALT_ID");

      String workOrderControl = orderDetails.orderControl(orderId);
      // parse data collection list by the soft hyphen separator
      int position1 = StringUtils.indexOf(dataCollectionList, "\u00AD");
      int position2 = StringUtils.indexOf(dataCollectionList, "\u00AD", position1 + 1);
      String dataCollectionNumber = dataCollectionList;
      String dataCollectionChange = null;
      String referenceDesignator = null;
      Number partLineNo = null;
      String partLineNoString = "";
      String partNumber = null;

      if (position1 != -1) {
        dataCollectionNumber = StringUtils.substring(dataCollectionList, 0, position1);
      }

      if (position2 != -1) {
        dataCollectionChange = StringUtils.substring(dataCollectionList, position1 + 1, position2);
        referenceDesignator = StringUtils.substring(dataCollectionList, position2 + 1);
      } else {
        dataCollectionChange = StringUtils.substring(dataCollectionList, position1 + 1);
      }

      
      String udvId = null;
      String additionalParameters = null;
      String toolNo = null;
      String toolChg = null;
      String crossOrderFlag = null;
      String orientationFlag = null;
      boolean fromExists = false;

      String orderIdList = null;
      udvId = "MFI_11B69EFC448925ADE0440003BA560E35";
      
      additionalParameters = ",ORDER_CONTROL_TYPE=" + workOrderControl + ",DAT_COL_ID=" + wrapUtils.wrapValue(dataCollectionList);

        String dataCollectionTypeValue = null;
        String dataCollectionTitle = null;
        String stdDataCollectionId = null;
        String format = null;

        try {
          // get orientationFlag, crossOrderFlag
          Map operationToolMap = dataCollectionDao.selectOperationDataCollection(orderId, operationKey, stepKey, dataCollectionList);
          crossOrderFlag = (String) operationToolMap.get("CROSS_ORDER_FLAG");
          orientationFlag = (String) operationToolMap.get("ORIENTATION_FLAG");
          dataCollectionTypeValue = (String) operationToolMap.get("DAT_COL_TYPE");
          stdDataCollectionId = (String) operationToolMap.get("STD_DATCOL_ID");
          dataCollectionTitle = (String) operationToolMap.get("DAT_COL_TITLE");
          format = (String) operationToolMap.get("FORMAT");
  
        } catch (EmptyResultDataAccessException exception) {
          crossOrderFlag = "N";
          orientationFlag = "U";
          logger.debug(exception.getMessage(), exception);
        }

        // call getOrder to get orderList
        orderIdList = cross.getOrder(orderId, crossOrderFlag);
        String unitSerials = null;
        String unitLotNos = null;
        String unitOrderNos = null;
        String unitNo = null;
        String columnName = null;

        // get serial or lot or order for the unit depending on the work order control
        if (StringUtils.isNotEmpty(serialNumberList)) {
          unitSerials = "'" + escapeQuotes(serialNumberList).replaceAll(";", "','") + "'";
        }
        if (StringUtils.isNotEmpty(lotNumberList)) {
          unitLotNos = "'" + escapeQuotes(lotNumberList).replaceAll(";", "','") + "'";
        }
        if (StringUtils.isNotEmpty(orderNumberList)) {
          unitOrderNos = "'" + escapeQuotes(orderNumberList).replaceAll(";", "','") + "'";
        }
        if (StringUtils.contains(workOrderControl, "SERIAL")) {
          unitNo = unitSerials;
          columnName = "SERIAL_NO";
        } else if (StringUtils.contains(workOrderControl, "LOT")) {
          unitNo = unitLotNos;
          columnName = "LOT_NO";
        } else {
          unitNo = unitOrderNos;
          columnName = "ORDER_NO";
        }
        
        fromExists = dataCollectionDao.selectFromDataCollectionExists(operationKey, stepKey, dataCollectionList, crossOrderFlag, orderId, orderIdList, columnName, unitNo);
        additionalParameters = ",DAT_COL_TYPE=" + wrapUtils.wrapValue(dataCollectionTypeValue) + ",STD_DATCOL_ID=" + wrapUtils.wrapValue(stdDataCollectionId) + ",DAT_COL_TITLE="
            + wrapUtils.wrapValue(dataCollectionTitle) + ",DAT_COL_ID=" + wrapUtils.wrapValue(dataCollectionList) + ",FORMAT=" + wrapUtils.wrapValue(format);

        if (!fromExists) {
          // error message
          message.raiseError("MFI_187877CC59CD35FAE0440003BA560E35");
        }
      
      additionalParameters = additionalParameters + ",PLAN_ID=" + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",SERIAL_FLAG="
          + serialFlag + ",LOT_FLAG=" + lotFlag + ",ALT_ID=" + alterationId;

      additionalParameters = ",ORDER_ID=" + orderId + ",OPER_KEY=" + operationKey + ",STEP_KEY=" + stepKey + ",ORIENTATION_FLAG=" + orientationFlag + ",CROSS_ORDER_FLAG=" + crossOrderFlag
          + ",ORDER_CONTROL_TYPE=" + workOrderControl + additionalParameters;

      // show UDV
      event.showUdv(udvId, "Insert", null, null, additionalParameters);
    } catch (EmptyResultDataAccessException exception) {
      logger.debug(exception.getMessage(), exception);
      message.raiseError("MFI_87897");
    }
  }

  /**
   * Gets the component serial and lot numbers collected for the given component part of the order.
   * When nothing is found, a single record with empty values is returned.
   * 
   * @return List of rows containing the component serial number, component lot number and security group.
   */
  public List<Map<String, Object>> getOrderCompPartDataCollectionSerialNumbers(String assignItemId, String orderId, String compRefDes, String plannedItemId, String partAction, String operkey,
                                                                               String compPartNo, String compPartRev, String mustIssuePartFlag, String serialNo, String asWorkedBomId,
                                                                               String serialFlag, String whereClause) {
    List<Map<String, Object>> orderCompPartDcSerialNoList = null;
   orderCompPartDcSerialNoList = dataCollectionDao.getOrderCompPartDataCollectionSerialNoDetails(assignItemId, partAction, orderId, operkey, compPartNo, compPartRev, plannedItemId, compRefDes, mustIssuePartFlag,
        serialNo, asWorkedBomId, serialFlag, whereClause);
    if (orderCompPartDcSerialNoList.isEmpty()) {
      orderCompPartDcSerialNoList.add(prepareEmptyRecordForOrderCompPartDcSerialNodetails());
    }

    return orderCompPartDcSerialNoList;
  }
  
  protected Map prepareEmptyRecordForOrderCompPartDcSerialNodetails() {
    Map row = new ListOrderedMap();
    row.put("COMP_SERIAL_NO",null);
    row.put("COMP_LOT_NO",null);
    row.put("SECURITY_GROUP",null);
    return row;
  }

  /**
   * Gets the component lot numbers collected for the given component part of the order.
   * When nothing is found, a single record with empty values is returned.
   * 
   * @return List of rows containing the component lot number and security group.
   */
  public List<Map<String, Object>> getOrderCompPartDataCollectionLotNumbers(String assignItemId, String orderId, String compRefDes, String plannedItemId, String partAction, String operkey, String compPartNo, String compPartRev,
                                                                            String mustIssuePartFlag, String serialNo, String asWorkedBomId, String lotFlag, String compSerialNo,
                                                                            String whereClause) {
    List<Map<String, Object>> orderCompPartDcLotNoList = null;
    orderCompPartDcLotNoList = dataCollectionDao.getOrderCompPartDataCollectionLotNoDetails(assignItemId, partAction, orderId, operkey, compPartNo, compPartRev, plannedItemId, compRefDes, mustIssuePartFlag,
        serialNo, asWorkedBomId, lotFlag, compSerialNo, whereClause);
    if (orderCompPartDcLotNoList.isEmpty()) {
      orderCompPartDcLotNoList.add(prepareEmptyRecordForOrderCompPartDcLotNoDetails());
    }

    return orderCompPartDcLotNoList;
  }
  
  protected Map prepareEmptyRecordForOrderCompPartDcLotNoDetails() {
    Map row = new ListOrderedMap();
    row.put("COMP_LOT_NO",null);
    row.put("SECURITY_GROUP",null);
    return row;
  }

  public void setEvent(IEvent event) {
    this.event = event;
  }

  public void setParse(IParse parse) {
    this.parse = parse;
  }

  public void setDataCollectionDao(IDataCollectionDao dataCollectionDao) {
    this.dataCollectionDao = dataCollectionDao;
  }

  public void setDateUtils(IDateUtils dateUtils) {
    this.dateUtils = dateUtils;
  }

  public void setOperationDao(IOperationDao operationDao) {
    this.operationDao = operationDao;
  }

  public void setOrderDetails(IOrderDetails orderDetails) {
    this.orderDetails = orderDetails;
  }

  public void setWrapUtils(IWrapUtils wrapUtils) {
    this.wrapUtils = wrapUtils;
  }

  public void setToolDao(IToolDao toolDao) {
    this.toolDao = toolDao;
  }

  public void setAlterationDao(IAlterationDao alterationDao) {
    this.alterationDao = alterationDao;
  }

  public void setMatrix(IMatrix matrix) {
    this.matrix = matrix;
  }

  public void setValidator(IValidator validator) {
    this.validator = validator;
  }

  public void setCross(ICross cross) {
    this.cross = cross;
  }

  public void setOrder(IOrder order) {
    this.order = order;
  }

  public void setOrderDao(IOrderDao orderDao) {
    this.orderDao = orderDao;
  }

  public void setSerialDao(ISerialDao serialDao) {
    this.serialDao = serialDao;
  }

  public void setMessage(IMessage message) {
    this.message = message;
  }

  public void setOperation(IOperation operation) {
    this.operation = operation;
  }

  public void setSerial(ISerial serial) {
    this.serial = serial;
  }

  public void setBuyoff(IBuyoff buyoff) {
    this.buyoff = buyoff;
  }

  public void setParameters(IParameters parameters) {
    this.parameters = parameters;
  }

  public void setSfplStep(IStep sfplStep) {
    this.sfplStep = sfplStep;
  }

  public void setCdcVariableDao(ICDCVariableDao cdcVariableDao) {
    this.cdcVariableDao = cdcVariableDao;
  }

  public Log getLogger() {
    return logger;
  }

  public void setUwhImpl(IUnitWorkHistory uwhImpl) {
    this.uwhImpl = uwhImpl;
  }

}
