package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfqa.application.ICaTextObject;
import com.alvotor.solumina.sfqa.dao.ICaDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Class that adds CA text to the corresponding database table and adds Multimedia Files
 * embedded in the CA text tab to the CA control table
 * 
 */
public class CaTextObjectImpl implements ICaTextObject
{
		
	private IPlanDao planDao = null;
	private ICaDao caDao = null;
	
	/**
	 * This method inserts into the database tables a text object. It has objectId, text[in rtf format],
	 * plainText[Actual text], and the localLanguageCode
	*/
	@Override
	public void insertCaTextObject(String objectId, String text, String plainText, String localLanguageCode) {
		// The three-argument overload receives null ids, so no slides are recorded for plain text
		// inserts.
		insertCaTextObject(objectId, text, plainText, localLanguageCode, null, null, null);
	}
	
	/**
	 * This method stores an edited text object under a new object id. It has objectId, text, plainText
	 * and localLanguageCode; no multimedia files are handled.
	*/
	@Override
	public List<Map<String, String>> updateCaTextObject(String objectId, String text, String plainText,
			String localLanguageCode) {
		// With no block id, slides are neither removed nor moved, only the text is copied to a new
		// object id.
		return updateCaTextObject(objectId, text, plainText, localLanguageCode, null, null, null);
	}
	
	/**
	 * The method is overloaded to include correctiveActionId, blockId and the embeddedObjectListString for inserting 
	 * slides associated with RTF to the CA control tables. It inserts the text object details
	 * and invokes the insertSlidesAssociatedWithRTF method
	*/
	
	public void insertCaTextObject(String objectId, String text, String plainText, String language, String correctiveActionId,
			String blockId, String embeddedObjectListString) {
		planDao.insertTextObject(objectId, language, text, plainText);
		insertSlidesAssociatedWithRTF(objectId, correctiveActionId, blockId, embeddedObjectListString, false, null);
	}

	/**
	 * The insertSlidesAssociatedWithRTF method invokes the insertOrUpdateCaMMObjects and removeSlidesFromCaControlTable
	 * methods for the CA text tab. Slides are associated with the CA and the RTF object id. When an update is made,
	 * slides no longer embedded are first removed with respect to the old RTF 
	 */
	protected void insertSlidesAssociatedWithRTF(String objectId, String correctiveActionId,
		String blockId, String embeddedObjectListString, boolean isUpdate, String oldObjectId){
		
		String cArtfAsscId = objectId;
		List<String> slideObjectIdList = new ArrayList<String>();
		if ( StringUtils.isNotEmpty(embeddedObjectListString)) {
			// Entries are separated by ';', ignoring spaces around it; an empty or null string
			// leaves the list empty.
			slideObjectIdList = Arrays.asList(embeddedObjectListString.split("\\s*;\\s*"));
		}
		
		// Slides are kept only for the CA text tab; any other block id stores the text alone.
		if (SoluminaUtils.stringEquals(blockId, "CATextTab")) {
			if (isUpdate) {
				// Stale slides must be removed before the kept ones are moved to the new RTF id,
				// since removal goes by the old id.
				removeSlidesFromCaControlTable(correctiveActionId, slideObjectIdList, oldObjectId);
			}
			insertOrUpdateCaMMObjects(correctiveActionId, slideObjectIdList, cArtfAsscId, oldObjectId);
		}
	}
		
