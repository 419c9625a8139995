/*
 * Converts work order operations in both directions between OAGIS XML beans and the SFCore
 * WorkOrderOperation object. Inbound, map and mapOperationChange walk an array of MappingActions
 * and act only on those whose source is an OperationType. map sends them through
 * constructOperationFromXml, which maps the header, the user area and the user configurable
 * fields, then the machine and labour standards from the first qualified resource.
 * mapOperationChange routes them only to the instruction mapping of
 * constructOperationChangeFromXml. Outbound, getOperationType builds a new OperationType from the
 * header, an optional alias-part inventory allocation, the unit of work and the steps returned by
 * the step mapper. The collaborators blockInstructionsMapper, workOrderStepMapper, oagiUtils and
 * message are assigned only through their setters, so they must be injected before the paths that
 * use them run.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.WorkOrderStep;
import com.alvotor.solumina.execution.order.integration.WorkOrderOperationMapper;
import com.alvotor.solumina.execution.order.integration.WorkOrderStepMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.QualifiedResourceUserAreaDocument;
import com.alvotor.solumina.oagis.QualifiedResourceUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.oagis.WorkOrderOperationUserAreaDocument;
import com.alvotor.solumina.oagis.WorkOrderOperationUserAreaType;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.integration.BlockInstructionsMapper;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.DistributionType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.InventoryAllocationType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.ItemType;
import org.openapplications.oagis.x9.OperationType;
import org.openapplications.oagis.x9.ProjectReferenceType;
import org.openapplications.oagis.x9.QualifiedResourceType;
import org.openapplications.oagis.x9.StepType;

/**
 * Implementation of the order operation mapper.
 */
public class WorkOrderOperationMapperImpl implements WorkOrderOperationMapper {

	
	/**
	 * Logger named after the runtime class, so a subclass logs under its own name; here it only
	 * traces the two user-area objects pulled out of the inbound XML.
	 */
	Log logger = LogFactory.getLog(this.getClass());
	
	/**
	 * Handles operation instructions in both directions: inbound it receives a one-element ADD
	 * action, outbound it supplies the inventory allocation slot and writes the unit of work.
	 * Assigned only by setBlockInstructionsMapper.
	 */
	private BlockInstructionsMapper blockInstructionsMapper;
	/**
	 * Turns each WorkOrderStep into a StepType when an operation is written to XML; stays null
	 * until setWorkOrderStepMapper is called, and only addOperationStepsToXml reads it.
	 */
	private WorkOrderStepMapper workOrderStepMapper = null;

	/**
	 * Pattern month/day/year with a 24-hour clock, used only to render converted user configurable
	 * dates as text so they can be compared with the placeholder string in the two date helpers;
	 * formatting uses the JVM default time zone.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	/**
	 * Only read when the header mapping receives a null target operation, to raise the error with
	 * the message code shown there.
	 */
	private IMessage message = null;
	
	/**
	 * Supplies the XML helpers this mapper relies on: reading user configurable fields into a map,
	 * finding typed objects inside a UserArea, adding typed objects to one, and converting hours,
	 * days and quantities to XML values.
	 */
	private IOAGIUtils oagiUtils;
	
		
	/**
	 * Takes the operation number from DocumentID/ID as plain text, with no null checks, so the
	 * caller must pass an OperationType that carries both elements; the text becomes the
	 * OperationID unchanged.
	 */
	@Override
	public OperationID getOperationID(OperationType operationType) {
		String operNo = null;
		operNo = operationType.getDocumentID().getID().getStringValue();
		return new OperationID(operNo);
	}

	



	/**
	 * Returns true when at least one handled action is a DELETE; the flag never resets within a
	 * call. Sources that are null or not OperationType are skipped silently. A DELETE action is
	 * still passed on to constructOperationChangeFromXml, so its instructions are mapped too.
	 * Example: actions [CHANGE op, DELETE op] map both operations and return true.
	 */
	@Override
	public boolean mapOperationChange(MappingAction[] inboundActions,
			WorkOrderOperation orderOperation) throws Exception {

			boolean isDelete = false;
	
			for (int i = 0; i < inboundActions.length; i++) {
	
				MappingAction mappingAction = inboundActions[i];
				ActionCode actionCode = mappingAction.getActionCode();
				Object sourceObject = mappingAction.getSourceObject();
	
				// instanceof alone decides which actions are handled; any other source type in the
				// array is ignored rather than reported.
				if (sourceObject != null && sourceObject instanceof OperationType) {
					if (actionCode.equals(ActionCode.DELETE)) {
						isDelete = true;
					}
	
					// Process the source object according to the action code
					constructOperationChangeFromXml(
							(OperationType) sourceObject, orderOperation, actionCode);
	
				}
			}
			// An empty action array, or one with no OperationType sources, leaves the operation
			// unchanged and returns false.
			return isDelete;
	
		}
	/**
	 * Applies an Xmlbean order operation change to the SFCore order
	 * operation's instructions.
	 * 
	 * @param operXml
	 *            the xml bean order operation
	 * @param oper
	 *            the SFCore order operation
	 * @param actionCode
	 *            Inbound action code
	 * @return the SFCore order operation object
	 * @throws Exception
	 */
	protected WorkOrderOperation constructOperationChangeFromXml(OperationType operXml, WorkOrderOperation oper,
			ActionCode actionCode) throws Exception {
		// process only if Qualified Resource is non empty
			if (operXml.getQualifiedResourceList() != null && !operXml.getQualifiedResourceList().isEmpty()) {
			// Only the first qualified resource is read; further entries in the list are ignored
			// by this path.
			QualifiedResourceType firstValue =  operXml.getQualifiedResourceList().iterator().next();
			QualifiedResourceType qualifiedResource = firstValue;
			
			// Instructions are mapped only when the first resource carries AllocatedResources; an
			// operation without them reaches no mapper here and the target stays as it was.
			if (qualifiedResource.isSetAllocatedResources()) {
	
				// The instructions mapper gets the whole OperationType wrapped in a single ADD
				// action, and writes into the operation's own instruction object rather than into
				// a copy.
				MappingAction[] inboundActions = new MappingAction[1];
				MappingAction addAction = new MappingAction(ActionCode.ADD, operXml);
				inboundActions[0] = addAction;
				
				blockInstructionsMapper.map(inboundActions, oper.getOperationInstruction());
			}
	
		}
			// The same instance that was passed in is returned, after the instruction mapper has
			// changed it in place.
			return oper;
	}

	
	/**
	 * Maps each inbound OperationType action onto the order operation.
	 * 
	 * Action codes:
	 * CHANGE - supplied fields will be applied to the business object,
	 * fields not supplied will be ignored.
	 * REPLACE - supplied fields will be applied to the business object;
	 * user configurable fields not supplied are set to NULL.
	 * DELETE - the business object is still mapped and true is returned.
	 * 
	 */
	@Override
	public boolean map(MappingAction[] inboundActions,
			WorkOrderOperation orderOperation) throws Exception {

			// Same loop as mapOperationChange, but each handled action goes through the full
			// mapping of header, user area, user configurable fields and standards rather than
			// instructions alone.
			boolean isDelete = false;
	
			for (int i = 0; i < inboundActions.length; i++) {
	
				MappingAction mappingAction = inboundActions[i];
				ActionCode actionCode = mappingAction.getActionCode();
				Object sourceObject = mappingAction.getSourceObject();
	
				// Actions are applied in array order, so when two OperationType sources set the
				// same field, the later one wins.
				if (sourceObject != null && sourceObject instanceof OperationType) {
					if (actionCode.equals(ActionCode.DELETE)) {
						isDelete = true;
					}
	
					// Process the source object according to the action code
					constructOperationFromXml(
							(OperationType) sourceObject, orderOperation, actionCode);
	
				}
			}
			// Callers read true as "at least one DELETE was seen"; the operation has still been
			// mapped from every handled action.
			return isDelete;
	
		}

	
	/**
	 * Maps an Xmlbean order operation object onto the SFCore order
	 * operation.
	 * 
	 * @param operXml
	 *            the xml bean order operation
	 * @param oper
	 *            the SFCore order operation
	 * @param actionCode
	 *            Inbound action code
	 * @return the SFCore order operation object
	 * @throws Exception
	 */
	protected WorkOrderOperation constructOperationFromXml(OperationType operXml, WorkOrderOperation oper,
			ActionCode actionCode) throws Exception {
	
		// The header is mapped before the machine and labour standards. A qualified resource user
		// area SetupCrewQuantity is written later, into SchedCrewQtySetup.
		constructOperationHeaderFromXml(operXml, oper, actionCode);
	
		// process only if Qualified Resource is non empty
		if (operXml.getQualifiedResourceList() != null && !operXml.getQualifiedResourceList().isEmpty()) {
			// As in the change path, only the first qualified resource supplies machine and labour
			// standards; an operation with no qualified resource keeps its current standards.
			QualifiedResourceType firstValue =  operXml.getQualifiedResourceList().iterator().next();
			QualifiedResourceType qualifiedResource = firstValue;
				
			// Runs after the header mapping, so values written here land after those set by
			// constructOperationHeaderFromXml.
			extractOperationStandardsFromXml(qualifiedResource, oper);
		}
	
		return oper;
	}

