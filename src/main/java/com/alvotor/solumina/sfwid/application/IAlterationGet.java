/*
 * Declares three read methods; getType and getAlteration share IAlteration's signatures.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Map;

public interface IAlterationGet {
	
	String getType(String orderId);
	
	String getAlteration(String orderId, Number operationKey);
	
	Map getAlterationType(String orderNumber);
	
}
