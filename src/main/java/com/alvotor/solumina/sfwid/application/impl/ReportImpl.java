/*
 * Builds report data from DAO queries in two ways. The first is a sigma detail that filters
 * shop-floor rows against picklists and a time frame, groups the matches and sums their
 * opportunity counts. The second is a set of label rows for one order operation. The sigma path
 * goes from getReportSigmaDPDetail through getRowResultForSigmaDp, getKeyForGroupOrderByClause and
 * sumValues, which share one TreeMap of group rows. The label path gathers operation, lot, item,
 * machine, tool and customer details, then adds one map per requested label with a new serial
 * number, or a single map without a number when no labels are requested. launchLabelReport passes
 * the operation's report id and an order/operation parameter string to the event service.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParsePicklist;
import com.alvotor.solumina.sfor.dao.ISfwidUndoDao;
import com.alvotor.solumina.sfrpt.application.IDpmo;
import com.alvotor.solumina.sfrpt.application.ITimeFrame;
import com.alvotor.solumina.sfwid.application.IReport;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderCycleDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IReportDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class ReportImpl implements IReport
{
  private Log logger = LogFactory.getLog(getClass());
    
  /**
   * These five are set through the setters at the end of the class, and getReportSigmaDPDetail is
   * the method that uses them.
   */
  private IParsePicklist parsePicklist = null;
  private IReportDao reportDao = null;
  private ITimeFrame timeFrame = null;
  private IDpmo dpmo = null;
  private IOrderDao orderDao = null;
  
  @Reference
  private IOperationDao operationDao = null;

  @Reference
  private ISfwidUndoDao sfwidUndoDao;
  
  @Reference
  private ISerialDao serialDao;
  
  @Reference
  private IOrderCycleDao orderCycleDao;
  
  @Reference
  private IAutoNumberGenerator orderNumberGenerator;
  
  /**
   * Returns one map per group of matching rows, ordered by the grouping key string. Each map holds
   * the columns of the group's first row plus TOTAL_OPPORTUNITY summed over the group. The list
   * arguments are ";"-separated picklist strings, and timeframe must equal the label that
   * convertTimeFrame gives a row's actual end date under calendarType and requestType.
   */
  public List getReportSigmaDPDetail(String calendarType, String requestType,
      String defectTypeList, String workLocation, String partList,
      String programList, String projectList, String workCenterList,
      String operNumberList, String timeframe)
  {
    // Keyed by the group key, so the values come out sorted by that concatenated string; each
    // value is the result row itself.
    Map mapper = new TreeMap();
    ListIterator it = null;
    String locationId = null;
    // An empty or null work location leaves locationId null, and the query receives that null
    // unchanged.
    if (StringUtils.isNotEmpty(workLocation)){
      //based on work location get loc_id
      locationId = orderDao.selectLocationId(workLocation);
    }
    
    List list = reportDao.selectReportSigmaDPDetail(locationId);
    it = list.listIterator();
    String partNumber;
    Date actualEndDate;
    String orderId;
    Number operationKey;
    Number stepKey;
    String program;
    String project;
    String assignedWorkCenter;
    String operationNumber;
    while (it.hasNext())
    {
      Map map = (Map)it.next();
      actualEndDate = (Date)map.get("ACTUAL_END_DATE");
      orderId = (String)map.get("ORDER_ID");
      operationKey = (Number)map.get("OPER_KEY");
      stepKey = (Number)map.get("STEP_KEY");
      partNumber = (String)map.get("PART_NO");
      program = (String)map.get("PROGRAM");
      project = (String)map.get("PROJECT");
      assignedWorkCenter = (String)map.get("ASGND_WORK_CENTER");
      operationNumber = (String)map.get("OPER_NO");
      
      List partParsedList = parsePicklist.parsePickList("PART_NO", partList, ";", null);
      List programParsedList = parsePicklist.parsePickList("PROGRAM", programList, ";", null);
      List projectParsedList = parsePicklist.parsePickList("PROJECT", projectList, ";", null);
      // Only the work-center picklist is parsed in the context of the work location; the other
      // lists pass null.
      List workCenterParsedList = parsePicklist.parsePickList("WORK_CENTER", workCenterList, ";", workLocation);
      List operationNumberParsedList = parsePicklist.parsePickList("OPER_NO", operNumberList, ";", null);
      String localTimeFrame = timeFrame.convertTimeFrame(actualEndDate, calendarType, requestType);
      // The opportunity quantity is looked up per order, operation and step. It must be non-null
      // for any row that passes the filter, since sumValues calls doubleValue on it.
      Number opportunityCount = dpmo.getQuantity(orderId, operationKey, stepKey, null, "OPPORTUNITY");
      
      // A row is kept only if every field is in its picklist. Empty or null program, project and
      // work center are compared as "N/A", so a picklist must contain "N/A" to keep rows that lack
      // them. Part and operation number are compared as they are.
      if (partParsedList.contains(partNumber)
          && programParsedList.contains(StringUtils.defaultIfEmpty(program, "N/A"))
          && projectParsedList.contains(StringUtils.defaultIfEmpty(project, "N/A"))
          && workCenterParsedList.contains(StringUtils.defaultIfEmpty(assignedWorkCenter, "N/A"))
          && operationNumberParsedList.contains(operationNumber)
          && StringUtils.equals(localTimeFrame, timeframe))
      {
        // The first matching row of a group becomes the result row; later rows in that group only
        // add their count to it. Example: counts 3 and 5 under one key give one row with
        // TOTAL_OPPORTUNITY 8.0.
        Map rowInResult = getRowResultForSigmaDp(mapper, map);
        sumValues(rowInResult, opportunityCount);
      }
    }
    List returnList = new ArrayList(mapper.values());
    
    //clean up
    it = returnList.listIterator();
    // Drops columns that describe only the group's first row (its part, end date, order id,
    // operation and step keys), which would mislead for a summed group.
    while (it.hasNext())
    {
      Map map = (Map)it.next();
      map.remove("PART_NO");
      map.remove("ACTUAL_END_DATE");
      map.remove("ORDER_ID");
      map.remove("OPER_KEY");
      map.remove("STEP_KEY");
    }

    return returnList;  
  }
 
  /**
   * On the first sight of a key, stores the input row itself with TOTAL_OPPORTUNITY 0.0, so that
   * very map is mutated by later sums and returned in the result list. Otherwise it returns the
   * row already stored.
   */
  private Map getRowResultForSigmaDp(Map mapper, Map row)
  {
    String key = getKeyForGroupOrderByClause(row);
    Map m = null;
    if (!mapper.containsKey(key))
    {
      row.put("TOTAL_OPPORTUNITY", new Double(0));
      mapper.put(key, row);
      m = row;
    }
    else
      m = (Map)mapper.get(key);
    
    return m;
  }
  
  /**
   * Joins program, project, assigned work center, order number and operation number with no
   * separator, reading null as empty. Example: "P1", null, "WC", "10", "20" gives "P1WC1020". This
   * string's order is also the order of the result list.
   */
  private String getKeyForGroupOrderByClause(Map row)
  {
    //Order by clause
    String program = (String) row.get("PROGRAM");
    String project = (String) row.get("PROJECT");
    String asgndWorkCenter = (String) row.get("ASGND_WORK_CENTER");
    String orderNo = (String)row.get("ORDER_NO");
    String operNo = (String)row.get("OPER_NO");

    return (program == null ? "" : program) + (project == null ? "" : project) + (asgndWorkCenter == null ? "" : asgndWorkCenter) + (orderNo == null ? "" : orderNo) + (operNo == null ? "" :operNo) ;
  }
  
  /**
   * Adds the count to TOTAL_OPPORTUNITY as a double, starting from the count alone if no total is
   * present. Example: a stored 3.0 plus an integer 5 stores 8.0.
   */
  private void sumValues(Map rowInResult, Number opportunityCount)
  {
    double to = 0.0;
    Number oppCount = (Number)rowInResult.get("TOTAL_OPPORTUNITY");
    
    if (oppCount != null)
      to = oppCount.doubleValue() + opportunityCount.doubleValue();
    else
      to = opportunityCount.doubleValue();
    
    rowInResult.put("TOTAL_OPPORTUNITY", new Double(to));
  }

  /**
   * Method to launch the label report
   * 
   * @param orderId
   * @param operationKey
   */
  @Override
  public void launchLabelReport(String orderId, Number operationKey)
  {
    // REPORT_ID comes from the operation description row. For orderId "O1" and key 10, the
    // parameter string becomes "ORDER_ID=O1,OPER_KEY=10".
    Map operationInformationMap = operationDao.selectOperationDescription(orderId, operationKey,NumberUtils.INTEGER_MINUS_ONE);
    String reportId = (String)operationInformationMap.get("REPORT_ID");
    StringBuffer stringValue = new StringBuffer();
    stringValue = stringValue.append("ORDER_ID=").append(orderId).append(",OPER_KEY=").append(operationKey);
    // The event service is looked up on each call rather than held in a field.
    IEvent event = SoluminaServiceLocator.locateService(IEvent.class);
    event.launchLabelReport(reportId, "Label Report", stringValue.toString());
  }
  
  /**
   * Get the operation information to print Label Report
   * @param orderId
   * @param operationKey
   * @return List
   */
  @Override
  public List selectLabelOperationInformation(String orderId, Number operationKey)
  {
    // These empty strings are the defaults kept for any machine, part, tool or customer detail
    // whose lookup finds no row. labelSerialNo stays empty unless at least one label is generated.
    String customerDescription = StringUtils.EMPTY;
    String machineNumber = StringUtils.EMPTY;
    String machineRevision = StringUtils.EMPTY;
    String machineId = StringUtils.EMPTY;
    String bomPartNumber = StringUtils.EMPTY;
    String bomLotNumber = StringUtils.EMPTY;
    String plannedToolNumber = StringUtils.EMPTY;
    String labelSerialNo = StringUtils.EMPTY;
  
    List returnList = new ArrayList();
    Map operationInformationMap = operationDao.selectOperationDescriptionInformation(orderId, operationKey);
    String orderCustomerId = (String)operationInformationMap.get("ORDER_CUST_ID");
    String partNumber = (String)operationInformationMap.get("PART_NO");
    String partChange = (String)operationInformationMap.get("PART_CHG");
    String itemId = (String)operationInformationMap.get("ITEM_ID");
    Number numberOfLabels = (Number)operationInformationMap.get("NUMBER_OF_LABELS");
    Number orderQuantity = (Number)operationInformationMap.get("ORDER_QTY");
    Date date = (Date)operationInformationMap.get("TIME_STAMP");
    String workLocation = (String)operationInformationMap.get("ASGND_WORK_LOC");
    String securityGroup = (String)operationInformationMap.get("SECURITY_GROUP");
    // A null quantity gives "", a value that SoluminaUtils.isInteger accepts gives its int form
    // (5.0 gives "5"), and anything else gives its toString (2.5 gives "2.5").
    String orderQuantityString = (orderQuantity == null ? "" : (SoluminaUtils.isInteger(orderQuantity) ?  orderQuantity.intValue()+"" : orderQuantity+""));
    String lotNumber = sfwidUndoDao.selectlotNumberFromOrder(orderId);
    Map itemDescriptionMasterAllMap = serialDao.selectItemDescriptionMasterAll(itemId);
    String partTitle = (String)itemDescriptionMasterAllMap.get("PART_TITLE");
    Map<String, String> itemMachineCustomerInfo = getItemMachineAndCustomerRelatedInformation(orderId, operationKey, machineNumber, machineRevision, machineId, bomPartNumber, bomLotNumber, plannedToolNumber, customerDescription, orderCustomerId);
    // Each pass generates a new serial and appends one label row, so 3 labels yield three rows
    // with distinct serials. numberOfLabels must not be null, and zero or a negative count skips
    // the loop.
    for (int i = 0; i < numberOfLabels.intValue(); i++)
    {
      labelSerialNo =setLabelInformationWhenNumberOfLabelsIsMoreThanZero(itemMachineCustomerInfo.get("CUST_DESC"), itemMachineCustomerInfo.get("MACHINE_NO"), itemMachineCustomerInfo.get("MACHINE_REV"), itemMachineCustomerInfo.get("MACHINE_ID"), itemMachineCustomerInfo.get("BOM_PART_NO"), itemMachineCustomerInfo.get("BOM_LOT_NO"), itemMachineCustomerInfo.get("PLND_TOOL_NO"), returnList, orderCustomerId, partNumber, partChange, date, workLocation, securityGroup, orderQuantityString, lotNumber, partTitle);          
    }
    // With no labels requested, one row is still returned, carrying the empty labelSerialNo and
    // the quantity string without locale formatting.
    if (returnList.isEmpty())
    {
      setLabelInformationWhenListIsEmpty(orderCustomerId, itemMachineCustomerInfo.get("CUST_DESC"), lotNumber, partNumber, partChange, partTitle, itemMachineCustomerInfo.get("MACHINE_NO"), itemMachineCustomerInfo.get("MACHINE_REV"), itemMachineCustomerInfo.get("MACHINE_ID"), date, workLocation, itemMachineCustomerInfo.get("BOM_PART_NO"), itemMachineCustomerInfo.get("BOM_LOT_NO"), itemMachineCustomerInfo.get("PLND_TOOL_NO"), labelSerialNo, securityGroup, returnList, orderQuantityString);
    }
    return returnList;
  }
  
  /**
   * Get the Machine/Item/Customer related information for print Label Report.
   * @param orderId
   * @param operationKey
   * @param machineNumber
   * @param machineRevision
   * @param machineId
   * @param bomPartNumber
   * @param bomLotNumber
   * @param plannedToolNumber
   * @param customerDescription
   * @param orderCustomerId
   * @return  Map
   */
  public Map getItemMachineAndCustomerRelatedInformation(String orderId, Number operationKey, String machineNumber,String machineRevision, String machineId, String bomPartNumber, String bomLotNumber,String plannedToolNumber, String customerDescription, String orderCustomerId)
  {
    // The four lookups are independent. When a DAO signals no row with
    // EmptyResultDataAccessException, the exception is logged at debug and that field keeps the
    // value passed in; other exceptions propagate. Reassigning the parameters changes only local
    // copies, so results reach the caller only through the returned map.
    try
    {
      Map machineInformationMap = orderCycleDao.selectMachineInformation(orderId, operationKey,NumberUtils.INTEGER_MINUS_ONE);
      machineNumber = (String)machineInformationMap.get("MACHINE_NO");
      machineRevision = (String)machineInformationMap.get("MACHINE_REV");
      machineId = (String)machineInformationMap.get("MACHINE_ID");
    }
    catch (EmptyResultDataAccessException e)
    {
      logger.debug(e.getMessage(), e);		
    }
    try
    {
      Map partInformationMap =operationDao.selectLabelPartInformation(orderId, operationKey);
      bomPartNumber = (String)partInformationMap.get("BOM_PART_NO");
      bomLotNumber = (String)partInformationMap.get("BOM_LOT_NO");
    }
    catch (EmptyResultDataAccessException e)
    {
      logger.debug(e.getMessage(), e);			
    }
    try
    {
      Map toolInformationMap = operationDao.selectLabelToolInformation(orderId, operationKey);
      plannedToolNumber = (String)toolInformationMap.get("PLND_TOOL_NO");
    }
    catch (EmptyResultDataAccessException e)
    {
      logger.debug(e.getMessage(), e);				
    }
    try
    {
      customerDescription = operationDao.selectCustDetails(orderCustomerId);
    }
    catch (EmptyResultDataAccessException e)
    {
      logger.debug(e.getMessage(), e);		
    }
    Map returnMap = new HashMap();
    returnMap.put("MACHINE_NO", machineNumber);
    returnMap.put("MACHINE_REV", machineRevision);
    returnMap.put("MACHINE_ID", machineId);
    returnMap.put("BOM_PART_NO", bomPartNumber);
    returnMap.put("BOM_LOT_NO", bomLotNumber);
    returnMap.put("PLND_TOOL_NO", plannedToolNumber);
    returnMap.put("CUST_DESC", customerDescription);
    return returnMap;
  }
  /**
   * Set the Label information in List when number of labels is more than zero to print the label report 
   * @param customerDescription
   * @param machineNumber
   * @param machineRevision
   * @param machineId
   * @param bomPartNumber
   * @param bomLotNumber
   * @param plannedToolNumber
   * @param returnList
   * @param orderCustomerId
   * @param partNumber
   * @param partChange
   * @param date
   * @param workLocation
   * @param securityGroup
   * @param orderQuantityString
   * @param lotNumber
   * @param partTitle
   * @return the generated label serial number
   */
  protected String setLabelInformationWhenNumberOfLabelsIsMoreThanZero(String customerDescription, String machineNumber,String machineRevision, String machineId, String bomPartNumber, String bomLotNumber,String plannedToolNumber, List returnList, String orderCustomerId, String partNumber, String partChange, Date date, String workLocation, String securityGroup, String orderQuantityString,String lotNumber, String partTitle)
  {
    Map labelInformationMap =  new HashMap();
    // Takes one number from the LABEL_NO_GEN auto-number per call, so each call yields a fresh
    // serial. The map is appended to the caller's list and the serial is returned.
    String labelSerialNo = orderNumberGenerator.generateNumberUsingAutoNumber("LABEL_NO_GEN");
    labelInformationMap.put("ORDER_CUST_ID",orderCustomerId);
    labelInformationMap.put("CUST_DESC",customerDescription);
    labelInformationMap.put("LOT_NO",lotNumber);
    labelInformationMap.put("PART_NO",partNumber);
    labelInformationMap.put("PART_CHG",partChange);
    labelInformationMap.put("PART_TITLE",partTitle);
    labelInformationMap.put("MACHINE_NO", machineNumber);
    labelInformationMap.put("MACHINE_REV", machineRevision);
    labelInformationMap.put("MACHINE_ID",machineId);
    // Unlike the row built when no labels are requested, the quantity here is converted to its
    // locale-specific number form.
    labelInformationMap.put("ORDER_QTY",SoluminaUtils.parseNumberGeneralToLocaleSpecific(orderQuantityString));
    labelInformationMap.put("TIME_STAMP",date);
    labelInformationMap.put("WORK_LOC",workLocation);
    labelInformationMap.put("BOM_LOT_NO",bomLotNumber);
    labelInformationMap.put("BOM_PART_NO",bomPartNumber);
    labelInformationMap.put("PLND_TOOL_NO",plannedToolNumber);
    labelInformationMap.put("LABEL_SERIAL_NO",labelSerialNo);
    labelInformationMap.put("SECURITY_GROUP",securityGroup);
    returnList.add(labelInformationMap);
    return labelSerialNo;
  }
  /**
   * Set the label information in map if list is empty
   * @param orderCustomerId
   * @param customerDescription
   * @param lotNumber
   * @param partNumber
   * @param partChange
   * @param partTitle
   * @param machineNumber
   * @param machineRevision
   * @param machineId
   * @param date
   * @param workLocation
   * @param bomPartNumber
   * @param bomLotNumber
   * @param plannedToolNumber
   * @param labelSerialNo
   * @param securityGroup
   * @param returnList
   * @param orderQuantityString
   */
  protected void setLabelInformationWhenListIsEmpty(String orderCustomerId,String customerDescription, String lotNumber, String partNumber, String partChange, String partTitle, String machineNumber, String machineRevision, String machineId, Date date, String workLocation,String bomPartNumber, String bomLotNumber, String plannedToolNumber, String labelSerialNo, String securityGroup, List returnList, String orderQuantityString)
  {
    // Uses the same keys as a generated label row, but ORDER_QTY keeps the raw quantity string.
    // LABEL_SERIAL_NO is whatever the caller passes, which is empty from
    // selectLabelOperationInformation.
    Map map = new HashMap();
    map.put("ORDER_CUST_ID", orderCustomerId);
    map.put("CUST_DESC", customerDescription);
    map.put("LOT_NO", lotNumber);
    map.put("PART_NO", partNumber);
    map.put("PART_CHG", partChange);
    map.put("PART_TITLE",partTitle);
    map.put("MACHINE_NO", machineNumber);
    map.put("MACHINE_REV", machineRevision);
    map.put("MACHINE_ID", machineId);
    map.put("ORDER_QTY", orderQuantityString);
    map.put("TIME_STAMP", date);
    map.put("WORK_LOC", workLocation);
    map.put("BOM_LOT_NO", bomLotNumber);
    map.put("BOM_PART_NO", bomPartNumber);
    map.put("PLND_TOOL_NO", plannedToolNumber);
    map.put("LABEL_SERIAL_NO", labelSerialNo);
    map.put("SECURITY_GROUP", securityGroup);
    returnList.add(map);     
  }
  
  public void setParsePicklist(IParsePicklist parsePicklist)
  {
    this.parsePicklist = parsePicklist;
  }

  public void setReportDao(IReportDao reportDao)
  {
    this.reportDao = reportDao;
  }

  public void setTimeFrame(ITimeFrame timeFrame)
  {
    this.timeFrame = timeFrame;
  }

  public void setDpmo(IDpmo dpmo)
  {
    this.dpmo = dpmo;
  }

  public void setOrderDao(IOrderDao orderDao)
  {
    this.orderDao = orderDao;
  }

}
