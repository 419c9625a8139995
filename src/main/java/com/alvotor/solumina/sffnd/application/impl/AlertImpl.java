/*
 * Maintains alert definitions: an alert name row, a set of named condition values keyed by the
 * alert id, and the users subscribed to that alert. Create, update and delete check the
 * ALERTS_EDIT privilege, and the insert methods check mandatory fields through the validator. All
 * row reads and writes go through alertDao, and errors are reported through message.raiseError
 * with a message key. With a confirmation value of "N", update and delete only open a confirmation
 * view through event if the alert has subscribed users. Each path that writes rows ends with
 * clearSubscriptions, so the alert service hears of every change.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAlert;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.dao.IAlertDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Holds no state beyond its injected collaborators and a logger, so each call works only from its
 * arguments and from what alertDao returns.
 */
public class AlertImpl implements IAlert {

	private IAlertDao alertDao = null;
	/**
	 * The validator is asked for privilege and mandatory-field checks, message raises errors by
	 * key, and event opens confirmation views and refreshes the tool.
	 */
	@Reference
	private IValidator validator = null;
	@Reference
	private IMessage message = null;
	@Reference
	protected IEvent event = null;
	/**
	 * Can be set through setAlertService as well as injected; clearSubscriptions is its only user
	 * here.
	 */
	@Reference
	private AlertService alertService = null;
	/**
	 * Used only at debug level, to record a condition lookup that found no single row during an
	 * update.
	 */
	private final Log logger = LogFactory.getLog(AlertImpl.class);
	
	
	/**
	 * Creates an alert in a fixed order: privilege and required fields, then a fresh id, a
	 * duplicate-name check, the name row, an optional bulk subscription, and one condition row per
	 * non-empty condition argument. Conditions are written whatever the alert type is, so a
	 * PART_NO passed with a cycle-time alert still gets a row. The update path instead limits
	 * itself to the conditions listed for the type.
	 */
	@SuppressWarnings("unchecked")
	public void createAlertWithConditions(String alertType, String alertName, String alertDescription, String alertDeliveryType, String includeAllUsers, 
			String days, String partNumber, String partChg, String program, String project, String customerId, String customerOrderNumber,
			String contractNumber, String location, String department, String center, String holdType, String stopType, String cycleTime,
			String taskRelatedTo, String queueType, String queueStatus, String assignedTo, String supplierCode, String userLoginAttempt) {
		
		//privilege check
		validator.checkUserPrivilege("ALERTS_EDIT");
		
		//mandatory field check
		validator.checkMandatoryField("ALERT_NAME", alertName);
		// Name and delivery type are required for every type; the checks below add DAYS or
		// CYCLE_TIME depending on alertType. StringUtils.equals compares exactly and
		// case-sensitively, so "cycle time alert" matches nothing.
		validator.checkMandatoryField("ALERT_DELIVERY_TYPE", alertDeliveryType);
		// Each of these six types needs a days value; any type outside both lists requires neither
		// days nor cycleTime.
		if (StringUtils.equals(alertType, "Hold Is Still Open Alert") || StringUtils.equals(alertType, "Hold Is Behind Schedule Alert") || StringUtils.equals(alertType, "Task Start Reminder") || StringUtils.equals(alertType, "Task End Reminder") || StringUtils.equals(alertType, "Task Status Not Changed") || StringUtils.equals(alertType, "CA Due Date Reminder")) {
			validator.checkMandatoryField("DAYS", days);
		}
		// A "Cycle Time Alert" needs cycleTime, while days may stay empty for it.
		if (StringUtils.equals(alertType, "Cycle Time Alert")){
			validator.checkMandatoryField("CYCLE_TIME", cycleTime);
		}
		if (StringUtils.equals(alertType, "Task Start Reminder") || StringUtils.equals(alertType, "Task End Reminder") || StringUtils.equals(alertType, "Task Status Not Changed") || StringUtils.equals(alertType, "CA Due Date Reminder")) {
			validator.checkMandatoryField("DAYS", days);
		}
		
		//insert the alert name
		String alertId = alertDao.selectNextSoluminaSequence();
		// The id is taken from the sequence before this check, so a rejected name has still drawn
		// a sequence value.
		boolean duplicateAlertName = alertDao.selectAlertNameExists(alertName);
		if (duplicateAlertName) {
			// The name check comes before every insert in this method, so no row has been written
			// yet when it fails.
			message.raiseError("MFI_83AF31DACB5A4745B2D719CB6A61D3D4");
		}
		// includeAllUsers is stored exactly as given. Only the exact value "Y" triggers the bulk
		// subscription below, so "y" or null subscribes nobody at this point.
		alertDao.insertAlertName(alertType, alertName, alertDescription, alertDeliveryType, includeAllUsers, alertId);
		
		//include users
		if (StringUtils.equals(includeAllUsers, "Y")) {
			// Runs after the name row exists, using the same id and the delivery type just stored.
			alertDao.includeAllUsersToAlert(alertId, alertDeliveryType);
		}
		
		//insert alert conditions
		if (StringUtils.isNotEmpty(days)) {
			//validate days
			try {
				// The parsed value is discarded; the call only proves that days is an integer
				// within int range. For example, "7" passes, while "7.5", "seven" or "99999999999"
				// raise the days error. NumberUtils.createInteger decodes through Integer.decode,
				// so a sign or a 0x prefix is also accepted.
				NumberUtils.createInteger(days);
			} catch (NumberFormatException e) {
				message.raiseError("MFI_786A8DCB38F7427586BB0499F4C26691");
			}
			// The raw string is stored, not the parsed number, so "007" is kept as typed even
			// though it parses to 7.
			alertDao.insertAlertConditionValue(alertId, "DAYS", days);
		}
		// Every remaining condition follows one pattern. A null or "" argument writes no row;
		// anything else, even a single space, writes one row under its condition name.
		if (StringUtils.isNotEmpty(partNumber)) {
			alertDao.insertAlertConditionValue(alertId, "PART_NO", partNumber);
		}
		if (StringUtils.isNotEmpty(partChg)) {
			alertDao.insertAlertConditionValue(alertId, "PART_CHG", partChg);
		}
		if (StringUtils.isNotEmpty(program)) {
			alertDao.insertAlertConditionValue(alertId, "PROGRAM", program);
		}
		if (StringUtils.isNotEmpty(project)) {
			alertDao.insertAlertConditionValue(alertId, "PROJECT", project);
		}
		if (StringUtils.isNotEmpty(customerId)) {
			alertDao.insertAlertConditionValue(alertId, "CUSTOMER_ID", customerId);
		}
		if (StringUtils.isNotEmpty(customerOrderNumber)) {
			alertDao.insertAlertConditionValue(alertId, "CUSTOMER_ORDER_NO", customerOrderNumber);
		}
		if (StringUtils.isNotEmpty(contractNumber)) {
			alertDao.insertAlertConditionValue(alertId, "CONTRACT_NO", contractNumber);
		}
		if (StringUtils.isNotEmpty(location)) {
			// Argument and condition names differ here: location, department and center are stored
			// as WORK_LOC, WORK_DEPT and WORK_CENTER.
			alertDao.insertAlertConditionValue(alertId, "WORK_LOC", location);
		}
		if (StringUtils.isNotEmpty(department)) {
			alertDao.insertAlertConditionValue(alertId, "WORK_DEPT", department);
		}
		if (StringUtils.isNotEmpty(center)) {
			alertDao.insertAlertConditionValue(alertId, "WORK_CENTER", center);
		}
		if (StringUtils.isNotEmpty(holdType)) {
			alertDao.insertAlertConditionValue(alertId, "HOLD_TYPE", holdType);
		}
		if (StringUtils.isNotEmpty(stopType)) {
			alertDao.insertAlertConditionValue(alertId, "STOP_TYPE", stopType);
		}
		// cycleTime gets the same integer check as days, with its own error key, before its row is
		// written.
		if (StringUtils.isNotEmpty(cycleTime)) {
			//validate cycleTime
			try {
				NumberUtils.createInteger(cycleTime);
			} catch (NumberFormatException e) {
				message.raiseError("MFI_18A37263186048949D83E87B13352AE8");
			}
			alertDao.insertAlertConditionValue(alertId, "CYCLE_TIME", cycleTime);
		}
		if (StringUtils.isNotEmpty(taskRelatedTo)) {
			alertDao.insertAlertConditionValue(alertId, "RELATED_TO", taskRelatedTo);
		}
		if (StringUtils.isNotEmpty(queueType)) {
			alertDao.insertAlertConditionValue(alertId, "QUEUE_TYPE", queueType);
		}
		if (StringUtils.isNotEmpty(queueStatus)) {
			// queueStatus is stored under the plain name STATUS, and assignedTo under
			// ASSIGNED_TO_USERID.
			alertDao.insertAlertConditionValue(alertId, "STATUS", queueStatus);
		}
		if (StringUtils.isNotEmpty(assignedTo)) {
			alertDao.insertAlertConditionValue(alertId, "ASSIGNED_TO_USERID", assignedTo);
		}
		if (StringUtils.isNotEmpty(supplierCode)) {
			// supplierCode is stored under SUPPLIER, the same name the update path looks up.
			alertDao.insertAlertConditionValue(alertId, "SUPPLIER", supplierCode);
		}
		if (StringUtils.isNotEmpty(userLoginAttempt)) {
			alertDao.insertAlertConditionValue(alertId, "USER_LOGIN_ATTEMPT", userLoginAttempt);
		}
		
		// Called once, after all rows are written, rather than after each insert.
		clearSubscriptions();
	}
	
	
	/**
	 * Changes an existing alert in one of two ways. With updateConfirmation "N" and at least one
	 * subscribed user, it only opens a confirmation view carrying every argument. Otherwise it
	 * compares each stored value with the new one and writes only the differences. Only the
	 * conditions that selectAlertConditions lists for alertType are touched, so stored rows for
	 * other condition names stay as they are.
	 */
	@SuppressWarnings("unchecked")
	public void updateAlertWithConditions(String alertId, String alertType, String alertName, String alertDescription, String alertDeliveryType, String includeAllUsers,
			String days, String partNumber, String partChg, String program, String project, String customerId, String customerOrderNumber,
			String contractNumber, String location, String department, String center, String holdType, String stopType, String cycleTime,
			String taskRelatedTo, String queueType, String queueStatus, String assignedTo, String supplierCode, String userLoginAttempt, String updateConfirmation) {
		
		//privilege check
		validator.checkUserPrivilege("ALERTS_EDIT");
		
		//mandatory field check
		if (StringUtils.equals(alertType, "Hold Is Still Open Alert") || StringUtils.equals(alertType, "Hold Is Behind Schedule Alert") || StringUtils.equals(alertType, "Task Start Reminder") || StringUtils.equals(alertType, "Task End Reminder") || StringUtils.equals(alertType, "Task Status Not Changed") || StringUtils.equals(alertType, "CA Due Date Reminder")) {
			validator.checkMandatoryField("DAYS", days);
		}
		if (StringUtils.equals(alertType, "Cycle Time Alert")){
			// Same type-based required-field rules as create, applied before anything is read.
			validator.checkMandatoryField("CYCLE_TIME", cycleTime);
		}
		if (StringUtils.equals(alertType, "Task Start Reminder") || StringUtils.equals(alertType, "Task End Reminder") || StringUtils.equals(alertType, "Task Status Not Changed") || StringUtils.equals(alertType, "CA Due Date Reminder")) {
			validator.checkMandatoryField("DAYS", days);
		}
		
		//check if alert has any registered users
		boolean alertUserExists = alertDao.selectAlertUserExists(alertId);
		
		// Any other confirmation value, including null, goes straight to applying the update. For
		// example, "Y" applies; "N" on an alert with no subscribers also applies; only "N" with
		// subscribers opens the view.
		if (StringUtils.equals(updateConfirmation, "N") && alertUserExists) {
			
			//parameters
			String parameters = 
				new StringBuilder()
					.append("ALERT_ID=").append(alertId)
					.append(",ALERT_TYPE=").append(alertType)
					.append(",ALERT_NAME=").append(alertName)
					.append(",DESCRIPTION=").append(alertDescription)
					.append(",ALERT_DELIVERY_TYPE=").append(alertDeliveryType)
					.append(",INCLUDE_ALL_USERS=").append(includeAllUsers)
					.append(",DAYS=").append(days)
					.append(",PART_NO=").append(partNumber)
					.append(",PART_CHG=").append(partChg)
					.append(",PROGRAM=").append(program)
					.append(",PROJECT=").append(project)
					.append(",CUSTOMER_ID=").append(customerId)
					.append(",CUSTOMER_ORDER_NO=").append(customerOrderNumber)
					.append(",CONTRACT_NO=").append(contractNumber)
					.append(",WORK_LOC=").append(location)
					.append(",WORK_DEPT=").append(department)
					.append(",WORK_CENTER=").append(center)
					.append(",HOLD_TYPE=").append(holdType)
					.append(",STOP_TYPE=").append(stopType)
					.append(",CYCLE_TIME=").append(cycleTime)
					.append(",RELATED_TO=").append(taskRelatedTo)
					.append(",QUEUE_TYPE=").append(queueType)
					.append(",STATUS=").append(queueStatus)
					.append(",ASSIGNED_TO_USERID=").append(assignedTo)
					.append(",SUPPLIER_CODE=").append(supplierCode)
					.append(",USER_LOGIN_ATTEMPT=").append(userLoginAttempt)
					.toString();
			
			// The parameters are comma-separated KEY=value pairs, such as
			// "ALERT_ID=42,ALERT_TYPE=Cycle Time Alert,...". StringBuilder writes a null argument
			// as the text "null", and a value containing a comma is written unchanged. Nothing is
			// written to the database on this branch, but refreshTool still runs after the if.
			event.showUdv("MFI_C9663BB6808F422E85E6E788CCAFFECE", "Update", LanguageUtils.getMessage("update.alert.name"), "", parameters);
			
		} else {
		
			//update the alert name
			Map alertNameInformation = alertDao.selectAlertNameInformation(alertId);
			// The old values come from the alert's current name row. They decide whether that row
			// is rewritten and whether all users are added.
			String oldAlertName = (String)alertNameInformation.get("ALERT_NAME");
			String oldDescription = (String)alertNameInformation.get("DESCRIPTION");
			String oldIncludeAllUsers = (String)alertNameInformation.get("INCLUDE_ALL_USERS");
			String oldAlertDeliveryType = (String)alertNameInformation.get("ALERT_DELIVERY_TYPE");
			
			// The duplicate-name lookup runs only when the name actually changes, so an alert that
			// keeps its own name is not reported as colliding with itself.
			if (!StringUtils.equals(oldAlertName, alertName)) {
				boolean duplicateAlertName = alertDao.selectAlertNameExists(alertName);
				if (duplicateAlertName) {
					message.raiseError("MFI_83AF31DACB5A4745B2D719CB6A61D3D4");
				}
			}
			// The name row is rewritten if any one of the four stored fields differs. The
			// comparison is null-safe: null against null counts as equal, but null against ""
			// counts as a change.
			if (!StringUtils.equals(oldAlertName, alertName) || !StringUtils.equals(oldAlertDeliveryType, alertDeliveryType)
					|| !StringUtils.equals(oldDescription, alertDescription) || !StringUtils.equals(oldIncludeAllUsers, includeAllUsers)) {
				alertDao.updateAlertName(alertId, alertName, alertDescription, alertDeliveryType, includeAllUsers);
			}
			
			//add all users when include all users is switched on
			if (StringUtils.equals(oldIncludeAllUsers, "N") && StringUtils.equals(includeAllUsers, "Y")) {
				// Only a change from "N" to "Y" adds users. Changing from "Y" to "N", or from an
				// old value such as null, adds nothing and removes no one here.
				alertDao.includeAllUsersToAlert(alertId, alertDeliveryType);
			}
			
			//add alert conditions to ArrayList
			ArrayList alertConditionsArrayList = new ArrayList();
			// The alert type, not the alert id, selects which condition names are eligible. Each
			// row's ALERT_CONDITION string is copied into a plain list so the blocks below can
			// test membership with contains.
			List alertConditionsList = alertDao.selectAlertConditions(alertType);
			for (Iterator alertConditionsIterator = alertConditionsList.listIterator(); alertConditionsIterator.hasNext();){
				Map row = (Map)alertConditionsIterator.next();
				String alertCondition = (String)row.get("ALERT_CONDITION");
				alertConditionsArrayList.add(alertCondition);
			}
			
			//update alert conditions
			//DAYS
			if (alertConditionsArrayList.contains("DAYS")) {
				//validate days
				if (StringUtils.isNotEmpty(days)) {
					// An empty days value is allowed here, and it leads to the DAYS row being
					// deleted below; only a non-empty value is parsed.
					try {
						NumberUtils.createInteger(days);
					} catch (NumberFormatException e) {
						message.raiseError("MFI_786A8DCB38F7427586BB0499F4C26691");
					}
				}
				// Defaults to "" so that a missing row reads the same as an empty condition in the
				// comparison below.
				String oldDays = "";
				try {
					// IncorrectResultSizeDataAccessException is Spring's exception for a query
					// that expected one row and got another count. It is caught and logged at
					// debug level, leaving oldDays as "".
					oldDays = alertDao.selectAlertConditionValue(alertId, "DAYS");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				// Three-way reconcile. Old "5" with new "7" updates; no stored row with new "3"
				// inserts; old "4" with new "" deletes; old and new both "4", or both empty,
				// changes nothing. Every condition block below repeats this pattern.
				if (!StringUtils.equals(oldDays, days) && StringUtils.isNotEmpty(oldDays) && StringUtils.isNotEmpty(days)) {
					alertDao.updateAlertCondition(alertId, "DAYS", days);
				} else if (StringUtils.isEmpty(oldDays) && StringUtils.isNotEmpty(days)){
					alertDao.insertAlertConditionValue(alertId, "DAYS", days);
				} else if (StringUtils.isNotEmpty(oldDays) && StringUtils.isEmpty(days)){
					alertDao.deleteAlertCondition(alertId, "DAYS");
				}
			}
			
			//PART_NO
			if (alertConditionsArrayList.contains("PART_NO")) {
				String oldPartNumber = "";
				try {
					// Part numbers are compared as exact strings, so a change from "A-1" to "a-1"
					// counts as a change and updates the row.
					oldPartNumber = alertDao.selectAlertConditionValue(alertId, "PART_NO");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				if (!StringUtils.equals(oldPartNumber, partNumber) && StringUtils.isNotEmpty(oldPartNumber) && StringUtils.isNotEmpty(partNumber)) {
					alertDao.updateAlertCondition(alertId, "PART_NO", partNumber);
				} else if (StringUtils.isEmpty(oldPartNumber) && StringUtils.isNotEmpty(partNumber)){
					alertDao.insertAlertConditionValue(alertId, "PART_NO", partNumber);
				} else if (StringUtils.isNotEmpty(oldPartNumber) && StringUtils.isEmpty(partNumber)){
					alertDao.deleteAlertCondition(alertId, "PART_NO");
				}
			}
			
			//PART_CHG
			if (alertConditionsArrayList.contains("PART_CHG")) {
				String oldPartChg = "";
				try {
					oldPartChg = alertDao.selectAlertConditionValue(alertId, "PART_CHG");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				if (!StringUtils.equals(oldPartChg, partChg) && StringUtils.isNotEmpty(oldPartChg) && StringUtils.isNotEmpty(partChg)) {
					alertDao.updateAlertCondition(alertId, "PART_CHG", partChg);
				} else if (StringUtils.isEmpty(oldPartChg) && StringUtils.isNotEmpty(partChg)){
					alertDao.insertAlertConditionValue(alertId, "PART_CHG", partChg);
				} else if (StringUtils.isNotEmpty(oldPartChg) && StringUtils.isEmpty(partChg)){
					alertDao.deleteAlertCondition(alertId, "PART_CHG");
				}
			}
			
			//PROGRAM
			if (alertConditionsArrayList.contains("PROGRAM")) {
				String oldProgram = "";
				try {
					// Each block reads its own old value, so an alert type with N eligible
					// conditions costs N separate lookups, plus a write only where a value
					// changed.
					oldProgram = alertDao.selectAlertConditionValue(alertId, "PROGRAM");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				if (!StringUtils.equals(oldProgram, program) && StringUtils.isNotEmpty(oldProgram) && StringUtils.isNotEmpty(program)) {
					alertDao.updateAlertCondition(alertId, "PROGRAM", program);
				} else if (StringUtils.isEmpty(oldProgram) && StringUtils.isNotEmpty(program)){
					alertDao.insertAlertConditionValue(alertId, "PROGRAM", program);
				} else if (StringUtils.isNotEmpty(oldProgram) && StringUtils.isEmpty(program)){
					alertDao.deleteAlertCondition(alertId, "PROGRAM");
				}
			}
			
			//PROJECT
			if (alertConditionsArrayList.contains("PROJECT")) {
				String oldProject = "";
				try {
					oldProject = alertDao.selectAlertConditionValue(alertId, "PROJECT");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				if (!StringUtils.equals(oldProject, project) && StringUtils.isNotEmpty(oldProject) && StringUtils.isNotEmpty(project)) {
					alertDao.updateAlertCondition(alertId, "PROJECT", project);
				} else if (StringUtils.isEmpty(oldProject) && StringUtils.isNotEmpty(project)){
					alertDao.insertAlertConditionValue(alertId, "PROJECT", project);
				} else if (StringUtils.isNotEmpty(oldProject) && StringUtils.isEmpty(project)){
					alertDao.deleteAlertCondition(alertId, "PROJECT");
				}
			}
			
			//CUSTOMER_ID
			if (alertConditionsArrayList.contains("CUSTOMER_ID")) {
				String oldCustomerId = "";
				try {
					oldCustomerId = alertDao.selectAlertConditionValue(alertId, "CUSTOMER_ID");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				// Old "C1" with new "C1" fails the first test, and neither later branch applies,
				// so an unchanged customer id costs a read but no write.
				if (!StringUtils.equals(oldCustomerId, customerId) && StringUtils.isNotEmpty(oldCustomerId) && StringUtils.isNotEmpty(customerId)) {
					alertDao.updateAlertCondition(alertId, "CUSTOMER_ID", customerId);
				} else if (StringUtils.isEmpty(oldCustomerId) && StringUtils.isNotEmpty(customerId)){
					alertDao.insertAlertConditionValue(alertId, "CUSTOMER_ID", customerId);
				} else if (StringUtils.isNotEmpty(oldCustomerId) && StringUtils.isEmpty(customerId)){
					alertDao.deleteAlertCondition(alertId, "CUSTOMER_ID");
				}
			}
			
			//CUSTOMER_ORDER_NO
			if (alertConditionsArrayList.contains("CUSTOMER_ORDER_NO")) {
				String oldCustomerOrderNo = "";
				try {
					oldCustomerOrderNo = alertDao.selectAlertConditionValue(alertId, "CUSTOMER_ORDER_NO");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				if (!StringUtils.equals(oldCustomerOrderNo, customerOrderNumber) && StringUtils.isNotEmpty(oldCustomerOrderNo) && StringUtils.isNotEmpty(customerOrderNumber)) {
					alertDao.updateAlertCondition(alertId, "CUSTOMER_ORDER_NO", customerOrderNumber);
				} else if (StringUtils.isEmpty(oldCustomerOrderNo) && StringUtils.isNotEmpty(customerOrderNumber)){
					alertDao.insertAlertConditionValue(alertId, "CUSTOMER_ORDER_NO", customerOrderNumber);
				} else if (StringUtils.isNotEmpty(oldCustomerOrderNo) && StringUtils.isEmpty(customerOrderNumber)){
					alertDao.deleteAlertCondition(alertId, "CUSTOMER_ORDER_NO");
				}
			}
			
			//CONTRACT_NO
			if (alertConditionsArrayList.contains("CONTRACT_NO")) {
				String oldContractNumber = "";
				try {
					oldContractNumber = alertDao.selectAlertConditionValue(alertId, "CONTRACT_NO");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				if (!StringUtils.equals(oldContractNumber, contractNumber) && StringUtils.isNotEmpty(oldContractNumber) && StringUtils.isNotEmpty(contractNumber)) {
					alertDao.updateAlertCondition(alertId, "CONTRACT_NO", contractNumber);
				} else if (StringUtils.isEmpty(oldContractNumber) && StringUtils.isNotEmpty(contractNumber)){
					alertDao.insertAlertConditionValue(alertId, "CONTRACT_NO", contractNumber);
				} else if (StringUtils.isNotEmpty(oldContractNumber) && StringUtils.isEmpty(contractNumber)){
					alertDao.deleteAlertCondition(alertId, "CONTRACT_NO");
				}
			}
			
			//WORK_LOC
			if (alertConditionsArrayList.contains("WORK_LOC")) {
				String oldWorkLocation = "";
				try {
					// Read and written under WORK_LOC, the name create uses for location.
					oldWorkLocation = alertDao.selectAlertConditionValue(alertId, "WORK_LOC");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				if (!StringUtils.equals(oldWorkLocation, location) && StringUtils.isNotEmpty(oldWorkLocation) && StringUtils.isNotEmpty(location)) {
					alertDao.updateAlertCondition(alertId, "WORK_LOC", location);
				} else if (StringUtils.isEmpty(oldWorkLocation) && StringUtils.isNotEmpty(location)){
					alertDao.insertAlertConditionValue(alertId, "WORK_LOC", location);
				} else if (StringUtils.isNotEmpty(oldWorkLocation) && StringUtils.isEmpty(location)){
					alertDao.deleteAlertCondition(alertId, "WORK_LOC");
				}
			}
			
			//WORK_DEPT
			if (alertConditionsArrayList.contains("WORK_DEPT")) {
				String oldWorkDepartment = "";
				try {
					oldWorkDepartment = alertDao.selectAlertConditionValue(alertId, "WORK_DEPT");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				if (!StringUtils.equals(oldWorkDepartment, department) && StringUtils.isNotEmpty(oldWorkDepartment) && StringUtils.isNotEmpty(department)) {
					alertDao.updateAlertCondition(alertId, "WORK_DEPT", department);
				} else if (StringUtils.isEmpty(oldWorkDepartment) && StringUtils.isNotEmpty(department)){
					alertDao.insertAlertConditionValue(alertId, "WORK_DEPT", department);
				} else if (StringUtils.isNotEmpty(oldWorkDepartment) && StringUtils.isEmpty(department)){
					alertDao.deleteAlertCondition(alertId, "WORK_DEPT");
				}
			}
			
			//WORK_CENTER
			if (alertConditionsArrayList.contains("WORK_CENTER")) {
				String oldWorkCenter = "";
				try {
					oldWorkCenter = alertDao.selectAlertConditionValue(alertId, "WORK_CENTER");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				if (!StringUtils.equals(oldWorkCenter, center) && StringUtils.isNotEmpty(oldWorkCenter) && StringUtils.isNotEmpty(center)) {
					alertDao.updateAlertCondition(alertId, "WORK_CENTER", center);
				} else if (StringUtils.isEmpty(oldWorkCenter) && StringUtils.isNotEmpty(center)){
					alertDao.insertAlertConditionValue(alertId, "WORK_CENTER", center);
				} else if (StringUtils.isNotEmpty(oldWorkCenter) && StringUtils.isEmpty(center)){
					alertDao.deleteAlertCondition(alertId, "WORK_CENTER");
				}
			}
			
			//HOLD_TYPE
			if (alertConditionsArrayList.contains("HOLD_TYPE")) {
				String oldHoldType = "";
				try {
					oldHoldType = alertDao.selectAlertConditionValue(alertId, "HOLD_TYPE");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				// A whitespace-only or padded holdType counts as non-empty and is compared as
				// typed. For example, old "H" with new " H" updates the row.
				if (!StringUtils.equals(oldHoldType, holdType) && StringUtils.isNotEmpty(oldHoldType) && StringUtils.isNotEmpty(holdType)) {
					alertDao.updateAlertCondition(alertId, "HOLD_TYPE", holdType);
				} else if (StringUtils.isEmpty(oldHoldType) && StringUtils.isNotEmpty(holdType)){
					alertDao.insertAlertConditionValue(alertId,"HOLD_TYPE", holdType);
				} else if (StringUtils.isNotEmpty(oldHoldType) && StringUtils.isEmpty(holdType)){
					alertDao.deleteAlertCondition(alertId, "HOLD_TYPE");
				}
			}
			
			//STOP_TYPE
			if (alertConditionsArrayList.contains("STOP_TYPE")) {
				String oldStopType = "";
				try {
					oldStopType = alertDao.selectAlertConditionValue(alertId, "STOP_TYPE");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				if (!StringUtils.equals(oldStopType, stopType) && StringUtils.isNotEmpty(oldStopType) && StringUtils.isNotEmpty(stopType)) {
					alertDao.updateAlertCondition(alertId, "STOP_TYPE", stopType);
				} else if (StringUtils.isEmpty(oldStopType) && StringUtils.isNotEmpty(stopType)){
					alertDao.insertAlertConditionValue(alertId, "STOP_TYPE", stopType);
				} else if (StringUtils.isNotEmpty(oldStopType) && StringUtils.isEmpty(stopType)){
					alertDao.deleteAlertCondition(alertId, "STOP_TYPE");
				}
			}
			
			//CYCLE_TIME
			if (alertConditionsArrayList.contains("CYCLE_TIME")) {
				//validate cycle_time
				try {
					// This parse has no emptiness guard. createInteger returns null for a null
					// cycleTime without error, while "" or "abc" raise the cycle-time error key.
					NumberUtils.createInteger(cycleTime);
				} catch (NumberFormatException e) {
					message.raiseError("MFI_18A37263186048949D83E87B13352AE8");
				}
				String oldCycleTime = "";
				try {
					oldCycleTime = alertDao.selectAlertConditionValue(alertId, "CYCLE_TIME");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				if (!StringUtils.equals(oldCycleTime, cycleTime) && StringUtils.isNotEmpty(oldCycleTime) && StringUtils.isNotEmpty(cycleTime)) {
					alertDao.updateAlertCondition(alertId, "CYCLE_TIME", cycleTime);
				} else if (StringUtils.isEmpty(oldCycleTime) && StringUtils.isNotEmpty(cycleTime)){
					alertDao.insertAlertConditionValue(alertId, "CYCLE_TIME", cycleTime);
				} else if (StringUtils.isNotEmpty(oldCycleTime) && StringUtils.isEmpty(cycleTime)){
					alertDao.deleteAlertCondition(alertId, "CYCLE_TIME");
				}
			}
			
			//RELATED_TO
			if (alertConditionsArrayList.contains("RELATED_TO")) {
				String oldTaskRelatedTo = "";
				try {
					oldTaskRelatedTo = alertDao.selectAlertConditionValue(alertId, "RELATED_TO");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				// taskRelatedTo is stored under RELATED_TO, the same name create uses.
				if (!StringUtils.equals(oldTaskRelatedTo, taskRelatedTo) && StringUtils.isNotEmpty(oldTaskRelatedTo) && StringUtils.isNotEmpty(taskRelatedTo)) {
					alertDao.updateAlertCondition(alertId, "RELATED_TO", taskRelatedTo);
				} else if (StringUtils.isEmpty(oldTaskRelatedTo) && StringUtils.isNotEmpty(taskRelatedTo)){
					alertDao.insertAlertConditionValue(alertId, "RELATED_TO", taskRelatedTo);
				} else if (StringUtils.isNotEmpty(oldTaskRelatedTo) && StringUtils.isEmpty(taskRelatedTo)){
					alertDao.deleteAlertCondition(alertId, "RELATED_TO");
				}
			}
			
			//QUEUE_TYPE
			if (alertConditionsArrayList.contains("QUEUE_TYPE")) {
				String oldQueueType = "";
				try {
					oldQueueType = alertDao.selectAlertConditionValue(alertId, "QUEUE_TYPE");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				if (!StringUtils.equals(oldQueueType, queueType) && StringUtils.isNotEmpty(oldQueueType) && StringUtils.isNotEmpty(queueType)) {
					alertDao.updateAlertCondition(alertId, "QUEUE_TYPE", queueType);
				} else if (StringUtils.isEmpty(oldQueueType) && StringUtils.isNotEmpty(queueType)){
					alertDao.insertAlertConditionValue(alertId, "QUEUE_TYPE", queueType);
				} else if (StringUtils.isNotEmpty(oldQueueType) && StringUtils.isEmpty(queueType)){
					alertDao.deleteAlertCondition(alertId, "QUEUE_TYPE");
				}
			}
			
			//STATUS
			if (alertConditionsArrayList.contains("STATUS")) {
				String oldQueueStatus = "";
				try {
					// queueStatus maps to STATUS in both create and update, so the two paths read
					// and write the same row.
					oldQueueStatus = alertDao.selectAlertConditionValue(alertId, "STATUS");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				if (!StringUtils.equals(oldQueueStatus, queueStatus) && StringUtils.isNotEmpty(oldQueueStatus) && StringUtils.isNotEmpty(queueStatus)) {
					alertDao.updateAlertCondition(alertId, "STATUS", queueStatus);
				} else if (StringUtils.isEmpty(oldQueueStatus) && StringUtils.isNotEmpty(queueStatus)){
					alertDao.insertAlertConditionValue(alertId, "STATUS", queueStatus);
				} else if (StringUtils.isNotEmpty(oldQueueStatus) && StringUtils.isEmpty(queueStatus)){
					alertDao.deleteAlertCondition(alertId, "STATUS");
				}
			}
			
			//ASSIGNED_TO_USERID
			if (alertConditionsArrayList.contains("ASSIGNED_TO_USERID")) {
				String oldAssignedTo = "";
				try {
					// assignedTo is compared as a raw user id string; moving it from one user to
					// another updates the single row in place.
					oldAssignedTo = alertDao.selectAlertConditionValue(alertId, "ASSIGNED_TO_USERID");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				if (!StringUtils.equals(oldAssignedTo, assignedTo) && StringUtils.isNotEmpty(oldAssignedTo) && StringUtils.isNotEmpty(assignedTo)) {
					alertDao.updateAlertCondition(alertId, "ASSIGNED_TO_USERID", assignedTo);
				} else if (StringUtils.isEmpty(oldAssignedTo) && StringUtils.isNotEmpty(assignedTo)){
					alertDao.insertAlertConditionValue(alertId, "ASSIGNED_TO_USERID", assignedTo);
				} else if (StringUtils.isNotEmpty(oldAssignedTo) && StringUtils.isEmpty(assignedTo)){
					alertDao.deleteAlertCondition(alertId, "ASSIGNED_TO_USERID");
				}
			}
			
			//SUPPLIER
			if (alertConditionsArrayList.contains("SUPPLIER")) {
				String oldSupplierCode = "";
				try {
					// The condition name is SUPPLIER here and in create, while the confirmation
					// parameters above label the same value SUPPLIER_CODE.
					oldSupplierCode = alertDao.selectAlertConditionValue(alertId, "SUPPLIER");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				if (!StringUtils.equals(oldSupplierCode, supplierCode) && StringUtils.isNotEmpty(oldSupplierCode) && StringUtils.isNotEmpty(supplierCode)) {
					alertDao.updateAlertCondition(alertId, "SUPPLIER", supplierCode);
				} else if (StringUtils.isEmpty(oldSupplierCode) && StringUtils.isNotEmpty(supplierCode)){
					alertDao.insertAlertConditionValue(alertId, "SUPPLIER", supplierCode);
				} else if (StringUtils.isNotEmpty(oldSupplierCode) && StringUtils.isEmpty(supplierCode)){
					alertDao.deleteAlertCondition(alertId, "SUPPLIER");
				}
			}
			
			//USER_LOGIN_ATTEMPT
			if (alertConditionsArrayList.contains("USER_LOGIN_ATTEMPT")) {
				String oldUserLoginAttempt = "";
				try {
					oldUserLoginAttempt = alertDao.selectAlertConditionValue(alertId, "USER_LOGIN_ATTEMPT");
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
				// This is the last eligible condition; after it the service is notified once for
				// the whole update.
				if (!StringUtils.equals(oldUserLoginAttempt, userLoginAttempt) && StringUtils.isNotEmpty(oldUserLoginAttempt) && StringUtils.isNotEmpty(userLoginAttempt)) {
					alertDao.updateAlertCondition(alertId, "USER_LOGIN_ATTEMPT", userLoginAttempt);
				} else if (StringUtils.isEmpty(oldUserLoginAttempt) && StringUtils.isNotEmpty(userLoginAttempt)){
					alertDao.insertAlertConditionValue(alertId, "USER_LOGIN_ATTEMPT", userLoginAttempt);
				} else if (StringUtils.isNotEmpty(oldUserLoginAttempt) && StringUtils.isEmpty(userLoginAttempt)){
					alertDao.deleteAlertCondition(alertId, "USER_LOGIN_ATTEMPT");
				}
			}
			// Reached only on the branch that applied changes; the confirmation branch wrote
			// nothing and does not call it.
			clearSubscriptions();
		}
		
		//refresh
		event.refreshTool();
	}
	
	/**
	 * Removes an alert and everything tied to it, behind the same gate as update. "N" with at
	 * least one subscribed user only opens the delete confirmation view, and any other case
	 * deletes. Both branches end with event.refreshTool.
	 */
	public void deleteAlert(String alertId, String deleteConfirmation) {
		
		//privilege check
		validator.checkUserPrivilege("ALERTS_EDIT");
		
		//check if alert has any registered users
		boolean alertUserExists = alertDao.selectAlertUserExists(alertId);
		
		// With no subscribers, the delete proceeds even when deleteConfirmation is "N", so an
		// alert nobody uses is removed without a prompt.
		if (StringUtils.equals(deleteConfirmation, "N") && alertUserExists) {
			
			//parameters
			String parameters = 
					new StringBuilder()
						.append("ALERT_ID="+alertId)
						.toString();
			
			// The parameters carry only ALERT_ID, for example "ALERT_ID=42", and the view is
			// opened in "Insert" mode, where update uses "Update".
			event.showUdv("MFI_2ED6603F3F6F428AACAC1161E989649B", "Insert", LanguageUtils.getMessage("delete.alert.name"), "", parameters);
			
		} else {
			
			// Conditions go first, then users, then the name row, so the rows keyed by the alert
			// id are removed before the alert's own row. The overload taking only the id is used
			// here, while other paths pass a condition name as well.
			alertDao.deleteAlertCondition(alertId);
			alertDao.deleteAlertUser(alertId);
			alertDao.deleteAlertName(alertId);
			clearSubscriptions();
		}
		
		//refresh
		event.refreshTool();
	}
	
	//Alert Condition Values
	public void insertAlertConditionValues(String alertId, String alertCondition, String alertConditionValue) {
		
		//mandatory field check
		validator.checkMandatoryField("ALERT_CONDITION", alertCondition);
		// Adds one condition row by name. The condition name is free text here, so it is not
		// limited to the names create writes, and both name and value must be present.
		validator.checkMandatoryField("CONDITION_VALUE", alertConditionValue);
		
		//duplicate check
		boolean duplicateAlertCondition = alertDao.selectAlertConditionExists(alertCondition, alertId);
		// A second row for the same condition on the same alert is refused, and the condition name
		// is passed into the message.
		if (duplicateAlertCondition) {
			message.raiseError("MFI_488DC537A1C440F9B1A931E9E13F0880", alertCondition);
		}
		//validate if number
		if (StringUtils.equals(alertCondition, "DAYS") || StringUtils.equals(alertCondition, "CYCLE_TIME")) {
			try {
				// Only DAYS and CYCLE_TIME are treated as numeric, and the catch picks the
				// matching key. For example, DAYS with "x" gets the days error and CYCLE_TIME with
				// "x" gets the cycle-time error, the same keys create and update use.
				NumberUtils.createInteger(alertConditionValue);
			} catch (NumberFormatException e) {
				if (StringUtils.equals(alertCondition, "DAYS")) {
					message.raiseError("MFI_786A8DCB38F7427586BB0499F4C26691");
				} else {
					message.raiseError("MFI_18A37263186048949D83E87B13352AE8");
				}
			}
		}
		// The value is stored as the original string once the checks are done.
		alertDao.insertAlertConditionValue(alertId, alertCondition, alertConditionValue);
		clearSubscriptions();
	}
	
	public void deleteAlertConditionValues(String alertId, String alertCondition) {
		
		// No existence check is made, so a request to remove a condition the alert lacks still
		// goes to the DAO.
		alertDao.deleteAlertCondition(alertId, alertCondition);
		clearSubscriptions();
		
	}
	
	//Alert Users
	public void insertAlertUser(String userId, String alertId, String alertDeliveryType) {
		
		//mandatory field check
		validator.checkMandatoryField("USERID", userId);
		
		//get authenticated user
		String userName = ContextUtil.getUsername();
		
		//duplicate check
		boolean duplicateAlertUser = alertDao.selectAlertUserExists(alertId, userId);
		// A duplicate means this user is already subscribed to this alert. It reuses the
		// duplicate-condition message key, here with the user id as its argument.
		if (duplicateAlertUser) {
			message.raiseError("MFI_488DC537A1C440F9B1A931E9E13F0880", userId);
		}
		
		//check if the user has an email address linked to his id (if the alert delivery type is email)
		if ("E-MAIL".equalsIgnoreCase(alertDeliveryType)) {
			// The delivery type "E-MAIL" is matched ignoring case, so "e-mail" also requires an
			// address; for any other type no email lookup is made.
			String email = alertDao.findUserEmail(userId);
			// Only a null result raises the missing-email error; an empty string returned by
			// findUserEmail passes.
			if (email == null) {
				message.raiseError("MFI_D193559FA9454A71ADAA722861A9FF83", userId);
			}
		}
		
		// userName is the signed-in user making the change, taken from ContextUtil. It is stored
		// alongside the subscribed userId, not in its place.
		alertDao.insertAlertUser(userId, alertId, userName);
		clearSubscriptions();
	}
	
	public void deleteAlertUser(String alertId, String userId) {
		// The arguments run alertId then userId here, while insertAlertUser and the DAO insert
		// take userId first.
		alertDao.deleteAlertUser(alertId, userId);
		clearSubscriptions();
	}
	
	//Setters
	public void setAlertDao(IAlertDao alertDao) {
		// The only wiring point for the DAO, which carries no @Reference annotation.
		this.alertDao = alertDao;
	}
	
	public void setAlertService(AlertService alertService) {
		// Lets alertService be set directly as well as through @Reference.
		this.alertService = alertService;
	}
	
	// Private methods
	private void clearSubscriptions() {
		// The one place that forwards to AlertService, so every mutating method reaches the
		// service through the same call.
		alertService.clearSubscriptions();
	}
}
