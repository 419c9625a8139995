package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.plan.Buyoff;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanOFD;
import com.alvotor.solumina.planning.plan.PlanOFDNode;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IOfdDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfpl.domain.StepItem;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.IteratorUtils;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.validation.Errors;

/**
 * PlanApplicationImpl contains various plan actions.
 */
public class PlanApplicationImpl implements PlanApplication {
	protected Log logger = LogFactory.getLog(PlanApplicationImpl.class);

	private IStep fndStepDao;
	private IStepDao fndIStepDao;
	private IOfdDao ofdDao;
	private IPlanDao planDao;
	private PlanDao planApplicationDao;
	protected DAO dao;
	private IStepHelper stepHelper;
	private IPartDao fndPartDao;
	protected BomApplication bomApplication;
	@Reference
	private ISerialDao serialDao;
	private IMessage message;

	/**
	 * Returns BOM_COMP_ID of the first component whose REF_DES equals the given designator, and
	 * copies that row's effectivity into the caller's map. With no match, or an empty list, it
	 * returns null and leaves the map untouched.
	 */
	protected String getComponentBomIdAndSetEffectivityInfoForRefDes(String partRefDesToCompare, List<Map> mbomComponentIdList, Map<String, Object> bomComponentEffectivityInfo) {

    	// default BOM Component id is null. So if there is no reference designator match, then BOM Component id is null.
        String bomComponentId = null;

    	// The first matching designator wins; later duplicates are ignored.
    	for(Map mbomComponentId : mbomComponentIdList) {

    		// Sets the effectivity information + BOM Component ID if the reference designator is equal
			if (SoluminaUtils.stringEquals((String) mbomComponentId.get("REF_DES"), partRefDesToCompare)) {
				setBomComponentEffectivityInfo(bomComponentEffectivityInfo, mbomComponentId);
				bomComponentId = (String) mbomComponentId.get("BOM_COMP_ID");
				break;
			}
		}

    	return bomComponentId;
	}

    /**
     * Copies the five effectivity fields of a BOM component row into the target map, overwriting
     * any earlier values.
     */
    protected void setBomComponentEffectivityInfo(Map<String, Object> bomComponentEffectivityInfo,
    		Map mbomComponentId) {

        bomComponentEffectivityInfo.put("UNIT_TYPE", mbomComponentId.get("UNIT_TYPE"));
        bomComponentEffectivityInfo.put("EFF_FROM", mbomComponentId.get("EFF_FROM"));
        bomComponentEffectivityInfo.put("EFF_THRU", mbomComponentId.get("EFF_THRU"));
        bomComponentEffectivityInfo.put("EFF_FROM_DATE", mbomComponentId.get("EFF_FROM_DATE"));
        bomComponentEffectivityInfo.put("EFF_THRU_DATE", mbomComponentId.get("EFF_THRU_DATE"));

    }

