package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IStandardText;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class HtReferenceTextImpl //NOPMD
        implements IHtReferenceText {

    private Log logger = LogFactory.getLog(HtReferenceTextImpl.class);

    private IDiscrepancyDao discrepancyDao = null;
    private IHtReferenceTextDao htReferenceTextDao = null;
    private IMessage message = null;
    private IMultiMediaObject multiMediaObject = null;
    private IOrderDao orderDao = null;
    private IStandardTextDao standardTextDao = null;

    @Reference
    private IStandardText standardText = null;

    private IStepDao stepDao = null;
    private IBuyoffDao widBuyoffDao = null;
    private IDataCollectionDao widDataCollectionDao = null;
    private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;
    private com.alvotor.solumina.sfwid.dao.IStandardTextDao widStandardTextDao = null;

    @Reference
    private IDiscrepancy discrepancy = null;
    
    @Reference
    private IFile file = null;
    
    @Reference
    private IPlan plan = null;

    /**
     * Check if the orders are referencing plan control and update the text
     * accordingly.
     * 
     * @param orderId
     * @param blockId
     */
    protected void checkOrderPlanReferences(String orderId, String blockId) {
        // The deleted reference rows and the reconcile image list are read before the deletes
        // below. Later steps need their REF_ID and OBJECT_ID values after the rows are gone, so
        // these selects must stay ahead of the deletes.
        List orderReferenceText = orderDao.selectOrderReferenceTextReferenceIds(
                orderId, blockId, "DELETED");

        List orderTextMMObjectImageList = orderDao
                .selectHtReferenceOrderTextObjects(orderId, blockId,
                        "RECONCILE");

        // Removes the order reference text rows flagged "DELETED". The same flag picked them into
        // orderReferenceText above, so the loops below work on exactly the rows removed here.
        orderDao.deleteOrderReferenceText(orderId, blockId, "DELETED");

        orderDao.deleteOrderTextMMObjectsWithNoReference(orderId, blockId);

        // The image list was captured before the unreferenced order text objects were deleted. Its
        // multimedia reference links are removed here with a null second argument.
        file.deleteAllMMHtrefObjetReference(orderTextMMObjectImageList, null);

        ListIterator orderReferenceTextIterator = orderReferenceText
                .listIterator();
        Map orderReferenceTextRow = null;
        String orderReferenceId = null;
        // Each deleted reference drops its own substitution variables, keyed by order and REF_ID.
        while (orderReferenceTextIterator.hasNext()) {
            orderReferenceTextRow = (Map) orderReferenceTextIterator.next();
            orderReferenceId = (String) orderReferenceTextRow.get("REF_ID");
            orderDao.deleteOrderTextSubVariables(orderId, orderReferenceId);
        }

        // Only order reference text under these URL prefixes, or with the upper-cased object name
        // "UDV", is checked for missing substitution variables.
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
            // The row's OBJECT_ID holds both a source reference id and a source object id. The two
            // helpers split it, and the object id part is resolved again through the STDTEXT
            // reference of the same block and text type.
            orderTextSourceReferenceId = getTextSourceReferenceId(orderTextSubVarObjectId);
            checkIsPastedStandardTextWithVariables(orderTextSourceReferenceId,
                    orderTextSubVarRefId);

            stdTextRefId = getTextSourceObjectId(orderTextSubVarObjectId);
            sourceObjectIdPlus = orderDao.selectWidOrderReferenceTextObjectId(
                    orderId, "STDTEXT", blockId, stdTextTextType, stdTextRefId);
            sourceObjectId = getTextSourceObjectId(sourceObjectIdPlus);

            defaultValue = getDefaultValueForStandardText(
                    orderTextSourceReferenceId, sourceObjectId);

            // A standard text with no default value stops processing with an error. Otherwise one
            // PLANNING variable is inserted, with the reference id used for the variable's name,
            // key and reference, under the current user.
            if (StringUtils.isEmpty(defaultValue)) {
                message.raiseError("MFI_67146");
            } else {
                orderDao.insertOrderTextSubVariable(orderId, "PLANNING",
                        orderTextSubVarRefId, defaultValue, orderTextSubVarRefId, orderTextSubVarRefId, ContextUtil
                                .getUsername()); // setup variables using text substitution definition 
            }

        }

        Map referenceTextRow = null;
        String objectId = null;
        String acquireExpress = null;
        boolean multiMediaObjectHasReference = false;
        // orderReferenceText is walked a second time with a fresh iterator, because the first loop
        // consumed the earlier one.
        orderReferenceTextIterator = orderReferenceText.listIterator();
        while (orderReferenceTextIterator.hasNext()) {
            referenceTextRow = (Map) orderReferenceTextIterator.next();
            objectId = (String) referenceTextRow.get("OBJECT_ID");
            // A missing object detail row makes selectObjectDetail throw
            // EmptyResultDataAccessException. The row is skipped with only a debug log, and the
            // remaining rows are still processed.
            try {
                acquireExpress = htReferenceTextDao.selectObjectDetail(objectId);
    
                // Only objects whose detail is "Y" are checked. The slide is deleted only when no
                // other SLIDE multimedia reference to it remains.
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
        // The disposition instruction text type is resolved once, and the same value selects the
        // text, the href rows and every delete keyed by text type below.
        String textType = selectDiscrepancyItemDispositionInstructionTextType(
                discrepancyId, discrepancyLineNumber);

        String text = discrepancyDao.selectText(discrepancyId,
                discrepancyLineNumber, textType);

        Map discrepancyItemInformation = htReferenceTextDao
                .selectDiscrepancyItemInformation(discrepancyId,
                        discrepancyLineNumber);

        // The append order, operation and step keys locate the work instruction controls that the
        // discrepancy text was appended to. All WID deletes and updates below are scoped to them.
        String appendOrderId = (String) discrepancyItemInformation
                .get("DISP_ORDER_ID");
        Number appendOperationKey = (Number) discrepancyItemInformation
                .get("APPEND_TO_OPER_KEY");
        Number appendStepKey = (Number) discrepancyItemInformation
                .get("APPEND_TO_STEP_KEY");

        List discrepancyItemHtReferenceTextList = htReferenceTextDao
                .selectDiscrepancyItemHtReferenceTextInformation(discrepancyId,
                        discrepancyLineNumber, textType);

        // The iterator is consumed by the control pass. The MM object pass is handed the list
        // itself so it can iterate afresh.
        Iterator discrepancyItemHtRefTextIter = discrepancyItemHtReferenceTextList
                .listIterator();

        String blockId = null;

        // The order matters. Controls are reconciled first, then MM objects, then substitution
        // variables, then the edit block status. blockId threads through as the BLOCK_ID of the
        // last row seen, and stays null when no href rows exist.
        blockId = deleteControlsIfNotInSffndHtrefDiscItemText(discrepancyId,
                discrepancyLineNumber, textType, text, appendOrderId,
                appendOperationKey, appendStepKey, discrepancyItemHtRefTextIter,
                blockId);

        blockId = deleteMMObjectReferencesIfNotInSffndHtrefDiscItemText(
                discrepancyId, discrepancyLineNumber, text, appendOrderId,
                appendOperationKey, appendStepKey,
                discrepancyItemHtReferenceTextList, blockId);

        // Only text under these URL prefixes is considered when inserting missing substitution
        // variables for the discrepancy item.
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
    	// Walks every href row of the discrepancy item. blockId is overwritten per row, so the
    	// value returned comes from the last row.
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

    	    // The row's object name is upper-cased before comparing, so "Udv" in any case takes
    	    // this branch.
    	    if (SoluminaUtils.stringEquals(StringUtils.upperCase("Udv"),StringUtils
    			.upperCase(discItemRefTextObjectName))) {
    			Map tempMap = (Map) imageList.get(0);
    			String objId = (String) tempMap.get("OBJECT_ID");
    			if(StringUtils.isEmpty((String) tempMap.get("OBJECT_ID"))
    			&& StringUtils.isNotEmpty(objId))
    			{
    				message.raiseError("MFI_51442");
    			}
    		}
    	    /*
    	     * Only references missing from the text are deleted; Buyoff, Data
    	     * Collection, Tool, Part and placement references are skipped.
    	     */
    	    if (StringUtils.indexOf(text, discItemRefTextReferenceId) == -1) {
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
        // For each href row, a reference the text no longer holds is deleted by control type. A
        // reference still present has its suspect last action reset.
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

            // okToDeleteReferences decides between deleting the control and restoring its last
            // action, using the text, the object name, the reference id and the match string.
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

        // Buyoff, Data Collection and TOOL are chosen by object name and PART by URL prefix. Any
        // other reference type leaves its last action unchanged.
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

    	// Control type is decided by URL prefix first. A SLIDE object name, compared ignoring
    	// case, also routes to the image list delete. Anything left that is not a placement or a
    	// text object has its href text row and discrepancy standard text variables removed.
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
            widStandardTextDao.deleteDiscStandardTextVar(discrepancyId,
                    discrepancyLineNumber, discItemRefTextReferenceId, textType);
        }
    }

    /**
     * The standard text object list is read before anything is removed, so its MM links can still
     * be deleted at the end. The standard text itself is removed only when the popup reports the
     * object type STDTEXT. Plan, operation and step end blocks are always processed.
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
            message.raiseError("MFI_39");

        } else {
            // Delete the serial buyoffs
            htReferenceTextDao.deleteSerialOperationBuyoff(discItemRefTextReferenceId,
                    appendOrderId, appendOperationKey, appendStepKey);

            // SP_WID_OPER_BUYOFF Delete the slides associated with the control
            List slideInfoList = widOperationDao.selectSlideInformation(appendOrderId, appendOperationKey, 
            		appendStepKey, discItemRefTextReferenceId, "SFWID_OPER_BUYOFF");
            Iterator slideInfoIterator = slideInfoList.listIterator();
            String slideId= null;
            String slideEmbeddedRefId = null;

            while (slideInfoIterator.hasNext()) {
			    Map slideInfoMap = (Map)slideInfoIterator.next();
			    slideId= (String)slideInfoMap.get("SLIDE_ID");
				slideEmbeddedRefId= (String)slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
    			// A slide link is deleted only when both the slide id and its embedded reference
    			// id are present. Rows missing either one are skipped.
    			if (StringUtils.isNotEmpty(slideId)
				&& StringUtils.isNotEmpty(slideEmbeddedRefId)) {
					stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
				}
            }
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

		// Only the order, operation, step, text type and discrepancy fields are set. The image
		// reference goes into widImageList so deleteWidImageListAndSlide handles exactly this one
		// reference.
		ReconcileParam recParam = new ReconcileParam(null, null, null, null,
				null, null, appendOperationKey, appendStepKey, null,
				appendOrderId, textType, discrepancyId, discrepancyLineNumber);
		recParam.widImageList.add(discItemRefTextReferenceId);
		deleteWidImageListAndSlide(recParam);
		// The alteration is looked up from the order and operation. It scopes the slide updates of
		// the authored controls that no longer reference the text.
		String alterationId = getAlteration(appendOrderId,appendOperationKey);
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
        // The single reference goes into widDataCollections, so deleteWidDataCollection removes
        // only that authored data collection. The href text row is removed afterwards.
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
        // Slide links of the tool are removed before the WID tools themselves, and the discrepancy
        // href text row is removed last.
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

}
