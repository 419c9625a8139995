package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IAlphaNumeric;
import com.alvotor.solumina.sffnd.application.ICommunication;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IAuditOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionChecklistDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Creates inspection plans, either from scratch or as a copy of an existing plan's steps and
 * checklists. Optionally links the new plan to a release package and a change request.
 */
public class InspectionPlanImpl implements IInspectionPlan {

	private Log logger = LogFactory.getLog(this.getClass());
    
    private IMessage message = null;
    private IInspectionPlanDao inspectionPlanDao = null;
    private IEvent event = null;
    private IValidator validator = null;
    private ITask task = null;
    private static final String lf = "\n";
	private IWorkFlowDao workFlowDao = null;
    private ITaskDao taskDao = null;
	private IDateUtils dateUtils = null;
	private IInspectionChecklistDao inspectionChecklistDao = null;
	private IInspectionStepDao inspectionStepDao = null;
	private IInspectionItemDao inspectionItemDao = null;
	private ICommunicationDao communicationDao = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IAuditOrderDao auditOrderDao = null;
	protected IGlobalConfigurationDao globalConfigurationDao = null;
	private IQueue queue = null;
	private IUser privilege = null;
	private IParameters parameters = null;
	private IItemDao itemDao = null;
	private ILocDeptCentrDao locDeptCentrDao = null;
	private IReleasePackageDao releasePackageDao = null;
	private IReleasePlanningDao releasePlanningDao = null;
	private IWorkPackageDao workPackageDao = null;
	private IWrapUtils wrapUtils = null;
	@Reference
	private IChangeRequest changeRequest = null;
	private IChangeRequestHelper changeRequestHelper = null;
	@Reference
	private ICommunication communication = null;
	@Reference
	private IFile file = null;
	@Reference
	private IAlphaNumeric alphaNumeric = null;
	@Reference
	private IAssemble assembleText = null;	

    
    
    /**
     * Shortest overload. It passes null for every user-defined field and then delegates.
     */
    public void createInspectionPlanPre(final String inspectionPlanNumber, final String inspectionPlanTitle, final String copyFromInspectionPlanNumber,
			final Number copyFromInspectionPlanRevision, final String copyFromInspectionPlanId, final String notes,
				final String authorizationType, final String authorizationNumber, final String calledFrom, final String pwpId, final String planType, final String alterationReason) {
    	createInspectionPlanPre(inspectionPlanNumber, inspectionPlanTitle, copyFromInspectionPlanNumber, copyFromInspectionPlanRevision,
				copyFromInspectionPlanId, notes, authorizationType, authorizationNumber, calledFrom, pwpId, planType, alterationReason, 
				null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null);
	}
    
