/*
 * Plan revision entity, identified by a PlanRevId and linked to its PlanDesc. It carries revision
 * state, lock and status strings, external reference numbers, PPV settings and quantities, and
 * sets of related notifications, PWP links, tasks, operation revisions, orders and effectivities.
 * It is a plain bean whose accessors store and return references without copying or checking them.
 * Collection fields start as empty HashSets, so a new instance can be iterated or added to before
 * any setter runs. Neither equals nor hashCode is overridden, so two PlanRev objects are equal
 * only when they are the same instance.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.PlgTask;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PlanRev implements Serializable
{
	/**
	 * A fixed serial version means Java serialization does not derive one from the class shape,
	 * which would change with any member edit.
	 */
	private static final long serialVersionUID = 1L;

	// Fields

	private PlanRevId id;
	private PlanDesc planDesc;
	/**
	 * Neither constructor sets this field; it remains null until setPlanUpdtNo is called.
	 */
	private BigDecimal planUpdtNo;
	private String updtUserid;
	/**
	 * Date is mutable and stored by reference, so changing the object passed in or returned also
	 * changes this field.
	 */
	private Date timeStamp;
	private String lastAction;
	private String revState;
	private String revLockedBy;
	private String revLockState;
	private String revStatus;
	private String externalPlmNo;
	private String externalErpNo;
	private String inspPlanId;
	/**
	 * Boxed Character, so it may be null as well as any char value; unboxing null throws
	 * NullPointerException.
	 */
	private Character ppvReqFlag;
	private BigDecimal ppvQty;
	private String ppvType;
	private BigDecimal ppvPendingQty;
	private BigDecimal ppvInprocessQty;
	private BigDecimal ppvCompleteQty;
	private Date lastPPVCompleteDate;
	private String externalPlanRev;
	private String source;
	/**
	 * Initial capacity 0 keeps unused sets small, and each HashSet grows on its first add.
	 * PlanPwpXref does not override equals, so planPwpXrefs holds entries by identity: two link
	 * objects with equal keys are both kept.
	 */
	private Set<PlanNotification> planNotifications = new HashSet<PlanNotification>(0);
	private Set<PlanPwpXref> planPwpXrefs = new HashSet<PlanPwpXref>(0);
	private Set<PlgTask> plgTasks = new HashSet<PlgTask>(0);
	/**
	 * A single reference, unlike the collection fields, so it starts as null.
	 */
	private PlanImage planImage;
	private Set<OperationRev> operationRevs = new HashSet<OperationRev>(0);
	private Set<OrderDesc> orderDescs = new HashSet<OrderDesc>(0);
	private Set<PlanEff> planEffs = new HashSet<PlanEff>(0);

	// Constructors

	/** default constructor */
	public PlanRev()
	{
	}

	/** minimal constructor */
	public PlanRev(PlanRevId id, PlanDesc planDesc, String updtUserid, Date timeStamp, String lastAction)
	{
		// The minimal constructor sets five fields; the remaining scalars stay null and the sets
		// keep their empty defaults.
		this.id = id;
		this.planDesc = planDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	// Property accessors

	public PlanRevId getId()
	{
		return this.id;
	}

	public void setId(PlanRevId id)
	{
		this.id = id;
	}

	public PlanDesc getPlanDesc()
	{
		return this.planDesc;
	}

	public void setPlanDesc(PlanDesc planDesc)
	{
		this.planDesc = planDesc;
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

	public String getRevState()
	{
		return this.revState;
	}

	public void setRevState(String revState)
	{
		this.revState = revState;
	}

	public String getRevLockedBy()
	{
		return this.revLockedBy;
	}

	public void setRevLockedBy(String revLockedBy)
	{
		this.revLockedBy = revLockedBy;
	}

	public String getRevLockState()
	{
		return this.revLockState;
	}

	public void setRevLockState(String revLockState)
	{
		this.revLockState = revLockState;
	}

	public String getRevStatus()
	{
		return this.revStatus;
	}

	public void setRevStatus(String revStatus)
	{
		this.revStatus = revStatus;
	}

	public String getExternalPlmNo()
	{
		return this.externalPlmNo;
	}

	public void setExternalPlmNo(String externalPlmNo)
	{
		this.externalPlmNo = externalPlmNo;
	}

	public String getExternalErpNo()
	{
		return this.externalErpNo;
	}

	public void setExternalErpNo(String externalErpNo)
	{
		this.externalErpNo = externalErpNo;
	}

	public String getInspPlanId()
	{
		return this.inspPlanId;
	}

	public void setInspPlanId(String inspPlanId)
	{
		this.inspPlanId = inspPlanId;
	}

	public Character getPpvReqFlag()
	{
		return this.ppvReqFlag;
	}

	public void setPpvReqFlag(Character ppvReqFlag)
	{
		this.ppvReqFlag = ppvReqFlag;
	}

	public BigDecimal getPpvQty()
	{
		return this.ppvQty;
	}

	public void setPpvQty(BigDecimal ppvQty)
	{
		this.ppvQty = ppvQty;
	}

	public String getPpvType()
	{
		return this.ppvType;
	}

	public void setPpvType(String ppvType)
	{
		this.ppvType = ppvType;
	}

	public BigDecimal getPpvPendingQty()
	{
		return this.ppvPendingQty;
	}

	public void setPpvPendingQty(BigDecimal ppvPendingQty)
	{
		this.ppvPendingQty = ppvPendingQty;
	}

	public BigDecimal getPpvInprocessQty()
	{
		return this.ppvInprocessQty;
	}

	public void setPpvInprocessQty(BigDecimal ppvInprocessQty)
	{
		this.ppvInprocessQty = ppvInprocessQty;
	}

	public BigDecimal getPpvCompleteQty()
	{
		return this.ppvCompleteQty;
	}

	public void setPpvCompleteQty(BigDecimal ppvCompleteQty)
	{
		this.ppvCompleteQty = ppvCompleteQty;
	}

	public Date getLastPPVCompleteDate()
	{
		return this.lastPPVCompleteDate;
	}

	public void setLastPPVCompleteDate(Date lastPPVCompleteDate)
	{
		this.lastPPVCompleteDate = lastPPVCompleteDate;
	}

	public Set<PlanNotification> getPlanNotifications()
	{
		// Returns the live set, so adding to or removing from the result changes this revision
		// directly.
		return this.planNotifications;
	}

	public void setPlanNotifications(Set<PlanNotification> planNotifications)
	{
		// Replaces the set reference without copying it; passing null makes later
		// getPlanNotifications calls return null.
		this.planNotifications = planNotifications;
	}

	public Set<PlanPwpXref> getPlanPwpXrefs()
	{
		return this.planPwpXrefs;
	}

	public void setPlanPwpXrefs(Set<PlanPwpXref> planPwpXrefs)
	{
		// PlanPwpXref entries also point back to a PlanRev through their own planRev field, and
		// this setter does not update those back references.
		this.planPwpXrefs = planPwpXrefs;
	}

	public Set<PlgTask> getPlgTasks()
	{
		return this.plgTasks;
	}

	public void setPlgTasks(Set<PlgTask> plgTasks)
	{
		this.plgTasks = plgTasks;
	}

	public PlanImage getPlanImage()
	{
		return this.planImage;
	}

	public void setPlanImage(PlanImage planImage)
	{
		this.planImage = planImage;
	}

	public Set<OperationRev> getOperationRevs()
	{
		return this.operationRevs;
	}

	public void setOperationRevs(Set<OperationRev> operationRevs)
	{
		this.operationRevs = operationRevs;
	}

	public Set<OrderDesc> getOrderDescs()
	{
		return this.orderDescs;
	}

	public void setOrderDescs(Set<OrderDesc> orderDescs)
	{
		this.orderDescs = orderDescs;
	}

	public Set<PlanEff> getPlanEffs()
	{
		return this.planEffs;
	}

	public void setPlanEffs(Set<PlanEff> planEffs)
	{
		this.planEffs = planEffs;
	}

	public BigDecimal getPlanUpdtNo()
	{
		return planUpdtNo;
	}

	public void setPlanUpdtNo(BigDecimal planUpdtNo)
	{
		this.planUpdtNo = planUpdtNo;
	}

	public String getExternalPlanRev()
	{
		return externalPlanRev;
	}

	public void setExternalPlanRev(String externalPlanRev)
	{
		this.externalPlanRev = externalPlanRev;
	}

	public String getSource()
	{
		return source;
	}

	public void setSource(String source)
	{
		this.source = source;
	}
}
