/*
 * Holds one buyoff's data during operation execution as a JavaBean: private fields, each with a
 * plain getter and setter, added to the fields inherited from ControlExecutionResponseModel.
 * Jackson serializes it with @JsonInclude NON_NULL, so any field left null is dropped from the
 * JSON output instead of being written as null. Only four fields carry Bean Validation
 * constraints. These run only when a validator is applied to the object, never in the setters. No
 * accessor converts, copies, defaults or derives anything, so values pass through exactly as set
 * and the calls need no particular order.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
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
public class BuyoffExecutionModel extends ControlExecutionResponseModel {
	/**
	 * This value only matters if the class hierarchy is Serializable. Java serialization compares
	 * it with the value in a serialized stream, so changing it makes previously serialized
	 * instances of this class fail to deserialize.
	 */
	private static final long serialVersionUID = -8215554715097646565L;

	/**
	 * Buyoff ID
	 */
	@ApiModelProperty(value = "Unique, system-generated identifier of the buyoff")
	@NotNull(message = "MFI_50300")
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String buyoffId;
    
    /**
	 * Buyoff title
	 */
	
	@Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String buyoffTitle;
    
	/**
	 * Buyoff type
	 */
    @ApiModelProperty(value = "Type or classification of buyoff, e.g., MFG, MFG2, QA")
	@NotNull(message = "MFI_50300")
	@Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String buyoffType;
	/**
	 * Buyoff certification
	 */
	@ApiModelProperty(value = "The required certification for the given buyoff")
	@Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String buyoffCert;
	
	/**
	 * Buyoff Accept
	 */
	
	private String accept;
	
	/**
	 * Buyoff Reject
	 */
	
	private String reject;
	
	/**
	 * Buyoff percentQtyComplete
	 */
	
	private String percentQtyComplete;

	/**
	 * rejectType
	 */
	
	private String rejectType;
	/**
	 * User id who update row
	 */
	
	private String updtUserid;
	/**
	 * Time stamp indicate when information is updated
	 */
	
	private Date timeStamp;
	/**
	 * Last Action
	 */
	
	private String lastAction;
	

	/**
	 * From here to the end of the field list, no field has validation or Swagger annotations. Any
	 * length or content is accepted, and each field is written to JSON only when it is non-null.
	 * The Builder in BuyoffExecutionRequestModel sets none of these fields, so they can only be
	 * filled through their own setters.
	 */
	private String ucfSrlopbuyoffVch1;

	private String ucfSrlopbuyoffVch2;
	
	private String ucfSrlopbuyoffVch3;
	
	private String ucfSrlopbuyoffVch4;
	
	private String ucfSrlopbuyoffVch5;
	
	private String ucfSrlopbuyoffVch6;
	
	private String ucfSrlopbuyoffVch7;
	
	private String ucfSrlopbuyoffVch8;
	
	private String ucfSrlopbuyoffVch9;
	
	private String ucfSrlopbuyoffVch10;
	
	/**
	 * Numeric values are held as BigDecimal, so the exact digits and scale supplied by the caller
	 * are kept without floating-point rounding.
	 */
	private BigDecimal ucfSrlopbuyoffNum1;
	
	private BigDecimal ucfSrlopbuyoffNum2;
	
	private BigDecimal ucfSrlopbuyoffNum3;
	
	private BigDecimal ucfSrlopbuyoffNum4;
	
	private BigDecimal ucfSrlopbuyoffNum5;
	
	/**
	 * Date is mutable, and the getters for these fields return the stored reference itself. A
	 * caller that modifies a returned Date therefore changes the value held in this model.
	 */
	private Date ucfSrlopbuyoffDate1;
	
	private Date ucfSrlopbuyoffDate2;
	
	private Date ucfSrlopbuyoffDate3;
	
	private Date ucfSrlopbuyoffDate4;
	
	private Date ucfSrlopbuyoffDate5;
	
	/**
	 * Flag values are plain Strings with no check on their content, so any text is stored,
	 * including an empty string.
	 */
	private String ucfSrlopbuyoffFlag1;
	
	private String ucfSrlopbuyoffFlag2;
	
	private String ucfSrlopbuyoffFlag3;
	
	private String ucfSrlopbuyoffFlag4;
	
	private String ucfSrlopbuyoffFlag5;
	
	/**
	 * The string fields continue here after the numeric, date and flag groups. Like the rest of
	 * this block, they are free text with no length limit enforced by this class.
	 */
	private String ucfSrlopbuyoffVch11;
	
	private String ucfSrlopbuyoffVch12;
	
	private String ucfSrlopbuyoffVch13;
	
	private String ucfSrlopbuyoffVch14;
	
	private String ucfSrlopbuyoffVch15;
	
	private String ucfSrlopbuyoffVch2551;
	
	private String ucfSrlopbuyoffVch2552;	
	
	private String ucfSrlopbuyoffVch2553;	
	
	/**
	 * These two fields are plain Strings like their neighbours. No annotation here limits their
	 * size, so whatever a caller sets is stored and serialized unchanged.
	 */
	private String ucfSrlopbuyoffVch40001;	
	
	private String ucfSrlopbuyoffVch40002;

	public String getBuyoffId() {
		return buyoffId;
	}

	/**
	 * Stores the value without trimming or checking it. For example, a 41-character id is kept
	 * here and is only reported as a violation when validation runs.
	 */
	public void setBuyoffId(String buyoffId) {
		this.buyoffId = buyoffId;
	}

	public String getBuyoffTitle() {
		return buyoffTitle;
	}

	public void setBuyoffTitle(String buyoffTitle) {
		this.buyoffTitle = buyoffTitle;
	}
	

	public String getBuyoffType() {
		return buyoffType;
	}

	public void setBuyoffType(String buyoffType) {
		this.buyoffType = buyoffType;
	}

	/**
	 * The certification is optional: null passes validation and is omitted from output, and a
	 * non-null value must be at most 30 characters when validated.
	 */
	public String getBuyoffCert() {
		return buyoffCert;
	}

	public void setBuyoffCert(String buyoffCert) {
		this.buyoffCert = buyoffCert;
	}

	/**
	 * accept and reject are independent String fields. Nothing in this class keeps them
	 * consistent, so both, either or neither may be set.
	 */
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

	/**
	 * The percentage is carried as text, not as a number. No parsing or range check happens here,
	 * so any string is stored as given.
	 */
	public String getPercentQtyComplete() {
		return percentQtyComplete;
	}

	public void setPercentQtyComplete(String percentQtyComplete) {
		this.percentQtyComplete = percentQtyComplete;
	}
	
	public String getUpdtUserid() {
		return updtUserid;
	}

	/**
	 * This field and timeStamp and lastAction can only be set through their setters, because the
	 * Builder in BuyoffExecutionRequestModel has no methods for them.
	 */
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date reference, not a copy, so changes the caller makes to it are visible
	 * in this model.
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}

	/**
	 * Keeps the caller's own Date instance, so later changes to that object by the caller also
	 * show up here.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}
	/**
	 * Set independently of reject; this class enforces no link between the reject type and the
	 * reject value.
	 */
	public String getRejectType() {
		return rejectType;
	}

	public void setRejectType(String rejectType) {
		this.rejectType = rejectType;
	}

	/**
	 * Each accessor pair for the remaining fields only reads or writes its own field, with no
	 * conversion, defaulting or validation.
	 */
	public String getUcfSrlopbuyoffVch1() {
		return ucfSrlopbuyoffVch1;
	}

	public void setUcfSrlopbuyoffVch1(String ucfSrlopbuyoffVch1) {
		this.ucfSrlopbuyoffVch1 = ucfSrlopbuyoffVch1;
	}

	public String getUcfSrlopbuyoffVch2() {
		return ucfSrlopbuyoffVch2;
	}

	public void setUcfSrlopbuyoffVch2(String ucfSrlopbuyoffVch2) {
		this.ucfSrlopbuyoffVch2 = ucfSrlopbuyoffVch2;
	}

	public String getUcfSrlopbuyoffVch3() {
		return ucfSrlopbuyoffVch3;
	}

	public void setUcfSrlopbuyoffVch3(String ucfSrlopbuyoffVch3) {
		this.ucfSrlopbuyoffVch3 = ucfSrlopbuyoffVch3;
	}

	public String getUcfSrlopbuyoffVch4() {
		return ucfSrlopbuyoffVch4;
	}

	public void setUcfSrlopbuyoffVch4(String ucfSrlopbuyoffVch4) {
		this.ucfSrlopbuyoffVch4 = ucfSrlopbuyoffVch4;
	}

	public String getUcfSrlopbuyoffVch5() {
		return ucfSrlopbuyoffVch5;
	}

	public void setUcfSrlopbuyoffVch5(String ucfSrlopbuyoffVch5) {
		this.ucfSrlopbuyoffVch5 = ucfSrlopbuyoffVch5;
	}

	public String getUcfSrlopbuyoffVch6() {
		return ucfSrlopbuyoffVch6;
	}

	public void setUcfSrlopbuyoffVch6(String ucfSrlopbuyoffVch6) {
		this.ucfSrlopbuyoffVch6 = ucfSrlopbuyoffVch6;
	}

	public String getUcfSrlopbuyoffVch7() {
		return ucfSrlopbuyoffVch7;
	}

	public void setUcfSrlopbuyoffVch7(String ucfSrlopbuyoffVch7) {
		this.ucfSrlopbuyoffVch7 = ucfSrlopbuyoffVch7;
	}

	public String getUcfSrlopbuyoffVch8() {
		return ucfSrlopbuyoffVch8;
	}

	public void setUcfSrlopbuyoffVch8(String ucfSrlopbuyoffVch8) {
		this.ucfSrlopbuyoffVch8 = ucfSrlopbuyoffVch8;
	}

	public String getUcfSrlopbuyoffVch9() {
		return ucfSrlopbuyoffVch9;
	}

	public void setUcfSrlopbuyoffVch9(String ucfSrlopbuyoffVch9) {
		this.ucfSrlopbuyoffVch9 = ucfSrlopbuyoffVch9;
	}

	public String getUcfSrlopbuyoffVch10() {
		return ucfSrlopbuyoffVch10;
	}

	public void setUcfSrlopbuyoffVch10(String ucfSrlopbuyoffVch10) {
		this.ucfSrlopbuyoffVch10 = ucfSrlopbuyoffVch10;
	}

	/**
	 * BigDecimal is immutable, so the returned reference cannot be used to alter the value stored
	 * in this model.
	 */
	public BigDecimal getUcfSrlopbuyoffNum1() {
		return ucfSrlopbuyoffNum1;
	}

	public void setUcfSrlopbuyoffNum1(BigDecimal ucfSrlopbuyoffNum1) {
		this.ucfSrlopbuyoffNum1 = ucfSrlopbuyoffNum1;
	}

	public BigDecimal getUcfSrlopbuyoffNum2() {
		return ucfSrlopbuyoffNum2;
	}

	public void setUcfSrlopbuyoffNum2(BigDecimal ucfSrlopbuyoffNum2) {
		this.ucfSrlopbuyoffNum2 = ucfSrlopbuyoffNum2;
	}

	public BigDecimal getUcfSrlopbuyoffNum3() {
		return ucfSrlopbuyoffNum3;
	}

	public void setUcfSrlopbuyoffNum3(BigDecimal ucfSrlopbuyoffNum3) {
		this.ucfSrlopbuyoffNum3 = ucfSrlopbuyoffNum3;
	}

	public BigDecimal getUcfSrlopbuyoffNum4() {
		return ucfSrlopbuyoffNum4;
	}

	public void setUcfSrlopbuyoffNum4(BigDecimal ucfSrlopbuyoffNum4) {
		this.ucfSrlopbuyoffNum4 = ucfSrlopbuyoffNum4;
	}

	public BigDecimal getUcfSrlopbuyoffNum5() {
		return ucfSrlopbuyoffNum5;
	}

	public void setUcfSrlopbuyoffNum5(BigDecimal ucfSrlopbuyoffNum5) {
		this.ucfSrlopbuyoffNum5 = ucfSrlopbuyoffNum5;
	}

	/**
	 * Like getTimeStamp, the date getters hand out the stored mutable Date, and the date setters
	 * keep the caller's instance.
	 */
	public Date getUcfSrlopbuyoffDate1() {
		return ucfSrlopbuyoffDate1;
	}

	public void setUcfSrlopbuyoffDate1(Date ucfSrlopbuyoffDate1) {
		this.ucfSrlopbuyoffDate1 = ucfSrlopbuyoffDate1;
	}

	public Date getUcfSrlopbuyoffDate2() {
		return ucfSrlopbuyoffDate2;
	}

	public void setUcfSrlopbuyoffDate2(Date ucfSrlopbuyoffDate2) {
		this.ucfSrlopbuyoffDate2 = ucfSrlopbuyoffDate2;
	}

	public Date getUcfSrlopbuyoffDate3() {
		return ucfSrlopbuyoffDate3;
	}

	public void setUcfSrlopbuyoffDate3(Date ucfSrlopbuyoffDate3) {
		this.ucfSrlopbuyoffDate3 = ucfSrlopbuyoffDate3;
	}

	public Date getUcfSrlopbuyoffDate4() {
		return ucfSrlopbuyoffDate4;
	}

	public void setUcfSrlopbuyoffDate4(Date ucfSrlopbuyoffDate4) {
		this.ucfSrlopbuyoffDate4 = ucfSrlopbuyoffDate4;
	}

	public Date getUcfSrlopbuyoffDate5() {
		return ucfSrlopbuyoffDate5;
	}

	public void setUcfSrlopbuyoffDate5(Date ucfSrlopbuyoffDate5) {
		this.ucfSrlopbuyoffDate5 = ucfSrlopbuyoffDate5;
	}

	public String getUcfSrlopbuyoffFlag1() {
		return ucfSrlopbuyoffFlag1;
	}

	public void setUcfSrlopbuyoffFlag1(String ucfSrlopbuyoffFlag1) {
		this.ucfSrlopbuyoffFlag1 = ucfSrlopbuyoffFlag1;
	}

	public String getUcfSrlopbuyoffFlag2() {
		return ucfSrlopbuyoffFlag2;
	}

	public void setUcfSrlopbuyoffFlag2(String ucfSrlopbuyoffFlag2) {
		this.ucfSrlopbuyoffFlag2 = ucfSrlopbuyoffFlag2;
	}

	public String getUcfSrlopbuyoffFlag3() {
		return ucfSrlopbuyoffFlag3;
	}

	public void setUcfSrlopbuyoffFlag3(String ucfSrlopbuyoffFlag3) {
		this.ucfSrlopbuyoffFlag3 = ucfSrlopbuyoffFlag3;
	}

	public String getUcfSrlopbuyoffFlag4() {
		return ucfSrlopbuyoffFlag4;
	}

	public void setUcfSrlopbuyoffFlag4(String ucfSrlopbuyoffFlag4) {
		this.ucfSrlopbuyoffFlag4 = ucfSrlopbuyoffFlag4;
	}

	public String getUcfSrlopbuyoffFlag5() {
		return ucfSrlopbuyoffFlag5;
	}

	public void setUcfSrlopbuyoffFlag5(String ucfSrlopbuyoffFlag5) {
		this.ucfSrlopbuyoffFlag5 = ucfSrlopbuyoffFlag5;
	}

	public String getUcfSrlopbuyoffVch11() {
		return ucfSrlopbuyoffVch11;
	}

	public void setUcfSrlopbuyoffVch11(String ucfSrlopbuyoffVch11) {
		this.ucfSrlopbuyoffVch11 = ucfSrlopbuyoffVch11;
	}

	public String getUcfSrlopbuyoffVch12() {
		return ucfSrlopbuyoffVch12;
	}

	public void setUcfSrlopbuyoffVch12(String ucfSrlopbuyoffVch12) {
		this.ucfSrlopbuyoffVch12 = ucfSrlopbuyoffVch12;
	}

	public String getUcfSrlopbuyoffVch13() {
		return ucfSrlopbuyoffVch13;
	}

	public void setUcfSrlopbuyoffVch13(String ucfSrlopbuyoffVch13) {
		this.ucfSrlopbuyoffVch13 = ucfSrlopbuyoffVch13;
	}

	public String getUcfSrlopbuyoffVch14() {
		return ucfSrlopbuyoffVch14;
	}

	public void setUcfSrlopbuyoffVch14(String ucfSrlopbuyoffVch14) {
		this.ucfSrlopbuyoffVch14 = ucfSrlopbuyoffVch14;
	}

	public String getUcfSrlopbuyoffVch15() {
		return ucfSrlopbuyoffVch15;
	}

	public void setUcfSrlopbuyoffVch15(String ucfSrlopbuyoffVch15) {
		this.ucfSrlopbuyoffVch15 = ucfSrlopbuyoffVch15;
	}

	public String getUcfSrlopbuyoffVch2551() {
		return ucfSrlopbuyoffVch2551;
	}

	public void setUcfSrlopbuyoffVch2551(String ucfSrlopbuyoffVch2551) {
		this.ucfSrlopbuyoffVch2551 = ucfSrlopbuyoffVch2551;
	}

	public String getUcfSrlopbuyoffVch2552() {
		return ucfSrlopbuyoffVch2552;
	}

	public void setUcfSrlopbuyoffVch2552(String ucfSrlopbuyoffVch2552) {
		this.ucfSrlopbuyoffVch2552 = ucfSrlopbuyoffVch2552;
	}

	public String getUcfSrlopbuyoffVch2553() {
		return ucfSrlopbuyoffVch2553;
	}

	public void setUcfSrlopbuyoffVch2553(String ucfSrlopbuyoffVch2553) {
		this.ucfSrlopbuyoffVch2553 = ucfSrlopbuyoffVch2553;
	}

	public String getUcfSrlopbuyoffVch40001() {
		return ucfSrlopbuyoffVch40001;
	}

	public void setUcfSrlopbuyoffVch40001(String ucfSrlopbuyoffVch40001) {
		this.ucfSrlopbuyoffVch40001 = ucfSrlopbuyoffVch40001;
	}

	public String getUcfSrlopbuyoffVch40002() {
		return ucfSrlopbuyoffVch40002;
	}

	/**
	 * Jackson uses these getters and setters to serialize and deserialize the private fields, so a
	 * new field added to this class also needs its own accessor pair.
	 */
	public void setUcfSrlopbuyoffVch40002(String ucfSrlopbuyoffVch40002) {
		this.ucfSrlopbuyoffVch40002 = ucfSrlopbuyoffVch40002;
	}
}
