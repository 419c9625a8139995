package com.alvotor.solumina.sfpl.dao;

import java.util.Date;
import java.util.Map;

/**
 * Data access for step buyoffs on plan operations.
 */
public interface IStepBuyoffDao {
		
	/** 
	 * retrieve Step Buyoffs
	 * @param plan_id
	 * @param oper_key
	 * @param step_key
	 * @param step_updt_no
	 * @param buyoffId
	 * @return
	 */
	public Map selectStepBuyoff(String plan_id, Number oper_key, Number step_key, Number step_updt_no,
			String buyoffId);
	
	/**
	 * Gets true if plan has instruction
	 * @param refId
	 * @param plan
	 * @param newOper
	 * @param newNo
	 * @param updtNo
	 * @return
	 */
	public boolean selectExistStepText( String refId, String plan, Number newOper, Number newNo,
			Number updtNo);
	
	/**
	 * Updates the step buyoffs.
	 * @param buyoffType
	 * @param buyoffCert
	 * @param action
	 * @param flag
	 * @param crossOrderFlag
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param buyoffId
	 * @param blockId
	 * @param vchar1
	 * @param vchar2
	 * @param vchar3
	 * @param vchar4
	 * @param vchar5
	 * @param vchar6
	 * @param vchar7
	 * @param vchar8
	 * @param vchar9
	 * @param vchar10
	 * @param vchar11
	 * @param vchar12
	 * @param vchar13
	 * @param vchar14
	 * @param vchar15
	 * @param num1
	 * @param num2
	 * @param num3
	 * @param num4
	 * @param num5
	 * @param date1
	 * @param date2
	 * @param date3
	 * @param date4
	 * @param date5
	 * @param flag1
	 * @param flag2
	 * @param flag3
	 * @param flag4
	 * @param flag5
	 * @param vchar2551
	 * @param vchar2552
	 * @param vchar2553
	 * @param vchar40001
	 * @param vchar40002
	 * @param buyoffTitle
	 * @param displayLineNo
	 * @return
	 */
	public int updateStepBuyoff( String buyoffType, String buyoffCert, String action,
			String flag, String crossOrderFlag, String planId, Number operKey, Number stepKey, Number stepUpdtNo, String buyoffId, String blockId, String vchar1, String vchar2, String vchar3, String vchar4, String vchar5,
			String vchar6, String vchar7, String vchar8, String vchar9, String vchar10, String vchar11, String vchar12,
			String vchar13, String vchar14, String vchar15, Number num1, Number num2, Number num3, Number num4, Number num5,
			Date date1, Date date2, Date date3, Date date4, Date date5, String flag1,
			String flag2, String flag3, String flag4, String flag5, String vchar2551, String vchar2552, String vchar2553,
			String vchar40001, String vchar40002, String buyoffTitle, Number displayLineNo);
	
	/**
	 * retrieves operation Update Number
	 * @param planID
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param newOperKey
	 * @return
	 */
	public Number selectOperationUpdateNo(String planID, Number planVersion, Number planRevision, Number planAlterations,
			Number newOperKey);

	/**
	 * Gets true if the step has auto buyoff
	 * @param refId
	 * @param plan
	 * @param newOper
	 * @param newNo
	 * @return
	 */
	boolean selectExistStepTextOper(String refId, String plan, Number newOper, Number newNo);
	
	/**
	 * updateBuyOffs
	 * @param newLastAction
	 * @param planID
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param oldLastAction
	 */
	public int updateBuyoffs(String newLastAction, String planID, Number operKey, Number stepKey,
			 Number stepUpdtNo, String oldLastAction);
	
	/**
	 * Changes buyoffs marked as suspected to inserted or updated for the plan version, and returns
	 * the number of rows changed.
	 */
	public int updateSuspectedBuyoffsToInsertedOrUpdated(String planID, Number operKey,
			 Number stepKey, Number stepUpdtNo);
}
