/*
 * Checks an OFD plan's node-and-link graph and reports through needsReviewOutput whether the plan
 * needs review ("Y") or passes ("N"). ofdVerify first reads the plan's latest update number and
 * display sequence, then runs a fixed series of DAO queries. The first check that finds a problem
 * builds a message text, passes it to needsReviewException and ends the run, so later checks run
 * only when earlier ones pass. The graph-shape checks are skipped when the display sequence is
 * "Execution Order". returnInPath walks links backward for the return-node checks, and
 * setIgnoreOfdVerificationParam stores a per-user flag; the four collaborators come in through
 * setters and must be set before these methods run.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IOfdVerify;
import com.alvotor.solumina.sfpl.dao.IOfdDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Plan verifications for OFD plans.
 */
public class OfdVerifyImpl implements IOfdVerify {

	/**
	 * Source of the plan, node and link queries used here; needsReviewException also uses it for
	 * the plan node count.
	 */
	private IOfdDao ofdDao = null;
	/**
	 * Builds the overflow suffix for long node lists and displays verification messages.
	 */
	private IMessage message = null;

	/**
	 * Used by returnInPath for predecessor lookups and by setIgnoreOfdVerificationParam to read
	 * the display sequence.
	 */
	private IPlanDao planDao = null;
	/**
	 * Supplies the starting operations; a null or empty result makes the plan fail at the end of
	 * ofdVerify.
	 */
	private IOperationDao sfplOperationDao = null;
	
	/**
	 * Runs the same verification, passing null as the successor node id.
	 */
	public void ofdVerify(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String showMessage,
			OutputParameter needsReviewOutput) {
		
		ofdVerify(planId, planVersion, planRevision, planAlterations, showMessage, needsReviewOutput,null);
		
	}

