package com.alvotor.solumina.sfpl.application;

import java.util.List;

/**
 * All ids are Strings in most methods, but several operation and plan methods take Number keys;
 * check each signature.
 */
public interface IFile {
	/**
	 * Each insertFileMaster overload appends more optional columns; the shortest takes only six.
	 */
	public void insertFileMaster(String CODE,
								  String NAME,
								  String TYPE,
								  String STATUS,
								  String SITE_ID,
								  String USER_ID);

	
	public void insertFileMaster(String CODE,
								  String NAME,
								  String TYPE,
								  String STATUS,
								  String SITE_ID,
								  String USER_ID,
								  String DESCRIPTION);
	
	public void insertFileMaster(String CODE,
								  String NAME,
								  String TYPE,
								  String STATUS,
								  String SITE_ID,
								  String USER_ID,
								  String DESCRIPTION,
								  String REVISION);
	
	public void insertFileMaster(String  CODE,
								  String NAME,
								  String TYPE,
								  String STATUS,
								  String SITE_ID,
								  String USER_ID,
								  String DESCRIPTION,
								  String REVISION,
								  String PATH,
								  String EXTENSION,
								  String SIZE,
								  String CHECKSUM,
								  String OWNER,
								  String GRP,
								  String CATEGORY,
								  String COMMENTS);

	
	/**
	 * The first argument is named PICTURE_ID and the site is CREATED_SITE_ID, but the position and
	 * type match CODE and SITE_ID in the shorter overloads.
	 */
	public void insertFileMaster(String  PICTURE_ID,
								  String NAME,
								  String TYPE,
								  String STATUS,
								  String CREATED_SITE_ID,
								  String USER_ID,
								  String DESCRIPTION,
								  String REVISION,
								  String PATH,
								  String EXTENSION,
								  String SIZE,
								  String CHECKSUM,
								  String OWNER,
								  String GRP,
								  String CATEGORY,
								  String COMMENTS,
								  String TAG);

	
	public void insertFileMaster(String  PICTURE_ID,
								  String NAME,
								  String TYPE,
								  String STATUS,
								  String CREATED_SITE_ID,
								  String USER_ID,
								  String DESCRIPTION,
								  String REVISION,
								  String PATH,
								  String EXTENSION,
								  String SIZE,
								  String CHECKSUM,
								  String OWNER,
								  String GRP,
								  String CATEGORY,
								  String COMMENTS,
								  String TAG,
								  String REFERENCE);
	
	public void insertTaskForMMObjects(String  TASK_ID,
			  							String OBJECT_ID,
			  							String OBJECT_TYPE,
			  							String SITE_ID);

	public void updateFileMaster(String  PICTURE_ID,
			 					 String NAME,
			 					 String STATUS,
			 					 String SITE_ID);

	/**
	 * Three four- or five-argument String overloads exist; a call with the wrong argument count
	 * silently binds to a different field set.
	 */
	public void updateFileMaster(String  PICTURE_ID,
			  					 String NAME,
			 					 String TYPE,
			 					 String STATUS,
			 					 String USER_ID);
	
	public void updateFileMaster(String  PICTURE_ID,
									String NAME,
									String STATUS,
									String REFERENCE,
									String CHECKSUM,
									String SIZE,
									String USER_ID,
									String SITE_ID,
									String DESCRIPTION);

	public void deleteFileMaster(String  PICTURE_ID);

	
	/**
	 * Takes a raw List of picture ids, so many references can be removed in one call.
	 */
	public void deleteAllMMHtrefObjetReference(List  PICTURE_ID,
												String SITE_ID);

	
	public String pushFileToSlide(String  PICTURE_ID,
								  String DOCUMENT,
								  String USE_DF,
			   					  String DF_OPER_ID);

	
	/**
	 * Adds DF_REV and ORDER to the four-argument form; both return a String.
	 */
	public String pushFileToSlide(String  PICTURE_ID,
								  String DOCUMENT,
								  String USE_DF,
								  String DF_OPER_ID,
								  String DF_REV,
								  String ORDER);
	
