package com.alvotor.solumina.sfpl.application;

import java.util.List;

public interface IOfd {
	
	public void insertPlanOfdDecision(String ORDER_ID,
									  Number PLAN_ID,
									  Number PLAN_REVISION,
		   			  				  Number STDOP_ID,
		   			  				  String SRC_NODE_ID,
		   			  				  String USER_ID,
		   			  				  String CHANGE_STATUS,
		   			  				  Number CONTEXT,
		   			  				  Number SITE_ID,
		   			  				  String NOLINKS);
	
	public void updatePlanOfdDecision(String ORDER_ID,
									  Number PLAN_ID,
									  Number PLAN_REVISION,
		   			  				  Number STDOP_ID,
		   			  				  String SRC_NODE_ID,
		   			  				  String USER_ID,
		   			  				  String CHANGE_STATUS,
		   			  				  String NOLINKS,
		   			  				  String EOMS);
	

	public void planOfdAutoCreate(String ORDER_ID,
								  Number PLAN_ID,
								  Number PLAN_REVISION,
								  Number CONTEXT);
	
	public void planOfdAutoCreate(String ORDER_ID,
								  Number PLAN_ID,
								  Number PLAN_REVISION,
								  Number CONTEXT,
								  String USER_ID);
	
	
	public void planOfdReturnIu(String ORDER_ID,
			  					Number PLAN_ID,
			  					Number PLAN_REVISION,
			  					Number STDOP_ID,
			  					String SRC_NODE_ID,
			  					String USER_ID,
			  					Number CONTEXT,
			  					Number SITE_ID,
			  					String NOLINK,
			  					String REMARKS);
	
	/**
	 * Void and boolean overloads differ only by the trailing String, which turns the check into a
	 * returned result.
	 */
	public void checkLinkValid(String ORDER_ID,
								Number	PLAN_ID,
								Number	PLAN_REVISION,
								Number	STDOP_ID,
								Number	OPERATION_REV,
								String	SRC_NODE_ID,
								String	TARGET_NODE_ID);
	
	public boolean checkLinkValid(String ORDER_ID,
			  						Number	PLAN_ID,
			  						Number	PLAN_REVISION,
			  						Number	STDOP_ID,
			  						Number	OPERATION_REV,
			  						String	SRC_NODE_ID,
			  						String	TARGET_NODE_ID,
			  						String	CodeReview);
	
	
	public String getNodeDetails(String ORDER_ID,
								 Number	PLAN_ID,
								 String NODE_ID);
	
	
	
	/**
	 * Three insertLink overloads differ by a trailing USER_ID and COMMENTS; the ten-argument form
	 * has no user.
	 */
	public void insertLink(String ORDER_ID,
							Number PLAN_ID,
							Number PLAN_REVISION,
							Number STDOP_ID,
							String SRC_NODE_ID,
							String TARGET_NODE_ID,
							Number SEQ_NO,
							Number SITE_ID,
							Number PMI_ATTR_ID,
							Number BOOLEAN_OBJ,
							String USER_ID);

	public void insertLink(String ORDER_ID,
							Number PLAN_ID,
							Number PLAN_REVISION,
							Number STDOP_ID,
							String SRC_NODE_ID,
							String TARGET_NODE_ID,
							Number SEQ_NO,
							Number SITE_ID,
							Number PMI_ATTR_ID,
							Number BOOLEAN_OBJ);
	
	public void insertLink(String ORDER_ID,
							Number PLAN_ID,
							Number PLAN_REVISION,
							Number STDOP_ID,
							String SRC_NODE_ID,
							String TARGET_NODE_ID,
							Number SEQ_NO,
							Number SITE_ID,
							Number PMI_ATTR_ID,
							Number BOOLEAN_OBJ,
							String USER_ID,
							String COMMENTS);
	
	public void moveNode(String ORDER_ID,
							Number PLAN_ID,
							Number PLAN_REVISION,
							Number STDOP_ID,
							String SOURCE_NODE_ID,
							Number NEW_ROW,
							Number NEW_COLUMN);
	
	public void deleteLink(String ORDER_ID,
							Number PLAN_ID,
							Number PLAN_REVISION,
							Number STDOP_ID,
							String SRC_NODE_ID);

