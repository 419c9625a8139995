/*
 * Declares cost-of-poor-quality reporting. The invoke method takes Date bounds, while both List
 * getters take start and end as Strings. The part-wise getter takes a part number list, the
 * order-wise getter a single part number.
 */
package com.alvotor.solumina.sfrpt.application;

import java.util.Date;
import java.util.List;

public interface IPoorQualityCost
{
	void invokeCostOfPoorQuality(String workLocation,String programList,String projectList,String partNoList,Date startDate,Date endDate,String reportLevel);
	List getPoorQualityCostPartWise(String workLocation,String programList,String projectList,String partNoList,String startDate,String endDate);
	List getPoorQualityCostOrderWise(String workLocation,String programList,String projectList,String partNo,String startDate,String endDate);
}
