/*
 * Manages links between change requests and release (work) packages, and builds the launch
 * commands that open objects related to a change. The two package methods check privileges and
 * mandatory fields, check package, change and planned-action status, reassign planned actions
 * through the DAOs, and then move the package status between PENDING, IN QUEUE and ACTIVE.
 * displayRelatedObjects selects a command builder by object type, and the builder fills the
 * command text with values read from a DAO or taken from the caller. That text goes to
 * eventApp.launchTool. displaySimilarChanges returns one placeholder row when its query finds
 * nothing. Every collaborator comes in through a setter and is null until that setter has run.
 */
package com.alvotor.solumina.sfpl.application.impl;

import static com.alvotor.common.util.SoluminaUtils.stringEquals;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IReleasePlanning;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Method implementation to support Release Planning
 * using WorkPackage functionality, Change Management, consolidated and custom functionalities. 
 *
 */
public class ReleasePlanningImpl implements IReleasePlanning {
	/**
	 * The collaborators below are set only through their setters; a method that reaches one whose
	 * setter never ran fails with a NullPointerException.
	 */
	private IValidator validator = null;
	private IReleasePlanningDao releasePlanningDao = null;
	private IMessage message = null;
	private IChangeRequestDao changeRequestDao = null;
	private IWorkPackageDao workPackageDao = null;
	/**
	 * Used in two ways: refreshTool after package edits made from the CHANGE form, and launchTool
	 * for the command text built by displayRelatedObjects.
	 */
	private IEvent eventApp;
	private IWrapUtils wrapUtils = null;
	private IInspectionDefinitionDao inspectionDefinitionDao = null;
	private IBomDao bomDao = null;
	private IOrderDao orderDao = null;
	private IFileDao fileDao = null;
	private IStandardOperationDao standardOperationDao = null;
	private IReleasePackageDao releasePackageDao = null;

