/*
 * Declares one substitute for a component line. It is joined to its line through setBomItem, to
 * its BOM through setBom and to the substitute Item through setAlternateItem. A BomItem reaches
 * its alternates by BomItemAlternateId, finding one with getBomItemAlternate or building one with
 * createBomItemAlternate. Rank, effectivity and the numbered user columns are then filled through
 * this interface. Rank is the only value written through a change method; apart from the id, which
 * has no writer, every other value uses a plain setter.
 */
package com.alvotor.solumina.planning.bom;

import com.alvotor.solumina.planning.item.Item;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One alternate item that may substitute for a BOM component line; it links to its BOM, its line
 * and the alternate item.
 */
public interface BomItemAlternate {
	/**
	 * No setter for the id is declared, so the interface offers no way to replace it.
	 */
	public BomItemAlternateId getBomItemAlternateId();
	
	/**
	 * Rank orders alternates of the same line and is changed only through changeAlternateItemRank.
	 */
	public BigDecimal getAlternateItemRank();
	
	public String getUnitType();
	/**
	 * BomItem exposes its own unit type, written through changeUnitType rather than a setter.
	 */
	public void setUnitType(String unitType);
	
	/**
	 * Effectivity is held as strings and dates separately, like on BomItem.
	 */
	public String getEffFrom();
	/**
	 * The string and date forms of effectivity have separate setters, so setting one form does not
	 * go through the other's method.
	 */
	public void setEffFrom(String effFrom);
	
	public String getEffThru();
	public void setEffThru(String effThru);
	
	public Date getEffFromDate();
	public void setEffFromDate(Date effFromDate);
	public Date getEffThruDate();
	public void setEffThruDate(Date effThruDate);

	/**
	 * The owning BOM and line are set by separate setters, so either may be null until both are
	 * assigned.
	 */
	public Bom getBom();

	public BomItem getBomItem();
	/**
	 * The line set here and the Bom set below are independent values.
	 */
	public void setBomItem(BomItem bomItem);

	public void setBom(Bom bom);

	/**
	 * The substitute Item is distinct from the component part that the line returns through
	 * getBomComponentPart.
	 */
	public Item getAlternateItem();
	public void setAlternateItem(Item mfgBomCompAltItem);

	/**
	 * Rank is a BigDecimal, so fractional ranks are kept exactly.
	 */
	public void changeAlternateItemRank(BigDecimal alternatePartRank);

	/**
	 * Numbered user-defined columns: fifteen text, five numbers, five dates and five flags.
	 */
	public String getUcfMbomCompAltVch1();

	/**
	 * Every numbered column has a getter followed by a setter with the same suffix and type.
	 */
	public void setUcfMbomCompAltVch1(String ucfMbomCompAltVch1);
	
	public String getUcfMbomCompAltVch2();
	
	public void setUcfMbomCompAltVch2(String ucfMbomCompAltVch2);
	
	public String getUcfMbomCompAltVch3();

	public void setUcfMbomCompAltVch3(String ucfMbomCompAltVch3);
	
	public String getUcfMbomCompAltVch4();

	public void setUcfMbomCompAltVch4(String ucfMbomCompAltVch4);
	
	public String getUcfMbomCompAltVch5();

	public void setUcfMbomCompAltVch5(String ucfMbomCompAltVch5);
	
	public String getUcfMbomCompAltVch6();

	public void setUcfMbomCompAltVch6(String ucfMbomCompAltVch6);
	
	public String getUcfMbomCompAltVch7();

	public void setUcfMbomCompAltVch7(String ucfMbomCompAltVch7);
	
	public String getUcfMbomCompAltVch8();

	public void setUcfMbomCompAltVch8(String ucfMbomCompAltVch8);
	
	public String getUcfMbomCompAltVch9();

	public void setUcfMbomCompAltVch9(String ucfMbomCompAltVch9);
	
	public String getUcfMbomCompAltVch10();

	public void setUcfMbomCompAltVch10(String ucfMbomCompAltVch10);
	
