/*
 * Stores a communication's rich text in the text object table and links the slide objects embedded
 * in it. Insert writes the text under the caller's ID, while update writes it under a newly
 * selected ID, copies the other languages from the old ID, then unlinks dropped slides and relinks
 * or inserts the listed ones against the new ID. Slide work happens only when the block ID equals
 * "PlanCommText". Both DAOs must be set through the setters before any call.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.ICommunicationTextObject;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;

public class CommunicationTextObjectImpl implements ICommunicationTextObject {
	
	private IPlanDao planDao = null;
	private ICommunicationDao communicationDao = null;
	
	@Override
	public void insertCommTextObject(String objectId, String language, String text, String plainText, String communicationId, String blockId, String embeddedObjectListString) {
		//insert into TEXT_OBJECT table
		planDao.insertTextObject(objectId, language, text, plainText);
		
		// Insert passes isUpdate false and no old ID, so no existing slide links are removed.
		insertSlidesAssociatedWithRTF(objectId, communicationId, blockId, embeddedObjectListString, false, null);
	}
	
	protected void insertSlidesAssociatedWithRTF(String objectId, String communicationId, String blockId, String embeddedObjectListString, boolean isUpdate, String oldObjectId) {
		String referenceId = objectId;
		
		List<String> commaSeparatedList = new ArrayList<String>();
		if (StringUtils.isNotEmpty(embeddedObjectListString)) {
			// Entries are separated by semicolons with surrounding whitespace dropped, so
			// "x=L1,y=S1 ; x=L2" yields two entries.
			commaSeparatedList = Arrays.asList(embeddedObjectListString.split("\\s*;\\s*"));
		}	
		
		if (SoluminaUtils.stringEquals(blockId, "PlanCommText")) {
			
			if (isUpdate) {
				// Removal runs before the insert and relink loop so it acts on the links stored
				// under the old reference ID.
				removeSlidesFromCommControlTable(communicationId, commaSeparatedList, oldObjectId);
			}
			
			insertOrUpdateCommMMObjects(communicationId, commaSeparatedList, referenceId, oldObjectId);
		}
	}
	
	protected void insertOrUpdateCommMMObjects(String communicationId, List<String> slideObjectIdList, String referenceId, String oldReferenceId) {
		//an entry that also carries a slide object id is inserted; an entry with only a link id is an existing slide and is updated
		for (int i=0; i<slideObjectIdList.size(); i++) {
			// Each entry holds comma-separated key=value parts; only the text after the first "="
			// is used, and a part with no "=" is used whole because indexOf returns -1.
			List<String> objectIdAndLatestRevFlagList = Arrays.asList(slideObjectIdList.get(i).split("\\s*,\\s*"));
			String slideLinkId = objectIdAndLatestRevFlagList.get(0).substring(objectIdAndLatestRevFlagList.get(0).indexOf("=")+1);
			
			if (objectIdAndLatestRevFlagList.size() > 1) {	
				String slideObjectId = objectIdAndLatestRevFlagList.get(1).substring(objectIdAndLatestRevFlagList.get(1).indexOf("=")+1);
				// A fresh sequence ID is taken for every new slide row.
				String objectDatColId = planDao.selectNextSequenceId();					
				// i+1 stores the 1-based position of the entry, so for "x=L1,y=S1 ; x=L2" slide S1
				// is inserted with link L1 at position 1.
				communicationDao.insertCommTextMMObjects(communicationId, objectDatColId, slideObjectId, referenceId, "PlanCommText", i+1, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, slideLinkId);	
			} else {
				// A link-only entry such as "x=L2" moves the existing row from the old reference
				// ID to the new one at its current position, here 2.
				communicationDao.updateNewRTFRefIdToMMObjectsForComm(referenceId, i+1, communicationId, oldReferenceId, slideLinkId);
			}
		}
	}
	
	protected void removeSlidesFromCommControlTable(String communicationId, List<String> slideObjectIdList, String oldReferenceId) {
		
		if (CollectionUtils.isEmpty(slideObjectIdList)) {
			// With no entries the DAO receives a null set of link IDs to keep.
			communicationDao.removeExistingSlidesFromCommControlTable(communicationId, oldReferenceId, null);
		} else {
			String existingRTFLinkIdSet = "";
			for (int i=0; i<slideObjectIdList.size(); i++) {
				List<String> objectIdAndLatestRevFlagList = Arrays.asList(slideObjectIdList.get(i).split("\\s*,\\s*"));
				
				// Only link-only entries are kept, since they name slides already stored; entries
				// with a slide object ID are new and have no row to keep yet.
				if (objectIdAndLatestRevFlagList.size() == 1) {	// a single element is the link id of an existing slide
					String slideLinkId = objectIdAndLatestRevFlagList.get(0).substring(objectIdAndLatestRevFlagList.get(0).indexOf("=")+1);
					// Single quotes are doubled and each ID is wrapped in quotes, so links L1 and
					// O'K build the string 'L1','O''K'.
					slideLinkId = StringUtils.replace(slideLinkId, "'", "''");
					if (StringUtils.isEmpty(existingRTFLinkIdSet)) {
						existingRTFLinkIdSet = "'" + slideLinkId + "'";
					} else {
						existingRTFLinkIdSet = existingRTFLinkIdSet + ",'" + slideLinkId + "'";
					}
				}
			}
			
			// If every entry carried a slide object ID the set passed here is the empty string,
			// not null.
			communicationDao.removeExistingSlidesFromCommControlTable(communicationId, oldReferenceId, existingRTFLinkIdSet);
		}
	}

	@Override
	public List<Map<String, String>> updateCommTextObject(String objectId, String localLanguageCode, String text, String plainText, String communicationId, String blockId, String embeddedObjectListString) {		
		// The edited text always gets a new object ID instead of overwriting the old one.
		String returnObjectId = planDao.selectNewObjectId();
		// insert into TEXT_OBJECT table
		planDao.insertTextObject(returnObjectId, localLanguageCode, text, plainText);
		
		// carry the remaining languages of the text object over to the new object ID
		planDao.insertTextObjectInRemainingLang(objectId, localLanguageCode, returnObjectId);
		
		insertSlidesAssociatedWithRTF(returnObjectId, communicationId, blockId, embeddedObjectListString, true, objectId);
		
		// return the new object ID and its security group
		List<Map<String, String>> returnList = new ArrayList<Map<String, String>>();
		// ListOrderedMap keeps OBJECT_ID before SECURITY_GROUP in iteration order; the security
		// group is always returned as null.
		Map<String, String> textObjectMap = new ListOrderedMap();
		textObjectMap.put("OBJECT_ID", returnObjectId);
		textObjectMap.put("SECURITY_GROUP", null);
		returnList.add(textObjectMap);
		
		return returnList;
	}

	
	
	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	public void setCommunicationDao(ICommunicationDao communicationDao) {
		this.communicationDao = communicationDao;
	}

}
