/*
 * Holds one inspection order as a mutable bean. It carries plain fields for identifiers, status
 * text, quantities, dates and flags, plus two parallel groups of ucf-prefixed slots. It also holds
 * references to the plan, type, item, users, purchase-order line and delivery schedule, two
 * InspOrderDesc references, and four sets of related objects. Callers build it with either the
 * no-argument constructor plus setters or the sixteen-argument constructor, then read it through
 * getters. No method computes, validates or cross-checks anything: every getter returns the stored
 * reference and every setter overwrites it, so Date objects and the sets stay shared with whoever
 * passed them in or read them out.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.User;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Implementing Serializable means Java serialization writes the whole reachable graph: every
 * non-null referenced object, including the parent and original orders and the contents of the
 * four sets, is written with this one, so each of those types must itself be Serializable for
 * writeObject to succeed. Because two fields point at other InspOrderDesc objects, serializing one
 * order can pull in a chain of others.
 */
public class InspOrderDesc implements Serializable
{
	/**
	 * Identifier kept as a String separate from inspOrderNo; nothing here ties the two together,
	 * so setting one never updates the other, and both are null after the no-argument constructor.
	 */
	private String inspOrderId;
	private WorkDeptDef workDeptDef;
	private WorkCenterDef workCenterDef;
	/**
	 * Reference to another InspOrderDesc held as an object, not an id; nothing checks for cycles,
	 * so code that follows parent links in a loop cannot rely on this class to stop one.
	 */
	private InspOrderDesc parentInspOrder;
	private PoLine poLine;
	private InspOrderTypeDef inspOrderTypeDef;
	/**
	 * Second self-typed reference, independent of parentInspOrder: an order may have both, either
	 * or neither set, and the two may point at the same object.
	 */
	private InspOrderDesc originalInspOrder;
	/**
	 * Users are held here as User objects, while updtUserid and auditCoordinatorUserid are plain
	 * Strings; changing a User reference does not alter those string fields, and the reverse holds
	 * too.
	 */
	private User atsCompUser;
	private ItemDescMasterAll itemDescMasterAll;
	private WorkLocDef workLocDef;
	private User respUser;
	private PoDeliverySched poDeliverySched;
	/**
	 * Plan reference filled by the sixteen-argument constructor; the ucfInspPlan fields further
	 * down live on this order itself, so replacing inspPlanDesc leaves them unchanged.
	 */
	private InspPlanDesc inspPlanDesc;
	private InspOrderInspTypeDef inspOrderInspTypeDef;
	private String inspOrderNo;
	/**
	 * Free text with no allowed-value check; whatever String the caller passes, including null, is
	 * stored as given.
	 */
	private String status;
	private Date dateCreated;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Quantity fields are BigDecimal with no relation enforced among them: inspOrderQty 10 with
	 * rejectedQty 12 and nonconformingQty 3 is stored without complaint, and negative or null
	 * values are accepted as well. Arithmetic across them must handle null, since only
	 * inspOrderQty is set by a constructor and even that accepts null.
	 */
	private BigDecimal inspOrderQty;
	/**
	 * The Boolean wrappers (this one, serialFlag, lotFlag and splitFlag) have three states: true,
	 * false and null. The no-argument constructor leaves all of them null, and unboxing a null, as
	 * in if (order.getResumeFlag()), throws NullPointerException.
	 */
	private Boolean resumeFlag;
	/**
	 * Held as a String, unlike parentInspOrder and originalInspOrder which hold objects; nothing
	 * in this class resolves it to an InspOrderDesc.
	 */
	private String associatedOrderId;
	private BigDecimal rejectedQty;
	private Date dateStarted;
	private Date dateComplete;
	private String notes;
	private BigDecimal poQty;
	private BigDecimal nonconformingQty;
	/**
	 * First of fifteen ucfInspOrderVch slots; together with the Num, Date and Flag slots that
	 * follow, this class gives them no meaning, and no method reads, combines or validates them.
	 */
	private String ucfInspOrderVch1;
	private String ucfInspOrderVch2;
	private String ucfInspOrderVch3;
	private String ucfInspOrderVch4;
	private String ucfInspOrderVch5;
	private String ucfInspOrderVch6;
	private String ucfInspOrderVch7;
	private String ucfInspOrderVch8;
	private String ucfInspOrderVch9;
	private String ucfInspOrderVch10;
	private String ucfInspOrderVch11;
	private String ucfInspOrderVch12;
	private String ucfInspOrderVch13;
	private String ucfInspOrderVch14;
	private String ucfInspOrderVch15;
	/**
	 * Five BigDecimal slots; scale and precision are whatever the caller passes, since the setters
	 * store the object as is.
	 */
	private BigDecimal ucfInspOrderNum1;
	private BigDecimal ucfInspOrderNum2;
	private BigDecimal ucfInspOrderNum3;
	private BigDecimal ucfInspOrderNum4;
	private BigDecimal ucfInspOrderNum5;
	/**
	 * These Date slots share the aliasing rule of every Date here: java.util.Date is mutable and
	 * both setter and getter pass the same object, so a caller who later changes its Date also
	 * changes this field.
	 */
	private Date ucfInspOrderDate1;
	private Date ucfInspOrderDate2;
	private Date ucfInspOrderDate3;
	private Date ucfInspOrderDate4;
	private Date ucfInspOrderDate5;
	/**
	 * Character flags accept any char or null; nothing limits them to a fixed set of values.
	 */
	private Character ucfInspOrderFlag1;
	private Character ucfInspOrderFlag2;
	private Character ucfInspOrderFlag3;
	private Character ucfInspOrderFlag4;
	private Character ucfInspOrderFlag5;
	/**
	 * Hold status is a String kept apart from the inspOrderHolds set; changing that set does not
	 * change this field, and setting this field does not change the set.
	 */
	private String orderHoldStatus;
	/**
	 * Scheduled and revised dates are independent fields; nothing checks that a start precedes its
	 * end, so schedStartDate later than schedEndDate is stored as given.
	 */
	private Date schedStartDate;
	private Date schedEndDate;
	private String schedPriority;
	private Boolean serialFlag;
	private Boolean lotFlag;
	private String atsNo;
	private String packingSlipId;
	private Date atsCompletedDate;
	private Date revisedStartDate;
	private Date revisedEndDate;
	private String auditCoordinatorUserid;
	private Date lastActivityTimeStamp;
	/**
	 * Receipt number, date and location are three independent fields; setting one does not fill
	 * the others.
	 */
	private String receiptNo;
	private Date receiptDate;
	private String receivedLocation;
	/**
	 * This and the next four fields are further String slots in the ucfInspOrder group, distinct
	 * from Vch1 to Vch15; the class applies no length limit to any of them.
	 */
	private String ucfInspOrderVch2551;
	private String ucfInspOrderVch2552;
	private String ucfInspOrderVch2553;
	private String ucfInspOrderVch40001;
	private String ucfInspOrderVch40002;
	/**
	 * Parallel group of ucfInspPlan slots kept on the order: fifteen Vch, five Date, five Flag,
	 * five Num and five more suffixed Strings, each private and so reached only through its own
	 * getter and setter.
	 */
	private String ucfInspPlanVch1;
	private String ucfInspPlanVch2;
	private String ucfInspPlanVch3;
	private String ucfInspPlanVch4;
	private String ucfInspPlanVch5;
	private String ucfInspPlanVch6;
	private String ucfInspPlanVch7;
	private String ucfInspPlanVch8;
	private String ucfInspPlanVch9;
	private String ucfInspPlanVch10;
	private String ucfInspPlanVch11;
	private String ucfInspPlanVch12;
	private String ucfInspPlanVch13;
	private String ucfInspPlanVch14;
	private String ucfInspPlanVch15;
	private Date ucfInspPlanDate1;
	private Date ucfInspPlanDate2;
	private Date ucfInspPlanDate3;
	private Date ucfInspPlanDate4;
	private Date ucfInspPlanDate5;
	private Character ucfInspPlanFlag1;
	private Character ucfInspPlanFlag2;
	private Character ucfInspPlanFlag3;
	private Character ucfInspPlanFlag4;
	private Character ucfInspPlanFlag5;
	private BigDecimal ucfInspPlanNum1;
	private BigDecimal ucfInspPlanNum2;
	private BigDecimal ucfInspPlanNum3;
	private BigDecimal ucfInspPlanNum4;
	private BigDecimal ucfInspPlanNum5;
	private String ucfInspPlanVch2551;
	private String ucfInspPlanVch2552;
	private String ucfInspPlanVch2553;
	private String ucfInspPlanVch40001;
	private String ucfInspPlanVch40002;
	/**
	 * Kept apart from schedPriority, which is a String; neither is derived from the other.
	 */
	private Date priorityDate;
	private String partDrawingNoChg;
	private String suppPartDrawingNoChg;
	private String reqGroupDrawingNoChg;
	private Boolean splitFlag;
	private String shipToAddress;
	private String receivingUom;
	private String bomNo;
	private String mfgBomChg;
	private Date actualDeliveryDate;
	/**
	 * actualQty and actualDeliveryDate sit apart from poQty and inspOrderQty; no method compares
	 * or reconciles them.
	 */
	private BigDecimal actualQty;
	private String commodityJurisdiction;
	private String commodityClassification;
	private String securityGroup;

