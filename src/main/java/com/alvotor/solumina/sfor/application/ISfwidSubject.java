package com.alvotor.solumina.sfor.application;

/**
 * Contract for including or excluding subjects and operations on an order, and for creating
 * orders.
 */
public interface ISfwidSubject {

	/**
	 * updates setup required flag
	 * @param orderId
	 * @param subjectNumber 
	 * @param includeExclude 
	 */
	public void includeExcludeSubject(String orderId,Number subjectNumber, String includeExclude);

    /**
     * Same as the three-argument form, but it also carries the machine id of the caller.
     */
    public void includeExcludeSubject(String orderId,
                               Number subjectNumber,
                               String includeExclude,
                               String calledFrom);

    /**
     * Returns the subject for one selection sequence of an order as a String.
     */
    public String getSubject(String orderId,
                             Number operationKey);

 	/**
 	 *  
	 * @param orderId ACT ID, Manfac order Id, pm work order id order no
 	 * @param operationKey 
 	 * @param includeExclude 
 	 */
	public void includeExcludeOperation(String orderId, Number operationKey, String includeExclude);
	
	/**
	 * Machine-id form of includeExcludeOperation. The shorter overload has no machine id, so any
	 * per-machine handling applies only here.
	 */
	public void includeExcludeOperation(String orderId, Number operationKey, String includeExclude,String calledFrom);
	
	/**
	 * creates order in solumina
	 * @param parentOrderNumber 
	 * @param parentPartNumber 
	 * @param billableFlag 
	 * @param upModFlag 
	 * @param supercedeFlag 
	 * @param detailFlag 
	 * @param newOrderQuantity 
	 * @param newPartNumber 
	 * @param newSerialNumber 
	 * @param newLotNumber 
	 * @param comments 
	 */
	public void createOrder(String parentOrderNumber, String parentPartNumber,
			String billableFlag, String upModFlag,
			String supercedeFlag, String detailFlag, Number newOrderQuantity,
            String newPartNumber, String newSerialNumber, String newLotNumber, String comments);


}
