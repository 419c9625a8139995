/*
 * Declares program maintenance as two insert overloads, two update overloads and two delete
 * overloads, all returning nothing. The long forms append ucf fields after the short form's
 * values, and the updates take obsoleteRecordFlag third.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Administration of programs: insert, update and delete (or obsolete).
 */
public interface IProgram {

	/**
	 * Short insert: the program, its description, internal and external contact aliases, and
	 * prodReleaseAuthorizedFlag as a string.
	 */
	void insertProgram(String program, String programTextDesc, String internalContactAlias,
			String externalContactAlias, String prodReleaseAuthorizedFlag);

	/**
	 * The ucf parameters start at Vch3 and Flag2. No overload in this interface has a
	 * ucfProgramVch1, Vch2 or Flag1 parameter; the numeric fields are Double.
	 */
	void insertProgram(String program, String programTextDesc, String internalContactAlias,
			String externalContactAlias, String prodReleaseAuthorizedFlag, String ucfProgramVch3,
			String ucfProgramVch4, String ucfProgramVch5, String ucfProgramVch6, String ucfProgramVch7,
			String ucfProgramVch8, String ucfProgramVch9, String ucfProgramVch10, String ucfProgramVch11,
			String ucfProgramVch12, String ucfProgramVch13, String ucfProgramVch14, String ucfProgramVch15,
			Double ucfProgramNum1, Double ucfProgramNum2, Double ucfProgramNum3, Double ucfProgramNum4,
			Double ucfProgramNum5, Date ucfProgramDate1, Date ucfProgramDate2, Date ucfProgramDate3,
			Date ucfProgramDate4, Date ucfProgramDate5, String ucfProgramFlag2, String ucfProgramFlag3,
			String ucfProgramFlag4, String ucfProgramFlag5, String ucfProgramVch2551, String ucfProgramVch2552,
			String ucfProgramVch2553, String ucfProgramVch40001, String ucfProgramVch40002);

	/**
	 * Short update: the short insert's values with obsoleteRecordFlag after the description.
	 */
	void updateProgram(String program, String programTextDesc, String obsoleteRecordFlag,
			String internalContactAlias, String externalContactAlias, String prodReleaseAuthorizedFlag);

	/**
	 * The appended fields have the same types and order as in the long insert.
	 */
	void updateProgram(String program, String programTextDesc, String obsoleteRecordFlag,
			String internalContactAlias, String externalContactAlias, String prodReleaseAuthorizedFlag,
			String ucfProgramVch3, String ucfProgramVch4, String ucfProgramVch5, String ucfProgramVch6,
			String ucfProgramVch7, String ucfProgramVch8, String ucfProgramVch9, String ucfProgramVch10,
			String ucfProgramVch11, String ucfProgramVch12, String ucfProgramVch13, String ucfProgramVch14,
			String ucfProgramVch15, Double ucfProgramNum1, Double ucfProgramNum2, Double ucfProgramNum3,
			Double ucfProgramNum4, Double ucfProgramNum5, Date ucfProgramDate1, Date ucfProgramDate2,
			Date ucfProgramDate3, Date ucfProgramDate4, Date ucfProgramDate5, String ucfProgramFlag2,
			String ucfProgramFlag3, String ucfProgramFlag4, String ucfProgramFlag5, String ucfProgramVch2551,
			String ucfProgramVch2552, String ucfProgramVch2553, String ucfProgramVch40001,
			String ucfProgramVch40002);

	/**
	 * Takes the description as well as the program; the overload below takes the program alone.
	 */
	void deleteProgram(String program, String programTextDesc);

	void deleteProgram(String program);

}
