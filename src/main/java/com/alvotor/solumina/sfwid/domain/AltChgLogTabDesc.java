package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable data holder with eight key-column and eight ref-column name slots, all plain
 * Strings that may each be null.
 */
public class AltChgLogTabDesc implements Serializable {
	private String tableName;

	private String description;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	private String keyColumn1;

	private String keyColumn2;

	private String keyColumn3;

	private String keyColumn4;

	private String keyColumn5;

	private String keyColumn6;

	private String keyColumn7;

	private String keyColumn8;

	private String refColumn1;

	private String refColumn2;

	private String refColumn3;

	private String refColumn4;

	private String refColumn5;

	private String refColumn6;

	private String refColumn7;

	private String refColumn8;

	public AltChgLogTabDesc() {
	}

	/**
	 * Short form: description and all sixteen key and ref column fields are left null.
	 */
	public AltChgLogTabDesc(String tableName, String updtUserid, Date timeStamp, String lastAction) {
		super();
		this.tableName = tableName;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * All 21 arguments after the Date are Strings. Positions decide meaning: description, user id,
	 * then the Date, last action, keyColumn1 to keyColumn8, and refColumn1 to refColumn8. A
	 * swapped pair still compiles and is silently stored in the wrong field.
	 */
	public AltChgLogTabDesc(String tableName, String description, String updtUserid, Date timeStamp, String lastAction,
			String keyColumn1, String keyColumn2, String keyColumn3, String keyColumn4, String keyColumn5,
			String keyColumn6, String keyColumn7, String keyColumn8, String refColumn1, String refColumn2,
			String refColumn3, String refColumn4, String refColumn5, String refColumn6, String refColumn7,
			String refColumn8) {
		super();
		this.tableName = tableName;
		this.description = description;
		this.updtUserid = updtUserid;
		// Keeps the caller's Date reference, not a copy.
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.keyColumn1 = keyColumn1;
		this.keyColumn2 = keyColumn2;
		this.keyColumn3 = keyColumn3;
		this.keyColumn4 = keyColumn4;
		this.keyColumn5 = keyColumn5;
		this.keyColumn6 = keyColumn6;
		this.keyColumn7 = keyColumn7;
		this.keyColumn8 = keyColumn8;
		this.refColumn1 = refColumn1;
		this.refColumn2 = refColumn2;
		this.refColumn3 = refColumn3;
		this.refColumn4 = refColumn4;
		this.refColumn5 = refColumn5;
		this.refColumn6 = refColumn6;
		this.refColumn7 = refColumn7;
		this.refColumn8 = refColumn8;
	}

	/**
	 * @return the tableName
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * @param tableName
	 *                  the tableName to set
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *                    the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the updtUserid
	 */
	public String getUpdtUserid() {
		return updtUserid;
	}

	/**
	 * @param updtUserid
	 *                   the updtUserid to set
	 */
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * @return the timeStamp
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}

	/**
	 * @param timeStamp
	 *                  the timeStamp to set
	 */
	public void setTimeStamp(Date timeStamp) {
		// Stores the given Date reference directly, so later changes to that Date object change
		// this value too.
		this.timeStamp = timeStamp;
	}

	/**
	 * @return the lastAction
	 */
	public String getLastAction() {
		return lastAction;
	}

	/**
	 * @param lastAction
	 *                   the lastAction to set
	 */
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	/**
	 * @return the keyColumn1
	 */
	public String getKeyColumn1() {
		return keyColumn1;
	}

	/**
	 * @param keyColumn1
	 *                   the keyColumn1 to set
	 */
	public void setKeyColumn1(String keyColumn1) {
		this.keyColumn1 = keyColumn1;
	}

	/**
	 * @return the keyColumn2
	 */
	public String getKeyColumn2() {
		return keyColumn2;
	}

	/**
	 * @param keyColumn2
	 *                   the keyColumn2 to set
	 */
	public void setKeyColumn2(String keyColumn2) {
		this.keyColumn2 = keyColumn2;
	}

	/**
	 * @return the keyColumn3
	 */
	public String getKeyColumn3() {
		return keyColumn3;
	}

