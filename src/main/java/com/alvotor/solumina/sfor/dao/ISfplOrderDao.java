/*
 * Declares one update that takes the new orderStatus before orderId.
 */
package com.alvotor.solumina.sfor.dao;

public interface ISfplOrderDao {
	int updateOrderStatus(String orderStatus, String orderId);
}
