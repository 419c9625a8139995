package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * @hibernate.class table="PRINTER_PROPERTY_DEF"
 */
public class PrinterPropertyDef implements Serializable
{
	/**
	 * 
	 * @return the printer's name and OS name that identify the record
	 */
	public PrinterPropertyDefId getId() {
		return id;
	}

	/**
	 * 
	 * @param id the printer's name and OS name that identify the record
	 */
	public void setId(PrinterPropertyDefId id) {
		this.id = id;
	}

	
	/**
	 * 
	 * @return The PrinterDef associated with this property
	 */
	public PrinterDef getPrinterDef() {
		return printerDef;
	}
	/**
	 * Set the PrinterDef parent for this property.  
	 * @param printerDef
	 */
	public void setPrinterDef(PrinterDef printerDef) {
		this.printerDef = printerDef;
	}

	/**
	 * @return The name of the property as displayed in the user interface
	 * @hibernate.property column="UI_NAME" length="30" not-null="true"
	 */
	public String getUiName() {
		return uiName;
	}

	
	/**
	 * 
	 * @param uiName The name of the property as displayed in the user interface
	 */
	public void setUiName(String uiName) {
		this.uiName = uiName;
	}

	
	/**
	 * 1=Enabled, 0=Not Enabled
	 */
	public Boolean getId_1() {
		return enabled;
	}

	
	/**
	 * Set enabled to "1" to enable this property in the user interface; set to "0" to disable it.
	 * @param enabled
	 */
	public void setId_1(Boolean enabled) {
		this.enabled = enabled;
	}

	
	/**
	 * 1=Visible, 0=Not Visible
	 * @hibernate.property column="IS_VISIBLE" not-null="true"
	 */
	public Boolean getUi() {
		return visible;
	}

	/**
	 * Set visible to "1" to display this property in the user interface; set to "0" to hide it.
	 * @param visible
	 */
	public void setUi(Boolean visible) {
		this.visible = visible;
	}


	/**
	 * The value of the property that will be displayed in the user interface
	 * @hibernate.property column="UI_VALUE" length="30" not-null="true"
	 */
	public String getUiValue() {
		return uiValue;
	}

	
	/**
	 * The value of the property that will be displayed in the user interface
	 * @param uiValue
	 */
	public void setUiValue(String uiValue) {
		this.uiValue = uiValue;
	}

	
	/**
	 * The value of the property (the command line parameter needed) when the print request is sent to the operating system.
	 * @hibernate.property column="OS_VALUE" length="30" not-null="true"
	 */
	public String getOsValue() {
		return osValue;
	}

	
	/**
	 * The value of the property (the command line parameter needed) when the print request is sent to the operating system.
	 * @param osValue
	 */
	public void setOsValue(String osValue) {
		this.osValue = osValue;
	}

	/**
	 * @return The userid of the user associated with the last update
	 * @hibernate.property column="UPDT_USERID" length="15"
	 */
	public String getUpdtUserid() {
		return updtUserid;
	}

	/**
	 * 
	 * @param updtUserid The userid of the user associated with the last update
	 */
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * @return The date & time this record was last updated
	 * @hibernate.property column="TIME_STAMP"
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}

	/**
	 * 
	 * @param timeStamp The date and time this record was last updated
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * Hibernate builds instances through this no-argument constructor before filling the fields,
	 * so it must stay even though nothing in this class calls it.
	 */
	public PrinterPropertyDef()
	{

	}

	/**
	 * Every field is assigned straight from the arguments with no checks, so null values are kept
	 * here and rejected only by the database where the mapping says not-null.
	 */
	public PrinterPropertyDef(PrinterPropertyDefId id, PrinterDef printerDef, String uiName, Boolean enabled, Boolean visible, String uiValue, String osValue, String updtUserid, Date timeStamp)
	{
		this.id = id;
		this.printerDef = printerDef;
		this.uiName = uiName;
		this.enabled	= enabled;
		this.visible = visible;
		this.uiValue = uiValue;
		this.osValue = osValue;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/**
	 * The id holds both key columns, so a record is identified by printer and OS name together,
	 * not by the printer alone.
	 */
	private PrinterPropertyDefId id; 
	/**
	 * The PrinterDef reference is set by the caller and is not checked against the printer id held
	 * in the key.
	 */
	private PrinterDef printerDef;
	private String uiName; 
	private Boolean enabled;  
	private Boolean visible;
	private String uiValue; 
	private String osValue;
	private String updtUserid; 
	private Date timeStamp;

}