    /**
     * Delegates with the document type fixed to "Inspection Plan". Callers needing another type or
     * a workflow must use a longer overload.
     */
    public void createInspectionPlanPre(final String inspectionPlanNumber, final String inspectionPlanTitle, final String copyFromInspectionPlanNumber,
			final Number copyFromInspectionPlanRevision, final String copyFromInspectionPlanId, final String notes,
				final String authorizationType, final String authorizationNumber, final String calledFrom, final String pwpId, final String planType, final String alterationReason,
				final String ucfInspectionPlanVch1, final String ucfInspectionPlanVch2, final String ucfInspectionPlanVch3, final String ucfInspectionPlanVch4, 
				final String ucfInspectionPlanVch5, final String ucfInspectionPlanVch6, final String ucfInspectionPlanVch7,
				final String ucfInspectionPlanVch8, final String ucfInspectionPlanVch9, final String ucfInspectionPlanVch10, final String ucfInspectionPlanVch11, 
				final String ucfInspectionPlanVch12, final String ucfInspectionPlanVch13, final String ucfInspectionPlanVch14, final String ucfInspectionPlanVch15, 
				final Number ucfInspectionPlanNumber1, final Number ucfInspectionPlanNumber2, final Number ucfInspectionPlanNumber3, 
				final Number ucfInspectionPlanNumber4, final Number ucfInspectionPlanNumber5, final Date ucfInspectionPlanDate1, final Date ucfInspectionPlanDate2, 
				final Date ucfInspectionPlanDate3, final Date ucfInspectionPlanDate4, final Date ucfInspectionPlanDate5, 
				final String ucfInspectionPlanFlag1, final String ucfInspectionPlanFlag2, final String ucfInspectionPlanFlag3, final String ucfInspectionPlanFlag4, final String ucfInspectionPlanFlag5, 
				final String ucfInspectionPlanVch2551, final String ucfInspectionPlanVch2552, final String ucfInspectionPlanVch2553, final String ucfInspectionPlanVch40001, final String ucfInspectionPlanVch40002) {
    			// Fixes the document type to "Inspection Plan" and passes no workflow.
    			createInspectionPlanPre(inspectionPlanNumber, inspectionPlanTitle, copyFromInspectionPlanNumber, copyFromInspectionPlanRevision, copyFromInspectionPlanId, notes,
    					 authorizationType, authorizationNumber, calledFrom, pwpId, planType, alterationReason, ucfInspectionPlanVch1, ucfInspectionPlanVch2, ucfInspectionPlanVch3, ucfInspectionPlanVch4, ucfInspectionPlanVch5, ucfInspectionPlanVch6, ucfInspectionPlanVch7, ucfInspectionPlanVch8, ucfInspectionPlanVch9, ucfInspectionPlanVch10, ucfInspectionPlanVch11, ucfInspectionPlanVch12,
    					ucfInspectionPlanVch13, ucfInspectionPlanVch14, ucfInspectionPlanVch15, ucfInspectionPlanNumber1, ucfInspectionPlanNumber2, ucfInspectionPlanNumber3, ucfInspectionPlanNumber4, ucfInspectionPlanNumber5, ucfInspectionPlanDate1, ucfInspectionPlanDate2, ucfInspectionPlanDate3, ucfInspectionPlanDate4, ucfInspectionPlanDate5,
    					ucfInspectionPlanFlag1, ucfInspectionPlanFlag2, ucfInspectionPlanFlag3, ucfInspectionPlanFlag4, ucfInspectionPlanFlag5, ucfInspectionPlanVch2551, ucfInspectionPlanVch2552, ucfInspectionPlanVch2553, ucfInspectionPlanVch40001, ucfInspectionPlanVch40002, "Inspection Plan", null);
    	  	}
    
    
    public void createInspectionPlanPre(final String inspectionPlanNumber, final String inspectionPlanTitle, final String copyFromInspectionPlanNumber,
			final Number copyFromInspectionPlanRevision, final String copyFromInspectionPlanId, final String notes,
				final String authorizationType, final String authorizationNumber, final String calledFrom, final String pwpId, final String planType, final String alterationReason,
				final String ucfInspectionPlanVch1, final String ucfInspectionPlanVch2, final String ucfInspectionPlanVch3, final String ucfInspectionPlanVch4, 
				final String ucfInspectionPlanVch5, final String ucfInspectionPlanVch6, final String ucfInspectionPlanVch7,
				final String ucfInspectionPlanVch8, final String ucfInspectionPlanVch9, final String ucfInspectionPlanVch10, final String ucfInspectionPlanVch11, 
				final String ucfInspectionPlanVch12, final String ucfInspectionPlanVch13, final String ucfInspectionPlanVch14, final String ucfInspectionPlanVch15, 
				final Number ucfInspectionPlanNumber1, final Number ucfInspectionPlanNumber2, final Number ucfInspectionPlanNumber3, 
				final Number ucfInspectionPlanNumber4, final Number ucfInspectionPlanNumber5, final Date ucfInspectionPlanDate1, final Date ucfInspectionPlanDate2, 
				final Date ucfInspectionPlanDate3, final Date ucfInspectionPlanDate4, final Date ucfInspectionPlanDate5, 
				final String ucfInspectionPlanFlag1, final String ucfInspectionPlanFlag2, final String ucfInspectionPlanFlag3, final String ucfInspectionPlanFlag4, final String ucfInspectionPlanFlag5, 
				final String ucfInspectionPlanVch2551, final String ucfInspectionPlanVch2552, final String ucfInspectionPlanVch2553, final String ucfInspectionPlanVch40001, final String ucfInspectionPlanVch40002, 
				final String documentType, final String workFlow) {    	
    	
    	// The document type is fixed to "Inspection Plan" here, so the documentType argument is
    	// not forwarded. Planned action, change request, release package and associate-change are
    	// passed as null.
    	createInspectionPlanPre( inspectionPlanNumber, inspectionPlanTitle, copyFromInspectionPlanNumber, copyFromInspectionPlanRevision,
    			copyFromInspectionPlanId, notes, calledFrom, pwpId, planType, ucfInspectionPlanVch1, ucfInspectionPlanVch2,
				ucfInspectionPlanVch3, ucfInspectionPlanVch4, ucfInspectionPlanVch5, ucfInspectionPlanVch6,
				ucfInspectionPlanVch7, ucfInspectionPlanVch8, ucfInspectionPlanVch9, ucfInspectionPlanVch10,
				ucfInspectionPlanVch11, ucfInspectionPlanVch12, ucfInspectionPlanVch13, ucfInspectionPlanVch14,
				ucfInspectionPlanVch15, ucfInspectionPlanNumber1, ucfInspectionPlanNumber2, ucfInspectionPlanNumber3,
				ucfInspectionPlanNumber4, ucfInspectionPlanNumber5, ucfInspectionPlanDate1, ucfInspectionPlanDate2,
				ucfInspectionPlanDate3, ucfInspectionPlanDate4, ucfInspectionPlanDate5,
				ucfInspectionPlanFlag1, ucfInspectionPlanFlag2, ucfInspectionPlanFlag3, ucfInspectionPlanFlag4,
				ucfInspectionPlanFlag5, ucfInspectionPlanVch2551, ucfInspectionPlanVch2552,
				ucfInspectionPlanVch2553, ucfInspectionPlanVch40001, ucfInspectionPlanVch40002, "Inspection Plan", workFlow, null, null, null, null);
    }
    
    
    
    
    
