/*
 * Holds one history record as a mutable bean in which every field starts null and is read and
 * written only through its own getter and setter. Each getter and setter passes the exact
 * reference through, with no copying, checking or conversion. The four hist fields are the only
 * ones the second constructor fills, and all others stay null until a caller sets them. No method
 * reads or changes any field but its own, so no value is derived from another, no pair of fields
 * is kept consistent, and setters may be called in any order. No method synchronizes, so one
 * instance shared across threads needs outside coordination.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;

/**
 * Java serialization of an instance succeeds only if every non-null field value is itself
 * serializable. String, BigDecimal, Date, Boolean and Character are, but Clob is an interface that
 * does not extend Serializable, so the result for caNotes depends on the object a caller stored.
 * No equals or hashCode is declared, so two instances with identical field values are equal only
 * when they are the same object.
 */
public class DiscItemHist implements Serializable{

	/**
	 * histId is a BigDecimal, so compare it with compareTo rather than equals: new
	 * BigDecimal("5").equals(new BigDecimal("5.0")) is false because the scales are 0 and 1, while
	 * compareTo returns 0. It stays null unless the four-argument constructor or setHistId
	 * supplies it.
	 */
	private BigDecimal histId;
	/**
	 * histUserid, histTimeStamp and histAction are, with histId, the only fields the four-argument
	 * constructor fills. They are separate from updtUserid, timeStamp and lastAction below, and
	 * setting one group never touches the other.
	 */
	private String histUserid;
	/**
	 * The Date is held by reference. A caller who mutates the passed object afterwards, for
	 * example with setTime, changes what getHistTimeStamp later returns.
	 */
	private Date histTimeStamp;
	private String histAction;
	/**
	 * discId and discLineNo are independent. Nothing ties a line number to a discId or checks that
	 * it is positive or whole, so values such as 2.5 or -1 are stored as given.
	 */
	private String discId;
	private BigDecimal discLineNo;
	private String itemId;
	private String partNo;
	private String partChg;
	/**
	 * discType and routeType are free strings: any value, including null, is accepted and returned
	 * unchanged.
	 */
	private String discType;
	private String routeType;
	/**
	 * updtUserid is separate from histUserid and dcUpdtUserid, and no setter copies one into
	 * another.
	 */
	private String updtUserid;
	/**
	 * timeStamp is a separate Date from histTimeStamp and lastActivityTimeStamp. Each is set only
	 * by its own setter, so none is refreshed when another changes.
	 */
	private Date timeStamp;
	/**
	 * lastAction is independent of histAction, and both hold whatever string the caller supplies.
	 */
	private String lastAction;
	private String refDes;
	private String dispInstrType;
	/**
	 * Like every Boolean field here, rejectComponentFlag has three states: null, TRUE and FALSE.
	 * Auto-unboxing null, as in if (getRejectComponentFlag()), throws NullPointerException, so use
	 * Boolean.TRUE.equals(...) when the value may be unset.
	 */
	private Boolean rejectComponentFlag;
	/**
	 * affectedQty, inspectedQty and rejectedQty are kept independently with no relation enforced.
	 * For example, a rejectedQty of 10 next to an inspectedQty of 4 is stored unchanged.
	 */
	private BigDecimal affectedQty;
	private BigDecimal inspectedQty;
	private Boolean orderMakeItemFlag;
	/**
	 * caFlag, caCauseOverrideFlag, caId and caNotes are separate fields. Setting caFlag to FALSE
	 * leaves caId and caNotes as they were.
	 */
	private Boolean caFlag;
	private Boolean caCauseOverrideFlag;
	private String discLineTitle;
	private String discLineStatus;
	/**
	 * uom is a plain string. Quantities carry no unit of their own, and nothing here converts or
	 * checks a quantity against uom.
	 */
	private String uom;
	private String findNo;
	private String poLineItem;
	/**
	 * orderId, operKey and stepKey are stored independently, and nothing checks that a stepKey
	 * belongs to the operKey beside it.
	 */
	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String discCategory;
	/**
	 * The disp fields (dispType, dispOrderId, dispDocType, dispDocNo, dispStopType and dispDocRev
	 * further down) are independent strings, and none is derived from another.
	 */
	private String dispType;
	private String dispOrderId;
	private String dispDocType;
	private String dispDocNo;
	private String dispStopType;
	/**
	 * custId and custNotifFlag are independent. A TRUE flag with a null custId is stored without
	 * complaint.
	 */
	private String custId;
	private Boolean custNotifFlag;
	private String notes;
	private String altId;
	private String caId;
	/**
	 * caNotes holds a java.sql.Clob reference, not its text. By the JDBC contract a Clob is valid
	 * for the duration of the transaction in which it was created, so read its content with
	 * getSubString or getCharacterStream before that ends.
	 */
	private Clob caNotes;
	/**
	 * ucfDiscItemVch1 to ucfDiscItemVch15 are separate String fields with no link among them. Each
	 * has only its own setter, and no constructor fills any of them.
	 */
	private String ucfDiscItemVch1;
	private String ucfDiscItemVch2;
	private String ucfDiscItemVch3;
	private String ucfDiscItemVch4;
	private String ucfDiscItemVch5;
	private String ucfDiscItemVch6;
	/**
	 * The ucfDiscItemFlag fields are Character, not Boolean, so each holds any single char or
	 * null. Unboxing a null one to char throws NullPointerException. == on boxed Characters
	 * compares references, so values within the cached range may seem to compare correctly while
	 * others do not; use equals.
	 */
	private Character ucfDiscItemFlag1;
	private Character ucfDiscItemFlag2;
	/**
	 * setUcfDiscItemNum1(new BigDecimal("1.50")) keeps scale 2, so toString gives "1.50", not
	 * "1.5". Callers comparing these numbers should use compareTo.
	 */
	private BigDecimal ucfDiscItemNum1;
	/**
	 * java.util.Date stores only an instant, with no time zone. How this value reads as a calendar
	 * day depends on the zone the caller formats it in.
	 */
	private Date ucfDiscItemDate1;
	private String program;
	/**
	 * lotFlag and serialFlag are independent Booleans, so both TRUE, both FALSE or both null can
	 * be stored. Nothing here makes them exclusive.
	 */
	private Boolean lotFlag;
	private Boolean serialFlag;
	/**
	 * The appendTo fields mix BigDecimal keys with String values (appendToOperNo here,
	 * appendToStepNo later). Nothing keeps appendToOperKey in step with appendToOperNo or
	 * appendToStepKey with appendToStepNo.
	 */
	private BigDecimal appendToOperKey;
	private BigDecimal appendToStepKey;
	private String appendToOperNo;
	private String ucfDiscItemVch7;
	private String ucfDiscItemVch8;
	private String ucfDiscItemVch9;
	private String ucfDiscItemVch10;
	private String ucfDiscItemVch11;
	private String ucfDiscItemVch12;
	private String ucfDiscItemVch13;
	private String ucfDiscItemVch14;
	private String ucfDiscItemVch15;
	private Character ucfDiscItemFlag3;
	private Character ucfDiscItemFlag4;
	private Character ucfDiscItemFlag5;
	/**
	 * ucfDiscItemNum2 to ucfDiscItemNum5 follow the same BigDecimal rules as ucfDiscItemNum1, and
	 * each is stored apart from the others.
	 */
	private BigDecimal ucfDiscItemNum2;
	private BigDecimal ucfDiscItemNum3;
	private BigDecimal ucfDiscItemNum4;
	private BigDecimal ucfDiscItemNum5;
	/**
	 * ucfDiscItemDate2 to ucfDiscItemDate5 are held by reference like the other Dates. Passing the
	 * same Date object to two setters makes both fields share it, so mutating one mutates both.
	 */
	private Date ucfDiscItemDate2;
	private Date ucfDiscItemDate3;
	private Date ucfDiscItemDate4;
	private Date ucfDiscItemDate5;
	/**
	 * ucfDiscItemVch2551 to ucfDiscItemVch2553 and ucfDiscItemVch40001 to ucfDiscItemVch40002 are
	 * separate strings. This class applies no length check, so any length is accepted here.
	 */
	private String ucfDiscItemVch2551;
	private String ucfDiscItemVch2552;
	private String ucfDiscItemVch2553;
	private String ucfDiscItemVch40001;
	private String ucfDiscItemVch40002;
	/**
	 * autoUpdateToImplemented is only stored; no method in this class reads it or acts on it.
	 */
	private Boolean autoUpdateToImplemented;
	private String zone;
	private String itemType;
	private String itemSubtype;
	/**
	 * inspOrderId, inspStepId, inspItemId and inspItemNo are independent strings.
	 * relatedInspOrderId is a further separate field and is never compared with inspOrderId.
	 */
	private String inspOrderId;
	private String inspStepId;
	private String inspItemId;
	/**
	 * inspItemCount is a BigDecimal, so fractional or negative counts are accepted as given.
	 */
	private BigDecimal inspItemCount;
	/**
	 * chargeCode is a BigDecimal, not a String, so leading zeros cannot be kept: new
	 * BigDecimal("007") holds 7, and toString returns "7".
	 */
	private BigDecimal chargeCode;
	private BigDecimal rejectedQty;
	private String relatedInspOrderId;
	private String respSupplierCode;
	private String customerRefNo;
	private String securityGroup;
	private String revisionIssue;
	private String notificationAgency;
	/**
	 * availablDateReplacementPart and availablDatePerformWork are independent Dates, and no order
	 * between them is enforced.
	 */
	private Date availablDateReplacementPart;
	private Date availablDatePerformWork;
	/**
	 * inserviceUnitAffectedFlag follows the three-state Boolean rule: null means it was never set,
	 * which differs from FALSE.
	 */
	private Boolean inserviceUnitAffectedFlag;
	private String overmaxUndermin;
	private String assemblyDwgNo;
	private String finalProductManufacturerSn;
	private String productCategory;
	/**
	 * limitationFlag and limitationDesc are not linked. A FALSE flag with a description, or TRUE
	 * with null, is stored as given.
	 */
	private Boolean limitationFlag;
	private String limitationDesc;
	private String partMarking;
	private String additionalComments;
	private String dispDocRev;
	private String inspItemNo;
	/**
	 * origCompanyId and origCompanyName are separate, so changing the id does not update the name.
	 */
	private String origCompanyId;
	private String origCompanyName;
	/**
	 * lastActivityTimeStamp is never updated automatically. Setting other fields leaves it
	 * unchanged until setLastActivityTimeStamp is called.
	 */
	private Date lastActivityTimeStamp;
	private String supplierRemarks;
	private String appendToStepNo;
	/**
	 * docType is independent of dispDocType, and each keeps whatever string its own setter
	 * received.
	 */
	private String docType;
	/**
	 * The dc fields are plain values. dcUserLevelOnCompDi is a BigDecimal and dcUserStatusOnCompDi
	 * a String, and no check ties a level to a status.
	 */
	private String dcUpdtUserid;
	private BigDecimal dcUserLevelOnCompDi;
	private String dcUserStatusOnCompDi;
	private String dcOverInspHoldId;
	/**
	 * The three resp fields and the three reject fields form six independent strings. Nothing
	 * checks that a department belongs to a location or a center to a department.
	 */
	private String respLocationId;
	private String respDepartmentId;
	private String respCenterId;
	private String rejectLocationId;
	private String rejectDepartmentId;
	private String rejectCenterId;
	private String groupJobNo;
	/**
	 * commodityJurisdiction and commodityClassification are free strings with no validation
	 * against each other.
	 */
	private String commodityJurisdiction;
	private String commodityClassification;
	/**
	 * Each Udv field and its next counterpart below are separate. Setting a next value never
	 * copies into or clears the current one, so a caller that wants both to match must call both
	 * setters.
	 */
	private String discrepancyDescriptionUdv;
	private String itemLotSerialUdv;
	private String componentLotSerialUdv;
	private String defectClassificationUdv;
	private String dispositionActionUdv;
	private String correctiveActionUdv;
	private String nextDiscrepancyDescriptionUdv;
	private String nextItemLotSerialUdv;
	private String nextComponentLotSerialUdv;
	private String nextDefectClassificationUdv;
	private String nextDispositionActionUdv;
	private String nextCorrectiveActionUdv;
	
