/*
 * Declares the operation flow diagram contract for a plan: inserting and updating decision nodes,
 * auto-creating the diagram, placing return nodes, creating, moving and deleting links and nodes,
 * shifting nodes by row and column, checking free cells and link validity, and reading node counts
 * and top lists. Most methods locate the plan by id, version, revision and alterations, while
 * lookups such as getNodeDetails and planNodeLinks use a single planUpdateNumber. Grid positions
 * are passed as Number row and column pairs.
 */
package com.alvotor.solumina.sfpl.application;

import java.util.List;

/**
 * Many methods come in pairs where one overload adds calledFrom as its last argument.
 */
public interface IOfd {
	
	/**
	 * Creates a decision node at a row and column; unlike updatePlanOfdDecision it takes a node
	 * number but no node id.
	 */
	public void insertPlanOfdDecision(String planId,
									  Number planVersion,
									  Number planRevision,
		   			  				  Number planAlterations,
		   			  				  String nodeNumber,
		   			  				  String nodeTitle,
		   			  				  String nodeDescription,
		   			  				  Number nodeRow,
		   			  				  Number nodeColumn,
		   			  				  String decisionType);
	
	/**
	 * Identifies the node by both nodeNo and nodeId and takes no row or column; moveNode and
	 * related methods carry positions.
	 */
	public void updatePlanOfdDecision(String planId,
									  Number planVersion,
									  Number planRevision,
		   			  				  Number planAlterations,
		   			  				  String nodeNo,
		   			  				  String nodeId,
		   			  				  String nodeTitle,
		   			  				  String nodeDescription,
		   			  				  String decisionType);
	

	/**
	 * Four-key form with no calledFrom.
	 */
	public void planOfdAutoCreate(String planId,
								  Number planVersion,
								  Number planRevision,
								  Number planAlterations);
	
	/**
	 * Adds calledFrom as a trailing String to the four plan keys.
	 */
	public void planOfdAutoCreate(String planId,
								  Number planVersion,
								  Number planRevision,
								  Number planAlterations,
								  String calledFrom);
	
	
	/**
	 * Places a return node at a row and column; returnToOperationNumber names the target operation
	 * and action is passed as a String.
	 */
	public void planOfdReturnIu(String planId,
			  					Number planVersion,
			  					Number planRevision,
			  					Number planAlterations,
			  					String nodeNumber,
			  					String nodeId,
			  					Number nodeRow,
			  					Number nodeColumn,
			  					String returnToOperationNumber,
			  					String action);
	
	/**
	 * Void and boolean overloads differ only by the trailing String, which turns the check into a
	 * returned result.
	 */
	public void checkLinkValid(String planId,
								Number	planVersion,
								Number	planRevision,
								Number	planAlterations,
								Number	planUpdateNumber,
								String	predecessorNodeId,
								String	successorNodeId);
	
	/**
	 * Takes linkId besides the node pair, and planUpdateNumber is passed alongside version,
	 * revision and alterations.
	 */
	public boolean checkLinkValid(String planId,
			  						Number	planVersion,
			  						Number	planRevision,
			  						Number	planAlterations,
			  						Number	planUpdateNumber,
			  						String	predecessorNodeId,
			  						String	successorNodeId,
			  						String	linkId);
	
	
	/**
	 * Looks a node up by planUpdateNumber rather than the version, revision and alterations
	 * triple, and returns its details as one String.
	 */
	public String getNodeDetails(String planId,
								 Number	planUpdateNumber,
								 String nodeId);
	
	
	
	/**
	 * Three insertLink overloads differ by a trailing doCheck and calledFrom; the ten-argument form
	 * has neither.
	 */
	public void insertLink(String planId,
							Number planVersion,
							Number planRevision,
							Number planAlterations,
							String predecessorNodeId,
							String successcorNodeId,
							Number predecessorNodeRow,
							Number predecessorNodeColumn,
							Number successorNodeRow,
							Number successorNodeColumn,
							String doCheck);

	/**
	 * Ten-argument form, with row and column given for both ends of the link.
	 */
	public void insertLink(String planId,
							Number planVersion,
							Number planRevision,
							Number planAlterations,
							String predecessorNodeId,
							String successcorNodeId,
							Number predecessorNodeRow,
							Number predecessorNodeColumn,
							Number successorNodeRow,
							Number successorNodeColumn);
	
	/**
	 * Twelve-argument form; calledFrom follows doCheck.
	 */
	public void insertLink(String planId,
							Number planVersion,
							Number planRevision,
							Number planAlterations,
							String predecessorNodeId,
							String successcorNodeId,
							Number predecessorNodeRow,
							Number predecessorNodeColumn,
							Number successorNodeRow,
							Number successorNodeColumn,
							String doCheck,
							String calledFrom);
	
