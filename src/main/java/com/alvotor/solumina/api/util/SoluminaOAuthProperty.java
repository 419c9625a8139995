package com.alvotor.solumina.api.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The OAuth settings of the REST API, read once from classpath:oauth-config.properties:
 * <ul>
 * <li>oauth2.access-token.validityseconds: how long an access token is valid (default 3600),</li>
 * <li>oauth2.revoked-token.cache.expiryseconds: how long a revoked token is remembered (default:
 * the access token validity, so a revoked token stays refused until it would have expired),</li>
 * <li>oauth2.token-revocation.enabled: whether logged out tokens are refused (default true).</li>
 * </ul>
 * A missing file, key or malformed number gives the default.
 */
public final class SoluminaOAuthProperty {

	private static final Logger logger = LoggerFactory.getLogger(SoluminaOAuthProperty.class);

	private static final String CONFIG_FILE = "oauth-config.properties";

	static final String ACCESS_TOKEN_VALIDITY = "oauth2.access-token.validityseconds";

	static final String REVOKED_TOKEN_CACHE_EXPIRY = "oauth2.revoked-token.cache.expiryseconds";

	static final String TOKEN_REVOCATION_ENABLED = "oauth2.token-revocation.enabled";

	private static final int DEFAULT_ACCESS_TOKEN_VALIDITY = 3600;

	/**
	 * Volatile for the double-checked load below: a thread that sees a non-null reference also
	 * sees the loaded entries.
	 */
	private static volatile Properties properties;

	private SoluminaOAuthProperty() {
	}

	/**
	 * @return seconds an access token is valid
	 */
	public static int getTokenExpiryTimeSec() {
		return getInt(ACCESS_TOKEN_VALIDITY, DEFAULT_ACCESS_TOKEN_VALIDITY);
	}

	/**
	 * @return seconds a revoked token is kept in the revoked tokens cache
	 */
	public static int getCacheExpiryTimeSec() {
		// The default is read at call time. With no expiry key, revoked tokens are kept exactly as
		// long as tokens stay valid, for example 3600 s.
		return getInt(REVOKED_TOKEN_CACHE_EXPIRY, getTokenExpiryTimeSec());
	}

	/**
	 * @return true unless the setting is present and not "true"
	 */
	public static boolean isTokenRevocationEnabled() {
		String value = getProperties().getProperty(TOKEN_REVOCATION_ENABLED);
		// Blank or missing means enabled. Any text other than "true" in any case disables
		// revocation, so "yes" turns it off.
		return StringUtils.isBlank(value) || Boolean.parseBoolean(value.trim());
	}

	private static int getInt(String key, int defaultValue) {
		String value = getProperties().getProperty(key);
		if (StringUtils.isBlank(value)) {
			return defaultValue;
		}
		try {
			// Trimmed, so "3600 " parses. There is no range check, so 0 or negative values pass
			// through.
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			logger.warn("Number format exception in {} of {}: {}", key, CONFIG_FILE, value);
			return defaultValue;
		}
	}

	private static Properties getProperties() {
		Properties loaded = properties;
		if (loaded == null) {
			synchronized (SoluminaOAuthProperty.class) {
				loaded = properties;
				if (loaded == null) {
					loaded = load();
					// Published only after load returns, so no thread sees a half-filled
					// Properties. The file is read once per class loader and never reloaded.
					properties = loaded;
				}
			}
		}
		return loaded;
	}

	private static Properties load() {
		Properties loaded = new Properties();
		// The context class loader comes first, so the file is looked up among the running
		// application's resources. The class's own loader is the fallback.
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		if (classLoader == null) {
			classLoader = SoluminaOAuthProperty.class.getClassLoader();
		}
		InputStream in = classLoader.getResourceAsStream(CONFIG_FILE);
		if (in == null) {
			logger.warn("{} not found on the classpath, the OAuth defaults apply", CONFIG_FILE);
			return loaded;
		}
		try {
			loaded.load(in);
		} catch (IOException e) {
			logger.warn("Cannot read " + CONFIG_FILE + ", the OAuth defaults apply", e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				logger.debug("Cannot close " + CONFIG_FILE, e);
			}
		}
		return loaded;
	}
}
