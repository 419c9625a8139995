package com.alvotor.solumina.sfwid.dao;

import java.util.List;

/**
 * Data access for reports.
 */
public interface IReportDao
{
	/**
	 * Gets the SigmaDP detail information
	 * @param locationId - the selected ids
	 * @return - a List<Map> containing the results
	 */
    public List selectReportSigmaDPDetail(String locationId);
	
}