	/**
	 * Each set starts as an empty HashSet with initial capacity 0, so its getter returns a usable
	 * empty set rather than null until a setter replaces it. Field initializers run before any
	 * constructor body, so both constructors get these empty sets. Membership in each set depends
	 * on the equals and hashCode of its element type.
	 */
	private Set<InspOrderInspSteps> inspOrderInspSteps = new HashSet<>(0);
	private Set<InspOrderAttachments> inspOrderAttachments = new HashSet<>(0);
	private Set<InspOrderUnits> inspOrderUnits = new HashSet<>(0);
	private Set<InspOrderHolds> inspOrderHolds = new HashSet<>(0);

	/**
	 * Leaves every non-collection field null; an object built this way has no inspOrderId until
	 * setInspOrderId is called.
	 */
	public InspOrderDesc()
	{
	}

	/**
	 * Assigns sixteen fields directly with no null or range checks; every other scalar and
	 * reference field stays null and the four sets stay empty. For example, passing the same Date
	 * ts for both timeStamp and lastActivityTimeStamp leaves parentInspOrder, poLine and
	 * rejectedQty null and makes the two timestamp fields share one mutable object.
	 */
	public InspOrderDesc(String inspOrderId, InspOrderTypeDef inspOrderTypeDef, ItemDescMasterAll itemDescMasterAll,
			InspPlanDesc inspPlanDesc, InspOrderInspTypeDef inspOrderInspTypeDef, String inspOrderNo,  String status,
			Date dateCreated, String updtUserid, Date timeStamp, String lastAction, BigDecimal inspOrderQty,
			Boolean resumeFlag, Boolean serialFlag, Boolean lotFlag, Date lastActivityTimeStamp)
	{
		this.inspOrderId = inspOrderId;
		this.inspOrderTypeDef = inspOrderTypeDef;
		this.itemDescMasterAll = itemDescMasterAll;
		this.inspPlanDesc = inspPlanDesc;
		this.inspOrderInspTypeDef = inspOrderInspTypeDef;
		this.inspOrderNo = inspOrderNo;
		this.status = status;
		this.dateCreated = dateCreated;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.inspOrderQty = inspOrderQty;
		this.resumeFlag = resumeFlag;
		this.serialFlag = serialFlag;
		this.lotFlag = lotFlag;
		this.lastActivityTimeStamp = lastActivityTimeStamp;
	}

	public String getInspOrderId()
	{
		return this.inspOrderId;
	}