	public List selectPLMActions(String  DOCUMENT);
	
	/**
	 * Deprecated; new callers should not use it.
	 */
	@Deprecated
	public void pushFileToStdOper(String  DOCUMENT,
			   					  Number STD_OPER_ID,
			   					  Number STD_OPER_REV,
			   					  Number OPERATION_REV,
			   					  String DF_OPER_ID,
			   					  String USE_DF,
			   					  String ASK_SP,
			   					  String USE_SP,
			   					  String USE_RV,
			   					  String MIN_LRH,
			   					  String MIN_RRH,
			   					  String SITE_ID,
			   					  String USER_ID,
			   					  String PROP_VP,
			   					  String SPEC_PRINC_FILENAME);

	
	public void propagation(String  DOCUMENT,
			  				String  DF_ID,
			  				Number  SLIDE_SEQ,
			  				Number  USE_DF_REV,
			  				Number  USE_SP_NAME,
			  				String  PROP_VP,
			  				String  SPEC_PRINC_FILENAME,
			  				String  USE_SP,
			  				Number  USE_LRH,
			  				Number  USE_RRH);
	

	/**
	 * Same as the ten-argument propagation plus USE_SYMBOL at the end.
	 */
	public void propagation(String  DOCUMENT,
			  				String  DF_ID,
			  				Number  SLIDE_SEQ,
			  				Number  USE_DF_REV,
			  				Number  USE_SP_NAME,
			  				String  PROP_VP,
			  				String  SPEC_PRINC_FILENAME,
			  				String  USE_SP,
			  				Number  USE_LRH,
			  				Number  USE_RRH,
			  				String  USE_SYMBOL);

	
	public void propagate(String  DOC_ID,
						  String  DOCUMENT,
						  String  IPL_DOC_REV,
						  String  USE_DF,
						  String  DF_OPER_ID,
						  Number  USE_DF_REV,
						  Number  PROP_VP);

	public void propagate(String  DOC_ID,
			  	   		  String  DOCUMENT,
			  	   		  String  IPL_DOC_REV,
			  	   		  String  USE_DF,
			  	   		  String  DF_OPER_ID,
			  	   		  Number  USE_DF_REV,
			  	   		  Number  PROP_VP,
			  	   		  String  USE_SYMBOL);

	
	public void insertItemAttachment(String  ITEM_ID,
									  String DOCUMENT);

	
	public void deleteItemAttachment(String	 ITEM_ID,
									  String DOCUMENT); 

	
	/**
	 * AssignItemAttachment (capital A) and assignItemAttachment further down are different
	 * methods, because Java names are case-sensitive.
	 */
	public void AssignItemAttachment(String  ITEM_ID,
									  String DOCUMENT,
									  String SITE_ID,
									  String USER_ID,
									  String USE_RV,
									  String USE_SP,
									  String ASK_SP,
									  String EOMS);


	
	public void AssignItemAttachment(String  ITEM_ID,
									  String DOCUMENT,
									  String SITE_ID,
									  String USER_ID,
									  String USE_RV,
									  String USE_SP,
									  String ASK_SP,
									  String EOMS,
									  String CATEGORY,
									  String OWNER,
									  String GRP);
	
