package com.alvotor.solumina.execution.po.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.execution.po.PO;
import com.alvotor.solumina.execution.po.POId;
import com.alvotor.solumina.execution.po.POLineId;
import com.alvotor.solumina.execution.po.PoLineItem;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfsqa.domain.PoHdr;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @see PO
 * 
 */
public class POImpl implements PO {
    /**
     * Every accessor below delegates to this header without a null check. After the default
     * constructor, setPoHdr must be called before any other method except the action-code pair.
     */
    private PoHdr poHdr;
    /**
     * The action code is held on this wrapper, not on the header. Replacing the header with
     * setPoHdr keeps it, and it is not saved with the header.
     */
    private String actionCode;

    /**
     * The message service is looked up once per instance, at construction, for both constructors.
     * It is used only to report invalid action codes.
     */
    private IMessage message = SoluminaServiceLocator.locateService(IMessage.class);

    /**
     * @param poHeader to set
     */
    public POImpl(PoHdr poHeader) {
        // The header is kept by reference, not copied. Changes made through this wrapper appear on
        // the caller's PoHdr, and the reverse is also true.
        this.poHdr = poHeader;
    }

    /**
     * Default constructor
     */
    public POImpl() {
    }

    /**
     * @return the purchase order identifier.
     * @see PO#getPOId()
     */
    public POId getPOId() {
        // A new identifier is built from the current number and release on every call. An
        // identifier taken before changePoNumber or changePoRelease keeps the old values.
        return new POId(poHdr.getPoNumber(), poHdr.getPoRelease());
    }

    /**
     * @return String representing purchase order number
     * @see PO#getPoNumber()
     */
    public String getPoNumber() {
        return poHdr.getPoNumber();
    }

    /**
     * @return String representing purchase order release
     * @see PO#getPoRelease()
     */
    public String getPoRelease() {
        return poHdr.getPoRelease();
    }

    /**
     * @return String representing purchase order ID
     * @see PO#getPOIdString()
     */
    public String getPOIdString() {
        return poHdr.getPoId();
    }

    /**
     * @param poId to be set
     * @see PO#setPOIdString(String)
     */
    public void setPOIdString(String poId) {
        // This sets the header's own ID string, which is separate from the number and release pair
        // that getPOId returns.
        poHdr.setPoId(poId);
    }

    /**
     * @return String representing action code
     * @see PO#getActionCode()
     */
    public String getActionCode() {
        return actionCode;
    }

    /**
     * @param actionCode to be set
     * @see PO#setActionCode(String)
     */
    public void setActionCode(String actionCode) {
        // Null is accepted and clears the code. Any other value must match Delete, Add, Replace or
        // Change, ignoring case, so "add" and "REPLACE" both pass.
        if (actionCode != null && !actionCode.equalsIgnoreCase("Delete") && !actionCode.equalsIgnoreCase("Add") && !actionCode.equalsIgnoreCase("Replace") && !actionCode.equalsIgnoreCase("Change")) {
            // The rejected value is passed as the message argument so the raised error can show
            // what was supplied.
            message.raiseError("MFI_5C50255D466544009EFB101DAB31017D", actionCode);
        }

        // The value is stored exactly as given, without normalising case, so readers of
        // getActionCode must compare it ignoring case. This line is reached for null, for the four
        // accepted codes, and for anything else whenever raiseError returns rather than throws.
        this.actionCode = actionCode;
    }

    /**
     * @return true if PO exists in this system else false
     * @see PO#existsInDataBase()
     */
    public boolean existsInDataBase() {
        // A timestamp on the header is taken as the sign that the row was loaded from the
        // database. A header built in memory has none until it is saved.
        if (poHdr.getTimeStamp() == null) {
           return false;
        }
        return true;
    }

    /**
     * @see PO#changePoNumber(String)
     */
    public void changePoNumber(String poNumber) {
        // This changes only the header field. Identifiers already built by getPOId or held by line
        // items are not updated.
        poHdr.setPoNumber(poNumber);
    }

    /**
     * @see PO#changePoRelease(String)
     */
    public void changePoRelease(String poRelease) {
        // As with changePoNumber, existing identifiers keep the old release.
        poHdr.setPoRelease(poRelease);
    }

    /**
     * Gets the po released date
     * 
     * @return po released date
     * @see PO#getPoReleasedDate()
     */
    public Date getPoReleasedDate() {
        return poHdr.getPoReleasedDate();
    }

    /**
     * @see PO#changePoReleasedDate(java.util.Date)
     */
    public void changePoReleasedDate(Date poReleasedDate) {
        poHdr.setPoReleasedDate(poReleasedDate);
    }

