/*
 * Declares data access for attaching multimedia objects to items, BOMs and plans. It checks action
 * types and default objects, looks up the latest multimedia object, BOM revision and plan, and
 * inserts BOM lines, BOM object links and attachment records. Plan header references and their
 * highest display line number are read by plan id and update number.
 */
package com.alvotor.solumina.planning.notifycatalog;

import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.domain.AttachmentObject;

import java.util.List;
import java.util.Map;

public interface NotifyCatalogApplicationDao {
	public void insertAttachmentObject(AttachmentObject attachmentObject, MultimediaObject multimediaObject);

	boolean isActionTypeExists(String actionType, String objectType);

	boolean isMultipleDefaultObjectExists(String objectId, String objectType);

	/**
	 * Returns a raw Map, so callers read the row's columns by key.
	 */
	Map selectLatestExternalIncompleteMmObject(String objectTag, String objectType, String objectVer);

	boolean checkMultiMediaObjectExists(String objectTag, String objetcType);

	List selectObjectDetails(String objectTag, String objectVersion, String objectType);

	/**
	 * Version, revision and alterations are Numbers, so any numeric wrapper type is accepted.
	 */
	List selectPlanList(String planNo, Number planVersion, Number planRevision, Number planAlterations);

	Map selectLatestBomRev(ItemId partId);

	boolean isPreviousRevisionIncomplete(String objectTag);

	/**
	 * Returns a String, the type insertBomMmObject takes as its bomLineId.
	 */
	String insertDefaultBomLine(String lineNo, String bomId);

	void insertBomMmObject(String bomId, String bomLineId, String objectId);

	String selectPlanHeaderMmobjectRef(String planId, Number planUpdateNumber, String sourceType);

	/**
	 * Returns the highest display line number of the plan's multimedia objects with the given
	 * plan update number and reference id.
	 */
	Number selectPlanHeaderMmobjectRefMaxDisplayLineNo(String planId,
			Number planUpdateNumber, String referenceId);

	 
}
