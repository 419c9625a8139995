package com.alvotor.solumina.planning.item.integration;

import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemId;

import java.util.List;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.SyncItemMasterDocument;

/**
 * Maps between OAGIS item master messages (SyncItemMaster) and Item entities, in both directions.
 */
public interface ItemMapper {

	/**
	 * Reads the item number and revision of the item master that holds the given message element.
	 *
	 * @param xmlObject An ItemMaster element, or an element below one.
	 * @return The item id, or null when the message carries none.
	 * @throws MappingException
	 */
	ItemId getItemId(XmlObject xmlObject) throws MappingException;

	/**
	 * Builds an item id from an OAGIS item id; a missing or empty revision becomes the default
	 * revision.
	 *
	 * @param itemID The OAGIS item id, may be null.
	 * @return The item id, or null when itemID is null.
	 */
	ItemId getPartId(ItemIDType itemID);

	/**
	 * Merges the inbound actions of one item into the destination item.
	 *
	 * @param actions The mapping actions of the item, in message order.
	 * @param destinationPart The item the data is mapped onto.
	 * @param ecnList Receives the change requests named by the message.
	 * @return True when the item was deleted.
	 * @throws Exception
	 */
	boolean map(MappingAction[] actions, Item destinationPart, List ecnList) throws Exception;

	/**
	 * Maps the items of the outbound actions into a Sync Item Master document, one ItemMaster per
	 * action.
	 *
	 * @param outboundActions Actions whose source objects are the items to send.
	 * @param destinationDocument The outbound document.
	 */
	void map(MappingAction[] outboundActions, SyncItemMasterDocument destinationDocument);

}