	/**
	 * needsReviewOutput ends as "N" when every check passes; otherwise it takes the value
	 * needsReviewException returns, except after the cycle check, which overwrites it with "Y".
	 */
	@Override
	public void ofdVerify(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String showMessage,
			OutputParameter needsReviewOutput,String succNodeId) {

		// -->Max Update Number
		Number planUpdateNumber = null;
		String nodeNumber = null;
		String nodeId = null;
		String autoStartFlag = null;
		String autoCompleteFlag = null;
		String messageid = null;
		String messageTxt = null;
		Number returnToOperationKey = null;
		String returnNodeId = null;
		String returnNodeNumber = null;
		String predecessorNodeType = null;
		Number predecessorNodeOperationKey = null;
		
		String displaySequence = null;
		int rowCount = 0;
		// Only the first row is read. If the query returns none, planUpdateNumber and
		// displaySequence stay null and are passed on as null; the graph checks still run, because
		// null does not equal "Execution Order".
		List planUpdateNumberList = ofdDao.selectPlanUpdateNumber(planId,
				planVersion, planRevision, planAlterations);
		ListIterator planUpdateIterator = planUpdateNumberList.listIterator();
		while (planUpdateIterator.hasNext()) {
			Map row = (Map) planUpdateIterator.next();
			planUpdateNumber = (Number) row.get("PLAN_UPDT_NO");
			displaySequence = (String) row.get("DISPLAY_SEQUENCE");
			break;
		}

		// ---------------------------OPERATION COUNT------------------
		List operationNumberList = ofdDao.selectOperationNumber(planId,
				planVersion, planRevision, planAlterations, planUpdateNumber);
		ListIterator operationNumberIterator = operationNumberList
				.listIterator();
		// Lists up to 21 operation numbers. The first row starts "OPER=n" and rows 2 to 21 are
		// appended with commas. The 22nd row appends the overflow text plus "..." and stops, so 25
		// rows give 21 numbers and then the suffix.
		while (operationNumberIterator.hasNext()) {
			Map row = (Map) operationNumberIterator.next();
			nodeNumber = (String) row.get("OPER_NO");
			if (rowCount == 0) {
				messageTxt = "OPER=" + nodeNumber;
			} else {
				if (rowCount > 20) {
					messageTxt = messageTxt
							+ ","
							+ message.buildMessage("",
									"MFI_35390B2C50E5425989FBD8369F834154")
							+ "...";
					break;
				} else {
					messageTxt = messageTxt + "," + nodeNumber;
				}
			}
			rowCount++;
		}
		// Any listed operation fails the plan; the same list-and-report pattern repeats in the
		// later checks.
		if (rowCount > 0) {
			messageid = "MFI_55778";
			needsReviewOutput.setValue(needsReviewException(showMessage,
					messageid, messageTxt, planId, planUpdateNumber));
			return;
		}
		// ---------------------OPERATION AUTO_START AND AUTO_COMPLETE
		List autoCompleteStartFlag = ofdDao
				.selectOperationNumberAutoCompleteAndStartFlag(planId,
						planVersion, planRevision, planAlterations);
		ListIterator autoCompleteStartIterator = autoCompleteStartFlag
				.listIterator();
		while (autoCompleteStartIterator.hasNext()) {
			Map row = (Map) autoCompleteStartIterator.next();
			nodeNumber = (String) row.get("OPER_NO");
			autoStartFlag = (String) row.get("AUTO_START_FLAG");
			autoCompleteFlag = (String) row.get("AUTO_COMPLETE_FLAG");
			break;
		}
		// Fires only when the query returned exactly one operation and that row has either flag
		// set to "Y"; with two or more rows this check passes whatever the flags are.
		if ((autoCompleteStartFlag.size() == 1)
				&& ((StringUtils.equals(autoStartFlag, "Y")) || (StringUtils
						.equals(autoCompleteFlag, "Y")))) {
			messageTxt = "OPER=" + nodeNumber;
			messageid = "MFI_67169";
			needsReviewOutput.setValue(needsReviewException(showMessage,
					messageid, messageTxt, planId, planUpdateNumber));
			return;
		}
		// ----------------------------3. NODE COUNT
		// --------------------------
		rowCount = 0;
		// This guard covers steps 3 to 6. A matching guard further down covers steps 8a to 8d, and
		// another covers the starting-node predecessor test.
		if (!StringUtils.equals(displaySequence, "Execution Order")) {
			List nodeNumber3List = ofdDao.selectNodeNumberThree(planId,
					planUpdateNumber);
			ListIterator nodeNumberIterator3 = nodeNumber3List.listIterator();
			while (nodeNumberIterator3.hasNext()) {
				Map row = (Map) nodeNumberIterator3.next();
				nodeNumber = (String) row.get("NODE_NO");
				if (rowCount == 0) {
					messageTxt = "NODE=" + nodeNumber;
				} else {
					if (rowCount > 20) {
						messageTxt = messageTxt
								+ ","
								+ message
										.buildMessage("",
												"MFI_35390B2C50E5425989FBD8369F834154")
								+ "...";
						break;
					} else {
						messageTxt = messageTxt + "," + nodeNumber;
					}
				}
				rowCount++;
			}
			if (rowCount > 0) {
				messageid = "MFI_55780";
				needsReviewOutput.setValue(needsReviewException(showMessage,
						messageid, messageTxt, planId, planUpdateNumber));
				return;
			}
			// ---------------------------4. DECISION NODE LINKS-----------
			rowCount = 0;
			List nodeInformationList = ofdDao.selectNodeInformationTwo(planId,
					planUpdateNumber, "Decision");
			ListIterator nodeInformationIterator = nodeInformationList
					.listIterator();
			while (nodeInformationIterator.hasNext()) {
				Map row = (Map) nodeInformationIterator.next();
				nodeNumber = (String) row.get("NODE_NO");
				nodeId = (String) row.get("NODE_ID");
				List list = ofdDao.selectExistenceFromPlanLink(planId,
						planUpdateNumber, nodeId);
				// A decision node passes when the link query returns more than one row; zero or
				// one row puts it in the failure list.
				if (list.size() > 1) {
					// Decision node OK
				} else {
					if (rowCount == 0) {
						messageTxt = "NODE=" + nodeNumber;
					} else {
						if (rowCount > 20) {
							messageTxt = messageTxt
									+ ","
									+ message
											.buildMessage("",
													"MFI_35390B2C50E5425989FBD8369F834154")
									+ "...";
							break;
						} else {
							messageTxt = messageTxt + "," + nodeNumber;
						}
					}
					rowCount++;
				}
			}
			// Testing messageTxt works here because every earlier branch that sets messageTxt also
			// returns, so it is still null unless this loop added a node.
			if (!StringUtils.isEmpty(messageTxt)) {
				messageid = "MFI_55782";
				needsReviewOutput.setValue(needsReviewException(showMessage,
						messageid, messageTxt, planId, planUpdateNumber));
				return;
			}
			// ----------------------------5. CYCLE CHECK -------------------------------
			rowCount = 0;
			// repeatedly strip links leaving the current root nodes; a cycle remains if no roots are left.
			try {
				int count = 0;
				// Each row is one link with PRED_NODE_ID and SUCC_NODE_ID, and rows are removed
				// from this returned list as their predecessors are peeled off.
				List orderNodes = ofdDao
						.selectPlanNodes(planId, planUpdateNumber);
				List predList = new ArrayList();
				List succlist = new ArrayList();
				List tempList = new ArrayList();
				// Each pass drops the links whose predecessor was a root in the previous pass,
				// then finds new roots, meaning predecessors that are not also successors. With
				// links A to B and B to C, pass 1 finds root A, pass 2 drops A to B and finds root
				// B, and pass 3 drops B to C; the list empties with count 0, so there is no cycle.
				// With A to B and B to A, no root exists and count becomes 1.
				while (orderNodes.size() > 0) {
					predList.clear();
					succlist.clear();
					Iterator i = orderNodes.listIterator();
					while (i.hasNext()) {
						Map m1 = (Map) i.next();
						Object predNodeId = m1.get("PRED_NODE_ID");
						if ((tempList.size() > 0)
								&& (tempList.contains(predNodeId))) {
							i.remove();
						} else {
							predList.add(m1.get("PRED_NODE_ID"));
							succlist.add(m1.get("SUCC_NODE_ID"));
						}
					}
					// No links remain, so the graph was fully peeled; count still holds the 0 set
					// in the previous pass.
					if (predList.size() == 0) {
						break;
					}
					Iterator p = predList.listIterator();
					// Cleared only after the filtering above, because filtering needs the roots
					// from the previous pass.
					tempList.clear();
					while (p.hasNext()) {
						Object predNode = p.next();
						if (succlist.contains(predNode)) {
							count = 1;
						} else {
							tempList.add(predNode);
						}
					}
					// No root among the remaining links means every predecessor is also a
					// successor, and this is reported as a cycle.
					if (tempList.size() <= 0) {
						count = 1;
						break;
					}

					count = 0;
					// Even when roots exist, if every successor is also a predecessor there is no
					// end node in the remaining links, and the loop stops with count 1.
					Iterator s = succlist.listIterator();
					while (s.hasNext()) {
						Object succNode = s.next();
						if (!predList.contains(succNode)) {
							count = 0;
							break;
						} else {
							count = 1;
						}
					}
					// every successor is also a predecessor
					if (count == 1) {
						break;
					}
				}
				// A cycle forces showMessage to "Y" so the message is shown, then overwrites
				// needsReviewOutput with "Y" whatever needsReviewException returned.
				if (count > 0) {
					String retVal = "Y";
					messageid = "MFI_55783";
					showMessage="Y";
					needsReviewOutput.setValue(needsReviewException(showMessage,
							messageid, messageTxt, planId, planUpdateNumber));
					needsReviewOutput.setValue(retVal);
					return;
				}
			} catch (EmptyResultDataAccessException e) {
			} catch (Exception e) {
				// Any other exception from the queries is reported exactly like a cycle; an
				// empty-result exception instead falls through to the next check.
				String retVal = "Y";
				messageid = "MFI_55783";
				showMessage="Y";
				needsReviewOutput.setValue(needsReviewException(showMessage,
						messageid, messageTxt, planId, planUpdateNumber));
				needsReviewOutput.setValue(retVal);
				return;
			}
			// ---------------------------6. DECISION NODE SUCCESSORS -----
			rowCount = 0;
			// Lists the nodes from this decision-node query with the same 21-entry cap, prefixed
			// "OPER=" rather than "NODE=".
			List nodeNumber2List = ofdDao.selectNodeNumberTwo(planId,
					planUpdateNumber, "Decision", "Y");
			ListIterator nodeNumber2Iterator = nodeNumber2List.listIterator();
			while (nodeNumber2Iterator.hasNext()) {
				Map row = (Map) nodeNumber2Iterator.next();
				nodeNumber = (String) row.get("NODE_NO");
				if (rowCount == 0) {
					messageTxt = "OPER=" + nodeNumber;
				} else {
					if (rowCount > 20) {
						messageTxt = messageTxt
								+ ","
								+ message
										.buildMessage("",
												"MFI_35390B2C50E5425989FBD8369F834154")
								+ "...";
						break;
					} else {
						messageTxt = messageTxt + "," + nodeNumber;
					}
				}
				rowCount++;
			}
			if (rowCount > 0) {
				messageid = "MFI_55785";
				needsReviewOutput.setValue(needsReviewException(showMessage,
						messageid, messageTxt, planId, planUpdateNumber));
				return;
			}
		}
		// ----------------------7. OPERATION NODE CHECK ----------
		rowCount = 0;
		// Runs for every display sequence, unlike the guarded steps around it.
		List nodeNumber4List = ofdDao.selectNodeNumberFour(planId,
				planUpdateNumber, "Operation", "Y");
		ListIterator nodeNumber4Iterator = nodeNumber4List.listIterator();
		while (nodeNumber4Iterator.hasNext()) {
			Map row = (Map) nodeNumber4Iterator.next();
			nodeNumber = (String) row.get("NODE_NO");
			if (rowCount == 0) {
				messageTxt = "OPER=" + nodeNumber;
			} else {
				if (rowCount > 20) {
					messageTxt = messageTxt
							+ ","
							+ message.buildMessage("",
									"MFI_35390B2C50E5425989FBD8369F834154")
							+ "...";
					break;
				} else {
					messageTxt = messageTxt + "," + nodeNumber;
				}
			}
			rowCount++;
		}
		if (rowCount > 0) {
			messageid = "MFI_55786";
			needsReviewOutput.setValue(needsReviewException(showMessage,
					messageid, messageTxt, planId, planUpdateNumber));
			return;
		}
		// ------------------------8a. RETURN NODE HAS NO PREDECESSOR------------------------------------
		rowCount = 0;
		// Second execution-order guard, covering the return-node and plan-node checks.
		if (!StringUtils.equals(displaySequence, "Execution Order")) {
			List returnNoPredList = ofdDao.selectReturnNodeHasNoPredecessor(
					planId, planUpdateNumber);
			ListIterator returnNoPredIt = returnNoPredList.listIterator();
			while (returnNoPredIt.hasNext()) {
				Map row = (Map) returnNoPredIt.next();
				nodeNumber = (String) row.get("NODE_NO");
				if (rowCount == 0) {
					messageTxt = "NODE=" + nodeNumber;
				} else {
					if (rowCount > 20) {
						messageTxt = messageTxt
								+ ","
								+ message
										.buildMessage("",
												"MFI_35390B2C50E5425989FBD8369F834154")
								+ "...";
						break;
					} else {
						messageTxt = messageTxt + "," + nodeNumber;
					}
				}
				rowCount++;
			}
			if (rowCount > 0) {
				messageid = "MFI_026218241B1B402D99852AE9CEABB7B1";
				needsReviewOutput.setValue(needsReviewException(showMessage,
						messageid, messageTxt, planId, planUpdateNumber));
				return;
			}
			// ------------------------8b. PLAN NODE CHECK
			boolean planExists = ofdDao.selectExistsFromPlanNodeOne(planId,
					planUpdateNumber);
			// Fails with FND28_7 and the messageTxt left from earlier, which is still null here
			// because every earlier branch that set it returned.
			if (planExists) {
				messageid = "FND28_7";
				needsReviewOutput.setValue(needsReviewException(showMessage,
						messageid, messageTxt, planId, planUpdateNumber));
				return;
			}
			// ---------------------8c. RETURN TO OPERATION CHECK------
			List returnToOperationNumberList = ofdDao
					.selectReturnToOperationNumber(planId, planUpdateNumber,
							planRevision, planVersion, planAlterations);
			ListIterator returnToOperationIterator = returnToOperationNumberList
					.listIterator();
			while (returnToOperationIterator.hasNext()) {
				Map row = (Map) returnToOperationIterator.next();
				returnNodeNumber = (String) row.get("NODE_NO");
				break;
			}
			// Any row fails the check, but only the first returned node number is reported.
			if (returnToOperationNumberList.size() > 0) {
				messageid = "FND28_9";
				messageTxt = returnNodeNumber;
				needsReviewOutput.setValue(needsReviewException(showMessage,
						messageid, messageTxt, planId, planUpdateNumber));
				return;
			}
			// ------------------------8d. RETURN NODES: predecessor operation
			// must not be auto complete
			List planNodeInformationList = ofdDao.selectPlanNodeInformation(
					planId, planUpdateNumber, "Return");
			ListIterator planNodeIterator = planNodeInformationList
					.listIterator();
			// For each return node, three tests run in order: the predecessor operation's
			// auto-complete flag, a return aimed at its own predecessor operation, and the
			// returnInPath search. The first failure ends verification.
			while (planNodeIterator.hasNext()) {
				Map row = (Map) planNodeIterator.next();
				predecessorNodeType = (String) row.get("NODE_TYPE");
				predecessorNodeOperationKey = (Number) row.get("OPER_KEY");
				returnToOperationKey = (Number) row.get("RETURN_TO_OPER_KEY");
				returnNodeId = (String) row.get("NODE_ID");
				returnNodeNumber = (String) row.get("NODE_NO");
				if (StringUtils.contains(predecessorNodeType, "Operation")) {
					List autoComplete = ofdDao.selectAutoCompleteFlag(planId,
							planVersion, planRevision, planAlterations,
							predecessorNodeOperationKey);
					ListIterator iteratorAutoComplete = autoComplete
							.listIterator();
					while (iteratorAutoComplete.hasNext()) {
						Map row1 = (Map) iteratorAutoComplete.next();
						autoCompleteFlag = (String) row1.get("AUTO_COMPLETE_FLAG");
						break;
					}
					if (StringUtils.equals(autoCompleteFlag, "Y")) {
						messageTxt = returnNodeNumber;
						messageid = "FND28_24";
						needsReviewOutput.setValue(needsReviewException(
								showMessage, messageid, messageTxt, planId,
								planUpdateNumber));
						return;
					}
				}
				// ------------------------8f. check if return node is coming
				// back on a Return Operation Node Begin----------------
				if (predecessorNodeOperationKey != null
						&& returnToOperationKey != null
						&& (returnToOperationKey.intValue() == predecessorNodeOperationKey
								.intValue())) {
					// The keys are compared as int values, so a return whose target is its
					// immediate predecessor operation fails before the path search runs.
					messageTxt = returnNodeNumber;
					messageid = "FND28_22";
					needsReviewOutput.setValue(needsReviewException(
							showMessage, messageid, messageTxt, planId,
							planUpdateNumber));
					return;
				}
				// returnInPath expects a list of maps keyed NODE_ID, so the return node is wrapped
				// as a one-element list and the backward search starts from it.
				Map nodeIdMap = new ListOrderedMap();
				nodeIdMap.put("NODE_ID", returnNodeId);
				List nodeIdList = new LinkedList();
				nodeIdList.add(nodeIdMap);
				// "N" means no node reachable backward from the return node carries
				// returnToOperationKey.
				if (StringUtils.equals(returnInPath(planId, planUpdateNumber,
						nodeIdList, returnToOperationKey), "N")) {
					messageTxt = returnNodeNumber;
					messageid = "FND28_22";
					needsReviewOutput.setValue(needsReviewException(
							showMessage, messageid, messageTxt, planId,
							planUpdateNumber));
					return;
				}
				// ------------------------8f. check if return node is coming
				// back on a Return Operation Node End----------------
			}
		}
		// Get all starting operations (operations with NO PRED LINK) for this plan
		List startingOperationKeysList = sfplOperationDao.selectStartingOperations(
				planId, planVersion, planRevision, planAlterations);
		// Starting operations exist
		if (startingOperationKeysList != null
				&& startingOperationKeysList.size() != 0) {
			// ------------------------8e. starting nodes must have no predecessors other than return nodes ----------
			if (!StringUtils.equals(displaySequence, "Execution Order")) {
				// A starting node that has predecessors passes only when the DAO reports that they
				// are all Return nodes, so a return node may link back to a starting node.
				for (int i = 0; i < startingOperationKeysList.size(); i++) {
					Map startingOperationKeysMap = (Map) startingOperationKeysList.get(i);
					String startingOperationNumber = (String) startingOperationKeysMap.get("NODE_NO");
					String startingNodeId = (String) startingOperationKeysMap.get("NODE_ID");
					// For a given starting node, check if it has any predecessor nodes
					int startingOperationLinkCount = ofdDao.selectPredecessorCount(planId,
							planUpdateNumber, startingNodeId);
					if (startingOperationLinkCount > 0) {
						// although starting node has predecessors, check if     
						// they are only return nodes
						if (!ofdDao
								.selectTerminalNodeHasOnlyReturnNodeExists(
										planId, planUpdateNumber, "Return",
										startingNodeId)) {
							messageid = "FND28_8";
							messageTxt = startingOperationNumber;
							needsReviewOutput.setValue(needsReviewException(
									showMessage, messageid, messageTxt, planId,
									planUpdateNumber));
							return;
						}
					}

				}
			}
			// Reached only when every check passes; the success message is shown directly, not
			// through needsReviewException.
			if (StringUtils.equals(showMessage, "Y")) {
				messageid = "MFI_67131";
				message.showMessage(messageid);
			}
			needsReviewOutput.setValue("N");
		} else {
			// Having no starting operation fails the plan, with an empty message text.
			messageTxt = "";
			messageid = "MFI_BCE5CF97BC3E40F189A2725E43470132";
			needsReviewOutput.setValue(needsReviewException(showMessage,
					messageid, messageTxt, planId, planUpdateNumber));
		}
	}

