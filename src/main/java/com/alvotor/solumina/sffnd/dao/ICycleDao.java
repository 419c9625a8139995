package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.Map;

/**
 * Data access for order cycles and the requests made against them.
 */
public interface ICycleDao {
	
	/**
	 * unitsPerCycle, odometer and noOfCycles are passed as Numbers, the rest as Strings.
	 */
	public void insertCycle(String cycleId, String partNumber, String partChange, 
							String orderNumber, String operationNumber, String signalType, String signalStatus, String locationId, String departmentId, 
							String centerId, Number unitsPerCycle, String userName, Number odometer, Number noOfCycles);
	
	/**
	 * Returns the next sequence value as a String, to be used as a cycle id.
	 */
	public String selectNextSequenceId();

	public int deleteCycle(String cycleId);

	public Map selectOrderCycleInfo(String cycleId);
	
	public Map getProcessStatus(String extCycleId);
	
	/**
	 * Records a cycle request, with messageId as its request id, messageStatus as its status and
	 * timeStamp as its time.
	 */
	public void insertCycleRequest(String messageId, String ipAddress, String machineNo, String machineId, 
									Number odometer, String orderId, String operNo, String messageStatus, String errorMessage, 
									Date timeStamp);
	
	/**
	 * Returns the highest odometer of the completed cycle requests that match machineId,
	 * ipAddress, orderId and operNo.
	 */
	public Map getLastCycleRequest(String machineId, String ipAddress, String orderId, String operNo);
}
