package com.alvotor.solumina.sfwid.application;

public interface ICross {
	
	/**
	 * Returns a String derived from the order number and tag.
	 */
	String getOrder(String orderId, String crossOrderFlag);
}
