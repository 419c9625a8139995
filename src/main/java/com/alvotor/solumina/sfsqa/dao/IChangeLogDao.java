/*
 * Declares change history queries, each returning List rows, for discrepancy items and their text,
 * CAs, and inspection definitions by item, owner and revision.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.List;

public interface IChangeLogDao
{
	public List selectDiscrepancyItemChangeLog(String discrepancyId, Number discrepancyLineNumber);

	public List selectDiscrepancyItemTextChangeLog(String discrepancyId, Number discrepancyLineNumber);

	public List selectCaChangeLog(String caId);

	public List selectInspDefinitionChangeLog(String itemId, String ownerCode, Number inspDefinitionRev);
}