	public void deleteLink(String ORDER_ID,
							Number PLAN_ID,
							Number PLAN_REVISION,
							Number STDOP_ID,
							String SRC_NODE_ID,
							String USER_ID);
	
	public void moveLink(String ORDER_ID,
			  				Number PLAN_ID,
			  				Number PLAN_REVISION,
			  				Number STDOP_ID,
			  				String SRC_NODE_ID,
			  				String NEW_SRC_NODE_ID,
			  				String NEW_TARGET_NODE_ID);
	
	public void deleteNode(String	ORDER_ID,
							Number	PLAN_ID,
							Number	PLAN_REVISION,
							Number	STDOP_ID,
							String	DEL_NODE_ID);
	
	public void shiftRight(String ORDER_ID,
			  				Number PLAN_ID,
			  				Number PLAN_REVISION,
			  				Number STDOP_ID,
			  				Number START_ROW,
			  				Number START_INDEX);	
	
	public void shiftDown(String ORDER_ID,
			 				Number PLAN_ID,
			 				Number PLAN_REVISION,
			 				Number STDOP_ID,
			 				Number START_ROW,
			 				Number START_INDEX);
	
	public Number planNodeLinks(String ORDER_ID,
								String PLAN_ID,
								Number PLAN_REVISION,
								String SOURCE_NODE_ID);
	
	public String afterDecisionNode(String ORDER_ID,
									Number PLAN_ID,
									String DECISION_NODE_ID);
	
	public String getPredecessorNode(String ORDER_ID,
									 Number PLAN_ID,
									 String NODE_ID);

	
	public boolean returnNodeExists(String ORDER_ID,
									 Number PLAN_ID);
	
	public String checkCellOccupied(String ORDER_ID,
			 						Number PLAN_ID,
			 						Number PLAN_REVISION,
			 						Number STDOP_ID,
			 						Number NODE_ROW,
			 						Number NODE_COLUMN,
			 						String EXCEPTION_NODEID,
			 						String USER_ID,
			 						Number CONTEXT,
			 						String NODE_TYPE,
			 						String NODE_NAME,
			 						String NODE_ALT);
	
	/**
	 * The eight-argument moveNodeW also takes LINK_ID.
	 */
	public void moveNodeW(String	ORDER_ID,
							Number	PLAN_ID,
							Number	PLAN_REVISION,
							Number	STDOP_ID,
							String	NODE_ID,
							String	LINK_ID,
							Number	NEW_ROW,
							Number	NEW_COLUMN);
	
	
	public void moveNodeW(String	ORDER_ID,
							Number	PLAN_ID,
							Number	PLAN_REVISION,
							Number	STDOP_ID,
							String	NODE_ID,
							Number	NEW_ROW,
							Number	NEW_COLUMN);
	
	public void deleteOfdOperation(String ORDER_ID,
			 						Number PLAN_ID,
			 						Number PLAN_REVISION,
			 						Number STDOP_ID,
			 						String USER_ID);
	
	
	public String checkValidMode(String ORDER_ID,
								Number PLAN_ID,
								Number PLAN_REVISION,
								Number STDOP_ID);
	
	
	/**
	 * Deprecated; avoid in new code.
	 */
	@Deprecated
	public void buildSuccessorsList(String ORDER_ID,
			  			Number PLAN_ID,
			  			String NODE_ID);
	
	@Deprecated
	public void buildPredecessorsList(String ORDER_ID,
			  			Number PLAN_ID,
			  			String NODE_ID);
	
	public void insertPlanOfdOperationW(String	ORDER_ID,
										Number	PLAN_ID,
										Number	PLAN_REVISION,
										Number	STDOP_ID,
										String  USER_ID,
										Number	SEQ_NO,
										Number	SITE_ID,
										String	NOLINK,
										String	EOMS,
										String	EXE_MODE);
	
	/**
	 * The five-argument shiftUp has no START_INDEX.
	 */
	public void shiftUp(String ORDER_ID,
			 				Number PLAN_ID,
			 				Number PLAN_REVISION,
			 				Number STDOP_ID,
			 				Number START_ROW,
			 				Number START_INDEX);
	