	public void AssignItemAttachment(String  ITEM_ID,
			 						 String DOCUMENT,
			 						 String SITE_ID,
			 						 String USER_ID,
			 						 String USE_RV,
			 						 String USE_SP,
			 						 String ASK_SP,
			 						 String EOMS,
			 						 String CATEGORY,
			 						 String OWNER,
			 						 String GRP,
			 						 String TAG);

	
	public void attachFileToOperation(String ORDER_ID,
									  String PLAN_ID,
									  String OPERATION_ID,
									  String DOCUMENT,
									  String USE_RV,
									  String USE_SP,
									  Number DF_SEQ_NO,
									  Number DF_ID,
									  Number USE_DF_REV,
									  String DF_OPER_REV,
									  Number USE_SYMBOL,
									  Number ATTLEVEL);

	
	/**
	 * FILE_ID is an array, so one call can set several files on the operation.
	 */
	public void setOperationFile(String ORDER_ID,
                                 String PLAN_ID,
		 					 	 Number PLAN_REVISION,
                                 Number OPERATION_ID,
		 					 	 Number OPERATION_REV,
                                 String DOCUMENT,
		 					 	 Number [] FILE_ID);

	
	public void removeFileFromOperation(String ORDER_ID,
										String PLAN_ID,
										Number PLAN_REVISION,
										Number OPERATION_ID,
										Number OPERATION_REV,
										String SRC_ID_MEM,
										Number DF_SEQ_NO,
										Number VIEWER_ID);

	
	public void attachFileToPlan(String MO_ORDER_ID,
								 String PLAN_ID,
								 String STDOP_ID,
								 String DOCUMENT,
								 String USE_RV,
								 String USE_SP,
								 Number PLAN_REVISION,
								 Number STDOP_REV,
								 Number USE_DF_ID,
								 Number DF_DRAW,
								 String ASK_SP,
								 String S_DF_SEQ_NO,
								 String USE_DF_REV,
								 String DFL,
								 String USER_ID);

	
	/**
	 * Adds SELECTED_RECORDS as a single String after USER_ID.
	 */
	public void attachFileToPlan(String MO_ORDER_ID,
			 					 String PLAN_ID,
			 					 String STDOP_ID,
			 					 String DOCUMENT,
			 					 String USE_RV,
			 					 String USE_SP,
			 					 Number PLAN_REVISION,
			 					 Number STDOP_REV,
			 					 Number USE_DF_ID,
			 					 Number DF_DRAW,
			 					 String ASK_SP,
			 					 String S_DF_SEQ_NO,
			 					 String USE_DF_REV,
			 					 String DFL,
			 					 String USER_ID,
			 					 String SELECTED_RECORDS);

	
	public void removeFileFromPlan(String ORDER_ID,
			  					   String PLAN_ID,
			  					   Number PLAN_REVISION,
			  					   Number STDOP_ID,
			  					   Number STDOP_REV,
			  					   String SRC_ID_MEM,
			  					   String DRAW,
			  					   String SLIDE_SEQ,
			  					   String OPER_DRW,
			  					   String SELECT_DRW);

	
	public void removeFileFromPlan(String ORDER_ID,
			  					   String PLAN_ID,
			  					   Number PLAN_REVISION,
			  					   Number STDOP_ID,
			  					   Number STDOP_REV,
			  					   String SRC_ID_MEM,
			  					   String DRAW,
			  					   String SLIDE_SEQ,
			  					   String OPER_DRW,
			  					   String SELECT_DRW,
			  					   String SELECTED_RECORDS);

	
	public void insertInspectionOrderAttachment(String INSPECTION_PLAN_ID,
												 String DOCUMENT,
												 String SITE_ID,
												 String USER_ID,
												 String ATTACHMENT_TYPE,
												 String COMMENTS); 

	
	public void deleteInspectionOrderAttachment(String INSPECTION_PLAN_ID,
			  									 String DOCUMENT);

	
	public void assignInspectionOrderAttachment(String INSPECTION_PLAN_ID,
			  									 String DOCUMENT,
			  									 String USER_ID); 

	
	public void attachFileToAlteration(String ALTERATION_ID,
			 						   String DOCUMENT);

	
	public void removeFileFromAlteration(String ALTERATION_ID,
			 						   String DOCUMENT);

	
	public void attachFileToInspectionPlan(String INSPECTION_PLAN_ID,
			  							   String DOCUMENT,
			  							   String SITE_ID,
			  							   String USER_ID,
			  							   String USE_RV,
			  							   String USE_SP,
			  							   Number TYPE_OF_ATTACHMENT);

	
	public void removeFileFromInspectionPlan(String INSPECTION_PLAN_ID,
			  							     String DOCUMENT,
			  							     Number VIEWER_ID); 

	
	public List selectPlansUsingPreviousRevision(String master_doc_id, 
												 String site_id,
												 String plan_status);
	
