/*
 * Computes control-chart statistics for one data collection, in Xbar or range form, and applies
 * the numbered run rules from its configuration. Numeric readings are read in the order the DAO
 * returns them and grouped into subgroups of the configured size. Each subgroup becomes one stored
 * datapoint. Per-reading detail rows go either to the database or to a list kept in the user
 * context. The code then derives standard deviation, center lines, control limits and capability
 * indices. It runs the rules over the stored datapoints and writes the results back. The DAO and
 * message collaborators are set through setters and must both be set before any calculation.
 */
package com.alvotor.solumina.sfrpt.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfrpt.application.IDataCollection;
import com.alvotor.solumina.sfrpt.dao.IDataCollectionDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.math.util.MathUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
          * This class contains methods used to calculate statistics for data collections
         *
         */
public class DataCollectionImpl implements  IDataCollection
{
    //Instance Data Members
    private IDataCollectionDao dataCollectionDao = null;
    /**
     * Used to raise errors by message key. Processing in this class continues past each raiseError
     * call, so what happens after an error depends on the IMessage implementation.
     */
    private IMessage message = null;

    /**
     * Both collaborators are null after construction, so setDataCollectionDao and setMessage have
     * to be called before calculateXbarRbar.
     */
    public DataCollectionImpl()
    {
        // Default Constructor
    }

    /**
     * This method will calculate the Xbar and Range statistics for data collections.
     * @param stdDataCollectionId
     * @param transactionType
     */
    @Override
    public void calculateXbarRbar(String stdDataCollectionId, String transactionType)
    {
        // Report Tab
        //reportType -- Xbar and Range resultset.
        String reportType = StringUtils.upperCase("Xbar");
        // upperCase of "Xbar" gives "XBAR". Every reportType check in this class compares against
        // that value, so "XBAR" plots subgroup means and any other value plots subgroup ranges.
        calculateXbarRbar(stdDataCollectionId, transactionType, reportType);
    }//calculateXbarRbar(stdDataCollectionId, transactionType)

    /**
     * This method will calculate the Xbar and Range statistics for data collections.
     * @param stdDataCollectionId
     * @param transactionType
     * @param reportType
     */
    public void calculateXbarRbar(String stdDataCollectionId, String transactionType, String reportType)
    {
        // A null calledFrom never equals "DISPLAY_CHART", so this path keeps per-reading detail
        // rows in the user context list rather than in the database.
        calculateXbarRbar(stdDataCollectionId, transactionType, reportType,null);
    }//calculateXbarRbar(stdDataCollectionId, transactionType, reportType)

