package com.alvotor.solumina.sfor.application;

/**
 * Contract for recording messages and operation or order status against an orderId key.
 */
public interface ISfwidSap {
	/**
	 * 
	 * @param orderId mysap key, document type, order no
	 * @param messageText 
	 * @param position 
	 */
	public void insertMessage(String orderId,Number position, String messageText);
	
	/**
	 * updates operation status, complete and acknowledged flag
	 * @param orderId mysap key, document type, order no
	 * @param operationKey 
	 * @param confirmationNumber 
	 */
	public void updateOperation(String orderId,Number operationKey, String confirmationNumber);
	
	/**
	 * updates order status, complete and acknowledged flag
	 * @param orderId mysap key, document type, order no
	 * @param orderNumber 
	 */
	public void updateOrder(String orderId,String orderNumber);
	

}
