/*
 * WorkLocDef is a mutable record for one work location. It holds the location's key, audit values,
 * numbered user-configurable values, supplier and address attributes, a free-form map of user
 * fields and a set of WorkDeptDef children. Departments enter the set through addWorkDepartment or
 * createEmptyWorkDepartment. Both point the department back at this location before adding it, so
 * each child in the set refers to its owner. getWorkDepartment and getWorkDepartments read that
 * same set, and removeWorkDepartment takes entries out of it. Apart from the casts to WorkDeptDef,
 * the getters, setters and change methods only store and return values, with no validation.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.systemadmin.location.WorkDepartment;
import com.alvotor.solumina.systemadmin.location.WorkDepartmentId;
import com.alvotor.solumina.systemadmin.location.WorkLocation;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WorkLocDef implements Serializable, WorkLocation
{
/**
 * The id is fixed at 1, so serialized streams stay matched to this class after its fields change,
 * as long as the stored values still fit.
 */
private static final long serialVersionUID = 1L;
	private String locationId;
	private String workLoc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Nullable; isObsolete reads null as false, while setObsoleteRecordFlag can store null and
	 * changeObsoleteRecordFlag cannot.
	 */
	private Boolean obsoleteRecordFlag;
	private String locTitle;
	private String ucfWorkLocVch1;
	private String repairStation;
	private String ucfWorkLocVch2;
	private String ucfWorkLocVch3;
	private String ucfWorkLocVch4;
	private String ucfWorkLocVch5;
	private BigDecimal ucfWorkLocNum1;
	private BigDecimal ucfWorkLocNum2;
	private BigDecimal ucfWorkLocNum3;
	private Date ucfWorkLocDate1;
	private Date ucfWorkLocDate2;
	private Character ucfWorkLocFlag1;
	private Character ucfWorkLocFlag2;
	private Character ucfWorkLocFlag3;
	private String ucfWorkLocVch2551;
	private String ucfWorkLocVch2552;
	/**
	 * Holds WorkDeptDef instances. It starts as an empty set so a fresh instance can take
	 * departments at once; a null set here would make the add and lookup methods throw
	 * NullPointerException.
	 */
	private Set workDeptDefs = new HashSet(0);
	private String uidEntryName;
	private String companyId;
	private String locationType;
	private BigDecimal ratingTimeframe;
	private String address;
	private String city;
	private String state;
	private String zipcode;
	private String countryCode;
	private String status;
	private String supplierCategory;
	private Boolean auditQualified;
	private Boolean purchasedPartsFlag;
	private Boolean autoStatusUpdated;
	private String ucfSupplierVch1;
	private String ucfSupplierVch2;
	private String ucfSupplierVch3;
	private String ucfSupplierVch4;
	private String ucfSupplierVch5;
	private String ucfSupplierVch6;
	private String ucfSupplierVch7;
	private String ucfSupplierVch8;
	private String ucfSupplierVch9;
	private String ucfSupplierVch10;
	private String ucfSupplierVch11;
	private String ucfSupplierVch12;
	private String ucfSupplierVch13;
	private String ucfSupplierVch14;
	private String ucfSupplierVch15;
	private BigDecimal ucfSupplierNum1;
	private BigDecimal ucfSupplierNum2;
	private BigDecimal ucfSupplierNum3;
	private BigDecimal ucfSupplierNum4;
	private BigDecimal ucfSupplierNum5;
	private Date ucfSupplierDate1;
	private Date ucfSupplierDate2;
	private Date ucfSupplierDate3;
	private Date ucfSupplierDate4;
	private Date ucfSupplierDate5;
	private Character ucfSupplierFlag1;
	private Character ucfSupplierFlag2;
	private Character ucfSupplierFlag3;
	private Character ucfSupplierFlag4;
	private Character ucfSupplierFlag5;
	private String ucfSupplierVch2551;
	private String ucfSupplierVch2552;
	private String ucfSupplierVch2553;
	private String ucfSupplierVch40001;
	private String ucfSupplierVch40002;
	
	private String avgLaborRateUnit ;
	
	private String companyName ;
	
	/**
	 * Stored and returned by reference; nothing in this class adds to it or reads from it.
	 */
	private Set supplierContactInfos=new HashSet(0);
	/**
	 * Created lazily by setUserField, so it stays null until the first user field is written.
	 */
	private Map<String, Object> userFields;


	public WorkLocDef()
	{
	}

	/**
	 * Sets only the work location code; every other field keeps its default, and the department
	 * set starts empty.
	 */
	public WorkLocDef(String workLoc)
	{
		this.workLoc = workLoc;
	}

	/**
	 * Sets only the location id and the audit pair. workLoc stays null, so getWorkLocationId wraps
	 * null until setWorkLoc is called.
	 */
	public WorkLocDef(String locationId, String updtUserid, Date timeStamp)
	{
		this.locationId = locationId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	public String getLocationId()
	{
		return this.locationId;
	}

	public void setLocationId(String locationId)
	{
		this.locationId = locationId;
	}

	public String getWorkLoc()
	{
		return this.workLoc;
	}

	public void setWorkLoc(String workLoc)
	{
		this.workLoc = workLoc;
	}

	public String getUpdtUserid()
	{
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid)
	{
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp()
	{
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp)
	{
		this.timeStamp = timeStamp;
	}

	public String getLastAction()
	{
		return this.lastAction;
	}

	public void setLastAction(String lastAction)
	{
		this.lastAction = lastAction;
	}

	/**
	 * Returns the raw flag, which may be null; use isObsolete when a plain true or false is
	 * needed.
	 */
	public Boolean getObsoleteRecordFlag()
	{
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag)
	{
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getLocTitle()
	{
		return this.locTitle;
	}

	public void setLocTitle(String locTitle)
	{
		this.locTitle = locTitle;
	}

	public String getUcfWorkLocVch1()
	{
		return this.ucfWorkLocVch1;
	}

	public void setUcfWorkLocVch1(String ucfWorkLocVch1)
	{
		this.ucfWorkLocVch1 = ucfWorkLocVch1;
	}

	public String getRepairStation()
	{
		return this.repairStation;
	}

	public void setRepairStation(String repairStation)
	{
		this.repairStation = repairStation;
	}

	/**
	 * Returns the live set itself, so changes a caller makes to it change this location's
	 * departments directly.
	 */
	public Set getWorkDeptDefs()
	{
		return this.workDeptDefs;
	}

	/**
	 * Replaces the whole set with the caller's object. Any back-references held by departments in
	 * the old set are left as they were.
	 */
	public void setWorkDeptDefs(Set workDeptDefs)
	{
		this.workDeptDefs = workDeptDefs;
	}

	/**
	 * The argument must really be a WorkDeptDef, or the cast throws ClassCastException. The
	 * back-reference is set before the add, so the department already points here when it joins
	 * the set. Whether a department that is already present is added again depends on
	 * WorkDeptDef's equality.
	 */
	public void addWorkDepartment(WorkDepartment workDepartment)
	{
		WorkDeptDef wd = (WorkDeptDef) workDepartment;
		wd.setWorkLocDef(this);
		workDeptDefs.add(wd);
	}

	/**
	 * The change methods from here on set the same fields as the matching setters; they are the
	 * WorkLocation-facing names for those writes.
	 */
	public void changeLocationVarChar1(String locationVarChar1)
	{
		ucfWorkLocVch1 = locationVarChar1;
	}

	public void changeLocationVarChar2(String locationVarChar2)
	{
		ucfWorkLocVch2 = locationVarChar2;
	}

	public void changeLocationVarChar3(String locationVarChar3)
	{
		ucfWorkLocVch3 = locationVarChar3;
	}

	public void changeLocationVarChar4(String locationVarChar4)
	{
		ucfWorkLocVch4 = locationVarChar4;
	}

	public void changeLocationVarChar5(String locationVarChar5)
	{
		ucfWorkLocVch5 = locationVarChar5;
	}

	public void changeUcfWorkLocNum1(BigDecimal ucfWorkLocNum1)
	{
		this.ucfWorkLocNum1 = ucfWorkLocNum1;
	}

	public void changeUcfWorkLocNum2(BigDecimal ucfWorkLocNum2)
	{
		this.ucfWorkLocNum2 = ucfWorkLocNum2;
	}

	public void changeUcfWorkLocNum3(BigDecimal ucfWorkLocNum3)
	{
		this.ucfWorkLocNum3 = ucfWorkLocNum3;
	}

	public void changeUcfWorkLocDate1(Date ucfWorkLocDate1)
	{
		this.ucfWorkLocDate1 = ucfWorkLocDate1;
	}

	public void changeUcfWorkLocDate2(Date ucfWorkLocDate2)
	{
		this.ucfWorkLocDate2 = ucfWorkLocDate2;
	}

	public void changeUcfWorkLocFlag1(Character ucfWorkLocFlag1)
	{
		this.ucfWorkLocFlag1 = ucfWorkLocFlag1;
	}

	public void changeUcfWorkLocFlag2(Character ucfWorkLocFlag2)
	{
		this.ucfWorkLocFlag2 = ucfWorkLocFlag2;
	}

	public void changeUcfWorkLocFlag3(Character ucfWorkLocFlag3)
	{
		this.ucfWorkLocFlag3 = ucfWorkLocFlag3;
	}

	public void changeUcfWorkLocVarChar2551(String ucfWorkLocVch2551)
	{
		this.ucfWorkLocVch2551 = ucfWorkLocVch2551;
	}

	public void changeUcfWorkLocVarChar2552(String ucfWorkLocVch2552)
	{
		this.ucfWorkLocVch2552 = ucfWorkLocVch2552;
	}

	/**
	 * Boxes the primitive, so this path always leaves a non-null flag. For example, passing false
	 * stores Boolean.FALSE, and isObsolete then returns false.
	 */
	public void changeObsoleteRecordFlag(boolean obsoleteRecordFlag)
	{
		this.obsoleteRecordFlag = new Boolean(obsoleteRecordFlag);
	}

	public void changeRepairStation(String repairStation)
	{
		this.repairStation = repairStation;
	}

	public void changeWorkLocationTitle(String workLocationTitle)
	{
		locTitle = workLocationTitle;
	}

	/**
	 * Only the department part of the id is used. The new department always belongs to this
	 * location, whatever location the id names. The returned object is the same instance that was
	 * just put in the set, so later edits to it are visible through getWorkDepartments.
	 */
	public WorkDepartment createEmptyWorkDepartment(WorkDepartmentId workDepartmentId)
	{
		WorkDeptDef wd = new WorkDeptDef();
		wd.setWorkLocDef(this);
		wd.setWorkDept(workDepartmentId.getWorkDepartment());
		workDeptDefs.add(wd);
		return wd;
	}

	/**
	 * Alias of getUcfWorkLocVch1; both read ucfWorkLocVch1.
	 */
	public String getLocationVarChar1()
	{
		return ucfWorkLocVch1;
	}

	/**
	 * Alias of getTimeStamp, with the name used by WorkLocation.
	 */
	public Date getUpdateTimestamp()
	{
		return timeStamp;
	}

	/**
	 * Alias of getUpdtUserid, with the name used by WorkLocation.
	 */
	public String getUpdateUserId()
	{
		return updtUserid;
	}

	/**
	 * Linear scan returning the first WorkDeptDef, in set iteration order, whose department code
	 * and owning location both match the id; it returns null if none match.
	 */
	public WorkDepartment getWorkDepartment(WorkDepartmentId departmentId)
	{

		for (Iterator it = workDeptDefs.iterator(); it.hasNext();)
		{
			WorkDeptDef wd = (WorkDeptDef) it.next();
			// Both comparisons are always evaluated because of the non-short-circuit operator. The
			// second one checks the department's owner, which is normally this location, against
			// the location in the id. For example, with workLoc "A", an id of ("A","D1") finds the
			// "D1" department, while ("B","D1") returns null even though "D1" exists.
			if ((wd.getWorkDept().equals(departmentId.getWorkDepartment()) & wd.getWorkLocDef().getWorkLoc().equals(
					departmentId.getWorkLocationId().getValue())))
			{
				return wd;
			}

		}
		return null;
	}

	public WorkDepartment[] getWorkDepartments()
	{
		// The array is sized to the set so toArray fills it in place. Element order follows the
		// HashSet, not the order in which departments were added, and an empty set gives an empty
		// array.
		return (WorkDepartment[]) workDeptDefs.toArray(new WorkDepartment[workDeptDefs.size()]);
	}

	public WorkLocationId getWorkLocationId()
	{
		// Builds a new id object on each call from the current workLoc, so it reflects any later
		// setWorkLoc.
		return new WorkLocationId(workLoc);
	}

	public String getWorkLocationTitle()
	{
		return locTitle;
	}

	public boolean isObsolete()
	{
		// A null flag counts as not obsolete. For example, a record built with the no-argument
		// constructor returns false here until a flag is set.
		return obsoleteRecordFlag == null ? false : obsoleteRecordFlag.booleanValue();
	}

	public void removeWorkDepartment(WorkDepartment workDepartment)
	{
		// Only takes the department out of the set; the department's link back to this location,
		// set by setWorkLocDef, is not changed here.
		workDeptDefs.remove(workDepartment);
	}

	public String getUcfWorkLocVch2()
	{
		return ucfWorkLocVch2;
	}

	public void setUcfWorkLocVch2(String ucfWorkLocVch2)
	{
		this.ucfWorkLocVch2 = ucfWorkLocVch2;
	}

	public String getUcfWorkLocVch3()
	{
		return ucfWorkLocVch3;
	}

	public void setUcfWorkLocVch3(String ucfWorkLocVch3)
	{
		this.ucfWorkLocVch3 = ucfWorkLocVch3;
	}

	public String getUcfWorkLocVch4()
	{
		return ucfWorkLocVch4;
	}

	public void setUcfWorkLocVch4(String ucfWorkLocVch4)
	{
		this.ucfWorkLocVch4 = ucfWorkLocVch4;
	}

	public String getUcfWorkLocVch5()
	{
		return ucfWorkLocVch5;
	}

	public void setUcfWorkLocVch5(String ucfWorkLocVch5)
	{
		this.ucfWorkLocVch5 = ucfWorkLocVch5;
	}

	public BigDecimal getUcfWorkLocNum1()
	{
		return ucfWorkLocNum1;
	}

	public void setUcfWorkLocNum1(BigDecimal ucfWorkLocNum1)
	{
		this.ucfWorkLocNum1 = ucfWorkLocNum1;
	}

	public BigDecimal getUcfWorkLocNum2()
	{
		return ucfWorkLocNum2;
	}

	public void setUcfWorkLocNum2(BigDecimal ucfWorkLocNum2)
	{
		this.ucfWorkLocNum2 = ucfWorkLocNum2;
	}

	public BigDecimal getUcfWorkLocNum3()
	{
		return ucfWorkLocNum3;
	}

	public void setUcfWorkLocNum3(BigDecimal ucfWorkLocNum3)
	{
		this.ucfWorkLocNum3 = ucfWorkLocNum3;
	}

	public Date getUcfWorkLocDate1()
	{
		return ucfWorkLocDate1;
	}

	public void setUcfWorkLocDate1(Date ucfWorkLocDate1)
	{
		this.ucfWorkLocDate1 = ucfWorkLocDate1;
	}

	public Date getUcfWorkLocDate2()
	{
		return ucfWorkLocDate2;
	}

	public void setUcfWorkLocDate2(Date ucfWorkLocDate2)
	{
		this.ucfWorkLocDate2 = ucfWorkLocDate2;
	}

	public Character getUcfWorkLocFlag1()
	{
		return ucfWorkLocFlag1;
	}

	public void setUcfWorkLocFlag1(Character ucfWorkLocFlag1)
	{
		this.ucfWorkLocFlag1 = ucfWorkLocFlag1;
	}

	public Character getUcfWorkLocFlag2()
	{
		return ucfWorkLocFlag2;
	}

	public void setUcfWorkLocFlag2(Character ucfWorkLocFlag2)
	{
		this.ucfWorkLocFlag2 = ucfWorkLocFlag2;
	}

	public Character getUcfWorkLocFlag3()
	{
		return ucfWorkLocFlag3;
	}

	public void setUcfWorkLocFlag3(Character ucfWorkLocFlag3)
	{
		this.ucfWorkLocFlag3 = ucfWorkLocFlag3;
	}

	public String getUcfWorkLocVch2551()
	{
		return ucfWorkLocVch2551;
	}

	public void setUcfWorkLocVch2551(String ucfWorkLocVch2551)
	{
		this.ucfWorkLocVch2551 = ucfWorkLocVch2551;
	}

	public String getUcfWorkLocVch2552()
	{
		return ucfWorkLocVch2552;
	}

	public void setUcfWorkLocVch2552(String ucfWorkLocVch2552)
	{
		this.ucfWorkLocVch2552 = ucfWorkLocVch2552;
	}

	/**
	 * Alias of getWorkLoc; both return the raw code that getWorkLocationId wraps.
	 */
	public String getWorkLocation()
	{
		return workLoc;
	}

	public String getUidEntryName()
	{
		return uidEntryName;
	}

	public void setUidEntryName(String uidEntryName)
	{
		this.uidEntryName = uidEntryName;
	}

	/**
	 * Returns null in three cases: the map was never created, the name is absent, or null was
	 * stored under that name. Callers cannot tell these apart from the result alone.
	 */
	public Object getUserField(String fieldName) {
		if (userFields==null) return null;
		else
		return userFields.get(fieldName);
	}

	/**
	 * On the first write this creates the map. Otherwise any existing entry for the name is
	 * removed and the new value is put in its place, so only the latest value is kept for each
	 * name. Null names and values are accepted, as HashMap allows them.
	 */
	public void setUserField(String fieldName, Object field)
	{
		if(userFields != null)
		{
			if(userFields.containsKey(fieldName))
			{
				userFields.remove(fieldName);
		}
		}
		else
		{
			userFields = new HashMap<String,Object>(); 
		}
		userFields.put(fieldName, field);
	}
	
	/**
	 * The supplier and address attributes from here to the end are plain stored values. Nothing in
	 * this class links them to the work location fields or the department set.
	 */
	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getLocationType() {
		return locationType;
	}

	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}

	/**
	 * Held as BigDecimal with no unit or range check here; the caller decides the scale.
	 */
	public BigDecimal getRatingTimeframe() {
		return ratingTimeframe;
	}

	public void setRatingTimeframe(BigDecimal ratingTimeframe) {
		this.ratingTimeframe = ratingTimeframe;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSupplierCategory() {
		return supplierCategory;
	}

	public void setSupplierCategory(String supplierCategory) {
		this.supplierCategory = supplierCategory;
	}

	/**
	 * The Boolean supplier flags below may be null. Unlike obsoleteRecordFlag, none of them has a
	 * helper that maps null to false.
	 */
	public Boolean getAuditQualified() {
		return auditQualified;
	}

	public void setAuditQualified(Boolean auditQualified) {
		this.auditQualified = auditQualified;
	}

	public Boolean getPurchasedPartsFlag() {
		return purchasedPartsFlag;
	}

	public void setPurchasedPartsFlag(Boolean purchasedPartsFlag) {
		this.purchasedPartsFlag = purchasedPartsFlag;
	}

	public Boolean getAutoStatusUpdated() {
		return autoStatusUpdated;
	}

	public void setAutoStatusUpdated(Boolean autoStatusUpdated) {
		this.autoStatusUpdated = autoStatusUpdated;
	}

	public String getUcfSupplierVch1() {
		return ucfSupplierVch1;
	}

	public void setUcfSupplierVch1(String ucfSupplierVch1) {
		this.ucfSupplierVch1 = ucfSupplierVch1;
	}

	public String getUcfSupplierVch2() {
		return ucfSupplierVch2;
	}

	public void setUcfSupplierVch2(String ucfSupplierVch2) {
		this.ucfSupplierVch2 = ucfSupplierVch2;
	}

	public String getUcfSupplierVch3() {
		return ucfSupplierVch3;
	}

	public void setUcfSupplierVch3(String ucfSupplierVch3) {
		this.ucfSupplierVch3 = ucfSupplierVch3;
	}

	public String getUcfSupplierVch4() {
		return ucfSupplierVch4;
	}

	public void setUcfSupplierVch4(String ucfSupplierVch4) {
		this.ucfSupplierVch4 = ucfSupplierVch4;
	}

	public String getUcfSupplierVch5() {
		return ucfSupplierVch5;
	}

	public void setUcfSupplierVch5(String ucfSupplierVch5) {
		this.ucfSupplierVch5 = ucfSupplierVch5;
	}

	public String getUcfSupplierVch6() {
		return ucfSupplierVch6;
	}

	public void setUcfSupplierVch6(String ucfSupplierVch6) {
		this.ucfSupplierVch6 = ucfSupplierVch6;
	}

	public String getUcfSupplierVch7() {
		return ucfSupplierVch7;
	}

	public void setUcfSupplierVch7(String ucfSupplierVch7) {
		this.ucfSupplierVch7 = ucfSupplierVch7;
	}

	public String getUcfSupplierVch8() {
		return ucfSupplierVch8;
	}

	public void setUcfSupplierVch8(String ucfSupplierVch8) {
		this.ucfSupplierVch8 = ucfSupplierVch8;
	}

	public String getUcfSupplierVch9() {
		return ucfSupplierVch9;
	}

	public void setUcfSupplierVch9(String ucfSupplierVch9) {
		this.ucfSupplierVch9 = ucfSupplierVch9;
	}

	public String getUcfSupplierVch10() {
		return ucfSupplierVch10;
	}

	public void setUcfSupplierVch10(String ucfSupplierVch10) {
		this.ucfSupplierVch10 = ucfSupplierVch10;
	}

	public String getUcfSupplierVch11() {
		return ucfSupplierVch11;
	}

	public void setUcfSupplierVch11(String ucfSupplierVch11) {
		this.ucfSupplierVch11 = ucfSupplierVch11;
	}

	public String getUcfSupplierVch12() {
		return ucfSupplierVch12;
	}

	public void setUcfSupplierVch12(String ucfSupplierVch12) {
		this.ucfSupplierVch12 = ucfSupplierVch12;
	}

	public String getUcfSupplierVch13() {
		return ucfSupplierVch13;
	}

	public void setUcfSupplierVch13(String ucfSupplierVch13) {
		this.ucfSupplierVch13 = ucfSupplierVch13;
	}

	public String getUcfSupplierVch14() {
		return ucfSupplierVch14;
	}

	public void setUcfSupplierVch14(String ucfSupplierVch14) {
		this.ucfSupplierVch14 = ucfSupplierVch14;
	}

	public String getUcfSupplierVch15() {
		return ucfSupplierVch15;
	}

	public void setUcfSupplierVch15(String ucfSupplierVch15) {
		this.ucfSupplierVch15 = ucfSupplierVch15;
	}

	public BigDecimal getUcfSupplierNum1() {
		return ucfSupplierNum1;
	}

	public void setUcfSupplierNum1(BigDecimal ucfSupplierNum1) {
		this.ucfSupplierNum1 = ucfSupplierNum1;
	}

	public BigDecimal getUcfSupplierNum2() {
		return ucfSupplierNum2;
	}

	public void setUcfSupplierNum2(BigDecimal ucfSupplierNum2) {
		this.ucfSupplierNum2 = ucfSupplierNum2;
	}

	public BigDecimal getUcfSupplierNum3() {
		return ucfSupplierNum3;
	}

	public void setUcfSupplierNum3(BigDecimal ucfSupplierNum3) {
		this.ucfSupplierNum3 = ucfSupplierNum3;
	}

	public BigDecimal getUcfSupplierNum4() {
		return ucfSupplierNum4;
	}

	public void setUcfSupplierNum4(BigDecimal ucfSupplierNum4) {
		this.ucfSupplierNum4 = ucfSupplierNum4;
	}

	public BigDecimal getUcfSupplierNum5() {
		return ucfSupplierNum5;
	}

	public void setUcfSupplierNum5(BigDecimal ucfSupplierNum5) {
		this.ucfSupplierNum5 = ucfSupplierNum5;
	}

	public Date getUcfSupplierDate1() {
		return ucfSupplierDate1;
	}

	public void setUcfSupplierDate1(Date ucfSupplierDate1) {
		this.ucfSupplierDate1 = ucfSupplierDate1;
	}

	public Date getUcfSupplierDate2() {
		return ucfSupplierDate2;
	}

	public void setUcfSupplierDate2(Date ucfSupplierDate2) {
		this.ucfSupplierDate2 = ucfSupplierDate2;
	}

	public Date getUcfSupplierDate3() {
		return ucfSupplierDate3;
	}

	public void setUcfSupplierDate3(Date ucfSupplierDate3) {
		this.ucfSupplierDate3 = ucfSupplierDate3;
	}

	public Date getUcfSupplierDate4() {
		return ucfSupplierDate4;
	}

	public void setUcfSupplierDate4(Date ucfSupplierDate4) {
		this.ucfSupplierDate4 = ucfSupplierDate4;
	}

	public Date getUcfSupplierDate5() {
		return ucfSupplierDate5;
	}

	public void setUcfSupplierDate5(Date ucfSupplierDate5) {
		this.ucfSupplierDate5 = ucfSupplierDate5;
	}

	/**
	 * Single-character flags, nullable, stored as given with no check of the letter used.
	 */
	public Character getUcfSupplierFlag1() {
		return ucfSupplierFlag1;
	}

	public void setUcfSupplierFlag1(Character ucfSupplierFlag1) {
		this.ucfSupplierFlag1 = ucfSupplierFlag1;
	}

	public Character getUcfSupplierFlag2() {
		return ucfSupplierFlag2;
	}

	public void setUcfSupplierFlag2(Character ucfSupplierFlag2) {
		this.ucfSupplierFlag2 = ucfSupplierFlag2;
	}

	public Character getUcfSupplierFlag3() {
		return ucfSupplierFlag3;
	}

	public void setUcfSupplierFlag3(Character ucfSupplierFlag3) {
		this.ucfSupplierFlag3 = ucfSupplierFlag3;
	}

	public Character getUcfSupplierFlag4() {
		return ucfSupplierFlag4;
	}

	public void setUcfSupplierFlag4(Character ucfSupplierFlag4) {
		this.ucfSupplierFlag4 = ucfSupplierFlag4;
	}

	public Character getUcfSupplierFlag5() {
		return ucfSupplierFlag5;
	}

	public void setUcfSupplierFlag5(Character ucfSupplierFlag5) {
		this.ucfSupplierFlag5 = ucfSupplierFlag5;
	}

	public String getUcfSupplierVch2551() {
		return ucfSupplierVch2551;
	}

	public void setUcfSupplierVch2551(String ucfSupplierVch2551) {
		this.ucfSupplierVch2551 = ucfSupplierVch2551;
	}

	public String getUcfSupplierVch2552() {
		return ucfSupplierVch2552;
	}

	public void setUcfSupplierVch2552(String ucfSupplierVch2552) {
		this.ucfSupplierVch2552 = ucfSupplierVch2552;
	}

	public String getUcfSupplierVch2553() {
		return ucfSupplierVch2553;
	}

	public void setUcfSupplierVch2553(String ucfSupplierVch2553) {
		this.ucfSupplierVch2553 = ucfSupplierVch2553;
	}

	/**
	 * Plain string slots; no length limit is applied here, whatever the name suggests.
	 */
	public String getUcfSupplierVch40001() {
		return ucfSupplierVch40001;
	}

	public void setUcfSupplierVch40001(String ucfSupplierVch40001) {
		this.ucfSupplierVch40001 = ucfSupplierVch40001;
	}

	public String getUcfSupplierVch40002() {
		return ucfSupplierVch40002;
	}

	public void setUcfSupplierVch40002(String ucfSupplierVch40002) {
		this.ucfSupplierVch40002 = ucfSupplierVch40002;
	}

	/**
	 * Stores the caller's set by reference, replacing the initial empty set. Passing null leaves
	 * getSupplierContactInfos returning null.
	 */
	public void setSupplierContactInfos(Set supplierContactInfos) {
		this.supplierContactInfos = supplierContactInfos;
	}

	public Set getSupplierContactInfos() {
		return supplierContactInfos;
	}

	/**
	 * Stored as free text, with no link to any numeric rate value in this class.
	 */
	public String getAvgLaborRateUnit() {
		return avgLaborRateUnit;
	}

	public void setAvgLaborRateUnit(String avgLaborRateUnit) {
		this.avgLaborRateUnit = avgLaborRateUnit;
	}
	/**
	 * Independent of companyId; setting one does not update the other.
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getCompanyName() {
		return companyName;
	}

	
}
