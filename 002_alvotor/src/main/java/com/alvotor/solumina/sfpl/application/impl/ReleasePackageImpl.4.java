package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IPlanNotification;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.application.IReleasePlanning;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Launches the follow-up work for planned actions in a release package: standard operation
 * revisions, pushes of the latest object, and order alterations or edits.
 */
public class ReleasePackageImpl implements IReleasePackage {

    IReleasePackageDao releasePackageDao = null;
	private IChangeRequestDao changeRequestDao = null;
	private IOrderDao orderDao = null;
	private IHtReferenceText htReferenceText = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	private IMessage message = null;
	private IValidator validator = null;
	private IReleasePlanning releasePlanning = null;
	private IFileDao fileDao = null;
	private ISlideDao slideDao = null;
	private IPlanNotification planNotification = null;
    private IChangeRequestHelper changeRequestHelper = null;

    /**
     * Completes a planned action against a standard operation. For PUSH_LATEST_OBJECT it also
     * pushes the newest illustration, file or standard text revision, then refreshes related
     * objects and the object's release package.
     */
    public void launchStdOperAndUpdatePlannedAction(String plannedActionId, String changeRequestId, String releasePackageId, String objectId) {

        validator.checkMandatoryField("Planned Action ", plannedActionId);

        Map allPlannedActionInfo = changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);

        Map plannedActionInfo = (Map) allPlannedActionInfo.get("PLANNED_ACTION_INFO_MAP");
        String plannedAction = (String) plannedActionInfo.get("PLANNED_ACTION");

        String calledFrom = "Complete Action";
        // objectId is passed in the standard-operation position, and calledFrom marks this as a
        // completed action.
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

            // Only the first row supplies the tag and revision of the affected object.
            if (affectedObjectInfoList.size() > 0) {
                Map map = (Map) affectedObjectInfoList.get(0);

                objectTag = (String) map.get("OBJECT_TAG");
                objectRev = (String) map.get("OBJECT_REV");
            }

            Map resultingObjectInfo = (Map) allPlannedActionInfo.get("RESULTING_OBJECT_MAP");

            String latestOfAffectedOrResultingObjectId = null;

            // A non-empty resulting map wins. Its object id is used only when it differs from the
            // affected object id, otherwise the id stays null. With no resulting object, the
            // latest revision is looked up by tag and type.
            if (!resultingObjectInfo.isEmpty()) {

                String resultingObjectObjectId = (String) resultingObjectInfo.get("OBJECT_ID");

                if (!SoluminaUtils.stringEquals(affectedObjectObjectId, resultingObjectObjectId)) {
                    latestOfAffectedOrResultingObjectId = resultingObjectObjectId;
                }
            } else {
                if (StringUtils.isNotEmpty(affectedObjectId)) {

                    // objectTag is still null here when selectMultiMediaObjectInfo returned no
                    // rows.
                    Map latestRevObjectDetails = fileDao.selectLatestObjectDetail(objectTag, affectedObjectType);

                    latestOfAffectedOrResultingObjectId = (String) latestRevObjectDetails.get("OBJECT_ID");
                }
            }

            // Object types other than Illustration, File and Standard Text push nothing, but the
            // related objects are still displayed below.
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

        releasePlanning.displayRelatedObjects("Standard Operation", objectId, null, null, null, null);