	protected void insertStepItems(
            PartDataCollection part,
            Plan plan,
            String operNo,
            String stepNo,
            String refId,
            String blockId,
            OutputParameter itemId,
            String bomLineNo,
            String bomComponentId,
            String phantomKitPartNo,
            String componentUnitType,
            String componentEffFrom,
    		String componentEffThru,
    		Date componentEffFromDate,
    		Date componentEffThruDate
            )
    {

    	// Arguments are positional and must follow the DAO signature exactly. The literal nulls,
    	// "ANY" and "N" fill slots this path never varies. getOrientationFlag() is dereferenced
    	// directly, so a part must always carry an orientation flag.
    	fndStepDao.insertStepItems(
    		plan.getPlanKey(),
    		plan.getPlanID().getPlanVersion(),
    		plan.getPlanID().getPlanRevision(),
    		plan.getPlanAlterations(),
    		operNo,
    		part.getPartNo(),
    		part.getPartChg(),
    		part.getRefDes(),
    		part.getReferenceDesignatorPreferenceRank(),
    		part.getFindNo(),
    		part.getPlndItemQty(),
    		part.getPartAction(),
    		part.getItemNotes(),
    		this.booleanToString(part.getSerialFlag()),
    		this.booleanToString(part.getLotFlag()),
    		this.booleanToString(part.getExpFlag()),
    		this.booleanToString(part.getSpoolFlag()),
    		this.booleanToString(part.getOptDC1Flag()),
    		this.booleanToString(part.getOptDC2Flag()),
    		this.booleanToString(part.getOptDC3Flag()),
    		this.booleanToString(part.getOptDC4Flag()),
    		part.getPlanItemVch1(),
    		part.getPlanItemVch2(),
    		part.getPlanItemVch3(),
    		part.getPlanItemVch4(),
    		part.getPlanItemVch5(),
    		this.charToString(part.getPlanItemFlag1()),
    		this.charToString(part.getPlanItemFlag2()),
    		part.getPlanItemNum1(),
    		part.getPlanItemNum2(),
    		this.booleanToString(part.getOverConsumptionFlag()),
    		part.getOrientationFlag().toString(),
            this.booleanToString(part.getCrossOrderFlag()),
    		part.getItemCategory(),
    		part.getStoreLoc(),
    		part.getUnloadingPoint(),
    		stepNo,
    		this.booleanToString(part.getOptionalFlag()),
    		part.getPlanItemVch6(),
    		part.getPlanItemVch7(),
    		part.getPlanItemVch8(),
    		part.getPlanItemVch9(),
    		part.getPlanItemVch10(),
    		part.getPlanItemVch11(),
    		part.getPlanItemVch12(),
    		part.getPlanItemVch13(),
    		part.getPlanItemVch14(),
    		part.getPlanItemVch15(),
    		part.getPlanItemNum3(),
    		part.getPlanItemNum4(),
    		part.getPlanItemNum5(),
    		part.getPlanItemDate1(),
    		part.getPlanItemDate2(),
    		part.getPlanItemDate3(),
    		part.getPlanItemDate4(),
    		part.getPlanItemDate5(),
    		ConversionUtils.toString(part.getPlanItemFlag3()),
    		ConversionUtils.toString(part.getPlanItemFlag4()),
    		ConversionUtils.toString(part.getPlanItemFlag5()),
    		part.getPlanItemVch255_1(),
    		part.getPlanItemVch255_2(),
    		part.getPlanItemVch255_3(),
    		part.getPlanItemVch4000_1(),
    		part.getPlanItemVch4000_2(),
    		itemId,
    		refId,
    		blockId,
    		null,
    		null,
    		"ANY",
			null,
			null,
    		"N",
    		componentUnitType,
    		componentEffFrom,
    		componentEffThru,
    		componentEffFromDate,
    		componentEffThruDate,
    		part.getItemSubtype(),
    		part.getPartTitle(),
    		part.getStandardPartFlag(),
    		null,
    		bomLineNo,
    		phantomKitPartNo,
    		null,
    		bomComponentId,
    		null,
    		null,
    		part.getUom(),
    		null,
    		null
    	);

    }

	/**
	 * Sets externalPlmNo and externalErpNo on one step item row. Each is "partNo~partChg" (part
	 * A100 at change B gives "A100~B") when the plan has that external number, otherwise null, so
	 * a plan without it clears the column.
	 */
	protected void updateStepItem(PartDataCollection part, Plan plan, Number operKey, Number[] newStepKey,
			Number[] newStepUpdateNumber, OutputParameter itemId) {
		String externalPlmNo = null;
        String externalErpNo = null;

        if (StringUtils.isNotEmpty(plan.getExternalPlmNo())) {
            externalPlmNo = part.getPartNo() + "~" + part.getPartChg();
        }
        if (StringUtils.isNotEmpty(plan.getExternalErpNo())) {
            externalErpNo = part.getPartNo() + "~" + part.getPartChg();
        }

        final UpdateQuery updateStepItem = new UpdateQuery(StepItem.class);
        updateStepItem.set("externalPlmNo", externalPlmNo);
        updateStepItem.set("externalErpNo", externalErpNo);
        updateStepItem.and(updateStepItem.eq("id.planId", plan.getPlanKey()));
        // Keys pass through doubleValue, so an operation key of 5 is compared as BigDecimal 5.0.
        // Only element 0 of the step key and update number arrays is used.
        updateStepItem.and(updateStepItem.eq("id.operKey", BigDecimal.valueOf(operKey.doubleValue())));
        updateStepItem.and(updateStepItem.eq("id.stepKey", BigDecimal.valueOf(newStepKey[0].doubleValue())));
        updateStepItem.and(updateStepItem.eq("id.stepUpdtNo", BigDecimal.valueOf(newStepUpdateNumber[0].doubleValue())));
        // itemId must already hold a value, because getValue() is converted to a string with no
        // null check.
        updateStepItem.and(updateStepItem.eq("item.itemId", itemId.getValue().toString()));
        // A null or empty reference designator is matched as "N/A".
        updateStepItem.and(updateStepItem.eq("refDes", StringUtils.defaultIfEmpty(part.getRefDes(), "N/A")));

        this.dao.executeUpdate(updateStepItem);
	}

