package com.alvotor.solumina.sfwid.application;

import java.util.List;
import java.util.Map;

/**
 * Processes order cycles and the equipment signals that start or complete them.
 */
public interface IOrderCycle {
	void processWorkOrderCycle();

	/**
	 * The no-argument form processes cycles without limiting them to one order.
	 */
	void processWorkOrderCycle(String orderId);

	String validateAndAddSignalInfo(Map signal);

	String processSignal(Map signal);

	String processStartCycleSignal(Map signal);

	String processCompleteCycleSignal(Map signal);

	List fetchSerialLotInformation(Map signal);

	void overrideUnitsPerCycle(Number unitsPerCycle, String orderId, Number operationKey);

	void insertOrderCycle(String orderId, String cycleId, String serialNo, String lotNo, String cycleStatus, String signalType, String userId, String calledFrom, Number operationKey, String equipmentId, Number unitsPerCycle, Number cycleQty);

	/**
	 * Adds cycleNo and the originating signal map to the shorter form.
	 */
	void insertOrderCycle(String orderId, String cycleId, String serialNo, String lotNo, String cycleStatus, String signalType, String userId, String calledFrom, Number operationKey, String equipmentId, Number unitsPerCycle, Number cycleQty, Number cycleNo, Map signal);

	void insertOrderCycleThruRequest(String orderId, String cycleId, String serialNo, String lotNo, String cycleStatus, String signalType, String userId, String calledFrom, Number operationKey, String equipmentId, Number unitsPerCycle, Number cycleQty, Number cycleNo, Map signal);

	void deleteOrderCycle(String orderId, String cycleId, Number operationKey);

	List getPartialCompleteUnitsInfo(String orderId, Number operationKey);
}
