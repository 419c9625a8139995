/*
 * Exchanges an SSO token for an OAuth2 access token. The SSO token is looked up in ISSOTokenCache
 * to get a username. An OAuth2 request is built for the fixed client SOLUMINA-ADMIN-API with scope
 * SOLUMINA and grant type password, and the user is loaded through the authentication provider
 * without a password. The resulting authentication is placed in the security context, and
 * DefaultTokenServices creates the token. The new access token value is then mapped back to the
 * SSO token in the same cache. The client details and their authorities are loaded on first use
 * and kept in instance fields shared by all requests to this controller.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.solumina.api.security.SoluminaDaoOauth2AuthenticationProvider;
import com.alvotor.solumina.cache.repo.ISSOTokenCache;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;

import java.security.Principal;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.provider.ClientDetails;
import org.springframework.security.oauth2.provider.ClientDetailsService;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.OAuth2Request;
import org.springframework.security.oauth2.provider.token.DefaultTokenServices;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Issues access tokens for users identified by an SSO token
 */

@RestController
@RequestMapping(value = "/v1.0/ssousertoken")
public class SSOUserTokenController {
	
	/**
	 * Creates the access token from the assembled OAuth2Authentication.
	 */
	@Autowired
	private DefaultTokenServices jwtTokenService;
	
	/**
	 * Maps SSO tokens to usernames, and issued access tokens back to their SSO tokens.
	 */
	@Autowired
	@Qualifier("ssoTokenCacheImpl")
	private ISSOTokenCache ssoTokenCache;

	/**
	 * Supplies the client details for CLIENT_ID on the first token request.
	 */
	@Autowired
	private ClientDetailsService clientService;

	/**
	 * Client which requests access token
	 */
	private ClientDetails clientDetails = null;

	/**
	 * Authorities which is required for client
	 */
	private Collection<GrantedAuthority> grantedAuthorities;

	/**
	 * List of scope used
	 */
	private Set<String> scopes = new HashSet<String>(Arrays.asList("SOLUMINA"));

	/**
	 * Type of grant used
	 */
	private Set<String> grantTypes = new HashSet<String>(Arrays.asList("password"));

	/**
	 * Client Id
	 */
	private static final String CLIENT_ID = "SOLUMINA-ADMIN-API";
	
	

	/**
	 * AuthenticationProvider
	 */
	@Autowired
	private SoluminaDaoOauth2AuthenticationProvider authenticationProvider; 

	/**
	 * API for user validation and token generation for login user.
	 * 
	 * @param principal
	 * @param parameters
	 * 
	 * @return AccessToken
	 */
	@ResponseBody
	@ApiOperation(value = "Generate Token", notes = "Create a new accessToken based on SSO Short Token Generated from Solumina", consumes = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Successfully get new access token", response = OAuth2AccessToken.class)
	@ApiImplicitParam(value = "Basic (Base 64 encoding)", required = true, dataType = "string", paramType = "header", name = HttpHeaders.AUTHORIZATION)
	@RequestMapping(method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public OAuth2AccessToken getAccessToken(Principal principal, @RequestBody Map<String, String> parameters) {
		// The cache lookup yields the username for the SSO_Token body value. A missing or unknown
		// SSO token gives an empty username, so no token is made and the response body is null.
		OAuth2AccessToken token = getOAuthToken(ssoTokenCache.getObject(parameters.get("SSO_Token")));
		if(token !=   null) {
			// This mapping is what LogoutController later removes with removeSessionId, using the
			// same access token value.
			ssoTokenCache.putAccessTokenAsKey(token.getValue(), parameters.get("SSO_Token"));
		}
		return token;
	}
	
	   /**
     * Creates OAuthToken
     * 
     * @param username
     * @return
     */
    private OAuth2AccessToken getOAuthToken(String username) {
        // Null or empty usernames yield no token.
        if (StringUtils.isEmpty(username)) {
            return null;
        }
        // Client details and their authorities are loaded together once. Later calls reuse both
        // fields.
        if (this.clientDetails == null) {
            this.clientDetails = this.clientService.loadClientByClientId(CLIENT_ID);
            this.grantedAuthorities = this.clientDetails.getAuthorities();
        }

        Map<String, String> parameters = new HashMap<String, String>();

        parameters.put("username", username);

        // Both sets hold a single element, so iterator().next() always yields SOLUMINA for the
        // scope and password for the grant type.
        parameters.put("scope", this.scopes.iterator().next());
        parameters.put("grant_type", this.grantTypes.iterator().next());

        // The arguments are, in order: the request parameters, the client id, the client's
        // authorities, approved set to true, the scopes, no resource ids, an empty redirect URI,
        // no response types and no extensions.
        OAuth2Request authorizationRequest = new OAuth2Request(parameters, CLIENT_ID, this.grantedAuthorities, true,
                this.scopes, null, "", null, null);

        UserDetails user;
        // No credentials are passed; the user is identified only by the username found for the SSO
        // token.
        user = this.authenticationProvider.retrieveUser(username, null);

        // The loaded UserDetails serves as both principal and credentials. This three-argument
        // constructor creates a token already marked authenticated.
        UsernamePasswordAuthenticationToken authenticationToken = new UsernamePasswordAuthenticationToken(user, user,
                user.getAuthorities());

        OAuth2Authentication authenticationRequest = new OAuth2Authentication(authorizationRequest, authenticationToken);

        authenticationRequest.setAuthenticated(true);

        // The current thread's security context carries this user for the rest of the request.
        SecurityContextHolder.getContext().setAuthentication(authenticationToken);
        return this.jwtTokenService.createAccessToken(authenticationRequest);
    }

	public DefaultTokenServices getJwtTokenService() {
		return jwtTokenService;
	}

	/**
	 * Allows another token service to be set in place of the injected one.
	 */
	public void setJwtTokenService(DefaultTokenServices jwtTokenService) {
		this.jwtTokenService = jwtTokenService;
	}

	public ISSOTokenCache getSsoTokenCache() {
		return ssoTokenCache;
	}

	
}
