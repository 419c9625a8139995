/*
 * A mutable purchase-order line record that also serves as a PoLineItem, holding quantities,
 * flags, many user-defined fields, and links to its header, item owner, unit of measure and
 * inspection type. Supplier, part number, part revision, inspection type and UOM are read and
 * written through those linked objects, and the reads return null whenever a link is missing.
 * Serial, clause and delivery-schedule children are added through helper methods that copy this
 * line's key parts into the child's id and set the child's back-reference before storing it in a
 * set. getPOLineId needs both the header and the id to be present.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.execution.po.POId;
import com.alvotor.solumina.execution.po.POLineId;
import com.alvotor.solumina.execution.po.PoLineItem;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Purchase order line item.
 */
public class PoLine implements Serializable, PoLineItem {

    // Fields

    private PoLineId id;

    /**
     * Source of supplier, part number and part revision: getSupplier reads the owner code from its
     * id, while getPartNumber and getPartRevision read its item description.
     */
    private ItemOwner itemOwner;

    /**
     * Read by getUom and replaced outright by setUom; it stays null unless the full constructor,
     * setUomDef or setUom supplies it.
     */
    private UomDef uomDef;

    /**
     * Supplies the PO number and release to getPOLineId, which dereferences it without a null
     * check.
     */
    private PoHdr poHdr;

    /**
     * getInspectionType reads the inspection type through this reference and returns null while it
     * is unset.
     */
    private InspOrderInspTypeDef inspOrderInspTypeDef;

    private BigDecimal poItemQty;

    private String updtUserid;

    private Date timeStamp;

    /**
     * A boxed Boolean, so callers must allow for null as well as true and false.
     */
    private Boolean serialFlag;

    private Boolean lotFlag;

    private BigDecimal faiInspections;

    private String ucfPolineVch1;

    private String ucfPolineVch2;

    private String ucfPolineVch3;

    private String ucfPolineVch4;

    private String ucfPolineVch5;

    private String ucfPolineVch6;

    private String ucfPolineVch7;

    private String ucfPolineVch8;

    private String ucfPolineVch9;

    private String ucfPolineVch10;

    private String ucfPolineVch11;

    private String ucfPolineVch12;

    private String ucfPolineVch13;

    private String ucfPolineVch14;

    private String ucfPolineVch15;

    private BigDecimal ucfPolineNum1;

    private BigDecimal ucfPolineNum2;

    private BigDecimal ucfPolineNum3;

    private BigDecimal ucfPolineNum4;

    private BigDecimal ucfPolineNum5;

    private Date ucfPolineDate1;

    private Date ucfPolineDate2;

    private Date ucfPolineDate3;

    private Date ucfPolineDate4;

    private Date ucfPolineDate5;

    private Character ucfPolineFlag1;

    private Character ucfPolineFlag2;

    private Character ucfPolineFlag3;

    private Character ucfPolineFlag4;

    private Character ucfPolineFlag5;

    private String serialPrefix;

    private String serialSuffix;

    private String drawingNo;

    private String drawingChg;

    private String ucfPolineVch2551;

    private String ucfPolineVch2552;

    private String ucfPolineVch2553;

    private String ucfPolineVch40001;

    private String ucfPolineVch40002;

    private Date dueDate;

    private String shipToAddress;

    private String poLineNotes;

    /**
     * No constructor sets this or poExternalShippedQty, so both stay null until their setters are
     * called.
     */
    private BigDecimal poShippedQty;

    private BigDecimal poExternalShippedQty;

    /**
     * Each child collection starts as its own empty set. The sets are raw, so the typed-array
     * getters cast their contents, and a set replaced with null breaks the matching add, remove
     * and array methods.
     */
    private Set poLineClauses = new HashSet(0);

    private Set poLineSerials = new HashSet(0);

    private Set inspOrderDescs = new HashSet(0);

    /**
     * No constructor takes this set, so it always starts empty and is only changed through its
     * setter or addPoDeliverySched.
     */
    private Set poDeliverySchedules = new HashSet(0);

