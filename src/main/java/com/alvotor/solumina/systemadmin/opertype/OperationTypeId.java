package com.alvotor.solumina.systemadmin.opertype;

import java.io.Serializable;

/**
 * <p>
 * Value object which exactly defines an operation type
 * </p>
 */
public class OperationTypeId implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * the operation type
	 */
	private final String id;

	/**
	 * Constructs the id of the operation type
	 * 
	 * @param id
	 */
	public OperationTypeId(String id) {
		this.id = id;
	}

	/**
	 * Gets the operation type
	 * 
	 * @return the operation type
	 */
	public String getId() {
		return id;
	}

	@Override
	public int hashCode() {
		// Agrees with equals: a null id hashes to 31, so ids built with null are equal and share a
		// bucket.
		return 31 + ((id == null) ? 0 : id.hashCode());
	}

	/**
	 * Equal to an id of the same class with the same operation type.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// An exact class match rather than instanceof, so a subclass instance never equals an
		// OperationTypeId and equals stays symmetric.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		OperationTypeId other = (OperationTypeId) obj;
		return (id == null) ? other.id == null : id.equals(other.id);
	}

	@Override
	public String toString() {
		return "Operation Type[" + id + "]";
	}
}
