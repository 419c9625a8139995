package com.alvotor.solumina.planning.notifycatalog.integration;

import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.planning.item.ItemId;

import org.apache.xmlbeans.XmlObject;

/**
 * Maps the catalogs of an OAGIS Notify Catalog message onto NotifyCatalog objects.
 */
public interface NotifyCatalogMapper {

	/**
	 * Reads the id of the item the catalog of the given message element is about.
	 *
	 * @param xmlObject A Catalog element, or an element below one.
	 * @return The item id.
	 * @throws MappingException
	 */
	ItemId getItemId(XmlObject xmlObject) throws MappingException;

	/**
	 * Maps the inbound actions of one item onto the destination catalog.
	 *
	 * @param inboundActions The mapping actions of the item, in message order.
	 * @param destinationNotifyCatalog The catalog the data is mapped onto.
	 * @throws Exception
	 */
	void map(MappingAction[] inboundActions, NotifyCatalog destinationNotifyCatalog) throws Exception;

}
