package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfpl.dao.IPlanDao;

import org.apache.commons.lang.StringUtils;

public abstract class PlanBase {

	// Holds a reference to the message handler
	protected IMessage message = null;
	// Holds a reference to the privilege class
	protected IUser privilege = null;
	// Holds a reference to the event class
	protected IEvent event = null;
	// holds a reference to the auto number generator
	protected IAutoNumberGenerator autoNumberGenerator = null;
	
	// abstract method that must be implemented by a subclass
	protected abstract IPlanDao getMFGPlanDao();
	// abstract method that must be implemented by a subclass
	protected abstract void planDeleteNoCheckInternal(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String planNumber);

	protected void planDeleteInternal(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String refresh, String planNumber, String calledFrom) {

		// if the user does not have privilege to delete the plan
		boolean hasNoPrivilege = !privilege.hasPrivilege("PLAN_DELETE");
		// raiseError is expected to throw; the later steps rely on each check stopping the delete.
		if (hasNoPrivilege) {
			// throw error
			message.raiseError("MFI_55557");
		}

		// get the plan dao
		IPlanDao planDao = getMFGPlanDao();
		
		// select the plan update number
		Number planUpdtNo = planDao.selectPlanRevisionPlanUpdateNumber(planId, planVersion, planRevision, planAlterations);
		
		// A null update number means the plan revision row was not found.
		if (planUpdtNo == null) {
			// throw error
			message.raiseError("MFI_56108");
		}

		
		// if not from standard operation tool or tab
		if (!SoluminaUtils.stringEquals(calledFrom, "From Tool StdOper")
				&& !SoluminaUtils.stringEquals(calledFrom, "From Tab StdOper")) {

			// select maximum revision
			Number mpr = planDao.selectMaxPlanRevision(planId, planVersion);

			// if a later revision exists, the current revision cannot be deleted
			if (mpr.intValue() > planRevision.intValue()) {
				// throw error
				message.raiseError("MFI_50104");
			}
		}

		// select order number for the given plan
		String orderNo = planDao.selectOrderNo(planId, planVersion, planRevision, planAlterations);

		// if the order number is null or empty
		if (StringUtils.isEmpty(orderNo)) {
			// delete the plan without checking for errors
			// subclass will implement
			planDeleteNoCheckInternal(planId, planVersion, planRevision, planAlterations, planNumber);
		} else {
			// throw error
			message.raiseError("MFI_57471", orderNo);
		}

		// if this was called from the tool without refresh
		if ( (!ContextUtil.getUser().getContext().isIgnoreStandardOperationError()) && 
			  (SoluminaUtils.stringEquals(refresh, "N") && (SoluminaUtils.stringEquals(calledFrom, "From Tool") || SoluminaUtils
				  .stringEquals(calledFrom, "From Tool StdOper"))) ) {

			// close the tool
			event.closeTool();
		}
	}
	
	protected String getNextPlanNumber() {
		return autoNumberGenerator.generatePlanNumber();
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setPrivilege(IUser privilege) {
		this.privilege = privilege;
	}
	
	public void setEvent(IEvent event) {
		this.event = event;
	}
	
	public void setAutoNumberGenerator(IAutoNumberGenerator autoNumberGenerator) {
		this.autoNumberGenerator =autoNumberGenerator;
	}
}
