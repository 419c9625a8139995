package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDrawing;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.IDrawingDao;
import com.alvotor.solumina.sfor.application.ISfplPlan;
import com.alvotor.solumina.sfor.dao.ISfplPlanDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class DrawingImpl implements IDrawing {

	private Log logger = LogFactory.getLog(DrawingImpl.class);

	private IDrawingDao drawingDao = null;
	private IValidator validator = null;
	private IMessage message = null;
	private IStepDao stepDao = null;
	private IOrderDao orderDao = null;
	protected IParse parse = null;
	private IDiscrepancyDao discrepancyDao = null;
	private IPlanDao planDao = null;
	@Reference
	private IAlteration alteration = null;
	@Reference
	private IFile file = null;
	private ISfplPlan sfplPlan = null;
	@Reference
	private IEvent event = null;
	@Reference
	private ISfplPlanDao sfplPlanDao = null;

	public void insertDrawing(String objectId, String classification, String objectTag, Number objectRevision, String objectType, String objectDescription, String status, String userName, String timeStamp,
			String drawingNumber, String drawingChange, String sheetNumber, String zone, String xCoordinate, String yCoordinate, String zCoordinate, String originalObjectId) {
		insertDrawing(objectId, drawingNumber, drawingChange, sheetNumber, zone, xCoordinate, yCoordinate, zCoordinate, originalObjectId, null, null);
	}

	public void insertDrawing(String objectId, String classification, String objectTag, Number objectRevision, String objectType, String objectDescription, String status, String userName, String timeStamp,
			String drawingNumber, String drawingChange, String sheetNumber, String zone, String xCoordinate, String yCoordinate, String zCoordinate, String originalObjectId, String testParam1, String testParam2) {
		insertDrawing(objectId, drawingNumber, drawingChange, sheetNumber, zone, xCoordinate, yCoordinate, zCoordinate, originalObjectId, testParam1, testParam2);

	}

	@Override
	public void insertDrawing(String objectId, String drawingNumber, String drawingChange, String sheetNumber, String zone, String xCoordinate, String yCoordinate, String zCoordinate, String originalObjectId,
			String testParam1, String testParam2) {

		validator.checkUserPrivilege(StringUtils.upperCase("Slide_Edit"));
		// check mandatory input values
		String classification = null;
		String docType = "";
		try {
			Map objectDetails = drawingDao.selectMultiMediaObject(objectId);
			docType = (String) objectDetails.get("DOC_TYPE");

			// File objects keep their classification in a separate record, so it is read from
			// there instead of the multimedia object row.
			if (SoluminaUtils.stringEquals(docType, "File")) {
				Map objectClassification = drawingDao.selectObjectClassification(objectId);
				classification = (String) objectClassification.get("CLASSIFICATION");
			}

			else

				classification = (String) objectDetails.get("CLASSIFICATION");
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			// A missing object row is reported as a missing mandatory Object Id.
			message.raiseError("MANDATORY_FIELD", "Object Id");
		}
		// Objects classified as Other skip the drawing number and revision checks and never get
		// drawing fields written.
		boolean isClassificationOther = org.apache.commons.lang.StringUtils.equalsIgnoreCase(classification, "Other");

		String drawingNumberTemp = null;
		String drawingChangeTemp = null;
		String sheetNumberTemp = null;
		String zoneTemp = null;
		String xCoordinateTemp = null;
		String yCoordinateTemp = null;
		String zCoordinateTemp = null;
		Number operKey = null;
		Number stepKey = null;
		String orderId = null;
		Number discrepancyLineNumber = null;
		Number planVersion = null;
		Number planRevision = null;
		Number planAlterations = null;

		// With no original object this is a fresh drawing and the caller's fields are used;
		// otherwise the drawing fields are copied from the original object.
		if (StringUtils.isEmpty(originalObjectId)) {

			if (!isClassificationOther) {
				// Drawing number is checked first, so when both are empty only the number error is
				// raised.
				if (StringUtils.isEmpty(drawingNumber)) {
					message.raiseError("MANDATORY_FIELD", "Drawing No");
				} else if (StringUtils.isEmpty(drawingChange)) {
					message.raiseError("MANDATORY_FIELD", "Drawing Rev");
				}
			}

			drawingNumberTemp = drawingNumber;
			drawingChangeTemp = drawingChange;
			sheetNumberTemp = sheetNumber;
			zoneTemp = zone;
			xCoordinateTemp = xCoordinate;
			yCoordinateTemp = yCoordinate;
			zCoordinateTemp = zCoordinate;
		} else {
			if (!isClassificationOther) {
				try {
					Map drawingObjectsMap = drawingDao.selectDrawingObjects(originalObjectId);
					drawingNumberTemp = (String) drawingObjectsMap.get("DRAWING_NO");
					drawingChangeTemp = (String) drawingObjectsMap.get("DRAWING_CHG");
					sheetNumberTemp = (String) drawingObjectsMap.get("SHEET_NO");
					zoneTemp = (String) drawingObjectsMap.get("DZONE");
					xCoordinateTemp = (String) drawingObjectsMap.get("X_COORD");
					yCoordinateTemp = (String) drawingObjectsMap.get("Y_COORD");
					zCoordinateTemp = (String) drawingObjectsMap.get("Z_COORD");

				} catch (EmptyResultDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
			}
			// Both parameters present means the object was authored inside a text box and its
			// image list row is rewritten; only the first present means it was authored from a
			// tab. With neither, no link is updated.
			if (StringUtils.isEmpty(testParam1) == false && StringUtils.isEmpty(testParam2) == false) {
				// The key, order and plan values passed here are always null at this point; the
				// callee fills them from the parsed tokens.
				updateMMObjectAutheredAtInstructionWindow(objectId, originalObjectId, testParam1, testParam2, operKey, stepKey, orderId, discrepancyLineNumber, planVersion, planRevision, planAlterations);
			} else if (StringUtils.isEmpty(testParam1) == false && StringUtils.isEmpty(testParam2) == true) {
				updateMMObjectAutheredFromTab(objectId, testParam1);
			}

		}
		if (!isClassificationOther) {
			drawingDao.updateDrawingObjects(drawingNumberTemp, drawingChangeTemp, sheetNumberTemp, zoneTemp, xCoordinateTemp, yCoordinateTemp, zCoordinateTemp, objectId);
		}

		// The embedding views are refreshed only when a new object id replaced the original one,
		// since only then do the image lists point to a different object.
		if (SoluminaUtils.stringEquals(objectId, originalObjectId) == false) {
			event.refresh_alias("DcAuthoringEmbed");
			event.refresh_alias("CAAndCommunicationEmbed");

		}
	}

	/**
	 * Update the Multimedia Object when Authered from TAB
	 * 
	 * @param objectId
	 *          The Object ID
	 * @param testParam1
	 *          xref to an object in Infoworks
	 **/
	protected void updateMMObjectAutheredFromTab(String objectId, String testParam1) {
		String calledFrom;
		// The first token names the tab the object was authored from and selects which record gets
		// the link; an unrecognised name updates nothing.
		String[] param1 = parse.parse(testParam1, "+", false);
		calledFrom = param1[0];

		// Both inspection plans and audit plans share one image list update.
		if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(calledFrom, "INSP_PLAN") || org.apache.commons.lang.StringUtils.equalsIgnoreCase(calledFrom, "AUDIT_PLAN")) {
			updateInspectionPlanDescForInspPlanOrAuditPlan(objectId, param1);
		} else if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(calledFrom, "WO_ALT")) {
			String alterationId;
			alterationId = param1[1];
			// The alteration link is written only when an alteration id is present.
			if (!StringUtils.isEmpty(alterationId)) {
				drawingDao.updateWorkOrderAlterationDrawing(objectId, alterationId);
			}
		} else if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(calledFrom, "INSP_DEF")) {
			updateInspectionItemForInspectionDefination(objectId, param1);
		} else if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(calledFrom, "PLAN")) {
			updatePlanObjectForPlan(objectId, param1);
		} else if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(calledFrom, "TASK_GROUP_OPERATION")) {
			setOperationFileForTaskGroupOperation(objectId, param1);
		} else if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(calledFrom, "TASK_GROUP")) {
			updatePlanSubjectFileForTaskGroup(objectId, param1);
		} else if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(calledFrom, "VERIFICATION_ITEM")) {
			updateChecklistForVerificationItem(objectId, param1);

		}
	}

	/**
	 * Update the Multimedia Object when Authered from Textbox
	 * 
	 * @param objectId
	 *          The Object ID
	 * @param originalObjectId
	 *          The originalObjectId
	 * @param testParam1
	 *          xRef to the object in InfoWorks
	 * @param testParam2
	 *          OBJECT_DATA_COL+ORIGINAL_REF+RTF_LINK_ID
	 **/
	protected void updateMMObjectAutheredAtInstructionWindow(String objectId, String originalObjectId, String testParam1, String testParam2, Number operKey, Number stepKey, String orderId,
			Number discrepancyLineNumber, Number planVersion, Number planRevision, Number planAlterations) {

		String objectDatColId;
		String originalRefId;
		String rtfLinkId;
		String calledFrom;
		// The second parameter carries the data column, the original reference and an optional RTF
		// link id; with only two tokens the link id stays an empty string.
		String[] param2 = parse.parse(testParam2, "+", false);
		objectDatColId = param2[0];
		originalRefId = param2[1];
		rtfLinkId = "";
		if (param2.length > 2) {
			rtfLinkId = param2[2];
		}
		// Unlike the second parameter, the first is parsed keeping null tokens so positional
		// fields stay at fixed indexes even when empty.
		String[] param1 = parse.parseWithNull(testParam1, "+", false);
		calledFrom = param1[0];

		// If the DrawingObject is authored from
		// A textBox in PlanImage Tab on Plan
		if (SoluminaUtils.stringEquals(calledFrom, "PLAN")) {
			updatePlanMMObject(objectId, originalObjectId, operKey, stepKey, objectDatColId, originalRefId, planVersion, planRevision, planAlterations, param1, rtfLinkId);

		}

		// If the DrawingObject is authored from
		// A textBox in OrderImage Tab on Production Order, Order Operation
		else if (SoluminaUtils.stringEquals(calledFrom, "ORDER")) {
			updateOrderMMObject(objectId, originalObjectId, operKey, stepKey, objectDatColId, originalRefId, param1, rtfLinkId);

		}

		// If the DrawingObject is authored from
		// A textBox in DiscImage Tab on Discrepancy Item
		else if (SoluminaUtils.stringEquals(calledFrom, "DI")) {
			updateDiscrepancyItemMMObject(objectId, originalObjectId, operKey, stepKey, objectDatColId, originalRefId, orderId, discrepancyLineNumber, param1, rtfLinkId);

		}

		// If the DrawingObject is authored from
		// A textBox in CaRequestImage Tab on CaRequest
		else if (SoluminaUtils.stringEquals(calledFrom, "CA_REQ")) {
			updateCaRequestMMObject(objectId, originalObjectId, objectDatColId, originalRefId, param1, rtfLinkId);

		}

		// If the DrawingObject is authored from
		// A textBox in CaDescImage Tab on Ca
		else if (SoluminaUtils.stringEquals(calledFrom, "CA")) {
			updateCaDescMMObject(objectId, originalObjectId, objectDatColId, originalRefId, param1, rtfLinkId);
		}

		// If the DrawingObject is authored from
		// A textBox in CommunicationImage Tab on Communication
		else if (SoluminaUtils.stringEquals(calledFrom, "COMM")) {
			updateCommunicationMMObject(objectId, originalObjectId, objectDatColId, originalRefId, param1, rtfLinkId);
		}
		// If the DrawingObject is authored from
		// A textBox in StdText Tab
		else if (SoluminaUtils.stringEquals(calledFrom, "STDTEXT")) {
			updateStdtextMMObject(objectId, originalObjectId, objectDatColId, originalRefId, param1, rtfLinkId);
		}

	}

	/**
	 * Update the STDTEXT_OBJECT_ID in STDTEXT_IMAGE_LIST table
	 * 
	 * @param objectId
	 *          The Object ID of the new DRAWING_OBJECT
	 * @param originalObjectId
	 *          The origanl Object ID (based ON_OBJECT_ID)
	 * @param objectDatColId
	 *          the OBJECT_DATA COL that is authored
	 * @param originalRefId
	 *          The original REF_ID
	 * @param param1
	 *          1:STDTEXT and STD_TEXT_OBJECT_ID
	 * @param rtfLinkId
	 *          RTF_LINK_ID Id
	 **/
	protected void updateStdtextMMObject(String objectId, String originalObjectId, String objectDatColId, String originalRefId, String[] param1, String rtfLinkId) {

		String standardTextObjectId;

		standardTextObjectId = param1[1];

		drawingDao.updateNewObjectIdToStdTextImageList(objectId, standardTextObjectId, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
	}

	/**
	 * Update the COMMUNICATION_OBJECT_ID in COMMUNICATION_IMAGE_LIST
	 * 
	 * @param objectId
	 *          The Object ID of the new DRAWING_OBJECT
	 * @param originalObjectId
	 *          The origanl Object ID (based ON_OBJECT_ID)
	 * @param objectDatColId
	 *          the OBJECT_DATA COL that is authored
	 * @param originalRefId
	 *          The original REF_ID
	 * @param param1
	 *          1: COMM and COMMUNICATION_ID
	 * @param rtfLinkId
	 *          RTF_LINK_ID Id
	 **/
	protected void updateCommunicationMMObject(String objectId, String originalObjectId, String objectDatColId, String originalRefId, String[] param1, String rtfLinkId) {

		String communicationId;

		communicationId = param1[1];

		drawingDao.updateNewObjectIdToCommunicationImageList(objectId, communicationId, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
	}

	/**
	 * Update the CA_OBJECT_ID in CA_DESC_IMAGE_LIST
	 * 
	 * @param objectId
	 *          The Object ID of the new DRAWING_OBJECT
	 * @param originalObjectId
	 *          The origanl Object ID (based ON_OBJECT_ID)
	 * @param objectDatColId
	 *          the OBJECT_DATA COL that is authored
	 * @param originalRefId
	 *          The original REF_ID
	 * @param param1
	 *          1: CA and CA_ID
	 * @param rtfLinkId
	 *          RTF_LINK_ID Id
	 **/
	protected void updateCaDescMMObject(String objectId, String originalObjectId, String objectDatColId, String originalRefId, String[] param1, String rtfLinkId) {
		String caId;
		caId = param1[1];

		drawingDao.updateNewObjectIdToCaImageList(objectId, caId, originalObjectId, objectDatColId, originalRefId, rtfLinkId);

	}

	/**
	 * Update the CA_REQUEST_OBJECT_ID in CA_REQUEST_IMAGE_LIST
	 * 
	 * @param objectId
	 *          The Object ID of the new DRAWING_OBJECT
	 * @param originalObjectId
	 *          The origanl Object ID (based ON_OBJECT_ID)
	 * @param objectDatColId
	 *          the OBJECT_DATA COL that is authored
	 * @param originalRefId
	 *          The original REF_ID
	 * @param param1
	 *          1: CA_REQ and CA_REQUEST_ID
	 * @param rtfLinkId
	 *          RTF_LINK_ID Id
	 **/
	protected void updateCaRequestMMObject(String objectId, String originalObjectId, String objectDatColId, String originalRefId, String[] param1, String rtfLinkId) {

		String caRequestId;
		caRequestId = param1[1];

		drawingDao.updateNewObjectIdToCaRequestImageList(objectId, caRequestId, originalObjectId, objectDatColId, originalRefId, rtfLinkId);

	}

	/**
	 * Update the PLAN_OBJECT_ID in PLAN_IMAGE_LIST
	 * 
	 * @param objectId
	 *          The Object ID of the new DRAWING_OBJECT
	 * @param originalObjectId
	 *          The origanl Object ID (based ON_OBJECT_ID)
	 * @param objectDatColId
	 *          the OBJECT_DATA COL that is authored
	 * @param originalRefId
	 *          The original REF_ID
	 * @param param1
	 *          1: PLAN and PLAN_ID and VERSION and REVISION and ALT
	 * @param rtfLinkId
	 *          RTF_LINK_ID Id
	 **/
	protected void updatePlanMMObject(String objectId, String originalObjectId, Number operKey, Number stepKey, String objectDatColId, String originalRefId, Number planVersion, Number planRevision,
			Number planAlterations, String[] param1, String rtfLinkId) {
		String planId;
		planId = param1[1];
		// More than 8 parsed tokens means an operation and step follow the plan id, so the link
		// goes to the step image list; otherwise indexes 4 to 6 are read as version, revision and
		// alteration.
		if (param1.length > 8) {
			updatePlanStepMMObject(objectId, originalObjectId, operKey, stepKey, objectDatColId, originalRefId, planVersion, planRevision, planAlterations, param1, planId, rtfLinkId);

		} else {

			if (org.apache.commons.lang.StringUtils.isNotEmpty(param1[4])) {
				planVersion = org.apache.commons.lang.math.NumberUtils.createNumber(param1[4]);
			}
			if (org.apache.commons.lang.StringUtils.isNotEmpty(param1[5])) {
				planRevision = org.apache.commons.lang.math.NumberUtils.createNumber(param1[5]);
			}
			if (org.apache.commons.lang.StringUtils.isNotEmpty(param1[6])) {
				planAlterations = org.apache.commons.lang.math.NumberUtils.createNumber(param1[6]);
			}

			Number planUpdateNumber = planDao.selectPlanUpdateNumberFromPlan(planId, planVersion, planRevision, planAlterations);

			drawingDao.updateNewObjectIdToPlanImageList(objectId, planId, planUpdateNumber, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
		}
	}

	/**
	 * Update the PLAN_STEP_OBJECT_ID in PLAN_STEP_IMAGE_LIST
	 * 
	 * @param objectId
	 *          The Object ID of the new DRAWING_OBJECT
	 * @param originalObjectId
	 *          The origanl Object ID (based ON_OBJECT_ID)
	 * @param objectDatColId
	 *          the OBJECT_DATA COL that is authored
	 * @param originalRefId
	 *          The original REF_ID
	 * @param param1
	 *          1: PLAN and PLAN_ID and OPER and STEP and VERSION and
	 *          REVISION and ALT
	 * @param planId
	 *          The PlanId
	 * @param rtfLinkId
	 *          RTF_LINK_ID Id.
	 **/
	protected void updatePlanStepMMObject(String objectId, String originalObjectId, Number operKey, Number stepKey, String objectDatColId, String originalRefId, Number planVersion, Number planRevision,
			Number planAlterations, String[] param1, String planId, String rtfLinkId) {

		// In the step layout the tokens run PLAN, plan id, oper, step, then two more before
		// version at index 6, revision at 7 and alteration at 8; an empty token keeps the value
		// passed in.
		if (org.apache.commons.lang.StringUtils.isNotEmpty(param1[2])) {
			operKey = org.apache.commons.lang.math.NumberUtils.createNumber(param1[2]);
		}
		if (org.apache.commons.lang.StringUtils.isNotEmpty(param1[3])) {
			stepKey = org.apache.commons.lang.math.NumberUtils.createNumber(param1[3]);
		}
		if (org.apache.commons.lang.StringUtils.isNotEmpty(param1[6])) {
			planVersion = org.apache.commons.lang.math.NumberUtils.createNumber(param1[6]);
		}
		if (org.apache.commons.lang.StringUtils.isNotEmpty(param1[7])) {
			planRevision = org.apache.commons.lang.math.NumberUtils.createNumber(param1[7]);
		}
		if (org.apache.commons.lang.StringUtils.isNotEmpty(param1[8])) {
			planAlterations = org.apache.commons.lang.math.NumberUtils.createNumber(param1[8]);
		}

		// The step update number is looked up from the resolved plan, operation and step keys, so
		// operKey and stepKey must be set from the parsed tokens before this call.
		Number stepUpdateNumber = (Number) stepDao.selectStepUpdateNumber(planId, planVersion, planRevision, planAlterations, operKey, stepKey, true).get("STEP_UPDT_NO");
		drawingDao.updateNewObjectIdToImageList(objectId, planId, operKey, stepKey, stepUpdateNumber, originalObjectId, objectDatColId, originalRefId, rtfLinkId);

	}

	/**
	 * Update the ORDER_OBJECT_ID in ORDER_IMAGE_LIST
	 * 
	 * @param objectId
	 *          The Object ID of the new DRAWING_OBJECT
	 * @param originalObjectId
	 *          The origanl Object ID (based ON_OBJECT_ID)
	 * @param objectDatColId
	 *          the OBJECT_DATA COL that is authored
	 * @param originalRefId
	 *          The original REF_ID
	 * @param param1
	 *          1: ORDER and ORDER_ID and OPER and STEP and VERSION and
	 *          REVISION and ALT
	 * @param rtfLinkId
	 *          RTF_LINK_ID Id
	 **/
	protected void updateOrderMMObject(String objectId, String originalObjectId, Number operKey, Number stepKey, String objectDatColId, String originalRefId, String[] param1, String rtfLinkId) {
		// Declarations
		String orderId;
		String altId;

		orderId = param1[1];
		// Any token after the order id means the object belongs to an operation, so it goes to the
		// operation image list instead of the order one.
		if (param1.length > 2) {
			updateOrderOperMMObject(objectId, originalObjectId, operKey, stepKey, objectDatColId, originalRefId, param1, orderId, rtfLinkId);

		} else {
			// A null operation key asks for the alteration at order level.
			altId = alteration.getAlteration(orderId, null);
			drawingDao.updateNewObjectIdToOrderImageList(objectId, orderId, originalObjectId, objectDatColId, originalRefId, altId, rtfLinkId);
		}

	}

	/**
	 * Update the ORDER_OPERATION_OBJECT_ID in ORDER_IMAGE_LIST
	 * 
	 * @param objectId
	 *          The Object ID of the new DRAWING_OBJECT
	 * @param originalObjectId
	 *          The origanl Object ID (based ON_OBJECT_ID)
	 * @param objectDatColId
	 *          the OBJECT_DATA COL that is authored
	 * @param originalRefId
	 *          The original REF_ID
	 * @param param1
	 *          1: ORDER and ORDER_ID and OPER and STEP and VERSION and
	 *          REVISION and ALT
	 * @param orderId
	 *          The OrderId
	 * @param rtfLinkId
	 *          RTF_LINK_ID Id
	 **/
	protected void updateOrderOperMMObject(String objectId, String originalObjectId, Number operKey, Number stepKey, String objectDatColId, String originalRefId, String[] param1, String orderId,
			String rtfLinkId) {
		// Declarations
		String altId;

		if (org.apache.commons.lang.StringUtils.isNotEmpty(param1[2])) {
			operKey = org.apache.commons.lang.math.NumberUtils.createNumber(param1[2]);
		}
		if (org.apache.commons.lang.StringUtils.isNotEmpty(param1[3])) {
			stepKey = org.apache.commons.lang.math.NumberUtils.createNumber(param1[3]);
		}

		altId = alteration.getAlteration(orderId, operKey);

		drawingDao.updateNewObjectIdToImageList(objectId, orderId, operKey, stepKey, originalObjectId, objectDatColId, originalRefId, altId, rtfLinkId);

	}

	/**
	 * Update the DISCREPANCY_OBJECT_ID in DISCREPANCY_IMAGE_LIST
	 * 
	 * @param objectId
	 *          The Object ID of the new DRAWING_OBJECT
	 * @param originalObjectId
	 *          The origanl Object ID (based ON_OBJECT_ID)
	 * @param objectDatColId
	 *          the OBJECT_DATA COL that is authored
	 * @param originalRefId
	 *          The original REF_ID
	 * @param param1
	 *          1: DI and DISCREPANCY_ID and LINE
	 * @param orderId
	 *          The OrderId
	 * @param rtfLinkId
	 *          RTF_LINK_ID Id
	 * @param discrepancyLineNumber
	 *          Discrepancy line number
	 **/
	protected void updateDiscrepancyItemMMObject(String objectId, String originalObjectId, Number operKey, Number stepKey, String objectDatColId, String originalRefId, String orderId,
			Number discrepancyLineNumber, String[] param1, String rtfLinkId) {
		String discrepancyId;
		String altId;

		discrepancyId = param1[1];
		// With a line number the discrepancy item is looked up, and its order, operation and step
		// override the values passed in.
		if (param1.length > 2) {
			discrepancyLineNumber = org.apache.commons.lang.math.NumberUtils.createNumber(param1[2]);

			Map discrepancyItemInformationMap = discrepancyDao.selectDiscrepancyItemDescription(discrepancyId, discrepancyLineNumber);
			orderId = (String) discrepancyItemInformationMap.get("ORDER_ID");
			operKey = (Number) discrepancyItemInformationMap.get("APPEND_TO_OPER_KEY");
			stepKey = (Number) discrepancyItemInformationMap.get("APPEND_TO_STEP_KEY");
		}

		// Where the object lands depends on what is known: an operation key sends it to the order
		// operation list, a line number alone to the item list, and neither to the discrepancy
		// record list.
		if (operKey != null) {
			altId = alteration.getAlteration(orderId, operKey);
			drawingDao.updateNewObjectIdToImageList(objectId, orderId, operKey, stepKey, originalObjectId, objectDatColId, originalRefId, altId, rtfLinkId);
		} else if (discrepancyLineNumber != null) {
			drawingDao.updateNewObjectIdToDiscItemImageList(objectId, discrepancyId, discrepancyLineNumber, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
		} else {
			drawingDao.updateNewObjectIdToDiscRecordImageList(objectId, discrepancyId, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
		}
	}

	/**
	 * Update the file_id in sfpl_inspection_verify_list table for the selected Verification item
	 * 
	 * @param objectId
	 *          The Object ID of the new DRAWING_OBJECT
	 * @param param1
	 *          1: VERIFICATION_ITEM and INSPECTION_PLAN_ID and RELEASE_NO and INSPECTION_STEP_ID and INSPECTION_ITEM_ID
	 **/
	protected void updateChecklistForVerificationItem(String objectId, String[] param1) {
		String inspectionPlanId;
		String inspectionPlanRev;
		String inspectionStepId;
		String inspectionItemId;
		inspectionPlanId = param1[1];
		inspectionPlanRev = param1[2];
		inspectionStepId = param1[3];
		inspectionItemId = param1[4];
		// The revision is not checked for emptiness before it is converted to a number.
		if (org.apache.commons.lang.StringUtils.isNotEmpty(inspectionPlanId) && org.apache.commons.lang.StringUtils.isNotEmpty(inspectionStepId)
				&& org.apache.commons.lang.StringUtils.isNotEmpty(inspectionItemId)) {
			drawingDao.updateVerificationItemObject(objectId, inspectionPlanId, org.apache.commons.lang.math.NumberUtils.createNumber(inspectionPlanRev), inspectionStepId, inspectionItemId);
		}
	}

	/**
	 * Update the INSPECTION_PLAN_OBJECT_ID in INSP_AUDIT_IMAGE_LIST
	 * 
	 * @param objectId
	 *          The Object ID of the new DRAWING_OBJECT
	 * @param param1
	 *          1:(INSP_PLAN or AUDIT_PLAN) and INSPECTION_PLAN_ID and INSPECTION_PLAN_REV
	 **/
	protected void updateInspectionPlanDescForInspPlanOrAuditPlan(String objectId, String[] param1) {
		String inspectionPlanId;
		String inspectionPlanRev;

		inspectionPlanId = param1[1];
		inspectionPlanRev = param1[2];
		// The link is written only when both the plan id and its revision are present.
		if (!StringUtils.isEmpty(inspectionPlanId) && !StringUtils.isEmpty(inspectionPlanRev)) {
			drawingDao.updateInspectionPlanDrawing(objectId, inspectionPlanId, org.apache.commons.lang.math.NumberUtils.createNumber(inspectionPlanRev));
		}

	}

	/**
	 * Update the INSP_DEFINITION_OBJECT_ID in INSP_DEFINITION_IMAGE_LIST
	 * 
	 * @param objectId
	 *          The Object ID of the new DRAWING_OBJECT
	 * @param param1
	 *          1: INSP_DEF and INSPECTION_ITEM_ID and OWNER_CODE and INSPECTION_DEFN_REV and INSP_DEF_ITEM_ID
	 **/
	protected void updateInspectionItemForInspectionDefination(String objectId, String[] param1) {
		String itemId;
		String ownerCode;
		String inspDefRevision;
		String inspectionItemId;

		itemId = param1[1];
		ownerCode = param1[2];
		inspDefRevision = param1[3];
		inspectionItemId = param1[4];

		// All four identifiers must be present before the inspection definition link is written.
		if (!StringUtils.isEmpty(itemId) && !StringUtils.isEmpty(ownerCode) && !StringUtils.isEmpty(inspDefRevision) && !StringUtils.isEmpty(inspectionItemId)) {
			drawingDao.updateInspectionItemDrawing(objectId, itemId, ownerCode, org.apache.commons.lang.math.NumberUtils.createNumber(inspDefRevision), inspectionItemId);
		}

	}

	/**
	 * Update the PLAN_OBJECT_ID in PLAN_OBJECT_LIST
	 * 
	 * @param objectId
	 *          The Object ID of the new DRAWING_OBJECT
	 * @param param1
	 *          1: PLAN and PLAN_ID and VERSION and REVISION and ALT
	 **/
	protected void updatePlanObjectForPlan(String objectId, String[] param1) {
		String planId;
		Number planVersion;
		Number planRevision;
		Number planAlterations;

		planId = param1[1];
		// Version, revision and alteration are converted before the plan id is checked, so they
		// are parsed even when no update follows.
		planVersion = org.apache.commons.lang.math.NumberUtils.createNumber(param1[2]);
		planRevision = org.apache.commons.lang.math.NumberUtils.createNumber(param1[3]);
		planAlterations = org.apache.commons.lang.math.NumberUtils.createNumber(param1[4]);

		if (StringUtils.isNotEmpty(planId)) {
			drawingDao.updatePlanObject(objectId, planId, planVersion, planRevision, planAlterations);
		}
	}

	/**
	 * Set the drawing object as the operation file of a task group operation
	 * 
	 * @param objectId
	 *          the Drawing ObjectId
	 * @param param1
	 *          1: TASK_GROUP_OPERATION and PLAN_ID and VERSION
	 *          and REVISION and ALT and OPERATION_NO and OPERATION_KEY and OPERATION_UPDATE_NO
	 **/
	protected void setOperationFileForTaskGroupOperation(String objectId, String[] param1) {
		String planId;
		Number planVersion;
		Number planRevision;
		Number planAlterations;
		String operationNo;
		// The operation key and update number are held in one-element arrays; only the update
		// number array is handed to the file service.
		Number[] operationKey = new Number[1];
		Number[] operationUpdateNo = new Number[1];
		planId = param1[1];
		planVersion = org.apache.commons.lang.math.NumberUtils.createNumber(param1[2]);
		planRevision = org.apache.commons.lang.math.NumberUtils.createNumber(param1[3]);
		planAlterations = org.apache.commons.lang.math.NumberUtils.createNumber(param1[4]);
		operationNo = param1[5];
		operationKey[0] = org.apache.commons.lang.math.NumberUtils.createNumber(param1[6]);
		operationUpdateNo[0] = org.apache.commons.lang.math.NumberUtils.createNumber(param1[7]);

		file.setOperationFile(objectId, planId, planVersion, planRevision, planAlterations, operationNo, operationUpdateNo);
	}

	/**
	 * Update the OBJECT_ID in sfpl_plan_subject
	 * 
	 * @param objectId
	 *          the Drawing ObjectId
	 * @param param1
	 *          1: TASK_GROUP and PLAN_ID and VERSION and REVISION and ALT and SUBJECT_NUMBER
	 **/
	protected void updatePlanSubjectFileForTaskGroup(String objectId, String[] param1) {
		String planId;
		Number planVersion;
		Number planRevision;
		Number planAlterations;
		Number subjectNumber;
		String obsoleteFlag;
		planId = param1[1];
		planVersion = org.apache.commons.lang.math.NumberUtils.createNumber(param1[2]);
		planRevision = org.apache.commons.lang.math.NumberUtils.createNumber(param1[3]);
		planAlterations = org.apache.commons.lang.math.NumberUtils.createNumber(param1[4]);
		subjectNumber = org.apache.commons.lang.math.NumberUtils.createNumber(param1[5]);

		// Linking a file to an obsolete subject is rejected before the subject file is set.
		obsoleteFlag = sfplPlanDao.selectObsolateFlag(planId, planVersion, planRevision, planAlterations, subjectNumber);
		if (SoluminaUtils.stringEquals(obsoleteFlag, "Y")) {
			message.raiseError("MFI_79441B3A3F1B059EE04400144FA7B7D2");
		}
		sfplPlan.setSubjectFile(objectId, planId, planVersion, planRevision, planAlterations, subjectNumber);

	}

	public void updateDrawing(String objectId, String classification, String objectTag, Number objectRevision, String objectType, String objectDescription, String status, String userName, String timeStamp,
			String drawingNumber, String drawingChange, String sheetNumber, String zone, String xCoordinate, String yCoordinate, String zCoordinate) {
		updateDrawing(objectId, drawingNumber, drawingChange, sheetNumber, zone, xCoordinate, yCoordinate, zCoordinate);
	}

	public void updateDrawing(String objectId, String drawingNumber, String drawingChange, String sheetNumber, String zone, String xCoordinate, String yCoordinate, String zCoordinate) {

		validator.checkUserPrivilege(StringUtils.upperCase("Slide_Edit"));

		Map multiMediaObjectInformation = new HashMap();
		try {
			multiMediaObjectInformation = drawingDao.selectMultiMediaObject(objectId);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MANDATORY_FIELD", "Object Id");
		}

		// If the lookup above failed and raiseError returned, this reads from the empty map and
		// status is null.
		String status = (String) multiMediaObjectInformation.get("STATUS");

		// Completed objects cannot be edited; the status is compared with its uppercase form.
		if (SoluminaUtils.stringEquals(status, org.apache.commons.lang.StringUtils.upperCase("Complete"))) {
			message.raiseError("MFI_13723D18042D16BDE0440003BA560E35", status);
		}

		// Unlike insertion, update always requires the drawing number and revision regardless of
		// classification.
		if (StringUtils.isEmpty(drawingNumber)) {
			message.raiseError("MANDATORY_FIELD", "Drawing No");
		} else if (StringUtils.isEmpty(drawingChange)) {
			message.raiseError("MANDATORY_FIELD", "Drawing Rev");
		}
		drawingDao.updateDrawingObjects(drawingNumber, drawingChange, sheetNumber, zone, xCoordinate, yCoordinate, zCoordinate, objectId);
	}

	public String duplicatesMMObjects(String objectId) {
		// Objects with a UDV reference are copied so the caller edits a new object; otherwise the
		// same id is returned.
		boolean isIGO = orderDao.selectHtReferenceExists(objectId, "Udv".toUpperCase());

		String newObjectId = objectId;
		if (isIGO) {
			// The second argument passed to the copy is N.
			newObjectId = stepDao.copySlide(objectId, "N");

		}
		return newObjectId;
	}

	public void setDrawingDao(IDrawingDao drawingDao) {
		this.drawingDao = drawingDao;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setStepDao(IStepDao stepDao) {
		this.stepDao = stepDao;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
		this.discrepancyDao = discrepancyDao;
	}

	public void setSfplPlan(ISfplPlan sfplPlan) {
		this.sfplPlan = sfplPlan;
	}

	public void setFile(IFile file) {
		this.file = file;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	/**
	 * @param sfplPlanDao
	 *          the sfplPlanDao to set
	 */
	public void setsfplPlanDao(ISfplPlanDao sfplPlanDao) {
		this.sfplPlanDao = sfplPlanDao;
	}

}
