package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.IUser;

/**
 * This class implements the IUser interface.
 */
public class UserImpl implements IUser {
	
	/**
	 * {@inheritDoc}
	 */
	public String getUserName(String userId) {
		// Always returns null, so callers that append the name must skip null.
		return null;
	}
}
