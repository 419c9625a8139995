/*
 * Takes an ItemDisposition as the query and returns an ItemDisposition carrying its information.
 */
package com.alvotor.solumina.execution.item;

public interface ItemDispositionApplication {
	ItemDisposition getItemDispositionInfo(ItemDisposition itemDisposition);
}
