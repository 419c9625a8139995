/*
 * Declares calls that record machine cycles against an order operation: reading cycle rows and
 * status, setting units per cycle and signal fields on a cycle, writing actual units, completed
 * cycle quantity and signal fields on an operation, and changing a machine's use counters.
 * Cycle-level updates key on cycleId, and operation-level ones on orderId, an operation key and,
 * for the quantity updates, stepKey. Two lookups take part, order and operation numbers instead.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

public interface IOrderCycleDao {

	List selectCycleInformation(String cycleId);

	public Map selectOrderAndOperationInformation(String partNumber,
			String partChange, String orderNumber, String operationNumber, Number stepKey);

	public int updateUnitsPerCycle(Number unitsPerCycle,
			String cycleId);

	public int updateSingalInfo(String signalError, String signalStatus,
			String signalType,String cycleId);

	public int updateUnitsPerCycleActual(Number unitsPerCycle,
			String orderId, Number operKey,
			Number stepKey);

	/**
	 * Keyed by the same part, order and operation numbers as selectOrderAndOperationInformation,
	 * without stepKey but with signalType.
	 */
	public Number selectTotalUnitsPerCycle(String partNumber,
			String partChange, String orderNumber, String operationNumber,
			String signalType);

	public int updateCompleteCycleQty(Number completeCycleQty,
			String orderId, Number operKey,
			Number stepKey);

	public int updateOperationSingalInfo(String signalError,
			String signalStatus,
			String orderId, Number operationKey);

	/**
	 * Changes the use counters of one machine by numberOfCycles: Insert adds to both, DELETE takes
	 * it from those whose currentUses or totalUses is non-zero.
	 */
	public int updateMachineUses(Number numberOfCycles, String userName,
			String machineNumber, String machineRevision, String machineId, String action, Number currentUses, Number totalUses);

	public Map selectMachineInformation(String orderId,
			Number operationKey, Number stepKey);

	public String selectCycleStatus(String cycleId);

	public List selectOperationDetailsForMachine(String ipAddress,
			String machineId);

}
