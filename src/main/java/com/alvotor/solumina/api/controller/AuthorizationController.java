/*
 * Serves GET /v1.0/auth/priv, which returns the privilege names of the authenticated caller
 * wrapped in the base controller's response. Any failure while reading the name or fetching the
 * privileges is turned into an APIException.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.exception.APIException;
import com.alvotor.solumina.api.service.IAuthorizationService;
import com.alvotor.solumina.api.util.SoluminaApiUitls;

import io.swagger.annotations.Api;

import java.security.Principal;
import java.util.ArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 
 * Controller layer for getting Authorization
 *
 */
@Api(tags="Authorization")
@RestController
@RequestMapping(value = "/v1.0/auth")
public class AuthorizationController extends BaseRestController{
	
	@Autowired
	private IAuthorizationService authorization;
	
	/**
	 *  API for getting user Privileges 
	 * @param principal
	 * @return
	 */
	@RequestMapping(method=RequestMethod.GET,path ="/priv")
	ResponseEntity<APIResponse> getUserPrivileges(Principal principal){
		ArrayList<String> authorities;

		// The name is read inside the try, so a missing principal also ends in the APIException
		// rather than escaping unwrapped.
		try {
			String userName = principal.getName();
			authorities = authorization.getUserPrivileges(userName);
		} catch (Exception e) {
			// The error code and the user-facing text are both derived by SoluminaApiUitls from
			// the caught exception's message, with PRIV_FETCH_ERROR_CODE passed for the code. The
			// original exception is kept as the cause.
			throw new APIException(SoluminaApiUitls.getMessageErrorCode(e.getMessage(), "PRIV_FETCH_ERROR_CODE"),
					e.getMessage(), SoluminaApiUitls.getMessageString(e.getMessage()), e);
		}
		// buildResponse comes from BaseRestController and wraps the privilege list in an
		// APIResponse.
		return buildResponse(authorities);
	}

}
