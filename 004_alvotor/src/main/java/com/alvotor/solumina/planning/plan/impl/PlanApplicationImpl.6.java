package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ProjectionQuery;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.planning.plan.Buyoff;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfpl.domain.StepDatCol;
import com.alvotor.solumina.sfpl.domain.StepDatColId;
import com.alvotor.solumina.sfpl.domain.StepRev;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.collections.IteratorUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.validation.Errors;

public class PlanApplicationImpl implements PlanApplication {
    private PlanDao planApplicationDao;

    protected DAO dao;

    private IStepDao stepDao;

    private IStepHelper stepHelper;

    private IStep fndStepDao;

    private IMessage message;

    /**
     * Copies the stored settings of an existing operation-level data collection onto the edited
     * one and rewrites that row. If no stored row matches, nothing is written.
     */
    private void updateOperStepDataCollection(final Plan plan, final Operation newOper, final ParametricDataCollection newStepDC) {
        String operationNumber = null;
        String stepNo = null;
        Number operationKey = null;
        Number stepKey = null;
        Number stepUpdtNo = null;

        if (newOper instanceof Operation) {
            operationNumber = newOper.getOperationId().getOperationNumber();
            operationKey = newOper.getOperationKey();
            // Operation-level rows are stored under the step number "...". deleteStepBuyoff falls
            // back to the same value, so the two must stay in step.
            stepNo = "...";
        }

        final ProjectionQuery stepRevInfo = new ProjectionQuery(StepRev.class);
        stepRevInfo.addProperty("id.stepKey").addProperty("stepUpdtNo");
        stepRevInfo.where(stepRevInfo.eq("id.planId", plan.getPlanKey())).and(stepRevInfo.eq("id.planVersion", plan.getPlanID().getPlanVersion()))
                .and(stepRevInfo.eq("id.planRevision", plan.getPlanID().getPlanRevision())).and(stepRevInfo.eq("id.planAlterations", plan.getPlanAlterations()))
                .and(stepRevInfo.eq("id.operKey", operationKey)).and(stepRevInfo.eq("stepNo", stepNo));

        final List stepRevList = dao.select(stepRevInfo);

        // Only the last row's keys survive the loop. The query has no ordering, so if several
        // revisions match, the database's return order decides which one wins. With no rows, both
        // keys stay null.
        for (final ListIterator stepRevListIterator = stepRevList.listIterator(); stepRevListIterator.hasNext();) {

            final Object row[] = (Object[]) stepRevListIterator.next();
            stepKey = (Number) row[0];
            stepUpdtNo = (Number) row[1];
        }

        StepDatColId stepDatColId = new StepDatColId();

        stepDatColId.setPlanId(plan.getPlanKey());
        stepDatColId.setOperKey((BigDecimal) operationKey);
        stepDatColId.setStepKey((BigDecimal) stepKey);
        stepDatColId.setDatColId(newStepDC.getDatColId());
        stepDatColId.setStepUpdtNo((BigDecimal) stepUpdtNo);

        StepDatCol stepDC = (StepDatCol) dao.get(StepDatCol.class, stepDatColId);
        // Only a collection that already has a stored row is updated. A collection with no
        // matching row is skipped without error.
        if (stepDC != null) {
            // The stored cross-order and optional flags overwrite the ones on newStepDC, so values
            // the caller set there are discarded. Both stored flags must be non-null here.
            newStepDC.changeCrossOrderFlag(ConversionUtils.toBoolean(stepDC.getCrossOrderFlag().toString()));
            newStepDC.changeOptionalFlag(ConversionUtils.toBoolean(stepDC.getOptionalFlag().toString()));
            final String stdDataCollectionId = planApplicationDao.selectStdDataCollectionId(newStepDC);
            // Display line, ref id, calc flag, decimal digits, block id and every
            // user-configurable field are taken from the stored row. Only limits, UOM, title,
            // certificate and orientation come from the edited collection.
            fndStepDao.updateStepDatCol(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(), operationNumber, stepNo,
                    newStepDC.getDatColId(), (String) ((ParametricDataCollectionImpl) newStepDC).getUserField("DAT_COL_LIMIT_ID"), stdDataCollectionId, newStepDC.getDatColCert(),
                    null, operationKey, stepKey, stepUpdtNo, newStepDC.getDatColUom(), newStepDC.getTitle(), StringUtils.defaultIfEmpty(newStepDC.getUpperLimit(), null),
                    StringUtils.defaultIfEmpty(newStepDC.getLowerLimit(), null), StringUtils.defaultIfEmpty(newStepDC.getTargetValue(), null), stepDC.getDisplayLineNo(),
                    ConversionUtils.toString(((ParametricDataCollectionImpl) newStepDC).getOrientationFlag()), ConversionUtils.toString(newStepDC.getCrossOrderFlag()),
                    stepDC.getRefId(), ConversionUtils.toString(newStepDC.getOptionalFlag()), ConversionUtils.toString(stepDC.getCalcDcFlag()), null, null, stepDC.getNumDecimalDigits(),
                    stepDC.getBlockId(), stepDC.getUcfStepDcVch1(), stepDC.getUcfStepDcVch2(), stepDC.getUcfStepDcVch3(), stepDC.getUcfStepDcVch4(), stepDC.getUcfStepDcVch5(),
                    stepDC.getUcfStepDcVch6(), stepDC.getUcfStepDcVch7(), stepDC.getUcfStepDcVch8(), stepDC.getUcfStepDcVch9(), stepDC.getUcfStepDcVch10(), stepDC.getUcfStepDcVch11(),
                    stepDC.getUcfStepDcVch12(), stepDC.getUcfStepDcVch13(), stepDC.getUcfStepDcVch14(), stepDC.getUcfStepDcVch15(), stepDC.getUcfStepDcNum1(), stepDC.getUcfStepDcNum2(),
                    stepDC.getUcfStepDcNum3(), stepDC.getUcfStepDcNum4(), stepDC.getUcfStepDcNum5(), stepDC.getUcfStepDcDate1(), stepDC.getUcfStepDcDate2(), stepDC.getUcfStepDcDate3(),
                    stepDC.getUcfStepDcDate4(), stepDC.getUcfStepDcDate5(), ConversionUtils.toString(stepDC.getUcfStepDcFlag1()), ConversionUtils.toString(stepDC.getUcfStepDcFlag2()),
                    ConversionUtils.toString(stepDC.getUcfStepDcFlag3()), ConversionUtils.toString(stepDC.getUcfStepDcFlag4()), ConversionUtils.toString(stepDC.getUcfStepDcFlag5()),
                    stepDC.getUcfStepDcVch2551(), stepDC.getUcfStepDcVch2552(), stepDC.getUcfStepDcVch2553(), stepDC.getUcfStepDcVch40001(), stepDC.getUcfStepDcVch40002());

        }

    }

