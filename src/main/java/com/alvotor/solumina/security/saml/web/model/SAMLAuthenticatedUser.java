/*
 * Serializable holder for a SAML-authenticated user's name and token expiration date; the
 * no-argument constructor leaves both fields null until the setters fill them.
 */
package com.alvotor.solumina.security.saml.web.model;

import java.io.Serializable;
import java.util.Date;

/**
 * POJO to hold SAML user information
 *
 */
public class SAMLAuthenticatedUser implements Serializable {
	private static final long serialVersionUID = 6391772334185027768L;
	
	private Date tokenExpiration;
	private String userName;

	public SAMLAuthenticatedUser() {
	}

	/**
	 * The principal argument is stored as userName.
	 */
	public SAMLAuthenticatedUser(Date tokenExpiration, String principal) {
		this.tokenExpiration = tokenExpiration;
		this.userName = principal;
	}

	public Date getTokenExpiration() {
		return tokenExpiration;
	}

	public void setTokenExpiration(Date tokenExpiration) {
		this.tokenExpiration = tokenExpiration;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