    /**
     * This method will calculate the Xbar and Range statistics for data collections.
     * @param stdDataCollectionId
     * @param transactionType
     * @param reportType
     * @param calledFrom
     */
    @Override
    public void calculateXbarRbar(String stdDataCollectionId, String transactionType, String reportType, String calledFrom)
    {
        // These start as null so that a missing configuration row, swallowed below as
        // EmptyResultDataAccessException, leaves them unset instead of failing here.
        Number decimalPointSubGroupSize = null;
        Date dataCollectionStartDate = null;
        String westernElectricRuleList = null;
        String initializationFlag = null;
        String dataCollectionType = null;
        Map dataCollectionTypeInformation = null;

        try
        {
            // Lookups upper-case the id, but the deletes at the specification table,
            // updateInitializeFlag and the datapoint insert receive stdDataCollectionId exactly as
            // passed, so callers should pass the id in its stored case.
            dataCollectionTypeInformation = this.dataCollectionDao.selectDataCollectionTypeInformation(StringUtils.upperCase(stdDataCollectionId));
            decimalPointSubGroupSize = (Number)dataCollectionTypeInformation.get("DP_SUBGROUP_SIZE");
            dataCollectionStartDate = (Date) dataCollectionTypeInformation.get("DC_START_DATE");
            westernElectricRuleList = (String) dataCollectionTypeInformation.get("WE_RULES");
            initializationFlag = (String) dataCollectionTypeInformation.get("INITIALIZE_FLAG");
            dataCollectionType = (String) dataCollectionTypeInformation.get("DAT_COL_TYPE");

            // A missing start date becomes 1 January 1900, so the date passed to the reading
            // selection further down is never null.
            if(dataCollectionStartDate == null)
            {
                dataCollectionStartDate = new GregorianCalendar(1900, Calendar.JANUARY, 1).getTime();
            }

        }
        catch(EmptyResultDataAccessException exception)
        {
        }

        //check the subgroup size or DpSubGroupSize.If it is 0 then report data is invalid,else calculate Xbar and the range.
        if(decimalPointSubGroupSize != null && decimalPointSubGroupSize.intValue() == 0)
        {
            // A configured subgroup size of exactly 0 raises an error that carries the collection
            // type. A null size, from a missing configuration row, does not reach this check.
            message.raiseError("MFI_87716", dataCollectionType);
        }

        //CONSTANTS
        Number upperA2 = null;
        Number upperD3 = null;
        Number upperD4 = null;

        try
        {
            // A2, D3 and D4 are looked up by subgroup size. They are only read later when the size
            // is greater than 1.
            Map constantControlLimitsInformation = this.dataCollectionDao.selectConstantControlLimitsInformation(decimalPointSubGroupSize);
            upperA2 = (Number) constantControlLimitsInformation.get("UPPER_A2");
            upperD3 = (Number) constantControlLimitsInformation.get("UPPER_D3");
            upperD4 = (Number) constantControlLimitsInformation.get("UPPER_D4");
        }
        catch(EmptyResultDataAccessException exception)
        {
        }

        //SERIAL OPERATION DATA COLLECTION LIST
        List serialOperDctsList = null;

        // Every stored or deleted row below is scoped to this user name, so two users computing
        // the same collection keep separate datapoints.
        String userName = ContextUtil.getUsername();

        // On the chart path, old per-reading rows for this collection and user are deleted from
        // the database and new ones are inserted further down. On every other path, they are
        // collected in memory instead.
        if(StringUtils.equals(calledFrom, "DISPLAY_CHART"))
        {
            this.dataCollectionDao.deleteSerialOperationDataCollectionSpecificationData(StringUtils.upperCase(stdDataCollectionId),userName);
        }//if(StringUtils.equals(calledFrom, "DISPLAY_CHART"))
        else
        {
            // The context holds one map under SERIAL_OPER_DC_SPC_DATA. Its keys are upper-cased
            // collection ids and its values are lists of per-reading rows.
            Map serialOperSpcData = (Map) ContextUtil.getUser().getContext().get("SERIAL_OPER_DC_SPC_DATA");

            if(serialOperSpcData != null)
            {
                // The same upper-cased key is used to read and to store, so "abc" and "ABC" share
                // one list.
                serialOperDctsList = (List) serialOperSpcData.get(StringUtils.upperCase(stdDataCollectionId));

                if(serialOperDctsList != null)
                {
                    // The list is emptied in place rather than replaced, so any holder of this
                    // list object sees the new rows once they are added.
                    serialOperDctsList.clear();
                }//if(serialOperDctsList != null)
            }//if(serialOperSpcData != null)

            // Only when no list exists for this id is a new list created. The map is also created
            // if absent, and written back to the context, so later calls find the same list.
            if(serialOperDctsList == null)
            {
                serialOperDctsList = new ArrayList();

                //SERIAL_OPER_DC_SPC_DATA MAP
                if(serialOperSpcData == null)
                {
                    serialOperSpcData = new HashMap();
                }
                serialOperSpcData.put(StringUtils.upperCase(stdDataCollectionId),serialOperDctsList);
                // The map is set back into the context even when it already existed and only
                // gained a new entry.
                ContextUtil.getUser().getContext().set("SERIAL_OPER_DC_SPC_DATA", serialOperSpcData);
            }//if(serialOperDctsList == null)
        }//else


        // Datapoints from a previous run for this user are removed before new ones are inserted,
        // so the rule scan below only sees this run's subgroups.
        this.dataCollectionDao.deleteDataCollectionSpecificationData(stdDataCollectionId,userName);

        // The count covers the readings for the collection as the DAO counts them, before any
        // non-numeric values are skipped.
        int dataCount = this.dataCollectionDao.selectSerialOperationDataCollectionAndOperationDataCollectionCount(StringUtils.upperCase(stdDataCollectionId));

        // Below 100 readings no statistics are computed. The else branch holds the whole
        // calculation.
        if(dataCount < 100)
        {
            if(StringUtils.equals(initializationFlag, "Y"))
            {
                // With the initialize flag "Y", only the single-argument update runs and no
                // statistics are written.
                this.dataCollectionDao.updateDataCollectionType(StringUtils.upperCase(stdDataCollectionId));
            }//if(StringUtils.equals(initializationFlag, "Y"))
            else
            {
                if(StringUtils.equals(transactionType,StringUtils.upperCase("Report")))
                {
                    // A "REPORT" transaction with too few readings and no initialize flag raises
                    // this keyed error instead of clearing the stored values.
                    message.raiseError("MFI_4222AD32ADCC4F758175945BF3CE81AE");
                }//if(StringUtils.equals(transactionType,"Report"))
                else
                {
                    // The eight nulls take the positions that the final update fills with stdDev,
                    // uclr, lclr, ucl, lcl, cpl, cpu and cpk. Non-report transactions therefore
                    // store empty statistics.
                    this.dataCollectionDao.updateDataCollectionType(null,null,null,null,null,null,null,null,StringUtils.upperCase(stdDataCollectionId));
                }//else
            }//else
        }//if(dataCount < 100)
        else
        {
            // The flag update is issued before any reading is processed, with "N" and "Y" as its
            // values. Which rows change is decided by the DAO.
            this.dataCollectionDao.updateInitializeFlag("N", stdDataCollectionId, "Y");

            // totalData and totalData2 hold the sum and the sum of squares over every numeric
            // reading, for the standard deviation. The subgroup accumulators below are reset each
            // time a subgroup closes.
            double totalData = 0;
            double totalData2 = 0;
            String dataCollectionIdString = null;
            String serialIdString = null;
            String orderIdString = null;
            String operationKeyString = null;
            String stepKeyString = null;
            double sumDataCollectionValue = 0;
            double maximumRange = 0.00;
            double minimumRange= 0.00;
            int count = 0;
            int rowCount = 0;
            int upperNumber = 0;
            int nonOutlierNumber = 0;
            double xBarDataPoint = 0;
            double range = 0.00;
            double sumDataPoint = 0;
            double sumRange = 0;
            double stdDev;
            double cpu = 0;
            double cpl = 0;
            double cpk = 0;
            double barDataPoint = 0;
            double barUcl = 0;
            double barLcl = 0;
            double rBarDataPoint = 0;

            // Each row carries the reading as text in DCVALUE plus the ids and keys that are
            // copied to the per-reading detail rows.
            List serialOperationDataCollectionAndOperationDataCollection = this.dataCollectionDao.selectSerialOperationDataCollectionAndOperationDataCollection(StringUtils.upperCase(stdDataCollectionId), dataCollectionStartDate);

            Iterator serialOperationDataCollectionAndOperationDataCollectionIterator = serialOperationDataCollectionAndOperationDataCollection.listIterator();

            while(serialOperationDataCollectionAndOperationDataCollectionIterator.hasNext())
            {

                Map serialOperationDataCollectionAndOperationDataCollectionMap = (Map) serialOperationDataCollectionAndOperationDataCollectionIterator.next();

                String dataCollectionValue = (String) serialOperationDataCollectionAndOperationDataCollectionMap.get("DCVALUE");

                //CHECK DATA COLLECTION VALUE IS NUMBER
                boolean returnValue = NumberUtils.isNumber(dataCollectionValue);
                // Non-numeric readings are skipped entirely. They count neither toward rowCount
                // nor toward a subgroup.
                if(returnValue)
                {
                    String dataCollectionId = (String) serialOperationDataCollectionAndOperationDataCollectionMap.get("DAT_COL_ID");
                    String serialId = (String) serialOperationDataCollectionAndOperationDataCollectionMap.get("SERIAL_ID");
                    String orderId = (String) serialOperationDataCollectionAndOperationDataCollectionMap.get("ORDER_ID");
                    Number operationKey = (Number) serialOperationDataCollectionAndOperationDataCollectionMap.get("OPER_KEY");
                    String outLierFlag = (String) serialOperationDataCollectionAndOperationDataCollectionMap.get("OUTLIER_FLAG");

                    // The outlier flag belongs to the current reading. When a subgroup closes, the
                    // flag of its last reading decides whether the whole datapoint counts as an
                    // outlier.
                    if(StringUtils.equals(outLierFlag, "Y"))
                    {
                        outLierFlag = "1";
                    }//if(StringUtils.equals(outLierFlag, "Y"))
                    else
                    {
                        outLierFlag = null;
                    }//else

                    // The lot id of the reading that closes the subgroup is written on every
                    // detail row of that subgroup.
                    String lotId = (String) serialOperationDataCollectionAndOperationDataCollectionMap.get("LOT_ID");
                    Number stepKey = (Number) serialOperationDataCollectionAndOperationDataCollectionMap.get("STEP_KEY");

                    // For example, "12.5" becomes 12.5 and "7" becomes 7.0 after conversion to
                    // double.
                    double newDataCollectionValue = NumberUtils.createNumber(dataCollectionValue).doubleValue();

                    //ADD DATA_COL_VALUE TO SUM
                    rowCount ++;

                    // These totals include outlier readings and the readings of a trailing
                    // incomplete subgroup, so the standard deviation uses more data than the
                    // subgroup averages.
                    totalData += newDataCollectionValue;
                    totalData2 += Math.pow(newDataCollectionValue, 2.00);

                    // The ids of the readings in the current subgroup are joined with commas and
                    // split again by getDataCollectionInformation. An id containing a comma or an
                    // empty id would shift the positions of the rebuilt rows.
                    if(StringUtils.isEmpty(dataCollectionIdString))
                    {

                        dataCollectionIdString = dataCollectionId;
                        serialIdString = serialId;
                        orderIdString = orderId;
                        // Operation and step keys are carried as text here and parsed back to
                        // Double when the detail rows are built.
                        operationKeyString = operationKey.toString();
                        stepKeyString = stepKey.toString();
                    }
                    else
                    {
                        dataCollectionIdString = dataCollectionIdString+","+dataCollectionId;
                        serialIdString =  serialIdString+","+serialId;
                        orderIdString =  orderIdString+","+orderId;
                        operationKeyString =  operationKeyString+","+operationKey.toString();
                        stepKeyString =  stepKeyString+","+stepKey.toString();
                    }

                    sumDataCollectionValue = sumDataCollectionValue+newDataCollectionValue;

                    //FIND MAX AND MIN DATA IN SUB GROUP.
                    ++count;
                    // The first reading of a subgroup seeds both extremes.
                    if(count == 1)
                    {
                        maximumRange = newDataCollectionValue;
                        minimumRange = newDataCollectionValue;

                    }//if(count == 1)
                    else
                    {
                        // The else-if is enough because max is never below min once seeded. A
                        // reading above max cannot also be below min.
                        if (maximumRange < newDataCollectionValue)
                        {
                            maximumRange = newDataCollectionValue;

                        }
                        else if(minimumRange > newDataCollectionValue)
                        {
                            minimumRange = newDataCollectionValue;
                        }//else if
                    }//else

                    // A subgroup closes when its reading count reaches the configured size. For
                    // example, size 5 with 12 numeric readings closes two subgroups, and the last
                    // 2 readings only affect the overall totals. A null size means no subgroup
                    // ever closes.
                    if(decimalPointSubGroupSize != null && count == decimalPointSubGroupSize.intValue()) //do the following
                    {
                        count = 0; //reInitialize Counter to zero

                        //ADD DATAPOINT NO
                        ++upperNumber;

                        // The mean divides by the configured size. For example, readings 2, 4, 6,
                        // 8, 10 give xbar 6 and range 10 - 2 = 8.
                        xBarDataPoint = sumDataCollectionValue/decimalPointSubGroupSize.doubleValue();

                        // The range is the maximum less the minimum: subgroup 5, 5, 5 gives 0.
                        range = maximumRange - minimumRange;

                        //Insert into DCTS
                        this.dataCollectionDao.insertDataCollectionSpecificationData(stdDataCollectionId, new Double(xBarDataPoint), new Double(MathUtils.round(range, 4)),
                                new Double(upperNumber), outLierFlag, userName);

                        //INSERT INTO SODCTS
                        List dataCollectionInformationList = this.getDataCollectionInformation(dataCollectionIdString, serialIdString, orderIdString, operationKeyString, stepKeyString);

                        // The rows rebuilt from the comma-joined strings have one entry per
                        // reading of the closed subgroup, in reading order.
                        Iterator dataCollectionInformationIterator = dataCollectionInformationList.listIterator();

                        int i = 0;

                        // The plotted value is the subgroup mean for "XBAR", or the range rounded
                        // to 4 decimals for any other type. For example, a range of 0.123456 is
                        // plotted as 0.1235.
                        if(StringUtils.equals(reportType, StringUtils.upperCase("Xbar")))
                        {
                            barDataPoint = xBarDataPoint;
                        }//if(StringUtils.equals(reportType, "Xbar"))
                        else
                        {
                            barDataPoint = MathUtils.round(range, 4);
                        }//else

                        while(dataCollectionInformationIterator.hasNext())
                        {
                            Map dataCollectionDescriptionMap = (Map) dataCollectionInformationIterator.next();

                            ++i;

                            dataCollectionId = (String) dataCollectionDescriptionMap.get("DAT_COL_ID");
                            serialId = (String) dataCollectionDescriptionMap.get("SERIAL_ID");
                            orderId = (String) dataCollectionDescriptionMap.get("ORDER_ID");
                            // Keys come back as text and are stored as Double, so an operation key
                            // "10" is written as 10.0.
                            operationKey = new Double((String) dataCollectionDescriptionMap.get("OPER_KEY"));
                            stepKey = new Double((String) dataCollectionDescriptionMap.get("STEP_KEY"));

                            // Both branches record the same subgroup number and plotted value for
                            // each reading. Only the destination differs.
                            if(StringUtils.equals(calledFrom, "DISPLAY_CHART"))
                            {
                                this.dataCollectionDao.insertSerialOperationDataCollectionSpecificationData(new Integer(upperNumber),
                                        new Double(barDataPoint), dataCollectionId, serialId, orderId,
                                        operationKey, userName, lotId, stepKey);

                            }//if(StringUtils.equals(calledFrom, "DISPLAY_CHART"))
                            else
                            {
                                // Each in-memory row repeats the subgroup's datapoint number and
                                // plotted value alongside the reading's ids and keys.
                                Map serialOperSpcDataMap = new HashMap();
                                serialOperSpcDataMap.put("DATAPOINT_NO",new Integer(upperNumber));
                                serialOperSpcDataMap.put("DATAPOINT",new Double(barDataPoint));

                                serialOperSpcDataMap.put("ORDER_ID",orderId);

                                serialOperSpcDataMap.put("OPER_KEY",operationKey);
                                serialOperSpcDataMap.put("STEP_KEY",stepKey);
                                serialOperSpcDataMap.put("LOT_ID",lotId);

                                serialOperSpcDataMap.put("SERIAL_ID",serialId);
                                serialOperSpcDataMap.put("DAT_COL_ID",dataCollectionId);

                                // The list is null only when calledFrom is "DISPLAY_CHART", and
                                // that case takes the other branch, so on this branch the row is
                                // always added.
                                if(serialOperDctsList != null)
                                {
                                    serialOperDctsList.add(serialOperSpcDataMap);
                                }//if(serialOperDctsList != null)

                            }
                        }//while(dataCollectionInformationIterator.hasNext())

                        //CLEAR SUB GROUP VARIABLES
                        dataCollectionIdString = null;
                        // Clearing the joined strings makes the isEmpty check above start a new
                        // subgroup list with the next reading.
                        serialIdString = null;
                        orderIdString = null;
                        operationKeyString = null;
                        stepKeyString = null;

                        sumDataCollectionValue = 0.00;
                        count = 0;

                        // A subgroup whose last reading is an outlier is still stored and still
                        // numbered. It is only left out of the sums used for the center lines.
                        if(!StringUtils.equals(outLierFlag,"1"))
                        {
                            ++nonOutlierNumber;

                            //RBAR
                            sumRange += range;

                            //XBAR
                            sumDataPoint += xBarDataPoint;
                        }//if(!(StringUtils.equals(outlierFlag,"1")))
                    }//if(decimalPointSubGroupSize != null && count == decimalPointSubGroupSize.intValue())
                }//if(returnValue)
            }//while(serialOperationDataCollectionAndOperationDataCollectionIterator.hasNext())

            //Calculate standard deviation, Average of Xbar (centerLine) and Average of Range (centerLineR)
            stdDev = Math.sqrt((rowCount*totalData2 - Math.pow(totalData, 2)) /(rowCount*(rowCount-1)));

            // Both averages divide by the completed subgroups not flagged as outliers, as the sums
            // do; when every completed subgroup is an outlier they divide by all of them, giving
            // 0. If no subgroup completed, upperNumber is 0 and the averages are NaN.
            if(nonOutlierNumber == 0)
            {
                // For example, with upperNumber 3 and no outlier subgroups, nonOutlierNumber is 3
                // and is used unchanged.
                nonOutlierNumber = upperNumber;
            }
            // For example, two counted subgroups with xbars 5 and 7 and ranges 1 and 2 give
            // centerLine 6 and centerLineR 1.5.
            double centerLine = sumDataPoint/nonOutlierNumber;
            double centerLineR = sumRange/nonOutlierNumber;

            double uclr = 0.00;
            double lclr = 0.00;

            double ucl = 0.00;
            double lcl = 0.00;

            // stdDev is the sample standard deviation of all numeric readings. For readings 2, 4,
            // 6: (3*56 - 12^2) / (3*2) = 4, so stdDev is 2. It is 0 when every reading is equal.
            if(stdDev == 0.00)
            {
                message.raiseError("MFI_4C38EBF71DAA2B87E0440003BA041A64");
            }//if(stdDev == 0.00)

            // For subgroups larger than 1, the limits come from the table constants. With
            // centerLine 6, centerLineR 2 and A2 0.5, ucl is 7 and lcl is 5. The range limits are
            // D4 times and D3 times centerLineR.
            if(decimalPointSubGroupSize.intValue() > 1)
            {
                ucl = centerLine + (upperA2.doubleValue() * centerLineR);
                lcl = centerLine - (upperA2.doubleValue() * centerLineR);
                uclr = upperD4.doubleValue() * centerLineR;
                lclr = upperD3.doubleValue() * centerLineR;
            }//if(decimalPointSubGroupSize > 1)
            else
            {
                // For a subgroup size of 1 or less, both limit pairs are the Xbar center line plus
                // or minus three standard deviations. With centerLine 6 and stdDev 0.5, that gives
                // 7.5 and 4.5.
                ucl = centerLine + (3.00 * stdDev);
                lcl = centerLine - (3.00 * stdDev);
                uclr = centerLine + (3.00 * stdDev);
                lclr = centerLine - (3.00 * stdDev);
            }//else

            //GET UPPER AND LOWER SPEC LIMIT
            double uSpecLimit = 0.00;
            double lSpecLimit  = 0.00;

            try
            {
                // The spec limits are parsed from text in the configuration row. If the upper
                // limit fails to parse, the lower is not attempted, and any limit that fails stays
                // at 0.0.
                uSpecLimit = NumberUtils.createNumber((String) dataCollectionTypeInformation.get("UPPER_LIMIT")).doubleValue();
                lSpecLimit = NumberUtils.createNumber((String) dataCollectionTypeInformation.get("LOWER_LIMIT")).doubleValue();
            }
            catch(NumberFormatException exception)
            {
            }

            // With USL 9, LSL 3, centerLine 6 and stdDev 0.5, cpu and cpl are both 3 / 1.5 = 2.
            cpu = (uSpecLimit - centerLine) / (3.00 * stdDev);
            cpl = (centerLine - lSpecLimit) / (3.00 * stdDev);

            //Get Cpk Value
            cpk = cpu;

            // cpk ends as the smaller of cpu and cpl. For example, cpu 2 and cpl 1.2 give cpk 1.2.
            if(cpu > cpl)
            {
                cpk = cpl;
            }//if(cpu > cpl)

            count = 0;

            // The rule counters are one-element arrays so that setWesternElectricRule can reset
            // them in place. The flag marks that a rule has already fired for the current point,
            // which makes the later rules skip or restart on that point.
            boolean[] westernElectricRule = {false};

            /*Rule 2*/
            double[] count2A = {0};
            double[] count2B = {0};

            /*Rule 3*/
            double[] count3A = {0};
            double[] count3B = {0};

            /*Rule 4*/
            double[] count4A = {0};
            double[] count4B = {0};

            /*Rule 5*/
            double[] count5A = {0};
            double[] count5B = {0};

            /*Rule 6*/
            double[] count6 = {0};

            /*Rule 7*/
            double[] count7 = {0};

            /*Rule 4*/
            double[] subCount4A = {0};
            double[] subCount4B = {0};

            /*Rule 5*/
            double[] subCount5A = {0};
            double[] subCount5B = {0};

            /*Rule 3*/
            double[] previousBarDataPoint1 = {0};
            double[] previousBarDataPoint2 = {0};

            //Rule 6
            double previousPoint = 0;
            String tranceFlag = null;
            String trance = null;

            double centerLine1 = 0;

            // The center line and limits that the rules compare against are chosen once, to match
            // the plotted series: the mean line and mean limits for "XBAR", or the range line and
            // range limits otherwise.
            if (StringUtils.equals(reportType, StringUtils.upperCase("Xbar")))
            {
                centerLine1 = centerLine;
                barUcl = ucl;
                barLcl = lcl;
            }//if(StringUtils.equals(reportType, "Xbar"))
            else
            {
                centerLine1 = centerLineR;
                barUcl = uclr;
                barLcl = lclr;
            }//else

            // The rows read back are the datapoints inserted above for this user, visited in the
            // order the DAO returns them.
            List dataCollectionSpecificationDataList = this.dataCollectionDao.selectDataCollectionSpecificationData(StringUtils.upperCase(stdDataCollectionId),userName);
            Iterator dataCollectionSpecificationDataIterator = dataCollectionSpecificationDataList.listIterator();

            while(dataCollectionSpecificationDataIterator.hasNext())
            {
                //GET ALL VALUES OF DCTS
                Map dataCollectionSpecificationDataMap = (Map) dataCollectionSpecificationDataIterator.next();
                xBarDataPoint = ((Number) dataCollectionSpecificationDataMap.get("XBAR_DATAPOINT")).doubleValue();
                rBarDataPoint = ((Number) dataCollectionSpecificationDataMap.get("RBAR_DATAPOINT")).doubleValue();
                // The value read from the DP_SUBGROUP_SIZE column is what each rule hit passes as
                // the dataPointNumber argument.
                double dataPointNumber = ((Number) dataCollectionSpecificationDataMap.get("DP_SUBGROUP_SIZE")).doubleValue();


                //CALCULATE ZONES (3-C)
                double zoneA = centerLine1+(3.00*stdDev);
                // The zones are bands of one, two and three overall standard deviations around the
                // chosen center line. With center 6 and stdDev 0.5, the upper bounds are 6.5, 7
                // and 7.5, and the lower bounds are 5.5, 5 and 4.5.
                double zoneB = centerLine1+(2.00*stdDev);
                double zoneC = centerLine1+(1.00*stdDev);
                double zoneAA = centerLine1-(3.00*stdDev);
                double zoneBB = centerLine1-(2.00*stdDev);
                double zoneCC = centerLine1-(1.00*stdDev);

                if(StringUtils.equals(reportType,StringUtils.upperCase("Xbar")))
                {
                    // The plotted value comes from the stored row, so this scan sees exactly the
                    // values written during subgrouping.
                    barDataPoint = xBarDataPoint;
                }//if(StringUtils.equals(reportType, "Xbar"))
                else
                {
                    barDataPoint = rBarDataPoint;
                }//else

                //RULE 1
                if(StringUtils.contains(westernElectricRuleList, "1"))
                {
                    //Best_Xbar > UCL OR Best_Xbar < LCL
                    if ((barDataPoint > barUcl || barDataPoint < barLcl) && !westernElectricRule[0])
                    {
                        // Rule 1 fires on any single point strictly outside the chosen control
                        // limits. The helper records the hit and resets every rule's counters.
                        setWesternElectricRule(stdDataCollectionId,new Double(barDataPoint),new Double(dataPointNumber),NumberUtils.INTEGER_ONE,reportType,count2A,count2B,count3A,count3B,count4A,count4B,count5A,count5B,count6,count7,
                        subCount4A,subCount4B,subCount5A,subCount5B,previousBarDataPoint1,previousBarDataPoint2,westernElectricRule);
                        // Setting the flag after the helper, which clears it, stops later rules
                        // from firing on this same point.
                        westernElectricRule[0]=true;
                    }
                }//Rule 1

                //RULE 2
                if(StringUtils.contains(westernElectricRuleList, "2"))
                {
                    //BACK to CL
                    //Find below Center line
                    if(barDataPoint < centerLine1 && !westernElectricRule[0])
                    {
                        // Rule 2 counts consecutive points strictly below the center line and
                        // fires on the seventh. A point exactly on the line resets both the below
                        // and the above run.
                        count2A[0]++;
                        if(count2A[0] == 7)
                        {
                            setWesternElectricRule(stdDataCollectionId,new Double(barDataPoint),new Double(dataPointNumber),new Integer(2),reportType,count2A,count2B,count3A,count3B,count4A,count4B,count5A,count5B,count6,count7,
                            subCount4A,subCount4B,subCount5A,subCount5B,previousBarDataPoint1,previousBarDataPoint2,westernElectricRule);
                            count2A[0] = 0;

                            westernElectricRule[0] = true;
                        }
                    }//if(Best_Xbar < centerLine)
                    else
                    {
                        // This reset also runs when an earlier rule already fired on this point,
                        // so the below-center run restarts from that point.
                        count2A[0] = 0;
                    }

                    //BACK to CL
                    if(barDataPoint > centerLine1 && !westernElectricRule[0])
                    {
                        // This is the mirror run of seven consecutive points strictly above the
                        // center line.
                        count2B[0]++;
                        if(count2B[0] == 7)
                        {
                            setWesternElectricRule(stdDataCollectionId,new Double(barDataPoint),new Double(dataPointNumber),new Integer(2),reportType,count2A,count2B,count3A,count3B,count4A,count4B,count5A,count5B,count6,count7,
                            subCount4A,subCount4B,subCount5A,subCount5B,previousBarDataPoint1,previousBarDataPoint2,westernElectricRule);
                            count2B[0] = 0;

                            westernElectricRule[0] = true;
                        }
                    }//if(best_Xbar > centerLine)
                    else
                    {
                        count2B[0] = 0;
                    }
                }//Rule 2

                //RULE 3
                if(StringUtils.contains(westernElectricRuleList, "3"))
                {
                    //CONTINIOUSLY INCREAING
                    if(count3A[0] == 0 && !westernElectricRule[0])
                    {
                        // Rule 3 seeds a run with the first point. A run fires when it reaches 7
                        // points, that is the seed plus six strict rises, for example 1, 2, 3, 4,
                        // 5, 6, 7.
                        previousBarDataPoint1[0] = barDataPoint;
                        count3A[0]++;
                    }//if(count3A == 0 && !westernElectricRule)
                    else
                    {
                        if(previousBarDataPoint1[0] < barDataPoint)
                        {
                            previousBarDataPoint1[0] = barDataPoint;
                            count3A[0]++;
                            if(count3A[0] == 7)
                            {
                                setWesternElectricRule(stdDataCollectionId,new Double(barDataPoint),new Double(dataPointNumber),new Integer(3),reportType,count2A,count2B,count3A,count3B,count4A,count4B,count5A,count5B,count6,count7,
                                subCount4A,subCount4B,subCount5A,subCount5B,previousBarDataPoint1,previousBarDataPoint2,westernElectricRule);
                                count3A[0] = 0;

                                westernElectricRule[0] = true;
                            }//if(count3A == 7)
                        }//if(previousBarDataPoint1 < Best_Xbar)
                        else
                        {
                            // A point that does not rise sets the counter to 0, so the following
                            // point seeds a new run. The breaking point itself is not the seed.
                            previousBarDataPoint1[0] = 0;
                            count3A[0] = 0;
                        }//else
                    }//else

                    //CONTINIOUSLY DECREAING
                    if(count3B[0] == 0 && !westernElectricRule[0])
                    {
                        // This is the falling counterpart. Seven points, each strictly below the
                        // one before, fire the rule with number 3.
                        previousBarDataPoint2[0] = barDataPoint;
                        count3B[0]++;
                    }//if(count3B == 0 && !westernElectricRule)
                    else
                    {
                        if(previousBarDataPoint2[0] > barDataPoint)
                        {
                            previousBarDataPoint2[0] = barDataPoint;
                            count3B[0]++;
                            if(count3B[0] == 7)
                            {
                                setWesternElectricRule(stdDataCollectionId,new Double(barDataPoint),new Double(dataPointNumber),new Integer(3),reportType,count2A,count2B,count3A,count3B,count4A,count4B,count5A,count5B,count6,count7,
                                subCount4A,subCount4B,subCount5A,subCount5B,previousBarDataPoint1,previousBarDataPoint2,westernElectricRule);
                                count3B[0] = 0;

                                westernElectricRule[0] = true;
                            }//if(count3B == 7)
                        }//if(previousBarDataPoint2[0] > Best_Xbar)
                        else
                        {
                            count3B[0] = 0;
                        }//else
                    }
                }//Rule 3

                //RULE 4
                if(StringUtils.contains(westernElectricRuleList, "4"))
                {
                    //Above zone A
                    if(count4A[0] < 4 && !westernElectricRule[0])
                    {
                        // Rule 4 uses count4A as the number of points seen in a window and
                        // subCount4A as the points beyond zone A. For example, points beyond,
                        // inside, inside, beyond give counts 1, 2, 3, and the fourth point fires
                        // because count4A is 3 and subCount4A is 2.
                        if(zoneA < barDataPoint)
                        {
                            subCount4A[0]++;
                            if(count4A[0] == 3 && subCount4A[0] >= 2)
                            {
                                setWesternElectricRule(stdDataCollectionId,new Double(barDataPoint),new Double(dataPointNumber),new Integer(4),reportType,count2A,count2B,count3A,count3B,count4A,count4B,count5A,count5B,count6,count7,
                                subCount4A,subCount4B,subCount5A,subCount5B,previousBarDataPoint1,previousBarDataPoint2,westernElectricRule);
                                count4A[0] = 0;
                                subCount4A[0] = 0;

                                westernElectricRule[0] = true;
                            }//if(count4A == 3 && subCount4A >= 2)
                            else
                            {
                                count4A[0]++;
                            }//else
                        }//if(zoneA < Best_Xbar)
                        else if(count4A[0] < 3)
                        {
                            // A point inside the zone only advances the window while it is below
                            // 3. At 3, the window waits for a point beyond the zone.
                            count4A[0]++;
                        }//if(count4A[0] < 3)
                    }//if(count4A[0] < 4 && !westernElectricRule)
                    else
                    {
                        // The window is cleared once it has reached 4 points without firing, or
                        // when an earlier rule fired on this point.
                        count4A[0] = 0;
                        subCount4A[0] = 0;
                    }//else

                    //Below zone AA
                    if(count4B[0] < 4 && !westernElectricRule[0])
                    {
                        // This mirrors the rule-4 window for points strictly below zone AA, the
                        // lower three-sigma bound.
                        if(zoneAA > barDataPoint)
                        {
                            subCount4B[0]++;
                            if(count4B[0] == 3 && subCount4B[0] >= 2)
                            {
                                setWesternElectricRule(stdDataCollectionId,new Double(barDataPoint),new Double(dataPointNumber),new Integer(4),reportType,count2A,count2B,count3A,count3B,count4A,count4B,count5A,count5B,count6,count7,
                                subCount4A,subCount4B,subCount5A,subCount5B,previousBarDataPoint1,previousBarDataPoint2,westernElectricRule);
                                count4B[0] = 0;
                                subCount4B[0] = 0;

                                westernElectricRule[0] = true;
                            }//if(count4B == 3 && subCount4B >= 2)
                            else
                            {
                                count4B[0]++;
                            }//else
                        }//if(zoneAA > Best_Xbar)
                        else if(count4B[0] < 3)
                        {
                            count4B[0]++;
                        }//else if(count4B[0] < 3)
                    }//if(count4B[0] < 4 && !westernElectricRule)
                    else
                    {
                        count4B[0] = 0;
                        subCount4B[0] = 0;
                    }//else
                }//Rule 4

                //RULE 5
                if(StringUtils.contains(westernElectricRuleList, "5"))
                {
                    //Above zone B
                    if(count5A[0] < 6 && !westernElectricRule[0])
                    {
                        // Rule 5 works like rule 4, but against zone B at two sigma. It fires on a
                        // point beyond zone B that arrives while count5A is 5 and that brings
                        // subCount5A to at least 4.
                        if(zoneB < barDataPoint)
                        {
                            subCount5A[0]++;
                            if(count5A[0] == 5 && subCount5A[0] >= 4)
                            {
                                setWesternElectricRule(stdDataCollectionId,new Double(barDataPoint),new Double(dataPointNumber),new Integer(5),reportType,count2A,count2B,count3A,count3B,count4A,count4B,count5A,count5B,count6,count7,
                                subCount4A,subCount4B,subCount5A,subCount5B,previousBarDataPoint1,previousBarDataPoint2,westernElectricRule);
                                count5A[0] = 0;
                                subCount5A[0] = 0;

                                westernElectricRule[0] = true;
                            }//if(count5A == 5 && subCount5A >= 4)
                            else
                            {
                                count5A[0]++;
                            }//else
                        }//if(zoneB < Best_Xbar)
                        else if(count5A[0] < 5)
                        {
                            // Inside-zone points only advance the window while it is below 5.
                            count5A[0]++;
                        }//else if(count5A[0] < 5)
                    }//if(count5A[0] < 5 && !westernElectricRule)
                    else
                    {
                        // The window is cleared once it reaches 6 points without firing, or when
                        // an earlier rule fired on this point.
                        count5A[0] = 0;
                        subCount5A[0] = 0;
                    }//else

                    //Below zone BB
                    if(count5B[0] < 6 && !westernElectricRule[0])
                    {
                        // This mirrors rule 5 for points strictly below zone BB, the lower
                        // two-sigma bound.
                        if(zoneBB > barDataPoint)
                        {
                            subCount5B[0]++;
                            if(count5B[0] == 5 && subCount5B[0] >= 4)
                            {
                                setWesternElectricRule(stdDataCollectionId,new Double(barDataPoint),new Double(dataPointNumber),new Integer(5),reportType,count2A,count2B,count3A,count3B,count4A,count4B,count5A,count5B,count6,count7,
                                subCount4A,subCount4B,subCount5A,subCount5B,previousBarDataPoint1,previousBarDataPoint2,westernElectricRule);
                                count5B[0] = 0;
                                subCount5B[0] = 0;

                                westernElectricRule[0] = true;
                            }//if(count5B == 5 && subCount5B >= 4)
                            else
                            {
                                count5B[0]++;
                            }//else
                        }//if(zoneBB > Best_Xbar)
                        else if(count5B[0] < 5)
                        {
                            count5B[0]++;
                        }
                    }//if(count5B[0] < 6 && !westernElectricRule)
                    else
                    {
                        count5B[0] = 0;
                        subCount5B[0] = 0;
                    }//else
                }//Rule 5

                //RULE 6
                if(StringUtils.contains(westernElectricRuleList, "6"))
                {
                    // Tracks points that alternate up and down. Two points in the same direction
                    // reset the run, and a run reaching 14 fires. The recorded rule number is 6.
                    if(count6[0] < 15 && !westernElectricRule[0])
                    {
                        if(count6[0] == 0)
                        {
                            previousPoint = barDataPoint;
                            count6[0]++;
                        }//if(count6[0] == 0)
                        else
                        {
                            // An equal value counts as "STAY". Because it differs from both "UP"
                            // and "DOWN", it continues an alternating run like any direction
                            // change.
                            if (previousPoint > barDataPoint)
                            {
                                tranceFlag = StringUtils.upperCase("Down");
                            }
                            else if (previousPoint < barDataPoint)
                            {
                                tranceFlag = StringUtils.upperCase("Up");
                            }
                            else
                            {
                                tranceFlag = StringUtils.upperCase("Stay");
                            }//else

                            // The second point fixes the first direction that later moves must
                            // alternate against.
                            if(count6[0] == 1)
                            {
                                previousPoint = barDataPoint;
                                count6[0]++;
                                trance = tranceFlag;
                            }//if(count6[0] == 1)
                            else
                            {
                                //IF BACK TO OPPOSITE
                                if(!StringUtils.equals(trance, tranceFlag))
                                {
                                    // The rule fires when a change of direction arrives while 14
                                    // points are already counted. The helper then resets count6.
                                    if(count6[0] == 14)
                                    {
                                        setWesternElectricRule(stdDataCollectionId,new Double(barDataPoint),new Double(dataPointNumber),new Integer(6),reportType,count2A,count2B,count3A,count3B,count4A,count4B,count5A,count5B,count6,count7,
                                        subCount4A,subCount4B,subCount5A,subCount5B,previousBarDataPoint1,previousBarDataPoint2,westernElectricRule);

                                        westernElectricRule[0] = true;
                                    }//if(count6[0] == 14)
                                    else
                                    {
                                        trance = tranceFlag;

                                        previousPoint = barDataPoint;
                                        count6[0]++;
                                    }//else

                                }//if(!StringUtils.equals(trance, tranceFlag))
                                else
                                {
                                    // After a repeated direction, the run and the stored previous
                                    // point are cleared, so the next point seeds a new run.
                                    count6[0] = 0;
                                    previousPoint = 0;
                                    trance = null;
                                    tranceFlag = null;
                                }
                            }
                        }
                    }//if(count6[0] < 15 && !westernElectricRule)
                }//Rule 6

                /*Rule 7*/
                if(StringUtils.contains(westernElectricRuleList, "7"))
                {
                    // The condition holds for a point above minus one sigma and below plus one
                    // sigma. A run of 14 such points fires. The
                    // recorded rule number is 7.
                    if(count7[0] < 15 && !westernElectricRule[0])
                    {
                        // Both bounds are strict, so a point exactly at one sigma above or below
                        // the center line breaks the run.
                        if(zoneCC < barDataPoint && barDataPoint < zoneC)
                        {
                            count7[0]++;
                            // After firing, the helper resets count7, so the next run starts again
                            // from zero.
                            if(count7[0] == 14)
                            {
                                setWesternElectricRule(stdDataCollectionId,new Double(barDataPoint),new Double(dataPointNumber),new Integer(7),reportType,count2A,count2B,count3A,count3B,count4A,count4B,count5A,count5B,count6,count7,
                                subCount4A,subCount4B,subCount5A,subCount5B,previousBarDataPoint1,previousBarDataPoint2,westernElectricRule);

                                westernElectricRule[0] = true;
                            }//if(count7[0] == 14)
                        }//if(zoneCC < Best_Xbar || Best_Xbar < zoneC)
                        else
                        {
                            count7[0] = 0;
                            // The breaking point also clears the per-point flag. The flag is
                            // cleared for every point at the end of the loop anyway.
                            westernElectricRule[0] = false;
                        }//else
                    }//if(count7[0] < 15 && !westernElectricRule)
                }//Rule 7

                // The flag is cleared so that any rule can fire again on the next point.
                westernElectricRule[0] = false;

            }//while(dataCollectionSpecificationDataIterator.hasNext())

            // The final statistics are written in the order stdDev, uclr, lclr, ucl, lcl, cpl,
            // cpu, cpk. The same argument positions are used by the null update in the under-100
            // case.
            this.dataCollectionDao.updateDataCollectionType(new Double(stdDev), new Double(uclr), new Double(lclr), new Double(ucl), new Double(lcl),
                    new Double(cpl), new Double(cpu), new Double(cpk), StringUtils.upperCase(stdDataCollectionId));

        }//else
    }//calculateXbarRbar(stdDataCollectionId, transactionType, reportType, calledFrom)

