/*
 * Declares one as-worked BOM line as read accessors and matching change methods. The getters cover
 * the parent and component parts and units, an audit user id and timestamp, quantity and placement
 * values, four optional data collection values, and numbered user slots: fifteen text, five flag,
 * five long text, five number and five date. Callers read through the getters and write only
 * through the change methods, which cover a subset of those values.
 */
package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.planning.item.ItemId;

import java.math.BigDecimal;
import java.util.Date;

/**
 * An as-worked BOM line links a parent part and unit to a component part and unit. Reads use get
 * methods; writes go through change methods, and there is no change method for the units, user id
 * or timestamp.
 */
public interface AsWorkedBom {

	ItemId getParentPart();

	ItemId getComponentPart();

	Unit getParentUnit();

	Unit getComponentUnit();

	String getUpdtUserid();

	Date getTimeStamp();

	String getReferenceDesignator();

	/**
	 * The quantity is a BigDecimal, so compare it with compareTo rather than equals, because
	 * equals also compares scale: 1.0 and 1.00 are unequal under equals.
	 */
	BigDecimal getPartQty();

	String getFindNo();

	String getSpoolNo();

	Date getExpirationDate();

	String getPartAction();

	String getUidComposite();

	String getOptionalDc1Value();

	String getOptionalDc2Value();

	String getOptionalDc3Value();

	/**
	 * Unlike slots one to three, which are strings, the fourth optional data collection value is a
	 * Date. Its writer, changeOptinalDc4Value, takes a Date to match.
	 */
	Date getOptionalDc4Value();

	String getAsWrkdBomVarChar1();

	String getAsWrkdBomVarChar2();

	String getAsWrkdBomVarChar3();

	String getAsWrkdBomVarChar4();

	String getAsWrkdBomVarChar5();

	String getAsWrkdBomVarChar6();

	String getAsWrkdBomVarChar7();

	String getAsWrkdBomVarChar8();

	String getAsWrkdBomVarChar9();

	String getAsWrkdBomVarChar10();

	String getAsWrkdBomVarChar11();

	String getAsWrkdBomVarChar12();

	String getAsWrkdBomVarChar13();

	String getAsWrkdBomVarChar14();

	String getAsWrkdBomVarChar15();

	/**
	 * The flags are boxed Character values. A null flag unboxed to a char throws
	 * NullPointerException.
	 */
	Character getAsWrkdBomFlag1();

	Character getAsWrkdBomFlag2();

	Character getAsWrkdBomFlag3();

	Character getAsWrkdBomFlag4();

	Character getAsWrkdBomFlag5();

	String getAsWrkdBomLongVarChar1();

	String getAsWrkdBomLongVarChar2();

	String getAsWrkdBomLongVarChar3();

	String getAsWrkdBomLongVarChar4();

	String getAsWrkdBomLongVarChar5();

	/**
	 * The numbered number slots are BigDecimal, like the quantity, so the same scale caution
	 * applies.
	 */
	BigDecimal getAsWrkdBomNum1();

	BigDecimal getAsWrkdBomNum2();

	BigDecimal getAsWrkdBomNum3();

	BigDecimal getAsWrkdBomNum4();

	BigDecimal getAsWrkdBomNum5();

	Date getAsWrkdBomDate1();

	Date getAsWrkdBomDate2();

	Date getAsWrkdBomDate3();

	Date getAsWrkdBomDate4();

	Date getAsWrkdBomDate5();

	/**
	 * The change methods cover only the editable fields. The optional data collection change
	 * methods are spelled "Optinal", while their getters say "Optional".
	 */
	void changeSpoolNo(String spoolNo);

	void changeFindNo(String findNo);

	void changeExpirationDate(Date expDate);

	void changePartQty(BigDecimal partQty);

	void changeReferenceDesignator(String refDes);

	void changeUidComposite(String uidComposite);

	void changePartAction(String partAction);

	/**
	 * Parent and component parts share the ItemId type. Swapped arguments between
	 * changeComponentPart and changeParentPart therefore still compile.
	 */
	void changeComponentPart(ItemId componentPart);

	void changeParentPart(ItemId parentPart);

	void changeOptinalDc1Value(String optDc1Value);

	void changeOptinalDc2Value(String optDc2Value);

	void changeOptinalDc3Value(String optDc3Value);

	void changeOptinalDc4Value(Date optDc4Value);

	/**
	 * Writers spell "Varchar" here but readers spell "VarChar"; the numbered slots one to fifteen
	 * pair up by number.
	 */
	void changeAsWrkdBomVarchar1(String varchar1);

	void changeAsWrkdBomVarchar2(String varchar2);

	void changeAsWrkdBomVarchar3(String varchar3);

	void changeAsWrkdBomVarchar4(String varchar4);

	void changeAsWrkdBomVarchar5(String varchar5);

	void changeAsWrkdBomVarchar6(String varchar6);

	void changeAsWrkdBomVarchar7(String varchar7);

	void changeAsWrkdBomVarchar8(String varchar8);

	void changeAsWrkdBomVarchar9(String varchar9);

	void changeAsWrkdBomVarchar10(String varchar10);

	void changeAsWrkdBomVarchar11(String varchar11);

	void changeAsWrkdBomVarchar12(String varchar12);

	void changeAsWrkdBomVarchar13(String varchar13);

	void changeAsWrkdBomVarchar14(String varchar14);

	void changeAsWrkdBomVarchar15(String varchar15);

	/**
	 * The flag writers take Character, so they accept null as well as a single character.
	 */
	void changeAsWrkdBomFlag1(Character flag1);

	void changeAsWrkdBomFlag2(Character flag2);

	void changeAsWrkdBomFlag3(Character flag3);

	void changeAsWrkdBomFlag4(Character flag4);

	void changeAsWrkdBomFlag5(Character flag5);

	/**
	 * The long text writers keep the getters' "LongVarChar" spelling, unlike the "Varchar" writers
	 * above. They pair with getAsWrkdBomLongVarChar1 to getAsWrkdBomLongVarChar5 by number.
	 */
	void changeAsWrkdBomLongVarChar1(String longVarChar1);

	void changeAsWrkdBomLongVarChar2(String longVarChar2);

	void changeAsWrkdBomLongVarChar3(String longVarChar3);

	void changeAsWrkdBomLongVarChar4(String longVarChar4);

	void changeAsWrkdBomLongVarChar5(String longVarChar5);

	/**
	 * Each number writer pairs with the getter of the same number and takes the same BigDecimal
	 * type.
	 */
	void changeAsWrkdBomNum1(BigDecimal number1);

	void changeAsWrkdBomNum2(BigDecimal number2);

	void changeAsWrkdBomNum3(BigDecimal number3);

	void changeAsWrkdBomNum4(BigDecimal number4);

	void changeAsWrkdBomNum5(BigDecimal number5);

	void changeAsWrkdBomDate1(Date date1);

	void changeAsWrkdBomDate2(Date date2);

	void changeAsWrkdBomDate3(Date date3);

	void changeAsWrkdBomDate4(Date date4);

	/**
	 * The date writers pair by number with getAsWrkdBomDate1 to getAsWrkdBomDate5. All five take
	 * java.util.Date.
	 */
	void changeAsWrkdBomDate5(Date date5);

}
