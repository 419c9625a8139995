package com.alvotor.solumina.api.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Every class under the api package is picked up by the scan; transactions and aspect proxies
 * apply to all of them.
 */
@Configuration
@EnableAspectJAutoProxy
@EnableTransactionManagement
// Created on first use: an endpoint whose service cannot be wired fails on its own call (answered by
// APIExceptionHandler) instead of stopping the whole dispatcher.
@ComponentScan(basePackages = "com.alvotor.solumina.api", lazyInit = true)
@PropertySource(value = "classpath:error-description.properties")
public class APIConfig {

	/**
	 * Static, so Spring can run this post-processor before APIConfig itself is created. The
	 * placeholders in the other beans are then resolved.
	 */
	@Bean
	// If property file not found don't throw exception.
	public static PropertySourcesPlaceholderConfigurer propertySourcesPlaceholderConfigurer() {
		PropertySourcesPlaceholderConfigurer p = new PropertySourcesPlaceholderConfigurer();
		p.setIgnoreResourceNotFound(true);
		return p;
	}
}
