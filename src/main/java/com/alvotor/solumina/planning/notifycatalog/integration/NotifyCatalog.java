package com.alvotor.solumina.planning.notifycatalog.integration;

import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.plan.Plan;

import java.util.List;

/**
 * One catalog notification for an item, as read from a Notify Catalog message: its action code
 * and the attachments (multimedia objects), BOMs and plans it names. Implemented by
 * NotifyCatalogImpl.
 */
public interface NotifyCatalog {

	public Item getItem();

	public String getItemID();

	public void changeItemID(String itemID);

	/**
	 * The action code is a plain String here, not the ActionCode type the item mappers use.
	 */
	public String getActionCode();

	public void changeActionCode(String actionCode);

	/**
	 * The attachments of the catalog; the live list.
	 */
	public List<MultimediaObject> getMmObjectsList();

	/**
	 * Adds an attachment to the catalog.
	 */
	public void changeMmObject(MultimediaObject multimediaObject);

	/**
	 * True when the catalog carries documents only.
	 */
	public boolean isOnlyDocument();

	public void setOnlyDocument(boolean isOnlyDocument);

	/**
	 * BOMs and plans, like attachments, are added one at a time rather than set as whole lists.
	 */
	public List<Bom> getBomList();

	public void addBom(Bom bom);

	public List<Plan> getPlanList();

	public void addPlan(Plan plan);

}
