/*
 * Holds one record under a composite VariablesId, linking a DcVariableDef and a SerialOperDatCol
 * object with a part number, a part change, a current value, an owp id and audit fields. Besides
 * the id object it has a separate String field, variablesId. The class never derives one from the
 * other, so each must be set on its own. The two constructors differ only in currentValue and
 * owpId. There is no other logic, and equals is not overridden, so compare instances by getId().
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.DcVariableDef;

import java.io.Serializable;
import java.util.Date;

public class Variables implements Serializable {

	private VariablesId id;
	private DcVariableDef dcVariableDef;
	private SerialOperDatCol serialOperDatCol;
	/**
	 * Plain String, distinct from the VariablesId held in id. setId does not update it, and
	 * setVariablesId does not touch id.
	 */
	private String variablesId;
	private String partNo;
	private String partChg;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String currentValue;
	private String owpId;

	public Variables() { /* NOP */ }

	/**
	 * Leaves currentValue and owpId null. Use the eleven-argument constructor or the setters to
	 * fill them.
	 */
	public Variables(
			VariablesId id,
			DcVariableDef dcVariableDef,
			SerialOperDatCol serialOperDatCol,
			String variablesId,
			String partNo,
			String partChg,
			String updtUserid,
			Date timeStamp,
			String lastAction
	) {
		this.id = id;
		this.dcVariableDef = dcVariableDef;
		this.serialOperDatCol = serialOperDatCol;
		this.variablesId = variablesId;
		this.partNo = partNo;
		this.partChg = partChg;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Same as the nine-argument form, with currentValue and owpId appended as the last two
	 * arguments. Many of the arguments are Strings, so their order must match exactly, because the
	 * compiler cannot catch a swap.
	 */
	public Variables(
			VariablesId id,
			DcVariableDef dcVariableDef,
			SerialOperDatCol serialOperDatCol,
			String variablesId,
			String partNo,
			String partChg,
			String updtUserid,
			Date timeStamp,
			String lastAction,
			String currentValue,
			String owpId
	) {
		this.id = id;
		this.dcVariableDef = dcVariableDef;
		this.serialOperDatCol = serialOperDatCol;
		this.variablesId = variablesId;
		this.partNo = partNo;
		this.partChg = partChg;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.currentValue = currentValue;
		this.owpId = owpId;
	}

	public VariablesId getId() {
		return this.id;
	}

	public void setId(VariablesId id) {
		this.id = id;
	}

	public DcVariableDef getDcVariableDef() {
		return this.dcVariableDef;
	}

	public void setDcVariableDef(DcVariableDef dcVariableDef) {
		this.dcVariableDef = dcVariableDef;
	}

	public SerialOperDatCol getSerialOperDatCol() {
		return this.serialOperDatCol;
	}

	public void setSerialOperDatCol(SerialOperDatCol serialOperDatCol) {
		this.serialOperDatCol = serialOperDatCol;
	}

	public String getVariablesId() {
		return this.variablesId;
	}

	public void setVariablesId(String variablesId) {
		this.variablesId = variablesId;
	}

	public String getPartNo() {
		return this.partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getPartChg() {
		return this.partChg;
	}

	public void setPartChg(String partChg) {
		this.partChg = partChg;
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

	public String getCurrentValue() {
		return this.currentValue;
	}

	public void setCurrentValue(String currentValue) {
		this.currentValue = currentValue;
	}

	public String getOwpId() {
		return this.owpId;
	}

	public void setOwpId(String owpId) {
		this.owpId = owpId;
	}

}
