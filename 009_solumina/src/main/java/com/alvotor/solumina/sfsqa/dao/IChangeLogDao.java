package com.alvotor.solumina.sfsqa.dao;

import java.util.List;

/**
 * Change-history queries for discrepancy items, their text, corrective actions and inspection
 * definitions.
 */
public interface IChangeLogDao
{
	public List selectDiscrepancyItemChangeLog(String objectId, Number number);

	public List selectDiscrepancyItemTextChangeLog(String objectId, Number number);

	public List selectCaChangeLog(String objectId);

	public List selectInspDefinitionChangeLog(String inspectDefinition, String tableName, Number inspOrder);
}
