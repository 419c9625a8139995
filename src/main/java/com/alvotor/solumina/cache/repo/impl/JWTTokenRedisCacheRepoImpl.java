/*
 * Redis-backed store of revoked token strings, used under the redis profile. It is a Redisson set
 * named RevokedTokenSet, shared by every process on the same Redis, and each member expires on its
 * own.
 */
package com.alvotor.solumina.cache.repo.impl;

import com.alvotor.solumina.cache.repo.IJWTTokenCachRepo;

import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.redisson.api.RSetCache;
import org.redisson.api.RedissonClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Service;

@Service("jwtTokenCacheRepo")
@Profile("redis")
public class JWTTokenRedisCacheRepoImpl implements IJWTTokenCachRepo{

	private static final String REDIS_KEY = "RevokedTokenSet";
	@Autowired
	private RedissonClient redission;
	private RSetCache<String> revokedTokenSet;
	
	@Override
	public boolean containsValue(String value) {
		return revokedTokenSet.contains(value);
	}

	@Override
	public void setValue(String value, int expiryTime) {
		// Each member gets its own lifetime of expiryTime seconds.
		revokedTokenSet.add(value,expiryTime,TimeUnit.SECONDS);
	}

	@PostConstruct
	public void setRevokedTokenSet() {
		// Runs after the client is injected; until it runs, containsValue and setValue have no set
		// to use.
		revokedTokenSet = redission.getSetCache(REDIS_KEY);
	}
}
