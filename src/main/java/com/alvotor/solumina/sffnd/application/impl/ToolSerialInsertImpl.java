/*
 * Creates a new serial record under an existing tool or machine and returns a map that summarizes
 * the stored calibration state. insertSerial checks privileges, dates, tool existence, duplicates
 * and machine IP addresses, then normalizes the days, hours and uses calibration settings. From
 * those settings it derives a status, an expiration date and usage limits, and resolves location,
 * department and center names to ids before one DAO insert. validateTool enforces the maximum
 * cycle lengths, and isValidIpAddress checks a dotted IPv4 string.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IToolSerialInsert;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sffnd.dao.IToolDao;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * @see IToolSerialInsert
 *
 *
 */
public class ToolSerialInsertImpl implements IToolSerialInsert
{
	private Log logger = LogFactory.getLog(getClass());
	
	/**
	 * The collaborators below start as null and are called without null checks, so each must be
	 * injected before insertSerial runs; insertSerial uses all five.
	 */
	@Reference
	protected IMessage message = null;
	
	@Reference
	protected IToolDao sffndToolDao = null;
	
	@Reference
	protected IValidator validator = null;
	
	@Reference
	private IDateUtils dateUtils = null;
	
	@Reference
	private ILocDeptCentrDao locDeptCentrDao = null;
	

