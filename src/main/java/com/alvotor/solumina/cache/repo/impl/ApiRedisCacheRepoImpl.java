/*
 * Keeps ApiContext objects in a Redisson map cache named ApiCacheMap, keyed by token ID, so every
 * process using the same Redis shares them. init must run after the setters and before any other
 * method, because it opens the map and sets each entry's lifetime to the token lifetime plus the
 * validity delta.
 */
package com.alvotor.solumina.cache.repo.impl;

import com.alvotor.common.security.context.ApiContext;
import com.alvotor.solumina.cache.repo.IApiCacheRepo;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import org.redisson.api.RMapCache;
import org.redisson.api.RedissonClient;

public class ApiRedisCacheRepoImpl implements IApiCacheRepo {
	private int tokenExpiryTimeSec;
	private static final String REDIS_KEY = "ApiCacheMap";
	private int cacheExpiryTimeSec;
	private int cacheValidityDeltaSec;

	private RedissonClient redission;
	private RMapCache<String, ApiContext> apiCacheMap;
	
	@Override
	public ApiContext getCachedApiContext(String tokenId) {
		return apiCacheMap.get(tokenId);
	}

	@Override
	public void saveApiContext(String tokenId, ApiContext apiContext) {
		// Each put carries its own expiry, for example 3600 + 60 = 3660 seconds.
		apiCacheMap.put(tokenId, apiContext,cacheExpiryTimeSec,TimeUnit.SECONDS);
	}

	@Override
	public void removeApiContext(String tokenId) {
		apiCacheMap.remove(tokenId);
	}
	@Override
	public Collection<ApiContext> getAllApiContext() {
		// Reads every value in the shared map in one call.
		return apiCacheMap.readAllValues();
	}
	
	public void init() {
		apiCacheMap = redission.getMapCache(REDIS_KEY);
		this.cacheExpiryTimeSec = tokenExpiryTimeSec + cacheValidityDeltaSec;
	}

	public void setTokenExpiryTimeSec(int tokenExpiryTimeSec) {
		this.tokenExpiryTimeSec = tokenExpiryTimeSec;
	}
	
	public void setRedission(RedissonClient redission) {
		this.redission = redission;
	}
	
	public void setCacheValidityDeltaSec(int cacheValidityDeltaSec) {
		this.cacheValidityDeltaSec = cacheValidityDeltaSec;
	}
}
