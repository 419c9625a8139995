package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IMatrix;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class DataCollectionImpl implements IDataCollection
{

  private IOperation operation = null;

  protected IParse        parse              = null;

  protected IDataCollectionDao dataCollectionDao = null;

  private IOperationDao operationDao = null;
  
  private IMatrix matrix = null;

  private IOrder order = null;
  private IOrderDao orderDao = null;


  protected final Log     logger             = LogFactory.getLog(DataCollectionImpl.class);

  /**
   * Execute data-centric collection value count.
   *
   * @param matrixType 
   * @param orderId 
   * @param operationKey 
   * @param stepKey 
   * @param dataCollectionList 
   * @param serialNumber 
   * @param lotNumber 
   * @param orderNumber
   * @param crossWorkOrderFlag 
   * @param recordDelimiter
   * @param columnDelimiter
   * @param orderControlType
   * @param valueCount
   *                        receives the value count
   */
  @Override
  public void dataCentricValueCheck2(String matrixType, String orderId, Number operationKey, Number stepKey, String dataCollectionList, String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String columnDelimiter, String orderControlType, OutputParameter valueCount)
  {
    valueCount.setValue(dataCentricValueCheck(matrixType, orderId, operationKey, stepKey,
                                              dataCollectionList, serialNumber, lotNumber,
                                              orderNumber, crossWorkOrderFlag, recordDelimiter,
                                              columnDelimiter, orderControlType));
  }

  @Override
  public void dataCentricValueCheck2(String matrixType, String orderId, Number operationKey, Number stepKey, String dataCollectionList, String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String orderControlType, OutputParameter valueCount)
  {
    // Same check with the soft-hyphen character (U+00AD) as the column delimiter, the default this
    // class uses when none is given.
    dataCentricValueCheck2(matrixType, orderId, operationKey, stepKey, dataCollectionList, 
                            serialNumber, lotNumber, orderNumber, crossWorkOrderFlag,
                            recordDelimiter, "\u00ad", 
                            orderControlType, valueCount);
  }


  @Override
  public Number dataCentricValueProcedure(String matrixType, String orderId, Number operationKey,
                                          Number stepKey, String dataCollectionList,
                                          String serialNumber, String lotNumber,
                                          String orderNumber, String crossWorkOrderFlag,String recordDelimiter,String columnDelimiter,String orderControlType)
  {
    return dataCentricValueCheck(matrixType, orderId, operationKey, stepKey, dataCollectionList,
                                 serialNumber, lotNumber, orderNumber,  crossWorkOrderFlag,recordDelimiter,columnDelimiter,
                                 orderControlType);

  }
  
  @Override
  public List dataCentricValueCheckForValueCnt(String matrixType, String orderId, Number operationKey, Number stepKey, String dataCollectionList, String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String columnDelimiter, String orderControlType)
  {
    return dataCentricValueCheckForValueCnt( matrixType,   orderId,  operationKey,  stepKey,  dataCollectionList,  serialNumber,  lotNumber,  orderNumber,  crossWorkOrderFlag,  recordDelimiter,  columnDelimiter,  orderControlType, null,null,null);

  }
  
  public List dataCentricValueCheckForValueCnt(String matrixType, String orderId, Number operationKey, Number stepKey, String dataCollectionList, String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String columnDelimiter, String orderControlType,String orientationFlag,String groupJobNo,String groupJobUnits)
  {
    
    // A null column delimiter falls back to the same soft-hyphen default as the shorter overload.
    if (columnDelimiter == null )
      columnDelimiter = "\u00ad";
    
    List valueCntList = new ArrayList();
    Map valueCntMap = new ListOrderedMap();
    // Result convention: -1 means the check is settled without further work (a single unit, or
    // data already collected), 0 means nothing found yet, and 1 can only come from the cross-order
    // branch below.
    Number valueCnt = NumberUtils.INTEGER_ZERO; 
        
    // group job: a single selected unit needs no check
    if (StringUtils.isNotEmpty(groupJobNo)){
      
      String [] groupJobUnitList = parse.parse(groupJobUnits, ";", true);
      if (groupJobUnitList.length == 1){
        valueCnt = NumberUtils.INTEGER_MINUS_ONE ;
      }
    }
    else {
    
      // if there is only one unit selected no need to check with DB.
      if (StringUtils.equalsIgnoreCase(matrixType, "PART") && !StringUtils.equalsIgnoreCase(serialNumber, "N/A") ){
        // "N/A" marks a missing serial, so only real serial lists are split here. A single serial
        // gives -1 and skips the database query below.
        String [] unitList = parse.parse(serialNumber, ";", true);
        if (unitList.length == 1){
          valueCnt =  NumberUtils.INTEGER_MINUS_ONE;
        }
      }
       
      if (valueCnt.intValue() != -1){
        valueCnt = dataCentricValueCheck(matrixType, orderId, operationKey, stepKey, dataCollectionList, serialNumber, lotNumber, orderNumber, crossWorkOrderFlag, recordDelimiter, columnDelimiter, orderControlType);
      }
     
      // For depth-first orientation over several units, check in the DB whether the data collection
      // is collected for all or only some of the selected units.
      if (!StringUtils.equalsIgnoreCase(serialNumber, "N/A") &&  StringUtils.isNotEmpty(serialNumber) && StringUtils.equalsIgnoreCase(orientationFlag, "D")) {
        
        if (valueCnt.intValue() == 0){
          
          List unitList = parse.parseFcn(serialNumber, ";");
          boolean isCrossOrderSerialsExists = false;
          String unitListAsString = null;
          Number totalSelectedUnits = NumberUtils.INTEGER_ZERO;
          
          if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "Y")) {
            // need to get cross-order serial, check for the intersection
            String orderSerialNumber = order.getUpdatedSerialString(orderId);
            List orderUnitList = parse.parseFcn(orderSerialNumber, ";");
            // retainAll keeps only the serials that are also on the order, and it returns true
            // only if some serial was removed. The flag is therefore true only when the selection
            // held serials from other orders, which is what lets the count2 == -1 result become 1
            // below.
            isCrossOrderSerialsExists = unitList.retainAll(orderUnitList);
            unitListAsString = SoluminaUtils.listToString(unitList);
            totalSelectedUnits = unitList.size();
          }
          else {
            unitListAsString = SoluminaUtils.listToString(unitList);
            totalSelectedUnits = unitList.size();
          } // end if else of cross order flag
          
          // Each matrix type runs its query only when more than one unit is left after the
          // intersection. A single remaining unit keeps valueCnt at 0.
          if (StringUtils.equalsIgnoreCase(matrixType, "PART") && unitList.size() != 1){
            
            Map partDataCollectionResult = dataCollectionDao.selectDCCentricPartDataCollectionExecutionCount(  orderId,  operationKey,  stepKey,  dataCollectionList,  unitListAsString,  totalSelectedUnits);
          
            Number count1 = (Number)partDataCollectionResult.get("COUNT1");
            Number count2 = (Number)partDataCollectionResult.get("COUNT2");
            
            // COUNT1 == 1 maps to -1. COUNT2 == -1 maps to 1, but only when cross-order serials
            // were dropped. Any other result, including missing keys, leaves 0.
            if (count1 != null && count1.intValue() == NumberUtils.INTEGER_ONE.intValue()){
              valueCnt = NumberUtils.INTEGER_MINUS_ONE ;         
            }
            else if (count2 != null && count2.intValue() == NumberUtils.INTEGER_MINUS_ONE.intValue() && isCrossOrderSerialsExists){
              valueCnt = NumberUtils.INTEGER_ONE;
            }
          }
          else if (StringUtils.equalsIgnoreCase(matrixType, "TOOL")  && unitList.size() != 1){
            // To get collectionList
            List collectionList = matrix.parseDataCollection(dataCollectionList,recordDelimiter, columnDelimiter);
            Iterator collectionIterator = collectionList.listIterator();
           
            // Tools are checked one at a time, and the loop stops at the first tool whose counts
            // move valueCnt off 0.
            while (collectionIterator.hasNext() && (valueCnt.intValue() == 0) ){
                Map collectionMap = (Map) collectionIterator.next(); 
                String toolId = (String)collectionMap.get("TOOL_ID");
              
                Map toolDataCollectionResult = dataCollectionDao.selectDCCentricToolDataCollectionExecutionCount( orderId,  operationKey,  stepKey,  toolId,  unitListAsString );
                Number count1 = (Number)toolDataCollectionResult.get("COUNT1");
                Number count2 = (Number)toolDataCollectionResult.get("COUNT2");
                
                if (count1 != null && count1.intValue() == NumberUtils.INTEGER_ONE.intValue()){
                  valueCnt = NumberUtils.INTEGER_MINUS_ONE ;         
                }
                else if (count2 != null && count2.intValue() == NumberUtils.INTEGER_MINUS_ONE.intValue() && isCrossOrderSerialsExists){
                  valueCnt = NumberUtils.INTEGER_ONE;
                }
            }
            
          }
          else if (StringUtils.equalsIgnoreCase(matrixType, "DC")  && unitList.size() != 1){
          
            Map dataCollectionResult = dataCollectionDao.selectDCCentricDataCollectionExecutionCount(  orderId,  operationKey,  stepKey,  dataCollectionList,  unitListAsString,  totalSelectedUnits);
            Number count1 = (Number)dataCollectionResult.get("COUNT1");
            Number count2 = (Number)dataCollectionResult.get("COUNT2");
          
            if (count1 != null && count1.intValue() == NumberUtils.INTEGER_ONE.intValue()){
              valueCnt = NumberUtils.INTEGER_MINUS_ONE ;         
           }           
           else if (count2 != null && count2.intValue() == NumberUtils.INTEGER_MINUS_ONE.intValue() && isCrossOrderSerialsExists){
             valueCnt = NumberUtils.INTEGER_ONE;
           }
            
          }
        } // end of if block of valueCnt.intValue() == 0   
      }
    
    } // end of else block of if (StringUtils.isNotEmpty(groupJobNo))
    
    // Always returns a one-element list holding one ordered map with VALUE_CNT and a null
    // SECURITY_GROUP.
    valueCntMap.put("VALUE_CNT", valueCnt);
    valueCntMap.put("SECURITY_GROUP", null);
    valueCntList.add(valueCntMap);
    return valueCntList;
    
    
  }
  
  
  /**
   * Returns collectedCount 1 if any listed tool has completed execution for the selected serials
   * or lots, and 0 otherwise. This check applies only to the TOOL matrix type with orientation
   * "D". Any other input yields 0 without a query.
   */
  public Map selectCompletedToolDataCollectionCount(String matrixType, String orderId,Number operationKey,Number stepKey,String dataCollectionList,String serialNumberList,String lotNumber,String recordDelimiter,String columnDelimiter,String orientationFlag) {
    
    Number collectedCount = NumberUtils.INTEGER_ZERO; 
    Map resultMap = new HashMap();
    boolean isToolCollected = false;
    
    if (StringUtils.equalsIgnoreCase(matrixType, "TOOL") && StringUtils.equalsIgnoreCase(orientationFlag, "D")){
      
      String strSelectedLots = lotNumber;
      // An empty lot list becomes "N/A", so the quoted lot filter is never empty.
      strSelectedLots = StringUtils.defaultIfEmpty(strSelectedLots, "N/A");
      
      // With real serials, the serial list is the filter and the lot value goes in as a single
      // quoted literal. Otherwise the code treats the order as lot controlled and swaps the roles.
      if (!StringUtils.equalsIgnoreCase(serialNumberList, "N/A") &&  StringUtils.isNotEmpty(serialNumberList)) {
        List serialUnitList = parse.parseFcn(serialNumberList, ";");
        String serials = SoluminaUtils.listToString(serialUnitList);
        
        if (serialUnitList.size() > 0){
          isToolCollected = isAnyToolCollected(orderId,operationKey,stepKey, dataCollectionList, recordDelimiter, serials, quoteLiteral(strSelectedLots));
        } // if serialUnitList.size() > 0
           
      }
      else { // lot controlled 
        List lotUnitList = parse.parseFcn(strSelectedLots, ";");
        String lots = SoluminaUtils.listToString(lotUnitList);
        
        if (lotUnitList.size() > 0){
          isToolCollected = isAnyToolCollected(orderId,operationKey,stepKey, dataCollectionList, recordDelimiter, quoteLiteral(serialNumberList), lots);
        } // if lotUnitList.size() > 0
        
      }
      
      if (isToolCollected)
        collectedCount = NumberUtils.INTEGER_ONE;
    } // if matrixType is TOOL
    
      resultMap.put("collectedCount", collectedCount);
      resultMap.put("SECURITY_GROUP", null);
  
    return resultMap;
  }
  
  
  private boolean isAnyToolCollected(String orderNo,Number operationNo,Number stepCount, String dataCollectionList, String recordDelimiter, String serials,String lots){
    
    boolean isToolCollected = false;
    // The order's SERIAL_FLAG and LOT_FLAG are read once and passed to every tool query.
    Map orderDescriptionMap = orderDao.selectOrderControlDetails(orderNo);
    String serialFlag = (String) orderDescriptionMap.get("SERIAL_FLAG");
    String lotFlag = (String) orderDescriptionMap.get("LOT_FLAG");
    
    // Here dataCollectionList is split directly into tool ids on the record delimiter, unlike the
    // TOOL branch above, which parses full records. The loop stops at the first completed tool.
    List toolIdList = parse.parseFcn(dataCollectionList, recordDelimiter);// getting toolsList
    Iterator toolIdIterator = toolIdList.listIterator();
    
    while (toolIdIterator.hasNext() && (!isToolCollected)) {
      String toolId = (String) toolIdIterator.next();
      isToolCollected = dataCollectionDao.isAnyToolDataCollectionExecutionComplete(orderNo,operationNo,stepCount, toolId, serials, lots, serialFlag, lotFlag);
    }
    
    return isToolCollected;
  }
  
  

  /**
   * Method to execute select data collection cert.
   *
   * @param orderId 
   * @param operationKey 
   * @param stepKey 
   * @param dataCollectionId 
   * @return List
   */
  @Override
  public List getDataCollectionCert(String orderId, Number operationKey, Number stepKey,
                                    String dataCollectionId)
  {
    List resultList = new ArrayList();
    Map resultMap = new HashMap();
    String dataCollectionCert =null;
    
    // Only the first id of a ';'-separated list is used to look up the cert.
    if (dataCollectionId != null && dataCollectionId.contains(";")){
      StringTokenizer tokens = new StringTokenizer(dataCollectionId, ";");
      
      if (tokens.hasMoreTokens()) {
        dataCollectionId = tokens.nextToken(); 
      }

    }

    // A failed lookup is logged at debug level only, and the caller still gets one row with
    // DAT_COL_CERT null.
    try
    {
      dataCollectionCert = dataCollectionDao.selectDataCollectionCert(orderId, operationKey, stepKey,
                                                               dataCollectionId);
    }
    catch (Exception e)
    {
      logger.debug(e.getMessage(), e);
    }
    resultMap.put("DAT_COL_CERT", dataCollectionCert);
    resultList.add(resultMap);

    return resultList;
  }

  @Override
  public List getDataCollectionFormatIsDate(String orderId, Number operationKey, Number stepKey,
                                            String dataCollectionId)
  {
    return getDataCollectionFormatIsDate(orderId, operationKey, stepKey, dataCollectionId,null,null,null,null,null);
  }
  
  /**
   * Method to execute Data Collection Format Is Date Select.
   *
   * @param orderId 
   * @param operationKey 
   * @param stepKey 
   * @param dataCollectionId 
   * @return List
   */
  @Override
  public List getDataCollectionFormatIsDate(String orderId, Number operationKey, Number stepKey,
                                            String dataCollectionId,String serialNoList,String lotNoList,String orderNoList, String orderControl, String crossOrderFlag)
  {
    List resultList = new ArrayList();
    Map resultMap = new HashMap();

    boolean otherFormatExists = false;
    otherFormatExists = dataCollectionDao.selectOtherFormatExists(orderId, operationKey, stepKey,
                                                                  dataCollectionId);

    // When other formats exist, FORMAT is "Template File" only if every row read before the stop
    // is a template file. With no rows at all, it also stays "Template File".
    if (otherFormatExists)
    {  
      String unitSerials = null;
      String unitLots = null;
      String unitOrders = null;
      String unitNo = null;
      String columnName = null;
      
      if(StringUtils.isNotEmpty(serialNoList)){
        // Quote first, then turn each ';' into "','", so A;B;C becomes 'A','B','C', a ready-made
        // list of quoted literals. An embedded quote is doubled before the split, so it stays
        // inside its own literal.
        unitSerials = quoteLiteral(serialNoList).replaceAll(";", "','");
      }

      if(StringUtils.isNotEmpty(lotNoList)){
        unitLots = quoteLiteral(lotNoList).replaceAll(";", "','");
      }

      if(StringUtils.isNotEmpty(orderNoList)){
        unitOrders = quoteLiteral(orderNoList).replaceAll(";", "','");
      }
        
      // The order control decides which unit list and column filter the query uses. Anything that
      // is neither SERIAL nor LOT falls back to order numbers, which are null if orderNoList is
      // empty.
      if(StringUtils.contains(orderControl,"SERIAL")){
        unitNo = unitSerials;
        columnName = "SERIAL_NO";
      }else if(StringUtils.contains(orderControl,"LOT")){
        unitNo = unitLots;
        columnName = "LOT_NO";
      }else{
        unitNo = unitOrders;
        columnName = "ORDER_NO";
      }
      
      // To Identify the crossOrderString
      String crossOrders = null;
      
      // When the cross-order flag is not "Y", the order's own id is used as a single quoted
      // literal.
      if(StringUtils.equalsIgnoreCase(crossOrderFlag,StringUtils.upperCase("Y") )) {
        crossOrders = getCrossOrderIds(orderId, operationKey, crossOrderFlag);
      }else{
        crossOrders = quoteLiteral(orderId);
      }
      
      List dataCollectionList = dataCollectionDao.selectDataCollectionFormatsList(crossOrders , operationKey, stepKey, dataCollectionId, unitNo,columnName);
      boolean onlyTemplateFile = true;
      
      Iterator dataCollectionIterator = dataCollectionList.iterator();
      
      while(dataCollectionIterator.hasNext()){
         Map dataCollectionMap = (Map)dataCollectionIterator.next(); 
          
         String datColStatus = (String)dataCollectionMap.get("DAT_COL_STATUS");
          
         String datColFormats = (String)dataCollectionMap.get("DAT_COL_FORMAT");
         if(!StringUtils.equalsIgnoreCase(datColFormats, "Template File"))
           onlyTemplateFile = false;
  
          // Reading stops at the first PENDING row, but that row's format has already been
          // checked.
          if(StringUtils.equalsIgnoreCase(datColStatus, "PENDING"))
            break;
      }
      
      if(onlyTemplateFile)
        resultMap.put("FORMAT", "Template File");
      else
        resultMap.put("FORMAT", null);
      resultMap.put("DAT_COL_TYPE", null);
      resultMap.put("DAT_COL_UOM", null);
      resultMap.put("RESULT_ID", null);
      resultMap.put("SECURITY_GROUP", null);
    }
    else if (dataCollectionId != null && dataCollectionId.contains(";"))
    {
      StringTokenizer tokens = new StringTokenizer(dataCollectionId, ";");
      boolean breakLoop = false;
      while (tokens.hasMoreTokens() && !breakLoop)
      {
        dataCollectionId = (String) tokens.nextToken();
        try
        {
          resultMap =
              dataCollectionDao.selectDataCollectionFormatDatColType(orderId, operationKey, stepKey,
                                                                     dataCollectionId);
          String cdcFlag = (String)resultMap.get("CALC_DC_FLAG");
          
          if(StringUtils.equalsIgnoreCase(cdcFlag, "N"))
            breakLoop = true;
        }
        catch (Exception e)
        {
          logger.debug(e.getMessage(), e);
        }
      }
    }
    else if (dataCollectionId != null)
    {
      resultMap =
          dataCollectionDao.selectDataCollectionFormatDatColType(orderId, operationKey, stepKey,
                                                                 dataCollectionId);
    }
    else
    {
      // With no id, a row of null fields is returned so callers always get the same keys.
      resultMap.put("FORMAT", null);
      resultMap.put("DAT_COL_TYPE", null);
      resultMap.put("DAT_COL_UOM", null);
      resultMap.put("RESULT_ID", null);
    }

    resultList.add(resultMap);

    return resultList;
  }
  
  @Override
  public List skipMultiUnitsSelectionInDC(String orderId, Number operationKey, Number stepKey,
                                  String crossWorkOrderFlag, String dataCollectionId, 
                                  String skipFlag, String orderControlType)
  {
    
    List valueCntList = new ArrayList();
    Map valueCntMap = new ListOrderedMap();
    String skipMultiUnitsSelection = "N";
    // The value "Y" means unit selection can be skipped because at most one unit is available.
    // Lot-controlled or "NONE" orders without cross-order work always skip. An empty or
    // unrecognized control type keeps "N".
    if(StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("SERIAL")){
      List serialNoList = operation.selectAvailableCollectionUnits(orderId, operationKey, stepKey, "DC", crossWorkOrderFlag, dataCollectionId, skipFlag, false);
      int value = serialNoList.size();
      skipMultiUnitsSelection = (value <= 1) ?"Y":"N";
    }else if( StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("LOT")){
      
      if(StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")){
        skipMultiUnitsSelection = "Y";
      }else{
        String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
        int value = dataCollectionDao.selectDCLotCount(orderId, crossWorkOrderFlag, operationKey, stepKey, dataCollectionId, skipFlag, crossOrders );
        skipMultiUnitsSelection = (value <= 1 )?"Y":"N";
      }
    }else if (StringUtils.equalsIgnoreCase(orderControlType, "NONE")){
      
      if(StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")){
        skipMultiUnitsSelection = "Y";
      }else{
        String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
        int value = dataCollectionDao.selectDCOrderCount(orderId, crossWorkOrderFlag, operationKey, stepKey, dataCollectionId, skipFlag, crossOrders);
        skipMultiUnitsSelection = (value <= 1 )?"Y":"N";
      }
    }

    
    
    valueCntMap.put("VALUE_CNT", skipMultiUnitsSelection);
    valueCntMap.put("SECURITY_GROUP", null);
    // CALLED_FROM is added only for skip calls, so callers can tell the two uses apart.
    if("Y".equalsIgnoreCase(skipFlag))
      valueCntMap.put("CALLED_FROM", "SKIP");
    valueCntList.add(valueCntMap);
    
    return valueCntList;
  }
  
  protected String getCrossOrderIds(String orderId, Number operationKey, String crossWorkOrderFlag){
    List crossOrderList = operationDao.selectCrossOrders(orderId, operationKey, crossWorkOrderFlag);
    Iterator itr = crossOrderList.listIterator();
    String crossOrders = null;
    String crossOrderId = null;
    
    while(itr.hasNext()){
      Map row = (Map)itr.next();
      crossOrderId = (String)row.get("ORDER_ID");

      // Builds a comma-joined list of quoted order ids, for example 'O1','O2'. It stays null when
      // selectCrossOrders returns no rows, and callers pass that null on as is.
      if(StringUtils.isEmpty(crossOrders))
        crossOrders = quoteLiteral(crossOrderId);
      else
        crossOrders = crossOrders + "," + quoteLiteral(crossOrderId);
      
    }
    return crossOrders;
    
  }

  private static String quoteLiteral(String value)
  {
    // Wraps the value in single quotes and doubles any embedded quote, so O'BRIEN becomes
    // 'O''BRIEN'. A null value gives 'null', because string concatenation prints null and
    // StringUtils.replace returns null unchanged.
    return '\'' + StringUtils.replace(value, "'", "''") + '\'';
  }
  

} // end DataCollectionImpl class