    /**
     * Returns null when the plan has no BOM or the part has no phantom kit part number. Otherwise
     * the part's own phantom kit number is returned once some BOM component matches part number,
     * change and phantom kit number together.
     */
    protected String validateAndSetPhantomKitPartNo(PartDataCollection part, Plan plan) {

        String phantomKitPartNo = part.getPhantomKitPartNo();
        if (!StringUtils.isNotEmpty(plan.getBomId()) || !StringUtils.isNotEmpty(phantomKitPartNo)) {
            // return Phantom part NO as null if there is no BOM associated with plan or no phantom kit part no given
            phantomKitPartNo = null;
        } else {
            String planId = plan.getPlanKey();
            Number planVersion = plan.getPlanID().getPlanVersion();
            Number planRevision = plan.getPlanID().getPlanRevision();
            Number planAlterations = plan.getPlanAlterations();
            String planItemId = plan.getItemId();
            String bomId = plan.getBomId();
            // Left null so the lookup is not filtered and every BOM component is scanned.
            String whereClause = null;

            // set once a BOM component matches part no, part change and phantom kit part no
            boolean isValidPhantomKitPartNo = false;

            List phnatomKitPartNoValueList = fndPartDao.selectMbomComponentPartNoLoookup(planId, planVersion, planRevision, planAlterations,
                    planItemId, bomId, null, whereClause, null);

            Iterator mbomCompRecord = phnatomKitPartNoValueList.iterator();
            // Scanning stops at the first matching component.
            while(mbomCompRecord.hasNext() && !isValidPhantomKitPartNo) {
                Map map = (Map) mbomCompRecord.next();
                // get value from map
                final String dbPartNo = (String) map.get("PART_NO");
                final String dbPartChange = (String) map.get("PART_CHG");
                final String dbPhantomKitPartNo = (String) map.get("PHANTOM_KIT_PART_NO");
                if (SoluminaUtils.stringEquals(part.getPartNo(), dbPartNo)
                     && SoluminaUtils.stringEquals(part.getPartChg(), dbPartChange)
                      && SoluminaUtils.stringEquals(part.getPhantomKitPartNo(), dbPhantomKitPartNo)) {

                    isValidPhantomKitPartNo = true;
                }
            }
            if (!isValidPhantomKitPartNo) { // phantom kit Part No was invalid
                // Raised when no row matched, which includes an empty lookup result.
                message.raiseBISError("MFI_68E667E528A04750BC8E305D03EBF0F5");
            }
        }

        return phantomKitPartNo;
    }

    /**
     * Throws a ValidationException naming the part number and change when the part is not valid
     * for the operation.
     */
    protected void validateOperationPart(PartDataCollection part, Plan plan) {
        boolean isValidPart = planApplicationDao.selectIsValidOperPart(part);
        if (!isValidPart) {
            Errors e = getErrorMessageForPlan(plan);
            e.reject(
                    "",
                    message.buildMessage(
                            "",
                            "MFI_7069CF6D3E2840E49D6D8C002DEF7838",
                            part.getPartNo(), part.getPartChg()));
            throw new ValidationException(e);
        }
    }

    /**
     * Makes sure the part's UOM exists through bomApplication, then replaces the part's UOM with
     * the one it returns. Serialized parts ask for an integer UOM. A null serial flag counts as
     * not serialized. Nothing happens when the UOM is empty.
     */
    protected void updateStepItemUom(PartDataCollection part) {
        if (StringUtils.isNotEmpty(part.getUom())) {
            Boolean uomIntegerFlag = false;
            if (part.getSerialFlag() != null && part.getSerialFlag()) {
                uomIntegerFlag = true;
            }
            UomDef uomDef = (UomDef) bomApplication.checkExistanceAndCreateUom(part.getUom(), uomIntegerFlag);
            part.changeUom(uomDef.getUom());
        }
    }

