/*
 * Extends BuyoffExecutionModel with a buyoff status and comments to form a buyoff execution
 * request, and supplies a nested Builder that fills one instance through chained calls. Both new
 * fields are limited only by @Size, so null passes validation and is omitted from JSON under the
 * NON_NULL rule. The Builder creates its model when the Builder itself is constructed. Each
 * Builder method calls the matching setter and returns the same Builder, and build hands back that
 * same instance.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;

import javax.validation.constraints.Size;

/**
 * <p>
 * Buyoff model represent to manage buyoff related information for execution
 * function Buyoff is OPTIONAL required item to be verified for successful
 * completion of one-unit of operation runable.
 *
 *
 */

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(value = "", description = "Buyoff execution response model to manage buyoff execution related information")
public class BuyoffExecutionRequestModel extends BuyoffExecutionModel{
	/**
	 * This version id is separate from the parent class's. It governs only the serialized form of
	 * this subclass.
	 */
	private static final long serialVersionUID = 5638829954551016750L;
	/**
	 * Buyoff status
	 */

	@Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String buyoffStatus;

	/**
	 * Comments
	 */

	@Size(max = 4000, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String comments;


	public String getBuyoffStatus() {
		return buyoffStatus;
	}

	public void setBuyoffStatus(String buyoffStatus) {
		this.buyoffStatus = buyoffStatus;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * Each Builder owns exactly one model. build returns it without copying, so calling build
	 * twice yields the same object, and Builder calls made after build still change the object
	 * already returned.
	 */
	public static class Builder {
		/**
		 * Created once per Builder. No validation runs during building, so buyoffId and buyoffType
		 * can still be null in the built result.
		 */
		private BuyoffExecutionRequestModel responeModel = new BuyoffExecutionRequestModel();

		/**
		 * Methods for fields this class does not declare, such as orderId or operKey, delegate to
		 * setters inherited from the parent models.
		 */
		public Builder orderId(String orderId) {
			responeModel.setOrderId(orderId);
			return this;
		}

		public Builder operKey(Number operKey) {
			responeModel.setOperKey(operKey);
			return this;
		}

		public Builder stepKey(Number stepKey) {
			responeModel.setStepKey(stepKey);
			return this;
		}

		public Builder serialNo(String serialNo) {
			responeModel.setSerialNo(serialNo);
			return this;
		}

		public Builder lotNo(String lotNo) {
			responeModel.setLotNo(lotNo);
			return this;
		}

		public Builder operNo(String operNo) {
			responeModel.setOperNo(operNo);
			return this;
		}

		public Builder stepNo(String stepNo) {
			responeModel.setStepNo(stepNo);
			return this;
		}

		public Builder serialId(String serialId) {
			responeModel.setSerialId(serialId);
			return this;
		}

		public Builder lotId(String lotId) {
			responeModel.setLotId(lotId);
			return this;
		}

		public Builder buyoffId(String buyoffId) {
			responeModel.setBuyoffId(buyoffId);
			return this;
		}

		/**
		 * comments and commentBox both call setComments, so whichever of them is called last
		 * decides the stored comments.
		 */
		public Builder comments(String comments) {
			responeModel.setComments(comments);
			return this;
		}

		public Builder buyoffTitle(String buyoffTitle) {
			responeModel.setBuyoffTitle(buyoffTitle);
			return this;
		}

		public Builder buyoffType(String buyoffType) {
			responeModel.setBuyoffType(buyoffType);
			return this;
		}

		public Builder buyoffCert(String buyoffCert) {
			responeModel.setBuyoffCert(buyoffCert);
			return this;
		}

		public Builder accept(String accept) {
			responeModel.setAccept(accept);
			return this;
		}

		public Builder reject(String reject) {
			responeModel.setReject(reject);
			return this;
		}

		public Builder percentQtyComplete(String percentQtyComplete) {
			responeModel.setPercentQtyComplete(percentQtyComplete);
			return this;
		}

		public Builder optionalFlag(String optionalFlag) {
			responeModel.setOptionalFlag(optionalFlag);
			return this;
		}

		public Builder buyoffStatus(String buyoffStatus) {
			responeModel.setBuyoffStatus(buyoffStatus);
			return this;
		}
		
		public Builder rejectType(String rejectType) {
			responeModel.setRejectType(rejectType);
			return this;
		}

		public Builder crossOrderFlag(String crossOrderFlag) {
			responeModel.setCrossOrderFlag(crossOrderFlag);
			return this;
		}

		public Builder skipped(String skipped) {
			responeModel.setSkipped(skipped);
			return this;
		}

		public Builder securityGroup(String securityGroup) {
			responeModel.setSecurityGroup(securityGroup);
			return this;
		}

		public Builder controlType(String controlType) {
			responeModel.setControlType(controlType);
			return this;
		}

		public Builder commentBox(String comments) {
			responeModel.setComments(comments);
			return this;
		}

		
		/**
		 * Returns the Builder's own instance. The ucf fields, timeStamp, updtUserid and lastAction
		 * have no Builder methods and must be set on the returned object directly.
		 */
		public BuyoffExecutionRequestModel build() {
			return responeModel;
		}
	}
}
