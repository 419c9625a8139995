/*
 * Two-part key naming a printer and an alternate printer, with equality and hashing over both
 * strings in order.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

public class PrinterEquivXrefId implements Serializable {

	// Fields

	private String printerId;

	private String altPrinterId;

	// Constructors

	/** default constructor */
	public PrinterEquivXrefId() {
		
	}

	/** full constructor */
	public PrinterEquivXrefId(String printerId, String altPrinterId) {
		this.printerId = printerId;
		this.altPrinterId = altPrinterId;
	}

	// Property accessors

	public String getPrinterId() {
		return this.printerId;
	}

	public void setPrinterId(String printerId) {
		this.printerId = printerId;
	}

	public String getAltPrinterId() {
		return this.altPrinterId;
	}

	public void setAltPrinterId(String altPrinterId) {
		this.altPrinterId = altPrinterId;
	}

	/**
	 * Order matters: a key for (A, B) is not equal to one for (B, A) unless A equals B.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PrinterEquivXrefId))
			return false;
		PrinterEquivXrefId castOther = (PrinterEquivXrefId) other;

		return ((this.getPrinterId() == castOther.getPrinterId()) || (this
				.getPrinterId() != null
				&& castOther.getPrinterId() != null && this.getPrinterId()
				.equals(castOther.getPrinterId())))
				&& ((this.getAltPrinterId() == castOther.getAltPrinterId()) || (this
						.getAltPrinterId() != null
						&& castOther.getAltPrinterId() != null && this
						.getAltPrinterId().equals(castOther.getAltPrinterId())));
	}

	/**
	 * Expands to 23273 + 37 * hash(printerId) + hash(altPrinterId), with null hashing to 0.
	 * Swapping the two ids usually changes the result because only the first is scaled by 37.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getPrinterId() == null ? 0 : this.getPrinterId().hashCode());
		result = 37
				* result
				+ (getAltPrinterId() == null ? 0 : this.getAltPrinterId()
						.hashCode());
		return result;
	}

}