	/**
	 * Overwrites the identifier with no check; this class defines no equals or hashCode, so object
	 * identity, not this value, decides equality when an order is placed in a collection.
	 */
	public void setInspOrderId(String inspOrderId)
	{
		this.inspOrderId = inspOrderId;
	}

	public WorkDeptDef getWorkDeptDef()
	{
		return this.workDeptDef;
	}

	public void setWorkDeptDef(WorkDeptDef workDeptDef)
	{
		this.workDeptDef = workDeptDef;
	}

	public WorkCenterDef getWorkCenterDef()
	{
		return this.workCenterDef;
	}

	public void setWorkCenterDef(WorkCenterDef workCenterDef)
	{
		this.workCenterDef = workCenterDef;
	}

	public InspOrderDesc getParentInspOrder()
	{
		return this.parentInspOrder;
	}

	/**
	 * Stores the given order as parent with no check; passing this makes the order its own parent,
	 * and passing null clears the link.
	 */
	public void setParentInspOrder(InspOrderDesc inspOrderDescByParentInspOrderId)
	{
		this.parentInspOrder = inspOrderDescByParentInspOrderId;
	}

	public PoLine getPoLine()
	{
		return this.poLine;
	}

	public void setPoLine(PoLine poLine)
	{
		this.poLine = poLine;
	}

	public InspOrderTypeDef getInspOrderTypeDef()
	{
		return this.inspOrderTypeDef;
	}

	public void setInspOrderTypeDef(InspOrderTypeDef inspOrderTypeDef)
	{
		this.inspOrderTypeDef = inspOrderTypeDef;
	}

	public InspOrderDesc getOriginalInspOrder()
	{
		return this.originalInspOrder;
	}

	/**
	 * Same rules as setParentInspOrder: any instance, including this or null, is accepted and
	 * stored by reference.
	 */
	public void setOriginalInspOrder(InspOrderDesc inspOrderDescByOriginalInspOrderId)
	{
		this.originalInspOrder = inspOrderDescByOriginalInspOrderId;
	}

	public User getAtsCompUser()
	{
		return this.atsCompUser;
	}

	/**
	 * Stores the User as given; atsCompletedDate and atsNo are not touched and are set only
	 * through their own setters.
	 */
	public void setAtsCompUser(User userByAtsCompByUserid)
	{
		this.atsCompUser = userByAtsCompByUserid;
	}

	public ItemDescMasterAll getItemDescMasterAll()
	{
		return this.itemDescMasterAll;
	}

	public void setItemDescMasterAll(ItemDescMasterAll itemDescMasterAll)
	{
		this.itemDescMasterAll = itemDescMasterAll;
	}

	public WorkLocDef getWorkLocDef()
	{
		return this.workLocDef;
	}

	public void setWorkLocDef(WorkLocDef workLocDef)
	{
		this.workLocDef = workLocDef;
	}

	public User getRespUser()
	{
		return this.respUser;
	}

	public void setRespUser(User userByRespUserid)
	{
		this.respUser = userByRespUserid;
	}

	public PoDeliverySched getPoDeliverySched()
	{
		return this.poDeliverySched;
	}

	public void setPoDeliverySched(PoDeliverySched poDeliverySched)
	{
		this.poDeliverySched = poDeliverySched;
	}

	public InspPlanDesc getInspPlanDesc()
	{
		return this.inspPlanDesc;
	}

	public void setInspPlanDesc(InspPlanDesc inspPlanDesc)
	{
		this.inspPlanDesc = inspPlanDesc;
	}

	public InspOrderInspTypeDef getInspOrderInspTypeDef()
	{
		return this.inspOrderInspTypeDef;
	}

	public void setInspOrderInspTypeDef(InspOrderInspTypeDef inspOrderInspTypeDef)
	{
		this.inspOrderInspTypeDef = inspOrderInspTypeDef;
	}

	public String getInspOrderNo()
	{
		return this.inspOrderNo;
	}

	public void setInspOrderNo(String inspOrderNo)
	{
		this.inspOrderNo = inspOrderNo;
	}

	public String getStatus()
	{
		return this.status;
	}

	/**
	 * Updates only status; lastAction, timeStamp and lastActivityTimeStamp keep their old values,
	 * so a caller that wants them to reflect this change has to set them too.
	 */
	public void setStatus(String status)
	{
		this.status = status;
	}

	public Date getDateCreated()
	{
		return this.dateCreated;
	}