	/**
	 * Leaves every field null, including the four hist fields. Callers must set any value they
	 * need through the setters before reading it.
	 */
	public DiscItemHist() {
	}

	/**
	 * Assigns the four arguments exactly as passed, nulls included, without validation. Every
	 * other field remains null.
	 */
	public DiscItemHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Returns the stored BigDecimal itself. BigDecimal is immutable, so sharing the reference
	 * cannot change the bean.
	 */
	public BigDecimal getHistId() {
		return this.histId;
	}

	public void setHistId(BigDecimal histId) {
		this.histId = histId;
	}
	public String getHistUserid() {
		return this.histUserid;
	}

	public void setHistUserid(String histUserid) {
		this.histUserid = histUserid;
	}
	/**
	 * Returns the same Date object the bean holds, not a copy, so calling setTime on the result
	 * alters this bean's value too.
	 */
	public Date getHistTimeStamp() {
		return this.histTimeStamp;
	}

	/**
	 * Stores the caller's Date object directly. Later mutation of that object by the caller shows
	 * through getHistTimeStamp.
	 */
	public void setHistTimeStamp(Date histTimeStamp) {
		this.histTimeStamp = histTimeStamp;
	}
	public String getHistAction() {
		return this.histAction;
	}

	public void setHistAction(String histAction) {
		this.histAction = histAction;
	}
	public String getDiscId() {
		return this.discId;
	}

