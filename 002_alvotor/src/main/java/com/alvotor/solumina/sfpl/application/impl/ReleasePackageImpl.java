package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs planned change-request actions by routing each object type and action name to its handler.
 * Also builds the assemble text for a release package.
 */
public class ReleasePackageImpl implements IReleasePackage {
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
	 * Line separator appended after the image tag in the assembled text.
	 */
	String lf = "\n";
    protected Log logger = LogFactory.getLog(ReleasePackageImpl.class);
    
	/**
	 * Builds the assemble text for a release package: a scope marker, then a REGULARTEXT style
	 * block holding one image reference.
	 */
	public List selectReleasePackageAssembleText(String releasePackageId,
			String toolState) {
		List returnList = new ArrayList();
		StringBuilder text = new StringBuilder();
		// Both the edit and the view privilege are required, not just one of them.
		validator.checkUserPrivilege("RELEASE_PACKAGE_EDIT");
		validator.checkUserPrivilege("RELEASE_PACKAGE_VIEW");
		// For example, id "RP1" gives the marker "<M=ScopeQueryValues(PWP_ID=RP1)>".
		String currentMarkerScope = "PWP_ID=" + releasePackageId;
		text.append("<M=ScopeQueryValues(" + currentMarkerScope + ")>");
		text.append("<S=@REGULARTEXT>");
		// The newline from lf follows the image tag inside the style block.
		text.append("<IMG \"MFI_F0B5DE81B6E04D159626628102A4FDC3.@UDV\">"
				+ lf);
		text.append("</S>");

		// The result is always a single-row list whose only key is ALL_TEXT.
		Map returnMap = new HashMap();
		returnMap.put("ALL_TEXT", text.toString());
		returnList.add(returnMap);
		return returnList;
	}

	@Override
	public void executeActionForObjects(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		
		// The checks run in a fixed order before any dispatch: change request status, then planned
		// action status, then work package status. Every handler below can rely on all three
		// having passed. A type and action pair with no matching branch passes the checks and then
		// does nothing.
		Map changeRequestInfo = changeRequestDao.selectChangeRequestInformation(changeRequestId);
		String changeRequestStatus = (String) changeRequestInfo.get("CHANGE_REQUEST_STATUS");

		// A null status fails both comparisons and raises the error. The comparison ignores case,
		// so "approved" passes.
		if ((!StringUtils.equalsIgnoreCase(changeRequestStatus, "IMPLEMENTATION")) && (!StringUtils.equalsIgnoreCase(changeRequestStatus, "APPROVED"))) {
			message.raiseError("MFI_AF295B7E7AFF4522B0E34BED7655B247", "APPROVED/IMPLEMENTATION");
		}
		
		Map plannedActionInfo = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String actionStatus = (String)plannedActionInfo.get("ACTION_STATUS");
		
		// A null action status passes. Only COMPLETE or IN PROCESS, in any case, stops the action
		// from running again.
		if(StringUtils.equalsIgnoreCase(actionStatus, "COMPLETE") || StringUtils.equalsIgnoreCase(actionStatus, "IN PROCESS")){
			message.raiseError("MFI_910CA61A16A94E3E9F6EDA65B64DC44E", actionStatus);
		}
		
		// A released or canceled work package cannot take further actions
		if (StringUtils.isNotEmpty(releasePackageId)) {
			String pwpStatus = workPackageDao.selectWorkPackageStatus(releasePackageId);
			if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED")
					|| SoluminaUtils.stringEquals(pwpStatus, "CANCELED")) {
					message.raiseError("MFI_52541", pwpStatus);
			}
		}
		
