package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * @hibernate.class table="PRINTER_SERVER_XREF"
 */
public class PrinterServerXref implements Serializable
{


	/** 
	 * @return the id of the print server record (contains the printers and printer servers ids)
	 * @hibernate.id type="com.alvotor.solumina.sfcore.domain.PrinterServerXrefId" access="field" 
	 * @hibernate.generator class="assigned"
	 * @hibernate.column name="SERVER_ID" length="255"
	 * @hibernate.column name="PRINTER_ID" length="255"
	 */  
	public PrinterServerXrefId getId() {
		return this.id;
	}

	
	/** 
	 * @param id the id of the print server record (contains the printers and printer servers ids)
	 */
	public void setId(PrinterServerXrefId id) {
		this.id = id;
	}

	/** 
	 * @return the {@link PrinterDef} in this association
	 * @hibernate.many-to-one class="com.alvotor.solumina.sfcore.domain.PrinterDef" 
	 * fetch="select" not-null="true" 
	 * insert="false" update="false" 
	 * @hibernate.column name="PRINTER_ID" length="255"  
	 */
	public PrinterDef getPrinterDef() {
		// The printer is mapped as read-only (insert and update are false), so PRINTER_ID is
		// written only through the id; changing this reference alone does not change the stored
		// key.
		return this.printerDef;
	}

	/** 
	 * @param printerDef the {@link PrinterDef} for this association
	 */
	public void setPrinterDef(PrinterDef printerDef) {
		this.printerDef = printerDef;
	}

	
	/** 
	 * @return the {@link PrintServerDef} in this association 
	 * @hibernate.many-to-one class="com.alvotor.solumina.sfcore.domain.PrintServerDef" 
	 * fetch="select" not-null="true"
	 * insert="false" update="false"  
	 * @hibernate.column name="SERVER_ID" length="255" 
	 */
	public PrintServerDef getPrintServerDef() {
		// Like the printer reference, this one is read-only; the SERVER_ID column is written only
		// from the id.
		return this.printServerDef;
	}
	
	/** 
	 * @param printServerDef the {@link PrintServerDef} for this association
	 */
	public void setPrintServerDef(PrintServerDef printServerDef) {
		this.printServerDef = printServerDef;
	}
	
	/** 
	 * @return the userid of the user associated with the last update
	 * @hibernate.property column="UPDT_USERID" length="15"
	 */
	public String getUpdtUserid() {
		return this.updtUserid;
	}
	
	/** 
	 * @param updtUserid the userid of the user associated with the last update
	 */
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}
	
	/**
	 * @return the date and time this record was last updated
	 * @hibernate.property column="TIME_STAMP" 
	 */
	public Date getTimeStamp() {
		return this.timeStamp;
	}
	
	/** 
	 * @param timeStamp the date and time this record was last updated
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * This no-argument constructor is needed by Hibernate to build instances when loading rows.
	 */
	public PrinterServerXref()
	{
		
	}

	/**
	 * The caller must make the id's server and printer ids agree with the two references passed
	 * here; nothing in the constructor enforces this.
	 */
	public PrinterServerXref(PrinterServerXrefId id, PrinterDef printerDef, PrintServerDef printServerDef, String updtUserid, Date timeStamp)
	{
		this.id = id;
		this.printerDef = printerDef;
		this.printServerDef = printServerDef;
		this.updtUserid	= updtUserid;
		this.timeStamp = timeStamp;
	}
	
	/**
	 * The id is assigned, not generated, so it has to be set before the record is saved.
	 */
	private PrinterServerXrefId id;
	private PrinterDef printerDef;
	private PrintServerDef printServerDef;
	private String updtUserid;
	private Date timeStamp;
}
