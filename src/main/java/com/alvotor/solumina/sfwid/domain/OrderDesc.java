/*
 * Holds one work order's header in memory. It carries scalar header fields, numbered user-defined
 * plan and order slots, links to reference records and to related orders, and sets of dependent
 * records. Besides plain get/set pairs, a second vocabulary of get…/change… methods reads and
 * writes the same fields. Values such as model, unit of measure, program, project, plan id,
 * revision and version are derived on demand from linked records and come back null when the link
 * is absent. Units sit in a map keyed by UnitID and unit statuses in a list, both searched
 * linearly by serial number, with misses reported through the message service. Operations live in
 * the operDescs set, which the add, remove and lookup methods share and recreate when it is null.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.execution.order.OrderID;
import com.alvotor.solumina.execution.order.OrderKey;
import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.UnitStatus;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.impl.WorkOrderOperationImpl;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.ConditionDef;
import com.alvotor.solumina.sffnd.domain.CustIdDef;
import com.alvotor.solumina.sffnd.domain.Language;
import com.alvotor.solumina.sffnd.domain.ModelDef;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.ProjectDef;
import com.alvotor.solumina.sffnd.domain.UidEntry;
import com.alvotor.solumina.sffnd.domain.UnitTypeDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.ItemTypeDef;
import com.alvotor.solumina.sfpl.domain.ItemTypeDefId;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.sfpl.domain.PlanRev;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.project.Project;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Many fields can be reached under two or three method names (setX, changeX, getX and an alias
 * getter), so any search for code that writes a field must cover every spelling. No method here is
 * synchronized. The collection getters return the backing set, map or list itself, so a caller
 * that modifies a returned collection modifies this order directly.
 */
@SuppressWarnings("unchecked")
public class OrderDesc implements Serializable, WorkOrder {

	/**
	 * Java serialization compares this number with the one recorded in a stream, so changing it
	 * makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Primary identifier kept as a plain string. getOrderID and getOrderKey wrap it in value types
	 * and setOrderKey unwraps one back into it. existsInDataBase does not look at it at all; it
	 * checks timeStamp instead.
	 */
	private String orderId;
	/**
	 * supercedesOrder and supercededOrder are two separate fields with near-identical names, each
	 * with its own accessors. origOrder, splitFromOrder and parentOrder are likewise independent
	 * references. No method here keeps any of these links consistent with the others or with the
	 * related order's own fields.
	 */
	private OrderDesc supercedesOrder;
	private OrderDesc origOrder;
	private OrderDesc splitFromOrder;
	private CustIdDef custIdDef;
	/**
	 * Declared as the Project interface type. changeProject stores a ProjectDef in it, so
	 * getProjectDef returns whichever Project implementation was assigned last.
	 */
	private Project projectDef;
	private UomDef uomDef;
	private AlterationDesc alterationDesc;
	private ProgramDef programDef;
	private OrderDesc parentOrder;
	/**
	 * Read by getAsgndWorkLoc, which wraps its location code. changeAsgndWorkLoc replaces the
	 * object rather than editing it.
	 */
	private WorkLocDef workLocDef;
	/**
	 * Source of getItemId, which returns null when no item record is linked.
	 */
	private ItemDescMasterAll item;
	private ModelDef modelDef;
	private ItemTypeDef itemTypeDef;
	private ConditionDef conditionDef;
	private OrderDesc supercededOrder;
	/**
	 * Source of getPlanId, getPlanRevision, getPlanVersion and getPlanAlterations, all of which
	 * read fields of this record's composite id.
	 */
	private PlanRev planRev;
	private UnitTypeDef unitTypeDef;
	private UidEntry uidEntry;
	private MfgBomRev mfgBomRev;
	/**
	 * Human-facing order number, distinct from orderId. getParentOrderID on a child order returns
	 * the parent's value of this field.
	 */
	private String orderNo;
	private String docType;
	private String orderType;
	private String updtUserid;
	/**
	 * Doubles as the persistence marker: existsInDataBase reports true exactly when this is
	 * non-null, and getUpdateTimestamp returns it under a second name.
	 */
	private Date timeStamp;
	private String lastAction;
	/**
	 * Quantity totals kept as BigDecimal. No method in this class derives one from another or from
	 * orderQty, so each must be set explicitly by the caller.
	 */
	private BigDecimal orderScrapQty;
	private BigDecimal orderCompleteQty;
	private BigDecimal orderStopQty;
	private Boolean needsReviewFlag;
	private BigDecimal altCount;
	private BigDecimal planUpdtNo;
	private String orderStatus;
	private String orderHoldStatus;
	private BigDecimal orderQty;
	private String schedPriority;
	private String initialStores;
	private String finalStores;
	private String contractNo;
	/**
	 * Boolean header flag, separate from the primitive isSplitParentWorkOrder field further down.
	 * Setting one does not change the other.
	 */
	private Boolean splitFlag;
	/**
	 * Nullable flags. isSerial and isLot read null as false, while getSerialFlag and getLotFlag
	 * return the raw value, null included.
	 */
	private Boolean serialFlag;
	private Boolean lotFlag;
	private Date schedStartDate;
	private Date schedEndDate;
	private Date revisedStartDate;
	private Date revisedEndDate;
	private Date actualStartDate;
	private Date actualEndDate;
	private String unitNo;
	private String customerOrderNo;
	private String planType;
	private String alterType;
	private String statusChgNotes;
	private String partNo;
	private String partChg;
	private String bomNo;
	private String mfgBomChg;
	private String planTitle;
	private String altStatus;
	private String engPartNo;
	private String engPartChg;
	private String engGroup;
	private String mfgIndexNo;
	private String plgGroup;
	private String statusChgReason;
	/**
	 * User-defined plan text slots 1 to 8, later followed by 9 to 15. For each slot N,
	 * getUcfPlanVchN, getPlanVchN, setUcfPlanVchN and changePlanVchN all touch this one field.
	 */
	private String ucfPlanVch1;
	private String ucfPlanVch2;
	private String ucfPlanVch3;
	private String ucfPlanVch4;
	private String ucfPlanVch5;
	private String ucfPlanVch6;
	private String ucfPlanVch7;
	private String ucfPlanVch8;
	/**
	 * Plan flags 1 and 2 are also readable through getPlanFlag1 and getPlanFlag2 and writable
	 * through changePlanFlag1 and changePlanFlag2.
	 */
	private Character ucfPlanFlag1;
	private Character ucfPlanFlag2;
	/**
	 * User-defined order text slots. getOrderVchN (slots 1 to 5), getOrderVarCharN and
	 * changeOrderVchN read and write the same fields as getUcfOrderVchN and setUcfOrderVchN.
	 */
	private String ucfOrderVch1;
	private String ucfOrderVch2;
	private String ucfOrderVch3;
	private String ucfOrderVch4;
	private String ucfOrderVch5;
	/**
	 * Order numeric slots. getOrderNumN and changeOrderNumN are alias accessors for these same
	 * fields.
	 */
	private BigDecimal ucfOrderNum1;
	private BigDecimal ucfOrderNum2;
	private Character ucfOrderFlag1;
	private Character alterLocked;
	private Boolean operSeqFlag;
	private BigDecimal ucfPlanNum1;
	private BigDecimal ucfPlanNum2;
	private Boolean unscrapFlag;
	private Boolean ltaSendFlag;
	private String lastOrderHdrChgAltId;
	private String ucfPlanVch9;
	private String ucfPlanVch10;
	private String ucfPlanVch11;
	private String ucfPlanVch12;
	private String ucfPlanVch13;
	private String ucfPlanVch14;
	private String ucfPlanVch15;
	private BigDecimal ucfPlanNum3;
	private BigDecimal ucfPlanNum4;
	private BigDecimal ucfPlanNum5;
	private Date ucfPlanDate1;
	private Date ucfPlanDate2;
	private Date ucfPlanDate3;
	private Date ucfPlanDate4;
	private Date ucfPlanDate5;
	private Character ucfPlanFlag3;
	private Character ucfPlanFlag4;
	private Character ucfPlanFlag5;
	/**
	 * Longer plan text slots. changePlanVch255_1 to _3 write ucfPlanVch2551 to 2553, and
	 * changePlanVch4000_1 and _2 write ucfPlanVch40001 and 40002; the matching getPlanVch…_N
	 * methods read them back.
	 */
	private String ucfPlanVch2551;
	private String ucfPlanVch2552;
	private String ucfPlanVch2553;
	private String ucfPlanVch40001;
	private String ucfPlanVch40002;
	private String ucfOrderVch6;
	private String ucfOrderVch7;
	private String ucfOrderVch8;
	private String ucfOrderVch9;
	private String ucfOrderVch10;
	private String ucfOrderVch11;
	private String ucfOrderVch12;
	private String ucfOrderVch13;
	private String ucfOrderVch14;
	private String ucfOrderVch15;
	private BigDecimal ucfOrderNum3;
	private BigDecimal ucfOrderNum4;
	private BigDecimal ucfOrderNum5;
	/**
	 * Order date slots. getOrderDateN and changeOrderDateN use these fields directly, with no copy
	 * of the Date object made in either direction.
	 */
	private Date ucfOrderDate1;
	private Date ucfOrderDate2;
	private Date ucfOrderDate3;
	private Date ucfOrderDate4;
	private Date ucfOrderDate5;
	private Character ucfOrderFlag2;
	private Character ucfOrderFlag3;
	private Character ucfOrderFlag4;
	private Character ucfOrderFlag5;
	/**
	 * Longer order text slots. The OrderLongVarChar1 to 5 accessors map, in order, onto
	 * ucfOrderVch2551, 2552, 2553, 40001 and 40002.
	 */
	private String ucfOrderVch2551;
	private String ucfOrderVch2552;
	private String ucfOrderVch2553;
	private String ucfOrderVch40001;
	private String ucfOrderVch40002;
	/**
	 * Boolean lock flag, stored independently of the Character alterLocked field declared earlier.
	 */
	private Boolean orderLocked;
	/**
	 * The PLM number is written by setExternalPlmNo and changeExternalPlmNumber. The ERP number is
	 * written by setExternalErpNo, changeExternalErpNumber and changeOrderExternalErpNo.
	 * getExternalPlmNumber and getExternalErpNumber read the same two fields.
	 */
	private String externalPlmNo;
	private String externalErpNo;
	/**
	 * Starts as 'N' rather than null, so a freshly built order reports 'N' until a setter changes
	 * it. setUidItemFlag accepts null and will replace the default.
	 */
	private Character uidItemFlag = 'N';
	private String securityGroup;
	/**
	 * Same field used by getPlanNumber and changePlanNumber.
	 */
	private String planNo;
	private String displaySequence;
	private String workFlow;
	private String inventoryStockLoc;
	private String accountLabor;
	private String accountMaterial;
	private String discrepancyId;	
	/**
	 * Typed as Number, so any numeric wrapper can be stored, and no conversion happens on the way
	 * in or out.
	 */
	private Number discrepancyLineNumber;
	private String orderIssueStatus;
	private String instructionsType;
	/**
	 * Starts as Boolean.FALSE rather than null. The setter accepts null and stores it unchanged.
	 */
	private Boolean operationOverlapFlag = Boolean.FALSE;
	private String deltaOrderActionCode;
	/**
	 * aliasPartNo/aliasPartChg and aliasPartNumber/aliasPartChange are four separate fields, each
	 * with its own accessors. Writing one pair leaves the other pair untouched.
	 */
	private String aliasPartNo;
	private String aliasPartChg;
	private String inspOrderId;
	private String bomId;
	private String commodityJurisdiction;
	private String commodityClassification;
	private Language language;
	private Date effectiveStartDate;
	
