/*
 * Carries the data for one component part line between the REST layer and its callers, and adds
 * part-specific fields to those it inherits from ControlExecutionResponseModel. Jackson reads and
 * writes the object through its getter and setter pairs. Because of the NON_NULL inclusion rule,
 * any field left null is left out of the JSON output rather than written as null. Bean Validation
 * annotations cap the length of most string fields and require five identifiers to be present, but
 * they only take effect when a validator is run on an instance. Each method only stores or returns
 * one field, so the object needs no call order and shares no state beyond its own fields.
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
* @Title: PartExecutionModel.java 
* @Package com.alvotor.solumina.api.model 
* @Description: Part execution response model to manage part execution related information
*/
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "Part execution response model to manage part execution related information")
public class PartExecutionModel extends ControlExecutionResponseModel {


	/**
	 * When instances go through Java serialization, this fixed value keeps the stream compatible
	 * across recompiles; changing it makes previously serialized instances fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 6532866832798011120L;

	@ApiModelProperty(value = "Part Datacollection id")
	@NotNull(message = "partDatColId can not be null")
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String partDatColId;
	
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String asWorkedBomId;
	
	@NotNull(message = "assignItemId can not be null")
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String assignItemId;
	
	/**
	 * Required and capped at 40 characters, the same limit as the other identifiers in this model.
	 */
	@ApiModelProperty(value = "Unique, system-generated ID of the given component/part")
	@NotNull(message = "plannedItemId can not be null")
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String plannedItemId;
	
	/**
	 * Only the length is checked here, so any string of up to 10 characters is accepted. No set of
	 * allowed action values is enforced by this class.
	 */
	@ApiModelProperty(value = "The intended action of the component/part, i.e., USE or REMOVE")
	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String partAction;

	/**
	 * Capped at 10 characters and may be null. It is stored exactly as the caller gives it, with
	 * no conversion or lookup.
	 */
	@ApiModelProperty(value = "Unit Of Measure: Denormalized UOM associated with the given object as derived from the specific order at the time the record was created")
	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String uom;
	
	/**
	 * Part numbers allow 50 characters, which is longer than the 40 allowed for the identifier
	 * fields above.
	 */
	@ApiModelProperty(value = "The primary identifier, part number, of the part")
	@NotNull(message = "compPartNo can not be null")
	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String compPartNo;
	
	/**
	 * Required, with a 10-character cap, matching the length limit used for the other revision
	 * fields in this model.
	 */
	@ApiModelProperty(value = "Secondary number or letter identifier indicating the change (revision) level of a given component/part. Null for disposition/rework plans/orders")
	@NotNull(message = "compPartChange can not be null")
	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String compPartChange;
	
