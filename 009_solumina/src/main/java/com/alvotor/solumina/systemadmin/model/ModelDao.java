package com.alvotor.solumina.systemadmin.model;

/**
 * Data access for model records.
 */
public interface ModelDao {
	/**
	 * The string parameter is the model lookup value.
	 */
	public Model selectModelInfo(String string);

	public void insertModel(Model itemToInsert);

	public void updateModel(Model item);
}
