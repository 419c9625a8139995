/*
 * Carries the item-level data of a discrepancy on top of the header fields it inherits from
 * DiscrepancyModel: part, serial and lot identifiers, affected quantity, title, notes, workflow,
 * operation number and a block of generic typed UCF slots. Jackson leaves null properties out of
 * the JSON it writes. Bean Validation annotations cap string lengths and require an affected
 * quantity, but only when a validator is run on an instance. The getters and setters store and
 * return values as given. The nested Builder fills one instance through those setters, including
 * inherited header and UCF setters, and build() returns that same instance.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * With NON_NULL, any property left null, including every UCF slot that was never set, is left out
 * of the serialized JSON instead of being written as null. A client reading the output must treat
 * a missing key the same as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "To create discrepancy")
public class DiscItemModel extends DiscrepancyModel {

	/**
	 * Fixed serialization id. Java deserialization rejects a stream whose id differs from the
	 * loaded class, so change it only when the serialized form is meant to become incompatible.
	 */
	private static final long serialVersionUID = 3334047169069597849L;

	/**
	 * No constraint applies, so null and strings of any length are accepted and pass validation.
	 */
	private String uniqueKey;

	// Discrepancy item fields
	private Number discrepancyLineNo;
	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String partNo;
	/**
	 * Allows at most 10 characters. The Builder has no method for this field, so it can only be
	 * set by calling setPartChg on the built model.
	 */
	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String partChg;
	/**
	 * Allows at most 40 characters. Null is allowed.
	 */
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String serialNumber;
	/**
	 * Allows at most 40 characters, the same limit as serialNumber.
	 */
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String lotNumber;
	/**
	 * The only field in this class that a validator requires. Null is flagged, but any numeric
	 * value passes because nothing bounds it, including zero or a negative. It is declared as
	 * Number, so read it with intValue(), doubleValue() and similar methods instead of casting to
	 * one subclass.
	 */
	@NotNull(message = "MFI_50300")
	private Number affectedQuantity;
	/**
	 * discLineTitle and notes share the 4000-character cap. A 4001-character title fails
	 * validation, but the setters and the Builder accept it without any check.
	 */
	@Size(max = 4000, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String discLineTitle;
	@Size(max = 4000, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String notes;
	/**
	 * Allows at most 66 characters.
	 */
	@Size(max = 66, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String discWorkFlow;
	/**
	 * Allows at most 10 characters, the same limit as partChg.
	 */
	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String operNo;

	// UCF attributes
	private String ucfDiscItemVch1;
	/**
	 * None of the UCF slots carry constraints. They are checked only for type when deserialized
	 * and never for length or content.
	 */
	private String ucfDiscItemVch2;
	private String ucfDiscItemVch3;
	private String ucfDiscItemVch4;
	private String ucfDiscItemVch5;
	private String ucfDiscItemVch6;
	private String ucfDiscItemVch7;
	private String ucfDiscItemVch8;
	private String ucfDiscItemVch9;
	private String ucfDiscItemVch10;
	private String ucfDiscItemVch11;
	private String ucfDiscItemVch12;
	private String ucfDiscItemVch13;
	private String ucfDiscItemVch14;
	private String ucfDiscItemVch15;
	/**
	 * The flag slots are Strings, not booleans, so any text is accepted. Nothing in this class
	 * limits them to a fixed set of values.
	 */
	private String ucfDiscItemFlag1;
	private String ucfDiscItemFlag2;
	private String ucfDiscItemFlag3;
	private String ucfDiscItemFlag4;
	private String ucfDiscItemFlag5;
	/**
	 * BigDecimal keeps its scale, and BigDecimal.equals treats 1.0 and 1.00 as different values.
	 * Use compareTo when comparing these slots numerically.
	 */
	private BigDecimal ucfDiscItemNum1;
	private BigDecimal ucfDiscItemNum2;
	private BigDecimal ucfDiscItemNum3;
	private BigDecimal ucfDiscItemNum4;
	private BigDecimal ucfDiscItemNum5;
	/**
	 * java.util.Date is mutable and stored by reference. A caller that changes a Date after
	 * passing it in also changes this model.
	 */
	private Date ucfDiscItemDate1;
	private Date ucfDiscItemDate2;
	private Date ucfDiscItemDate3;
	private Date ucfDiscItemDate4;
	private Date ucfDiscItemDate5;
	private String ucfDiscItemVch2551;
	private String ucfDiscItemVch2552;
	private String ucfDiscItemVch2553;
	private String ucfDiscItemVch40001;
	private String ucfDiscItemVch40002;

	/**
	 * The accessors store and return fields exactly as given, with no copying, trimming or
	 * checking. Passing null clears a field, and the field then disappears from the JSON output.
	 */
	public String getUniqueKey() {
		return uniqueKey;
	}

	public void setUniqueKey(String uniqueKey) {
		this.uniqueKey = uniqueKey;
	}

	/**
	 * This getter may return null, because no constraint covers the line number.
	 */
	public Number getDiscrepancyLineNo() {
		return discrepancyLineNo;
	}

	public void setDiscrepancyLineNo(Number discrepancyLineNo) {
		this.discrepancyLineNo = discrepancyLineNo;
	}

	public String getPartNo() {
		return partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getPartChg() {
		return partChg;
	}

	public void setPartChg(String partChg) {
		this.partChg = partChg;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getLotNumber() {
		return lotNumber;
	}

	public void setLotNumber(String lotNumber) {
		this.lotNumber = lotNumber;
	}

	/**
	 * Returns null until the field is set. Code that unboxes the value before validation has run
	 * must check for null first.
	 */
	public Number getAffectedQuantity() {
		return affectedQuantity;
	}

	public void setAffectedQuantity(Number affectedQuantity) {
		this.affectedQuantity = affectedQuantity;
	}

	public String getDiscLineTitle() {
		return discLineTitle;
	}

	public void setDiscLineTitle(String discLineTitle) {
		this.discLineTitle = discLineTitle;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getDiscWorkFlow() {
		return discWorkFlow;
	}

	public void setDiscWorkFlow(String discWorkFlow) {
		this.discWorkFlow = discWorkFlow;
	}

	public String getOperNo() {
		return operNo;
	}

	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}

	/**
	 * The UCF accessors below follow one pattern: each pair reads or writes a single slot and does
	 * nothing else.
	 */
	public String getUcfDiscItemVch1() {
		return ucfDiscItemVch1;
	}

	public void setUcfDiscItemVch1(String ucfDiscItemVch1) {
		this.ucfDiscItemVch1 = ucfDiscItemVch1;
	}

	public String getUcfDiscItemVch2() {
		return ucfDiscItemVch2;
	}

	public void setUcfDiscItemVch2(String ucfDiscItemVch2) {
		this.ucfDiscItemVch2 = ucfDiscItemVch2;
	}

	public String getUcfDiscItemVch3() {
		return ucfDiscItemVch3;
	}

	public void setUcfDiscItemVch3(String ucfDiscItemVch3) {
		this.ucfDiscItemVch3 = ucfDiscItemVch3;
	}

	public String getUcfDiscItemVch4() {
		return ucfDiscItemVch4;
	}

	public void setUcfDiscItemVch4(String ucfDiscItemVch4) {
		this.ucfDiscItemVch4 = ucfDiscItemVch4;
	}

	public String getUcfDiscItemVch5() {
		return ucfDiscItemVch5;
	}

	public void setUcfDiscItemVch5(String ucfDiscItemVch5) {
		this.ucfDiscItemVch5 = ucfDiscItemVch5;
	}

	public String getUcfDiscItemVch6() {
		return ucfDiscItemVch6;
	}

	public void setUcfDiscItemVch6(String ucfDiscItemVch6) {
		this.ucfDiscItemVch6 = ucfDiscItemVch6;
	}

	public String getUcfDiscItemVch7() {
		return ucfDiscItemVch7;
	}

	public void setUcfDiscItemVch7(String ucfDiscItemVch7) {
		this.ucfDiscItemVch7 = ucfDiscItemVch7;
	}

	public String getUcfDiscItemVch8() {
		return ucfDiscItemVch8;
	}

	public void setUcfDiscItemVch8(String ucfDiscItemVch8) {
		this.ucfDiscItemVch8 = ucfDiscItemVch8;
	}

	public String getUcfDiscItemVch9() {
		return ucfDiscItemVch9;
	}

	public void setUcfDiscItemVch9(String ucfDiscItemVch9) {
		this.ucfDiscItemVch9 = ucfDiscItemVch9;
	}

	public String getUcfDiscItemVch10() {
		return ucfDiscItemVch10;
	}

	public void setUcfDiscItemVch10(String ucfDiscItemVch10) {
		this.ucfDiscItemVch10 = ucfDiscItemVch10;
	}

	public String getUcfDiscItemVch11() {
		return ucfDiscItemVch11;
	}

	public void setUcfDiscItemVch11(String ucfDiscItemVch11) {
		this.ucfDiscItemVch11 = ucfDiscItemVch11;
	}

	public String getUcfDiscItemVch12() {
		return ucfDiscItemVch12;
	}

	public void setUcfDiscItemVch12(String ucfDiscItemVch12) {
		this.ucfDiscItemVch12 = ucfDiscItemVch12;
	}

	public String getUcfDiscItemVch13() {
		return ucfDiscItemVch13;
	}

	public void setUcfDiscItemVch13(String ucfDiscItemVch13) {
		this.ucfDiscItemVch13 = ucfDiscItemVch13;
	}

	public String getUcfDiscItemVch14() {
		return ucfDiscItemVch14;
	}

	public void setUcfDiscItemVch14(String ucfDiscItemVch14) {
		this.ucfDiscItemVch14 = ucfDiscItemVch14;
	}

	public String getUcfDiscItemVch15() {
		return ucfDiscItemVch15;
	}

	public void setUcfDiscItemVch15(String ucfDiscItemVch15) {
		this.ucfDiscItemVch15 = ucfDiscItemVch15;
	}

	/**
	 * The flag getters return the raw String. Callers that interpret it as true or false must
	 * choose their own reading of the text.
	 */
	public String getUcfDiscItemFlag1() {
		return ucfDiscItemFlag1;
	}

	public void setUcfDiscItemFlag1(String ucfDiscItemFlag1) {
		this.ucfDiscItemFlag1 = ucfDiscItemFlag1;
	}

	public String getUcfDiscItemFlag2() {
		return ucfDiscItemFlag2;
	}

	public void setUcfDiscItemFlag2(String ucfDiscItemFlag2) {
		this.ucfDiscItemFlag2 = ucfDiscItemFlag2;
	}

	public String getUcfDiscItemFlag3() {
		return ucfDiscItemFlag3;
	}

	public void setUcfDiscItemFlag3(String ucfDiscItemFlag3) {
		this.ucfDiscItemFlag3 = ucfDiscItemFlag3;
	}

	public String getUcfDiscItemFlag4() {
		return ucfDiscItemFlag4;
	}

	public void setUcfDiscItemFlag4(String ucfDiscItemFlag4) {
		this.ucfDiscItemFlag4 = ucfDiscItemFlag4;
	}

	public String getUcfDiscItemFlag5() {
		return ucfDiscItemFlag5;
	}

	public void setUcfDiscItemFlag5(String ucfDiscItemFlag5) {
		this.ucfDiscItemFlag5 = ucfDiscItemFlag5;
	}

	/**
	 * Returns the stored BigDecimal. Because BigDecimal is immutable, sharing it carries no side
	 * effects.
	 */
	public BigDecimal getUcfDiscItemNum1() {
		return ucfDiscItemNum1;
	}

	public void setUcfDiscItemNum1(BigDecimal ucfDiscItemNum1) {
		this.ucfDiscItemNum1 = ucfDiscItemNum1;
	}

	public BigDecimal getUcfDiscItemNum2() {
		return ucfDiscItemNum2;
	}

	public void setUcfDiscItemNum2(BigDecimal ucfDiscItemNum2) {
		this.ucfDiscItemNum2 = ucfDiscItemNum2;
	}

	public BigDecimal getUcfDiscItemNum3() {
		return ucfDiscItemNum3;
	}

	public void setUcfDiscItemNum3(BigDecimal ucfDiscItemNum3) {
		this.ucfDiscItemNum3 = ucfDiscItemNum3;
	}

	public BigDecimal getUcfDiscItemNum4() {
		return ucfDiscItemNum4;
	}

	public void setUcfDiscItemNum4(BigDecimal ucfDiscItemNum4) {
		this.ucfDiscItemNum4 = ucfDiscItemNum4;
	}

	public BigDecimal getUcfDiscItemNum5() {
		return ucfDiscItemNum5;
	}

	public void setUcfDiscItemNum5(BigDecimal ucfDiscItemNum5) {
		this.ucfDiscItemNum5 = ucfDiscItemNum5;
	}

	/**
	 * Returns the stored Date itself, not a copy. Calling setTime on the result changes this
	 * model.
	 */
	public Date getUcfDiscItemDate1() {
		return ucfDiscItemDate1;
	}

	/**
	 * Keeps the caller's reference. To keep a snapshot, pass in a new Date.
	 */
	public void setUcfDiscItemDate1(Date ucfDiscItemDate1) {
		this.ucfDiscItemDate1 = ucfDiscItemDate1;
	}

	public Date getUcfDiscItemDate2() {
		return ucfDiscItemDate2;
	}

	public void setUcfDiscItemDate2(Date ucfDiscItemDate2) {
		this.ucfDiscItemDate2 = ucfDiscItemDate2;
	}

	public Date getUcfDiscItemDate3() {
		return ucfDiscItemDate3;
	}

	public void setUcfDiscItemDate3(Date ucfDiscItemDate3) {
		this.ucfDiscItemDate3 = ucfDiscItemDate3;
	}

	public Date getUcfDiscItemDate4() {
		return ucfDiscItemDate4;
	}

	public void setUcfDiscItemDate4(Date ucfDiscItemDate4) {
		this.ucfDiscItemDate4 = ucfDiscItemDate4;
	}

	public Date getUcfDiscItemDate5() {
		return ucfDiscItemDate5;
	}

	public void setUcfDiscItemDate5(Date ucfDiscItemDate5) {
		this.ucfDiscItemDate5 = ucfDiscItemDate5;
	}

	/**
	 * Returns the slot's value as set. No length rule applies to it here.
	 */
	public String getUcfDiscItemVch2551() {
		return ucfDiscItemVch2551;
	}

	public void setUcfDiscItemVch2551(String ucfDiscItemVch2551) {
		this.ucfDiscItemVch2551 = ucfDiscItemVch2551;
	}

	public String getUcfDiscItemVch2552() {
		return ucfDiscItemVch2552;
	}

	public void setUcfDiscItemVch2552(String ucfDiscItemVch2552) {
		this.ucfDiscItemVch2552 = ucfDiscItemVch2552;
	}

	public String getUcfDiscItemVch2553() {
		return ucfDiscItemVch2553;
	}

	public void setUcfDiscItemVch2553(String ucfDiscItemVch2553) {
		this.ucfDiscItemVch2553 = ucfDiscItemVch2553;
	}

	public String getUcfDiscItemVch40001() {
		return ucfDiscItemVch40001;
	}

	public void setUcfDiscItemVch40001(String ucfDiscItemVch40001) {
		this.ucfDiscItemVch40001 = ucfDiscItemVch40001;
	}

	public String getUcfDiscItemVch40002() {
		return ucfDiscItemVch40002;
	}

	public void setUcfDiscItemVch40002(String ucfDiscItemVch40002) {
		this.ucfDiscItemVch40002 = ucfDiscItemVch40002;
	}

	/**
	 * Each Builder owns exactly one model, created when the Builder is constructed. Every method
	 * writes into that model and returns this, so calls chain in any order. When the same field is
	 * set twice, the last call wins; for example, partNo("A").partNo("B") leaves "B".
	 */
	public static class Builder {

		/**
		 * Named discrepancyModel but holds a DiscItemModel. Nothing resets it, so one Builder
		 * produces one model for its whole lifetime.
		 */
		private DiscItemModel discrepancyModel = new DiscItemModel();

		/**
		 * Writes through an inherited setter, so the header id and the item fields end up in the
		 * same object.
		 */
		public Builder discrepancyId(String discrepancyId) {
			this.discrepancyModel.setDiscrepancyId(discrepancyId);
			return this;
		}

		/**
		 * Accepts any Number subclass and stores it unchanged. Passing null leaves the line number
		 * unset.
		 */
		public Builder discrepancyLineNo(Number discrepancyLineNo) {
			this.discrepancyModel.setDiscrepancyLineNo(discrepancyLineNo);
			return this;
		}

		public Builder serialNumber(String serialNumber) {
			this.discrepancyModel.setSerialNumber(serialNumber);
			return this;
		}

		/**
		 * Not checked here. Omitting this call still lets build() succeed, and the missing
		 * quantity surfaces only when the model is validated.
		 */
		public Builder affectedQuantity(Number affectedQuantity) {
			this.discrepancyModel.setAffectedQuantity(affectedQuantity);
			return this;
		}

		public Builder notes(String notes) {
			this.discrepancyModel.setNotes(notes);
			return this;
		}

		/**
		 * Also writes through an inherited setter, like discrepancyId.
		 */
		public Builder discType(String discType) {
			this.discrepancyModel.setDiscType(discType);
			return this;
		}

		public Builder discWorkFlow(String discWorkFlow) {
			this.discrepancyModel.setDiscWorkFlow(discWorkFlow);
			return this;
		}

		public Builder lotNumber(String lotNumber) {
			this.discrepancyModel.setLotNumber(lotNumber);
			return this;
		}

		public Builder partNo(String partNo) {
			this.discrepancyModel.setPartNo(partNo);
			return this;
		}

		/**
		 * Stores the title without checking its length. The 4000-character limit applies only at
		 * validation time.
		 */
		public Builder discLineTitle(String discLineTitle) {
			this.discrepancyModel.setDiscLineTitle(discLineTitle);
			return this;
		}

		/**
		 * Stores uniqueKey as given. No format or uniqueness check happens in this class.
		 */
		public Builder uniqueKey(String uniqueKey) {
			this.discrepancyModel.setUniqueKey(uniqueKey);
			return this;
		}

		public Builder operNo(String operNo) {
			this.discrepancyModel.setOperNo(operNo);
			return this;
		}

		/**
		 * The item-level UCF methods below each forward to the matching setter of this class and
		 * return the Builder.
		 */
		public Builder ucfDiscItemVch1(String ucfDiscItemVch1) {
			this.discrepancyModel.setUcfDiscItemVch1(ucfDiscItemVch1);
			return this;
		}

		public Builder ucfDiscItemVch2(String ucfDiscItemVch2) {
			this.discrepancyModel.setUcfDiscItemVch2(ucfDiscItemVch2);
			return this;
		}

		public Builder ucfDiscItemVch3(String ucfDiscItemVch3) {
			this.discrepancyModel.setUcfDiscItemVch3(ucfDiscItemVch3);
			return this;
		}

		public Builder ucfDiscItemVch4(String ucfDiscItemVch4) {
			this.discrepancyModel.setUcfDiscItemVch4(ucfDiscItemVch4);
			return this;
		}

		public Builder ucfDiscItemVch5(String ucfDiscItemVch5) {
			this.discrepancyModel.setUcfDiscItemVch5(ucfDiscItemVch5);
			return this;
		}

		public Builder ucfDiscItemVch6(String ucfDiscItemVch6) {
			this.discrepancyModel.setUcfDiscItemVch6(ucfDiscItemVch6);
			return this;
		}

		public Builder ucfDiscItemVch7(String ucfDiscItemVch7) {
			this.discrepancyModel.setUcfDiscItemVch7(ucfDiscItemVch7);
			return this;
		}

		public Builder ucfDiscItemVch8(String ucfDiscItemVch8) {
			this.discrepancyModel.setUcfDiscItemVch8(ucfDiscItemVch8);
			return this;
		}

		public Builder ucfDiscItemVch9(String ucfDiscItemVch9) {
			this.discrepancyModel.setUcfDiscItemVch9(ucfDiscItemVch9);
			return this;
		}

		public Builder ucfDiscItemVch10(String ucfDiscItemVch10) {
			this.discrepancyModel.setUcfDiscItemVch10(ucfDiscItemVch10);
			return this;
		}

		public Builder ucfDiscItemVch11(String ucfDiscItemVch11) {
			this.discrepancyModel.setUcfDiscItemVch11(ucfDiscItemVch11);
			return this;
		}

		public Builder ucfDiscItemVch12(String ucfDiscItemVch12) {
			this.discrepancyModel.setUcfDiscItemVch12(ucfDiscItemVch12);
			return this;
		}

		public Builder ucfDiscItemVch13(String ucfDiscItemVch13) {
			this.discrepancyModel.setUcfDiscItemVch13(ucfDiscItemVch13);
			return this;
		}

		public Builder ucfDiscItemVch14(String ucfDiscItemVch14) {
			this.discrepancyModel.setUcfDiscItemVch14(ucfDiscItemVch14);
			return this;
		}

		public Builder ucfDiscItemVch15(String ucfDiscItemVch15) {
			this.discrepancyModel.setUcfDiscItemVch15(ucfDiscItemVch15);
			return this;
		}

		/**
		 * Flag values pass through as Strings, so any text accepted by the setter is accepted
		 * here.
		 */
		public Builder ucfDiscItemFlag1(String ucfDiscItemFlag1) {
			this.discrepancyModel.setUcfDiscItemFlag1(ucfDiscItemFlag1);
			return this;
		}

		public Builder ucfDiscItemFlag2(String ucfDiscItemFlag2) {
			this.discrepancyModel.setUcfDiscItemFlag2(ucfDiscItemFlag2);
			return this;
		}

		public Builder ucfDiscItemFlag3(String ucfDiscItemFlag3) {
			this.discrepancyModel.setUcfDiscItemFlag3(ucfDiscItemFlag3);
			return this;
		}

		public Builder ucfDiscItemFlag4(String ucfDiscItemFlag4) {
			this.discrepancyModel.setUcfDiscItemFlag4(ucfDiscItemFlag4);
			return this;
		}

		public Builder ucfDiscItemFlag5(String ucfDiscItemFlag5) {
			this.discrepancyModel.setUcfDiscItemFlag5(ucfDiscItemFlag5);
			return this;
		}

		public Builder ucfDiscItemNum1(BigDecimal ucfDiscItemNum1) {
			this.discrepancyModel.setUcfDiscItemNum1(ucfDiscItemNum1);
			return this;
		}

		public Builder ucfDiscItemNum2(BigDecimal ucfDiscItemNum2) {
			this.discrepancyModel.setUcfDiscItemNum2(ucfDiscItemNum2);
			return this;
		}

		public Builder ucfDiscItemNum3(BigDecimal ucfDiscItemNum3) {
			this.discrepancyModel.setUcfDiscItemNum3(ucfDiscItemNum3);
			return this;
		}

		public Builder ucfDiscItemNum4(BigDecimal ucfDiscItemNum4) {
			this.discrepancyModel.setUcfDiscItemNum4(ucfDiscItemNum4);
			return this;
		}

		public Builder ucfDiscItemNum5(BigDecimal ucfDiscItemNum5) {
			this.discrepancyModel.setUcfDiscItemNum5(ucfDiscItemNum5);
			return this;
		}

		/**
		 * Stores the Date reference as given. Later changes to that Date by the caller show up in
		 * the built model.
		 */
		public Builder ucfDiscItemDate1(Date ucfDiscItemDate1) {
			this.discrepancyModel.setUcfDiscItemDate1(ucfDiscItemDate1);
			return this;
		}

		public Builder ucfDiscItemDate2(Date ucfDiscItemDate2) {
			this.discrepancyModel.setUcfDiscItemDate2(ucfDiscItemDate2);
			return this;
		}

		public Builder ucfDiscItemDate3(Date ucfDiscItemDate3) {
			this.discrepancyModel.setUcfDiscItemDate3(ucfDiscItemDate3);
			return this;
		}

		public Builder ucfDiscItemDate4(Date ucfDiscItemDate4) {
			this.discrepancyModel.setUcfDiscItemDate4(ucfDiscItemDate4);
			return this;
		}

		public Builder ucfDiscItemDate5(Date ucfDiscItemDate5) {
			this.discrepancyModel.setUcfDiscItemDate5(ucfDiscItemDate5);
			return this;
		}

		public Builder ucfDiscItemVch2551(String ucfDiscItemVch2551) {
			this.discrepancyModel.setUcfDiscItemVch2551(ucfDiscItemVch2551);
			return this;
		}

		public Builder ucfDiscItemVch2552(String ucfDiscItemVch2552) {
			this.discrepancyModel.setUcfDiscItemVch2552(ucfDiscItemVch2552);
			return this;
		}

		public Builder ucfDiscItemVch2553(String ucfDiscItemVch2553) {
			this.discrepancyModel.setUcfDiscItemVch2553(ucfDiscItemVch2553);
			return this;
		}

		public Builder ucfDiscItemVch40001(String ucfDiscItemVch40001) {
			this.discrepancyModel.setUcfDiscItemVch40001(ucfDiscItemVch40001);
			return this;
		}

		public Builder ucfDiscItemVch40002(String ucfDiscItemVch40002) {
			this.discrepancyModel.setUcfDiscItemVch40002(ucfDiscItemVch40002);
			return this;
		}

		/**
		 * The ucfDisc* methods set header-level slots through inherited setters. These are
		 * separate from the ucfDiscItem* slots above: ucfDiscVch1("x") fills the superclass slot,
		 * while ucfDiscItemVch1("x") fills this class's slot, and the two never affect each other.
		 */
		public Builder ucfDiscVch1(String ucfDiscVch1) {
			this.discrepancyModel.setUcfDiscVch1(ucfDiscVch1);
			return this;
		}

		public Builder ucfDiscVch2(String ucfDiscVch2) {
			this.discrepancyModel.setUcfDiscVch2(ucfDiscVch2);
			return this;
		}

		public Builder ucfDiscVch3(String ucfDiscVch3) {
			this.discrepancyModel.setUcfDiscVch3(ucfDiscVch3);
			return this;
		}

		public Builder ucfDiscVch4(String ucfDiscVch4) {
			this.discrepancyModel.setUcfDiscVch4(ucfDiscVch4);
			return this;
		}

		public Builder ucfDiscVch5(String ucfDiscVch5) {
			this.discrepancyModel.setUcfDiscVch5(ucfDiscVch5);
			return this;
		}

		public Builder ucfDiscVch6(String ucfDiscVch6) {
			this.discrepancyModel.setUcfDiscVch6(ucfDiscVch6);
			return this;
		}

		public Builder ucfDiscVch7(String ucfDiscVch7) {
			this.discrepancyModel.setUcfDiscVch7(ucfDiscVch7);
			return this;
		}

		public Builder ucfDiscVch8(String ucfDiscVch8) {
			this.discrepancyModel.setUcfDiscVch8(ucfDiscVch8);
			return this;
		}

		public Builder ucfDiscVch9(String ucfDiscVch9) {
			this.discrepancyModel.setUcfDiscVch9(ucfDiscVch9);
			return this;
		}

		public Builder ucfDiscVch10(String ucfDiscVch10) {
			this.discrepancyModel.setUcfDiscVch10(ucfDiscVch10);
			return this;
		}

		public Builder ucfDiscVch11(String ucfDiscVch11) {
			this.discrepancyModel.setUcfDiscVch11(ucfDiscVch11);
			return this;
		}

		public Builder ucfDiscVch12(String ucfDiscVch12) {
			this.discrepancyModel.setUcfDiscVch12(ucfDiscVch12);
			return this;
		}

		public Builder ucfDiscVch13(String ucfDiscVch13) {
			this.discrepancyModel.setUcfDiscVch13(ucfDiscVch13);
			return this;
		}

		public Builder ucfDiscVch14(String ucfDiscVch14) {
			this.discrepancyModel.setUcfDiscVch14(ucfDiscVch14);
			return this;
		}

		public Builder ucfDiscVch15(String ucfDiscVch15) {
			this.discrepancyModel.setUcfDiscVch15(ucfDiscVch15);
			return this;
		}

		/**
		 * Header flags are passed through as given, just like the item flags.
		 */
		public Builder ucfDiscFlag1(String ucfDiscFlag1) {
			this.discrepancyModel.setUcfDiscFlag1(ucfDiscFlag1);
			return this;
		}

		public Builder ucfDiscFlag2(String ucfDiscFlag2) {
			this.discrepancyModel.setUcfDiscFlag2(ucfDiscFlag2);
			return this;
		}

		public Builder ucfDiscFlag3(String ucfDiscFlag3) {
			this.discrepancyModel.setUcfDiscFlag3(ucfDiscFlag3);
			return this;
		}

		public Builder ucfDiscFlag4(String ucfDiscFlag4) {
			this.discrepancyModel.setUcfDiscFlag4(ucfDiscFlag4);
			return this;
		}

		public Builder ucfDiscFlag5(String ucfDiscFlag5) {
			this.discrepancyModel.setUcfDiscFlag5(ucfDiscFlag5);
			return this;
		}

		/**
		 * The header numeric slots take BigDecimal values and store them through the superclass
		 * setters without any check.
		 */
		public Builder ucfDiscNum1(BigDecimal ucfDiscNum1) {
			this.discrepancyModel.setUcfDiscNum1(ucfDiscNum1);
			return this;
		}

		public Builder ucfDiscNum2(BigDecimal ucfDiscNum2) {
			this.discrepancyModel.setUcfDiscNum2(ucfDiscNum2);
			return this;
		}

		public Builder ucfDiscNum3(BigDecimal ucfDiscNum3) {
			this.discrepancyModel.setUcfDiscNum3(ucfDiscNum3);
			return this;
		}

		public Builder ucfDiscNum4(BigDecimal ucfDiscNum4) {
			this.discrepancyModel.setUcfDiscNum4(ucfDiscNum4);
			return this;
		}

		public Builder ucfDiscNum5(BigDecimal ucfDiscNum5) {
			this.discrepancyModel.setUcfDiscNum5(ucfDiscNum5);
			return this;
		}

		/**
		 * Header date slots receive the caller's Date reference through the inherited setter.
		 */
		public Builder ucfDiscDate1(Date ucfDiscDate1) {
			this.discrepancyModel.setUcfDiscDate1(ucfDiscDate1);
			return this;
		}

		public Builder ucfDiscDate2(Date ucfDiscDate2) {
			this.discrepancyModel.setUcfDiscDate2(ucfDiscDate2);
			return this;
		}

		public Builder ucfDiscDate3(Date ucfDiscDate3) {
			this.discrepancyModel.setUcfDiscDate3(ucfDiscDate3);
			return this;
		}

		public Builder ucfDiscDate4(Date ucfDiscDate4) {
			this.discrepancyModel.setUcfDiscDate4(ucfDiscDate4);
			return this;
		}

		public Builder ucfDiscDate5(Date ucfDiscDate5) {
			this.discrepancyModel.setUcfDiscDate5(ucfDiscDate5);
			return this;
		}

		/**
		 * These header string slots pass through without any length check in this Builder.
		 */
		public Builder ucfDiscVch2551(String ucfDiscVch2551) {
			this.discrepancyModel.setUcfDiscVch2551(ucfDiscVch2551);
			return this;
		}

		public Builder ucfDiscVch2552(String ucfDiscVch2552) {
			this.discrepancyModel.setUcfDiscVch2552(ucfDiscVch2552);
			return this;
		}

		public Builder ucfDiscVch2553(String ucfDiscVch2553) {
			this.discrepancyModel.setUcfDiscVch2553(ucfDiscVch2553);
			return this;
		}

		public Builder ucfDiscVch40001(String ucfDiscVch40001) {
			this.discrepancyModel.setUcfDiscVch40001(ucfDiscVch40001);
			return this;
		}

		public Builder ucfDiscVch40002(String ucfDiscVch40002) {
			this.discrepancyModel.setUcfDiscVch40002(ucfDiscVch40002);
			return this;
		}

		/**
		 * Returns the Builder's own instance, not a copy. Calling build() twice returns the same
		 * object, and any Builder call made after build() also changes the model already returned.
		 * No validation runs here: new Builder().partNo(a 51-character string).build() returns a
		 * model that fails only when a validator checks it.
		 */
		public DiscItemModel build() {
			return this.discrepancyModel;
		}

	}
}
