/*
 * Mutable holder for one implementation entry with a type, a number and a description, each set
 * through change methods. equals and hashCode use only the number and type, ignoring letter case,
 * so the description plays no part in equality.
 */
package com.alvotor.solumina.planning.ecn.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.planning.ecn.EcnChangeImplType;

public class EcnChangeImplTypeImpl implements EcnChangeImplType {

	private String implementationType;

	private String implementationNo;

	/**
	 * Because implementationDesc is left out of equals and hashCode, changing it does not move an
	 * entry within a hash-based set.
	 */
	private String implementationDesc;

	/**
	 * @return the implementationType
	 */
	@Override
	public String getImplementationType() {
		return implementationType;
	}

	@Override
	public void changeImplementationType(String implementationType) {
		this.implementationType = implementationType;
	}

	/**
	 * @return the implementationNo
	 */
	@Override
	public String getImplementationNo() {
		return implementationNo;
	}

	@Override
	public void changeImplementationNo(String implementationNo) {
		this.implementationNo = implementationNo;
	}

	/**
	 * @return the implementationDesc
	 */
	@Override
	public String getImplementationDesc() {
		return implementationDesc;
	}

	@Override
	public void changeImplementationDesc(String implementationDesc) {
		this.implementationDesc = implementationDesc;
	}

	/**
	 * Case-insensitive hashing of the fields that equals compares ignoring case; values differing
	 * only in letter case compare equal and land in the same hash bucket.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + SoluminaUtils.hashCodeIgnoreCase(implementationNo);
		result = prime * result + SoluminaUtils.hashCodeIgnoreCase(implementationType);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// This is an exact class comparison, so a subclass instance never equals an instance of
		// this class.
		if (getClass() != obj.getClass()) {
			return false;
		}
		EcnChangeImplTypeImpl other = (EcnChangeImplTypeImpl) obj;
		// Null matches only null. For example, number "W12" with type "ORDER" equals number "w12"
		// with type "order" whatever their descriptions.
		if (implementationNo == null) {
			if (other.implementationNo != null) {
				return false;
			}
		} else if (!implementationNo.equalsIgnoreCase(other.implementationNo)) {
			return false;
		}
		if (implementationType == null) {
			if (other.implementationType != null) {
				return false;
			}
		} else if (!implementationType.equalsIgnoreCase(other.implementationType)) {
			return false;
		}
		return true;
	}

}