    /**
    * Inserts the added steps of all plan operations together with their instructions
    * @param plan Plan object
    * @throws ValidationException
    */
    private void insertPlanSteps(Plan plan) throws ValidationException {
        Iterator operIter = plan.getAllOperations();

        while (operIter.hasNext()) {
            Operation operation = (Operation) operIter.next();
            Iterator stepIter = operation.getAddedSteps();

            // Steps not yet in the database are collected for one batch insert. Steps that already
            // exist are updated immediately.
            StringBuffer stepNumbers = new StringBuffer();

            boolean isFirst = true;
            while (stepIter.hasNext()) {
                Step step = (Step) stepIter.next();
                Map map = null;
                List stepList = this.fndIStepDao.selectStepInformation(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(),
                        operation.getOperationId().getOperationNumber(), step.getStepId().getStepNumber());
                if (stepList == null || stepList.isEmpty()) {
                    // Only the first number is written without a leading ";".
                    if (isFirst) {
                        stepNumbers = new StringBuffer();
                        stepNumbers.append(step.getStepId().getStepNumber());
                        isFirst = false;
                    }
                    else {
                        stepNumbers.append(";" + step.getStepId().getStepNumber());
                    }
                }
                else {
                    // Only the first row returned for the step is used.
                    map = (Map) stepList.get(0);
                    // Cast directly, so the DAO must return STEP_KEY and STEP_UPDT_NO as
                    // BigDecimal.
                    BigDecimal stepKey = (BigDecimal) map.get("STEP_KEY");
                                    BigDecimal stepUpdtNo = (BigDecimal) map.get("STEP_UPDT_NO");
                    ((StepImpl) step).setStepUpdtNo(stepUpdtNo);
                    ((StepImpl)step).setStepKey(stepKey);
                    this.planApplicationDao.selectStepUpdtNo(plan, step);
                    updateStep(plan, operation, step);
                }

            }

            // The buffer is never null. The batch insert runs only when at least one step was new.
            if (stepNumbers != null && stepNumbers.length() > 0) {
                // All new step numbers go to the DAO in one call as a semicolon-separated list,
                // for example "10;20;30".
                insertSteps(plan, operation, stepNumbers.toString());
            }


            // Second pass: insert text, parts, tools, data collections and buyoffs of each step
            Iterator stepIter2 = operation.getAddedSteps();
            while (stepIter2.hasNext()) {
                Step step = (Step) stepIter2.next();
                this.insertStepText(step, plan);

                Iterator stepPartIter = step.getStepInstruction().getAddedComponents();

                List<PartDataCollection> partdatColList = new ArrayList<PartDataCollection>();
                // Parts are inserted in ascending order of part action, which must be non-null on
                // every part. An empty iterator leaves the list empty.
                if (stepPartIter.hasNext()) {
                    partdatColList = IteratorUtils.toList(stepPartIter);
                 // Sort the parts by part action
                    partdatColList.sort((p1, p2) -> p1.getPartAction().compareTo(p2.getPartAction()));
                }

                for (PartDataCollection part : partdatColList) {
                    logger.info("Inserting partNo: " + part.getPartNo() + " partChange: " + part.getPartChg() + " into operNo " + operation.getOperationId().getOperationNumber() + " stepNo " + step.getStepId().getStepNumber());
                    this.insertStepItem(part, plan, step);
                }

                Iterator stepToolIter = step.getStepInstruction().getAddedTools();
                while (stepToolIter.hasNext()) {
                    ToolDataCollection tool = (ToolDataCollection) stepToolIter.next();
                    logger.info("Inserting toolNo: " + tool.getToolNumber() + " toolChange: " + tool.getToolChange() + " into operNo " + operation.getOperationId().getOperationNumber() + " stepNo " + step.getStepId().getStepNumber());
                    this.insertStepTool(tool, plan, step);
                }

                // Unlike steps, parts and tools, every data collection and every buyoff of the
                // instruction is inserted here, not only the added ones.
                Iterator stepDCIter = step.getStepInstruction().getAllDataCollections();
                while (stepDCIter.hasNext()) {
                    ParametricDataCollection parametricDC = (ParametricDataCollection) stepDCIter.next();
                    logger.info("Inserting parametric Data Collection: " + parametricDC.getDatColType() + " into operNo " + operation.getOperationId().getOperationNumber() + " stepNo " + step.getStepId().getStepNumber());
                    this.insertStepParametricDC(parametricDC, plan, step);
                }

                Iterator stepBuyoffIter = step.getStepInstruction().getAllBuyoffs();
                while (stepBuyoffIter.hasNext()) {
                    Buyoff buyoff = (Buyoff) stepBuyoffIter.next();
                    logger.info("Inserting buyoff: " + buyoff.getBuyoffType() + " into operNo " + operation.getOperationId().getOperationNumber() + " stepNo " + step.getStepId().getStepNumber());
                    this.insertStepBuyoff(buyoff, plan, step);
                }
            }
        }
    }

