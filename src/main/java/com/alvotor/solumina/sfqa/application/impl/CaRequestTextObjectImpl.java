package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfqa.application.ICaRequestTextObject;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.dao.ICaRequestDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;

/**
 * Stores CA request text objects and keeps the slides embedded in their RTF linked to the CA
 * request.
 */
public class CaRequestTextObjectImpl implements ICaRequestTextObject {

	private IPlanDao planDao = null;
	@Reference
	private IDiscrepancy discrepancy = null;
	@Reference
	private IParameters params = null;
	@Reference
	private ICaRequestDao caRequestDao = null;
	/**
	 * {@inheritDoc}
	 *
	 * @see com.alvotor.solumina.sfqa.application.ICaRequestTextObject#insertCaRequestTextObject(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void insertCaRequestTextObject(String objectId, String language, String text,String plainText) {
		insertCaRequestTextObject(objectId, language, text, plainText, null, null, null);
	}

	public void insertCaRequestTextObject(String objectId, String language, String text,String plainText, String caRequestId,
			String blockId, String embeddedObjectListString) {
		planDao.insertTextObject(objectId, language,text,plainText);
		insertSlidesAssociatedWithRTF(objectId, caRequestId, blockId, embeddedObjectListString, false,null);
	}

	/**
	 * Splits the embedded object list and links the slides to the CA request
	 * when the text belongs to the CA request text tab.
	 * 
	 * @param objectId
	 * @param caRequestId
	 * @param blockId
	 * @param embeddedObjectListString
	 * @param isUpdate
	 * @param oldObjectId
	 */
	protected void insertSlidesAssociatedWithRTF(String objectId, String caRequestId, String blockId,  String embeddedObjectListString, boolean isUpdate,  String oldObjectId) {
		// The embedded list is split on ";" with surrounding whitespace trimmed. Each entry is
		// then split on ",". Slide handling happens only for the "CAReqTextTab" block; for other
		// blocks only the text is stored.
		String referenceId = objectId;
		List<String> commaSeparatedList = new ArrayList<String>();
		if (StringUtils.isNotEmpty(embeddedObjectListString)) {
			commaSeparatedList = Arrays.asList(embeddedObjectListString
					.split("\\s*;\\s*"));

		}
		if (SoluminaUtils.stringEquals(blockId, "CAReqTextTab")) {
			if (isUpdate) {
				removeSlidesFromCaRequestControlTable(caRequestId, commaSeparatedList, oldObjectId);
			}
			insertOrUpdateCaRequestMMObjects(caRequestId, commaSeparatedList, referenceId,  oldObjectId);

		}
	}

	/**
	 * This method is used to insert or update CA request slides.
	 * 
	 * @param caRequestId
	 * @param slideObjectIdList
	 * @param referenceId
	 * @param oldReferenceId
	 */
	protected void insertOrUpdateCaRequestMMObjects(String caRequestId, List<String> slideObjectIdList,
			String referenceId, String oldReferenceId) {
		// The part after the first "=" of the first field is the slide link ID. For "a=L1,b=O7"
		// the link is L1 and the object is O7. An entry with no "=" is used whole, since indexOf
		// returns -1 and the substring starts at 0. The display order stored is the list position
		// plus 1.
		for (int i = 0; i < slideObjectIdList.size(); i++) {
			List<String> objectIdAndLatestRevFlagList = Arrays
					.asList(slideObjectIdList.get(i).split("\\s*,\\s*"));
			String slideLinkId = objectIdAndLatestRevFlagList.get(0)
					.substring(objectIdAndLatestRevFlagList.get(0).indexOf("=")+1);
			// when slideList comes with revision Id we need to link all the
			// existing fields with new slide link Id and insert a new
			// association.
			if (objectIdAndLatestRevFlagList.size() > 1) {
				// An entry with a second field adds a new association under a fresh sequence ID.
				// An entry with one field repoints the existing row from the old reference to the
				// new one.
				String slideObjectId = objectIdAndLatestRevFlagList.get(1)
						.substring(objectIdAndLatestRevFlagList.get(1).indexOf("=")+1);
				String objectDatColId = planDao.selectNextSequenceId();
				 caRequestDao.insertCaRequestMMObjects(caRequestId,  referenceId,
						slideObjectId,  "CAReqTextTab",  objectDatColId ,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,i + 1,slideLinkId);
			} else {
				// when slideList comes without any revision Id we need to
				// associate the new slide link Id with a existing revision Id
				// mapped to old slide link Id.
				 caRequestDao.updateNewRTFRefIdToMMObjectsForCaRequest(referenceId, i+1,
						 caRequestId, oldReferenceId, slideLinkId);
			}
		}
	}

