/*
 * Serializable data holder keyed by the numeric weRule value, carrying a description, an obsolete
 * flag and the updating user, timestamp and last action; it has no behaviour beyond getters and
 * setters.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WeRuleDef implements Serializable {

	/**
	 * A BigDecimal, so equals depends on scale: 1 and 1.0 are not equal under equals, while
	 * compareTo treats them as the same.
	 */
	private BigDecimal weRule;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Boxed and possibly null; nothing here treats null as false.
	 */
	private Boolean obsoleteRecordFlag;
	private String weRuleDesc;

	public WeRuleDef() {
	}

	/**
	 * Leaves obsoleteRecordFlag and weRuleDesc null; use the six-argument constructor or the
	 * setters when those values are known.
	 */
	public WeRuleDef(BigDecimal weRule, String updtUserid, Date timeStamp,
			String lastAction) {
		this.weRule = weRule;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public WeRuleDef(BigDecimal weRule, String updtUserid, Date timeStamp,
			String lastAction, Boolean obsoleteRecordFlag, String weRuleDesc) {
		this.weRule = weRule;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.weRuleDesc = weRuleDesc;
	}

	public BigDecimal getWeRule() {
		return this.weRule;
	}

	public void setWeRule(BigDecimal weRule) {
		this.weRule = weRule;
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

	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getWeRuleDesc() {
		return this.weRuleDesc;
	}

	public void setWeRuleDesc(String weRuleDesc) {
		this.weRuleDesc = weRuleDesc;
	}

}
