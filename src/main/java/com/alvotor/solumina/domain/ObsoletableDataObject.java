package com.alvotor.solumina.domain;

/**
 * Base for domain objects that can be marked obsolete: the audit fields and user fields of
 * SoluminaDataObject plus the obsolete flag. Equality here covers the obsolete flag, so subclasses
 * that call super.equals compare it as well.
 */
public abstract class ObsoletableDataObject extends SoluminaDataObject {

	private boolean obsolete = false;

	public boolean isObsolete() {
		return obsolete;
	}

	public void setObsolete(boolean obsolete) {
		this.obsolete = obsolete;
	}

	@Override
	public int hashCode() {
		// Only the flag is hashed, matching equals: 1262 when obsolete, 1268 when not.
		return 31 + (obsolete ? 1231 : 1237);
	}

	/**
	 * Null and objects of another class are never equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Uses getClass(), not instanceof, so a subclass never equals its parent class.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		ObsoletableDataObject other = (ObsoletableDataObject) obj;
		return obsolete == other.obsolete;
	}
}
