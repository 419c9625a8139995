package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

/**
 * Data access for the global configuration parameters (SFFND_GLOBAL_CONFIGURATION), each a value
 * stored under a configuration module name (such as FOUNDATION) and a parameter name.
 */
public interface IGlobalConfigurationDao {

	/**
	 * Returns the value of one parameter of a configuration module. A stored NULL value comes back
	 * as null.
	 *
	 * @param configModuleName
	 *            the configuration module, for example FOUNDATION
	 * @param parameterName
	 *            the parameter name, compared as given
	 * @return the parameter value
	 * @throws org.springframework.dao.EmptyResultDataAccessException
	 *             when the module has no such parameter
	 */
	String selectParameterValue(String configModuleName, String parameterName);

	/**
	 * Returns the FOUNDATION parameters that control holds on reused serials, keyed by parameter
	 * name: HOLD_ON_REUSED_SERIAL and STOP_TYPE_REUSED_SERIAL. A parameter that is not configured
	 * is absent from the map.
	 */
	Map selectReusedSerialGlobalParameters();

	/**
	 * Tells whether the parameter of the configuration module is set to the given value.
	 */
	boolean selectConfigurationExists(String configModuleName, String parameterName, String parameterValue);

	/**
	 * Sets the value of a parameter of a configuration module, recording who changed it and when.
	 *
	 * @return the number of parameters updated, 0 when the module has no such parameter
	 */
	int updateParameterValue(String configModuleName, String parameterName, String parameterValue, String userId);

	/**
	 * Adds a parameter to a configuration module.
	 */
	void insertParameterValue(String configModuleName, String parameterName, String parameterValue, String userId);

}
