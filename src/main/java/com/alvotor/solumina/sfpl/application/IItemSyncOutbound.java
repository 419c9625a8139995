/*
 * Declares generation of outbound part-sync XML for items chosen by item id, by part number and
 * change, or as lists of new or deleted items.
 */
package com.alvotor.solumina.sfpl.application;

import com.alvotor.solumina.planning.item.Item;

import java.util.List;

public interface IItemSyncOutbound {

	public void generatePartSyncOutboundXmlByItemId(String itemId);
	
	public void generateDeletePartSyncOutboundXml(List<Item> itemList);
	
	public void generatePartSyncOutboundXmlByPartNoPartChg(String partNo, String partChg);
	
	public void generateNewPartSyncOutboundXml(List<Item> newPartsList);

}
