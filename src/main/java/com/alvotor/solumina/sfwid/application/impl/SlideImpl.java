package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sfcore.dao.IMessageDao;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfwid.application.IAlterationValidator;
import com.alvotor.solumina.sfwid.application.IOperationAlteration;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.application.ISlide;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IPartDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * <p> The <code>SlideImpl</code> class contains methods related to OPERATION / ORDER Slides </p> 
 */
public class SlideImpl implements ISlide {

	@Reference
	private ISlideDao sfplSlideDao = null;

	private com.alvotor.solumina.sfwid.dao.ISlideDao slideDao = null;
	private IHtReferenceText htReferenceText = null;
	private IEvent event = null;
	protected IOperationAlteration operationAlteration = null;
	private IPartDao partDao = null;
	private IOrderAlteration order = null;
	private IOperationDao operationDao = null;
	private IMessage message = null;
	private IHtReferenceTextDao htReferenceTextDao = null;

	private IMultiMediaObject multiMediaObject = null;

	@Reference
	private IParameters parameters = null;

	@Reference
	private IOrderDao orderDao = null;

	@Reference
	private IMessageDao messageDao = null;

	@Reference
	private com.alvotor.solumina.sfpl.application.ISlide sfplSlide = null;

	@Reference
	private IAlterationValidator alterationValidator;
	
	@Reference
	private IOrderHelper orderHelper;
	

	private Log logger = LogFactory.getLog(this.getClass());

	/**
	 * propagate
	 * <p>
	 * To propagate same slide to similar steps only, or all operation steps.
	 * </p>
	 * @param propagateType - STEP | OPER | ORDER
	 * @param orderId - order id
	 * @param textType - text type
	 * @param currentObjectId - The original Object Id
	 * @param replacementObjectId - The object Id to propagate
	 */
	public void propagate(String propagateType, String orderId, String textType, 	String currentObjectId, String replacementObjectId){
   	    // null for the additional parameter parentReferenceId
		propagate(propagateType, orderId, textType, currentObjectId, replacementObjectId, null);

	}
	
	/**
	 * @desc propagate()
	 * propagate function, calls propagate(String propagateType, String orderId, String textType, 	String currentObjectId, String replacementObjectId, Number operationKey, Number stepKey, String parentReferenceId)
	 * @param propagateType
	 * @param orderId
	 * @param textType
	 * @param currentObjectId
	 * @param replacementObjectId
	 * @param parentReferenceId
	 */
	public void propagate(String propagateType, String orderId, String textType, 	
								String currentObjectId, String replacementObjectId, String parentReferenceId){			
		
		// operationKey and stepKey are null
		propagate( propagateType,  orderId, textType, 	 currentObjectId, replacementObjectId, null, null, parentReferenceId);		
		
	}

	/**
	 * propagate
	 * <p>
	 * To propagate same slide to the given operation or step, without a parent reference id.
	 * </p>
	 * @param propagateType - STEP | OPER | ORDER
	 * @param orderId - order id
	 * @param textType - text type
	 * @param currentObjectId - The original Object Id
	 * @param replacementObjectId - The object Id to propagate
	 * @param operationKey - operation key
	 * @param stepKey - step key
	 */
	@Override
	public void propagate(String propagateType, String orderId, String textType, 	
			String currentObjectId, String replacementObjectId, Number operationKey, Number stepKey){
		// null for the additional parameter parentReferenceId
		propagate(propagateType, orderId, textType, currentObjectId, replacementObjectId, operationKey, stepKey, null);
	}

	
	/**
	 * propagate
	 * <p>
	 * To propagate same slide to similar steps only, or all operation steps.
	 * </p>
	 * @param propagateType - STEP | OPER | ORDER
	 * @param orderId - order id
	 * @param currentObjectId - The original Object Id
	 * @param replacementObjectId - The object Id to propagate
	 * @param operationKey - operation key
	 * @param stepkey - step key
	 */
	@Override
	public void propagate(String propagateType, String orderId, String textType, 	
			String currentObjectId, String replacementObjectId, Number operationKey, Number stepKey, String parentReferenceId){


		// The user name is taken once from the security context and written as the updater on
		// every row this call changes.
		String data = null;

		String userName = ContextUtil.getUsername();

		// ORDER works on the order-level text with no operation or step keys. OPER and STEP share
		// one branch, and operationKey and stepKey pick the target. Any other value changes
		// nothing.
		if(StringUtils.equals(propagateType, "ORDER")){
			data = slideDao.selectText(orderId, textType);
			// The raw block text is rewritten first so that the following text update stores the
			// replaced object id.
			data = replaceReferencedObjectId(data, parentReferenceId, currentObjectId, replacementObjectId);
			String alterationId =  htReferenceText.getAlteration(orderId);	
			slideDao.updateOrderText(data, alterationId, userName, orderId, textType);			
			// Reference rows are matched by the "OBJECT_ID=<id>," fragment. The trailing comma
			// keeps an id from matching a longer id that begins with it.
			slideDao.updateHtReferenceOrderText(replacementObjectId, "OBJECT_ID=" + currentObjectId + ",",
					"OBJECT_ID=" + replacementObjectId + ",", userName, orderId, textType, "SLIDE", currentObjectId, parentReferenceId);
			
		}
		else if(StringUtils.equals(propagateType, "OPER") || StringUtils.equals(propagateType, StringUtils.upperCase("Step"))){						
			
			data = slideDao.selectOperationText(orderId, operationKey, stepKey, textType);	

			data = replaceReferencedObjectId(data, parentReferenceId, currentObjectId, replacementObjectId);			
			
			String alterationId =  htReferenceText.getAlteration(orderId, operationKey);
			
			slideDao.updateOperationText(data, alterationId, userName, orderId, operationKey, stepKey, textType);
			
			slideDao.updateHtReferenceWidOperationText(replacementObjectId, "OBJECT_ID=" + currentObjectId + ",",
					"OBJECT_ID=" + replacementObjectId + ",", userName, orderId, operationKey, stepKey, textType, "SLIDE", currentObjectId, parentReferenceId);
			
			// The step's data collections, buyoffs, tools and items tables are updated for the
			// replaced slide id, one table per call, after the text and reference rows have been
			// changed.
			slideDao.updateStepDataCollectionsWithNoReferencesToSlide(orderId, operationKey, stepKey, currentObjectId,"SFWID_OPER_DAT_COL");
			slideDao.updateStepDataCollectionsWithNoReferencesToSlide(orderId, operationKey, stepKey, currentObjectId,"SFWID_OPER_BUYOFF");
			slideDao.updateStepDataCollectionsWithNoReferencesToSlide(orderId, operationKey, stepKey, currentObjectId,"SFWID_OPER_TOOL");
			slideDao.updateStepDataCollectionsWithNoReferencesToSlide(orderId, operationKey, stepKey, currentObjectId,"SFWID_OPER_ITEMS");

		}

	}