    /**
     * Rejects an unsupported data collection type with a ValidationException before anything is
     * written.
     */
    private void insertOperationParametricDC(final ParametricDataCollection parametricDC, final Plan plan, final Operation oper) {
        String operNo = null;
        String stepNo = null;
        String refId = null;
        String blockId = null;
        Number operKey = null;

        final boolean isValidParamDC = planApplicationDao.selectisValidOperParamDC(parametricDC);
        if (!isValidParamDC) {
            Errors e = getErrorMessageForPlan(plan);
            e.reject("", message.buildMessage("", "MFI_304E69222DA8417B84DEE2B0C05B7CE1", parametricDC.getDatColType()));
            throw new ValidationException(e);
        }

        if (oper instanceof Operation) {
            operNo = oper.getOperationId().getOperationNumber();
            stepNo = "...";
            operKey = oper.getOperationKey();
        }
        // One-element arrays serve as out-parameters. startStepUpdate fills them with the step key
        // and update number and returns the operation key.
        final Number[] newStepKey = new Number[1];
        final Number[] newStepUpdateNumber = new Number[1];
        final Number newOperationKey = stepHelper.startStepUpdate(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(),
                operNo, stepNo, "OPER", newStepKey, newStepUpdateNumber);

        // Loads any existing ref id and block id into parametricDC. Both stay null when the
        // collection has none yet.
        planApplicationDao.selectStepParamDCRefId(plan.getPlanKey(), newOperationKey, newStepKey[0], newStepUpdateNumber[0], parametricDC);
        refId = ((ParametricDataCollectionImpl) parametricDC).getRefId();
        blockId = ((ParametricDataCollectionImpl) parametricDC).getBlockId();
        // With no ref id yet, a text reference is created first and stored back on the object. The
        // insert below reads refId and blockId from parametricDC, not from these locals.
        if (refId == null) {

            HtReferenceObject htReferenceObject = new HtReferenceObject();
            updateOperOrStepText(plan, oper, htReferenceObject, "PARAMETRIC_DC");
            refId = htReferenceObject.getRefId();
            blockId = htReferenceObject.getBlockId();
            ((ParametricDataCollectionImpl) parametricDC).setRefId(refId);
            ((ParametricDataCollectionImpl) parametricDC).setBlockId(blockId);
        }

        final String stdDataCollectionId = planApplicationDao.selectStdDataCollectionId(parametricDC);
        fndStepDao.insertStepDatCol(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(), operNo, stepNo,
                ((ParametricDataCollectionImpl) parametricDC).getRefId(), stdDataCollectionId, parametricDC.getDatColCert(), null, parametricDC.getDatColUom(), parametricDC.getTitle(),
                StringUtils.defaultIfEmpty(parametricDC.getUpperLimit(), null), StringUtils.defaultIfEmpty(parametricDC.getLowerLimit(), null),
                StringUtils.defaultIfEmpty(parametricDC.getTargetValue(), null), "Unit Centric", "N", "N", ((ParametricDataCollectionImpl) parametricDC).getBlockId(), "N", null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

    }

    /**
     * Replaces buyoffs wholesale. Every old buyoff of the matching operation or step is deleted,
     * then every current one is inserted again, so unchanged buyoffs also get fresh rows.
     */
    protected void saveOperStepBuyoffs(final Plan plan, final Plan oldPlan, final Object newOperStep) {
        Iterator<Buyoff> buyoffIter = null;

        if (newOperStep != null) {
            if (newOperStep instanceof Operation && ((Operation) newOperStep).getOperationInstruction() != null) {
                buyoffIter = ((Operation) newOperStep).getOperationInstruction().getAllBuyoffs();
            } else if (newOperStep instanceof Step && ((Step) newOperStep).getStepInstruction() != null) {
                buyoffIter = ((Step) newOperStep).getStepInstruction().getAllBuyoffs();
            }
        }

        // Deletion runs against oldPlan before the inserts. Reordering these steps would delete
        // the rows just inserted.
        deleteRemovedBuyoffs(oldPlan, newOperStep);

        if (buyoffIter != null) {
            while (buyoffIter.hasNext()) {

                final Buyoff newStepBuyoff = buyoffIter.next();
                insertStepBuyoff(newStepBuyoff, plan, newOperStep);
            }
        }
    }

    /**
     * oldPlan must be non-null whenever newOperStep is. When oldPlan has no counterpart, as for a
     * newly added operation or step, nothing is deleted.
     */
    private void deleteRemovedBuyoffs(final Plan oldPlan, final Object newOperStep) {

        if (newOperStep != null) {
            if (newOperStep instanceof Step) {
                final Step oldStep = oldPlan.findStep((Step) newOperStep);
                if (oldStep != null && oldStep.getStepInstruction() != null) {
                    final Iterator<Buyoff> oldBuyoffIter = oldStep.getStepInstruction().getAllBuyoffs();
                    while (oldBuyoffIter.hasNext()) {
                        final Buyoff oldBuyoff = oldBuyoffIter.next();
                        deleteAndCleanupStepBuyoff(oldPlan, oldStep, oldBuyoff);
                    }
                }
            } else if (newOperStep instanceof Operation) {
                final Operation oldOper = oldPlan.findOperation((Operation) newOperStep);

                if (oldOper != null && oldOper.getOperationInstruction() != null) {
                    final Iterator<Buyoff> oldOperBuyoffIter = oldOper.getOperationInstruction().getAllBuyoffs();
                    while (oldOperBuyoffIter.hasNext()) {
                        final Buyoff oldBuyoff = oldOperBuyoffIter.next();
                        deleteAndCleanupOperBuyoff(oldPlan, oldOper, oldBuyoff);
                    }
                }
            }
        }

    }

    protected void deleteAndCleanupOperBuyoff(final Plan oldPlan, final Operation oldOper, final Buyoff oldBuyoff) {
        // Buyoffs in the PlanOperQAText block are kept. The match ignores case, and a null block
        // id counts as a different block, so such buyoffs are deleted.
        if (isNotPlanOperQAText(oldBuyoff.getBlockId())) {
            final String refId = ((BuyoffImpl) oldBuyoff).getRefId();

            // A null step number makes deleteStepBuyoff address the operation-level step "...".
            final boolean cleanUpText = deleteStepBuyoff(oldPlan.getPlanKey(), oldPlan.getPlanID().getPlanVersion(), oldPlan.getPlanID().getPlanRevision(), oldPlan.getPlanAlterations(),
                    oldOper.getOperationId().getOperationNumber(), null, oldBuyoff);
            if (cleanUpText) {
                cleanupPlanOperStepText(oldPlan, oldOper, refId);
            }
        }

    }

    /**
     * True for null as well as for any other block id.
     */
    protected boolean isNotPlanOperQAText(final String blockId) {
        return !"PlanOperQAText".equalsIgnoreCase(blockId);
    }

    protected boolean isNotPlanStepQAText(final String blockId) {
        return !"PlanStepQAText".equalsIgnoreCase(blockId);
    }

    protected void deleteAndCleanupStepBuyoff(final Plan oldPlan, final Step oldStep, final Buyoff oldBuyoff) {
        if (isNotPlanStepQAText(oldBuyoff.getBlockId())) {
            final String refId = ((BuyoffImpl) oldBuyoff).getRefId();

            final boolean cleanUpText = deleteStepBuyoff(oldPlan.getPlanKey(), oldPlan.getPlanID().getPlanVersion(), oldPlan.getPlanID().getPlanRevision(), oldPlan.getPlanAlterations(),
                    oldStep.getOperation().getOperationId().getOperationNumber(), oldStep.getStepId().getStepNumber(), oldBuyoff);
            if (cleanUpText) {
                cleanupPlanOperStepText(oldPlan, oldStep, refId);
            }
        }

    }

    /**
     * Strips refId from the instruction text read back from the database and saves it. The update
     * still runs when no text was found, writing whatever text the object already holds.
     */
    protected void cleanupPlanOperStepText(final Plan oldPlan, final Object oldOperStep, final String refId) {
        if (oldOperStep instanceof Step) {
            final String oldStepText = planApplicationDao.selectPlanStepText(oldPlan, (Step) oldOperStep);
            if (oldStepText != null) {
                ((Step) oldOperStep).getStepInstruction().changeInstructionText(removeRefIdFromText(oldStepText, refId));
            }
            planApplicationDao.updatePlanStepText(oldPlan, (Step) oldOperStep);

        } else if (oldOperStep instanceof Operation) {
            final String oldOperText = planApplicationDao.selectPlanOperationText(oldPlan, (Operation) oldOperStep, "HEADER_PLANNING");
            if (oldOperText != null) {
                ((Operation) oldOperStep).getOperationInstruction().changeInstructionText(removeRefIdFromText(oldOperText, refId));
            }
            planApplicationDao.updatePlanOperationText(oldPlan, (Operation) oldOperStep);
        }
    }

    /**
     * Returns true only when no buyoff with this ref id remains after the delete. Callers then
     * remove the reference from the instruction text, which happens only once its last user is
     * gone.
     */
    protected boolean deleteStepBuyoff(final String planId, final BigDecimal planVersion, final BigDecimal planRevision, final BigDecimal planAlterations, final String operationNumber,
            String stepNumber, final Buyoff oldBuyoff) {

        final Number[] newStepKey = new Number[1];
        final Number[] newStepUpdateNumber = new Number[1];

        stepNumber = StringUtils.defaultIfEmpty(stepNumber, "...");
        final Number newOperationKey = stepHelper.startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber, "OPER", newStepKey, newStepUpdateNumber);

        // Only the first returned id is used. If none is found, the empty string is passed on to
        // the slide lookup, the delete and the existence check.
        String buyoffId = "";
        final List buyoffIdList = stepDao.selectBuyoffIds(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], ((BuyoffImpl) oldBuyoff).getRefId());
        final Iterator buyoffIdIterator = buyoffIdList.listIterator();
        if (buyoffIdIterator.hasNext()) {
            final Map buyoffIdMap = (Map) buyoffIdIterator.next();
            buyoffId = (String) buyoffIdMap.get("BUYOFF_ID");
        }

