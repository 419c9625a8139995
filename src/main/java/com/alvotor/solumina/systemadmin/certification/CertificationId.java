package com.alvotor.solumina.systemadmin.certification;

import java.io.Serializable;

/**
 * <p>
 * Value object which exactly defines a certification
 * </p>
 */
public class CertificationId implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * the certification
	 */
	private final String certificateName;

	/**
	 * Constructs the id of the certification
	 * 
	 * @param certificateName
	 */
	public CertificationId(String certificateName) {
		this.certificateName = certificateName;
	}

	/**
	 * Gets the certification
	 * 
	 * @return the certification
	 */
	public String getCertificateName() {
		return certificateName;
	}

	@Override
	public int hashCode() {
		// A null name hashes to 31, the same as equals treats it: two ids with null names are
		// equal and share a hash.
		return 31 + ((certificateName == null) ? 0 : certificateName.hashCode());
	}

	/**
	 * Equal to an id of the same class with the same certification.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// getClass rather than instanceof, so a subclass instance never equals a plain id and
		// equals stays symmetric.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		CertificationId other = (CertificationId) obj;
		return (certificateName == null) ? other.certificateName == null : certificateName.equals(other.certificateName);
	}

	@Override
	public String toString() {
		return "Certification[" + certificateName + "]";
	}
}