	/**
	 * 90 characters is the widest string limit declared in this class.
	 */
	@ApiModelProperty(value = "Type or classification of disposition for a given component/part")
	@Size(max = 90, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String removeAction;
	
	/**
	 * The lot number and the serial number below are both optional and share the 40-character cap.
	 */
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String removeFromPartLotNo;
	
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String removeFromPartSerialNo;
	
	/**
	 * The replacement part number and its revision mirror the compPartNo and compPartChange limits
	 * of 50 and 10 characters, but neither is required.
	 */
	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String replacementPartNo;
	
	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String replacementPartChg;
	
    /**
     * Optional, with a 30-character cap.
     */
    @ApiModelProperty(value = "Reference Designator: the specific location of the given component/part on the parent physical unit")
    @Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String refDes;

    /**
     * The quantity fields typed as Number carry no validation, so negative or fractional values
     * are kept as given. Any Number subtype can be stored, and no rounding or scale is applied.
     */
    private Number controlAvailableQuantity;

    @ApiModelProperty(value = "The planned quantity associated with a given component/part")
    private Number plannedItemQuantity;

    @ApiModelProperty(value = "Flag (Y/N) indicating that the component/part is or should be tracked by a spool number")
    @Size(max = 1, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String spoolFlag;
    
    /**
     * Defaults to "DC" on every new instance. Because the value is non-null, it is always written
     * to JSON unless a caller sets it to null, which makes NON_NULL drop it.
     */
    private String calledFrom = "DC";
    /**
     * Defaults to "N", so the field appears in the serialized output even if the caller never sets
     * it.
     */
    private String buttonFlag = "N";
    
    /**
     * The alternate part number and revision use the same 50- and 10-character caps as compPartNo
     * and compPartChange.
     */
    @Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String altCompPartNo;
    
    @Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String altCompPartRev;
    
    /**
     * Unlike spoolFlag, this flag has no length constraint, so strings of any length pass
     * validation.
     */
    private String returnToInventoryFlag;
    
    /**
     * Stored as Number without a range check. Uniqueness or sequencing is not checked by this
     * class.
     */
    @ApiModelProperty(value = "A unique sequential number that is assigned when the component part is authored in the order/plan")
    private Number partLineNo;
    
    /**
     * There is no length cap, so titles of any length pass validation.
     */
    private String compPartTitle;
    
    /**
     * BigDecimal keeps exact decimal values. Note that BigDecimal.equals also compares scale, so
     * 2.0 and 2.00 are not equal; use compareTo when only the numeric value matters.
     */
    private BigDecimal rowCount;
    
    /**
     * BigDecimal, like rowCount, so the same scale-sensitive equality applies when comparing
     * remaining quantities.
     */
    private BigDecimal remainingQuantity;

    /**
     * Optional, with a 40-character cap.
     */
    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String refId;

    /**
     * Stored as given. Nothing in this class applies this value to the quantity fields, so callers
     * must do any rounding themselves.
     */
    private Number decimalPlaces;

    /**
     * The fifteen Vch string fields have no validation annotations, so any length and null are
     * accepted. Null entries are left out of the JSON.
     */
    private String ucfAsWorkedBomVch1;
    private String ucfAsWorkedBomVch2;
    private String ucfAsWorkedBomVch3;
    private String ucfAsWorkedBomVch4;
    private String ucfAsWorkedBomVch5;
    private String ucfAsWorkedBomVch6;
    private String ucfAsWorkedBomVch7;
    private String ucfAsWorkedBomVch8;
    private String ucfAsWorkedBomVch9;
    private String ucfAsWorkedBomVch10;
    private String ucfAsWorkedBomVch11;
    private String ucfAsWorkedBomVch12;
    private String ucfAsWorkedBomVch13;
    private String ucfAsWorkedBomVch14;
    private String ucfAsWorkedBomVch15;

    /**
     * Five untyped numeric slots. As with the quantity fields, any Number subtype is kept without
     * checks.
     */
    private Number ucfAsWorkedBomNum1;
    private Number ucfAsWorkedBomNum2;
    private Number ucfAsWorkedBomNum3;
    private Number ucfAsWorkedBomNum4;
    private Number ucfAsWorkedBomNum5;

    /**
     * Five Date slots. The getters hand out the same Date object that is stored, so changing a
     * returned Date changes this model too.
     */
    private Date ucfAsWorkedBomDate1;
    private Date ucfAsWorkedBomDate2;
    private Date ucfAsWorkedBomDate3;
    private Date ucfAsWorkedBomDate4;
    private Date ucfAsWorkedBomDate5;

    /**
     * The flag slots have no length cap, unlike spoolFlag, so multi-character values pass
     * validation.
     */
    private String ucfAsWorkedBomFlag1;
    private String ucfAsWorkedBomFlag2;
    private String ucfAsWorkedBomFlag3;
    private String ucfAsWorkedBomFlag4;
    private String ucfAsWorkedBomFlag5;
    
    /**
     * These five extra string slots have no constraints, just like the numbered Vch fields above.
     */
    private String ucfAsWorkedBomVch2551; 
    private String ucfAsWorkedBomVch2552; 
    private String ucfAsWorkedBomVch2553; 
    private String ucfAsWorkedBomVch40001;
    private String ucfAsWorkedBomVch40002;

	
	/**
	 * Returns the stored Number as is; it is null until set, and a null value is left out of the
	 * JSON.
	 */
	public Number getDecimalPlaces() {
		return decimalPlaces;
	}

	public void setDecimalPlaces(Number decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
	}



	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	/**
	 * This getter performs no validation. A null or over-long value is only caught when a
	 * validator checks the annotated field.
	 */
	public String getPartDatColId() {
		return partDatColId;
	}

	public void setPartDatColId(String partDatColId) {
		this.partDatColId = partDatColId;
	}



	public String getCompPartNo() {
		return compPartNo;
	}

	public void setCompPartNo(String compPartNo) {
		this.compPartNo = compPartNo;
	}

	public String getCompPartChange() {
		return compPartChange;
	}

	public void setCompPartChange(String compPartChange) {
		this.compPartChange = compPartChange;
	}

	public String getRefDes() {
		return refDes;
	}

	public void setRefDes(String refDes) {
		this.refDes = refDes;
	}

	public Number getControlAvailableQuantity() {
		return controlAvailableQuantity;
	}

	public void setControlAvailableQuantity(Number controlAvailableQuantity) {
		this.controlAvailableQuantity = controlAvailableQuantity;
	}

	public Number getPlannedItemQuantity() {
		return plannedItemQuantity;
	}

	public void setPlannedItemQuantity(Number plannedItemQuantity) {
		this.plannedItemQuantity = plannedItemQuantity;
	}

	public String getAsWorkedBomId() {
		return asWorkedBomId;
	}

	public void setAsWorkedBomId(String asWorkedBomId) {
		this.asWorkedBomId = asWorkedBomId;
	}

	public String getAssignItemId() {
		return assignItemId;
	}

	public void setAssignItemId(String assignItemId) {
		this.assignItemId = assignItemId;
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

	public String getRemoveAction() {
		return removeAction;
	}

	public void setRemoveAction(String removeAction) {
		this.removeAction = removeAction;
	}

	public String getRemoveFromPartLotNo() {
		return removeFromPartLotNo;
	}

	public void setRemoveFromPartLotNo(String removeFromPartLotNo) {
		this.removeFromPartLotNo = removeFromPartLotNo;
	}

	public String getRemoveFromPartSerialNo() {
		return removeFromPartSerialNo;
	}

	public void setRemoveFromPartSerialNo(String removeFromPartSerialNo) {
		this.removeFromPartSerialNo = removeFromPartSerialNo;
	}

	public String getReplacementPartNo() {
		return replacementPartNo;
	}

	public void setReplacementPartNo(String replacementPartNo) {
		this.replacementPartNo = replacementPartNo;
	}

	public String getReplacementPartChg() {
		return replacementPartChg;
	}

	public void setReplacementPartChg(String replacementPartChg) {
		this.replacementPartChg = replacementPartChg;
	}

	public String getSpoolFlag() {
		return spoolFlag;
	}

	public void setSpoolFlag(String spoolFlag) {
		this.spoolFlag = spoolFlag;
	}

	public String getPlannedItemId() {
		return plannedItemId;
	}

	public void setPlannedItemId(String plannedItemId) {
		this.plannedItemId = plannedItemId;
	}

	public String getCalledFrom() {
		return calledFrom;
	}

	/**
	 * Setting null removes the "DC" default; with NON_NULL, the field then disappears from the
	 * JSON instead of being written as null.
	 */
	public void setCalledFrom(String calledFrom) {
		this.calledFrom = calledFrom;
	}

	public String getButtonFlag() {
		return buttonFlag;
	}

	/**
	 * Overwrites the "N" default. Any string is accepted here, because buttonFlag has no length
	 * constraint.
	 */
	public void setButtonFlag(String buttonFlag) {
		this.buttonFlag = buttonFlag;
	}

	public String getAltCompPartNo() {
		return altCompPartNo;
	}

	public void setAltCompPartNo(String altCompPartNo) {
		this.altCompPartNo = altCompPartNo;
	}

	public String getAltCompPartRev() {
		return altCompPartRev;
	}

	public void setAltCompPartRev(String altCompPartRev) {
		this.altCompPartRev = altCompPartRev;
	}

	public String getReturnToInventoryFlag() {
		return returnToInventoryFlag;
	}

	public void setReturnToInventoryFlag(String returnToInventoryFlag) {
		this.returnToInventoryFlag = returnToInventoryFlag;
	}

	public Number getPartLineNo() {
		return partLineNo;
	}

	public void setPartLineNo(Number partLineNo) {
		this.partLineNo = partLineNo;
	}

	public String getCompPartTitle() {
		return compPartTitle;
	}

	public void setCompPartTitle(String compPartTitle) {
		this.compPartTitle = compPartTitle;
	}

	/**
	 * Returns the stored BigDecimal reference, which cannot be modified because BigDecimal is
	 * immutable.
	 */
	public BigDecimal getRowCount() {
		return rowCount;
	}

	public void setRowCount(BigDecimal rowCount) {
		this.rowCount = rowCount;
	}

	public BigDecimal getRemainingQuantity() {
		return remainingQuantity;
	}

	public void setRemainingQuantity(BigDecimal remainingQuantity) {
		this.remainingQuantity = remainingQuantity;
	}

	/**
	 * The Vch getters and setters only store and return their own slot; none of them reads or
	 * writes another field.
	 */
	public String getUcfAsWorkedBomVch1() {
		return ucfAsWorkedBomVch1;
	}

	public void setUcfAsWorkedBomVch1(String ucfAsWorkedBomVch1) {
		this.ucfAsWorkedBomVch1 = ucfAsWorkedBomVch1;
	}

	public String getUcfAsWorkedBomVch2() {
		return ucfAsWorkedBomVch2;
	}

	public void setUcfAsWorkedBomVch2(String ucfAsWorkedBomVch2) {
		this.ucfAsWorkedBomVch2 = ucfAsWorkedBomVch2;
	}

	public String getUcfAsWorkedBomVch3() {
		return ucfAsWorkedBomVch3;
	}

	public void setUcfAsWorkedBomVch3(String ucfAsWorkedBomVch3) {
		this.ucfAsWorkedBomVch3 = ucfAsWorkedBomVch3;
	}

	public String getUcfAsWorkedBomVch4() {
		return ucfAsWorkedBomVch4;
	}

	public void setUcfAsWorkedBomVch4(String ucfAsWorkedBomVch4) {
		this.ucfAsWorkedBomVch4 = ucfAsWorkedBomVch4;
	}

	public String getUcfAsWorkedBomVch5() {
		return ucfAsWorkedBomVch5;
	}

	public void setUcfAsWorkedBomVch5(String ucfAsWorkedBomVch5) {
		this.ucfAsWorkedBomVch5 = ucfAsWorkedBomVch5;
	}

	public String getUcfAsWorkedBomVch6() {
		return ucfAsWorkedBomVch6;
	}

	public void setUcfAsWorkedBomVch6(String ucfAsWorkedBomVch6) {
		this.ucfAsWorkedBomVch6 = ucfAsWorkedBomVch6;
	}

	public String getUcfAsWorkedBomVch7() {
		return ucfAsWorkedBomVch7;
	}

	public void setUcfAsWorkedBomVch7(String ucfAsWorkedBomVch7) {
		this.ucfAsWorkedBomVch7 = ucfAsWorkedBomVch7;
	}

	public String getUcfAsWorkedBomVch8() {
		return ucfAsWorkedBomVch8;
	}

	public void setUcfAsWorkedBomVch8(String ucfAsWorkedBomVch8) {
		this.ucfAsWorkedBomVch8 = ucfAsWorkedBomVch8;
	}

	public String getUcfAsWorkedBomVch9() {
		return ucfAsWorkedBomVch9;
	}

	public void setUcfAsWorkedBomVch9(String ucfAsWorkedBomVch9) {
		this.ucfAsWorkedBomVch9 = ucfAsWorkedBomVch9;
	}

	public String getUcfAsWorkedBomVch10() {
		return ucfAsWorkedBomVch10;
	}

	public void setUcfAsWorkedBomVch10(String ucfAsWorkedBomVch10) {
		this.ucfAsWorkedBomVch10 = ucfAsWorkedBomVch10;
	}

	public String getUcfAsWorkedBomVch11() {
		return ucfAsWorkedBomVch11;
	}

	public void setUcfAsWorkedBomVch11(String ucfAsWorkedBomVch11) {
		this.ucfAsWorkedBomVch11 = ucfAsWorkedBomVch11;
	}

	public String getUcfAsWorkedBomVch12() {
		return ucfAsWorkedBomVch12;
	}

	public void setUcfAsWorkedBomVch12(String ucfAsWorkedBomVch12) {
		this.ucfAsWorkedBomVch12 = ucfAsWorkedBomVch12;
	}

	public String getUcfAsWorkedBomVch13() {
		return ucfAsWorkedBomVch13;
	}

	public void setUcfAsWorkedBomVch13(String ucfAsWorkedBomVch13) {
		this.ucfAsWorkedBomVch13 = ucfAsWorkedBomVch13;
	}

	public String getUcfAsWorkedBomVch14() {
		return ucfAsWorkedBomVch14;
	}

	public void setUcfAsWorkedBomVch14(String ucfAsWorkedBomVch14) {
		this.ucfAsWorkedBomVch14 = ucfAsWorkedBomVch14;
	}

	public String getUcfAsWorkedBomVch15() {
		return ucfAsWorkedBomVch15;
	}

	public void setUcfAsWorkedBomVch15(String ucfAsWorkedBomVch15) {
		this.ucfAsWorkedBomVch15 = ucfAsWorkedBomVch15;
	}

	public Number getUcfAsWorkedBomNum1() {
		return ucfAsWorkedBomNum1;
	}

	public void setUcfAsWorkedBomNum1(Number ucfAsWorkedBomNum1) {
		this.ucfAsWorkedBomNum1 = ucfAsWorkedBomNum1;
	}

	public Number getUcfAsWorkedBomNum2() {
		return ucfAsWorkedBomNum2;
	}

	public void setUcfAsWorkedBomNum2(Number ucfAsWorkedBomNum2) {
		this.ucfAsWorkedBomNum2 = ucfAsWorkedBomNum2;
	}

	public Number getUcfAsWorkedBomNum3() {
		return ucfAsWorkedBomNum3;
	}

	public void setUcfAsWorkedBomNum3(Number ucfAsWorkedBomNum3) {
		this.ucfAsWorkedBomNum3 = ucfAsWorkedBomNum3;
	}

	public Number getUcfAsWorkedBomNum4() {
		return ucfAsWorkedBomNum4;
	}

	public void setUcfAsWorkedBomNum4(Number ucfAsWorkedBomNum4) {
		this.ucfAsWorkedBomNum4 = ucfAsWorkedBomNum4;
	}

	public Number getUcfAsWorkedBomNum5() {
		return ucfAsWorkedBomNum5;
	}

	public void setUcfAsWorkedBomNum5(Number ucfAsWorkedBomNum5) {
		this.ucfAsWorkedBomNum5 = ucfAsWorkedBomNum5;
	}

	public Date getUcfAsWorkedBomDate1() {
		return ucfAsWorkedBomDate1;
	}

	/**
	 * Stores the caller's Date object without copying it, so later changes to that object show up
	 * in this model.
	 */
	public void setUcfAsWorkedBomDate1(Date ucfAsWorkedBomDate1) {
		this.ucfAsWorkedBomDate1 = ucfAsWorkedBomDate1;
	}

	public Date getUcfAsWorkedBomDate2() {
		return ucfAsWorkedBomDate2;
	}

	public void setUcfAsWorkedBomDate2(Date ucfAsWorkedBomDate2) {
		this.ucfAsWorkedBomDate2 = ucfAsWorkedBomDate2;
	}

	public Date getUcfAsWorkedBomDate3() {
		return ucfAsWorkedBomDate3;
	}

	public void setUcfAsWorkedBomDate3(Date ucfAsWorkedBomDate3) {
		this.ucfAsWorkedBomDate3 = ucfAsWorkedBomDate3;
	}

	public Date getUcfAsWorkedBomDate4() {
		return ucfAsWorkedBomDate4;
	}

	public void setUcfAsWorkedBomDate4(Date ucfAsWorkedBomDate4) {
		this.ucfAsWorkedBomDate4 = ucfAsWorkedBomDate4;
	}

	public Date getUcfAsWorkedBomDate5() {
		return ucfAsWorkedBomDate5;
	}

	public void setUcfAsWorkedBomDate5(Date ucfAsWorkedBomDate5) {
		this.ucfAsWorkedBomDate5 = ucfAsWorkedBomDate5;
	}

	public String getUcfAsWorkedBomFlag1() {
		return ucfAsWorkedBomFlag1;
	}

	public void setUcfAsWorkedBomFlag1(String ucfAsWorkedBomFlag1) {
		this.ucfAsWorkedBomFlag1 = ucfAsWorkedBomFlag1;
	}

	public String getUcfAsWorkedBomFlag2() {
		return ucfAsWorkedBomFlag2;
	}

	public void setUcfAsWorkedBomFlag2(String ucfAsWorkedBomFlag2) {
		this.ucfAsWorkedBomFlag2 = ucfAsWorkedBomFlag2;
	}

	public String getUcfAsWorkedBomFlag3() {
		return ucfAsWorkedBomFlag3;
	}

	public void setUcfAsWorkedBomFlag3(String ucfAsWorkedBomFlag3) {
		this.ucfAsWorkedBomFlag3 = ucfAsWorkedBomFlag3;
	}

	public String getUcfAsWorkedBomFlag4() {
		return ucfAsWorkedBomFlag4;
	}

	public void setUcfAsWorkedBomFlag4(String ucfAsWorkedBomFlag4) {
		this.ucfAsWorkedBomFlag4 = ucfAsWorkedBomFlag4;
	}

	public String getUcfAsWorkedBomFlag5() {
		return ucfAsWorkedBomFlag5;
	}

	public void setUcfAsWorkedBomFlag5(String ucfAsWorkedBomFlag5) {
		this.ucfAsWorkedBomFlag5 = ucfAsWorkedBomFlag5;
	}

	/**
	 * These slots have plain pass-through accessors with no length or null checks, the same as the
	 * numbered Vch slots.
	 */
	public String getUcfAsWorkedBomVch2551() {
		return ucfAsWorkedBomVch2551;
	}

	public void setUcfAsWorkedBomVch2551(String ucfAsWorkedBomVch2551) {
		this.ucfAsWorkedBomVch2551 = ucfAsWorkedBomVch2551;
	}

	public String getUcfAsWorkedBomVch2552() {
		return ucfAsWorkedBomVch2552;
	}

	public void setUcfAsWorkedBomVch2552(String ucfAsWorkedBomVch2552) {
		this.ucfAsWorkedBomVch2552 = ucfAsWorkedBomVch2552;
	}

	public String getUcfAsWorkedBomVch2553() {
		return ucfAsWorkedBomVch2553;
	}

	public void setUcfAsWorkedBomVch2553(String ucfAsWorkedBomVch2553) {
		this.ucfAsWorkedBomVch2553 = ucfAsWorkedBomVch2553;
	}

	public String getUcfAsWorkedBomVch40001() {
		return ucfAsWorkedBomVch40001;
	}

	public void setUcfAsWorkedBomVch40001(String ucfAsWorkedBomVch40001) {
		this.ucfAsWorkedBomVch40001 = ucfAsWorkedBomVch40001;
	}

	public String getUcfAsWorkedBomVch40002() {
		return ucfAsWorkedBomVch40002;
	}

	/**
	 * This is the last setter in the class and, like the rest, only assigns one field with no side
	 * effects.
	 */
	public void setUcfAsWorkedBomVch40002(String ucfAsWorkedBomVch40002) {
		this.ucfAsWorkedBomVch40002 = ucfAsWorkedBomVch40002;
	}



	
}
