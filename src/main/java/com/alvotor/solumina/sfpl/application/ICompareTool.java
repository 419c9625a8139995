/*
 * Declares comparisons between versions of plans, operations and orders, one method per section:
 * plan and order headers, operation header metadata, part, tool and parameter data collections,
 * images, CDC, buyoffs, links, decisions and returns. Each compare method returns a raw List of
 * rows for its section. Most operation-level methods take the same twelve arguments: a String
 * PLAN_ID, Number revision, operation, DATED, USER_ID and SEQ_NO keys, and String name, RUN_MODE,
 * CHANGEID, OPERATION_STATUS and POS. Order headers are keyed by String ids only.
 * getParameterValue is the one method that returns a String.
 */
package com.alvotor.solumina.sfpl.application;

import java.util.List;

/**
 * Each compare method returns a raw List; callers must know the row type each implementation
 * produces.
 */
public interface ICompareTool {

	/**
	 * Shortest overload; the longer ones add line layout, the FLAG_CRD flag and RUN_MODE in that
	 * order.
	 */
	public List generatePlanInstructions(String  PLAN_ID,
										 Number PLAN_REVISION,
										 Number OPERATION_ID,
										 Number OPERATION_REV,
										 Number STEP_ID,
										 String OPERATION_NAME,
										 Number SEQ_NO,
										 Number SITE_ID,
										 Number DATED,
										 Number USER_ID,
										 String FORMATTING,
										 String USETHESPACES);

	/**
	 * MAXLINELENGTH and INITIALSPACES are Strings, so implementations must parse them before using
	 * them as counts.
	 */
	public List generatePlanInstructions(String  PLAN_ID,
										 Number PLAN_REVISION,
										 Number OPERATION_ID,
										 Number OPERATION_REV,
										 Number STEP_ID,
										 String OPERATION_NAME,
										 Number SEQ_NO,
										 Number SITE_ID,
										 Number DATED,
										 Number USER_ID,
										 String FORMATTING,
										 String USETHESPACES,
										 String MAXLINELENGTH,
										 String INITIALSPACES,
										 Number FLAG_CRD);
	
	/**
	 * Same as the previous overload plus RUN_MODE, which is the last argument.
	 */
	public List generatePlanInstructions(String  PLAN_ID,
										 Number PLAN_REVISION,
										 Number OPERATION_ID,
										 Number OPERATION_REV,
										 Number STEP_ID,
										 String OPERATION_NAME,
										 Number SEQ_NO,
										 Number SITE_ID,
										 Number DATED,
										 Number USER_ID,
										 String FORMATTING,
										 String USETHESPACES,
										 String MAXLINELENGTH,
										 String INITIALSPACES,
										 Number FLAG_CRD,
										 String RUN_MODE);

	/**
	 * Takes nine arguments, with PLAN_NAME where the operation-level methods take OPERATION_NAME.
	 * It stops at RUN_MODE, so it takes no CHANGEID, OPERATION_STATUS or POS.
	 */
	public List comparePlanHeader(String  PLAN_ID,
							  	  Number  PLAN_REVISION,
							  	  Number  OPERATION_ID,
							  	  Number  OPERATION_REV,
							  	  String PLAN_NAME,
								  Number DATED,
								  Number USER_ID,
								  Number SEQ_NO,
								  String RUN_MODE);
	
	/**
	 * Two-argument form; the five-argument overload adds REV, AOI_ID and RUN_MODE.
	 */
	public List compareOrderHeader(String ISSUE_ID,
								   String ICR_ID);

	/**
	 * Every argument is a String, REV included, while the plan-side methods take revisions as
	 * Number. RUN_MODE is last here too.
	 */
	public List compareOrderHeader(String ISSUE_ID,
		   							String ICR_ID,
		   							String REV,
		   							String AOI_ID,
		   							String RUN_MODE);


	/**
	 * Looks up parameterName among already split tokens; the caller does the splitting.
	 */
	public String getParameterValue(String[] tokens,
									String parameterName);
	