	public void setDiscId(String discId) {
		this.discId = discId;
	}
	public BigDecimal getDiscLineNo() {
		return this.discLineNo;
	}

	public void setDiscLineNo(BigDecimal discLineNo) {
		this.discLineNo = discLineNo;
	}
	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public String getPartNo() {
		return this.partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}
	public String getPartChg() {
		return this.partChg;
	}

	public void setPartChg(String partChg) {
		this.partChg = partChg;
	}
	public String getDiscType() {
		return this.discType;
	}

	public void setDiscType(String discType) {
		this.discType = discType;
	}
	public String getRouteType() {
		return this.routeType;
	}

	public void setRouteType(String routeType) {
		this.routeType = routeType;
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
	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}
	public String getRefDes() {
		return this.refDes;
	}

	public void setRefDes(String refDes) {
		this.refDes = refDes;
	}
	public String getDispInstrType() {
		return this.dispInstrType;
	}

	public void setDispInstrType(String dispInstrType) {
		this.dispInstrType = dispInstrType;
	}
	/**
	 * Returns the Boolean wrapper, which may be null. Assigning the result to a boolean variable
	 * throws NullPointerException when the flag was never set.
	 */
	public Boolean getRejectComponentFlag() {
		return this.rejectComponentFlag;
	}

	public void setRejectComponentFlag(Boolean rejectComponentFlag) {
		this.rejectComponentFlag = rejectComponentFlag;
	}
	/**
	 * The quantity comes back as stored, with its original scale. A quantity set as 3.000 is
	 * returned as 3.000, not 3.
	 */
	public BigDecimal getAffectedQty() {
		return this.affectedQty;
	}

	public void setAffectedQty(BigDecimal affectedQty) {
		this.affectedQty = affectedQty;
	}
	public BigDecimal getInspectedQty() {
		return this.inspectedQty;
	}

	public void setInspectedQty(BigDecimal inspectedQty) {
		this.inspectedQty = inspectedQty;
	}
	public Boolean getOrderMakeItemFlag() {
		return this.orderMakeItemFlag;
	}

