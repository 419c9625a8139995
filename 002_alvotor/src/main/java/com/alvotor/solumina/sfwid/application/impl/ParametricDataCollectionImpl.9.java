package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.domain.UnitInformation;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ParametricDataCollectionImpl extends AbstractDataCollectionImpl implements IParametricDataCollection {
  private Log logger = LogFactory.getLog(getClass());

  private IDataCollectionDao dataCollectionDao = null;

  private IEvent event = null;

  private ICDCJep cdcJep = null;

  private IParameters parameters = null;

  private IMultiMediaObjectDao multiMediaObjectDao = null;

  @Reference
  private IOperation operation = null;

  @Reference
  private IFileDataCollection fileDataCollection;

  /**
   * Sets a user message when the value falls outside the limits, or when an accept/reject value is
   * "Reject". A null limit or value skips its comparison. The lower-limit check runs first, so at
   * most one range message is set.
   */
  protected void valueAndLimitsValueCheck(String format, String upperLimit, String lowerLimit, String value) {
    String validValue = "";

    if (StringUtils.equalsIgnoreCase(format, "Day") || StringUtils.equalsIgnoreCase(format, "Integer")
        || StringUtils.equalsIgnoreCase(format, "Month")) {
      Integer tempUpperLimit = null;
      Integer tempLowerLimit = null;
      Integer tempValue = null;

      // Integer-like formats round through float before comparing. For example, "4.6" becomes 5. A
      // large value loses precision in the float step.
      try {
        if (upperLimit != null) {
          // validValue tracks the last string attempted. On a parse failure, that string is what
          // gets handed to format validation.
          validValue = upperLimit.toString();
          tempUpperLimit = new Integer(Math.round(NumberUtils.createNumber(upperLimit).floatValue()));
        }
        if (lowerLimit != null) {
          validValue = lowerLimit.toString();
          tempLowerLimit = new Integer(Math.round(NumberUtils.createNumber(lowerLimit).floatValue()));
        }
        if (value != null) {
          validValue = value.toString();
          tempValue = new Integer(Math.round(NumberUtils.createNumber(value).floatValue()));
        }
        if ((tempLowerLimit != null) && (tempValue != null) && (tempValue.intValue() < tempLowerLimit.intValue())) {
          message.setUserMessage("MFI_571BEFF54AD24C29E0440003BA041A64");
        } else {
          if ((tempUpperLimit != null) && (tempValue != null) && (tempValue.intValue() > tempUpperLimit.intValue())) {
            message.setUserMessage("MFI_571BEFF54AD24C29E0440003BA041A64");
          }
        }
      } catch (NumberFormatException e) {
        cdcJep.validateValueAndFormat(validValue, format);
      }
    }

    else if (StringUtils.equalsIgnoreCase(format, "Numeric")) {
      // Numeric values are compared exactly with BigDecimal, so "1.0" and "1.00" count as equal.
      try {
        BigDecimal tempUpperLimit = null;
        BigDecimal tempLowerLimit = null;
        BigDecimal tempValue = null;

        if (upperLimit != null) {
          validValue = upperLimit.toString();
          tempUpperLimit = (new BigDecimal(upperLimit));
        }
        if (lowerLimit != null) {
          validValue = lowerLimit.toString();
          tempLowerLimit = (new BigDecimal(lowerLimit));
        }
        if (value != null) {
          validValue = value.toString();
          tempValue = (new BigDecimal(value));
        }

        if ((tempLowerLimit != null) && (tempValue != null) && (tempValue.compareTo(tempLowerLimit) < 0)) {
          message.setUserMessage("MFI_571BEFF54AD24C29E0440003BA041A64");
        } else {
          if ((tempUpperLimit != null) && (tempValue != null) && (tempValue.compareTo(tempUpperLimit) > 0)) {
            message.setUserMessage("MFI_571BEFF54AD24C29E0440003BA041A64");
          }
        }
      } catch (NumberFormatException e) {
        cdcJep.validateValueAndFormat(validValue, format);
      }
    }

    else if (StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "DateTime")) {

      String formatType = null;
      String clientFormat = null;

      if (StringUtils.equalsIgnoreCase(format, "Date")) {
        formatType = "MM/dd/yyyy";
        clientFormat = parameters.getClientSessionParameter("@ShortDateFormat");
      } else {
        if (StringUtils.equalsIgnoreCase(format, "DateTime")) {
          formatType = "MM/dd/yyyy HH:mm:ss";
          clientFormat = parameters.getClientSessionParameter("@DATE_MASK");
        }
      }

      if (formatType != null) {
        // Limits and value must be in the fixed pattern. The client session mask is used only to
        // reformat the failing text for validation.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        SimpleDateFormat clientformatter = new SimpleDateFormat(clientFormat);

        Date tempUpperLimit = null;

        Date tempLowerLimit = null;

        Date tempValue = null;
        try {
          if (upperLimit != null) {
            // The string is parsed before validValue is assigned. If the parse fails, validValue
            // keeps the previous string rather than the failing one.
            validValue = clientformatter.format(formatter.parse(upperLimit));
            tempUpperLimit = formatter.parse(upperLimit);
          }
          if (lowerLimit != null) {
            validValue = clientformatter.format(formatter.parse(lowerLimit));
            tempLowerLimit = formatter.parse(lowerLimit);
          }
          if (value != null) {
            validValue = clientformatter.format(formatter.parse(value));
            tempValue = formatter.parse(value);
          }
          if ((tempValue != null) && (tempLowerLimit != null) && (tempValue.before(tempLowerLimit))) {
            message.setUserMessage("MFI_571BEFF54AD24C29E0440003BA041A64");
          } else {
            if ((tempValue != null) && (tempUpperLimit != null) && (tempValue.after(tempUpperLimit))) {
              message.setUserMessage("MFI_571BEFF54AD24C29E0440003BA041A64");
            }
          }
        } catch (ParseException e) {
          cdcJep.validateValueAndFormat(validValue, clientFormat);
        }
      }
    } else if ((StringUtils.equalsIgnoreCase(format, "Accept/Reject")) && StringUtils.equalsIgnoreCase(value, "Reject")) {
      message.setUserMessage("MFI_79A0A756918F4012A5A233A0EC8E759D");
    }
  }

  /**
   * Groups units per order, operation and step, splitting semicolon-joined unit strings. The
   * cross-order serial or lot rows for each group are then added to the batch.
   * parentSerialInformations is reset first, so the batch ends up holding only this call's groups.
   */
  private void selectCrossOrderSerialLotInfos(DataCollectionBatch batch,
      String dataCollectionId, String orientationFlag) {
    updateOrderSetMapForDataCentric(batch, "DC", dataCollectionId);
    batch.parentSerialInformations = new ArrayList();

    Set mapSet = batch.ordersetMap.entrySet();
    Iterator mapIterator = mapSet.iterator();
    while (mapIterator.hasNext()) {
      Map orderDetailsMap = new HashMap();
      HashSet unitSet = new HashSet();
      ArrayList unitListOrderWise = new ArrayList();
      Map.Entry mapEntry = (Map.Entry) mapIterator.next();
      orderDetailsMap = (Map) mapEntry.getValue();
      String orderId = (String) orderDetailsMap.get("ORDER_ID");
      Number operationKey = (Number) orderDetailsMap.get("OPER_KEY");
      Number stepKey = (Number) orderDetailsMap.get("STEP_KEY");
      unitSet = (HashSet) orderDetailsMap.get("UNIT_SET");
      String orderControlType = (String) orderDetailsMap.get("ORDER_CONTROL_TYPE");
      Iterator unitSetIterator = unitSet.iterator();
      while (unitSetIterator.hasNext()) {
        String s = (String) unitSetIterator.next();
        String units[] = s.split(";");
        for (String ss : units) {
          unitListOrderWise.add(ss);
        }
      }
      // This key is built but not used below.
      String key = orderId + "_" + operationKey + "_" + stepKey;

      List allUnitOrderIdList = serialDao
          .selectParametricDataCollectionCrossOrderAndSerialInfo(orderId,
              orderControlType, unitListOrderWise, operationKey, stepKey,
              dataCollectionId);
      assignCrossOrderSerialLotInformations(batch, allUnitOrderIdList, unitListOrderWise,
          orientationFlag, orderDetailsMap);
    }
  }

  /**
   * saves template file
   */
  public void saveTemplateFile(String orderId, Number operationKey, Number stepKey,
      String dataCollectionId, String lotNumberList, String serialNumberList,
      String orderNumberList, String templateFileId, String dataCollectionCertification,
      String calledFrom, String serialFlag,
      Number orderQuantity, String program, String orderControl, String crossOrderFlag,
      String orientationFlag,
      String operationStatus, Number availableQty, Number completeQty, String groupJobNo,
      String comments,
      byte[] controlData, String controlExt, String controlModified, String closeSideNote) {

    // Same as the full overload with calledFromButton null, so only controlModified decides
    // whether a rewrite happens.
    saveTemplateFile(orderId, operationKey, stepKey,
        dataCollectionId, lotNumberList, serialNumberList, orderNumberList, templateFileId,
        dataCollectionCertification,
        calledFrom, serialFlag, orderQuantity, program, orderControl, crossOrderFlag,
        orientationFlag, operationStatus,
        availableQty, completeQty, groupJobNo, comments, controlData, controlExt, controlModified,
        closeSideNote, null);

  }

  /**
   * saves template file
   */
  public void saveTemplateFile(String orderId, Number operationKey, Number stepKey,
      String dataCollectionId, String lotNumberList, String serialNumberList,
      String orderNumberList, String templateFileId, String dataCollectionCertification,
      String calledFrom, String serialFlag,
      Number orderQuantity, String program, String orderControl, String crossOrderFlag,
      String orientationFlag,
      String operationStatus, Number availableQty, Number completeQty, String groupJobNo,
      String comments,
      byte[] controlData, String controlExt, String controlModified, String closeSideNote,
      String calledFromButton) {

    // The template is only rewritten when the control data was modified ("1") or the call comes
    // from the copy button. A side note is closed either way.
    if (templateFileNeedToModify(controlModified, calledFromButton)) {
      String newTemplateFileId = null;
      ArrayList<String> serialArray = null;
      ArrayList<String> lotArray = null;
      ArrayList<String> orderArray = null;

      String unitNo = null;

      // The control type decides which semicolon list is the unit list. A type containing "SERIAL"
      // is checked before "LOT". Anything else falls back to order numbers. The chosen list must
      // be non-null here, or split throws.
      if (StringUtils.contains(orderControl, "SERIAL")) {
        serialArray = new ArrayList(Arrays.asList(serialNumberList.split(";")));
        unitNo = serialNumberList;
      } else if (StringUtils.contains(orderControl, "LOT")) {
        lotArray = new ArrayList(Arrays.asList(lotNumberList.split(";")));
        unitNo = lotNumberList;
      } else {
        orderArray = new ArrayList(Arrays.asList(orderNumberList.split(";")));
        unitNo = orderNumberList;
      }

      ArrayList<String> unitList = prepareUnitListFromSemiColonSeperatedString(unitNo);

      Map datColMap = serialDao.selectOperationDataCollection(orderId, operationKey, stepKey, dataCollectionId);
      Number templateFileUpdateCount = getTemplateFileUpdtCount(datColMap);
      String referenceId = (String) datColMap.get("REF_ID");

      List allDataCollectionInformationList = serialDao
          .selectParametricDataCollectionAllUnitsInfo(orderId, operationKey, stepKey,
              dataCollectionId, templateFileId);
      // This must be computed before the insert or update below, because it decides whether the
      // file is copied or overwritten.
      boolean isTemplateFileUsedForOtherUnits = isTemplateFileUsedForOtherUnits(
          orderControl, serialArray, lotArray, orderArray, allDataCollectionInformationList);

      newTemplateFileId = insertOrUpdateFileForDC(orderId, operationKey, stepKey,
          dataCollectionId, templateFileId, orderControl, crossOrderFlag, controlData, unitList,
          templateFileUpdateCount, allDataCollectionInformationList, isTemplateFileUsedForOtherUnits);

      // Data collection then runs against the resulting file id, which may be new or the same one.
      executeDataCollectionForTemplateFile(orderId, operationKey, stepKey,
          dataCollectionId, lotNumberList, serialNumberList, orderNumberList,
          dataCollectionCertification, calledFrom, serialFlag, orderQuantity, program, orderControl
          , crossOrderFlag, orientationFlag, operationStatus, availableQty, completeQty
          , groupJobNo, comments, newTemplateFileId);

      // Moving to the next task is tried only from walkthrough. serialArray is null there unless
      // the order is serial-controlled.
      if (StringUtils.equalsIgnoreCase(calledFrom, "WALKTHROUGH")) {
        executeAutoNextTask(orderId, operationKey, stepKey, orderControl, serialArray, referenceId);
      }
    }
    if (StringUtils.equalsIgnoreCase(closeSideNote, "Y")) {
      event.closeSideNote();
    }
  }

  /**
   * A missing update count is treated as 0. generateFileName then takes the plain-suffix branch.
   */
  protected Number getTemplateFileUpdtCount(Map datColMap) {
    Number templateFileUpdateCount = (Number) datColMap.get("TEMPLATE_UPDT_COUNT");
    if (templateFileUpdateCount == null) {
      templateFileUpdateCount = 0;
    }
    return templateFileUpdateCount;
  }

  /**
   * The single string goes through a set and is then split on semicolons. Duplicate entries inside
   * it are kept. Example: "A;B;A" gives [A, B, A].
   */
  protected ArrayList<String> prepareUnitListFromSemiColonSeperatedString(String unitNo) {
    HashSet<String> unitSet = new HashSet();
    unitSet.add(unitNo);

    Iterator unitSetIterator1 = unitSet.iterator();
    ArrayList<String> unitList = new ArrayList();
    while (unitSetIterator1.hasNext()) {
      String s = (String) unitSetIterator1.next();
      String units[] = s.split(";");
      for (String ss : units) {
        unitList.add(ss);
      }
    }
    return unitList;
  }

  /**
   * Only "COPY_FROM_BUTTON" or a controlModified of "1" triggers a rewrite. Any other value, or
   * null, skips it.
   */
  protected boolean templateFileNeedToModify(String controlModified, String calledFromButton) {
    return SoluminaUtils.stringEquals(calledFromButton, "COPY_FROM_BUTTON") ||
            StringUtils.equalsIgnoreCase(controlModified, "1");
  }

  /**
   * Marks the calculated data collection as displayed and may advance to the next task. The user
   * context must already hold "TempOrderCtrlNextInfo" for either to happen.
   */
  protected void executeAutoNextTask(String orderId, Number operationKey, Number stepKey,
      String orderControl, ArrayList<String> serialArray, String referenceId) {

    UnitInformation tempOrderCtrlNextInfo = (UnitInformation) ContextUtil.getUser().getContext()
        .get("TempOrderCtrlNextInfo");
    List orderSerialList = serialDao.selectLotSerialInformation(orderId);
    Iterator orderSerialIterator1 = orderSerialList.listIterator();
    String serialIdList = null;
    String woLotId = null;
    while (orderSerialIterator1.hasNext()) {
      Map orderSerialMap1 = (Map) orderSerialIterator1.next();
      String woSerialId = (String) orderSerialMap1.get("SERIAL_ID");
      String woSerialNo = (String) orderSerialMap1.get("SERIAL_NO");
      woLotId = (String) orderSerialMap1.get("LOT_ID");
      // For serial control this builds a quoted, comma-separated id list of the selected serials,
      // such as 'S1','S2'. For other controls each row overwrites the list, so only the last row's
      // serial id stays. woLotId is likewise taken from the last row.
      if (orderControl.contains("SERIAL") && serialArray.contains(woSerialNo)) {
        if (StringUtils.isEmpty(serialIdList)) {
          serialIdList = "'" + woSerialId + "'";
        } else {
          serialIdList = serialIdList + "," + "'" + woSerialId + "'";
        }
      } else if (!orderControl.contains("SERIAL")) {
        serialIdList = "'" + woSerialId + "'";
      }
    }

    boolean isIncompletePDCExists = serialDao.selectIncompleteDatColExistsInGrid(orderId
        , operationKey, stepKey, referenceId, serialIdList, woLotId);
    if (!isIncompletePDCExists && tempOrderCtrlNextInfo != null) {
      tempOrderCtrlNextInfo.setCalcDatColDisplayed(true);
    }

    String lowTouch = (String) ContextUtil.getUser().getContext().get("LowTouch");
    // Auto-next runs only outside low-touch mode, and only when the context points at the same
    // order and operation.
    if (StringUtils.isEmpty(lowTouch) &&
        (tempOrderCtrlNextInfo != null &&
        StringUtils.equalsIgnoreCase(orderId, tempOrderCtrlNextInfo.getOrderId()) &&
        (operationKey.longValue() == tempOrderCtrlNextInfo.getOperKey().longValue()))) {
      String stepNumber = operationDao.selectStepNumber(orderId, operationKey, stepKey);
      operation.autoNextTaskPre(orderId, operationKey, stepKey, "OPER_NO", stepNumber, null, null);
    }
  }

  protected void executeDataCollectionForTemplateFile(String orderId, Number operationKey,
      Number stepKey, String dataCollectionId,
      String lotNumberList, String serialNumberList, String orderNumberList,
      String dataCollectionCertification, String calledFrom,
      String serialFlag, Number orderQuantity, String program, String orderControl,
      String crossOrderFlag, String orientationFlag,
      String operationStatus, Number availableQty, Number completeQty, String groupJobNo,
      String comments, String newTemplateFileId) {
    //run the data collection with the new template file
    if (!StringUtils.equalsIgnoreCase(calledFrom, "Update") &&
        !StringUtils.equalsIgnoreCase(calledFrom, "Override")) {
      preDataCollectionExecution(orderId, operationKey, stepKey, dataCollectionId,
          lotNumberList, serialNumberList, orderNumberList, newTemplateFileId,
          comments, dataCollectionCertification, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, calledFrom, null,
          null, null, null, null, null, null, null, null, null, "N", serialFlag
              , orderQuantity,
          program, orderControl, crossOrderFlag, orientationFlag, operationStatus,
          availableQty, completeQty, false, groupJobNo, null);
    } else {
      updateDataCollectionExecution(orderId, operationKey, stepKey, dataCollectionId,
          serialNumberList, newTemplateFileId, comments,
          dataCollectionCertification, null, calledFrom, null, null, null, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
          null, null, null, null, serialFlag, orderQuantity, program,
          availableQty, completeQty, null, null, groupJobNo);
    }
  }

  protected String insertOrUpdateFileForDC(String orderId, Number operationKey, Number stepKey,
      String dataCollectionId, String templateFileId,
      String orderControl, String crossOrderFlag, byte[] controlData,
      ArrayList<String> unitList, Number templateFileUpdateCount,
      List allDataCollectionInformationList, boolean isTemplateFileUsedForOtherUnits) {
    String newTemplateFileId;
    //no data collected yet: insert a new file
    if (allDataCollectionInformationList.size() == 0) {
      String fileName = generateFileName(templateFileId, templateFileUpdateCount, false);
      newTemplateFileId = fileDataCollection.insertFileDataCollection(fileName, controlData);
      dataCollectionDao
          .updateOperDatColTemplateUpdtCounter(orderId, ContextUtil.getUsername(),
              operationKey, stepKey, dataCollectionId, unitList, orderControl, crossOrderFlag);
    } else {
      //file shared with other units: insert a new file, otherwise update it in place
      if (isTemplateFileUsedForOtherUnits) {
        String fileName = generateFileName(templateFileId, templateFileUpdateCount, true);
        newTemplateFileId = fileDataCollection.insertFileDataCollection(fileName, controlData);
        dataCollectionDao.updateOperDatColTemplateUpdtCounter(orderId, ContextUtil.getUsername(),
            operationKey, stepKey, dataCollectionId, unitList, orderControl, crossOrderFlag);
      } else {
        newTemplateFileId = templateFileId;
        // The update writes every column back, so all the stored file attributes are read first
        // and passed through unchanged. Only controlData is replaced.
        Map fileInfoMap = dataCollectionDao.selectFileInformation(templateFileId);
        String objectTag = (String) fileInfoMap.get("OBJECT_TAG");
        String objectRev = (String) fileInfoMap.get("OBJECT_REV");
        String objectDesc = (String) fileInfoMap.get("OBJECT_DESC");
        String blockType = (String) fileInfoMap.get("BLOCKTYPE");
        String format = (String) fileInfoMap.get("FORMAT");
        String objectReference = (String) fileInfoMap.get("OBJECT_REFERENCE");
        String objectParameters = (String) fileInfoMap.get("OBJECT_PARAMETERS");
        String classification = (String) fileInfoMap.get("CLASSIFICATION");
        String category = (String) fileInfoMap.get("CATEGORY");
        String status = (String) fileInfoMap.get("STATUS");
        String textData = (String) fileInfoMap.get("TEXT_DATA");
        String extPlmNo = (String) fileInfoMap.get("EXTERNAL_PLM_NO");
        String extErpNo = (String) fileInfoMap.get("EXTERNAL_ERP_NO");

        dataCollectionDao.updateFileDataCollection(ContextUtil.getUsername(), templateFileId,
            objectTag, objectRev, objectDesc, blockType, format, objectReference,
            objectParameters, textData, controlData, classification, category, status,
            extPlmNo, extErpNo);
      }
    }
    return newTemplateFileId;
  }

  /**
   * Returns true as soon as one collected row belongs to a unit outside the selection for the
   * active control type. Serial, lot and order each have their own list. An empty row list gives
   * false. The list for the active type must be non-null.
   */
  protected boolean isTemplateFileUsedForOtherUnits(String orderControl,
      ArrayList<String> serialArray, ArrayList<String> lotArray, ArrayList<String> orderArray,
      List allDataCollectionInformationList) {
    Iterator allDataCollectionInformationIterator = allDataCollectionInformationList.iterator();
    String tempSerialNo;
    String tempLotNo;
    String tempOrderNo;

    boolean templateFileUsedForOtherUnits = false;
    while (allDataCollectionInformationIterator.hasNext()) {

      Map allDataCollectionInformationMap = (Map) allDataCollectionInformationIterator.next();
      tempSerialNo = (String) allDataCollectionInformationMap.get("SERIAL_NO");
      tempLotNo = (String) allDataCollectionInformationMap.get("LOT_NO");
      tempOrderNo = (String) allDataCollectionInformationMap.get("ORDER_NO");
      //check for serial
      if (StringUtils.contains(orderControl, "SERIAL")) {
        if (!serialArray.contains(tempSerialNo)) {
          templateFileUsedForOtherUnits = true;
          break;
        }
        //check for lot
      } else if (StringUtils.contains(orderControl, "LOT")) {
        if (!lotArray.contains(tempLotNo)) {
          templateFileUsedForOtherUnits = true;
          break;
        }
      } else {
        if (!orderArray.contains(tempOrderNo)) {
          templateFileUsedForOtherUnits = true;
          break;
        }
      }
    }
    return templateFileUsedForOtherUnits;
  }

  @Override
  public String generateFileName(String objectId, Number counter, boolean generateCounter) {
    String finalFileName = null;
    Map fileInformation = multiMediaObjectDao.selectFileName(objectId);
    String objectReference = (String) fileInformation.get("OBJECT_REFERENCE");
    String fileName = (String) fileInformation.get("FILE_NAME");
    String objectReference1 = null;

    String fileName1;

    String extension;

    try {
      // Keeps the name up to the last dot, and the extension from the last dot. A name with no dot
      // makes lastIndexOf return -1, so substring throws and the catch below leaves the result
      // unset.
      fileName1 = fileName.substring(0, (fileName.lastIndexOf(".")));
      extension = fileName.substring(fileName.lastIndexOf("."));
      // The old suffix is stripped only when the counter is non-zero and a new counter was asked
      // for. Otherwise "_<counter+1>" is appended to the base name as it is. Example: "plan.xls"
      // with counter 0 gives "plan_1.xls".
      if (counter.intValue() != 0 && generateCounter) {
        counter = (counter.intValue() + 1);
        String fileName2 = null;

        try {
          // The cut position comes from the full file name, not from fileName1. Because fileName1
          // is shorter, a position past its end throws, and then the base name is kept whole.
          // Example: "a_2.txt" gives "a" plus "_3.txt" when the counter was 2.
          fileName2 = fileName1.substring(0, (fileName.lastIndexOf("_")));

        } catch (Exception e) {
          fileName2 = fileName1;
        }

        finalFileName = fileName2 + "_" + counter.toString() + extension;

      } else {
        counter = (counter.intValue() + 1);
        finalFileName = fileName1 + "_" + counter.toString() + extension;
      }
      // Keeps the directory part of the stored reference up to the last backslash. The new file
      // name is then joined on with a backslash.
      objectReference1 = objectReference.substring(0, (objectReference.lastIndexOf("\\")));

    } catch (Exception e) {
      logger.debug(e.getMessage(), e);
    }
    // If anything above threw, objectReference1 is still null and the result starts with the text
    // "null\". The exception is only logged at debug level.
    objectReference1 = objectReference1 + "\\" + finalFileName;

    return objectReference1;
  }
}
