package com.alvotor.solumina.sffnd.application;

public interface ILaborType
{
	/**
	 * Labor type is keyed by aLaborType; the other values describe it.
	 */
	public void insertLaborType(String aLaborType, String aName, String aDescription, String aStandardCode,
			String aOverrideCode, String aSkill);

	/**
	 * aLaborType selects the existing row; every aNew value replaces a column, including the key.
	 */
	public void updateLaborType(String aLaborType, String aNewLaborType, String aNewName,
			String aNewDescription, String aNewStandardCode, String aNewOverrideCode, String aNewSkill);

	public void deleteLaborType(String aLaborType);
}
