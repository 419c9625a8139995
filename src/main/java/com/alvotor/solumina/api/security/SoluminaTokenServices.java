/*
 * Extends Spring's token services so each issued or refreshed access token carries an expiry
 * timestamp and is tied to Solumina's per-session state. Creation clears the in-memory contexts of
 * an expired prior token, issues the token, records it as the thread's session id, runs the login
 * procedure for password grants, and caches the resulting API context under the token. Refresh
 * reads the old token from the thread context, restores its cached connection, and issues the new
 * token. It then records the old token as revoked where that repo exists and moves SSO, in-memory
 * and API cache state from the old token value to the new one.
 */
package com.alvotor.solumina.api.security;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.context.ThreadContext;
import com.alvotor.common.enums.FrameworkEnums;
import com.alvotor.common.security.context.ApiContext;
import com.alvotor.solumina.api.util.SoluminaOAuthProperty;
import com.alvotor.solumina.cache.repo.IApiCacheRepo;
import com.alvotor.solumina.cache.repo.IJWTTokenCachRepo;
import com.alvotor.solumina.cache.repo.ISSOTokenCache;
import com.alvotor.solumina.sfcore.application.ILogin;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.oauth2.common.DefaultOAuth2AccessToken;
import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.TokenRequest;
import org.springframework.security.oauth2.provider.token.DefaultTokenServices;
import org.springframework.security.oauth2.provider.token.TokenEnhancer;
import org.springframework.security.oauth2.provider.token.TokenStore;

/**
 * Custom TokenServices to add the additional information to token.
 *
 */
public class SoluminaTokenServices extends DefaultTokenServices {

    private static final Logger logger = LoggerFactory.getLogger(SoluminaTokenServices.class);

    /**
     * Own copy of the store set through setTokenStore, which also hands it to the superclass;
     * cleanupInMemoryContext reads from this copy.
     */
    private TokenStore tokenStore;

    @Autowired
    @Qualifier("login")
    private ILogin loginService;

    @Autowired
    @Qualifier("ssoTokenCacheImpl")
    private ISSOTokenCache ssoTokenCache;

    /**
     * Optional bean; when it is absent, refreshAccessToken does not record the replaced token as
     * revoked.
     */
    @Autowired(required = false)
    private IJWTTokenCachRepo revokedTokensRepo;

    /**
     * Optional bean; when it is absent, no API context is saved or read, and a refresh restores no
     * connection and only logs an error.
     */
    @Autowired(required = false)
    private IApiCacheRepo apiCache;

    private static final String EXPIRY_TIMESTAMP = "expiry_timestamp";

    private static final String GRANT_TYPE_PWD = "password";

    @Override
    public OAuth2AccessToken createAccessToken(OAuth2Authentication authentication) throws AuthenticationException {
        // Must run before super.createAccessToken, which removes an expired stored token for this
        // authentication and issues a new one, after which the expired value could no longer be
        // found.
        cleanupInMemoryContext(authentication);
        OAuth2AccessToken oauth2AccessToken = super.createAccessToken(authentication);
        if (oauth2AccessToken != null) {
            includeExpiryTimestamp(oauth2AccessToken);
            // The token value becomes the thread's session id; refreshAccessToken later reads it
            // back as the token being replaced.
            ThreadContext.getInstance().setSessionId(oauth2AccessToken.getValue());
            String grantType = authentication.getOAuth2Request().getGrantType();
            // Trimmed, case-insensitive match, so " Password " also triggers the login, while
            // other grant types such as client_credentials skip it.
            if (StringUtils.equalsIgnoreCase(StringUtils.trim(grantType), GRANT_TYPE_PWD)) {
                // execute the login procedure to load Connection to cache
                executeLoginProcedure();
            }
            saveInApiCache(oauth2AccessToken);
        }
        return oauth2AccessToken;
    }

    private void saveInApiCache(OAuth2AccessToken oauth2AccessToken) {
        saveInApiCache(oauth2AccessToken, null);
    }

    /**
     * Builds a fresh context from the current user context and stores it keyed by the token value.
     * On refresh the old context's privileges are copied in, so privileges held under the old
     * token reappear under the new one.
     */
    private void saveInApiCache(OAuth2AccessToken oauth2AccessToken, ApiContext oldApiContext) {
        if (apiCache != null) {
            // get the connection context
            ApiContext newApiContext = SoluminaContextHolder.getUserContext().buildApiContext();
            if (oldApiContext != null) {
                // copy over the roles
                newApiContext.setUserPrivs(oldApiContext.getUserPrivs());
            }
            apiCache.saveApiContext(oauth2AccessToken.getValue(), newApiContext);
        }
    }

