/*
 * Runs the service operations for planning work packages, which the code also calls release
 * packages. It creates and updates packages after parsing their dates and checking their
 * effectivity, and it enforces the rules for moving between statuses. It moves plans, inspection
 * plans and multimedia objects from one package to another, then recomputes the status of both
 * packages. It refuses to delete a package that still has dependants. For the user interface it
 * builds task-list rows with display text and links, launches editing tools, opens task update
 * windows and passes task completion to the workflow. Insert, update, delete and the move methods
 * all call checkUserPriv; the read and launch methods do not. Each collaborator is held in a field
 * that is set through a setter, except step, which is annotated with @Reference.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWorkFlow;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IWorkPackage;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Every field holds a collaborator, and no field keeps per-call data, so concurrent calls share
 * only these collaborators. Each public operation reads its state through the DAOs and writes it
 * back through them.
 */
public class WorkPackageImpl implements IWorkPackage {

	private IMessage					message				= null;
	private IWorkPackageDao				workPackageDao		= null;
	private ITaskDao					taskDao				= null;
	private IValidator					validator			= null;
	private IEvent						event				= null;
	private IWorkFlow					workFlow			= null;
	private IInspectionPlanDao			inspectionPlanDao	= null;
	private IParameters					parameters			= null;
	private IWrapUtils					wrapUtils			= null;
	private IReleasePlanningDao			releasePlanningDao  = null;
	private IReleasePackageDao 			releasePackageDao	= null;
	private IMultiMediaObjectDao		multiMediaObjectDao	= null;
	private IOrderDao					orderDao			= null;
	private IBomDao						bomDao				= null;
	@Reference
	private IStep						step 				= null;
	
	/**
	 * Every mutating method in this class passes the same PWP_EDIT privilege through this helper.
	 * Changing the string here changes access to insert, update, delete and all of the move
	 * operations at once.
	 */
	private void checkUserPriv() {
		validator.checkUserPrivilege("PWP_EDIT");
	}

