package com.alvotor.solumina.sfwid.domain;

import java.util.Date;

/**
 * This data transfer object holds information about the tool details.
 */
public class ToolInformation {
	private String toolId;
	private String toolNumber;
	private String toolChange;
	private String toolSerialNumber;
	private Date toolExpirationDate;
	private String oldOrderId;
	private String oldSerialId;
	private String oldLotId;
	/**
	 * Keys are typed Number rather than BigDecimal, so any numeric subtype may be stored; callers
	 * comparing them must not rely on equals across types.
	 */
	private Number oldOperationKey;
	private Number oldStepKey;

	/**
	 * Returns Tool Number
	 * 
	 * @return toolNumber
	 */
	public String getToolNumber() {
		return toolNumber;
	}

	/**
	 * Set Tool Number
	 * 
	 * @param toolNumber
	 */
	public void setToolNumber(String toolNumber) {
		this.toolNumber = toolNumber;
	}

	/**
	 * Returns Tool Change
	 * 
	 * @return toolChange
	 */
	public String getToolChange() {
		return toolChange;
	}

	/**
	 * Set Tool Change
	 * 
	 * @param toolChange
	 */
	public void setToolChange(String toolChange) {
		this.toolChange = toolChange;
	}

	/**
	 * Returns Tool Serial Number
	 * 
	 * @return toolSerialNumber
	 */
	public String getToolSerialNumber() {
		return toolSerialNumber;
	}

	/**
	 * Set Tool Serial Number
	 * 
	 * @param toolSerialNumber
	 */
	public void setToolSerialNumber(String toolSerialNumber) {
		this.toolSerialNumber = toolSerialNumber;
	}

	/**
	 * Returns Tool Expiration Date
	 * 
	 * @return toolExpirationDate
	 */
	public Date getToolExpirationDate() {
		return toolExpirationDate;
	}

	/**
	 * Set Tool Expiration Date
	 * 
	 * @param toolExpirationDate
	 */
	public void setToolExpirationDate(Date toolExpirationDate) {
		this.toolExpirationDate = toolExpirationDate;
	}

	/**
	 * Returns Old Order Id
	 * 
	 * @return oldOrderId
	 */
	public String getOldOrderId() {
		return oldOrderId;
	}

	/**
	 * Set Old Order Id
	 * 
	 * @param oldOrderId
	 */
	public void setOldOrderId(String oldOrderId) {
		this.oldOrderId = oldOrderId;
	}

	/**
	 * Returns Old Serial Id
	 * 
	 * @return oldSerialId
	 */
	public String getOldSerialId() {
		return oldSerialId;
	}

	/**
	 * Set Old Serial Id
	 * 
	 * @param oldSerialId
	 */
	public void setOldSerialId(String oldSerialId) {
		this.oldSerialId = oldSerialId;
	}

	/**
	 * Returns Old Lot Id
	 * 
	 * @return oldLotId
	 */
	public String getOldLotId() {
		return oldLotId;
	}

	/**
	 * Set Old Lot Id
	 * 
	 * @param oldLotId
	 */
	public void setOldLotId(String oldLotId) {
		this.oldLotId = oldLotId;
	}

	/**
	 * Returns Old Operation Key
	 * 
	 * @return oldOperationKey
	 */
	public Number getOldOperationKey() {
		return oldOperationKey;
	}

	/**
	 * Set Old Operation Key
	 * 
	 * @param oldOperationKey
	 */
	public void setOldOperationKey(Number oldOperationKey) {
		this.oldOperationKey = oldOperationKey;
	}

	public Number getOldStepKey() {
		return oldStepKey;
	}

	/**
	 * Set Old Step Key
	 * 
	 * @param oldStepKey
	 */
	public void setOldStepKey(Number oldStepKey) {
		this.oldStepKey = oldStepKey;
	}

	/**
	 * Returns Tool Id
	 * 
	 * @return toolId
	 */
	public String getToolId() {
		return toolId;
	}

	/**
	 * Set Tool Id
	 * 
	 * @param toolId
	 */
	public void setToolId(String toolId) {
		this.toolId = toolId;
	}
}
