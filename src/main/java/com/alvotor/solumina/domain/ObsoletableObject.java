/*
 * Keeps a Y/N obsolete flag on domain objects and normalizes every write, so the stored value is
 * "Y" only for a case-insensitive "Y" and "N" for anything else, including null.
 */
package com.alvotor.solumina.domain;

public abstract class ObsoletableObject extends DomainObject {
	
	
	
	private String obsoleteRecordFlag = "N";

	public String getObsoleteRecordFlag() {
		if (null == obsoleteRecordFlag) {
			obsoleteRecordFlag = "N";
		}
		return obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(String obsoleteRecordFlag) {
		if (null == obsoleteRecordFlag) {
			obsoleteRecordFlag = "N";
		} else if ("Y".equalsIgnoreCase(obsoleteRecordFlag)){
			obsoleteRecordFlag = "Y";
		} else {
			obsoleteRecordFlag = "N";
		}
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}
	
	/**
	 * Compares exactly against "Y". A null field is reset to "N" and reported as not obsolete.
	 */
	public boolean isObsolete() {
		if (null == obsoleteRecordFlag) {
			obsoleteRecordFlag = "N";
		} else if ("Y".equals(obsoleteRecordFlag)){
			return true;
		}

		return false;
	}
	
	public void setObsolete(boolean obsolete) {
		if (obsolete == true) {
			this.setObsoleteRecordFlag("Y");
		} else {
			this.setObsoleteRecordFlag("N");
		}
	}
	
	
}
