/*
 * Holds one record of an identifier, a decimal value and who last changed it, when and by what
 * action, through plain getters and setters that check nothing.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AqlDef implements Serializable {

	private String aqlId;
	/**
	 * Stays null when the four-argument constructor is used; only the five-argument constructor or
	 * setAql fills it.
	 */
	private BigDecimal aql;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public AqlDef() {
	}

	public AqlDef(String aqlId, String updtUserid, Date timeStamp,
			String lastAction) {
		this.aqlId = aqlId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public AqlDef(String aqlId, BigDecimal aql, String updtUserid,
			Date timeStamp, String lastAction) {
		this.aqlId = aqlId;
		this.aql = aql;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getAqlId() {
		return this.aqlId;
	}

	public void setAqlId(String aqlId) {
		this.aqlId = aqlId;
	}

	public BigDecimal getAql() {
		return this.aql;
	}

	public void setAql(BigDecimal aql) {
		this.aql = aql;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that mutates the result
	 * changes this record too.
	 */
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
