/*
 * Carries one scheduling row that ties an AuditProcess and an item to optional work-center,
 * department and location references. It also holds the spacing between audits, a random factor, a
 * coordinator, and the dates and number of the last and next audit. Fields are filled by either
 * constructor or by setters, and nothing here validates, derives or cross-checks them. Neither
 * this class nor AuditProcess keeps the other side of their link in step. A caller that sets
 * auditProcess here must also add this object to that process's detail set if both views are to
 * agree.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No equals or hashCode override, so two instances are equal only when they are the same object; a
 * HashSet such as the one in AuditProcess can hold two details with the same auditProcessDetailId.
 */
public class AuditPlnproSchdDetail implements Serializable {

	private String auditProcessDetailId;
	private WorkCenterDef workCenterDef;
	private AuditProcess auditProcess;
	private WorkDeptDef workDeptDef;
	private ItemDescMasterAll itemDescMasterAll;
	private WorkLocDef workLocDef;
	private String tempSupplierCode;
	/**
	 * No scale, sign or range rule applies here, and nothing in this class derives the next-audit
	 * dates from it.
	 */
	private BigDecimal daysBetweenAudit;
	private BigDecimal randomFactor;
	private String auditCoordinatorUserid;
	private Date lastAuditDate;
	private String lastAuditNo;
	/**
	 * Set only through a constructor or setter; nothing checks that nextAuditFromDate falls on or
	 * before nextAuditThruDate.
	 */
	private Date nextAuditFromDate;
	private Date nextAuditThruDate;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public AuditPlnproSchdDetail() {
	}

	/**
	 * Leaves workCenterDef, workDeptDef, workLocDef, tempSupplierCode, lastAuditDate, lastAuditNo,
	 * nextAuditFromDate and nextAuditThruDate null, so code reading them after this constructor
	 * must handle null.
	 */
	public AuditPlnproSchdDetail(String auditProcessDetailId,
			AuditProcess auditProcess, ItemDescMasterAll itemDescMasterAll,
			BigDecimal daysBetweenAudit, BigDecimal randomFactor,
			String auditCoordinatorUserid, String updtUserid, Date timeStamp,
			String lastAction) {
		this.auditProcessDetailId = auditProcessDetailId;
		this.auditProcess = auditProcess;
		this.itemDescMasterAll = itemDescMasterAll;
		this.daysBetweenAudit = daysBetweenAudit;
		this.randomFactor = randomFactor;
		this.auditCoordinatorUserid = auditCoordinatorUserid;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Sets all seventeen fields in declaration order, storing each argument as given, null
	 * included.
	 */
	public AuditPlnproSchdDetail(String auditProcessDetailId,
			WorkCenterDef workCenterDef, AuditProcess auditProcess,
			WorkDeptDef workDeptDef, ItemDescMasterAll itemDescMasterAll,
			WorkLocDef workLocDef, String tempSupplierCode,
			BigDecimal daysBetweenAudit, BigDecimal randomFactor,
			String auditCoordinatorUserid, Date lastAuditDate,
			String lastAuditNo, Date nextAuditFromDate, Date nextAuditThruDate,
			String updtUserid, Date timeStamp, String lastAction) {
		this.auditProcessDetailId = auditProcessDetailId;
		this.workCenterDef = workCenterDef;
		this.auditProcess = auditProcess;
		this.workDeptDef = workDeptDef;
		this.itemDescMasterAll = itemDescMasterAll;
		this.workLocDef = workLocDef;
		this.tempSupplierCode = tempSupplierCode;
		this.daysBetweenAudit = daysBetweenAudit;
		this.randomFactor = randomFactor;
		this.auditCoordinatorUserid = auditCoordinatorUserid;
		this.lastAuditDate = lastAuditDate;
		this.lastAuditNo = lastAuditNo;
		this.nextAuditFromDate = nextAuditFromDate;
		this.nextAuditThruDate = nextAuditThruDate;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getAuditProcessDetailId() {
		return this.auditProcessDetailId;
	}

	public void setAuditProcessDetailId(String auditProcessDetailId) {
		this.auditProcessDetailId = auditProcessDetailId;
	}

	public WorkCenterDef getWorkCenterDef() {
		return this.workCenterDef;
	}

	public void setWorkCenterDef(WorkCenterDef workCenterDef) {
		this.workCenterDef = workCenterDef;
	}

	/**
	 * Returns the shared AuditProcess reference, so changes made through it show wherever else
	 * that process is held.
	 */
	public AuditProcess getAuditProcess() {
		return this.auditProcess;
	}

	public void setAuditProcess(AuditProcess auditProcess) {
		this.auditProcess = auditProcess;
	}

	public WorkDeptDef getWorkDeptDef() {
		return this.workDeptDef;
	}

	public void setWorkDeptDef(WorkDeptDef workDeptDef) {
		this.workDeptDef = workDeptDef;
	}

	public ItemDescMasterAll getItemDescMasterAll() {
		return this.itemDescMasterAll;
	}

	public void setItemDescMasterAll(ItemDescMasterAll itemDescMasterAll) {
		this.itemDescMasterAll = itemDescMasterAll;
	}

	public WorkLocDef getWorkLocDef() {
		return this.workLocDef;
	}

	public void setWorkLocDef(WorkLocDef workLocDef) {
		this.workLocDef = workLocDef;
	}

	public String getTempSupplierCode() {
		return this.tempSupplierCode;
	}

	public void setTempSupplierCode(String tempSupplierCode) {
		this.tempSupplierCode = tempSupplierCode;
	}

	public BigDecimal getDaysBetweenAudit() {
		return this.daysBetweenAudit;
	}

	public void setDaysBetweenAudit(BigDecimal daysBetweenAudit) {
		this.daysBetweenAudit = daysBetweenAudit;
	}

	public BigDecimal getRandomFactor() {
		return this.randomFactor;
	}

	public void setRandomFactor(BigDecimal randomFactor) {
		this.randomFactor = randomFactor;
	}

	public String getAuditCoordinatorUserid() {
		return this.auditCoordinatorUserid;
	}

	public void setAuditCoordinatorUserid(String auditCoordinatorUserid) {
		this.auditCoordinatorUserid = auditCoordinatorUserid;
	}

	/**
	 * Date getters here return the stored object rather than a copy, so mutating the result alters
	 * this record.
	 */
	public Date getLastAuditDate() {
		return this.lastAuditDate;
	}

	public void setLastAuditDate(Date lastAuditDate) {
		this.lastAuditDate = lastAuditDate;
	}

	public String getLastAuditNo() {
		return this.lastAuditNo;
	}

	public void setLastAuditNo(String lastAuditNo) {
		this.lastAuditNo = lastAuditNo;
	}

	public Date getNextAuditFromDate() {
		return this.nextAuditFromDate;
	}

	public void setNextAuditFromDate(Date nextAuditFromDate) {
		this.nextAuditFromDate = nextAuditFromDate;
	}

	public Date getNextAuditThruDate() {
		return this.nextAuditThruDate;
	}

	/**
	 * Like the other setters, stores the reference without copying or checking it.
	 */
	public void setNextAuditThruDate(Date nextAuditThruDate) {
		this.nextAuditThruDate = nextAuditThruDate;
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

}
