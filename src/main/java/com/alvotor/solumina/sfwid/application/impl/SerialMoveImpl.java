/*
 * Moves serials between the operations of a work order. moveSerialAutoComplete checks the
 * operations returned for a serial's operation; if all pass, it puts the serial's operation IN
 * QUEUE, either by updating the existing PENDING row or by inserting rows when none exists.
 * moveSerial handles links from an alteration operation: it first resets an IN QUEUE successor to
 * PENDING. It then moves each predecessor serial into an alteration operation, or flags the serial
 * move-pending for an alteration decision. The linking flag in the shared parameters is Y while
 * serials move and is set back to N at the end.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfwid.application.INode;
import com.alvotor.solumina.sfwid.application.IOperationMove;
import com.alvotor.solumina.sfwid.application.ISerialMove;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class SerialMoveImpl implements ISerialMove {

    private Log logger = LogFactory.getLog(getClass());

    @Reference private ISerialDao serialDao;

    @Reference private IWorkOrderStatus workOrderStatus;

    @Reference private IWorkOrderOperation workOrderOperation;


    @Reference private INode node;

    @Reference private IOfdDao ofdDao;

    @Reference private IParameters parameters;

    @Reference private IOrderDao orderDao;

    @Reference private IOperationMove operationMove;


    /**
     * Starts from IN QUEUE and drops to PENDING as soon as one returned operation lacks the serial
     * row it needs.
     */
    @Override
    public void moveSerialAutoComplete(String orderId, Number operationKey, String lotId, String serialId) {
        String nodeType="Operation";
        Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
        String operationStatus = "IN QUEUE";

        boolean continueLoop = true;

        List orderNodeAndOperationDescriptionList =
                serialDao.selectOrderNodeAndOperationDescription(orderId,nodeType,operationKey,stepKey);

        // The loop stops at the first failing operation because continueLoop is false; later rows
        // are never checked.
        for(Iterator orderNodeAndOperationDescriptionIterator = orderNodeAndOperationDescriptionList.listIterator(); orderNodeAndOperationDescriptionIterator.hasNext() && continueLoop;) {
            Map row = (Map) orderNodeAndOperationDescriptionIterator.next();
            Number tempOperationKey = (Number) row.get("OPER_KEY");
            String autoCompleteFlag = (String) row.get("AUTO_COMPLETE_FLAG");

            // Operations that do not auto-complete only need a serial operation row. Auto-complete
            // operations need a row in ACTIVE status.
            if(!SoluminaUtils.stringEquals(autoCompleteFlag, "Y")) {
                boolean serialOperationExists = serialDao.selectSerialOperationExists(orderId, tempOperationKey
                        ,stepKey,lotId,serialId);
                if(!serialOperationExists) {
                    continueLoop = false;
                    operationStatus = "PENDING";
                }
            } else {
                boolean serialOperationExists = serialDao.selectSerialOperationInformationExists(orderId,tempOperationKey
                        ,stepKey,lotId,serialId,"ACTIVE");
                if(!serialOperationExists) {
                    continueLoop = false;
                    operationStatus = "PENDING";
                }
            }
        }

        try {
        // Spring raises EmptyResultDataAccessException when this single-row query finds nothing;
        // the catch below treats that as the serial not having this operation yet.
        String serialOperationStatus=serialDao.selectSerialOperationStatus(orderId,operationKey,stepKey,lotId,serialId);

        // An existing row is promoted only from PENDING; rows in any other status stay as they
        // are.
        if(SoluminaUtils.stringEquals(serialOperationStatus,"PENDING") && SoluminaUtils.stringEquals(operationStatus,"IN QUEUE"))
        {
            workOrderStatus.updateOperationStatus(orderId, operationKey, lotId, serialId, "IN QUEUE", "ROLLUP",null, null);
        }
        } catch(EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(),exception);
            if(SoluminaUtils.stringEquals(operationStatus,"IN QUEUE")) {
                // A missing row is first inserted as IN QUEUE and then gets the same ROLLUP status
                // update as the existing-row path.
                workOrderOperation.insertAllOperations(orderId,operationKey,lotId,serialId,"IN QUEUE","N",null);
                workOrderStatus.updateOperationStatus(orderId, operationKey, lotId, serialId, "IN QUEUE", "ROLLUP",null, null);
            }
        }
    }

	/**
	 * Moves serials across a link between two nodes of an order, with behaviour that depends on
	 * the node type strings of both ends.
	 */
	@Override
	public void moveSerial(String orderId,
                           String predecessorNodeId, String successorNodeId) {
			String predecessorNodeType=node.getNodeType(orderId,predecessorNodeId);
			String successorNodeType=node.getNodeType(orderId,successorNodeId);
			Number predecessorOperationKey=null;
			// Operation keys are looked up only for Operation_ALT nodes; for any other node they
			// stay null.
			if (StringUtils.isNotEmpty(predecessorNodeType)&&predecessorNodeType.startsWith("Operation_ALT")){
				Map map=ofdDao.selectOrderNodeAndOperationDescriptionInformation(orderId,predecessorNodeId,NumberUtils.INTEGER_MINUS_ONE);
				predecessorOperationKey = (Number)map.get("OPER_KEY");
			}
			Number successorOperationKey=null;
			String successorOperationStatus=null;
			String successorAutoCompleteFlag = null;
			if (StringUtils.isNotEmpty(successorNodeType)&&successorNodeType.startsWith("Operation_ALT")){
				Map map=ofdDao.selectOrderNodeAndOperationDescriptionInformation(orderId,successorNodeId,NumberUtils.INTEGER_MINUS_ONE);
				successorOperationKey = (Number)map.get("OPER_KEY");
				successorOperationStatus = (String)map.get("OPER_STATUS");
				successorAutoCompleteFlag = (String)map.get("AUTO_COMPLETE_FLAG");
			}
			// This call first checks that successorNodeType is not empty. The status is set only for
			// alteration operations, so a successor already IN QUEUE is reset to PENDING before
			// serials move.
			if (StringUtils.isNotEmpty(successorNodeType) && successorNodeType.startsWith("Operation") && SoluminaUtils.stringEquals(successorOperationStatus,"IN QUEUE")){
				workOrderStatus.makeOperationStatusToPending(orderId,successorOperationKey);
			}
			// Serials move only when the predecessor is an Operation_ALT node and the successor
			// type contains ALT.
			if (StringUtils.isNotEmpty(predecessorNodeType)&&predecessorNodeType.startsWith("Operation_ALT")
					&&StringUtils.isNotEmpty(successorNodeType)&&StringUtils.contains(successorNodeType, "ALT")){
				parameters.setLinkingFlag("Y");
				List serialOperationList=null;
				// For an operation successor, the completed serials come from the successor node's
				// predecessors. Otherwise they come from the predecessor operation.
				if (successorNodeType.startsWith("Operation")){
					Map orderDetails = orderDao.selectOrderDetails(orderId);
					String serialFlag = (String) orderDetails.get("SERIAL_FLAG");
					String continousFlowFlag = (String) orderDetails.get("OPERATION_OVERLAP_FLAG");
					// Continuous flow means the order is not serial-flagged but has its operation
					// overlap flag set to Y; the predecessor serial query uses this.
					boolean isOperationPartOfContinuousFlow = !SoluminaUtils.stringEquals(serialFlag, "Y") && SoluminaUtils.stringEquals(continousFlowFlag, "Y") ; 
					serialOperationList=ofdDao.selectCompletePredecessorSerialDescription(orderId,successorNodeId, NumberUtils.INTEGER_MINUS_ONE, isOperationPartOfContinuousFlow);
				}else{
					serialOperationList=ofdDao.selectSerialOperationDescription(orderId,predecessorOperationKey,NumberUtils.INTEGER_MINUS_ONE);	
				}
				for(Iterator serialOperationIterator = serialOperationList.listIterator(); serialOperationIterator.hasNext();) {
					Map serialOperationMap = (Map) serialOperationIterator.next();
					String lotId = (String) serialOperationMap.get("LOT_ID");
					String serialId = (String) serialOperationMap.get("SERIAL_ID");
					// Each serial enters the alteration operation with type ALTERATION. An
					// auto-complete successor then moves the serial on to the following operation.
					if (successorNodeType.startsWith("Operation_ALT")){
						operationMove.moveOperation(orderId, successorOperationKey, lotId, serialId,"ALTERATION","N");
						if (SoluminaUtils.stringEquals(successorAutoCompleteFlag, "Y")) {
							operationMove.getAndMoveNextOperation(orderId, successorOperationKey, lotId, serialId,"ALTERATION", "N");
						} 
					} else if (successorNodeType.startsWith("Decision_ALT")){
						boolean serialOperationExists=ofdDao.selectSerialOperationAndOperationDescriptionExists(orderId,predecessorOperationKey,NumberUtils.INTEGER_MINUS_ONE,lotId,serialId);
						if (serialOperationExists){
							ofdDao.updateMovePendingFlag("Y",orderId,predecessorOperationKey,NumberUtils.INTEGER_MINUS_ONE,lotId,serialId);
						}
					}
				}
			}
			// Reached on every normal return, including when no serial moved, so the flag always
			// ends as N.
			parameters.setLinkingFlag("N");
}
}
