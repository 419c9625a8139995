/*
 * Holds one scheduled delivery for a purchase order line: its composite key, the owning PoLine,
 * the scheduled date and quantity, a ship-to address, and the updating user, timestamp and last
 * action. It is a mutable, serializable bean that is filled either through the constructors or
 * through its setters.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PoDeliverySched implements Serializable{

	/**
	 * Composite key; two schedules with keys holding the same poId, poLineItem and deliveryNo
	 * compare equal through PoDeliverySchedId.equals.
	 */
	private PoDeliverySchedId id;
	private PoLine poLine;
	private Date schedDeliveryDate;
	private BigDecimal schedQty;
	private String shipToAddress;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public PoDeliverySched() {
	}

	/**
	 * Sets every field except shipToAddress, which stays null until setShipToAddress is called.
	 */
	public PoDeliverySched(PoDeliverySchedId id, PoLine poLine,
			Date schedDeliveryDate, BigDecimal schedQty, String updtUserid,
			Date timeStamp, String lastAction) {
		
		this.id = id;
		this.poLine = poLine;
		this.schedDeliveryDate = schedDeliveryDate;
		this.schedQty = schedQty;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public PoDeliverySchedId getId() {
		return this.id;
	}

	public void setId(PoDeliverySchedId id) {
		this.id = id;
	}

	public PoLine getPoLine() {
		return this.poLine;
	}

	public void setPoLine(PoLine poLine) {
		this.poLine = poLine;
	}

	public Date getSchedDeliveryDate() {
		return this.schedDeliveryDate;
	}

	public void setSchedDeliveryDate(Date schedDeliveryDate) {
		this.schedDeliveryDate = schedDeliveryDate;
	}

	public BigDecimal getSchedQty() {
		return this.schedQty;
	}

	public void setSchedQty(BigDecimal schedQty) {
		this.schedQty = schedQty;
	}

	public String getShipToAddress() {
		return this.shipToAddress;
	}

	public void setShipToAddress(String shipToAddress) {
		this.shipToAddress = shipToAddress;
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
