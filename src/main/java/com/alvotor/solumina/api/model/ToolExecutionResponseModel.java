/*
 * Carries the result of a tool execution step for API responses. It adds four
 * ComponentMetadata-typed values (quantity, serial number, expiry date, comments) to the fields it
 * inherits from ToolExecutionModel. Callers fill it through the nested Builder, whose fluent
 * methods each forward one value to the matching setter on a single model instance, either the
 * four setters declared here or inherited ones for order, operation, step, tool and user-defined
 * fields. Fields are independent and can be set in any order, and a later call for the same field
 * overwrites the earlier value. Fields left unset stay null, and the class-level NON_NULL rule
 * drops them from the JSON that Jackson writes.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Tool execution response model
 */ 
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(description="Tool execution response model to manage tool execution related information")
public class ToolExecutionResponseModel extends ToolExecutionModel {
	
	/**
	 * Pinned explicitly so the serialization identity does not shift with compiler-computed
	 * defaults when the class is recompiled or its members change.
	 */
	private static final long serialVersionUID = -5475374771907430433L;
	
	/**
	 * These four values are held as ComponentMetadata objects rather than raw quantities, strings
	 * or dates. Each is null until set, and under NON_NULL a null one is left out of the JSON.
	 */
	private ComponentMetadata toolQuantity;
	private ComponentMetadata toolSerialNumber;
	private ComponentMetadata toolExpiryDate;
	private ComponentMetadata comments;
	
	public ComponentMetadata getToolQuantity() {
		return toolQuantity;
	}
	
	public void setToolQuantity(ComponentMetadata toolQuantity) {
		this.toolQuantity = toolQuantity;
	}
    public ComponentMetadata getToolSerialNumber() {
        return toolSerialNumber;
    }
    public void setToolSerialNumber(ComponentMetadata toolSerialNumber) {
        this.toolSerialNumber = toolSerialNumber;
    }
    public ComponentMetadata getToolExpiryDate() {
        return toolExpiryDate;
    }
    public void setToolExpiryDate(ComponentMetadata toolExpiryDate) {
        this.toolExpiryDate = toolExpiryDate;
    }
    public ComponentMetadata getComments() {
        return comments;
    }
    public void setComments(ComponentMetadata comments) {
        this.comments = comments;
    }
    /**
     * Fluent builder: each method writes one value into the same model instance and returns this,
     * so calls chain in any order, and a value set twice keeps the last one. For example, new
     * Builder().orderNo("A").operNo("10").build() yields a model with only orderNo and operNo set
     * and every other field null.
     */
    public static class Builder {
	        
	    /**
	     * Created once, when the Builder is constructed. Every builder method and build() act on
	     * this one object, so one Builder yields one model.
	     */
	    private ToolExecutionResponseModel responseModel = new ToolExecutionResponseModel();
	    
	    /**
	     * The order, operation, step, lot, serial and tool methods below are not backed by fields
	     * of this class; they call setters declared in the ToolExecutionModel hierarchy.
	     */
	    public Builder orderNo(String orderNo) {
	        responseModel.setOrderNo(orderNo);
	        return this;
	    }
	    
