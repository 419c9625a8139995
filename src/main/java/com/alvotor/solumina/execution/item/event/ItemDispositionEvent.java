package com.alvotor.solumina.execution.item.event;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.item.ItemDisposition;

import java.util.ArrayList;
import java.util.List;

/**
 * An application event that carries a list of item dispositions.
 */
public class ItemDispositionEvent extends SoluminaApplicationEvent {

	private static final long serialVersionUID = 1L;

	public ItemDispositionEvent(Object source) {
		super(source);
	}

	/**
	 * Duplicates and nulls are kept in insertion order.
	 */
	private List itemDispositionList = new ArrayList();
  
	/**
	 * @return item dispositions in this event.
	 */
	public ItemDisposition[] getItemDispositionList() {		  
		// The typed array passed in is sized to the list, so toArray fills it and returns it; each
		// call gives a new array, and changing it leaves the event unchanged.
		return (ItemDisposition[])itemDispositionList.toArray(
				new ItemDisposition[itemDispositionList.size()]);
	}
  
	/**
	 * Adds the specified item dispositions.
	 * @param itemDispositionList the item dispositions to add
	 */
	public void addItemDisposition(ItemDisposition[] itemDispositionList) {
		// A null array throws NullPointerException before anything is added, while null elements
		// are appended as they are.
		for (int i=0; i<itemDispositionList.length; i++) {
			this.itemDispositionList.add(itemDispositionList[i]);
		}
	}

	/**
	 * Adds the specified item disposition
	 * @param itemDisposition the item disposition to add
	 */
	public void addItemDisposition(ItemDisposition itemDisposition) {
		this.itemDispositionList.add(itemDisposition);
	}
	
	/**
	 * Removes the specified item disposition
	 * @param itemDisposition the item disposition to remove
	 */
	public void removeItemDisposition(ItemDisposition itemDisposition) {
		// Only the first element equal to the argument is removed; if none is equal, the list
		// stays unchanged.
		itemDispositionList.remove(itemDisposition);
	}
  
  

}
