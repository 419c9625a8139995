/*
 * Engineering BOM entry bean holding a composite EngBomId key, audit fields, a find number, a
 * BigDecimal quantity, a data-source string and a raw set of related records. Values pass through
 * the constructors and setters unchanged, with no validation.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * EngBom entity.
 */
public class EngBom implements Serializable {

	// Fields

	private EngBomId id;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String findNo;
	private BigDecimal qty;
	private String datasource;
	/**
	 * Raw Set with no element type, so the compiler checks nothing added to it and readers must
	 * cast elements; it starts empty, so default and minimal construction never leave it null.
	 */
	private Set engBomRefDeses = new HashSet(0);

	// Constructors

	/** default constructor */
	public EngBom() {
	}

	/** minimal constructor */
	public EngBom(EngBomId id, String updtUserid, Date timeStamp, String lastAction) {
		// findNo, qty and datasource stay null, and engBomRefDeses stays empty.
		this.id = id;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/** full constructor */
	public EngBom(EngBomId id, String updtUserid, Date timeStamp, String lastAction, String findNo, BigDecimal qty, String datasource,
	        Set engBomRefDeses) {
		this.id = id;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.findNo = findNo;
		this.qty = qty;
		this.datasource = datasource;
		this.engBomRefDeses = engBomRefDeses;
	}

	// Property accessors
	public EngBomId getId() {
		return this.id;
	}

	public void setId(EngBomId id) {
		this.id = id;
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

	public String getFindNo() {
		return this.findNo;
	}

	public void setFindNo(String findNo) {
		this.findNo = findNo;
	}

	public BigDecimal getQty() {
		// Quantity is null after default or minimal construction; BigDecimal keeps scale, so
		// equals treats 2.50 and 2.5 as different while compareTo treats them as equal.
		return this.qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public String getDatasource() {
		return this.datasource;
	}

	public void setDatasource(String datasource) {
		this.datasource = datasource;
	}

	public Set getEngBomRefDeses() {
		// Returns the live raw set; elements added through it change this entry and are not
		// type-checked.
		return this.engBomRefDeses;
	}

	public void setEngBomRefDeses(Set engBomRefDeses) {
		this.engBomRefDeses = engBomRefDeses;
	}

}
