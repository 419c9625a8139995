/*
 * Service for editing a plan's nodes (operations, decisions and returns): it inserts and copies
 * operations into a plan, pastes and deletes nodes, and builds node lookup lists. Most grid
 * placement, moving and linking is handed to IPlanOfd, while row-level work goes to IOperation,
 * IOfd, IStandardOperation and the DAO. Shared state lives in the current user's context: reset
 * empties the operation and from lists and sets the flag to Y, selectNodes stores the from list,
 * and getToNodeIdList later reads the operation list or, when that is empty, the from list. The
 * copy methods share one order: test whether the target operation number is taken by catching the
 * DAO lookup's failure, apply the number mask, copy, enqueue the new node into OPER_LIST, then
 * raise the duplicate error when the number was taken.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IStandardOperation;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfor.dao.ISfplPlanDao;
import com.alvotor.solumina.sfpl.application.IOfd;
import com.alvotor.solumina.sfpl.application.IOfdInsertOperations;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfwid.application.IOrderHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Every collaborator arrives through the setters at the end of the class, and none is created
 * here, so each method assumes the ones it calls were set before use.
 */
public class OfdInsertOperationsImpl implements IOfdInsertOperations {

    private final Log logger = LogFactory.getLog(getClass());
    /**
     * Several lookups on this DAO signal a missing row by throwing, and the methods below use that
     * throw as control flow, for example to decide that an operation number is still free.
     */
    private IOfdInsertOperationsDao ofdInsertOperationsDao = null;
    /**
     * Used to split delimited lists: commas for the copy source list, semicolons for node lists
     * and node id lists.
     */
    private IParse parse = null;
    private IOfd ofd = null;
    private IOperation operation = null;
    private IEvent event = null;
    private IWrapUtils wrapUtils = null;
    private IMessage message = null;
    private IStandardOperation standardOperation = null;
    /**
     * Receives most of the grid work (moving, linking, free-cell search, list conversion), so many
     * public methods here only forward to it.
     */
    private IPlanOfd planOfd = null;
    private IOperationHelper operationHelper = null;
    private IPlanDao planDao = null;
    /**
     * Used only to apply the operation-number mask before a copy or paste creates the node.
     */
    @Reference
    private IOrderHelper orderHelper;

    /**
     * Starts a fresh edit session in the user context. Flag Y makes insertOperation pass N as its
     * move-to flag and enqueue the new operation, while an empty flag would make it pass Y and
     * skip the enqueue.
     */
    @Override
    public void reset() {
        ContextUtil.getUser().getContext().setPlanOfdOperList("");
        ContextUtil.getUser().getContext().setPlanOfdFromList("");
        ContextUtil.getUser().getContext().setPlanOfdFlag("Y");
    }

    /**
     * Callers in this class pass OPER_LIST for newly created nodes and FROM_LIST for the source
     * node of a paste; upper-casing Oper_List yields OPER_LIST.
     */
    @Override
    public void enqueueNode(String nodeType, String nodeNumber, String list) {
        planOfd.enqueueNode(nodeType, nodeNumber, list);

    }

    @Override
    public String convertList(String planId, Number planUpdateNumber, String nodeNumberList) {

        return planOfd.convertList(planId, planUpdateNumber, nodeNumberList);
    }

