/*
 * Declares work order cycle handling: processing cycles, validating and dispatching raw signal
 * Maps, and inserting, overriding and deleting cycle records for an order operation. Each signal
 * method takes a Map and returns a String, so one signal Map can be passed to validation and then
 * to processing.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.List;
import java.util.Map;

public interface IOrderCycle {
	void processWorkOrderCycle();

	/**
	 * Overload narrowed by a cycleId.
	 */
	void processWorkOrderCycle(String cycleId);

	String validateAndAddSignalInfo(Map signal);

	String processSignal(Map signal);

	/**
	 * Start and complete signals each have their own entry point beside the generic processSignal.
	 */
	String processStartCycleSignal(Map signal);

	String processCompleteCycleSignal(Map signal);

	List fetchSerialLotInformation(Map signal);

	/**
	 * Takes the unit count first, ahead of the order and operation keys, unlike the insert methods
	 * below.
	 */
	void overrideUnitsPerCycle(Number unitsPerCycle, String orderId, Number operationKey);

	void insertOrderCycle(String partNumber, String partChange, String orderNumber, String operationNumber, String signalType, String workLocation, String workDepartment, String workCenter, Number unitPerCycle, String orderId, Number operationKey, Number numberOfCycle);

	/**
	 * Adds odometer and the last cycle request map to the shorter form.
	 */
	void insertOrderCycle(String partNumber, String partChange, String orderNumber, String operationNumber, String signalType, String workLocation, String workDepartment, String workCenter, Number unitPerCycle, String orderId, Number operationKey, Number numberOfCycle, Number odometer, Map lastCycleRequest);

	/**
	 * Takes the same fourteen arguments as the long insertOrderCycle.
	 */
	void insertOrderCycleThruRequest(String partNumber, String partChange, String orderNumber, String operationNumber, String signalType, String workLocation, String workDepartment, String workCenter, Number unitPerCycle, String orderId, Number operationKey, Number numberOfCycle, Number odometer, Map lastCycleRequest);

	/**
	 * Removal needs the cycleId together with the order and operation keys.
	 */
	void deleteOrderCycle(String cycleId, String orderId, Number operationKey);

	List getPartialCompleteUnitsInfo(String orderId, Number operationKey);
}
