/*
 * Describes one line of a bill of materials as a contract: an identity from getBomLineId, a
 * description and unit type that are edited through change methods, a list of items that grows
 * through addToBomItemList, and a long block of custom slots with plain getters and setters.
 * Callers read and change a line only through these methods, so each implementation decides how
 * the changes are stored.
 */
package com.alvotor.solumina.planning.bom;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface BomLine {
	/***
	 * 
	 * This is the unique Id for the table - combination of BomNo, MfgBomChg and LineNo
	 * 
	 */
	public abstract BomLineId getBomLineId();


	/***
	 * 
	 * This is a description that identifies the BOM Line
	 */
	public abstract java.lang.String getLineDescription();

	
	/***
	 *  
	 * This is the unit you use to measure the line
	 */
	public abstract java.lang.String getUnitType();
	
	
	 /**
	  * Returns a raw List, so each element comes back as Object and callers must cast it; items
	  * are added through addToBomItemList rather than by changing this list directly.
	  */
	 public abstract List getBomItemList();
	 
	 /**
	  * Takes a typed BomItem, which makes it the only typed way to put an item on the line, since
	  * the getter above is raw.
	  */
	 public abstract void addToBomItemList(BomItem bomItem);
	 

	/*** 
	 * This method should be called when the client needs to renumber the bomLine object.
	 */
	public abstract void changeLineNo(java.lang.String lineNo);

	/**
	 * Unit type and description use the change prefix, like changeLineNo, while the custom slots
	 * below use set; a new line attribute should follow the change form to match.
	 */
	public void changeUnitType(String unitType);
	
	/**
	 * Pairs with getLineDescription; there is no setter for the description, so this is its one
	 * write path.
	 */
	public void changeLineDescription(String lineDescription);

	
	/**
	 * Fifteen String slots, Vch1 to Vch15, each with a getter and a setter; the block goes on with
	 * five BigDecimal Num slots, five Date slots and five Character Flag slots, sixty methods in
	 * all.
	 */
	public abstract String getUcfBomLineNoOrigVch1();	
	public abstract void setUcfBomLineNoOrigVch1(String ucfBomLineNoOrigVch1);	
	public abstract String getUcfBomLineNoOrigVch2();	
	public abstract void setUcfBomLineNoOrigVch2(String ucfBomLineNoOrigVch2);	
	public abstract String getUcfBomLineNoOrigVch3();	
	public abstract void setUcfBomLineNoOrigVch3(String ucfBomLineNoOrigVch3);	
	public abstract String getUcfBomLineNoOrigVch4();	
	public abstract void setUcfBomLineNoOrigVch4(String ucfBomLineNoOrigVch4);	
	public abstract String getUcfBomLineNoOrigVch5();	
	public abstract void setUcfBomLineNoOrigVch5(String ucfBomLineNoOrigVch5);	
	public abstract String getUcfBomLineNoOrigVch6();	
	public abstract void setUcfBomLineNoOrigVch6(String ucfBomLineNoOrigVch6);	
	public abstract String getUcfBomLineNoOrigVch7();	
	public abstract void setUcfBomLineNoOrigVch7(String ucfBomLineNoOrigVch7);	
	public abstract String getUcfBomLineNoOrigVch8();	
	public abstract void setUcfBomLineNoOrigVch8(String ucfBomLineNoOrigVch8);	
	public abstract String getUcfBomLineNoOrigVch9();	
	public abstract void setUcfBomLineNoOrigVch9(String ucfBomLineNoOrigVch9);	
	public abstract String getUcfBomLineNoOrigVch10();	
	public abstract void setUcfBomLineNoOrigVch10(String ucfBomLineNoOrigVch10);	
	public abstract String getUcfBomLineNoOrigVch11();	
	public abstract void setUcfBomLineNoOrigVch11(String ucfBomLineNoOrigVch11);	
	public abstract String getUcfBomLineNoOrigVch12();	
	public abstract void setUcfBomLineNoOrigVch12(String ucfBomLineNoOrigVch12);	
	public abstract String getUcfBomLineNoOrigVch13();	
	public abstract void setUcfBomLineNoOrigVch13(String ucfBomLineNoOrigVch13);	
	public abstract String getUcfBomLineNoOrigVch14();	
	public abstract void setUcfBomLineNoOrigVch14(String ucfBomLineNoOrigVch14);	
	public abstract String getUcfBomLineNoOrigVch15();	
	public abstract void setUcfBomLineNoOrigVch15(String ucfBomLineNoOrigVch15);	
	/**
	 * Num slots hold BigDecimal, which keeps scale; compare values with compareTo rather than
	 * equals, because equals treats 1.0 and 1.00 as different.
	 */
	public abstract BigDecimal getUcfBomLineNoOrigNum1();	
	public abstract void setUcfBomLineNoOrigNum1(BigDecimal ucfBomLineNoOrigNum1);	
	public abstract BigDecimal getUcfBomLineNoOrigNum2();	
	public abstract void setUcfBomLineNoOrigNum2(BigDecimal ucfBomLineNoOrigNum2);	
	public abstract BigDecimal getUcfBomLineNoOrigNum3();	
	public abstract void setUcfBomLineNoOrigNum3(BigDecimal ucfBomLineNoOrigNum3);	
	public abstract BigDecimal getUcfBomLineNoOrigNum4();	
	public abstract void setUcfBomLineNoOrigNum4(BigDecimal ucfBomLineNoOrigNum4);	
	public abstract BigDecimal getUcfBomLineNoOrigNum5();	
	public abstract void setUcfBomLineNoOrigNum5(BigDecimal ucfBomLineNoOrigNum5);	
	/**
	 * Date slots take java.util.Date, which is mutable, so a caller that changes a Date after
	 * passing it in may also change what the line holds unless the implementation copies it.
	 */
	public abstract Date getUcfBomLineNoOrigDate1();	
	public abstract void setUcfBomLineNoOrigDate1(Date ucfBomLineNoOrigDate1);	
	public abstract Date getUcfBomLineNoOrigDate2();	
	public abstract void setUcfBomLineNoOrigDate2(Date ucfBomLineNoOrigDate2);	
	public abstract Date getUcfBomLineNoOrigDate3();	
	public abstract void setUcfBomLineNoOrigDate3(Date ucfBomLineNoOrigDate3);	
	public abstract Date getUcfBomLineNoOrigDate4();	
	public abstract void setUcfBomLineNoOrigDate4(Date ucfBomLineNoOrigDate4);	
	public abstract Date getUcfBomLineNoOrigDate5();	
	public abstract void setUcfBomLineNoOrigDate5(Date ucfBomLineNoOrigDate5);	
	/**
	 * Flag slots use the Character wrapper, so a slot can be null, and unboxing a null into char
	 * throws NullPointerException.
	 */
	public abstract Character getUcfBomLineNoOrigFlag1();	
	public abstract void setUcfBomLineNoOrigFlag1(Character ucfBomLineNoOrigFlag1);	
	public abstract Character getUcfBomLineNoOrigFlag2();	
	public abstract void setUcfBomLineNoOrigFlag2(Character ucfBomLineNoOrigFlag2);	
	public abstract Character getUcfBomLineNoOrigFlag3();	
	public abstract void setUcfBomLineNoOrigFlag3(Character ucfBomLineNoOrigFlag3);	
	public abstract Character getUcfBomLineNoOrigFlag4();	
	public abstract void setUcfBomLineNoOrigFlag4(Character ucfBomLineNoOrigFlag4);	
	public abstract Character getUcfBomLineNoOrigFlag5();	
	public abstract void setUcfBomLineNoOrigFlag5(Character ucfBomLineNoOrigFlag5);	

}
