package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;

/**
 * One sub assembly row of a unit's as-worked bill of material: the installed unit's part, serial
 * and lot numbers, its depth below the top unit, its status and whether a hold is shown for it. The
 * query fills the numbers from column aliases of the same names (PART_NO fills partNo); the service
 * sets the rest.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "To display the as-worked bill of material of a unit")
public class UnitAsWorkedBomModel extends BaseResponseModel {

	private static final long serialVersionUID = 1L;

	private String partNo;

	private String serialNo;

	/**
	 * When null, NON_NULL leaves lotNo out of the JSON, so clients must read a missing key as no
	 * value.
	 */
	private String lotNo;

	/**
	 * Level of the sub assembly below the unit asked for.
	 */
	private BigDecimal subAssemblyDepth;

	private String unitStatus;

	/**
	 * A primitive, so it is always written, as false when unset, unlike the null strings that
	 * NON_NULL drops.
	 */
	private boolean holdExist;

	public String getPartNo() {
		return partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getLotNo() {
		return lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public BigDecimal getSubAssemblyDepth() {
		return subAssemblyDepth;
	}

	public void setSubAssemblyDepth(BigDecimal subAssemblyDepth) {
		this.subAssemblyDepth = subAssemblyDepth;
	}

	public String getUnitStatus() {
		return unitStatus;
	}

	public void setUnitStatus(String unitStatus) {
		this.unitStatus = unitStatus;
	}

	public boolean isHoldExist() {
		return holdExist;
	}

	public void setHoldExist(boolean holdExist) {
		this.holdExist = holdExist;
	}
}
