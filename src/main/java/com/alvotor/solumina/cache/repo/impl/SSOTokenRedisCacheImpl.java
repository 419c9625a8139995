/*
 * Keeps two Redis map caches: one from SSO session key to username, and one from access token to
 * the session that owns it. init runs after injection and binds both maps by name, so every other
 * method depends on it having run. Removing a session also removes its access tokens and, when a
 * revoked-token store is present, records each of them as revoked. The two property setters set
 * the expiry times and otherwise leave the field defaults in place.
 */
package com.alvotor.solumina.cache.repo.impl;

import com.alvotor.solumina.api.util.SoluminaOAuthProperty;
import com.alvotor.solumina.cache.repo.IJWTTokenCachRepo;
import com.alvotor.solumina.cache.repo.ISSOTokenCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.apache.commons.lang.StringUtils;
import org.redisson.api.RMapCache;
import org.redisson.api.RedissonClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.annotation.PropertySources;
import org.springframework.stereotype.Repository;

/**
 * Redis SSO cache used when the "redis" profile is on.
 */
@Repository("ssoTokenCacheImpl")
@Profile("redis")
@PropertySources({@PropertySource(value="classpath:/samlsso.properties", ignoreResourceNotFound = true),
	@PropertySource(value="classpath:oauth-config.properties", ignoreResourceNotFound = true)})
public class SSOTokenRedisCacheImpl implements ISSOTokenCache{
	
	// These names pick the Redis maps, so any instance using the same names shares the same
	// entries.
	private static final String REDIS_KEY = "SSOTokenMap"; 
	private static final String REDIS_KEY1 = "AccessTokenMap";
	// These defaults stay in force only when the property setters leave them unchanged.
	private long defaultExpirySeconds = 7200;
	private long defaultAccessExpirySeconds = 3200;

	@Autowired
	private RedissonClient redission;
	// Optional, so removed access tokens are marked revoked only when such a repository bean
	// exists.
	@Autowired(required = false)
	private IJWTTokenCachRepo revokedTokensRepo;
	
	// Both maps stay null until init has run.
	private RMapCache<String, String> ssoTokenCache;
	private RMapCache<String, String> accessTokenCache;
	protected final static Logger logger = LoggerFactory.getLogger(SSOTokenRedisCacheImpl.class);

	@Override
	public String getObject(String key) {
		// Returns null for a key that is unknown or has expired.
		String username = ssoTokenCache.get(key);
		logger.debug("Get Object:{} :Value: {}",key,username);
		return username;
	}


	@Override
	public void saveObject(String key, String username) {
		
		logger.debug("Save Object:{} : {}",key,username);
		// Entries expire after defaultExpirySeconds.
		ssoTokenCache.put(key, username,defaultExpirySeconds,TimeUnit.SECONDS);
		
	}

	@Override
	public void removeObject(String key) {
		logger.debug("Remove Object:{}",key);
		ssoTokenCache.remove(key);
		// Scans all access tokens, one read per key, and collects every one whose session
		// matches.
		Iterator<String> accessKeys = accessTokenCache.keySet().iterator();
		List<String> matchedKeys = new ArrayList<String>();
		while (accessKeys.hasNext()) {
			String tempKey = accessKeys.next();
			String tempSSOSesionID = accessTokenCache.get(tempKey);
			// Unlike the in-memory version, the match is case sensitive.
			if (tempSSOSesionID != null && tempSSOSesionID.equals(key)) {
				matchedKeys.add(tempKey);
			}
		}
		// Every matching token of the session is removed and marked revoked.
		for (String accessKey : matchedKeys) {
			accessTokenCache.remove(accessKey);
			if(revokedTokensRepo != null) {
				// Passes the configured token lifetime as the revoked entry's expiry.
				revokedTokensRepo.setValue(accessKey, SoluminaOAuthProperty.getTokenExpiryTimeSec()) ;
			}
		}
	}

	@PostConstruct
	public void init() {
		// Binding by name means the data outlives this bean and is shared through Redis.
		ssoTokenCache = redission.getMapCache(REDIS_KEY);
		accessTokenCache =redission.getMapCache(REDIS_KEY1);
	}

	@Override
	public void putAccessTokenAsKey(String accessToken, String sessionID) {
		logger.debug("SaveObject:{} : {}",accessToken,sessionID);
		// Entries expire after defaultAccessExpirySeconds.
		accessTokenCache.put(accessToken, sessionID,defaultAccessExpirySeconds,TimeUnit.SECONDS);
	}


	@Override
	public String getSessionId(String accessToken) {
		// Returns null when the token was never stored, has expired or was removed with its
		// session.
		String sessionID = accessTokenCache.get(accessToken);
		logger.debug("Get Object:{} :Value: {}",accessToken,sessionID);
		return sessionID;
	}
	
	@Override
	public void removeSessionId(String accessToken) {
		logger.debug("Remove Object:{}",accessToken);
		// Removes only this token's mapping and leaves the session entry in place.
		accessTokenCache.remove(accessToken);
	}
	@Value("${solumina.sso.authentication.timeout:7200}")
	public void setCacheExpiryTime(String seconds) {
		// An empty value leaves the field unchanged; "600" sets a 600-second expiry, while "abc"
		// logs a warning and keeps the previous value.
		if (!StringUtils.isEmpty(seconds)) {
			try {
				defaultExpirySeconds = Long.parseLong(seconds);
			} catch (NumberFormatException e) {
				logger.warn("Number format exception in CacheExpiryTime {}",seconds);
			}
		}
	}
	// This property has no default and must be defined; an unparsable value keeps the earlier
	// default.
	@Value("${oauth2.access-token.validityseconds}")
	public void setTokenExpiryTime(String seconds) {
		if (!StringUtils.isEmpty(seconds)) {
			try {
				defaultAccessExpirySeconds = Long.parseLong(seconds);
			} catch (NumberFormatException e) {
				logger.warn("Number format exception in CacheExpiryTime {}",seconds);
			}
		}
	}
}