	/**
	 * Stores the caller's Date object itself: after order.setDateCreated(d), calling
	 * d.setTime(d.getTime() + 86400000L) also moves getDateCreated() one day later.
	 */
	public void setDateCreated(Date dateCreated)
	{
		this.dateCreated = dateCreated;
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

	public BigDecimal getInspOrderQty()
	{
		return this.inspOrderQty;
	}

	/**
	 * Accepts any BigDecimal, including null and negatives; it does not adjust rejectedQty,
	 * nonconformingQty or any other quantity.
	 */
	public void setInspOrderQty(BigDecimal inspOrderQty)
	{
		this.inspOrderQty = inspOrderQty;
	}

	public Boolean getResumeFlag()
	{
		return this.resumeFlag;
	}

	/**
	 * Passing null is allowed and differs from Boolean.FALSE: Boolean.TRUE.equals(getResumeFlag())
	 * is false for both, but only FALSE can be unboxed without NullPointerException.
	 */
	public void setResumeFlag(Boolean resumeFlag)
	{
		this.resumeFlag = resumeFlag;
	}

	public String getAssociatedOrderId()
	{
		return this.associatedOrderId;
	}

	public void setAssociatedOrderId(String associatedOrderId)
	{
		this.associatedOrderId = associatedOrderId;
	}

	public BigDecimal getRejectedQty()
	{
		return this.rejectedQty;
	}

	public void setRejectedQty(BigDecimal rejectedQty)
	{
		this.rejectedQty = rejectedQty;
	}

	public Date getDateStarted()
	{
		return this.dateStarted;
	}

	public void setDateStarted(Date dateStarted)
	{
		this.dateStarted = dateStarted;
	}

	public Date getDateComplete()
	{
		return this.dateComplete;
	}

	public void setDateComplete(Date dateComplete)
	{
		this.dateComplete = dateComplete;
	}

	public String getNotes()
	{
		return this.notes;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public BigDecimal getPoQty()
	{
		return this.poQty;
	}

	public void setPoQty(BigDecimal poQty)
	{
		this.poQty = poQty;
	}

	public BigDecimal getNonconformingQty()
	{
		return this.nonconformingQty;
	}

	public void setNonconformingQty(BigDecimal nonconformingQty)
	{
		this.nonconformingQty = nonconformingQty;
	}

	/**
	 * Returns the stored String or null; like every getter here it supplies no fallback value.
	 */
	public String getUcfInspOrderVch1()
	{
		return this.ucfInspOrderVch1;
	}

	public void setUcfInspOrderVch1(String ucfInspOrderVch1)
	{
		this.ucfInspOrderVch1 = ucfInspOrderVch1;
	}

	public String getUcfInspOrderVch2()
	{
		return this.ucfInspOrderVch2;
	}

	public void setUcfInspOrderVch2(String ucfInspOrderVch2)
	{
		this.ucfInspOrderVch2 = ucfInspOrderVch2;
	}

	public String getUcfInspOrderVch3()
	{
		return this.ucfInspOrderVch3;
	}

	public void setUcfInspOrderVch3(String ucfInspOrderVch3)
	{
		this.ucfInspOrderVch3 = ucfInspOrderVch3;
	}

	public String getUcfInspOrderVch4()
	{
		return this.ucfInspOrderVch4;
	}

	public void setUcfInspOrderVch4(String ucfInspOrderVch4)
	{
		this.ucfInspOrderVch4 = ucfInspOrderVch4;
	}

	public String getUcfInspOrderVch5()
	{
		return this.ucfInspOrderVch5;
	}

	public void setUcfInspOrderVch5(String ucfInspOrderVch5)
	{
		this.ucfInspOrderVch5 = ucfInspOrderVch5;
	}

	public String getUcfInspOrderVch6()
	{
		return this.ucfInspOrderVch6;
	}

	public void setUcfInspOrderVch6(String ucfInspOrderVch6)
	{
		this.ucfInspOrderVch6 = ucfInspOrderVch6;
	}

	public String getUcfInspOrderVch7()
	{
		return this.ucfInspOrderVch7;
	}

	public void setUcfInspOrderVch7(String ucfInspOrderVch7)
	{
		this.ucfInspOrderVch7 = ucfInspOrderVch7;
	}

	public String getUcfInspOrderVch8()
	{
		return this.ucfInspOrderVch8;
	}

	public void setUcfInspOrderVch8(String ucfInspOrderVch8)
	{
		this.ucfInspOrderVch8 = ucfInspOrderVch8;
	}

	public String getUcfInspOrderVch9()
	{
		return this.ucfInspOrderVch9;
	}

	public void setUcfInspOrderVch9(String ucfInspOrderVch9)
	{
		this.ucfInspOrderVch9 = ucfInspOrderVch9;
	}

	public String getUcfInspOrderVch10()
	{
		return this.ucfInspOrderVch10;
	}

	public void setUcfInspOrderVch10(String ucfInspOrderVch10)
	{
		this.ucfInspOrderVch10 = ucfInspOrderVch10;
	}

	public String getUcfInspOrderVch11()
	{
		return this.ucfInspOrderVch11;
	}

	public void setUcfInspOrderVch11(String ucfInspOrderVch11)
	{
		this.ucfInspOrderVch11 = ucfInspOrderVch11;
	}

	public String getUcfInspOrderVch12()
	{
		return this.ucfInspOrderVch12;
	}

	public void setUcfInspOrderVch12(String ucfInspOrderVch12)
	{
		this.ucfInspOrderVch12 = ucfInspOrderVch12;
	}

	public String getUcfInspOrderVch13()
	{
		return this.ucfInspOrderVch13;
	}

	public void setUcfInspOrderVch13(String ucfInspOrderVch13)
	{
		this.ucfInspOrderVch13 = ucfInspOrderVch13;
	}

	public String getUcfInspOrderVch14()
	{
		return this.ucfInspOrderVch14;
	}

	public void setUcfInspOrderVch14(String ucfInspOrderVch14)
	{
		this.ucfInspOrderVch14 = ucfInspOrderVch14;
	}

	public String getUcfInspOrderVch15()
	{
		return this.ucfInspOrderVch15;
	}

	public void setUcfInspOrderVch15(String ucfInspOrderVch15)
	{
		this.ucfInspOrderVch15 = ucfInspOrderVch15;
	}

	public BigDecimal getUcfInspOrderNum1()
	{
		return this.ucfInspOrderNum1;
	}

	public void setUcfInspOrderNum1(BigDecimal ucfInspOrderNum1)
	{
		this.ucfInspOrderNum1 = ucfInspOrderNum1;
	}

	public BigDecimal getUcfInspOrderNum2()
	{
		return this.ucfInspOrderNum2;
	}

	public void setUcfInspOrderNum2(BigDecimal ucfInspOrderNum2)
	{
		this.ucfInspOrderNum2 = ucfInspOrderNum2;
	}

	public BigDecimal getUcfInspOrderNum3()
	{
		return this.ucfInspOrderNum3;
	}

	public void setUcfInspOrderNum3(BigDecimal ucfInspOrderNum3)
	{
		this.ucfInspOrderNum3 = ucfInspOrderNum3;
	}

	public BigDecimal getUcfInspOrderNum4()
	{
		return this.ucfInspOrderNum4;
	}

	public void setUcfInspOrderNum4(BigDecimal ucfInspOrderNum4)
	{
		this.ucfInspOrderNum4 = ucfInspOrderNum4;
	}

	public BigDecimal getUcfInspOrderNum5()
	{
		return this.ucfInspOrderNum5;
	}

	public void setUcfInspOrderNum5(BigDecimal ucfInspOrderNum5)
	{
		this.ucfInspOrderNum5 = ucfInspOrderNum5;
	}

	public Date getUcfInspOrderDate1()
	{
		return this.ucfInspOrderDate1;
	}

	public void setUcfInspOrderDate1(Date ucfInspOrderDate1)
	{
		this.ucfInspOrderDate1 = ucfInspOrderDate1;
	}

	public Date getUcfInspOrderDate2()
	{
		return this.ucfInspOrderDate2;
	}

	public void setUcfInspOrderDate2(Date ucfInspOrderDate2)
	{
		this.ucfInspOrderDate2 = ucfInspOrderDate2;
	}

	public Date getUcfInspOrderDate3()
	{
		return this.ucfInspOrderDate3;
	}

	public void setUcfInspOrderDate3(Date ucfInspOrderDate3)
	{
		this.ucfInspOrderDate3 = ucfInspOrderDate3;
	}

	public Date getUcfInspOrderDate4()
	{
		return this.ucfInspOrderDate4;
	}

	public void setUcfInspOrderDate4(Date ucfInspOrderDate4)
	{
		this.ucfInspOrderDate4 = ucfInspOrderDate4;
	}

	public Date getUcfInspOrderDate5()
	{
		return this.ucfInspOrderDate5;
	}

	public void setUcfInspOrderDate5(Date ucfInspOrderDate5)
	{
		this.ucfInspOrderDate5 = ucfInspOrderDate5;
	}

	/**
	 * Returns a Character wrapper, so comparing it with == against a char literal unboxes it and
	 * throws NullPointerException when the flag is null.
	 */
	public Character getUcfInspOrderFlag1()
	{
		return this.ucfInspOrderFlag1;
	}

	public void setUcfInspOrderFlag1(Character ucfInspOrderFlag1)
	{
		this.ucfInspOrderFlag1 = ucfInspOrderFlag1;
	}

	public Character getUcfInspOrderFlag2()
	{
		return this.ucfInspOrderFlag2;
	}

	public void setUcfInspOrderFlag2(Character ucfInspOrderFlag2)
	{
		this.ucfInspOrderFlag2 = ucfInspOrderFlag2;
	}

	public Character getUcfInspOrderFlag3()
	{
		return this.ucfInspOrderFlag3;
	}

	public void setUcfInspOrderFlag3(Character ucfInspOrderFlag3)
	{
		this.ucfInspOrderFlag3 = ucfInspOrderFlag3;
	}

	public Character getUcfInspOrderFlag4()
	{
		return this.ucfInspOrderFlag4;
	}

	public void setUcfInspOrderFlag4(Character ucfInspOrderFlag4)
	{
		this.ucfInspOrderFlag4 = ucfInspOrderFlag4;
	}

	public Character getUcfInspOrderFlag5()
	{
		return this.ucfInspOrderFlag5;
	}

	public void setUcfInspOrderFlag5(Character ucfInspOrderFlag5)
	{
		this.ucfInspOrderFlag5 = ucfInspOrderFlag5;
	}

	public String getOrderHoldStatus()
	{
		return this.orderHoldStatus;
	}

	/**
	 * Writes only the String; the inspOrderHolds set is not inspected, so the two can disagree.
	 */
	public void setOrderHoldStatus(String orderHoldStatus)
	{
		this.orderHoldStatus = orderHoldStatus;
	}

	public Date getSchedStartDate()
	{
		return this.schedStartDate;
	}

	/**
	 * Does not compare against schedEndDate or revisedStartDate; each date setter is independent
	 * of the others.
	 */
	public void setSchedStartDate(Date schedStartDate)
	{
		this.schedStartDate = schedStartDate;
	}

	public Date getSchedEndDate()
	{
		return this.schedEndDate;
	}

	public void setSchedEndDate(Date schedEndDate)
	{
		this.schedEndDate = schedEndDate;
	}

	public String getSchedPriority()
	{
		return this.schedPriority;
	}

	public void setSchedPriority(String schedPriority)
	{
		this.schedPriority = schedPriority;
	}

	/**
	 * serialFlag and lotFlag may both be true at once, or both null; this class does not make them
	 * exclusive.
	 */
	public Boolean getSerialFlag()
	{
		return this.serialFlag;
	}

	public void setSerialFlag(Boolean serialFlag)
	{
		this.serialFlag = serialFlag;
	}

	public Boolean getLotFlag()
	{
		return this.lotFlag;
	}

	public void setLotFlag(Boolean lotFlag)
	{
		this.lotFlag = lotFlag;
	}

	public String getAtsNo()
	{
		return this.atsNo;
	}

	public void setAtsNo(String atsNo)
	{
		this.atsNo = atsNo;
	}

	public String getPackingSlipId()
	{
		return this.packingSlipId;
	}

	public void setPackingSlipId(String packingSlipId)
	{
		this.packingSlipId = packingSlipId;
	}

	public Date getAtsCompletedDate()
	{
		return this.atsCompletedDate;
	}

	public void setAtsCompletedDate(Date atsCompletedDate)
	{
		this.atsCompletedDate = atsCompletedDate;
	}

	public Date getRevisedStartDate()
	{
		return this.revisedStartDate;
	}

	public void setRevisedStartDate(Date revisedStartDate)
	{
		this.revisedStartDate = revisedStartDate;
	}

	public Date getRevisedEndDate()
	{
		return this.revisedEndDate;
	}

	public void setRevisedEndDate(Date revisedEndDate)
	{
		this.revisedEndDate = revisedEndDate;
	}

	public String getAuditCoordinatorUserid()
	{
		return this.auditCoordinatorUserid;
	}

	public void setAuditCoordinatorUserid(String auditCoordinatorUserid)
	{
		this.auditCoordinatorUserid = auditCoordinatorUserid;
	}

	public Date getLastActivityTimeStamp()
	{
		return this.lastActivityTimeStamp;
	}

	/**
	 * If this field and timeStamp were given the same Date object, assigning a new one here
	 * detaches them, while mutating the shared Date instead changes both.
	 */
	public void setLastActivityTimeStamp(Date lastActivityTimeStamp)
	{
		this.lastActivityTimeStamp = lastActivityTimeStamp;
	}

	public String getReceiptNo()
	{
		return this.receiptNo;
	}

	public void setReceiptNo(String receiptNo)
	{
		this.receiptNo = receiptNo;
	}

	public Date getReceiptDate()
	{
		return this.receiptDate;
	}

	public void setReceiptDate(Date receiptDate)
	{
		this.receiptDate = receiptDate;
	}

	public String getReceivedLocation()
	{
		return this.receivedLocation;
	}

	public void setReceivedLocation(String receivedLocation)
	{
		this.receivedLocation = receivedLocation;
	}

	/**
	 * Holds a String of any length; the numeric suffix is part of the name only, and no method
	 * here reads the value.
	 */
	public String getUcfInspOrderVch2551()
	{
		return this.ucfInspOrderVch2551;
	}

	public void setUcfInspOrderVch2551(String ucfInspOrderVch2551)
	{
		this.ucfInspOrderVch2551 = ucfInspOrderVch2551;
	}

	public String getUcfInspOrderVch2552()
	{
		return this.ucfInspOrderVch2552;
	}

	public void setUcfInspOrderVch2552(String ucfInspOrderVch2552)
	{
		this.ucfInspOrderVch2552 = ucfInspOrderVch2552;
	}

	public String getUcfInspOrderVch2553()
	{
		return this.ucfInspOrderVch2553;
	}

	public void setUcfInspOrderVch2553(String ucfInspOrderVch2553)
	{
		this.ucfInspOrderVch2553 = ucfInspOrderVch2553;
	}

	public String getUcfInspOrderVch40001()
	{
		return this.ucfInspOrderVch40001;
	}

	public void setUcfInspOrderVch40001(String ucfInspOrderVch40001)
	{
		this.ucfInspOrderVch40001 = ucfInspOrderVch40001;
	}

	public String getUcfInspOrderVch40002()
	{
		return this.ucfInspOrderVch40002;
	}

	public void setUcfInspOrderVch40002(String ucfInspOrderVch40002)
	{
		this.ucfInspOrderVch40002 = ucfInspOrderVch40002;
	}

	/**
	 * Plan-named slot stored on this order; reading it does not consult inspPlanDesc, and this
	 * class never fills it from there.
	 */
	public String getUcfInspPlanVch1()
	{
		return this.ucfInspPlanVch1;
	}

	public void setUcfInspPlanVch1(String ucfInspPlanVch1)
	{
		this.ucfInspPlanVch1 = ucfInspPlanVch1;
	}

	public String getUcfInspPlanVch2()
	{
		return this.ucfInspPlanVch2;
	}

	public void setUcfInspPlanVch2(String ucfInspPlanVch2)
	{
		this.ucfInspPlanVch2 = ucfInspPlanVch2;
	}

	public String getUcfInspPlanVch3()
	{
		return this.ucfInspPlanVch3;
	}

	public void setUcfInspPlanVch3(String ucfInspPlanVch3)
	{
		this.ucfInspPlanVch3 = ucfInspPlanVch3;
	}

	public String getUcfInspPlanVch4()
	{
		return this.ucfInspPlanVch4;
	}

	public void setUcfInspPlanVch4(String ucfInspPlanVch4)
	{
		this.ucfInspPlanVch4 = ucfInspPlanVch4;
	}

	public String getUcfInspPlanVch5()
	{
		return this.ucfInspPlanVch5;
	}

	public void setUcfInspPlanVch5(String ucfInspPlanVch5)
	{
		this.ucfInspPlanVch5 = ucfInspPlanVch5;
	}

	public String getUcfInspPlanVch6()
	{
		return this.ucfInspPlanVch6;
	}

	public void setUcfInspPlanVch6(String ucfInspPlanVch6)
	{
		this.ucfInspPlanVch6 = ucfInspPlanVch6;
	}

	public String getUcfInspPlanVch7()
	{
		return this.ucfInspPlanVch7;
	}

	public void setUcfInspPlanVch7(String ucfInspPlanVch7)
	{
		this.ucfInspPlanVch7 = ucfInspPlanVch7;
	}

	public String getUcfInspPlanVch8()
	{
		return this.ucfInspPlanVch8;
	}

	public void setUcfInspPlanVch8(String ucfInspPlanVch8)
	{
		this.ucfInspPlanVch8 = ucfInspPlanVch8;
	}

	public String getUcfInspPlanVch9()
	{
		return this.ucfInspPlanVch9;
	}

	public void setUcfInspPlanVch9(String ucfInspPlanVch9)
	{
		this.ucfInspPlanVch9 = ucfInspPlanVch9;
	}

	public String getUcfInspPlanVch10()
	{
		return this.ucfInspPlanVch10;
	}

	public void setUcfInspPlanVch10(String ucfInspPlanVch10)
	{
		this.ucfInspPlanVch10 = ucfInspPlanVch10;
	}

	public String getUcfInspPlanVch11()
	{
		return this.ucfInspPlanVch11;
	}

	public void setUcfInspPlanVch11(String ucfInspPlanVch11)
	{
		this.ucfInspPlanVch11 = ucfInspPlanVch11;
	}

	public String getUcfInspPlanVch12()
	{
		return this.ucfInspPlanVch12;
	}

	public void setUcfInspPlanVch12(String ucfInspPlanVch12)
	{
		this.ucfInspPlanVch12 = ucfInspPlanVch12;
	}

	public String getUcfInspPlanVch13()
	{
		return this.ucfInspPlanVch13;
	}

	public void setUcfInspPlanVch13(String ucfInspPlanVch13)
	{
		this.ucfInspPlanVch13 = ucfInspPlanVch13;
	}

	public String getUcfInspPlanVch14()
	{
		return this.ucfInspPlanVch14;
	}

	public void setUcfInspPlanVch14(String ucfInspPlanVch14)
	{
		this.ucfInspPlanVch14 = ucfInspPlanVch14;
	}

	public String getUcfInspPlanVch15()
	{
		return this.ucfInspPlanVch15;
	}

	public void setUcfInspPlanVch15(String ucfInspPlanVch15)
	{
		this.ucfInspPlanVch15 = ucfInspPlanVch15;
	}

	/**
	 * Plan-named Date slot with the same by-reference storage as the other Date fields.
	 */
	public Date getUcfInspPlanDate1()
	{
		return this.ucfInspPlanDate1;
	}

	public void setUcfInspPlanDate1(Date ucfInspPlanDate1)
	{
		this.ucfInspPlanDate1 = ucfInspPlanDate1;
	}

	public Date getUcfInspPlanDate2()
	{
		return this.ucfInspPlanDate2;
	}

	public void setUcfInspPlanDate2(Date ucfInspPlanDate2)
	{
		this.ucfInspPlanDate2 = ucfInspPlanDate2;
	}

	public Date getUcfInspPlanDate3()
	{
		return this.ucfInspPlanDate3;
	}

	public void setUcfInspPlanDate3(Date ucfInspPlanDate3)
	{
		this.ucfInspPlanDate3 = ucfInspPlanDate3;
	}

	public Date getUcfInspPlanDate4()
	{
		return this.ucfInspPlanDate4;
	}

	public void setUcfInspPlanDate4(Date ucfInspPlanDate4)
	{
		this.ucfInspPlanDate4 = ucfInspPlanDate4;
	}

	public Date getUcfInspPlanDate5()
	{
		return this.ucfInspPlanDate5;
	}

	public void setUcfInspPlanDate5(Date ucfInspPlanDate5)
	{
		this.ucfInspPlanDate5 = ucfInspPlanDate5;
	}

	/**
	 * Plan-named Character flag; null and any char value are both possible.
	 */
	public Character getUcfInspPlanFlag1()
	{
		return this.ucfInspPlanFlag1;
	}

	public void setUcfInspPlanFlag1(Character ucfInspPlanFlag1)
	{
		this.ucfInspPlanFlag1 = ucfInspPlanFlag1;
	}

	public Character getUcfInspPlanFlag2()
	{
		return this.ucfInspPlanFlag2;
	}

	public void setUcfInspPlanFlag2(Character ucfInspPlanFlag2)
	{
		this.ucfInspPlanFlag2 = ucfInspPlanFlag2;
	}

	public Character getUcfInspPlanFlag3()
	{
		return this.ucfInspPlanFlag3;
	}

	public void setUcfInspPlanFlag3(Character ucfInspPlanFlag3)
	{
		this.ucfInspPlanFlag3 = ucfInspPlanFlag3;
	}

	public Character getUcfInspPlanFlag4()
	{
		return this.ucfInspPlanFlag4;
	}

	public void setUcfInspPlanFlag4(Character ucfInspPlanFlag4)
	{
		this.ucfInspPlanFlag4 = ucfInspPlanFlag4;
	}

	public Character getUcfInspPlanFlag5()
	{
		return this.ucfInspPlanFlag5;
	}

	public void setUcfInspPlanFlag5(Character ucfInspPlanFlag5)
	{
		this.ucfInspPlanFlag5 = ucfInspPlanFlag5;
	}

	public BigDecimal getUcfInspPlanNum1()
	{
		return this.ucfInspPlanNum1;
	}

	public void setUcfInspPlanNum1(BigDecimal ucfInspPlanNum1)
	{
		this.ucfInspPlanNum1 = ucfInspPlanNum1;
	}

	public BigDecimal getUcfInspPlanNum2()
	{
		return this.ucfInspPlanNum2;
	}

	public void setUcfInspPlanNum2(BigDecimal ucfInspPlanNum2)
	{
		this.ucfInspPlanNum2 = ucfInspPlanNum2;
	}

	public BigDecimal getUcfInspPlanNum3()
	{
		return this.ucfInspPlanNum3;
	}

	public void setUcfInspPlanNum3(BigDecimal ucfInspPlanNum3)
	{
		this.ucfInspPlanNum3 = ucfInspPlanNum3;
	}

	public BigDecimal getUcfInspPlanNum4()
	{
		return this.ucfInspPlanNum4;
	}

	public void setUcfInspPlanNum4(BigDecimal ucfInspPlanNum4)
	{
		this.ucfInspPlanNum4 = ucfInspPlanNum4;
	}

	public BigDecimal getUcfInspPlanNum5()
	{
		return this.ucfInspPlanNum5;
	}

	public void setUcfInspPlanNum5(BigDecimal ucfInspPlanNum5)
	{
		this.ucfInspPlanNum5 = ucfInspPlanNum5;
	}

	public String getUcfInspPlanVch2551()
	{
		return this.ucfInspPlanVch2551;
	}

	public void setUcfInspPlanVch2551(String ucfInspPlanVch2551)
	{
		this.ucfInspPlanVch2551 = ucfInspPlanVch2551;
	}

	public String getUcfInspPlanVch2552()
	{
		return this.ucfInspPlanVch2552;
	}

	public void setUcfInspPlanVch2552(String ucfInspPlanVch2552)
	{
		this.ucfInspPlanVch2552 = ucfInspPlanVch2552;
	}

	public String getUcfInspPlanVch2553()
	{
		return this.ucfInspPlanVch2553;
	}

	public void setUcfInspPlanVch2553(String ucfInspPlanVch2553)
	{
		this.ucfInspPlanVch2553 = ucfInspPlanVch2553;
	}

	public String getUcfInspPlanVch40001()
	{
		return this.ucfInspPlanVch40001;
	}

	public void setUcfInspPlanVch40001(String ucfInspPlanVch40001)
	{
		this.ucfInspPlanVch40001 = ucfInspPlanVch40001;
	}

	public String getUcfInspPlanVch40002()
	{
		return this.ucfInspPlanVch40002;
	}

	public void setUcfInspPlanVch40002(String ucfInspPlanVch40002)
	{
		this.ucfInspPlanVch40002 = ucfInspPlanVch40002;
	}

	public Date getPriorityDate()
	{
		return this.priorityDate;
	}

	/**
	 * Stores the Date by reference; schedPriority is a separate String and is not recalculated.
	 */
	public void setPriorityDate(Date priorityDate)
	{
		this.priorityDate = priorityDate;
	}

	public String getPartDrawingNoChg()
	{
		return this.partDrawingNoChg;
	}

	public void setPartDrawingNoChg(String partDrawingNoChg)
	{
		this.partDrawingNoChg = partDrawingNoChg;
	}

	public String getSuppPartDrawingNoChg()
	{
		return this.suppPartDrawingNoChg;
	}

	public void setSuppPartDrawingNoChg(String suppPartDrawingNoChg)
	{
		this.suppPartDrawingNoChg = suppPartDrawingNoChg;
	}

	public String getReqGroupDrawingNoChg()
	{
		return this.reqGroupDrawingNoChg;
	}

	public void setReqGroupDrawingNoChg(String reqGroupDrawingNoChg)
	{
		this.reqGroupDrawingNoChg = reqGroupDrawingNoChg;
	}

	public Boolean getSplitFlag()
	{
		return this.splitFlag;
	}

	/**
	 * Setting true does not create or link any other order; parentInspOrder and originalInspOrder
	 * are set separately.
	 */
	public void setSplitFlag(Boolean splitFlag)
	{
		this.splitFlag = splitFlag;
	}

	public String getShipToAddress()
	{
		return this.shipToAddress;
	}

	public void setShipToAddress(String shipToAddress)
	{
		this.shipToAddress = shipToAddress;
	}

	public String getReceivingUom()
	{
		return this.receivingUom;
	}

	public void setReceivingUom(String receivingUom)
	{
		this.receivingUom = receivingUom;
	}

	public String getBomNo()
	{
		return this.bomNo;
	}

	public void setBomNo(String bomNo)
	{
		this.bomNo = bomNo;
	}

	public String getMfgBomChg()
	{
		return this.mfgBomChg;
	}

	public void setMfgBomChg(String mfgBomChg)
	{
		this.mfgBomChg = mfgBomChg;
	}

	public Date getActualDeliveryDate()
	{
		return this.actualDeliveryDate;
	}

	public void setActualDeliveryDate(Date actualDeliveryDate)
	{
		this.actualDeliveryDate = actualDeliveryDate;
	}

	public BigDecimal getActualQty()
	{
		return this.actualQty;
	}

	/**
	 * No comparison with poQty or inspOrderQty; for example actualQty 8 against poQty 10 is stored
	 * as given.
	 */
	public void setActualQty(BigDecimal actualQty)
	{
		this.actualQty = actualQty;
	}

	/**
	 * Returns the live set, not a copy: adding to the returned set adds to this order's steps
	 * directly, which works only while the field is non-null.
	 */
	public Set<InspOrderInspSteps> getInspOrderInspSteps()
	{
		return this.inspOrderInspSteps;
	}

	/**
	 * Replaces the whole set by reference, so the caller's handle and this object share one set
	 * afterwards; passing null makes the getter return null instead of an empty set.
	 */
	public void setInspOrderInspSteps(Set<InspOrderInspSteps> inspOrderInspStepses)
	{
		this.inspOrderInspSteps = inspOrderInspStepses;
	}

	public Set<InspOrderAttachments> getInspOrderAttachments()
	{
		return this.inspOrderAttachments;
	}

	/**
	 * Same replace-by-reference rule as setInspOrderInspSteps; after a null is set,
	 * getInspOrderAttachments().add(x) throws NullPointerException.
	 */
	public void setInspOrderAttachments(Set<InspOrderAttachments> inspOrderAttachmentses)
	{
		this.inspOrderAttachments = inspOrderAttachmentses;
	}

	public Set<InspOrderUnits> getInspOrderUnits()
	{
		return this.inspOrderUnits;
	}

	/**
	 * Replacing the set drops the previous one from this object entirely; its elements are not
	 * merged into the new set.
	 */
	public void setInspOrderUnits(Set<InspOrderUnits> inspOrderUnitses)
	{
		this.inspOrderUnits = inspOrderUnitses;
	}

	public Set<InspOrderHolds> getInspOrderHolds()
	{
		return this.inspOrderHolds;
	}

	/**
	 * Replacing the holds set does not update orderHoldStatus.
	 */
	public void setInspOrderHolds(Set<InspOrderHolds> inspOrderHoldses)
	{
		this.inspOrderHolds = inspOrderHoldses;
	}

	public String getCommodityJurisdiction()
	{
		return this.commodityJurisdiction;
	}

	/**
	 * Plain String stored as given; no value list is checked.
	 */
	public void setCommodityJurisdiction(String commodityJurisdiction)
	{
		this.commodityJurisdiction = commodityJurisdiction;
	}

	public String getCommodityClassification()
	{
		return this.commodityClassification;
	}

	public void setCommodityClassification(String commodityClassification)
	{
		this.commodityClassification = commodityClassification;
	}

	public String getSecurityGroup()
	{
		return this.securityGroup;
	}

	/**
	 * Stored as plain text; this class does not use it to limit who can read or change any other
	 * field.
	 */
	public void setSecurityGroup(String securityGroup)
	{
		this.securityGroup = securityGroup;
	}
}