    /**
     * This method will retrieve the data collection information.
     * @param dataCollectionId
     * @param serialId
     * @param orderId
     * @param operationKey
     * @param stepKey
     * @return list of rows built from the comma separated values
     */
    private List getDataCollectionInformation(String dataCollectionId, String serialId, String orderId, String operationKey, String stepKey)
    {
        //CONSTRUCT LIST OF ROWS
        List dataCollectionInformationList = new LinkedList();

        //GET DATA_COLLECTION
        StringTokenizer tempDataCollectionId = new StringTokenizer(dataCollectionId, ",");

        //GET SERIAL
        StringTokenizer tempSerialId = new StringTokenizer(serialId, ",");

        //GET ORDER
        StringTokenizer tempOrderId = new StringTokenizer(orderId, ",");

        //GET OPERATION KEY
        StringTokenizer tempOperationKey = new StringTokenizer(operationKey, ",");

        //GET STEP KEY
        StringTokenizer tempStepKey = new StringTokenizer(stepKey, ",");


        // The loop keeps building rows while at least one tokenizer still yields a value. A pass
        // in which none does ends it.
        boolean flag = true;
        while(flag)
        {
            flag = false;

            // Tokens are paired by position. For example, "A,B" and "S1,S2" give rows {A,S1} and
            // {B,S2}. StringTokenizer drops empty tokens, so "A,,B" yields only two values, and a
            // shorter list leaves its key missing in the later rows.
            Map row = new ListOrderedMap();

            if(tempDataCollectionId.hasMoreTokens())
            {
                row.put("DAT_COL_ID", tempDataCollectionId.nextToken());
                flag = true;
            }//if(tempDataCollectionId.hasMoreTokens())

            if(tempSerialId.hasMoreTokens())
            {
                row.put("SERIAL_ID", tempSerialId.nextToken());
                flag = true;
            }//if(tempSerialId.hasMoreTokens())

            if(tempOrderId.hasMoreTokens())
            {
                row.put("ORDER_ID", tempOrderId.nextToken());
                flag = true;
            }//if(tempOrderId.hasMoreTokens())

            if(tempOperationKey.hasMoreTokens())
            {
                row.put("OPER_KEY", tempOperationKey.nextToken());
                flag = true;
            }//if(tempOperationKey.hasMoreTokens())

            if(tempStepKey.hasMoreTokens())
            {
                row.put("STEP_KEY", tempStepKey.nextToken());
                flag = true;
            }//if(tempStepKey.hasMoreTokens())

            // The final pass, in which no tokenizer had a token, produces an empty row that is not
            // added.
            if(flag)
            {
                dataCollectionInformationList.add(row);
            }
        }//while(flag)

        return dataCollectionInformationList;
    }//getDataCollectionInformation

