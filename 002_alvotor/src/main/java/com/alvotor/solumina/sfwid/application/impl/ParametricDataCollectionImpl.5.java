package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.ICertification;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfrpt.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IOperationComplete;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.application.ISerialOperationSignOnOff;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class ParametricDataCollectionImpl extends AbstractDataCollectionImpl implements IParametricDataCollection
{
    private Log logger = LogFactory.getLog(this.getClass());
    private IDataCollectionDao dataCollectionDao = null;
    private IEvent event = null;
    private ICertification certification = null;
    private IValidator validator = null;
    private ICDCJep cdcJep = null;
    private IParameters parameters = null;
    private IDataCollection dataCollection = null;

    @Reference
    private ISerialOperationSignOnOff serialOperSignOnOff;

    @Reference
    private IOperationComplete operationComplete;

    /**
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch of Parametric Data Collection
     * @return operationOverlapFlag (String) : Operation Overlap Flag for the order
     */
    protected String selectOperationOverlapFlagOfOrder(ParametricDataCollectionBatch batch)
    {
        String operationOverlapFlag = null;
        Set ordersetEntries = batch.ordersetMap.entrySet();
        Iterator ordersetIterator = ordersetEntries.iterator();
        // Only the first entry the iterator yields is read. With an empty map the result is null.
        if (ordersetIterator.hasNext())
        {
            Map orderDetailsMap = new HashMap();
            Map.Entry mapEntry = (Map.Entry) ordersetIterator.next();
            orderDetailsMap = (Map) mapEntry.getValue();
            operationOverlapFlag = (String) orderDetailsMap.get("OPER_OVERLAP_FLAG");
        }
        return operationOverlapFlag;
    }

    /**
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch Of Parametric DC
     * @param serialInfos
     *            (List<Map>) : List of Serial Information
     */
    private void completeOperationPartially(ParametricDataCollectionBatch batch, List<Map> serialInfos)
    {
        // Each serial is partially completed with its own order and operation key. The batch is
        // not consulted.
        for (int k = 0; k < serialInfos.size(); k++)
        {
            Map serialInfoMap = serialInfos.get(k);
            String serialId = (String) serialInfoMap.get("PARENT_SERIAL_ID");
            String lotId = (String) serialInfoMap.get("PARENT_LOT_ID");
            String orderId = (String) serialInfoMap.get("ORDER_ID");
            Number operationKey = (Number) serialInfoMap.get("OPER_KEY");
            String lotNumber = (String) serialInfoMap.get("PARENT_LOT_NO");
            String serialNumber = (String) serialInfoMap.get("PARENT_SERIAL_NO");
            operationComplete.completeOperationPartial(orderId, operationKey, serialId, lotId, serialNumber, lotNumber, null, null);
        }
    }

    /**
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch of Parametric Data Collection
     * @param serialInfos
     *            (List<Map>) : list of Serial Information
     * @param serialNoList
     *            (List) : List of Serial Number
     */
    protected void performAutoSignOnForSecondaryUser(ParametricDataCollectionBatch batch, List<Map> serialInfos, List serialNoList)
    {
        for (int k = 0; k < serialInfos.size(); k++)
        {
            Map serialInfoMap = serialInfos.get(k);
            String serialId = (String) serialInfoMap.get("PARENT_SERIAL_ID");
            String lotId = (String) serialInfoMap.get("PARENT_LOT_ID");
            String orderId = (String) serialInfoMap.get("ORDER_ID");
            Number operationKey = (Number) serialInfoMap.get("OPER_KEY");
            String serialNo = (String) serialInfoMap.get("PARENT_SERIAL_NO");
            Map tempSerialListMap = new HashMap();
            tempSerialListMap.put("SERIAL_ID", serialId);
            tempSerialListMap.put("SERIAL_NO", serialNo);
            // Every serial is added to serialNoList whether or not the automatic sign-on happens.
            serialNoList.add(tempSerialListMap);
            //Sign on automatically when overriding
            if (StringUtils.equalsIgnoreCase(batch.calledFrom, StringUtils.upperCase("Override")))
            {
                String userId = batch.userName;
                serialOperSignOnOff.signOnOrderUnitAutomatically(orderId, operationKey, serialId, lotId, userId, "ON", null, null);
            }
        }
    }

    /**
     * Check the row of parametric data collection to within its limits Verify Value and Limits for following factors
     * <li>
     * No limits are checked if value is N/A
     *
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch of Parametric Data Collection
     * @param row
     *            (ParametricDataCollectionRow) : Row of Parametric Data Collection
     * @param parentSerialInformation
     *            (Map) :List of Parent Serial Information
     */
    private void checkParametricDataCollectionRow(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row, Map parentSerialInformation)
    {
        String orderId = (String) parentSerialInformation.get("ORDER_ID");
        Number operationKey = row.operationKey;
        Number stepKey = row.stepKey;
        // Key into batch.ordersetMap, e.g. order "O1", operation 10, step 20 gives "O1_10_20". The
        // batch must hold an entry under this key for the row.
        String key = orderId + "_" + row.operationKey + "_" + row.stepKey;
        String orderProgram = (String) ((Map) batch.ordersetMap.get(key)).get("ORDER_PROGRAM");
        String operationOverlapFlag = (String) ((Map) batch.ordersetMap.get(key)).get("OPER_OVERLAP_FLAG");
        // This must run before any calledFrom check below. It rewrites "Update_Status" to
        // "CALCULATOR", so those rows then follow the calculator path. The returned builder is
        // empty and is later used as the event parameter text.
        StringBuilder parameters = setValueForCalledFrom(batch);
        if (StringUtils.isNotEmpty(row.dcValueDate))
        {
            // A date entered in the date field replaces whatever was typed as the value.
            row.dcValue = row.dcValueDate;
        }
        //Certification Check - Check the certification of the user to perform data collection.
        if (!StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP") && StringUtils.isNotEmpty(row.dataCollectionCertification))
        {
            certification.hasCertification(batch.userName, row.dataCollectionCertification, orderProgram, null);
        }
        Map operationDataCollectionInformation = row.dataCollectionInformation;
        String format = (String) operationDataCollectionInformation.get("FORMAT");
        // Mandatory-field checks come first, so an empty override value fails before any format
        // parsing.
        validateMandatoryFieldValues(batch, row, format);
        String upperLimit = (String) operationDataCollectionInformation.get("UPPER_LIMIT");
        String lowerLimit = (String) operationDataCollectionInformation.get("LOWER_LIMIT");
        String dataCollectionType = (String) operationDataCollectionInformation.get("DAT_COL_TYPE");
        String stdDataCollectionId = (String) operationDataCollectionInformation.get("STD_DATCOL_ID");
        String calculatedFlag = (String) operationDataCollectionInformation.get("CALC_DC_FLAG");
        String spcFlag = (String) operationDataCollectionInformation.get("SPC_FLAG");
        String optionalFlag = (String) operationDataCollectionInformation.get("OPTIONAL_FLAG");
        String selectableValueFlag = (String) operationDataCollectionInformation.get("SELECTABLE_DC_FLAG");
        Number numDecimalDigits = (Number) operationDataCollectionInformation.get("NUM_DECIMAL_DIGITS");
        String resultId = (String) operationDataCollectionInformation.get("RESULT_ID");
        //DataTypeFormat Check -Checking acceptable datatype value by constructing constant from the value provided by the user when datatype format is not of type file and accept reject
        if (!StringUtils.equalsIgnoreCase(format, "File") && !StringUtils.equalsIgnoreCase(format, "Accept/Reject")
                && !StringUtils.equalsIgnoreCase(format, "Template File"))
        {
            // An "N/A" on an optional collection is exempt from the format check. "N/A" on a
            // mandatory collection is still checked.
            if (!(StringUtils.equalsIgnoreCase(row.dcValue, "N/A") && StringUtils.equalsIgnoreCase(optionalFlag, "Y")))
            {
                //JEP check to see if the value constructed of the type as the user entered value is proper
                if (!cdcJep.isConstantValueProper(row.dcValue, format, null))
                {
                    //DataTypeFormat Check - If constants are proper for the specified formats
                    cdcJep.validateValueAndFormat(row.dcValue, format);
                }
            }
        }
        // Padding runs after the format check and before the date conversion, so Numeric values
        // are stored with the full digit count.
        checkAndSetDecimalDigitValueForDcvalue(row, format, numDecimalDigits);
        //The following IF block is added to get the proper DCVALUE after all validations have occurred.
        String tempRowDcValue = "";
        if (StringUtils.isNotEmpty(row.dcValue) && !(StringUtils.equalsIgnoreCase(row.dcValue, "N/A") && StringUtils.equalsIgnoreCase(optionalFlag, "Y")))
        {
            tempRowDcValue = validateDateTypeDcValueFormat(row, format, tempRowDcValue);
        }
        String validResultFlag = validateSelectableDC(row, stdDataCollectionId, optionalFlag, selectableValueFlag);
        validateDCValueForResultId(row, optionalFlag, resultId);
        String lotId = (String) parentSerialInformation.get("PARENT_LOT_ID");
        String serialId = (String) parentSerialInformation.get("PARENT_SERIAL_ID");
        String serialNumber = (String) parentSerialInformation.get("PARENT_SERIAL_NO");
        //Reopen the serial on a calculated data collection.The Data collection is calculated as well as whenever Override,Skip or Calculate Button is pressed then we allow dc values to be entered.
        if (StringUtils.equalsIgnoreCase(calculatedFlag, "Y") && !StringUtils.equalsIgnoreCase(batch.calledFrom, StringUtils.upperCase("Calculator"))
                && !StringUtils.equalsIgnoreCase(batch.calledFrom, StringUtils.upperCase("Override"))
                && !StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP")
                && (!StringUtils.equalsIgnoreCase(batch.calledFrom, "Update".toUpperCase())
                || StringUtils.isNotEmpty(row.dcValue)))
        {
            //If Button Flag is equal to dependent
            if (StringUtils.equalsIgnoreCase(batch.buttonFlag, "DEPENDENT"))
            {
                //Initialize Dependent Button Flag
                batch.buttonFlag = null;
            }
            else if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y"))
            {
                raiseErrorIfDcValueOrDcCommentChangeForOperOverLap(batch, row, orderId, lotId, serialId);
            }
            else
            {
                //Reopening of calculated data collection is not allowed.
                message.raiseError("MFI_41B7E69DD8435B47E0440003BA041A64");
            }
        }
        // SKIP FLAG Check - check if the called from is not equal to skip and state of the skip button is true -display Accept/reject as the dcvalue
        if (StringUtils.equalsIgnoreCase(format, "Accept/Reject") && !StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP") && !StringUtils.equalsIgnoreCase(row.skipFlag, "Y"))
        {
            row.dcValue = row.acceptReject;
        }
        // Limit checks run after the Accept/Reject copy, so they see the final value.
        validateDCValueForSPCFlagAndLimitsAndDataType(batch, row, format, upperLimit, lowerLimit, stdDataCollectionId, calculatedFlag, spcFlag, selectableValueFlag,
                                                      validResultFlag);
        // The quantities are written into the shared orderset entry before executeDataCollection
        // reads the batch.
        setBatchOrderQtyAndScrapQtyIfCrossOrder(batch, row, parentSerialInformation, key);
        executeDataCollection(batch, row, parentSerialInformation, parameters);
        // The user's original date text goes back on the row once the general form has been
        // stored.
        if (StringUtils.isNotEmpty(tempRowDcValue))
        {
            row.dcValue = tempRowDcValue;
        }
        //Out of control checks and events are done only when the data collection is not skipped.
        if (!StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP"))
        {
            //Calculate the Xbar,Rbar and control limits when spc flag is "Yes" and flag indicating whether to check Out of control condition.
            if (
                    StringUtils.isNotEmpty(dataCollectionType) && StringUtils.equalsIgnoreCase(spcFlag, "Y") && StringUtils.equalsIgnoreCase(batch.enableOOCCondition, "Y"))
            {
                // Statistics are recalculated before the type definition is read, so the CPK and
                // related values copied below are current.
                dataCollection.calculateXbarRbar(stdDataCollectionId, "OOC");
                //table used to select the values of control limits and other parameters for datacollection type definition
                Map typeDefinationInformation = operationDao.selectDataCollectionTypeDefinition(stdDataCollectionId);
                Number cpu = (Number) typeDefinationInformation.get("CPU");
                Number cpl = (Number) typeDefinationInformation.get("CPL");
                Number cpk = (Number) typeDefinationInformation.get("CPK");
                Number standardDeviation = (Number) typeDefinationInformation.get("STD_DEV");
                Number dataPointSubgroupSize = (Number) typeDefinationInformation.get("DP_SUBGROUP_SIZE");
                //table used to update the retrieved values into selected data collection
                operationDao.updateSerialOperationDataCollection(dataPointSubgroupSize, cpu, cpl, cpk, standardDeviation, orderId, operationKey, stepKey,
                                                                 row.dataCollectionId, serialId, lotId);
                String outOfControlCauseFlag = null;
                Number outOfControlReasonNumber = null;
                //If cpk is less than 1.33
                if (cpk != null && (cpk.doubleValue() < 1.33))
                {
                    //Out of control
                    outOfControlCauseFlag = "C";
                    outOfControlReasonNumber = NumberUtils.INTEGER_ZERO;
                }
                else
                {
                    Number westernElectricRule = null;
                    try
                    {
                        // select the reason if original dc value fails to be out of control
                        westernElectricRule = operationDao.selectWesternElectricRule(stdDataCollectionId, batch.userName);
                        outOfControlCauseFlag = "C";
                        outOfControlReasonNumber = westernElectricRule;
                    }
                    catch (EmptyResultDataAccessException dataAccessResourceFailureException)
                    {
                        // no rule found: not out of control
                    }
                }
                if (StringUtils.isNotEmpty(outOfControlCauseFlag))
                {
                    initiateOutOfControlProcessing(batch, dataCollectionType, stdDataCollectionId, orderId, serialNumber, outOfControlCauseFlag, outOfControlReasonNumber,
                                                   operationKey, stepKey);
                }
            }
            // The update event fires only for button flag "Y", and only when serial collections
            // exist at this order/operation/step.
            if (StringUtils.equalsIgnoreCase(batch.buttonFlag, "Y"))
            {
                //Publish event only when serial data collection exists for the order at same step
                boolean serialOperationDataCollectionExists = operationDao.selectSerialOperationDataCollectionExists(orderId, operationKey, stepKey);
                if (serialOperationDataCollectionExists)
                {
                    StringBuffer dataCollectionParameters = new StringBuffer();
                    dataCollectionParameters.append("ORDER_ID=").append(orderId).append(",OPER_KEY=").append(operationKey).append(",STEP_KEY=").append(stepKey);
                    event.showUdv("MFI_1009548", StringUtils.upperCase("Update"),
                                  LanguageUtils.getMessage("data.collection.for.serials"), " ", dataCollectionParameters.toString());
                }
            }
            //Publish event only when a comments are added without the data value for order at same step
            if (StringUtils.isNotEmpty(row.comments) && StringUtils.isEmpty(row.dcValue))
            {
                event.showUdv("MFI_2002262", "Insert", LanguageUtils.getMessage("update.data.collection"), " ", parameters.toString());
            }
        }
    }

    /**
     * Raises an error when the data collection value or comment of an overlapping operation was changed.
     *
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch of Parametric Data Collection
     * @param row
     *            (ParametricDataCollectionRow) : Row of Parametric Data Collection
     * @param orderId
     *            (String) : Order ID
     * @param lotId
     *            (String) : Lot ID
     * @param serialId
     *            (String) : Serial ID
     */
    protected void raiseErrorIfDcValueOrDcCommentChangeForOperOverLap(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row, String orderId, String lotId, String serialId)
    {
        // Compares against the stored serial collection. Comparison ignores case, and two nulls
        // count as unchanged.
        Map serialOperationInformation = batch.getSerialOperationDataCollection(orderId, row.operationKey, row.stepKey, lotId, serialId, row.dataCollectionId);
        String oldComments = (String) serialOperationInformation.get("COMMENTS");
        String oldDcValue = (String) serialOperationInformation.get("DCVALUE");
        boolean dcValueChanged = !StringUtils.equalsIgnoreCase(row.dcValue, oldDcValue);
        boolean dcCommentChanged = !StringUtils.equalsIgnoreCase(row.comments, oldComments);
        if (dcValueChanged || dcCommentChanged)
        {
            // Reopening of calculated data collection is not allowed.
            message.raiseError("MFI_41B7E69DD8435B47E0440003BA041A64");
        }
    }

    /**
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch Of Parametric Data Collection
     * @param row
     *            (ParametricDataCollectionRow) : Row Of Parametric Data Collection
     * @param parentSerialInformation
     *            (Map) : Map Of Parent Serial Information
     * @param key
     *            (String) : Concatenation of orderId,operationKey and StepKey
     */
    protected void setBatchOrderQtyAndScrapQtyIfCrossOrder(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row, Map parentSerialInformation, String key)
    {
        // Cross order requires the latest order and scrap quantities of the parent serial
        String crossOrderFlag = (String) row.dataCollectionInformation.get("CROSS_ORDER_FLAG");
        // Only cross-order collections copy the parent serial's order and scrap quantities into
        // the orderset entry.
        if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y"))
        {
            Number orderQuantity = (Number) parentSerialInformation.get("ORDER_QTY");
            Number orderScrapQuantity = (Number) parentSerialInformation.get("ORDER_SCRAP_QTY");
            ((Map) batch.ordersetMap.get(key)).put("ORDER_QTY", orderQuantity);
            ((Map) batch.ordersetMap.get(key)).put("ORDER_SCRAP_QTY", orderScrapQuantity);
        }
    }

    /**
     * Used for datatype format validation for date and datetime. Format of acceptable datatype value change to general format and general format changes to locale specific format.
     *
     * @param row
     *            (ParametricDataCollectionRow) : Row of Parametric Data Collection
     * @param format
     *            (String) : Format of Data Collection
     * @param tempRowDcValue
     *            (String) : Value of Data Collection
     * @return tempRowDcValue (String) : Value of Data Collection
     */
    protected String validateDateTypeDcValueFormat(ParametricDataCollectionRow row, String format, String tempRowDcValue)
    {
        Date valueDate = null;
        try
        {
            // The entered text is saved before conversion so the caller can restore it. If
            // conversion fails, the saved text is still returned.
            tempRowDcValue = row.dcValue;
            row.dcValue = SoluminaUtils.parseDateLocaleSpecificToGeneral(format, row.dcValue);
        }
        catch (Exception ex)
        {
            // The fallback is tried only for DateTime. For any other format, a parse failure
            // raises the date format error at once.
            if (StringUtils.equalsIgnoreCase(format, "DateTime"))
            {
                try
                {
                    String formatType = null;
                    if (StringUtils.equalsIgnoreCase(format, "Time"))
                    {
                        formatType = "HH:mm:ss";
                    }
                    if (StringUtils.equalsIgnoreCase(format, "Date"))
                    {
                        formatType = "MM/dd/yyyy";
                    }
                    else if (StringUtils.equalsIgnoreCase(format, "DateTime"))
                    {
                        formatType = "MM/dd/yyyy HH:mm:ss";
                    }
                    // Inside this branch format is "DateTime", so the pattern used is "MM/dd/yyyy
                    // HH:mm:ss".
                    SimpleDateFormat sdf = new SimpleDateFormat(formatType);
                    // Only a date was entered: take the time of day from the current time stamp
                    valueDate = SoluminaUtils.parseClientDate(row.dcValue, "Date");
                    Date timeStamp = dataCollectionDao.selectTimeStamp();
                    Calendar c1 = Calendar.getInstance();
                    c1.setTime(timeStamp);
                    Calendar c2 = Calendar.getInstance();
                    c2.setTime(valueDate);
                    // HOUR is the 12-hour field, so AM_PM must be copied with it. For example, a
                    // stamp of 14:05:09 gives HOUR 2 and PM, and the result is that date at
                    // 14:05:09.
                    c2.set(Calendar.HOUR, c1.get(Calendar.HOUR));
                    c2.set(Calendar.MINUTE, c1.get(Calendar.MINUTE));
                    c2.set(Calendar.SECOND, c1.get(Calendar.SECOND));
                    c2.set(Calendar.AM_PM, c1.get(Calendar.AM_PM));
                    valueDate = c2.getTime();
                    // This overwrites the earlier saved text with the same entered value, so the
                    // caller still restores what the user typed.
                    tempRowDcValue = row.dcValue;
                    row.dcValue = sdf.format(valueDate);
                }
                catch (ParseException e)
                {
                    logger.debug(e.getMessage(), e);
                    //Date/DateTime format error
                    message.raiseError("MFI_4FFF29E509E84411E0440003BA041A64", parameters.getClientSessionParameter("@ShortDateFormat"),
                                       parameters.getClientSessionParameter("@DATE_MASK"));
                }
            }
            else
            {
                logger.debug(ex.getMessage(), ex);
                //Date/DateTime format error
                message.raiseError("MFI_4FFF29E509E84411E0440003BA041A64", parameters.getClientSessionParameter("@ShortDateFormat"),
                                   parameters.getClientSessionParameter("@DATE_MASK"));
            }
        }
        return tempRowDcValue;
    }

    /**
     * Checks the decimal digit value for particular data collection .For eg.If user has entered DCvalue=150 and decimal digit value =2 then DCvalue=150.00 will be displayed.
     *
     * @param row
     *            (ParametricDataCollectionRow) : Row of Parametric Data Collection
     * @param format
     *            (String) : Format of Data Collection
     * @param numDecimalDigits
     *            (Number) : Integer Value
     */
    protected void checkAndSetDecimalDigitValueForDcvalue(ParametricDataCollectionRow row, String format, Number numDecimalDigits)
    {
        // Padding applies only to non-empty, non-"N/A" Numeric values with a non-zero digit count.
        // A count of null or 0 leaves the value as typed.
        if (StringUtils.equalsIgnoreCase(format, "Numeric") && (numDecimalDigits != null) && !(StringUtils.isEmpty(row.dcValue))
                && !(StringUtils.equalsIgnoreCase(row.dcValue, "N/A")) && numDecimalDigits.intValue() != 0)
        {
            int index = row.dcValue.indexOf(".");
            if (index == -1)
            {
                // With no decimal point, a point and the full count of zeros are added. For
                // example, "150" with 2 digits becomes "150.00".
                row.dcValue = row.dcValue + ".";
                for (int i = 1; i <= numDecimalDigits.intValue(); i++)
                {
                    row.dcValue = row.dcValue + "0";
                }
            }
            else if (numDecimalDigits.intValue() > (row.dcValue.length() - index - 1))
            {
                // Short fractions are padded. For example, "1.5" with 3 digits has 1 fraction
                // digit, so 2 zeros are added, giving "1.500".
                int zeroToBeAppend = numDecimalDigits.intValue() - (row.dcValue.length() - index - 1);
                for (int i = 1; i <= zeroToBeAppend; i++)
                {
                    row.dcValue = row.dcValue + "0";
                }
            }
            index = row.dcValue.indexOf(".");
            // Values are never truncated. For example, "1.234" with 2 digits still has 3 fraction
            // digits and raises the decimal-places error.
            if ((row.dcValue.length() - index - 1) != numDecimalDigits.intValue())
            {
                //The number of decimal places does not match
                message.raiseError("MFI_D0545F080E4B4024816D7698C98FAB3F", SoluminaUtils.getNumberValueToLocaleSpecific(numDecimalDigits));
            }
        }
    }

    /**
     * Checking whether values of the data collection are mandatory or not.For eg- for Overriding the values of fileName,AccpetReject,comments and DcValue are mandatory
     * <li>
     * Check Mandatory Field for File, Accept/Reject and DCValue
     *
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch of Parametric Data Collection
     * @param row
     *            (ParametricDataCollectionRow) : Row of Parametric Data Collection
     * @param format
     *            (String) : Format of Data Collection
     */
    protected void validateMandatoryFieldValues(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row, String format)
    {
        // Check mandatory field if Override
        if (StringUtils.equalsIgnoreCase(batch.calledFrom, StringUtils.upperCase("Override")))
        {
            if (StringUtils.equalsIgnoreCase(format, "File"))
            {
                validator.checkMandatoryField("File", row.fileName);
            }
            else if (StringUtils.equalsIgnoreCase(format, "Accept/Reject"))
            {
                validator.checkMandatoryField("Accept/Reject", row.acceptReject);
            }
            else
            {
                validator.checkMandatoryField("Value", row.dcValue, "MFI_207CFAE669682B8EE0440003BA041A64");
            }
            validator.checkMandatoryField("Comments", row.comments, "MFI_207CFAE669692B8EE0440003BA041A64");
        }
    }

    /**
     * Validate DC Value check if spc flag is "Y" validate Dc value with limits, datatype and selectable value
     *
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch of Parametric Data Collection
     * @param row
     *            (ParametricDataCollectionRow) : Row of Parametric Data Collection
     * @param format
     *            (String) : Format of Data Collection
     * @param upperLimit
     *            (String) : Upper Limit of Data Collection
     * @param lowerLimit
     *            (String) : Lower Limit of Data Collection
     * @param stdDataCollectionId
     *            (String) : Standard Data Collection ID
     * @param calculatedFlag
     *            (String) : Calculated Flag
     * @param spcFlag
     *            (String) : SPC Flag
     * @param selectableValueFlag
     *            (String) : Selectable Flag
     * @param validResultFlag
     *            (String) : Valid Result Flag
     */
    protected void validateDCValueForSPCFlagAndLimitsAndDataType(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row, String format, String upperLimit, String lowerLimit,
                                                                 String stdDataCollectionId, final String calculatedFlag, String spcFlag, final String selectableValueFlag,
                                                                 final String validResultFlag)
    {
        // Skip, an empty value and "N/A" bypass all value checks here. "N/A" passes regardless of
        // the optional flag.
        if (!StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP") && StringUtils.isNotEmpty(row.dcValue) && !StringUtils.equalsIgnoreCase(row.dcValue, "N/A"))
        {
            // The SPC numeric check runs even for calculated collections.
            validateDcValueIfSPCFlagIsY(row, stdDataCollectionId, spcFlag);
            //Perform the following checks only when calculated flag is 'N'
            if (StringUtils.equalsIgnoreCase(calculatedFlag, "N"))
            {
                //if validResultFlag is 'N' set the user message, else
                //if the selectable flag is not 'Y' perform the value and limit check with the dcvalue
                if (StringUtils.equalsIgnoreCase(validResultFlag, "N"))
                {
                    message.setUserMessage("MFI_0880899A762F48EB965B4FEACF162135");
                }
                else if ((!StringUtils.equalsIgnoreCase(selectableValueFlag, "Y")))
                {
                    valueAndLimitsValueCheck(format, upperLimit, lowerLimit, row.dcValue);
                }
            }
        }
    }

    /**
     * Check if the DCValue String is numeric.
     *
     * @param row
     *            (ParametricDataCollectionRow) : Row of Parametric Data Collection
     * @param stdDataCollectionId
     *            (String) : Standard Data Collection ID
     * @param spcFlag
     *            (String) : SPC Flag
     */
    protected void validateDcValueIfSPCFlagIsY(ParametricDataCollectionRow row, String stdDataCollectionId, String spcFlag)
    {
        // numeric check when std_datacollection is not null and spc flag is "Y"
        if (StringUtils.isNotEmpty(stdDataCollectionId) && StringUtils.equalsIgnoreCase(spcFlag, "Y") && !NumberUtils.isNumber(row.dcValue))
        {
            // The data collection value of an SPC data collection must be numeric
            message.raiseError("MFI_87655");
        }
    }

    /**
     * Update the "called from" field if it is Update Status.
     *
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch of Parametric Data Collection
     * @return parameters (StringBuilder) : String value
     */
    protected StringBuilder setValueForCalledFrom(ParametricDataCollectionBatch batch)
    {
        String calledFrm = batch.calledFrom;
        StringBuilder parameters = new StringBuilder();
        // If Update Status, then set called for to Calculator;
        // this triggers common processing when updating Data Collections
        if (StringUtils.equalsIgnoreCase(calledFrm, "Update_Status"))
        {
            batch.calledFrom = StringUtils.upperCase("Calculator");
        }
        return parameters;
    }

    /**
     * Checks that the value of a selectable data collection is one of its selectable values.
     *
     * @param row
     *            - working table row
     * @param stdDataCollectionId
     *            (String) : Standard Data Collection Id
     * @param optionalFlag
     *            (String) : Optional Flag
     * @param selectableValueFlag
     *            (String) : Selectable Flag
     * @return validResultFlag (String): Valid Result Flag
     */
    private String validateSelectableDC(ParametricDataCollectionRow row, String stdDataCollectionId, String optionalFlag, String selectableValueFlag)
    {
        // Defaults to "Y" when the collection is not selectable, or when the value is empty or an
        // optional "N/A".
        String validResultFlag = "Y";
        //Check the selectable flag for any type of data is allowed to be entered in the dc value for the data collection
        if (StringUtils.equalsIgnoreCase(selectableValueFlag, "Y") && StringUtils.isNotEmpty(row.dcValue) && !(StringUtils.equalsIgnoreCase(row.dcValue, "N/A") && StringUtils
                .equalsIgnoreCase(optionalFlag, "Y")))
        {
            //To select the list of Selectable DC Values for the given standard data collection id
            List dctypeSelectableValueList = operationDao.selectDctypeSelectableValue(stdDataCollectionId);
            boolean validValue = false;
            if (dctypeSelectableValueList != null)
            {
                Iterator dctypeSelectableValueIterator = dctypeSelectableValueList.listIterator();
                //Check the dc value in the list of selectable dc values and find out if the list conatins the dc value
                while (dctypeSelectableValueIterator.hasNext() && !validValue)
                {
                    Map listValueMap = (Map) dctypeSelectableValueIterator.next();
                    String listValue = (String) listValueMap.get("DC_VALUE");
                    if (StringUtils.equalsIgnoreCase(listValue, row.dcValue))
                    {
                        validValue = true;
                        validResultFlag = (String) listValueMap.get("VALID_RESULT_FLAG");
                    }
                }
            }
            else
            {
                //The value cannot be entered
                message.raiseError("MFI_629F7AD5B24C68D4E0440003BA041A64");
            }
            //Selectable Data Collection , value entered can only any one of the selectable value 
            if (!(validValue))
            {
                //The value cannot be entered
                message.raiseError("MFI_629F7AD5B24C68D4E0440003BA041A64");
            }
        }
        return validResultFlag;
    }
}
