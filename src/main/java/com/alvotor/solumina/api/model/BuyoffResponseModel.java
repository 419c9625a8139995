/*
 * Holds the summary fields of one buyoff for an API response and can build itself from a
 * column-keyed map such as a database row. fromBuyoffMap reads eight upper-case keys, casts each
 * value to String and feeds the values through the nested Builder, which fills one instance and
 * returns it. The size limits on four fields are Bean Validation constraints, so they are checked
 * only when a validator runs on the object, not by the setters.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import javax.validation.constraints.Size;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(description = "Buyoff response model to manage buyoff details")
public class BuyoffResponseModel extends BaseResponseModel {

	private static final long serialVersionUID = -5894504710091073691L;
	
	/**
	 * At most 40 characters when validated; the same message string is attached to every size
	 * constraint in this class.
	 */
	@ApiModelProperty(value = "Unique, system-generated identifier of the buyoff")
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String buyoffId;
	
	@ApiModelProperty(value = "Type or classification of buyoff, e.g., MFG, MFG2, QA")
	@Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String buyoffType;
	
	/**
	 * Limit of 255 characters; for example, a 256-character title is accepted by the setter but
	 * fails validation.
	 */
	@Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String buyoffTitle;
	
	@ApiModelProperty(value = "The required certification for the given buyoff")
	@Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String buyoffCert;
	
	/**
	 * accept, reject, percentQtyComplete and optionalFlag have no size constraint, and
	 * percentQtyComplete is kept as text, not as a number.
	 */
	private String accept;
	private String reject;
	private String percentQtyComplete;
	private String optionalFlag;

	/**
	 * A key absent from the map gives null, which NON_NULL then leaves out of the JSON. A value of
	 * any type other than String, such as a number under PERCENT_QTY_COMPLETE, makes the cast
	 * throw ClassCastException. A null map throws NullPointerException on the first lookup.
	 */
	public static BuyoffResponseModel fromBuyoffMap(Map<String, Object> buyoff) {

		return new Builder()
			.buyoffId((String) buyoff.get("BUYOFF_ID"))
			.buyoffType((String) buyoff.get("BUYOFF_TYPE"))
			.buyoffTitle((String) buyoff.get("BUYOFF_TITLE"))
			.buyoffCert((String) buyoff.get("BUYOFF_CERT"))
			.accept((String) buyoff.get("ACCEPT"))
			.reject((String) buyoff.get("REJECT"))
			.percentQtyComplete((String) buyoff.get("PERCENT_QTY_COMPLETE"))
			.optionalFlag((String) buyoff.get("OPTIONAL_FLAG"))
			.build();
	}

	public String getBuyoffId() {
		return buyoffId;
	}

	public void setBuyoffId(String buyoffId) {
		this.buyoffId = buyoffId;
	}

	public String getBuyoffType() {
		return buyoffType;
	}

	public void setBuyoffType(String buyoffType) {
		this.buyoffType = buyoffType;
	}

	public String getBuyoffTitle() {
		return buyoffTitle;
	}

	public void setBuyoffTitle(String buyoffTitle) {
		this.buyoffTitle = buyoffTitle;
	}

	public String getBuyoffCert() {
		return buyoffCert;
	}

	public void setBuyoffCert(String buyoffCert) {
		this.buyoffCert = buyoffCert;
	}

	public String getAccept() {
		return accept;
	}

	public void setAccept(String accept) {
		this.accept = accept;
	}

	public String getReject() {
		return reject;
	}

	public void setReject(String reject) {
		this.reject = reject;
	}

	public String getPercentQtyComplete() {
		return percentQtyComplete;
	}

	public void setPercentQtyComplete(String percentQtyComplete) {
		this.percentQtyComplete = percentQtyComplete;
	}

	public String getOptionalFlag() {
		return optionalFlag;
	}

	public void setOptionalFlag(String optionalFlag) {
		this.optionalFlag = optionalFlag;
	}

	/**
	 * Builder that writes straight into one response instance and returns that same instance from
	 * build(), so it should not be reused for a second buyoff.
	 */
	public static class Builder{
		
		private BuyoffResponseModel responeModel = new BuyoffResponseModel();

		public Builder buyoffId(String buyoffId) {
			responeModel.setBuyoffId(buyoffId);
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

		public BuyoffResponseModel build() {
			return this.responeModel;
		}

	}

}
