/*
 * Keeps ApiContext objects in an injected Ehcache Cache, keyed by token ID, and gives each entry
 * its own time to live. The setters must run before init, which adds the token lifetime and the
 * validity delta to get that time to live. Saves made before init use zero.
 */
package com.alvotor.solumina.cache.repo.impl;

import com.alvotor.common.security.context.ApiContext;
import com.alvotor.solumina.cache.repo.IApiCacheRepo;

import java.util.Collection;
import java.util.HashSet;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

public class ApiEhCacheRepoImpl implements IApiCacheRepo {

	private Cache apiCache;
	private int cacheExpiryTimeSec;
	private int cacheValidityDeltaSec;
	private int tokenExpiryTimeSec;
	
	@Override
	public ApiContext getCachedApiContext(String tokenId) {
		Element e = apiCache.get(tokenId);
		if (e == null) {
			return null;
		}

		return (ApiContext) e.getObjectValue();
	}

	@Override
	public void saveApiContext(String tokenId, ApiContext apiContext) {
		Element e = new Element(tokenId, apiContext);
		e.setTimeToLive(cacheExpiryTimeSec);
		apiCache.put(e);
	}

	@Override
	public void removeApiContext(String tokenId) {
		apiCache.remove(tokenId);	
	}
	
	@Override
	public Collection<ApiContext> getAllApiContext() {
		Collection<ApiContext> allConnections = new HashSet<>();
		// getAll returns an Element per key, or null for keys that expired or were removed since
		// getKeys; those nulls are skipped. The HashSet keeps only one of any contexts that are
		// equal.
		apiCache.getAll(apiCache.getKeys())
		.forEach((key,value) -> {
			if(value != null) {
				allConnections.add((ApiContext) value.getObjectValue());
			}
		});
		return allConnections;
	}
	public void setApiCache(Cache apiCache) {
		this.apiCache = apiCache;
	}
	
	public void init() {
		// With a 3600-second token and a 60-second delta, entries live 3660 seconds.
		this.cacheExpiryTimeSec = tokenExpiryTimeSec + cacheValidityDeltaSec;
	}

	
	public void setTokenExpiryTimeSec(int tokenExpiryTimeSec) {
		this.tokenExpiryTimeSec = tokenExpiryTimeSec;
	}
	
	public void setCacheValidityDeltaSec(int cacheValidityDeltaSec) {
		this.cacheValidityDeltaSec = cacheValidityDeltaSec;
	}
}
