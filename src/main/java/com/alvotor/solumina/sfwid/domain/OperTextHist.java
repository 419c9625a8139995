/*
 * Holds one history record for operation text. The four hist* fields describe the history entry
 * itself: its id, user, time and action. The remaining eleven fields include the same four key
 * values that OperTextId groups (order id, oper key, step key, text type), stored flat, plus
 * update details and the text. Lombok generates every getter, setter and the empty constructor. No
 * equals or hashCode is declared, so two records compare by identity even when every field
 * matches.
 */
package com.alvotor.solumina.sfwid.domain;

import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/*******************************************************************************
 * History of OperText
 ******************************************************************************/
@Getter
@Setter
@NoArgsConstructor
public class OperTextHist implements java.io.Serializable {

	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String histAltId;
	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String textType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String altId;
	private BigDecimal altCount;
	/**
	 * Held as a java.sql.Clob rather than a String, so reading the text goes through the Clob API,
	 * such as getSubString or getCharacterStream.
	 */
	private Clob text;

	/**
	 * Fills only the history fields; the eleven remaining fields stay null until set through the
	 * Lombok setters.
	 */
	public OperTextHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	public OperTextHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String histAltId, String orderId, BigDecimal operKey, BigDecimal stepKey, String textType,
			String updtUserid, Date timeStamp, String lastAction, String altId, BigDecimal altCount, Clob text) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.histAltId = histAltId;
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.textType = textType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.altId = altId;
		this.altCount = altCount;
		this.text = text;
	}

}
