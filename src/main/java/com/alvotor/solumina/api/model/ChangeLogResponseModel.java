/*
 * Describes one change-log entry, meaning who did what and when, together with the part, tool,
 * serial, lot, data-collection and buyoff details involved. The object has only getters, and its
 * single constructor is private and reads every field from a Builder, so instances are made only
 * through Builder.build(). The Builder requires uniqueKey up front and takes the other values
 * through chained set calls. Each build() copies the Builder's current values into a new object,
 * so later set calls do not alter objects already built. The NON_NULL setting leaves null fields
 * out of the JSON.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;

import java.util.Date;

import javax.validation.constraints.Size;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(description = "Change Log response model to display user activity related information")
public class ChangeLogResponseModel extends BaseResponseModel{

	private static final long serialVersionUID = -2726071129943220024L;

	/**
	 * uniqueKey, timeStamp and qty carry no size constraint; the other String fields are limited
	 * only when Bean Validation runs.
	 */
	private String uniqueKey;

	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String userId;

	private Date timeStamp;

	@Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String action;

	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String partNo;

	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String partChg;

	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String toolNo;

	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String toolChg;
	
	/**
	 * Declared as Number, so any numeric type, such as an Integer or a BigDecimal, is kept as the
	 * Builder received it.
	 */
	private Number qty;
	
	@Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String description;
	
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String serialNo;
	
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String lotNo;
	
	@Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String dcTitle;
	
	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String dcType;
	
	@Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String dcCertification;
	
	/**
	 * The widest limit here: a value of up to 4000 characters passes validation, and one of 4001
	 * characters fails.
	 */
	@Size(max = 4000, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String dcValue;
	
	@Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String buyoffType;
	
	@Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String buyoffStatus;
	
	@Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String buyoffTitle;

	/**
	 * Copies every field from the Builder, so both hold the same values at build time. The
	 * timeStamp Date is the same object in both, because only the reference is copied.
	 */
	private ChangeLogResponseModel(Builder builder) {
		this.uniqueKey = builder.uniqueKey;
		this.userId = builder.userId;
		this.timeStamp = builder.timeStamp;
		this.action = builder.action;
		this.partNo = builder.partNo;
		this.partChg = builder.partChg;
		this.toolNo = builder.toolNo;
		this.toolChg = builder.toolChg;
		this.qty = builder.qty;
		this.description = builder.description;
		this.serialNo = builder.serialNo;
		this.lotNo = builder.lotNo;
		this.dcTitle = builder.dcTitle;
		this.dcType = builder.dcType;
		this.dcCertification = builder.dcCertification;
		this.dcValue = builder.dcValue;
		this.buyoffType = builder.buyoffType;
		this.buyoffStatus = builder.buyoffStatus;
		this.buyoffTitle = builder.buyoffTitle;
	}

	public String getUniqueKey() {
		return uniqueKey;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Returns the Date object stored at build time, not a copy.
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}

	public String getAction() {
		return action;
	}

	public String getPartNo() {
		return partNo;
	}

	public String getPartChg() {
		return partChg;
	}

	public String getToolNo() {
		return toolNo;
	}

	public String getToolChg() {
		return toolChg;
	}

	public Number getQty() {
		return qty;
	}

	public String getDescription() {
		return description;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public String getLotNo() {
		return lotNo;
	}

	public String getDcTitle() {
		return dcTitle;
	}

	public String getDcType() {
		return dcType;
	}

	public String getDcCertification() {
		return dcCertification;
	}

	public String getDcValue() {
		return dcValue;
	}

	public String getBuyoffType() {
		return buyoffType;
	}

	public String getBuyoffStatus() {
		return buyoffStatus;
	}

	public String getBuyoffTitle() {
		return buyoffTitle;
	}

	/**
	 * Unlike the Builders of the buyoff models, this one keeps its own fields and gives its
	 * methods a set prefix; each of those methods returns this for chaining.
	 */
	public static class Builder {

		private String uniqueKey;
		private String userId;
		private Date timeStamp;
		private String action;
		private String partNo;
		private String partChg;
		private String toolNo;
		private String toolChg;
		private Number qty;
		private String description;
		private String serialNo;
		private String lotNo;
		private String dcTitle;
		private String dcType;
		private String dcCertification;
		private String dcValue;
		private String buyoffType;
		private String buyoffStatus;
		private String buyoffTitle;

		/**
		 * uniqueKey is the only value fixed by the constructor and has no setter, so it cannot be
		 * changed later on this Builder. Null is accepted, and the entry is then serialized
		 * without it.
		 */
		public Builder(String uniqueKey) {
			this.uniqueKey = uniqueKey;
		}

		/**
		 * Each set method overwrites the value held by the Builder, e.g. setAction("A") then
		 * setAction("B") builds with "B". Nothing is checked until validation runs on the built
		 * object.
		 */
		public Builder setUserId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder setTimeStamp(Date timeStamp) {
			this.timeStamp = timeStamp;
			return this;
		}

		public Builder setAction(String action) {
			this.action = action;
			return this;
		}

		public Builder setPartNo(String partNo) {
			this.partNo = partNo;
			return this;
		}

		public Builder setPartChg(String partChg) {
			this.partChg = partChg;
			return this;
		}

		public Builder setToolNo(String toolNo) {
			this.toolNo = toolNo;
			return this;
		}

		public Builder setToolChg(String toolChg) {
			this.toolChg = toolChg;
			return this;
		}

		public Builder setQty(Number qty) {
			this.qty = qty;
			return this;
		}

		public Builder setDescription(String description) {
			this.description = description;
			return this;
		}

		public Builder setSerialNo(String serialNo) {
			this.serialNo = serialNo;
			return this;
		}

		public Builder setLotNo(String lotNo) {
			this.lotNo = lotNo;
			return this;
		}

		public Builder setDcTitle(String dcTitle) {
			this.dcTitle = dcTitle;
			return this;
		}

		public Builder setDcType(String dcType) {
			this.dcType = dcType;
			return this;
		}

		public Builder setDcCertification(String dcCertification) {
			this.dcCertification = dcCertification;
			return this;
		}

		public Builder setDcValue(String dcValue) {
			this.dcValue = dcValue;
			return this;
		}

		public Builder setBuyoffType(String buyoffType) {
			this.buyoffType = buyoffType;
			return this;
		}

		public Builder setBuyoffStatus(String buyoffStatus) {
			this.buyoffStatus = buyoffStatus;
			return this;
		}

		public Builder setBuyoffTitle(String buyoffTitle) {
			this.buyoffTitle = buyoffTitle;
			return this;
		}

		/**
		 * Creates a new object on each call, so calling build() twice gives two separate instances
		 * with equal field values. For example, new Builder("K").setQty(3).build() has uniqueKey
		 * K, qty 3 and every other field null.
		 */
		public ChangeLogResponseModel build() {
			return new ChangeLogResponseModel(this);
		}

	}

}
