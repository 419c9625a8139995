package com.alvotor.solumina.sfwid.application;

import java.util.Map;

/**
 * getType shares its name with IAlteration.getType but is a separate contract.
 */
public interface IAlterationGet {
	
	String getType(String routeVersion);
	
	String getAlteration(String variation, Number value);
	
	Map getAlterationType(String orderNumber);
	
}