	/**
	 * Runs its checks first, then derives the calibration values in this order: frequencies are
	 * nulled for disabled dimensions, validated, then defaulted for TOOL_DC callers, and only then
	 * is the status computed. Reordering these steps would change which frequencies reach the
	 * status and expiration logic.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map insertSerial(String toolNumber, String toolChange, 
			String toolSerialNumber, String manufacturerCode, Date lastCalibrationDate, 
			String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses, 
			Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq, Integer toolSerialCalibUsesFreq, 
			String calibrationProcedure, String calibrationLocation, String calibrationDepartment, 
			String calibrationCenter, String issueLocation, String issueDepartment, String issueCenter, 
			String certificate, String homeLocation, String homeDepartment, String homeControl, 
			Date estimatedInserviceDate, String comments, String calledFrom, 
			String ucfToolSerialVch1, String ucfToolSerialVch2, String ucfToolSerialVch3, String ucfToolSerialVch4, String ucfToolSerialVch5,
			String ucfToolSerialVch6, String ucfToolSerialVch7, String ucfToolSerialVch8, String ucfToolSerialVch9, String ucfToolSerialVch10, 
			String ucfToolSerialVch11, String ucfToolSerialVch12, String ucfToolSerialVch13, String ucfToolSerialVch14, String ucfToolSerialVch15, 
			Number ucfToolSerialNum1,Number ucfToolSerialNum2, Number ucfToolSerialNum3, Number ucfToolSerialNum4, Number ucfToolSerialNum5,
			Date ucfToolSerialDate1, Date ucfToolSerialDate2, Date ucfToolSerialDate3, Date ucfToolSerialDate4, Date ucfToolSerialDate5, 
			String ucfToolSerialFlag1, String ucfToolSerialFlag2, String ucfToolSerialFlag3, String ucfToolSerialFlag4, String ucfToolSerialFlag5, 
			Boolean checkToolSerialDefExist, String ipAddress,
			String ucfToolSerialVch2551, String ucfToolSerialVch2552, String ucfToolSerialVch2553, 
			String ucfToolSerialVch40001, String ucfToolSerialVch40002) 
	{

		//check if user has the privileges to execute the method
		validator.checkUserPrivilege("TOOL_UPDATE");
	

		//If the lastcalibrationDate is not null, then validate that it is not 
		//after the current date
		Date systemDate = dateUtils.selectDBSystemDate();
		// Both dates are truncated to the day, so a last calibration later today still passes. For
		// example, 23:00 today against a system time of 08:00 today compares equal, and only a
		// date from tomorrow onward raises the error.
		if(lastCalibrationDate != null && DateUtils.truncate(lastCalibrationDate,Calendar.DATE).after(DateUtils.truncate(systemDate,Calendar.DATE))){
			message.raiseError("MFI_87895");
		}
		
		
		//Check whether the tool exist in the system
		boolean toolExists = sffndToolDao.selectToolExists
			(toolNumber, toolChange, "N");
		// The existence lookup passes "N" as its third argument, matching the "N" obsolete flag
		// that is written for the new serial.
		if(!toolExists){
			message.raiseError("MFI_87877",
					toolNumber, toolChange);
		}
		
		//boolean to check whether the toolserial already exists
		boolean toolSerialExists = false;
		
		//If checkToolSerialDefExist is set to null or true
		//check whether tool serail already exists  
		if (checkToolSerialDefExist == null || checkToolSerialDefExist.booleanValue())
		{
			// Passing false in checkToolSerialDefExist skips this lookup, so toolSerialExists
			// stays false and no duplicate error can be raised here.
			toolSerialExists = sffndToolDao.selectToolSeriaInformationlExists(toolNumber, toolSerialNumber);
		}
		
		String itemType = this.sffndToolDao.selectToolType(toolNumber, toolChange);
		
		// The error label is built before the duplicate check so that machines are reported with
		// "Machine No" and "Machine ID" wording instead of tool wording.
		String errorString = "Tool No "+toolNumber+" - Tool serial "+toolSerialNumber;
		
		if(StringUtils.equals(itemType, "MACHINE")){
			errorString = "Machine No "+toolNumber+" - Machine ID "+toolSerialNumber;
		}
		
		if(toolSerialExists){
			message.raiseError("DUPLICATE_ENTRY", errorString);
		}
		
		// IP address checks apply only to MACHINE items with a non-empty address; tools, or
		// machines with no address, skip both the format check and the uniqueness check.
		if (StringUtils.equals(itemType, "MACHINE") && StringUtils.isNotEmpty(ipAddress))
		{
			if (!isValidIpAddress(ipAddress))
			{
				message.raiseError("MFI_03B7DAF1DE2A451A99A41A54313098F1");
			}
			if (this.sffndToolDao.existsMachineWithIPAddress(toolNumber, toolSerialNumber, ipAddress))
			{
				message.raiseError("DUPLICATE_ENTRY", ipAddress);
			}
		}
		
		/*Set the days, hours and uses frequency to null
		 * if the days, hours,uses calibration is set to N
		 * */
		if(toolSerialCalibrateDays.equals("N")){
			// Clearing the frequency when a dimension is off means validateTool ignores it and no
			// stale value is stored or returned.
			toolSerialCalibDaysFreq = null;
		}
		if(toolSerialCalibrateHours.equals("N")){
			toolSerialCalibHoursFreq = null; 
		}
		if(toolSerialCalibrateUses.equals("N")){
			toolSerialCalibUsesFreq = null; 
		}
		
		// Validation runs before the TOOL_DC defaults are filled in, so a default of 45 is never
		// checked against the maximum cycle constants.
		this.validateTool(toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses, 
				toolSerialCalibDaysFreq, toolSerialCalibHoursFreq, toolSerialCalibUsesFreq);
		
