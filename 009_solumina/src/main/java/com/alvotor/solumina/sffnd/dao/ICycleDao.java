package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.Map;

/**
 * Data access for order cycles and the requests made against them.
 */
public interface ICycleDao {
	
	/**
	 * The dates are passed as Strings, while the revision and sequence are passed as Numbers.
	 */
	public void insertCycle(String cycleId, String siteId, String orderId, 
							String operationId, String status, String modifyDate, String startDate, String endDate, String descriptionQualifier, 
							String accuntCode, Number laborCycle, String dispoCode, Number revision, Number sequence);
	
	/**
	 * Returns the next sequence value as a String, to be used as a cycle id.
	 */
	public String selectNextSequenceId();

	public int deleteCycle(String cycleId);

	public Map selectOrderCycleInfo(String siteId);
	
	public Map getProcessStatus(String cycleId);
	
	/**
	 * Records a request on a cycle, stored with its type, data, status and date.
	 */
	public void insertCycleRequest(String cycleId, String requestId, String siteId, String orderId, 
									Number operationNo, String requestedBy, String requestType, String requestData, String requestStatus, 
									Date requestDate);
	
	/**
	 * Returns the latest cycle request that matches the operation and status.
	 */
	public Map getLastCycleRequest(String cycleId, String operationId, String status, String Count);
}
