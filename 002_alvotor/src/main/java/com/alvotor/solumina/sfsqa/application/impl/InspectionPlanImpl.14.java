package com.alvotor.solumina.sfsqa.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IAuditOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class InspectionPlanImpl implements IInspectionPlan {

	/** The logger. */
	private Log logger = LogFactory.getLog(getClass());

	/** The message. */
	private IMessage message = null;

	/** The inspection plan dao. */
	private IInspectionPlanDao inspectionPlanDao = null;

	/** The event. */
	private IEvent event = null;

	/** The validator. */
	private IValidator validator = null;

	/** The task. */
	private ITask task = null;

	/** The task dao. */
	private ITaskDao taskDao = null;

	/** The date utils. */
	private IDateUtils dateUtils = null;

	/** The audit order dao. */
	private IAuditOrderDao auditOrderDao = null;

	/** The privilege. */
	private IUser privilege = null;

	/** The parameters. */
	private IParameters parameters = null;
	
	/** The loc dept centr dao. */
	private ILocDeptCentrDao locDeptCentrDao = null;
	
	/**
	 * Update audit process schedule information.
	 *
	 * @param auditProcessDetailId the audit process detail id
	 * @param itemId the item id
	 * @param auditedSupplierCode the audited supplier code
	 * @param auditedLocation the audited location
	 * @param auditedDepartment the audited department
	 * @param auditedCenter the audited center
	 * @param daysBetweenAudit the days between audit
	 * @param randomizationFactor the randomization factor
	 * @param auditCoordinatorUserId the audit coordinator user id
	 * @param nextAuditFromDate the next audit from date
	 * @param nextAuditThruDate the next audit thru date
	 * @param lastAuditDate the last audit date
	 * @param lastAuditNumber the last audit number
	 * @param auditPlanId the audit plan id
	 */
	public void updateAuditProcessScheduleInformation(String auditProcessDetailId, String itemId, String auditedSupplierCode, String auditedLocation,
            String auditedDepartment, String auditedCenter, Number daysBetweenAudit, Number randomizationFactor, String auditCoordinatorUserId,
            Date nextAuditFromDate, Date nextAuditThruDate, Date lastAuditDate, String lastAuditNumber, String auditPlanId) {

		// Drops the supplier code and delegates; the casts do not change the values.
		updateAuditProcessScheduleInformation(auditProcessDetailId, itemId, auditedLocation, auditedDepartment, auditedCenter, daysBetweenAudit, randomizationFactor, auditCoordinatorUserId, nextAuditFromDate, nextAuditThruDate, (Date)lastAuditDate, (String)lastAuditNumber, (String)auditPlanId);

	}
	
	/**
	 * Update audit process schedule information.
	 *
	 * @param auditProcessDetailId the audit process detail id
	 * @param itemId the item id
	 * @param auditedLocation the audited location
	 * @param auditedDepartment the audited department
	 * @param auditedCenter the audited center
	 * @param daysBetweenAudit the days between audit
	 * @param randomizationFactor the randomization factor
	 * @param auditCoordinatorUserId the audit coordinator user id
	 * @param nextAuditFromDate the next audit from date
	 * @param nextAuditThruDate the next audit thru date
	 * @param lastAuditDate the last audit date
	 * @param lastAuditNumber the last audit number
	 * @param auditPlanId the audit plan id
	 */
	public void updateAuditProcessScheduleInformation(String auditProcessDetailId, String itemId, String auditedLocation, String auditedDepartment,
            String auditedCenter, Number daysBetweenAudit, Number randomizationFactor, String auditCoordinatorUserId, Date nextAuditFromDate,
            Date nextAuditThruDate, Date lastAuditDate, String lastAuditNumber, String auditPlanId) {

		validator.checkUserPrivilege("UPDATE_AUDITEE_INFORMATION");

		String userName = ContextUtil.getUsername();
		
		// toString is called on both numbers, so a null value throws before any validation message
		// can be raised.
		validator.checkIsEmpty(daysBetweenAudit.toString(), "MFI_CD37AD53938548358900A31ACA3D93B2");
		validator.checkIsEmpty(randomizationFactor.toString(), "MFI_A6BB298346044F549AA20C306FFBC112");
		validator.checkMandatoryField("Audit Coordinator User ID", auditCoordinatorUserId);
		
		String auditedLocationId = null;
        String auditedDepartmentId = null;
        String auditedCenterId = null;
        
        // Each level is resolved only if its parent was given; the department and center lookups
        // use the resolved parent IDs, not the names.
        if(StringUtils.isNotEmpty(auditedLocation)) {
        	auditedLocationId = locDeptCentrDao.selectLocationId(auditedLocation);
        	
        	if (StringUtils.isNotEmpty(auditedDepartment)) {
	        	auditedDepartmentId = locDeptCentrDao.selectDepartmentId(auditedLocationId, auditedDepartment);
	        
	        	if(StringUtils.isNotEmpty(auditedCenter)) {
	        		auditedCenterId = locDeptCentrDao.selectCenterId(auditedLocationId, auditedDepartmentId, auditedCenter);
	        	}
        	}
        }
		
        // Compared as a double so that fractional values such as 0.5 pass here even though
        // intValue truncates them later.
        if (daysBetweenAudit.doubleValue() <= 0) {
        	message.raiseError("MFI_4091435915B540548CC5B5AF3879DF00");
        }
        
        // The factor must lie between zero and the interval, which keeps days - factor
        // non-negative when the window is computed. Example: interval 30 allows factor 0 to 30.
        if (randomizationFactor.intValue() < 0 || daysBetweenAudit.intValue() < randomizationFactor.intValue()) {
        	message.raiseError("MFI_D3B230A52C1C40D2900D3333C5AC78EA");
        }
        
        // From and thru dates must be supplied together or not at all.
        if (nextAuditFromDate != null && nextAuditThruDate == null) {
        	message.raiseError("MFI_2C0A271896934AE383EB91CC68ED9D70");
        } else if (nextAuditFromDate == null && nextAuditThruDate != null) {
        	message.raiseError("MFI_40661471159B4397A7651A40AC345D80");
        }
        
        boolean openAuditExists = auditOrderDao.selectOpenAuditExists(itemId, auditedLocationId, auditedDepartmentId, auditedCenterId);
        boolean closeAuditexists = auditOrderDao.selectCloseAuditExists(itemId, auditedLocationId, auditedDepartmentId, auditedCenterId);
        
        // Without any audit history there is no last audit to derive a window from, so the caller
        // must supply a next-audit from date.
        if (!closeAuditexists && !openAuditExists && nextAuditFromDate == null) {
    		message.raiseError("MFI_C207A700AA7B4E05B27F34F4455C58B6");
    	}

        Map auditeeInformation = auditOrderDao.selectAuditeeInformation(itemId, auditedLocationId, auditedDepartmentId, auditedCenterId);
        
        Date oldNextAuditFromDate = (Date)auditeeInformation.get("NEXT_AUDIT_FROM_DATE");
    	Date oldNextAuditThruDate = (Date)auditeeInformation.get("NEXT_AUDIT_THRU_DATE");
    	
    	boolean changeExists = false;
    	
		// A change is a new from date where none was stored, or a different from or thru date.
		// Clearing the from date (new value null) never counts as a change, so no date checks run
		// for it.
		if (oldNextAuditFromDate == null && nextAuditFromDate != null) {
    		changeExists = true;
    	} else if (oldNextAuditFromDate != null && nextAuditFromDate != null) { 
	    	if (!oldNextAuditFromDate.equals(nextAuditFromDate) || !oldNextAuditThruDate.equals(nextAuditThruDate)){
	    		changeExists = true;
	    	}
    	}
    	
    	if (changeExists) { // see if next audit from and thru date have changed
	    	// With open audits but no completed one, the window cannot be moved; the error is
	    	// raised only when a location was supplied.
	    	if (!closeAuditexists && openAuditExists){ // do not allow update if an open audit exists and no completed one
	    		if (StringUtils.isNotEmpty(auditedLocation)) {
		    		message.raiseError("MFI_5FE5DDAE4D684A0C9BFE20019981AC9B"); 
	    		}
	    	} else {
	    	
	    		Date sysDate = dateUtils.selectDBSystemDate();
	    		// Today is truncated to the start of the client's day, so dates earlier today
	    		// still count as valid and only earlier days are rejected.
	    		sysDate = dateUtils.tzShiftToServer(dateUtils.appendStartTime(dateUtils.tzShiftToClient(sysDate)));

		        // Checked only when a thru date is given; a from date without a thru date has
		        // already been rejected above.
		        if (nextAuditThruDate != null && (nextAuditFromDate.before(sysDate) || nextAuditThruDate.before(sysDate))) {
			        message.raiseError("MFI_19CD14BFD5514F24A585CD97DEB96F3F");
		        }
		
		        //If Next Audit From value is after Next Audit Thru value, display an error message distincted for this situation.
		        if (nextAuditFromDate.after(nextAuditThruDate)){
			        message.raiseError("MFI_ECFD8A573F9F400F829E508BF5259E27");
		        }
	    	
	    	}		
    	}
    	
    	// Creates the plan/item process row on first use so that the schedule update below has a
    	// row to change.
    	boolean auditProcessExists = inspectionPlanDao.selectAuditPlanProcessExists(auditPlanId, itemId);
    	
    	  if (!auditProcessExists) {
    		  inspectionPlanDao.insertAuditPlanProcess(auditPlanId, itemId, userName);
    	  }
    	  
	
    	  inspectionPlanDao.updateAuditPlanProcessSchedule(daysBetweenAudit, randomizationFactor,
				  auditCoordinatorUserId, lastAuditDate, nextAuditFromDate,
				  nextAuditThruDate, userName, auditProcessDetailId, lastAuditNumber, auditPlanId);

    	// A recorded last audit means the window can be recomputed from audit history;
    	// daysBetweenAudit and randomizationFactor are passed so the new values are used instead
    	// of the stored ones.
    	if (lastAuditDate != null) {

    		updateNextAuditRange(itemId, auditedLocationId, auditedDepartmentId, auditedCenterId, daysBetweenAudit, randomizationFactor);
			if (StringUtils.isNotEmpty(auditedLocation)) {
			  message.showMessage("MFI_930EADA4A9F2411D8DC52C588C207D96", auditedLocation);
			}
    	}

	}

	/**
	 * Update next audit range.
	 *
	 * @param itemId the item id
	 * @param auditedSupplierCode the audited supplier code
	 * @param auditedLocationId the audited location id
	 * @param auditedDepartmentId the audited department id
	 * @param auditedCenterId the audited center id
	 * @param daysBetweenAudit the days between audit
	 * @param randomizationFactor the randomization factor
	 */
	@Override
	public void updateNextAuditRange(String itemId, String auditedSupplierCode, String auditedLocationId, String auditedDepartmentId,
            String auditedCenterId, Number daysBetweenAudit, Number randomizationFactor) {
		
		// Ignores the supplier code; the range depends only on item and location, department and
		// center.
		updateNextAuditRange(itemId, auditedLocationId, auditedDepartmentId, auditedCenterId, daysBetweenAudit, randomizationFactor);
	}
	
	/**
	 * Update next audit range.
	 *
	 * @param itemId the item id
	 * @param auditedLocationId the audited location id
	 * @param auditedDepartmentId the audited department id
	 * @param auditedCenterId the audited center id
	 * @param daysBetweenAudit the days between audit
	 * @param randomizationFactor the randomization factor
	 */
	public void updateNextAuditRange(String itemId, String auditedLocationId, String auditedDepartmentId, String auditedCenterId, Number daysBetweenAudit, Number randomizationFactor) {
		// Empty or null location and department IDs are turned into empty strings before every
		// lookup below; the center ID is passed through unchanged.
		auditedLocationId = StringUtils.defaultIfEmpty(auditedLocationId,"");
		auditedDepartmentId = StringUtils.defaultIfEmpty(auditedDepartmentId,"");
		try {
			
			Map lastAuditInformation = auditOrderDao.selectLastCompleteAudit(itemId, auditedLocationId, auditedDepartmentId, auditedCenterId);

	    	Date lastAuditDate = (Date)lastAuditInformation.get("DATE_COMPLETE");
	    	String lastAuditNumber = (String)lastAuditInformation.get("INSP_ORDER_NO");
	    	
	    	GregorianCalendar g1 = new GregorianCalendar();
	        g1.setTime(lastAuditDate);
	        
	        Map row1 = auditOrderDao.selectAuditeeInformation(itemId, auditedLocationId, auditedDepartmentId, auditedCenterId);
				
	        // If either value is missing, both are taken from the stored auditee row, so a caller
	        // can recompute the window from the saved schedule by passing null.
	        if (daysBetweenAudit == null || randomizationFactor == null) {
	        	daysBetweenAudit = (Number)row1.get("DAYS_BETWEEN_AUDIT");
		        randomizationFactor = (Number)row1.get("RANDOM_FACTOR");
	        }
	        
	        // The window is centred on the last completed audit: from = last + (days - factor),
	        // thru = last + (days + factor). Example: days 30, factor 5, last audit on the 1st
	        // gives the 26th through the 5th of the following month (whole days only, via
	        // intValue).
	        g1.add(GregorianCalendar.DATE, (daysBetweenAudit.intValue() - randomizationFactor.intValue()));
	        Date newNextAuditFromDate = g1.getTime();
	        g1.setTime(lastAuditDate);
	        g1.add(GregorianCalendar.DATE, (daysBetweenAudit.intValue() + randomizationFactor.intValue()));
	        Date newNextAuditThruDate = g1.getTime();
	        
	        // The from date is moved to the start of its client-side day and the thru date to the
	        // end of its day, so the window covers whole days in the client's time zone before
	        // being stored in server time.
	        newNextAuditFromDate = dateUtils.tzShiftToServer(dateUtils.appendStartTime(dateUtils.tzShiftToClient(newNextAuditFromDate)));
	        newNextAuditThruDate = dateUtils.tzShiftToServer(dateUtils.appendEndTime(dateUtils.tzShiftToClient(newNextAuditThruDate)));
	        
	        Date nxtAuditDateFrm = (Date)row1.get("NEXT_AUDIT_FROM_DATE");
	        Date nxtAuditDateThru = (Date)row1.get("NEXT_AUDIT_THRU_DATE");
	    
	        // Writes only when the computed window differs from the stored one or none is stored
	        // yet, which avoids a redundant update when nothing moved.
	        if (nxtAuditDateFrm == null || !nxtAuditDateFrm.equals(newNextAuditFromDate) || !nxtAuditDateThru.equals(newNextAuditThruDate)) {
				auditOrderDao.updateAuditeeInformation(lastAuditDate,lastAuditNumber,newNextAuditFromDate,newNextAuditThruDate, itemId, auditedLocationId, auditedDepartmentId, auditedCenterId);
	        }
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			auditOrderDao.updateLastAuditInformation(null,null,itemId, auditedLocationId, auditedDepartmentId, auditedCenterId); // no completed audits
		}
	}

	/**
	 * Return to prior inspection plan task.
	 *
	 * @param taskId the task id
	 * @param inspectionPlanId the inspection plan id
	 * @param inspectionPlanRevision the inspection plan revision
	 * @param oldQueueType the old queue type
	 * @param newQueueType the new queue type
	 * @param notes the notes
	 */
	public void returnToPriorInspectionPlanTask(String taskId, String inspectionPlanId, Number inspectionPlanRevision, String oldQueueType, String newQueueType,
    String notes)
	{
		String userId = ContextUtil.getUsername();

		// The caller must hold a privilege named after the queue the task is leaving.
		if (!privilege.hasPrivilege(oldQueueType)) {
			message.raiseError("MFI_53125");
		}

		validator.checkIsEmpty(newQueueType, "MFI_55153");

		// The communication status is set to CANCEL before the status check, so it is written even
		// when the plan then proves to be complete or obsolete and the error is raised.
		inspectionPlanDao.updateCommunicationStatus("CANCEL", inspectionPlanId, inspectionPlanRevision);

		raiseErrorIfInspectionPlanStatusCompleteOrObsolete(inspectionPlanId, inspectionPlanRevision);

		String taskType = task.selectTaskTypeByTaskId(taskId);
		String newTaskId = taskDao.selectNextTaskId();
		task.cancelCurrentTaskAndInsertNewTask(taskId,newQueueType,notes,userId,taskType,
    		newTaskId,null,null);

		// The flag is set only for the duration of task generation; if generation throws, the
		// reset below does not run and the flag stays set.
		ContextUtil.getUser().getContext().setBackwardQueueFlag(true);  // Set backward queue flag
		generateInspectionPlanTask(taskId, newTaskId, newQueueType);
		ContextUtil.getUser().getContext().setBackwardQueueFlag(false);  // reset backward queue flag
	}

	/**
	 * Raise error if inspection plan status complete or obsolete.
	 *
	 * @param inspectionPlanId the inspection plan id
	 * @param inspectionPlanRevision the inspection plan revision
	 */
	public void raiseErrorIfInspectionPlanStatusCompleteOrObsolete(String inspectionPlanId, Number inspectionPlanRevision) {
		String inspectionPlanStatus = inspectionPlanDao.selectInspectionPlanStatus(inspectionPlanId, inspectionPlanRevision);

		// Plans in either final state cannot be moved back to an earlier task.
		if (SoluminaUtils.stringEquals(inspectionPlanStatus, "COMPLETE") || SoluminaUtils.stringEquals(inspectionPlanStatus, "OBSOLETE")){
			message.raiseError("MFI_53305");
		}
	}

	/**
	 * Display verification item.
	 *
	 * @param inspectionPlanId the inspection plan id
	 * @param inspectionPlanRevision the inspection plan revision
	 * @param inspectionStepId the inspection step id
	 * @param inspectionItemId the inspection item id
	 * @return the map
	 */
	public Map displayVerificationItem(String inspectionPlanId,Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId) {
		Map returnMap = inspectionPlanDao.selectVerificationItemInfo(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId);

		String format = null;
		String templateFileId = null;
		String fileName = null;
		String templateFile = null;
		String fileLink = null;

		format = (String)returnMap.get("FORMAT");
		templateFileId = (String)returnMap.get("TEMPLATE_FILE_ID");
		fileName = (String)returnMap.get("FILE_NAME");

		// Only template-file items with a file ID get their FILE_NAME replaced by a formatted
		// hyperlink; all other rows come back as selected.
		if ((SoluminaUtils.stringEquals(format, "Template File") && StringUtils.isNotEmpty(templateFileId))) {
			StringBuffer templateFileBuffer = new StringBuffer();
			String params = "TEMPLATE_FILE_ID="+templateFileId;
			fileLink= event.linkUdv("MFI_1F06A4FBC7DA47D4B082F9DFD7D27542", "Insert",fileName,"HYPERTEXT","","BLUE",params);
			templateFileBuffer.append("<S=@REGULARTEXT>").append("<UT=\""+fileLink+"\">").append("</S>");
			templateFile = templateFileBuffer.toString();	
			returnMap.put("FILE_NAME",templateFile);
		}

		return returnMap;
	}

	/**
	 * Display verification item spec.
	 *
	 * @param inspectionPlanId the inspection plan id
	 * @param inspectionPlanRevision the inspection plan revision
	 * @param inspectionStepId the inspection step id
	 * @param inspectionItemId the inspection item id
	 * @return the map
	 */
	public Map displayVerificationItemSpec(String inspectionPlanId,Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId) {
		Map returnMap = inspectionPlanDao.selectVerificationItemSpec(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId);

		String lowerLimit = null;
		String upperLimit = null;
		String targetValue = null;
		String format = null;

		format = (String)returnMap.get("FORMAT");

		// Numeric limits are stored in a general number form and converted to the client locale
		// only for display.
		if (SoluminaUtils.stringEquals(format, "Numeric")) {
			lowerLimit = (String)returnMap.get("LOWER_LIMIT");
			upperLimit = (String)returnMap.get("UPPER_LIMIT");
			targetValue = (String)returnMap.get("TARGET_VALUE");

			if (StringUtils.isNotEmpty(lowerLimit)) {
				lowerLimit = SoluminaUtils.parseNumberGeneralToLocaleSpecific(lowerLimit);
				returnMap.put("LOWER_LIMIT", lowerLimit);
			}
			if (StringUtils.isNotEmpty(upperLimit)) {
				upperLimit = SoluminaUtils.parseNumberGeneralToLocaleSpecific(upperLimit);
				returnMap.put("UPPER_LIMIT", upperLimit);
			}
			if (StringUtils.isNotEmpty(targetValue)) {
				targetValue = SoluminaUtils.parseNumberGeneralToLocaleSpecific(targetValue);
				returnMap.put("TARGET_VALUE", targetValue);
			}
		}

		// Date limits are stored in a fixed US-style pattern and reformatted with the client's
		// session mask.
		if (SoluminaUtils.stringEquals(format, "Date") || SoluminaUtils.stringEquals(format, "DateTime")) {
			lowerLimit = (String)returnMap.get("LOWER_LIMIT");
			upperLimit = (String)returnMap.get("UPPER_LIMIT");
			targetValue = (String)returnMap.get("TARGET_VALUE");

			SimpleDateFormat fixFormatter = null;
			String formatTypeOfClient = null;
			SimpleDateFormat clientFormatter = null;
			if (SoluminaUtils.stringEquals(format, "Date")) {
				fixFormatter = new SimpleDateFormat("MM/dd/yyyy");
				formatTypeOfClient = parameters.getClientSessionParameter("@ShortDateFormat");
			} else if (SoluminaUtils.stringEquals(format, "DateTime")) {
				fixFormatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
				formatTypeOfClient = parameters.getClientSessionParameter("@DATE_MASK");
			}

			// Built from the client's mask before parsing; a null or invalid mask throws here
			// rather than as the ParseException handled below.
			clientFormatter = new SimpleDateFormat(formatTypeOfClient);

			try {

				if (fixFormatter != null) {
					if (StringUtils.isNotEmpty(lowerLimit)) {
						Date lowerLimitDate = fixFormatter.parse(lowerLimit);
						lowerLimit = clientFormatter.format(lowerLimitDate);
						returnMap.put("LOWER_LIMIT", lowerLimit);
					}
					if (StringUtils.isNotEmpty(upperLimit)) {
						Date upperLimitDate = fixFormatter.parse(upperLimit);
						upperLimit = clientFormatter.format(upperLimitDate);
						returnMap.put("UPPER_LIMIT", upperLimit);
					}
					if (StringUtils.isNotEmpty(targetValue)) {
						Date targetValueDate = fixFormatter.parse(targetValue);
						targetValue = clientFormatter.format(targetValueDate);
						returnMap.put("TARGET_VALUE", targetValue);
					}
				}
			} catch (ParseException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_F7713D3EF37F4D8D8D8E96B8EB45A655", formatTypeOfClient);
			}
		}

		return returnMap;
	}

	/**
	 * Gets the template file link.
	 *
	 * @param templateFileId the template file id
	 * @param fileName the file name
	 * @return the template file link
	 */
	public Map getTemplateFileLink(String templateFileId, String fileName) {
		Map templateFileinfo = new HashMap();
		if(StringUtils.isNotEmpty(templateFileId)){
			StringBuffer templateFileBuffer = new StringBuffer();
			String params = "TEMPLATE_FILE_ID="+templateFileId;
			String fileLink= event.linkUdv("MFI_1F06A4FBC7DA47D4B082F9DFD7D27542", "Insert",fileName,"HYPERTEXT","","BLUE",params);
			templateFileBuffer.append("<S=@REGULARTEXT>").append("<UT=\""+fileLink+"\">").append("</S>");
			String templateFile = templateFileBuffer.toString();
			templateFileinfo.put("FILE_NAME1",templateFile);
		}else {
			templateFileinfo.put("FILE_NAME1",""); 
		}
		return templateFileinfo;
	}

	
	/**
	 * Validate part status.
	 *
	 * @param inspectionPlanId the inspection plan id
	 */
	public void validatePartStatus(String inspectionPlanId)
	{
		Map incompletePartMap = null;
		String messageText = null;
		String partNumber = null;
		String partChange = null;
		messageText = message.buildMessage("","MFI_39E45F8BF1784C22840904913090B364");

		List incompleteParts = inspectionPlanDao.selectPartNotComplete(inspectionPlanId);

		// Every incomplete part is listed, one per line after the heading, in a single error so
		// all can be fixed at once.
		if (incompleteParts.size() >0)
		{
			messageText = messageText + "\n";
			for (int i = 0; i < incompleteParts.size(); i++)
			{
				incompletePartMap = (Map)incompleteParts.get(i);
				partNumber = (String)incompletePartMap.get("PART_NO");
				partChange = (String)incompletePartMap.get("PART_CHG");

				messageText = messageText + message.buildUnformattedMessage("\n","MFI_A8ABA28A8972495BBB051599A89776BB", partNumber, partChange, false);

			}

			message.raiseError("MFI_20", messageText);
		}

	}

	/**
	 * Insert inspection plan inspection step ldc.
	 *
	 * @param inspectionPlanId the inspection plan id
	 * @param inspectionPlanRevision the inspection plan revision
	 * @param inspectionStepId the inspection step id
	 * @param locationId the location id
	 * @param departmentId the department id
	 * @param centerId the center id
	 */
	public void insertInspectionPlanInspectionStepLdc(String inspectionPlanId,Number inspectionPlanRevision,String inspectionStepId,String locationId,String departmentId,String centerId)
	 {
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
		// Location is mandatory; the non-empty check further down therefore always holds once this
		// passes.
		if(StringUtils.isEmpty(locationId)) {
			message.raiseError("MFI_EEC78C5815644483B3CF31B6AAF4F218");
		}
		boolean locationExist = inspectionPlanDao.selectInspectionPlanInspectionStepLdc(inspectionPlanId, inspectionPlanRevision, inspectionStepId, locationId);
		String workLocation = "";
		if(!StringUtils.isEmpty(locationId)) {
		 workLocation = inspectionPlanDao.getWorkLocation(locationId);
		}
		// The duplicate check runs before the status check, so a duplicate location is reported
		// even on a plan that is not in authoring.
		if(locationExist) {
			 message.raiseError("MFI_40E0F7E82A71489493089825DD2D0283",workLocation);
		}
		String planStatus = inspectionPlanDao.selectInspectionPlanStatus(inspectionPlanId, inspectionPlanRevision);
		// Steps can receive locations only while the plan is being authored.
		if(!(SoluminaUtils.stringEquals(planStatus, "INSPPLAN_AUTHORING"))) {
			message.raiseError("MFI_B5B028DFCE7D4363B2B0941CADA06A35");
		}
		inspectionPlanDao.insertInspectionPlanInspectionStepLdc(inspectionPlanId, inspectionPlanRevision, inspectionStepId, locationId,departmentId,centerId);
	 }
	

}