		//Calls from TOOL_DC get default frequencies instead of an error
		if(!StringUtils.equals(calledFrom,("Tool_Dc").toUpperCase()))
		{
			// Outside TOOL_DC, only the first enabled dimension with a missing frequency is
			// reported, because the branches are chained with else-if.
			if(toolSerialCalibrateDays.equals("Y") && toolSerialCalibDaysFreq == null)
			{
				message.raiseError("MFI_CB18680944A146DC92052EC54D3D8D44");
			}
			else if(toolSerialCalibrateHours.equals("Y") && toolSerialCalibHoursFreq == null)
			{
				message.raiseError("MFI_CB18680944A146DC92052EC54D3D8D44");
			}
			else if(toolSerialCalibrateUses.equals("Y") && toolSerialCalibUsesFreq == null)
			{
				message.raiseError("MFI_CB18680944A146DC92052EC54D3D8D44");
			}
		}
		else 
		{
			// For a TOOL_DC call with all three flags "N", days calibration is switched on with a
			// 45-day cycle. Any flag set to "Y" otherwise keeps its given frequency or falls back
			// to 45.
			if(StringUtils.equals(toolSerialCalibrateDays,"N") && StringUtils.equals(toolSerialCalibrateHours,"N") && StringUtils.equals(toolSerialCalibrateUses,"N"))
			{
				toolSerialCalibrateDays = "Y";
				toolSerialCalibDaysFreq = new Integer(45);
			}
			else
			{
				if(StringUtils.equals(toolSerialCalibrateDays,"Y") && toolSerialCalibDaysFreq == null )
				{
					toolSerialCalibDaysFreq = new Integer(45);
				}
				if(StringUtils.equals(toolSerialCalibrateHours,"Y") && toolSerialCalibHoursFreq == null)
				{
					toolSerialCalibHoursFreq = new Integer(45);
				}
				if(StringUtils.equals(toolSerialCalibrateUses,"Y") && toolSerialCalibUsesFreq == null)
				{
					toolSerialCalibUsesFreq = new Integer(45);
				}
			}
			
		}
		// The status becomes CALIBRATE when any enabled dimension has a frequency of 0. For
		// example, uses "Y" with a frequency of 0 gives CALIBRATE even if days has a frequency of
		// 30.
		String status = "ACTIVE";
		//Set Calibrate status if the Days/Hours/Uses frequency 
		//is set to 0
		if(toolSerialCalibrateDays.equals("Y")
				&& toolSerialCalibDaysFreq.intValue() == 0){
			status = StringUtils.upperCase("Calibrate");
		}
		if(toolSerialCalibrateHours.equals("Y")
				&& toolSerialCalibHoursFreq.intValue() == 0){
			status = StringUtils.upperCase("Calibrate");
		}
		if(toolSerialCalibrateUses.equals("Y")
				&& toolSerialCalibUsesFreq.intValue() == 0){
			status = StringUtils.upperCase("Calibrate");
		}
	
		// The default is applied after the future-date check, so it cannot trigger that check. It
		// still feeds the expiration calculation below.
		if(lastCalibrationDate == null){
			lastCalibrationDate = DateUtils.truncate(systemDate,Calendar.DATE);
		}
		
		
		// Each value stays null unless its calibration dimension is enabled, and the insert stores
		// these nulls as given.
		Date expirationDate = null;
		Number maximumUses = null;
		Number maximumHours = null;
		Number maximumDays = null;		
		Number cumulativeUseControl = null;
		Number cumulativeHourControl = null;
		Number totalHours = null;
		Number totalUses = null;
		
		
		//Update the tool serial with the days and hours 
		//frequency when days, hours, use calibration is set to "Y"
		if(toolSerialCalibrateDays.equals("Y")){
			Calendar cal = Calendar.getInstance();
			
			cal.setTime(lastCalibrationDate);
			// The expiration date is the last calibration date plus the day frequency. For
			// example, day D with a frequency of 30 expires on day D+30, and a frequency of 0
			// expires on day D itself.
			cal.add(Calendar.DATE,toolSerialCalibDaysFreq);
			expirationDate = cal.getTime();
			maximumDays = toolSerialCalibDaysFreq;
		}
		if(toolSerialCalibrateUses.equals("Y")){
			maximumUses = toolSerialCalibUsesFreq;
			// Usage counters start at zero for an enabled dimension; running totals are started at
			// zero only for MACHINE items.
			cumulativeUseControl = new Integer(0);
			if(StringUtils.equals(itemType, "MACHINE"))
                totalUses = new Integer(0);
		}
		if(toolSerialCalibrateHours.equals("Y")){
			maximumHours = toolSerialCalibHoursFreq;
			cumulativeHourControl = new Integer(0);
			if(StringUtils.equals(itemType, "MACHINE"))
                totalHours = new Integer(0);
		}
		
		
		String calibrationLocationId = null;
		String calibrationDepartmentId = null;
		String calibrationCenterId =  null;
		