	/**
	 * Maps the operation header fields and user area from XML.
	 */
	protected void constructOperationHeaderFromXml(
			OperationType operationType,
			WorkOrderOperation operation, 
			ActionCode actionCode) throws Exception {
		
		// Stays null unless the XML carries a UserArea holding a WorkOrderOperationUserArea; all
		// operation-level flags and user configurable fields depend on it.
		WorkOrderOperationUserAreaType workOrderOperationUserArea = null;

		// A null target is reported through message with the code shown before any field is read
		// from the XML.
		if (operation == null) message.raiseBISError("MFI_54392");
		/*
		 * Map only if setType()
		 */
		if (operationType.isSetType()) {
			/*
			 * If string is empty, assign empty string instead of null
			 */
			if(!StringUtils.isEmpty(operationType.getType().getStringValue())) {
				// StringUtils.isEmpty treats null and zero-length text alike, so a Type element
				// with no text also ends up as the empty string.
				operation.changeOperType(operationType.getType()
					.getStringValue());
			} else { 
				operation.changeOperType("");
			}
		}
		
        /*
         * Map only if setSetupTimeDuration()
         */
		if (operationType.isSetSetupTimeDuration()) {
			// The operation-level setup duration goes to SchedDurHoursSetup, while the same
			// element under the qualified resource goes to the machine setup hours in
			// extractOperationStandardsFromXml. A present element with a null fraction changes
			// nothing.
			if (operationType.getSetupTimeDuration().getFraction() != null)
				operation
					.changeSchedDurHoursSetup(operationType.getSetupTimeDuration()
					.getFraction());
		}
		
		/*
		 * Map only if setRunTimeDuration()
		 */
		if (operationType.isSetRunTimeDuration()) {
			// The run duration is stored per unit, in SchedDurHoursPerUnit; a null fraction leaves
			// the field untouched.
			if (operationType.getRunTimeDuration().getFraction() != null)
				operation
					.changeSchedDurHoursPerUnit(operationType.getRunTimeDuration()
					.getFraction());
		}
		
		/*
		 * Map only if setMoveDuration()
		 */
		if (operationType.isSetMoveDuration()) {
			// The move duration goes to SchedMoveHours under the same rule: element present and
			// fraction non-null.
			if (operationType.getMoveDuration().getFraction() != null)
				operation
					.changeSchedMoveHours(operationType.getMoveDuration()
					.getFraction());
		}
		

		/*
		 * Map only if setUserArea()
		 */
		if (operationType.isSetUserArea()) {
			// The lookup copies the typed user area out of the generic UserArea; it returns null
			// when none of that type is found, and then every user-area field below is skipped.
			workOrderOperationUserArea = getWorkOrderOperationUserAreaType(operationType.getUserArea());
			logger.debug("workOrderOperationUserArea == " + workOrderOperationUserArea);
			if (workOrderOperationUserArea != null) {
				// Indicators are written only when set in the XML, so an absent indicator keeps
				// its stored value even under REPLACE; only user configurable fields are cleared
				// by REPLACE.
				if (workOrderOperationUserArea.isSetEngineeringStandardsIndicator()) operation
				.changeSchedEngStdFlag(new Boolean(workOrderOperationUserArea
						.getEngineeringStandardsIndicator()));
			
				if (workOrderOperationUserArea.isSetOccurRate()) operation
					.changeOccurRate(workOrderOperationUserArea
						.getOccurRate());
			
				if (workOrderOperationUserArea.isSetAutoStartIndicator()) operation
					.changeAutoStartFlag(new Boolean(workOrderOperationUserArea
						.getAutoStartIndicator()));
			
				if (workOrderOperationUserArea.isSetAutoCompleteIndicator()) operation
					.changeAutoCompleteFlag(new Boolean(workOrderOperationUserArea
						.getAutoCompleteIndicator()));
			
				if (workOrderOperationUserArea.isSetAutoExcludeIndicator()) operation
					.changeAutoExcludeFlag(new Boolean(workOrderOperationUserArea
						.getAutoExcludeIndicator()));
			
				if (workOrderOperationUserArea.isSetOptionalIndicator()) operation
					.changeOptionalFlag(new Boolean(workOrderOperationUserArea
						.getOptionalIndicator()));
			
				if (workOrderOperationUserArea.isSetReworkIndicator()) operation
					.changeReworkFlag(new Boolean(workOrderOperationUserArea
						.getReworkIndicator()));
			
				if (workOrderOperationUserArea.isSetOutsideProcessIndicator()) operation
					.changeOspFlag(new Boolean(workOrderOperationUserArea
						.getOutsideProcessIndicator()));
			/*
			 * If string is empty, assign empty string instead of null
			 */				
				if(workOrderOperationUserArea.isSetOutsideVendorID()){
					// A present OutsideVendorID with no text clears the vendor to the empty string
					// instead of leaving it as it was, matching the handling of Type above.
					if(!StringUtils.isEmpty(workOrderOperationUserArea.getOutsideVendorID().getStringValue())) {
						operation.changeOspVendorId(workOrderOperationUserArea.getOutsideVendorID().getStringValue());
					} else {
						operation.changeOspVendorId("");
					}
				}
			
				// Outside process days come from the fraction of the OutsideProcessDays duration;
				// outbound, the stored days are written back through daysToDuration.
				if (workOrderOperationUserArea.isSetOutsideProcessDays()) operation
					.changeOspDays(workOrderOperationUserArea
						.getOutsideProcessDays()
						.getFraction());
			
				if (workOrderOperationUserArea.isSetOutsideProcessCostPerUnit()) operation
					.changeOspCostPerUnit(workOrderOperationUserArea
						.getOutsideProcessCostPerUnit());
	
				// When the UserConfigurableFields element is absent, no user configurable field is
				// touched, even under REPLACE. REPLACE clears them only when the element is
				// present, through the per-field rules or the empty-map branch of
				// mapOrderOperationUCFs.
				if (workOrderOperationUserArea.isSetUserConfigurableFields()) 
					mapOrderOperationUCFs(workOrderOperationUserArea, operation, actionCode);
			}
		}		
	}

	/**
	 * Map user configurable fields into PlanOper or OrderOper UCFs if 
	 * the qualifier starts with PlanOper or OrderOper respectively
	 */
	@Override
	public void mapOrderOperationUCFs(WorkOrderOperationUserAreaType workOrderOperationUserArea,WorkOrderOperation operation, ActionCode actionCode) throws Exception {
		
		// Keys are qualifier names such as PlanOperVarChar1 or OrderOperDate3, the same names the
		// outbound mapping writes. Text, flag and large-text values are cast to String by the
		// helpers; number and date values go to ConversionUtils as plain Objects.
		HashMap ucfList = oagiUtils.getUserConfigurableFields(workOrderOperationUserArea.getUserConfigurableFields());
	
		// A non-empty map runs the ten group helpers. Each sets the fields whose keys are present,
		// and under REPLACE nulls the fields whose keys are missing (or blank, for text and
		// flags).
		if(ucfList.size() > 0) {
			mapOrderOperationPlanOperVarCharUCFs(operation, actionCode, ucfList);
			mapOrderOperationOrderOperVarCharUCFs(operation, actionCode, ucfList);
			mapOrderOperationPlanOperFlagUCFs(operation, actionCode, ucfList);
			mapOrderOperationOrderOperFlagUCFs(operation, actionCode, ucfList);
			mapOrderOperationPlanOperLargeTextUCFs(operation, actionCode, ucfList);
			mapOrderOperationOrderOperLargeTextUCFs(operation, actionCode, ucfList);
			mapOrderOperationPlanOperNumberUCFs(operation, actionCode, ucfList);
			mapOrderOperationOrderOperNumberUCFs(operation, actionCode, ucfList);
			mapOrderOperationPlanOperDateUCFs(operation, actionCode, ucfList);
			mapOrderOperationOrderOperDateUCFs(operation, actionCode, ucfList);
			
			
		} else if (actionCode.isReplace()) {
			mapOrderOperationPlanOperUCFsToNull(operation);
			mapOrderOperationOrderOperUCFsToNull(operation);
		}
	}

	/**
	 * Clears the 35 order-operation fields: 15 varchar, 5 flag, 5 long varchar, 5 number and 5
	 * date. Only reached from the empty-map REPLACE branch.
	 */
	private void mapOrderOperationOrderOperUCFsToNull(
			WorkOrderOperation operation) {
		operation.changeOrderOperVch1(null);
		operation.changeOrderOperVch2(null);
		operation.changeOrderOperVch3(null);
		operation.changeOrderOperVch4(null);
		operation.changeOrderOperVch5(null);
		operation.changeOrderOperVch6(null);
		operation.changeOrderOperVch7(null);
		operation.changeOrderOperVch8(null);
		operation.changeOrderOperVch9(null);
		operation.changeOrderOperVch10(null);
		operation.changeOrderOperVch11(null);
		operation.changeOrderOperVch12(null);
		operation.changeOrderOperVch13(null);
		operation.changeOrderOperVch14(null);
		operation.changeOrderOperVch15(null);
		operation.changeOrderOperFlag1(null);
		operation.changeOrderOperFlag2(null);
		operation.changeOrderOperFlag3(null);
		operation.changeOrderOperFlag4(null);
		operation.changeOrderOperFlag5(null);
		operation.changeOrderOperLongVarChar1(null);
		operation.changeOrderOperLongVarChar2(null);
		operation.changeOrderOperLongVarChar3(null);
		operation.changeOrderOperLongVarChar4(null);
		operation.changeOrderOperLongVarChar5(null);
		operation.changeOrderOperNum1(null);
		operation.changeOrderOperNum2(null);
		operation.changeOrderOperNum3(null);
		operation.changeOrderOperNum4(null);
		operation.changeOrderOperNum5(null);
		operation.changeOrderOperDate1(null);
		operation.changeOrderOperDate2(null);
		operation.changeOrderOperDate3(null);
		operation.changeOrderOperDate4(null);
		operation.changeOrderOperDate5(null);
	}

	/**
	 * Clears the 35 plan-operation fields: 15 varchar, 5 flag, 3 Vch255, 2 Vch4000, 5 number and 5
	 * date. Only reached from the empty-map REPLACE branch.
	 */
	private void mapOrderOperationPlanOperUCFsToNull(
			WorkOrderOperation operation) {
		operation.changePlanOperVch1(null);
		operation.changePlanOperVch2(null);
		operation.changePlanOperVch3(null);
		operation.changePlanOperVch4(null);
		operation.changePlanOperVch5(null);
		operation.changePlanOperVch6(null);
		operation.changePlanOperVch7(null);
		operation.changePlanOperVch8(null);
		operation.changePlanOperVch9(null);
		operation.changePlanOperVch10(null);
		operation.changePlanOperVch11(null);
		operation.changePlanOperVch12(null);
		operation.changePlanOperVch13(null);
		operation.changePlanOperVch14(null);
		operation.changePlanOperVch15(null);
		operation.changePlanOperFlag1(null);
		operation.changePlanOperFlag2(null);
		operation.changePlanOperFlag3(null);
		operation.changePlanOperFlag4(null);
		operation.changePlanOperFlag5(null);
		operation.changePlanOperVch255_1(null);
		operation.changePlanOperVch255_2(null);
		operation.changePlanOperVch255_3(null);
		operation.changePlanOperVch4000_1(null);
		operation.changePlanOperVch4000_2(null);
		operation.changePlanOperNum1(null);
		operation.changePlanOperNum2(null);
		operation.changePlanOperNum3(null);
		operation.changePlanOperNum4(null);
		operation.changePlanOperNum5(null);
		operation.changePlanOperDate1(null);
		operation.changePlanOperDate2(null);
		operation.changePlanOperDate3(null);
		operation.changePlanOperDate4(null);
		operation.changePlanOperDate5(null);
	}

