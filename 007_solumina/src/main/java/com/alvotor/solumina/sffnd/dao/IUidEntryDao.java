package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

/**
 * Contract for UID entries, enterprise ids and the plan, order and serial details used to build or
 * report on them.
 */
public interface IUidEntryDao 
{

	public void insertUIDEntry(String uid, String partNo, String partChg, String serialNo, String orderId, String userName, String lastAction);
	public void insertEnterpriseId(String enterpriseId, String partNo, String partChg, String enableDelete);
	public boolean selectUIDEntryExists(final String uid);
	public int updateUIDEntry(String uid, String partNo, String partChg, String serialNo, String orderId, String userName, String lastAction);
	public int deleteUIDEntry (String uid);
	/**
	 * Overload of the seven-argument update that sets only the enterprise id and last action for a
	 * UID.
	 */
	public int updateUIDEntry(String uid, String enterpriseId, String lastAction); 	
	public boolean selectEnterpriseIDExists( final String enterpriseID );
	public int deleteEnterpriseId( final String enterpriseID );
	/**
	 * Note that the order, line and uid arguments are strings here, while plan lookups take
	 * numeric line numbers.
	 */
	public boolean selectUIDEntryNotExists( final String orderId, final String lineNumber, final String uid );
	public boolean selectUIDEntryExists( final String orderId, final String lineNumber, final String uid, final String uidType);
	public Map selectPlanInformation( final String planId, final Number planLineNumber ); 	
	public Map selectOrderInformation( final String orderId);
	public Map selectUidInformation(final String uid);
	/**
	 * Returns a single string value built from the entry values passed in, rather than a row map.
	 */
	public String selectUidEntry(final String uid, final Number usage, final String partNo, final String partChg, final String serialNo, final String orderId, final String lastAction, final String itemMasterId);
	public String selectUidEntryComponentPart( final String uid, final Number usage, final String partNo, final Number planLineNumber, final Number explLevel, final Number adjUsage, final String chgId, final String comoNo, final String comiNo, final String serialNo, final String orderId, final String lastAction, final String itemMasterId );	
	public Number selectPlanUpdateNumber( final String planId, final Number planLineNumber, final Number explLevel, final Number updtNo );
	public String selectUidComposite( final String uid, final String partNo, final String partChg, final String serialNo, final String orderId, final String lastAction, final String itemDesc);
	public Map selectUidInformationForReport(final String uid);
	public Map selectAsWorkedBomInfo(final String orderId);
	public String selectDataQualifier (final String orderId, final String partNo, final String serialNo, final String partChg);
	public Map selectSerialInfo( final String orderNo, final String startingPart, final String serialNo );
	public String selectOriginalPartNo(final String uidStr);
	public String selectUidLabel(final String uid, final String partNo, final String partChg, final String docRev, final String serialNo, final String userName);
	public boolean isPartNumberUidExists(String uid, String modSeq);
	public Map selectItemProgramDetails(String indentureRevId);
}