    // Constructors

    /** default constructor */
    public PoLine() {
    }

    /** minimal constructor */
    public PoLine(PoLineId id, ItemOwner itemOwner, PoHdr poHdr, InspOrderInspTypeDef inspOrderInspTypeDef,
            BigDecimal poItemQty, String updtUserid, Date timeStamp, Boolean serialFlag, Boolean lotFlag) {
        // Leaves the UOM, the user-defined fields, the due date, notes and shipped quantities
        // null, and keeps the four empty child sets from the field initialisers.
        this.id = id;
        this.itemOwner = itemOwner;
        this.poHdr = poHdr;
        this.inspOrderInspTypeDef = inspOrderInspTypeDef;
        this.poItemQty = poItemQty;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.serialFlag = serialFlag;
        this.lotFlag = lotFlag;
    }

    /** full constructor */
    public PoLine(PoLineId id, ItemOwner itemOwner, UomDef uomDef, PoHdr poHdr,
            InspOrderInspTypeDef inspOrderInspTypeDef, BigDecimal poItemQty, String updtUserid, Date timeStamp,
            Boolean faiRequiredFlag, Boolean serialFlag, Boolean lotFlag, BigDecimal faiInspections, String ucfPolineVch1,
            String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6,
            String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9, String ucfPolineVch10, String ucfPolineVch11,
            String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15, BigDecimal ucfPolineNum1,
            BigDecimal ucfPolineNum2, BigDecimal ucfPolineNum3, BigDecimal ucfPolineNum4, BigDecimal ucfPolineNum5, Date ucfPolineDate1,
            Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, Character ucfPolineFlag1,
            Character ucfPolineFlag2, Character ucfPolineFlag3, Character ucfPolineFlag4, Character ucfPolineFlag5,
            String serialPrefix, String serialSuffix, String drawingNo, String drawingChg, String ucfPolineVch2551,
            String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002,
            Set poLineClauses, Set poLineSerialses, Set inspOrderDescs) {
        // Apart from the id and links, this stores scalar values and the caller's own set objects
        // as given. Adding to those sets through this line therefore also changes them for the
        // caller.
        this.id = id;
        this.itemOwner = itemOwner;
        this.uomDef = uomDef;
        this.poHdr = poHdr;
        this.inspOrderInspTypeDef = inspOrderInspTypeDef;
        this.poItemQty = poItemQty;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.serialFlag = serialFlag;
        this.lotFlag = lotFlag;
        this.faiInspections = faiInspections;
        this.ucfPolineVch1 = ucfPolineVch1;
        this.ucfPolineVch2 = ucfPolineVch2;
        this.ucfPolineVch3 = ucfPolineVch3;
        this.ucfPolineVch4 = ucfPolineVch4;
        this.ucfPolineVch5 = ucfPolineVch5;
        this.ucfPolineVch6 = ucfPolineVch6;
        this.ucfPolineVch7 = ucfPolineVch7;
        this.ucfPolineVch8 = ucfPolineVch8;
        this.ucfPolineVch9 = ucfPolineVch9;
        this.ucfPolineVch10 = ucfPolineVch10;
        this.ucfPolineVch11 = ucfPolineVch11;
        this.ucfPolineVch12 = ucfPolineVch12;
        this.ucfPolineVch13 = ucfPolineVch13;
        this.ucfPolineVch14 = ucfPolineVch14;
        this.ucfPolineVch15 = ucfPolineVch15;
        this.ucfPolineNum1 = ucfPolineNum1;
        this.ucfPolineNum2 = ucfPolineNum2;
        this.ucfPolineNum3 = ucfPolineNum3;
        this.ucfPolineNum4 = ucfPolineNum4;
        this.ucfPolineNum5 = ucfPolineNum5;
        this.ucfPolineDate1 = ucfPolineDate1;
        this.ucfPolineDate2 = ucfPolineDate2;
        this.ucfPolineDate3 = ucfPolineDate3;
        this.ucfPolineDate4 = ucfPolineDate4;
        this.ucfPolineDate5 = ucfPolineDate5;
        this.ucfPolineFlag1 = ucfPolineFlag1;
        this.ucfPolineFlag2 = ucfPolineFlag2;
        this.ucfPolineFlag3 = ucfPolineFlag3;
        this.ucfPolineFlag4 = ucfPolineFlag4;
        this.ucfPolineFlag5 = ucfPolineFlag5;
        this.serialPrefix = serialPrefix;
        this.serialSuffix = serialSuffix;
        this.drawingNo = drawingNo;
        this.drawingChg = drawingChg;
        this.ucfPolineVch2551 = ucfPolineVch2551;
        this.ucfPolineVch2552 = ucfPolineVch2552;
        this.ucfPolineVch2553 = ucfPolineVch2553;
        this.ucfPolineVch40001 = ucfPolineVch40001;
        this.ucfPolineVch40002 = ucfPolineVch40002;
        this.poLineClauses = poLineClauses;
        // The parameter named poLineSerialses fills the poLineSerials field.
        this.poLineSerials = poLineSerialses;
        this.inspOrderDescs = inspOrderDescs;
    }