	/**
	 * @desc replaceReferencedObjectId()
	 * replace occurrence of REF_ID before the object_id of new object for propagating to selected step
	 * @param blockText
	 * @param parentReferenceId
	 * @param oldObjectId
	 * @param newObjectId
	 * @return String
	 */
	private String replaceReferencedObjectId (String blockText, String parentReferenceId, String oldObjectId, String newObjectId){
		// Example: with "...OBJECT_ID=A,...OBJECT_ID=A,REF_ID=P..." and old=A, new=B, only the
		// second A, the one nearest before REF_ID=P, becomes B.
		String returnString = blockText;
		String refIdString = "REF_ID=";
		String objectIdString = "OBJECT_ID="; 
		// Text that is null or empty, or that has no "REF_ID=<parentReferenceId>", is returned
		// untouched. With a null parentReferenceId the search string becomes "REF_ID=null", as
		// Java string concatenation produces.
		if (StringUtils.isNotEmpty(returnString) && StringUtils.contains(returnString, refIdString + parentReferenceId)) {

			// Locate the first "REF_ID=<parentReferenceId>" occurrence. Only the text before it is
			// edited, and everything from that point on is kept unchanged.
			String data1 = StringUtils.substring(returnString, 0, StringUtils.indexOf(returnString, refIdString + parentReferenceId));
			String data2 = StringUtils.substring(returnString, StringUtils.indexOf(returnString, refIdString + parentReferenceId));

			// Within the text before the REF_ID marker, the last "OBJECT_ID=<old>" is taken as the
			// one bound to that reference. If there is none, lastIndexOf returns -1, data1Final1
			// becomes empty and data1Final2 is the whole prefix.
			String data1Final1 = StringUtils.substring(data1, 0, StringUtils.lastIndexOf(data1, objectIdString+ oldObjectId));
			String data1Final2 = StringUtils.substring(data1, StringUtils.lastIndexOf(data1, objectIdString + oldObjectId));						
			
			// The replace touches every "OBJECT_ID=<old>" in data1Final2. Normally that is only
			// the last one before the REF_ID marker. When no match was found, data1Final2 is the
			// whole prefix and contains none, so it stays as it is.
			data1Final2 = StringUtils.replace(data1Final2, objectIdString + oldObjectId,  objectIdString + newObjectId);

			data1 = data1Final1 + data1Final2;
			
			returnString = data1 + data2;		
			
		}

		
		return returnString;
	}
	
	/**
	 * insertMMObjectsToOrderOperation
	 * <p>
	 * Inserting Objects to orders and dops
	 * </p>
	 * @param orderId - order id
	 * @param operationNumber - operation no
	 * @param stepNumber - step no
	 * @param operationKey - operation key
	 * @param stepKey - step key
	 * @param objectId - object id 
	 * @param refId - illustration ref text
	 * @param blockId - block id
	 * @param sourceId - Source Id
     * @param sourceType - Source Type
	 */
	public void insertMMObjectsToOrderOperation(String orderId, String operationNumber, String stepNumber, Number operationKey, Number stepKey, String objectId, String refId, String blockId, String sourceId , String sourceType){

		insertMMObjectsToOrderOperation(orderId, operationNumber, stepNumber, operationKey, stepKey, objectId, refId, blockId, sourceId, sourceType, null, null);

	}

	/**
	 * insertMMObjectsToOrderOperation
	 * <p>
	 * Inserting Objects to orders and dops
	 * </p>
	 * @param orderId - order id
	 * @param operationNumber - operation no
	 * @param stepNumber - step no
	 * @param operationKey - operation key
	 * @param stepKey - step key
	 * @param objectId - object id 
	 * @param refId - illustration ref text
	 * @param blockId - block id
	 * @param sourceId - Souce Id
     * @param sourceType - Source Type
	 * @param displayLineNo - display Line No
	 * @param dropDisplayLineNo - drop Display Line No
	 */
	@Override
	public void insertMMObjectsToOrderOperation(String orderId, String operationNumber, String stepNumber, Number operationKey, Number stepKey, String objectId, String refId, String blockId, String sourceId , String sourceType, Number displayLineNo, Number dropDisplayLineNo){


		// The new object data-collection id is taken from the sequence before validation. If the
		// alteration check below rejects the order, that sequence value is not used.
		String objectDatCOlId = slideDao.selectNextSequenceId();
		String editMode = getEditMode(blockId);	

		// The order must pass the alteration check for this edit mode before any insert happens.
		order.alterationOrderOk(orderId, editMode);
		
		// A non-null operationKey means a step-level insert. A null key means order-text level,
		// and stepKey is then ignored.
		if(operationKey != null){
			insertStepMMObjects(orderId, objectId, refId, blockId, sourceId , sourceType, objectDatCOlId, operationKey,
					stepKey, displayLineNo, dropDisplayLineNo);			
		}
		else{
			insertOrderTextMMObjects(orderId, objectId, refId, blockId, sourceId , sourceType, objectDatCOlId, displayLineNo, dropDisplayLineNo);			

		}

		// This runs after the insert, for either level.
		sfplSlide.showUdvForDncClassification(objectId);
	}

	/**
	 * @desc insertOrderTextMMObjects()
	 * insert order text MM objects
	 * @param orderId
	 * @param objectId
	 * @param refId
	 * @param blockId
	 * @param sourceId
	 * @param sourceType
	 * @param objectDatCOlId
	 * @param displayLineNo
	 * @param dropDisplayLineNo
	 */
	protected void insertOrderTextMMObjects(String orderId, String objectId, String refId, String blockId,  String sourceId, String sourceType,  String objectDatCOlId, Number displayLineNo, Number dropDisplayLineNo){
		// A null operation key asks for an order-level alteration id.
		String newAlterationId = htReferenceText.getAlteration(orderId, null);
		
		// An explicit displayLineNo is kept. Only when it is null is a position worked out from
		// the drop line and the slides already under this refId.
		displayLineNo = getDisplayLineNoToInsertOrderTextMMObjects(orderId, refId, displayLineNo, dropDisplayLineNo);	

		
		slideDao.insertOrderTextMMObjects( orderId, objectDatCOlId, objectId, refId, newAlterationId, blockId,
				null, null, null, null, null,
				null, null, null, null, null,
				null, null, null, null, null,
				sourceId, sourceType, displayLineNo, null);
	}

