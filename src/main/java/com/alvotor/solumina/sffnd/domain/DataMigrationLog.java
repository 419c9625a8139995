/*
 * Plain data holder for one migration log row, with a no-argument constructor and a getter and
 * setter for each field. It has no checks, defaults or derived values, so every field keeps
 * whatever the caller last set.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sffnd.application.IDataMigrationRecord;

import java.io.Serializable;
import java.sql.Clob;
import java.util.Date;

/**
 * One data migration log row: a plan export or import run, the file it used, the plan key it
 * worked on (ref1 to ref4 of the table named in tableName), its status (IN PROCESS, SUCCESS or
 * FAILED) and the text of its log. Keyed by dmlogId.
 */
public class DataMigrationLog implements Serializable, IDataMigrationRecord {

	/**
	 * Fixed serial form version; keep it in step with the field list whenever a change makes older
	 * serialized rows unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A primitive, so a row whose key was never set reports 0 rather than null.
	 */
	private long dmlogId;
	private String direction;
	private String fileName;
	private String tableName;
	/**
	 * Which of the four refs are filled depends on the table in tableName; nothing here checks
	 * that, so unused ones stay null.
	 */
	private String ref1;
	private String ref2;
	private String ref3;
	private String ref4;
	private String userid;
	/**
	 * Any string is accepted, and this class does not enforce the status values.
	 */
	private String status;
	/**
	 * The Date getters and setters pass the same Date object, not a copy, so changing a returned
	 * Date changes this row.
	 */
	private Date startDate;
	private Date endDate;
	/**
	 * A JDBC Clob handle, not a String; the text is read through it, and JDBC keeps such a handle
	 * valid only for the transaction it was created in.
	 */
	private Clob logText;
	/**
	 * Audit fields, kept apart from userid, startDate and endDate; this class fills none of them
	 * itself.
	 */
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public DataMigrationLog() {
	}

	public long getDmlogId() {
		return this.dmlogId;
	}

	public void setDmlogId(long dmlogId) {
		this.dmlogId = dmlogId;
	}

	/**
	 * EXPORT or IMPORT.
	 */
	public String getDirection() {
		return this.direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getTableName() {
		return this.tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getRef1() {
		return this.ref1;
	}

	public void setRef1(String ref1) {
		this.ref1 = ref1;
	}

	public String getRef2() {
		return this.ref2;
	}

	public void setRef2(String ref2) {
		this.ref2 = ref2;
	}

	public String getRef3() {
		return this.ref3;
	}

	public void setRef3(String ref3) {
		this.ref3 = ref3;
	}

	public String getRef4() {
		return this.ref4;
	}

	public void setRef4(String ref4) {
		this.ref4 = ref4;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Clob getLogText() {
		return this.logText;
	}

	public void setLogText(Clob logText) {
		this.logText = logText;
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
