/*
 * Declares insert, update and delete of models. Its overloads add a program on insert and update,
 * and let delete take either a model alone or a model with its description.
 */
package com.alvotor.solumina.sffnd.application;

public interface IModel
{
	public void insertModel(String model, String description);

	public void insertModel(String model, String description, String program);

	public void updateModel(String model, String description, String obsoleteRecordFlag);

	public void updateModel(String model, String description, String program,
			String obsoleteRecordFlag);

	public void deleteModel(String modelString);

	public void deleteModel(String model, String description);
}
