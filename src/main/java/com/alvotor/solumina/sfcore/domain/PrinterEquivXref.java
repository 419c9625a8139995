/*
 * Records one equivalence between two printers: a composite key, a reference to each printer, a
 * rank, an obsolete flag, three numeric time values, a substitution flag and audit values. It has
 * no equals or hashCode of its own, so instances compare by identity, and key-based equality lives
 * in the id class.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PrinterEquivXref implements Serializable {

	// Fields

	private PrinterEquivXrefId id;

	/**
	 * Nothing here checks that these two printers match the ids inside id, so callers must keep
	 * the key and the references in step.
	 */
	private PrinterDef printerDefByPrinterId;

	private PrinterDef printerDefByAltPrinterId;

	private BigDecimal rank;

	private Boolean obsolete;

	/**
	 * The three times are BigDecimal values with no unit, range or null checks here.
	 */
	private BigDecimal offlineTime;

	private BigDecimal busyTime;

	private BigDecimal oopTime;

	/**
	 * A Boolean that stays null unless it is set.
	 */
	private Boolean substAny;

	private String updtUserid;

	private Date timeStamp;

	// Constructors

	/** default constructor */
	public PrinterEquivXref() {
	}

	/** full constructor */
	public PrinterEquivXref(PrinterEquivXrefId id,
			PrinterDef printerDefByPrinterId,
			PrinterDef printerDefByAltPrinterId, BigDecimal rank,
			Boolean obsolete, BigDecimal offlineTime, BigDecimal busyTime,
			BigDecimal oopTime, Boolean substAny, String updtUserid,
			Date timeStamp) {
		// The only constructor besides the default one takes every field, while the default one
		// leaves them all null.
		this.id = id;
		this.printerDefByPrinterId = printerDefByPrinterId;
		this.printerDefByAltPrinterId = printerDefByAltPrinterId;
		this.rank = rank;
		this.obsolete = obsolete;
		this.offlineTime = offlineTime;
		this.busyTime = busyTime;
		this.oopTime = oopTime;
		this.substAny = substAny;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	// Property accessors

	public PrinterEquivXrefId getId() {
		return this.id;
	}

	public void setId(PrinterEquivXrefId id) {
		this.id = id;
	}

	public PrinterDef getPrinterDefByPrinterId() {
		return this.printerDefByPrinterId;
	}

	public void setPrinterDefByPrinterId(PrinterDef printerDefByPrinterId) {
		this.printerDefByPrinterId = printerDefByPrinterId;
	}

	public PrinterDef getPrinterDefByAltPrinterId() {
		return this.printerDefByAltPrinterId;
	}

	/**
	 * Replacing this reference does not update id, so both should be changed together.
	 */
	public void setPrinterDefByAltPrinterId(
			PrinterDef printerDefByAltPrinterId) {
		this.printerDefByAltPrinterId = printerDefByAltPrinterId;
	}

	public BigDecimal getRank() {
		return this.rank;
	}

	public void setRank(BigDecimal rank) {
		this.rank = rank;
	}

	public Boolean getObsolete() {
		return this.obsolete;
	}

	public void setObsolete(Boolean obsolete) {
		this.obsolete = obsolete;
	}

	public BigDecimal getOfflineTime() {
		return this.offlineTime;
	}

	public void setOfflineTime(BigDecimal offlineTime) {
		this.offlineTime = offlineTime;
	}

	public BigDecimal getBusyTime() {
		return this.busyTime;
	}

	public void setBusyTime(BigDecimal busyTime) {
		this.busyTime = busyTime;
	}

	public BigDecimal getOopTime() {
		return this.oopTime;
	}

	public void setOopTime(BigDecimal oopTime) {
		this.oopTime = oopTime;
	}

	public Boolean getSubstAny() {
		return this.substAny;
	}

	public void setSubstAny(Boolean substAny) {
		this.substAny = substAny;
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

}