    /**
    * Calls insertSteps to insert the new Step
    * @param plan Plan
    * @param operation Operation
    */
    private void insertSteps(Plan plan, Operation operation, String stepNumber) {
        // The step type is passed as "STEP".
        this.fndStepDao.insertSteps(plan.getPlanKey(),
                plan.getPlanID().getPlanVersion(),
                plan.getPlanID().getPlanRevision(),
                plan.getPlanAlterations(),
                operation.getOperationId().getOperationNumber(),
                stepNumber.toString(),
                null,
                "Step".toUpperCase(),
                operation.getOperationKey(),
                null,null,null,
                null,null,null,null,
                null,null);

        // After the batch insert, the generated STEP_KEY and STEP_UPDT_NO are read back for each
        // added step. Steps still not found are skipped.
        Iterator stepIter = operation.getAddedSteps();
        while (stepIter.hasNext()) {
            Step step = (Step) stepIter.next();
            Map map = null;
            List stepList = this.fndIStepDao.selectStepInformation(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID().getPlanRevision(),
                    plan.getPlanAlterations(), operation.getOperationId().getOperationNumber(), step.getStepId().getStepNumber());
            if (stepList != null && !stepList.isEmpty()) {
                map = (Map) stepList.get(0);
                // Converted rather than cast, so any numeric type from the DAO is accepted.
                BigDecimal stepKey = ConversionUtils.toBigDecimal(map.get("STEP_KEY"));
                BigDecimal stepUpdtNo = ConversionUtils.toBigDecimal(map.get("STEP_UPDT_NO"));
                ((StepImpl) step).setStepUpdtNo(stepUpdtNo);
                ((StepImpl) step).setStepKey(stepKey);
                this.planApplicationDao.selectStepUpdtNo(plan, step);
                updateStep(plan, operation, step);
            }
        }
    }

    /**
    * Calls updateStep to update the values for step
    * @param plan
    * @param operation
    * @param step
    */
    private void updateStep(Plan plan, Operation operation, Step step) {
        // One-element arrays act as out-parameters filled by startStepUpdate. The new key and
        // update number are then read at index 0.
        Number[] newStepKey = new Number[1];
        Number[] newStepUpdateNumber = new Number[1];

        // Must run before updateStep, which writes to the key and update number this call
        // produces.
        this.stepHelper.startStepUpdate(plan.getPlanKey(),
                plan.getPlanID().getPlanVersion(),
                plan.getPlanID().getPlanRevision(),
                plan.getPlanAlterations(),
                operation.getOperationId().getOperationNumber(),
                step.getStepId().getStepNumber(),
                "OPER",
                newStepKey,
                newStepUpdateNumber);
        // The step is saved with status "INSERTED" under the current user name.
        this.fndIStepDao.updateStep(plan.getPlanKey(),
            operation.getOperationKey(),
            newStepKey[0],
            newStepUpdateNumber[0],
            step.getStepTitle(),
            step.getPlanStepVch1(),
            step.getPlanStepVch2(),
            step.getPlanStepVch3(),
            step.getPlanStepVch4(),
            step.getPlanStepVch5(),
            step.getPlanStepNum1(),
            step.getPlanStepNum2(),
            ConversionUtils.toString(step.getPlanStepFlag1()),
            ConversionUtils.toString(step.getPlanStepFlag2()),
            ContextUtil.getUsername(),
            StringUtils.upperCase("INSERTED"),
            step.getPlanStepVch6(),
            step.getPlanStepVch7(),
            step.getPlanStepVch8(),
            step.getPlanStepVch9(),
            step.getPlanStepVch10(),
            step.getPlanStepVch11(),
            step.getPlanStepVch12(),
            step.getPlanStepVch13(),
            step.getPlanStepVch14(),
            step.getPlanStepVch15(),
            step.getPlanStepNum3(),
            step.getPlanStepNum4(),
            step.getPlanStepNum5(),
            step.getPlanStepDate1(),
            step.getPlanStepDate2(),
            step.getPlanStepDate3(),
            step.getPlanStepDate4(),
            step.getPlanStepDate5(),
            ConversionUtils.toString(step.getPlanStepFlag3()),
            ConversionUtils.toString(step.getPlanStepFlag4()),
            ConversionUtils.toString(step.getPlanStepFlag5()),
            step.getPlanStepVch255_1(),
            step.getPlanStepVch255_2(),
            step.getPlanStepVch255_3(),
            step.getPlanStepVch4000_1(),
            step.getPlanStepVch4000_2(),
            NumberUtils.INTEGER_ZERO
            );
    }

