package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEngineeringGroup;
import com.alvotor.solumina.sffnd.application.IPlanningGroup;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sffnd.domain.CustIdDef;
import com.alvotor.solumina.sffnd.domain.ModelDef;
import com.alvotor.solumina.sffnd.domain.ProjectDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.domain.PlanDesc;
import com.alvotor.solumina.sfpl.domain.PlanDescId;
import com.alvotor.solumina.systemadmin.customer.CustomerApplication;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.WorkLocationApplication;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;
import com.alvotor.solumina.systemadmin.model.ModelApplication;
import com.alvotor.solumina.systemadmin.project.ProjectApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.validation.Errors;

public class PlanApplicationImpl implements PlanApplication {

	private IPlan fndPlan;

	private IOperation fndOperationDao;

	private IPlanDao planDao;

	private PlanDao planApplicationDao;

	protected DAO dao;

	private WorkLocationApplication workLocationApplication;

	protected BomApplication bomApplication;

	private IItemDao itemDao = null;

	private ModelApplication modelApplication;

	private ProjectApplication projectApplication;

	private CustomerApplication customerApplication;

	private IEngineeringGroup engineeringGroupApplication;

	private IPlanningGroup planningGroupApplication;

	private IMessage message;

	@Reference
	private IStandardOperationDao stdOperDao;

	@Reference
	private ITask task;

	/**
	 * Completes the plan through workflow when its incoming status is Complete or empty. A failure
	 * is added to the message list instead of being thrown.
	 * 
	 * @param messageList
	 *            (if any)
	 * 
	 * @return List<ProcessingMessage>
	 * 
	 */
	protected List<ProcessingMessage> completePlan(Plan plan, List<ProcessingMessage> messageList) {
		// A null incoming status counts as empty, so such a plan is completed too.
		if (StringUtils.equalsIgnoreCase(plan.getIncomingStatus(), "Complete")
				|| StringUtils.isEmpty(plan.getIncomingStatus())) {
			// Completion runs through the located PlanApplication rather than this instance. A
			// SoluminaException it throws becomes a message for this plan instead of ending the
			// caller's processing.
			PlanApplication nestedPlanApplication = (PlanApplication) SoluminaServiceLocator.locateService(PlanApplication.class, true);
			try {
				nestedPlanApplication.completePlan(plan);
			}
			catch (SoluminaException e) {
				// An empty list passed in is replaced as well as a null one, so the caller's empty
				// list never receives the message; only the returned list holds it.
				if (messageList == null || messageList.isEmpty()) {
					messageList = new ArrayList<ProcessingMessage>();
				}
				String messageText = e.getMessage();
				ProcessingMessage processingMessage = new ProcessingMessage(plan.getPlanID(), messageText);
				messageList.add(processingMessage);
			}
		}

		return messageList;
	}

	protected void checkExistanceAndCreatePlanAttributes(Plan plan) {
		// Create the work location if it does not exist yet
		if (plan.getPlndWorkLoc() != null) {
			Location planLocation = new LocationImpl(plan.getPlndWorkLoc().getValue(), null, null);
			workLocationApplication.checkExistanceAndCreateLocation(planLocation);
		}

		// Project is nullable field
		if (StringUtils.isNotEmpty(plan.getProject())) {
			ProjectDef projectDef = (ProjectDef) projectApplication.checkExistanceAndCreateProject(new ProjectDef(
					plan.getProject()));
			plan.changeProject(projectDef.getProject());
		}

		// Model is nullable field
		ModelDef modeldef;
		if (StringUtils.isNotEmpty(plan.getModel())) {
			modeldef = (ModelDef) modelApplication.checkExistanceAndCreateModel(new ModelDef(plan.getModel()));
			plan.changeModel(modeldef.getModel());
		}

		// Customer is nullable field
		if (StringUtils.isNotEmpty(plan.getPlndCustId())) {
			CustIdDef custIdDef = (CustIdDef) customerApplication.checkExistanceAndCreateCustomer(new CustIdDef(plan
					.getPlndCustId()));
			plan.changePlndCustId(custIdDef.getCustId());
		}

		if (StringUtils.isNotEmpty(plan.getEngGroup())) {
			String engGroup = engineeringGroupApplication.checkExistanceAndCreateEngineeringGroup(plan.getEngGroup());
			plan.changeEngGroup(engGroup);
		}

		if (StringUtils.isNotEmpty(plan.getPlgGroup())) {
			String plgGroup = planningGroupApplication.checkExistanceAndCreatePlanningGroup(plan.getPlgGroup());
			plan.changePlgGroup(plgGroup);
		}

		// If the OrderUOM is empty default it to the stock UOM of the part/revision
		if (StringUtils.isNotEmpty(plan.getOrderUOM())) {
			validateAndUpdateOrderUomIfItsInDifferentCase(plan);
		}
		else {
			// The stock UOM comes from the item for the plan's part number and part change.
			Map itemDetails = itemDao.selectItemDescription(plan
					.getPlanID().getPartNumber(), plan
					.getPartChg());
			plan.changeOrderUOM((String) itemDetails.get("STOCK_UOM"));
		}
	}