    /**
     * This method will set the western electric rule information.
     * @param stdDataCollectionId
     * @param barDataPoint
     * @param dataPointNumber
     * @param rule
     * @param reportType
     * @param count2A
     * @param count2B
     * @param count3A
     * @param count3B
     * @param count4A
     * @param count4B
     * @param count5A
     * @param count5B
     * @param count6
     * @param count7
     * @param subCount4A
     * @param subCount4B
     * @param subCount5A
     * @param subCount5B
     * @param previousBarDataPoint1
     * @param previousBarDataPoint2
     * @param westernElectricRule
     */
    private void setWesternElectricRule(String stdDataCollectionId,Number barDataPoint,Number dataPointNumber,Number rule,String reportType,double[] count2A,
        double[] count2B,double[] count3A,double[] count3B,double[] count4A,double[] count4B,double[] count5A,double[] count5B,double[] count6,double[] count7,
        double[] subCount4A,double[] subCount4B,double[] subCount5A,double[] subCount5B,double[] previousBarDataPoint1,double[] previousBarDataPoint2,boolean[] westernElectricRule)
    {
        // Records the point with its rule number, the current user name and the report type. It
        // then resets every rule's counters and previous values, so all rules restart after any
        // rule fires. It also clears the per-point flag, which each caller sets again right after
        // this call.
        this.dataCollectionDao.updateWesternElectricRule(rule, stdDataCollectionId, barDataPoint, dataPointNumber, ContextUtil.getUsername(), reportType);

        //INITIALIZE EVERY RULE VALUES TO ZERO.
        count2A[0] = 0;
        count2B[0] = 0;
        count3A[0] = 0;
        count3B[0] = 0;
        count4A[0] = 0;
        count4B[0] = 0;
        count5A[0] = 0;
        count5B[0] = 0;
        count6[0] = 0;
        count7[0] = 0;
        subCount4A[0] = 0;
        subCount4B[0] = 0;
        subCount5A[0] = 0;
        subCount5B[0] = 0;
        previousBarDataPoint1[0] = 0;
        previousBarDataPoint2[0] = 0;
        westernElectricRule[0] = false;

    }//setWesternElectricRule()

    /**
     * @param dataCollectionDao
     *            the dataCollectionDao to set
     */
    public void setDataCollectionDao(IDataCollectionDao dataCollectionDao)
    {
        // Must be set before calculateXbarRbar, which calls the DAO unconditionally.
        this.dataCollectionDao = dataCollectionDao;
    }//setDataCollectionDao

    /**
     * @param message
     *            the message to set
     */
    public void setMessage(IMessage message)
    {
        // Must be set before calculateXbarRbar whenever an error condition can arise.
        this.message = message;
    }//setMessage
}
