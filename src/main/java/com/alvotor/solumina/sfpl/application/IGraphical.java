/*
 * Declares graphical editing operations on a plan: dropping objects onto an operation or step,
 * reading status rows for a slide, resolving duplicate slide ids, announcing a slide open for edit
 * and checking references of an object. No shared state is declared, and several overloads add
 * trailing arguments, so the caller picks the form by how many values it has.
 */
package com.alvotor.solumina.sfpl.application;

import java.util.List;

/**
 * Drop methods share a key order of planId, planVersion, planRevision, planAlterations, operKey,
 * stepKey and stepUpdtNo, then the id of what is dropped, blockId, slideReferenceId and slideId.
 */
public interface IGraphical {

	/**
	 * The dropped object is identified by dataCollectionId, and no value is returned to report the
	 * outcome.
	 */
	public void dropOperDataCollection(String planId,
			 						   Number planVersion,
			 						   Number planRevision,
			 						   Number planAlterations,
			 						   Number operKey,
			 						   Number stepKey,
			 						   Number stepUpdtNo,
			 						   String dataCollectionId,
			 						   String blockId,
			 						   String slideReferenceId,
			 						   String slideId);
	
	/**
	 * Eleven-argument part drop, identified by itemId rather than a part number.
	 */
	public void dropOperPart(String planId,
 						   	 Number planVersion,
 						   	 Number planRevision,
 						   	 Number planAlterations,
 						   	 Number operKey,
 						   	 Number stepKey,
 						   	 Number stepUpdtNo,
 						   	 String itemId,
 						   	 String blockId,
 						   	 String slideReferenceId,
 						   	 String slideId);

	/**
	 * The twelve-argument dropOperPart adds partDataCollectionId to the eleven-argument form.
	 */
	public void dropOperPart(String planId,
							 Number planVersion,
							 Number planRevision,
							 Number planAlterations,
							 Number operKey,
							 Number stepKey,
							 Number stepUpdtNo,
							 String itemId,
							 String blockId,
							 String slideReferenceId,
							 String slideId,
							 String partDataCollectionId);
	
	/**
	 * Tool drop, with toolId in the slot that the other drops use for their object id.
	 */
	public void dropOperTool(String planId,
			   Number planVersion,
			   Number planRevision,
			   Number planAlterations,
			   Number operKey,
			   Number stepKey,
			   Number stepUpdtNo,
			   String toolId,
			   String blockId,
			   String slideReferenceId,
			   String slideId);
	
	/**
	 * Buyoff drop with the same eleven-argument layout, identified by buyoffId.
	 */
	public void dropOperBuyoff(String planId,
			   				   Number planVersion,
			   				   Number planRevision,
			   				   Number planAlterations,
			   				   Number operKey,
			   				   Number stepKey,
			   				   Number stepUpdtNo,
			   				   String buyoffId,
			   				   String blockId,
			   				   String slideReferenceId,
			   				   String slideId);
	
	/**
	 * Each getStatusSql overload appends one String: calledFrom, then groupJobNo.
	 */
	public List getStatusSql(String planId,
							 Number planVersion,
							 Number planRevision,
							 Number planAlterations,
							 String orderId,	
							 Number operKey,
							 Number stepKey,
							 String controlReferencePassed,
							 String slideId);
	
	/**
	 * Ten-argument form, taking orderId between the plan keys and operKey; like the other forms it
	 * has no stepUpdtNo.
	 */
	public List getStatusSql(String planId,
			 				 Number planVersion,
			 				 Number planRevision,
			 				 Number planAlterations,
			 				 String orderId,	
			 				 Number operKey,
			 				 Number stepKey,
			 				 String controlReferencePassed,
			 				 String slideId,
			 				 String calledFrom);
	
	/**
	 * Returns a raw List, so callers must agree on the element type with the implementation, as
	 * with the shorter forms.
	 */
	public List getStatusSql(String planId,
			 				 Number planVersion,
			 				 Number planRevision,
			 				 Number planAlterations,
			 				 String orderId,	
			 				 Number operKey,
			 				 Number stepKey,
			 				 String controlReferencePassed,
			 				 String slideId,
			 				 String calledFrom,
			 				 String groupJobNo);
	
	
	/**
	 * Mixes identifier types: stepNumber is a String while operationUpdtNo and stepUpdtNo are
	 * Numbers, and both planId and orderId are passed; the result is one String.
	 */
	public String getDuplicateSlideId(String planId,
			  						  String orderId,
			  						  Number operationKey,
			  						  Number stepKey,
			  						  String slideId,
			  						  String textType,
			  						  String stepNumber,
			  						  Number operationUpdtNo,
			  						  Number stepUpdtNo,
			  						  String slideTag);
	
	/**
	 * This announceOpenForEdit overload adds discId after orderId.
	 */
	public void announceOpenForEdit(String planId,
									String orderId,
									String discId,
									Number operationKey,
									Number stepKey,
									Number stepUpdateNo,
									String slideId);
	
	/**
	 * Six-argument form without discId, with the other arguments in the same order.
	 */
	public void announceOpenForEdit(String planId,
			  						String orderId,
			  						Number operationKey,					
			  						Number stepKey,
			  						Number stepUpdateNo,
			  						String slideId);			

	/**
	 * Takes only an object id and type, with no plan keys, and returns a raw List.
	 */
	public List htRefCheckUpdate(String objectId,
								 String objectType);
}