	/**
	 * Takes eleven arguments: the shared twelve-argument order without POS. Because
	 * OPERATION_NAME, RUN_MODE, CHANGEID and OPERATION_STATUS are all Strings, an argument passed
	 * in the wrong position still compiles.
	 */
	public List compareOperationHeaderMetaData(		   String  PLAN_ID,
													   Number  PLAN_REVISION,
													   Number  OPERATION_ID,
													   Number  OPERATION_REV,
													   String OPERATION_NAME,
													   Number DATED,
													   Number USER_ID,
													   Number SEQ_NO,
													   String RUN_MODE,
													   String CHANGEID,
													   String OPERATION_STATUS);
	
	/**
	 * Adds POS and the previous status and position, so one call can compare before and after
	 * states.
	 */
	public List compareOperationHeaderMetaData(		   String  PLAN_ID,
														   Number  PLAN_REVISION,
														   Number  OPERATION_ID,
														   Number  OPERATION_REV,
														   String OPERATION_NAME,
														   Number DATED,
														   Number USER_ID,
														   Number SEQ_NO,
														   String RUN_MODE,
														   String CHANGEID,
														   String OPERATION_STATUS,
														   String POS,
														   String PREV_OPERATION_STATUS,
														   String PREV_POS);

	/**
	 * Uses the shared twelve-argument order. PLAN_REVISION, OPERATION_ID, OPERATION_REV, DATED,
	 * USER_ID and SEQ_NO must be Number; the other six are String.
	 */
	public List comparePartDataCollection(String  PLAN_ID,
									 	  Number PLAN_REVISION,
									 	  Number OPERATION_ID,
									 	  Number OPERATION_REV,
									 	  String OPERATION_NAME,
									 	  Number DATED,
									 	  Number USER_ID,
									 	  Number SEQ_NO,
									 	  String RUN_MODE,
									 	  String CHANGEID,
									 	  String OPERATION_STATUS,
									 	  String POS);

	/**
	 * Takes the same twelve arguments as comparePartDataCollection. The neighbouring
	 * compareImageWithPlanTextImageListControl takes six Strings and no revision.
	 */
	public List compareImageWithImageListControl(String  PLAN_ID,
							 		   			 Number PLAN_REVISION,
							 		   			 Number OPERATION_ID,
							 		   			 Number OPERATION_REV,
							 		   			 String OPERATION_NAME,
							 		   			 Number DATED,
							 		   			 Number USER_ID,
							 		   			 Number SEQ_NO,
							 		   			 String RUN_MODE,
							 		   			 String CHANGEID,
							 		   			 String OPERATION_STATUS,
							 		   			 String POS);
	
	/**
	 * Unlike its neighbours, every argument here, ids and SEQ_NO included, is a String.
	 */
	public List compareImageWithPlanTextImageListControl(String  PLAN_ID,	                       			
 		   			 	 					   			 String  OPERATION_ID,	
 		   			 	 					   			 String  DATED,
 		   			 	 					   			 String  SEQ_NO,
 		   			 	 					   			 String  USER_ID,
 		   			 	 					   			 String  RUN_MODE);
	
	/**
	 * Its argument types and order match comparePartDataCollection exactly. Five adjacent trailing
	 * values are Strings, so keep their positions exact when calling.
	 */
	public List compareToolDataCollection(String  PLAN_ID,
							 		 		 Number PLAN_REVISION,
							 		 		 Number OPERATION_ID,
							 		 		 Number OPERATION_REV,
							 		 		 String OPERATION_NAME,
							 		 		 Number DATED,
							 		 		 Number USER_ID,
							 		 		 Number SEQ_NO,
							 		 		 String RUN_MODE,
							 		 		 String CHANGEID,
							 		 		 String OPERATION_STATUS,
							 		 		 String POS);
	
