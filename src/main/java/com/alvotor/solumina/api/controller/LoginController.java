/*
 * Login endpoints under /v1.0/login that hand token issuance to Spring's OAuth2 TokenEndpoint.
 * POST /refresh-token forwards the principal and form parameters unchanged. Plain POST first
 * checks for a username and password when the grant type is password, then asks the endpoint for a
 * token and converts any failure into an unauthorized APIException. OPTIONS answers browser
 * preflight requests with an empty 200.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.solumina.api.exception.APIException;
import com.alvotor.solumina.sfcore.application.IMessage;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;

import java.security.Principal;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.provider.endpoint.TokenEndpoint;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Controller layer for x-auth token Login These are auth related API
 *
 */
@Api(tags = "Login")
@RestController
@RequestMapping(value = "/v1.0/login")
public class LoginController extends BaseRestController {

	/**
	 * Endpoint used to get a new access token
	 */
	@Autowired
	private TokenEndpoint tokenEndPoint;


	/**
	 * Resolves user-facing error texts by message key.
	 */
	@Autowired
	private IMessage message;

	Logger log = LoggerFactory.getLogger(this.getClass());

	
	/**
	 * No validation or exception wrapping happens here, so whatever TokenEndpoint throws,
	 * including the declared HttpRequestMethodNotSupportedException, reaches the caller as is.
	 */
	@ApiOperation(value = "Refresh Token", consumes = MediaType.APPLICATION_FORM_URLENCODED_VALUE, notes = "It will return new accessToken")
	@ApiResponse(code = 200, message = "Successfully get new access token", response = OAuth2AccessToken.class)
	@ApiImplicitParam(value = "Basic (Base 64 encoding)", required = true, dataType = "string", paramType = "header", name = HttpHeaders.AUTHORIZATION)
	@RequestMapping(path = "/refresh-token", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE,
			MediaType.APPLICATION_XML_VALUE })
	public ResponseEntity<OAuth2AccessToken> refreshAccessToken(Principal principal,
			@RequestParam Map<String, String> parameters) throws HttpRequestMethodNotSupportedException {
		return tokenEndPoint.postAccessToken(principal, parameters);
	}

	/**
	 * API for user validation and token generation for login user.
	 *
	 * @param principal
	 * @param parameters
	 *
	 * @return AccessToken
	 */
	@ApiOperation(value = "Generate Token", consumes = MediaType.APPLICATION_FORM_URLENCODED_VALUE, notes = "Create a new accessToken")
	@ApiResponse(code = 200, message = "Successfully get new access token", response = OAuth2AccessToken.class)
	@ApiImplicitParam(value = "Basic (Base 64 encoding)", required = true, dataType = "string", paramType = "header", name = HttpHeaders.AUTHORIZATION)
	@RequestMapping(method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE})
	public ResponseEntity<?> authenticateUser(Principal principal, @RequestParam Map<String, String> parameters) {

		// grant_type is trimmed and compared ignoring case, so " Password " counts as password. A
		// missing grant_type becomes null, compares false, and skips the credential check.
		boolean grantTypeIsPassword = StringUtils.equalsIgnoreCase(StringUtils.trim(parameters.get("grant_type")), "password");
		if( grantTypeIsPassword){
			// This call sits outside the try below, so its BAD_REQUEST APIException is not
			// rewrapped as UNAUTHORIZED.
			validateUserNameAndPassword(parameters);
		}

		try {
			// TokenEndpoint authenticates the client principal and issues the token from the form
			// parameters. Its ResponseEntity is returned unchanged.
			ResponseEntity<OAuth2AccessToken> oAuth2AccessToken = tokenEndPoint.postAccessToken(principal, parameters);
			return oAuth2AccessToken;
		} catch (Exception e) {
			// Every failure from token issuance, whatever its cause, is reported with the string
			// form of HTTP 401 and one fixed localized message. The cause is kept.
			throw new APIException(HttpStatus.UNAUTHORIZED.toString(), e.getMessage(),
					message.getMessage("MFI_6251E40EC7434D0E9583407D9EC61CE6"), e);
		}
	}

	private void validateUserNameAndPassword(Map<String, String> parameters){
		// A username or password that is missing, empty or only whitespace fails, because trim
		// turns whitespace into an empty string and leaves null as null.
		if(StringUtils.isEmpty(StringUtils.trim(parameters.get("username")))
				|| StringUtils.isEmpty(StringUtils.trim(parameters.get("password")))){
			throw new APIException(HttpStatus.BAD_REQUEST.toString(), "Validation Error",
					message.getMessage("MFI_6658E0BE15D649668C5119A941EA20F4"));
		}
	}

	/**
	 * Helper service available to all REST services to respond to OPTIONS requests sent by browser before sending auth
	 * request with headers
	 *
	 * @param headers
	 * 
	 * @return
	 */
	@RequestMapping(method = RequestMethod.OPTIONS, produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	public ResponseEntity<?> loginOptions(@RequestHeader HttpHeaders headers) {
		// The request headers are accepted but not read; the reply is always an empty 200.
		return ResponseEntity.ok().build();
	}

}