    /**
    * Applies the operation number mask to the previous operations of every plan operation
    */
    protected void setMaskedPreviousOperNo(Plan plan) {
        Iterator allOperIter = plan.getAllOperations();
        // The mask is read once and applied to every previous operation of every operation. An
        // operation that precedes several others is masked each time it is reached.
        String mask = serialDao.selectParameterValue("OPER_NUM_MASK", "FOUNDATION");

        while (allOperIter.hasNext()) {
            Operation oper = (Operation) allOperIter.next();

            Operation[] previousOpers = plan.getPreviousOperations(oper.getOperationId().getOperationNumber());
            for (Operation previousOper : previousOpers) {
                previousOper.getOperationId().getOperationNumber();
                this.setMaskedOperationNo(mask, previousOper);
            }

        }
    }

    /**
    * Inserts the plan OFD nodes and links them to their predecessors and successors
    * @param plan
    * @param stopAtFirstError
    * @throws ValidationException
    */
    protected void insertPlanOfd(Plan plan, boolean stopAtFirstError) throws ValidationException {
        //Set the masked operation numbers first
        this.setMaskedPreviousOperNo(plan);

        // Order matters: previous operation numbers are masked, the existing OFD is deleted, nodes
        // are inserted, and only then are they linked.
        PlanOFD planOfd = plan.getPlanOfd();
        List errorList = new ArrayList();
        Errors e = this.getErrorMessageForPlan(plan);

        // The OFD returned from the delete replaces the one taken from the plan and is the one
        // iterated below.
        planOfd = this.deletePlanOFD(plan, planOfd, e);

        Iterator iter = planOfd.getPlanNodes();

        while (iter.hasNext()) {
            PlanOFDNode planOfdNode = (PlanOFDNode) iter.next();
            ListOrderedMap operKeyMap = this.getOperKeyAndUpdtNo(plan, planOfdNode.getNodeNo());
            BigDecimal operationKey = ConversionUtils.toBigDecimal(operKeyMap.get("OPER_KEY"));

            // A failed plan update number check only records an error; the node is still inserted.
            // Errors are raised together by throwValidationException at the end.
            if (!this.planApplicationDao.selectPlanUpdtNo(plan)) {
                e.reject("", this.message.buildMessage("", "MFI_0466A2A0B50343528C03910CBEA65A96", plan.getPlanKey(),
                        plan.getPlanID().getPlanVersion().toString(), plan.getPlanID().getPlanRevision().toString(), plan.getPlanAlterations().toString()));
            }

            String nodeId = this.getNodeId(plan, operationKey);
            this.ofdDao.insertNewNode(plan.getPlanKey(),
                    plan.getPlanUpdtNo(),
                    operationKey,
                    planOfdNode.getNodeNo(),
                    planOfdNode.getNodeTitle(),
                    planOfdNode.getNodeRow(),
                    planOfdNode.getNodeColumn(),
                    nodeId);

            logger.debug("OFD node created for operation " + planOfdNode.getNodeNo() + " operKey " + operationKey + " planUpdtNo " + plan.getPlanUpdtNo());
            this.populatePlanNodeIds(plan, planOfdNode);
        }

        // Links are made in a separate pass so every node already exists when it is linked to its
        // predecessors and successors.
        Iterator iterLinks = planOfd.getPlanNodes();
        while (iterLinks.hasNext()) {
            PlanOFDNode planOfdNode = (PlanOFDNode) iterLinks.next();
            List predNodes = planOfdNode.getPredNodes();

            this.linkCurrentNodeToPredecessorNode(plan, planOfdNode, predNodes);
            //linking the successors as well
            this.linkCurrentNodeToSuccessorNode(plan, planOfdNode);
        }

        this.throwValidationException(stopAtFirstError, errorList, e);
        // Runs after the error check, resetting the needs-review flag to "N" for the plan at its
        // current update number.
        this.planDao.updateNeedsReviewFlag("N", plan.getPlanKey(), plan.getPlanUpdtNo());
    }

}
