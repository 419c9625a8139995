/*
 * Manages work order packages and which orders belong to them, writing through workPackageDao
 * after checks that also read sfwidCDCVariableDao. Each operation begins with
 * validator.checkUserPrivilege: UPDATE_WORK_ORDER_PACKAGE for package edits and deletes,
 * UPDATE_ORDER_ASSIGNMENT for order assignment. Argument, existence, status and variable checks
 * all finish before the single write each method ends with. The order assignment methods require
 * every package they touch to be ACTIVE, and those that add or move orders also reject an order
 * whose data collection variables already appear in the target package. Failures are reported
 * through message.raiseError with message codes.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sfwid.application.IWorkPackage;
import com.alvotor.solumina.sfwid.dao.ICDCVariableDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IWorkPackageDao;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class WorkPackageImpl implements IWorkPackage {

	
	/** Utils */
	private IMessage message = null;
	/**
	 * These dependencies are filled only by the setters and none is null-checked, so all must be
	 * wired before any operation runs.
	 */
	private IValidator validator = null;

	private IWorkPackageDao workPackageDao = null;
	private ICDCVariableDao sfwidCDCVariableDao = null;
	private IOrderDao orderDao = null;
	 
	@Reference
	private IDateUtils dateUtils = null;

	
	/**
	 * Creates a package from id, description and notes alone, passing null for every other column;
	 * with all six dates null, every date pair check is skipped.
	 */
	public void insertWorkPackage(String workPackageId,	String workPackageDescription, String workPackageNotes)
	{
		insertWorkPackage(workPackageId, workPackageDescription, workPackageNotes, null, null, null, null, null, null, null, 
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Checks run as privilege, non-empty id, date pairs, then existence; an id already present
	 * raises MFI_87816 with that id, and the insert sits in the else branch. The ucfOwpNum fields
	 * arrive as Strings and are passed on unchanged.
	 */
	public void insertWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes, 
			String customerId, String model, String program, String project, String locationId, String activityName, 
			String customerOrderNo, String contractNo, String unitType, String unitNo, Date scheduleStartDate, Date scheduleEndDate,
			Date revisedStartDate, Date revisedEndDate, Date actualStartDate, Date actualEndtDate, 
			String ucfOwpVch1, String ucfOwpVch2, String ucfOwpVch3, String ucfOwpVch4, String ucfOwpVch5,  
			String ucfOwpVch6, String ucfOwpVch7, String ucfOwpVch8, String ucfOwpVch9, String ucfOwpVch10,   
			String ucfOwpVch11, String ucfOwpVch12, String ucfOwpVch13, String ucfOwpVch14, String ucfOwpVch15,  
			String ucfOwpNum1, String ucfOwpNum2, String ucfOwpNum3, String ucfOwpNum4, String ucfOwpNum5,  
			Date ucfOwpDate1, Date ucfOwpDate2, Date ucfOwpDate3, Date ucfOwpDate4, Date ucfOwpDate5,  
			String ucfOwpFlag1, String ucfOwpFlag2, String ucfOwpFlag3, String ucfOwpFlag4, String ucfOwpFlag5,
			String ucfOwpVch2551, String ucfOwpVch2552, String ucfOwpVch2553, String ucfOwpVch40001, String ucfOwpVch40002) {

		
		validator.checkUserPrivilege("UPDATE_WORK_ORDER_PACKAGE");
		
		//Check the Work Package Id
		validator.checkIsEmpty(workPackageId, "MFI_626B0243ED0A428D8D39E96D8099E4CA");
		
		// Dates are checked before the existence query, so a bad date range is reported even for
		// an id that already exists.
		validateStartDateAndEndDate(scheduleStartDate, scheduleEndDate, revisedStartDate, revisedEndDate, 
				actualStartDate, actualEndtDate);
		
		boolean isWorkPackagExists = workPackageDao.selectIsWorkPackageExists(workPackageId);
		if (isWorkPackagExists) {
			//raise error
			message.raiseError("MFI_87816", workPackageId);
		}
		else {
			//Work Package Id does not exists. Insert the record
			workPackageDao.insertWorkPackage(workPackageId, workPackageDescription, workPackageNotes, 
					customerId, model, program, project, locationId, activityName, 
					customerOrderNo, contractNo, unitType, unitNo, scheduleStartDate, scheduleEndDate,
					revisedStartDate, revisedEndDate, actualStartDate, actualEndtDate, 
					ucfOwpVch1, ucfOwpVch2, ucfOwpVch3, ucfOwpVch4, ucfOwpVch5,  
					ucfOwpVch6, ucfOwpVch7, ucfOwpVch8, ucfOwpVch9, ucfOwpVch10,   
					ucfOwpVch11, ucfOwpVch12, ucfOwpVch13, ucfOwpVch14, ucfOwpVch15,  
					ucfOwpNum1, ucfOwpNum2, ucfOwpNum3, ucfOwpNum4, ucfOwpNum5,  
					ucfOwpDate1, ucfOwpDate2, ucfOwpDate3, ucfOwpDate4, ucfOwpDate5,  
					ucfOwpFlag1, ucfOwpFlag2, ucfOwpFlag3, ucfOwpFlag4, ucfOwpFlag5,
					ucfOwpVch2551, ucfOwpVch2552, ucfOwpVch2553, ucfOwpVch40001, ucfOwpVch40002);
		}
	}
	
	/**
	 * Checks the scheduled, revised and actual pairs, each only when both dates are non-null, so
	 * one missing date skips that pair. Each date is shifted to client time, passed through
	 * appendStartTime or appendEndTime, and shifted back before comparing. Date.after is strict,
	 * so a start equal to its end passes; the shared error code takes the end label before the
	 * start label.
	 */
	protected void validateStartDateAndEndDate(Date scheduleStartDate, Date scheduleEndDate, 
			Date revisedStartDate, Date revisedEndDate,  Date actualStartDate, Date actualEndtDate){
		
		//Check ScheduleStartDate against ScheduleEndDate when both are set
		if(scheduleStartDate!=null && scheduleEndDate!=null){
			
			Date tempScheduleStartDate = dateUtils.tzShiftToServer(dateUtils.appendStartTime(dateUtils.tzShiftToClient(scheduleStartDate)));
			Date tempScheduleEndDate = dateUtils.tzShiftToServer(dateUtils.appendEndTime(dateUtils.tzShiftToClient(scheduleEndDate)));
			
			if (tempScheduleStartDate.after(tempScheduleEndDate)) {
				message.raiseError("MFI_AE8CBF2E321B40AFA00F3C1D15376ABC", "Scheduled End", "Scheduled Start");
			}
		}
		
		//Check RevisedStartDate against RevisedEndDate when both are set
		if(revisedStartDate != null && revisedEndDate != null) {

			Date tempRevisedStartDate = dateUtils.tzShiftToServer(dateUtils.appendStartTime(dateUtils.tzShiftToClient(revisedStartDate)));
			Date tempRevisedEndDate = dateUtils.tzShiftToServer(dateUtils.appendEndTime(dateUtils.tzShiftToClient(revisedEndDate)));
			
			if (tempRevisedStartDate.after(tempRevisedEndDate)) {
				message.raiseError("MFI_AE8CBF2E321B40AFA00F3C1D15376ABC", "Revised End", "Revised Start");
			}
		}
		
		//Check ActualStartDate against ActualEndDate when both are set
		if(actualStartDate != null && actualEndtDate != null){
			
			Date tempActualStartDate = dateUtils.tzShiftToServer(dateUtils.appendStartTime(dateUtils.tzShiftToClient(actualStartDate)));
			Date tempActualEndDate = dateUtils.tzShiftToServer(dateUtils.appendEndTime(dateUtils.tzShiftToClient(actualEndtDate)));
			
			if (tempActualStartDate.after(tempActualEndDate)) {
				message.raiseError("MFI_AE8CBF2E321B40AFA00F3C1D15376ABC", "Actual End", "Actual Start");
			}
		}
		
	}
	
	/**
	 * Passes the four given values and null for every other column to the full update, so those
	 * nulls reach workPackageDao.updateWorkPackage.
	 */
	public void updateWorkPackage(String workPackageId, String workPackageDescription, 
			String workPackageNotes, String workPackageStatus) {
		
		updateWorkPackage(workPackageId, workPackageDescription, workPackageNotes, workPackageStatus, 
				null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null);
		
	}
	
	/**
	 * Same check order as the full insert plus a non-empty status, which is not matched against
	 * any allowed list here; the existence test is inverted, raising MFI_52282 for an unknown id.
	 */
	public void updateWorkPackage(String workPackageId, String workPackageDescription, 
			String workPackageNotes, String workPackageStatus, String customerId, String model, String program, 
			String project, String locationId, String activityName, String customerOrderNo, String contractNo,
			String unitType, String unitNo, Date scheduleStartDate, Date scheduleEndDate, Date revisedStartDate,
			Date revisedEndDate, Date actualStartDate, Date actualEndtDate, String ucfOwpVch1, String ucfOwpVch2, 
			String ucfOwpVch3, String ucfOwpVch4, String ucfOwpVch5,  String ucfOwpVch6, String ucfOwpVch7, 
			String ucfOwpVch8, String ucfOwpVch9, String ucfOwpVch10,   String ucfOwpVch11, String ucfOwpVch12, 
			String ucfOwpVch13, String ucfOwpVch14, String ucfOwpVch15,  String ucfOwpNum1, String ucfOwpNum2,
			String ucfOwpNum3, String ucfOwpNum4, String ucfOwpNum5,  Date ucfOwpDate1, Date ucfOwpDate2, 
			Date ucfOwpDate3, Date ucfOwpDate4, Date ucfOwpDate5, String ucfOwpFlag1, String ucfOwpFlag2, 
			String ucfOwpFlag3, String ucfOwpFlag4, String ucfOwpFlag5, String ucfOwpVch2551, 
			String ucfOwpVch2552, String ucfOwpVch2553, String ucfOwpVch40001, String ucfOwpVch40002) {

		validator.checkUserPrivilege("UPDATE_WORK_ORDER_PACKAGE");
		
		//Check the Work Package Id
		validator.checkIsEmpty(workPackageId, "MFI_626B0243ED0A428D8D39E96D8099E4CA");
		
		//Check the Work Package Status
		validator.checkIsEmpty(workPackageStatus, "MFI_80FAF55951EB467EBDA4D9204502B804");
		
		validateStartDateAndEndDate(scheduleStartDate, scheduleEndDate, revisedStartDate, revisedEndDate, 
				actualStartDate, actualEndtDate);
		
		boolean isWorkPackagExists = workPackageDao.selectIsWorkPackageExists(workPackageId);
		if (!isWorkPackagExists) {
			//raise error
			message.raiseError("MFI_52282");
		}
		
		//Work Package Id exists. Update the record
		workPackageDao.updateWorkPackage(workPackageId, workPackageDescription, workPackageNotes, workPackageStatus, 
				customerId, model, program, project, locationId, activityName, 
				customerOrderNo, contractNo, unitType, unitNo, scheduleStartDate, scheduleEndDate,
				revisedStartDate,revisedEndDate, actualStartDate, actualEndtDate, 
				ucfOwpVch1, ucfOwpVch2, ucfOwpVch3, ucfOwpVch4, ucfOwpVch5,  
				ucfOwpVch6, ucfOwpVch7, ucfOwpVch8, ucfOwpVch9, ucfOwpVch10,   
				ucfOwpVch11, ucfOwpVch12, ucfOwpVch13, ucfOwpVch14, ucfOwpVch15,  
				ucfOwpNum1, ucfOwpNum2, ucfOwpNum3, ucfOwpNum4, ucfOwpNum5,  
				ucfOwpDate1, ucfOwpDate2, ucfOwpDate3, ucfOwpDate4, ucfOwpDate5,  
				ucfOwpFlag1, ucfOwpFlag2, ucfOwpFlag3, ucfOwpFlag4, ucfOwpFlag5,
				ucfOwpVch2551, ucfOwpVch2552, ucfOwpVch2553, ucfOwpVch40001, ucfOwpVch40002);
	}

	/**
	 * Deletes only when selectIsWorkOrderExists reports no assigned orders; it does not check the
	 * package's existence or status first.
	 */
	public void deleteWorkPackage(String workPackageId) {
		
		validator.checkUserPrivilege("UPDATE_WORK_ORDER_PACKAGE");
		
		//Check the Work Package Id
		validator.checkIsEmpty(workPackageId, "MFI_626B0243ED0A428D8D39E96D8099E4CA");
		
		
		boolean workPackageHasOrders = workPackageDao.selectIsWorkOrderExists(workPackageId);
		if (workPackageHasOrders) {
			//Work Package still has orders. It can not be deleted
			message.raiseError("MFI_3F96282DA6415EE8E0440003BA041A64");
		}

		//All is well. Delete workPackage
		workPackageDao.deleteWorkPackage(workPackageId);		
	}
	
	/**
	 * Moves all orders of the source package in one updateOWPId call, which takes the target id
	 * first. Before that, both ids must be non-empty (target checked first), both packages must
	 * exist and be ACTIVE, the source must hold at least one order, and each order is checked for
	 * variable clashes with the target.
	 */
	public void moveWorkOrder(String fromWorkPackageId, String toWorkPackageId) {

		validator.checkUserPrivilege("UPDATE_ORDER_ASSIGNMENT");
		
		validator.checkIsEmpty(toWorkPackageId, "MFI_C88028C0C71742DDB9F5F7D2212338EA");
		
		validator.checkIsEmpty(fromWorkPackageId, "MFI_7A76C3C22B8B4FB99A748C0E70D27A04");
		
		
		// Both existence failures use MFI_52282 with no argument, so the message does not tell
		// which package is missing.
		boolean isWorkPackagExists = workPackageDao.selectIsWorkPackageExists(fromWorkPackageId);
		if (!isWorkPackagExists) {
			//raise error
			message.raiseError("MFI_52282");
		}
		
		isWorkPackagExists = workPackageDao.selectIsWorkPackageExists(toWorkPackageId);
		if (!isWorkPackagExists) {
			//raise error
			message.raiseError("MFI_52282");
		}
		
		//check the work package status
		checkWorkPackageStatuses(fromWorkPackageId, toWorkPackageId);
		
		// get all orders from the from work package
		List orderList = sfwidCDCVariableDao.selectPackageOrderList(fromWorkPackageId);
		// An empty source package raises an error carrying the source id rather than being treated
		// as a move of nothing.
		if (orderList.isEmpty()) {
			// raise error
			message.raiseError("MFI_7A9585984A4140859F24F3860CC3987E",fromWorkPackageId);
		}
		
		// check each of these orders are there any duplicate variables
		Iterator orderIterator = orderList.listIterator();
		while (orderIterator.hasNext()) {
			// Rows are maps keyed by column name; only ORDER_ID is read.
			Map row = (Map) orderIterator.next();
			String orderId = (String) row.get("ORDER_ID");
			// check variables for this order and the package id
			checkVariableAlreadyExistInPackage(orderId, toWorkPackageId);
		}
		
		//All is well, move the orders to the target package
		workPackageDao.updateOWPId(toWorkPackageId, fromWorkPackageId);
		
		
	}
	
	/**
	 * Moves one order; unlike the bulk move it runs no empty-id or existence checks, and the
	 * three-argument workPackageDao.updateWorkPackage overload does the reassignment.
	 */
	public void moveWorkOrder(String fromWorkPackageId, String toWorkPackageId, String orderId) {

		validator.checkUserPrivilege("UPDATE_ORDER_ASSIGNMENT");
		
		checkWorkPackageStatuses(fromWorkPackageId, toWorkPackageId);
		
		//check if there are any duplicate variables
		checkVariableAlreadyExistInPackage(orderId, toWorkPackageId);
		
		//update workPackage id for this particular order
		workPackageDao.updateWorkPackage(fromWorkPackageId, toWorkPackageId, orderId);
	}
	
	/**
	 * A DataIntegrityViolationException from the insert is caught and reported as MFI_54189 with
	 * the order number from orderDao, so the message shows that number rather than the order id.
	 */
	@Override
	public void insertWorkOrder(String workPackageId, String orderId) {
		//validate user privilege for this operation
		validator.checkUserPrivilege("UPDATE_ORDER_ASSIGNMENT");
		
		//Check if the status is valid for this operation
		checkWorkPackageStatus(workPackageId);

		//Check for duplicate variables
		checkVariableAlreadyExistInPackage(orderId, workPackageId);
		
		//Insert the data
		try{
		workPackageDao.insertWorkOrder(workPackageId, orderId);
		}
		catch(DataIntegrityViolationException dive) {
			String orderNumber = orderDao.selectOrderNumberByOrderId(orderId);
			message.raiseError("MFI_54189", orderNumber);
		}
		
		
	}
	
	/**
	 * Only the privilege and ACTIVE checks run; no variable check, since nothing is added to the
	 * package.
	 */
	public void deleteWorkOrderFromPackage(String workPackageId,  String orderId) {
		//validate user privilege for this operation
		validator.checkUserPrivilege("UPDATE_ORDER_ASSIGNMENT");
		
		//Check workPackage status is valid for this operation
		checkWorkPackageStatus(workPackageId);
		
		//Delete the workOrder from workPackage
		workPackageDao.deleteWorkOrder(workPackageId, orderId);
	}
	
	/**
	 * Both statuses come from one query and the first two entries get the same rule, so which
	 * entry belongs to which package does not matter; fewer than two entries makes get(1) throw
	 * IndexOutOfBoundsException.
	 */
	private void checkWorkPackageStatuses(String fromWorkPackageId, String toWorkPackageId) {
		
		//get package status
		List statuses = workPackageDao.selectOWPStatuses(fromWorkPackageId, toWorkPackageId);
		validateWorkPackageStatus((String)statuses.get(0));
		validateWorkPackageStatus((String)statuses.get(1));
	}

	private void checkWorkPackageStatus(String workPackageId) {
		
		String owpStatus = workPackageDao.selectOWPStatus(workPackageId);
		validateWorkPackageStatus(owpStatus);
	}
	
	private void validateWorkPackageStatus(String workPackageStatus) {
		// StringUtils.equals is null-safe and case-sensitive, so a null status or a value such as
		// Active both fail.
		if (!StringUtils.equals(workPackageStatus, "ACTIVE")) {
			message.raiseError("MFI_3FD33B4AF971332AE0440003BA041A64");
		}
	}

	
	/**
	 * Probes the target package once per variable of the order; an order with no variables passes
	 * without any probe. Exceptions other than IncorrectResultSizeDataAccessException propagate
	 * unchanged.
	 */
	private void checkVariableAlreadyExistInPackage(String orderId, String packageId) {
		
		List variableList = sfwidCDCVariableDao.selectOrderVariableList(orderId);

		Iterator variableIterator = variableList.listIterator();
		while (variableIterator.hasNext()) {
			Map row = (Map) variableIterator.next();
			String variableName = (String) row.get("VARIABLE_NAME");
			try {
				// A row found means the package already uses the variable. No row throws
				// IncorrectResultSizeDataAccessException with size 0, and the variable is free.
				sfwidCDCVariableDao.selectdataCollectionUom(orderId, variableName, packageId);
				message.raiseError("MFI_3E4005D44A7E431DE0440003BA041A64", variableName);
			} catch (IncorrectResultSizeDataAccessException irsdae) {
				// A size of 2 or more means several rows matched, which is still a clash, so the
				// same error as for one row is raised.
				if (irsdae.getActualSize() > 0) {
					message.raiseError("MFI_3E4005D44A7E431DE0440003BA041A64", variableName);
				}
			}
		}
	}
	
	
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}
	
	public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
		this.workPackageDao = workPackageDao;
	}
	
	public void setSfwidCdcVariableDao(ICDCVariableDao sfwidCdcVariableDao) {
		this.sfwidCDCVariableDao = sfwidCdcVariableDao;
	}
	
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}
}
