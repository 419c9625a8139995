package com.alvotor.solumina.sfor.application;

/**
 * Contract for recording messages and operation or order status against an orderId key.
 */
public interface ISfwidSap {
	/**
	 * 
	 * @param orderId not used
	 * @param messageText 
	 * @param position 
	 */
	public void insertMessage(String orderId,Number position, String messageText);
	
	/**
	 * updates operation status, complete and acknowledged flag
	 * @param orderId not used
	 * @param operationKey 
	 * @param confirmationNumber 
	 */
	public void updateOperation(String orderId,Number operationKey, String confirmationNumber);
	
	/**
	 * updates order status, complete and acknowledged flag
	 * @param orderId not used
	 * @param orderNumber 
	 */
	public void updateOrder(String orderId,String orderNumber);
	

}