	/**
	 * Moves one node, given by nodeId, to a new row and column.
	 */
	public void moveNode(String planId,
							Number planVersion,
							Number planRevision,
							Number planAlterations,
							String nodeId,
							Number nodeRow,
							Number nodeColumn);
	
	/**
	 * Link deletion by linkId without calledFrom.
	 */
	public void deleteLink(String planId,
							Number planVersion,
							Number planRevision,
							Number planAlterations,
							String linkId);

	/**
	 * Adds calledFrom as the last argument.
	 */
	public void deleteLink(String planId,
							Number planVersion,
							Number planRevision,
							Number planAlterations,
							String linkId,
							String calledFrom);
	
	/**
	 * Reattaches a link to a predecessor and successor pair; same arguments as moveOfdLink.
	 */
	public void moveLink(String planId,
			  				Number planVersion,
			  				Number planRevision,
			  				Number planAlterations,
			  				String linkId,
			  				String predecessorNodeId,
			  				String successorNodeId);
	
	/**
	 * Deletes a node by id; deleteOfdOperation takes the same arguments.
	 */
	public void deleteNode(String	planId,
							Number	planVersion,
							Number	planRevision,
							Number	planAlterations,
							String	nodeId);
	
	/**
	 * Shift methods take the row and column of the starting cell; shiftRight and shiftDown need
	 * both values.
	 */
	public void shiftRight(String planId,
			  				Number planVersion,
			  				Number planRevision,
			  				Number planAlterations,
			  				Number nodeRow,
			  				Number nodeColumn);	
	
	/**
	 * Same arguments as shiftRight.
	 */
	public void shiftDown(String planId,
			 				Number planVersion,
			 				Number planRevision,
			 				Number planAlterations,
			 				Number nodeRow,
			 				Number nodeColumn);
	
	/**
	 * Unlike the other lookups, direction comes first, before planId, planUpdateNumber and nodeId.
	 */
	public Number planNodeLinks(String direction,
								String planId,
								Number planUpdateNumber,
								String nodeId);
	
	/**
	 * Returns a String for the node after a decision node, keyed by planUpdateNumber and nodeId.
	 */
	public String afterDecisionNode(String planId,
									Number planUpdateNumber,
									String nodeId);
	
	/**
	 * Same keys as afterDecisionNode; returns the predecessor as a String.
	 */
	public String getPredecessorNode(String planId,
									 Number planUpdateNumber,
									 String nodeId);

	
	/**
	 * Plan-wide check with no node id, taking only planId and planUpdateNumber.
	 */
	public boolean returnNodeExists(String planId,
									 Number planUpdateNumber);
	
	/**
	 * Returns a String rather than a boolean, and nodeNumberList is a single String, so several
	 * nodes travel in one value.
	 */
	public String checkCellOccupied(String planId,
			 						Number planVersion,
			 						Number planRevision,
			 						Number planAlterations,
			 						Number nodeRow,
			 						Number nodeColumn,
			 						String position,
			 						String insertType,
			 						Number nodeCount,
			 						String nodeNumber,
			 						String nodeNumberList,
			 						String calledFrom);
	
	/**
	 * The eight-argument moveNodeW also takes insertType.
	 */
	public void moveNodeW(String	planId,
							Number	planVersion,
							Number	planRevision,
							Number	planAlterations,
							String	insertType,
							String	nodeNumberList,
							Number	nodeRow,
							Number	nodeColumn);
	
	
	/**
	 * Seven-argument form without insertType; nodeNumberList carries the nodes to move to the row
	 * and column.
	 */
	public void moveNodeW(String	planId,
							Number	planVersion,
							Number	planRevision,
							Number	planAlterations,
							String	nodeNumberList,
							Number	nodeRow,
							Number	nodeColumn);
	
	/**
	 * Same arguments as deleteNode.
	 */
	public void deleteOfdOperation(String planId,
			 						Number planVersion,
			 						Number planRevision,
			 						Number planAlterations,
			 						String nodeId);
	
	
	/**
	 * Takes only the four plan keys and returns a String, whereas IPlan.checkValidMode also takes
	 * a mode and a user id.
	 */
	public String checkValidMode(String planId,
								Number planVersion,
								Number planRevision,
								Number planAlterations);
	
	
	/**
	 * Deprecated; avoid in new code.
	 */
	@Deprecated
	public void buildSuccessorsList(String planId,
			  			Number planUpdateNumber,
			  			String nodeId);
	
	/**
	 * Deprecated like buildSuccessorsList, with the same arguments; neither returns a value.
	 */
	@Deprecated
	public void buildPredecessorsList(String planId,
			  			Number planUpdateNumber,
			  			String nodeId);
	
	/**
	 * Inserts an operation at a row and column; insertType, linkAction, operation and position are
	 * all passed as Strings.
	 */
	public void insertPlanOfdOperationW(String	planId,
										Number	planVersion,
										Number	planRevision,
										Number	planAlterations,
										String  insertType,
										Number	nodeRow,
										Number	nodeColumn,
										String	linkAction,
										String	operation,
										String	position);
	