	/**
	 * Related-record sets start empty rather than null, so their getters return a usable set until
	 * a setter passes in null or another collection. The raw Set type means element types are only
	 * checked where code casts an element.
	 */
	private Set lotDescs = new HashSet(0);
	private Set orderRevControls = new HashSet(0);
	private Set alterationTasks = new HashSet(0);
	/**
	 * getNotes reads the first element this set's iterator yields, and addOrderNote adds straight
	 * into it.
	 */
	private Set<com.alvotor.solumina.execution.order.OrderNotes> orderNotes = new HashSet(0);
	private Set childrenOrders = new HashSet(0);
	private Set orderOwpXrefs = new HashSet(0);
	private Set orderNotifications = new HashSet(0);
	private Set orderNodes = new HashSet(0);
	private Set orderLinks = new HashSet(0);
	private Set<Holds> holds = new HashSet(0);
	private Set orderRevs = new HashSet(0);
	private Set orderTexts = new HashSet(0);
	/**
	 * Shared by getAllOperations, both getOperation overloads, addWorkOrderOperation and
	 * removeOperation. The lookups cast every element to Operation, so only Operation objects may
	 * be placed here.
	 */
	private Set operDescs = new HashSet(0);
	private Set sfwidOrderSubjects = new HashSet(0);
	private Set orderItemAltXrefs = new HashSet(0);
	private Set<OrderConfig> orderConfigurations = new HashSet(0);
	/**
	 * Created only on the first setUserField call. getUserField therefore treats a null map the
	 * same as a missing key.
	 */
	private Map<String, Object> userFields;
	/**
	 * Every reader in this class casts the keys to UnitID, so any map passed to setOrderUnits must
	 * be keyed that way. HashMap iteration order is unspecified, which makes "first" in getLotNo
	 * arbitrary once there are several units.
	 */
	private Map orderUnits = new HashMap();
	/**
	 * Kept as a list, so duplicates are allowed and order of insertion is kept. getUnitStatus
	 * returns the earliest matching entry.
	 */
	private List orderUnitStatuses = new ArrayList();
	/**
	 * Primitive, so it defaults to false. It is changed only through setSplitParentWorkOrder.
	 */
	private boolean isSplitParentWorkOrder;
	/**
	 * Written by setParentOrderID. getParentOrderID does not read it; it derives its value from
	 * parentOrder instead.
	 */
	private String parentOrderID;
	private List modifiedProperties = new ArrayList();
	private String aliasPartNumber;
	private String aliasPartChange;
	
	/** default message service */
	private IMessage message = SoluminaServiceLocator.locateService(IMessage.class);
	
	// Constructors

	/** default constructor */
	public OrderDesc() {
	}

	/** minimal constructor */
	public OrderDesc(String orderId, String orderNo, String updtUserid,
			Date timeStamp, BigDecimal orderScrapQty,
			BigDecimal orderCompleteQty, BigDecimal orderStopQty) {
		// Sets only the identity, audit and quantity fields; every other field keeps its declared
		// default, such as empty sets and uidItemFlag 'N'. Passing a non-null timeStamp here makes
		// existsInDataBase return true for the new object.
		this.orderId = orderId;
		this.orderNo = orderNo;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.orderScrapQty = orderScrapQty;
		this.orderCompleteQty = orderCompleteQty;
		this.orderStopQty = orderStopQty;
	}

	public OrderID getOrderID() {
		// Wraps orderId even when it is null. getOrderKey differs here and returns null in that
		// case.
		return new OrderID(this.orderId);
	}

	// Property accessors

