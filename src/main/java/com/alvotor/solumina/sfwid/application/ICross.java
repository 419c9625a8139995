package com.alvotor.solumina.sfwid.application;

public interface ICross {
	
	/**
	 * Returns a String derived from orderId and crossOrderFlag.
	 */
	String getOrder(String orderId, String crossOrderFlag);
}