	protected void validateAndUpdateOrderUomIfItsInDifferentCase(Plan plan) {
		// The UOM is created when missing, and the returned definition is the stored one.
		UomDef uomDef = (UomDef) bomApplication.checkExistanceAndCreateUom(plan.getOrderUOM(), plan
				.getSerialFlag());

		// An obsolete UOM is made active again rather than rejected.
		if (uomDef.getObsoleteRecordFlag()) {
			planApplicationDao.unObsoleteOrderUom(uomDef);
		}

		// A serialized plan needs an order UOM whose format is "Integer".
		if (BooleanUtils.isTrue(plan.getSerialFlag()) && !"Integer".equals(uomDef.getFormat())) {
			message.raiseBISError("MFI_51901");
		}

		// When the stored UOM text differs from the incoming text, the plan takes the stored text.
		if (!SoluminaUtils.stringEquals(plan.getOrderUOM(), uomDef.getUom())) {
			plan.changeOrderUOM(uomDef.getUom());
		}
	}

	/**
	 * When both flags are set, the new version path wins over the new revision path.
	 */
	protected List<ProcessingMessage> createNewPlanOrVersionOrRevision(Plan plan, List<ProcessingMessage> messageList) {
		/*
		 * if Plan is not new Version or new Revision create new Plan first time
		 */
		if (!plan.isNewVersion() && !plan.isNewRevision()) {
			return createNewPlan(plan);
		}
		// create new version, delete then re-add operations
		else if (plan.isNewVersion()) {
			return createNewPlanVersion(plan);
		}
		// create a new revisions, add or delete operations.
		else if (plan.isNewRevision()) {
			return createNewPlanRevision(plan);
		}

		return messageList;
	}

