package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.ITool;
import com.alvotor.solumina.sffnd.application.IToolFlag;
import com.alvotor.solumina.sffnd.application.IToolSerialInsert;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sffnd.dao.IToolDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * This is the implementation class for ITool interface.<BR/>
 * @see com.alvotor.solumina.sffnd.application.ITool
 */
public abstract class ToolImpl
    implements ITool
{
    private Log logger = LogFactory.getLog(getClass());

    protected IMessage message;
    protected IToolDao sffndToolDao;
    protected IValidator validator;
    private IGlobalConfigurationDao globalConfigurationDao;
    private IDateUtils dateUtils;
    private IEvent event;
    private IWrapUtils wrapUtils;
    private IToolFlag toolFlag;
    private ILocDeptCentrDao locDeptCentrDao;
    @Reference
    private IToolSerialInsert toolSerialInsert;

    public ToolImpl()
    {
        message = null;
        sffndToolDao = null;
        validator = null;
        globalConfigurationDao = null;
        dateUtils = null;
        event = null;
        wrapUtils = null;
        toolFlag = null;
        locDeptCentrDao = null;
    }

/**
 * Updates the tool information.<BR/>
 * The following is an outline of processing performed:<BR/>
 * 1. Validations performed. If the validations fail, error message
 *      is raised.<BR/>
 * 2. Updates the required tool with given details.<BR/>
 * @param toolNumber tool number of the tool master.
 * @param toolChange tool revision of the tool master.
 * @param toolCalibrateDays flag indicating whether the tools with this same
 *      part number should be calibrated based on days. Valid values are
 *      'Y' or 'N'.
 * @param toolCalibrateHours flag indicating whether the tools with this same
 *      part number should be calibrated based on hours. Valid values are
 *      'Y' or 'N'.
 * @param toolCalibrateUses flag indicating whether the tools with this same
 *      part number should be calibrated based on uses. Valid values are
 *      'Y' or 'N'.
 * @param toolCalibrationDaysFreq interval in days at which calibration occurs
 *      for the tools with this part number.
 * @param toolCalibrationHoursFreq interval in hours at which calibration occurs
 *      for the tools with this part number.
 * @param toolCalibrationUsesFreq interval in uses at which calibration occurs
 *      for the tools with this part number.
 * @param comments user comments/other information about tool.
 */
    @Override
    public void updateCalibration(String toolNumber, String toolChange, String toolCalibrateDays, String toolCalibrateHours,
        String toolCalibrateUses, Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq,
        String comments)
    {
        // Checks run in this order: TOOL_CALIB_FREQ privilege, then that a live tool master row
        // (obsolete flag "N") exists, then the flag rules. The flag arguments are compared with
        // equals on the literal's receiver side reversed, so a null flag throws a
        // NullPointerException instead of raising a message.
        String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("TOOL_CALIB_FREQ");
        boolean toolExists = sffndToolDao.selectToolExists(toolNumber, toolChange, "N");
        if(toolExists)
        {
            // At least one of the days, hours or uses cycles must be on. The frequency checks that
            // follow are else-if branches, so only the first failing rule is reported.
            if(toolCalibrateDays.equals("N") && toolCalibrateHours.equals("N") && toolCalibrateUses.equals("N"))
            {
                message.raiseError("MFI_14DD70DA4C3D4BF38DE94DE511D7BA5E");
            } else
            if(toolCalibrateDays.equals("Y") && toolCalibrationDaysFreq == null)
            {
                message.raiseError("MFI_CB18680944A146DC92052EC54D3D8D44");
            } else
            if(toolCalibrateHours.equals("Y") && toolCalibrationHoursFreq == null)
            {
                message.raiseError("MFI_CB18680944A146DC92052EC54D3D8D44");
            } else
            if(toolCalibrateUses.equals("Y") && toolCalibrationUsesFreq == null)
            {
                message.raiseError("MFI_CB18680944A146DC92052EC54D3D8D44");
            }
            // A frequency is cleared for each disabled cycle so the row never keeps an interval
            // for a cycle that is off. For example, days "N" with a days frequency of 30 stores
            // null.
            if(toolCalibrateDays.equals("N"))
            {
                toolCalibrationDaysFreq = null;
            }
            if(toolCalibrateHours.equals("N"))
            {
                toolCalibrationHoursFreq = null;
            }
            if(toolCalibrateUses.equals("N"))
            {
                toolCalibrationUsesFreq = null;
            }
            sffndToolDao.updateTool(toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq, toolCalibrationUsesFreq, comments, userName, toolNumber, toolChange);
        } else
        {
            message.raiseError("MFI_20381");
        }
    }
/**
 * Allows the user to modify the expiration or calibration expiration.<BR/>
 * The following is an outline of processing performed:<BR/>
 * 1. Selects the tool serial record to get the tool serial status,
 * calibration frequencies, tool maximum uses, hours and days.<BR/>
 * 2. Validates tool serial expiration for days, hours and uses.<BR/>
 * 3. Updates the tool serial calibration based on days, hours and uses.
 * @param toolNumber the part number of tool.
 * @param toolChange the part revision of tool.
 * @param toolSerialNumber an unique serial number for the tool.
 * @param extendedExpirationDate Specifies the new expiration date.
 * @param extendedNumberOfUses Specifies the new number of uses.
 * @param extendedNumberOfHours Specifies the new number of hours.
 * @param comments Specifies comments for the reason to extend tool serial calibration.
 * @param toolSerialCalibrateDays flag indicating whether the tools with this same part number
 * should be calibrated based on days. Valid values are 'Y' or 'N'.
 * @param toolSerialCalibrateHours flag indicating whether the tools with this same part number
 * should be calibrated based on hours. Valid values are 'Y' or 'N'.
 * @param toolSerialCalibrateUses flag indicating whether the tools with this same part number
 * should be calibrated based on uses. Valid values are 'Y' or 'N'.
 */
    @Override
    public void extendSerialCalibration(String toolNumber, String toolChange, String toolSerialNumber, Date extendedExpirationDate, Number extendedNumberOfUses, Number extendedNumberOfHours, 
        String comments, String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses)
    {
        // Only serials in ACTIVE, EXPIRED or CALIBRATE status may be extended. An empty status is
        // let through, and any other status raises MFI_87888.
        validator.checkUserPrivilege("TOOL_CALIB_FREQ");
        String toolSerialStatus = null;
        Map toolSerialMap = null;
        try
        {
            toolSerialMap = sffndToolDao.selectToolSerial(toolNumber, toolChange, toolSerialNumber, "N");
            toolSerialStatus = (String)toolSerialMap.get("STATUS");
            // Statuses are compared as exact uppercase strings, so the stored STATUS must match
            // this case.
            List statusList = new ArrayList();
            statusList.add("ACTIVE");
            statusList.add(StringUtils.upperCase("Expired"));
            statusList.add(StringUtils.upperCase("Calibrate"));
            if(StringUtils.isNotEmpty(toolSerialStatus) && !statusList.contains(toolSerialStatus))
            {
                message.raiseError("MFI_87888");
            }
        }
        catch(EmptyResultDataAccessException exception)
        {
            logger.debug(exception.getMessage(), exception);
            message.raiseError("MFI_20381");
        }
        Number toolSerialCalibDaysFreq = (Number)toolSerialMap.get("TOOL_SERIAL_CALIB_DAYS_FREQ");
        Number toolSerialCalibHoursFreq = (Number)toolSerialMap.get("TOOL_SERIAL_CALIB_HOURS_FREQ");
        Number toolSerialCalibUsesFreq = (Number)toolSerialMap.get("TOOL_SERIAL_CALIB_USES_FREQ");
        Date expirationDate = (Date)toolSerialMap.get("EXPIRATION_DATE");
        Number currentMaximumUses = (Number)toolSerialMap.get("MAX_NUMBER_OF_USES");
        Number currentMaximumDays = (Number)toolSerialMap.get("MAX_NUMBER_OF_DAYS");
        Number currentMaximumHours = (Number)toolSerialMap.get("MAX_NUMBER_OF_HOURS");
        // A missing maximum counts as zero so the sums below start from the current stored value.
        // For example, a null MAX_NUMBER_OF_HOURS plus 5 extended hours gives 5.
        if(currentMaximumUses == null)
        {
            currentMaximumUses = NumberUtils.INTEGER_ZERO;
        }
        if(currentMaximumDays == null)
        {
            currentMaximumDays = NumberUtils.INTEGER_ZERO;
        }
        if(currentMaximumHours == null)
        {
            currentMaximumHours = NumberUtils.INTEGER_ZERO;
        }
        Number maximumExtendNumber = null;
        // Reads the FOUNDATION / EXTEND_CALIBRATION parameter, which multiplies each calibration
        // frequency to give the ceiling on extensions. When the parameter row is absent, the
        // multiplier is 3. A value that is not numeric makes createNumber throw
        // NumberFormatException, which this catch does not handle.
        try
        {
            String tempMaximumExtendNumber = globalConfigurationDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"), StringUtils.upperCase("Extend_Calibration"));
            maximumExtendNumber = NumberUtils.createNumber(tempMaximumExtendNumber);
        }
        catch(EmptyResultDataAccessException exception)
        {
            maximumExtendNumber = new Integer(3);
            logger.debug(exception.getMessage());
        }
        String userName = ContextUtil.getUsername();
        double difference = 0.0D;
        Date newExtendedExpirationDate = null;
        Date newExpirationDate = null;
        Number totalCalibrationCount = null;
        Number tempMaximumNumberOfHours = null;
        Number tempMaximumNumberOfUses = null;
        // Days extension rules: the new date must fall strictly after both the current expiration
        // and the database date. The gain in days may not exceed one days frequency.
        if(toolSerialCalibrateDays.equals("Y"))
        {
            if(expirationDate == null)
            {
                message.raiseError("MFI_3570A4604F3E4B7DB8D45146FF9FB5DD");
            }
            Date systemDate = dateUtils.selectDBSystemDate();
            // With no new date given, the expiration stays as it is, so the day difference below
            // is 0.
            if(extendedExpirationDate == null)
            {
                // A truncate field of 5 is Calendar.DAY_OF_MONTH, so the date is cut to midnight.
                // This keeps the day difference a whole number.
                newExtendedExpirationDate = org.apache.commons.lang.time.DateUtils.truncate(expirationDate, 5);
            } else
            {
                if(extendedExpirationDate.before(expirationDate) || extendedExpirationDate.equals(expirationDate) || extendedExpirationDate.before(systemDate) || extendedExpirationDate.equals(systemDate))
                {
                    message.raiseError("MFI_87889");
                }
                newExtendedExpirationDate = org.apache.commons.lang.time.DateUtils.truncate(extendedExpirationDate, 5);
            }
            newExpirationDate = org.apache.commons.lang.time.DateUtils.truncate(expirationDate, 5);
            // milliseconds per day
            double aDay = 8.64E07;
            // Dates are divided by 86,400,000 ms per day. For example, moving from Jan 1 to Jan 31
            // gives a difference of 30. Across a daylight-saving change the value can be off by a
            // fraction of a day.
            difference = (double)newExtendedExpirationDate.getTime() / aDay - (double)newExpirationDate.getTime() / aDay;
            if(difference > toolSerialCalibDaysFreq.doubleValue())
            {
                message.raiseError("MFI_87890", toolSerialCalibDaysFreq.toString());
            }
            // The running days total is checked against the multiplier times the frequency. For
            // example, with a multiplier of 3 and a frequency of 30, the total may reach 90.
            totalCalibrationCount = new Double(currentMaximumDays.doubleValue() + difference);
            if(totalCalibrationCount != null && totalCalibrationCount.doubleValue() > maximumExtendNumber.doubleValue() * toolSerialCalibDaysFreq.doubleValue())
            {
                message.raiseError("MFI_87892");
            }
        }
        // The hours branch checks its own running total against the hours limit only when
        // extended hours are given.
        if(toolSerialCalibrateHours.equals("Y"))
        {
            // Extended hours must be greater than 0 and no more than one hours frequency. Null
            // hours leaves the maximum unchanged.
            if(extendedNumberOfHours != null && extendedNumberOfHours.doubleValue() <= 0.0D)
            {
                message.raiseError("MFI_03DCD168F915499E82090D66BB98DD98");
            } else
            if(extendedNumberOfHours != null && extendedNumberOfHours.doubleValue() > toolSerialCalibHoursFreq.doubleValue())
            {
                message.raiseError("MFI_87890", toolSerialCalibHoursFreq.toString());
            }
            if(extendedNumberOfHours != null)
            {
                totalCalibrationCount = new Double(currentMaximumHours.doubleValue() + extendedNumberOfHours.doubleValue());
            }
            if(extendedNumberOfHours != null && totalCalibrationCount != null && totalCalibrationCount.doubleValue() > maximumExtendNumber.doubleValue() * toolSerialCalibHoursFreq.doubleValue())
            {
                message.raiseError("MFI_87892");
            }
            if(extendedNumberOfHours != null)
            {
                tempMaximumNumberOfHours = new Double(currentMaximumHours.doubleValue() + extendedNumberOfHours.doubleValue());
            } else
            {
                tempMaximumNumberOfHours = currentMaximumHours;
            }
        }
        // The uses branch follows the same rules as hours.
        if(toolSerialCalibrateUses.equals("Y"))
        {
            if(extendedNumberOfUses != null && extendedNumberOfUses.doubleValue() <= 0.0D)
            {
                message.raiseError("MFI_CA64517342A44174994FAC809071C64A");
            } else
            if(extendedNumberOfUses != null && extendedNumberOfUses.doubleValue() > toolSerialCalibUsesFreq.doubleValue())
            {
                message.raiseError("MFI_87890", toolSerialCalibUsesFreq.toString());
            }
            if(extendedNumberOfUses != null)
            {
                totalCalibrationCount = new Double(currentMaximumUses.doubleValue() + extendedNumberOfUses.doubleValue());
            }
            if(extendedNumberOfUses != null && totalCalibrationCount != null && totalCalibrationCount.doubleValue() > maximumExtendNumber.doubleValue() * toolSerialCalibUsesFreq.doubleValue())
            {
                message.raiseError("MFI_87892");
            }
            if(extendedNumberOfUses != null)
            {
                tempMaximumNumberOfUses = new Double(currentMaximumUses.doubleValue() + extendedNumberOfUses.doubleValue());
            } else
            {
                tempMaximumNumberOfUses = currentMaximumUses;
            }
        }
        // Every successful extension sets the status to ACTIVE. The new maximum days is the old
        // value plus the day difference, even when the days cycle is off, in which case the
        // difference is 0.
        sffndToolDao.updateToolSerialAllInformation("ACTIVE", newExtendedExpirationDate, new Double(currentMaximumDays.doubleValue() + difference), tempMaximumNumberOfHours, tempMaximumNumberOfUses, comments, userName, toolNumber, toolChange, toolSerialNumber, toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses);
    }
/**
 * Shows the update hours used UDV for the given serial tool.<BR/>
 * The following is an outline of processing performed:<BR/>
 * 1. Raises an error if the serial tool cycle type is not HOURS.<BR/>
 * 2. Builds the UDV parameters from the given details and shows the UDV.
 * @param toolNumber the part number of tool.
 * @param toolChange the part revision of tool.
 * @param toolSerialNumber an unique serial number for the tool.
 * @param toolSerialCycleType the tool serial cycle type. 
 * @param toolTitle description of the part number of tool.
 * @param status serial tool status.
 * @param toolSerialCalibrationFrequency calibration frequency.
 * @param cumulativeHoursControl total hours used.
 * @param comments comments for the reason to change the tool serial cycle type.
 */
    @Override
    public void checkSerialHours(String toolNumber, String toolChange, String toolSerialNumber, String toolSerialCycleType, String toolTitle, String status, Number toolSerialCalibrationFrequency, Number cumulativeHoursControl, String comments)
    {
        validator.checkUserPrivilege("TOOL_CALIB_FREQ");
        // Only serials on the HOURS cycle type may open the update-hours-used UDV.
        if(!StringUtils.equals(toolSerialCycleType, StringUtils.upperCase("Hours")))
        {
            message.raiseError("MFI_87893");
        }
        // Null or empty values become "" so the UDV parameter string never holds the text "null"
        // for these fields. The two Number arguments are appended as they are, so a null there
        // still prints as "null".
        toolNumber = StringUtils.defaultIfEmpty(toolNumber, "");
        toolChange = StringUtils.defaultIfEmpty(toolChange, "");
        toolSerialNumber = StringUtils.defaultIfEmpty(toolSerialNumber, "");
        toolSerialCycleType = StringUtils.defaultIfEmpty(toolSerialCycleType, "");
        comments = StringUtils.defaultIfEmpty(comments, "");
        status = StringUtils.defaultIfEmpty(status, "");
        toolTitle = StringUtils.defaultIfEmpty(toolTitle, "");
        StringBuffer parameters = new StringBuffer("TOOL_NO=");
        // Comments are passed through wrapUtils.wrapValue, so free text that may contain
        // separators does not break the comma-separated name=value list.
        parameters.append(toolNumber).append(",TOOL_CHG=").append(toolChange).append(",TOOL_SERIAL_NO=").append(toolSerialNumber).append(",STATUS=").append(status).append(",TOOL_SERIAL_CYCLE_TYPE=").append(toolSerialCycleType).append(",TOOL_SERIAL_CALIB_FREQ=").append(toolSerialCalibrationFrequency).append(",COMMENTS=").append(wrapUtils.wrapValue(comments, "Y")).append(",CUMLATV_HOURS_CTR=").append(cumulativeHoursControl).append(",TOOL_TITLE=").append(toolTitle);
        event.showUdv("MFI_35855", StringUtils.upperCase("Insert"), LanguageUtils.getMessage("update.hours.used"), null, parameters.toString());
    }
/**
 * The tool serial hours used values are updated.<BR/>
 * The following is an outline of processing performed:<BR/>
 * 1. Selects the tool serial details to get the calibrate hours flag,
 *      cumulative hours, maximum hours and total hours.<BR/>
 * 2. Validates obsolete flag, calibrate hours flag and the cumulative hours.<BR/>
 * 3. Updates additional hours and comments for the serial tool.<BR/>
 * @param toolNumber the part number of tool.
 * @param toolChange the part revision of tool.
 * @param toolSerialNumber an unique serial number for the tool.
 * @param additionalHours additional hours used.
 * @param comments comments for the reason to change the tool serial cycle type.
 */
    @Override
    public void updateSerialHours(String toolNumber, String toolChange, String toolSerialNumber, Number additionalHours, String comments)
    {
        validator.checkUserPrivilege("TOOL_CALIB_FREQ");
        // Additional hours is mandatory, which the null checks below still tolerate.
        validator.checkMandatoryField("Additional Hours Used", additionalHours);
        try
        {
            Map toolSerialInformationMap = sffndToolDao.selectToolSerialDetail(toolNumber, toolChange, toolSerialNumber);
            String toolSerialCalibrateHours = (String)toolSerialInformationMap.get("TOOL_SERIAL_CALIBRATE_HOURS");
            Number currentHours = (Number)toolSerialInformationMap.get("CUMLATV_HOURS_CTR");
            Number maximumNumberOfHours = (Number)toolSerialInformationMap.get("MAX_NUMBER_OF_HOURS");
            String obsoleteRecordFlag = (String)toolSerialInformationMap.get("OBSOLETE_RECORD_FLAG");
            Number totalSerialHours = (Number)toolSerialInformationMap.get("TOTAL_HOURS");
            if(StringUtils.equals(obsoleteRecordFlag, "Y"))
            {
                message.raiseError("MFI_81550");
            }
            // A null TOOL_SERIAL_CALIBRATE_HOURS throws a NullPointerException here, because
            // equals is called on the stored value.
            if(toolSerialCalibrateHours.equals("N"))
            {
                message.raiseError("MFI_87893");
            }
            double totalHours = 0.0D;
            // With no current hours on record, the total stays 0 rather than the added hours.
            // Because of this, the cumulative counter is only ever increased when a starting value
            // exists.
            if(currentHours != null && additionalHours != null)
            {
                totalHours = currentHours.doubleValue() + additionalHours.doubleValue();
            }
            String toolExpired = "N";
            // Reaching or passing the maximum marks the serial expired and only shows a message;
            // the update still goes ahead.
            if(maximumNumberOfHours != null && maximumNumberOfHours.doubleValue() <= totalHours)
            {
                toolExpired = "Y";
                message.showMessage("MFI_87894", toolSerialNumber);
            } else
            if(maximumNumberOfHours != null)
            {
                double tempHours = maximumNumberOfHours.doubleValue() - totalHours;
                // A warning is shown when less than 10% of the maximum hours remain. For example,
                // a maximum of 100 with 92 used leaves 8, and 0.08 is below 0.1, so the warning
                // appears.
                if(tempHours / maximumNumberOfHours.doubleValue() < 0.10000000000000001D)
                {
                    message.showMessage("MFI_87887", toolSerialNumber, (new Double(tempHours)).toString());
                }
            }
            String userName = ContextUtil.getUsername();
            String itemType = sffndToolDao.selectToolType(toolNumber, toolChange);
            // Lifetime TOTAL_HOURS is increased only for items of type MACHINE. Other item types
            // keep the stored total.
            if(StringUtils.equals(itemType, "MACHINE") && additionalHours != null)
            {
                if(totalSerialHours == null)
                {
                    totalSerialHours = new Double(additionalHours.doubleValue());
                } else
                {
                    totalSerialHours = new Double(totalSerialHours.doubleValue() + additionalHours.doubleValue());
                }
            }
            sffndToolDao.updateToolSerial(new Double(totalHours), totalSerialHours, toolExpired, comments, userName, toolNumber, toolChange, toolSerialNumber);
        }
        catch(EmptyResultDataAccessException exception)
        {
            logger.debug(exception.getMessage(), exception);
            message.raiseError("MFI_20381");
        }
    }
/**
 * Checks whether the specified serial has expired, based on the cumulative hours, days or uses and the maximum hours,
 * days or uses.<BR/>
 * The following is an outline of processing performed:<BR/>
 * 1. Selects the tool serial record details.<BR/>
 * 2. If serial tool expiration date is not null and the serial tool cycle  type is equal to
 * DAYS, then validates tool serial expiration based on days. If the current date is greater
 * than expiration days or equal to the expiration days, returns 'Y'.<BR/>
 * 3. If serial tool cycle type is equal to USES, then validates based on uses. If the cumulative
 * use control is greater than or equal to the maximum uses, returns 'Y'.<BR/>
 * 4. If serial tool cycle type is equal to HOURS, then validates based on hours. If the cumulative
 * hours control is greater than or equal to the maximum hours, returns 'Y'.<BR/>
 * 5. If the serial tool cycle type is none of DAYS, USES, HOURS or no record found for the serial
 * tool, returns 'N'.
 * @param toolNumber the part number of tool.
 * @param toolChange the part revision of tool.
 * @param toolSerialNumber an unique serial number for the tool.
 * @return a flag indicating whether the specific serial expired or not.
 */
    @Override
    public String hasSerialExpired(String toolNumber, String toolChange, String toolSerialNumber)
    {
        // Returns "Y" or "N". Only the check for the serial's own cycle type is applied, and a
        // missing serial row yields "N" rather than an error.
        String expired = "N";
        try
        {
            Map toolSerialMap = sffndToolDao.selectToolSerialDetail(toolNumber, toolChange, toolSerialNumber);
            String toolSerialCycleType = (String)toolSerialMap.get("TOOL_SERIAL_CYCLE_TYPE");
            Date expirationDate = (Date)toolSerialMap.get("EXPIRATION_DATE");
            Number maximumUses = (Number)toolSerialMap.get("MAX_NUMBER_OF_USES");
            Number maximumHours = (Number)toolSerialMap.get("MAX_NUMBER_OF_HOURS");
            Number cumulativeUseControl = (Number)toolSerialMap.get("CUMLATV_USE_CTR");
            Number cumulativeHoursControl = (Number)toolSerialMap.get("CUMLATV_HOURS_CTR");
            Date systemDate = dateUtils.selectDBSystemDate();
            // For the days cycle, the serial is expired on the expiration day itself, since both
            // dates are compared at day precision.
            if(expirationDate != null && StringUtils.equals(toolSerialCycleType, StringUtils.upperCase("Days")) && (org.apache.commons.lang.time.DateUtils.truncate(systemDate, 5).after(org.apache.commons.lang.time.DateUtils.truncate(expirationDate, 5)) || org.apache.commons.lang.time.DateUtils.truncate(systemDate, 5).equals(org.apache.commons.lang.time.DateUtils.truncate(expirationDate, 5))))
            {
                expired = "Y";
            } else
            if(StringUtils.equals(toolSerialCycleType, StringUtils.upperCase("Uses")) && cumulativeUseControl != null && maximumUses != null && cumulativeUseControl.intValue() >= maximumUses.intValue())
            {
                expired = "Y";
            } else
            if(StringUtils.equals(toolSerialCycleType, StringUtils.upperCase("Hours")) && cumulativeHoursControl != null && maximumHours != null && cumulativeHoursControl.intValue() >= maximumHours.intValue())
            {
                expired = "Y";
            }
        }
        catch(EmptyResultDataAccessException exception)
        {
            logger.debug(exception.getMessage());
            expired = "N";
        }
        return expired;
    }
/**
 * Deletes the serial tool.<BR/>
 * The following is an outline of processing performed:<BR/>
 * 1. If the tool is not present in tool master, error message is raised.<BR/>
 * 2. If the serial tool is referenced anywhere in the system, then updates
 * the obsolete record flag of serial tool table as 'Y'.<BR/>
 * 3. If the serial tool is not referenced, deletes the serial tool from serial
 *      tool table. <BR/>
 * @param toolNumber the part number of tool.
 * @param toolChange the part revision of tool.
 * @param toolSerialNumber an unique serial number for the tool.
 */
    @Override
    public void deleteSerial(String toolNumber, String toolChange, String toolSerialNumber)
    {
        // A serial that is referenced anywhere is marked obsolete rather than deleted, so rows
        // that point to it stay valid.
        boolean toolExists = sffndToolDao.selectToolExists(toolNumber, toolChange, "N");
        if(!toolExists)
        {
            message.raiseError("MFI_87877", toolNumber, toolChange);
        }
        String userName = ContextUtil.getUsername();
        boolean isToolReference = false;
        // The reference checks short-circuit: data collection, then orders, then discrepancies and
        // an assigned USERID. The last two are only checked when the earlier ones find nothing.
        boolean serialOperationToolDataCollectionExists = sffndToolDao.selectSerialOperationToolDataCollectionExists(toolNumber, toolChange, toolSerialNumber);
        if(serialOperationToolDataCollectionExists)
        {
            isToolReference = true;
        } else
        {
            boolean serialOrderToolExists = sffndToolDao.selectSerialToolOrderExists(toolNumber, toolChange, toolSerialNumber);
            if(serialOrderToolExists)
            {
                isToolReference = true;
            } else
            {
                boolean serialToolDIExists = sffndToolDao.selectSerialToolDiscrepancyExists(toolNumber, toolChange, toolSerialNumber);
                if(serialToolDIExists)
                {
                    isToolReference = true;
                }
                // A non-empty USERID on the serial counts as a reference. The serial is then kept
                // as obsolete rather than deleted.
                Map toolSerialInfoMap = sffndToolDao.selectToolSerialDetail(toolNumber, toolChange, toolSerialNumber);
                String userid = (String)toolSerialInfoMap.get("USERID");
                if(!StringUtils.isEmpty(userid))
                {
                    isToolReference = true;
                }
            }
        }
        if(isToolReference)
        {
            sffndToolDao.updateToolSerialInformation("Y", userName, toolNumber, toolChange, toolSerialNumber);
            message.showMessage("MFI_53688");
        } else
        {
            sffndToolDao.deleteToolSerial(toolNumber, toolChange, toolSerialNumber);
        }
    }
/**
 * updates serial tool calibration information.<BR/>
 * The following is an outline of processing performed:<BR/>
 * 1. If tool calibrate days, hours and uses values are not set, error
 * 		message is raised.<BR/>
 * 2. If calibrate days is set to Y and calibration days frequency is not set,
 * 		error message is raised.<BR/>
 * 3. If calibrate hours is set to Y and calibration hours frequency is not set,
 * 		error message is raised.<BR/>
 * 4. If calibrate uses is set to Y and calibration uses frequency is not set,
 * 		error message is raised.<BR/>
 * 5. If toolSerialCalibrateHours is N then set toolSerialCalibHoursFreq to null.
 * 		Similarly toolSerialCalibUsesFreq and toolSerialCalibDaysFreq.<BR/>
 * 6. Call selectToolSerial method to get the serial tool details.<BR/>
 * 7. if last calibration date is not null and calibration days is Y, calculate
 * 		expiration date from last calibration date and tool serial calibration days
 * 		frequency.<BR/>
 * 8. If calibration uses is Y, set maximum uses equal to frequency.<BR/> 
 * 9. If calibration hours is Y, set maximum hours equal to frequency.<BR/>
 * 10. If the serial tool is ACTIVE and any enabled calibration cycle is reached,
 * 		error message is raised.<BR/>
 * 11. Updates the serial tool calibration details.<BR/>
 * 12. If any enabled calibration cycle is not yet reached and the serial tool is
 * 		not SCRAP, sets the status to ACTIVE.<BR/>
 * 
 * @param toolNumber the part number of tool.
 * @param toolChange the part revision of tool.
 * @param toolSerialNumber an unique serial number for the tool.
 * @param toolSerialCalibrateDays a flag indicating tool will have calibrations
 * 		at a set interval of days. Valid values are 'Y', 'N'.
 * @param toolSerialCalibrateHours a flag indicating tool will have calibrations
 * 		at a set interval of hours. Valid values are 'Y', 'N'.
 * @param toolSerialCalibrateUses a flag indicating tool will have calibrations
 * 		at a set interval of uses. Valid values are 'Y', 'N'.
 * @param toolSerialCalibDaysFreq the interval of days frequency at which
 * 		calibration occurs.
 * @param toolSerialCalibHoursFreq the interval of hours frequency at which
 * 		calibration occurs.
 * @param toolSerialCalibUsesFreq the interval of uses frequency at which
 * 		calibration occurs.
 * @param comments user comments for updating calibration information.
 */
    @Override
	public void updateSerialCalibration(String toolNumber, String toolChange, String toolSerialNumber, 
		String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses,
		Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq, Integer toolSerialCalibUsesFreq,
		String comments)
	{

		validator.checkUserPrivilege("TOOL_CALIB_FREQ");
		// These flag checks mirror updateCalibration. Only the first failing rule raises an error.
		if(toolSerialCalibrateDays.equals("N") && toolSerialCalibrateHours.equals("N") && toolSerialCalibrateUses.equals("N"))
		{
			message.raiseError("MFI_14DD70DA4C3D4BF38DE94DE511D7BA5E");
		} else
		if(toolSerialCalibrateDays.equals("Y") && toolSerialCalibDaysFreq == null)
		{
			message.raiseError("MFI_CB18680944A146DC92052EC54D3D8D44");
		} else
		if(toolSerialCalibrateHours.equals("Y") && toolSerialCalibHoursFreq == null)
		{
			message.raiseError("MFI_CB18680944A146DC92052EC54D3D8D44");
		} else
		if(toolSerialCalibrateUses.equals("Y") && toolSerialCalibUsesFreq == null)
		{
			message.raiseError("MFI_CB18680944A146DC92052EC54D3D8D44");
		}
		if(toolSerialCalibrateDays.equals("N"))
		{
			toolSerialCalibDaysFreq = null;
		}
		if(toolSerialCalibrateHours.equals("N"))
		{
			toolSerialCalibHoursFreq = null;
		}
		if(toolSerialCalibrateUses.equals("N"))
		{
			toolSerialCalibUsesFreq = null;
		}
		try
		{
			Map toolSerialMap = sffndToolDao.selectToolSerial(toolNumber, toolChange, toolSerialNumber, "N");
			String toolSerialCycleStatus = (String)toolSerialMap.get("STATUS");
			String currentToolSerialCalibrateDays = (String)toolSerialMap.get("TOOL_SERIAL_CALIBRATE_DAYS");
			String currentToolSerialCalibrateHours = (String)toolSerialMap.get("TOOL_SERIAL_CALIBRATE_HOURS");
			String currentToolSerialCalibrateUses = (String)toolSerialMap.get("TOOL_SERIAL_CALIBRATE_USES");
			Number currentToolSerialCalibDaysFreq = (Number)toolSerialMap.get("TOOL_SERIAL_CALIB_DAYS_FREQ");
			Number currentToolSerialCalibHoursFreq = (Number)toolSerialMap.get("TOOL_SERIAL_CALIB_HOURS_FREQ");
			Number currentToolSerialCalibUsesFreq = (Number)toolSerialMap.get("TOOL_SERIAL_CALIB_USES_FREQ");
			Date lastCalibrationDate = (Date)toolSerialMap.get("LAST_CALIB_DATE");
			Number currentUses = (Number)toolSerialMap.get("CUMLATV_USE_CTR");
			Number currentHours = (Number)toolSerialMap.get("CUMLATV_HOURS_CTR");
			Number totalUses = (Number)toolSerialMap.get("TOTAL_USES");
			Number totalHours = (Number)toolSerialMap.get("TOTAL_HOURS");
			Date expirationDate = null;
			Number maximumUses = null;
			Number maximumHours = null;
			Date systemDate = dateUtils.selectDBSystemDate();
			// The new expiration is the day-truncated last calibration date plus the days
			// frequency. For example, Mar 1 plus 30 days gives Mar 31.
			if(lastCalibrationDate != null && toolSerialCalibrateDays.equals("Y"))
			{
				Calendar cal = Calendar.getInstance();
				cal.setTime(org.apache.commons.lang.time.DateUtils.truncate(lastCalibrationDate, 5));
				if(toolSerialCalibDaysFreq != null)
				{
					cal.add(Calendar.DAY_OF_MONTH, toolSerialCalibDaysFreq.intValue());
				}
				expirationDate = cal.getTime();
			}
			// When a cycle is on, null counters become 0. The new maximum is exactly the new
			// frequency.
			if(toolSerialCalibrateUses.equals("Y"))
			{
				if(currentUses == null)
				{
					currentUses = new Integer(0);
				}
				if(totalUses == null)
				{
					totalUses = new Integer(0);
				}
				maximumUses = toolSerialCalibUsesFreq;
			}
			if(toolSerialCalibrateHours.equals("Y"))
			{
				if(currentHours == null)
				{
					currentHours = new Integer(0);
				}
				if(totalHours == null)
				{
					totalHours = new Integer(0);
				}
				maximumHours = toolSerialCalibHoursFreq;
			}
			String toolExpired = "N";
			// An ACTIVE serial may not be given settings under which it is already due. For days,
			// due here means strictly past the expiration date.
			if(((toolSerialCalibrateDays.equals("Y") && expirationDate != null && org.apache.commons.lang.time.DateUtils.truncate(systemDate, 5).after(org.apache.commons.lang.time.DateUtils.truncate(expirationDate, 5))) || (toolSerialCalibrateHours.equals("Y") && maximumHours != null && currentHours != null && maximumHours.intValue() <= currentHours.intValue()) || (toolSerialCalibrateUses.equals("Y") && maximumUses != null && currentUses != null && maximumUses.intValue() <= currentUses.intValue())) && StringUtils.equals(toolSerialCycleStatus, "ACTIVE"))
			{
				toolExpired = "Y";
				message.raiseError("MFI_885A744741A74552B576DADBEF2D9E3F");
			}
			String userName = ContextUtil.getUsername();
			sffndToolDao.updateToolSerialDetail(toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses, toolSerialCalibDaysFreq, toolSerialCalibHoursFreq, toolSerialCalibUsesFreq, expirationDate, currentUses, currentHours, maximumUses, maximumHours, toolExpired, comments, userName, toolNumber, toolChange, toolSerialNumber, totalHours, totalUses);
			// The serial returns to ACTIVE only if an enabled cycle still has room and it is not
			// SCRAP. This also holds when another cycle is already reached.
			if(((toolSerialCalibrateDays.equals("Y") && expirationDate != null && org.apache.commons.lang.time.DateUtils.truncate(systemDate, 5).before(org.apache.commons.lang.time.DateUtils.truncate(expirationDate, 5))) || (toolSerialCalibrateHours.equals("Y") && maximumHours != null && currentHours != null && maximumHours.intValue() > currentHours.intValue()) || (toolSerialCalibrateUses.equals("Y") && maximumUses != null && currentUses != null && maximumUses.intValue() > currentUses.intValue())) && !StringUtils.equals(toolSerialCycleStatus, "SCRAP"))
			{
				// The serial number is wrapped in single quotes before the status update, so it is
				// passed as a quoted value.
				toolSerialNumber = (new StringBuilder()).append("'").append(toolSerialNumber).append("'").toString();
				sffndToolDao.updateToolSerialStatus("ACTIVE", userName, toolNumber, toolChange, toolSerialNumber);
			}
		}
		catch(EmptyResultDataAccessException exception)
		{
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_20381");
		}
	}

    public void insertSerial(String toolNumber, String toolChange, String toolSerialNumber, String manufacturerCode,
            Date lastCalibrationDate, String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses,
            Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq, Integer toolSerialCalibUsesFreq,
            String calibrationProcedure, String calibrationLocation, String calibrationDepartment,
            String calibrationCenter, String issueLocation, String issueDepartment,
            String issueCenter, String certificate, String homeLocation,
            String homeDepartment, String homeControl, Date estimatedInserviceDate,
            String comments)
    {
        // Overloads fill the trailing arguments with null and forward to the widest form. That
        // form delegates to toolSerialInsert.
        insertSerial(toolNumber, toolChange, toolSerialNumber, manufacturerCode, lastCalibrationDate, toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses,
                toolSerialCalibDaysFreq, toolSerialCalibHoursFreq, toolSerialCalibUsesFreq,
                calibrationProcedure, calibrationLocation, calibrationDepartment,
                calibrationCenter, issueLocation, issueDepartment,
                issueCenter, certificate, homeLocation,
                homeDepartment, homeControl, estimatedInserviceDate,
                comments, null);
    }

    public void insertSerial(String toolNumber, String toolChange, String toolSerialNumber, String manufacturerCode,
            Date lastCalibrationDate, String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses,
            Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq, Integer toolSerialCalibUsesFreq,
            String calibrationProcedure, String calibrationLocation, String calibrationDepartment,
            String calibrationCenter, String issueLocation, String issueDepartment,
            String issueCenter, String certificate, String homeLocation,
            String homeDepartment, String homeControl, Date estimatedInserviceDate,
            String comments, String calledFrom)
    {
        insertSerial(toolNumber, toolChange, toolSerialNumber, manufacturerCode, lastCalibrationDate, toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses,
                toolSerialCalibDaysFreq, toolSerialCalibHoursFreq, toolSerialCalibUsesFreq,
                calibrationProcedure, calibrationLocation, calibrationDepartment,
                calibrationCenter, issueLocation, issueDepartment,
                issueCenter, certificate, homeLocation,
                homeDepartment, homeControl, estimatedInserviceDate,
                comments, calledFrom, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Validates the calibration frequencies against the maximum calibration cycles.
     * Raises an error if a frequency of an enabled cycle exceeds its maximum.
     */
    public void validateTool(String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses,
            Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq)
    {
        // The days and hours limits share one message, while uses has its own. The && operators
        // bind tighter than ||, so each enabled-flag check applies to its own frequency.
        if(StringUtils.equals(toolCalibrateDays, "Y") && toolCalibrationDaysFreq != null && toolCalibrationDaysFreq.intValue() > SoluminaConstants.MAX_CALIBRATION_CYCLE_DAYS.intValue() || StringUtils.equals(toolCalibrateHours, "Y") && toolCalibrationHoursFreq != null && toolCalibrationHoursFreq.intValue() > SoluminaConstants.MAX_CALIBRATION_CYCLE_HOURS.intValue())
        {
            message.raiseError("MFI_7C660859AFD76790E04400144FA7B7D2");
        }
        if(StringUtils.equals(toolCalibrateUses, "Y") && toolCalibrationUsesFreq != null && toolCalibrationUsesFreq.intValue() > SoluminaConstants.MAX_CALIBRATION_CYCLE_USES.intValue())
        {
            message.raiseError("MFI_7C660859AFDD6790E04400144FA7B7D2");
        }
    }

    public void insertSerial(String toolNumber, String toolChange, String toolSerialNumber, String manufacturerCode,
            Date lastCalibrationDate, String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses,
            Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq, Integer toolSerialCalibUsesFreq,
            String calibrationProcedure, String calibrationLocation, String calibrationDepartment,
            String calibrationCenter, String issueLocation, String issueDepartment,
            String issueCenter, String certificate, String homeLocation,
            String homeDepartment, String homeControl, Date estimatedInserviceDate,
            String comments, String calledFrom, String ucfToolSerialVch1, String ucfToolSerialVch2, String ucfToolSerialVch3, String ucfToolSerialVch4,
            String ucfToolSerialVch5, String ucfToolSerialVch6, String ucfToolSerialVch7, String ucfToolSerialVch8, String ucfToolSerialVch9, String ucfToolSerialVch10,
            String ucfToolSerialVch11, String ucfToolSerialVch12, String ucfToolSerialVch13, String ucfToolSerialVch14, String ucfToolSerialVch15, Number ucfToolSerialNum1,
            Number ucfToolSerialNum2, Number ucfToolSerialNum3, Number ucfToolSerialNum4, Number ucfToolSerialNum5, Date ucfToolSerialDate1, Date ucfToolSerialDate2,
            Date ucfToolSerialDate3, Date ucfToolSerialDate4, Date ucfToolSerialDate5, String ucfToolSerialFlag1, String ucfToolSerialFlag2, String ucfToolSerialFlag3,
            String ucfToolSerialFlag4, String ucfToolSerialFlag5)
    {
        insertSerial(toolNumber, toolChange, toolSerialNumber, manufacturerCode, lastCalibrationDate, toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses,
                toolSerialCalibDaysFreq, toolSerialCalibHoursFreq, toolSerialCalibUsesFreq,
                calibrationProcedure, calibrationLocation, calibrationDepartment,
                calibrationCenter, issueLocation, issueDepartment,
                issueCenter, certificate, homeLocation,
                homeDepartment, homeControl, estimatedInserviceDate,
                comments, calledFrom, ucfToolSerialVch1, ucfToolSerialVch2, ucfToolSerialVch3, ucfToolSerialVch4, ucfToolSerialVch5, ucfToolSerialVch6, ucfToolSerialVch7, ucfToolSerialVch8,
                ucfToolSerialVch9, ucfToolSerialVch10, ucfToolSerialVch11, ucfToolSerialVch12, ucfToolSerialVch13, ucfToolSerialVch14,
                ucfToolSerialVch15, ucfToolSerialNum1, ucfToolSerialNum2, ucfToolSerialNum3, ucfToolSerialNum4, ucfToolSerialNum5, ucfToolSerialDate1, ucfToolSerialDate2,
                ucfToolSerialDate3, ucfToolSerialDate4, ucfToolSerialDate5, ucfToolSerialFlag1, ucfToolSerialFlag2, ucfToolSerialFlag3, ucfToolSerialFlag4,
                ucfToolSerialFlag5, null);
    }

    public Map insertSerial(String toolNumber, String toolChange, String toolSerialNumber, String manufacturerCode,
            Date lastCalibrationDate, String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses,
            Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq, Integer toolSerialCalibUsesFreq,
            String calibrationProcedure, String calibrationLocation, String calibrationDepartment,
            String calibrationCenter, String issueLocation, String issueDepartment,
            String issueCenter, String certificate, String homeLocation,
            String homeDepartment, String homeControl, Date estimatedInserviceDate,
            String comments, String calledFrom, String ucfToolSerialVch1, String ucfToolSerialVch2, String ucfToolSerialVch3, String ucfToolSerialVch4,
            String ucfToolSerialVch5, String ucfToolSerialVch6, String ucfToolSerialVch7, String ucfToolSerialVch8, String ucfToolSerialVch9, String ucfToolSerialVch10,
            String ucfToolSerialVch11, String ucfToolSerialVch12, String ucfToolSerialVch13, String ucfToolSerialVch14, String ucfToolSerialVch15, Number ucfToolSerialNum1,
            Number ucfToolSerialNum2, Number ucfToolSerialNum3, Number ucfToolSerialNum4, Number ucfToolSerialNum5, Date ucfToolSerialDate1, Date ucfToolSerialDate2,
            Date ucfToolSerialDate3, Date ucfToolSerialDate4, Date ucfToolSerialDate5, String ucfToolSerialFlag1, String ucfToolSerialFlag2, String ucfToolSerialFlag3,
            String ucfToolSerialFlag4, String ucfToolSerialFlag5, Boolean checkToolSerialDefExist)
    {
        return insertSerial(toolNumber, toolChange, toolSerialNumber, manufacturerCode, lastCalibrationDate, toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses,
                toolSerialCalibDaysFreq, toolSerialCalibHoursFreq, toolSerialCalibUsesFreq,
                calibrationProcedure, calibrationLocation, calibrationDepartment,
                calibrationCenter, issueLocation, issueDepartment,
                issueCenter, certificate, homeLocation,
                homeDepartment, homeControl, estimatedInserviceDate,
                comments, calledFrom, ucfToolSerialVch1, ucfToolSerialVch2, ucfToolSerialVch3, ucfToolSerialVch4, ucfToolSerialVch5, ucfToolSerialVch6, ucfToolSerialVch7, ucfToolSerialVch8,
                ucfToolSerialVch9, ucfToolSerialVch10, ucfToolSerialVch11, ucfToolSerialVch12, ucfToolSerialVch13, ucfToolSerialVch14,
                ucfToolSerialVch15, ucfToolSerialNum1, ucfToolSerialNum2, ucfToolSerialNum3, ucfToolSerialNum4, ucfToolSerialNum5, ucfToolSerialDate1, ucfToolSerialDate2,
                ucfToolSerialDate3, ucfToolSerialDate4, ucfToolSerialDate5, ucfToolSerialFlag1, ucfToolSerialFlag2, ucfToolSerialFlag3, ucfToolSerialFlag4,
                ucfToolSerialFlag5, checkToolSerialDefExist,
                null, null, null, null, null, null);
    }
/**
 * Inserts a new serial tool.<BR/>
 * The following is an outline of processing performed:<BR/>
 * 1. Delegates the insert of the serial tool to the tool serial insert service.<BR/>
 * @param checkToolSerialDefExist to check whether the tool serial details are setup 
 * 	in Tool Serial Definition.
 * @return the map returned by the tool serial insert service.
 */
    @Override
	public Map insertSerial(String toolNumber, String toolChange, String toolSerialNumber, String manufacturerCode, 
			Date lastCalibrationDate, String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses,
			Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq, Integer toolSerialCalibUsesFreq,
			String calibrationProcedure, String calibrationLocation, String calibrationDepartment,
			String calibrationCenter, String issueLocation, String issueDepartment,
			String issueCenter, String certificate, String homeLocation,
			String homeDepartment, String homeControl, Date estimatedInserviceDate,
			String comments, String calledFrom, String ucfToolSerialVch1, String ucfToolSerialVch2, String ucfToolSerialVch3, String ucfToolSerialVch4,
			String ucfToolSerialVch5, String ucfToolSerialVch6, String ucfToolSerialVch7, String ucfToolSerialVch8, String ucfToolSerialVch9, String ucfToolSerialVch10,
			String ucfToolSerialVch11, String ucfToolSerialVch12, String ucfToolSerialVch13, String ucfToolSerialVch14, String ucfToolSerialVch15, Number ucfToolSerialNum1,
			Number ucfToolSerialNum2, Number ucfToolSerialNum3, Number ucfToolSerialNum4, Number ucfToolSerialNum5,Date ucfToolSerialDate1, Date ucfToolSerialDate2,
			Date ucfToolSerialDate3,Date ucfToolSerialDate4,Date ucfToolSerialDate5,String ucfToolSerialFlag1, String ucfToolSerialFlag2,String ucfToolSerialFlag3,
			String ucfToolSerialFlag4,String ucfToolSerialFlag5,Boolean checkToolSerialDefExist, 
			String ipAddress,String ucfToolSerialVch2551,String ucfToolSerialVch2552,String ucfToolSerialVch2553,String ucfToolSerialVch40001,String ucfToolSerialVch40002)
	{
    	return toolSerialInsert.insertSerial(toolNumber, toolChange, toolSerialNumber, manufacturerCode, lastCalibrationDate, toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses,
				toolSerialCalibDaysFreq, toolSerialCalibHoursFreq, toolSerialCalibUsesFreq,
				calibrationProcedure, calibrationLocation, calibrationDepartment,
				calibrationCenter, issueLocation, issueDepartment,
				issueCenter, certificate, homeLocation,
				homeDepartment, homeControl, estimatedInserviceDate,
				comments,calledFrom, ucfToolSerialVch1, ucfToolSerialVch2, ucfToolSerialVch3,ucfToolSerialVch4,ucfToolSerialVch5,ucfToolSerialVch6, ucfToolSerialVch7, ucfToolSerialVch8,
				ucfToolSerialVch9, ucfToolSerialVch10, ucfToolSerialVch11, ucfToolSerialVch12, ucfToolSerialVch13, ucfToolSerialVch14,
				ucfToolSerialVch15, ucfToolSerialNum1,ucfToolSerialNum2,ucfToolSerialNum3,ucfToolSerialNum4,ucfToolSerialNum5, ucfToolSerialDate1, ucfToolSerialDate2,
				ucfToolSerialDate3,ucfToolSerialDate4, ucfToolSerialDate5, ucfToolSerialFlag1,ucfToolSerialFlag2,ucfToolSerialFlag3,ucfToolSerialFlag4,
				ucfToolSerialFlag5,checkToolSerialDefExist,
				ipAddress,ucfToolSerialVch2551,ucfToolSerialVch2552,ucfToolSerialVch2553,ucfToolSerialVch40001,ucfToolSerialVch40002);
	}
/**
 * Updates a serial tool.<BR/>
 * The following is an outline of processing performed:<BR/>
 * 1. Calls updateSerialValidations method for performing validations. Raises error,
 *      if validations fail.<BR/>
 * 2. If a calibrate flag is N, the matching calibration frequency is set to null.<BR/>
 * 3. Calls validateTool method to validate the calibration frequencies. Raises error if validations fail.<BR/>
 * 4. Calls selectToolSerialDetail method to get the serial tool details. Raises error if none are found.<BR/>
 * 5. If status is empty, the current status is used. If status differs from the current status,
 * 		the status specific dates are set.<BR/>If status is Out of service, set out of service
 * 		date to current db date.<BR/>If status is In repair, set to repair date to current db date.<BR/>
 * 		If status is Missing, set missing date to current db date.<BR/>If status is Active,
 * 		the new last calibration date is the input last calibration date or the db date.<BR/>
 * 		If status is SCRAP, error message is raised.<BR/>
 * 6. If status is Active, the cumulative counters are reset on a status change and
 * 		expiration date and maximum days, uses and hours are recalculated.<BR/>
 * 7. If last calibration date is null, it is set to the new last calibration date or
 * 		the current db date.<BR/>
 * 8. Expiration date and maximum days, uses and hours are set from the enabled
 * 		calibration frequencies.<BR/>
 * 9. Unless status is Out of service, In repair or Missing, status is set to CALIBRATE
 * 		if any enabled calibration cycle is reached.<BR/>
 * 10. Location, department and center IDs are resolved for calibration, issue and home.<BR/>
 * 11. Updates the serial tool details.<BR/>
 * 
 * @param toolNumber the part number of tool.
 * @param toolChange the part revision of tool.
 * @param toolSerialNumber an unique serial number for the tool.
 * @param manufacturerCode the manufacturer code of the tool.
 * @param lastCalibrationDate the date tool is last calibrated. 
 * @param toolSerialCalibrateDays a flag indicating tool will have calibrations
 * 		at a set interval of days. Valid values are 'Y', 'N'.
 * @param toolSerialCalibrateHours a flag indicating tool will have calibrations
 * 		at a set interval of hours. Valid values are 'Y', 'N'.
 * @param toolSerialCalibrateUses a flag indicating tool will have calibrations
 * 		at a set interval of uses. Valid values are 'Y', 'N'.
 * @param toolSerialCalibDaysFreq the interval of days frequency at which
 * 		calibration occurs.
 * @param toolSerialCalibHoursFreq the interval of hours frequency at which
 * 		calibration occurs.
 * @param toolSerialCalibUsesFreq the interval of uses frequency at which
 * 		calibration occurs.
 * @param calibrationProcedure the calibration procedure to be used when the serial tool is
 * 		calibrated.
 * @param calibrationLocation the location where the tool is to be calibrated.
 * @param calibrationDepartment the department where the tool is to be calibrated.
 * @param calibrationCenter the center where the tool is to be calibrated.
 * @param certificate whether or not a certificate of conformance is required for
 * 		the serial tool upon receipt.
 * @param issueLocation the location where tool is normally stored while in use.
 * @param issueDepartment the department where tool is normally stored while in use.
 * @param issueCenter the center where tool is normally stored while in use.
 * @param estimatedInserviceDate the estimated date tool will be place into service.
 * @param status the serial tool status.
 * @param comments user comments for updating serial tool details.
 * @param homeLocation the location of home control for the serial tool.
 * @param homeDepartment the department of home control for the serial tool.
 * @param homeCenter the center of home control for the serial tool.
 */
    @Override
    public void updateSerial(String toolNumber, String toolChange, String toolSerialNumber, String manufacturerCode, Date lastCalibrationDate, String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses, Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq, Integer toolSerialCalibUsesFreq, String calibrationProcedure, String calibrationLocation, String calibrationDepartment, String calibrationCenter, String certificate, String issueLocation, String issueDepartment, String issueCenter,
                             Date estimatedInserviceDate, String status, String comments, String homeLocation, String homeDepartment, String homeCenter)
    {
        updateSerial(toolNumber, toolChange, toolSerialNumber, manufacturerCode, lastCalibrationDate, toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses, toolSerialCalibDaysFreq, toolSerialCalibHoursFreq,
            toolSerialCalibUsesFreq, calibrationProcedure, calibrationLocation, calibrationDepartment, calibrationCenter, certificate, issueLocation, issueDepartment, issueCenter, estimatedInserviceDate,
            status, comments, homeLocation, homeDepartment, homeCenter, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null);
    }

    public void updateSerial(String toolNumber, String toolChange, String toolSerialNumber, String manufacturerCode, Date lastCalibrationDate, String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses, Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq,
                             Integer toolSerialCalibUsesFreq, String calibrationProcedure, String calibrationLocation, String calibrationDepartment, String calibrationCenter, String certificate, String issueLocation, String issueDepartment, String issueCenter, Date estimatedInserviceDate,
                             String status, String comments, String homeLocation, String homeDepartment, String homeCenter, String ucfToolSerialVch1, String ucfToolSerialVch2, String ucfToolSerialVch3, String ucfToolSerialVch4,
                             String ucfToolSerialVch5, String ucfToolSerialVch6, String ucfToolSerialVch7, String ucfToolSerialVch8, String ucfToolSerialVch9, String ucfToolSerialVch10, String ucfToolSerialVch11, String ucfToolSerialVch12, String ucfToolSerialVch13, String ucfToolSerialVch14, String ucfToolSerialVch15,
                             Number ucfToolSerialNum1, Number ucfToolSerialNum2, Number ucfToolSerialNum3, Number ucfToolSerialNum4, Number ucfToolSerialNum5, Date ucfToolSerialDate1, Date ucfToolSerialDate2, Date ucfToolSerialDate3, Date ucfToolSerialDate4, Date ucfToolSerialDate5, String ucfToolSerialFlag1, String ucfToolSerialFlag2, String ucfToolSerialFlag3,
                             String ucfToolSerialFlag4, String ucfToolSerialFlag5)
    {
        updateSerial(toolNumber, toolChange, toolSerialNumber, manufacturerCode, lastCalibrationDate, toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses, toolSerialCalibDaysFreq,
            toolSerialCalibHoursFreq, toolSerialCalibUsesFreq, calibrationProcedure, calibrationLocation, calibrationDepartment, calibrationCenter, certificate, issueLocation, issueDepartment, issueCenter,
            estimatedInserviceDate, status, comments, homeLocation, homeDepartment, homeCenter, ucfToolSerialVch1, ucfToolSerialVch2, ucfToolSerialVch3, ucfToolSerialVch4, ucfToolSerialVch5, ucfToolSerialVch6, ucfToolSerialVch7,
            ucfToolSerialVch8, ucfToolSerialVch9, ucfToolSerialVch10, ucfToolSerialVch11, ucfToolSerialVch12, ucfToolSerialVch13, ucfToolSerialVch14, ucfToolSerialVch15, ucfToolSerialNum1, ucfToolSerialNum2, ucfToolSerialNum3, ucfToolSerialNum4,
            ucfToolSerialNum5, ucfToolSerialDate1, ucfToolSerialDate2, ucfToolSerialDate3, ucfToolSerialDate4, ucfToolSerialDate5, ucfToolSerialFlag1, ucfToolSerialFlag2, ucfToolSerialFlag3, ucfToolSerialFlag4, ucfToolSerialFlag5, "N");
    }

    public void updateSerial(String toolNumber, String toolChange, String toolSerialNumber, String manufacturerCode, Date lastCalibrationDate, String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses, Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq,
                             Integer toolSerialCalibUsesFreq, String calibrationProcedure, String calibrationLocation, String calibrationDepartment, String calibrationCenter, String certificate, String issueLocation, String issueDepartment, String issueCenter, Date estimatedInserviceDate,
                             String status, String comments, String homeLocation, String homeDepartment, String homeCenter, String ucfToolSerialVch1, String ucfToolSerialVch2, String ucfToolSerialVch3, String ucfToolSerialVch4,
                             String ucfToolSerialVch5, String ucfToolSerialVch6, String ucfToolSerialVch7, String ucfToolSerialVch8, String ucfToolSerialVch9, String ucfToolSerialVch10, String ucfToolSerialVch11, String ucfToolSerialVch12, String ucfToolSerialVch13, String ucfToolSerialVch14, String ucfToolSerialVch15,
                             Number ucfToolSerialNum1, Number ucfToolSerialNum2, Number ucfToolSerialNum3, Number ucfToolSerialNum4, Number ucfToolSerialNum5, Date ucfToolSerialDate1, Date ucfToolSerialDate2, Date ucfToolSerialDate3, Date ucfToolSerialDate4, Date ucfToolSerialDate5, String ucfToolSerialFlag1, String ucfToolSerialFlag2, String ucfToolSerialFlag3,
                             String ucfToolSerialFlag4, String ucfToolSerialFlag5, String obsoleteRecordFlag)
    {
        updateSerial(toolNumber, toolChange, toolSerialNumber, manufacturerCode, lastCalibrationDate, toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses, toolSerialCalibDaysFreq,
            toolSerialCalibHoursFreq, toolSerialCalibUsesFreq, calibrationProcedure, calibrationLocation, calibrationDepartment, calibrationCenter, certificate, issueLocation, issueDepartment, issueCenter,
            estimatedInserviceDate, status, comments, homeLocation, homeDepartment, homeCenter, ucfToolSerialVch1, ucfToolSerialVch2, ucfToolSerialVch3, ucfToolSerialVch4, ucfToolSerialVch5, ucfToolSerialVch6, ucfToolSerialVch7,
            ucfToolSerialVch8, ucfToolSerialVch9, ucfToolSerialVch10, ucfToolSerialVch11, ucfToolSerialVch12, ucfToolSerialVch13, ucfToolSerialVch14, ucfToolSerialVch15, ucfToolSerialNum1, ucfToolSerialNum2, ucfToolSerialNum3, ucfToolSerialNum4,
            ucfToolSerialNum5, ucfToolSerialDate1, ucfToolSerialDate2, ucfToolSerialDate3, ucfToolSerialDate4, ucfToolSerialDate5, ucfToolSerialFlag1, ucfToolSerialFlag2, ucfToolSerialFlag3, ucfToolSerialFlag4, ucfToolSerialFlag5, obsoleteRecordFlag,
            null, null, null, null, null, null);
    }

    public void updateSerial(String toolNumber, String toolChange, String toolSerialNumber, String manufacturerCode, Date lastCalibrationDate, String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses, Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq,
                             Integer toolSerialCalibUsesFreq, String calibrationProcedure, String calibrationLocation, String calibrationDepartment, String calibrationCenter, String certificate, String issueLocation, String issueDepartment, String issueCenter, Date estimatedInserviceDate,
                             String status, String comments, String homeLocation, String homeDepartment, String homeCenter, String ucfToolSerialVch1, String ucfToolSerialVch2, String ucfToolSerialVch3, String ucfToolSerialVch4,
                             String ucfToolSerialVch5, String ucfToolSerialVch6, String ucfToolSerialVch7, String ucfToolSerialVch8, String ucfToolSerialVch9, String ucfToolSerialVch10, String ucfToolSerialVch11, String ucfToolSerialVch12, String ucfToolSerialVch13, String ucfToolSerialVch14, String ucfToolSerialVch15,
                             Number ucfToolSerialNum1, Number ucfToolSerialNum2, Number ucfToolSerialNum3, Number ucfToolSerialNum4, Number ucfToolSerialNum5, Date ucfToolSerialDate1, Date ucfToolSerialDate2, Date ucfToolSerialDate3, Date ucfToolSerialDate4, Date ucfToolSerialDate5, String ucfToolSerialFlag1, String ucfToolSerialFlag2, String ucfToolSerialFlag3,
                             String ucfToolSerialFlag4, String ucfToolSerialFlag5, String obsoleteRecordFlag, String ipAddress,String ucfToolSerialVch2551,String ucfToolSerialVch2552,String ucfToolSerialVch2553,String ucfToolSerialVch40001,String ucfToolSerialVch40002)
    {
        // The validations also return the database date, which is used for every status date
        // below, so all of them share one clock reading.
        Date systemDate = updateSerialValidations(toolNumber, toolChange, toolSerialNumber, lastCalibrationDate, toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses, toolSerialCalibDaysFreq,
            toolSerialCalibHoursFreq, toolSerialCalibUsesFreq, ipAddress);
        if(toolSerialCalibrateDays.equals("N"))
        {
            toolSerialCalibDaysFreq = null;
        }
        if(toolSerialCalibrateHours.equals("N"))
        {
            toolSerialCalibHoursFreq = null;
        }
        if(toolSerialCalibrateUses.equals("N"))
        {
            toolSerialCalibUsesFreq = null;
        }
        // Disabled frequencies are nulled before validateTool runs, so a stale frequency on a
        // disabled cycle is never checked against the limits.
        validateTool(toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses, toolSerialCalibDaysFreq, toolSerialCalibHoursFreq, toolSerialCalibUsesFreq);
        Map toolSerialMap = null;
        try
        {
            toolSerialMap = sffndToolDao.selectToolSerialDetail(toolNumber, toolChange, toolSerialNumber);
        }
        catch(EmptyResultDataAccessException exception)
        {
            logger.debug(exception.getMessage(), exception);
            message.raiseError("MFI_0AFF84724B1A0FFBE0440003BA560E35", toolSerialNumber);
        }
        String currentStatus = (String)toolSerialMap.get("STATUS");
        Number currentToolSerialCalibDaysFreq = (Number)toolSerialMap.get("TOOL_SERIAL_CALIB_DAYS_FREQ");
        Date expirationDate = (Date)toolSerialMap.get("EXPIRATION_DATE");
        Number maximumUses = (Number)toolSerialMap.get("MAX_NUMBER_OF_USES");
        Number maximumHours = (Number)toolSerialMap.get("MAX_NUMBER_OF_HOURS");
        Number cumulativeUseControl = (Number)toolSerialMap.get("CUMLATV_USE_CTR");
        Number cumulativeHoursControl = (Number)toolSerialMap.get("CUMLATV_HOURS_CTR");
        Date missingDate = (Date)toolSerialMap.get("MISSING_DATE");
        Date toRepairDate = (Date)toolSerialMap.get("TO_REPAIR_DATE");
        Date outOfServiceDate = (Date)toolSerialMap.get("OUT_OF_SERVICE_DATE");
        Date lastCalibrationDateTemp = (Date)toolSerialMap.get("LAST_CALIB_DATE");
        Number totalHours = (Number)toolSerialMap.get("TOTAL_HOURS");
        Number totalUses = (Number)toolSerialMap.get("TOTAL_USES");
        // When the hours or uses cycle is on, null totals and counters become 0, so the row gets
        // numbers rather than nulls.
        if(StringUtils.equals(toolSerialCalibrateHours, "Y") && totalHours == null)
        {
            totalHours = new Integer(0);
        }
        if(StringUtils.equals(toolSerialCalibrateUses, "Y") && totalUses == null)
        {
            totalUses = new Integer(0);
        }
        if(toolSerialCalibrateHours.equals("Y") && cumulativeHoursControl == null)
        {
            cumulativeHoursControl = new Integer(0);
        }
        if(toolSerialCalibrateUses.equals("Y") && cumulativeUseControl == null)
        {
            cumulativeUseControl = new Integer(0);
        }
        Date newLastCalibrationDate = null;
        // An empty requested status keeps the current one, so no status dates are reset.
        if(StringUtils.isEmpty(status))
        {
            status = currentStatus;
        }
        // A status change clears the missing, repair and out-of-service dates. Only the date for
        // the new status is then set.
        if(StringUtils.isNotEmpty(status) && StringUtils.isNotEmpty(currentStatus) && !StringUtils.equals(status, currentStatus))
        {
            missingDate = null;
            toRepairDate = null;
            outOfServiceDate = null;
            if(StringUtils.equals(status, StringUtils.upperCase("Out Of Service")))
            {
                outOfServiceDate = systemDate;
            } else
            if(StringUtils.equals(status, StringUtils.upperCase("In Repair")))
            {
                toRepairDate = systemDate;
            } else
            if(StringUtils.equals(status, StringUtils.upperCase("Missing")))
            {
                missingDate = systemDate;
            } else
            if(StringUtils.equals(status, "ACTIVE"))
            {
                Date tempLastCalibrationDate = systemDate;
                if(lastCalibrationDate != null)
                {
                    tempLastCalibrationDate = lastCalibrationDate;
                }
                newLastCalibrationDate = tempLastCalibrationDate;
            } else
            if(StringUtils.equals(status, "SCRAP"))
            {
                message.raiseError("MFI_DA1C6E82C694473E9C85FF65E576E9F5");
            }
        }
        Number maximumDays = null;
        // The inequality here compares Date references, not values. In practice this is true
        // whenever both dates are non-null objects.
        if(newLastCalibrationDate != null && lastCalibrationDate != null && lastCalibrationDateTemp != null && lastCalibrationDate != lastCalibrationDateTemp && toolSerialCalibrateDays.equals("Y"))
        {
            Calendar cal = Calendar.getInstance();
            cal.setTime(newLastCalibrationDate);
            cal.add(Calendar.DAY_OF_MONTH, toolSerialCalibDaysFreq.intValue());
            expirationDate = cal.getTime();
            maximumDays = toolSerialCalibDaysFreq;
        }
        // Changing to ACTIVE resets the usage counters and recomputes every limit from the
        // frequencies. An update that stays ACTIVE keeps the counters.
        if(StringUtils.equals(status, "ACTIVE"))
        {
            if(!StringUtils.equals(status, currentStatus))
            {
                cumulativeUseControl = new Integer(0);
                cumulativeHoursControl = new Integer(0);
            }
            expirationDate = null;
            maximumDays = null;
            maximumUses = null;
            maximumHours = null;
            if(newLastCalibrationDate != null && toolSerialCalibrateDays.equals("Y"))
            {
                Calendar cal = Calendar.getInstance();
                cal.setTime(newLastCalibrationDate);
                cal.add(Calendar.DAY_OF_MONTH, toolSerialCalibDaysFreq.intValue());
                expirationDate = cal.getTime();
                maximumDays = toolSerialCalibDaysFreq;
            }
            if(toolSerialCalibrateUses.equals("Y"))
            {
                maximumUses = toolSerialCalibUsesFreq;
            }
            if(toolSerialCalibrateHours.equals("Y"))
            {
                maximumHours = toolSerialCalibHoursFreq;
            }
        }
        if(newLastCalibrationDate != null && lastCalibrationDate == null)
        {
            lastCalibrationDate = newLastCalibrationDate;
        }
        // With no last calibration date known, today at midnight is used as the base for the
        // expiration.
        if(lastCalibrationDate == null)
        {
            lastCalibrationDate = org.apache.commons.lang.time.DateUtils.truncate(systemDate, 5);
        }
        // This final recompute overrides the expiration and maximums set above, whenever the
        // matching cycle is on.
        if(toolSerialCalibDaysFreq != null && toolSerialCalibrateDays.equals("Y"))
        {
            Calendar cal = Calendar.getInstance();
            cal.setTime(lastCalibrationDate);
            cal.add(Calendar.DAY_OF_MONTH, toolSerialCalibDaysFreq.intValue());
            expirationDate = cal.getTime();
            maximumDays = toolSerialCalibDaysFreq;
        }
        if(toolSerialCalibrateUses.equals("Y"))
        {
            maximumUses = toolSerialCalibUsesFreq;
        }
        if(toolSerialCalibrateHours.equals("Y"))
        {
            maximumHours = toolSerialCalibHoursFreq;
        }
        String newStatus = null;
        // Out of service, in repair and missing statuses are never switched to CALIBRATE. For the
        // days cycle, an expiration of today counts as due.
        if(!StringUtils.equals(status, StringUtils.upperCase("Out Of Service")) && !StringUtils.equals(status, StringUtils.upperCase("In Repair")) && !StringUtils.equals(status, StringUtils.upperCase("Missing")) && (expirationDate != null && toolSerialCalibrateDays.equals("Y") && !expirationDate.after(org.apache.commons.lang.time.DateUtils.truncate(systemDate, 5)) || maximumUses != null && cumulativeUseControl != null && toolSerialCalibrateUses.equals("Y") && maximumUses.intValue() <= cumulativeUseControl.intValue() || maximumHours != null && cumulativeHoursControl != null && toolSerialCalibrateHours.equals("Y") && maximumHours.intValue() <= cumulativeHoursControl.intValue()))
        {
            newStatus = StringUtils.upperCase("Calibrate");
        }
        String userName = ContextUtil.getUsername();
        newStatus = StringUtils.defaultIfEmpty(newStatus, status);
        String calibrationLocationId = null;
        String calibrationDepartmentId = null;
        String calibrationCenterId = null;
        // The calibration IDs are resolved only down the chain that was given: a department needs
        // a location, and a center needs a department. Issue and home IDs are always looked up.
        if(StringUtils.isNotEmpty(calibrationLocation))
        {
            calibrationLocationId = locDeptCentrDao.selectLocationId(calibrationLocation);
            if(StringUtils.isNotEmpty(calibrationDepartment))
            {
                calibrationDepartmentId = locDeptCentrDao.selectDepartmentId(calibrationLocationId, calibrationDepartment);
                if(StringUtils.isNotEmpty(calibrationCenter))
                {
                    calibrationCenterId = locDeptCentrDao.selectCenterId(calibrationLocationId, calibrationDepartmentId, calibrationCenter);
                }
            }
        }
        String issueLocationId = locDeptCentrDao.selectLocationId(issueLocation);
        String issueDepartmentId = locDeptCentrDao.selectDepartmentId(issueLocationId, issueDepartment);
        String issueCenterId = locDeptCentrDao.selectCenterId(issueLocationId, issueDepartmentId, issueCenter);
        String homeLocationId = locDeptCentrDao.selectLocationId(homeLocation);
        String homeDepartmentId = locDeptCentrDao.selectDepartmentId(homeLocationId, homeDepartment);
        String homeCenterId = locDeptCentrDao.selectCenterId(homeLocationId, homeDepartmentId, homeCenter);
        sffndToolDao.updateToolSerialDescription(newStatus, manufacturerCode, lastCalibrationDate, toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses, toolSerialCalibDaysFreq, toolSerialCalibHoursFreq, toolSerialCalibUsesFreq, calibrationProcedure, calibrationLocationId, calibrationDepartmentId, calibrationCenterId, certificate, issueLocationId,
            issueDepartmentId, issueCenterId, homeLocationId, homeDepartmentId, homeCenterId, expirationDate, estimatedInserviceDate, comments, maximumUses, maximumHours, maximumDays, cumulativeUseControl, cumulativeHoursControl, outOfServiceDate, missingDate, toRepairDate, userName, toolNumber, toolChange, toolSerialNumber, ucfToolSerialVch1,
            ucfToolSerialVch2, ucfToolSerialVch3, ucfToolSerialVch4, ucfToolSerialVch5, ucfToolSerialVch6, ucfToolSerialVch7, ucfToolSerialVch8, ucfToolSerialVch9, ucfToolSerialVch10, ucfToolSerialVch11, ucfToolSerialVch12, ucfToolSerialVch13, ucfToolSerialVch14,
            ucfToolSerialVch15, ucfToolSerialNum1, ucfToolSerialNum2, ucfToolSerialNum3, ucfToolSerialNum4, ucfToolSerialNum5, ucfToolSerialDate1, ucfToolSerialDate2, ucfToolSerialDate3, ucfToolSerialDate4, ucfToolSerialDate5, ucfToolSerialFlag1, ucfToolSerialFlag2,
            ucfToolSerialFlag3, ucfToolSerialFlag4, ucfToolSerialFlag5, obsoleteRecordFlag, totalHours, totalUses,ipAddress,ucfToolSerialVch2551,ucfToolSerialVch2552,ucfToolSerialVch2553,ucfToolSerialVch40001,ucfToolSerialVch40002);
    }

    /**
     * Validates the require details before updating tool information. The following is an outline of processing performed:<BR/>
     * 1. Validates for user privilege with privilege code as tool update.<BR/>
     * 2. Validates the date with database system date. Raises error, message if future date is entered.<BR/>
     * 3. Checks the tool calibration cycles values are entered.Raises error, if calibration cycles are not entered.<BR/>
     * 4. Checks for tool exist in Tool Master Table<BR/>
     * 5. If an IP address is given, checks its format and that no other machine uses it.<BR/>
     * @param toolNumber tool number of the tool master.
     * @param toolChange tool revision of the tool master.
     * @param toolSerialNumber unique serial number associatedwith a serial tool.
     * @param lastCalibrationDate last calibration date.
     * @param toolSerialCalibrateDays flag indicatingwhether the tools with this same
     *      part number should be calibrated based on days. Valid values are
     *      'Y' or 'N'.
     * @param toolSerialCalibrateHours flag indicating whether the tools with this same
     *      part number should be calibrated based onhours. Valid values are
     *      'Y' or 'N'.
     * @param toolSerialCalibrateUses flag indicating whether the tools with this same
     *      part number should be calibrated based onuses. Valid values are
     *      'Y' or 'N'.
     * @param toolSerialCalibDaysFreq numeric value indicating the interval of days at which
     *      calibration occurs for the tools with this part number.
     * @param toolSerialCalibHoursFreq numeric value indicating the interval of hours at which
     *      calibration occurs for the tools with this part number.
     * @param toolSerialCalibUsesFreq numeric value indicating the interval of uses at which
     *      calibration occurs for the tools with this part number.
     * @param ipAddress the IP address of the machine.
     * @return Date currentDBDate.
     */
    protected Date updateSerialValidations(String toolNumber, String toolChange, String toolSerialNumber, Date lastCalibrationDate, String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses, Integer toolSerialCalibDaysFreq,
                                           Integer toolSerialCalibHoursFreq, Integer toolSerialCalibUsesFreq, String ipAddress)
    {
        validator.checkUserPrivilege("TOOL_UPDATE");
        Date systemDate = dateUtils.selectDBSystemDate();
        // A last calibration date later than today, compared by day, is rejected.
        if(lastCalibrationDate != null && org.apache.commons.lang.time.DateUtils.truncate(lastCalibrationDate, 5).after(org.apache.commons.lang.time.DateUtils.truncate(systemDate, 5)))
        {
            message.raiseError("MFI_87895");
        }
        if(toolSerialCalibrateDays.equals("Y") && toolSerialCalibDaysFreq == null)
        {
            message.raiseError("MFI_CB18680944A146DC92052EC54D3D8D44");
        } else
        if(toolSerialCalibrateHours.equals("Y") && toolSerialCalibHoursFreq == null)
        {
            message.raiseError("MFI_CB18680944A146DC92052EC54D3D8D44");
        } else
        if(toolSerialCalibrateUses.equals("Y") && toolSerialCalibUsesFreq == null)
        {
            message.raiseError("MFI_CB18680944A146DC92052EC54D3D8D44");
        }
        boolean toolExists = sffndToolDao.selectToolExists(toolNumber, toolChange, "N");
        if(!toolExists)
        {
            message.raiseError("MFI_87877", toolNumber, toolChange);
        }
        // An empty IP address skips both checks. The address must not already belong to another
        // machine serial.
        if(StringUtils.isNotEmpty(ipAddress))
        {
            if(!isValidIpAddress(ipAddress))
            {
                message.raiseError("MFI_03B7DAF1DE2A451A99A41A54313098F1");
            }
            if(sffndToolDao.existsMachineWithIPAddress(toolNumber, toolSerialNumber, ipAddress))
            {
                message.raiseError("DUPLICATE_ENTRY", ipAddress);
            }
        }
        return systemDate;
    }
/**
 * Gets the list of part numbers and serial flags.<BR/>
 * The following is an outline of processing performed:<BR/>
 * 1. Command calls the selectToolNumberLookup method and list of part numbers are returned as map.
 * 2. For each part number,serial flag and expiration flag are set.
 * 
 * @return List of map containing tool numbers, serial flag and expiration flag.
 */
	@Override
    public List getToolNumberLookup()
	{
		List returnList = new ArrayList();
		List list = sffndToolDao.selectToolNumberLookup();
		for(ListIterator it = list.listIterator(); it.hasNext();)
		{
			Map map = (Map)it.next();
			String toolNumber = (String)map.get("TOOL_NO");
			String toolChange = (String)map.get("TOOL_CHG");
			// Each row in the result carries SERIAL_FLAG and EXP_FLAG as returned by
			// toolFlag.getFlag. The maps from the DAO are changed in place.
			String serialFlag = toolFlag.getFlag(toolNumber, toolChange, "SERIAL");
			String expFlag = toolFlag.getFlag(toolNumber, toolChange, "EXP");
			map.put("SERIAL_FLAG", serialFlag);
			map.put("EXP_FLAG", expFlag);
			returnList.add(map);
		}
		return returnList;
	}
/**
 * Displays the selected tool and mfg. instruction details from the
 * specified plan. <br/>
 * The following is an outline of processing performed:<BR/>
 * 1. Invokes Instruction tool.<BR/>
 * 2. Calls selectRefIdForTool method for given inputs to get ref id.<BR/>
 * 3. Scrolls to tool row.<BR/>
 * 
 * @param planId specifys the plan key tag in the PLANS table.
 * @param planVersion specifys the version.
 * @param planRevision specifys the revisions.
 * @param planAlterations specifys the alterations.
 * @param operationNumber specifys the operation number.
 * @param stepNumber specifys the step number.
 * @param toolNumber specifys the tool number.
 * @param toolChange specifys the tool revision.
 * @param operationKey specifys the operation key
 * @param stepKey specifys the step key.
 * @param stepUpdateNumber specifys the updated number.
 */
	@Override
    public void displayPlanInstruction(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String toolNumber, String toolChange, Number operationKey, 
		Number stepKey, Number stepUpdateNumber)
	{
		String command = (new StringBuilder()).append("ExtInvoke(PrPlgInstructions(PLAN_ID=").append(planId).append(",PLAN_VERSION=").append(planVersion).append(",PLAN_REVISION=").append(planRevision).append(",PLAN_ALTERATIONS=").append(planAlterations).append(",OPER_NO=").append(operationNumber).append(",@InvokeToolmode=EDITMODES.EDIT))").toString();
		event.launchTool(command);
		String referenceId = sffndToolDao.selectRefIdForTool(planId, operationKey, stepKey, stepUpdateNumber, toolNumber, toolChange);
		StringBuffer scrollTo = new StringBuffer();
		scrollTo.append("REF_ID=").append(referenceId);
		event.scrollTo(scrollTo.toString(), "Top");
	}
/**
 * Displays the selected tool and standard operation instruction details from
 * the specified plan. <br/>The following is an outline of
 * processing performed:<BR/>
 * 1. Invokes Standard Operation tool.<BR/>
 * 2. Calls selectRefIdForTool method for given inputs to get ref id.<BR/>
 * 3. Scrolls to tool row.<BR/>
 * 
 * @param planId specifys the plan key tag in the PLANS table.
 * @param planVersion specifys the version.
 * @param planRevision specifys the revisions.
 * @param planAlterations specifys the alterations.
 * @param operationNumber specifys the operation number.
 * @param stepNumber specifys the step number.
 * @param toolNumber specifys the tool number.
 * @param toolChange specifys the tool revision.
 * @param operationKey specifys the operation key
 * @param stepKey specifys the step key.
 * @param stepUpdateNumber specifys the updated number.
 */
	@Override
    public void displayStandardOperationInstruction(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String toolNumber, String toolChange, Number operationKey, 
		Number stepKey, Number stepUpdateNumber)
	{
		String command = (new StringBuilder()).append("ExtInvoke(StdOper(PLAN_ID=").append(planId).append(",PLAN_VERSION=").append(planVersion).append(",PLAN_REVISION=").append(planRevision).append(",PLAN_ALTERATIONS=").append(planAlterations).append(",@InvokeToolmode=EDITMODES.EDIT))").toString();
		event.launchTool(command);
		String referenceId = sffndToolDao.selectRefIdForTool(planId, operationKey, stepKey, stepUpdateNumber, toolNumber, toolChange);
		StringBuffer scrollTo = new StringBuffer();
		scrollTo.append("REF_ID=").append(referenceId);
		event.scrollTo(scrollTo.toString(), "Top");
	}
/**
 * Does nothing; the overload taking a tool id displays the order instruction.
 */
	public void displayOrderInstruction(String orderId, String operationNumber, String stepNumber, String toolNumber, String toolChange, Number operationKey, 
			Number stepKey)
		{
		}
/**
 * Displays the selected tool and mfg. instruction details from the
 * specified order. <br/>The following is an outline of
 * processing performed:<BR/>
 * 1. Invokes Instruction tool.<BR/>
 * 2. Gets the ref id by tool id, or by tool number if no tool id is given.<BR/>
 * 3. Scrolls to tool row.<BR/>
 * @param orderId specifys the order key tag in the ORDERS table.
 * @param operationNumber specifys the operation number.
 * @param stepNumber specifys the step number.
 * @param toolNumber specifys the tool number.
 * @param toolChange specifys the tool revision.
 * @param operationKey specifys the operation key
 * @param stepKey specifys the step key
 * @param toolId specifies the tool id that needs to be ref'd. 
 */
		
	@Override
    public void displayOrderInstruction(String orderId, String operationNumber, String stepNumber, String toolNumber, String toolChange, Number operationKey, 
			Number stepKey, String toolId)
	{
		
		String command = (new StringBuilder()).append("ExtInvoke(MfgInstructions(ORDER_ID=").append(orderId).append(",OPER_NO=").append(operationNumber).append(",@InvokeToolmode=EDITMODES.EDIT))").toString();
		event.launchTool(command);
		String referenceId = "";
		if(StringUtils.isNotEmpty(toolId)) 
		{
		// A tool ID picks the exact tool row. Otherwise the reference is looked up by tool number
		// for data collection.
		referenceId = sffndToolDao.selectRefIdForTool(orderId, operationKey, stepKey, toolId);
		}
		else
			{
			referenceId = sffndToolDao.selectRefIdforDataCollection(orderId, operationKey, stepKey, toolNumber);
			}
		StringBuffer scrollTo = new StringBuffer();
		
		scrollTo.append("REF_ID=").append(referenceId);
		event.scrollTo(scrollTo.toString(), "Top");
	}
		
/**
 * Selects an alternate Item. This is a common method called for tools, parts
 * and machines. <br/> The following is an outline of processing performed:
 * <BR/> 1. Creates a parameter string to be passed to UDV window and invokes
 * UDV.<br/>
 * 
 * @param itemId item number is passed to UDV.
 * @param itemType item type is passed to UDV. Valid values are 'PART',
 *      'TOOL' or 'MACHINE'.
 */
	@Override
	public void selectAlternateItemPre(String itemId, String itemType)
	{
		String parameters = (new StringBuilder()).append("ITEM_ID=").append(itemId).append(",ITEM_TYPE=").append(itemType).toString();
		// An item type outside PART, TOOL and MACHINE leaves the UDV id as "" with the generic
		// caption.
		String udvId = "";
		String caption = "Insert Alternate Item";
		if(StringUtils.equalsIgnoreCase(itemType, "PART"))
		{
			udvId = "MFI_37E4204E477F4DD99C4660E7A42225A6";
			caption = "Insert Alternate Part";
		} else
		if(StringUtils.equalsIgnoreCase(itemType, "TOOL"))
		{
			udvId = "MFI_AD26CB7CE44945BE8850247E96928C5C";
			caption = "Insert Alternate Tool";
		} else
		if(StringUtils.equalsIgnoreCase(itemType, "MACHINE"))
		{
			udvId = "MFI_BC7B518CECFC470B81743373F53D129A";
			caption = "Insert Alternate Machine";
		}
		event.showUdv(udvId, "InputMatrix", caption, null, parameters);
	}
	/**
	 * The machine total hours and total uses are overridden for the machine ID.<BR/>
	 * The following is an outline of processing performed:<BR/>
	 * 1. Validate for user privilege MACHINE_TOTAL_OVERRIDES.<BR/>
	 * 2. Validate if total hours are not null.<BR/>
	 * 3. Validate if cumulative hours are greater than total hours.<BR/> 
	 * 4. Validate if total uses are not null.<BR/>
	 * 5. Validate if cumulative uses are greater than total uses.<BR/>
	 * 6. Update machine total hours and uses using machine number, machine revision and machine ID.<BR/>
	 * @param machineNumber the part number of the machine.
	 * @param machineRevision the part revision of the machine.
	 * @param machineId the machine ID of the machine.
	 * @param totalHours the total hours for the machine ID.
	 * @param totalUses the total uses for the machine ID.
	 */
	@Override
	public void overrideTotalHoursAndUses(String machineNumber, String machineRevision, String machineId, Number totalHours, Number totalUses)
	{
		String userName;
		userName = ContextUtil.getUsername();
		validator.checkUserPrivilege("MACHINE_TOTAL_OVERRIDES");
		Map machineIdInformationMap;
		machineIdInformationMap = sffndToolDao.selectToolSerialDetail(machineNumber, machineRevision, machineId);
		Number cumulativeUseControl;
		Number cumulativeHoursControl;
		String currentToolSerialCalibrateHours;
		String currentToolSerialCalibrateUses;
		cumulativeUseControl = (Number)machineIdInformationMap.get("CUMLATV_USE_CTR");
		cumulativeHoursControl = (Number)machineIdInformationMap.get("CUMLATV_HOURS_CTR");
		currentToolSerialCalibrateHours = (String)machineIdInformationMap.get("TOOL_SERIAL_CALIBRATE_HOURS");
		currentToolSerialCalibrateUses = (String)machineIdInformationMap.get("TOOL_SERIAL_CALIBRATE_USES");
		if(StringUtils.equals(currentToolSerialCalibrateHours, "Y"))
		{
			if(totalHours == null)
				message.raiseError("MFI_12812FC5FE3F47B2BC80DB3AEDEE3C6A");
			// The cumulative hours may not exceed the given total hours.
			if(cumulativeHoursControl != null && totalHours != null && cumulativeHoursControl.doubleValue() > totalHours.doubleValue())
				message.raiseError("MFI_E2C55F8C5A75425DA7A84E543E262BA4", totalHours.toString(), cumulativeHoursControl.toString());
		}
		if(StringUtils.equals(currentToolSerialCalibrateUses, "Y"))
		{
			if(totalUses == null)
				message.raiseError("MFI_85D9A160305345CE869F11837F3178EC");
			if(cumulativeUseControl != null && totalUses != null && cumulativeUseControl.doubleValue() > totalUses.doubleValue())
				message.raiseError("MFI_678A78D0440F4BBF9E5F56E45A7F54F2", totalUses.toString(), cumulativeUseControl.toString());
		}
		sffndToolDao.updateMachineId(totalHours, totalUses, userName, machineNumber, machineRevision, machineId);
	}
/**
 * Sets the value of message.
 * @param message IMessage.
 */
	public void setMessage(IMessage message)
	{
		this.message = message;
	}
/**
 * Sets the value of sffndToolDao.
 * @param sffndToolDao IToolDao.
 */
	public void setSffndToolDao(IToolDao sffndToolDao)
	{
		this.sffndToolDao = sffndToolDao;
	}
/**
 * Sets the value of validator.
 * @param validator IValidator.
 */
	public void setValidator(IValidator validator)
	{
		this.validator = validator;
	}
/**
 * Sets the value of dateUtils.
 * @param dateUtils IDateUtils.
 */
	public void setDateUtils(IDateUtils dateUtils)
	{
		this.dateUtils = dateUtils;
	}
/**
 * Sets the value of globalConfigurationDao.
 * @param globalConfigurationDao IGlobalConfigurationDao.
 */
	public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao)
	{
		this.globalConfigurationDao = globalConfigurationDao;
	}
/**
 * Sets the value of event.
 * @param event IEvent.
 */
	public void setEvent(IEvent event)
	{
		this.event = event;
	}
/**
 * Sets the value of wrapUtils.
 * @param wrapUtils IWrapUtils.
 */
	public void setWrapUtils(IWrapUtils wrapUtils)
	{
		this.wrapUtils = wrapUtils;
	}
/**
 * Sets the value of toolFlag.
 * @param toolFlag IToolFlag.
 */
	public void setToolFlag(IToolFlag toolFlag)
	{
		this.toolFlag = toolFlag;
	}
/**
 * Sets the value of locDeptCentrDao.
 * @param locDeptCentrDao ILocDeptCentrDao.
 */
	public void setLocDeptCentrDao(ILocDeptCentrDao locDeptCentrDao)
	{
		this.locDeptCentrDao = locDeptCentrDao;
	}

	private boolean isValidIpAddress(String serverIpAddress)
	{
		try
		{
			Pattern pattern = Pattern.compile("(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)");
			Matcher matcher = pattern.matcher(serverIpAddress);
			return matcher.find() && matcher.group().equals(serverIpAddress);
		}
		catch(Exception exception)
		{
			logger.debug(exception.getMessage());
		}
		return false;
	}
}