    /**
     * The plan key arguments are ignored; only the list is stored as the from list in the user
     * context, which getToNodeIdList falls back to when the operation list is empty.
     */
    @Override
    public void selectNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeNumberList) {

        selectNodes(nodeNumberList);
    }

    @Override
    public void selectNodes(String nodeNumberList) {
        ContextUtil.getUser().getContext().setPlanOfdFromList(nodeNumberList);
    }

    /**
     * Shorter form that forwards with a null position.
     */
    @Override
    public void breakMovedNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String nodeIdList) {
        breakMovedNodes(planId, planVersion, planRevision, planAlterations, planUpdateNumber, nodeIdList, null);
    }

    @Override
    public void breakMovedNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String nodeIdList, String position) {
        planOfd.breakMovedNodes(planId, planVersion, planRevision, planAlterations, planUpdateNumber, nodeIdList, position);

    }

    @Override
    public void relinkMovedNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String beforeAfterNodeId, String nodeIdList, String position, String insertType, String linkAction) {
        planOfd.relinkMovedNodes(planId, planVersion, planRevision, planAlterations, planUpdateNumber, beforeAfterNodeId, nodeIdList, position, insertType, linkAction);
    }

    @Override
    public boolean isCellOccupied(String planId, Number planUpdateNumber, Number row, Number column) {
        return planOfd.isCellOccupied(planId, planUpdateNumber, row, column);
    }

    /**
     * Shorter form that forwards with no interfering-node option and no copy source list.
     */
    @Override
    public void doMove(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String nodeIdList, String insertType, Number nodeRow, Number nodeColumn) {
        doMove(planId, planVersion, planRevision, planAlterations, planUpdateNumber, nodeIdList, insertType, nodeRow, nodeColumn, null, null);
    }

    @Override
    public void doMove(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String nodeIdList, String insertType, Number nodeRow, Number nodeColumn,
                       String moveInterferingNode, String copyFromList) {
        planOfd.doMove(planId, planVersion, planRevision, planAlterations, planUpdateNumber, nodeIdList, insertType, nodeRow, nodeColumn, moveInterferingNode, copyFromList);

    }

    /**
     * The plan update number is dropped because the overload that does the work does not need it.
     */
    @Override
    public void deletePlanNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String nodeNumberList) {
        deletePlanNodes(planId, planVersion, planRevision, planAlterations, nodeNumberList);
    }

    /**
     * Nothing is deleted here: the node title is looked up and a confirmation view is opened with
     * the plan key and node fields as parameters, so the deletion itself happens only through that
     * view.
     */
    @Override
    public void deletePlanNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeNumberList) {

        String type = "";
        String nodeNumber = "";
        String hide = "";

        // The first three characters give the type and the text after the first dash gives the
        // number, e.g. "Ret-20" gives type "Ret" and number "20". Without a dash, indexOf returns
        // -1, so the whole string becomes the number. An empty or null list leaves both as empty
        // strings.
        if (StringUtils.isNotEmpty(nodeNumberList)) {
            type = StringUtils.substring(nodeNumberList, 0, 3);
            int minusIndex = nodeNumberList.indexOf("-");
            nodeNumber = nodeNumberList.substring(minusIndex + 1);
        }

        // The title is looked up by number and by the type prefix followed by %, so "Ope" and
        // "Dec" prefixes are passed as "Ope%" and "Dec%". With an empty list the pattern is just
        // "%".
        String nodeTitle = ofdInsertOperationsDao.selectNodeTitle(planId, planVersion, planRevision, planAlterations, nodeNumber, type + "%");

        String caption = LanguageUtils.getMessage("confirm.decision.deletion");

        // Returns are shown with the node_title field hidden and with the return-specific
        // confirmation caption instead of the decision caption.
        if (SoluminaUtils.stringEquals(type, "Ret")) {
            hide = "node_title";
            caption = LanguageUtils.getMessage("confirm.return.deletion");
        }

        // Builds a comma-separated NAME=value string; the free-text values go through wrapValue,
        // while the plan key numbers are appended as they are.
        StringBuffer parameters = new StringBuffer();

        parameters.append("PLAN_ID=").append(planId).append(",PLAN_VERSION=").append(planVersion).append(",PLAN_REVISION=").append(planRevision).append(",PLAN_ALTERATIONS=").append(planAlterations)
                .append(",node_no_list=").append(wrapUtils.wrapValue(nodeNumberList)).append(",node_no=").append(wrapUtils.wrapValue(nodeNumber)).append(",node_title=")
                .append(wrapUtils.wrapValue(nodeTitle));

        event.showUdv("MFI_1A6FDF66B9AE2967E0440003BA560E35", "Update", caption, hide, parameters.toString());
    }

    /**
     * Shorter form that passes null for every extended user field (Vch6 to Vch40002, Num3 to Num5,
     * the five dates and Flag3 to Flag5).
     */
    @Override
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String operationState, String operationTitle,
                                String plannedMachineNumber, String lowestNavigationLevel, String operationType, String operationOptionalFlag, Number planUpdateNumber, String outSideProcessingFlag,
                                String supplierCode, Number outSideDays, String workLocation, String plannedWorkDepartment, String plannedWorkCenter, String planPlannedWorkLocation,
                                Number outSideProcessCostPerUnit, String autoCompleteFlag, String autoStartFlag, Number occurrenceRate, String testType, String ucfPlanOperationVch1,
                                String ucfPlanOperationVch2, String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1,
                                String ucfPlanOperationFlag2, Number ucfPlanOperationNumber1, Number ucfPlanOperationNumber2, String changeAuthority, String changeComments) {
        insertOperation(planId, planVersion, planRevision, planAlterations, operationNumber, operationState, operationTitle, plannedMachineNumber, lowestNavigationLevel, operationType,
                operationOptionalFlag, planUpdateNumber, outSideProcessingFlag, supplierCode, outSideDays, workLocation, plannedWorkDepartment, plannedWorkCenter, planPlannedWorkLocation,
                outSideProcessCostPerUnit, autoCompleteFlag, autoStartFlag, occurrenceRate, testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
                ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNumber1, ucfPlanOperationNumber2, changeAuthority, changeComments, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @Override
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String operationState, String operationTitle,
                                String plannedMachineNumber, String lowestNavigationLevel, String operationType, String operationOptionalFlag, Number planUpdateNumber, String outSideProcessingFlag,
                                String supplierCode, Number outSideDays, String workLocation, String plannedWorkDepartment, String plannedWorkCenter, String planPlannedWorkLocation,
                                Number outSideProcessCostPerUnit, String autoCompleteFlag, String autoStartFlag, Number occurrenceRate, String testType, String ucfPlanOperationVch1,
                                String ucfPlanOperationVch2, String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1,
                                String ucfPlanOperationFlag2, Number ucfPlanOperationNumber1, Number ucfPlanOperationNumber2, String changeAuthority, String changeComments,
                                String ucfPlanOperationVch6, String ucfPlanOperationVch7, String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10,
                                String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13, String ucfPlanOperationVch14, String ucfPlanOperationVch15,
                                Number ucfPlanOperationNum3, Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1, Date ucfPlanOperationDate2,
                                Date ucfPlanOperationDate3, Date ucfPlanOperationDate4, Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
                                String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552, String ucfPlanOperationVch2553, String ucfPlanOperationVch40001,
                                String ucfPlanOperationVch40002) {

        // The move-to flag is the reverse of the context flag being set: an empty flag gives Y,
        // and any other value, including Y, gives N.
        String moveToOfd = null;

        String ofdFlag = ContextUtil.getUser().getContext().getPlanOfdFlag();

        if (StringUtils.isEmpty(ofdFlag)) {
            moveToOfd = "Y";
        } else {
            moveToOfd = "N";
        }

        // A null is inserted after the machine number and a fixed "N" is passed last, so the
        // argument order here differs from this method's own list; since many parameters share the
        // String type, a shifted argument would not be caught by the compiler.
        operation.insertOperation(planId, planVersion, planRevision, planAlterations, operationNumber, operationState, operationTitle, plannedMachineNumber, null, lowestNavigationLevel,
                operationType, operationOptionalFlag, planUpdateNumber, outSideProcessingFlag, supplierCode, outSideDays, workLocation, plannedWorkDepartment, plannedWorkCenter,
                planPlannedWorkLocation, outSideProcessCostPerUnit, autoCompleteFlag, autoStartFlag, occurrenceRate, testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3,
                ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNumber1, ucfPlanOperationNumber2, changeAuthority, changeComments,
                moveToOfd, ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12,
                ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2,
                ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552,
                ucfPlanOperationVch2553, ucfPlanOperationVch40001, ucfPlanOperationVch40002, "N");

        // Enqueueing happens only for flag Y, so after reset the new operation joins OPER_LIST; a
        // non-empty flag other than Y neither moves nor enqueues it.
        if (SoluminaUtils.stringEquals(ofdFlag, "Y")) {
            enqueueNode("Operation", operationNumber, StringUtils.upperCase("Oper_List"));
        }

    }

    /**
     * Part number, part type and program are ignored.
     */
    @Override
    public void insertStandardOperation(String standardOperationTagRevision, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String partNumber, String partType,
                                        String program, String toOperationNumber, String copyType) {
        insertStandardOperation(standardOperationTagRevision, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber, copyType);
    }

    @Override
    public void insertStandardOperation(String standardOperationTagRevision, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber,
                                        String copyType) {
        // Forwards with a sequence number of zero.
        insertStandardOperation(standardOperationTagRevision, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber, copyType, NumberUtils.INTEGER_ZERO);
    }

    @Override
    public void insertStandardOperation(String standardOperationTagRevision, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber,
                                        String copyType, Number sequenceNumber) {
        // Forwards with null standard operation tag, revision and called-from values.
        insertStandardOperation(standardOperationTagRevision, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber, copyType, sequenceNumber, null, null, null);
    }

    @Override
    public void insertStandardOperation(String standardOperationTagRevision,
                                        String toPlanId,
                                        Number toPlanVersion,
                                        Number toPlanRevision,
                                        Number toPlanAlterations,
                                        String toOperationNumber,
                                        String copyType, Number sequenceNumber,
                                        String standardOperationTag, String standardOperationRevision, String calledFrom) {

        // Set to true only when the existence lookup below returns normally, meaning the target
        // number is already used.
        boolean flag = false;

        // The lookup throws when no such operation exists, so the catch block is the normal insert
        // path; any exception, not only a missing row, is treated as "free" and leads to the copy.
        try {
            ofdInsertOperationsDao.selectOperationWithOperationNumberExists(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber);
            flag = true;
        } catch (Exception exception) {

            // The mask is applied only on the insert path, so when the number is taken the error
            // below reports the number exactly as passed in.
            toOperationNumber = orderHelper.applyMaskToOperationNumber(toOperationNumber, null);

            standardOperation.copyStandardOperation(standardOperationTagRevision, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber, copyType, null, sequenceNumber,
                    standardOperationTag, standardOperationRevision);
            enqueueNode("Operation", toOperationNumber, StringUtils.upperCase("Oper_List"));
        }
        
        // Runs after both paths; it raises the error only when the flag was set by the lookup
        // above.
        raiseErrorForPlanOperationAlreadyExists(toOperationNumber, flag); 

    }

    @Override
    public void copyPlanOperation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromPartNumber, String fromPartType, String fromProgram,
                                  String fromOperationList, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String partNumber, String partType, String toProgram,
                                  String targetOperationNumber, String incrementBy) {
        // Only the source list, target number and increment are used; the plan keys, part and
        // program arguments are ignored.
        copyPlanOperation(fromOperationList, targetOperationNumber, incrementBy);
    }

    /**
     * Checks a multi-operation copy request: the increment range, the presence of a target number,
     * the length of the source list and the digit count of the last operation number the copy
     * would produce.
     */
    @Override
    public void copyPlanOperation(String fromOperationList, String targetOperationNumber, String incrementBy) {

        // A null increment gives null here, which skips the range check and also the final
        // digit-count check further down.
        Number newIncrementBy = NumberUtils.createNumber(incrementBy);

        if (newIncrementBy != null) {
            // The bounds are checked on intValue, so a fractional increment is truncated first,
            // e.g. 0.5 becomes 0 and is rejected while 1.5 becomes 1 and passes.
            if ((newIncrementBy.intValue() < 1) || (newIncrementBy.intValue() > 1000)) {
                message.raiseError("MFI_800");

            }

        }

        int totalOperations = 0;
        int operationNumberLength = 0;
        String operationNumberValueStr = null;

        // The checks run in this order and only the first failing one is raised: a missing target
        // with an increment, then a source list over 4000 characters, and only then the number
        // calculation.
        if (StringUtils.isEmpty(targetOperationNumber) && (newIncrementBy != null)) {
            message.raiseError("MFI_81053");
        } else if (StringUtils.isNotEmpty(fromOperationList) && (fromOperationList.length() > 4000)) {
            message.raiseError("MFI_960");
        } else if (newIncrementBy != null) {
            // Each comma-separated entry counts as one operation to copy.
            String[] serial = parse.parse(fromOperationList, ",", true);
            totalOperations = serial.length;

            if (StringUtils.isNotEmpty(targetOperationNumber)) {

                Number newTargetOperationNumber = null;

                try {
                    newTargetOperationNumber = NumberUtils.createNumber(targetOperationNumber);

                    // The last number is the target plus one increment per additional operation,
                    // e.g. target 10, increment 10 and three operations give 10 + 2 * 10 = 30.
                    long operationNumberValue = newTargetOperationNumber.longValue() + ((totalOperations - 1) * newIncrementBy.longValue());
                    operationNumberValueStr = String.valueOf(operationNumberValue);
                    operationNumberLength = operationNumberValueStr.length();

                    // The limit is on digits of the computed number, e.g. target 9999999990,
                    // increment 10 and two operations give 10000000000, which has 11 digits and
                    // raises the error.
                    if (operationNumberLength > 10) {
                        message.raiseError("MFI_82211");

                    }
                } catch (NumberFormatException exception) {
                    logger.debug(exception.getMessage(), exception);
                }
            }
        }
    }

    @Override
    public void copyOperationFromPlan(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromOperationNumber, String toPlanId,
                                      Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String partsCopyFlag, String toOperationTitle) {
        // Forwards with a sequence number of zero.
        copyOperationFromPlan(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationNumber, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber,
                partsCopyFlag, toOperationTitle, NumberUtils.INTEGER_ZERO);
    }

    @Override
    public void copyOperationFromPlan(String fromPlanId,
                                      Number fromPlanVersion, Number fromPlanRevision,
                                      Number fromPlanAlterations,
                                      String fromOperationNumber,
                                      String toPlanId,
                                      Number toPlanVersion,
                                      Number toPlanRevision,
                                      Number toPlanAlterations,
                                      String toOperationNumber,
                                      String partsCopyFlag,
                                      String toOperationTitle,
                                      Number sequenceNumber) {
        // Same flag meaning as in insertStandardOperation: true only when the target operation
        // number already exists.
        boolean flag = false;
        // For MRO plans the operation total is verified before anything else, ahead of the
        // existence check.
        String isMROPlan = planOfd.isPlanMro(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations);

        if (StringUtils.equalsIgnoreCase(isMROPlan, "Y")) {
            operation.verifyTotalPlanOperations(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations);
        }

        try {
            ofdInsertOperationsDao.selectOperationWithOperationNumberExists(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber);
            flag = true;
        } catch (Exception exception) {
            // A null sequence number is turned into zero before the copy.
            sequenceNumber = sequenceNumber == null ? NumberUtils.INTEGER_ZERO : sequenceNumber;
            toOperationNumber = orderHelper.applyMaskToOperationNumber(toOperationNumber, null);
            // Source and target may be different plans; the two nulls fill options this path does
            // not set.
            operation.copyOperationPre(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationNumber, toPlanId,
                    toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber, partsCopyFlag, toOperationTitle, null, null, sequenceNumber);
            enqueueNode("Operation", toOperationNumber, StringUtils.upperCase("Oper_List"));
        }
        
        raiseErrorForPlanOperationAlreadyExists(toOperationNumber, flag);

    }
    
    /**
     * Shared by the three copy paths after their copy attempt; protected so a subclass can change
     * how a duplicate is reported.
     */
    protected void raiseErrorForPlanOperationAlreadyExists(String toOperationNumber, boolean flag) {
        if (flag) {
            message.raiseError("MFI_20845", toOperationNumber);

        }
    }
    

    @Override
    public void copyWidOperation(String fromOrderNumber, String fromOperationList, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toPartNumber,
                                 String toPartType, String toProgram, String startingTargetOperation, Number operationIncrement) {

    }

    @Override
    public void copyPasteLinks(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String newFromList, String newList) {
        // Pure delegation; the link copying for pasted nodes happens in IPlanOfd.
        planOfd.copyPasteLinks(planId, planVersion, planRevision, planAlterations, planUpdateNumber, newFromList, newList);

    }

    /**
     * Deletes directly, without a confirmation view. Each entry has the same "Typ-number" form
     * that deletePlanNodes parses, and operations are removed through IOperation while other node
     * types are removed through IOfd by node id.
     */
    @Override
    public void deleteNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodes) {

        String[] node = parse.parse(nodes, ";", false);
        String nodeId = null;

        for (int i = 0; i < node.length; i++) {
            // For "Oper-10" the index points just past the dash, giving type "Ope" and number
            // "10". An entry without a dash gives index 0, so the whole entry is used as the
            // number.
            int index = node[i].indexOf("-") + 1;
            String type = node[i].substring(0, 3);

            String nodeNumber = node[i].substring(index);

            try {

                String tempType = type + "%";
                // The type prefix with % finds the node's revision row, which supplies the exact
                // node type and the node id used for non-operation deletes.
                Map planNodeRevision = ofdInsertOperationsDao.selectPlanNodeRevision(planId, planVersion, planRevision, planAlterations, nodeNumber, tempType);

                String nodeType = (String) planNodeRevision.get("NODE_TYPE");
                nodeId = (String) planNodeRevision.get("NODE_ID");

                if (SoluminaUtils.stringEquals(nodeType, "Operation")) {

                    // The count is read again on each pass, so deleting several operations in one
                    // call checks the remaining total before every delete.
                    int operationCount = ofdInsertOperationsDao.selectOperationCount(planId, planVersion, planRevision, planAlterations);

                    // Guards against removing the last operation of the plan.
                    if (operationCount == 1) {
                        message.raiseError("MFI_56107");
                    }

                    operation.deleteOperation(planId, planVersion, planRevision, planAlterations, nodeNumber, "N");

                } else {

                    // Decisions get the PLM number check before their node is removed; returns and
                    // other types go straight to deletion.
                    if (SoluminaUtils.stringEquals(nodeType, "Decision")) {
                        operationHelper.checkPlmNumberExists("PLAN", planId, planVersion, planRevision, planAlterations, null, null, null, null, StringUtils.lowerCase("PLAN"),
                                StringUtils.lowerCase("DELETE"), StringUtils.lowerCase("Decision"), "");
                    }
                    ofd.deleteNode(planId, planVersion, planRevision, planAlterations, nodeId);

                }
            } catch (EmptyResultDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
            }

        }

        // The refresh runs once after all nodes are handled. Only an exact "N" refreshes the
        // pre-planning instructions and the plan's node view; any other value, including null,
        // refreshes the tool instead.
        String isPlanMro = planOfd.isPlanMro(planId, planVersion, planRevision, planAlterations);

        if (SoluminaUtils.stringEquals(isPlanMro, "N")) {
            event.refreshPrePlanningInstruction(planId, planVersion, planRevision, planAlterations);
            event.refreshPlanOfd(planId, planVersion, planRevision, planAlterations, "", "EDIT");
        } else {
            event.refreshTool();
        }

    }

    @Override
    public void operationCopyPaste(String planId, Number planVersion, Number planRevision, Number planAlterations, String fromNodeNumber, String nodeType, String toNodeNumber, String returnTo,
                                   String decisionType, String toNodeTitle) {

        // Forwards with a sequence number of zero.
        operationCopyPaste(planId, planVersion, planRevision, planAlterations, fromNodeNumber, nodeType, toNodeNumber, returnTo, decisionType, toNodeTitle, NumberUtils.INTEGER_ZERO);
    }

    @Override
    public void operationCopyPaste(String planId, Number planVersion, Number planRevision, Number planAlterations, String fromNodeNumber, String nodeType, String toNodeNumber, String returnTo,
                                   String decisionType, String toNodeTitle, Number sequenceNumber) {

        // Only for an exact-case "Operation" type, the target number must already be upper case,
        // e.g. "10a" differs from "10A" and raises the error.
        if (SoluminaUtils.stringEquals(StringUtils.upperCase(nodeType), StringUtils.upperCase("Operation"))) {

            if (StringUtils.isNotEmpty(toNodeNumber) && !SoluminaUtils.stringEquals(toNodeNumber, StringUtils.upperCase(toNodeNumber))) {
                message.raiseError("MFI_2B926FB3B4873515E0440003BA041A64");
            }
        }
        // The mask check ignores case and uses startsWith, so it is broader than the exact-match
        // branches below.
        if (StringUtils.isNotEmpty(nodeType) && StringUtils.upperCase(nodeType).startsWith(StringUtils.upperCase("Operation"))) {
            toNodeNumber = orderHelper.applyMaskToOperationNumber(toNodeNumber, null);
        }

        try {

            // A one-element array acts as an output parameter: getFreeCell returns the row and
            // writes the column into column[0].
            Number column[]= new Number[1];
            Number row = null;

            // Opens a plan update and returns its number, which the display-sequence lookup, the
            // free-cell search, the move and the final existence check all need.
            Number planUpdateNumber = planOfd.startPlanUpdate(planId, "0", "PART", "0", "0", "0", planVersion, planRevision, planAlterations, null, null, null, null, null);

            // Exact-case matches pick the branch, so a type such as "OPERATION" gets masked above
            // but creates nothing here.
            if (SoluminaUtils.stringEquals(nodeType, "Operation")) {
                if (sequenceNumber == null) {
                    sequenceNumber = NumberUtils.INTEGER_ZERO;
                }
                // The operation is copied within the same plan, with parts copying fixed to Y and
                // the target title supplied by the caller.
                operation.copyOperationPre(planId, planVersion, planRevision, planAlterations, fromNodeNumber, planId, planVersion, planRevision, planAlterations, toNodeNumber, "Y", toNodeTitle, null,
                        null, sequenceNumber);

                // Auto Parallel is the fallback when the plan has no display sequence row.
                String displaySequence = "Auto Parallel";

                try {
                    displaySequence = this.planDao.selectPlanDisplaySequence(planId, planUpdateNumber);

                } catch (EmptyResultDataAccessException ex) {
                    // no results found
                    logger.debug(ex.getMessage(), ex);
                }

                // The copied operation is placed on the grid only when the plan's display sequence
                // is neither Auto Serial nor Execution Order.
                if (!SoluminaUtils.stringEquals(displaySequence, "Auto Serial") && !SoluminaUtils.stringEquals(displaySequence, "Execution Order")) {
                    planOfd.moveOperationToOfd(planId, planVersion, planRevision, planAlterations, planUpdateNumber, toNodeNumber);

                }
            } else if (SoluminaUtils.stringEquals(nodeType, "Decision")) {
                // Decisions and returns are placed in the first free cell the planner reports for
                // this plan update.
                row = planOfd.getFreeCell(planId, planUpdateNumber, column);
                ofd.insertPlanOfdDecision(planId, planVersion, planRevision, planAlterations, toNodeNumber, toNodeTitle, null, row, column[0], decisionType);
            } else if (SoluminaUtils.stringEquals(nodeType, "Return")) {

                row = planOfd.getFreeCell(planId, planUpdateNumber, column);

                ofd.planOfdReturnIu(planId, planVersion, planRevision, planAlterations, toNodeNumber, null, row, column[0], returnTo, StringUtils.upperCase("Insert"));
            }

           // Confirms the new node now exists for this update; when it does not, the lookup throws
           // and both enqueue calls are skipped.
           ofdInsertOperationsDao.selectPlanNodeExists(planId, planUpdateNumber, toNodeNumber, nodeType); 
            enqueueNode(nodeType, toNodeNumber, StringUtils.upperCase("Oper_List"));
            // The source node goes into FROM_LIST so that later paste steps know which node the
            // copy came from.
            enqueueNode(nodeType, fromNodeNumber, StringUtils.upperCase("From_List"));

        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }

    }

    @Override
    public void moveNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, String insertType, String linkAction, String position, String beforeAfterNode, Number nodeRow, Number nodeColumn,
                          String moveInterferingNode, String calledFrom, String nodeNumberList, String copyFromList) {

        // Full form; every argument is passed to IPlanOfd unchanged.
        planOfd.moveNodes(planId, planVersion, planRevision, planAlterations, insertType, linkAction, position, beforeAfterNode, nodeRow, nodeColumn, moveInterferingNode, calledFrom, nodeNumberList,
                copyFromList);

    }

    @Override
    public void moveNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, String insertType, String linkAction, String position, String beforeAfterNode, Number nodeRow,
                          Number nodeColumn) {

        // Shorter form with no interfering-node option, caller, node list or copy source list.
        moveNodes(planId, planVersion, planRevision, planAlterations, insertType, linkAction, position, beforeAfterNode, nodeRow, nodeColumn, null, null, null, null);

    }

    /**
     * Unlike deleteNodes, this only opens a confirmation view after checking that the plan has
     * more than one operation.
     */
    @Override
    public void deleteOfdOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeNumber) {

        int operationCount = ofdInsertOperationsDao.selectOperationCount(planId, planVersion, planRevision, planAlterations);
        if (operationCount == 1) {
            message.raiseError("MFI_56107"); // plan has only one operation
        }
        try {

            // The exact type "Operation" is used here, not a prefix with %, so only operation
            // nodes match.
            String operationTitle = ofdInsertOperationsDao.selectNodeTitle(planId, planVersion, planRevision, planAlterations, nodeNumber, "Operation");
            String operationNumber = nodeNumber;

            // The nodes_no value is built as "Oper-" plus the number, the same form that
            // deleteNodes parses into type "Ope" and the number after the dash.
            StringBuffer parameters = new StringBuffer().append("PLAN_ID=").append(planId).append(",PLAN_VERSION=").append(planVersion).append(",PLAN_REVISION=").append(planRevision)
                    .append(",PLAN_ALTERATIONS=").append(planAlterations).append(",nodes_no=").append(wrapUtils.wrapValue("Oper-" + operationNumber)).append(",Oper=")
                    .append(wrapUtils.wrapValue(operationNumber)).append(",oper_title=").append(wrapUtils.wrapValue(operationTitle));

            event.showUdv("MFI_17272F3C64281A6DE0440003BA560E35", "Update", LanguageUtils.getMessage("confirm.operation.deletion"), "", parameters.toString());

        } catch (Exception e) {
            logger.debug(e.getMessage(), e);
        }

    }

    @Override
    public void copyOperationFrom(String fromOrderId, String fromOperationNumber, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber,
                                  String partsCopyFlag, String toOperationTitle) {
        // Forwards with a sequence number of zero.
        copyOperationFrom(fromOrderId, fromOperationNumber, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber, partsCopyFlag, toOperationTitle, NumberUtils.INTEGER_ZERO);

    }

    @Override
    public void copyOperationFrom(String fromOrderId, String fromOperationNumber, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber,
                                  String partsCopyFlag, String toOperationTitle, Number sequenceNumber) {

        boolean flag = false;
        // Same order as copyOperationFromPlan: MRO total check, existence test, then masking and
        // copying only when the number is free.
        String isMROPlan = planOfd.isPlanMro(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations);

        if (StringUtils.equalsIgnoreCase(isMROPlan, "Y")) {
            operation.verifyTotalPlanOperations(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations);
        }

        try {
            ofdInsertOperationsDao.selectOperationWithOperationNumberExists(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber);
            flag = true;

        } catch (Exception exception) {
            sequenceNumber = sequenceNumber == null ? NumberUtils.INTEGER_ZERO : sequenceNumber;
            toOperationNumber = orderHelper.applyMaskToOperationNumber(toOperationNumber, null);
            // Copies from an order's operation rather than a plan's; the fixed "x" and the
            // sequence number are passed through unchanged.
            operation.preCopyOperationFromWid(fromOrderId, fromOperationNumber, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber, partsCopyFlag, toOperationTitle, "x",
                    sequenceNumber);
            enqueueNode("Operation", toOperationNumber, StringUtils.upperCase("Oper_List"));
        }
        
        raiseErrorForPlanOperationAlreadyExists(toOperationNumber, flag);

    }

    /**
     * Turns the context's node list into node ids for one plan update. The operation list wins
     * when it is non-empty; otherwise the from list set by selectNodes is used.
     */
    public String getToNodeIdList(String planId, Number planUpdateNumber) {

        String nodeIdList = "";

        if (StringUtils.isEmpty(ContextUtil.getUser().getContext().getPlanOfdOperList())) {
            nodeIdList = convertList(planId, planUpdateNumber, ContextUtil.getUser().getContext().getPlanOfdFromList()); // from list or oper list
        } else {
            nodeIdList = convertList(planId, planUpdateNumber, ContextUtil.getUser().getContext().getPlanOfdOperList());
        }
        return nodeIdList;

    }

    @Override
    public List getPlanOfdNodesLookUp(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeType) {
      // Forwards with no extra where clause.
      return  getPlanOfdNodesLookUp(planId, planVersion, planRevision, planAlterations, nodeType, null);
    }
    
    /**
     * Builds lookup rows of node number, title and security group for one node type, filtered by
     * the node ids taken from the user context.
     */
    public List getPlanOfdNodesLookUp(String planId,
                                        Number planVersion,
                                        Number planRevision,
                                        Number planAlterations,
                                        String nodeType,
                                        String whereClause) {

        List returnList = new ArrayList();
        Map returnMap = new ListOrderedMap();

        // Without a plan id or node type the query is skipped and only the placeholder row below
        // is returned.
        if (StringUtils.isNotEmpty(planId) && StringUtils.isNotEmpty(nodeType)) {

            List planNodeDescriptionList = ofdInsertOperationsDao.selectPlanNodeDescription(planId, planVersion, planRevision, planAlterations, nodeType);

            Iterator planNodeDescriptionIterator = planNodeDescriptionList.listIterator();

            while (planNodeDescriptionIterator.hasNext()) {

                Map row = (Map) planNodeDescriptionIterator.next();
                Number planUpdateNumber = (Number) row.get("PLAN_UPDT_NO");
                String nodeNumber = (String) row.get("NODE_NO");

                // The id list is converted again for each description row, because each row
                // carries its own plan update number.
                String toNodeIdList = getToNodeIdList(planId, planUpdateNumber);

                toNodeIdList = StringUtils.defaultIfEmpty(toNodeIdList, "");

                // The semicolon-separated ids are split and joined again into the single string
                // form the DAO query expects.
                List parseList = parse.parseFcn(toNodeIdList, ";");
                String nodeIdListPassed = SoluminaUtils.listToString(parseList);
                List nodeNumberList = ofdInsertOperationsDao.selectNodeNumberAndNodeTitleListWithNodeIdList(planId, planVersion, planRevision, planAlterations, nodeType, nodeNumber, nodeIdListPassed, whereClause);

                Iterator nodeNumberListIterator = nodeNumberList.listIterator();

                while (nodeNumberListIterator.hasNext()) {

                    // Rows from the DAO are added as they come, in order, across all description
                    // rows.
                    returnMap = (Map) nodeNumberListIterator.next();

                    returnList.add(returnMap);

                }

            }
        }

        // When nothing matched, returnMap is still the empty map created at the start, so a single
        // row of empty strings is returned instead of an empty list.
        if (returnList.isEmpty()) {
            returnMap.put("NODE_NO", "");
            returnMap.put("NODE_TITLE", "");
            returnMap.put("SECURITY_GROUP", "");

            returnList.add(returnMap);
        }

        return returnList;

    }

    @Override
    public List getPlanOfdNodesBeforeOperationLookUp(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeType) {
       // Forwards with no extra where clause.
       return getPlanOfdNodesBeforeOperationLookUp(planId, planVersion, planRevision, planAlterations, nodeType, null);
    }
    
    /**
     * Same flow as getPlanOfdNodesLookUp, but the DAO query returns nodes placed before an
     * operation, and the placeholder uses BEFORE_OPER_NO instead of NODE_NO.
     */
    @Override
    public List getPlanOfdNodesBeforeOperationLookUp(String planId,
                                        Number planVersion,
                                        Number planRevision,
                                        Number planAlterations,
                                        String nodeType,
                                        String whereClause) {

            List returnList = new ArrayList();
        Map returnMap = new ListOrderedMap();

        if (StringUtils.isNotEmpty(planId) && StringUtils.isNotEmpty(nodeType)) {

            List planNodeDescriptionList = ofdInsertOperationsDao.selectPlanNodeDescription(planId, planVersion, planRevision, planAlterations, nodeType);

            Iterator planNodeDescriptionIterator = planNodeDescriptionList.listIterator();

            while (planNodeDescriptionIterator.hasNext()) {

                Map row = (Map) planNodeDescriptionIterator.next();
                Number planUpdateNumber = (Number) row.get("PLAN_UPDT_NO");
                String nodeNumber = (String) row.get("NODE_NO");

                String toNodeIdList = getToNodeIdList(planId, planUpdateNumber);

                toNodeIdList = StringUtils.defaultIfEmpty(toNodeIdList, "");

                List parseList = parse.parseFcn(toNodeIdList, ";");
                String nodeIdListPassed = SoluminaUtils.listToString(parseList);
                List nodeNumberList = ofdInsertOperationsDao.selectNodeNumberAndNodeTitleListForBeforeOperation(planId,
                                                                                                                planVersion,
                                                                                                                planRevision,
                                                                                                                planAlterations,
                                                                                                                nodeType,
                                                                                                                nodeNumber,
                                                                                                                nodeIdListPassed,
                                                                                                                whereClause);

                Iterator nodeNumberListIterator = nodeNumberList.listIterator();

                while (nodeNumberListIterator.hasNext()) {

                    returnMap = (Map) nodeNumberListIterator.next();

                    returnList.add(returnMap);
                }

            }
        }

        // As above, the map here is still the one created at the start, so the empty result
        // becomes one row of empty strings.
        if (returnList.isEmpty()) {

            returnMap.put("BEFORE_OPER_NO", "");
            returnMap.put("NODE_TITLE", "");
            returnMap.put("SECURITY_GROUP", "");

            returnList.add(returnMap);
        }

        return returnList;
    }

    /**
     * Setter used to inject the DAO; the other setters below inject the remaining collaborators in
     * the same way.
     */
    public void setOfdInsertOperationsDao(IOfdInsertOperationsDao ofdInsertOperationsDao) {
        this.ofdInsertOperationsDao = ofdInsertOperationsDao;
    }

    public void setParse(IParse parse) {
        this.parse = parse;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setOperation(IOperation operation) {
        this.operation = operation;
    }

    public void setWrapUtils(IWrapUtils wrapUtils) {
        this.wrapUtils = wrapUtils;
    }

    public void setOfd(IOfd ofd) {
        this.ofd = ofd;
    }

    public void setStandardOperation(IStandardOperation standardOperation) {
        this.standardOperation = standardOperation;
    }

    public void setSfplPlanDao(ISfplPlanDao sfplPlanDao) {

    }

    public void setPlanOfd(IPlanOfd planOfd) {
        this.planOfd = planOfd;
    }

    public void setOperationHelper(IOperationHelper operationHelper) {
        this.operationHelper = operationHelper;
    }

    public void setPlanDao(IPlanDao planDao) {
        this.planDao = planDao;
    }

    public void setOrderHelper(IOrderHelper orderHelper) {
        this.orderHelper = orderHelper;
    }

}