	/**
	 * @desc getDisplayLineNoToInsertOrderTextMMObjects()
	 * returns appropriate display Line No
	 * @param orderId
	 * @param refId
	 * @param displayLineNo
	 * @param dropDisplayLineNo
	 * @return displayLineNo
	 */
	protected Number getDisplayLineNoToInsertOrderTextMMObjects(String orderId, String refId, Number displayLineNo, Number dropDisplayLineNo){
		if(displayLineNo == null){
			displayLineNo = getNewDisplayLineNumberOfSlideInImageListForOrder(orderId, refId, null, dropDisplayLineNo);

		}
		return displayLineNo;
	}

	/**
	 * @desc getEditMode()
	 * get edit mode corresponding to given blockId
	 * @param blockId
	 * @return String
	 */
	protected String getEditMode(String blockId){
		// This upper-cases the literal itself and yields "EDITMODES.EDIT_PL". It is not a constant
		// lookup.
		String editMode = StringUtils.upperCase("EditModes.EDIT_PL");

		// Only this block id skips the planning edit-mode check, by using NO_CHECK.
		if(StringUtils.equals(blockId, "DiscItemDispInstrQAText")) {
			editMode = "NO_CHECK";
		}
		return editMode;
	}


	/**
	 * @desc insertStepMMObjects
	 * inster step MM objects
	 * @param orderId
	 * @param objectId
	 * @param refId
	 * @param blockId
	 * @param sourceId
	 * @param sourceType
	 * @param objectDatCOlId
	 * @param operationKey
	 * @param stepKey
	 * @param displayLineNo
	 * @param dropDisplayLineNo
	 */
	protected void insertStepMMObjects(String orderId, String objectId, String refId, String blockId,  String sourceId, String sourceType, String objectDatCOlId,Number operationKey,
			Number stepKey, Number displayLineNo, Number dropDisplayLineNo){
		// The alteration id is taken and stamped on the step text before the slide row is
		// inserted, so both carry the same id.
		String newAlterationId = htReferenceText.getAlteration(orderId, operationKey);		

		String textType = orderHelper.getTextType(orderId, operationKey, stepKey, refId);
		operationAlteration.updateAlterationId(orderId, operationKey, stepKey, newAlterationId, textType);

		// As at order level, a caller-supplied display line number wins, and null means it is
		// computed from the step's current list.
		displayLineNo = getDisplayLineNoToInsertStepMMObjects(orderId, refId, operationKey, stepKey, displayLineNo, dropDisplayLineNo);		


		slideDao.insertStepMMObjects( orderId, operationKey, stepKey, objectDatCOlId, objectId, refId, blockId,
				newAlterationId, null, null, null, null,
				null, null, null, null, null,
				null, null, null, null, null,
				null, sourceId, sourceType, displayLineNo, null);
	}

	/**
	 * @desc getDisplayLineNoToInsertStepMMObjects()
	 * returns appropriate display Line No for selceted operation and step key 
	 * @param orderId
	 * @param refId
	 * @param operationKey
	 * @param stepKey
	 * @param displayLineNo
	 * @param dropDisplayLineNo
	 * @return displayLineNo
	 */
	protected Number getDisplayLineNoToInsertStepMMObjects(String orderId, String refId, Number operationKey, Number stepKey, Number displayLineNo, Number dropDisplayLineNo){
		if(displayLineNo == null){
			displayLineNo = getNewDisplayLineNumberOfSlideInImageListForOrderOper(orderId, refId, operationKey, stepKey, null, dropDisplayLineNo);

		}
		return displayLineNo;
	}



	/**
	 * selectOrderMMObjects
	 * <p>
	 * Selects order MM objects from adhoc dop or Order_Text
	 * </p>
	 * @param orderId - order id
	 * @param operationNumber - operation no
	 * @param stepNumber - step no
	 * @param operationKey - operation key
	 * @param refId - illustration ref text
	 * @param stepKey - step key
	 */
	public List<Map<String, Object>> selectOrderMMObjects(String orderId, String operationNumber, String stepNumber, Number operationKey, String refId, Number stepKey){

		return selectOrderMMObjects(orderId, operationNumber, stepNumber, operationKey, refId, stepKey, null, null);

	}

	/**
	 * selectOrderMMObjects
	 * <p>
	 * Selects order MM objects from adhoc dop or Order_Text
	 * </p>
	 * @param orderId - order id
	 * @param operationNumber - operation no
	 * @param stepNumber - step no
	 * @param operationKey - operation key
	 * @param refId - illustration ref text
	 * @param stepKey - step key
	 * @param altId
	 * @param udvSizeFlag - NORMAL
	 */
	@Override
	public List<Map<String, Object>> selectOrderMMObjects(String orderId, String operationNumber, String stepNumber, Number operationKey, String refId, Number stepKey, String altId, String udvSizeFlag){

		List<Map<String, Object>> objects = null;
		// alterationId is never assigned in this method, so ALT_ID is always set to null in the
		// returned rows.
		String alterationId = null;

				
		// An empty or null size flag falls back to NORMAL. It is passed on only to the
		// non-alteration-log queries.
		if(StringUtils.isEmpty(udvSizeFlag)) {
			udvSizeFlag = "NORMAL";
		}

		objects = selectMMObjects(orderId, refId, altId, udvSizeFlag, operationKey, stepKey);


		// bomId stays empty when the order has no details row. MBOM and LINE sources then end up
		// with an empty source id and get the yield message.
		String bomId = "";
		try{
			Map<String, Object> map  = this.orderDao.selectOrderDetails(orderId);
			bomId = (String) map.get("BOM_ID");
		}
		catch (EmptyResultDataAccessException e) {
			this.logger.debug(e.getMessage());
		}

 		// This runs before the empty check. An empty result has nothing to decorate and gets a
 		// single placeholder row instead.
 		modifyReturnListOfSelectOrderMMObjects(orderId, operationNumber, stepNumber, refId, alterationId, bomId, operationKey, stepKey, objects);						
		
		// Callers always receive at least one row. When nothing matches, it is a row of null
		// fields carrying only the order keys.
		if(objects.isEmpty()){
			
			getEmptyObjectsListToSelectOrderMMObjects(orderId, operationNumber, stepNumber, refId, operationKey, stepKey, alterationId, objects);
		}	
		
		return objects;
	}