    // Property accessors

    public PoLineId getId() {
        return this.id;
    }

    public void setId(PoLineId id) {
        this.id = id;
    }

    public ItemOwner getItemOwner() {
        return this.itemOwner;
    }

    public void setItemOwner(ItemOwner itemOwner) {
        this.itemOwner = itemOwner;
    }

    public UomDef getUomDef() {
        return this.uomDef;
    }

    public void setUomDef(UomDef uomDef) {
        this.uomDef = uomDef;
    }

    public PoHdr getPoHdr() {
        return this.poHdr;
    }

    public void setPoHdr(PoHdr poHdr) {
        this.poHdr = poHdr;
    }

    public InspOrderInspTypeDef getInspOrderInspTypeDef() {
        return this.inspOrderInspTypeDef;
    }

    public void setInspOrderInspTypeDef(InspOrderInspTypeDef inspOrderInspTypeDef) {
        this.inspOrderInspTypeDef = inspOrderInspTypeDef;
    }

    public BigDecimal getPoItemQty() {
        return this.poItemQty;
    }

    public void setPoItemQty(BigDecimal poItemQty) {
        this.poItemQty = poItemQty;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Boolean getSerialFlag() {
        return this.serialFlag;
    }

    public void setSerialFlag(Boolean serialFlag) {
        this.serialFlag = serialFlag;
    }

    public Boolean getLotFlag() {
        return this.lotFlag;
    }

    public void setLotFlag(Boolean lotFlag) {
        this.lotFlag = lotFlag;
    }

    public BigDecimal getFaiInspections() {
        return this.faiInspections;
    }

    public void setFaiInspections(BigDecimal faiInspections) {
        this.faiInspections = faiInspections;
    }

    public String getUcfPolineVch1() {
        return this.ucfPolineVch1;
    }

    public void setUcfPolineVch1(String ucfPolineVch1) {
        this.ucfPolineVch1 = ucfPolineVch1;
    }

    public String getUcfPolineVch2() {
        return this.ucfPolineVch2;
    }

    public void setUcfPolineVch2(String ucfPolineVch2) {
        this.ucfPolineVch2 = ucfPolineVch2;
    }

    public String getUcfPolineVch3() {
        return this.ucfPolineVch3;
    }

    public void setUcfPolineVch3(String ucfPolineVch3) {
        this.ucfPolineVch3 = ucfPolineVch3;
    }

    public String getUcfPolineVch4() {
        return this.ucfPolineVch4;
    }

    public void setUcfPolineVch4(String ucfPolineVch4) {
        this.ucfPolineVch4 = ucfPolineVch4;
    }

    public String getUcfPolineVch5() {
        return this.ucfPolineVch5;
    }

    public void setUcfPolineVch5(String ucfPolineVch5) {
        this.ucfPolineVch5 = ucfPolineVch5;
    }

    public String getUcfPolineVch6() {
        return this.ucfPolineVch6;
    }

    public void setUcfPolineVch6(String ucfPolineVch6) {
        this.ucfPolineVch6 = ucfPolineVch6;
    }

    public String getUcfPolineVch7() {
        return this.ucfPolineVch7;
    }

    public void setUcfPolineVch7(String ucfPolineVch7) {
        this.ucfPolineVch7 = ucfPolineVch7;
    }

    public String getUcfPolineVch8() {
        return this.ucfPolineVch8;
    }

    public void setUcfPolineVch8(String ucfPolineVch8) {
        this.ucfPolineVch8 = ucfPolineVch8;
    }

    public String getUcfPolineVch9() {
        return this.ucfPolineVch9;
    }

    public void setUcfPolineVch9(String ucfPolineVch9) {
        this.ucfPolineVch9 = ucfPolineVch9;
    }

    public String getUcfPolineVch10() {
        return this.ucfPolineVch10;
    }

    public void setUcfPolineVch10(String ucfPolineVch10) {
        this.ucfPolineVch10 = ucfPolineVch10;
    }

    public String getUcfPolineVch11() {
        return this.ucfPolineVch11;
    }

    public void setUcfPolineVch11(String ucfPolineVch11) {
        this.ucfPolineVch11 = ucfPolineVch11;
    }

    public String getUcfPolineVch12() {
        return this.ucfPolineVch12;
    }

    public void setUcfPolineVch12(String ucfPolineVch12) {
        this.ucfPolineVch12 = ucfPolineVch12;
    }

    public String getUcfPolineVch13() {
        return this.ucfPolineVch13;
    }

    public void setUcfPolineVch13(String ucfPolineVch13) {
        this.ucfPolineVch13 = ucfPolineVch13;
    }

    public String getUcfPolineVch14() {
        return this.ucfPolineVch14;
    }

    public void setUcfPolineVch14(String ucfPolineVch14) {
        this.ucfPolineVch14 = ucfPolineVch14;
    }

    public String getUcfPolineVch15() {
        return this.ucfPolineVch15;
    }

    public void setUcfPolineVch15(String ucfPolineVch15) {
        this.ucfPolineVch15 = ucfPolineVch15;
    }

    public BigDecimal getUcfPolineNum1() {
        return this.ucfPolineNum1;
    }

    public void setUcfPolineNum1(BigDecimal ucfPolineNum1) {
        this.ucfPolineNum1 = ucfPolineNum1;
    }

    public BigDecimal getUcfPolineNum2() {
        return this.ucfPolineNum2;
    }

    public void setUcfPolineNum2(BigDecimal ucfPolineNum2) {
        this.ucfPolineNum2 = ucfPolineNum2;
    }

    public BigDecimal getUcfPolineNum3() {
        return this.ucfPolineNum3;
    }

    public void setUcfPolineNum3(BigDecimal ucfPolineNum3) {
        this.ucfPolineNum3 = ucfPolineNum3;
    }

    public BigDecimal getUcfPolineNum4() {
        return this.ucfPolineNum4;
    }

    public void setUcfPolineNum4(BigDecimal ucfPolineNum4) {
        this.ucfPolineNum4 = ucfPolineNum4;
    }

    public BigDecimal getUcfPolineNum5() {
        return this.ucfPolineNum5;
    }

    public void setUcfPolineNum5(BigDecimal ucfPolineNum5) {
        this.ucfPolineNum5 = ucfPolineNum5;
    }

    public Date getUcfPolineDate1() {
        return this.ucfPolineDate1;
    }

    public void setUcfPolineDate1(Date ucfPolineDate1) {
        this.ucfPolineDate1 = ucfPolineDate1;
    }

    public Date getUcfPolineDate2() {
        return this.ucfPolineDate2;
    }

    public void setUcfPolineDate2(Date ucfPolineDate2) {
        this.ucfPolineDate2 = ucfPolineDate2;
    }

    public Date getUcfPolineDate3() {
        return this.ucfPolineDate3;
    }

    public void setUcfPolineDate3(Date ucfPolineDate3) {
        this.ucfPolineDate3 = ucfPolineDate3;
    }

    public Date getUcfPolineDate4() {
        return this.ucfPolineDate4;
    }

    public void setUcfPolineDate4(Date ucfPolineDate4) {
        this.ucfPolineDate4 = ucfPolineDate4;
    }

    public Date getUcfPolineDate5() {
        return this.ucfPolineDate5;
    }

    public void setUcfPolineDate5(Date ucfPolineDate5) {
        this.ucfPolineDate5 = ucfPolineDate5;
    }

    public Character getUcfPolineFlag1() {
        return this.ucfPolineFlag1;
    }

    public void setUcfPolineFlag1(Character ucfPolineFlag1) {
        this.ucfPolineFlag1 = ucfPolineFlag1;
    }

    public Character getUcfPolineFlag2() {
        return this.ucfPolineFlag2;
    }

    public void setUcfPolineFlag2(Character ucfPolineFlag2) {
        this.ucfPolineFlag2 = ucfPolineFlag2;
    }

    public Character getUcfPolineFlag3() {
        return this.ucfPolineFlag3;
    }

    public void setUcfPolineFlag3(Character ucfPolineFlag3) {
        this.ucfPolineFlag3 = ucfPolineFlag3;
    }

    public Character getUcfPolineFlag4() {
        return this.ucfPolineFlag4;
    }

    public void setUcfPolineFlag4(Character ucfPolineFlag4) {
        this.ucfPolineFlag4 = ucfPolineFlag4;
    }

    public Character getUcfPolineFlag5() {
        return this.ucfPolineFlag5;
    }

    public void setUcfPolineFlag5(Character ucfPolineFlag5) {
        this.ucfPolineFlag5 = ucfPolineFlag5;
    }

    public String getSerialPrefix() {
        return this.serialPrefix;
    }

    public void setSerialPrefix(String serialPrefix) {
        this.serialPrefix = serialPrefix;
    }

    public String getSerialSuffix() {
        return this.serialSuffix;
    }

    public void setSerialSuffix(String serialSuffix) {
        this.serialSuffix = serialSuffix;
    }

    public String getDrawingNo() {
        return this.drawingNo;
    }

    public void setDrawingNo(String drawingNo) {
        this.drawingNo = drawingNo;
    }

    public String getDrawingChg() {
        return this.drawingChg;
    }

    public void setDrawingChg(String drawingChg) {
        this.drawingChg = drawingChg;
    }

    public String getUcfPolineVch2551() {
        return this.ucfPolineVch2551;
    }

    public void setUcfPolineVch2551(String ucfPolineVch2551) {
        this.ucfPolineVch2551 = ucfPolineVch2551;
    }

    public String getUcfPolineVch2552() {
        return this.ucfPolineVch2552;
    }

    public void setUcfPolineVch2552(String ucfPolineVch2552) {
        this.ucfPolineVch2552 = ucfPolineVch2552;
    }

    public String getUcfPolineVch2553() {
        return this.ucfPolineVch2553;
    }

    public void setUcfPolineVch2553(String ucfPolineVch2553) {
        this.ucfPolineVch2553 = ucfPolineVch2553;
    }

    public String getUcfPolineVch40001() {
        return this.ucfPolineVch40001;
    }

    public void setUcfPolineVch40001(String ucfPolineVch40001) {
        this.ucfPolineVch40001 = ucfPolineVch40001;
    }

    public String getUcfPolineVch40002() {
        return this.ucfPolineVch40002;
    }

    public void setUcfPolineVch40002(String ucfPolineVch40002) {
        this.ucfPolineVch40002 = ucfPolineVch40002;
    }

    public Date getDueDate() {
        return this.dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getShipToAddress() {
        return this.shipToAddress;
    }

    public void setShipToAddress(String shipToAddress) {
        this.shipToAddress = shipToAddress;
    }

    public Set getPoLineClauses() {
        return this.poLineClauses;
    }

    /**
     * Replaces the set object rather than its contents, so later adds go into the caller's set;
     * existing elements keep whatever back-reference they already had.
     */
    public void setPoLineClauses(Set poLineClauses) {
        this.poLineClauses = poLineClauses;
    }

    public Set getPoLineSerials() {
        return this.poLineSerials;
    }

    /**
     * Same replacement rule as setPoLineClauses: the new set is used as given by addPoLineSerial,
     * removePoLineSerial and getLineSerials.
     */
    public void setPoLineSerials(Set poLineSerials) {
        this.poLineSerials = poLineSerials;
    }

    public Set getInspOrderDescs() {
        return this.inspOrderDescs;
    }

    /**
     * No helper here adds to this set, so its contents come only from the constructor or this
     * setter.
     */
    public void setInspOrderDescs(Set inspOrderDescs) {
        this.inspOrderDescs = inspOrderDescs;
    }

    /** Replaces the item owner with one built from the supplier code, part number and part revision. */
    public void setSupplierPart(String supplierCode, String partNumber, String partRevision) {
        // A new owner is always created, even when one already exists, so any other state on the
        // previous owner or its id is dropped.
        ItemOwner itemOwner = new ItemOwner();

        ItemOwnerId id = new ItemOwnerId();
        // Only the owner code is set on the id, so getSupplier returns supplierCode afterwards.
        id.setOwnerCode(supplierCode);
        itemOwner.setId(id);

        // The part number and revision go onto a fresh description object. This makes later
        // setPartNumber and setPartRevision calls take effect, because both need a non-null
        // description.
        ItemDescMasterAll itemDescMasterAll = new ItemDescMasterAll();
        itemDescMasterAll.setPartNo(partNumber);
        itemDescMasterAll.setPartChg(partRevision);
        itemOwner.setItemDescMasterAll(itemDescMasterAll);

        // Goes through setItemOwner rather than the field, so any override of that setter is
        // honoured.
        setItemOwner(itemOwner);
    }

    @Override
    public POLineId getPOLineId() {
        // Builds the header key from the linked header's PO number and release. A null poHdr
        // throws NullPointerException here, so the header must be linked before this is called.
        POId poId = new POId(poHdr.getPoNumber(), poHdr.getPoRelease());

        // Combines this line's item from its own id with the header key; a null id throws. Each
        // call builds new key objects instead of returning cached ones.
        return new POLineId(id.getPoLineItem(), poId);
    }

    public String getSupplier() {
        String supplier = null;

        // Both the owner and its id must be present; otherwise the result stays null rather than
        // throwing.
        if (itemOwner != null && itemOwner.getId() != null) {
            supplier = itemOwner.getId().getOwnerCode();
        }

        return supplier;
    }

    public String getPartNumber() {
        String partNumber = null;

        // A missing owner or description gives null instead of an exception.
        if (itemOwner != null && itemOwner.getItemDescMasterAll() != null) {
            partNumber = itemOwner.getItemDescMasterAll().getPartNo();
        }
        return partNumber;
    }

    public String getPartRevision() {
        String partRevision = null;

        // Same guard as getPartNumber, reading the revision field of the same description.
        if (itemOwner != null && itemOwner.getItemDescMasterAll() != null) {
            partRevision = itemOwner.getItemDescMasterAll().getPartChg();
        }
        return partRevision;
    }

    public String getInspectionType() {
        String inspectionType = null;

        // Calls the getter twice, so a subclass override of getInspOrderInspTypeDef decides the
        // result.
        if (getInspOrderInspTypeDef() != null) {
            inspectionType = getInspOrderInspTypeDef().getInspectionType();
        }

        return inspectionType;
    }

    public String getUom() {
        String uom = null;

        // Treats an empty UOM the same as a missing one: with uomDef holding "", the result is
        // null, not "".
        if (uomDef != null && StringUtils.isNotEmpty(uomDef.getUom())) {
            uom = uomDef.getUom();
        }

        return uom;
    }

    /** Replaces the UOM definition with a new one holding the given UOM. */
    public void setUom(String uom) {
        // Replaces the whole UOM definition with a new object holding only the UOM, so other
        // fields on the previous definition are lost. A following getUom returns the given value,
        // or null if it was null or empty.
        UomDef uomDef = new UomDef();
        uomDef.setUom(uom);
        setUomDef(uomDef);
    }

    public PoLineClause[] getLineClauses() {
        // Copies the set into an array sized to match. Order follows the set's iteration, which
        // for the default HashSet is not insertion order. An element that is not a PoLineClause
        // makes toArray throw ArrayStoreException.
        return (PoLineClause[]) poLineClauses.toArray(new PoLineClause[poLineClauses.size()]);
    }

    public PoLineSerials[] getLineSerials() {
        // Same copy-and-cast as getLineClauses, over the serials set.
        return (PoLineSerials[]) poLineSerials.toArray(new PoLineSerials[poLineSerials.size()]);
    }

    public void addPoLineSerial(String lotNumber, String serialNumber, BigDecimal lotQty) {
        // Sets only the lot and serial parts of the key here; the PO id and line item are filled
        // in by the overload below, and only when this line already has an id.
        PoLineSerialsId poLineSerialsId = new PoLineSerialsId();
        poLineSerialsId.setLotNo(lotNumber);
        poLineSerialsId.setSerialNo(serialNumber);
        PoLineSerials poLineSerials = new PoLineSerials();
        poLineSerials.setId(poLineSerialsId);
        // For example, addPoLineSerial("L1", "S1", 5) produces a child keyed L1/S1 with lot
        // quantity 5, which is then linked and stored by the other overload.
        poLineSerials.setLotQty(lotQty);
        addPoLineSerial(poLineSerials);
    }

    public void addPoLineSerial(PoLineSerials poLineSerials) {
        // The key copy happens only if both the child and this line have ids. A child added before
        // this line's id is set keeps a key without PO parts, and nothing fills it in later.
        if (poLineSerials.getId() != null && this.getId() != null) {
            poLineSerials.getId().setPoId(this.getId().getPoId());
            poLineSerials.getId().setPoLineItem(this.getId().getPoLineItem());
        }
        // Update the inverse side
        poLineSerials.setPoLine(this);
        // Insertion relies on the child's equals and hashCode. A second child equal to an existing
        // one is not stored, though its back-reference was already pointed here.
        this.poLineSerials.add(poLineSerials);
    }

    public void removePoLineSerial(PoLineSerials poLineSerials) {
        // Removal finds the child through equals and hashCode, so changing its key fields after
        // adding can stop the removal from matching.
        this.poLineSerials.remove(poLineSerials);
        // The back-reference is cleared whether or not the set actually held this child.
        poLineSerials.setPoLine(null);
    }

    /**
     * Builds a clause keyed only by its clause code, with the given description; the overload adds
     * the PO id and line item when this line's id is known.
     */
    public void addPoLineClause(String poClause, String poClauseDesc) {
        PoLineClauseId poLineClauseId = new PoLineClauseId();
        poLineClauseId.setPoClause(poClause);
        PoLineClause poLineClause = new PoLineClause();
        poLineClause.setId(poLineClauseId);
        poLineClause.setPoClauseDesc(poClauseDesc);
        addPoLineClause(poLineClause);
    }

    public void addPoLineClause(PoLineClause poLineClause) {
        // As with serials, the key parts are copied only when both ids are non-null, so add
        // clauses after the line id is assigned if their keys must be complete.
        if (poLineClause.getId() != null && this.getId() != null) {
            poLineClause.getId().setPoId(this.getId().getPoId());
            poLineClause.getId().setPoLineItem(this.getId().getPoLineItem());
        }
        // Update the inverse side
        poLineClause.setPoLine(this);
        // A clause equal to one already held is not added twice, but it still points back to this
        // line after the previous step.
        this.poLineClauses.add(poLineClause);
    }

    public void removePoLineClause(PoLineClause poLineClause) {
        // Removes by equality, then detaches the clause from this line even if it was not a
        // member.
        this.poLineClauses.remove(poLineClause);
        poLineClause.setPoLine(null);
    }

    public String getPoLineNotes() {
        return poLineNotes;
    }

    public void setPoLineNotes(String poLineNotes) {
        this.poLineNotes = poLineNotes;
    }

    /**
     * Returns the live set, so changes through it bypass the back-reference and key handling of
     * addPoDeliverySched.
     */
    public Set getPoDeliverySchedules() {
        return poDeliverySchedules;
    }

    public void setPoDeliverySchedules(Set poDeliverySchedules) {
        this.poDeliverySchedules = poDeliverySchedules;
    }

    public PoDeliverySched[] getDeliverySchedule() {
        // Copies the delivery schedules into a typed array in the set's iteration order; any
        // element of another type makes the copy throw ArrayStoreException.
        return (PoDeliverySched[]) poDeliverySchedules.toArray(new PoDeliverySched[poDeliverySchedules.size()]);
    }

    public void addPoDeliverySched(String deliveryNo, BigDecimal schedQty, Date schedDeliveryDate) {
        // For example, addPoDeliverySched("1", 10, date) gives a schedule keyed by delivery number
        // "1" for quantity 10 on that date; the overload then completes its key and links it.
        PoDeliverySchedId poDeliverySchedid = new PoDeliverySchedId();
        poDeliverySchedid.setDeliveryNo(deliveryNo);
        PoDeliverySched poDeliverySched = new PoDeliverySched();
        poDeliverySched.setId(poDeliverySchedid);
        poDeliverySched.setSchedQty(schedQty);
        poDeliverySched.setSchedDeliveryDate(schedDeliveryDate);
        addPoDeliverySched(poDeliverySched);
    }

    public void addPoDeliverySched(PoDeliverySched poDeliverySched) {
        // Completes the schedule's key from this line's id only when both ids exist; otherwise the
        // key keeps just the delivery number.
        if (poDeliverySched.getId() != null && this.getId() != null) {
            poDeliverySched.getId().setPoId(this.getId().getPoId());
            poDeliverySched.getId().setPoLineItem(this.getId().getPoLineItem());
        }
        // Update the inverse side
        poDeliverySched.setPoLine(this);
        // Stored by equality, so a schedule matching an existing one is not added again.
        this.poDeliverySchedules.add(poDeliverySched);
    }

    public void removePoDeliverySched(PoDeliverySched poDeliverySched) {
        // Detaches the schedule after removal, whether or not the set contained it.
        this.poDeliverySchedules.remove(poDeliverySched);
        poDeliverySched.setPoLine(null);
    }

    public BigDecimal getPoShippedQty() {
        return poShippedQty;
    }

    public void setPoShippedQty(BigDecimal poShippedQty) {
        this.poShippedQty = poShippedQty;
    }

    public BigDecimal getPoExternalShippedQty() {
        return poExternalShippedQty;
    }

    public void setPoExternalShippedQty(BigDecimal poExternalShippedQty) {
        this.poExternalShippedQty = poExternalShippedQty;
    }

    public void setPartRevision(String partRevision) {
        // Changes nothing when there is no owner or description, unlike setSupplierPart, which
        // creates both. The description object is changed in place, so anything else holding that
        // object sees the new revision.
        if (itemOwner != null && itemOwner.getItemDescMasterAll() != null) {
            itemOwner.getItemDescMasterAll().setPartChg(partRevision);
        }
    }

    public void setPartNumber(String partNumber) {
        // Same silent no-op rule as setPartRevision: the part number is written only into an
        // existing description.
        if (itemOwner != null && itemOwner.getItemDescMasterAll() != null) {
            itemOwner.getItemDescMasterAll().setPartNo(partNumber);
        }
    }

}
