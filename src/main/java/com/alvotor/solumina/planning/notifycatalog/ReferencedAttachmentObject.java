package com.alvotor.solumina.planning.notifycatalog;

import java.sql.Clob;

/**
 * An attachment of a multimedia (visualization) object, as carried by a notify-catalog message.
 * Implemented by sfcore.domain.AttachmentObject.
 */
public interface ReferencedAttachmentObject {

	/**
	 * A Boolean, so it may be null as well as true or false.
	 */
	public Boolean getDefaultActionFlag();

	public void setActionType(String actionType);

	public void setDefaultActionFlag(Boolean defaultActionFlag);

	public void setObjectDesc(String objectDesc);

	public void setObjectTag(String objectTag);

	/**
	 * Text data is a JDBC Clob, not a String.
	 */
	public void setTextData(Clob textData);
}
