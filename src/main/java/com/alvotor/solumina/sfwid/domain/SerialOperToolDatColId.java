/*
 * Serves as a seven-part composite key: orderId, operKey, stepKey, lotId, serialId, asgndToolId
 * and toolDatColId. equals and hashCode both read every field through the getters, so two keys
 * match, and hash alike, exactly when each pair of fields is either both null or equal. The
 * setters make the key mutable, so it must not change while it is stored in a HashMap or HashSet,
 * or that collection can no longer find it.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SerialOperToolDatColId  implements Serializable {

	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String lotId;
	private String serialId;
	private String asgndToolId;
	private String toolDatColId;

	/**
	 * Leaves all seven fields null; such keys all compare equal to each other.
	 */
	public SerialOperToolDatColId() {
	}
 
	/**
	 * The arguments are positional and five of them are Strings, so mixing up, for example, lotId
	 * and serialId still compiles.
	 */
	public SerialOperToolDatColId(String orderId, BigDecimal operKey, BigDecimal stepKey, String lotId,
			String serialId, String asgndToolId, String toolDatColId) {
		super();
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.lotId = lotId;
		this.serialId = serialId;
		this.asgndToolId = asgndToolId;
		this.toolDatColId = toolDatColId;
	}



	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public BigDecimal getOperKey() {
		return this.operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	public BigDecimal getStepKey() {
		return this.stepKey;
	}

	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
	}

	public String getLotId() {
		return this.lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public String getSerialId() {
		return this.serialId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	public String getAsgndToolId() {
		return this.asgndToolId;
	}

	public void setAsgndToolId(String asgndToolId) {
		this.asgndToolId = asgndToolId;
	}

	public String getToolDatColId() {
		return this.toolDatColId;
	}

	public void setToolDatColId(String toolDatColId) {
		this.toolDatColId = toolDatColId;
	}

	@Override
	public boolean equals(Object other) {
		// The same-reference test returns early. In the per-field checks below, the == test also
		// covers the case where both values are null.
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof also accepts subclass instances, and it rejects null on its own.
		if (!(other instanceof SerialOperToolDatColId))
			return false;
		SerialOperToolDatColId castOther = (SerialOperToolDatColId) other;

		// Each field pair matches when both values are null or equal. operKey and stepKey use
		// BigDecimal.equals, which is scale-sensitive, so keys holding 5 and 5.0 are not equal.
		return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && castOther.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this.getOperKey().equals(castOther.getOperKey())))
				&& ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this.getStepKey().equals(castOther.getStepKey())))
				&& ((this.getLotId() == castOther.getLotId()) || (this.getLotId() != null && castOther.getLotId() != null && this.getLotId().equals(castOther.getLotId())))
				&& ((this.getSerialId() == castOther.getSerialId()) || (this.getSerialId() != null && castOther.getSerialId() != null && this.getSerialId().equals(castOther.getSerialId())))
				&& ((this.getAsgndToolId() == castOther.getAsgndToolId()) || (this.getAsgndToolId() != null && castOther.getAsgndToolId() != null && this.getAsgndToolId().equals(castOther.getAsgndToolId())))
				&& ((this.getToolDatColId() == castOther.getToolDatColId()) || (this.getToolDatColId() != null && castOther.getToolDatColId() != null && this.getToolDatColId().equals(castOther.getToolDatColId())));
	}

	@Override
	public int hashCode() {
		// Starts at 17 and folds in each field as 37 * result + its hash, with null adding 0, in
		// the same field order as equals. int overflow wraps silently; an all-null key gives 17 *
		// 37^7 wrapped to -1065792035.
		int result = 17;

		result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
		result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
		result = 37 * result + (getLotId() == null ? 0 : this.getLotId().hashCode());
		result = 37 * result + (getSerialId() == null ? 0 : this.getSerialId().hashCode());
		result = 37 * result + (getAsgndToolId() == null ? 0 : this.getAsgndToolId().hashCode());
		result = 37 * result + (getToolDatColId() == null ? 0 : this.getToolDatColId().hashCode());
		return result;
	}

}
