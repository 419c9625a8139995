package com.alvotor.solumina.sfwid.dao;

import java.util.List;

/**
 * Data access for reports.
 */
public interface IReportDao
{
	/**
	 * Gets the SigmaDP detail information
	 * @param locationId - the assigned location id (ASGND_LOCATION_ID) of the orders
	 * @return - a List<Map> containing the results
	 */
    public List selectReportSigmaDPDetail(String locationId);
	
}