		// Some types and actions are compared with StringUtils.equalsIgnoreCase and match in any
		// case. The rest use SoluminaUtils.stringEquals, so keep the spelling shown for those.
		if(SoluminaUtils.stringEquals(actionObjectType, "Process Plan")){
			
			if(SoluminaUtils.stringEquals(plannedAction, "PROCESS_PLAN_EDIT")){
				executeActionForProcessPlanEdit(plannedActionId , changeRequestId,  plannedAction, actionObjectType ,releasePackageId);
			}else if(SoluminaUtils.stringEquals(plannedAction, "PROCESS_PLAN_CREATE")){
				executeActionForProcessPlanCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType ,releasePackageId);
			}else if(SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")){
				executeActionForProcessPlanPushLatestObject(plannedActionId , changeRequestId,  plannedAction, actionObjectType ,releasePackageId);
			}
			
		}else if(StringUtils.equalsIgnoreCase(actionObjectType, "MBOM") || StringUtils.equalsIgnoreCase(actionObjectType, "EBOM") || StringUtils.equalsIgnoreCase(actionObjectType, "PLIST")){
			
			// This is a separate if, not part of the chain below. PROCESS_PLAN_CREATE contains no
			// "EDIT" and matches neither create branch, so only one handler runs.
			if(SoluminaUtils.stringEquals(plannedAction, "PROCESS_PLAN_CREATE")){
				executeActionForProcessPlanCreate(plannedActionId , changeRequestId,  plannedAction, actionObjectType ,releasePackageId);
			}
			// Only names containing upper-case "EDIT" reach this check, and only the three BOM
			// edit actions are handled. Any other EDIT action does nothing and skips the create
			// checks below.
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

			// "Inspection Order Create" is excluded explicitly. Only hold and cancel are
			// dispatched for inspection orders.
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

			if (StringUtils.equalsIgnoreCase(plannedAction,"INSP_DEF_CREATE")) {
				executeActionForCreateInspectionDefinition(plannedActionId,
						changeRequestId, plannedAction, actionObjectType,
						releasePackageId);
			}else if (StringUtils.equalsIgnoreCase(plannedAction,"INSP_DEF_EDIT")) {
				executeActionForEditInspectionDefinition(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
			}
		} else if (StringUtils.equalsIgnoreCase(actionObjectType,
				"Standard Operation")) {
			if (StringUtils.equalsIgnoreCase(plannedAction, "STDOPER_EDIT")) {
				executeActionForEditStandardOperation(
						plannedActionId, changeRequestId, plannedAction,
						actionObjectType, releasePackageId);
			 }else if(StringUtils.equalsIgnoreCase(plannedAction, "PUSH_LATEST_OBJECT")){
				 executeActionForStandardOperationPushLatestObject(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
			 }
		} else if (StringUtils.equalsIgnoreCase(actionObjectType,
				"PART")) {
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
			if (SoluminaUtils.stringEquals(plannedAction, "STDTEXT_EDIT")) {
				executeActionForEditStandardText(
						plannedActionId, changeRequestId, plannedAction,
						actionObjectType, releasePackageId);
			}
			 // This is a separate if rather than an else-if. The two action names differ, so at
			 // most one handler runs.
			 if(SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")){
				 executeActionForStandardTextPushLatestObject(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
			 }
		} else if (SoluminaUtils.stringEquals(actionObjectType, "Illustration")) {
			if (SoluminaUtils.stringEquals(plannedAction,"ILLUSTRATION_EDIT")) {
				executeActionForEditIllustration(plannedActionId, changeRequestId,  plannedAction, actionObjectType, releasePackageId);
			}else if(SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")){
				executeActionForIllustrationPushLatestObject(plannedActionId, changeRequestId, plannedAction,actionObjectType, releasePackageId);
			}
		} else if (StringUtils.equalsIgnoreCase(actionObjectType, "File")) {
			if (SoluminaUtils.stringEquals(plannedAction,
					"FILE_REV_CREATE")) {
				executeActionForCreateFileRev(
						plannedActionId, changeRequestId, plannedAction,
						actionObjectType, releasePackageId);
			}
		}
	}


	/**
	 * Pushing the latest illustration runs exactly the illustration edit with the same arguments.
	 */
	public void executeActionForIllustrationPushLatestObject(String plannedActionId, String changeRequestId,String plannedAction, String actionObjectType, String releasePackageId) {
		executeActionForEditIllustration(plannedActionId, changeRequestId,  plannedAction, actionObjectType, releasePackageId);
		
	}

}