    /**
     * Gets the supplier code
     * 
     * @return supplier code
     * @see PO#getSupplierCode()
     */
    public String getSupplierCode() {

        // The supplier code is stored as the work location on the header. With no location
        // attached, this returns null instead of failing.
        WorkLocDef workLocDef = poHdr.getWorkLocDef();
        if (workLocDef != null) {
            return workLocDef.getWorkLoc();
        }
        return null;
    }

    /**
     * @see PO#changeSupplierCode(String)
     */
    public void changeSupplierCode(String supplierCode) {
        // This builds a fresh WorkLocDef that holds only the code, rather than editing the one
        // already attached. The old location's title is therefore not carried over, and
        // getSupplierName returns whatever the new object holds until changeSupplierName is
        // called.
        WorkLocDef workLocDef = new WorkLocDef();
        workLocDef.setWorkLoc(supplierCode);
        poHdr.setWorkLocDef(workLocDef);
    }

    /**
     * Gets the supplier name
     * 
     * @return supplier name
     * @see PO#getSupplierName()
     */
    public String getSupplierName() {
        // With no location attached, this returns null, the same rule as getSupplierCode.
        WorkLocDef workLocDef = poHdr.getWorkLocDef();
        if (workLocDef != null) {
            return workLocDef.getLocTitle();
        }
        return null;
    }

    /**
     * @see PO#changeSupplierName(String)
     */
    public void changeSupplierName(String supplierName) {
        // This edits the attached WorkLocDef in place and does not check for null. The header must
        // already have a work location, for example from changeSupplierCode, or a
        // NullPointerException follows. Calling changeSupplierCode afterwards replaces the object
        // and drops this name.
        poHdr.getWorkLocDef().setLocTitle(supplierName);
    }

    /**
     * @return the ucfPohdrVch1
     */
    public String getUcfPohdrVch1() {
        return poHdr.getUcfPohdrVch1();
    }

    /**
     * @param ucfPohdrVch1 the ucfPohdrVch1 to set
     */
    public void changeUcfPohdrVch1(String ucfPohdrVch1) {
        poHdr.setUcfPohdrVch1(ucfPohdrVch1);
    }

    /**
     * @return the ucfPohdrVch2
     */
    public String getUcfPohdrVch2() {
        return poHdr.getUcfPohdrVch2();
    }

    /**
     * @param ucfPohdrVch2 the ucfPohdrVch2 to set
     */
    public void changeUcfPohdrVch2(String ucfPohdrVch2) {
        poHdr.setUcfPohdrVch2(ucfPohdrVch2);
    }

    /**
     * @return the ucfPohdrVch3
     */
    public String getUcfPohdrVch3() {
        return poHdr.getUcfPohdrVch3();
    }

    /**
     * @param ucfPohdrVch3 the ucfPohdrVch3 to set
     */
    public void changeUcfPohdrVch3(String ucfPohdrVch3) {
        poHdr.setUcfPohdrVch3(ucfPohdrVch3);
    }

    /**
     * @return the ucfPohdrVch4
     */
    public String getUcfPohdrVch4() {
        return poHdr.getUcfPohdrVch4();
    }

    /**
     * @param ucfPohdrVch4 the ucfPohdrVch4 to set
     */
    public void changeUcfPohdrVch4(String ucfPohdrVch4) {
        poHdr.setUcfPohdrVch4(ucfPohdrVch4);
    }

    /**
     * @return the ucfPohdrVch5
     */
    public String getUcfPohdrVch5() {
        return poHdr.getUcfPohdrVch5();
    }

    /**
     * @param ucfPohdrVch5 the ucfPohdrVch5 to set
     */
    public void changeUcfPohdrVch5(String ucfPohdrVch5) {
        poHdr.setUcfPohdrVch5(ucfPohdrVch5);
    }

    /**
     * @return the ucfPohdrVch6
     */
    public String getUcfPohdrVch6() {
        return poHdr.getUcfPohdrVch6();
    }

    /**
     * @param ucfPohdrVch6 the ucfPohdrVch6 to set
     */
    public void changeUcfPohdrVch6(String ucfPohdrVch6) {
        poHdr.setUcfPohdrVch6(ucfPohdrVch6);
    }

    /**
     * @return the ucfPohdrVch7
     */
    public String getUcfPohdrVch7() {
        return poHdr.getUcfPohdrVch7();
    }

    /**
     * @param ucfPohdrVch7 the ucfPohdrVch7 to set
     */
    public void changeUcfPohdrVch7(String ucfPohdrVch7) {
        poHdr.setUcfPohdrVch7(ucfPohdrVch7);
    }

