package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.application.ICaRequest;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.ICaRequestDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IOfdDecision;
import com.alvotor.solumina.sfwid.application.IOperationMove;
import com.alvotor.solumina.sfwid.application.IOperationQuantity;
import com.alvotor.solumina.sfwid.application.IOperationSignOnOff;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class HtReferenceTextImpl implements IHtReferenceText {
    private Log logger = LogFactory.getLog(HtReferenceTextImpl.class);

    private IAlterationDao alterationDao = null;
    private IDiscrepancyDao discrepancyDao = null;
    private IHtReferenceTextDao htReferenceTextDao = null;
    private IMessage message = null;
    private IOrderDao orderDao = null;
    private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;
    private ISerialDao serialDao = null;

    @Reference
    private IDiscrepancy discrepancy = null;

    @Reference
    private ICaRequest caRequest = null;

    private ICaRequestDao caRequestDao = null;

    @Reference
    private ICa ca = null;

    private ICaDao caDao = null;

    @Reference
    private IFile file = null;

    @Reference
    private IOperationSignOnOff operSignOnOff;

    @Reference
    private IOperationMove operationMove;

    @Reference
    private IOfdDecision ofdDecision;

    @Reference
    private IOperationQuantity operationQuantity;

    enum BlockType {
        PlanStepText,
        PlanStepQAText,
        PlanOperText,
        PlanOperQAText,
        PlanText,
        OrderOperText,
        OrderOperQAText,
        OrderPlanText,
        DiscQAText,
        DiscItemQaText,
        DiscItemSqaText,
        CAReqTextTab,
        CATextTab,
        DiscItemDispInstrQAText,
        DiscItemDispSQAText,
        DiscItemRequestNotes,
        PlanCommText,
        OrderOperDispText,
        AtAnyBlock,
        none
    }

    @Override
    public void reconcileHtReferenceText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, Number operationKey,
            Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String textType, String blockId, String orderId, String discrepancyId,
            Number discrepancyLineNumber, String correctiveActionId, String nodeId, String resolutionId, String requestId, String communicationId, String calledFrom) {
        reconcileHtReferenceText(planId, planVersion, planRevision, planAlterations, planUpdateNumber, operationKey, operationUpdateNumber, stepKey, stepUpdateNumber,
                textType, blockId, orderId, discrepancyId, discrepancyLineNumber, correctiveActionId, nodeId, resolutionId, requestId, communicationId, calledFrom, null,
                null);
    }

    public void reconcileHtReferenceText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, Number operationKey,
            Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String textType, String blockId, String orderId, String discrepancyId,
            Number discrepancyLineNumber, String correctiveActionId, String nodeId, String resolutionId, String requestId, String communicationId, String calledFrom,
            String objectId, String refId) {
        // Header-block conversion runs before ReconcileParam is built, so the block type lookup
        // and every later call see the converted block id, not the caller's value.
        blockId = SoluminaUtils.convertToHedaerBlock(blockId, textType);

        boolean rollupBuyoff = false;
        boolean checkOrphan = false;

        ReconcileParam recParam =
                new ReconcileParam(planId, planVersion, planRevision, planAlterations, planUpdateNumber, blockId, operationKey, stepKey, stepUpdateNumber, orderId,
                        textType, discrepancyId, discrepancyLineNumber);

        // For an "END" call the step key and step update number come from the values
        // ReconcileParam holds as loaded from the database, overriding what the caller passed.
        if (SoluminaUtils.stringEquals(calledFrom, "END")) {
            recParam.stepUpdateNumber = recParam.stepUpdNoDB;
            recParam.stepKey = recParam.stepKeyDB;
        }

        BlockType bt = getBlockType(recParam.uppercaseBlockId);

        boolean isOrderBlock = false;
        // Only plan, order and the listed item blocks set checkOrphan; discrepancy, corrective
        // action and request blocks fall to reconcileDeleteOnly and never reach the orphan and
        // text component checks below.
        switch (bt) {
            case PlanStepText:
            case PlanStepQAText:
            case PlanOperText:
            case PlanOperQAText: {
                updateOperStepReferences(recParam);
                checkOrphan = true;
                break;
            }
            case PlanText: {
                checkPlanReferences(recParam, planUpdateNumber);
                checkOrphan = true;
                break;
            }
            case OrderOperText:
            case OrderOperQAText: {
                // checkOrderRefrences returns whether buyoffs must be rolled up; the rollup itself
                // is deferred until all reference and slide checks have run.
                rollupBuyoff = checkOrderRefrences(recParam);
                checkOrphan = true;
                isOrderBlock = true;
                break;
            }
            case OrderOperDispText: {
                rollupBuyoff = checkOrderRefrences(recParam);
                isOrderBlock = true;
                checkOrphan = true;
                break;
            }
            case OrderPlanText: {
                checkOrderPlanReferences(orderId, blockId);
                deleteStandardText(recParam);
                checkOrphan = true;
                isOrderBlock = true;
                break;
            }
            case DiscItemDispInstrQAText: {
                checkDiscrepancyReferences(discrepancyId, discrepancyLineNumber);
                break;
            }
            case PlanCommText: {
                checkCommunication(communicationId);
                break;
            }
            case AtAnyBlock: {
                checkStdTextMMObjectRef(objectId, refId);
                break;
            }
            default:
                reconcileDeleteOnly(recParam, bt, discrepancyId, blockId, discrepancyLineNumber, correctiveActionId, nodeId, requestId, resolutionId);
                break;
        }

        boolean alterationExists = false;

        // The alteration lookup is tried with true first and with false only if that finds
        // nothing, so the second query is skipped once either one reports an alteration.
        if (StringUtils.isNotEmpty(orderId)) {
            alterationExists = htReferenceTextDao.selectOrderOrOperAlterationExists(orderId, true);

            if (!alterationExists) {
                alterationExists = htReferenceTextDao.selectOrderOrOperAlterationExists(orderId, false);
            }
        }

        // Data collection and buyoff checks need an order, operation and step that sit under an
        // alteration, and are skipped for "END" calls because those already replaced the step
        // values from the database.
        if (StringUtils.isNotEmpty(orderId) && stepKey != null && operationKey != null && alterationExists && !SoluminaUtils.stringEquals(calledFrom, "END")) {
            checkDataCollectionBuyoffCollected(orderId, operationKey, stepKey, textType, "RECONCILE", null);
        }

        if (shouldCheckForOrphan(checkOrphan, blockId)) {
            // The suspected-component update is evaluated first so it always runs, even when
            // rollupBuyoff is already true; swapping the operands would short-circuit it.
            rollupBuyoff = updateSuspectedComponentsInHTREF(recParam) || rollupBuyoff;
            checkTextComponents(recParam);
        }

        checkSlides(recParam);

        if (rollupBuyoff) {
            rollupBuyoff(orderId, operationKey);
        }

        // Flag the order's alteration as changed outside the disposition block
        if (StringUtils.isNotEmpty(orderId)) {
            try {
                String alterationId = alterationDao.selectAlterationId(orderId);

                String altOutsideDispBlockFlag = orderDao.selectAltOutsideDispBlockFlag(alterationId);

                // The flag only moves from "N" to "Y", and only for order blocks whose text type
                // does not contain "DISP", so disposition edits never mark the alteration as
                // changed outside the disposition block.
                if (SoluminaUtils.stringEquals(altOutsideDispBlockFlag, "N") && !StringUtils.contains(textType, "DISP") && isOrderBlock) {
                    orderDao.updateAltOutsideDispBlockFlag("Y", alterationId);
                }
            } catch (EmptyResultDataAccessException exception) {
                // No alteration for this order, the flag update is skipped
                logger.debug(exception.getMessage(), exception);
            }
        }

        // Quantities and unit moves run last, after buyoff rollup and the alteration flag, under
        // the same order/step/operation/alteration/non-"END" condition as the data collection
        // check above.
        if (StringUtils.isNotEmpty(orderId) && stepKey != null && operationKey != null && alterationExists && !SoluminaUtils.stringEquals(calledFrom, "END")) {
            updateOperationQuantitiesAndMoveUnits(orderId, operationKey);
        }
    }

    @Override
    public void updateOperationQuantitiesAndMoveUnits(String orderId, Number operationKey) {
        // An update number of -1 is passed to select the operation description.
        Map operationMap = widOperationDao.selectOperationDescriptionInformation(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
        String operationOverlapFlag = (String) operationMap.get("OPERATION_OVERLAP_FLAG");
        String serialFlag = (String) operationMap.get("SERIAL_FLAG");
        // Continuous flow means overlapping operations ("Y") that are not serial-controlled; any
        // other operation is left untouched.
        boolean isOperationPartOfContinuousFlow = !SoluminaUtils.stringEquals(serialFlag, "Y") && SoluminaUtils.stringEquals(operationOverlapFlag, "Y");

        if (isOperationPartOfContinuousFlow) {
            String unitProcessing = (String) operationMap.get("UNIT_PROCESSING");
            Number orderQuantity = (Number) operationMap.get("ORDER_QTY");
            Number completeCycleQuantity = (Number) operationMap.get("COMPLETE_CYCLE_QTY");
            Number operAvailableQty = (Number) operationMap.get("OPER_AVAILABLE_QTY");
            Number operCompleteQuantity = (Number) operationMap.get("COMPLETE_QTY");
            Number minimumOperationCompleteQty =
                    operationQuantity.getMinimumOperationCompleteQty(orderId, operationKey, unitProcessing, orderQuantity, null, operAvailableQty, operCompleteQuantity,
                            completeCycleQuantity, null);
            // Quantities are recomputed when the stored complete quantity differs from the
            // minimum, or when they match but more cycles completed than the complete quantity,
            // e.g. complete 3, minimum 3, cycle 5. The quantity values are unboxed without null
            // checks, so they must be present in the operation row.
            if ((operCompleteQuantity.doubleValue() != minimumOperationCompleteQty.doubleValue())
                    || (operCompleteQuantity.doubleValue() == minimumOperationCompleteQty.doubleValue()
                            && completeCycleQuantity.doubleValue() > operCompleteQuantity.doubleValue())) {
                operationQuantity.updateOperationQuantities(orderId, operationKey, unitProcessing, orderQuantity, null, operAvailableQty, operCompleteQuantity,
                        completeCycleQuantity, null);

                String serialId = null;
                String lotId = null;
                // A missing lot or serial row is tolerated; lotId and serialId stay null and the
                // moves proceed without them.
                try {
                    String lotNumber = serialDao.selectLotNumber(orderId);
                    Map serialAndLotDescriptionMap = serialDao.selectSerialAndLotDescription(orderId, lotNumber);
                    serialId = (String) serialAndLotDescriptionMap.get("SERIAL_ID");
                    lotId = (String) serialAndLotDescriptionMap.get("LOT_ID");
                } catch (EmptyResultDataAccessException ex) {
                    logger.debug(ex.getMessage(), ex);
                }
                operationMove.getAndMoveNextOperation(orderId, operationKey, lotId, serialId, "ALTERATION", "N");

                // moveUnitsAfterDecision fills this map, and the decision node keys are read from
                // it afterwards.
                Map decisionNodeInfo = new HashMap();
                ofdDecision.moveUnitsAfterDecision(orderId, operationKey, lotId, serialId, decisionNodeInfo);
                String decisionNodeExists = (String) decisionNodeInfo.get("DECISION_NODE_EXISTS");
                String decisionMadeFlag = (String) decisionNodeInfo.get("DECISION_MADE_FLAG");
                boolean decisionFollow = SoluminaUtils.stringEquals(decisionNodeExists, "Y");
                boolean decisionMade = SoluminaUtils.stringEquals(decisionMadeFlag, "Y");
                Number minimumAvailableQuantity = (Number) decisionNodeInfo.get("MINIMUM_PRED_AVAILABLE_QTY");
                // Successors are moved when a decision node exists and was made, or exists
                // undecided with no available predecessor quantity (<= 0).
                // MINIMUM_PRED_AVAILABLE_QTY must be present whenever a decision node exists,
                // since it is unboxed here.
                if ((decisionFollow && decisionMade) || ((decisionFollow && !decisionMade) && (minimumAvailableQuantity.doubleValue() <= 0))) {
                    String nodeId = (String) decisionNodeInfo.get("NODE_ID");
                    List successorOperations = widOperationDao.selectSuccessorOperations(orderId, nodeId, "EXCLUDE");
                    for (int k = 0; k < successorOperations.size(); k++) {
                        Map successorOperationMap = (Map) successorOperations.get(k);
                        Number succesorOperationKey = (Number) successorOperationMap.get("OPER_KEY");
                        operationMove.moveOperation(orderId, succesorOperationKey, lotId, serialId, "BRANCH", "N");
                        // Each successor is signed off automatically only when no predecessor
                        // quantity remains; otherwise it is only moved.
                        boolean signOffSuccessorOperation = minimumAvailableQuantity.doubleValue() <= 0;
                        if (signOffSuccessorOperation) {
                            operSignOnOff.signOnAutomatically(orderId, succesorOperationKey, ContextUtil.getUsername(), "OFF");
                        }
                    }
                    // A decision is reopened only when nothing remains available yet this
                    // operation already completed some quantity.
                    if (minimumAvailableQuantity.doubleValue() <= 0 && operCompleteQuantity.doubleValue() > 0) {
                        ofdDecision.undoDecision(orderId, nodeId, lotId, serialId, "REOPEN", true);
                    }
                }
            }
        }
    }

    @Override
    public void reconcileHtReferenceText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, Number operationKey,
            Number stepKey, Number stepUpdateNumber, String blockId, String orderId, String discrepancyId, Number discrepancyLineNumber, String correctiveActionId,
            String nodeId, String resolutionId, String requestId, String communicationId) {
        // This overload derives the text type from the block id and passes no operation update
        // number and no "called from" value.
        reconcileHtReferenceText(planId, planVersion, planRevision, planAlterations, planUpdateNumber, operationKey, null, stepKey, stepUpdateNumber,
                getTextType(blockId), blockId, orderId, discrepancyId, discrepancyLineNumber, correctiveActionId, nodeId, resolutionId, requestId, communicationId);
    }

    /**
     * Handles block types whose stored text is not re-parsed; unused references and multimedia
     * objects are removed. Block types with no case here do nothing.
     */
    private void reconcileDeleteOnly(ReconcileParam recParam, BlockType bt, String discrepancyId, String blockId, Number discrepancyLineNumber, String correctiveActionId,
            String nodeId, String requestId, String resolutionId) {
        switch (bt) {
            case DiscQAText: {
                reconcileDeleteOnlyForDiscQAText(recParam, discrepancyId, blockId);
                break;
            }
            case DiscItemQaText:
            case DiscItemSqaText:
            case DiscItemDispSQAText:
            case DiscItemRequestNotes:
                reconcileDeleteOnlyForDiscItemInstructionBlocks(recParam, discrepancyId, blockId, discrepancyLineNumber);
                break;
            case CAReqTextTab: {
                reconcileDeleteOnlyForCAReqTextTab(blockId, requestId);
                break;
            }
            case CATextTab: {
                reconcileDeleteOnlyForCATextTab(blockId, correctiveActionId);
                break;
            }

            default :
                break;
        }

    }

    protected void reconcileDeleteOnlyForCATextTab(String blockId, String correctiveActionId) {

        // The image list is read before any reference is deleted, so the files it names can still
        // be released in the last step.
        List caMMObjectImageList = caDao.selectCaMMObjectsImageList(correctiveActionId, blockId, "RECONCILE");

        ca.deleteCaTextObjectReferences(correctiveActionId);

        List caHtrefTextList = htReferenceTextDao.selectCaHtReferenceTextInformation(correctiveActionId, blockId, "ISSUE_DESC");
        htReferenceTextDao.deleteCaHtReferenceText(correctiveActionId, blockId, "DELETED");

        ICaDao ica = (ICaDao) SoluminaServiceLocator.locateService(ICaDao.class);
        String textCA = null;
        textCA = ica.selectCaText(correctiveActionId, "ISSUE_DESC");
        for (Iterator caHtrefTextListIter = caHtrefTextList.iterator(); caHtrefTextListIter.hasNext();) {
            Map row = (Map) caHtrefTextListIter.next();
            String caRefTextObjectName = (String) row.get("OBJECT_NAME");
            String caRefTextReferenceId = (String) row.get("REF_ID");
            List imageListMMObjectsList = new ArrayList();
            // For "Udv" or slide references, a reference with no multimedia object raises
            // MFI_51442 and stops the reconcile.
            if (SoluminaUtils.stringEquals("Udv", caRefTextObjectName) || "SLIDE".equalsIgnoreCase(caRefTextObjectName)) {
                imageListMMObjectsList = caDao.selectCaMMObjects(correctiveActionId, caRefTextReferenceId, null);

                if (imageListMMObjectsList.isEmpty()) {
                    message.raiseError("MFI_51442");
                }
            }

            // A reference whose id no longer appears in the corrective action text is dropped
            // together with its multimedia objects; a null text matches nothing, so every
            // reference is dropped.
            if (StringUtils.indexOf(textCA, caRefTextReferenceId) == -1) {
                if (SoluminaUtils.stringEquals(caRefTextObjectName, "Udv") || "SLIDE".equalsIgnoreCase(caRefTextObjectName)) {
                    caDao.deleteCaMMObjects(correctiveActionId, caRefTextReferenceId, null, null);
                }
                htReferenceTextDao.deleteCaHtReferenceText(correctiveActionId, caRefTextReferenceId, blockId, "ISSUE_DESC");
            }
        }
        // Objects left without references are removed only after every row is checked, and the
        // files are released last.
        caDao.deleteCaMMObjectsWithNoReferences(correctiveActionId, blockId);
        file.deleteAllMMHtrefObjetReference(caMMObjectImageList, null);
    }

    protected void reconcileDeleteOnlyForCAReqTextTab(String blockId, String requestId) {

        List caRequestMMObjectImageList = caRequestDao.selectCaRequestMMObjectsImageList(requestId, blockId, "RECONCILE");

        caRequest.deleteCaRequestTextObjectReferences(requestId, true);

        List caRequestHtrefTextList = htReferenceTextDao.selectCaRequestHtReferenceTextInformation(requestId, blockId);

        ICaRequestDao car = (ICaRequestDao) SoluminaServiceLocator.locateService(ICaRequestDao.class);
        String textCAR = null;
        textCAR = car.selectCaRequestText(requestId);

        for (Iterator caRequestHtrefTextListIter = caRequestHtrefTextList.iterator(); caRequestHtrefTextListIter.hasNext();) {
            Map row = (Map) caRequestHtrefTextListIter.next();
            String caRequestRefTextObjectName = (String) row.get("OBJECT_NAME");
            String caRequestRefTextReferenceId = (String) row.get("REF_ID");
            List imageListMMObjectsList = new ArrayList();
            if (SoluminaUtils.stringEquals("Udv", caRequestRefTextObjectName) || "SLIDE".equalsIgnoreCase(caRequestRefTextObjectName)) {
                imageListMMObjectsList = caRequestDao.selectCaRequestMMObjects(requestId, caRequestRefTextReferenceId, null);

                if (imageListMMObjectsList.isEmpty()) {
                    message.raiseError("MFI_51442");
                }
            }

            // Unlike the corrective action path, only multimedia objects are removed per row; the
            // reference rows for the block are all marked "DELETED" after the loop.
            if (StringUtils.indexOf(textCAR, caRequestRefTextReferenceId) == -1
                    && (SoluminaUtils.stringEquals(caRequestRefTextObjectName, "Udv") || "SLIDE".equalsIgnoreCase(caRequestRefTextObjectName))) {
                caRequestDao.deleteCaRequestMMObjects(requestId, caRequestRefTextReferenceId, null, null);
            }

        }
        htReferenceTextDao.deleteCaRequestHtReferenceText(requestId, blockId, "DELETED");
        caRequestDao.deleteCaRequestMMObjectsWithNoReferences(requestId, blockId);
        file.deleteAllMMHtrefObjetReference(caRequestMMObjectImageList, null);
    }

    protected void reconcileDeleteOnlyForDiscItemInstructionBlocks(ReconcileParam recParam, String discrepancyId, String blockId, Number discrepancyLineNumber) {

        List discItemMMObjectImageList =
                discrepancyDao.selectDiscrepancyItemMMObjectsImageList(discrepancyId, discrepancyLineNumber, recParam.textType, "RECONCILE");

        discrepancy.deleteTextObjectReferences(discrepancyId, discrepancyLineNumber, recParam.textType, null);

        List discItemHtReferenceTextList = htReferenceTextDao.selectDiscItemHtReferenceTextInformation(discrepancyId, discrepancyLineNumber, blockId,
                recParam.textType);

        IDiscrepancyDao dd = (IDiscrepancyDao) SoluminaServiceLocator.locateService(IDiscrepancyDao.class);
        String text = null;
        // Request notes text is kept in the item's CA_NOTES column, not in the text table used for
        // the other item blocks.
        if (StringUtils.equalsIgnoreCase(blockId, "DISCITEMREQUESTNOTES")) {
            Map discrepancyItemMap = dd.selectDiscrepancyItem(recParam.discId, recParam.discrepancyLineNumber);
            text = (String) discrepancyItemMap.get("CA_NOTES");
        } else
            text = dd.selectText(recParam.discId, recParam.discrepancyLineNumber, recParam.textType);
        deleteUnusedHtrefClobObjects(recParam, discrepancyId, discrepancyLineNumber, discItemHtReferenceTextList, text);
        htReferenceTextDao.deleteDiscrepancyItemHtReferenceText(discrepancyId, discrepancyLineNumber, blockId, "DELETED");
        // Sub-variables are inserted again after the old references are deleted, using these
        // message ids as URL prefixes.
        String[] oldUrlPrefixes = new String[] {"MFI_7772", "MFI_7762", "MFI_2010713", "MFI_7579", "MFI_C8F4A6F64DBA4A649CCD56BCC7316B4C"};
        insertDiscItemTextSubVariables(discrepancyId, blockId, discrepancyLineNumber, oldUrlPrefixes);
        file.deleteAllMMHtrefObjetReference(discItemMMObjectImageList, null);

        // Request notes have no edit block status, so the status update is skipped for them.
        if (!StringUtils.equalsIgnoreCase(blockId, "DISCITEMREQUESTNOTES")) {
            updateDiscItemEditBlockStatus(discrepancyId, discrepancyLineNumber, blockId);
        }
    }

    /**
     * This api is used to update the edit block status either in Disc block or DI block
     */
    public void updateDiscItemEditBlockStatus(String discrepancyId, Number discrepancyLineNumber, String blockId) {
        // Block ids are matched ignoring case for the QA and SQA texts but exactly for the
        // disposition blocks. The first two also mark their parent section PENDING, and every id
        // is then set PENDING under its display name; unmatched ids are passed through unchanged.
        if (StringUtils.equalsIgnoreCase(blockId, "DISCITEMQATEXT")) {
            blockId = "Discrepancy Description - Actual Condition";
            discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Discrepancy Item Description", "PENDING");
        } else if (StringUtils.equalsIgnoreCase(blockId, "DISCITEMSQATEXT")) {
            blockId = "Defect Classification - Cause Description";
            discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Cause Analysis", "PENDING");
        } else if (SoluminaUtils.stringEquals(blockId, "DiscItemDispSQAText")) {
            blockId = "Disposition Action - Engineering Disposition";
        } else if (SoluminaUtils.stringEquals(blockId, "DiscItemDispInstrQAText")) {
            blockId = "Disposition Work Instruction";
        }
        discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, blockId, "PENDING");
    }

}
