package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.application.BaseSoluminaApplication;
import com.alvotor.solumina.sffnd.dao.IMiConstantsParamsAdminDao;
import com.alvotor.solumina.sfwid.application.IMiShiftRating;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;

/**
 * Retrieving employee shift ratings. 
 */
public class MiShiftRatingImpl extends BaseSoluminaApplication implements IMiShiftRating {

	@Reference public IMiConstantsParamsAdminDao miConstantsParamsAdminDao;
	
	/**
	 * Retrieve the average schedule rating, QA rating, and cost rating for the
	 * given work location, department and center within the date range.
	 */
	public List selectShiftRating(String workLocation, 
								  String workDepartment,
								  String workCenter,
								  Date   fromDate,
								  Date   toDate) {
		// Always returns a one-row list. The row's values come straight from the averaged rating
		// map.
		Map resultMap    = null;
		List resultList  = null;
		/* Get all avg. approved shift ratings. */
		resultMap = miConstantsParamsAdminDao.selectShiftAvgScheduleRating(workLocation,
										                workDepartment, 
												        workCenter, 
												        fromDate, 
												        toDate);
		resultList = new ArrayList();
		
		// Column order is fixed: SCHEDULE_RATING, QA_RATING, COST_RATING, SECURITY_GROUP.
		Map scheduleRatingMap = new ListOrderedMap();
		scheduleRatingMap.put("SCHEDULE_RATING",resultMap.get("SCHEDULE_RATING"));
		scheduleRatingMap.put("QA_RATING"      ,resultMap.get("QA_RATING"));
		scheduleRatingMap.put("COST_RATING"    ,resultMap.get("COST_RATING"));

		//Security group information is not provided
		scheduleRatingMap.put("SECURITY_GROUP", null);
		
		// SECURITY_GROUP is always present with a null value, so callers see a consistent column
		// set.
		resultList.add(scheduleRatingMap);
		
		return resultList;
		
	}

	public void setMiConstantsParamsAdminDao(IMiConstantsParamsAdminDao miConstantsParamsAdminDao) {
		this.miConstantsParamsAdminDao = miConstantsParamsAdminDao;
	}



}
