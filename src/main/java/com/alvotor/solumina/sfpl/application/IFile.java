/*
 * Declares file and illustration handling: creating and updating file master records, and
 * attaching files to items, operations, plans, alterations, inspection plans, inspection orders
 * and BOMs. It also covers pushing a file into slides or standard operations, propagating a
 * replacement object through plans or orders, and querying where an object or its earlier revision
 * is used. Most overloads extend a shorter form by appending arguments. The attachFileToPlan and
 * removeFileFromPlan pairs are different: one form of each takes partType, the other trailing
 * itemType and itemSubtype. The operation, plan and inspection plan attach methods take the record
 * flags, while the matching remove methods take only keys.
 */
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
	public void insertFileMaster(String objectId,
								  String newObjectId,
								  String generatingSystem,
								  String obsoleteRecordFlag,
								  String storeInDatabase,
								  String insertFlag);

	
	/**
	 * Appends objectTag as the seventh argument of the six-argument form.
	 */
	public void insertFileMaster(String objectId,
								  String newObjectId,
								  String generatingSystem,
								  String obsoleteRecordFlag,
								  String storeInDatabase,
								  String insertFlag,
								  String objectTag);
	
	/**
	 * Appends classification after objectTag.
	 */
	public void insertFileMaster(String objectId,
								  String newObjectId,
								  String generatingSystem,
								  String obsoleteRecordFlag,
								  String storeInDatabase,
								  String insertFlag,
								  String objectTag,
								  String classification);
	
	/**
	 * Sixteen arguments. It appends release package, change request and planned action ids, then
	 * commodityJurisdiction, commodityClassification, associateChange, callFrom and workFlow.
	 */
	public void insertFileMaster(String  objectId,
								  String newObjectId,
								  String generatingSystem,
								  String obsoleteRecordFlag,
								  String storeInDatabase,
								  String insertFlag,
								  String objectTag,
								  String classification,
								  String releasePackageId,
								  String changeRequestId,
								  String plannedActionId,
								  String commodityJurisdiction,
								  String commodityClassification,
								  String associateChange,
								  String callFrom,
								  String workFlow);

	
	/**
	 * Appends relatedObjectRef to the sixteen-argument form.
	 */
	public void insertFileMaster(String  objectId,
								  String newObjectId,
								  String generatingSystem,
								  String obsoleteRecordFlag,
								  String storeInDatabase,
								  String insertFlag,
								  String objectTag,
								  String classification,
								  String releasePackageId,
								  String changeRequestId,
								  String plannedActionId,
								  String commodityJurisdiction,
								  String commodityClassification,
								  String associateChange,
								  String callFrom,
								  String workFlow,
								  String relatedObjectRef);

	
	/**
	 * Appends itemId last. AssignItemAttachment also takes itemId, but as its eighth argument, so
	 * the two families are not interchangeable.
	 */
	public void insertFileMaster(String  objectId,
								  String newObjectId,
								  String generatingSystem,
								  String obsoleteRecordFlag,
								  String storeInDatabase,
								  String insertFlag,
								  String objectTag,
								  String classification,
								  String releasePackageId,
								  String changeRequestId,
								  String plannedActionId,
								  String commodityJurisdiction,
								  String commodityClassification,
								  String associateChange,
								  String callFrom,
								  String workFlow,
								  String relatedObjectRef,
								  String itemId);
	
	/**
	 * All four arguments are Strings: the document's type and subtype, then objectId and workFlow.
	 */
	public void insertTaskForMMObjects(String  documentType,
			  							String documentSubType,
			  							String objectId,
			  							String workFlow);

	/**
	 * All four arguments are Strings, so swapped description and flag values still compile.
	 */
	public void updateFileMaster(String  objectId,
			 					 String generatingSystem,
			 					 String objectDescription,
			 					 String obsoleteRecordFlag);

	/**
	 * Three four- or five-argument String overloads exist; a call with the wrong argument count
	 * silently binds to a different field set.
	 */
	public void updateFileMaster(String  objectId,
			  					 String generatingSystem,
			 					 String objectDescription,
			 					 String obsoleteRecordFlag,
			 					 String objectTag);
	
	/**
	 * Appends commodity fields, associateChange and releasePackage. Here the release package is
	 * last, while insertFileMaster takes releasePackageId ninth.
	 */
	public void updateFileMaster(String  objectId,
									String generatingSystem,
									String objectDescription,
									String obsoleteRecordFlag,
									String objectTag,
									String commodityJurisdiction,
									String commodityClassification,
									String associateChange,
									String releasePackage);

	/**
	 * Deletes by objectId alone.
	 */
	public void deleteFileMaster(String  objectId);

	
	/**
	 * Takes a raw List of picture ids, so many references can be removed in one call.
	 */
	public void deleteAllMMHtrefObjetReference(List  objectIdList,
												String calledFrom);

	
	/**
	 * completeSlideFlag is a String, and the method returns a String.
	 */
	public String pushFileToSlide(String  oldFileId,
								  String newFileId,
								  String slideId,
			   					  String completeSlideFlag);

	
	/**
	 * Adds changeRequestId and plannedActionId to the four-argument form; both return a String.
	 */
	public String pushFileToSlide(String  oldFileId,
								  String newFileId,
								  String slideId,
								  String completeSlideFlag,
								  String changeRequestId,
								  String plannedActionId);
	
	/**
	 * Returns a raw List for one objectId.
	 */
	public List selectPLMActions(String  objectId);
	
	/**
	 * Deprecated; new callers should not use it.
	 */
	@Deprecated
	public void pushFileToStdOper(String  planId,
			   					  Number planVersion,
			   					  Number planRevision,
			   					  Number planAlteration,
			   					  String stdOperObjectId,
			   					  String stdOperDescription,
			   					  String objectTag,
			   					  String newSubObject,
			   					  String newRevision,
			   					  String usedSubObject,
			   					  String usedRevision,
			   					  String propagationAction,
			   					  String objectType,
			   					  String calledFrom,
			   					  String completePlanFlag);

	
	/**
	 * Addresses a plan by planId plus three Number parts; operationKey and stepKey are Numbers.
	 */
	public void propagation(String  propagationType,
			  				String  planId,
			  				Number  planVersion,
			  				Number  planRevision,
			  				Number  planAlterations,
			  				String  textType,
			  				String  currentObjectId,
			  				String  replacementObjectId,
			  				Number  operationKey,
			  				Number  stepKey);
	

	/**
	 * Same as the ten-argument propagation plus parentReferenceId at the end.
	 */
	public void propagation(String  propagationType,
			  				String  planId,
			  				Number  planVersion,
			  				Number  planRevision,
			  				Number  planAlterations,
			  				String  textType,
			  				String  currentObjectId,
			  				String  replacementObjectId,
			  				Number  operationKey,
			  				Number  stepKey,
			  				String  parentReferenceId);

	
	/**
	 * Order-level counterpart of propagation: orderId replaces the four plan keys, and the
	 * trailing arguments keep the same order.
	 */
	public void propagate(String  propagateType,
						  String  orderId,
						  String  textType,
						  String  currentObjectId,
						  String  replacementObjectId,
						  Number  operationKey,
						  Number  stepKey);

	/**
	 * Appends parentReferenceId, as the eleven-argument propagation does.
	 */
	public void propagate(String  propagateType,
			  	   		  String  orderId,
			  	   		  String  textType,
			  	   		  String  currentObjectId,
			  	   		  String  replacementObjectId,
			  	   		  Number  operationKey,
			  	   		  Number  stepKey,
			  	   		  String  parentReferenceId);

	
	/**
	 * Takes itemId first and objectId second. Some other pairs here, such as
	 * attachFileToAlteration, put objectId first.
	 */
	public void insertItemAttachment(String  itemId,
									  String objectId);

	
	/**
	 * Same argument order as insertItemAttachment.
	 */
	public void deleteItemAttachment(String	 itemId,
									  String objectId); 

	
	/**
	 * AssignItemAttachment (capital A) and assignItemAttachment further down are different
	 * methods, because Java names are case-sensitive.
	 */
	public void AssignItemAttachment(String  objectId,
									  String newObjectId,
									  String generatingSystem,
									  String obsoleteRecordFlag,
									  String storeInDatabase,
									  String insertFlag,
									  String objectTag,
									  String itemId);


	
	/**
	 * Appends classification, releasePackage and changeRequestId after itemId.
	 */
	public void AssignItemAttachment(String  objectId,
									  String newObjectId,
									  String generatingSystem,
									  String obsoleteRecordFlag,
									  String storeInDatabase,
									  String insertFlag,
									  String objectTag,
									  String itemId,
									  String classification,
									  String releasePackage,
									  String changeRequestId);
	
	/**
	 * Appends workFlow. The lower-case assignItemAttachment extends this same prefix.
	 */
	public void AssignItemAttachment(String  objectId,
			 						 String newObjectId,
			 						 String generatingSystem,
			 						 String obsoleteRecordFlag,
			 						 String storeInDatabase,
			 						 String insertFlag,
			 						 String objectTag,
			 						 String itemId,
			 						 String classification,
			 						 String releasePackage,
			 						 String changeRequestId,
			 						 String workFlow);

	
	/**
	 * Identifies the operation by a String operationNumber and also by Number operationKey and
	 * operationUpdateNumber.
	 */
	public void attachFileToOperation(String objectId,
									  String generatingSystem,
									  String obsoleteRecordFlag,
									  String storeInDatabase,
									  String insertFlag,
									  String planId,
									  Number planVersion,
									  Number planRevision,
									  Number planAlterations,
									  String operationNumber,
									  Number operationKey,
									  Number operationUpdateNumber);

	
	/**
	 * operationUpdateNum is an array whose first element receives the operation update number the
	 * file is set on.
	 */
	public void setOperationFile(String objectId,
                                 String planId,
		 					 	 Number planVersion,
                                 Number planRevision,
		 					 	 Number planAlterations,
                                 String operationNumber,
		 					 	 Number [] operationUpdateNum);

	
	/**
	 * Takes the same keys as attachFileToOperation, without the four record flags.
	 */
	public void removeFileFromOperation(String objectId,
										String planId,
										Number planVersion,
										Number planRevision,
										Number planAlterations,
										String operationNumber,
										Number operationKey,
										Number operationUpdateNumber);

	
	/**
	 * Takes partType before partChg, and no itemType or itemSubtype.
	 */
	public void attachFileToPlan(String objectId,
								 String generatingSystem,
								 String obsoleteRecordFlag,
								 String storeInDatabase,
								 String insertFlag,
								 String planId,
								 Number planVersion,
								 Number planRevision,
								 Number planAlterations,
								 Number planUpdateNumber,
								 String partNumber,
								 String partType,
								 String partChg,
								 String program,
								 String lowestNavigationLevel);

	
	/**
	 * Takes itemType and itemSubtype at the end, and no partType.
	 */
	public void attachFileToPlan(String objectId,
			 					 String generatingSystem,
			 					 String obsoleteRecordFlag,
			 					 String storeInDatabase,
			 					 String insertFlag,
			 					 String planId,
			 					 Number planVersion,
			 					 Number planRevision,
			 					 Number planAlterations,
			 					 Number planUpdateNumber,
			 					 String partNumber,
			 					 String partChg,
			 					 String program,
			 					 String lowestNavigationLevel,
			 					 String itemType,
			 					 String itemSubtype);

	
	/**
	 * Matches the partType form of attachFileToPlan, minus the record flags and planUpdateNumber.
	 */
	public void removeFileFromPlan(String objectId,
			  					   String planId,
			  					   Number planVersion,
			  					   Number planRevision,
			  					   Number planAlterations,
			  					   String partNumber,
			  					   String partType,
			  					   String partChg,
			  					   String program,
			  					   String lowestNavigationLevel);

	
	/**
	 * Matches the itemType and itemSubtype form of attachFileToPlan.
	 */
	public void removeFileFromPlan(String objectId,
			  					   String planId,
			  					   Number planVersion,
			  					   Number planRevision,
			  					   Number planAlterations,
			  					   String partNumber,
			  					   String partChg,
			  					   String program,
			  					   String lowestNavigationLevel,
			  					   String itemType,
			  					   String itemSubtype);

	
	/**
	 * Takes newObjectId and objectTag but no obsoleteRecordFlag or insertFlag, unlike
	 * insertFileMaster.
	 */
	public void insertInspectionOrderAttachment(String objectId,
												 String newObjectId,
												 String generatingSystem,
												 String storeInDatabase,
												 String objectTag,
												 String inspectionOrderId); 

	
	/**
	 * inspectionOrderId comes first, the reverse of the insert method, which takes objectId first.
	 */
	public void deleteInspectionOrderAttachment(String inspectionOrderId,
			  									 String objectId);

	
	/**
	 * Adds a notes String to the two keys.
	 */
	public void assignInspectionOrderAttachment(String inspectionOrderId,
			  									 String objectId,
			  									 String notes); 

	
	/**
	 * Two String ids, objectId first.
	 */
	public void attachFileToAlteration(String objectId,
			 						   String alterationId);

	
	/**
	 * Same arguments and order as attachFileToAlteration.
	 */
	public void removeFileFromAlteration(String objectId,
			 						   String alterationId);

	
	/**
	 * The inspection plan revision is a Number, while its id is a String.
	 */
	public void attachFileToInspectionPlan(String objectId,
			  							   String generatingSystem,
			  							   String obsoleteRecordFlag,
			  							   String storeInDatabase,
			  							   String insertFlag,
			  							   String inspPlanId,
			  							   Number inspPlanRevision);

	
	/**
	 * Needs only the object and the inspection plan key.
	 */
	public void removeFileFromInspectionPlan(String objectId,
			  							     String inspPlanId,
			  							     Number inspPlanRevision); 

	
	/**
	 * Selects plans by objectTag and objectRev, with whereClause passed as a separate String.
	 */
	public List selectPlansUsingPreviousRevision(String objectTag, 
												 String objectRev,
												 String whereClause);
	
	/**
	 * Keys the lookup by the old object id instead of tag and revision.
	 */
	public List selectFileUsedInPlans(String oldObjectID, 
			                          String whereClause);

	
	/**
	 * Standard operation counterpart of selectFileUsedInPlans.
	 */
	public List selectFileUsedInStdOper(String oldObjectId, 
											 String whereClause);

	
	/**
	 * Standard operation counterpart of selectPlansUsingPreviousRevision.
	 */
	public List selectStdOpersUsingPreviousRevision(String objectTag, 
														 String objectRev,
														 String whereClause);

	
	/**
	 * Same name as the three-argument method but takes four ids; argument count selects the query.
	 */
	public List selectStdOpersUsingPreviousRevision(String objectTag, 
														 String objectRev,
														 String whereClause,
														 String objectId);

	
	/**
	 * Identifies the BOM by bomId, bomNo and bomRev, the part by itemId, partNo and partChg, and
	 * then a bomLineId.
	 */
	public void assignDocToBOM(String	bomId,
							   String bomNo,
							   String bomRev,
							   String objectId,
							   String itemId,
							   String partNo,
							   String partChg,
							   String bomLineId); 

	
	/**
	 * Takes the same keys as assignDocToBOM except bomLineId.
	 */
	public void deleteBOMRelatedDoc(String bomId,
									String bomNo,
									String bomRev,
									String objectId,
									String itemId,
									String partNo,
									String partChg); 

	
	/**
	 * Combines insertFileMaster's first seven arguments with the BOM keys. classification sits
	 * between bomRev and itemId, and releasePackage comes last.
	 */
	public void assignNewDocToBOM(String  objectId,
								  String  newObjectId,
								  String  generatingSystem,
								  String  obsoleteRecordFlag,
								  String  storeInDatabase,
								  String  insertFlag,
								  String  objectTag,
								  String  bomId,
								  String  bomNo,
								  String  bomRev,
								  String  classification,
								  String  itemId,
								  String  partNo,
								  String  partChg,
								  String  bomLineId,
								  String  releasePackage); 

	
	/**
	 * Adds workFlow as the final argument.
	 */
	public void assignNewDocToBOM(String  objectId,
			  					  String  newObjectId,
			  					  String  generatingSystem,
			  					  String  obsoleteRecordFlag,
			  					  String  storeInDatabase,
			  					  String  insertFlag,
			  					  String  objectTag,
			  					  String  bomId,
			  					  String  bomNo,
			  					  String  bomRev,
			  					  String  classification,
			  					  String  itemId,
			  					  String  partNo,
			  					  String  partChg,
			  					  String  bomLineId,
			  					  String  releasePackage,
			  					  String  workFlow); 

	
	/**
	 * objectType comes after objectId.
	 */
	public void invokeFileWithViewer(String  objectId,
									  String objectType); 

	
	/**
	 * itemId comes first, as in insertItemAttachment.
	 */
	public void setDefaultDocumentForItem(String  itemId,
										  String objectId); 

	
	/**
	 * Raises an error rather than returning a result, so callers use it only as a check.
	 */
	public void raiseErrorIfFileOrIllustrationWithGreaterRevisionExist(String  objectTag,
			  														   String objectType,
			  														   Number currentObjectRevision); 
	
	/**
	 * Lower-case variant; adds discrepancyId, discrepancyLineNo and caId after workFlow.
	 */
	public void assignItemAttachment(String  objectId,
									 String newObjectId,
									 String generatingSystem,
									 String obsoleteRecordFlag,
									 String storeInDatabase,
									 String insertFlag,
									 String objectTag,
									 String itemId,
									 String classification,
									 String releasePackage,
									 String changeRequestId,
									 String workFlow,
									 String discrepancyId,
									 Number discrepancyLineNo,
									 String caId);
}
