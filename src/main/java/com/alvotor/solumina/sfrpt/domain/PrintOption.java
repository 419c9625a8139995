/*
 * Holds one report print option: a key made of report id and option key, a name, a Boolean flag,
 * and the user, time and last action of its latest update. There are only plain getters and
 * setters. The two constructors differ only in whether the option name is supplied.
 */
package com.alvotor.solumina.sfrpt.domain;

import java.io.Serializable;
import java.util.Date;

public class PrintOption implements Serializable {

	private PrintOptionId id;
	private String optionName;
	/**
	 * A Boolean object, so it can be null as well as true or false; unboxing a null into a boolean
	 * throws a NullPointerException.
	 */
	private Boolean optionFlag;
	private String updtUserid;
	/**
	 * The Date is stored and returned as given, without a copy, so changes made through either
	 * reference are shared.
	 */
	private Date timeStamp;
	private String lastAction;

	public PrintOption() {
	}

	/**
	 * Leaves optionName null.
	 */
	public PrintOption(PrintOptionId id,
			Boolean optionFlag, String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.optionFlag = optionFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public PrintOption(PrintOptionId id,
			String optionName, Boolean optionFlag, String updtUserid,
			Date timeStamp, String lastAction) {
		this.id = id;
		this.optionName = optionName;
		this.optionFlag = optionFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public PrintOptionId getId() {
		return this.id;
	}

	public void setId(PrintOptionId id) {
		this.id = id;
	}

	public String getOptionName() {
		return this.optionName;
	}

	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}

	public Boolean getOptionFlag() {
		return this.optionFlag;
	}

	public void setOptionFlag(Boolean optionFlag) {
		this.optionFlag = optionFlag;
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
