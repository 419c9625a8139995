/*
 * Holds the data of one work order request as mutable fields with getters and setters, plus a link
 * to a WorkOrder given at construction or through setWorkOrder. Units sit in a map keyed by each
 * unit's own UnitID, so adding a unit whose ID is already present replaces the earlier one, and
 * convertOrderUnitsToString joins their serial numbers with semicolons. Named extra values go in a
 * map that is created on the first setUserField call, so reads before then return null. No method
 * checks one field against another, so callers may set fields in any order.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderRequest;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Every field starts null except orderUnits, which starts as an empty HashMap, so a fresh request
 * reports no units but null for every other value.
 */
public class WorkOrderRequestImpl implements WorkOrderRequest {
    private String requestId = null;//RequestId on the Request work order.  Identifies a specific request.
    private String partNumber = null;
    private String partChange = null;
    /**
     * orderQuantity, planVersion and planRevision are BigDecimal, so values keep their exact
     * decimal scale; no setter checks sign or range.
     */
    private BigDecimal orderQuantity = null;
    private String orderType = null;
    private String planNumber = null;
    private BigDecimal planVersion = null;
    private BigDecimal planRevision = null;
    private String program = null;
    private String accountLabor = null;
    private String assignedWorkLocation = null;
    private String requestNote = null;
    private String requestStatus = null;
    private String lotNumber = null;//Lot number on the work order
    /**
     * convertOrderUnitsToString builds text in this same semicolon format from the unit map, but
     * nothing in this class writes that result here, so the two can differ.
     */
    private String serialNumberList = null;//List of serial Numbers delimited by semi-colon
    private Date scheduleStartDate = null;
    private Date scheduleEndDate = null;
    /**
     * Set by the one-argument constructor or setWorkOrder; stays null after the no-argument
     * constructor until setWorkOrder runs.
     */
    private WorkOrder workOrder = null;
    /**
     * Keyed by the UnitID that insertOrderUnit reads from each unit; setOrderUnits can swap in
     * another map, including null.
     */
    private Map<UnitID, Unit> orderUnits = new HashMap<UnitID, Unit>();
	/**
	 * Written by both setNewOrderErpNumber and changeNewOrderErpNumber, with no default value.
	 */
	private String newOrderErpNumber;
	private String ucfWORequestVch1 = null;
	private String ucfWORequestVch2 = null;
	private String ucfWORequestVch3 = null;
	private String ucfWORequestVch4 = null;
	private String ucfWORequestVch5 = null;
	private String ucfWORequestVch6 = null;
	private String ucfWORequestVch7 = null;
	private String ucfWORequestVch8 = null;
	private String ucfWORequestVch9 = null;
	private String ucfWORequestVch10 = null;
	private String ucfWORequestVch11 = null;
	private String ucfWORequestVch12 = null;
	private String ucfWORequestVch13 = null;
	private String ucfWORequestVch14 = null;
	private String ucfWORequestVch15 = null;
	/**
	 * Typed as Number, so any numeric subclass can be stored and readers get back whichever
	 * subclass the caller set.
	 */
	private Number ucfWORequestNumber1 = null;
	private Number ucfWORequestNumber2 = null;
	private Number ucfWORequestNumber3 = null;
	private Number ucfWORequestNumber4 = null;
	private Number ucfWORequestNumber5 = null;
	private Date ucfWORequestDate1 = null;
	private Date ucfWORequestDate2 = null;
	private Date ucfWORequestDate3 = null;
	private Date ucfWORequestDate4 = null;
	private Date ucfWORequestDate5 = null;
	/**
	 * Flags are plain Strings; the class does not restrict which text they hold.
	 */
	private String ucfWORequestFlag1 = null;
	private String ucfWORequestFlag2 = null;
	private String ucfWORequestFlag3 = null;
	private String ucfWORequestFlag4 = null;
	private String ucfWORequestFlag5 = null;
	private String ucfWORequestVch2551 = null;
	private String ucfWORequestVch2552 = null;
	private String ucfWORequestVch2553 = null;
	private String ucfWORequestVch40001 = null;
	private String ucfWORequestVch40002 = null;
	private String project = null;
	/**
	 * The alias part number and change are kept apart from partNumber and partChange; setting one
	 * pair leaves the other untouched.
	 */
	private String aliasPartNumber = null;
	private String aliasPartChange = null;
	private String erpOrderType = null;
	/**
	 * Stays null until the first setUserField call creates it, which is why getUserField checks
	 * for null before any lookup.
	 */
	private Map<String, Object> userFields;
	private String erpRoutingId = null;
	private String endUnitNo = null;
	private Date effectiveStartDate = null;
	