	public void setOrderId(String orderId) {
		// Same field that setOrderKey writes, so whichever of the two is called last wins.
		this.orderId = orderId;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public OrderDesc getSupercedesOrder() {
		return this.supercedesOrder;
	}

	public void setSupercedesOrder(OrderDesc orderDescBySupercedesOrder) {
		this.supercedesOrder = orderDescBySupercedesOrder;
	}

	public OrderDesc getOrigOrder() {
		return this.origOrder;
	}

	public void setOrigOrder(OrderDesc orderDescByOrigOrderId) {
		this.origOrder = orderDescByOrigOrderId;
	}
	
	public OrderDesc getSplitFromOrder() {
		return splitFromOrder;
	}

	public void setSplitFromOrder( OrderDesc splitFromOrder) {
		this.splitFromOrder = splitFromOrder;
	}
	
	public CustIdDef getCustIdDef() {
		return this.custIdDef;
	}

	public void setCustIdDef(CustIdDef custIdDef) {
		this.custIdDef = custIdDef;
	}

	/**
	 * Returns the Project interface view. After changeProject the object is a ProjectDef, but
	 * callers should not rely on the concrete type.
	 */
	public Project getProjectDef() {
		return this.projectDef;
	}

	public void setProjectDef(Project projectDef) {
		this.projectDef = projectDef;
	}

	public UomDef getUomDef() {
		return this.uomDef;
	}

	public void setUomDef(UomDef uomDef) {
		this.uomDef = uomDef;
	}

	public AlterationDesc getAlterationDesc() {
		return this.alterationDesc;
	}

	public void setAlterationDesc(AlterationDesc alterationDesc) {
		this.alterationDesc = alterationDesc;
	}

	public ProgramDef getProgramDef() {
		return this.programDef;
	}

	public void setProgramDef(ProgramDef programDef) {
		this.programDef = programDef;
	}

	public OrderDesc getParentOrder() {
		return parentOrder;
	}

	/**
	 * Changing this link changes what getParentOrderID returns. The parentOrderID field is not
	 * updated.
	 */
	public void setParentOrder(OrderDesc orderDescByParentOrderId) {
		this.parentOrder = orderDescByParentOrderId;
	}

	
	public WorkLocDef getWorkLocDef() {
		return this.workLocDef;
	}

	public void setWorkLocDef(WorkLocDef workLocDef) {
		this.workLocDef = workLocDef;
	}

	public ItemTypeDef getItemTypeDef() {
		return itemTypeDef;
	}

	public void setItemTypeDef(ItemTypeDef itemTypeDef) {
		this.itemTypeDef = itemTypeDef;
	}

	public ConditionDef getConditionDef() {
		return this.conditionDef;
	}

	public void setConditionDef(ConditionDef conditionDef) {
		this.conditionDef = conditionDef;
	}

	public UidEntry getUidEntry() {
		return this.uidEntry;
	}

	public void setUidEntry(UidEntry uidEntry) {
		this.uidEntry = uidEntry;
	}

	public MfgBomRev getMfgBomRev() {
		return this.mfgBomRev;
	}

	public void setMfgBomRev(MfgBomRev mfgBomRev) {
		this.mfgBomRev = mfgBomRev;
	}

	/**
	 * Returns 'N' for an order whose flag was never set, because of the field's initial value.
	 */
	public Character getUidItemFlag() {
		return this.uidItemFlag;
	}

	public void setUidItemFlag(Character uidItemFlag) {
		this.uidItemFlag = uidItemFlag;
	}

	public ItemDescMasterAll getItem() {
		return this.item;
	}

	/**
	 * Replacing the item changes what getItemId returns. The item type, held separately in
	 * itemTypeDef, is not touched.
	 */
	public void setItem(ItemDescMasterAll itemDescMasterAll) {
		this.item = itemDescMasterAll;
	}

	public ModelDef getModelDef() {
		return this.modelDef;
	}

	public void setModelDef(ModelDef modelDef) {
		this.modelDef = modelDef;
	}

	public OrderDesc getSupercededOrder() {
		return this.supercededOrder;
	}

	public void setSupercededOrder(OrderDesc orderDescBySupercededOrderId) {
		this.supercededOrder = orderDescBySupercededOrderId;
	}

	public PlanRev getPlanRev() {
		return this.planRev;
	}

	public void setPlanRev(PlanRev planRev) {
		this.planRev = planRev;
	}

	public UnitTypeDef getUnitTypeDef() {
		return this.unitTypeDef;
	}

	public void setUnitTypeDef(UnitTypeDef unitTypeDef) {
		this.unitTypeDef = unitTypeDef;
	}

	public String getOrderNo() {
		return this.orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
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

	/**
	 * Setting this to null makes existsInDataBase report false, and setting any non-null value
	 * makes it report true.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public BigDecimal getOrderScrapQty() {
		return this.orderScrapQty;
	}

	public void setOrderScrapQty(BigDecimal orderScrapQty) {
		this.orderScrapQty = orderScrapQty;
	}

	public BigDecimal getOrderCompleteQty() {
		return this.orderCompleteQty;
	}

	public void setOrderCompleteQty(BigDecimal orderCompleteQty) {
		this.orderCompleteQty = orderCompleteQty;
	}

	public BigDecimal getOrderStopQty() {
		return this.orderStopQty;
	}

	public void setOrderStopQty(BigDecimal orderStopQty) {
		this.orderStopQty = orderStopQty;
	}

	public Boolean getNeedsReviewFlag() {
		return this.needsReviewFlag;
	}

	public void setNeedsReviewFlag(Boolean needsReviewFlag) {
		this.needsReviewFlag = needsReviewFlag;
	}

	public BigDecimal getAltCount() {
		return this.altCount;
	}

	public void setAltCount(BigDecimal altCount) {
		this.altCount = altCount;
	}

	public BigDecimal getPlanUpdtNo() {
		return this.planUpdtNo;
	}

	public void setPlanUpdtNo(BigDecimal planUpdtNo) {
		this.planUpdtNo = planUpdtNo;
	}

	public String getOrderStatus() {
		return this.orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderHoldStatus() {
		return this.orderHoldStatus;
	}

	public void setOrderHoldStatus(String orderHoldStatus) {
		this.orderHoldStatus = orderHoldStatus;
	}

	public BigDecimal getOrderQty() {
		return this.orderQty;
	}

	public void setOrderQty(BigDecimal orderQty) {
		this.orderQty = orderQty;
	}

	public String getSchedPriority() {
		return this.schedPriority;
	}

	public void setSchedPriority(String schedPriority) {
		this.schedPriority = schedPriority;
	}

	public String getInitialStores() {
		return this.initialStores;
	}

	public void setInitialStores(String initialStores) {
		this.initialStores = initialStores;
	}

	public String getFinalStores() {
		return this.finalStores;
	}

	public void setFinalStores(String finalStores) {
		this.finalStores = finalStores;
	}

	public String getContractNo() {
		return this.contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public Boolean getSplitFlag() {
		return this.splitFlag;
	}

	public void setSplitFlag(Boolean splitFlag) {
		this.splitFlag = splitFlag;
	}

	/**
	 * Collapses the three-state serialFlag to a primitive: null and FALSE both give false, and
	 * only TRUE gives true.
	 */
	public boolean isSerial() {
		return (this.serialFlag != null) ? this.serialFlag.booleanValue() : false;
	}

	public Boolean getSerialFlag() {
		return this.serialFlag;
	}

	public void setSerialFlag(Boolean serialFlag) {
		this.serialFlag = serialFlag;
	}

	/**
	 * Same null-as-false rule as isSerial, applied to lotFlag.
	 */
	public boolean isLot() {
		return (this.lotFlag != null) ? this.lotFlag.booleanValue() : false;
	}

	public Boolean getLotFlag() {
		return this.lotFlag;
	}

	public void setLotFlag(Boolean lotFlag) {
		this.lotFlag = lotFlag;
	}

	public Date getSchedStartDate() {
		return this.schedStartDate;
	}

	public void setSchedStartDate(Date schedStartDate) {
		this.schedStartDate = schedStartDate;
	}

	public Date getSchedEndDate() {
		return this.schedEndDate;
	}

	public void setSchedEndDate(Date schedEndDate) {
		this.schedEndDate = schedEndDate;
	}

	public Date getRevisedStartDate() {
		return this.revisedStartDate;
	}

	public void setRevisedStartDate(Date revisedStartDate) {
		this.revisedStartDate = revisedStartDate;
	}

	public Date getRevisedEndDate() {
		return this.revisedEndDate;
	}

	public void setRevisedEndDate(Date revisedEndDate) {
		this.revisedEndDate = revisedEndDate;
	}

	public Date getActualStartDate() {
		return this.actualStartDate;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public Date getActualEndDate() {
		return this.actualEndDate;
	}

	public void setActualEndDate(Date actualEndDate) {
		this.actualEndDate = actualEndDate;
	}

	public String getUnitNo() {
		return this.unitNo;
	}

	public void setUnitNo(String unitNo) {
		this.unitNo = unitNo;
	}

	public String getCustomerOrderNo() {
		return this.customerOrderNo;
	}

	public void setCustomerOrderNo(String customerOrderNo) {
		this.customerOrderNo = customerOrderNo;
	}

	public String getDocType() {
		return this.docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public String getPlanType() {
		return this.planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getAlterType() {
		return this.alterType;
	}

	public void setAlterType(String alterType) {
		this.alterType = alterType;
	}

	public String getStatusChgNotes() {
		return this.statusChgNotes;
	}

	public void setStatusChgNotes(String statusChgNotes) {
		this.statusChgNotes = statusChgNotes;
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

	public String getMfgBomChg() {
		return this.mfgBomChg;
	}

	public void setMfgBomChg(String mfgBomChg) {
		this.mfgBomChg = mfgBomChg;
	}

	/**
	 * @return Returns the bomNo.
	 */
	public String getBomNo() {
		// Also written by changeBomNo. It is stored independently of bomId and mfgBomChg.
		return bomNo;
	}

	/**
	 * @param pBomNo
	 *            The bomNo to set.
	 */
	public void setBomNo(String pBomNo) {
		this.bomNo = pBomNo;
	}

	public String getPlanTitle() {
		return this.planTitle;
	}

	public void setPlanTitle(String planTitle) {
		this.planTitle = planTitle;
	}

	public String getAltStatus() {
		return this.altStatus;
	}

	public void setAltStatus(String altStatus) {
		this.altStatus = altStatus;
	}

	public String getEngPartNo() {
		return this.engPartNo;
	}

	public void setEngPartNo(String engPartNo) {
		this.engPartNo = engPartNo;
	}

	public String getEngPartChg() {
		return this.engPartChg;
	}

	public void setEngPartChg(String engPartChg) {
		this.engPartChg = engPartChg;
	}

	public String getEngGroup() {
		return this.engGroup;
	}

	public void setEngGroup(String engGroup) {
		this.engGroup = engGroup;
	}

	public String getMfgIndexNo() {
		return this.mfgIndexNo;
	}

	public void setMfgIndexNo(String mfgIndexNo) {
		this.mfgIndexNo = mfgIndexNo;
	}

	public String getPlgGroup() {
		return this.plgGroup;
	}

	public void setPlgGroup(String plgGroup) {
		this.plgGroup = plgGroup;
	}

	public String getStatusChgReason() {
		return this.statusChgReason;
	}

	public void setStatusChgReason(String statusChgReason) {
		this.statusChgReason = statusChgReason;
	}

	public String getUcfPlanVch1() {
		return this.ucfPlanVch1;
	}

	public void setUcfPlanVch1(String ucfPlanVch1) {
		this.ucfPlanVch1 = ucfPlanVch1;
	}

	public String getUcfPlanVch2() {
		return this.ucfPlanVch2;
	}

	public void setUcfPlanVch2(String ucfPlanVch2) {
		this.ucfPlanVch2 = ucfPlanVch2;
	}

	public String getUcfPlanVch3() {
		return this.ucfPlanVch3;
	}

	public void setUcfPlanVch3(String ucfPlanVch3) {
		this.ucfPlanVch3 = ucfPlanVch3;
	}

	public String getUcfPlanVch4() {
		return this.ucfPlanVch4;
	}

	public void setUcfPlanVch4(String ucfPlanVch4) {
		this.ucfPlanVch4 = ucfPlanVch4;
	}

	public String getUcfPlanVch5() {
		return this.ucfPlanVch5;
	}

	public void setUcfPlanVch5(String ucfPlanVch5) {
		this.ucfPlanVch5 = ucfPlanVch5;
	}

	public String getUcfPlanVch6() {
		return this.ucfPlanVch6;
	}

	public void setUcfPlanVch6(String ucfPlanVch6) {
		this.ucfPlanVch6 = ucfPlanVch6;
	}

	public String getUcfPlanVch7() {
		return this.ucfPlanVch7;
	}

	public void setUcfPlanVch7(String ucfPlanVch7) {
		this.ucfPlanVch7 = ucfPlanVch7;
	}

	public String getUcfPlanVch8() {
		return this.ucfPlanVch8;
	}

	public void setUcfPlanVch8(String ucfPlanVch8) {
		this.ucfPlanVch8 = ucfPlanVch8;
	}

	public Character getUcfPlanFlag1() {
		return this.ucfPlanFlag1;
	}

	public void setUcfPlanFlag1(Character ucfPlanFlag1) {
		this.ucfPlanFlag1 = ucfPlanFlag1;
	}

	public Character getUcfPlanFlag2() {
		return this.ucfPlanFlag2;
	}

	public void setUcfPlanFlag2(Character ucfPlanFlag2) {
		this.ucfPlanFlag2 = ucfPlanFlag2;
	}

	public String getUcfOrderVch1() {
		return this.ucfOrderVch1;
	}

	public void setUcfOrderVch1(String ucfOrderVch1) {
		this.ucfOrderVch1 = ucfOrderVch1;
	}

	public String getUcfOrderVch2() {
		return this.ucfOrderVch2;
	}

	public void setUcfOrderVch2(String ucfOrderVch2) {
		this.ucfOrderVch2 = ucfOrderVch2;
	}

	public String getUcfOrderVch3() {
		return this.ucfOrderVch3;
	}

	public void setUcfOrderVch3(String ucfOrderVch3) {
		this.ucfOrderVch3 = ucfOrderVch3;
	}

	public String getUcfOrderVch4() {
		return this.ucfOrderVch4;
	}

	public void setUcfOrderVch4(String ucfOrderVch4) {
		this.ucfOrderVch4 = ucfOrderVch4;
	}

	public String getUcfOrderVch5() {
		return this.ucfOrderVch5;
	}

	public void setUcfOrderVch5(String ucfOrderVch5) {
		this.ucfOrderVch5 = ucfOrderVch5;
	}

	public BigDecimal getUcfOrderNum1() {
		return this.ucfOrderNum1;
	}

	public void setUcfOrderNum1(BigDecimal ucfOrderNum1) {
		this.ucfOrderNum1 = ucfOrderNum1;
	}

	public BigDecimal getUcfOrderNum2() {
		return this.ucfOrderNum2;
	}

	public void setUcfOrderNum2(BigDecimal ucfOrderNum2) {
		this.ucfOrderNum2 = ucfOrderNum2;
	}

	public Character getUcfOrderFlag1() {
		return this.ucfOrderFlag1;
	}

	public void setUcfOrderFlag1(Character ucfOrderFlag1) {
		this.ucfOrderFlag1 = ucfOrderFlag1;
	}

	public Boolean getOperSeqFlag() {
		return this.operSeqFlag;
	}

	public void setOperSeqFlag(Boolean operSeqFlag) {
		this.operSeqFlag = operSeqFlag;
	}

	public BigDecimal getUcfPlanNum1() {
		return this.ucfPlanNum1;
	}

	public void setUcfPlanNum1(BigDecimal ucfPlanNum1) {
		this.ucfPlanNum1 = ucfPlanNum1;
	}

	public BigDecimal getUcfPlanNum2() {
		return this.ucfPlanNum2;
	}

	public void setUcfPlanNum2(BigDecimal ucfPlanNum2) {
		this.ucfPlanNum2 = ucfPlanNum2;
	}

	public Boolean getUnscrapFlag() {
		return this.unscrapFlag;
	}

	public void setUnscrapFlag(Boolean unscrapFlag) {
		this.unscrapFlag = unscrapFlag;
	}

	public Boolean getLtaSendFlag() {
		return this.ltaSendFlag;
	}

	public void setLtaSendFlag(Boolean ltaSendFlag) {
		this.ltaSendFlag = ltaSendFlag;
	}

	public String getLastOrderHdrChgAltId() {
		return this.lastOrderHdrChgAltId;
	}

	public void setLastOrderHdrChgAltId(String lastOrderHdrChgAltId) {
		this.lastOrderHdrChgAltId = lastOrderHdrChgAltId;
	}

	public String getUcfPlanVch9() {
		return this.ucfPlanVch9;
	}

	public void setUcfPlanVch9(String ucfPlanVch9) {
		this.ucfPlanVch9 = ucfPlanVch9;
	}

	public String getUcfPlanVch10() {
		return this.ucfPlanVch10;
	}

	public void setUcfPlanVch10(String ucfPlanVch10) {
		this.ucfPlanVch10 = ucfPlanVch10;
	}

	public String getUcfPlanVch11() {
		return this.ucfPlanVch11;
	}

	public void setUcfPlanVch11(String ucfPlanVch11) {
		this.ucfPlanVch11 = ucfPlanVch11;
	}

	public String getUcfPlanVch12() {
		return this.ucfPlanVch12;
	}

	public void setUcfPlanVch12(String ucfPlanVch12) {
		this.ucfPlanVch12 = ucfPlanVch12;
	}

	public String getUcfPlanVch13() {
		return this.ucfPlanVch13;
	}

	public void setUcfPlanVch13(String ucfPlanVch13) {
		this.ucfPlanVch13 = ucfPlanVch13;
	}

	public String getUcfPlanVch14() {
		return this.ucfPlanVch14;
	}

	public void setUcfPlanVch14(String ucfPlanVch14) {
		this.ucfPlanVch14 = ucfPlanVch14;
	}

	public String getUcfPlanVch15() {
		return this.ucfPlanVch15;
	}

	public void setUcfPlanVch15(String ucfPlanVch15) {
		this.ucfPlanVch15 = ucfPlanVch15;
	}

	public BigDecimal getUcfPlanNum3() {
		return this.ucfPlanNum3;
	}

	public void setUcfPlanNum3(BigDecimal ucfPlanNum3) {
		this.ucfPlanNum3 = ucfPlanNum3;
	}

	public BigDecimal getUcfPlanNum4() {
		return this.ucfPlanNum4;
	}

	public void setUcfPlanNum4(BigDecimal ucfPlanNum4) {
		this.ucfPlanNum4 = ucfPlanNum4;
	}

	public BigDecimal getUcfPlanNum5() {
		return this.ucfPlanNum5;
	}

	public void setUcfPlanNum5(BigDecimal ucfPlanNum5) {
		this.ucfPlanNum5 = ucfPlanNum5;
	}

	public Date getUcfPlanDate1() {
		return this.ucfPlanDate1;
	}

	public void setUcfPlanDate1(Date ucfPlanDate1) {
		this.ucfPlanDate1 = ucfPlanDate1;
	}

	public Date getUcfPlanDate2() {
		return this.ucfPlanDate2;
	}

	public void setUcfPlanDate2(Date ucfPlanDate2) {
		this.ucfPlanDate2 = ucfPlanDate2;
	}

	public Date getUcfPlanDate3() {
		return this.ucfPlanDate3;
	}

	public void setUcfPlanDate3(Date ucfPlanDate3) {
		this.ucfPlanDate3 = ucfPlanDate3;
	}

	public Date getUcfPlanDate4() {
		return this.ucfPlanDate4;
	}

	public void setUcfPlanDate4(Date ucfPlanDate4) {
		this.ucfPlanDate4 = ucfPlanDate4;
	}

	public Date getUcfPlanDate5() {
		return this.ucfPlanDate5;
	}

	public void setUcfPlanDate5(Date ucfPlanDate5) {
		this.ucfPlanDate5 = ucfPlanDate5;
	}

	public Character getUcfPlanFlag3() {
		return this.ucfPlanFlag3;
	}

	public void setUcfPlanFlag3(Character ucfPlanFlag3) {
		this.ucfPlanFlag3 = ucfPlanFlag3;
	}

	public Character getUcfPlanFlag4() {
		return this.ucfPlanFlag4;
	}

	public void setUcfPlanFlag4(Character ucfPlanFlag4) {
		this.ucfPlanFlag4 = ucfPlanFlag4;
	}

	public Character getUcfPlanFlag5() {
		return this.ucfPlanFlag5;
	}

	public void setUcfPlanFlag5(Character ucfPlanFlag5) {
		this.ucfPlanFlag5 = ucfPlanFlag5;
	}

	public String getUcfPlanVch2551() {
		return this.ucfPlanVch2551;
	}

	public void setUcfPlanVch2551(String ucfPlanVch2551) {
		this.ucfPlanVch2551 = ucfPlanVch2551;
	}

	public String getUcfPlanVch2552() {
		return this.ucfPlanVch2552;
	}

	public void setUcfPlanVch2552(String ucfPlanVch2552) {
		this.ucfPlanVch2552 = ucfPlanVch2552;
	}

	public String getUcfPlanVch2553() {
		return this.ucfPlanVch2553;
	}

	public void setUcfPlanVch2553(String ucfPlanVch2553) {
		this.ucfPlanVch2553 = ucfPlanVch2553;
	}

	public String getUcfPlanVch40001() {
		return this.ucfPlanVch40001;
	}

	public void setUcfPlanVch40001(String ucfPlanVch40001) {
		this.ucfPlanVch40001 = ucfPlanVch40001;
	}

	public String getUcfPlanVch40002() {
		return this.ucfPlanVch40002;
	}

	public void setUcfPlanVch40002(String ucfPlanVch40002) {
		this.ucfPlanVch40002 = ucfPlanVch40002;
	}

	public String getUcfOrderVch6() {
		return this.ucfOrderVch6;
	}

	public void setUcfOrderVch6(String ucfOrderVch6) {
		this.ucfOrderVch6 = ucfOrderVch6;
	}

	public String getUcfOrderVch7() {
		return this.ucfOrderVch7;
	}

	public void setUcfOrderVch7(String ucfOrderVch7) {
		this.ucfOrderVch7 = ucfOrderVch7;
	}

	public String getUcfOrderVch8() {
		return this.ucfOrderVch8;
	}

	public void setUcfOrderVch8(String ucfOrderVch8) {
		this.ucfOrderVch8 = ucfOrderVch8;
	}

	public String getUcfOrderVch9() {
		return this.ucfOrderVch9;
	}

	public void setUcfOrderVch9(String ucfOrderVch9) {
		this.ucfOrderVch9 = ucfOrderVch9;
	}

	public String getUcfOrderVch10() {
		return this.ucfOrderVch10;
	}

	public void setUcfOrderVch10(String ucfOrderVch10) {
		this.ucfOrderVch10 = ucfOrderVch10;
	}

	public String getUcfOrderVch11() {
		return this.ucfOrderVch11;
	}

	public void setUcfOrderVch11(String ucfOrderVch11) {
		this.ucfOrderVch11 = ucfOrderVch11;
	}

	public String getUcfOrderVch12() {
		return this.ucfOrderVch12;
	}

	public void setUcfOrderVch12(String ucfOrderVch12) {
		this.ucfOrderVch12 = ucfOrderVch12;
	}

	public String getUcfOrderVch13() {
		return this.ucfOrderVch13;
	}

	public void setUcfOrderVch13(String ucfOrderVch13) {
		this.ucfOrderVch13 = ucfOrderVch13;
	}

	public String getUcfOrderVch14() {
		return this.ucfOrderVch14;
	}

	public void setUcfOrderVch14(String ucfOrderVch14) {
		this.ucfOrderVch14 = ucfOrderVch14;
	}

	public String getUcfOrderVch15() {
		return this.ucfOrderVch15;
	}

	public void setUcfOrderVch15(String ucfOrderVch15) {
		this.ucfOrderVch15 = ucfOrderVch15;
	}

	public BigDecimal getUcfOrderNum3() {
		return this.ucfOrderNum3;
	}

	public void setUcfOrderNum3(BigDecimal ucfOrderNum3) {
		this.ucfOrderNum3 = ucfOrderNum3;
	}

	public BigDecimal getUcfOrderNum4() {
		return this.ucfOrderNum4;
	}

	public void setUcfOrderNum4(BigDecimal ucfOrderNum4) {
		this.ucfOrderNum4 = ucfOrderNum4;
	}

	public BigDecimal getUcfOrderNum5() {
		return this.ucfOrderNum5;
	}

	public void setUcfOrderNum5(BigDecimal ucfOrderNum5) {
		this.ucfOrderNum5 = ucfOrderNum5;
	}

	public Date getUcfOrderDate1() {
		return this.ucfOrderDate1;
	}

	public void setUcfOrderDate1(Date ucfOrderDate1) {
		this.ucfOrderDate1 = ucfOrderDate1;
	}

	public Date getUcfOrderDate2() {
		return this.ucfOrderDate2;
	}

	public void setUcfOrderDate2(Date ucfOrderDate2) {
		this.ucfOrderDate2 = ucfOrderDate2;
	}

	public Date getUcfOrderDate3() {
		return this.ucfOrderDate3;
	}

	public void setUcfOrderDate3(Date ucfOrderDate3) {
		this.ucfOrderDate3 = ucfOrderDate3;
	}

	public Date getUcfOrderDate4() {
		return this.ucfOrderDate4;
	}

	public void setUcfOrderDate4(Date ucfOrderDate4) {
		this.ucfOrderDate4 = ucfOrderDate4;
	}

	public Date getUcfOrderDate5() {
		return this.ucfOrderDate5;
	}

	public void setUcfOrderDate5(Date ucfOrderDate5) {
		this.ucfOrderDate5 = ucfOrderDate5;
	}

	public Character getUcfOrderFlag2() {
		return this.ucfOrderFlag2;
	}

	public void setUcfOrderFlag2(Character ucfOrderFlag2) {
		this.ucfOrderFlag2 = ucfOrderFlag2;
	}

	public Character getUcfOrderFlag3() {
		return this.ucfOrderFlag3;
	}

	public void setUcfOrderFlag3(Character ucfOrderFlag3) {
		this.ucfOrderFlag3 = ucfOrderFlag3;
	}

	public Character getUcfOrderFlag4() {
		return this.ucfOrderFlag4;
	}

	public void setUcfOrderFlag4(Character ucfOrderFlag4) {
		this.ucfOrderFlag4 = ucfOrderFlag4;
	}

	public Character getUcfOrderFlag5() {
		return this.ucfOrderFlag5;
	}

	public void setUcfOrderFlag5(Character ucfOrderFlag5) {
		this.ucfOrderFlag5 = ucfOrderFlag5;
	}

	public String getUcfOrderVch2551() {
		return this.ucfOrderVch2551;
	}

	public void setUcfOrderVch2551(String ucfOrderVch2551) {
		this.ucfOrderVch2551 = ucfOrderVch2551;
	}

	public String getUcfOrderVch2552() {
		return this.ucfOrderVch2552;
	}

	public void setUcfOrderVch2552(String ucfOrderVch2552) {
		this.ucfOrderVch2552 = ucfOrderVch2552;
	}

	public String getUcfOrderVch2553() {
		return this.ucfOrderVch2553;
	}

	public void setUcfOrderVch2553(String ucfOrderVch2553) {
		this.ucfOrderVch2553 = ucfOrderVch2553;
	}

	public String getUcfOrderVch40001() {
		return this.ucfOrderVch40001;
	}

	public void setUcfOrderVch40001(String ucfOrderVch40001) {
		this.ucfOrderVch40001 = ucfOrderVch40001;
	}

	public String getUcfOrderVch40002() {
		return this.ucfOrderVch40002;
	}

	public void setUcfOrderVch40002(String ucfOrderVch40002) {
		this.ucfOrderVch40002 = ucfOrderVch40002;
	}

	public Boolean getOrderLocked() {
		return this.orderLocked;
	}

	public void setOrderLocked(Boolean orderLocked) {
		this.orderLocked = orderLocked;
	}

	public String getExternalPlmNo() {
		return this.externalPlmNo;
	}

	public void setExternalPlmNo(String externalPlmNo) {
		this.externalPlmNo = externalPlmNo;
	}

	public String getExternalErpNo() {
		return this.externalErpNo;
	}

	public void setExternalErpNo(String externalErpNo) {
		this.externalErpNo = externalErpNo;
	}

	/**
	 * @return Returns the securityGroup.
	 */
	public String getSecurityGroup() {
		return securityGroup;
	}

	/**
	 * @param pSecurityGroup The securityGroup to set.
	 */
	public void setSecurityGroup(String pSecurityGroup) {
		this.securityGroup = pSecurityGroup;
	}

	/**
	 * @return Returns the planNo.
	 */
	public String getPlanNo() {
		// Also read by getPlanNumber and written by changePlanNumber.
		return planNo;
	}

	/**
	 * @param pPlanNo The planNo to set.
	 */
	public void setPlanNo(String pPlanNo) {
		this.planNo = pPlanNo;
	}

	public String getInventoryStockLoc()
	{
		return inventoryStockLoc;
	}

	public void setInventoryStockLoc(String inventoryStockLoc) {
		this.inventoryStockLoc = inventoryStockLoc;
	}

	public String getAccountLabor() {
		return accountLabor;
	}

	public void setAccountLabor(String accountLabor) {
		this.accountLabor = accountLabor;
	}

	public String getAccountMaterial() {
		return accountMaterial;
	}

	public void setAccountMaterial(String accountMaterial) {
		this.accountMaterial = accountMaterial;
	}

	public Set getLotDescs() {
		// Returns the backing set itself, so additions or removals made by the caller happen in
		// this order directly.
		return this.lotDescs;
	}

	public void setLotDescs(Set lotDescs) {
		this.lotDescs = lotDescs;
	}

	public Set getOrderRevControls() {
		return this.orderRevControls;
	}

	public void setOrderRevControls(Set orderRevControls) {
		this.orderRevControls = orderRevControls;
	}

	public Set getAlterationTasks() {
		return this.alterationTasks;
	}

	public void setAlterationTasks(Set alterationTasks) {
		this.alterationTasks = alterationTasks;
	}

	public Set getOrderNotes() {
		// Returns the typed orderNotes set through a raw Set signature. The elements are still
		// OrderNotes objects, as getNotes assumes.
		return this.orderNotes;
	}

	public void setOrderNotes(Set<com.alvotor.solumina.execution.order.OrderNotes> orderNotes) {
		this.orderNotes = orderNotes;
	}

	public Set getOrderOwpXrefs() {
		return this.orderOwpXrefs;
	}

	public void setOrderOwpXrefs(Set orderOwpXrefs) {
		this.orderOwpXrefs = orderOwpXrefs;
	}

	public Set getOrderNotifications() {
		return this.orderNotifications;
	}

	public void setOrderNotifications(Set orderNotifications) {
		this.orderNotifications = orderNotifications;
	}

	public Set getOrderNodes() {
		return this.orderNodes;
	}

	public void setOrderNodes(Set orderNodes) {
		this.orderNodes = orderNodes;
	}

	public Set getOrderLinks() {
		return this.orderLinks;
	}

	public void setOrderLinks(Set orderLinks) {
		this.orderLinks = orderLinks;
	}

	public Set<Holds> getHolds() {
		return holds;
	}

	public void setHolds(Set<Holds> holds) {
		this.holds = holds;
	}

	public Set getOrderRevs() {
		return orderRevs;
	}

	public void setOrderRevs(Set orderRevs) {
		this.orderRevs = orderRevs;
	}

	public Set getOrderTexts() {
		return this.orderTexts;
	}

	public void setOrderTexts(Set orderTexts) {
		this.orderTexts = orderTexts;
	}

	public Set getOperDescs() {
		// Returns the same set the operation lookups search, so an operation added here is found
		// by getOperation and listed by getAllOperations.
		return this.operDescs;
	}

	public void setOperDescs(Set operDescs) {
		this.operDescs = operDescs;
	}

	public Set getSfwidOrderSubjects() {
		return this.sfwidOrderSubjects;
	}

	public void setSfwidOrderSubjects(Set sfwidOrderSubjects) {
		this.sfwidOrderSubjects = sfwidOrderSubjects;
	}

	public Set getOrderItemAltXrefs() {
		return this.orderItemAltXrefs;
	}

	public void setOrderItemAltXrefs(Set orderItemAltXrefs) {
		this.orderItemAltXrefs = orderItemAltXrefs;
	}
    

	/**
	 * 
	 * @return order configurations.
	 */
    public Set<OrderConfig> getOrderConfigurations() {
		return orderConfigurations;
	}

	public void setOrderConfigurations(Set<OrderConfig> pOrderConfigurations) {
		this.orderConfigurations = pOrderConfigurations;
	}

	public Set getChildrenOrders() {
		return childrenOrders;
	}

	public void setChildrenOrders(Set childrenOrders) {
		this.childrenOrders = childrenOrders;
	}
	
	public Iterator getAllOperations() {
		// Falls back to an empty iterator when operDescs was set to null. Otherwise the iterator
		// is live over the backing HashSet, so calling remove on it removes the operation from the
		// order.
		return (this.operDescs == null) ? Collections.EMPTY_SET.iterator() : this.operDescs.iterator();
	}

	public String getModel() {
		// Derived from the linked ModelDef on each call, so it reflects in-place edits made by
		// changeModel. It is null when no model record is linked.
		return (this.modelDef == null) ? null : this.modelDef.getModel();
	}

	public String getOrderUOM() {
		// Derived from the linked UomDef on each call. It is null when none is linked.
		return (this.uomDef == null) ? null : this.uomDef.getUom();
	}

	/**
	 * Alias reader that returns the same field as getUcfPlanFlag1.
	 */
	public Character getPlanFlag1() {
		return this.ucfPlanFlag1;
	}
	
	public Character getPlanFlag2() {
		return this.ucfPlanFlag2;
	}

	public BigDecimal getPlanNum1() {
		return this.ucfPlanNum1;
	}

	public BigDecimal getPlanNum2() {
		return this.ucfPlanNum2;
	}

	public BigDecimal getPlanRevision() {
		// Requires a linked PlanRev to carry a non-null id, because only planRev itself is checked
		// before getId() is dereferenced. getPlanId and getPlanAlterations check the id as well.
		return (this.planRev == null) ? null : this.planRev.getId().getPlanRevision();
	}

	public String getPlanVch1() {
		return this.ucfPlanVch1;
	}

	public String getPlanVch2() {
		return this.ucfPlanVch2;
	}

	public String getPlanVch3() {
		return this.ucfPlanVch3;
	}

	public String getPlanVch4() {
		return this.ucfPlanVch4;
	}

	public String getPlanVch5() {
		return this.ucfPlanVch5;
	}

	public String getPlanVch6() {
		return this.ucfPlanVch6;
	}

	public String getPlanVch7() {
		return this.ucfPlanVch7;
	}

	public String getPlanVch8() {
		return this.ucfPlanVch8;
	}

	public BigDecimal getPlanVersion() {
		// Same precondition as getPlanRevision: a linked PlanRev must have an id.
		return (this.planRev == null) ? null : this.planRev.getId().getPlanVersion();
	}

	public String getProgram() {
		return (this.programDef == null) ? null : this.programDef.getProgram();
	}

	public String getProject() {
		// Reads through the Project interface, so it works the same for a ProjectDef stored by
		// changeProject and for any other Project implementation.
		return this.projectDef == null ? null : this.projectDef.getProject();
	}

	public String getUnitType() {
		return (this.unitTypeDef == null) ? null : this.unitTypeDef.getUnitType();
	}

	public WorkLocationId getAsgndWorkLoc() {
		// Builds a new WorkLocationId on every call, so two calls never return the same object. It
		// is null when no location is linked.
		return (this.workLocDef == null) ? null : new WorkLocationId(this.workLocDef.getWorkLoc());
	}
	
	/**
	 * getLotNo - walks the orderUnits map and returns the lot number of the
	 * first UnitID key found. If the map is empty, returns null.
	 * @return the first lot number, or null
	 */
	public String getLotNo() {
		String lotNumber = null; 
		// Only the first key the iterator yields is inspected. Example: with units in lots A and
		// B, a HashMap may yield either key first, so the result can be A or B. With one unit, the
		// result is that unit's lot number, which may itself be null.
		Iterator iterator = orderUnits.keySet().iterator();
		if ( iterator.hasNext() ) {
			UnitID unit = (UnitID) iterator.next();
			lotNumber = unit.getLotNumber();
		}
		return lotNumber;
	}

	public String getNotes() {
		// Returns null for a null or empty set. Otherwise it returns the text of whichever note
		// the HashSet's iterator yields first, so with several notes the result does not depend on
		// when each note was added.
		return (this.orderNotes == null || this.orderNotes.isEmpty()) ? null
				: this.orderNotes.iterator().next().getNoteText();
	}

	/**
	 * Null when no customer record is linked. Otherwise it reads the code from the linked
	 * CustIdDef.
	 */
	public String getOrderCustId() {
		return (this.custIdDef==null) ? null : this.custIdDef.getCustId();
	}

	public Character getOrderFlag1() {
		return this.ucfOrderFlag1;
	}

	public BigDecimal getOrderNum1() {
		return this.ucfOrderNum1;
	}

	public BigDecimal getOrderNum2() {
		return this.ucfOrderNum2;
	}

	public String getOrderType() {
		return this.orderType;
	}

	/**
	 * @param orderType The orderType to set.
	 */
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	/**
	 * Alias reader for ucfOrderVch1, the same field getOrderVarChar1 and getUcfOrderVch1 return.
	 */
	public String getOrderVch1() {
		return this.ucfOrderVch1;
	}

	public String getOrderVch2() {
		return this.ucfOrderVch2;
	}

	public String getOrderVch3() {
		return this.ucfOrderVch3;
	}

	public String getOrderVch4() {
		return this.ucfOrderVch4;
	}

	public String getOrderVch5() {
		return this.ucfOrderVch5;
	}

	public void changeAsgndWorkLoc(WorkLocationId asgndWorkLoc) {
		// Replaces the linked record with a new WorkLocDef built from the id's value rather than
		// editing the existing one. A null argument throws NullPointerException because getValue
		// is called on it.
		this.workLocDef = new WorkLocDef(asgndWorkLoc.getValue());
	}

	public void changeContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public void changeCustomerOrderNo(String customerOrderNo) {
		this.customerOrderNo = customerOrderNo;
	}

    /**
     * Method: changeLotNo
	 * Purpose: change the lot number. Currently does nothing.
	 */
	public void changeLotNo(String newLotNo) {
	}

	/**
	 * Currently does nothing.
	 */
	public void changeNotes(String pOrderNotes) {
	}


	public void changeOrderCustId(String orderCustId) {
		// Links a new CustIdDef holding only the given code on every call. Other data on the
		// previously linked CustIdDef is not carried over, and that old object is left unchanged.
		CustIdDef custId = new CustIdDef( );
		custId.setCustId(orderCustId);
		this.custIdDef = custId;
	}

	public void changeOrderDate1(Date orderDate1) {
		this.ucfOrderDate1 = orderDate1;
	}

	public void changeOrderDate2(Date orderDate2) {
		this.ucfOrderDate2 = orderDate2;
	}

	public void changeOrderDate3(Date orderDate3) {
		this.ucfOrderDate3 = orderDate3;
	}

	public void changeOrderDate4(Date orderDate4) {
		this.ucfOrderDate4 = orderDate4;
	}

	public void changeOrderDate5(Date orderDate5) {
		this.ucfOrderDate5 = orderDate5;
	}

	public void changeOrderFlag1(Character ucfOrderFlag1) {
		this.ucfOrderFlag1 = ucfOrderFlag1;
	}

	public void changeOrderFlag2(Character ucfOrderFlag2) {
		this.ucfOrderFlag2 = ucfOrderFlag2;
	}

	public void changeOrderFlag3(Character ucfOrderFlag3) {
		this.ucfOrderFlag3 = ucfOrderFlag3;
	}

	public void changeOrderFlag4(Character ucfOrderFlag4) {
		this.ucfOrderFlag4 = ucfOrderFlag4;
	}

	public void changeOrderFlag5(Character ucfOrderFlag5) {
		this.ucfOrderFlag5 = ucfOrderFlag5;
	}
	
	public void changeOrderHoldStatus(String orderHoldStatus) {
		this.orderHoldStatus = orderHoldStatus;
	}

	public void changeOrderLongVarChar1(String orderLongVarChar1) {
		// Writes ucfOrderVch2551, the field that getOrderLongVarChar1 and getUcfOrderVch2551 read.
		this.ucfOrderVch2551 = orderLongVarChar1;
	}

	public void changeOrderLongVarChar2(String orderLongVarChar2) {
		this.ucfOrderVch2552 = orderLongVarChar2;
	}

	public void changeOrderLongVarChar3(String orderLongVarChar3) {
		this.ucfOrderVch2553 = orderLongVarChar3;
	}

	public void changeOrderLongVarChar4(String orderLongVarChar4) {
		// Writes ucfOrderVch40001. Slot 4 is the first of the two longer order text fields, not
		// the fourth 255-width one.
		this.ucfOrderVch40001 = orderLongVarChar4;
	}

	public void changeOrderLongVarChar5(String orderLongVarChar5) {
		this.ucfOrderVch40002 = orderLongVarChar5;
	}

	public void changeOrderNum1(BigDecimal ucfOrderNum1) {
		this.ucfOrderNum1 = ucfOrderNum1;
	}

	public void changeOrderNum2(BigDecimal ucfOrderNum2) {
		this.ucfOrderNum2 = ucfOrderNum2;
	}

	public void changeOrderNum3(BigDecimal ucfOrderNum3) {
		this.ucfOrderNum3 = ucfOrderNum3;
	}

	public void changeOrderNum4(BigDecimal ucfOrderNum4) {
		this.ucfOrderNum4 = ucfOrderNum4;
	}

	public void changeOrderNum5(BigDecimal ucfOrderNum5) {
		this.ucfOrderNum5 = ucfOrderNum5;
	}

	public void changeOrderQty(BigDecimal orderQty) {
		this.orderQty = orderQty;
	}

	/**
	 * Stores the status exactly as given. No transition rule or validation is applied here, and
	 * the hold status and flags are left unchanged.
	 */
	public void changeOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void changeOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void changeOrderVch1(String ucfOrderVch1) {
		this.ucfOrderVch1 = ucfOrderVch1;
	}

	public void changeOrderVch10(String ucfOrderVch10) {
		this.ucfOrderVch10 = ucfOrderVch10;
	}

	public void changeOrderVch11(String ucfOrderVch11) {
		this.ucfOrderVch11 = ucfOrderVch11;
	}

	public void changeOrderVch12(String ucfOrderVch12) {
		this.ucfOrderVch12 = ucfOrderVch12;
	}

	public void changeOrderVch13(String ucfOrderVch13) {
		this.ucfOrderVch13 = ucfOrderVch13;
	}

	public void changeOrderVch14(String ucfOrderVch14) {
		this.ucfOrderVch14 = ucfOrderVch14;
	}

	public void changeOrderVch15(String ucfOrderVch15) {
		this.ucfOrderVch15 = ucfOrderVch15;
	}

	public void changeOrderVch2(String ucfOrderVch2) {
		this.ucfOrderVch2 = ucfOrderVch2;
	}

	public void changeOrderVch3(String ucfOrderVch3) {
		this.ucfOrderVch3 = ucfOrderVch3;
	}

	public void changeOrderVch4(String ucfOrderVch4) {
		this.ucfOrderVch4 = ucfOrderVch4;
	}

	public void changeOrderVch5(String ucfOrderVch5) {
		this.ucfOrderVch5 = ucfOrderVch5;
	}

	public void changeOrderVch6(String ucfOrderVch6) {
		this.ucfOrderVch6 = ucfOrderVch6;
	}

	public void changeOrderVch7(String ucfOrderVch7) {
		this.ucfOrderVch7 = ucfOrderVch7;
	}

	public void changeOrderVch8(String ucfOrderVch8) {
		this.ucfOrderVch8 = ucfOrderVch8;
	}

	public void changeOrderVch9(String ucfOrderVch9) {
		this.ucfOrderVch9 = ucfOrderVch9;
	}

	public void changeSchedEndDate(Date schedEndDate) {
		this.schedEndDate = schedEndDate;
	}

	public void changeSchedPriority(String schedPriority) {
		this.schedPriority = schedPriority;
	}

	public void changeSchedStartDate(Date schedStartDate) {
		this.schedStartDate = schedStartDate;
	}

	/**
	 * Writes statusChgReason, the field getStatusChgReason returns.
	 */
	public void changeStatusChangeReason(String statusChangeReason) {
		this.statusChgReason = statusChangeReason;
	}

	public void changeUnitNo(String unitNo) {
		this.unitNo = unitNo;
	}

	public List getModifiedProperties() {
		return modifiedProperties;
	}

	public Date getOrderDate1() {
		return this.ucfOrderDate1;
	}

	public Date getOrderDate2() {
		return this.ucfOrderDate2;
	}

	public Date getOrderDate3() {
		return this.ucfOrderDate3;
	}

	public Date getOrderDate4() {
		return this.ucfOrderDate4;
	}

	public Date getOrderDate5() {
		return this.ucfOrderDate5;
	}

	public Character getOrderFlag2() {
		return this.ucfOrderFlag2;
	}

	public Character getOrderFlag3() {
		return this.ucfOrderFlag3;
	}

	public Character getOrderFlag4() {
		return this.ucfOrderFlag4;
	}

	public Character getOrderFlag5() {
		return this.ucfOrderFlag5;
	}

	public OrderKey getOrderKey() {
		// Returns null for an order without an id, so callers must null-check before using the
		// key.
		return (this.orderId == null)? null : new OrderKey(this.orderId);
	}

	public void setOrderKey(OrderKey orderKey) {
		// Copies the key's string back into orderId. A null key throws NullPointerException
		// because it is dereferenced.
		this.orderId = orderKey.getOrderID();
	}

	public String getOrderLongVarChar1() {
		return this.ucfOrderVch2551;
	}

	public String getOrderLongVarChar2() {
		return this.ucfOrderVch2552;
	}

	public String getOrderLongVarChar3() {
		return this.ucfOrderVch2553;
	}

	public String getOrderLongVarChar4() {
		return this.ucfOrderVch40001;
	}

	
	public String getOrderLongVarChar5() {
		return this.ucfOrderVch40002;
	}

	public BigDecimal getOrderNum3() {
		return this.ucfOrderNum3;
	}	

	public BigDecimal getOrderNum4() {
		return this.ucfOrderNum4;
	}

	public BigDecimal getOrderNum5() {
		return this.ucfOrderNum5;
	}
	
	public List getOrderUnitStatuses() {
		// Returns the backing list. insertUnitStatus appends to it and getUnitStatus searches it.
		return orderUnitStatuses;
	}

	public Map<UnitID, Unit> getOrderUnits() {
		// Returns the raw backing map under a generic signature. Entries added through it are seen
		// by getUnit, getLotNo and the lot and serial helpers.
		return orderUnits;
	}

	/*
	 * getOrderUnitsLotNumbers
	 * return a List of all lot numbers for the units associated with this order.
	 * If no units are associated, this will return an empty list.
	 */
	public List getOrderUnitsLotNumbers() {
		// One entry per key, so duplicates and nulls pass through. Example: units with lots L1, L1
		// and none give a three-element list of L1, L1 and null, in the map's iteration order.
		List lots = new ArrayList();
		Iterator iterator = orderUnits.keySet().iterator();
		while( iterator.hasNext() ) {
			UnitID unit = (UnitID) iterator.next();
			String lotNumber = unit.getLotNumber();			
			lots.add( lotNumber );
		}
		return lots;
	}
	

	/*
	 * getOrderUnitsSerialNumbers
	 * return a String array of all non-empty serial numbers for the units
	 * associated with this order. If there are none, this will return null.
	 */
	public String[] getOrderUnitsSerialNumbers() {
		// Stays null unless at least one non-empty serial is found, so callers get null rather
		// than an empty array.
		String[] serialNumbers = null;
		List serials = new ArrayList();
		Iterator iterator = orderUnits.keySet().iterator();
		while( iterator.hasNext() ) {
			UnitID unit = (UnitID) iterator.next();
			String serialNumber = unit.getSerialNumber();
			// StringUtils.isEmpty treats both null and the empty string as empty, so units
			// carrying either are left out. A serial of only spaces is kept.
			if ( !(StringUtils.isEmpty( serialNumber )) ) {
				serials.add( serialNumber );
			}
		}
		if ( !(serials.isEmpty()) ) {			
			// Example: keys with serials S1, null and the empty string produce a one-element array
			// holding S1.
			serialNumbers = (String[]) serials.toArray( new String[serials.size()] ); 
		}
		return serialNumbers;
	}
	
	public String getOrderVarChar1() {
		return this.ucfOrderVch1;
	}

	public String getOrderVarChar10() {
		return this.ucfOrderVch10;
	}

	
	public String getOrderVarChar11() {
		return this.ucfOrderVch11;
	}

	public String getOrderVarChar12() {
		return this.ucfOrderVch12;
	}

	public String getOrderVarChar13() {
		return this.ucfOrderVch13;
	}

	public String getOrderVarChar14() {
		return this.ucfOrderVch14;
	}

	public String getOrderVarChar15() {
		return this.ucfOrderVch15;
	}

	public String getOrderVarChar2() {
		return this.ucfOrderVch2;
	}

	public String getOrderVarChar3() {
		return this.ucfOrderVch3;
	}

	public String getOrderVarChar4() {
		return this.ucfOrderVch4;
	}

	public String getOrderVarChar5() {
		return this.ucfOrderVch5;
	}

	public String getOrderVarChar6() {
		return this.ucfOrderVch6;
	}

	public String getOrderVarChar7() {
		return this.ucfOrderVch7;
	}

	public String getOrderVarChar8() {
		return this.ucfOrderVch8;
	}

	public String getOrderVarChar9() {
		return this.ucfOrderVch9;
	}
	
	public String getParentOrderID(){
		// Returns the linked parent's order number, not its orderId and not the parentOrderID
		// field. It is null when no parent is linked.
		return (this.parentOrder == null) ? null : this.parentOrder.getOrderNo();
	} 

	/*
	 * getUnit - returns the UnitID for the given serial number. If the
	 * order doesn't have a unit with the given serial number, then this
	 * method raises the MFI_F0DC9D45AD064D589F9237BE2A54F48D error (via
	 * the IMessage utility object) and returns null.
	 */
	public UnitID getUnit( String serialNumber ) {
		// Linear scan over the unit keys. The map's own lookup cannot be used because the search
		// is by serial number alone, not by a whole UnitID.
		Iterator iter = orderUnits.keySet().iterator(); 
		boolean found = false;
		UnitID unitID  = null;		
		while ( iter.hasNext() ) {
			unitID = (UnitID) iter.next();
			// StringUtils.equals is null-safe and treats two nulls as equal, so a null
			// serialNumber matches the first unit whose serial is also null.
			if (StringUtils.equals(serialNumber, unitID.getSerialNumber())) found = true;
			
			if (found) break;
		}
		
		// The found flag, not unitID != null, decides the outcome. After a full scan with no
		// match, unitID still holds the last key visited.
		if (found ) {
			return unitID;
		}
			else {
				
				message.raiseError("MFI_F0DC9D45AD064D589F9237BE2A54F48D");
				return null;
			}
	}	
	
	/*
	 * getUnitStatus - returns the UnitStatus instance for the given serial number. If the
	 * order doesn't have a unit status with the given serial number, then this
	 * method raises the MFI_F0DC9D45AD064D589F9237BE2A54F48D error (via
	 * the IMessage utility object) and returns null.
	 */
	public UnitStatus getUnitStatus( String serialNumber ) {
		Iterator iter = orderUnitStatuses.iterator(); 
		boolean found = false;
		UnitStatus unitStatusDTO  = null;		
		while ( iter.hasNext() ) {
			unitStatusDTO = (UnitStatus) iter.next();
			// Each status must carry a unit with a UnitID, since both are dereferenced without
			// checks. A null serialNumber matches the first status whose unit has a null serial.
			if (StringUtils.equals(serialNumber, unitStatusDTO.getUnit().getUnitID().getSerialNumber())) found = true;
			
			if (found) break;
		}
		
		// As in getUnit, found decides the outcome, because unitStatusDTO holds the last list
		// element even when nothing matched.
		if (found ) {
			return unitStatusDTO;
		}
			else {
				
				// Uses the same error key as getUnit, so the key alone does not tell a missing
				// unit apart from a missing status.
				message.raiseError("MFI_F0DC9D45AD064D589F9237BE2A54F48D");
				return null;
			}	
		
	}
	
	/*
	 * insertUnit - insert a Unit instance into the order. If there already exists
	 * a unit instance with the same UnitID, then the existing unit instance
	 * will be replaced.
	 */
	public void insertUnit(Unit unit) {
		// Key equality comes from UnitID's equals and hashCode, so two UnitID objects that compare
		// equal share one slot. A null unit throws NullPointerException because getUnitID is
		// called on it.
		orderUnits.put(unit.getUnitID(), unit);
	}
	
	public void insertUnitStatus(UnitStatus unitStatus)
	{
		// Appends through addDTOToList. Unlike insertUnit, it does not replace an existing status
		// for the same unit, so repeated calls add repeated entries and getUnitStatus keeps
		// returning the oldest one.
		addDTOToList( unitStatus, orderUnitStatuses );		
	}
	
	/*
	 * addDTOToList
	 * If dtoList is null then create a new one and add the dto to the list
	 * otherwise just add the dto to the list
	 */
	protected void addDTOToList( Object dto, List dtoList ) {
		if( dtoList == null ) {
			dtoList = new ArrayList();
		}
		// The given list is changed in place, so passing the order's own list adds to the order.
		dtoList.add( dto );
	}
	
	
	public boolean isSplitParentWorkOrder() {
		return isSplitParentWorkOrder;
	}


	
	public Operation newOperationInstance() {
		
		// Returns a fresh OperDesc that is not attached to this order. It is absent from
		// operDescs, so getOperation will not find it until it is added to that set.
		return new OperDesc();
	}
	
	/*
	 * removeUnit- if there is a Unit instance in orderUnits which matches
	 * the unitId, then remove it. If none exists, this method is essentially
	 * a no-op, that is that it will do nothing. 
	 */
	public void removeUnit(UnitID unitId) {
		// Matching uses UnitID's equals and hashCode, so a different UnitID object with equal
		// values removes the stored unit.
		if ( orderUnits.containsKey(unitId) ) {
			orderUnits.remove( unitId );
		}
	}	


	public void addOperation(Operation oper) {
		
	}


	public void addWorkOrderOperation(WorkOrderOperation oper)
	{
		// make sure that we have a set to work with
		if ( this.operDescs == null )
		{
			// Recreates the set when a setter left it null, so the add below cannot fail on a null
			// set.
			this.operDescs = new HashSet();
		}
		
		// now add the underlying operDesc to the set
		OperDesc operDesc = ((WorkOrderOperationImpl)oper).getOperDesc();
		this.operDescs.add(operDesc);
	}

	public void changeEngGroup(String engGroup) {
		this.engGroup = engGroup;
		
	}


	public void changeEngPartChg(String engPartChg) {
		this.engPartChg = engPartChg;
	}


	public void changeEngPartNo(String engPartNo) {
		this.engPartNo = engPartNo;
	}


	public void changeFinalStores(String finalStores) {
		this.finalStores = finalStores;
	}


	public void changeInitialStores(String initialStores) {
		this.initialStores = initialStores;		
	}

	public void changeLotFlag(Boolean lotFlag) {
		this.lotFlag = lotFlag;
	}

	public void changeMfgBomChg(String mfgBomChg) {
		this.mfgBomChg = mfgBomChg;
		
	}

	public void changeMfgIndexNo(String mfgIndexNo) {
		this.mfgIndexNo = mfgIndexNo;		
	}

	public void changeModel(String model) {
		// Edits the linked ModelDef in place when one exists, so every other holder of that same
		// ModelDef object sees the new model. A new ModelDef is created only when none is linked.
		if (this.modelDef == null) {
			this.modelDef = new ModelDef();
		}
		this.modelDef.setModel(model);
	}

	public void changeOrderUOM(String orderUOM) {
		// Same in-place rule as changeModel: an existing UomDef is edited and shared references
		// see the change. A new UomDef is made only when none is linked.
		if (this.uomDef == null) {
			this.uomDef = new UomDef();
		}
		this.uomDef.setUom(orderUOM);
	}

	public void changePartChg(String partChg) {
		this.partChg = partChg;
		
	}

	public void changePartNo(String partNo) {
		this.partNo = partNo;
		
	}

	public void changePlanAlterations(BigDecimal PlanAlterations) {
		
	}

	public void changePlanDate1(Date planDate1) {
		this.ucfPlanDate1 = planDate1;
	}

	public void changePlanDate2(Date planDate2) {
		this.ucfPlanDate2 = planDate2;		
	}

	public void changePlanDate3(Date planDate3) {
		this.ucfPlanDate3 = planDate3;
		
	}

	public void changePlanDate4(Date planDate4) {
		this.ucfPlanDate4 = planDate4;
	}

	public void changePlanDate5(Date planDate5) {
		this.ucfPlanDate5 = planDate5;		
	}

	public void changePlanFlag1(Character planFlag1) {
		this.ucfPlanFlag1 = planFlag1;
	}

	public void changePlanFlag2(Character planFlag2) {
		this.ucfPlanFlag2 = planFlag2;
		
	}

	public void changePlanFlag3(Character planFlag3) {
		this.ucfPlanFlag3 = planFlag3;
	}

	public void changePlanFlag4(Character planFlag4) {
		this.ucfPlanFlag4 = planFlag4;
	}

	public void changePlanFlag5(Character planFlag5) {
		this.ucfPlanFlag5 = planFlag5;
	}

	public void changePlanNum1(BigDecimal planNum1) {
		this.ucfPlanNum1 = planNum1;
	}

	public void changePlanNum2(BigDecimal planNum2) {
		this.ucfPlanNum2 = planNum2;
	}

	public void changePlanNum3(BigDecimal planNum3) {
		this.ucfPlanNum3 = planNum3;
	}

	public void changePlanNum4(BigDecimal planNum4) {
		this.ucfPlanNum4 = planNum4;
	}

	public void changePlanNum5(BigDecimal planNum5) {
		this.ucfPlanNum5 = planNum5;
		
	}

	public void changePlanRevision(BigDecimal planRevision) {
	}

	public void changePlanTitle(String planTitle) {
		this.planTitle = planTitle;
	}

	public void changeDocType(String docType) {
		this.docType = docType;
	}

	public void changePlanType(String planType) {
		this.planType = planType;
	}

	public void changePlanVch1(String planVch1) {
		this.ucfPlanVch1 = planVch1;
	}

	public void changePlanVch10(String planVch10) {
		this.ucfPlanVch10 = planVch10;
	}

	public void changePlanVch11(String planVch11) {
		this.ucfPlanVch11 = planVch11;
	}

	public void changePlanVch12(String planVch12) {
		this.ucfPlanVch12 = planVch12;
	}

	public void changePlanVch13(String planVch13) {
		this.ucfPlanVch13 = planVch13;
	}

	public void changePlanVch14(String planVch14) {
		this.ucfPlanVch14 = planVch14;
	}

	public void changePlanVch15(String planVch15) {
		this.ucfPlanVch15 = planVch15;
	}

	public void changePlanVch2(String planVch2) {
		this.ucfPlanVch2 = planVch2;
	}

	public void changePlanVch255_1(String planVch255_1) {
		this.ucfPlanVch2551 = planVch255_1;
	}

	public void changePlanVch255_2(String planVch255_2) {
		this.ucfPlanVch2552 = planVch255_2;
	}

	public void changePlanVch255_3(String planVch255_3) {
		this.ucfPlanVch2553 = planVch255_3;
	}

	public void changePlanVch3(String planVch3) {
		this.ucfPlanVch3 = planVch3;
	}

	public void changePlanVch4(String planVch4) {
		this.ucfPlanVch4 = planVch4;
	}

	public void changePlanVch4000_1(String planVch4000_1) {
		this.ucfPlanVch40001 = planVch4000_1;
	}

	public void changePlanVch4000_2(String planVch4000_2) {
		this.ucfPlanVch40002 = planVch4000_2;
	}

	public void changePlanVch5(String planVch5) {
		this.ucfPlanVch5 = planVch5;
	}

	public void changePlanVch6(String planVch6) {
		this.ucfPlanVch6 = planVch6;
	}

	public void changePlanVch7(String planVch7) {
		this.ucfPlanVch7 = planVch7;
	}

	public void changePlanVch8(String planVch8) {
		this.ucfPlanVch8 = planVch8;
	}

	public void changePlanVch9(String planVch9) {
		this.ucfPlanVch9 = planVch9;
	}

	public void changePlanVersion(BigDecimal planVersion) {
		
	}

	public void changePlgGroup(String plgGroup) {
		this.plgGroup = plgGroup;
	}

	public void changeProgram(String program) {
		// Unlike changeModel, this links a brand-new ProgramDef on every call and leaves the
		// previous ProgramDef object unchanged.
		this.programDef = new ProgramDef();
		this.programDef.setProgram(program);
	}

	public void changeProject(String project) {
		// projectDef is declared as Project, hence the cast to ProjectDef to reach setProject. A
		// new record replaces the old one on each call.
		this.projectDef = new ProjectDef();
		((ProjectDef) this.projectDef).setProject(project);
	}


	public void changeSerialFlag(Boolean serialFlag) {
		this.serialFlag = serialFlag;
	}

	public void changeUnitType(String unitType) {
		// Links a new UnitTypeDef on every call; the previously linked object is left as it was.
		this.unitTypeDef = new UnitTypeDef();
		this.unitTypeDef.setUnitType(unitType);
	}



	public Iterator getAddedOperations() {
		return null;
	}


	public String getItemId() {
		// Null when no item is linked. Otherwise it reads the database item id from the linked
		// record.
		return (this.item == null)? null : this.item.getDatabaseItemId();
	}


	public Iterator getModifiedOperations() {
		
		return null;
	}


	public Operation getOperation( OperationID operationId) {
		Operation returnOper = null;
		// A null operationId or a null operDescs returns null without scanning.
		if ((operationId != null) && (operDescs != null)) {
			Iterator i = this.operDescs.iterator();
			// The loop ends at the first match. Operation numbers are compared with the null-safe
			// StringUtils.equals, so two null numbers count as a match. With duplicate numbers,
			// which operation wins depends on HashSet order.
			while (i.hasNext() && (returnOper == null)) {
				Operation nextOper = (Operation) i.next();
				if (StringUtils.equals(nextOper.getOperationId().getOperationNumber(), operationId.getOperationNumber())) {
					returnOper = nextOper;
				}
			}
		}
		return returnOper;
	}


	public Operation getOperation( Number operationKey ) {
		Operation returnOper = null;
		if ((operationKey != null) && (operDescs != null)) {
			Iterator i = this.operDescs.iterator();
			while (i.hasNext() && (returnOper == null)) {
				Operation nextOper = (Operation) i.next();
				// Matching uses the key's own equals, so the numeric type must agree. Integer 10
				// does not equal BigDecimal 10, and BigDecimal 10 does not equal BigDecimal 10.0,
				// because BigDecimal.equals also compares scale.
				if (operationKey.equals(nextOper.getOperationKey())) {
					returnOper = nextOper;
				}
			}
		}
		return returnOper;
	}


	public BigDecimal getPlanAlterations() {
		// Checks both planRev and its id, so a PlanRev without an id gives null here instead of an
		// exception.
		return (this.planRev == null || this.planRev.getId() == null) ? null : this.planRev.getId().getPlanAlterations();
	}


	public Date getPlanDate1() {
		return this.ucfPlanDate1;
	}


	public Date getPlanDate2() {
		return this.ucfPlanDate2;
	}


	public Date getPlanDate3() {
		return this.ucfPlanDate3;
	}


	public Date getPlanDate4() {
		return this.ucfPlanDate4;
	}


	public Date getPlanDate5() {
		return this.ucfPlanDate5;
	}


	public Character getPlanFlag3() {
		return this.ucfPlanFlag3;
	}


	public Character getPlanFlag4() {
		return this.ucfPlanFlag4;
	}


	public Character getPlanFlag5() {
		return this.ucfPlanFlag5;
	}


	public String getPlanId() {
		// Same two-level null check as getPlanAlterations, so this returns null for a missing
		// record or a missing id.
		return (this.planRev == null || this.planRev.getId() == null) ? null : this.planRev.getId().getPlanId();
		
	}


	public BigDecimal getPlanNum3() {
		return this.ucfPlanNum3;
	}


	public BigDecimal getPlanNum4() {
		return this.ucfPlanNum4;
	}


	public BigDecimal getPlanNum5() {
		return this.ucfPlanNum5;
	}


	public String getPlanVch10() {
		return this.ucfPlanVch10;
	}


	public String getPlanVch11() {
		return this.ucfPlanVch11;
	}


	public String getPlanVch12() {
		return this.ucfPlanVch12;
	}


	public String getPlanVch13() {
		return this.ucfPlanVch13;
	}


	public String getPlanVch14() {
		return this.ucfPlanVch14;
	}


	public String getPlanVch15() {
		return this.ucfPlanVch15;
	}


	public String getPlanVch255_1() {
		return this.ucfPlanVch2551;
	}


	public String getPlanVch255_2() {
		return this.ucfPlanVch2552;
	}


	public String getPlanVch255_3() {
		return this.ucfPlanVch2553;
	}


	public String getPlanVch4000_1() {
		return this.ucfPlanVch40001;
	}


	public String getPlanVch4000_2() {
		return this.ucfPlanVch40002;
	}


	public String getPlanVch9() {
		return this.ucfPlanVch9;
	}



	public Iterator getRemovedOperations() {
		return null;
	}


	@SuppressWarnings("unchecked")
	public void removeOperation(Operation oper) {
		// Removal uses the set's equals and hashCode on the given object. Because
		// addWorkOrderOperation stores the OperDesc, the argument must be that OperDesc or an
		// object equal to it, not its WorkOrderOperation wrapper.
		if (( this.operDescs != null) && this.operDescs.contains( oper )) {
			operDescs.remove( oper );
		}
		
	}


	public void removeAllUnits() {
		// Clears units only. orderUnitStatuses is left as it is, so getUnitStatus can still find
		// statuses for units that are gone.
		this.orderUnits.clear();
	}


	public void changeErpOrderType(String erpOrderType) {
		
	}


	public String getErpOrderType() {
		return null;
	}


	public void changeOrderExternalErpNo(String externalErpNo)
	{
		this.externalErpNo = externalErpNo;
	}

	public void addOrderNote(com.alvotor.solumina.execution.order.OrderNotes orderNote){
		// Adds to the current notes set, so a set installed by setOrderNotes receives the note. If
		// that setter was given null, this throws NullPointerException.
		this.orderNotes.add( orderNote );
	}

	public Object getUserField( String fieldName ) {
		// A missing map, a missing key and a key stored with a null value all give null.
		if ( this.userFields == null ) {
			return null;
		}
		return this.userFields.get( fieldName );
	}

	public void setUserField( String fieldName, Object field ) {
		// Creates the map on first use. The put below replaces any earlier value under the same
		// name, and HashMap accepts a null name and a null value.
		if ( this.userFields != null ) {
			if ( this.userFields.containsKey(fieldName) ) {
				this.userFields.remove( fieldName );
			}
		} else {
			this.userFields = new HashMap();
		}
		this.userFields.put( fieldName, field );
	}
	
	public void changeExternalErpNumber(String externalErpNumber) {
		this.externalErpNo = externalErpNumber;
		
	}


	public void changeExternalPlmNumber(String externalPlmNumber) {
		this.externalPlmNo = externalPlmNumber;
		
	}


	public String getExternalErpNumber() {
		return this.externalErpNo;
	}


	public String getExternalPlmNumber() {
		return this.externalPlmNo;
	}


	public void setErpOrderType(String erpOrderType) {
		
	}


	public void setOrderUnits(Map orderUnits) {
		// Replaces the map itself, so later insertUnit and removeUnit calls change the caller's
		// map. Keys must be UnitID because the readers cast them, and a null map makes every unit
		// method throw NullPointerException.
		this.orderUnits = orderUnits;
	}
	
	public void setSplitParentWorkOrder( boolean isSplitParentWorkOrder ) {
		this.isSplitParentWorkOrder = isSplitParentWorkOrder;
	}

	public void setParentOrderID(String parentOrderID) {
		// Stores only the string field. parentOrder, and with it getParentOrderID, is left
		// unchanged.
		this.parentOrderID = parentOrderID;		
	}

	
	public void setOrderUnitStatuses(List orderUnitStatuses) {
		// Replaces the list, so later insertUnitStatus calls append to the caller's list and
		// getUnitStatus searches it.
		this.orderUnitStatuses = orderUnitStatuses;
		
	}

	public void changeItemSubtype(String subtype) {
		if (this.itemTypeDef == null) {
			this.itemTypeDef = new ItemTypeDef();
			// The id is built from getItemType(), which runs after itemTypeDef is assigned but
			// before setId. It therefore reads the new object's initial id, not any earlier type.
			ItemTypeDefId itemTypeDefId = new ItemTypeDefId(this.getItemType(), subtype);
			this.itemTypeDef.setId(itemTypeDefId);
		}
		
		// For an existing record this is the only write. That record must already have an id,
		// since getId() is dereferenced without a check.
		this.itemTypeDef.getId().setItemSubtype(subtype);
	}

	public void changeItemType(String itemType) {
		if (this.itemTypeDef == null) {
			this.itemTypeDef = new ItemTypeDef();
			// On first use the id starts with the given type and a null subtype. A later
			// changeItemSubtype fills in the subtype on that same id.
			ItemTypeDefId itemTypeDefId = new ItemTypeDefId(itemType, null);
			this.itemTypeDef.setId(itemTypeDefId);
		}
		
		// Requires an existing type record to have an id, since getId() is dereferenced without a
		// check.
		this.itemTypeDef.getId().setItemType(itemType);
	}

	public String getItemSubtype() {
		String returnSubType = null;
		// Null when there is no type record or the record has no id, the same two checks
		// getItemType makes.
		if (this.itemTypeDef != null && this.itemTypeDef.getId() != null) {
			returnSubType = this.itemTypeDef.getId().getItemSubtype();
		}
		return returnSubType;
	}

	public String getItemType() {
		String returnType = null;	
		if (this.itemTypeDef != null && this.itemTypeDef.getId() != null) {
			returnType = this.itemTypeDef.getId().getItemType();
		}
		return returnType;
	}

	public void changeBomNo(String bomNo) {
		this.bomNo=bomNo;
		
	}

	public boolean existsInDataBase() {
		// Based only on timeStamp. An order built with the default constructor reports false until
		// setTimeStamp or the minimal constructor gives it a non-null time.
		if( this.timeStamp == null ) {
			return false;
		}
		return true;
	}
	
	/**
     * Returns the user name of the user who last updated the record,
     * regardless of how it changed.
	 */
	public String getUpdateUserId() {
		return this.updtUserid;
	}

	/**
     * Returns the date and time that the record was last updated,
     * regardless of how it changed.
	 */
	public Date getUpdateTimestamp() {
		return this.timeStamp;
	}
	
	public void changePlanNumber(String planNumber) {
		// Writes planNo, the field getPlanNo and getPlanNumber both return.
		this.planNo = planNumber;
	}
	
	public String getPlanNumber() {
		return this.planNo;
	}
	
	/**
	 * Returns the display sequence.
	 */
	public String getDisplaySequence() {
		return displaySequence;
	}

	/**
	 * Sets the display sequence.
	 * @param displaySequence
	 */
	public void setDisplaySequence(String displaySequence) {
		this.displaySequence = displaySequence;
	}

	public void changeLtaSendFlag(Boolean ltaSendFlag) {
		this.ltaSendFlag = ltaSendFlag;
	}

	public void changeInventoryStockLoc(String inventoryStockLoc) {
		this.inventoryStockLoc = inventoryStockLoc;
	}

	public void changeAccountLabor(String accountLabor) {
		this.accountLabor = accountLabor;

	}

	public void changeAccountMaterial(String accountMaterial) {
		this.accountMaterial = accountMaterial;

	}

	/**
	 * Read by getWorkFlow and written only by changeWorkFlow; there is no setWorkFlow.
	 */
	public String getWorkFlow() {
		return this.workFlow;
	}

	public void changeWorkFlow(String workFlow) {
		this.workFlow = workFlow;
	}

	public String getDeltaOrderActionCode() {
		return this.deltaOrderActionCode;
	}

	public void setDeltaOrderActionCode(String deltaOrderActionCode) {
		this.deltaOrderActionCode = deltaOrderActionCode;
	}
	 
	public String getAlterationType()
	{
		return null;
	}
	
	public String getChgAuthNo()
	{
		return null;
	}
	
	public String getChgAuthNote()
	{
		return null;
	}
	
	public String getDiscrepancyId() {
		return this.discrepancyId;
	}

	public void setDiscrepancyId( String discrepancyId ) {
		this.discrepancyId = discrepancyId;
	}

	public Number getDiscrepancyLineNumber() {
		return this.discrepancyLineNumber;
	}

	public void setDiscrepancyLineNumber( Number discrepancyLineNumber ) {
		this.discrepancyLineNumber = discrepancyLineNumber;
	}	
	
	public String getOrderIssueStatus() {
		return this.orderIssueStatus;
	}

	public void setOrderIssueStatus( String orderIssueStatus ) {
		this.orderIssueStatus = orderIssueStatus;
	}
	
	public String getInstructionsType() {
		return this.instructionsType;
	}
	
	public void setInstructionsType(String instructionsType) {
		this.instructionsType = instructionsType;
	}

	public Boolean getOperationOverlapFlag()
	{
		return this.operationOverlapFlag;
	}
 
	public void setOperationOverlapFlag(Boolean operationOverlapFlag)
	{
		this.operationOverlapFlag = operationOverlapFlag;
	}
	
	public String getAliasPartNo()
	{
		return this.aliasPartNo;
	}
	
	public void setAliasPartNo(String aliasPartNo)
	{
		this.aliasPartNo = aliasPartNo;
	}
	
	public String getAliasPartChg()
	{
		return this.aliasPartChg;
	}
	
	public void  setAliasPartChg(String aliasPartChg)
	{
		this.aliasPartChg = aliasPartChg;
	}
	
	/**
	 * Reads aliasPartNumber, not aliasPartNo. The two are stored independently.
	 */
	public String getAliasPartNumber() {
		return this.aliasPartNumber;
	}
	
	public void setAliasPartNumber(String aliasPartNumber)
	{
		this.aliasPartNumber = aliasPartNumber;
	}
	
	public String getAliasPartChange()
	{
		return this.aliasPartChange;
	}
	
	public void setAliasPartChange(String aliasPartChange)
	{
		this.aliasPartChange = aliasPartChange;
	}	
	
    public String getInspOrderId() {		
		return this.inspOrderId;		
	}

    public void setInspOrderId(String inspOrderId) {		
		this.inspOrderId = inspOrderId;		
	}
	
	/**
	 * Written by both setBomId and changeBomId. It is stored independently of bomNo.
	 */
	public String getBomId() {
		return this.bomId;
	}

	public void setBomId(String bomId) {		
		this.bomId = bomId;		
	}	

	public void changeBomId(String bomId) {
		this.bomId = bomId;
	}
	
	public String getCommodityJurisdiction() {
		return this.commodityJurisdiction;
	}
	
	public void setCommodityJurisdiction(String CommodityJurisdiction) {		
		this.commodityJurisdiction = CommodityJurisdiction;		
	}
	
	public String getCommodityClassification() {
		return commodityClassification;
	}
	
	public void setCommodityClassification(String CommodityClassification) {		
		this.commodityClassification = CommodityClassification;		
	}

	public Language getLanguage() {
		return this.language;
	}

	public void setLanguage(Language language){
		this.language = language;
	}

	public Date getEffectiveStartDate() {
		return effectiveStartDate;
	}

	public void setEffectiveStartDate(Date effectiveStartDate) {
		this.effectiveStartDate = effectiveStartDate;
	}

	/**
	 * Character flag, kept separately from the Boolean orderLocked field.
	 */
	public Character getAlterLocked() {
		return alterLocked;
	}

	public void setAlterLocked(Character alterLocked) {
		this.alterLocked = alterLocked;
	}

	public Set<String> getConfigurationNames() {
		return null;
	}

	public void setConfigurationNames(Set<String> configurationNames) {
	}

}
