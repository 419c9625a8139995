/*
 * Carries one department's summary for a response: its name and id plus two counts, one for
 * operations and one for centers. Jackson writes the properties in alphabetical order and leaves
 * out null fields. Instances are built either with the four-argument constructor or with the
 * no-argument constructor followed by setters.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.validation.constraints.Size;

/**
 * Model for UserLocDeptCent service implementation.
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(alphabetic = true)
public class UserLocDeptOperSummaryInfoModel extends BaseResponseModel {
	private static final long serialVersionUID = 4917820728992173674L;
	/**
	 * Bean Validation rejects a name longer than 30 characters and reports the given message key;
	 * a null name passes the size check.
	 */
	@Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String departmentName;
	/**
	 * Ids may be up to 40 characters, ten more than the name allows.
	 */
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String departmentId;
	/**
	 * The counts are primitive ints, so they default to 0, are never null, and are always written
	 * despite NON_NULL inclusion.
	 */
	private int operationCount;
	private int centerCount;

	public UserLocDeptOperSummaryInfoModel(String departmentName, String departmentId, int operationCount,
			int centerCount) {
		this.departmentName = departmentName;
		this.departmentId = departmentId;
		this.operationCount = operationCount;
		this.centerCount = centerCount;
	}

	/**
	 * Lets a deserializer create an empty instance and fill it through the setters.
	 */
	public UserLocDeptOperSummaryInfoModel() {

	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public int getOperationCount() {
		return operationCount;
	}

	public void setOperationCount(int operationCount) {
		this.operationCount = operationCount;
	}

	public int getCenterCount() {
		return centerCount;
	}

	public void setCenterCount(int centerCount) {
		this.centerCount = centerCount;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
