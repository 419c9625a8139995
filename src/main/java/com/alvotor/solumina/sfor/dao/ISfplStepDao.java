/*
 * Declares two lookups that return a String, each led by a String and three Numbers.
 */
package com.alvotor.solumina.sfor.dao;

public interface ISfplStepDao {
	String selectRevisionStatus(String lPlanPtr, Number lPlanEntryId, Number lPPackageSeq, Number lPlanVersioin);


	String selectPlannedWorkLocation(String ehook_name, Number devio, Number keyscheme, Number recordSpace, String modifiedBy);





}
