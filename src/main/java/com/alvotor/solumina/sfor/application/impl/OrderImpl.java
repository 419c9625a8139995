/*
 * Implements IOrder with a no-argument constructor that only calls super, so callers of either
 * lookup must handle a null result for any order id.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.IOrder;

import java.util.List;

public class OrderImpl implements IOrder {
	
	public OrderImpl() {
		super();
	}
	
	/**
	 * Always returns null.
	 */
	public List getHeader(String orderId) {
		return null;
	}
	
	/**
	 * Always returns null.
	 */
	public String getOrderType(String orderId) {
		return null;
	}
}
