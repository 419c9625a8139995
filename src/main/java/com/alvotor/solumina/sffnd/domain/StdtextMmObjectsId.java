package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

/**
 * Composite key of two strings. equals and hashCode both use exactly these two fields, so a change
 * to either field changes the key's identity and must not happen while it sits in a hash-based
 * collection.
 */
public class StdtextMmObjectsId implements Serializable {

	private String stdtextObjectId;
	private String objectDatColId;

	/**
	 * Constructor.
	 */
	public StdtextMmObjectsId() {
	}
	/**
	 * Constructor with argument.
	 */
	public StdtextMmObjectsId(String ucfStdtextObjectIdParam, String ucfObjectDatColIdParam) {
    	// Stored as given; null parts are allowed and are handled by equals and hashCode.
    	this.stdtextObjectId = ucfStdtextObjectIdParam;
    	this.objectDatColId = ucfObjectDatColIdParam;
    }

	/**
	 * Gets the stdtextObjectId.
	 * 
	 * @return Returns the stdtextObjectId.
	 */

	public String getStdtextObjectId() {
		return this.stdtextObjectId;
	}

	/**
	 * Sets the stdtextObjectId.
	 * 
	 * @param ucfStdtextObjectId
	 *            The stdtextObjectId to set.
	 */
	public void setStdtextObjectId(String ucfStdtextObjectId) {
		this.stdtextObjectId = ucfStdtextObjectId;
	}	
	/**
	 * Gets the objectDatColId.
	 * 
	 * @return Returns the objectDatColId.
	 */

	public String getObjectDatColId() {
		return this.objectDatColId;
	}

	/**
	 * Sets the objectDatColId.
	 * 
	 * @param ucfObjectDatColId
	 *            The objectDatColId to set.
	 */
	public void setObjectDatColId(String ucfObjectDatColId) {
		this.objectDatColId = ucfObjectDatColId;
	}
	/**
	 * Overrided equals method for object comparison.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof StdtextMmObjectsId)) {
			return false;
		}
		StdtextMmObjectsId castOther = (StdtextMmObjectsId) other;
		// Each part matches when both are the same reference, including both null, or both are
		// non-null and equal. One null and one non-null never match, so ("A", null) equals ("A",
		// null) but not ("A", "B").
		return ((this.getStdtextObjectId() == castOther.getStdtextObjectId()) || (this.getStdtextObjectId() != null && castOther.getStdtextObjectId() != null && this.getStdtextObjectId().equals(castOther.getStdtextObjectId())))
				   && ((this.getObjectDatColId() == castOther.getObjectDatColId()) || (this.getObjectDatColId() != null && castOther.getObjectDatColId() != null && this.getObjectDatColId().equals(castOther.getObjectDatColId())));
	}

	/**
	 * Overrided hashCode method.
	 */
	public int hashCode() {
		// Standard 17/37 fold; a null part adds 0. For example, with both parts null the result is
		// 37 * (37 * 17 + 0) + 0 = 23273, which is the same for every all-null key, matching
		// equals.
		int result = 17;
		result = 37 * result + (this.getStdtextObjectId() == null ? 0 : this.getStdtextObjectId().hashCode()); // NOSONAR
		// Below condition added for NPE
		result = 37 * result	+ (this.getObjectDatColId() == null ? 0	: this.getObjectDatColId().hashCode()); // NOSONAR
		return result;
	}

}