	/**
	 * @desc modifyReturnListOfSelectOrderMMObjects()
	 * modify the return list corresponding orders for selceted operation and step key 
	 * @param orderId
	 * @param operationNumber
	 * @param stepNumber
	 * @param refId
	 * @param alterationId
	 * @param bomId
	 * @param operationKey
	 * @param stepKey
	 * @param objects
	 */
	protected void modifyReturnListOfSelectOrderMMObjects(String orderId, String operationNumber, String stepNumber, String refId, String alterationId, String bomId,
			Number operationKey, Number stepKey, List<Map<String, Object>> objects){
		for(int i = 0; i < objects.size(); i++) {
			Map<String, Object> rec = objects.get(i);
			String objectId = (String) rec.get("OBJECT_ID");
			String securityGroup = (String) rec.get("SECURITY_GROUP");
			String objectTag = (String) rec.get("OBJECT_TAG");

			// OBJECT_REV must be a numeric string. NumberUtils.createNumber returns null for null
			// input, and then no title is built.
			Number objectRevision = NumberUtils.createNumber((String) rec.get("OBJECT_REV"));
			String objectTitle = objectRevision == null ? null : "Tag : " + objectTag + "," + "Rev : " + objectRevision.toString();
			String objectDatColId = (String) rec.get("OBJECT_DAT_COL_ID");
			String acquireExpress = (String) rec.get("ACQUIRE_EXPRESS");
			String objectRev = (String) rec.get("OBJECT_REV");
			String status = (String) rec.get("STATUS");
			String sourceId = (String) rec.get("SOURCE_ID");
			String sourceType = (String) rec.get("SOURCE_TYPE");
			String fileName = (String) rec.get("OBJECT_REFERENCE");
			String origObjectId = (String) rec.get("ORIG_OBJECT_ID");
			String obsoleteFlag = (String) rec.get("OBSOLETE_RECORD_FLAG");
			Number displayLineNo = (Number)rec.get("DISPLAY_LINE_NO");

			// sourceId = bomId always when sourceType = MBOM|LINE. sourceId = BOM_ID
			if (StringUtils.equals(sourceType, "MBOM") || StringUtils.equals(sourceType, "LINE")){
				sourceId = bomId;
			}

			// Tag, revision, status and title are shown only for objects that are not acquired on
			// the fly (ACQUIRE_EXPRESS other than "Y") and whose tag differs from the id.
			// Otherwise they are nulled.
			if (!StringUtils.equals(acquireExpress, "Y") && !StringUtils.equals(objectId, objectTag)) {
				rec.put("OBJECT_TAG_DISP", objectTag);
				rec.put("OBJECT_REV_DISP", objectRev);
				rec.put("STATUS_DISP", status);
				rec.put("OBJECT_TITLE", objectTitle);
			}
			else {
				rec.put("OBJECT_TAG_DISP", null);
				rec.put("OBJECT_REV_DISP", null);
				rec.put("STATUS_DISP", null);
				rec.put("OBJECT_TITLE", null);
			}

			rec.put("OBJECT_ID", objectId);
			rec.put("OBJECT_ID_PARAM", objectId);
			rec.put("REF_ID", refId);
			rec.put("ALT_ID", alterationId);
			rec.put("ORDER_ID", orderId);
			rec.put("OPER_NO", operationNumber);
			rec.put("STEP_NO", stepNumber);
			rec.put("OPER_KEY", operationKey);
			rec.put("STEP_KEY", stepKey);
			rec.put("STEP_KEY_PARAM", stepKey);
			rec.put("SECURITY_GROUP", securityGroup);
			rec.put("OBJECT_DAT_COL_ID", objectDatColId);
			rec.put("DISPLAY_LINE_NO", displayLineNo);

			/*
			 *  The section below checks if the object with OBJECT_ID is obsolete or not.
			 *  If yes, a yield message is shown.
			 *  If not obsolete, check if the source exists in the order and the slide is referenced
			 *  for the source. If not, a yield message is shown.
			 */

			boolean showYield = false;
			String attentionMsg = null;
			String msgFound = null;

			// An obsolete object gets its own message. The source checks below are skipped for it.
			if (StringUtils.equals(obsoleteFlag, "Y")) {
				showYield = true;
				attentionMsg = messageDao.getMessage("MFI_A321EE831DE04C2D8C222B4932E568AB");
			}
			else {
				if (StringUtils.isNotBlank(sourceId)) {
					// MBOM and LINE sources are not checked for presence in the order, because
					// their id is the order's own BOM.
					if (!StringUtils.equals(sourceType, "MBOM") &&
							!StringUtils.equals(sourceType, "LINE")) {
						if (!slideDao.isSourceExistInOrder(orderId, sourceId)) {
							attentionMsg = messageDao.getMessage("MFI_D035A7F456D74645A615595A299F3EB0");
							showYield = true;
						}
					}

					// The reference check runs only if the order check did not already flag the
					// row. It passes if either the current object id or the original object id is
					// referenced by the source.
					if (!showYield &&
							(!slideDao.isIllustrationRefExists(sourceId, objectId, sourceType) &&
									!slideDao.isIllustrationRefExists(sourceId, origObjectId, sourceType))) {
						attentionMsg = messageDao.getMessage("MFI_D035A7F456D74645A615595A299F3EB0");
						showYield = true;
					}
				} // isNotBlank(sourceId)
				else if (StringUtils.equals(sourceType, "MBOM") || StringUtils.equals(sourceType, "LINE")) {
					attentionMsg = messageDao.getMessage("MFI_D035A7F456D74645A615595A299F3EB0");
					showYield = true;
				}
			}

			if (showYield) {
				msgFound = "Y";
			}
			
			// Rows that are not flagged get empty strings rather than nulls in YIELD_MSG and
			// MSG_FOUND.
			if(showYield) {
				
				rec.put("YIELD_MSG", attentionMsg);
				rec.put("MSG_FOUND", msgFound);
			}
			else {
				rec.put("YIELD_MSG", "");
				rec.put("MSG_FOUND", "");
			}
			// The section below is for UDV classification
			if(StringUtils.isNotEmpty(objectId)){
				// selectObjectType must return a map for any non-empty object id, since its result
				// is read without a null check.
				Map<String , Object> objectClassificationMap = sfplSlideDao.selectObjectType(objectId);
				String internalFlag= (String)objectClassificationMap.get("INTERNAL_FLAG");
				String objectClassification= (String)objectClassificationMap.get("CLASSIFICATION");
				// DNC objects are relabelled "Other" when internal and "DNC" when external. Every
				// other classification keeps the value from the query.
				if(StringUtils.equalsIgnoreCase(internalFlag,"Y") && StringUtils.equals(objectClassification,"DNC")){
					rec.put("CLASSIFICATION","Other");
				}
				else if(StringUtils.equalsIgnoreCase(internalFlag,"N") && StringUtils.equals(objectClassification,"DNC")){
					rec.put("CLASSIFICATION","DNC");					
				}
				
			}
			modifyExtensionBasedOnFileName(rec, fileName);
		}

	}

