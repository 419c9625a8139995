/*
 * Handles POST /v1.0/logout by ending the caller's session step by step. The login service logs
 * out first. The current thread's session id is then taken as the access token value, and that
 * token is revoked through DefaultTokenServices. The current Solumina contexts are cleared, and
 * the same token value is recorded in or removed from each cache that is present. Any exception at
 * any step becomes a LOGOUT_ERROR APIException, and steps already done are not undone.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.context.ThreadContext;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.exception.APIException;
import com.alvotor.solumina.api.util.SoluminaOAuthProperty;
import com.alvotor.solumina.cache.repo.IApiCacheRepo;
import com.alvotor.solumina.cache.repo.IJWTTokenCachRepo;
import com.alvotor.solumina.cache.repo.ISSOTokenCache;
import com.alvotor.solumina.sfcore.application.ILogin;
import com.alvotor.solumina.sfcore.application.IMessage;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.security.oauth2.provider.token.DefaultTokenServices;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Controller layer for x-auth logout
 *
 */
@Api(tags = "Login")
@RestController
@RequestMapping(value = "/v1.0/logout")
public class LogoutController {

  /**
   * Login service object
   */
  @Autowired
  @Qualifier("login")
  private ILogin loginService;

  /**
   * Auth token service object
   */
  @Autowired
  private DefaultTokenServices tokenService;
  
  /**
   * Optional bean; it may be null, so its use is guarded.
   */
  @Autowired(required=false)
  private IJWTTokenCachRepo tokenCache;
  
  /**
   * Optional bean, guarded against null before use.
   */
  @Autowired(required=false)
  private IApiCacheRepo apiCache;

  /**
   * Holds the mapping from access token value to SSO token that SSOUserTokenController writes when
   * it issues a token.
   */
  @Autowired
  @Qualifier("ssoTokenCacheImpl")
  private ISSOTokenCache ssoTokenCache;  

  @Autowired
  private IMessage message;

  /**
   * Revokes token
   * 
   * @return empty response
   */
  @ApiOperation(hidden = true,value = "Logout", consumes = MediaType.APPLICATION_JSON_VALUE, notes = "It will do logout.")
  @ApiResponse(code = 200, message = "Successfully logged out.")
  @RequestMapping(method = RequestMethod.POST)
  public ResponseEntity<APIResponse> logoutUser(@RequestHeader HttpHeaders httpHeaders) {

    // No data is set, so a successful logout returns an empty APIResponse body.
    APIResponse apiResponse = new APIResponse();

    try {
      this.loginService.logout();
      // The session id on the current thread is used as the access token value for revocation and
      // for every cache key below.
      String tokenValue = ThreadContext.getInstance().getSessionId();
      this.tokenService.revokeToken(tokenValue);
      SoluminaContextHolder.cleanupCurrentSoluminaContexts();
      
      if(tokenCache != null && SoluminaOAuthProperty.isTokenRevocationEnabled()) {
    	  // Only when the cache bean exists and revocation is turned on is the token value stored,
    	  // with the configured token expiry in seconds.
    	  tokenCache.setValue(tokenValue, SoluminaOAuthProperty.getTokenExpiryTimeSec());
      }
	  if(apiCache != null) {
		  // Removing the API context takes its connection id out of the set that
		  // ApiConnectionCleanupCronJob compares against. Any CONNECTIONDESC row left for that
		  // connection is then cleaned up by the job.
		  apiCache.removeApiContext(tokenValue);
	  }
	  if(ssoTokenCache != null) {
		  // Drops the access-token-to-SSO-token entry created at SSO token exchange.
		  ssoTokenCache.removeSessionId(tokenValue);
	  }
    }
    catch (Exception e) {
      // The caught exception's message and the exception itself are carried in the APIException,
      // beside a fixed localized text.
      throw new APIException("LOGOUT_ERROR", e.getMessage(), this.message.getMessage("MFI_D785474C3011438BB825719E17C26198"), e);
    }

    return ResponseEntity.ok(apiResponse);
  }


}
