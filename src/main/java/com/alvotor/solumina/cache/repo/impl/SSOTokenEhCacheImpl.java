/*
 * Ehcache store for single sign-on state, used when the redis profile is not active: one cache
 * maps a key to a username and another maps an access token to a session ID. Spring injects the
 * two timeout properties through the setters before init runs, so the caches are built with the
 * configured lifetimes. Removing a session key also drops every access token that points at it
 * and, when a revocation repository is available, records those tokens as revoked.
 */
package com.alvotor.solumina.cache.repo.impl;

import com.alvotor.solumina.api.util.SoluminaOAuthProperty;
import com.alvotor.solumina.cache.repo.IJWTTokenCachRepo;
import com.alvotor.solumina.cache.repo.ISSOTokenCache;

import javax.annotation.PostConstruct;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;
import net.sf.ehcache.config.CacheConfiguration;
import net.sf.ehcache.config.PersistenceConfiguration;
import net.sf.ehcache.store.MemoryStoreEvictionPolicy;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.annotation.PropertySources;
import org.springframework.stereotype.Repository;

@Repository("ssoTokenCacheImpl")
@Profile("!redis")
@PropertySources({@PropertySource(value="classpath:/samlsso.properties", ignoreResourceNotFound = true),
	@PropertySource(value="classpath:oauth-config.properties", ignoreResourceNotFound = true)})
public class SSOTokenEhCacheImpl implements ISSOTokenCache {

	private Cache ssoTokenCache;
	private Cache accessTokenCache;
	// Default SSO cache lifetime in seconds, replaced by solumina.sso.authentication.timeout when
	// that property is set and numeric.
	private long defaultExpirySeconds = 7200;
	// Default access token cache lifetime in seconds, replaced by
	// oauth2.access-token.validityseconds when that property is set and numeric.
	private long defaultAccessExpirySeconds = 3200;
	protected final static Logger logger = LoggerFactory.getLogger(SSOTokenEhCacheImpl.class);
	// Optional; when it is absent, tokens dropped by removeObject are not recorded as revoked.
	@Autowired(required = false)
	private IJWTTokenCachRepo revokedTokensRepo;
	
	@PostConstruct
	public void init() {
		CacheManager cacheManager = CacheManager.getInstance();
		// Each cache keeps up to 1000 entries in memory with LFU eviction and overflows to local
		// disk. Entries expire by time to live or by idle time, both set to the same value.
		ssoTokenCache = new Cache(new CacheConfiguration("ssoTokenCache", 1000)
				.memoryStoreEvictionPolicy(MemoryStoreEvictionPolicy.LFU).eternal(false)
				.timeToLiveSeconds(defaultExpirySeconds).timeToIdleSeconds(defaultExpirySeconds)
				.persistence(new PersistenceConfiguration().strategy(PersistenceConfiguration.Strategy.LOCALTEMPSWAP)));
		accessTokenCache = new Cache(new CacheConfiguration("accessTokenCache", 1000)
				.memoryStoreEvictionPolicy(MemoryStoreEvictionPolicy.LFU).eternal(false)
				.timeToLiveSeconds(defaultAccessExpirySeconds).timeToIdleSeconds(defaultAccessExpirySeconds)
				.persistence(new PersistenceConfiguration().strategy(PersistenceConfiguration.Strategy.LOCALTEMPSWAP)));
		// Both names are registered with the shared CacheManager and must not already exist there.
		cacheManager.addCache(ssoTokenCache);
		cacheManager.addCache(accessTokenCache);
	}

	@Override
	public String getObject(String key) {
		logger.debug("Get Object:{}",key);
		Element element = ssoTokenCache.get(key);
		if (element != null) {
			logger.debug("Key Value: {}",element);
			return (String) element.getObjectValue();
		}
		
		logger.debug("Key Value: {}","Null");
		return null;
	}

	@Override
	public void saveObject(String key, String username) {
		logger.debug("SaveObject:{} : {}",key,username);
		ssoTokenCache.put(new Element(key, username));
	}

	@Override
	public void removeObject(String key) {
		logger.debug("Remove Object:{}",key);
		ssoTokenCache.remove(key);
		// Scans all access tokens; a null Element means the entry expired after getKeys. Session
		// IDs are compared with the key ignoring case, so with key "s1" a token mapped to "S1" is
		// removed too.
		accessTokenCache.getAll(accessTokenCache.getKeys()).forEach((accessToken,sessionId)->{
			if(sessionId != null && 
			   sessionId.getObjectValue().toString().equalsIgnoreCase(key)) {
				accessTokenCache.remove(accessToken);
				if(revokedTokensRepo != null) {
					// The token is recorded as revoked for the configured token lifetime.
					revokedTokensRepo.setValue((String)accessToken, SoluminaOAuthProperty.getTokenExpiryTimeSec()) ;
				}
			}
			
	   });
	}
	
	@Override
	public void putAccessTokenAsKey(String accessToken, String sessionID) {
		logger.debug("SaveObject:{} : {}",accessToken,sessionID);
		accessTokenCache.put(new Element(accessToken, sessionID));
	}

	@Override
	public String getSessionId(String accessToken) {
		logger.debug("Get Object:{}",accessToken);
		Element element = accessTokenCache.get(accessToken);
		if (element != null) {
			logger.debug("Key Value:{}",accessToken);
			return (String) element.getObjectValue();
		}
		
		logger.debug("Key Value:{}","Null");
		return null;
	}

	@Override
	public void removeSessionId(String accessToken) {
		accessTokenCache.remove(accessToken);
	}

	@Value("${solumina.sso.authentication.timeout:7200}")
	public void setCacheExpiryTime(String seconds) {
		// An empty value keeps the current default, and a non-numeric value also keeps it but logs
		// a warning.
		if (!StringUtils.isEmpty(seconds)) {
			try {
				defaultExpirySeconds = Long.parseLong(seconds);
			} catch (NumberFormatException e) {
				logger.warn("Number Format exception in CacheExpiryTime {}",seconds);
			}
		}
	}
	
	@Value("${oauth2.access-token.validityseconds}")
	public void setTokenExpiryTime(String seconds) {
		// Same handling as the SSO timeout: an empty or non-numeric value keeps the 3200-second
		// default.
		if (!StringUtils.isEmpty(seconds)) {
			try {
				defaultAccessExpirySeconds = Long.parseLong(seconds);
			} catch (NumberFormatException e) {
				logger.warn("Number format exception in CacheExpiryTime {}",seconds);
			}
		}
	}
}
