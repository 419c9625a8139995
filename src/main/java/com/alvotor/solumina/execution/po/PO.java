/*
 * Describes a purchase order header. It is identified by a POId built from the order number and
 * release, and it also carries a separate string identifier and an action code. It holds supplier
 * code and name, a release date, and a fixed set of user fields: strings 1-15 plus 2551-2553 and
 * 40001-40002, five Character flags, five BigDecimal numbers and five Dates. Header values change
 * through change* methods, while only the string id and the action code use set* methods. The
 * header also owns its line items, which can be looked up, added, listed as an array and removed.
 */
package com.alvotor.solumina.execution.po;

import java.math.BigDecimal;
import java.util.Date;

public interface PO {
    
    /**
     * getPOId returns the composite number-and-release key; getPOIdString and setPOIdString work
     * with a separate string value.
     */
    public POId getPOId();
    
    public String getPoNumber();
    
    public String getPoRelease();

    public String getPOIdString();
    
    public void setPOIdString(final String poId);
    
    public String getActionCode();
    
    public void setActionCode( final String actionCode);
    
    /**
     * Reports whether the order is already stored. The interface has no setter for it, so the
     * implementation decides the answer.
     */
    public boolean existsInDataBase();
    
    /**
     * Number and release are changed here, but getPOId is what callers use as the key, so any code
     * that relies on that key must account for these changes.
     */
    public void changePoNumber(String poNumber);

    public void changePoRelease(String poRelease);

    public Date getPoReleasedDate();

    public void changePoReleasedDate(Date poReleasedDate);
    
    public String getSupplierCode();
    
    public void changeSupplierCode(String supplierCode);

    public String getSupplierName();

    public void changeSupplierName(String supplierName);

    public String getUcfPohdrVch1();

    public void changeUcfPohdrVch1(String ucfPohdrVch1);

    public String getUcfPohdrVch2();

    public void changeUcfPohdrVch2(String ucfPohdrVch2);

    public String getUcfPohdrVch3();

    public void changeUcfPohdrVch3(String ucfPohdrVch3);

    public String getUcfPohdrVch4();

    public void changeUcfPohdrVch4(String ucfPohdrVch4);

    public String getUcfPohdrVch5();

    public void changeUcfPohdrVch5(String ucfPohdrVch5);

    public String getUcfPohdrVch6();

    public void changeUcfPohdrVch6(String ucfPohdrVch6);

    public String getUcfPohdrVch7();

    public void changeUcfPohdrVch7(String ucfPohdrVch7);

    public String getUcfPohdrVch8();

    public void changeUcfPohdrVch8(String ucfPohdrVch8);

    public String getUcfPohdrVch9();

    public void changeUcfPohdrVch9(String ucfPohdrVch9);

    public String getUcfPohdrVch10();

    public void changeUcfPohdrVch10(String ucfPohdrVch10);

    public String getUcfPohdrVch11();

    public void changeUcfPohdrVch11(String ucfPohdrVch11);

    public String getUcfPohdrVch12();

    public void changeUcfPohdrVch12(String ucfPohdrVch12);

    public String getUcfPohdrVch13();

    public void changeUcfPohdrVch13(String ucfPohdrVch13);

    public String getUcfPohdrVch14();

    public void changeUcfPohdrVch14(String ucfPohdrVch14);

    public String getUcfPohdrVch15();

    public void changeUcfPohdrVch15(String ucfPohdrVch15);

    /**
     * Flags use the Character wrapper, so null is a possible value besides any character; unboxing
     * a null to char throws NullPointerException.
     */
    public Character getUcfPohdrFlag1();

    public void changeUcfPohdrFlag1(Character ucfPohdrFlag1);

    public Character getUcfPohdrFlag2();

    public void changeUcfPohdrFlag2(Character ucfPohdrFlag2);

    public Character getUcfPohdrFlag3();

    public void changeUcfPohdrFlag3(Character ucfPohdrFlag3);

    public Character getUcfPohdrFlag4();

    public void changeUcfPohdrFlag4(Character ucfPohdrFlag4);

    public Character getUcfPohdrFlag5();

    public void changeUcfPohdrFlag5(Character ucfPohdrFlag5);

    /**
     * The numeric user fields are BigDecimal, so compare them with compareTo rather than equals if
     * scale should not matter: 1.0 and 1.00 are not equal under equals.
     */
    public BigDecimal getUcfPohdrNum1();

    public void changeUcfPohdrNum1(BigDecimal ucfPohdrNum1);

    public BigDecimal getUcfPohdrNum2();

    public void changeUcfPohdrNum2(BigDecimal ucfPohdrNum2);

    public BigDecimal getUcfPohdrNum3();

    public void changeUcfPohdrNum3(BigDecimal ucfPohdrNum3);

    public BigDecimal getUcfPohdrNum4();

    public void changeUcfPohdrNum4(BigDecimal ucfPohdrNum4);

    public BigDecimal getUcfPohdrNum5();

    public void changeUcfPohdrNum5(BigDecimal ucfPohdrNum5);

    public Date getUcfPohdrDate1();

    public void changeUcfPohdrDate1(Date ucfPohdrDate1);

    public Date getUcfPohdrDate2();

    public void changeUcfPohdrDate2(Date ucfPohdrDate2);

    public Date getUcfPohdrDate3();

    public void changeUcfPohdrDate3(Date ucfPohdrDate3);

    public Date getUcfPohdrDate4();

    public void changeUcfPohdrDate4(Date ucfPohdrDate4);

    public Date getUcfPohdrDate5();

    public void changeUcfPohdrDate5(Date ucfPohdrDate5);

    /**
     * Finds a line by order number, release and line number given as separate strings, whereas
     * getPoLineItem takes a POLineId key.
     */
    PoLineItem findLineItemInPO(String poNumber, String poRelease, String poLineNumber);

    void addPoLineItem(PoLineItem poLineItem);

    /**
     * Returns the line items as an array, not as a live collection view.
     */
    PoLineItem[] getPoLineItems();

    PoLineItem getPoLineItem(POLineId poLineId);

    void removePoLineItem(PoLineItem poLineItem);

    /**
     * These are more string user fields on the header, apart from the numbered 1-15 series. Like
     * the other header fields, they change through change* methods.
     */
    public String getUcfPohdrVch2551();

    public void changeUcfPohdrVch2551(String ucfPohdrVch2551);

    public String getUcfPohdrVch2552();

    public void changeUcfPohdrVch2552(String ucfPohdrVch2552);

    public String getUcfPohdrVch2553();

    public void changeUcfPohdrVch2553(String ucfPohdrVch2553);

    public String getUcfPohdrVch40001();

    public void changeUcfPohdrVch40001(String ucfPohdrVch40001);

    public String getUcfPohdrVch40002();

    public void changeUcfPohdrVch40002(String ucfPohdrVch40002);

}
