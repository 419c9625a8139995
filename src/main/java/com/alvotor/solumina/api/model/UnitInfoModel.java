package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;

/**
 * One unit (a serial or lot of a part) as the unit information screens show it: its numbers and ids,
 * the work order and inspection order it belongs to, where it is expected, its work status, whether
 * it is late or on hold, and the part's default illustration. The list queries fill it from column
 * aliases of the same names (PART_NO fills partNo); the detail lookup sets the rest.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "To display unit information")
public class UnitInfoModel extends BaseResponseModel {

	private static final long serialVersionUID = 1L;

	private String partNo;

	private String partRev;

	private String description;

	private String itemId;

	private String serialNo;

	private String serialId;

	private String lotNo;

	private String lotId;

	private String orderId;

	private String orderNo;

	private String customer;

	private String inspectionOrderId;

	private String inspectionOrderNo;

	private String supplier;

	private String expectedLocation;

	/**
	 * "In Process", "Done", "n/a", or the status that stops the unit (SCRAP, STOP, CANCEL, ...).
	 */
	private String workStatus;

	private boolean late;

	private boolean hold;

	/**
	 * The default document of the part; null when the part has none.
	 */
	private IllustrationResponseModel illustration;

	/**
	 * Getter names fix the JSON keys (getPartNo gives partNo), so renaming a getter changes the
	 * API.
	 */
	public String getPartNo() {
		return partNo;
	}

	/**
	 * Setter names must match the query's column aliases once underscores and case are ignored
	 * (PART_NO fills setPartNo), or that column is silently dropped.
	 */
	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getPartRev() {
		return partRev;
	}

	public void setPartRev(String partRev) {
		this.partRev = partRev;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getSerialId() {
		return serialId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	public String getLotNo() {
		return lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public String getLotId() {
		return lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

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

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getInspectionOrderId() {
		return inspectionOrderId;
	}

	public void setInspectionOrderId(String inspectionOrderId) {
		this.inspectionOrderId = inspectionOrderId;
	}

	public String getInspectionOrderNo() {
		return inspectionOrderNo;
	}

	public void setInspectionOrderNo(String inspectionOrderNo) {
		this.inspectionOrderNo = inspectionOrderNo;
	}

	public String getSupplier() {
		return supplier;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public String getExpectedLocation() {
		return expectedLocation;
	}

	public void setExpectedLocation(String expectedLocation) {
		this.expectedLocation = expectedLocation;
	}

	/**
	 * Compare with the exact spellings, since mixed case text ("In Process") and upper case codes
	 * both occur.
	 */
	public String getWorkStatus() {
		return workStatus;
	}

	public void setWorkStatus(String workStatus) {
		this.workStatus = workStatus;
	}

	/**
	 * Jackson takes the JSON key late from this is-getter, so renaming the getter renames the key.
	 */
	public boolean isLate() {
		return late;
	}

	public void setLate(boolean late) {
		this.late = late;
	}

	/**
	 * Written as hold; like late, it is a primitive and is always present in the JSON.
	 */
	public boolean isHold() {
		return hold;
	}

	public void setHold(boolean hold) {
		this.hold = hold;
	}

	/**
	 * Null when the part has no default document. NON_NULL then omits the key, so clients should
	 * test whether the key is present.
	 */
	public IllustrationResponseModel getIllustration() {
		return illustration;
	}

	public void setIllustration(IllustrationResponseModel illustration) {
		this.illustration = illustration;
	}
}
