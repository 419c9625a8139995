/*
 * Declares one insert, one update and one delete for package activities, each taking activityName
 * first; none returns a value. The update takes the insert's parameters in the same order with
 * obsoleteRecordFlag inserted third.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Administration of package activities: insert, update and delete (or obsolete).
 */
public interface IPackageActivity {

	/**
	 * ucfActivityFlag1 sits between Vch2 and Vch3, while Flag2 to Flag5 come near the end, so a
	 * caller must not group the flags together. The numeric fields are Double here, not Number;
	 * there are thirty-seven parameters in all.
	 */
	void insertPackageActivity(String activityName, String activityDescription, String ucfActivityVch1,
			String ucfActivityVch2, String ucfActivityFlag1, String ucfActivityVch3, String ucfActivityVch4,
			String ucfActivityVch5, String ucfActivityVch6, String ucfActivityVch7, String ucfActivityVch8,
			String ucfActivityVch9, String ucfActivityVch10, String ucfActivityVch11, String ucfActivityVch12,
			String ucfActivityVch13, String ucfActivityVch14, String ucfActivityVch15, Double ucfActivityNum1,
			Double ucfActivityNum2, Double ucfActivityNum3, Double ucfActivityNum4, Double ucfActivityNum5,
			Date ucfActivityDate1, Date ucfActivityDate2, Date ucfActivityDate3, Date ucfActivityDate4,
			Date ucfActivityDate5, String ucfActivityFlag2, String ucfActivityFlag3, String ucfActivityFlag4,
			String ucfActivityFlag5, String ucfActivityVch2551, String ucfActivityVch2552,
			String ucfActivityVch2553, String ucfActivityVch40001, String ucfActivityVch40002);

	/**
	 * The insert's thirty-seven values plus obsoleteRecordFlag in third place, thirty-eight in
	 * all.
	 */
	void updatePackageActivity(String activityName, String activityDescription, String obsoleteRecordFlag,
			String ucfActivityVch1, String ucfActivityVch2, String ucfActivityFlag1, String ucfActivityVch3,
			String ucfActivityVch4, String ucfActivityVch5, String ucfActivityVch6, String ucfActivityVch7,
			String ucfActivityVch8, String ucfActivityVch9, String ucfActivityVch10, String ucfActivityVch11,
			String ucfActivityVch12, String ucfActivityVch13, String ucfActivityVch14, String ucfActivityVch15,
			Double ucfActivityNum1, Double ucfActivityNum2, Double ucfActivityNum3, Double ucfActivityNum4,
			Double ucfActivityNum5, Date ucfActivityDate1, Date ucfActivityDate2, Date ucfActivityDate3,
			Date ucfActivityDate4, Date ucfActivityDate5, String ucfActivityFlag2, String ucfActivityFlag3,
			String ucfActivityFlag4, String ucfActivityFlag5, String ucfActivityVch2551, String ucfActivityVch2552,
			String ucfActivityVch2553, String ucfActivityVch40001, String ucfActivityVch40002);

	/**
	 * Only the activity name is passed.
	 */
	void deletePackageActivity(String activityName);

}