	/**
	 * @desc modifyExtensionBasedOnFileName()
	 * modify the extension based on given file name
	 * @param rec
	 * @param fileName
	 */
	protected void modifyExtensionBasedOnFileName(Map<String, Object> rec, String fileName) {
		if(StringUtils.isNotEmpty(fileName)) {
			// The extension is the text after the last dot, for example "a.b.png" gives "png". A
			// name with no dot gives lastIndexOf -1, so the whole name is returned.
			int lastIndex = StringUtils.lastIndexOf(fileName, ".");
			String extension = StringUtils.substring(fileName, lastIndex + 1);
			rec.put("EXTENSION", extension);
		}
		else {
			rec.put("EXTENSION", null);
		}
	}

	/**
	 * @desc getEmptyObjectsListToSelectOrderMMObjects()
	 * returns empty objects list corresponding to given details
	 * @param orderId
	 * @param operationNumber
	 * @param stepNumber
	 * @param refId
	 * @param operationKey
	 * @param stepKey
	 * @param alterationId
	 * @param objects
	 */
	protected void getEmptyObjectsListToSelectOrderMMObjects(String orderId, String operationNumber, String stepNumber, String refId, Number operationKey, Number stepKey,
			String alterationId, List<Map<String, Object>> objects){
		// ListOrderedMap keeps insertion order, so the placeholder columns come out in this order.
		ListOrderedMap map = new ListOrderedMap();

		map.put("OBJECT_ID", null);
		map.put("OBJECT_ID_PARAM", null);
		map.put("OBJECT_TAG", null);
		map.put("OBJECT_REV", null);
		map.put("OBJECT_DESC", null);
		map.put("BLOCKTYPE", null);
		map.put("STATUS", null);
		map.put("FORMAT", null);
		map.put("locked", null);
		map.put("OWNER_GROUP", null);
		map.put("OBJECT_REFERENCE", null);
		map.put("OBJECT_PARAMETERS", null);
		map.put("CLASSIFICATION", null);
		map.put("UPDT_USERID", null);
		map.put("TIME_STAMP", null);
		map.put("TEXT_DATA", null);
		map.put("BINARY_DATA", null);
		map.put("IMAGE", null);
		map.put("THUMBNAIL", null);
		map.put("THUMBNAIL_WITH_LINK", null);
		map.put("BOOKMARK", null);
		map.put("SECURITY_GROUP", null);
		map.put("Hint1", null);
		map.put("ORDER_ID", orderId);
		map.put("OPER_NO", operationNumber);
		map.put("STEP_NO", stepNumber);
		map.put("OPER_KEY", operationKey);
		map.put("STEP_KEY", stepKey);
		map.put("STEP_KEY_PARAM", stepKey);
		map.put("REF_ID", refId);
		map.put("ALT_ID", alterationId);
		map.put("OBJECT_TITLE", null);
		map.put("OBJECT_DAT_COL_ID", null);
		map.put("OBJECT_TAG_DISP", null);
		map.put("OBJECT_REV_DISP", null);
		map.put("STATUS_DISP", null);
		map.put("YIELD_MSG", null);
		map.put("MSG_FOUND", null);
		map.put("EXTENSION", null);
		map.put("DISPLAY_LINE_NO", null);
		objects.add(map);
	}




	/**
	 * @desc selectMMObjects()
	 * select MM objects corresponding to given details
	 * @param orderId
	 * @param refId
	 * @param altId
	 * @param udvSizeFlag
	 * @param operationKey
	 * @param stepKey
	 * @return List<Map<String, Object>> 
	 */
	protected List<Map<String, Object>> selectMMObjects(String orderId, String refId, String altId, String udvSizeFlag, Number operationKey, Number stepKey){
		List<Map<String, Object>> objects ;
		// A null key or -1 both mean order-text level. Insert and delete treat only null that way.
		if(operationKey != null && operationKey.intValue() != -1) {
			// An empty altId reads current data. A non-empty altId reads the alteration log for
			// that alteration.
			if(StringUtils.isEmpty(altId)) {
				objects = slideDao.selectOperationMMObjects(orderId, operationKey, stepKey, refId, udvSizeFlag);
			}
			else {
				objects = slideDao.selectOperationMMObjectsAltLog(orderId, operationKey, stepKey, refId, altId);
			}
		}
		else {
			if(StringUtils.isEmpty(altId)) {
				objects = slideDao.selectOrderTextObjects(orderId, refId, udvSizeFlag);
			}
			else {
				objects = slideDao.selectOrderTextObjectsAltLog(orderId, refId, altId);
			}
		}
		return objects;
	}

	/**
	 * deleteOrderMMObjectsFromImageList
	 * <p>
	 * Delete Order MM Objects from Image List in the Operation or Order Tab
	 * </p>
	 * @param orderId - order id
	 * @param operationKey - operation key
	 * @param stepKey - step key
	 * @param objectDatColId - unique sequence id
	 * @param objectId - object id
	 * @param refId - illustration ref text
	 * @param blockId - block id
	 */
	@Override
	public void deleteOrderMMObjectsFromImageList(String orderId, Number operationKey, Number stepKey, String objectDatColId, String objectId, String refId, String blockId){

		String editMode = getEditMode(blockId);
		// Validation is done before any delete.
		alterationValidator.alterationOrderOk(orderId, editMode, null);
		
		if(operationKey != null) {
			// The alteration id and text type are read before the delete, then written back at the
			// end.
			String alterationId = htReferenceText.getAlteration(orderId, operationKey);	

			String textType = orderHelper.getTextType(orderId, operationKey, stepKey, refId);	
			slideDao.deleteOperationMMObjectsFromImageList(orderId, operationKey, stepKey, objectDatColId, objectId, refId);

			// The data-collection tables are cleaned and an on-the-fly slide delete is tried only
			// when the selectMMObjectsForIGOExists query returns true.
			boolean mmObjectsForIGOExists = slideDao.selectMMObjectsForIGOExists(orderId, operationKey, stepKey, objectId);

			if(mmObjectsForIGOExists) {
				slideDao.updateStepDataCollectionsWithNoReferencesToSlide(orderId, operationKey, stepKey, objectId, "SFWID_OPER_DAT_COL");
				slideDao.updateStepDataCollectionsWithNoReferencesToSlide(orderId, operationKey, stepKey, objectId, "SFWID_OPER_BUYOFF");
				slideDao.updateStepDataCollectionsWithNoReferencesToSlide(orderId, operationKey, stepKey, objectId, "SFWID_OPER_TOOL");
				slideDao.updateStepDataCollectionsWithNoReferencesToSlide(orderId, operationKey, stepKey, objectId, "SFWID_OPER_ITEMS");
				deleteOnTheFlySlideIfNotReferenced(objectId);
			}

			// If no illustration remains under refId after the delete, an error is raised. Whether
			// the delete is rolled back depends on the surrounding transaction.
			boolean objectExists = operationDao.selectObjectExists(orderId, operationKey, stepKey, refId, "Illustration");

			if(!objectExists) {
				message.raiseError("MFI_5A905B3CA91B1C74E0440003BA041A64");
			}

			operationAlteration.updateAlterationId(orderId, operationKey, stepKey, alterationId, textType);
		}
		else {
			slideDao.deleteOrderTextMMObjectsFromImageList(orderId, objectDatColId, objectId, refId);

			boolean orderTextObjectExists = slideDao.selectOrderTextMMObjectExists(orderId, refId);
			if(!orderTextObjectExists) {
				message.raiseError("MFI_5A905B3CA91B1C74E0440003BA041A64");
			}
		}
	}

