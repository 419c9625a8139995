package com.alvotor.solumina.cache.repo;

import com.alvotor.common.security.context.ApiContext;

import java.util.Collection;

/**
 * Cache of API contexts keyed by token id.
 */
public interface IApiCacheRepo {
	public ApiContext getCachedApiContext(String tokenID);

	public void saveApiContext(String tokenID, ApiContext apiContext);

	public void removeApiContext(String tokenID);
	
	public Collection<ApiContext> getAllApiContext();
}