		// The calibration ids are resolved as a chain: the department is looked up only when a
		// location was given, and the center only when a department was given. Each lookup is
		// scoped by the ids found before it.
		if(StringUtils.isNotEmpty(calibrationLocation))
		{
			//Get the calibration Location Id
			calibrationLocationId = locDeptCentrDao.selectLocationId( calibrationLocation);
			
			if(StringUtils.isNotEmpty(calibrationDepartment))
			{
				//Get the calibration Department Id 
				calibrationDepartmentId = locDeptCentrDao.selectDepartmentId(calibrationLocationId , calibrationDepartment);
				
				if(StringUtils.isNotEmpty(calibrationCenter))
				{
					//Get the calibration Center Id
					calibrationCenterId = locDeptCentrDao.selectCenterId(calibrationLocationId, calibrationDepartmentId , calibrationCenter );
				}
			}
		}
		
		//Get the location Id for issue/home location
		String issueLocationId = locDeptCentrDao.selectLocationId(issueLocation);
		// Unlike the calibration chain, the issue and home lookups always run, and each resolved
		// id scopes the next lookup.
		String issueDepartmentId = locDeptCentrDao.selectDepartmentId(issueLocationId , issueDepartment);
		String issueCenterId = locDeptCentrDao.selectCenterId(issueLocationId, issueDepartmentId ,issueCenter);
		
		String homeLocationId = locDeptCentrDao.selectLocationId(homeLocation);
		String homeDepartmentId = locDeptCentrDao.selectDepartmentId(homeLocationId , homeDepartment);
		String homeCenterId = locDeptCentrDao.selectCenterId(homeLocationId, homeDepartmentId ,homeControl);
			
		//Get the currently logged in user name
		String userName = ContextUtil.getUsername();
		// Only resolved ids are stored, never the names the caller passed. The literal "N" is
		// written as the obsolete flag, together with the derived status, expiration date and
		// counters.
		sffndToolDao.insertToolSerial(toolNumber, toolChange, 
				toolSerialNumber, manufacturerCode, userName, lastCalibrationDate, 
				toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses, 
				toolSerialCalibDaysFreq, toolSerialCalibHoursFreq, toolSerialCalibUsesFreq, 
				calibrationProcedure, calibrationLocationId, calibrationDepartmentId, calibrationCenterId,
				certificate, homeLocationId, homeDepartmentId, homeCenterId, issueLocationId, issueDepartmentId, issueCenterId,
				estimatedInserviceDate, comments, "N", status, expirationDate, 
				maximumUses, maximumHours, cumulativeUseControl, 
				cumulativeHourControl, maximumDays,				
				ucfToolSerialVch1, ucfToolSerialVch2, ucfToolSerialVch3, ucfToolSerialVch4, ucfToolSerialVch5,
				ucfToolSerialVch6, ucfToolSerialVch7, ucfToolSerialVch8, ucfToolSerialVch9, ucfToolSerialVch10,
				ucfToolSerialVch11, ucfToolSerialVch12, ucfToolSerialVch13, ucfToolSerialVch14, ucfToolSerialVch15,
				ucfToolSerialNum1,ucfToolSerialNum2, ucfToolSerialNum3, ucfToolSerialNum4, ucfToolSerialNum5,
				ucfToolSerialDate1, ucfToolSerialDate2, ucfToolSerialDate3, ucfToolSerialDate4, ucfToolSerialDate5,
				ucfToolSerialFlag1,ucfToolSerialFlag2,ucfToolSerialFlag3,ucfToolSerialFlag4,ucfToolSerialFlag5,
				totalHours, totalUses, ipAddress,
				ucfToolSerialVch2551, ucfToolSerialVch2552, ucfToolSerialVch2553, ucfToolSerialVch40001, ucfToolSerialVch40002);
		
		
		//Return the inserted tool serial information
		HashMap toolSerialInfo = new HashMap();
		// The map reports values after normalization, so a TOOL_DC call with all flags "N" returns
		// days "Y" with a frequency of 45.
		toolSerialInfo.put("TOOL_SERIAL_NO",toolSerialNumber);
		toolSerialInfo.put("STATUS",status);
		toolSerialInfo.put("TOOL_SERIAL_CALIBRATE_DAYS",toolSerialCalibrateDays);
		toolSerialInfo.put("TOOL_SERIAL_CALIBRATE_HOURS",toolSerialCalibrateHours);
		toolSerialInfo.put("TOOL_SERIAL_CALIBRATE_USES",toolSerialCalibrateUses);
		toolSerialInfo.put("TOOL_SERIAL_CALIB_DAYS_FREQ",toolSerialCalibDaysFreq);
		toolSerialInfo.put("TOOL_SERIAL_CALIB_HOURS_FREQ",toolSerialCalibHoursFreq);
		toolSerialInfo.put("TOOL_SERIAL_CALIB_USES_FREQ",toolSerialCalibUsesFreq);
		toolSerialInfo.put("EXPIRATION_DATE",expirationDate);
		toolSerialInfo.put("MAX_NUMBER_OF_USES",maximumUses);
		toolSerialInfo.put("MAX_NUMBER_OF_HOURS",maximumHours);
		toolSerialInfo.put("CUMLATV_USE_CTR",cumulativeUseControl);
		toolSerialInfo.put("CUMLATV_HOURS_CTR",cumulativeHourControl); 
		// These keys are always present with fixed null values, and OBSOLETE_RECORD_FLAG always
		// reads "N".
		toolSerialInfo.put("MISSING_DATE",null);
		toolSerialInfo.put("TO_REPAIR_DATE",null);
		toolSerialInfo.put("OUT_OF_SERVICE_DATE",null);
		toolSerialInfo.put("LAST_CALIB_DATE",null);
		toolSerialInfo.put("OBSOLETE_RECORD_FLAG","N");
		toolSerialInfo.put("SECURITY_GROUP",null);
		