	/**
	 * Create work package
	 * 
	 * @param workPackageId
	 *            work package ID
	 * @param workPackageDescription
	 *            Work Package Description
	 * @param workPackageNotes
	 *            Notes relating to work package
	 * */
	public void insertWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes) {
		// This is the shortest create form. The BOM number, BOM change and exclude flag are all
		// null, so the full overload stores the exclude flag as an empty string and, because
		// effectivityType is null, clears every effectivity value.
		insertWorkPackage(workPackageId, workPackageDescription, workPackageNotes, null, null, null);
	}

	/**
	 * Create work package
	 * 
	 * @param workPackageId
	 *            work package ID
	 * @param workPackageDescription
	 *            Work Package Description
	 * @param workPackageNotes
	 *            Notes relating to work package
	 * @param bomNumber
	 *            BOM number
	 * @param manufacturingBomChange
	 *            Manufacturing bom change
	 * @param excludeItemListPartFlag
	 *            exclude item list parts from BOM
	 * */
	public void insertWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes,
			String bomNumber, String manufacturingBomChange, String excludeItemListPartFlag) {
		// The thirteen nulls fill the change-authorization, priority, date, disposition,
		// responsibility and effectivity parameters in order. A null effectivityType sends the
		// full overload into its "no effectivity" branch.
		insertWorkPackage(workPackageId, workPackageDescription, workPackageNotes, bomNumber, manufacturingBomChange,
				excludeItemListPartFlag, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Create work package
	 * 
	 * @param workPackageId
	 *            work package ID
	 * @param workPackageDescription
	 *            Work Package Description
	 * @param workPackageNotes
	 *            Notes relating to work package
	 * @param bomNumber
	 *            BOM number
	 * @param manufacturingBomChange
	 *            Manufacturing bom change
	 * @param excludeItemListPartFlag
	 *            exclude item list parts from BOM
	 * @param changeAuthorizeNumber
	 *            Change authorization number
	 * @param changeAuthorizeType
	 *            Change authorization doc type
	 * @param changeAuthorizeNotes
	 *            Notes about the change autorization
	 * @param priority
	 *            Priority
	 * @param startDate
	 *            Start date
	 * @param endDate
	 *            End date
	 * @param disposition
	 *            Disposition
	 * @param responsibilityUserId
	 *            Responsibility
	 * @param effectivityType
	 *            Type of effectivity
	 * @param effectivityFrom
	 *            Effective from date
	 * @param effectivityThru
	 *            Effective through date
	 * @param effectivityFromDateString
	 *            Effective from Date
	 * @param effectivityThruDateString
	 *            Effective through Date
	 * */
	public void insertWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes,
			String bomNumber, String manufacturingBomChange, String excludeItemListPartFlag,
			String changeAuthorizeNumber, String changeAuthorizeType, String changeAuthorizeNotes, String priority,
			String startDateString, String endDateString, String disposition, String responsibilityUserId,
			String effectivityType, String effectivityFrom, String effectivityThru,
			String effectivityFromDateString, String effectivityThruDateString) {
		// The three change-authorization arguments are not part of the forwarded list. All parsing
		// and validation happens in the 16-argument overload.
		insertWorkPackage(workPackageId, workPackageDescription, workPackageNotes, bomNumber, manufacturingBomChange,
				excludeItemListPartFlag, priority, startDateString, endDateString, disposition,
				responsibilityUserId, effectivityType, effectivityFrom, effectivityThru,
				effectivityFromDateString, effectivityThruDateString);
	}

	/**
	 * Create work package
	 * 
	 * @param workPackageId
	 *            work package ID
	 * @param workPackageDescription
	 *            Work Package Description
	 * @param workPackageNotes
	 *            Notes relating to work package
	 * @param bomNumber
	 *            BOM number
	 * @param manufacturingBomChange
	 *            Manufacturing bom change
	 * @param excludeItemListPartFlag
	 *            exclude item list parts from BOM
	 * @param priority
	 *            Priority
	 * @param startDate
	 *            Start date
	 * @param endDate
	 *            End date
	 * @param disposition
	 *            Disposition
	 * @param responsibilityUserId
	 *            Responsibility
	 * @param effectivityType
	 *            Type of effectivity
	 * @param effectivityFrom
	 *            Effective from date
	 * @param effectivityThru
	 *            Effective through date
	 * @param effectivityFromDateString
	 *            Effective from Date
	 * @param effectivityThruDateString
	 *            Effective through Date
	 * */
	public void insertWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes,
			String bomNumber, String manufacturingBomChange, String excludeItemListPartFlag, String priority,
			String startDateString, String endDateString, String disposition, String responsibilityUserId,
			String effectivityType, String effectivityFrom, String effectivityThru,
			String effectivityFromDateString, String effectivityThruDateString) {
		// The parsed dates start as null, so an absent string leaves the matching column empty and
		// no parse is attempted.
		java.util.Date inputEffectivityFromDate = null;
		java.util.Date inputEffectivityThruDate = null;
		java.util.Date startDate = null;
		java.util.Date endDate = null;
		// The four date strings are parsed one at a time. A ParseException raises MFI_50848
		// together with the client's @ShortDateFormat, so the message can show the expected
		// pattern. The assignment never happens in that case, so the Date stays null.
		if (effectivityFromDateString != null) {
			try {
				inputEffectivityFromDate = SoluminaUtils.parseDate(effectivityFromDateString);
			} catch (ParseException e) {
				message.raiseError("MFI_50848", parameters.getClientSessionParameter("@ShortDateFormat"));
			}
		}
		if (effectivityThruDateString != null) {
			try {
				inputEffectivityThruDate = SoluminaUtils.parseDate(effectivityThruDateString);
			} catch (ParseException e) {
				message.raiseError("MFI_50848", parameters.getClientSessionParameter("@ShortDateFormat"));
			}
		}
		if (startDateString != null) {
			try {
				startDate = SoluminaUtils.parseDate(startDateString);
			} catch (ParseException e) {
				message.raiseError("MFI_50848", parameters.getClientSessionParameter("@ShortDateFormat"));
			}
		}
		if (endDateString != null) {
			try {
				endDate = SoluminaUtils.parseDate(endDateString);
			} catch (ParseException e) {
				message.raiseError("MFI_50848", parameters.getClientSessionParameter("@ShortDateFormat"));
			}
		}
		// The order check runs only when both ends are present. Date.after is strict, so a start
		// equal to the end passes, while a start one day later than the end raises the error.
		if (startDate != null && endDate != null && startDate.after(endDate)) {
			message.raiseError("MFI_8EEEBDE498354E67AABE501A5F50F0C3");
		}
		// The effectivity range uses the same rule: the from date may equal the thru date but may
		// not follow it, and the check is skipped when either date is missing.
		if (inputEffectivityFromDate != null && inputEffectivityThruDate != null
				&& inputEffectivityFromDate.after(inputEffectivityThruDate)) {
			message.raiseError("MFI_B5F856E44CF34727BC8A104BA9187450");
		}
		// There are three cases, keyed on effectivityType. An empty type clears effectivityFrom,
		// effectivityThru and both date strings. Any type other than DATE keeps the text range,
		// drops the parsed dates and requires effectivityFrom. DATE drops the text range and
		// requires a parsed from date.
		if (StringUtils.isEmpty(effectivityType)) {
			effectivityFrom = null;
			effectivityThru = null;
			effectivityFromDateString = null;
			effectivityThruDateString = null;
		} else if (!StringUtils.equals(effectivityType, "DATE")) {
			inputEffectivityFromDate = null;
			inputEffectivityThruDate = null;
			validator.checkMandatoryField("Effectivity From", effectivityFrom);
		} else {
			effectivityFrom = null;
			effectivityThru = null;
			if (inputEffectivityFromDate == null) {
				// No string exists for a missing date, so null is passed as the value to report
				// Effectivity From Date as a missing mandatory field. The cast selects the String
				// overload of checkMandatoryField.
				validator.checkMandatoryField("Effectivity From Date", (String) null);
			}
		}
		// This runs after the three-way split, so step receives only the values kept for the
		// chosen type. For a DATE type, the text range is already null here.
		step.validateEffectivities(effectivityType, effectivityFrom, effectivityThru, inputEffectivityFromDate,
				inputEffectivityThruDate);

		// The privilege check comes after all input validation, so a bad date or a missing
		// effectivity field is reported before a missing privilege.
		checkUserPriv();
		boolean isWorkPackagExists = workPackageDao.selectIsWorkPackageExists(workPackageId);
		// A duplicate ID raises MFI_87816 with the ID. The insert sits in the else branch, so a
		// duplicate never reaches workPackageDao.insertWorkPackage.
		if (isWorkPackagExists) {
			message.raiseError("MFI_87816", workPackageId);
		} else {
			// The exclude-item-list flag is tied to a BOM. Without a BOM number it is forced to an
			// empty string, whatever the caller sent.
			if (StringUtils.isEmpty(bomNumber)) {
				excludeItemListPartFlag = "";
			}
			// The DAO receives the parsed Date objects rather than the original strings. Which
			// effectivity values are filled depends on the branch taken above.
			workPackageDao.insertWorkPackage(workPackageId, workPackageDescription, workPackageNotes, bomNumber,
					manufacturingBomChange, excludeItemListPartFlag, priority, startDate, endDate,
					disposition, responsibilityUserId, effectivityType, effectivityFrom, effectivityThru,
					inputEffectivityFromDate, inputEffectivityThruDate);
		}
	}

	/**
	 * Update work package
	 * 
	 * @param workPackageId
	 *            work package ID
	 * @param workPackageDescription
	 *            Work Package Description
	 * @param workPackageNotes
	 *            Notes relating to work package
	 * @param workPackageStatus
	 *            Work package status
	 * */
	public void updateWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes,
			String workPackageStatus) {
		// Passes null for the BOM number, BOM change and exclude flag, so the full overload stores
		// the exclude flag as an empty string.
		updateWorkPackage(workPackageId, workPackageDescription, workPackageNotes, workPackageStatus, null, null, null);
	}

	/**
	 * Update work package
	 * 
	 * @param workPackageId
	 *            work package ID
	 * @param workPackageDescription
	 *            Work Package Description
	 * @param workPackageNotes
	 *            Notes relating to work package
	 * @param workPackageStatus
	 *            Work package status
	 * @param bomNumber
	 *            BOM number
	 * @param manufacturingBomChange
	 *            Manufacturing bom change
	 * @param excludeItemListPartFlag
	 *            exclude item list parts from BOM
	 * */
	public void updateWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes,
			String workPackageStatus, String bomNumber, String manufacturingBomChange, String excludeItemListPartFlag) {
		// The thirteen trailing nulls cover the change-authorization, scheduling, responsibility
		// and effectivity parameters. A null effectivityType clears every effectivity value in the
		// full overload.
		updateWorkPackage(workPackageId, workPackageDescription, workPackageNotes, workPackageStatus, bomNumber,
				manufacturingBomChange, excludeItemListPartFlag, null, null, null, null, null, null, null, null, null,
				null, null, null, null);
	}

	/**
	 * Update work package
	 * 
	 * @param workPackageId
	 *            work package ID
	 * @param workPackageDescription
	 *            Work Package Description
	 * @param workPackageNotes
	 *            Notes relating to work package
	 * @param workPackageStatus
	 *            Work package status
	 * @param bomNumber
	 *            BOM number
	 * @param manufacturingBomChange
	 *            Manufacturing bom change
	 * @param excludeItemListPartFlag
	 *            exclude item list parts from BOM
	 * @param changeAuthorizeNumber
	 *            Change authorization number
	 * @param changeAuthorizeType
	 *            Change authorization doc type
	 * @param changeAuthorizeNotes
	 *            Notes about the change autorization
	 * @param priority
	 *            Priority
	 * @param startDate
	 *            Start date
	 * @param endDate
	 *            End date
	 * @param disposition
	 *            Disposition
	 * @param responsibilityUserId
	 *            Responsibility
	 * @param effectivityType
	 *            Type of effectivity
	 * @param effectivityFrom
	 *            Effective from date
	 * @param effectivityThru
	 *            Effective through date
	 * @param effectivityFromDateString
	 *            Effective from Date
	 * @param effectivityThruDateString
	 *            Effective through Date
	 * */
	public void updateWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes,
			String workPackageStatus, String bomNumber, String manufacturingBomChange, String excludeItemListPartFlag,
			String changeAuthorizeNumber, String changeAuthorizeType, String changeAuthorizeNotes, String priority,
			String startDateString, String endDateString, String disposition, String responsibilityUserId,
			String effectivityType, String effectivityFrom, String effectivityThru,
			String effectivityFromDateString, String effectivityThruDateString) {
		// Forwards to the 17-argument overload without the change-authorization arguments. That
		// overload holds all of the update logic.
		updateWorkPackage(workPackageId, workPackageDescription, workPackageNotes, workPackageStatus, bomNumber,
				manufacturingBomChange, excludeItemListPartFlag, priority, startDateString, endDateString,
				disposition, responsibilityUserId, effectivityType, effectivityFrom, effectivityThru,
				effectivityFromDateString, effectivityThruDateString);

	}

	/**
	 * Update work package
	 * 
	 * @param workPackageId
	 *            work package ID
	 * @param workPackageDescription
	 *            Work Package Description
	 * @param workPackageNotes
	 *            Notes relating to work package
	 * @param workPackageStatus
	 *            Work package status
	 * @param bomNumber
	 *            BOM number
	 * @param manufacturingBomChange
	 *            Manufacturing bom change
	 * @param excludeItemListPartFlag
	 *            exclude item list parts from BOM
	 * @param priority
	 *            Priority
	 * @param startDate
	 *            Start date
	 * @param endDate
	 *            End date
	 * @param disposition
	 *            Disposition
	 * @param responsibilityUserId
	 *            Responsibility
	 * @param effectivityType
	 *            Type of effectivity
	 * @param effectivityFrom
	 *            Effective from date
	 * @param effectivityThru
	 *            Effective through date
	 * @param effectivityFromDateString
	 *            Effective from Date
	 * @param effectivityThruDateString
	 *            Effective through Date
	 * */
	public void updateWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes,
			String workPackageStatus, String bomNumber, String manufacturingBomChange, String excludeItemListPartFlag,
			String priority, String startDateString, String endDateString, String disposition,
			String responsibilityUserId, String effectivityType, String effectivityFrom, String effectivityThru,
			String effectivityFromDateString, String effectivityThruDateString) {
		String planId = null;
		Number planVersion = null;
		Number planRevision = null;
		Number planAlterations = null;
		String revisionStatus = null;
		boolean updateWorkPackage = true;
		java.util.Date inputEffectivityFromDate = null;
		java.util.Date inputEffectivityThruDate = null;
		java.util.Date startDate = null;
		java.util.Date endDate = null;
		// Date parsing, the order checks and the effectivity case split match insertWorkPackage
		// step for step. A change to those rules has to be made in both methods to keep create and
		// update consistent.
		if(effectivityFromDateString!=null){
			try {
				inputEffectivityFromDate = SoluminaUtils.parseDate(effectivityFromDateString);
			} catch (ParseException e) {
				message.raiseError("MFI_50848",parameters.getClientSessionParameter("@ShortDateFormat"));
			}
		}
		if(effectivityThruDateString!=null){
			try {
				inputEffectivityThruDate = SoluminaUtils.parseDate(effectivityThruDateString);
			} catch (ParseException e) {
				message.raiseError("MFI_50848",parameters.getClientSessionParameter("@ShortDateFormat"));
			}
		}
		if(startDateString!=null){
			try {
				startDate = SoluminaUtils.parseDate(startDateString);
			} catch (ParseException e) {
				message.raiseError("MFI_50848",parameters.getClientSessionParameter("@ShortDateFormat"));
			}
		}
		if(endDateString!=null){
			try {
				endDate = SoluminaUtils.parseDate(endDateString);
			} catch (ParseException e) {
				message.raiseError("MFI_50848",parameters.getClientSessionParameter("@ShortDateFormat"));
			}
		}
				
		if(startDate != null && endDate !=null && startDate.after(endDate)){
			message.raiseError("MFI_8EEEBDE498354E67AABE501A5F50F0C3");
		}
		if(inputEffectivityFromDate != null && inputEffectivityThruDate !=null && inputEffectivityFromDate.after(inputEffectivityThruDate)){
			message.raiseError("MFI_B5F856E44CF34727BC8A104BA9187450");
		}
		if(StringUtils.isEmpty(effectivityType)){
			effectivityFrom=null;
			effectivityThru=null;
			effectivityFromDateString=null;
			effectivityThruDateString=null;
		}
		else if(!StringUtils.equals(effectivityType, "DATE")){
			inputEffectivityFromDate=null;
			inputEffectivityThruDate=null;
			validator.checkMandatoryField("Effectivity From",effectivityFrom);
		}
		else{
			effectivityFrom=null;
			effectivityThru=null;
			if(inputEffectivityFromDate==null){
				validator.checkMandatoryField("Effectivity From Date", (String)null);
			}
		}
		step.validateEffectivities(effectivityType, effectivityFrom, effectivityThru, inputEffectivityFromDate, inputEffectivityThruDate);

		// As in insert, the privilege check follows validation of the input dates and effectivity.
		checkUserPriv();
		boolean isWorkPackagExists = workPackageDao.selectIsWorkPackageExists(workPackageId);
			// Update requires the package to exist, which is the reverse of the duplicate check in
			// insert.
			if (!isWorkPackagExists) {
				message.raiseError("MFI_52282");
			}
		// The status is mandatory on update because the transition rules below are keyed on the
		// requested status.
		validator.checkMandatoryField("Status", workPackageStatus);

		// The stored status is read so the requested status can be compared with it. An unchanged
		// status skips every transition branch below.
		String oldWorkPackageStatus = workPackageDao.selectWorkPackageStatus(workPackageId);
		boolean isOldAndNewPackageStatusSame = StringUtils.equals(oldWorkPackageStatus, workPackageStatus);
		// These are the allowed changes: RELEASED only from ACTIVE, CANCELED only from PENDING,
		// PENDING only from CANCELED, and ACTIVE only from RELEASED. For example, old ACTIVE to
		// new RELEASED passes, while old PENDING to new RELEASED raises the transition error with
		// ACTIVE as the required status. Any status not listed has no transition check.
		if (StringUtils.equals(workPackageStatus, "RELEASED") && !isOldAndNewPackageStatusSame) {
			if (!StringUtils.equals(oldWorkPackageStatus, "ACTIVE")) {
				message.raiseError("MFI_1D0F177A5DCB4158B9C18D55ADF2EB4B", "ACTIVE", workPackageStatus);
			}
			// Releasing also requires that the package holds no incomplete planned action.
			boolean activePlannedActionsExists = releasePlanningDao.isInCompleteActionExistsInPWP(workPackageId);

			if (activePlannedActionsExists) {
				message.raiseError("MFI_280EA05214334103B85D09118D9F987E", workPackageStatus);
			}

			// getActiveTasks with ACTIVE requests the active-only list. Because getActiveTasks
			// pads an empty result with one all-null row, size() is always at least 1, so the
			// TASK_ID test is what actually detects an active task.
			List activeTasks = getActiveTasks(workPackageId, "ACTIVE"); 
			if (activeTasks.size() > 0) {
				Map row = (Map) activeTasks.get(0);
				String taskId = (String) row.get("TASK_ID");
				if (StringUtils.isNotEmpty(taskId)) {
					message.raiseError("MFI_3E02B505263E4FFDBB96A8874D2FE219", workPackageStatus);

				}
			}
			//check if the work package having active order /Bom for complete plan action
			List activeTaskOrderBomForCompletePlanAction = workPackageDao
					.selectActiveTaskOrderBomForCompletePlanAction(workPackageId);
			// Only the first returned row is examined, and an order ID takes precedence over a BOM
			// ID. A BOM is reported as "bomNo,mbomRev,itemNo,itemRev", so BOM B1 at change A for
			// item P100 at revision C shows as B1,A,P100,C.
			if (activeTaskOrderBomForCompletePlanAction.size() > 0) {
				Map row = (Map) activeTaskOrderBomForCompletePlanAction.get(0);				
				String orderId = (String) row.get("ORDER_ID");
				String bomId = (String) row.get("BOM_ID");
				if (StringUtils.isNotEmpty(orderId)) {
					// The order number is looked up so the message shows a readable number rather
					// than the internal order ID.
					String orderNo = orderDao.selectOrderNumberByOrderId(orderId);
					message.raiseError("MFI_F78A4B1502A442DDBCC7C304105391F7", workPackageStatus, orderNo);
				} else if (StringUtils.isNotEmpty(bomId)) {
					Map bomInfoMap = bomDao.selectBomInfo(bomId);
					String itemNo 		= (String) bomInfoMap.get("PART_NO");
					String itemRev 		= (String) bomInfoMap.get("PART_CHG");
					String bomNo 		= (String) bomInfoMap.get("BOM_NO");
					String mbomRev 		= (String) bomInfoMap.get("MFG_BOM_CHG");
					String bomString = bomNo + "," + mbomRev + "," + itemNo + "," + itemRev;
					message.raiseError("MFI_DAF125DCAD5248908E2CFDA359FD3686", workPackageStatus, bomString);
				}
			}
		} else if (StringUtils.equals(workPackageStatus, "CANCELED") && !isOldAndNewPackageStatusSame) {
			if (!StringUtils.equals(oldWorkPackageStatus, "PENDING")) {
				message.raiseError("MFI_1D0F177A5DCB4158B9C18D55ADF2EB4B", "PENDING", workPackageStatus);
			}
		} else if (StringUtils.equals(workPackageStatus, "PENDING") && !isOldAndNewPackageStatusSame) {
			if (!StringUtils.equals(oldWorkPackageStatus, "CANCELED")) {
				message.raiseError("MFI_1D0F177A5DCB4158B9C18D55ADF2EB4B", "CANCELED", workPackageStatus);
			}
		} else if (StringUtils.equals(workPackageStatus, "ACTIVE") && !isOldAndNewPackageStatusSame) {
			if (!StringUtils.equals(oldWorkPackageStatus, "RELEASED")) {
				message.raiseError("MFI_1D0F177A5DCB4158B9C18D55ADF2EB4B", "RELEASED", workPackageStatus);
			}
		} else if (StringUtils.equals(workPackageStatus, "IN QUEUE") && !isOldAndNewPackageStatusSame) {
			if (!StringUtils.equals(oldWorkPackageStatus, "IN QUEUE")) {
			   message.raiseError("MFI_1D0F177A5DCB4158B9C18D55ADF2EB4B", "IN QUEUE", workPackageStatus);
		    }
		}

		// This is the same BOM rule as in insert: without a BOM number, the exclude flag is stored
		// as an empty string.
		if (StringUtils.isEmpty(bomNumber)) {
			excludeItemListPartFlag = "";
		}

		// The new status is written by this same DAO call, together with every other column, and
		// the dates are passed as the parsed Date values.
		workPackageDao.updateWorkPackage(workPackageId, workPackageDescription, workPackageNotes, workPackageStatus,
				bomNumber, manufacturingBomChange, excludeItemListPartFlag, priority, startDate, endDate,
				disposition, responsibilityUserId, effectivityType, effectivityFrom, effectivityThru,
				inputEffectivityFromDate, inputEffectivityThruDate);
	}

	/**
	 * Update plan record
	 * 
	 * @param planId
	 *            Plan Id
	 * @param planVersion
	 *            Plan version
	 * @param planRevision
	 *            Plan Rev
	 * @param toWorkPackage
	 *            work package Id
	 * 
	 * */
	@Override
	public void updateWorkPackageForSinglePlan(String toWorkPackage, String fromWorkPackage,String planId, Number planVersion,Number planRevision  ) {
		// Moves a single plan version and revision from fromWorkPackage to toWorkPackage, then
		// recomputes the status of both packages. The privilege check runs first, before any
		// argument is examined.
		String workPackageStatus = null;
		
		checkUserPriv();
		// An empty target raises FND28_25. The later isNotEmpty test on toWorkPackage repeats this
		// condition.
		if (StringUtils.isEmpty(toWorkPackage)) {
			message.raiseError("FND28_25");
		}
		workPackageStatus = workPackageDao.selectWorkPackageStatus(toWorkPackage);
		// A RELEASED or CANCELED target cannot receive plans. The offending status is included in
		// the error.
		if (StringUtils.equals(workPackageStatus, "RELEASED") || StringUtils.equals(workPackageStatus, "CANCELED")) {
			message.raiseError("MFI_52541", workPackageStatus);
		}

		
		// The count is filtered only by the source package and the plan ID, version and revision;
		// every other filter is null. A count of zero means the plan is not in fromWorkPackage and
		// raises MFI_51623.
		int cnt = taskDao.selectPlanningTaskCount(null, null, fromWorkPackage, planId, planVersion, planRevision, null);
		boolean planExists = cnt > 0;
		if (!planExists) {
			message.raiseError("MFI_51623");
		}
		
		// The plan's package reference is moved first, then its release-package link, with a fixed
		// 0 passed after the plan revision.
		workPackageDao.updateWorkPackageForSinglePlan(toWorkPackage, fromWorkPackage, planId, planVersion, planRevision);		
		workPackageDao.updateReleasePackageForProcessPlan(planId, planVersion, planRevision, Integer.valueOf(0), toWorkPackage);
		// The source is recomputed only when it is non-empty and differs from the target, so a
		// move within one package skips this block. The source status is read only after the DAO
		// moves above have run.
		if (StringUtils.isNotEmpty(fromWorkPackage) && !StringUtils.equals(fromWorkPackage, toWorkPackage)) {
			 String fromReleasePackageStatus = workPackageDao.selectWorkPackageStatus(fromWorkPackage);
			 
			if (StringUtils.equals(fromReleasePackageStatus, "RELEASED") || StringUtils.equals(fromReleasePackageStatus, "CANCELED")) {
					message.raiseError("MFI_52541", fromReleasePackageStatus);
			}
			 // Only an ACTIVE or IN QUEUE source can fall back to IN QUEUE or PENDING once it
			 // loses its last task.
			 if(StringUtils.equals(fromReleasePackageStatus, "ACTIVE") || StringUtils.equals(fromReleasePackageStatus, "IN QUEUE")){
				 updateRelPkgStausIfTaskNotExist(fromWorkPackage, fromReleasePackageStatus);
			 }
		}
		
		if(StringUtils.isNotEmpty(toWorkPackage)){
			// The target's status is re-read after the move. A PENDING or IN QUEUE target is
			// promoted to ACTIVE, recorded under the current user name. An ACTIVE target is left
			// as it is.
			String releasePackageStatus = workPackageDao.selectWorkPackageStatus(toWorkPackage);
			
			if(StringUtils.equals(releasePackageStatus, "PENDING") || StringUtils.equals(releasePackageStatus, "IN QUEUE")){
				releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "ACTIVE", toWorkPackage,ContextUtil.getUsername());
		   }	
		}		
		
	}
	@Override
	public void updateRelPkgStausIfTaskNotExist(String fromWorkPackage, String fromReleasePackageStatus) {
		// Calls the DAO directly with false, not getActiveTasks, so an empty package really yields
		// an empty list and size() can reach 0. This is how the method decides that a package has
		// lost its last task.
		List allRelPkgTask = workPackageDao.selectActiveTasks(fromWorkPackage, false);
		
		if (allRelPkgTask.size() <= 0) {
			
			// With no tasks left, planned actions decide the result. If actions exist but none is
			// complete, the package moves to IN QUEUE unless it is already IN QUEUE. If there are
			// no actions at all, it moves to PENDING. For example, an ACTIVE package with two open
			// actions becomes IN QUEUE, and with no actions it becomes PENDING.
			boolean isPlannedActionExistsInPkg = releasePlanningDao.isActionExistsInPWP(fromWorkPackage);

			if(isPlannedActionExistsInPkg){
				
				boolean isCompletePlannedActionExistsInPkg = releasePlanningDao.isCompleteActionExistsInPWP(fromWorkPackage);
				
				// If any planned action is complete, the status is left unchanged, even though the
				// package has no tasks.
				if(!isCompletePlannedActionExistsInPkg && !StringUtils.equals(fromReleasePackageStatus, "IN QUEUE")){				
					releasePackageDao.updateReleasePackageStatus(fromReleasePackageStatus, "IN QUEUE", fromWorkPackage, ContextUtil.getUsername());	
				}				
			}else{
				
				// The current status is passed as the first argument, as in every other call to
				// updateReleasePackageStatus in this class, whether it is ACTIVE or IN QUEUE.
				releasePackageDao.updateReleasePackageStatus(fromReleasePackageStatus, "PENDING", fromWorkPackage, ContextUtil.getUsername());				
			}
		}
	}

	/**
	 * Update multiple plans and inspection plans
	 * 
	 * @param toWorkPackage
	 *            To work pacakge ID
	 * @param fromWorkPackage
	 *            From work package ID
	 * 
	 * */
	public void updateWorkPackageForAllPlans(String toWorkPackage, String fromWorkPackage) {
		// Moves every plan and inspection plan from one package to another. Unlike the single-plan
		// move, both packages' statuses are checked before any data changes.
		checkUserPriv();
		if (StringUtils.isEmpty(toWorkPackage)) {
			message.raiseError("FND28_25");
		}

		if (StringUtils.isNotEmpty(toWorkPackage)) {
			String pwpStatus = workPackageDao.selectWorkPackageStatus(toWorkPackage);
			if (StringUtils.equals(pwpStatus, "RELEASED") || StringUtils.equals(pwpStatus, "CANCELED")) {
				message.raiseError("MFI_52541", pwpStatus);
			}
		}

		// An empty source skips its status check. The task count and the DAO moves below still
		// receive that empty source value.
		if (StringUtils.isNotEmpty(fromWorkPackage)) {
			String pwpStatus = workPackageDao.selectWorkPackageStatus(fromWorkPackage);
			if (StringUtils.equals(pwpStatus, "RELEASED") || StringUtils.equals(pwpStatus, "CANCELED")) {
				message.raiseError("MFI_52541", pwpStatus);
			}
		}

		// The count is filtered by the source package alone, so it counts every planning task in
		// it. The move is refused only when the source has neither plans nor inspection plans;
		// either one is enough to proceed.
		int cnt = taskDao.selectPlanningTaskCount(null, null, fromWorkPackage, null, null, null, null);
		boolean workPackageHasPlans = cnt > 0;

		boolean workPackageHasInspPlan = workPackageDao.selectWorkPackageHasInspPlans(fromWorkPackage);

		if (!workPackageHasPlans && !workPackageHasInspPlan) {
			message.raiseError("MFI_70C4B6DCDC8E6C75E04400144FA7B7D2");
		}

		// Both DAO moves run every time, so a source that holds only inspection plans still goes
		// through the plan move, and the reverse.
		workPackageDao.updateWorkPackageForAllPlans(toWorkPackage, fromWorkPackage);
		workPackageDao.updateWorkPackageForAllInspPlans(toWorkPackage, fromWorkPackage);
		
		// This is the same source fallback and target promotion as in the single-plan move,
		// applied after the bulk move.
		if(StringUtils.isNotEmpty(fromWorkPackage) && !StringUtils.equals(fromWorkPackage, toWorkPackage)){
			 String fromReleasePackageStatus = workPackageDao.selectWorkPackageStatus(fromWorkPackage);			 
			 if(StringUtils.equals(fromReleasePackageStatus, "ACTIVE") || StringUtils.equals(fromReleasePackageStatus, "IN QUEUE")){
				 updateRelPkgStausIfTaskNotExist(fromWorkPackage, fromReleasePackageStatus);
			  }
		}
		
		if(StringUtils.isNotEmpty(toWorkPackage)){
			String releasePackageStatus = workPackageDao.selectWorkPackageStatus(toWorkPackage);
			
			if(StringUtils.equals(releasePackageStatus, "PENDING") || StringUtils.equals(releasePackageStatus, "IN QUEUE")){				
				releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "ACTIVE", toWorkPackage,ContextUtil.getUsername());				
			}
		}
	}

	public void updateWorkPackageForAllInspPlans(String toWorkPackage, String fromWorkPackage) {
	}

	/**
	 * Delete work package
	 * 
	 * @param workPackageId
	 *            work package ID
	 * */
	public void deleteWorkPackage(String workPackageId) {
		// The deletion checks run in a fixed order, each with its own error: the OBSOLETE ID,
		// plans, plan type, inspection definitions, planned actions, then multimedia objects. The
		// row is deleted only after all of them.
		checkUserPriv();
		// workPackageId is dereferenced here, so it must not be null. OBSOLETE is refused in any
		// letter case, for example "obsolete".
		if (workPackageId.equalsIgnoreCase("OBSOLETE")) {
			message.raiseError("MFI_65B96F194B474A009EC30B6BE3D40BD3");
		}

		// Only the package filter is set, so any planning task of any plan in the package blocks
		// deletion.
		int cnt = taskDao.selectPlanningTaskCount(null, null, workPackageId, null, null, null, null);
		boolean workPackageHasPlans = cnt > 0;

		if (workPackageHasPlans) {
			message.raiseError("MFI_51841");
		}

		// Any non-empty plan type returned for the package blocks deletion, and the type is named
		// in the error.
		String planType = workPackageDao.selectPlanType(workPackageId);
		if (StringUtils.isNotEmpty(planType)) {
			message.raiseError("MFI_EDE0D3BFA95B42F6ABD0015B9F1D4E5D",planType);
		}
		
		boolean inspectionDefExists = workPackageDao.selectInspectionDefExist(workPackageId);
		
		if(inspectionDefExists){
			message.raiseError("MFI_A250C52B7F4A45B28774CA43EB47721F");
		}
		
		boolean isPlannedActionExistsInPkg = releasePlanningDao.isActionExistsInPWP(workPackageId);
		
		if(isPlannedActionExistsInPkg){
			message.raiseError("MFI_366759B4BA714BDAB890F53F0948F2F3");
		}
		
		// Only the first linked multimedia object is reported. Its type maps STDTEXT to Standard
		// Text and STDOPER to Standard Operation; every other type is shown as Illustration.
		List mmObjectsUnderReleasePackage = workPackageDao.selectMMObjectUnderReleasePackage(workPackageId);
		
		if(mmObjectsUnderReleasePackage.size() > 0){
			Map row = (Map) mmObjectsUnderReleasePackage.get(0);
			String objectType = (String) row.get("OBJECT_TYPE");
			String objectDocType = "Illustration";
			if(StringUtils.equals(objectType, "STDTEXT")){
				objectDocType = "Standard Text";
			}else if (StringUtils.equals(objectType, "STDOPER")){
				objectDocType = "Standard Operation"; 
			}
			message.raiseError("MFI_34D8A67FCBDE45579E8235FE2EDF2A56", objectDocType);
		}
		// A database constraint failure during the delete surfaces as Spring's
		// DataIntegrityViolationException. It is turned into MFI_67126 naming the package, which
		// covers references that the checks above do not look for.
		try {
			workPackageDao.deleteWorkPackage(workPackageId);
		} catch (DataIntegrityViolationException ex) {
			message.raiseError("MFI_67126", workPackageId);
		}
	}

	/**
	 * Each setter only assigns its collaborator field. The wiring must supply every collaborator a
	 * method uses before that method is called.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
		this.workPackageDao = workPackageDao;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * pwpIdGet to get the work package ID
	 * 
	 * @param planId
	 *            Plan ID
	 * @param planVersion
	 *            Plan version
	 * @param planRevision
	 *            Plan revision
	 * @param planAlterations
	 *            Plan alterations
	 * @return Work package ID
	 * */
	public String pwpIdGet(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		// When the DAO throws EmptyResultDataAccessException, the method returns an empty string
		// instead. Callers therefore get "" for a plan with no package, and null only if the DAO
		// itself returns null.
		String pwpId = null;
		try {
			pwpId = workPackageDao.selectPwpId(planId, planVersion, planRevision, planAlterations);
		} catch (EmptyResultDataAccessException exception) {
			pwpId = "";
		}
		return pwpId;
	}

	/**
	 * Gets the information of active tasks of work package under processing.
	 * 
	 * @param pwpId
	 *            work package ID
	 * @param calledFrom
	 *            Indicates whether called from start work package or not
	 * @return List
	 * */
	public List getActiveTasks(String pwpId, String calledFrom) {

		// The rows from the DAO are changed in place, given display columns, and collected into a
		// new list.
		List returnList = new ArrayList();
		boolean calledFromActive = false;

		// Only the exact string ACTIVE selects the active-only query. Any other value, including
		// null, passes false.
		if (StringUtils.equals(calledFrom, "ACTIVE")) {
			calledFromActive = true;
		}

		List activeTaskList = workPackageDao.selectActiveTasks(pwpId, calledFromActive);
		// A single formatter is built per call from the client's @DATE_MASK and used for every
		// row.
		String clientFormat = parameters.getClientSessionParameter("@DATE_MASK");
		SimpleDateFormat formatter = new SimpleDateFormat(clientFormat);

		for (Iterator activeTaskIterator = activeTaskList.listIterator(); activeTaskIterator.hasNext();) {
			Map activeTaskMap = (Map) activeTaskIterator.next();

			String planId = (String) activeTaskMap.get("PLAN_ID");
			Number planVersion = (Number) activeTaskMap.get("PLAN_VERSION");
			Number planRevision = (Number) activeTaskMap.get("PLAN_REVISION");
			Number planAlterations = (Number) activeTaskMap.get("PLAN_ALTERATIONS");
			String inspectionPlanId = (String) activeTaskMap.get("INSP_PLAN_ID");
			String inspectionPlanNumber = (String) activeTaskMap.get("INSP_PLAN_NO");
			Number inspectionPlanRevision = (Number) activeTaskMap.get("INSP_PLAN_REV");
			String itemId = (String) activeTaskMap.get("ITEM_ID");
			String ownerCode = (String) activeTaskMap.get("OWNER_CODE");
			Number inspectionDefinitionRevision = (Number) activeTaskMap.get("INSP_DEF_REV");
			String status = (String) activeTaskMap.get("OBJECT_STATUS");
			String taskTypeDisplay = (String) activeTaskMap.get("INSTRUCTIONS_TYPE");
			String taskItem = (String) activeTaskMap.get("TASK_ITEM");
			Timestamp scheduledStartDate = (Timestamp) activeTaskMap.get("SCH_START_DATE");
			Timestamp scheduledEndDate = (Timestamp) activeTaskMap.get("SCH_END_DATE");
			String ownerType = (String) activeTaskMap.get("OWNER_TYPE");
			String partNumber = (String) activeTaskMap.get("PART_NO");
			String partChange = (String) activeTaskMap.get("PART_CHG");
			String ownerName = (String) activeTaskMap.get("OWNER_NAME");
			String planType = (String) activeTaskMap.get("PLAN_TYPE");
			String documentType = (String) activeTaskMap.get("DOC_TYPE");
			String planNumber = (String) activeTaskMap.get("PLAN_NO");
			String securityGroup = (String) activeTaskMap.get("SECURITY_GROUP");
			activeTaskMap.put("SECURITY_GROUP", securityGroup);
			// STATUS is added as a copy of OBJECT_STATUS, so callers can read either key.
			activeTaskMap.put("STATUS", status);
			String objectId = (String) activeTaskMap.get("OBJECT_ID");
			String objectTag = (String) activeTaskMap.get("OBJECT_TAG");
			String objectRev = (String) activeTaskMap.get("OBJECT_REV");

			String taskTypeTemp = taskTypeDisplay;
			// Non-null schedule timestamps are replaced by formatted strings, so in the returned
			// rows SCH_START_DATE and SCH_END_DATE hold Strings rather than Timestamps.
			if (scheduledStartDate != null) {
				activeTaskMap.put("SCH_START_DATE", formatter.format(scheduledStartDate));
			}
			if (scheduledEndDate != null) {
				activeTaskMap.put("SCH_END_DATE", formatter.format(scheduledEndDate));
			}
			
			// params stays empty for task types that none of the branches below match. Those rows
			// keep the TASK_ITEM value from the DAO.
			String params = "";
			if (!StringUtils.equals(taskTypeDisplay, "Mfg Plan") && !StringUtils.equals(taskTypeDisplay, "MRO Plan")) {
				// For an inspection plan task, the document type sets the label. For example, an
				// Audit Plan with number AP7 at revision 2 reads "Audit Plan No=AP7,Rev=2", and
				// its TASK_TYPE_DISP becomes Audit Plan. For an Inspection Plan, TASK_TYPE_DISP
				// stays Insp Plan.
				if (StringUtils.equals(taskTypeDisplay, "Insp Plan")) {
					if(StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")){
						taskItem = "Inspection Plan No=" + inspectionPlanNumber + ",Rev=" + inspectionPlanRevision;
					}else if(StringUtils.equalsIgnoreCase(documentType, "Audit Plan")){
						taskItem = "Audit Plan No="+inspectionPlanNumber + ",Rev="+inspectionPlanRevision;
						taskTypeTemp = "Audit Plan";
					}else if(StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan")){
						taskItem = "CA Investigation Plan No="+inspectionPlanNumber + ",Rev="+inspectionPlanRevision;
						taskTypeTemp = "CA Investigation Plan";
					}					
					params = "INSP_PLAN_ID=" + inspectionPlanId + ",INSP_PLAN_REV=" + inspectionPlanRevision
							+ ",PLAN_TYPE=" + planType;
				} else if (StringUtils.equals(taskTypeDisplay, "Insp Definition")) {
					// The owner type is compared with upper-cased literals, so it must arrive in
					// upper case, such as INTERNAL, SUPPLIER or MANDATE. Any other value keeps the
					// task item from the DAO.
					if (StringUtils.equals(ownerType, StringUtils.upperCase("Internal"))) {
						taskItem = "Part No=" + partNumber + ",Part Rev=" + partChange + ",Rev="
								+ inspectionDefinitionRevision;
					} else if (StringUtils.equals(ownerType, StringUtils.upperCase("Supplier"))) {
						taskItem = "Supplier/Location=" + ownerName + ",Part No=" + partNumber + ",Part Rev="
								+ partChange + ",Rev=" + inspectionDefinitionRevision;
					} else if (StringUtils.equals(ownerType, StringUtils.upperCase("Mandate"))) {
						taskItem = "Requirement Group No=" + ownerName + ",Rev=" + inspectionDefinitionRevision;
					}
					// Only OWNER_CODE goes through wrapUtils.wrapValue; the other parameter values
					// are joined as they are.
					params = "ITEM_ID=" + itemId + ",OWNER_CODE=" + wrapUtils.wrapValue(ownerCode)
							+ ",INSP_DEF_REV=" + inspectionDefinitionRevision + ",STATUS=" + status;
				} else if (StringUtils.equals(taskTypeDisplay, "Standard Operation")) {

					// A standard operation carries the full plan key plus its object ID. Standard
					// texts and illustrations carry only OBJECT_ID.
					taskItem = "Tag=" + objectTag + ",Rev=" + objectRev;
					params = "PLAN_ID=" + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision
							+ ",PLAN_ALTERATIONS=" + planAlterations + ",OBJECT_ID=" + objectId;

				} else if (StringUtils.equals(taskTypeDisplay, "Standard Text")) {
					taskItem = "Tag=" + objectTag + ",Rev=" + objectRev;
					params = "OBJECT_ID=" + objectId;

				} else if (StringUtils.equals(taskTypeDisplay, "Illustration")) {
					taskItem = "Tag=" + objectTag + ",Rev=" + objectRev;
					params = "OBJECT_ID=" + objectId;
				}
			} else {
				// Plan tasks join "Rev" directly to the number, so MRO plan P1 at revision 3 shows
				// "Plan No=P1,Rev3". Both planRevision and, for Mfg Plan, planVersion are
				// dereferenced and so must be non-null.
				taskItem = "";
				if (StringUtils.equals(taskTypeDisplay, "MRO Plan")) {
					taskItem = "Plan No=" + planNumber + ",Rev" + planRevision.toString();
				} else {
					// For a Mfg Plan, item P100 at version 1, revision 2 reads "Item
					// No=P100,Ver=1,Rev2".
					taskItem = "Item No=" + partNumber + ",Ver=" + planVersion.toString() + ",Rev"
							+ planRevision.toString();
				}
				params = "PLAN_ID=" + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision
						+ ",PLAN_ALTERATIONS=" + planAlterations;
			}
			activeTaskMap.put("TASK_ITEM", taskItem);
			activeTaskMap.put("TASK_TYPE_DISP", taskTypeTemp);
			// The task item text becomes the visible text of a blue hypertext link built by
			// event.linkUdv, carrying params. The link is stored as TASK_ITEM_DISP.
			String udvLink = event.linkUdv("MFI_731FDF0AED6F4438E04400144FA7B7D2", "Insert", taskItem, "HYPERTEXT", "",
					"BLUE", params);
			activeTaskMap.put("TASK_ITEM_DISP", udvLink);
			returnList.add(activeTaskMap);
		}
		// When there are no tasks, one row with every expected column set to null is returned, so
		// callers still get the column layout. Callers must test TASK_ID, not size(), to detect
		// real tasks, as the release check in updateWorkPackage does.
		if (returnList.isEmpty()) {
			Map resultRow = new ResultSetMetaDataHashMap();
			resultRow.put("TASK_ITEM", null);
			resultRow.put("TASK_ID", null);
			resultRow.put("TASK_TYPE_DISP", null);
			resultRow.put("TASK_TYPE", null);
			resultRow.put("QUEUE_TYPE", null);
			resultRow.put("QUEUE_ID", null);
			resultRow.put("PRIORITY", null);
			resultRow.put("ASSIGNED_TO_USERID", null);
			resultRow.put("STATUS", null);
			resultRow.put("TASK_STATUS", null);
			resultRow.put("NOTES", null);
			resultRow.put("SCH_START_DATE", null);
			resultRow.put("SCH_END_DATE", null);
			resultRow.put("SCH_DAYS", null);
			resultRow.put("REV_START_DATE", null);
			resultRow.put("REV_END_DATE", null);
			resultRow.put("REV_DAYS", null);
			resultRow.put("UPDT_USERID", null);
			resultRow.put("TIME_STAMP", null);
			resultRow.put("CHANGE_DOC_TYPE", null);
			resultRow.put("CHANGE_DOC_ID", null);
			resultRow.put("PLAN_ID", null);
			resultRow.put("INSP_PLAN_ID", null);
			resultRow.put("INSP_PLAN_REV", null);
			resultRow.put("INSP_PLAN_NO", null);
			resultRow.put("INSP_PLAN_TITLE", null);
			resultRow.put("PLAN_TYPE", null);
			resultRow.put("ITEM_ID", null);
			resultRow.put("OWNER_CODE", null);
			resultRow.put("INSP_DEF_REV", null);
			resultRow.put("OWNER_TYPE", null);
			resultRow.put("OWNER_NAME", null);
			resultRow.put("PART_NO", null);
			resultRow.put("ITEM_TYPE", null);
			resultRow.put("ITEM_SUBTYPE", null);
			resultRow.put("PART_CHG", null);
			resultRow.put("PROGRAM", null);
			resultRow.put("PLAN_VERSION", null);
			resultRow.put("PLAN_REVISION", null);
			resultRow.put("PLAN_ALTERATIONS", null);
			resultRow.put("LOW_NAV_LVL", null);
			resultRow.put("NEW_PART_NO", null);
			resultRow.put("EXTERNAL_PLM_NO", null);
			resultRow.put("EXTERNAL_ERP_NO", null);
			resultRow.put("OBJECT_ID", null);
			resultRow.put("OBJECT_TAG", null);
			resultRow.put("OBJECT_REV", null);
			resultRow.put("TASK_ITEM_DISP", null);
			resultRow.put("SECURITY_GROUP", null);
			returnList.add(resultRow);
		}
		return returnList;
	}

	public void launchTool(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String inspectionPlanId, Number inspectionPlanRevision, String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String status, String planType) {
		// Passes a null objectId, so dispatch starts from the plan ID.
		launchTool(planId, planVersion, planRevision, planAlterations, inspectionPlanId, inspectionPlanRevision,
				itemId, ownerCode, inspectionDefinitionRevision, status, planType, null);
	}

	// launch the tool for a multimedia object, plan, inspection plan or inspection definition
	public void launchTool(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String inspectionPlanId, Number inspectionPlanRevision, String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String status, String planType, String objectId) {

		// The first non-empty key decides the tool, in this order: objectId, then planId,
		// inspectionPlanId and itemId. When all four are empty, nothing is launched.
		String command = "";
		if (StringUtils.isNotEmpty(objectId)) {
			// An object that also has a plan ID is opened as a standard operation on that plan,
			// for example
			// "ExtInvoke(StdOper(PLAN_ID=P1,PLAN_VERSION=1,PLAN_REVISION=2,PLAN_ALTERATIONS=0))".
			if (StringUtils.isNotEmpty(planId)) {
				command = "ExtInvoke(StdOper(PLAN_ID=" + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION="
						+ planRevision + ",PLAN_ALTERATIONS=" + planAlterations + "))";
				event.launchTool(command);
			} else {
				String objectType = null;
				// A missing object row leaves objectType null. That case, and any type other than
				// STDTEXT, opens the Slide tool.
				Map objectTypeAndFileName = multiMediaObjectDao.selectObjectTypeAndFileName(objectId);
				if (objectTypeAndFileName != null) {
					objectType = (String) objectTypeAndFileName.get("OBJECT_TYPE");
				}
				if (StringUtils.equalsIgnoreCase(objectType, "STDTEXT")) {
					command = "ExtInvoke(StdText(OBJECT_ID=" + objectId + "))";
				} else {
					command = "ExtInvoke(Slide(OBJECT_ID=" + objectId + "))";
				}
				event.launchTool(command);
			}
		} else if (StringUtils.isNotEmpty(planId)) {
			// A plan with no object ID is opened through event.launchPlan in EDIT mode rather than
			// through a command string.
			event.launchPlan(planId, planVersion, planRevision, planAlterations, "EDIT");
		} else if (StringUtils.isNotEmpty(inspectionPlanId)) {
			Map inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId,
					inspectionPlanRevision);
			// The document type is read from the inspection plan record. An Inspection Plan opens
			// InspPlanInstruction; every other type opens VerificationPlanInstruction.
			String documentType = (String) inspectionPlanInfo.get("DOC_TYPE");
			if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
				command = "Extinvoke(InspPlanInstruction(INSP_PLAN_ID=" + inspectionPlanId + ",INSP_PLAN_REV="
						+ inspectionPlanRevision + ",PLAN_TYPE=" + planType + "))";
			} else {
				command = "Extinvoke(VerificationPlanInstruction(INSP_PLAN_ID=" + inspectionPlanId + ",INSP_PLAN_REV="
						+ inspectionPlanRevision + ",PLAN_TYPE=" + planType + "))";
			}
			event.launchTool(command);
		} else if (StringUtils.isNotEmpty(itemId)) {
			String ownerType = "";
			// supplierId keeps the original owner code. When the supplier-location flag is Y,
			// ownerCode is replaced by the supplier's work location and the owner type is set to
			// SUPPLIER. Otherwise the owner type is looked up from the item and supplier.
			String supplierId = ownerCode;
			String isSupplierLocationFlag = workPackageDao.selectIsSupplierLocationFlag(itemId, supplierId);

			if (StringUtils.equals(isSupplierLocationFlag, "Y")) {
				ownerType = "Supplier".toUpperCase();
				ownerCode = workPackageDao.selectWorkLocation(supplierId);
			} else {
				ownerType = workPackageDao.selectOwnerType(itemId, supplierId);
			}

			// Both the adjusted owner code and the original supplier ID are wrapped through
			// wrapUtils. The revision, owner type and status are inserted as they are.
			command = "Extinvoke(InspectionDefinition(ITEM_ID=" + itemId + ",OWNER_CODE=" + wrapUtils.wrapValue(ownerCode)
					+ ",SUPPLIER_ID=" + wrapUtils.wrapValue(supplierId) + ",INSP_DEF_REV=" + inspectionDefinitionRevision + ",OWNER_TYPE="
					+ ownerType + ",STATUS=" + "" + status + "))";
			event.launchTool(command);

		}
	}

	public void selectTaskType(String taskType, String queueType, String queueId, String priority,
			String assignedToUserId, String status, String scheduleStartDate, String scheduleEndDate,
			Number scheduleDays, String revisionStartDate, String revisionEndDate, Number revisionDays, String notes) {
		// Passes a null document type. None of the window branches in the full overload match
		// null, so this form opens no window.
		selectTaskType(taskType, queueType, queueId, priority, assignedToUserId, status, scheduleStartDate,
				scheduleEndDate, scheduleDays, revisionStartDate, revisionEndDate, revisionDays, notes, null);
	}

	// opens the update task window depending on task type
	public void selectTaskType(String taskType, String queueType, String queueId, String priority,
			String assignedToUserId, String status, String scheduleStartDate, String scheduleEndDate,
			Number scheduleDays, String revisionStartDate, String revisionEndDate, Number revisionDays, String notes,
			String documentType) {
		// Each value defaults to an empty string, and the two day counts use toString only when
		// they are non-null. A call with only taskType T set yields
		// "TASK_TYPE=T,DOC_TYPE=,QUEUE_TYPE=," and so on.
		String params = "";
		String scheduleDaysTemp = "";
		if (scheduleDays != null) {
			scheduleDaysTemp = scheduleDays.toString();
		}

		String revisionDaysTemp = "";
		if (revisionDays != null) {
			revisionDaysTemp = revisionDays.toString();
		}

		params = "TASK_TYPE=" + StringUtils.defaultIfEmpty(taskType, "") + ",DOC_TYPE="
				+ StringUtils.defaultIfEmpty(documentType, "") + ",QUEUE_TYPE="
				+ StringUtils.defaultIfEmpty(queueType, "") + ",QUEUE_ID=" + StringUtils.defaultIfEmpty(queueId, "")
				+ ",PRIORITY=" + StringUtils.defaultIfEmpty(priority, "") + ",ASSIGNED_TO_USERID="
				+ StringUtils.defaultIfEmpty(assignedToUserId, "") + ",TASK_STATUS="
				+ StringUtils.defaultIfEmpty(status, "") + ",SCH_START_DATE="
				+ StringUtils.defaultIfEmpty(scheduleStartDate, "") + ",SCH_END_DATE="
				+ StringUtils.defaultIfEmpty(scheduleEndDate, "") + ",SCH_DAYS=" + scheduleDaysTemp + ",REV_START_DATE="
				+ StringUtils.defaultIfEmpty(revisionStartDate, "") + ",REV_END_DATE="
				+ StringUtils.defaultIfEmpty(revisionEndDate, "") + ",REV_DAYS=" + revisionDaysTemp + ",NOTES="
				+ StringUtils.defaultIfEmpty(notes, "");

		// The inspection, audit and CA investigation plan types are matched case-insensitively and
		// open one shared update window. Process Plan and the four object types further down must
		// match exactly.
		boolean isDocumentTypeInspectionOrVerification = StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")||
				StringUtils.equalsIgnoreCase(documentType, "Audit Plan") || StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan");
		// Process plans open their own update window under the plan-task title. Any document type
		// not listed opens nothing.
		if (StringUtils.equals(documentType, "Process Plan")) {
			event.showUdv("MF1_1003151", "Update", LanguageUtils.getMessage("update.plan.task"), null, params);
		} else if (isDocumentTypeInspectionOrVerification) {
			event.showUdv("MFI_7324227248746B4BE04400144FA7B7D2", "Update",
					LanguageUtils.getMessage("update.plan.task"), null, params);
		} else if (StringUtils.equals(documentType, "Standard Operation")
				|| StringUtils.equals(documentType, "Illustration") || StringUtils.equals(documentType, "Standard Text")
				|| StringUtils.equals(documentType, "Inspection Definition")) {
			event.showUdv("MFI_625471050345475A90B714BD4F6B80CB", "Update", LanguageUtils.getMessage("update.task"),
					null, params);
		}
	}

	public void completeTask(String taskId, String taskType, String queueType, String status, String notes,
			Number blockEdit) {
		// Passes a null document type, which matches none of the types in the full overload, so no
		// workflow update is made.
		completeTask(taskId, taskType, queueType, status, notes, blockEdit, null);
	}

	// complete task depending on task type
	public void completeTask(String taskId, String taskType, String queueType, String status, String notes,
			Number blockEdit, String documentType) {
		boolean isDocumentTypeInspectionOrVerification = StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")||
				StringUtils.equalsIgnoreCase(documentType, "Audit Plan") || StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan");
		// Only process plans, standard operations, the three inspection-style plan types and
		// inspection definitions reach the workflow. Illustration and Standard Text tasks are not
		// in this list, so they are not completed here.
		if (StringUtils.equals(documentType, "Process Plan") || StringUtils.equals(documentType, "Standard Operation")
				|| isDocumentTypeInspectionOrVerification || StringUtils.equalsIgnoreCase(documentType, "Inspection Definition")) {

			// The three null arguments, and the null after documentType, are passed to
			// workFlowUpdate unchanged.
			workFlow.workFlowUpdate(taskId, taskType, queueType, status, notes, blockEdit, null, null, documentType,
					null);
		}
	}

	/**
	 * Update release package for multimedia object
	 * 
	 * @param fromReleasePackage
	 *            From release package ID
	 * @param toReleasePackage
	 *            To release package ID             
	 * @param objectId           
	 *            Object ID
	 * @param objectType
	 *            Object type
	 * */
	public void updateReleasePackageForMM(String toReleasePackage, String fromReleasePackage, String objectId, String objectType){
		// Moves one multimedia object between release packages using the same steps as the plan
		// moves. The target has its own errors for being empty and for being RELEASED or CANCELED.
		String workPackageStatus = null;		
		checkUserPriv();
		if (StringUtils.isEmpty(toReleasePackage)) {
			message.raiseError("MFI_9F4A980FF6F949F38F60DCD68AF5E839");
		}
		
		workPackageStatus = workPackageDao.selectWorkPackageStatus(toReleasePackage);
		if (StringUtils.equals(workPackageStatus, "RELEASED") || StringUtils.equals(workPackageStatus, "CANCELED")) {
			message.raiseError("MFI_C2E45D1F249C4A5C86C0D0E0A5403CF4", workPackageStatus);
		}		
		// The object is moved before the source package's status is read or checked.
		workPackageDao.updateReleasePackageForMM(toReleasePackage, fromReleasePackage, objectId);
		
		// The source is recomputed only when it is set and differs from the target. A RELEASED or
		// CANCELED source raises MFI_52541.
		if(StringUtils.isNotEmpty(fromReleasePackage) && !StringUtils.equals(fromReleasePackage, toReleasePackage)){
			 String fromReleasePackageStatus = workPackageDao.selectWorkPackageStatus(fromReleasePackage);
			 
			 if (StringUtils.equals(fromReleasePackageStatus, "RELEASED") || StringUtils.equals(fromReleasePackageStatus, "CANCELED")) {
					message.raiseError("MFI_52541",fromReleasePackageStatus);
			 }
			 if(StringUtils.equals(fromReleasePackageStatus, "ACTIVE") || StringUtils.equals(fromReleasePackageStatus, "IN QUEUE")){
				 updateRelPkgStausIfTaskNotExist(fromReleasePackage, fromReleasePackageStatus);			 
			  }
		}
		
		// A target in PENDING or IN QUEUE is promoted to ACTIVE under the current user name, as in
		// the plan moves.
		if(StringUtils.isNotEmpty(toReleasePackage)){
			String releasePackageStatus = workPackageDao.selectWorkPackageStatus(toReleasePackage);
			
			if(StringUtils.equals(releasePackageStatus, "PENDING") || StringUtils.equals(releasePackageStatus, "IN QUEUE")){				
				releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "ACTIVE", toReleasePackage, ContextUtil.getUsername());				
			}
		}
		
		// Only a standard operation gets the extra information update, which runs after the status
		// changes. The literal comes first, so a null objectType simply fails the comparison.
		if(StringUtils.equals("STDOPER", objectType)){
			workPackageDao.updateStandardOperationInfo(objectId);
		}		
				
	}
	
	
	/**
	 * Select information
	 * 
	 * @param workPackageId
	 *            Work package ID
	 * @return List
	 * */
	public List selectEbomCompareInformation(String workPackageId) {
		// Runs the comparison without an extra filter by passing a null where clause.
		return selectEbomCompareInformation(workPackageId, null);
	}

	public List selectEbomCompareInformation(String workPackageId, String whereClause) {
		List returnList = new ArrayList();
		// A null package ID returns an empty list without the padding row. An empty but non-null
		// ID still runs the queries.
		if (workPackageId != null) {

			// The package's stored BOM number, BOM change and exclude flag decide which BOM the
			// package is compared against.
			Map workPackageInfo = workPackageDao.selectWorkPacakgeInformation(workPackageId);
			String bomNumber = (String) workPackageInfo.get("BOM_NO");
			String bomChange = (String) workPackageInfo.get("MFG_BOM_CHG");
			String excludeItemListPartsFlag = (String) workPackageInfo.get("EXCLUDE_ITEM_LIST_PARTS_FLAG");

			returnList = workPackageDao.selectEbomCompareTab(workPackageId, bomNumber, bomChange,
					excludeItemListPartsFlag, whereClause);
			// When the comparison has no rows, a single all-null row carrying the expected columns
			// is returned, so callers always get the layout.
			if (returnList.isEmpty()) {
				Map resultRow = new ResultSetMetaDataHashMap();
				resultRow.put("PART_NO", null);
				resultRow.put("PART_CHG", null);
				resultRow.put("PWP_QTY", null);
				resultRow.put("EBOM_QTY", null);
				resultRow.put("DELTA", null);
				resultRow.put("STATUS", null);
				resultRow.put("IMAGE", null);
				resultRow.put("SECURITY_GROUP", null);
				returnList.add(resultRow);
			}
		}
		return returnList;
	}

	/**
	 * These setters follow the same pattern as the ones above: each assigns exactly one
	 * collaborator and does nothing else.
	 */
	public void setTaskDao(ITaskDao taskDao) {
		this.taskDao = taskDao;
	}
	public void setEvent(IEvent event) {
		this.event = event;
	}
	public void setWorkFlow(IWorkFlow workFlow) {
		this.workFlow = workFlow;
	}
	public void setInspectionPlanDao(IInspectionPlanDao inspectionPlanDao) {
		this.inspectionPlanDao = inspectionPlanDao;
	}
	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}
	public void setReleasePlanningDao(IReleasePlanningDao releasePlanningDao) {
		this.releasePlanningDao = releasePlanningDao;
	}
	public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
		this.releasePackageDao = releasePackageDao;
	}
	public void setMultiMediaObjectDao(IMultiMediaObjectDao multiMediaObjectDao) {
		this.multiMediaObjectDao = multiMediaObjectDao;
	}
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}
	public void setBomDao(IBomDao bomDao) {
		this.bomDao = bomDao;
	}
}
