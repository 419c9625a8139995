package com.alvotor.solumina.api.security;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.context.ThreadContext;
import com.alvotor.common.security.context.ApiContext;
import com.alvotor.common.security.context.SoluminaUser;
import com.alvotor.solumina.cache.repo.IApiCacheRepo;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.oauth2.provider.token.DefaultUserAuthenticationConverter;

/**
 * Default authentication converter component of Soluminas context. This acts as a spring security customization for the
 * Solumina context.
 *
 */
public class SoluminaUserAuthenticationConverter extends DefaultUserAuthenticationConverter {

    private final Logger logger = LoggerFactory.getLogger(SoluminaUserAuthenticationConverter.class);

    private IApiCacheRepo apiCache;

    /**
     * Overriding to avoid adding authorities to the response(resource server validation)
     */
    @Override
    public Map<String, ?> convertUserAuthentication(Authentication authentication) {
        Map<String, ?> response = super.convertUserAuthentication(authentication);
        // Removing authorities keeps them out of the check-token response for the resource server.
        response.remove("authorities");
        return response;
    }

    /**
     * For a REST API user, fetches details from the API cache and sets partial details in the context. Otherwise, or
     * when nothing is cached, the default spring security conversion is used.
     */
    @Override
    public Authentication extractAuthentication(Map<String, ?> map) {
        // For REST API users, the cached context is tried first; apiCache must be set or the
        // lookup fails.
        if (SoluminaContextHolder.getUserContext().isRestApiUser()) {
            String userName = fetchUserName(map);
            // The cache is keyed by the token stored on this thread, not by anything in the map.
            String tokenId = ThreadContext.getInstance().getSessionId();
            ApiContext apiContext = apiCache.getCachedApiContext(tokenId);
            if (apiContext != null) {
                SoluminaContextHolder.getUserContext().updateFromApiContext(apiContext);
                logger.debug("ConnectionID {} is set for Token {}", apiContext.getConnectionId(), tokenId);
                // When a cache entry is found, privileges come from the cache, not from the token
                // claims.
                return buildAuthenticationFromCache(apiContext, userName);
            } else {
                logger.error("Not able to set ConnectionId from cache");
            }
        }
        // Also used when the cached context is missing, so the token's own claims supply the
        // authentication.
        return super.extractAuthentication(map);
    }

    private String fetchUserName(Map<String, ?> map) {
        String userName = null;
        // Returns null when the map has no user name entry.
        if (map.containsKey(USERNAME)) {
            userName = (String) map.get(USERNAME);
        }
        return userName;
    }

    /**
     * Build Spring core authentication
     *
     * @param apiContext
     * @param userName
     */
    private Authentication buildAuthenticationFromCache(ApiContext apiContext, String userName) {
        Collection<String> stringAuths = apiContext.getUserPrivs();
        // Each cached privilege string becomes one authority; a null privilege collection fails
        // here.
        Collection<GrantedAuthority> arrayAuths = stringAuths.stream().collect(Collectors.mapping(SimpleGrantedAuthority::new, Collectors.toList()));
        logger.debug("User privs fetched from cache {}", arrayAuths);
        // The password is a fixed placeholder because the user was authenticated earlier, and all
        // account status flags are true.
        SoluminaUser user = new SoluminaUser(userName, "N/A", true, true, true, true, arrayAuths);
        return new UsernamePasswordAuthenticationToken(user, "N/A", arrayAuths);
    }

    public void setApiCache(IApiCacheRepo apiCacheRepo) {
        this.apiCache = apiCacheRepo;
    }

}
