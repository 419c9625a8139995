/*
 * Describes one tool required by an operation for API responses: number, revision, title, subtype,
 * planned quantity, optional flag, id, security group, display status, default illustration and
 * remaining quantity. fromMapToModel turns a map keyed by upper-case names into an instance by
 * feeding each value through the nested Builder, which sets fields on one model and returns it
 * from build(). The Size constraints bound string lengths but take effect only when a Bean
 * Validation validator runs on the object. Null values pass those constraints, and under NON_NULL
 * they are also omitted from Jackson's JSON output.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import javax.validation.constraints.Size;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(description="Tool response model to manage tool details")
public class ToolResponseModel extends BaseResponseModel {
	
	/**
	 * Fixed so the serialization identity does not depend on compiler-computed defaults.
	 */
	private static final long serialVersionUID = -3707529317620404509L;
	
	@ApiModelProperty(value = "Identifying number of the tool required for the given operation")
	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String toolNo;
	
	@ApiModelProperty(value = "Secondary number or letter identifier indicating the change (revision) level of the given tool")
	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String toolRev;
	
	@ApiModelProperty(value = "Title or name of the given tool")
	@Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String toolTitle;
	
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String itemSubtype;
	
	/**
	 * A Number field accepts whatever numeric type the map supplies under QTY, with no conversion.
	 */
	private Number plannedItemQty;

	@Size(max = 1, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String optionalFlag;
	
	/*
	 * Internal system id
	 */
	@ApiModelProperty(value = "Unique, system-generated identifier of the tool")
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String toolId;

	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String securityGroup;
	
	/**
	 * toolStatusDisp has no size rule, unlike the other strings here.
	 */
	private String toolStatusDisp;

	//default document
	private IllustrationResponseModel illustrationData;
	
	/**
	 * remainingQty is not read by fromMapToModel, so it stays null unless its setter or builder
	 * method is called afterwards.
	 */
	private Number remainingQty;
	
	/**
	 * Each value is cast to its field type, so a key holding another type throws
	 * ClassCastException, while an absent key or null value just leaves the field null. Some key
	 * names differ from field names: TOOL_CHG fills toolRev, QTY fills plannedItemQty, and
	 * DEFAULT_DOCUMENT must already hold an IllustrationResponseModel to fill illustrationData. A
	 * null map throws NullPointerException at the first get.
	 */
	public static ToolResponseModel fromMapToModel(Map<String, Object> toolMap) {
	    
	    ToolResponseModel responseModel = new Builder()
	                .toolId((String) toolMap.get("TOOL_ID"))
	                .toolNo((String) toolMap.get("TOOL_NO"))
	                .toolRev((String) toolMap.get("TOOL_CHG"))
	                .toolTitle((String) toolMap.get("TOOL_TITLE"))
	                .itemSubtype((String) toolMap.get("ITEM_SUBTYPE"))
	                .plannedItemQty((Number) toolMap.get("QTY"))
	                .optionalFlag((String) toolMap.get("OPTIONAL_FLAG"))
	                .securityGroup((String) toolMap.get("SECURITY_GROUP"))
	                .toolStatusDisp((String) toolMap.get("TOOL_STATUS_DISP"))
	                .illustrationData((IllustrationResponseModel) toolMap.get("DEFAULT_DOCUMENT"))
	                .build();

	    return responseModel;
	}

	public String getToolId() {
		return toolId;
	}

	public void setToolId(String toolId) {
		this.toolId = toolId;
	}

	public String getToolNo() {
		return toolNo;
	}

	public void setToolNo(String toolNo) {
		this.toolNo = toolNo;
	}

	public String getToolRev() {
		return toolRev;
	}

	public void setToolRev(String toolRev) {
		this.toolRev = toolRev;
	}

	public Number getPlannedItemQty() {
		return plannedItemQty;
	}

	public void setPlannedItemQty(Number plannedItemQty) {
		this.plannedItemQty = plannedItemQty;
	}

	public String getToolTitle() {
		return toolTitle;
	}

	public void setToolTitle(String toolTitle) {
		this.toolTitle = toolTitle;
	}

	public String getItemSubtype() {
		return itemSubtype;
	}

	public void setItemSubtype(String itemSubtype) {
		this.itemSubtype = itemSubtype;
	}

	public String getOptionalFlag() {
		return optionalFlag;
	}

	public void setOptionalFlag(String optionalFlag) {
		this.optionalFlag = optionalFlag;
	}

	public String getSecurityGroup() {
		return securityGroup;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}
	
	public String getToolStatusDisp() {
		return toolStatusDisp;
	}

	public void setToolStatusDisp(String status) {
		this.toolStatusDisp = status;
	}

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
	 * Same pattern as the other builder: one instance per Builder, each method sets one field and
	 * returns this, and build() returns that instance itself rather than a copy.
	 */
	public static class Builder {
		private ToolResponseModel responseModel = new ToolResponseModel();
		
		public Builder toolId(String toolId) {
			responseModel.setToolId(toolId);
			return this;
		}
		
		public Builder toolNo(String toolNo) {
			responseModel.setToolNo(toolNo);
			return this;
		}
		
		public Builder toolRev(String toolRev) {
			responseModel.setToolRev(toolRev);
			return this;
		}
		
		public Builder plannedItemQty(Number plannedItemQty) {
			responseModel.setPlannedItemQty(plannedItemQty);
			return this;
		}

		public Builder toolTitle(String toolTitle) {
			responseModel.setToolTitle(toolTitle);
			return this;
		}

		public Builder itemSubtype(String itemSubtype) {
			responseModel.setItemSubtype(itemSubtype);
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
		
		public Builder toolStatusDisp(String status) {
			responseModel.setToolStatusDisp(status);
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
		
		public ToolResponseModel build() {
			return responseModel;
		}
	}
}
