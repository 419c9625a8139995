/*
 * Process types are maintained through positional signatures: a short insert and update carrying
 * one user-configurable string, number and flag; long forms that add strings 2 to 15, numbers 2 to
 * 5, dates 1 to 5, flags 2 to 5 and five Vch fields, in that order; and a delete. Every number is
 * a Double and every date a java.util.Date, so among the 38 or 39 long-form arguments a value of
 * the wrong type in a slot fails to compile, while two swapped Strings do not.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Update differs from insert by obsoleteFlag placed after processDnf, which moves each later
 * argument one place. The long insert names its first user-configurable fields
 * userConfigurableString1, userConfigurableNumber1 and userConfigurableFlag1, where the short
 * insert and both updates call them userConfigurableField1, userConfigurableField2 and
 * userConfigurableFlag; by position and type they are the same three. Delete takes only
 * processTypeString.
 */
public interface IProcessType
{


	/**
	 * Versions are Double.
	 */
	public void insertProcessType(String processTypeString, String processDescription, Double processDnf, 
			String userConfigurableField1, Double userConfigurableField2, String userConfigurableFlag);

	/**
	 * Long insert form; several arguments typed as Date or Double are passed positionally and must
	 * follow this order.
	 */
	public void insertProcessType(String processTypeString, String processDescription, Double processDnf, String userConfigurableString1,
			Double userConfigurableNumber1, String userConfigurableFlag1, String userConfigurableString2, String userConfigurableString3, String userConfigurableString4,
			String userConfigurableString5, String userConfigurableString6, String userConfigurableString7, String userConfigurableString8, String userConfigurableString9, String userConfigurableString10, 
			String userConfigurableString11, String userConfigurableString12, String userConfigurableString13, String userConfigurableString14, String userConfigurableString15, 
			Double userConfigurableNumber2, Double userConfigurableNumber3, Double userConfigurableNumber4, Double userConfigurableNumber5, Date userConfigurableDate1, Date userConfigurableDate2, Date userConfigurableDate3, 
			Date userConfigurableDate4, Date userConfigurableDate5, String userConfigurableFlag2, String userConfigurableFlag3, String userConfigurableFlag4, String userConfigurableFlag5, 
			String userConfigurableVch2551, String userConfigurableVch2552, String userConfigurableVch2553, String userConfigurableVch40001, String userConfigurableVch40002);

	/**
	 * Old key triple followed by new triple and a dataset path.
	 */
	public void updateProcessType(String processTypeString, String processDescription, Double processDnf, 
			String obsoleteFlag, String userConfigurableField1, Double userConfigurableField2, String userConfigurableFlag);

	/**
	 * Long update form with the user-configurable numbers as Double and several Date arguments.
	 */
	public void updateProcessType(String processTypeString, String processDescription, Double processDnf,
			String obsoleteFlag, String userConfigurableField1, Double userConfigurableField2, String userConfigurableFlag,
			String userConfigurableString2, String userConfigurableString3, String userConfigurableString4, String userConfigurableString5, String userConfigurableString6, String 
			userConfigurableString7, String userConfigurableString8, String userConfigurableString9, String userConfigurableString10, String userConfigurableString11,
			String userConfigurableString12, String userConfigurableString13, String userConfigurableString14, String userConfigurableString15, Double userConfigurableNumber2, Double userConfigurableNumber3, 
			Double userConfigurableNumber4, Double userConfigurableNumber5, Date userConfigurableDate1, Date userConfigurableDate2,
			Date userConfigurableDate3, Date userConfigurableDate4, Date userConfigurableDate5, String userConfigurableFlag2, String userConfigurableFlag3, String userConfigurableFlag4, String userConfigurableFlag5, String userConfigurableVch2551, String userConfigurableVch2552,
			String userConfigurableVch2553, String userConfigurableVch40001, String userConfigurableVch40002);

	/**
	 * Types are deleted by name only.
	 */
	public void deleteProcessType(String processTypeString);

}
