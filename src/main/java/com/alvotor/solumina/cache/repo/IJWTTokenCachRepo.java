/*
 * Contract for a set of strings that can be queried and given a lifetime in seconds.
 */
package com.alvotor.solumina.cache.repo;

public interface IJWTTokenCachRepo {
	public boolean containsValue(String value);
	public void setValue(String value, int expiryTime);
}
