/*
 * Declares a lookup by model String plus insert and update of Model objects.
 */
package com.alvotor.solumina.systemadmin.model;

public interface ModelDao {
	public Model selectModelInfo(String model);

	public void insertModel(Model model);

	public void updateModel(Model model);
}
