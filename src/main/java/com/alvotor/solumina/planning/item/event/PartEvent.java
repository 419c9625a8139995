/*
 * Event payload that carries a growing list of Item parts. Subclasses add only a type, and
 * listeners read the parts back as an array.
 */
package com.alvotor.solumina.planning.item.event;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.planning.item.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents an application event declaring that a part has undergone a change.
 */
public class PartEvent extends SoluminaApplicationEvent {
	private static final long serialVersionUID = -7501554084804705530L;
	private List partList = new ArrayList();
	public PartEvent(Object source) {
		super(source);
	}
	/**
	 * Builds a new array on each call, in insertion order, so changes to it don't reach the list.
	 */
	public Item[] getPartList() {
		return (Item[])partList.toArray(new Item[partList.size()]);
	}
	/**
	 * Appends in order and keeps duplicates and null elements; a null array throws
	 * NullPointerException.
	 */
	public void addPart(Item[] partList) {
		for (int i=0; i < partList.length; i++) {
			this.partList.add(partList[i]);
		}
	}
	public void addPart(Item part) {
		partList.add(part);
	}
}