        // The release package of the object is updated last, after the planned action has been
        // recorded as complete.
        changeRequestHelper.updateReleasePackageOfObject(changeRequestId, plannedActionId);
    }

	public void launchStandardOperationRev(String plannedActionId, String changeRequestId, String releasePackageId, String objectId, Number standardOperationRevision, String standardOperationTag) {

        validator.checkMandatoryField("Planned Action ", plannedActionId);

        StringBuffer parameters = new StringBuffer();
			// The revision is appended with its own toString and is not wrapped, unlike the other
			// values. A null revision appears as the text "null".
			parameters.append("STDOPER_OBJECT_ID=" + wrapUtils.wrapValue(objectId))
					.append(",STDOPER_REV=" + standardOperationRevision)
					.append(",STDOPER_TAG=" + wrapUtils.wrapValue(standardOperationTag))
					.append(",RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId))
					.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
					.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId));

		// The new revision is created in the UDV screen from these parameters. Nothing is updated
		// in this method.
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
        ContextUtil.getUsername();
        String impactedObjectType = null;
        String impactedsAffectedObjectTag = null;
        String impactedsAffectedObjectRev = null;
        String impactedsResultingObjectTag = null;
        String impactedsResultingObjectRev = null;
        String showMessage = null;
        String operationStatus = null;
        String changeNo = (String) changeRequestDao.selectChangeRequestInformation(changeRequestId).get("CHANGE_NO");
        Map plannedActionAllMaps = changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
        Map plannedActionMap = (Map) plannedActionAllMaps.get("PLANNED_ACTION_INFO_MAP");
        String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
        String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
        String affectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");
        Map impactedObjInfoMap = (Map) (plannedActionAllMaps.get("IMPACTED_OBJECT_MAP"));
        String orderId = (String) impactedObjInfoMap.get("ORDER_ID");

        // An empty order id is raised as a mandatory-field error before any order lookup.
        if (StringUtils.isEmpty(orderId)) {
            message.raiseError("MANDATORY_FIELD", "Order No");
        }

        //Select Order status,order type and order No
        Map orderDetails = orderDao.selectOrderDetails(orderId);
        String orderType = (String) orderDetails.get("ORDER_TYPE");
        String orderStatus = (String) orderDetails.get("ORDER_STATUS");
        String orderNo = (String) orderDetails.get("ORDER_NO");

        Map plannedActionMainInfo = changeRequestDao.selectMainPlannedActionInfo(plannedAction, actionObjectType, "Impacted");
        String plannedActionDesc = (String) plannedActionMainInfo.get("PLANNED_ACTION_DESC");

        // Closed orders are rejected for this alteration.
        if (SoluminaUtils.stringEquals(orderStatus, "CLOSE")) {//can't make such type of alteration
            message.raiseError("MFI_399B49EBC6A64C4886271FFFDCFCBE7E", plannedActionDesc, orderNo, orderStatus);
        }

        boolean isInProcessAlterationExistOnOrder = false;

        // get in process alteration for selected order
        String alteration = htReferenceText.getAlteration(orderId, null);
        // Whether an alteration is already in process decides the screen below: reuse that
        // alteration, or start a new one.
        if (!StringUtils.isEmpty(alteration)) {
            isInProcessAlterationExistOnOrder = true;
        }

        // showMessage is built only on this branch. It is passed on only when the planned action
        // is PUSH_LATEST_OBJECT.
        if (StringUtils.isNotEmpty(impactedObjectId) && SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
            impactedObjectType = (String) impactedObjInfoMap.get("IMPACTED_OBJECT_TYPE");
            Map impactedsResultingInfoMap = (Map) plannedActionAllMaps.get("RESULTING_OBJECT_MAP");
            Map impactedsAffectedObjectDetails = (Map) plannedActionAllMaps.get("AFFECTED_OBJECT_MAP");

            String affectedObjectObjectId = (String) impactedsAffectedObjectDetails.get("OBJECT_ID");

            // The revalidation and the message are skipped when there is no affected object.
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

                // For a standard operation, every operation of this order that still uses the
                // previous revision must be PENDING or IN QUEUE. Any other status raises an error
                // naming that operation number.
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
                        Map operStatusMap = orderDao.selectOperationStatus(orderId, operationKey, stepKey);
                        String operStatus = (String) operStatusMap.get("OPER_STATUS");

                        if (!SoluminaUtils.stringEquals(operStatus, "PENDING") && !SoluminaUtils.stringEquals(operStatus, "IN QUEUE")) {
                            message.raiseError("MFI_98FD0201782142C1838B6F4AD59DFA68", plannedActionDesc, operationNumber);
                        }
                    }
                }

                // The tag and revision are joined with "/", so tag "ST1" with rev "3" is passed as
                // "ST1/3". The next step keeps only the first line of the result.
                String revisionLabel = message.buildUnformattedMessage("", "MFI_086C606DD0FE46059769EE698530288B", impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev,
                        "", "", "");

                //getting original revision label
                revisionLabel = StringUtils.substring(revisionLabel, 0, StringUtils.indexOf(revisionLabel, '\n'));

                // Only revisions whose whole-number part is 1 or less use the plain "tag/rev"
                // label. For example "1" gives "TAG/1" and "0.5" also gives "TAG/0.5", but "2.5"
                // keeps the label from the message. A null revision skips the parse, and a
                // non-numeric one makes createBigDecimal throw NumberFormatException.
                if (impactedsAffectedObjectRev != null && NumberUtils.createBigDecimal(impactedsAffectedObjectRev).intValue() <= 1) {
                    //creating message, in case of new revision levels
                    revisionLabel = impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev;
                }


                // There are four message variants. An existing alteration or a new one picks the
                // family, and a resulting object tag, when present, is shown instead of the
                // affected tag.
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

                // Keeps only the text before the first line break of the built message, so "A\nB"
                // becomes "A".
                showMessage = StringUtils.substring(showMessage, 0, StringUtils.indexOf(showMessage, '\n'));
            }
        }

        StringBuffer parameters = new StringBuffer();

        // Parameters are sent as comma-separated KEY=value pairs, with values wrapped by
        // wrapUtils. The order opens in EditModes.EDIT_PL.
        if (isInProcessAlterationExistOnOrder) {
            parameters.append("ORDER_ID=").append(wrapUtils.wrapValue(orderId)).append(",@InvokeToolmode=")
                .append(wrapUtils.wrapValue("EditModes.EDIT_PL"));

            if (!SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
                event.showUdv("MFI_4BBCFE659B6D4CCBA826621C470F8606", "Insert", LanguageUtils.getMessage("confirm.use.same.alteration.for.order"), null, parameters.toString());
            } else {
                parameters.append(",SHOW_MSG=" + wrapUtils.wrapValue(showMessage));
                event.showUdv("MFI_72A8D5E4BB3A4DC992657B6BB96687E6", "Insert", null, null, parameters.toString());
            }

        } else {
            //get unique value of change number for change
            String returnedChangeNoToPopulate = changeRequestHelper.selectAvailableChangeNoWithPostfixAsAltNo(orderId, changeNo);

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
        // Clearing has to come before setting. The reverse order would wipe the values just stored
        // for this take-action.
        clearTakeActionSessionValues(null);
        setTakeActionSessionValues(changeRequestId, releasePackageId, plannedActionId);
    }

    /**
     * Completes a planned action against an order. It updates the build part or BOM, or works out
     * which object revision to push, records completion, and then opens the order or operation for
     * editing.
     */
    public void launchOrderAndUpdatePlannedAction(String plannedActionId, String changeRequestId, String releasePackageId, String orderId) {

        // Here the release package is mandatory. The standard operation methods check the planned
        // action instead.
        validator.checkMandatoryField("Release Package", releasePackageId);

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

        String usedInFlag = (String) plannedActionMap.get("USED_IN_FLAG");
        String plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");
        String latestOfAffectedOrResultingObjectId = null;

        // Object tag and rev of affected object, used for pushing
        // latest object version
        String objectTag = null;
        String objectRev = null;

        // Without an impacted object, no part, BOM or object push is prepared, and the order opens
        // in disposition mode.
        if (StringUtils.isNotEmpty(impactedObjectId)) {
            Map impactedObjInfoMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
            String affectedObjectId = (String) impactedObjInfoMap.get("AFFECTED_OBJECT_ID");

            Map affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
            affectedObjectType = (String) affectedObjectDetails.get("AFFECTED_OBJECT_TYPE");

            String affectedItemId = (String) affectedObjectDetails.get("ITEM_ID");
            affectedObjectObjectId = (String) affectedObjectDetails.get("OBJECT_ID");

            List resultingInfo = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);

            // An affected item updates the build part only when resulting objects exist. MBOM
            // updates part and BOM even with an empty resulting list. Any other object with an
            // object id is handled only for PUSH_LATEST_OBJECT.
            if (StringUtils.isNotEmpty(affectedItemId)) {
                if (!resultingInfo.isEmpty()) {
                    updateBuildPartForOrder(orderId, oldPartNo, oldPartRev, orderItemId, orderUom,
                            oldAsgnWorkLocation, oldProgram, usedInFlag, resultingInfo);
                }
            } else if (SoluminaUtils.stringEquals(affectedObjectType, "MBOM")) {
                updateBuildPartAndBomForOrder(orderId, oldPartNo, oldPartRev, oldMfgBomChg, oldMfgBomNo,
                        orderBomId, orderUom, oldAsgnWorkLocation, oldLocId, oldProgram, usedInFlag, resultingInfo);
            } else if (StringUtils.isNotEmpty(affectedObjectObjectId) && SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {

                List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);

                if (!illustrationInfoList.isEmpty()) {
                    Map map = (Map) illustrationInfoList.get(0);

                    objectTag = (String) map.get("OBJECT_TAG");
                    objectRev = (String) map.get("OBJECT_REV");
                }

                if (!resultingInfo.isEmpty()) {

                    // Only the first resulting row is used.
                    Map resultingInfoMap = (Map) resultingInfo.get(0);
                    String resultingObjectObjectId = (String) resultingInfoMap.get("OBJECT_ID");

                    if (!SoluminaUtils.stringEquals(affectedObjectObjectId, resultingObjectObjectId)) {
                        latestOfAffectedOrResultingObjectId = resultingObjectObjectId;
                    }
                } else {
                    latestOfAffectedOrResultingObjectId = getLatestOfAffectedOrResultingObjectId(latestOfAffectedOrResultingObjectId, objectTag, affectedObjectType, affectedObjectId);
                }
            }
        }

        String calledFrom = "Complete Action";
        // The planned action and change request are updated before the latest objects are pushed.
        changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId,
                null, null, null, null, null, null, null, orderId, null, null, null, null, null, null, calledFrom);

        pushLatestObjects(plannedActionId, changeRequestId, releasePackageId, affectedObjectType, affectedObjectObjectId,
                impactedObjectId, plannedAction, latestOfAffectedOrResultingObjectId, objectTag, objectRev);

        // The session values are only cleared here, because the order is opened directly rather
        // than through a confirm screen.
        clearTakeActionSessionValues(null);

        // A pushed standard operation opens the matching manufacturing operation. Every other case
        // opens the order in EditModes.EDIT_PL disposition mode.
        if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation") &&
            SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {

            String operKey = null;
            String pushedObjectRev = null;
            String pushedObjectTag = null;
            List ordersUsingPreviousRevOfObject = new ArrayList();

            // The tag and revision come from the pushed object, not the affected one, so orders
            // still on the earlier revision are found.
            List pushedObjectDetails = slideDao.selectMultiMediaObjectInfo(latestOfAffectedOrResultingObjectId);

            if (!pushedObjectDetails.isEmpty()) {
                Map map = (Map) pushedObjectDetails.get(0);

                pushedObjectTag = (String) map.get("OBJECT_TAG");
                pushedObjectRev = (String) map.get("OBJECT_REV");
            }

            ordersUsingPreviousRevOfObject = orderDao.selectOrdersUsingPreviousRevOfStandardOperation(pushedObjectTag, pushedObjectRev, null, orderId);

            Iterator ordersUsingPreviousRevisionOfStandardOperationIterator = ordersUsingPreviousRevOfObject.listIterator();

            // Only the first row's OPER_KEY is used. With no rows, operKey stays null when the
            // operation is launched.
            if (ordersUsingPreviousRevisionOfStandardOperationIterator.hasNext()) {
                Map row = (Map) ordersUsingPreviousRevisionOfStandardOperationIterator.next();
                operKey = ( (Number) row.get("OPER_KEY")).toString();
            }

            event.launchManufacturingOperation(orderId, operKey, "EDIT");
        } else {
            event.launchOrderInDispositionMode(orderId, "EditModes.EDIT_PL");
        }
    }
}
