package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

/**
 * Composite key of an OrderDescSecGrp row (SFWID_ORDER_DESC_SEC_GRP): the order number and the
 * security group granted on the order.
 */
public class OrderDescSecGrpId implements Serializable {

	/**
	 * This is fixed at 1. Changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String orderNo;
	private String securityGroup;

	public OrderDescSecGrpId() {
	}

	public OrderDescSecGrpId(String orderNo, String securityGroup) {
		this.orderNo = orderNo;
		this.securityGroup = securityGroup;
	}

	public String getOrderNo() {
		return this.orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getSecurityGroup() {
		return this.securityGroup;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}

	/**
	 * Two ids are equal when all fields match, a null matching only null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof OrderDescSecGrpId)) {
			return false;
		}
		OrderDescSecGrpId castOther = (OrderDescSecGrpId) other;
		return ((this.getOrderNo() == castOther.getOrderNo()) || (this.getOrderNo() != null && this.getOrderNo().equals(castOther.getOrderNo())))
				&& ((this.getSecurityGroup() == castOther.getSecurityGroup()) || (this.getSecurityGroup() != null && this.getSecurityGroup().equals(castOther.getSecurityGroup())));
	}

	/**
	 * Uses the same fields as equals, a null field adding 0.
	 */
	@Override
	public int hashCode() {
		// With both fields null the hash is 37 * (37 * 17) = 23273. Order matters: orderNo "A"
		// alone gives 25678, securityGroup "A" alone gives 23338.
		int result = 17;
		result = 37 * result + (getOrderNo() == null ? 0 : getOrderNo().hashCode());
		result = 37 * result + (getSecurityGroup() == null ? 0 : getSecurityGroup().hashCode());
		return result;
	}
}