	public void setOrderMakeItemFlag(Boolean orderMakeItemFlag) {
		this.orderMakeItemFlag = orderMakeItemFlag;
	}
	public Boolean getCaFlag() {
		return this.caFlag;
	}

	public void setCaFlag(Boolean caFlag) {
		this.caFlag = caFlag;
	}
	public Boolean getCaCauseOverrideFlag() {
		return this.caCauseOverrideFlag;
	}

	public void setCaCauseOverrideFlag(Boolean caCauseOverrideFlag) {
		this.caCauseOverrideFlag = caCauseOverrideFlag;
	}
	public String getDiscLineTitle() {
		return this.discLineTitle;
	}

	public void setDiscLineTitle(String discLineTitle) {
		this.discLineTitle = discLineTitle;
	}
	public String getDiscLineStatus() {
		return this.discLineStatus;
	}

	public void setDiscLineStatus(String discLineStatus) {
		this.discLineStatus = discLineStatus;
	}
	public String getUom() {
		return this.uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}
	public String getFindNo() {
		return this.findNo;
	}

	public void setFindNo(String findNo) {
		this.findNo = findNo;
	}
	public String getPoLineItem() {
		return this.poLineItem;
	}

	public void setPoLineItem(String poLineItem) {
		this.poLineItem = poLineItem;
	}
	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public BigDecimal getOperKey() {
		return this.operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}
	public BigDecimal getStepKey() {
		return this.stepKey;
	}

	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
	}
	public String getDiscCategory() {
		return this.discCategory;
	}

	public void setDiscCategory(String discCategory) {
		this.discCategory = discCategory;
	}
	public String getDispType() {
		return this.dispType;
	}

	public void setDispType(String dispType) {
		this.dispType = dispType;
	}
	public String getDispOrderId() {
		return this.dispOrderId;
	}

	public void setDispOrderId(String dispOrderId) {
		this.dispOrderId = dispOrderId;
	}
	public String getDispDocType() {
		return this.dispDocType;
	}

	public void setDispDocType(String dispDocType) {
		this.dispDocType = dispDocType;
	}
	public String getDispDocNo() {
		return this.dispDocNo;
	}

	public void setDispDocNo(String dispDocNo) {
		this.dispDocNo = dispDocNo;
	}
	public String getDispStopType() {
		return this.dispStopType;
	}

	public void setDispStopType(String dispStopType) {
		this.dispStopType = dispStopType;
	}
	public String getCustId() {
		return this.custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}
	public Boolean getCustNotifFlag() {
		return this.custNotifFlag;
	}

	public void setCustNotifFlag(Boolean custNotifFlag) {
		this.custNotifFlag = custNotifFlag;
	}
	public String getNotes() {
		return this.notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}
	public String getAltId() {
		return this.altId;
	}

	public void setAltId(String altId) {
		this.altId = altId;
	}
	public String getCaId() {
		return this.caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
	}
	/**
	 * Returns the Clob reference itself. Reading through it touches the underlying data, which by
	 * the JDBC contract is valid only within the transaction that created it.
	 */
	public Clob getCaNotes() {
		return this.caNotes;
	}

	/**
	 * Replaces the reference only; this setter does not read, copy or release the previous Clob.
	 */
	public void setCaNotes(Clob caNotes) {
		this.caNotes = caNotes;
	}
	public String getUcfDiscItemVch1() {
		return this.ucfDiscItemVch1;
	}

	public void setUcfDiscItemVch1(String ucfDiscItemVch1) {
		this.ucfDiscItemVch1 = ucfDiscItemVch1;
	}
	public String getUcfDiscItemVch2() {
		return this.ucfDiscItemVch2;
	}

	public void setUcfDiscItemVch2(String ucfDiscItemVch2) {
		this.ucfDiscItemVch2 = ucfDiscItemVch2;
	}
	public String getUcfDiscItemVch3() {
		return this.ucfDiscItemVch3;
	}

	public void setUcfDiscItemVch3(String ucfDiscItemVch3) {
		this.ucfDiscItemVch3 = ucfDiscItemVch3;
	}
	public String getUcfDiscItemVch4() {
		return this.ucfDiscItemVch4;
	}

	public void setUcfDiscItemVch4(String ucfDiscItemVch4) {
		this.ucfDiscItemVch4 = ucfDiscItemVch4;
	}
	public String getUcfDiscItemVch5() {
		return this.ucfDiscItemVch5;
	}

	public void setUcfDiscItemVch5(String ucfDiscItemVch5) {
		this.ucfDiscItemVch5 = ucfDiscItemVch5;
	}
	public String getUcfDiscItemVch6() {
		return this.ucfDiscItemVch6;
	}

	public void setUcfDiscItemVch6(String ucfDiscItemVch6) {
		this.ucfDiscItemVch6 = ucfDiscItemVch6;
	}
	/**
	 * The flag comes back as a Character object, possibly null, so check for null before unboxing
	 * or use equals.
	 */
	public Character getUcfDiscItemFlag1() {
		return this.ucfDiscItemFlag1;
	}

	public void setUcfDiscItemFlag1(Character ucfDiscItemFlag1) {
		this.ucfDiscItemFlag1 = ucfDiscItemFlag1;
	}
	public Character getUcfDiscItemFlag2() {
		return this.ucfDiscItemFlag2;
	}

	public void setUcfDiscItemFlag2(Character ucfDiscItemFlag2) {
		this.ucfDiscItemFlag2 = ucfDiscItemFlag2;
	}
	public BigDecimal getUcfDiscItemNum1() {
		return this.ucfDiscItemNum1;
	}

	public void setUcfDiscItemNum1(BigDecimal ucfDiscItemNum1) {
		this.ucfDiscItemNum1 = ucfDiscItemNum1;
	}
	public Date getUcfDiscItemDate1() {
		return this.ucfDiscItemDate1;
	}

	public void setUcfDiscItemDate1(Date ucfDiscItemDate1) {
		this.ucfDiscItemDate1 = ucfDiscItemDate1;
	}
	public String getProgram() {
		return this.program;
	}

	public void setProgram(String program) {
		this.program = program;
	}
	public Boolean getLotFlag() {
		return this.lotFlag;
	}

	public void setLotFlag(Boolean lotFlag) {
		this.lotFlag = lotFlag;
	}
	public Boolean getSerialFlag() {
		return this.serialFlag;
	}

	public void setSerialFlag(Boolean serialFlag) {
		this.serialFlag = serialFlag;
	}
	public BigDecimal getAppendToOperKey() {
		return this.appendToOperKey;
	}

	public void setAppendToOperKey(BigDecimal appendToOperKey) {
		this.appendToOperKey = appendToOperKey;
	}
	public BigDecimal getAppendToStepKey() {
		return this.appendToStepKey;
	}

	public void setAppendToStepKey(BigDecimal appendToStepKey) {
		this.appendToStepKey = appendToStepKey;
	}
	public String getAppendToOperNo() {
		return this.appendToOperNo;
	}

	public void setAppendToOperNo(String appendToOperNo) {
		this.appendToOperNo = appendToOperNo;
	}
	public String getUcfDiscItemVch7() {
		return this.ucfDiscItemVch7;
	}

	public void setUcfDiscItemVch7(String ucfDiscItemVch7) {
		this.ucfDiscItemVch7 = ucfDiscItemVch7;
	}
	public String getUcfDiscItemVch8() {
		return this.ucfDiscItemVch8;
	}

	public void setUcfDiscItemVch8(String ucfDiscItemVch8) {
		this.ucfDiscItemVch8 = ucfDiscItemVch8;
	}
	public String getUcfDiscItemVch9() {
		return this.ucfDiscItemVch9;
	}

	public void setUcfDiscItemVch9(String ucfDiscItemVch9) {
		this.ucfDiscItemVch9 = ucfDiscItemVch9;
	}
	public String getUcfDiscItemVch10() {
		return this.ucfDiscItemVch10;
	}

	public void setUcfDiscItemVch10(String ucfDiscItemVch10) {
		this.ucfDiscItemVch10 = ucfDiscItemVch10;
	}
	public String getUcfDiscItemVch11() {
		return this.ucfDiscItemVch11;
	}

	public void setUcfDiscItemVch11(String ucfDiscItemVch11) {
		this.ucfDiscItemVch11 = ucfDiscItemVch11;
	}
	public String getUcfDiscItemVch12() {
		return this.ucfDiscItemVch12;
	}

	public void setUcfDiscItemVch12(String ucfDiscItemVch12) {
		this.ucfDiscItemVch12 = ucfDiscItemVch12;
	}
	public String getUcfDiscItemVch13() {
		return this.ucfDiscItemVch13;
	}

	public void setUcfDiscItemVch13(String ucfDiscItemVch13) {
		this.ucfDiscItemVch13 = ucfDiscItemVch13;
	}
	public String getUcfDiscItemVch14() {
		return this.ucfDiscItemVch14;
	}

	public void setUcfDiscItemVch14(String ucfDiscItemVch14) {
		this.ucfDiscItemVch14 = ucfDiscItemVch14;
	}
	public String getUcfDiscItemVch15() {
		return this.ucfDiscItemVch15;
	}

	public void setUcfDiscItemVch15(String ucfDiscItemVch15) {
		this.ucfDiscItemVch15 = ucfDiscItemVch15;
	}
	public Character getUcfDiscItemFlag3() {
		return this.ucfDiscItemFlag3;
	}

	public void setUcfDiscItemFlag3(Character ucfDiscItemFlag3) {
		this.ucfDiscItemFlag3 = ucfDiscItemFlag3;
	}
	public Character getUcfDiscItemFlag4() {
		return this.ucfDiscItemFlag4;
	}

	public void setUcfDiscItemFlag4(Character ucfDiscItemFlag4) {
		this.ucfDiscItemFlag4 = ucfDiscItemFlag4;
	}
	public Character getUcfDiscItemFlag5() {
		return this.ucfDiscItemFlag5;
	}

	public void setUcfDiscItemFlag5(Character ucfDiscItemFlag5) {
		this.ucfDiscItemFlag5 = ucfDiscItemFlag5;
	}
	public BigDecimal getUcfDiscItemNum2() {
		return this.ucfDiscItemNum2;
	}

	public void setUcfDiscItemNum2(BigDecimal ucfDiscItemNum2) {
		this.ucfDiscItemNum2 = ucfDiscItemNum2;
	}
	public BigDecimal getUcfDiscItemNum3() {
		return this.ucfDiscItemNum3;
	}

	public void setUcfDiscItemNum3(BigDecimal ucfDiscItemNum3) {
		this.ucfDiscItemNum3 = ucfDiscItemNum3;
	}
	public BigDecimal getUcfDiscItemNum4() {
		return this.ucfDiscItemNum4;
	}

	public void setUcfDiscItemNum4(BigDecimal ucfDiscItemNum4) {
		this.ucfDiscItemNum4 = ucfDiscItemNum4;
	}
	public BigDecimal getUcfDiscItemNum5() {
		return this.ucfDiscItemNum5;
	}

	public void setUcfDiscItemNum5(BigDecimal ucfDiscItemNum5) {
		this.ucfDiscItemNum5 = ucfDiscItemNum5;
	}
	public Date getUcfDiscItemDate2() {
		return this.ucfDiscItemDate2;
	}

	public void setUcfDiscItemDate2(Date ucfDiscItemDate2) {
		this.ucfDiscItemDate2 = ucfDiscItemDate2;
	}
	public Date getUcfDiscItemDate3() {
		return this.ucfDiscItemDate3;
	}

	public void setUcfDiscItemDate3(Date ucfDiscItemDate3) {
		this.ucfDiscItemDate3 = ucfDiscItemDate3;
	}
	public Date getUcfDiscItemDate4() {
		return this.ucfDiscItemDate4;
	}

	public void setUcfDiscItemDate4(Date ucfDiscItemDate4) {
		this.ucfDiscItemDate4 = ucfDiscItemDate4;
	}
	public Date getUcfDiscItemDate5() {
		return this.ucfDiscItemDate5;
	}

	public void setUcfDiscItemDate5(Date ucfDiscItemDate5) {
		this.ucfDiscItemDate5 = ucfDiscItemDate5;
	}
	public String getUcfDiscItemVch2551() {
		return this.ucfDiscItemVch2551;
	}

	public void setUcfDiscItemVch2551(String ucfDiscItemVch2551) {
		this.ucfDiscItemVch2551 = ucfDiscItemVch2551;
	}
	public String getUcfDiscItemVch2552() {
		return this.ucfDiscItemVch2552;
	}

	public void setUcfDiscItemVch2552(String ucfDiscItemVch2552) {
		this.ucfDiscItemVch2552 = ucfDiscItemVch2552;
	}
	public String getUcfDiscItemVch2553() {
		return this.ucfDiscItemVch2553;
	}

	public void setUcfDiscItemVch2553(String ucfDiscItemVch2553) {
		this.ucfDiscItemVch2553 = ucfDiscItemVch2553;
	}
	public String getUcfDiscItemVch40001() {
		return this.ucfDiscItemVch40001;
	}

	public void setUcfDiscItemVch40001(String ucfDiscItemVch40001) {
		this.ucfDiscItemVch40001 = ucfDiscItemVch40001;
	}
	public String getUcfDiscItemVch40002() {
		return this.ucfDiscItemVch40002;
	}

	public void setUcfDiscItemVch40002(String ucfDiscItemVch40002) {
		this.ucfDiscItemVch40002 = ucfDiscItemVch40002;
	}
	public Boolean getAutoUpdateToImplemented() {
		return this.autoUpdateToImplemented;
	}

	public void setAutoUpdateToImplemented(Boolean autoUpdateToImplemented) {
		this.autoUpdateToImplemented = autoUpdateToImplemented;
	}
	public String getZone() {
		return this.zone;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}
	public String getItemType() {
		return this.itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}
	public String getItemSubtype() {
		return this.itemSubtype;
	}

	public void setItemSubtype(String itemSubtype) {
		this.itemSubtype = itemSubtype;
	}
	public String getInspOrderId() {
		return this.inspOrderId;
	}

	public void setInspOrderId(String inspOrderId) {
		this.inspOrderId = inspOrderId;
	}
	public String getInspStepId() {
		return this.inspStepId;
	}

	public void setInspStepId(String inspStepId) {
		this.inspStepId = inspStepId;
	}
	public String getInspItemId() {
		return this.inspItemId;
	}

	public void setInspItemId(String inspItemId) {
		this.inspItemId = inspItemId;
	}
	public BigDecimal getInspItemCount() {
		return this.inspItemCount;
	}

	public void setInspItemCount(BigDecimal inspItemCount) {
		this.inspItemCount = inspItemCount;
	}
	/**
	 * Returns the numeric code; any leading zeros the source had are already gone, since
	 * BigDecimal keeps only the value and scale.
	 */
	public BigDecimal getChargeCode() {
		return this.chargeCode;
	}

	public void setChargeCode(BigDecimal chargeCode) {
		this.chargeCode = chargeCode;
	}
	public BigDecimal getRejectedQty() {
		return this.rejectedQty;
	}

	public void setRejectedQty(BigDecimal rejectedQty) {
		this.rejectedQty = rejectedQty;
	}
	public String getRelatedInspOrderId() {
		return this.relatedInspOrderId;
	}

	public void setRelatedInspOrderId(String relatedInspOrderId) {
		this.relatedInspOrderId = relatedInspOrderId;
	}
	public String getRespSupplierCode() {
		return this.respSupplierCode;
	}

	public void setRespSupplierCode(String respSupplierCode) {
		this.respSupplierCode = respSupplierCode;
	}
	public String getCustomerRefNo() {
		return this.customerRefNo;
	}

	public void setCustomerRefNo(String customerRefNo) {
		this.customerRefNo = customerRefNo;
	}
	public String getSecurityGroup() {
		return this.securityGroup;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}
	public String getRevisionIssue() {
		return this.revisionIssue;
	}

	public void setRevisionIssue(String revisionIssue) {
		this.revisionIssue = revisionIssue;
	}
	public String getNotificationAgency() {
		return this.notificationAgency;
	}

	public void setNotificationAgency(String notificationAgency) {
		this.notificationAgency = notificationAgency;
	}
	public Date getAvailablDateReplacementPart() {
		return this.availablDateReplacementPart;
	}

	public void setAvailablDateReplacementPart(Date availablDateReplacementPart) {
		this.availablDateReplacementPart = availablDateReplacementPart;
	}
	public Date getAvailablDatePerformWork() {
		return this.availablDatePerformWork;
	}

	public void setAvailablDatePerformWork(Date availablDatePerformWork) {
		this.availablDatePerformWork = availablDatePerformWork;
	}
	public Boolean getInserviceUnitAffectedFlag() {
		return this.inserviceUnitAffectedFlag;
	}

	public void setInserviceUnitAffectedFlag(Boolean inserviceUnitAffectedFlag) {
		this.inserviceUnitAffectedFlag = inserviceUnitAffectedFlag;
	}
	public String getOvermaxUndermin() {
		return this.overmaxUndermin;
	}

	public void setOvermaxUndermin(String overmaxUndermin) {
		this.overmaxUndermin = overmaxUndermin;
	}
	public String getAssemblyDwgNo() {
		return this.assemblyDwgNo;
	}

	public void setAssemblyDwgNo(String assemblyDwgNo) {
		this.assemblyDwgNo = assemblyDwgNo;
	}
	public String getFinalProductManufacturerSn() {
		return this.finalProductManufacturerSn;
	}

	public void setFinalProductManufacturerSn(String finalProductManufacturerSn) {
		this.finalProductManufacturerSn = finalProductManufacturerSn;
	}
	public String getProductCategory() {
		return this.productCategory;
	}

	public void setProductCategory(String productCategory) {
		this.productCategory = productCategory;
	}
	public Boolean getLimitationFlag() {
		return this.limitationFlag;
	}

	public void setLimitationFlag(Boolean limitationFlag) {
		this.limitationFlag = limitationFlag;
	}
	public String getLimitationDesc() {
		return this.limitationDesc;
	}

	public void setLimitationDesc(String limitationDesc) {
		this.limitationDesc = limitationDesc;
	}
	public String getPartMarking() {
		return this.partMarking;
	}

	public void setPartMarking(String partMarking) {
		this.partMarking = partMarking;
	}
	public String getAdditionalComments() {
		return this.additionalComments;
	}

	public void setAdditionalComments(String additionalComments) {
		this.additionalComments = additionalComments;
	}
	public String getDispDocRev() {
		return this.dispDocRev;
	}

	public void setDispDocRev(String dispDocRev) {
		this.dispDocRev = dispDocRev;
	}
	public String getInspItemNo() {
		return this.inspItemNo;
	}

	public void setInspItemNo(String inspItemNo) {
		this.inspItemNo = inspItemNo;
	}
	public String getOrigCompanyId() {
		return this.origCompanyId;
	}

	public void setOrigCompanyId(String origCompanyId) {
		this.origCompanyId = origCompanyId;
	}
	public String getOrigCompanyName() {
		return this.origCompanyName;
	}

	public void setOrigCompanyName(String origCompanyName) {
		this.origCompanyName = origCompanyName;
	}
	public Date getLastActivityTimeStamp() {
		return this.lastActivityTimeStamp;
	}

	public void setLastActivityTimeStamp(Date lastActivityTimeStamp) {
		this.lastActivityTimeStamp = lastActivityTimeStamp;
	}
	public String getSupplierRemarks() {
		return this.supplierRemarks;
	}

	public void setSupplierRemarks(String supplierRemarks) {
		this.supplierRemarks = supplierRemarks;
	}
	public String getAppendToStepNo() {
		return this.appendToStepNo;
	}

	public void setAppendToStepNo(String appendToStepNo) {
		this.appendToStepNo = appendToStepNo;
	}
	public String getDocType() {
		return this.docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}
	public String getDcUpdtUserid() {
		return this.dcUpdtUserid;
	}

	public void setDcUpdtUserid(String dcUpdtUserid) {
		this.dcUpdtUserid = dcUpdtUserid;
	}
	public BigDecimal getDcUserLevelOnCompDi() {
		return this.dcUserLevelOnCompDi;
	}

	public void setDcUserLevelOnCompDi(BigDecimal dcUserLevelOnCompDi) {
		this.dcUserLevelOnCompDi = dcUserLevelOnCompDi;
	}
	public String getDcUserStatusOnCompDi() {
		return this.dcUserStatusOnCompDi;
	}

	public void setDcUserStatusOnCompDi(String dcUserStatusOnCompDi) {
		this.dcUserStatusOnCompDi = dcUserStatusOnCompDi;
	}
	public String getDcOverInspHoldId() {
		return this.dcOverInspHoldId;
	}

	public void setDcOverInspHoldId(String dcOverInspHoldId) {
		this.dcOverInspHoldId = dcOverInspHoldId;
	}
	public String getRespLocationId() {
		return this.respLocationId;
	}

	public void setRespLocationId(String respLocationId) {
		this.respLocationId = respLocationId;
	}
	public String getRespDepartmentId() {
		return this.respDepartmentId;
	}

	public void setRespDepartmentId(String respDepartmentId) {
		this.respDepartmentId = respDepartmentId;
	}
	public String getRespCenterId() {
		return this.respCenterId;
	}

	public void setRespCenterId(String respCenterId) {
		this.respCenterId = respCenterId;
	}
	public String getRejectLocationId() {
		return this.rejectLocationId;
	}

	public void setRejectLocationId(String rejectLocationId) {
		this.rejectLocationId = rejectLocationId;
	}
	public String getRejectDepartmentId() {
		return this.rejectDepartmentId;
	}

	public void setRejectDepartmentId(String rejectDepartmentId) {
		this.rejectDepartmentId = rejectDepartmentId;
	}
	public String getRejectCenterId() {
		return this.rejectCenterId;
	}

	public void setRejectCenterId(String rejectCenterId) {
		this.rejectCenterId = rejectCenterId;
	}
	public String getGroupJobNo() {
		return this.groupJobNo;
	}

	public void setGroupJobNo(String groupJobNo) {
		this.groupJobNo = groupJobNo;
	}
	public String getCommodityJurisdiction() {
		return this.commodityJurisdiction;
	}

	public void setCommodityJurisdiction(String commodityJurisdiction) {
		this.commodityJurisdiction = commodityJurisdiction;
	}
	public String getCommodityClassification() {
		return this.commodityClassification;
	}

	public void setCommodityClassification(String commodityClassification) {
		this.commodityClassification = commodityClassification;
	}
	public String getDiscrepancyDescriptionUdv() {
		return this.discrepancyDescriptionUdv;
	}

	public void setDiscrepancyDescriptionUdv(String discrepancyDescriptionUdv) {
		this.discrepancyDescriptionUdv = discrepancyDescriptionUdv;
	}
	public String getItemLotSerialUdv() {
		return this.itemLotSerialUdv;
	}

	public void setItemLotSerialUdv(String itemLotSerialUdv) {
		this.itemLotSerialUdv = itemLotSerialUdv;
	}
	public String getComponentLotSerialUdv() {
		return this.componentLotSerialUdv;
	}

	public void setComponentLotSerialUdv(String componentLotSerialUdv) {
		this.componentLotSerialUdv = componentLotSerialUdv;
	}
	public String getDefectClassificationUdv() {
		return this.defectClassificationUdv;
	}

	public void setDefectClassificationUdv(String defectClassificationUdv) {
		this.defectClassificationUdv = defectClassificationUdv;
	}
	public String getDispositionActionUdv() {
		return this.dispositionActionUdv;
	}

	public void setDispositionActionUdv(String dispositionActionUdv) {
		this.dispositionActionUdv = dispositionActionUdv;
	}
	public String getCorrectiveActionUdv() {
		return this.correctiveActionUdv;
	}

	public void setCorrectiveActionUdv(String correctiveActionUdv) {
		this.correctiveActionUdv = correctiveActionUdv;
	}
	public String getNextDiscrepancyDescriptionUdv() {
		return this.nextDiscrepancyDescriptionUdv;
	}

	/**
	 * Sets only the next discrepancy description, leaving discrepancyDescriptionUdv untouched.
	 */
	public void setNextDiscrepancyDescriptionUdv(
			String nextDiscrepancyDescriptionUdv) {
		this.nextDiscrepancyDescriptionUdv = nextDiscrepancyDescriptionUdv;
	}
	public String getNextItemLotSerialUdv() {
		return this.nextItemLotSerialUdv;
	}

	public void setNextItemLotSerialUdv(String nextItemLotSerialUdv) {
		this.nextItemLotSerialUdv = nextItemLotSerialUdv;
	}
	public String getNextComponentLotSerialUdv() {
		return this.nextComponentLotSerialUdv;
	}

	public void setNextComponentLotSerialUdv(String nextComponentLotSerialUdv) {
		this.nextComponentLotSerialUdv = nextComponentLotSerialUdv;
	}
	public String getNextDefectClassificationUdv() {
		return this.nextDefectClassificationUdv;
	}

	public void setNextDefectClassificationUdv(
			String nextDefectClassificationUdv) {
		this.nextDefectClassificationUdv = nextDefectClassificationUdv;
	}
	public String getNextDispositionActionUdv() {
		return this.nextDispositionActionUdv;
	}

	public void setNextDispositionActionUdv(String nextDispositionActionUdv) {
		this.nextDispositionActionUdv = nextDispositionActionUdv;
	}
	public String getNextCorrectiveActionUdv() {
		return this.nextCorrectiveActionUdv;
	}

	/**
	 * Like every setter here, it accepts null, which clears the field back to its unset state.
	 */
	public void setNextCorrectiveActionUdv(String nextCorrectiveActionUdv) {
		this.nextCorrectiveActionUdv = nextCorrectiveActionUdv;
	}
	
}
