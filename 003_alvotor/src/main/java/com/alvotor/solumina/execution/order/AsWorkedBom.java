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

	BigDecimal getPartQty();

	String getFindNo();

	String getSpoolNo();

	Date getExpirationDate();

	String getPartAction();

	String getUidComposite();

	String getOptionalDc1Value();

	String getOptionalDc2Value();

	String getOptionalDc3Value();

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

	void changeReferenceDesignator(String referenceDesignator);

	void changeUidComposite(String uidComposite);

	void changePartAction(String partAction);

	void changeComponentPart(ItemId id);

	void changeParentPart(ItemId id);

	void changeOptinalDc1Value(String value);

	void changeOptinalDc2Value(String value);

	void changeOptinalDc3Value(String value);

	void changeOptinalDc4Value(Date value);

	/**
	 * Writers spell "Varchar" here but readers spell "VarChar"; the numbered slots one to fifteen
	 * pair up by number.
	 */
	void changeAsWrkdBomVarchar1(String value);

	void changeAsWrkdBomVarchar2(String value);

	void changeAsWrkdBomVarchar3(String value);

	void changeAsWrkdBomVarchar4(String value);

	void changeAsWrkdBomVarchar5(String value);

	void changeAsWrkdBomVarchar6(String value);

	void changeAsWrkdBomVarchar7(String value);

	void changeAsWrkdBomVarchar8(String value);

	void changeAsWrkdBomVarchar9(String value);

	void changeAsWrkdBomVarchar10(String value);

	void changeAsWrkdBomVarchar11(String value);

	void changeAsWrkdBomVarchar12(String value);

	void changeAsWrkdBomVarchar13(String value);

	void changeAsWrkdBomVarchar14(String value);

	void changeAsWrkdBomVarchar15(String value);

	void changeAsWrkdBomFlag1(Character value);

	void changeAsWrkdBomFlag2(Character value);

	void changeAsWrkdBomFlag3(Character value);

	void changeAsWrkdBomFlag4(Character value);

	void changeAsWrkdBomFlag5(Character value);

	void changeAsWrkdBomLongVarChar1(String value);

	void changeAsWrkdBomLongVarChar2(String value);

	void changeAsWrkdBomLongVarChar3(String value);

	void changeAsWrkdBomLongVarChar4(String value);

	void changeAsWrkdBomLongVarChar5(String value);

	void changeAsWrkdBomNum1(BigDecimal value);

	void changeAsWrkdBomNum2(BigDecimal value);

	void changeAsWrkdBomNum3(BigDecimal value);

	void changeAsWrkdBomNum4(BigDecimal value);

	void changeAsWrkdBomNum5(BigDecimal value);

	void changeAsWrkdBomDate1(Date value);

	void changeAsWrkdBomDate2(Date value);

	void changeAsWrkdBomDate3(Date value);

	void changeAsWrkdBomDate4(Date value);

	void changeAsWrkdBomDate5(Date value);

}