    /**
     * @return the ucfPohdrVch8
     */
    public String getUcfPohdrVch8() {
        return poHdr.getUcfPohdrVch8();
    }

    /**
     * @param ucfPohdrVch8 the ucfPohdrVch8 to set
     */
    public void changeUcfPohdrVch8(String ucfPohdrVch8) {
        poHdr.setUcfPohdrVch8(ucfPohdrVch8);
    }

    /**
     * @return the ucfPohdrVch9
     */
    public String getUcfPohdrVch9() {
        return poHdr.getUcfPohdrVch9();
    }

    /**
     * @param ucfPohdrVch9 the ucfPohdrVch9 to set
     */
    public void changeUcfPohdrVch9(String ucfPohdrVch9) {
        poHdr.setUcfPohdrVch9(ucfPohdrVch9);
    }

    /**
     * @return the ucfPohdrVch10
     */
    public String getUcfPohdrVch10() {
        return poHdr.getUcfPohdrVch10();
    }

    /**
     * @param ucfPohdrVch10 the ucfPohdrVch10 to set
     */
    public void changeUcfPohdrVch10(String ucfPohdrVch10) {
        poHdr.setUcfPohdrVch10(ucfPohdrVch10);
    }

    /**
     * @return the ucfPohdrVch11
     */
    public String getUcfPohdrVch11() {
        return poHdr.getUcfPohdrVch11();
    }

    /**
     * @param ucfPohdrVch11 the ucfPohdrVch11 to set
     */
    public void changeUcfPohdrVch11(String ucfPohdrVch11) {
        poHdr.setUcfPohdrVch11(ucfPohdrVch11);
    }

    /**
     * @return the ucfPohdrVch12
     */
    public String getUcfPohdrVch12() {
        return poHdr.getUcfPohdrVch12();
    }

    /**
     * @param ucfPohdrVch12 the ucfPohdrVch12 to set
     */
    public void changeUcfPohdrVch12(String ucfPohdrVch12) {
        poHdr.setUcfPohdrVch12(ucfPohdrVch12);
    }

    /**
     * @return the ucfPohdrVch13
     */
    public String getUcfPohdrVch13() {
        return poHdr.getUcfPohdrVch13();
    }

    /**
     * @param ucfPohdrVch13 the ucfPohdrVch13 to set
     */
    public void changeUcfPohdrVch13(String ucfPohdrVch13) {
        poHdr.setUcfPohdrVch13(ucfPohdrVch13);
    }

    /**
     * @return the ucfPohdrVch14
     */
    public String getUcfPohdrVch14() {
        return poHdr.getUcfPohdrVch14();
    }

    /**
     * @param ucfPohdrVch14 the ucfPohdrVch14 to set
     */
    public void changeUcfPohdrVch14(String ucfPohdrVch14) {
        poHdr.setUcfPohdrVch14(ucfPohdrVch14);
    }

    /**
     * @return the ucfPohdrVch15
     */
    public String getUcfPohdrVch15() {
        return poHdr.getUcfPohdrVch15();
    }

    /**
     * @param ucfPohdrVch15 the ucfPohdrVch15 to set
     */
    public void changeUcfPohdrVch15(String ucfPohdrVch15) {
        poHdr.setUcfPohdrVch15(ucfPohdrVch15);
    }

    /**
     * @return the ucfPohdrFlag1
     */
    public Character getUcfPohdrFlag1() {
        return poHdr.getUcfPohdrFlag1();
    }

    /**
     * @param ucfPohdrFlag1 the ucfPohdrFlag1 to set
     */
    public void changeUcfPohdrFlag1(Character ucfPohdrFlag1) {
        poHdr.setUcfPohdrFlag1(ucfPohdrFlag1);
    }

    /**
     * @return the ucfPohdrFlag2
     */
    public Character getUcfPohdrFlag2() {
        return poHdr.getUcfPohdrFlag2();
    }

    /**
     * @param ucfPohdrFlag2 the ucfPohdrFlag2 to set
     */
    public void changeUcfPohdrFlag2(Character ucfPohdrFlag2) {
        poHdr.setUcfPohdrFlag2(ucfPohdrFlag2);
    }

    /**
     * @return the ucfPohdrFlag3
     */
    public Character getUcfPohdrFlag3() {
        return poHdr.getUcfPohdrFlag3();
    }

    /**
     * @param ucfPohdrFlag3 the ucfPohdrFlag3 to set
     */
    public void changeUcfPohdrFlag3(Character ucfPohdrFlag3) {
        poHdr.setUcfPohdrFlag3(ucfPohdrFlag3);
    }