	/**
	 * insertOrUpdateCaMMObjects method inserts the data into the CA control table for CA Text Tab. 
	 * Entries carrying an object id are inserted as new slides; entries with only a link id
	 * are moved from the old RTF to the new one.
	 */
	protected void insertOrUpdateCaMMObjects(String correctiveActionId, List<String> slideObjectIdList, String cArtfAsscId, String oldReferenceId) {

		for (int index = 0; index < slideObjectIdList.size(); index++) {
			// Each entry has the form "key=linkId" or "key=linkId, key=objectId", separated by
			// commas.
			List<String> objectIdAndLatestRevFlagList = Arrays.asList(slideObjectIdList.get(index).split("\\s*,\\s*"));
			// Takes the text after the first '='; with no '=', indexOf gives -1 and the whole
			// entry is kept.
			String slideLinkId = objectIdAndLatestRevFlagList.get(0).substring(objectIdAndLatestRevFlagList.get(0).indexOf("=")+1);
			if (objectIdAndLatestRevFlagList.size() > 1) {
				String slideObjectId = objectIdAndLatestRevFlagList.get(1).substring(objectIdAndLatestRevFlagList.get(1).indexOf("=")+1);

				String objectDatColId = planDao.selectNextSequenceId();
				// The slide order stored is the entry's place in the list, starting at 1.
				caDao.insertCaMMObjects(correctiveActionId, cArtfAsscId, slideObjectId, "CATextTab", objectDatColId, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (index+1), slideLinkId);
			} else {
				// An entry with only a link id is a slide already stored under the old RTF; it is
				// moved to the new id and renumbered.
				caDao.updateNewRTFRefIdToMMObjectsForCA(cArtfAsscId, index+1, correctiveActionId, oldReferenceId, slideLinkId);
			}
		}
	}

	protected void removeSlidesFromCaControlTable(String correctiveActionId, List<String> slideObjectIdList, String oldReferenceId) {
		
		// An empty list removes every slide of the old RTF, which is passed a null filter.
		if (slideObjectIdList.size() == 0) {
			planDao.removeExistingSlidesFromCaControlTable(correctiveActionId, oldReferenceId, null);
		} else {
			String existingRTFLinkIdSet = "";
			for (int index = 0; index < slideObjectIdList.size(); index++) {
				List<String> objectIdAndLatestRevFlagList = Arrays.asList(slideObjectIdList.get(index).split("\\s*,\\s*"));
				// Only entries without an object id are already stored, so only their link ids are
				// kept from removal.
				if (objectIdAndLatestRevFlagList.size() == 1) {
					// Link ids are escaped and quoted because they are joined into an SQL list
					// such as 'a','b'.
					String slideLinkId = StringEscapeUtils.escapeSql(objectIdAndLatestRevFlagList.get(0).substring(objectIdAndLatestRevFlagList.get(0).indexOf("=")+1));
					if (StringUtils.isEmpty(existingRTFLinkIdSet)) {
						existingRTFLinkIdSet = "'" + slideLinkId + "'";
					} else {
						existingRTFLinkIdSet = existingRTFLinkIdSet + ",'" + slideLinkId + "'";
					}
				}
			}
			planDao.removeExistingSlidesFromCaControlTable(correctiveActionId, oldReferenceId, existingRTFLinkIdSet);
		}
	}

	public List<Map<String, String>> updateCaTextObject(String objectId, String text, String plainText, String localLanguageCode,
			String correctiveActionId, String blockId, String embeddedObjectListString) {
		// An edit never overwrites text in place; it writes to a fresh object id and copies the
		// other languages from the old one.
		String returnObjectId = planDao.selectNewObjectId();
		planDao.insertTextObject(returnObjectId, localLanguageCode, text, plainText);
		planDao.insertTextObjectInRemainingLang(objectId, localLanguageCode, returnObjectId);
		insertSlidesAssociatedWithRTF(returnObjectId, correctiveActionId, blockId, embeddedObjectListString, true, objectId);
		List<Map<String, String>> returnList = new ArrayList<Map<String, String>>();
		@SuppressWarnings("unchecked")
		Map<String, String> textObjectMap = new ListOrderedMap();
		textObjectMap.put("OBJECT_ID", returnObjectId);
		// Callers receive the new OBJECT_ID with a null SECURITY_GROUP as a single-row result.
		textObjectMap.put("SECURITY_GROUP", null);
		returnList.add(textObjectMap);
		return returnList;
	}
	
	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	public void setCaDao(ICaDao caDao) {
		this.caDao = caDao;
	}
}
