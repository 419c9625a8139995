/*
 * Declares one void operation that updates a date for an order operation, selected by an action
 * string.
 */
package com.alvotor.solumina.sfqa.application;

public interface ILienFlags
{
	void updateOperationDate(String orderId,Number operationKey,String action);
}