    /**
     * @return the ucfPohdrFlag4
     */
    public Character getUcfPohdrFlag4() {
        return poHdr.getUcfPohdrFlag4();
    }

    /**
     * @param ucfPohdrFlag4 the ucfPohdrFlag4 to set
     */
    public void changeUcfPohdrFlag4(Character ucfPohdrFlag4) {
        poHdr.setUcfPohdrFlag4(ucfPohdrFlag4);
    }

    /**
     * @return the ucfPohdrFlag5
     */
    public Character getUcfPohdrFlag5() {
        return poHdr.getUcfPohdrFlag5();
    }

    /**
     * @param ucfPohdrFlag5 the ucfPohdrFlag5 to set
     */
    public void changeUcfPohdrFlag5(Character ucfPohdrFlag5) {
        poHdr.setUcfPohdrFlag5(ucfPohdrFlag5);
    }

    /**
     * @return the ucfPohdrNum1
     */
    public BigDecimal getUcfPohdrNum1() {
        return poHdr.getUcfPohdrNum1();
    }

    /**
     * @param ucfPohdrNum1 the ucfPohdrNum1 to set
     */
    public void changeUcfPohdrNum1(BigDecimal ucfPohdrNum1) {
        poHdr.setUcfPohdrNum1(ucfPohdrNum1);
    }

    /**
     * @return the ucfPohdrNum2
     */
    public BigDecimal getUcfPohdrNum2() {
        return poHdr.getUcfPohdrNum2();
    }

    /**
     * @param ucfPohdrNum2 the ucfPohdrNum2 to set
     */
    public void changeUcfPohdrNum2(BigDecimal ucfPohdrNum2) {
        poHdr.setUcfPohdrNum2(ucfPohdrNum2);
    }

    /**
     * @return the ucfPohdrNum3
     */
    public BigDecimal getUcfPohdrNum3() {
        return poHdr.getUcfPohdrNum3();
    }

    /**
     * @param ucfPohdrNum3 the ucfPohdrNum3 to set
     */
    public void changeUcfPohdrNum3(BigDecimal ucfPohdrNum3) {
        poHdr.setUcfPohdrNum3(ucfPohdrNum3);
    }

    /**
     * @return the ucfPohdrNum4
     */
    public BigDecimal getUcfPohdrNum4() {
        return poHdr.getUcfPohdrNum4();
    }

    /**
     * @param ucfPohdrNum4 the ucfPohdrNum4 to set
     */
    public void changeUcfPohdrNum4(BigDecimal ucfPohdrNum4) {
        poHdr.setUcfPohdrNum4(ucfPohdrNum4);
    }

    /**
     * @return the ucfPohdrNum5
     */
    public BigDecimal getUcfPohdrNum5() {
        return poHdr.getUcfPohdrNum5();
    }

    /**
     * @param ucfPohdrNum5 the ucfPohdrNum5 to set
     */
    public void changeUcfPohdrNum5(BigDecimal ucfPohdrNum5) {
        poHdr.setUcfPohdrNum5(ucfPohdrNum5);
    }

    /**
     * @return the ucfPohdrDate1
     */
    public Date getUcfPohdrDate1() {
        return poHdr.getUcfPohdrDate1();
    }

    /**
     * @param ucfPohdrDate1 the ucfPohdrDate1 to set
     */
    public void changeUcfPohdrDate1(Date ucfPohdrDate1) {
        poHdr.setUcfPohdrDate1(ucfPohdrDate1);
    }

    /**
     * @return the ucfPohdrDate2
     */
    public Date getUcfPohdrDate2() {
        return poHdr.getUcfPohdrDate2();
    }

    /**
     * @param ucfPohdrDate2 the ucfPohdrDate2 to set
     */
    public void changeUcfPohdrDate2(Date ucfPohdrDate2) {
        poHdr.setUcfPohdrDate2(ucfPohdrDate2);
    }

    /**
     * @return the ucfPohdrDate3
     */
    public Date getUcfPohdrDate3() {
        return poHdr.getUcfPohdrDate3();
    }

    /**
     * @param ucfPohdrDate3 the ucfPohdrDate3 to set
     */
    public void changeUcfPohdrDate3(Date ucfPohdrDate3) {
        poHdr.setUcfPohdrDate3(ucfPohdrDate3);
    }

    /**
     * @return the ucfPohdrDate4
     */
    public Date getUcfPohdrDate4() {
        return poHdr.getUcfPohdrDate4();
    }

    /**
     * @param ucfPohdrDate4 the ucfPohdrDate4 to set
     */
    public void changeUcfPohdrDate4(Date ucfPohdrDate4) {
        poHdr.setUcfPohdrDate4(ucfPohdrDate4);
    }

