package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

/**
 * Cycle counts, signal dates and machine usage for an order.
 */
public interface IOrderCycleDao {

	List selectCycleInformation(String heralOrderFlag);

	public Map selectOrderAndOperationInformation(String heralOrderFlag,
			String nodeId, String deviceId, String comments, Number sequenceNumber);

	public int updateUnitsPerCycle(Number unitsPerCycle,
			String calculatedUnitsPerCycle);

	public int updateSingalInfo(String orderNumber, String actualStartDate,
			String signalDate,String heralMachine);

	/**
	 * Adds the predecessor sum to the units per cycle of the previous step.
	 */
	public int updateUnitsPerCycleActual(Number previousUnitsPerCycle,
			String heralOrderFlag, Number previousOsdActualKey,
			Number currentSumOfPredcessor);

	public Number selectTotalUnitsPerCycle(String heralOrderFlag,
			String newStatus, String sfcStatus, String lastChangeUser,
			String currentCycleNo);

	/**
	 * Records the completed cycle quantity for the previous operation and step.
	 */
	public int updateCompleteCycleQty(Number previousUnitsPerCycle,
			String previousOrderNumber, Number previousOperationNumber,
			Number previousOsdActualKey);

	public int updateOperationSingalInfo(String heralOrderFlag,
			String heralLastChangeDate,
			String currentSignalDate, Number currentOsdActualKey);

	/**
	 * Stores machine consumption per unit for one step; stepKey and the previous osdActualKey
	 * together pick the row.
	 */
	public int updateMachineUses(Number consumedPerUnit, String orderNumber,
			String heralLastChangeDate, String machineId, String heldFlag, String equipmentId, Number stepKey, Number previousOsdActualKey);

	public Map selectMachineInformation(String heralOrderFlag,
			Number previousOsdActualKey, Number previousActiveFlag);

	public String selectCycleStatus(String heralOrderFlag);

	public List selectOperationDetailsForMachine(String heralOrderFlag,
			String newSequenceNumber);

}
