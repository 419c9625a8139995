/*
 * Declares reads, inserts, updates and deletes for sample plan descriptions and their detail rows,
 * plus a String sequence read and boolean exists checks. Ids pass as Strings, and lot sizes, AQL
 * and counts as Number. Updates and deletes return int, while inserts return nothing.
 */
package com.alvotor.solumina.sfsqa.dao;

public interface ISampleDao {

	boolean selectSamplePlanDescriptionInformationExists(String samplePlanName);
	
	String selectNextSampleSequence();
	
	void insertSamplePlanDescription(String samplePlanId, String samplePlanDescription, String samplePlanName, String viewName, String status, String userName, String samplePlanProcessType, String reasonForChange);
	
	/**
	 * The plan id comes last, after the new description, reason, user name and process type.
	 */
	int updateSamplePlanDescription(String samplePlanDescription, String reasonForChange, String userName, String samplePlanProcessType, String samplePlanId);
	
	int deleteSamplePlanDetail(String samplePlanId);
	
	int deleteSamplingRuleDescription(String samplePlanId);
	
	int deleteSamplePlanDescription(String samplePlanId);
	
	boolean selectSamplePlanDescriptionExists(String samplePlanId);
	
	/**
	 * This overload takes the detail id as well, while the one-argument deleteSamplePlanDetail
	 * takes only the plan id.
	 */
	int deleteSamplePlanDetail(String samplePlanId, String samplePlanDetailId);
	
	void insertSamplePlanDetail(String samplePlanDetailId, String samplePlanId, Number lotSizeFrom, Number lotSizeThrough, Number aql, Number sampleSize, String notes, Number allowableFailure, String userName);
	
	/**
	 * The plan id comes last here too, after samplePlanDetailId.
	 */
	int updateSamplePlanDetail(Number lotSizeFrom, Number lotSizeThrough, Number aql, Number sampleSize, String notes, String userName, Number allowableFailure, String samplePlanDetailId, String samplePlanId);
	
	/**
	 * This overload differs from the one-argument exists check only by the added excludedStatus.
	 */
	boolean selectSamplePlanDescriptionExists(String samplePlanId, String excludedStatus);
	

}