	/**
	 * The five-argument shiftUp has no nodeColumn.
	 */
	public void shiftUp(String planId,
			 				Number planVersion,
			 				Number planRevision,
			 				Number planAlterations,
			 				Number nodeRow,
			 				Number nodeColumn);
	
	/**
	 * Five-argument form with nodeRow only.
	 */
	public void shiftUp(String planId,
 						Number planVersion,
 						Number planRevision,
 						Number planAlterations,
 						Number nodeRow);

	/**
	 * Same arguments as shiftRight, for the opposite direction.
	 */
	public void shiftLeft(String planId,
			  				Number planVersion,
			  				Number planRevision,
			  				Number planAlterations,
			  				Number nodeRow,
			  				Number nodeColumn);
	
	/**
	 * Same arguments as moveLink.
	 */
	public void moveOfdLink(String planId,
							Number planVersion,
							Number planRevision,
							Number planAlterations,
							String linkId,
							String predecessorNodeId,
							String successorNodeId);
	
	/**
	 * Same arguments as the five-argument deleteLink.
	 */
	public void deleteOfdLink(String planId,
							Number planVersion,
							Number planRevision,
							Number planAlterations,
							String linkId);
	
	/**
	 * Same layout as the eleven-argument insertLink, with the flag named doCheckValue.
	 */
	public void insertOfdLink(String planId,
			 				Number planVersion,
			 				Number planRevision,
			 				Number planAlterations,
			 				String predecessorNodeId,
			 				String successorNodeId,
			 				Number predecessorNodeRow,
			 				Number predecessorNodeColumn,
			 				Number successorNodeRow,
			 				Number successorNodeColumn,
			 				String doCheckValue);
	
	/**
	 * Returns a raw List for a node number and a beforeOperationNumber.
	 */
	public List selectPlanOfdHasLink(String planId,	
			                              Number   planVersion,	
			                              Number   planRevision,
			                              Number   planAlterations,
			                              String   nodeNumber,
			                              String   beforeOperationNumber);	
	
	/**
	 * Same argument list as the Move variant; they differ only in name.
	 */
	public List checkPlanOfdSpaceOccupied(String 	planId,	
											Number  planVersion,	
											Number  planRevision,	
											Number  planAlterations,		
											Number  nodeRow,	
											Number  nodeColumn,	
											String  position,	
											String	insertType,	
											Number  nodeCount,	
											String  nodeNumber,	
											String  nodeNumberList,		
											String  beforeOperationNumber);
	
	/**
	 * The Move variant, whose result is a raw List like that of checkPlanOfdSpaceOccupied.
	 */
	public List checkPlanOfdSpaceOccupiedMove(String 	planId,	
			  								  Number  planVersion,	
			  								  Number  planRevision,	
			  								  Number  planAlterations,		
			  								  Number  nodeRow,	
			  								  Number  nodeColumn,	
			  								  String  position,	
			  								  String  insertType,	
			  								  Number  nodeCount,	
			  								  String  nodeNumber,	
			  								  String  nodeNumberList,		
			  								  String  beforeOperationNumber);
	
	/**
	 * Takes the node list as one String, the same form that moveNodeW and checkCellOccupied use.
	 */
	public List getNodeCount(String nodeNumberList);

	/**
	 * Take no arguments, so they cannot be narrowed to one order or plan.
	 */
	public List getNodeCountForInsertOperationForOrder();
	
	/**
	 * Plan counterpart of the order form, also with no arguments.
	 */
	public List getNodeCountForInsertOperationForPlan();
	
	/**
	 * Four-key form with no inspPlanId or ownerCode.
	 */
	public List getOfdTopList(String planId,	
                              Number planVersion,	
                              Number planRevision,	
                              Number planAlterations);
	
	/**
	 * Adds inspPlanId and ownerCode to the four-key form.
	 */
	public List getOfdTopList(String planId,	
                              Number planVersion,	
                              Number planRevision,	
                              Number planAlterations,
                              String inspPlanId,
                              String ownerCode);
	
	/**
	 * Same arguments as moveNode, for moving a node within a swim lane.
	 */
	public void moveNodeInSwimLane(String planId,
	   						 	   Number planVersion,
	   						 	   Number planRevision,
	   						 	   Number planAlterations,
	   						 	   String nodeId,
	   						 	   Number nodeRow,
	   						 	   Number nodeColumn);

	/**
	 * Uses orderId instead of the usual plan keys; nodeColumn is a Number.
	 */
	public void shiftNode(String orderId,
			  				Number nodeRow,
			  				Number nodeColumn,
			  				String shiftDirection,
			  				Number shiftCount,
			  				String nodeIdList);
}