	public String getUcfMbomCompAltVch11();

	public void setUcfMbomCompAltVch11(String ucfMbomCompAltVch11);
	
	public String getUcfMbomCompAltVch12();

	public void setUcfMbomCompAltVch12(String ucfMbomCompAltVch12);
	
	public String getUcfMbomCompAltVch13();

	public void setUcfMbomCompAltVch13(String ucfMbomCompAltVch13);
	
	public String getUcfMbomCompAltVch14();

	public void setUcfMbomCompAltVch14(String ucfMbomCompAltVch14);
	
	public String getUcfMbomCompAltVch15();

	public void setUcfMbomCompAltVch15(String ucfMbomCompAltVch15);
	
	public BigDecimal getUcfMbomCompAltNum1();

	public void setUcfMbomCompAltNum1(BigDecimal ucfMbomCompAltNum1);
	
	public BigDecimal getUcfMbomCompAltNum2();

	public void setUcfMbomCompAltNum2(BigDecimal ucfMbomCompAltNum2);
	
	public BigDecimal getUcfMbomCompAltNum3();

	public void setUcfMbomCompAltNum3(BigDecimal ucfMbomCompAltNum3);
	
	public BigDecimal getUcfMbomCompAltNum4();

	public void setUcfMbomCompAltNum4(BigDecimal ucfMbomCompAltNum4);
	
	public BigDecimal getUcfMbomCompAltNum5();

	public void setUcfMbomCompAltNum5(BigDecimal ucfMbomCompAltNum5);
	
	public Date getUcfMbomCompAltDate1();

	public void setUcfMbomCompAltDate1(Date ucfMbomCompAltDate1);
	
	public Date getUcfMbomCompAltDate2();

	public void setUcfMbomCompAltDate2(Date ucfMbomCompAltDate2);
	
	public Date getUcfMbomCompAltDate3();

	public void setUcfMbomCompAltDate3(Date ucfMbomCompAltDate3);
	
	public Date getUcfMbomCompAltDate4();

	public void setUcfMbomCompAltDate4(Date ucfMbomCompAltDate4);
	
	public Date getUcfMbomCompAltDate5();

	public void setUcfMbomCompAltDate5(Date ucfMbomCompAltDate5);
	
	public Character getUcfMbomCompAltFlag1();

	public void setUcfMbomCompAltFlag1(Character ucfMbomCompAltFlag1);
	
	public Character getUcfMbomCompAltFlag2();

	public void setUcfMbomCompAltFlag2(Character ucfMbomCompAltFlag2);
	
	public Character getUcfMbomCompAltFlag3();

	public void setUcfMbomCompAltFlag3(Character ucfMbomCompAltFlag3);
	
	public Character getUcfMbomCompAltFlag4();

	public void setUcfMbomCompAltFlag4(Character ucfMbomCompAltFlag4);
	
	public Character getUcfMbomCompAltFlag5();

	public void setUcfMbomCompAltFlag5(Character ucfMbomCompAltFlag5);
	
	/**
	 * Further text columns whose numeric suffixes are part of the names and are used as they
	 * stand.
	 */
	public String getUcfMbomCompAltVch2551();

	public void setUcfMbomCompAltVch2551(String ucfMbomCompAltVch2551);
	
	public String getUcfMbomCompAltVch2552();

	public void setUcfMbomCompAltVch2552(String ucfMbomCompAltVch2552);
	
	public String getUcfMbomCompAltVch2553();

	public void setUcfMbomCompAltVch2553(String ucfMbomCompAltVch2553);
	
	/**
	 * These two text columns, like the three above them, take String values under their own
	 * suffixes.
	 */
	public String getUcfMbomCompAltVch40001();

	public void setUcfMbomCompAltVch40001(String ucfMbomCompAltVch40001);
	
	public String getUcfMbomCompAltVch40002();

	public void setUcfMbomCompAltVch40002(String ucfMbomCompAltVch40002);

}