	protected List<ProcessingMessage> createNewPlanRevision(Plan plan) {
		/*
		 * A PLM plan can't start a new revision while its latest revision is not complete
		 */

		raiseErrorForPlmPlanIfPreviousUnCompletePlanRevisionExist(plan);

		OutputParameter output = new OutputParameter();

		fndPlan.startPlanRevision(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), output, plan.getPlanAlterations(),
				plan.getPwpId(), null, "R_PROCESS_ROUTG_SYNC", plan.getPartChg(), plan.getMfgBomChg(), true, plan
						.getPlanNumber(), plan.getBomNo(), plan.getPartNo(), plan.getBomId(), "N", null, plan.getWorkFlow());
		// The header and operations are saved before multimedia. Removed multimedia objects are
		// deleted before referenced and multimedia objects are saved.
		List<ProcessingMessage> messageList = saveNewVersionRevision(plan);
		deleteRemovedMultiMediaObjects(plan);
		saveReferencedObjects(plan);
		saveMultiMediaObjects(plan);
		return messageList;
	}

	protected List<ProcessingMessage> createNewPlanVersion(Plan plan) {
		// The incoming version is the new one, and the version passed is the one before it. For
		// example, an incoming version 3 starts from version 2.
		fndPlan.startPlanVersion(plan.getPlanKey(), plan.getPlanID().getPlanNo(), plan.getPlanID().getPlanVersion().subtract((
				new BigDecimal(NumberUtils.INTEGER_ONE.intValue()))), plan.getPwpId(), null, null, null, null);
		List<ProcessingMessage> messageList = saveNewVersionRevision(plan);
		deleteRemovedMultiMediaObjects(plan);
		saveReferencedObjects(plan);
		saveMultiMediaObjects(plan);
		return messageList;
	}

	protected List<ProcessingMessage> createNewPlan(Plan plan) {
		updatePlanHeaderInfo(plan);
		List<ProcessingMessage> messageList = insertPlanOperations(plan, true);
		insertPlanSteps(plan);
		insertPlanOfd(plan, true);
		saveReferencedObjects(plan);
		saveMultiMediaObjects(plan);
		// Runs last, after the plan, operation and step rows it updates have been inserted.
		setPlanPMLNo(plan); // set the external ids of plan, operations and steps
		return messageList;
	}

	protected void raiseErrorForPlmPlanIfPreviousUnCompletePlanRevisionExist(Plan plan) {
		if (plan.isPlmPlan()) {
			Number maxPlanRevision = planDao.selectMaxPlanRevision(plan.getPlanKey(), plan.getPlanID().getPlanVersion(),
					plan.getPlanAlterations());

			String isPlanRevisionComplete = fndPlan.isPlanRevisionComplete(plan.getPlanKey(),
					plan.getPlanID().getPlanVersion(), maxPlanRevision, plan.getPlanAlterations());
			// if the latest plan revision is not complete then raise an error
			if (SoluminaUtils.stringEquals(isPlanRevisionComplete, "N")) {
				message.raiseBISError("MFI_D725DBBF342A49488E2C222AA3CD7099");
			}
		}
	}

	/**
	 * Gets the TASK_TYPE for the plan's document type, plan type and workflow, then moves the
	 * plan's tasks through workflow until no task is left.
	 * 
	 * @param plan
	 * 
	 */
	@Override
	public void completePlan(Plan plan) {
		String taskType = null;
		boolean isPlanCompleted = false;
		Map planTypeInfo = new HashMap();
		Map planTaskInfo = new HashMap();

		try {
			planTypeInfo = planDao.selectPlanTypeInformation(plan.getDocType(), plan.getPlanType(),
					plan.getWorkFlow());
			taskType = (String) planTypeInfo.get("TASK_TYPE");
		}
		catch (EmptyResultDataAccessException e) {
			message.raiseError("MFI_53");
		}

		// Each pass moves only the first task returned. The loop ends only when the task query
		// returns no rows, so each workflow update must take that task out of the query's result.
		while (!isPlanCompleted) {
			List planTaskList = planApplicationDao.selectPlanTaskInfo(plan, taskType);
			if (planTaskList != null && !planTaskList.isEmpty()) {
				planTaskInfo = (Map) planTaskList.get(0);
				String taskId = (String) planTaskInfo.get("TASK_ID");
				String toTaskType = (String) planTaskInfo.get("TASK_TYPE");
				String toQueueType = (String) planTaskInfo.get("QUEUE_TYPE");
				String toStatus = (String) planTaskInfo.get("STATUS");
				String notes = (String) planTaskInfo.get("NOTES");
				// Block edit and slide modify are always passed as 0, and order id and caller as
				// null.
				Number blockEdit = 0;
				String orderId = null;
				String calledFrom = null;
				String documentType = (String) planTaskInfo.get("DOC_TYPE");
				Number slideModifyFlag = 0;

				task.workFlowUpdate(taskId, toTaskType, toQueueType, toStatus, notes, blockEdit, orderId,
						calledFrom, documentType, slideModifyFlag, null);

			}
			else {
				isPlanCompleted = true;
			}
		}

	}

	// Sets the external id of the plan, its operations and their added steps.
	@SuppressWarnings("unchecked")
	private void setPlanPMLNo(Plan plan) {

		// about this plan object itself
		planApplicationDao.updatePlanExternalID(plan);

		// about the operation
		for (Iterator<Operation> operIter = plan.getAllOperations(); operIter.hasNext();) {
			Operation operation = operIter.next();
			// about steps
			for (Iterator<Step> stepIter = operation.getAddedSteps(); stepIter.hasNext();) {
				Step step = stepIter.next();
				planApplicationDao.updatePlanStepExternalID(plan, operation, step);
			}
			planApplicationDao.updatePlanOperationExternalID(plan, operation);
		}
	}

	/**
	 * Set the display sequence to "Flow Diagram" if one of the operations has a previous operation,
	 * otherwise to "Auto Parallel".
	 * 
	 * @param plan
	 * 
	 */
	private void updatePlanDisplaySequence(Plan plan) {
		Iterator operationIter = plan.getAllOperations();
		boolean prevOperationExist = false;
		// The scan stops at the first operation that has any previous operation.
		while (operationIter.hasNext() && !prevOperationExist) {
			Operation newOper = (Operation) operationIter.next();

			Iterator allPrevOperIt = newOper.getAllPreviousOperations();
			if (allPrevOperIt.hasNext()) {
				prevOperationExist = true;

			}
		}

		if (prevOperationExist) {

			plan.changeDisplaySequence("Flow Diagram");
		}
		else {
			plan.changeDisplaySequence("Auto Parallel");
		}

	}

	protected List<ProcessingMessage> saveNewVersionRevision(Plan plan) throws ValidationException,
			SoluminaApplicationException {
		Plan oldPlan = new PlanImpl(plan.getPlanID());
		((PlanImpl) oldPlan).setPlanKey(plan.getPlanKey());
		((PlanImpl) oldPlan).setPlanAlterations(plan.getPlanAlterations());

		planApplicationDao.selectPlan(oldPlan);
		((PlanImpl) plan).setPlanUpdtNo(oldPlan.getPlanUpdtNo());

		updatePlanHeader(plan);

		Errors e = getErrorMessageForPlan(plan);

		// A false result rejects the save with the plan key, version, revision and alterations. By
		// then the header has already been written.
		if (!planApplicationDao.selectPlanUpdtNo(plan)) {
			e.reject("", message.buildMessage("",
					"MFI_0466A2A0B50343528C03910CBEA65A96", plan.getPlanKey(), plan.getPlanID()
							.getPlanVersion().toString(), plan.getPlanID().getPlanRevision().toString(), plan
							.getPlanAlterations().toString()));
			throw new ValidationException(e);
		}

		// Operations are compared against oldPlan as it was loaded before the header update.
		List<ProcessingMessage> processingMessages = saveOperations(plan, oldPlan);
		planApplicationDao.deletePlanHtReferencefForNewPlanRev(plan);
		// The OFD rows are cleared and inserted again from the incoming plan rather than merged.
		planApplicationDao.deletePlanOFD(plan);
		insertPlanOfd(plan, true);

		return processingMessages;
	}

	protected void deleteRemovedOperations(Plan plan, Plan oldPlan) {
		for (Iterator oldPlanOpersIter = oldPlan.getAllOperations(); oldPlanOpersIter.hasNext();) {
			Operation currentOper = (Operation) oldPlanOpersIter.next();
			Operation foundOper = plan.findOperation(currentOper);
			if (foundOper == null) {
				// Only operations that the incoming plan no longer has are deleted, using the old
				// plan's key, version, revision and alterations.
				fndOperationDao.deleteOperation(oldPlan.getPlanKey(), oldPlan.getPlanID().getPlanVersion(), oldPlan
						.getPlanID().getPlanRevision(), oldPlan.getPlanAlterations(), currentOper.getOperationId()
						.getOperationNumber(), "N", "R_PROCESS_ROUTG_SYNC");
			}

		}
	}

	/**
	 * Stored PLAN_DESC values override the incoming ones for item type, subtype, quantities,
	 * flags, stores and customer. Work location and BOM number are overridden only when stored.
	 * Without a stored row, the incoming values are written unchanged.
	 */
	private void updatePlanHeader(Plan plan) {

		PlanDescId planDescId = new PlanDescId();
		planDescId.setPlanId(plan.getPlanKey());
		planDescId.setPlanUpdtNo(plan.getPlanUpdtNo());
		PlanDesc planDesc = (PlanDesc) dao.get(PlanDesc.class, planDescId);

		if (planDesc != null) {
			plan.changeItemType(planDesc.getItem().getItemType());
			plan.changeItemSubtype(planDesc.getItem().getItemSubtype());
			plan.changePlndOrderQty(planDesc.getPlndOrderQty());
			plan.changeSerialFlag(planDesc.getSerialFlag());
			plan.changeLotFlag(planDesc.getLotFlag());
			if (planDesc.getWorkLocDef() != null) {
				plan.changePlndWorkLoc(planDesc.getWorkLocDef().getWorkLocationId());
			}
			if (planDesc.getCustIdDef() != null) {
				plan.changePlndCustId(planDesc.getCustIdDef().getCustId());
			}
			else {
				// A stored header with no customer clears the incoming customer.
				plan.changePlndCustId(null);
			}
			plan.changeInitialStores(planDesc.getInitialStores());
			plan.changeFinalStores(planDesc.getFinalStores());
			plan.changeMaxOrderQty(planDesc.getPlndMaxOrderQty());
			plan.changeMinOrderQty(planDesc.getPlndMinOrderQty());
			if (planDesc.getMfgBomRev() != null) {
				plan.changeBomNo(planDesc.getMfgBomRev().getBomNo());
			}
		}

		/*
		 * Write the plan header, merged with the stored header values, back to the plan revision.
		 */
		fndPlan.updatePlan(plan.getPlanKey(), plan.getPlanID().getPartNumber(), // PART_NO
				plan.getPlanID().getItemType(), // ITEM_TYPE
				plan.getPlanID().getItemSubtype(), // ITEM_SUBTYPE
				plan.getPartChg(), // PART_CHG
				plan.getPlanType(), // PLAN_TYPE
				plan.getPlanID().getProgram(), // PLAN_PGMID
				plan.getPlanID().getPlanVersion(), // PLAN_VER
				plan.getPlanID().getPlanRevision(), // PLAN_REV
				plan.getPlanAlterations(), // PLAN_ALT
				"OPER",
				plan.getPlndWorkLoc() != null ? plan.getPlndWorkLoc().getValue() : null, // PLND_WORKLOC
				plan.getPlanTitle(), // PLAN_TITLE
				plan.getPlndOrderQty(), // PLND_ORDER_QTY
				plan.getPlndCustId(), // PLND_CUST_ID
				plan.getModel(), // MODEL
				plan.getMfgIndexNo(), // MFG_INDX_NO
				plan.getPlgGroup(), // PLG_GROUP
				plan.getEngPartNo(), // ENG_PART_NO
				plan.getEngPartChg(), // ENG_PART_CHG
				plan.getEngGroup(), // ENG_GROUP
				plan.getProject(), // PROJECT
				(plan.getMaxOrderQty() != null) ? plan.getMaxOrderQty().toString() : null, // PLND_MAX_ORDER_QTY
				(plan.getMinOrderQty() != null) ? plan.getMinOrderQty().toString() : null, // PLND_MIN_ORDER_QTY
				plan.getInitialStores(), // INITIAL_STORES,
				plan.getFinalStores(), // FINAL_STORES
				plan.getMfgBomChg(), // BOM_CHG
				plan.getUnitType(), // UNIT_TYPE,
				plan.getPlanNumber(),
				null,
				plan.getPlanVch1(), // PLAN_VCH1,
				plan.getPlanVch2(), // PLAN_VCH2,
				ConversionUtils.toString(plan.getPlanFlag1()), // PLAN_FLAG1,
				plan.getPlanVch3(), // PLAN_VCH3,
				plan.getPlanVch4(), // PLAN_VCH4,
				plan.getPlanVch5(), // PLAN_VCH5,
				plan.getPlanVch6(), // PLAN_VCH6,
				plan.getPlanVch7(), // PLAN_VCH7,
				plan.getPlanVch8(), // PLAN_VCH8,
				ConversionUtils.toString(plan.getPlanFlag2()), // PLAN_FLAG2,
				plan.getPlanNum1(), // PLAN_NUM1,
				plan.getPlanNum2(), // PLAN_NUM2,
				ConversionUtils.toString(plan.getSerialFlag()), // SERIAL_FLAG,
				ConversionUtils.toString(plan.getLotFlag()), // LOT_FLAG,
				null,
				null,
				null,
				null,
				null,
				null,
				((plan.getLtaSendFlag() != null) ? ConversionUtils.toCharacter(plan.getLtaSendFlag().booleanValue()).toString() : null), // LTA_SEND_FLAG
				plan.getPlanVch9(), // PLAN_VCH9
				plan.getPlanVch10(), // PLAN_VCH10
				plan.getPlanVch11(), // PLAN_VCH11
				plan.getPlanVch12(), // PLAN_VCH12
				plan.getPlanVch13(), // PLAN_VCH13
				plan.getPlanVch14(), // PLAN_VCH14
				plan.getPlanVch15(), // PLAN_VCH15
				plan.getPlanNum3(), // PLAN_NUM3
				plan.getPlanNum4(), // PLAN_NUM4
				plan.getPlanNum5(), // PLAN_NUM5
				plan.getPlanDate1(), // PLAN_DATE1
				plan.getPlanDate2(), // PLAN_DATE2
				plan.getPlanDate3(), // PLAN_DATE3
				plan.getPlanDate4(), // PLAN_DATE4
				plan.getPlanDate5(), // PLAN_DATE5
				ConversionUtils.toString(plan.getPlanFlag3()), // PLAN_FLAG3,
				ConversionUtils.toString(plan.getPlanFlag4()), // PLAN_FLAG4,
				ConversionUtils.toString(plan.getPlanFlag5()), // PLAN_FLAG5,
				plan.getPlanVch255_1(), // PLAN_VCH255_1
				plan.getPlanVch255_2(), // PLAN_VCH255_2
				plan.getPlanVch255_3(), // PLAN_VCH255_3
				plan.getPlanVch4000_1(), // PLAN_VCH4000_1
				plan.getPlanVch4000_2(), // PLAN_VCH4000_2
				null,
				"N",
				plan.getBomNo(), // BOM_NO,
				plan.getDisplaySequence(),
				"N",
				null,
				plan.getBomId(), // BOM_ID,
				"en",
				plan.getExplicitBomLinkFlag(), plan.getOrderUOM(), "Y", "N", "Full", NumberUtils.INTEGER_ONE,
				null,
				null,
				null
		);
	}

	protected List<ProcessingMessage> saveOperations(Plan plan, Plan oldPlan) throws ValidationException,
			SoluminaApplicationException {
		List<ProcessingMessage> messageList = new ArrayList<ProcessingMessage>();
		List<Errors> errorList = new ArrayList<Errors>();
		// Removed operations are deleted before any incoming operation is inserted or updated.
		deleteRemovedOperations(plan, oldPlan);

		for (Iterator iter = plan.getAllOperations(); iter.hasNext();) {
			// The tag and revision start empty for every operation. An operation without a STDOPER
			// instruction therefore still saves its steps.
			String xmlStandardOperationTag = "";
			String xmlStandardOperationRev = "";
			String latestSoluminaStdOperRevForInboundStdOper = "";
			Operation newOper = (Operation) iter.next();
			Operation existingOper = oldPlan.findOperation(newOper);
			// The operation's planned location is created before the operation is saved.
			if (newOper.getPlndLocation() != null) {
				workLocationApplication.checkExistanceAndCreateLocation(newOper.getPlndLocation());
			}
			if (existingOper != null) {
				// A plan of type STDOPER updates its instructions directly and skips the standard
				// operation lookup.
				if (SoluminaUtils.stringEquals(plan.getPlanType(), "STDOPER")) {
					insertUpdateOperationInstructions(plan, oldPlan, newOper, existingOper);
				}
				else {
					// check if the operation instructions passed has STDOPER instructions
					List<MultimediaObject> newOperMmObjects = newOper.getOperationInstruction().getMmObjectsList();
					// look up the standard operation of the first STDOPER instruction; an unknown tag and
					// revision is a validation error
					if (newOperMmObjects != null && !newOperMmObjects.isEmpty()) {
						// Only the first STDOPER instruction is looked up, and later ones are
						// ignored.
						for (Iterator<MultimediaObject> newOperMmObjectsIt = newOperMmObjects.iterator(); newOperMmObjectsIt
								.hasNext();) {
							MultimediaObject newOperMmObject = newOperMmObjectsIt.next();
							if (SoluminaUtils.stringEquals(newOperMmObject.getObjectType(), "STDOPER")) {
								Map<String, Object> stdOperMap = null;
								// The tag and revision are recorded before the lookup, so they are
								// set even when the lookup finds no row.
								xmlStandardOperationTag = newOperMmObject.getObjectTag();
								xmlStandardOperationRev = newOperMmObject.getObjectVer();
								try {
									stdOperMap = stdOperDao.selectStdOperationInfo(newOperMmObject.getObjectTag(),
											newOperMmObject.getObjectVer());
									// The stored revision is kept as text, for example 4 gives
									// "4".
									latestSoluminaStdOperRevForInboundStdOper = ((Number) stdOperMap.get("STDOPER_REV"))
											.toString();
								}
								catch (EmptyResultDataAccessException e) {
									// throw validation error as invalid STDOPER instruction is passed
									Errors err = getErrorMessageForPlan(plan);
									err.reject("", message.buildMessage("",
											"MFI_E247D024616249EEADF81D7B8AD83BE3",
											newOperMmObject.getObjectTag(), newOperMmObject.getObjectVer()));
									this.throwValidationException(true, errorList, err);
								}
								// only the first STDOPER instruction is checked
								break;
							}
						}
					}

					// Called even when no STDOPER instruction was found, with the tag and revision
					// still empty.
					checkAndInsertStandardOperation(plan, oldPlan, xmlStandardOperationTag,
							latestSoluminaStdOperRevForInboundStdOper, newOper, existingOper, messageList);

				}
			}
			else {
				// create new operation for insert
				insertOperation(plan, false, newOper, messageList);
			}

			// Delete / insert or update all the steps for this operation.
			// Operations that reference a standard operation don't save their steps here
			if (StringUtils.isEmpty(xmlStandardOperationTag) && StringUtils.isEmpty(xmlStandardOperationRev)) {
				saveOperSteps(plan, oldPlan, newOper);
			}
		}
		return messageList;
	}
}
