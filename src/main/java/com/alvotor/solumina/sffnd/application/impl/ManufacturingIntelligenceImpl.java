package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IManufacturingIntelligence;
import com.alvotor.solumina.sffnd.dao.IManufacturingIntelligenceDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class ManufacturingIntelligenceImpl  implements IManufacturingIntelligence {
	
	private Log logger = LogFactory.getLog(ManufacturingIntelligenceImpl.class);
	private IValidator validator = null;
	private IMessage message = null;	
	private IManufacturingIntelligenceDao manufacturingIntelligenceDao = null;
	private IEvent event = null;
	@Reference
	private IDateUtils dateUtils = null;

	private final String[] weekDays = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
	private final SimpleDateFormat dateFormmater = new SimpleDateFormat("MM/dd/yyyy");
	
	public List selectScheduleDef(String whereClause) {
		List sheduleDefList =manufacturingIntelligenceDao.selectScheduleDef(whereClause);		
		
		// create this map only if nothing is returned ...
		if (sheduleDefList.isEmpty()) {
			Map scheduleDefMap = new HashMap();
			scheduleDefMap.put("SCHEDULE_ID", null);
			scheduleDefMap.put("SCHEDULE_DESC", null);
			scheduleDefMap.put("TIME_STAMP", null);
			
			sheduleDefList.add(scheduleDefMap);
		}
		
		return sheduleDefList;
	}

	public void insertScheduleDef(String scheduleId, String scheduleDesc) {
		validator.checkUserPrivilege( "MI_CONFIG" );			
		validator.checkMandatoryField( "Schedule Id",scheduleId );
		
		boolean isExistingScheduleId = manufacturingIntelligenceDao.isExistingSchedule( scheduleId );
		
		if(!isExistingScheduleId) {
			manufacturingIntelligenceDao.insertScheduleDef( scheduleId, scheduleDesc );
		} else {
			message.raiseError( "MFI_20380" );
		}
	}
	
	public void updateScheduleDef(String scheduleId, String scheduleDesc) {
		validator.checkUserPrivilege( "MI_CONFIG" );
		
		manufacturingIntelligenceDao.updateScheduleDef( scheduleId, scheduleDesc );
	}
	
	public void deleteScheduleDef(String scheduleId) {
		validator.checkUserPrivilege( "MI_CONFIG" );
		
		// if the delete fails, remove the schedule days and retry
		// unless a work center still uses the schedule ... 

		try {
			manufacturingIntelligenceDao.deleteScheduleDef( scheduleId );
		} catch(DataIntegrityViolationException diVException) {
			logger.debug( diVException.getMessage(), diVException );
		
			if(manufacturingIntelligenceDao.isExistsScheduleIdInCenter( scheduleId )) {
				message.raiseError( "MFI_55293" );
			} else {
				manufacturingIntelligenceDao.deleteScheduleDay( scheduleId );
				manufacturingIntelligenceDao.deleteScheduleDef( scheduleId );
			}
		}
	}
	
	
	
	/**
	 * Select the targets by COMPANY, Location, Department, and Work center/Cell No.
	 * 
	 * @param whereClause : a criteria to search 
	 * @return the list of target maps
	 */
	public List selectTargets(String whereClause) {
		List targetsList = manufacturingIntelligenceDao.selectTargets( whereClause );
		
		// create the empty set if nothing is found ...
		if(targetsList.size() == 0) {
			Map targetsEmptyMap = new HashMap();
			targetsEmptyMap.put("COMPANY", null);
			targetsEmptyMap.put("LOCATION_NO", null);
			targetsEmptyMap.put("DEPT_NO", null);
			targetsEmptyMap.put("CENTER_NO", null);
			targetsEmptyMap.put("METRIC_ID", null);
			targetsEmptyMap.put("UOM", null);
			targetsEmptyMap.put("TARGET_VALUE", null);
			targetsEmptyMap.put("YELLOW_LEVEL", null);
			targetsEmptyMap.put("RED_LEVEL", null);			
			targetsEmptyMap.put("FROM_DATE", null);
			targetsEmptyMap.put("TO_DATE", null);
			targetsEmptyMap.put("DASHBOARD_TYPE", null);
			targetsEmptyMap.put("PERFORMANCE_AREA", null);
			targetsEmptyMap.put("METRIC_NAME", null);
			
			targetsList.add( targetsEmptyMap );
		}
		
		return targetsList;
	}
	
	/**
	 * Luck up the metric table for the metric Id, name, and unit of measurement
	 * for entering target 
	 * 
	 * @return the list of map containing the metric Id, name, and unit of measurement
	 */
	public List selectMetricLookup() {
		List targetsList = manufacturingIntelligenceDao.selectMetricLookup();
		
		// create the empty set if there is not metric table returned 
		if(targetsList.size() == 0) {
			Map targetsEmptyMap = new HashMap();
			targetsEmptyMap.put("METRIC_ID", null);		
			targetsEmptyMap.put("METRIC_NAME", null);
			targetsEmptyMap.put("DASHBOARD_TYPE", null);		
			targetsEmptyMap.put("PERFORMANCE_AREA", null);
			targetsEmptyMap.put("UOM", null);		
			targetsEmptyMap.put("LOWEST_ORG_LEVEL", null);
		
			targetsList.add( targetsEmptyMap );
		}
		
		return targetsList;
	}
	
	
	
	/**
	 * Insert the new target
	 * 
	 * @param company : Company Id
	 * @param locationNo : Location ID
	 * @param departmentNo : Department No
	 * @param centerNo : Work Center Id
	 * @param programCode : Program Code
	 * @param metricId : Metric Id
	 * @param targetValue : Target value of the metric
	 * @param yellowLevel : The challenged levels
	 * @param redLevel : The critical levels
	 * @param fromDate : Effective from date
	 * @param toDate : Effective to date
	 */
	public void insertTarget(String company, String locationNo , String departmentNo , String centerNo , String programCode ,
							 String metricId , Number targetValue , Number yellowLevel , Number redLevel  ,
							 String fromDate , String toDate ) {
		validator.checkUserPrivilege( "MI_CONFIG" );

		// Validate mandatory fields
		if(StringUtils.isEmpty( programCode ))
		{
			validator.checkMandatoryField( "Company", company );
			validator.checkMandatoryField( "Location No", locationNo  );
			validator.checkMandatoryField( "Department No", departmentNo  );
			validator.checkMandatoryField( "Center No", centerNo  );
		}
		else
		{
			validator.checkMandatoryField( "Program Code*", programCode  );
		}

		validator.checkMandatoryField( "Metric ID", metricId  );		
		validator.checkMandatoryField( "Target Value", targetValue  );		
		validator.checkMandatoryField( "From Date", fromDate.toString()  );
		
		String msgText = null;
		
		Date newFromDate = null;
		Date newToDate = null;
		
		try {
			newFromDate = SoluminaUtils.parseDate(fromDate);
			newToDate = SoluminaUtils.parseDate(toDate);
		} catch (ParseException exception) {
			throw new SoluminaException(exception.getMessage());
		}

		validateTargetYellowRedValues(targetValue, yellowLevel, redLevel);				
		
		//From Date cannot be later than To Date
		if (toDate !=null)
		{
			if(newFromDate.after(newToDate))
			{
				message.raiseError("MFI_270727BB038D4693ADE070AC734DFDD2");  
			}
		}

		
		List targetsList = manufacturingIntelligenceDao.selectTargetEffectivityDates(locationNo ,  departmentNo , centerNo , programCode ,
				targetValue , metricId);
		
		try
		{

			// Loop through targets List to find out if there is any overlapping
			// dates or records need to be end dated

			ListIterator targetsIterator = targetsList.listIterator();
			while (targetsIterator.hasNext())
			{
				Map targetsMap = (Map) targetsIterator.next();
				Date oldFromDate = (Date) targetsMap.get("FROM_DATE");
				Date oldToDate = (Date) targetsMap.get("TO_DATE");

				if (dateUtils.checkDateOverLap(newFromDate, newToDate, oldFromDate, oldToDate))
				{
					message.raiseError("MFI_F1B02B3856134F038FC8EB394D4E051B");
				}

				// case 1: oldToDate is null
				if (oldToDate == null)
				{
					// case 1.1: oldFromDate after newFromDate and newToDate is
					// null, the new record ends the day before oldFromDate
					if (oldFromDate.after(newFromDate) && (newToDate == null))
					{
						newToDate = dateUtils.getPreviousDate(oldFromDate);
						toDate = (dateFormmater.format(newToDate)).toString();
						
						if(StringUtils.isEmpty( programCode ))
						{
							msgText = message.buildUnformattedMessage("", "MFI_4EC158EB30614CB782A44A3FE94B2854",
									new Object[] { locationNo, departmentNo, centerNo, metricId, targetValue.toString(),
											(dateFormmater.format(newFromDate)).toString() }, false);													
						}
						else
						{
							msgText = message.buildUnformattedMessage("", "MFI_DB51EF32A8EC48A38D36E86D198AEF7B",
									new Object[] { programCode, metricId, targetValue.toString(),
											(dateFormmater.format(newFromDate)).toString() }, false);													
						}

					}
					else if (oldFromDate.before(newFromDate))
					{
						// case 1.2: oldFromDate before newFromDate,
						// Close out the old record
						oldToDate = dateUtils.getPreviousDate(newFromDate);

						manufacturingIntelligenceDao.updateEffectiveToDate(oldToDate, locationNo, departmentNo, centerNo,
								programCode, targetValue, oldFromDate, metricId);
						
						if(StringUtils.isEmpty( programCode ))
						{						
							msgText = message.buildUnformattedMessage("", "MFI_C616143AE1254977BB2D0FAB605DDB33",
								new Object[] { locationNo, departmentNo, centerNo, metricId, targetValue.toString(),
										(dateFormmater.format(oldFromDate)).toString() }, false);
						}
						else
						{
							msgText = message.buildUnformattedMessage("", "MFI_10BEFE6ED1024805BF6A0F64E73ECC16",
									new Object[] { programCode, metricId, targetValue.toString(),
											(dateFormmater.format(newFromDate)).toString() }, false);							
						}

					}
				}
				// case 2: oldToDate is not null

				else
				{
					/***
					 * case 2.1: oldFromDate < newFromDate < oldToDate,
					 * raise an error saying these date overlap, or date range
					 * is already defined
					 */
					if ((newFromDate.after(oldFromDate)) && (newFromDate.before(oldToDate)))
					{
						message.raiseError("MFI_F1B02B3856134F038FC8EB394D4E051B");
					}
					/***
					 * case 2.2 : newFromDate < oldFromDate and toDate = null,
					 * the new record ends the day before oldFromDate
					 */
					else if (newFromDate.before(oldFromDate) && toDate == null)
					{
						newToDate = dateUtils.getPreviousDate(oldFromDate);
						toDate = (dateFormmater.format(newToDate)).toString();
						if(StringUtils.isEmpty( programCode ))
						{
							msgText = message.buildUnformattedMessage("", "MFI_4EC158EB30614CB782A44A3FE94B2854",
									new Object[] { locationNo, departmentNo, centerNo, metricId, targetValue.toString(),
											(dateFormmater.format(newFromDate)).toString() }, false);													
						}
						else
						{
							msgText = message.buildUnformattedMessage("", "MFI_DB51EF32A8EC48A38D36E86D198AEF7B",
									new Object[] { programCode, metricId, targetValue.toString(),
											(dateFormmater.format(newFromDate)).toString() }, false);													
						}
					}
				}
			}// while ends
			

			// inserting information to the table
			manufacturingIntelligenceDao.insertTarget(company, locationNo, departmentNo, centerNo, programCode, metricId, targetValue, yellowLevel, 
					redLevel, newFromDate, newToDate);

			if (StringUtils.isNotEmpty(msgText))
			{
				message.showMessage("MFI_BE7C0B04671F4D1CA945930B3018F272", msgText);
			}
		} catch (DataIntegrityViolationException dataIntegrityViolationException)
		{
			logger.debug(dataIntegrityViolationException.getMessage(), dataIntegrityViolationException);
			message.raiseError("MFI_20380");
		}
	}
	
	protected void validateTargetYellowRedValues(Number targetValue, Number yellowLevel, Number redLevel) {

			if((targetValue != null) && (targetValue.floatValue() < 0)) {
				message.raiseError( "MFI_745CDD19F12A245BE04400144FA7B7D2");
			}				
		
			if((yellowLevel != null) && (yellowLevel.floatValue() < 0)) {
				message.raiseError( "MFI_4D0F87202B0C4836941CCCEB27DEB9CE");
			}				
		
			if((redLevel != null) && (redLevel.floatValue() < 0)) {
				message.raiseError( "MFI_A034AA2D08F1480A829FA3D53E25FCA5");
			}
		
			if((targetValue != null) && (yellowLevel != null) && (redLevel != null)) {
				if(!((yellowLevel.floatValue() > redLevel.floatValue()) && (yellowLevel.floatValue() < targetValue.floatValue())) ) {
					if(!((yellowLevel.floatValue() < redLevel.floatValue()) && (yellowLevel.floatValue() > targetValue.floatValue())) ) {
						message.raiseError( "MFI_4DFDD82DBC924BE08BB124E0F5212968");
					}
				}
			}				
		
	}

	/**
	 * Delete the activated target
	 * 
	 * @param locationNo : Location ID
	 * @param departmentNo : Department No
	 * @param centerNo : Work Center ID
	 * @param programCode : Program Code
	 * @param metricId : Metric Id
	 * @param targetValue : Target value of the metric
	 * @param fromDate : Effective from date
	 */
	public void deleteTarget(String locationNo , String departmentNo , String centerNo , String programCode ,  String metricId , Number targetValue ,
			 String fromDate ) {
		validator.checkUserPrivilege( "MI_CONFIG" );		


		if ((StringUtils.isEmpty(programCode) && (StringUtils.equals(locationNo, "ANY") || StringUtils.equals(departmentNo, "ANY") || 
				StringUtils.equals(centerNo, "ANY")))) {
			message.raiseError("MFI_06B2CB91E05C4F93988541F85F3A3B72"); 
		}

		Date fromDateToDelete = null;
		
		try {
			fromDateToDelete = SoluminaUtils.parseDate(fromDate);
		} catch (ParseException exception) {
			throw new SoluminaException(exception.getMessage());
		}
		
		try {
			manufacturingIntelligenceDao.deleteTarget( locationNo, departmentNo, centerNo, programCode , metricId, targetValue ,fromDateToDelete  );

		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_55293");
		}
	}
	/**
	 * Update the activated target
	 * 
	 * @param locationNo : Location No
	 * @param departmentNo : Department No
	 * @param centerNo : Work Center ID
	 * @param programCode : Program Code
	 * @param metricId : Metric Id
	 * @param targetValue : Target value of the metric
	 * @param yellowLevel : The challenged levels
	 * @param redLevel : The critical levels
	 * @param fromDate : Effective from date
	 * @param toDate : Effective to date
	 */
	public void updateTarget(String locationNo , String departmentNo , String centerNo , String programCode , String metricId , Number targetValue ,
			Number yellowLevel , Number redLevel , String fromDate , String toDate ) {
		validator.checkUserPrivilege( "MI_CONFIG" );		
		
		validateTargetYellowRedValues(targetValue, yellowLevel, redLevel);
		
		SimpleDateFormat dtFormat = new SimpleDateFormat("M/d/yyyy");	
		
		Date newFromDate = null;
		Date newToDate = null;
			
		try {
			newFromDate = SoluminaUtils.parseDate(fromDate);
			newToDate = SoluminaUtils.parseDate(toDate);
		} catch (ParseException exception) {
			throw new SoluminaException(exception.getMessage());
		}	
		boolean dateOverlap = false;
		
		Map targetInformationMap = manufacturingIntelligenceDao.selectTargetInformation(locationNo, departmentNo,
				centerNo, programCode, targetValue, metricId, newFromDate);
		Date oldToDate = (Date) targetInformationMap.get("TO_DATE");
		String oldToDateString = null;
		
		if(oldToDate != null)
		{
			oldToDateString = dtFormat.format(oldToDate);
		}

		if (!StringUtils.equals(toDate, oldToDateString))
		{
			// From Date cannot be later than To Date
			if (toDate != null)
			{
				if (newFromDate.after(newToDate))
				{
					message.raiseError("MFI_270727BB038D4693ADE070AC734DFDD2");
				}
			}
			List existingTargetsList = manufacturingIntelligenceDao.selectTargetEffectivityDates(locationNo,
					departmentNo, centerNo, programCode, targetValue, metricId);

			ListIterator existingTargetsIterator = existingTargetsList.listIterator();
			while (existingTargetsIterator.hasNext())
			{
				Map existingTargetsMap = (Map) existingTargetsIterator.next();
				Date tempFromDate = (Date) existingTargetsMap.get("FROM_DATE");
				Date tempToDate = (Date) existingTargetsMap.get("TO_DATE");
				if (!newFromDate.equals(tempFromDate))
				{
					if (dateUtils.checkDateOverLap(newFromDate, newToDate, tempFromDate, tempToDate))
					{
						dateOverlap = true;
					}
				}
			}
		}
		if (dateOverlap)
		{
			message.raiseError("MFI_F1B02B3856134F038FC8EB394D4E051B");
		}
		else
		{
			manufacturingIntelligenceDao.updateTarget( yellowLevel , redLevel  ,newToDate , locationNo, departmentNo, centerNo, programCode, metricId, targetValue,newFromDate ); 

		}
	}

	
	/**
	 * Select all the Schedules for a Place Of Deployment
	 * 
	 * @param whereClause : a criteria to search 
	 * @return the list of ws_schedule maps
	 */
	public List selectWorkCenterSchedules(String whereClause) {
		List workCenterSchedules = manufacturingIntelligenceDao.selectWorkCenterSchedules( whereClause );
		
		// if nothing is found then returned a empty set of valus to fill the grid with
		if(workCenterSchedules.size() == 0) {
			Map record = new HashMap();
			record.put("LOCATION_NO", null);
			record.put("DEPT_NO", null);
			record.put("CENTER_NO", null);
			record.put("SCHEDULE_ID", null);
			record.put("DAY_SEQUENCE_NO", null);
			record.put("EFFECTIVE_FROM_DATE", null);
			record.put("EFFECTIVE_TO_DATE", null);
			record.put("TIME_STAMP", null);
			record.put("DISP_WORK_CENTER", null);
			
			workCenterSchedules.add( record );
		}
		
		return workCenterSchedules;
	}
	
	/**
	 * Insert new schedule for a place of deployment
	 * 
	 * @param locationNo : Location ID
	 * @param deptNo : Department Number
	 * @param centerNo : Work Center NO.
	 * @param scheduleId : Schedule ID
	 * @param effectiveFromDate : Effective from date
	 * @param effectiveToDate : Effective to date
	 */
	public void insertWorkCenterSchedule(String locationNo, String deptNo ,String centerNo, String scheduleId ,
										Date effectiveFromDate , Date effectiveToDate ){
		validator.checkUserPrivilege( "MI_CONFIG" );		
		
		// date range is incorrect ...
		if(effectiveToDate != null){
			if ((effectiveToDate.before( effectiveFromDate ))|| (dateUtils.areSameDates( effectiveFromDate, effectiveToDate ))) {
				message.raiseError( "MFI_9A39E8605D67413CAF795B68DE7B8A79" );
			}			
		}
		
		Number daySequenceNo = new Integer(1);
	
		// check if the schedule date range overlaps with any existing schedules for
		// the above location Id, dept No., and work center no.
		List workCenterSchedules = manufacturingIntelligenceDao.selectSchedulesForCenter( locationNo, deptNo, centerNo );
		
		boolean scheduleOverlaps = false;
		boolean updateRecord = false;
		String messageText = "";
		if(workCenterSchedules.size() > 0){
			if ( effectiveToDate == null){
				for (int i = 0; i < workCenterSchedules.size(); i++){
					Map scheduleRecord = (Map) workCenterSchedules.get(i);
					Date fromDate = (Date)scheduleRecord.get( "EFFECTIVE_FROM_DATE" );
					if (effectiveToDate == null && effectiveFromDate.before(fromDate) && !dateUtils.areSameDates(effectiveFromDate, fromDate)){				
						effectiveToDate = dateUtils.getPreviousDate( fromDate );
						messageText = message.buildUnformattedMessage("", "MFI_99D202BF704B452EA4744200F5BA1E6F", new Object[]{locationNo, deptNo, centerNo, (dateFormmater.format(effectiveFromDate)).toString()} , false);
					}
					
					
				}	
			}
			Iterator itr = workCenterSchedules.iterator();		
			while(itr.hasNext()){
				Map record = (Map) itr.next();
				
				Date scheduleFromDate = (Date) record.get("EFFECTIVE_FROM_DATE");
				Date scheduleToDate = (Date) record.get("EFFECTIVE_TO_DATE");
				
				if (scheduleToDate == null){//cannot check for overlap overwise
					if (scheduleFromDate.after(effectiveFromDate)) {
						if (effectiveToDate != null) {
							if (scheduleFromDate.before(effectiveToDate)){
								scheduleOverlaps = true;															
							}							
						}						
					} else if (scheduleFromDate.before(effectiveFromDate)) {						
						scheduleToDate= dateUtils.getPreviousDate( effectiveFromDate );
						updateRecord = true;
						messageText = message.buildUnformattedMessage("", "MFI_A30098D05A654C1A842FF5106B65F0E1", new Object[]{locationNo, deptNo, centerNo, (dateFormmater.format(scheduleFromDate)).toString()} , false);
					}
				}
				
				if (dateUtils.checkDateOverLap(effectiveFromDate, effectiveToDate, scheduleFromDate, scheduleToDate) ) {
						scheduleOverlaps = true;
				}							
				
				if (updateRecord){
					manufacturingIntelligenceDao.updateWorkCenterSchedule(locationNo, deptNo, centerNo, (String)record.get("SCHEDULE_ID"), scheduleFromDate, scheduleToDate);
					updateRecord = false;
				}

				if (scheduleOverlaps){
					break;
				}
			}
		}
		
		if(!scheduleOverlaps) {
			daySequenceNo = manufacturingIntelligenceDao.getDaySequenceNoFromSchedule( scheduleId, weekDays[effectiveFromDate.getDay()] );
			
			if(daySequenceNo.intValue() == -1) {
				message.raiseError( "MFI_880D2D67284A461AB999988A5A810285" );			
			}
			
			// now insert the new schedule
			manufacturingIntelligenceDao.insertWorkCenterSchedule( locationNo, deptNo, centerNo, scheduleId,	daySequenceNo, effectiveFromDate, effectiveToDate );
		} else {
			// there is overlap raise an error
			message.raiseError( "MFI_F1B02B3856134F038FC8EB394D4E051B" );			
		}
		
		if (StringUtils.isNotEmpty(messageText)){
			message.showMessage("MFI_BE7C0B04671F4D1CA945930B3018F272", messageText );
		}
	}

	/**
	 * Update the selected schedule for a place of deployment
	 * 
	 * @param locationNo : Location ID
	 * @param deptNo : Department Number
	 * @param centerNo : Work Center NO.
	 * @param scheduleId : Schedule ID
	 * @param effectiveFromDate : Effective from date
	 * @param effectiveToDate : Effective to date
	 */
	public void updateWorkCenterSchedule(String locationNo, String deptNo ,String centerNo, String scheduleId , 
										Date effectiveFromDate , Date effectiveToDate ){
		validator.checkUserPrivilege( "MI_CONFIG" );		
		
		// date range is incorrect ...
		if(effectiveToDate != null){
			if ((effectiveToDate.before( effectiveFromDate ))|| (dateUtils.areSameDates( effectiveFromDate, effectiveToDate ))) {
				message.raiseError( "MFI_9A39E8605D67413CAF795B68DE7B8A79" );
			}
		}

		// check if the selected date range overlaps with any existing schedules for the above location Id, dept No., and work center no.
		List workCenterSchedules = manufacturingIntelligenceDao.selectSchedulesForCenter( locationNo, deptNo, centerNo );
		
		boolean scheduleOverlaps = false;
		boolean updateRecord = false;
		String messageText = "";
		
		if(workCenterSchedules.size() > 0){
			if (effectiveToDate == null){
				for (int i = 0; i < workCenterSchedules.size(); i++){
					Map scheduleRecord = (Map) workCenterSchedules.get(i);
					Date fromDate = (Date)scheduleRecord.get( "EFFECTIVE_FROM_DATE" );
					if (effectiveToDate == null && effectiveFromDate.before(fromDate) && !dateUtils.areSameDates(effectiveFromDate, fromDate)){					
						effectiveToDate = dateUtils.getPreviousDate( fromDate );
						messageText = message.buildUnformattedMessage("", "MFI_A30098D05A654C1A842FF5106B65F0E1", 
								new Object[]{locationNo, deptNo, centerNo, (dateFormmater.format(effectiveFromDate)).toString()} , false);
					}
				}	
			}
			Iterator itr = workCenterSchedules.iterator();
			while(itr.hasNext()){
				Map record = (Map) itr.next();
				
				String scheduleTemplate = (String) record.get("SCHEDULE_ID");
				
				Date scheduleFromDate = (Date) record.get("EFFECTIVE_FROM_DATE");
				Date scheduleToDate = (Date) record.get("EFFECTIVE_TO_DATE");
				
				if ((StringUtils.equals(scheduleId, scheduleTemplate)) && (dateUtils.areSameDates( scheduleFromDate, effectiveFromDate ))) {
					continue;
				}
				if (scheduleToDate == null){//cannot check for overlap overwise
					if (scheduleFromDate.after(effectiveFromDate)) {
						if (effectiveToDate != null) {
							if (scheduleFromDate.before(effectiveToDate)){
								scheduleOverlaps = true;															
							}							
						}						
					} else if (scheduleFromDate.before(effectiveFromDate)) {						
						scheduleToDate= dateUtils.getPreviousDate( effectiveFromDate );
						updateRecord = true;
						messageText = message.buildUnformattedMessage("", "MFI_A30098D05A654C1A842FF5106B65F0E1", new Object[]{locationNo, deptNo, centerNo, (dateFormmater.format(effectiveFromDate)).toString()} , false);
					}

				}
				if (dateUtils.checkDateOverLap(scheduleFromDate, scheduleToDate, effectiveFromDate, effectiveToDate )){					
					scheduleOverlaps = true;
				} 
				
				if (updateRecord){
					manufacturingIntelligenceDao.updateWorkCenterSchedule(locationNo, deptNo, centerNo, (String)record.get("SCHEDULE_ID"), scheduleFromDate, scheduleToDate);
					updateRecord = false;
				}

				if (scheduleOverlaps){
					break;
				}
			}
		}		
		if(!scheduleOverlaps) {			
			// now update the schedule						
			manufacturingIntelligenceDao.updateWorkCenterSchedule( locationNo, deptNo, centerNo, scheduleId, effectiveFromDate, effectiveToDate );			
		} else {
			// there is overlap raise an error
			message.raiseError( "MFI_F1B02B3856134F038FC8EB394D4E051B" );			
		}

		if (StringUtils.isNotEmpty(messageText)){
			message.showMessage("MFI_BE7C0B04671F4D1CA945930B3018F272", messageText );
		}
	}

	/**
	 * Delete the selected schedule for a place of deployment if it is not activated
	 * 
	 * @param locationNo : Location ID
	 * @param deptNo : Department Number
	 * @param centerNo : Work Center NO.
	 * @param scheduleId : Schedule ID
	 * @param effectiveFromDate : Effective from date
	 */
	public void deleteWorkCenterSchedule(String locationNo, String deptNo ,String centerNo, String scheduleId , 
										Date effectiveFromDate ){
		validator.checkUserPrivilege( "MI_CONFIG" );		

		manufacturingIntelligenceDao.deleteWorkCenterSchedule( locationNo, deptNo, centerNo, scheduleId, effectiveFromDate );
	}
	
	/**
	 * select the list of schedule Id and corresponding description for look up
	 * @return list of schedule Id containing Schedule Id and Schedule Desc maps
	 */
	public List selectScheduleIDForLookup() {
		List scheduleList = manufacturingIntelligenceDao.selectScheduleIDForLookup();
		
		// create the entry with null fields if nothing is returned  
		if(scheduleList.size() == 0) {
			Map record = new HashMap();
			record.put("SCHEDULE_ID", null);
			record.put("SCHEDULE_DESCRIPTION", null);
		
			scheduleList.add( record );
		}
		
		return scheduleList;
	}

	/**
	 * Select the day templates for a specified selection (where) criteria -or- if nothing is specified
	 * then all the present day templates are get retrieved  
	 * 
	 * @param whereClause : a criteria to search 
	 * @return the list of day template maps
	 */
	public List selectDayTempleates(String whereClause) {
		List dayTemplates = manufacturingIntelligenceDao.selectDayTemplates( whereClause );
		// calcualte lunch hours for all the shifts for all the templates ...
		if(dayTemplates.size() > 0) {
			Iterator itr = dayTemplates.iterator();
			while(itr.hasNext()) {
				Map record = (Map) itr.next();
				
				String shift1StartTime = (String) record.get("SHIFT_1_START_TIME");
				String shift2StartTime = (String) record.get("SHIFT_2_START_TIME");
				String shift3StartTime = (String) record.get("SHIFT_3_START_TIME");
				String shift1LunchStartTime = (String) record.get("SHIFT_1_LUNCH_START_TIME");
				String shift2LunchStartTime = (String) record.get("SHIFT_2_LUNCH_START_TIME");
				String shift3LunchStartTime = (String) record.get("SHIFT_3_LUNCH_START_TIME");				
				String shift1LunchEndTime = (String) record.get("SHIFT_1_LUNCH_END_TIME");
				String shift2LunchEndTime = (String) record.get("SHIFT_2_LUNCH_END_TIME");				
				String shift3LunchEndTime = (String) record.get("SHIFT_3_LUNCH_END_TIME");
				
				if(StringUtils.isNotEmpty( shift1StartTime ) && StringUtils.isNotEmpty( shift1LunchStartTime ) && StringUtils.isNotEmpty( shift1LunchEndTime )) {
					record.put( "SHIFT_1_LUNCH_HOURS",  timeDifference(shift1LunchStartTime, shift1LunchEndTime ) );
				} else {
					record.put( "SHIFT_1_LUNCH_HOURS",  null );	
				}
				
				if(StringUtils.isNotEmpty( shift2StartTime ) && StringUtils.isNotEmpty( shift2LunchStartTime ) && StringUtils.isNotEmpty( shift2LunchEndTime )) {
					record.put( "SHIFT_2_LUNCH_HOURS",  timeDifference(shift2LunchStartTime, shift2LunchEndTime ) );
				} else { 
					record.put( "SHIFT_2_LUNCH_HOURS",  null );	
				}
				
				if(StringUtils.isNotEmpty( shift3StartTime ) && StringUtils.isNotEmpty( shift3LunchStartTime ) && StringUtils.isNotEmpty( shift3LunchEndTime )) {
					record.put( "SHIFT_3_LUNCH_HOURS",  timeDifference(shift3LunchStartTime, shift3LunchEndTime ) );				
				} else {
					record.put( "SHIFT_3_LUNCH_HOURS",  null );	
				}				
			}
		}
		
		if(dayTemplates.size() == 0) {
			Map record = new HashMap();
			record.put("DAY_TEMPLATE_ID", null);
			record.put("DAY_TEMPLATE_DESCRIPTION", null);
			record.put("SHIFT_1_START_TIME", null);
			record.put("SHIFT_1_END_TIME", null);
			record.put("SHIFT_1_LUNCH_START_TIME", null);
			record.put("SHIFT_1_LUNCH_END_TIME", null);
			record.put("SHIFT_2_START_TIME", null);
			record.put("SHIFT_2_END_TIME", null);
			record.put("SHIFT_2_LUNCH_START_TIME", null);
			record.put("SHIFT_2_LUNCH_END_TIME", null);
			record.put("SHIFT_3_START_TIME", null);
			record.put("SHIFT_3_END_TIME", null);
			record.put("SHIFT_3_LUNCH_START_TIME", null);
			record.put("SHIFT_3_LUNCH_END_TIME", null);
			record.put("SHIFT_1_AVAIL_DUR_HOURS", null);
			record.put("SHIFT_2_AVAIL_DUR_HOURS", null);
			record.put("SHIFT_3_AVAIL_DUR_HOURS", null);
			record.put("SHIFT_1_LUNCH_HOURS", null);
			record.put("SHIFT_2_LUNCH_HOURS", null);
			record.put("SHIFT_3_LUNCH_HOURS", null);
			record.put("TIME_STAMP", null);
			
			dayTemplates.add( record );
		}
		
		return dayTemplates;
	}
	
	/** 
	 * Insert a new Day Template
	 * 
	 * @param dayTemplateId : day template id 
	 * @param dayTemplateDescription : day template description 
	 * @param shift1StartTime : first shift start time
	 * @param shift1EndTime : first shift end time
	 * @param shift1LunchStartTime : first shift lunch start time
	 * @param shift1LunchEndTime : first shift lunch end 
	 * @param shift2StartTime : second shift start time
	 * @param shift2EndTime : second shift end time
	 * @param shift2LunchStartTime : second shift lunch start time
	 * @param shift2LunchEndTime : second shift lunch end time
	 * @param shift3StartTime : third shift start time
	 * @param shift3EndTime : third shift end time
	 * @param shift3LunchStartTime : third shift lunch start time
	 * @param shift3LunchEndTime : third shift lunch end time
	 * @param shift1AvailDurHours : first shift available/working hours 
	 * @param shift2AvailDurHours : second shift available/working hours
	 * @param shift3AvailDurHours : third shift available/working hours
	 */
	public void insertDayTemplate(String dayTemplateId, String dayTemplateDescription, String shift1StartTime, String shift1EndTime, 
			String shift1LunchStartTime, String shift1LunchEndTime, String shift2StartTime, String shift2EndTime, String shift2LunchStartTime, 
			String shift2LunchEndTime, String shift3StartTime, String shift3EndTime, String shift3LunchStartTime, String shift3LunchEndTime, 	
			Number shift1AvailDurHours, Number shift2AvailDurHours, Number shift3AvailDurHours) {
		
		validator.checkUserPrivilege( "MI_CONFIG" );
		
		Map DayTemplateDetails = manufacturingIntelligenceDao.selectDayTemplateById( dayTemplateId );
		
		if( DayTemplateDetails != null) {
			message.raiseError( "MFI_A467A5E7A5DF451198CA882CA8B4E3EF" );
		} else {
		
			validateDayTempalte(dayTemplateId, dayTemplateDescription, shift1StartTime, shift1EndTime, 
					shift1LunchStartTime, shift1LunchEndTime, shift2StartTime, shift2EndTime, shift2LunchStartTime, 
					shift2LunchEndTime, shift3StartTime, shift3EndTime, shift3LunchStartTime, shift3LunchEndTime, 	
					shift1AvailDurHours, shift2AvailDurHours, shift3AvailDurHours);		

		manufacturingIntelligenceDao.insertDayTemplate(dayTemplateId, dayTemplateDescription, 
				(StringUtils.isNotEmpty( shift1StartTime) ? shift1StartTime : null), (StringUtils.isNotEmpty( shift1StartTime) ? shift1EndTime : null),
				(StringUtils.isNotEmpty( shift1StartTime) ? shift1LunchStartTime : null), (StringUtils.isNotEmpty( shift1StartTime) ? shift1LunchEndTime : null), 
				(StringUtils.isNotEmpty( shift2StartTime) ? shift2StartTime : null), (StringUtils.isNotEmpty( shift2StartTime) ? shift2EndTime : null),
				(StringUtils.isNotEmpty( shift2StartTime) ? shift2LunchStartTime : null), (StringUtils.isNotEmpty( shift2StartTime) ? shift2LunchEndTime : null), 
				(StringUtils.isNotEmpty( shift3StartTime) ? shift3StartTime : null), (StringUtils.isNotEmpty( shift3StartTime) ? shift3EndTime : null),
				(StringUtils.isNotEmpty( shift3StartTime) ? shift3LunchStartTime : null), (StringUtils.isNotEmpty( shift3StartTime) ? shift3LunchEndTime : null), 
				(StringUtils.isNotEmpty( shift1StartTime) ? shift1AvailDurHours : null), (StringUtils.isNotEmpty( shift2StartTime) ? shift2AvailDurHours : null), 
				(StringUtils.isNotEmpty( shift3StartTime) ? shift3AvailDurHours : null));
		}
	}
	
	/** 
	 * Update a existing Day Template
	 * 
	 * @param dayTemplateId : day template id 
	 * @param dayTemplateDescription : day template description 
	 * @param shift1StartTime : first shift start time
	 * @param shift1EndTime : first shift end time
	 * @param shift1LunchStartTime : first shift lunch start time
	 * @param shift1LunchEndTime : first shift lunch end 
	 * @param shift2StartTime : second shift start time
	 * @param shift2EndTime : second shift end time
	 * @param shift2LunchStartTime : second shift lunch start time
	 * @param shift2LunchEndTime : second shift lunch end time
	 * @param shift3StartTime : third shift start time
	 * @param shift3EndTime : third shift end time
	 * @param shift3LunchStartTime : third shift lunch start time
	 * @param shift3LunchEndTime : third shift lunch end time
	 * @param shift1AvailDurHours : first shift available/working hours 
	 * @param shift2AvailDurHours : second shift available/working hours
	 * @param shift3AvailDurHours : third shift available/working hours
	 */
	public void updateDayTemplate(String dayTemplateId, String dayTemplateDescription, String shift1StartTime, String shift1EndTime, 
			String shift1LunchStartTime, String shift1LunchEndTime, String shift2StartTime, String shift2EndTime, String shift2LunchStartTime, 
			String shift2LunchEndTime, String shift3StartTime, String shift3EndTime, String shift3LunchStartTime, String shift3LunchEndTime, 	
			Number shift1AvailDurHours, Number shift2AvailDurHours, Number shift3AvailDurHours) {

		validator.checkUserPrivilege( "MI_CONFIG" );
		
		validateDayTempalte(dayTemplateId, dayTemplateDescription, shift1StartTime, shift1EndTime, 
				shift1LunchStartTime, shift1LunchEndTime, shift2StartTime, shift2EndTime, shift2LunchStartTime, 
				shift2LunchEndTime, shift3StartTime, shift3EndTime, shift3LunchStartTime, shift3LunchEndTime, 	
				shift1AvailDurHours, shift2AvailDurHours, shift3AvailDurHours);		
						
		manufacturingIntelligenceDao.updateDayTemplate(dayTemplateId, dayTemplateDescription, 
				(StringUtils.isNotEmpty( shift1StartTime) ? shift1StartTime : null), (StringUtils.isNotEmpty( shift1StartTime) ? shift1EndTime : null),
				(StringUtils.isNotEmpty( shift1StartTime) ? shift1LunchStartTime : null), (StringUtils.isNotEmpty( shift1StartTime) ? shift1LunchEndTime : null), 
				(StringUtils.isNotEmpty( shift2StartTime) ? shift2StartTime : null), (StringUtils.isNotEmpty( shift2StartTime) ? shift2EndTime : null),
				(StringUtils.isNotEmpty( shift2StartTime) ? shift2LunchStartTime : null), (StringUtils.isNotEmpty( shift2StartTime) ? shift2LunchEndTime : null), 
				(StringUtils.isNotEmpty( shift3StartTime) ? shift3StartTime : null), (StringUtils.isNotEmpty( shift3StartTime) ? shift3EndTime : null),
				(StringUtils.isNotEmpty( shift3StartTime) ? shift3LunchStartTime : null), (StringUtils.isNotEmpty( shift3StartTime) ? shift3LunchEndTime : null), 
				(StringUtils.isNotEmpty( shift1StartTime) ? shift1AvailDurHours : null), (StringUtils.isNotEmpty( shift2StartTime) ? shift2AvailDurHours : null), 
				(StringUtils.isNotEmpty( shift3StartTime) ? shift3AvailDurHours : null));
		}

	/**
	 * Validate shift timings and parameters of a day template before insert/update
	 * 
	 * @param dayTemplateId : day template id 
	 * @param dayTemplateDescription : day template description 
	 * @param shift1StartTime : first shift start time
	 * @param shift1EndTime : first shift end time
	 * @param shift1LunchStartTime : first shift lunch start time
	 * @param shift1LunchEndTime : first shift lunch end 
	 * @param shift2StartTime : second shift start time
	 * @param shift2EndTime : second shift end time
	 * @param shift2LunchStartTime : second shift lunch start time
	 * @param shift2LunchEndTime : second shift lunch end time
	 * @param shift3StartTime : third shift start time
	 * @param shift3EndTime : third shift end time
	 * @param shift3LunchStartTime : third shift lunch start time
	 * @param shift3LunchEndTime : third shift lunch end time
	 * @param shift1AvailDurHours : first shift available/working hours 
	 * @param shift2AvailDurHours : second shift available/working hours
	 * @param shift3AvailDurHours : third shift available/working hours
	 */
	private void validateDayTempalte(String dayTemplateId, String dayTemplateDescription, String shift1StartTime, String shift1EndTime, 
			String shift1LunchStartTime, String shift1LunchEndTime, String shift2StartTime, String shift2EndTime, String shift2LunchStartTime, 
			String shift2LunchEndTime, String shift3StartTime, String shift3EndTime, String shift3LunchStartTime, String shift3LunchEndTime, 	
			Number shift1AvailDurHours, Number shift2AvailDurHours, Number shift3AvailDurHours) {

		//calculate the total hours of all the avaialbe shifts ...
		double s1WorkHrs = (shift1AvailDurHours != null) ? shift1AvailDurHours.doubleValue() : 0.0;
		double s2WorkHrs = (shift2AvailDurHours != null) ? shift2AvailDurHours.doubleValue() : 0.0;
		double s3WorkHrs = (shift3AvailDurHours != null) ? shift3AvailDurHours.doubleValue() : 0.0;
		if( ((s1WorkHrs + s2WorkHrs + s3WorkHrs) > 24.0) ) {
			message.raiseError( "MFI_6025C206D6544899BDD1F93A60C80FE5" );		
		}

		if(
			(StringUtils.isNotEmpty( shift1StartTime ) && StringUtils.isEmpty( shift1EndTime)) ||
			(StringUtils.isNotEmpty( shift2StartTime ) && StringUtils.isEmpty( shift2EndTime)) ||
			(StringUtils.isNotEmpty( shift3StartTime ) && StringUtils.isEmpty( shift3EndTime))
		){
			message.raiseError( "MFI_F58F7C32647D4781B386E8A97086C7BC" );
		}

		if(StringUtils.isNotEmpty( shift2StartTime) && StringUtils.isEmpty( shift1StartTime ) ) {
			message.raiseError( "MFI_A8CCA1385D664B84B6FD2140445B6682" );
		}
		
		if(StringUtils.isNotEmpty( shift3StartTime)
				&& (StringUtils.isEmpty( shift1StartTime ) || StringUtils.isEmpty( shift2StartTime ))
				) {
			message.raiseError( "MFI_A8CCA1385D664B84B6FD2140445B6682" );
		}
		
		//check if shift time format is military ...
		if(StringUtils.isNotBlank( shift1StartTime ) && StringUtils.isNotBlank( shift1EndTime )) {
			if(!CheckMilitaryFormat(shift1StartTime) || !CheckMilitaryFormat(shift1EndTime)){
				message.raiseError( "MFI_66AF7C5C95E249AABBE5570A2BEF90CE" );				
			}
		}
		
		if(StringUtils.isNotBlank( shift2StartTime) && StringUtils.isNotBlank( shift2EndTime)) {
			if(!CheckMilitaryFormat(shift2StartTime) || !CheckMilitaryFormat(shift2EndTime)){
				message.raiseError( "MFI_66AF7C5C95E249AABBE5570A2BEF90CE" );				
			}
			
			if(doesShiftTimeOverlap(shift2StartTime,shift2EndTime,shift1StartTime,shift1EndTime)){
				message.raiseError( "MFI_3D01DAE3474447D0B0AA6017D2A54718" );					
			}						
		}
		
		if(StringUtils.isNotBlank( shift3StartTime) && StringUtils.isNotBlank( shift3EndTime)) {
			if(!CheckMilitaryFormat(shift3StartTime) || !CheckMilitaryFormat(shift3EndTime)){
				message.raiseError( "MFI_66AF7C5C95E249AABBE5570A2BEF90CE" );				
			}	
			
			if(doesShiftTimeOverlap(shift3StartTime,shift3EndTime,shift2StartTime,shift2EndTime) || 
					doesShiftTimeOverlap(shift3StartTime,shift3EndTime,shift1StartTime,shift1EndTime)){
						message.raiseError( "MFI_3D01DAE3474447D0B0AA6017D2A54718" );					
			}						
		}
	}

	
	/**
	 * Check if 2 shift time periods overlap
	 * Args should be in Military format 
	 */
	private boolean doesShiftTimeOverlap(String startTime, String endTime, String checkwithStartTime, String checkwithEndTime) {
		if ( ( isTimeInsidePeriod(startTime, checkwithStartTime, checkwithEndTime)) || ( isTimeInsidePeriod(endTime, checkwithStartTime, checkwithEndTime)) 				
				|| ( isTimeInsidePeriod(checkwithStartTime, startTime, endTime)) || ( isTimeInsidePeriod(checkwithEndTime, startTime, endTime)) ){
			return true;
		}
		return false;				
	}
	
	/**
	 * Check if a time is between 2 other times
	 * Args should be in Military format
	 */
	private boolean isTimeInsidePeriod(String time, String periodStartTime, String periodEndTime){
		
		int timeHr = Integer.parseInt(time.substring(0, 2));
		int timeMin = Integer.parseInt(time.substring(2, 4)); 
		
		int periodStartHr = Integer.parseInt(periodStartTime.substring(0, 2));
		int periodStartMin = Integer.parseInt(periodStartTime.substring(2, 4)); 
		
		int periodEndHr = Integer.parseInt(periodEndTime.substring(0, 2));
		int periodEndMin = Integer.parseInt(periodEndTime.substring(2, 4));
		
		if (periodStartHr > periodEndHr) {//e.g. start/end 2300/0700
			if ( (timeHr > periodStartHr || timeHr < periodEndHr) || 
					((timeHr == periodStartHr) && (timeMin>periodStartMin)) ||
					((timeHr ==periodEndHr) && (timeMin<periodEndMin)) ){ 
				return true;
			}
		} else if (periodStartHr < periodEndHr) { //e.g. start/end 0700/2300
			if ( (timeHr < periodEndHr && timeHr > periodStartHr) || 
					((timeHr == periodStartHr) && (timeMin>periodStartMin)) ||
					((timeHr ==periodEndHr) && (timeMin<periodEndMin)) ){ 
				return true;
			}
		} else if (periodStartHr == periodEndHr) { //e.g. start/end 0700/0700 or 0700/0750
			if (periodStartMin > periodEndMin) { //e.g. start/end 0750/0700 - wraps around the whole day
				if ( (timeHr != periodStartHr) || ((timeMin >= periodStartMin) && (timeMin <= periodEndMin))) {
					return true;
				}
			} else if (periodStartMin < periodEndMin) { //e.g. start/end 0700/0750 
				if ( (periodStartHr == timeHr) && ((timeMin > periodStartMin) || (timeMin < periodEndMin)) ) {
					return true;
				}					
			} else if (periodStartMin == periodEndMin) { //e.g. start/end 0700/0700 
				return true;
			}				
		}

		return false;
	}

	/**
	 * Check if time matches the military/24h format  
	 */
	private boolean CheckMilitaryFormat (String time) {			    
		
		if (time.length()!=4) {
			return false;
		}
		
		int hr = Integer.parseInt(time.substring(0, 2));
		int min = Integer.parseInt(time.substring(2, 4));			
		if ((hr > 23) || (min > 59)) {
			return false;
		} else {
			return true;
		}			
	}

	private String timeDifference(String startTime, String endTime) {
		
		int startHr = Integer.parseInt(startTime.substring(0, 2));
		int startMin = Integer.parseInt(startTime.substring(2, 4));
		int endHr = Integer.parseInt(endTime.substring(0, 2));
		int endMin = Integer.parseInt(endTime.substring(2, 4));

		int hrDiff = endHr - startHr; 
		int minDiff = endMin - startMin;
		if (hrDiff < 0){
			hrDiff += 24;
		}
		
		if (minDiff < 0) {
			hrDiff--;
			minDiff += 60;
		}
		
		float duration = hrDiff + (minDiff/60.0f);
		return String.format("%02.02f", duration);		
	}
	
	/**
	 * Add a duration in hours to a military time
	 * 
	 * @param time : time in military format
	 * @param duration : duration in hours
	 * @return the resulting military time, or an empty string if time or duration is missing
	 */
	public String addDurationInTime (String time, Number duration) {
		if (StringUtils.isEmpty(time) || (duration == null) ) {
			return "";
		}

		if (CheckMilitaryFormat(time)) {
			int hr = Integer.parseInt(time.substring(0, 2));
			int min = Integer.parseInt(time.substring(2, 4));			
			int durationHr = duration.intValue();
			int durationMin = (int)(duration.floatValue() * 60)%60; 			
			
			hr = hr + durationHr;
			min = min + durationMin; 
			
			if (min >= 60) {
				min = min - 60;
				hr++;
			}

			if (hr >= 24) {
				hr = hr - 24;
			}					
			
			return String.format("%1$02d%2$02d", hr, min);			
		
		} else {
			message.raiseError( "MFI_66AF7C5C95E249AABBE5570A2BEF90CE" );
			return "";
		}				
	}
	
	
	
	/** 
	 * Delete the selected day template if it is not activated
	 * 
	 * @param dayTemplateId : the selected day template
	 */
	public void deleteDayTemplate(String dayTemplateId) {
		validator.checkUserPrivilege( "MI_CONFIG" );
		
		try {
			manufacturingIntelligenceDao.deleteDayTemplate( dayTemplateId );
		} catch (DataIntegrityViolationException ex) {
			logger.debug( ex.getMessage(), ex );
			
			message.raiseError( "MFI_55293" );
		}
	}
	
	
	/**
	 * Insert Schedule Day record
	 * 
	 * @param scheduleId : schedule id 
	 * @param daySeqNo : day sequence number
	 * @param dayOfWeek : calender day of a week 
	 * @param dayTemplateId : day template id
	 */
	public void insertScheduleDay(String scheduleId, Number daySeqNo, String dayOfWeek, String dayTemplateId){
		validator.checkUserPrivilege( "MI_CONFIG" );
		
		validator.checkMandatoryField( "Schedule Id", scheduleId  );
		validator.checkMandatoryField( "Day Sequence Number", daySeqNo  );
		validator.checkMandatoryField( "Day of The Week", dayOfWeek  );
		validator.checkMandatoryField( "Day Template Id", dayTemplateId  );
		
		manufacturingIntelligenceDao.inserScheduleDay(scheduleId, daySeqNo,  dayOfWeek,  dayTemplateId);
	}

	/**
	 * Select Day Template Ids for lookup
	 * 
	 * @return the list of day template maps
	 */
	public List dayTemplateIdLookup() {
		return manufacturingIntelligenceDao.dayTemplateIdLookup();
	}
	
	public List selectScheduleDay(String scheduleId) {
		List sheduleDayList =manufacturingIntelligenceDao.selectScheduleDay(scheduleId);	
		
		// create this map only if nothing is returned ...
		if (sheduleDayList.isEmpty()) {
			Map scheduleDayMap = new HashMap();
			scheduleDayMap.put("SCHEDULE_ID", null);
			scheduleDayMap.put("DAY_SEQUENCE_NO", null);
			scheduleDayMap.put("DAY_OF_THE_WEEK", null);
			scheduleDayMap.put("DAY_TEMPLATE_ID", null);
			
			sheduleDayList.add(scheduleDayMap);
		}
		
		return sheduleDayList;
	}	
	
	/**
	 * Select the next day sequence number and week day following the last schedule day
	 * 
	 * @param scheduleId : schedule id
	 * @return map containing DAY_SEQUENCE_NO and DAY_OF_THE_WEEK
	 */
	public Map selectNextSequenceNoAndWeekDay(String scheduleId) {
		
		Map returnMap = new HashMap();

		List scheduleDayList = manufacturingIntelligenceDao.selectScheduleDay(scheduleId);	
		
		if(scheduleDayList.size() == 0) {
			returnMap.put("DAY_SEQUENCE_NO", 1);
			returnMap.put("DAY_OF_THE_WEEK", "");
		} else {
			Map record = (Map) scheduleDayList.get( scheduleDayList.size() - 1 );
			
			Number lastSeqNo = (Number) record.get( "DAY_SEQUENCE_NO" );
			String lastDay = (String) record.get( "DAY_OF_THE_WEEK" );
			
			int nextDayIndex = Arrays.asList( weekDays ).indexOf( lastDay ) + 1;
			nextDayIndex = ((nextDayIndex >= 7) ? 0 : nextDayIndex); 
			
			returnMap.put("DAY_SEQUENCE_NO", lastSeqNo.intValue()+1);
			returnMap.put("DAY_OF_THE_WEEK", weekDays[nextDayIndex]);			
		}
		
		return returnMap;
	}


	/** 
	 * Update Schedule Day Template
	 * 
	 * @param scheduleId : schedule id
	 * @param daySeqNo : day sequence number
	 * @param dayOfWeek : calender day of the week
	 * @param dayTemplateId : day template id 
	 */
	public void updateScheduleDay(String scheduleId, String daySeqNo, String dayOfWeek, String dayTemplateId) {
		validator.checkUserPrivilege( "MI_CONFIG" );
		
		manufacturingIntelligenceDao.updateScheduleDay(scheduleId, daySeqNo,  dayOfWeek,  dayTemplateId);
			
	}

	/** 
	 * Delete the selected Schedule Day Template Details
	 * 
	 * @param scheduleId : the schedule Id selected
	 * @param daySeqNo : day sequence number, must be the last one of the schedule
	 */
	public void deleteScheduleDay(String scheduleId, Number daySeqNo) {
		validator.checkUserPrivilege( "MI_CONFIG" );

		if (daySeqNo.intValue()==manufacturingIntelligenceDao.selectMaxDaySeqNo(scheduleId).intValue()){
			manufacturingIntelligenceDao.deleteScheduleDayBySeqNo(scheduleId);
		}
		else{
			message.showMessage("MFI_E403F8752E4E4EF3B06AB6B6136EFDE6");
		}
	}
	
	/**
	 * Select the instance source details for a specified selection (where) criteria -or- if nothing is specified
	 * then all the present instance source details are get retrieved  
	 * 
	 * @param whereClause : a criteria to search 
	 * @return the list of instance source maps
	 */
	public List selectSourceInstance(String whereClause) {
		List instanceList = manufacturingIntelligenceDao.selectSourceInstance(whereClause);
			
			// create the empty set if nothing is found ...
			if(instanceList.size() == 0) {
				Map instanceEmptyMap = new HashMap();
				instanceEmptyMap.put("SOURCE_ID", null);
				instanceEmptyMap.put("SOURCE_NAME", null);
				instanceEmptyMap.put("SOURCE_VERSION", null);
				instanceEmptyMap.put("DATABASE_TYPE", null);
				instanceEmptyMap.put("SOURCE_CENTER_URL", null);
				instanceEmptyMap.put("SOURCE_TIMEZONE_NAME", null);
				instanceEmptyMap.put("SOURCE_TIMEZONE_GMT_DIFF", null);
				instanceEmptyMap.put("SOURCE_EARLIEST_DW_DATE", null);
				instanceEmptyMap.put("TIME_STAMP", null);
				
				instanceList.add( instanceEmptyMap );
			}
			
			return instanceList;
	}
	
	
	
	/**
	 * Insert/Update the instance source and instance source details
	 */
	public void insertSourceInstance(String sourceId, String sourceName, String sourceVersion,  String databaseType, String sourceCenterUrl, String sourceTimezoneName,  String timezoneGMTDiff, String earliestDWDate, String transactionType){
	
		validator.checkUserPrivilege( "MI_CONFIG" );
		
		Date newEarliestDWDate = null;
		
		if(StringUtils.isEmpty( sourceVersion )) { sourceVersion = "G8"; }
		if(StringUtils.isEmpty( databaseType )) { databaseType = "ORACLE"; }
		
		validateSourceInstanceFields(sourceId,sourceName, sourceVersion, databaseType, sourceCenterUrl, sourceTimezoneName,  timezoneGMTDiff, earliestDWDate, transactionType);
		
		try {
			newEarliestDWDate = SoluminaUtils.parseDate(earliestDWDate);
		} catch (ParseException exception) {
			throw new SoluminaException(exception.getMessage());
		}
		
		if (StringUtils.equals(transactionType,"Insert")){
			manufacturingIntelligenceDao.insertSourceInstance(sourceId, sourceName,  sourceVersion,  databaseType, sourceCenterUrl, sourceTimezoneName, timezoneGMTDiff, newEarliestDWDate);
		}
		else if (StringUtils.equals(transactionType,"Update"))
		{
			manufacturingIntelligenceDao.updateSourceInstance(sourceId, sourceName,  sourceVersion,  databaseType, sourceCenterUrl, sourceTimezoneName, timezoneGMTDiff, newEarliestDWDate);
			
		}
		
	}	
	
	/**
	 * Validate the Required field before an Insert/Update on Source Instance Grid.
	 * Any other transaction type is treated as a delete.
	 */
	public void validateSourceInstanceFields (String sourceId,  String sourceName , String sourceVersion, String databaseType, String sourceCenterUrl, String sourceTimezoneName ,  String timezoneGMTDiff,  String earliestDWDate, String transactionType) {
		boolean isNotLastRecord;
		if ((!(StringUtils.equals(transactionType,"Insert"))) && (!(StringUtils.equals(transactionType,"Update")))) {
			isNotLastRecord = manufacturingIntelligenceDao.isSourceDeletionAllowed();
			if (!isNotLastRecord) {
				message.raiseError("MFI_0B33E90B218E4F07B6A90583376DB65B");
			}
		
		}else {
		validator.checkMandatoryField( "Source Id*", sourceId);
		if(StringUtils.equals(transactionType, "Insert")) 
		{ 
			if (NumberUtils.createInteger(sourceId).intValue() < NumberUtils.INTEGER_ZERO.intValue()) 
				{ 
				message.raiseError("MFI_C764BEE0867A4055B99D77756E962699");
				}				
			boolean isExistingSource = manufacturingIntelligenceDao.isExistingSource(sourceId);
			if (isExistingSource) { message.raiseError( "MFI_18718C51FF02418FAFB1EA9CF876576E" , sourceId ); }
			
		}
		
		
			validator.checkIsEmpty(sourceName ,"MFI_F2587266A73644849B90667DE57B53BA" );
			validator.checkIsEmpty(sourceVersion,"MFI_43CEE670EC16415A8EB0DBC36F77945A");
			validator.checkMandatoryField("Database Type*", databaseType);
			validator.checkIsEmpty(sourceCenterUrl,"MFI_9FEA8F78C1224EC6B92DEDB6A41D4202");
			validator.checkMandatoryField( "Timezone GMT Difference*", timezoneGMTDiff);
			validator.checkIsEmpty(sourceTimezoneName,"MFI_C95BD1BAE36C44669391863DD3F4D279");
			validator.checkIsEmpty(earliestDWDate,"MFI_7586B1A0FDF948F4AB0A639CF0AE5A86");	
		}
	} 
	
	/**
	 * Delete the instance source details
	 * 
	 * @see IManufacturingIntelligence#deleteSourceInstance(String)
	 */
	public void deleteSourceInstance(String sourceId) {
		
		validator.checkUserPrivilege( "MI_CONFIG" );
		validateSourceInstanceFields(sourceId, null,null,null,null,null,null,null,null);
		try {
			//deleting the source 
			manufacturingIntelligenceDao.deleteSourceInstance(sourceId);
		}
		catch(DataIntegrityViolationException diVException) {
			logger.debug( diVException.getMessage(), diVException );
			message.raiseError( "MFI_55293" );
		}
		
		
	}
	/**
	 * @see IManufacturingIntelligence#selectScores(String,String)
	 */
	public List selectScores( String whereClause, String metricId ) {
		return selectScores( whereClause, metricId, null );
	}
	
	/**
	 * @see IManufacturingIntelligence#selectScores(String,String,String)
	 */
	public List selectScores(String whereClause, String metricId, String dashboardType) {
		dashboardType = StringUtils.isEmpty( dashboardType )  ? "OPERATIONS" : dashboardType;
		
		List scoresList = manufacturingIntelligenceDao.selectScores( whereClause, metricId, dashboardType );
		
		// create the empty set if nothing is found ...
		if(scoresList.size() == 0) {
			Map scoresEmptyMap = new HashMap();
			
			scoresEmptyMap.put("SCORE_K", null);
			scoresEmptyMap.put("METRIC_ID_SCORES", null);
			scoresEmptyMap.put("METRIC_NAME", null);
			
			scoresEmptyMap.put("OLD_SCORE_VALUE", null);
			scoresEmptyMap.put("OLD_METRIC_MIN_VALUE", null);
			scoresEmptyMap.put("OLD_METRIC_MAX_VALUE", null);

			scoresEmptyMap.put("SCORE_VALUE", null);
			scoresEmptyMap.put("METRIC_MIN_VALUE", null);
			scoresEmptyMap.put("METRIC_MAX_VALUE", null);

			scoresEmptyMap.put("TIME_STAMP", null);
			
			scoresList.add( scoresEmptyMap );
		}
		
		return scoresList;
	}
	
	
	/**
	 * @see IManufacturingIntelligence#selectMetrics(String)
	 */
	public List selectMetrics(String whereClause) {
		List metricsList = manufacturingIntelligenceDao.selectMetrics(whereClause);
		
		if(metricsList.size() == 0) {
			Map metricsEmptyMap = new HashMap();
			
			metricsEmptyMap.put("METRIC_ID_SCORES", null);
			metricsEmptyMap.put("METRIC_NAME", null);
			metricsEmptyMap.put("PERFORMANCE_AREA", null);
			metricsEmptyMap.put("UOM", null);
			metricsEmptyMap.put("ALTERNATE_NAME", null);
			
			metricsList.add( metricsEmptyMap );
		}		
		return metricsList;
	}

	/**
	 * @see IManufacturingIntelligence#insertScores(String,Number,Number,Number)
	 */
	public void insertScores(String metricId, Number scoreValue, Number metricMinValue, Number metricMaxValue ) {
		insertScores( metricId, scoreValue, metricMinValue, metricMaxValue, null );
	}

	/**
	 * @see IManufacturingIntelligence#insertScores(String,Number,Number,Number, String)
	 */
	public void insertScores(String metricId, Number scoreValue, Number metricMinValue, Number metricMaxValue, String dashboardType) {
		dashboardType = StringUtils.isEmpty( dashboardType )  ? "OPERATIONS" : dashboardType;
		validator.checkUserPrivilege( "MI_CONFIG" );
		
		

		if ( (scoreValue.doubleValue() < 0) ||	(scoreValue.doubleValue() > 1) ){
			message.raiseError( "MFI_FD79988EC7E34E2091CD3B1F4B84999E" );				
		}
		
		validateMinMaxValuesForScores(metricId, metricMinValue, metricMaxValue, null, null, dashboardType);		
		
		manufacturingIntelligenceDao.insertScores(metricId, scoreValue, metricMinValue, metricMaxValue, dashboardType);
	}
	
	/**
	 * @see IManufacturingIntelligence#updateScores(String,Number,Number,Number,Number,Number,Number)
	 */
	public void updateScores(String metricId, Number scoreValue, Number metricMinValue, Number metricMaxValue, 	
							Number newScoreValue, Number newMetricMinValue, Number newMetricMaxValue) {
		updateScores( metricId, scoreValue, metricMinValue, metricMaxValue, newScoreValue, newMetricMinValue, newMetricMaxValue, null );
		
	}
	
	/**
	 * @see IManufacturingIntelligence#updateScores(String,Number,Number,Number,Number,Number,Number, String)
	 */
	public void updateScores(String metricId, Number scoreValue, Number metricMinValue, Number metricMaxValue, 
							Number newScoreValue, Number newMetricMinValue, Number newMetricMaxValue, String dashboardType) {
		updateScores( metricId, scoreValue, metricMinValue, metricMaxValue, newScoreValue, newMetricMinValue, newMetricMaxValue, dashboardType, null );
	}
	
	/**
	 * @see IManufacturingIntelligence#updateScores(String,Number,Number,Number,Number,Number,Number,String,Number)
	 */
	public void updateScores(String metricId, Number scoreValue, Number metricMinValue, Number metricMaxValue, 	
						 	Number newScoreValue, Number newMetricMinValue, Number newMetricMaxValue, String dashboardType, Number scoreK) {
		validator.checkUserPrivilege( "MI_CONFIG" );
		dashboardType = StringUtils.isEmpty( dashboardType )  ? "OPERATIONS" : dashboardType;

		if ( (newScoreValue.doubleValue() < 0) ||	(newScoreValue.doubleValue() > 1) ){
			message.raiseError( "MFI_FD79988EC7E34E2091CD3B1F4B84999E" );
		}
		
		validateMinMaxValuesForScores(metricId, newMetricMinValue, newMetricMaxValue, metricMinValue, metricMaxValue, dashboardType);
		
		if(scoreK == null || scoreK.intValue() > 0) {
		manufacturingIntelligenceDao.updateScores(metricId, scoreValue, metricMinValue, metricMaxValue, 
												  newScoreValue, newMetricMinValue, newMetricMaxValue,dashboardType,scoreK);
		}
	}
	
	/**
	 * @see IManufacturingIntelligence#deleteScores(Number)
	 */
	public void deleteScores( Number scoreK ) {
		validator.checkUserPrivilege( "MI_CONFIG" );

		boolean isLastRecord = manufacturingIntelligenceDao.isLastRecordOfScores();
		
		if(isLastRecord){
			message.raiseError("MFI_A9DD355585DF495CA61C7ED6610718FE");
		}
		manufacturingIntelligenceDao.deleteScores(scoreK);
	}
	
	/**
	 * Validates the metric min and max values to see if there are any overlaps with 
	 * other min, max values already defined
	 * 
	 * @param metricId : metric Id
	 * @param metricMinValue : the metric minimum 
	 * @param metricMaxValue : the metric maximum
	 * @param oldMetricMinValue : the old metric minimum ..for update
	 * @param oldMetricMaxValue : the old metric maximum ..for update
     * @param dashboardType : dashboard type 
	 */
	public void validateMinMaxValuesForScores(String metricId, Number metricMinValue, Number metricMaxValue, Number oldMetricMinValue, Number oldMetricMaxValue, String dashboardType) {
		
		if( (metricMaxValue != null) && (metricMinValue != null) ) {
			if(metricMaxValue.doubleValue() < metricMinValue.doubleValue()) {
				message.raiseError( "MFI_252D06910488406087479D9A38DFD746" );
			}			
		} else {
			return;			
		}

		List scoresList = manufacturingIntelligenceDao.selectScores( null, metricId, dashboardType);
		
		
		// Loop through scores list to find out if there is any overlapping min and max values 	
		ListIterator scoresListIterator = scoresList.listIterator();
		while (scoresListIterator.hasNext()) {
		    Map map = (Map)scoresListIterator.next();
		    
		    Number existingMinValue = (Number)map.get("METRIC_MIN_VALUE");
		    Number existingMaxValue = (Number)map.get("METRIC_MAX_VALUE");
		    
		    //case 1: if this is an insert then do check with all the existing min, max values. die if overlapping exisits
		    if( (oldMetricMinValue == null) && (oldMetricMaxValue == null) ) {
				validateMinMaxOverlapExists(existingMinValue, existingMaxValue, metricMinValue, metricMaxValue);
		    }

		   //case 2: if this is an update then do check with all the existing min, max values ..which are not the same as the old min, max values
		   // 		   die if overlapping exisits
		    if( (oldMetricMinValue != null) && (oldMetricMaxValue != null) ) {
		    	if( (existingMinValue.doubleValue() != oldMetricMinValue.doubleValue()) && (existingMaxValue.doubleValue() != oldMetricMaxValue.doubleValue())) {
		    		validateMinMaxOverlapExists(existingMinValue, existingMaxValue, metricMinValue, metricMaxValue);
		    	} 
		    }
		}
		
	}

	/**
	 * Validate that there is no overlap between 2 sets of metric min and max values
	 * 
	 * @param minValue1 : first min value 
	 * @param maxValue1 : first max value
	 * @param minValue2 : second min value
	 * @param maxValue2 : second max value
	 */
	public void validateMinMaxOverlapExists(Number minValue1, Number maxValue1, Number minValue2, Number maxValue2) {
		if( (minValue2.doubleValue() >= minValue1.doubleValue()) && (minValue2.doubleValue() <= maxValue1.doubleValue()) ||		
			(maxValue2.doubleValue() >= minValue1.doubleValue()) && (maxValue2.doubleValue() <= maxValue1.doubleValue()) || 
			(minValue2.doubleValue() <= minValue1.doubleValue()) && (maxValue2.doubleValue() >= maxValue1.doubleValue()) ) {				
			message.raiseError( "MFI_75388C83195445E1BAF62536FABAF74F" );				
		}
	}
	
	public List selectDayTemplateMilitaryTimeLookup(String alias) {
		return manufacturingIntelligenceDao.selectDayTemplateMilitaryTimeLookup(alias);
	}
	
	/**
	 * Select all the day templates
	 * 
	 * @param whereClause : a criteria to search
	 * @return the list of day template maps
	 */
	public List selectDayTemplatesTab( String whereClause ) {
		List dayTemplates = manufacturingIntelligenceDao.selectDayTemplates( whereClause );

		if (dayTemplates.size() == 0) {
			Map record = new HashMap();
			record.put("DAY_TEMPLATE_ID", null);
			record.put("DAY_TEMPLATE_DESCRIPTION", null);
			record.put("SHIFT_1_START_TIME", null);
			record.put("SHIFT_1_END_TIME", null);
			record.put("SHIFT_1_LUNCH_START_TIME", null);
			record.put("SHIFT_1_LUNCH_END_TIME", null);
			record.put("SHIFT_2_START_TIME", null);
			record.put("SHIFT_2_END_TIME", null);
			record.put("SHIFT_2_LUNCH_START_TIME", null);
			record.put("SHIFT_2_LUNCH_END_TIME", null);
			record.put("SHIFT_3_START_TIME", null);
			record.put("SHIFT_3_END_TIME", null);
			record.put("SHIFT_3_LUNCH_START_TIME", null);
			record.put("SHIFT_3_LUNCH_END_TIME", null);
			record.put("SHIFT_1_AVAIL_DUR_HOURS", null);
			record.put("SHIFT_2_AVAIL_DUR_HOURS", null);
			record.put("SHIFT_3_AVAIL_DUR_HOURS", null);
			record.put("SHIFT_1_LUNCH_HOURS", null);
			record.put("SHIFT_2_LUNCH_HOURS", null);
			record.put("SHIFT_3_LUNCH_HOURS", null);
			record.put("TIME_STAMP", null);

			dayTemplates.add(record);
		}
	
		return dayTemplates;
	}
	
	public List selectSourceTimezoneLookup(String whereClause) {
		return manufacturingIntelligenceDao.sourceTimezoneLookup(whereClause);

	}
	
	
	/** 
	 * Insert a new Day Template for Day Templates Tab Sequence.
	 * 
	 * @param dayTemplateId : day template id 
	 * @param dayTemplateDescription : day template description 
	 * @param shift1StartTime : first shift start time
	 * @param shift1EndTime : first shift end time
	 * @param shift1LunchStartTime : first shift lunch start time
	 * @param shift1LunchEndTime : first shift lunch end 
	 * @param shift2StartTime : second shift start time
	 * @param shift2EndTime : second shift end time
	 * @param shift2LunchStartTime : second shift lunch start time
	 * @param shift2LunchEndTime : second shift lunch end time
	 * @param shift3StartTime : third shift start time
	 * @param shift3EndTime : third shift end time
	 * @param shift3LunchStartTime : third shift lunch start time
	 * @param shift3LunchEndTime : third shift lunch end time
	 * @param shift1AvailDurHours : first shift available/working hours 
	 * @param shift2AvailDurHours : second shift available/working hours
	 * @param shift3AvailDurHours : third shift available/working hours
	 * @param transactionType : insert/update mode
	 */
	
	public void insertDayTemplatesTab(String dayTemplateId, String dayTemplateDescription, String shift1StartTime, 
			String shift1EndTime, String shift1LunchStartTime, String shift1LunchEndTime, String shift2StartTime, 
			String shift2EndTime, String shift2LunchStartTime, String shift2LunchEndTime, String shift3StartTime, 
			String shift3EndTime, String shift3LunchStartTime, String shift3LunchEndTime, String shift1AvailDurHours, 
			String shift2AvailDurHours, String shift3AvailDurHours, String transactionType) {
		validator.checkUserPrivilege( "MI_CONFIG" );
		validator.checkMandatoryField("dayTemplateId", dayTemplateId);
		
		// check for a duplicate dayTemplateId only in insert mode
		if (StringUtils.equals(transactionType, "Insert")){
			boolean dayTemplateIdExists = manufacturingIntelligenceDao.isExistingDayTemplateId(dayTemplateId);
		
			if (dayTemplateIdExists) {
				message.raiseError( "MFI_A467A5E7A5DF451198CA882CA8B4E3EF");
			}
		}
		
		validateDayTemplateShiftTimings( shift1StartTime, shift1EndTime, shift1LunchStartTime, shift1LunchEndTime, 
										shift2StartTime, shift2EndTime, shift2LunchStartTime, shift2LunchEndTime,
										shift3StartTime, shift3EndTime, shift3LunchStartTime, shift3LunchEndTime,
										shift1AvailDurHours, shift2AvailDurHours, shift3AvailDurHours ); 
		
		Number shift1AvailDurHoursNew = (Number) ((Map)selectAvailDurHours(shift1StartTime, shift1EndTime, 
				shift1LunchStartTime, shift1LunchEndTime, "Shift").get(0)).get("Shift"); 
		Number shift2AvailDurHoursNew = (Number) ((Map)selectAvailDurHours(shift2StartTime, shift2EndTime, 
				shift2LunchStartTime, shift2LunchEndTime, "Shift").get(0)).get("Shift"); 
		Number shift3AvailDurHoursNew =(Number) ((Map)selectAvailDurHours(shift3StartTime, shift3EndTime, 
				shift3LunchStartTime, shift3LunchEndTime, "Shift").get(0)).get("Shift");
		
		if (StringUtils.equals(transactionType,"Insert")){
		manufacturingIntelligenceDao.insertDayTemplate(dayTemplateId, dayTemplateDescription, 
				shift1StartTime, shift1EndTime, shift1LunchStartTime, shift1LunchEndTime, 
				shift2StartTime, shift2EndTime, shift2LunchStartTime, shift2LunchEndTime,  
				shift3StartTime, shift3EndTime, shift3LunchStartTime, shift3LunchEndTime,
				shift1AvailDurHoursNew, shift2AvailDurHoursNew, shift3AvailDurHoursNew);
		}
		else if (StringUtils.equals(transactionType, "Update")){
			manufacturingIntelligenceDao.updateDayTemplate(dayTemplateId, dayTemplateDescription, 
					shift1StartTime, shift1EndTime, shift1LunchStartTime, shift1LunchEndTime, 
					shift2StartTime, shift2EndTime, shift2LunchStartTime, shift2LunchEndTime,  
					shift3StartTime, shift3EndTime, shift3LunchStartTime, shift3LunchEndTime,
					shift1AvailDurHoursNew, shift2AvailDurHoursNew, shift3AvailDurHoursNew);			
		}
	}
	
	/**
	 * Delete All Day Templates Tab Sequence
	 * 
	 * @param dayTemplateId : day Template ID
	 */
	public void deleteDayTemplateFromTab(String dayTemplateId) {
		validator.checkUserPrivilege( "MI_CONFIG" );
		
		boolean isLastRecord = manufacturingIntelligenceDao.isLastRecordOfDayTemplate();
		
		if(isLastRecord){
			message.raiseError("MFI_B64EDCD734E0423BBD0C0C4B16ADBE6A");
		}
		
		try {
			manufacturingIntelligenceDao.deleteDayTemplate(dayTemplateId);
		} catch (DataIntegrityViolationException ex) {
			logger.debug(ex.getMessage(), ex);
			message.raiseError("MFI_8952C4653CC943E0B95D288EA5B53432"); 
		}
	}
	/**
	 * Validate Shift Timings for each type of shift for the Day Template inserted.
	 * @param shift1StartTime : first shift start time
	 * @param shift1EndTime : first shift end time
	 * @param shift1LunchStartTime : first shift lunch start time
	 * @param shift1LunchEndTime : first shift lunch end 
	 * @param shift2StartTime : second shift start time
	 * @param shift2EndTime : second shift end time
	 * @param shift2LunchStartTime : second shift lunch start time
	 * @param shift2LunchEndTime : second shift lunch end time
	 * @param shift3StartTime : third shift start time
	 * @param shift3EndTime : third shift end time
	 * @param shift3LunchStartTime : third shift lunch start time
	 * @param shift3LunchEndTime : third shift lunch end time
	 * @param shift1AvailDurHours : first shift available/working hours 
	 * @param shift2AvailDurHours : second shift available/working hours
	 * @param shift3AvailDurHours : third shift available/working hours

	 */
	
	public void validateDayTemplateShiftTimings (String shift1StartTime, 
			String shift1EndTime, String shift1LunchStartTime, String shift1LunchEndTime, String shift2StartTime, 
			String shift2EndTime, String shift2LunchStartTime, String shift2LunchEndTime, String shift3StartTime, 
			String shift3EndTime, String shift3LunchStartTime, String shift3LunchEndTime, String shift1AvailDurHours, 
			String shift2AvailDurHours, String shift3AvailDurHours)
			{
		
			if((StringUtils.isNotEmpty( shift1AvailDurHours) && !isNumberWith2Decimals(shift1AvailDurHours)) 
				||(StringUtils.isNotEmpty( shift2AvailDurHours) && !isNumberWith2Decimals(shift2AvailDurHours)) 
				|| (StringUtils.isNotEmpty( shift3AvailDurHours) && !isNumberWith2Decimals(shift3AvailDurHours))) 
			{
				message.raiseError( "MFI_15806D1DFDDD44069A558F009E211CA5" );				
			} 
			
			checkShiftTimesAreNumeric( shift1StartTime, shift1EndTime, shift1LunchStartTime, shift1LunchEndTime);
			checkShiftTimesAreNumeric( shift2StartTime, shift2EndTime, shift2LunchStartTime, shift2LunchEndTime);
			checkShiftTimesAreNumeric( shift3StartTime, shift3EndTime, shift3LunchStartTime, shift3LunchEndTime);
			
			if(
					(StringUtils.isNotEmpty( shift1StartTime ) && StringUtils.isEmpty( shift1EndTime)) ||
					(StringUtils.isNotEmpty( shift2StartTime ) && StringUtils.isEmpty( shift2EndTime)) ||
					(StringUtils.isNotEmpty( shift3StartTime ) && StringUtils.isEmpty( shift3EndTime))
				){
					message.raiseError( "MFI_F58F7C32647D4781B386E8A97086C7BC" );
				}
			//check if shift time format is military ...
			checkMilitaryFormatForShift(shift1StartTime,shift1EndTime);			
			checkMilitaryFormatForShift(shift2StartTime,shift2EndTime);
			checkMilitaryFormatForShift(shift3StartTime,shift3EndTime);
			//check if start/end timings and lunch start/end timings are matching ...
			checkStartAndEndTimings(shift1StartTime,shift1EndTime);
			checkStartAndEndTimings(shift2StartTime,shift2EndTime);
			checkStartAndEndTimings(shift3StartTime,shift3EndTime);
			
			checkStartAndEndTimings(shift1LunchStartTime,shift1LunchEndTime);
			checkStartAndEndTimings(shift2LunchStartTime,shift2LunchEndTime);
			checkStartAndEndTimings(shift3LunchStartTime,shift3LunchEndTime);
			
			checkLunchPeriodWithinShiftBoundary(shift1StartTime,shift1EndTime,shift1LunchStartTime,shift1LunchEndTime);
			checkLunchPeriodWithinShiftBoundary(shift2StartTime,shift2EndTime,shift2LunchStartTime,shift2LunchEndTime);
			checkLunchPeriodWithinShiftBoundary(shift3StartTime,shift3EndTime,shift3LunchStartTime,shift3LunchEndTime);
			double s1WorkingHrs = 0;
			double s2WorkingHrs = 0;
			double s3WorkingHrs = 0;
			s1WorkingHrs = (shift1AvailDurHours != null) ? (NumberUtils.createNumber(shift1AvailDurHours)).doubleValue() : 0.0;
			s2WorkingHrs = (shift2AvailDurHours != null) ? (NumberUtils.createNumber(shift2AvailDurHours)).doubleValue() : 0.0;
			s3WorkingHrs = (shift3AvailDurHours != null) ? (NumberUtils.createNumber(shift3AvailDurHours)).doubleValue() : 0.0;
				
			Number shift1AvailDurHoursNew = (Number) ((Map)selectAvailDurHours(shift1StartTime, shift1EndTime, 
					shift1LunchStartTime, shift1LunchEndTime, "Shift").get(0)).get("Shift"); 
			Number shift2AvailDurHoursNew = (Number) ((Map)selectAvailDurHours(shift2StartTime, shift2EndTime, 
					shift2LunchStartTime, shift2LunchEndTime, "Shift").get(0)).get("Shift"); 
			Number shift3AvailDurHoursNew =(Number) ((Map)selectAvailDurHours(shift3StartTime, shift3EndTime, 
					shift3LunchStartTime, shift3LunchEndTime, "Shift").get(0)).get("Shift");
				
			if (s1WorkingHrs >12 ||s2WorkingHrs>12 || s3WorkingHrs>12
					|| s1WorkingHrs <0 ||s2WorkingHrs < 0 || s3WorkingHrs <0){
				message.raiseError( "MFI_17597266557A464D8DBABF076E95D28D" );
			}
				
			if (shift1AvailDurHoursNew .doubleValue() >12 ||shift2AvailDurHoursNew.doubleValue() >12 
					|| shift3AvailDurHoursNew .doubleValue() >12 || shift1AvailDurHoursNew .doubleValue() <0 
					||shift2AvailDurHoursNew.doubleValue() < 0 || shift3AvailDurHoursNew .doubleValue() <0){
				message.raiseError( "MFI_17597266557A464D8DBABF076E95D28D" );
			}
			if( ((s1WorkingHrs + s2WorkingHrs + s3WorkingHrs) > 24.0) || ((shift1AvailDurHoursNew .doubleValue() +shift2AvailDurHoursNew .doubleValue() +shift3AvailDurHoursNew .doubleValue()) > 24.0)) {
				message.raiseError( "MFI_6025C206D6544899BDD1F93A60C80FE5" );		
			}
	}
	
	public boolean isNumberWith2Decimals(String string) {
	    return string.matches("^\\d{0,10}\\.?\\d{0,2}$");
	}

	public void checkShiftTimesAreNumeric (String shiftStartTime, String shiftEndTime, String shiftLunchStartTime, String shiftLunchEndTime) 
	{
		if((StringUtils.isNotEmpty( shiftStartTime ) && !(StringUtils.isNumeric(shiftStartTime))) ||
				(StringUtils.isNotEmpty( shiftEndTime ) && !(StringUtils.isNumeric(shiftEndTime))) ||
				(StringUtils.isNotEmpty( shiftLunchStartTime ) && !(StringUtils.isNumeric(shiftLunchStartTime)))||
				(StringUtils.isNotEmpty( shiftLunchEndTime ) && !(StringUtils.isNumeric(shiftLunchEndTime)))
		  )
		{
			message.raiseError( "MFI_66AF7C5C95E249AABBE5570A2BEF90CE" );
		}	
	}
	
	public void checkStartAndEndTimings(String startTime, String endTime) {
		if(StringUtils.isNotEmpty( startTime) && StringUtils.isNotEmpty( endTime)) {
		 if(NumberUtils.toInt(startTime) > NumberUtils.toInt(endTime)) {
			 message.raiseError( "MFI_DD5F71C5E0E74F1DA01D6581393E55F3" );
		 }
		}
	}
	public void checkMilitaryFormatForShift(String startTime, String endTime) {
		if(StringUtils.isNotBlank( startTime) && StringUtils.isNotBlank( endTime)) {
			if(!CheckMilitaryFormat(startTime) || !CheckMilitaryFormat(endTime)){
				message.raiseError( "MFI_66AF7C5C95E249AABBE5570A2BEF90CE" );	
			}
		}
	}
	
	public void checkLunchPeriodWithinShiftBoundary(String shiftStartTime, String shiftEndTime,String shiftLunchStartTime, String shiftLunchEndTime) {
				if(StringUtils.isNotEmpty( shiftStartTime) 
				  && StringUtils.isNotEmpty( shiftEndTime) 
				  && StringUtils.isNotEmpty( shiftLunchStartTime) 
				  && StringUtils.isNotEmpty( shiftLunchEndTime)
				  )
		{
					if(!isTimeInsidePeriod( shiftLunchStartTime, shiftStartTime, shiftEndTime)||
							!isTimeInsidePeriod( shiftLunchEndTime, shiftStartTime, shiftEndTime))
					{	
					message.raiseError( "MFI_142A425E2E454BE0AC25623E785BE896" );		
					}
		}
	}

	/**
	 * Calculate the Working hours for a specific shift.
	 * @param shiftStartTime : shift start time
	 * @param shiftEndTime : shift end time
	 * @param lunchStartTime : lunch start time
	 * @param lunchEndTime : lunch end time
	 * @param alias : key under which the computed hours are returned
	 */
	
	public List selectAvailDurHours(String shiftStartTime, String shiftEndTime,
			String lunchStartTime, String lunchEndTime, String alias) {
	
		checkShiftTimesAreNumeric( shiftStartTime, shiftEndTime, lunchStartTime, lunchEndTime);
		List list = new ArrayList();
		Map map = new HashMap();
		double durHours = 0;
		if ( shiftStartTime != null && shiftEndTime != null && lunchStartTime != null && lunchEndTime != null
				&& !shiftStartTime.isEmpty() && !shiftEndTime.isEmpty() && !lunchStartTime.isEmpty()
				&& !lunchEndTime.isEmpty()) {
			checkLunchPeriodWithinShiftBoundary(shiftStartTime,shiftEndTime,lunchStartTime,lunchEndTime);
			int shiftEndTimeMin = (Integer.parseInt(shiftEndTime)/100*60+Integer.parseInt(shiftEndTime)%100);
			int shiftStartTimeMin = (Integer.parseInt(shiftStartTime)/100*60+Integer.parseInt(shiftStartTime)%100);
			int lunchEndTimeMin = (Integer.parseInt(lunchEndTime)/100*60 + Integer.parseInt(lunchEndTime)%100);
			int lunchStartTimeMin = (Integer.parseInt(lunchStartTime)/100*60 + Integer.parseInt(lunchStartTime)%100);

			double durMins = (double)(shiftEndTimeMin-shiftStartTimeMin)- (lunchEndTimeMin-lunchStartTimeMin);
			durHours = durMins/60;
		} else if(shiftStartTime != null && shiftEndTime != null && !shiftStartTime.isEmpty() && !shiftEndTime.isEmpty()) {
			int shiftEndTimeMin = (Integer.parseInt(shiftEndTime)/100*60+Integer.parseInt(shiftEndTime)%100);
			int shiftStartTimeMin = (Integer.parseInt(shiftStartTime)/100*60+Integer.parseInt(shiftStartTime)%100);
			
			double durMins = (double)(shiftEndTimeMin-shiftStartTimeMin);
			durHours = durMins/60;		
		}
		map.put(alias, durHours);
		list.add(map);
		return list;

	}
	/**
	 * Select all the Program Targets for a specified selection (where) criteria -or- if nothing is specified
	 * then all the present Program Targets are get retrieved  
	 * 
	 * @param whereClause : a criteria to search 
	 * @return the list of targets maps
	 */
	public List selectProgramTargets(String whereClause)
	{
		List programTargetslist = manufacturingIntelligenceDao.selectProgramTargets(whereClause);
		
		// create the empty set if nothing is found ...
		if(programTargetslist.size() == 0) {
			Map programTargetsEmptyMap = new HashMap();
			programTargetsEmptyMap.put("PROGRAM_CODE", null);
			programTargetsEmptyMap.put("METRIC_ID", null);
			programTargetsEmptyMap.put("UOM", null);			
			programTargetsEmptyMap.put("TARGET_VALUE", null);
			programTargetsEmptyMap.put("YELLOW_LEVEL", null);
			programTargetsEmptyMap.put("RED_LEVEL", null);
			programTargetsEmptyMap.put("FROM_DATE", null);
			programTargetsEmptyMap.put("TO_DATE", null);
			programTargetsEmptyMap.put("TIME_STAMP", null);
			programTargetsEmptyMap.put("PROGRAM_DESC", null);		
			programTargetsEmptyMap.put("PERFORMANCE_AREA", null);
			programTargetsEmptyMap.put("METRIC_NAME", null);		
			programTargetslist.add( programTargetsEmptyMap );
		}	
		return programTargetslist;
	}
	
	
	/**
	 * Luck up the Program Codes in Program table for the PROGRAM_CODE, and PROGRAM_DESC
	 * for entering target 
	 *  
	 */
	public List selectProgramCodeLookup() {
		List programCodeslist = manufacturingIntelligenceDao.selectProgramCodeLookup();
		
		// create the empty set if there is not PROGRAM_CODE table returned 
		if(programCodeslist.size() == 0) {
			Map programCodesEmptyMap = new HashMap();
			programCodesEmptyMap.put("PROGRAM_CODE", null);		
			programCodesEmptyMap.put("PROGRAM_DESC", null);
				
			programCodeslist.add( programCodesEmptyMap );
		}
		
		return programCodeslist;
	}
	
	/**
	 * For the Program Target Metric Definition dialog box, the Metric Id is provided as a 
	 * select list.  So get the Metric Ids from the Metrics table, and also the UOM for
	 * each Metric Id.
	 * 
	 */	
	public List selectProgramsTargetMetricIdLookup() {
		return manufacturingIntelligenceDao.selectProgramsTargetMetricIdLookup();
	}	
	
	
	
	/**
	 * Select all ratings 
	 * 
	 */
	
	public List selectRatings() {
		return selectRatings(null);
	}
	
	/** 
	 * @see IManufacturingIntelligence#selectRatings(String)
	 */
	public List selectRatings(String dashboardType) 
	{
		dashboardType = StringUtils.isEmpty( dashboardType )  ? "OPERATIONS" : dashboardType;

		List ratingsList = manufacturingIntelligenceDao.selectRatings( dashboardType );
		
		if (ratingsList.size() == 0) 
		{
			Map ratingsEmptyMap = new HashMap();
	
			ratingsEmptyMap.put("RATING_K", null);
			ratingsEmptyMap.put("METRIC_ID", null);
			ratingsEmptyMap.put("WEIGHT", null);
			ratingsEmptyMap.put("PERF_AREA", null);
			ratingsEmptyMap.put("RATING_NAME", null);
			ratingsEmptyMap.put("RATING_METRIC_ID", null);
			ratingsEmptyMap.put("CURRENT_FLAG", null);
			ratingsEmptyMap.put("ALTERNATE_NAME", null);
	
			ratingsList.add(ratingsEmptyMap);
		}
	
		return ratingsList;	
	}
	
	/**
	 * validate Weights for Ratings when user updates Weight in dialog box
	 * 
	 */
	public void validateWeightsForRatings()
	{
		boolean isValidWeightSum = manufacturingIntelligenceDao.isValidWeightSum();	
		
		if (!isValidWeightSum) 
		{
			// error message: invalid sum of weights
			message.raiseError( "MFI_3A0B17B0CB944D4A9D8A405D02907574" );
		}
		
	}
	
	
	
	/**
	 * Select alternate_name and metricId from Score table for the Metric Name
	 * @return list for rating name lookup
	 */
	public List selectScoreNamesLookupForRatingsTab()
	{
		List scoreNamesList = new ArrayList(); 
		
		scoreNamesList = manufacturingIntelligenceDao.selectScoreNamesLookupForRatingsTab();
		
		if (scoreNamesList.size() == 0) 
		{
			Map emptyReturnMap = new HashMap();
	
			emptyReturnMap.put("METRIC_ID" , null);
			emptyReturnMap.put("ALTERNATE_NAME", null);
	
			scoreNamesList.add(emptyReturnMap);
		}
		
		return scoreNamesList;
	}

	/**
	 * @see IManufacturingIntelligence#refreshRatingGrid(String)
	 */
	@Override
	public void refreshRatingGrid(String dashboardType)
	{
		event.refreshDataPages();
		StringBuffer parameters = new StringBuffer().append( "@TAG=" ).append(dashboardType);
		event.refresh_alias( "RatingsListSrc", parameters.toString() );
	}

	/*
	 * Select Performance Metric and Rating Name from Metrics table for Rating Weight dialog
	 */
	public List selectPerfAreaLkpForRatingsTab()
	{
		List perfAreaList = new ArrayList(); 
		
		perfAreaList = manufacturingIntelligenceDao.selectPerfAreaLkpForRatingsTab();
		
		if (perfAreaList.size() == 0) 
		{
			Map emptyReturnMap = new HashMap();
	
			emptyReturnMap.put("RATING_METRIC_ID" , null);
			emptyReturnMap.put("PERF_AREA", null);
			emptyReturnMap.put("RATING_NAME", null);
	
			perfAreaList.add(emptyReturnMap);
		}
		
		return perfAreaList;
	}
	
	
	/**
	 * @param validator the validator to set
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * @param manufacturingIntelligenceDao the manufacturingIntelligenceDao to set
	 */
	public void setManufacturingIntelligenceDao(
			IManufacturingIntelligenceDao manufacturingIntelligenceDao) {
		this.manufacturingIntelligenceDao = manufacturingIntelligenceDao;
	}

	/**
	 * @param dateUtils the dateUtils to set
	 */
	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}	

	/**
	 * @param event the event to set
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}

	/**
	 * This action returns the company lookup with a coloumn - COMPANY.
	 * @return  list to display the company lookup
	 */
	
	@Override
	public List selectCompanyLkp() {
		return manufacturingIntelligenceDao.selectCompanyLkp();
	}

	/**This action returns the location lookup with coloumns LOCATION_NO and DESCR
	 * @param company
	 * @return  list to display the location lookup
	 */
	
	@Override
	public List selectLocationLkp(String company) {
		return manufacturingIntelligenceDao.selectLocationLkp(company);
	}

	/**This action returns the department lookup with coloumns  DEPT_NO and DESCR
	 * @param company
	 * @param location
	 * @return  list to display the department lookup
	 */
	
	@Override
	public List selectDepartmentLkp(String company, String location) {
		return manufacturingIntelligenceDao.selectDepartmentLkp(company,location);
	}

	/** This action returns the centre lookup with a coloumn CENTER_NO
	 * @param company
	 * @param location
	 * @param department
	 * @return  list to display the centre lookup
	 */
	
	@Override
	public List selectCenterLkp(String company, String location, String department) {
		return manufacturingIntelligenceDao.selectCenterLkp(company ,location, department);
	}

	
	/**
	 * This action inserts a new record into the RATINGS database table 
	 * @param metricId
	 * @param weight
	 * @param perfArea
	 * @param ratingName
	 * @param ratingMetricId
	 */
	
	
	@Override
	public void insertRatings(String metricId, Number weight, String perfArea, String ratingName,
			String ratingMetricId) 
	{
		validator.checkUserPrivilege( "MI_CONFIG" );
		message.setUserMessage("");
		
		// validate metricId
		validator.checkMandatoryField("metricId", metricId);
		
		boolean metricIdExists = manufacturingIntelligenceDao.validateMetricId(metricId);

		if (metricIdExists)
		{
			// metricId has already been selected
			message.raiseError("MFI_AD235961C1B5456F9150C59F4AE41B43"); // error message: metricId duplicate
		}
		
		// insert metricId
		manufacturingIntelligenceDao.insertRatings(metricId, weight, perfArea, ratingName, ratingMetricId);


	}
	
	/**
	 * This action updates a record in the RATINGS database table
	 * @param ratingK
	 * @param metricId
	 * @param weight
	 * @param perfArea
	 * @param ratingName
	 * @param ratingMetricId
	 */
	@Override
	public void updateRatings(Number ratingK, String metricId, Number weight, String perfArea, String ratingName,
			String ratingMetricId) 
	{
		validator.checkUserPrivilege( "MI_CONFIG" );
		message.setUserMessage("");
		
		// validate metricId
		validator.checkMandatoryField("metricId", metricId);
		boolean metricIdValid = manufacturingIntelligenceDao.validateMetricId(metricId);
		
		if (!metricIdValid)
		{
			message.raiseError("MFI_AD235961C1B5456F9150C59F4AE41B43");
		}
		
		// update metricId
		manufacturingIntelligenceDao.updateRatings(ratingK, metricId, weight, perfArea, ratingName, ratingMetricId);
		
		// refresh rating grid
		refreshRatingGrid("OPERATIONS");

	}
	
	

	/**
	 * Delete/Activate the ratings should be launch only if there is minimum 1 valid record exists in the database
	 * 
	 * @param ratingK : Rating's alias key in the database
	 * 
	 */
	public void deleteRatings( Number ratingK )
	{
		validator.checkUserPrivilege( "MI_CONFIG" );
		
		boolean isLastRecord = manufacturingIntelligenceDao.isLastRecordOfRatings(ratingK);
		
		if(isLastRecord)
		{
			message.raiseError("MFI_D2D9583466FB4692BAD4BC22A0B3501F");
		}
		
		// delete the rating if it is not last record
		
		manufacturingIntelligenceDao.deleteRatings(ratingK);
		
				
	}
}
