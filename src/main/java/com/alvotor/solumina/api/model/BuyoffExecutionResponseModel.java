/*
 * Carries the result of a buyoff execution as a response object: it inherits the execution fields
 * from BuyoffExecutionModel and adds two ComponentMetadata values, buyoffStatus and comments, in
 * place of plain text. Jackson's NON_NULL inclusion leaves any null field out of the serialized
 * JSON instead of writing it as null. The nested Builder creates one instance up front, and each
 * chained call writes a single field into it through the matching setter. build() hands back that
 * same instance, so fields never set stay null and drop out of the output.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;

/**
 * This is model class for BuyoffExecutionResponseModel
 * 
 *
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(description = "Buyoff execution response model to manage buyoff execution related information")
public class BuyoffExecutionResponseModel extends BuyoffExecutionModel {

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 7142837314752079691L;
	
	/**
	 * Status is held as ComponentMetadata rather than a String, which is why the Builder's
	 * buyoffStatus method takes that type; when it is null, Jackson leaves the property out.
	 */
	private ComponentMetadata buyoffStatus;
	/**
	 * Comments are likewise held as ComponentMetadata; there is no String overload here, so text
	 * must already be wrapped in that type before it is set.
	 */
	private ComponentMetadata comments;
	

	public ComponentMetadata getBuyoffStatus() {
		return buyoffStatus;
	}


	public void setBuyoffStatus(ComponentMetadata buyoffStatus) {
		this.buyoffStatus = buyoffStatus;
	}


	public ComponentMetadata getComments() {
		return comments;
	}


	public void setComments(ComponentMetadata comments) {
		this.comments = comments;
	}


	/**
	 * Fluent builder: every method except build() sets one field and returns this builder, so
	 * calls can be chained in any order. A later call for the same field overwrites the earlier
	 * value, e.g. orderId("A").orderId("B") leaves "B".
	 */
	public static class Builder{
		
		/**
		 * The single instance under construction, created together with the Builder. build() does
		 * not copy it, so a Builder serves one response only: calls made after build() still
		 * change the object already returned.
		 */
		private BuyoffExecutionResponseModel responeModel = new BuyoffExecutionResponseModel();
		
		/**
		 * Each inherited-field method from here on forwards its argument unchanged to the
		 * BuyoffExecutionModel setter of the same name. The Builder itself does no checking or
		 * conversion.
		 */
		public Builder orderId(String orderId){
			responeModel.setOrderId(orderId);
			return this;
		}
		
		/**
		 * Takes Number rather than a specific numeric type, so an Integer, Long or BigDecimal key
		 * is handed to setOperKey as given.
		 */
		public Builder operKey(Number operKey){
			responeModel.setOperKey(operKey);
			return this;
		}
		
		public Builder stepKey(Number stepKey){
			responeModel.setStepKey(stepKey);
			return this;
		}
		
		public Builder serialNo(String serialNo){
			responeModel.setSerialNo(serialNo);
			return this;
		}
		
		public Builder lotNo(String lotNo){
			responeModel.setLotNo(lotNo);
			return this;
		}
		
		public Builder operNo(String operNo){
			responeModel.setOperNo(operNo);
			return this;
		}
		
		public Builder stepNo(String stepNo){
			responeModel.setStepNo(stepNo);
			return this;
		}
		
		public Builder serialId(String serialId){
			responeModel.setSerialId(serialId);
			return this;
		}
		
		public Builder lotId(String lotId){
			responeModel.setLotId(lotId);
			return this;
		}
		
		public Builder buyoffId(String buyoffId){
			responeModel.setBuyoffId(buyoffId);
			return this;
		}
		
		public Builder buyoffTitle(String buyoffTitle){
			responeModel.setBuyoffTitle(buyoffTitle);
			return this;
		}
		
		public Builder buyoffType(String buyoffType){
			responeModel.setBuyoffType(buyoffType);
			return this;
		}
		
		public Builder buyoffCert(String buyoffCert){
			responeModel.setBuyoffCert(buyoffCert);
			return this;
		}
		
		public Builder accept(String accept){
			responeModel.setAccept(accept);
			return this;
		}
		
		public Builder reject(String reject){
			responeModel.setReject(reject);
			return this;
		}
		
		public Builder percentQtyComplete(String percentQtyComplete){
			responeModel.setPercentQtyComplete(percentQtyComplete);
			return this;
		}
		
		public Builder optionalFlag(String optionalFlag){
			responeModel.setOptionalFlag(optionalFlag);
			return this;
		}
		
		/**
		 * One of the two methods that set a field declared in this class rather than in the
		 * superclass; it takes ComponentMetadata to match the field.
		 */
		public Builder buyoffStatus(ComponentMetadata buyoffStatus){
			responeModel.setBuyoffStatus(buyoffStatus);
			return this;
		}
		
		public Builder rejectType(String rejectType){
			responeModel.setRejectType(rejectType);
			return this;
		}
		
		public Builder crossOrderFlag(String crossOrderFlag){
			responeModel.setCrossOrderFlag(crossOrderFlag);
			return this;
		}
		
		public Builder skipped(String skipped){
			responeModel.setSkipped(skipped);
			return this;
		}
		
		public Builder securityGroup(String securityGroup){
			responeModel.setSecurityGroup(securityGroup);
			return this;
		}
		
		public Builder controlType(String controlType){
			responeModel.setControlType(controlType);
			return this;
		}
		
		/**
		 * Sets the second field declared in this class; a null argument leaves comments unset, so
		 * the property is omitted from the JSON.
		 */
		public Builder comments(ComponentMetadata comments){
			responeModel.setComments(comments);
			return this;
		}
		
		public Builder uniqueKey(String uniqueKey){
			responeModel.setUniqueKey(uniqueKey);
			return this;
		}
		
		public Builder orderNo(String orderNo){
			responeModel.setOrderNo(orderNo);
			return this;
		}
		
		/**
		 * The ucfSrlopbuyoff methods below are grouped by argument type: String for the Vch and
		 * Flag entries, BigDecimal for Num and java.util.Date for Date, each matching its
		 * inherited setter.
		 */
		public Builder ucfSrlopbuyoffVch1(String ucfSrlopbuyoffVch1){
			responeModel.setUcfSrlopbuyoffVch1(ucfSrlopbuyoffVch1);
			return this;
		}
		
		public Builder ucfSrlopbuyoffVch2(String ucfSrlopbuyoffVch2){
			responeModel.setUcfSrlopbuyoffVch2(ucfSrlopbuyoffVch2);
			return this;
		}
		
		public Builder ucfSrlopbuyoffVch3(String ucfSrlopbuyoffVch3){
			responeModel.setUcfSrlopbuyoffVch3(ucfSrlopbuyoffVch3);
			return this;
		}
		
		public Builder ucfSrlopbuyoffVch4(String ucfSrlopbuyoffVch4){
			responeModel.setUcfSrlopbuyoffVch4(ucfSrlopbuyoffVch4);
			return this;
		}
		
		public Builder ucfSrlopbuyoffVch5(String ucfSrlopbuyoffVch5){
			responeModel.setUcfSrlopbuyoffVch5(ucfSrlopbuyoffVch5);
			return this;
		}
		
		public Builder ucfSrlopbuyoffVch6(String ucfSrlopbuyoffVch6){
			responeModel.setUcfSrlopbuyoffVch6(ucfSrlopbuyoffVch6);
			return this;
		}
		
		public Builder ucfSrlopbuyoffVch7(String ucfSrlopbuyoffVch7){
			responeModel.setUcfSrlopbuyoffVch7(ucfSrlopbuyoffVch7);
			return this;
		}
		
		public Builder ucfSrlopbuyoffVch8(String ucfSrlopbuyoffVch8){
			responeModel.setUcfSrlopbuyoffVch8(ucfSrlopbuyoffVch8);
			return this;
		}
		
		public Builder ucfSrlopbuyoffVch9(String ucfSrlopbuyoffVch9){
			responeModel.setUcfSrlopbuyoffVch9(ucfSrlopbuyoffVch9);
			return this;
		}
		
		public Builder ucfSrlopbuyoffVch10(String ucfSrlopbuyoffVch10){
			responeModel.setUcfSrlopbuyoffVch10(ucfSrlopbuyoffVch10);
			return this;
		}
		
		/**
		 * BigDecimal is immutable, so the value and its scale reach the setter exactly as
		 * supplied.
		 */
		public Builder ucfSrlopbuyoffNum1(BigDecimal ucfSrlopbuyoffNum1){
			responeModel.setUcfSrlopbuyoffNum1(ucfSrlopbuyoffNum1);
			return this;
		}
		
		public Builder ucfSrlopbuyoffNum2(BigDecimal ucfSrlopbuyoffNum2){
			responeModel.setUcfSrlopbuyoffNum2(ucfSrlopbuyoffNum2);
			return this;
		}
		
		public Builder ucfSrlopbuyoffNum3(BigDecimal ucfSrlopbuyoffNum3){
			responeModel.setUcfSrlopbuyoffNum3(ucfSrlopbuyoffNum3);
			return this;
		}
		
		public Builder ucfSrlopbuyoffNum4(BigDecimal ucfSrlopbuyoffNum4){
			responeModel.setUcfSrlopbuyoffNum4(ucfSrlopbuyoffNum4);
			return this;
		}
		
		public Builder ucfSrlopbuyoffNum5(BigDecimal ucfSrlopbuyoffNum5){
			responeModel.setUcfSrlopbuyoffNum5(ucfSrlopbuyoffNum5);
			return this;
		}

		public Builder ucfSrlopbuyoffDate1(java.util.Date ucfSrlopbuyoffDate1){
			responeModel.setUcfSrlopbuyoffDate1(ucfSrlopbuyoffDate1);
			return this;
		}

		public Builder ucfSrlopbuyoffDate2(java.util.Date ucfSrlopbuyoffDate2){
			responeModel.setUcfSrlopbuyoffDate2(ucfSrlopbuyoffDate2);
			return this;
		}

		public Builder ucfSrlopbuyoffDate3(java.util.Date ucfSrlopbuyoffDate3){
			responeModel.setUcfSrlopbuyoffDate3(ucfSrlopbuyoffDate3);
			return this;
		}

		public Builder ucfSrlopbuyoffDate4(java.util.Date ucfSrlopbuyoffDate4){
			responeModel.setUcfSrlopbuyoffDate4(ucfSrlopbuyoffDate4);
			return this;
		}

		public Builder ucfSrlopbuyoffDate5(java.util.Date ucfSrlopbuyoffDate5){
			responeModel.setUcfSrlopbuyoffDate5(ucfSrlopbuyoffDate5);
			return this;
		}

		public Builder ucfSrlopbuyoffFlag1(String ucfSrlopbuyoffFlag1){
			responeModel.setUcfSrlopbuyoffFlag1(ucfSrlopbuyoffFlag1);
			return this;
		}

		public Builder ucfSrlopbuyoffFlag2(String ucfSrlopbuyoffFlag2){
			responeModel.setUcfSrlopbuyoffFlag2(ucfSrlopbuyoffFlag2);
			return this;
		}

		public Builder ucfSrlopbuyoffFlag3(String ucfSrlopbuyoffFlag3){
			responeModel.setUcfSrlopbuyoffFlag3(ucfSrlopbuyoffFlag3);
			return this;
		}

		public Builder ucfSrlopbuyoffFlag4(String ucfSrlopbuyoffFlag4){
			responeModel.setUcfSrlopbuyoffFlag4(ucfSrlopbuyoffFlag4);
			return this;
		}

		public Builder ucfSrlopbuyoffFlag5(String ucfSrlopbuyoffFlag5){
			responeModel.setUcfSrlopbuyoffFlag5(ucfSrlopbuyoffFlag5);
			return this;
		}

		/**
		 * Vch11 to Vch15 follow Flag5 rather than Vch10, so the methods are ordered by position,
		 * not by number; the order in which they are called does not matter.
		 */
		public Builder ucfSrlopbuyoffVch11(String ucfSrlopbuyoffVch11){
			responeModel.setUcfSrlopbuyoffVch11(ucfSrlopbuyoffVch11);
			return this;
		}

		public Builder ucfSrlopbuyoffVch12(String ucfSrlopbuyoffVch12){
			responeModel.setUcfSrlopbuyoffVch12(ucfSrlopbuyoffVch12);
			return this;
		}

		public Builder ucfSrlopbuyoffVch13(String ucfSrlopbuyoffVch13){
			responeModel.setUcfSrlopbuyoffVch13(ucfSrlopbuyoffVch13);
			return this;
		}

		public Builder ucfSrlopbuyoffVch14(String ucfSrlopbuyoffVch14){
			responeModel.setUcfSrlopbuyoffVch14(ucfSrlopbuyoffVch14);
			return this;
		}

		public Builder ucfSrlopbuyoffVch15(String ucfSrlopbuyoffVch15){
			responeModel.setUcfSrlopbuyoffVch15(ucfSrlopbuyoffVch15);
			return this;
		}

		/**
		 * Vch2551 to Vch2553 and the Vch40001 pair below are further String fields, forwarded the
		 * same way.
		 */
		public Builder ucfSrlopbuyoffVch2551(String ucfSrlopbuyoffVch2551){
			responeModel.setUcfSrlopbuyoffVch2551(ucfSrlopbuyoffVch2551);
			return this;
		}

		public Builder ucfSrlopbuyoffVch2552(String ucfSrlopbuyoffVch2552){
			responeModel.setUcfSrlopbuyoffVch2552(ucfSrlopbuyoffVch2552);
			return this;
		}

		public Builder ucfSrlopbuyoffVch2553(String ucfSrlopbuyoffVch2553){
			responeModel.setUcfSrlopbuyoffVch2553(ucfSrlopbuyoffVch2553);
			return this;
		}

		public Builder ucfSrlopbuyoffVch40001(String ucfSrlopbuyoffVch40001){
			responeModel.setUcfSrlopbuyoffVch40001(ucfSrlopbuyoffVch40001);
			return this;
		}

		public Builder ucfSrlopbuyoffVch40002(String ucfSrlopbuyoffVch40002){
			responeModel.setUcfSrlopbuyoffVch40002(ucfSrlopbuyoffVch40002);
			return this;
		}

		/**
		 * updtUserid, timeStamp and lastAction also just forward their arguments, so the Builder
		 * never fills in a user or a time on its own.
		 */
		public Builder updtUserid(String updtUserid){
			responeModel.setUpdtUserid(updtUserid);
			return this;
		}

		public Builder timeStamp(java.util.Date timeStamp){
			responeModel.setTimeStamp(timeStamp);
			return this;
		}

		public Builder lastAction(String lastAction){
			responeModel.setLastAction(lastAction);
			return this;
		}

		/**
		 * Returns the instance built so far without any validation. Any field not set remains
		 * null, and a second call returns the very same object.
		 */
		public BuyoffExecutionResponseModel build(){
			return this.responeModel;
		}

	}
	
}
