package com.alvotor.solumina.sfor.application;

/**
 * Contract for including or excluding subjects and operations on an order, and for creating
 * orders.
 */
public interface ISfwidSubject {

	/**
	 * updates setup required flag
	 * @param orderNumber
	 * @param selectionSequence 
	 * @param setupRequired 
	 */
	public void includeExcludeSubject(String orderNumber,Number selectionSequence, String setupRequired);

    /**
     * Same as the three-argument form, but it also carries the machine id of the caller.
     */
    public void includeExcludeSubject(String orderNumber,
                               Number selectionSequence,
                               String includeExcludeFlag,
                               String machineId);

    /**
     * Returns the subject for one selection sequence of an order as a String.
     */
    public String getSubject(String orderId,
                             Number selectionSequence);

 	/**
 	 *  
	 * @param workOrderId ACT ID, Manfac order Id, pm work order id order no
 	 * @param operationSequence 
 	 * @param includeExcludeFlag 
 	 */
	public void includeExcludeOperation(String workOrderId, Number operationSequence, String includeExcludeFlag);
	
	/**
	 * Machine-id form of includeExcludeOperation. The shorter overload has no machine id, so any
	 * per-machine handling applies only here.
	 */
	public void includeExcludeOperation(String workOrderId, Number operationSequence, String includeExcludeFlag,String machineId);
	
	/**
	 * creates order in solumina
	 * @param documentType 
	 * @param orderNumber 
	 * @param plant 
	 * @param inspectionType 
	 * @param planningPlant 
	 * @param description 
	 * @param priority 
	 * @param actualOrderType 
	 * @param work_order_type 
	 * @param side 
	 * @param workCenterNumber 
	 */
	public void createOrder(String documentType, String orderNumber,
			String plant, String inspectionType,
			String planningPlant, String description, Number priority,
            String actualOrderType, String work_order_type, String side, String workCenterNumber);


}
