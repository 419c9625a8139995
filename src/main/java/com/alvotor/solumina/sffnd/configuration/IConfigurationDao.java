package com.alvotor.solumina.sffnd.configuration;

import java.util.List;

/**
 * This interface defines operation of Configuration in database Persistence
 * layer.
 */
public interface IConfigurationDao {

	/**
	 * To save configuration data. May be inserted or updated
	 * @param record
	 *            configuration
	 */
	public void save(Configuration record);

	/**
	 * To select configuration based on configuration Id.
	 * @param configId
	 *            configuration Id
	 */
	public Configuration select(String configId);

	/**
	 * To select configuration list based on configuration name.
	 * @param configName
	 *            configuration name
	 */
	public List selectInsensitive(String configName);

	/**
	 * To delete configuration data from database.
	 * @param config
	 *            configuration
	 */
	public void delete(Configuration config);
}
