/*
 * A Program with a user id and that user's certification programs, kept in a map keyed by each
 * UserCertProgram's getKey value. getUserCertProgram returns null for an unknown key.
 */
package com.alvotor.solumina.sffnd.program;

import com.alvotor.solumina.sffnd.certification.UserCertProgram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserProgram extends Program {

	private static final long serialVersionUID = -4383920385249963611L;

	private String userId;
	private Map<String,UserCertProgram> userCertPrograms = new HashMap<String, UserCertProgram>();

	public String getUserId() {
		return userId;
	}

	public UserCertProgram getUserCertProgram(String certKey) {
		return userCertPrograms.get(certKey);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Returns a new list on each call, in the map's unspecified order; changing the list leaves
	 * the map unchanged.
	 */
	public List<UserCertProgram> getUserCertPrograms() {
		ArrayList<UserCertProgram> result = new ArrayList<UserCertProgram>(userCertPrograms.size());
		for (Iterator<UserCertProgram> i = userCertPrograms.values().iterator(); i.hasNext();) {
			result.add(i.next());
		}
		return result;
	}

	/**
	 * Replaces all entries; items sharing a key keep the later one, and a null list throws after
	 * the clear.
	 */
	public void setUserCertPrograms(List<UserCertProgram> userCertPrograms) {
		this.userCertPrograms.clear();
		for (UserCertProgram p : userCertPrograms) {
			this.userCertPrograms.put(p.getKey(), p);
		}
	}

}
