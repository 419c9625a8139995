package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.PlanNodeComparator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.INode;
import com.alvotor.solumina.sfwid.application.INote;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOfdNeedsReview;
import com.alvotor.solumina.sfwid.application.IOrderOfdLink;
import com.alvotor.solumina.sfwid.application.ISerialMove;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Implements the OFD link, plan OFD and discrepancy item contracts. Most methods pass straight
 * through to injected collaborators; plan node shifting and the order date roll-up are done here.
 */
public class CircularDependencyLeafImpl0 implements IOfdLink, IPlanOfd, IDiscrepancyItem {
    private final Log logger = LogFactory.getLog(CircularDependencyLeafImpl0.class);
    private IBomDao bomDao;
    private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;
    private IHtReferenceText htReferenceText = null;
    private IMessage message = null;
    private IOfdDao ofdDao = null;
    private IOfdWorkOrderDao ofdWorkOrderDao = null;
    private IOrderDao orderDao = null;
    private IPlanDao planDao = null;
    private com.alvotor.solumina.sfpl.dao.IOfdDao planOfdDao = null;
    private IValidator validator = null;
    private ISerialDao serialDao = null;

    // Strips the image markup of each deleted illustration grid from the plan text.
    public void removeTextForInvalidIllustrationGrid(String planId, Number planUpdtNo)
    {
        String userName = ContextUtil.getUsername();
        // The selection filters on the upper-cased type "UDV", the same type the end marker
        // matches.
        List deletedIllustrationGrids = planDao.selectDeletedIllustrationGrid(planId, planUpdtNo,
                StringUtils.upperCase("Udv"));
        ListIterator deletedIllustrationGridsItr = deletedIllustrationGrids.listIterator();
        while (deletedIllustrationGridsItr.hasNext()) {
            Map deleterIllstrationGridMap = (Map) deletedIllustrationGridsItr.next();
            String referenceId = (String) deleterIllstrationGridMap.get("REF_ID");
            String textType = (String) deleterIllstrationGridMap.get("TEXT_TYPE");
            Map textMap = planDao.selectPlanText(planId, planUpdtNo, textType);
            String text = (String) textMap.get("TEXT");
            if (StringUtils.isNotEmpty(text)) {
            	// Only the first markup block for this reference is cut. The cut runs from the
            	// opening prefix up to and including the ".@UDV\">" end marker. For example,
            	// "A<IMG ...REF_ID=7...@UDV\">B" becomes "AB".
            	String startSearchString = "<IMG \"MFI_B5AADED3AC164051B5A40B9249045E42(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
            	String endSearchString =  ".@UDV\">";
                int startIndex = StringUtils.indexOf(text,startSearchString);
                if(startIndex != -1){
                	String data1 = StringUtils.substring(text, 0, startIndex);
                	String data2 = StringUtils.substring(text, startIndex);
                	// The end marker is searched only after the start index, so an earlier marker
                	// belonging to another image is not used.
                	int endIndex = StringUtils.indexOf(data2, endSearchString);
                	data2 = StringUtils.substring(data2,endIndex + endSearchString.length());
                	text = data1 + data2; 
                }
            }
            // The text is written back for every deleted grid row, even when nothing was cut. The
            // reference row is then removed.
            planDao.updatePlanText(text, planId, planUpdtNo, textType, userName);
            planDao.deleteHtrefPlanText(planId, planUpdtNo, textType, referenceId);
        }
    }

    /**
     * Returns null for an empty list; otherwise returns the first node by PlanNodeComparator
     * order. Sorting works on an array copy, so the caller's list keeps its order.
     */
    protected Map getMinimumNodeByNodeNumber(List planNodesList) {
        Map minimumNode = null;
        if (!planNodesList.isEmpty()) {
            Object[] planNodesArray = planNodesList.toArray();
            Arrays.sort(planNodesArray, new PlanNodeComparator());
            minimumNode = (Map) planNodesArray[0];
        }
        return minimumNode;
    }

    @Override
    public void moveToOfd(String orderId, String operationNumber) {
        moveToOfd(orderId, operationNumber, null);
    }