	/**
	 * Method to check if there is a return operation node in the node list
	 * 
	 * @param planId
	 *            Plan Identifier
	 * @param planUpdateNumber
	 *            Max Update Number
	 * @param nodes
	 *            Node List
	 * @param returnToOperationKey
	 *            Return to Operation Key
	 * @return Y if Return to Operation Node exists N otherwise
	 */
	@Override
	public String returnInPath(String planId, Number planUpdateNumber,
			List nodes, Number returnToOperationKey) {
		// Walks back one link level per call. It collects the predecessors of every node in nodes,
		// tests each against returnToOperationKey, and recurses on that level if none matched. For
		// example, with R preceded by P and P preceded by Q: call 1 tests P, call 2 tests Q, and
		// call 3 finds no predecessors and returns "N".
		String returnValue = "N";
		List predecessorList = new LinkedList();
		Iterator nodesIterator = nodes.listIterator();
		while (nodesIterator.hasNext()) {
			Map map = (Map) nodesIterator.next();
			String successorNodeId = (String) map.get("NODE_ID");
			List predecessorNodeIdList = planDao.selectPredecessorNodeId(
					planId, planUpdateNumber, successorNodeId);
			Iterator predecessorNodeIdIterator = predecessorNodeIdList.listIterator();
			while (predecessorNodeIdIterator.hasNext()) {
				Map predecessorMap = (Map) predecessorNodeIdIterator.next();
				String predecessorNodeId = (String) predecessorMap
						.get("PRED_NODE_ID");
				Map predecessorNodeIdMap = new ListOrderedMap();
				predecessorNodeIdMap.put("NODE_ID", predecessorNodeId);
				predecessorList.add(predecessorNodeIdMap);
			}
		}
		// The existence loop stops at the first match. A predecessor reached by two paths appears
		// twice and is queried twice.
		boolean nodeExists = false;
		nodesIterator = predecessorList.listIterator();
		while (nodesIterator.hasNext() && !nodeExists) {
			Map map = (Map) nodesIterator.next();
			String predecessorNodeId = (String) map.get("NODE_ID");
			nodeExists = planDao.selectPlanNodeExists(planId, planUpdateNumber,
					predecessorNodeId, returnToOperationKey);
		}
		if (nodeExists) {
			returnValue = "Y";
		} else if (predecessorList.size() > 0) {
			returnValue = returnInPath(planId, planUpdateNumber, predecessorList,
					returnToOperationKey);
		}
		return returnValue;
	}

