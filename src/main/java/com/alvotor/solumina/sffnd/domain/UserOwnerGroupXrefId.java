package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite key of a user to owner group link: the user id and the owner group key.
 */
public class UserOwnerGroupXrefId implements Serializable {

	/** Serial version ID */
	private static final long serialVersionUID = 1L;

	/** user ID */
	private String userid;

	/** owner group key */
	private BigDecimal ownerGroupKey;

	/**
	 * Default constructor; every part stays null until set.
	 */
	public UserOwnerGroupXrefId() {
	}

	/**
	 * Constructor taking every part of the key.
	 * @param userid user ID
	 * @param ownerGroupKey owner group key
	 */
	public UserOwnerGroupXrefId(String userid, BigDecimal ownerGroupKey) {
		this.userid = userid;
		this.ownerGroupKey = ownerGroupKey;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public BigDecimal getOwnerGroupKey() {
		return this.ownerGroupKey;
	}

	/**
	 * Do not change a part while this key is held in a hashed collection, because its hash changes
	 * with it.
	 */
	public void setOwnerGroupKey(BigDecimal ownerGroupKey) {
		this.ownerGroupKey = ownerGroupKey;
	}

	/**
	 * Each part matches when both are null or both are equal; a null part never matches a
	 * non-null one.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof UserOwnerGroupXrefId)) {
			return false;
		}
		UserOwnerGroupXrefId castOther = (UserOwnerGroupXrefId) other;
		// BigDecimal.equals also compares scale, so owner group keys 1 and 1.0 make unequal keys;
		// one scale must be used for the same group.
		return ((this.getUserid() == castOther.getUserid()) || (this.getUserid() != null
					&& castOther.getUserid() != null && this.getUserid().equals(castOther.getUserid())))
				&& ((this.getOwnerGroupKey() == castOther.getOwnerGroupKey()) || (this.getOwnerGroupKey() != null
					&& castOther.getOwnerGroupKey() != null && this.getOwnerGroupKey().equals(castOther.getOwnerGroupKey())));
	}

	/**
	 * Uses the same parts as equals, in the same order, with null as 0.
	 */
	@Override
	public int hashCode() {
		// BigDecimal.hashCode also depends on scale, which keeps this in step with equals above.
		// Both parts null gives 23273.
		int result = 17;
		result = 37 * result + (getUserid() == null ? 0 : this.getUserid().hashCode());
		result = 37 * result + (getOwnerGroupKey() == null ? 0 : this.getOwnerGroupKey().hashCode());
		return result;
	}

}
