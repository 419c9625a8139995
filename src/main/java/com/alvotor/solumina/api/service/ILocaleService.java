package com.alvotor.solumina.api.service;

import java.util.List;
import java.util.Map;

/**
 * Exposes the configured locale entries as a list of key/value maps.
 */
public interface ILocaleService {

	/**
	 * Returns the locale entries defined in locale.yml
	 *
	 */
	List<Map<String, Object>> getLocaleDetails();

}
