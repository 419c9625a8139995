package com.alvotor.solumina.sfor.application;

/**
 * Contract for recording messages and operation or order status against a dataArea key.
 */
public interface ISfwidSap {
	/**
	 * 
	 * @param dataArea mysap key, document type, order no
	 * @param documentMsg 
	 * @param docMsgSeq 
	 */
	public void insertMessage(String dataArea,Number docMsgSeq, String documentMsg);
	
	/**
	 * updates operation status, complete and acknowledged flag
	 * @param dataArea mysap key, document type, order no
	 * @param operationNumber 
	 * @param operationStatus 
	 */
	public void updateOperation(String dataArea,Number operationNumber, String operationStatus);
	
	/**
	 * updates order status, complete and acknowledged flag
	 * @param dataArea mysap key, document type, order no
	 * @param orderStatus 
	 */
	public void updateOrder(String dataArea,String orderStatus);
	

}
