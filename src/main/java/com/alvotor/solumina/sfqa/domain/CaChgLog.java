/*
 * Holds one change-log record as a plain serializable bean: every field is set either through the
 * all-argument constructor or through its setter, and read back by the matching getter, with no
 * checks or conversions in between. Equality is Object identity, since equals and hashCode are not
 * overridden.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One change log row of a corrective action (SFQA_CA_CHG_LOG): the table and key values of the changed
 * row, the column with its old and new value (or text), and the order of the change.
 */
@SuppressWarnings("serial")
public class CaChgLog implements Serializable {

	private String chgLogId;
	private String caId;
	private String tableName;
	/**
	 * Up to five key values name the changed row; nothing here requires that they be filled in
	 * order or that unused ones be null.
	 */
	private String keyValue1;
	private String keyValue2;
	private String keyValue3;
	private String keyValue4;
	private String keyValue5;
	private String columnName;
	/**
	 * The old/new value pair and the old/new text pair are kept side by side; the class does not
	 * decide which pair a change uses, so readers should check both.
	 */
	private String oldValue;
	private String newValue;
	/**
	 * BigDecimal keeps the exact value and scale, so compare sequences with compareTo: equals
	 * treats 2 and 2.0 as different.
	 */
	private BigDecimal changeSeq;
	private String oldText;
	private String newText;
	private String logAction;
	private String updtUserid;
	/**
	 * The Date is stored and returned as the same reference, so changing that Date object
	 * elsewhere changes this record too.
	 */
	private Date timeStamp;
	private String lastAction;

	/**
	 * Leaves every field null, so a record built this way has a null changeSeq and timeStamp until
	 * they are set.
	 */
	public CaChgLog() {
	}

	/**
	 * Arguments are assigned in declaration order; most are String, so two swapped arguments (say
	 * keyValue1 and keyValue2) still compile and land in the wrong fields.
	 */
	public CaChgLog(String chgLogId, String caId, String tableName, String keyValue1, String keyValue2,
			String keyValue3, String keyValue4, String keyValue5, String columnName, String oldValue, String newValue,
			BigDecimal changeSeq, String oldText, String newText, String logAction, String updtUserid, Date timeStamp,
			String lastAction) {
		this.chgLogId = chgLogId;
		this.caId = caId;
		this.tableName = tableName;
		this.keyValue1 = keyValue1;
		this.keyValue2 = keyValue2;
		this.keyValue3 = keyValue3;
		this.keyValue4 = keyValue4;
		this.keyValue5 = keyValue5;
		this.columnName = columnName;
		this.oldValue = oldValue;
		this.newValue = newValue;
		this.changeSeq = changeSeq;
		this.oldText = oldText;
		this.newText = newText;
		this.logAction = logAction;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getChgLogId() {
		return this.chgLogId;
	}

	public void setChgLogId(String chgLogId) {
		this.chgLogId = chgLogId;
	}

	public String getCaId() {
		return this.caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
	}

	public String getTableName() {
		return this.tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getKeyValue1() {
		return this.keyValue1;
	}

	public void setKeyValue1(String keyValue1) {
		this.keyValue1 = keyValue1;
	}

	public String getKeyValue2() {
		return this.keyValue2;
	}

	public void setKeyValue2(String keyValue2) {
		this.keyValue2 = keyValue2;
	}

	public String getKeyValue3() {
		return this.keyValue3;
	}

	public void setKeyValue3(String keyValue3) {
		this.keyValue3 = keyValue3;
	}

	public String getKeyValue4() {
		return this.keyValue4;
	}

	public void setKeyValue4(String keyValue4) {
		this.keyValue4 = keyValue4;
	}

	public String getKeyValue5() {
		return this.keyValue5;
	}

	public void setKeyValue5(String keyValue5) {
		this.keyValue5 = keyValue5;
	}

	public String getColumnName() {
		return this.columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getOldValue() {
		return this.oldValue;
	}

	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	public String getNewValue() {
		return this.newValue;
	}

	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}

	public BigDecimal getChangeSeq() {
		return this.changeSeq;
	}

	public void setChangeSeq(BigDecimal changeSeq) {
		this.changeSeq = changeSeq;
	}

	public String getOldText() {
		return this.oldText;
	}

	public void setOldText(String oldText) {
		this.oldText = oldText;
	}

	public String getNewText() {
		return this.newText;
	}

	public void setNewText(String newText) {
		this.newText = newText;
	}

	public String getLogAction() {
		return this.logAction;
	}

	public void setLogAction(String logAction) {
		this.logAction = logAction;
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

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

}
