/*
 * Declares the persistence calls behind group jobs. They create and delete a group job and its
 * security group, attach, move and remove order units, change its status, and read its units,
 * operations, holds and discrepancies. Everything is keyed by a String group job number, and unit
 * rows add an order number, an operation number and sequence, and serial and lot numbers. Some
 * writes return an int and others return nothing, so a caller needing confirmation must use an int
 * form or read again.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

public abstract interface IGroupJobDao {

    public abstract Map<String, Object> selectGroupJobInfo(String groupJobNo);
	
	/**
	 * The two-argument overload below omits accessCode and path, so only this form passes them.
	 */
	public void insertGroupJobDescription(
			final String groupOrderNo, 
			final String groupDescription,
			final String accessCode,
			final String path);
	
	public void insertGroupJobDescription(
			final String groupOrderNo, 
			final String groupDescription);

    /**
     * Takes operationKey and stepKey where insertGroupJobSerialDescription takes operationNo and
     * operationSeq, and returns an int where that insert returns nothing.
     */
    public int deleteGroupJobSerialDescription(
			final String groupJobNo, 
			final String orderId, 
			final Number operationKey, 
			final Number stepKey, 
			final String serialId,
			final String lotId);
	
	public void insertGroupJobSerialDescription(
			final String groupOrderNo, 
			final String orderNo, 
			final Number operationNo, 
			final Number operationSeq, 
			final String serialNo,
			final String lotNo);
			
	public int deleteGroupJobDescription(
			final String groupOrderNo, 
			final String accessCode);
	
	/**
	 * No target status is passed; the call receives only the current fromStatus and the
	 * isGroupJobClosable flag.
	 */
	public void updateGroupJobStatus(
			final String groupOrderNo, 
			final String fromStatus, 
			final boolean isGroupJobClosable);
	
	public List selectGroupedJobSerialInfo(final String groupJobNo);
	
	public abstract int updateGroupJobNoForDiscrepancy(final String groupJobNo);
	
	public abstract int updateGroupJobNoForHold(final String groupJobNo);
	
	public abstract List selectOperationsIncludedIntoGroupJob(
					final String orderId, 
					final String operationNumberList);
	
	public abstract String selectOperIncludedIntoGroupJob(
					final String groupJobNo,
					final Number operationNo);
	
	/**
	 * Takes the caller's currentOrderNo with the group job and operation number, so the answer
	 * concerns other operations of that same order.
	 */
	public abstract boolean isAnotherOperationOfSameOrderIncludedInGroupJob(
					final String groupJobNo,
					final Number operationNo,
					final String currentOrderNo);
	
	public abstract int selectNoOfGroupedUnits(final String groupJobNo);
	
	public abstract void insertGroupJobSecurityGroup(			
			final String groupJobNo, 
			final String securityGroup, 
			final String accessCode);
	
	public abstract List<Map<String, Object>> getActiveDiscrepancyInfoIfUnitIsIncluded(final String fromOrderNo, final String fromSerialNo);
	
	public abstract int deleteGroupJobSecurityGroup(final String groupJobNo);
	
	public abstract List<Map<String, String>> selectGroupJobInformation(
			final String groupJobNo);
														 	 
	public abstract List selectOrderInfo(
			final String groupJobNo);		
	
	public abstract String nextSequenceNo();
	
	public abstract void updateTempGroupJobNo(
			final String tempGroupJobNo,
			final String groupJobNo,
			final String accessCode);

	/**
	 * Pairs a String lotNo with Number sequenceNo and counterNo, and also takes orderNo and
	 * serialNo.
	 */
	public abstract List<Map<String, String>> selectUnitInformation(
				final String lotNo, final Number sequenceNo, final Number counterNo, 
				final String orderNo, 
				final String serialNo);
	
	public abstract boolean selectOpenHolds(
			final String groupJobNo, final String componantPartNo);
	
	public abstract boolean groupJobOpenHoldExist(String groupJobNo);
	
	public abstract int deleteQuery(
			final String groupOrderNo, 
			final String accessCode, 
			final String orderNo);

	public abstract List selectGroupJobSerialInfo(final String groupJobNo);

	public abstract String selectGroupJobStatus(final String groupJobNo);

	/**
	 * Takes the same six values as insertGroupJobSerialDescription, but with orderNo first and
	 * currentGroupJobNo second. Both are Strings, so mixing up the two orders still compiles.
	 */
	public abstract void moveGroupJobSerial(	
			final String orderNo,
			final String currentGroupJobNo, 
			final Number operationNo, 
			final Number operationSeq, 
			final String serialNo,
			final String lotNo);

	public boolean selectGroupedJobSerialsExists(final String groupJobNo);

	/**
	 * Keyed only by group job and operation number, with no order, serial or lot, unlike
	 * deleteGroupJobSerialDescription.
	 */
	public abstract int deleteGroupJobSerials(final String groupJobNo, final Number operationNo);
		
	public abstract List<Map<String, Object>> getGroupJobInfo(
			final String groupJobNo,
			final Number operationNo);
		
	/**
	 * operationNo and rowCount are Strings here, while operation numbers are Numbers in the other
	 * methods.
	 */
	public abstract List<Map<String, Object>> getOrderSerialInfoToGroup(
			final String operationNo,
			final String orderNo,
			final String rowCount);
		
	public abstract List<Map<String, Object>> getOrderSerialInfoToUngroup(
			final String groupJobNo,
			final String userKey,
			final String rowCount);

    /**
     * serialNumbers and lotNumbers are each one String, so several units travel in a format the
     * implementation defines.
     */
    public abstract List selectGroupJobSerialInfoBasedOnSerialLot(
			final String groupJobNo, 
			String serialNumbers, 
			String lotNumbers);

}
