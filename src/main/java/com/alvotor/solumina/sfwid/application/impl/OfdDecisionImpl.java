/*
 * Handles decision nodes in an order's flow graph for one lot and serial unit. It reports whether
 * any decision node was already decided, and gates a unit's move past a decision node. It stages
 * the parameter string for the decision UDV and undoes a decision. No field holds per-call state;
 * all work goes through the injected references. handleOfdUdvDecision calls
 * shouldShowOfdDecisionUdv, which consults getSerialDecisionValue through
 * callBeforeSerialDecisionStub before showOfdDecisionUdv stores the parameters. undoDecision
 * builds an OfdGraph, resets successor node rows, reopens or deletes successor serial operations,
 * and finally flags the decision node itself.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfsqa.application.IIdpOrder;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IOfdDecision;
import com.alvotor.solumina.sfwid.application.IOfdValidator;
import com.alvotor.solumina.sfwid.application.IOperationDelete;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderExecutionValidator;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.ISerialOperationDao;
import com.alvotor.solumina.type.impl.OfdGraph;
import com.alvotor.solumina.type.impl.OfdNode;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class OfdDecisionImpl implements IOfdDecision{

	
	private Log logger = LogFactory.getLog(this.getClass());
	
	/**
	 * None of these references is assigned anywhere in this class, so every method depends on them
	 * being supplied from outside before it is called.
	 */
	@Reference
	private IOfdDao ofdDao;
	@Reference
	private ISerialOperationDao serialOperationDao;
	@Reference
	private IOfdValidator ofdValidator;
	@Reference
	private ISerialDao serialDao;
	@Reference
	private IOperationDao operationDao;
	@Reference
	private IIdpOrder idpOrder;
	@Reference
	private IWrapUtils wrapUtils;
	@Reference
	private IOrderDetails orderDetails;
	@Reference
	private IWorkOrderStatus workOrderStatus;
	@Reference
	private IOrderExecutionValidator orderExecValidator;
	@Reference
	private IOperationDelete operationDelete;
	@Reference
	private IHold hold;

	public OfdDecisionImpl() {
		super();
	}

	@Override
	public boolean madeAnyPriorDecision(String orderId, String nodeId){
	
		// Walks three nested query results: decision nodes matching nodeId, the operation keys of
		// each node, then the lot and serial rows of each operation. It asks moveDecisionOk about
		// each unit with 'Y' and 'ALTERATION'. The loops always run to the end, so the result is
		// true if any unit at all returns 'Y', and false when any level returns no rows.
		List nodeId_list_temp;
		Map nodeId_map_temp;
		List operKey_list_temp;
		Map operKey_map_temp;
		List linktoOper_list_temp;
		Map linktoOper_map_temp;
		boolean madeAnyPriorDecision = false;
		String nodeId_temp;
		Number operKey_temp;
		String lotId_temp;
		String serialId_temp;
		String madePriorDecision=null;
		
		
		nodeId_list_temp = ofdDao.selectNodeIdOperKey(orderId, "Decision", nodeId);
		Iterator nodeId_list_temp_iterator = nodeId_list_temp.listIterator();
		while(nodeId_list_temp_iterator.hasNext()) {
			nodeId_map_temp = (Map)nodeId_list_temp_iterator.next();
			nodeId_temp = (String)nodeId_map_temp.get("NODE_ID");
		
			 operKey_list_temp = serialOperationDao.selectOrderNodeDescription(orderId, nodeId_temp);
			 Iterator operKey_list_temp_iterator = operKey_list_temp.listIterator();
			 while(operKey_list_temp_iterator.hasNext()){
				operKey_map_temp = (Map)operKey_list_temp_iterator.next();
				operKey_temp = (Number)operKey_map_temp.get("OPER_KEY");
			 
			 
			 linktoOper_list_temp = ofdDao.selectSerialOperationDescription(orderId, operKey_temp, NumberUtils.INTEGER_MINUS_ONE);
			 Iterator linktoOper_list_temp_iterator = linktoOper_list_temp.listIterator();
			 while(linktoOper_list_temp_iterator.hasNext()){
				linktoOper_map_temp = (Map)linktoOper_list_temp_iterator.next();
			  
				lotId_temp = (String)linktoOper_map_temp.get("LOT_ID");
				serialId_temp = (String)linktoOper_map_temp.get("SERIAL_ID");
			  
				// Only a result equal to 'Y' sets the flag, and nothing clears it again, so one
				// decided unit anywhere is enough.
				madePriorDecision  = ofdValidator.moveDecisionOk(orderId, lotId_temp, serialId_temp, nodeId_temp, "Y", "ALTERATION", null);
			 	if(SoluminaUtils.stringEquals(madePriorDecision, "Y"))
			 	{
			 		
				madeAnyPriorDecision = true;
			 	}
			 
			 	 		  
			}
		 }
			  
		  
	  }
		  
	  
	  return  madeAnyPriorDecision;
	}//end of method

	@Override
	public boolean moveUnitsAfterDecision(String orderId, Number operKey,
			String lotId, String serialId, Map decisionNodeInfo) {
		// Fills the caller's decisionNodeInfo map, which must be non-null and mutable, with the
		// decision node in front of operKey. It returns whether the unit may move past that node,
		// and it returns true when no such node exists.
		boolean moveAfterDecisionValidation = true;
		boolean decisionNodeWithAtleastOnePreRow = false;
		Map orderNodeInformationMap;
		String nodeId = null;
		String alterFlag = null;
		Number minNumber;
		
		// Both flags are preset to 'N' so the caller always finds a defined value, even when the
		// lookup below throws.
		decisionNodeInfo.put("DECISION_NODE_EXISTS", "N");
		decisionNodeInfo.put("DECISION_MADE_FLAG", "N");
		
		try {
			// The lookup expects one row; an empty result throws EmptyResultDataAccessException,
			// which is caught and logged, leaving the node fields unset and both flags at 'N'.
			orderNodeInformationMap = serialDao.selectOrderNodeDescription(orderId, "Decision", operKey);
			
			nodeId = (String)orderNodeInformationMap.get("NODE_ID");
			alterFlag = (String)orderNodeInformationMap.get("ALTER_FLAG");
			
			decisionNodeInfo.put("NODE_ID", nodeId);
			decisionNodeInfo.put("ALTER_FLAG", alterFlag);

			decisionNodeInfo.put("NODE_NO", (String)orderNodeInformationMap.get("NODE_NO"));
			decisionNodeInfo.put("NODE_TITLE", (String)orderNodeInformationMap.get("NODE_TITLE"));
			decisionNodeInfo.put("NODE_DESC", (String)orderNodeInformationMap.get("NODE_DESC"));
			
			// Reached only when the lookup returned a row; this flag gates all validation and flag
			// updates below.
			decisionNodeWithAtleastOnePreRow = true;
		} catch(EmptyResultDataAccessException erdaEx){ 
			// no decision node exists
			logger.info(erdaEx.getMessage(), erdaEx);
		}
		
		if(decisionNodeWithAtleastOnePreRow){
			// validate that at least one processed or skipped unit exists to move to after the decision node
			decisionNodeInfo.put("DECISION_NODE_EXISTS", "Y");
			
			boolean nodeDecisionMade    = SoluminaUtils.stringEquals(alterFlag,"L");//an alter flag of L means the decision has been made
			// The move needs a strictly positive value: a minimum of 0 blocks it, while 0.5 or 3
			// allows it.
			minNumber                   = operationDao.selectMinCompletePredecessorQuantity(orderId, nodeId);
			boolean completedUnitsExist = minNumber.doubleValue()  > 0;
			
			if(completedUnitsExist){
				moveAfterDecisionValidation = true;
				// Completed units exist, so the unit's MP flag for this operation is set to 'Y'
				// and the decision state stays as read.
				idpOrder.updateMpFlag(orderId, operKey, null, lotId, serialId, "Y", "N");
				
			} 
			else{
				// With no completed units the move is refused and the decision is reported as not
				// made, even when the alter flag was 'L'. The MP flag becomes 'T' and the node's
				// alter flag is updated under the current user.
				moveAfterDecisionValidation = false;
				nodeDecisionMade    = false ;
				
				idpOrder.updateMpFlag(orderId, operKey, null, lotId, serialId, "T", "N");
				operationDao.updateAlterFlag(ContextUtil.getUsername(),orderId, nodeId);
			}
			if(nodeDecisionMade){
				decisionNodeInfo.put("DECISION_MADE_FLAG", "Y");
			}
			// Set whenever a node was found, whichever branch ran, so callers can see the quantity
			// that decided the outcome.
			decisionNodeInfo.put("MINIMUM_PRED_AVAILABLE_QTY", minNumber);
		}
		
		return moveAfterDecisionValidation;
	}
	
	///this method is for OFD decision UDV
	@Override
	public boolean handleOfdUdvDecision(String orderId, Number operKey,	String lotId,
			boolean  decisionNodeWithAtleastOnePreRow,	String nodeId,
			String nodeNo,String nodeTitle, String nodeDesc,String FaultUnitExists,String workOrder)
	{
		// Returns true, meaning other flows should still re-prompt, unless the decision UDV is
		// staged here.
		boolean isToDoRePromptForOtherFlows = true;
		// The UDV is staged only for the order passed as workOrder: 'WO1' against 'WO1' qualifies,
		// while 'WO1' against 'WO2' skips it.
		boolean wOrder =SoluminaUtils.stringEquals(orderId, workOrder);
				
		//run the check to see if we need to show the decision UDV
		if((shouldShowOfdDecisionUdv(orderId, lotId,decisionNodeWithAtleastOnePreRow,nodeId,nodeNo,nodeTitle, nodeDesc,FaultUnitExists)) && wOrder){
			// call a function to actually show UDV here for Decision
			showOfdDecisionUdv(orderId, operKey, lotId, nodeId, nodeNo, nodeTitle, nodeDesc, FaultUnitExists);
			
			//skip the RePrompt
			isToDoRePromptForOtherFlows = false;
		} 
		return isToDoRePromptForOtherFlows;
	}
	
	/**
	 * Builds a NAME=value string and stores it with insertSplitOrderPre under the order and node.
	 * ORDER_ID, NODE_ID and FROM_OPER_KEY are appended raw, and the other values pass through
	 * wrapValue. selectedUnits becomes SERIAL_NO_LIST. The separator is ' ,' up to ROLLUP_FLAG and
	 * ', ' after it, and NODE_DESC ends the string with no separator. For order O1 and node N1 the
	 * string begins 'ORDER_ID=O1 ,NODE_ID=N1 ,'.
	 */
	protected void showOfdDecisionUdv(String orderId, Number fromOper, String lotId, String nodeId, String nodeNo, String nodeTitle, String desc, String selectedUnits) 
	{


		StringBuffer uDIParameters;
		uDIParameters = new StringBuffer();

		uDIParameters.append("ORDER_ID="); 
		uDIParameters.append(orderId);
		uDIParameters.append(" ,");

		uDIParameters.append("NODE_ID="); 
		uDIParameters.append(nodeId);
		uDIParameters.append(" ,");

		uDIParameters.append("SERIAL_NO_LIST=");
		uDIParameters.append(wrapUtils.wrapValue(selectedUnits));
		uDIParameters.append(" ,");

		uDIParameters.append("LOT_ID=");
		uDIParameters.append(wrapUtils.wrapValue(lotId));
		uDIParameters.append(" ,");
		
		
		uDIParameters.append("ROLLUP_FLAG=");
		uDIParameters.append("Y");
		uDIParameters.append(" ,");

		uDIParameters.append("NODE_NO=");
		uDIParameters.append(wrapUtils.wrapValue(nodeNo));
		uDIParameters.append(", ");
		
		uDIParameters.append("NODE_TITLE=");
		uDIParameters.append(wrapUtils.wrapValue(nodeTitle));
		uDIParameters.append(", ");
		
		uDIParameters.append("FROM_OPER_KEY=");
		uDIParameters.append(fromOper);
		uDIParameters.append(", ");
		
		uDIParameters.append("NODE_DESC=");
		uDIParameters.append(wrapUtils.wrapValue(desc));
		this.orderDetails.insertSplitOrderPre(orderId,nodeId,uDIParameters.toString());

	}

	@Override
	public boolean shouldShowOfdDecisionUdv(final String orderId, final String lotId, final boolean  decisionNodeWithAtleastOnePreRow, String nodeId, String nodeNo, String nodeTitle, String desc, String selectedUnits)
	{
		// True only when a decision node was found, at least one unit is selected, and the
		// before-decision hook yields null or an empty string; any non-empty hook value suppresses
		// the UDV.
		if((decisionNodeWithAtleastOnePreRow) && (StringUtils.isNotEmpty(selectedUnits))) 
		{
			final String serialDecisionBeforeValue = callBeforeSerialDecisionStub(orderId, lotId, decisionNodeWithAtleastOnePreRow, nodeId, nodeNo, nodeTitle, desc, selectedUnits);
			
			if(StringUtils.isEmpty(serialDecisionBeforeValue))
			{
				return true;
      
			}
		}
		return false;
	}
	
	protected String callBeforeSerialDecisionStub(final String orderId, final String lotId, final boolean  decisionNodeWithAtleastOnePreRow, String nodeId, String nodeNo, String nodeTitle, String desc, String selectedUnits)
	{
		 
		// Protected pass-through to getSerialDecisionValue, so a subclass may override either
		// method to report an existing decision.
		return getSerialDecisionValue(orderId, lotId,decisionNodeWithAtleastOnePreRow,nodeId,nodeNo,nodeTitle, desc,selectedUnits);
	}
	
	public String getSerialDecisionValue(String orderId, String lotId, boolean  decisionNodeWithAtleastOnePreRow, String nodeId, String nodeNo, String nodeTitle, String desc, String selectedUnits)
	{
		// With this body the hook value is always null, so shouldShowOfdDecisionUdv rests only on
		// its first two conditions.
		return null;
		
	}
	
	//*************************************************************undoDecision*******************************************************************************
	@Override
	public void undoDecision(String orderId,String nodeId,String lotId,String serialId,String statusChangeReason,boolean isAllUnitsProcessed)
	{
		// Undoes the decision at nodeId for one unit in three steps. It first resets node rows on
		// every branch that was taken from the decision. It then reopens or deletes serial
		// operations reachable from the decision node. Finally it sets the decision node's own
		// flag.
		String userName = ContextUtil.getUsername();
		
		String descNodeId;
		List succ_node_list;
		Map succeNodeMap;
		String succ_node_id; 
		String succ_node_id_temp;
		OfdGraph g;
		String nodeType;
		Number operKey_temp;
		boolean updateserialoperation;
		String selecserialnumberLotSerial;
		String nodeidalterflag;
		
		// Successor nodes this unit took from the decision, with 'Return' links excluded.
		succ_node_list  = serialOperationDao.selectSuccessorNodeId(orderId, nodeId,NumberUtils.INTEGER_MINUS_ONE,lotId, serialId,"EXCLUDE","Return");
		List<Map<String, Object>> list = operationDao.selectOrderNodes(orderId);
		// The graph is built once from all of the order's nodes and is used by both walks below.
		g  = OfdGraph.buildGraph(list);
		updateserialoperation = false;
		// The unit's serial number is read once here and later passed to every reopenOk call.
		selecserialnumberLotSerial = serialOperationDao.selectSerialNumber(orderId,serialId,lotId);
		///*************************************select success node id*************************************///
		Iterator  succ_node_list_iterator_new = succ_node_list.listIterator();
		while (succ_node_list_iterator_new.hasNext())
		{
			succeNodeMap = (Map) succ_node_list_iterator_new.next();
			succ_node_id = (String)succeNodeMap.get("SUCC_NODE_ID");
			
			OfdNode node = g.getNode(succ_node_id);
			Set<OfdNode> successors = node.getReflexiveTransitiveSuccessors();
			
			 Iterator<OfdNode> successorIterator = successors.iterator();
			 while (successorIterator.hasNext())
			 {
				 // Reset for each node, so a hit on one node never triggers updates on the next.
				 updateserialoperation = false;
				 OfdNode n=successorIterator.next();
				 succ_node_id_temp =   n.getNodeId();
				nodeType = n.getNodeType();
			
				// A decision node counts when the unit has a row there; its MP flag is then set to
				// 'T' with 'Y'.
				if(SoluminaUtils.stringEquals(nodeType, "Decision"))
				{
					  updateserialoperation = serialOperationDao.selectSerialAndOrderInformationExists(orderId, succ_node_id_temp, serialId, lotId, "EXCL_ADV");
					if(updateserialoperation)
					{
						// api to update the serial node
						idpOrder.updateMpFlag(orderId, null, succ_node_id_temp, lotId, serialId, "T", "Y");
					}
			
				}
				else
				{
					  //****************************************************for decision node else part*************************************************//
					  List  list_orderNodeInformation = serialDao.selectOrderLinkAndOrderNodeDescription(orderId,succ_node_id_temp);
					  // For any other node, each linked node row is tested. A decision row counts
					  // through the existence query, and an operation row counts when
					  // selectSerialOperationExists returns without throwing. The result is OR-ed,
					  // so one hit is enough.
					  Iterator listOrderNodeInformationIterator = list_orderNodeInformation.listIterator();
					  while(listOrderNodeInformationIterator.hasNext())
					  {	  
						  Map need_information_temp = (Map)listOrderNodeInformationIterator.next();
						  	descNodeId = (String)need_information_temp.get("NODE_ID");
						  	nodeidalterflag = (String)need_information_temp.get("NODE_TYPE");
								
						  	if(SoluminaUtils.stringEquals(nodeidalterflag, "Decision"))
					  		{
						  		updateserialoperation = serialOperationDao.selectSerialAndOrderInformationExists(orderId, descNodeId, serialId, lotId, "EXCL_ADV") || updateserialoperation;
					  		}
					  		else
					  		{
					  			operKey_temp = (Number) need_information_temp.get("OPER_KEY");
					  			try{
					  				// a missing serial operation row surfaces as an exception
					  				serialOperationDao.selectSerialOperationExists(orderId, operKey_temp, serialId, lotId, "EXCL_ADV");
					  				updateserialoperation = true;
					  	
					  			}
					  			catch (EmptyResultDataAccessException eda )
					  			{
					  				logger.debug(eda.getMessage(), eda );	
					  			}
					  				
					  		}
					  
					  }// end of while listOrderNodeInformationIterator.hasNext
				} // end of else
				
				
				// A hit sets the node row to 'Y' and lowers this unit's iteration at that node.
				if(updateserialoperation){
					serialOperationDao.updateOrderNode("Y", userName, orderId, succ_node_id_temp);
					serialOperationDao.updateSerialNodeDecreaseIteration(userName, orderId, succ_node_id_temp, serialId, lotId);
				}
			
			 } // end of while
		}// end of while
		
		
		 ///*************************************select success node id Ends here*************************************///
		
		///*************************************select descendant node id*************************************///
		
		OfdNode node = g.getNode(nodeId);
        Set<OfdNode> successors = node.getReflexiveTransitiveSuccessors();
        
         Iterator<OfdNode> successorIterator = successors.iterator(); 
         OfdNode tmpNode;         
 		 String excADV , opNo;
 		 Number tempOperKey;
 		 boolean isNodeUpdated=false;
 		boolean discIsDec = false;
 		 // This unit's 'PENDING' successor rows are fetched once and searched for each node. The
 		 // walk stops as soon as a discrepancy is found in the notes.
 		 List<Map<String, Object>> succers_successors = serialOperationDao.selectSuccessors(orderId,lotId,serialId, "PENDING");
 		 while (successorIterator.hasNext() && !discIsDec)
 		 {
 			node = successorIterator.next();
 			operKey_temp = node.getOperKey();
 			succ_node_id_temp =   node.getNodeId();
 			isNodeUpdated=false;
			 try 
			 {
				 final Number arrayItem = operKey_temp;
				 // findAny().get() throws NoSuchElementException when no pending row has this
				 // node's oper key, and a null oper key throws NullPointerException. Both are
				 // caught below, so that node is skipped. Number.equals also compares the boxed
				 // type, so an Integer key never matches a Long one.
				 Map<String, Object> getNodeOperation = succers_successors.stream().filter(map -> arrayItem.equals((Number)map.get("OPER_KEY"))).findAny().get();
				 operKey_temp = (Number) getNodeOperation.get("OPER_KEY");
                 excADV = (String)getNodeOperation.get("STATUS_CHG_REASON");
                
                
				 Map oper_info = operationDao.selectOperInformation(orderId,  operKey_temp, NumberUtils.INTEGER_MINUS_ONE);
				 opNo = (String) oper_info.get("OPER_STATUS");
                 String opNo2 = (String) oper_info.get("OPER_NO");
                
				 // The status-change notes are scanned for a discrepancy marker only when the node
				 // has more than one predecessor.
				 String notes =  serialDao.selectSerialNodeStatusChangeNotes(orderId, succ_node_id_temp, serialId, lotId);
                

				 // Sanity check: there is no predecessor to try. Able to find successors could indicate
				 // discrepancy.
				if (!node.hasPredecessor())
				{
					// This exception is not covered by the catch below, so a node without
					// predecessors ends the whole undo.
					throw new IncorrectResultSizeDataAccessException(1, 0);
				}
				 //Assumption: If TransitiveClosure is > 1, the current implementation of the searching for the predecessor will throw discrepancy (which we're trusting)
				if(node.getPredecessors().size() > 1)
				{
			        // With several predecessors and non-empty notes, each operation predecessor is
			        // tested against the notes; a match sets discIsDec, which also ends the outer
			        // walk.
			        if(StringUtils.isNotEmpty(notes))
			        {
			        	Set<OfdNode> preds = node.selectPredecessors("Operation");
			        	Iterator<OfdNode> predIterator = preds.iterator();
			        	while (predIterator.hasNext() && !discIsDec)
			        	{
                            tmpNode = predIterator.next();
			        		tempOperKey = tmpNode.getOperKey();
			        		String localeTempOperKey ="";
			        		if (tempOperKey!= null){
			        			localeTempOperKey =tempOperKey.toString() + "(?!\\d)";
			        				
			        		}
			        		 // The pattern matches notes that contain 'D', then any one character,
			        		 // then the predecessor's oper key with no further digit after it. For oper key 5 it matches "... D 5
			        		 // ...". With a null key it matches any 'D' followed by one more
			        		 // character.
			        		 String  stringD ="[\\s|\\S]*D[\\s|\\S]"+localeTempOperKey+"[\\s|\\S]*";
			        		if(StringUtils.isNotEmpty(notes)&&notes.matches(stringD))
			        		{
                                discIsDec = true;
			        		}
			        		
			        	
			        	}
                        // No discrepancy and a reason other than 'EXCL_ADV': the operation goes
                        // back to 'PENDING', both for this unit and for the operation as a whole.
                        if( !SoluminaUtils.stringEquals(excADV, "EXCL_ADV") && !discIsDec )
                		{
                			workOrderStatus.updateOperationStatus (orderId, operKey_temp, lotId, serialId, "PENDING",statusChangeReason, null, null);
                			workOrderStatus.updateOperationStatus(orderId, operKey_temp, "PENDING",null, statusChangeReason);
                			isNodeUpdated = true;
                		}
			        }
			        else
			        { 
			        	//check if the node operation is present in Serial Operation Table with status 'Complete' 
			        	
			        	boolean nodeOperRowExists = operationDao.selectSerialOperationExists(orderId, succ_node_id_temp, lotId, serialId, StringUtils.upperCase("Complete"));
			        	if (nodeOperRowExists)
			        	{
			        		if ( !SoluminaUtils.stringEquals(excADV, "EXCL_ADV") )
				        	{
			        		
			        			String  output12 = orderExecValidator.reopenOk(orderId, operKey_temp, lotId, serialId, selecserialnumberLotSerial, opNo2);
			        			if(SoluminaUtils.stringEquals(output12,"Y"))
                                {
			        				workOrderStatus.updateOperationStatus (orderId, operKey_temp, lotId, serialId, "PENDING",statusChangeReason, null, null);
                                	workOrderStatus.updateOperationStatus(orderId, operKey_temp, "PENDING", null, statusChangeReason);
                                	isNodeUpdated = true;
			        			}
				        	}
			        	}
			        }
				}
				// check if statusreason is excluding advance & need not be update the status
		        if((!SoluminaUtils.stringEquals(excADV, "EXCL_ADV")) && (!discIsDec) && (!isNodeUpdated)) 
		        {
                
		        	String output14;
		        	// Reached for single-predecessor nodes and for nodes not reopened above. When
		        	// reopenOk allows it, the unit's serial operation is deleted, the operation
		        	// status is recomputed and the rework hold is updated as 'INCLUDED'.
		        	output14 =  orderExecValidator.reopenOk(orderId, operKey_temp, lotId, serialId, selecserialnumberLotSerial, opNo2);
	                if(SoluminaUtils.stringEquals(output14, "Y"))
	                {
	                	operationDelete.deleteSerialOperation(orderId, operKey_temp, lotId, serialId, statusChangeReason);
	                	updateOperationStatusBySerialOperation(orderId, operKey_temp, opNo, isAllUnitsProcessed);
                        hold.updateVerifyReworkHoldOnExcludeInclude(orderId, "INCLUDED", operKey_temp);
	                }
                
		        }
			 } 
			 catch (NullPointerException | NoSuchElementException e)
			 {
				// A node with no pending row, or with missing data, is skipped, and the walk goes
				// on with the next node.
				logger.debug(e.getMessage(), e );
			 }
 		 } 
        ///*************************************select descendant node id Ends here*************************************///
 		String nodeExistNeedsReviewIsLOrY ="L";
 		// The decision node gets 'L' while a linked row with 'L' still exists, and 'Y' otherwise.
 		boolean serNodeExistWithAlertflag = serialOperationDao.selectOrderLinkAndOrderNodeExists(orderId, nodeId, "L");
		if(!serNodeExistWithAlertflag)
 		{
 			nodeExistNeedsReviewIsLOrY = "Y"; 
 		}
		serialOperationDao.updateOrderNodeInformation(nodeExistNeedsReviewIsLOrY, userName, orderId, nodeId);
		
	}//End OF UndoDecision***************************************************************************************************************************


	protected void updateOperationStatusBySerialOperation(String orderId, Number successorOperationKey, String opNo, boolean isAllUnitsProcessed)
	{
		 // Recomputes an operation's status after a unit's serial operation was deleted. The
		 // 'EXCLUDE' query runs only when a 'PENDING' row exists, so the flag ends true only if
		 // both kinds of row exist.
		 boolean pendStatusWithZeroRows = serialOperationDao.selectSerialOperationExists(orderId, successorOperationKey, NumberUtils.DOUBLE_MINUS_ONE, "PENDING");
		 if(pendStatusWithZeroRows)
	     {
			 pendStatusWithZeroRows = serialOperationDao.selectSerialOperationExists(orderId, successorOperationKey, NumberUtils.DOUBLE_MINUS_ONE, "EXCLUDE");
         }
		 Map operInformation = operationDao.selectOperationInformation(orderId, successorOperationKey, NumberUtils.INTEGER_MINUS_ONE);
		 // An empty or missing status defaults to 'X', which never equals 'PENDING'.
		 String operStatus =  StringUtils.defaultIfEmpty((String)operInformation.get("OPER_STATUS"), "X");
		 
         // With no pending and excluded rows together, status 'ACTIVE' and all units processed,
         // the operation is reopened to 'PENDING'. Otherwise it becomes 'ACTIVE' only when opNo,
         // which holds the status read in undoDecision, is 'CLOSE'.
         if(!pendStatusWithZeroRows && !SoluminaUtils.stringEquals(operStatus,"PENDING") && isAllUnitsProcessed )
         {
        	 workOrderStatus.updateOperationStatus(orderId, successorOperationKey, "PENDING", null, "REOPEN"); 
         }
         else 
         {
        	 if(SoluminaUtils.stringEquals(opNo, "CLOSE"))
             {
                    workOrderStatus.updateOperationStatus(orderId, successorOperationKey, "ACTIVE", null, "REOPEN");
             }
         }

	}

}
