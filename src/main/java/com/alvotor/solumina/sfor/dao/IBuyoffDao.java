/*
 * Declares one boolean check by order, operation key, step key and operation number.
 */
package com.alvotor.solumina.sfor.dao;

public interface IBuyoffDao {
	boolean selectOperationDescriptionExists(String orderId, Number operationKey, Number stepKey, String operationNumber);
}
