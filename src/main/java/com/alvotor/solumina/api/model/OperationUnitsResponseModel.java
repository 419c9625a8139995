/*
 * Describes one serial or lot unit at an operation: its IDs and numbers, its statuses, and whether
 * it is the current unit. It extends the shared response base class, and Jackson serializes its
 * fields in alphabetical order.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.validation.constraints.Size;

/**
 * Null strings are dropped from the output, and the remaining properties are sorted by name
 * instead of by declaration order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(alphabetic = true)
public class OperationUnitsResponseModel extends BaseResponseModel {
	private static final long serialVersionUID = -1787552919120389892L;

	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String serialId;

	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String serialNo;

	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String lotId;

	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String lotNo;

	/**
	 * Both status fields allow up to 20 characters, half the limit of the ID and number fields.
	 */
	@Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String serialOperStatus;

	@Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String serialStatus;

	/**
	 * As a primitive, this flag defaults to false and is never null, so the NON_NULL rule never
	 * removes it from the output.
	 */
	private boolean isCurrentUnit;

	public String getSerialId() {
		return serialId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getLotId() {
		return lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public String getLotNo() {
		return lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public String getSerialOperStatus() {
		return serialOperStatus;
	}

	public void setSerialOperStatus(String serialOperStatus) {
		this.serialOperStatus = serialOperStatus;
	}

	public String getSerialStatus() {
		return serialStatus;
	}

	public void setSerialStatus(String serialStatus) {
		this.serialStatus = serialStatus;
	}

	/**
	 * Jackson drops the "get" prefix, so this flag appears in JSON as "isCurrentUnit".
	 */
	public boolean getIsCurrentUnit() {
		return isCurrentUnit;
	}

	public void setIsCurrentUnit(boolean isCurrentUnit) {
		this.isCurrentUnit = isCurrentUnit;
	}
}