	/**
	 * Shows the verification result and returns whether the plan needs review.
	 */
	private String needsReviewException(String paramShowMessage,
			String messageid, String messageTxt, String planId, Number planUpdateNumber) {
		// The node count decides the result, and exactly one node counts as a pass, showing at
		// most the success message. Zero nodes takes the same branch as two or more: a shown
		// message returns "N" and an unshown one returns "Y". So with 5 nodes, showMessage "N"
		// gives "Y", while "Y" shows messageid with messageTxt and gives "N".
		String retVal = "N";
		int rowCount = ofdDao.selectPlanNodeCount(planId, planUpdateNumber);
		if (rowCount <= 1 && rowCount != 0) {
			if (StringUtils.equals("Y", paramShowMessage)) {
				message.showMessage("MFI_67131");
			}
			retVal = "N";
		} else {
			if (StringUtils.equals("Y", paramShowMessage)) {
				message.showMessage(messageid, messageTxt);
			} else {
				retVal = "Y";
			}
		}
		return retVal;
	}

	/**
	 * Stores "Y" under IGNORE_OFD_CHECK in the current user's context only for execution-order
	 * plans with ignoreOfdCheck "Y", and "N" in every other case. An empty displaySequence is read
	 * from the first plan description row, so an empty result makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	public void setIgnoreOfdVerificationParam(String planId,
			Number planUpdateNumber, String displaySequence, String ignoreOfdCheck) {
		
		if (StringUtils.isEmpty(displaySequence)){
		
			List planDetailRows = planDao.selectPlanDescription(planId, planUpdateNumber);
			Map planDetailRow = (Map) planDetailRows.get(0);
			displaySequence = (String) planDetailRow.get("DISPLAY_SEQUENCE");
		} 
		if (StringUtils.equals(displaySequence, "Execution Order")
				&& StringUtils.equals(ignoreOfdCheck, "Y")) {
			ContextUtil.getUser().getContext().set("IGNORE_OFD_CHECK", "Y");
		} else {
			ContextUtil.getUser().getContext().set("IGNORE_OFD_CHECK", "N");
		}
	}

	/**
	 * The setters inject the collaborators, and each must be called before any method that uses
	 * its field runs.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setOfdDao(IOfdDao ofdDao) {
		this.ofdDao = ofdDao;
	}

	public void setOperationDao(IOperationDao sfplOperationDao) {
		this.sfplOperationDao = sfplOperationDao;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}
}
