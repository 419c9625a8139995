/*
 * Holds the criteria for looking up an operation: an order given by ID or number, an operation
 * given by key or number, and a free-form tag and field to search on. Jackson and Bean Validation
 * read its properties through the plain getters and setters.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;

import javax.validation.constraints.Size;

/**
 * Fields left null are left out of the serialized JSON.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class OperationSearchModel {
	/**
	 * Length limits apply only when a validator runs on this object, and every limit reports the
	 * same message key.
	 */
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String orderId;
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String orderNo;
	/**
	 * The numeric operation key has no size limit.
	 */
	private BigDecimal operKey;
	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String operNo;

	/**
	 * The search tag and field take any length.
	 */
	private String searchTag;

	private String searchField;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public BigDecimal getOperKey() {
		return operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	public String getOperNo() {
		return operNo;
	}

	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}

	public String getSearchTag() {
		return searchTag;
	}

	public void setSearchTag(String searchTag) {
		this.searchTag = searchTag;
	}

	public String getSearchField() {
		return searchField;
	}

	public void setSearchField(String searchField) {
		this.searchField = searchField;
	}

	
}
