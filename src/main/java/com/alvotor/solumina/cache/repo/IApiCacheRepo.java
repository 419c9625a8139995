/*
 * Contract for storing, fetching, removing and listing ApiContext objects keyed by a token ID.
 */
package com.alvotor.solumina.cache.repo;

import com.alvotor.common.security.context.ApiContext;

import java.util.Collection;

public interface IApiCacheRepo {
	public ApiContext getCachedApiContext(String tokenId);

	public void saveApiContext(String tokenId, ApiContext apiContext);

	public void removeApiContext(String tokenId);
	
	public Collection<ApiContext> getAllApiContext();
}
