/*
 * Declares the data lookups for superseding or moving orders. Each list argument is a single
 * String, with recordDelimiter passed alongside, and each method returns a raw List.
 */
package com.alvotor.solumina.sfpl.application;

import java.util.List;

/**
 * Both methods share the list arguments and end with recordDelimiter.
 */
public interface IGetDataForSupercedeMove2 {
	
	/**
	 * All arguments are Strings, recordDelimiter included.
	 */
	public List getDataForSupercedeMove2(String orderList,
											String isWorkedList,
											String wasAlteredList,
											String hasDisplayedList,
											String recordDelimiter);
	
	/**
	 * copyOper is a String, not a boolean.
	 */
	public List getOrderMoveToTarget(String orderIdList,
										String isWorkedList,
										String wasAlteredList,
										String hasDispList,
										String supercedeScope,
										String keepAlterations,
										String replaceOper,
										String copyOper,
										String recordDelimiter);
	
	}
