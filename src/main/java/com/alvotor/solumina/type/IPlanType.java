package com.alvotor.solumina.type;

/**
 * The in-memory model of a plan or an order (header, operations, steps and their components) that
 * plans and orders are compared on.
 */
public interface IPlanType {

	/**
	 * @return the order id, when the model holds an order
	 */
	public String getOrderId();
}