	/**
	 * A key is applied only when its value is not blank; whitespace counts as blank. Example:
	 * {"PlanOperVarChar1": "  "} leaves Vch1 unchanged under CHANGE and sets it to null under
	 * REPLACE, while "A1" is stored as is under both.
	 */
	private void mapOrderOperationPlanOperVarCharUCFs(
			WorkOrderOperation operation, ActionCode actionCode, HashMap ucfList) {
		if(ucfList.containsKey("PlanOperVarChar1") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar1"))) {
			operation.changePlanOperVch1((String)ucfList.get("PlanOperVarChar1"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch1(null);
		} 
		
		if(ucfList.containsKey("PlanOperVarChar2") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar2"))) {
			operation.changePlanOperVch2((String)ucfList.get("PlanOperVarChar2"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch2(null);
		}
		
		if(ucfList.containsKey("PlanOperVarChar3") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar3"))) {
			operation.changePlanOperVch3((String)ucfList.get("PlanOperVarChar3"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch3(null);
		}
		
		if(ucfList.containsKey("PlanOperVarChar4") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar4"))) {
			operation.changePlanOperVch4((String)ucfList.get("PlanOperVarChar4"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch4(null);
		}
		
		if(ucfList.containsKey("PlanOperVarChar5") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar5"))) {
			operation.changePlanOperVch5((String)ucfList.get("PlanOperVarChar5"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch5(null);
		}

		

		if(ucfList.containsKey("PlanOperVarChar5") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar5"))) {
			operation.changePlanOperVch5((String)ucfList.get("PlanOperVarChar5"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch5(null);
		}

		// Fields 6 to 15 follow the same present-and-not-blank rule; the value is stored exactly
		// as received, without trimming.
		if(ucfList.containsKey("PlanOperVarChar6") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar6"))) {
			operation.changePlanOperVch6((String)ucfList.get("PlanOperVarChar6"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch6(null);
		}

		if(ucfList.containsKey("PlanOperVarChar7") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar7"))) {
			operation.changePlanOperVch7((String)ucfList.get("PlanOperVarChar7"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch7(null);
		}

		if(ucfList.containsKey("PlanOperVarChar8") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar8"))) {
			operation.changePlanOperVch8((String)ucfList.get("PlanOperVarChar8"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch8(null);
		}
		
		if(ucfList.containsKey("PlanOperVarChar9") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar9"))) {
			operation.changePlanOperVch9((String)ucfList.get("PlanOperVarChar9"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch9(null);
		}


		if(ucfList.containsKey("PlanOperVarChar10") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar10"))) {
			operation.changePlanOperVch10((String)ucfList.get("PlanOperVarChar10"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch10(null);
		}

		if(ucfList.containsKey("PlanOperVarChar11") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar11"))) {
			operation.changePlanOperVch11((String)ucfList.get("PlanOperVarChar11"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch11(null);
		}


		if(ucfList.containsKey("PlanOperVarChar12") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar12"))) {
			operation.changePlanOperVch12((String)ucfList.get("PlanOperVarChar12"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch12(null);
		}

		if(ucfList.containsKey("PlanOperVarChar13") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar13"))) {
			operation.changePlanOperVch13((String)ucfList.get("PlanOperVarChar13"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch13(null);
		}




		if(ucfList.containsKey("PlanOperVarChar14") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar14"))) {
			operation.changePlanOperVch14((String)ucfList.get("PlanOperVarChar14"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch14(null);
		}


		if(ucfList.containsKey("PlanOperVarChar15") && StringUtils.isNotBlank((String) ucfList.get("PlanOperVarChar15"))) {
			operation.changePlanOperVch15((String)ucfList.get("PlanOperVarChar15"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch15(null);
		}
		
	}
	
	/**
	 * Non-blank flag text is converted by ConversionUtils.toCharacterCheck before it is stored;
	 * this method declares Exception, so a conversion failure ends the whole operation mapping
	 * instead of skipping the field.
	 */
	private void mapOrderOperationPlanOperFlagUCFs(
			WorkOrderOperation operation, ActionCode actionCode, HashMap ucfList) throws Exception {
		if(ucfList.containsKey("PlanOperFlag1") && StringUtils.isNotBlank((String) ucfList.get("PlanOperFlag1"))) {
			operation.changePlanOperFlag1(ConversionUtils.toCharacterCheck((String)ucfList.get("PlanOperFlag1")));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperFlag1(null);
		} 
		
		if(ucfList.containsKey("PlanOperFlag2") && StringUtils.isNotBlank((String) ucfList.get("PlanOperFlag2"))) {
			operation.changePlanOperFlag2(ConversionUtils.toCharacterCheck((String)ucfList.get("PlanOperFlag2")));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperFlag2(null);
		}
		
		if(ucfList.containsKey("PlanOperFlag3") && StringUtils.isNotBlank((String) ucfList.get("PlanOperFlag3"))) {
			operation.changePlanOperFlag3(ConversionUtils.toCharacterCheck((String)ucfList.get("PlanOperFlag3")));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperFlag3(null);
		}
		
		if(ucfList.containsKey("PlanOperFlag4") && StringUtils.isNotBlank((String) ucfList.get("PlanOperFlag4"))) {
			operation.changePlanOperFlag4(ConversionUtils.toCharacterCheck((String)ucfList.get("PlanOperFlag4")));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperFlag4(null);
		}
		
		if(ucfList.containsKey("PlanOperFlag5") && StringUtils.isNotBlank((String) ucfList.get("PlanOperFlag5"))) {
			operation.changePlanOperFlag5(ConversionUtils.toCharacterCheck((String)ucfList.get("PlanOperFlag5")));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperFlag5(null);
		}

	}

	/**
	 * Order-operation varchar keys OrderOperVarChar1 to 15 map one-to-one onto OrderOperVch1 to
	 * 15, under the same blank and REPLACE rules as the plan fields.
	 */
	private void mapOrderOperationOrderOperVarCharUCFs(
			WorkOrderOperation operation, ActionCode actionCode, HashMap ucfList) {
		if(ucfList.containsKey("OrderOperVarChar1") && StringUtils.isNotBlank((String) ucfList.get("OrderOperVarChar1"))) {
			operation.changeOrderOperVch1((String)ucfList.get("OrderOperVarChar1"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperVch1(null);
		} 
		
		if(ucfList.containsKey("OrderOperVarChar2") && StringUtils.isNotBlank((String) ucfList.get("OrderOperVarChar2"))) {
			operation.changeOrderOperVch2((String)ucfList.get("OrderOperVarChar2"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperVch2(null);
		}
		
		if(ucfList.containsKey("OrderOperVarChar3") && StringUtils.isNotBlank((String) ucfList.get("OrderOperVarChar3"))) {
			operation.changeOrderOperVch3((String)ucfList.get("OrderOperVarChar3"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperVch3(null);
		}
		
		if(ucfList.containsKey("OrderOperVarChar4") && StringUtils.isNotBlank((String) ucfList.get("OrderOperVarChar4"))) {
			operation.changeOrderOperVch4((String)ucfList.get("OrderOperVarChar4"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperVch4(null);
		}
		
		if(ucfList.containsKey("OrderOperVarChar5") && StringUtils.isNotBlank((String) ucfList.get("OrderOperVarChar5"))) {
			operation.changeOrderOperVch5((String)ucfList.get("OrderOperVarChar5"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperVch5(null);
		}

		

		if(ucfList.containsKey("OrderOperVarChar6") && StringUtils.isNotBlank((String) ucfList.get("OrderOperVarChar6"))) {
			operation.changeOrderOperVch6((String)ucfList.get("OrderOperVarChar6"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperVch6(null);
		}

		if(ucfList.containsKey("OrderOperVarChar7") && StringUtils.isNotBlank((String) ucfList.get("OrderOperVarChar7"))) {
			operation.changeOrderOperVch7((String)ucfList.get("OrderOperVarChar7"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperVch7(null);
		}

		if(ucfList.containsKey("OrderOperVarChar8") && StringUtils.isNotBlank((String) ucfList.get("OrderOperVarChar8"))) {
			operation.changeOrderOperVch8((String)ucfList.get("OrderOperVarChar8"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperVch8(null);
		}
		
		if(ucfList.containsKey("OrderOperVarChar9") && StringUtils.isNotBlank((String) ucfList.get("OrderOperVarChar9"))) {
			operation.changeOrderOperVch9((String)ucfList.get("OrderOperVarChar9"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperVch9(null);
		}


		if(ucfList.containsKey("OrderOperVarChar10") && StringUtils.isNotBlank((String) ucfList.get("OrderOperVarChar10"))) {
			operation.changeOrderOperVch10((String)ucfList.get("OrderOperVarChar10"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperVch10(null);
		}

		if(ucfList.containsKey("OrderOperVarChar11") && StringUtils.isNotBlank((String) ucfList.get("OrderOperVarChar11"))) {
			operation.changeOrderOperVch11((String)ucfList.get("OrderOperVarChar11"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperVch11(null);
		}


		if(ucfList.containsKey("OrderOperVarChar12") && StringUtils.isNotBlank((String) ucfList.get("OrderOperVarChar12"))) {
			operation.changeOrderOperVch12((String)ucfList.get("OrderOperVarChar12"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperVch12(null);
		}

		if(ucfList.containsKey("OrderOperVarChar13") && StringUtils.isNotBlank((String) ucfList.get("OrderOperVarChar13"))) {
			operation.changeOrderOperVch13((String)ucfList.get("OrderOperVarChar13"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperVch13(null);
		}




		if(ucfList.containsKey("OrderOperVarChar14") && StringUtils.isNotBlank((String) ucfList.get("OrderOperVarChar14"))) {
			operation.changeOrderOperVch14((String)ucfList.get("OrderOperVarChar14"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperVch14(null);
		}


		if(ucfList.containsKey("OrderOperVarChar15") && StringUtils.isNotBlank((String) ucfList.get("OrderOperVarChar15"))) {
			operation.changeOrderOperVch15((String)ucfList.get("OrderOperVarChar15"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperVch15(null);
		}
		
	}
	
	/**
	 * Order-operation flags mirror the plan flags: non-blank text goes through toCharacterCheck,
	 * and blank or missing keys are nulled only under REPLACE.
	 */
	private void mapOrderOperationOrderOperFlagUCFs(
			WorkOrderOperation operation, ActionCode actionCode, HashMap ucfList) throws Exception {
		if(ucfList.containsKey("OrderOperFlag1") && StringUtils.isNotBlank((String) ucfList.get("OrderOperFlag1"))) {
			operation.changeOrderOperFlag1(ConversionUtils.toCharacterCheck((String)ucfList.get("OrderOperFlag1")));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperFlag1(null);
		} 
		
		if(ucfList.containsKey("OrderOperFlag2") && StringUtils.isNotBlank((String) ucfList.get("OrderOperFlag2"))) {
			operation.changeOrderOperFlag2(ConversionUtils.toCharacterCheck((String)ucfList.get("OrderOperFlag2")));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperFlag2(null);
		}
		
		if(ucfList.containsKey("OrderOperFlag3") && StringUtils.isNotBlank((String) ucfList.get("OrderOperFlag3"))) {
			operation.changeOrderOperFlag3(ConversionUtils.toCharacterCheck((String)ucfList.get("OrderOperFlag3")));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperFlag3(null);
		}
		
		if(ucfList.containsKey("OrderOperFlag4") && StringUtils.isNotBlank((String) ucfList.get("OrderOperFlag4"))) {
			operation.changeOrderOperFlag4(ConversionUtils.toCharacterCheck((String)ucfList.get("OrderOperFlag4")));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperFlag4(null);
		}
		
		if(ucfList.containsKey("OrderOperFlag5") && StringUtils.isNotBlank((String) ucfList.get("OrderOperFlag5"))) {
			operation.changeOrderOperFlag5(ConversionUtils.toCharacterCheck((String)ucfList.get("OrderOperFlag5")));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperFlag5(null);
		}

	}

	/**
	 * Qualifier numbers do not match the field names here: PlanOperText1 to 3 go to
	 * PlanOperVch255_1 to 3, and PlanOperText4 and 5 go to PlanOperVch4000_1 and 2. The outbound
	 * mapping uses the same pairing.
	 */
	private void mapOrderOperationPlanOperLargeTextUCFs(
			WorkOrderOperation operation, ActionCode actionCode, HashMap ucfList) {
		if(ucfList.containsKey("PlanOperText1") && StringUtils.isNotBlank((String) ucfList.get("PlanOperText1"))) {
			operation.changePlanOperVch255_1((String)ucfList.get("PlanOperText1"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch255_1(null);
		} 
		
		if(ucfList.containsKey("PlanOperText2") && StringUtils.isNotBlank((String) ucfList.get("PlanOperText2"))) {
			operation.changePlanOperVch255_2((String)ucfList.get("PlanOperText2"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch255_2(null);
		}
		
		if(ucfList.containsKey("PlanOperText3") && StringUtils.isNotBlank((String) ucfList.get("PlanOperText3"))) {
			operation.changePlanOperVch255_3((String)ucfList.get("PlanOperText3"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch255_3(null);
		}
		
		if(ucfList.containsKey("PlanOperText4") && StringUtils.isNotBlank((String) ucfList.get("PlanOperText4"))) {
			operation.changePlanOperVch4000_1((String)ucfList.get("PlanOperText4"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch4000_1(null);
		}
		
		if(ucfList.containsKey("PlanOperText5") && StringUtils.isNotBlank((String) ucfList.get("PlanOperText5"))) {
			operation.changePlanOperVch4000_2((String)ucfList.get("PlanOperText5"));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperVch4000_2(null);
		}

	}

	/**
	 * OrderOperText1 to 5 go to OrderOperLongVarChar1 to 5; outbound, they are read back through
	 * getOrderOperationLongVarChar1 to 5.
	 */
	private void mapOrderOperationOrderOperLargeTextUCFs(
			WorkOrderOperation operation, ActionCode actionCode, HashMap ucfList) {
		if(ucfList.containsKey("OrderOperText1") && StringUtils.isNotBlank((String) ucfList.get("OrderOperText1"))) {
			operation.changeOrderOperLongVarChar1((String)ucfList.get("OrderOperText1"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperLongVarChar1(null);
		} 
		
		if(ucfList.containsKey("OrderOperText2") && StringUtils.isNotBlank((String) ucfList.get("OrderOperText2"))) {
			operation.changeOrderOperLongVarChar2((String)ucfList.get("OrderOperText2"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperLongVarChar2(null);
		}
		
		if(ucfList.containsKey("OrderOperText3") && StringUtils.isNotBlank((String) ucfList.get("OrderOperText3"))) {
			operation.changeOrderOperLongVarChar3((String)ucfList.get("OrderOperText3"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperLongVarChar3(null);
		}
		
		if(ucfList.containsKey("OrderOperText4") && StringUtils.isNotBlank((String) ucfList.get("OrderOperText4"))) {
			operation.changeOrderOperLongVarChar4((String)ucfList.get("OrderOperText4"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperLongVarChar4(null);
		}
		
		if(ucfList.containsKey("OrderOperText5") && StringUtils.isNotBlank((String) ucfList.get("OrderOperText5"))) {
			operation.changeOrderOperLongVarChar5((String)ucfList.get("OrderOperText5"));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperLongVarChar5(null);
		}

	}

	/**
	 * Unlike the text groups there is no blank check: a present key is converted by
	 * ConversionUtils.toBigDecimal whatever its value, and the result is stored, so the key's
	 * presence alone decides that the field is written.
	 */
	private void mapOrderOperationPlanOperNumberUCFs(
			WorkOrderOperation operation, ActionCode actionCode, HashMap ucfList) {
		if(ucfList.containsKey("PlanOperNumber1")) {
			operation.changePlanOperNum1(ConversionUtils.toBigDecimal(ucfList.get("PlanOperNumber1")));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperNum1(null);
		}
		
		if(ucfList.containsKey("PlanOperNumber2")) {
			operation.changePlanOperNum2(ConversionUtils.toBigDecimal(ucfList.get("PlanOperNumber2")));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperNum2(null);
		}
		
		if(ucfList.containsKey("PlanOperNumber3")) {
			operation.changePlanOperNum3(ConversionUtils.toBigDecimal(ucfList.get("PlanOperNumber3")));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperNum3(null);
		}
		
		if(ucfList.containsKey("PlanOperNumber4")) {
			operation.changePlanOperNum4(ConversionUtils.toBigDecimal(ucfList.get("PlanOperNumber4")));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperNum4(null);
		}
		
		if(ucfList.containsKey("PlanOperNumber5")) {
			operation.changePlanOperNum5(ConversionUtils.toBigDecimal(ucfList.get("PlanOperNumber5")));
		} else if(actionCode.isReplace()) {
			operation.changePlanOperNum5(null);
		}

	}


	/**
	 * Order-operation numbers follow the same presence-only rule; a missing key is nulled only
	 * under REPLACE.
	 */
	private void mapOrderOperationOrderOperNumberUCFs(
			WorkOrderOperation operation, ActionCode actionCode, HashMap ucfList) {
		if(ucfList.containsKey("OrderOperNumber1")) {
			operation.changeOrderOperNum1(ConversionUtils.toBigDecimal(ucfList.get("OrderOperNumber1")));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperNum1(null);
		}
		
		if(ucfList.containsKey("OrderOperNumber2")) {
			operation.changeOrderOperNum2(ConversionUtils.toBigDecimal(ucfList.get("OrderOperNumber2")));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperNum2(null);
		}
		
		if(ucfList.containsKey("OrderOperNumber3")) {
			operation.changeOrderOperNum3(ConversionUtils.toBigDecimal(ucfList.get("OrderOperNumber3")));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperNum3(null);
		}
		
		if(ucfList.containsKey("OrderOperNumber4")) {
			operation.changeOrderOperNum4(ConversionUtils.toBigDecimal(ucfList.get("OrderOperNumber4")));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperNum4(null);
		}
		
		if(ucfList.containsKey("OrderOperNumber5")) {
			operation.changeOrderOperNum5(ConversionUtils.toBigDecimal(ucfList.get("OrderOperNumber5")));
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperNum5(null);
		}

	}

	/**
	 * A present key is converted, formatted with the shared formatter and compared as text with
	 * the placeholder. Only an exact match clears the field; a time one second later, for example,
	 * is stored as a real date. The value is converted a second time before it is stored.
	 */
	private void mapOrderOperationPlanOperDateUCFs(
			WorkOrderOperation operation, ActionCode actionCode, HashMap ucfList) throws Exception {
		Date tempDate = null;
		if(ucfList.containsKey("PlanOperDate1")) {
			// Plan operation dates are set to NULL if the date is the placeholder 01/03/0001 00:00:00
			tempDate = ConversionUtils.toDate(ucfList.get("PlanOperDate1"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(tempDate))) {
				operation.changePlanOperDate1(null);
			} else {
				operation.changePlanOperDate1(ConversionUtils.toDate(ucfList.get("PlanOperDate1")));
			}
		} else if(actionCode.isReplace()) {
			operation.changePlanOperDate1(null);
		}
		
		if(ucfList.containsKey("PlanOperDate2")) {
			// Plan operation dates are set to NULL if the date is the placeholder 01/03/0001 00:00:00
			tempDate = ConversionUtils.toDate(ucfList.get("PlanOperDate2"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(tempDate))) {
				operation.changePlanOperDate2(null);
			} else {
				operation.changePlanOperDate2(ConversionUtils.toDate(ucfList.get("PlanOperDate2")));
			}
		} else if(actionCode.isReplace()) {
			operation.changePlanOperDate2(null);
		}
		
		if(ucfList.containsKey("PlanOperDate3")) {
			// Plan operation dates are set to NULL if the date is the placeholder 01/03/0001 00:00:00
			tempDate = ConversionUtils.toDate(ucfList.get("PlanOperDate3"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(tempDate))) {
				operation.changePlanOperDate3(null);
			} else {
				operation.changePlanOperDate3(ConversionUtils.toDate(ucfList.get("PlanOperDate3")));
			}
		} else if(actionCode.isReplace()) {
			operation.changePlanOperDate3(null);
		}
		
		if(ucfList.containsKey("PlanOperDate4")) {
			// Plan operation dates are set to NULL if the date is the placeholder 01/03/0001 00:00:00
			tempDate = ConversionUtils.toDate(ucfList.get("PlanOperDate4"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(tempDate))) {
				operation.changePlanOperDate4(null);
			} else {
				operation.changePlanOperDate4(ConversionUtils.toDate(ucfList.get("PlanOperDate4")));
			}
		} else if(actionCode.isReplace()) {
			operation.changePlanOperDate4(null);
		}
		
		if(ucfList.containsKey("PlanOperDate5")) {
			// Plan operation dates are set to NULL if the date is the placeholder 01/03/0001 00:00:00
			tempDate = ConversionUtils.toDate(ucfList.get("PlanOperDate5"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(tempDate))) {
				operation.changePlanOperDate5(null);
			} else {
				operation.changePlanOperDate5(ConversionUtils.toDate(ucfList.get("PlanOperDate5")));
			}
		} else if(actionCode.isReplace()) {
			operation.changePlanOperDate5(null);
		}

	}

	/**
	 * Order-operation dates use the same placeholder test as the plan dates, so the two groups
	 * stay consistent when either is changed.
	 */
	private void mapOrderOperationOrderOperDateUCFs(
			WorkOrderOperation operation, ActionCode actionCode, HashMap ucfList) throws Exception {
		Date tempDate = null;
		if(ucfList.containsKey("OrderOperDate1")) {
			// Order operation dates are set to NULL if the date is the placeholder 01/03/0001 00:00:00
			tempDate = ConversionUtils.toDate(ucfList.get("OrderOperDate1"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(tempDate))) {
				operation.changeOrderOperDate1(null);
			} else {
				operation.changeOrderOperDate1(ConversionUtils.toDate(ucfList.get("OrderOperDate1")));
			}
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperDate1(null);
		}
		
		if(ucfList.containsKey("OrderOperDate2")) {
			// Order operation dates are set to NULL if the date is the placeholder 01/03/0001 00:00:00
			tempDate = ConversionUtils.toDate(ucfList.get("OrderOperDate2"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(tempDate))) {
				operation.changeOrderOperDate2(null);
			} else {
				operation.changeOrderOperDate2(ConversionUtils.toDate(ucfList.get("OrderOperDate2")));
			}
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperDate2(null);
		}
		
		if(ucfList.containsKey("OrderOperDate3")) {
			// Order operation dates are set to NULL if the date is the placeholder 01/03/0001 00:00:00
			tempDate = ConversionUtils.toDate(ucfList.get("OrderOperDate3"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(tempDate))) {
				operation.changeOrderOperDate3(null);
			} else {
				operation.changeOrderOperDate3(ConversionUtils.toDate(ucfList.get("OrderOperDate3")));
			}
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperDate3(null);
		}
		
		if(ucfList.containsKey("OrderOperDate4")) {
			// Order operation dates are set to NULL if the date is the placeholder 01/03/0001 00:00:00
			tempDate = ConversionUtils.toDate(ucfList.get("OrderOperDate4"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(tempDate))) {
				operation.changeOrderOperDate4(null);
			} else {
				operation.changeOrderOperDate4(ConversionUtils.toDate(ucfList.get("OrderOperDate4")));
			}
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperDate4(null);
		}
		
		if(ucfList.containsKey("OrderOperDate5")) {
			// Order operation dates are set to NULL if the date is the placeholder 01/03/0001 00:00:00
			tempDate = ConversionUtils.toDate(ucfList.get("OrderOperDate5"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(tempDate))) {
				operation.changeOrderOperDate5(null);
			} else {
				operation.changeOrderOperDate5(ConversionUtils.toDate(ucfList.get("OrderOperDate5")));
			}
		} else if(actionCode.isReplace()) {
			operation.changeOrderOperDate5(null);
		}

	}

	/**
	 * Method to Extract All Operation Standards/Machine Info information from
	 * XML data.
	 * 
	 */
	protected void extractOperationStandardsFromXml(
			QualifiedResourceType qualifiedResource,
			WorkOrderOperation operation) {
		
		/*
		 * Map only if setSetupTimeDuration()
		 */
		if (qualifiedResource.isSetSetupTimeDuration()) {
			// Setup and run durations under the qualified resource are machine standards
			// (SchedMachineHoursSetup and SchedMachineHoursPerUnit), separate from the
			// operation-level durations mapped in the header.
			if (qualifiedResource.getSetupTimeDuration().getFraction() != null)
				operation.changeSchedMachineHoursSetup(qualifiedResource.getSetupTimeDuration().getFraction());
		}
		
		/*
		 * Map only if setRunTimeDuration()
		 */
		if (qualifiedResource.isSetRunTimeDuration()) {
			if (qualifiedResource.getRunTimeDuration().getFraction() != null)
				operation.changeSchedMachineHoursPerUnit(qualifiedResource.getRunTimeDuration().getFraction());
		}
		
		/*
		 * Map only if setEmployeesRequiredQuantity()
		 */
		if (qualifiedResource.isSetEmployeesRequiredQuantity()) {
			// EmployeesRequiredQuantity becomes the crew size SchedCrewQty, copied only when its
			// decimal value is non-null.
			if (qualifiedResource.getEmployeesRequiredQuantity().getBigDecimalValue() != null)
				operation.changeSchedCrewQty(qualifiedResource.getEmployeesRequiredQuantity().getBigDecimalValue());
		}
		
		
		/*
		 * Map only if setUserArea()
		 */
		if (qualifiedResource.isSetUserArea()) {
			// The user area is located by its schema type inside the generic UserArea and cast; a
			// null result skips every resource user-area field.
			QualifiedResourceUserAreaType operQualifiedResourceUserArea = (QualifiedResourceUserAreaType)oagiUtils.getObjectFromAnyTypeByType(qualifiedResource.getUserArea(), QualifiedResourceUserAreaType.type);
			logger.debug("operQualifiedResourceUserArea == " + operQualifiedResourceUserArea);
			if (operQualifiedResourceUserArea != null) {
				// SetupType follows the empty-text rule of the header: a present but empty element
				// stores the empty string.
				if (operQualifiedResourceUserArea.isSetSetupType()) {
					/*
					 * If string is empty, assign empty string instead of null
					 */				
					if(!StringUtils.isEmpty(operQualifiedResourceUserArea.getSetupType().getStringValue())) {
						operation.changeSchedSetupType(operQualifiedResourceUserArea.getSetupType().getStringValue());
					} else {
						operation.changeSchedSetupType("");
					}
				}
			
				// UnitsPerRun arrives as text and is parsed with new BigDecimal, so "2.5" becomes
				// 2.5 and non-numeric text throws NumberFormatException. Empty text leaves the
				// stored value unchanged instead of clearing it.
				if (operQualifiedResourceUserArea.isSetUnitsPerRun()) {
					if(!StringUtils.isEmpty(operQualifiedResourceUserArea.getUnitsPerRun().getStringValue())) {
						operation.changeSchedUnitsPerRun(new BigDecimal(operQualifiedResourceUserArea.getUnitsPerRun().getStringValue()));
					}
				}
				
				// Setup crew quantity is parsed from its text the same way as units per run, so
				// empty text is skipped and non-numeric text throws.
				if (operQualifiedResourceUserArea.isSetSetupCrewQuantity()) {
					if(!StringUtils.isEmpty(operQualifiedResourceUserArea.getSetupCrewQuantity().getStringValue())) {
						// This value goes to SchedCrewQtySetup, which the outbound mapping
						// writes back as SetupCrewQuantity.
						operation.changeSchedCrewQtySetup(new BigDecimal(operQualifiedResourceUserArea.getSetupCrewQuantity().getStringValue()));
					}
				}
			
				// The four labour and inspection durations are copied only when the element is set
				// and its fraction is non-null; otherwise the stored hours remain.
				if (operQualifiedResourceUserArea.isSetSetupLaborHours())
					if (operQualifiedResourceUserArea.getSetupLaborHours().getFraction() != null)
						operation.changeSchedLaborHoursSetup(operQualifiedResourceUserArea.getSetupLaborHours().getFraction());
			
				if (operQualifiedResourceUserArea.isSetLaborHoursPerUnit()) 
					if (operQualifiedResourceUserArea.getLaborHoursPerUnit().getFraction() != null)
						operation.changeSchedLaborHoursPerUnit(operQualifiedResourceUserArea.getLaborHoursPerUnit().getFraction());
			
				if (operQualifiedResourceUserArea.isSetLaborHoursInspect()) 
					if (operQualifiedResourceUserArea.getLaborHoursInspect().getFraction() != null)
						operation.changeSchedLaborHoursInspect(operQualifiedResourceUserArea.getLaborHoursInspect().getFraction());
			
				if (operQualifiedResourceUserArea.isSetDurationHoursInspect()) 
					if (operQualifiedResourceUserArea.getDurationHoursInspect().getFraction() != null)
						operation.changeSchedDurHoursInspect(operQualifiedResourceUserArea.getDurationHoursInspect().getFraction());
			}
		}
	}
	/**
	 * Method to return a WorkOrderOperationUserArea object from UserArea XML
	 */	
	public WorkOrderOperationUserAreaType getWorkOrderOperationUserAreaType (XmlObject userArea){
		// Builds an empty document with a fresh WorkOrderOperationUserArea element, then has
		// oagiUtils fill it through a cursor from the matching part of the generic user area.
		XmlCursor cursor = null;
		WorkOrderOperationUserAreaDocument workOrderOperationUserAreaDocument = WorkOrderOperationUserAreaDocument.Factory.newInstance();
		workOrderOperationUserAreaDocument.addNewWorkOrderOperationUserArea();
		boolean isFound = false;
		try {
			cursor = workOrderOperationUserAreaDocument.newCursor();
			isFound = false;
			// The boolean returned by oagiUtils decides the result: true returns the element
			// inside the new document, false returns null.
			if (oagiUtils.getObjectFromAnyTypeByType(userArea, cursor, WorkOrderOperationUserAreaType.type)) isFound = true;
			if (isFound) return workOrderOperationUserAreaDocument.getWorkOrderOperationUserArea();
			return null;
		} finally {
			// The finally block disposes the cursor on both returns and when the lookup throws,
			// releasing the resources the cursor holds.
			if (cursor != null) {
				cursor.dispose();
			}
		}
	}

	/**
	 * Method to construct OperationType from WorkOrderOperation SFCore object.
	 * 
	 * @param orderOperation
	 * @param workOrder
	 * @param addAliasPart
	 * @return operationType
	 */

    @Override
    public OperationType getOperationType(WorkOrderOperation orderOperation, WorkOrder workOrder, boolean addAliasPart) {
        // Returns null for a missing operation or one without an operation number, so callers must
        // handle null; getOperationId itself is assumed non-null.
        if (orderOperation == null || orderOperation.getOperationId().getOperationNumber() == null) return null;

        // A new OperationType is built on every call, so the distribution and qualified-resource
        // sections written later start empty.
        OperationType operationType = OperationType.Factory.newInstance();
        return constructOperationToXml(orderOperation, operationType, workOrder, addAliasPart);
    }

	protected OperationType constructOperationToXml(
			WorkOrderOperation orderOperation, 
			OperationType operationXml,
            WorkOrder workOrder,
            boolean addAliasPart) {

        // The header goes first, then the optional alias-part allocation, the unit of work and
        // finally the steps.
        addOperHeaderToXml(orderOperation, operationXml);

        // The && chain stops at addAliasPart, so workOrder is read only when it is true; with
        // false, a null workOrder is accepted. The instructions type is then compared with
        // "MRO-Upgrade" through SoluminaUtils.stringEquals.
        if (addAliasPart && StringUtils.isNotEmpty(workOrder.getInstructionsType()) && 
                SoluminaUtils.stringEquals(workOrder.getInstructionsType(), "MRO-Upgrade")) {
            // The allocation lists the work order's alias part number as item ID, its alias part
            // change as revision, and the order quantity as the required quantity.
            InventoryAllocationType allocXml = InventoryAllocationType.Factory.newInstance();
            ItemType it = allocXml.addNewItem();
            ItemIDType i = it.addNewItemID();
            i.addNewID().setStringValue(workOrder.getAliasPartNumber());
            i.addNewRevisionID().setStringValue(workOrder.getAliasPartChange());
            allocXml.addNewRequiredQuantity().setBigDecimalValue(workOrder.getOrderQty());

            // set copies the built allocation into the slot that the instructions mapper finds or
            // creates on the operation XML.
            blockInstructionsMapper.obtainInventoryAllocation(operationXml).set(allocXml);
        }

        // The unit of work is written from the operation's own instruction object, the same object
        // that inbound instruction mapping updates.
        blockInstructionsMapper.addUnitOfWorkToXml(orderOperation.getOperationInstruction(), operationXml);

		addOperationStepsToXml(orderOperation, operationXml);
		
		return operationXml;
	}
	
	/**     
	* Method to construct Operation Header Information.
	*
	*
	*/	
	protected void addOperHeaderToXml(
			WorkOrderOperation orderOperation, 
			OperationType operationXML
			) {

		// DocumentID is written only when there is an operation number; getOperationType has
		// already returned null when it is missing.
		if (orderOperation.getOperationId().getOperationNumber() != null) 
			operationXML.addNewDocumentID().addNewID().setStringValue(orderOperation.getOperationId().getOperationNumber());
		
		// The alteration type must equal Operation or DISPOSITION_APPEND, ignoring case, and a
		// change-authority number or note must exist. The note only triggers the reference; its
		// text is never written, so a note alone gives an AlterationRequest reference with no
		// DocumentID.
		if ((StringUtils.equalsIgnoreCase(orderOperation.getAlterationType(), "Operation") ||
			 StringUtils.equalsIgnoreCase(orderOperation.getAlterationType(), "DISPOSITION_APPEND")) &&
			(orderOperation.getChgAuthNo() != null || orderOperation.getChgAuthNote() != null)) {
			
			DocumentReferenceType drt = operationXML.addNewDocumentReference();
			drt.setType2("AlterationRequest");
			
			if (orderOperation.getChgAuthNo() != null) {
				drt.addNewDocumentID().addNewID().setStringValue(orderOperation.getChgAuthNo());
			}
		}
						
		// Header values are written only when non-null; the durations become XML durations through
		// oagiUtils.hoursToDuration, the inverse of the inbound fraction reads.
		if (orderOperation.getOperType() != null)
			operationXML.addNewType().setStringValue(orderOperation.getOperType());

		if (orderOperation.getSchedDurHoursSetup() != null) 
			operationXML.setSetupTimeDuration(oagiUtils.hoursToDuration(orderOperation.getSchedDurHoursSetup()));

		if (orderOperation.getSchedDurHoursPerUnit() != null) 
			operationXML.setRunTimeDuration(oagiUtils.hoursToDuration(orderOperation.getSchedDurHoursPerUnit()));

		if (orderOperation.getSchedMoveHours() != null) 
			operationXML.setMoveDuration(oagiUtils.hoursToDuration(orderOperation.getSchedMoveHours()));

			// One qualified resource is added, and it carries a QualifiedResourceUserArea even
			// when every standard is null. Inbound mapping reads only the first qualified
			// resource, so a round trip stays aligned with this single entry.
			QualifiedResourceType qualifiedResource = operationXML.addNewQualifiedResource();

			/*
			 *Set Machine Setup Duration 
			 */
			if (orderOperation.getSchedMachineHoursSetup() != null) 
				qualifiedResource.setSetupTimeDuration(oagiUtils.hoursToDuration(orderOperation.getSchedMachineHoursSetup()));

			/*
			 * Set Machine Run Duration 
			 */
			if (orderOperation.getSchedMachineHoursPerUnit() != null) 
				qualifiedResource.setRunTimeDuration(oagiUtils.hoursToDuration(orderOperation.getSchedMachineHoursPerUnit()));

			/*
			 * Crew Quantity 
			 */
			if (orderOperation.getSchedCrewQty() != null) 
				qualifiedResource.addNewEmployeesRequiredQuantity().setBigDecimalValue(orderOperation.getSchedCrewQty()); 

			/*
			 * AnyType - user area
			 */
			QualifiedResourceUserAreaType qualifiedResourceUserArea = (QualifiedResourceUserAreaType) oagiUtils.addObjectToAnyType(
					qualifiedResource.addNewUserArea(), 
					QualifiedResourceUserAreaDocument.Factory.newInstance().addNewQualifiedResourceUserArea());
			
			/*
			 *Setup Type 
			 */
			if (orderOperation.getSchedSetupType() != null) 
				qualifiedResourceUserArea.addNewSetupType().setStringValue(orderOperation.getSchedSetupType());
		
			// UnitsPerRun is written as BigDecimal.toString text; the inbound new BigDecimal parse
			// accepts that form, including scientific notation such as 1E+3.
			if (orderOperation.getSchedUnitsPerRun() != null) 
				qualifiedResourceUserArea.addNewUnitsPerRun().setStringValue(orderOperation.getSchedUnitsPerRun().toString());
		
			/*
			 * Setup Crew Quantity
			 */
			if (orderOperation.getSchedCrewQtySetup() != null) 
				qualifiedResourceUserArea.setSetupCrewQuantity(oagiUtils.bigDecimalToQuantity(orderOperation.getSchedCrewQtySetup()));

			/*
			 * Setup Labor Hours
			 */
			if (orderOperation.getSchedLaborHoursSetup() != null) 
				qualifiedResourceUserArea.setSetupLaborHours(oagiUtils.hoursToDuration(orderOperation.getSchedLaborHoursSetup()));

			/*
			 * Labor Hours Per Unit
			 */
			if (orderOperation.getSchedLaborHoursPerUnit() != null) 
				qualifiedResourceUserArea.setLaborHoursPerUnit(oagiUtils.hoursToDuration(orderOperation.getSchedLaborHoursPerUnit()));
		
			/*
			 * Labor Hours Inspect
			 */
			if (orderOperation.getSchedLaborHoursInspect() != null) 
				qualifiedResourceUserArea.setLaborHoursInspect(oagiUtils.hoursToDuration(orderOperation.getSchedLaborHoursInspect()));
		
			/*
			 * Duration Hours Inspect
			 */
			if (orderOperation.getSchedDurHoursInspect() != null) 
				qualifiedResourceUserArea.setDurationHoursInspect(oagiUtils.hoursToDuration(orderOperation.getSchedDurHoursInspect()));
				
			// A distribution section is written only when an activity or a labour account exists.
			if (orderOperation.getActivity() != null || orderOperation.getAccountLabor() != null) {
				DistributionType distributionType;
				// The first existing Distribution is reused and otherwise one is added; for the
				// fresh OperationType built by getOperationType the list is empty, so a new one is
				// created.
				if (operationXML.getDistributionList().size() > 0){				
					distributionType = operationXML.getDistributionList().get(0);
				} else {
					distributionType = operationXML.addNewDistribution();
				}
				ProjectReferenceType projectReferenceType = null;
				// The project reference is likewise reused if present, so labour and activity IDs
				// from this call end up under one reference.
				if (!distributionType.isSetProjectReference()) {
					projectReferenceType = distributionType.addNewProjectReference();
				} else {
					projectReferenceType = distributionType.getProjectReference();
				}
	
				if (orderOperation.getAccountLabor() != null) {
					// The labour account is written as an ID marked with schemeID Labor, which
					// tells it apart from other IDs under the same project reference.
					IdentifierType identifierType = projectReferenceType.addNewID();
					identifierType.setSchemeID("Labor");
					identifierType.setStringValue(orderOperation.getAccountLabor());
				}
	
				if (orderOperation.getActivity() != null) {
					// The activity goes into a separate ActivityID element rather than an ID.
					IdentifierType identifierType =  projectReferenceType.addNewActivityID();
					identifierType.setStringValue(orderOperation.getActivity());
				}			
			}
			
			// The operation user area is always added, even when every flag and field below is
			// null, so the outbound XML always carries one.
			WorkOrderOperationUserAreaType workOrderOperationUserArea = (WorkOrderOperationUserAreaType) oagiUtils.addObjectToAnyType(
					operationXML.addNewUserArea(), 
					WorkOrderOperationUserAreaDocument.Factory.newInstance().addNewWorkOrderOperationUserArea());

			// Each indicator is written only when its flag is non-null; inbound, an indicator
			// absent from the XML leaves the stored flag unchanged, so null flags survive a round
			// trip.
			if (orderOperation.getSchedEngStdFlag() != null) 
				workOrderOperationUserArea.setEngineeringStandardsIndicator(orderOperation.getSchedEngStdFlag().booleanValue());
		
			if (orderOperation.getOccurRate() != null) 
				workOrderOperationUserArea.setOccurRate(orderOperation.getOccurRate());
		
			if (orderOperation.getAutoStartFlag() != null) 
				workOrderOperationUserArea.setAutoStartIndicator(orderOperation.getAutoStartFlag().booleanValue());

			if (orderOperation.getAutoCompleteFlag() != null) 
				workOrderOperationUserArea.setAutoCompleteIndicator(orderOperation.getAutoCompleteFlag().booleanValue());

			if (orderOperation.getAutoExcludeFlag() != null) 
				workOrderOperationUserArea.setAutoExcludeIndicator(orderOperation.getAutoExcludeFlag().booleanValue());

			if (orderOperation.getOptionalFlag() != null) 
				workOrderOperationUserArea.setOptionalIndicator(orderOperation.getOptionalFlag().booleanValue());

			if (orderOperation.getReworkFlag() != null) 
				workOrderOperationUserArea.setReworkIndicator(orderOperation.getReworkFlag().booleanValue());

			if (orderOperation.getOspFlag() != null) 
				workOrderOperationUserArea.setOutsideProcessIndicator(orderOperation.getOspFlag().booleanValue());

			// The supplier code is written as OutsideVendorID, the element the inbound mapping
			// reads into the outside vendor.
			if (orderOperation.getSupplierCode() != null)
			{
				IdentifierType identifierType = workOrderOperationUserArea.addNewOutsideVendorID();
				identifierType.setStringValue(orderOperation.getSupplierCode());
			}

			// Outside process days are converted with daysToDuration, not hoursToDuration as used
			// for the other durations.
			if (orderOperation.getOspDays() != null) 
				workOrderOperationUserArea.setOutsideProcessDays(oagiUtils.daysToDuration(orderOperation.getOspDays()));

			if (orderOperation.getOspCostPerUnit() != null) 
				workOrderOperationUserArea.setOutsideProcessCostPerUnit(orderOperation.getOspCostPerUnit());

			// The UserConfigurableFields container is added only when at least one of the 70
			// fields is non-null, so an operation with none sends no container, and inbound
			// mapping of that XML leaves the stored fields untouched even under REPLACE.
			if (orderOperation.getPlanOperVch1() != null ||
		    	orderOperation.getPlanOperVch2() != null ||
		    	orderOperation.getPlanOperVch3() != null ||
		    	orderOperation.getPlanOperVch4() != null ||
		    	orderOperation.getPlanOperVch5() != null ||
		    	orderOperation.getPlanOperVch6() != null ||
		    	orderOperation.getPlanOperVch7() != null ||
		    	orderOperation.getPlanOperVch8() != null ||
		    	orderOperation.getPlanOperVch9() != null ||
		    	orderOperation.getPlanOperVch10() != null ||
		    	orderOperation.getPlanOperVch11() != null ||
		    	orderOperation.getPlanOperVch12() != null ||
		    	orderOperation.getPlanOperVch13() != null ||
		    	orderOperation.getPlanOperVch14() != null ||
		    	orderOperation.getPlanOperVch15() != null ||
		    	orderOperation.getPlanOperFlag1() != null ||
		    	orderOperation.getPlanOperFlag2() != null ||
		    	orderOperation.getPlanOperFlag3() != null ||
		    	orderOperation.getPlanOperFlag4() != null ||
		    	orderOperation.getPlanOperFlag5() != null ||
		    	orderOperation.getPlanOperVch255_1() != null ||
		    	orderOperation.getPlanOperVch255_2() != null ||
		    	orderOperation.getPlanOperVch255_3() != null ||
		    	orderOperation.getPlanOperVch4000_1() != null ||
		    	orderOperation.getPlanOperVch4000_2() != null ||
		    	orderOperation.getOrderOperVch1() != null ||
		    	orderOperation.getOrderOperVch2() != null ||
		    	orderOperation.getOrderOperVch3() != null ||
		    	orderOperation.getOrderOperVch4() != null ||
		    	orderOperation.getOrderOperVch5() != null ||
		    	orderOperation.getOrderOperVch6() != null ||
		    	orderOperation.getOrderOperVch7() != null ||
		    	orderOperation.getOrderOperVch8() != null ||
		    	orderOperation.getOrderOperVch9() != null ||
		    	orderOperation.getOrderOperVch10() != null ||
		    	orderOperation.getOrderOperVch11() != null ||
		    	orderOperation.getOrderOperVch12() != null ||
		    	orderOperation.getOrderOperVch13() != null ||
		    	orderOperation.getOrderOperVch14() != null ||
		    	orderOperation.getOrderOperVch15() != null ||
		    	orderOperation.getOrderOperFlag1() != null ||
		    	orderOperation.getOrderOperFlag2() != null ||
		    	orderOperation.getOrderOperFlag3() != null ||
		    	orderOperation.getOrderOperFlag4() != null ||
		    	orderOperation.getOrderOperFlag5() != null ||
		    	orderOperation.getOrderOperationLongVarChar1() != null ||
		    	orderOperation.getOrderOperationLongVarChar2() != null ||
		    	orderOperation.getOrderOperationLongVarChar3() != null ||
		    	orderOperation.getOrderOperationLongVarChar4() != null ||
		    	orderOperation.getOrderOperationLongVarChar5() != null ||
		    	orderOperation.getPlanOperNum1() != null ||
		    	orderOperation.getPlanOperNum2() != null ||
		    	orderOperation.getPlanOperNum3() != null ||
		    	orderOperation.getPlanOperNum4() != null ||
		    	orderOperation.getPlanOperNum5() != null ||
		    	orderOperation.getOrderOperNum1() != null ||
		    	orderOperation.getOrderOperNum2() != null ||
		    	orderOperation.getOrderOperNum3() != null ||
		    	orderOperation.getOrderOperNum4() != null ||
		    	orderOperation.getOrderOperNum5() != null ||
		    	orderOperation.getOrderOperDate1() != null ||
		    	orderOperation.getOrderOperDate2() != null ||
		    	orderOperation.getOrderOperDate3() != null ||
		    	orderOperation.getOrderOperDate4() != null ||
		    	orderOperation.getOrderOperDate5() != null ||
		    	orderOperation.getPlanOperDate1() != null ||
		    	orderOperation.getPlanOperDate2() != null ||
		    	orderOperation.getPlanOperDate3() != null ||
		    	orderOperation.getPlanOperDate4() != null ||
		    	orderOperation.getPlanOperDate5() != null) {
				
				UserConfigurableFieldType userConfigurableField = workOrderOperationUserArea.addNewUserConfigurableFields();
				
				// Qualifier names match the keys the inbound helpers look up, so a field written
				// here maps back to the same field; the name is passed in both text arguments.
				if (orderOperation.getPlanOperVch1() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getPlanOperVch1(), "PlanOperVarChar1", "PlanOperVarChar1");
				if (orderOperation.getPlanOperVch2() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getPlanOperVch2(), "PlanOperVarChar2", "PlanOperVarChar2");  
					if (orderOperation.getPlanOperVch3() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getPlanOperVch3(), "PlanOperVarChar3", "PlanOperVarChar3");  
					if (orderOperation.getPlanOperVch4() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getPlanOperVch4(), "PlanOperVarChar4", "PlanOperVarChar4");  
					if (orderOperation.getPlanOperVch5() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getPlanOperVch5(), "PlanOperVarChar5", "PlanOperVarChar5");  
					if (orderOperation.getPlanOperVch6() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getPlanOperVch6(), "PlanOperVarChar6", "PlanOperVarChar6");  
					if (orderOperation.getPlanOperVch7() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getPlanOperVch7(), "PlanOperVarChar7", "PlanOperVarChar7");  
					if (orderOperation.getPlanOperVch8() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getPlanOperVch8(), "PlanOperVarChar8", "PlanOperVarChar8");  
					if (orderOperation.getPlanOperVch9() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getPlanOperVch9(), "PlanOperVarChar9", "PlanOperVarChar9");  
					if (orderOperation.getPlanOperVch10() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getPlanOperVch10(), "PlanOperVarChar10", "PlanOperVarChar10");  
					if (orderOperation.getPlanOperVch11() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getPlanOperVch11(), "PlanOperVarChar11", "PlanOperVarChar11");  
					if (orderOperation.getPlanOperVch12() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getPlanOperVch12(), "PlanOperVarChar12", "PlanOperVarChar12");  
					if (orderOperation.getPlanOperVch13() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getPlanOperVch13(), "PlanOperVarChar13", "PlanOperVarChar13");  
					if (orderOperation.getPlanOperVch14() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getPlanOperVch14(), "PlanOperVarChar14", "PlanOperVarChar14");  
					if (orderOperation.getPlanOperVch15() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getPlanOperVch15(), "PlanOperVarChar15", "PlanOperVarChar15");  
					// Flags are turned to text with ConversionUtils.toString, and inbound
					// toCharacterCheck converts that text back.
					if (orderOperation.getPlanOperFlag1() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(orderOperation.getPlanOperFlag1()), "PlanOperFlag1", "PlanOperFlag1");  
					if (orderOperation.getPlanOperFlag2() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(orderOperation.getPlanOperFlag2()), "PlanOperFlag2", "PlanOperFlag2");  
					if (orderOperation.getPlanOperFlag3() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(orderOperation.getPlanOperFlag3()), "PlanOperFlag3", "PlanOperFlag3");  
					if (orderOperation.getPlanOperFlag4() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(orderOperation.getPlanOperFlag4()), "PlanOperFlag4", "PlanOperFlag4");  
					if (orderOperation.getPlanOperFlag5() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(orderOperation.getPlanOperFlag5()), "PlanOperFlag5", "PlanOperFlag5");  
					// Large texts use the text type rather than the identifier type, under the
					// qualifiers PlanOperText1 to 5 that the inbound large-text helper expects.
					if (orderOperation.getPlanOperVch255_1() != null) 
					oagiUtils.addUserConfigurableTextType(userConfigurableField, orderOperation.getPlanOperVch255_1(), "PlanOperText1", "PlanOperText1");  
					if (orderOperation.getPlanOperVch255_2() != null) 
					oagiUtils.addUserConfigurableTextType(userConfigurableField, orderOperation.getPlanOperVch255_2(), "PlanOperText2", "PlanOperText2");  
					if (orderOperation.getPlanOperVch255_3() != null) 
					oagiUtils.addUserConfigurableTextType(userConfigurableField, orderOperation.getPlanOperVch255_3(), "PlanOperText3", "PlanOperText3");  
					if (orderOperation.getPlanOperVch4000_1() != null) 
					oagiUtils.addUserConfigurableTextType(userConfigurableField, orderOperation.getPlanOperVch4000_1(), "PlanOperText4", "PlanOperText4");  
					if (orderOperation.getPlanOperVch4000_2() != null) 
					oagiUtils.addUserConfigurableTextType(userConfigurableField, orderOperation.getPlanOperVch4000_2(), "PlanOperText5", "PlanOperText5");  
					// Order texts are read through getOrderOperationLongVarChar1 to 5 and go out
					// as OrderOperText1 to 5.
					if (orderOperation.getOrderOperationLongVarChar1() != null) 
					oagiUtils.addUserConfigurableTextType(userConfigurableField, orderOperation.getOrderOperationLongVarChar1(), "OrderOperText1", "OrderOperText1");  
					if (orderOperation.getOrderOperationLongVarChar2() != null) 
					oagiUtils.addUserConfigurableTextType(userConfigurableField, orderOperation.getOrderOperationLongVarChar2(), "OrderOperText2", "OrderOperText2");  
					if (orderOperation.getOrderOperationLongVarChar3() != null) 
					oagiUtils.addUserConfigurableTextType(userConfigurableField, orderOperation.getOrderOperationLongVarChar3(), "OrderOperText3", "OrderOperText3");  
					if (orderOperation.getOrderOperationLongVarChar4() != null) 
					oagiUtils.addUserConfigurableTextType(userConfigurableField, orderOperation.getOrderOperationLongVarChar4(), "OrderOperText4", "OrderOperText4");  
					if (orderOperation.getOrderOperationLongVarChar5() != null) 
					oagiUtils.addUserConfigurableTextType(userConfigurableField, orderOperation.getOrderOperationLongVarChar5(), "OrderOperText5", "OrderOperText5");  
					// Order varchar fields go out as identifier values named OrderOperVarChar1 to
					// 15, matching the inbound order varchar helper.
					if (orderOperation.getOrderOperVch1() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getOrderOperVch1(), "OrderOperVarChar1", "OrderOperVarChar1");  
					if (orderOperation.getOrderOperVch2() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getOrderOperVch2(), "OrderOperVarChar2", "OrderOperVarChar2");  
					if (orderOperation.getOrderOperVch3() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getOrderOperVch3(), "OrderOperVarChar3", "OrderOperVarChar3");  
					if (orderOperation.getOrderOperVch4() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getOrderOperVch4(), "OrderOperVarChar4", "OrderOperVarChar4");  
					if (orderOperation.getOrderOperVch5() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getOrderOperVch5(), "OrderOperVarChar5", "OrderOperVarChar5");  
					if (orderOperation.getOrderOperVch6() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getOrderOperVch6(), "OrderOperVarChar6", "OrderOperVarChar6");  
					if (orderOperation.getOrderOperVch7() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getOrderOperVch7(), "OrderOperVarChar7", "OrderOperVarChar7");  
					if (orderOperation.getOrderOperVch8() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getOrderOperVch8(), "OrderOperVarChar8", "OrderOperVarChar8");  
					if (orderOperation.getOrderOperVch9() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getOrderOperVch9(), "OrderOperVarChar9", "OrderOperVarChar9");  
					if (orderOperation.getOrderOperVch10() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getOrderOperVch10(), "OrderOperVarChar10", "OrderOperVarChar10");  
					if (orderOperation.getOrderOperVch11() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getOrderOperVch11(), "OrderOperVarChar11", "OrderOperVarChar11");  
					if (orderOperation.getOrderOperVch12() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getOrderOperVch12(), "OrderOperVarChar12", "OrderOperVarChar12");  
					if (orderOperation.getOrderOperVch13() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getOrderOperVch13(), "OrderOperVarChar13", "OrderOperVarChar13");  
					if (orderOperation.getOrderOperVch14() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getOrderOperVch14(), "OrderOperVarChar14", "OrderOperVarChar14");  
					if (orderOperation.getOrderOperVch15() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, orderOperation.getOrderOperVch15(), "OrderOperVarChar15", "OrderOperVarChar15");  
					// Order flags go out as text like the plan flags and come back through
					// toCharacterCheck.
					if (orderOperation.getOrderOperFlag1() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(orderOperation.getOrderOperFlag1()), "OrderOperFlag1", "OrderOperFlag1");  
					if (orderOperation.getOrderOperFlag2() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(orderOperation.getOrderOperFlag2()), "OrderOperFlag2", "OrderOperFlag2");  
					if (orderOperation.getOrderOperFlag3() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(orderOperation.getOrderOperFlag3()), "OrderOperFlag3", "OrderOperFlag3");  
					if (orderOperation.getOrderOperFlag4() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(orderOperation.getOrderOperFlag4()), "OrderOperFlag4", "OrderOperFlag4");  
					if (orderOperation.getOrderOperFlag5() != null) 
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(orderOperation.getOrderOperFlag5()), "OrderOperFlag5", "OrderOperFlag5");  
					// Numbers use the number type; inbound, any present number key is converted
					// and stored without a blank check.
					if (orderOperation.getPlanOperNum1() != null) 
					oagiUtils.addUserConfigurableNumberType(userConfigurableField, orderOperation.getPlanOperNum1(), "PlanOperNumber1", "PlanOperNumber1");  
					if (orderOperation.getPlanOperNum2() != null) 
					oagiUtils.addUserConfigurableNumberType(userConfigurableField, orderOperation.getPlanOperNum2(), "PlanOperNumber2", "PlanOperNumber2");  
					if (orderOperation.getPlanOperNum3() != null) 
					oagiUtils.addUserConfigurableNumberType(userConfigurableField, orderOperation.getPlanOperNum3(), "PlanOperNumber3", "PlanOperNumber3");  
					if (orderOperation.getPlanOperNum4() != null) 
					oagiUtils.addUserConfigurableNumberType(userConfigurableField, orderOperation.getPlanOperNum4(), "PlanOperNumber4", "PlanOperNumber4");  
					if (orderOperation.getPlanOperNum5() != null) 
					oagiUtils.addUserConfigurableNumberType(userConfigurableField, orderOperation.getPlanOperNum5(), "PlanOperNumber5", "PlanOperNumber5");  
					if (orderOperation.getOrderOperNum1() != null) 
					oagiUtils.addUserConfigurableNumberType(userConfigurableField, orderOperation.getOrderOperNum1(), "OrderOperNumber1", "OrderOperNumber1");  
					if (orderOperation.getOrderOperNum2() != null) 
					oagiUtils.addUserConfigurableNumberType(userConfigurableField, orderOperation.getOrderOperNum2(), "OrderOperNumber2", "OrderOperNumber2");  
					if (orderOperation.getOrderOperNum3() != null) 
					oagiUtils.addUserConfigurableNumberType(userConfigurableField, orderOperation.getOrderOperNum3(), "OrderOperNumber3", "OrderOperNumber3");  
					if (orderOperation.getOrderOperNum4() != null) 
					oagiUtils.addUserConfigurableNumberType(userConfigurableField, orderOperation.getOrderOperNum4(), "OrderOperNumber4", "OrderOperNumber4");  
					if (orderOperation.getOrderOperNum5() != null) 
					oagiUtils.addUserConfigurableNumberType(userConfigurableField, orderOperation.getOrderOperNum5(), "OrderOperNumber5", "OrderOperNumber5");  
					// Stored dates go out through the date-time type as they are; null dates are
					// skipped, so the placeholder text never comes from a null field.
					if (orderOperation.getOrderOperDate1() != null) 
					oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, orderOperation.getOrderOperDate1(), "OrderOperDate1", "OrderOperDate1");  
					if (orderOperation.getOrderOperDate2() != null) 
					oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, orderOperation.getOrderOperDate2(), "OrderOperDate2", "OrderOperDate2");  
					if (orderOperation.getOrderOperDate3() != null) 
					oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, orderOperation.getOrderOperDate3(), "OrderOperDate3", "OrderOperDate3");  
					if (orderOperation.getOrderOperDate4() != null) 
					oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, orderOperation.getOrderOperDate4(), "OrderOperDate4", "OrderOperDate4");  
					if (orderOperation.getOrderOperDate5() != null) 
					oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, orderOperation.getOrderOperDate5(), "OrderOperDate5", "OrderOperDate5");  
					// Plan dates are written after the order dates; inbound, the plan date helper
					// applies the same placeholder test to them.
					if (orderOperation.getPlanOperDate1() != null) 
					oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, orderOperation.getPlanOperDate1(), "PlanOperDate1", "PlanOperDate1");  
					if (orderOperation.getPlanOperDate2() != null) 
					oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, orderOperation.getPlanOperDate2(), "PlanOperDate2", "PlanOperDate2");  
					if (orderOperation.getPlanOperDate3() != null) 
					oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, orderOperation.getPlanOperDate3(), "PlanOperDate3", "PlanOperDate3");  
					if (orderOperation.getPlanOperDate4() != null) 
					oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, orderOperation.getPlanOperDate4(), "PlanOperDate4", "PlanOperDate4");  
					if (orderOperation.getPlanOperDate5() != null) 
					oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, orderOperation.getPlanOperDate5(), "PlanOperDate5", "PlanOperDate5");  
			}
	}
	
	
	/**
	 * Method to construct operations steps in OperationType.
	 *
	 * @param workOrderOperation
	 * @param operationType
	 */
	protected void addOperationStepsToXml(WorkOrderOperation workOrderOperation, OperationType operationType) {
		// Steps are visited in the order getAllSteps returns them; the iterator is raw, so every
		// element must be a WorkOrderStep or the cast fails.
		Iterator steps = workOrderOperation.getAllSteps();
		
		while(steps.hasNext()){
			WorkOrderStep step = (WorkOrderStep)steps.next();
			// A null result from the step mapper drops that step from the XML instead of adding an
			// empty Step element.
			StepType stepXml = workOrderStepMapper.getStepType(step);
			if(stepXml != null){
				// set copies the mapped step into a newly added Step element of this operation.
				operationType.addNewStep().set(stepXml);
			}
		}
	}



	/**
	 * Returns the step mapper used by addOperationStepsToXml; null until the setter has run.
	 */
	public WorkOrderStepMapper getWorkOrderStepMapper() {
		return workOrderStepMapper;
	}

	/**
	 * Injects the step mapper; it must be set before any outbound mapping that has steps to write.
	 */
	public void setWorkOrderStepMapper(WorkOrderStepMapper workOrderStepMapper) {
		this.workOrderStepMapper = workOrderStepMapper;
	}

	/**
	 * Returns the instructions mapper shared by the inbound change path and the outbound
	 * allocation and unit-of-work writing.
	 */
	public BlockInstructionsMapper getBlockInstructionsMapper() {
		return blockInstructionsMapper;
	}

	/**
	 * Injects the instructions mapper; it is needed by constructOperationChangeFromXml and
	 * constructOperationToXml.
	 */
	public void setBlockInstructionsMapper(
			BlockInstructionsMapper blockInstructionsMapper) {
		this.blockInstructionsMapper = blockInstructionsMapper;
	}


	/**
	 * Injects the message service used only for the null-operation error in the header mapping;
	 * there is no getter.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}




	/**
	 * Injects the OAGIS helper used by almost every mapping step; without it, user areas, user
	 * configurable fields and durations cannot be read or written.
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}


}
