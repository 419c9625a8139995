/*
 * Declares maintenance of machine master data in four groups: machines, machine categories keyed
 * under a machine type, alternate categories that pair a category with a sub-category and a
 * sequence, and machine types. Every operation returns void. Sequences are passed as Double.
 */
package com.alvotor.solumina.sffnd.application;

public interface IMachine
{
	public void insertMachine(String aUserId, String aMachine, String aName, String aDescription, String aMachineType,
			String aMachineCategory);

	/**
	 * The current code (aMachine) and its replacement (aNewCode) are passed side by side, so a
	 * rename and other edits happen in one call.
	 */
	public void updateMachine(String aUserId, String aMachine, String aNewCode, String aNewName, String aNewDesc,
			String aMachineType, String aMachineCategory);

	public void deleteMachine(String aMachineCode);

	/**
	 * Unlike the one-argument overload, this form takes eight Strings, starting with the user and
	 * the machine.
	 */
	public void deleteMachine(String aUserId, String machine, String planted, String work_center, String machine_type, String category, String p_work_oid_tool, String p_temp_tool_oid_tool);

	public void insertMachineCategory(String aMachineType, String aMachineCategory, String aDescription,
			Double aMachineCategorySequence);

	/**
	 * Passes both the current category and aNewMachineCategory, so the category key itself can be
	 * changed in the same call as the description and sequence.
	 */
	public void updateMachineCategory(String aMachineType, String aMachineCategory,
			String aNewMachineCategory, String aDescription, Double aNewMachineCategorySequence);

	public void deleteMachineCategory(String aMachineCategory);

	public void insertAlternateMachineCategory(String aMachineCategory, String aSubMachineCategory,
			Double aSubMachineSequence);

	public void updateAlternateMachineCategory(String aMachineCategory, String aSubMachineCategory,
			Double aNewSubMachineSequence);

	public void deleteAlternateMachineCategory(String aMachineCategory, String aSubMachineCategory);

	public void insertMachineType(String machineType, String machineTypeDescription);

	public void updateMachineType(String aMachineType, String machineType, String machineTypeDescription);

	public void deleteMachineType(String aMachineType);

}
