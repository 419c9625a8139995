/*
 * Declares one lookup that takes an order id and returns a raw List.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.List;

public interface ICrossDao {
	
	public List selectOrderId(String orderId);

}