	/**
	 * This method will remove all the slides linked to the old reference
	 * if there is no attachment in the submitted list.
	 * 
	 * @param caRequestId
	 * @param slideObjectIdList
	 * @param oldReferenceId
	 */
	protected void removeSlidesFromCaRequestControlTable(String caRequestId,
			List<String> slideObjectIdList, String oldReferenceId) {
		// An empty submitted list removes every slide under the old reference. Otherwise only
		// single-field entries are kept, passed on as a quoted, comma-joined set with embedded
		// quotes doubled: L1 and O'K become 'L1','O''K'.
		if(slideObjectIdList.size() == 0) {
			// Removing all the slides linked to the old reference
			 planDao.removeExistingSlidesFromCaRequestControlTable(caRequestId,
					 oldReferenceId, null);
		}
		else {
			/**
			 * Removing the slides that exist in DB but not in the
			 * submitted list.
			 */
			String existingRTFLinkIdSet = "";
			for (int i = 0; i < slideObjectIdList.size(); i++) {
				List<String> objectIdAndLatestRevFlagList = Arrays
						.asList(slideObjectIdList.get(i).split("\\s*,\\s*"));
				if (objectIdAndLatestRevFlagList.size() == 1) {
					String slideLinkId = objectIdAndLatestRevFlagList.get(0)
							.substring(objectIdAndLatestRevFlagList.get(0).indexOf("=")+1);
					String quotedLinkId = "'" + StringUtils.replace(slideLinkId, "'", "''") + "'";
					if (StringUtils.isEmpty(existingRTFLinkIdSet)) {
						existingRTFLinkIdSet = quotedLinkId;
					} else {
						existingRTFLinkIdSet = existingRTFLinkIdSet + ","
								+ quotedLinkId;
					}
				}
			}
			planDao.removeExistingSlidesFromCaRequestControlTable(caRequestId, 
					oldReferenceId, existingRTFLinkIdSet);
		}
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.alvotor.solumina.sfqa.application.ICaRequestTextObject#updateCaRequestTextObject(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */ 
	@Override
	public List<Map<String, String>> updateCaRequestTextObject(String objectId, String language,String text,String plainText) {
		return updateCaRequestTextObject(objectId, language, text, plainText, null, null, null);
	}

	public List<Map<String, String>> updateCaRequestTextObject(String objectId, String language,String text,String plainText, String caRequestId,
			String blockId, String embeddedObjectListString) {
		String returnObjectId = objectId;
		// If the text object is already copied elsewhere, the new text goes to a fresh object ID
		// rather than overwriting shared text. The returned OBJECT_ID is the one the caller must
		// use from then on.
		List<Map<String, Object>> isTextObjectCopied = new ArrayList<Map<String, Object>>() ;
		Map<String, Object> emptyMap=new ListOrderedMap();
		emptyMap.put("OBJECT_ID", returnObjectId);
		isTextObjectCopied.add(emptyMap);
		isTextObjectCopied = planDao.selectTextObjectExists(isTextObjectCopied);

		if(isTextObjectCopied != null && !isTextObjectCopied.isEmpty()) {
			returnObjectId = planDao.selectNewObjectId();
			planDao.insertTextObject(returnObjectId, language, text,plainText);     
		}
		else {
			// Updates the text when this language already has non-empty text, and inserts it
			// otherwise.
			String objectText = planDao.selectTextObject(returnObjectId, language);
			if (!StringUtils.isEmpty(objectText)) {
				planDao.updateTextObject(returnObjectId, language, text,plainText);
			} else {
				planDao.insertTextObject(returnObjectId, language, text,plainText);
			}
		}
		
		// Slides are relinked from the original objectId to the possibly new returnObjectId.
		insertSlidesAssociatedWithRTF(returnObjectId, caRequestId, blockId, embeddedObjectListString, true, objectId);
		List<Map<String, String>> returnList = new ArrayList<Map<String, String>>();
		Map<String, String> textObjectMap=new ListOrderedMap();
		textObjectMap.put("OBJECT_ID", returnObjectId);
		textObjectMap.put("SECURITY_GROUP", null);
		returnList.add(textObjectMap);
		return returnList;
	}
	
	@Override
	public String insertCaRequestTextAndGetDescriptionRtfText(String description) {
		String objectId = planDao.selectNewObjectId();
		String refId = objectId;
		// OBJECT_ID and REF_ID are the same new ID, and the embed tag built from it is what the
		// caller stores as the description.
		String descriptionText = "<UT=\"Embed(TextObject(@SQL_ID=@Inline,OBJECT_ID=" + objectId + ",REF_ID="
				+ refId + "))\">";
		String descriptionRtfText = discrepancy.makeRTFText(description);
		String language = params.getClientSessionParameter("@LanguageExt");

		insertCaRequestTextObject(objectId, language, descriptionRtfText,description, null,
				null,  null );
		return descriptionText;

	}
	/**
	 * @param planDao the planDao to set
	 */
	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}
	
	public void setDiscrepancy(IDiscrepancy discrepancy) {
		this.discrepancy = discrepancy;
	}
	
	public void setParams(IParameters params) {
		this.params = params;
	}
	

}
