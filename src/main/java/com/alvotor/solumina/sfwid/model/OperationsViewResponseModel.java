/*
 * Holds one operation row for a work-order view: it extends WorkOrderViewResponseModel with
 * inspection, item, revised and actual date, and flag fields, and flattens instances into maps
 * keyed by upper-case column names. toMap reads this class's fields and several inherited ones
 * directly, and toListOfMap calls it once per element. When serialized by Jackson, null properties
 * are dropped and the rest are written in alphabetical order. The @Size limits on the string
 * fields apply only when a bean validator checks the object; the setters store whatever they are
 * given.
 */
package com.alvotor.solumina.sfwid.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.Size;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;

/**
 * NON_NULL applies to JSON output only, so a null field vanishes from JSON but still appears as a
 * null value in the map built by toMap.
 */
@JsonInclude(value=JsonInclude.Include.NON_NULL)
@JsonPropertyOrder( alphabetic=true )
public class OperationsViewResponseModel extends WorkOrderViewResponseModel {
	/**
	 * Builds a map whose iteration order is the order of the put calls below, so consumers that
	 * walk the entries see IMAGE first and OPERATION_OVERLAP_FLAG last. A null model gives an
	 * empty map, never null. The inherited values progress, completeOperQty, serialFlag, lotFlag,
	 * action, assignedToUserid and assignmentStatus are not put in the map.
	 */
	public static Map<String, Object> toMap(OperationsViewResponseModel model) {
		// ListOrderedMap from commons-collections is a raw type, so the assignment to a generic
		// Map is unchecked; a plain HashMap here would lose the column order.
		Map<String, Object> 	orderedMap = new ListOrderedMap();
		if (model != null) {
			// IMAGE is derived rather than copied: inspOrderId null or "" gives "", and any other
			// value, for example "X1", gives "InspectionBlock".
			orderedMap.put("IMAGE", ((StringUtils.isEmpty(model.inspOrderId)) ? "" : "InspectionBlock"));	
			// Values are stored as the same objects the model holds, so Date and BigDecimal
			// entries are shared with the model, not copied.
			orderedMap.put("INSP_ORDER_ID",		model.inspOrderId);
			orderedMap.put("ORDER_ID",			model.orderId);
			orderedMap.put("ORDER_NO",			model.orderNo);
			orderedMap.put("ORDER_TYPE",		model.orderType);
			orderedMap.put("PART_NO",			model.partNo);
			orderedMap.put("PART_CHG",			model.partChg);
			orderedMap.put("ITEM_TYPE",			model.itemType);
			orderedMap.put("ITEM_SUBTYPE",		model.itemSubType);
			orderedMap.put("PROGRAM",			model.program);
			orderedMap.put("ORDER_STATUS",		model.orderStatus);
			orderedMap.put("ORDER_HOLD_STATUS", model.orderHoldStatus);
			orderedMap.put("ASGND_WORK_LOC",	model.asgndWorkLoc);
			orderedMap.put("ORDER_QTY",			model.orderQty);
			orderedMap.put("ORIG_ORDER_ID",		model.origOrderId);
			orderedMap.put("ORDER_CONTROL_TYPE",model.orderControlType);
			// The keys from here on describe the operation; the keys above describe its order.
			orderedMap.put("OPER_KEY",				model.operKey);
			orderedMap.put("OPER_NO",				model.operNo);
			orderedMap.put("OPER_STATUS",			model.operStatus);
			orderedMap.put("OPER_HOLD_STATUS",		model.operHoldStatus);
			orderedMap.put("MOVE_PENDING_FLAG",		model.movePendingFlag);
			orderedMap.put("ASGND_WORK_DEPT",		model.asgndWorkDept);
			orderedMap.put("ASGND_WORK_CENTER",		model.asgndWorkCenter);
			orderedMap.put("SCHED_START_DATE",		model.schedStartDate);
			orderedMap.put("SCHED_END_DATE",		model.schedEndDate);
			orderedMap.put("REVISED_START_DATE", 	model.revisedStartDate);
			orderedMap.put("REVISED_END_DATE",		model.revisedEndDate);
			orderedMap.put("ACTUAL_START_DATE", 	model.actualStartDate);
			orderedMap.put("ACTUAL_END_DATE",		model.actualEndDate);
			orderedMap.put("OPER_TITLE",			model.operTitle);
			orderedMap.put("OPER_OPT_FLAG",			model.operOptFlag);
			orderedMap.put("SIGNOFF_ALL_NON_ATTENDANCE",		model.signoffAllNonAttendance);
			orderedMap.put("SECURITY_GROUP",		model.securityGroup);
			orderedMap.put("PERCENT_COMPLETE",		model.percentComplete);
			orderedMap.put("SPLIT_FROM_ORDER_ID",	model.splitFromOrderId);
			orderedMap.put("END_UNIT_NO",			model.endUnitNo);
			orderedMap.put("END_UNIT_TYPE",			model.endUnitType);
			orderedMap.put("OPERATION_OVERLAP_FLAG",model.operationOverlapFlag);
		}
		// Callers can iterate the result without a null check, because even a null model yields an
		// empty map.
		return orderedMap;
	}
	
