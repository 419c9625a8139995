/*
 * In-memory Ehcache store of revoked token strings, used when the redis profile is not active. The
 * constructor registers a cache named revokedTokenCache with the process-wide CacheManager, so
 * that name must not already be in use there.
 */
package com.alvotor.solumina.cache.repo.impl;

import com.alvotor.solumina.api.util.SoluminaOAuthProperty;
import com.alvotor.solumina.cache.repo.IJWTTokenCachRepo;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;
import net.sf.ehcache.config.CacheConfiguration;
import net.sf.ehcache.config.PersistenceConfiguration;
import net.sf.ehcache.store.MemoryStoreEvictionPolicy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Service;

@Service("jwtTokenCacheRepo")
@Profile("!redis") 
public class JWTTokenEhCacheRepoImpl implements IJWTTokenCachRepo {
	private Cache revokedTokenCache = null;
	protected final static Logger logger = LoggerFactory.getLogger(JWTTokenEhCacheRepoImpl.class);
	
	public JWTTokenEhCacheRepoImpl(){
		// Uses the token lifetime from SoluminaOAuthProperty as the cache lifetime.
		this(SoluminaOAuthProperty.getTokenExpiryTimeSec());
	}
	
	public JWTTokenEhCacheRepoImpl(int expiryTime) {
		CacheManager cacheManager = CacheManager.getInstance();
		// Holds at most 1000 entries in memory, evicts the least frequently used, and lets entries
		// overflow to local disk. Each entry expires expiryTime seconds after creation or after
		// last access.
		revokedTokenCache = new Cache(new CacheConfiguration("revokedTokenCache", 1000)
				.memoryStoreEvictionPolicy(MemoryStoreEvictionPolicy.LFU).eternal(false) 
				.timeToLiveSeconds(expiryTime).timeToIdleSeconds(expiryTime)
				.persistence(new PersistenceConfiguration().strategy(PersistenceConfiguration.Strategy.LOCALTEMPSWAP)));
		cacheManager.addCache(revokedTokenCache);
	}
	
	@Override
	public boolean containsValue(String value) {
		return revokedTokenCache.get(value) != null;
	}
	@Override
	public void setValue(String value, int expiryTime) {
		// The token is stored as both key and value, and its lifetime comes from the cache
		// settings in the constructor, not from the expiryTime argument.
		revokedTokenCache.put(new Element(value, value));
	}

}
