package com.alvotor.solumina.sfwid.application.impl;

/**
 * Three as-worked item values, each tagged as an indexed column.
 */
public class AsWorkedItemInformation {
    /**
     * @mfi.column 
     * @mfi.index
     * @mfi.field type=java.lang.Number
     */
	Number lotQuantity;
	/**
	 * @mfi.column 
	 * @mfi.index
	 * @mfi.field
	 */
	String asWorkedItemStatus;
	/**
     * @mfi.column 
     * @mfi.index
     * @mfi.field
     */
	String multipleOrderOpenFlag;
}
