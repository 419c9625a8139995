package com.alvotor.solumina.sfrpt.application.impl;

import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.solumina.sffnd.application.IParsePicklist;
import com.alvotor.solumina.sfrpt.application.IDpmo;
import com.alvotor.solumina.sfrpt.application.ITimeFrame;
import com.alvotor.solumina.sfrpt.dao.IDpmoDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * The implementation of the DPMO interface for service routines.
 * It is used for performing DPMO reporting functionality.
 */
public class DpmoImpl implements IDpmo {
    /**
     * All four collaborators are injected through the setters below and are used without null
     * checks.
     */
    private IDpmoDao dpmoDao = null;
    private IParsePicklist parsePicklist = null;
    private ITimeFrame timeFrame = null;
    private IOrderDao orderDao = null;
    
    /**
     * This method will get the quantity for the report.
     * @param orderId is the order ID.
     * @param operationKey is the operation key.
     * @param stepKey is the step key.
     * @param defectTypeList list of defect types.
     * @param quantityType the type of quantity to retrieve.
     * @return Number will be the quantity for the given quantity type.
     */
    @Override
    public Number getQuantity(String orderId, Number operationKey, Number stepKey, String defectTypeList, String quantityType) {
        // The result stays null when quantityType matches none of REJECT, OPPORTUNITY, DEFECT or
        // DPMO. Callers that call doubleValue on it need one of these types.
        Number quantity = null;
        
        if (StringUtils.equals(quantityType, "REJECT")) {
            // Obtain the total affected quantity for the current operation.
            quantity = dpmoDao.selectTotalAffectedQuantity(orderId, operationKey);
            if(quantity == null) {
                quantity = NumberUtils.INTEGER_ZERO;
            }
        } else if (StringUtils.equals(quantityType, StringUtils.upperCase("Opportunity")) || StringUtils.equals(quantityType, StringUtils.upperCase("Defect")) || StringUtils.equals(quantityType, "DPMO")) {
            // Obtain the occurrence or defect counts for the current operation.
            Number occurCount = null;
            // OPPORTUNITY and DPMO both need the occurrence count; DEFECT skips this query.
            if (StringUtils.equals(quantityType, StringUtils.upperCase("Opportunity")) || StringUtils.equals(quantityType, "DPMO")) {
                occurCount = dpmoDao.selectTotalOccurCount(orderId, operationKey, stepKey);
                if (StringUtils.equals(quantityType, StringUtils.upperCase("Opportunity"))) {
                    quantity = occurCount;
                    if(quantity == null) {
                        quantity = NumberUtils.INTEGER_ZERO;
                    }
                } else if (StringUtils.equals(quantityType, "DPMO") && occurCount == null) {
                    // A missing occurrence count becomes 1 for DPMO, so the later division is by
                    // one instead of failing on null.
                    occurCount = NumberUtils.INTEGER_ONE;
                }
            }
            if (StringUtils.equals(quantityType, StringUtils.upperCase("Defect")) || StringUtils.equals(quantityType, "DPMO")) {
                // Obtain the defect quantity for the specified operation.
                List parsePickList = parsePicklist.parsePickList(StringUtils.upperCase("Defect_Type"), defectTypeList, ";", null);
                if (parsePickList.size() > 0) {
                    Number defectQuantity = null;
                    List discrepancyDefectInformationList = dpmoDao.selectDiscrepancyDefectInformation(orderId, operationKey);
                    Map discrepancyDefectInformation; String defectType; Number defectCount;
                    for (ListIterator discrepancyDefectInformationIterator = discrepancyDefectInformationList.listIterator(); discrepancyDefectInformationIterator.hasNext(); ) {
                        discrepancyDefectInformation = (Map) discrepancyDefectInformationIterator.next();
                        defectType = (String) discrepancyDefectInformation.get("DEFECT_TYPE");
                        defectCount = (Number) discrepancyDefectInformation.get("DEFECT_COUNT");
                        if (parsePickList.contains(defectType)) {
                            if(defectCount == null) {
                                defectCount = NumberUtils.INTEGER_ZERO;
                            }
                            if(defectQuantity == null) {
                                defectQuantity = NumberUtils.INTEGER_ZERO;
                            }
                            // Counts are summed as doubles, so the result is a Double even when
                            // each count is an integer.
                            defectQuantity = new Double(defectQuantity.doubleValue() + defectCount.doubleValue());
                        }
                   }
                  
                    if(defectQuantity == null) {
                        defectQuantity = NumberUtils.INTEGER_ZERO;
                    }
                    if (StringUtils.equals(quantityType, StringUtils.upperCase("Defect"))) {
                        quantity = defectQuantity;
                    } else if (occurCount != null) {
                        // Scales defects to a million opportunities; for example, 3 defects over
                        // 600 occurrences gives 1000000 / 600 * 3 = 5000. A stored occurrence
                        // count of 0 gives Infinity, or NaN when there are also no defects.
                        quantity = new Double((1000000 /occurCount.doubleValue()) * defectQuantity.doubleValue());
                    }
                } else {
                    quantity = NumberUtils.INTEGER_ZERO;
                }
            }
        }
            
        return quantity;
    }
    
