/*
 * Keeps the hypertext reference rows of rich text blocks in step with the text itself; these
 * blocks are plan, operation, step, order, discrepancy, corrective action and communication text.
 * updateHtReferenceText derives a text type from the block id and block type, then inserts or
 * updates one reference row per embedded object, remapping OBJECT_ID in the URLs of copied slides.
 * reconcileHtReferenceText builds a ReconcileParam for the block and dispatches on BlockType. The
 * dispatch deletes rows marked DELETED and the buyoffs, data collections, tools, parts,
 * illustrations and standard text variables they alone referenced, then validates the remaining
 * components and slides. Order blocks may then roll up buyoffs, flag the alteration and move
 * units; every failure goes through message.raiseError.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IStandardText;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfor.dao.ISfwidUndoDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IOperationDataCollectionDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepBuyoffDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.application.ICaRequest;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.ICaRequestDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAlterationGet;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.IOfdDecision;
import com.alvotor.solumina.sfwid.application.IOperationAlteration;
import com.alvotor.solumina.sfwid.application.IOperationMove;
import com.alvotor.solumina.sfwid.application.IOperationQuantity;
import com.alvotor.solumina.sfwid.application.IOperationSignOnOff;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.ICDCVariableDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class HtReferenceTextImpl implements IHtReferenceText {

	/**
	 * Used only at debug level, to record exceptions that the code catches as expected outcomes,
	 * such as a lookup returning no row or several rows, or a delete hitting an integrity
	 * violation.
	 */
	private Log logger = LogFactory.getLog(HtReferenceTextImpl.class);

	/**
	 * Reads the alteration id of an order near the end of reconcileHtReferenceText and the
	 * COMPLETE alteration type in getType; it is assigned through setAlterationDao.
	 */
	private IAlterationDao alterationDao = null;

	// ====== global Variable ======
	private IStepBuyoffDao buyoffDao;
	/**
	 * Reads, and deletes the multimedia objects of, communication text for the PlanCommText block
	 * in checkCommunication.
	 */
	private ICommunicationDao communicationDao = null;
	private IOperationDataCollectionDao dataCollectionDao = null;
	private IDiscrepancyDao discrepancyDao = null;
	/**
	 * Central DAO of this class: nearly every update, delete and reconcile step reads or writes
	 * reference text rows, control rows or slides through it, so it must be set before any public
	 * method is called.
	 */
	private IHtReferenceTextDao htReferenceTextDao = null;
	/**
	 * Receives every validation failure through raiseError, with a message id and optional
	 * arguments; the class reports errors only this way and throws none of its own.
	 */
	private IMessage message = null;
	private IMultiMediaObject multiMediaObject = null;
	private IOperationAlteration operationAlteration = null;
	private IOperationDao operationDao = null;
	private IOrderDao orderDao = null;
	private IPlanDao planDao = null;
	/**
	 * Buyoff roll-up service that rollupBuyoff calls once per lot and serial pair; it is assigned
	 * by setSerial.
	 */
	private IBuyoffRollup serial = null;
	private ICDCVariableDao sfwidCdcVariableDao = null;
	private IStandardTextDao standardTextDao = null;

	/**
	 * Used only by checkStdTextMMObjectRef, to read the standard text popup data and to remove a
	 * standard text object.
	 */
	@Reference
	private IStandardText standardText = null;
	private IStepDao stepDao = null;
	/**
	 * Order-side buyoff DAO: checks whether a buyoff is accepted, open or pending, deletes serial
	 * and buyoff data and clears suspect buyoff states.
	 */
	private IBuyoffDao widBuyoffDao = null;
	private IDataCollectionDao widDataCollectionDao = null;
	/**
	 * Order operation DAO, written with its full package because the plan-side operationDao field
	 * uses an interface of the same simple name.
	 */
	private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;
	private com.alvotor.solumina.sfwid.dao.IStandardTextDao widStandardTextDao = null;
	/**
	 * Reads step, operation and plan text to look for copied slide ids, checks that slide objects
	 * exist and clears suspect flags on plan illustrations.
	 */
	private ISlideDao slideDao = null;
	private ISerialDao serialDao = null;
	private ISfwidUndoDao sfwidUndoDao = null;

	// ====== Injected Dependencies ======
	@Reference
	private IDiscrepancy discrepancy;

	@Reference
	private ICaRequest caRequest = null;
	private ICaRequestDao caRequestDao = null;

	@Reference
	private ICa ca = null;
	private ICaDao caDao = null;


	@Reference
	private IParameters parameters = null;

	@Reference
	private IOrder order = null;

    /**
     * File service to access file functions.
     */
    @Reference
    private IFile file = null;

	@Reference
	private com.alvotor.solumina.sfwid.dao.IStepDao sfwidStepDao = null;

	@Reference
	private IPlan plan = null;

	@Reference
	private IOperationSignOnOff operSignOnOff;

	@Reference
	private IWorkOrderOperation workOrderOperation;

	@Reference
	private IOperationMove operationMove;

	@Reference
	private IAlterationGet alterationGet;

	@Reference
	private IOfdDecision ofdDecision;

	@Reference
	private IOperationQuantity operationQuantity;

	enum BlockType {
		PlanStepText,
		PlanStepQAText,
		PlanOperText,
		PlanOperQAText,
		PlanText,
		OrderOperText,
		OrderOperQAText,
		OrderPlanText,
		DiscQAText,
		DiscItemQaText,
		DiscItemSqaText,
		CAReqTextTab,
		CATextTab,
		DiscItemDispInstrQAText,
		DiscItemDispSQAText,
		DiscItemRequestNotes,
		PlanCommText,
		OrderOperDispText,
		AtAnyBlock,
		none
	}

	/**
	 * Components that may be contained within a reference text special variable.
	 */
	private static final String[] components = { "Buyoff", "Data Collection", "TOOL", "PART", "Illustration" };
	
	/**
	 * Raises an error (messageId, or a fixed default id when messageId is null) when a disposition
	 * text is added above a block whose data collections are already done. A HEADER_DISP text type
	 * checks the step and footer blocks of the target operation; a DISP text type on a step checks
	 * only the footer. Any other text type raises nothing. appendStepKey is read only when the
	 * type does not start with HEADER_DISP, so it must then be non-null.
	 */
	public void checkInsertDataCollectionsOk(String referenceId, String discrepancyId, Number discrepancyLineNumber, String appendOrderId, Number appendOperationKey, Number appendStepKey,String textType, String messageId)
	{
		boolean dataCollectionDone = false; 
		String addingSection = null;
		String completedSection = null;
		
		if (messageId == null)
			messageId = "MFI_643F7CBEC4705962E0440003BA041A64";
		
		// A null textType is looked up from the disposition of the discrepancy item and reference;
		// if that lookup fails the type stays null and neither branch below runs.
		if (textType == null)
			try{
				textType = widOperationDao.selectDispositionTextType(discrepancyId,discrepancyLineNumber, referenceId);
			}
			catch (IncorrectResultSizeDataAccessException exception){
				logger.debug(exception.getMessage(),exception);
			}
		 
		// Example: textType HEADER_DISP_2 sets addingSection HEADER and completedSection
		// FOOTER/STEP; DISP_1 with step key 20 sets STEP and FOOTER.
		if (textType != null && textType.startsWith("HEADER_DISP")){
			addingSection = "HEADER";
			completedSection = "FOOTER/STEP";
			dataCollectionDone = widOperationDao.selectAnyDataCollectionDoneInStepOrFooter(appendOrderId, appendOperationKey);	
		}
		else if (appendStepKey.intValue() != -1 && textType != null && textType.startsWith("DISP")){
			addingSection = StringUtils.upperCase("Step");
			dataCollectionDone = widOperationDao.selectAnyDataCollectionDoneInFooter(appendOrderId, appendOperationKey);
			completedSection = "FOOTER";	
		}
		
		// The two section labels are the message arguments, in adding-then-completed order.
		if (dataCollectionDone)
		message.raiseError(messageId, addingSection, completedSection);
	}

	/**
	 * Shortest overload: forwards every argument with a null block type, so the text type is later
	 * derived from the block id alone.
	 */
	@Override
	public void updateHtReferenceText(String referenceId, String updateUserId, String parentReferenceId, String sourceReferenceId,
                                      String objectId, String objectType, String objectName, String blockId, String urlPrefix,
                                      String urlParameters, String urlSuffix, String planId, Number planVersion, Number planRevision,
                                      Number planAlterations, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber,
                                      String orderId, String discrepancyId, Number discrepancyLineNumber, String correctiveActionId,
                                      String nodeId, String resolutionId, String requestId, String communicationId)
	{
		updateHtReferenceText(referenceId, updateUserId, parentReferenceId, sourceReferenceId, objectId, objectType,
				objectName, blockId, urlPrefix, urlParameters, urlSuffix, planId,
				planVersion,planRevision,planAlterations,operationKey,operationUpdateNumber,
				stepKey,stepUpdateNumber,orderId,discrepancyId,discrepancyLineNumber,correctiveActionId,
				nodeId,resolutionId,requestId,communicationId, null);
	 }
	
	/**
	 * Forwards with a null tempTextType, which is only read when the OrderOperDispText lookup does
	 * not find exactly one text type.
	 */
	@Override
	public void updateHtReferenceText(String referenceId, String updateUserId, String parentReferenceId, String sourceReferenceId,
			 String objectId, String objectType,
			 String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, 
			 String planId, Number planVersion, Number planRevision, Number planAlterations, 
			 Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber,
			 String orderId, String discrepancyId,
			 Number discrepancyLineNumber,
			 String correctiveActionId,
			 String nodeId,
			 String resolutionId,String requestId,
			 String communicationId, 
			 String blockType)
	{
		updateHtReferenceText(referenceId, updateUserId, parentReferenceId, sourceReferenceId, objectId, objectType,
				objectName, blockId, urlPrefix, urlParameters,urlSuffix,planId,
				planVersion,planRevision,planAlterations,operationKey,operationUpdateNumber,
				stepKey,stepUpdateNumber,orderId,discrepancyId,discrepancyLineNumber,correctiveActionId,nodeId,resolutionId,requestId,communicationId, blockType, null);
	}
	
	/**
	 * Records or refreshes the reference row of one object embedded in a text block. The object id
	 * and type are normalised, nested references are filtered, a text type is chosen, and the call
	 * is dispatched by block id to one block-specific updater. Each updater inserts a row when
	 * none exists and updates it otherwise. Block ids matched by no branch return without writing
	 * anything.
	 */
	@Override
	public void updateHtReferenceText(String referenceId, String updateUserId, String parentReferenceId, String sourceReferenceId,
			 String objectId, String objectType, 
			 String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix,
			 
			 String planId, Number planVersion, Number planRevision, Number planAlterations, 
			 Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber,
			 String orderId, String discrepancyId,
			 Number discrepancyLineNumber,
			 String correctiveActionId,
			 String nodeId,
			 String resolutionId,String requestId,
			 String communicationId,
			 String blockType, String tempTextType)
	{
	
		// fileLocation is never assigned, so the step, operation and order-operation updaters
		// always receive null for it.
		String fileLocation = null;
		String textType = null;
		// Prefix built from the parent and source reference ids; for a top-level object it is the
		// empty string, which the nesting test below relies on.
		String combinedParentId = buildParentId(parentReferenceId, sourceReferenceId);
		//For Udv and slide objects, use the reference id as the object id.
		if (SoluminaUtils.stringEquals(objectType, StringUtils.upperCase("Udv")) || "SLIDE".equalsIgnoreCase(objectType)){
			objectId = referenceId;
		}
		
		//check for Cad (Electronic Drawing) Text Object.
		if (!SoluminaUtils.stringEquals(objectType, StringUtils.upperCase("Udv")) && !SoluminaUtils.stringEquals(objectType, "CADDRAWING") && !SoluminaUtils.stringEquals(objectType, "EXTERNAL CALL")){
			boolean objectContainsCadDrawing =  multiMediaObject.checkCadDrawing(objectId);

			if (objectContainsCadDrawing) {
				objectType = "CADDRAWING";
			}
		}
		
		//Check for Variables UDV: UDV embedded in a variable.
		boolean isVariableUdvTextObject = false;
		// The embedded variable UDV list is fetched on every call, but its UDV_ID values are only
		// collected when the object itself is a UDV.
		List embeddedVarialbeUDVs = htReferenceTextDao.selectEmbeddedUDVs("VARIABLE");
		ArrayList<String> urlPrefixCollectionForStdTextVariablesUDV = new ArrayList<String>();
		if (embeddedVarialbeUDVs.size() > 0 && SoluminaUtils.stringEquals(objectType, StringUtils.upperCase("Udv"))){
			for (int k = 0; k < embeddedVarialbeUDVs.size(); k++) {
				Map embeddedVarialbeUDVsMap = (Map) embeddedVarialbeUDVs.get(k);
				urlPrefixCollectionForStdTextVariablesUDV.add((String) embeddedVarialbeUDVsMap.get("UDV_ID"));
			}
		}

	
		// A UDV counts as a standard text variable when its urlPrefix equals one of the collected
		// UDV ids; the isEmpty test only short-circuits the contains call.
		if (SoluminaUtils.stringEquals(objectType, StringUtils.upperCase("Udv")) && !urlPrefixCollectionForStdTextVariablesUDV.isEmpty() && urlPrefixCollectionForStdTextVariablesUDV.contains(urlPrefix)){
			isVariableUdvTextObject = true;
		}
		
		//Check for STDTEXT as objectType
		boolean isStandardTextObject = SoluminaUtils.stringEquals(objectType, "STDTEXT");
		
		// Top-level references (empty combined parent id) are always stored. Nested ones, for
		// example an object inside pasted standard text with prefix S1+P1+, are stored only when
		// they are standard text or a variable UDV; any other nested object returns without
		// writing anything.
		if ((StringUtils.isNotEmpty(combinedParentId) && (isVariableUdvTextObject || isStandardTextObject)) || (StringUtils.isEmpty(combinedParentId))){
			
			// The text type comes from, in order: the discrepancy item for disposition instruction
			// blocks, a LIKE lookup for order disposition blocks, an explicit HEADER_DISP, DISP or
			// FOOTER_DISP block type, and finally getTextType, which also prefixes HEADER_ for a
			// HEADER block type.
			if (StringUtils.equalsIgnoreCase(blockId, "DiscItemDispInstrQAText")){
				textType = selectDiscrepancyItemDispositionInstructionTextType(discrepancyId, discrepancyLineNumber);
			}
			else if (StringUtils.equalsIgnoreCase(blockId,"OrderOperDispText")){
				try {
					// The pattern limits the lookup to body disposition types; a HEADER block type
					// switches it to header disposition types.
					String matchingExpression = "DISP_%";
					if ("HEADER".equalsIgnoreCase(blockType)) {
						matchingExpression = "HEADER_DISP_%";
					}
					textType = discrepancyDao.selectDiscrepancyItemTextType(discrepancyId,discrepancyLineNumber,orderId,operationKey,stepKey, matchingExpression);
				}
				catch (IncorrectResultSizeDataAccessException e)
				{
					logger.debug(e.getMessage(), e);
					// Spring's EmptyResultDataAccessException extends the caught type, so no match
					// and several matches both fall back to tempTextType, which is null unless the
					// caller supplied one.
					textType = tempTextType;
				}
			}
			else if (SoluminaUtils.stringEquals(blockType, "HEADER_DISP")) {
				textType = "HEADER_DISP";
			}
			else if (SoluminaUtils.stringEquals(blockType, "DISP") || SoluminaUtils.stringEquals(blockType, "FOOTER_DISP")){
				textType = "DISP";
			}
			else{
				textType = getTextType(blockId, blockType);
			}
			
			// Example: combinedParentId S1+P1+ and objectId O7 give S1+P1+O7; with an empty
			// objectId the reference id is appended instead, and with both empty the prefix alone
			// is stored.
			String combinedObjectId = buildObjectId(combinedParentId, objectId, referenceId);
			
			// Block ids are compared case-insensitively here, so PLANSTEPTEXT and PlanStepText
			// reach the same step updater.
			if (StringUtils.equalsIgnoreCase(blockId, "PlanStepText") || StringUtils.equalsIgnoreCase(blockId, "PlanStepQAText")){
				updateStepHtReferenceText(referenceId, planId, operationKey, stepKey, stepUpdateNumber, textType, combinedObjectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, fileLocation);
			}
			else if (StringUtils.equalsIgnoreCase(blockId, "PlanOperText") || StringUtils.equalsIgnoreCase(blockId, "PlanOperQAText")){
				// Operation rows store the block id returned by convertToHedaerBlock for this text
				// type, while the other updaters store the block id as given.
				updateOperationHtReferenceText(referenceId, planId, planVersion,planRevision, planAlterations, operationKey, operationUpdateNumber, textType, combinedObjectId, objectType, objectName, SoluminaUtils.convertToHedaerBlock(blockId, textType), urlPrefix, urlParameters, urlSuffix, fileLocation);
			}
			else if(StringUtils.equalsIgnoreCase(blockId, "OrderOperText") || StringUtils.equalsIgnoreCase(blockId, "OrderOperQAText") || StringUtils.equalsIgnoreCase(blockId,"OrderOperDispText")){
				// Order operation, QA and disposition blocks share one updater, with the step key
				// as part of the row key.
				updateOrderOperationHtReferenceText(referenceId, orderId, operationKey, stepKey, textType, combinedObjectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, fileLocation);
			}
			else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("DiscQAText"))){
				updateDiscrepancyHtReferenceText(referenceId, discrepancyId, textType, combinedObjectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix);	
			}
			else if (StringUtils.equalsIgnoreCase(blockId, "PlanCommText")){
				updateCommunicationHtReferenceText(referenceId, communicationId, textType, combinedObjectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix);	
			}	
			else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), "DISCITEMQATEXT") || StringUtils.equalsIgnoreCase(blockId,"DiscItemDispInstrQAText") || StringUtils.equalsIgnoreCase(blockId, "DISCITEMSQATEXT") || StringUtils.equalsIgnoreCase(blockId, "DISCITEMDISPSQATEXT")|| StringUtils.equalsIgnoreCase(blockId, "DISCITEMREQUESTNOTES")){
				updateDiscrepancyItemHtReferenceText(referenceId, discrepancyId, discrepancyLineNumber, textType, combinedObjectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix);	
			}
			else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("CAReqTextTab"))){
				updateCorrectiveActionRequestTextTabHtReferenceText(referenceId, requestId, textType, combinedObjectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix);	
			}
			else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("CATextTab"))){
				// The corrective action updater receives the raw objectId, not combinedObjectId,
				// so no parent prefix is stored for this block.
				updateCorrectiveActionTextTabHtReferenceText(referenceId, correctiveActionId, textType, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix);	
			}
			else if (StringUtils.equalsIgnoreCase(blockId, "PlanText")){
				updatePlanHtReferenceText(referenceId, planId, planVersion, planRevision, planAlterations, textType, combinedObjectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix);	
			}
			else if (StringUtils.equalsIgnoreCase(blockId, "OrderPlanText")){
				updateOrderPlanHtReferenceText(referenceId, orderId, textType, combinedObjectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix);	
			}
		
		}
	}
	
	/**
	 * Joins source and parent reference ids, each followed by '+': (P1, S1) gives S1+P1+, (P1,
	 * null) gives P1+, and an empty parent gives the empty string even when a source id is
	 * present. getTextSourceReferenceId and getTextSourceObjectId later split object ids built
	 * this way.
	 */
	protected String buildParentId(String parentReferenceId, String sourceReferenceId){
		String combinedParentId = "";
		if (!StringUtils.isEmpty(parentReferenceId)){
			if (!StringUtils.isEmpty(sourceReferenceId))
				combinedParentId = sourceReferenceId + "+";
			combinedParentId = combinedParentId + parentReferenceId + "+";
		}
		return combinedParentId;
	}
	/**
	 * Appends the object id, or the reference id when the object id is empty, to the parent
	 * prefix; the result is the OBJECT_ID stored on the reference row.
	 */
	protected String buildObjectId(String combinedParentId, String objectId, String referenceId){
		String combinedObjectId = combinedParentId;
		if (StringUtils.isNotEmpty(objectId)){
			combinedObjectId += objectId;
		}
		else if (StringUtils.isNotEmpty(referenceId)){
			combinedObjectId += referenceId;
		}
		return combinedObjectId;
	}
	/**
	 * Upserts a plan step reference row keyed by reference id, plan, operation, step, step update
	 * number and text type. New rows are inserted with status INSERTED. An existing row is either
	 * remapped to a copied slide's new object id or has its object id and URL parts rewritten;
	 * both write status UPDATED and the current user.
	 */
	protected void updateStepHtReferenceText(String referenceId,
			 String planId, Number operationKey, Number stepKey, 
			 Number stepUpdateNumber, String textType, String objectId, String objectType, String objectName,
			 String blockId, String urlPrefix, String urlParameters, String urlSuffix, String fileLocation)
	{
		// The current user name is written with every insert and update as the row's updating
		// user.
		String userId = ContextUtil.getUsername();

		// Check to see if html_reference_text row exists.  If not, insert it
		boolean stepHtReferenceTextExists = htReferenceTextDao.selectStepHtReferenceTextExists(referenceId, planId, operationKey, stepKey, stepUpdateNumber, textType);
		
		//If it does not exist, insert into the table.
		if (!stepHtReferenceTextExists) {
			htReferenceTextDao.insertStepHtReferenceText(referenceId, planId, operationKey, stepKey, stepUpdateNumber, textType, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix,"INSERTED", userId);
		}
		//If it does exist, update it.
		else {
			//Before we update the OBJECT_ID value, we have to see if we need to remap the OBJECT_IDs. When a step is copied and pasted, its 
			//slide block objects get new OBJECT_IDs, so the urls are remapped here to the new id.
			List dataToRetrieve3 = null;
			// A non-empty result means a COPY of this reference exists for the step; only the
			// first row's OBJECT_ID is used as the new id.
			dataToRetrieve3 = htReferenceTextDao.selectHtReferenceTextForDuplicateSlide(StringUtils.upperCase("Step"), planId, operationKey, null, stepKey, stepUpdateNumber, blockId, textType, referenceId, "COPY");
			
			if (dataToRetrieve3.size() > 0 ) {
				Map countersMap = (Map) dataToRetrieve3.get(0);
				String newObjectId = (String) countersMap.get("OBJECT_ID");
				
				//If the new block object id exists as part of the slide html string, update the url with the new object id.
				String sourceHtml = slideDao.selectStepText(planId, operationKey, stepKey, stepUpdateNumber, textType);
				// The URL is rewritten only when the step text already contains the new id;
				// otherwise the existing row is left as it is. Example: objectId O7 and new id O9
				// turn OBJECT_ID=O7 into OBJECT_ID=O9 in both URL parts.
				if (StringUtils.contains(sourceHtml, newObjectId)) { //if we can find the id in the slide html text, replace it.
					urlPrefix = StringUtils.replace(urlPrefix, "OBJECT_ID=" + objectId, "OBJECT_ID=" + newObjectId);
					urlParameters = StringUtils.replace(urlParameters, "OBJECT_ID=" + objectId, "OBJECT_ID=" + newObjectId);
					htReferenceTextDao.updateStepHtReferenceText(urlPrefix, urlParameters, referenceId, planId, operationKey, stepKey, stepUpdateNumber, textType, "UPDATED", userId);
				}
			}
			else {
				// With no copy found, the row takes the object id and URL parts passed in.
				htReferenceTextDao.updateStepHtReferenceTextObjectId(objectId, referenceId, planId, operationKey, stepKey, stepUpdateNumber, textType, "UPDATED", userId, urlPrefix, urlParameters);
			}
			
		}	
	}
	/**
	 * Same upsert as the step version, keyed by operation update number instead of step keys; the
	 * duplicate lookup passes level OPER with null step key and step update number.
	 */
	protected void updateOperationHtReferenceText(String referenceId,
			 String planId, Number planVersion, Number planRevision, Number planAlterations,
			 Number operationKey, Number operationUpdateNumber, String textType, 
			 String objectId, String objectType, String objectName, String blockId, 
			 String urlPrefix, String urlParameters, String urlSuffix, String fileLocation)
	{
		String userId = ContextUtil.getUsername();
	

		// Check to see if html_reference_text row exists.  If not, insert it
		boolean operationHtReferenceTextExists = htReferenceTextDao.selectOperationHtReferenceTextExists(referenceId, planId, operationKey, operationUpdateNumber, textType);
		
		//If it does not exist, insert into the table.
		if (!operationHtReferenceTextExists) {
			htReferenceTextDao.insertOperationHtReferenceText(referenceId, planId, operationKey, operationUpdateNumber, textType, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix,"INSERTED", userId);
		}
		//If it does exist, update it.
		else {
			//Before we update the OBJECT_ID value, we have to see if we need to remap the OBJECT_IDs. When an operation is copied and pasted, its 
			//slide block objects get new OBJECT_IDs, so the urls are remapped here to the new id.
			List dataToRetrieve3 = null;
			dataToRetrieve3 = htReferenceTextDao.selectHtReferenceTextForDuplicateSlide("OPER", planId, operationKey, operationUpdateNumber, null, null, blockId, textType, referenceId, "COPY");
			
			if (dataToRetrieve3.size() > 0 ) {
				Map countersMap = (Map) dataToRetrieve3.get(0);
				String newObjectId = (String) countersMap.get("OBJECT_ID");
				
				//If the new block object id exists as part of the slide html string, update the url with the new object id.
				String sourceHtml = slideDao.selectOperationText(planId, operationKey, operationUpdateNumber, textType);
				// As for steps, the remap happens only when the operation text contains the new
				// object id.
				if (StringUtils.contains(sourceHtml, newObjectId)) { //if we can find the id in the slide html text, replace it.
					urlPrefix = StringUtils.replace(urlPrefix, "OBJECT_ID=" + objectId, "OBJECT_ID=" + newObjectId);
					urlParameters = StringUtils.replace(urlParameters, "OBJECT_ID=" + objectId, "OBJECT_ID=" + newObjectId);
					htReferenceTextDao.updateOperationHtReferenceText(urlPrefix, urlParameters, referenceId, planId, operationKey, operationUpdateNumber, textType, "UPDATED", userId);
				}
			}
			else {
				htReferenceTextDao.updateOperationHtReferenceTextObjectId(objectId, referenceId, planId, operationKey, operationUpdateNumber, textType, "UPDATED", userId, urlPrefix, urlParameters);
			}
		}
	}

  /**
   * Upserts an order operation reference row. New rows also record the alteration id that
   * getAlteration returns for the order and operation. For an existing row, a COPY duplicate
   * triggers the OBJECT_ID remap against the order text; otherwise the object id and URL parts are
   * rewritten.
   */
  protected void updateOrderOperationHtReferenceText(String referenceId, String orderId, Number operationKey,
      Number stepKey, String textType, String objectId, String objectType, String objectName, String blockId,
      String urlPrefix, String urlParameters, String urlSuffix, String fileLocation) {

    String alterationId = null;
    String userId = ContextUtil.getUsername();

    boolean widOperationHtReferenceTextExists = htReferenceTextDao.selectWidOperationHtReferenceTextExists(referenceId,
        orderId, operationKey, stepKey, textType);

    if (!widOperationHtReferenceTextExists) {
      // The alteration id is only looked up on insert; the update calls below do not pass one.
      alterationId = getAlteration(orderId, operationKey);

      htReferenceTextDao
          .insertWidOperationHtReferenceText(referenceId, orderId, operationKey, stepKey, textType,
              alterationId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters,
              urlSuffix, "INSERTED", userId);
    } else {
      // check for a duplicate
      List htReferenceTextForDuplicateSlide = htReferenceTextDao.selectHtReferenceTextForDuplicateSlide(orderId, operationKey,
          stepKey, textType, referenceId, "COPY");
      if (htReferenceTextForDuplicateSlide.size() > 0) {
        Map objectMap = (Map) htReferenceTextForDuplicateSlide.get(0);
        String newObjectId = (String) objectMap.get("OBJECT_ID");

        // read the editor text tab
        String text = new String();
        // Only the first row of the order text is read; false is the same flag that
        // checkTextComponentsOfOrderBlock passes as isCurrentPass. An empty list leaves text
        // empty, so no remap happens.
        List textList = htReferenceTextDao.selectOrderText(orderId, operationKey, stepKey, textType, false);
        Iterator it = textList.listIterator();
        if (it.hasNext()) {
          Map textMap = (Map) it.next();
          text = (String) textMap.get("TEXT");
        }

        // search for newObjectId in the text
        if (text != null && StringUtils.contains(text, newObjectId)) {
          // Replace is literal: OBJECT_ID=O7 becomes OBJECT_ID=O9 wherever it occurs in each URL
          // part.
          urlPrefix = StringUtils.replace(urlPrefix, "OBJECT_ID=" + objectId, "OBJECT_ID=" + newObjectId);
          urlParameters = StringUtils.replace(urlParameters, "OBJECT_ID=" + objectId, "OBJECT_ID=" + newObjectId);
          htReferenceTextDao.updateWidOperationHtReferenceText(urlPrefix, urlParameters, referenceId,
              orderId, operationKey, stepKey, textType, "UPDATED", userId);
        }

      } else {
        htReferenceTextDao.updateWidOperationHtReferenceTextObjectId(objectId, referenceId, orderId,
            operationKey, stepKey, textType, "UPDATED", userId, urlPrefix, urlParameters);
      }
    }
  }

  /**
   * Upserts a discrepancy reference row keyed by reference id, discrepancy and text type; this
   * block has no copy remap.
   */
  protected void updateDiscrepancyHtReferenceText(String referenceId, String discrepancyId, String textType,
      String objectId, String objectType, String objectName, String blockId, String urlPrefix,
      String urlParameters, String urlSuffix) {

    String userId = ContextUtil.getUsername();

    boolean discrepancyReferenceTextExists = htReferenceTextDao.selectDiscrepancyHtReferenceTextExists(referenceId,
        discrepancyId, textType);

    if (!discrepancyReferenceTextExists) {
      htReferenceTextDao.insertDiscrepancyHtReferenceText(referenceId, discrepancyId, textType, objectId,
          objectType, objectName, blockId, urlPrefix, urlParameters,
          urlSuffix, "INSERTED", userId);
    } else {
      htReferenceTextDao.updateDiscrepancyHtReferenceTextObjectId(objectId, referenceId, discrepancyId, textType, "UPDATED",
          userId, urlPrefix, urlParameters);
    }

  }

  /**
   * Upserts a communication reference row keyed by reference id, communication and text type, with
   * the same insert-or-update pattern and no copy remap.
   */
  protected void updateCommunicationHtReferenceText(String referenceId, String communicationId, String textType,
      String objectId, String objectType, String objectName, String blockId, String urlPrefix,
      String urlParameters, String urlSuffix) {

    String userId = ContextUtil.getUsername();

    boolean communicationReferenceTextExists = htReferenceTextDao.selectCommunicationHtReferenceTextExists(referenceId,
        communicationId, textType);

    if (!communicationReferenceTextExists) {
      htReferenceTextDao.insertCommunicationHtReferenceText(referenceId, communicationId, textType, objectId,
          objectType, objectName, blockId, urlPrefix,  urlParameters,
          urlSuffix, "INSERTED", userId);
    } else {
      htReferenceTextDao.updateCommunicationHtReferenceTextObjectId(objectId, referenceId, communicationId, textType, "UPDATED",
          userId, urlPrefix, urlParameters);
    }
  }

  /**
   * Upserts a discrepancy item reference row; the line number joins the discrepancy id and text
   * type in the key.
   */
  protected void updateDiscrepancyItemHtReferenceText(String referenceId, String discrepancyId,
      Number discrepancyLineNumber, String textType, String objectId, String objectType,
      String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix) {

    String userId = ContextUtil.getUsername();

    boolean discrepancyItemHtReferenceTextExists = htReferenceTextDao.selectDiscrepancyItemHtReferenceTextExists(referenceId,
        discrepancyId, discrepancyLineNumber, textType);

    if (!discrepancyItemHtReferenceTextExists) {
      htReferenceTextDao.insertDiscrepancyItemHtReferenceText(referenceId, discrepancyId, discrepancyLineNumber, textType,
      objectId, objectType, objectName, blockId, urlPrefix, urlParameters,
      urlSuffix, "INSERTED", userId);
    } else {
      htReferenceTextDao.updateDiscrepancyItemHtReferenceTextObjectId(objectId, referenceId, discrepancyId, discrepancyLineNumber,
          textType, "UPDATED", userId, urlPrefix, urlParameters);
    }
  }

  /**
   * Upserts a corrective action request reference row. The existence check, insert and update are
   * keyed by reference and request id only; the key does not include textType.
   */
  protected void updateCorrectiveActionRequestTextTabHtReferenceText(String referenceId,
      String correctiveActionRequestId, String textType, String objectId, String objectType,
      String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix) {

    String userId = ContextUtil.getUsername();

    boolean caRequestHtReferenceTextExists = htReferenceTextDao.selectCaRequestHtReferenceTextExists(referenceId,
        correctiveActionRequestId);

    if (!caRequestHtReferenceTextExists) {
      htReferenceTextDao.insertCaRequestHtReferenceText(referenceId, correctiveActionRequestId, objectId,
          objectType, objectName, blockId, urlPrefix,
          urlParameters,  urlSuffix, "INSERTED", userId);
    } else {
      htReferenceTextDao.updateCaRequestHtReferenceTextObjectId(objectId, referenceId, correctiveActionRequestId,
          "UPDATED", userId, urlPrefix, urlParameters);
    }
  }

  /**
   * Upserts a corrective action reference row; the existence check always uses the fixed
   * ISSUE_DESC text type, whatever textType was passed.
   */
  protected void updateCorrectiveActionTextTabHtReferenceText(String referenceId, String correctiveActionId,
      String textType, String objectId, String objectType, String objectName, String blockId,
      String urlPrefix, String urlParameters, String urlSuffix) {

    String userId = ContextUtil.getUsername();

    boolean caHtReferenceTextExists = htReferenceTextDao.selectCaHtReferenceTextExists(referenceId,
        correctiveActionId, "ISSUE_DESC");

    if (!caHtReferenceTextExists) {
      htReferenceTextDao.insertCaHtReferenceText(referenceId, correctiveActionId, objectId,
          objectType, objectName, blockId, urlPrefix, urlParameters,
          urlSuffix, "INSERTED", userId);
    } else {
      htReferenceTextDao.updateCaHtReferenceTextObjectId(objectId, referenceId, correctiveActionId, "UPDATED",
          userId, urlPrefix, urlParameters);
    }
  }

  /**
   * Upserts a plan reference row. The plan update number is resolved from version, revision and
   * alterations before the lookup; existing rows go through the same COPY remap as steps, reading
   * the plan text.
   */
  protected void updatePlanHtReferenceText(String referenceId, String planId, Number planVersion,
      Number planRevision, Number planAlterations, String textType, String objectId,
      String objectType, String objectName, String blockId, String urlPrefix, String urlParameters,
      String urlSuffix) {

    String userId = ContextUtil.getUsername();

    // Every branch below keys rows by this resolved update number rather than by version and
    // revision.
    Number planUpdateNumber = planDao.selectPlanRevisionPlanUpdateNumber(planId, planVersion, planRevision,
        planAlterations);

    boolean planHtReferenceTextExists = htReferenceTextDao.selectPlanHtReferenceTextExists(referenceId, planId,
        planUpdateNumber, textType);

    if (!planHtReferenceTextExists) {
      htReferenceTextDao.insertPlanHtReferenceText(referenceId, planId,
          planUpdateNumber, textType, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, "INSERTED", userId);
    } else {
      List htReferenceTextForDuplicateSlide = htReferenceTextDao.selectHtReferenceTextForDuplicateSlide(planId, planUpdateNumber,
          textType, referenceId, "COPY");
      if (htReferenceTextForDuplicateSlide.size() > 0) {
        Map objectMap = (Map) htReferenceTextForDuplicateSlide.get(0);
        String newObjectId = (String) objectMap.get("OBJECT_ID");

        // read the plan text
        String text = slideDao.selectPlanText(planId, planUpdateNumber, textType);

        // search for newObjectId in the text
        if (StringUtils.contains(text, newObjectId)) {
          // Both URL parts swap OBJECT_ID=<old> for OBJECT_ID=<new> only when the plan text
          // contains the new id.
          urlPrefix = StringUtils.replace(urlPrefix, "OBJECT_ID=" + objectId, "OBJECT_ID=" +
              newObjectId);
          urlParameters = StringUtils.replace(urlParameters, "OBJECT_ID=" + objectId, "OBJECT_ID=" +
              newObjectId);
          htReferenceTextDao.updateOperationHtReferenceText(urlPrefix, urlParameters, referenceId, planId, planUpdateNumber,
              textType, "UPDATED", userId);
        }
      } else {
        htReferenceTextDao.updatePlanHtReferenceTextObjectId(objectId, referenceId, planId,
            planUpdateNumber, textType, "UPDATED", userId, urlPrefix, urlParameters);
      }
    }
  }

  /**
   * Upserts an order-level text reference row. Inserts carry the order's alteration id; an
   * existing row gets the COPY remap against the first order text row for this text type, or else
   * a rewrite of its object id and URL parts.
   */
  protected void updateOrderPlanHtReferenceText(String referenceId, String orderId, String textType,
      String objectId, String objectType, String objectName, String blockId, String urlPrefix,
      String urlParameters, String urlSuffix) {

    String alterationId = null;
    String userId = ContextUtil.getUsername();

    boolean orderHtReferenceTextExists = htReferenceTextDao.selectOrderHtReferenceTextExists(referenceId, orderId,
        textType);

    if (!orderHtReferenceTextExists) {
      // The order-level alteration is requested with the order id only, which forwards a null
      // operation key.
      alterationId = getAlteration(orderId);

      htReferenceTextDao.insertOrderHtReferenceText(referenceId, orderId, textType,
          alterationId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix,
          "INSERTED", userId);
    } else {
      // check for a duplicate
      List htReferenceTextForDuplicateSlide = htReferenceTextDao.selectHtReferenceTextForDuplicateSlide(orderId,
          textType, referenceId, "COPY");
      if (htReferenceTextForDuplicateSlide.size() > 0) {
        Map objectMap = (Map) htReferenceTextForDuplicateSlide.get(0);
        String newObjectId = (String) objectMap.get("OBJECT_ID");

        // read the editor text tab
        String text = new String();
        List textList = htReferenceTextDao.selectOrderText(orderId, textType);
        Iterator it = textList.listIterator();
        if (it.hasNext()) {
          Map textMap = (Map) it.next();
          text = (String) textMap.get("TEXT");
        }

        // search for newObjectId in the text
        if (text != null && StringUtils.contains(text, newObjectId)) {
          urlPrefix = StringUtils.replace(urlPrefix, "OBJECT_ID=" + objectId, "OBJECT_ID=" + newObjectId);
          urlParameters = StringUtils.replace(urlParameters, "OBJECT_ID=" + objectId, "OBJECT_ID=" + newObjectId);
          htReferenceTextDao.updateWidOperationHtReferenceText(urlPrefix, urlParameters, referenceId,
              orderId, textType, "UPDATED", userId);
        }
      } else {
        htReferenceTextDao.updateOrderHtReferenceTextObjectId(objectId, referenceId, orderId,
            textType, "UPDATED", userId, urlPrefix, urlParameters);
      }
    }
  }

  /**
   * Adds a HEADER_ prefix when blockType is HEADER in any case. Example: (PlanOperText, header)
   * gives HEADER_PLANNING; a block id that getTextType does not know gives just HEADER_.
   */
  protected String getTextType(String blockId, String blockType) {
    String textType = getTextType(blockId);

    if ("HEADER".equalsIgnoreCase(blockType)) {
      textType = "HEADER_" + textType;
    }

    return textType;
  }

  /**
   * Maps a block id to its text type: planning blocks to PLANNING; QA blocks and discrepancy
   * request notes to QA; DISCITEMSQATEXT to SQA; DISCITEMDISPSQATEXT to SQA_ENG_DISP; PlanCommText
   * to COMM. Unlisted ids, such as CATextTab, CAReqTextTab and OrderOperDispText, return the empty
   * string, not null.
   */
  public String getTextType(String blockId) {
    String textType = "";

    if (StringUtils.equalsIgnoreCase(blockId, "PlanOperText") ||
      StringUtils.equalsIgnoreCase(blockId, "PlanStepText") ||
      StringUtils.equalsIgnoreCase(blockId, "OrderOperText") ||
      StringUtils.equalsIgnoreCase(blockId, "PlanText") ||
      StringUtils.equalsIgnoreCase(blockId, "OrderPlanText")) {
      textType = "PLANNING";
    } else if (StringUtils.equalsIgnoreCase(blockId, "PlanStepQAText") ||
        StringUtils.equalsIgnoreCase(blockId, "PlanOperQAText") ||
        StringUtils.equalsIgnoreCase(blockId, "OrderOperQAText") ||
        SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("DiscQAText")) ||
        SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), "DISCITEMQATEXT") ||
        SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), "DISCITEMREQUESTNOTES")) {
      textType = "QA";
    } else if (StringUtils.equalsIgnoreCase(blockId, "DISCITEMSQATEXT")) {
      textType = "SQA";
    } else if (StringUtils.equalsIgnoreCase(blockId, "DISCITEMDISPSQATEXT")) {
      textType = "SQA_ENG_DISP";
    } else if (StringUtils.equalsIgnoreCase(blockId, "PlanCommText")) {
      textType = "COMM";
    }

    return textType;
  }

  /**
   * Delete all hypertext reference for a particular object
   *
   */

  @Override
  public void deleteAllHyperTextReferences(String planId, Number planUpdateNumber,
      Number operationKey, Number operationUpdateNumber, Number stepKey,
      Number stepUpdateNumber, String blockId, String orderId, String discrepancyId,
      Number discrepancyLineNumber, String correctiveActionId, String nodeId,  String resolutionId,
      String requestId ) {
    // Forwards with a null block type, so order operation text types are taken without the HEADER_
    // prefix.
    deleteAllHyperTextReferences( planId, planUpdateNumber, operationKey, operationUpdateNumber, stepKey,
        stepUpdateNumber, blockId, orderId, discrepancyId, discrepancyLineNumber, correctiveActionId, nodeId,
        resolutionId, requestId, null);
  }

  /**
   * Forwards with a null textType, which the plan operation branches and the order disposition
   * fallback then receive.
   */
  public void deleteAllHyperTextReferences(String planId, Number planUpdateNumber,
        Number operationKey, Number operationUpdateNumber, Number stepKey,
        Number stepUpdateNumber, String blockId, String orderId, String discrepancyId,
        Number discrepancyLineNumber, String correctiveActionId, String nodeId,  String resolutionId,
        String requestId, String blockType) {
    deleteAllHyperTextReferences( planId, planUpdateNumber, operationKey, operationUpdateNumber, stepKey,
        stepUpdateNumber, blockId, orderId, discrepancyId, discrepancyLineNumber, correctiveActionId, nodeId,
        resolutionId, requestId, blockType, null);
  }

  /**
   * Marks the reference rows of one text block as deleted, choosing the DAO call by block id;
   * reconcileHtReferenceText later selects and removes rows in the DELETED state. Order blocks
   * also require an alteration and raise MFI_20422 for the order otherwise. Block ids not listed
   * here, including PlanCommText and DiscItemDispInstrQAText, change nothing.
   */
  @Override
  public void deleteAllHyperTextReferences(String planId, Number planUpdateNumber,
      Number operationKey, Number operationUpdateNumber, Number stepKey,
      Number stepUpdateNumber, String blockId, String orderId, String discrepancyId,
      Number discrepancyLineNumber, String correctiveActionId,
      String nodeId, String resolutionId,
      String requestId, String blockType, String textType) {

    String alterationId = null;

    if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("PlanText"))) {
      // Plan text also has its text row flagged UPDATED after its references are marked.
      htReferenceTextDao.updatePlanHyperTextReferenceToDeleted(blockId, planId, planUpdateNumber);
      htReferenceTextDao.updatePlanTextToUpdated(planId, planUpdateNumber, "UPDATED", null);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("PlanOperText"))) {
      // Operation blocks use the textType argument, which is null when one of the shorter
      // overloads was called.
      htReferenceTextDao.updateOperationHyperTextReferenceToDeleted(blockId, planId, operationKey,
          operationUpdateNumber, textType);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("PlanOperQAText"))) {
      htReferenceTextDao.updateOperationHyperTextReferenceToDeleted(blockId, planId, operationKey,
          operationUpdateNumber, textType);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("PlanStepText"))) {
      // Step blocks always use a fixed text type, PLANNING for the text block and QA for the QA
      // block, whatever textType was passed.
      htReferenceTextDao.updateStepHyperTextReferenceToDeleted(blockId, planId, operationKey, stepKey,
          stepUpdateNumber, "PLANNING");
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("PlanStepQAText"))) {
      htReferenceTextDao.updateStepHyperTextReferenceToDeleted(blockId, planId, operationKey, stepKey,
          stepUpdateNumber, "QA");
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("DiscQAText"))) {
      htReferenceTextDao.updateDiscrepancyHyperTextReferenceToDeleted(blockId, discrepancyId);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), "DISCITEMQATEXT") ||
        StringUtils.equalsIgnoreCase(blockId, "DISCITEMSQATEXT") ||
        StringUtils.equalsIgnoreCase(blockId, "DISCITEMDISPSQATEXT") ||
        StringUtils.equalsIgnoreCase(blockId, "DISCITEMREQUESTNOTES")) {
      // All four discrepancy item blocks share one call keyed by block id, discrepancy and line
      // number.
      htReferenceTextDao.updateDiscrepancyItemHyperTextReferenceToDeleted(blockId, discrepancyId, discrepancyLineNumber);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("OrderPlanText"))) {
      // The marking call has already been made when MFI_20422 is raised for a missing alteration.
      htReferenceTextDao.updateOrderHyperTextReferenceToDeleted(blockId, orderId);
      alterationId = getAlteration(orderId);

      if (StringUtils.isEmpty(alterationId)) {
        this.message.raiseError("MFI_20422", orderId);
      }
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("OrderOperText"))) {
      String tempTextType = getTextType(blockId, blockType);

      // a discrepancy id of the form "blockId@textType" overrides the block and text type
      if (StringUtils.contains(discrepancyId, "@")) {
        // Example: discrepancyId OrderOperText@DISP_1 makes blockId OrderOperText and the text
        // type DISP_1; ReconcileParam reads the same convention in isReinstallPartCase.
        String tmp[] = discrepancyId.split("@");
        blockId = tmp[0];
        tempTextType = tmp[1];
      }

      htReferenceTextDao.updateWidOperationHyperTextReferenceToDeleted(blockId, orderId, operationKey, stepKey,
          tempTextType);
      alterationId = getAlteration(orderId, operationKey);

      if (StringUtils.isEmpty(alterationId)) {
        this.message.raiseError("MFI_20422", orderId);
      }

      // After marking, the alteration id is written to the operation and step through the
      // operation alteration service; the QA and disposition branches do the same.
      this.operationAlteration.updateAlterationId(orderId, operationKey, stepKey, alterationId);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("OrderOperQAText"))) {
      // OrderOperQAText does not apply the @ convention and always derives its type from the block
      // id and block type.
      String tempTextType = getTextType(blockId, blockType);

      htReferenceTextDao.updateWidOperationHyperTextReferenceToDeleted(blockId, orderId, operationKey, stepKey,
          tempTextType);
      alterationId = getAlteration(orderId, operationKey);

      if (StringUtils.isEmpty(alterationId)) {
        this.message.raiseError("MFI_20422", orderId);
      }

      this.operationAlteration.updateAlterationId(orderId, operationKey, stepKey, alterationId);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("OrderOperDispText"))) {
      String tempTextType = "";
      try{
        // Body disposition types match DISP_%, header ones HEADER_DISP_% when blockType is HEADER.
        String matchingExpression = "DISP_%";
        if ("HEADER".equalsIgnoreCase(blockType)) {
          matchingExpression = "HEADER_DISP_%";
        }

        tempTextType = this.discrepancyDao.selectDiscrepancyItemTextType(discrepancyId, discrepancyLineNumber,
            orderId, operationKey, stepKey, matchingExpression);
      } catch (EmptyResultDataAccessException e) {
        logger.debug(e.getMessage(), e);
      } catch (IncorrectResultSizeDataAccessException e) {
        // more than one match: use the given text type
        tempTextType = textType;
        logger.debug(e.getMessage(), e);
      }
      htReferenceTextDao.updateWidOperationHyperTextReferenceToDeleted(blockId, orderId, operationKey, stepKey,
          tempTextType);
      alterationId = getAlteration(orderId, operationKey);

      if (StringUtils.isEmpty(alterationId)) {
        this.message.raiseError("MFI_20422", orderId);
      }

      this.operationAlteration.updateAlterationId(orderId, operationKey, stepKey, alterationId);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("CAReqTextTab"))) {
      // Corrective action request text is marked by request id and block id only.
      htReferenceTextDao.updateCARequestTextToDeleted(requestId, blockId);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("CATextTab"))) {
      htReferenceTextDao.updateCATextToDeleted(correctiveActionId, blockId, "ISSUE_DESC");
    }
  }

  /**
   * Forwards with a null calledFrom, which is not END, so the data collection order check and the
   * unit move stay active for order operation blocks.
   */
  @Override
  public void reconcileHtReferenceText(String planId, Number planVersion,
      Number planRevision, Number planAlterations, Number planUpdateNumber,
      Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber,
      String textType, String blockId, String orderId, String discrepancyId,
      Number discrepancyOperationLineNumber, String correctiveActionId,
      String nodeId, String resolutionId, String requestId,
      String communicationId) {
    reconcileHtReferenceText(planId, planVersion, planRevision, planAlterations,
        planUpdateNumber, operationKey, operationUpdateNumber, stepKey, stepUpdateNumber,
        textType, blockId, orderId,  discrepancyId, discrepancyOperationLineNumber, correctiveActionId,
        nodeId, resolutionId, requestId, communicationId, null);
  }

    /**
     * Forwards with null objectId and refId; only the AtAnyBlock branch reads those two values.
     */
    @Override
    public void reconcileHtReferenceText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, Number operationKey,
            Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String textType, String blockId, String orderId, String discrepancyId,
            Number discrepancyLineNumber, String correctiveActionId, String nodeId, String resolutionId, String requestId, String communicationId, String calledFrom) {
        reconcileHtReferenceText(planId, planVersion, planRevision, planAlterations, planUpdateNumber, operationKey, operationUpdateNumber, stepKey, stepUpdateNumber,
                textType, blockId, orderId, discrepancyId, discrepancyLineNumber, correctiveActionId, nodeId, resolutionId, requestId, communicationId, calledFrom, null,
                null);
    }

    /**
     * Cleans up after a text block is edited: removes reference rows marked DELETED, plus the
     * controls, multimedia objects and standard text variables that only they referenced, then
     * validates what remains. Plan, operation, step and order blocks also get orphan and component
     * checks; discrepancy, corrective action and communication blocks only clean up. checkSlides
     * runs for every call. Order blocks may then roll up buyoffs, flag the alteration and move
     * units.
     */
    public void reconcileHtReferenceText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, Number operationKey,
            Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String textType, String blockId, String orderId, String discrepancyId,
            Number discrepancyLineNumber, String correctiveActionId, String nodeId, String resolutionId, String requestId, String communicationId, String calledFrom,
            String objectId, String refId) {
        // The block id is replaced before anything else, so ReconcileParam, getBlockType and
        // shouldCheckForOrphan all see the converted id.
        blockId = SoluminaUtils.convertToHedaerBlock(blockId, textType);

        boolean rollupBuyoff = false;
        boolean checkOrphan = false;

        // The constructor derives table names, UDV ids and database step keys from the block id
        // and may query DAOs, so a missing step update number is already reported here.
        ReconcileParam recParam =
                new ReconcileParam(planId, planVersion, planRevision, planAlterations, planUpdateNumber, blockId, operationKey, stepKey, stepUpdateNumber, orderId,
                        textType, discrepancyId, discrepancyLineNumber);

        // When called from END, the database step key and step update number replace the ones
        // passed in; END also skips the data collection order check and the unit move below.
        if (SoluminaUtils.stringEquals(calledFrom, "END")) {
            recParam.stepUpdateNumber = recParam.stepUpdNoDB;
            recParam.stepKey = recParam.stepKeyDB;
        }

        BlockType bt = getBlockType(recParam.uppercaseBlockId);

        // Only read for the alteration flag near the end; set for the three order operation blocks
        // and the order plan block.
        boolean isOrderBlock = false;
        switch (bt) {
            case PlanStepText:
            case PlanStepQAText:
            case PlanOperText:
            case PlanOperQAText: {
                updateOperStepReferences(recParam);
                checkOrphan = true;
                break;
            }
            case PlanText: {
                checkPlanReferences(recParam, planUpdateNumber);
                checkOrphan = true;
                break;
            }
            case OrderOperText:
            case OrderOperQAText: {
                // True when at least one buyoff reference was deleted, which triggers a buyoff
                // roll-up at the end.
                rollupBuyoff = checkOrderRefrences(recParam);
                checkOrphan = true;
                isOrderBlock = true;
                break;
            }
            case OrderOperDispText: {
                rollupBuyoff = checkOrderRefrences(recParam);
                isOrderBlock = true;
                checkOrphan = true;
                break;
            }
            case OrderPlanText: {
                // Order plan text first reconciles its own references, then removes standard text
                // of the order that is no longer referenced.
                checkOrderPlanReferences(orderId, blockId);
                deleteStandardText(recParam);
                checkOrphan = true;
                isOrderBlock = true;
                break;
            }
            case DiscItemDispInstrQAText: {
                // Disposition instruction blocks are reconciled from the discrepancy item alone;
                // recParam is not passed.
                checkDiscrepancyReferences(discrepancyId, discrepancyLineNumber);
                break;
            }
            case PlanCommText: {
                // Communication blocks reconcile only their own reference rows; recParam is not
                // passed.
                checkCommunication(communicationId);
                break;
            }
            case AtAnyBlock: {
                // Uses objectId and refId, which are only non-null when the 22-argument overload
                // is called directly.
                checkStdTextMMObjectRef(objectId, refId);
                break;
            }
            default:
                // Discrepancy and corrective action blocks, and any unrecognised block (none), go
                // to reconcileDeleteOnly, which ignores every type except the discrepancy and
                // corrective action ones.
                reconcileDeleteOnly(recParam, bt, discrepancyId, blockId, discrepancyLineNumber, correctiveActionId, nodeId, requestId, resolutionId);
                break;
        }

        boolean alterationExists = false;

        // The alteration lookup runs with the true flag first and, only if that finds none, with
        // the false flag; either result enables the two order operation steps below.
        if (StringUtils.isNotEmpty(orderId)) {
            alterationExists = htReferenceTextDao.selectOrderOrOperAlterationExists(orderId, true);

            if (!alterationExists) {
                alterationExists = htReferenceTextDao.selectOrderOrOperAlterationExists(orderId, false);
            }
        }

        // The data collection and buyoff sequence check needs an order, an operation key, a step
        // key and an existing alteration, and runs in RECONCILE mode.
        if (StringUtils.isNotEmpty(orderId) && stepKey != null && operationKey != null && alterationExists && !SoluminaUtils.stringEquals(calledFrom, "END")) {
            checkDataCollectionBuyoffCollected(orderId, operationKey, stepKey, textType, "RECONCILE", null);
        }

        // Runs for blocks whose branch set checkOrphan and for the two Wid order ids.
        // updateSuspectedComponentsInHTREF sits on the left of the || so it is always called, even
        // when rollupBuyoff is already true.
        if (shouldCheckForOrphan(checkOrphan, blockId)) {
            rollupBuyoff = updateSuspectedComponentsInHTREF(recParam) || rollupBuyoff;
            checkTextComponents(recParam);
        }

        // Runs for every block type; it reads the text once more and raises an error for any
        // embedded slide whose multimedia object no longer exists.
        checkSlides(recParam);

        if (rollupBuyoff) {
            // The roll-up runs after all deletions and suspect flag updates, once per lot and
            // serial of the operation.
            rollupBuyoff(orderId, operationKey);
        }

        // Flag the order's alteration as changed outside the disposition block
        if (StringUtils.isNotEmpty(orderId)) {
            try {
                // A missing alteration makes this throw, and the catch below turns that into a
                // skipped flag update.
                String alterationId = alterationDao.selectAlterationId(orderId);

                String altOutsideDispBlockFlag = orderDao.selectAltOutsideDispBlockFlag(alterationId);

                // The flag only changes from N to Y, only for order blocks, and only when the text
                // type does not contain DISP; StringUtils.contains treats a null text type as not
                // containing it.
                if (SoluminaUtils.stringEquals(altOutsideDispBlockFlag, "N") && !StringUtils.contains(textType, "DISP") && isOrderBlock) {
                    orderDao.updateAltOutsideDispBlockFlag("Y", alterationId);
                }
            } catch (EmptyResultDataAccessException exception) {
                // No alteration for this order, the flag update is skipped
                logger.debug(exception.getMessage(), exception);
            }
        }

        if (StringUtils.isNotEmpty(orderId) && stepKey != null && operationKey != null && alterationExists && !SoluminaUtils.stringEquals(calledFrom, "END")) {
            // Quantities are recalculated and units moved last, after references, components and
            // flags are settled.
            updateOperationQuantitiesAndMoveUnits(orderId, operationKey);
        }
    }

    /**
     * For an operation in continuous flow, recomputes the minimum complete quantity; when the
     * stored quantities disagree with it, updates them and moves units forward, including through
     * a following decision node and its successors. Operations not in continuous flow are left
     * untouched.
     */
    @Override
    public void updateOperationQuantitiesAndMoveUnits(String orderId, Number operationKey) {
        // Step key -1 selects the operation-level row.
        Map operationMap = widOperationDao.selectOperationDescriptionInformation(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
        String operationOverlapFlag = (String) operationMap.get("OPERATION_OVERLAP_FLAG");
        String serialFlag = (String) operationMap.get("SERIAL_FLAG");
        // Example: SERIAL_FLAG N with OPERATION_OVERLAP_FLAG Y is continuous flow; SERIAL_FLAG Y
        // never is, whatever the overlap flag.
        boolean isOperationPartOfContinuousFlow = !SoluminaUtils.stringEquals(serialFlag, "Y") && SoluminaUtils.stringEquals(operationOverlapFlag, "Y");

        if (isOperationPartOfContinuousFlow) {
            String unitProcessing = (String) operationMap.get("UNIT_PROCESSING");
            Number orderQuantity = (Number) operationMap.get("ORDER_QTY");
            Number completeCycleQuantity = (Number) operationMap.get("COMPLETE_CYCLE_QTY");
            Number operAvailableQty = (Number) operationMap.get("OPER_AVAILABLE_QTY");
            Number operCompleteQuantity = (Number) operationMap.get("COMPLETE_QTY");
            // The minimum is computed from the order, available, complete and cycle quantities
            // read above; units-complete and the last argument are passed as null.
            Number minimumOperationCompleteQty =
                    operationQuantity.getMinimumOperationCompleteQty(orderId, operationKey, unitProcessing, orderQuantity, null, operAvailableQty, operCompleteQuantity,
                            completeCycleQuantity, null);
            // Update when complete differs from the minimum, or equals it while the cycle quantity
            // is larger. Example: complete 5, minimum 5, cycle 7 updates; complete 5, minimum 5,
            // cycle 5 does nothing; complete 4, minimum 5 updates. All three values must be
            // non-null.
            if ((operCompleteQuantity.doubleValue() != minimumOperationCompleteQty.doubleValue())
                    || (operCompleteQuantity.doubleValue() == minimumOperationCompleteQty.doubleValue()
                            && completeCycleQuantity.doubleValue() > operCompleteQuantity.doubleValue())) {
                operationQuantity.updateOperationQuantities(orderId, operationKey, unitProcessing, orderQuantity, null, operAvailableQty, operCompleteQuantity,
                        completeCycleQuantity, null);

                String serialId = null;
                String lotId = null;
                try {
                    // A missing lot or serial row is logged and leaves both ids null; the moves
                    // below still run with the null ids.
                    String lotNumber = serialDao.selectLotNumber(orderId);
                    Map serialAndLotDescriptionMap = serialDao.selectSerialAndLotDescription(orderId, lotNumber);
                    serialId = (String) serialAndLotDescriptionMap.get("SERIAL_ID");
                    lotId = (String) serialAndLotDescriptionMap.get("LOT_ID");
                } catch (EmptyResultDataAccessException ex) {
                    logger.debug(ex.getMessage(), ex);
                }
                // The next operation is moved with reason ALTERATION before any decision node is
                // processed.
                operationMove.getAndMoveNextOperation(orderId, operationKey, lotId, serialId, "ALTERATION", "N");

                // The map is passed empty and read back after the call for the decision node keys.
                Map decisionNodeInfo = new HashMap();
                ofdDecision.moveUnitsAfterDecision(orderId, operationKey, lotId, serialId, decisionNodeInfo);
                String decisionNodeExists = (String) decisionNodeInfo.get("DECISION_NODE_EXISTS");
                String decisionMadeFlag = (String) decisionNodeInfo.get("DECISION_MADE_FLAG");
                boolean decisionFollow = SoluminaUtils.stringEquals(decisionNodeExists, "Y");
                boolean decisionMade = SoluminaUtils.stringEquals(decisionMadeFlag, "Y");
                Number minimumAvailableQuantity = (Number) decisionNodeInfo.get("MINIMUM_PRED_AVAILABLE_QTY");
                // Successors are handled when a decision node follows and either its decision is
                // made or it is not made and no predecessor quantity is available. Example: node
                // Y, made N, minimum 0 handles them; node Y, made N, minimum 3 does not.
                // MINIMUM_PRED_AVAILABLE_QTY must be present whenever a decision node follows.
                if ((decisionFollow && decisionMade) || ((decisionFollow && !decisionMade) && (minimumAvailableQuantity.doubleValue() <= 0))) {
                    String nodeId = (String) decisionNodeInfo.get("NODE_ID");
                    // Successors of the decision node are moved with reason BRANCH; EXCLUDE is
                    // passed to the successor lookup.
                    List successorOperations = widOperationDao.selectSuccessorOperations(orderId, nodeId, "EXCLUDE");
                    for (int k = 0; k < successorOperations.size(); k++) {
                        Map successorOperationMap = (Map) successorOperations.get(k);
                        Number succesorOperationKey = (Number) successorOperationMap.get("OPER_KEY");
                        operationMove.moveOperation(orderId, succesorOperationKey, lotId, serialId, "BRANCH", "N");
                        // Each successor is signed off automatically for the current user only
                        // when no predecessor quantity is available.
                        boolean signOffSuccessorOperation = minimumAvailableQuantity.doubleValue() <= 0;
                        if (signOffSuccessorOperation) {
                            operSignOnOff.signOnAutomatically(orderId, succesorOperationKey, ContextUtil.getUsername(), "OFF");
                        }
                    }
                    // With nothing available but some quantity already complete, the decision is
                    // undone with REOPEN.
                    if (minimumAvailableQuantity.doubleValue() <= 0 && operCompleteQuantity.doubleValue() > 0) {
                        ofdDecision.undoDecision(orderId, nodeId, lotId, serialId, "REOPEN", true);
                    }
                }
            }
        }
    }

    /**
     * Overload without an operation update number or text type: the text type comes from
     * getTextType(blockId), so no HEADER_ prefix is applied, and a null operation update number is
     * passed.
     */
    @Override
    public void reconcileHtReferenceText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, Number operationKey,
            Number stepKey, Number stepUpdateNumber, String blockId, String orderId, String discrepancyId, Number discrepancyLineNumber, String correctiveActionId,
            String nodeId, String resolutionId, String requestId, String communicationId) {
        reconcileHtReferenceText(planId, planVersion, planRevision, planAlterations, planUpdateNumber, operationKey, null, stepKey, stepUpdateNumber,
                getTextType(blockId), blockId, orderId, discrepancyId, discrepancyLineNumber, correctiveActionId, nodeId, resolutionId, requestId, communicationId);
    }

    /**
     * Second-level dispatch for blocks that only need cleanup: the discrepancy QA block, the four
     * discrepancy item blocks and the two corrective action tabs. Every other BlockType reaches
     * the default branch and does nothing.
     */
    private void reconcileDeleteOnly(ReconcileParam recParam, BlockType bt, String discrepancyId, String blockId, Number discrepancyLineNumber, String correctiveActionId,
            String nodeId, String requestId, String resolutionId) {
        switch (bt) {
            case DiscQAText: {
                reconcileDeleteOnlyForDiscQAText(recParam, discrepancyId, blockId);
                break;
            }
            case DiscItemQaText:
            case DiscItemSqaText:
            case DiscItemDispSQAText:
            case DiscItemRequestNotes:
                reconcileDeleteOnlyForDiscItemInstructionBlocks(recParam, discrepancyId, blockId, discrepancyLineNumber);
                break;
            case CAReqTextTab: {
                reconcileDeleteOnlyForCAReqTextTab(blockId, requestId);
                break;
            }
            case CATextTab: {
                reconcileDeleteOnlyForCATextTab(blockId, correctiveActionId);
                break;
            }

            default :
                break;
        }

    }

    /**
     * Reconciles the ISSUE_DESC text of a corrective action. Text object references and DELETED
     * rows are removed first. Each remaining row whose reference id is absent from the current
     * text is then deleted, together with its UDV or slide objects, and the images captured at the
     * start go to the file service last.
     */
    protected void reconcileDeleteOnlyForCATextTab(String blockId, String correctiveActionId) {

        // The RECONCILE image list is read before any delete, so the file service can remove
        // exactly those images at the end.
        List caMMObjectImageList = caDao.selectCaMMObjectsImageList(correctiveActionId, blockId, "RECONCILE");

        ca.deleteCaTextObjectReferences(correctiveActionId);

        // The rows are read before the bulk delete of DELETED rows on the next line, so the list
        // below still includes them.
        List caHtrefTextList = htReferenceTextDao.selectCaHtReferenceTextInformation(correctiveActionId, blockId, "ISSUE_DESC");
        htReferenceTextDao.deleteCaHtReferenceText(correctiveActionId, blockId, "DELETED");

        // The text is read through a DAO obtained from the service locator rather than the caDao
        // field; both are the same interface.
        ICaDao ica = SoluminaServiceLocator.locateService(ICaDao.class);
        String textCA = null;
        textCA = ica.selectCaText(correctiveActionId, "ISSUE_DESC");
        for (Iterator caHtrefTextListIter = caHtrefTextList.iterator(); caHtrefTextListIter.hasNext();) {
            Map row = (Map) caHtrefTextListIter.next();
            String caRefTextObjectName = (String) row.get("OBJECT_NAME");
            String caRefTextReferenceId = (String) row.get("REF_ID");
            List imageListMMObjectsList = new ArrayList();
            // Every UDV or slide reference must have at least one multimedia object; otherwise
            // MFI_51442 is raised.
            if (SoluminaUtils.stringEquals("Udv", caRefTextObjectName) || "SLIDE".equalsIgnoreCase(caRefTextObjectName)) {
                imageListMMObjectsList = caDao.selectCaMMObjects(correctiveActionId, caRefTextReferenceId, null);

                if (imageListMMObjectsList.isEmpty()) {
                    message.raiseError("MFI_51442");
                }
            }

            // StringUtils.indexOf returns -1 for a null text, so when the corrective action has no
            // text every row is deleted; UDV and slide rows also lose their multimedia objects.
            if (StringUtils.indexOf(textCA, caRefTextReferenceId) == -1) {
                if (SoluminaUtils.stringEquals(caRefTextObjectName, "Udv") || "SLIDE".equalsIgnoreCase(caRefTextObjectName)) {
                    caDao.deleteCaMMObjects(correctiveActionId, caRefTextReferenceId, null, null);
                }
                htReferenceTextDao.deleteCaHtReferenceText(correctiveActionId, caRefTextReferenceId, blockId, "ISSUE_DESC");
            }
        }
        // Multimedia objects that no reference uses any more are removed after the per-row
        // deletes.
        caDao.deleteCaMMObjectsWithNoReferences(correctiveActionId, blockId);
        file.deleteAllMMHtrefObjetReference(caMMObjectImageList, null);
    }

    /**
     * Reconciles a corrective action request text tab. Unlike the corrective action version, the
     * per-row loop only removes multimedia objects of UDV or slide rows missing from the text; the
     * rows in the DELETED state are removed by one call after the loop.
     */
    protected void reconcileDeleteOnlyForCAReqTextTab(String blockId, String requestId) {

        // The RECONCILE image list is captured before any delete and handed to the file service at
        // the end.
        List caRequestMMObjectImageList = caRequestDao.selectCaRequestMMObjectsImageList(requestId, blockId, "RECONCILE");

        caRequest.deleteCaRequestTextObjectReferences(requestId, true);

        List caRequestHtrefTextList = htReferenceTextDao.selectCaRequestHtReferenceTextInformation(requestId, blockId);

        ICaRequestDao car = SoluminaServiceLocator.locateService(ICaRequestDao.class);
        String textCAR = null;
        textCAR = car.selectCaRequestText(requestId);

        for (Iterator caRequestHtrefTextListIter = caRequestHtrefTextList.iterator(); caRequestHtrefTextListIter.hasNext();) {
            Map row = (Map) caRequestHtrefTextListIter.next();
            String caRequestRefTextObjectName = (String) row.get("OBJECT_NAME");
            String caRequestRefTextReferenceId = (String) row.get("REF_ID");
            List imageListMMObjectsList = new ArrayList();
            if (SoluminaUtils.stringEquals("Udv", caRequestRefTextObjectName) || "SLIDE".equalsIgnoreCase(caRequestRefTextObjectName)) {
                imageListMMObjectsList = caRequestDao.selectCaRequestMMObjects(requestId, caRequestRefTextReferenceId, null);

                if (imageListMMObjectsList.isEmpty()) {
                    message.raiseError("MFI_51442");
                }
            }

            // A row is only touched when its reference id is missing from the request text and it
            // is a UDV or slide; a null text counts as missing.
            if (StringUtils.indexOf(textCAR, caRequestRefTextReferenceId) == -1
                    && (SoluminaUtils.stringEquals(caRequestRefTextObjectName, "Udv") || "SLIDE".equalsIgnoreCase(caRequestRefTextObjectName))) {
                caRequestDao.deleteCaRequestMMObjects(requestId, caRequestRefTextReferenceId, null, null);
            }

        }
        // DELETED rows go in one call after the loop, then multimedia objects left without a
        // reference.
        htReferenceTextDao.deleteCaRequestHtReferenceText(requestId, blockId, "DELETED");
        caRequestDao.deleteCaRequestMMObjectsWithNoReferences(requestId, blockId);
        file.deleteAllMMHtrefObjetReference(caRequestMMObjectImageList, null);
    }

    /**
     * Reconciles one of the discrepancy item blocks that reconcileDeleteOnly routes here. It
     * captures the image list, clears text object references, reads the current text (CA_NOTES for
     * request notes) and deletes unused references. It then removes DELETED rows, inserts default
     * standard text sub variables, deletes the images and resets the block status, a step that
     * request notes skip.
     */
    protected void reconcileDeleteOnlyForDiscItemInstructionBlocks(ReconcileParam recParam, String discrepancyId, String blockId, Number discrepancyLineNumber) {

        List discItemMMObjectImageList =
                discrepancyDao.selectDiscrepancyItemMMObjectsImageList(discrepancyId, discrepancyLineNumber, recParam.textType, "RECONCILE");

        discrepancy.deleteTextObjectReferences(discrepancyId, discrepancyLineNumber, recParam.textType, null);

        List discItemHtReferenceTextList = htReferenceTextDao.selectDiscItemHtReferenceTextInformation(discrepancyId, discrepancyLineNumber, blockId,
                recParam.textType);

        // The text is read through a DAO from the service locator, keyed by recParam's discrepancy
        // id and line number rather than the method arguments.
        IDiscrepancyDao dd = SoluminaServiceLocator.locateService(IDiscrepancyDao.class);
        String text = null;
        if (StringUtils.equalsIgnoreCase(blockId, "DISCITEMREQUESTNOTES")) {
            Map discrepancyItemMap = dd.selectDiscrepancyItem(recParam.discId, recParam.discrepancyLineNumber);
            text = (String) discrepancyItemMap.get("CA_NOTES");
        } else
            text = dd.selectText(recParam.discId, recParam.discrepancyLineNumber, recParam.textType);
        // Unused references are deleted while the row list still reflects the rows present before
        // the DELETED rows are removed on the next line.
        deleteUnusedHtrefClobObjects(recParam, discrepancyId, discrepancyLineNumber, discItemHtReferenceTextList, text);
        htReferenceTextDao.deleteDiscrepancyItemHtReferenceText(discrepancyId, discrepancyLineNumber, blockId, "DELETED");
        // These url prefixes are passed to the sub variable lookup; checkDiscrepancyReferences
        // passes the same five.
        String[] oldUrlPrefixes = new String[] {"MFI_7772", "MFI_7762", "MFI_2010713", "MFI_7579", "MFI_C8F4A6F64DBA4A649CCD56BCC7316B4C"};
        insertDiscItemTextSubVariables(discrepancyId, blockId, discrepancyLineNumber, oldUrlPrefixes);
        file.deleteAllMMHtrefObjetReference(discItemMMObjectImageList, null);

        if (!StringUtils.equalsIgnoreCase(blockId, "DISCITEMREQUESTNOTES")) {
            updateDiscItemEditBlockStatus(discrepancyId, discrepancyLineNumber, blockId);
        }
    }

    /**
     * This api is used to update the edit block status either in Disc block or DI block
     */
    public void updateDiscItemEditBlockStatus(String discrepancyId, Number discrepancyLineNumber, String blockId) {
        // DISCITEMQATEXT and DISCITEMSQATEXT set two statuses, a fixed section name first and then
        // the renamed block. The two disposition blocks are only renamed. Any other block id is
        // used unchanged as the status label, and every path ends with status PENDING.
        if (StringUtils.equalsIgnoreCase(blockId, "DISCITEMQATEXT")) {
            blockId = "Discrepancy Description - Actual Condition";
            discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Discrepancy Item Description", "PENDING");
        } else if (StringUtils.equalsIgnoreCase(blockId, "DISCITEMSQATEXT")) {
            blockId = "Defect Classification - Cause Description";
            discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Cause Analysis", "PENDING");
        } else if (SoluminaUtils.stringEquals(blockId, "DiscItemDispSQAText")) {
            blockId = "Disposition Action - Engineering Disposition";
        } else if (SoluminaUtils.stringEquals(blockId, "DiscItemDispInstrQAText")) {
            blockId = "Disposition Work Instruction";
        }
        discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, blockId, "PENDING");
    }

	/**
	 * Handles each reference row of a discrepancy item in turn. UDV rows other than two fixed url
	 * prefixes must have multimedia objects, else MFI_51442 is raised. Rows that
	 * okToDeleteReferences reports as gone from the text are deleted, along with their multimedia
	 * objects and standard text variable, except buyoff, data collection, tool, part and
	 * disposition placement rows.
	 */
	protected void deleteUnusedHtrefClobObjects( ReconcileParam recParam,
												 String discrepancyId,
												 Number discrepancyLineNumber,
												 List discItemHtReferenceTextList,
												 String text ) {
		ListIterator discrepancyItemHtRefTextIter = discItemHtReferenceTextList.listIterator();
		
		while ( discrepancyItemHtRefTextIter.hasNext() ) {
			Map row = (Map)discrepancyItemHtRefTextIter.next();
			String discItemRefTextObjectName = (String)row.get( "OBJECT_NAME" );
			String discItemRefTextReferenceId = (String)row.get( "REF_ID" );
			// Non-UDV references are matched with the equals sign included; for reference id R7
			// the text must contain ,REF_ID=R7.
			String textToBeMatched = ",REF_ID=" + discItemRefTextReferenceId;
			String discItemRefTextUdvId = (String)row.get( "URL_PREFIX" );
			
			if ( StringUtils.equalsIgnoreCase( "Udv", discItemRefTextObjectName ) &&
					
				!SoluminaUtils.stringEquals( discItemRefTextUdvId, "MFI_C8F4A6F64DBA4A649CCD56BCC7316B4C" ) &&
					
				!SoluminaUtils.stringEquals( discItemRefTextUdvId, "MFI_020B624BB3FD4FDB8BD48A0632470AC5" ) ) {

				List imageListMMObjectsList = discrepancyDao.selectDiscrepancyMMObjects( discrepancyId,
																						 discrepancyLineNumber,
																						 discItemRefTextReferenceId,
																						 null );
				// An empty multimedia object list for a UDV row is treated as a broken reference.
				if ( imageListMMObjectsList.isEmpty() ) {
					message.raiseError( "MFI_51442" );
				}
			}
			
			// Delete references no longer found in the text,
			// except buyoffs, data collections, tools, parts and disposition placements
		
			if ( okToDeleteReferences( text,
									   discItemRefTextObjectName,
									   discItemRefTextReferenceId,
									   textToBeMatched ) &&
				 
				 !SoluminaUtils.stringEquals
				 	( StringUtils.upperCase( "Buyoff" ), discItemRefTextObjectName ) &&
				 	
				 !SoluminaUtils.stringEquals
				 	( StringUtils.upperCase( "Data_Collection" ), discItemRefTextObjectName ) &&
				 	
				 !SoluminaUtils.stringEquals
				 	( "TOOL", discItemRefTextObjectName ) &&
				 	
				 !SoluminaUtils.stringEquals
				 	( "PART", discItemRefTextObjectName ) &&
				 	
				 !SoluminaUtils.stringEquals
				 	( "DISP_PLCMNT", discItemRefTextObjectName ) ) {

				// The reference row and the standard text variable are deleted with
				// recParam.textType; the multimedia objects are deleted without a text type.
				htReferenceTextDao.deleteDiscrepancyItemHtReferenceText( discItemRefTextReferenceId,
																		 discrepancyId,
																		 discrepancyLineNumber,
																		 recParam.textType );
			
				discrepancyDao.deleteDiscrepancyMMObjects( discrepancyId,
														   discrepancyLineNumber,
														   discItemRefTextReferenceId,
														   null,
														   null );
			
				widStandardTextDao.deleteDiscStandardTextVar( discrepancyId,
															  discrepancyLineNumber,
															  discItemRefTextReferenceId,
															  recParam.textType );
			}
			
		}

	}

	/**
	 * Decides whether a reference has disappeared from the text: UDV rows test the bare reference
	 * id, every other row tests the ,REF_ID=<id> form. Example: text A,REF_ID=R7,B keeps reference
	 * R7 of either kind and reports R9 as gone; a null text reports every row as gone.
	 */
	protected boolean okToDeleteReferences( String text,
											String discItemRefTextObjectName,
											String discItemRefTextReferenceId,
											String textToBeMatched ) {
		return ( SoluminaUtils.stringEquals( discItemRefTextObjectName, "Udv" ) &&
				 StringUtils.indexOf( text, discItemRefTextReferenceId ) == -1 ) ||
			   ( !SoluminaUtils.stringEquals( discItemRefTextObjectName, "Udv" ) &&
				 StringUtils.indexOf( text, textToBeMatched ) == -1 );
	}

	/**
	 * Handles each UDV reference of the discrepancy item that the lookup returns for these url
	 * prefixes and this block. It finds the standard text the reference was pasted from, reads the
	 * variable's default value and inserts it as a sub variable row. An empty default raises
	 * MFI_67146 and inserts nothing.
	 */
	protected void insertDiscItemTextSubVariables( String discrepancyId,
												   String blockId,
												   Number discrepancyLineNumber,
												   String[] oldUrlPrefixes ) {
		List discItemTextSubVeriables =
			htReferenceTextDao.selectDiscItemReferenceTextWithNoSubVariables( discrepancyId,
																			  discrepancyLineNumber,
																			  StringUtils.upperCase( "Udv" ),
																			  oldUrlPrefixes,
																			  blockId );
		
		ListIterator discItemTextSubVeriablesIterator = discItemTextSubVeriables.listIterator();
		
		while ( discItemTextSubVeriablesIterator.hasNext() ) {
			Map discItemRefTextSubVariablesRow =
				(Map) discItemTextSubVeriablesIterator.next();
			
			String stdTextUDVRefId = (String) discItemRefTextSubVariablesRow.get( "REF_ID" );
			String stdTextObjectId = (String) discItemRefTextSubVariablesRow.get( "OBJECT_ID" );
			String stdTextTextType = (String) discItemRefTextSubVariablesRow.get( "TEXT_TYPE" );
			
			// Object ids have the form source+parent+object as built by buildParentId; for
			// S1+P1+O7 this yields S1, and a blank result marks text pasted without a source.
			String stdTextSourceReferenceId =
				getTextSourceReferenceId( stdTextObjectId );
			
			checkIsPastedStandardTextWithVariables( stdTextSourceReferenceId, stdTextUDVRefId );
			
			// The middle segment, P1 in that example, is the reference id of the standard text row
			// looked up next.
			String stdTextRefId = getTextSourceObjectId( stdTextObjectId );
			
			String sourceObjectIdPlus =
				htReferenceTextDao.selectDiscrepancyReferenceTextObjectId( discrepancyId,
																		   discrepancyLineNumber,
																		   "STDTEXT",
																		   blockId,
																		   stdTextRefId,
																		   stdTextTextType );
																		   
			// The standard text row's own object id is split the same way to get the id whose
			// default value is read.
			String sourceObjectId = getTextSourceObjectId( sourceObjectIdPlus );
			String defaultValue =
				getDefaultValueForStandardText( stdTextSourceReferenceId, sourceObjectId );
			
			if ( StringUtils.isEmpty( defaultValue ) ) {
				message.raiseError( "MFI_67146" );
			
			} else {
				// The reference id is passed in three argument positions, and the row is written
				// with status INSERTED.
				discrepancyDao.insertDiscItemOperTextSubVariable( discrepancyId,
																  discrepancyLineNumber,
																  stdTextTextType,
																  stdTextUDVRefId,
																  defaultValue,
																  stdTextUDVRefId,
																  stdTextUDVRefId,
																  ContextUtil.getUsername(),
																  "INSERTED" );
			}
		}
	}

	/*
	 * Reconciles the QA text of a discrepancy record
	 */
	protected void reconcileDeleteOnlyForDiscQAText( ReconcileParam recParam,
													 String discrepancyId,
													 String blockId ) {
		// Reconciles the QA text of a discrepancy record: the image list is captured, QA text
		// object references are cleared and the rows are read. The DELETED rows are then removed,
		// multimedia objects and slides of rows missing from the text are cleaned up, and the
		// captured images are deleted last.
		List discMMObjectObjectList =
			discrepancyDao.selectDiscrepancyRecordMMObjectsImageList( discrepancyId,
																	  blockId,
																	  "RECONCILE" );
		
		discrepancy.deleteDiscTextObjectReferences( discrepancyId, "QA" );
		
		// The rows are read before the DELETED rows are removed, so
		// deleteReferenceofMultimediaObject still sees them.
		List discrepancyHtReferenceTextList =
			htReferenceTextDao.selectDiscrepancyHtReferenceTextInformation( discrepancyId, blockId );
		
		htReferenceTextDao.deleteDiscrepancyHtReferenceText( discrepancyId, blockId, "DELETED" );
		
		IDiscrepancyDao dr = SoluminaServiceLocator.locateService(
															IDiscrepancyDao.class );
		
		String textDR = null;
		textDR = dr.selectDiscrepancyRecordText( recParam.discId, "QA" );
		
		deleteReferenceofMultimediaObject( discrepancyId,
										   blockId,
										   discrepancyHtReferenceTextList,
										   textDR );

		file.deleteAllMMHtrefObjetReference( discMMObjectObjectList, null );
	}

	/**
	 * Cleans up multimedia data for each discrepancy record reference. UDV and slide rows must
	 * have multimedia objects, else MFI_51442 is raised; when ,REF_ID=<id> is absent from the
	 * text, they lose their objects and reference row. Then the object of every row, if
	 * selectObjectDetail returns Y and no SLIDE reference to it remains, has its slide deleted.
	 */
	protected void deleteReferenceofMultimediaObject( String discrepancyId,
													  String blockId,
													  List discrepancyHtReferenceTextList,
													  String textDR ) {
		ListIterator referenceTextIterator = discrepancyHtReferenceTextList.listIterator();
		
		while ( referenceTextIterator.hasNext() ) {
			Map referenceTextRow =
				(Map) referenceTextIterator.next();
			
			String discItemRefTextObjectName = (String) referenceTextRow.get( "OBJECT_NAME" );
			String discItemRefTextReferenceId = (String) referenceTextRow.get( "REF_ID" );
			String textToBeMatched = ",REF_ID=" + discItemRefTextReferenceId;
			
			if ( ( StringUtils.equalsIgnoreCase( "Udv", discItemRefTextObjectName ) ) ||
				 ( "SLIDE".equalsIgnoreCase( discItemRefTextObjectName ) ) ) {

				List imageListMMObjectsList =
					discrepancyDao.selectDiscrepancyRecordMMObjects( discrepancyId,
																	 discItemRefTextReferenceId,
																	 null );
				if ( imageListMMObjectsList.isEmpty() ) {
					message.raiseError( "MFI_51442" );
				}
				
				if ( ( StringUtils.indexOf( textDR, textToBeMatched ) == -1 ) &&
					 ( ( StringUtils.equalsIgnoreCase( discItemRefTextObjectName, "Udv" ) ) ||
					   ( "SLIDE".equalsIgnoreCase( discItemRefTextObjectName ) ) ) ) {
						
					discrepancyDao.deleteDiscrepancyRecordMMObjects( discrepancyId,
																	 discItemRefTextReferenceId,
																	 null,
																	 null );
					
					htReferenceTextDao.deleteDiscrepancyRecordHtReferenceText( discrepancyId,
																			   blockId,
																			   discItemRefTextReferenceId );
				}
			}
			String objectId =
				(String) referenceTextRow.get( "OBJECT_ID" );

			try {
				// A missing object detail row throws EmptyResultDataAccessException, caught at the
				// end of the loop body, and the row is skipped.
				String acquireExpress = htReferenceTextDao.selectObjectDetail( objectId );
				
				if ( SoluminaUtils.stringEquals( acquireExpress, "Y" ) ) {
					boolean multiMediaObjectHasReference =
						multiMediaObject.hasMultiMediaObjectReference( objectId, "SLIDE" );
					
					if ( !multiMediaObjectHasReference ) {
						try {
							htReferenceTextDao.deleteSlide( objectId );
						
						} catch ( DataIntegrityViolationException e ) {
							// A slide that still has dependent rows raises an integrity violation,
							// which is only logged, so the remaining rows are still processed.
							logger.debug( e.getMessage(), e );
						}
					}
				}
			} catch ( EmptyResultDataAccessException e ) {
				logger.debug( e.getMessage(), e );
			}
		}
	}

	/**
	 * True when the caller's branch asked for the check, or when the block id is one of the two
	 * Wid order ids, compared case-insensitively.
	 */
	private boolean shouldCheckForOrphan( boolean flag, String blockId ) {
		return flag ||
			   StringUtils.equalsIgnoreCase( blockId, "OrderOperTextWid" ) ||
			   StringUtils.equalsIgnoreCase( blockId, "OrderOperQATextWid" );
	}

	/**
	 * Returns the part before the first '+': S1+P1+O7 gives S1, P1+O7 gives P1, and an id with no
	 * '+' gives null. objectId must not be null.
	 */
	protected String getTextSourceReferenceId( String objectId ) {
		String textSourceReferenceId = null;
		
		if ( objectId.indexOf( "+" ) != -1 ) {
			textSourceReferenceId =
				objectId.substring( 0, objectId.indexOf( "+" ) );
		}
		
		return textSourceReferenceId;
	}

	/**
	 * Returns the segment after the first '+' up to the next one: S1+P1+O7 gives P1, P1+O7 gives
	 * O7, and an id with no '+' gives null. objectId must not be null.
	 */
	protected String getTextSourceObjectId( String objectId ) {
		String textSourceObjectId = null;
		
		if ( objectId.indexOf( "+" ) != -1 ) {
			textSourceObjectId =
				objectId.substring( objectId.indexOf( "+" ) + 1 );

			if ( textSourceObjectId.indexOf( "+" ) != -1 ) {
				textSourceObjectId =
					textSourceObjectId.substring( 0, textSourceObjectId.indexOf( "+" ) );
			}
		}
		
		return textSourceObjectId;
	}

	protected void checkIsPastedStandardTextWithVariables( String sourceReferenceId,
														   String referenceId ) {
		// A blank source reference id marks standard text pasted without its source; that is an
		// error (MFI_81170) only when the referenced text has variables.
		boolean isStandardTextPasted = StringUtils.isBlank( sourceReferenceId );
		
		if ( isStandardTextPasted ) {
			boolean standardTextVariableExists =
				standardTextDao.selectStandardTextVariableExists( referenceId );
			
			if ( standardTextVariableExists ) {
				message.raiseError( "MFI_81170" );
			}
		}
	}

	/**
	 * Reads the DEFAULT_VALUE of a standard text variable. No matching row returns the empty
	 * string, while several rows rethrow the exception; callers treat an empty result as a missing
	 * default.
	 */
	protected String getDefaultValueForStandardText( String textSubVariableReferenceId,
													 String textSubVariableObjectId ) {
		String defaultValue = "";
		
		try {
			Map valueSet =
				standardTextDao.selectStandardTextDefaultValue( textSubVariableReferenceId,
																textSubVariableObjectId );
			defaultValue = (String) valueSet.get( "DEFAULT_VALUE" );
			
		} catch ( IncorrectResultSizeDataAccessException e ) {
			logger.debug( e.getMessage(), e );
			
			// getActualSize is 0 only when no row matched; any other size is rethrown to the
			// caller.
			if ( e.getActualSize() != 0 ) {
				throw e;
			}
		}
		
		return defaultValue;
	}

	/**
	 * Only SLIDE objects are checked for CAD content, and a positive check returns CADDRAWING; any
	 * other type is returned as given, the same rule as getHTReferenceObjectType.
	 */
	public String getObjectType( String objectId, String objectType ) {
		String returnObjectType = objectType;
		
		if ( SoluminaUtils.stringEquals( objectType, "SLIDE" ) ) {
			boolean containsCadDrawing = multiMediaObject.checkCadDrawing( objectId );
			
			if ( containsCadDrawing ) {
				returnObjectType = "CADDRAWING";
			}
		}
		
		return returnObjectType;
	}

	public String getVariableValue( String text, String variableName ) {
		/*
		 * Looks up "variableName=" in the text; the value runs up to
		 * the next ',' or to the end of the text.
		 */
		int nameStartIndex = text.indexOf( variableName + "=" );
		int nameLength = variableName.length();
		String variableValue = null;
		
		// check for string match
		if ( nameStartIndex != -1 ) {
			int delimiterIndex = text.indexOf( ",", nameStartIndex );
			
			if ( delimiterIndex == -1 ) {
				delimiterIndex = text.length();
			}
			
			// The value starts one character after the name, skipping the equals sign.
			int valueStartIndex = nameStartIndex + nameLength + 1;
			variableValue = text.substring( valueStartIndex, delimiterIndex );
		}
		
		return variableValue;
	}

	/**
	 * Collects one column from each result row in order, keeping null values; prebuild uses it to
	 * turn reference rows into plain REF_ID lists.
	 */
	private List extractValuesList( List refIdResultsList, String key ) {
		List valuesList = new ArrayList();
		Iterator iter = refIdResultsList.listIterator();
		
		while ( iter.hasNext() ) {
			Map row = (Map)iter.next();
			String value = (String)row.get( key );
			valuesList.add( value );
		}
		
		return valuesList;
	}

	/**
	 * Returns CADDRAWING for a SLIDE object that contains a CAD drawing, otherwise objectType
	 * unchanged; the reconcile code uses it so slides holding drawings are not handled as plain
	 * slides.
	 */
	public String getHTReferenceObjectType( String objectId, String objectType ) {
		if ( SoluminaUtils.stringEquals( objectType, "SLIDE" ) ) {
			if ( multiMediaObject.checkCadDrawing( objectId ) ) {
				return "CADDRAWING";
			}
		}
		
		return objectType;
	}

	/**
	 * Return the disposition instruction text type of the given
	 * discrepancyID and discrepancyLineNumber.
	 */
	public String selectDiscrepancyItemDispositionInstructionTextType( String discrepancyId,
																	   Number discrepancyLineNumber ) {
		String textType = null;
		// The pattern matches any text type containing DISP_, such as DISP_1 or HEADER_DISP_2.
		String textTypeExpression = "%DISP_%";

		try {
			textType =
				discrepancyDao.selectDiscrepancyItemTextType( discrepancyId,
															  discrepancyLineNumber,
															  textTypeExpression );
		} catch ( EmptyResultDataAccessException e ) {
			// Only the empty case is caught, so a missing type returns null while several matching
			// types propagate the exception.
			logger.debug( e.getMessage(), e );
		}

		return textType;
	}

	@Override
	public String getAlteration( String orderId ) {
		// Order-level alteration: a null operation key is passed to the alteration service.
		return getAlteration( orderId, null );
	}

	/**
	 * Every alteration lookup of this class goes through this method to the alteration service.
	 */
	@Override
	public String getAlteration( String orderId, Number operationKey ) {
		return alterationGet.getAlteration( orderId, operationKey );
	}

	@Override
	public String getType( String orderId ) {
		String alterationType = null;
		
		try {
			// The type is looked up for the COMPLETE state; an order without one returns null.
			alterationType =
				alterationDao.selectAlterationType( orderId,
													StringUtils.upperCase( "Complete" ) );
			
		} catch ( EmptyResultDataAccessException exception ) {
			logger.debug( exception.getMessage(), exception );
		}
		
		return alterationType;
	}

	public String replaceOrderHTReferenceTag( String level,
											  String orderId,
											  String textType,
											  Number operationKey,
											  Number stepKey,
											  String text ) {
		return null;
	}

	public String deleteHtReferenceAll( String level,
										String textType,
										Number operationKey,
										String planId,
										Number stepKey,
										String stepTable,
										String blockId,
										String orderId,
										String tableName,
										String operUpdNo,
										String stepKeyDB,
										String stepUpdNoDB,
										String stepUpdateNumber,
										String level2Table ) {
		return null;
	}

	public void setSerial( IBuyoffRollup serial ) {
		this.serial = serial;
	}

	public void setOperationAlteration( IOperationAlteration operationAlteration ) {
		this.operationAlteration = operationAlteration;
	}

	public void setSfwidCdcVariableDao( ICDCVariableDao sfwidCdcVariableDao ) {
		this.sfwidCdcVariableDao = sfwidCdcVariableDao;
	}

	public void setAlterationDao( IAlterationDao alterationDao ) {
		this.alterationDao = alterationDao;
	}

	/**
	 * Reads the lot and serial ids at operation level (step key -1) and calls the roll-up service
	 * with START once for each pair; an empty list does nothing.
	 */
	@Override
	public void rollupBuyoff( String orderId, Number operationKey ) {
		List list = htReferenceTextDao.selectLotSerialId( orderId,
														  operationKey,
														  NumberUtils.INTEGER_MINUS_ONE );
		
		ListIterator it = list.listIterator();
		
		while( it.hasNext() ) {
			Map map = (Map)it.next();
			String lotId = (String)map.get( "LOT_ID" );
			String serialId = (String)map.get( "SERIAL_ID" );
			
			serial.rollUpBuyoff( orderId, operationKey, lotId, serialId, "START" );
		}
	}

	/**
	 * Reconciles a plan operation or step text block. It removes the text objects and UDV controls
	 * of DELETED rows, unreferenced multimedia links, the DELETED rows themselves, and every
	 * buyoff, tool, part, line, multimedia object, standard text and data collection left without
	 * a reference. It then inserts default sub variables, deletes the captured images and removes
	 * a blank QA block.
	 */
	protected void updateOperStepReferences( ReconcileParam recParam ) {
		htReferenceTextDao.selectHtReferenceTextInformation( recParam.level2Table,
															 recParam.planId,
															 recParam.operationKey,
															 recParam.operUpdNoDB,
															 recParam.stepKey,
															 recParam.stepUpdateNumber,
															 recParam.blockId,
															 "%",
															 "DELETED" );

		// Operation blocks read operation multimedia and step blocks read step multimedia; any
		// other block leaves this list empty.
		List planOperStepMMObjectImageList = new ArrayList();

		// Collect the multimedia objects of the operation or step text block
		if ( ( !StringUtils.equalsIgnoreCase( recParam.blockId, "PlanOperText" ) ) &&
			 ( !StringUtils.equalsIgnoreCase( recParam.blockId, "PlanOperQAText" ) ) ) {

			if ( ( StringUtils.equalsIgnoreCase( recParam.blockId, "PlanStepText" ) ) ||
				 ( StringUtils.equalsIgnoreCase( recParam.blockId, "PlanStepQAText" ) ) ) {

				planOperStepMMObjectImageList =
					stepDao.selectStepMMHtReferenceText( recParam.planId,
														 recParam.operationKey,
														 recParam.stepKey,
														 recParam.stepUpdateNumber,
														 recParam.blockId,
														 "RECONCILE" );
			}
		} else {
			planOperStepMMObjectImageList =
				operationDao.selectOperationMMHtReferenceText( recParam.planId,
															   recParam.operationKey,
															   recParam.operUpdNoDB,
															   recParam.blockId,
															   "RECONCILE" );
		}
		// Text objects go first, then deleteUDVReferences, which must run while the DELETED rows
		// still exist because it selects them to find the controls to delete.
		deleteTextObjectReferences( recParam );
		// deleteUDVReferences still sees the constructor's standard text UDV ids;
		// setStatndardTextUDVids runs further down.
		deleteUDVReferences( recParam );

		// Multimedia links of slides that are no longer referenced are collected, and each slide
		// and embedded reference pair is deleted.
		List mmHtrefList =
			htReferenceTextDao.selectMultimediaHtReferenceWithNoReference( recParam.planId,
																		   recParam.operationKey,
																		   recParam.operUpdNoDB,
																		   recParam.stepKeyDB,
																		   recParam.stepUpdNoDB,
																		   recParam.stepKey,
																		   recParam.stepUpdateNumber,
																		   recParam.blockId,
																		   recParam.level2Table );
		
		Iterator mmHtrefIterator = mmHtrefList.listIterator();
		
		while ( mmHtrefIterator.hasNext() ) {
			Map mmtHtrefMap = (Map) mmHtrefIterator.next();
			String slideId = (String) mmtHtrefMap.get( "SLIDE_ID" );
			
			String slideEmbeddedRefId =
				(String) mmtHtrefMap.get( "SLIDE_EMBEDDED_REF_ID" );
			stepDao.deleteMMHtRef( slideId, slideEmbeddedRefId );
		}
		
		// The DELETED reference rows are removed only after the UDV controls they pointed to have
		// been deleted.
		htReferenceTextDao.deleteHtReferenceText( recParam.planId,
												  recParam.operationKey,
												  recParam.operUpdNoDB,
												  recParam.stepKey,
												  recParam.stepUpdateNumber,
												  recParam.blockId,
												  recParam.level2Table,
												  "DELETED" );
		
		// The sweeps below pass both the request keys and the database step keys; each removes one
		// kind of control left without any reference.
		htReferenceTextDao.deleteStepBuyoffWithNoReference( recParam.planId,
															recParam.operationKey,
															recParam.operUpdNoDB,
															recParam.stepKeyDB,
															recParam.stepUpdNoDB,
															recParam.stepKey,
															recParam.stepUpdateNumber,
															recParam.blockId,
															recParam.level2Table );
		
		htReferenceTextDao.deleteStepToolsWithNoReference( recParam.planId,
														   recParam.operationKey,
														   recParam.operUpdNoDB,
														   recParam.stepKeyDB,
														   recParam.stepUpdNoDB,
														   recParam.stepKey,
														   recParam.stepUpdateNumber,
														   recParam.blockId,
														   recParam.level2Table );

		htReferenceTextDao.deleteStepPartsWithNoReference( recParam.planId,
														   recParam.operationKey,
														   recParam.operUpdNoDB,
														   recParam.stepKeyDB,
														   recParam.stepUpdNoDB,
														   recParam.stepKey,
														   recParam.stepUpdateNumber,
														   recParam.blockId,
														   recParam.level2Table );

		htReferenceTextDao.deleteStepLineWithNoReference( recParam.planId,
														  recParam.operationKey,
														  recParam.operUpdNoDB,
														  recParam.stepKeyDB,
														  recParam.stepUpdNoDB,
														  recParam.stepKey,
														  recParam.stepUpdateNumber,
														  recParam.blockId,
														  recParam.level2Table );

		htReferenceTextDao.deleteStepMMObjectsWithNoReference( recParam.planId,
															   recParam.operationKey,
															   recParam.operUpdNoDB,
															   recParam.stepKeyDB,
															   recParam.stepUpdNoDB,
															   recParam.stepKey,
															   recParam.stepUpdateNumber,
															   recParam.blockId,
															   recParam.level2Table );

		htReferenceTextDao.deletePlanStandardTextWithNoReference( recParam.planId,
																  recParam.operationKey,
																  recParam.operUpdNoDB,
																  recParam.stepUpdNoDB,
																  recParam.stepKey,
																  recParam.stepUpdateNumber,
																  recParam.blockId,
																  recParam.level2Table );

		// Data collections need their limits and formula rows removed first, so they have their
		// own method.
		deleteDataCollectionsWithNoReference( recParam );
		// Sets the standard text UDV pair for operation or step blocks before
		// insertRefWithNoSubVariables reads it.
		setStatndardTextUDVids( recParam );
		insertRefWithNoSubVariables( recParam );
		// Images captured at the start are deleted only after all database cleanup.
		file.deleteAllMMHtrefObjetReference( planOperStepMMObjectImageList, null );

		// Only the two plan QA blocks go on to check for an empty QA text.
		if ( recParam.isBlockQA() ) {
			deleteQABlock( recParam );
		}

	}

	//delete the QA block if its text is only a blank line (" \r\n")
	protected void deleteQABlock( ReconcileParam recParam ) {
		// Deletes the QA text only when it is exactly a space, carriage return and line feed,
		// length 3. A lookup returning no row or several rows leaves qaText null, and nothing is
		// deleted.
		String qaText = null;

		try {
			qaText =
				htReferenceTextDao.selectQAText( recParam.planId,
												 recParam.operationKey,
												 recParam.operUpdNoDB,
												 recParam.stepKey,
												 recParam.stepUpdateNumber,
												 recParam.blockId,
												 recParam.level2aTable );

		} catch ( IncorrectResultSizeDataAccessException e ) {
			logger.debug( e.getMessage(), e );
		}
			
		if ( !StringUtils.isEmpty( qaText ) && qaText.length() == 3 &&
			  qaText.charAt( 0 ) == ' ' &&
			  qaText.charAt( 1 ) == '\r' &&
			  qaText.charAt( 2 ) == '\n' ) {

			htReferenceTextDao.deleteQAText( recParam.planId,
											 recParam.operationKey,
											 recParam.operUpdNoDB,
											 recParam.stepKey,
											 recParam.stepUpdateNumber,
											 recParam.blockId,
											 recParam.level2aTable );
		}
	}

    /**
     * For UDV references of an operation or step block that have no sub variable, finds the pasted
     * standard text's default value and inserts a sub variable row, raising MFI_67146 when the
     * default is blank.
     */
    protected void insertRefWithNoSubVariables(ReconcileParam recParam) {
        // For text without any sub variables, a sub variable row holding the default value is inserted.
        List<Map<String, Object>> operRefTexts = htReferenceTextDao.selectOperationReferenceTextWithNoSubVariables(recParam.planId, recParam.operationKey,
            recParam.operUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, StringUtils.upperCase("Udv"),
            recParam.standardTextUdv[0], recParam.standardTextUdv[1], recParam.level2Table, recParam.level2aTable);
        ListIterator<Map<String, Object>> operRefTextsit = operRefTexts.listIterator();
        while (operRefTextsit.hasNext()) {
            Map<String, Object> operationReferenceText = operRefTextsit.next();
            String operationTextReferenceId = (String) operationReferenceText.get("REF_ID");
            String operationTextObjectId = (String) operationReferenceText.get("OBJECT_ID");
            String textType = (String) operationReferenceText.get("TEXT_TYPE");
            // getTextSourceReferenceId will get the ref_id
            String sourceReferenceId = getTextSourceReferenceId(operationTextObjectId);
            // Pasted standard text without a source id raises MFI_81170 when it has variables.
            this.checkIsPastedStandardTextWithVariables(sourceReferenceId, operationTextReferenceId);
            String stdTextRefId = getTextSourceObjectId(operationTextObjectId);
            String sourceObjectIdPlus = htReferenceTextDao.selectOperationReferenceTextObjectId(recParam.planId, recParam.operationKey,
                recParam.operUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, "STDTEXT", recParam.level2Table, stdTextRefId,
                textType);
            String sourceObjectId = getTextSourceObjectId(sourceObjectIdPlus);
            String defaultValue = getDefaultValueForStandardText(sourceReferenceId, sourceObjectId);

            if (StringUtils.isNotBlank(defaultValue)) {
                // Block ids containing OPER insert an operation sub variable; otherwise ids
                // containing STEP insert a step sub variable, using the database step update
                // number. Any other id inserts nothing.
                if (recParam.uppercaseBlockId.indexOf("OPER") > -1) {

                    operationDao.insertOperationTextSubVariable(
                        recParam.planId,
                        recParam.operationKey,
                        recParam.operUpdNoDB,
                        textType,
                        operationTextReferenceId,
                        operationTextReferenceId,
                        operationTextReferenceId,
                        defaultValue, "INSERTED", ContextUtil.getUsername());

                } else if (recParam.uppercaseBlockId.indexOf(StringUtils.upperCase("Step")) > -1) {

                    stepDao.insertStepTextSubVariable(
                        recParam.planId,
                        recParam.operationKey,
                        recParam.stepKey,
                        recParam.stepUpdNoDB,
                        textType,
                        operationTextReferenceId,
                        operationTextReferenceId,
                        operationTextReferenceId,
                        defaultValue, "INSERTED", ContextUtil.getUsername());
                }

            } else {
                // raise MFI_67146: Default value cannot be found.
                message.raiseError("MFI_67146");
            }
        }
    }

    /**
     * Operation blocks (ids containing OPER) use one fixed pair of UDV ids and all others another
     * pair; slot 1 holds the same id in both cases.
     */
    protected void setStatndardTextUDVids(ReconcileParam recParam) {
        if (recParam.uppercaseBlockId.indexOf("OPER") > -1) {
            recParam.standardTextUdv[0] = "MFI_7762";
            recParam.standardTextUdv[1] = "MFI_7579";
        } else {
            recParam.standardTextUdv[0] = "MFI_7772";
            recParam.standardTextUdv[1] = "MFI_7579";
        }
    }

    /**
     * Deletes the step data collections that are no longer referenced and updates the
     * unreferenced step objects to slide.
     *
     * @param recParam information about params passed
     */
    protected void deleteDataCollectionsWithNoReference(ReconcileParam recParam) {
        // Data collections without a reference are first stripped of limits, formula variables and
        // formula descriptions, keyed by the database step key and update number.
        List<Map<String, Object>> dataCollectionInformation = htReferenceTextDao.selectStepDataCollectionsWithNoReferences(recParam.planId,
            recParam.operationKey, recParam.operUpdNoDB, recParam.stepKeyDB, recParam.stepUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber,
            recParam.blockId, recParam.level2Table);

        ListIterator<Map<String, Object>> dataCollectionIterator = dataCollectionInformation.listIterator();
        while (dataCollectionIterator.hasNext()) {
            Map<String, Object> dataCollectionRow = dataCollectionIterator.next();
            String dataCollectionId = (String) dataCollectionRow.get("DAT_COL_ID");
            //deleting the Datacollection limits, formulaVariables, formulaDesciption before the referenceid data collection is deleted 
            stepDao.deleteDataCollectionLimits(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, dataCollectionId);
            stepDao.deleteStepDataCollectionFormulaVariables(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB,
                dataCollectionId);
            stepDao.deleteStepDataCollectionFormulaDescription(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB,
                dataCollectionId);
        }

        // Delete step data collection if no reference for that
        htReferenceTextDao.deleteStepDataCollectionsWithNoReferences(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.stepKeyDB,
            recParam.stepUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, recParam.level2Table);
        // Controls that are not deleted but are no longer referenced from the text are updated to
        // slide: data collections, parts, tools and buyoffs, in that order.
        htReferenceTextDao.updateStepDataCollectionsWithNoReferencesToSlide(recParam.planId, recParam.operationKey, recParam.operUpdNoDB,
            recParam.stepKeyDB, recParam.stepUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, recParam.level2Table);
        htReferenceTextDao.updateStepPartWithNoReferencesToSlide(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.stepKeyDB,
            recParam.stepUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, recParam.level2Table);
        htReferenceTextDao.updateStepToolWithNoReferencesToSlide(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.stepKeyDB,
            recParam.stepUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, recParam.level2Table);
        htReferenceTextDao.updateStepBuyoffWithNoReferencesToSlide(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.stepKeyDB,
            recParam.stepUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, recParam.level2Table);
    }

    /**
     * Looks at every DELETED reference row of the block and deletes the control behind it. The
     * control is chosen by url prefix against recParam's slot 0 UDV ids: tools, parts, buyoffs,
     * data collections, illustrations or standard text variables. Slide rows delete their
     * multimedia objects.
     */
    protected void deleteUDVReferences(ReconcileParam recParam) {
        // When a reference to a UDV is deleted, the associated object is deleted.
        List<Map<String, Object>> referenceTextInformation = htReferenceTextDao.selectHtReferenceTextInformation(recParam.level2Table, recParam.planId,
            recParam.operationKey, recParam.operUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, "%", "DELETED");
        ListIterator<Map<String, Object>> referenceTextIterator = referenceTextInformation.listIterator();
        while (referenceTextIterator.hasNext()) {
            Map<String, Object> referenceTextRow = referenceTextIterator.next();
            String urlPrefix = (String) referenceTextRow.get("URL_PREFIX");
            String referenceId = (String) referenceTextRow.get("REF_ID");
            String objectId = (String) referenceTextRow.get("OBJECT_ID");
            String objectType = (String) referenceTextRow.get("OBJECT_TYPE");
            // A slide holding a CAD drawing becomes CADDRAWING here and is then skipped by both
            // branches below.
            objectType = getHTReferenceObjectType(objectId, objectType);
            if (StringUtils.equalsIgnoreCase(objectType, StringUtils.upperCase("Udv"))) {
                if (SoluminaUtils.stringEquals(urlPrefix, recParam.toolUdv[0])) {
                    deleteTools(recParam, referenceId);
                } else if (SoluminaUtils.stringEquals(urlPrefix, recParam.partUdv[0])) {
                    deleteParts(recParam, referenceId);
                } else if (SoluminaUtils.stringEquals(urlPrefix, recParam.buyoffUdv[0])) {
                    deleteBuyoffs(recParam, referenceId);
                } else if (SoluminaUtils.stringEquals(urlPrefix, recParam.dataCollectionUdv[0])) {
                    deleteDataCollections(recParam, referenceId);
                } else if (SoluminaUtils.stringEquals(urlPrefix, recParam.imageListUdv[0])) {
                    deleteStepMMObjects(recParam, referenceId);
                } else if (SoluminaUtils.stringEquals(urlPrefix, recParam.standardTextUdv[0])
                    || SoluminaUtils.stringEquals(urlPrefix, recParam.standardTextUdv[1])) {
                    deleteStandardTextVariables(recParam, referenceId);
                }
            } else if ("SLIDE".equalsIgnoreCase(objectType)) {
                deleteStepMMObjects(recParam, referenceId);
            }
        }
    }

    /**
     * Deletes the step tools of one reference. A tool carrying an external PLM number raises an
     * error with its tool number. Each tool's slide link is removed when both slide ids are
     * present, and inaccessible tools raise an error. The tool rows are deleted last.
     */
    private void deleteTools(ReconcileParam recParam, String referenceId) {
        List<Map<String, Object>> toolList = stepDao.selectToolInfo(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB,
            referenceId);
        Iterator<Map<String, Object>> toolIterator = toolList.listIterator();
        while (toolIterator.hasNext()) {
            Map<String, Object> toolMap = toolIterator.next();
            String toolId = (String) toolMap.get("TOOL_ID");
            String toolNumber = (String) toolMap.get("TOOL_NO");
            String toolChange = (String) toolMap.get("TOOL_CHG");
            String externalPlmNumber = (String) toolMap.get("EXTERNAL_PLM_NO");
            if (externalPlmNumber != null) {
                message.raiseError("MFI_64DEA7528E3C342AE0440003BA041A64",
                    toolNumber);
            }
            // A tool without a slide throws EmptyResultDataAccessException, which is logged and
            // skipped.
            try {
                Map<String, Object> slideInfoMap = stepDao.selectSlideInformation(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
                    recParam.stepUpdNoDB, null, null, toolId, null, "TOOL", "SFPL_STEP_TOOL");
                String slideId = (String) slideInfoMap.get("SLIDE_ID");
                String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
                if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
                    stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
                }
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

        }
        boolean toolsExist = htReferenceTextDao.selectPlanUnaccessibleTools(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
            recParam.stepUpdNoDB, referenceId);
        if (toolsExist) {
            message.raiseError("MFI_78C47DEF34AC4324BC4E6CABF1AAB4E0");
        }
        stepDao.deleteReferencedTools(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, referenceId);
    }

    /**
     * Same pattern as deleteTools for parts, finding the slide by PART_DAT_COL_ID in the step
     * items table; inaccessible parts raise the same message id as tools.
     */
    private void deleteParts(ReconcileParam recParam, String referenceId) {
        List<Map<String, Object>> partList = stepDao.selectPartInfo(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB,
            referenceId, null);
        Iterator<Map<String, Object>> partIterator = partList.listIterator();
        while (partIterator.hasNext()) {
            Map<String, Object> partMap = partIterator.next();
            String itemId = (String) partMap.get("ITEM_ID");
            String referenceDesignator = (String) partMap.get("REF_DES");
            String externalPlmNumber = (String) partMap.get("EXTERNAL_PLM_NO");
            String partNumber = (String) partMap.get("PART_NO");
            String partDatColId = (String) partMap.get("PART_DAT_COL_ID");
            if (externalPlmNumber != null) {
                message.raiseError("MFI_40321A853EFD4DCF9805CD1E1034B849",
                    partNumber);
            }
            try {
                Map<String, Object> slideInfoMap = stepDao.selectSlideInformation(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
                    recParam.stepUpdNoDB, null, null, null, partDatColId, "PART", "SFPL_STEP_ITEMS");
                String slideId = (String) slideInfoMap.get("SLIDE_ID");
                String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
                if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
                    stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
                }
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }
        }
        boolean toolsExist = htReferenceTextDao.selectPlanUnaccessibleParts(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
            recParam.stepUpdNoDB, referenceId);
        if (toolsExist) {
            message.raiseError("MFI_78C47DEF34AC4324BC4E6CABF1AAB4E0");
        }
        stepDao.deleteReferencedParts(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, referenceId);

    }

    private void deleteStepMMObjects(ReconcileParam recParam, String referenceId) {
        stepDao.deleteReferencedMMObjects(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, referenceId);
    }

    /**
     * Standard text variables are keyed by the request step key and update number and the
     * level-two-a table, not by the database step keys.
     */
    private void deleteStandardTextVariables(ReconcileParam recParam, String referenceId) {
        // delete std text variable for oper/step
        htReferenceTextDao.deleteStandardTextVariables(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.stepKey,
            recParam.stepUpdateNumber, referenceId, recParam.blockId, recParam.level2aTable);
    }

    /**
     * Deletes the step buyoffs of one reference after removing each buyoff's slide link; a buyoff
     * without a slide is logged and skipped.
     */
    private void deleteBuyoffs(ReconcileParam recParam, String referenceId) {
        List<Map<String, Object>> buyoffIdList = stepDao.selectBuyoffIds(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
            recParam.stepUpdNoDB, referenceId);
        Iterator<Map<String, Object>> buyoffIdIterator = buyoffIdList.listIterator();
        while (buyoffIdIterator.hasNext()) {
            Map<String, Object> buyoffIdMap = buyoffIdIterator.next();
            String buyoffId = (String) buyoffIdMap.get("BUYOFF_ID");
            try {
                Map<String, Object> slideInfoMap = stepDao.selectSlideInformation(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
                    recParam.stepUpdNoDB, null, buyoffId, null, null, "Buyoff", "SFPL_STEP_BUYOFF");
                String slideId = (String) slideInfoMap.get("SLIDE_ID");
                String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
                if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
                    stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
                }

            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

        }
        stepDao.deleteBuyOffs(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, referenceId);
    }

    /**
     * Deletes the data collections of one reference: first their limits, formula rows and slide
     * links, then the data collection rows, and then any template slide that no data collection
     * uses any more.
     */
    private void deleteDataCollections(ReconcileParam recParam, String referenceId) {
        List<Map<String, Object>> dataCollectionInformation = stepDao.selectDataCollectionIds(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
            recParam.stepUpdNoDB, referenceId);
        ListIterator<Map<String, Object>> dataCollectionIterator = dataCollectionInformation.listIterator();
        while (dataCollectionIterator.hasNext()) {
            Map<String, Object> dataCollectionRow = dataCollectionIterator.next();
            String dataCollectionId = (String) dataCollectionRow.get("DAT_COL_ID");
            //deleting the Datacollection limits, formulaVariables, formulaDesciption before the referenceid data collection is deleted 
            stepDao.deleteDataCollectionLimits(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, dataCollectionId);
            stepDao.deleteStepDataCollectionFormulaVariables(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB,
                dataCollectionId);
            stepDao.deleteStepDataCollectionFormulaDescription(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB,
                dataCollectionId);
            try {
                Map<String, Object> slideInfoMap = stepDao.selectSlideInformation(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
                    recParam.stepUpdNoDB, dataCollectionId, null, null, null, "DC", "SFPL_STEP_DAT_COL");
                String slideId = (String) slideInfoMap.get("SLIDE_ID");
                String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
                if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
                    stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
                }
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }
        }
        stepDao.deleteDataCollections(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, referenceId);
        // The list read before the delete still holds TEMPLATE_FILE_ID, so template files can be
        // checked after their data collections are gone.
        for (Object obj : dataCollectionInformation) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) obj;
            String templateFileId = (String) m.get("TEMPLATE_FILE_ID");
            if (StringUtils.isNotEmpty(templateFileId)) {
                boolean isExists = widDataCollectionDao.isExistsTemplateFile(templateFileId);
                if (!isExists) {
                    // the template file is no longer used, so its slide is removed
                    htReferenceTextDao.deleteSlide(templateFileId);
                }
            }
        }
    }

    /**
     * Reconciles a plan text block. The DELETED rows and multimedia images are read first. Text
     * objects, DELETED rows, unreferenced multimedia and lines are removed, along with the sub
     * variables of the DELETED rows, and default sub variables are inserted for pasted standard
     * text. Finally, slides of DELETED rows that nothing else references are deleted.
     */
    private void checkPlanReferences(ReconcileParam recParam, Number planUpdateNumber) {
        // A null update number is resolved from the plan version, revision and alterations.
        if (planUpdateNumber == null) {
            planUpdateNumber = planDao.selectPlanRevisionPlanUpdateNumber(recParam.planId, recParam.planVersion, recParam.planRevision,
                recParam.planAlterations);
        }
        // Both lists are read before anything is deleted; the reference list is walked twice
        // further down.
        List<Map<String, Object>> planReferenceText = planDao.selectPlanReferenceText(recParam.planId, planUpdateNumber, recParam.blockId, "DELETED");
        List<Map<String, Object>> planMMObjectImageList = planDao.selectPlanMMHtrefReferecneText(recParam.planId, planUpdateNumber, recParam.blockId,
            "RECONCILE");
        deleteTextObjectReferences(recParam);
        // The plan's DELETED reference rows go before the multimedia objects and lines left
        // without references.
        planDao.deletePlanReferenceText(recParam.planId, planUpdateNumber, recParam.blockId, "DELETED");
        planDao.deletePlanTextMMObjectsWithNoReference(recParam.planId, planUpdateNumber);
        file.deleteAllMMHtrefObjetReference(planMMObjectImageList, null);
        planDao.deletePlanLinesWithNoReference(recParam.planId, planUpdateNumber);

        ListIterator<Map<String, Object>> planReferenceTextIterator = planReferenceText.listIterator();
        while (planReferenceTextIterator.hasNext()) {

            Map<String, Object> referenceTextRow = planReferenceTextIterator.next();
            String planHtReferenceTextReferenceId = (String) referenceTextRow.get("REF_ID");
            // Sub variables are removed with the fixed PLANNING text type.
            planDao.deletePlanTextSubVariables(recParam.planId, planUpdateNumber, "PLANNING", planHtReferenceTextReferenceId);
        }

        List<Map<String, Object>> planReferenceTextList = htReferenceTextDao.selectPlanReferenceTextWithNoSubVariables(recParam.planId, planUpdateNumber,
            "PLANNING", StringUtils.upperCase("Udv"), "MFI_7775", "MFI_7579", recParam.blockId);
        ListIterator<Map<String, Object>> planRefTextIterator = planReferenceTextList.listIterator();
        while (planRefTextIterator.hasNext()) {
            Map<String, Object> planRefTextRow = planRefTextIterator.next();
            String planTextRefId = (String) planRefTextRow.get("REF_ID");
            String planTextObjectId = (String) planRefTextRow.get("OBJECT_ID");

            // getTextSourceReferenceId will get the ref_id
            String planTextSourceReferenceId = getTextSourceReferenceId(planTextObjectId);
            this.checkIsPastedStandardTextWithVariables(planTextSourceReferenceId, planTextRefId);
            String stdTextRefId = getTextSourceObjectId(planTextObjectId);
            String sourceObjectIdPlus = htReferenceTextDao.selectPlanningReferenceTextObjectId(recParam.planId, planUpdateNumber, "PLANNING", "STDTEXT",
                recParam.blockId, stdTextRefId);
            String sourceObjectId = getTextSourceObjectId(sourceObjectIdPlus);
            // An empty default raises MFI_67146; otherwise the row is inserted with the reference
            // id in three positions.
            String defaultValue = getDefaultValueForStandardText(planTextSourceReferenceId, sourceObjectId);
            if (StringUtils.isEmpty(defaultValue)) {
                // MFI_67146: Default value cannot be found.
                message.raiseError("MFI_67146");
            } else {
                planDao.insertPlanTextSubVariable(recParam.planId, planUpdateNumber, "PLANNING", planTextRefId, planTextRefId, planTextRefId,
                    defaultValue, ContextUtil.getUsername());
            }
        }

        // The DELETED row list is walked a second time, after the sub variables, to remove
        // orphaned slides.
        planReferenceTextIterator = planReferenceText.listIterator();
        while (planReferenceTextIterator.hasNext()) {
            Map<String, Object> referenceTextRow = planReferenceTextIterator.next();
            String objectId = (String) referenceTextRow.get("OBJECT_ID");
            try {
                String acquireExpress = htReferenceTextDao.selectObjectDetail(objectId);
                if (SoluminaUtils.stringEquals(acquireExpress, "Y")) {
                    boolean multiMediaObjectHasReference = multiMediaObject.hasMultiMediaObjectReference(objectId, "SLIDE");
                    if (!multiMediaObjectHasReference) {
                        htReferenceTextDao.deleteSlide(objectId);
                    }
                }
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

        }
    }

    /**
     * Buyoff UDV url prefixes: the step and operation slot 0 ids of ReconcileParam and its order
     * slot 1 id.
     */
    protected boolean isBuyoffUrlPrefix(String urlPrefix) {
        return "MFI_1002728".equals(urlPrefix) || "MF1_1000039".equals(urlPrefix) || "MF1_1000529".equals(urlPrefix);
    }

    /**
     * Data collection UDV url prefixes: again the step and operation slot 0 ids and the order slot
     * 1 id.
     */
    protected boolean isDataCollectionUrlPrefix(String urlPrefix) {
        return "MFI_1002729".equals(urlPrefix) || "MF1_1000058".equals(urlPrefix) || "MF1_1000540".equals(urlPrefix);
    }

	/**
	 * Tool UDV url prefixes: the order slot 1 id and the slot 0 id shared by steps and operations.
	 */
	private boolean isToolUrlPrefix(String urlPrefix) {
		return ("MFI_1002548".equals(urlPrefix) || "OB1_100084".equals(urlPrefix));
	}

	/**
	 * Part UDV url prefixes: the order slot 1 id, the shared slot 0 id, and the part prefix that
	 * the discrepancy item code also matches.
	 */
	private boolean isPartUrlPrefix(String urlPrefix) {
		return ("MFI_1002608".equals(urlPrefix) || "OB1_100085".equals(urlPrefix)
			|| "MFI_5204EA26C66E24D0E0440003BA041A64".equals(urlPrefix));
	}

	/**
	 * Illustration url prefixes: the order slot 1 id and the shared slot 0 id.
	 */
	private boolean isIllustrationUrlPrefix(String urlPrefix) {
		return ("MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2".equals(urlPrefix) || "MFI_B5AADED3AC164051B5A40B9249045E42".equals(urlPrefix));
	}

	/**
	 * Reconciles an order operation text block. It sorts the DELETED reference rows into
	 * recParam's control lists and deletes each kind of control. It then removes multimedia links,
	 * standard text rows and the DELETED rows, clears slide references on the remaining controls,
	 * inserts default sub variables and deletes the captured images. Returns true when buyoffs
	 * were deleted.
	 */
	protected boolean checkOrderRefrences(ReconcileParam recParam) {
		//These are all of the deleted order operation reference text records in the database
		List widReferenceTextInformation = widOperationDao.selectWidOperationReferenceTextWithBuyoffsAndDataCollections(recParam.orderId, recParam.operationKey, recParam.stepKey, recParam.getBlockId(), recParam.getTextType(), "DELETED");	
		// getBlockId and getTextType apply the block@type override carried in the discrepancy id.
		List orderOperStepMMObjectImageList = sfwidStepDao.selectHtReferenceOperationTextObjects(recParam.orderId, recParam.operationKey, recParam.stepKey, recParam.getBlockId(), "DELETED");
		addControlRefIdToReconcileParams(recParam, widReferenceTextInformation);//sorts the reference ids into the lists of recParam
		// Buyoffs go first and raise MFI_56620 for an accepted one, before data collections,
		// tools, parts and illustrations are deleted.
		boolean rollupBuyoff = deleteWidBuyoffs(recParam);
		deleteWidDataCollection(recParam);
		deleteWidTools(recParam);
		deleteWidParts(recParam);
		deleteWidImageListAndSlide(recParam);
		deleteStandardText(recParam);

		// DELETED rows are removed only after all the controls they listed have been deleted.
		deleteOrderHtRefRecords(recParam);
		removeSlideReferencesFromOrderOperControls(recParam);
		updateOrderStdTextVariables(recParam);
		
		file.deleteAllMMHtrefObjetReference(orderOperStepMMObjectImageList, null);
		
		return rollupBuyoff;
	}

	/**
	 * Runs only when an order id and a level-two table are set, so plan blocks skip it. ORDER TEXT
	 * is rewritten to ORDER: OrderPlanText passes ORDER, and operation blocks pass OPER unchanged.
	 */
	protected void deleteStandardText(ReconcileParam recParam) {
		if (!StringUtils.isEmpty(recParam.orderId) && !StringUtils.isEmpty(recParam.level2Table)) {
			htReferenceTextDao.deleteOrderStandardTextWithNoReference(recParam.orderId, recParam.operationKey, 
					recParam.level2Table.replace("ORDER TEXT", "ORDER"));
		}
	}

	/**
	 * For order operation UDV references without a sub variable, reads the pasted standard text's
	 * default value and inserts it, raising MFI_67146 when it is empty.
	 */
	protected void updateOrderStdTextVariables(ReconcileParam recParam) {
		//Inserts default values for the sub variables that are missing from
		//standard text pasted into the text block.
		String refObjectType = "Udv";
		String oldUrlPrefixes[] = {"MFI_7772", "MFI_7762", "MFI_2010713", "MFI_7579"};
		String stdTextRefId;
		List widRefTextSubVariables =  htReferenceTextDao.selectWidOperationReferenceTextWithNoSubVariables(recParam.orderId, recParam.operationKey, recParam.stepKey, StringUtils.upperCase(refObjectType), oldUrlPrefixes, recParam.blockId, recParam.textType);
		
		ListIterator widRefTextSubVariablesIterator = widRefTextSubVariables.listIterator();
		while(widRefTextSubVariablesIterator.hasNext()) {
			Map widRefTextSubVariablesRow = (Map) widRefTextSubVariablesIterator.next();
			String stdTextUDVRefId = (String) widRefTextSubVariablesRow.get("REF_ID");
			String stdTextObjectId = (String) widRefTextSubVariablesRow.get("OBJECT_ID");
			String stdTextTextType = (String) widRefTextSubVariablesRow.get("TEXT_TYPE");
			String stdTextSourceReferenceId = getTextSourceReferenceId(stdTextObjectId);
			checkIsPastedStandardTextWithVariables(stdTextSourceReferenceId, stdTextUDVRefId);
			stdTextRefId = getTextSourceObjectId(stdTextObjectId);
			String sourceObjectIdPlus = htReferenceTextDao.selectWidOperationReferenceTextObjectId(recParam.orderId, recParam.operationKey, recParam.stepKey, "STDTEXT", recParam.blockId, stdTextTextType, stdTextRefId);
			String sourceObjectId = getTextSourceObjectId(sourceObjectIdPlus);
			String defaultValue = getDefaultValueForStandardText(stdTextSourceReferenceId, sourceObjectId);
			if (StringUtils.isEmpty(defaultValue)) {
				message.raiseError("MFI_67146");
			} else {
				widOperationDao.insertOperationTextSubVariable(recParam.orderId, recParam.operationKey, recParam.stepKey, stdTextTextType, stdTextUDVRefId, defaultValue, stdTextUDVRefId, stdTextUDVRefId, ContextUtil.getUsername(), "INSERTED");
			}
		}
	}

	/**
	 * Removes multimedia links of slides no longer referenced, then the standard text rows
	 * collected in widStandardText, and finally the DELETED reference rows.
	 */
	protected void deleteOrderHtRefRecords(ReconcileParam recParam) {
		// find the slide_id & slide_emb_ref_id of the multimedia references that are no longer referenced
		// and delete them
		List mmHtrefList = htReferenceTextDao.selectMultimediaHtReferenceWithNoReference(recParam.orderId, recParam.operationKey, recParam.stepKey);
		Iterator mmHtrefIterator = mmHtrefList.listIterator(); 
		while(mmHtrefIterator.hasNext()) {
			Map mmtHtrefMap = (Map) mmHtrefIterator.next();
			//get the slide_id and slide_emb_ref_id and delete 
			String slideId = (String) mmtHtrefMap.get("SLIDE_ID");
			String slideEmbeddedRefId = (String) mmtHtrefMap.get("SLIDE_EMBEDDED_REF_ID");
			stepDao.deleteMMHtRef(slideId,slideEmbeddedRefId);
		}
		
		Iterator standardTextIterator = recParam.widStandardText.listIterator(); //get rid of the std text rows.
		while(standardTextIterator.hasNext()) {
			String standardTextReferenceId = (String) standardTextIterator.next();
			widStandardTextDao.deleteStandardText(recParam.orderId, recParam.operationKey, recParam.stepKey, standardTextReferenceId);
		}

		//This removes the reference text rows marked as DELETED
		widOperationDao.deleteWidOperationReferenceText(recParam.orderId, recParam.operationKey, recParam.stepKey, recParam.getBlockId(), "DELETED");
	}

	/**
	 * Sorts each DELETED order reference row into recParam's lists. UDVs go by url prefix into
	 * buyoffs, data collections, tools, parts, illustrations or standard text; CAD drawings go in
	 * with both reference and object id; slides go in by reference id. Other types, and UDVs with
	 * unknown prefixes, are ignored.
	 */
	protected void addControlRefIdToReconcileParams(ReconcileParam recParam, List widReferenceTextInformation) {
		ListIterator widReferenceTextIterator = widReferenceTextInformation.listIterator();
		while(widReferenceTextIterator.hasNext()) {
			Map widReferenceTextRow = (Map) widReferenceTextIterator.next();
			String tableType = (String) widReferenceTextRow.get("TABLE_TYPE");
			String widUrlPrefix = (String) widReferenceTextRow.get("URL_PREFIX");
			String widRefId = (String) widReferenceTextRow.get("REF_ID");
			String widObjectId = (String) widReferenceTextRow.get("OBJECT_ID");
			String widObjectType = (String) widReferenceTextRow.get("OBJECT_TYPE");
			
			// Only TEXT rows are checked for CAD content, so a slide from another table type stays
			// SLIDE.
			if(StringUtils.equalsIgnoreCase(tableType, "TEXT")){
				widObjectType = this.getHTReferenceObjectType(widObjectId, widObjectType);
			}
			
			// In the reinstall part case a part reference is handled like a Udv reference
			if(recParam.isReinstallPartCase() && SoluminaUtils.stringEquals(widObjectType, "PART")) {
				// PART rows then go through the UDV prefix tests below, so a part with a known
				// part prefix is queued for deletion.
				widObjectType = "Udv";
			}
			
			// The url prefix predicates are tried in a fixed order, and the first match decides
			// the list.
			if (StringUtils.equalsIgnoreCase(widObjectType, StringUtils.upperCase("Udv"))) {
				if (isBuyoffUrlPrefix(widUrlPrefix)) {
					recParam.widBuyoffs.add(widRefId);
				} else if (isDataCollectionUrlPrefix(widUrlPrefix)) {
					recParam.widDataCollections.add(widRefId);
				} else if (isToolUrlPrefix(widUrlPrefix)) {
					recParam.widTools.add(widRefId);
				} else if (isPartUrlPrefix(widUrlPrefix)) {
					recParam.widParts.add(widRefId);
				} else if (isIllustrationUrlPrefix(widUrlPrefix)) {
					// This is for the MMOBJECT table.
					recParam.widImageList.add(widRefId);
				} else if (SoluminaUtils.stringEquals(widUrlPrefix, "MFI_7772") || 
						   SoluminaUtils.stringEquals(widUrlPrefix, "MFI_7762") || 
						   SoluminaUtils.stringEquals(widUrlPrefix, "MFI_2010713")) { 
					recParam.widStandardText.add(widRefId);
				}
			} else if (StringUtils.equalsIgnoreCase(widObjectType, "CADDRAWING")) {
				recParam.widDrawings.add(widRefId);
				recParam.widDrawingObjects.add(widObjectId);
			} else if (StringUtils.equalsIgnoreCase(widObjectType, "SLIDE")) {
				recParam.widSlideList.add(widRefId);
			}
		}
	}

	/**
	 * Clears slide references on the buyoff, data collection, tool and part rows of the operation
	 * that no longer have a reference, using the current alteration id.
	 */
	protected void removeSlideReferencesFromOrderOperControls(ReconcileParam recParam) {
		//remove the slide information from the Operation's controls( Buyoffs, dat-cols, tools and parts)
		String alterationId = this.getAlteration(recParam.orderId, recParam.operationKey);
		htReferenceTextDao.updateOrderOperBuyoffWithNoReferenceToSlide(recParam.orderId, recParam.operationKey, recParam.stepKey, alterationId);
		htReferenceTextDao.updateOrderOperDatColWithNoReferenceToSlide(recParam.orderId, recParam.operationKey, recParam.stepKey, alterationId);
		htReferenceTextDao.updateOrderOperToolWithNoReferenceToSlide(recParam.orderId, recParam.operationKey, recParam.stepKey, alterationId);
		htReferenceTextDao.updateOrderOperPartWithNoReferenceToSlide(recParam.orderId, recParam.operationKey, recParam.stepKey, alterationId);
	}

	/**
	 * Deletes the order data collections of each queued reference; a collected one raises
	 * MFI_57876. For each serial data collection, the variables go before the serial row, followed
	 * by the formula rows and any slide link. The data collection information and unused template
	 * slides go after that, and an integrity violation raises MFI_55293.
	 */
	protected void deleteWidDataCollection(ReconcileParam recParam) {
		
		Iterator dataCollectionsIterator = recParam.widDataCollections.listIterator();
		while(dataCollectionsIterator.hasNext()) {
			String dataCollectionReferenceId = (String) dataCollectionsIterator.next();
			
			boolean dataCollectionIsDone = widDataCollectionDao.selectIsDataCollectionDone(recParam.orderId, recParam.operationKey, recParam.stepKey, dataCollectionReferenceId);
			if(dataCollectionIsDone) {
				message.raiseError("MFI_57876");
			}
			
			List dataCollectionIds = widDataCollectionDao.selectDataCollectionIds(recParam.orderId, recParam.operationKey, recParam.stepKey, dataCollectionReferenceId);
			ListIterator dataCollectionIdIterator = dataCollectionIds.listIterator();
			while(dataCollectionIdIterator.hasNext()) {
				Map dataCollectionIdRow = (Map) dataCollectionIdIterator.next();
				String serialDataCollectionId = (String) dataCollectionIdRow.get("DAT_COL_ID");
				
				orderDao.deleteSerialVariables(recParam.orderId, recParam.operationKey, recParam.stepKey, serialDataCollectionId);
				widDataCollectionDao.deleteSerialDataCollection(recParam.orderId, recParam.operationKey, recParam.stepKey, serialDataCollectionId);//delete serial dc after variables
				//deleting FORMULA related entries if exist
				sfwidCdcVariableDao.deleteOperationDataCollectionFormulaVariable(recParam.orderId, recParam.operationKey, recParam.stepKey, serialDataCollectionId);
				sfwidCdcVariableDao.deleteOperationDataCollectionFormulaDescription(recParam.orderId, recParam.operationKey, recParam.stepKey, serialDataCollectionId);
				
				try {
					Map slideInfoMap = widOperationDao.selectSlideInformation(recParam.orderId, recParam.operationKey, recParam.stepKey, serialDataCollectionId, null, null, null, null, "DC", "SFWID_OPER_DAT_COL");
					String slideId = (String) slideInfoMap.get("SLIDE_ID");
					String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
					if(StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
						stepDao.deleteMMHtRef(slideId,slideEmbeddedRefId);
					}
				} catch (EmptyResultDataAccessException e) {
					//there is no slide associated to this, thus no slide to be deleted
					logger.debug(e.getMessage(), e);
				}
			}
			try {
				// The list is read before the delete, so its TEMPLATE_FILE_ID values are still
				// available after it.
				List operationDataCollection = sfwidStepDao.selectOperationDataCollection(recParam.orderId, recParam.operationKey, recParam.stepKey, dataCollectionReferenceId, null);
				widDataCollectionDao.deleteDataCollectionInformation(recParam.orderId, recParam.operationKey, recParam.stepKey, dataCollectionReferenceId);
				
				for(Object obj : operationDataCollection) {
					Map m = (Map)obj;
					String templateFileId = (String)m.get("TEMPLATE_FILE_ID");
					boolean isExists = widDataCollectionDao.isExistsTemplateFile(templateFileId);
					if (!isExists){
						htReferenceTextDao.deleteSlide(templateFileId);
					}
				}
			} catch(DataIntegrityViolationException e) {
				//the data collection is still referenced and cannot be deleted
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_55293");
			}
		}
    }

	/**
	 * Deletes the order parts of each queued reference: the slide links of each part, found by
	 * part data collection id and reference designator, then the part rows through the private
	 * overload.
	 */
	protected void deleteWidParts(ReconcileParam recParam) {
		Iterator i = recParam.widParts.listIterator(); 
		while(i.hasNext()) {
			String refId = (String) i.next();
	
			//get the PLND_ITEM_ID for all of the parts being deleted.
			List partList = widOperationDao.selectPartInfo(recParam.orderId, recParam.operationKey, recParam.stepKey, refId);
			Iterator partIterator = partList.listIterator();
			while(partIterator.hasNext()) {
				Map partMap = (Map) partIterator.next();
				String itemId = (String) partMap.get("PLND_ITEM_ID");
				String referenceDesignator = (String) partMap.get("REF_DES");
				String partDataCollectionId = (String) partMap.get("PART_DAT_COL_ID");
				
				try {
					Map slideInfoMap = widOperationDao.selectSlideInformation(recParam.orderId, recParam.operationKey, recParam.stepKey, null, null, null, partDataCollectionId, referenceDesignator, "PART", "SFWID_OPER_ITEMS");
					String slideId = (String) slideInfoMap.get("SLIDE_ID");
					String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
					if(StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
						stepDao.deleteMMHtRef(slideId,slideEmbeddedRefId);
					}
				} catch (EmptyResultDataAccessException e) {
					//there is no slide associated to this, thus no slide to be deleted
					logger.debug(e.getMessage(), e);
				}
			}
			deleteWidParts(recParam.orderId, recParam.operationKey, recParam.stepKey, refId);
		}
    }

	/**
	 * Deletes one part reference. A done part raises an error, serial part data is removed per
	 * part data collection id, and inaccessible parts raise an error; the part information is
	 * removed last. deleteDiscPart shares this method.
	 */
	private void deleteWidParts(String orderId, Number operationKey,
			Number stepKey, String refId) {
        boolean isPartDone = widOperationDao.selectIsPartDone(orderId, operationKey, stepKey, refId);
		if (isPartDone) {
			message.raiseError("MFI_519E7A09F8784EE8E0440003BA041A64");
		}
        
        ListIterator partIds = htReferenceTextDao.selectParts(orderId, operationKey, stepKey, refId).listIterator();
		while (partIds.hasNext()) {
			Map part = (Map) partIds.next();					
			
			//Deleting Part Description + other Part details from Ref Des
			widOperationDao.deleteSerialPartInformation(orderId, operationKey, stepKey, (String)part.get("PART_DAT_COL_ID"));			
		}
        
        //Check for inaccessible and deletable Parts
        boolean toolsExist = htReferenceTextDao.selectOrderUnaccessibleParts(orderId, operationKey, stepKey, refId);
        if (toolsExist) {
        	message.raiseError("MFI_78C47DEF34AC4324BC4E6CABF1AAB4E0");
        }
		
		//Deleting Reference Designator & Description
		widOperationDao.deletePartInformation(orderId, operationKey, stepKey, refId);
	}

	/**
	 * Illustrations and slides are removed with the same multimedia object call, keyed by
	 * reference id.
	 */
	protected void deleteWidImageListAndSlide(ReconcileParam recParam) {

		//Delete the illustrations
		Iterator i = recParam.widImageList.listIterator();
		while(i.hasNext()) {
			String refId = (String) i.next();
			widOperationDao.deleteMMObjectInformation(recParam.orderId, recParam.operationKey, recParam.stepKey , refId);
		}
		//Delete the slides
		Iterator widSlideListIterator = recParam.widSlideList.iterator();
		while(widSlideListIterator.hasNext()) {
			String refId = (String) widSlideListIterator.next();
			widOperationDao.deleteMMObjectInformation(recParam.orderId, recParam.operationKey, recParam.stepKey , refId);
		}
	}

	/**
	 * Deletes the order tools of each queued reference: each tool's slide link, then the tool rows
	 * through the private overload.
	 */
	protected void deleteWidTools(ReconcileParam recParam) {
		Iterator i = recParam.widTools.listIterator();
		while (i.hasNext()) {
			String refId = (String) i.next();
			
			//get the TOOL_IDs for the tools to be deleted.
			List toolList = widOperationDao.selectToolInfo(recParam.orderId, recParam.operationKey, recParam.stepKey, refId);
			Iterator toolIterator = toolList.listIterator();
			while(toolIterator.hasNext()) {
				Map toolMap = (Map) toolIterator.next();
				String toolId = (String) toolMap.get("TOOL_ID");
				
				try {
					Map slideInfoMap = widOperationDao.selectSlideInformation(recParam.orderId, recParam.operationKey, recParam.stepKey, null, null, toolId, null, null, "TOOL", "SFWID_OPER_TOOL");
					String slideId = (String) slideInfoMap.get("SLIDE_ID");
					String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
					if(StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
						stepDao.deleteMMHtRef(slideId,slideEmbeddedRefId);
					}
				} catch (EmptyResultDataAccessException e) {
					//there is no slide associated to this, thus no slide to be deleted
					logger.debug(e.getMessage(), e);
				}
			}
			deleteWidTools(recParam.orderId, recParam.operationKey, recParam.stepKey, refId);
		}
	}

	/**
	 * Deletes one tool reference. A done tool raises an error, serial tool data is removed per
	 * tool id, and inaccessible tools raise an error; the tool information goes last.
	 * deleteDiscTool shares this method.
	 */
	private void deleteWidTools(String orderId, Number operationKey,
			Number stepKey, String refId) {
		
		boolean isToolDone = widOperationDao.selectIsToolDone(orderId, operationKey, stepKey, refId);
        if (isToolDone) {
        	message.raiseError("MFI_51757B5D8CCB003CE0440003BA041A64");
		}
		
		ListIterator toolIds = htReferenceTextDao.selectTools(orderId, operationKey, stepKey, refId).listIterator();
		while (toolIds.hasNext()) {
			Map tool = (Map) toolIds.next();					
			
			//Deleting Tool Description + other Tool details from Ref Des
			widOperationDao.deleteSerialToolInformation(orderId, operationKey, stepKey, (String)tool.get("TOOL_ID"));			
		}
		
		//Check for inaccessible and deletable tools
		boolean toolsExist = htReferenceTextDao.selectOrderUnaccessibleTools(orderId, operationKey, stepKey, refId);
		if (toolsExist) {
			message.raiseError("MFI_78C47DEF34AC4324BC4E6CABF1AAB4E0");
		}
		
		//Deleting Reference Designator & Description
		widOperationDao.deleteToolInformation(orderId, operationKey, stepKey, refId);
	}

	/**
	 * Deletes the order buyoffs of each queued reference; an accepted buyoff raises MFI_56620. The
	 * result is true whenever widBuyoffs is non-empty, because the flag is set after each
	 * reference is processed.
	 */
	protected boolean deleteWidBuyoffs(ReconcileParam recParam) {
		boolean rollupBuyoff = false;
		Iterator buyoffsIterator = recParam.widBuyoffs.listIterator();
		while(buyoffsIterator.hasNext()) {
			String buyoffReferenceId = (String) buyoffsIterator.next();
			boolean buyoffAccepted = widBuyoffDao.selectIsBuyoffAccepted(recParam.orderId, recParam.operationKey, recParam.stepKey, buyoffReferenceId);
			if(buyoffAccepted) {
				message.raiseError("MFI_56620");
			}
			
			// For each buyoff id, serial data is removed before the slide link.
			List buyoffIdList = htReferenceTextDao.selectBuyoffId(recParam.orderId, recParam.operationKey, recParam.stepKey, buyoffReferenceId);
			ListIterator buyoffIdIterator = buyoffIdList.listIterator();
			while(buyoffIdIterator.hasNext()) {
				Map buyoffIdMap = (Map) buyoffIdIterator.next();
				String buyoffId = (String) buyoffIdMap.get("BUYOFF_ID");
				
				//Delete serial support information such as accepted_by, stamps, buyoff data and other.
				widBuyoffDao.deleteSerialBuyoffInformation(recParam.orderId, recParam.operationKey, recParam.stepKey, buyoffId);
				// an EmptyResultDataAccessException is thrown when there is no slide
				// associated to the buyoff
				try {
					Map slideInfoMap = widOperationDao.selectSlideInformation(recParam.orderId, recParam.operationKey, recParam.stepKey, null,buyoffId,null,null,null,"Buyoff","SFWID_OPER_BUYOFF");
					String slideId = (String) slideInfoMap.get("SLIDE_ID");
					String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
					if(StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
						stepDao.deleteMMHtRef(slideId,slideEmbeddedRefId);
					}
				} catch (EmptyResultDataAccessException e) {
					//there is no slide associated to this, thus no slide to be deleted
					logger.debug(e.getMessage(), e);
				}
			}
			
			//Deleting all Buyoff details from Ref Des
			widBuyoffDao.deleteBuyoffInformation(recParam.orderId, recParam.operationKey, recParam.stepKey, buyoffReferenceId);
			rollupBuyoff = true;
		}
		return rollupBuyoff;
	}

    /**
     * Check if the orders are referencing plan control and update the text
     * accordingly.
     * 
     * @param orderId
     * @param blockId
     */
    protected void checkOrderPlanReferences(String orderId, String blockId) {
        // Reads the DELETED references and images before deleting, then removes the rows, the
        // unreferenced multimedia objects, the images and the sub variables of the deleted
        // references. It then inserts default sub variables for pasted standard text and finally
        // deletes slides that no other SLIDE reference uses.
        List orderReferenceText = orderDao.selectOrderReferenceTextReferenceIds(
                orderId, blockId, "DELETED");

        List orderTextMMObjectImageList = orderDao
                .selectHtReferenceOrderTextObjects(orderId, blockId,
                        "RECONCILE");

        orderDao.deleteOrderReferenceText(orderId, blockId, "DELETED");

        orderDao.deleteOrderTextMMObjectsWithNoReference(orderId, blockId);

        file.deleteAllMMHtrefObjetReference(orderTextMMObjectImageList, null);

        ListIterator orderReferenceTextIterator = orderReferenceText
                .listIterator();
        Map orderReferenceTextRow = null;
        String orderReferenceId = null;
        while (orderReferenceTextIterator.hasNext()) {
            orderReferenceTextRow = (Map) orderReferenceTextIterator.next();
            orderReferenceId = (String) orderReferenceTextRow.get("REF_ID");
            orderDao.deleteOrderTextSubVariables(orderId, orderReferenceId);
        }

        // Url prefixes passed to the lookup of order text UDV references without sub variables.
        String[] orderUrlPrefixes = new String[3];
        orderUrlPrefixes[0] = "MFI_7775";
        orderUrlPrefixes[1] = "MFI_2010710";
        orderUrlPrefixes[2] = "MFI_7579";

        List orderTextSubVariables = orderDao
                .selectOrderReferenceTextWithNoSubVariables(orderId,
                        StringUtils.upperCase("Udv"), orderUrlPrefixes, blockId);

        ListIterator orderTextSubVariablesIterator = orderTextSubVariables
                .listIterator();
        Map orderTextSubVariablesRow = null;
        String orderTextSubVarRefId = null;
        String orderTextSubVarObjectId = null;
        String stdTextTextType = null;
        String orderTextSourceReferenceId = null;
        String stdTextRefId = null;
        String sourceObjectIdPlus = null;
        String sourceObjectId = null;
        String defaultValue = null;
        while (orderTextSubVariablesIterator.hasNext()) {
            orderTextSubVariablesRow = (Map) orderTextSubVariablesIterator
                    .next();
            orderTextSubVarRefId = (String) orderTextSubVariablesRow
                    .get("REF_ID");
            orderTextSubVarObjectId = (String) orderTextSubVariablesRow
                    .get("OBJECT_ID");
            stdTextTextType = (String) orderTextSubVariablesRow
                    .get("TEXT_TYPE");
            orderTextSourceReferenceId = getTextSourceReferenceId(orderTextSubVarObjectId);
            checkIsPastedStandardTextWithVariables(orderTextSourceReferenceId,
                    orderTextSubVarRefId);

            stdTextRefId = getTextSourceObjectId(orderTextSubVarObjectId);
            sourceObjectIdPlus = orderDao.selectWidOrderReferenceTextObjectId(
                    orderId, "STDTEXT", blockId, stdTextTextType, stdTextRefId);
            sourceObjectId = getTextSourceObjectId(sourceObjectIdPlus);

            defaultValue = getDefaultValueForStandardText(
                    orderTextSourceReferenceId, sourceObjectId);

            if (StringUtils.isEmpty(defaultValue)) {
                message.raiseError("MFI_67146");
            } else {
                // Sub variables are inserted with the fixed PLANNING text type and the reference
                // id in three positions.
                orderDao.insertOrderTextSubVariable(orderId, "PLANNING",
                        orderTextSubVarRefId, defaultValue, orderTextSubVarRefId, orderTextSubVarRefId, ContextUtil
                                .getUsername()); // setup variables using text substitution definition 
            }

        }

        Map referenceTextRow = null;
        String objectId = null;
        String acquireExpress = null;
        boolean multiMediaObjectHasReference = false;
        orderReferenceTextIterator = orderReferenceText.listIterator();
        while (orderReferenceTextIterator.hasNext()) {
            referenceTextRow = (Map) orderReferenceTextIterator.next();
            objectId = (String) referenceTextRow.get("OBJECT_ID");
            try {
                acquireExpress = htReferenceTextDao.selectObjectDetail(objectId);
    
                if (SoluminaUtils.stringEquals(acquireExpress, "Y")) {
                    multiMediaObjectHasReference = multiMediaObject
                    		// SFCORE_MULM_HREF Check if the reference exists or not
                            .hasMultiMediaObjectReference(objectId, "SLIDE");
    
                    if (!multiMediaObjectHasReference) {
                    	// SFCORE_MMOBJ Deleted from the text if there is no other MM reference.
                        htReferenceTextDao.deleteSlide(objectId);
                    }
                }
            } catch (EmptyResultDataAccessException e) {
            	logger.debug(e.getMessage(),e);
            }
        }
    }

    /**
     * Check if a discrepancy's disposition instructions are referencing plan
     * control and update the text accordingly.
     * 
     * @param discrepancyId
     * @param discrepancyLineNumber
     */
    protected void checkDiscrepancyReferences(String discrepancyId,
            Number discrepancyLineNumber) {
        // Reconciles a discrepancy item's disposition instructions against its text and the order
        // operation they were appended to. Controls missing from the text are deleted from that
        // operation, while present ones have suspect states cleared. Multimedia objects missing
        // from the text are deleted, default sub variables are inserted and the block status is
        // reset. blockId ends up as the BLOCK_ID of the last row read, and with no rows it stays
        // null.
        String textType = selectDiscrepancyItemDispositionInstructionTextType(
                discrepancyId, discrepancyLineNumber);

        String text = discrepancyDao.selectText(discrepancyId,
                discrepancyLineNumber, textType);

        Map discrepancyItemInformation = htReferenceTextDao
                .selectDiscrepancyItemInformation(discrepancyId,
                        discrepancyLineNumber);

        // The append target order, operation and step are the keys of every order-side delete
        // below.
        String appendOrderId = (String) discrepancyItemInformation
                .get("DISP_ORDER_ID");
        Number appendOperationKey = (Number) discrepancyItemInformation
                .get("APPEND_TO_OPER_KEY");
        Number appendStepKey = (Number) discrepancyItemInformation
                .get("APPEND_TO_STEP_KEY");

        List discrepancyItemHtReferenceTextList = htReferenceTextDao
                .selectDiscrepancyItemHtReferenceTextInformation(discrepancyId,
                        discrepancyLineNumber, textType);

        Iterator discrepancyItemHtRefTextIter = discrepancyItemHtReferenceTextList
                .listIterator();

        String blockId = null;

        // The controls pass consumes its iterator; the multimedia pass makes a fresh iterator from
        // the same list.
        blockId = deleteControlsIfNotInSffndHtrefDiscItemText(discrepancyId,
                discrepancyLineNumber, textType, text, appendOrderId,
                appendOperationKey, appendStepKey, discrepancyItemHtRefTextIter,
                blockId);

        blockId = deleteMMObjectReferencesIfNotInSffndHtrefDiscItemText(
                discrepancyId, discrepancyLineNumber, text, appendOrderId,
                appendOperationKey, appendStepKey,
                discrepancyItemHtReferenceTextList, blockId);

        String[] oldUrlPrefixes = new String[5];
        oldUrlPrefixes[0] = "MFI_7772";
        oldUrlPrefixes[1] = "MFI_7762";
        oldUrlPrefixes[2] = "MFI_2010713";
        oldUrlPrefixes[3] = "MFI_7579";
        oldUrlPrefixes[4] = "MFI_C8F4A6F64DBA4A649CCD56BCC7316B4C";
        insertDiscItemTextSubVariables(discrepancyId, blockId,
                discrepancyLineNumber, oldUrlPrefixes);

        updateDiscItemEditBlockStatus(discrepancyId, discrepancyLineNumber,
                blockId);

    }

    /**
     * Validate and delete all the MM Object references in SFFND_HREF_DISC_ITEM_TEXT
     * 
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param text
     * @param appendOrderId
     * @param appendOperationKey
     * @param appendStepKey
     * @param discrepancyItemHtReferenceTextList
     * @param blockId
     * @return the block id of the last processed row
     */
    protected String deleteMMObjectReferencesIfNotInSffndHtrefDiscItemText(
    		String discrepancyId,
            Number discrepancyLineNumber,
            String text,
            String appendOrderId,
            Number appendOperationKey,
            Number appendStepKey,
            List discrepancyItemHtReferenceTextList,
            String blockId) {
    	// Checks each reference's multimedia objects and deletes those whose reference id no
    	// longer appears in the text, skipping controls and placements. UDV rows other than the
    	// two substitute constants must have an object id, else MFI_51442 is raised.
    	Iterator discrepancyItemHtRefTextMmObjectIter;
    	discrepancyItemHtRefTextMmObjectIter = discrepancyItemHtReferenceTextList
    	        .listIterator();

    	/*
    	 * delete the image list if the image list is not in the summary text.
    	 */
    	while (discrepancyItemHtRefTextMmObjectIter.hasNext()) {
    	    String discItemRefTextObjectName;
    	    String discItemRefTextReferenceId;
    	    String discItemRefTextUrlPrefix;


    	    Map row = (Map) discrepancyItemHtRefTextMmObjectIter.next();
    	    discItemRefTextObjectName = (String) row.get("OBJECT_NAME");
    	    discItemRefTextReferenceId = (String) row.get("REF_ID");
    	    blockId = (String) row.get("BLOCK_ID");
    	    discItemRefTextUrlPrefix = (String) row.get("URL_PREFIX");
    	    List imageList = discrepancy
    	            .selectDiscrepancyMMObjects(discrepancyId, discrepancyLineNumber,
    	                    discItemRefTextReferenceId, blockId, null);

    	    if (SoluminaUtils.stringEquals(StringUtils.upperCase("Udv"),StringUtils
    			.upperCase(discItemRefTextObjectName))
    			&& !SoluminaUtils.stringEquals(discItemRefTextUrlPrefix, DISC_ITEM_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV)
    			&& !SoluminaUtils.stringEquals(discItemRefTextUrlPrefix, DISC_ITEM_STANDARD_TEXT_SUBSTITUTE_ILLUSTRATION_UDV)) {
    			// The first multimedia row's OBJECT_ID is the one checked; an empty list counts as
    			// missing.
    			Map tempMap = imageList.isEmpty() ? null : (Map) imageList.get(0);
    			String objId = (tempMap == null) ? null : (String) tempMap.get("OBJECT_ID");
    			if(StringUtils.isEmpty(objId))
    			{
    				message.raiseError("MFI_51442");
    			}
    		}
    	    /*
    	     * Only references missing from the text are deleted; Buyoff, Data
    	     * Collection, Tool, Part and placement references are skipped.
    	     */
    	    if (StringUtils.indexOf(text, discItemRefTextReferenceId) == -1) {
    	    	// The url prefixes that validateAndDeleteUnAuthoredControlReferences routes to
    	    	// buyoff and data collection deletes are kept here, as are tools, the part prefix
    	    	// and disposition placements.
    	    	if (!SoluminaUtils.stringEquals("MFI_1086",discItemRefTextUrlPrefix)
    	                && !SoluminaUtils.stringEquals(discItemRefTextUrlPrefix, "MFI_1184")
    	                && !SoluminaUtils.stringEquals("TOOL",discItemRefTextObjectName)
    	                && !SoluminaUtils.stringEquals(discItemRefTextUrlPrefix, "MFI_5204EA26C66E24D0E0440003BA041A64")
    	                && !SoluminaUtils.stringEquals("DISP_PLCMNT",discItemRefTextObjectName)) {
    	    		
    	            /*
                	 * delete the WID operation MM object information
                	 */
    	        	widOperationDao.deleteMMObjectInformation(
    	        			appendOrderId,
    	        			appendOperationKey,
    	        			appendStepKey,
    	        			discItemRefTextReferenceId);

                	// The images of this reference are deleted right after its multimedia object
                	// information.
                	file.deleteAllMMHtrefObjetReference(imageList, null);
                }
    	    }
   	    } // end of while loop
    	
        return blockId;
    }

    /**
     * Validate and delete all the control references in SFFND_HREF_DISC_ITEM_TEXT whose controls may not exist
     * in the WID controls like Data Collections, buyoff and its slides.
     * 
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param textType
     * @param text
     * @param appendOrderId
     * @param appendOperationKey
     * @param appendStepKey
     * @param discrepancyItemHtRefTextIter
     * @param blockId
     * @return the block id of the last processed row
     */
    protected String deleteControlsIfNotInSffndHtrefDiscItemText(
            String discrepancyId,
            Number discrepancyLineNumber, 
            String textType,
            String text, 
            String appendOrderId,
            Number appendOperationKey,
            Number appendStepKey,
            Iterator discrepancyItemHtRefTextIter, String blockId) {
        // Iterator for SFFND_HREF_DISC_ITEM_TEXT details
        String discItemRefTextObjectId;
        String discItemRefTextObjectName;
        String discItemRefTextReferenceId;
        String discItemRefTextUrlPrefix;
        String textToBeMatched;
        // For each row, references missing from the text are deleted by type, and those still
        // present have their suspect state cleared; blockId is overwritten from every row read.
        while (discrepancyItemHtRefTextIter.hasNext()) {
            Map row = (Map) discrepancyItemHtRefTextIter.next();
            discItemRefTextObjectId = (String) row.get("OBJECT_ID");
            discItemRefTextObjectName = (String) row.get("OBJECT_NAME");
            discItemRefTextReferenceId = (String) row.get("REF_ID");

            /*
             * Used ",REF_ID=" instead of ",REF_ID" as this code was failing
             * for Tool, when it has the reference id like ",REF_ID_XYZ"
             * because ",REF_ID" exists in ",REF_ID_XYZ"
             */
            textToBeMatched = ",REF_ID="+discItemRefTextReferenceId;
            
            blockId = (String) row.get("BLOCK_ID");
            discItemRefTextUrlPrefix = (String) row.get("URL_PREFIX");

            if (okToDeleteReferences(text, discItemRefTextObjectName,
                    discItemRefTextReferenceId, textToBeMatched)) {
                /*
                 * Validate each control type and delete for each control
                 * type separately
                 */
                validateAndDeleteUnAuthoredControlReferences(discrepancyId,
                        discrepancyLineNumber, textType, appendOrderId,
                        appendOperationKey, appendStepKey,
                        discItemRefTextObjectName, discItemRefTextReferenceId,
                        discItemRefTextUrlPrefix);
            } else {

                /*
                 * update last actions from Suspect to Update or insert based
                 * on the text values and ADD_UPD flag
                 */
                updateDCLastActionFromSuspectToUpdOrIns(appendOrderId,
                        appendOperationKey, appendStepKey,
                        discItemRefTextObjectId, discItemRefTextObjectName,
                        discItemRefTextUrlPrefix);

            }
        }
        return blockId;
    }

    /**
     * update last actions from Suspect to Update or insert based on the text
     * values and ADD_UPD flag 
     * 
     * @param appendOrderId
     * @param appendOperationKey
     * @param appendStepKey
     * @param discItemRefTextObjectId
     * @param discItemRefTextObjectName
     * @param discItemRefTextUrlPrefix
     */
    protected void updateDCLastActionFromSuspectToUpdOrIns(
            String appendOrderId, Number appendOperationKey,
            Number appendStepKey, String discItemRefTextObjectId,
            String discItemRefTextObjectName, String discItemRefTextUrlPrefix) {

        // Clears the suspect state of a control that is still referenced: buyoffs, data
        // collections and tools by object name, parts by url prefix; any other reference is left
        // unchanged.
        if (SoluminaUtils.stringEquals(StringUtils.upperCase("Buyoff"),discItemRefTextObjectName)) {
            widBuyoffDao.updateSuspectedBuyoffsToInsertedOrUpdated(
                    discItemRefTextObjectId, appendOrderId, appendOperationKey,
                    appendStepKey);
        } else if (SoluminaUtils.stringEquals(StringUtils.upperCase("Data_Collection"),
                discItemRefTextObjectName)) {
            widDataCollectionDao.updateSuspectedDataCollectionsToInsertedOrUpdated(
                    discItemRefTextObjectId, appendOrderId, appendOperationKey,
                    appendStepKey);
        } else if (SoluminaUtils.stringEquals("TOOL",discItemRefTextObjectName)) {
            htReferenceTextDao
                    .updateSuspectedComponents(appendOrderId, appendOperationKey,
                            appendStepKey, "TOOL", discItemRefTextObjectId);
        } else if (SoluminaUtils.stringEquals(discItemRefTextUrlPrefix, "MFI_5204EA26C66E24D0E0440003BA041A64")) {
            htReferenceTextDao
                    .updateSuspectedComponents(appendOrderId, appendOperationKey,
                            appendStepKey, "PART", discItemRefTextObjectId);
        }

    }

    /**
     * Validate and delete all the control references whose controls may not
     * exist in the WID controls like Tools, Data Collections, Buyoffs,
     * Parts and their slides.
     * 
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param textType
     * @param appendOrderId
     * @param appendOperationKey
     * @param appendStepKey
     * @param discItemRefTextObjectName
     * @param discItemRefTextReferenceId
     * @param discItemRefTextUrlPrefix
     */
    protected void validateAndDeleteUnAuthoredControlReferences(
    		 String discrepancyId,
             Number discrepancyLineNumber, 
             String textType, 
             String appendOrderId,
             Number appendOperationKey,
             Number appendStepKey, 
             String discItemRefTextObjectName,
             String discItemRefTextReferenceId, 
             String discItemRefTextUrlPrefix) {

    	// Dispatches by url prefix: buyoff, data collection, tool, illustration (or any slide),
    	// part. Every other reference except placements and text objects just loses its reference
    	// row and standard text variable.
    	if (SoluminaUtils.stringEquals(discItemRefTextUrlPrefix, "MFI_1086")) {
            deleteDiscBuyoff(discrepancyId, discrepancyLineNumber, textType,
                    discItemRefTextReferenceId, appendOrderId, appendOperationKey,
                    appendStepKey);
        } else if (SoluminaUtils.stringEquals(discItemRefTextUrlPrefix, "MFI_1184")) {
            deleteDiscDataCollection(discrepancyId, discrepancyLineNumber,
                    textType, discItemRefTextReferenceId, appendOrderId,
                    appendOperationKey, appendStepKey);
        } else if (SoluminaUtils.stringEquals(discItemRefTextUrlPrefix,"MFI_5203A09C5BBE48ECE0440003BA041A64")) {
            deleteDiscTool(discrepancyId, discrepancyLineNumber, textType,
                    discItemRefTextReferenceId, appendOrderId, appendOperationKey,
                    appendStepKey);
        } else if (SoluminaUtils.stringEquals(discItemRefTextUrlPrefix, "MFI_B79BA871B0DF4D4CB71FC8510C48D563") 
				|| "SLIDE".equalsIgnoreCase(discItemRefTextObjectName)) {
            deleteDiscImageList(discrepancyId, discrepancyLineNumber, textType,
                    discItemRefTextReferenceId, appendOrderId, appendOperationKey,
                    appendStepKey);
        } else if (SoluminaUtils.stringEquals(discItemRefTextUrlPrefix, "MFI_5204EA26C66E24D0E0440003BA041A64")) {
            deleteDiscPart(discrepancyId, discrepancyLineNumber, textType,
                    discItemRefTextReferenceId, appendOrderId, appendOperationKey,
                    appendStepKey);

        } else if (!SoluminaUtils.stringEquals("DISP_PLCMNT",discItemRefTextObjectName)
                && !StringUtils.equalsIgnoreCase("TextObject",discItemRefTextObjectName)) {
            // placements and text objects are left untouched
            htReferenceTextDao
                    .deleteDiscrepancyItemHtReferenceText(
                             discItemRefTextReferenceId,
                             discrepancyId,
                             discrepancyLineNumber, textType);
            // The standard text variable of the reference is removed together with its reference
            // row.
            widStandardTextDao.deleteDiscStandardTextVar(discrepancyId,
                    discrepancyLineNumber, discItemRefTextReferenceId, textType);
        }
    }

    /**
     * Removes a standard text's text object references: captures its images, removes the standard
     * text when the popup reports type STDTEXT, clears the plan, operation and step area
     * references, then deletes the images. selectStandardTextPopup must return a map.
     */
    private void checkStdTextMMObjectRef(String objectId, String refId) {
        // IF the Standard Text also has a reference to Text Object be sure to
        // check for and delete it. 
        List stdTextMMObjectImageList = standardTextDao.selectStdTextTextObjects(objectId, null, null);
        Map validateObjectType = standardText.selectStandardTextPopup(objectId);
        String objectType = (String) validateObjectType.get("OBJECT_TYPE");
        if (StringUtils.equalsIgnoreCase(objectType, "STDTEXT")) {
            // delete standardtext and MMObject Reference
            standardText.removeStandardText(objectId);
        }
        // Delete the Textobject reference from Plan
        plan.onEndBlockOfPlanAreaStdText(objectId);
        // The three plan area calls run for every object id, whatever its type.
        plan.onEndBlockOfOperationAreaStdText(objectId);
        plan.onEndBlockOfStepAreaStdText(objectId);
        file.deleteAllMMHtrefObjetReference(stdTextMMObjectImageList, null);
    }

    /**
     * Delete the discrepancy related buyoff controls. 
     * 
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param textType
     * @param discItemRefTextReferenceId
     * @param appendOrderId
     * @param appendOperationKey
     * @param appendStepKey
     */
    protected void deleteDiscBuyoff(
    		String discrepancyId,
            Number discrepancyLineNumber, 
            String textType,
            String discItemRefTextReferenceId,
            String appendOrderId, 
            Number appendOperationKey,
            Number appendStepKey) {
        // IF there are any pending or open buyoff, throw an error
        if (widBuyoffDao.selectOpenOrPendingBuyoffExists(
        		discItemRefTextReferenceId, 
                appendOrderId, 
                appendOperationKey,
                appendStepKey)) {
            // An open or pending buyoff blocks the delete: MFI_39 is raised and nothing is
            // removed.
            message.raiseError("MFI_39");

        } else {
            // Delete the serial buyoffs
            htReferenceTextDao.deleteSerialOperationBuyoff(discItemRefTextReferenceId,
                    appendOrderId, appendOperationKey, appendStepKey);

            // SP_WID_OPER_BUYOFF Delete the slides associated with the control
            List slideInfoList = widOperationDao.selectSlideInformation(appendOrderId, appendOperationKey, 
            		appendStepKey, discItemRefTextReferenceId, "SFWID_OPER_BUYOFF");
            // Each slide with both ids has its embedded link removed before the buyoff row itself.
            Iterator slideInfoIterator = slideInfoList.listIterator();
            String slideId= null;
            String slideEmbeddedRefId = null;

            while (slideInfoIterator.hasNext()) {
			    Map slideInfoMap = (Map)slideInfoIterator.next();
			    slideId= (String)slideInfoMap.get("SLIDE_ID");
				slideEmbeddedRefId= (String)slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
    			if (StringUtils.isNotEmpty(slideId)
				&& StringUtils.isNotEmpty(slideEmbeddedRefId)) {
					stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
				}
            }
            // The operation buyoff goes after its serial rows and slide links, and the discrepancy
            // reference row goes last.
            htReferenceTextDao.deleteOperationBuyoff(appendOrderId,
                    appendOperationKey, appendStepKey, discItemRefTextReferenceId);
            //SFFND_HREF_DISC_ITEM_TEXT
            htReferenceTextDao
                    .deleteDiscrepancyItemHtReferenceText(discItemRefTextReferenceId,
                            discrepancyId, discrepancyLineNumber, textType);

        }

    }

	/**
	 * Delete the discrepancy images
	 * 
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param textType
	 * @param discItemRefTextReferenceId
	 * @param appendOrderId
	 * @param appendOperationKey
	 * @param appendStepKey
	 */
    @Override
	public void deleteDiscImageList(String discrepancyId,
			Number discrepancyLineNumber, String textType,
			String discItemRefTextReferenceId, String appendOrderId,
			Number appendOperationKey, Number appendStepKey) {

		// A null block id becomes the empty string, which matches no init branch, so the
		// constructor sets no tables or UDV ids and makes no DAO calls.
		ReconcileParam recParam = new ReconcileParam(null, null, null, null,
				null, null, appendOperationKey, appendStepKey, null,
				appendOrderId, textType, discrepancyId, discrepancyLineNumber);
		recParam.widImageList.add(discItemRefTextReferenceId);
		deleteWidImageListAndSlide(recParam);
		// The alteration of the append target operation scopes the slide updates below.
		String alterationId = getAlteration(appendOrderId,appendOperationKey);
		// Remaining buyoff, data collection, tool and part rows of the operation that the
		// discrepancy text no longer references get their slide information updated.
		updateSlideInfoForNonReferencedControls(discrepancyId, discrepancyLineNumber, textType, appendOrderId, 
			appendOperationKey, appendStepKey, alterationId);
		
		htReferenceTextDao
				.deleteDiscrepancyItemHtReferenceText(discItemRefTextReferenceId,
						discrepancyId, discrepancyLineNumber, textType);
	}

    /**
     * Update the slide information of the authored WID controls that are no
     * longer referenced by the discrepancy text.
     * 
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param textType
     * @param appendOrderId
     * @param appendOperationKey
     * @param appendStepKey
     * @param alterationId
     */
    protected void updateSlideInfoForNonReferencedControls(String discrepancyId,Number discrepancyLineNumber,
            String textType, String appendOrderId, Number appendOperationKey,
            Number appendStepKey,String alterationId) {
		//update authored WID buyoff slide info  for alterations
		htReferenceTextDao.updateDiscrepancyWithNoReferenceToSlide
		(appendOrderId, appendOperationKey, appendStepKey,alterationId,"SFWID_OPER_BUYOFF",discrepancyId,
				discrepancyLineNumber,textType,StringUtils.upperCase("Buyoff"),"MFI_1086");
		//update authored WID data collection slide info  for alterations
		htReferenceTextDao.updateDiscrepancyWithNoReferenceToSlide
		(appendOrderId, appendOperationKey, appendStepKey,alterationId,"SFWID_OPER_DAT_COL",discrepancyId,
				discrepancyLineNumber,textType,StringUtils.upperCase("Data_Collection"),"MFI_1184");
		//update authored WID Tool slide info for alterations
		htReferenceTextDao.updateDiscrepancyWithNoReferenceToSlide
		(appendOrderId, appendOperationKey, appendStepKey,alterationId,"SFWID_OPER_TOOL",discrepancyId,
				discrepancyLineNumber,textType,StringUtils.upperCase("Udv"),"MFI_5203A09C5BBE48ECE0440003BA041A64");
		//update authored WID Component/part slide info for alterations
		htReferenceTextDao.updateDiscrepancyWithNoReferenceToSlide
		(appendOrderId, appendOperationKey, appendStepKey,alterationId,"SFWID_OPER_ITEMS",discrepancyId,
				discrepancyLineNumber,textType,StringUtils.upperCase("Udv"),"MFI_5204EA26C66E24D0E0440003BA041A64");
    }

    /**
     * Delete the discrepancy related Data Collection information for this case.
     * 
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param textType
     * @param discItemRefTextReferenceId
     * @param appendOrderId
     * @param appendOperationKey
     * @param appendStepKey
     */
    protected void deleteDiscDataCollection(String discrepancyId,
            Number discrepancyLineNumber,
            String textType, String discItemRefTextReferenceId,
            String appendOrderId, Number appendOperationKey, Number appendStepKey) {
        // Wraps the reference in a ReconcileParam so deleteWidDataCollection can be reused; that
        // call may raise MFI_57876 or MFI_55293 before the reference row is removed.
        ReconcileParam recParam1 = new ReconcileParam(null, null, null,
                null, null, null, appendOperationKey, appendStepKey, null,
                appendOrderId, textType, discrepancyId, discrepancyLineNumber);

        recParam1.widDataCollections.add(discItemRefTextReferenceId);
        
        //delete the AUTHORED data collections in WID
        deleteWidDataCollection(recParam1);
        
        htReferenceTextDao.deleteDiscrepancyItemHtReferenceText(
        		discItemRefTextReferenceId, discrepancyId, discrepancyLineNumber,textType);
    }

    /**
     * Delete the discrepancy related Tool information.
     * 
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param textType
     * @param discItemRefTextReferenceId
     * @param appendOrderId
     * @param appendOperationKey
     * @param appendStepKey
     */
    protected void deleteDiscTool(String discrepancyId,
            Number discrepancyLineNumber,
            String textType, String discItemRefTextReferenceId,
            String appendOrderId, Number appendOperationKey, Number appendStepKey) {
    	//SFWID_OPER_TOOL
        List slideInfoList = widOperationDao.selectSlideInformation(appendOrderId, appendOperationKey, 
        		appendStepKey, discItemRefTextReferenceId, "SFWID_OPER_TOOL");
        // Slide links of the tool are removed first; the private deleteWidTools may then raise for
        // a done or inaccessible tool before the discrepancy reference row is deleted.
        Iterator slideInfoIterator = slideInfoList.listIterator();
        String slideId= null;
        String slideEmbeddedRefId = null;

        while (slideInfoIterator.hasNext()) {
		    Map slideInfoMap = (Map)slideInfoIterator.next();
		    slideId= (String)slideInfoMap.get("SLIDE_ID");
			slideEmbeddedRefId= (String)slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
			if (StringUtils.isNotEmpty(slideId)
			&& StringUtils.isNotEmpty(slideEmbeddedRefId)) {
				stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
			}
        }
        // delete the WID operation tools
        deleteWidTools(
        		appendOrderId,
        		appendOperationKey,
        		appendStepKey,
        		discItemRefTextReferenceId
        	);
        
        //SFFND_HREF_DISC_ITEM_TEXT
        htReferenceTextDao.deleteDiscrepancyItemHtReferenceText(
        		discItemRefTextReferenceId, 
        		discrepancyId, 
        		discrepancyLineNumber,
        		textType);
    }

	/**
	 * Removes a part reference of a discrepancy item: slide links first, then the part through the
	 * private deleteWidParts, which raises for a done or inaccessible part, then the reference
	 * row.
	 */
	protected void deleteDiscPart(String discrepancyId, Number discrepancyLineNumber, String textType, String discItemRefTextReferenceId,
			String appendOrderId, Number appendOperationKey, Number appendStepKey) {

		// get all slide_info blobs that reference the part
		List slideInfoList = widOperationDao.selectSlideInformation(appendOrderId, appendOperationKey, appendStepKey, discItemRefTextReferenceId,
				"SFWID_OPER_ITEMS");
		for (Iterator slideInfoIterator = slideInfoList.listIterator(); slideInfoIterator.hasNext();) {
			Map slideInfoMap = (Map) slideInfoIterator.next();
			String slideId = (String) slideInfoMap.get("SLIDE_ID");
			String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");

			// for each slide_info blob delete the part reference
			if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
				stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
			}
		}

		deleteWidParts(appendOrderId, appendOperationKey, appendStepKey, discItemRefTextReferenceId);
		htReferenceTextDao.deleteDiscrepancyItemHtReferenceText(discItemRefTextReferenceId, discrepancyId, discrepancyLineNumber, textType);
	}

	/**
	 * Removes the reference text records of a communication that its text no longer references.
	 */
	protected void checkCommunication(String communicationId) {

		// Reconciles a communication. Each reference whose id is missing from the text is deleted,
		// with its multimedia objects for UDVs and slides and with its text object part references
		// for TextObject rows. Then unreferenced multimedia objects and the captured images are
		// deleted, and an error is raised if a UDV reference without its component remains.
		final String text = communicationDao.selectCommunicationText(communicationId);
		// The RECONCILE image list is captured before any reference is deleted.
		final List communicationMMObjectImageList = communicationDao.selectCommTextMMObjectsImageList(communicationId, "RECONCILE");
		List communicationHtRefTextList = htReferenceTextDao.selectCommunicationHtReferenceTextInformation(communicationId);

		for (ListIterator communicationHtRefTextIterator = communicationHtRefTextList.listIterator(); communicationHtRefTextIterator.hasNext();) {

			Map row = (Map) communicationHtRefTextIterator.next();
			final String communicationHtRefTextReferenceId = (String) row.get("REF_ID");
			final String communicationHtRefTextObjectName = (String) row.get("OBJECT_NAME");
			final String communicationHtRefTextObjectId = (String) row.get("OBJECT_ID");
			final String textType = (String) row.get("TEXT_TYPE");
			// A null communication text counts every reference as missing, so all rows are
			// deleted.
			if (StringUtils.indexOf(text, communicationHtRefTextReferenceId) == -1) {
				// if there is a image and text object need to delete the table information also
				if (SoluminaUtils.stringEquals(communicationHtRefTextObjectName, "Udv")
						|| "SLIDE".equalsIgnoreCase(communicationHtRefTextObjectName)) {
					// delete communication mm object references
					communicationDao.deleteCommTextMMObjectsFromImageList(communicationId, null, null, communicationHtRefTextReferenceId);
				}

				if (StringUtils.equalsIgnoreCase("TextObject", communicationHtRefTextObjectName)) {

					// special case when deleting the text object to clean up the part refs
					discrepancy.deleteDiscItemDispInstrTextObjectReferences(communicationHtRefTextObjectId);
				}

				// delete 'this' text object reference.
				htReferenceTextDao.deleteCommunicationHtReferenceText(communicationHtRefTextReferenceId, communicationId, textType);
			}
		}
		// delete parent MM objects that have no comm references to them
		communicationDao.deleteCommMMObjectsWithNoReferences(communicationId);

		// Images go after the database deletes.
		file.deleteAllMMHtrefObjetReference(communicationMMObjectImageList, null);

		// Validate that we do not leave any variable without component association
		if (htReferenceTextDao.selectCommHtReferenceTextWithoutComponentExists(communicationId, StringUtils.upperCase("Udv"),
				"PlanCommText")) {
			// raise an error!
			message.raiseError("MFI_0243FAE0748743829ACCFC8809A9E843");
		}
	}

	/**
	 * Validates that component references still have their components, and clears suspect flags.
	 * Plan text checks illustrations only; other plan blocks check buyoffs, data collections,
	 * tools, parts and illustrations, then clear plan suspect flags. Order plan text checks
	 * illustrations; other order blocks check all five components, clear order suspect states and
	 * return true when at least one buyoff was updated.
	 */
	private boolean updateSuspectedComponentsInHTREF(ReconcileParam recParam) {
		boolean retVal = false;
		// isPlanBlock is tested first; order block ids start with ORDER, so the two never overlap.
		if (recParam.isPlanBlock()) {
			// We are updating the components of the master plan
			if (SoluminaUtils.stringEquals(recParam.blockId, "PlanText")) {
				// Validate suspect flags
				validatePlanComponentExistence(recParam, recParam.imageListUdv[0], "Illustration");

			} else {
				// Validate suspect flags
				validatePlanBuyoffExistence(recParam);
				validatePlanDataCollectionExistence(recParam);
				validatePlanComponentExistence(recParam, recParam.toolUdv[0], "TOOL");
				validatePlanComponentExistence(recParam, recParam.partUdv[0], "PART");
				validatePlanComponentExistence(recParam, recParam.imageListUdv[0], "Illustration");

				updateSuspectedFlagPlan(recParam);
			}

		} else if (recParam.isOrderBlock()) {
			// We are updating the components of an order plan

			// Check for Illustrations
			if (SoluminaUtils.stringEquals(recParam.blockId, "OrderPlanText")) {
				validateOrderComponentExistence(recParam, "Illustration");
			} else {
				// components holds the five labels Buyoff, Data Collection, TOOL, PART and
				// Illustration, each mapped to a UDV pair by validateOrderComponentExistence.
				for (int i = 0; i < components.length; i++) {
					validateOrderComponentExistence(recParam, components[i]);
				}
				// Update all the buyoff and data collections records now associated to the order
				// with the new plan operations/steps

				retVal = widBuyoffDao.updateSuspectedBuyoffsToInsertedOrUpdated(recParam.orderId, recParam.operationKey, recParam.stepKey) > 0;
				// Data collections, tools and parts are updated too, but only the buyoff count
				// decides the return value.
				widDataCollectionDao.updateSuspectedDataCollectionsToInsertedOrUpdated(recParam.orderId, recParam.operationKey, recParam.stepKey);
				htReferenceTextDao.updateSuspectedComponents(recParam.orderId, recParam.operationKey, recParam.stepKey, "TOOL");
				htReferenceTextDao.updateSuspectedComponents(recParam.orderId, recParam.operationKey, recParam.stepKey, "PART");

			}
		}
		return retVal;
	}

	// ------------------------------------
	// Reconciling HtReferenceText Components
	// ------------------------------------

	private void updateSuspectedFlagPlan(ReconcileParam recParam) {

		// Update all the buyoff and data collections records now associated to the plan
		// operations/steps
		buyoffDao.updateSuspectedBuyoffsToInsertedOrUpdated(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB);
		// Plan data collection suspect states are cleared with the database step key and update
		// number, like the buyoffs above.
		dataCollectionDao.updateSuspectedDataCollectionsToInsertedOrUpdated(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB);
		// Update all the tools/parts records now associated to the Plan operations/steps

		stepDao.updateToolsSuspectFlag(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, "N");
		// Tools and parts get suspect flag N, then suspect illustrations are marked inserted or
		// updated.
		stepDao.updatePartsSuspectFlag(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, "N");
		// Mark as updated Suspect MMObject (Illustrations)
		slideDao.updateSuspectedMMObjectsToInsertedOrUpdated(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB);

	}

	/**
	 * Picks the order UDV pair of the component and raises MFI_51442 if a reference to it lacks
	 * its component. The check is at order level when both operation and step keys are null,
	 * otherwise for the operation or step. An unknown component leaves both UDV ids null.
	 */
	private void validateOrderComponentExistence(ReconcileParam recParam, String component) {
		String[] udvs = new String[2];

		if (SoluminaUtils.stringEquals(component, "Data Collection")) {
			udvs[0] = recParam.widDataCollectionUdv[0];
			udvs[1] = recParam.widDataCollectionUdv[1];

		} else if (SoluminaUtils.stringEquals(component, "Buyoff")) {
			udvs[0] = recParam.widBuyoffUdv[0];
			udvs[1] = recParam.widBuyoffUdv[1];
		} else if (SoluminaUtils.stringEquals(component, "TOOL")) {
			udvs[0] = recParam.widToolUdv[0];
			udvs[1] = recParam.widToolUdv[1];
		} else if (SoluminaUtils.stringEquals(component, "PART")) {
			udvs[0] = recParam.widPartUdv[0];
			udvs[1] = recParam.widPartUdv[1];
		} else if (SoluminaUtils.stringEquals(component, "Illustration")) {
			udvs[0] = recParam.widImageListUdv[0];
			udvs[1] = recParam.widImageListUdv[1];
		}

		if (recParam.operationKey == null && recParam.stepKey == null) {
			if (htReferenceTextDao.selectOrderTextWithoutComponentExists(recParam.orderId, recParam.blockId, udvs[0], udvs[1])) {
				// raise an error!
				message.raiseError("MFI_51442");
			}

		} else {
			if (htReferenceTextDao.selectOrderOperationTextWithoutComponentExists(recParam.orderId, recParam.operationKey, recParam.stepKey, recParam.blockId,
					udvs[0], udvs[1], component)) {
				// raise an error!
				message.raiseError("MFI_51442");
			}
		}

	}

	/**
	 * Raises an error naming the component when a plan UDV reference lacks its component. The
	 * check is at plan level when operation and step keys are both null, and otherwise uses the
	 * database step keys.
	 */
	private void validatePlanComponentExistence(ReconcileParam recParam, String udv, String component) {
		if (recParam.operationKey == null && recParam.stepKey == null) {
			if (htReferenceTextDao.selectHtReferenceTextWithoutComponentExists(recParam.planId, recParam.planUpdateNumber,
					StringUtils.upperCase("Udv"), recParam.blockId, udv)) {
				// raise an error!
				message.raiseError("MFI_500E366F8D0B0F38E0440003BA041A64", component);
			}

		} else {
			if (htReferenceTextDao.selectHtReferenceTextWithoutComponentExists(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.stepKeyDB,
					recParam.stepUpdNoDB, recParam.stepKeyDB, recParam.stepUpdNoDB, StringUtils.upperCase("Udv"), recParam.blockId,
					udv, recParam.level2Table, component)) {
				// raise an error!
				message.raiseError("MFI_500E366F8D0B0F38E0440003BA041A64", component);
			}
		}
	}

	/**
	 * Raises MFI_51442 when an operation or step data collection UDV reference has no data
	 * collection behind it.
	 */
	private void validatePlanDataCollectionExistence(ReconcileParam recParam) {

		if (htReferenceTextDao.selectHtReferenceTextWithoutDataCollectionExists(recParam.planId, recParam.operationKey, recParam.operUpdNoDB,
				recParam.stepKeyDB, recParam.stepUpdNoDB, recParam.stepKeyDB, recParam.stepUpdNoDB,
				StringUtils.upperCase("Udv"), recParam.blockId, recParam.dataCollectionUdv[0], recParam.level2Table)) {
			// raise an error!
			message.raiseError("MFI_51442");

		}
	}

	/**
	 * Raises MFI_51442 when an operation or step buyoff UDV reference has no buyoff behind it.
	 */
	private void validatePlanBuyoffExistence(ReconcileParam recParam) {

		if (htReferenceTextDao.selectHtReferenceTextWithoutBuyoffExists(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.stepKeyDB,
				recParam.stepUpdNoDB, recParam.stepKeyDB, recParam.stepUpdNoDB, StringUtils.upperCase("Udv"), recParam.blockId,
				recParam.buyoffUdv[0], recParam.level2Table)) {
			// raise an error!
			message.raiseError("MFI_51442");

		}
	}

	/**
	 * Checks plan text components in two passes. The first current-pass text row is scanned for
	 * each component's UDV tag, which must name a known reference id. Then every previous-pass
	 * text row must still contain each known reference id. With no current-pass row, lists stays
	 * null and the second pass is skipped.
	 */
	private void checkTextComponentsOfPlanBlock(ReconcileParam recParam) {

		boolean isCurrentPass = true;
		Map<String, List> lists = null;
		ListIterator currentIter = getUdvTextSubVariables(recParam, isCurrentPass).listIterator();
		// only the first text row of the current pass is checked
		if (currentIter.hasNext()) {
			Map udvTextSubVariableText = (Map) currentIter.next();
			String text = (String) udvTextSubVariableText.get("TEXT");
			lists = prebuild(recParam, "PLAN");

			checkForComponentInPlanBlock(recParam, text, lists.get("Buyoff"), recParam.buyoffUdv[0], "Buyoff");
			checkForComponentInPlanBlock(recParam, text, lists.get("TOOL"), recParam.toolUdv[0], "TOOL");
			checkForComponentInPlanBlock(recParam, text, lists.get("PART"), recParam.partUdv[0], "PART");
			checkForDataCollectionInPlanBlock(recParam, text, lists.get("Data Collection"));
		}

		isCurrentPass = false;
		for (ListIterator udvTextSubVariablesIter = getUdvTextSubVariables(recParam, isCurrentPass).listIterator(); udvTextSubVariablesIter.hasNext()
				&& lists != null;) {
			Map map = (Map) udvTextSubVariablesIter.next();
			String text = (String) map.get("TEXT");

			checkComponentRefidOfPlanBlock(lists, text, "Buyoff");
			checkComponentRefidOfPlanBlock(lists, text, "Data Collection");
			checkComponentRefidOfPlanBlock(lists, text, "TOOL");
			checkComponentRefidOfPlanBlock(lists, text, "PART");
			checkComponentRefidOfPlanBlock(lists, text, "Illustration");
		}

	}

	/**
	 * Raises an error with the component and id for each known reference id that the text does not
	 * contain; StringUtils.contains treats a null text as not containing it.
	 */
	private void checkComponentRefidOfPlanBlock(Map<String, List> lists, String text, String component) {

		for (Iterator i = lists.get(component).iterator(); i.hasNext();) {
			String elem = (String) i.next();

			if (!StringUtils.contains(text, elem)) {
				message.raiseError("MFI_500E366F8D150F38E0440003BA041A64", component, elem);
			}
		}
	}

	private void checkForDataCollectionInPlanBlock(ReconcileParam recParam, String text, List dataCollections) {

		// check that the data collection variables in the text refer to known data collections
		int nextReferenceIndex = 0;
		boolean exit = true;
		for (int i = 1; nextReferenceIndex >= 0 && exit; i++) {
			nextReferenceIndex = StringUtils.ordinalIndexOf(text, "<IMG \"" + recParam.dataCollectionUdv[0] + "(", i);
			if (nextReferenceIndex == -1) {
				exit = false;
			}
			if (exit) {
				if (nextReferenceIndex >= 0 && !dataCollections.isEmpty()) {
					int leftParenIndex = StringUtils.indexOf(text, "(", nextReferenceIndex);
					// The right parenthesis is searched from the tag start; the substring between
					// the parentheses holds name=value pairs read by getVariableValue.
					int rightParenIndex = StringUtils.indexOf(text, ")", nextReferenceIndex);
					String textSubstring = StringUtils.substring(text, leftParenIndex + 1, rightParenIndex);

					String dataCollectionId = getVariableValue(textSubstring, "@CONTROL");
					for (int j = 0; j < dataCollections.size(); j++) {
						String widDataCollectionId = (String) dataCollections.get(j);
						if (SoluminaUtils.stringEquals(widDataCollectionId, dataCollectionId)) {
							exit = false;
						}
					}
					if (!dataCollections.contains(dataCollectionId)) {
						message.raiseError("MFI_51442");
					}
				} else {
					message.raiseError("MFI_70FFA33369E8484CAA8BDD48CA4546C9");
				}
			}
		}
	}

	private void checkForComponentInPlanBlock(ReconcileParam recParam, String text, List list, String udv, String component) {
		int nextReferenceIndex = 0;
		boolean exit = true;
		for (int i = 1; nextReferenceIndex >= 0 && exit; i++) {
			nextReferenceIndex = StringUtils.ordinalIndexOf(text, "<IMG \"" + udv + "(", i);
			if (nextReferenceIndex == -1) {
				exit = false;
			}
			if (exit) {
				if (nextReferenceIndex >= 0 && !list.isEmpty()) {
					final int leftParenIndex = StringUtils.indexOf(text, "(", nextReferenceIndex);
					final int rightParenIndex = StringUtils.indexOf(text, ")", leftParenIndex);
					final String textSubstring = StringUtils.substring(text, leftParenIndex + 1, rightParenIndex);

					String value = getVariableValue(textSubstring, "@CONTROL");
					for (int j = 0; j < list.size(); j++) {
						if (SoluminaUtils.stringEquals((String) list.get(j), value)) {
							exit = false;
						}
					}
					if (!list.contains(value)) {
						message.raiseError("MFI_500E366F8D0B0F38E0440003BA041A64", component);
					}
				} else {
					message.raiseError("MFI_1083", StringUtils.lowerCase(component));
				}
			}
		}
	}

	/**
	 * Step blocks (level-two table STEP) read step component reference ids; all other plan blocks
	 * read operation ones, adding the operation update number and text type.
	 */
	private List selectAllPlanTextComponentReferenceIds(ReconcileParam recParam, String component) {

		List allComponentsReferenceIds;
		if (SoluminaUtils.stringEquals(StringUtils.upperCase("Step"), recParam.level2Table)) {
			allComponentsReferenceIds = htReferenceTextDao.selectAllStepTextComponentReferenceIds(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
					recParam.stepUpdNoDB, recParam.blockId, component);
		} else {
			allComponentsReferenceIds = htReferenceTextDao.selectAllOperTextComponentReferenceIds(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
					recParam.stepUpdNoDB, recParam.operUpdNoDB, recParam.blockId, recParam.textType, component);
		}
		return allComponentsReferenceIds;
	}

	private List selectAllOrderTextComponentReferenceIds(ReconcileParam recParam, String component) {
		return htReferenceTextDao.selectAllOrderComponentsReferenceIds(recParam.orderId, recParam.operationKey, recParam.stepKey, recParam.blockId,
				recParam.textType, component);
	}

	/**
	 * Builds a map from each of the five component labels to its list of known REF_ID values, read
	 * from plan or order tables according to type. Example: key TOOL maps to the REF_ID values of
	 * the block's tool references.
	 */
	private Map<String, List> prebuild(ReconcileParam recParam, String type) {
		Map<String, List> result = new HashMap<String, List>();
		boolean allListAreEmpty = true;
		List l = new ArrayList();
		for (int i = 0; i < components.length; i++) {
			if (SoluminaUtils.stringEquals(type, "PLAN")) {
				l = selectAllPlanTextComponentReferenceIds(recParam, components[i]);
			} else if (SoluminaUtils.stringEquals(type, "ORDER")) {
				l = selectAllOrderTextComponentReferenceIds(recParam, components[i]);
			}
			allListAreEmpty &= l.isEmpty();
			l = extractValuesList(l, "REF_ID");
			result.put(components[i], l);
		}
		return result;
	}

	/**
	 * Reads plan-level text when operation and step keys are both null, otherwise operation or
	 * step text; extend is the current-pass flag from the caller.
	 */
	private List getUdvTextSubVariables(ReconcileParam recParam, boolean extend) {
		List udvTextSubVariablesList;
		if (recParam.operationKey == null && recParam.stepKey == null) {
			udvTextSubVariablesList = htReferenceTextDao.selectUdvTextSubVariables(recParam.planId, recParam.planUpdateNumber, recParam.textType,
					recParam.level2aTable, extend);
		} else {
			udvTextSubVariablesList = htReferenceTextDao.selectUdvTextSubVariables(recParam.planId, recParam.operationKey, recParam.textType, recParam.level2aTable,
					recParam.blockId, recParam.operUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, extend);
		}
		return udvTextSubVariablesList;
	}

	/**
	 * Order block version of the plan check: the first current-pass order text row is scanned for
	 * each component's order UDV pair, and the first previous-pass row must contain every known
	 * reference id.
	 */
	private void checkTextComponentsOfOrderBlock(ReconcileParam recParam) {

		String textType = recParam.textType;
		boolean isCurrentPass = true;
		Iterator it = htReferenceTextDao.selectOrderText(recParam.orderId, recParam.operationKey, recParam.stepKey, textType, isCurrentPass).iterator();
		Map<String, List> lists = null;
		if (it.hasNext()) {
			final Map map = (Map) it.next();
			final String text = (String) map.get("TEXT");
			lists = prebuild(recParam, "ORDER");
			checkForComponentInOrderBlock(recParam.widBuyoffUdv, text, lists.get("Buyoff"), "Buyoff");
			checkForComponentInOrderBlock(recParam.widDataCollectionUdv, text, lists.get("Data Collection"), "Data Collection");
			checkForComponentInOrderBlock(recParam.widToolUdv, text, lists.get("TOOL"), "TOOL");
			checkForComponentInOrderBlock(recParam.widImageListUdv, text, lists.get("Illustration"), "Illustration");
			checkForComponentInOrderBlock(recParam.widPartUdv, text, lists.get("PART"), "PART");
		}
		isCurrentPass = false;
		it = htReferenceTextDao.selectOrderText(recParam.orderId, recParam.operationKey, recParam.stepKey, textType, isCurrentPass).iterator();
		// only the first text row of the previous pass is checked
		if (it.hasNext() && lists != null) {
			Map map = (Map) it.next();
			String text = (String) map.get("TEXT");

			for (int i = 0; i < components.length; i++) {
				checkComponentRefidOfPlanBlock(lists, text, components[i]);
			}
		}
	}

    /**
     * Reads the final text of the block and checks every slide in it; blocks with no case here,
     * such as the corrective action tabs, and a null text skip the check.
     */
    private void checkSlides(ReconcileParam recParam) {
        BlockType bt = getBlockType(recParam.uppercaseBlockId);
        String text = null;
        switch (bt) {
        case PlanStepText:
        case PlanStepQAText:
            IAssembleTextDao atd = SoluminaServiceLocator.locateService(IAssembleTextDao.class);
            text = atd.selectStepAsmText(recParam.planId, recParam.operationKey, recParam.stepKey, recParam.stepUpdateNumber, recParam.textType);
            break;
        case PlanOperText:
        case PlanOperQAText:
            atd = SoluminaServiceLocator.locateService(IAssembleTextDao.class);
            text = atd.selectOperText(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.textType);
            break;
        // Communication blocks read the plan text by plan update number, the same as plan text
        // blocks.
        case PlanText:
        case PlanCommText:
            atd = SoluminaServiceLocator.locateService(IAssembleTextDao.class);
            text = atd.selectPlanText(recParam.planId, recParam.planUpdateNumber, recParam.textType);
            break;
        case OrderOperText:
        case OrderOperQAText:
        case OrderOperDispText:
            List<Map<String, String>> list = this.htReferenceTextDao.selectOrderText(recParam.orderId, recParam.operationKey, recParam.stepKey,
                recParam.textType, false);
            if (!list.isEmpty()) {
                text = list.get(0).get("TEXT");
            }
            break;
        // Order plan text always reads the PLANNING text of the order.
        case OrderPlanText:
            list = this.htReferenceTextDao.selectOrderText(recParam.orderId, "PLANNING");
            if (!list.isEmpty()) {
                text = list.get(0).get("TEXT");
            }
            break;
        case DiscItemDispInstrQAText:
            // The disposition text is read with a LIKE pattern passed as the text type.
            String textTypeExpression = "%DISP_%";
            IDiscrepancyDao dd = SoluminaServiceLocator.locateService(IDiscrepancyDao.class);
            text = dd.selectText(recParam.discId, recParam.discrepancyLineNumber, textTypeExpression);
            break;
        case DiscQAText:
            dd = SoluminaServiceLocator.locateService(IDiscrepancyDao.class);
            text = dd.selectDiscrepancyText(recParam.discId, "QA");
            break;
        case DiscItemQaText:
            dd = SoluminaServiceLocator.locateService(IDiscrepancyDao.class);
            text = dd.selectText(recParam.discId, recParam.discrepancyLineNumber, "QA");
            break;
        case DiscItemSqaText:
            dd = SoluminaServiceLocator.locateService(IDiscrepancyDao.class);
            text = dd.selectText(recParam.discId, recParam.discrepancyLineNumber, "SQA");
            break;
        case DiscItemDispSQAText:
            dd = SoluminaServiceLocator.locateService(IDiscrepancyDao.class);
            text = dd.selectText(recParam.discId, recParam.discrepancyLineNumber, "SQA_ENG_DISP");
            break;
        case DiscItemRequestNotes:
            dd = SoluminaServiceLocator.locateService(IDiscrepancyDao.class);
            text = (String) dd.selectDiscrepancyItem(recParam.discId, recParam.discrepancyLineNumber).get("CA_NOTES");
            break;
        default:
            break;
        }
        if (text != null) {
            checkSlideExists(text);
        }
    }

    /**
     * Each slide found in the text must have its multimedia object; a missing one raises an error
     * with that slide's object id.
     */
    private void checkSlideExists(String text) {
        List<String> slides = SoluminaUtils.findSlides(text);
        for (String slide : slides) {
            String objectId = SoluminaUtils.getSlideId(slide);
            if (!slideDao.selectMultiMediaObjectExist(objectId)) {
                this.message.raiseError("MFI_581CE9B1718F4D55BBE5A31FD38687D4", objectId);
            }
        }
    }

    private void checkForComponentInOrderBlock(String[] udvs, String text, List list, String component) {
        int nextUdvReferenceIndex = 0;
        String textSubstring;
        for (int i = 0; i < udvs.length; i++) {
            int j = 1;
            nextUdvReferenceIndex = 0;
            // The index is reset for each UDV, so every UDV in the array is searched.
            while (nextUdvReferenceIndex >= 0) {
                nextUdvReferenceIndex = StringUtils.ordinalIndexOf(text, "<IMG \"" + udvs[i] + "(", j);
                if (nextUdvReferenceIndex >= 0) {
                    if (!list.isEmpty()) {
                        int leftParenIndex = StringUtils.indexOf(text, "(", nextUdvReferenceIndex);
                        int rightParenIndex = StringUtils.indexOf(text, ")", leftParenIndex);
                        textSubstring = StringUtils.substring(text, leftParenIndex + 1, rightParenIndex);
                        String buyoffId = this.getVariableValue(textSubstring, "@CONTROL");
                        if (!list.contains(buyoffId)) {
                            this.message.raiseError("MFI_51442");
                        }
                        break;
                    }
                    this.message.raiseError("MFI_1083", StringUtils.lowerCase(component));
                }
                j++;
            }
        }
    }

    /**
     * Plan blocks and order blocks each get their own component scan; other blocks are not
     * scanned.
     */
    private void checkTextComponents(ReconcileParam recParam) {
        if (recParam.isPlanBlock()) {
            checkTextComponentsOfPlanBlock(recParam);
        } else if (recParam.isOrderBlock()) {
            checkTextComponentsOfOrderBlock(recParam);
        }
    }

    /**
     * Compares the block id with each known id, mostly case-insensitively; anything unmatched
     * gives none.
     */
    private BlockType getBlockType(String upperCaseBlockId) {
        BlockType result = BlockType.none;
        if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "PlanStepText")) {
            result = BlockType.PlanStepText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "PlanStepQAText")) {
            result = BlockType.PlanStepQAText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "PlanOperText")) {
            result = BlockType.PlanOperText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "PlanOperQAText")) {
            result = BlockType.PlanOperQAText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "PlanText")) {
            result = BlockType.PlanText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "OrderOperText")) {
            result = BlockType.OrderOperText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "OrderOperQAText")) {
            result = BlockType.OrderOperQAText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "OrderPlanText")) {
            result = BlockType.OrderPlanText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "DiscQAText")) {
            result = BlockType.DiscQAText;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, "DISCITEMQATEXT")) {
            result = BlockType.DiscItemQaText;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, "DISCITEMSQATEXT")) {
            result = BlockType.DiscItemSqaText;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, "DISCITEMREQUESTNOTES")) {
            result = BlockType.DiscItemRequestNotes;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, "DISCITEMDISPSQATEXT")) {
            result = BlockType.DiscItemDispSQAText;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, StringUtils.upperCase("CAReqTextTab"))) {
            result = BlockType.CAReqTextTab;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, StringUtils.upperCase("CATextTab"))) {
            result = BlockType.CATextTab;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, StringUtils.upperCase("DiscItemDispInstrQAText"))) {
            result = BlockType.DiscItemDispInstrQAText;
        } else if (SoluminaUtils.stringEquals(upperCaseBlockId, StringUtils.upperCase("PlanCommText"))) {
            result = BlockType.PlanCommText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "OrderOperDispText")) {
            result = BlockType.OrderOperDispText;
        } else if (StringUtils.equalsIgnoreCase(upperCaseBlockId, "@AnyBlock")) {
            // The @ prefix keeps this id apart from every real block id compared above.
            result = BlockType.AtAnyBlock;
        }
        return result;
    }

    /**
     * Raises MFI_5739B63D12FF4218E0440003BA041A64 when editing this text block conflicts with data
     * collections or buyoffs already collected in it or in a later block of the operation. The
     * control sequence numbers of this block are compared first, then the following blocks are
     * walked in order. Text types containing DISP_ raise only in narrower cases and otherwise end
     * the walk.
     */
    @Override
    public void checkDataCollectionBuyoffCollected(String orderId, Number operationKey, Number stepKey, String textType,
            String calledFrom, String referenceId) {
        Map orderDetails = this.orderDao.selectOrderDetails(orderId);
        String serialFlag = (String) orderDetails.get("SERIAL_FLAG");
        String continousFlowFlag = (String) orderDetails.get("OPERATION_OVERLAP_FLAG");
        // The continuous-flow flag (SERIAL_FLAG not Y, OPERATION_OVERLAP_FLAG Y) is passed to
        // every sequence lookup.
        boolean isOperationPartOfContinuousFlow = !SoluminaUtils.stringEquals(serialFlag, "Y") && SoluminaUtils.stringEquals(continousFlowFlag, "Y");
        // textType plus % matches the block's types by prefix; for example QA becomes QA%.
        List controlSeqList = this.htReferenceTextDao.selectControlSequenceNumber(orderId, operationKey, stepKey, textType + "%", true,
            isOperationPartOfContinuousFlow);
        Iterator controlSeqIterator = controlSeqList.listIterator();
        // RECONCILE compares collected data collections and buyoffs with each other; any other
        // caller compares them with the current control sequence number of referenceId.
        if (SoluminaUtils.stringEquals(calledFrom, "RECONCILE")) {
            while (controlSeqIterator.hasNext()) {
                Map controlSeqMap = (Map) controlSeqIterator.next();
                Number controlSequenceNumber = (Number) controlSeqMap.get("CONTROL_SEQ_NO");
                String serialId = (String) controlSeqMap.get("SERIAL_ID");
                String lotId = (String) controlSeqMap.get("LOT_ID");
                String completedTextType = (String) controlSeqMap.get("TEXT_TYPE");
                boolean dataCollectionExists = this.htReferenceTextDao.selectDataCollectionPriorToBuyoffExists(orderId, operationKey,
                    controlSequenceNumber, stepKey, textType + "%", serialId, lotId, isOperationPartOfContinuousFlow);
                if (dataCollectionExists) {
                    // Non-disposition types raise on any hit; disposition types raise only when
                    // the collected row has the same text type. Example: DISP_3 with completed
                    // DISP_3 raises, with completed DISP_2 it does not, and PLANNING always
                    // raises.
                    if (!StringUtils.contains(StringUtils.upperCase(textType), StringUtils.upperCase("Disp_"))) {
                        this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                    } else if (StringUtils.equalsIgnoreCase(textType, completedTextType)) {
                        this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                    }
                }
            }

            List buyoffControlSeqList = this.htReferenceTextDao.selectControlSequenceNumber(orderId, operationKey, stepKey, textType + "%",
                false, isOperationPartOfContinuousFlow);
            Iterator buyoffControlSeqIterator = buyoffControlSeqList.listIterator();
            while (buyoffControlSeqIterator.hasNext()) {
                Map buyoffControlSeqMap = (Map) buyoffControlSeqIterator.next();
                Number controlSequenceNumber = (Number) buyoffControlSeqMap.get("CONTROL_SEQ_NO");
                String serialId = (String) buyoffControlSeqMap.get("SERIAL_ID");
                String lotId = (String) buyoffControlSeqMap.get("LOT_ID");
                String completedTextType = (String) buyoffControlSeqMap.get("TEXT_TYPE");
                boolean buyoffCollectionExists = this.htReferenceTextDao.selectBuyoffPriorToDataCollectionExists(orderId, operationKey,
                    controlSequenceNumber, stepKey, textType + "%", serialId, lotId, isOperationPartOfContinuousFlow);
                if (buyoffCollectionExists) {
                    if (!StringUtils.contains(StringUtils.upperCase(textType), StringUtils.upperCase("Disp_"))) {
                        this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                    } else if (StringUtils.equalsIgnoreCase(textType, completedTextType)) {
                        this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                    }
                }

            }
        } else {
            // currentCSN must be non-null for the comparisons below.
            Number currentCSN = this.htReferenceTextDao.selectCurrentControlSequenceNumber(orderId, operationKey, stepKey, textType + "%",
                referenceId);
            while (controlSeqIterator.hasNext()) {
                Map controlSeqMap = (Map) controlSeqIterator.next();
                Number controlSequenceNumber = (Number) controlSeqMap.get("CONTROL_SEQ_NO");
                String completedTextType = (String) controlSeqMap.get("TEXT_TYPE");
                // Data collection rows at or after the current sequence number conflict (<=); the
                // buyoff rows below must be strictly after it (<).
                if (currentCSN.doubleValue() <= controlSequenceNumber.doubleValue()) {
                    if (!StringUtils.contains(StringUtils.upperCase(textType), StringUtils.upperCase("Disp_"))) {
                        this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                    } else if (StringUtils.equalsIgnoreCase(textType, completedTextType)) {
                        this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                    }
                }
            }

            List buyoffControlSeqList = this.htReferenceTextDao.selectControlSequenceNumber(orderId, operationKey, stepKey, textType + "%",
                false, isOperationPartOfContinuousFlow);
            Iterator buyoffControlSeqIterator = buyoffControlSeqList.listIterator();
            while (buyoffControlSeqIterator.hasNext()) {
                Map buyoffControlSeqMap = (Map) buyoffControlSeqIterator.next();
                Number controlSequenceNumber = (Number) buyoffControlSeqMap.get("CONTROL_SEQ_NO");
                // Buyoff rows here only raise for non-disposition text types.
                if (currentCSN.doubleValue() < controlSequenceNumber.doubleValue()) {
                    if (!StringUtils.contains(StringUtils.upperCase(textType), StringUtils.upperCase("Disp_"))) {
                        this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                    }
                }
            }
        }
        // Steps of the operation are looked for at operation level, step key -1.
        boolean stepsExists = this.htReferenceTextDao.selectStepsExists(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
        // The walk continues while this stays true; it is cleared on reaching the operation's QA
        // block or when a block with controls ends the walk.
        boolean dcBuyoffInOper = true;
        String checkTextType = textType, nextTextType = null;
        // walk the following text blocks (header, steps, operation) looking for collected data or buyoffs
        while (dcBuyoffInOper) {
            // Walk order: HEADER_DISP, HEADER_PLANNING, HEADER_QA, then each step's DISP, PLANNING
            // and QA, then the operation's DISP, PLANNING and QA, after which the walk ends.
            // Example: textType PLANNING with step key -1 checks the QA block and, if it has no
            // controls, stops on the next turn.
            boolean exeSteps = false;
            if (checkTextType.startsWith("HEADER_DISP")) {
                nextTextType = "HEADER_PLANNING";
            } else if (checkTextType.startsWith("HEADER_PLANNING")) {
                nextTextType = "HEADER_QA";
            } else if (checkTextType.startsWith("HEADER_QA")) {
                nextTextType = "DISP";
                // After the header, the body is reached through the steps when they exist.
                if (stepsExists) {
                    exeSteps = true;
                }
            } else if (stepKey.intValue() != -1 && checkTextType.startsWith("DISP")) {
                nextTextType = "PLANNING";
                exeSteps = true;
            } else if (stepKey.intValue() != -1 && checkTextType.startsWith("PLANNING")) {
                nextTextType = "QA";
                exeSteps = true;
            } else if (stepKey.intValue() != -1 && checkTextType.startsWith("QA")) {
                if (!stepsExists) {
                    exeSteps = false;
                    // A step QA type with no steps switches to operation level by setting stepKey
                    // to -1.
                    stepKey = NumberUtils.INTEGER_MINUS_ONE;
                    nextTextType = "DISP";
                } else {
                    nextTextType = "DISP";
                    exeSteps = true;
                }
            } else if (stepKey.intValue() == -1 && checkTextType.startsWith("DISP")) {
                nextTextType = "PLANNING";
            } else if (stepKey.intValue() == -1 && checkTextType.startsWith("PLANNING")) {
                nextTextType = "QA";
            } else if (stepKey.intValue() == -1 && checkTextType.startsWith("QA")) {
                dcBuyoffInOper = false;
            }
            // Block check without steps: an empty block advances the walk. A block with
            // final-status controls raises for non-disposition types and otherwise ends the walk,
            // and a block whose controls are not final ends it.
            if (!exeSteps && dcBuyoffInOper) {
                boolean dcBuyoffExists = this.htReferenceTextDao.selectDataCollectionOrBuyoffExistsInBlock(orderId, operationKey, stepKey,
                    nextTextType + "%");
                if (!dcBuyoffExists) {
                    checkTextType = nextTextType;
                } else {
                    boolean dcBuyoffFinalStatusExists = this.htReferenceTextDao.selectDataCollectionOrBuyoffExistsWithFinalStatus(orderId,
                        operationKey, stepKey, nextTextType + "%", isOperationPartOfContinuousFlow);
                    if (dcBuyoffFinalStatusExists) {
                        if (!StringUtils.contains(StringUtils.upperCase(textType), StringUtils.upperCase("Disp_"))) {
                            this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                        } else {
                            dcBuyoffInOper = false;
                        }
                    } else {
                        dcBuyoffInOper = false;
                    }
                }
            } else {
                if (dcBuyoffInOper) {
                    // Choosing the steps to walk: sequential steps from the current one use the
                    // highest control sequence number and step ranker. A non-sequential current
                    // step is walked alone unless the type is QA, and from the header the whole
                    // body is checked at operation level.
                    String stepsSequenceFlag = this.widOperationDao.selectOperationStepSequentialFlag(orderId, operationKey);
                    List stepKeyList = new ArrayList();
                    if (SoluminaUtils.stringEquals(stepsSequenceFlag, "Y") && stepKey.intValue() != -1) {
                        try {
                            Map controlInfo = this.htReferenceTextDao.selectMaximumControlSequenceNumberAndStepRanker(orderId, operationKey, stepKey,
                                nextTextType + "%");
                            Number currentControlSequenceNumber = (Number) controlInfo.get("MAX_CONTROL_SEQ_NO");
                            Number stepRanker = (Number) controlInfo.get("STEP_RANKER");
                            if (textType.startsWith("QA")) {
                                stepKeyList = this.htReferenceTextDao.selectStepKeyAndControlSequenceNumber(orderId, operationKey,
                                    currentControlSequenceNumber, stepRanker, true);
                            } else {
                                stepKeyList = this.htReferenceTextDao.selectStepKeyAndControlSequenceNumber(orderId, operationKey,
                                    currentControlSequenceNumber, stepRanker, false);
                            }
                        } catch (EmptyResultDataAccessException e) {
                            logger.debug(e.getMessage(), e);
                        }
                    } else if (stepKey.intValue() != -1 && !textType.startsWith("QA")) {
                        // A single-row list holding the current step key under STEP_KEY, the same
                        // shape the DAO rows have.
                        Map stepKeyMap = new ListOrderedMap();
                        stepKeyMap.put("STEP_KEY", stepKey);
                        stepKeyList.add(stepKeyMap);
                    } else if (checkTextType.startsWith("HEADER")) {
                        boolean dcBuyoffExistsInBody = this.htReferenceTextDao.selectDCOrBuyoffExistsInBody(orderId, operationKey,
                            NumberUtils.INTEGER_MINUS_ONE);
                        if (dcBuyoffExistsInBody) {
                            boolean dcBuyoffFinalStatusExistsInBody = this.htReferenceTextDao.selectDCOrBuyoffExistsInBodyWithFinalStatus(orderId,
                                operationKey, NumberUtils.INTEGER_MINUS_ONE, isOperationPartOfContinuousFlow);
                            if (dcBuyoffFinalStatusExistsInBody) {
                                if (!StringUtils.contains(StringUtils.upperCase(textType), StringUtils.upperCase("Disp_"))) {
                                    this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                                } else {
                                    dcBuyoffInOper = false;
                                }
                            } else {
                                dcBuyoffInOper = false;
                            }
                        }
                    }
                    // Steps are walked until the list ends or an earlier step ended the walk.
                    Iterator stepKeyIterator = stepKeyList.listIterator();
                    while (stepKeyIterator.hasNext() && dcBuyoffInOper) {
                        Map stepKeyMap = (Map) stepKeyIterator.next();
                        Number newStepKey = (Number) stepKeyMap.get("STEP_KEY");
                        boolean dcBuyoffInStep = true;
                        // Each step is walked DISP, PLANNING, QA; after QA the step key switches
                        // to operation level and the next step is taken.
                        while (dcBuyoffInStep) {
                            if (StringUtils.isNotEmpty(nextTextType)) {
                                boolean dcBuyoffExists = this.htReferenceTextDao.selectDataCollectionOrBuyoffExistsInBlock(orderId, operationKey,
                                    newStepKey, nextTextType + "%");
                                if (!dcBuyoffExists) {
                                    checkTextType = nextTextType;
                                } else {
                                    boolean dcBuyoffFinalStatusExists = this.htReferenceTextDao.selectDataCollectionOrBuyoffExistsWithFinalStatus(
                                        orderId, operationKey, newStepKey, nextTextType + "%", isOperationPartOfContinuousFlow);
                                    if (dcBuyoffFinalStatusExists) {
                                        if (!StringUtils.contains(StringUtils.upperCase(textType), StringUtils.upperCase("Disp_"))) {
                                            this.message.raiseError("MFI_5739B63D12FF4218E0440003BA041A64");
                                        } else {
                                            dcBuyoffInOper = false;
                                            dcBuyoffInStep = false;
                                        }
                                    } else {
                                        dcBuyoffInOper = false;
                                        dcBuyoffInStep = false;
                                    }
                                }
                            }
                            if (checkTextType.startsWith("DISP")) {
                                nextTextType = "PLANNING";
                            } else if (checkTextType.startsWith("PLANNING")) {
                                nextTextType = "QA";
                            } else if (checkTextType.startsWith("QA")) {
                                nextTextType = "DISP";
                                stepKey = NumberUtils.INTEGER_MINUS_ONE;
                                dcBuyoffInStep = false;
                            }
                        }
                    }
                    // Steps are walked once; clearing stepsExists keeps HEADER_QA from entering
                    // them again.
                    stepsExists = false;
                    checkTextType = nextTextType;
                }
            }
        }
    }

    /**
     * Forwards to the operation quantity service with the same arguments.
     */
    public void updateOperationQuantities(String orderId, Number operationKey, String unitProcessing, Number orderQuantity,
            Number unitsCompleteQty, Number availableQuantity, Number completeQuantity, Number completeCycleQuantity, String calledFrom){
        operationQuantity.updateOperationQuantities(orderId, operationKey, unitProcessing, orderQuantity,
                unitsCompleteQty, availableQuantity, completeQuantity, completeCycleQuantity, calledFrom);

    }

    public Number getMinimumOperationCompleteQty(String orderId, Number operationKey, String unitProcessing, Number orderQuantity,
            Number unitsCompleteQty, Number availableQuantity, Number completeQuantity, Number completeCycleQuantity, Map inputOutputParams){
       return operationQuantity.getMinimumOperationCompleteQty( orderId, operationKey, unitProcessing, orderQuantity,
               unitsCompleteQty, availableQuantity, completeQuantity, completeCycleQuantity, inputOutputParams);

    }

    /**
     * Deletes text objects of the block that no longer exist elsewhere. Example: the block lists
     * A, B and C and the plan still reports B, so A and C are deleted. Nothing is deleted when the
     * block has no text objects or all are reported. Only plan operation, step and plan text
     * blocks are handled.
     */
    protected void deleteTextObjectReferences(ReconcileParam recParam){
        List referenceTextObjects = new ArrayList();
        if (StringUtils.equalsIgnoreCase(recParam.blockId, "PlanOperText") || StringUtils.equalsIgnoreCase(recParam.blockId, "PlanOperQAText")) {
            referenceTextObjects = htReferenceTextDao.selectHtReferencePlanOperTextObjects(recParam.level2Table, recParam.planId, recParam.operationKey, recParam.operUpdNoDB,
                    recParam.blockId, recParam.textType);
        } else if (StringUtils.equalsIgnoreCase(recParam.blockId, "PlanStepText") || StringUtils.equalsIgnoreCase(recParam.blockId, "PlanStepQAText")) {
            referenceTextObjects = htReferenceTextDao.selectHtReferencePlanStepTextObjects(recParam.level2Table, recParam.planId, recParam.operationKey, recParam.stepKey,
                    recParam.stepUpdateNumber, recParam.blockId, recParam.textType);
        } else if (StringUtils.equalsIgnoreCase(recParam.blockId, "PlanText")) {
            referenceTextObjects = htReferenceTextDao.selectHtReferencePlanTextTextObjects(recParam.level2aTable, recParam.planId, recParam.planUpdateNumber, recParam.textType);
        }

        if(referenceTextObjects == null || referenceTextObjects.isEmpty()){
            return ;
        }

        // Keep text objects that are still referenced elsewhere
        List objectId = planDao.selectTextObjectExists(referenceTextObjects);
        // removeAll relies on equals of the list elements, so both lists must hold the same kind
        // of value.
        referenceTextObjects.removeAll(objectId);

        if(referenceTextObjects.size() > 0){
            htReferenceTextDao.deleteTextObject(referenceTextObjects);
        }
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setMultiMediaObject(IMultiMediaObject multiMediaObject) {
        this.multiMediaObject = multiMediaObject;
    }

    public void setDiscrepancy(IDiscrepancy discrepancy) {
        this.discrepancy = discrepancy;
    }

    public void setStepDao(IStepDao stepDao) {
        this.stepDao = stepDao;
    }

    public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao) {
        this.htReferenceTextDao = htReferenceTextDao;
    }

    public void setPlanDao(IPlanDao planDao) {
        this.planDao = planDao;
    }

    public void setOperationDao(IOperationDao operationDao) {
        this.operationDao = operationDao;
    }

    public void setWidOperationDao(com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao) {
        this.widOperationDao = widOperationDao;
    }

    public void setWidBuyoffDao(IBuyoffDao widBuyoffDao) {
        this.widBuyoffDao = widBuyoffDao;
    }

    public void setWidDataCollectionDao(IDataCollectionDao widDataCollectionDao) {
        this.widDataCollectionDao = widDataCollectionDao;
    }

    public void setWidStandardTextDao(com.alvotor.solumina.sfwid.dao.IStandardTextDao widStandardTextDao) {
        this.widStandardTextDao = widStandardTextDao;
    }

    public void setStandardTextDao(IStandardTextDao standardTextDao) {
        this.standardTextDao = standardTextDao;
    }

    public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
        this.discrepancyDao = discrepancyDao;
    }

    public void setCommunicationDao(ICommunicationDao communicationDao) {
        this.communicationDao = communicationDao;
    }

    public void setBuyoffDao(IStepBuyoffDao buyoffDao) {
        this.buyoffDao = buyoffDao;
    }

    public void setDataCollectionDao(IOperationDataCollectionDao dataCollectionDao) {
        this.dataCollectionDao = dataCollectionDao;
    }

    public void setSlideDao(ISlideDao slideDao) {
        this.slideDao = slideDao;
    }

    public void setSerialDao(ISerialDao serialDao) {
        this.serialDao = serialDao;
    }

    public void setSfwidUndoDao(ISfwidUndoDao sfwidUndoDao) {
        this.sfwidUndoDao = sfwidUndoDao;
    }

    /**
     * Per-call state of a reconcile: the keys passed in plus values that init derives from the
     * block id. These are the level-two table names, the UDV ids checked per control (slot 0
     * plan-side, slot 1 order-side), the database step keys and update numbers, and lists of
     * reference ids queued for deletion. As an inner class, its init reads the outer DAOs and
     * message service during construction.
     */
    class ReconcileParam {
        String planId;
        Number planVersion;
        Number planRevision;
        Number planAlterations;

        Number planUpdateNumber;

        Number discrepancyLineNumber;

        String orderId;

        /**
         * Never null after construction: a null block id is stored as the empty string.
         */
        String blockId = null;

        /**
         * Derived from the raw argument, so a null block id leaves this null; isPlanBlock and
         * isOrderBlock need it non-null.
         */
        String uppercaseBlockId = null;

        String discId;

        Number operationKey = null;


        Number stepKey = null;

        Number stepUpdateNumber = null;

        String textType = null;

        /**
         * Each UDV pair holds a plan-side id in slot 0 and an order-side id in slot 1; slots that
         * init does not set stay null.
         */
        String[] buyoffUdv = new String[2];

        String[] dataCollectionUdv = new String[2];

        String[] toolUdv = new String[2];

        String[] partUdv = new String[2];

        String[] imageListUdv = new String[2];

        String[] widBuyoffUdv = new String[2];

        String[] widDataCollectionUdv = new String[2];

        String[] widToolUdv = new String[2];

        String[] widPartUdv = new String[2];

        String[] widImageListUdv = new String[2];

        /**
         * Defaults used until setStatndardTextUDVids replaces them; deleteUDVReferences reads them
         * before that happens.
         */
        String[] standardTextUdv = {"MFI_7762", "MFI_7772"};

        /**
         * Reference id lists filled by addControlRefIdToReconcileParams, or directly by
         * deleteDiscImageList and deleteDiscDataCollection, and read by the deleteWid methods.
         */
        List widBuyoffs = new ArrayList();

        List widDataCollections = new ArrayList();

        List widTools = new ArrayList();

        List widParts = new ArrayList();

        List widImageList = new ArrayList();

        List widSlideList = new ArrayList();

        List widStandardText = new ArrayList();

        List widDrawings = new ArrayList();

        List widDrawingObjects = new ArrayList();

        /**
         * Table names by block: STEP/STEP for plan steps, OPER/OPERATION for plan operations, OPER
         * with no second table for order operations, ORDER TEXT/ORDER for order plan text,
         * PLANTEXT/PLAN for plan text.
         */
        String level2Table = null;
        String level2aTable = null;
        /**
         * Database keys: plan steps use the request step key and look up the step update number;
         * plan operations read all three from the operation's information; order operations copy
         * the request step key.
         */
        Number stepKeyDB = null;
        Number operUpdNoDB = null;
        Number stepUpdNoDB = null;


        /**
         * Fields are assigned before init runs, because init reads the block id, keys and plan
         * version from them.
         */
        public ReconcileParam(
         String planId,
         Number planVersion,
         Number planRevision,
         Number planAlterations,
         Number planUpdateNumber,
         String blockId,
         Number operationKey,
         Number stepKey,
         Number stepUpdateNumber,
         String orderId,
         String textType,
         String discId,
         Number discrepancyLineNumber){
            this.planId = planId;
            this.planVersion = planVersion;
            this.planRevision = planRevision;
            this.planAlterations = planAlterations;
            this.planUpdateNumber = planUpdateNumber;
            this.blockId = StringUtils.defaultIfEmpty(blockId, "");
            this.uppercaseBlockId = StringUtils.upperCase(blockId);
            this.operationKey = operationKey ;
            this.stepKey = stepKey;
            this.stepUpdateNumber = stepUpdateNumber ;
            this.orderId = orderId;
            this.textType = textType;
            this.discId = discId;
            this.discrepancyLineNumber = discrepancyLineNumber;
            init();
        }

        /**
         * Tests run in order and by substring, so OrderPlanText must be tested before PlanText,
         * which it contains; an OrderOperTextWid id also takes the order operation branch. Ids
         * matching none, such as discrepancy blocks, set no tables.
         */
        private void init(){
            if(StringUtils.contains(uppercaseBlockId, "PLANSTEP"))
            {
                whenBlockIsPlanStep();
            }
            else if(StringUtils.contains(uppercaseBlockId, "PLANOPER"))
            {
                whenBlockIsPlanOper();
            }
            else if(StringUtils.contains(uppercaseBlockId, "ORDEROPER"))
            {
                whenBlockIsOrderOper();
            }
            else if(StringUtils.contains(uppercaseBlockId, StringUtils.upperCase("OrderPlanText")))
            {
                whenBlockIsOrderText();
            }
            else if(StringUtils.contains(uppercaseBlockId, StringUtils.upperCase("PlanText")))
            {
                whenBlockIsPlanText();
            }
        }

        private void whenBlockIsOrderText() {
            // deleteStandardText rewrites ORDER TEXT to ORDER before passing it on.
            level2Table = StringUtils.upperCase("Order Text");
            level2aTable = StringUtils.upperCase("ORDER");
            widImageListUdv[1] = "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2";
            widImageListUdv[0] = "MFI_B5AADED3AC164051B5A40B9249045E42";
        }

        private void whenBlockIsPlanText() {
            level2Table = StringUtils.upperCase("PlanText");
            level2aTable = StringUtils.upperCase("PLAN");

            imageListUdv[0] = "MFI_B5AADED3AC164051B5A40B9249045E42";
        }

        private void whenBlockIsPlanStep() {
            level2Table = StringUtils.upperCase("Step");
            level2aTable = StringUtils.upperCase("Step");
            buyoffUdv[0] = "MF1_1000039";
            dataCollectionUdv[0] = "MF1_1000058";
            toolUdv[0] = "OB1_100084";
            partUdv[0] = "OB1_100085";
            imageListUdv[0] = "MFI_B5AADED3AC164051B5A40B9249045E42";
            stepKeyDB = stepKey;
            try {
                // A missing step update number raises MANDATORY_FIELD for Step No; if raiseError
                // returns, stepUpdNoDB stays null.
                stepUpdNoDB = htReferenceTextDao.selectStepUpdateNumber(planId, planVersion, planRevision, planAlterations, operationKey, stepKey);
            }
            catch (EmptyResultDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
                message.raiseError("MANDATORY_FIELD", "Step No");
            }
        }

        private void whenBlockIsPlanOper() {
            level2Table = "OPER";
            level2aTable = StringUtils.upperCase("Operation");
            buyoffUdv[0] = "MF1_1000529";
            dataCollectionUdv[0] = "MF1_1000540";
            toolUdv[0] = "OB1_100084";
            partUdv[0] = "OB1_100085";
            imageListUdv[0] = "MFI_B5AADED3AC164051B5A40B9249045E42";
            Map operationAndStepInformation = new HashMap();
            try {
                // A lookup that finds several rows rethrows. No row raises MANDATORY_FIELD, and if
                // raiseError returns, the empty map leaves the three database keys null.
                operationAndStepInformation = stepDao.selectOperationAndStepInformation(planId, planVersion, planRevision, planAlterations, operationKey, "...");
            }
            catch (IncorrectResultSizeDataAccessException dive) {
                logger.debug(dive.getMessage(), dive);
                if (dive.getActualSize() >= 1) {
                    throw dive;
                }

                message.raiseError("MANDATORY_FIELD", "Step No");
            }

            operUpdNoDB = (Number)operationAndStepInformation.get("OPER_UPDT_NO");
            stepKeyDB = (Number)operationAndStepInformation.get("STEP_KEY");
            stepUpdNoDB = (Number)operationAndStepInformation.get("STEP_UPDT_NO");
        }

        /**
         * Order operation blocks fill both slots: the order ids go in slot 1, and the plan-side
         * ids, chosen by operation or step level, go in slot 0 of the wid arrays.
         */
        private void whenBlockIsOrderOper() {
            level2Table = "OPER";

            buyoffUdv[1] = "MFI_1002728";
            dataCollectionUdv[1] = "MFI_1002729";
            toolUdv[1] = "MFI_1002548";
            partUdv[1] = "MFI_1002608";
            imageListUdv[1] = "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2";
            stepKey = stepKey;
            stepKeyDB = stepKey;

            // A step key of -1 denotes operation level
            if ((stepKey != null) && (stepKey.intValue() == -1)) {
                widBuyoffUdv[0] = "MF1_1000529";

                widBuyoffUdv[1] = buyoffUdv[1];
                widDataCollectionUdv[0] = "MF1_1000540";

                widDataCollectionUdv[1] = dataCollectionUdv[1];
            }
            else {
                widBuyoffUdv[0] = "MF1_1000039";

                widBuyoffUdv[1] = buyoffUdv[1];
                widDataCollectionUdv[0] = "MF1_1000058";

                widDataCollectionUdv[1] = dataCollectionUdv[1];
            }
            widToolUdv[0] = "OB1_100084";
            widToolUdv[1] = toolUdv[1];
            widPartUdv[0] = "OB1_100085";
            widPartUdv[1] = partUdv[1];
            widImageListUdv[0] = "MFI_B5AADED3AC164051B5A40B9249045E42";
            widImageListUdv[1] = imageListUdv[1];
        }

        /**
         * True only for the two plan QA blocks.
         */
        protected boolean isBlockQA(){
            return StringUtils.equalsIgnoreCase(blockId, "PlanOperQAText") || StringUtils.equalsIgnoreCase(blockId, "PlanStepQAText");
        }

        /**
         * Prefix tests on the upper-case id: PLAN... ids are plan blocks, and ORDER... ids,
         * including order operation and order plan text, are order blocks.
         */
        protected boolean isPlanBlock(){
            return uppercaseBlockId.startsWith("PLAN");
        }
        protected boolean isOrderOperBlock(){
            return uppercaseBlockId.startsWith("ORDEROPER");
        }
        protected boolean isOrderBlock(){
            return uppercaseBlockId.startsWith("ORDER");
        }

        /**
         * Any block id containing QA gives QA; all others give PLANNING.
         */
        protected String getPlanTextType(){
            String textType = "QA";
            if (!StringUtils.contains(uppercaseBlockId, "QA")) {
                textType = "PLANNING";
            }
            return textType;
        }

        // A discrepancy id of the form "blockId@textType" marks the reinstall part case
        protected boolean isReinstallPartCase(){
            return StringUtils.contains(discId, "@");
        }

        /**
         * Example: discId OrderOperText@DISP_1 gives block id OrderOperText and text type DISP_1;
         * without @ the stored values are returned.
         */
        protected String getBlockId(){
            if(isReinstallPartCase()){
                return discId.split("@")[0];
            }
            return blockId;
        }

        protected String getTextType(){
            if(isReinstallPartCase()){
                return discId.split("@")[1];
            }
            return textType;
        }

    }

    public void setCaRequestDao(ICaRequestDao caRequestDao) {
        this.caRequestDao = caRequestDao;
    }

    public void setCaDao(ICaDao caDao) {
        this.caDao = caDao;
    }

    public void setSfwidStepDao(com.alvotor.solumina.sfwid.dao.IStepDao sfwidStepDao) {
        this.sfwidStepDao = sfwidStepDao;
    }

    public void setFile(IFile file) {
        this.file = file;
    }

    public void setOrder(IOrder order) {
        this.order = order;
    }
}
