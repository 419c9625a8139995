/*
 * Mutable JSON bean for one crew assignment on an order operation: order and operation numbers, a
 * start date and assigned hours, filled through setters. Null fields are omitted and the rest are
 * written in alphabetical property order.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Size;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(alphabetic = true)
public class CrewAssignmentModel extends BaseResponseModel {

	private static final long serialVersionUID = 4616892259753826578L;
	
	@Size(max=40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String orderNo;
	@Size(max=10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String operNo;
	/**
	 * The setter and getter pass the Date reference itself, so changing that Date later also
	 * changes this model.
	 */
	private Date startDate;
	private BigDecimal asgndHours;
	
	public String getOrderNo() {
		return orderNo;
	}
	/**
	 * Static, so Jackson does not treat it as a property. It only exposes the serialization id.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getOperNo() {
		return operNo;
	}
	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public BigDecimal getAsgndHours() {
		return asgndHours;
	}
	public void setAsgndHours(BigDecimal asgndHours) {
		this.asgndHours = asgndHours;
	}
}
