/*
 * Holds one work center definition and exposes it through the WorkCenter interface. It carries a
 * composite id, the parent department, a type, a title, an obsolete flag, the audit fields, two
 * rates, a set of ucf columns and a map of extra named values that is created when first needed.
 * Most ucf columns can be written two ways, by a bean setter or by a change method, and both write
 * the same field, so either path is visible to every getter. getWorkCenterId walks from this
 * object to its department and from there to the department's location, so those links must be set
 * before it is called.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.systemadmin.location.WorkCenter;
import com.alvotor.solumina.systemadmin.location.WorkCenterId;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WorkCenterDef implements Serializable, WorkCenter {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Stored apart from the workCenter code string; nothing here keeps the two in step.
	 */
	private WorkCenterDefId id;
	/**
	 * Required by getWorkCenterId, which dereferences this field and its location without a null
	 * check.
	 */
	private WorkDeptDef workDeptDef;
	private WorkCenterTypeDef workCenterTypeDef;
	/**
	 * The code that getWorkCenterId uses as its third part; neither constructor sets it.
	 */
	private String workCenter;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private Boolean obsoleteRecordFlag;
	private String centerTitle;
	/**
	 * A plain type string held apart from workCenterTypeDef; setting one does not change the
	 * other.
	 */
	private String workCenterType;
	private String ucfWorkCenterVch1;
	private BigDecimal ucfWorkCenterNum1;
	private Character ucfWorkCenterFlag1;
	private String ucfWorkCenterVch2;
	private String ucfWorkCenterVch3;
	private String ucfWorkCenterVch4;
	private String ucfWorkCenterVch5;
	private BigDecimal ucfWorkCenterNum2;
	private BigDecimal ucfWorkCenterNum3;
	private Date ucfWorkCenterDate1;
	private Date ucfWorkCenterDate2;
	private Character ucfWorkCenterFlag2;
	private Character ucfWorkCenterFlag3;
	private String ucfWorkCenterVch2551;
	private String ucfWorkCenterVch2552;
	private BigDecimal burdenedRate;
	
	/**
	 * Null until the first setUserField call; getUserField returns null in that case.
	 */
	private Map<String, Object> userFields;
	private BigDecimal avgLaborRatePerHour;

	public WorkCenterDef() {
	}

	/**
	 * Leaves workCenter, obsoleteRecordFlag and every ucf column null. Until setWorkCenter is
	 * called, isObsolete returns false and getWorkCenterId produces a null center code.
	 */
	public WorkCenterDef(WorkCenterDefId id, WorkDeptDef workDeptDef,
			String updtUserid, Date timeStamp) {
		this.id = id;
		this.workDeptDef = workDeptDef;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	public WorkCenterDefId getId() {
		return this.id;
	}

	public void setId(WorkCenterDefId id) {
		this.id = id;
	}

	public String getWorkCenter() {
		return this.workCenter;
	}

	public void setWorkCenter(String workCenter) {
		this.workCenter = workCenter;
	}

	public WorkDeptDef getWorkDeptDef() {
		return this.workDeptDef;
	}

	public void setWorkDeptDef(WorkDeptDef workDeptDef) {
		this.workDeptDef = workDeptDef;
	}

	public WorkCenterTypeDef getWorkCenterTypeDef() {
		return workCenterTypeDef;
	}

	public void setWorkCenterTypeDef(WorkCenterTypeDef workCenterTypeDef) {
		this.workCenterTypeDef = workCenterTypeDef;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getCenterTitle() {
		return this.centerTitle;
	}

	public void setCenterTitle(String centerTitle) {
		this.centerTitle = centerTitle;
	}

	public String getUcfWorkCenterVch1() {
		return this.ucfWorkCenterVch1;
	}

	public void setUcfWorkCenterVch1(String ucfWorkCenterVch1) {
		this.ucfWorkCenterVch1 = ucfWorkCenterVch1;
	}

	public BigDecimal getUcfWorkCenterNum1() {
		return this.ucfWorkCenterNum1;
	}

	public void setUcfWorkCenterNum1(BigDecimal ucfWorkCenterNum1) {
		this.ucfWorkCenterNum1 = ucfWorkCenterNum1;
	}

	public Character getUcfWorkCenterFlag1() {
		return this.ucfWorkCenterFlag1;
	}

	public void setUcfWorkCenterFlag1(Character ucfWorkCenterFlag1) {
		this.ucfWorkCenterFlag1 = ucfWorkCenterFlag1;
	}

	/**
	 * The change methods from here on write the same ucf fields as the set methods under different
	 * names. For example, changeCenterNumber2 and setUcfWorkCenterNum2 both write
	 * ucfWorkCenterNum2.
	 */
	public void changeCenterFlag1(Character centerFlag1) {
		this.ucfWorkCenterFlag1 = centerFlag1;
	}

	public void changeCenterFlag2(Character centerFlag2) {
		this.ucfWorkCenterFlag2 = centerFlag2;
	}

	public void changeCenterFlag3(Character centerFlag3) {
		this.ucfWorkCenterFlag3 = centerFlag3;
	}

	public void changeCenterNumber1(BigDecimal centerNumber1) {
		this.ucfWorkCenterNum1 = centerNumber1;
	}

	public void changeCenterNumber2(BigDecimal centerNumber2) {
		this.ucfWorkCenterNum2 = centerNumber2;
	}

	public void changeCenterNumber3(BigDecimal centerNumber3) {
		this.ucfWorkCenterNum3 = centerNumber3;
	}

	public void changeCenterVarChar1(String centerVarChar1) {
		this.ucfWorkCenterVch1 = centerVarChar1;
	}

	public void changeCenterVarChar2(String centerVarChar2) {
		this.ucfWorkCenterVch2 = centerVarChar2;
	}

	public void changeCenterVarChar3(String centerVarChar3) {
		this.ucfWorkCenterVch3 = centerVarChar3;
	}

	public void changeCenterVarChar4(String centerVarChar4) {
		this.ucfWorkCenterVch4 = centerVarChar4;
	}
	
	public void changeCenterVarChar5(String centerVarChar5) {
		this.ucfWorkCenterVch5 = centerVarChar5;
	}

	public void changeCenterVarChar2551(String centerVarChar2551) {
		this.ucfWorkCenterVch2551 = centerVarChar2551;
	}

	public void changeCenterVarChar2552(String centerVarChar2552) {
		this.ucfWorkCenterVch2552 = centerVarChar2552;
	}

	public void changeWorkCenterTitle(String workCenterTitle) {
		this.centerTitle = workCenterTitle;
	}

	/**
	 * Takes a primitive, so unlike setObsoleteRecordFlag it can never store null.
	 */
	public void changeObsoleteRecordFlag(boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = new Boolean(obsoleteRecordFlag);
	}

	/**
	 * Only the first flag, number and varchar columns have these short read aliases; the other
	 * columns are read through their ucf getters.
	 */
	public Character getCenterFlag1() {
		return ucfWorkCenterFlag1;
	}

	public BigDecimal getCenterNumber1() {
		return ucfWorkCenterNum1;
	}

	public String getCenterVarChar1() {
		return ucfWorkCenterVch1;
	}

	/**
	 * This getter and getUpdateUserId below read the same fields as getTimeStamp and
	 * getUpdtUserid.
	 */
	public Date getUpdateTimestamp() {
		return timeStamp;
	}

	public String getUpdateUserId() {
		return updtUserid;
	}

	/*
	 * @see com.alvotor.solumina.systemadmin.location.WorkCenter# getWorkCenterId()
	 */
	@Override
	public WorkCenterId getWorkCenterId() {
		// Combines the department's location code, the department code and this center's code. For
		// example, location L1, department D1 and center C1 yield WorkCenterId(L1, D1, C1). A null
		// workDeptDef, or a department with no location, raises NullPointerException; a null
		// center code is passed through as is.
		return new WorkCenterId(workDeptDef.getWorkLocDef()
				.getWorkLoc(), workDeptDef.getWorkDept(), getWorkCenter());
	}

	public String getWorkCenterTitle() {
		return centerTitle;
	}

	/**
	 * Maps a null flag to false, so an unset flag and an explicit false look the same to callers.
	 */
	public boolean isObsolete() {
		return obsoleteRecordFlag == null ? false
				: obsoleteRecordFlag.booleanValue();
	}

	public String getUcfWorkCenterVch2() {
		return this.ucfWorkCenterVch2;
	}

	public void setUcfWorkCenterVch2(String ucfWorkCenterVch2) {
		this.ucfWorkCenterVch2 = ucfWorkCenterVch2;
	}

	public String getUcfWorkCenterVch3() {
		return this.ucfWorkCenterVch3;
	}

	public void setUcfWorkCenterVch3(String ucfWorkCenterVch3) {
		this.ucfWorkCenterVch3 = ucfWorkCenterVch3;
	}

	public String getUcfWorkCenterVch4() {
		return this.ucfWorkCenterVch4;
	}

	public void setUcfWorkCenterVch4(String ucfWorkCenterVch4) {
		this.ucfWorkCenterVch4 = ucfWorkCenterVch4;
	}

	public String getUcfWorkCenterVch5() {
		return ucfWorkCenterVch5;
	}

	public void setUcfWorkCenterVch5(String ucfWorkCenterVch5) {
		this.ucfWorkCenterVch5 = ucfWorkCenterVch5;
	}

	public BigDecimal getUcfWorkCenterNum2() {
		return this.ucfWorkCenterNum2;
	}

	public void setUcfWorkCenterNum2(BigDecimal ucfWorkCenterNum2) {
		this.ucfWorkCenterNum2 = ucfWorkCenterNum2;
	}

	public BigDecimal getUcfWorkCenterNum3() {
		return this.ucfWorkCenterNum3;
	}

	public void setUcfWorkCenterNum3(BigDecimal ucfWorkCenterNum3) {
		this.ucfWorkCenterNum3 = ucfWorkCenterNum3;
	}

	public Date getUcfWorkCenterDate1() {
		return this.ucfWorkCenterDate1;
	}

	public void setUcfWorkCenterDate1(Date ucfWorkCenterDate1) {
		this.ucfWorkCenterDate1 = ucfWorkCenterDate1;
	}

	/**
	 * Same effect as setUcfWorkCenterDate1; the same holds for the date 2 pair below.
	 */
	public void changeUcfWorkCenterDate1(Date ucfWorkCenterDate1) {
		this.ucfWorkCenterDate1 = ucfWorkCenterDate1;
	}

	public Date getUcfWorkCenterDate2() {
		return this.ucfWorkCenterDate2;
	}

	public void setUcfWorkCenterDate2(Date ucfWorkCenterDate2) {
		this.ucfWorkCenterDate2 = ucfWorkCenterDate2;
	}

	public void changeUcfWorkCenterDate2(Date ucfWorkCenterDate2) {
		this.ucfWorkCenterDate2 = ucfWorkCenterDate2;
	}

	public Character getUcfWorkCenterFlag2() {
		return this.ucfWorkCenterFlag2;
	}

	public void setUcfWorkCenterFlag2(Character ucfWorkCenterFlag2) {
		this.ucfWorkCenterFlag2 = ucfWorkCenterFlag2;
	}

	public Character getUcfWorkCenterFlag3() {
		return this.ucfWorkCenterFlag3;
	}

	public void setUcfWorkCenterFlag3(Character ucfWorkCenterFlag3) {
		this.ucfWorkCenterFlag3 = ucfWorkCenterFlag3;
	}

	public String getUcfWorkCenterVch2551() {
		return this.ucfWorkCenterVch2551;
	}

	public void setUcfWorkCenterVch2551(String ucfWorkCenterVch2551) {
		this.ucfWorkCenterVch2551 = ucfWorkCenterVch2551;
	}

	public String getUcfWorkCenterVch2552() {
		return this.ucfWorkCenterVch2552;
	}

	public void setUcfWorkCenterVch2552(String ucfWorkCenterVch2552) {
		this.ucfWorkCenterVch2552 = ucfWorkCenterVch2552;
	}

	/**
	 * Stored exactly as given; nothing in this class computes it or relates it to
	 * avgLaborRatePerHour.
	 */
	public BigDecimal getBurdenedRate() {
		return burdenedRate;
	}

	public void setBurdenedRate(BigDecimal burdenedRate) {
		this.burdenedRate = burdenedRate;
	}

	/**
	 * Returns null whether the map is absent, the name was never set, or the stored value was
	 * null.
	 */
	public Object getUserField(String fieldName) {
		if (userFields == null) {
			return null;
		}
		return userFields.get(fieldName);

	}

	/**
	 * Creates the map on the first call. A later call with the same name replaces the earlier
	 * value: setting "x" to 5 and then to 7 leaves one entry holding 7.
	 */
	public void setUserField(String fieldName, Object field) {
		if (userFields != null) {
			if (userFields.containsKey(fieldName)) {
				userFields.remove(fieldName);
			}
		} else {
			userFields = new HashMap<String, Object>();
		}

		userFields.put(fieldName, field);

	}

	public String getWorkCenterType() {
		return workCenterType;
	}

	public void setWorkCenterType(String workCenterType) {
		this.workCenterType = workCenterType;
	}

	public BigDecimal getAvgLaborRatePerHour() {
		return avgLaborRatePerHour;
	}

	public void setAvgLaborRatePerHour(BigDecimal avgLaborRatePerHour) {
		this.avgLaborRatePerHour = avgLaborRatePerHour;
	}

}
