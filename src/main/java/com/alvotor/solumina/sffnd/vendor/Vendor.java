package com.alvotor.solumina.sffnd.vendor;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

/**
 * Row for one vendor, keyed by the vendor id, with the vendor name; the obsolete state comes from
 * ObsoletableObject.
 */
public class Vendor extends ObsoletableObject implements Serializable {

	private static final long serialVersionUID = -892723338049442008L;
	private String vendor;
	/**
	 * The DAO inserts while this is null and updates once it is set, so only a row read back from
	 * the store should carry a timestamp.
	 */
	private Date updateTimestamp = null;
	private String updateUserId = null;
	private String lastAction;
	private String vendorName;


	/**
	 * Leaves every field null, the key and timestamp included, so until set this row counts as new
	 * to the DAO.
	 */
	public Vendor() {

	}

	/**
	 * @param vendor the string representing the <code>Vendor</code>
	 */
	public Vendor(String vendor) {
		this.vendor = vendor;
	}

	/**
	 * @param vendor the string representing the <code>Vendor</code>
	 * @param vendorName the vendor name
	 * @param isObsolete whether the record is obsolete
	 */
	public Vendor(String vendor, String vendorName, boolean isObsolete) {
		this.vendor = vendor;
		this.vendorName = vendorName;
		// The obsolete state is kept by ObsoletableObject and set through its method.
		setObsolete(isObsolete);
	}

	/**
	 * Returns the vendor.
	 * @return String
	 */
	public String getVendor() {
		return vendor;
	}

	/**
	 * Sets the vendor.
	 * @param vendor The vendor to set
	 */
	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	/**
	 * Returns the vendorName.
	 * @return String
	 */
	public String getVendorName() {
		return vendorName;
	}

	/**
	 * Sets the vendorName.
	 * @param vendorName The vendorName to set
	 */
	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	/**
	 * Updates the values of this Vendor object with the values contained in the specified Vendor object.
	 *
	 * @param newVendorValues the Vendor object containing new values
	 *
	 */
	public void updateWithValuesFrom(Vendor newVendorValues) {
		// Copies only the vendor name and obsolete flag. The vendor id, lastAction and
		// updateTimestamp are untouched, so a stored row is still updated. A null argument throws
		// NullPointerException.
		setVendorName(newVendorValues.getVendorName());
		setObsoleteRecordFlag(newVendorValues.getObsoleteRecordFlag());
		// The caller is recorded as the updater even when no value actually changed.
		setUpdateUserId( ContextUtil.getUsername() );
	}

	@Override
	public Date getUpdateTimestamp() {
		return updateTimestamp;
	}

	@Override
	public void setUpdateTimestamp(Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	@Override
	public String getUpdateUserId() {
		return updateUserId;
	}

	@Override
	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

}
