/*
 * Serves GET /v1.0/oauthuser and returns the SoluminaUser held as the principal of an OAuth2
 * authentication.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.security.context.SoluminaUser;

import java.security.Principal;

import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/v1.0/oauthuser")
public class OAuthUserController {
	

	@RequestMapping(method = RequestMethod.GET)
	public @ResponseBody SoluminaUser getUser(Principal user) {
		SoluminaUser soluminaUser = null;
		if (user != null && user instanceof OAuth2Authentication) {
			OAuth2Authentication oAuth2Authentication = (OAuth2Authentication)user;
			Object principal = oAuth2Authentication.getPrincipal();
			if(principal != null && principal instanceof SoluminaUser) {
				soluminaUser = (SoluminaUser)principal;
			}
		}
		// Null is returned when the caller is not an OAuth2Authentication or its principal is not
		// a SoluminaUser, which gives an empty body.
		return soluminaUser;
	}
}