	/**
	 * An empty or null list yields a single map built from an empty model.
	 */
	public static List<Map<String, Object>> toListOfMap(List<OperationsViewResponseModel> models) {
		// The result always has at least one element.
		List<Map<String, Object>> returnList = new ArrayList<>();
		if (models == null || models.isEmpty())
		{
			// A fresh model has null in every field declared in this class, so this placeholder
			// map has IMAGE "" and null for those keys; the inherited values depend on the
			// parent's defaults.
			returnList.add(toMap(new OperationsViewResponseModel()));
			return returnList;
		}
		
		// Maps keep the input order, one per element, and a null element becomes an empty map
		// because toMap checks for null.
		models.forEach(model -> {
			returnList.add(toMap(model));
		});
		
		return returnList;
	}
	
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 2941878772076464894L;		
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String 		inspOrderId;
	@Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")										
	private String 		itemType;
	@Size(max = 80, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")										
	private String 		itemSubType;
	@Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")										
	private String 		program;
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")										
	private String 		origOrderId;
	/**
	 * orderControlType has no length limit, unlike the neighbouring strings.
	 */
	private String 		orderControlType;
	/**
	 * Boolean wrappers let a flag be unset (null), which NON_NULL then omits from JSON, while
	 * toMap still writes a null value.
	 */
	private Boolean 	movePendingFlag;
	private Date 		revisedStartDate;
	private Date 		revisedEndDate;
	private Date 		actualStartDate;
	private Date 		actualEndDate;
	@Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")										
	private String 		operTitle;
	private Boolean 	operOptFlag;
	private Boolean 	signoffAllNonAttendance;
	/**
	 * securityGroup allows up to 4000 characters, far more than any other field here.
	 */
	@Size(max = 4000, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")										
	private String 		securityGroup;
	/**
	 * percentComplete is a nullable Integer and is the value toMap exports as PERCENT_COMPLETE;
	 * the inherited int progress is not exported.
	 */
	private Integer 	percentComplete;
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")										
	private String 		splitFromOrderId;
	@Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")										
	private String 		endUnitNo;
	@Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")										
	private String 		endUnitType;
	private Boolean		operationOverlapFlag;
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getOrderId()
	 */
	@Override
	public String getOrderId() {
		// Each overridden accessor in this class returns or assigns the inherited field directly,
		// with no checks, defaults or conversion.
		return orderId;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getOperKey()
	 */
	@Override
	public BigDecimal getOperKey() {
		return operKey;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getOrderNo()
	 */
	@Override
	public String getOrderNo() {
		return orderNo;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getOrderType()
	 */
	@Override
	public String getOrderType() {
		return orderType;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getOrderStatus()
	 */
	@Override
	public String getOrderStatus() {
		return orderStatus;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getOrderHoldStatus()
	 */
	@Override
	public String getOrderHoldStatus() {
		return orderHoldStatus;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getOperNo()
	 */
	@Override
	public String getOperNo() {
		return operNo;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getOperStatus()
	 */
	@Override
	public String getOperStatus() {
		return operStatus;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getOperHoldStatus()
	 */
	@Override
	public String getOperHoldStatus() {
		return operHoldStatus;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getAsgndWorkLoc()
	 */
	@Override
	public String getAsgndWorkLoc() {
		return asgndWorkLoc;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getAsgndWorkDept()
	 */
	@Override
	public String getAsgndWorkDept() {
		return asgndWorkDept;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getAsgndWorkCenter()
	 */
	@Override
	public String getAsgndWorkCenter() {
		return asgndWorkCenter;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getSchedStartDate()
	 */
	@Override
	public Date getSchedStartDate() {
		// The Date is returned by reference, so a caller that mutates it changes this model's
		// value.
		return schedStartDate;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getSchedEndDate()
	 */
	@Override
	public Date getSchedEndDate() {
		return schedEndDate;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getAssignedToUserid()
	 */
	@Override
	public String getAssignedToUserid() {
		return assignedToUserid;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getAssignmentStatus()
	 */
	@Override
	public String getAssignmentStatus() {
		return assignmentStatus;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getAction()
	 */
	@Override
	public String getAction() {
		return action;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getPartNo()
	 */
	@Override
	public String getPartNo() {
		return partNo;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getPartChg()
	 */
	@Override
	public String getPartChg() {
		return partChg;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getOrderQty()
	 */
	@Override
	public BigDecimal getOrderQty() {
		return orderQty;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getProgress()
	 */
	@Override
	public int getProgress() {
		// progress is a primitive int, so it is never null and is always written to JSON by
		// Jackson, as 0 when never set.
		return progress;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getCompleteOperQty()
	 */
	@Override
	public int getCompleteOperQty() {
		// Like progress, completeOperQty is a primitive int, so NON_NULL never drops it from JSON.
		return completeOperQty;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getSerialFlag()
	 */
	@Override
	public Boolean getSerialFlag() {
		return serialFlag;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getLotFlag()
	 */
	@Override
	public Boolean getLotFlag() {
		return lotFlag;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setOrderId(java.lang.String)
	 */
	@Override
	public void setOrderId(String orderId) {
		// No length check runs here; an order id over any limit is only caught if a validator is
		// run on the object later.
		this.orderId = orderId;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setOperKey(java.math.BigDecimal)
	 */
	@Override
	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setOrderNo(java.lang.String)
	 */
	@Override
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setOrderType(java.lang.String)
	 */
	@Override
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setOrderStatus(java.lang.String)
	 */
	@Override
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setOrderHoldStatus(java.lang.String)
	 */
	@Override
	public void setOrderHoldStatus(String orderHoldStatus) {
		this.orderHoldStatus = orderHoldStatus;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setOperNo(java.lang.String)
	 */
	@Override
	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setOperStatus(java.lang.String)
	 */
	@Override
	public void setOperStatus(String operStatus) {
		this.operStatus = operStatus;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setOperHoldStatus(java.lang.String)
	 */
	@Override
	public void setOperHoldStatus(String operHoldStatus) {
		this.operHoldStatus = operHoldStatus;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setAsgndWorkLoc(java.lang.String)
	 */
	@Override
	public void setAsgndWorkLoc(String asgndWorkLoc) {
		this.asgndWorkLoc = asgndWorkLoc;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setAsgndWorkDept(java.lang.String)
	 */
	@Override
	public void setAsgndWorkDept(String asgndWorkDept) {
		this.asgndWorkDept = asgndWorkDept;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setAsgndWorkCenter(java.lang.String)
	 */
	@Override
	public void setAsgndWorkCenter(String asgndWorkCenter) {
		this.asgndWorkCenter = asgndWorkCenter;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setSchedStartDate(java.util.Date)
	 */
	@Override
	public void setSchedStartDate(Date schedStartDate) {
		// The caller's Date object is kept, not copied, so later changes to it show up in this
		// model and in maps built from it.
		this.schedStartDate = schedStartDate;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setSchedEndDate(java.util.Date)
	 */
	@Override
	public void setSchedEndDate(Date schedEndDate) {
		this.schedEndDate = schedEndDate;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setAssignedToUserid(java.lang.String)
	 */
	@Override
	public void setAssignedToUserid(String assignedToUserid) {
		this.assignedToUserid = assignedToUserid;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setAssignmentStatus(java.lang.String)
	 */
	@Override
	public void setAssignmentStatus(String assignmentStatus) {
		this.assignmentStatus = assignmentStatus;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setAction(java.lang.String)
	 */
	@Override
	public void setAction(String action) {
		this.action = action;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setPartNo(java.lang.String)
	 */
	@Override
	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setPartChg(java.lang.String)
	 */
	@Override
	public void setPartChg(String partChg) {
		this.partChg = partChg;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setOrderQty(java.math.BigDecimal)
	 */
	@Override
	public void setOrderQty(BigDecimal orderQty) {
		this.orderQty = orderQty;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setProgress(int)
	 */
	@Override
	public void setProgress(int progress) {
		// Accepts any int, including negatives; no range is enforced.
		this.progress = progress;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setCompleteOperQty(int)
	 */
	@Override
	public void setCompleteOperQty(int completeOperQty) {
		this.completeOperQty = completeOperQty;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setSerialFlag(java.lang.Boolean)
	 */
	@Override
	public void setSerialFlag(Boolean serialFlag) {
		this.serialFlag = serialFlag;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setLotFlag(java.lang.Boolean)
	 */
	@Override
	public void setLotFlag(Boolean lotFlag) {
		this.lotFlag = lotFlag;
	}
	/**
	 * @return the inspOrderId
	 */
	public String getInspOrderId() {
		// This value decides the IMAGE entry in toMap, as well as the INSP_ORDER_ID entry.
		return inspOrderId;
	}
	/**
	 * @param inspOrderId the inspOrderId to set
	 */
	public void setInspOrderId(String inspOrderId) {
		// Setting a non-empty id switches IMAGE from "" to "InspectionBlock" in later toMap calls;
		// setting "" or null switches it back.
		this.inspOrderId = inspOrderId;
	}
	/**
	 * @return the itemType
	 */
	public String getItemType() {
		return itemType;
	}
	/**
	 * @param itemType the itemType to set
	 */
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}
	/**
	 * @return the itemSubType
	 */
	public String getItemSubType() {
		return itemSubType;
	}
	/**
	 * @param itemSubtype the itemSubType to set
	 */
	public void setItemSubType(String itemSubtype) {
		// Stores the value in itemSubType, which toMap exports under ITEM_SUBTYPE and which is
		// limited to 80 characters when validated.
		this.itemSubType = itemSubtype;
	}
	/**
	 * @return the program
	 */
	public String getProgram() {
		return program;
	}
	/**
	 * @param program the program to set
	 */
	public void setProgram(String program) {
		this.program = program;
	}
	/**
	 * @return the origOrderId
	 */
	public String getOrigOrderId() {
		return origOrderId;
	}
	/**
	 * @param origOrderId the origOrderId to set
	 */
	public void setOrigOrderId(String origOrderId) {
		// origOrderId is exported as ORIG_ORDER_ID and shares the 40-character limit used by the
		// other order id fields.
		this.origOrderId = origOrderId;
	}
	/**
	 * @return the orderControlType
	 */
	public String getOrderControlType() {
		return orderControlType;
	}
	/**
	 * @param orderControlType the orderControlType to set
	 */
	public void setOrderControlType(String orderControlType) {
		this.orderControlType = orderControlType;
	}
	/**
	 * @return the movePendingFlag
	 */
	public Boolean getMovePendingFlag() {
		return movePendingFlag;
	}
	/**
	 * @param movePendingFlag the movePendingFlag to set
	 */
	public void setMovePendingFlag(Boolean movePendingFlag) {
		// A null flag stays null here and in the map; it is not turned into false.
		this.movePendingFlag = movePendingFlag;
	}
	/**
	 * @return the revisedStartDate
	 */
	public Date getRevisedStartDate() {
		return revisedStartDate;
	}
	/**
	 * @param revisedStartDate the revisedStartDate to set
	 */
	public void setRevisedStartDate(Date revisedStartDate) {
		// Like the other Date setters, this keeps a reference to the caller's object.
		this.revisedStartDate = revisedStartDate;
	}
	/**
	 * @return the revisedEndDate
	 */
	public Date getRevisedEndDate() {
		return revisedEndDate;
	}
	/**
	 * @param revisedEndDate the revisedEndDate to set
	 */
	public void setRevisedEndDate(Date revisedEndDate) {
		this.revisedEndDate = revisedEndDate;
	}
	/**
	 * @return the actualStartDate
	 */
	public Date getActualStartDate() {
		return actualStartDate;
	}
	/**
	 * @param actualStartDate the actualStartDate to set
	 */
	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}
	/**
	 * @return the actualEndDate
	 */
	public Date getActualEndDate() {
		return actualEndDate;
	}
	/**
	 * @param actualEndDate the actualEndDate to set
	 */
	public void setActualEndDate(Date actualEndDate) {
		this.actualEndDate = actualEndDate;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#getOperTitle()
	 */
	@Override
	public String getOperTitle() {
		// Returns the operTitle field declared in this class, which carries the 255-character
		// limit and is what toMap exports as OPER_TITLE.
		return operTitle;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel#setOperTitle(java.lang.String)
	 */
	@Override
	public void setOperTitle(String operTitle) {
		// No trimming or length check happens on assignment.
		this.operTitle = operTitle;
	}
	/**
	 * @return the operOptFlag
	 */
	public Boolean getOperOptFlag() {
		return operOptFlag;
	}
	/**
	 * @param operOptFlag the operOptFlag to set
	 */
	public void setOperOptFlag(Boolean operOptFlag) {
		// operOptFlag is exported as OPER_OPT_FLAG and may be null.
		this.operOptFlag = operOptFlag;
	}
	
	/**
	 * @return the signoffAllNonAttendance
	 */
	public Boolean getSignoffAllNonAttendance() {
		return signoffAllNonAttendance;
	}
	/**
	 * @param signoffAllNonAttendance the signoffAllNonAttendance to set
	 */
 	public void setSignoffAllNonAttendance(Boolean signoffAllNonAttendance) {
		// Exported by toMap under SIGNOFF_ALL_NON_ATTENDANCE, the longest key in the map.
		this.signoffAllNonAttendance = signoffAllNonAttendance;
	}
	/**
	 * @return the securityGroup
	 */
	public String getSecurityGroup() {
		return securityGroup;
	}
	/**
	 * @param securityGroup the securityGroup to set
	 */
	public void setSecurityGroup(String securityGroup) {
		// No format is checked here; only the 4000-character limit applies, and only under
		// validation.
		this.securityGroup = securityGroup;
	}
	/**
	 * @return the percentComplete
	 */
	public Integer getPercentComplete() {
		return percentComplete;
	}
	/**
	 * @param percentComplete the percentComplete to set
	 */
	public void setPercentComplete(Integer percentComplete) {
		// Any Integer is accepted, including null or values outside 0 to 100, since nothing here
		// checks the range.
		this.percentComplete = percentComplete;
	}
	/**
	 * @return the splitFromOrderId
	 */
	public String getSplitFromOrderId() {
		return splitFromOrderId;
	}
	/**
	 * @param splitFromOrderId the splitFromOrderId to set
	 */
	public void setSplitFromOrderId(String splitFromOrderId) {
		// Exported as SPLIT_FROM_ORDER_ID and limited to 40 characters when validated.
		this.splitFromOrderId = splitFromOrderId;
	}
	/**
	 * @return the endUnitNo
	 */
	public String getEndUnitNo() {
		return endUnitNo;
	}
	/**
	 * @param endUnitNo the endUnitNo to set
	 */
	public void setEndUnitNo(String endUnitNo) {
		// endUnitNo and endUnitType are each limited to 30 characters and are exported as
		// END_UNIT_NO and END_UNIT_TYPE.
		this.endUnitNo = endUnitNo;
	}
	/**
	 * @return the endUnitType
	 */
	public String getEndUnitType() {
		return endUnitType;
	}
	/**
	 * @param endUnitType the endUnitType to set
	 */
	public void setEndUnitType(String endUnitType) {
		this.endUnitType = endUnitType;
	}
	/**
	 * @return the operationOverlapFlag
	 */
	public Boolean getOperationOverlapFlag() {
		return operationOverlapFlag;
	}
	/**
	 * @param operationOverlapFlag the operationOverlapFlag to set
	 */
	public void setOperationOverlapFlag(Boolean operationOverlapFlag) {
		// This flag is the last entry put into the map by toMap, under OPERATION_OVERLAP_FLAG.
		this.operationOverlapFlag = operationOverlapFlag;
	}


}
