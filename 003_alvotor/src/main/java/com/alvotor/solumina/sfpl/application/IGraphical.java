package com.alvotor.solumina.sfpl.application;

import java.util.List;

/**
 * Drop methods share a key order of order, plan, plan revision, operation, operation revision,
 * operation sequence and line, then the user.
 */
public interface IGraphical {

	public void dropOperDataCollection(String ORDER_ID,
			 						   Number PLAN_ID,
			 						   Number PLAN_REVISION,
			 						   Number OPERATION_ID,
			 						   Number OPERATION_REV,
			 						   Number OPERATION_SNO,
			 						   Number LINE_ID,
			 						   String USER_ID,
			 						   String DATACOL_ID,
			 						   String TYPE,
			 						   String INSERT);
	
	public void dropOperPart(String ORDER_ID,
 						   	 Number PLAN_ID,
 						   	 Number PLAN_REVISION,
 						   	 Number OPERATION_ID,
 						   	 Number OPERATION_REV,
 						   	 Number OPERATION_SNO,
 						   	 Number LINE_ID,
 						   	 String USER_ID,
 						   	 String PARTS_ID,
 						   	 String TYPE,
 						   	 String INSERT);

	/**
	 * The twelve-argument dropOperPart takes OPERATION_NAME where the eleven-argument form takes
	 * PARTS_ID, and adds REMARKS.
	 */
	public void dropOperPart(String ORDER_ID,
							 Number PLAN_ID,
							 Number PLAN_REVISION,
							 Number OPERATION_ID,
							 Number OPERATION_REV,
							 Number OPERATION_SNO,
							 Number LINE_ID,
							 String USER_ID,
							 String OPERATION_NAME,
							 String TYPE,
							 String INSERT,
							 String REMARKS);
	
	public void dropOperTool(String ORDER_ID,
			   Number PLAN_ID,
			   Number PLAN_REVISION,
			   Number OPERATION_ID,
			   Number OPERATION_REV,
			   Number OPERATION_SNO,
			   Number LINE_ID,
			   String USER_ID,
			   String TOOL_ID,
			   String TYPE,
			   String INSERT);
	
	public void dropOperBuyoff(String ORDER_ID,
			   				   Number PLAN_ID,
			   				   Number PLAN_REVISION,
			   				   Number OPERATION_ID,
			   				   Number OPERATION_REV,
			   				   Number OPERATION_SNO,
			   				   Number LINE_ID,
			   				   String USER_ID,
			   				   String BUYOFF_ID,
			   				   String TYPE,
			   				   String INSERT);
	
	/**
	 * Each getStatusSql overload appends one String: SPREADSHEET, then SPREADSHEET_VERSION.
	 */
	public List getStatusSql(String ORDER_ID,
							 Number PLAN_ID,
							 Number PLAN_REVISION,
							 Number OPERATION_ID,
							 String TYPE,	
							 Number LINE_ID,
							 Number OPERATION_SNO,
							 String CONTEXT,
							 String DO_NOT_UPDATE);
	
	public List getStatusSql(String ORDER_ID,
			 				 Number PLAN_ID,
			 				 Number PLAN_REVISION,
			 				 Number OPERATION_ID,
			 				 String TYPE,	
			 				 Number LINE_ID,
			 				 Number OPERATION_SNO,
			 				 String CONTEXT,
			 				 String DO_NOT_UPDATE,
			 				 String SPREADSHEET);
	
	public List getStatusSql(String ORDER_ID,
			 				 Number PLAN_ID,
			 				 Number PLAN_REVISION,
			 				 Number OPERATION_ID,
			 				 String TYPE,	
			 				 Number LINE_ID,
			 				 Number OPERATION_SNO,
			 				 String CONTEXT,
			 				 String DO_NOT_UPDATE,
			 				 String SPREADSHEET,
			 				 String SPREADSHEET_VERSION);
	
	
	public String getDuplicateSlideId(String ORDER_ID,
			  						  String PLAN_ID,
			  						  Number PLAN_REVISION,
			  						  Number OPERATION_ID,
			  						  String OPERATION_NAME,
			  						  String SOURCE_ID_MEM,
			  						  String SOURCE_MEM_REV,
			  						  Number OPERATION_REV,
			  						  Number SEQ_NO,
			  						  String SOURCE_MEM_TYPE);
	
	/**
	 * The two announceOpenForEdit overloads differ in key types: String OPERATION_ID here, Number
	 * with revisions in the other.
	 */
	public void announceOpenForEdit(String ORDER_ID,
									String PLAN_ID,
									String OPERATION_ID,
									Number STATUS,
									Number SITE_ID,
									Number USER_ID,
									String SND_PARAM1);
	
	public void announceOpenForEdit(String ORDER_ID,
			  						String PLAN_ID,
			  						Number PLAN_REV,					
			  						Number OPERATION_ID,
			  						Number OPERATION_REV,
			  						String SND_PARAM1);			

	public List htRefCheckUpdate(String POR_ID,
								 String NODE_ID);
}