        // A missing slide record is not an error. The slide reference is deleted only when both
        // the slide id and the embedded ref id are non-empty.
        try {
            final Map slideInfoMap = stepDao.selectSlideInformation(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], null, null, null, buyoffId, "Buyoff", "SFPL_STEP_BUYOFF");

            final String slideId = (String) slideInfoMap.get("SLIDE_ID");
            final String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
            if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
                stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
            }
        } catch (final EmptyResultDataAccessException e) {
        }

        // The delete must come before the existence check, so the check sees the state after
        // removal.
        planApplicationDao.deleteStepBuyoff(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], buyoffId);

        final boolean stepBuyoffExists = stepDao.selectStepBuyoffExists(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], buyoffId, ((BuyoffImpl) oldBuyoff).getRefId());

        if (!stepBuyoffExists) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Old parts are deleted and the new ones inserted before old tools are deleted and new tools
     * inserted. Both iterators are taken before any deletion.
     */
    protected void saveOperStepPartsTools(final Plan plan, final Plan oldPlan, final Object newOperOrStep) throws ValidationException {
        Iterator<PartDataCollection> partIter = null;
        Iterator<ToolDataCollection> toolIter = null;

        // A null newOperOrStep fails both instanceof tests. Both iterators then stay null and
        // nothing is inserted.
        if (newOperOrStep instanceof Operation && ((Operation) newOperOrStep).getOperationInstruction() != null) {
            partIter = ((Operation) newOperOrStep).getOperationInstruction().getAllComponents();
            toolIter = ((Operation) newOperOrStep).getOperationInstruction().getAllTools();
        } else if (newOperOrStep instanceof Step && ((Step) newOperOrStep).getStepInstruction() != null) {
            partIter = ((Step) newOperOrStep).getStepInstruction().getAllComponents();
            toolIter = ((Step) newOperOrStep).getStepInstruction().getAllTools();
        }

        deleteRemovedOperStepParts(oldPlan, newOperOrStep);

        if (partIter != null) {
            List<PartDataCollection> partdatColList = new ArrayList<PartDataCollection>();
            // Every part action must be non-null for the comparison. List.sort is stable, so parts
            // with equal actions keep their iterator order. An empty iterator leaves the list
            // empty.
            if (partIter.hasNext()) {
                partdatColList = IteratorUtils.toList(partIter);
                // Insert parts ordered by their part action
                partdatColList.sort((p1, p2) -> p1.getPartAction().compareTo(p2.getPartAction()));
            }
            for (final PartDataCollection newStepPart : partdatColList) {
                insertStepItem(newStepPart, plan, newOperOrStep);
            }

        }

        // Tool deletion runs only after all parts are inserted.
        deleteRemovedOperStepTools(oldPlan, newOperOrStep);

        if (toolIter != null) {
            while (toolIter.hasNext()) {
                final ToolDataCollection newStepTool = toolIter.next();
                insertStepTool(newStepTool, plan, newOperOrStep);
            }
        }

    }

    protected void deleteRemovedOperStepParts(final Plan oldPlan, final Object newOperOrStep) {
        if (newOperOrStep != null) {
            if (newOperOrStep instanceof Step) {
                final Step oldStep = oldPlan.findStep((Step) newOperOrStep);
                if (oldStep != null && oldStep.getStepInstruction() != null) {
                    final Iterator<PartDataCollection> oldStepPartsIter = oldStep.getStepInstruction().getAllComponents();
                    while (oldStepPartsIter.hasNext()) {
                        final PartDataCollection oldPart = oldStepPartsIter.next();
                        deleteAndCleanupStepPart(oldPlan, oldStep, oldPart);
                    }
                }
            } else if (newOperOrStep instanceof Operation) {
                final Operation oldOper = oldPlan.findOperation((Operation) newOperOrStep);
                if (oldOper != null && oldOper.getOperationInstruction() != null) {
                    final Iterator<PartDataCollection> oldOperPartsIter = oldOper.getOperationInstruction().getAllComponents();
                    while (oldOperPartsIter.hasNext()) {
                        final PartDataCollection oldPart = oldOperPartsIter.next();
                        deleteAndCleanupOperPart(oldPlan, oldOper, oldPart);
                    }
                }
            }
        }

    }

    /**
     * Same rule as buyoffs. Parts in the PlanOperQAText block are kept, and the text reference is
     * cleaned only when deleteStepItem reports it unused. Item id and reference designator pick
     * the row.
     */
    protected void deleteAndCleanupOperPart(final Plan oldPlan, final Operation oldOper, final PartDataCollection oldPart) {
        if (isNotPlanOperQAText(((PartDataCollectionImpl) oldPart).getBlockId())) {
            final String refId = ((PartDataCollectionImpl) oldPart).getRefId();
            final String itemId = oldPart.getItemId();
            // A null step number addresses the operation-level row.
            final boolean cleanUpText = deleteStepItem(oldPlan.getPlanKey(), oldPlan.getPlanID().getPlanVersion(), oldPlan.getPlanID().getPlanRevision(), oldPlan.getPlanAlterations(),
                    oldOper.getOperationId().getOperationNumber(), null, itemId, oldPart.getRefDes(), refId);
            if (cleanUpText) {
                cleanupPlanOperStepText(oldPlan, oldOper, refId);
            }
        }

    }

    /**
     * Step counterpart of deleteAndCleanupOperPart. It keeps PlanStepQAText parts and needs
     * oldStep's operation to resolve the operation number.
     */
    protected void deleteAndCleanupStepPart(final Plan oldPlan, final Step oldStep, final PartDataCollection oldPart) {
        if (isNotPlanStepQAText(((PartDataCollectionImpl) oldPart).getBlockId())) {
            final String refId = ((PartDataCollectionImpl) oldPart).getRefId();
            final String itemId = oldPart.getItemId();
            final boolean cleanUpText = deleteStepItem(oldPlan.getPlanKey(), oldPlan.getPlanID().getPlanVersion(), oldPlan.getPlanID().getPlanRevision(), oldPlan.getPlanAlterations(),
                    oldStep.getOperation().getOperationId().getOperationNumber(), oldStep.getStepId().getStepNumber(), itemId, oldPart.getRefDes(), refId);
            if (cleanUpText) {
                cleanupPlanOperStepText(oldPlan, oldStep, refId);
            }
        }

    }

}