	public List selectFileUsedInPlans(String physical_doc_id, 
			                          String site_id);

	
	public List selectFileUsedInStdOper(String physical_doc_id, 
											 String site_id);

	
	public List selectStdOpersUsingPreviousRevision(String master_doc_id, 
														 String site_id,
														 String plan_status);

	
	/**
	 * Same name as the three-argument method but takes four ids; argument count selects the query.
	 */
	public List selectStdOpersUsingPreviousRevision(String ILI_ID, 
														 String PHYSICAL_ILI_ID,
														 String SITE_ID,
														 String STDOP_ID);

	
	public void assignDocToBOM(String	ITEM_ID,
							   String DOCUMENT,
							   String SITE_ID,
							   String USER_ID,
							   String USE_RV,
							   String USE_SP,
							   String ASK_SP,
							   String EOMS); 

	
	public void deleteBOMRelatedDoc(String ITEM_ID,
									String DOCUMENT,
									String SITE_ID,
									String USER_ID,
									String USE_RV,
									String USE_SP,
									String ASK_SP); 

	
	public void assignNewDocToBOM(String  ITEM_ID,
								  String  DOCUMENT,
								  String  SITE_ID,
								  String  USER_ID,
								  String  USE_RV,
								  String  USE_SP,
								  String  ASK_SP,
								  String  EOMS,
								  String  IPL_DOC_ID,
								  String  IPL_DOC_REV,
								  String  MASTER_ITEM_ID,
								  String  DF_TITLE,
								  String  ORDER_ID,
								  String  OPERATION_ID,
								  String  STDOPER_ID,
								  String  DF_LOCATION); 

	
	/**
	 * Adds STD_OPER_REV as the final argument.
	 */
	public void assignNewDocToBOM(String  ITEM_ID,
			  					  String  DOCUMENT,
			  					  String  SITE_ID,
			  					  String  USER_ID,
			  					  String  USE_RV,
			  					  String  USE_SP,
			  					  String  ASK_SP,
			  					  String  EOMS,
			  					  String  IPL_DOC_ID,
			  					  String  IPL_DOC_REV,
			  					  String  MASTER_ITEM_ID,
			  					  String  DF_TITLE,
			  					  String  ORDER_ID,
			  					  String  OPERATION_ID,
			  					  String  STDOPER_ID,
			  					  String  DF_LOCATION,
			  					  String  STD_OPER_REV); 

	
	public void invokeFileWithViewer(String  DF_OPER_ID,
									  String DRAW); 

	
	public void setDefaultDocumentForItem(String  ITEM_ID,
										  String DOCUMENT); 

	
	/**
	 * Raises an error rather than returning a result, so callers use it only as a check.
	 */
	public void raiseErrorIfFileOrIllustrationWithGreaterRevisionExist(String  ID,
			  														   String ILG_ID,
			  														   Number STD_OPER_REV); 
	
	/**
	 * Lower-case variant; adds REFERENCE, SEQ_NO and PLAN_ID after TAG.
	 */
	public void assignItemAttachment(String  ITEM_ID,
									 String DOCUMENT,
									 String SITE_ID,
									 String USER_ID,
									 String USE_RV,
									 String USE_SP,
									 String ASK_SP,
									 String EOMS,
									 String CATEGORY,
									 String OWNER,
									 String GRP,
									 String TAG,
									 String REFERENCE,
									 Number SEQ_NO,
									 String PLAN_ID);
}
