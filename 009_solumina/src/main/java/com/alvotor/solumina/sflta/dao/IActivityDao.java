package com.alvotor.solumina.sflta.dao;

/**
 * Activity rows are keyed by an activity id string, and project links carry an nlv value as well.
 */
public interface IActivityDao {
	boolean selectProjectActivityReferenceExists(String aidcno);
	int deleteLaborActivity(String aidcno);
	String selectObsoleteRecordFlag(String activityId);
	int updateLaborActivity(String activityId,String description,String alv,String lastModifiedDate);
	String selectObsoleteRecordFlagValue(String activityId);
	void insertLaborActivity(String activityId,String description, String alv);
	/**
	 * The revision comes back as a Number, so callers must allow for null when no group matches.
	 */
	Number selectGroupRevision(String aidcgroupseq,String nlv);
	/**
	 * The change log sequence is passed as a String here, but the group reference delete below
	 * takes it as a Number.
	 */
	int deleteProjectActivityGroupReferenceChangeLog(String actLogSeq,Number aidcgroupseq,String aidcno, String nlv, String pflcaac);
	int deleteProjectActivityGroupReference(String aidcno,String nlv,String aidcgroupseq);
	int deleteProjectActivityReference(String aidcno,String nlv);
	void insertProjectActivityGroupReferenceChangeLog(String actLogSeq,Number aidcgroupseq,String aidcno, String nlv, String pflcaac, String lastModifiedDate);
	/**
	 * Overloads the three-argument delete; the argument types alone decide which one runs.
	 */
	int deleteProjectActivityGroupReference(String aidcno,Number actLogSeq,String nlv, String aidcgroupseq);
	void insertProjectActivityReference(String pflcaac, String aidcno, String nlv);
	void insertProjectActivityGroupReference(String pflcaac,Number aidcgroupseq,String aidcno, String nlv, String lastModifiedDate);
}
