package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Reads and updates audit plans, auditees, owners and coordinators.
 */
public interface IAuditOrderDao
{

	public Number selectAuditPlanMaxCompletedRevision(String objectId);

	/**
	 * Check this before insertItemOwner when a duplicate owner row must be avoided.
	 */
	public boolean selectItemOwnerExists(String objectId, String owner);

	public void insertItemOwner( String owner, String objectId,String userId);

	/**
	 * Overloaded: the no-argument form returns a List of all auditees, the four-argument form a
	 * Map for one.
	 */
	public List selectAuditeeInformation();

	public boolean isWorkLocDeptObsolete(String aWorkLocation, String aDepartment, String auditePid, String usid);

	public Map selectAuditeeInformation(String objectId, String aAuditeePid, String aUserId, String cDate);

	/**
	 * Mixes Date values with a string current-date elsewhere in this interface; each parameter's
	 * type decides what to pass.
	 */
	public int updateAuditeeInformation(Date dueDate, String rev, Date lastAuditDate, Date sysDate, String seqNum, String sequenceNumber, String auditePid, String userId  );

	/**
	 * Here the current date is a String while lastAuditDate is a Date.
	 */
	public int updateLastAuditInformation(Date lastAuditDate, String sequenceNumber, String curDate, String userId,  String objectId, String auditePid);

	public Map selectLastCompleteAudit(String objectId, String commodity, String rev, String rev2);

	public boolean selectOpenAuditExists(String objectId, String rev, String curDate, String rev2);

	public boolean selectCloseAuditExists(String objectId, String rev, String curDate, String rev2);

	public boolean selectIsRespUserIdAssigned(String userId);

	public String selectAuditCoordinatorUserId(String partNumber, String operationMoKey, String curDate,String workLocation, String department);

	public int updateCoordinatorUserId(String coordinator, String curDate, String userId);

	public Map selectAuditOrderScope(String key);

}
