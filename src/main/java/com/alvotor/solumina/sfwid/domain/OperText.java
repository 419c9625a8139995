/*
 * Holds the text attached to an operation: an OperTextId key, references to AlterationDesc,
 * OperDesc and a DiscItem, a java.sql.Clob holding the text, update audit fields and two Sets of
 * related objects. It is filled through two constructors or setters and has no behaviour of its
 * own beyond holding these references.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sfqa.domain.DiscItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class OperText implements Serializable {

	private OperTextId id;
	private AlterationDesc alterationDesc;
	private OperDesc operDesc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private BigDecimal altCount;
	/**
	 * A java.sql.Clob is a handle to character data, not a String; callers read its contents
	 * through the Clob API.
	 */
	private Clob text;
	private DiscItem discItem;
	/**
	 * Raw Sets with no element type, so the compiler does not check what goes in them and readers
	 * must cast. They start as empty HashSets, so objects built with the no-argument or
	 * four-argument constructor never return null from these getters.
	 */
	private Set htrefWidOperTexts = new HashSet(0);
	private Set operTextSubvars = new HashSet(0);

	public OperText() {
	}

	public OperText(OperTextId id, OperDesc operDesc, String updtUserid, Date timeStamp) {
		this.id = id;
		this.operDesc = operDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/**
	 * Replaces both Sets with the references passed in, so a null argument makes the matching
	 * getter return null, and later changes to the caller's Set show through this object.
	 */
	public OperText(OperTextId id, AlterationDesc alterationDesc, OperDesc operDesc, String updtUserid,
			Date timeStamp, String lastAction, BigDecimal altCount, Clob text, DiscItem discItem,
			Set htrefWidOperTexts, Set operTextSubvars) {
		this.id = id;
		this.alterationDesc = alterationDesc;
		this.operDesc = operDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.altCount = altCount;
		this.text = text;
		this.discItem = discItem;
		this.htrefWidOperTexts = htrefWidOperTexts;
		this.operTextSubvars = operTextSubvars;
	}

	public OperTextId getId() {
		return this.id;
	}

	public void setId(OperTextId id) {
		this.id = id;
	}

	public AlterationDesc getAlterationDesc() {
		return this.alterationDesc;
	}

	public void setAlterationDesc(AlterationDesc alterationDesc) {
		this.alterationDesc = alterationDesc;
	}

	public OperDesc getOperDesc() {
		return this.operDesc;
	}

	public void setOperDesc(OperDesc operDesc) {
		this.operDesc = operDesc;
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

	public BigDecimal getAltCount() {
		return this.altCount;
	}

	public void setAltCount(BigDecimal altCount) {
		this.altCount = altCount;
	}

	public Clob getText() {
		return this.text;
	}

	public void setText(Clob text) {
		this.text = text;
	}

	public DiscItem getDiscItem() {
		return this.discItem;
	}

	public void setDiscItem(DiscItem discItem) {
		this.discItem = discItem;
	}

	/**
	 * Returns the stored Set itself, not a copy; adding to or removing from it changes this
	 * object's contents.
	 */
	public Set getHtrefWidOperTexts() {
		return this.htrefWidOperTexts;
	}

	public void setHtrefWidOperTexts(Set htrefWidOperTexts) {
		this.htrefWidOperTexts = htrefWidOperTexts;
	}

	public Set getOperTextSubvars() {
		return this.operTextSubvars;
	}

	public void setOperTextSubvars(Set operTextSubvars) {
		this.operTextSubvars = operTextSubvars;
	}

}
