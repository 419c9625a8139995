/*
 * Describes one purchase order line. Its key comes from getPOLineId, and it carries supplier, part
 * number and revision, quantity, unit of measure, update user and timestamp, and serial and lot
 * flags. It also holds first-article inspection count, serial prefix and suffix, drawing number
 * and change, and the same user-field pattern as the header: strings 1-15, 2551-2553 and
 * 40001-40002, plus five numbers, dates and flags. Child data (clauses, inspection order
 * descriptions, serials and delivery schedules) sits in untyped Sets. Unlike PO, fields here
 * change through set* methods.
 */
package com.alvotor.solumina.execution.po;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public interface PoLineItem {
	
    public BigDecimal getPoItemQty();

    public void setPoItemQty(BigDecimal poItemQty);

    public String getUpdtUserid();

    public void setUpdtUserid(String updtUserid);

    public Date getTimeStamp();

    public void setTimeStamp(Date timeStamp);
    
    /**
     * Boolean wrappers allow null as well as true and false. Unboxing a null into an if test or a
     * boolean variable throws NullPointerException, so check for null first.
     */
    public Boolean getSerialFlag();

    public void setSerialFlag(Boolean serialFlag);

    public Boolean getLotFlag();

    public void setLotFlag(Boolean lotFlag);

    /**
     * The inspection count is held as a BigDecimal rather than an int, so it may be null or carry
     * a fractional scale.
     */
    public BigDecimal getFaiInspections();

    public void setFaiInspections(BigDecimal faiInspections);

    public String getUcfPolineVch1();

    public void setUcfPolineVch1(String ucfPolineVch1);

    public String getUcfPolineVch2();

    public void setUcfPolineVch2(String ucfPolineVch2);

    public String getUcfPolineVch3();

    public void setUcfPolineVch3(String ucfPolineVch3);

    public String getUcfPolineVch4();

    public void setUcfPolineVch4(String ucfPolineVch4);

    public String getUcfPolineVch5();

    public void setUcfPolineVch5(String ucfPolineVch5);

    public String getUcfPolineVch6();

    public void setUcfPolineVch6(String ucfPolineVch6);

    public String getUcfPolineVch7();

    public void setUcfPolineVch7(String ucfPolineVch7);

    public String getUcfPolineVch8();

    public void setUcfPolineVch8(String ucfPolineVch8);

    public String getUcfPolineVch9();

    public void setUcfPolineVch9(String ucfPolineVch9);

    public String getUcfPolineVch10();

    public void setUcfPolineVch10(String ucfPolineVch10);

    public String getUcfPolineVch11();

    public void setUcfPolineVch11(String ucfPolineVch11);

    public String getUcfPolineVch12();

    public void setUcfPolineVch12(String ucfPolineVch12);

    public String getUcfPolineVch13();

    public void setUcfPolineVch13(String ucfPolineVch13);

    public String getUcfPolineVch14();

    public void setUcfPolineVch14(String ucfPolineVch14);

    public String getUcfPolineVch15();

    public void setUcfPolineVch15(String ucfPolineVch15);

    /**
     * These are more string user fields beyond the numbered 1-15 series, matching the extra header
     * fields on PO.
     */
    public String getUcfPolineVch2551();

    public void setUcfPolineVch2551(String ucfPolineVch2551);
    
    public String getUcfPolineVch2552();

    public void setUcfPolineVch2552(String ucfPolineVch2552);

    public String getUcfPolineVch2553();

    public void setUcfPolineVch2553(String ucfPolineVch2553);

    public String getUcfPolineVch40001();

    public void setUcfPolineVch40001(String ucfPolineVch40001);

    public String getUcfPolineVch40002();

    public void setUcfPolineVch40002(String ucfPolineVch40002);

    public BigDecimal getUcfPolineNum1();

    public void setUcfPolineNum1(BigDecimal ucfPolineNum1);

    public BigDecimal getUcfPolineNum2();

    public void setUcfPolineNum2(BigDecimal ucfPolineNum2);

    public BigDecimal getUcfPolineNum3();

    public void setUcfPolineNum3(BigDecimal ucfPolineNum3);

    public BigDecimal getUcfPolineNum4();

    public void setUcfPolineNum4(BigDecimal ucfPolineNum4);

    public BigDecimal getUcfPolineNum5();

    public void setUcfPolineNum5(BigDecimal ucfPolineNum5);

    public Date getUcfPolineDate1();

    public void setUcfPolineDate1(Date ucfPolineDate1);

    public Date getUcfPolineDate2();

    public void setUcfPolineDate2(Date ucfPolineDate2);

    public Date getUcfPolineDate3();

    public void setUcfPolineDate3(Date ucfPolineDate3);

    public Date getUcfPolineDate4();

    public void setUcfPolineDate4(Date ucfPolineDate4);

    public Date getUcfPolineDate5();

    public void setUcfPolineDate5(Date ucfPolineDate5);

    /**
     * Like the header flags, these are Character wrappers and may be null.
     */
    public Character getUcfPolineFlag1();

    public void setUcfPolineFlag1(Character ucfPolineFlag1);

    public Character getUcfPolineFlag2();

    public void setUcfPolineFlag2(Character ucfPolineFlag2);

    public Character getUcfPolineFlag3();

    public void setUcfPolineFlag3(Character ucfPolineFlag3);

    public Character getUcfPolineFlag4();

    public void setUcfPolineFlag4(Character ucfPolineFlag4);

    public Character getUcfPolineFlag5();

    public void setUcfPolineFlag5(Character ucfPolineFlag5);

    public String getSerialPrefix();

    public void setSerialPrefix(String serialPrefix);

    public String getSerialSuffix();

    public void setSerialSuffix(String serialSuffix);
    
    public String getDrawingNo();

    public void setDrawingNo(String drawingNo);

    public String getDrawingChg();

    public void setDrawingChg(String drawingChg);
    
    /**
     * These Sets are raw types with no element type, so the compiler checks nothing about their
     * contents and every cast out of them is unchecked.
     */
    public Set getPoLineClauses();
    
    public void setPoLineClauses(Set poLineClauses);
    
    public Set getInspOrderDescs();
    
    public void setInspOrderDescs(Set inspOrderDescs);
    
    /**
     * Sets supplier, part number and revision in one call. Part number and revision also have
     * their own setters, but supplier has none, so this is the only way to change it through this
     * interface.
     */
    public void setSupplierPart(String supplierCode, String partNumber, String partRevision);

    /**
     * Returns the line's key. There is no setter for it here, so a line cannot be re-keyed through
     * this interface.
     */
    public POLineId getPOLineId();

    public String getSupplier();

    public String getPartNumber();

    public String getPartRevision();

    /**
     * The inspection type is read-only in this interface.
     */
    public String getInspectionType();

    public String getUom();

    public void setUom(String uom);

    public Set getPoLineSerials();

    public void setPoLineSerials(Set poLineSerials);

    /**
     * Adds one lot and serial entry from its values, while setPoLineSerials takes a whole Set.
     */
    public void addPoLineSerial(String lotNumber, String serialNumber, BigDecimal lotQty);

    public Set getPoDeliverySchedules();

    public void setPoDeliverySchedules(Set poDeliverySchedules);

    /**
     * Adds one delivery schedule from its number, quantity and date, while setPoDeliverySchedules
     * takes a whole Set.
     */
    public void addPoDeliverySched(String deliveryNo, BigDecimal schedQty, Date schedDeliveryDate);

    public void setPartRevision(String partRevision);

    public void setPartNumber(String partNumber);


}
