/*
 * Projects follow the same short and long pattern: the short forms take the project string,
 * description, two user-configurable strings, a flag and ltaSendFlag, and the long forms append
 * strings 3 to 15, Double numbers 1 to 5, dates 1 to 5, flags 2 to 5 and five Vch fields.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Administration of projects: insert, update and delete (or obsolete).
 */
public interface IProject {

	void insertProject(String projectString, String projectDescription, String ucfProjectVch1,
			String ucfProjectVch2, String ucfProjectFlag1, String ltaSendFlag);

	/**
	 * Long insert, 38 positional arguments; its first six match the short insert.
	 */
	void insertProject(String projectString, String projectDescription, String ucfProjectVch1,
			String ucfProjectVch2, String ucfProjectFlag1, String ltaSendFlag, String ucfProjectVch3,
			String ucfProjectVch4, String ucfProjectVch5, String ucfProjectVch6, String ucfProjectVch7,
			String ucfProjectVch8, String ucfProjectVch9, String ucfProjectVch10, String ucfProjectVch11,
			String ucfProjectVch12, String ucfProjectVch13, String ucfProjectVch14, String ucfProjectVch15,
			Double ucfProjectNum1, Double ucfProjectNum2, Double ucfProjectNum3, Double ucfProjectNum4,
			Double ucfProjectNum5, Date ucfProjectDate1, Date ucfProjectDate2, Date ucfProjectDate3,
			Date ucfProjectDate4, Date ucfProjectDate5, String ucfProjectFlag2, String ucfProjectFlag3,
			String ucfProjectFlag4, String ucfProjectFlag5, String ucfProjectVch2551, String ucfProjectVch2552,
			String ucfProjectVch2553, String ucfProjectVch40001, String ucfProjectVch40002);

	/**
	 * obsoleteRecordFlag comes third, right after the description, so every later argument sits
	 * one place further along than in insert.
	 */
	void updateProject(String projectString, String projectDescription, String obsoleteRecordFlag,
			String ucfProjectVch1, String ucfProjectVch2, String ucfProjectFlag1, String ltaSendFlag);

	/**
	 * Long update, 39 arguments: the long insert's list with obsoleteRecordFlag third.
	 */
	void updateProject(String projectString, String projectDescription, String obsoleteRecordFlag,
			String ucfProjectVch1, String ucfProjectVch2, String ucfProjectFlag1, String ltaSendFlag,
			String ucfProjectVch3, String ucfProjectVch4, String ucfProjectVch5, String ucfProjectVch6,
			String ucfProjectVch7, String ucfProjectVch8, String ucfProjectVch9, String ucfProjectVch10,
			String ucfProjectVch11, String ucfProjectVch12, String ucfProjectVch13, String ucfProjectVch14,
			String ucfProjectVch15, Double ucfProjectNum1, Double ucfProjectNum2, Double ucfProjectNum3,
			Double ucfProjectNum4, Double ucfProjectNum5, Date ucfProjectDate1, Date ucfProjectDate2,
			Date ucfProjectDate3, Date ucfProjectDate4, Date ucfProjectDate5, String ucfProjectFlag2,
			String ucfProjectFlag3, String ucfProjectFlag4, String ucfProjectFlag5, String ucfProjectVch2551,
			String ucfProjectVch2552, String ucfProjectVch2553, String ucfProjectVch40001,
			String ucfProjectVch40002);

	/**
	 * This delete overload also takes the description; the one below takes only the project
	 * string.
	 */
	void deleteProject(String projectString, String projectDescription);

	void deleteProject(String projectString);

}