    /**
     * @return the ucfPohdrDate5
     */
    public Date getUcfPohdrDate5() {
        return poHdr.getUcfPohdrDate5();
    }

    /**
     * @param ucfPohdrDate5 the ucfPohdrDate5 to set
     */
    public void changeUcfPohdrDate5(Date ucfPohdrDate5) {
        poHdr.setUcfPohdrDate5(ucfPohdrDate5);
    }

    /**
     * @return the PoHeader POJO
     */
    public PoHdr getPoHdr() {
        return poHdr;
    }

    /**
     * @param poHdr the PoHeader POJO to set
     */
    public void setPoHdr(PoHdr poHdr) {
        // The action code and message service stay as they are; only the delegate changes.
        this.poHdr = poHdr;
    }

    /**
     * @see PO#findLineItemInPO(java.lang.String, java.lang.String, java.lang.String)
     */
    public PoLineItem findLineItemInPO(String poNumber, String poRelease, String poLineNumber) {

        // The line is looked up with the number and release passed in, not this header's own. A
        // lookup for another PO's number is handed to this header as it stands.
        POLineId poLineId = new POLineId(poLineNumber, new POId(poNumber, poRelease));
        // Whatever the header returns when no line matches, including null, is passed back
        // unchanged.
        return poHdr.getPoLineItem(poLineId);
    }

    /**
     * @see PO#addPoLineItem(PoLineItem)
     */
    public void addPoLineItem(PoLineItem poLineItem) {
        // Adding, listing and removing lines are all left to the header, so duplicate handling and
        // ordering follow its rules.
        poHdr.addPoLineItem(poLineItem);
    }

    /**
     * @return PO Line Items
     * @see PO#getPoLineItems()
     */
    public PoLineItem[] getPoLineItems() {
        // The array comes straight from the header. Whether changing it affects the header depends
        // on PoHdr.
        return poHdr.getPoLineItems();
    }

    /**
     * @see PO#getPoLineItem(POLineId)
     */
    public PoLineItem getPoLineItem(POLineId poLineId) {
        return poHdr.getPoLineItem(poLineId);
    }

    /**
     * @see PO#removePoLineItem(PoLineItem)
     */
    public void removePoLineItem(PoLineItem poLineItem) {
        // Removal is by the item passed, so the header decides how items are matched.
        poHdr.removePoLineItem(poLineItem);
    }

    /**
     * @return the ucfPohdrVch2551
     */
    public String getUcfPohdrVch2551() {
        return poHdr.getUcfPohdrVch2551();
    }

    /**
     * @param ucfPohdrVch2551 the ucfPohdrVch2551 to set
     */
    public void changeUcfPohdrVch2551(String ucfPohdrVch2551)
    {
        poHdr.setUcfPohdrVch2551(ucfPohdrVch2551);
    }

    /**
     * @return the ucfPohdrVch2552
     */
    public String getUcfPohdrVch2552()
    {
        return poHdr.getUcfPohdrVch2552();
    }

    /**
     * @param ucfPohdrVch2552 the ucfPohdrVch2552 to set
     */
    public void changeUcfPohdrVch2552(String ucfPohdrVch2552)
    {
        poHdr.setUcfPohdrVch2552(ucfPohdrVch2552);
    }

    /**
     * @return the ucfPohdrVch2553
     */
    public String getUcfPohdrVch2553()
    {
        return poHdr.getUcfPohdrVch2553();
    }

    /**
     * @param ucfPohdrVch2553 the ucfPohdrVch2553 to set
     */
    public void changeUcfPohdrVch2553(String ucfPohdrVch2553)
    {
        poHdr.setUcfPohdrVch2553(ucfPohdrVch2553);
    }

    /**
     * @return the ucfPohdrVch40001
     */
    public String getUcfPohdrVch40001()
    {
        return poHdr.getUcfPohdrVch40001();
    }

    /**
     * @param ucfPohdrVch40001 the ucfPohdrVch40001 to set
     */
    public void changeUcfPohdrVch40001(String ucfPohdrVch40001)
    {
        poHdr.setUcfPohdrVch40001(ucfPohdrVch40001);
    }

    /**
     * @return the ucfPohdrVch40002
     */
    public String getUcfPohdrVch40002()
    {
        return poHdr.getUcfPohdrVch40002();
    }

    /**
     * @param ucfPohdrVch40002 the ucfPohdrVch40002 to set
     */
    public void changeUcfPohdrVch40002(String ucfPohdrVch40002)
    {
        poHdr.setUcfPohdrVch40002(ucfPohdrVch40002);
    }
}
