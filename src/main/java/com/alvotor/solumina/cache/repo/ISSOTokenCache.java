/*
 * Contract for two lookups, access token to session ID and key to username, each with read, write
 * and remove.
 */
package com.alvotor.solumina.cache.repo;

public interface ISSOTokenCache {
	void putAccessTokenAsKey(String accessToken, String sessionID);
	public String getSessionId(String accessToken);
	public void removeSessionId(String accessToken);
	public String getObject(String key);
	public void saveObject(String key, String username);
	public void removeObject(String key);
}