	public void shiftUp(String ORDER_ID,
 						Number PLAN_ID,
 						Number PLAN_REVISION,
 						Number STDOP_ID,
 						Number START_ROW);

	public void shiftLeft(String ORDER_ID,
			  				Number PLAN_ID,
			  				Number PLAN_REVISION,
			  				Number STDOP_ID,
			  				Number START_ROW,
			  				Number START_INDEX);
	
	public void moveOfdLink(String ORDER_ID,
							Number PLAN_ID,
							Number PLAN_REVISION,
							Number STDOP_ID,
							String SRC_NODE_ID,
							String NEW_SRC_NODE_ID,
							String NEW_TARGET_NODE_ID);
	
	public void deleteOfdLink(String ORDER_ID,
							Number PLAN_ID,
							Number PLAN_REVISION,
							Number STDOP_ID,
							String SRC_NODE_ID);
	
	public void insertOfdLink(String ORDER_ID,
			 				Number PLAN_ID,
			 				Number PLAN_REVISION,
			 				Number STDOP_ID,
			 				String SRC_NODE_ID,
			 				String TARGET_NODE_ID,
			 				Number SEQ_NO,
			 				Number SITE_ID,
			 				Number PMI_ATTR_ID,
			 				Number BOOLEAN_OBJ,
			 				String USER_ID);
	
	public List selectPlanOfdHasLink(String ORDER_ID,	
			                              Number   PLAN_ID,	
			                              Number   PLAN_REVISION,
			                              Number   STDOP_ID,
			                              String   OPERATION_NAME,
			                              String   DATED);	
	
	/**
	 * Same argument list as the Move variant; they differ only in name.
	 */
	public List checkPlanOfdSpaceOccupied(String 	ORDER_ID,	
											Number  PLAN_ID,	
											Number  PLAN_REVISION,	
											Number  STDOP_ID,		
											Number  NODE_ROW,	
											Number  NODE_COLUMN,	
											String  NODE_ID,	
											String	USER_ID,	
											Number  NODE_PART_NO_MEM,	
											String  NODE_PART_REV_MEM,	
											String  NODE_CHANGE_STATUS,		
											String  SND_PARAM1);
	
	public List checkPlanOfdSpaceOccupiedMove(String 	ORDER_ID,	
			  								  Number  PLAN_ID,	
			  								  Number  PLAN_REVISION,	
			  								  Number  STDOP_ID,		
			  								  Number  NODE_ROW,	
			  								  Number  NODE_COLUMN,	
			  								  String  NODE_ID,	
			  								  String  USER_ID,	
			  								  Number  NODE_PART_NO_MEM,	
			  								  String  NODE_PART_REV_MEM,	
			  								  String  NODE_CHANGE_STATUS,		
			  								  String  SND_PARAM1);
	
	public List getNodeCount(String ORDER_ID);

	/**
	 * Take no arguments, so they cannot be narrowed to one order or plan.
	 */
	public List getNodeCountForInsertOperationForOrder();
	
	public List getNodeCountForInsertOperationForPlan();
	
	public List getOfdTopList(String ORDER_ID,	
                              Number PLAN_ID,	
                              Number PLAN_REVISION,	
                              Number STDOP_ID);
	
	/**
	 * Adds USER_ID and EOMS to the four-key form.
	 */
	public List getOfdTopList(String ORDER_ID,	
                              Number PLAN_ID,	
                              Number PLAN_REVISION,	
                              Number STDOP_ID,
                              String USER_ID,
                              String EOMS);
	
	public void moveNodeInSwimLane(String ORDER_ID,
	   						 	   Number PLAN_ID,
	   						 	   Number PLAN_REV,
	   						 	   Number STDOP_ID,
	   						 	   String DROP_TYPE,
	   						 	   Number NEW_ROW,
	   						 	   Number NEW_COLUMN);

	/**
	 * Uses OT_ID, LINE_ID and Z instead of the usual plan keys; Z is a Number.
	 */
	public void shiftNode(String OT_ID,
			  				Number LINE_ID,
			  				Number Z,
			  				String SOURCE_NODE_ID,
			  				Number FLAG_SHIFT,
			  				String USER_ID);
}