	public WorkOrderRequestImpl() {
    }

    /**
     * The given order is stored by reference as passed.
     */
    public WorkOrderRequestImpl(final WorkOrder workOrder) {
        this.workOrder = workOrder;
    }

    public void setRequestId(final String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return this.requestId;
    }
    
	public String getNewOrderErpNumber() {
		return newOrderErpNumber;
	}

	/**
	 * Performs the same assignment as setNewOrderErpNumber, so whichever of the two runs last
	 * wins.
	 */
	public void changeNewOrderErpNumber(String newOrderErpNumber) {
		this.newOrderErpNumber = newOrderErpNumber;
	}

	public void setNewOrderErpNumber(String newOrderErpNumber)
	{
	    this.newOrderErpNumber = newOrderErpNumber;
	}
    public void setPartNumber(final String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPartNumber() {
        return this.partNumber;
    }

    public void setPartChange(final String partChange) {
        this.partChange = partChange;
    }

    public String getPartChange() {
        return this.partChange;
    }

    public void setOrderQuantity(final BigDecimal orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public BigDecimal getOrderQuantity() {
        return this.orderQuantity;
    }

    public void setOrderType(final String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public void setPlanNumber(final String planNumber) {
        this.planNumber = planNumber;
    }

    public String getPlanNumber() {
        return this.planNumber;
    }

    public void setPlanVersion(final BigDecimal planVersion) {
        this.planVersion = planVersion;
    }

    public BigDecimal getPlanVersion() {
        return this.planVersion;
    }

    public void setPlanRevision(final BigDecimal planRevision) {
        this.planRevision = planRevision;
    }

    public BigDecimal getPlanRevision() {
        return this.planRevision;
    }

    public void setProgram(final String program) {
        this.program = program;
    }

    public String getProgram() {
        return this.program;
    }

    public void setAccountLabor(final String accountLabor) {
        this.accountLabor = accountLabor;
    }

    public String getAccountLabor() {
        return this.accountLabor;
    }

    public void setAssignedWorkLocation(final String assignedWorkLocation) {
        this.assignedWorkLocation = assignedWorkLocation;
    }

    public String getAssignedWorkLocation() {
        return this.assignedWorkLocation;
    }

    public void setRequestNote(final String requestNote) {
        this.requestNote = requestNote;
    }

    public String getRequestNote() {
        return this.requestNote;
    }

    public void setRequestStatus(final String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getRequestStatus() {
        return this.requestStatus;
    }

    public void setLotNumber(final String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public String getLotNumber() {
        return this.lotNumber;
    }

    public void setSerialNumberList(final String serialNumberList) {
        this.serialNumberList = serialNumberList;
    }

    public String getSerialNumberList() {
        return serialNumberList;
    }

    /**
     * Stores the Date object passed in, not a copy, so later changes to that object show through
     * getScheduleStartDate; the other Date fields behave the same way.
     */
    public void setScheduleStartDate(final Date scheduleStartDate) {
        this.scheduleStartDate = scheduleStartDate;
    }

    public Date getScheduleStartDate() {
        return this.scheduleStartDate;
    }

    /**
     * No check ties the end date to the start date, so an end earlier than the start is stored as
     * given.
     */
    public void setScheduleEndDate(final Date scheduleEndDate) {
        this.scheduleEndDate = scheduleEndDate;
    }

    public Date getScheduleEndDate() {
        return this.scheduleEndDate;
    }

    public void setWorkOrder(final WorkOrder workOrder) {
        this.workOrder = workOrder;
    }

    public WorkOrder getWorkOrder() {
        return this.workOrder;
    }

	/**
	 * Each ucf getter and setter below reads or writes one field with no conversion or validation,
	 * and passing null clears the value.
	 */
	public String getUcfWORequestVch1() {
		return this.ucfWORequestVch1;
	}

	public void setUcfWORequestVch1(String ucfWORequestVch1) {
		this.ucfWORequestVch1 = ucfWORequestVch1;
	}
		
	public String getUcfWORequestVch2() {
		return this.ucfWORequestVch2;
	}

	public void setUcfWORequestVch2(String ucfWORequestVch2) {
		this.ucfWORequestVch2 = ucfWORequestVch2;
	}
	
	public String getUcfWORequestVch3() {
		return this.ucfWORequestVch3;
	}

	public void setUcfWORequestVch3(String ucfWORequestVch3) {
		this.ucfWORequestVch3 = ucfWORequestVch3;
	}
	
	public String getUcfWORequestVch4() {
		return this.ucfWORequestVch4;
	}

	public void setUcfWORequestVch4(String ucfWORequestVch4) {
		this.ucfWORequestVch4 = ucfWORequestVch4;
	}
	
	public String getUcfWORequestVch5() {
		return this.ucfWORequestVch5;
	}

	public void setUcfWORequestVch5(String ucfWORequestVch5) {
		this.ucfWORequestVch5 = ucfWORequestVch5;
	}
	
	public String getUcfWORequestVch6() {
		return this.ucfWORequestVch6;
	}

	public void setUcfWORequestVch6(String ucfWORequestVch6) {
		this.ucfWORequestVch6 = ucfWORequestVch6;
	}
	
	public String getUcfWORequestVch7() {
		return this.ucfWORequestVch7;
	}

	public void setUcfWORequestVch7(String ucfWORequestVch7) {
		this.ucfWORequestVch7 = ucfWORequestVch7;
	}
	
	public String getUcfWORequestVch8() {
		return this.ucfWORequestVch8;
	}

	public void setUcfWORequestVch8(String ucfWORequestVch8) {
		this.ucfWORequestVch8 = ucfWORequestVch8;
	}
	
	public String getUcfWORequestVch9() {
		return this.ucfWORequestVch9;
	}

	public void setUcfWORequestVch9(String ucfWORequestVch9) {
		this.ucfWORequestVch9 = ucfWORequestVch9;
	}
	
	public String getUcfWORequestVch10() {
		return this.ucfWORequestVch10;
	}

	public void setUcfWORequestVch10(String ucfWORequestVch10) {
		this.ucfWORequestVch10 = ucfWORequestVch10;
	}
	
	public String getUcfWORequestVch11() {
		return this.ucfWORequestVch11;
	}

	public void setUcfWORequestVch11(String ucfWORequestVch11) {
		this.ucfWORequestVch11 = ucfWORequestVch11;
	}
	
	public String getUcfWORequestVch12() {
		return this.ucfWORequestVch12;
	}

	public void setUcfWORequestVch12(String ucfWORequestVch12) {
		this.ucfWORequestVch12 = ucfWORequestVch12;
	}
	
	public String getUcfWORequestVch13() {
		return this.ucfWORequestVch13;
	}

	public void setUcfWORequestVch13(String ucfWORequestVch13) {
		this.ucfWORequestVch13 = ucfWORequestVch13;
	}
	
	public String getUcfWORequestVch14() {
		return this.ucfWORequestVch14;
	}

	public void setUcfWORequestVch14(String ucfWORequestVch14) {
		this.ucfWORequestVch14 = ucfWORequestVch14;
	}
	
	public String getUcfWORequestVch15() {
		return this.ucfWORequestVch15;
	}

	public void setUcfWORequestVch15(String ucfWORequestVch15) {
		this.ucfWORequestVch15 = ucfWORequestVch15;
	}
	
	public Number getUcfWORequestNumber1() {
		return this.ucfWORequestNumber1;
	}

	public void setUcfWORequestNumber1(Number ucfWORequestNumber1) {
		this.ucfWORequestNumber1 = ucfWORequestNumber1;
	}
	
	public Number getUcfWORequestNumber2() {
		return this.ucfWORequestNumber2;
	}

	public void setUcfWORequestNumber2(Number ucfWORequestNumber2) {
		this.ucfWORequestNumber2 = ucfWORequestNumber2;
	}
	
	public Number getUcfWORequestNumber3() {
		return this.ucfWORequestNumber3;
	}

	public void setUcfWORequestNumber3(Number ucfWORequestNumber3) {
		this.ucfWORequestNumber3= ucfWORequestNumber3;
	}
	
	public Number getUcfWORequestNumber4() {
		return this.ucfWORequestNumber4;
	}

	public void setUcfWORequestNumber4(Number ucfWORequestNumber4) {
		this.ucfWORequestNumber4 = ucfWORequestNumber4;
	}
	
	public Number getUcfWORequestNumber5() {
		return this.ucfWORequestNumber5;
	}

	public void setUcfWORequestNumber5(Number ucfWORequestNumber5) {
		this.ucfWORequestNumber5 = ucfWORequestNumber5;
	}
	
	public Date getUcfWORequestDate1() {
		return this.ucfWORequestDate1;
	}

	public void setUcfWORequestDate1(Date ucfWORequestDate1) {
		this.ucfWORequestDate1 = ucfWORequestDate1;
	}
	
	public Date getUcfWORequestDate2() {
		return this.ucfWORequestDate2;
	}

	public void setUcfWORequestDate2(Date ucfWORequestDate2) {
		this.ucfWORequestDate2 = ucfWORequestDate2;
	}
	
	public Date getUcfWORequestDate3() {
		return this.ucfWORequestDate3;
	}

	public void setUcfWORequestDate3(Date ucfWORequestDate3) {
		this.ucfWORequestDate3 = ucfWORequestDate3;
	}
	
	public Date getUcfWORequestDate4() {
		return this.ucfWORequestDate4;
	}

	public void setUcfWORequestDate4(Date ucfWORequestDate4) {
		this.ucfWORequestDate4 = ucfWORequestDate4;
	}
	
	public Date getUcfWORequestDate5() {
		return this.ucfWORequestDate5;
	}

	public void setUcfWORequestDate5(Date ucfWORequestDate5) {
		this.ucfWORequestDate5 = ucfWORequestDate5;
	}
	
	public String getUcfWORequestFlag1() {
		return this.ucfWORequestFlag1;
	}

	public void setUcfWORequestFlag1(String ucfWORequestFlag1) {
		this.ucfWORequestFlag1 = ucfWORequestFlag1;
	}
	
	public String getUcfWORequestFlag2() {
		return this.ucfWORequestFlag2;
	}

	public void setUcfWORequestFlag2(String ucfWORequestFlag2) {
		this.ucfWORequestFlag2 = ucfWORequestFlag2;
	}
	
	public String getUcfWORequestFlag3() {
		return this.ucfWORequestFlag3;
	}

	public void setUcfWORequestFlag3(String ucfWORequestFlag3) {
		this.ucfWORequestFlag3 = ucfWORequestFlag3;
	}
	
	public String getUcfWORequestFlag4() {
		return this.ucfWORequestFlag4;
	}

	public void setUcfWORequestFlag4(String ucfWORequestFlag4) {
		this.ucfWORequestFlag4 = ucfWORequestFlag4;
	}
	
	public String getUcfWORequestFlag5() {
		return this.ucfWORequestFlag5;
	}

	public void setUcfWORequestFlag5(String ucfWORequestFlag5) {
		this.ucfWORequestFlag5 = ucfWORequestFlag5;
	}
	
	public String getUcfWORequestVch2551() {
		return this.ucfWORequestVch2551;
	}

	public void setUcfWORequestVch2551(String ucfWORequestVch2551) {
		this.ucfWORequestVch2551 = ucfWORequestVch2551;
	}
	
	public String getUcfWORequestVch2552() {
		return this.ucfWORequestVch2552;
	}

	public void setUcfWORequestVch2552(String ucfWORequestVch2552) {
		this.ucfWORequestVch2552 = ucfWORequestVch2552;
	}
	
	public String getUcfWORequestVch2553() {
		return this.ucfWORequestVch2553;
	}

	public void setUcfWORequestVch2553(String ucfWORequestVch2553) {
		this.ucfWORequestVch2553 = ucfWORequestVch2553;
	}
	
	public String getUcfWORequestVch40001() {
		return this.ucfWORequestVch40001;
	}

	public void setUcfWORequestVch40001(String ucfWORequestVch40001) {
		this.ucfWORequestVch40001 = ucfWORequestVch40001;
	}
	
	public String getUcfWORequestVch40002() {
		return this.ucfWORequestVch40002;
	}

	public void setUcfWORequestVch40002(String ucfWORequestVch40002) {
		this.ucfWORequestVch40002 = ucfWORequestVch40002;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}
    /**
     * The key comes from unit.getUnitID(), so a second unit with an equal ID replaces the first
     * instead of adding an entry. A null unit throws NullPointerException before the map is
     * touched, and so does any call after setOrderUnits has installed null.
     */
    public void insertOrderUnit( final Unit unit )
    {   	
    	orderUnits.put(unit.getUnitID(),unit);
    }

    /**
     * An ID not in the map leaves the map unchanged; with a null map installed by setOrderUnits,
     * the containsKey call throws NullPointerException.
     */
    public void removeNewOrderUnit( final UnitID UnitId )
    {
    	if (orderUnits.containsKey(UnitId)){
    		orderUnits.remove(UnitId);
    	}
    }
	/**
	 * Returns the live map, not a copy, so edits made through it change this request's units and
	 * what convertOrderUnitsToString returns.
	 */
	public Map<UnitID, Unit> getOrderUnits() {
		return orderUnits;
	}
	/**
	 * The given map is used directly; passing null makes insertOrderUnit and removeNewOrderUnit
	 * throw, while convertOrderUnitsToString returns null.
	 */
	public void setOrderUnits(Map<UnitID, Unit> orderUnits) {
		this.orderUnits = orderUnits;
	}
	/**
	 * Joins each key's serial number with semicolons in the map's iteration order, which for a
	 * HashMap does not follow insertion order. For serials A1, B2 and C3, the first one reached
	 * starts the text and the others are appended, giving for example A1;B2;C3; a single key gives
	 * just A1. A null or empty map returns null, not an empty string.
	 */
	public String convertOrderUnitsToString() {
		String returnValue = null;
		if (orderUnits != null && !orderUnits.isEmpty()){
			Iterator<UnitID> ids = orderUnits.keySet().iterator();
			while(ids.hasNext()){
				UnitID unitID = ids.next();
				// A null returnValue marks the first item, so the list starts without a leading
				// semicolon.
				if (returnValue == null){
					returnValue = unitID.getSerialNumber();
				}
				else
				{
					returnValue = returnValue + ";" + unitID.getSerialNumber();
				}
			}
		}
		return returnValue;
	}

	public String getAliasPartNumber() {
		return aliasPartNumber;
	}

	public void setAliasPartNumber(String aliasPartNumber) {
		this.aliasPartNumber = aliasPartNumber;
	}

	public String getAliasPartChange() {
		return aliasPartChange;
	}

	public void setAliasPartChange(String aliasPartChange) {
		this.aliasPartChange = aliasPartChange;
	}

	public String getErpOrderType() {
		return erpOrderType;
	}

	public void setErpOrderType(String erpOrderType) {
		this.erpOrderType = erpOrderType;
	}

	public String getErpRoutingId() {
		return erpRoutingId;
	}

	public void setErpRoutingId(String erpRoutingId) {
		this.erpRoutingId = erpRoutingId;
	}

	public String getEndUnitNo() {
		return endUnitNo;
	}

	public void setEndUnitNo(String endUnitNo) {
		this.endUnitNo = endUnitNo;
	}

	public Date getEffectiveStartDate() {
		return effectiveStartDate;
	}

	public void setEffectiveStartDate(Date effectiveStartDate) {
		this.effectiveStartDate = effectiveStartDate;
	}

	/**
	 * Returns null in three cases the caller cannot tell apart: no user field has ever been set,
	 * no entry exists for the name, or the entry holds null. Because HashMap allows a null key, a
	 * null name is looked up like any other.
	 */
	public Object getUserField( final String fieldName )
    {
    	if ( userFields == null ) return null;
    	
    	return userFields.get( fieldName );
     }

    /**
     * Creates the map on the first call, then stores the value under the name. Any existing entry
     * for that name is removed first, so exactly one entry holding the new value remains. Storing
     * null keeps the name as a key with a null value, which getUserField reports the same way as
     * an unset name.
     */
    public void setUserField( final String fieldName, final Object field )
    {
    	if ( userFields != null )
    	{
    		if ( userFields.containsKey( fieldName ) )
    			userFields.remove( fieldName );
    	}
    	else
    		userFields = new HashMap<String, Object>();
    	
    	userFields.put( fieldName, field );
    }

}