    @Override
    public void moveToOfd(String orderId, String operationNumber, String calledFrom) {
        // Enqueueing happens only for OPER_INS and runs before the existence check, whether or not
        // a node gets created.
        if(SoluminaUtils.stringEquals(calledFrom, "OPER_INS"))
        {
            enqueueNodeForWid("Operation", operationNumber,StringUtils.upperCase("Oper_List"));
        }
        // This select serves as an existence check. An empty result means the operation has no
        // node yet, so one is created in the first free cell.
        try {
            ofdDao.selectNodeInformation(orderId, operationNumber, "Operation", true);
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
            Number[] columnNumber = new Number[1];
            // getFreeCell returns the row and fills columnNumber[0] with the column, so the
            // one-element array must be passed in.
            Number rowNumber = getFreeCell(orderId, columnNumber);
            String nodeId = planDao.selectNextPlanId();
            String alterationId = htReferenceText.getAlteration(orderId);
            ofdWorkOrderDao.insertOrderNode(orderId, nodeId, "Operation_ALT", rowNumber,
                    columnNumber[0], alterationId, ContextUtil.getUsername(), operationNumber);
             List orderSerialList = serialDao
             .selectLotSerialInformation(orderId);
             Iterator orderSerialIterator = orderSerialList.listIterator();
             while (orderSerialIterator.hasNext()) {
             Map orderSerialMap = (Map) orderSerialIterator.next();
             String woSerialId = (String) orderSerialMap.get("SERIAL_ID");
             String woLotId = (String) orderSerialMap.get("LOT_ID");
             // A serial that already has a row for this node raises an integrity violation. It is
             // logged and skipped so the remaining serials are still inserted.
             try {
             serialDao.insertSerialNodeOnOrderCreate(orderId,
             ContextUtil.getUsername(), woLotId, woSerialId,
             nodeId);
             } catch (DataIntegrityViolationException ex) {
             logger.debug(ex.getMessage(), ex);
             }
             }
            // A null or empty calledFrom becomes "x", so needs-review is updated for every caller
            // except MOVE_NODES.
            if(!SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(calledFrom,"x"), StringUtils.upperCase("Move_Nodes"))){
                ofdNeedsReview.updateNeedsReview(orderId,null);
            }
        }
    }

    @Reference
    private INode node;
    @Reference
    private INote note;
    @Reference
    private IOfdNeedsReview ofdNeedsReview;
    @Reference
    private IOrderOfdLink orderOfdLink;
    @Reference
    private com.alvotor.solumina.sfwid.application.IOfdVerify widOfdVerify;
    @Reference
    private ISerialMove serialMove;


    public void insertOperation(String orderId, String operationNumberList, Number nodeRow, Number nodeColumn, String beforeOperationNumber, String afterOperationNumber, String existingLink, String insertType)
    {
    }
    public void insertOperation(String orderId, String operationNumberList, Number nodeRow, Number nodeColumn, String beforeOperationNumber, String afterOperationNumber, String existingLink, String insertType, String moveInterferingNode)
    {
    }
    public void checkDeleteLink(String orderId, String predecessorNodeId, String successorNodeId)
    {
        orderOfdLink.checkDeleteLink( orderId, predecessorNodeId, successorNodeId, null, null, null);
    }
    public void shiftNode(String orderId, Number nodeRow, Number nodeColumn, String shiftDirection, Number shiftCount)
    {
        node.shiftNode( orderId, nodeRow, nodeColumn, shiftDirection, shiftCount, null);
    }
    public void shiftNode(String orderId, Number nodeRow, Number nodeColumn, String shiftDirection, Number shiftCount, String nodeIdList)
    {
        node.shiftNode( orderId, nodeRow, nodeColumn, shiftDirection, shiftCount, nodeIdList);
    }


    public void deleteLink(String orderId, String linkId)
    {
        orderOfdLink.deleteLink( orderId, linkId, null);
    }
    public void deleteLink(String orderId, String linkId, String calledFrom)
    {
        orderOfdLink.deleteLink( orderId, linkId, calledFrom);
    }

    public void moveSerial(String orderId, String predecessorNodeId, String successorNodeId)
    {
        serialMove.moveSerial( orderId, predecessorNodeId, successorNodeId);
    }

    public void updateNeedsReview(String orderId, String insideOfd)
    {
        ofdNeedsReview.updateNeedsReview( orderId, null);
    }

    public void updateNeedsReview(String orderId)
    {
        ofdNeedsReview.updateNeedsReview( orderId, null);
    }
    public String getNodeDetails(String orderId, String nodeId)
    {
        return node.getNodeType( orderId, nodeId);
    }
    public void updateOperationNotes(String orderId, String statusChangeNotes, Number operationKey, Number mergeOperationKey)
    {
        note.updateOperationNotes( orderId, statusChangeNotes, operationKey, mergeOperationKey, null, null);
    }

    public void verify(String orderId, String showMessage, OutputParameter needsReviewOutput) throws SoluminaException
    {
        widOfdVerify.verify( orderId, showMessage, needsReviewOutput, null);
    }
    public String returnInPath(String orderId, List nodes, Number returnToOperationKey)
    {
        return widOfdVerify.returnInPath( orderId, nodes, returnToOperationKey);
    }

    @Override
    public String bomCyclicRelationCheck(String itemId, String mfgBomChg, String parentItemId, String parentMfgBomChg) 
    {
        // Returns "Y" when the DAO reports a cyclic relationship between the item and parent,
        // otherwise "N".
        String returnValue = null;
        boolean cyclicRelationShipExists = bomDao.checkCyclicRelationship(itemId,parentItemId);
        if(cyclicRelationShipExists)
        {
            returnValue = "Y"; 
        }
        else
        {
            returnValue = "N";
        }
        return returnValue;
    }

    public String getTextType(String orderId)
    {
        return circularDependencyLeaf6.getTextType( orderId);
    }

    @Override
    public void checkChangeOk(String discrepancyId, Number discrepancyLineNumber)
    {
        circularDependencyLeaf6.checkChangeOk( discrepancyId, discrepancyLineNumber);
    }
    public String selectDiscrepancyItemDispositionInstructionTextType(String discrepancyId, Number discrepancyLineNumber)
    {
        return circularDependencyLeaf6.selectDiscrepancyItemDispositionInstructionTextType( discrepancyId, discrepancyLineNumber);
    }
    @Override
    public void updateStatus(String discrepancyId, Number discrepancyLineNumber, String status)
    {
        circularDependencyLeaf6.updateStatus( discrepancyId, discrepancyLineNumber, status);
    }
    public void removeDisposition(String discrepancyId, Number discrepancyLineNumber)
    {
        circularDependencyLeaf6.removeDisposition( discrepancyId, discrepancyLineNumber);
    }
    @Override
    public void rollUpDates(String orderId) throws SoluminaException
    {
        // Scheduled dates come from the adjusted map, while revised and actual dates are read
        // unchanged.
        Map minMaxScheduledDates = selectOrderScheduledStartEndDate(orderId);
        Date minimumScheduledStartDate = (Date) minMaxScheduledDates.get("MIN_SCHED_START_DATE");
        Date maximumScheduledEndDate = (Date) minMaxScheduledDates.get("MAX_SCHED_END_DATE");
        Date minimumRevisedStartDate = orderDao.selectRevisedStartDate(orderId);
        Date maximumRevisedEndDate = orderDao.selectRevisedEndDate(orderId);
        Date minimumActualStartDate = orderDao.selectActualStartDate(orderId);
        Date maximumActualEndDate = null;
        // An order may have no actual end date yet. An empty result leaves it null, and null is
        // written to the order.
        try
        {
            maximumActualEndDate = orderDao.selectActualEndDate(orderId);
        }catch (EmptyResultDataAccessException exception)
        {
            logger.trace("1> Empty Result Data Access Exception while select Actual End Date ", exception);
        }
        orderDao.updateOrderDescription(minimumScheduledStartDate, maximumScheduledEndDate,
                minimumRevisedStartDate, maximumRevisedEndDate, minimumActualStartDate,
                maximumActualEndDate, orderId);
    }
    /**
     * Fills in missing scheduled bounds and returns the same map, with MIN_SCHED_START_DATE and
     * MAX_SCHED_END_DATE overwritten.
     */
    protected Map selectOrderScheduledStartEndDate(String orderId)
    {
        Map minMaxScheduledDates = orderDao.selectMaxMinScheduledDates(orderId);
        Date minimumScheduledStartDate =  (Date) minMaxScheduledDates.get("MIN_SCHED_START_DATE");
        Date maximumScheduledEndDate =  (Date) minMaxScheduledDates.get("MAX_SCHED_END_DATE");
        if(maximumScheduledEndDate != null && minimumScheduledStartDate != null)
        {
            // When some operations have no schedule date, the range is widened so it covers the
            // latest start and the earliest end. For example, a max start on day 10 with a max end
            // on day 8 gives a max end of day 10.
            if(orderDao.isAnyUndefinedSchedDate(orderId))
            {
                Date minimumScheduledEndDate =  (Date) minMaxScheduledDates.get("MIN_SCHED_END_DATE");
                Date maximumScheduledStartDate =  (Date) minMaxScheduledDates.get("MAX_SCHED_START_DATE");
                if(maximumScheduledEndDate.before(maximumScheduledStartDate))
                {
                    maximumScheduledEndDate = maximumScheduledStartDate;
                }
                if(minimumScheduledEndDate.before(minimumScheduledStartDate))
                {
                    minimumScheduledStartDate = minimumScheduledEndDate;
                }
            }
        }
        else if(maximumScheduledEndDate != null)
        {
            minimumScheduledStartDate = maximumScheduledEndDate;
        }
        else
        {
            maximumScheduledEndDate = minimumScheduledStartDate;
        }
        minMaxScheduledDates.put("MIN_SCHED_START_DATE", minimumScheduledStartDate);
        minMaxScheduledDates.put("MAX_SCHED_END_DATE", maximumScheduledEndDate);
        return minMaxScheduledDates;
    }
    public void updateOperationDisposition(String discrepancyId,
            Number discrepancyLineNumber, String appendOrderId,
            Number appendOperationKey, Number appendStepKey) {
        circularDependencyLeaf6.updateOperationDisposition(discrepancyId, discrepancyLineNumber, appendOrderId, appendOperationKey, appendStepKey) ;
        
    }
    public void updateDummyOperation(String orderId) {
    }
    /**
     * Shifts plan nodes at or beyond the given cell, together with the link ends attached to them,
     * in one of four directions.
     */
    public void shiftNode(String planId, Number planUpdateNumber, Number nodeRow, Number nodeColumn, String shiftDirection, Number shiftCount, String nodeIdList)
    {
        // All position inputs must be present before any arithmetic on them.
        validator.checkMandatoryField("Plan ID", planId);
        validator.checkIsNull(planUpdateNumber, "MFI_490AD1D5C74C410A8C54B70EDEC6E119");
        validator.checkIsNull(nodeRow, "MFI_2274C83853AC4F598EEDFB80F75DAEA8");
        validator.checkIsNull(nodeColumn, "MFI_F8B5B7D027DF4F1482CA8E62661F4C8B");
        validator.checkIsEmpty(shiftDirection, "MFI_97C47417C7944F04BB609284E38CDD24");
        validator.checkIsNull(shiftCount, "MFI_D7C86E367E294DCDB9022B675CA5A75D");

        // Counts below 1 are rejected, so every branch below moves by at least one cell.
        if (shiftCount.intValue() < 1)
        {
            message.raiseError("MFI_B36130DF7EE2403B87D65865BFAD2F48");
        }
        // An empty id list becomes "x", so the update calls never receive null or an empty string
        // for it.
        nodeIdList = StringUtils.defaultIfEmpty(nodeIdList, "x");
        if (SoluminaUtils.stringEquals(shiftDirection, "Right"))
        {
            // A right shift looks for the nearest occupied column between nodeColumn + 1 and
            // nodeColumn + shiftCount in the same row. If there is none, or it sits directly next
            // to the node, the whole selection moves by the full count.
            Number tempNodeColumn = new Integer(nodeColumn.intValue() + 1);   
            Number nodeColumnAndShiftCount = new Integer(nodeColumn.intValue() + shiftCount.intValue());
            Number interferingColumn = planOfdDao.selectMinimumNodeColumn(planId, planUpdateNumber, nodeRow, tempNodeColumn, nodeColumnAndShiftCount);
            if (interferingColumn != null && (interferingColumn.intValue() != (tempNodeColumn.intValue())))
            {
                // Otherwise the move happens in two steps: first by the free gap, then from the
                // interfering column by the remainder. For example, with node column 2, shift 5
                // and an occupied column 5, the gap is 5 - 2 - 1 = 2 and the remainder is 3.
                Number nonInterferingColumnCount = new Integer(interferingColumn.intValue() - nodeColumn.intValue() - 1);
                planOfdDao.updatePlanNodeColumn(nonInterferingColumnCount, planId, planUpdateNumber, nodeRow, nodeIdList, nodeColumn);
                planOfdDao.updatePlanLink(nonInterferingColumnCount, planId, planUpdateNumber, nodeRow, nodeIdList, nodeColumn);
                planOfdDao.updatePlanLinkWithSuccessorNodeColumn(nonInterferingColumnCount, planId, planUpdateNumber, nodeRow, nodeIdList, nodeColumn);
                Number adjustedColumnCount = new Integer(shiftCount.intValue() - nonInterferingColumnCount.intValue());
                planOfdDao.updateNodeColumnWithAdjustedColumnCount(adjustedColumnCount, planId, planUpdateNumber, nodeRow, nodeIdList, interferingColumn);
                planOfdDao.updatePredecessorNodeRow(null, planId, planUpdateNumber, nodeRow, nodeIdList, interferingColumn);
                planOfdDao.updateSuccessorNodeRow(null, planId, planUpdateNumber, nodeRow, nodeIdList, interferingColumn);
            }
            else
            {
                planOfdDao.updateNodeColumn(shiftCount, planId, planUpdateNumber, nodeRow, nodeIdList, nodeColumn);
                planOfdDao.updatePredecessorNodeColumn(shiftCount, planId, planUpdateNumber, nodeRow, nodeIdList, nodeColumn);
                planOfdDao.updateSuccessorNodeColumn(shiftCount, planId, planUpdateNumber, nodeRow, nodeIdList, nodeColumn);
            }
        }
        else if (SoluminaUtils.stringEquals(shiftDirection, "Down"))
        {
            // Down mirrors Right, using rows within the node's column. Its second step is anchored
            // one row above the interfering row. For example, with row 4, shift 3 and an occupied
            // row 6, the gap is 1, the remainder is 2 and the anchor is row 5.
            Number tempNodeRow = new Integer(nodeRow.intValue() + 1);
            Number nodeRowAndShiftCount = new Integer(nodeRow.intValue() + shiftCount.intValue());
            Number interferingRow = planOfdDao.selectMinimumNodeRow(planId, planUpdateNumber, nodeColumn, tempNodeRow, nodeRowAndShiftCount);
            if (interferingRow != null && (interferingRow.intValue() != tempNodeRow.intValue()))
            {
                Number nonInterferingRowCount = new Integer(interferingRow.intValue() - nodeRow.intValue() - 1);
                planOfdDao.updatePlanNode(nonInterferingRowCount, planId, planUpdateNumber, nodeIdList, nodeRow, nodeColumn);
                planOfdDao.updatePlanLink(nonInterferingRowCount, planId, planUpdateNumber, nodeIdList, nodeRow, nodeColumn);
                planOfdDao.updatePlanLinkWithNonInterfereRowCount(nonInterferingRowCount, planId, planUpdateNumber, nodeIdList, nodeRow, nodeColumn);
                Number adjustedRowCount = new Integer(shiftCount.intValue() - nonInterferingRowCount.intValue());
                Number tempInterferingRow = new Integer(interferingRow.intValue() - 1);
                planOfdDao.updateNodeRow(adjustedRowCount, planId, planUpdateNumber, nodeIdList, tempInterferingRow, nodeColumn);
                planOfdDao.updatePredecessorNodeRow(adjustedRowCount, planId, planUpdateNumber, nodeIdList, tempInterferingRow, nodeColumn);
                planOfdDao.updateSuccessorNodeRow(adjustedRowCount, planId, planUpdateNumber, nodeIdList, tempInterferingRow, nodeColumn);

            }
            else
            {
                planOfdDao.updateNodeRow(shiftCount, planId, planUpdateNumber, nodeIdList, nodeRow, nodeColumn);
                planOfdDao.updatePredecessorNodeRow(shiftCount, planId, planUpdateNumber, nodeIdList, nodeRow, nodeColumn);
                planOfdDao.updateSuccessorNodeRow(shiftCount, planId, planUpdateNumber, nodeIdList, nodeRow, nodeColumn);
            }
        }
        else if (SoluminaUtils.stringEquals(shiftDirection, "SWIM LANE SHIFT RIGHT"))
        {
            planOfdDao.updateNodeColumnNumber(shiftCount,planId, planUpdateNumber, nodeIdList, nodeColumn);
            planOfdDao.updatePredecessorNodeColumnNumber(shiftCount,planId, planUpdateNumber, nodeIdList, nodeColumn);
            planOfdDao.updateSuccessorNodeColumnNumber(shiftCount,planId, planUpdateNumber, nodeIdList, nodeColumn);
        }
        else if (SoluminaUtils.stringEquals(shiftDirection, "SWIM LANE SHIFT LEFT"))
        {
            planOfdDao.updateNodeColumnToShiftLeft(shiftCount,planId, planUpdateNumber, nodeIdList, nodeColumn);
            planOfdDao.updatePredecessorNodeColumnToShiftLeft(shiftCount,planId, planUpdateNumber, nodeIdList, nodeColumn);
            planOfdDao.updateSuccessorNodeColumnToShiftLeft(shiftCount,planId, planUpdateNumber, nodeIdList, nodeColumn);
        }
    
    }
}