	/**
	 * This method add a work package to the change.
	 * 
	 * @param changeRequestId the ID of the change request.
	 * @param changeNo the change number.
	 * @param pwpId the ID of the work package.
	 * @param calledFrom the name of the calling datapage/form.
	 * @param plannedActionId the unique row ID of the planned action.
	 */
	public void insertChangeRequestToPackage(String changeRequestId,
			String changeNo, String pwpId, String calledFrom,
			String plannedActionId) {
		// The privilege is checked before any data; changeNo and plannedActionId are not
		// mandatory, and an empty plannedActionId means the whole change is assigned.
		validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
		validator.checkMandatoryField("Change No", changeRequestId);
		validator.checkMandatoryField("Package", pwpId);
		String userName = ContextUtil.getUsername();
		// get the package status.
		String pwpStatus = workPackageDao.selectWorkPackageStatus(pwpId);
		if (stringEquals(pwpStatus, "RELEASED")
				|| stringEquals(pwpStatus, "CANCELED")) {
			message.raiseError("MFI_35A42D1C0B6543A5AB50378FCBB1F6E7", pwpStatus);
		}
		// Change request status is compared case-insensitively here, while package status uses
		// stringEquals.
		Map changeRequestInfo = changeRequestDao.selectChangeRequestInformation(changeRequestId);
		String changeReqStatus = (String) changeRequestInfo.get("CHANGE_REQUEST_STATUS");
		if (StringUtils.equalsIgnoreCase(changeReqStatus, "RESOLVED (MFG)")
				|| StringUtils.equalsIgnoreCase(changeReqStatus, "REJECTED")) {
			message.raiseError("MFI_261929029FA84941B33792650F0B5FE1", "RESOLVED (MFG)", "REJECTED");
		}
		// The change must have at least one planned action as defined by
		// selectNotNonePlannedActionsExist; otherwise an error names the change number and
		// package.
		boolean isplannedActionExists = changeRequestDao.selectNotNonePlannedActionsExist(changeRequestId);
		if (!isplannedActionExists) {
			message.raiseError("MFI_BE66A1C15A6549A4B29C2E33256C612F", changeNo, pwpId);
		}
		int rowsUpdated = 0;
		// Example: plannedActionId "" fails isNotEmpty, so every planned action of the change is
		// pointed at pwpId; a non-empty ID moves only that one row.
		if (StringUtils.isNotEmpty(plannedActionId)) {
			rowsUpdated = releasePackageDao.updatePlannedActionReleasePackageAndStatus(changeRequestId, plannedActionId, pwpId, userName);
		} else {
			rowsUpdated = releasePackageDao.updateAllPlannedActionReleasePackageNull(changeRequestId, pwpId, userName);
		}
		// Follow-up work runs only when at least one row changed; a zero count skips both the
		// status change and the confirmation.
		if (rowsUpdated > 0) {
			if (StringUtils.isNotEmpty(pwpId)) {
				// The status is re-read after the update; a PENDING package that now holds planned
				// actions moves to IN QUEUE, and other statuses are left as they are.
				String releasePackageStatus = workPackageDao.selectWorkPackageStatus(pwpId);
				if (stringEquals(releasePackageStatus, "PENDING")) {
					releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "IN QUEUE", pwpId, ContextUtil.getUsername());
				}
			}
			// The confirmation message is shown only when the whole change was assigned, not for a
			// single planned action.
			if (StringUtils.isEmpty(plannedActionId)) {
				message.showMessage("MFI_8CE77EC798574530891401B8CA13A10D", pwpId);
			}
		}
		if (StringUtils.equalsIgnoreCase(changeReqStatus, "APPROVED")) {
		}
		// The calling tool is refreshed only when the request came from the CHANGE form.
		if (stringEquals(calledFrom, "CHANGE")) {
			eventApp.refreshTool();
		}
	}

	/**
	 * These method delete the work package from the selected change.
	 * 
	 * @param changeRequestId the ID of the change request.
	 * @param changeNo the change number.
	 * @param pwpId the ID of the work package.
	 * @param calledFrom the name of the calling datapage/form.
	 * @param plannedActionId the unique row ID of the planned action.
	 */
	public void deleteChangeRequestFromPackage(String changeRequestId,
			String changeNo, String pwpId, String calledFrom,
			String plannedActionId) {
		// Same privilege and mandatory-field checks as insertChangeRequestToPackage.
		validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
		validator.checkMandatoryField("Change No", changeRequestId);
		validator.checkMandatoryField("Package", pwpId);
		String userName = ContextUtil.getUsername();
		String actionStatus = null;
		String changeRequestStaus = null;
		// The change status is captured before any update so it reflects the state before removal.
		Map changeReqInfo = changeRequestDao.selectChangeRequestInformation(changeRequestId);
		changeRequestStaus = (String) changeReqInfo.get("CHANGE_REQUEST_STATUS");
		// Whole-change removal is refused when the package already holds a complete planned action
		// for this change; if the caller gave no change number, it is looked up so the error can
		// name it.
		if (StringUtils.isEmpty(plannedActionId)) {
			boolean isCompletePlannedActionExistsInPWP = releasePlanningDao.isCompleteActionExistsInPWP(pwpId, changeRequestId);
			if (isCompletePlannedActionExistsInPWP) {
				if (StringUtils.isEmpty(changeNo)) {
					Map changeReqMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);
					changeNo = (String) changeReqMap.get("CHANGE_NO");
				}
				message.raiseError("MFI_F418E12E8C48480497FE19D876A7ADBD", changeNo, pwpId);
			}
		} else {
			// Single-action removal is refused while that action is COMPLETE or IN PROCESS.
			Map actionPlanInfo = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
			actionStatus = (String) actionPlanInfo.get("ACTION_STATUS");
			if (stringEquals(actionStatus, "COMPLETE")
					|| stringEquals(actionStatus, "IN PROCESS")) {
				message.raiseError("MFI_08D1A27BBC5C4110A98D97935BEE35B0", actionStatus);
			}
		}
		int noOfPlanActionUpdated = 0;
		// Wraps both the detach and the status transitions, so a DataIntegrityViolationException
		// from any of these calls is turned into an error naming the change.
		try {
			if (StringUtils.isNotEmpty(plannedActionId)) {
				// Passing null as the package ID detaches the single action; the whole-change path
				// instead removes the package from the change's actions within pwpId.
				noOfPlanActionUpdated = releasePackageDao.updatePlannedActionReleasePackageAndStatus(changeRequestId, plannedActionId, null, userName);
			} else {
				noOfPlanActionUpdated = releasePlanningDao.updatePlannedActionRemovePackage(changeRequestId, pwpId, ContextUtil.getUsername());
			}
			if (StringUtils.isNotEmpty(pwpId)) {
				// The status is read after the detach and decides which transition back applies.
				String releasePackageStatus = workPackageDao.selectWorkPackageStatus(pwpId);
				if (stringEquals(releasePackageStatus, "RELEASED")
						|| stringEquals(releasePackageStatus, "CANCELED")) {
					message.raiseError("MFI_52541", releasePackageStatus);
				}
				// An IN QUEUE package returns to PENDING only once no planned action of any change
				// remains in it.
				if (stringEquals(releasePackageStatus, "IN QUEUE")) {
					boolean isAnyPlannedActionExistForRelPkg = releasePlanningDao.isActionExistsInPWP(pwpId);
					if (!isAnyPlannedActionExistForRelPkg) {
						releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "PENDING", pwpId, ContextUtil.getUsername());
					}
				} else if (stringEquals(releasePackageStatus, "ACTIVE")) {
					// An ACTIVE package is re-evaluated only when selectActiveTasks returns an
					// empty list. Actions remaining but none complete gives IN QUEUE; no actions
					// at all gives PENDING. If any action is complete, the package stays ACTIVE.
					List allRelPkgTask = workPackageDao.selectActiveTasks(
							pwpId, false);
					if (allRelPkgTask.size() <= 0) {
						boolean isPlannedActionExistsInPkg = releasePlanningDao.isActionExistsInPWP(pwpId);
						if (isPlannedActionExistsInPkg) {
							boolean isCompletePlannedActionExistsInPkg = releasePlanningDao.isCompleteActionExistsInPWP(pwpId);
							if (!isCompletePlannedActionExistsInPkg) {
								releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "IN QUEUE", pwpId, ContextUtil.getUsername());
							}
						} else {
							releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "PENDING", pwpId, ContextUtil.getUsername());
						}
					}
				}
			}
		} catch (DataIntegrityViolationException e) {
			// The change number is resolved the same way as in the whole-change check, so the
			// error always has a value to show.
			if (StringUtils.isEmpty(changeNo)) {
				Map changeReqMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);
				changeNo = (String) changeReqMap.get("CHANGE_NO");
			}
			message.raiseError("MFI_67126", changeNo);
		}
		if (noOfPlanActionUpdated > 0) {
			if (StringUtils.equalsIgnoreCase(changeRequestStaus, "IMPLEMENTATION")) {
			}
		}
		// The tool is refreshed only for calls from the CHANGE form.
		if (stringEquals(calledFrom, "CHANGE")) {
			eventApp.refreshTool();
		}
	}

	/**
	 * This method shows related object screen based on its type.
	 * 
	 * @param objectType the name of the object.
	 * @param objectRef1 the value of the first object reference.
	 * @param objectRef2 the value of the second object reference.
	 * @param objectRef3 the value of the third object reference.
	 * @param objectRef4 the value of the fourth object reference.
	 * @param objectSubType the sub type of the object.
	 */
	@Override
	public void displayRelatedObjects(String objectType, String objectRef1,
			String objectRef2, String objectRef3, String objectRef4, String objectSubType) {
		// The command stays empty when objectType matches no branch, and launchTool is still
		// called with that empty text. Most branches compare case-insensitively, but "Process
		// PlanTAB", "Process OrderTAB" and "CHANGE" use stringEquals.
		String command = "";
		if (StringUtils.equalsIgnoreCase(objectType, "Process Plan") || stringEquals(objectType, "Process PlanTAB")) {
			command = getCommandForProcessPlan(objectType, objectRef1, objectRef2, objectRef3, objectRef4);
		} else if (StringUtils.equalsIgnoreCase(objectType, "Inspection Plan") || StringUtils.equalsIgnoreCase(objectType, "Audit Plan") || StringUtils.equalsIgnoreCase(objectType, "CA Investigation Plan")) {
			// Inspection Plan uses the "Insp" prefix; Audit Plan and CA Investigation Plan both
			// use "Verification". For example, Audit Plan yields
			// "ExtInvoke(VerificationPlanInstruction(INSP_PLAN_ID=...". objectRef2 and objectRef4
			// are not passed on.
			command = getCommandForNonProcessPlan(objectRef1, objectRef3,
					objectSubType,
					StringUtils.equalsIgnoreCase(objectType, "Inspection Plan") ? "Insp" : "Verification");
		} else if (StringUtils.equalsIgnoreCase(objectType, "Inspection Definition")) {
			command = displayInspectionDefinition(objectRef1, objectRef2,
					objectRef3);
		} else if (StringUtils.equalsIgnoreCase(objectType, "EBOM") || StringUtils.equalsIgnoreCase(objectType, "MBOM") || StringUtils.equalsIgnoreCase(objectType, "PLIST")) {
			// The plain BOM types open in the current tab, and the TAB variants below pass true to
			// open a new tab.
			command = getCommandForBOM(objectRef1, false);
		} else if (StringUtils.equalsIgnoreCase(objectType, "EBOMTAB") || StringUtils.equalsIgnoreCase(objectType, "MBOMTAB") || StringUtils.equalsIgnoreCase(objectType, "PLISTTAB")) {
			command = getCommandForBOM(objectRef1, true);
		} else if (StringUtils.equalsIgnoreCase(objectType, "PART") || StringUtils.equalsIgnoreCase(objectType, "TOOL") || StringUtils.equalsIgnoreCase(objectType, "MACHINE") || StringUtils.equalsIgnoreCase(objectType, "Procedure")) {
			// The type maps to its list: PART to Parts, TOOL to Tools, MACHINE to Machines, and
			// the remaining case, Procedure, to Procedures. The filter value is the PART_NO that
			// selectItemDescriptionAll returns for objectRef1.
			String ListValue = StringUtils.equalsIgnoreCase(objectType, "PART") ? "Parts" : StringUtils.equalsIgnoreCase(objectType, "TOOL") ? "Tools" : StringUtils.equalsIgnoreCase(objectType, "MACHINE") ? "Machines" : "Procedures";
			String itemNo = (String) orderDao.selectItemDescriptionAll(objectRef1).get("PART_NO");
			command = "ExtInvoke(Dispatch" + "(@List='" + ListValue + "',@Group='Process Planning',@filter='(PART_NO='" + wrapUtils.wrapValue(itemNo) + "')'))";
		} else if (StringUtils.equalsIgnoreCase(objectType, "File")) {
			// The file is located by the OBJECT_TAG read for objectRef1, then opened from the
			// files library list filtered on that tag.
			String objectTag = (String) fileDao.selectObjectDetail(objectRef1).get("OBJECT_TAG");
			command = "ExtInvoke(Dispatch" + "(@List='Library - Files',@Group='Process Planning',@filter='(OBJECT_TAG='" + wrapUtils.wrapValue(objectTag) + "')'))";
		} else if (StringUtils.equalsIgnoreCase(objectType, "IllustrationTAB") || StringUtils.equalsIgnoreCase(objectType, "FileTAB")) {
			command = getCommandForIllustrationFileTab(objectRef1);
		} else if (StringUtils.equalsIgnoreCase(objectType, "Illustration")) {
			// The object ID goes into the command unwrapped.
			command = "ExtInvoke(Slide(OBJECT_ID=" + objectRef1 + "))";
		} else if (StringUtils.equalsIgnoreCase(objectType, "Standard Operation") || StringUtils.equalsIgnoreCase(objectType, "Standard OperationTAB")) {
			command = getCommandForStdOperation(objectType, objectRef1);
		} else if (StringUtils.equalsIgnoreCase(objectType, "Standard Text") || StringUtils.equalsIgnoreCase(objectType, "Standard TextTAB")) {
			command = getCommandForStdText(objectType, objectRef1);
		} else if (StringUtils.equalsIgnoreCase(objectType, "Process Order") || stringEquals(objectType, "Process OrderTAB")) {
			command = getCommandForProcessOrderText(objectType, objectRef1);
		} else if (StringUtils.equalsIgnoreCase(objectType, "Inspection Order")) {
			// The Audit subtype (any case) opens audit order instructions; every other subtype
			// opens inspection order instructions.
			command = StringUtils.equalsIgnoreCase(objectSubType, "Audit") ? "Extinvoke(AuditOrderInstructions(INSP_ORDER_ID="
					+ objectRef1 + "))"
					: "Extinvoke(InspOrderInstructions(INSP_ORDER_ID="
							+ objectRef1 + "))";
		} else if (StringUtils.equalsIgnoreCase(objectType, "PWP")) {
			// Carries two @filter parameters: the package list filtered on PWP_ID from objectRef1,
			// and the Planned Actions datapage filtered on the change number from objectRef2 and
			// the action description from objectRef3.
			command = "ExtInvoke(Dispatch(@List='Release Packages - All',@Group='Process Planning',@filter='(PWP_ID='"
					+ wrapUtils.wrapValue(objectRef1)
					+ "')'"
					+ ",@InvokeDatapage='Planned Actions'"
					+ ",@filter='(CHANGE_NO='"
					+ wrapUtils.wrapValue(objectRef2)
					+ "',PLANNED_ACTION_DESC='"
					+ wrapUtils.wrapValue(objectRef3)
					+ "')'" + "))";
		} else if (stringEquals(objectType, "CHANGE")) {
			// objectRef1 is CHANGE_NO
			command = "ExtInvoke(ChangeRequestInstructions(CHANGE_NO="
					+ objectRef1 + ",@InvokeToolmode="
					+ "EditModes.EDIT_PL".toUpperCase() + ",@InvokeTab=New))";
		}
		// Runs for every type, matched or not.
		eventApp.launchTool(command);
	}

	protected String getCommandForProcessOrderText(String objectType,
			String objectRef1) {
		String orderInvokeInNewTab = "";
		if (StringUtils.contains(objectType, "TAB")) {
			orderInvokeInNewTab = ",@InvokeTab=New";
		}
		return "Extinvoke(MfgInstructions" + "(ORDER_ID=" + objectRef1 + ",@InvokeToolmode=" + "EditModes.EDIT_PL".toUpperCase() + orderInvokeInNewTab +" ) )";
	}

	protected String getCommandForStdOperation(String objectType,
			String objectRef1) {
		// Only the first row returned for the standard operation is used; an empty list makes
		// get(0) throw IndexOutOfBoundsException. Version, revision and alterations are Numbers
		// and are printed with their default string form.
		Map standardPlanInfo = (Map) standardOperationDao.selectOperationInformation(
				objectRef1).get(0);
		String standardOperationPlanId = (String) standardPlanInfo.get("STDOPER_PLAN_ID");
		Number standardOperationPlanVersion = (Number) standardPlanInfo.get("STDOPER_PLAN_VER");
		Number standardOperationPlanRevision = (Number) standardPlanInfo.get("STDOPER_PLAN_REV");
		Number standardOperationPlanAlterations = (Number) standardPlanInfo.get("STDOPER_PLAN_ALT");
		String standardOperationInvokeInNewTab = "";
		if (StringUtils.contains(objectType, "TAB")) {
			standardOperationInvokeInNewTab = ",@InvokeTab=New";
		}
		return "ExtInvoke(StdOper" + "(PLAN_ID=" + standardOperationPlanId + "," + "PLAN_VERSION=" + standardOperationPlanVersion + "," + "PLAN_REVISION=" + standardOperationPlanRevision + "," + "PLAN_ALTERATIONS=" + standardOperationPlanAlterations + "," + "@INVOKETOOLMODE=" + "EditModes.EDIT_PL".toUpperCase() + standardOperationInvokeInNewTab + "))";
	}

	/**
	 * The standard text's STATUS decides the tool mode.
	 */
	protected String getCommandForStdText(String objectType, String objectRef1) {
		Map map = fileDao.selectObjectDetail(objectRef1);
		String stdTextStatus = (String) map.get("STATUS");
		String stdTextInvokeInNewTab = "";
		if (StringUtils.contains(objectType, "TAB")) {
			stdTextInvokeInNewTab = ",@InvokeTab=New";
		}
		// Example: status DRAFT with a TAB type gives ",@InvokeToolmode=EDIT,@InvokeTab=New))".
		// Status COMPLETE gives no tool mode and only the tab suffix, if any.
		return "ExtInvoke(Instructions.StdText(OBJECT_ID=" + objectRef1 + (!stringEquals(stdTextStatus, "COMPLETE") ? ",@InvokeToolmode=" + "EditModes.EDIT".toUpperCase() + stdTextInvokeInNewTab + "))" : stdTextInvokeInNewTab+ "))");
	}

	/**
	 * Returns one of three commands, chosen by the object's ACQUIRE_EXPRESS flag and by whether it
	 * has PLM action rows.
	 */
	protected String getCommandForIllustrationFileTab(String objectRef1) {
		String command = "";
		Map objectDetails = fileDao.selectObjectDetail(objectRef1);
		String acquireExpress = (String) objectDetails.get("ACQUIRE_EXPRESS");
		// Only an exact "Y" opens the side-notes view; any other value, null included, goes to the
		// PLM action lookup.
		if (stringEquals(acquireExpress, "Y")) {
			command = "LinkInvoke(SideNotes" + "(@SubConfig=Slide,OBJECT_ID=" + objectRef1 + "))";
		} else {
			List defaultActionTypesList = fileDao.selectPLMActions(objectRef1);
			Map defaultActionTypesMap = new HashMap();
			String pluginViewer = "";
			String location = "";
			// Only the first PLM action row is read; defaultIfEmpty turns a null or empty viewer
			// into "", and the location is wrapped. With no rows, the object is opened by ID in
			// VIEW mode.
			if (defaultActionTypesList.size() > 0) {
				defaultActionTypesMap = (Map) defaultActionTypesList.get(0);
				pluginViewer = (String) defaultActionTypesMap.get("PLUGIN_VIEWER");
				location = (String) defaultActionTypesMap.get("TEXT_DATA");
				command = "ExtInvoke(Slide" + "(" + ",@Plugin=" + StringUtils.defaultIfEmpty(pluginViewer, "") + "," + "@Location=" + wrapUtils.wrapValue(location) + "," + "@InvokeTab=New" + "))";
			} else {
				command = "Extinvoke(Slide(OBJECT_ID=" + objectRef1 + "," + "@InvokeToolmode=" + "VIEW" + "," + "@InvokeTab=New" + "))";
			}
		}
		return command;
	}

	protected String getCommandForBOM(String objectRef1, boolean newTab) {
		// Each BOM field is copied raw into the command, so a missing key prints as "null".
		Map bomInformationMap = bomDao.selectBomInfo(objectRef1);
		String manufacturingBomChange = (String) bomInformationMap.get("MFG_BOM_CHG");
		String manufacturingBomStatus = (String) bomInformationMap.get("MFG_BOM_STATUS");
		String obsoleteFlag = (String) bomInformationMap.get("OBSOLETE_RECORD_FLAG");
		String itemId = (String) bomInformationMap.get("ITEM_ID");
		String partNo = (String) bomInformationMap.get("PART_NO");
		String partChange = (String) bomInformationMap.get("PART_CHG");
		String bomNo = (String) bomInformationMap.get("BOM_NO");
		// Unlike the builders above, the new-tab choice comes from the caller's flag rather than
		// from the type name.
		String invokeString = newTab ? ",@InvokeTab=New" : "";
		return "ExtInvoke(MBomInstructions(BOM_ID=" + objectRef1 + "," + "BOM_NO=" + bomNo + "," + "MFG_BOM_CHG=" + manufacturingBomChange + "," + "ITEM_ID=" + itemId + "," + "PART_NO=" + partNo + "," + "PART_CHG=" + partChange + "," + "@InvokeToolmode=" + "EditModes.EDIT".toUpperCase() + invokeString + "))";
	}

	protected String getCommandForProcessPlan(String objectType,
			String objectRef1, String objectRef2, String objectRef3,
			String objectRef4) {
		String planInvokeInNewTab = "";
		// Same case-sensitive "TAB" test as for process orders; the four references become plan
		// ID, version, revision and alterations, in that order.
		if (StringUtils.contains(objectType, "TAB")) {
			planInvokeInNewTab = ",@InvokeTab=New";
		}
		return "ExtInvoke(PrPlgInstructions(PLAN_ID=" + objectRef1 + "," + "PLAN_VERSION=" + objectRef2 + "," + "PLAN_REVISION=" + objectRef3 + "," + "PLAN_ALTERATIONS=" + objectRef4 + "," + "@InvokeToolmode=" + "EditModes.EDIT_PL".toUpperCase() + planInvokeInNewTab + "))";
	}

	protected String getCommandForNonProcessPlan(String objectRef1,
			String objectRef3, String objectSubType, String planType) {
		// planType becomes the command prefix; objectSubType is passed as PLAN_TYPE without being
		// checked.
		return "ExtInvoke(" + planType + "PlanInstruction(INSP_PLAN_ID="
				+ objectRef1 + "," + "INSP_PLAN_REV=" + objectRef3 + ","
				+ "PLAN_TYPE=" + objectSubType + "," + "@InvokeToolmode="
				+ "EditModes.EDIT_PL".toUpperCase() + "))";
	}

	protected String displayInspectionDefinition(String objectRef1,
			String objectRef2, String objectRef3) {
		// objectRef3 is the definition revision and must parse as an int; text that is not a
		// number throws NumberFormatException. objectRef1 is the item and objectRef2 the supplier
		// ID.
		String status = inspectionDefinitionDao.selectInspectionDefinitionStatus(
				objectRef1, objectRef2, Integer.parseInt(objectRef3));
		String toolMode;
		String ownerType = "";
		String isSupplierLocationFlag = workPackageDao.selectIsSupplierLocationFlag(
				objectRef1, objectRef2);
		String supplierCode = objectRef2;
		// For a supplier location, the owner type is SUPPLIER and the owner code is the work
		// location. If no such row exists, the owner code keeps objectRef2. Otherwise the owner
		// type comes from the DAO and the owner code stays objectRef2.
		if (stringEquals(isSupplierLocationFlag, "Y")) {
			ownerType = "Supplier".toUpperCase();
			try {
				supplierCode = workPackageDao.selectWorkLocation(objectRef2);
			} catch (EmptyResultDataAccessException e) {
				// Do Nothing
			}
		} else {
			ownerType = workPackageDao.selectOwnerType(objectRef1, objectRef2);
		}
		// COMPLETE or Obsolete, in any case, opens read-only; every other status, null included,
		// opens for editing.
		if (StringUtils.equalsIgnoreCase(status, "COMPLETE") || StringUtils.equalsIgnoreCase(status, "Obsolete")) {
			toolMode = "VIEW";
		} else {
			toolMode = "EDIT";
		}
		String compBomFlag = "N";
		// COMP_BOM_FLAG becomes Y only for an INTERNAL owner whose item has component parts for
		// inspection; suppliers always get N.
		if (stringEquals(ownerType, StringUtils.upperCase("Internal"))) {
			boolean isCompPartsForInspExistsOnItem = inspectionDefinitionDao.isCompPartsForInspectionExistsOnItem(objectRef1);
			if (isCompPartsForInspExistsOnItem) {
				compBomFlag = "Y";
			}
		}
		// OWNER_CODE and SUPPLIER_ID are wrapped; item, revision, owner type and status are
		// inserted raw.
		return "ExtInvoke(DefinableData.InspectionDefinition(ITEM_ID="
				+ objectRef1 + "," + "OWNER_CODE="
				+ wrapUtils.wrapValue(supplierCode) + "," + "SUPPLIER_ID="
				+ wrapUtils.wrapValue(objectRef2) + ","
				+ "INSP_DEF_REV=" + objectRef3 + "," + "OWNER_TYPE="
				+ ownerType + "," + "STATUS=" + status + ","
				+ "@InvokeToolmode=" + toolMode + "," + "COMP_BOM_FLAG="
				+ compBomFlag + "))";
	}

	/**
	 * Returns the list of similar changes for a given change number.
	 * @param changeRequestId  the ID of the change request.
	 * @param changeNo the change number.
	 * @param calledFrom the name of the calling datapage/form.
	 * @param whereClause the Where conditions for the search.
	 * @return List of similar changes.
	 */
	public List displaySimilarChanges(String changeRequestId, String changeNo,
			String calledFrom, String whereClause) {
		// A calledFrom value other than "Affected Objects" or "Unit" skips both queries and leaves
		// this list empty.
		List<Map<String,Object>> similarChangesInfo = new ArrayList<Map<String,Object>>();
		if (StringUtils.equalsIgnoreCase(calledFrom, "Affected Objects")) {
			similarChangesInfo = releasePlanningDao.displaySimilarChanges(changeRequestId, whereClause);
		}
		if (StringUtils.equalsIgnoreCase(calledFrom, "Unit")) {
			similarChangesInfo = releasePlanningDao.displaySimilarChangesByUnitType(changeRequestId, whereClause);
		}
		// An empty result is replaced by one row whose keys all map to null, so callers always get
		// a single row carrying the full column set.
		if (similarChangesInfo.isEmpty()) {
			Map<String,Object> dummyMap = new HashMap<String,Object>();
			dummyMap.put("AFFECTD_PERCENTAGE",null);
			dummyMap.put("RESULT_PERCENTAGE",null);
			dummyMap.put("END_UNIT_PERCENTAGE",null);
			dummyMap.put("CHANGE_TYPE",null);
			dummyMap.put("CHANGE_REQUEST_ID",null);
			dummyMap.put("CHANGE_NO",null);
			dummyMap.put("SIMILAR_CHANGE_REQUEST_ID",null);
			dummyMap.put("SIMILAR_CHANGE_NO",null);
			dummyMap.put("EXTERNAL_CHANGE_NO",null);
			dummyMap.put("TITLE",null);
			dummyMap.put("CHANGE_REQUEST_STATUS",null);
			dummyMap.put("CHANGE_CATEGORY",null);
			dummyMap.put("REQUESTED_BY_USERID",null);
			dummyMap.put("REQUEST_SUBMITTED_DATE",null);
			dummyMap.put("DUE_DATE",null);
			dummyMap.put("EXTERNAL_PLM_NO",null);
			dummyMap.put("EXTERNAL_ERP_NO",null);
			dummyMap.put("PRIORITY",null);
			dummyMap.put("UNIT_TYPE",null);
			dummyMap.put("EFF_FROM",null);
			dummyMap.put("EFF_THRU",null);
			dummyMap.put("EFF_FROM_DATE",null);
			dummyMap.put("EFF_THRU_DATE",null);
			dummyMap.put("DOC_TYPE",null);
			dummyMap.put("WORK_FLOW",null);
			dummyMap.put("RECURRING_COST_TO_IMPLEMENT",null);
			dummyMap.put("NONRECURRING_COST_TO_IMPLEMENT",null);
			dummyMap.put("PROPOSED_CHANGE",null);
			dummyMap.put("TECHNICAL_RECOMMENDATIONS",null);
			dummyMap.put("IMPLEMENTATION_RECOMMENDATIONS",null);
			dummyMap.put("COMMENTS",null);
			dummyMap.put("UPDT_USERID",null);
			dummyMap.put("TIME_STAMP",null);
			dummyMap.put("LAST_ACTION",null);
			
			similarChangesInfo.add(dummyMap);
		}
		return similarChangesInfo;
	}

	/**
	 * Each setter only stores the given reference, and each must run before any method that uses
	 * that collaborator.
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setReleasePlanningDao(IReleasePlanningDao releasePlanningDao) {
		this.releasePlanningDao = releasePlanningDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setChangeRequestDao(IChangeRequestDao changeRequestDao) {
		this.changeRequestDao = changeRequestDao;
	}

	public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
		this.workPackageDao = workPackageDao;
	}

	public void setEventApp(IEvent eventApp) {
		this.eventApp = eventApp;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	public void setInspectionDefinitionDao(
			IInspectionDefinitionDao inspectionDefinitionDao) {
		this.inspectionDefinitionDao = inspectionDefinitionDao;
	}

	public void setBomDao(IBomDao bomDao) {
		this.bomDao = bomDao;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setFileDao(IFileDao fileDao) {
		this.fileDao = fileDao;
	}

	public void setStandardOperationDao(
			IStandardOperationDao standardOperationDao) {
		this.standardOperationDao = standardOperationDao;
	}

	public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
		this.releasePackageDao = releasePackageDao;
	}

}
