package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class HtReferenceTextImpl implements IHtReferenceText {
    private Log logger = LogFactory.getLog(HtReferenceTextImpl.class);
    private IHtReferenceTextDao htReferenceTextDao;
    private IMessage message;
    private IOrderDao orderDao;
    private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao;

    enum BlockType {
        PlanStepText, PlanStepQAText, PlanOperText, PlanOperQAText, PlanText, OrderOperText, OrderOperQAText, OrderPlanText, DiscQAText, DiscItemQaText, DiscItemSqaText,
        CAReqTextTab, CATextTab, DiscItemDispInstrQAText, DiscItemDispSQAText, DiscItemRequestNotes, PlanCommText, OrderOperDispText, AtAnyBlock, none
    }
    private ISlideDao slideDao;

    /**
     * Loads the stored text of the block named by the block id and raises an error for each slide
     * it refers to that no longer exists; block types not listed here are not checked.
     */
    private void checkSlides(ReconcileParam recParam) {
        BlockType bt = getBlockType(recParam.uppercaseBlockId);
        String text = null;
        switch (bt) {
        case PlanStepText:
        case PlanStepQAText:
            IAssembleTextDao atd = (IAssembleTextDao) SoluminaServiceLocator.locateService(IAssembleTextDao.class);
            text = atd.selectStepAsmText(recParam.planId, recParam.operationKey, recParam.stepKey, recParam.stepUpdateNumber, recParam.textType);
            break;
        case PlanOperText:
        case PlanOperQAText:
            atd = (IAssembleTextDao) SoluminaServiceLocator.locateService(IAssembleTextDao.class);
            text = atd.selectOperText(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.textType);
            break;
        case PlanText:
        case PlanCommText:
            atd = (IAssembleTextDao) SoluminaServiceLocator.locateService(IAssembleTextDao.class);
            text = atd.selectPlanText(recParam.planId, recParam.planUpdateNumber, recParam.textType);
            break;
        case OrderOperText:
        case OrderOperQAText:
        case OrderOperDispText:
            // Only the first returned row is used; no rows leaves the text null and skips the
            // slide check.
            List<Map<String, String>> list = this.htReferenceTextDao.selectOrderText(recParam.orderId, recParam.operationKey, recParam.stepKey,
                recParam.textType, false);
            if (!list.isEmpty()) {
                text = list.get(0).get("TEXT");
            }
            break;
        case OrderPlanText:
            list = this.htReferenceTextDao.selectOrderText(recParam.orderId, "PLANNING");
            if (!list.isEmpty()) {
                text = list.get(0).get("TEXT");
            }
            break;
        case DiscItemDispInstrQAText:
            String textTypeExpression = "%DISP_%";
            IDiscrepancyDao dd = (IDiscrepancyDao) SoluminaServiceLocator.locateService(IDiscrepancyDao.class);
            text = dd.selectText(recParam.discId, recParam.discrepancyLineNumber, textTypeExpression);
            break;
        case DiscQAText:
            dd = (IDiscrepancyDao) SoluminaServiceLocator.locateService(IDiscrepancyDao.class);
            text = dd.selectDiscrepancyText(recParam.discId, "QA");
            break;
        case DiscItemQaText:
            dd = (IDiscrepancyDao) SoluminaServiceLocator.locateService(IDiscrepancyDao.class);
            text = dd.selectText(recParam.discId, recParam.discrepancyLineNumber, "QA");
            break;
        case DiscItemSqaText:
            dd = (IDiscrepancyDao) SoluminaServiceLocator.locateService(IDiscrepancyDao.class);
            text = dd.selectText(recParam.discId, recParam.discrepancyLineNumber, "SQA");
            break;
        case DiscItemDispSQAText:
            dd = (IDiscrepancyDao) SoluminaServiceLocator.locateService(IDiscrepancyDao.class);
            text = dd.selectText(recParam.discId, recParam.discrepancyLineNumber, "SQA_ENG_DISP");
            break;
        case DiscItemRequestNotes:
            dd = (IDiscrepancyDao) SoluminaServiceLocator.locateService(IDiscrepancyDao.class);
            // Assumes the discrepancy item row exists; the notes may be null, which skips the
            // check.
            text = (String) dd.selectDiscrepancyItem(recParam.discId, recParam.discrepancyLineNumber).get("CA_NOTES");
            break;
        default:
            break;
        }
        if (text != null) {
            checkSlideExists(text);
        }
    }

    /**
     * Each slide reference found in the text must resolve to an existing multimedia object,
     * otherwise an error is raised naming the object id.
     */
    private void checkSlideExists(String text) {
        List<String> slides = SoluminaUtils.findSlides(text);
        for (String slide : slides) {
            String objectId = SoluminaUtils.getSlideId(slide);
            if (!slideDao.selectMultiMediaObjectExist(objectId)) {
                this.message.raiseError("MFI_581CE9B1718F4D55BBE5A31FD38687D4", objectId);
            }
        }
    }

    private void checkForComponentInOrderBlock(String[] udvs, String text, List list, String component) {
        int nextUdvReferenceIndex = 0;
        String textSubstring;
        for (int i = 0; i < udvs.length; i++) {
            int j = 1;
            // The index stays negative after a UDV with no further reference, so later UDVs in the
            // array are not searched.
            while (nextUdvReferenceIndex >= 0) {
                nextUdvReferenceIndex = StringUtils.ordinalIndexOf(text, "<IMG \"" + udvs[i] + "(", j);
                if (nextUdvReferenceIndex >= 0) {
                    if (!list.isEmpty()) {
                        int leftParenIndex = StringUtils.indexOf(text, "(", nextUdvReferenceIndex);
                        int rightParenIndex = StringUtils.indexOf(text, ")", leftParenIndex);
                        // Takes the text between the first "(" after the reference and the next
                        // ")", e.g. "<IMG \"X(a=1)" gives "a=1".
                        textSubstring = StringUtils.substring(text, leftParenIndex + 1, rightParenIndex);
                        String buyoffId = this.getVariableValue(textSubstring, "@CONTROL");
                        if (!list.contains(buyoffId)) {
                            this.message.raiseError("MFI_51442");
                        }
                        // Only the first reference is checked when the list is non-empty.
                        break;
                    }
                    this.message.raiseError("MFI_1083", StringUtils.lowerCase(component));
                }
                j++;
            }
        }
    }

    private void checkTextComponents(ReconcileParam recParam) {
        if (recParam.isPlanBlock()) {
            checkTextComponentsOfPlanBlock(recParam);
        } else if (recParam.isOrderBlock()) {
            checkTextComponentsOfOrderBlock(recParam);
        }
    }

    /**
     * Matching ignores case for the mixed-case names but needs an exact match for the names given
     * in upper case, so callers pass the id already upper-cased; unknown ids yield none.
     */
    private BlockType getBlockType(String upperCaseBlockId) {
        BlockType result = BlockType.none;
        if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "PlanStepText")) {
            result = BlockType.PlanStepText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "PlanStepQAText")) {
            result = BlockType.PlanStepQAText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "PlanOperText")) {
            result = BlockType.PlanOperText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "PlanOperQAText")) {
            result = BlockType.PlanOperQAText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "PlanText")) {
            result = BlockType.PlanText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "OrderOperText")) {
            result = BlockType.OrderOperText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "OrderOperQAText")) {
            result = BlockType.OrderOperQAText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "OrderPlanText")) {
            result = BlockType.OrderPlanText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "DiscQAText")) {
            result = BlockType.DiscQAText;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, "DISCITEMQATEXT")) {
            result = BlockType.DiscItemQaText;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, "DISCITEMSQATEXT")) {
            result = BlockType.DiscItemSqaText;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, "DISCITEMREQUESTNOTES")) {
            result = BlockType.DiscItemRequestNotes;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, "DISCITEMDISPSQATEXT")) {
            result = BlockType.DiscItemDispSQAText;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, StringUtils.upperCase("CAReqTextTab"))) {
            result = BlockType.CAReqTextTab;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, StringUtils.upperCase("CATextTab"))) {
            result = BlockType.CATextTab;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, StringUtils.upperCase("DiscItemDispInstrQAText"))) {
            result = BlockType.DiscItemDispInstrQAText;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, StringUtils.upperCase("PlanCommText"))) {
            result = BlockType.PlanCommText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "OrderOperDispText")) {
            result = BlockType.OrderOperDispText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "@AnyBlock")) {
            result = BlockType.AtAnyBlock;
        }
        return result;
    }

    /**
     * Raises an error when collected data or buyoffs make the given text block out of order:
     * during reconcile by comparing data collection and buyoff timing, otherwise by comparing
     * control sequence numbers against the current reference, and then by walking all later blocks
     * of the operation.
     */
    @Override
    public void checkDataCollectionBuyoffCollected(String orderId, Number operationKey, Number stepKey, String textType,
            String calledFrom, String referenceId) {
        Map orderDetails = this.orderDao.selectOrderDetails(orderId);
        String serialFlag = (String) orderDetails.get("SERIAL_FLAG");
        String continousFlowFlag = (String) orderDetails.get("OPERATION_OVERLAP_FLAG");
        // Serial orders never count as continuous flow, even when the overlap flag is set.
        boolean isOperationPartOfContinuousFlow = !SoluminaUtils.stringEquals(serialFlag, "Y") && SoluminaUtils.stringEquals(continousFlowFlag, "Y");
        // The trailing "%" makes the text type a prefix pattern, so e.g. "QA" also covers "QA_..."
        // blocks of the same step.
        List controlSeqList = this.htReferenceTextDao.selectControlSequenceNumber(orderId, operationKey, stepKey, textType + "%", true,
            isOperationPartOfContinuousFlow);
        Iterator controlSeqIterator = controlSeqList.listIterator();
        if (SoluminaUtils.stringEquals(calledFrom, "RECONCILE")) {
            while (controlSeqIterator.hasNext()) {
                Map controlSeqMap = (Map) controlSeqIterator.next();
                Number controlSequenceNumber = (Number) controlSeqMap.get("CONTROL_SEQ_NO");
                String serialId = (String) controlSeqMap.get("SERIAL_ID");
                String lotId = (String) controlSeqMap.get("LOT_ID");
                String completedTextType = (String) controlSeqMap.get("TEXT_TYPE");
                boolean dataCollectionExists = this.htReferenceTextDao.selectDataCollectionPriorToBuyoffExists(orderId, operationKey,
                    controlSequenceNumber, stepKey, textType + "%", serialId, lotId, isOperationPartOfContinuousFlow);
                if (dataCollectionExists) {
                    // Text types containing "Disp_" fail only when the completed row has the very
                    // same text type; every other text type fails on any match.
                    if (!StringUtils.contains(StringUtils.upperCase(textType), StringUtils.upperCase("Disp_"))) {
                        this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                    } else if (StringUtils.equalsIgnoreCase(textType, completedTextType)) {
                        this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                    }
                }
            }

            List buyoffControlSeqList = this.htReferenceTextDao.selectControlSequenceNumber(orderId, operationKey, stepKey, textType + "%",
                false, isOperationPartOfContinuousFlow);
            Iterator buyoffControlSeqIterator = buyoffControlSeqList.listIterator();
            while (buyoffControlSeqIterator.hasNext()) {
                Map buyoffControlSeqMap = (Map) buyoffControlSeqIterator.next();
                Number controlSequenceNumber = (Number) buyoffControlSeqMap.get("CONTROL_SEQ_NO");
                String serialId = (String) buyoffControlSeqMap.get("SERIAL_ID");
                String lotId = (String) buyoffControlSeqMap.get("LOT_ID");
                String completedTextType = (String) buyoffControlSeqMap.get("TEXT_TYPE");
                boolean buyoffCollectionExists = this.htReferenceTextDao.selectBuyoffPriorToDataCollectionExists(orderId, operationKey,
                    controlSequenceNumber, stepKey, textType + "%", serialId, lotId, isOperationPartOfContinuousFlow);
                if (buyoffCollectionExists) {
                    if (!StringUtils.contains(StringUtils.upperCase(textType), StringUtils.upperCase("Disp_"))) {
                        this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                    } else if (StringUtils.equalsIgnoreCase(textType, completedTextType)) {
                        this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                    }
                }

            }
        } else {
            Number currentCSN = this.htReferenceTextDao.selectCurrentControlSequenceNumber(orderId, operationKey, stepKey, textType + "%",
                referenceId);
            while (controlSeqIterator.hasNext()) {
                Map controlSeqMap = (Map) controlSeqIterator.next();
                Number controlSequenceNumber = (Number) controlSeqMap.get("CONTROL_SEQ_NO");
                String completedTextType = (String) controlSeqMap.get("TEXT_TYPE");
                // The current block counts as blocked when a completed row has the same or a later
                // control sequence; equality matters here but not for the buyoff list below, which
                // uses a strict comparison.
                if (currentCSN.doubleValue() <= controlSequenceNumber.doubleValue()) {
                    if (!StringUtils.contains(StringUtils.upperCase(textType), StringUtils.upperCase("Disp_"))) {
                        this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                    } else if (StringUtils.equalsIgnoreCase(textType, completedTextType)) {
                        this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                    }
                }
            }

            List buyoffControlSeqList = this.htReferenceTextDao.selectControlSequenceNumber(orderId, operationKey, stepKey, textType + "%",
                false, isOperationPartOfContinuousFlow);
            Iterator buyoffControlSeqIterator = buyoffControlSeqList.listIterator();
            while (buyoffControlSeqIterator.hasNext()) {
                Map buyoffControlSeqMap = (Map) buyoffControlSeqIterator.next();
                Number controlSequenceNumber = (Number) buyoffControlSeqMap.get("CONTROL_SEQ_NO");
                if (currentCSN.doubleValue() < controlSequenceNumber.doubleValue()) {
                    if (!StringUtils.contains(StringUtils.upperCase(textType), StringUtils.upperCase("Disp_"))) {
                        this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                    }
                }
            }
        }
        boolean stepsExists = this.htReferenceTextDao.selectStepsExists(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
        boolean dcBuyoffInOper = true;
        String checkTextType = textType, nextTextType = null;
        // walk the following text blocks (header, steps, operation) looking for collected data or buyoffs
        while (dcBuyoffInOper) {
            boolean exeSteps = false;
            if (checkTextType.startsWith("HEADER_DISP")) {
                nextTextType = "HEADER_PLANNING";
            } else if (checkTextType.startsWith("HEADER_PLANNING")) {
                nextTextType = "HEADER_QA";
            } else if (checkTextType.startsWith("HEADER_QA")) {
                nextTextType = "DISP";
                if (stepsExists) {
                    exeSteps = true;
                }
            } else if (stepKey.intValue() != -1 && checkTextType.startsWith("DISP")) {
                nextTextType = "PLANNING";
                exeSteps = true;
            } else if (stepKey.intValue() != -1 && checkTextType.startsWith("PLANNING")) {
                nextTextType = "QA";
                exeSteps = true;
            } else if (stepKey.intValue() != -1 && checkTextType.startsWith("QA")) {
                if (!stepsExists) {
                    exeSteps = false;
                    // Reassigning the step key switches the remaining walk to the operation-level
                    // blocks.
                    stepKey = NumberUtils.INTEGER_MINUS_ONE;
                    nextTextType = "DISP";
                } else {
                    nextTextType = "DISP";
                    exeSteps = true;
                }
            } else if (stepKey.intValue() == -1 && checkTextType.startsWith("DISP")) {
                nextTextType = "PLANNING";
            } else if (stepKey.intValue() == -1 && checkTextType.startsWith("PLANNING")) {
                nextTextType = "QA";
            } else if (stepKey.intValue() == -1 && checkTextType.startsWith("QA")) {
                dcBuyoffInOper = false;
            }
            // Checks one whole block; when it holds no data collection or buyoff, the walk moves
            // on, otherwise a block with final status fails non-"Disp_" text types and any other
            // outcome ends the walk.
            if (!exeSteps && dcBuyoffInOper) {
                boolean dcBuyoffExists = this.htReferenceTextDao.selectDataCollectionOrBuyoffExistsInBlock(orderId, operationKey, stepKey,
                    nextTextType + "%");
                if (!dcBuyoffExists) {
                    checkTextType = nextTextType;
                } else {
                    boolean dcBuyoffFinalStatusExists = this.htReferenceTextDao.selectDataCollectionOrBuyoffExistsWithFinalStatus(orderId,
                        operationKey, stepKey, nextTextType + "%", isOperationPartOfContinuousFlow);
                    if (dcBuyoffFinalStatusExists) {
                        if (!StringUtils.contains(StringUtils.upperCase(textType), StringUtils.upperCase("Disp_"))) {
                            this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                        } else {
                            dcBuyoffInOper = false;
                        }
                    } else {
                        dcBuyoffInOper = false;
                    }
                }
            } else {
                if (dcBuyoffInOper) {
                    String stepsSequenceFlag = this.widOperationDao.selectOperationStepSequentialFlag(orderId, operationKey);
                    List stepKeyList = new ArrayList();
                    // With sequential steps, only the steps after the current one (by control
                    // sequence and ranker) are examined; QA text types ask for that list
                    // differently.
                    if (SoluminaUtils.stringEquals(stepsSequenceFlag, "Y") && stepKey.intValue() != -1) {
                        try {
                            Map controlInfo = this.htReferenceTextDao.selectMaximumControlSequenceNumberAndStepRanker(orderId, operationKey, stepKey,
                                nextTextType + "%");
                            Number currentControlSequenceNumber = (Number) controlInfo.get("MAX_CONTROL_SEQ_NO");
                            Number stepRanker = (Number) controlInfo.get("STEP_RANKER");
                            if (textType.startsWith("QA")) {
                                stepKeyList = this.htReferenceTextDao.selectStepKeyAndControlSequenceNumber(orderId, operationKey,
                                    currentControlSequenceNumber, stepRanker, true);
                            } else {
                                stepKeyList = this.htReferenceTextDao.selectStepKeyAndControlSequenceNumber(orderId, operationKey,
                                    currentControlSequenceNumber, stepRanker, false);
                            }
                        } catch (EmptyResultDataAccessException e) {
                            logger.debug(e.getMessage(), e);
                        }
                    } else if (stepKey.intValue() != -1 && !textType.startsWith("QA")) {
                        Map stepKeyMap = new ListOrderedMap();
                        stepKeyMap.put("STEP_KEY", stepKey);
                        stepKeyList.add(stepKeyMap);
                    } else if (checkTextType.startsWith("HEADER")) {
                        boolean dcBuyoffExistsInBody = this.htReferenceTextDao.selectDCOrBuyoffExistsInBody(orderId, operationKey,
                            NumberUtils.INTEGER_MINUS_ONE);
                        if (dcBuyoffExistsInBody) {
                            boolean dcBuyoffFinalStatusExistsInBody = this.htReferenceTextDao.selectDCOrBuyoffExistsInBodyWithFinalStatus(orderId,
                                operationKey, NumberUtils.INTEGER_MINUS_ONE, isOperationPartOfContinuousFlow);
                            if (dcBuyoffFinalStatusExistsInBody) {
                                if (!StringUtils.contains(StringUtils.upperCase(textType), StringUtils.upperCase("Disp_"))) {
                                    this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                                } else {
                                    dcBuyoffInOper = false;
                                }
                            } else {
                                dcBuyoffInOper = false;
                            }
                        }
                    }
                    Iterator stepKeyIterator = stepKeyList.listIterator();
                    while (stepKeyIterator.hasNext() && dcBuyoffInOper) {
                        Map stepKeyMap = (Map) stepKeyIterator.next();
                        Number newStepKey = (Number) stepKeyMap.get("STEP_KEY");
                        boolean dcBuyoffInStep = true;
                        // Walks DISP, PLANNING, QA within one step; after QA the step key is reset
                        // to -1 so the outer walk continues at operation level.
                        while (dcBuyoffInStep) {
                            if (StringUtils.isNotEmpty(nextTextType)) {
                                boolean dcBuyoffExists = this.htReferenceTextDao.selectDataCollectionOrBuyoffExistsInBlock(orderId, operationKey,
                                    newStepKey, nextTextType + "%");
                                if (!dcBuyoffExists) {
                                    checkTextType = nextTextType;
                                } else {
                                    boolean dcBuyoffFinalStatusExists = this.htReferenceTextDao.selectDataCollectionOrBuyoffExistsWithFinalStatus(
                                        orderId, operationKey, newStepKey, nextTextType + "%", isOperationPartOfContinuousFlow);
                                    if (dcBuyoffFinalStatusExists) {
                                        if (!StringUtils.contains(StringUtils.upperCase(textType), StringUtils.upperCase("Disp_"))) {
                                            this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                                        } else {
                                            dcBuyoffInOper = false;
                                            dcBuyoffInStep = false;
                                        }
                                    } else {
                                        dcBuyoffInOper = false;
                                        dcBuyoffInStep = false;
                                    }
                                }
                            }
                            if (checkTextType.startsWith("DISP")) {
                                nextTextType = "PLANNING";
                            } else if (checkTextType.startsWith("PLANNING")) {
                                nextTextType = "QA";
                            } else if (checkTextType.startsWith("QA")) {
                                nextTextType = "DISP";
                                stepKey = NumberUtils.INTEGER_MINUS_ONE;
                                dcBuyoffInStep = false;
                            }
                        }
                    }
                    // Clearing the flag makes the next pass through HEADER_QA skip the step branch
                    // so steps are not walked twice.
                    stepsExists = false;
                    checkTextType = nextTextType;
                }
            }
        }
    }

}
