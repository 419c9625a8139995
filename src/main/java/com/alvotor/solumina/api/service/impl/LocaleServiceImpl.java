/*
 * Parses the classpath resource locale.yml on every call and returns its top level as a list of
 * maps.
 */
package com.alvotor.solumina.api.service.impl;

import com.fasterxml.jackson.dataformat.yaml.snakeyaml.Yaml;
import com.alvotor.solumina.api.service.ILocaleService;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(transactionManager = "transactionManager")
public class LocaleServiceImpl implements ILocaleService {

	@Override
	public List<Map<String, Object>> getLocaleDetails() {
		Yaml yaml = new Yaml();
		InputStream in = this.getClass().getClassLoader().getResourceAsStream("locale.yml");
		// The file's top level must be a YAML sequence, because a mapping or a scalar fails this
		// cast.
		return (List<Map<String, Object>>) yaml.load(in);
	}

}