    /**
     * This method will determine the sigma value based off of the DPMO value.
     * @param dpmo is the DPMO value.
     * @return Number will be the sigma value. 
     */
    @Override
    public Number getSigmaValue(Number dpmo) {
        Number sigma = null;
        
        if(dpmo == null) {
            dpmo = NumberUtils.INTEGER_ZERO;
        }
                
        // A DPMO of 0, or of null treated as 0, is not looked up and is fixed at 6.00.
        if(dpmo.doubleValue() == 0.00) {
            // This is a perfect quality level DPMO value so it is being assigned 6.00 for the Sigma value.
            sigma = new Double(6.00);
        } else {
            try {
                // The same value is passed twice, which appears to bound the lookup on both sides.
                // When no single row matches, the sigma becomes 0 instead of throwing.
                sigma = dpmoDao.selectSigma(dpmo, dpmo);
            } catch (IncorrectResultSizeDataAccessException exception) {
                sigma = NumberUtils.INTEGER_ZERO;
            }
        }
        
        return sigma;
    }

    /**
     * This method will generate the data used to display the DPMO Detail report.
     * This method will do the time frame conversion and filtering.
     *
     * @param defectType to filter by.
     * @param defectTypeList will be a list of defect types used for the total defect count separated by ;'s
     * @param workLocation is the work location to filter by.
     * @param partList will contain a list of part numbers to filter by separated by ;'s
     * @param programList will contain a list of programs to filter by separated by ;'s
     * @param projectList will contain a list of projects to filter by separated by ;'s
     * @param workCenterList will a list of work centers to filter by separated by ;'s
     * @param operationNoList will be a list of operation numbers to filter by separated by ;'s
     * @param calendarType is the fiscal or calendar calendar type.
     * @param requestType used to display report.
     * @param timeframe is the timeframe to filter by.
     * @return List will be the the DPMO Detail report row list.
     */
    public List getReportDpmoDetail(String defectType, String defectTypeList, String workLocation, String partList, String programList, String projectList, 
                                    String workCenterList, String operationNoList, String calendarType, String requestType, String timeframe) {
        // Rows are grouped by program, project, work center and operation number, so each group
        // appears once in the result. HashMap gives the result no defined order.
        Map<String, Map> mapper = new HashMap<String, Map>();
        String locationId = null;
        
        // Obtain the location identifier.
        if(StringUtils.isNotEmpty(workLocation)) {
            locationId = orderDao.selectLocationId(workLocation);
        }
       
        List list = dpmoDao.selectReportDpmoDetail(locationId, defectType);
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Map row = (Map) iter.next();
            Timestamp date = (Timestamp) row.get("ACTUAL_END_DATE");
            String partNumber = (String) row.get("PART_NO");
            String program = (String) row.get("PROGRAM");
            String project = (String) row.get("PROJECT");
            String assignedWorkCenter = (String) row.get("ASGND_WORK_CENTER");
            String operationNumber = (String) row.get("OPER_NO");
                        
            // The picklists do not depend on the row, but are parsed again for every row, one
            // parse per list per row.
            List partParsedList = parsePicklist.parsePickList("PART_NO", partList, ";", null);
            List programParsedList = parsePicklist.parsePickList("PROGRAM", programList, ";", null);
            List projectParsedList = parsePicklist.parsePickList("PROJECT", projectList, ";", null);
            List workCenterParsedList = parsePicklist.parsePickList("WORK_CENTER", workCenterList, ";", workLocation);
            List operationNumberParsedList = parsePicklist.parsePickList("OPER_NO", operationNoList, ";", null);
        
            // An empty project or work center is compared as N/A, so the picklist must contain N/A
            // to keep such rows. Program is compared as it stands here, unlike in getDpmoGraph.
            if(partParsedList.contains(partNumber) && programParsedList.contains(program) && 
               projectParsedList.contains(StringUtils.defaultIfEmpty(project, "N/A")) && 
               workCenterParsedList.contains(StringUtils.defaultIfEmpty(assignedWorkCenter, "N/A")) && 
               operationNumberParsedList.contains(operationNumber) && 
               StringUtils.equals(timeFrame.convertTimeFrame(date, calendarType, requestType), timeframe)) {
                // The first matching row of a group becomes the group's result row, so its other
                // columns, such as PART_NO, stand for the whole group.
                Map rowInResult = getRowFromResult(mapper, row);
                addValues(row, rowInResult, defectType, defectTypeList);
            }
        }
        
