/*
 * Declares buyoff execution methods keyed by order, alteration references and serial data; two
 * return nothing and one returns a String.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.List;

public interface IBuyoffExecution {

	String acceptSerialBuyoff(String orderNumber, Number taskIdIn, Number itemPriority, String partNumber, String subassySerialNumber, String contract, String modeName);
	
	/**
	 * recipeCount is passed as a String, while both alteration references are Numbers.
	 */
	void executeBuyoffPre(String orderNumber, Number alterationReference, Number alterationReference2, String partNumber, String subassySerialNumber, String contractReference, String recipeCount, String modeName, String decision, String returnFlag, String reasonText);
	
	/**
	 * serialNumbers is a raw List.
	 */
	void updateReadyToCollectFlag(String orderId, Number operationKey, List serialNumbers);
	
}
