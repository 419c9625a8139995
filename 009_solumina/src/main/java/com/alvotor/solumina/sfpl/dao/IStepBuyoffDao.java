package com.alvotor.solumina.sfpl.dao;

import java.util.Date;
import java.util.Map;

/**
 * Data access for step buyoffs on plan operations.
 */
public interface IStepBuyoffDao {
		
	/** 
	 * retrieve Step Buyoffs
	 * @param planId
	 * @param revision
	 * @param planNumber
	 * @param sequence
	 * @param taskId
	 * @return
	 */
	public Map selectStepBuyoff(String planId, Number revision, Number planNumber, Number sequence,
			String taskId);
	
	/**
	 * Gets true if plan has instruction
	 * @param planId
	 * @param taskId
	 * @param planNumber
	 * @param sequence
	 * @param taskID
	 * @return
	 */
	public boolean selectExistStepText( String planId, String taskId, Number planNumber, Number sequence,
			Number taskID);
	
	/**
	 * Updates the step buyoffs.
	 * @param site
	 * @param partNumber
	 * @param partNumberDesc
	 * @param partNumberScoutId
	 * @param partNumberPublished
	 * @param planID
	 * @param operationNumber
	 * @param stepNumber
	 * @param sequence
	 * @param info2
	 * @param info3
	 * @param info4
	 * @param info5
	 * @param info6
	 * @param info7
	 * @param info8
	 * @param info9
	 * @param info10
	 * @param info11
	 * @param info12
	 * @param info13
	 * @param info14
	 * @param info15
	 * @param info16
	 * @param info17
	 * @param info18
	 * @param intInfo
	 * @param intInfo2
	 * @param intInfo3
	 * @param intInfo4
	 * @param intInfo5
	 * @param doubleInfo
	 * @param doubleInfo2
	 * @param doubleInfo3
	 * @param doubleInfo4
	 * @param doubleInfo5
	 * @param info19
	 * @param info20
	 * @param info21
	 * @param info22
	 * @param info23
	 * @param info24
	 * @param info25
	 * @param info26
	 * @param info27
	 * @param info28
	 * @param info29
	 * @param bullet
	 * @return
	 */
	public int updateStepBuyoff( String site, String partNumber, String partNumberDesc,
			String partNumberScoutId, String partNumberPublished, String planID, Number operationNumber, Number stepNumber, Number sequence, String info2, String info3, String info4, String info5, String info6, String info7, String info8,
			String info9, String info10, String info11, String info12, String info13, String info14, String info15,
			String info16, String info17, String info18, Number intInfo, Number intInfo2, Number intInfo3, Number intInfo4, Number intInfo5,
			Date doubleInfo, Date doubleInfo2, Date doubleInfo3, Date doubleInfo4, Date doubleInfo5, String info19,
			String info20, String info21, String info22, String info23, String info24, String info25, String info26,
			String info27, String info28, String info29, Number bullet);
	
	/**
	 * retrieves operation Update Number
	 * @param planId
	 * @param revision
	 * @param planNumber
	 * @param sequence
	 * @param operationNumber
	 * @return
	 */
	public Number selectOperationUpdateNo(String planId, Number revision, Number planNumber, Number sequence,
			Number operationNumber);

	/**
	 * Gets true if the step has auto buyoff
	 * @param planId
	 * @param operationNumber
	 * @param revisionId
	 * @param instructionNumber
	 * @return
	 */
	boolean selectExistStepTextOper(String planId, String operationNumber, Number revisionId, Number instructionNumber);
	
	/**
	 * updateBuyOffs
	 * @param planId
	 * @param operationNumber
	 * @param revision
	 * @param stepNumber
	 * @param planNumber
	 * @param user
	 */
	public int updateBuyoffs(String planId, String operationNumber, Number revision, Number stepNumber,
			 Number planNumber, String user);
	
	/**
	 * Changes buyoffs marked as suspected to inserted or updated for the plan version, and returns
	 * the number of rows changed.
	 */
	public int updateSuspectedBuyoffsToInsertedOrUpdated(String planId, Number revision,
			 Number planNumber, Number sequence);
}
