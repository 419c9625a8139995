package com.alvotor.solumina.sfrpt.dao;

import java.util.Map;

/**
 * Lookups used to build order-level control charts and to check the SPC flag.
 */
public interface IOrderDao
{
	public Map selectDataCollectionTypeInformation(String operationNumber);

	/**
	 * Returns the Rbar high and low datapoints in one map; callers read both entries from the same
	 * result.
	 */
	public Map selectMaximumAndMinimumRbarDatapoint(String objectId);

	public Map selectMaximumAndMinimumXbarDatapoint(String objectId);

	public String selectObjectId(String operationNumber, String partNumber);

	public String selectSpcFlag(String objectId);
}