    private void cleanupInMemoryContext(OAuth2Authentication authentication) {
        OAuth2AccessToken token = tokenStore.getAccessToken(authentication);
        // an existing token for this authentication that has expired
        if (token !=null && token.isExpired()) {
            // cleanup the context in memory as it is no longer valid
           SoluminaContextHolder.cleanupSoluminaContexts(token.getValue());
        }
    }

    private void includeExpiryTimestamp(OAuth2AccessToken oAuth2AccessToken) {
        // Epoch milliseconds of the expiry; for example, a token expiring one hour after issue
        // carries its issue time plus 3,600,000.
        long expiryTimeStamp = oAuth2AccessToken.getExpiration().getTime();
        Map<String, Object> additionalInfoMap = new HashMap<String, Object>();
        additionalInfoMap.put(EXPIRY_TIMESTAMP, expiryTimeStamp);
        // Assumes the concrete DefaultOAuth2AccessToken; the new map replaces any additional
        // information set earlier, leaving only expiry_timestamp.
        DefaultOAuth2AccessToken token = (DefaultOAuth2AccessToken) oAuth2AccessToken;
        token.setAdditionalInformation(additionalInfoMap);
    }

    /**
     * Execute the login procedure to load connection to Solumina cache
     */
    private void executeLoginProcedure() {
        // Relies on the principal being a User already stored in SecurityContextHolder, as
        // SoluminaDaoOauth2AuthenticationProvider does after authenticating.
        String userName = ((User) SecurityContextHolder.getContext().getAuthentication().getPrincipal()).getUsername();
        loginService.loginUser(userName, "", FrameworkEnums.ConnectionType.API_WEB.value(), "", "", "", "",
                FrameworkEnums.ConnectionType.API_WEB.value());
    }

    @Override
    public OAuth2AccessToken refreshAccessToken(String refreshTokenValue, TokenRequest tokenRequest)
            throws AuthenticationException {

        // Get the current context out of cache
        String currentTokenValue = ThreadContext.getInstance().getSessionId();
        ApiContext apiContext = getCachedApiContext(currentTokenValue);

        // Restore the connection from the cached context.
        loadConnnectionFromCache(apiContext);
        OAuth2AccessToken accessToken = super.refreshAccessToken(refreshTokenValue, tokenRequest);

        // add it to the revoked tokens cache. This is to not allow the old token to be
        // used any more.
        if (revokedTokensRepo != null) {
            // The entry is kept for the configured cache expiry in seconds;
            // JWTTokenRevocationFilter rejects any later request that presents this value.
            revokedTokensRepo.setValue(currentTokenValue, SoluminaOAuthProperty.getCacheExpiryTimeSec());
        }

        String ssosessionId = ssoTokenCache.getSessionId(currentTokenValue);
        // The SSO session mapping moves only when one exists for the old token and a new token was
        // issued.
        if (!StringUtils.isEmpty(ssosessionId) && accessToken != null) {
            ssoTokenCache.removeSessionId(currentTokenValue);
            ssoTokenCache.putAccessTokenAsKey(accessToken.getValue(), ssosessionId);
        }

        // move the in-memory Session Context keys to the new token
        SoluminaContextHolder.replaceSessionIds(currentTokenValue, accessToken.getValue());

        includeExpiryTimestamp(accessToken);
        ThreadContext.getInstance().setSessionId(accessToken.getValue());

        // Passing the old context carries its privileges over to the new token's cached context.
        saveInApiCache(accessToken, apiContext);

        return accessToken;
    }

    /**
     * Get the cached API context if cache enabled
     *
     * @param tokenId
     */
    private ApiContext getCachedApiContext(String tokenId) {
        // With no cache, the refresh restores no connection and only logs an error.
        if (apiCache == null) {
            return null;
        }
        return apiCache.getCachedApiContext(tokenId);
    }

    /**
     * Load API Connection only if API Cache enabled.
     *
     * @param apiContext
     */
    private void loadConnnectionFromCache(ApiContext apiContext) {
        if (apiContext != null) {
            // update the new token -> connection information
            SoluminaContextHolder.getUserContext().updateFromApiContext(apiContext);
            logger.debug("ConnectionID {} is set for the cache", apiContext.getConnectionId());
        } else {
            logger.error("Not able to get ConnectionId from cache");
        }
    }

    @Override
    public void setTokenStore(TokenStore tokenStore) {
        super.setTokenStore(tokenStore);
        this.tokenStore = tokenStore;
    }

    @Override
    public void setTokenEnhancer(TokenEnhancer accessTokenEnhancer) {
        super.setTokenEnhancer(accessTokenEnhancer);
    }

}
