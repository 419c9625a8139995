/*
 * Serializable bean for one row identified by an OrderEmbeddedControlsId. It carries reference and
 * type strings, operation and step numbers, and three BigDecimal ranker values. The key-only
 * constructor lets a caller create the identity first and fill the remaining fields through
 * setters.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping members changes it, and instances serialized before the change stop
 * deserializing.
 */
public class OrderEmbeddedControls implements Serializable {
	/**
	 * Equality and hashing live in the id class; this class keeps Object's reference equality.
	 */
	private OrderEmbeddedControlsId id;
	private String refId;
	private String tagType;
	private String operNo;
	private String stepNo;
	/**
	 * The three rankers are only stored here; nothing in this class compares or sorts by them.
	 */
	private BigDecimal buyoffRanker;
	private BigDecimal execRanker;
	private BigDecimal stepRanker;
	private String textType;

	public OrderEmbeddedControls() {
	}

	/**
	 * Sets only the key; the eight other fields stay null until set.
	 */
	public OrderEmbeddedControls(OrderEmbeddedControlsId id) {
		this.id = id;
	}

	public OrderEmbeddedControls(OrderEmbeddedControlsId id, String refId, String tagType, String operNo, String stepNo,
			BigDecimal buyoffRanker, BigDecimal execRanker, BigDecimal stepRanker, String textType) {
		this.id = id;
		this.refId = refId;
		this.tagType = tagType;
		this.operNo = operNo;
		this.stepNo = stepNo;
		this.buyoffRanker = buyoffRanker;
		this.execRanker = execRanker;
		this.stepRanker = stepRanker;
		this.textType = textType;
	}

	public OrderEmbeddedControlsId getId() {
		return this.id;
	}

	public void setId(OrderEmbeddedControlsId id) {
		this.id = id;
	}

	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getTagType() {
		return this.tagType;
	}

	public void setTagType(String tagType) {
		this.tagType = tagType;
	}

	public String getOperNo() {
		return this.operNo;
	}

	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}

	public String getStepNo() {
		return this.stepNo;
	}

	public void setStepNo(String stepNo) {
		this.stepNo = stepNo;
	}

	public BigDecimal getBuyoffRanker() {
		return this.buyoffRanker;
	}

	public void setBuyoffRanker(BigDecimal buyoffRanker) {
		this.buyoffRanker = buyoffRanker;
	}

	public BigDecimal getExecRanker() {
		return this.execRanker;
	}

	public void setExecRanker(BigDecimal execRanker) {
		this.execRanker = execRanker;
	}

	public BigDecimal getStepRanker() {
		return this.stepRanker;
	}

	public void setStepRanker(BigDecimal stepRanker) {
		this.stepRanker = stepRanker;
	}

	public String getTextType() {
		return this.textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}
}
