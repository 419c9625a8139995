/*
 * Carries one parametric data collection entry back to API clients. It adds four ComponentMetadata
 * values (data value, accept/reject, skipped, comments) to the fields inherited from
 * DataCollectionExecutionModel. The nested Builder owns a single instance created up front. Each
 * fluent method forwards its argument to the matching setter and returns the builder, so calls can
 * be chained in any order, and build() hands back that same instance. Any property still null is
 * left out when the object is written as JSON, so fields the builder never set do not appear in
 * the response.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;

import java.util.Date;

/**
 * Null properties, inherited ones included, are dropped from the JSON output, so a client sees
 * missing keys rather than null values for anything that was never assigned.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(description = "Parametric Data Collection response model to manage part details")
public class DataCollectionExecutionResponseModel extends DataCollectionExecutionModel {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -7663581838430154433L;
    /**
     * Each of these four fields starts null and stays out of the JSON until its setter or the
     * matching Builder method assigns it.
     */
    private ComponentMetadata dcValue;
    private ComponentMetadata acceptReject;
    private ComponentMetadata skipped;
    private ComponentMetadata comments;

    public ComponentMetadata getComments() {
		return comments;
	}
	public void setComments(ComponentMetadata comments) {
		this.comments = comments;
	}
	public ComponentMetadata getDcValue() {
		return dcValue;
	}
	public void setDcValue(ComponentMetadata dcValue) {
		this.dcValue = dcValue;
	}
	public ComponentMetadata getAcceptReject() {
		return acceptReject;
	}
	public void setAcceptReject(ComponentMetadata acceptReject) {
		this.acceptReject = acceptReject;
	}
	/**
	 * Narrows the inherited getSkipped to a ComponentMetadata return type, so callers and
	 * serializers working with this class read the skipped field declared here.
	 */
	@Override
	public ComponentMetadata getSkipped() {
		return skipped;
	}
	public void setSkipped(ComponentMetadata skipped) {
		this.skipped = skipped;
	}
	/**
	 * Fluent builder in which one builder yields exactly one model, because the instance below is
	 * created along with the builder and never replaced.
	 */
	public static class Builder {

		/**
		 * Shared target of every builder method. build() returns it without copying, so builder
		 * calls made after build() still change the object already returned, and a second build()
		 * returns that same object.
		 */
		private DataCollectionExecutionResponseModel resoponseModel = new DataCollectionExecutionResponseModel();

		/**
		 * This method and the other String, Number, Object and Date methods set values through
		 * setters inherited from DataCollectionExecutionModel; the builder adds no checks of its
		 * own.
		 */
		public Builder orderNo(String orderNo) {
			resoponseModel.setOrderNo(orderNo);
			return this;
		}
		
		public Builder serialNo(String serialNo) {
			resoponseModel.setSerialNo(serialNo);
			return this;
		}
		
		public Builder lotNo(String lotNo) {
			resoponseModel.setLotNo(lotNo);
			return this;
		}
		
		public Builder datColId(String datColId) {
			resoponseModel.setDatColId(datColId);
			return this;
		}
		
		public Builder orderId(String orderId) {
			resoponseModel.setOrderId(orderId);
			return this;
		}
		
		public Builder operNo(String operNo) {
			resoponseModel.setOperNo(operNo);
			return this;
		}
		
		public Builder stepNo(String stepNo) {
			resoponseModel.setStepNo(stepNo);
			return this;
		}
		
		/**
		 * dcValue, comments, acceptReject and the ComponentMetadata overload of skipped are the
		 * only builder methods that store into fields declared in this class.
		 */
		public Builder dcValue(ComponentMetadata dcValue) {
			resoponseModel.setDcValue(dcValue);
			return this;
		}
		public Builder comments(ComponentMetadata comments) {
			resoponseModel.setComments(comments);
			return this;
		}
		/**
		 * Numeric keys and quantities accept any Number subtype, for example Integer or
		 * BigDecimal, and hand it to the parent setter unchanged.
		 */
		public Builder displayLineNo(Number displayLineNo) {
			resoponseModel.setDisplayLineNo(displayLineNo);
			return this;
		}
		
		public Builder operKey(Number operKey) {
			resoponseModel.setOperKey(operKey);
			return this;
		}
		
		public Builder stepKey(Number stepKey) {
			resoponseModel.setStepKey(stepKey);
			return this;
		}
		
		public Builder datColTitle(String datColTitle) {
			resoponseModel.setDatColTitle(datColTitle);
			return this;
		}
		
		public Builder datColCert(String datColCert) {
			resoponseModel.setDatColCert(datColCert);
			return this;
		}
		
		public Builder datColUom(String datColUom) {
			resoponseModel.setDatColUom(datColUom);
			return this;
		}
		
		public Builder datColType(String datColType) {
			resoponseModel.setDatColType(datColType);
			return this;
		}
		
		/**
		 * The limits and the target are typed Object, so whatever value is given reaches the
		 * parent setter as is; the builder neither converts nor compares the limits.
		 */
		public Builder upperLimit(Object upperLimit) {
			resoponseModel.setUpperLimit(upperLimit);
			return this;
		}
		
		public Builder lowerLimit(Object lowerLimit) {
			resoponseModel.setLowerLimit(lowerLimit);
			return this;
		}
		public Builder targetValue(Object targetValue) {
			resoponseModel.setTargetValue(targetValue);
			return this;
		}
		
		public Builder format(String format) {
			resoponseModel.setFormat(format);
			return this;
		}
		
		public Builder crossOrderFlag(String crossOrderFlag) {
			resoponseModel.setCrossOrderFlag(crossOrderFlag);
			return this;
		}
		
		public Builder optionalFlag(String optionalFlag) {
			resoponseModel.setOptionalFlag(optionalFlag);
			return this;
		}
		
		/**
		 * With a String argument this call binds to the setSkipped overload that takes a String,
		 * which is inherited. It does not call setSkipped(ComponentMetadata) declared in this
		 * class.
		 */
		public Builder skipped(String skipped) {
			resoponseModel.setSkipped(skipped);
			return this;
		}
		
		public Builder completeQty(Number completeQty) {
			resoponseModel.setCompleteQty(completeQty);
			return this;
		}
		
		public Builder availableQty(Number availableQty) {
			resoponseModel.setAvailableQty(availableQty);
			return this;
		}
		
		public Builder stdDatColId(String stdDatColId) {
			resoponseModel.setStdDatColId(stdDatColId);
			return this;
		}
		
		public Builder acceptReject(ComponentMetadata acceptReject) {
			resoponseModel.setAcceptReject(acceptReject);
			return this;
		}
		
		public Builder resultId(String resultId) {
			resoponseModel.setResultId(resultId);
			return this;
		}
		
		public Builder refId(String refId) {
			resoponseModel.setResultId(refId);
			return this;
		}
		
		public Builder controlType(String controlType) {
			resoponseModel.setControlType(controlType);
			return this;
		}
		
		/**
		 * The builder overload is chosen by argument type. A literal null would be ambiguous
		 * between this method and skipped(String), so it needs a cast.
		 */
		public Builder skipped(ComponentMetadata skipped) {
			resoponseModel.setSkipped(skipped);
			return this;
		}
		
		public Builder uniqueKey(String uniqueKey) {
			resoponseModel.setUniqueKey(uniqueKey);
			return this;
		}
		
		public Builder decimalPlaces(Number decimalPlaces) {
			resoponseModel.setDecimalPlaces(decimalPlaces);
			return this;
		}
		
		/**
		 * The ucfSrlOperDc methods cover fifteen Vch, five Num, five Flag, five Date and five
		 * further Vch fields. Each one forwards its argument to the inherited setter of the same
		 * name.
		 */
		public Builder ucfSrlOperDcVch1(String ucfSrlOperDcVch1) {
			resoponseModel.setUcfSrlOperDcVch1(ucfSrlOperDcVch1);
			return this;
		}
		
		public Builder ucfSrlOperDcVch2(String ucfSrlOperDcVch2) {
			resoponseModel.setUcfSrlOperDcVch2(ucfSrlOperDcVch2);
			return this;
		}
		
		public Builder ucfSrlOperDcVch3(String ucfSrlOperDcVch3) {
			resoponseModel.setUcfSrlOperDcVch3(ucfSrlOperDcVch3);
			return this;
		}
		
		public Builder ucfSrlOperDcVch4(String ucfSrlOperDcVch4) {
			resoponseModel.setUcfSrlOperDcVch4(ucfSrlOperDcVch4);
			return this;
		}
		
		public Builder ucfSrlOperDcVch5(String ucfSrlOperDcVch5) {
			resoponseModel.setUcfSrlOperDcVch5(ucfSrlOperDcVch5);
			return this;
		}
		
		public Builder ucfSrlOperDcVch6(String ucfSrlOperDcVch6) {
			resoponseModel.setUcfSrlOperDcVch6(ucfSrlOperDcVch6);
			return this;
		}
		
		public Builder ucfSrlOperDcVch7(String ucfSrlOperDcVch7) {
			resoponseModel.setUcfSrlOperDcVch7(ucfSrlOperDcVch7);
			return this;
		}
		
		public Builder ucfSrlOperDcVch8(String ucfSrlOperDcVch8) {
			resoponseModel.setUcfSrlOperDcVch8(ucfSrlOperDcVch8);
			return this;
		}
		
		public Builder ucfSrlOperDcVch9(String ucfSrlOperDcVch9) {
			resoponseModel.setUcfSrlOperDcVch9(ucfSrlOperDcVch9);
			return this;
		}
		
		public Builder ucfSrlOperDcVch10(String ucfSrlOperDcVch10) {
			resoponseModel.setUcfSrlOperDcVch10(ucfSrlOperDcVch10);
			return this;
		}
		
		public Builder ucfSrlOperDcVch11(String ucfSrlOperDcVch11) {
			resoponseModel.setUcfSrlOperDcVch11(ucfSrlOperDcVch11);
			return this;
		}
		
		public Builder ucfSrlOperDcVch12(String ucfSrlOperDcVch12) {
			resoponseModel.setUcfSrlOperDcVch12(ucfSrlOperDcVch12);
			return this;
		}
		
		public Builder ucfSrlOperDcVch13(String ucfSrlOperDcVch13) {
			resoponseModel.setUcfSrlOperDcVch13(ucfSrlOperDcVch13);
			return this;
		}
		
		public Builder ucfSrlOperDcVch14(String ucfSrlOperDcVch14) {
			resoponseModel.setUcfSrlOperDcVch14(ucfSrlOperDcVch14);
			return this;
		}
		
		public Builder ucfSrlOperDcVch15(String ucfSrlOperDcVch15) {
			resoponseModel.setUcfSrlOperDcVch15(ucfSrlOperDcVch15);
			return this;
		}
		
		public Builder ucfSrlOperDcNum1(Number ucfSrlOperDcNum1) {
			resoponseModel.setUcfSrlOperDcNum1(ucfSrlOperDcNum1);
			return this;
		}
		
		public Builder ucfSrlOperDcNum2(Number ucfSrlOperDcNum2) {
			resoponseModel.setUcfSrlOperDcNum2(ucfSrlOperDcNum2);
			return this;
		}
		
		public Builder ucfSrlOperDcNum3(Number ucfSrlOperDcNum3) {
			resoponseModel.setUcfSrlOperDcNum3(ucfSrlOperDcNum3);
			return this;
		}
		
		public Builder ucfSrlOperDcNum4(Number ucfSrlOperDcNum4) {
			resoponseModel.setUcfSrlOperDcNum4(ucfSrlOperDcNum4);
			return this;
		}
		
		public Builder ucfSrlOperDcNum5(Number ucfSrlOperDcNum5) {
			resoponseModel.setUcfSrlOperDcNum5(ucfSrlOperDcNum5);
			return this;
		}
		public Builder ucfSrlOperDcFlag1(String ucfSrlOperDcFlag1) {
			resoponseModel.setUcfSrlOperDcFlag1(ucfSrlOperDcFlag1);
			return this;
		}
		
		public Builder ucfSrlOperDcFlag2(String ucfSrlOperDcFlag2) {
			resoponseModel.setUcfSrlOperDcFlag2(ucfSrlOperDcFlag2);
			return this;
		}
		
		public Builder ucfSrlOperDcFlag3(String ucfSrlOperDcFlag3) {
			resoponseModel.setUcfSrlOperDcFlag3(ucfSrlOperDcFlag3);
			return this;
		}
		
		public Builder ucfSrlOperDcFlag4(String ucfSrlOperDcFlag4) {
			resoponseModel.setUcfSrlOperDcFlag4(ucfSrlOperDcFlag4);
			return this;
		}
		
		public Builder ucfSrlOperDcFlag5(String ucfSrlOperDcFlag5) {
			resoponseModel.setUcfSrlOperDcFlag5(ucfSrlOperDcFlag5);
			return this;
		}
		
		public Builder ucfSrlOperDcDate1(Date ucfSrlOperDcDate1) {
			resoponseModel.setUcfSrlOperDcDate1(ucfSrlOperDcDate1);
			return this;
		}
		
		public Builder ucfSrlOperDcDate2(Date ucfSrlOperDcDate2) {
			resoponseModel.setUcfSrlOperDcDate2(ucfSrlOperDcDate2);
			return this;
		}
		
		public Builder ucfSrlOperDcDate3(Date ucfSrlOperDcDate3) {
			resoponseModel.setUcfSrlOperDcDate3(ucfSrlOperDcDate3);
			return this;
		}
		
		public Builder ucfSrlOperDcDate4(Date ucfSrlOperDcDate4) {
			resoponseModel.setUcfSrlOperDcDate4(ucfSrlOperDcDate4);
			return this;
		}
		
		public Builder ucfSrlOperDcDate5(Date ucfSrlOperDcDate5) {
			resoponseModel.setUcfSrlOperDcDate5(ucfSrlOperDcDate5);
			return this;
		}
		public Builder ucfSrlOperDcVch2551(String ucfSrlOperDcVch2551) {
			resoponseModel.setUcfSrlOperDcVch2551(ucfSrlOperDcVch2551);
			return this;
		}
		
		public Builder ucfSrlOperDcVch2552(String ucfSrlOperDcVch2552) {
			resoponseModel.setUcfSrlOperDcVch2552(ucfSrlOperDcVch2552);
			return this;
		}
		
		public Builder ucfSrlOperDcVch2553(String ucfSrlOperDcVch2553) {
			resoponseModel.setUcfSrlOperDcVch2553(ucfSrlOperDcVch2553);
			return this;
		}
		
		public Builder ucfSrlOperDcVch40001(String ucfSrlOperDcVch40001) {
			resoponseModel.setUcfSrlOperDcVch40001(ucfSrlOperDcVch40001);
			return this;
		}
		
		public Builder ucfSrlOperDcVch40002(String ucfSrlOperDcVch40002) {
			resoponseModel.setUcfSrlOperDcVch40002(ucfSrlOperDcVch40002);
			return this;
		}
		
		/**
		 * No required-field or range check happens here, so a model with only some fields set is
		 * returned as it stands.
		 */
		public DataCollectionExecutionResponseModel build() {
			return resoponseModel;
		}
	}
}
