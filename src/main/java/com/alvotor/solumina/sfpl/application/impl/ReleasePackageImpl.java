/*
 * Turns the planned actions of a change request into concrete UI steps: for each action it finds
 * the impacted, resulting or affected object, checks statuses, and opens a UDV through
 * event.showUdv with a comma-separated key=value parameter string or launches an editor.
 * executeActionForObjects is the entry point; it validates the change request, the action and the
 * release package, then dispatches on object type and action code to one executeActionFor… method.
 * Other public methods record a finished action through
 * changeRequestHelper.updatePlannedActionAndChangeRequest with calledFrom "Complete Action", push
 * latest object revisions and open the object for editing. Several paths share the user's session
 * keys CHANGE_REQUEST_ID, PWP_ID and PLANNED_ACTION_ID.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfor.dao.ISfplPlanDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanNotification;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.application.IReleasePlanning;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderAssembleTextDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfwid.application.IBuildPart;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class ReleasePackageImpl implements IReleasePackage {
	/**
	 * Every collaborator below starts as null and is assigned only by its setter at the end of the
	 * class. Methods dereference them without checks, so each DAO or service a path touches must
	 * be injected before that path runs. releasePackageDao has no access modifier, unlike the
	 * others, and so is visible to other classes in the same package.
	 */
	IReleasePackageDao releasePackageDao = null;
	private IChangeRequestDao changeRequestDao = null;
	private IOrderDao orderDao = null;
	private IHtReferenceText htReferenceText = null;
	
	private IPlanDao planDao = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	private IMessage message = null;
	private IValidator validator = null;
	private IItemDao itemDao = null;
	private IBom bom = null;
	private IInspectionOrderAssembleTextDao inspectionOrderAssembleTextDao= null;
	private IBomDao bomDao = null;
	private IStandardOperationDao standardOperationDao = null;
	private IReleasePlanning releasePlanning = null;
	private IReleasePlanningDao releasePlanningDao = null;
	private IInspectionPlanDao inspectionPlanDao = null;
	private IBuildPart buildPart =  null;
	private IStandardTextDao standardTextDao = null;
	private IFileDao fileDao = null;
	private ISlideDao slideDao = null;
	private IInspectionDefinitionDao inspectionDefinitionDao=null;
	private IWorkPackageDao workPackageDao = null;

    private IGlobalConfigurationDao globalConfigurationsDao = null;
	
	private IPlanNotification planNotification = null;

    private IPlan plan = null;
	private IChangeRequestHelper changeRequestHelper = null;

    @Reference
    private IOrder order = null;
	@Reference
	private IInspectionDefinition inspectionDefinition = null;  
	private ISfplPlanDao sfplPlanDao = null;
	/**
	 * Line terminator appended after the image tag in selectReleasePackageAssembleText; no other
	 * method in this class reads it.
	 */
	String lf = "\n";
    /**
     * Only getLastAuthoringBOMInfo writes to this logger, when no latest BOM revision row is
     * found.
     */
    protected Log logger = LogFactory.getLog(ReleasePackageImpl.class);
    
	/**
	 * Builds a small markup text for one release package and returns it as a one-element list
	 * holding a single map. The text opens a scope marker keyed by the package id, opens a
	 * regular-text style, embeds one fixed image reference followed by a newline and closes the
	 * style. The caller reads the whole text under the ALL_TEXT key.
	 */
	public List selectReleasePackageAssembleText(String releasePackageId,
			String toolState) {
		List returnList = new ArrayList();
		StringBuilder text = new StringBuilder();
		// Both privileges are checked, edit first and then view, before any text is built.
		validator.checkUserPrivilege("RELEASE_PACKAGE_EDIT");
		validator.checkUserPrivilege("RELEASE_PACKAGE_VIEW");
		// Worked example: for package id ABC the scope is PWP_ID=ABC and the first marker reads
		// <M=ScopeQueryValues(PWP_ID=ABC)>. The id is inserted as given, without wrapValue.
		String currentMarkerScope = "PWP_ID=" + releasePackageId;
		text.append("<M=ScopeQueryValues(" + currentMarkerScope + ")>");
		text.append("<S=@REGULARTEXT>");
		text.append("<IMG \"MFI_F0B5DE81B6E04D159626628102A4FDC3.@UDV\">"
				+ lf);
		text.append("</S>");

		// The result always has exactly one map, so callers can read index 0 without a size check.
		Map returnMap = new HashMap();
		returnMap.put("ALL_TEXT", text.toString());
		returnList.add(returnMap);
		return returnList;
	}

	/**
	 * Entry point for taking a planned action. It raises an error unless the change request is
	 * APPROVED or IMPLEMENTATION, raises one if the action is COMPLETE or IN PROCESS, and raises
	 * one if a given release package is RELEASED or CANCELED. It then dispatches on
	 * actionObjectType and plannedAction to one executeActionFor… method. Object types and action
	 * codes that match no branch lead to no call at all.
	 */
	@Override
	public void executeActionForObjects(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		
		// The change request map is read without a null check, so the change request must exist.
		Map changeRequestInfo = changeRequestDao.selectChangeRequestInformation(changeRequestId);
		String changeRequestStatus = (String) changeRequestInfo.get("CHANGE_REQUEST_STATUS");

		// Both comparisons ignore case, so "approved" passes as well. A null or any other status
		// makes both negations true and raises the error, with the allowed values passed as text.
		if ((!StringUtils.equalsIgnoreCase(changeRequestStatus, "IMPLEMENTATION")) && (!StringUtils.equalsIgnoreCase(changeRequestStatus, "APPROVED"))) {
			message.raiseError("MFI_AF295B7E7AFF4522B0E34BED7655B247", "APPROVED/IMPLEMENTATION");
		}
		
		// The planned action row is fetched by change request and action id; its ACTION_STATUS
		// decides whether the action may still be taken.
		Map plannedActionInfo = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String actionStatus = (String)plannedActionInfo.get("ACTION_STATUS");
		
		// The current status is passed into the message so the user sees which of the two blocking
		// statuses applies.
		if(StringUtils.equalsIgnoreCase(actionStatus, "COMPLETE") || StringUtils.equalsIgnoreCase(actionStatus, "IN PROCESS")){
			message.raiseError("MFI_910CA61A16A94E3E9F6EDA65B64DC44E", actionStatus);
		}
		
		// A released or canceled work package cannot take further actions
		if (StringUtils.isNotEmpty(releasePackageId)) {
			// The release package id is passed to workPackageDao, so both DAOs address the package
			// by the same id.
			String pwpStatus = workPackageDao.selectWorkPackageStatus(releasePackageId);
			if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED")
					|| SoluminaUtils.stringEquals(pwpStatus, "CANCELED")) {
					message.raiseError("MFI_52541", pwpStatus);
			}
		}
		
		// Type and action codes are matched with stringEquals in some branches and with
		// StringUtils.equalsIgnoreCase in others. Only the latter is known to ignore case, so keep
		// each code spelled exactly as written here when adding new values.
		if(SoluminaUtils.stringEquals(actionObjectType, "Process Plan")){
			
			if(SoluminaUtils.stringEquals(plannedAction, "PROCESS_PLAN_EDIT")){
				executeActionForProcessPlanEdit(plannedActionId , changeRequestId,  plannedAction, actionObjectType ,releasePackageId);
			}else if(SoluminaUtils.stringEquals(plannedAction, "PROCESS_PLAN_CREATE")){
				executeActionForProcessPlanCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType ,releasePackageId);
			}else if(SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")){
				executeActionForProcessPlanPushLatestObject(plannedActionId , changeRequestId,  plannedAction, actionObjectType ,releasePackageId);
			}
			
		}else if(StringUtils.equalsIgnoreCase(actionObjectType, "MBOM") || StringUtils.equalsIgnoreCase(actionObjectType, "EBOM") || StringUtils.equalsIgnoreCase(actionObjectType, "PLIST")){
			
			// For MBOM, EBOM and PLIST objects, PROCESS_PLAN_CREATE uses the same create-plan path
			// as plans. This if stands apart from the chain below, so the chain is still evaluated
			// afterwards.
			if(SoluminaUtils.stringEquals(plannedAction, "PROCESS_PLAN_CREATE")){
				executeActionForProcessPlanCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType ,releasePackageId);
			}
			// Any code containing EDIT enters this branch, but only the three exact BOM edit codes
			// act. The else-if chain is then skipped, so MBOM_CREATE and INSP_DEF_CREATE are
			// reached only because they do not contain EDIT.
			if(StringUtils.contains(plannedAction, "EDIT")){
				if(StringUtils.equalsIgnoreCase( plannedAction, "MBOM_EDIT")|| StringUtils.equalsIgnoreCase( plannedAction, "EBOM_EDIT") || StringUtils.equalsIgnoreCase( plannedAction, "PLIST_EDIT")){
					executeActionForBomEdit(plannedActionId , changeRequestId,  plannedAction, actionObjectType ,releasePackageId);
				}
			}else if(StringUtils.equalsIgnoreCase(plannedAction, "MBOM_CREATE")){
				executeActionForBomCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType, releasePackageId);
			}else if(StringUtils.equalsIgnoreCase(plannedAction, "INSP_DEF_CREATE")){
				executeActionForCreateInspectionDefinition(plannedActionId , changeRequestId,  plannedAction, actionObjectType, releasePackageId);
			}
			
		}else if(SoluminaUtils.stringEquals(actionObjectType, "Process Order")){
			
			// Process orders: supersede and rework codes are matched with contains. Every
			// supersede variant reaches executeActionForProcessOrderSupercede, which reads the
			// ENTIRE or NET scope back out of the code.
			if(SoluminaUtils.stringEquals(plannedAction, "PROCESS_ORDER_ALTER")){
				executeActionForAlterProcessOrder(plannedActionId , changeRequestId,  plannedAction, actionObjectType ,releasePackageId);
			}else if (SoluminaUtils.stringEquals(plannedAction, "PROCESS_ORDER_HOLD")){
				executeForProcesOrderHoldPre(plannedActionId , changeRequestId,  plannedAction, actionObjectType ,releasePackageId);
			}else if (SoluminaUtils.stringEquals(plannedAction, "PROCESS_ORDER_SPLIT")){
				executeActionForSplitProcessOrder(plannedActionId , changeRequestId,  plannedAction, actionObjectType ,releasePackageId);
			}else if (StringUtils.contains(plannedAction, "PROCESS_ORDER_SUPERCEDE")){
				executeActionForProcessOrderSupercede(plannedActionId , changeRequestId,  plannedAction, actionObjectType ,releasePackageId);
			}else if (StringUtils.contains(plannedAction, "CREATE_REWORK_ORDER")){
				executeActionForCreateReworkOrder(plannedActionId , changeRequestId,  plannedAction, actionObjectType ,releasePackageId);
			}else if(SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")){
				executeForProcesOrderPushLatestObject(plannedActionId , changeRequestId,  plannedAction, actionObjectType ,releasePackageId);
			}			
			
			
		} else if (SoluminaUtils.stringEquals(actionObjectType,
				"Inspection Order")) {

			// The literal "Inspection Order Create" is excluded first; of the remaining codes only
			// the hold and cancel codes lead to a call.
			if (!(SoluminaUtils.stringEquals(plannedAction,"Inspection Order Create"))) {
				if (SoluminaUtils.stringEquals(plannedAction, "INSP_ORDER_HOLD")) {
					executeActionForHoldInspectionOrder(plannedActionId,
							changeRequestId, plannedAction, actionObjectType,
							releasePackageId);
				} else if (SoluminaUtils.stringEquals(plannedAction,
						"INSP_ORDER_CANCEL")) {
					executeActionForCancelInspectionOrder(plannedActionId,
							changeRequestId, plannedAction,
							actionObjectType, releasePackageId);
				}
			}
		} else if (SoluminaUtils.stringEquals(actionObjectType, "Inspection Plan")
				|| SoluminaUtils.stringEquals(actionObjectType, "Audit Plan")
				|| SoluminaUtils.stringEquals(actionObjectType, "CA Investigation Plan")) {

			// Inspection, audit and CA investigation plans share one create path and one edit
			// path. The concrete kind is chosen inside, from the action code on create and from
			// the stored plan type on edit.
			if (SoluminaUtils.stringEquals(plannedAction,
					"INSP_PLAN_CREATE")
					|| SoluminaUtils.stringEquals(plannedAction,
							"AUDIT_PLAN_CREATE")
					|| SoluminaUtils.stringEquals(plannedAction,
							"CA_INVESTIGATION_PLAN_CREATE")) {
				executeActionForCreateInspectionPlan(
						plannedActionId, changeRequestId, plannedAction,
						actionObjectType, releasePackageId);
			} else if (SoluminaUtils.stringEquals(plannedAction,
					"INSP_PLAN_EDIT")
					|| SoluminaUtils.stringEquals(plannedAction,
							"AUDIT_PLAN_EDIT")
					|| SoluminaUtils.stringEquals(plannedAction,
							"CA_INVESTIGATION_PLAN_EDIT")) {
				executeActionForInspectionPlanEdit(plannedActionId,
						changeRequestId, plannedAction, actionObjectType,
						releasePackageId);
			}

		} else if (StringUtils.equalsIgnoreCase(actionObjectType,
				"Inspection Definition")) {

			// Inspection definitions are compared ignoring case for both the object type and the
			// action code.
			if (StringUtils.equalsIgnoreCase(plannedAction,"INSP_DEF_CREATE")) {
				executeActionForCreateInspectionDefinition(plannedActionId,
						changeRequestId, plannedAction, actionObjectType,
						releasePackageId);
			}else if (StringUtils.equalsIgnoreCase(plannedAction,"INSP_DEF_EDIT")) {
				executeActionForEditInspectionDefinition(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
			}
		} else if (StringUtils.equalsIgnoreCase(actionObjectType,
				"Standard Operation")) {
			// A standard operation can be edited, or receive a pushed latest object through the
			// same edit method.
			if (StringUtils.equalsIgnoreCase(plannedAction, "STDOPER_EDIT")) {
				executeActionForEditStandardOperation(
						plannedActionId, changeRequestId, plannedAction,
						actionObjectType, releasePackageId);
			 }else if(StringUtils.equalsIgnoreCase(plannedAction, "PUSH_LATEST_OBJECT")){
				 executeActionForStandardOperationPushLatestObject(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
			 }
		} else if (StringUtils.equalsIgnoreCase(actionObjectType,
				"PART")) {
			// PART, TOOL, MACHINE and Procedure all offer plan creation, unplanned order creation,
			// production hold and inspection hold. Only PART adds inspection definition and MBOM
			// or PLIST creation.
			if (StringUtils.equalsIgnoreCase(plannedAction,"INSP_DEF_CREATE")) {
				executeActionForCreateInspectionDefinition(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
			} else if (SoluminaUtils.stringEquals(plannedAction, "PROCESS_PLAN_CREATE")) {
				executeActionForProcessPlanCreate(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
			} else if(StringUtils.equalsIgnoreCase(plannedAction, "MBOM_CREATE") || StringUtils.equalsIgnoreCase(plannedAction, "PLIST_CREATE")){
				executeActionForBomCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType, releasePackageId);
			}else if(StringUtils.equalsIgnoreCase(plannedAction, "UNPLANNED_ORDER_CREATE")){
				executeActionForUnplannedOrderCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType , releasePackageId);
			}else if(StringUtils.equalsIgnoreCase(plannedAction, "PRODUCTION_HOLD")){
				executeActionForProductionHoldCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType , releasePackageId);
			}else if(StringUtils.equalsIgnoreCase(plannedAction, "INSP_HOLD")){
				executeActionForInspectionHoldCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType , releasePackageId);
			}
                 
		} else if (StringUtils.equalsIgnoreCase(actionObjectType, "TOOL")) {
			if (SoluminaUtils.stringEquals(plannedAction, "PROCESS_PLAN_CREATE")) {
				executeActionForProcessPlanCreate(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
			} else if(StringUtils.equalsIgnoreCase(plannedAction, "UNPLANNED_ORDER_CREATE")){
				executeActionForUnplannedOrderCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType , releasePackageId);
			}else if(StringUtils.equalsIgnoreCase(plannedAction, "PRODUCTION_HOLD")){
				executeActionForProductionHoldCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType , releasePackageId);
			}else if(StringUtils.equalsIgnoreCase(plannedAction, "INSP_HOLD")){
				executeActionForInspectionHoldCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType , releasePackageId);
			}
		}  else if (StringUtils.equalsIgnoreCase(actionObjectType, "MACHINE")) {
			if (SoluminaUtils.stringEquals(plannedAction, "PROCESS_PLAN_CREATE")) {
				executeActionForProcessPlanCreate(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
			} else if(StringUtils.equalsIgnoreCase(plannedAction, "UNPLANNED_ORDER_CREATE")){
				executeActionForUnplannedOrderCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType , releasePackageId);
			}else if(StringUtils.equalsIgnoreCase(plannedAction, "PRODUCTION_HOLD")){
				executeActionForProductionHoldCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType , releasePackageId);
			}else if(StringUtils.equalsIgnoreCase(plannedAction, "INSP_HOLD")){
				executeActionForInspectionHoldCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType , releasePackageId);
			}
		} else if (StringUtils.equalsIgnoreCase(actionObjectType, "Procedure")) {
			if (SoluminaUtils.stringEquals(plannedAction, "PROCESS_PLAN_CREATE")) {
				executeActionForProcessPlanCreate(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
			}  else if(StringUtils.equalsIgnoreCase(plannedAction, "UNPLANNED_ORDER_CREATE")){
				executeActionForUnplannedOrderCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType , releasePackageId);
			}else if(StringUtils.equalsIgnoreCase(plannedAction, "PRODUCTION_HOLD")){
				executeActionForProductionHoldCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType , releasePackageId);
			}else if(StringUtils.equalsIgnoreCase(plannedAction, "INSP_HOLD")){
				executeActionForInspectionHoldCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType , releasePackageId);
			}
		}  else if (StringUtils.equalsIgnoreCase(actionObjectType, "Standard Text")) {
			// Two separate ifs rather than an else-if chain; a code cannot equal both values, so
			// at most one call runs.
			if (SoluminaUtils.stringEquals(plannedAction, "STDTEXT_EDIT")) {
				executeActionForEditStandardText(
						plannedActionId, changeRequestId, plannedAction,
						actionObjectType, releasePackageId);
			}
			 if(SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")){
				 executeActionForStandardTextPushLatestObject(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
			 }
		} else if (SoluminaUtils.stringEquals(actionObjectType, "Illustration")) {
			// Illustrations support an edit and a push-latest action; both end in
			// executeActionForEditIllustration.
			if (SoluminaUtils.stringEquals(plannedAction,"ILLUSTRATION_EDIT")) {
				executeActionForEditIllustration(plannedActionId, changeRequestId,  plannedAction, actionObjectType, releasePackageId);
			}else if(SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")){
				executeActionForIllustrationPushLatestObject(plannedActionId, changeRequestId, plannedAction,actionObjectType, releasePackageId);
			}
		} else if (StringUtils.equalsIgnoreCase(actionObjectType, "File")) {
			// Files support only the create-revision action.
			if (SoluminaUtils.stringEquals(plannedAction,
					"FILE_REV_CREATE")) {
				executeActionForCreateFileRev(
						plannedActionId, changeRequestId, plannedAction,
						actionObjectType, releasePackageId);
			}
		}
	}


	/**
	 * Push-latest for an illustration reuses the edit flow; executeActionForEditIllustration
	 * checks plannedAction itself and shows the push dialogs.
	 */
	public void executeActionForIllustrationPushLatestObject(String plannedActionId, String changeRequestId,String plannedAction, String actionObjectType, String releasePackageId) {
		executeActionForEditIllustration(plannedActionId, changeRequestId,  plannedAction, actionObjectType, releasePackageId);
		
	}

	// Edit UI Design option: launch illustration
		@SuppressWarnings("unchecked")
		public void executeActionForEditIllustration(String plannedActionId, String changeRequestId, String plannedAction,
				String actionObjectType, String releasePackageId)
		{
			// Takes the object id from the impacted object map if the action has an impacted id,
			// else from the resulting map, else from the affected map; objectId stays empty when
			// none is set. It reads the first multimedia row's STATUS and, on push-latest with an
			// impacted object and a non-empty affected map, builds a first-line message and opens
			// a push or create-revision UDV. For any other action it opens an edit UDV when the
			// status is not COMPLETE and a create-revision UDV when it is.
			String objectId = "";
			Map impactedObjInfoMap = new HashMap();
			Map resultingObjInfoMap = null;
			Map affectedObjInfoMap = new HashMap();
			
			// get all ids from planed action map
			Map plannedActionAllMaps = changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
			// The returned map of maps is read under PLANNED_ACTION_INFO_MAP, IMPACTED_OBJECT_MAP,
			// RESULTING_OBJECT_MAP and AFFECTED_OBJECT_MAP throughout this method.
			Map plannedActionMap = (Map)plannedActionAllMaps.get("PLANNED_ACTION_INFO_MAP");  
			String impactedObjectId = ((String)plannedActionMap.get("IMPACTED_OBJECT_ID"));		 			
			String resultingObjectId = ((String)plannedActionMap.get("RESULTING_OBJECT_ID"));
			String affectedObjectId = ((String)plannedActionMap.get("AFFECTED_OBJECT_ID"));
			
			//check for impacted object 
			if(StringUtils.isNotEmpty(impactedObjectId))
			{
				impactedObjInfoMap = (Map)plannedActionAllMaps.get("IMPACTED_OBJECT_MAP"); 
				objectId = (String)impactedObjInfoMap.get("OBJECT_ID");
			}
			//check for resulting object 
			else if(StringUtils.isNotEmpty(resultingObjectId))
			{
				resultingObjInfoMap = (Map)plannedActionAllMaps.get("RESULTING_OBJECT_MAP");
				objectId =  (String)resultingObjInfoMap.get("OBJECT_ID");				
			}
			//check for affected object
			else if(StringUtils.isNotEmpty(affectedObjectId))
			{		
				affectedObjInfoMap = (Map)plannedActionAllMaps.get("AFFECTED_OBJECT_MAP");
				objectId = (String)affectedObjInfoMap.get("OBJECT_ID");
			}
			// Stays empty when no row is found; in that case no dialog opens at all, because every
			// dialog sits inside the size check below.
			String objectStatus = "";
			List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(objectId);
			// Only the first row is read, so a query returning several rows behaves as if only the
			// first existed.
			if(illustrationInfoList.size() > 0)
			{
				Map map = (Map)illustrationInfoList.get(0);
				objectStatus = (String)map.get("STATUS");
				
				if(SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT"))
				{
					if(StringUtils.isNotEmpty(impactedObjectId))
					{
						// Base parameters for both push dialogs; SHOW_MSG is appended further down
						// once the message is known.
						String params ="OBJECT_ID=" + objectId + ","
								+ "CHANGE_REQUEST_ID=" + changeRequestId +","
								+ "PWP_ID=" +wrapUtils.wrapValue(releasePackageId) +","
								+ "PLANNED_ACTION_ID=" +  wrapUtils.wrapValue(plannedActionId);
						
						String impactedsAffectedObjectTag = null;
						String impactedsAffectedObjectRev = null;
						String impactedsResultingObjectTag = null;
						String impactedsResultingObjectRev = null;
				        String showMessage = "";
						String impactedObjectType = (String) impactedObjInfoMap.get("IMPACTED_OBJECT_TYPE");	
						
						Map impactedsResultingInfoMap = (Map)plannedActionAllMaps.get("RESULTING_OBJECT_MAP"); 
						Map impactedsAffectedObjectDetails = (Map)plannedActionAllMaps.get("AFFECTED_OBJECT_MAP");					
						// The affected map is read before its isEmpty test, so the helper must
						// always return an AFFECTED_OBJECT_MAP entry, even if empty.
						String affectedObjectObjectId = (String)impactedsAffectedObjectDetails.get("OBJECT_ID");					
						String impactedAffectedObjectType = (String)impactedsAffectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
						if(!impactedsAffectedObjectDetails.isEmpty())
						{
							// The affected and resulting objects are validated for a push before
							// any tag lookup or message building.
							changeRequestHelper.validateAffectedAndResultingObjectForPushLatestObject(changeRequestId, plannedActionId);
							
							List fileInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);
							if(fileInfoList.size() > 0)
							{
								Map mapFile = (Map)fileInfoList.get(0);
								impactedsAffectedObjectTag = (String)mapFile.get("OBJECT_TAG");
								impactedsAffectedObjectRev = (String)mapFile.get("OBJECT_REV");
							}
							
							if(!impactedsResultingInfoMap.isEmpty())
							{
								String resultingObjectObjectId = (String)impactedsResultingInfoMap.get("OBJECT_ID");
								List fileInfoListResulting = slideDao.selectMultiMediaObjectInfo(resultingObjectObjectId);
								if(fileInfoListResulting.size() > 0)
								{
									Map mapFile = (Map)fileInfoListResulting.get(0);
									impactedsResultingObjectTag = (String)mapFile.get("OBJECT_TAG");
									impactedsResultingObjectRev = (String)mapFile.get("OBJECT_REV");
								}
							}
							
							// Label for the affected revision: the first line of a message built
							// from tag/rev. When the revision is numeric and 1 or lower, the plain
							// text replaces it; for example tag BRK-7 with rev "1" yields
							// "BRK-7/1", while rev "3" keeps the message text.
							String affectedTagRevText = message.buildUnformattedMessage("","MFI_086C606DD0FE46059769EE698530288B", (impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev), "", "","");
							affectedTagRevText  = StringUtils.substring( affectedTagRevText, 0, StringUtils.indexOf(affectedTagRevText,'\n') );					 
							// createBigDecimal throws NumberFormatException for a non-numeric
							// revision; the null guard only covers a missing one.
							if(impactedsAffectedObjectRev != null && (NumberUtils.createBigDecimal(impactedsAffectedObjectRev).intValue() <= 1))
								affectedTagRevText = (impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev);
							
							// Four message variants: the illustration is or is not COMPLETE,
							// crossed with whether the resulting object has a tag. A resulting tag
							// is shown as tag/rev; otherwise the affected tag is shown alone.
							if(!SoluminaUtils.stringEquals(objectStatus, "COMPLETE"))
							{
					    		if(StringUtils.isNotEmpty(impactedsResultingObjectTag))
					    		{
					    			showMessage = message.buildUnformattedMessage("","MFI_C9ED2FB829F84FD6A4561668C9A3F2BD", impactedObjectType, (impactedsResultingObjectTag + "/" + impactedsResultingObjectRev), affectedTagRevText,"");
					    		}
				    			else
				    			{
				    				showMessage = message.buildUnformattedMessage("","MFI_2D94E0CBDB52420589374E6EB614E802", impactedObjectType, impactedsAffectedObjectTag, affectedTagRevText,"");		    			
				    			}						    		
							}
							else
							{
								if(StringUtils.isNotEmpty(impactedsResultingObjectTag))
								{
									showMessage = message.buildUnformattedMessage("","MFI_26B1438A88894724936E7D0D00365A70",impactedObjectType, impactedObjectType,(impactedsResultingObjectTag + "/" + impactedsResultingObjectRev),affectedTagRevText);				
								}
								else
								{
									showMessage = message.buildUnformattedMessage("","MFI_9984C6A396244369BF2B958C98C544A5",impactedObjectType, impactedObjectType, impactedsAffectedObjectTag, affectedTagRevText);				
								}
							}				
							// Only the text before the first newline is passed on as SHOW_MSG.
							showMessage = StringUtils.substring(showMessage, 0, StringUtils.indexOf(showMessage,'\n'));	
							params = params + ",SHOW_MSG=" + wrapUtils.wrapValue(showMessage);
							
							if(!SoluminaUtils.stringEquals(objectStatus, "COMPLETE"))
							{
								//push latest object and push latest object cancel				
								event.showUdv("MFI_661153F5DF344D0495CE25FE2D9F935C", "Insert", null, null, params);
							}
							else		
							{
								// create revision							
								event.showUdv("MFI_53DB5F1D5CA24792961D408301D331BD", "Insert", null, null, params);
							}
						}
					}
				}
				else
				{
					// Plain edit: both dialogs receive the same four parameters and differ only in
					// UDV and caption.
					if(!SoluminaUtils.stringEquals(objectStatus, "COMPLETE"))
					{
						String params ="OBJECT_ID=" + objectId + ","
								+ "CHANGE_REQUEST_ID=" + changeRequestId +","
								+ "PWP_ID=" +wrapUtils.wrapValue(releasePackageId) +","
								+ "PLANNED_ACTION_ID=" +  wrapUtils.wrapValue(plannedActionId);					

						// edit illustration
						event.showUdv("MFI_1EFC36AC4FA5498E8D0E956138EC93C7", "Insert", LanguageUtils.getMessage("edit.illustration"), null, params);
					}
					else
					{
						String params ="OBJECT_ID=" + objectId + ","
								+ "CHANGE_REQUEST_ID=" + changeRequestId +","
								+ "PWP_ID=" +wrapUtils.wrapValue(releasePackageId) +","
								+ "PLANNED_ACTION_ID=" +  wrapUtils.wrapValue(plannedActionId);
						
						// create revision
						event.showUdv("MFI_60D65679265D4D8898E8BBEE98D76BE4", "Insert", LanguageUtils.getMessage("create.revision"), null, params);
					}
				}
			}
		}

		/**
		 * Completes an illustration action. It records objectId on the planned action in the
		 * object-id argument slot with calledFrom "Complete Action", copies the slide's current
		 * file name onto the action's actual and resulting objects, opens the illustration in EDIT
		 * mode, and lastly updates the release package of the object, in that order.
		 */
		public void editIllustrationLaunchIllustration(String objectId, String changeRequestId, String plannedActionId, 
				String releasePackageId)
		{	
			String calledFrom = "Complete Action";
			changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, 
					null, null, objectId, null, null, null, null, null, null, null, 
					null, null, null, null, calledFrom);
			
			// Get current filename from slide and update it into actual and resulting Object of that planed action
			changeRequestHelper.pushFileToSlideViaTakeAction(changeRequestId, plannedActionId);
			
			// The third argument is false here; the shown code gives no further detail on its
			// effect.
			event.launchIllustration(objectId, "EDIT", false);			
			changeRequestHelper.updateReleasePackageOfObject(changeRequestId, plannedActionId);
		}

		/**
		 * Prepares the create-revision UDV for an illustration. Tag, revision, description and
		 * classification come from the first multimedia row and stay empty strings when there is
		 * none.
		 */
		public void editIllustrationCreateRevision(String objectId, String changeRequestId, String plannedActionId, String releasePackageId)
		{		
			List objectInfo = slideDao.selectMultiMediaObjectInfo(objectId);
			String objectTag = "";
			String objectRev = "";
			String objectDesc = "";
			String objectClassification = "";
			if(objectInfo.size() > 0)
			{				
				Map objectInfoMap = (Map)objectInfo.get(0);
				objectTag = (String)objectInfoMap.get("OBJECT_TAG");
				objectRev = (String)objectInfoMap.get("OBJECT_REV");
				objectDesc = (String)objectInfoMap.get("OBJECT_DESC");
				objectClassification = (String)objectInfoMap.get("CLASSIFICATION");					
			}	

			// Clearing and then setting leaves the session holding exactly this change request,
			// release package and planned action.
			clearTakeActionSessionValues(null);
			setTakeActionSessionValues(changeRequestId, releasePackageId, plannedActionId);
			
			// CALLED_FROM=CREATE_REV and @Tag=CHANGE are fixed; every other value comes from the
			// object row or the arguments.
			String params ="OBJECT_ID=" + objectId  + ","
					 + "CHANGE_REQUEST_ID=" + changeRequestId + ","
					 + "RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId) + ","											
					 + "OBJECT_TAG=" + wrapUtils.wrapValue(objectTag) + ","
					 + "OBJECT_DESC=" + wrapUtils.wrapValue(objectDesc) + ","								
					 + "CLASSIFICATION=" + wrapUtils.wrapValue(objectClassification) + ","
					 + "OBJECT_REV=" + wrapUtils.wrapValue(objectRev) + ","
					 + "CALLED_FROM=CREATE_REV"  + ","
					 + "PLANNED_ACTION_ID=" +  wrapUtils.wrapValue(plannedActionId) + ","
					 + "@Tag=" + wrapUtils.wrapValue("CHANGE");
			
			event.showUdv("MFI_1F3612F3AE0F4B058C61358630210F47", "Insert", LanguageUtils.getMessage("create.revision"), null, params);
		}

	/**
	 * Push-latest for a process plan reuses the plan edit flow, which tests plannedAction to pick
	 * the push dialogs.
	 */
	public void executeActionForProcessPlanPushLatestObject(String plannedActionId, String changeRequestId,
					String plannedAction, String actionObjectType, String releasePackageId){
		
		executeActionForProcessPlanEdit(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
	}

	// Launches alter process order
	public void executeForProcesOrderPushLatestObject(String plannedActionId, String changeRequestId,
		String plannedAction, String actionObjectType, String releasePackageId){
		
		// The alter flow checks plannedAction itself and adds SHOW_MSG when it is
		// PUSH_LATEST_OBJECT.
		executeActionForAlterProcessOrder(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
	}

	// Create Plan launch
	@SuppressWarnings("rawtypes")
	public void executeActionForProcessPlanCreate(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId){
		// Collects item and, where it comes from a BOM, BOM details for a new process plan, then
		// opens the create-plan UDV in Update mode. Values are overwritten in order: first the
		// impacted object's plan, then the first resulting object of the impacted object's
		// affected object (its item, else its BOM) or the affected object itself. Without an
		// impacted object they come from the action's own resulting or affected object.
		// IS_AFFECTED_TO_RESULTING_MAPPING becomes Y when a resulting object is found, or when the
		// action names a resulting or affected object directly.
		ContextUtil.getUsername();
		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);			
	    String impactedObjectId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = ((String)plannedActionMap.get("RESULTING_OBJECT_ID"));
		String actionAffectedObjectId = ((String)plannedActionMap.get("AFFECTED_OBJECT_ID"));

		Map impactedObjectMap = new HashMap();
		Map resultingObjInfoMap = new HashMap();
		Map affectedObjInfoMap = new HashMap();
		Map affectedObjectDetails = new HashMap();
		
		// The impacted object map is fetched before impactedObjectId is tested; its PLAN_ID
		// decides whether plan details seed the fields.
		impactedObjectMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
		
		String itemId = "";
		String itemNo = "",itemRev = "",itemType = "",itemSubType = "";
		String bomId = "",mbomRev = "",bomNo = "",bomType = "",bomSubType = "";
		String program = "",location = "";
		
		String isAffectedToResultingMapping = "N";
		String planId = ((String)impactedObjectMap.get("PLAN_ID"));
		Number planVersion = ((Number)impactedObjectMap.get("PLAN_VERSION"));
		Number planRevision = ((Number)impactedObjectMap.get("PLAN_REVISION"));
		Number planAlterations = ((Number)impactedObjectMap.get("PLAN_ALTERATIONS"));
		// Only this branch sets program and work location, so both stay empty for objects that are
		// not plans and reach the UDV blank.
		if(StringUtils.isNotEmpty(planId)){
			
			//get item details for the plan id. Item revision, sub type,work location and program
			Map planInfoMap = planDao.selectPlanInformation(null, null, null, null, planId, planVersion, planRevision, planAlterations);
			itemId = ((String)planInfoMap.get("ITEM_ID"));
			itemNo = ((String)planInfoMap.get("PART_NO"));
			itemRev = ((String)planInfoMap.get("PART_CHG"));
			itemType = ((String)planInfoMap.get("ITEM_TYPE"));
			itemSubType = ((String)planInfoMap.get("ITEM_SUBTYPE"));
			program = ((String)planInfoMap.get("PROGRAM"));
			location = ((String)planInfoMap.get("PLND_WORK_LOC"));
			
		}
		//check for impacted object 
		if(StringUtils.isNotEmpty(impactedObjectId))
		{	
			// get item details for status changes part information  Item Number and Revision
			String affectedObjectId = (String)impactedObjectMap.get("AFFECTED_OBJECT_ID");
			// Only the first resulting object is used; with two resulting rows the second is
			// ignored.
			List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId,affectedObjectId);
			if (resultingObject.size() > 0)
			{
				isAffectedToResultingMapping = "Y";
				
				Map resultingInfoMap = (Map) resultingObject.get(0);
				resultingObjectId = ((String)resultingInfoMap.get("RESULTING_OBJECT_ID"));
				resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
				
				itemId = ((String)resultingObjInfoMap.get("ITEM_ID"));
				//check in item table
				if(StringUtils.isNotEmpty(itemId)){
					Map itemInfo = itemDao.selectPartInformation(itemId);	
					itemNo = ((String)itemInfo.get("PART_NO"));
					itemRev = ((String)itemInfo.get("PART_CHG"));
					itemType = ((String)itemInfo.get("ITEM_TYPE"));
					itemSubType = ((String)itemInfo.get("ITEM_SUBTYPE"));
				}
				else{
					bomId = ((String)resultingObjInfoMap.get("BOM_ID"));
					if(StringUtils.isNotEmpty(bomId))
					{
						Map bomInfoMap = bomDao.selectBomInfo(bomId);
						itemId = ((String)bomInfoMap.get("ITEM_ID"));
						//item information
						itemNo = ((String)bomInfoMap.get("PART_NO"));
						itemRev = ((String)bomInfoMap.get("PART_CHG"));
						itemType = ((String)bomInfoMap.get("ITEM_TYPE"));
						itemSubType = ((String)bomInfoMap.get("ITEM_SUBTYPE"));
						//bom related information
						bomNo = ((String)bomInfoMap.get("BOM_NO"));
						mbomRev = ((String)bomInfoMap.get("MFG_BOM_CHG"));
						bomType = ((String)bomInfoMap.get("BOM_TYPE"));
						bomSubType = ((String)bomInfoMap.get("BOM_SUBTYPE"));
					}
				}	
			}
			else if(StringUtils.isNotEmpty(affectedObjectId)) 
			{
				// No resulting object: the affected object itself supplies the item, or its BOM
				// when it has no item.
				affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
				String affectedObjectItemId = ((String)affectedObjectDetails.get("ITEM_ID"));	
				if(StringUtils.isNotEmpty(affectedObjectItemId))
				{	
					Map itemInfo = itemDao.selectPartInformation(affectedObjectItemId);	
					//item id
					itemId = affectedObjectItemId;
					//item information
					itemNo = ((String)itemInfo.get("PART_NO"));
					itemRev = ((String)itemInfo.get("PART_CHG"));
					itemType = ((String)itemInfo.get("ITEM_TYPE"));
					itemSubType = ((String)itemInfo.get("ITEM_SUBTYPE"));
				}
				else
				{
					bomId = ((String)affectedObjectDetails.get("BOM_ID"));
					if(StringUtils.isNotEmpty(bomId))
					{
						Map bomInfoMap = bomDao.selectBomInfo(bomId);
						itemId = ((String)bomInfoMap.get("ITEM_ID"));
						//item information
						itemNo = ((String)bomInfoMap.get("PART_NO"));
						itemRev = ((String)bomInfoMap.get("PART_CHG"));
						itemType = ((String)bomInfoMap.get("ITEM_TYPE"));
						itemSubType = ((String)bomInfoMap.get("ITEM_SUBTYPE"));
						//bom related information
						bomNo = ((String)bomInfoMap.get("BOM_NO"));
						mbomRev = ((String)bomInfoMap.get("MFG_BOM_CHG"));
						bomType = ((String)bomInfoMap.get("BOM_TYPE"));
						bomSubType = ((String)bomInfoMap.get("BOM_SUBTYPE"));
					}
				}				
			}
		}
		else if(StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(actionAffectedObjectId))
		{
			// Without an impacted object, naming a resulting or affected object directly already
			// counts as a mapping.
			isAffectedToResultingMapping = "Y";
			
			// get item details  Item Number and Revision
			if(StringUtils.isNotEmpty(resultingObjectId)){
				resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
				itemId = ((String)resultingObjInfoMap.get("ITEM_ID"));
			}
			else if(StringUtils.isNotEmpty(actionAffectedObjectId)) 
	 		{
				affectedObjInfoMap = changeRequestDao.selectAffectedObjectDetails(changeRequestId, actionAffectedObjectId);
				itemId = ((String)affectedObjInfoMap.get("ITEM_ID"));
	  		}
			
			if(StringUtils.isNotEmpty(itemId)){
				Map itemInfo = itemDao.selectPartInformation(itemId);
				itemNo = ((String)itemInfo.get("PART_NO"));
				itemRev = ((String)itemInfo.get("PART_CHG"));
				itemType = ((String)itemInfo.get("ITEM_TYPE"));
				itemSubType = ((String)itemInfo.get("ITEM_SUBTYPE"));
			}
			else{
				// Falls back to the BOM of whichever object supplied the empty item id, so the
				// resulting and affected maps are never mixed.
				if(StringUtils.isNotEmpty(resultingObjectId))
				bomId = ((String)resultingObjInfoMap.get("BOM_ID"));
				else if(StringUtils.isNotEmpty(actionAffectedObjectId)) bomId = ((String)affectedObjInfoMap.get("BOM_ID"));
				if(StringUtils.isNotEmpty(bomId))
				{
					Map bomInfoMap = bomDao.selectBomInfo(bomId);
					itemId = ((String)bomInfoMap.get("ITEM_ID"));
					itemNo = ((String)bomInfoMap.get("PART_NO"));			 						 
					itemType = ((String)bomInfoMap.get("ITEM_TYPE"));
					itemSubType = ((String)bomInfoMap.get("ITEM_SUBTYPE"));
					//item information
					itemRev = ((String)bomInfoMap.get("PART_CHG"));
					//bom related information
					bomNo = ((String)bomInfoMap.get("BOM_NO"));
					mbomRev = ((String)bomInfoMap.get("MFG_BOM_CHG"));
					bomType = ((String)bomInfoMap.get("BOM_TYPE"));
					bomSubType = ((String)bomInfoMap.get("BOM_SUBTYPE"));
				}
			} 			
		}
		// get default PPV quantity parameter from db
		String defaultPpvQuantity = globalConfigurationsDao.selectParameterValue("FOUNDATION", "PRODUCTION_PROCESS_VERIFICATION_QTY");
		
		// get UOM from item table for the item
		Map itemInformation = itemDao.selectItemDescription(itemNo, itemRev);
		String stockUOM = (String)itemInformation.get("STOCK_UOM");
		
		// Fixed values: DISPLAY_SEQUENCE is Auto Parallel, PPV_REQ_FLAG is Y and PPV_TYPE is Full,
		// while WORK_FLOW, PLAN_TYPE and LOCATION_ID are sent blank.
		StringBuffer parameters = new StringBuffer();
		parameters.append("ITEM_ID=").append(wrapUtils.wrapValue(itemId))
		.append(",NEW_ITEM_NO=").append(wrapUtils.wrapValue(itemNo))
		.append(",NEW_ITEM_REV=").append(wrapUtils.wrapValue(itemRev))
		.append(",ITEM_TYPE=").append(wrapUtils.wrapValue(itemType))
		.append(",ITEM_SUBTYPE=").append(wrapUtils.wrapValue(itemSubType))
		.append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
		.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
		.append(",PLANNED_ACTION_ID=" +  wrapUtils.wrapValue(plannedActionId))
		.append(",IS_AFFECTED_TO_RESULTING_MAPPING="+isAffectedToResultingMapping)
		.append(",DISPLAY_SEQUENCE=Auto Parallel")
		.append(",WORK_FLOW=")
		.append(",PLAN_TYPE=")
		.append(",LOCATION_ID=")
		.append(",PPV_REQ_FLAG=" + wrapUtils.wrapValue("Y"))
		.append(",PPV_QTY=" + wrapUtils.wrapValue(defaultPpvQuantity, "N"))
		.append(",PPV_TYPE=" + wrapUtils.wrapValue("Full"))
		.append(",ORDER_UOM=" + wrapUtils.wrapValue(stockUOM))
		.append(",ASGND_WORK_LOC=" + wrapUtils.wrapValue(location))
		.append(",PROGRAM=" + wrapUtils.wrapValue(program));

		
		// Opened in Update mode, as in executeActionForBomCreate and
		// executeActionForCreateReworkOrder; most other dialogs here use Insert.
		event.showUdv("MFI_1003829", "Update", LanguageUtils.getMessage("create.plan"), null, parameters.toString());

	}

	/**
	 * Prepares BOM creation for a planned action. The impacted object's BOM supplies the default
	 * type, subtype and item fields; an empty type falls back to the action code. An impacted
	 * object whose affected object has no resulting object opens the pre-create UDV with blank
	 * part fields. Every other case calls bom.insertRevisionPre directly with the resolved item,
	 * BOM type and subtype, and the item type as tag.
	 */
	public void executeActionForBomCreate(final String plannedActionId, final String changeRequestId, final String plannedAction,
			final String actionObjectType, final String releasePackageId) {
		ContextUtil.getUsername();
		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		final String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		var resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		var plannedAffectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");

		Map impactedObjectMap = new HashMap();
		Map resultingObjInfoMap = new HashMap();
		Map affectedObjInfoMap = new HashMap();
		Map affectedObjectDetails = new HashMap();
		String bomId = "";
		String bomType = "";
		String bomSubType = "";
		String itemNo = "";
		String itemRev = "";
		String itemType = "";
		String itemSubtype = "";
		String isAffectedToResultingMapping = "N";
		boolean isShowCreateBOMPreUDV = false;
		// The impacted map is fetched before impactedObjectId is tested, and its BOM_ID goes
		// straight into selectBomInfo.
		impactedObjectMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
		bomId = (String) impactedObjectMap.get("BOM_ID");

		var affectedObjectId = (String) impactedObjectMap.get("AFFECTED_OBJECT_ID");

		var impactedbomInfoMap = bomDao.selectBomInfo(bomId);
		bomType = (String) impactedbomInfoMap.get("BOM_TYPE");
		bomSubType = (String) impactedbomInfoMap.get("BOM_SUBTYPE");

		itemNo = (String) impactedbomInfoMap.get("PART_NO");
		itemRev = (String) impactedbomInfoMap.get("PART_CHG");
		itemType = (String) impactedbomInfoMap.get("ITEM_TYPE");
		itemSubtype = (String) impactedbomInfoMap.get("ITEM_SUBTYPE");

		// Worked example: an impacted BOM with no BOM_TYPE and action PLIST_CREATE gives PLIST,
		// MBOM_CREATE gives MBOM, and any other code leaves the type empty.
		if (StringUtils.isEmpty(bomType)) {
			if (StringUtils.equalsIgnoreCase(plannedAction, "MBOM_CREATE"))
				bomType = "MBOM";
			else if (StringUtils.equalsIgnoreCase(plannedAction, "PLIST_CREATE"))
				bomType = "PLIST";

		}

		// With an impacted object, the first resulting object of its affected object decides the
		// item; without one, the affected object does.
		if (StringUtils.isNotEmpty(impactedObjectId)) {
			var resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);

			if (resultingObject.size() > 0) {
				isAffectedToResultingMapping = "Y";
				if (resultingObject.size() > 0) {
					final Map resultingInfoMap = (Map) resultingObject.get(0);
					resultingObjectId = (String) resultingInfoMap.get("RESULTING_OBJECT_ID");
				}
				resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);

				String itemId = (String) resultingObjInfoMap.get("ITEM_ID");
				final var itemBomId = (String) resultingObjInfoMap.get("BOM_ID");
				final var itemObjectId = (String) resultingObjInfoMap.get("OBJECT_ID");

				if (StringUtils.isNotEmpty(itemId)) {
					final var itemInfo = itemDao.selectPartInformation(itemId);

					itemNo = (String) itemInfo.get("PART_NO");
					itemRev = (String) itemInfo.get("PART_CHG");
					itemType = (String) itemInfo.get("ITEM_TYPE");
					itemSubtype = (String) itemInfo.get("ITEM_SUBTYPE");
				} else if (StringUtils.isNotEmpty(itemBomId)) {
					bomId = itemBomId;
					var bomInfoMap = bomDao.selectBomInfo(bomId);
					itemNo = (String) bomInfoMap.get("PART_NO");
					itemRev = (String) bomInfoMap.get("PART_CHG");
					itemType = (String) bomInfoMap.get("ITEM_TYPE");
					itemSubtype = (String) bomInfoMap.get("ITEM_SUBTYPE");
					var bomTypeTemp = (String) bomInfoMap.get("BOM_TYPE");
					// The resulting BOM's subtype replaces the impacted one only when both BOMs
					// have the same type; otherwise the impacted subtype is kept.
					if (SoluminaUtils.stringEquals(bomType, bomTypeTemp)) {
						bomSubType = (String) bomInfoMap.get("BOM_SUBTYPE");
					}
				} else if (StringUtils.isNotEmpty(itemObjectId)) {

				}

			} else {
				if (StringUtils.isNotEmpty(affectedObjectId)) {
					affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);

					final var affectedObjectItemId = (String) affectedObjectDetails.get("ITEM_ID");
					final var itemBomId = (String) affectedObjectDetails.get("BOM_ID");
					final var itemObjectId = (String) affectedObjectDetails.get("OBJECT_ID");

					if (StringUtils.isNotEmpty(affectedObjectItemId)) {
						final var itemInfo = itemDao.selectPartInformation(affectedObjectItemId);
						itemNo = (String) itemInfo.get("PART_NO");
						itemRev = (String) itemInfo.get("PART_CHG");
						itemType = (String) itemInfo.get("ITEM_TYPE");
						itemSubtype = (String) itemInfo.get("ITEM_SUBTYPE");

					} else if (StringUtils.isNotEmpty(itemBomId)) {
						bomId = itemBomId;
						final var bomInfoMap = bomDao.selectBomInfo(bomId);
						itemNo = (String) bomInfoMap.get("PART_NO");
						itemRev = (String) bomInfoMap.get("PART_CHG");
						itemType = (String) bomInfoMap.get("ITEM_TYPE");
						itemSubtype = (String) bomInfoMap.get("ITEM_SUBTYPE");

					} else if (StringUtils.isNotEmpty(itemObjectId)) {

					}

				}
				// Set only in this case: an impacted object whose affected object has no resulting
				// object.
				isShowCreateBOMPreUDV = true;
			}

		} else if (StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(plannedAffectedObjectId)) {

			var itemId = "";

			if (StringUtils.isNotEmpty(resultingObjectId)) {
				resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
				itemId = (String) resultingObjInfoMap.get("ITEM_ID");

			} else if (StringUtils.isNotEmpty(plannedAffectedObjectId)) {

				affectedObjInfoMap = changeRequestDao.selectAffectedObjectDetails(changeRequestId, plannedAffectedObjectId);
				itemId = (String) affectedObjInfoMap.get("ITEM_ID");
			}

			// Without an impacted object, the action's resulting object is preferred over its
			// affected object for the item id.
			if (StringUtils.isNotEmpty(itemId)) {
				var itemInfo = itemDao.selectPartInformation(itemId);
				itemNo = (String) itemInfo.get("PART_NO");
				itemRev = (String) itemInfo.get("PART_CHG");
				itemType = (String) itemInfo.get("ITEM_TYPE");
				itemSubtype = (String) itemInfo.get("ITEM_SUBTYPE");
			} else {
				if (StringUtils.isNotEmpty(resultingObjectId))
					bomId = (String) resultingObjInfoMap.get("BOM_ID");
				else if (StringUtils.isNotEmpty(plannedAffectedObjectId))
					bomId = (String) affectedObjInfoMap.get("BOM_ID");

				var bomInfoMap = bomDao.selectBomInfo(bomId);
				itemNo = (String) bomInfoMap.get("PART_NO");
				itemRev = (String) bomInfoMap.get("PART_CHG");
				itemType = (String) bomInfoMap.get("ITEM_TYPE");
				itemSubtype = (String) bomInfoMap.get("ITEM_SUBTYPE");
				var bomTypeTemp = (String) bomInfoMap.get("BOM_TYPE");
				// Same subtype rule as for the impacted branch: it is taken only when the
				// looked-up BOM's type equals bomType.
				if (SoluminaUtils.stringEquals(bomType, bomTypeTemp)) {
					bomSubType = (String) bomInfoMap.get("BOM_SUBTYPE");
				}
			}

		}
		// The item type is passed as the tag argument of insertRevisionPre.
		final var tag = itemType;
		if (isShowCreateBOMPreUDV) {
			StringBuffer parameters = new StringBuffer();
			// PART_NO, ITEM_REV and BOM_SUBTYPE are sent blank; only BOM_TYPE carries the resolved
			// value.
			parameters.append("PART_NO=" + wrapUtils.wrapValue("")).append(",ITEM_REV=" + wrapUtils.wrapValue("")).append(",BOM_TYPE=" + wrapUtils.wrapValue(bomType)).append(",BOM_SUBTYPE=" + wrapUtils.wrapValue(""))
					.append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId));
			parameters.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId));
			parameters.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId));
			parameters.append(",IS_AFFECTED_TO_RESULTING_MAPPING=" + wrapUtils.wrapValue(isAffectedToResultingMapping));

			event.showUdv("MFI_6FD75BA5AE764F97A7DFA80FAC454D45", "Update", LanguageUtils.getMessage("insert.update.bill.of.material"), null, parameters.toString());
		} else {

			// The two null arguments are not set anywhere in this class.
			bom.insertRevisionPre(itemNo, itemRev, itemType, itemSubtype, bomType, null, tag, bomSubType, releasePackageId, changeRequestId, plannedActionId, isAffectedToResultingMapping, null);
		}
	}

	/**
	 * Push-latest for a standard operation reuses the edit method, which tests plannedAction for
	 * the push branch.
	 */
	public void executeActionForStandardOperationPushLatestObject(final String plannedActionId, final String changeRequestId, final String plannedAction,
			final String actionObjectType, final String releasePackageId) {
		executeActionForEditStandardOperation(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
	}

	/**
	 * Takes the standard operation from the impacted, else resulting, else affected object and
	 * reads its status, revision and tag. For STDOPER_EDIT it opens a confirm-edit UDV when the
	 * status is not Complete and a confirm-create-revision UDV when it is. For PUSH_LATEST_OBJECT
	 * with an impacted object it builds a first-line message and opens an edit-style or
	 * create-revision dialog. A Complete operation is switched to the latest revision of its tag
	 * when that revision is still editable.
	 */
	public void executeActionForEditStandardOperation(final String plannedActionId, final String changeRequestId, final String plannedAction,
			final String actionObjectType, final String releasePackageId) {
		Map impactedObjInfoMap = new HashMap();
		Map resultingObjInfoMap = new HashMap();
		Map affectedObjInfoMap = new HashMap();
		var objectId = "";
		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);

		final var impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		final var resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		final var plannedAffectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");

		if (StringUtils.isNotEmpty(impactedObjectId)) {
			impactedObjInfoMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
			objectId = (String) impactedObjInfoMap.get("OBJECT_ID");

		} else if (StringUtils.isNotEmpty(resultingObjectId)) {
			resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
			objectId = (String) resultingObjInfoMap.get("OBJECT_ID");
		} else if (StringUtils.isNotEmpty(plannedAffectedObjectId)) {
			affectedObjInfoMap = changeRequestDao.selectAffectedObjectDetails(changeRequestId, plannedAffectedObjectId);
			objectId = (String) affectedObjInfoMap.get("OBJECT_ID");
		}

		// At least one row is required; get(0) on an empty list throws IndexOutOfBoundsException.
		// STDOPER_REV must be a number, e.g. 3 becomes the string "3".
		var standardOperationInfo = (Map) standardOperationDao.selectStandardOperationInformation(objectId).get(0);
		var standardOperationStatus = (String) standardOperationInfo.get("STATUS");
		var standardOperationRevision = ((Number) standardOperationInfo.get("STDOPER_REV")).intValue() + "";
		var standardOperationTag = (String) standardOperationInfo.get("STDOPER_TAG");
		// One buffer serves both branches; the two action codes differ, so only one branch appends
		// to it.
		var parameters = new StringBuffer();

		if (SoluminaUtils.stringEquals(plannedAction, "STDOPER_EDIT")) {
			// The status test ignores case, so "COMPLETE" and "Complete" both lead to the
			// create-revision dialog.
			if (!StringUtils.equalsIgnoreCase(standardOperationStatus, "Complete")) {
				parameters.append("STDOPER_OBJECT_ID=" + wrapUtils.wrapValue(objectId)).append(",RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId))
						.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId)).append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId));
				event.showUdv("MFI_9FB9B23491DF4272937FEDD62A060A96", "Insert", LanguageUtils.getMessage("confirm.use.same.standard.operation.for.edit"), null,
						parameters.toString());

			} else {
				parameters.append("STDOPER_OBJECT_ID=" + wrapUtils.wrapValue(objectId)).append(",STDOPER_REV=" + standardOperationRevision).append(",STDOPER_TAG=" + wrapUtils.wrapValue(standardOperationTag))
						.append(",RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId)).append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
						.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId));
				event.showUdv("MFI_714604745D1F4A258B9A1524E95A6F67", "Insert", LanguageUtils.getMessage("confirm.create.standard.operation.revision"), null, parameters.toString());
			}
		}

		// Push path; without an impacted object nothing is shown for PUSH_LATEST_OBJECT.
		if (StringUtils.isNotEmpty(impactedObjectId) && SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
			final var plannedActionAllMaps = changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
			final var impactedObjectType = (String) impactedObjInfoMap.get("IMPACTED_OBJECT_TYPE");
			final var impactedsResultingInfoMap = plannedActionAllMaps.get("RESULTING_OBJECT_MAP");
			final var impactedsAffectedObjectDetails = plannedActionAllMaps.get("AFFECTED_OBJECT_MAP");
			final var affectedObjectObjectId = (String) impactedsAffectedObjectDetails.get("OBJECT_ID");
			final var impactedAffectedObjectType = (String) impactedsAffectedObjectDetails.get("AFFECTED_OBJECT_TYPE");

			// Nothing is shown when the affected map is empty.
			if (!impactedsAffectedObjectDetails.isEmpty()) {
				changeRequestHelper.validateAffectedAndResultingObjectForPushLatestObject(changeRequestId, plannedActionId);
				final var illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);

				String impactedsAffectedObjectTag = null;
				String impactedsAffectedObjectRev = null;
				String impactedsResultingObjectTag = null;
				String impactedsResultingObjectRev = null;

				// Tag and revision come from the first multimedia row of the affected object, and
				// of the resulting object when one exists.
				if (illustrationInfoList.size() > 0) {
					Map map = (Map) illustrationInfoList.get(0);
					impactedsAffectedObjectTag = (String) map.get("OBJECT_TAG");
					impactedsAffectedObjectRev = (String) map.get("OBJECT_REV");
				}

				if (!impactedsResultingInfoMap.isEmpty()) {
					final var resultingObjectObjectId = (String) impactedsResultingInfoMap.get("OBJECT_ID");
					final var illustrationInfoListResulting = slideDao.selectMultiMediaObjectInfo(resultingObjectObjectId);

					if (illustrationInfoListResulting.size() > 0) {
						Map map = (Map) illustrationInfoListResulting.get(0);
						impactedsResultingObjectTag = (String) map.get("OBJECT_TAG");
						impactedsResultingObjectRev = (String) map.get("OBJECT_REV");
					}
				}

				// Revision label: the first line of a message built from tag/rev, replaced by
				// plain tag/rev when the revision is numeric and at most 1, e.g. "OP-10/1".
				var versionText = message.buildUnformattedMessage("", "MFI_086C606DD0FE46059769EE698530288B", impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev, "", "", "");
				versionText = StringUtils.substring(versionText, 0, StringUtils.indexOf(versionText, '\n'));
				if (impactedsAffectedObjectRev != null && NumberUtils.createBigDecimal(impactedsAffectedObjectRev).intValue() <= 1)
					versionText = impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev;

				// Operation still editable: the message names the resulting tag/rev if found, else
				// the affected tag, and the edit-style push dialog opens.
				if (!StringUtils.equalsIgnoreCase(standardOperationStatus, "Complete")) {
					String msg = null;
					if (StringUtils.isNotEmpty(impactedsResultingObjectTag)) {
						msg = message.buildUnformattedMessage("", "MFI_C9ED2FB829F84FD6A4561668C9A3F2BD", impactedObjectType, impactedsResultingObjectTag + "/" + impactedsResultingObjectRev, versionText, "");

					} else {
						msg = message.buildUnformattedMessage("", "MFI_2D94E0CBDB52420589374E6EB614E802", impactedObjectType, impactedsAffectedObjectTag, versionText, "");
					}

					msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));
					parameters.append("STDOPER_OBJECT_ID=" + wrapUtils.wrapValue(objectId)).append(",RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId))
							.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId)).append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId)).append(",MSG=" + wrapUtils.wrapValue(msg));
					event.showUdv("MFI_DEB29ED808474F4DB86098D8C1E5DF88", "Insert", null, null, parameters.toString());

				} else {
					String msg = null;
					String latestStandardOperationObjectId = null;
					String latestStandardOperationRev = null;
					String latestStandardOperationRevStatus = null;
					// Operation Complete: fetch the latest revision of the same tag and type; when
					// that revision is not Complete, its object id and revision replace the
					// current ones so the dialog targets it. When the lookup finds no row the
					// status stays null, which the checks below treat as not Complete.
					try {
						final var latestStandardOperationMap = fileDao.selectLatestObjectDetail(standardOperationTag, impactedObjectType);

						latestStandardOperationObjectId = (String) latestStandardOperationMap.get("OBJECT_ID");
						latestStandardOperationRev = (String) latestStandardOperationMap.get("OBJECT_REV");
						latestStandardOperationRevStatus = (String) latestStandardOperationMap.get("STATUS");

						// Case-insensitive; a latest revision that is itself Complete leaves
						// objectId and the revision unchanged.
						if (!StringUtils.equalsIgnoreCase(latestStandardOperationRevStatus, "Complete")) {
							objectId = latestStandardOperationObjectId;
							standardOperationRevision = latestStandardOperationRev;
						}

					} catch (final EmptyResultDataAccessException e) {
						// no latest revision found; keep the current standard operation
					}

					// Four messages: resulting tag or not, crossed with whether the latest
					// revision is editable; the editable ones also name its revision number.
					if (StringUtils.isNotEmpty(impactedsResultingObjectTag)) {
						if (!StringUtils.equalsIgnoreCase(latestStandardOperationRevStatus, "Complete")) {
							msg = message.buildUnformattedMessage("", "MFI_31EDAC66AC9148ADA3BE00FA0DFB9703", impactedObjectType, latestStandardOperationRev, impactedsResultingObjectTag + "/" + impactedsResultingObjectRev, versionText);

						} else {
							msg = message.buildUnformattedMessage("", "MFI_26B1438A88894724936E7D0D00365A70", impactedObjectType, impactedObjectType, impactedsResultingObjectTag + "/" + impactedsResultingObjectRev,
									versionText);
						}

					} else {
						if (!StringUtils.equalsIgnoreCase(latestStandardOperationRevStatus, "Complete")) {
							msg = message.buildUnformattedMessage("", "MFI_71D6A5AB670D456FA5E5F898FA69EB18", impactedObjectType, latestStandardOperationRev, impactedsAffectedObjectTag, versionText);

						} else {
							msg = message.buildUnformattedMessage("", "MFI_9984C6A396244369BF2B958C98C544A5", impactedObjectType, impactedObjectType, impactedsAffectedObjectTag, versionText);
						}
					}

					msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));
					// STDOPER_REV holds the adopted latest revision when one was found, else the
					// current one.
					parameters.append("STDOPER_OBJECT_ID=" + wrapUtils.wrapValue(objectId)).append(",STDOPER_REV=" + standardOperationRevision).append(",STDOPER_TAG=" + wrapUtils.wrapValue(standardOperationTag))
							.append(",RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId)).append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
							.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId)).append(",MSG=" + wrapUtils.wrapValue(msg));

					// An editable latest revision opens the same dialog as the editable case
					// above; otherwise the create-revision push dialog opens.
					if (!StringUtils.equalsIgnoreCase(latestStandardOperationRevStatus, "Complete")) {
						event.showUdv("MFI_DEB29ED808474F4DB86098D8C1E5DF88", "Insert", null, null, parameters.toString());

					} else {
						event.showUdv("MFI_58A96446338944A28C5D5AC02A405DF7", "Insert", null, null, parameters.toString());
					}
				}
			}
		}

	}

    /**
     * Completes a standard-operation action. It requires a planned action id and records objectId
     * in the object-id slot with calledFrom "Complete Action". On PUSH_LATEST_OBJECT it pushes the
     * latest illustration, file or standard text revision into the operation. Finally it shows the
     * operation's related objects and updates the release package of the object.
     */
    public void launchStdOperAndUpdatePlannedAction(String plannedActionId, String changeRequestId, String releasePackageId, String objectId) {

        validator.checkMandatoryField("Planned Action ", plannedActionId);

        // Read once and reused: the planned action code and, on push, the affected and resulting
        // maps.
        Map allPlannedActionInfo = changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);

        Map plannedActionInfo = (Map) allPlannedActionInfo.get("PLANNED_ACTION_INFO_MAP");
        String plannedAction = (String) plannedActionInfo.get("PLANNED_ACTION");

        String calledFrom = "Complete Action";
        changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId,
                null, null, objectId, null, null, null, null, null, null, null, null, null, null, null, calledFrom);

        // Push latest Object
        if (SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {

            String stdOperObjectId = objectId;

            Map affectedObjectInfo = (Map) allPlannedActionInfo.get("AFFECTED_OBJECT_MAP");

            String affectedObjectId = (String) affectedObjectInfo.get("AFFECTED_OBJECT_ID");
            String affectedObjectType = (String) affectedObjectInfo.get("AFFECTED_OBJECT_TYPE");
            String affectedObjectObjectId = (String) affectedObjectInfo.get("OBJECT_ID");

            String latestRev = null;

            List affectedObjectInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);
            String objectTag = null;
            String objectRev = null;

            if (affectedObjectInfoList.size() > 0) {
                Map map = (Map) affectedObjectInfoList.get(0);

                objectTag = (String) map.get("OBJECT_TAG");
                objectRev = (String) map.get("OBJECT_REV");
            }

            Map resultingObjectInfo = (Map) allPlannedActionInfo.get("RESULTING_OBJECT_MAP");

            String latestOfAffectedOrResultingObjectId = null;

            // Target of the push: the resulting object when it differs from the affected one.
            // Without a resulting object it is the latest revision of the affected tag; when both
            // are the same object it stays null.
            if (!resultingObjectInfo.isEmpty()) {

                String resultingObjectObjectId = (String) resultingObjectInfo.get("OBJECT_ID");

                if (!SoluminaUtils.stringEquals(affectedObjectObjectId, resultingObjectObjectId)) {
                    latestOfAffectedOrResultingObjectId = resultingObjectObjectId;
                }
            } else {
                // The latest-revision lookup runs only when the affected map carries an
                // AFFECTED_OBJECT_ID.
                if (StringUtils.isNotEmpty(affectedObjectId)) {

                    Map latestRevObjectDetails = fileDao.selectLatestObjectDetail(objectTag, affectedObjectType);

                    latestOfAffectedOrResultingObjectId = (String) latestRevObjectDetails.get("OBJECT_ID");
                }
            }

            // Illustrations are pushed with type SLIDE and files with FILE; standard text has its
            // own call. Other affected types push nothing here.
            if (SoluminaUtils.stringEquals(affectedObjectType, "Illustration") ||
                SoluminaUtils.stringEquals(affectedObjectType, "File")) {
                planNotification.pushLatestIllustrations(objectTag, latestOfAffectedOrResultingObjectId, objectRev,
                        SoluminaUtils.stringEquals(affectedObjectType, "Illustration")
                                ? "SLIDE" : "File".toUpperCase(),
                                null, changeRequestId, plannedActionId, releasePackageId);

            } else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Text")) {
                planNotification.pushLatestStdTextRev(objectTag, latestOfAffectedOrResultingObjectId, objectRev, changeRequestId,
                		plannedActionId, releasePackageId);
            }
        }

        // Runs for every action, push or not, after the planned action has been recorded.
        releasePlanning.displayRelatedObjects("Standard Operation", objectId, null, null, null, null);

        changeRequestHelper.updateReleasePackageOfObject(changeRequestId, plannedActionId);
    }

	/**
	 * Opens the create-revision UDV for a standard operation after requiring a planned action id.
	 * The revision is appended unwrapped in its toString form, so revision 4 appears as
	 * STDOPER_REV=4.
	 */
	public void launchStandardOperationRev(String plannedActionId, String changeRequestId, String releasePackageId, String objectId, Number standardOperationRevision, String standardOperationTag) {

        validator.checkMandatoryField("Planned Action ", plannedActionId);

        StringBuffer parameters = new StringBuffer();
			parameters.append("STDOPER_OBJECT_ID=" + wrapUtils.wrapValue(objectId))
					.append(",STDOPER_REV=" + standardOperationRevision)
					.append(",STDOPER_TAG=" + wrapUtils.wrapValue(standardOperationTag))
					.append(",RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId))
					.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
					.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId));

		event.showUdv("MFI_2130", "Insert", LanguageUtils.getMessage("create.revision"), null, parameters.toString());
	}

	/**
	 * If any in-process alteration exists, then the same is reused
	 * If no in-process alteration exists, then a new alteration is started
	 * @param plannedActionId
	 * @param changeRequestId
	 * @param plannedAction
	 * @param actionObjectType
	 * @param releasePackageId
	 */
    public void executeActionForAlterProcessOrder(String plannedActionId, String changeRequestId,
            String plannedAction, String actionObjectType, String releasePackageId) {
        // Requires the impacted object's ORDER_ID and an order not in CLOSE status.
        // htReferenceText.getAlteration tells whether an in-process alteration exists. Reuse sends
        // ORDER_ID and the EDIT_PL tool mode; a new alteration sends ORDER_ID, PWP_ID, an ALT_NO
        // derived from the change number and ORDER_TYPE. PUSH_LATEST_OBJECT adds SHOW_MSG and uses
        // other UDVs. The session values are reset only after the dialog call.
        ContextUtil.getUsername();
        String impactedObjectType = null;
        String impactedsAffectedObjectTag = null;
        String impactedsAffectedObjectRev = null;
        String impactedsResultingObjectTag = null;
        String impactedsResultingObjectRev = null;
        String showMessage = null;
        String operationStatus = null;
        // The change number seeds ALT_NO in the new-alteration branch; the change request must
        // exist, as its map is read directly.
        String changeNo = (String) changeRequestDao.selectChangeRequestInformation(changeRequestId).get("CHANGE_NO");
        Map plannedActionAllMaps = changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
        Map plannedActionMap = (Map) plannedActionAllMaps.get("PLANNED_ACTION_INFO_MAP");
        String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
        String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
        String affectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");
        Map impactedObjInfoMap = (Map) (plannedActionAllMaps.get("IMPACTED_OBJECT_MAP"));
        // The impacted object map supplies the order; for this path the action is expected to
        // carry an impacted object.
        String orderId = (String) impactedObjInfoMap.get("ORDER_ID");

        // An empty order id raises MANDATORY_FIELD with "Order No".
        if (StringUtils.isEmpty(orderId)) {
            message.raiseError("MANDATORY_FIELD", "Order No");
        }

        //Select Order status,order type and order No
        Map orderDetails = orderDao.selectOrderDetails(orderId);
        String orderType = (String) orderDetails.get("ORDER_TYPE");
        String orderStatus = (String) orderDetails.get("ORDER_STATUS");
        String orderNo = (String) orderDetails.get("ORDER_NO");

        // The action description for source "Impacted" is used only inside error messages.
        Map plannedActionMainInfo = changeRequestDao.selectMainPlannedActionInfo(plannedAction, actionObjectType, "Impacted");
        String plannedActionDesc = (String) plannedActionMainInfo.get("PLANNED_ACTION_DESC");

        // Example: an order in CLOSE raises an error naming the action, order number and status;
        // any other status continues.
        if (SoluminaUtils.stringEquals(orderStatus, "CLOSE")) {//can't make such type of alteration
            message.raiseError("MFI_399B49EBC6A64C4886271FFFDCFCBE7E", plannedActionDesc, orderNo, orderStatus);
        }

        boolean isInProcessAlterationExistOnOrder = false;

        // get in process alteration for selected order
        String alteration = htReferenceText.getAlteration(orderId, null);
        if (!StringUtils.isEmpty(alteration)) {
            isInProcessAlterationExistOnOrder = true;
        }

        // The message for push-latest is built only with an impacted object; otherwise showMessage
        // stays null.
        if (StringUtils.isNotEmpty(impactedObjectId) && SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
            impactedObjectType = (String) impactedObjInfoMap.get("IMPACTED_OBJECT_TYPE");
            Map impactedsResultingInfoMap = (Map) plannedActionAllMaps.get("RESULTING_OBJECT_MAP");
            Map impactedsAffectedObjectDetails = (Map) plannedActionAllMaps.get("AFFECTED_OBJECT_MAP");

            String affectedObjectObjectId = (String) impactedsAffectedObjectDetails.get("OBJECT_ID");

            if (!impactedsAffectedObjectDetails.isEmpty()) {
                changeRequestHelper.validateAffectedAndResultingObjectForPushLatestObject(changeRequestId, plannedActionId);
                List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);

                if (illustrationInfoList.size() > 0) {
                    Map map = (Map) illustrationInfoList.get(0);

                    impactedsAffectedObjectTag = (String) map.get("OBJECT_TAG");
                    impactedsAffectedObjectRev = (String) map.get("OBJECT_REV");
                }

                if (!impactedsResultingInfoMap.isEmpty()) {

                    String resultingObjectObjectId = (String) impactedsResultingInfoMap.get("OBJECT_ID");
                    List illustrationInfoListResulting = slideDao.selectMultiMediaObjectInfo(resultingObjectObjectId);

                    if (illustrationInfoListResulting.size() > 0) {
                        Map map = (Map) illustrationInfoListResulting.get(0);

                        impactedsResultingObjectTag = (String) map.get("OBJECT_TAG");
                        impactedsResultingObjectRev = (String) map.get("OBJECT_REV");
                    }
                }

                // For a standard operation, each operation of this order that uses the previous
                // revision must still be PENDING or IN QUEUE. An operation in another status
                // raises an error naming its operation number.
                if (SoluminaUtils.stringEquals((String) impactedsAffectedObjectDetails.get("AFFECTED_OBJECT_TYPE"), "Standard Operation")) {
                    List ordersUsingPreviousRevOfObject = new ArrayList();
                    ordersUsingPreviousRevOfObject = orderDao.selectOrdersUsingPreviousRevOfStandardOperation(impactedsAffectedObjectTag, impactedsAffectedObjectRev, null, orderId);

                    Iterator ordersUsingPreviousRevisionOfStandardOperationIterator = ordersUsingPreviousRevOfObject.listIterator();

                    while (ordersUsingPreviousRevisionOfStandardOperationIterator.hasNext()) {
                        Map row = (Map) ordersUsingPreviousRevisionOfStandardOperationIterator.next();
                        Number operationKey = (Number) row.get("OPER_KEY");

                        Number stepKey = (Number) row.get("STEP_KEY");
                        String operationNumber = (String) row.get("OPER_NO");
                        String stepNumber = (String) row.get("STEP_NO");
                        // The status is read per operation and step key of each row.
                        Map operStatusMap = orderDao.selectOperationStatus(orderId, operationKey, stepKey);
                        String operStatus = (String) operStatusMap.get("OPER_STATUS");

                        if (!SoluminaUtils.stringEquals(operStatus, "PENDING") && !SoluminaUtils.stringEquals(operStatus, "IN QUEUE")) {
                            message.raiseError("MFI_98FD0201782142C1838B6F4AD59DFA68", plannedActionDesc, operationNumber);
                        }
                    }
                }

                // Revision label: first line of a message built from tag/rev, or plain tag/rev
                // when the revision is numeric and at most 1.
                String revisionLabel = message.buildUnformattedMessage("", "MFI_086C606DD0FE46059769EE698530288B", impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev,
                        "", "", "");

                //getting original revision label
                revisionLabel = StringUtils.substring(revisionLabel, 0, StringUtils.indexOf(revisionLabel, '\n'));

                if (impactedsAffectedObjectRev != null && NumberUtils.createBigDecimal(impactedsAffectedObjectRev).intValue() <= 1) {
                    //creating message, in case of new revision levels
                    revisionLabel = impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev;
                }


                // Four texts: existing versus new alteration, crossed with whether a resulting tag
                // exists.
                if (isInProcessAlterationExistOnOrder) {
                    if (StringUtils.isNotEmpty(impactedsResultingObjectTag)) {
                        //creating message, if new object is created as result of planned action
                        showMessage = message.buildUnformattedMessage("", "MFI_DA81E6028D884CCC8359D4B8C5F07204", impactedObjectType, impactedsResultingObjectTag + "/" + impactedsResultingObjectRev, revisionLabel, "");
                    } else {
                        //creating message, if new object is not created as result of planned action
                        showMessage = message.buildUnformattedMessage("", "MFI_7C53AE5191CC4BBAA257B91CE00A1950", impactedObjectType, impactedsAffectedObjectTag, revisionLabel, "");
                    }
                } else {
                    if (StringUtils.isNotEmpty(impactedsResultingObjectTag)) {
                        //creating message, if new object is created as result of planned action
                        showMessage = message.buildUnformattedMessage("", "MFI_3D67745300634781BAE9054C86F17670", impactedObjectType, impactedsResultingObjectTag + "/" + impactedsResultingObjectRev, revisionLabel, "");
                    } else {
                        //creating message, if new object is not created as result of planned action
                        showMessage = message.buildUnformattedMessage("", "MFI_7CD4D7E4F1E740C8918025A029E8E262", impactedObjectType, impactedsAffectedObjectTag, revisionLabel, "");
                    }
                }

                showMessage = StringUtils.substring(showMessage, 0, StringUtils.indexOf(showMessage, '\n'));
            }
        }

        StringBuffer parameters = new StringBuffer();

        // Reuse branch: the tool mode is sent as the wrapped literal text EditModes.EDIT_PL.
        if (isInProcessAlterationExistOnOrder) {
            parameters.append("ORDER_ID=").append(wrapUtils.wrapValue(orderId)).append(",@InvokeToolmode=")
                .append(wrapUtils.wrapValue("EditModes.EDIT_PL"));

            // Non-push actions ask whether to reuse the alteration; push actions open a dialog
            // carrying the message.
            if (!SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
                event.showUdv("MFI_4BBCFE659B6D4CCBA826621C470F8606", "Insert", LanguageUtils.getMessage("confirm.use.same.alteration.for.order"), null, parameters.toString());
            } else {
                parameters.append(",SHOW_MSG=" + wrapUtils.wrapValue(showMessage));
                event.showUdv("MFI_72A8D5E4BB3A4DC992657B6BB96687E6", "Insert", null, null, parameters.toString());
            }

        } else {
            //get unique value of change number for change
            String returnedChangeNoToPopulate = changeRequestHelper.selectAvailableChangeNoWithPostfixAsAltNo(orderId, changeNo);

            // ALT_NO comes from selectAvailableChangeNoWithPostfixAsAltNo for this order and
            // change number; PWP_ID and ORDER_TYPE are added only in this branch.
            parameters.append("ORDER_ID=")
                .append(wrapUtils.wrapValue(orderId))
                .append(",PWP_ID=")
                .append(wrapUtils.wrapValue(releasePackageId))
                .append(",ALT_NO=")
                .append(wrapUtils.wrapValue(returnedChangeNoToPopulate))
                .append(",ORDER_TYPE=")
                .append(wrapUtils.wrapValue(orderType));


            if (!SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
                event.showUdv("MFI_1002186", "Insert", LanguageUtils.getMessage("alteration.start"), null, parameters.toString());
            } else {
                parameters.append(",SHOW_MSG=" + wrapUtils.wrapValue(showMessage));
                event.showUdv("MFI_3A1BC28748E14140BEF97C0681FA01D4", "Insert", null, null, parameters.toString());
            }
        }
        // The session values are reset after the dialog call and end up pointing at this change
        // request, package and action.
        clearTakeActionSessionValues(null);
        setTakeActionSessionValues(changeRequestId, releasePackageId, plannedActionId);
    }

    /**
     * Completes a process-order action once the order id is known. With an impacted object it
     * checks the affected object: an item with a resulting object may change the order's build
     * part, an MBOM may change build part and BOM, and on PUSH_LATEST_OBJECT it works out tag, rev
     * and push target. It then records the order on the action, pushes latest objects, clears the
     * session values and opens either the operation using the pushed standard operation or the
     * order in EDIT_PL disposition mode.
     */
    public void launchOrderAndUpdatePlannedAction(String plannedActionId, String changeRequestId, String releasePackageId, String orderId) {

        // Requires a release package id rather than a planned action id.
        validator.checkMandatoryField("Release Package", releasePackageId);

        // Current build part, BOM, UOM, location and program of the order, used as the "old"
        // values for any build-part change.
        Map orderInfoMap = orderDao.selectOrderDescription(orderId);

        String oldPartNo = (String) orderInfoMap.get("PART_NO");
        String oldPartRev = (String) orderInfoMap.get("PART_CHG");
        String oldMfgBomChg = (String) orderInfoMap.get("MFG_BOM_CHG");

        String oldMfgBomNo = (String) orderInfoMap.get("BOM_NO");
        String orderItemId = (String) orderInfoMap.get("ITEM_ID");
        String orderBomId = (String) orderInfoMap.get("BOM_ID");
        String orderUom = (String) orderInfoMap.get("ORDER_UOM");
        String oldAsgnWorkLocation = (String) orderInfoMap.get("ASGND_WORK_LOC");
        String oldLocId = (String) orderInfoMap.get("ASGND_LOCATION_ID");
        String oldProgram = (String) orderInfoMap.get("PROGRAM");

        String affectedObjectType = null;
        String affectedObjectObjectId = null;

        Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);

        String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");

        // A used-in flag of Y stops both build-part updates below.
        String usedInFlag = (String) plannedActionMap.get("USED_IN_FLAG");
        String plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");
        String latestOfAffectedOrResultingObjectId = null;

        // Object tag and rev of affected object, used for pushing
        // latest object version
        String objectTag = null;
        String objectRev = null;

        if (StringUtils.isNotEmpty(impactedObjectId)) {
            Map impactedObjInfoMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
            String affectedObjectId = (String) impactedObjInfoMap.get("AFFECTED_OBJECT_ID");

            Map affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
            affectedObjectType = (String) affectedObjectDetails.get("AFFECTED_OBJECT_TYPE");

            String affectedItemId = (String) affectedObjectDetails.get("ITEM_ID");
            affectedObjectObjectId = (String) affectedObjectDetails.get("OBJECT_ID");

            // Resulting objects are fetched once and shared by all three branches.
            List resultingInfo = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);

            // A non-empty item id is tested first, so an affected object with an item never takes
            // the MBOM branch.
            if (StringUtils.isNotEmpty(affectedItemId)) {
                if (!resultingInfo.isEmpty()) {
                    updateBuildPartForOrder(orderId, oldPartNo, oldPartRev, orderItemId, orderUom,
                            oldAsgnWorkLocation, oldProgram, usedInFlag, resultingInfo);
                }
            } else if (SoluminaUtils.stringEquals(affectedObjectType, "MBOM")) {
                // The MBOM branch copes with an empty resultingInfo itself.
                updateBuildPartAndBomForOrder(orderId, oldPartNo, oldPartRev, oldMfgBomChg, oldMfgBomNo,
                        orderBomId, orderUom, oldAsgnWorkLocation, oldLocId, oldProgram, usedInFlag, resultingInfo);
            } else if (StringUtils.isNotEmpty(affectedObjectObjectId) && SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {

                List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);

                if (!illustrationInfoList.isEmpty()) {
                    Map map = (Map) illustrationInfoList.get(0);

                    objectTag = (String) map.get("OBJECT_TAG");
                    objectRev = (String) map.get("OBJECT_REV");
                }

                // The resulting object is the push target only when it differs from the affected
                // object; otherwise the target stays null.
                if (!resultingInfo.isEmpty()) {

                    Map resultingInfoMap = (Map) resultingInfo.get(0);
                    String resultingObjectObjectId = (String) resultingInfoMap.get("OBJECT_ID");

                    if (!SoluminaUtils.stringEquals(affectedObjectObjectId, resultingObjectObjectId)) {
                        latestOfAffectedOrResultingObjectId = resultingObjectObjectId;
                    }
                } else {
                    // No resulting object: the latest revision of the affected tag is the target,
                    // looked up only when affectedObjectId is non-empty.
                    latestOfAffectedOrResultingObjectId = getLatestOfAffectedOrResultingObjectId(latestOfAffectedOrResultingObjectId, objectTag, affectedObjectType, affectedObjectId);
                }
            }
        }

        String calledFrom = "Complete Action";
        // The order id travels in the order-id argument slot; calledFrom is "Complete Action".
        changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId,
                null, null, null, null, null, null, null, orderId, null, null, null, null, null, null, calledFrom);

        // pushLatestObjects repeats its own guard, so this call is harmless for non-push actions.
        pushLatestObjects(plannedActionId, changeRequestId, releasePackageId, affectedObjectType, affectedObjectObjectId,
                impactedObjectId, plannedAction, latestOfAffectedOrResultingObjectId, objectTag, objectRev);

        // Only clears the session values; nothing new is set here.
        clearTakeActionSessionValues(null);

        // For a pushed standard operation, the order opens at the first operation that still uses
        // the previous revision of the pushed tag/rev. operKey stays null when there is none.
        if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation") &&
            SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {

            String operKey = null;
            String pushedObjectRev = null;
            String pushedObjectTag = null;
            List ordersUsingPreviousRevOfObject = new ArrayList();

            // Tag and revision of the pushed object; both stay null if the target id has no
            // multimedia row.
            List pushedObjectDetails = slideDao.selectMultiMediaObjectInfo(latestOfAffectedOrResultingObjectId);

            if (!pushedObjectDetails.isEmpty()) {
                Map map = (Map) pushedObjectDetails.get(0);

                pushedObjectTag = (String) map.get("OBJECT_TAG");
                pushedObjectRev = (String) map.get("OBJECT_REV");
            }

            ordersUsingPreviousRevOfObject = orderDao.selectOrdersUsingPreviousRevOfStandardOperation(pushedObjectTag, pushedObjectRev, null, orderId);

            Iterator ordersUsingPreviousRevisionOfStandardOperationIterator = ordersUsingPreviousRevOfObject.listIterator();

            // Only the first row is used; later rows are ignored.
            if (ordersUsingPreviousRevisionOfStandardOperationIterator.hasNext()) {
                Map row = (Map) ordersUsingPreviousRevisionOfStandardOperationIterator.next();
                operKey = ( (Number) row.get("OPER_KEY")).toString();
            }

            event.launchManufacturingOperation(orderId, operKey, "EDIT");
        } else {
            // Every other case opens the whole order in EDIT_PL disposition mode.
            event.launchOrderInDispositionMode(orderId, "EditModes.EDIT_PL");
        }
    }

	/**
	 * Order-side push: runs only when the impacted object id and the affected object's object id
	 * are both set, the action is PUSH_LATEST_OBJECT, and the affected type is exactly one of the
	 * four listed. List.contains uses equals, so "file" would not match. The push itself is
	 * delegated to order.pushLatestObjects.
	 */
	protected void pushLatestObjects(String plannedActionId, String changeRequestId, String releasePackageId, String affectedObjectType, String affectedObjectObjectId, String impactedObjectId, String plannedAction, String latestOfAffectedOrResultingObjectId, String objectTag, String objectRev) {
		boolean isNottEmptyImpactedObjectIdAndAffectedObjectObjectId = StringUtils.isNotEmpty(impactedObjectId) && StringUtils.isNotEmpty(affectedObjectObjectId);
		if (isNottEmptyImpactedObjectIdAndAffectedObjectObjectId &&
			SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT") &&
			Arrays.asList(new String[]{"Standard Text",
					"Illustration",
					"File",
					"Standard Operation"}).contains(affectedObjectType)) {
			order.pushLatestObjects(objectTag, latestOfAffectedOrResultingObjectId,objectRev, affectedObjectType, null, changeRequestId, plannedActionId, releasePackageId);
		}
	}

	/**
	 * Switches the order to the resulting MBOM only when one exists, differs from the order's
	 * current BOM, and the used-in flag is not Y. Only the first resulting row counts; an empty
	 * list does nothing.
	 */
	protected void updateBuildPartAndBomForOrder(String orderId, String oldPartNo, String oldPartRev, String oldMfgBomChg, String oldMfgBomNo, String orderBomId, String orderUom, String oldAsgnWorkLocation, String oldLocId, String oldProgram, String usedInFlag, List resultingInfo) {
		if (!resultingInfo.isEmpty()) {
			Map resultingInfoMap = (Map) resultingInfo.get(0);
			String resultingBomId = (String) resultingInfoMap.get("BOM_ID");
			if (StringUtils.isNotEmpty(resultingBomId) && !SoluminaUtils.stringEquals(orderBomId, resultingBomId) && !SoluminaUtils.stringEquals(usedInFlag, "Y")) {
				List bomInfo = bomDao.selectMbomNoLevelInformation(resultingBomId);
				updateBuildPartPreUsingBomInfo(orderId, oldPartNo, oldPartRev, oldMfgBomChg, oldMfgBomNo, orderUom, oldAsgnWorkLocation, oldLocId, oldProgram, resultingBomId, bomInfo);
			}
		}
	}

	/**
	 * Uses the new BOM's first row: its location, program and item. It raises an error if location
	 * or program differ from the order's, then passes the BOM's part, item type and subtype to
	 * buildPart.updateBuildPartPre. An empty bomInfo does nothing.
	 */
	protected void updateBuildPartPreUsingBomInfo(String orderId, String oldPartNo, String oldPartRev, String oldMfgBomChg, String oldMfgBomNo, String orderUom, String oldAsgnWorkLocation, String oldLocId, String oldProgram, String resultingBomId, List bomInfo) {
		if (!bomInfo.isEmpty()) {
			Map bomInfoMap = (Map) bomInfo.get(0);
			String bomLocId = (String) bomInfoMap.get("LOCATION_ID");
			String bomLoc = bomDao.selectWorkLocation(bomLocId);
			String resultingBomItemId = (String) bomInfoMap.get("ITEM_ID");
			Map bomItemInfo = itemDao.selectPartInformation(resultingBomItemId);
			String bomPartNo = (String) bomItemInfo.get("PART_NO");
			String bomPartChg = (String) bomItemInfo.get("PART_CHG");
			String itemType = (String) bomItemInfo.get("ITEM_TYPE");
			String itemSubtype = (String) bomItemInfo.get("ITEM_SUBTYPE");
			String bomProgram = (String) bomInfoMap.get("PROGRAM");
			String newMfgBomChg = "";
			String newMfgBomNo = "";
			// Location is compared by id and program by value; the work-location names serve only
			// the error text.
			raiseErrorIfDifferentLocationOrProgram(oldAsgnWorkLocation, oldLocId, oldProgram, bomLocId, bomLoc, bomProgram);
			
			// BOM number and revision are carried over only if the order already had both;
			// otherwise they are passed as empty strings.
			if (StringUtils.isNotEmpty(oldMfgBomNo) && StringUtils.isNotEmpty(oldMfgBomChg)) {
				newMfgBomChg = (String) bomInfoMap.get("MFG_BOM_CHG");
				newMfgBomNo = (String) bomInfoMap.get("BOM_NO");
			}
			String newBomId = resultingBomId;
			String newPartNo = bomPartNo;
			String newPartRev = bomPartChg;
			//Update Build Part 
			buildPart.updateBuildPartPre(orderId, oldPartNo, oldPartRev, newPartNo, newPartRev, null, newMfgBomChg, itemType, itemSubtype, newMfgBomNo, newBomId, null,  orderUom, null, bomLoc, bomProgram);
		}
	}

	/**
	 * Raises an error when the BOM's location id or program differs from the old one. Empty values
	 * show as "Empty" in the message, e.g. an order without a program reports "Empty" for it.
	 */
	@Override
	public void raiseErrorIfDifferentLocationOrProgram(String oldAsgnWorkLocation, String oldLocId, String oldProgram, String bomLocId, String bomLoc, String bomProgram) {
		if (isLocationOrProgramDifferent(oldLocId, oldProgram, bomLocId, bomProgram))
			message.raiseError("MFI_EDC7DADDB80141B58FC50A289824E4A3", StringUtils.defaultIfEmpty(oldAsgnWorkLocation, "Empty"), StringUtils.defaultIfEmpty(oldProgram, "Empty"), StringUtils.defaultIfEmpty(bomLoc, "Empty"), StringUtils.defaultIfEmpty(bomProgram, "Empty"));
	}

	/**
	 * Both the location id and the program must match for false; a difference in either gives
	 * true.
	 */
	protected boolean isLocationOrProgramDifferent(String oldLocId, String oldProgram, String bomLocId, String bomProgram) {
		return !SoluminaUtils.stringEquals(bomLocId, oldLocId) || !SoluminaUtils.stringEquals(bomProgram, oldProgram);
	}

	/**
	 * get(0) is unguarded, so resultingInfo must not be empty; launchOrderAndUpdatePlannedAction
	 * checks this before calling. The build part changes to the resulting item only when the item
	 * differs from the order's and the used-in flag is not Y. The order's work location and
	 * program are kept and no BOM is passed.
	 */
	protected void updateBuildPartForOrder(String orderId, String oldPartNo, String oldPartRev, String orderItemId, String orderUom, String oldAsgnWorkLocation, String oldProgram, String usedInFlag, List resultingInfo) {
		Map resultingInfoMap = (Map) resultingInfo.get(0);
		String resultingItemId = (String) resultingInfoMap.get("ITEM_ID");
		
		// Example: order item I1 and resulting item I2 with used-in flag N updates the part;
		// resulting item I1 or flag Y leaves the order unchanged.
		if (StringUtils.isNotEmpty(resultingItemId) && !SoluminaUtils.stringEquals(orderItemId, resultingItemId) && !SoluminaUtils.stringEquals(usedInFlag, "Y")) {
				Map map = itemDao.selectPartInformation(resultingItemId);
				String newPartNo = (String) map.get("PART_NO");
				String newPartRev = (String) map.get("PART_CHG");
				String newBomId = null;
				String newBomChg = null;

				String itemType = (String) map.get("ITEM_TYPE");
				String itemSubtype = (String) map.get("ITEM_SUBTYPE");
				buildPart.updateBuildPartPre(orderId, oldPartNo, oldPartRev, newPartNo, newPartRev, null, newBomChg, itemType, itemSubtype, newBomId, null, null, orderUom, null, oldAsgnWorkLocation, oldProgram);
		}
	}

	/**
	 * Starts a new alteration for a push: same four parameters and UDV as the new-alteration
	 * branch of executeActionForAlterProcessOrder. Unlike that branch, the session is set without
	 * clearing first and no SHOW_MSG is sent.
	 */
	public void startAlterPushLatestAndUpdatePlannedAction(String plannedActionId, String changeRequestId,
			String releasePackageId, String orderId) {
		Map orderDetails = orderDao.selectOrderDetails(orderId);
		String orderType = (String) orderDetails.get("ORDER_TYPE");
		String changeNo = (String) changeRequestDao.selectChangeRequestInformation(changeRequestId).get("CHANGE_NO");
		String returnedChangeNoToPopulate = changeRequestHelper.selectAvailableChangeNoWithPostfixAsAltNo(orderId, changeNo);
		setTakeActionSessionValues(changeRequestId, releasePackageId, plannedActionId);
		StringBuffer parameters = new StringBuffer();
		parameters.append("ORDER_ID=").append(wrapUtils.wrapValue(orderId))
					.append(",PWP_ID=").append(wrapUtils.wrapValue(releasePackageId))
					.append(",ALT_NO=").append(wrapUtils.wrapValue(returnedChangeNoToPopulate))
					.append(",ORDER_TYPE=").append(wrapUtils.wrapValue(orderType));
		event.showUdv("MFI_1002186", "Insert", LanguageUtils.getMessage("alteration.start"), null, parameters.toString());
	}

	/**
	 * Moves a planned action to another release package and recomputes the statuses of both
	 * packages. It requires CHANGE_REQUEST_EDIT and RELEASE_PACKAGE_EDIT and rejects an action IN
	 * PROCESS. A different old package may drop to PENDING or IN QUEUE; a new package that is
	 * PENDING or IN QUEUE becomes ACTIVE when it holds a complete action, else IN QUEUE. Each
	 * status write passes the status read before it.
	 */
	public void movePlannedAction(String changeRequestId, String plannedActionId, String newReleasePackageId) {
		validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
		validator.checkUserPrivilege("RELEASE_PACKAGE_EDIT");
		String updateUserId = ContextUtil.getUsername();
		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String actionStatus = (String) plannedActionMap.get("ACTION_STATUS");
		// Only IN PROCESS blocks a move here; a COMPLETE action can still be moved.
		if(SoluminaUtils.stringEquals(actionStatus, "IN PROCESS")){
			message.raiseError("MFI_CEC3528BC1784EA898700C4BEE350211", actionStatus);
		}
		// Get action details - current working package/work package
		String oldReleasePackage = (String) plannedActionMap.get("PWP_ID");
		String oldReleasePackageStatus = "";
		/*
		 * Update only WorkPackage in Planned action
		 */
		releasePackageDao.updatePlannedActionReleasePackageOnly(changeRequestId, plannedActionId, newReleasePackageId, updateUserId);
		//check work package status
		if (StringUtils.isNotEmpty(oldReleasePackage)) {
			// Both the old and the new package are checked for RELEASED or CANCELED, with the same
			// message.
			String pwpStatus = workPackageDao.selectWorkPackageStatus(oldReleasePackage);
			if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED") || SoluminaUtils.stringEquals(pwpStatus, "CANCELED"))
				message.raiseError("MFI_52541", pwpStatus);
		}

		if (StringUtils.isNotEmpty(newReleasePackageId)) {
			String pwpStatus = workPackageDao.selectWorkPackageStatus(newReleasePackageId);
			if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED") || SoluminaUtils.stringEquals(pwpStatus, "CANCELED"))
				message.raiseError("MFI_52541", pwpStatus);
		}

		/*
		 * Update the status of the old release package when it differs from the new one:
		 * - IN QUEUE: if no other planned action exists, set status to PENDING
		 * - ACTIVE: if no open task exists and no planned action exists, set status to PENDING;
		 *   if no open task exists and planned actions exist but none is complete, set status to IN QUEUE
		 */
		if (StringUtils.isNotEmpty(oldReleasePackage) && !SoluminaUtils.stringEquals(oldReleasePackage, newReleasePackageId)) {
			// The status is re-read here for the old package and used both in the tests and as the
			// expected current value in each update.
			oldReleasePackageStatus = workPackageDao.selectWorkPackageStatus(oldReleasePackage);
			if (SoluminaUtils.stringEquals(oldReleasePackageStatus, "IN QUEUE")) {
				// Excludes the moved action by id, so an IN QUEUE package that held only this
				// action becomes PENDING.
				boolean isAnyPlannedActionExistForRelPkg = releasePlanningDao.isActionExistsExcludingCurrentInPWP(oldReleasePackage, plannedActionId);
				if (!isAnyPlannedActionExistForRelPkg) //just mark PWP as "PENDING" as PWP only exists without action
					releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus, "PENDING", oldReleasePackage, ContextUtil.getUsername());
			} else if (SoluminaUtils.stringEquals(oldReleasePackageStatus, "ACTIVE")) {
				// The false argument is passed as is; the shown code does not reveal its meaning.
				List allRelPkgTask = workPackageDao.selectActiveTasks(oldReleasePackage, false);
				// An ACTIVE package is reconsidered only when it has no active tasks; otherwise
				// its status stays.
				if (allRelPkgTask.size() <= 0) {
					// Counts actions still in the package, e.g. two left and none complete gives
					// IN QUEUE, and none left gives PENDING.
					boolean isPlannedActionExistsInPkg = releasePlanningDao.isActionExistsInPWP(oldReleasePackage);
					if (isPlannedActionExistsInPkg) {
						boolean isCompletePlannedActionExistsInPkg = releasePlanningDao.isCompleteActionExistsInPWP(oldReleasePackage);
						if (!isCompletePlannedActionExistsInPkg)
							releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus, "IN QUEUE", oldReleasePackage, ContextUtil.getUsername());						
					} else
						releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus, "PENDING", oldReleasePackage, ContextUtil.getUsername());
				}
			}
		}

		/*
		* Set the new release package status when it is PENDING or IN QUEUE:
		* if a complete planned action exists make it "ACTIVE", else make it "IN QUEUE"
		*/
		if (StringUtils.isNotEmpty(newReleasePackageId)) {
			// This step also runs when old and new package are the same, since only the
			// old-package step tests for that.
			String releasePackageStatus = workPackageDao.selectWorkPackageStatus(newReleasePackageId);
			if (SoluminaUtils.stringEquals(releasePackageStatus, "PENDING") || SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE")) {
				// A complete action in the new package makes it ACTIVE; without one it becomes or
				// stays IN QUEUE.
				boolean isCompletePlannedActionExistsInPkg = releasePlanningDao.isCompleteActionExistsInPWP(newReleasePackageId);
				if (isCompletePlannedActionExistsInPkg) 
					releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "ACTIVE", newReleasePackageId, ContextUtil.getUsername());
				else 
					releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "IN QUEUE", newReleasePackageId, ContextUtil.getUsername());
			}
		}
	}

	/**
	 * Takes the order from the impacted object only when the action has no resulting object. It
	 * then sets the session values to this action and hands the order to
	 * order.checkSplitDisposition. An empty order id raises MANDATORY_FIELD for "Order No".
	 */
	public void executeActionForSplitProcessOrder(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		String affectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");
		// Example: impacted empty and resulting R1 gives R1, but then the lookup below is skipped
		// because a resulting id is set, so in effect only the impacted id is ever looked up.
		String passedImpactedOrResultingId= StringUtils.defaultIfEmpty(impactedObjectId, resultingObjectId);
		String orderId = null;
		if (StringUtils.isEmpty(resultingObjectId) && StringUtils.isNotEmpty(passedImpactedOrResultingId)) {
			Map impactedObjectDetails = changeRequestDao.selectImpactedObjectDetails(changeRequestId, passedImpactedOrResultingId);
			orderId = (String) impactedObjectDetails.get("ORDER_ID");			
		}
		// Reset the take-action session values to this planned action
		clearTakeActionSessionValues(null);
		setTakeActionSessionValues(changeRequestId, releasePackageId, plannedActionId);
		// The session is set before this check, so it already points at this action when the error
		// is raised.
		if(StringUtils.isEmpty(orderId)){
			message.raiseError("MANDATORY_FIELD", "Order No");
		}
		order.checkSplitDisposition(orderId);
	}

	/**
	 * With a null or empty key all three take-action keys are set to null; otherwise only the
	 * given key is nulled.
	 */
	public void clearTakeActionSessionValues(String key) {
		if (StringUtils.isEmpty(key)) {
			ContextUtil.getUser().getContext().set("CHANGE_REQUEST_ID", (String) null);
			ContextUtil.getUser().getContext().set("PWP_ID", (String) null);
			ContextUtil.getUser().getContext().set("PLANNED_ACTION_ID", (String) null);
		} else
			ContextUtil.getUser().getContext().set(key, null);
	}

	/**
	 * Returns a one-element list with one map of the three session values. The casts require any
	 * stored value to be a String.
	 */
	public List getTakeActionSessionValues() {
		List returnList = new ArrayList();
		Map returnMap = new HashMap();
		returnMap.put("CHANGE_REQUEST_ID", (String) ContextUtil.getUser().getContext().get("CHANGE_REQUEST_ID"));
		returnMap.put("PWP_ID", (String) ContextUtil.getUser().getContext().get("PWP_ID"));
		returnMap.put("PLANNED_ACTION_ID", (String) ContextUtil.getUser().getContext().get("PLANNED_ACTION_ID"));
		returnList.add(returnMap);
		return returnList;
	}

	/**
	 * Stores the three values under the same keys that clearTakeActionSessionValues and
	 * getTakeActionSessionValues use.
	 */
	public void setTakeActionSessionValues(String changeRequestId, String releasePackageId, String plannedActionId) {
		ContextUtil.getUser().getContext().set("CHANGE_REQUEST_ID", changeRequestId);
		ContextUtil.getUser().getContext().set("PWP_ID", releasePackageId);
		ContextUtil.getUser().getContext().set("PLANNED_ACTION_ID", plannedActionId);
	}

	/**
	 * Finds the plan key (id, version, revision, alterations) from the impacted, else resulting,
	 * else affected object and reads its revision status; OBSOLETE raises an error. For
	 * PROCESS_PLAN_EDIT or PUSH_LATEST_OBJECT, a revision neither PLAN COMPLETE nor PLAN RELEASED
	 * opens an edit dialog, otherwise a create-revision dialog. On push for a closed revision, the
	 * highest revision of the plan version is read; if it is still editable, its number and status
	 * are sent instead.
	 */
	@Override
	public void executeActionForProcessPlanEdit(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		ContextUtil.getUsername();
		Map impactedObjInfoMap = new HashMap();
		Map resultingObjInfoMap = new HashMap();
		Map affectedObjInfoMap = new HashMap();
		String planId = null;
		Number planVersion = null;
		Number planRevision = null;
		Number planAlterations = null;
		String impactedObjectId = null;
		String resultingObjectId = null;
		String resultingObjectObjectId = null;
		String affectedObjectId = null;
		String affectedObjectObjectId = null;
		String impactedObjectType = null;
		String impactedAffectedObjectType = null;
		String impactedsAffectedObjectTag = null;
		String impactedsAffectedObjectRev = null;
		String impactedsResultingObjectTag = null;
		String impactedsResultingObjectRev = null;
		String showMessage = null;
		// The helper's maps are reused: the planned action map for ids and the impacted map for
		// the plan key and type.
		Map plannedActionAllMaps = changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
		Map plannedActionMap = (Map) plannedActionAllMaps.get("PLANNED_ACTION_INFO_MAP");
		impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		affectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");

		// The impacted plan key comes from the helper's map; the resulting and affected keys are
		// fetched through the DAOs.
		if (StringUtils.isNotEmpty(impactedObjectId)) {
			impactedObjInfoMap = (Map) plannedActionAllMaps.get("IMPACTED_OBJECT_MAP");
			planId = (String) impactedObjInfoMap.get("PLAN_ID");
			planVersion = (Number) impactedObjInfoMap.get("PLAN_VERSION");
			planRevision = (Number) impactedObjInfoMap.get("PLAN_REVISION");
			planAlterations = (Number) impactedObjInfoMap.get("PLAN_ALTERATIONS");
		} else if (StringUtils.isNotEmpty(resultingObjectId)) {
			resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
			planId = (String) resultingObjInfoMap.get("PLAN_ID");
			planVersion = (Number) resultingObjInfoMap.get("PLAN_VERSION");
			planRevision = (Number) resultingObjInfoMap.get("PLAN_REVISION");
			planAlterations = (Number) resultingObjInfoMap.get("PLAN_ALTERATIONS");
		} else if (StringUtils.isNotEmpty(affectedObjectId)) {
			affectedObjInfoMap = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
			planId = (String) affectedObjInfoMap.get("PLAN_ID");
			planVersion = (Number) affectedObjInfoMap.get("PLAN_VERSION");
			planRevision = (Number) affectedObjInfoMap.get("PLAN_REVISION");
			planAlterations = (Number) affectedObjInfoMap.get("PLAN_ALTERATIONS");
		}

		Map planInfoMap = planDao.selectPlanInformation(null, null, null, null, planId, planVersion, planRevision, planAlterations);
		String revStatus = (String) planInfoMap.get("REV_STATUS");
		boolean isProcessPlanStatusObsolete = false;
		// Start equal to the current revision and status, so the final checks behave the same when
		// no maximum revision is looked up.
		Number maxPlanRevision = planRevision;
		String maxPlanRevisionStatus = revStatus;

		// Exact, case-sensitive match on OBSOLETE.
		if ("OBSOLETE".equals(revStatus)) {
			isProcessPlanStatusObsolete = true;
		}

		if (isProcessPlanStatusObsolete) {
			message.raiseError("MFI_9F86BD8ED0D74FCC8CFD1BE5A82DE321");
		}

		// The push message is built only with an impacted object and a non-empty affected map;
		// otherwise showMessage stays null.
		if (StringUtils.isNotEmpty(impactedObjectId) && SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
			impactedObjectType = (String) impactedObjInfoMap.get("IMPACTED_OBJECT_TYPE");
			Map impactedsResultingInfoMap = (Map) plannedActionAllMaps.get("RESULTING_OBJECT_MAP");
			Map impactedsAffectedObjectDetails = (Map) plannedActionAllMaps.get("AFFECTED_OBJECT_MAP");
			affectedObjectObjectId = (String) impactedsAffectedObjectDetails.get("OBJECT_ID");
			impactedAffectedObjectType = (String) impactedsAffectedObjectDetails.get("AFFECTED_OBJECT_TYPE");

			if (!impactedsAffectedObjectDetails.isEmpty()) {
				changeRequestHelper.validateAffectedAndResultingObjectForPushLatestObject(changeRequestId, plannedActionId);
				List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);

				if (illustrationInfoList.size() > 0) {
					Map map = (Map) illustrationInfoList.get(0);
					impactedsAffectedObjectTag = (String) map.get("OBJECT_TAG");
					impactedsAffectedObjectRev = (String) map.get("OBJECT_REV");
				}

				if (!impactedsResultingInfoMap.isEmpty()) {
					resultingObjectObjectId = (String) impactedsResultingInfoMap.get("OBJECT_ID");
					List illustrationInfoListResulting = slideDao.selectMultiMediaObjectInfo(resultingObjectObjectId);

					if (illustrationInfoListResulting.size() > 0) {
						Map map = (Map) illustrationInfoListResulting.get(0);
						impactedsResultingObjectTag = (String) map.get("OBJECT_TAG");
						impactedsResultingObjectRev = (String) map.get("OBJECT_REV");
					}
				}

				String v3Variable = message.buildUnformattedMessage("", "MFI_086C606DD0FE46059769EE698530288B",
					(impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev), "", "", "");
				v3Variable = StringUtils.substring(v3Variable, 0, StringUtils.indexOf(v3Variable, '\n'));

				if (impactedsAffectedObjectRev != null && NumberUtils.createBigDecimal(impactedsAffectedObjectRev).intValue() <= 1) {
					v3Variable = impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev;
				}

				// Editable revision: the message names the resulting tag/rev when present, else
				// the affected tag.
				if (!SoluminaUtils.stringEquals(revStatus, "PLAN COMPLETE")
						&& !SoluminaUtils.stringEquals(revStatus, "PLAN RELEASED")) {
					if (StringUtils.isNotEmpty(impactedsResultingObjectTag)) {
						showMessage = message.buildUnformattedMessage("", "MFI_C9ED2FB829F84FD6A4561668C9A3F2BD",
							impactedObjectType, (impactedsResultingObjectTag + "/" + impactedsResultingObjectRev),
							v3Variable, "");
					} else {
						showMessage = message.buildUnformattedMessage("", "MFI_2D94E0CBDB52420589374E6EB614E802",
							impactedObjectType, impactedsAffectedObjectTag, v3Variable, "");
					}
				} else {
					// Example: impacted revision 2 is PLAN RELEASED and revision 3 has another
					// status; maxPlanRevision becomes 3 and the messages name 3.
					maxPlanRevision = planDao.selectMaxPlanRevision(planId, planVersion, null);
					maxPlanRevisionStatus = planDao.selectPlanRevisionStatus(planId, planVersion, maxPlanRevision, planAlterations);

					// Four texts: resulting tag or not, crossed with whether the highest revision
					// is still editable.
					if (StringUtils.isNotEmpty(impactedsResultingObjectTag)) {
						if (!SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN COMPLETE")
								&& !SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN RELEASED")) {
							showMessage = message.buildUnformattedMessage("", "MFI_31EDAC66AC9148ADA3BE00FA0DFB9703", impactedObjectType, ((maxPlanRevision.intValue()) + ""),
								(impactedsResultingObjectTag + "/" + impactedsResultingObjectRev), v3Variable);
						} else {
							showMessage = message.buildUnformattedMessage("", "MFI_3C17EE4577924587B58F2A6B78BE0108",
								((maxPlanRevision.intValue()) + ""),
								(impactedsResultingObjectTag + "/" + impactedsResultingObjectRev), v3Variable, "");
						}
					} else {
						if (!SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN COMPLETE")
								&& !SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN RELEASED")) {
							showMessage = message.buildUnformattedMessage("", "MFI_71D6A5AB670D456FA5E5F898FA69EB18", impactedObjectType,
								maxPlanRevision.intValue() + "", impactedsAffectedObjectTag, v3Variable);
						} else {
							showMessage = message.buildUnformattedMessage("", "MFI_52F0684CD924408CA4A1D60587B8E812", maxPlanRevision.intValue() + "", impactedsAffectedObjectTag,
								v3Variable, "");
						}
					}
				}
				// Only the text before the first newline is sent as SHOW_MSG.
				showMessage = StringUtils.substring(showMessage, 0, StringUtils.indexOf(showMessage, '\n'));
			}
		}

		// Other action codes reaching this method open no dialog.
		if (SoluminaUtils.stringEquals(plannedAction, "PROCESS_PLAN_EDIT")
				|| SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
			if (!SoluminaUtils.stringEquals(revStatus, "PLAN COMPLETE")
					&& !SoluminaUtils.stringEquals(revStatus, "PLAN RELEASED")) {
				// Plan key values are appended unwrapped after "= " with a space, e.g. version 1
				// gives ",PLAN_VERSION= 1".
				String params = "PLAN_ID=" + planId + ",PLAN_VERSION= " + planVersion + ",PLAN_REVISION= " + planRevision + ",PLAN_ALTERATIONS= " + planAlterations
					+ ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId) + ",PLANNED_ACTION_ID=" + plannedActionId;
				if (!SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
					event.showUdv("MFI_2F0C7E661865448A9A488E74133FD7AB", "Insert",
						LanguageUtils.getMessage("edit.plan"), null, params);
				} else {
					params += ",SHOW_MSG=" + wrapUtils.wrapValue(showMessage);
					event.showUdv("MFI_024F7D5799E54D8A9442716CC0533B6A", "Insert",
						null, null, params);
				}
			} else {
				// PLAN_STATUS drops the "PLAN " prefix: PLAN COMPLETE becomes COMPLETE and PLAN
				// RELEASED becomes RELEASED.
				String planStatus = null;
				if (SoluminaUtils.stringEquals(revStatus, "PLAN COMPLETE")) {
					planStatus = "COMPLETE";
				} else if (SoluminaUtils.stringEquals(revStatus, "PLAN RELEASED")) {
					planStatus = "RELEASED";
				}

				// maxPlanRevisionStatus differs from revStatus only if the push branch looked up
				// the maximum revision; for PROCESS_PLAN_EDIT the action test alone makes this
				// false.
				if (!SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN COMPLETE")
						&& !SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN RELEASED")
						&& SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
					// The editable maximum revision and its raw status replace the closed one in
					// the parameters.
					planRevision = maxPlanRevision.intValue();
					planStatus = maxPlanRevisionStatus;
				}

				String params = "PLAN_ID=" + planId + ",PLAN_VERSION= " + planVersion + ",PLAN_REVISION= " + planRevision + ",PLAN_ALTERATIONS= " + planAlterations
					+ ",PLAN_STATUS=" + planStatus + ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId) + ",PLANNED_ACTION_ID="
					+ plannedActionId;

				// Three outcomes: plain create-revision for edits, the push-edit dialog when the
				// highest revision is editable, and the push-create-revision dialog otherwise.
				if (!SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
					event.showUdv("MFI_107ACA675AF8457AA8D5F31F0C0B3AE9", "Insert",
						LanguageUtils.getMessage("create.plan.revision"), null, params);
				} else if (!SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN COMPLETE")
						   && !SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN RELEASED")) {
					params += ",SHOW_MSG=" + wrapUtils.wrapValue(showMessage);
					event.showUdv("MFI_024F7D5799E54D8A9442716CC0533B6A", "Insert",
						null, null, params);
				} else {
					params += ",SHOW_MSG=" + wrapUtils.wrapValue(showMessage);
					event.showUdv("MFI_DA9D88173625477AB9B9CE3C20C7449A", "Insert",
						null, null, params);
				}
			}
		}
	}

	/**
	 * Completes a process-plan action. Starting from the plan's own part, it may switch the plan's
	 * build item to the resulting item, or to the resulting MBOM's part and BOM after a location
	 * and program check, or work out what to push for PUSH_LATEST_OBJECT. It then records the plan
	 * on the action, pushes latest objects, launches the plan editor unless a standard operation
	 * was pushed, and reports a changed build item.
	 */
	@Override
	public void insertPlannedActionforEditPlan(String planId, Number planVersion, Number planRevision, Number planAlterations,
											   String plannedActionId, String changeRequestId, String releasePackageId) {

		Map planInfoMap = planDao.selectPlanInformation(null, null, null, null, planId, planVersion, planRevision, planAlterations);
		String planItemId = (String) planInfoMap.get("ITEM_ID");
		String oldPartNo = (String) planInfoMap.get("PART_NO");
		String oldPartRev = (String) planInfoMap.get("PART_CHG");
		String oldBomId = (String) planInfoMap.get("BOM_ID");
		// New part number and revision start equal to the old ones; they change only when a
		// build-item update applies.
		String newPartNo = (String) planInfoMap.get("PART_NO");
		String newPartRev = (String) planInfoMap.get("PART_CHG");
		String uom = (String) planInfoMap.get("ORDER_UOM");
		String documentType = (String) planInfoMap.get("DOC_TYPE");
		String planType = (String) planInfoMap.get("PLAN_TYPE");
		String plndLocationId = (String) planInfoMap.get("PLND_LOCATION_ID");
		String plndProgram = (String) planInfoMap.get("PROGRAM");
		// Set only from updatePlanBuildItem; it decides whether the build-item message is shown at
		// the end.
		boolean buildItemUpdated = false;
		String latestOfAffectedOrResultingObjectId = null;
		String objectTag = null;
		String objectRev = null;
		String affectedObjectType = null;
		String affectedObjectObjectId = null;

		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);

		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		String usedInFlag = (String) plannedActionMap.get("USED_IN_FLAG");
		String plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");

		// Stays null unless the push branch runs; false when a resulting object exists, true when
		// the latest-revision lookup is used. It is passed to
		// pushLatestStandardOperationRevInPlan.
		Boolean latestRev = null;
		if (StringUtils.isNotEmpty(impactedObjectId)) {
			Map impactedObjInfoMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
			String affectedObjectId = (String) impactedObjInfoMap.get("AFFECTED_OBJECT_ID");
			Map affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
			affectedObjectType = (String) affectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
			String affectedItemId = (String) affectedObjectDetails.get("ITEM_ID");
			affectedObjectObjectId = (String) affectedObjectDetails.get("OBJECT_ID");

			List resultingInfo = new ArrayList();
			resultingInfo = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);

			// An item-affected object with a resulting object is handled first, so the MBOM branch
			// is reached only for objects without an item.
			if (StringUtils.isNotEmpty(affectedItemId) && !resultingInfo.isEmpty()) {
				Map resultingInfoMap = (Map) resultingInfo.get(0);
				String resultingItemId = (String) resultingInfoMap.get("ITEM_ID");
				Map instructionTypeInfo = planDao.selectInstructionTypeFromPlanType(documentType, planType);
				String instructionType = (String) instructionTypeInfo.get("INSTRUCTIONS_TYPE");

				// Example: plan item I1, resulting item I2, used-in flag N and an instruction type
				// other than MRO-Part or MRO-Upgrade changes the build item to I2's part.
				if (StringUtils.isNotEmpty(resultingItemId) && !SoluminaUtils.stringEquals(resultingItemId, planItemId) &&
						!SoluminaUtils.stringEquals(usedInFlag, "Y") &&
						!SoluminaUtils.stringEquals(instructionType, "MRO-Part") &&
						!SoluminaUtils.stringEquals(instructionType, "MRO-Upgrade")) {

					Map map = itemDao.selectPartInformation(resultingItemId);
					newPartNo = (String) map.get("PART_NO");
					newPartRev = (String) map.get("PART_CHG");
					String itemType = (String) map.get("ITEM_TYPE");
					String itemSubtype = (String) map.get("ITEM_SUBTYPE");
					buildItemUpdated = updatePlanBuildItem(planId, planVersion, planRevision, planAlterations,
							oldPartNo, oldPartRev, newPartNo, newPartRev, uom, plndLocationId, plndProgram,
							itemType, itemSubtype, null, null, null);

				}
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "MBOM") && !resultingInfo.isEmpty()) {
				// Only the first resulting row is used; the MBOM must differ from the plan's BOM
				// and the used-in flag must not be Y.
				Map resultingInfoMap = (Map) resultingInfo.get(0);
				String resultingBomId = (String) resultingInfoMap.get("BOM_ID");
				if (StringUtils.isNotEmpty(resultingBomId) && !SoluminaUtils.stringEquals(oldBomId, resultingBomId)
						&& !SoluminaUtils.stringEquals(usedInFlag, "Y")) {
					String newMfgBomChg;
					String newMfgBomNo;
					List bomInfo = bomDao.selectMbomNoLevelInformation(resultingBomId);
					if (!bomInfo.isEmpty()) {
						Map bomInfoMap = (Map) bomInfo.get(0);
						String bomLocId = (String) bomInfoMap.get("LOCATION_ID");
						String bomProgram = (String) bomInfoMap.get("PROGRAM");
						String bomLoc = bomDao.selectWorkLocation(bomLocId);
						String planLoc = (String) planInfoMap.get("PLND_WORK_LOC");
						String resultingBomItemId = (String) bomInfoMap.get("ITEM_ID");
						Map bomItemInfo = itemDao.selectPartInformation(resultingBomItemId);
						String bomPartNo = (String) bomItemInfo.get("PART_NO");
						String bomPartChg = (String) bomItemInfo.get("PART_CHG");
						String itemType = (String) bomItemInfo.get("ITEM_TYPE");
						String itemSubtype = (String) bomItemInfo.get("ITEM_SUBTYPE");

						// Checked before the build item changes; the plan's planned work location
						// name serves only the error text.
						raiseErrorIfDifferentLocationOrProgram(planLoc, plndLocationId, plndProgram, bomLocId, bomLoc, bomProgram);
						newMfgBomChg = (String) bomInfoMap.get("MFG_BOM_CHG");
						newMfgBomNo = (String) bomInfoMap.get("BOM_NO");
						String newBomId = resultingBomId;
						newPartNo = bomPartNo;
						newPartRev = bomPartChg;
						buildItemUpdated = updatePlanBuildItem(planId, planVersion, planRevision, planAlterations,
								oldPartNo, oldPartRev, newPartNo, newPartRev, uom, plndLocationId, plndProgram,
								itemType, itemSubtype, newMfgBomChg, newMfgBomNo, newBomId);

					}
				}
			} else if (StringUtils.isNotEmpty(affectedObjectObjectId) && SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
				// Push branch: tag and revision of the affected object from its first multimedia
				// row.
				List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);

				if (!illustrationInfoList.isEmpty()) {
					Map map = (Map) illustrationInfoList.get(0);
					objectTag = (String) map.get("OBJECT_TAG");
					objectRev = (String) map.get("OBJECT_REV");
				}

				if (!resultingInfo.isEmpty()) {
					latestRev = false;
					Map resultingInfoMap = (Map) resultingInfo.get(0);
					String resultingObjectObjectId = (String) resultingInfoMap.get("OBJECT_ID");
					// When resulting and affected are the same object, the push target stays null.
					latestOfAffectedOrResultingObjectId = !SoluminaUtils.stringEquals(affectedObjectObjectId, resultingObjectObjectId) ? resultingObjectObjectId : latestOfAffectedOrResultingObjectId;
				} else {
					latestRev = true;
					latestOfAffectedOrResultingObjectId = getLatestOfAffectedOrResultingObjectId(latestOfAffectedOrResultingObjectId, objectTag,
							affectedObjectType, affectedObjectId);
				}
			}
		}
		// Records the plan on the action first, then pushes, launches, and finally reports and
		// updates the package, in that order.
		updatePlannedActionAndChangeRequest(planId, planVersion, planRevision, planAlterations, plannedActionId,
				changeRequestId, releasePackageId);
		pushLatestObjects(planId, planVersion, planRevision, planAlterations, plannedActionId, changeRequestId, releasePackageId,
				latestOfAffectedOrResultingObjectId, objectTag, objectRev, affectedObjectType, affectedObjectObjectId, impactedObjectId,
				plannedAction, latestRev);
		// Skipped for a pushed standard operation, because pushLatestObjects has then already
		// opened the plan operation.
		launchWorkPlan(planId, planVersion, planRevision, planAlterations, affectedObjectType, plannedAction);
		checkBuildItemUpdatedAndUpdateRelPackObject(plannedActionId, changeRequestId, newPartNo, newPartRev, buildItemUpdated);

	}

	/**
	 * Returns the OBJECT_ID of the latest revision for tag and type when affectedObjectId is
	 * non-empty; otherwise returns the passed-in value unchanged.
	 */
	protected String getLatestOfAffectedOrResultingObjectId(String latestOfAffectedOrResultingObjectId, String objectTag, String affectedObjectType,
															String affectedObjectId) {
		if (StringUtils.isNotEmpty(affectedObjectId)) {
			Map latestRevObjectDetails = fileDao.selectLatestObjectDetail(objectTag, affectedObjectType);
			latestOfAffectedOrResultingObjectId = (String) latestRevObjectDetails.get("OBJECT_ID");
		}
		return latestOfAffectedOrResultingObjectId;
	}

    /**
     * Delegates to buildPart.updatePlanBuildPartPre with the fixed flag "N" and always returns
     * true, so the caller treats every call as an update.
     */
    protected boolean updatePlanBuildItem( String planId,Number planVersion,Number planRevision,Number planAlterations,
            String oldPartNo,String oldPartRev,String newPartNo,String newPartRev,String uom,String plndLocationId,
            String plndProgram,String itemType,String itemSubtype,String newMfgBomChg,String newMfgBomNo,
            String newBomId){

        buildPart.updatePlanBuildPartPre( planId, planVersion, planRevision, planAlterations, oldPartNo,
                oldPartRev, newPartNo, newPartRev, newMfgBomNo,
                newMfgBomChg, newBomId,itemType,itemSubtype, "N",uom,plndLocationId,plndProgram);
        return true;
    }

    /**
     * Method to show message MFI_51B3717D4D184BAC8225D05D1A9B5240 if the build item was updated and to update
     * the release package of the object
     *
     * @param plannedActionId
     * @param changeRequestId
     * @param newPartNo
     * @param newPartRev
     * @param buildItemUpdated
     */
    protected void checkBuildItemUpdatedAndUpdateRelPackObject( final String plannedActionId,  final String changeRequestId,
                                                                final String newPartNo, final String newPartRev, final boolean buildItemUpdated) {

        if (buildItemUpdated) { // If Build Item Updated
            message.showMessage("MFI_51B3717D4D184BAC8225D05D1A9B5240", newPartNo, newPartRev);
        }

        // Runs whether or not the build item changed.
        changeRequestHelper.updateReleasePackageOfObject(changeRequestId, plannedActionId);

    }

    /**
     * Method used to taking launch plan action
     *
     * @param planAlterations
     * @param planRevision
     * @param planVersion
     * @param planId of valid Plan
     * @param affectedObjectType
     * @param plannedAction
     */
    protected void launchWorkPlan(final String planId,final Number planVersion,final Number planRevision, final Number planAlterations, String affectedObjectType,
                                  String plannedAction) {

        if (!(SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation") && SoluminaUtils.stringEquals(plannedAction,
                "PUSH_LATEST_OBJECT"))) {

            event.launchPlan(planId, planVersion, planRevision, planAlterations, "EDIT", true);

        }

    }

    /**
    *
    * @param planId
    * @param plannedActionId
    * @param changeRequestId
    * @param releasePackageId
    * @param latestOfAffectedOrResultingObjectId
    * @param objectTag
    * @param objectRev
    * @param affectedObjectType
    */
    protected void pushLatestObjects( String planId,
            Number planVersion,Number planRevision,Number planAlterations,String plannedActionId,
            String changeRequestId, String releasePackageId,
            String latestOfAffectedOrResultingObjectId, String objectTag,
            String objectRev, String affectedObjectType,
            String affectedObjectObjectId,String impactedObjectId,
            String plannedAction,Boolean latestRev) {

        // Plan-side push: requires an impacted object id, the affected object's object id and the
        // action code PUSH_LATEST_OBJECT. Each affected type has its own call; other types do
        // nothing.
        if (StringUtils.isNotEmpty(impactedObjectId)
				&&StringUtils.isNotEmpty(affectedObjectObjectId)&&SoluminaUtils.stringEquals(plannedAction,
                "PUSH_LATEST_OBJECT")) {

        	// Illustrations go as SLIDE and files as FILE, matching
        	// launchStdOperAndUpdatePlannedAction.
        	if (SoluminaUtils.stringEquals(affectedObjectType, "Illustration")
                    || SoluminaUtils.stringEquals(affectedObjectType, "File")) {
                planNotification.pushLatestIllustrations(objectTag, latestOfAffectedOrResultingObjectId,
            	        objectRev, SoluminaUtils.stringEquals(affectedObjectType, "Illustration") ? "SLIDE" : "File".toUpperCase(), null,
                        changeRequestId, plannedActionId, releasePackageId);
            }

        	else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Text")) {

                    planNotification.pushLatestStdTextRev(objectTag, latestOfAffectedOrResultingObjectId, objectRev, changeRequestId,
                            plannedActionId, releasePackageId);

            }

        	else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation")) {

                String stdOperNumber = null;

                ContextUtil.getUser().getContext().set("AFFECTED_OPER_OBJECT_ID",affectedObjectObjectId);  //This flag is used while updating std oper revision
                // createNumber turns the revision text into a Number, e.g. "3" gives 3; a null
                // revision gives null.
                Number objectRevNo = NumberUtils.createNumber(objectRev);

                // The operation number of the first matching row is used to open the plan
                // operation; it stays null when the standard operation is not in this plan.
                List stdOperInfo = standardOperationDao.selectStdOperInformation(planId,planVersion,planRevision,planAlterations,affectedObjectObjectId);

                if (!stdOperInfo.isEmpty()) {
                	Map stdOperInfoMap = (Map) stdOperInfo.get(0);

                	stdOperNumber=(String) stdOperInfoMap.get("OPER_NO");
                }

                // The push target and latestRev from insertPlannedActionforEditPlan decide which
                // revision is written into the plan.
                plan.pushLatestStandardOperationRevInPlan( latestOfAffectedOrResultingObjectId, objectTag, objectRevNo
                                                          ,planId, planVersion,planRevision, planAlterations, latestRev);

              // Opens the plan operation in EDIT mode right after the push.
              event.launchPlanOperation(planId, planVersion,planRevision, planAlterations, stdOperNumber,"EDIT");
            }
        }
    }

    /**
     *
     * @param planId
     * @param planVersion
     * @param planRevision
     * @param planAlterations
     * @param plannedActionId
     * @param changeRequestId
     * @param releasePackageId
     */
    protected void updatePlannedActionAndChangeRequest( String planId, Number planVersion, Number planRevision,Number planAlterations,
            String plannedActionId, String changeRequestId, String releasePackageId) {
        // Stores the plan key in the plan argument slots with calledFrom "Complete Action".
        String calledFrom="Complete Action";
        changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId,plannedActionId, releasePackageId, null,null, null,  planId, planVersion,planRevision,planAlterations, null, null, null,null,null,null,null,calledFrom);
    }

	/**
	 * Builds the parameters for the create-plan-revision UDV. Part and BOM start from the plan. An
	 * item-affected object may swap in the resulting part and always blanks the BOM fields; an
	 * MBOM-affected object may swap in the resulting BOM and its part after a location and program
	 * check. On PUSH_LATEST_OBJECT, tag, revision and push target are added. RESULTING_PART_EXISTS
	 * and RESULTING_BOM_EXISTS record what was found.
	 */
	public void executeActionCreatePlanRev(final String planId, final Number planVersion,
			final Number planRevision, final Number planAlterations, final String changeRequestId,
			final String releasePackageId, final String plannedActionId) {
		// select values to be passed to showUdv
		String partNo=null;
        String partRev=null;
        String mfgBomChg=null;
        String mfgBomNo=null;
        String bomId=null;
        String explicitBomLinkFlag=null;
        String resultingPartExists="N";
        String resultingBomExists="N";
        String bomStatus="";
        String impactedObjectId=null;
        String resultingObjectId=null;
        String plannedAffectedObjectId=null;
        String affectedObjectId=null;
        
        // The plan row supplies the defaults for part, BOM and explicit link flag, and later the
        // plan number, type, location and program.
        Map planInfoMap = planDao.selectPlanInformation(null, null, null, null, planId, planVersion, planRevision, planAlterations);

		partNo = (String) planInfoMap.get("PART_NO");
		partRev = (String) planInfoMap.get("PART_CHG");
        mfgBomChg = (String) planInfoMap.get("MFG_BOM_CHG");
        mfgBomNo = (String) planInfoMap.get("BOM_NO");
        bomId = (String) planInfoMap.get("BOM_ID");
        explicitBomLinkFlag = (String) planInfoMap.get("EXPLICIT_BOM_LINK_FLAG");
       
        String documentType  = (String) planInfoMap.get("DOC_TYPE");
        String planType  = (String) planInfoMap.get("PLAN_TYPE");
        
    	// The instruction type blocks a part swap for MRO-Part and MRO-Upgrade plans.
    	Map instructionTypeInfo = planDao.selectInstructionTypeFromPlanType(documentType,planType);
    		
    	 String instructionType = (String) instructionTypeInfo.get("INSTRUCTIONS_TYPE");    
       
        String latestOfAffectedOrResultingObjectId = null;
        String objectTag = null;
        String objectRev = null;
        
        Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
        impactedObjectId=(String) plannedActionMap.get("IMPACTED_OBJECT_ID");
        resultingObjectId=(String) plannedActionMap.get("RESULTING_OBJECT_ID");
        plannedAffectedObjectId=(String) plannedActionMap.get("AFFECTED_OBJECT_ID");
        String usedInFlag=(String) plannedActionMap.get("USED_IN_FLAG");
        String plannedAction=(String) plannedActionMap.get("PLANNED_ACTION");
        
    	// Only impacted objects drive the swaps; without one, only the two existence flags are set
    	// below.
    	if(StringUtils.isNotEmpty(impactedObjectId)){
    		Map impactedObjInfoMap= releasePackageDao.selectImpactedObjectInfo(impactedObjectId,changeRequestId);
    		affectedObjectId = (String) impactedObjInfoMap.get("AFFECTED_OBJECT_ID");
    	
    		Map affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
    		String affectedObjectType = (String) affectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
    		String affectedItemId = (String) affectedObjectDetails.get("ITEM_ID");
    		String affectedObjectObjectId = (String) affectedObjectDetails.get("OBJECT_ID");
    		
    		List resultingInfo = new ArrayList();
    		if(StringUtils.isNotEmpty(affectedItemId)){
    			resultingInfo=changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId,affectedObjectId);
    			if(resultingInfo.size()>0){
    				Map resultingInfoMap = (Map) resultingInfo.get(0);
            		String resultingItemId=(String)resultingInfoMap.get("ITEM_ID");
        			if(StringUtils.isNotEmpty(resultingItemId)){
            			Map map = itemDao.selectPartInformation(resultingItemId);
            			// RESULTING_PART_EXISTS is Y whenever a resulting item exists, even when
            			// the used-in flag or instruction type keeps the plan's part.
            			if(!SoluminaUtils.stringEquals(usedInFlag, "Y") && !SoluminaUtils.stringEquals(instructionType, "MRO-Part")
            					&&!SoluminaUtils.stringEquals(instructionType, "MRO-Upgrade")){
            				partNo = (String) map.get("PART_NO");
            				partRev = (String) map.get("PART_CHG");
            			}
        				resultingPartExists = "Y";
            		}
        		}	
    			// BOM fields are cleared for every item-affected object, with or without a
    			// resulting item.
    			bomId="";
                mfgBomChg="";
                mfgBomNo="";
            } else if(SoluminaUtils.stringEquals(affectedObjectType,"MBOM")){
            	resultingInfo=changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId,affectedObjectId);
        		if(resultingInfo.size()>0){
        			Map resultingInfoMap = (Map) resultingInfo.get(0);
        			String resultingBomId=(String)resultingInfoMap.get("BOM_ID");
        			if(StringUtils.isNotEmpty(resultingBomId)){
        				List bomInfo = bomDao.selectMbomNoLevelInformation(resultingBomId);
        				if(bomInfo.size()>0){
        					Map bomInfoMap = (Map) bomInfo.get(0);
        					String bomLocId=(String)bomInfoMap.get("LOCATION_ID");
        					String bomProgram=(String)bomInfoMap.get("PROGRAM");
        					bomStatus=(String)bomInfoMap.get("MFG_BOM_STATUS");
        					String bomLoc=bomDao.selectWorkLocation(bomLocId);
        					
        					String planLocId=(String)planInfoMap.get("PLND_LOCATION_ID");
        					String planProgram=(String)planInfoMap.get("PROGRAM");
        					String planLoc=(String)planInfoMap.get("PLND_WORK_LOC");
        					
        					String resultingBomItemId=(String)bomInfoMap.get("ITEM_ID");
        					Map bomItemInfo = itemDao.selectPartInformation(resultingBomItemId);
        					String bomPartNo = (String) bomItemInfo.get("PART_NO");
        					String bomPartChg = (String) bomItemInfo.get("PART_CHG");
            				
            				String planItemId=(String)planInfoMap.get("ITEM_ID");
        					
        					// Plan and BOM must share location id and program before the BOM
        					// values are taken.
        					this.raiseErrorIfDifferentLocationOrProgram(planLoc, planLocId, planProgram, bomLocId, bomLoc, bomProgram);
        					mfgBomChg=(String)bomInfoMap.get("MFG_BOM_CHG");
    	        			mfgBomNo=(String)bomInfoMap.get("BOM_NO");
    	        			bomId=resultingBomId;
    	        			// A used-in action keeps the plan's part but still takes the resulting
    	        			// BOM.
    	        			if(!SoluminaUtils.stringEquals(usedInFlag, "Y")){
        						partNo= bomPartNo;
        						partRev=bomPartChg;
        					}
        					resultingBomExists="Y";
        				}
        			}
        		}
                
        	}else if(StringUtils.isNotEmpty(affectedObjectObjectId)&&SoluminaUtils.stringEquals(plannedAction,
                    "PUSH_LATEST_OBJECT")){
    			// Push branch: the push target is the resulting object when it differs from the
    			// affected one, else the latest revision of the affected tag when the impacted row
    			// names an affected object.
    			resultingInfo=changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId,affectedObjectId);
    			
    			List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);
    			if(illustrationInfoList.size()>0) {
    				Map map = (Map) illustrationInfoList.get(0);
					objectTag = (String)map.get("OBJECT_TAG");
					objectRev = (String)map.get("OBJECT_REV");
    			}
    			if(resultingInfo.size()>0){
    				Map resultingInfoMap = (Map) resultingInfo.get(0);
    				String resultingObjectObjectId=(String)resultingInfoMap.get("OBJECT_ID");
    				if(!SoluminaUtils.stringEquals(affectedObjectObjectId,resultingObjectObjectId)){
    					latestOfAffectedOrResultingObjectId=resultingObjectObjectId;
    				}
    			}else if(StringUtils.isNotEmpty(affectedObjectId)){
    				Map latestRevObjectDetails = fileDao.selectLatestObjectDetail(objectTag,affectedObjectType);
                    latestOfAffectedOrResultingObjectId=(String)latestRevObjectDetails.get("OBJECT_ID");
                    
                }
    			
    		}

    	}else if(StringUtils.isNotEmpty(resultingObjectId)||StringUtils.isNotEmpty(plannedAffectedObjectId)){
			// Without an impacted object, a resulting or affected object on the action marks the
			// part as existing, and the BOM too when the plan has a BOM id.
			resultingPartExists="Y";
			if(StringUtils.isNotEmpty(bomId)){
				resultingBomExists="Y";
			}
		}  
        String params = null;

        // The session is reset to this action before the dialog opens.
        clearTakeActionSessionValues(null);
        setTakeActionSessionValues(changeRequestId, releasePackageId, plannedActionId);

        // Plan key values follow "= " unwrapped, and OBJECT_REV is also appended without
        // wrapValue; every other value is wrapped.
        params = "PLAN_ID=" + planId + ",PLAN_VERSION= " + planVersion + ",PLAN_REVISION= " + planRevision + ",PLAN_ALTERATIONS= " + planAlterations +
        		 ",PLAN_NO=" + wrapUtils.wrapValue((String)planInfoMap.get("PLAN_NO")) + ",PLAN_TYPE=" + wrapUtils.wrapValue((String)planInfoMap.get("PLAN_TYPE")) +
        		 ",PLAN_LOCATION_ID=" + wrapUtils.wrapValue((String)planInfoMap.get("PLND_LOCATION_ID")) +",ITEM_NO="+ wrapUtils.wrapValue(partNo) +",ITEM_REV=" + wrapUtils.wrapValue(partRev) +
                ",ITEM_TYPE=" +wrapUtils.wrapValue((String)planInfoMap.get("ITEM_TYPE")) +",ITEM_SUBTYPE=" +wrapUtils.wrapValue((String)planInfoMap.get("ITEM_SUBTYPE")) +",BOM_ID=" +wrapUtils.wrapValue(bomId) + ",MFG_BOM_CHG=" + wrapUtils.wrapValue(mfgBomChg)  + ",BOM_NO=" + wrapUtils.wrapValue(mfgBomNo)  +
                ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId)  + ",RESULTING_PART_EXISTS=" + wrapUtils.wrapValue(resultingPartExists)  +",OBJECT_TAG=" + wrapUtils.wrapValue(objectTag)  +
                ",OBJECT_REV=" + objectRev  +",LATEST_OF_AFFECTED_OR_RESULTING_OBJECT_ID="  +  wrapUtils.wrapValue(latestOfAffectedOrResultingObjectId)  +",RESULTING_BOM_EXISTS="+ wrapUtils.wrapValue(resultingBomExists)+
                ",CHANGE_REQUEST_ID="+ wrapUtils.wrapValue(changeRequestId)+ ",PLAN_WORK_LOC=" + wrapUtils.wrapValue((String)planInfoMap.get("PLND_WORK_LOC")) +",PROGRAM=" + wrapUtils.wrapValue((String)planInfoMap.get("PROGRAM"));

        event.showUdv("MFI_A1EA90489D8D48CBB28598C82C8B1BE7", "Insert", LanguageUtils.getMessage("create.plan.revision"), null, params);

	}

	/**
	 * Fills the create-inspection-hold UDV from the inspection order of the impacted object. The
	 * order is read only when the action has no resulting object, and an empty inspection order id
	 * raises MANDATORY_FIELD. Item and supplier values are wrapped as they are read, while the
	 * item id and the inspection order id are appended as they are.
	 */
	public void executeActionForHoldInspectionOrder(String plannedActionId, String changeRequestId,
			String plannedAction, String actionObjectType, String releasePackageId) {
		String itemId=null;
		String itemNo=null;
		String itemRev=null;
		String itemType=null;
		String itemSubtype=null;
		String supplierLocation=null;
		String inspOrderId=null;
		String supplierTitle=null;
		
		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
	    String impactedObjectId=(String) plannedActionMap.get("IMPACTED_OBJECT_ID");
	    String resultingObjectId=(String) plannedActionMap.get("RESULTING_OBJECT_ID");
	    String plannedAffectedObjectId=(String) plannedActionMap.get("AFFECTED_OBJECT_ID");
	    
	    // The first non-empty of impacted and resulting id; the lookup below runs only when the
	    // resulting id is empty, so in effect it is the impacted id.
	    String passedImpactedOrResultingId=StringUtils.defaultIfEmpty(impactedObjectId,resultingObjectId);

	    if(StringUtils.isEmpty(resultingObjectId)&&StringUtils.isNotEmpty(passedImpactedOrResultingId)){
    		Map impactedObjectDetails = changeRequestDao.selectImpactedObjectDetails(changeRequestId, passedImpactedOrResultingId);
    		inspOrderId= (String) impactedObjectDetails.get("INSP_ORDER_ID");
    		
    		if(StringUtils.isEmpty(inspOrderId)){
    			message.raiseError("MANDATORY_FIELD", "Inspection Order No");
    		}
    		// The inspection order detail supplies item, part, revision, type, subtype, supplier
    		// code and supplier name.
    		Map inspectionOrderDetails = inspectionOrderAssembleTextDao.selectInspectionOrderDetail(inspOrderId);
    		
    		itemId =(String) inspectionOrderDetails.get("ITEM_ID");
    		itemNo=wrapUtils.wrapValue((String) inspectionOrderDetails.get("PART_NO"));
    		itemRev=wrapUtils.wrapValue((String) inspectionOrderDetails.get("PART_CHG"));
    		itemType=wrapUtils.wrapValue((String) inspectionOrderDetails.get("ITEM_TYPE"));
    		itemSubtype=wrapUtils.wrapValue((String) inspectionOrderDetails.get("ITEM_SUBTYPE"));
    		supplierLocation= wrapUtils.wrapValue((String) inspectionOrderDetails.get("SUPPLIER_CODE"));
    		supplierTitle=wrapUtils.wrapValue((String) inspectionOrderDetails.get("SUPPLIER_NAME"));
		
	    }
        String params = null;
        
        clearTakeActionSessionValues(null);
        
        // From here the two parameters hold their wrapped form; the planned action id is still
        // appended unwrapped.
        releasePackageId = wrapUtils.wrapValue(releasePackageId);
        changeRequestId = wrapUtils.wrapValue(changeRequestId);

        params = "ITEM_ID=" + itemId + ",PART_NO= " + itemNo + ",PART_CHG= " + itemRev + ",ITEM_TYPE= " + itemType +
        		 ",ITEM_SUBTYPE=" + itemSubtype +
        		 ",SUPPLIER_CODE=" + supplierLocation + ",SUPPLIER_NAME=" + supplierTitle +
        		 ",INSP_ORDER_ID=" + inspOrderId +
        		 ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + releasePackageId +
        		 ",PLANNED_ACTION_ID=" + plannedActionId;

        // Only clears the session values; unlike most dialog-opening methods it sets none.
        event.showUdv("MFI_C7C00263DA38490C927E98B9326D60A7", "Insert", LanguageUtils.getMessage("create.inspection.hold"), null, params);
	}

	/**
	 * First step of a process-order hold: sends the planned action id, impacted and resulting
	 * object ids, action code, object type and package to the hold-type UDV. No checks run here.
	 */
	public void executeForProcesOrderHoldPre(String plannedActionId, String changeRequestId, String plannedAction,
			String actionObjectType, String releasePackageId) {
		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
	    String impactedObjectId=(String) plannedActionMap.get("IMPACTED_OBJECT_ID");
	    String resultingObjectId=(String) plannedActionMap.get("RESULTING_OBJECT_ID");
	    String plannedAffectedObjectId=(String) plannedActionMap.get("AFFECTED_OBJECT_ID");
	    
	    String param = "PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId) +
	    		",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId) + ",IMPACTED_OBJECT_ID=" + wrapUtils.wrapValue(impactedObjectId) +
	    		",RESULTING_OBJECT_ID=" + wrapUtils.wrapValue(resultingObjectId) + ",PLANNED_ACTION=" + wrapUtils.wrapValue(plannedAction) +
	    		",ACTION_OBJECT_TYPE=" + wrapUtils.wrapValue(actionObjectType) + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId);

	    event.showUdv("MFI_EBBADC52870F4A1A8CD780FF7D16E71E", "Insert", LanguageUtils.getMessage("insert.hold.type"), null, param);
	}

    public void executeForProcesOrderHold(String plannedActionId,String changeRequestId,String impactedObjectId,
	    String resultingObjectId,String plannedAction,String actionObjectType,String releasePackageId,
	    String holdType,String plannedActionNotes,String assignedTo,String objectName,String objectRev,String objectTitle) // NOSONAR
    {
	Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
	impactedObjectId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
	resultingObjectId = (String)plannedActionMap.get("RESULTING_OBJECT_ID");
	
	//determine impacted id either from impacted object id or from resulting object id(IMPACTED AFTER CHANGE scenario - resulting obj will come)
	String passedImpactedOrResultingId = StringUtils.defaultIfEmpty(impactedObjectId, resultingObjectId); 
	
	String orderId = null;
	//Here for a impacted object, there will only be one resulting object. Not n number of resulting objects
	
	//only if resulting id is empty, we expect the get the order details from impcated object and if impacted is also empty then will not go below block.
	//for e.g delete scenario, impacted will be empty but resulting will be filled hence no forever.
	if(StringUtils.isEmpty(resultingObjectId) && StringUtils.isNotEmpty(passedImpactedOrResultingId))
	{
	    Map impactedObjectDetails = changeRequestDao.selectImpactedObjectDetails(changeRequestId, passedImpactedOrResultingId);
	    orderId = (String) impactedObjectDetails.get("ORDER_ID");
	}
	
	// Also fires when a resulting object is set, since the order is then never looked up.
	if(StringUtils.isEmpty(orderId))
	{
	    message.raiseError("MANDATORY_FIELD", "Order No");
	}
	
	String params = "PLANNED_ACTION_ID="+wrapUtils.wrapValue(plannedActionId) + ",CHANGE_REQUEST_ID="+wrapUtils.wrapValue(changeRequestId) +  
		",IMPACTED_OBJECT_ID="+wrapUtils.wrapValue(impactedObjectId)+",RESULTING_OBJECT_ID="+wrapUtils.wrapValue(resultingObjectId) + ",PLANNED_ACTION="+wrapUtils.wrapValue(plannedAction)+
		",ACTION_OBJECT_TYPE="+wrapUtils.wrapValue(actionObjectType) + ",PWP_ID="+wrapUtils.wrapValue(releasePackageId)+
		",ORDER_ID="+wrapUtils.wrapValue(orderId)+",ORDER_NO="+wrapUtils.wrapValue(objectName);
	
	String udvCaption = LanguageUtils.getMessage("create.hold");
	if(SoluminaUtils.stringEquals(holdType, "Create Work Order Hold"))
	{
	    params += ",@Tag=ORDER STOP";
            event.showUdv("MFI_1004409", "Insert", udvCaption, null, params);	    
	}
	else if(SoluminaUtils.stringEquals(holdType, "Create Operation Hold"))
	{
	    params += ",@Tag=OPER STOP";
            event.showUdv("MFI_1004409", "Insert", udvCaption, null, params);
	}
	else if(SoluminaUtils.stringEquals(holdType, "Create Unit Hold"))
	{
	    event.showUdv("MFI_1010020", "Insert", udvCaption, null, params);	    
	}
        
    }

    /**
     * Validates a supersede of the order's plan and opens the supersede UDV. For a process-plan
     * affected object, the first resulting object must be the same plan and version with a higher
     * revision. For a resulting item or BOM, some later plan revision for it must exist. Scope is
     * ENTIRE when the action code contains ENTIRE, otherwise NET. A missing row anywhere in the
     * try block ends in a single error.
     */
    public void executeActionForProcessOrderSupercede(String plannedActionId,String changeRequestId,
	    String plannedAction,String actionObjectType,String releasePackageId)// NOSONAR
    {
	Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
	String impactedObjectId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
	String resultingObjectId = (String)plannedActionMap.get("RESULTING_OBJECT_ID");
	String affectedObjectId1 = (String)plannedActionMap.get("AFFECTED_OBJECT_ID");
	String usedInFlag = (String)plannedActionMap.get("USED_IN_FLAG");
	
	//determine impacted id either from impacted object id or from resulting object id(IMPACTED AFTER CHANGE scenario - resulting obj will come)
	String passedImpactedOrResultingId = StringUtils.defaultIfEmpty(impactedObjectId, resultingObjectId);
			
	String orderId = null;
	String affectedObjectId = null;
	
	//Here for a impacted object, there will only be one resulting object. Not n number of resulting objects
	
	//only if resulting id is empty, we expect the get the order details from impcated object and if impacted is also empty then will not go below block.
	//for e.g delete scenario, impacted will be empty but resulting will be filled hence no forever.
	if(StringUtils.isEmpty(resultingObjectId) && StringUtils.isNotEmpty(passedImpactedOrResultingId))
	{
	    Map impactedObjectDetails = changeRequestDao.selectImpactedObjectDetails(changeRequestId, passedImpactedOrResultingId);
	    orderId = (String) impactedObjectDetails.get("ORDER_ID");
	    affectedObjectId = (String) impactedObjectDetails.get("AFFECTED_OBJECT_ID");
	}
		
	if(StringUtils.isEmpty(orderId))
	{
	    message.raiseError("MANDATORY_FIELD", "Order No");
	}
	
	// Example: a code containing ENTIRE gives ENTIRE; every other code, including one containing
	// neither word, gives NET.
	String supercedeScope = StringUtils.contains(plannedAction, "ENTIRE") ? "ENTIRE" : "NET";
		
	try
	{
	    // The order needs a plan; an order without PLAN_ID raises an error.
	    Map orderDetails = orderDao.selectOrderDetails(orderId);
	    String planId = (String) orderDetails.get("PLAN_ID");
	    if(StringUtils.isEmpty(planId))
	    {
		message.raiseError("MFI_4B7B5318F02340A2A68E58A5A37319E8");
	    }
	    
	    String orderNo = (String) orderDetails.get("ORDER_NO");
	    Number currentPlanVersion = (Number) orderDetails.get("PLAN_VERSION");
	    Number currentPlanRevision = (Number) orderDetails.get("PLAN_REVISION");
	    Number planAlterations = (Number) orderDetails.get("PLAN_ALTERATIONS");
    
	    Number planVersion = currentPlanVersion;
	    Number planRevision = currentPlanRevision;
    
	    // affectedObjectId comes from the impacted object; it is null when the action has a
	    // resulting object.
	    Map affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
	    String affectedObjectType = (String) affectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
	    String affectedObjectItemId = (String) affectedObjectDetails.get("ITEM_ID");
	    String affectedObjectBomId = (String) affectedObjectDetails.get("BOM_ID");
    
	    String affectedToResultingMapped = "N";
	    Map planInfo = planDao.selectPlanTextHolder(planId, currentPlanVersion, currentPlanRevision, planAlterations);
	    String currentPlanNo = (String)planInfo.get("PLAN_NO");
    
	    Map resultingInfo = new HashMap();
	    String resultingItemId = null;
	    String resultingBomId = null;
    
	    if(StringUtils.equalsIgnoreCase(affectedObjectType, "Process Plan")) {
		//the resulting plan must be of the same plan and version, with a higher revision than the order's
		List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);
		if(resultingObject.size()>0) {
		    affectedToResultingMapped = "Y";
		    Map row = (Map)resultingObject.get(0);
		    String planIdResulting = (String)row.get("PLAN_ID");
		    Number planVersionResulting = (Number)row.get("PLAN_VERSION");
		    Number planRevisionResulting = (Number)row.get("PLAN_REVISION");
		    Number planAlterationsResutling = (Number)row.get("PLAN_ALTERATIONS");
		    // Example: order on plan P version 2 revision 3 with resulting P/2/5 targets revision
		    // 5. Resulting P/2/3 raises the revision error with 3 and 3, resulting P/3/x raises
		    // the version error, and another plan raises the plan-number error.
		    if(SoluminaUtils.stringEquals(planId, planIdResulting)) {
			if(planVersionResulting.intValue() == planVersion.intValue()) {
			    if(planRevision.intValue() < planRevisionResulting.intValue()) {
				planVersion = planVersionResulting;
				planRevision = planRevisionResulting;
				planAlterations = planAlterationsResutling;
			    }
			    else {
				message.raiseError("MFI_BA32DE8871DB43EDA8ABAE5990CC0476", (planRevisionResulting.intValue() + ""), (currentPlanRevision.intValue() + "")); // NOSONAR
			    }
			}
			else {
			    message.raiseError("MFI_5886949BCFD5410982B5E65B4A6BE588", (planVersionResulting.intValue() + ""), (currentPlanVersion.intValue() + ""));
			}
		    }
		    else {
			Map planInfo1 = planDao.selectPlanTextHolder(planIdResulting, planVersionResulting, planRevisionResulting, planAlterations);
			String planNoResutling = (String)planInfo1.get("PLAN_NO");
			message.raiseError("MFI_B4F9CC6051394FD384A91A74FDD25374", planNoResutling, currentPlanNo);								
		    }
		}
	    }
	    else if(StringUtils.isNotEmpty(affectedObjectItemId))
	    {
		//If the used-in flag is set then do not allow supercede.
		if(!SoluminaUtils.stringEquals(usedInFlag, "Y"))
		{
		    // Item-affected and not used-in: a resulting item must have some plan revision for
		    // supersede; none raises an error naming the plan, revision and part/rev.
		    List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);        
		    if(resultingObject.size()>0){
			resultingInfo = (Map)resultingObject.get(0);
			resultingItemId = (String)resultingInfo.get("ITEM_ID");
		    }
      
		    if(StringUtils.isNotEmpty(resultingItemId))
		    {
			affectedToResultingMapped = "Y";

			List allPlanRevisionsForSupercede = planDao.selectAllPlanRevisionsForSupercede(planId, planVersion, currentPlanRevision, planAlterations, resultingItemId, null, affectedToResultingMapped, null);
			if(allPlanRevisionsForSupercede.size() <= 0)
			{
			    Map map = itemDao.selectPartInformation(resultingItemId);
			    String partNo = (String)map.get("PART_NO");
			    String partRev = (String)map.get("PART_CHG");
			    message.raiseError("MFI_C26F41199B104BEF80A3F0177E6EFA83", currentPlanNo, (currentPlanRevision.intValue() + ""), partNo + "/" + partRev);
			}
		    }
		}
	    }
	    else if(StringUtils.isNotEmpty(affectedObjectBomId))
	    {
		//BOM Related. If the used-in flag is set then do not allow supercede.
		if(!SoluminaUtils.stringEquals(usedInFlag, "Y"))
		{
		    List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);
		    if(resultingObject.size()>0){
			resultingInfo = (Map)resultingObject.get(0);
			resultingBomId = (String)resultingInfo.get("BOM_ID");
		    }

		    // BOM-affected and not used-in: the same test for a resulting BOM, with the error
		    // naming BOM number/revision.
		    if(StringUtils.isNotEmpty(resultingBomId))
		    {
			affectedToResultingMapped = "Y";
			List allPlanRevisionsForSupercede = planDao.selectAllPlanRevisionsForSupercede(planId, planVersion, currentPlanRevision, planAlterations, null, resultingBomId, affectedToResultingMapped, null);
			if(allPlanRevisionsForSupercede.size() <= 0)
			{
			    List bomInfo = bomDao.selectMbomNoLevelInformation(resultingBomId);
			    if(bomInfo.size()>0)
			    {
				Map bomInfoMap = (Map) bomInfo.get(0);
				String bomNo = (String) bomInfoMap.get("BOM_NO");
				String mfgBomChg = (String) bomInfoMap.get("MFG_BOM_CHG");
				message.raiseError("MFI_A36C9814A08044528E1FC7C1EA2E7828", (bomNo + "/" + mfgBomChg), (currentPlanRevision.intValue() + ""));
			    }
			}	    
		    }		
		}
	    }
	    
	    String planNo = currentPlanNo;
	    String planVersionString = planVersion.intValue() + "";
	    String planAlterationsString = planAlterations.intValue() + "";
	    // PLAN_REVISION is sent only when a resulting object was mapped; otherwise it is empty.
	    String planRevisionString = SoluminaUtils.stringEquals(affectedToResultingMapped, "Y") ? planRevision.intValue() + "" : "";

	    
	    // A used-in action never counts as mapped, e.g. Y combined with used-in flag Y becomes N.
	    affectedToResultingMapped = (SoluminaUtils.stringEquals(usedInFlag, "Y") ? "N" : affectedToResultingMapped);
	
	    // Unmapped cases still need a later plan revision; none raises an error with the current
	    // revision.
	    if((StringUtils.isEmpty(affectedObjectId) && StringUtils.isEmpty(resultingObjectId)) || (!SoluminaUtils.stringEquals(affectedToResultingMapped, "Y")))
	    {
		List allPlanRevisionsForSupercede = planDao.selectAllPlanRevisionsForSupercede(planId, planVersion, currentPlanRevision, planAlterations, null, null, affectedToResultingMapped, null);
		if(allPlanRevisionsForSupercede.size() <= 0)
		{
		    message.raiseError("MFI_B299EDB5F19D42B782D0096F496C29CC", (currentPlanRevision.intValue() + ""));	
		}
	    }
      
    
	    // Both current and target plan key are sent; the target version and revision equal the
	    // current ones unless the process-plan branch replaced them.
	    StringBuffer parameters = new StringBuffer();
	    parameters.append("ORDER_ID=").append(wrapUtils.wrapValue(orderId))
	              .append(",SUPERCEDE_SCOPE=").append(wrapUtils.wrapValue(supercedeScope))
	              .append(",ORDER_NO=").append(wrapUtils.wrapValue(orderNo))
	              .append(",AFFECTED_TO_RESULTING_MAPPED=").append(wrapUtils.wrapValue(affectedToResultingMapped))
	              .append(",CURR_PLAN_NO=").append(wrapUtils.wrapValue(currentPlanNo))
	              .append(",CURR_PLAN_VERSION=").append(currentPlanVersion.intValue())
	              .append(",CURR_PLAN_REVISION=").append(currentPlanRevision.intValue())
	              .append(",PLAN_NO=").append(wrapUtils.wrapValue(planNo))
	              .append(",PLAN_VERSION=").append(planVersionString)
	              .append(",PLAN_REVISION=").append(planRevisionString)
	              .append(",PLAN_ALTERATIONS=").append(planAlterationsString)
	              .append(",PLAN_ID=").append(wrapUtils.wrapValue(planId))
	              .append(",PWP_ID=").append(wrapUtils.wrapValue(releasePackageId))
	              .append(",CHANGE_REQUEST_ID=").append(wrapUtils.wrapValue(changeRequestId))
	              .append(",PLANNED_ACTION_ID=").append(wrapUtils.wrapValue(plannedActionId));
	
	    // The caption follows the scope: entire-scope or net-scope wording.
	    String plannedActionDescription = StringUtils.equalsIgnoreCase(supercedeScope, "ENTIRE")?LanguageUtils.getMessage("order.supercede.entire.scope"):LanguageUtils.getMessage("order.supercede.net.scope");
	
	    event.showUdv("MFI_89F5C9B095BF4477A11712B114244238", "Insert", plannedActionDescription, null, parameters.toString());	    
	}
	catch(EmptyResultDataAccessException ex)
	{
	    // EmptyResultDataAccessException from any lookup inside the try block ends here with one
	    // error.
	    message.raiseError("MFI_57856");
	}
    }

    /**
     * Checks that the impacted object's inspection order may be cancelled, then opens the cancel
     * UDV. The order is read only when the action has no resulting object, and an empty inspection
     * order id raises MANDATORY_FIELD.
     */
    public void executeActionForCancelInspectionOrder(String plannedActionId,String changeRequestId,
	    String plannedAction,String actionObjectType,String releasePackageId)
    {
	Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
	String impactedObjectId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
	String resultingObjectId = (String)plannedActionMap.get("RESULTING_OBJECT_ID");
	String affectedObjectId1 = (String)plannedActionMap.get("AFFECTED_OBJECT_ID");
	
	//determine impacted id either from impacted object id or from resulting object id(IMPACTED AFTER CHANGE scenario - resulting obj will come)
	String passedImpactedOrResultingId = StringUtils.defaultIfEmpty(impactedObjectId, resultingObjectId); 
	
	String inspOrderId = null;
	String inspOrderNo = null;
	String inspOrderStatus = null;
	
	//Here for a impacted object, there will only be one resulting object. Not n number of resulting objects
	
	//only if resulting id is empty, we expect the get the order details from impcated object and if impacted is also empty then will not go below block.
	//for e.g delete scenario, impacted will be empty but resulting will be filled hence no forever.
	if(StringUtils.isEmpty(resultingObjectId) && StringUtils.isNotEmpty(passedImpactedOrResultingId))
	{
	    // The order detail provides the order number and status for the parameters and the status
	    // check.
	    Map impactedObjectDetails = changeRequestDao.selectImpactedObjectDetails(changeRequestId, passedImpactedOrResultingId);
	    inspOrderId = (String) impactedObjectDetails.get("INSP_ORDER_ID");
	    
	    if(StringUtils.isEmpty(inspOrderId))
	    {
		message.raiseError("MANDATORY_FIELD", "Inspection Order No");
	    }
	    
	    //get the details of the insepction order.
	    Map inspectionOrderDetails = inspectionOrderAssembleTextDao.selectInspectionOrderDetail(inspOrderId);
	    inspOrderNo = (String) inspectionOrderDetails.get("ORDER_NO");
	    inspOrderStatus = (String) inspectionOrderDetails.get("INSP_ORDER_STATUS");
	}

	//list of insp order status.
	ArrayList<String> statusList = new ArrayList<>();
	// Allowed statuses are IN QUEUE, ACTIVE and PENDING, compared exactly with contains; an empty
	// status skips the check.
	statusList.add("IN QUEUE");
	statusList.add("ACTIVE");	
	statusList.add("PENDING");
	
	//If the insp order is in any other status, inspection orders can't be cancelled
	if(StringUtils.isNotEmpty(inspOrderStatus) && !statusList.contains(inspOrderStatus))
	{
	    message.raiseError("MFI_7AE86D0937862C98E04400144FA7B7D2", inspOrderStatus);
	}
	
	// Only clears the session; releasePackageId and changeRequestId are then reassigned to their
	// wrapped form.
	clearTakeActionSessionValues(null);
	releasePackageId = wrapUtils.wrapValue(releasePackageId);
	changeRequestId = wrapUtils.wrapValue(changeRequestId);
	
	// The inspection order id, number and planned action id are appended unwrapped.
	String params = "INSP_ORDER_ID="+inspOrderId + ",INSP_ORDER_NO="+ inspOrderNo +
		",CHANGE_REQUEST_ID="+changeRequestId + ",PWP_ID="+releasePackageId+",PLANNED_ACTION_ID="+plannedActionId;
	
	event.showUdv("MFI_7C2ECC04BA1114F3E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("cancel.inspection.order"), null, params);
    }

	/**
	 * Works out which BOM a BOM edit should open. With an impacted object it starts from the
	 * impacted BOM and may switch to the resulting object's item or BOM, unless the impacted BOM
	 * is Obsolete, or to the affected object's item or BOM. Without one it uses the BOM of the
	 * resulting or affected object. A BOM number is mandatory. A Complete or CANCEL BOM with no
	 * editable authoring BOM opens the create-revision dialog; everything else opens the
	 * use-same-BOM dialog.
	 */
	public void executeActionForBomEdit(final String plannedActionId, final String changeRequestId,
			final String plannedAction, final String actionObjectType, final String releasePackageId) {
		ContextUtil.getUsername();
		final Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		String affectedObjectId1 = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");
		Map impactedObjectMap = new HashMap<>();
		Map resultingObjInfoMap = new HashMap<>();
		Map affectedObjectDetails = new HashMap<>();
		Map impactedbomInfoMap = new HashMap<>();
		Map affectedOrResultingBomInfoMap = new HashMap<>();
		String bomId = "";
		String bomType = "";
		String bomSubType = "";
		String bomNo = "";
		String bomStatus = "";
		String itemId = "";
		String itemNo = "";
		String itemRev = "";
		String itemType = "";
		String itemSubtype = "";
		boolean isFromExternalSystem = false;
		String isAffectedToResultingMapping = "N";
		String impactedBomId = "";
		String impactedBomType = "";
		String impactedBomSubType = "";
		String impactedBomStatus = "";
		String impactedBomNo = "";
		String impactedBomItemId = "";

		if (StringUtils.isNotEmpty(impactedObjectId)) {
			impactedObjectMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
			bomId = (String) impactedObjectMap.get("BOM_ID");
			final String affectedObjectId = (String) impactedObjectMap.get("AFFECTED_OBJECT_ID");
			final String usedInFlag = (String) impactedObjectMap.get("USED_IN_FLAG");
			// The impacted BOM is kept separately in the impacted… variables so useSameBomToEdit
			// can fall back to it.
			impactedbomInfoMap = bomDao.selectBomInfo(bomId);
			bomType = (String) impactedbomInfoMap.get("BOM_TYPE");
			bomSubType = (String) impactedbomInfoMap.get("BOM_SUBTYPE");
			bomNo = (String) impactedbomInfoMap.get("BOM_NO");
			bomStatus = (String) impactedbomInfoMap.get("MFG_BOM_STATUS");
			itemId = (String) impactedbomInfoMap.get("ITEM_ID");
			impactedBomItemId = (String) impactedbomInfoMap.get("ITEM_ID");
			itemNo = (String) impactedbomInfoMap.get("PART_NO");
			itemRev = (String) impactedbomInfoMap.get("PART_CHG");
			itemType = (String) impactedbomInfoMap.get("ITEM_TYPE");
			itemSubtype = (String) impactedbomInfoMap.get("ITEM_SUBTYPE");
			// External when EXTERNAL_PLM_NO is set, the same test isFromExternalSystem makes on
			// the other branch.
			isFromExternalSystem = StringUtils.isNotEmpty((String) impactedbomInfoMap.get("EXTERNAL_PLM_NO"));
			impactedBomType = (String) impactedbomInfoMap.get("BOM_TYPE");
			impactedBomSubType = (String) impactedbomInfoMap.get("BOM_SUBTYPE");
			impactedBomNo = (String) impactedbomInfoMap.get("BOM_NO");
			impactedBomId = bomId;
			impactedBomStatus = (String) impactedbomInfoMap.get("MFG_BOM_STATUS");
			List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId,
					affectedObjectId);
			// Only the first resulting row is used for the switch.
			if (resultingObject.size() > 0) {
				isAffectedToResultingMapping = "Y";
				Map resultingInfoMap = new HashMap<>();
				if (resultingObject.size() > 0) {
					resultingInfoMap = (Map) resultingObject.get(0);
					resultingObjectId = (String) resultingInfoMap.get("RESULTING_OBJECT_ID");
				}
				resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
				final String itemId1 = (String) resultingObjInfoMap.get("ITEM_ID");
				final String itemBOMId1 = (String) resultingObjInfoMap.get("BOM_ID");
				final String objectId1 = (String) resultingObjInfoMap.get("OBJECT_ID");
				// An Obsolete impacted BOM, compared ignoring case, keeps the impacted item and
				// BOM.
				if (!StringUtils.equalsIgnoreCase(bomStatus, "Obsolete")) {
					if (StringUtils.isNotEmpty(itemId1)) {
						// A used-in action re-reads the impacted BOM's own item instead of
						// switching to the resulting item.
						if (SoluminaUtils.stringEquals(usedInFlag, "Y")) {
							Map itemInfo = itemDao.selectPartInformation(itemId);
							itemNo = (String) itemInfo.get("PART_NO");
							itemRev = (String) itemInfo.get("PART_CHG");
							itemType = (String) itemInfo.get("ITEM_TYPE");
							itemSubtype = (String) itemInfo.get("ITEM_SUBTYPE");
						} else {
							Map itemInfo = itemDao.selectPartInformation(itemId1);
							itemId = itemId1;
							itemNo = (String) itemInfo.get("PART_NO");
							itemRev = (String) itemInfo.get("PART_CHG");
							itemType = (String) itemInfo.get("ITEM_TYPE");
							itemSubtype = (String) itemInfo.get("ITEM_SUBTYPE");
						}
					} else if (StringUtils.isNotEmpty(itemBOMId1)) {
						// A resulting BOM replaces bomId, but type, number and status still
						// describe the impacted BOM.
						bomId = itemBOMId1;
						final Map bomInfoMap = bomDao.selectBomInfo(bomId);
						itemId = (String) bomInfoMap.get("ITEM_ID");
						itemNo = (String) bomInfoMap.get("PART_NO");
						itemRev = (String) bomInfoMap.get("PART_CHG");
						itemType = (String) bomInfoMap.get("ITEM_TYPE");
						itemSubtype = (String) bomInfoMap.get("ITEM_SUBTYPE");
					}
				}
			} else if (StringUtils.isNotEmpty(affectedObjectId)) {
				// No resulting object: the affected object's item or BOM plays the same role, with
				// the same used-in rule.
				affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
				final String affectedObjectItemId = (String) affectedObjectDetails.get("ITEM_ID");
				final String itemBOMId1 = (String) affectedObjectDetails.get("BOM_ID");
				final String objectId1 = (String) affectedObjectDetails.get("OBJECT_ID");
				if (StringUtils.isNotEmpty(affectedObjectItemId)) {
					if (SoluminaUtils.stringEquals(usedInFlag, "Y")) {
						Map itemInfo = itemDao.selectPartInformation(itemId);
						itemNo = (String) itemInfo.get("PART_NO");
						itemRev = (String) itemInfo.get("PART_CHG");
						itemType = (String) itemInfo.get("ITEM_TYPE");
						itemSubtype = (String) itemInfo.get("ITEM_SUBTYPE");
					} else {
						Map itemInfo = itemDao.selectPartInformation(affectedObjectItemId);
						itemId = affectedObjectItemId;
						itemNo = (String) itemInfo.get("PART_NO");
						itemRev = (String) itemInfo.get("PART_CHG");
						itemType = (String) itemInfo.get("ITEM_TYPE");
						itemSubtype = (String) itemInfo.get("ITEM_SUBTYPE");
					}
				} else if (StringUtils.isNotEmpty(itemBOMId1)) {
					bomId = itemBOMId1;
					final Map bomInfoMap = bomDao.selectBomInfo(bomId);
					itemId = (String) bomInfoMap.get("ITEM_ID");
					itemNo = (String) bomInfoMap.get("PART_NO");
					itemRev = (String) bomInfoMap.get("PART_CHG");
					itemType = (String) bomInfoMap.get("ITEM_TYPE");
					itemSubtype = (String) bomInfoMap.get("ITEM_SUBTYPE");
				}
			}
		} else if (StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(affectedObjectId1)) {
			// Without an impacted object, the resulting object's BOM is preferred over the
			// affected one.
			if (StringUtils.isNotEmpty(resultingObjectId)) {
				resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
				bomId = (String) resultingObjInfoMap.get("BOM_ID");
			} else if (StringUtils.isNotEmpty(affectedObjectId1)) {
				affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId1);
				bomId = (String) affectedObjectDetails.get("BOM_ID");
			}
			// bomInfoMap is kept as affectedOrResultingBomInfoMap for the authoring BOM lookup.
			final Map bomInfoMap = bomDao.selectBomInfo(bomId);
			itemId = (String) bomInfoMap.get("ITEM_ID");
			itemNo = (String) bomInfoMap.get("PART_NO");
			itemRev = (String) bomInfoMap.get("PART_CHG");
			itemType = (String) bomInfoMap.get("ITEM_TYPE");
			itemSubtype = (String) bomInfoMap.get("ITEM_SUBTYPE");
			isFromExternalSystem = isFromExternalSystem(bomInfoMap);
			bomType = (String) bomInfoMap.get("BOM_TYPE");
			bomSubType = (String) bomInfoMap.get("BOM_SUBTYPE");
			bomNo = (String) bomInfoMap.get("BOM_NO");
			bomStatus = (String) bomInfoMap.get("MFG_BOM_STATUS");
			affectedOrResultingBomInfoMap = bomInfoMap;
		}
		// An empty BOM number stops the edit here through checkMandatoryField.
		validator.checkMandatoryField("BOM No", bomNo);
		// Looks for a BOM that is still being authored; empty when none is found.
		final Map lastAuthoringBOMInfo = getLastAuthoringBomInfo(resultingObjectId, affectedObjectId1,
				impactedbomInfoMap, affectedOrResultingBomInfoMap, bomId, bomType, bomStatus, itemId,
				isAffectedToResultingMapping, impactedBomId, impactedBomStatus, impactedBomItemId);

		// Example: a Complete BOM with an empty authoring map goes to create-revision; a Complete
		// BOM whose later revision is editable opens that revision through useSameBomToEdit.
		if ((StringUtils.equalsIgnoreCase(bomStatus, "Complete") || StringUtils.equalsIgnoreCase(bomStatus, "CANCEL"))
				&& lastAuthoringBOMInfo.isEmpty()) {
			proceedToCreateRevision(plannedActionId, changeRequestId, releasePackageId, bomId, bomType, bomSubType,
					bomNo, bomStatus, itemId, itemNo, itemRev, itemType, itemSubtype, isFromExternalSystem,
					isAffectedToResultingMapping);
		} else {
			useSameBomToEdit(plannedActionId, changeRequestId, releasePackageId, bomId, bomType, bomSubType, bomNo,
					bomStatus, itemId, itemNo, itemRev, itemType, itemSubtype, isAffectedToResultingMapping,
					impactedBomId, impactedBomType, impactedBomSubType, impactedBomNo, lastAuthoringBOMInfo);
		}
	}

	/**
	 * For a mapped action, the dialog gets the authoring BOM when one was found, else the impacted
	 * BOM. Unmapped calls keep the BOM passed in. createRev is false, so PART_NO and PART_CHG are
	 * added and no caption argument is needed.
	 */
	protected void useSameBomToEdit(final String plannedActionId, final String changeRequestId,
			final String releasePackageId, String bomId, String bomType, String bomSubType, String bomNo,
			final String bomStatus, final String itemId, final String itemNo, final String itemRev,
			final String itemType, final String itemSubtype, final String isAffectedToResultingMapping,
			final String impactedBomId, final String impactedBomType, final String impactedBomSubType,
			final String impactedBomNo, final Map lastAuthoringBOMInfo) {
		if (SoluminaUtils.stringEquals(isAffectedToResultingMapping, "Y")) {
			if (lastAuthoringBOMInfo.isEmpty()) {
				bomId = impactedBomId;
				bomType = impactedBomType;
				bomNo = impactedBomNo;
				bomSubType = impactedBomSubType;
			} else {
				bomId = (String) lastAuthoringBOMInfo.get("BOM_ID");
				bomType = (String) lastAuthoringBOMInfo.get("BOM_TYPE");
				bomNo = (String) lastAuthoringBOMInfo.get("BOM_NO");
				bomSubType = (String) lastAuthoringBOMInfo.get("BOM_SUBTYPE");
			}
		}
		// Item values come unchanged from the caller; only the BOM values may be replaced above.
		final String params = generateParametersToExecuteActionForBomEdit(plannedActionId, changeRequestId,
				releasePackageId, bomId, bomType, bomSubType, bomNo, bomStatus, itemId, itemNo, itemRev, itemType,
				itemSubtype, isAffectedToResultingMapping, null, false);
		final String udvCaption = getUdvCaptionForConfirmUseSameRelatedBom(bomType);
		event.showUdv("MFI_33DA54440FC34693B27CB2EA42C26374", "Insert", udvCaption, null, params);

	}

	/**
	 * Rejects a revision of an external BOM unless it may be revised, then opens the BOM
	 * create-revision UDV with the BOM status and a generated caption.
	 */
	protected void proceedToCreateRevision(final String plannedActionId, final String changeRequestId,
			final String releasePackageId, final String bomId, final String bomType, final String bomSubType,
			final String bomNo, final String bomStatus, final String itemId, final String itemNo, final String itemRev,
			final String itemType, final String itemSubtype, final boolean isFromExternalSystem,
			final String isAffectedToResultingMapping) {
		raiseErrorForExternalBom(bomType, isFromExternalSystem, bomNo);
		final String params = generateParametersToExecuteActionForBomEdit(plannedActionId, changeRequestId,
				releasePackageId, bomId, bomType, bomSubType, bomNo, bomStatus, itemId, itemNo, itemRev, itemType,
				itemSubtype, isAffectedToResultingMapping, getGeneratedCap(bomType, bomStatus), true);
		final String udvCaption = getBOMCreateRevisionUdvCaption(bomType);
		event.showUdv("MFI_1675649EED064007A56A2031D20614A3", "Insert", udvCaption, null, params);
	}

	/**
	 * Chooses the BOM map to inspect: the impacted BOM when there is one, else the resulting or
	 * affected BOM. In the second case the BOM's own item id also stands in for the impacted item
	 * id.
	 */
	protected Map getLastAuthoringBomInfo(final String resultingObjectId, final String affectedObjectId1,
			final Map impactedbomInfoMap, final Map affectedOrResultingBomInfoMap, final String bomId,
			final String bomType, final String bomStatus, final String itemId, final String isAffectedToResultingMapping,
			final String impactedBomId, final String impactedBomStatus, final String impactedBomItemId) {
		Map<String, Object> lastAuthoringBOMInfo = new HashMap<>();
		// Starts empty; the result stays empty when neither branch applies.
		if (StringUtils.isNotEmpty(impactedBomId)) {
			lastAuthoringBOMInfo = getLastAuthoringBomInfo(impactedbomInfoMap, bomType, itemId,
					isAffectedToResultingMapping, impactedBomId, impactedBomStatus, impactedBomItemId,
					lastAuthoringBOMInfo);
		} else if (StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(affectedObjectId1)) {
			lastAuthoringBOMInfo = getLastAuthoringBomInfo(affectedOrResultingBomInfoMap, bomType, itemId,
					isAffectedToResultingMapping, bomId, bomStatus, itemId, lastAuthoringBOMInfo);
		}
		return lastAuthoringBOMInfo;
	}

	/**
	 * Builds the BOM_REV_ACT_CAP message from type, status and type again, then drops its first
	 * two characters. A message shorter than two characters throws
	 * StringIndexOutOfBoundsException.
	 */
	protected String getGeneratedCap(final String bomType, final String bomStatus) {
		String generatedCap = message.buildMessage("", "BOM_REV_ACT_CAP", bomType, bomStatus, bomType);
		generatedCap = generatedCap.substring(2);
		return generatedCap;
	}

	/**
	 * Caption for the use-same-BOM dialog by BOM type, ignoring case; an unknown or null type
	 * gives a single space.
	 */
	public String getUdvCaptionForConfirmUseSameRelatedBom(final String bomType) {
		String udvCaption;
		if ("EBOM".equalsIgnoreCase(bomType)) {
			udvCaption = LanguageUtils.getMessage("confirm.use.same.ebom.for.edit");
		} else if ("MBOM".equalsIgnoreCase(bomType)) {
			udvCaption = LanguageUtils.getMessage("confirm.use.same.mbom.for.edit");
		} else if ("PLIST".equalsIgnoreCase(bomType)) {
			udvCaption = LanguageUtils.getMessage("confirm.use.same.plist.for.edit");
		} else {
			udvCaption = " ";
		}
		return udvCaption;
	}

	/**
	 * Common BOM edit parameters, all wrapped. createRev true adds MFG_BOM_STATUS and
	 * GENERATED_CAPTION; false adds PART_NO and PART_CHG copied from item number and revision.
	 */
	private String generateParametersToExecuteActionForBomEdit(final String plannedActionId,
			final String changeRequestId, final String releasePackageId, final String bomId, final String bomType,
			final String bomSubType, final String bomNo, final String bomStatus, final String itemId,
			final String itemNo, final String itemRev, final String itemType, final String itemSubtype,
			final String isAffectedToResultingMapping, final String generatedCap, final boolean createRev) {
		String params = "ITEM_ID=" + wrapUtils.wrapValue(itemId) + "," + "ITEM_NO=" + wrapUtils.wrapValue(itemNo) + ","
				+ "ITEM_REV=" + wrapUtils.wrapValue(itemRev) + "," + "ITEM_TYPE=" + wrapUtils.wrapValue(itemType) + ","
				+ "ITEM_SUBTYPE=" + wrapUtils.wrapValue(itemSubtype) + "," + "BOM_ID=" + wrapUtils.wrapValue(bomId)
				+ "," + "BOM_TYPE=" + wrapUtils.wrapValue(bomType) + "," + "BOM_SUBTYPE="
				+ wrapUtils.wrapValue(bomSubType) + "," + "BOM_NO=" + wrapUtils.wrapValue(bomNo) + ","
				+ "AFFECTED_TO_RESULTING_MAPPED=" + wrapUtils.wrapValue(isAffectedToResultingMapping)
				+ ",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId) + ",PLANNED_ACTION_ID="
				+ wrapUtils.wrapValue(plannedActionId) + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId);
		if (createRev) {
			params = params + ",MFG_BOM_STATUS=" + wrapUtils.wrapValue(bomStatus) + ",GENERATED_CAPTION="
					+ wrapUtils.wrapValue(generatedCap);
		} else {

			params = params + ",PART_NO=" + wrapUtils.wrapValue(itemNo) + ",PART_CHG=" + wrapUtils.wrapValue(itemRev);
		}
		return params;
	}

	/**
	 * An editable BOM (status neither Complete nor CANCEL) is its own authoring BOM. Otherwise the
	 * latest revision is taken when it is editable and an impacted item id is set. Failing that, a
	 * mapped action whose item differs from the impacted BOM's item gets the last authoring BOM of
	 * that item and type.
	 */
	protected Map getLastAuthoringBomInfo(final Map bomInfoMap, final String bomType, final String itemId,
			final String isAffectedToResultingMapping, final String bomId, final String bomStatus,
			final String impactedBomItemId, Map lastAuthoringBOMInfo) {
		Map latestBomRevInfo = new HashMap<>();
		// Both tests ignore case, so "COMPLETE" and "cancel" also count as closed.
		if (!StringUtils.equalsIgnoreCase(bomStatus, "Complete") && !StringUtils.equalsIgnoreCase(bomStatus, "CANCEL")) {
			lastAuthoringBOMInfo = bomInfoMap;
		} else {
			// EmptyResultDataAccessException means no later revision; the map then stays empty.
			try {
				latestBomRevInfo = bomDao.selectLatestBomRevInfo(bomId);
			} catch (final EmptyResultDataAccessException e) {
				// no later revision exists
			}
			if (null != latestBomRevInfo && !latestBomRevInfo.isEmpty()) {
				final String latestBomId = (String) latestBomRevInfo.get("BOM_ID");
				final Map bomInfo = bomDao.selectBomInfo(latestBomId);
				final String latestMfgBomStatus = (String) bomInfo.get("MFG_BOM_STATUS");
				// Without an impacted item id the latest revision is never adopted, even when it
				// is editable.
				if (StringUtils.isNotEmpty(impactedBomItemId)) {
					if (!StringUtils.equalsIgnoreCase(latestMfgBomStatus, "Complete")
							&& !StringUtils.equalsIgnoreCase(latestMfgBomStatus, "CANCEL")) {
						lastAuthoringBOMInfo = bomInfo;
					}
				}
			}
			// Example: mapped Y, nothing found so far, item I2 and impacted item I1 trigger the
			// item-level lookup; with I1 and I1 the map stays empty.
			if (SoluminaUtils.stringEquals(isAffectedToResultingMapping, "Y") && lastAuthoringBOMInfo.isEmpty()
					&& !SoluminaUtils.stringEquals(itemId, impactedBomItemId)) {
				lastAuthoringBOMInfo = bomDao.selectLastAuthoringBOMInfo(itemId, bomType);
			}
		}
		return lastAuthoringBOMInfo;
	}

	/**
	 * Validates the BOM for external origin and PLIST item match, then opens the BOM
	 * create-revision UDV. Item fields come from the old BOM for a used-in action, else from the
	 * arguments; BOM and change values follow them.
	 */
	public void executeActionCreateBomRev(final String itemId, final String itemNo, final String itemRev,
			final String itemType, final String itemSubtype, final String bomId, final String bomType,
			final String bomSubtype, final String bomNo, final String affectedToResultingMapped,
			final String changeRequestId, final String plannedActionId, final String releasePackageId) {
		final Map actionPlanInfoMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);

		final Map oldBomItemInfo = bomDao.selectBomInfo(bomId);
		// Validation runs on the BOM as stored, before any parameter is built.
		validateBOM(itemId, bomType, oldBomItemInfo);

		// The two parts concatenate cleanly because the appended part starts with a comma.
		final String params = generateParamsBasedOnUsedInFlag(itemId, itemNo, itemRev, itemType, itemSubtype,
				(String) actionPlanInfoMap.get("USED_IN_FLAG"), oldBomItemInfo)
				+ appendBomAndChgRelatedParams(bomId, bomType, bomSubtype, bomNo, affectedToResultingMapped,
						changeRequestId, plannedActionId, releasePackageId);

		final String udvCaption = getBOMCreateRevisionUdvCaption(bomType);

		event.showUdv("MFI_DDDE52BB35C9428CBBB92A6CF5574D93", "Insert", udvCaption, null, params);
	}

	/**
	 * All values are wrapped; the string starts with a comma so it can follow the item parameters.
	 */
	protected String appendBomAndChgRelatedParams(final String bomId, final String bomType, final String bomSubtype,
			final String bomNo, final String affectedToResultingMapped, final String changeRequestId,
			final String plannedActionId, final String releasePackageId) {
		return ",BOM_ID=" + wrapUtils.wrapValue(bomId) + "," + "BOM_TYPE=" + wrapUtils.wrapValue(bomType) + ","
				+ "BOM_SUBTYPE=" + wrapUtils.wrapValue(bomSubtype) + "," + "BOM_NO=" + wrapUtils.wrapValue(bomNo) + ","
				+ "AFFECTED_TO_RESULTING_MAPPED=" + wrapUtils.wrapValue(affectedToResultingMapped)
				+ ",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId) + ",PLANNED_ACTION_ID="
				+ wrapUtils.wrapValue(plannedActionId) + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId);
	}

	/**
	 * This method generates the UDV input parameters for the BOM item, taken
	 * from the old BOM item when usedInFlag is Y.
	 *
	 * @param itemId
	 * @param itemNo
	 * @param itemRev
	 * @param itemType
	 * @param itemSubtype
	 * @param usedInFlag
	 * @param oldBomItemInfo
	 * @return
	 */
	protected String generateParamsBasedOnUsedInFlag(String itemId, String itemNo, String itemRev, String itemType, String itemSubtype, String usedInFlag, Map oldBomItemInfo) {
		// Both branches produce the same five keys; only the source differs. Only "Y" selects the
		// old BOM's item, and any other flag, including null, uses the arguments.
		StringBuilder udvInputParamsBuffer = null;

		String oldItemNo = (String) oldBomItemInfo.get("PART_NO");
		String oldItemRev = (String) oldBomItemInfo.get("PART_CHG");
		String oldItemId = (String) oldBomItemInfo.get("ITEM_ID");
		String oldItemType = (String) oldBomItemInfo.get("ITEM_TYPE");
		String oldItemSubType = (String) oldBomItemInfo.get("ITEM_SUBTYPE");

		if (SoluminaUtils.stringEquals(usedInFlag, "Y")) {
			udvInputParamsBuffer = new StringBuilder("ITEM_ID=");
			udvInputParamsBuffer.append(wrapUtils.wrapValue(oldItemId)).append(",");
			udvInputParamsBuffer.append("ITEM_NO=").append(wrapUtils.wrapValue(oldItemNo)).append(",");
			udvInputParamsBuffer.append("ITEM_REV=").append(wrapUtils.wrapValue(oldItemRev)).append(",");
			udvInputParamsBuffer.append("ITEM_TYPE=").append(wrapUtils.wrapValue(oldItemType)).append(",");
			udvInputParamsBuffer.append("ITEM_SUBTYPE=").append(wrapUtils.wrapValue(oldItemSubType));
		} else {
			udvInputParamsBuffer = new StringBuilder("ITEM_ID=");
			udvInputParamsBuffer.append(wrapUtils.wrapValue(itemId)).append(",");
			udvInputParamsBuffer.append("ITEM_NO=").append(wrapUtils.wrapValue(itemNo)).append(",");
			udvInputParamsBuffer.append("ITEM_REV=").append(wrapUtils.wrapValue(itemRev)).append(",");
			udvInputParamsBuffer.append("ITEM_TYPE=").append(wrapUtils.wrapValue(itemType)).append(",");
			udvInputParamsBuffer.append("ITEM_SUBTYPE=").append(wrapUtils.wrapValue(itemSubtype));
		}
		return udvInputParamsBuffer.toString();
	}

	/**
	 * This method validates the BOM Item
	 */
	protected void validateBOM(String itemId, String bomType, Map oldBomItemInfo) {
		// The old BOM's item id is compared with the passed one for PLIST BOMs.
		String oldItemId = (String) oldBomItemInfo.get("ITEM_ID");

		// The external check runs first and uses the old BOM's number.
		raiseErrorForExternalBom(bomType, isFromExternalSystem(oldBomItemInfo), (String) oldBomItemInfo.get("BOM_NO"));

		// validate if passed itemId does not match with original bom ITEM_ID and bomType is PLIST
		if (SoluminaUtils.stringEquals(bomType, "PLIST") && !SoluminaUtils.stringEquals(itemId, oldItemId)) {
			// Example: PLIST with item I2 on a BOM of item I1 raises the error; MBOM and EBOM skip
			// this test.
			message.raiseError("MFI_ECEA8BC4A3AC47408E0E81A00D49169D");
		}
	}

	/**
	 * A BOM counts as external when EXTERNAL_PLM_NO is non-empty.
	 */
	protected boolean isFromExternalSystem(Map oldBomItemInfo) {
		return StringUtils.isNotEmpty((String)oldBomItemInfo.get("EXTERNAL_PLM_NO"));
	}

	protected void raiseErrorForExternalBom(String bomType, boolean isFromExternalSystem, String bomNo) {
		// Raises an error naming the BOM type when the BOM cannot be revised.
		if (cannotCreateRevision(isFromExternalSystem, bomNo)) {
			message.raiseError("MFI_084E6FA4AE414545BD1F3D14975B7007", bomType);
		}
	}

	/**
	 * Short-circuit: bomDao is queried only for external BOMs, and a BOM that is not external is
	 * never blocked.
	 */
	protected boolean cannotCreateRevision(boolean isFromExternalSystem, String bomNo) {
		return isFromExternalSystem && !bomDao.mbomRevisionOriginsFromEbom(bomNo);
	}

	/**
	 * This method gets captions for BOM create Rev UDVs.
	 *
	 * @param bomType
	 * @return
	 */
	public String getBOMCreateRevisionUdvCaption(String bomType) {
		// Caption for the BOM create-revision UDVs by type, ignoring case; an unknown or null type
		// gives a single space.
		String udvCaption = null;
		if ("EBOM".equalsIgnoreCase(bomType)) {
			udvCaption = LanguageUtils.getMessage("create.ebom.revision");
		} else if ("MBOM".equalsIgnoreCase(bomType)) {
			udvCaption = LanguageUtils.getMessage("create.mbom.revision");
		} else if ("PLIST".equalsIgnoreCase(bomType)) {
			udvCaption = LanguageUtils.getMessage("create.plist.revision");
		} else {
			udvCaption = " ";
		}
		return udvCaption;
	}

	/**
	 * This method updates the planned Action and Open the BOM to Edit
	 * instruction.
	 *
	 * @param plannedActionId
	 * @param changeRequestId
	 * @param releasePackageId
	 * @param bomId
	 * @param itemId
	 * @param partNo
	 * @param partChg
	 */
	public void launchBomAndUpdatePlannedAction(String plannedActionId, String changeRequestId, String releasePackageId, String bomId, String itemId, String partNo, String partChg) {
		// Both this check and launchBom need the release package id and the BOM id to be usable.
		validator.checkMandatoryField("Release Package", releasePackageId);
		// Fetching Old Bom Info
		Map<String, Object> impactedbomInfoMap = bomDao.selectBomInfo(bomId);
		String oldBomRevision = (String) impactedbomInfoMap.get("MFG_BOM_CHG");
		String oldBomNumber = (String) impactedbomInfoMap.get("BOM_NO");
		String oldBomStatus = (String) impactedbomInfoMap.get("MFG_BOM_STATUS");
		String oldBomType = (String) impactedbomInfoMap.get("BOM_TYPE");
		String oldBomLocationId = (String) impactedbomInfoMap.get("LOCATION_ID");
		String oldBomSubtype = (String) impactedbomInfoMap.get("BOM_SUBTYPE");
		String oldPartNumber = (String) impactedbomInfoMap.get("PART_NO");
		String oldPartChange = (String) impactedbomInfoMap.get("PART_CHG");
		String oldItemId = (String) impactedbomInfoMap.get("ITEM_ID");
		String createdBomId = (String) impactedbomInfoMap.get("CREATED_FROM_BOM_ID");
		String oldBomProgram = (String) impactedbomInfoMap.get("PROGRAM");
		// Computed from the impacted BOM's status. It is the BOM itself when editable, otherwise
		// its editable latest revision, and empty when neither exists.
		Map<String, Object> lastAuthoringBOMInfo = this.getLastAuthoringBOMInfo(bomId, impactedbomInfoMap, oldBomStatus);
		//Check if only Buildpart is updated
		boolean isBomUpdated = false;
		boolean isPartSame = false;
		// The part is unchanged. For a Complete or CANCEL BOM the edit moves to the authoring BOM
		// and its part; isPartSame then stops the build-part update below.
		if (SoluminaUtils.stringEquals(oldPartNumber, partNo) && SoluminaUtils.stringEquals(oldPartChange, partChg)) {
			isPartSame = true;
			if (StringUtils.equalsIgnoreCase(oldBomStatus, "Complete") || StringUtils.equalsIgnoreCase(oldBomStatus, "CANCEL")) {
				bomId = (String) lastAuthoringBOMInfo.get("BOM_ID");
				itemId = (String) lastAuthoringBOMInfo.get("ITEM_ID");
				partNo = (String) lastAuthoringBOMInfo.get("PART_NO");
				partChg = (String) lastAuthoringBOMInfo.get("PART_CHG");
				isBomUpdated = true;
			}
		}

		Map actionPlanInfoMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String usedInFlag = (String) actionPlanInfoMap.get("USED_IN_FLAG");
		String impactedObjectId = (String) actionPlanInfoMap.get("IMPACTED_OBJECT_ID");

		//Update BuildPart
		boolean isBuildPartUpdated = false;
		// Part changed on a non used-in action: the PLIST checks run first. An editable BOM then
		// gets its build part changed in place. A closed BOM with an authoring revision and an
		// impacted object with a resulting object has that revision relinked.
		if (!isPartSame && !SoluminaUtils.stringEquals(usedInFlag, "Y")) {
			raiseErrorIfPListAlreadyExistsOnPart(itemId, partNo, partChg, oldBomType);

			// The status test ignores case, matching getLastAuthoringBOMInfo.
			if (!StringUtils.equalsIgnoreCase(oldBomStatus, "Complete") && !StringUtils.equalsIgnoreCase(oldBomStatus, "CANCEL")) {
				raiseErrorIfPListHasDifferentBuildItem(oldBomType, createdBomId);

				// The build part changes on the BOM itself, and the update message names the new
				// part number and revision.
				bom.updateBOMBuildPart(bomId, oldBomRevision, oldBomNumber, oldBomStatus, oldBomType, oldBomLocationId, oldBomSubtype, oldPartNumber, oldPartChange, partNo, partChg, oldBomProgram);
				isBuildPartUpdated = true;
				message.showMessage("MFI_51B3717D4D184BAC8225D05D1A9B5240", partNo, partChg);
			} else if (!lastAuthoringBOMInfo.isEmpty() && StringUtils.isNotEmpty(impactedObjectId)) {
				//Link the latest authoring BOM revision to this BOM when the impacted BOM is complete or cancelled
				Map<String, Object> impactedObjectMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
				String affectedObjectId = (String) impactedObjectMap.get("AFFECTED_OBJECT_ID");
				// The relink happens only when the impacted object's affected object has a
				// resulting object.
				List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);
				if (resultingObject.size() > 0) {
					String lastAuthoringBOMId = (String) lastAuthoringBOMInfo.get("BOM_ID");
					Map<String, Object> completedBomInfo = bomDao.selectBomInfo(lastAuthoringBOMId);
					// Delinking comes first, then linking to bomId, and bomId switches to the
					// authoring BOM for the rest of the method.
					String priorBOMId = (String) completedBomInfo.get("CREATED_FROM_BOM_ID");
					if (StringUtils.isNotEmpty(priorBOMId)) {
						bom.delinkPriorBOMRevision(lastAuthoringBOMId, priorBOMId);
					}
					bom.linkPriorBOMRevision(lastAuthoringBOMId, bomId, null, null, null);
					bomId = lastAuthoringBOMId;
					isBomUpdated = true;
				}
			}
		}
		// The BOM id goes in the BOM argument slot with calledFrom "Complete Action".
		String calledFrom = "Complete Action";
		//Update Planned Action
		changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null, bomId, null, null, null, null, null, null, null, null,
				null, null, null, null, calledFrom);

		// When neither the build part nor the BOM changed, the BOM opens with its original part
		// and item.
		if (!isBuildPartUpdated && !isBomUpdated) {
			partNo = oldPartNumber;
			partChg = oldPartChange;
			itemId = oldItemId;
		}
		//Launch Bom
		launchBom(bomId, itemId, partNo, partChg);
	}

	/**
	 * This method Launches the BOM.
	 *
	 * @param bomId
	 * @param itemId
	 * @param partNo
	 * @param partChg
	 */
	protected void launchBom(String bomId, String itemId, String partNo, String partChg) {
		// Example: part A100 and revision B give PARTNO_PARTCHG "A100 , B", with a space on each
		// side of the comma.
		Map<String, Object> parameterMap = new HashMap<String, Object>();
		parameterMap.put("PART_NO", partNo);
		parameterMap.put("PART_CHG", partChg);
		parameterMap.put("PARTNO_PARTCHG", new StringBuilder().append(partNo).append(" ").append(",").append(" ").append(partChg).toString());
		event.launchBom(bomId, itemId, parameterMap, "EditModes.EDIT", true, null);
	}

	/**
	 * A PLIST created from another BOM (CREATED_FROM_BOM_ID set) may not change its build item.
	 */
	protected void raiseErrorIfPListHasDifferentBuildItem(String oldBomType, String createdBomId) {
		if (StringUtils.equalsIgnoreCase(oldBomType, "PLIST") && !StringUtils.isEmpty(createdBomId)) {
			message.raiseError("MFI_88B1F467C7B34AAC8379D6A291EB7AA4");
		}
	}

	protected void raiseErrorIfPListAlreadyExistsOnPart(String itemId, String partNo, String partChg, String oldBomType) {
		// bomDao is queried only for PLIST BOMs; a PLIST already existing for the item raises an
		// error naming part and revision.
		if (StringUtils.equalsIgnoreCase(oldBomType, "PLIST") && bomDao.selectPBOMExists(itemId)) {
			message.raiseError("MFI_C8EDA925DB0041419912218C7615228E", partNo, partChg);
		}
	}

	/**
	 * Like the eight-argument getLastAuthoringBomInfo, but without the item checks: an editable
	 * BOM is returned itself, a closed BOM returns its latest revision only when that is editable,
	 * otherwise an empty map.
	 */
	protected Map<String, Object> getLastAuthoringBOMInfo(String bomId, Map<String, Object> impactedbomInfoMap, String oldBomStatus) {
		Map<String, Object> lastAuthoringBOMInfo = new HashMap<String, Object>();
		Map<String, Object> latestBomRevInfo = new HashMap<String, Object>();
		if (!StringUtils.equalsIgnoreCase(oldBomStatus, "Complete") && !StringUtils.equalsIgnoreCase(oldBomStatus, "CANCEL")) {
			lastAuthoringBOMInfo = impactedbomInfoMap;
		} else {
			// A missing latest revision is logged and leaves the map empty.
			try {
				latestBomRevInfo = bomDao.selectLatestBomRevInfo(bomId);
			} catch (EmptyResultDataAccessException e)
				{
					logger.error("Error message",e);
				}
			if (latestBomRevInfo != null && !latestBomRevInfo.isEmpty()) {
				String latestBomId = (String) latestBomRevInfo.get("BOM_ID");
				Map<String, Object> bomInfo = bomDao.selectBomInfo(latestBomId);
				String latestMfgBomStatus = (String) bomInfo.get("MFG_BOM_STATUS");
				if (!StringUtils.equalsIgnoreCase(latestMfgBomStatus, "Complete") && !StringUtils.equalsIgnoreCase(latestMfgBomStatus, "CANCEL")) {
					lastAuthoringBOMInfo = bomInfo;
				}
			}
		}
		return lastAuthoringBOMInfo;
	}

	/**
	 * Finds the inspection plan id and revision from the impacted, else resulting, else affected
	 * object, requiring an id. A plan that is neither OBSOLETE nor COMPLETE opens the edit UDV, a
	 * COMPLETE plan opens the create-revision UDV, and an OBSOLETE plan raises an error naming the
	 * plan type.
	 */
	public void executeActionForInspectionPlanEdit(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		ContextUtil.getUsername();
		String inspPlanId = null;
		Number inspPlanRev = null;
		// Get Change Request Details

		Map impactedObjInfoMap = new HashMap();
		Map resultingObjInfoMap = new HashMap();
		Map affectedObjInfoMap = new HashMap();

		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		String affectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");
		if (StringUtils.isNotEmpty(impactedObjectId)) {
			impactedObjInfoMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
			inspPlanId = (String) impactedObjInfoMap.get("INSP_PLAN_ID");
			inspPlanRev = (Number) impactedObjInfoMap.get("INSP_PLAN_REV");
		} else if (StringUtils.isNotEmpty(resultingObjectId)) {
			resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
			inspPlanId = (String) resultingObjInfoMap.get("INSP_PLAN_ID");
			inspPlanRev = (Number) resultingObjInfoMap.get("INSP_PLAN_REV");
		} else if (StringUtils.isNotEmpty(affectedObjectId)) {
			affectedObjInfoMap = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
			inspPlanId = (String) affectedObjInfoMap.get("INSP_PLAN_ID");
			inspPlanRev = (Number) affectedObjInfoMap.get("INSP_PLAN_REV");
		}
		// The id is required; the revision may be null and is then passed on as null.
		if (StringUtils.isEmpty(inspPlanId)) {
			message.raiseError("MFI_C8765739AC6E4425ACC7F43B85D097E3");
		}

		Map inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanInformation(inspPlanId, inspPlanRev);
		String inspPlanStatus = (String) inspectionPlanInfo.get("STATUS");
		String inspPlanType = (String) inspectionPlanInfo.get("PLAN_TYPE");
		// upperCase("Obsolete") is OBSOLETE, so statuses are compared in upper case.
		if (!SoluminaUtils.stringEquals(inspPlanStatus, StringUtils.upperCase("Obsolete")) && !SoluminaUtils.stringEquals(inspPlanStatus, "COMPLETE")) {
			// Id, revision, plan type, change request and action id are unwrapped; only PWP_ID is
			// wrapped.
			String params = "INSP_PLAN_ID=" + inspPlanId + "," + "INSP_PLAN_REV=" + inspPlanRev + "," + "PLAN_TYPE=" + inspPlanType + "," + "CHANGE_REQUEST_ID=" + changeRequestId + ","
					+ "PWP_ID=" + wrapUtils.wrapValue(releasePackageId) + "," + "PLANNED_ACTION_ID=" + plannedActionId;

			String udvCaption = this.getInspectionPlanEditUdvCaption(inspPlanType);
			// Launching Edit Insp Plan UDV
			event.showUdv("MFI_D2048E51DC6542C9B2DAE774834F2EB0", "Insert", udvCaption, null, params);
		} else if (!SoluminaUtils.stringEquals(inspPlanStatus, StringUtils.upperCase("Obsolete")) && SoluminaUtils.stringEquals(inspPlanStatus, "COMPLETE")) {

			String params = "INSP_PLAN_ID=" + inspPlanId + "," + "INSP_PLAN_REV=" + inspPlanRev + "," + "PLAN_TYPE=" + inspPlanType + "," + "CHANGE_REQUEST_ID="
					+ changeRequestId + "," + "PWP_ID=" + wrapUtils.wrapValue(releasePackageId) + "," + "PLANNED_ACTION_ID=" + plannedActionId;

			String udvCaption = this.getInspectionPlanCreateRevisionUdvCaption(inspPlanType);
			// Launching Create Insp Plan Rev UDV
			event.showUdv("MFI_0AA40CFE48A94AD999D4D174378E2F19", "Insert", udvCaption, null, params);
		} else {
			// Reached only for OBSOLETE, since the first two branches cover every other status.
			message.raiseError("MFI_DF569537427F421E87AAD17667FBE355", inspPlanType);
		}

	}

	/**
	 * This method Returns the captions for Edit Inspection Plan UDV
	 *
	 * @param inspPlanType
	 * @return
	 */
	public String getInspectionPlanEditUdvCaption(String inspPlanType) {
		// Caption by plan type, ignoring case; an unknown type gives a single space.
		String udvCaption = null;
		if ("Inspection".equalsIgnoreCase(inspPlanType)) {
			udvCaption = LanguageUtils.getMessage("edit.inspection.plan");
		} else if ("CA Investigation".equalsIgnoreCase(inspPlanType)) {
			udvCaption = LanguageUtils.getMessage("edit.ca.investigation.plan");
		} else if ("Audit".equalsIgnoreCase(inspPlanType)) {
			udvCaption = LanguageUtils.getMessage("edit.audit.plan");
		} else {
			udvCaption = " ";
		}
		return udvCaption;
	}

	/**
	 * This method updates the Planned Action and invokes the edit IP
	 * instruction.
	 *
	 * @param inspPlanId
	 * @param inspPlanRev
	 * @param inspPlanType
	 * @param plannedActionId
	 * @param changeRequestId
	 * @param releasePackageId
	 */
	public void insertPlannedActionforEditInspPlan(String inspPlanId, Number inspPlanRev, String inspPlanType, String plannedActionId, String changeRequestId, String releasePackageId) {
		// Completes an inspection plan action, then opens the plan editor. The inspection plan key
		// goes in its argument slots with calledFrom "Complete Action".
		String calledFrom = "Complete Action";
		//Update Planned Action
		changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null, null, null, null, null, null, null, null, inspPlanId, inspPlanRev,
				null, null, null, null, calledFrom);

		String command = "";
		Map inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanInformation(inspPlanId, inspPlanRev);
		String documentType = (String) inspectionPlanInfo.get("DOC_TYPE");
		// Inspection Plan documents open InspPlanInstruction and all others
		// VerificationPlanInstruction. Example:
		// ExtInvoke(InspPlanInstruction(INSP_PLAN_ID=IP1,INSP_PLAN_REV=2,PLAN_TYPE=Audit,@InvokeToolmode=EDITMODES.EDIT_PL)),
		// since toUpperCase also upper-cases "EditModes".
		if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
			command = "ExtInvoke(" + "InspPlanInstruction(" + "INSP_PLAN_ID=" + inspPlanId + "," + "INSP_PLAN_REV=" + inspPlanRev + "," + "PLAN_TYPE=" + inspPlanType + "," + "@InvokeToolmode="
					+ "EditModes.EDIT_PL".toUpperCase() + "))";

		} else {

			command = "ExtInvoke(" + "VerificationPlanInstruction(" + "INSP_PLAN_ID=" + inspPlanId + "," + "INSP_PLAN_REV=" + inspPlanRev + "," + "PLAN_TYPE=" + inspPlanType + ","
					+ "@InvokeToolmode=" + "EditModes.EDIT_PL".toUpperCase() + "))";
		}

		// The tool is launched before the release package of the object is updated.
		event.launchTool(command);
		changeRequestHelper.updateReleasePackageOfObject(changeRequestId, plannedActionId);
	}

	/**
	 * This method launches the create revision Inspection plan instruction UDV.
	 *
	 * @param inspPlanId
	 * @param inspPlanRev
	 * @param inspPlanType
	 * @param changeRequestId
	 * @param releasePackageId
	 * @param plannedActionId
	 */
	public void executeActionCreateInspPlanRev(String inspPlanId, Number inspPlanRev, String inspPlanType, String changeRequestId, String releasePackageId, String plannedActionId) {
		// Clears the session values, then opens the inspection plan create-revision UDV. The plan
		// number, notes and document type come from the stored plan.
		clearTakeActionSessionValues(null);

		Map inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanInformation(inspPlanId, inspPlanRev);
		String inspPlanNo = (String) inspectionPlanInfo.get("INSP_PLAN_NO");
		String notes = (String) inspectionPlanInfo.get("NOTES");
		String docType = (String) inspectionPlanInfo.get("DOC_TYPE");

		// The id and revision are unwrapped; all other values are wrapped.
		String params = "INSP_PLAN_ID=" + inspPlanId + "," + "INSP_PLAN_REV=" + inspPlanRev + "," + "INSP_PLAN_NO=" + wrapUtils.wrapValue(inspPlanNo) + "," + "PLAN_TYPE="
				+ wrapUtils.wrapValue(inspPlanType) + "," + "DOC_TYPE=" + wrapUtils.wrapValue(docType) + "," + "NOTES=" + wrapUtils.wrapValue(notes) + "," + "CHANGE_REQUEST_ID="
				+ wrapUtils.wrapValue(changeRequestId) + "," + "PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId) + "," + "PWP_ID=" + wrapUtils.wrapValue(releasePackageId);

		String udvCaption = this.getInspectionPlanCreateRevisionUdvCaption(inspPlanType);
		// Launching Create Insp Plan Rev UDV
		event.showUdv("MFI_C8F833DC150E4C13B0DAC3371AA6A18B", "Insert", udvCaption, null, params);
	}

	/**
	 * This method returns the caption for Create Revision Inspection Plan
	 * UDV.
	 *
	 * @param inspPlanType
	 * @return
	 */
	public String getInspectionPlanCreateRevisionUdvCaption(String inspPlanType) {
		// Caption by plan type, ignoring case; an unknown type gives a single space.
		String udvCaption = null;
		if ("Inspection".equalsIgnoreCase(inspPlanType)) {
			udvCaption = LanguageUtils.getMessage("create.inspection.plan.revision");
		} else if ("CA Investigation".equalsIgnoreCase(inspPlanType)) {
			udvCaption = LanguageUtils.getMessage("create.ca.investigation.plan.revision");
		} else if ("Audit".equalsIgnoreCase(inspPlanType)) {
			udvCaption = LanguageUtils.getMessage("create.audit.plan.revision");
		} else {
			udvCaption = " ";
		}
		return udvCaption;
	}

	@Override
	public void executeActionForCreateInspectionPlan(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		// Sends the action's ids, code, object type and package to one of three create UDVs chosen
		// by action code; any other code opens nothing.
		Map plannedActionMap = this.changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		String affectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");

		String params = "PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId) + ",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId) + ",IMPACTED_OBJECT_ID=" + wrapUtils.wrapValue(impactedObjectId) + ",RESULTING_OBJECT_ID=" + wrapUtils.wrapValue(resultingObjectId)
				+ ",PLANNED_ACTION=" + wrapUtils.wrapValue(plannedAction) + ",ACTION_OBJECT_TYPE=" + wrapUtils.wrapValue(actionObjectType) + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId);

		if (SoluminaUtils.stringEquals(plannedAction, "INSP_PLAN_CREATE")) {
			event.showUdv("MFI_BB9E09BF2EF04BEAB04D65B1F7A26E3A", "Insert", LanguageUtils.getMessage("create.inspection.plan"), null, params);
		} else if (SoluminaUtils.stringEquals(plannedAction, "AUDIT_PLAN_CREATE")) {
			event.showUdv("MFI_7384A1BF43E767B5E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("create.audit.plan"), null, params);
		} else if (SoluminaUtils.stringEquals(plannedAction, "CA_INVESTIGATION_PLAN_CREATE")) {
			event.showUdv("MFI_7386CDCDF43B04A3E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("create.ca.investigation.plan"), null, params);
		}
	}

	@Override
	public void executeActionForCreateInspectionDefinition(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		// No lookups are done; only the package, change request and action ids are sent.
		StringBuffer parameters = new StringBuffer();
		parameters.append("PWP_ID=").append(wrapUtils.wrapValue(releasePackageId)).append(",CHANGE_REQUEST_ID=")
				.append(wrapUtils.wrapValue(changeRequestId)).append(",PLANNED_ACTION_ID=")
				.append(wrapUtils.wrapValue(plannedActionId));

		event.showUdv("MFI_6FD5A74E0B226139E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("insert.inspection.definition"), null, parameters.toString());
	}

	@Override
	public void executeActionForStandardTextPushLatestObject(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		executeActionForEditStandardText(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
	}

	@Override
	public void executeActionForEditStandardText(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		// Resolves the standard text from the impacted, else resulting, else affected object,
		// requiring an id. STDTEXT_EDIT opens an edit UDV for an editable text, a create-revision
		// UDV for a COMPLETE one, and raises an error for OBSOLETE. PUSH_LATEST_OBJECT builds a
		// first-line message and opens an edit or create-revision push dialog. A COMPLETE text is
		// switched to its latest revision when that revision is still editable.
		ContextUtil.getUsername();
		Map impactedObjInfoMap = new HashMap();
		Map resultingObjInfoMap = new HashMap();
		Map affectedObjInfoMap = new HashMap();
		String objectId = null;
		// Get impactedObjectId, resultingObjectId, affectedObjectId from planned action
		Map plannedActionMap = this.changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		String affectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");
		String impactedObjectType = null;
		// impactedObjectType is set only here and stays null for resulting or affected objects; it
		// feeds the push messages.
		if (StringUtils.isNotEmpty(impactedObjectId)) {
			impactedObjInfoMap = this.releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
			objectId = (String) impactedObjInfoMap.get("OBJECT_ID");
			impactedObjectType = (String) impactedObjInfoMap.get("IMPACTED_OBJECT_TYPE");
		} else if (StringUtils.isNotEmpty(resultingObjectId)) {
			resultingObjInfoMap = this.releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
			objectId = (String) resultingObjInfoMap.get("OBJECT_ID");

		} else if (StringUtils.isNotEmpty(affectedObjectId)) {
			affectedObjInfoMap = this.changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
			objectId = (String) affectedObjInfoMap.get("OBJECT_ID");

		}
		if (StringUtils.isEmpty(objectId)) {
			message.raiseError("MFI_4B32256F16524F17830CEBC977BE6F73");
		}
		// STATUS, OBJECT_REV, OBJECT_TAG and OBJECT_TYPE of the text; tag and type drive the
		// latest-revision lookup.
		Map stdTextInfo = standardTextDao.selectObjectInformation(objectId);
		String stdTextStatus = (String) stdTextInfo.get("STATUS");
		String stdTextRev = (String) stdTextInfo.get("OBJECT_REV");
		String stdTextTag = (String) stdTextInfo.get("OBJECT_TAG");
		String objectType = (String) stdTextInfo.get("OBJECT_TYPE");
		String params;

		if (SoluminaUtils.stringEquals(plannedAction, "STDTEXT_EDIT")) {

			if (!SoluminaUtils.stringEquals(stdTextStatus, StringUtils.upperCase("Obsolete")) && !SoluminaUtils.stringEquals(stdTextStatus, "COMPLETE")) {

				params = "OBJECT_ID=" + objectId + ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId)
						+ ",PLANNED_ACTION_ID=" + plannedActionId;
				event.showUdv("MFI_3145EDE3A6534D2786D3DC1E229CF128", "Insert", LanguageUtils.getMessage("edit.standard.text"), null, params);
			} else if (!SoluminaUtils.stringEquals(stdTextStatus, StringUtils.upperCase("Obsolete")) && SoluminaUtils.stringEquals(stdTextStatus, "COMPLETE")) {

				params = "OBJECT_ID=" + objectId + ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId)
						+ ",PLANNED_ACTION_ID=" + plannedActionId;
				event.showUdv("MFI_B8CF6097DF57484CAA7CB70010D8E65F", "Insert", LanguageUtils.getMessage("create.standard.text.revision"), null, params);
			} else {
				message.raiseError("MFI_C53C64EF3B224EF8AD99DDF312B0747B");
			}
		}

		if (SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
			String stdTextObjectId = objectId;

			// Get affected object Id & Resulting object Id from affected objects, resulting objects table
			Map allPlannedActionInfo = changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
			Map plannedActionInfo = (Map) allPlannedActionInfo.get("PLANNED_ACTION_INFO_MAP");
			Map affectedObjectInfo = (Map) allPlannedActionInfo.get("AFFECTED_OBJECT_MAP");
			String affectedObjectIdentifier = (String) affectedObjectInfo.get("AFFECTED_OBJECT_ID");
			String affectedObjectType = (String) affectedObjectInfo.get("AFFECTED_OBJECT_TYPE");
			String affectedObjectObjectId = (String) affectedObjectInfo.get("OBJECT_ID");
			String latestRev = null;
			Map resultingObjectInfo = (Map) allPlannedActionInfo.get("RESULTING_OBJECT_MAP");
			String objectTag = null;
			String objectRev = null;
			String latestOfAffectedOrResultingObjectId = null;
			List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);
			if (illustrationInfoList.size() > 0) {
				Map map = (Map) illustrationInfoList.get(0);
				objectTag = (String) map.get("OBJECT_TAG");
				objectRev = (String) map.get("OBJECT_REV");
			}
			// The push is validated after the tag lookup but before any message is built.
			changeRequestHelper.validateAffectedAndResultingObjectForPushLatestObject(changeRequestId, plannedActionId);
			String msg = null;
			String resultingObjectObjectId = (String) resultingObjectInfo.get("OBJECT_ID");
			String resultingObjectTag = null;
			String resultingObjectRev = null;
			List resultingObjInfoList = slideDao.selectMultiMediaObjectInfo(resultingObjectObjectId);
			if (resultingObjInfoList.size() > 0) {
				Map map = (Map) resultingObjInfoList.get(0);
				resultingObjectTag = (String) map.get("OBJECT_TAG");
				resultingObjectRev = (String) map.get("OBJECT_REV");
			}

			// Only the first line of the built message is used
			String v3Variable = message.buildUnformattedMessage(StringUtils.EMPTY, "MFI_086C606DD0FE46059769EE698530288B", objectTag + "/" + objectRev, StringUtils.EMPTY, StringUtils.EMPTY,
					StringUtils.EMPTY);
			v3Variable = StringUtils.substring(v3Variable, 0, StringUtils.indexOf(v3Variable, '\n'));
			// A numeric revision of 1 or lower replaces the label with plain tag/rev, e.g.
			// "TXT-5/1".
			if (objectRev != null && NumberUtils.createBigDecimal(objectRev).intValue() <= 1) {
				v3Variable = objectTag + "/" + objectRev;
			}

			String latestStdTextStatus = StringUtils.EMPTY;
			String latestStdTextRev = StringUtils.EMPTY;
			String latestStdTextObjId = StringUtils.EMPTY;

			try {
				Map latestStdTextRevDetail = fileDao.selectLatestObjectDetail(stdTextTag, objectType);
				latestStdTextStatus = (String) latestStdTextRevDetail.get("STATUS");
				latestStdTextRev = (String) latestStdTextRevDetail.get("OBJECT_REV");
				latestStdTextObjId = (String) latestStdTextRevDetail.get("OBJECT_ID");
			} catch (EmptyResultDataAccessException e) {
				// No latest revision found; the empty defaults are kept
			}

			// Editable text: the message names the resulting tag/rev when a resulting map has
			// entries, else the affected tag. An OBSOLETE text shows nothing on this path.
			if (!SoluminaUtils.stringEquals(stdTextStatus, StringUtils.upperCase("Obsolete")) && !SoluminaUtils.stringEquals(stdTextStatus, "COMPLETE")) {
				if (resultingObjectInfo.size() == 0) {
					msg = message.buildUnformattedMessage(StringUtils.EMPTY, "MFI_2D94E0CBDB52420589374E6EB614E802", impactedObjectType, objectTag, v3Variable, StringUtils.EMPTY);
					msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));
				} else {
					msg = message.buildUnformattedMessage(StringUtils.EMPTY, "MFI_C9ED2FB829F84FD6A4561668C9A3F2BD", impactedObjectType, resultingObjectTag + "/" + resultingObjectRev, v3Variable,
							StringUtils.EMPTY);
					msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));

				}
				params = "OBJECT_ID=" + objectId + ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId)
						+ ",PLANNED_ACTION_ID=" + plannedActionId + ",MSG=" + wrapUtils.wrapValue(msg);
				event.showUdv("MFI_25A3AA924DCD49FFA1F23F513E6E01BA", "Insert", LanguageUtils.getMessage("edit.standard.text"), null, params);

			} else if (!SoluminaUtils.stringEquals(stdTextStatus, StringUtils.upperCase("Obsolete")) && SoluminaUtils.stringEquals(stdTextStatus, "COMPLETE")) {
				// Use the latest standard text revision if it is still editable
				if (!SoluminaUtils.stringEquals(latestStdTextStatus, StringUtils.upperCase("Obsolete")) && !SoluminaUtils.stringEquals(latestStdTextStatus, "COMPLETE")) {
					// The latest revision's object id replaces the current one in the dialog.
					String newObjectId = latestStdTextObjId;
					if (resultingObjectInfo.size() == 0) {
						msg = message.buildUnformattedMessage(StringUtils.EMPTY, "MFI_71D6A5AB670D456FA5E5F898FA69EB18", impactedObjectType, latestStdTextRev, objectTag, v3Variable);
						msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));
					} else {
						msg = message.buildUnformattedMessage(StringUtils.EMPTY, "MFI_31EDAC66AC9148ADA3BE00FA0DFB9703", impactedObjectType, latestStdTextRev, resultingObjectTag + "/" + resultingObjectRev, v3Variable);
						msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));
					}
					params = "OBJECT_ID=" + newObjectId + ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId)
							+ ",PLANNED_ACTION_ID=" + plannedActionId + ",MSG=" + wrapUtils.wrapValue(msg);
					event.showUdv("MFI_25A3AA924DCD49FFA1F23F513E6E01BA", "Insert", LanguageUtils.getMessage("edit.standard.text"), null, params);
				} else {
					// Latest revision also closed: the create-revision push dialog opens for the
					// current object.
					if (resultingObjectInfo.size() == 0) {
						msg = message.buildUnformattedMessage(StringUtils.EMPTY, "MFI_9984C6A396244369BF2B958C98C544A5", impactedObjectType, impactedObjectType, objectTag, v3Variable);
						msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));
					} else {
						msg = message.buildUnformattedMessage(StringUtils.EMPTY, "MFI_26B1438A88894724936E7D0D00365A70", impactedObjectType, impactedObjectType, resultingObjectTag + "/" + resultingObjectRev, v3Variable);
						msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));
					}
					params = "OBJECT_ID=" + objectId + ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId)
							+ ",PLANNED_ACTION_ID=" + plannedActionId + ",MSG=" + wrapUtils.wrapValue(msg);
					event.showUdv("MFI_C72FAD7021D746BFAFC7BBE14DBAEA14", "Insert", LanguageUtils.getMessage("create.standard.text.revision"), null, params);

				}
			}
		}
	}

	/**
	 * Completes the planned action for an edited standard text.
	 * 
	 * @param objectId
	 * @param plannedActionId
	 * @param changeRequestId
	 * @param releasePackageId
	 */
	@Override
	public void insertPlannedActionforEditStdText(String objectId, String plannedActionId, String changeRequestId, String releasePackageId) {
		// Records objectId on the planned action, opens the standard text and updates the release
		// package of the object. For PUSH_LATEST_OBJECT it then pushes a file or illustration into
		// the standard text. The action code is read from the stored action, not passed in.
		String calledFrom = "Complete Action";

		changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null, null, objectId, null, null, null, null, null, null, null, null, null, null, null, calledFrom);
		event.launchStandardText(objectId);

		changeRequestHelper.updateReleasePackageOfObject(changeRequestId, plannedActionId);

		Map allPlannedActionInfo = this.changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
		Map plannedActionInfo = (Map) allPlannedActionInfo.get("PLANNED_ACTION_INFO_MAP");

		String plannedAction = (String) plannedActionInfo.get("PLANNED_ACTION");

		if (SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
			this.changeRequestHelper.pushFileOrIllustrationToStandardTextViaTakeAction(changeRequestId, plannedActionId);
		}
	}

	@Override
	public void executeActionCreateStdTextRev(String objectId, String changeRequestId, String releasePackageId, String plannedActionId) {

		clearTakeActionSessionValues(null);

		// All values are wrapped; CALLED_FROM=CREATE_REV is fixed.
		String params = new StringBuilder().append("OBJECT_ID=").append(wrapUtils.wrapValue(objectId)).append(",CALLED_FROM=CREATE_REV")
				.append(",RELEASE_PACKAGE=").append(wrapUtils.wrapValue(releasePackageId)).append(",CHANGE_REQUEST_ID=")
				.append(wrapUtils.wrapValue(changeRequestId)).append(",PLANNED_ACTION_ID=").append(wrapUtils.wrapValue(plannedActionId)).toString();

		event.showUdv("MFI_0685CC69E47844C0AE55400900A9BB84", "Insert", LanguageUtils.getMessage("create.revision"), null, params);
	}

	@Override
	public void executeActionForCreateFileRev(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		// Resolves the file from the impacted, else resulting, else affected object and opens the
		// create-file-revision UDV with the file's stored details.
		Map impactedObjInfoMap = new HashMap();
		Map resultingObjInfoMap = new HashMap();
		Map affectedObjInfoMap = new HashMap();
		String objectId = "";
		// Get impactedObjectId, resultingObjectId, affectedObjectId from planned action
		Map plannedActionMap = this.changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		String affectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");
		if (StringUtils.isNotEmpty(impactedObjectId)) {
			impactedObjInfoMap = this.releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
			objectId = (String) impactedObjInfoMap.get("OBJECT_ID");
		} else if (StringUtils.isNotEmpty(resultingObjectId)) {
			resultingObjInfoMap = this.releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
			objectId = (String) resultingObjInfoMap.get("OBJECT_ID");
		} else if (StringUtils.isNotEmpty(affectedObjectId)) {
			affectedObjInfoMap = this.changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
			objectId = (String) affectedObjInfoMap.get("OBJECT_ID");
		}

		// objectId stays empty when the action names no object, and the file lookup then runs with
		// an empty id.
		Map fileDetailsMap = fileDao.selectFileDetails(objectId);
		String fileName = (String) fileDetailsMap.get("FILE_NAME");
		String objectTag = (String) fileDetailsMap.get("OBJECT_TAG");
		String objectType = (String) fileDetailsMap.get("OBJECT_TYPE");
		Number objectRev = (Number) fileDetailsMap.get("OBJECT_REV");
		String objectDescription = (String) fileDetailsMap.get("OBJECT_DESC");
		String fileLocation = (String) fileDetailsMap.get("ORIGINAL_FILE_LOCATION");
		String classification = (String) fileDetailsMap.get("CLASSIFICATION");
		StringBuffer parameters = new StringBuffer();
		// OLD_OBJECT_ID and OBJECT_ID both carry the current id; OBJECT_REV is appended unwrapped,
		// and @Tag is CHANGE.
		parameters.append("OLD_OBJECT_ID=" + wrapUtils.wrapValue(objectId)).append(",OBJECT_ID=" + wrapUtils.wrapValue(objectId)).append(",FILE_NAME=" + wrapUtils.wrapValue(fileName))
				.append(",OBJECT_TAG=" + wrapUtils.wrapValue(objectTag)).append(",OBJECT_TYPE=" + wrapUtils.wrapValue(objectType)).append(",OBJECT_REV=" + objectRev)
				.append(",OBJECT_DESC=" + wrapUtils.wrapValue(objectDescription)).append(",ORIGINAL_FILE_LOCATION=" + wrapUtils.wrapValue(fileLocation))
				.append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
				.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId)).append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
				.append(",@Tag=" + wrapUtils.wrapValue("CHANGE")).append(",CLASSIFICATION=" + wrapUtils.wrapValue(classification));

		event.showUdv("MFI_7DBE8CB7BA1E4207A4174F172CCE34EF", "Insert", LanguageUtils.getMessage("create.file.revision"), null, parameters.toString());

	}

	@SuppressWarnings("rawtypes")
	@Override
	public void executeActionForEditInspectionDefinition(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType,String releasePackageId ) {
		
		// Decides how an inspection definition edit proceeds. With an impacted object, it checks
		// whether the affected object has a resulting item. If it does, it offers to create or
		// display a definition on that item; if not, it offers a revision or the latest revision
		// of the current one. Without an impacted object, the resulting or affected definition's
		// status chooses between a create-latest-revision, a launch-latest or a use-same dialog.
		final Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
			
		final String impactedObjectId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = (String)plannedActionMap.get("RESULTING_OBJECT_ID");
		final String affectedObjectId1 = (String)plannedActionMap.get("AFFECTED_OBJECT_ID");	
		Map affectedObjInfoMap=new HashMap();
		Map impactedObjInfoMap=new HashMap();
		Map resultingObjInfoMap=new HashMap();
		Map affectedObjInfoMap1 = new HashMap();
		List list;
		String itemId="";
		String supplier="";
		Number inspDefRev= null;
		String resultingItemId="";
		String affectedObjectId="";
		String affectedObjectType="";
		
		// The impacted row supplies item, owner code and revision of the current definition.
		if(StringUtils.isNotEmpty(impactedObjectId)){
			impactedObjInfoMap=releasePackageDao.selectImpactedObjectInfo(impactedObjectId,changeRequestId);
			itemId=(String)impactedObjInfoMap.get("INSP_ITEM_ID");
			supplier=(String)impactedObjInfoMap.get("OWNER_CODE");
			inspDefRev=(Number)impactedObjInfoMap.get("INSP_DEF_REV");
			
		   try{
			
			// An empty affected list makes get(0) throw IndexOutOfBoundsException, which is
			// caught; the affected id and type then stay empty.
			List affectedList=releasePackageDao.selectAffectedObjectInfo(changeRequestId, plannedActionId);
			affectedObjInfoMap=(Map)affectedList.get(0);
			
			affectedObjectId=(String)affectedObjInfoMap.get("AFFECTED_OBJECT_ID");
			affectedObjectType=(String)affectedObjInfoMap.get("AFFECTED_OBJECT_TYPE");
			
			}catch(IndexOutOfBoundsException indx){
			//If Affected Object is not available for impacted Object.
			}
			String isAffectedToResultingMapped="N";
			// A resulting object of the affected object sets mapped to Y and replaces
			// resultingObjectId.
			List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);
			if(resultingObject.size()>0){
				isAffectedToResultingMapped="Y";
				Map resultingInfoMap = (Map)resultingObject.get(0);
				resultingObjectId= (String) resultingInfoMap.get("RESULTING_OBJECT_ID");
			}
			// Only a PART affected object yields a resulting item id; other types keep it empty
			// and take the else branch below.
			if (SoluminaUtils.stringEquals(affectedObjectType,"PART") && StringUtils.isNotEmpty(resultingObjectId)){
				//Get the item_id if the affected_object_type is Part
				resultingObjInfoMap=releasePackageDao.selectResultingObjectInfo(resultingObjectId,changeRequestId);
				resultingItemId=(String)resultingObjInfoMap.get("ITEM_ID");
				
			}
			
			//Map the inspection definition type to the object type shown in the message
			
			String inspectionDefinitionType ="";
			Map selectDrawingInfo = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(itemId,supplier,inspDefRev);
			String inspDefType = (String) selectDrawingInfo.get("INSP_DEF_TYPE");
			// Item maps to PART and Item-Supplier to Supplier Part; Requirement Group is kept, and
			// any other type leaves the message text empty.
			if(StringUtils.equalsIgnoreCase(inspDefType, "Item")){
				inspectionDefinitionType = "PART";
			}else if(StringUtils.equalsIgnoreCase(inspDefType, "Item-Supplier")){
				inspectionDefinitionType = "Supplier Part";
			} else if(StringUtils.equalsIgnoreCase(inspDefType, "Requirement Group")){
				inspectionDefinitionType = "Requirement Group";
			}
			
			StringBuilder parameters = new StringBuilder();
			parameters.append("PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
			.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
			.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
			.append(",INSP_DEF_TYPE=" + wrapUtils.wrapValue(inspDefType))
			.append(",IS_AFFECTED_TO_RESULTING_MAPPED=" + wrapUtils.wrapValue(isAffectedToResultingMapped));
			if(StringUtils.isNotEmpty(resultingItemId)){
			//Open UDV to create new INSPDEF with PartID and Rev of ResultingItem.

				list=inspectionDefinitionDao.selectLatestInspDefInfoOfItem(resultingItemId, inspDefType);
						
				// No definition of this type on the resulting item: offer to create one there,
				// reusing the current owner code and revision.
				if(list.size()==0){
					parameters.append(",ITEM_ID=" + wrapUtils.wrapValue(resultingItemId))
					.append(",OWNER_CODE=" + wrapUtils.wrapValue(supplier))
				    .append(",INSP_DEF_REV=" + inspDefRev)
				    .append(",MESSAGE=" + wrapUtils.wrapValue("There is no Inspection Definition exists of type '" + inspectionDefinitionType + "' on resulting item.\nDo you want to create new definition on it?"))
				    .append(",CALLED_FROM=" + wrapUtils.wrapValue("Create"));			
					event.showUdv("MFI_0CFAEDA993CB4F48AFC70B19366946BC", "Insert", LanguageUtils.getMessage("create.inspection.definition.confirmation"), null, parameters.toString());
				} else{
					//Open UDV to create or display a revision of INSPDEF with PartID of ResultingItem.
					parameters.append(",ITEM_ID=" + wrapUtils.wrapValue(resultingItemId));
					
					String resultingInspDefStatus = "";
					String resultingInspDefOwnerCode =  null;
					Number resultingInspDefRev = null;
					// Only the Item type reads the resulting item's maximum revision.
					// IncorrectResultSizeDataAccessException leaves the status empty, so the
					// create-revision message follows.
					if(StringUtils.equalsIgnoreCase(inspDefType, "Item")){
						try{
							Map map = inspectionDefinitionDao.selectInspectionDefinitionMaxRevision(resultingItemId, "PART");
							resultingInspDefStatus = (String)map.get("STATUS");					
							resultingInspDefOwnerCode = "PART";
							resultingInspDefRev = (Number)map.get("INSP_DEF_REV");					
						}catch(IncorrectResultSizeDataAccessException exp){
							//This exception is throwed if inspection definition with resultingItemId not found or multiple revisions found
						}
					} 
					// An authoring revision on the resulting item is displayed rather than
					// revised.
					if(SoluminaUtils.stringEquals(resultingInspDefStatus,"INSPDEF_AUTHORING")) {
						parameters.append(",MESSAGE=" + wrapUtils.wrapValue("There is Inspection Definitions exists of type '" + inspectionDefinitionType + "' on resulting item with Authoring status.\nDo you want to display revision of it?"))
						.append(",CALLED_FROM=" + wrapUtils.wrapValue("Display"))
						.append(",OWNER_CODE=" + wrapUtils.wrapValue(resultingInspDefOwnerCode))
						.append(",INSP_DEF_REV=" + resultingInspDefRev);
						event.showUdv("MFI_0CFAEDA993CB4F48AFC70B19366946BC", "Insert", LanguageUtils.getMessage("display.revision.confirmation"), null, parameters.toString());
					} else {
						parameters.append(",MESSAGE=" + wrapUtils.wrapValue("There are Inspection Definitions exists of type '" + inspectionDefinitionType + "' on resulting item.\nDo you want to create revision of it?"))
						.append(",CALLED_FROM=" + wrapUtils.wrapValue("Create"));
						event.showUdv("MFI_0CFAEDA993CB4F48AFC70B19366946BC", "Insert", LanguageUtils.getMessage("create.revision.confirmation"), null, parameters.toString());
					}
				}		
			}else{
				//Get the Inspdef details on affected item
				Map latestInspDefDetail=inspectionDefinitionDao.selectInspectionDefinitionMaxRevision(itemId, supplier);
				
				// No resulting item: the latest revision of the current definition decides the
				// path.
				final String status=(String)latestInspDefDetail.get("STATUS");
				
				inspDefRev=(Number)latestInspDefDetail.get("INSP_DEF_REV");
				parameters.append(",ITEM_ID=" + wrapUtils.wrapValue(itemId))
				.append(",OWNER_CODE=" + wrapUtils.wrapValue(supplier))
				.append(",INSP_DEF_REV=" + inspDefRev);			
				// COMPLETE, compared ignoring case, offers a new revision; any other status offers
				// to display the latest revision for editing.
				if(StringUtils.equalsIgnoreCase(status, "COMPLETE")){
					parameters.append(",MESSAGE=" + wrapUtils.wrapValue("Status of latest Revision of this Inspection Definition is Complete.\nDo you want to create new revision of it?"))
					.append(",CALLED_FROM=" + wrapUtils.wrapValue("Revision"));
					event.showUdv("MFI_0CFAEDA993CB4F48AFC70B19366946BC", "Insert", LanguageUtils.getMessage("create.revision.confirmation"), null, parameters.toString());
				}else{
					parameters.append(",MESSAGE=" + wrapUtils.wrapValue("Status of latest Revision of this Inspection Definition is Active.\nDo you want to display latest revision to edit?"))
					.append(",CALLED_FROM=" + wrapUtils.wrapValue("Display"));	
					event.showUdv("MFI_0CFAEDA993CB4F48AFC70B19366946BC", "Insert", LanguageUtils.getMessage("display.revision.confirmation"), null, parameters.toString());
				}
			}
		}else if(StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(affectedObjectId1)){
		//Action for Resulting Object/Affected Object
			if(StringUtils.isNotEmpty(resultingObjectId)){
			 // Without an impacted object, the resulting object is preferred over the affected
			 // object for item, owner code and revision.
			 resultingObjInfoMap=changeRequestDao.selectResultingObjectDetails(changeRequestId, resultingObjectId);
			 resultingItemId=(String)resultingObjInfoMap.get("INSP_ITEM_ID");
			 supplier=(String)resultingObjInfoMap.get("OWNER_CODE");
			 inspDefRev=(Number)resultingObjInfoMap.get("INSP_DEF_REV");
			}else if(StringUtils.isNotEmpty(affectedObjectId1)){
				affectedObjInfoMap1 = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId1);
				resultingItemId=(String)affectedObjInfoMap1.get("INSP_ITEM_ID");
				supplier=(String)affectedObjInfoMap1.get("OWNER_CODE");
				inspDefRev=(Number)affectedObjInfoMap1.get("INSP_DEF_REV");
			}			
		//	Check In resulting item If INSPDEF is alread present with the supplier if needed
			String inspectionDefinitionStatus = inspectionDefinitionDao.selectInspectionDefinitionStatus(resultingItemId, supplier, inspDefRev);
			StringBuffer parameters = new StringBuffer();
			// A Complete or Obsolete definition leads to its latest revision; any other status
			// edits the same definition.
			if(StringUtils.equalsIgnoreCase(inspectionDefinitionStatus, "Complete") || StringUtils.equalsIgnoreCase(inspectionDefinitionStatus, "Obsolete")){
				//Look up the latest revision of the inspection definition
				String inspectionDefinitionType ="";
				// Item, revision and owner code are replaced by the latest revision's values.
				Map inspDefMaxRevision = inspectionDefinitionDao.selectInspectionDefinitionMaxRevision(resultingItemId, supplier);
				itemId = (String)inspDefMaxRevision.get("ITEM_ID");
				inspDefRev=(Number)inspDefMaxRevision.get("INSP_DEF_REV");
				supplier  = (String)inspDefMaxRevision.get("OWNER_CODE");
				String latestInspDefRevisionStatus =(String)inspDefMaxRevision.get("STATUS");
				// A latest revision that is also Complete offers a new revision; otherwise it is
				// launched with the original status in STATUS.
				if(StringUtils.equalsIgnoreCase(latestInspDefRevisionStatus, "Complete")){
					Map selectDrawingInfo = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(resultingItemId,supplier,inspDefRev);
					String inspDefType = (String) selectDrawingInfo.get("INSP_DEF_TYPE");
					if(StringUtils.equalsIgnoreCase(inspDefType, "Item")){
						inspectionDefinitionType = "PART";
					}else if(StringUtils.equalsIgnoreCase(inspDefType, "Item-Supplier")){
						inspectionDefinitionType = "Supplier Part";
					} else if(StringUtils.equalsIgnoreCase(inspDefType, "Requirement Group")){
						inspectionDefinitionType = "Requirement Group";
					}
						parameters.append("INSP_DEF_TYPE=" + wrapUtils.wrapValue(inspectionDefinitionType))
						.append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
						.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
						.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId));
						event.showUdv("MFI_970285D2E55D40E2AC7172C7F4A78B7C", "Insert", LanguageUtils.getMessage("confirm.create.latest.inspection.definition.revision"), null, parameters.toString());
				}else {
					// SUPPLIER_ID repeats the owner code.
					parameters.append("ITEM_ID=" + wrapUtils.wrapValue(itemId))
					.append(",OWNER_CODE=" + wrapUtils.wrapValue(supplier))
					.append(",SUPPLIER_ID=" + wrapUtils.wrapValue(supplier))
					.append(",INSP_DEF_REV=" + inspDefRev)
					.append(",RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId))
					.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
					.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
					.append(",STATUS=" + wrapUtils.wrapValue(inspectionDefinitionStatus));
					event.showUdv("MFI_24200DAED81140208E2BA08932FA1795", "Insert", LanguageUtils.getMessage("confirm.launch.latest.inspection.definition"), null, parameters.toString());
				}		

	    	  }else{
					// Editable definition: it is kept as is and its own status is sent.
					parameters.append("ITEM_ID=" + wrapUtils.wrapValue(resultingItemId))
					.append(",OWNER_CODE=" + wrapUtils.wrapValue(supplier))
					.append(",SUPPLIER_ID=" + wrapUtils.wrapValue(supplier))
					.append(",INSP_DEF_REV=" + inspDefRev)
					.append(",RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId))
					.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
					.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
					.append(",STATUS=" + wrapUtils.wrapValue(inspectionDefinitionStatus));
					event.showUdv("MFI_24200DAED81140208E2BA08932FA1795", "Insert", LanguageUtils.getMessage("confirm.use.same.inspection.definition.for.edit"), null, parameters.toString());
				}
		   }
	}

	@Override
	public void launchInspDefAndUpdatePlannedAction(String plannedActionId, String changeRequestId, String releasePackageId, String inspItemId, String ownerCode,
			Number inspDefRevision) {
		// Completes an inspection definition action and shows its related objects. inspDefRevision
		// must be non-null, since its toString is passed to displayRelatedObjects.
		validator.checkMandatoryField("Planned Action ", plannedActionId);
		final String calledFrom = "Complete Action";
		// Item id, owner code and revision go in the inspection definition argument slots with
		// calledFrom "Complete Action".
		changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null, null, null, null, null, null, null, null, null, null, null, inspItemId, ownerCode, inspDefRevision, calledFrom);
		releasePlanning.displayRelatedObjects("Inspection Definition", inspItemId, ownerCode, inspDefRevision.toString(), null, null);
		changeRequestHelper.updateReleasePackageOfObject(changeRequestId, plannedActionId);
		
	}

	/**
	 * Create new order associated to item
	 */
	@SuppressWarnings("deprecation")
	public void executeActionForUnplannedOrderCreate(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType,String releasePackageId ){
		// Impacted objects are not used; only the resulting, else the affected, object supplies
		// the item. When the action names neither, or the item details are empty, nothing happens.
		Map resultingObjInfoMap=null;
		String itemId="";
		Map affectedObjInfoMap1 = new HashMap();
		final Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		final String impactedObjectId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
		final String resultingObjectId = (String)plannedActionMap.get("RESULTING_OBJECT_ID");
		final String affectedObjectId1 = (String)plannedActionMap.get("AFFECTED_OBJECT_ID");
		
		if( StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(affectedObjectId1)){
			if( StringUtils.isNotEmpty(resultingObjectId)){
				resultingObjInfoMap = changeRequestDao.selectResultingObjectDetails(changeRequestId, resultingObjectId);
				itemId= (String)resultingObjInfoMap.get("ITEM_ID");
			}else if( StringUtils.isNotEmpty(affectedObjectId1)){
				affectedObjInfoMap1 = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId1);
				itemId= (String)affectedObjInfoMap1.get("ITEM_ID");
			}
			// selectItemDetails supplies part, type, serial and lot flags, work location, program
			// and stock UOM.
			Map itemDescMap = itemDao.selectItemDetails(itemId);			
			if (MapUtils.isNotEmpty(itemDescMap)) {				
				String itemNo = (String) itemDescMap.get("PART_NO");				
				String itemRev = (String) itemDescMap.get("PART_CHG");				
				String itemType = (String) itemDescMap.get("ITEM_TYPE");				
				String itemSubType = (String) itemDescMap.get("ITEM_SUBTYPE");				
				String workOrderSerialFlag = (String) itemDescMap.get("WO_SERIAL_FLAG");				
				String workOrderLotFlag= (String) itemDescMap.get("WO_LOT_FLAG");				
				String location = (String) itemDescMap.get("WORK_LOC");				
				String program = (String) itemDescMap.get("PROGRAM");				
				String stockUom = (String) itemDescMap.get("STOCK_UOM");
				String udvToCall = "MFI_7271";
				StringBuffer params = new StringBuffer();
			    // The extra parameters start with a comma, e.g. ",STOCK_UOM=…", and end with the
			    // fixed CHANGE_CALLED_FROM=UNPLANNED_ORDER_CREATE.
			    params.append(",STOCK_UOM=" + wrapUtils.wrapValue(stockUom))
		   	  .append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
		   	  .append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
		   	  .append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
		   	  .append(",CHANGE_CALLED_FROM=UNPLANNED_ORDER_CREATE");
		   	  // Item values go as separate arguments, together with the UDV id and the "Change"
		   	  // argument.
		   	  order.createStandAloneOrderPre(itemId, itemNo, itemRev, itemType, itemSubType, workOrderSerialFlag, workOrderLotFlag, location, program, udvToCall, params.toString(), "Change");
			}
		}
		
	}

	/**
	 * Create new production hold for item
	 */
	@SuppressWarnings("deprecation")
	public void executeActionForProductionHoldCreate(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType,String releasePackageId ){
		// Opens the create-production-hold UDV for the item of the resulting, else affected,
		// object. Impacted objects are ignored, and an empty item map opens nothing.
		Map resultingObjInfoMap=null;
		String itemId="";
		Map affectedObjInfoMap1 = new HashMap();
		final Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		final String impactedObjectId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
		final String resultingObjectId= (String)plannedActionMap.get("RESULTING_OBJECT_ID");
		final String affectedObjectId1 = (String)plannedActionMap.get("AFFECTED_OBJECT_ID");
		
		if( StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(affectedObjectId1)){
			if( StringUtils.isNotEmpty(resultingObjectId)){			
				resultingObjInfoMap = changeRequestDao.selectResultingObjectDetails(changeRequestId, resultingObjectId);				
				itemId= (String)resultingObjInfoMap.get("ITEM_ID");
			}else if( StringUtils.isNotEmpty(affectedObjectId1)){
				affectedObjInfoMap1 = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId1);
				itemId= (String)affectedObjInfoMap1.get("ITEM_ID");
			}
			Map itemDescMap = itemDao.selectItemDetails(itemId);
			if (MapUtils.isNotEmpty(itemDescMap)) {				
				String itemNo = (String) itemDescMap.get("PART_NO");				
				String itemRev = (String) itemDescMap.get("PART_CHG");				
				String itemType = (String) itemDescMap.get("ITEM_TYPE");				
				String itemSubType = (String) itemDescMap.get("ITEM_SUBTYPE");	
				String stockUom = (String) itemDescMap.get("STOCK_UOM");				
				String udvToCall = "MFI_7630";
			    StringBuffer params = new StringBuffer();			    
			    // The string starts with a space before ITEM_ID; PROGRAM and WORK_LOC are sent
			    // blank.
			    params.append(" ITEM_ID=" + wrapUtils.wrapValue(itemId))
			   .append(",STOCK_UOM=" + wrapUtils.wrapValue(stockUom))
			   .append(",PROGRAM=" + wrapUtils.wrapValue(""))
			   .append(",WORK_LOC=" + wrapUtils.wrapValue(""))			   
			   .append(",PART_NO=" + wrapUtils.wrapValue(itemNo))
			   .append(",PART_CHG=" + wrapUtils.wrapValue(itemRev))
			   .append(",ITEM_TYPE=" + wrapUtils.wrapValue(itemType))
			   .append(",ITEM_SUBTYPE=" + wrapUtils.wrapValue(itemSubType))			
			   .append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
			   .append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
			   .append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId));		
			   event.showUdv(udvToCall, "Insert", LanguageUtils.getMessage("create.production.hold"), null, params.toString());		
			}
			
		
	    }
		
	}

    // Creating Inspection Hold
    @Override
    public void executeActionForInspectionHoldCreate(final String plannedActionId, final String changeRequestId, final String plannedAction, final String actionObjectType, final String releasePackageId) {
        // Initializing variables and getting data from the data base
        Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
        // Impacted objects are ignored; only a resulting or affected object leads to the dialog,
        // which reuses the inspection-hold UDV from executeActionForHoldInspectionOrder.
        String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
        String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
        String affectedObjectId1 = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");
        String itemId;
        String itemNo;
        String itemRev;
        String itemType;
        String itemSubType;
        Map resultingObjInfoMap = null;
        Map itemDescMap;
        Map affectedObjInfoMap1 = new HashMap();

        // If a resulting or affected object is set, get its ITEM ID
        if (StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(affectedObjectId1)) {
            // Passing item_id to get partNo, partchg, item type and subtype values from item table
            itemId = "";

            if (StringUtils.isNotEmpty(resultingObjectId)) {
                resultingObjInfoMap = changeRequestDao.selectResultingObjectDetails(changeRequestId, resultingObjectId);
                itemId = (String) resultingObjInfoMap.get("ITEM_ID");
            } else if (StringUtils.isNotEmpty(affectedObjectId1)) {
                affectedObjInfoMap1 = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId1);
                itemId = (String) affectedObjInfoMap1.get("ITEM_ID");
            }

            // An empty item map opens nothing.
            itemDescMap = itemDao.selectItemDetails(itemId);

            if (MapUtils.isNotEmpty(itemDescMap)) {
                itemNo = (String) itemDescMap.get("PART_NO");
                itemRev = (String) itemDescMap.get("PART_CHG");
                itemType = (String) itemDescMap.get("ITEM_TYPE");
                itemSubType = (String) itemDescMap.get("ITEM_SUBTYPE");

                //Creating inspection hold passing variables to open udv MFI_C7C00263DA38490C927E98B9326D60A7
                String udvToCall = "MFI_C7C00263DA38490C927E98B9326D60A7";
                StringBuffer params = new StringBuffer();
                params.append(" ITEM_ID=" + wrapUtils.wrapValue(itemId))
                        .append(",PROGRAM=" + wrapUtils.wrapValue("")) //Blank
                        .append(",SUPPLIER_CODE=" + wrapUtils.wrapValue(""))//Blank
                        .append(",SUPPLIER_NAME=" + wrapUtils.wrapValue(""))//Blank
                        .append(",PART_NO=" + wrapUtils.wrapValue(itemNo))
                        .append(",PART_CHG=" + wrapUtils.wrapValue(itemRev))
                        .append(",ITEM_TYPE=" + wrapUtils.wrapValue(itemType))
                        .append(",ITEM_SUBTYPE=" + wrapUtils.wrapValue(itemSubType))
                        .append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
                        .append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
                        .append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId));

                // Showing the inspection hold udv
                event.showUdv(udvToCall, "Insert", LanguageUtils.getMessage("create.inspection.hold"), null, params.toString());
            }
        }
    }

    /**
     * Opens the rework-order UDV for the impacted order, which must be in CLOSE status. The plan
     * comes from selectImpactedOrdersPlanInformation. For a process-plan affected object the item
     * is the plan's, or its first subject part for MRO-Part plans. Otherwise it is the resulting
     * item when the used-in flag is N and one exists, else the order's own build part.
     */
    @Override
    public void executeActionForCreateReworkOrder(final String plannedActionId, final String changeRequestId, final String plannedAction, final String actionObjectType, final String releasePackageId) {
        ContextUtil.getUsername();

        Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
        String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
        // The source is "Impacted" only when the action has an impacted object, otherwise empty;
        // it selects the action description.
        String source = "";
        if (StringUtils.isNotEmpty(impactedObjectId)) {
            source = "Impacted";
        }
        Map plannedActionMainInfo = changeRequestDao.selectMainPlannedActionInfo(plannedAction, actionObjectType, source);
        String plannedActionDesc = (String) plannedActionMainInfo.get("PLANNED_ACTION_DESC");
        Map impactedObjectMap = new HashMap();
        Map affectedObjectDetails = new HashMap();
        boolean isAffectedObjectProcessPlan = false;
        boolean isImpactedObjectIsPlanned = false;
        String isAffectedToResultingMapping = "N";
        // The impacted row supplies the order, the affected object and the used-in flag.
        impactedObjectMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
        String impactedOrderId = (String) impactedObjectMap.get("ORDER_ID");
        String affectedObjectId = (String) impactedObjectMap.get("AFFECTED_OBJECT_ID");
        String usedInFlag = (String) impactedObjectMap.get("USED_IN_FLAG");
        Map orderDetails = orderDao.selectOrderDetails(impactedOrderId);
        String impactedOrderNo = (String) orderDetails.get("ORDER_NO");
        String impactedOrderType = (String) orderDetails.get("ORDER_TYPE");
        String impactedOrderStatus = (String) orderDetails.get("ORDER_STATUS");

        String impactedPlanType = (String) orderDetails.get("PLAN_TYPE");
        String impactedPlanId = (String) orderDetails.get("PLAN_ID");
        Number impactedPlanVersion = (Number) orderDetails.get("PLAN_VERSION");
        Number impactedPlanRevision = (Number) orderDetails.get("PLAN_REVISION");
        Number impactedPlanAlterations = (Number) orderDetails.get("PLAN_ALTERATIONS");
        Number impactedPlanUpdateNo = (Number) orderDetails.get("PLAN_UPDT_NO");
        String instructionsType = (String) orderDetails.get("INSTRUCTIONS_TYPE");
        String orderBuildPart = (String) orderDetails.get("PART_NO");
        String orderBuildPartChg = (String) orderDetails.get("PART_CHG");
        String orderItemType = (String) orderDetails.get("ITEM_TYPE");
        String orderItemSubType =  (String) orderDetails.get("ITEM_SUBTYPE");
        String orderItemId = (String) orderDetails.get("ITEM_ID");
        String finalPlanId = impactedPlanId;
        Number finalPlanVersion = impactedPlanVersion;
        Number finalPlanRevision = impactedPlanRevision;
        Number finalPlanAlterations = impactedPlanAlterations;
        String itemId = "";
        String itemNumber = "";
        String itemRevision = "";
        String itemType = "";
        String itemSubtype = "";

        String planInstructionsType = null;
        String isPlanMRO = "N";

        if (StringUtils.isNotEmpty(impactedPlanId)) {
            isImpactedObjectIsPlanned = true;
        }

        // Inverse of the alter check: rework is offered only for a CLOSE order; any other status
        // raises an error with the action description.
        if (!StringUtils.equalsIgnoreCase(impactedOrderStatus, "CLOSE")) {
            message.raiseError("MFI_06D04CDBEE3A4E7C84B09EF122A44103", plannedActionDesc, "CLOSE");
        }

        // The plan key set from the order just above is replaced here by the computed plan values.
        Map finalImpactedOrdersRelatedPlanInfo = selectImpactedOrdersPlanInformation(changeRequestId, plannedActionId);
        finalPlanId = (String) finalImpactedOrdersRelatedPlanInfo.get("PLAN_ID");
        finalPlanVersion = (Number) finalImpactedOrdersRelatedPlanInfo.get("PLAN_VERSION");
        finalPlanRevision = (Number) finalImpactedOrdersRelatedPlanInfo.get("PLAN_REVISION");
        finalPlanAlterations = (Number) finalImpactedOrdersRelatedPlanInfo.get("PLAN_ALTERATIONS");
        isAffectedToResultingMapping = (String) finalImpactedOrdersRelatedPlanInfo.get("IS_AFFECTED_TO_RESULTING_MAPPING");
        String isAffectedObjectProcessPlanStr =  (String) finalImpactedOrdersRelatedPlanInfo.get("IS_AFFECTED_OBJECT_PROCESS_PLAN");
        if (SoluminaUtils.stringEquals(isAffectedObjectProcessPlanStr, "Y")){
            isAffectedObjectProcessPlan = true;
        }

        if (isAffectedObjectProcessPlan) {
            Map planInfoMap = planDao.selectPlanInformation(null, null, null, null, finalPlanId, finalPlanVersion, finalPlanRevision, finalPlanAlterations);
            itemId = (String) planInfoMap.get("ITEM_ID");
            itemNumber = (String) planInfoMap.get("PART_NO");
            itemRevision = (String) planInfoMap.get("PART_CHG");
            itemType = (String) planInfoMap.get("ITEM_TYPE");
            itemSubtype = (String) planInfoMap.get("ITEM_SUBTYPE");
            String planDocType = (String) planInfoMap.get("DOC_TYPE");
            String planPlanType = (String) planInfoMap.get("PLAN_TYPE");
            Map planTypeInfo = planDao.selectInstructionTypeFromPlanType(planDocType, planPlanType);
            planInstructionsType = (String) planTypeInfo.get("INSTRUCTIONS_TYPE");
            // For MRO-Part plans the first subject part replaces the plan's item; its id is
            // upper-cased before lookup, and an empty item map keeps the plan's values.
            if (StringUtils.equalsIgnoreCase(planInstructionsType, "MRO-Part")) {
                List planSubjectPartsList = sfplPlanDao.selectPlanSubjectParts(finalPlanId, finalPlanVersion, finalPlanRevision, finalPlanAlterations, null);
                if (planSubjectPartsList.size() > 0) {
                    Iterator planSubjectPartsIterator = planSubjectPartsList.listIterator();
                    if (planSubjectPartsIterator.hasNext()) {
                        Map planSubjectPartsInformation = (Map) planSubjectPartsIterator.next();
                        String mroItemId = (String) planSubjectPartsInformation.get("ITEM_ID");
                        mroItemId = StringUtils.upperCase(mroItemId);
                        Map itemDescMap = itemDao.selectItemDetails(mroItemId);
                        if (MapUtils.isNotEmpty(itemDescMap)) {
                            itemId = (String) itemDescMap.get("ITEM_ID");
                            itemNumber = (String) itemDescMap.get("PART_NO");
                            itemRevision = (String) itemDescMap.get("PART_CHG");
                            itemType = (String) itemDescMap.get("ITEM_TYPE");
                            itemSubtype = (String) itemDescMap.get("ITEM_SUBTYPE");
                        }
                    }
                }
                isPlanMRO = "Y";
            }
        } else {
            // IF Affected object is not planned object
            affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
            String affectedItemId = (String) affectedObjectDetails.get("ITEM_ID");
            // Only a used-in flag of exactly N selects the resulting item; any other value,
            // including null, keeps the order's item.
            if (StringUtils.isNotEmpty(affectedItemId) && SoluminaUtils.stringEquals(usedInFlag, "N")) {
                List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);
                if (resultingObject.size() > 0) {
                    Map resultingObjectMap = (Map) resultingObject.get(0);
                    String resultingItemId = (String) resultingObjectMap.get("ITEM_ID");
                    Map itemDescMap = itemDao.selectItemDetails(resultingItemId);
                    if (MapUtils.isNotEmpty(itemDescMap)) {
                        itemId = (String) itemDescMap.get("ITEM_ID");
                        itemNumber = (String) itemDescMap.get("PART_NO");
                        itemRevision = (String) itemDescMap.get("PART_CHG");
                        itemType = (String) itemDescMap.get("ITEM_TYPE");
                        itemSubtype = (String) itemDescMap.get("ITEM_SUBTYPE");
                    }
                } else {
                    itemId = orderItemId;
                    itemNumber = orderBuildPart;
                    itemRevision = orderBuildPartChg;
                    itemType = orderItemType;
                    itemSubtype = orderItemSubType;
                }
            } else {
                itemId = orderItemId;
                itemNumber = orderBuildPart;
                itemRevision = orderBuildPartChg;
                itemType = orderItemType;
                itemSubtype = orderItemSubType;
            }
        }

        //Call the rework order UDV
        String udvToCall = "MFI_3518D930D46545BF84A85218F8536248";
        StringBuffer parameters = new StringBuffer();
        // DISC_ID, DISC_LINE_NO and DISP_INSTR_TYPE are sent empty.
        parameters.append("DISC_ID=").append(",DISC_LINE_NO=").append(",DISP_INSTR_TYPE=");
        parameters.append(",ORDER_ID=" + wrapUtils.wrapValue(impactedOrderId))
                .append(",ORDER_NO=" + wrapUtils.wrapValue(impactedOrderNo))
                .append(",PLAN_ID=" + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(finalPlanId), ""))
                .append(",IS_PLAN_MRO=" + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(isPlanMRO), ""))
                .append(",PLAN_VERSION=" + (finalPlanVersion == null ? "" : finalPlanVersion.toString()))
                .append(",PLAN_REVISION=" + (finalPlanRevision == null ? "" : finalPlanRevision.toString()))
                .append(",PLAN_ALTERATIONS=" + (finalPlanAlterations == null ? "" : finalPlanAlterations.toString()))
                .append(",ITEM_NO=").append(itemNumber).append(",ITEM_REV=").append(itemRevision).append(",ITEM_TYPE=").append(itemType)
                .append(",ITEM_SUBTYPE=").append(StringUtils.defaultIfEmpty(itemSubtype, ""))
                .append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
                .append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
                .append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
                .append(",IS_AFFECTED_TO_RESULTING_MAPPING=" + isAffectedToResultingMapping);
        // Opened in Update mode like the create-plan dialog.
        event.showUdv(udvToCall, "Update", LanguageUtils.getMessage("create.rework.order"), null, parameters.toString());

    }

    /**
     * Determines the plan to use for the order impacted by a planned action,
     * taking the affected and resulting objects of the change request into account.
     */
    public Map selectImpactedOrdersPlanInformation(final String changeRequestId, final String plannedActionId) {

        // Builds a map with PLAN_ID, PLAN_NO, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS and
        // Y/N flags for mapping and process-plan affected object. The plan id starts as the
        // order's plan, and version, revision and alterations start null. They are filled only
        // when the affected object is a plan: from the first resulting object if one exists and
        // the order has a plan, else from the affected plan itself.
        Map planInfoMap = new HashMap();
        Map plannedActionMap = new HashMap();
        Map impactedObjectMap = new HashMap();
        Map affectedObjectDetails = new HashMap();
        Map orderDetails = new HashMap();
        Map selectPlanInfoMap = new HashMap();
        boolean isImpactedObjectIsPlanned = false;
        boolean isAffectedObjectProcessPlan = false;
        String isAffectedToResultingMapping = "N";
        String impactedOrderId = null;
        String impactedOrderNo = null;
        String impactedOrderType = null;
        String impactedOrderStatus = null;
        String affectedObjectId = null;

        // The action is expected to carry an impacted object; its order drives everything below.
        plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
        String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
        impactedObjectMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
        impactedOrderId = (String) impactedObjectMap.get("ORDER_ID");
        affectedObjectId = (String) impactedObjectMap.get("AFFECTED_OBJECT_ID");
        orderDetails = orderDao.selectOrderDetails(impactedOrderId);
        impactedOrderNo = (String) orderDetails.get("ORDER_NO");
        impactedOrderType = (String) orderDetails.get("ORDER_TYPE");
        impactedOrderStatus = (String) orderDetails.get("ORDER_STATUS");

        String impactedPlanType = (String) orderDetails.get("PLAN_TYPE");
        String impactedPlanId = (String) orderDetails.get("PLAN_ID");
        Number impactedPlanVersion = (Number) orderDetails.get("PLAN_VERSION");
        Number impactedPlanRevision = (Number) orderDetails.get("PLAN_REVISION");
        Number impactedPlanAlterations = (Number) orderDetails.get("PLAN_ALTERATIONS");
        Number impactedPlanUpdateNo = (Number) orderDetails.get("PLAN_UPDT_NO");

        String finalPlanId = impactedPlanId;
        Number finalPlanVersion = null;
        Number finalPlanRevision = null;
        Number finalPlanAlterations = null;
        String finalPlanNo = null;

        if (StringUtils.isNotEmpty(impactedPlanId)) {
            isImpactedObjectIsPlanned = true;
        }

        if (StringUtils.isNotEmpty(impactedObjectId)) {
            affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
            String affectedPlanId = (String) affectedObjectDetails.get("PLAN_ID");

            if (StringUtils.isNotEmpty(affectedPlanId)) {
                isAffectedObjectProcessPlan = true;
            }

            List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);

            // Example: order on plan P, affected P rev 2, resulting P rev 3 gives P with rev 3's
            // key. An affected object that is not a plan gives plan id P with null version,
            // revision and alterations.
            if (resultingObject.size() > 0) {
                isAffectedToResultingMapping = "Y";
                // An order without a plan keeps its empty plan id even when a resulting plan
                // exists.
                if (isImpactedObjectIsPlanned) {
                    if (isAffectedObjectProcessPlan) {
                        Map resultingObjectMap = (Map) resultingObject.get(0);
                        finalPlanId = (String) resultingObjectMap.get("PLAN_ID");
                        finalPlanVersion = (Number) resultingObjectMap.get("PLAN_VERSION");
                        finalPlanRevision = (Number) resultingObjectMap.get("PLAN_REVISION");
                        finalPlanAlterations = (Number) resultingObjectMap.get("PLAN_ALTERATIONS");
                    } else {
                        finalPlanId = impactedPlanId;
                    }
                }
            } else { // If there is no resulting object, use the affected object's plan
                // No resulting object: an affected plan's full key is used as is.
                if (isAffectedObjectProcessPlan) {
                    finalPlanId = affectedPlanId;
                    finalPlanVersion = (Number) affectedObjectDetails.get("PLAN_VERSION");
                    finalPlanRevision = (Number) affectedObjectDetails.get("PLAN_REVISION");
                    finalPlanAlterations = (Number) affectedObjectDetails.get("PLAN_ALTERATIONS");
                } else {
                    finalPlanId = impactedPlanId;
                }
            }

        }

        // PLAN_NO is looked up only for a process-plan affected object; otherwise it is null.
        if (isAffectedObjectProcessPlan) {
            selectPlanInfoMap = planDao.selectPlanInformation(null, null, null, null, finalPlanId, finalPlanVersion, finalPlanRevision, finalPlanAlterations);
            finalPlanNo = (String) selectPlanInfoMap.get("PLAN_NO");
        }

        planInfoMap.put("PLAN_ID", finalPlanId);
        planInfoMap.put("PLAN_NO", finalPlanNo);
        planInfoMap.put("PLAN_VERSION", finalPlanVersion);
        planInfoMap.put("PLAN_REVISION", finalPlanRevision);
        planInfoMap.put("PLAN_ALTERATIONS", finalPlanAlterations);
        planInfoMap.put("IS_AFFECTED_TO_RESULTING_MAPPING", isAffectedToResultingMapping);
        // The flags are returned as strings Y or N, matching the other flags in this class.
        planInfoMap.put("IS_AFFECTED_OBJECT_PROCESS_PLAN", isAffectedObjectProcessPlan ? "Y" : "N");
        return planInfoMap;
    }

    /**
     * Setter injection for every collaborator; each setter only stores the reference and nothing
     * checks for null.
     */
    public void setReleasePackageDao(final IReleasePackageDao releasePackageDao) {
        this.releasePackageDao = releasePackageDao;
    }

    public void setChangeRequestDao(final IChangeRequestDao changeRequestDao) {
        this.changeRequestDao = changeRequestDao;
    }

    public void setHtReferenceText(final IHtReferenceText htReferenceText) {
        this.htReferenceText = htReferenceText;
    }

    public void setOrderDao(final IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    public void setPlanDao(final IPlanDao planDao) {
        this.planDao = planDao;
    }

    public void setEvent(final IEvent event) {
        this.event = event;
    }

    public void setWrapUtils(final IWrapUtils wrapUtils) {
        this.wrapUtils = wrapUtils;
    }

    public void setMessage(final IMessage message) {
        this.message = message;
    }

    public void setValidator(final IValidator validator) {
        this.validator = validator;
    }

    public void setItemDao(final IItemDao itemDao) {
        this.itemDao = itemDao;
    }

    public void setBom(final IBom bom) {
        this.bom = bom;
    }

    public void setInspectionOrderAssembleTextDao(final IInspectionOrderAssembleTextDao inspectionOrderAssembleTextDao) {
        this.inspectionOrderAssembleTextDao = inspectionOrderAssembleTextDao;
    }

    public void setBomDao(final IBomDao bomDao) {
        this.bomDao = bomDao;
    }

    public void setStandardOperationDao(final IStandardOperationDao standardOperationDao) {
        this.standardOperationDao = standardOperationDao;
    }

    public void setReleasePlanning(final IReleasePlanning releasePlanning) {
        this.releasePlanning = releasePlanning;
    }

    public void setReleasePlanningDao(final IReleasePlanningDao releasePlanningDao) {
        this.releasePlanningDao = releasePlanningDao;
    }

    public void setInspectionPlanDao(final IInspectionPlanDao inspectionPlanDao) {
        this.inspectionPlanDao = inspectionPlanDao;
    }

    public void setBuildPart(final IBuildPart buildPart) {
        this.buildPart = buildPart;
    }

    public void setStandardTextDao(final IStandardTextDao standardTextDao) {
        this.standardTextDao = standardTextDao;
    }

    /**
     * @param fileDao
     *            the fileDao to set
     */
    public void setFileDao(IFileDao fileDao) {
        this.fileDao = fileDao;
    }

    /**
     * @param slideDao
     *            the slideDao to set
     */
    public void setSlideDao(ISlideDao slideDao) {
        this.slideDao = slideDao;
    }

    /**
     * @param inspectionDefinitionDao
     *            the inspectionDefinitionDao to set
     */
    public void setInspectionDefinitionDao(IInspectionDefinitionDao inspectionDefinitionDao) {
        this.inspectionDefinitionDao = inspectionDefinitionDao;
    }

    /**
     * @param inspectionDefinition
     *            the inspectionDefinition to set
     */
    public void setInspectionDefinition(IInspectionDefinition inspectionDefinition) {
        this.inspectionDefinition = inspectionDefinition;
    }

    /**
     * @param workPackageDao
     *            the workPackageDao to set
     */
    public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
        this.workPackageDao = workPackageDao;
    }

    /**
     * @param globalConfigurationsDao
     *            the globalConfigurationsDao to set
     */
    public void setGlobalConfigurationsDao(IGlobalConfigurationDao globalConfigurationsDao) {
        this.globalConfigurationsDao = globalConfigurationsDao;
    }

    /**
     * @param planNotification
     *            the planNotification to set
     */
    public void setPlanNotification(IPlanNotification planNotification) {
        this.planNotification = planNotification;
    }

    /**
     * @param order
     *            the order to set
     */
    public void setOrder(IOrder order) {
        this.order = order;
    }

    /**
     * @param changeRequestHelper
     *            the changeRequestHelper to set
     */
    public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper) {
        this.changeRequestHelper = changeRequestHelper;
    }

    public void setSfplPlanDao(ISfplPlanDao sfplPlanDao) {
        this.sfplPlanDao = sfplPlanDao;
    }

    /**
     * Sets the field plan
     * 
     * @param plan
     *            IPlan
     */
    public void setPlan(IPlan plan) {
        this.plan = plan;
    }

}
