package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * @hibernate.class table="PRIVS"
 */
public class Privs implements Serializable {

	/**
	 * @hibernate.id column="PRIV" type="string" generator-class="assigned" 
	 */
	public String getPriv() {
		return priv;
	}
	
	/** 
	 * @param priv - the named privilege
	 */
	public void setPriv(String priv) {
		this.priv = priv;
	}

	/**
	 * @hibernate.property column="UPDT_USERID" length="15" not-null="false"
	 */
	public String getUpdtUserid() {
		return updtUserid;
	}
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}
	/**
	 * @hibernate.property column="TIME_STAMP" not-null="false"
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
	/**
	 * @hibernate.property column="PRIV_DESC" length="50" not-null="false"
	 */
	public String getPrivDesc() {
		return privDesc;
	}
	public void setPrivDesc(String privDesc) {
		this.privDesc = privDesc;
	}
	/**
	 * @hibernate.property column="STYPE" length="10" not-null="false"
	 */
	public String getStype() {
		return stype;
	}
	public void setStype(String stype) {
		this.stype = stype;
	}

	/**
	 * Only priv is required; every other column in this table may be null.
	 */
	private String priv;
	private String updtUserid;
	private Date timeStamp;
	private String privDesc;
	private String stype;
}
