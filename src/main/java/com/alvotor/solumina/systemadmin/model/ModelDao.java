package com.alvotor.solumina.systemadmin.model;

/**
 * Data access for model records.
 */
public interface ModelDao {
	/**
	 * The string parameter is the model lookup value.
	 */
	public Model selectModelInfo(String model);

	public void insertModel(Model model);

	public void updateModel(Model model);
}
