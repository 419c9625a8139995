package com.alvotor.solumina.planning.notifycatalog;

import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.domain.AttachmentObject;

import java.util.List;
import java.util.Map;

/**
 * Data access for notify-catalog multimedia attachments on plans and BOMs.
 */
public interface NotifyCatalogApplicationDao {
	public void insertAttachmentObject(AttachmentObject attachmentObject, MultimediaObject multimediaObject);

	boolean isActionTypeExists(String actionType, String actionSubType);

	boolean isMultipleDefaultObjectExists(String objectType, String objectNo);

	Map selectLatestExternalIncompleteMmObject(String objectType, String objectNo, String revision);

	boolean checkMultiMediaObjectExists(String objectType, String objectNo);

	List selectObjectDetails(String objectType, String objectNo, String revision);

	List selectPlanList(String planNo, Number planRev, Number operNo, Number stepNo);

	Map selectLatestBomRev(ItemId itemId);

	boolean isPreviousRevisionIncomplete(String objectNo);

	/**
	 * Returns a String from the inserted default BOM line, which can be passed on to
	 * insertBomMmObject.
	 */
	String insertDefaultBomLine(String bomNo, String bomRev);

	void insertBomMmObject(String mmObjectId, String displayLineNo, String bomNo);

	String selectPlanHeaderMmobjectRef(String planNo, Number planRev, String displayLineNo);

	/**
	 * Returns a Number keyed by plan number, revision and display line number.
	 */
	Number selectPlanHeaderMmobjectRefMaxDisplayLineNo(String planNo,
			Number planRev, String displayLineNo);

	 
}