	/**
	 * @desc deleteOnTheFlySlideIfNotReferenced()
	 * delete on the fly slide if not referenced
	 * @param objectId
	 */
	protected void deleteOnTheFlySlideIfNotReferenced(String objectId) {
		try {
			// An object with no detail row raises EmptyResultDataAccessException. This is logged
			// at debug level, and nothing is deleted.
			String acquireExpress = htReferenceTextDao.selectObjectDetail(objectId);

			if(StringUtils.equals(acquireExpress, "Y")) {
				// Only slides acquired on the fly (ACQUIRE_EXPRESS "Y") are candidates, and only
				// when no SLIDE reference to them remains.
				boolean multiMediaObjectHasReference = multiMediaObject.hasMultiMediaObjectReference(objectId, "SLIDE");

				if(!multiMediaObjectHasReference)  {
					//Delete On the Fly slide if not referenced anywhere
					try {
						htReferenceTextDao.deleteSlide(objectId);
					}
					catch (DataIntegrityViolationException  e) {
						this.logger.debug(e.getMessage());
					}
				}
			}
		}
		catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage());
		}
	}

	/**
	 * selectOrderTextObject
	 * <p>
	 * Select Order Text Object for order level blocks
	 * </p>
	 * @param objectId - object id
	 */
	public List<Map<String, Object>> selectOrderTextObject(String objectId){
		// Text is selected in the client session's language.
		String localeLanguageCode = parameters.getClientSessionParameter("@LanguageExt");

		List<Map<String, Object>> textObject = slideDao.selectOrderTextObject(objectId, localeLanguageCode);

		// An empty result is replaced by a single row that holds a message in TEXT. The list
		// returned by the DAO must accept add().
		if(textObject.isEmpty()){

			Map<String, Object> map = new HashMap<String, Object>();

			String text = message.buildMessage("", "MFI_0BD4639F0AD9459ABADF30580388BF7D");
			map.put("TEXT", text);
			textObject.add(map);
		}
		return textObject;
	}

	/**
	 * selectOrderBillOfResources
	 * <p>
	 * Select Order Bill of Resources
	 * </p>
	 * @param orderId - order id
	 * @param blockId - block id
	 * @param operationNo - operation no
	 * @param whereClause - where clause
	 */
	public List<Map<String, Object>> selectOrderBillOfResources(String orderId, String blockId, String operationNo, String whereClause){

		Map<String, Object> orderInfoMap = orderDao.selectOrderDescription(orderId);
		String bomChange = (String)orderInfoMap.get("MFG_BOM_CHG");
		String warningMessage = "N";
		// When MFG_BOM_CHG is empty and the order has more than one BOM, a warning is returned
		// instead of resources. "N" marks the case where there is no warning.
		if(StringUtils.isEmpty(bomChange)){
			int bomCount = partDao.selectBomForWO(orderId);
			if(bomCount > 1){
				warningMessage = message.buildMessage("", "MFI_F7521BB5E5784EE1BCD3B888B40A6120");
			}
		}

		List<Map<String , Object>> illustrationsBillOfresourcesList = new ArrayList<Map<String,Object>>();
		if(StringUtils.equals(warningMessage, "N")){
			illustrationsBillOfresourcesList = slideDao.selectOrderBillOfResources( orderId, blockId, operationNo, whereClause);
		}

		// An empty list or a warning both give one placeholder row. WARNING_MESSAGE holds either
		// "N" or the message text.
		if(illustrationsBillOfresourcesList.isEmpty()){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("AUTHOR_ICON", null);
			map.put("FILE_NAME", null);
			map.put("OBJECT_ID", null);
			map.put("OBJECT_TAG", null);
			map.put("OBJECT_REV", null);
			map.put("OBJECT_DESC", null);
			map.put("OBJECT_TYPE", null);
			map.put("GENERATING_SYSTEM", null);
			map.put("ORIGINAL_FILE_LOCATION", null);
			map.put("FILE_SIZE", null);
			map.put("FILE_TYPE", null);
			map.put("STORE_IN_DATABASE", null);
			map.put("OBSOLETE_RECORD_FLAG", null);
			map.put("UPDT_USERID", null);
			map.put("TIME_STAMP", null);
			map.put("SOURCE", null);
			map.put("SECURITY_GROUP", null);
			map.put("CLASSIFICATION", null);
			map.put("STATUS", null);
			map.put("SOURCE_ID", null);
			map.put("WARNING_MESSAGE", warningMessage);
			illustrationsBillOfresourcesList.add(map);
		}
		return illustrationsBillOfresourcesList;
	}

	/**
	 * selectDiscrepancyBillOfResources
	 * <p>
	 * Selects discrepancy bill of resources
	 * </p>
	 * @param orderId - order id
	 * @param blockId - block id
	 * @param operationNo
	 * @param itemId - item id
	 * @param whereClause - where clause
	 */
	public List<Map<String, Object>> selectDiscrepancyBillOfResources(String orderId, String blockId, String operationNo, String itemId, String whereClause){

		String warningMessage = "N";

		// With an empty orderId the BOM check is skipped and the query runs without a warning.
		if(StringUtils.isNotEmpty(orderId)){
			Map<String, Object> orderInfoMap = orderDao.selectOrderDescription(orderId);
			String bomChange = (String)orderInfoMap.get("MFG_BOM_CHG");

			if(StringUtils.isEmpty(bomChange)){
				int bomCount = partDao.selectBomForWO(orderId);

				if(bomCount > 1){
					warningMessage = message.buildMessage("", "MFI_F7521BB5E5784EE1BCD3B888B40A6120");
				}
			}
		}

		List<Map<String , Object>> illustrationsBillOfresourcesList = new ArrayList<Map<String,Object>>();
		if(StringUtils.equals(warningMessage, "N")){
			illustrationsBillOfresourcesList = slideDao.selectDiscrepancyBillOfResources( orderId, blockId, operationNo, itemId, whereClause);
		}

		if(illustrationsBillOfresourcesList.isEmpty()){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("AUTHOR_ICON", null);
			map.put("FILE_NAME", null);
			map.put("OBJECT_ID", null);
			map.put("OBJECT_TAG", null);
			map.put("OBJECT_REV", null);
			map.put("OBJECT_DESC", null);
			map.put("OBJECT_TYPE", null);
			map.put("GENERATING_SYSTEM", null);
			map.put("ORIGINAL_FILE_LOCATION", null);
			map.put("FILE_SIZE", null);
			map.put("FILE_TYPE", null);
			map.put("STORE_IN_DATABASE", null);
			map.put("OBSOLETE_RECORD_FLAG", null);
			map.put("UPDT_USERID", null);
			map.put("TIME_STAMP", null);
			map.put("SOURCE", null);
			map.put("SECURITY_GROUP", null);
			map.put("CLASSIFICATION", null);
			map.put("STATUS", null);
			map.put("SOURCE_ID", null);
			map.put("WARNING_MESSAGE", warningMessage);
			illustrationsBillOfresourcesList.add(map);
		}
		return illustrationsBillOfresourcesList;
	}

	/**
	 * selectOrderIllusObjects
	 * <p>
	 * Selects Illu Objects from multiple table ref sources for Order objects
	 * </p>
	 * @param orderId - order id
	 * @param operationNumber - operation no
	 * @param stepNumber - step no
	 * @param operationKey - operation key
	 * @param refId - illustration ref text
	 * @param stepKey - step key
	 * @param objectDatColId - unique sequence id
	 */
	public List<Map<String, Object>> selectOrderIllusObjects(String orderId, String operationNumber, String stepNumber, Number operationKey, String refId, Number stepKey, String objectDatColId){

		List<Map<String, Object>> objects = null;
		Map<String, Object> rec = new HashMap<>();
		String securityGroup = null;

		if(operationKey != null) {
			objects = slideDao.selectOperationIllusObjects(orderId, operationKey, stepKey, refId, objectDatColId);
		}
		else {
			objects = slideDao.selectOrderTextIllusObjects(orderId, refId, objectDatColId);
		}

		// Only the first row is decorated. Other rows are returned as the DAO gave them.
		if(CollectionUtils.isNotEmpty(objects)){

			rec = objects.get(0);
			securityGroup = (String) rec.get("SECURITY_GROUP");
			String objectTag = (String) rec.get("OBJECT_TAG");
			Number objectRevision = NumberUtils.createNumber((String) rec.get("OBJECT_REV"));
			String objectTitle = objectRevision == null ? null : "Tag : " + objectTag + "," + "Rev : " + objectRevision.toString();

			String acquireExpress = (String) rec.get("ACQUIRE_EXPRESS");
			String objectRev = (String) rec.get("OBJECT_REV");
			String status = (String) rec.get("STATUS");
			String objectId = (String) rec.get("OBJECT_ID");
			String sourceType = (String) rec.get("SOURCE_TYPE");
			String bomLineNo = (String) rec.get("BOM_LINE_NO");
			String authoredStdPartNo = (String) rec.get("STD_PART_NO");

			if (!StringUtils.equals(acquireExpress, "Y") && !StringUtils.equals(objectId, objectTag)) {
				rec.put("OBJECT_TAG_DISP", objectTag);
				rec.put("OBJECT_REV_DISP", objectRev);
				rec.put("STATUS_DISP", status);
				rec.put("OBJECT_TITLE", objectTitle);
			}else{
				rec.put("OBJECT_TAG_DISP", null);
				rec.put("OBJECT_REV_DISP", null);
				rec.put("STATUS_DISP", null);
				rec.put("OBJECT_TITLE", null);
			}

			rec.put("SECURITY_GROUP", securityGroup);
			rec.put("BOM_LINE_NO", bomLineNo);
			rec.put("SOURCE_TYPE", sourceType);
			rec.put("STD_PART_NO", authoredStdPartNo);
		}
		else{
			// An empty result gets one placeholder row. This needs the DAO to return a list that
			// is not null and accepts add().
			ListOrderedMap map = new ListOrderedMap();
			map.put("OBJECT_TAG", null);
			map.put("OBJECT_REV", null);
			map.put("STATUS", null);
			map.put("SECURITY_GROUP", null);
			map.put("OBJECT_TITLE", null);
			map.put("OBJECT_TAG_DISP", null);
			map.put("OBJECT_REV_DISP", null);
			map.put("STATUS_DISP", null);
			map.put("SOURCE_TYPE", null);
			map.put("STD_PART_NO", null);
			map.put("BOM_LINE_NO", null);
			objects.add(map);
		}
		return objects;
	}

	/**
	 * updateIllustrationOnDragAndDrop
	 * <p>
	 * Modify display line number after drap and drop the slide
	 * </p>
	 * @param orderId - order id
	 * @param operNo - operation no
	 * @param stepNo - step no
	 * @param operationKey - operation key
	 * @param stepKey - step key
	 * @param dragObjDatColId - Drag object id
	 * @param dropObjDatColId - Drop object id
	 * @param dragDisplayLineNo - Drag display number
	 * @param dropDisplayLineNo - Drop display number
	 * @param dragRefId - Drag ref id
	 * @param dropRefId - Drop ref id
	 * @param blockId - block id
	 */
	@Override
	public void updateIllustrationOnDragAndDrop(String orderId, String operNo , String stepNo, Number operationKey, Number stepKey, String dragObjDatColId, String dropObjDatColId, Number dragDisplayLineNo, Number dropDisplayLineNo, String dragRefId, String dropRefId, String blockId){

		String editMode = getEditMode(blockId);

		order.alterationOrderOk(orderId, editMode);
		
		// A non-null operationKey moves the slide within a step. A null key moves it within the
		// order text.
		if(operationKey != null){
			updateOrderOperMMObjectOnDragAndDrop(orderId, dragObjDatColId, dragRefId, dropRefId, operationKey, stepKey, dragDisplayLineNo, dropDisplayLineNo);		
		}
		else{
			updateOrderMMObjectOnDragAndDrop(orderId, dragRefId, dropRefId, dragObjDatColId, dragDisplayLineNo, dropDisplayLineNo);		
		}
	}



	/**
	 * @desc updateOrderMMObjectOnDragAndDrop()
	 * update order MM objects on drag and drop
	 * @param orderId
	 * @param dragRefId
	 * @param dropRefId
	 * @param dragObjDatColId
	 * @param dragDisplayLineNo
	 * @param dropDisplayLineNo
	 */
	protected void updateOrderMMObjectOnDragAndDrop(String orderId, String dragRefId, String dropRefId, String dragObjDatColId, Number dragDisplayLineNo, Number dropDisplayLineNo){
		String newAlterationId = htReferenceText.getAlteration(orderId, null);

		// The new position is computed from the drag and drop line numbers against the list of
		// slides under dropRefId.
		Number displayLineNo = getNewDisplayLineNumberOfSlideInImageListForOrder(orderId, dropRefId, dragDisplayLineNo, dropDisplayLineNo);

		// The row is found by dragObjDatColId. It is stored with the new display line number under
		// the alteration id.
		slideDao.updateOrderTextMMObjectOnDragAndDrop(orderId, dragObjDatColId, dragRefId, newAlterationId, displayLineNo);
	}

	/**
	 * @desc updateOrderOperMMObjectOnDragAndDrop()
	 * update step MM objects on drag and drop
	 * @param orderId
	 * @param dragObjDatColId
	 * @param dragRefId
	 * @param dropRefId
	 * @param operationKey
	 * @param stepKey
	 * @param dragDisplayLineNo
	 * @param dropDisplayLineNo
	 */
	protected void updateOrderOperMMObjectOnDragAndDrop(String orderId, String dragObjDatColId, String dragRefId, String dropRefId, Number operationKey, Number stepKey, Number dragDisplayLineNo, Number dropDisplayLineNo){
		String newAlterationId = htReferenceText.getAlteration(orderId, operationKey);

		String textType = orderHelper.getTextType(orderId, operationKey, stepKey, dropRefId);

		// The step text's alteration id is updated before the slide row moves.
		operationAlteration.updateAlterationId(orderId, operationKey, stepKey, newAlterationId, textType);

		Number displayLineNo = getNewDisplayLineNumberOfSlideInImageListForOrderOper(orderId, dropRefId, operationKey, stepKey, dragDisplayLineNo, dropDisplayLineNo);

		slideDao.updateOrderMMObjectOnDragAndDrop(orderId, operationKey, stepKey, dragObjDatColId, dragRefId, newAlterationId, displayLineNo);
	}

	/**
	 * @desc getNewDisplayLineNumberOfSlideInImageListForOrderOper()
	 * get appropriate new display line number of slide in image list for selected operation and step key
	 * @param orderId
	 * @param dropRefId
	 * @param operationKey
	 * @param stepKey
	 * @param dragDisplayLineNo
	 * @param dropDisplayLineNo
	 * @return Number
	 */
	protected Number getNewDisplayLineNumberOfSlideInImageListForOrderOper(String orderId, String dropRefId, Number operationKey, Number stepKey, Number dragDisplayLineNo, Number dropDisplayLineNo){
		// Each new display line number is computed only against the slides already under the drop
		// reference in this step.
		List<Map<String, Number>> displayLineNoList = slideDao.selectDisplayLineNoList(orderId, operationKey, stepKey, dropRefId);
		return sfplSlide.getDisplayLineNoToUpdate(dragDisplayLineNo, dropDisplayLineNo, displayLineNoList);
	}

	/**
	 * @desc getNewDisplayLineNumberOfSlideInImageListForOrder()
	 * get appropriate new display line number of slide in image list for selected orders
	 * @param orderId
	 * @param dropRefId
	 * @param dragDisplayLineNo
	 * @param dropDisplayLineNo
	 * @return Number
	 */
	protected Number getNewDisplayLineNumberOfSlideInImageListForOrder(String orderId, String dropRefId, Number dragDisplayLineNo, Number dropDisplayLineNo){
		List<Map<String, Number>> displayLineNoList = slideDao.selectOrderTextDisplayLineNoList(orderId, dropRefId);
		return sfplSlide.getDisplayLineNoToUpdate(dragDisplayLineNo, dropDisplayLineNo, displayLineNoList);
	}


	/**
	 * @param slideDao the slideDao to set
	 */
	public void setSlideDao(com.alvotor.solumina.sfwid.dao.ISlideDao slideDao) {
		this.slideDao = slideDao;
	}

	/**
	 * @param htReferenceText the htReferenceText to set
	 */
	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		this.htReferenceText = htReferenceText;
	}

	/**
	 * @param event the event to set
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}

	/**
	 * @param operationAlteration the operationAlteration to set
	 */
	public void setOperationAlteration(IOperationAlteration operationAlteration) {
		this.operationAlteration = operationAlteration;
	}

	/**
	 * @param partDao the partDao to set
	 */
	public void setPartDao(IPartDao partDao) {
		this.partDao = partDao;
	}

	/**
	 * @param order the order to set
	 */
	public void setOrder(IOrderAlteration order) {
		this.order = order;
	}

	/**
	 * @param operationDao the operationDao to set
	 */
	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * @param htReferenceTextDao the htReferenceTextDao to set
	 */
	public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao) {
		this.htReferenceTextDao = htReferenceTextDao;
	}

	/**
	 * @param multiMediaObject the multiMediaObject to set
	 */
	public void setMultiMediaObject(IMultiMediaObject multiMediaObject) {
		this.multiMediaObject = multiMediaObject;
	}

	/**
	 * @param orderDao the orderDao to set
	 */
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}


	/**
	 * @param sfplSlide the sfplSlide to set
	 */
	public void setSfplSlide(com.alvotor.solumina.sfpl.application.ISlide sfplSlide) {
		this.sfplSlide = sfplSlide;
	}

	/**
	 * @param sfplSlideDao the sfplSlideDao to set
	 */
	public void setSfplSlideDao(ISlideDao sfplSlideDao) {
		this.sfplSlideDao = sfplSlideDao;
	}

	/**
	 * @param orderHelper the orderHelper to set
	 */
	public void setOrderHelper(IOrderHelper orderHelper) {
		this.orderHelper = orderHelper;
	}
	

}