	    public Builder refId(String refId) {
	      responseModel.setRefId(refId);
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
	    
	    public Builder serialNo(String serialNo) {
	        responseModel.setSerialNo(serialNo);
	        return this;
	    }
	    
	    public Builder lotNo(String lotNo) {
	        responseModel.setLotNo(lotNo);
	        return this;
	    }
	    
	    public Builder orderId(String orderId) {
	    	responseModel.setOrderId(orderId);
	    	return this;
	    }
	    
	    /**
	     * Keys and counts take Number, so any numeric subtype such as Integer, Long or BigDecimal
	     * is accepted and passed to the setter as given.
	     */
	    public Builder operKey(Number operKey) {
	        responseModel.setOperKey(operKey);
	        return this;
	    }
	    
	    public Builder stepKey(Number stepKey) {
	        responseModel.setStepKey(stepKey);
	        return this;
	    }
	    
	    public Builder lotId(String lotId) {
	        responseModel.setLotId(lotId);
	        return this;
	    }

	    public Builder serialId(String serialId) {
	        responseModel.setSerialId(serialId);
	        return this;
	    }
	    
	    public Builder toolDatColId(String toolDatColId) {
	        responseModel.setToolDatColId(toolDatColId);
	        return this;
	    }

	    public Builder toolId(String toolId) {
	        responseModel.setToolId(toolId);
	        return this;
	    }

	    public Builder toolNumber(String toolNumber) {
	        responseModel.setToolNumber(toolNumber);
	        return this;
	    }

	    public Builder toolChange(String toolChange) {
	        responseModel.setToolChange(toolChange);
	        return this;
	    }

	    /**
	     * Unlike the plain String tool fields above, serial number, expiry date and comments go to
	     * this class's own ComponentMetadata setters.
	     */
	    public Builder toolSerialNumber(ComponentMetadata toolSerialNumber) {
	        responseModel.setToolSerialNumber(toolSerialNumber);
	        return this;
	    }

	    public Builder toolExpiryDate(ComponentMetadata toolExpiryDate) {
	        responseModel.setToolExpiryDate(toolExpiryDate);
	        return this;
	    }

	    public Builder comments(ComponentMetadata comments) {
	        responseModel.setComments(comments);
	        return this;
	    }
	    
	    public Builder serialFlag(String serialFlag) {
	        responseModel.setSerialFlag(serialFlag);
	        return this;
	    }

	    public Builder expiryFlag(String expiryFlag) {
	        responseModel.setExpiryFlag(expiryFlag);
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

	    /**
	     * skipped is also a ComponentMetadata, but it is set through an inherited setter because
	     * no skipped field is declared in this class.
	     */
	    public Builder skipped(ComponentMetadata skipped) {
	        responseModel.setSkipped(skipped);
	        return this;
	    }

	    /**
	     * controlAvailableQuantity and plannedToolQuantity are plain Numbers, while toolQuantity
	     * below is a ComponentMetadata held in this class. Setting one neither fills nor checks
	     * the others.
	     */
	    public Builder controlAvailableQuantity(Number controlAvailableQuantity) {
	        responseModel.setControlAvailableQuantity(controlAvailableQuantity);
	        return this;
	    }

	    public Builder plannedToolQuantity(Number plannedToolQuantity) {
	        responseModel.setPlannedToolQuantity(plannedToolQuantity);
	        return this;
	    }

	    public Builder toolQuantity(ComponentMetadata toolQuantity) {
	        responseModel.setToolQuantity(toolQuantity);
	        return this;
	    }

	    public Builder installedToolNumber(String installedToolNumber) {
	        responseModel.setInstalledToolNumber(installedToolNumber);
	        return this;
	    }

	    public Builder installedToolChange(String installedToolChange) {
	        responseModel.setInstalledToolChange(installedToolChange);
	        return this;
	    }

	    public Builder controlType(String controlType) {
	        responseModel.setControlType(controlType);
	        return this;
	    }

	    public Builder toolTitle(String toolTitle) {
	        responseModel.setToolTitle(toolTitle);
	        return this;
	    }
	    
	    /**
	     * rowCount and remainingQuantity are stored exactly as passed; the builder does not derive
	     * them from any other quantity.
	     */
	    public Builder rowCount(Number rowCount) {
	        responseModel.setRowCount(rowCount);
	        return this;
	    }
	    
	    public Builder remainingQuantity(Number remainingQuantity) {
	        responseModel.setRemainingQuantity(remainingQuantity);
	        return this;
	    }
	    
	    public Builder uniqueKey(String uniqueKey) {
            responseModel.setUniqueKey(uniqueKey);
            return this;
        }
	    
	    public Builder action(String action) {
	        responseModel.setAction(action);
	        return this;
	    }

	    /**
	     * UCF builder fields
	     */
        public Builder ucfSrlOperToolVch1(String ucfSrlOperToolVch1) {
            // The Vch1 to Vch15 user fields all take Strings and only forward to the inherited
            // setter of the same name. The builder applies no length or format check.
            responseModel.setUcfSrlOperToolVch1(ucfSrlOperToolVch1);
            return this;
        }

        public Builder ucfSrlOperToolVch2(String ucfSrlOperToolVch2) {
            responseModel.setUcfSrlOperToolVch2(ucfSrlOperToolVch2);
            return this;
        }

        public Builder ucfSrlOperToolVch3(String ucfSrlOperToolVch3) {
            responseModel.setUcfSrlOperToolVch3(ucfSrlOperToolVch3);
            return this;
        }

        public Builder ucfSrlOperToolVch4(String ucfSrlOperToolVch4) {
            responseModel.setUcfSrlOperToolVch4(ucfSrlOperToolVch4);
            return this;
        }

        public Builder ucfSrlOperToolVch5(String ucfSrlOperToolVch5) {
            responseModel.setUcfSrlOperToolVch5(ucfSrlOperToolVch5);
            return this;
        }

        public Builder ucfSrlOperToolVch6(String ucfSrlOperToolVch6) {
            responseModel.setUcfSrlOperToolVch6(ucfSrlOperToolVch6);
            return this;
        }

        public Builder ucfSrlOperToolVch7(String ucfSrlOperToolVch7) {
            responseModel.setUcfSrlOperToolVch7(ucfSrlOperToolVch7);
            return this;
        }

        public Builder ucfSrlOperToolVch8(String ucfSrlOperToolVch8) {
            responseModel.setUcfSrlOperToolVch8(ucfSrlOperToolVch8);
            return this;
        }

        public Builder ucfSrlOperToolVch9(String ucfSrlOperToolVch9) {
            responseModel.setUcfSrlOperToolVch9(ucfSrlOperToolVch9);
            return this;
        }

        public Builder ucfSrlOperToolVch10(String ucfSrlOperToolVch10) {
            responseModel.setUcfSrlOperToolVch10(ucfSrlOperToolVch10);
            return this;
        }

        public Builder ucfSrlOperToolVch11(String ucfSrlOperToolVch11) {
            responseModel.setUcfSrlOperToolVch11(ucfSrlOperToolVch11);
            return this;
        }

        public Builder ucfSrlOperToolVch12(String ucfSrlOperToolVch12) {
            responseModel.setUcfSrlOperToolVch12(ucfSrlOperToolVch12);
            return this;
        }

        public Builder ucfSrlOperToolVch13(String ucfSrlOperToolVch13) {
            responseModel.setUcfSrlOperToolVch13(ucfSrlOperToolVch13);
            return this;
        }

        public Builder ucfSrlOperToolVch14(String ucfSrlOperToolVch14) {
            responseModel.setUcfSrlOperToolVch14(ucfSrlOperToolVch14);
            return this;
        }

        public Builder ucfSrlOperToolVch15(String ucfSrlOperToolVch15) {
            responseModel.setUcfSrlOperToolVch15(ucfSrlOperToolVch15);
            return this;
        }

        /**
         * Numeric user fields take BigDecimal rather than Number, so a caller holding an Integer
         * or Long must convert it before calling.
         */
        public Builder ucfSrlOperToolNum1(BigDecimal ucfSrlOperToolNum1) {
            responseModel.setUcfSrlOperToolNum1(ucfSrlOperToolNum1);
            return this;
        }

        public Builder ucfSrlOperToolNum2(BigDecimal ucfSrlOperToolNum2) {
            responseModel.setUcfSrlOperToolNum2(ucfSrlOperToolNum2);
            return this;
        }

        public Builder ucfSrlOperToolNum3(BigDecimal ucfSrlOperToolNum3) {
            responseModel.setUcfSrlOperToolNum3(ucfSrlOperToolNum3);
            return this;
        }

        public Builder ucfSrlOperToolNum4(BigDecimal ucfSrlOperToolNum4) {
            responseModel.setUcfSrlOperToolNum4(ucfSrlOperToolNum4);
            return this;
        }

        public Builder ucfSrlOperToolNum5(BigDecimal ucfSrlOperToolNum5) {
            responseModel.setUcfSrlOperToolNum5(ucfSrlOperToolNum5);
            return this;
        }

        /**
         * Date user fields take java.util.Date, and the builder forwards the same reference the
         * caller passed.
         */
        public Builder ucfSrlOperToolDate1(Date ucfSrlOperToolDate1) {
            responseModel.setUcfSrlOperToolDate1(ucfSrlOperToolDate1);
            return this;
        }

        public Builder ucfSrlOperToolDate2(Date ucfSrlOperToolDate2) {
            responseModel.setUcfSrlOperToolDate2(ucfSrlOperToolDate2);
            return this;
        }

        public Builder ucfSrlOperToolDate3(Date ucfSrlOperToolDate3) {
            responseModel.setUcfSrlOperToolDate3(ucfSrlOperToolDate3);
            return this;
        }

        public Builder ucfSrlOperToolDate4(Date ucfSrlOperToolDate4) {
            responseModel.setUcfSrlOperToolDate4(ucfSrlOperToolDate4);
            return this;
        }

        public Builder ucfSrlOperToolDate5(Date ucfSrlOperToolDate5) {
            responseModel.setUcfSrlOperToolDate5(ucfSrlOperToolDate5);
            return this;
        }

        /**
         * Flag user fields are Strings, like the other flags in this builder, and no value check
         * happens here.
         */
        public Builder ucfSrlOperToolFlag1(String ucfSrlOperToolFlag1) {
            responseModel.setUcfSrlOperToolFlag1(ucfSrlOperToolFlag1);
            return this;
        }

        public Builder ucfSrlOperToolFlag2(String ucfSrlOperToolFlag2) {
            responseModel.setUcfSrlOperToolFlag2(ucfSrlOperToolFlag2);
            return this;
        }

        public Builder ucfSrlOperToolFlag3(String ucfSrlOperToolFlag3) {
            responseModel.setUcfSrlOperToolFlag3(ucfSrlOperToolFlag3);
            return this;
        }

        public Builder ucfSrlOperToolFlag4(String ucfSrlOperToolFlag4) {
            responseModel.setUcfSrlOperToolFlag4(ucfSrlOperToolFlag4);
            return this;
        }

        public Builder ucfSrlOperToolFlag5(String ucfSrlOperToolFlag5) {
            responseModel.setUcfSrlOperToolFlag5(ucfSrlOperToolFlag5);
            return this;
        }

        /**
         * These String setters carry the suffixes 2551 to 2553 and 40001 to 40002 as part of their
         * names. They forward the same way as Vch1 to Vch15, with no length check in the builder.
         */
        public Builder ucfSrlOperToolVch2551(String ucfSrlOperToolVch2551) {
            responseModel.setUcfSrlOperToolVch2551(ucfSrlOperToolVch2551);
            return this;
        }

        public Builder ucfSrlOperToolVch2552(String ucfSrlOperToolVch2552) {
            responseModel.setUcfSrlOperToolVch2552(ucfSrlOperToolVch2552);
            return this;
        }

        public Builder ucfSrlOperToolVch2553(String ucfSrlOperToolVch2553) {
            responseModel.setUcfSrlOperToolVch2553(ucfSrlOperToolVch2553);
            return this;
        }

        public Builder ucfSrlOperToolVch40001(String ucfSrlOperToolVch40001) {
            responseModel.setUcfSrlOperToolVch40001(ucfSrlOperToolVch40001);
            return this;
        }

        public Builder ucfSrlOperToolVch40002(String ucfSrlOperToolVch40002) {
            responseModel.setUcfSrlOperToolVch40002(ucfSrlOperToolVch40002);
            return this;
        }
	    
	    /**
	     * Returns the builder's single instance itself, not a copy. Builder calls made after
	     * build() still change the returned object, and calling build() twice returns the same
	     * object.
	     */
	    public ToolExecutionResponseModel build() {
	        return responseModel;
	    }
    }
}
