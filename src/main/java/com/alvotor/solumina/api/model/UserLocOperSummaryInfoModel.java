/*
 * Holds a per-work-location summary for a response: the location's id and name, a department id,
 * and three totals, for operations, departments and work centers. Jackson writes the properties
 * alphabetically and skips null strings, while the int totals are always written. The six-argument
 * constructor fills every field in one step; the no-argument constructor and setters allow filling
 * field by field.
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
public class UserLocOperSummaryInfoModel extends BaseResponseModel {
	private static final long serialVersionUID = -5176517675491859527L;

	/**
	 * Arguments are assigned by position, and the three ints come in the order operations,
	 * departments, centers. Swapping two of them still compiles but puts each count under the
	 * wrong name.
	 */
	public UserLocOperSummaryInfoModel(String workLocationId, String workLocationName, String departmentId,
			int totalOperation, int totalWorkDepartment, int totalWorkCenter) {
		this.workLocationId = workLocationId;
		this.workLocationName = workLocationName;
		this.departmentId = departmentId;
		this.totalOperation = totalOperation;
		this.totalWorkDepartment = totalWorkDepartment;
		this.totalWorkCenter = totalWorkCenter;
	}

	/**
	 * Size limits are 40 characters for the location id, 20 for the name and 40 for the department
	 * id; null values pass these checks.
	 */
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String workLocationId;
	@Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String workLocationName;
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String departmentId;
	/**
	 * Unset totals read as 0 rather than being left out of the JSON, so a true zero cannot be told
	 * apart from a missing value.
	 */
	private int totalOperation;
	private int totalWorkDepartment;
	private int totalWorkCenter;

	public UserLocOperSummaryInfoModel() {

	}

	public String getWorkLocationId() {
		return workLocationId;
	}

	public void setWorkLocationId(String workLocationId) {
		this.workLocationId = workLocationId;
	}

	public String getWorkLocationName() {
		return workLocationName;
	}

	public void setWorkLocationName(String workLocationName) {
		this.workLocationName = workLocationName;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public int getTotalOperation() {
		return totalOperation;
	}

	public void setTotalOperation(int totalOperation) {
		this.totalOperation = totalOperation;
	}

	public int getTotalWorkCenter() {
		return totalWorkCenter;
	}

	public void setTotalWorkCenter(int totalWorkCenter) {
		this.totalWorkCenter = totalWorkCenter;
	}

	public int getTotalWorkDepartment() {
		return totalWorkDepartment;
	}

	public void setTotalWorkDepartment(int totalWorkDepartment) {
		this.totalWorkDepartment = totalWorkDepartment;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
