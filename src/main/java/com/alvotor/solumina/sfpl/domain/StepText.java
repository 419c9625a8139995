/*
 * Holds one text entry of a step: a StepTextId key, a link to the StepDesc, audit fields, the body
 * as a JDBC Clob and two raw Set collections of related objects. Both sets start as empty
 * HashSets, so getters return non-null until the full constructor or a setter replaces them. The
 * four-argument constructor keeps those empty sets and leaves lastAction and text null.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.sql.Clob;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class StepText implements Serializable {

	/**
	 * No serialVersionUID is declared, so the JVM computes one from the class shape and any change
	 * to its fields or methods changes it.
	 */
	private StepTextId id;
	private StepDesc stepDesc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Reading the body goes through Clob methods such as getSubString or getCharacterStream, which
	 * can throw SQLException.
	 */
	private Clob text;
	/**
	 * Raw Set without a type parameter, so the compiler does not check what element type is
	 * stored; initial capacity 0 keeps empty sets small.
	 */
	private Set htrefStepTexts = new HashSet(0);
	private Set stepTextSubvars = new HashSet(0);

	public StepText() {
	}

	public StepText(StepTextId id, StepDesc stepDesc, String updtUserid, Date timeStamp) {
		this.id = id;
		this.stepDesc = stepDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/**
	 * Stores the passed sets as given rather than the empty defaults; passing null makes the
	 * matching getter return null.
	 */
	public StepText(StepTextId id, StepDesc stepDesc, String updtUserid, Date timeStamp, String lastAction, Clob text, Set htrefStepTexts, Set stepTextSubvars) {
		this.id = id;
		this.stepDesc = stepDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.text = text;
		this.htrefStepTexts = htrefStepTexts;
		this.stepTextSubvars = stepTextSubvars;
	}

	public StepTextId getId() {
		return this.id;
	}

	public void setId(StepTextId id) {
		this.id = id;
	}

	public StepDesc getStepDesc() {
		return this.stepDesc;
	}

	public void setStepDesc(StepDesc stepDesc) {
		this.stepDesc = stepDesc;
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

	public Clob getText() {
		return this.text;
	}

	public void setText(Clob text) {
		this.text = text;
	}

	public Set getHtrefStepTexts() {
		return this.htrefStepTexts;
	}

	public void setHtrefStepTexts(Set htrefStepTexts) {
		this.htrefStepTexts = htrefStepTexts;
	}

	public Set getStepTextSubvars() {
		return this.stepTextSubvars;
	}

	public void setStepTextSubvars(Set stepTextSubvars) {
		this.stepTextSubvars = stepTextSubvars;
	}

}
