package com.alvotor.solumina.planning.plan.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IStandardOperation;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.systemadmin.location.WorkLocationApplication;
import com.alvotor.solumina.systemadmin.program.ProgramApplication;
import com.alvotor.solumina.systemadmin.program.ProgramId;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class PlanApplicationImpl implements PlanApplication {
	/**
	 * Commons logging Log.
	 */
	protected Log logger = LogFactory.getLog(PlanApplicationImpl.class);

	/**
	 * IPlan FndPlan Interface.
	 */
	private IPlan fndPlan;

	/**
	 * IOperation FndOperation Interface.
	 */
	private IOperation fndOperationDao;

	/**
	 * IPlanDao Interface.
	 */
	private IPlanDao planDao;

	/**
	 * PlanApplicationDao class.
	 */
	private PlanDao planApplicationDao;
	
	/**
	 * Work Location Interface.
	 */
	private WorkLocationApplication workLocationApplication;
	
	/**
	 * Program Interface.
	 */
	private ProgramApplication programApplication;

	/**
	 * Serial DAO reference.
	 */
	@Reference
	private ISerialDao serialDao;

	/**
	 * Message service.
	 */
	private IMessage message;

	/**
	 * Standard operation application reference.
	 */
	@Reference
	private IStandardOperation standardOperation;

	/**
	 * Standard operation DAO reference.
	 */
	@Reference
	private IStandardOperationDao stdOperDao;

	@Reference
	private IOrderHelper orderHelper;

	@Reference
	private ILocDeptCentrDao locDeptCentrDao;

	protected void insertPlanHeader(Plan plan) throws ValidationException {
		// The plan type is validated before the insert, so an unknown type leaves no plan header
		// behind.
		raiseErrorIfPlanTypeNotFoundInLookupTable(plan);

		Map newPlanKeyInfo = fndPlan.insertPlanAndReturnKeyInfo(plan.getPlanID().getPartNumber(), plan.getPartChg(),
				plan.getPlanType(), plan.getPlanID().getItemType(), plan.getPlanID().getItemSubtype(),
				plan.getPlanID().getProgram(), null, null, plan.getPlanID().getPlanVersion(), plan.getPlanID()
						.getPlanRevision(), plan.getPlanAlterations(), null, null, null, null, null, null, null, null,
				"Step".toUpperCase(), "PWP".toUpperCase(), plan.getPwpId(), null, null, null, null, null, null, null,
				null, null, null, "Na", null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, StringUtils.defaultIfEmpty(plan.getDisplaySequence(), "Auto Parallel"), plan.getDocType(), null,
				null, plan.getWorkFlow(), null, null, null, null, null, null, null, null, null, null, null, "Y",
				booleanToString(plan.getLotFlag()), booleanToString(plan.getSerialFlag()));

		// The generated plan key and LTA send flag are copied onto the plan before the plan number
		// update. The plan must be a PlanImpl, or the cast throws ClassCastException.
		setPlanDTOAttributes(plan, newPlanKeyInfo);
		resetPlanNoIfProvided(plan);
	}
	
	protected void setPlanDTOAttributes(Plan plan, Map newPlanKeyInfo) {
		((PlanImpl) plan).setPlanKey((String) newPlanKeyInfo.get("PLAN_ID"));

		((PlanImpl) plan).setLtaSendFlag(stringToBoolean((String) newPlanKeyInfo.get("LTA_SEND_FLAG")));
	}

	protected void resetPlanNoIfProvided(Plan plan) {
		// Plan number is updated if provided.
		if (StringUtils.isNotEmpty(plan.getPlanID().getPlanNo())) {
			planApplicationDao.updatePlanNumber(plan);
		}
	}
	
	protected void checkExistanceAndCreateProgram(Plan plan) {
		// Empty programs and the not-applicable program are skipped. Otherwise the program is
		// created if missing, and the plan adopts the stored program value when it differs.
		if (StringUtils.isNotEmpty(plan.getPlanID().getProgram()) 
				&& !SoluminaUtils.stringEquals(plan.getPlanID().getProgram(), ProgramId.NOT_APPLICABLE.getValue())) {

			ProgramDef programDef = (ProgramDef) programApplication.checkExistanceAndCreateProgram(new ProgramDef(plan.getPlanID().getProgram()));

			// If the stored program differs from the given one, update the program in the PlanID
			if (!SoluminaUtils.stringEquals(plan.getPlanID().getProgram(), programDef.getProgram())) {
				plan.getPlanID().setProgram(programDef.getProgram());
			}
		}
	}

	protected void raiseErrorIfPlanTypeNotFoundInLookupTable(Plan plan) {
		Errors e = getErrorMessageForPlan(plan);
		try {
			// IncorrectResultSizeDataAccessException covers both no matching row
			// (EmptyResultDataAccessException is a subclass) and more than one row for the doc
			// type and plan type.
			planDao.selectInstructionTypeFromPlanType(plan.getDocType(), plan.getPlanType());
		} catch (IncorrectResultSizeDataAccessException incorrectResultSizeDataAccessException) {
			e.reject("", message.buildMessage("", "MFI_46807DCE4E794466ABAD319AB1EEA249", plan.getPlanType())
					+ ". part No=" + plan.getPlanID().getPartNumber() + " part change " + plan.getPartChg()
					+ " part type " + plan.getPlanID() + " program " + plan.getPlanID().getProgram());
			throw new ValidationException(e);
		}
	}

	private Boolean stringToBoolean(String value) {
		Boolean returnBoolean = false;
		// Only an exact "Y" gives true. Null, empty, "N" and any other value give false, and the
		// result is never null.
		if (StringUtils.isNotEmpty(value) && SoluminaUtils.stringEquals(value, "Y")) {
			returnBoolean = true;
		}
		return returnBoolean;
	}

	protected void updatePlanHeaderInfo(Plan plan) {
		// Plans updated without a key get it looked up from their PlanID first, since the update
		// below is keyed by it.
		if (StringUtils.isEmpty(plan.getPlanKey())) {
			((PlanImpl) plan).setPlanKey(planApplicationDao.selectPlanKeyByPlanID(plan.getPlanID(), true));
		}

		String planItemId = planDao.selectItemID(plan.getPlanID().getPartNumber(), plan.getPartChg());

		if (StringUtils.isEmpty(plan.getPlanNumber())) {
			planApplicationDao.selectPlanNumber(plan);
		}

		String plndLocId = null;
		// The planned work location is passed as a location id. A null location sends null.
		if (plan.getPlndWorkLoc() != null) {
			plndLocId = locDeptCentrDao.selectLocationId(plan.getPlndWorkLoc().getValue());
		}

		planDao.updatePlanDescription(plndLocId, plan.getPlanTitle(), plan.getPlndOrderQty(), plan.getPlndCustId(),
				plan.getPlanType(), plan.getPlanID().getItemType(), plan.getPlanID().getItemSubtype(), plan.getModel(),
				plan.getMfgIndexNo(), plan.getPlgGroup(), plan.getEngPartNo(), plan.getEngPartChg(),
				plan.getEngGroup(), plan.getPartChg(), plan.getProject(),
				plan.getMaxOrderQty() != null ? plan.getMaxOrderQty().toString() : null,
				plan.getMinOrderQty() != null ? plan.getMinOrderQty().toString() : null, plan.getInitialStores(),
				plan.getFinalStores(), plan.getMfgBomChg(), plan.getUnitType(), planItemId, plan.getPlanNumber(), null,
				plan.getPlanVch1(), plan.getPlanVch2(), plan.getPlanVch3(), plan.getPlanVch4(), plan.getPlanVch5(),
				plan.getPlanVch6(), plan.getPlanVch7(), plan.getPlanVch8(), charToString(plan.getPlanFlag1()),
				charToString(plan.getPlanFlag2()), plan.getPlanNum1(), plan.getPlanNum2(),
				booleanToString(plan.getSerialFlag()), booleanToString(plan.getLotFlag()),
				booleanToString(plan.getLtaSendFlag()), plan.getPlanKey(), plan.getPlanUpdtNo(), plan.getPlanVch9(),
				plan.getPlanVch10(), plan.getPlanVch11(), plan.getPlanVch12(), plan.getPlanVch13(),
				plan.getPlanVch14(), plan.getPlanVch15(), plan.getPlanNum3(), plan.getPlanNum4(), plan.getPlanNum5(),
				plan.getPlanDate1(), plan.getPlanDate2(), plan.getPlanDate3(), plan.getPlanDate4(), plan.getPlanDate5(),
				charToString(plan.getPlanFlag3()), charToString(plan.getPlanFlag4()), charToString(plan.getPlanFlag5()),
				plan.getPlanVch255_1(), plan.getPlanVch255_2(), plan.getPlanVch255_3(), plan.getPlanVch4000_1(),
				plan.getPlanVch4000_2(), null, "N", plan.getBomNo(),
				plan.getDisplaySequence(), "N", plan.getBomId(), "en", plan.getProgram(), plan.getExplicitBomLinkFlag(), plan.getErpBomFlag(), plan.getOrderUOM(), null, null);

		// clear out all plan eff dates when bom id is removed
		if (StringUtils.isEmpty(plan.getBomId())) {
			planDao.deletePlaneff(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID()
					.getPlanRevision(), plan.getPlanAlterations());
		}
	}

	protected List<ProcessingMessage> insertPlanOperations(Plan plan, boolean stopAtFirstError) throws ValidationException, SoluminaApplicationException {
		boolean isFirstOper = true;

		Iterator  iter = plan.getAllOperations();

        List errorList = new ArrayList();
        List messageList = new ArrayList();
        ProcessingMessage processingMessage = null;
        // This single Errors object is shared by every operation in the loop, so rejections from
        // earlier operations stay in it.
        Errors e = getErrorMessageForPlan(plan);

        String mask = serialDao.selectParameterValue("OPER_NUM_MASK", "FOUNDATION");

		while (iter.hasNext()) {
			Operation oper = (Operation)iter.next();

			// The mask is applied before the supplier check and the insert, so messages and stored
			// rows use the masked operation number. A mask of "N/A" leaves the number unchanged.
			setMaskedOperationNo(mask, oper);

			setOccurRateAndPlanLocation(oper);

			checkExistanceForSupplier(e, oper);

			throwValidationException(stopAtFirstError, errorList, e);

			isFirstOper = insertOperation(plan, isFirstOper, oper, messageList);
		}

		return messageList;
	}
	
	protected void setOccurRateAndPlanLocation(Operation oper) {
		// A missing occurrence rate defaults to 1. A planned location that does not exist yet is
		// created before the operation refers to it.
		if (oper.getOccurRate() == null) {
			oper.changeOccurRate(new BigDecimal("1"));
		}
		if (oper.getPlndLocation() != null) {
			workLocationApplication.checkExistanceAndCreateLocation(oper.getPlndLocation());
		}
	}
	
	protected boolean insertOperation(Plan plan, boolean isFirstOper, Operation oper, List messageList) {
		boolean isStdOperInserted = copyStandardOperationOrInsertNormalOperation(plan, oper, isFirstOper, messageList);
		
		// Text, parts, tools, data collections and buyoffs are written only for normal operations,
		// because a standard operation copy brings its own content and validation forbids local
		// controls.
		if (!isStdOperInserted) {
			insertOperationText(oper, plan);

			insertOperStepParts(oper, plan);

			insertOperStepTools(oper, plan);

			insertOperStepDaCollections(oper, plan);

			insertOperStepBuyoffs(oper, plan);
		} 

		// Always returns false, even after a standard operation copy, so the caller's isFirstOper
		// flag is true only for the first operation in the loop. Only that first operation updates
		// the plan's default operation; every later one is inserted.
		return false;
	}
	
	protected boolean copyStandardOperationOrInsertNormalOperation(Plan plan, Operation oper, boolean isFirstOper, List messageList) {
		boolean isStdOperInserted = checkAndInsertStandardOperation(plan, oper, isFirstOper, messageList);

		if (!isStdOperInserted) {
			insertOrUpdateNormalOperation(plan, oper, isFirstOper);
		}
		
		return isStdOperInserted;
	}
	
	protected void insertOrUpdateNormalOperation(Plan plan, Operation oper, boolean isFirstOper) {
		if (isFirstOper) {
			updateDefaultOperation(plan, oper);
		} else {
			insertOperation(plan, oper);
		}
	}
		
	protected boolean checkAndInsertStandardOperation(Plan plan, Operation oper, boolean isFirstOper, List messageList) {
		boolean isStdOperInserted = false;
		
		List<MultimediaObject> operMmObjects = oper.getOperationInstruction().getMmObjectsList();
		
		if (operMmObjects != null && !operMmObjects.isEmpty()) {
			for (MultimediaObject operMmObject : operMmObjects) {

				if (SoluminaUtils.stringEquals(operMmObject.getObjectType(), "STDOPER")) {
					// isStdOperInserted is false for the first STDOPER object and true for any
					// later one in this loop, so a second STDOPER on the same operation fails rule
					// 1 of the validation.
					validateStandardOperationLink(plan, oper, operMmObjects, operMmObject, isStdOperInserted, messageList);

					validateIsBuildPartAuthoredInStdOper(plan, operMmObject);
					
					// The first operation replaces the plan's default operation "010", so that
					// operation is deleted before the standard operation is copied under this
					// operation's number.
					if (isFirstOper) {
						fndOperationDao.deleteOperation(plan.getPlanKey(), 
								plan.getPlanID().getPlanVersion(), plan.getPlanID().getPlanRevision(), 
								plan.getPlanAlterations(), "010", "N", "R_PROCESS_ROUTG_SYNC");
					}
					
					standardOperation.copyStandardOperation(null, plan.getPlanKey(), plan.getPlanID().getPlanVersion(),
							plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(), 
							oper.getOperationId().getOperationNumber(), "Reference", "N", 
							null, operMmObject.getObjectTag(), operMmObject.getObjectRev());
					
					setPlanOperKeys(plan, oper);
					
					isStdOperInserted = true;
					
					changeOperTitleForStdOper(oper, operMmObject);
				}
			}
		}
		return isStdOperInserted;
	}
	
	protected void changeOperTitleForStdOper(Operation oper, MultimediaObject operMmObject) {
		List<Map<String, String>> stdOpertTitleList = stdOperDao.selectStdOperationInfoTitle(operMmObject.getObjectTag(), 
				operMmObject.getObjectRev());
		
		// Only the first row's OPER_TITLE is used. An empty result leaves the operation title
		// unchanged.
		if (!stdOpertTitleList.isEmpty()) {
			// always only get the first row
			Map<String, String> stdOperInfoMap = stdOpertTitleList.get(0);
			oper.changeTitle(stdOperInfoMap.get("OPER_TITLE"));			
		}
	}
	
	protected void validateIsBuildPartAuthoredInStdOper(Plan plan, MultimediaObject operMmObject) {
		// this will check if the build part is authored in the standard operation
		boolean isBuildPartAuthoredInReferencedStdOper = 
				planApplicationDao.checkBuildPartAuthoredInReferencedStdOper(operMmObject.getObjectTag(), 
						operMmObject.getObjectRev(), plan.getPartNo());

		// Only PART and TOOL item types raise an error when the build part appears in the
		// referenced standard operation. Other item types pass.
		if (isBuildPartAuthoredInReferencedStdOper) {
			if (SoluminaUtils.stringEquals(plan.getItemType(), "PART")) {
				message.raiseError("MFI_9");
			} else if (SoluminaUtils.stringEquals(plan.getItemType(), "TOOL")) {
				message.raiseError("MFI_4178BA5D84EA408BB3A63D2F0B66286D");
			}
		}
	}
	
	protected void validateStandardOperationLink(Plan plan, Operation oper, 
			List<MultimediaObject> operMmObjects, MultimediaObject operMmObject, boolean isStdOperInserted, List messageList) {

    	List<Errors> errorList = new ArrayList<Errors>();
    	ProcessingMessage processingMessage = null;
    	
		// Validation order (each failure is thrown immediately):
		// 1. only one standard operation is allowed
		// 2. ensure that the operation has no steps
		// 3. the operation controls are empty
		// 4. if standard operation number and version is not found error thrown
		// 5. if standard operation status is obsolete error thrown
		// 6. if standard operation status is not complete, but plan status is complete then
		//    the plan status is set to in process and a message is added

		if (isStdOperInserted || operMmObjects.size() > 1) {
			getErrorMesssageAndThrowValidationException(plan, oper, errorList, "MFI_C0A35103816D4222835933572D210826");
		}

		Iterator stepIter = oper.getAddedSteps();
		
		// can not have a step
		if (stepIter.hasNext()) {
			getErrorMesssageAndThrowValidationException(plan, oper, errorList, "MFI_D818F135C0EB46769542D386185ADD12");
		}
		
		String operText = (String)oper.getUserField("OPERATION_TEXT");
		
		// The checks below stop at the first control found. Text, components, tools, data
		// collections and buyoffs each block a standard operation link.
		boolean otherControlExists = StringUtils.isNotEmpty(operText);
		if (!otherControlExists) {
			Iterator operPartItr = oper.getOperationInstruction().getAddedComponents();
			if (operPartItr.hasNext()) {
				otherControlExists = true;
			}
		}

		if (!otherControlExists) {
			Iterator operToolIter = oper.getOperationInstruction().getAddedTools();
			if (operToolIter.hasNext()) {
				otherControlExists = true;
			}
		}

		if (!otherControlExists) {
			Iterator operDataCollectionIter = oper.getOperationInstruction().getAllDataCollections();
			if (operDataCollectionIter.hasNext()) {
				otherControlExists = true;
			}
		}
		
		if (!otherControlExists) {
			Iterator operBuyoffIter = oper.getOperationInstruction().getAllBuyoffs();
			if (operBuyoffIter.hasNext()) {
				otherControlExists = true;
			}
		}

		if (otherControlExists) {
			// If the standard operation is linked to any Operation, then, the Operation on which standard 
			// operation link being performed should not have any text, component, tool, data collection and buyoff
			getErrorMesssageAndThrowValidationException(plan, oper, errorList, "MFI_4E1AE749DDCC4152B608B03DAE32BF0C");
		}
		
		Map<String, Object> stdOperMap = null;
		String stdOperStatus = null;
		try {
			// The lookup is by tag and version. The stored revision is then written back onto
			// operMmObject, and the copy and title lookup that follow read it through
			// getObjectRev, so this validation must run before them.
			stdOperMap = stdOperDao.selectStdOperationInfo(operMmObject.getObjectTag(), operMmObject.getObjectVer());
			stdOperStatus = (String) stdOperMap.get("STATUS");
			operMmObject.changeObjectRev(((Number)stdOperMap.get("STDOPER_REV")).toString());
		} catch (EmptyResultDataAccessException e) {
			Errors err = getErrorMessageForPlan(plan);
			err.reject("", message.buildMessage("", "MFI_E247D024616249EEADF81D7B8AD83BE3", operMmObject.getObjectTag(),
					operMmObject.getObjectVer()));
			throwValidationException(true, errorList, err);
		}

		if ("Obsolete".equalsIgnoreCase(stdOperStatus)) {
			getErrorMesssageAndThrowValidationException(plan, oper, errorList, "MFI_5487857F14C44A87AF3428114A230ABD");
		}
		
		// A Complete plan that links a standard operation that is not Complete is lowered to IN
		// PROCESS instead of failing. The message goes into messageList, which
		// insertPlanOperations returns to its caller.
		if (StringUtils.equalsIgnoreCase(plan.getIncomingStatus(), "Complete") && !StringUtils.equalsIgnoreCase(stdOperStatus, "Complete")) {
			plan.changeIncomingStatus("IN PROCESS");

			String msg = message.buildMessage("", "MFI_348EF091755642A1B3EBDB37846C38BD", 
					plan.getPlanNumber() + '/' + plan.getExternalPlanRev(), operMmObject.getObjectTag() + '/' + operMmObject.getObjectVer());
			processingMessage = new ProcessingMessage(plan.getPlanId(), msg);
			messageList.add(processingMessage);
		}
	}
	
	/**
	 * Despite its name, this method always throws when the message is added, so callers never
	 * continue after it.
	 */
	protected void getErrorMesssageAndThrowValidationException(Plan plan, Operation oper, List<Errors> errorList, String messageId) {
		Errors e = getErrorMessageForPlan(plan);
		e.reject("", message.buildMessage("", messageId, oper.getOperationId().getOperationNumber()));
		throwValidationException(true, errorList, e);
	}
	
	/**
	 * A new BindException is built on every call, and its object name carries part, change,
	 * version, revision and alterations so that messages identify the plan.
	 */
	protected Errors getErrorMessageForPlan(Plan plan) {
		return new BindException(plan, "Plan[partNo=" + plan.getPlanID().getPartNumber() + " partChg=" + 
					plan.getPartChg() + " planVersion=" + plan.getPlanID().getPlanVersion() + 
					" planRevision=" + plan.getPlanID().getPlanRevision() + " planAlterations=" + plan.getPlanAlterations() + "]");
	}
	
	/**
	 * When e has errors and stopAtFirstError is false, e is added to errorList, and the non-empty
	 * list is then thrown on this same call as one ValidationException that carries every
	 * collected Errors.
	 */
	protected void throwValidationException(boolean stopAtFirstError, List errorList, Errors e) {
		if (e.hasErrors()) {
			if (stopAtFirstError) {
				throw new ValidationException(e);
			}

			errorList.add(e);
		}

		if (!errorList.isEmpty()) {
			throw new ValidationException(   (Errors[]) errorList.toArray(new Errors[errorList.size()])   );
		}
	}

	protected void checkExistanceForSupplier(Errors e, Operation oper) {
		// A null or empty supplier code is not checked. A missing code is only rejected into e,
		// and the caller decides whether to throw.
		if (oper.getSupplierCode() != null && oper.getSupplierCode().length() > 0) {
			boolean supplierCodeExists = planApplicationDao.selectSupplierCodeExists(oper.getSupplierCode());

			if (!supplierCodeExists) {
				e.reject("",
						message.buildMessage("", "MFI_8E0760A6492248B2803FC65480F316DC", oper.getSupplierCode(), oper.getOperationId().getOperationNumber()));
			}
		}
	}

	protected void setMaskedOperationNo(String mask, Operation oper) {

		String operationNo = oper.getOperationId().getOperationNumber();

		if (!SoluminaUtils.stringEquals(mask, "N/A")) {
			operationNo = orderHelper.applyMaskToOperationNumber(operationNo, mask);

			OperationID operationId = new OperationID(operationNo);
			oper.changeOperationId(operationId);
		}
	}

	protected void insertOperStepDaCollections(Object operStep, Plan plan) {
		String operNo = null;
		String stepNo = null;

		Iterator iter = null;
		// operStep must be an Operation or a Step. Any other type fails the Step cast with
		// ClassCastException.
		if (operStep instanceof Operation) {
			operNo = ((Operation)operStep).getOperationId().getOperationNumber();
			// operation level data collections have no step number
			stepNo = "...";
			iter = ((Operation)operStep).getOperationInstruction().getAllDataCollections();
		} else {
			operNo = ((Step) operStep).getOperation().getOperationId().getOperationNumber();
			stepNo = ((Step)operStep).getStepId().getStepNumber();
			iter = ((Step)operStep).getStepInstruction().getAllDataCollections();
		}

		while (iter.hasNext()) {
			ParametricDataCollection parametricDC = (ParametricDataCollection)iter.next();

			logger.info("Inserting data collection type: " + parametricDC.getDatColType() + " into operNo " + operNo + " stepNo " + stepNo);
			insertStepParametricDC(parametricDC,plan, operStep);
		}
	}

}
