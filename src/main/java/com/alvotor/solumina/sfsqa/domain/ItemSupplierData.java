/*
 * Pairs an ItemSupplierDataId, which carries all of the row's own values, with references to a
 * WorkLocDef, a DiscItem and an InspOrderDesc. No equals or hashCode is defined here, so two
 * instances compare by reference even when their ids are equal.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfqa.domain.DiscItem;

import java.io.Serializable;

public class ItemSupplierData implements Serializable {
	private ItemSupplierDataId id;
	private WorkLocDef workLocDef;
	private DiscItem discItem;
	private InspOrderDesc inspOrderDesc;

	public ItemSupplierData() {
	}

	/**
	 * Leaves discItem and inspOrderDesc null. Their getters return null until the matching setters
	 * are called.
	 */
	public ItemSupplierData(ItemSupplierDataId id, WorkLocDef workLocDef) {
		this.id = id;
		this.workLocDef = workLocDef;
	}

	public ItemSupplierData(ItemSupplierDataId id, WorkLocDef workLocDef,
			DiscItem discItem, InspOrderDesc inspOrderDesc) {
		this.id = id;
		this.workLocDef = workLocDef;
		this.discItem = discItem;
		this.inspOrderDesc = inspOrderDesc;
	}

	public ItemSupplierDataId getId() {
		return this.id;
	}

	public void setId(ItemSupplierDataId id) {
		this.id = id;
	}

	public WorkLocDef getWorkLocDef() {
		return this.workLocDef;
	}

	public void setWorkLocDef(WorkLocDef workLocDef) {
		this.workLocDef = workLocDef;
	}

	public DiscItem getDiscItem() {
		return this.discItem;
	}

	public void setDiscItem(DiscItem discItem) {
		this.discItem = discItem;
	}

	public InspOrderDesc getInspOrderDesc() {
		return this.inspOrderDesc;
	}

	public void setInspOrderDesc(InspOrderDesc inspOrderDesc) {
		this.inspOrderDesc = inspOrderDesc;
	}
}