        // Calculate the defect percent and remove the columns not applicable to the final results.
        List result = new ArrayList(mapper.values());
        for (Iterator iter = result.iterator(); iter.hasNext(); ) {
            Map row = (Map) iter.next();
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ROOT));
            double dc = ((Number)row.get("DEFECT_COUNT")).doubleValue();
            double td = ((Number)row.get("TOTAL_DEFECT")).doubleValue();
            // A TOTAL_DEFECT of 0 gives a percent of 0. new Double then parses the formatted text,
            // which uses a locale-neutral decimal separator.
            double  dp = td == 0 ? 0.0 : (dc / td) * 100.0;
            row.put("DEFECT_PERCENT", new Double(df.format(dp)));
            
            // These columns are only needed for the accumulation and are removed before the rows
            // are returned.
            row.remove("TOTAL_DEFECT");
            row.remove("ORDER_ID");
            row.remove("OPER_KEY");
            row.remove("STEP_KEY");
            row.remove("ACTUAL_END_DATE");
        }
        
        // With no matching rows, a single all-null row is returned so the report still has its
        // column names.
        if (result.isEmpty()) {
        	Map map = new ResultSetMetaDataHashMap();
        	map.put("DEFECT_PERCENT", null);
        	map.put("DEFECT_COUNT", null);
        	map.put("PART_NO", null);
        	map.put("PROGRAM", null);
        	map.put("PROJECT", null);
        	map.put("TOTAL_OPPORTUNITY", null);
        	map.put("ASGND_WORK_CENTER", null);
        	map.put("OPER_NO", null);
        	map.put("SECURITY_GROUP", null);
        	
        	result.add(map);
        }

        return result;
    }
    
    /**
     * This method will add the defect values from the report data record to the rowInResults map.
     * @param rowFromList is the row from the list of report data.
     * @param rowInResult is the row that will be inserted into the final results data.
     * @param defectType is the defect type to count.
     * @param defectTypeList is the list of defect types used for the total defect count.
     */
    private void addValues(Map rowFromList, Map rowInResult, String defectType, String defectTypeList) {
        String orderId = (String) rowFromList.get("ORDER_ID");
        Number operKey = (Number) rowFromList.get("OPER_KEY");
        Number stepKey = (Number) rowFromList.get("STEP_KEY");
        
        // A zero opportunity count is raised to 1, so every grouped row adds at least one
        // opportunity to the total.
        Number toO = getQuantity(orderId, operKey, stepKey, null, "OPPORTUNITY");
        if (toO.doubleValue() == 0.000) {
                toO = NumberUtils.INTEGER_ONE;
        }
        
        // dcO counts only the filtered defect type, while tdO counts all the listed types; the
        // detail percent is dcO divided by tdO.
        Number dcO = getQuantity(orderId, operKey, stepKey, defectType, "DEFECT");
        Number tdO = getQuantity(orderId, operKey, stepKey, defectTypeList, "DEFECT");
        
        // This relies on getRowFromResult having seeded the three totals with 0.0; otherwise the
        // cast or the unboxing fails.
        double to = ((Number)rowInResult.get("TOTAL_OPPORTUNITY")).doubleValue() + toO.doubleValue();
        double dc = ((Number)rowInResult.get("DEFECT_COUNT")).doubleValue() + dcO.doubleValue();
        double td = ((Number)rowInResult.get("TOTAL_DEFECT")).doubleValue() + tdO.doubleValue();
        rowInResult.put("TOTAL_OPPORTUNITY", new Double(to));
        rowInResult.put("DEFECT_COUNT", new Double(dc));
        rowInResult.put("TOTAL_DEFECT", new Double(td));
    }
    
    /**
     * This method will return the row from the result if already exists. If it doesn't then a new row is created and added to the final result and then returned. 
     * @param mapper is the result.
     * @param row is the row that should be found or added to the result. 
     * @return The row from the result if it exists in the result. If not then a new one is added and returned.
     */
    private Map getRowFromResult(Map mapper, Map row) {
        // Seeds the accumulators on the incoming row itself, which from then on is the group's
        // result object.
        Map m = null;
        String key = getKeyForGroupByClause(row);

        if (!mapper.containsKey(key)) {
            row.put("TOTAL_OPPORTUNITY", new Double(0.00));
            row.put("DEFECT_COUNT", new Double(0.00));
            row.put("TOTAL_DEFECT", new Double(0.00));
            mapper.put(key, row);
            m = row;
        } else {
            m = (Map) mapper.get(key);
        }
        return m;
    }
    
    /**
     * This method will get the key for the group by clause for the report data.
     * @param row is the row that the group by key will be generated from.
     * @return The key for the group by statement.
     */
    private String getKeyForGroupByClause(Map row)  {
        String program = (String) row.get("PROGRAM");
        String project = (String) row.get("PROJECT");
        String operNo = (String) row.get("OPER_NO");
        String asgndWorkCcenter = (String) row.get("ASGND_WORK_CENTER");
        // The parts are joined with no separator, so different values can collide. For example,
        // program AB with project C, and program A with project BC, share the key ABC and are
        // merged.
        return (program == null ? "" : program) + (project == null ? "" : project) + (asgndWorkCcenter == null ? "" : asgndWorkCcenter) + 
                   (operNo == null ? "" : operNo);
    }

    /**
     * This method will generate the data used to display the DPMO graph report.
     * This method will do the time frame conversion and filtering.
     * 
     * @param calendarType is the fiscal or calendar calendar type.
     * @param requestType used to display report.
     * @param workLocation is the work location to filter by.
     * @param partList will contain a list of part numbers to filter by separated by ;'s
     * @param programList will contain a list of programs to filter by separated by ;'s
     * @param projectList will contain a list of projects to filter by separated by ;'s
     * @param workCenterList will a list of work centers to filter by separated by ;'s
     * @param operNoList will be a list of operation numbers to filter by separated by ;'s
     * @param startDate is the start date of the data set. 
     * @param endDate is the end date of the data set.
     * @param defectTypeList will be a list of defect types to filter by separated by ;'s
     * @return List will be the the DPMO graph report row list.
     */
    public List getDpmoGraph(String calendarType, String requestType, String workLocation, String partList, String programList, String projectList, 
                                       String workCenterList, String operNoList, String startDate, String endDate, String defectTypeList) {
        Map<String, Map> mapper = new HashMap<String, Map>();
        String locationId = null;
        
        // Obtain the location identifier.
        if(StringUtils.isNotEmpty(workLocation)) {
            locationId = orderDao.selectLocationId(workLocation);
        }
        
        List list = dpmoDao.selectDpmoGraph(locationId, startDate, endDate);
        // Unlike the detail report, this filters by defect type and maps an empty program to N/A.
        // Rows are grouped by defect type and time frame.
        for (ListIterator it = list.listIterator(); it.hasNext(); ) {
            Map map = (Map) it.next();
            Timestamp actualEndDate = (Timestamp) map.get("ACTUAL_END_DATE");
            String partNumber = (String) map.get("PART_NO");
            String program = (String) map.get("PROGRAM");
            String project = (String) map.get("PROJECT");
            String assignedWorkCenter = (String) map.get("ASGND_WORK_CENTER");
            String operationNumber = (String) map.get("OPER_NO");
            String defectType = (String) map.get("DEFECT_TYPE");
            
            String time = timeFrame.convertTimeFrame(actualEndDate, calendarType, requestType);
            
            List partParsedList = parsePicklist.parsePickList("PART_NO", partList, ";", null);
            List programParsedList = parsePicklist.parsePickList("PROGRAM", programList, ";", null);
            List projectParsedList = parsePicklist.parsePickList("PROJECT", projectList, ";", null);
            List workCenterParsedList = parsePicklist.parsePickList("WORK_CENTER", workCenterList, ";", workLocation);
            List operationNumberParsedList = parsePicklist.parsePickList("OPER_NO", operNoList, ";", null);
            List defectTypeParsedList = parsePicklist.parsePickList("DEFECT_TYPE", defectTypeList, ";", null);
        
            if(partParsedList.contains(partNumber) && programParsedList.contains(StringUtils.defaultIfEmpty(program, "N/A")) &&  
               projectParsedList.contains(StringUtils.defaultIfEmpty(project, "N/A")) && workCenterParsedList.contains(StringUtils.defaultIfEmpty(assignedWorkCenter, "N/A")) &&  
               operationNumberParsedList.contains(operationNumber) && defectTypeParsedList.contains(defectType)) {
                
                // TIMEFRAME is stored on the row before grouping, because the grouping key reads
                // it.
                map.put("TIMEFRAME", time);
                Map rowInResult = getRowResult(mapper, map);
                sumValues(map, rowInResult, defectType);
            }
        }
        
        // Obtain the DPMO values for the report.
        List result = new ArrayList(mapper.values());
        for (ListIterator it = result.listIterator(); it.hasNext(); ) {
            Map row = (Map) it.next();
            double dc = ((Number)row.get("DEFECT_CNT")).doubleValue();
            double oc = ((Number)row.get("OPPORTUNITY_CNT")).doubleValue();
            // oc is at least 1 per contributing row, because sumValues raises zero counts to 1.
            // Values of 500000 or more are capped at the Integer 500000; for example, 3 defects
            // over 2 opportunities would be 1500000, which is capped.
            Number value = new Double((dc / oc) * 1000000);
            if(value.doubleValue() >= 500000) {
                value = new Integer(500000);
            }
            row.put("DPMO", value);
        }
        
        if (result.isEmpty()) {
        	Map map = new ResultSetMetaDataHashMap();
        	map.put("TIMEFRAME", null);
        	map.put("DPMO", null);
        	map.put("DEFECT_TYPE", null);
        	map.put("SECURITY_GROUP", null);
        	
        	result.add(map);
        }
        
        return result;
    }
    
    /**
     * This method will add the opportunity and defect values from the report data record to the rowInResults map.
     * @param rowFromList is the row from the list of report data.
     * @param rowInResult is the row that will be inserted into the final results data.
     * @param defectType is the defect type.
     */
    private void sumValues(Map rowFromList, Map rowInResult, String defectType) {
        String orderId = (String) rowFromList.get("ORDER_ID");
        Number operKey = (Number) rowFromList.get("OPER_KEY");
        Number stepKey = (Number) rowFromList.get("STEP_KEY");
        // The opportunity count does not use the defect type; only the defect count is filtered by
        // it.
        Number opportunityCount = getQuantity(orderId, operKey, stepKey, defectType, "OPPORTUNITY");
        Number defectCount = getQuantity(orderId, operKey, stepKey, defectType, "DEFECT");

        // intValue truncates, so a fractional count below 1 is also raised to 1.
        if(opportunityCount.intValue() == 0) {
            opportunityCount = NumberUtils.INTEGER_ONE;
        }
       
        double to = 0.00;
        Number oppCount = (Number) rowInResult.get("OPPORTUNITY_CNT");
        if (oppCount != null) {
            to = oppCount.doubleValue() + opportunityCount.doubleValue();
        } else {
            to = opportunityCount.doubleValue();
        }
        
        double td = 0.00;
        Number defCount = (Number) rowInResult.get("DEFECT_CNT");
        // The null check on oppCount also decides DEFECT_CNT. This holds because both fields are
        // written together below, so either both exist or neither does.
        if (oppCount != null) {
            td = defCount.doubleValue() + defectCount.doubleValue();
        } else {
            td = defectCount.doubleValue();
        }
        
        rowInResult.put("OPPORTUNITY_CNT", new Double(to));
        rowInResult.put("DEFECT_CNT", new Double(td));
    }
    
    /**
     * This method will return the row from the result if already exists. If it doesn't then a new row is created and added to the final result and then returned. 
     * @param mapper is the result.
     * @param row is the row that should be found or added to the result. 
     * @return The row from the result if it exists in the result. If not then a new one is added and returned.
     */
    private Map getRowResult(Map mapper, Map row) {
        Map m = null;
        String key = getKeyForOrderByClause(row);
        
        if (!mapper.containsKey(key)) {
            // These seeded names differ from OPPORTUNITY_CNT and DEFECT_CNT, which sumValues
            // reads. On a group's first row those reads are null, so that row's counts start from
            // its own values.
            row.put("TOTAL_OPPORTUNITY", new Double(0.00));
            row.put("DEFECT_COUNT", new Double(0.00));
            row.put("TOTAL_DEFECT", new Double(0.00));
            mapper.put(key, row);
            m = row;
        } else {
            m = (Map) mapper.get(key);
        }
        return m;
    }

    /**
     * This method will get the key for grouping the graph data by defect type and time frame.
     * @param row is the row that the key will be generated from.
     * @return The key for grouping the graph data.
     */
    private String getKeyForOrderByClause(Map row)  {
        String defectType = (String) row.get("DEFECT_TYPE");
        String timeframe = (String) row.get("TIMEFRAME");
        // The parts are joined without a separator, so a defect type that ends where another time
        // frame begins could share a key with a different pair.
        return (defectType == null ? "" : defectType) + (timeframe == null ? "" : timeframe);
    }
    
    /**
     * This method will inject the DPMO data access object.
     * @param dpmoDao is the DPMO DAO.
     */
    public void setDpmoDao(IDpmoDao dpmoDao) {
        this.dpmoDao = dpmoDao;
    }
    
    /**
     * This method will inject the parse picklist object.
     * @param parsePicklist is the parse picklist object.
     */
    public void setParsePicklist(IParsePicklist parsePicklist) {
        this.parsePicklist = parsePicklist;
    }

    /**
     * This method will inject the time frame converter.
     * @param timeFrame is the implementation of the time frame conversion.
     */
    public void setTimeFrame(ITimeFrame timeFrame) {
        this.timeFrame = timeFrame;
    }
    
    /**
     * This method will inject the order data access object.
     * @param orderDao is the order DAO interface.
     */
    public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }
}