		return toolSerialInfo;
		
	}
	
	
	
	/* 
	 * Validates the tool for calibration cycle based on days, hours and uses
	 */
	public void validateTool(String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses, 
			Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq)
	{
		// Because && binds tighter than ||, this reads as (days over its maximum) OR (hours over
		// its maximum), so either one raises the first message. Uses exceed its maximum separately
		// and raise a different message.
		if (StringUtils.equals(toolCalibrateDays,"Y") && toolCalibrationDaysFreq != null && 
				toolCalibrationDaysFreq.intValue() > SoluminaConstants.MAX_CALIBRATION_CYCLE_DAYS.intValue() || 
				StringUtils.equals(toolCalibrateHours,"Y") && toolCalibrationHoursFreq != null && 
				toolCalibrationHoursFreq.intValue() > SoluminaConstants.MAX_CALIBRATION_CYCLE_HOURS.intValue())
		{
			message.raiseError("MFI_7C660859AFD76790E04400144FA7B7D2");
		}
		if (StringUtils.equals(toolCalibrateUses,"Y") && toolCalibrationUsesFreq != null && 
				toolCalibrationUsesFreq.intValue() > SoluminaConstants.MAX_CALIBRATION_CYCLE_USES.intValue())
		{
			message.raiseError("MFI_7C660859AFDD6790E04400144FA7B7D2");
		}				
	}
	
	private boolean isValidIpAddress(String ipAddress)
	{	
		  boolean isValid = false;
		  try{
		   Pattern pattern = null;
		   Matcher matcher = null;
		   // Each of the four octets must be between 0 and 255, written as 25x, 2[0-4]x or up to
		   // three digits starting with 0 or 1, such as 192.168.0.1.
		   final String IPADDRESS_PATTERN =  "(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)";
	
		   pattern = Pattern.compile(IPADDRESS_PATTERN);
		   matcher = pattern.matcher(ipAddress);
		   if(matcher.find() && matcher.group().equals(ipAddress))
		   {
			   isValid = true;
		   }
		  }
		  catch(Exception e)
		  {
			  // Any exception during matching is only logged at debug level, and the method
			  // returns false.
			  logger.debug(e.getMessage());
		  }
		  
		  return isValid;
		 }
	
}
