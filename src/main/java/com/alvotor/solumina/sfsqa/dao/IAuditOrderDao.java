/*
 * Declares data access for audit orders and auditees. Auditees are keyed by item id together with
 * location, department and center. The methods read and update last and next audit dates, check
 * for open or closed audits, manage item owners, and assign an audit coordinator to an inspection
 * order.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IAuditOrderDao
{

	public Number selectAuditPlanMaxCompletedRevision(String inspectionPlanId);

	public boolean selectItemOwnerExists(String ownerCode, String itemId);

	public void insertItemOwner( String itemId, String ownerCode,String userName);

	/**
	 * The no-argument overload returns a List. The four-key overload below returns one Map for a
	 * single auditee.
	 */
	public List selectAuditeeInformation();

	/**
	 * Takes the table name as an argument, so one method checks obsolescence across several
	 * tables.
	 */
	public boolean isWorkLocDeptObsolete(String locationId, String departmentId, String centerId, String tableName);

	public Map selectAuditeeInformation(String itemId, String locationId, String departmentId, String centerId);

	/**
	 * Sets both last-audit fields and the next-audit window. The next method sets only the
	 * last-audit fields.
	 */
	public int updateAuditeeInformation(Date lastAuditDate, String lastAuditNo, Date nextAuditFrom, Date nextAuditThru, String itemId, String locationId, String departmentId, String centerId  );

	public int updateLastAuditInformation(Date lastAuditDate, String lastAuditNo, String itemId, String locationId,  String departmentId, String centerId);

	public Map selectLastCompleteAudit(String itemId, String locationId, String departmentId, String centerId);

	public boolean selectOpenAuditExists(String itemId, String locationId, String departmentId, String centerId);

	public boolean selectCloseAuditExists(String itemId, String locationId, String departmentId, String centerId);

	/**
	 * Keyed by inspection order id, not by the auditee key used in the surrounding methods.
	 */
	public boolean selectIsRespUserIdAssigned(String inspectionOrderId);

	/**
	 * Adds the audit plan id to the auditee key to find the coordinator. updateCoordinatorUserId
	 * then writes that coordinator to an inspection order.
	 */
	public String selectAuditCoordinatorUserId(String itemId, String locationId, String departmentId,String centerId, String auditPlanId);

	public int updateCoordinatorUserId(String userName, String auditCoordinatorUserId, String inspectionOrderId);

	public Map selectAuditOrderScope(String inspectionOrderId);

}
