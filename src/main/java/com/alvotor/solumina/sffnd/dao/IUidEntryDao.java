/*
 * Declares insert, existence-check, update and delete operations for UID entries and enterprise
 * ids, plus lookups that return untyped Maps or single Strings for plans, orders, serials,
 * as-worked BOMs, items and labels. A plan update number comes back as a Number from plan version,
 * revision and alterations, the same type that plan-based lookups take beside the plan id. Inserts
 * return nothing, so the boolean existence checks are the only way here to learn beforehand
 * whether a row is present.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

/**
 * Contract for UID entries, enterprise ids and the plan, order and serial details used to build or
 * report on them.
 */
public interface IUidEntryDao 
{

	/**
	 * The entry name comes first here but last in the seven-argument update, so arguments cannot
	 * be passed across in the same order.
	 */
	public void insertUIDEntry(String uidEntryName, String enterpriseId, String dataQualifier, String constructType, String uidEntryDescription, String obsoleteFlag, String userName);
	public void insertEnterpriseId(String enterpriseId, String issueAgencyCode, String issueAgencyNo, String userName);
	public boolean selectUIDEntryExists(final String uidEntryName);
	/**
	 * Carries the same values as insertUIDEntry, with the entry name moved to the end, and returns
	 * an int rather than void.
	 */
	public int updateUIDEntry(String uidEntryDescription, String enterpriseId, String dataQualifier, String constructType, String obsoleteRecordFlag, String userName, String uidEntryName);
	public int deleteUIDEntry (String uidEntryName);
	/**
	 * Overload of the seven-argument update that sets only the enterprise id and last action for a
	 * UID.
	 */
	public int updateUIDEntry(String userName, String obsoleteRecordFlag, String uidEntryName); 	
	public boolean selectEnterpriseIDExists( final String enterpriseId );
	public int deleteEnterpriseId( final String enterpriseId );
	/**
	 * Unlike the four-argument selectUIDEntryExists, this check takes no item id, only the
	 * excluded-item flag, program and location.
	 */
	public boolean selectUIDEntryNotExists( final String excludedUidItemFlag, final String program, final String locationId );
	public boolean selectUIDEntryExists( final String itemId, final String excludedUidItemFlag, final String program, final String locationId);
	public Map selectPlanInformation( final String planId, final Number planUpdateNumber ); 	
	public Map selectOrderInformation( final String orderId);
	public Map selectUidInformation(final String uidEntryName);
	/**
	 * Returns a single string value built from the entry values passed in, rather than a row map.
	 */
	public String selectUidEntry(final String planId, final Number planUpdateNumber, final String orderId, final String uidItemFlag, final String uidEntryName, final String workLocation, final String serialFlag, final String calledFrom);
	/**
	 * Adds operation, step and step update keys, item id, reference designator and part data
	 * collection id to the selectUidEntry inputs, but drops the work location.
	 */
	public String selectUidEntryComponentPart( final String planId, final Number planUpdateNumber, final String orderId, final Number operationKey, final Number stepKey, final Number stepUpdateNumber, final String itemId, final String referenceDesignator, final String uidItemFlag, final String uidEntryName, final String serialFlag, final String partDataCollectionId, final String calledFrom );	
	/**
	 * The resulting Number fits the planUpdateNumber parameters of selectPlanInformation,
	 * selectUidEntry and selectUidEntryComponentPart.
	 */
	public Number selectPlanUpdateNumber( final String planId, final Number planVersion, final Number planRevision, final Number planAlterations );
	public String selectUidComposite( final String orderId, final String itemId, final String serialNumber, final String lotNumber, final String uidEntryName, final String constructType, final String calledFrom);
	public Map selectUidInformationForReport(final String uidEntryName);
	public Map selectAsWorkedBomInfo(final String asWorkedBomId);
	public String selectDataQualifier (final String dataQualifier, final String issueAgencyCode, final String constructType, final String dataQualifierType);
	public Map selectSerialInfo( final String orderId, final String serialId, final String lotId );
	public String selectOriginalPartNo(final String orderId);
	public String selectUidLabel(final String itemId, final String serialNumber, final String lotNumber, final String spoolNumber, final String expirationDate, final String uidEntryName);
	public boolean isPartNumberUidExists(String uidId, String partNumber);
	public Map selectItemProgramDetails(String itemId);
}
