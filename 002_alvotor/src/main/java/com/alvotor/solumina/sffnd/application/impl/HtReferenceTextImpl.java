package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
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
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class HtReferenceTextImpl implements IHtReferenceText {

	private Log logger = LogFactory.getLog(HtReferenceTextImpl.class);

	private IAlterationDao alterationDao = null;
	private IStepBuyoffDao buyoffDao = null;
	private ICommunicationDao communicationDao = null;
	private IOperationDataCollectionDao dataCollectionDao = null;
	private IDiscrepancyDao discrepancyDao = null;
	private IHtReferenceTextDao htReferenceTextDao = null;
	private IMessage message = null;
	private IMultiMediaObject multiMediaObject = null;
	private IOperationAlteration operationAlteration = null;
	private IOperationDao operationDao = null;
	private IOrderDao orderDao = null;
	private IPlanDao planDao = null;
	private IBuyoffRollup serial = null;
	private ICDCVariableDao sfwidCdcVariableDao = null;
	private IStandardTextDao standardTextDao = null;

	@Reference
	private IStandardText standardText = null;
	private IStepDao stepDao = null;
	private IBuyoffDao widBuyoffDao = null;
	private IDataCollectionDao widDataCollectionDao = null;
	private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;
	private com.alvotor.solumina.sfwid.dao.IStandardTextDao widStandardTextDao = null;
	private ISlideDao slideDao = null;
	private ISerialDao serialDao = null;
	private ISfwidUndoDao sfwidUndoDao = null;

	@Reference
	private IDiscrepancy discrepancy = null;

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

	private static final String[] components = {"Buyoff", "Data Collection", "TOOL", "PART", "Illustration"};
	
	/**
	 * Stops disposition text from being added to a section when data collection is already done in
	 * a later section. It raises the given message, or a default message when messageId is null,
	 * with the section being added to and the section already completed.
	 */
	public void checkInsertDataCollectionsOk(String referenceId, String discrepancyId, Number discrepancyLineNumber, String appendOrderId, Number appendOperationKey, Number appendStepKey,String textType, String messageId)
	{
		boolean dataCollectionDone = false; 
		String addingSection = null;
		String completedSection = null;
		
		if (messageId == null)
			messageId = "MFI_643F7CBEC4705962E0440003BA041A64";
		
		// When the caller gives no text type, it is looked up from the disposition. If that lookup
		// finds no row or several rows, the exception is only logged and textType stays null, so
		// neither check below runs and no error is raised.
		if (textType == null)
			try{
				textType = widOperationDao.selectDispositionTextType(discrepancyId,discrepancyLineNumber, referenceId);
			}
			catch (IncorrectResultSizeDataAccessException exception){
				logger.debug(exception.getMessage(),exception);
			}
		 
		// Header disposition text sits before both the steps and the footer, so data collection
		// done in either of them blocks the insert.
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
		
		if (dataCollectionDone)
		message.raiseError(messageId, addingSection, completedSection);
	}

	/**
	 * Convenience overload that passes a null blockType.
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
	 * Convenience overload that passes a null tempTextType.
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
	 * Inserts or updates one hypertext reference row in the table chosen by blockId. A blockId
	 * that matches none of the branches below writes nothing.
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
	
		String fileLocation = null;
		String textType = null;
		// The parent id depends only on the parent and source ids, so it is not affected by the
		// objectId changes below.
		String combinedParentId = buildParentId(parentReferenceId, sourceReferenceId);
		//For Udv and slide objects, use the reference id as the object id.
		if (SoluminaUtils.stringEquals(objectType, StringUtils.upperCase("Udv")) || "SLIDE".equalsIgnoreCase(objectType)){
			// This must run before the CAD check, because that check reads objectId.
			objectId = referenceId;
		}
		
		//check for Cad (Electronic Drawing) Text Object.
		if (!SoluminaUtils.stringEquals(objectType, StringUtils.upperCase("Udv")) && !SoluminaUtils.stringEquals(objectType, "CADDRAWING") && !SoluminaUtils.stringEquals(objectType, "EXTERNAL CALL")){
			// A matching object is retyped as CADDRAWING. After that it no longer counts as
			// STDTEXT in the check further down.
			boolean objectContainsCadDrawing =  multiMediaObject.checkCadDrawing(objectId);

			if (objectContainsCadDrawing) {
				objectType = "CADDRAWING";
			}
		}
		
		//Check for Variables UDV: UDV embedded in a variable.
		boolean isVariableUdvTextObject = false;
		List embeddedVarialbeUDVs = htReferenceTextDao.selectEmbeddedUDVs("VARIABLE");
		ArrayList<String> urlPrefixCollectionForStdTextVariablesUDV = new ArrayList<String>();
		// The UDV ids are collected only for UDV objects. For any other type the list stays empty
		// and isVariableUdvTextObject stays false.
		if (embeddedVarialbeUDVs.size() > 0 && SoluminaUtils.stringEquals(objectType, StringUtils.upperCase("Udv"))){
			for (int k = 0; k < embeddedVarialbeUDVs.size(); k++) {
				Map embeddedVarialbeUDVsMap = (Map) embeddedVarialbeUDVs.get(k);
				urlPrefixCollectionForStdTextVariablesUDV.add((String) embeddedVarialbeUDVsMap.get("UDV_ID"));
			}
		}

	
		// A UDV counts as embedded in a variable when its urlPrefix equals one of the UDV_ID
		// values.
		if (SoluminaUtils.stringEquals(objectType, StringUtils.upperCase("Udv")) && !urlPrefixCollectionForStdTextVariablesUDV.isEmpty() && urlPrefixCollectionForStdTextVariablesUDV.contains(urlPrefix)){
			isVariableUdvTextObject = true;
		}
		
		//Check for STDTEXT as objectType
		boolean isStandardTextObject = SoluminaUtils.stringEquals(objectType, "STDTEXT");
		
		// Top-level references, where there is no parent id, are always written. Nested references
		// are written only when they are variable UDVs or standard text; other nested objects are
		// ignored.
		if ((StringUtils.isNotEmpty(combinedParentId) && (isVariableUdvTextObject || isStandardTextObject)) || (StringUtils.isEmpty(combinedParentId))){
			
			// The blockId branches are tested before the blockType branches, so these two block
			// ids ignore blockType when choosing the text type.
			if (StringUtils.equalsIgnoreCase(blockId, "DiscItemDispInstrQAText")){
				textType = selectDiscrepancyItemDispositionInstructionTextType(discrepancyId, discrepancyLineNumber);
			}
			else if (StringUtils.equalsIgnoreCase(blockId,"OrderOperDispText")){
				try {
					// Header dispositions match HEADER_DISP_% text types and all others match
					// DISP_%. If the match finds no row or several rows, the caller's tempTextType
					// is used instead, and it may be null.
					String matchingExpression = "DISP_%";
					if ("HEADER".equalsIgnoreCase(blockType)) {
						matchingExpression = "HEADER_DISP_%";
					}
					textType = discrepancyDao.selectDiscrepancyItemTextType(discrepancyId,discrepancyLineNumber,orderId,operationKey,stepKey, matchingExpression);
				}
				catch (IncorrectResultSizeDataAccessException e)
				{
					logger.debug(e.getMessage(), e);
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
			
			// The object id gets the parent chain as a prefix, so nested objects stay unique per
			// parent.
			String combinedObjectId = buildObjectId(combinedParentId, objectId, referenceId);
			
			if (StringUtils.equalsIgnoreCase(blockId, "PlanStepText") || StringUtils.equalsIgnoreCase(blockId, "PlanStepQAText")){
				updateStepHtReferenceText(referenceId, planId, operationKey, stepKey, stepUpdateNumber, textType, combinedObjectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, fileLocation);
			}
			else if (StringUtils.equalsIgnoreCase(blockId, "PlanOperText") || StringUtils.equalsIgnoreCase(blockId, "PlanOperQAText")){
				// The block id passed on is converted using the text type, not the raw blockId.
				updateOperationHtReferenceText(referenceId, planId, planVersion,planRevision, planAlterations, operationKey, operationUpdateNumber, textType, combinedObjectId, objectType, objectName, SoluminaUtils.convertToHedaerBlock(blockId, textType), urlPrefix, urlParameters, urlSuffix, fileLocation);
			}
			else if(StringUtils.equalsIgnoreCase(blockId, "OrderOperText") || StringUtils.equalsIgnoreCase(blockId, "OrderOperQAText") || StringUtils.equalsIgnoreCase(blockId,"OrderOperDispText")){
				// Order operation, QA and disposition text are all written through the same order
				// operation call.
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
	 * Builds a "+"-terminated prefix from the source and parent ids. For example, source "S1" and
	 * parent "P1" give "S1+P1+", and parent "P1" alone gives "P1+". With no parent the result is
	 * "" even when a source is given.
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
	 * Appends objectId to the parent prefix, or referenceId when objectId is empty. For example,
	 * "S1+P1+" with objectId "O9" gives "S1+P1+O9". When both ids are empty the result is the
	 * prefix alone.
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
	 * Writes a plan step reference. A missing row is inserted with status INSERTED. An existing
	 * row is updated with status UPDATED, either by remapping a copied slide's object id or by a
	 * plain object id update.
	 */
	protected void updateStepHtReferenceText(String referenceId,
			 String planId, Number operationKey, Number stepKey, 
			 Number stepUpdateNumber, String textType, String objectId, String objectType, String objectName,
			 String blockId, String urlPrefix, String urlParameters, String urlSuffix, String fileLocation)
	{
		// The current user is recorded on the inserted or updated row.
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
			// Looks for a COPY row for this step's block, which marks a pasted step whose slide
			// objects received new ids.
			dataToRetrieve3 = htReferenceTextDao.selectHtReferenceTextForDuplicateSlide(StringUtils.upperCase("Step"), planId, operationKey, null, stepKey, stepUpdateNumber, blockId, textType, referenceId, "COPY");
			
			// Only the first matching row is used.
			if (dataToRetrieve3.size() > 0 ) {
				Map countersMap = (Map) dataToRetrieve3.get(0);
				String newObjectId = (String) countersMap.get("OBJECT_ID");
				
				//If the new block object id exists as part of the slide html string, update the url with the new object id.
				String sourceHtml = slideDao.selectStepText(planId, operationKey, stepKey, stepUpdateNumber, textType);
				// When a COPY row exists but its new id is not in the slide html, nothing is
				// updated at all.
				if (StringUtils.contains(sourceHtml, newObjectId)) { //if we can find the id in the slide html text, replace it.
					// This is a literal text replacement. For example, "OBJECT_ID=A1" becomes
					// "OBJECT_ID=B2" wherever objectId is A1 and newObjectId is B2. The object id
					// column itself is not changed on this path.
					urlPrefix = StringUtils.replace(urlPrefix, "OBJECT_ID=" + objectId, "OBJECT_ID=" + newObjectId);
					urlParameters = StringUtils.replace(urlParameters, "OBJECT_ID=" + objectId, "OBJECT_ID=" + newObjectId);
					htReferenceTextDao.updateStepHtReferenceText(urlPrefix, urlParameters, referenceId, planId, operationKey, stepKey, stepUpdateNumber, textType, "UPDATED", userId);
				}
			}
			else {
				// With no COPY row, the object id and the urls are written as given.
				htReferenceTextDao.updateStepHtReferenceTextObjectId(objectId, referenceId, planId, operationKey, stepKey, stepUpdateNumber, textType, "UPDATED", userId, urlPrefix, urlParameters);
			}
			
		}	
	}
	/**
	 * Same insert or update rules as the step version. Here rows are keyed by operation and
	 * operationUpdateNumber, and no step is involved.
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
			// The step key and step update number are passed as null because the lookup is at
			// operation level.
			dataToRetrieve3 = htReferenceTextDao.selectHtReferenceTextForDuplicateSlide("OPER", planId, operationKey, operationUpdateNumber, null, null, blockId, textType, referenceId, "COPY");
			
			if (dataToRetrieve3.size() > 0 ) {
				Map countersMap = (Map) dataToRetrieve3.get(0);
				String newObjectId = (String) countersMap.get("OBJECT_ID");
				
				//If the new block object id exists as part of the slide html string, update the url with the new object id.
				String sourceHtml = slideDao.selectOperationText(planId, operationKey, operationUpdateNumber, textType);
				// When the new id is missing from the operation slide html, the existing row is
				// left unchanged.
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
}