    /**
     * Full create. Checks privilege, validates the change-request package, rejects a number that
     * already exists for the document type, then inserts the plan and copies from the source plan
     * when one is given. Finally it links the package and change request and launches the plan for
     * editing.
     */
    public void createInspectionPlanPre(final String inspectionPlanNumber, final String inspectionPlanTitle,
			final String copyFromInspectionPlanNumber, final Number copyFromInspectionPlanRevision, 
			String copyFromInspectionPlanId, final String notes, final String calledFrom, final String pwpId,
			final String planType, final String ucfInspectionPlanVch1, final String ucfInspectionPlanVch2,
			final String ucfInspectionPlanVch3, final String ucfInspectionPlanVch4, final String ucfInspectionPlanVch5, 
			final String ucfInspectionPlanVch6, final String ucfInspectionPlanVch7, final String ucfInspectionPlanVch8, 
			final String ucfInspectionPlanVch9, final String ucfInspectionPlanVch10, final String ucfInspectionPlanVch11, 
			final String ucfInspectionPlanVch12, final String ucfInspectionPlanVch13, final String ucfInspectionPlanVch14, 
			final String ucfInspectionPlanVch15, final Number ucfInspectionPlanNumber1, final Number ucfInspectionPlanNumber2, 
			final Number ucfInspectionPlanNumber3, final Number ucfInspectionPlanNumber4, final Number ucfInspectionPlanNumber5, 
			final Date ucfInspectionPlanDate1, final Date ucfInspectionPlanDate2, final Date ucfInspectionPlanDate3, 
			final Date ucfInspectionPlanDate4, final Date ucfInspectionPlanDate5, final String ucfInspectionPlanFlag1, 
			final String ucfInspectionPlanFlag2, final String ucfInspectionPlanFlag3, final String ucfInspectionPlanFlag4, 
			final String ucfInspectionPlanFlag5, final String ucfInspectionPlanVch2551, final String ucfInspectionPlanVch2552, 
				final String ucfInspectionPlanVch2553, final String ucfInspectionPlanVch40001, final String ucfInspectionPlanVch40002, 
				final String documentType, final String workFlow, final String plannedActionId, final String changeRequestId,
				final String releasePackageId, final String associateChange) {
		// The privilege check comes first, so no lookup or write happens for an unprivileged user.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
		
		// With a change request, a release package is mandatory, and it must not be RELEASED or
		// CANCELED. This check runs before anything is written.
		if(StringUtils.isNotEmpty(changeRequestId)) {
			validator.checkMandatoryField("Release Package", releasePackageId);
			String pwpStatus = workPackageDao.selectWorkPackageStatus(releasePackageId);
			if(SoluminaUtils.stringEquals(pwpStatus, "RELEASED") || SoluminaUtils.stringEquals(pwpStatus, "CANCELED")) {
				message.raiseError("MFI_52541", pwpStatus);
			}
		}
		
		// Every new plan starts at revision one.
		Number nextRevision = NumberUtils.INTEGER_ONE;
		
		String userName = ContextUtil.getUsername();
		
		// Plan numbers are unique per document type, so the same number may exist under another
		// type.
		boolean inspectionPlanNoExists = inspectionPlanDao.selectInspectionPlanNumberWithPlanTypeExist(inspectionPlanNumber, documentType);
		if (inspectionPlanNoExists) {
			message.raiseError("MFI_710E67913392432AAA3CA76C46DAB8C7", inspectionPlanNumber, documentType);
		}
		
		// The new id is taken before any inserts because the plan row, copied steps and package
		// link all reference it.
		String inspectionPlanId = inspectionPlanDao.getNextInspectionPlanId();
		
		boolean copyFromInspectionPlanFlag = false;
		
		// The copy flag depends on the copy-from number alone. A revision is not needed to set it.
		if(StringUtils.isNotEmpty(copyFromInspectionPlanNumber)){
			copyFromInspectionPlanFlag = true;
		}
		Number failuresAllowed = null;
		Number months2check = null;
		Number resetLotNumber = null;
		if(StringUtils.isNotEmpty(copyFromInspectionPlanNumber) && copyFromInspectionPlanRevision != null){
			// The caller's copy-from id is replaced here by the id looked up from number, revision
			// and document type, so when a copy-from number and revision are both given, a
			// passed-in copy-from id is ignored.
			copyFromInspectionPlanId = inspectionPlanDao.selectInspectionPlanId(copyFromInspectionPlanNumber, copyFromInspectionPlanRevision, documentType);
			Map copyInspectionPlanDetails = inspectionPlanDao.selectInspectionPlanDetail(copyFromInspectionPlanId, copyFromInspectionPlanRevision);
			// Failure limit, months to check and lot reset count are carried over only when
			// copying by number and revision. Otherwise they stay null for the new plan.
			failuresAllowed = (Number) copyInspectionPlanDetails.get("FAILURES_ALLOWED"); 
			months2check = (Number) copyInspectionPlanDetails.get("MONTHS_2_CHECK");
			resetLotNumber = (Number) copyInspectionPlanDetails.get("NUM_RESET");
		}
		createInspectionPlan(inspectionPlanId, inspectionPlanNumber, nextRevision, inspectionPlanTitle, notes,
				 copyFromInspectionPlanFlag,   planType,   ucfInspectionPlanVch1, ucfInspectionPlanVch2, ucfInspectionPlanVch3, 
				 ucfInspectionPlanVch4, ucfInspectionPlanVch5, ucfInspectionPlanVch6,   ucfInspectionPlanVch7, ucfInspectionPlanVch8, 
				 ucfInspectionPlanVch9, ucfInspectionPlanVch10, ucfInspectionPlanVch11, ucfInspectionPlanVch12, ucfInspectionPlanVch13,
				 ucfInspectionPlanVch14, ucfInspectionPlanVch15, ucfInspectionPlanNumber1, ucfInspectionPlanNumber2, 
				 ucfInspectionPlanNumber3, ucfInspectionPlanNumber4, ucfInspectionPlanNumber5, ucfInspectionPlanDate1, 
				 ucfInspectionPlanDate2, ucfInspectionPlanDate3, ucfInspectionPlanDate4, ucfInspectionPlanDate5,
				 ucfInspectionPlanFlag1, ucfInspectionPlanFlag2, ucfInspectionPlanFlag3, ucfInspectionPlanFlag4, ucfInspectionPlanFlag5,
				 ucfInspectionPlanVch2551, ucfInspectionPlanVch2552, ucfInspectionPlanVch2553, ucfInspectionPlanVch40001, ucfInspectionPlanVch40002,  documentType, workFlow, 
				 failuresAllowed, months2check, resetLotNumber);
		
		// Step copying keys on the copy-from id, not on the copy flag. A caller can pass only an
		// id and still get the steps copied, while the new plan's copy flag stays false because no
		// copy-from number was given.
		if(StringUtils.isNotEmpty(copyFromInspectionPlanId)){
			
			// Plan-level steps and their inclusion control are inserted in one pass before the
			// loop. The loop then adds only the per-step checklist data and details, so these two
			// inserts must run first.
			inspectionPlanDao.insertInspectionPlanInspectionSteps(inspectionPlanId, copyFromInspectionPlanId, copyFromInspectionPlanRevision, userName);
			inspectionPlanDao.insertInspPlanInspStepInclusionControl(inspectionPlanId, copyFromInspectionPlanId, copyFromInspectionPlanRevision, userName);
			Number inspectionPlanRevision = NumberUtils.INTEGER_ONE;
			List stepList = inspectionPlanDao.selectInspectionPlanSteps(copyFromInspectionPlanId, copyFromInspectionPlanRevision);
			Iterator stepIterator = stepList.listIterator();
			while(stepIterator.hasNext()) {
				Map stepMap = (Map)stepIterator.next();
				String inspectionStepId = (String) stepMap.get("INSP_STEP_ID");
				String stepType = (String) stepMap.get("STEP_TYPE");
				String newInspectionStepId = null;
				// Only Checklist and Audit steps get a fresh step id from the checklist sequence,
				// with their checklist rows and inclusion control copied under it. Every other
				// step type keeps a null new id and is copied by copyStepDetails alone.
				if(SoluminaUtils.stringEquals(stepType, "Checklist") || SoluminaUtils.stringEquals(stepType, "Audit")) {
					newInspectionStepId = inspectionChecklistDao.getNextSequence();
					inspectionStepDao.copyInspectionStepId(newInspectionStepId, inspectionStepId);
					
					inspectionPlanDao.insertInspectionPlanCheckListSteps(inspectionPlanId, copyFromInspectionPlanId, copyFromInspectionPlanRevision, userName, inspectionStepId, newInspectionStepId);
					
					inspectionPlanDao.insertInspPlanCyheckListInclusionControl(inspectionPlanId, copyFromInspectionPlanId, copyFromInspectionPlanRevision, userName, inspectionStepId, newInspectionStepId);
										
				}
				// The target revision is always one, because a plan created here always starts at
				// its first revision.
				copyStepDetails(copyFromInspectionPlanId, copyFromInspectionPlanRevision, inspectionStepId, inspectionPlanId, inspectionPlanRevision, null, newInspectionStepId);
				
			}
		}
		if(StringUtils.isNotEmpty(pwpId)) {
			// The plan is linked to the package before the package status is checked. A RELEASED
			// or CANCELED package therefore raises the error after the insert, and that insert is
			// undone only if the surrounding transaction rolls back on the raised error.
			inspectionPlanDao.insertInspectionPlanToPkg(pwpId, inspectionPlanId, nextRevision, ContextUtil.getUsername());
			String releasePackageStatus = workPackageDao.selectWorkPackageStatus(pwpId);
			if(SoluminaUtils.stringEquals(releasePackageStatus, "RELEASED") || SoluminaUtils.stringEquals(releasePackageStatus, "CANCELED")) {
				message.raiseError("MFI_52541", releasePackageStatus);
			}
			// Adding a plan moves a PENDING or IN QUEUE package to ACTIVE. A package already
			// ACTIVE, or in any other status apart from the two rejected above, is left unchanged.
			if( SoluminaUtils.stringEquals(releasePackageStatus, "PENDING") || SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE") ) {
				releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "ACTIVE", pwpId, ContextUtil.getUsername());
			}
		}
		if(StringUtils.isNotEmpty(changeRequestId)) {
			// The helper is told the call comes from completing an action, so the planned action
			// and change request are updated for this new plan at revision one.
			String calledFrom1 = "Complete Action";
			changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null, null, null, null, null, null, null, null, inspectionPlanId, nextRevision, null, null, null, null, calledFrom1);
		}
		// The plan is launched in EDIT mode after all copying and package linking, so the editor
		// opens on the fully built plan.
		launchInspectionPlan(inspectionPlanId, nextRevision, "EDIT", planType);
		// The change-notification view is offered only when the user asked to associate a change
		// and the plan was not already created through a change request.
		if(StringUtils.isEmpty(changeRequestId) && SoluminaUtils.stringEquals(associateChange, "Y") ) {
			changeRequest.showChangeNotificationUdv(null, null, null, null, null, null, null, inspectionPlanId, nextRevision, null, null, null, null, null);
		} 
	}

    
    
    /**
     * Overload without user-defined fields. It passes null for each of them.
     */
    public void createInspectionPlan(final String inspectionPlanId, final String inspectionPlanNumber, final Number inspectionPlanRevision, 
			final String inspectionPlanTitle, final String notes,  final String authorizationType,
			final String authorizationNumber, final boolean copyFromInspectionFlag, final String planType, final String alterationReason) {
		createInspectionPlan(inspectionPlanId, inspectionPlanNumber, inspectionPlanRevision, inspectionPlanTitle, notes,   authorizationType,
				 authorizationNumber, copyFromInspectionFlag, planType, alterationReason,null, null, 
				 null, null, null, null, null, null, null, null,
				 null, null, null, null, null, null, null, null, null, null, 
				 null, null, null, null, null, null, null, null, null, null,
				 null, null, null, null, null);
	}
    
  
}