	/**
	 * @param keyColumn3
	 *                   the keyColumn3 to set
	 */
	public void setKeyColumn3(String keyColumn3) {
		this.keyColumn3 = keyColumn3;
	}

	/**
	 * @return the keyColumn4
	 */
	public String getKeyColumn4() {
		return keyColumn4;
	}

	/**
	 * @param keyColumn4
	 *                   the keyColumn4 to set
	 */
	public void setKeyColumn4(String keyColumn4) {
		this.keyColumn4 = keyColumn4;
	}

	/**
	 * @return the keyColumn5
	 */
	public String getKeyColumn5() {
		return keyColumn5;
	}

	/**
	 * @param keyColumn5
	 *                   the keyColumn5 to set
	 */
	public void setKeyColumn5(String keyColumn5) {
		this.keyColumn5 = keyColumn5;
	}

	/**
	 * @return the keyColumn6
	 */
	public String getKeyColumn6() {
		return keyColumn6;
	}

	/**
	 * @param keyColumn6
	 *                   the keyColumn6 to set
	 */
	public void setKeyColumn6(String keyColumn6) {
		this.keyColumn6 = keyColumn6;
	}

	/**
	 * @return the keyColumn7
	 */
	public String getKeyColumn7() {
		return keyColumn7;
	}

	/**
	 * @param keyColumn7
	 *                   the keyColumn7 to set
	 */
	public void setKeyColumn7(String keyColumn7) {
		this.keyColumn7 = keyColumn7;
	}

	/**
	 * @return the keyColumn8
	 */
	public String getKeyColumn8() {
		return keyColumn8;
	}

	/**
	 * @param keyColumn8
	 *                   the keyColumn8 to set
	 */
	public void setKeyColumn8(String keyColumn8) {
		this.keyColumn8 = keyColumn8;
	}

	/**
	 * @return the refColumn1
	 */
	public String getRefColumn1() {
		return refColumn1;
	}

	/**
	 * @param refColumn1
	 *                   the refColumn1 to set
	 */
	public void setRefColumn1(String refColumn1) {
		this.refColumn1 = refColumn1;
	}

	/**
	 * @return the refColumn2
	 */
	public String getRefColumn2() {
		return refColumn2;
	}

	/**
	 * @param refColumn2
	 *                   the refColumn2 to set
	 */
	public void setRefColumn2(String refColumn2) {
		this.refColumn2 = refColumn2;
	}

	/**
	 * @return the refColumn3
	 */
	public String getRefColumn3() {
		return refColumn3;
	}

	/**
	 * @param refColumn3
	 *                   the refColumn3 to set
	 */
	public void setRefColumn3(String refColumn3) {
		this.refColumn3 = refColumn3;
	}

	/**
	 * @return the refColumn4
	 */
	public String getRefColumn4() {
		return refColumn4;
	}

	/**
	 * @param refColumn4
	 *                   the refColumn4 to set
	 */
	public void setRefColumn4(String refColumn4) {
		this.refColumn4 = refColumn4;
	}

	/**
	 * @return the refColumn5
	 */
	public String getRefColumn5() {
		return refColumn5;
	}

	/**
	 * @param refColumn5
	 *                   the refColumn5 to set
	 */
	public void setRefColumn5(String refColumn5) {
		this.refColumn5 = refColumn5;
	}

	/**
	 * @return the refColumn6
	 */
	public String getRefColumn6() {
		return refColumn6;
	}

	/**
	 * @param refColumn6
	 *                   the refColumn6 to set
	 */
	public void setRefColumn6(String refColumn6) {
		this.refColumn6 = refColumn6;
	}

	/**
	 * @return the refColumn7
	 */
	public String getRefColumn7() {
		return refColumn7;
	}

	/**
	 * @param refColumn7
	 *                   the refColumn7 to set
	 */
	public void setRefColumn7(String refColumn7) {
		this.refColumn7 = refColumn7;
	}

	/**
	 * @return the refColumn8
	 */
	public String getRefColumn8() {
		return refColumn8;
	}

	/**
	 * @param refColumn8
	 *                   the refColumn8 to set
	 */
	public void setRefColumn8(String refColumn8) {
		this.refColumn8 = refColumn8;
	}

}
