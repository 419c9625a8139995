/*
 * Describes one printer: its id, an obsolete flag, a status, a document count, an optional
 * description, audit values and five collections of related records. The collections start empty
 * and are stored, returned and replaced as whole sets, with no checks on their contents.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PrinterDef implements Serializable {

	// Fields

	private String printerId;

	/**
	 * A Boolean, so it may be null as well as true or false, and callers that test it must handle
	 * null before unboxing.
	 */
	private Boolean obsolete;

	private String status;

	/**
	 * A BigDecimal with no range check here, held exactly as set.
	 */
	private BigDecimal docCount;

	private String printerDesc;

	private String updtUserid;

	private Date timeStamp;

	/**
	 * Each set is raw and starts empty with capacity 0, so its getter returns an empty set rather
	 * than null until a null set is passed in.
	 */
	private Set printerPropertyDefs = new HashSet(0);

	private Set copyRequestses = new HashSet(0);

	private Set printerServerXrefs = new HashSet(0);

	/**
	 * This set and the next are independent collections, and adding to one does not change the
	 * other or any record they point to.
	 */
	private Set printerEquivXrefsForAltPrinterId = new HashSet(0);

	private Set printerEquivXrefsForPrinterId = new HashSet(0);

	// Constructors

	/** default constructor */
	public PrinterDef() {
	}

	/** minimal constructor */
	public PrinterDef(String printerId, Boolean obsolete, String status,
			BigDecimal docCount, String updtUserid, Date timeStamp) {
		// Leaves printerDesc null and keeps all five sets at their empty defaults.
		this.printerId = printerId;
		this.obsolete = obsolete;
		this.status = status;
		this.docCount = docCount;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/** full constructor */
	public PrinterDef(String printerId, Boolean obsolete, String status,
			BigDecimal docCount, String printerDesc, String updtUserid,
			Date timeStamp, Set printerPropertyDefs,
			Set copyRequestses, Set printerServerXrefs,
			Set printerEquivXrefsForAltPrinterId,
			Set printerEquivXrefsForPrinterId) {
		// Stores the five passed sets by reference, so later changes the caller makes to them show
		// up here.
		this.printerId = printerId;
		this.obsolete = obsolete;
		this.status = status;
		this.docCount = docCount;
		this.printerDesc = printerDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.printerPropertyDefs = printerPropertyDefs;
		this.copyRequestses = copyRequestses;
		this.printerServerXrefs = printerServerXrefs;
		this.printerEquivXrefsForAltPrinterId = printerEquivXrefsForAltPrinterId;
		this.printerEquivXrefsForPrinterId = printerEquivXrefsForPrinterId;
	}

	// Property accessors

	public String getPrinterId() {
		return this.printerId;
	}

	public void setPrinterId(String printerId) {
		this.printerId = printerId;
	}

	public Boolean getObsolete() {
		return this.obsolete;
	}

	public void setObsolete(Boolean obsolete) {
		this.obsolete = obsolete;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigDecimal getDocCount() {
		return this.docCount;
	}

	public void setDocCount(BigDecimal docCount) {
		this.docCount = docCount;
	}

	public String getPrinterDesc() {
		return this.printerDesc;
	}

	public void setPrinterDesc(String printerDesc) {
		this.printerDesc = printerDesc;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * Returns the live set, so callers can add or remove entries directly.
	 */
	public Set getPrinterPropertyDefs() {
		return this.printerPropertyDefs;
	}

	public void setPrinterPropertyDefs(Set printerPropertyDefs) {
		this.printerPropertyDefs = printerPropertyDefs;
	}

	public Set getCopyRequestses() {
		return this.copyRequestses;
	}

	public void setCopyRequestses(Set copyRequestses) {
		this.copyRequestses = copyRequestses;
	}

	public Set getPrinterServerXrefs() {
		return this.printerServerXrefs;
	}

	public void setPrinterServerXrefs(Set printerServerXrefs) {
		this.printerServerXrefs = printerServerXrefs;
	}

	public Set getPrinterEquivXrefsForAltPrinterId() {
		return this.printerEquivXrefsForAltPrinterId;
	}

	public void setPrinterEquivXrefsForAltPrinterId(
			Set printerEquivXrefsForAltPrinterId) {
		this.printerEquivXrefsForAltPrinterId = printerEquivXrefsForAltPrinterId;
	}

	public Set getPrinterEquivXrefsForPrinterId() {
		return this.printerEquivXrefsForPrinterId;
	}

	public void setPrinterEquivXrefsForPrinterId(
			Set printerEquivXrefsForPrinterId) {
		this.printerEquivXrefsForPrinterId = printerEquivXrefsForPrinterId;
	}

}
