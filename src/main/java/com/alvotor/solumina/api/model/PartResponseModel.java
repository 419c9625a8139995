/*
 * Holds one part's details as a JSON response body, with Bean Validation length limits and Swagger
 * descriptions for the API documentation. Values arrive either through fromMapToModel, which reads
 * a column-keyed map and passes each value through the nested Builder, or through the setters
 * directly. Jackson then writes the non-null fields via the getters. Each Builder method delegates
 * to the matching setter, so both paths make the same assignments.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import javax.validation.constraints.Size;

/**
 * Null fields are omitted from the JSON output. A key missing from the source map therefore
 * produces no property at all, rather than null.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(description = "Part response model to manage part details")
public class PartResponseModel extends BaseResponseModel {
	
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 4909986012699817235L;
	
	/**
	 * Every Size constraint shares one message key, so a violation does not tell which field
	 * failed through the message alone.
	 */
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String partDatColId;
	/**
	 * Size limits are checked only when validation runs, and a null value always passes them, so
	 * an absent part number is not rejected here.
	 */
	@ApiModelProperty(value = "The primary identifier, part number, of the part")
	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String partNo;
	@ApiModelProperty(value = "Secondary number or letter identifier indicating the change (revision) level of a given component/part. Null for disposition/rework plans/orders")
	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String partChange;
	@Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String partTitle;
	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String partAction;
	@ApiModelProperty(value = "Unit Of Measure: Denormalized UOM associated with the given object as derived from the specific order at the time the record was created")
	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String uom;
	/**
	 * Declared as Number so that any numeric subtype from the source map, such as Integer or
	 * BigDecimal, is stored without conversion; Size does not apply to numbers, so no range is
	 * checked.
	 */
	@ApiModelProperty(value = "The planned quantity associated with a given component/part")
	private Number plannedItemQty;
	/**
	 * With max 1, a one-character value passes and a two-character value fails validation.
	 */
	@Size(max = 1, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String optionalFlag;
	@ApiModelProperty(value = "Unique, system-generated ID of the given component/part")
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String plannedItemId;	
	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String securityGroup;
	/**
	 * partStatusDisp, illustrationData and remainingQty carry no Size constraint.
	 */
	private String partStatusDisp;
	private IllustrationResponseModel illustrationData;
	/**
	 * fromMapToModel never sets this field, so it stays null and is left out of the JSON unless a
	 * caller sets it through the setter or the builder.
	 */
	private Number remainingQty;
	
	/**
	 * Builds the model from a row map keyed by upper-case column names. A missing key leaves that
	 * field null.
	 */
	public static PartResponseModel fromMapToModel(Map<String, Object> partMap) {
		
		// Each cast fails with ClassCastException if the map holds another type under that key,
		// for example a Number under PART_NO. DEFAULT_DOCUMENT must already hold an
		// IllustrationResponseModel rather than raw column data. A null map throws
		// NullPointerException at the first get. The call order does not matter, because each call
		// sets a different field.
		return new Builder()
											.partDatColId((String)partMap.get("PART_DAT_COL_ID"))
											.partNo((String)partMap.get("PART_NO"))
											.partChange((String)partMap.get("PART_CHG"))
											.partTitle((String)partMap.get("PART_TITLE"))
											.partAction((String)partMap.get("PART_ACTION"))
											.uom((String)partMap.get("UOM"))
											.plannedItemQty((Number)partMap.get("PLND_ITEM_QTY"))
											.plannedItemId((String)partMap.get("PLND_ITEM_ID"))
											.optionalFlag((String)partMap.get("OPTIONAL_FLAG"))
											.securityGroup((String)partMap.get("SECURITY_GROUP"))
											.partStatusDisp((String)partMap.get("PART_STATUS_DISP"))
											.illustrationData((IllustrationResponseModel)partMap.get("DEFAULT_DOCUMENT"))
											.build();
	}
	
	public String getPartDatColId() {
		return partDatColId;
	}
	
	public void setPartDatColId(String partDatColId) {
		this.partDatColId = partDatColId;
	}
	
	public String getPartNo() {
		return partNo;
	}
	
	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}
	
	public String getPartChange() {
		return partChange;
	}
	
	public void setPartChange(String partChange) {
		this.partChange = partChange;
	}
	
	public String getPartTitle() {
		return partTitle;
	}
	
	public void setPartTitle(String partTitle) {
		this.partTitle = partTitle;
	}
	
	public String getPartAction() {
		return partAction;
	}
	
	public void setPartAction(String partAction) {
		this.partAction = partAction;
	}
	
	public String getUom() {
		return uom;
	}
	
	public void setUom(String uom) {
		this.uom = uom;
	}
	
	public Number getPlannedItemQty() {
		return plannedItemQty;
	}
	
	public void setPlannedItemQty(Number plannedItemQty) {
		this.plannedItemQty = plannedItemQty;
	}
	
	public String getOptionalFlag() {
		return optionalFlag;
	}
	
	/**
	 * The parameter spelling differs from the field name, but the value is assigned to
	 * optionalFlag.
	 */
	public void setOptionalFlag(String optionaFlag) {
		this.optionalFlag = optionaFlag;
	}
	
	public String getPlannedItemId() {
		return plannedItemId;
	}
	
	public void setPlannedItemId(String plannedItemId) {
		this.plannedItemId = plannedItemId;
	}
	
	public String getSecurityGroup() {
		return securityGroup;
	}
	
	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}

	public String getPartStatusDisp() {
		return partStatusDisp;
	}

	public void setPartStatusDisp(String partStatusDisp) {
		this.partStatusDisp = partStatusDisp;
	}

	/**
	 * Serialized as a nested JSON object; when null it is omitted, as with the scalar fields.
	 */
	public IllustrationResponseModel getIllustrationData() {
		return illustrationData;
	}

	public void setIllustrationData(IllustrationResponseModel illustrationData) {
		this.illustrationData = illustrationData;
	}
	
	public Number getRemainingQty() {
		return remainingQty;
	}

	public void setRemainingQty(Number remainingQty) {
		this.remainingQty = remainingQty;
	}

	/**
	 * Fills one instance in place with no copying. build returns that same instance, so continuing
	 * to use the builder afterwards changes the returned object.
	 */
	public static class Builder{		
		
		/**
		 * Created once in the constructor, so each Builder produces exactly one distinct model,
		 * and two builders never share state.
		 */
		private PartResponseModel responseModel;
		
		public Builder() {
			responseModel = new PartResponseModel();
		}
		
		public Builder partDatColId(String partDatColId) {
			responseModel.setPartDatColId(partDatColId);
			return this; 
		}
		
		public Builder partNo(String partNo){
			responseModel.setPartNo(partNo);
			return this;
		}
		
		public Builder plannedItemId(String plannedItemId) {
			responseModel.setPlannedItemId(plannedItemId);
			return this;
		}
		
		public Builder plannedItemQty(Number plannedItemQty) {
			responseModel.setPlannedItemQty(plannedItemQty);
			return this;
		}
		
		public Builder partChange(String partChange) {
			responseModel.setPartChange(partChange);
			return this;
		}
		
		public Builder partTitle(String partTitle) {
			responseModel.setPartTitle(partTitle);
			return this;
		}
		
		public Builder uom(String uom) {
			responseModel.setUom(uom);
			return this;
		}
		
		public Builder partAction(String partAction) {
			responseModel.setPartAction(partAction);
			return this;
		}
		
		public Builder optionalFlag(String optionalFlag) {
			responseModel.setOptionalFlag(optionalFlag);
			return this;
		}
		
		public Builder securityGroup(String securityGroup) {
			responseModel.setSecurityGroup(securityGroup);
			return this;
		}
		
		public Builder partStatusDisp(String partStatusDisp) {
			responseModel.setPartStatusDisp(partStatusDisp);
			return this;
		}
		
		public Builder illustrationData(IllustrationResponseModel illustrationData) {
			responseModel.setIllustrationData(illustrationData);
			return this;
		}

		public Builder remainingQty(Number remainingQty) {
			responseModel.setRemainingQty(remainingQty);
			return this;
		}
				
		/**
		 * Returns the instance without running any validation, so a value longer than its Size
		 * limit is only reported if the caller validates the result afterwards.
		 */
		public PartResponseModel build() {
			return responseModel;
		}
	}

}
