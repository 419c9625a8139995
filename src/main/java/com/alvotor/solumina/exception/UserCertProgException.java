package com.alvotor.solumina.exception;

import java.util.Date;

/**
 * Thrown when a user's certification, for a program or in general, is not valid at the checked
 * date. The info holds the message id that says why (not yet effective, expired, about to
 * expire...); the dates are the certification's effective and expiration dates. The user id is
 * the object id.
 */
public class UserCertProgException extends DomainObjectException {
	private static final long serialVersionUID = 1L;

	private final String userId;
	private final String prog;
	/**
	 * Not final: setCertKey can change the key later, but the text passed to the superclass was
	 * built once in the constructor and keeps the first key.
	 */
	private String certKey;
	private String info;
	private Date effectiveDate;
	private Date expirationDate;

	/**
	 * @param userId
	 *            the user
	 * @param prog
	 *            the program, null when the check is not for a program
	 * @param certKey
	 *            the certification
	 */
	public UserCertProgException(String userId, String prog, String certKey) {
		// The program part is left out when prog is null, e.g. cert "C1", user "U7", no program
		// gives "Certification C1 of user U7". The user id is also passed on as the object id.
		super(userId, "Certification " + certKey + " of user " + userId + (prog == null ? "" : " for program " + prog));
		this.userId = userId;
		this.prog = prog;
		this.certKey = certKey;
	}

	public String getUserId() {
		return userId;
	}

	public String getProg() {
		return prog;
	}

	public String getCertKey() {
		return certKey;
	}

	public void setCertKey(String certKey) {
		this.certKey = certKey;
	}

	/**
	 * @return the id of the message that tells the user why the certification fails
	 */
	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}
}
