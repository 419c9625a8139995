package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Base for building the rows that copy collected data from one "from" serial or lot to one or more
 * "to" serials or lots. The matrix type picks one of three shapes: TOOL, DC or PART.
 */
public abstract class DataCollectionImpl implements IDataCollection {

  /**
   * Parses delimited lists.
   */
  protected IParse parse = null;
  
  /**
   * Provides message and error raising facility for errors and warning.
   */
  protected IMessage message = null;
  
  protected IDataCollectionDao dataCollectionDao = null;
  
  protected IDateUtils dateUtils = null;
  
  private IOrderDetails orderDetails = null;
  
  private IValidator validator = null;
  
  private IOrderDao orderDao = null;

  protected final Log logger = LogFactory.getLog(DataCollectionImpl.class);

  /**
   * Returns one ordered map per target row, each tagged ACTION "INSERTED". A matrixType that
   * matches none of TOOL, DC or PART (ignoring case) yields an empty list after the order lookup.
   * If any source or order query finds no row, error MFI_56148 is raised instead.
   */
  @SuppressWarnings ("unchecked") 
  public List getMatrixCopyInformation(String matrixType, String orderId, Number operationKey,
      Number stepKey, String fromNumber, String toNumberList, String orderControlType, String dataCollectionList, 
      String recordDelimiter, String columnDelimiter) {
    // Row order follows the parsed "to" list first, then the order in which the DAO returns rows
    // for each entry.
    List matrixCopyInformationList = new LinkedList();
    try {
      String fromDataCollectionId = null;
      // The user is read once, so every row built in this call carries the same UPDT_USERID.
      String userId = ContextUtil.getUsername();

      // Both numbers are checked before any query runs, so a blank source or target fails on
      // validation rather than on a lookup.
      validator.checkMandatoryField("From " + orderControlType + " No", fromNumber);
      validator.checkMandatoryField("To " + orderControlType + " No", toNumberList);

      // The order's plan fields are read for every matrix type, but only the DC branch passes them
      // on. A missing order still ends in the EmptyResultDataAccessException handler below.
      Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
      String planId = (String)orderDescriptionMap.get("PLAN_ID");
      Number planVersion = (Number)orderDescriptionMap.get("PLAN_VERSION");
      Number planRevision = (Number)orderDescriptionMap.get("PLAN_REVISION");
      Number planAlterations = (Number)orderDescriptionMap.get("PLAN_ALTERATIONS");
      String alterationId = (String)orderDescriptionMap.get("ALT_ID");

      // The TOOL source row is found by operation, step, the delimited data collection list and
      // the "from" number. Its values are copied unchanged into every target row.
      if (StringUtils.equalsIgnoreCase(matrixType, "TOOL")) {

        Map serialOperationToolDataCollectionMap = dataCollectionDao.selectSerialOperationToolDataCollection(operationKey,
            stepKey, dataCollectionList, columnDelimiter, fromNumber, orderControlType);
        fromDataCollectionId = (String)serialOperationToolDataCollectionMap
            .get("TOOL_DAT_COL_ID");
        String fromToolSerialNumber = (String)serialOperationToolDataCollectionMap
            .get("SERIAL_NO");
        Date fromExpiryDate = (Date)serialOperationToolDataCollectionMap.get("EXP_DATE");
        String fromComments = (String)serialOperationToolDataCollectionMap
            .get("COMMENTS");
        String fromUcfVch1 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH1");
        String fromUcfVch2 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH2");
        String fromUcfVch3 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH3");
        String fromUcfFlag1 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_FLAG1");
        Date fromUcfDate1 = (Date)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_DATE1");
        Number fromUcfNumber1 = (Number)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_NUM1");
        String toolId = (String)serialOperationToolDataCollectionMap
            .get("ASGND_TOOL_ID");
        String toolNumber = (String)serialOperationToolDataCollectionMap
            .get("ASGND_TOOL_NO");
        String toolChange = (String)serialOperationToolDataCollectionMap
            .get("ASGND_TOOL_CHG");
        String fromUcfVch4 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH4");
        String fromUcfVch5 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH5");
        String fromUcfVch6 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH6");
        String fromUcfVch7 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH7");
        String fromUcfVch8 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH8");
        String fromUcfVch9 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH9");
        String fromUcfVch10 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH10");
        String fromUcfVch11 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH11");
        String fromUcfVch12 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH12");
        String fromUcfVch13 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH13");
        String fromUcfVch14 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH14");
        String fromUcfVch15 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH15");
        Number fromUcfNumber2 = (Number)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_NUM2");
        Number fromUcfNumber3 = (Number)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_NUM3");
        Number fromUcfNumber4 = (Number)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_NUM4");
        Number fromUcfNumber5 = (Number)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_NUM5");
        Date fromUcfDate2 = (Date)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_DATE2");
        Date fromUcfDate3 = (Date)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_DATE3");
        Date fromUcfDate4 = (Date)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_DATE4");
        Date fromUcfDate5= (Date)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_DATE5");
        String fromUcfFlag2 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_FLAG2");
        String fromUcfFlag3= (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_FLAG3");
        String fromUcfFlag4 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_FLAG4");
        String fromUcfFlag5 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_FLAG5");
        String fromUcfVch2551 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH255_1");
        String fromUcfVch2552 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH255_2");
        String fromUcfVch2553 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH255_3");
        String fromUcfVch40001 =(String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH4000_1");
        String fromUcfVch40002=(String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH4000_2");
        
        
        // toNumberList holds several target numbers split on recordDelimiter. Each piece is
        // queried on its own.
        List parseList = parse.parseFcn(toNumberList, recordDelimiter);
        Iterator parseIterator = parseList.listIterator();
        while (parseIterator.hasNext()) {
          String columnValue = (String)parseIterator.next();

          // The target query is narrowed by the source's assigned tool number and change. Targets
          // without that tool produce no rows.
          List serialLotAndOperationToolList = dataCollectionDao.selectSerialLotAndOperationTool(operationKey,
              stepKey, columnValue, orderControlType, toolNumber, toolChange);
          Iterator serialLotAndOperationToolIterator = serialLotAndOperationToolList.listIterator();
          while (serialLotAndOperationToolIterator.hasNext()) {
            Map serialLotAndOperationToolMap = (Map)serialLotAndOperationToolIterator.next();
            String orderIdString = (String)serialLotAndOperationToolMap
                .get("ORDER_ID");
            String lotId = (String)serialLotAndOperationToolMap
                .get("LOT_ID");
            String serialId = (String)serialLotAndOperationToolMap
                .get("SERIAL_ID");
            String operationNumber = (String)serialLotAndOperationToolMap
                .get("OPER_NO");
            String stepNumber = (String)serialLotAndOperationToolMap
                .get("STEP_NO");
            String lotNumber = (String)serialLotAndOperationToolMap
                .get("LOT_NO");
            String serialNumber = (String)serialLotAndOperationToolMap
                .get("SERIAL_NO");
            String toolType = (String)serialLotAndOperationToolMap
                .get("ITEM_SUBTYPE");
            String toolNotes = (String)serialLotAndOperationToolMap
                .get("TOOL_NOTES");
            String fromDataCollectionTitle = (String)serialLotAndOperationToolMap
                .get("TOOL_TITLE");
            String serialFlag = (String)serialLotAndOperationToolMap
                .get("SERIAL_FLAG");
            String expiryFlag = (String)serialLotAndOperationToolMap
                .get("EXP_FLAG");
            Number quantity = (Number)serialLotAndOperationToolMap
                .get("QTY");
            // The order number is looked up separately for each target row, because targets can
            // belong to different orders.
            String orderNumber = orderDetails.getOrderNumber(orderIdString);

            // One matrix row per tool quantity
            for (int i = 0; i < quantity.intValue(); i++) {
              // ListOrderedMap keeps keys in insertion order, so the order of these put calls is
              // the column order of the row. The key sets differ slightly between branches.
              Map dataCollectionMatrixMap = new ListOrderedMap();
              dataCollectionMatrixMap
                  .put("ORDER_ID", orderIdString);
              dataCollectionMatrixMap
                  .put("OPER_KEY", operationKey);
              dataCollectionMatrixMap
                  .put("STEP_KEY", stepKey);
              dataCollectionMatrixMap
                  .put("LOT_ID", lotId);
              dataCollectionMatrixMap
                  .put("SERIAL_ID", serialId);
              dataCollectionMatrixMap
                  .put("OPER_NO", operationNumber);
              dataCollectionMatrixMap
                  .put("STEP_NO", stepNumber);
              dataCollectionMatrixMap
                  .put("LOT_NO", lotNumber);
              dataCollectionMatrixMap
                  .put("SERIAL_NO", serialNumber);
              dataCollectionMatrixMap
                  .put("DC_TYPE", toolType);
              dataCollectionMatrixMap
                  .put("DC_NOTES", toolNotes);
              dataCollectionMatrixMap
                  .put("DC_TITLE",
                      fromDataCollectionTitle);
              dataCollectionMatrixMap
                  .put("SERIAL_FLAG", serialFlag);
              dataCollectionMatrixMap
                  .put("EXP_FLAG", expiryFlag);
              dataCollectionMatrixMap
                  .put("UPDT_USERID", userId);
              // The database date is fetched for every row, not once per call, so rows in one
              // result can carry different timestamps.
              dataCollectionMatrixMap.put("TIME_STAMP",
                  dateUtils.selectDBSystemDate());
              dataCollectionMatrixMap
                  .put("ACTION", "INSERTED");
              dataCollectionMatrixMap
                  .put("COMMENTS", fromComments);
              dataCollectionMatrixMap
                  .put("EXP_DATE", fromExpiryDate);
              dataCollectionMatrixMap
                  .put("UCF_VCH1", fromUcfVch1);
              dataCollectionMatrixMap
                  .put("UCF_VCH2", fromUcfVch2);
              dataCollectionMatrixMap
                  .put("UCF_VCH3", fromUcfVch3);
              dataCollectionMatrixMap
                  .put("UCF_VCH4", fromUcfVch4);
              dataCollectionMatrixMap
                  .put("UCF_VCH5", fromUcfVch5);
              dataCollectionMatrixMap
                  .put("UCF_FLAG1", fromUcfFlag1);
              dataCollectionMatrixMap
                  .put("UCF_FLAG2", fromUcfFlag2);
              dataCollectionMatrixMap
                  .put("UCF_DATE1", fromUcfDate1);
              dataCollectionMatrixMap
                  .put("UCF_NUM1", fromUcfNumber1);
              dataCollectionMatrixMap
                  .put("UCF_NUM2", fromUcfNumber2);
              dataCollectionMatrixMap
                  .put("TOOL_SERIAL_NO", fromToolSerialNumber);
              dataCollectionMatrixMap
                  .put("ASGND_TOOL_ID", toolId);
              dataCollectionMatrixMap
                  .put("ASGND_TOOL_NO", toolNumber);
              dataCollectionMatrixMap
                  .put("ASGND_TOOL_CHG", toolChange);
              // COLUMN_ID carries the source tool data collection id. It identifies which
              // collection the copied values belong to.
              dataCollectionMatrixMap
                  .put("COLUMN_ID", fromDataCollectionId);
              dataCollectionMatrixMap
                  .put("SPOOL_NO", null);
              dataCollectionMatrixMap
                  .put("PLND_ITEM_ID", null);
              dataCollectionMatrixMap
                  .put("PLND_PART_NO", null);
              dataCollectionMatrixMap
                  .put("PLND_PART_CHG", null);

              dataCollectionMatrixMap
                  .put("COMP_REF_DES", null);
              dataCollectionMatrixMap
                  .put("PLND_QTY", null);
              dataCollectionMatrixMap
                  .put("ASGND_QTY", null);
              dataCollectionMatrixMap
                  .put("UOM", null);
              dataCollectionMatrixMap
                  .put("ASGND_ITEM_ID", null);
              dataCollectionMatrixMap
                  .put("ASGND_PART_NO", null);
              dataCollectionMatrixMap
                  .put("ASGND_PART_CHG", null);
              dataCollectionMatrixMap
                  .put("COMP_LOT_NO", null);
              dataCollectionMatrixMap
                  .put("COMP_SERIAL_NO", null);
              // The tool branch always marks rows "N". The DC branch leaves this null and the PART
              // branch uses "U".
              dataCollectionMatrixMap
                  .put("PROCESSING_FLAG",
                      "N");
              dataCollectionMatrixMap
                  .put("PART_ACTION", null);
              dataCollectionMatrixMap
                  .put("OVER_CONSUMPTION_FLAG", null);
              dataCollectionMatrixMap
                  .put("OPT_DC1_VALUE", null);
              dataCollectionMatrixMap
                  .put("OPT_DC2_VALUE", null);
              dataCollectionMatrixMap
                  .put("OPT_DC3_VALUE", null);
              dataCollectionMatrixMap
                  .put("OPT_DC4_VALUE", null);
              dataCollectionMatrixMap
                  .put("OPT_DC1_FLAG", null);
              dataCollectionMatrixMap
                  .put("OPT_DC2_FLAG", null);
              dataCollectionMatrixMap
                  .put("OPT_DC3_FLAG", null);
              dataCollectionMatrixMap
                  .put("OPT_DC4_FLAG", null);
              dataCollectionMatrixMap.put("LOT_FLAG", null);
              dataCollectionMatrixMap
                  .put("SPOOL_FLAG", null);
              dataCollectionMatrixMap
                  .put("ORDER_NO", orderNumber);
              dataCollectionMatrixMap
                  .put("CERT", null);
              dataCollectionMatrixMap
                  .put("UPPER_LIMIT", null);
              dataCollectionMatrixMap
                  .put("LOWER_LIMIT", null);
              dataCollectionMatrixMap
                  .put("TARGET_VALUE", null);
              dataCollectionMatrixMap.put("VALUE", null);
              dataCollectionMatrixMap
                  .put("XBAR_CPU_VALUE", null);
              dataCollectionMatrixMap
                  .put("XBAR_CPL_VALUE", null);
              dataCollectionMatrixMap
                  .put("UCF_VCH6", fromUcfVch6);
              dataCollectionMatrixMap
                  .put("UCF_VCH7", fromUcfVch7);
              dataCollectionMatrixMap
                  .put("UCF_VCH8", fromUcfVch8);
              dataCollectionMatrixMap
                  .put("UCF_VCH9", fromUcfVch9);
              dataCollectionMatrixMap
                  .put("UCF_VCH10", fromUcfVch10);
              dataCollectionMatrixMap
                  .put("UCF_VCH11", fromUcfVch11);
              dataCollectionMatrixMap
                  .put("UCF_VCH12", fromUcfVch12);
              dataCollectionMatrixMap
                  .put("UCF_VCH13", fromUcfVch13);
              dataCollectionMatrixMap
                  .put("UCF_VCH14", fromUcfVch14);
              dataCollectionMatrixMap
                  .put("UCF_VCH15", fromUcfVch15);
              dataCollectionMatrixMap
                  .put("UCF_NUM3", fromUcfNumber3);
              dataCollectionMatrixMap
                  .put("UCF_NUM4", fromUcfNumber4);
              dataCollectionMatrixMap
                  .put("UCF_NUM5", fromUcfNumber5);                  
              dataCollectionMatrixMap
                  .put("UCF_FLAG3", fromUcfFlag3);
              dataCollectionMatrixMap
                  .put("UCF_FLAG4", fromUcfFlag4);                  
              dataCollectionMatrixMap
                  .put("UCF_FLAG5", fromUcfFlag5);              
              dataCollectionMatrixMap
                  .put("UCF_DATE2", fromUcfDate2);              
              dataCollectionMatrixMap
                  .put("UCF_DATE3", fromUcfDate3);              
              dataCollectionMatrixMap
                  .put("UCF_DATE4", fromUcfDate4);              
              dataCollectionMatrixMap
                  .put("UCF_DATE5", fromUcfDate5);
              dataCollectionMatrixMap
                  .put("UCF_VCH255_1", fromUcfVch2551);
              dataCollectionMatrixMap
                  .put("UCF_VCH255_2", fromUcfVch2552);
              dataCollectionMatrixMap
                  .put("UCF_VCH255_3", fromUcfVch2553);
              dataCollectionMatrixMap
                  .put("UCF_VCH4000_1", fromUcfVch40001);
              dataCollectionMatrixMap
                  .put("UCF_VCH4000_2", fromUcfVch40002);
              matrixCopyInformationList.add(dataCollectionMatrixMap);
            }
          }
        }

      } else if (StringUtils.equalsIgnoreCase(matrixType, "DC")) {
        // Only the first 40 characters of dataCollectionList are used to find the source. For
        // example, a 50-character list is cut to its first 40. This id is replaced below by
        // DAT_COL_ID from the fetched row.
        fromDataCollectionId = StringUtils.substring(dataCollectionList, 0, 40);
        // An empty or null alteration id is passed as "-" so the plan lookup always receives a
        // value.
        Map serialOperationDataCollectionMap = dataCollectionDao.selectSerialOperationDataCollection(
            fromDataCollectionId, operationKey, stepKey, fromNumber, orderId, planId, planVersion, planRevision,
            planAlterations, StringUtils.defaultIfEmpty(alterationId, "-"),
            orderControlType);

        String fromOperationNumber = (String)serialOperationDataCollectionMap
            .get("OPER_NO");
        String fromStepNumber = (String)serialOperationDataCollectionMap
            .get("STEP_NO");
        String fromDataCollectionType = (String)serialOperationDataCollectionMap
            .get("DAT_COL_TYPE");
        String fromstdDataCollectionId = (String)serialOperationDataCollectionMap
            .get("STD_DATCOL_ID");
        String fromDataCollectionTitle = (String)serialOperationDataCollectionMap
            .get("DAT_COL_TITLE");
        String fromComments = (String)serialOperationDataCollectionMap
            .get("COMMENTS");
        String fromUcfSerialOperationDataCollectionVch1 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH1");
        String fromUcfSerialOperationDataCollectionVch2 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH2");
        String fromUcfSerialOperationDataCollectionVch3 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH3");
        String fromUcfSerialOperationDataCollectionVch4 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH4");
        String fromUcfSerialOperationDataCollectionVch5 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH5");
        String fromUcfSerialOperationDataCollectionFlag1 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_FLAG1");
        String fromUcfSerialOperationDataCollectionFlag2 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_FLAG2");
        String fromUcfSerialOperationDataCollectionDate1 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_DATE1");
        String fromUcfSerialOperationDataCollectionNumber1 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_NUM1");
        String fromUcfSerialOperationDataCollectionNumber2 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_NUM2");
        // From here on, the id read from the database row is used for the target query and for
        // COLUMN_ID, not the truncated input.
        fromDataCollectionId = (String)serialOperationDataCollectionMap
            .get("DAT_COL_ID");
        String fromValue = (String)serialOperationDataCollectionMap
            .get("DCVALUE");
        String fromTargetValue = (String)serialOperationDataCollectionMap
            .get("TARGET_VALUE");
        String fromUnitOfMeasurement = (String)serialOperationDataCollectionMap
            .get("DAT_COL_UOM");
        String fromUcfSerialOperationDataCollectionVch6 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH6");
        String fromUcfSerialOperationDataCollectionVch7 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH7");
        String fromUcfSerialOperationDataCollectionVch8 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH8");
        String fromUcfSerialOperationDataCollectionVch9 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH9");
        String fromUcfSerialOperationDataCollectionVch10 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH10");
        String fromUcfSerialOperationDataCollectionVch11 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH11");
        String fromUcfSerialOperationDataCollectionVch12 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH12");
        String fromUcfSerialOperationDataCollectionVch13 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH13");
        String fromUcfSerialOperationDataCollectionVch14 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH14");
        String fromUcfSerialOperationDataCollectionVch15 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH15");
        String fromUcfSerialOperationDataCollectionNumber3 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_NUM3");
        String fromUcfSerialOperationDataCollectionNumber4 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_NUM4");
        String fromUcfSerialOperationDataCollectionNumber5 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_NUM5");
        String fromUcfSerialOperationDataCollectionFlag3 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_FLAG3");
        String fromUcfSerialOperationDataCollectionFlag4 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_FLAG4");
        String fromUcfSerialOperationDataCollectionFlag5 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_FLAG5");
        String fromUcfSerialOperationDataCollectionDate2 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_DATE2");
        String fromUcfSerialOperationDataCollectionDate3 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_DATE3");
        String fromUcfSerialOperationDataCollectionDate4 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_DATE4");
        String fromUcfSerialOperationDataCollectionDate5 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_DATE5");
        String fromUcfSerialOperationDataCollectionVch2551 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH255_1");
        String fromUcfSerialOperationDataCollectionVch2552 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH255_2");
        String fromUcfSerialOperationDataCollectionVch2553 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH255_3");
        String fromUcfSerialOperationDataCollectionVch40001 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH4000_1");
        String fromUcfSerialOperationDataCollectionVch40002 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH4000_2");
        
        List parseList = parse.parseFcn(toNumberList, recordDelimiter);
        Iterator parseIterator = parseList.listIterator();
        while (parseIterator.hasNext()) {
          String columnValue = (String)parseIterator.next();

          // Targets are matched on the source data collection id, so only serials or lots that
          // carry that same collection are returned.
          List serialLotAndOperationItemsList = dataCollectionDao.selectSerialLot(operationKey, stepKey,
              columnValue, orderControlType, fromDataCollectionId);

          Iterator serialLotAndOperationItemsIterator = serialLotAndOperationItemsList.listIterator();
          while (serialLotAndOperationItemsIterator.hasNext()) {
            Map serialLotAndOperationItemsMap = (Map)serialLotAndOperationItemsIterator.next();
            String orderIdString = (String)serialLotAndOperationItemsMap
                .get("ORDER_ID");
            String lotId = (String)serialLotAndOperationItemsMap
                .get("LOT_ID");
            String serialId = (String)serialLotAndOperationItemsMap
                .get("SERIAL_ID");
            String lotNumber = (String)serialLotAndOperationItemsMap
                .get("LOT_NO");
            String serialNumber = (String)serialLotAndOperationItemsMap
                .get("SERIAL_NO");
            String orderNumber = orderDetails.getOrderNumber(orderIdString);
            Map dataCollectionMatrixMap = new ListOrderedMap();
            dataCollectionMatrixMap.put("ORDER_ID", orderIdString);
            dataCollectionMatrixMap.put("OPER_KEY", operationKey);
            dataCollectionMatrixMap.put("STEP_KEY", stepKey);
            dataCollectionMatrixMap.put("LOT_ID", lotId);
            dataCollectionMatrixMap.put("SERIAL_ID", serialId);
            // Operation and step numbers come from the source row, not from each target, so all DC
            // rows show the source's numbers.
            dataCollectionMatrixMap.put("OPER_NO",
                fromOperationNumber);
            dataCollectionMatrixMap.put("STEP_NO", fromStepNumber);
            dataCollectionMatrixMap.put("LOT_NO", lotNumber);
            dataCollectionMatrixMap.put("SERIAL_NO", serialNumber);
            dataCollectionMatrixMap.put("DC_TYPE",
                fromDataCollectionType);
            // STD_DATCOL_ID is only put in DC rows. TOOL and PART rows have no such key at all,
            // which is different from a key holding null.
            dataCollectionMatrixMap.put("STD_DATCOL_ID",fromstdDataCollectionId);

            dataCollectionMatrixMap.put("DC_NOTES", null);
            dataCollectionMatrixMap.put("DC_TITLE",
                fromDataCollectionTitle);
            dataCollectionMatrixMap.put("SERIAL_FLAG", null);
            dataCollectionMatrixMap.put("EXP_FLAG", null);
            dataCollectionMatrixMap.put("UPDT_USERID", userId);
            dataCollectionMatrixMap.put("TIME_STAMP",
                dateUtils.selectDBSystemDate());
            dataCollectionMatrixMap.put("ACTION",
                "INSERTED");
            dataCollectionMatrixMap.put("COMMENTS", fromComments);
            dataCollectionMatrixMap.put("EXP_DATE", null);
            dataCollectionMatrixMap.put("UCF_VCH1",
                fromUcfSerialOperationDataCollectionVch1);
            dataCollectionMatrixMap.put("UCF_VCH2",
                fromUcfSerialOperationDataCollectionVch2);
            dataCollectionMatrixMap.put("UCF_VCH3",
                fromUcfSerialOperationDataCollectionVch3);
            dataCollectionMatrixMap.put("UCF_VCH4",
                fromUcfSerialOperationDataCollectionVch4);
            dataCollectionMatrixMap.put("UCF_VCH5",
                fromUcfSerialOperationDataCollectionVch5);
            dataCollectionMatrixMap.put("UCF_FLAG1",
                fromUcfSerialOperationDataCollectionFlag1);
            dataCollectionMatrixMap.put("UCF_FLAG2",
                fromUcfSerialOperationDataCollectionFlag2);
            dataCollectionMatrixMap.put("UCF_DATE1",
                fromUcfSerialOperationDataCollectionDate1);
            dataCollectionMatrixMap.put("UCF_NUM1",
                fromUcfSerialOperationDataCollectionNumber1);
            dataCollectionMatrixMap.put("UCF_NUM2",
                fromUcfSerialOperationDataCollectionNumber2);
            dataCollectionMatrixMap.put("TOOL_SERIAL_NO", null);
            // DC and PART rows set ASGND_TOOL_NO and ASGND_TOOL_CHG to null but never add
            // ASGND_TOOL_ID. Only TOOL rows have that key.
            dataCollectionMatrixMap.put("ASGND_TOOL_NO", null);
            dataCollectionMatrixMap.put("ASGND_TOOL_CHG", null);
            dataCollectionMatrixMap
                .put("COLUMN_ID", fromDataCollectionId);
            dataCollectionMatrixMap.put("SPOOL_NO", null);
            dataCollectionMatrixMap.put("PLND_ITEM_ID", null);
            dataCollectionMatrixMap.put("PLND_PART_NO", null);
            dataCollectionMatrixMap.put("PLND_PART_CHG", null);
            dataCollectionMatrixMap.put("COMP_REF_DES",
                null);
            dataCollectionMatrixMap.put("PLND_QTY", null);
            dataCollectionMatrixMap.put("ASGND_QTY", null);
            // The unit of measure comes from the source collection's DAT_COL_UOM. The same value
            // is used for every target.
            dataCollectionMatrixMap.put("UOM",
                fromUnitOfMeasurement);
            dataCollectionMatrixMap
                .put("ASGND_ITEM_ID", null);
            dataCollectionMatrixMap.put("ASGND_PART_NO", null);
            dataCollectionMatrixMap.put("ASGND_PART_CHG", null);
            dataCollectionMatrixMap.put("COMP_LOT_NO", null);
            dataCollectionMatrixMap.put("COMP_SERIAL_NO", null);
            dataCollectionMatrixMap.put("PROCESSING_FLAG", null);

            dataCollectionMatrixMap.put("PART_ACTION", null);
            dataCollectionMatrixMap.put("OVER_CONSUMPTION_FLAG", null);
            dataCollectionMatrixMap.put("OPT_DC1_VALUE", null);
            dataCollectionMatrixMap.put("OPT_DC2_VALUE", null);
            dataCollectionMatrixMap.put("OPT_DC3_VALUE", null);
            dataCollectionMatrixMap.put("OPT_DC4_VALUE", null);
            dataCollectionMatrixMap.put("OPT_DC1_FLAG", null);
            dataCollectionMatrixMap.put("OPT_DC2_FLAG", null);
            dataCollectionMatrixMap.put("OPT_DC3_FLAG", null);
            dataCollectionMatrixMap.put("OPT_DC4_FLAG", null);
            dataCollectionMatrixMap.put("LOT_FLAG", null);
            dataCollectionMatrixMap.put("SPOOL_FLAG", null);
            dataCollectionMatrixMap.put("ORDER_NO", orderNumber);
            dataCollectionMatrixMap.put("CERT", null);
            dataCollectionMatrixMap.put("UPPER_LIMIT", null);
            dataCollectionMatrixMap.put("LOWER_LIMIT", null);
            // Target and measured values are copied as they are from the source. The limits and
            // XBAR values stay null here.
            dataCollectionMatrixMap.put("TARGET_VALUE", fromTargetValue);
            dataCollectionMatrixMap.put("VALUE", fromValue);
            dataCollectionMatrixMap.put("XBAR_CPU_VALUE", null);
            dataCollectionMatrixMap.put("XBAR_CPL_VALUE", null);
            dataCollectionMatrixMap.put("UCF_VCH6",
                fromUcfSerialOperationDataCollectionVch6);
            dataCollectionMatrixMap.put("UCF_VCH7",
                fromUcfSerialOperationDataCollectionVch7);
            dataCollectionMatrixMap.put("UCF_VCH8",
                fromUcfSerialOperationDataCollectionVch8);
            dataCollectionMatrixMap.put("UCF_VCH9",
                fromUcfSerialOperationDataCollectionVch9);
            dataCollectionMatrixMap.put("UCF_VCH10",
                fromUcfSerialOperationDataCollectionVch10);
            dataCollectionMatrixMap.put("UCF_VCH11",
                fromUcfSerialOperationDataCollectionVch11);
            dataCollectionMatrixMap.put("UCF_VCH12",
                fromUcfSerialOperationDataCollectionVch12);
            dataCollectionMatrixMap.put("UCF_VCH13",
                fromUcfSerialOperationDataCollectionVch13);
            dataCollectionMatrixMap.put("UCF_VCH14",
                fromUcfSerialOperationDataCollectionVch14);
            dataCollectionMatrixMap.put("UCF_VCH15",
                fromUcfSerialOperationDataCollectionVch15);
            dataCollectionMatrixMap.put("UCF_NUM3",
                fromUcfSerialOperationDataCollectionNumber3);
            dataCollectionMatrixMap.put("UCF_NUM4",
                fromUcfSerialOperationDataCollectionNumber4);
            dataCollectionMatrixMap.put("UCF_NUM5",
                fromUcfSerialOperationDataCollectionNumber5);
            dataCollectionMatrixMap.put("UCF_FLAG3",
                fromUcfSerialOperationDataCollectionFlag3);
            dataCollectionMatrixMap.put("UCF_FLAG4",
                fromUcfSerialOperationDataCollectionFlag4);
            dataCollectionMatrixMap.put("UCF_FLAG5",
                fromUcfSerialOperationDataCollectionFlag5);
            dataCollectionMatrixMap.put("UCF_DATE2",
                fromUcfSerialOperationDataCollectionDate2);
            dataCollectionMatrixMap.put("UCF_DATE3",
                fromUcfSerialOperationDataCollectionDate3);
            dataCollectionMatrixMap.put("UCF_DATE4",
                fromUcfSerialOperationDataCollectionDate4);
            dataCollectionMatrixMap.put("UCF_DATE5",
                fromUcfSerialOperationDataCollectionDate5);
            matrixCopyInformationList.add(dataCollectionMatrixMap);
          }
        }

      } else if (StringUtils.equalsIgnoreCase(matrixType, "PART")) {
        // The PART source is the as-worked BOM entry found by operation, order, step, "from"
        // number and the delimited data collection list.
        Map asWorkedBomMap = dataCollectionDao.selectAsWorkedBom(operationKey, orderId, stepKey,
            orderControlType, fromNumber, columnDelimiter, dataCollectionList);

        String fromOperationNumber = (String)asWorkedBomMap.get("OPER_NO");
        String fromDataCollectionTitle = (String)asWorkedBomMap
            .get("PART_TITLE");
        String fromComments = (String)asWorkedBomMap.get("COMMENTS");
        Date fromExpiryDate = (Date)asWorkedBomMap.get("EXP_DATE");
        String fromSpoolNumber = (String)asWorkedBomMap.get("SPOOL_NO");
        String fromPlannedItemId = (String)asWorkedBomMap.get("PLND_ITEM_ID");
        String fromPartNumber = (String)asWorkedBomMap.get("PART_NO");
        String fromPartChange = (String)asWorkedBomMap.get("PART_CHG");
        String fromReferenceDesignator = (String)asWorkedBomMap.get("REF_DES");

        Number fromPartQuantity = (Number)asWorkedBomMap.get("PART_QTY");
        String fromUnitOfMeasurement = (String)asWorkedBomMap.get("UOM");
        String fromPartAction = (String)asWorkedBomMap.get("PART_ACTION");
        String fromOptDC1Value = (String)asWorkedBomMap.get("OPT_DC1_VALUE");
        String fromOptDC2Value = (String)asWorkedBomMap.get("OPT_DC2_VALUE");
        String fromOptDC3Value = (String)asWorkedBomMap.get("OPT_DC3_VALUE");
        Date fromOptDC4Value = (Date)asWorkedBomMap.get("OPT_DC4_VALUE");
        String componentLot = (String)asWorkedBomMap.get("LOT_NO");
        String componentSerial = (String)asWorkedBomMap.get("SERIAL_NO");

        List parseList = parse.parseFcn(toNumberList, recordDelimiter);
        Iterator parseIterator = parseList.listIterator();
        while (parseIterator.hasNext()) {
          String columnValue = (String)parseIterator.next();
          // Targets are matched on the source's part number, part change and reference designator.
          // Only items planned with that same part appear.
          List serialLotAndOperationItemsList = dataCollectionDao.selectSerialLotAndOperationItems(
              operationKey, stepKey, columnValue, orderControlType, fromPartNumber, fromPartChange, fromReferenceDesignator);
          Iterator serialLotAndOperationItemsIterator = serialLotAndOperationItemsList.listIterator();
          while (serialLotAndOperationItemsIterator.hasNext()) {
            Map serialLotAndOperationItemsMap = (Map)serialLotAndOperationItemsIterator.next();
            String orderIdString = (String)serialLotAndOperationItemsMap
                .get("ORDER_ID");
            String lotId = (String)serialLotAndOperationItemsMap
                .get("LOT_ID");
            String serialId = (String)serialLotAndOperationItemsMap
                .get("SERIAL_ID");
            String lotNumber = (String)serialLotAndOperationItemsMap
                .get("LOT_NO");
            String serialNumber = (String)serialLotAndOperationItemsMap
                .get("SERIAL_NO");
            String serialFlag = (String)serialLotAndOperationItemsMap
                .get("SERIAL_FLAG");
            String expiryFlag = (String)serialLotAndOperationItemsMap
                .get("EXP_FLAG");
            Number plannedItemQuantity = (Number)serialLotAndOperationItemsMap
                .get("PLND_ITEM_QTY");
            String overConsumptionFlag = (String)serialLotAndOperationItemsMap
                .get("OVER_CONSUMPTION_FLAG");
            String lotFlag = (String)serialLotAndOperationItemsMap
                .get("LOT_FLAG");
            String spoolFlag = (String)serialLotAndOperationItemsMap
                .get("SPOOL_FLAG");
            String optDC1Flag = (String)serialLotAndOperationItemsMap
                .get("OPT_DC1_FLAG");
            String optDC2Flag = (String)serialLotAndOperationItemsMap
                .get("OPT_DC2_FLAG");
            String optDC3Flag = (String)serialLotAndOperationItemsMap
                .get("OPT_DC3_FLAG");
            String optDC4Flag = (String)serialLotAndOperationItemsMap
                .get("OPT_DC4_FLAG");
            String orderNumber = orderDetails.getOrderNumber(orderIdString);

            Map dataCollectionMatrixMap = new ListOrderedMap();
            dataCollectionMatrixMap.put("ORDER_ID", orderIdString);
            dataCollectionMatrixMap.put("OPER_KEY", operationKey);
            dataCollectionMatrixMap.put("STEP_KEY", stepKey);
            dataCollectionMatrixMap.put("LOT_ID", lotId);
            dataCollectionMatrixMap.put("SERIAL_ID", serialId);
            dataCollectionMatrixMap.put("OPER_NO",
                fromOperationNumber);
            // PART rows have no step number, type, notes or column id. Those fields stay null.
            dataCollectionMatrixMap.put("STEP_NO", null);
            dataCollectionMatrixMap.put("LOT_NO", lotNumber);
            dataCollectionMatrixMap.put("SERIAL_NO", serialNumber);
            dataCollectionMatrixMap.put("DC_TYPE", null);
            dataCollectionMatrixMap.put("DC_NOTES", null);
            dataCollectionMatrixMap.put("DC_TITLE",
                fromDataCollectionTitle);
            dataCollectionMatrixMap.put("SERIAL_FLAG", serialFlag);
            dataCollectionMatrixMap.put("EXP_FLAG", expiryFlag);
            dataCollectionMatrixMap.put("UPDT_USERID", userId);
            dataCollectionMatrixMap.put("TIME_STAMP",
                dateUtils.selectDBSystemDate());
            dataCollectionMatrixMap.put("ACTION",
                "INSERTED");
            dataCollectionMatrixMap.put("COMMENTS", fromComments);
            dataCollectionMatrixMap.put("EXP_DATE", fromExpiryDate);
            dataCollectionMatrixMap.put("UCF_VCH1", null);
            dataCollectionMatrixMap.put("UCF_VCH2", null);
            dataCollectionMatrixMap.put("UCF_VCH3", null);
            dataCollectionMatrixMap.put("UCF_VCH4", null);
            dataCollectionMatrixMap.put("UCF_VCH5", null);
            dataCollectionMatrixMap.put("UCF_FLAG1", null);
            dataCollectionMatrixMap.put("UCF_FLAG2", null);
            dataCollectionMatrixMap.put("UCF_DATE1", null);
            dataCollectionMatrixMap.put("UCF_NUM1", null);
            dataCollectionMatrixMap.put("UCF_NUM2", null);
            dataCollectionMatrixMap.put("TOOL_SERIAL_NO", null);
            dataCollectionMatrixMap.put("ASGND_TOOL_NO", null);
            dataCollectionMatrixMap.put("ASGND_TOOL_CHG", null);
            dataCollectionMatrixMap.put("COLUMN_ID", null);
            dataCollectionMatrixMap.put("SPOOL_NO",
                fromSpoolNumber);
            dataCollectionMatrixMap.put("PLND_ITEM_ID",
                fromPlannedItemId);
            dataCollectionMatrixMap.put("PLND_PART_NO",
                fromPartNumber);
            dataCollectionMatrixMap.put("PLND_PART_CHG",
                fromPartChange);
            dataCollectionMatrixMap.put("COMP_REF_DES",
                fromReferenceDesignator);
            // PLND_QTY is the target's own planned quantity, while ASGND_QTY is the quantity taken
            // from the source.
            dataCollectionMatrixMap.put("PLND_QTY",
                plannedItemQuantity);
            dataCollectionMatrixMap.put("ASGND_QTY",
                fromPartQuantity);
            dataCollectionMatrixMap.put("UOM",
                fromUnitOfMeasurement);
            // The assigned item, part number and change repeat the planned values from the source.
            // The copied part is recorded as installed exactly as it was planned.
            dataCollectionMatrixMap.put("ASGND_ITEM_ID",
                fromPlannedItemId);
            dataCollectionMatrixMap.put("ASGND_PART_NO",
                fromPartNumber);
            dataCollectionMatrixMap.put("ASGND_PART_CHG",
                fromPartChange);
            dataCollectionMatrixMap.put("COMP_LOT_NO",
                componentLot);
            dataCollectionMatrixMap.put("COMP_SERIAL_NO",
                componentSerial);
            // "U" is the PART branch's processing flag, unlike "N" for tools and null for DC.
            dataCollectionMatrixMap.put("PROCESSING_FLAG",
                "U");
            dataCollectionMatrixMap.put("PART_ACTION", fromPartAction);
            dataCollectionMatrixMap.put("OVER_CONSUMPTION_FLAG",
                overConsumptionFlag);
            dataCollectionMatrixMap.put("OPT_DC1_VALUE",
                fromOptDC1Value);
            dataCollectionMatrixMap.put("OPT_DC2_VALUE",
                fromOptDC2Value);
            dataCollectionMatrixMap.put("OPT_DC3_VALUE",
                fromOptDC3Value);
            dataCollectionMatrixMap.put("OPT_DC4_VALUE",
                fromOptDC4Value);
            dataCollectionMatrixMap.put("OPT_DC1_FLAG",
                optDC1Flag);
            dataCollectionMatrixMap.put("OPT_DC2_FLAG",
                optDC2Flag);
            dataCollectionMatrixMap.put("OPT_DC3_FLAG",
                optDC3Flag);
            dataCollectionMatrixMap.put("OPT_DC4_FLAG",
                optDC4Flag);
            dataCollectionMatrixMap.put("LOT_FLAG", lotFlag);
            dataCollectionMatrixMap.put("SPOOL_FLAG", spoolFlag);
            dataCollectionMatrixMap.put("ORDER_NO", orderNumber);
            dataCollectionMatrixMap.put("CERT", null);
            dataCollectionMatrixMap.put("UPPER_LIMIT", null);
            dataCollectionMatrixMap.put("LOWER_LIMIT", null);
            dataCollectionMatrixMap.put("TARGET_VALUE", null);
            dataCollectionMatrixMap.put("VALUE", null);
            dataCollectionMatrixMap.put("XBAR_CPU_VALUE", null);
            dataCollectionMatrixMap.put("XBAR_CPL_VALUE", null);
            dataCollectionMatrixMap.put("UCF_VCH6", null);
            dataCollectionMatrixMap.put("UCF_VCH7", null);
            dataCollectionMatrixMap.put("UCF_VCH8", null);
            dataCollectionMatrixMap.put("UCF_VCH9", null);
            dataCollectionMatrixMap.put("UCF_VCH10", null);
            dataCollectionMatrixMap.put("UCF_VCH11", null);
            dataCollectionMatrixMap.put("UCF_VCH12", null);
            dataCollectionMatrixMap.put("UCF_VCH13", null);
            dataCollectionMatrixMap.put("UCF_VCH14", null);
            dataCollectionMatrixMap.put("UCF_VCH15", null);
            dataCollectionMatrixMap.put("UCF_NUM3", null);
            dataCollectionMatrixMap.put("UCF_NUM4", null);
            dataCollectionMatrixMap.put("UCF_NUM5", null);
            dataCollectionMatrixMap.put("UCF_FLAG3", null);
            dataCollectionMatrixMap.put("UCF_FLAG4", null);
            dataCollectionMatrixMap.put("UCF_FLAG5", null);
            dataCollectionMatrixMap.put("UCF_DATE2", null);
            dataCollectionMatrixMap.put("UCF_DATE3", null);
            dataCollectionMatrixMap.put("UCF_DATE4", null);
            dataCollectionMatrixMap.put("UCF_DATE5", null);
            matrixCopyInformationList.add(dataCollectionMatrixMap);
          }
        }
      }

    } catch (EmptyResultDataAccessException emptyResultDataAccessException) {
      // The failure is logged at debug level with its stack trace before the error is raised, so
      // the cause of the missing row stays available.
      logger.debug(emptyResultDataAccessException.getMessage(), emptyResultDataAccessException);
      // Every query inside the try (order, source, or target lookups) that finds no row ends here.
      // The same error code is raised whichever lookup failed.
      message.raiseError("MFI_56148");
    }
    return matrixCopyInformationList;
  }
}
