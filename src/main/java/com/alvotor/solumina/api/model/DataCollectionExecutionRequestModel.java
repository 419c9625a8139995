/*
 * Extends the data collection model with a recorded value (dcValue), an acceptReject string and a
 * length-limited comment. The nested Builder fills a single instance through chained calls, each
 * forwarding to one setter, including setters inherited for order, serial, lot, operation and step
 * fields. build() returns that instance without validating it.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import javax.validation.constraints.Size;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class DataCollectionExecutionRequestModel extends DataCollectionExecutionModel {

	private static final long serialVersionUID = -6923194387506323069L;

	/**
	 * Object-typed like the limits, so a JSON-bound value may be a String or a numeric wrapper;
	 * nothing here compares it with lowerLimit or upperLimit.
	 */
	private Object dcValue;

	private String acceptReject;

	/**
	 * Comments longer than 255 characters fail validation; null passes.
	 */
	@Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String comments;

	public Object getDcValue() {
		return dcValue;
	}

	public void setDcValue(Object dcValue) {
		this.dcValue = dcValue;
	}

	public String getAcceptReject() {
		return acceptReject;
	}

	public void setAcceptReject(String acceptReject) {
		this.acceptReject = acceptReject;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * The Builder mutates one instance created with it, so build() returns the same object on
	 * every call and any call made after build() still changes that object.
	 */
	public static class Builder {

		private DataCollectionExecutionRequestModel responseModel = new DataCollectionExecutionRequestModel();

		public Builder orderNo(String orderNo) {
			responseModel.setOrderNo(orderNo);
			return this;
		}

		public Builder serialNo(String serialNo) {
			responseModel.setSerialNo(serialNo);
			return this;
		}

		public Builder lotNo(String lotNo) {
			responseModel.setLotNo(lotNo);
			return this;
		}

		public Builder datColId(String datColId) {
			responseModel.setDatColId(datColId);
			return this;
		}

		public Builder orderId(String orderId) {
			responseModel.setOrderId(orderId);
			return this;
		}

		public Builder operNo(String operNo) {
			responseModel.setOperNo(operNo);
			return this;
		}

		public Builder stepNo(String stepNo) {
			responseModel.setStepNo(stepNo);
			return this;
		}

		public Builder dcValue(Object dcValue) {
			responseModel.setDcValue(dcValue);
			return this;
		}

		public Builder comments(String comments) {
			responseModel.setComments(comments);
			return this;
		}

		public Builder displayLineNo(Number displayLineNo) {
			responseModel.setDisplayLineNo(displayLineNo);
			return this;
		}

		public Builder operKey(Number operKey) {
			responseModel.setOperKey(operKey);
			return this;
		}

		public Builder stepKey(Number stepKey) {
			responseModel.setStepKey(stepKey);
			return this;
		}

		public Builder datColTitle(String datColTitle) {
			responseModel.setDatColTitle(datColTitle);
			return this;
		}

		public Builder datColCert(String datColCert) {
			responseModel.setDatColCert(datColCert);
			return this;
		}

		public Builder datColUom(String datColUom) {
			responseModel.setDatColUom(datColUom);
			return this;
		}

		public Builder datColType(String datColType) {
			responseModel.setDatColType(datColType);
			return this;
		}

		/**
		 * Takes a String although the field is Object, so a builder-made model always holds its
		 * limits as text, unlike one bound from JSON, which may hold numbers.
		 */
		public Builder upperLimit(String upperLimit) {
			responseModel.setUpperLimit(upperLimit);
			return this;
		}

		public Builder lowerLimit(String lowerLimit) {
			responseModel.setLowerLimit(lowerLimit);
			return this;
		}

		public Builder targetValue(String targetValue) {
			responseModel.setTargetValue(targetValue);
			return this;
		}

		public Builder format(String format) {
			responseModel.setFormat(format);
			return this;
		}

		public Builder crossOrderFlag(String crossOrderFlag) {
			responseModel.setCrossOrderFlag(crossOrderFlag);
			return this;
		}

		public Builder optionalFlag(String optionalFlag) {
			responseModel.setOptionalFlag(optionalFlag);
			return this;
		}

		public Builder skipped(String skipped) {
			responseModel.setSkipped(skipped);
			return this;
		}

		public Builder completeQty(Number completeQty) {
			responseModel.setCompleteQty(completeQty);
			return this;
		}

		public Builder availableQty(Number availableQty) {
			responseModel.setAvailableQty(availableQty);
			return this;
		}

		public Builder stdDatColId(String stdDatColId) {
			responseModel.setStdDatColId(stdDatColId);
			return this;
		}

		public Builder acceptReject(String acceptReject) {
			responseModel.setAcceptReject(acceptReject);
			return this;
		}

		public Builder resultId(String resultId) {
			responseModel.setResultId(resultId);
			return this;
		}

		public Builder controlType(String controlType) {
			responseModel.setControlType(controlType);
			return this;
		}

		/**
		 * Performs no validation, so a missing datColId or datColType is not caught here; fields
		 * with no builder method, such as decimalPlaces, refId or the ucf slots, stay null and are
		 * omitted from JSON.
		 */
		public DataCollectionExecutionRequestModel build() {
			return responseModel;
		}
	}

}
