package com.alvotor.solumina.sffnd.application;

public interface IModel
{
	public void insertModel(String aUserId, String aModelDesc);

	/**
	 * Year and name form the model here; the other overload takes one description.
	 */
	public void insertModel(String aUserId, String aModelYear, String aModelName);

	public void updateModel(String aUserId, String aNewModelDesc, String aOldModelCode);

	public void updateModel(String aUserId, String aNewModelYear, String aNewModelName,
			String aOldModelCode);

	public void deleteModel(String aModelCode);

	/**
	 * Adds the year-name pair to the model code.
	 */
	public void deleteModel(String aModelCode, String aModelYearName);
}
