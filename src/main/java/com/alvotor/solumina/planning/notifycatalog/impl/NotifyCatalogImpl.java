/*
 * Gathers, for one item, the multimedia objects, BOMs and plans that go with a notification,
 * together with an item ID, an action code and a document-only flag. Elements enter the lists only
 * through changeMmObject, addBom and addPlan, which pass each one to the inherited addDTOToList
 * helper. The getters hand back the live lists rather than copies.
 */
package com.alvotor.solumina.planning.notifycatalog.impl;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.notifycatalog.integration.NotifyCatalog;
import com.alvotor.solumina.planning.plan.Plan;

import java.util.ArrayList;
import java.util.List;

public class NotifyCatalogImpl extends SoluminaDataObject implements NotifyCatalog {

	/**
	 * Starts empty and is never reassigned, so getMmObjectsList never returns null; bomList and
	 * planList follow the same rule. A caller that edits a returned list edits this object's list.
	 */
	private List<MultimediaObject> mmObjectsList = new ArrayList<MultimediaObject>();
	private Item item;
	/**
	 * Independent of item: changeItem leaves it alone, and it stays null after construction until
	 * changeItemID runs.
	 */
	private String itemID;
	private String actionCode;
	private List<Bom> bomList = new ArrayList<Bom>();
	private List<Plan> planList = new ArrayList<Plan>();
	private boolean isOnlyDocument;

	public  NotifyCatalogImpl(Item item) {
		this.item = item;
	}

	public String getItemID() {
		return itemID;
	}

	public void changeItemID(final String itemID) {
		this.itemID = itemID;
	}

	public List<MultimediaObject> getMmObjectsList() {
		return this.mmObjectsList;
	}

	public void changeMmObject(final MultimediaObject multimediaObject) {
		addDTOToList(multimediaObject, this.mmObjectsList);
	}
	public Item getItem() {
		return item;
	}

	public void changeItem(final Item item) {
		this.item = item;
	}

	public String getActionCode() {
		return actionCode;
	}

	public void changeActionCode(final String actionCode) {
		this.actionCode = actionCode;
	}

	public boolean isOnlyDocument() {
		return this.isOnlyDocument;
	}

	public void setOnlyDocument(final boolean isOnlyDocument) {
		this.isOnlyDocument = isOnlyDocument;
	}

	public List<Bom> getBomList() {
		return bomList;
	}

	public void addBom(final Bom bom) {
		addDTOToList(bom, this.bomList);
	}

	public List<Plan> getPlanList() {
		return planList;
	}

	public void addPlan(final Plan plan) {
		addDTOToList(plan, this.planList);
	}
}