	/**
	 * Uses the same twelve-argument signature as compareToolDataCollection, with its own section.
	 */
	public List compareParameterDataCollection(String  PLAN_ID,
							 		 		 Number PLAN_REVISION,
							 		 		 Number OPERATION_ID,
							 		 		 Number OPERATION_REV,
							 		 		 String OPERATION_NAME,
							 		 		 Number DATED,
							 		 		 Number USER_ID,
							 		 		 Number SEQ_NO,
							 		 		 String RUN_MODE,
							 		 		 String CHANGEID,
							 		 		 String OPERATION_STATUS,
							 		 		 String POS);
	
	/**
	 * Shares the twelve-argument order used by the other per-section compare methods; keep the
	 * order the same when adding sections.
	 */
	public List compareCDC(String  PLAN_ID,
							 		 		 Number PLAN_REVISION,
							 		 		 Number OPERATION_ID,
							 		 		 Number OPERATION_REV,
							 		 		 String OPERATION_NAME,
							 		 		 Number DATED,
							 		 		 Number USER_ID,
							 		 		 Number SEQ_NO,
							 		 		 String RUN_MODE,
							 		 		 String CHANGEID,
							 		 		 String OPERATION_STATUS,
							 		 		 String POS);
	
	/**
	 * Buyoff comparison in the shared twelve-argument shape. Callers choose the section by calling
	 * this method rather than by passing a flag.
	 */
	public List compareBuyoff(String  PLAN_ID,
							 		 		 Number PLAN_REVISION,
							 		 		 Number OPERATION_ID,
							 		 		 Number OPERATION_REV,
							 		 		 String OPERATION_NAME,
							 		 		 Number DATED,
							 		 		 Number USER_ID,
							 		 		 Number SEQ_NO,
							 		 		 String RUN_MODE,
							 		 		 String CHANGEID,
							 		 		 String OPERATION_STATUS,
							 		 		 String POS);
	
	/**
	 * Link comparison; its signature is identical to compareBuyoff.
	 */
	public List compareLink(String  PLAN_ID,
							 		 		 Number PLAN_REVISION,
							 		 		 Number OPERATION_ID,
							 		 		 Number OPERATION_REV,
							 		 		 String OPERATION_NAME,
							 		 		 Number DATED,
							 		 		 Number USER_ID,
							 		 		 Number SEQ_NO,
							 		 		 String RUN_MODE,
							 		 		 String CHANGEID,
							 		 		 String OPERATION_STATUS,
							 		 		 String POS);
	
	/**
	 * Decision comparison; its signature is identical to compareBuyoff and compareLink.
	 */
	public List compareDecision(String  PLAN_ID,
							 		 		 Number PLAN_REVISION,
							 		 		 Number OPERATION_ID,
							 		 		 Number OPERATION_REV,
							 		 		 String OPERATION_NAME,
							 		 		 Number DATED,
							 		 		 Number USER_ID,
							 		 		 Number SEQ_NO,
							 		 		 String RUN_MODE,
							 		 		 String CHANGEID,
							 		 		 String OPERATION_STATUS,
							 		 		 String POS);
	
	/**
	 * Return comparison; it is the last method in the twelve-argument family.
	 */
	public List compareReturn(String  PLAN_ID,
							 		 		 Number PLAN_REVISION,
							 		 		 Number OPERATION_ID,
							 		 		 Number OPERATION_REV,
							 		 		 String OPERATION_NAME,
							 		 		 Number DATED,
							 		 		 Number USER_ID,
							 		 		 Number SEQ_NO,
							 		 		 String RUN_MODE,
							 		 		 String CHANGEID,
							 		 		 String OPERATION_STATUS,
							 		 		 String POS);

	/**
	 * Takes no OPERATION_ID, only the plan's revision and the operation revision.
	 */
	public List comparePlanOrderHeader(String  PLAN_ID,
								String  PLAN_NAME,
	 		 		 					Number PLAN_REVISION,
	 		 		 					Number OPERATION_REV,
	 		 		 					Number SEQ_NO,
	 		 		 					String RUN_MODE);
}
