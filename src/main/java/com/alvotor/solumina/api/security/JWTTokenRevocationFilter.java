/*
 * Runs in the servlet filter chain and stops any request whose bearer token the injected cache
 * reports as revoked. All three conditions are needed: a non-empty token extracted from the
 * request, revocation switched on in the OAuth properties, and a match in the cache. Any other
 * request is passed on untouched. The cache must be supplied through setTokenCaching before
 * requests arrive, because init leaves it unset.
 */
package com.alvotor.solumina.api.security;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.api.util.SoluminaOAuthProperty;
import com.alvotor.solumina.cache.repo.IJWTTokenCachRepo;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * Before forwarding the request, check whether the access token is present in the revoked access tokens cache. If it is
 * present then return a 401 response with an invalid_token error.
 *
 */
public class JWTTokenRevocationFilter implements Filter {

    /**
     * Revoked-token cache; on refresh, SoluminaTokenServices writes each replaced token value into
     * a repo of this type.
     */
    IJWTTokenCachRepo tokenCaching;

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {

    }

    public IJWTTokenCachRepo getTokenCaching() {
        return tokenCaching;
    }

    public void setTokenCaching(IJWTTokenCachRepo tokenCaching) {
        this.tokenCaching = tokenCaching;
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        HttpServletResponse response = (HttpServletResponse) res;

        String tokenId = SoluminaUtils.extractOauthAccessToken(request);

        if (!StringUtils.isEmpty(tokenId) && SoluminaOAuthProperty.isTokenRevocationEnabled()
                && tokenCaching.containsValue(tokenId)) {

            response.setContentType("application/json");
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            String respMsg = "Access Token Invalid : " + tokenId;
            response.getOutputStream().println(
                    "{ \"error\": \"invalid_token\", \"error_description\": \"" + respMsg + "\"  }");
            // Returning here skips chain.doFilter, so a revoked request never reaches later
            // filters or the resource.
            return;

        }
        chain.doFilter(req, res);
    }

    @Override
    public void destroy() {

    }

}
