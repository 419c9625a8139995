/*
 * Carries one data collection point's definition and recorded state as a plain bean, where each
 * field is read and written only through a matching getter and setter that pass the value through
 * unchanged, with no derived values or cross-field checks. Presence and length rules are declared
 * as Bean Validation annotations and take effect only when a validator is run against an instance.
 * Swagger annotations feed API documentation, and the class-level Jackson rule decides which
 * fields appear in JSON output.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Because of NON_NULL, Jackson leaves any null-valued property, inherited ones included, out of
 * the JSON it writes, so a client sees only the fields that were set. The ApiModel description is
 * documentation only and changes no behavior.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(description = "Data Collection execution response model to manage data collection execution related information")
public class DataCollectionExecutionModel extends ControlExecutionResponseModel {

	/**
	 * Stream version for Java serialization of this class; changing it makes instances serialized
	 * under the old value fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -7772133578265099753L;

	@NotNull(message = "MFI_50300")
	@ApiModelProperty(value = "Unique, system-generated identifier of the data collection.")
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String datColId;

	/**
	 * Required like datColId, but with a 50-character cap.
	 */
	@NotNull(message = "MFI_50300")
	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String datColType;

	/**
	 * Optional: null passes, and only a non-null value longer than 30 characters is a violation.
	 */
	@ApiModelProperty(value = "The required certification for the given data collection.")
	@Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String datColCert;

	/**
	 * A title of 256 characters fails validation; 255 passes.
	 */
	@ApiModelProperty(value = "Title/name of the data collection point.")
	@Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String datColTitle;

	/**
	 * Capped at 10 characters, so a 12-character unit string fails validation.
	 */
	@ApiModelProperty(value = "The Unit of Measure associated with the data collection value.")
	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String datColUom;

	/**
	 * Declared as Object so a limit can hold text or a number; when Jackson binds JSON here, a
	 * quoted value arrives as a String and a bare numeral as a numeric wrapper such as Integer or
	 * Double, so readers must handle both.
	 */
	@ApiModelProperty(value = "The highest allowable data value for the given data collection.")
	private Object upperLimit;

	/**
	 * Same Object typing as upperLimit; no constraint relates the two, so this class does not
	 * check lowerLimit against upperLimit.
	 */
	@ApiModelProperty(value = "The lowest allowable data value for the given data collection.")
	private Object lowerLimit;

	/**
	 * Also Object-typed and not compared with either limit anywhere in this class.
	 */
	@ApiModelProperty(value = "The optimal/expected value for the given data collection.")
	private Object targetValue;

	/**
	 * Number is abstract, so the concrete runtime type depends on whoever sets it; nothing in this
	 * class rounds or formats other values with it.
	 */
	private Number decimalPlaces;

	private Number displayLineNo;
	
	/**
	 * Kept as a String, unlike the Object-typed limits, and with no length constraint.
	 */
	private String cplValue;
	
	private String cpuValue;

	/**
	 * Format text is capped at 30 characters; null passes.
	 */
	@Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String format;

	/**
	 * Nothing here ties completeQty to availableQty, so either may be larger.
	 */
	private Number completeQty;

	private Number availableQty;
	
	/**
	 * Capped at 50 characters, ten more than datColId allows.
	 */
	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String stdDatColId;

	/**
	 * Capped at 40 characters; null passes.
	 */
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String resultId;
	
	/**
	 * Capped at 40 characters; the request Builder has no method for it, so it is set only through
	 * its setter or JSON binding.
	 */
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String refId;
	
	/**
	 * This field and every ucf field declared after it carry no validation or Swagger annotation,
	 * so any length or value is accepted; the request Builder sets none of them.
	 */
	private String ucfSrlOperDcVch1;

	private String ucfSrlOperDcVch2;

	private String ucfSrlOperDcVch3;

	private String ucfSrlOperDcVch4;

	private String ucfSrlOperDcVch5;

	private String ucfSrlOperDcVch6;
	
	private String ucfSrlOperDcVch7;
	
	private String ucfSrlOperDcVch8;
	
	private String ucfSrlOperDcVch9;
	
	private String ucfSrlOperDcVch10;
	
	private String ucfSrlOperDcVch11;
	
	private String ucfSrlOperDcVch12;
	
	private String ucfSrlOperDcVch13;
	
	private String ucfSrlOperDcVch14;
	
	private String ucfSrlOperDcVch15;
	
	/**
	 * Number-typed slots; as with decimalPlaces, the concrete wrapper type comes from whoever sets
	 * them.
	 */
	private Number ucfSrlOperDcNum1;

	private Number ucfSrlOperDcNum2;

	private Number ucfSrlOperDcNum3;

	private Number ucfSrlOperDcNum4;

	private Number ucfSrlOperDcNum5;

	/**
	 * Flags are plain Strings with no constraint on allowed values.
	 */
	private String ucfSrlOperDcFlag1;

	private String ucfSrlOperDcFlag2;

	private String ucfSrlOperDcFlag3;
	
	private String ucfSrlOperDcFlag4;

	private String ucfSrlOperDcFlag5;
	
    /**
     * Date is mutable and stored by reference, so these slots share state with whatever object was
     * passed in.
     */
    private Date ucfSrlOperDcDate1;
	
    private Date ucfSrlOperDcDate2;
	
    private Date ucfSrlOperDcDate3;
	
    private Date ucfSrlOperDcDate4;
	
    private Date ucfSrlOperDcDate5;
	
	private String ucfSrlOperDcVch2551;

	private String ucfSrlOperDcVch2552;

	private String ucfSrlOperDcVch2553;
	
	private String ucfSrlOperDcVch40001;

	private String ucfSrlOperDcVch40002;
	
	/**
	 * Returns the stored Number as it was set; no conversion or rounding happens here.
	 */
	public Number getDecimalPlaces() {
		return decimalPlaces;
	}

	public void setDecimalPlaces(Number decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
	}

	public String getDatColId() {
		return datColId;
	}

	/**
	 * Setters do not enforce the annotations: a 41-character id is stored and is only reported
	 * once a validator runs.
	 */
	public void setDatColId(String datColId) {
		this.datColId = datColId;
	}

	public Number getDisplayLineNo() {
		return displayLineNo;
	}

	public void setDisplayLineNo(Number displayLineNo) {
		this.displayLineNo = displayLineNo;
	}

	public String getDatColType() {
		return datColType;
	}

	public void setDatColType(String datColType) {
		this.datColType = datColType;
	}

	public String getDatColCert() {
		return datColCert;
	}

	public void setDatColCert(String datColCert) {
		this.datColCert = datColCert;
	}

	public String getDatColUom() {
		return datColUom;
	}

	public void setDatColUom(String datColUom) {
		this.datColUom = datColUom;
	}

	public String getDatColTitle() {
		return datColTitle;
	}

	public void setDatColTitle(String datColTitle) {
		this.datColTitle = datColTitle;
	}

	/**
	 * Returns whatever type was stored, String or numeric wrapper, so a numeric comparison needs a
	 * conversion by the caller.
	 */
	public Object getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(Object upperLimit) {
		this.upperLimit = upperLimit;
	}

	public Object getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(Object lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public Object getTargetValue() {
		return targetValue;
	}

	public void setTargetValue(Object targetValue) {
		this.targetValue = targetValue;
	}

	public String getCplValue() {
		return cplValue;
	}

	public void setCplValue(String cplValue) {
		this.cplValue = cplValue;
	}

	public String getCpuValue() {
		return cpuValue;
	}

	public void setCpuValue(String cpuValue) {
		this.cpuValue = cpuValue;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public Number getCompleteQty() {
		return completeQty;
	}

	public void setCompleteQty(Number completeQty) {
		this.completeQty = completeQty;
	}

	public Number getAvailableQty() {
		return availableQty;
	}

	public void setAvailableQty(Number availableQty) {
		this.availableQty = availableQty;
	}

	public String getStdDatColId() {
		return stdDatColId;
	}

	public void setStdDatColId(String stdDatColId) {
		this.stdDatColId = stdDatColId;
	}

	public String getResultId() {
		return resultId;
	}

	public void setResultId(String resultId) {
		this.resultId = resultId;
	}

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getUcfSrlOperDcVch1() {
		return ucfSrlOperDcVch1;
	}

	public void setUcfSrlOperDcVch1(String ucfSrlOperDcVch1) {
		this.ucfSrlOperDcVch1 = ucfSrlOperDcVch1;
	}

	public String getUcfSrlOperDcVch2() {
		return ucfSrlOperDcVch2;
	}

	public void setUcfSrlOperDcVch2(String ucfSrlOperDcVch2) {
		this.ucfSrlOperDcVch2 = ucfSrlOperDcVch2;
	}

	public String getUcfSrlOperDcVch3() {
		return ucfSrlOperDcVch3;
	}

	public void setUcfSrlOperDcVch3(String ucfSrlOperDcVch3) {
		this.ucfSrlOperDcVch3 = ucfSrlOperDcVch3;
	}

	public String getUcfSrlOperDcVch4() {
		return ucfSrlOperDcVch4;
	}

	public void setUcfSrlOperDcVch4(String ucfSrlOperDcVch4) {
		this.ucfSrlOperDcVch4 = ucfSrlOperDcVch4;
	}

	public String getUcfSrlOperDcVch5() {
		return ucfSrlOperDcVch5;
	}

	public void setUcfSrlOperDcVch5(String ucfSrlOperDcVch5) {
		this.ucfSrlOperDcVch5 = ucfSrlOperDcVch5;
	}

	public String getUcfSrlOperDcVch6() {
		return ucfSrlOperDcVch6;
	}

	public void setUcfSrlOperDcVch6(String ucfSrlOperDcVch6) {
		this.ucfSrlOperDcVch6 = ucfSrlOperDcVch6;
	}

	public String getUcfSrlOperDcVch7() {
		return ucfSrlOperDcVch7;
	}

	public void setUcfSrlOperDcVch7(String ucfSrlOperDcVch7) {
		this.ucfSrlOperDcVch7 = ucfSrlOperDcVch7;
	}

	public String getUcfSrlOperDcVch8() {
		return ucfSrlOperDcVch8;
	}

	public void setUcfSrlOperDcVch8(String ucfSrlOperDcVch8) {
		this.ucfSrlOperDcVch8 = ucfSrlOperDcVch8;
	}

	public String getUcfSrlOperDcVch9() {
		return ucfSrlOperDcVch9;
	}

	public void setUcfSrlOperDcVch9(String ucfSrlOperDcVch9) {
		this.ucfSrlOperDcVch9 = ucfSrlOperDcVch9;
	}

	public String getUcfSrlOperDcVch10() {
		return ucfSrlOperDcVch10;
	}

	public void setUcfSrlOperDcVch10(String ucfSrlOperDcVch10) {
		this.ucfSrlOperDcVch10 = ucfSrlOperDcVch10;
	}

	public String getUcfSrlOperDcVch11() {
		return ucfSrlOperDcVch11;
	}

	public void setUcfSrlOperDcVch11(String ucfSrlOperDcVch11) {
		this.ucfSrlOperDcVch11 = ucfSrlOperDcVch11;
	}

	public String getUcfSrlOperDcVch12() {
		return ucfSrlOperDcVch12;
	}

	public void setUcfSrlOperDcVch12(String ucfSrlOperDcVch12) {
		this.ucfSrlOperDcVch12 = ucfSrlOperDcVch12;
	}

	public String getUcfSrlOperDcVch13() {
		return ucfSrlOperDcVch13;
	}

	public void setUcfSrlOperDcVch13(String ucfSrlOperDcVch13) {
		this.ucfSrlOperDcVch13 = ucfSrlOperDcVch13;
	}

	public String getUcfSrlOperDcVch14() {
		return ucfSrlOperDcVch14;
	}

	public void setUcfSrlOperDcVch14(String ucfSrlOperDcVch14) {
		this.ucfSrlOperDcVch14 = ucfSrlOperDcVch14;
	}

	public String getUcfSrlOperDcVch15() {
		return ucfSrlOperDcVch15;
	}

	public void setUcfSrlOperDcVch15(String ucfSrlOperDcVch15) {
		this.ucfSrlOperDcVch15 = ucfSrlOperDcVch15;
	}

	public Number getUcfSrlOperDcNum1() {
		return ucfSrlOperDcNum1;
	}

	public void setUcfSrlOperDcNum1(Number ucfSrlOperDcNum1) {
		this.ucfSrlOperDcNum1 = ucfSrlOperDcNum1;
	}

	public Number getUcfSrlOperDcNum2() {
		return ucfSrlOperDcNum2;
	}

	public void setUcfSrlOperDcNum2(Number ucfSrlOperDcNum2) {
		this.ucfSrlOperDcNum2 = ucfSrlOperDcNum2;
	}

	public Number getUcfSrlOperDcNum3() {
		return ucfSrlOperDcNum3;
	}

	public void setUcfSrlOperDcNum3(Number ucfSrlOperDcNum3) {
		this.ucfSrlOperDcNum3 = ucfSrlOperDcNum3;
	}

	public Number getUcfSrlOperDcNum4() {
		return ucfSrlOperDcNum4;
	}

	public void setUcfSrlOperDcNum4(Number ucfSrlOperDcNum4) {
		this.ucfSrlOperDcNum4 = ucfSrlOperDcNum4;
	}

	public Number getUcfSrlOperDcNum5() {
		return ucfSrlOperDcNum5;
	}

	public void setUcfSrlOperDcNum5(Number ucfSrlOperDcNum5) {
		this.ucfSrlOperDcNum5 = ucfSrlOperDcNum5;
	}

	public String getUcfSrlOperDcFlag1() {
		return ucfSrlOperDcFlag1;
	}

	public void setUcfSrlOperDcFlag1(String ucfSrlOperDcFlag1) {
		this.ucfSrlOperDcFlag1 = ucfSrlOperDcFlag1;
	}

	public String getUcfSrlOperDcFlag2() {
		return ucfSrlOperDcFlag2;
	}

	public void setUcfSrlOperDcFlag2(String ucfSrlOperDcFlag2) {
		this.ucfSrlOperDcFlag2 = ucfSrlOperDcFlag2;
	}

	public String getUcfSrlOperDcFlag3() {
		return ucfSrlOperDcFlag3;
	}

	public void setUcfSrlOperDcFlag3(String ucfSrlOperDcFlag3) {
		this.ucfSrlOperDcFlag3 = ucfSrlOperDcFlag3;
	}

	public String getUcfSrlOperDcFlag4() {
		return ucfSrlOperDcFlag4;
	}

	public void setUcfSrlOperDcFlag4(String ucfSrlOperDcFlag4) {
		this.ucfSrlOperDcFlag4 = ucfSrlOperDcFlag4;
	}

	public String getUcfSrlOperDcFlag5() {
		return ucfSrlOperDcFlag5;
	}

	public void setUcfSrlOperDcFlag5(String ucfSrlOperDcFlag5) {
		this.ucfSrlOperDcFlag5 = ucfSrlOperDcFlag5;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changing the returned object changes this
	 * model's value too.
	 */
	public Date getUcfSrlOperDcDate1() {
		return ucfSrlOperDcDate1;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that object show up
	 * here.
	 */
	public void setUcfSrlOperDcDate1(Date ucfSrlOperDcDate1) {
		this.ucfSrlOperDcDate1 = ucfSrlOperDcDate1;
	}

	public Date getUcfSrlOperDcDate2() {
		return ucfSrlOperDcDate2;
	}

	public void setUcfSrlOperDcDate2(Date ucfSrlOperDcDate2) {
		this.ucfSrlOperDcDate2 = ucfSrlOperDcDate2;
	}

	public Date getUcfSrlOperDcDate3() {
		return ucfSrlOperDcDate3;
	}

	public void setUcfSrlOperDcDate3(Date ucfSrlOperDcDate3) {
		this.ucfSrlOperDcDate3 = ucfSrlOperDcDate3;
	}

	public Date getUcfSrlOperDcDate4() {
		return ucfSrlOperDcDate4;
	}

	public void setUcfSrlOperDcDate4(Date ucfSrlOperDcDate4) {
		this.ucfSrlOperDcDate4 = ucfSrlOperDcDate4;
	}

	public Date getUcfSrlOperDcDate5() {
		return ucfSrlOperDcDate5;
	}

	public void setUcfSrlOperDcDate5(Date ucfSrlOperDcDate5) {
		this.ucfSrlOperDcDate5 = ucfSrlOperDcDate5;
	}

	public String getUcfSrlOperDcVch2551() {
		return ucfSrlOperDcVch2551;
	}

	public void setUcfSrlOperDcVch2551(String ucfSrlOperDcVch2551) {
		this.ucfSrlOperDcVch2551 = ucfSrlOperDcVch2551;
	}

	public String getUcfSrlOperDcVch2552() {
		return ucfSrlOperDcVch2552;
	}

	public void setUcfSrlOperDcVch2552(String ucfSrlOperDcVch2552) {
		this.ucfSrlOperDcVch2552 = ucfSrlOperDcVch2552;
	}

	public String getUcfSrlOperDcVch2553() {
		return ucfSrlOperDcVch2553;
	}

	public void setUcfSrlOperDcVch2553(String ucfSrlOperDcVch2553) {
		this.ucfSrlOperDcVch2553 = ucfSrlOperDcVch2553;
	}

	public String getUcfSrlOperDcVch40001() {
		return ucfSrlOperDcVch40001;
	}

	public void setUcfSrlOperDcVch40001(String ucfSrlOperDcVch40001) {
		this.ucfSrlOperDcVch40001 = ucfSrlOperDcVch40001;
	}

	/**
	 * Like every accessor here, returns the field unchanged; a null result is dropped from JSON
	 * output by the class-level NON_NULL rule.
	 */
	public String getUcfSrlOperDcVch40002() {
		return ucfSrlOperDcVch40002;
	}

	public void setUcfSrlOperDcVch40002(String ucfSrlOperDcVch40002) {
		this.ucfSrlOperDcVch40002 = ucfSrlOperDcVch40002;
	}
}
