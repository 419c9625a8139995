package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

/**
 * @hibernate.class table="PRINTER_PROPERTY_DEF"
 */
public class PrinterPropertyDefId implements Serializable {


	/** 
	 * @return The printer id (printer name) associated with the record
	 * @hibernate.property column="PRINTER_ID" length="255" not-null="true"
	 */
	public String getPrinterId() {
		return this.printerId;
	}

	/**
	 * Sets the printer id (printer name) associated with the record
	 * @param printerId
	 */
	public void setPrinterId(String printerId) {
		this.printerId = printerId;
	}

	/** 
	 * @return The operating system identifier for the associated property
	 * @hibernate.property column="OS_NAME" length="30" not-null="true"
	 */
	public String getOsName() {
		return this.osName;
	}

	/**
	 * Sets the operating system identifier for the associated property
	 * @param osName
	 */
	public void setOsName(String osName) {
		this.osName = osName;
	}


	public PrinterPropertyDefId()
	{

	}


	/** 
	 * 
	 * @param printerId The printer id (printer name) associated with the record
	 * @param osName The operating system identifier for the associated property
	 */
	public PrinterPropertyDefId(String printerId, String osName)
	{
		this.printerId = printerId;
		this.osName = osName;
	}

	/**
	 * Two ids are equal only when printer id and OS name both match; two nulls count as a match,
	 * while null against a value does not.
	 */
	@Override
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		if ( !(other instanceof PrinterPropertyDefId) ) return false;
		PrinterPropertyDefId castOther = (PrinterPropertyDefId) other; 

		return ( (this.getPrinterId()==castOther.getPrinterId()) || ( this.getPrinterId()!=null && castOther.getPrinterId()!=null && this.getPrinterId().equals(castOther.getPrinterId()) ) )
		&& ( (this.getOsName()==castOther.getOsName()) || ( this.getOsName()!=null && castOther.getOsName()!=null && this.getOsName().equals(castOther.getOsName()) ) );
	}

	/**
	 * This must stay consistent with equals, so any field added to equals has to be added here as
	 * well. For example, with both fields null the result is 37 * (37 * 17 + 0) + 0 = 23273.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + ( getPrinterId() == null ? 0 : this.getPrinterId().hashCode() );
		result = 37 * result + ( getOsName() == null ? 0 : this.getOsName().hashCode() );
		return result;
	}  


	/**
	 * Changing either field after the id has been placed in a hash-based set or map changes its
	 * hash code, and the entry can then no longer be found.
	 */
	private String printerId;
	private String osName;

}
