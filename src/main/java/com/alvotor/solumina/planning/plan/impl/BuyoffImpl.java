/*
 * Holds one buyoff of an instruction plan as a mutable bean, adding its own fields to the id,
 * title and orientation flag inherited from InstructionElementImpl. Most properties have a getter
 * and two writers, a set method and a change method, which assign the same field, so callers may
 * use either. The buyoff id has no field of its own: its accessors read and write the inherited
 * id. Ref id, block id, optional flag and cross-order flag are declared again here, and the
 * accessors in this class use those copies instead of the inherited ones. No method checks or
 * converts a value, and validation is left to the base class.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.planning.plan.Buyoff;

import java.math.BigDecimal;
import java.util.Date;

public class BuyoffImpl extends InstructionElementImpl implements Buyoff {

	/**
	 * Written by both setBuyoffType and changeBuyoffType and read by getBuyoffType further down;
	 * it starts null.
	 */
	private String buyoffType;

	private String buyoffTitle;

	private String buyoffCert;

	private String buyoffStatus;

	/**
	 * Separate from the base class's crossOrderFlag, which starts as false from new Boolean("N");
	 * this copy starts null. getCrossOrderFlag and setCrossOrderFlag here use this field, while
	 * the inherited changeCrossOrderFlag still writes the base copy, so only setCrossOrderFlag
	 * alters what getCrossOrderFlag returns.
	 */
	private Boolean crossOrderFlag;

	/**
	 * Same split as crossOrderFlag: this copy starts null and is written only by setOptionalFlag;
	 * the inherited changeOptionalFlag writes the base copy, which getOptionalFlag here does not
	 * read.
	 */
	private Boolean optionalFlag;

	/**
	 * Shadows the base refId; setRefId, changeRefId and getRefId in this class all use this field,
	 * so no method of BuyoffImpl writes the base copy.
	 */
	private String refId;

	/**
	 * Shadows the base blockId in the same way as refId, with setBlockId, changeBlockId and
	 * getBlockId all overridden to use this field.
	 */
	private String blockId;

	private Boolean suspectFlag;

	/**
	 * Fifteen numbered text slots, plus the Vch2551 to Vch2553 and Vch40001 to Vch40002 slots
	 * below; this class accepts any String, including null, with no length check.
	 */
	private String ucfStepBuyoffVch1;

	private String ucfStepBuyoffVch2;

	private String ucfStepBuyoffVch3;

	private String ucfStepBuyoffVch4;

	private String ucfStepBuyoffVch5;

	private String ucfStepBuyoffVch6;

	private String ucfStepBuyoffVch7;

	private String ucfStepBuyoffVch8;

	private String ucfStepBuyoffVch9;

	private String ucfStepBuyoffVch10;

	private String ucfStepBuyoffVch11;

	private String ucfStepBuyoffVch12;

	private String ucfStepBuyoffVch13;

	private String ucfStepBuyoffVch14;

	private String ucfStepBuyoffVch15;

	/**
	 * Five BigDecimal slots; values are stored as given, with no scale or rounding applied.
	 */
	private BigDecimal ucfStepBuyoffNum1;

	private BigDecimal ucfStepBuyoffNum2;

	private BigDecimal ucfStepBuyoffNum3;

	private BigDecimal ucfStepBuyoffNum4;

	private BigDecimal ucfStepBuyoffNum5;

	/**
	 * Five Date slots; both the set and change methods store the caller's Date object by
	 * reference, so mutating that Date afterwards changes what the getter returns.
	 */
	private Date ucfStepBuyoffDate1;

	private Date ucfStepBuyoffDate2;

	private Date ucfStepBuyoffDate3;

	private Date ucfStepBuyoffDate4;

	private Date ucfStepBuyoffDate5;

	/**
	 * Five single-character flags typed as Character rather than Boolean; no set of allowed
	 * characters is enforced here.
	 */
	private Character ucfStepBuyoffFlag1;

	private Character ucfStepBuyoffFlag2;

	private Character ucfStepBuyoffFlag3;

	private Character ucfStepBuyoffFlag4;

	private Character ucfStepBuyoffFlag5;

	private String ucfStepBuyoffVch2551;

	private String ucfStepBuyoffVch2552;

	private String ucfStepBuyoffVch2553;

	private String ucfStepBuyoffVch40001;

	private String ucfStepBuyoffVch40002;

	private String slideEmbeddedRefId;

	private String slideId;


	/**
	 * Returns buyoffTitle, which is separate from the inherited title read by getTitle;
	 * changeTitle and setTitle do not affect this value.
	 */
	public String getBuyoffTitle() {
		return buyoffTitle;
	}

	public void setBuyoffTitle(String buyoffTitle) {
		this.buyoffTitle = buyoffTitle;
	}

	public String getBuyoffStatus() {
		return buyoffStatus;
	}

	public void setBuyoffStatus(String buyoffStatus) {
		this.buyoffStatus = buyoffStatus;
	}

	/**
	 * Replaces the base getter so it reads this class's field; on a new object it returns null
	 * until setCrossOrderFlag is called, not the base default of false.
	 */
	@Override
	public Boolean getCrossOrderFlag() {
		return crossOrderFlag;
	}

	@Override
	public void setCrossOrderFlag(Boolean crossOrderFlag) {
		this.crossOrderFlag = crossOrderFlag;
	}

	/**
	 * Reads this class's optionalFlag, so it returns null on a new object and ignores values
	 * passed to the inherited changeOptionalFlag.
	 */
	@Override
	public Boolean getOptionalFlag() {
		return optionalFlag;
	}

	@Override
	public void setOptionalFlag(Boolean optionalFlag) {
		this.optionalFlag = optionalFlag;
	}

	/**
	 * Replaces the base getter, so code holding this object as an InstructionElementImpl also sees
	 * the ref id stored in this class.
	 */
	@Override
	public String getRefId() {
		return refId;
	}

	@Override
	public void setRefId(String refId) {
		this.refId = refId;
	}

	@Override
	public String getBlockId() {
		return blockId;
	}

	@Override
	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}

	/**
	 * suspectFlag exists only in this class; like the other Boolean fields here it is null until
	 * written by setSuspectFlag or changeSuspectFlag.
	 */
	public Boolean getSuspectFlag() {
		return suspectFlag;
	}

	public void setSuspectFlag(Boolean suspectFlag) {
		this.suspectFlag = suspectFlag;
	}

	/**
	 * Getter names drop the ucf prefix that the set methods keep: getStepBuyoffVch1 pairs with
	 * setUcfStepBuyoffVch1 and changeStepBuyoffVch1, all on one field. Under JavaBeans naming they
	 * form two properties, stepBuyoffVch1 read-only and ucfStepBuyoffVch1 write-only, and every
	 * numbered slot below follows this pattern.
	 */
	public String getStepBuyoffVch1() {
		return ucfStepBuyoffVch1;
	}

	public void setUcfStepBuyoffVch1(String ucfStepBuyoffVch1) {
		this.ucfStepBuyoffVch1 = ucfStepBuyoffVch1;
	}

	public String getStepBuyoffVch2() {
		return ucfStepBuyoffVch2;
	}

	public void setUcfStepBuyoffVch2(String ucfStepBuyoffVch2) {
		this.ucfStepBuyoffVch2 = ucfStepBuyoffVch2;
	}

	public String getStepBuyoffVch3() {
		return ucfStepBuyoffVch3;
	}

	public void setUcfStepBuyoffVch3(String ucfStepBuyoffVch3) {
		this.ucfStepBuyoffVch3 = ucfStepBuyoffVch3;
	}

	public String getStepBuyoffVch4() {
		return ucfStepBuyoffVch4;
	}

	public void setUcfStepBuyoffVch4(String ucfStepBuyoffVch4) {
		this.ucfStepBuyoffVch4 = ucfStepBuyoffVch4;
	}

	public String getStepBuyoffVch5() {
		return ucfStepBuyoffVch5;
	}

	public void setUcfStepBuyoffVch5(String ucfStepBuyoffVch5) {
		this.ucfStepBuyoffVch5 = ucfStepBuyoffVch5;
	}

	public String getStepBuyoffVch6() {
		return ucfStepBuyoffVch6;
	}

	public void setUcfStepBuyoffVch6(String ucfStepBuyoffVch6) {
		this.ucfStepBuyoffVch6 = ucfStepBuyoffVch6;
	}

	public String getStepBuyoffVch7() {
		return ucfStepBuyoffVch7;
	}

	public void setUcfStepBuyoffVch7(String ucfStepBuyoffVch7) {
		this.ucfStepBuyoffVch7 = ucfStepBuyoffVch7;
	}

	public String getStepBuyoffVch8() {
		return ucfStepBuyoffVch8;
	}

	public void setUcfStepBuyoffVch8(String ucfStepBuyoffVch8) {
		this.ucfStepBuyoffVch8 = ucfStepBuyoffVch8;
	}

	public String getStepBuyoffVch9() {
		return ucfStepBuyoffVch9;
	}

	public void setUcfStepBuyoffVch9(String ucfStepBuyoffVch9) {
		this.ucfStepBuyoffVch9 = ucfStepBuyoffVch9;
	}

	public String getStepBuyoffVch10() {
		return ucfStepBuyoffVch10;
	}

	public void setUcfStepBuyoffVch10(String ucfStepBuyoffVch10) {
		this.ucfStepBuyoffVch10 = ucfStepBuyoffVch10;
	}

	public String getStepBuyoffVch11() {
		return ucfStepBuyoffVch11;
	}

	public void setUcfStepBuyoffVch11(String ucfStepBuyoffVch11) {
		this.ucfStepBuyoffVch11 = ucfStepBuyoffVch11;
	}

	public String getStepBuyoffVch12() {
		return ucfStepBuyoffVch12;
	}

	public void setUcfStepBuyoffVch12(String ucfStepBuyoffVch12) {
		this.ucfStepBuyoffVch12 = ucfStepBuyoffVch12;
	}

	public String getStepBuyoffVch13() {
		return ucfStepBuyoffVch13;
	}

	public void setUcfStepBuyoffVch13(String ucfStepBuyoffVch13) {
		this.ucfStepBuyoffVch13 = ucfStepBuyoffVch13;
	}

	public String getStepBuyoffVch14() {
		return ucfStepBuyoffVch14;
	}

	public void setUcfStepBuyoffVch14(String ucfStepBuyoffVch14) {
		this.ucfStepBuyoffVch14 = ucfStepBuyoffVch14;
	}

	public String getStepBuyoffVch15() {
		return ucfStepBuyoffVch15;
	}

	public void setUcfStepBuyoffVch15(String ucfStepBuyoffVch15) {
		this.ucfStepBuyoffVch15 = ucfStepBuyoffVch15;
	}

	/**
	 * The BigDecimal getters return the stored object itself; BigDecimal is immutable, so callers
	 * cannot alter the slot through it.
	 */
	public BigDecimal getStepBuyoffNum1() {
		return ucfStepBuyoffNum1;
	}

	public void setUcfStepBuyoffNum1(BigDecimal ucfStepBuyoffNum1) {
		this.ucfStepBuyoffNum1 = ucfStepBuyoffNum1;
	}

	public BigDecimal getStepBuyoffNum2() {
		return ucfStepBuyoffNum2;
	}

	public void setUcfStepBuyoffNum2(BigDecimal ucfStepBuyoffNum2) {
		this.ucfStepBuyoffNum2 = ucfStepBuyoffNum2;
	}

	public BigDecimal getStepBuyoffNum3() {
		return ucfStepBuyoffNum3;
	}

	public void setUcfStepBuyoffNum3(BigDecimal ucfStepBuyoffNum3) {
		this.ucfStepBuyoffNum3 = ucfStepBuyoffNum3;
	}

	public BigDecimal getStepBuyoffNum4() {
		return ucfStepBuyoffNum4;
	}

	public void setUcfStepBuyoffNum4(BigDecimal ucfStepBuyoffNum4) {
		this.ucfStepBuyoffNum4 = ucfStepBuyoffNum4;
	}

	public BigDecimal getStepBuyoffNum5() {
		return ucfStepBuyoffNum5;
	}

	public void setUcfStepBuyoffNum5(BigDecimal ucfStepBuyoffNum5) {
		this.ucfStepBuyoffNum5 = ucfStepBuyoffNum5;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates the returned object changes this
	 * slot too.
	 */
	public Date getStepBuyoffDate1() {
		return ucfStepBuyoffDate1;
	}

	public void setUcfStepBuyoffDate1(Date ucfStepBuyoffDate1) {
		this.ucfStepBuyoffDate1 = ucfStepBuyoffDate1;
	}

	public Date getStepBuyoffDate2() {
		return ucfStepBuyoffDate2;
	}

	public void setUcfStepBuyoffDate2(Date ucfStepBuyoffDate2) {
		this.ucfStepBuyoffDate2 = ucfStepBuyoffDate2;
	}

	public Date getStepBuyoffDate3() {
		return ucfStepBuyoffDate3;
	}

	public void setUcfStepBuyoffDate3(Date ucfStepBuyoffDate3) {
		this.ucfStepBuyoffDate3 = ucfStepBuyoffDate3;
	}

	public Date getStepBuyoffDate4() {
		return ucfStepBuyoffDate4;
	}

	public void setUcfStepBuyoffDate4(Date ucfStepBuyoffDate4) {
		this.ucfStepBuyoffDate4 = ucfStepBuyoffDate4;
	}

	public Date getStepBuyoffDate5() {
		return ucfStepBuyoffDate5;
	}

	public void setUcfStepBuyoffDate5(Date ucfStepBuyoffDate5) {
		this.ucfStepBuyoffDate5 = ucfStepBuyoffDate5;
	}

	/**
	 * Returns the stored Character, which is null until a set or change method writes it.
	 */
	public Character getStepBuyoffFlag1() {
		return ucfStepBuyoffFlag1;
	}

	public void setUcfStepBuyoffFlag1(Character ucfStepBuyoffFlag1) {
		this.ucfStepBuyoffFlag1 = ucfStepBuyoffFlag1;
	}

	public Character getStepBuyoffFlag2() {
		return ucfStepBuyoffFlag2;
	}

	public void setUcfStepBuyoffFlag2(Character ucfStepBuyoffFlag2) {
		this.ucfStepBuyoffFlag2 = ucfStepBuyoffFlag2;
	}

	public Character getStepBuyoffFlag3() {
		return ucfStepBuyoffFlag3;
	}

	public void setUcfStepBuyoffFlag3(Character ucfStepBuyoffFlag3) {
		this.ucfStepBuyoffFlag3 = ucfStepBuyoffFlag3;
	}

	public Character getStepBuyoffFlag4() {
		return ucfStepBuyoffFlag4;
	}

	public void setUcfStepBuyoffFlag4(Character ucfStepBuyoffFlag4) {
		this.ucfStepBuyoffFlag4 = ucfStepBuyoffFlag4;
	}

	public Character getStepBuyoffFlag5() {
		return ucfStepBuyoffFlag5;
	}

	public void setUcfStepBuyoffFlag5(Character ucfStepBuyoffFlag5) {
		this.ucfStepBuyoffFlag5 = ucfStepBuyoffFlag5;
	}

	/**
	 * The Vch2551 to Vch2553 and Vch40001 to Vch40002 slots use the same get, set and change
	 * pattern as Vch1 to Vch15.
	 */
	public String getStepBuyoffVch2551() {
		return ucfStepBuyoffVch2551;
	}

	public void setUcfStepBuyoffVch2551(String ucfStepBuyoffVch2551) {
		this.ucfStepBuyoffVch2551 = ucfStepBuyoffVch2551;
	}

	public String getStepBuyoffVch2552() {
		return ucfStepBuyoffVch2552;
	}

	public void setUcfStepBuyoffVch2552(String ucfStepBuyoffVch2552) {
		this.ucfStepBuyoffVch2552 = ucfStepBuyoffVch2552;
	}

	public String getStepBuyoffVch2553() {
		return ucfStepBuyoffVch2553;
	}

	public void setUcfStepBuyoffVch2553(String ucfStepBuyoffVch2553) {
		this.ucfStepBuyoffVch2553 = ucfStepBuyoffVch2553;
	}

	public String getStepBuyoffVch40001() {
		return ucfStepBuyoffVch40001;
	}

	public void setUcfStepBuyoffVch40001(String ucfStepBuyoffVch40001) {
		this.ucfStepBuyoffVch40001 = ucfStepBuyoffVch40001;
	}

	public String getStepBuyoffVch40002() {
		return ucfStepBuyoffVch40002;
	}

	public void setUcfStepBuyoffVch40002(String ucfStepBuyoffVch40002) {
		this.ucfStepBuyoffVch40002 = ucfStepBuyoffVch40002;
	}

	/**
	 * Independent of refId; writing one leaves the other unchanged.
	 */
	public String getSlideEmbeddedRefId() {
		return slideEmbeddedRefId;
	}

	public void setSlideEmbeddedRefId(String slideEmbeddedRefId) {
		this.slideEmbeddedRefId = slideEmbeddedRefId;
	}

	public String getSlideId() {
		return slideId;
	}

	public void setSlideId(String slideId) {
		this.slideId = slideId;
	}


	public void setBuyoffType(String buyoffType) {
		this.buyoffType = buyoffType;
	}



	public void setBuyoffCert(String buyoffCert) {
		this.buyoffCert = buyoffCert;
	}


	/**
	 * Adds no buyoff-specific checks: the result is whatever InstructionElementImpl.validate
	 * returns, which is always true, so a buyoff whose fields are all null still validates.
	 */
	@Override
	public boolean validate() {
		return super.validate();
	}


	/**
	 * The buyoff id is the inherited id, so getBuyoffId and getId return the same value and
	 * writing either changes both.
	 */
	public String getBuyoffId() {
		return super.getId();
	}


	/**
	 * Writes the inherited id; setBuyoffId and the base setId do the same, so any of the three may
	 * be used.
	 */
	public void changeBuyoffId(String buyoffId) {
		super.setId(buyoffId);
	}


	@Override
	public String getBuyoffType() {
		return buyoffType;
	}


	/**
	 * Same effect as setBuyoffType; null clears the type.
	 */
	public void changeBuyoffType(String buyoffType) {
		this.buyoffType = buyoffType;
	}


	public String getBuyoffCert() {
		return buyoffCert;
	}


	public void changeBuyoffCert(String buyoffCert) {
		this.buyoffCert = buyoffCert;
	}


	public void setBuyoffId(String buyoffId)
	{
		super.setId(buyoffId);
	}

	/**
	 * Overrides the base changeBlockId so it writes the blockId that getBlockId here reads; the
	 * base version would write the shadowed copy, which no getter of this class returns.
	 */
	@Override
	public void changeBlockId(String blockId) {
		this.blockId = blockId;
	}

	public void changeBuyoffStatus(String buyoffStatus) {
		this.buyoffStatus = buyoffStatus;
	}

	/**
	 * Overridden for the same reason as changeBlockId, keeping changeRefId, setRefId and getRefId
	 * on one field.
	 */
	@Override
	public void changeRefId(String refId) {
		this.refId = refId;
	}

	public void changeSlideEmbeddedRefId(String slideEmbeddedRefId) {
		this.slideEmbeddedRefId = slideEmbeddedRefId;
	}

	public void changeSlideId(String slideId) {
		this.slideId = slideId;
	}

	/**
	 * The change methods for the numbered slots name their parameters without the ucf prefix but
	 * assign the same ucf fields as the matching set methods.
	 */
	public void changeStepBuyoffDate1(Date stepBuyoffDate1) {
		this.ucfStepBuyoffDate1 = stepBuyoffDate1;
	}

	public void changeStepBuyoffDate2(Date stepBuyoffDate2) {
		this.ucfStepBuyoffDate2 = stepBuyoffDate2;
	}

	public void changeStepBuyoffDate3(Date stepBuyoffDate3) {
		this.ucfStepBuyoffDate3 = stepBuyoffDate3;
	}

	public void changeStepBuyoffDate4(Date stepBuyoffDate4) {
		this.ucfStepBuyoffDate4 = stepBuyoffDate4;
	}

	public void changeStepBuyoffDate5(Date stepBuyoffDate5) {
		this.ucfStepBuyoffDate5 = stepBuyoffDate5;
	}

	public void changeStepBuyoffFlag1(Character stepBuyoffFlag1) {
		this.ucfStepBuyoffFlag1 = stepBuyoffFlag1;
	}

	public void changeStepBuyoffFlag2(Character stepBuyoffFlag2) {
		this.ucfStepBuyoffFlag2 = stepBuyoffFlag2;
	}

	public void changeStepBuyoffFlag3(Character stepBuyoffFlag3) {
		this.ucfStepBuyoffFlag3 = stepBuyoffFlag3;
	}

	public void changeStepBuyoffFlag4(Character stepBuyoffFlag4) {
		this.ucfStepBuyoffFlag4 = stepBuyoffFlag4;
	}

	public void changeStepBuyoffFlag5(Character stepBuyoffFlag5) {
		this.ucfStepBuyoffFlag5 = stepBuyoffFlag5;
	}

	public void changeStepBuyoffNum1(BigDecimal stepBuyoffNum1) {
		this.ucfStepBuyoffNum1 = stepBuyoffNum1;
	}

	public void changeStepBuyoffNum2(BigDecimal stepBuyoffNum2) {
		this.ucfStepBuyoffNum2 = stepBuyoffNum2;
	}

	public void changeStepBuyoffNum3(BigDecimal stepBuyoffNum3) {
		this.ucfStepBuyoffNum3 = stepBuyoffNum3;
	}

	public void changeStepBuyoffNum4(BigDecimal stepBuyoffNum4) {
		this.ucfStepBuyoffNum4 = stepBuyoffNum4;
	}

	public void changeStepBuyoffNum5(BigDecimal stepBuyoffNum5) {
		this.ucfStepBuyoffNum5 = stepBuyoffNum5;
	}

	/**
	 * The Vch change methods run in text order (1, 10 to 15, 2, 2551 to 2553, 3 and so on); each
	 * still writes the slot with its own number.
	 */
	public void changeStepBuyoffVch1(String stepBuyoffVch1) {
		this.ucfStepBuyoffVch1 = stepBuyoffVch1;
	}

	public void changeStepBuyoffVch10(String stepBuyoffVch10) {
		this.ucfStepBuyoffVch10 = stepBuyoffVch10;
	}

	public void changeStepBuyoffVch11(String stepBuyoffVch11) {
		this.ucfStepBuyoffVch11 = stepBuyoffVch11;
	}

	public void changeStepBuyoffVch12(String stepBuyoffVch12) {
		this.ucfStepBuyoffVch12 = stepBuyoffVch12;
	}

	public void changeStepBuyoffVch13(String stepBuyoffVch13) {
		this.ucfStepBuyoffVch13 = stepBuyoffVch13;
	}

	public void changeStepBuyoffVch14(String stepBuyoffVch14) {
		this.ucfStepBuyoffVch14 = stepBuyoffVch14;
	}

	public void changeStepBuyoffVch15(String stepBuyoffVch15) {
		this.ucfStepBuyoffVch15 = stepBuyoffVch15;
	}

	public void changeStepBuyoffVch2(String stepBuyoffVch2) {
		this.ucfStepBuyoffVch2 = stepBuyoffVch2;
	}

	public void changeStepBuyoffVch2551(String stepBuyoffVch2551) {
		this.ucfStepBuyoffVch2551 = stepBuyoffVch2551;
	}

	public void changeStepBuyoffVch2552(String stepBuyoffVch2552) {
		this.ucfStepBuyoffVch2552 = stepBuyoffVch2552;
	}

	public void changeStepBuyoffVch2553(String stepBuyoffVch2553) {
		this.ucfStepBuyoffVch2553 = stepBuyoffVch2553;
	}

	public void changeStepBuyoffVch3(String stepBuyoffVch3) {
		this.ucfStepBuyoffVch3 = stepBuyoffVch3;
	}

	public void changeStepBuyoffVch4(String stepBuyoffVch4) {
		this.ucfStepBuyoffVch4 = stepBuyoffVch4;
	}

	public void changeStepBuyoffVch40001(String stepBuyoffVch40001) {
		this.ucfStepBuyoffVch40001 = stepBuyoffVch40001;
	}

	public void changeStepBuyoffVch40002(String stepBuyoffVch40002) {
		this.ucfStepBuyoffVch40002 = stepBuyoffVch40002;
	}

	public void changeStepBuyoffVch5(String stepBuyoffVch5) {
		this.ucfStepBuyoffVch5 = stepBuyoffVch5;
	}

	public void changeStepBuyoffVch6(String stepBuyoffVch6) {
		this.ucfStepBuyoffVch6 = stepBuyoffVch6;
	}

	public void changeStepBuyoffVch7(String stepBuyoffVch7) {
		this.ucfStepBuyoffVch7 = stepBuyoffVch7;
	}

	public void changeStepBuyoffVch8(String stepBuyoffVch8) {
		this.ucfStepBuyoffVch8 = stepBuyoffVch8;
	}

	public void changeStepBuyoffVch9(String stepBuyoffVch9) {
		this.ucfStepBuyoffVch9 = stepBuyoffVch9;
	}

	/**
	 * Assigns the same field as setSuspectFlag; passing null clears it.
	 */
	public void changeSuspectFlag(Boolean suspectFlag) {
		this.suspectFlag = suspectFlag;
	}

	/**
	 * Writes buyoffTitle only; the inherited title is left unchanged, so getTitle and
	 * getBuyoffTitle can differ.
	 */
	public void changeBuyoffTitle(String buyoffTitle) {
		this.buyoffTitle = buyoffTitle;
	}
}
