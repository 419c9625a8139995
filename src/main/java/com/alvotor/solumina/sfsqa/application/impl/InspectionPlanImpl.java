/*
 * Service logic for inspection, audit and CA investigation plans. Operations check a privilege,
 * validate input through the DAOs, then write plan headers, steps, checklist and verification
 * items, inclusion controls, part assignments and audit schedules. Most entry points are overload
 * chains that pad absent custom fields with null before reaching one full-width method that does
 * the work. Creating a plan or revision inserts a task, the workflow methods move task and header
 * status, and release package status is recalculated when plans enter or leave a package. Display
 * methods build tagged text strings and UDV calls for the client tool.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.IncorrectResultSetColumnCountException;

/**
 * Holds no per-call state in fields. Apart from the injected collaborators, each method works only
 * with its arguments, the DAOs and the user name it reads from ContextUtil.
 */
public class InspectionPlanImpl implements IInspectionPlan {

	/**
     * Logger
     */
	/**
	 * Reference to the Logger Component
	 */
	/**
	 * Log instance to log exception for errors.
	 */
	/** The logger. */
	private Log logger = LogFactory.getLog(((Object) this).getClass());

	/**
     * Message Bean
     */
	// Injected objects
	/**
	 * Reference to the Message Component
	 */
	/**
	 * Message instance.
	 */
	/** The message. */
	private IMessage message = null;

    /**
     * Inspection plan Data Access object
     */
    /**
	 * Reference to InspectionPlanDao interface
	 */
    /**
	 * Dao instance to access Inspection Plan Details.
	 */
    /** The inspection plan dao. */
    private IInspectionPlanDao inspectionPlanDao = null;

    /**
	 * Event instance.
	 */
    /** The event. */
    /**
     * Event Tool refresh Bean
     */
    private IEvent event = null;

	/**
     * Privilege check object
     */
	/**
	 * Validator instance.
	 */
	/** The validator. */
	/**
	 * Reference to Validator Component
	 */
	private IValidator validator = null;

	/** The task. */
	/**
	 * Task instance.
	 */
	private ITask task = null;
    private static final String lf = "\n";

	/**
	 * WorkFlow Dao instance.
	 */
	private IWorkFlowDao workFlowDao = null;

	/** The task dao. */
	/**
	 * Task Dao instance.
	 */
	private ITaskDao taskDao = null;

	/** The date utils. */
	/**
	 * DateUtils instance.
	 */
	private IDateUtils dateUtils = null;

	/** Reference to the Inspection Checklist interface */
	private IInspectionChecklistDao inspectionChecklistDao = null;

	/**
	 * InspectionStepDao instance.
	 */
	/**
	 * Reference to InspectionStepDao interface
	 */
	private IInspectionStepDao inspectionStepDao = null;
	/**
	 * Used only when verification items are copied, to duplicate an attachment slide for the
	 * copied item.
	 */
	private IInspectionItemDao inspectionItemDao = null;

	/**
	 * CommunicationDao instance.
	 */
	private ICommunicationDao communicationDao = null;
	/**
	 * Used only by insertAuditPlanProcess, to read the part number and change of the process item
	 * for its duplicate message.
	 */
	private IInspectionOrderDao inspectionOrderDao = null;

	/** The audit order dao. */
	private IAuditOrderDao auditOrderDao = null;

	/** Reference to the GlobalConfiguration interface */

	protected IGlobalConfigurationDao globalConfigurationDao = null;
	/**
	 * Resolves the queue type that a new plan's first task starts in, from the task type computed
	 * by taskDao.
	 */
	private IQueue queue = null;

	/** The privilege. */
	private IUser privilege = null;

	/** The parameters. */
	/**
	 * Parameter instance.
	 */
	private IParameters parameters;

    /**
     * Item Data access Object
     */
    private IItemDao itemDao = null;

	/** The loc dept centr dao. */
	private ILocDeptCentrDao locDeptCentrDao = null;

    /**
     * Release package Data access Object
     */
    private IReleasePackageDao releasePackageDao = null;

    /**
     * Release package planning Data access Object
     */
    private IReleasePlanningDao releasePlanningDao = null;

    /**
     * Work package Data access Object
     */
    private IWorkPackageDao workPackageDao = null;

    /**
     * Wrap values Object
     */
    private IWrapUtils wrapUtils = null;
	/**
	 * Opens the change-notification UDV after a plan or revision is created outside a change
	 * request, when the caller asked to associate a change.
	 */
	@Reference
	private IChangeRequest changeRequest = null;

	/**
	 * ChangeRequest Helper instance.
	 */
	private IChangeRequestHelper changeRequestHelper;
	/**
	 * Deletes the communications collected for a plan when that plan is deleted.
	 */
	@Reference
	private ICommunication communication = null;

	/**
	 * Reference to File Component
	 */
	@Reference
	private IFile file = null;

	/**
	 * Reference to the AlphaNumeric component
	 */
	@Reference
	private IAlphaNumeric alphaNumeric = null;

    /**
     * Assemble bean
     */
    @Reference
    private IAssemble assembleText = null;

    
    
    /**
     * Shortest create entry point. It forwards null for all 35 custom fields: fifteen text fields,
     * five numbers, five dates, five flags and five long-text fields. The authorization arguments
     * and alteration reason travel one level further but are not passed on by the overload that
     * adds the workflow.
     */
    public void createInspectionPlanPre(final String inspectionPlanNumber, final String inspectionPlanTitle, final String copyFromInspectionPlanNumber,
			final Number copyFromInspectionPlanRevision, final String copyFromInspectionPlanId, final String notes,
				final String authorizationType, final String authorizationNumber, final String calledFrom, final String pwpId, final String planType, final String alterationReason) {
    	// The long null block matches the custom-field positions of the next overload, in the
    	// order text, numbers, dates, flags, long text; keep counts in step if a field is added.
    	createInspectionPlanPre(inspectionPlanNumber, inspectionPlanTitle, copyFromInspectionPlanNumber, copyFromInspectionPlanRevision,
				copyFromInspectionPlanId, notes, authorizationType, authorizationNumber, calledFrom, pwpId, planType, alterationReason, 
				null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null);
	}
    
    /**
     * Adds the custom fields and fixes the document type to 'Inspection Plan' with no workflow, so
     * the task type is looked up for a plain inspection plan.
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
    			// The two trailing arguments are document type and workflow; everything before
    			// them is passed through unchanged.
    			createInspectionPlanPre(inspectionPlanNumber, inspectionPlanTitle, copyFromInspectionPlanNumber, copyFromInspectionPlanRevision, copyFromInspectionPlanId, notes,
    					 authorizationType, authorizationNumber, calledFrom, pwpId, planType, alterationReason, ucfInspectionPlanVch1, ucfInspectionPlanVch2, ucfInspectionPlanVch3, ucfInspectionPlanVch4, ucfInspectionPlanVch5, ucfInspectionPlanVch6, ucfInspectionPlanVch7, ucfInspectionPlanVch8, ucfInspectionPlanVch9, ucfInspectionPlanVch10, ucfInspectionPlanVch11, ucfInspectionPlanVch12,
    					ucfInspectionPlanVch13, ucfInspectionPlanVch14, ucfInspectionPlanVch15, ucfInspectionPlanNumber1, ucfInspectionPlanNumber2, ucfInspectionPlanNumber3, ucfInspectionPlanNumber4, ucfInspectionPlanNumber5, ucfInspectionPlanDate1, ucfInspectionPlanDate2, ucfInspectionPlanDate3, ucfInspectionPlanDate4, ucfInspectionPlanDate5,
    					ucfInspectionPlanFlag1, ucfInspectionPlanFlag2, ucfInspectionPlanFlag3, ucfInspectionPlanFlag4, ucfInspectionPlanFlag5, ucfInspectionPlanVch2551, ucfInspectionPlanVch2552, ucfInspectionPlanVch2553, ucfInspectionPlanVch40001, ucfInspectionPlanVch40002, "Inspection Plan", null);
    	  	}
    
    
    /**
     * Drops the authorization arguments and alteration reason, and calls the full method with
     * every change-request argument null. As a result neither the release package check for change
     * requests nor the planned-action update runs on this path.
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
				final String ucfInspectionPlanVch2551, final String ucfInspectionPlanVch2552, final String ucfInspectionPlanVch2553, final String ucfInspectionPlanVch40001, final String ucfInspectionPlanVch40002, 
				final String documentType, final String workFlow) {    	
    	
    	// The last four nulls are planned action, change request, release package and
    	// associate-change, so no change notification is offered either.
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
     * Creates revision 1 of a plan, optionally copying steps, items and qualification values from
     * an existing plan revision, links it to a release package and a change request, then opens it
     * in the authoring tool. Order matters: the header must exist before steps are copied into it,
     * and the tool is launched only after the rows are written.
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
		// Checked first, before any lookup or sequence draw, so a user without create rights
		// changes nothing.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
		
		// A change-request driven creation must name a release package, and that package must
		// still accept work: RELEASED or CANCELED raise an error.
		if(StringUtils.isNotEmpty(changeRequestId)) {
			validator.checkMandatoryField("Release Package", releasePackageId);
			String pwpStatus = workPackageDao.selectWorkPackageStatus(releasePackageId);
			if(SoluminaUtils.stringEquals(pwpStatus, "RELEASED") || SoluminaUtils.stringEquals(pwpStatus, "CANCELED")) {
				message.raiseError("MFI_52541", pwpStatus);
			}
		}
		
		// New plans always start at revision 1; the same value is used for the header, the package
		// link, the task, the planned-action update and the launched tool.
		Number nextRevision = NumberUtils.INTEGER_ONE;
		
		// Captured once and written as creator on the bulk-copied step and inclusion-control rows.
		String userName = ContextUtil.getUsername();
		
		// Uniqueness is per plan number and document type, so the same number may exist once as an
		// inspection plan and once as an audit plan.
		boolean inspectionPlanNoExists = inspectionPlanDao.selectInspectionPlanNumberWithPlanTypeExist(inspectionPlanNumber, documentType);
		if (inspectionPlanNoExists) {
			message.raiseError("MFI_710E67913392432AAA3CA76C46DAB8C7", inspectionPlanNumber, documentType);
		}
		
		// The id is drawn before anything is inserted because the header, the copied steps and the
		// package link all reference it.
		String inspectionPlanId = inspectionPlanDao.getNextInspectionPlanId();
		
		boolean copyFromInspectionPlanFlag = false;
		
		// The flag stored on the header only records that a source number was given; whether
		// anything is actually copied is decided later from copyFromInspectionPlanId.
		if(StringUtils.isNotEmpty(copyFromInspectionPlanNumber)){
			copyFromInspectionPlanFlag = true;
		}
		Number failuresAllowed = null;
		Number months2check = null;
		Number resetLotNumber = null;
		// With a source number and revision, the source id is looked up again by number, revision
		// and document type and replaces whatever id the caller passed; the three qualification
		// values are taken from the source header. With a number but no revision the caller's id
		// is kept and the qualification values stay null.
		if(StringUtils.isNotEmpty(copyFromInspectionPlanNumber) && copyFromInspectionPlanRevision != null){
			copyFromInspectionPlanId = inspectionPlanDao.selectInspectionPlanId(copyFromInspectionPlanNumber, copyFromInspectionPlanRevision, documentType);
			Map copyInspectionPlanDetails = inspectionPlanDao.selectInspectionPlanDetail(copyFromInspectionPlanId, copyFromInspectionPlanRevision);
			failuresAllowed = (Number) copyInspectionPlanDetails.get("FAILURES_ALLOWED"); 
			months2check = (Number) copyInspectionPlanDetails.get("MONTHS_2_CHECK");
			resetLotNumber = (Number) copyInspectionPlanDetails.get("NUM_RESET");
		}
		// Writes the header row and its ACTIVE task through the overload that takes qualification
		// values; they are null unless a source revision was given.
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
		
		// Copying is keyed on the id alone, so a caller may pass a source id without a number.
		// Steps and their inclusion controls are copied in bulk first so the per-step copies below
		// find their target rows.
		if(StringUtils.isNotEmpty(copyFromInspectionPlanId)){
			
			inspectionPlanDao.insertInspectionPlanInspectionSteps(inspectionPlanId, copyFromInspectionPlanId, copyFromInspectionPlanRevision, userName);
			inspectionPlanDao.insertInspPlanInspStepInclusionControl(inspectionPlanId, copyFromInspectionPlanId, copyFromInspectionPlanRevision, userName);
			// Target revision for the per-step copies; a freshly created plan is always at
			// revision 1.
			Number inspectionPlanRevision = NumberUtils.INTEGER_ONE;
			// The source steps are read from the source revision; each row carries the step id and
			// its step type.
			List stepList = inspectionPlanDao.selectInspectionPlanSteps(copyFromInspectionPlanId, copyFromInspectionPlanRevision);
			Iterator stepIterator = stepList.listIterator();
			while(stepIterator.hasNext()) {
				Map stepMap = (Map)stepIterator.next();
				String inspectionStepId = (String) stepMap.get("INSP_STEP_ID");
				String stepType = (String) stepMap.get("STEP_TYPE");
				String newInspectionStepId = null;
				// Checklist and Audit steps get a new step id because their step definition is
				// duplicated for the new plan; other step types keep the source step id and pass
				// null as the new id to copyStepDetails.
				if(SoluminaUtils.stringEquals(stepType, "Checklist") || SoluminaUtils.stringEquals(stepType, "Audit")) {
					newInspectionStepId = inspectionChecklistDao.getNextSequence();
					inspectionStepDao.copyInspectionStepId(newInspectionStepId, inspectionStepId);
					
					// The source step id selects the rows to copy; they are inserted under the new
					// step id together with their inclusion controls.
					inspectionPlanDao.insertInspectionPlanCheckListSteps(inspectionPlanId, copyFromInspectionPlanId, copyFromInspectionPlanRevision, userName, inspectionStepId, newInspectionStepId);
					
					inspectionPlanDao.insertInspPlanCyheckListInclusionControl(inspectionPlanId, copyFromInspectionPlanId, copyFromInspectionPlanRevision, userName, inspectionStepId, newInspectionStepId);
										
				}
				// Runs for every step, so checklist items, execution rules, verification items,
				// attachments and location rows follow their step into the new plan.
				copyStepDetails(copyFromInspectionPlanId, copyFromInspectionPlanRevision, inspectionStepId, inspectionPlanId, inspectionPlanRevision, null, newInspectionStepId);
				
			}
		}
		// The plan is linked to the package before its status is read. A PENDING or IN QUEUE
		// package becomes ACTIVE because it now holds a plan in work.
		if(StringUtils.isNotEmpty(pwpId)) {
			inspectionPlanDao.insertInspectionPlanToPkg(pwpId, inspectionPlanId, nextRevision, ContextUtil.getUsername());
			String releasePackageStatus = workPackageDao.selectWorkPackageStatus(pwpId);
			if(SoluminaUtils.stringEquals(releasePackageStatus, "RELEASED") || SoluminaUtils.stringEquals(releasePackageStatus, "CANCELED")) {
				message.raiseError("MFI_52541", releasePackageStatus);
			}
			if( SoluminaUtils.stringEquals(releasePackageStatus, "PENDING") || SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE") ) {
				releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "ACTIVE", pwpId, ContextUtil.getUsername());
			}
		}
		// 'Complete Action' tells the change-request helper to treat the planned action as done,
		// with this plan id and revision as its result.
		if(StringUtils.isNotEmpty(changeRequestId)) {
			String calledFrom1 = "Complete Action";
			changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null, null, null, null, null, null, null, null, inspectionPlanId, nextRevision, null, null, null, null, calledFrom1);
		}
		// Opens the new plan in edit mode in the authoring tool.
		launchInspectionPlan(inspectionPlanId, nextRevision, "EDIT", planType);
		// The notification UDV is offered only outside a change request and only when
		// associateChange is exactly 'Y'.
		if(StringUtils.isEmpty(changeRequestId) && SoluminaUtils.stringEquals(associateChange, "Y") ) {
			changeRequest.showChangeNotificationUdv(null, null, null, null, null, null, null, inspectionPlanId, nextRevision, null, null, null, null, null);
		} 
	}

    
    
    /**
     * Oldest createInspectionPlan signature; pads the 35 custom fields with null.
     */
    public void createInspectionPlan(final String inspectionPlanId, final String inspectionPlanNumber, final Number inspectionPlanRevision, 
			final String inspectionPlanTitle, final String notes,  final String authorizationType,
			final String authorizationNumber, final boolean copyFromInspectionFlag, final String planType, final String alterationReason) {
		// The first two nulls after alterationReason are the first two text custom fields; the
		// rest follow the same field order as the full method.
		createInspectionPlan(inspectionPlanId, inspectionPlanNumber, inspectionPlanRevision, inspectionPlanTitle, notes,   authorizationType,
				 authorizationNumber, copyFromInspectionFlag, planType, alterationReason,null, null, 
				 null, null, null, null, null, null, null, null,
				 null, null, null, null, null, null, null, null, null, null, 
				 null, null, null, null, null, null, null, null, null, null,
				 null, null, null, null, null);
	}

	/**
	 * Fixes the document type to 'Inspection Plan' with no workflow.
	 */
	public void createInspectionPlan(String inspectionPlanId, String inspectionPlanNumber, Number inspectionPlanRevision,
			 String inspectionPlanTitle, String notes, String authorizationType, String authorizationNumber,
			 boolean copyFromInspectionFlag, String planType, String alterationReason, String ucfInspectionPlanVch1,
			 String ucfInspectionPlanVch2, String ucfInspectionPlanVch3, String ucfInspectionPlanVch4,
			 String ucfInspectionPlanVch5, String ucfInspectionPlanVch6, String ucfInspectionPlanVch7,
			 String ucfInspectionPlanVch8, String ucfInspectionPlanVch9, String ucfInspectionPlanVch10,
			 String ucfInspectionPlanVch11, String ucfInspectionPlanVch12, String ucfInspectionPlanVch13,
			 String ucfInspectionPlanVch14, String ucfInspectionPlanVch15, Number ucfInspectionPlanNumber1,
			 Number ucfInspectionPlanNumber2, Number ucfInspectionPlanNumber3, Number ucfInspectionPlanNumber4,
			 Number ucfInspectionPlanNumber5, Date ucfInspectionPlanDate1, Date ucfInspectionPlanDate2,
			 Date ucfInspectionPlanDate3, Date ucfInspectionPlanDate4, Date ucfInspectionPlanDate5,
			 String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2, String ucfInspectionPlanFlag3,
			 String ucfInspectionPlanFlag4, String ucfInspectionPlanFlag5, String ucfInspectionPlanVch2551,
			 String ucfInspectionPlanVch2552, String ucfInspectionPlanVch2553, String ucfInspectionPlanVch40001,
			 String ucfInspectionPlanVch40002) {
		createInspectionPlan(inspectionPlanId, inspectionPlanNumber, inspectionPlanRevision, inspectionPlanTitle, notes,
				authorizationType, authorizationNumber, copyFromInspectionFlag, planType, alterationReason,
				ucfInspectionPlanVch1, ucfInspectionPlanVch2, ucfInspectionPlanVch3, ucfInspectionPlanVch4,
				ucfInspectionPlanVch5, ucfInspectionPlanVch6, ucfInspectionPlanVch7, ucfInspectionPlanVch8,
				ucfInspectionPlanVch9, ucfInspectionPlanVch10, ucfInspectionPlanVch11, ucfInspectionPlanVch12,
				ucfInspectionPlanVch13, ucfInspectionPlanVch14, ucfInspectionPlanVch15, ucfInspectionPlanNumber1,
				ucfInspectionPlanNumber2, ucfInspectionPlanNumber3, ucfInspectionPlanNumber4, ucfInspectionPlanNumber5,
				ucfInspectionPlanDate1, ucfInspectionPlanDate2, ucfInspectionPlanDate3, ucfInspectionPlanDate4,
				ucfInspectionPlanDate5, ucfInspectionPlanFlag1, ucfInspectionPlanFlag2, ucfInspectionPlanFlag3,
				ucfInspectionPlanFlag4, ucfInspectionPlanFlag5, ucfInspectionPlanVch2551, ucfInspectionPlanVch2552,
				ucfInspectionPlanVch2553, ucfInspectionPlanVch40001, ucfInspectionPlanVch40002, "Inspection Plan", null);
	}

	/**
	 * Drops the authorization arguments and alteration reason and forwards the fixed document type
	 * 'Inspection Plan' together with the workflow.
	 */
	public void createInspectionPlan(String inspectionPlanId, String inspectionPlanNumber, Number inspectionPlanRevision,
			 String inspectionPlanTitle, String notes, String authorizationType, String authorizationNumber,
			 boolean copyFromInspectionFlag, String planType, String alterationReason, String ucfInspectionPlanVch1,
			 String ucfInspectionPlanVch2, String ucfInspectionPlanVch3, String ucfInspectionPlanVch4,
			 String ucfInspectionPlanVch5, String ucfInspectionPlanVch6, String ucfInspectionPlanVch7,
			 String ucfInspectionPlanVch8, String ucfInspectionPlanVch9, String ucfInspectionPlanVch10,
			 String ucfInspectionPlanVch11, String ucfInspectionPlanVch12, String ucfInspectionPlanVch13,
			 String ucfInspectionPlanVch14, String ucfInspectionPlanVch15, Number ucfInspectionPlanNumber1,
			 Number ucfInspectionPlanNumber2, Number ucfInspectionPlanNumber3, Number ucfInspectionPlanNumber4,
			 Number ucfInspectionPlanNumber5, Date ucfInspectionPlanDate1, Date ucfInspectionPlanDate2,
			 Date ucfInspectionPlanDate3, Date ucfInspectionPlanDate4, Date ucfInspectionPlanDate5,
			 String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2, String ucfInspectionPlanFlag3,
			 String ucfInspectionPlanFlag4, String ucfInspectionPlanFlag5, String ucfInspectionPlanVch2551,
			 String ucfInspectionPlanVch2552, String ucfInspectionPlanVch2553, String ucfInspectionPlanVch40001,
			 String ucfInspectionPlanVch40002, String documentType, String workFlow) {
		
		createInspectionPlan(inspectionPlanId, inspectionPlanNumber, inspectionPlanRevision, inspectionPlanTitle, notes,
				copyFromInspectionFlag, planType, ucfInspectionPlanVch1, ucfInspectionPlanVch2, ucfInspectionPlanVch3,
				ucfInspectionPlanVch4, ucfInspectionPlanVch5, ucfInspectionPlanVch6, ucfInspectionPlanVch7,
				ucfInspectionPlanVch8, ucfInspectionPlanVch9, ucfInspectionPlanVch10, ucfInspectionPlanVch11,
				ucfInspectionPlanVch12, ucfInspectionPlanVch13, ucfInspectionPlanVch14, ucfInspectionPlanVch15,
				ucfInspectionPlanNumber1, ucfInspectionPlanNumber2, ucfInspectionPlanNumber3, ucfInspectionPlanNumber4,
				ucfInspectionPlanNumber5, ucfInspectionPlanDate1, ucfInspectionPlanDate2, ucfInspectionPlanDate3,
				ucfInspectionPlanDate4, ucfInspectionPlanDate5, ucfInspectionPlanFlag1, ucfInspectionPlanFlag2,
				ucfInspectionPlanFlag3, ucfInspectionPlanFlag4, ucfInspectionPlanFlag5, ucfInspectionPlanVch2551,
				ucfInspectionPlanVch2552, ucfInspectionPlanVch2553, ucfInspectionPlanVch40001, ucfInspectionPlanVch40002,
				"Inspection Plan", workFlow);
	}

	/**
	 * Adds null qualification values: failures allowed, months to check and reset number.
	 */
	public void createInspectionPlan(String inspectionPlanId, String inspectionPlanNumber, Number inspectionPlanRevision,
			 String inspectionPlanTitle, String notes, boolean copyFromInspectionFlag, String planType,
			 String ucfInspectionPlanVch1, String ucfInspectionPlanVch2, String ucfInspectionPlanVch3,
			 String ucfInspectionPlanVch4, String ucfInspectionPlanVch5, String ucfInspectionPlanVch6,
			 String ucfInspectionPlanVch7, String ucfInspectionPlanVch8, String ucfInspectionPlanVch9,
			 String ucfInspectionPlanVch10, String ucfInspectionPlanVch11, String ucfInspectionPlanVch12,
			 String ucfInspectionPlanVch13, String ucfInspectionPlanVch14, String ucfInspectionPlanVch15,
			 Number ucfInspectionPlanNumber1, Number ucfInspectionPlanNumber2, Number ucfInspectionPlanNumber3,
			 Number ucfInspectionPlanNumber4, Number ucfInspectionPlanNumber5, Date ucfInspectionPlanDate1,
			 Date ucfInspectionPlanDate2, Date ucfInspectionPlanDate3, Date ucfInspectionPlanDate4,
			 Date ucfInspectionPlanDate5, String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2,
			 String ucfInspectionPlanFlag3, String ucfInspectionPlanFlag4, String ucfInspectionPlanFlag5,
			 String ucfInspectionPlanVch2551, String ucfInspectionPlanVch2552, String ucfInspectionPlanVch2553,
			 String ucfInspectionPlanVch40001, String ucfInspectionPlanVch40002, String documentType, String workFlow) {
		createInspectionPlan( inspectionPlanId,  inspectionPlanNumber,  inspectionPlanRevision,
				 inspectionPlanTitle,  notes,  copyFromInspectionFlag,  planType,
				 ucfInspectionPlanVch1, ucfInspectionPlanVch2,  ucfInspectionPlanVch3,  ucfInspectionPlanVch4,
				 ucfInspectionPlanVch5,  ucfInspectionPlanVch6,  ucfInspectionPlanVch7,  ucfInspectionPlanVch8,
				 ucfInspectionPlanVch9,  ucfInspectionPlanVch10,  ucfInspectionPlanVch11,  ucfInspectionPlanVch12,
				 ucfInspectionPlanVch13,  ucfInspectionPlanVch14,  ucfInspectionPlanVch15,  ucfInspectionPlanNumber1,
				 ucfInspectionPlanNumber2,  ucfInspectionPlanNumber3,  ucfInspectionPlanNumber4,  ucfInspectionPlanNumber5,
				 ucfInspectionPlanDate1,  ucfInspectionPlanDate2,  ucfInspectionPlanDate3,  ucfInspectionPlanDate4,
				 ucfInspectionPlanDate5,  ucfInspectionPlanFlag1,  ucfInspectionPlanFlag2,  ucfInspectionPlanFlag3,
				 ucfInspectionPlanFlag4,  ucfInspectionPlanFlag5,  ucfInspectionPlanVch2551,  ucfInspectionPlanVch2552,
				 ucfInspectionPlanVch2553,  ucfInspectionPlanVch40001,  ucfInspectionPlanVch40002,  documentType,
				 workFlow, null, null, null);
	}

	/**
	 * Writes the plan header and its first task. Callers supply the id and revision;
	 * createInspectionPlanPre passes revision 1 and a freshly drawn id.
	 */
	public void createInspectionPlan(String inspectionPlanId, String inspectionPlanNumber, Number inspectionPlanRevision,
			 String inspectionPlanTitle, String notes, boolean copyFromInspectionFlag, String planType,
			 String ucfInspectionPlanVch1, String ucfInspectionPlanVch2, String ucfInspectionPlanVch3,
			 String ucfInspectionPlanVch4, String ucfInspectionPlanVch5, String ucfInspectionPlanVch6,
			 String ucfInspectionPlanVch7, String ucfInspectionPlanVch8, String ucfInspectionPlanVch9,
			 String ucfInspectionPlanVch10, String ucfInspectionPlanVch11, String ucfInspectionPlanVch12,
			 String ucfInspectionPlanVch13, String ucfInspectionPlanVch14, String ucfInspectionPlanVch15,
			 Number ucfInspectionPlanNumber1, Number ucfInspectionPlanNumber2, Number ucfInspectionPlanNumber3,
			 Number ucfInspectionPlanNumber4, Number ucfInspectionPlanNumber5, Date ucfInspectionPlanDate1,
			 Date ucfInspectionPlanDate2, Date ucfInspectionPlanDate3, Date ucfInspectionPlanDate4,
			 Date ucfInspectionPlanDate5, String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2,
			 String ucfInspectionPlanFlag3, String ucfInspectionPlanFlag4, String ucfInspectionPlanFlag5,
			 String ucfInspectionPlanVch2551, String ucfInspectionPlanVch2552, String ucfInspectionPlanVch2553,
			 String ucfInspectionPlanVch40001, String ucfInspectionPlanVch40002, String documentType, String workFlow,
			 Number failuresAllowed, Number months2check, Number resetLotNumber) {
		// Repeated here because this overload is public and can be reached without
		// createInspectionPlanPre.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		// An empty document type is treated as an inspection plan so the task-type lookup always
		// gets a value.
		documentType = StringUtils.defaultIfEmpty(documentType, "Inspection Plan");

		// The task type depends on document type, plan type and workflow; the queue type is then
		// derived from the task type, which is passed as both arguments of selectQueueType.
		String taskType = taskDao.selectTaskTypeInfo(documentType, planType, workFlow);
		String queueType = queue.selectQueueType(taskType, taskType);
		String toStatus = "IN QUEUE";
		String userName = ContextUtil.getUsername();

		// The queue type is stored on the header together with all custom fields and the
		// qualification values, with the current user as creator.
		inspectionPlanDao.insertInspectionPlanDescription( inspectionPlanId, inspectionPlanNumber, 
				inspectionPlanRevision, queueType, inspectionPlanTitle, userName, notes, planType,
				 ucfInspectionPlanVch1, ucfInspectionPlanVch2, ucfInspectionPlanVch3, ucfInspectionPlanVch4,
				 ucfInspectionPlanVch5, ucfInspectionPlanVch6, ucfInspectionPlanVch7, ucfInspectionPlanVch8,
				 ucfInspectionPlanVch9, ucfInspectionPlanVch10, ucfInspectionPlanVch11, ucfInspectionPlanVch12,
				 ucfInspectionPlanVch13, ucfInspectionPlanVch14, ucfInspectionPlanVch15, ucfInspectionPlanNumber1,
				 ucfInspectionPlanNumber2, ucfInspectionPlanNumber3, ucfInspectionPlanNumber4, ucfInspectionPlanNumber5,
				 ucfInspectionPlanDate1, ucfInspectionPlanDate2, ucfInspectionPlanDate3, ucfInspectionPlanDate4,
				 ucfInspectionPlanDate5, ucfInspectionPlanFlag1, ucfInspectionPlanFlag2, ucfInspectionPlanFlag3,
				 ucfInspectionPlanFlag4, ucfInspectionPlanFlag5, ucfInspectionPlanVch2551, ucfInspectionPlanVch2552,
				 ucfInspectionPlanVch2553, ucfInspectionPlanVch40001, ucfInspectionPlanVch40002, documentType,
				 workFlow, failuresAllowed, months2check, resetLotNumber);
		// The task is created ACTIVE and keyed by plan id and revision text, so the revision must
		// not be null here. It also carries the document type.
		task.insertTask(null, taskType, queueType, "ACTIVE", null, userName, null, null,
				null, inspectionPlanId, inspectionPlanRevision.toString(), null, null, documentType);
	}

	/**
	 * Opens the tool in the current tab.
	 */
	public void launchInspectionPlan(String inspectionPlanId, Number inspectionPlanRevision, String mode,
			 String planType) {
		launchInspectionPlan(inspectionPlanId, inspectionPlanRevision, mode, planType, false);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.alvotor.solumina.sfsqa.application.IInspectionPlan#
	 * launchInspectionPlan(java.lang.String, java.lang.Number,
	 * java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public void launchInspectionPlan(String inspectionPlanId, Number inspectionPlanRevision, String mode,
			 String planType, boolean launchInNewTab) {
		// An empty or null mode means view; only an exact 'EDIT' switches to edit mode, so 'edit'
		// in lower case still opens in view mode.
		mode = StringUtils.defaultIfEmpty(mode, "VIEW");
		String toolMode = "ViewModes.VIEW";

		if (SoluminaUtils.stringEquals(mode, "EDIT")) {
			// The edit token is upper-cased to 'EDITMODES.EDIT' while the view token keeps its
			// mixed case 'ViewModes.VIEW'.
			toolMode = StringUtils.upperCase("EditModes.EDIT");
		}

		String command = "Extinvoke(";

		// The document type is read from the stored plan, not from the caller. Anything other than
		// 'Inspection Plan', compared without case, opens the verification-plan tool.
		Map<String, Object> inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId,
				inspectionPlanRevision);
		String documentType = (String) inspectionPlanInfo.get("DOC_TYPE");

		if (!StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {

			command += "VerificationPlanInstruction";

		} else {
			command += "InspPlanInstruction";
		}

		// Example: id 42, revision 1, plan type P in edit mode gives
		// Extinvoke(InspPlanInstruction(INSP_PLAN_ID=42,INSP_PLAN_REV=1,PLAN_TYPE=P,@InvokeToolmode=EDITMODES.EDIT))
		// once the closing parentheses are added. The revision must not be null because of
		// toString.
		command += "(INSP_PLAN_ID=" + inspectionPlanId + ",INSP_PLAN_REV=" + inspectionPlanRevision.toString()
				+ ",PLAN_TYPE=" + planType + ",@InvokeToolmode=" + toolMode;

		if (launchInNewTab) {
			// The tab option goes inside the inner argument list, before the closing parentheses.
			command += ",@InvokeTab=New";
		}

		command += "))";

		// The finished command string is handed to the event component for the client to run.
		event.launchSqaTool(command, "EVENT13");
	}

	/**
	 * Delete without a caller context, so the tool is left open.
	 */
	public void deleteInspectionPlan(String inspectionPlanId, String inspectionPlanNumber, Number inspectionPlanRevision,
			 String inspectionPlanStatus) {
		deleteInspectionPlan(inspectionPlanId, inspectionPlanNumber, inspectionPlanRevision, inspectionPlanStatus,
				null);
	}

	/**
	 * Deletes one plan revision and everything hanging off it. Dependent rows go first (step
	 * controls, steps with their items, tasks and communications, the package link), then the
	 * header. The package id and the communication ids are read before the rows they are found
	 * through are removed.
	 */
	public void deleteInspectionPlan(String inspectionPlanId, String inspectionPlanNumber, Number inspectionPlanRevision,
			 String inspectionPlanStatus, String calledFrom) {
		// Same create privilege as authoring; there is no separate delete privilege.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
		// Complete or obsolete revisions cannot be deleted; the status comes from the caller, not
		// from the database.
		validateInspectionPlanStatus(inspectionPlanId, inspectionPlanRevision, inspectionPlanStatus);
		// For revision 1 only, part assignments pointing at this plan are cleared.
		updateInspectionPlanParts(inspectionPlanId, inspectionPlanRevision);
		// Collected now because the task and routing rows they are found through are deleted
		// below.
		List<String> communicationIdList = inspectionPlanDao.selectCommunicationIds(inspectionPlanId,
				inspectionPlanRevision);
		// Step control rows are removed before the steps themselves.
		inspectionPlanDao.deleteInspectionPlanStepControl( inspectionPlanId,  inspectionPlanRevision);
		// Each step is removed with its randomization rules, items and, where no longer
		// referenced, its step definition.
		deleteInspPlanInspectionStep(inspectionPlanId, inspectionPlanRevision);
		// Tasks, routing and communications go together; see deleteTaskAndCommunication for how
		// missing rows are handled.
		deleteTaskAndCommunication(inspectionPlanId, inspectionPlanRevision, communicationIdList);
		// Read before the cross-reference is deleted; it is needed afterwards to recalculate the
		// package status.
		String releasePackage = workPackageDao.selectPwpIdForInspectionPlan(inspectionPlanId, inspectionPlanRevision);
		inspectionPlanDao.deletePwpInspectionPlanXref(inspectionPlanId, inspectionPlanRevision);

		// Wrapped in a one-element list because the file component clears attachment references
		// for a list of rows.
		Map<String, Object> inspPlanInfo = inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId,
				inspectionPlanRevision);
		List<Map<String, Object>> inspPlanInfoList = new ArrayList<>();
		inspPlanInfoList.add(inspPlanInfo);
		// Raises an error if the revision is an affected, resulting or impacted object of a change
		// request.
		checkAnyRefExistInChangeRequest(inspectionPlanId, inspectionPlanRevision);

		// Read again only for the document type, which the change-request helper receives with the
		// action 'DELETE'.
		Map<String, Object> inspectionPlanDetails = inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId,
				inspectionPlanRevision);
		String inspectionPlanDocType = (String) inspectionPlanDetails.get("DOC_TYPE");
		changeRequestHelper.updateActionChangeStatusForObjectDeleteReopen(null, null, null, null, null, null, null, null,
				inspectionPlanId, inspectionPlanRevision, null, null, null, null, inspectionPlanDocType, "DELETE");
		//Delete Inspection Plan Description
		inspectionPlanDao.deleteInspectionPlanDescription(inspectionPlanId, inspectionPlanRevision);
		// Uses the header row read before the header was deleted, since the database row is gone
		// by now.
		file.deleteAllMMHtrefObjetReference(inspPlanInfoList, null);
		// Recalculates the status of the package the plan belonged to; nothing happens when it had
		// none.
		validateAndUpdateReleasePackageStatus(releasePackage);

		// Only a delete started from the plan tool closes it.
		if (SoluminaUtils.stringEquals(calledFrom, "From Tool")) {
			event.closeTool();
		}
	}

	/**
	 * Complete and obsolete plans are treated as read-only; the error names the plan's document
	 * type so the text fits audit and CA investigation plans too. Any other status, including
	 * null, passes.
	 */
	protected void validateInspectionPlanStatus(String inspectionPlanId, Number inspectionPlanRevision,
			 String inspectionPlanStatus) {
		if (SoluminaUtils.stringEquals(inspectionPlanStatus, "COMPLETE")
				|| SoluminaUtils.stringEquals(inspectionPlanStatus, "OBSOLETE")) {
			Map<String, Object> inspectionPlanDetails = inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId,
					inspectionPlanRevision);
			String inspectionPlanDocType = (String) inspectionPlanDetails.get("DOC_TYPE");
			message.raiseError("MFI_D3B37576B70C46A2BC8E32F316F30275", inspectionPlanDocType);
		}
	}

	/**
	 * Only when revision 1 is deleted are the plan's part assignments cleared, with one DAO call
	 * per inspection type; a null or later revision leaves them in place.
	 */
	protected void updateInspectionPlanParts(String inspectionPlanId, Number inspectionPlanRevision) {
		String userName = ContextUtil.getUsername();
		if (inspectionPlanRevision != null && inspectionPlanRevision.intValue() == 1) {
			inspectionPlanDao.updateInspectionPlanParts(inspectionPlanId, "Source", userName);
			inspectionPlanDao.updateInspectionPlanParts(inspectionPlanId, "RECEIVING", userName);
			inspectionPlanDao.updateInspectionPlanParts(inspectionPlanId, "Manufacturing", userName);
		}
	}

	/**
	 * Each step goes through the public step delete with calledFrom 'PLAN', which lets
	 * authorization steps be removed even when the plan is assigned to parts.
	 */
	protected void deleteInspPlanInspectionStep(String inspectionPlanId, Number inspectionPlanRevision) {
		List<Map<String, Object>> stepList = inspectionPlanDao.selectInspectionPlanSteps(inspectionPlanId,
				inspectionPlanRevision);

		for (Iterator<Map<String, Object>> stepIterator = stepList.listIterator(); stepIterator.hasNext();) {
			Map<String, Object> stepMap = stepIterator.next();
			String inspectionStepId = (String) stepMap.get("INSP_STEP_ID");
			deleteInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId, "PLAN");
		}
	}

	/**
	 * Any EmptyResultDataAccessException from these deletes is logged at debug and swallowed; the
	 * statements after the failing one in this block are then skipped.
	 */
	protected void deleteTaskAndCommunication(String inspectionPlanId, Number inspectionPlanRevision,
			 List<String> communicationIdList) {
		try {

			inspectionPlanDao.deleteInspectionPlanTask(inspectionPlanId, inspectionPlanRevision);
			inspectionPlanDao.deleteCommunicationRouting(inspectionPlanId, inspectionPlanRevision);

			// An empty list skips the communication component entirely.
			if (!communicationIdList.isEmpty()) {
				communication.deleteAllCommunication(communicationIdList);
			}

			// The plan's task rows are removed last, after the routing that refers to them.
			inspectionPlanDao.deleteTask(inspectionPlanId, inspectionPlanRevision);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
		}
	}

    /**
     * This method will check if the inspection plan is referred in Cr. If yes throw error.
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     */
    protected void checkAnyRefExistInChangeRequest(String inspectionPlanId, Number inspectionPlanRevision) {
        // The plan id and revision sit in their own positions of a lookup shared by every object
        // kind; all other positions are null.
        List affectedResultingOrImpactedObject = releasePackageDao.selectAffectedResultingOrImpactedObject(null, null, null,
                null, null, null, null, null, inspectionPlanId, inspectionPlanRevision, null, null, null, null);
        // Only the first matching change reference is reported, by change number and object type.
        if (affectedResultingOrImpactedObject.size() > 0) {
            Map row = (Map) affectedResultingOrImpactedObject.get(0);
            String changeNo = (String) row.get("CHANGE_NO");
            String changeObjectType = (String) row.get("CHANGE_OBJECT_TYPE");
            message.raiseError("MFI_386E941687C24B15A2EAA42745275EDC", changeNo, changeObjectType);
        }
    }

    /**
     * A plan that was not in a package passes an empty id and nothing is checked or changed.
     */
    protected void validateAndUpdateReleasePackageStatus(String releasePackage) {
        if (StringUtils.isNotEmpty(releasePackage)) {
            // A RELEASED or CANCELED package raises an error before any recalculation.
            String releasePackageStatus = workPackageDao.selectWorkPackageStatus(releasePackage);
            if (SoluminaUtils.stringEquals(releasePackageStatus, "RELEASED") || SoluminaUtils.stringEquals(releasePackageStatus, "CANCELED")) {
                message.raiseError("MFI_52541", releasePackageStatus);
            }
            updateReleasePackageStatus(releasePackage, releasePackageStatus);
        }
    }

    /**
     * Only ACTIVE and IN QUEUE packages are recalculated, and only once no active task remains. A
     * package with planned actions, none complete, goes to IN QUEUE unless already there; a
     * package without planned actions goes back to PENDING. Example: ACTIVE, no tasks, two open
     * planned actions gives IN QUEUE; ACTIVE, no tasks, no actions gives PENDING; a complete
     * action leaves the status alone.
     */
    protected void updateReleasePackageStatus(String releasePackage, String releasePackageStatus) {
        if (SoluminaUtils.stringEquals(releasePackageStatus, "ACTIVE") || SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE")) {
            List allRelPkgTask = workPackageDao.selectActiveTasks(releasePackage, false);
            if (allRelPkgTask.size() <= 0) {
                boolean isPlannedActionExistsInPkg = releasePlanningDao.isActionExistsInPWP(releasePackage);
                if (isPlannedActionExistsInPkg) {
                    boolean isCompletePlannedActionExistsInPkg = releasePlanningDao.isCompleteActionExistsInPWP(releasePackage);
                    if (!isCompletePlannedActionExistsInPkg && !SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE")) {
                        // The old status is passed along with the new one so the DAO updates from
                        // the status just read.
                        releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "IN QUEUE", releasePackage,
                                ContextUtil.getUsername());
                    }
                } else {
                    releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "PENDING", releasePackage,
                            ContextUtil.getUsername());
                }
            }
        }
    }

    /**
     * This method will move the inspection plan to a different Work package
     * 
     * @param fromPwpId
     * @param inspectionPlanNumber
     * @param inspectionPlanRevision
     * @param toPwpId
     */
    @Override
    public void moveInspectionPlanToWorkPackage(String fromPwpId, String inspectionPlanNumber, Number inspectionPlanRevision,
            String toPwpId) {
        // Moves a plan whose document type is not given.
        moveInspectionPlanToWorkPackage(fromPwpId, inspectionPlanNumber, inspectionPlanRevision, toPwpId, null);
    }

    /**
     * This method will move the inspection plan to a different Work package
     * 
     * @param fromPwpId
     * @param inspectionPlanNumber
     * @param inspectionPlanRevision
     * @param toPwpId
     * @param documentType
     */
    @Override
    public void moveInspectionPlanToWorkPackage(String fromPwpId, String inspectionPlanNumber, Number inspectionPlanRevision,
            String toPwpId, String documentType) {
        // Validate privilege
        validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
        // The plan id is resolved from number, revision and document type before the move.
        String userName = ContextUtil.getUsername();
        String inspectionPlanId = inspectionPlanDao.selectInspectionPlanId(inspectionPlanNumber, inspectionPlanRevision,
                documentType);
        // Update Work package of Inspection plan
        inspectionPlanDao.updateInspectionPlanWorkPackage(fromPwpId, inspectionPlanId, inspectionPlanRevision, toPwpId,
                userName);

        // Either package may be empty; each check below is skipped for an empty id.
        String fromWorkPackage = fromPwpId;
        String toWorkPackage = toPwpId;
        String pwpStatus = null;
        // Neither a RELEASED nor a CANCELED package may lose or gain a plan.
        if (StringUtils.isNotEmpty(fromWorkPackage)) {
            pwpStatus = workPackageDao.selectWorkPackageStatus(fromWorkPackage);
            if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED") || SoluminaUtils.stringEquals(pwpStatus, "CANCELED")) {
                message.raiseError("MFI_52541", pwpStatus);
            }
        }
        if (StringUtils.isNotEmpty(toWorkPackage)) {
            pwpStatus = workPackageDao.selectWorkPackageStatus(toWorkPackage);
            if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED") || SoluminaUtils.stringEquals(pwpStatus, "CANCELED")) {
                message.raiseError("MFI_52541", pwpStatus);
            }
        }
        // If fromPkgId is not same as toPkgId then set the fromPkgStatus
        // and update the fromPkg status
        if (StringUtils.isNotEmpty(fromWorkPackage) && (!SoluminaUtils.stringEquals(fromWorkPackage, toWorkPackage))) {
            // The source is recalculated through updateReleasePackageStatus, which may turn an
            // ACTIVE package without remaining tasks into IN QUEUE or PENDING.
            String fromReleasePackageStatus = workPackageDao.selectWorkPackageStatus(fromWorkPackage);
            updateReleasePackageStatus(fromWorkPackage, fromReleasePackageStatus);
        }
        // Set the target work package active if it is pending or in queue
        if (StringUtils.isNotEmpty(toWorkPackage)) {
            String releasePackageStatus = workPackageDao.selectWorkPackageStatus(toWorkPackage);
            if (SoluminaUtils.stringEquals(releasePackageStatus, "PENDING")
                    || SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE")) {
                releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "ACTIVE", toWorkPackage,
                        ContextUtil.getUsername());
            }
        }
    }

    /**
     * This method will update an inspection plan header tab
     * 
     * @param inspectionPlanId
     * @param inspectionPlanRevsion
     * @param inspectionPlanTitle
     * @param notes
     */
    @Override
    public void updateInspectionPlanHeaderTab(String inspectionPlanId, Number inspectionPlanRevsion, String inspectionPlanNumber,
            String inspectionPlanTitle, String notes) {
        // Header update without custom fields; they are forwarded as null.
        updateInspectionPlanHeaderTab(inspectionPlanId, inspectionPlanRevsion, inspectionPlanNumber, inspectionPlanTitle, notes,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

    }

    /**
     * This method will update an inspection plan header UDF tab
     * 
     * @param inspectionPlanId
     * @param inspectionPlanRevsion
     * @param inspectionPlanTitle
     * @param notes
     */
    @Override
    public void updateInspectionPlanHeaderTab(String inspectionPlanId, Number inspectionPlanRevsion, String inspectionPlanNumber,
            String inspectionPlanTitle, String notes, String ucfInspectionPlanVch1, String ucfInspectionPlanVch2,
            String ucfInspectionPlanVch3, String ucfInspectionPlanVch4, String ucfInspectionPlanVch5, String ucfInspectionPlanVch6,
            String ucfInspectionPlanVch7, String ucfInspectionPlanVch8, String ucfInspectionPlanVch9,
            String ucfInspectionPlanVch10, String ucfInspectionPlanVch11, String ucfInspectionPlanVch12,
            String ucfInspectionPlanVch13, String ucfInspectionPlanVch14, String ucfInspectionPlanVch15,
            Number ucfInspectionPlanNumber1, Number ucfInspectionPlanNumber2, Number ucfInspectionPlanNumber3,
            Number ucfInspectionPlanNumber4, Number ucfInspectionPlanNumber5, Date ucfInspectionPlanDate1,
            Date ucfInspectionPlanDate2, Date ucfInspectionPlanDate3, Date ucfInspectionPlanDate4, Date ucfInspectionPlanDate5,
            String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2, String ucfInspectionPlanFlag3,
            String ucfInspectionPlanFlag4, String ucfInspectionPlanFlag5, String ucfInspectionPlanVch2551,
            String ucfInspectionPlanVch2552, String ucfInspectionPlanVch2553, String ucfInspectionPlanVch40001,
            String ucfInspectionPlanVch40002) {
        // The plan number is not passed on; the header is keyed by id and revision.
        updateInspectionPlanHeaderTab(inspectionPlanId, inspectionPlanRevsion, inspectionPlanTitle, notes, ucfInspectionPlanVch1,
                ucfInspectionPlanVch2, ucfInspectionPlanVch3, ucfInspectionPlanVch4, ucfInspectionPlanVch5, ucfInspectionPlanVch6,
                ucfInspectionPlanVch7, ucfInspectionPlanVch8, ucfInspectionPlanVch9, ucfInspectionPlanVch10,
                ucfInspectionPlanVch11, ucfInspectionPlanVch12, ucfInspectionPlanVch13, ucfInspectionPlanVch14,
                ucfInspectionPlanVch15, ucfInspectionPlanNumber1, ucfInspectionPlanNumber2, ucfInspectionPlanNumber3,
                ucfInspectionPlanNumber4, ucfInspectionPlanNumber5, ucfInspectionPlanDate1, ucfInspectionPlanDate2,
                ucfInspectionPlanDate3, ucfInspectionPlanDate4, ucfInspectionPlanDate5, ucfInspectionPlanFlag1,
                ucfInspectionPlanFlag2, ucfInspectionPlanFlag3, ucfInspectionPlanFlag4, ucfInspectionPlanFlag5,
                ucfInspectionPlanVch2551, ucfInspectionPlanVch2552, ucfInspectionPlanVch2553, ucfInspectionPlanVch40001,
                ucfInspectionPlanVch40002);
    }

    /**
     * This method will update an inspection plan header UDF Tab
     * 
     * @param inspectionPlanId
     * @param inspectionPlanRevsion
     * @param inspectionPlanTitle
     * @param notes
     */
    @Override
    public void updateInspectionPlanHeaderTab(String inspectionPlanId, Number inspectionPlanRevsion, String inspectionPlanTitle,
            String notes, String ucfInspectionPlanVch1, String ucfInspectionPlanVch2, String ucfInspectionPlanVch3,
            String ucfInspectionPlanVch4, String ucfInspectionPlanVch5, String ucfInspectionPlanVch6, String ucfInspectionPlanVch7,
            String ucfInspectionPlanVch8, String ucfInspectionPlanVch9, String ucfInspectionPlanVch10, String ucfInspectionPlanVch11,
            String ucfInspectionPlanVch12, String ucfInspectionPlanVch13, String ucfInspectionPlanVch14,
            String ucfInspectionPlanVch15, Number ucfInspectionPlanNumber1, Number ucfInspectionPlanNumber2,
            Number ucfInspectionPlanNumber3, Number ucfInspectionPlanNumber4, Number ucfInspectionPlanNumber5,
            Date ucfInspectionPlanDate1, Date ucfInspectionPlanDate2, Date ucfInspectionPlanDate3, Date ucfInspectionPlanDate4,
            Date ucfInspectionPlanDate5, String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2, String ucfInspectionPlanFlag3,
            String ucfInspectionPlanFlag4, String ucfInspectionPlanFlag5, String ucfInspectionPlanVch2551,
            String ucfInspectionPlanVch2552, String ucfInspectionPlanVch2553, String ucfInspectionPlanVch40001,
            String ucfInspectionPlanVch40002) {
        // Validate privilege
        validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
        // The updater is the current user; after the write the open tool is refreshed so it shows
        // the new header.
        String userName = ContextUtil.getUsername();
        // Update header tab
        inspectionPlanDao.updateInspectionPlanHeaderTab(inspectionPlanId, inspectionPlanRevsion, inspectionPlanTitle, notes,
                userName, ucfInspectionPlanVch1, ucfInspectionPlanVch2, ucfInspectionPlanVch3, ucfInspectionPlanVch4,
                ucfInspectionPlanVch5, ucfInspectionPlanVch6, ucfInspectionPlanVch7, ucfInspectionPlanVch8, ucfInspectionPlanVch9,
                ucfInspectionPlanVch10, ucfInspectionPlanVch11, ucfInspectionPlanVch12, ucfInspectionPlanVch13,
                ucfInspectionPlanVch14, ucfInspectionPlanVch15, ucfInspectionPlanNumber1, ucfInspectionPlanNumber2,
                ucfInspectionPlanNumber3, ucfInspectionPlanNumber4, ucfInspectionPlanNumber5, ucfInspectionPlanDate1,
                ucfInspectionPlanDate2, ucfInspectionPlanDate3, ucfInspectionPlanDate4, ucfInspectionPlanDate5,
                ucfInspectionPlanFlag1, ucfInspectionPlanFlag2, ucfInspectionPlanFlag3, ucfInspectionPlanFlag4,
                ucfInspectionPlanFlag5, ucfInspectionPlanVch2551, ucfInspectionPlanVch2552, ucfInspectionPlanVch2553,
                ucfInspectionPlanVch40001, ucfInspectionPlanVch40002);
        // Refresh tool
        event.refreshTool();
    }

    /**
     * This method will insert the inspection plan parts
     * 
     * @param inspectionPlanId
     * @param partNumber
     * @param partChange
     * @param inspectionType
     */
    @Override
    public void insertInspectionPlanParts(String inspectionPlanId, String partNumber, String partChange, String inspectionType) {
        // Assigns without a revision, which is forwarded as null to the plan status lookup.
        insertInspectionPlanParts(inspectionPlanId, partNumber, partChange, inspectionType, null);
    }

    /**
     * This method will insert the inspection plan parts
     * 
     * @param inspectionPlanId
     * @param partNumber
     * @param partChange
     * @param inspectionType
     */
    @Override
    public void insertInspectionPlanParts(String inspectionPlanId, String partNumber, String partChange, String inspectionType,
            Number inspectionPlanRevision) {
        // validate privilege
        validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
        // Inspection types are compared with upper-cased literals, so callers must pass SOURCE,
        // RECEIVING or MANUFACTURING in upper case; any other value skips both the existing-plan
        // and authorization-step checks.
        String userName = ContextUtil.getUsername();
        // Part number and change resolve to one item id used by every lookup below.
        String itemId = inspectionPlanDao.selectItemId(partNumber, partChange);
        // The same item may not be assigned to this plan twice for the same inspection type.
        boolean isItemAssigned = inspectionPlanDao.selectInspectionPlanPartExists(itemId, inspectionPlanId, inspectionType);
        // is Item already assigned to an inspection plan?
        if (isItemAssigned) {
            message.raiseError("MFI_20720");
        }
        // Check if we already have a plan with the same inspection type
        Map inspPlansMap = inspectionPlanDao.selectInspectionPlansForPart(itemId);
        // The item holds one plan id per inspection type; an existing plan of the requested type
        // blocks the assignment and its latest number is named in the error.
        String sourceInspPlanId = (String) inspPlansMap.get("SOURCE_INSP_PLAN_ID");
        String destInspPlanId = (String) inspPlansMap.get("DEST_INSP_PLAN_ID");
        String mfgInspPlanId = (String) inspPlansMap.get("MFG_INSP_PLAN_ID");
        String inspectionPlanNo;
        // Message will depend on inspection type
        if (StringUtils.isNotEmpty(sourceInspPlanId) && SoluminaUtils.stringEquals(inspectionType, "Source".toUpperCase())) {
            inspectionPlanNo = inspectionPlanDao.selectLatesInspectionPlanNo(sourceInspPlanId);
            message.raiseError("MFI_72747C8EB3C44600889B4B8627B73DDA", inspectionPlanNo);
        } else if (StringUtils.isNotEmpty(destInspPlanId) && SoluminaUtils.stringEquals(inspectionType, "RECEIVING".toUpperCase())) {
            inspectionPlanNo = inspectionPlanDao.selectLatesInspectionPlanNo(destInspPlanId);
            message.raiseError("MFI_C11D2DD139AF4400BDB64DA94E5295EF", inspectionPlanNo);
        } else if (StringUtils.isNotEmpty(mfgInspPlanId) && SoluminaUtils.stringEquals(inspectionType, "Manufacturing".toUpperCase())) {
            inspectionPlanNo = inspectionPlanDao.selectLatesInspectionPlanNo(mfgInspPlanId);
            message.raiseError("MFI_D74C08CF1B904CB0ABA92A03E07755D2", inspectionPlanNo);
        }
        // Only a COMPLETE plan is checked here; plans in other statuses may take items in any
        // status.
        String inspectionPlanStatus = inspectionPlanDao.selectInspectionPlanStatus(inspectionPlanId, inspectionPlanRevision);
        if (SoluminaUtils.stringEquals(inspectionPlanStatus, "COMPLETE")) {
            String itemStatus = itemDao.selectItemStatus(itemId);
            // Check if Inspection plan is complete then item should also be complete else throw
            // message.Item and the inspection plan both should be complete
            if (!SoluminaUtils.stringEquals(itemStatus, "COMPLETE")) {
                message.raiseError("MFI_C17407E98A9645EA8B23153330D88B9D");
            }
        }
        // Validate that if inspection type is SOURCE then AuthorizationToShip step should exist in
        // the inspection plan
        // If inspection type is RECEIVING then AuthorizationToStock step should exist in the
        // inspection plan
        boolean atsExists = false;
        // MANUFACTURING assignments are not checked for an authorization step.
        if (SoluminaUtils.stringEquals(inspectionType, StringUtils.upperCase("Source"))) {
            atsExists = inspectionPlanDao.inspectionPlanStepIdExists(inspectionPlanId, inspectionPlanRevision,
                    "AUTHORIZATION_TO_SHIP");
            if (!atsExists) {
                message.raiseError("MFI_0594D48B86C64DE195BF5AE9A7F9FCFE");
            }
        } else if (SoluminaUtils.stringEquals(inspectionType, StringUtils.upperCase("RECEIVING"))) {
            atsExists = inspectionPlanDao.inspectionPlanStepIdExists(inspectionPlanId, inspectionPlanRevision,
                    "AUTHORIZATION_TO_STOCK");
            if (!atsExists) {
                message.raiseError("MFI_974B3BD2832F4689B1D6523239055E10");
            }
        }
        // Writes the plan id into the item's slot for this inspection type, with the current user
        // as updater.
        updateItemMasterSourceOrDestPlanId(inspectionType, inspectionPlanId, userName, itemId, partNumber, partChange);
    }

    /**
     * This method will update Item master with source or Destination inspection plan.
     * 
     * @param inspectionType
     * @param inspectionPlanId
     * @param userName
     * @param itemId
     * @param partNumber
     * @param partChange
     */
    @Override
    public void updateItemMasterSourceOrDestPlanId(String inspectionType, String inspectionPlanId, String userName, String itemId,
            String partNumber, String partChange) {
        // Update Item Master
        inspectionPlanDao.updateItemMasterSourceOrDestPlanId(inspectionType, inspectionPlanId, userName, itemId);

    }

    /**
     * This method will delete an inspection plan from an Item
     * 
     * @param inspectionPlanId
     * @param itemId
     * @param inspectionPlanType
     */
    @Override
    public void deleteInspectionPlanPart(String inspectionPlanId, String itemId, String inspectionPlanType) {
        // validate privilege
        validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
        // The slot is chosen by the type alone and cleared for the given item.
        String userName = ContextUtil.getUsername();
        // Update Item Master
        inspectionPlanDao.updateItemMasterUnassignPlanId(inspectionPlanType, userName, itemId);
    }

    /**
     * This method will fetch the relevant mode for inspection plan tool
     * 
     * @param validToolMode
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     */
    @Override
    public String validInspectionPlanMode(final String validToolMode, final String inspectionPlanId,
            final Number inspectionPlanRevision) {
        // Returns 'VIEW' for view modes, 'EDIT_PL' when the plan may be edited, and an empty
        // string otherwise. Examples: 'viewmodes' in any case gives VIEW; an edit mode on a plan
        // in any status other than COMPLETE or OBSOLETE gives EDIT_PL; on a COMPLETE plan it gives
        // an empty string; with no plan id the status stays empty and EDIT_PL is returned.
        StringBuffer retVal = new StringBuffer();
        if (SoluminaUtils.stringEquals(StringUtils.upperCase(validToolMode), StringUtils.upperCase("ViewModes"))) {
            retVal.append("VIEW");
        } else {
            String inspectionPlanStatus = "";
            if (StringUtils.isNotEmpty(inspectionPlanId)) {
                try {
                    // A plan id with no matching revision row raises an error instead of yielding
                    // a mode.
                    inspectionPlanStatus = inspectionPlanDao.selectInspectionPlanStatus(inspectionPlanId, inspectionPlanRevision);
                } catch (EmptyResultDataAccessException exception) {
                    logger.debug(exception.getMessage(), exception);
                    message.raiseError("MFI_89E13831F1E54687922B8BF229F8EA1C");
                }
            }
            if (!(SoluminaUtils.stringEquals(inspectionPlanStatus, "COMPLETE") || SoluminaUtils.stringEquals(inspectionPlanStatus,
                    "OBSOLETE"))) {
                retVal.append("EDIT_PL");
            }

        }
        return retVal.toString();
    }

    /**
     * Assemble step text for the inspection plan
     * 
     * @param currentNavLevelFieldName
     * @param inspectionPlanId
     * @param inspectionPlanNo
     * @param inspectionPlanRevision
     * @param planType
     * @param editMode
     * @return
     */
    @Override
    public Map runInspectionPlanAssembleText(final String currentNavLevelFieldName, final String inspectionPlanId,
            final String inspectionPlanNo, final Number inspectionPlanRevision, final String planType, final String editMode) {
        // The plan header text comes first and each step's text is appended in the order
        // selectInspectionPlanSteps returns.
        String inspectionPlanAssembleText = assembleText(StringUtils.upperCase("Insp Plan"), inspectionPlanId, inspectionPlanNo,
                inspectionPlanRevision, planType, editMode);
        Map result = new HashMap();
        // Get all steps text of the inspection plan.
        List stepTextList = runAssembleStepText(currentNavLevelFieldName, inspectionPlanId, inspectionPlanRevision, planType,
                editMode);
        // Iterate over the steps text list
        for (Iterator stepTextIterator = stepTextList.listIterator(); stepTextIterator.hasNext();) {
            Map stepTextMap = (Map) stepTextIterator.next();
            String stepText = (String) stepTextMap.get("ALL_TEXT");
            String inspectionStepId = (String) stepTextMap.get("INSP_STEP_ID");
            inspectionPlanAssembleText += stepText;
            // Overwritten on every pass, so the result ends up holding the last step's id; a plan
            // without steps has no INSP_STEP_ID key.
            result.put("INSP_STEP_ID", inspectionStepId);
        }
        result.put("INSP_PLAN_ID", inspectionPlanId);
        result.put("INSP_PLAN_REV", inspectionPlanRevision);
        result.put("INSP_PLAN_NO", inspectionPlanNo);
        // The whole assembled text for header and steps, ready for the client to render.
        result.put("ALL_TEXT", inspectionPlanAssembleText);
        return result;
    }

    /**
     * Private method to assemble the inspection plan level text
     * 
     * @param assembleTextLevel
     * @param inspectionPlanId
     * @param inspectionPlanNumber
     * @param inspectionPlanRevision
     * @param planType
     * @param editMode
     * @return
     */
    private String assembleText(final String assembleTextLevel, final String inspectionPlanId, final String inspectionPlanNumber,
            final Number inspectionPlanRevision, final String planType, final String editMode) {
        // Returns the header block that precedes all step text.
        StringBuffer inspectionPlanAssembleText = new StringBuffer();
        if (StringUtils.isEmpty(inspectionPlanId)) {
            // Placeholder text when no plan id is given
            inspectionPlanAssembleText.append("null at beginning");
        } else {
            // Example scope line: INSP_PLAN_ID=42,INSP_PLAN_REV=1,INSP_PLAN_NO= followed by the
            // wrapped number; only the number is wrapped, id and revision are written as they are.
            String scopeQueryValues = "INSP_PLAN_ID=" + inspectionPlanId + "," + "INSP_PLAN_REV=" + inspectionPlanRevision
                    + "," + "INSP_PLAN_NO=" + wrapUtils.wrapValue(inspectionPlanNumber);
            String text = embedInspectionPlanDesc(inspectionPlanId, inspectionPlanRevision, planType, editMode);
            // Regular-text tag, then the scope line, then the collapsible header section built by
            // embedInspectionPlanDesc.
            inspectionPlanAssembleText.append("<S=@REGULARTEXT>" + "\n" + "<M=ScopeQueryValues(" + scopeQueryValues + ")>" + "\n"
                    + text);
        }
        return inspectionPlanAssembleText.toString();
    }

    public String embedInspectionPlanDesc(final String inspectionPlanId, final Number inspectionPlanRevision,
            final String planType, final String editMode) {

        // Builds the collapsible plan header: a title band with plan number and title, a side-note
        // link to the plan information, and a hidden section holding the notes.
        final Map inspectionPlanDetailMap = this.inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId, inspectionPlanRevision);

        final String inspectionPlanNo = (String) inspectionPlanDetailMap.get("INSP_PLAN_NO");
        final String inspectionPlanTitle = (String) inspectionPlanDetailMap.get("INSP_PLAN_TITLE");
        final String notes = (String) inspectionPlanDetailMap.get("NOTES");

        // A missing number or title becomes an empty value; present ones are prefixed with ' - '
        // before wrapping.
        final String inspPlanHeaderDisp =
                new StringBuilder().append(",INSP_PLAN_NO=")
                        .append(inspectionPlanNo == null ? "" : this.wrapUtils.wrapValue(" - " + inspectionPlanNo))
                        .append(",INSP_PLAN_TITLE=")
                        .append(inspectionPlanTitle == null ? "" : this.wrapUtils.wrapValue(" - " + inspectionPlanTitle)).toString();
        final StringBuffer retVal = new StringBuffer();
        // The id 'LabelInspPlanHeaderId' links this band to the hidden section below and is also
        // the first block collapseAllBlock toggles; the three must stay identical.
        retVal.append("<S=@PLANTITLETEXT>").append("<UT=\"Collapse(Section(@Id=LabelInspPlanHeaderId");
        final String documentType = (String) inspectionPlanDetailMap.get("DOC_TYPE");
        // Inspection plans and all other document types use different header glyphs.
        if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
            retVal.append(inspPlanHeaderDisp + ",@GlyphName=LabelInspPlanHeaderLink,@Transparent=False))\">");
        } else {
            retVal.append(inspPlanHeaderDisp + ",@GlyphName=LablePlanHeader,@Transparent=False))\">");
        }
        // The edit mode is passed as @TOOLSTATE so the side note opens in the same mode as the
        // tool.
        retVal.append("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspPlanInfoSel(INSP_PLAN_ID=" + inspectionPlanId + ",INSP_PLAN_REV="
                + inspectionPlanRevision + ",@TOOLSTATE=" + editMode).append("),@GlyphName=RightLink,@Transparent=False))\">");
        retVal.append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("</S>\n</S>");
        // Hidden section holding the notes; empty notes give an empty body.
        retVal.append("\n<SECTION=LabelInspPlanHeaderId(@Visible=False)>\n").append("<S=@PLANTITLETEXT>")
                .append(StringUtils.defaultIfEmpty(notes, "") + "\n").append("</S>\n").append("</SECTION>\n");
        return retVal.toString();

    }

    /**
     * Produces one map per step of the plan, with the step's assembled text under ALL_TEXT. A step
     * without a detail record still gets a map, with empty text.
     */
    public List runAssembleStepText(final String currentNavigationLevel, final String inspectionPlanId,
            final Number inspectionPlanRevision, final String planType, final String editMode) {

        final List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        final List<Map<String, Object>> inspectionStepList =
                this.inspectionPlanDao.selectInspectionPlanSteps(inspectionPlanId, inspectionPlanRevision);

        // The document type is read once and decides glyphs, sections and UDVs for every step.
        final Map inspectionPlanInfo = this.inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId, inspectionPlanRevision);
        final String documentType = (String) inspectionPlanInfo.get("DOC_TYPE");
        for (final Map<String, Object> inspectionStepMap : inspectionStepList) {

            final String inspectionStepId = (String) inspectionStepMap.get("INSP_STEP_ID");
            // The step name is read per step from the step definition, not from the plan step row.
            final String inspectionStepName = this.inspectionPlanDao.selectInspectionStepName(inspectionStepId);

            final StringBuffer assembleInspectionStepText = new StringBuffer();
            final Map stepRecord = this.inspectionPlanDao.selectInspectionStepDetails(inspectionPlanId, inspectionPlanRevision, inspectionStepId);

            // The flags from the plan step row drive which markup branch each helper takes.
            if (!stepRecord.isEmpty()) {
                final String stepNumber = (String) stepRecord.get("STEP_NO");
                final String allowRandomFlag = (String) stepRecord.get("APPLY_RANDOM_FLAG");
                final String checklistFlag = (String) stepRecord.get("CHECKLIST_FLAG");
                // Band label example: step number 10 and name Visual give ,STEP_NO= wrapped 10,
                // ,INSP_STEP_NAME= wrapped ' - Visual', ,STATUS= with an empty value.
                final String bandLabel = new StringBuilder().append(",STEP_NO=")
                        .append(StringUtils.defaultIfEmpty(this.wrapUtils.wrapValue(stepNumber), "")).append(",INSP_STEP_NAME=")
                        .append(inspectionStepName == null ? "" : this.wrapUtils.wrapValue(" - " + inspectionStepName)).append(",STATUS=")
                        .append("").toString();
                // The basic helper opens the step's band and side-note link; the additional helper
                // closes that link and may open a hidden section. They must be called in this
                // order.
                appendSectionAndSideNoteBasicProperty(inspectionPlanId, inspectionPlanRevision, documentType, inspectionStepId,
                        inspectionStepName, assembleInspectionStepText, allowRandomFlag, checklistFlag, bandLabel);
                appendSectionAndSideNoteAdditionalProperty(inspectionPlanId, inspectionPlanRevision, documentType, inspectionStepId,
                        inspectionStepName, assembleInspectionStepText, allowRandomFlag, checklistFlag, bandLabel);
                // Parameter list for the step UDV images; the step name is wrapped and
                // INSTRUCTIONS_TYPE is always empty.
                final String parameters = new StringBuilder().append("INSP_PLAN_ID=").append(inspectionPlanId).append(",INSP_PLAN_REV=")
                        .append(inspectionPlanRevision).append(",INSP_STEP_ID=").append(inspectionStepId).append(",INSP_STEP_NAME=")
                        .append(this.wrapUtils.wrapValue(inspectionStepName)).append(",PLAN_TYPE=").append(planType)
                        .append(",INSTRUCTIONS_TYPE=").append("").append(",DOC_TYPE=").append(documentType).toString();

                // Whether the step already has checklist or verification items decides which UDV
                // is shown.
                final boolean checklistQuestionExists =
                        this.inspectionChecklistDao.selectAnyCheckListItemExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId);

                appendUDVToDisplayInViewMode(editMode, documentType, inspectionStepId, assembleInspectionStepText, allowRandomFlag,
                        checklistFlag, parameters, checklistQuestionExists);

                // Randomized steps get an extra UDV, one for EDIT_PL mode and another otherwise,
                // and the hidden section is closed here after it.
                if (SoluminaUtils.stringEquals(allowRandomFlag, "Y")) {
                    assembleInspectionStepText.append("\n");
                    if (SoluminaUtils.stringEquals(StringUtils.upperCase(editMode),
                            StringUtils.upperCase("EditModes.EDIT_PL"))) {
                        assembleInspectionStepText
                                .append(new StringBuilder().append("<IMG \"MFI_70134B1170E6184DE04400144FA7B7D2(").append(parameters)
                                        .append(").@UDV\">").append("\n").toString());
                    } else {
                        assembleInspectionStepText
                                .append(new StringBuilder().append("<IMG \"MFI_7013EC808E0C1865E04400144FA7B7D2(").append(parameters)
                                        .append(").@UDV\">").append("\n").toString());
                    }
                    assembleInspectionStepText.append("\n").append("</SECTION>").append("\n");
                }
                // Every step's text ends with a blank line and a closing style tag.
                assembleInspectionStepText.append("\n");
                assembleInspectionStepText.append("</S>\n");
            }
            final HashMap<String, Object> resRec = new HashMap<String, Object>();
            resRec.put("INSP_PLAN_ID", inspectionPlanId);
            resRec.put("INSP_PLAN_REV", inspectionPlanRevision);
            resRec.put("INSP_STEP_ID", inspectionStepId);
            resRec.put("ALL_TEXT", assembleInspectionStepText.toString());

            result.add(resRec);
        }
        return result;
    }

    /**
     * Appends the UDV image for checklist steps and for steps of audit or CA investigation plans,
     * chosen by edit mode and whether items exist. Checklist steps: EDIT_PL without items shows
     * one image; EDIT_PL with items, or view mode with items, shows an image chosen by document
     * type; view mode without items shows none. Other inspection-plan steps get nothing here.
     */
    private void appendUDVToDisplayInViewMode(final String editMode, final String documentType,
            final String inspectionStepId, final StringBuffer assembleInspectionStepText, final String allowRandomFlag,
            final String checklistFlag, final String parameters, final boolean checklistQuestionExists) {
        if (SoluminaUtils.stringEquals(checklistFlag, "Y")) {

            if (SoluminaUtils.stringEquals(StringUtils.upperCase(editMode), StringUtils.upperCase("EditModes.EDIT_PL"))
                    && !checklistQuestionExists) {
                assembleInspectionStepText
                        .append(new StringBuilder().append("\n<IMG \"MFI_7544F8E068BD11C4E04400144FA7B7D2(").append(parameters)
                                .append(").@UDV\">").append("\n").toString());
            } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(editMode),
                    StringUtils.upperCase("EditModes.EDIT_PL"))) {
                if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
                    assembleInspectionStepText
                            .append(new StringBuilder().append("\n<IMG \"MFI_6FBE37941B985268E04400144FA7B7D2(").append(parameters)
                                    .append(").@UDV\">").append("\n").toString());
                } else {
                    assembleInspectionStepText
                            .append(new StringBuilder().append("\n<IMG \"MFI_76E7D9745E6F442CE04400144FA7B7D2(").append(parameters)
                                    .append(").@UDV\">").append("\n").toString());
                }
            } else if (!SoluminaUtils.stringEquals(StringUtils.upperCase(editMode),
                    StringUtils.upperCase("EditModes.EDIT_PL")) && checklistQuestionExists) {
                if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
                    assembleInspectionStepText
                            .append(new StringBuilder().append("\n<IMG \"MFI_7543339F9D745840E04400144FA7B7D2(").append(parameters)
                                    .append(").@UDV\">").append("\n").toString());
                } else {
                    assembleInspectionStepText
                            .append(new StringBuilder().append("\n<IMG \"MFI_76E8770155484F92E04400144FA7B7D2(").append(parameters)
                                    .append(").@UDV\">").append("\n").toString());
                }
            }
            // The checklist section opened by the additional-property helper is closed here unless
            // the step is randomized, in which case the caller closes it after the randomization
            // UDV.
            if (!SoluminaUtils.stringEquals(allowRandomFlag, "Y")) {
                assembleInspectionStepText.append("\n").append("</SECTION>").append("\n");
            }
        }
        // Verification step and Audit plan
        else if (!SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")
                && !SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK")
                && !SoluminaUtils.stringEquals(checklistFlag, "Y")) {
            // Audit and CA investigation steps: in EDIT_PL mode one image with items and another
            // without; in other modes an image only when items exist. Their section is closed
            // either way.
            if ((StringUtils.equalsIgnoreCase(documentType, "Audit Plan")
                    || StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan"))) {

                if (SoluminaUtils.stringEquals(StringUtils.upperCase(editMode),
                        StringUtils.upperCase("EditModes.EDIT_PL"))) {
                    if (checklistQuestionExists) {
                        assembleInspectionStepText
                                .append(new StringBuilder().append("\n<IMG \"MFI_739E00B4300658C6E04400144FA7B7D2(")
                                        .append(parameters).append(").@UDV\">").append("\n").toString());
                    } else {
                        assembleInspectionStepText
                                .append(new StringBuilder().append("\n<IMG \"MFI_757C48B0E81E35D2E04400144FA7B7D2(").append(parameters)
                                        .append(").@UDV\">").append("\n").toString());
                    }
                } else {
                    if (checklistQuestionExists) {
                        assembleInspectionStepText
                                .append(new StringBuilder().append("\n<IMG \"MFI_7399312827082DA3E04400144FA7B7D2(").append(parameters)
                                        .append(").@UDV\">").append("\n").toString());
                    }
                }
                assembleInspectionStepText.append("\n").append("</SECTION>").append("\n");
            }
        }
    }

    /**
     * Finishes the markup opened by appendSectionAndSideNoteBasicProperty. Its branch order
     * differs from that helper: authorization steps are tested right after checklists here, so a
     * change to one helper's conditions must be mirrored in the other to keep opening and closing
     * pieces paired.
     */
    private void appendSectionAndSideNoteAdditionalProperty(final String inspectionPlanId,
            final Number inspectionPlanRevision, final String documentType, final String inspectionStepId,
            final String inspectionStepName, final StringBuffer assembleInspectionStepText, final String allowRandomFlag,
            final String checklistFlag, final String bandLabel) {
        if (SoluminaUtils.stringEquals(checklistFlag, "Y")) {
            // Checklist: closes the side-note link with a hint, adds the arrow image and opens the
            // hidden section ChecklistStepLinkId plus step id.
            assembleInspectionStepText
                    .append("),@GlyphName=RightLink,@Transparent=False,@Desc=\"Click here for more information\"))\">")
                    .append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n")
                    .append("<SECTION=ChecklistStepLinkId" + inspectionStepId + "(@Visible=False)>").append("\n");
        } else if (SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")) {
            // Authorization steps get their own glyph and a non-hot band, followed by a complete
            // side-note link in the same append.
            assembleInspectionStepText.append(")" + bandLabel
                    + ",@GlyphName=LabelAuthorizationToShip,@Transparent=False,@IsHot=false))\">");
            assembleInspectionStepText
                    .append("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspPlanStepInfoSel(INSP_PLAN_ID=" + inspectionPlanId
                            + ",INSP_PLAN_REV=" + inspectionPlanRevision + ",INSP_STEP_ID=" + inspectionStepId
                            + ",INSP_STEP_NAME=" + this.wrapUtils.wrapValue(inspectionStepName))
                    .append("),@GlyphName=RightLink,@Transparent=False))\">").append("<IMG \"@GlyphName=TestRight,Transparent=False\">");
        } else if (SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
            assembleInspectionStepText.append(")" + bandLabel
                    + ",@GlyphName=LabelAuthorizationToStock,@Transparent=False,@IsHot=false))\">");
            assembleInspectionStepText
                    .append("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspPlanStepInfoSel(INSP_PLAN_ID=" + inspectionPlanId
                            + ",INSP_PLAN_REV=" + inspectionPlanRevision + ",INSP_STEP_ID=" + inspectionStepId
                            + ",INSP_STEP_NAME=" + this.wrapUtils.wrapValue(inspectionStepName))
                    .append("),@GlyphName=RightLink,@Transparent=False))\">").append("<IMG \"@GlyphName=TestRight,Transparent=False\">");
        } else if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")
                && SoluminaUtils.stringEquals(allowRandomFlag, "Y")) {
            // Randomized inspection-plan steps open the hidden section InspectionStepLinkId plus
            // step id, closed later by runAssembleStepText.
            assembleInspectionStepText.append("),@GlyphName=RightLink,@Transparent=False))\">")
                    .append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n")
                    .append("<SECTION=InspectionStepLinkId" + inspectionStepId + "(@Visible=False)>").append("\n");
        } else if (StringUtils.equalsIgnoreCase(documentType, "Audit Plan")
                || StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan")) {
            // Audit and CA investigation steps open the hidden section VerificationStepLinkId plus
            // step id, closed in appendUDVToDisplayInViewMode.
            assembleInspectionStepText.append("),@GlyphName=RightLink,@Transparent=False))\">")
                    .append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n")
                    .append("<SECTION=VerificationStepLinkId" + inspectionStepId + "(@Visible=False)>").append("\n");
        } else {
            // Any other step gets a plain band with the inspection-step glyph and a complete
            // side-note link, without a hidden section.
            assembleInspectionStepText
                    .append(")" + bandLabel + ",@GlyphName=LabelInspectionStepLink,@Transparent=False,@IsHot=false))\">");
            assembleInspectionStepText
                    .append("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspPlanStepInfoSel(INSP_PLAN_ID=" + inspectionPlanId
                            + ",INSP_PLAN_REV=" + inspectionPlanRevision + ",INSP_STEP_ID=" + inspectionStepId
                            + ",INSP_STEP_NAME=" + this.wrapUtils.wrapValue(inspectionStepName))
                    .append("),@GlyphName=RightLink,@Transparent=False))\">").append("<IMG \"@GlyphName=TestRight,Transparent=False\">");
        }
    }

    /**
     * Opens the step's markup: a collapsible band plus an open side-note link for checklist,
     * audit/CA and randomized inspection steps, or only an open side-note link otherwise. The link
     * is left unterminated for the additional-property helper to finish.
     */
    private void appendSectionAndSideNoteBasicProperty(final String inspectionPlanId, final Number inspectionPlanRevision,
            final String documentType, final String inspectionStepId, final String inspectionStepName,
            final StringBuffer assembleInspectionStepText, final String allowRandomFlag, final String checklistFlag,
            final String bandLabel) {
        if (SoluminaUtils.stringEquals(checklistFlag, "Y")) {
            appendInspectionStepText(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
                    assembleInspectionStepText, bandLabel, "ChecklistStepLinkId", "LabelChecklistStepLink");
        } else if (StringUtils.equalsIgnoreCase(documentType, "Audit Plan")
                || StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan")) {
            appendInspectionStepText(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
                    assembleInspectionStepText, bandLabel, "VerificationStepLinkId", "LabelVerificationStepLink");
        } else if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")
                && SoluminaUtils.stringEquals(allowRandomFlag, "Y")) {
            appendInspectionStepText(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
                    assembleInspectionStepText, bandLabel, "InspectionStepLinkId", "LabelInspectionStepLink");
        } else {
            // Plain steps get no collapse band here; the additional helper adds the band and
            // finishes the link.
            assembleInspectionStepText
                    .append("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspPlanStepInfoSel(INSP_PLAN_ID=" + inspectionPlanId
                            + ",INSP_PLAN_REV=" + inspectionPlanRevision + ",INSP_STEP_ID=" + inspectionStepId
                            + ",INSP_STEP_NAME=" + this.wrapUtils.wrapValue(inspectionStepName));
        }
    }

    // Appends a collapsible section header for the step followed by the opening of its side-note link.
    private void appendInspectionStepText(final String inspectionPlanId, final Number inspectionPlanRevision,
            final String inspectionStepId, final String inspectionStepName, final StringBuffer assembleInspectionStepText,
            final String bandLabel, final String stepLinkId, final String labelStepLink) {
        // Band id example: prefix ChecklistStepLinkId, step id 77 and the band label give
        // ChecklistStepLinkId77,STEP_NO=...; prefix plus step id must match the SECTION id opened
        // later and the ids collapseAllBlock builds.
        assembleInspectionStepText.append("<UT=\"Collapse(Section(@Id=" + stepLinkId + inspectionStepId + bandLabel
                + ",@GlyphName=" + labelStepLink + ",@Transparent=False))\">");
        // Left open; the closing part is appended by appendSectionAndSideNoteAdditionalProperty.
        assembleInspectionStepText.append("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspPlanStepInfoSel(INSP_PLAN_ID=" + inspectionPlanId
                + ",INSP_PLAN_REV=" + inspectionPlanRevision + ",INSP_STEP_ID=" + inspectionStepId + ",INSP_STEP_NAME="
                + this.wrapUtils.wrapValue(inspectionStepName));
    }

    // The authorization and alteration arguments are not passed on.
    public void startInspectionPlanRevision(final String inspectionPlanId, final String inspectionPlanNumber,
            final Number inspectionPlanRevision, final String notes, final String authorizationType,
            final String authorizationNumber, final String alterationNotes, final String planType) {
        // Starts the revision with no change request, package or association request.
        startInspectionPlanRevision(inspectionPlanId, inspectionPlanNumber, inspectionPlanRevision, notes, planType,
                null, null, null, null);
    }

    /**
     * Legacy signature with a numeric priority; the priority must not be null because it is turned
     * into text with toString. Forwards null for the 35 custom fields.
     */
    public void insertInspectionPlanInspectionStep(final String inspectionPlanId,
            final Number inspectionPlanRevision, final String inspectionStepId, final String inspectionStepName,
            final String inspectionStepDescription, final String stepNumber, final Number executionOrder,
            final Number leadTime, final String enforceInspItemSequenceFlag, final String subComponentPartFlag,
            final String applySeverityRuleFlag, final String includeInAuditFlag, final String checkListFlag,
            final String faiOnlyStateFlag, final String includeInSkipLotFlag, final String failureFlag,
            final String optionalFlag, final String applyRandomFlag, final String allowOverrideFlag,
            final Number priority, final String certificate, final String planType) {

        insertInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
                inspectionStepName, inspectionStepDescription, stepNumber, executionOrder, leadTime,
                enforceInspItemSequenceFlag, subComponentPartFlag, applySeverityRuleFlag, includeInAuditFlag,
                checkListFlag, faiOnlyStateFlag, includeInSkipLotFlag, failureFlag, optionalFlag, applyRandomFlag,
                allowOverrideFlag, priority.toString(), certificate, planType, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null);

    }

	/**
	 * Drops includeInAuditFlag and includeInSkipLotFlag, which the remaining chain does not take.
	 */
	@Override
	public void insertInspectionPlanInspectionStep(String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId,
			String inspectionStepName, String inspectionStepDescription,
			String stepNumber, Number executionOrder, Number leadTime,
			String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String includeInAuditFlag,
                                           String checkListFlag, String faiOnlyStateFlag,
			String includeInSkipLotFlag, String failureFlag,
                                           String optionalFlag, String applyRandomFlag,
                                           String allowOverrideFlag, String priority, String certificate,
                                           String planType, String ucfInspectionPlanInspStepVch1, String ucfInspectionPlanInspStepVch2,
                                           String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4,
                                           String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6,
                                           String ucfInspectionPlanInspStepVch7, String ucfInspectionPlanInspStepVch8,
                                           String ucfInspectionPlanInspStepVch9, String ucfInspectionPlanInspStepVch10,
                                           String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12,
                                           String ucfInspectionPlanInspStepVch13, String ucfInspectionPlanInspStepVch14,
                                           String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1,
                                           Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3,
                                           Number ucfInspectionPlanInspStepNumber4, Number ucfInspectionPlanInspStepNumber5,
                                           Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2,
                                           Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4,
                                           Date ucfInspectionPlanInspStepDate5,
                                           String ucfInspectionPlanInspStepFlag1,
                                           String ucfInspectionPlanInspStepFlag2, String ucfInspectionPlanInspStepFlag3,
                                           String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5,
                                           String ucfInspectionPlanInspStepVch2551, String ucfInspectionPlanInspStepVch2552,
                                           String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001,
                                           String ucfInspectionPlanInspStepVch40002) {

		this.insertInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
				inspectionStepName, inspectionStepDescription, stepNumber, executionOrder, leadTime,
				enforceInspItemSequenceFlag, subComponentPartFlag, applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag,
				failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag, priority, certificate,
				planType, ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3,
				ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6,
				ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9,
				ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12,
				ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15,
				ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3,
				ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1,
				ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4,
				ucfInspectionPlanInspStepDate5, ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2,
				ucfInspectionPlanInspStepFlag3, ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5,
				ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553,
                ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002);
	}

	/**
	 * Adds a null includeComponentInspection flag, which the full method then defaults to 'N'.
	 */
	@Override
	public void insertInspectionPlanInspectionStep(String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId,
			String inspectionStepName, String inspectionStepDescription,
			String stepNumber, Number executionOrder, Number leadTime,
			String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String checkListFlag,
                                            String faiOnlyStateFlag, String failureFlag, String optionalFlag,
                                            String applyRandomFlag, String allowOverrideFlag, String priority, String certificate,
                                            String planType, String ucfInspectionPlanInspStepVch1, String ucfInspectionPlanInspStepVch2,
                                            String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4,
                                            String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6,
                                            String ucfInspectionPlanInspStepVch7, String ucfInspectionPlanInspStepVch8,
                                            String ucfInspectionPlanInspStepVch9, String ucfInspectionPlanInspStepVch10,
                                            String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12,
                                            String ucfInspectionPlanInspStepVch13, String ucfInspectionPlanInspStepVch14,
                                            String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1,
                                            Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3,
                                            Number ucfInspectionPlanInspStepNumber4, Number ucfInspectionPlanInspStepNumber5,
                                            Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2,
                                            Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4,
                                            Date ucfInspectionPlanInspStepDate5,
                                            String ucfInspectionPlanInspStepFlag1,
                                            String ucfInspectionPlanInspStepFlag2, String ucfInspectionPlanInspStepFlag3,
                                            String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5,
                                            String ucfInspectionPlanInspStepVch2551, String ucfInspectionPlanInspStepVch2552,
                                            String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001,
                                            String ucfInspectionPlanInspStepVch40002) {

		this.insertInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
				inspectionStepName, inspectionStepDescription, stepNumber, executionOrder, leadTime,
				enforceInspItemSequenceFlag, subComponentPartFlag, applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag,
				failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag, priority, certificate, planType,
                null, ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3,
				ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6,
				ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9,
				ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12,
				ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15,
				ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3,
				ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1,
				ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4,
				ucfInspectionPlanInspStepDate5, ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2,
				ucfInspectionPlanInspStepFlag3, ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5,
                ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553,
                ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002);
	}

    /**
     * Adds one step to a plan revision. Checklist steps and steps of audit or CA investigation
     * plans get a new step definition with a fresh id; other steps reuse the id the caller gives.
     * Checklist steps also receive their END CHECKLIST and HOLD CHECKLIST items.
     */
    @Override
    public void insertInspectionPlanInspectionStep(String inspectionPlanId,
                                                   Number inspectionPlanRevision, String inspectionStepId,
                                                   String inspectionStepName, String inspectionStepDescription,
                                                   String stepNumber, Number executionOrder, Number leadTime,
                                                   String enforceInspItemSequenceFlag, String subComponentPartFlag,
                                                   String applySeverityRuleFlag, String checkListFlag,
                                                   String faiOnlyStateFlag, String failureFlag, String optionalFlag,
                                                   String applyRandomFlag, String allowOverrideFlag, String priority, String certificate,
                                                   String planType,String includeComponentInspection, String ucfInspectionPlanInspStepVch1, String ucfInspectionPlanInspStepVch2,
                                                   String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4,
                                                   String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6,
                                                   String ucfInspectionPlanInspStepVch7, String ucfInspectionPlanInspStepVch8,
                                                   String ucfInspectionPlanInspStepVch9, String ucfInspectionPlanInspStepVch10,
                                                   String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12,
                                                   String ucfInspectionPlanInspStepVch13, String ucfInspectionPlanInspStepVch14,
                                                   String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1,
                                                   Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3,
                                                   Number ucfInspectionPlanInspStepNumber4, Number ucfInspectionPlanInspStepNumber5,
                                                   Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2,
                                                   Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4,
                                                   Date ucfInspectionPlanInspStepDate5, String ucfInspectionPlanInspStepFlag1,
                                                   String ucfInspectionPlanInspStepFlag2, String ucfInspectionPlanInspStepFlag3,
                                                   String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5,
                                                   String ucfInspectionPlanInspStepVch2551, String ucfInspectionPlanInspStepVch2552,
                                                   String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001,
                                                   String ucfInspectionPlanInspStepVch40002) {
        validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
        // Recorded as creator on the step definition, the plan step row and the two checklist
        // items.
        String created_by = ContextUtil.getUsername();

        // All validations run before any row is written.
        this.validateInspectionStepParamsBeforeInsert(inspectionPlanId, inspectionPlanRevision,
                inspectionStepId, inspectionStepName, stepNumber, executionOrder, leadTime, priority);

        // Failure flag labels map to stored codes: Reject to R, Escape to E, Neither to N; any
        // other or empty value ends up as N through the default below.
        String failureFlagToPass = StringUtils.EMPTY;
        if ( SoluminaUtils.stringEquals(failureFlag,"Reject") ) {
            failureFlagToPass = "R";
        } else if ( SoluminaUtils.stringEquals(failureFlag,"Escape") ) {
            failureFlagToPass = "E";
        } else if ( SoluminaUtils.stringEquals(failureFlag,"Neither") )  {
            failureFlagToPass = "N";
        }

        // These four flags are stored as 'N' when empty, so the plan step row never holds an empty
        // value for them.
        if ( StringUtils.isEmpty(subComponentPartFlag) ) {
            subComponentPartFlag = "N";
        }

        if ( StringUtils.isEmpty(failureFlagToPass) ) {
            failureFlagToPass = "N";
        }

        if (StringUtils.isEmpty(applyRandomFlag) ) {
            applyRandomFlag = "N";
        }

        if (StringUtils.isEmpty(checkListFlag) ) {
            checkListFlag = "N";
        }
        if (StringUtils.isEmpty(includeComponentInspection) ) {
            includeComponentInspection = "N";
        }

        // The document type decides whether a step definition must be created for a non-checklist
        // step.
        Map<String,Object> inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanInformation(
                inspectionPlanId, inspectionPlanRevision);
        String documentType = (String) inspectionPlanInfo.get("DOC_TYPE");

        // A duplicate key on the step definition or plan step row is reported as an error naming
        // the step.
        try {

            if ( SoluminaUtils.stringEquals(checkListFlag,"Y") ) {

                // The caller's step id is discarded: checklist steps get a new id from the
                // checklist sequence, the same sequence that numbers items.
                inspectionStepId = inspectionChecklistDao.getNextSequence();
                inspectionStepDao.insertInspectionStep(inspectionStepId, inspectionStepName,
                        inspectionStepDescription, certificate, "Checklist", created_by, "N");

            } else if ( StringUtils.equalsIgnoreCase(documentType, "Audit Plan") ||
                    StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan") ) {

                // Within one audit or CA plan revision a step name may appear only once.
                boolean inspectionStepExists = inspectionPlanDao.selectInspPlanInspStepExists(
                        inspectionStepName, inspectionPlanId, inspectionPlanRevision);
                if (inspectionStepExists) {
                    message.raiseError("MFI_50056", inspectionStepName);
                }
                inspectionStepId = inspectionChecklistDao.getNextSequence();
                // The step type follows the document type: 'Audit' for audit plans, 'CA
                // Investigation' for CA investigation plans.
                String stepType = StringUtils.equalsIgnoreCase(
                        documentType, "Audit Plan") ?
                        "Audit" : "CA Investigation";
                inspectionStepDao.insertInspectionStep(inspectionStepId, inspectionStepName,
                        inspectionStepDescription, certificate, stepType, created_by, "N");
            }

            // For ordinary inspection-plan steps the caller's id is used as is, so that step
            // definition must already exist.
            inspectionPlanDao.insertInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
                    stepNumber, executionOrder, enforceInspItemSequenceFlag, subComponentPartFlag,
                    applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag,
                    failureFlagToPass, optionalFlag, applyRandomFlag, allowOverrideFlag,
                    created_by, priority, leadTime, certificate, includeComponentInspection,
                    ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3,
                    ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6,
                    ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9,
                    ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12,
                    ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15,
                    ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3,
                    ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5,
                    ucfInspectionPlanInspStepDate1, ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3,
                    ucfInspectionPlanInspStepDate4, ucfInspectionPlanInspStepDate5,
                    ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2, ucfInspectionPlanInspStepFlag3,
                    ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5,
                    ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553,
                    ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002);

        } catch (DataIntegrityViolationException exception) {
            logger.debug(exception.getMessage(),exception);
            message.raiseError(
                    "MFI_6A47952F2D644EF3BADD9AA34BF0ABC1", inspectionStepName);
        }

        // Checklist steps get two fixed items. END CHECKLIST is required later:
        // updateInspectionPlanWorkFlow raises an error for a checklist step without it.
        if (SoluminaUtils.stringEquals(checkListFlag, "Y")) {
            // Each item takes its own id from the same sequence as the step.
            String inspectionItemId = inspectionChecklistDao.getNextSequence();

            inspectionPlanDao.insertEndChecklistInspItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
                    inspectionItemId, "END CHECKLIST", "CHECKLISTITEM", "END CHECKLIST",
                    SoluminaConstants.END_CHECKLIST_EXE_ORDER, "AUTHORING", "N", created_by,
                    "N/A", "N/A", "M", null, null, null, null, null, null, null, null,
                    null, null, null, null, "CHECKLISTITEM");

            inspectionItemId = inspectionChecklistDao.getNextSequence();

            // 'HOLD CHECKLIST' item should have execution order one less than 'END CHECKLIST' item
            inspectionPlanDao.insertEndChecklistInspItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
                    inspectionItemId, "HOLD CHECKLIST", "CHECKLISTITEM", "HOLD CHECKLIST",
                    SoluminaConstants.END_CHECKLIST_EXE_ORDER.intValue() - 1, "AUTHORING", "N", created_by,
                    "N/A", "N/A", "M",  null, null, null, null, null, null, null, null,
                    null, null, null, null, "CHECKLISTITEM");

        }

		// Refresh so the new step shows in the open tool.
		event.refreshTool();
	}

	/**
	 * Checks for step inserts: non-negative execution order, positive lead time, unique step
	 * number, no clash with the execution order of the authorization steps, and no punctuation in
	 * the priority.
	 */
	void validateInspectionStepParamsBeforeInsert(String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId,
			String inspectionStepName, String stepNumber,
			Number executionOrder, Number leadTime,
			String priority) {

        if (executionOrder != null) {
            // A null execution order skips this check and makes both authorization clash checks
            // below pass.
            validator.checkIsValueLessThanZero("MFI_C5260967B928452A8B511A824A949664", executionOrder);
        }

        // Lead time is compared as an int, so 0.5 truncates to 0 and is rejected; null is allowed.
        if (leadTime != null && leadTime.intValue() <= 0) {
            message.raiseError("MFI_2D76C046C24543BD859E4705BD8950D7");
        }

        // Any existing step with this number in the revision blocks the insert.
        boolean stepExist = inspectionPlanDao.inspectionPlanStepNoExists(inspectionPlanId, inspectionPlanRevision, stepNumber);
        if (stepExist) {
            message.raiseError("MFI_7BEF590D7365463699AAAD99574EA15D");
        }

        boolean executionOrderExists = false;

        // When the step being added is itself an authorization step, its execution order must not
        // already be taken for that step.
        if (SoluminaUtils.stringEquals(inspectionStepId,"AUTHORIZATION_TO_SHIP")) {
            executionOrderExists = inspectionPlanDao.selectExecutionOrderExists(
                    inspectionPlanId, inspectionPlanRevision, "AUTHORIZATION_TO_SHIP", executionOrder);
            if (executionOrderExists) {
                message.raiseError("MFI_C99F665B9112433CABF652FAF24E6DE7", inspectionStepName);
            }
        }

        if (SoluminaUtils.stringEquals(inspectionStepId,"AUTHORIZATION_TO_STOCK")) {
            executionOrderExists = inspectionPlanDao.selectExecutionOrderExists(
                    inspectionPlanId, inspectionPlanRevision, "AUTHORIZATION_TO_STOCK", executionOrder);
            if (executionOrderExists) {
                message.raiseError("MFI_C99F665B9112433CABF652FAF24E6DE7", inspectionStepName);
            }
        }

        // A new step may not take the execution order of an existing AUTHORIZATION_TO_SHIP step.
        // Values compare as doubles, so 5 and 5.0 clash. No such step means
        // EmptyResultDataAccessException, which is only logged.
        try {

            Number atsExecutionOrder = inspectionPlanDao.selectInspectionStepExecutionOrder(
                    inspectionPlanId, inspectionPlanRevision, "AUTHORIZATION_TO_SHIP");
            if (atsExecutionOrder != null && executionOrder != null) {
                if (atsExecutionOrder.doubleValue() == executionOrder.doubleValue()) {
                    String atsStepName = inspectionPlanDao.selectInspectionStepName("AUTHORIZATION_TO_SHIP");
                    message.raiseError("MFI_95B17707BC97463D82E02616474481B2", executionOrder.toString(), atsStepName);
                }
            }
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(),exception);
        }

        // Same rule for the AUTHORIZATION_TO_STOCK step.
        try {

            Number atsExecutionOrder = inspectionPlanDao.selectInspectionStepExecutionOrder(
                    inspectionPlanId, inspectionPlanRevision, "AUTHORIZATION_TO_STOCK");
            if (atsExecutionOrder != null && executionOrder != null) {
                if (atsExecutionOrder.doubleValue() == executionOrder.doubleValue()) {
                    String atsStepName = inspectionPlanDao.selectInspectionStepName("AUTHORIZATION_TO_STOCK");
                    message.raiseError("MFI_95B17707BC97463D82E02616474481B2", executionOrder.toString(), atsStepName);
                }
            }
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(),exception);
        }

        // The priority may not contain any of these punctuation characters; the component answers
        // 'Y' when one is found.
        String specialCharacterArray = "!@#$%^&*()+-=<>?\"'.,{}|\\][`?/";

        String hasSpecialCharacter = alphaNumeric.hasSpecialCharacter(priority, specialCharacterArray);
        if (SoluminaUtils.stringEquals(hasSpecialCharacter,"Y")) {
            message.raiseError("MFI_87900");
        }

    }

    public void updateInspectionPlanInspectionStepPre(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
            String inspectionStepName, String inspectionStepDescription, String stepNumber,
            Number executionOrder, Number leadTime, String enforceCharacteristicSequenceFlag,
            String subComponentPartFlag, String applySeverityRuleFlag, String includeInAuditFlag, String checkListFlag,
            String faiOnlyStateFlag, String includeInSkipLotFlag,
            String failureFlag, String optionalFlag, String applyRandomFlag,
            String allowOverrideFlag, String priority, String certificate) {
        updateInspectionPlanInspectionStepPre(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
                inspectionStepDescription, stepNumber, executionOrder,
                leadTime, enforceCharacteristicSequenceFlag, subComponentPartFlag,
                applySeverityRuleFlag, includeInAuditFlag, checkListFlag, faiOnlyStateFlag,
                includeInSkipLotFlag, failureFlag, optionalFlag,
                applyRandomFlag, allowOverrideFlag, priority, certificate, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null);
    }

    // Does nothing.
    public void updateInspectionPlanInspectionStepPre(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
            String inspectionStepName, String inspectionStepDescription, String stepNumber,
            Number executionOrder, Number leadTime, String enforceCharacteristicSequenceFlag,
            String subComponentPartFlag, String applySeverityRuleFlag, String includeInAuditFlag, String checkListFlag,
            String faiOnlyStateFlag, String includeInSkipLotFlag,
            String failureFlag, String optionalFlag, String applyRandomFlag,
            String allowOverrideFlag, String priority, String certificate, String ucfInspectionPlanInspStepVch1,
            String ucfInspectionPlanInspStepVch2, String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4,
            String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6, String ucfInspectionPlanInspStepVch7,
            String ucfInspectionPlanInspStepVch8, String ucfInspectionPlanInspStepVch9, String ucfInspectionPlanInspStepVch10,
            String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12, String ucfInspectionPlanInspStepVch13,
            String ucfInspectionPlanInspStepVch14, String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1,
            Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3, Number ucfInspectionPlanInspStepNumber4,
            Number ucfInspectionPlanInspStepNumber5, Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2,
            Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4, Date ucfInspectionPlanInspStepDate5,
            String ucfInspectionPlanInspStepFlag1, String ucfInspectionPlanInspStepFlag2, String ucfInspectionPlanInspStepFlag3,
            String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5, String ucfInspectionPlanInspStepVch2551,
            String ucfInspectionPlanInspStepVch2552, String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001,
            String ucfInspectionPlanInspStepVch40002) {
    }

 /**
  * Adds a null includeComponentInspection and calls the full preparation method.
  */
 public void updateInspectionPlanInspectionStepPre(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
         String inspectionStepName, String inspectionStepDescription, String stepNumber,
         Number executionOrder, Number leadTime, String enforceCharacteristicSequenceFlag,
         String subComponentPartFlag, String applySeverityRuleFlag,
         String checkListFlag, String faiOnlyStateFlag, String failureFlag, String optionalFlag, String applyRandomFlag,
         String allowOverrideFlag, String priority, String certificate, String ucfInspectionPlanInspStepVch1,
         String ucfInspectionPlanInspStepVch2, String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4,
         String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6, String ucfInspectionPlanInspStepVch7,
         String ucfInspectionPlanInspStepVch8, String ucfInspectionPlanInspStepVch9, String ucfInspectionPlanInspStepVch10,
         String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12, String ucfInspectionPlanInspStepVch13,
         String ucfInspectionPlanInspStepVch14, String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1,
         Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3, Number ucfInspectionPlanInspStepNumber4,
         Number ucfInspectionPlanInspStepNumber5, Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2,
         Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4, Date ucfInspectionPlanInspStepDate5,
         String ucfInspectionPlanInspStepFlag1, String ucfInspectionPlanInspStepFlag2, String ucfInspectionPlanInspStepFlag3,
         String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5, String ucfInspectionPlanInspStepVch2551,
         String ucfInspectionPlanInspStepVch2552, String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001,
         String ucfInspectionPlanInspStepVch40002) {
        updateInspectionPlanInspectionStepPre(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
                inspectionStepName, inspectionStepDescription, stepNumber, executionOrder, leadTime,
                enforceCharacteristicSequenceFlag, subComponentPartFlag, applySeverityRuleFlag,
                checkListFlag, faiOnlyStateFlag, failureFlag,
                optionalFlag, applyRandomFlag, allowOverrideFlag, priority, certificate,
                null,
                ucfInspectionPlanInspStepVch1,
                ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3,
                ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5,
                ucfInspectionPlanInspStepVch6, ucfInspectionPlanInspStepVch7,
                ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9,
                ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11,
                ucfInspectionPlanInspStepVch12, ucfInspectionPlanInspStepVch13,
                ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15,
                ucfInspectionPlanInspStepNumber1,
                ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3,
                ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5,
                ucfInspectionPlanInspStepDate1, ucfInspectionPlanInspStepDate2,
                ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4, ucfInspectionPlanInspStepDate5,
                ucfInspectionPlanInspStepFlag1,
                ucfInspectionPlanInspStepFlag2, ucfInspectionPlanInspStepFlag3,
                ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5,
                ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552,
                ucfInspectionPlanInspStepVch2553, ucfInspectionPlanInspStepVch40001,
                ucfInspectionPlanInspStepVch40002);
}

/**
 * Prepares the step-update dialog instead of updating directly: it builds a parameter string from
 * the stored plan and the given step values and shows the UDV chosen by the checklist flag.
 */
public void updateInspectionPlanInspectionStepPre(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
        String inspectionStepName, String inspectionStepDescription, String stepNumber,
        Number executionOrder, Number leadTime, String enforceCharacteristicSequenceFlag,
        String subComponentPartFlag, String applySeverityRuleFlag,
        String checkListFlag, String faiOnlyStateFlag,
        String failureFlag, String optionalFlag, String applyRandomFlag,
        String allowOverrideFlag, String priority, String certificate, String includeComponentInspection, 
        String ucfInspectionPlanInspStepVch1, String ucfInspectionPlanInspStepVch2, String ucfInspectionPlanInspStepVch3,
        String ucfInspectionPlanInspStepVch4, String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6,
        String ucfInspectionPlanInspStepVch7, String ucfInspectionPlanInspStepVch8, String ucfInspectionPlanInspStepVch9,
        String ucfInspectionPlanInspStepVch10, String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12,
        String ucfInspectionPlanInspStepVch13, String ucfInspectionPlanInspStepVch14, String ucfInspectionPlanInspStepVch15,
        Number ucfInspectionPlanInspStepNumber1, Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3,
        Number ucfInspectionPlanInspStepNumber4, Number ucfInspectionPlanInspStepNumber5, Date ucfInspectionPlanInspStepDate1,
        Date ucfInspectionPlanInspStepDate2, Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4,
        Date ucfInspectionPlanInspStepDate5, String ucfInspectionPlanInspStepFlag1, String ucfInspectionPlanInspStepFlag2,
        String ucfInspectionPlanInspStepFlag3, String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5,
        String ucfInspectionPlanInspStepVch2551, String ucfInspectionPlanInspStepVch2552, String ucfInspectionPlanInspStepVch2553,
        String ucfInspectionPlanInspStepVch40001, String ucfInspectionPlanInspStepVch40002) {
    // Plan number and plan type come from the stored header, not from the caller.
    Map planDetailsMap = inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId, inspectionPlanRevision);
    String inspectionPlanNumber = (String) planDetailsMap.get("INSP_PLAN_NO");
    String planType = (String) planDetailsMap.get("PLAN_TYPE");
    
    Map inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId,inspectionPlanRevision);
    String documentType = (String) inspectionPlanInfo.get("DOC_TYPE");
    String parameters = getParametersForUpdateInspPlanSideNote(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName, inspectionStepDescription, stepNumber, executionOrder, 
    		ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3, ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6, 
    		ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9, ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12,
			ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15, ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3,
			ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1, ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4,
			ucfInspectionPlanInspStepDate5, ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2, ucfInspectionPlanInspStepFlag3, ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5, 
			ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553, ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002,
			inspectionPlanNumber, planType, documentType);
    // Only an exact 'N' takes the ordinary-step path with all step flags; 'Y', empty or null go to
    // the checklist dialog, which gets only the optional, random and certificate values.
    if (SoluminaUtils.stringEquals(checkListFlag, "N")) {
        parameters = getParameterForUpdateInspectionStep(leadTime,
                enforceCharacteristicSequenceFlag, subComponentPartFlag,
                applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag,
                failureFlag, optionalFlag, applyRandomFlag,
                allowOverrideFlag, priority, certificate, includeComponentInspection, parameters);
        showUdvForUpdateStep(inspectionStepId,inspectionStepName,documentType,parameters);
    } else {
        showUdvForInsertInspPlanChecklistStep(optionalFlag, applyRandomFlag,certificate,parameters);
    }
}

/**
 * Appends the step flags to a parameter string. Null flags default to 'N', except
 * APPLY_SEVERITY_RULE_FLAG and CERT, which default to empty; a null lead time and an empty
 * priority leave their values empty. Example: lead time 3, priority '2', everything else null
 * appends
 * ,LEAD_TIME=3,ENFORCE_INSP_ITEM_SEQENCE_FLAG=N,SUB_COMPONENT_PART_FLAG=N,APPLY_SEVERITY_RULE_FLAG=,CHECKLIST_FLAG=N
 * and so on up to ,PRIORITY=2,CERT=.
 */
protected String getParameterForUpdateInspectionStep(Number leadTime,
        String enforceCharacteristicSequenceFlag,
         String subComponentPartFlag, String applySeverityRuleFlag, String checkListFlag,
        String faiOnlyStateFlag, 
        String failureFlag, String optionalFlag, String applyRandomFlag,
        String allowOverrideFlag, String priority, String certificate, String includeComponentInspection,String parameters) {

    parameters = parameters + (",LEAD_TIME=");
    if (leadTime != null) {
        parameters = parameters + leadTime;

    }
    // The key ENFORCE_INSP_ITEM_SEQENCE_FLAG is spelled as the column read back in
    // getInspectionPlanStepSideNoteInformation; keep both the same.
    parameters = parameters
            + (",ENFORCE_INSP_ITEM_SEQENCE_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            enforceCharacteristicSequenceFlag, "N")
                    + ",SUB_COMPONENT_PART_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            subComponentPartFlag, "N")
                    + ",APPLY_SEVERITY_RULE_FLAG=" + org.apache.commons.lang.StringUtils.defaultIfEmpty(applySeverityRuleFlag, "")
                    + ",CHECKLIST_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            checkListFlag, "N")
                    + ",FAI_ONLY_STATE_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            faiOnlyStateFlag, "N")
                    + ",FAILURE_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            failureFlag, "N")
                    + ",OPTIONAL_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            optionalFlag, "N")
                    + ",APPLY_RANDOM_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            applyRandomFlag, "N")
                    + ",ALLOW_OVERRIDE_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            allowOverrideFlag, "N")
                    + ",INCLUDE_COMP_INSP_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            includeComponentInspection, "N")

                    + ",PRIORITY=");

    // The null test is covered by isNotEmpty; a priority of '' leaves PRIORITY= empty.
    if ((priority != null) && org.apache.commons.lang.StringUtils.isNotEmpty(priority)) {
        parameters = parameters + priority;
    }

    parameters = parameters
            + (",CERT=" + org.apache.commons.lang.StringUtils.defaultIfEmpty(certificate,""));
    return parameters;

}

	/**
	 * Builds the plan and step part of the update dialog's parameters. Null strings become empty
	 * values; the revision must not be null because it is converted with toString. Plan number,
	 * step name and step number are wrapped, the description is not.
	 */
	protected String getParametersForUpdateInspPlanSideNote(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionStepName, String inspectionStepDescription, String stepNumber,
			Number executionOrder, String ucfInspectionPlanInspStepVch1, String ucfInspectionPlanInspStepVch2,
			String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4,
			String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6,
			String ucfInspectionPlanInspStepVch7, String ucfInspectionPlanInspStepVch8,
			String ucfInspectionPlanInspStepVch9, String ucfInspectionPlanInspStepVch10,
			String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12,
			String ucfInspectionPlanInspStepVch13, String ucfInspectionPlanInspStepVch14,
			String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1,
			Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3,
			Number ucfInspectionPlanInspStepNumber4, Number ucfInspectionPlanInspStepNumber5,
			Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2,
			Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4,
			Date ucfInspectionPlanInspStepDate5, String ucfInspectionPlanInspStepFlag1,
			String ucfInspectionPlanInspStepFlag2, String ucfInspectionPlanInspStepFlag3,
			String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5,
			String ucfInspectionPlanInspStepVch2551, String ucfInspectionPlanInspStepVch2552,
			String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001,
			String ucfInspectionPlanInspStepVch40002, String inspectionPlanNumber, String planType,
			String documentType) {

		// INSTRUCTIONS_TYPE is always written with an empty value.
		String parameters = "INSP_PLAN_ID=" + StringUtils.defaultIfEmpty(inspectionPlanId, "") + ",INSP_PLAN_NO="
				+ StringUtils.defaultIfEmpty(wrapUtils.wrapValue(inspectionPlanNumber), "") + ",PLAN_TYPE="
				+ StringUtils.defaultIfEmpty(planType, "") + ",INSTRUCTIONS_TYPE="
				+ StringUtils.defaultIfEmpty(null, "") + ",DOC_TYPE=" + StringUtils.defaultIfEmpty(documentType, "")
				+ ",INSP_PLAN_REV=" + StringUtils.defaultIfEmpty(inspectionPlanRevision.toString(), "")
				+ ",INSP_STEP_ID=" + StringUtils.defaultIfEmpty(inspectionStepId, "") + ",INSP_STEP_NAME="
				+ StringUtils.defaultIfEmpty(wrapUtils.wrapValue(inspectionStepName), "") + ",INSP_STEP_DESC="
				+ StringUtils.defaultIfEmpty(inspectionStepDescription, "") + ",STEP_NO="
				+ StringUtils.defaultIfEmpty(wrapUtils.wrapValue(stepNumber), "") + ",EXE_ORDER=";
		// The execution order is converted to the locale's number format, then wrapped; null
		// leaves EXE_ORDER empty.
		if (executionOrder != null) {
			parameters += wrapUtils
					.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(executionOrder.toString()));
		}
		parameters += ",UCF_INSP_PLANIS_VCH1=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch1, "")
				+ ",UCF_INSP_PLANIS_VCH2=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch2, "")
				+ ",UCF_INSP_PLANIS_VCH3=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch3, "")
				+ ",UCF_INSP_PLANIS_VCH4=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch4, "")
				+ ",UCF_INSP_PLANIS_VCH5=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch5, "")
				+ ",UCF_INSP_PLANIS_VCH6=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch6, "")
				+ ",UCF_INSP_PLANIS_VCH7=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch7, "")
				+ ",UCF_INSP_PLANIS_VCH8=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch8, "")
				+ ",UCF_INSP_PLANIS_VCH9=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch9, "")
				+ ",UCF_INSP_PLANIS_VCH10=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch10, "")
				+ ",UCF_INSP_PLANIS_VCH11=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch11, "")
				+ ",UCF_INSP_PLANIS_VCH12=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch12, "")
				+ ",UCF_INSP_PLANIS_VCH13=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch13, "")
				+ ",UCF_INSP_PLANIS_VCH14=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch14, "")
				+ ",UCF_INSP_PLANIS_VCH15=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch15, "")
				+ ",UCF_INSP_PLANIS_NUM1=";
		// Custom numbers are written with Number.toString and are not localized; null leaves the
		// value empty.
		if (ucfInspectionPlanInspStepNumber1 != null) {
			parameters += ucfInspectionPlanInspStepNumber1;
		}
		parameters += ",UCF_INSP_PLANIS_NUM2=";
		if (ucfInspectionPlanInspStepNumber2 != null) {
			parameters += ucfInspectionPlanInspStepNumber2;
		}
		parameters += ",UCF_INSP_PLANIS_NUM3=";
		if (ucfInspectionPlanInspStepNumber3 != null) {
			parameters += ucfInspectionPlanInspStepNumber3;
		}
		parameters += ",UCF_INSP_PLANIS_NUM4=";
		if (ucfInspectionPlanInspStepNumber4 != null) {
			parameters += ucfInspectionPlanInspStepNumber4;
		}
		parameters += ",UCF_INSP_PLANIS_NUM5=";
		if (ucfInspectionPlanInspStepNumber5 != null) {
			parameters += ucfInspectionPlanInspStepNumber5;
		}
		// Dates use the client session's @DATE_MASK, so the dialog shows them in the user's
		// format; updateInspectionStepPre uses a fixed pattern instead.
		SimpleDateFormat formatter = new SimpleDateFormat(
				this.parameters.getClientSessionParameter("@DATE_MASK"));
		parameters += ",UCF_INSP_PLANIS_DATE1=";
		if (ucfInspectionPlanInspStepDate1 != null) {
			String tempUcfInspectionPlanInspStepDate1 = formatter.format(ucfInspectionPlanInspStepDate1);
			parameters += tempUcfInspectionPlanInspStepDate1;
		}
		parameters += ",UCF_INSP_PLANIS_DATE2=";
		if (ucfInspectionPlanInspStepDate2 != null) {
			String tempUcfInspectionPlanInspStepDate2 = formatter.format(ucfInspectionPlanInspStepDate2);
			parameters += tempUcfInspectionPlanInspStepDate2;
		}
		parameters += ",UCF_INSP_PLANIS_DATE3=";
		if (ucfInspectionPlanInspStepDate3 != null) {
			String tempUcfInspectionPlanInspStepDate3 = formatter.format(ucfInspectionPlanInspStepDate3);
			parameters += tempUcfInspectionPlanInspStepDate3;
		}
		parameters += ",UCF_INSP_PLANIS_DATE4=";
		if (ucfInspectionPlanInspStepDate4 != null) {
			String tempUcfInspectionPlanInspStepDate4 = formatter.format(ucfInspectionPlanInspStepDate4);
			parameters += tempUcfInspectionPlanInspStepDate4;
		}
		parameters += ",UCF_INSP_PLANIS_DATE5=";
		if (ucfInspectionPlanInspStepDate5 != null) {
			String tempUcfInspectionPlanInspStepDate5 = formatter.format(ucfInspectionPlanInspStepDate5);
			parameters += tempUcfInspectionPlanInspStepDate5;
		}
		// Flags and long-text fields are copied as given, with null becoming an empty value.
		parameters += ",UCF_INSP_PLANIS_FLAG1="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepFlag1, "") + ",UCF_INSP_PLANIS_FLAG2="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepFlag2, "") + ",UCF_INSP_PLANIS_FLAG3="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepFlag3, "") + ",UCF_INSP_PLANIS_FLAG4="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepFlag4, "") + ",UCF_INSP_PLANIS_FLAG5="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepFlag5, "") + ",UCF_INSP_PLANIS_VCH255_1="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch2551, "") + ",UCF_INSP_PLANIS_VCH255_2="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch2552, "") + ",UCF_INSP_PLANIS_VCH255_3="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch2553, "") + ",UCF_INSP_PLANIS_VCH4000_1="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch40001, "") + ",UCF_INSP_PLANIS_VCH4000_2="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch40002, "");
		return parameters;
	}

	protected void showUdvForInsertInspPlanChecklistStep(String optionalFlag, String applyRandomFlag,
			String certificate, String udvParameters) {
		// The checklist dialog gets only these three step flags on top of the common parameters;
		// empty flags default to 'N'.
		udvParameters += ",OPTIONAL_FLAG=" + StringUtils.defaultIfEmpty(optionalFlag, "N") + ",APPLY_RANDOM_FLAG="
				+ StringUtils.defaultIfEmpty(applyRandomFlag, "N") + ",CERT="
				+ StringUtils.defaultIfEmpty(certificate, "");
		// Shown in Update mode with a localized caption.
		event.showUdv("MFI_6FAAAB03ABD40E24E04400144FA7B7D2", StringUtils.upperCase("Update"),
				LanguageUtils.getMessage("insert.update.checklist"), null, udvParameters.toString());
	}

	protected void showUdvForUpdateStep(String inspectionStepId, String inspectionStepName, String documentType,
			String udvParameters) {
		// Ordinary steps use the default dialog and an empty caption.
		String udvId = "MFI_180063CAACC34CA9BC42D52A575573F4";
		String hideColumns = "";
		String udvCaption = "";
		// Shipping and stocking authorization steps use their own UDV and caption
		if (SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")
				|| SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
			udvId = "MFI_7059572D69D8169FE04400144FA7B7D2";
			udvCaption = "Update " + inspectionStepName + " Step";
		}
		// Checked after the authorization case, so any non-inspection plan uses the verification
		// dialog even for authorization steps, while the caption set above stays.
		if (!StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
			udvId = "MFI_73D76EDD2F1073DDE04400144FA7B7D2";
		}
		event.showUdv(udvId, StringUtils.upperCase("Update"), udvCaption, hideColumns, udvParameters.toString());
	}

	/**
	 * Numeric-priority signature; the priority must not be null because of toString.
	 */
	public void updateInspectionStepPre(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionStepName, String inspectionStepDescription, String stepNumber,
			Number executionOrder, Number leadTime, String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String includeInAuditFlag, String checkListFlag, String faiOnlyStateFlag,
			String includeInSkipLotFlag, String failureFlag, String optionalFlag, String applyRandomFlag,
			String allowOverrideFlag, Number priority, String certificate) {
		updateInspectionStepPre(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
				inspectionStepDescription, stepNumber, executionOrder, leadTime, enforceInspItemSequenceFlag,
				subComponentPartFlag, applySeverityRuleFlag, includeInAuditFlag, checkListFlag, faiOnlyStateFlag,
				includeInSkipLotFlag, failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag, priority.toString(),
				certificate, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null);
	}

	/**
	 * Drops includeInAuditFlag and includeInSkipLotFlag.
	 */
	public void updateInspectionStepPre(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionStepName, String inspectionStepDescription, String stepNumber,
			Number executionOrder, Number leadTime, String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String includeInAuditFlag, String checkListFlag, String faiOnlyStateFlag,
			String includeInSkipLotFlag, String failureFlag, String optionalFlag, String applyRandomFlag,
			String allowOverrideFlag, String priority, String certificate, String ucfInspectionPlanInspStepVch1,
			String ucfInspectionPlanInspStepVch2, String ucfInspectionPlanInspStepVch3,
			String ucfInspectionPlanInspStepVch4, String ucfInspectionPlanInspStepVch5,
			String ucfInspectionPlanInspStepVch6, String ucfInspectionPlanInspStepVch7,
			String ucfInspectionPlanInspStepVch8, String ucfInspectionPlanInspStepVch9,
			String ucfInspectionPlanInspStepVch10, String ucfInspectionPlanInspStepVch11,
			String ucfInspectionPlanInspStepVch12, String ucfInspectionPlanInspStepVch13,
			String ucfInspectionPlanInspStepVch14, String ucfInspectionPlanInspStepVch15,
			Number ucfInspectionPlanInspStepNumber1, Number ucfInspectionPlanInspStepNumber2,
			Number ucfInspectionPlanInspStepNumber3, Number ucfInspectionPlanInspStepNumber4,
			Number ucfInspectionPlanInspStepNumber5, Date ucfInspectionPlanInspStepDate1,
			Date ucfInspectionPlanInspStepDate2, Date ucfInspectionPlanInspStepDate3,
			Date ucfInspectionPlanInspStepDate4, Date ucfInspectionPlanInspStepDate5,
			String ucfInspectionPlanInspStepFlag1, String ucfInspectionPlanInspStepFlag2,
			String ucfInspectionPlanInspStepFlag3, String ucfInspectionPlanInspStepFlag4,
			String ucfInspectionPlanInspStepFlag5, String ucfInspectionPlanInspStepVch2551,
			String ucfInspectionPlanInspStepVch2552, String ucfInspectionPlanInspStepVch2553,
			String ucfInspectionPlanInspStepVch40001, String ucfInspectionPlanInspStepVch40002) {
		updateInspectionStepPre(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
				inspectionStepDescription, stepNumber, executionOrder, leadTime, enforceInspItemSequenceFlag,
				subComponentPartFlag, applySeverityRuleFlag,
				checkListFlag, faiOnlyStateFlag, failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag, priority,
				certificate, ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3,
				ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6,
				ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9,
				ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12,
				ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15,
				ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3,
				ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1,
				ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4,
				ucfInspectionPlanInspStepDate5, ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2,
				ucfInspectionPlanInspStepFlag3, ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5,
				ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553,
				ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002);
	}

	/**
	 * Adds a null includeComponentInspection flag.
	 */
	public void updateInspectionStepPre(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionStepName, String inspectionStepDescription, String stepNumber,
			Number executionOrder, Number leadTime, String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String checkListFlag, String faiOnlyStateFlag, String failureFlag,
			String optionalFlag, String applyRandomFlag, String allowOverrideFlag, String priority, String certificate,
			String ucfInspectionPlanInspStepVch1, String ucfInspectionPlanInspStepVch2,
			String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4,
			String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6,
			String ucfInspectionPlanInspStepVch7, String ucfInspectionPlanInspStepVch8,
			String ucfInspectionPlanInspStepVch9, String ucfInspectionPlanInspStepVch10,
			String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12,
			String ucfInspectionPlanInspStepVch13, String ucfInspectionPlanInspStepVch14,
			String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1,
			Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3,
			Number ucfInspectionPlanInspStepNumber4, Number ucfInspectionPlanInspStepNumber5,
			Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2,
			Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4,
			Date ucfInspectionPlanInspStepDate5, String ucfInspectionPlanInspStepFlag1,
			String ucfInspectionPlanInspStepFlag2, String ucfInspectionPlanInspStepFlag3,
			String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5,
			String ucfInspectionPlanInspStepVch2551, String ucfInspectionPlanInspStepVch2552,
			String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001,
			String ucfInspectionPlanInspStepVch40002) {
		updateInspectionStepPre(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
				inspectionStepDescription, stepNumber, executionOrder, leadTime, enforceInspItemSequenceFlag,
				subComponentPartFlag, applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag, failureFlag, optionalFlag,
				applyRandomFlag, allowOverrideFlag, priority, certificate, null, ucfInspectionPlanInspStepVch1,
				ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3, ucfInspectionPlanInspStepVch4,
				ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6, ucfInspectionPlanInspStepVch7,
				ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9, ucfInspectionPlanInspStepVch10,
				ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12, ucfInspectionPlanInspStepVch13,
				ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15, ucfInspectionPlanInspStepNumber1,
				ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3, ucfInspectionPlanInspStepNumber4,
				ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1, ucfInspectionPlanInspStepDate2,
				ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4, ucfInspectionPlanInspStepDate5,
				ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2, ucfInspectionPlanInspStepFlag3,
				ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5, ucfInspectionPlanInspStepVch2551,
				ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553, ucfInspectionPlanInspStepVch40001,
				ucfInspectionPlanInspStepVch40002);
	}

    /**
     * Turning randomization off for a step that still has randomization rules asks for
     * confirmation first; every other case updates directly. Only an exact 'N' counts as turning
     * off: empty or null go straight to the update.
     */
    public void updateInspectionStepPre(final String inspectionPlanId, final Number inspectionPlanRevision,
            final String inspectionStepId, final String inspectionStepName, final String inspectionStepDescription,
            final String stepNumber, final Number executionOrder, final Number leadTime,
            final String enforceInspItemSequenceFlag, final String subComponentPartFlag,
            final String applySeverityRuleFlag, final String checkListFlag, final String faiOnlyStateFlag,
            final String failureFlag, final String optionalFlag, final String applyRandomFlag,
            final String allowOverrideFlag, final String priority, final String certificate,
            final String includeComponentInspection, final String ucfInspectionPlanInspStepVch1,
            final String ucfInspectionPlanInspStepVch2, final String ucfInspectionPlanInspStepVch3,
            final String ucfInspectionPlanInspStepVch4, final String ucfInspectionPlanInspStepVch5,
            final String ucfInspectionPlanInspStepVch6, final String ucfInspectionPlanInspStepVch7,
            final String ucfInspectionPlanInspStepVch8, final String ucfInspectionPlanInspStepVch9,
            final String ucfInspectionPlanInspStepVch10, final String ucfInspectionPlanInspStepVch11,
            final String ucfInspectionPlanInspStepVch12, final String ucfInspectionPlanInspStepVch13,
            final String ucfInspectionPlanInspStepVch14, final String ucfInspectionPlanInspStepVch15,
            final Number ucfInspectionPlanInspStepNumber1, final Number ucfInspectionPlanInspStepNumber2,
            final Number ucfInspectionPlanInspStepNumber3, final Number ucfInspectionPlanInspStepNumber4,
            final Number ucfInspectionPlanInspStepNumber5, final Date ucfInspectionPlanInspStepDate1,
            final Date ucfInspectionPlanInspStepDate2, final Date ucfInspectionPlanInspStepDate3,
            final Date ucfInspectionPlanInspStepDate4, final Date ucfInspectionPlanInspStepDate5,
            final String ucfInspectionPlanInspStepFlag1, final String ucfInspectionPlanInspStepFlag2,
            final String ucfInspectionPlanInspStepFlag3, final String ucfInspectionPlanInspStepFlag4,
            final String ucfInspectionPlanInspStepFlag5, final String ucfInspectionPlanInspStepVch2551,
            final String ucfInspectionPlanInspStepVch2552, final String ucfInspectionPlanInspStepVch2553,
            final String ucfInspectionPlanInspStepVch40001, final String ucfInspectionPlanInspStepVch40002) {

        if (SoluminaUtils.stringEquals(applyRandomFlag, "N")) {
            boolean randomizationRulesExist;
            randomizationRulesExist = this.inspectionPlanDao.selectStepWithRandomizationRuleExists(inspectionPlanId,
                    inspectionPlanRevision, inspectionStepId);
            if (randomizationRulesExist) {
                // The step type picks the confirmation dialog: one for audit and CA investigation
                // steps, one for checklists, a default for the rest.
                final String stepType = this.inspectionStepDao.selectStepType(inspectionStepId);
                String udvId = "MFI_70C7F9EEAE0B1671E04400144FA7B7D2";
                if (SoluminaUtils.stringEquals(stepType, "Audit") || (SoluminaUtils.stringEquals(stepType, "CA Investigation"))) {
                    udvId = "MFI_75DEF386F0C52BBFE04400144FA7B7D2";
                } else if (SoluminaUtils.stringEquals(stepType, "Checklist")) {
                    udvId = "MFI_75DFAAEAC7FC3ED4E04400144FA7B7D2";
                }

                final StringBuffer parameters = new StringBuffer();
                // Unlike the side-note builder, name and step number are not wrapped and numbers
                // are not localized here; null numbers become empty through ObjectUtils.toString.
                // The revision must not be null.
                parameters.append("INSP_PLAN_ID=").append(StringUtils.defaultIfEmpty(inspectionPlanId, ""))
                        .append(",INSP_PLAN_REV=").append(StringUtils.defaultIfEmpty(inspectionPlanRevision.toString(), ""))
                        .append(",INSP_STEP_ID=").append(StringUtils.defaultIfEmpty(inspectionStepId, ""))
                        .append(",INSP_STEP_NAME=").append(StringUtils.defaultIfEmpty(inspectionStepName, ""))
                        .append(",INSP_STEP_DESC=").append(StringUtils.defaultIfEmpty(inspectionStepDescription, ""))
                        .append(",STEP_NO=").append(StringUtils.defaultIfEmpty(stepNumber, ""))
                        .append(",EXE_ORDER=").append(ObjectUtils.toString(executionOrder, ""))
                        .append(",LEAD_TIME=").append(ObjectUtils.toString(leadTime, ""))
                        .append(",ENFORCE_INSP_ITEM_SEQENCE_FLAG=").append(StringUtils.defaultIfEmpty(
                                enforceInspItemSequenceFlag, "N"))
                        .append(",SUB_COMPONENT_PART_FLAG=").append(StringUtils.defaultIfEmpty(subComponentPartFlag, "N"))
                        .append(",APPLY_SEVERITY_RULE_FLAG=").append(StringUtils.defaultIfEmpty(applySeverityRuleFlag, ""))
                        .append(",CHECKLIST_FLAG=").append(StringUtils.defaultIfEmpty(checkListFlag, "N"))
                        .append(",FAI_ONLY_STATE_FLAG=").append(StringUtils.defaultIfEmpty(faiOnlyStateFlag, "N"))
                        .append(",FAILURE_FLAG=").append(StringUtils.defaultIfEmpty(failureFlag, "N"))
                        .append(",OPTIONAL_FLAG=").append(StringUtils.defaultIfEmpty(optionalFlag, "N"))
                        .append(",APPLY_RANDOM_FLAG=").append(StringUtils.defaultIfEmpty(applyRandomFlag, "N"))
                        .append(",ALLOW_OVERRIDE_FLAG=").append(StringUtils.defaultIfEmpty(allowOverrideFlag, "N"))
                        .append(",PRIORITY=").append(ObjectUtils.toString(priority, ""))
                        .append(",CERT=").append(StringUtils.defaultIfEmpty(certificate, ""))
                        .append(",INCLUDE_COMP_INSP_FLAG=").append(StringUtils.defaultIfEmpty(
                                includeComponentInspection, "N"))
                        .append(",UCF_INSP_PLANIS_VCH1=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch1, ""))
                        .append(",UCF_INSP_PLANIS_VCH2=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch2, ""))
                        .append(",UCF_INSP_PLANIS_VCH3=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch3, ""))
                        .append(",UCF_INSP_PLANIS_VCH4=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch4, ""))
                        .append(",UCF_INSP_PLANIS_VCH5=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch5, ""))
                        .append(",UCF_INSP_PLANIS_VCH6=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch6, ""))
                        .append(",UCF_INSP_PLANIS_VCH7=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch7, ""))
                        .append(",UCF_INSP_PLANIS_VCH8=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch8, ""))
                        .append(",UCF_INSP_PLANIS_VCH9=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch9, ""))
                        .append(",UCF_INSP_PLANIS_VCH10=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch10, ""))
                        .append(",UCF_INSP_PLANIS_VCH11=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch11, ""))
                        .append(",UCF_INSP_PLANIS_VCH12=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch12, ""))
                        .append(",UCF_INSP_PLANIS_VCH13=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch13, ""))
                        .append(",UCF_INSP_PLANIS_VCH14=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch14, ""))
                        .append(",UCF_INSP_PLANIS_VCH15=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch15, ""))
                        .append(",UCF_INSP_PLANIS_NUM1=");
                // Custom numbers use Number.toString; null leaves the value empty.
                if (ucfInspectionPlanInspStepNumber1 != null) {
                    parameters.append(ucfInspectionPlanInspStepNumber1);
                }
                parameters.append(",UCF_INSP_PLANIS_NUM2=");
                if (ucfInspectionPlanInspStepNumber2 != null) {
                    parameters.append(ucfInspectionPlanInspStepNumber2);
                }
                parameters.append(",UCF_INSP_PLANIS_NUM3=");
                if (ucfInspectionPlanInspStepNumber3 != null) {
                    parameters.append(ucfInspectionPlanInspStepNumber3);
                }
                parameters.append(",UCF_INSP_PLANIS_NUM4=");
                if (ucfInspectionPlanInspStepNumber4 != null) {
                    parameters.append(ucfInspectionPlanInspStepNumber4);
                }
                parameters.append(",UCF_INSP_PLANIS_NUM5=");
                if (ucfInspectionPlanInspStepNumber5 != null) {
                    parameters.append(ucfInspectionPlanInspStepNumber5);
                }
                // Dates use a fixed month/day/year pattern with 24-hour time, independent of the
                // user's session mask.
                final SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

                parameters.append(",UCF_INSP_PLANIS_DATE1=");
                if (ucfInspectionPlanInspStepDate1 != null) {
                    final String tempUcfInspectionPlanInspStepDate1 = formatter.format(ucfInspectionPlanInspStepDate1);
                    parameters.append(tempUcfInspectionPlanInspStepDate1);
                }
                parameters.append(",UCF_INSP_PLANIS_DATE2=");
                if (ucfInspectionPlanInspStepDate2 != null) {
                    final String tempUcfInspectionPlanInspStepDate2 = formatter.format(ucfInspectionPlanInspStepDate2);
                    parameters.append(tempUcfInspectionPlanInspStepDate2);
                }
                parameters.append(",UCF_INSP_PLANIS_DATE3=");
                if (ucfInspectionPlanInspStepDate3 != null) {
                    final String tempUcfInspectionPlanInspStepDate3 = formatter.format(ucfInspectionPlanInspStepDate3);
                    parameters.append(tempUcfInspectionPlanInspStepDate3);
                }
                parameters.append(",UCF_INSP_PLANIS_DATE4=");
                if (ucfInspectionPlanInspStepDate4 != null) {
                    final String tempUcfInspectionPlanInspStepDate4 = formatter.format(ucfInspectionPlanInspStepDate4);
                    parameters.append(tempUcfInspectionPlanInspStepDate4);
                }
                parameters.append(",UCF_INSP_PLANIS_DATE5=");
                if (ucfInspectionPlanInspStepDate5 != null) {
                    final String tempUcfInspectionPlanInspStepDate5 = formatter.format(ucfInspectionPlanInspStepDate5);
                    parameters.append(tempUcfInspectionPlanInspStepDate5);
                }
                parameters.append(",UCF_INSP_PLANIS_FLAG1=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepFlag1, ""))
                        .append(",UCF_INSP_PLANIS_FLAG2=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepFlag2, ""))
                        .append(",UCF_INSP_PLANIS_FLAG3=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepFlag3, ""))
                        .append(",UCF_INSP_PLANIS_FLAG4=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepFlag4, ""))
                        .append(",UCF_INSP_PLANIS_FLAG5=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepFlag5, ""))
                        .append(",UCF_INSP_PLANIS_VCH255_1=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch2551, ""))
                        .append(",UCF_INSP_PLANIS_VCH255_2=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch2552, ""))
                        .append(",UCF_INSP_PLANIS_VCH255_3=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch2553, ""))
                        .append(",UCF_INSP_PLANIS_VCH4000_1=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch40001, ""))
                        .append(",UCF_INSP_PLANIS_VCH4000_2=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch40002, ""));

                // Ask the user to confirm removal of the step's randomization rules before updating
                this.event.showUdv(udvId, StringUtils.upperCase("Update"), LanguageUtils.getMessage(
                        "delete.randomization.rules"), null, parameters.toString());
            } else {
                // No rules would be lost, so the step is updated without asking.
                this.updateInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
                        inspectionStepDescription, stepNumber, executionOrder, leadTime, enforceInspItemSequenceFlag, subComponentPartFlag,
                        applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag, failureFlag, optionalFlag, applyRandomFlag,
                        allowOverrideFlag, priority, certificate, includeComponentInspection, ucfInspectionPlanInspStepVch1,
                        ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3, ucfInspectionPlanInspStepVch4,
                        ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6, ucfInspectionPlanInspStepVch7,
                        ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9, ucfInspectionPlanInspStepVch10,
                        ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12, ucfInspectionPlanInspStepVch13,
                        ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15, ucfInspectionPlanInspStepNumber1,
                        ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3, ucfInspectionPlanInspStepNumber4,
                        ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1, ucfInspectionPlanInspStepDate2,
                        ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4, ucfInspectionPlanInspStepDate5,
                        ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2, ucfInspectionPlanInspStepFlag3,
                        ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5, ucfInspectionPlanInspStepVch2551,
                        ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553, ucfInspectionPlanInspStepVch40001,
                        ucfInspectionPlanInspStepVch40002);

            }
        } else {
            // Randomization kept on, or a flag that is not exactly 'N': update directly.
            this.updateInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
                    inspectionStepDescription, stepNumber, executionOrder, leadTime, enforceInspItemSequenceFlag,
                    subComponentPartFlag, applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag, failureFlag, optionalFlag,
                    applyRandomFlag, allowOverrideFlag, priority, certificate, includeComponentInspection,
                    ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3,
                    ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6,
                    ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9,
                    ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12,
                    ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15,
                    ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3,
                    ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1,
                    ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4,
                    ucfInspectionPlanInspStepDate5, ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2,
                    ucfInspectionPlanInspStepFlag3, ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5,
                    ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553,
                    ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002);

        }

    }

    /**
     * The numeric priority must not be null; forwards with null custom fields.
     */
    public void updateInspectionPlanInspectionStep(final String inspectionPlanId, final Number inspectionPlanRevision,
            final String inspectionStepId, final String inspectionStepName, final String inspectionStepDescription,
            final String stepNumber, final Number executionOrder, final Number leadTime,
            final String enforceInspectionItemSequenceFlag, final String subComponentPartFlag,
            final String applySeverityRuleFlag, final String includeInAuditFlag, final String checkListFlag,
            final String faiOnlyStateFlag, final String includeInSkipLotFlag, final String failureFlag,
            final String optionalFlag, final String applyRandomFlag, final String allowOverrideFlag,
            final Number priority, final String certificate) {
        this.updateInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
                inspectionStepDescription, stepNumber, executionOrder, leadTime, enforceInspectionItemSequenceFlag,
                subComponentPartFlag, applySeverityRuleFlag, includeInAuditFlag, checkListFlag, faiOnlyStateFlag,
                includeInSkipLotFlag, failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag, priority.toString(),
                certificate, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null);
    }

	/**
	 * Adds a null includeComponentInspection and keeps the audit and skip-lot flags for the next
	 * overload, which drops them.
	 */
	public void updateInspectionPlanInspectionStep(String inspectionPlanId,
			Number revision, String inspectionStepId, String stepName,
			String stepDescription, String stepNumber,
			Number executionOrder, Number predefinedTimes,
			String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String includeInAuditFlag,
			String checkListFlag, String faiOnlyStateFlag,
			String includeInSkipLotFlag, String failureFlag,
			String optionalFlag, String applyRandomFlag,
			String allowOverrideFlag, String priority, String certificate,
			String ucfInspectionPlanInspStepVch1,
			String ucfInspectionPlanInspStepVch2,
			String ucfInspectionPlanInspStepVch3,
			String ucfInspectionPlanInspStepVch4,
			String ucfInspectionPlanInspStepVch5,
			String ucfInspectionPlanInspStepVch6,
			String ucfInspectionPlanInspStepVch7,
			String ucfInspectionPlanInspStepVch8,
			String ucfInspectionPlanInspStepVch9,
			String ucfInspectionPlanInspStepVch10,
			String ucfInspectionPlanInspStepVch11,
			String ucfInspectionPlanInspStepVch12,
			String ucfInspectionPlanInspStepVch13,
			String ucfInspectionPlanInspStepVch14,
			String ucfInspectionPlanInspStepVch15,
			Number ucfInspectionPlanInspStepNumber1,
			Number ucfInspectionPlanInspStepNumber2,
			Number ucfInspectionPlanInspStepNumber3,
			Number ucfInspectionPlanInspStepNumber4,
			Number ucfInspectionPlanInspStepNumber5,
			Date ucfInspectionPlanInspStepDate1,
			Date ucfInspectionPlanInspStepDate2,
			Date ucfInspectionPlanInspStepDate3,
			Date ucfInspectionPlanInspStepDate4,
			Date ucfInspectionPlanInspStepDate5,
			String ucfInspectionPlanInspStepFlag1,
			String ucfInspectionPlanInspStepFlag2,
			String ucfInspectionPlanInspStepFlag3,
			String ucfInspectionPlanInspStepFlag4,
			String ucfInspectionPlanInspStepFlag5,
			String ucfInspectionPlanInspStepVch2551,
			String ucfInspectionPlanInspStepVch2552,
			String ucfInspectionPlanInspStepVch2553,
			String ucfInspectionPlanInspStepVch40001,
			String ucfInspectionPlanInspStepVch40002) {
		updateInspectionPlanInspectionStep(inspectionPlanId, revision, inspectionStepId, stepName, stepDescription, 
				stepNumber, executionOrder, predefinedTimes, enforceInspItemSequenceFlag, subComponentPartFlag, 
				applySeverityRuleFlag, includeInAuditFlag, checkListFlag, faiOnlyStateFlag, includeInSkipLotFlag, 
				failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag, priority, certificate, null,
				ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3, 
				ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6, 
				ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9, 
				ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12, 
				ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15, 
				ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3, 
				ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1, 
				ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4, 
				ucfInspectionPlanInspStepDate5, ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2, 
				ucfInspectionPlanInspStepFlag3, ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5, 
				ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553, 
				ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002);
	}

	/**
	 * Drops includeInAuditFlag and includeInSkipLotFlag.
	 */
	public void updateInspectionPlanInspectionStep(String inspectionPlanId,
			Number revision, String inspectionStepId, String stepName,
			String stepDescription, String stepNumber,
			Number executionOrder, Number predefinedTimes,
			String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String includeInAuditFlag,
			String checkListFlag, String faiOnlyStateFlag,
			String includeInSkipLotFlag, String failureFlag,
			String optionalFlag, String applyRandomFlag,
			String allowOverrideFlag, String priority, String certificate, String includeComponentInspection,
			String ucfInspectionPlanInspStepVch1,
			String ucfInspectionPlanInspStepVch2,
			String ucfInspectionPlanInspStepVch3,
			String ucfInspectionPlanInspStepVch4,
			String ucfInspectionPlanInspStepVch5,
			String ucfInspectionPlanInspStepVch6,
			String ucfInspectionPlanInspStepVch7,
			String ucfInspectionPlanInspStepVch8,
			String ucfInspectionPlanInspStepVch9,
			String ucfInspectionPlanInspStepVch10,
			String ucfInspectionPlanInspStepVch11,
			String ucfInspectionPlanInspStepVch12,
			String ucfInspectionPlanInspStepVch13,
			String ucfInspectionPlanInspStepVch14,
			String ucfInspectionPlanInspStepVch15,
			Number ucfInspectionPlanInspStepNumber1,
			Number ucfInspectionPlanInspStepNumber2,
			Number ucfInspectionPlanInspStepNumber3,
			Number ucfInspectionPlanInspStepNumber4,
			Number ucfInspectionPlanInspStepNumber5,
			Date ucfInspectionPlanInspStepDate1,
			Date ucfInspectionPlanInspStepDate2,
			Date ucfInspectionPlanInspStepDate3,
			Date ucfInspectionPlanInspStepDate4,
			Date ucfInspectionPlanInspStepDate5,
			String ucfInspectionPlanInspStepFlag1,
			String ucfInspectionPlanInspStepFlag2,
			String ucfInspectionPlanInspStepFlag3,
			String ucfInspectionPlanInspStepFlag4,
			String ucfInspectionPlanInspStepFlag5,
			String ucfInspectionPlanInspStepVch2551,
			String ucfInspectionPlanInspStepVch2552,
			String ucfInspectionPlanInspStepVch2553,
			String ucfInspectionPlanInspStepVch40001,
			String ucfInspectionPlanInspStepVch40002) {
	updateInspectionPlanInspectionStep(inspectionPlanId, revision, inspectionStepId, stepName, stepDescription, 
			stepNumber, executionOrder, predefinedTimes, enforceInspItemSequenceFlag, subComponentPartFlag, 
			applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag,failureFlag, optionalFlag, applyRandomFlag,
			allowOverrideFlag,priority, certificate, includeComponentInspection, 
			ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3, 
			ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6, 
			ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9, 
			ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12, 
			ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15, 
			ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3, 
			ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1, 
			ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4, 
			ucfInspectionPlanInspStepDate5, ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2, 
			ucfInspectionPlanInspStepFlag3, ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5, 
			ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553, 
			ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002);
	}

	/**
	 * Adds a null includeComponentInspection.
	 */
	public void updateInspectionPlanInspectionStep(String inspectionPlanId,
			Number revision, String inspectionStepId, String stepName,
			String stepDescription, String stepNumber,
			Number executionOrder, Number predefinedTimes,
			String enforceInspectionItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String checkListFlag,
			String faiOnlyStateFlag, String failureFlag,
			String optionalFlag, String applyRandomFlag,
			String allowOverrideFlag, String priority, String certificate,
			String ucfInspectionPlanInspStepVch1,
			String ucfInspectionPlanInspStepVch2,
			String ucfInspectionPlanInspStepVch3,
			String ucfInspectionPlanInspStepVch4,
			String ucfInspectionPlanInspStepVch5,
			String ucfInspectionPlanInspStepVch6,
			String ucfInspectionPlanInspStepVch7,
			String ucfInspectionPlanInspStepVch8,
			String ucfInspectionPlanInspStepVch9,
			String ucfInspectionPlanInspStepVch10,
			String ucfInspectionPlanInspStepVch11,
			String ucfInspectionPlanInspStepVch12,
			String ucfInspectionPlanInspStepVch13,
			String ucfInspectionPlanInspStepVch14,
			String ucfInspectionPlanInspStepVch15,
			Number ucfInspectionPlanInspStepNumber1,
			Number ucfInspectionPlanInspStepNumber2,
			Number ucfInspectionPlanInspStepNumber3,
			Number ucfInspectionPlanInspStepNumber4,
			Number ucfInspectionPlanInspStepNumber5,
			Date ucfInspectionPlanInspStepDate1,
			Date ucfInspectionPlanInspStepDate2,
			Date ucfInspectionPlanInspStepDate3,
			Date ucfInspectionPlanInspStepDate4,
			Date ucfInspectionPlanInspStepDate5,
			String ucfInspectionPlanInspStepFlag1,
			String ucfInspectionPlanInspStepFlag2,
			String ucfInspectionPlanInspStepFlag3,
			String ucfInspectionPlanInspStepFlag4,
			String ucfInspectionPlanInspStepFlag5,
			String ucfInspectionPlanInspStepVch2551,
			String ucfInspectionPlanInspStepVch2552,
			String ucfInspectionPlanInspStepVch2553,
			String ucfInspectionPlanInspStepVch40001,
			String ucfInspectionPlanInspStepVch40002) {
	updateInspectionPlanInspectionStep(inspectionPlanId, revision, inspectionStepId, stepName, stepDescription, 
			stepNumber, executionOrder, predefinedTimes, enforceInspectionItemSequenceFlag, subComponentPartFlag, 
			applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag,failureFlag, optionalFlag, applyRandomFlag, 
			allowOverrideFlag,priority, certificate, null,
			ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3, 
			ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6, 
			ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9, 
			ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12, 
			ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15, 
			ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3, 
			ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1, 
			ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4, 
			ucfInspectionPlanInspStepDate5, ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2, 
			ucfInspectionPlanInspStepFlag3, ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5, 
			ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553, 
			ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002);
	}

	/**
	 * Updates one plan step row and, for checklist, audit and CA investigation steps, the step
	 * definition's name, description and certificate. Ends by refreshing the randomization view
	 * and the tool.
	 */
	public void updateInspectionPlanInspectionStep(String inspectionPlanId,
			Number revision, String inspectionStepId, String stepName,
			String stepDescription, String stepNumber,
			Number executionOrder, Number predefinedTimes,
			String enforceInspectionItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String checkListFlag,
			String faiOnlyStateFlag, String failureFlag,
			String optionalFlag, String applyRandomFlag,
			String allowOverrideFlag, String priority, String certificate,
			String includeComponentInspection,
			String ucfInspectionPlanInspStepVch1,
			String ucfInspectionPlanInspStepVch2,
			String ucfInspectionPlanInspStepVch3,
			String ucfInspectionPlanInspStepVch4,
			String ucfInspectionPlanInspStepVch5,
			String ucfInspectionPlanInspStepVch6,
			String ucfInspectionPlanInspStepVch7,
			String ucfInspectionPlanInspStepVch8,
			String ucfInspectionPlanInspStepVch9,
			String ucfInspectionPlanInspStepVch10,
			String ucfInspectionPlanInspStepVch11,
			String ucfInspectionPlanInspStepVch12,
			String ucfInspectionPlanInspStepVch13,
			String ucfInspectionPlanInspStepVch14,
			String ucfInspectionPlanInspStepVch15,
			Number ucfInspectionPlanInspStepNumber1,
			Number ucfInspectionPlanInspStepNumber2,
			Number ucfInspectionPlanInspStepNumber3,
			Number ucfInspectionPlanInspStepNumber4,
			Number ucfInspectionPlanInspStepNumber5,
			Date ucfInspectionPlanInspStepDate1,
			Date ucfInspectionPlanInspStepDate2,
			Date ucfInspectionPlanInspStepDate3,
			Date ucfInspectionPlanInspStepDate4,
			Date ucfInspectionPlanInspStepDate5,
			String ucfInspectionPlanInspStepFlag1,
			String ucfInspectionPlanInspStepFlag2,
			String ucfInspectionPlanInspStepFlag3,
			String ucfInspectionPlanInspStepFlag4,
			String ucfInspectionPlanInspStepFlag5,
			String ucfInspectionPlanInspStepVch2551,
			String ucfInspectionPlanInspStepVch2552,
			String ucfInspectionPlanInspStepVch2553,
			String ucfInspectionPlanInspStepVch40001,
			String ucfInspectionPlanInspStepVch40002) {

		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
		String userName = ContextUtil.getUsername();

		// All checks run before any write.
		validateInspectionStepParamsBeforeUpdate(inspectionPlanId,
				revision, inspectionStepId, stepName, stepNumber,
				executionOrder, predefinedTimes, priority);

		// Same label-to-code mapping as the insert: Reject to R, Escape to E, Neither to N,
		// anything else to N.
		String failureFlagToPass = "";

		if (SoluminaUtils.stringEquals(failureFlag, "Reject"))
			failureFlagToPass = "R";
		else if(SoluminaUtils.stringEquals(failureFlag, "Escape"))
			failureFlagToPass = "E";
		else if(SoluminaUtils.stringEquals(failureFlag, "Neither"))
			failureFlagToPass = "N";

		if (StringUtils.isEmpty(subComponentPartFlag))
			subComponentPartFlag = "N";

		if (StringUtils.isEmpty(failureFlagToPass))
			failureFlagToPass = "N";

		if (StringUtils.isEmpty(applyRandomFlag))
			applyRandomFlag = "N";

		// An empty includeComponentInspection is only defaulted to 'N'. When it is given and
		// randomization is 'N', the step's randomization rules are deleted before the row update.
		if (StringUtils.isEmpty(includeComponentInspection))
			includeComponentInspection = "N";
		else if(SoluminaUtils.stringEquals(applyRandomFlag, "N"))
			inspectionPlanDao.deleteInspectionStepRandomizationRules(inspectionPlanId, revision, inspectionStepId);

		// Unlike the insert, checkListFlag is written as given, without defaulting.
		inspectionPlanDao.updateInspectionPlanInspectionStep(
				stepNumber, executionOrder,
				enforceInspectionItemSequenceFlag, subComponentPartFlag, applySeverityRuleFlag, checkListFlag, 
				faiOnlyStateFlag, failureFlagToPass, optionalFlag, applyRandomFlag, allowOverrideFlag, userName, 
				priority, predefinedTimes, certificate, includeComponentInspection, ucfInspectionPlanInspStepVch1, 
				ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3, ucfInspectionPlanInspStepVch4, 
				ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6, ucfInspectionPlanInspStepVch7, 
				ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9, ucfInspectionPlanInspStepVch10, 
				ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12, ucfInspectionPlanInspStepVch13, 
				ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15, ucfInspectionPlanInspStepNumber1, 
				ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3, ucfInspectionPlanInspStepNumber4, 
				ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1, ucfInspectionPlanInspStepDate2, 
				ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4, ucfInspectionPlanInspStepDate5, 
				ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2, ucfInspectionPlanInspStepFlag3, 
				ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5, ucfInspectionPlanInspStepVch2551, 
				ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553, ucfInspectionPlanInspStepVch40001, 
				ucfInspectionPlanInspStepVch40002, inspectionPlanId,revision, inspectionStepId);

		// The step type is read from the step definition because the checklist flag alone does not
		// identify audit and CA steps.
		String inspectionStepType = inspectionStepDao.selectStepType(inspectionStepId);

		// The step record itself is updated only for checklist, audit and CA investigation steps
		if(SoluminaUtils.stringEquals(checkListFlag, "Y") || SoluminaUtils.stringEquals(inspectionStepType, "Audit") ||
				SoluminaUtils.stringEquals(inspectionStepType, "CA Investigation")){
			try{
				// A duplicate key on the step definition raises an error.
				inspectionStepDao.updateInspectionStep(inspectionStepId, stepName, stepDescription, certificate, inspectionStepType, userName, "N");
			}catch(DataIntegrityViolationException exception){
				logger.debug(exception.getMessage(),exception);
				message.raiseError("MFI_20380");
			}
		}

		// The randomization alias is refreshed before the tool so it reflects any deleted rules.
		event.refresh_alias("InspStepsAndRandomization");
		event.refreshTool();
	}

	/**
	 * Update-time checks. Unlike the insert checks, step-number uniqueness and the authorization
	 * execution-order clash are only tested when the value actually changes.
	 */
	void validateInspectionStepParamsBeforeUpdate(String inspectionPlanId, Number inspectionPlanRevision,
		String inspectionStepId, String inspectionStepName, String stepNumber, Number executionOrder, Number leadTime,
		String priority) {

		if ( executionOrder != null ) {
			validator.checkIsValueLessThanZero("MFI_C5260967B928452A8B511A824A949664", executionOrder);
		}

		if ( (leadTime != null) && (leadTime.intValue() <= 0) ) {
			message.raiseError("MFI_2D76C046C24543BD859E4705BD8950D7");

		}

		boolean executionOrderExists = false;

		if ( SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP") ) {
			executionOrderExists = inspectionPlanDao.selectExecutionOrderExists(inspectionPlanId, inspectionPlanRevision,
				"AUTHORIZATION_TO_SHIP", executionOrder);
			if ( executionOrderExists ) {
				message.raiseError("MFI_C99F665B9112433CABF652FAF24E6DE7", inspectionStepName);
			}
		}

		if ( SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK") ) {
			executionOrderExists = inspectionPlanDao.selectExecutionOrderExists(inspectionPlanId, inspectionPlanRevision,
				"AUTHORIZATION_TO_STOCK", executionOrder);
			if ( executionOrderExists ) {
				message.raiseError("MFI_C99F665B9112433CABF652FAF24E6DE7", inspectionStepName);
			}
		}

		Map oldInsStepInfo = null;
		String oldInsStepNo = null;
		// Starts at 0 so that when no row is found the old order compares as 0 and the null old
		// step number skips the uniqueness check.
		Number oldExecutionOrder = 0;

		try {
			oldInsStepInfo = inspectionPlanDao.selectInspectionStepNo(inspectionPlanId, inspectionPlanRevision,
				inspectionStepId);
			oldInsStepNo = (String) oldInsStepInfo.get("STEP_NO");
			oldExecutionOrder = (Number) oldInsStepInfo.get("EXE_ORDER");
		}
		catch ( EmptyResultDataAccessException exception ) {
			logger.debug(exception.getMessage(), exception);
		}
		// Example: changing step 'A1' to 'B2' checks that 'B2' is free; changing it to 'a1' counts
		// as unchanged because the comparison ignores case.
		if ( ((stepNumber != null) && (oldInsStepNo != null)) ) {
			if ( !(StringUtils.equalsIgnoreCase(stepNumber, oldInsStepNo)) ) {
				boolean stepExist = inspectionPlanDao.inspectionPlanStepNoExists(inspectionPlanId, inspectionPlanRevision,
					stepNumber);
				if ( stepExist ) {
					message.raiseError("MFI_7BEF590D7365463699AAAD99574EA15D");
				}
			}
		}
		// True when one of old and new is null and the other is not, or both exist and differ as
		// doubles. Example: old 10, new 10 gives false, so a step already sharing the ship order
		// can be saved again; old 5, new 10 with the ship step at 10 gives true and an error.
		boolean isOldAndNewExecutionOrderDifferent = ((oldExecutionOrder == null) && (executionOrder != null))
			|| ((executionOrder == null) && (oldExecutionOrder != null))
			|| ((oldExecutionOrder != null) && (executionOrder != null)
				&& (oldExecutionOrder.doubleValue() != executionOrder.doubleValue()));

		// Authorize to Ship
		try {
			Number atsExecutionOrder = inspectionPlanDao.selectInspectionStepExecutionOrder(inspectionPlanId,
				inspectionPlanRevision, "AUTHORIZATION_TO_SHIP");
			if ( (atsExecutionOrder != null) && (executionOrder != null)
				&& (atsExecutionOrder.doubleValue() == executionOrder.doubleValue()) && isOldAndNewExecutionOrderDifferent ) {
				String atsStepName = inspectionPlanDao.selectInspectionStepName("AUTHORIZATION_TO_SHIP");
				message.raiseError("MFI_95B17707BC97463D82E02616474481B2", executionOrder.toString(), atsStepName);
			}
		}
		catch ( EmptyResultDataAccessException exception ) {
			logger.debug(exception.getMessage(), exception);
		}
		// Authorize to Stock
		try {
			Number atsExecutionOrder = inspectionPlanDao.selectInspectionStepExecutionOrder(inspectionPlanId,
				inspectionPlanRevision, "AUTHORIZATION_TO_STOCK");
			if ( (atsExecutionOrder != null) && (executionOrder != null)
				&& (atsExecutionOrder.doubleValue() == executionOrder.doubleValue()) && isOldAndNewExecutionOrderDifferent ) {
				String atsStepName = inspectionPlanDao.selectInspectionStepName("AUTHORIZATION_TO_STOCK");
				message.raiseError("MFI_95B17707BC97463D82E02616474481B2", executionOrder.toString(), atsStepName);
			}
		}
		catch ( EmptyResultDataAccessException exception ) {
			logger.debug(exception.getMessage(), exception);
		}

		// use for checking special character
		String specialCharacterArray = "!@#$%^&*()+-=<>?\"'.,{}|\\][`?/";
		// Same priority character rule as on insert.
		String hasSpecialCharacter = alphaNumeric.hasSpecialCharacter(priority, specialCharacterArray);
		if ( SoluminaUtils.stringEquals(hasSpecialCharacter, "Y") ) {
			message.raiseError("MFI_87900");

		}

	}

	/**
	 * deleteInspectionPlanInspectionStep used to delete inspection plan inspection
	 * steps.
	 * 
	 * @param inspectionPlanId
	 *          is a String value,represents the inspectionPlanId of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionPlanRevision
	 *          is a Number value,represents the revisionNumber of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionStepId
	 *          is a String value,represents the step identifier.
	 * @param calledFrom
	 *          is a String value
	 */
	@Override
	public void deleteInspectionPlanInspectionStep(String inspectionPlanId, Number inspectionPlanRevision,
		String inspectionStepId, String calledFrom) {
		// Removes one step from a plan revision, with its randomization rules, its items and, once
		// no plan step uses it, its step definition.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		String inspectionStepName;
		// Read first so the error messages can name the step.
		inspectionStepName = inspectionPlanDao.selectInspectionStepName(inspectionStepId);

		// An AUTHORIZATION_TO_SHIP step cannot be removed from a plan assigned to parts as SOURCE
		// unless the whole plan is being deleted, signalled by calledFrom 'PLAN'.
		if ( SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP") ) {
			boolean sourceInspectionPlanExists = inspectionPlanDao.selectInspectionPlanToPartExists(inspectionPlanId,
				"Source".toUpperCase());
			if ( sourceInspectionPlanExists ) {
				if ( !SoluminaUtils.stringEquals(calledFrom, "PLAN") ) {
					message.raiseError("MFI_590C1E2D4E264052AD62A3E5E0FFA61A", inspectionStepName);
				}
			}
		}
		else if ( SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK") ) {
			// AUTHORIZATION_TO_STOCK is protected by both RECEIVING and MANUFACTURING assignments,
			// each with its own message.
			boolean destinationInspectionPlanExists = inspectionPlanDao.selectInspectionPlanToPartExists(inspectionPlanId,
				"RECEIVING".toUpperCase());
			boolean manufacturingInspectionPlanExists = inspectionPlanDao.selectInspectionPlanToPartExists(inspectionPlanId,
				"Manufacturing".toUpperCase());
			if ( destinationInspectionPlanExists ) {
				if ( !SoluminaUtils.stringEquals(calledFrom, "PLAN") ) {
					message.raiseError("MFI_DC8A459667724E41870C7FA4899130A8", inspectionStepName);
				}
			}

			if ( manufacturingInspectionPlanExists ) {
				if ( !SoluminaUtils.stringEquals(calledFrom, "PLAN") ) {
					message.raiseError("MFI_3B069705DA3045E1901BD69AC6CD31DF", inspectionStepName);
				}

			}
		}

		// Randomization rules go before the step row they belong to.
		boolean stepWithRandomExists = inspectionPlanDao.selectStepWithRandomizationRuleExists(inspectionPlanId,
			inspectionPlanRevision, inspectionStepId);

		if ( stepWithRandomExists ) {
			inspectionPlanDao.deleteInspectionStepRandomizationRules(inspectionPlanId, inspectionPlanRevision,
				inspectionStepId);
		}

		String stepType = inspectionStepDao.selectStepType(inspectionStepId);
		if ( StringUtils.isNotEmpty(stepType) ) {
			// Checklist steps: execute rules are deleted before the items they refer to.
			if ( SoluminaUtils.stringEquals(stepType, "Checklist") ) {

				boolean anyChecklistItemInserted = inspectionChecklistDao.selectAnyCheckListItemExists(inspectionPlanId,
					inspectionPlanRevision, inspectionStepId);

				if ( anyChecklistItemInserted ) {
					inspectionChecklistDao.deleteChecklistExecuteRule(inspectionPlanId, inspectionPlanRevision,
						inspectionStepId);
					inspectionChecklistDao.deleteChecklistItems(inspectionPlanId, inspectionPlanRevision, inspectionStepId);
				}
			}
			else if ( (SoluminaUtils.stringEquals(stepType, "Audit"))
				|| (SoluminaUtils.stringEquals(stepType, "CA Investigation")) ) {

				boolean verificationItemExists = inspectionChecklistDao.selectAnyCheckListItemExists(inspectionPlanId,
					inspectionPlanRevision, inspectionStepId);

				if ( verificationItemExists ) {
					// Audit and CA steps: subordinate items ('S') are deleted before master items
					// ('M'), then the attachment references of both lists are cleared.
					List masterVerificationItemsList = inspectionPlanDao.selectVerificationItems(inspectionPlanId,
						inspectionPlanRevision, inspectionStepId, "M");
					List subVerificationItemsList = inspectionPlanDao.selectVerificationItems(inspectionPlanId,
						inspectionPlanRevision, inspectionStepId, "S");

					for ( Iterator subVerificationItemsItr = subVerificationItemsList.iterator(); subVerificationItemsItr
						.hasNext(); ) {
						Map subVerificationItemsMap = (Map) subVerificationItemsItr.next();
						String verificationItemId = (String) subVerificationItemsMap.get("INSP_ITEM_ID");

						inspectionChecklistDao.deleteChecklistItem(inspectionPlanId, inspectionPlanRevision,
							inspectionStepId, verificationItemId);
					}
					for ( Iterator allVerificationItemsItr = masterVerificationItemsList.iterator(); allVerificationItemsItr
						.hasNext(); ) {
						Map allVerificationItemsMap = (Map) allVerificationItemsItr.next();
						String verificationItemId = (String) allVerificationItemsMap.get("INSP_ITEM_ID");

						inspectionChecklistDao.deleteChecklistItem(inspectionPlanId, inspectionPlanRevision,
							inspectionStepId, verificationItemId);
					}
					file.deleteAllMMHtrefObjetReference(subVerificationItemsList, null);
					file.deleteAllMMHtrefObjetReference(masterVerificationItemsList, null);
				}
			}
		}

		// The plan step row goes after all of its dependent rows.
		inspectionPlanDao.deleteInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId);

		if ( (SoluminaUtils.stringEquals(stepType, "Audit"))
			|| (SoluminaUtils.stringEquals(stepType, "CA Investigation"))
			|| (SoluminaUtils.stringEquals(stepType, "Checklist")) ) {

			// The step definition of checklist, audit and CA steps is deleted only when no plan
			// step row still references it.
			boolean stepExists = inspectionStepDao.selectInspPlanInspStepsExists(inspectionStepId);
			if ( !stepExists ) {
				inspectionStepDao.deleteInspectionStep(inspectionStepId);
			}
		}
	}

	/**
	 * insertInspPlanInspStepInclusionControl used to create the Inclusion control
	 * for Random Inspection Plans.
	 * 
	 * @param inspectionPlanId
	 *          is a String value,represents the inspectionPlanId of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionPlanRevision
	 *          is a Number value,represents the inspectionPlanRevision of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionStepId
	 *          is a String value,represents the stepId of the inspection step.
	 * 
	 * @param dppmFrom
	 *          is a Number value,represents the dppmFrom.
	 * 
	 * @param dppmTo
	 *          is a Number value,represents the dppmTo.
	 * 
	 * @param frequency
	 *          is a Number value,represents the frequency.
	 * 
	 * @param randomPercent
	 *          is a Number value,represents the randomPercent.
	 * 
	 * @param maximumDaysToNextInclusion
	 *          is a Number value,represents the maximum number of days to the
	 *          next inclusion.
	 */
	public void insertInspPlanInspStepInclusionControl(String inspectionPlanId, Number inspectionPlanRevision,
		String inspectionStepId, Number dppmFrom, Number dppmTo, Number frequency, Number randomPercent,
		Number maximumDaysToNextInclusion) {

		// Adds one inclusion-control range for a randomized step after validating the step's
		// random flag, frequency, percent, maximum days and the dppm range.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		String randomFlag = inspectionPlanDao.selectInspPlanInspStepRandomFlag(inspectionPlanId, inspectionPlanRevision,
			inspectionStepId);
		// Only steps whose random flag is exactly 'Y' take inclusion controls.
		if ( !SoluminaUtils.stringEquals(randomFlag, "Y") || (StringUtils.isEmpty(randomFlag)) ) {
			message.raiseError("MFI_6FB021C041913A94E04400144FA7B7D2");
		}

		// Frequency must be at least 1 when given; it is compared as an int, so 0.5 fails.
		if ( (frequency != null) && (frequency.intValue() <= 0) ) {
			message.raiseError("MFI_A20F75665B9E48D3938D9BE7E593425D");
		}

		// Random percent must lie between 0 and 100 inclusive.
		if ( (randomPercent != null) && ((randomPercent.doubleValue() > 100) || (randomPercent.doubleValue() < 0.00)) ) {
			message.raiseError("MFI_4E54DBE134C435B3E0440003BA041A64");
		}

		// The upper bound for days to next inclusion comes from FOUNDATION configuration
		// RANDOM_MAX_INCLUSION_DAYS; a value that is not an integer is rethrown as the application
		// exception.
		String maximumDay = globalConfigurationDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"),
			"RANDOM_MAX_INCLUSION_DAYS");
		Integer maximumDays = null;

		try {
			maximumDays = NumberUtils.createInteger(maximumDay);
		}
		catch ( NumberFormatException createIntegerException ) {
			throw new SoluminaException(createIntegerException.getMessage());
		}

		// Example: with a configured maximum of 30, 0.5 and 45 are rejected and the message shows
		// 30; 1 and 30 pass.
		if ( (maximumDaysToNextInclusion != null)
			&& ((maximumDaysToNextInclusion.doubleValue() < 1.0) || (maximumDaysToNextInclusion.doubleValue() > maximumDays
				.intValue())) ) {
			message.raiseError("MFI_4E6584729D0C0915E0440003BA041A64", maximumDay);
		}

		// Negative dppm bounds are rejected, each with its own message.
		if ( ((dppmFrom != null) && (dppmFrom.doubleValue() < 0.0)) ) {
			message.raiseError("MFI_4E6584729D0D0915E0440003BA041A64");
		}

		if ( ((dppmTo != null) && (dppmTo.doubleValue() < 0.0)) ) {
			message.raiseError("MFI_4E6584729D0E0915E0440003BA041A64");
		}
		// From must be below To when both are given; equal values are rejected.
		if ( (dppmFrom != null) && (dppmTo != null) && (dppmFrom.doubleValue() >= dppmTo.doubleValue()) ) {
			message.raiseError("MFI_7904C62EBE126228E04400144FA7B7D2");
		}
		else {

			// Three lookups probe the new From value, the new To value and the pair against the
			// step's existing ranges. A row found by any of them raises an error;
			// EmptyResultDataAccessException means nothing was found and is only logged; any other
			// failure is rethrown as the application exception with its message.
			try {
				inspectionPlanDao.selectInspPlanInspStepInclusionRange(inspectionPlanId, inspectionPlanRevision,
					inspectionStepId, dppmFrom);
				message.raiseError("MFI_49716715FE7D51F7E0440003BA041A64");
			}
			catch ( EmptyResultDataAccessException exception ) {
				logger.debug(exception.getMessage(), exception);
			}
			catch ( Exception exception ) {
				throw new SoluminaException(exception.getMessage());
			}
			try {
				inspectionPlanDao.selectInspPlanInspStepInclusionRange(inspectionPlanId, inspectionPlanRevision,
					inspectionStepId, dppmTo);
				message.raiseError("MFI_50A09539B6FB477E94644EE4121E7814");
			}
			catch ( EmptyResultDataAccessException exception ) {
				logger.debug(exception.getMessage(), exception);
			}
			catch ( Exception exception ) {
				throw new SoluminaException(exception.getMessage());
			}
			try {
				inspectionPlanDao.selectInspPlanInspStepInclusionRange(inspectionPlanId, inspectionPlanRevision,
					inspectionStepId, dppmFrom, dppmTo);
				message.raiseError("MFI_50A09539B6FB477E94644EE4121E7814");
			}

			catch ( EmptyResultDataAccessException exception ) {
				logger.debug(exception.getMessage(), exception);
			}
			catch ( Exception exception ) {
				throw new SoluminaException(exception.getMessage());
			}
		}

		if ( (randomPercent != null) && (randomPercent.doubleValue() > 100) ) {
			message.raiseError("MFI_4E54DBE134C435B3E0440003BA041A64");
		}
		String userName = ContextUtil.getUsername();
		// Written with the current user as creator.
		inspectionPlanDao.insertInspPlanInspStepInclusionControl(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
			dppmFrom, dppmTo, frequency, randomPercent, maximumDaysToNextInclusion, userName);
	}

	/**
	 * updateInspPlanInspStepInclusionControl used to update the Inclusion control
	 * for Random Inspection Plans.
	 * 
	 * @param inspectionPlanId
	 *          is a String value,represents the inspectionPlanId of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionPlanRevision
	 *          is a Number value,represents the inspectionPlanRevision of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionStepId
	 *          is a String value,represents the stepId of the inspection step.
	 * 
	 * @param dppmFrom
	 *          is a Number value,represents the dppmFrom.
	 * 
	 * @param dppmTo
	 *          is a Number value,represents the dppmTo.
	 * 
	 * @param frequency
	 *          is a Number value,represents the frequency.
	 * 
	 * @param randomPercent
	 *          is a Number value,represents the randomPercent.
	 * 
	 * @param maximumDaysToNextInclusion
	 *          is a Number value,represents the maximum number of days to the
	 *          next inclusion.
	 */
	public void updateInspPlanInspStepInclusionControl(String inspectionPlanId, Number inspectionPlanRevision,
		String inspectionStepId, Number dppmFrom, Number dppmTo, Number frequency, Number randomPercent,
		Number maximumDaysToNextInclusion) {

		// Updates an inclusion-control range. Frequency, dppm, percent and maximum-days checks
		// match the insert; the step's random flag and the existing ranges are not looked up here,
		// and From not below To raises a different message.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		if ( (frequency != null) && (frequency.intValue() <= 0) ) {
			message.raiseError("MFI_A20F75665B9E48D3938D9BE7E593425D");
		}

		if ( ((dppmFrom != null) && (dppmFrom.doubleValue() < 0.0)) ) {
			message.raiseError("MFI_4E6584729D0D0915E0440003BA041A64");
		}

		if ( ((dppmTo != null) && (dppmTo.doubleValue() < 0.0)) ) {
			message.raiseError("MFI_4E6584729D0E0915E0440003BA041A64");
		}
		if ( (dppmFrom != null) && (dppmTo != null) && (dppmFrom.doubleValue() >= dppmTo.doubleValue()) ) {
			message.raiseError("MFI_50A09539B6FB477E94644EE4121E7814");
		}

		if ( (randomPercent != null) && ((randomPercent.doubleValue() > 100) || (randomPercent.doubleValue() < 0.00)) ) {
			message.raiseError("MFI_4E54DBE134C435B3E0440003BA041A64");
		}

		// Same configured upper bound as the insert.
		String maximumDay = globalConfigurationDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"),
			"RANDOM_MAX_INCLUSION_DAYS");

		Integer maximumDays = null;

		try {
			maximumDays = NumberUtils.createInteger(maximumDay);
		}
		catch ( NumberFormatException createIntegerException ) {
			throw new SoluminaException(createIntegerException.getMessage());
		}

		if ( (maximumDaysToNextInclusion != null)
			&& ((maximumDaysToNextInclusion.doubleValue() < 1.0) || (maximumDaysToNextInclusion.doubleValue() > maximumDays
				.intValue())) ) {
			message.raiseError("MFI_4E6584729D0C0915E0440003BA041A64", maximumDay);
		}

		String userName = ContextUtil.getUsername();
		inspectionPlanDao.updateInspPlanInspStepInclusionControl(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
			dppmFrom, dppmTo, frequency, randomPercent, maximumDaysToNextInclusion, userName);
	}

	/**
	 * deleteInspPlanInspStepInclusionControl used to delete the Inclusion control
	 * for Random Inspection Plans.
	 * 
	 * @param inspectionPlanId
	 *          is a String value,represents the inspectionPlanId of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionPlanRevision
	 *          is a Number value,represents the inspectionPlanRevision of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionStepId
	 *          is a String value,represents the stepId of the inspection step.
	 * 
	 * @param dppmFrom
	 *          is a Number value,represents the dppmFrom.
	 * 
	 * @param dppmTo
	 *          is a Number value,represents the dppmTo.
	 */
	public void deleteInspPlanInspStepInclusionControl(String inspectionPlanId, Number inspectionPlanRevision,
		String inspectionStepId, Number dppmFrom, Number dppmTo) {
		// Deletes the range identified by its From and To values.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
		inspectionPlanDao.deleteInspPlanInspStepInclusionControl(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
			dppmFrom, dppmTo);
	}

	/**
	 * deleteInspectionPlanInspectionStepLdc used to delete a location of an
	 * inspection plan inspection step.
	 * 
	 * @param inspectionPlanId
	 *          is a String value,represents the inspectionPlanId identifier.
	 * 
	 * @param inspectionPlanRevision
	 *          is a Number value,represents the inspection plan revision.
	 * @param inspectionStepId
	 *          is a String value,represents the step identifier.
	 * 
	 * @param locationId
	 *          is a String value,represents the location identifier.
	 * 
	 * @param departmentId
	 *          is a String value,represents the department identifier.
	 * 
	 * @param centerId
	 *          is a String value,represents the work center identifier.
	 */
	@Override
	public void deleteInspectionPlanInspectionStepLdc(String inspectionPlanId, Number inspectionPlanRevision,
		String inspectionStepId, String locationId, String departmentId, String centerId) {
		// Rows are keyed by location; department and center are not part of the delete.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
		inspectionPlanDao.deleteInspectionPlanInspectionStepLdc(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
			locationId);
	}

	/**
	 * updateInspectionPlanStep is used to update inspection plan step.
	 * 
	 * @param inspectionPlanId
	 *          is a String value,represents the inspectionPlanId identifier.
	 * 
	 * @param inspectionPlanRevision
	 *          is a Number value,represents the inspection plan revision.
	 * @param inspectionStepId
	 *          is a String value,represents the step identifier.
	 * 
	 * @param stepNumber
	 *          is a String value,represents the step number.
	 * 
	 * @param executionOrder
	 *          is a Number value,represents the execution order.
	 */
	@Override
	public void updateInspectionPlanStep(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
		String stepNumber, Number executionOrder) {

		// Updates only step number and execution order. The number is checked for uniqueness only
		// when changed; ordinary steps may not take the ship step's order, and the ship step may
		// not take an order already used for it.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
		if ( executionOrder != null ) {
			validator.checkIsValueLessThanZero("MFI_C5260967B928452A8B511A824A949664", executionOrder);
		}
		Map oldStepInfo = null;
		String oldStepNo = null;
		Number oldExecutionOrder = 0;

		try {
			oldStepInfo = inspectionPlanDao.selectInspectionStepNo(inspectionPlanId, inspectionPlanRevision,
				inspectionStepId);
			oldStepNo = (String) oldStepInfo.get("STEP_NO");
			oldExecutionOrder = (Number) oldStepInfo.get("EXE_ORDER");
		}
		catch ( EmptyResultDataAccessException exception ) {
			logger.debug(exception.getMessage(), exception);
		}
		if ( ((stepNumber != null) && (oldStepNo != null)) ) {
			if ( !(StringUtils.equalsIgnoreCase(stepNumber, oldStepNo)) ) {
				boolean stepExist = inspectionPlanDao.inspectionPlanStepNoExists(inspectionPlanId, inspectionPlanRevision,
					stepNumber);
				if ( stepExist ) {
					message.raiseError("MFI_7BEF590D7365463699AAAD99574EA15D");
				}
			}
		}

		// A missing ship step or step name ends in EmptyResultDataAccessException, which is only
		// logged.
		try {
			if ( !(SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")) ) {
				Number atsExecutionOrder = inspectionPlanDao.selectInspectionStepExecutionOrder(inspectionPlanId,
					inspectionPlanRevision, "AUTHORIZATION_TO_SHIP");
				if ( (atsExecutionOrder != null) && (executionOrder != null)
					&& (atsExecutionOrder.doubleValue() == executionOrder.doubleValue()) ) {
					String atsStepName = inspectionPlanDao.selectInspectionStepName("AUTHORIZATION_TO_SHIP");
					message.raiseError("MFI_95B17707BC97463D82E02616474481B2", executionOrder.toString(), atsStepName);
				}
			}
			else {
				boolean executionOrderExists = inspectionPlanDao.selectExecutionOrderExists(inspectionPlanId,
					inspectionPlanRevision, "AUTHORIZATION_TO_SHIP", executionOrder);
				if ( executionOrderExists ) {
					String inspectionStepName = inspectionPlanDao.selectInspectionStepName(inspectionStepId);
					message.raiseError("MFI_C99F665B9112433CABF652FAF24E6DE7", inspectionStepName);
				}
			}

		}
		catch ( EmptyResultDataAccessException exception ) {
			logger.debug(exception.getMessage(), exception);
		}

		inspectionPlanDao.updateInspectionPlanStep(stepNumber, executionOrder, ContextUtil.getUsername(),
			inspectionPlanId, inspectionPlanRevision, inspectionStepId);

	}

	/**
	 * Returns a map with key SIDE_NOTE holding the step's side-note text; a step without a detail
	 * row, or a missing row, gives an empty string.
	 */
	public Map getInspectionPlanStepSideNoteInformation(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String editMode) {
		Map planStepDetails = new HashMap();
		try {
			Map inspPlanStepTextRec = inspectionPlanDao.selectInspectionStepDetails(inspectionPlanId, inspectionPlanRevision, inspectionStepId);
			StringBuffer titleText = new StringBuffer();
			if (!inspPlanStepTextRec.isEmpty()) {
				Number exeOrder = (Number) inspPlanStepTextRec.get("EXE_ORDER");
				// The execution order is shown in the locale's number format.
				String executionOrder = exeOrder != null ? SoluminaUtils.parseNumberGeneralToLocaleSpecific(exeOrder.toString()) : null;
				String stepNo = (String) inspPlanStepTextRec.get("STEP_NO");
				String enforceInspItemSeqFlag = (String) inspPlanStepTextRec.get("ENFORCE_INSP_ITEM_SEQENCE_FLAG");
				String applySeverityRuleFlag = (String) inspPlanStepTextRec.get("APPLY_SEVERITY_RULE_FLAG");
				String checklistFlag = (String) inspPlanStepTextRec.get("CHECKLIST_FLAG");
				String faiOnlyStateFlag = (String) inspPlanStepTextRec.get("FAI_ONLY_STATE_FLAG");
				String failureFlag = (String) inspPlanStepTextRec.get("FAILURE_FLAG");
				String optionalFlag = (String) inspPlanStepTextRec.get("OPTIONAL_FLAG");
				String applyRandomFlag = (String) inspPlanStepTextRec.get("APPLY_RANDOM_FLAG");
				String allowOverrideFlag = (String) inspPlanStepTextRec.get("ALLOW_OVERRIDE_FLAG");
				String userName = (String) inspPlanStepTextRec.get("UPDT_USERID");
				Date timeStamp = (Date) inspPlanStepTextRec.get("TIME_STAMP");
				String priority = (String) inspPlanStepTextRec.get("PRIORITY");
				Number leadTime = null;
				// Lead time is shown as a whole number; any fraction is dropped.
				if (inspPlanStepTextRec.get("LEAD_TIME") != null)
					leadTime = ((Number) inspPlanStepTextRec.get("LEAD_TIME")).intValue();
				String certificate = (String) inspPlanStepTextRec.get("CERT");
				String includeComponentInspectionFlag = (String) inspPlanStepTextRec.get("INCLUDE_COMP_INSP_FLAG");
				Map planInfoMap = inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId, inspectionPlanRevision);
				String documentType = (String) planInfoMap.get("DOC_TYPE");
				// Step information first, then, for ordinary inspection-plan steps, the
				// location/department/center block.
				appendInspStepInfoInAssembleText(inspectionPlanId, inspectionPlanRevision, inspectionStepId, editMode, titleText, stepNo, executionOrder, enforceInspItemSeqFlag,
						applySeverityRuleFlag, checklistFlag, faiOnlyStateFlag, failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag, userName, timeStamp, priority, leadTime,
						certificate, includeComponentInspectionFlag, documentType);
				appendStepLocationDeptCenterUdvInAssembleText(inspectionPlanId, inspectionPlanRevision, inspectionStepId, editMode, titleText, checklistFlag, documentType);

			}
			planStepDetails.put("SIDE_NOTE", titleText.toString());

		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			Map nullMap = new HashMap();
			nullMap.put("SIDE_NOTE", "");
			planStepDetails = nullMap;
		}
		return planStepDetails;
	}

	/**
	 * Appends label, change message, an edit UDV in EDIT_PL mode, the step details and the updater
	 * lines. editMode must not be null because it is upper-cased.
	 */
	protected void appendInspStepInfoInAssembleText(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String editMode, StringBuffer titleText, String stepNo,
			String executionOrder, String enforceInspItemSeqFlag, String applySeverityRuleFlag, String checklistFlag, String faiOnlyStateFlag, String failureFlag, String optionalFlag,
			String applyRandomFlag, String allowOverrideFlag, String userName, Date timeStamp, String priority, Number leadTime, String certificate, String includeComponentInspectionFlag,
			String documentType) {
		titleText.append(getStepLabel(inspectionStepId, checklistFlag, documentType));
		titleText.append(getChangeMsgTagText(userName, timeStamp));
		String inspectionStepName = inspectionPlanDao.selectInspectionStepName(inspectionStepId);
		// The step name is not wrapped in these UDV parameters.
		String parameters = "INSP_PLAN_ID=" + inspectionPlanId + ",INSP_PLAN_REV=" + inspectionPlanRevision + ",INSP_STEP_ID=" + inspectionStepId + ",INSP_STEP_NAME=" + inspectionStepName;
		if (SoluminaUtils.stringEquals(editMode.toUpperCase(), "EditModes.EDIT_PL".toUpperCase())) {
			titleText.append("<IMG \"MFI_703A4C239D131204E04400144FA7B7D2(" + parameters + ").@UDV\">");
		}
		// The same tag is placed between every label and its value in the detail lines.
		String c25 = "<C=25>";
		titleText.append(getFormattedStepDetails(inspectionStepId, inspectionStepName, executionOrder, enforceInspItemSeqFlag, applySeverityRuleFlag, checklistFlag, faiOnlyStateFlag, failureFlag,
				optionalFlag, applyRandomFlag, allowOverrideFlag, priority, leadTime, certificate, includeComponentInspectionFlag, documentType, c25, stepNo));
		titleText.append(getUpdateUserIdTagInfo(userName, timeStamp, c25));
	}

	protected void appendStepLocationDeptCenterUdvInAssembleText(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String editMode, StringBuffer titleText,
			String checklistFlag, String documentType) {
		// Only non-checklist steps of inspection plans show the location block.
		if (!SoluminaUtils.stringEquals(checklistFlag, "Y") && StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
			titleText.append("\n\n").append("<S=@OPERIDTEXT>Location/Department/Center").append("</S>").append("\n");
			titleText.append(getStepLocationDeptCenterUdvInfo(inspectionPlanId, inspectionPlanRevision, inspectionStepId, editMode));
		}
	}

	protected String getChangeMsgTagText(String userName, Date timeStamp) {
		StringBuffer changeMsgAssembleText = new StringBuffer();
		// Localized change text with the update time shifted to the client's time zone and the
		// updater's name.
		changeMsgAssembleText.append("<S=@CHANGEMSG> ").append(message.buildUnformattedMessage("", "MFI_E6EC8F079A2E49A283D84756C9514DD4", dateUtils.getAssembleTimezoneDate(timeStamp), userName,
				false));
		changeMsgAssembleText.append(" </S>\n").append("<SHAPE=divider(color=$997050,height=2,width=1000)>\n");
		return changeMsgAssembleText.toString();
	}

	protected String getUpdateUserIdTagInfo(String userName, Date timeStamp, String c25) {
		StringBuffer updateUserIdAssembleText = new StringBuffer();
		// The timestamp is shifted to the client zone, then formatted with the session's
		// @DATE_MASK.
		String formatType1 = parameters.getClientSessionParameter("@DATE_MASK");
		SimpleDateFormat formatter1 = new SimpleDateFormat(formatType1);
		updateUserIdAssembleText.append("Update User ID:" + c25 + StringUtils.defaultIfEmpty(userName, "") + "\n").append(
				"Update Time Stamp:" + c25 + formatter1.format(dateUtils.tzShiftToClient(timeStamp)) + "\n");
		return updateUserIdAssembleText.toString();
	}

	protected String getStepLocationDeptCenterUdvInfo(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String editMode) {
		StringBuffer stepLocationDeptCenterUdvInfoText = new StringBuffer();
		String planStatus = inspectionPlanDao.selectInspectionPlanStatus(inspectionPlanId, inspectionPlanRevision);
		// The location UDV is editable only in EDIT_PL mode on a plan in INSPPLAN_AUTHORING
		// status; otherwise it gets @READONLY=1.
		if (SoluminaUtils.stringEquals(editMode.toUpperCase(), "EditModes.EDIT_PL".toUpperCase()) && SoluminaUtils.stringEquals(planStatus, "INSPPLAN_AUTHORING")) {
			stepLocationDeptCenterUdvInfoText.append("<IMG \"MFI_1D08ACE5414C454B9BA41F046D26462D( INSP_PLAN_ID=" + inspectionPlanId).append(",INSP_PLAN_REV=" + inspectionPlanRevision).append(
					",INSP_STEP_ID=" + inspectionStepId).append(").@UDV\">");
		} else {
			stepLocationDeptCenterUdvInfoText.append("<IMG \"MFI_1D08ACE5414C454B9BA41F046D26462D( INSP_PLAN_ID=" + inspectionPlanId).append(",INSP_PLAN_REV=" + inspectionPlanRevision).append(
					",INSP_STEP_ID=" + inspectionStepId).append(",@READONLY=1).@UDV\">");
		}
		return stepLocationDeptCenterUdvInfoText.toString();
	}

	protected String getFormattedStepDetails(String inspectionStepId, String inspectionStepName, String executionOrder, String enforceInspItemSeqFlag, String applySeverityRuleFlag,
			String checklistFlag, String faiOnlyStateFlag, String failureFlag, String optionalFlag, String applyRandomFlag, String allowOverrideFlag, String priority, Number leadTime,
			String certificate, String includeComponentInspectionFlag, String documentType, String c25, String stepNo) {
		StringBuffer stepDetailsAssembleText = new StringBuffer();
		// The description comes from the step definition, not from the plan step row.
		Map stepDetailsMap = inspectionPlanDao.selectStepDetails(inspectionStepId);

		String inspectionStepDescription = (String) stepDetailsMap.get("INSP_STEP_DESC");

		stepDetailsAssembleText.append("\n").append("Step No:" + c25 + StringUtils.defaultIfEmpty(stepNo, "") + "\n").append("Step Name:" + c25 + StringUtils.defaultIfEmpty(inspectionStepName, "")
				+ "\n");
		stepDetailsAssembleText.append("Description:" + c25
				+ (StringUtils.isNotEmpty(inspectionStepDescription) ? StringUtils.defaultIfEmpty(inspectionStepDescription, "") : "") + "\n");

		stepDetailsAssembleText.append("Exe Order:" + c25 + StringUtils.defaultIfEmpty(executionOrder, "") + "\n");
		// Checklist steps show certificate and optional flag, and randomization only in inspection
		// plans; authorization steps show only the certificate; all others get the plan-step
		// block.
		if (SoluminaUtils.stringEquals(checklistFlag, "Y")) {
			// Add certificate here for Checklist Flag
			stepDetailsAssembleText.append("Certificate:").append(c25).append(ObjectUtils.toString(certificate, "")).append("\n").append("Optional?:").append(c25).append(
					ObjectUtils.toString(optionalFlag, "")).append("\n");
			if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
				// Add allow Randomization flag for checklist steps
				stepDetailsAssembleText.append("Allow Randomization?:" + c25 + ObjectUtils.toString(applyRandomFlag, "") + "\n");
			}
		} else if (SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")
				|| SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
			stepDetailsAssembleText.append("Certificate:" + c25 + ObjectUtils.toString(certificate, "") + "\n");
		} else {
			stepDetailsAssembleText.append(getPlanStepData(enforceInspItemSeqFlag, applySeverityRuleFlag, faiOnlyStateFlag, failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag,
					priority, leadTime, certificate, includeComponentInspectionFlag, documentType, c25));
		}

		return stepDetailsAssembleText.toString();
	}

	/**
	 * Priority, lead time and certificate are shown for every step that reaches here; the
	 * inspection flags only for inspection plans, so CA investigation plans show just the common
	 * lines plus optional and sequence flags.
	 */
	protected String getPlanStepData(String enforceInspItemSeqFlag, String applySeverityRuleFlag, String faiOnlyStateFlag, String failureFlag, String optionalFlag, String applyRandomFlag,
			String allowOverrideFlag, String priority, Number leadTime, String certificate, String includeComponentInspectionFlag, String documentType, String c25) {
		StringBuffer planStepData = new StringBuffer();
		planStepData.append("Priority:").append(c25).append(ObjectUtils.toString(priority, "")).append("\n").append("Lead Time(Days):").append(c25).append(ObjectUtils.toString(leadTime, ""))
				.append("\n").append("Certificate:").append(c25).append(ObjectUtils.toString(certificate, "")).append("\n");
		// Audit plans also show the allow override flag
		if (StringUtils.equalsIgnoreCase(documentType, "Audit Plan")) {
			planStepData.append("Allow Override?:" + c25 + ObjectUtils.toString(allowOverrideFlag, "") + "\n");
		}

		planStepData.append("Optional?:").append(c25).append(ObjectUtils.toString(optionalFlag, "")).append("\n").append("Enforce Insp Item Seq?:").append(c25).append(
				ObjectUtils.toString(enforceInspItemSeqFlag, "")).append("\n");

		if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
			planStepData.append(getInspectionStepFlagInformation(applySeverityRuleFlag, faiOnlyStateFlag, failureFlag, applyRandomFlag, includeComponentInspectionFlag, c25));
		}
		return planStepData.toString();
	}

	protected String getInspectionStepFlagInformation(String applySeverityRuleFlag, String faiOnlyStateFlag, String failureFlag, String applyRandomFlag, String includeComponentInspectionFlag,
			String c25) {
		// The failure flag is shown as its stored code, R, E or N, as written by the insert and
		// update methods.
		return "Failure Counted As:" + c25 + StringUtils.defaultIfEmpty(failureFlag, "") + "\n" + "PPV Only?:" + c25 + ObjectUtils.toString(faiOnlyStateFlag, "") + "\n" + "Apply Severity Rule?:"
				+ c25 + ObjectUtils.toString(applySeverityRuleFlag, "") + "\n" + "Allow Randomization?:" + c25 + ObjectUtils.toString(applyRandomFlag, "") + "\n"
				+ "Include Component Inspection?:" + c25 + ObjectUtils.toString(includeComponentInspectionFlag, "") + "\n";
	}

	/**
	 * Checklist wins over authorization, and authorization over document type, when choosing the
	 * label image.
	 */
	protected String getStepLabel(String inspectionStepId, String checklistFlag, String documentType) {
		StringBuffer stepLabelAssembleText = new StringBuffer();
		if (SoluminaUtils.stringEquals(checklistFlag, "Y")) {
			stepLabelAssembleText.append("<IMG \"LabelInspChecklistStepInfo,@Transparent=False\">");
		} else if (SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")) {
			stepLabelAssembleText.append("<IMG \"LabelAuthorizationToShipStepInformation,@Transparent=False\">");
		} else if (SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
			stepLabelAssembleText.append("<IMG \"LabelAuthorizationToStockStepInformation,@Transparent=False\">");
		} else if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
			stepLabelAssembleText.append("<IMG \"LabelInspectionStepInfoTitle,@Transparent=False\">");
		} else {
			stepLabelAssembleText.append("<IMG \"LabelVerificationStepInfo,@Transparent=False\">");
		}
		return stepLabelAssembleText.toString();
	}

	/**
	 * 
	 * Complete Inspection Plan
	 * 
	 */
	@Override
	public void completeInspectionPlan(String taskId, String status) {
		// The task id leads to the plan revision; every part assigned to the plan must be complete
		// before the workflow update runs.
		Map inspectionPlanDetail = inspectionPlanDao.selectInspectionPlanDetail(taskId);
		String inspectionPlanId = (String) inspectionPlanDetail.get("INSP_PLAN_ID");
		Number inspectionPlanRev = (Number) inspectionPlanDetail.get("INSP_PLAN_REV");
		String planType = (String) inspectionPlanDetail.get("PLAN_TYPE");
		validatePartStatus(inspectionPlanId);
		updateInspectionPlanWorkFlow(inspectionPlanId, inspectionPlanRev, status, planType);

	}

	/**
	 * 
	 * Updates Inspection Plan work flow
	 * 
	 */
	public void updateInspectionPlanWorkFlowPre(String inspectionPlanId, Number inspectionPlanRevision, String toTaskType, String toQueueType, String toStatus, String notes, String calledFrom,
			String planType) {
		// Only status and plan type are used; task type, queue type, notes and caller are not
		// passed on.
		updateInspectionPlanWorkFlow(inspectionPlanId, inspectionPlanRevision, toStatus, planType);
	}

	/**
	 * This method validates the Inspection Plan, raises error if its Work Flow
	 * cannot be updated, and otherwise updates it.
	 * 
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision 
	 * @param status 
	 * @param planType 
	 */
	private void updateInspectionPlanWorkFlow(final String inspectionPlanId,
		final Number inspectionPlanRevision, String status,	final String planType) {
		
		// Runs the completion checks before any write: steps exist, no items, checklist questions
		// or randomization rules reported by the DAO checks, an authorization step when a
		// completed plan is assigned to SOURCE or RECEIVING parts, and every checklist step with
		// an END CHECKLIST item and a goto question for each question.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_APPROVE");
		boolean inspectionStepExists = inspectionPlanDao.selectStepExists(inspectionPlanId, inspectionPlanRevision);
		String planTypeTemp = null;
		Map inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId, inspectionPlanRevision);
		String documentType = (String) inspectionPlanInfo.get("DOC_TYPE");
		// A plan without steps raises an error worded for its document type.
		if(!inspectionStepExists){
			if(StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
				message.raiseError("MFI_788F200E61C5707CE04400144FA7B7D2");
			}
			if(StringUtils.equalsIgnoreCase(documentType, "Audit Plan") 
				||	StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan")) {
				message.raiseError("MFI_EB929BE554184642AC78715FAE4FBE7C");
			}
		}
		// Verification items are checked only for audit and CA investigation plans.
		if(!StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")){
			final boolean verificationItemExists = inspectionPlanDao.selectVerificationItemExists(inspectionPlanId,
				inspectionPlanRevision);
			if (verificationItemExists) {
				message.raiseError("MFI_788F200E61BF707CE04400144FA7B7D2");
			}
		}
		final boolean checklistQuestionExists = inspectionPlanDao.selectChecklistQuestionExists(
			inspectionPlanId, inspectionPlanRevision);
		if (checklistQuestionExists) {
			message.raiseError("MFI_78907D4D790E1703E04400144FA7B7D2");
		}

		final boolean randomizationRuleExists = inspectionPlanDao.selectRandomizationRuleExists(
				inspectionPlanId, inspectionPlanRevision);
			if (randomizationRuleExists) {
				message.raiseError("MFI_788F200E61AD707CE04400144FA7B7D2");
			}

		// ACCEPT is stored as COMPLETE, so the completion checks below apply to it too.
		if(SoluminaUtils.stringEquals(status, "ACCEPT")){
			status = "COMPLETE";
		}
		if(SoluminaUtils.stringEquals(status, "COMPLETE")) {
			if(StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
				// A complete inspection plan without an authorization step may not stay assigned
				// to SOURCE or RECEIVING parts.
				final boolean atsStepExists = inspectionPlanDao.selectAtsStepExists(
						inspectionPlanId, inspectionPlanRevision);
				if (!atsStepExists) {
					final boolean sourcePartExists = inspectionPlanDao.selectInspectionPlanToPartExists(
							inspectionPlanId, "Source".toUpperCase());
					final boolean receivingPartExists = inspectionPlanDao
							.selectInspectionPlanToPartExists(inspectionPlanId,
									"RECEIVING".toUpperCase());
					if (sourcePartExists || receivingPartExists) {
						message.raiseError("MFI_93198204C2B44E65B6F94EC05593970E");
					}
				}
			}
		}
		
		final List inspectionPlanChecklistStepsList = inspectionPlanDao
		.selectInspectionPlanChecklistSteps(inspectionPlanId, inspectionPlanRevision);
		// Each checklist step must contain an END CHECKLIST item; the error names its step number.
		for (Iterator inspectionPlanChecklistStepsIterator = inspectionPlanChecklistStepsList.listIterator(); 
				inspectionPlanChecklistStepsIterator.hasNext();) {
		final Map inspectionPlanChecklistStepsMap = (Map) inspectionPlanChecklistStepsIterator
		.next();
		String checklistStepId = (String) inspectionPlanChecklistStepsMap.get("INSP_STEP_ID");
		String checklistStepNo = (String) inspectionPlanChecklistStepsMap.get("STEP_NO");
		List endCheckList = inspectionPlanDao.selectEndCheckListInspectionItem(inspectionPlanId, 
		inspectionPlanRevision, checklistStepId);
		if(endCheckList.isEmpty()){
			message.raiseError("MFI_4D37B68E3DB04752B798B4A0AF84035C", checklistStepNo);
		}
		final List checklistQuestionList = inspectionPlanDao.
		selectAllChecklistQuestions(inspectionPlanId, inspectionPlanRevision, checklistStepId);
		for (Iterator checklistQuestionIterator = checklistQuestionList.listIterator(); 
				checklistQuestionIterator.hasNext();) {
			final Map checklistQuestionMap = (Map) checklistQuestionIterator.next();
			String checklistQuestionId = (String) checklistQuestionMap.get("INSP_ITEM_ID");
			String checklistQuestionName = (String) checklistQuestionMap.get("CHECKLIST_ITEM_NAME");
			String optionalFlag = (String) checklistQuestionMap.get("CDC_REQUIRED_FLAG");
			String format = (String) checklistQuestionMap.get("FORMAT");
			// The required flag is inverted before the goto lookup: CDC_REQUIRED_FLAG 'Y' is
			// passed as 'N', anything else as 'Y'. Each question, with that flag and its format,
			// must have a goto question, or the error names the question.
			if (SoluminaUtils.stringEquals(optionalFlag, "Y")) {
				optionalFlag = "N";
			} else{
				optionalFlag = "Y";
			}
			final boolean isGotoQuestionExists = inspectionPlanDao.selectGotoQuestionExists(
			inspectionPlanId, inspectionPlanRevision, checklistStepId, checklistQuestionId, optionalFlag,format);
			if(!isGotoQuestionExists){
				message.raiseError("MFI_1F0581AB59F245538F1673214D53C784",checklistQuestionName);
			}
		}
		}
		
		// The header status is written only after every check has passed.
		inspectionPlanDao.updateInspectionPlanDescription(status,
			ContextUtil.getUsername(), inspectionPlanId, inspectionPlanRevision);
		
		// Items of checklist, audit and CA investigation steps are set to COMPLETE regardless of
		// the status written above; authorization steps are skipped.
		List inspectionPlanStepsList = inspectionPlanDao.selectInspectionPlanSteps(inspectionPlanId,
				inspectionPlanRevision);
		for (Iterator inspectionPlanStepsIterator = inspectionPlanStepsList.listIterator(); 
			inspectionPlanStepsIterator.hasNext();) {
		final Map inspectionPlanStepsMap = (Map) inspectionPlanStepsIterator.next();
		final String inspectionStepId = (String) inspectionPlanStepsMap.get("INSP_STEP_ID");
		if (!SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")
				&& !SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
			String stepType = inspectionStepDao.selectStepType(inspectionStepId);
			if (SoluminaUtils.stringEquals(stepType, "Checklist") || 
					SoluminaUtils.stringEquals(stepType, "Audit") ||
					SoluminaUtils.stringEquals(stepType, "CA Investigation")){
			inspectionPlanDao.updateVerificationItemStatus("COMPLETE", ContextUtil.getUsername(),
				inspectionPlanId, inspectionPlanRevision, inspectionStepId);
			}
			}
		}
		
		// Only a completed plan resolves the change request that produced it.
		if(SoluminaUtils.stringEquals(status, "COMPLETE")) {
			final String calledFrom = "Complete Task And Resolve Change";
			changeRequestHelper.updatePlannedActionAndChangeRequest(null, null, null,null, null, null, null, null, null, null,
			null, inspectionPlanId, inspectionPlanRevision,null, null, null, null, calledFrom);
		}
		
		// This runs for every status, not only COMPLETE, so the earlier revisions of the plan are
		// marked OBSOLETE after each approval pass.
		inspectionPlanDao.updateInspectionPlanStatus(inspectionPlanId, "OBSOLETE", ContextUtil.getUsername(), inspectionPlanRevision);
		event.refreshTool();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void generateInspectionPlanTask(final String fromTaskId,
		final String toTaskId, final String queueType) {
		
		// Creates the next task for a plan after a workflow move. A hold on communications of the
		// source task blocks the move when the queue takes part in a workflow; then the new task
		// and the header update follow.
		final boolean workFlowQueueExists = workFlowDao.selectWorkFlowQueueExists(queueType, fromTaskId);
		Map taskAndQueueType = new HashMap();
		String fromTaskType = null;
		try {
			// A missing source task leaves the map empty: the task type becomes null and the given
			// queue type is used for the hold check.
			taskAndQueueType = taskDao.selectTaskInformation(fromTaskId);
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}
		fromTaskType = (String) taskAndQueueType.get("TASK_TYPE");
		if (workFlowQueueExists) {
			String fromQueueType = queueType;
			if (!taskAndQueueType.isEmpty()) {
				fromQueueType = (String) taskAndQueueType.get("QUEUE_TYPE");
			}
			final boolean communicationHold = communicationDao
			.selectIsHoldOnCommunication(fromTaskId, fromQueueType);
			if (communicationHold) {
				message.raiseError("MFI_67172");
			}
		}
		
		// The plan is found through the source task.
		Map inspectionPlanDetails = inspectionPlanDao.selectInspectionPlanDetail(fromTaskId);
		String inspectionPlanId = (String) inspectionPlanDetails.get("INSP_PLAN_ID");
		Number inspectionPlanRev = (Number) inspectionPlanDetails.get("INSP_PLAN_REV");
		Map inspectionPlanInformation = inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId, inspectionPlanRev);
		String documentType = (String) inspectionPlanInformation.get("DOC_TYPE");
		
		// The new task takes the given id and the source task's type; the queue and status
		// arguments are null.
		task.insertTask(toTaskId, fromTaskType, null, null, null, null, null, null,
			null, inspectionPlanId, inspectionPlanRev.toString(), null, null,documentType);
		// The same header update used for status elsewhere receives the new queue type here.
		inspectionPlanDao.updateInspectionPlanDescription(queueType, 
			ContextUtil.getUsername(), inspectionPlanId, inspectionPlanRev);
		
		event.refreshTool();
		
	}

	/**
	 * {@inheritDoc}
	 */
	public void updateInspectionPlanWorkFlow(final String inspectionPlanId, 
			final Number inspectionPlanRevision, final String toTaskType, 
			final String toQueueType, final String toStatus, final String notes) {
		// Moves the plan's current task to a new task type, queue and status after checking that
		// the transition is configured.
		final String taskId = inspectionPlanDao.selectTaskId(inspectionPlanId, inspectionPlanRevision);
		Map taskInformationMap = taskDao.selectTaskInformation(taskId);
		String fromTaskType = (String) taskInformationMap.get("TASK_TYPE");
		String fromQueueType = (String) taskInformationMap.get("QUEUE_TYPE");
		String fromStatus = (String) taskInformationMap.get("STATUS");
		
		// Target task type and queue type are both required.
		if(StringUtils.isEmpty(toTaskType)){
			message.raiseError("MFI_81790");
		}
		if(StringUtils.isEmpty(toQueueType)){
			message.raiseError("MFI_81791");
		}
		
		// Any communication on the task blocks the move.
		final boolean communicationExists = inspectionPlanDao.selectCommunicationExists(taskId);
		
		if (communicationExists) {
			message.raiseError("MFI_67172");
		}
		String endingTaskFlag = "";
		// The lookup proves a transition from the current task type, queue and status to the
		// requested ones is configured; a missing row raises INVALID_TASK_STATUS_CHANGE naming the
		// target status.
		try {
			endingTaskFlag = workFlowDao.selectEndingTaskFlag(fromTaskType, fromQueueType,
					fromStatus, toTaskType, toQueueType, toStatus);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("INVALID_TASK_STATUS_CHANGE", toStatus);
		}
		// The task gets the new status and notes; the header gets the new queue type.
		inspectionPlanDao.updateTask(toStatus, notes, ContextUtil.getUsername(), taskId);
		inspectionPlanDao.updateInspectionPlanDescription(toQueueType, 
				ContextUtil.getUsername(), inspectionPlanId, inspectionPlanRevision);
		
	}

	/**
	 * {@inheritDoc}
	 */
	public Map getInspectionPlanSideNoteInformation(
			final String inspectionPlanId, final Number inspectionPlanRevision, 
			final String editMode) {
		// Plan header side note: label by document type, change message, an edit UDV in EDIT_PL
		// mode, then the header fields. An empty detail row gives an empty SIDE_NOTE.
		final Map inspOrderTextRec = inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId, inspectionPlanRevision);
		final StringBuffer titleText = new StringBuffer().append("");
		if (!inspOrderTextRec.isEmpty()) {
			final String planNo = (String) inspOrderTextRec.get("INSP_PLAN_NO");
			final String planTitle = (String) inspOrderTextRec.get("INSP_PLAN_TITLE");
			final String notes = (String) inspOrderTextRec.get("NOTES");
			final String status= (String) inspOrderTextRec.get("STATUS");
			final String userName = (String) inspOrderTextRec.get("UPDT_USERID");
			final Date updtTime = (Date) inspOrderTextRec.get("TIME_STAMP");
			final String planType= (String) inspOrderTextRec.get("PLAN_TYPE");
			final String documentType = (String) inspOrderTextRec.get("DOC_TYPE");
			if(StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
				titleText.append("<IMG \"LabelInspPlanHeaderInfo,@Transparent=False\">");
			}else{
				titleText.append("<IMG \"LabelPlanHeaderInformation,@Transparent=False\">");
			}
			final String formatType1 = this.parameters.getClientSessionParameter("@DATE_MASK");
			final SimpleDateFormat formatter1 = new SimpleDateFormat(formatType1);
			titleText.append("<S=@CHANGEMSG>");
			titleText.append(this.message.buildUnformattedMessage("", "MFI_E6EC8F079A2E49A283D84756C9514DD4",
					this.dateUtils.getAssembleTimezoneDate(updtTime), userName, false));
			titleText.append(" </S>\n");
			titleText.append("<SHAPE=divider(color=$997050,height=2,width=1000)>\n");
			final String newline = "\n";
			final String c20 = "<C=20>";
			final String parameters = "INSP_PLAN_ID=" + inspectionPlanId 
			+ ",INSP_PLAN_REV=" + inspectionPlanRevision + ",PLAN_TYPE=" + planType;
			// The edit UDV differs between inspection plans and other document types.
			if(SoluminaUtils.stringEquals(StringUtils.upperCase(editMode), StringUtils.upperCase("EditModes.EDIT_PL"))){
				if(StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
					titleText.append("<IMG \"MFI_70EF066F57DC6F12E04400144FA7B7D2(" + 
							parameters + ").@UDV\">");
				}else{
					titleText.append("<IMG \"MFI_73D51D201DCA5F3EE04400144FA7B7D2(" + 
							parameters + ").@UDV\">");
				}
			}

			// Notes keep their line breaks; each continuation line is indented with the value tag,
			// so 'a' newline 'b' becomes 'a', newline, tag, 'b'.
			titleText     
			.append(newline)
			.append("Plan No:").append(c20).append(StringUtils.defaultIfEmpty(planNo, ""))
			.append(newline)
			.append("Plan Title:").append(c20).append(StringUtils.defaultIfEmpty(planTitle, ""))
			.append(newline)
			.append("Plan Notes:").append(c20)
			.append(StringUtils.replace(StringUtils.defaultIfEmpty(notes, ""), newline, newline + c20))
			.append(newline)
			.append("Plan Status:").append(c20).append(ObjectUtils.toString(status, ""))
			.append(newline)
			.append( "Update User ID:").append(c20).append(StringUtils.defaultIfEmpty(userName, "")) 
			.append(newline)
			.append( "Update Time:").append(c20) 
			.append(formatter1.format(dateUtils.tzShiftToClient(updtTime)))
			.append(newline);

		}
		final Map planDetails = new HashMap();
		planDetails.put("SIDE_NOTE", titleText.toString());
		return planDetails;
	}

	/**
	 * {@inheritDoc}
	 */
	public void copyStepDetails(final String inspectionPlanIdFrom, final Number inspectionPlanRevisionFrom,
			final String inspectionStepId, final String inspectionPlanIdTo,
			final Number inspectionPlanRevisionTo) {
			// Copy without caller context.
			copyStepDetails(inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId, inspectionPlanIdTo, inspectionPlanRevisionTo, null);
		}

		/**
		 * {@inheritDoc}
		 */
		public void copyStepDetails(final String inspectionPlanIdFrom, final Number inspectionPlanRevisionFrom,
				final String inspectionStepId, final String inspectionPlanIdTo,
				final Number inspectionPlanRevisionTo, final String calledFrom) {
		// Copy that keeps the source step id.
		copyStepDetails(inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId, inspectionPlanIdTo, inspectionPlanRevisionTo, calledFrom, null);
	}

	/**
	 * Copies one step's dependents from a source revision to a target revision. Checklist steps
	 * get new items with remapped skip-to links; audit and CA steps get new master and subordinate
	 * verification items and copied attachment slides; Inspection-type steps get their location
	 * rows. Authorization steps skip the item copy.
	 */
	@Override
	public void copyStepDetails(String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom,
			String inspectionStepId, String inspectionPlanIdTo, Number inspectionPlanRevisionTo, String calledFrom,
			String newInspectionStepId)
	{

		String stepType = this.inspectionStepDao.selectStepType(inspectionStepId);

		if (!SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")
				&& !SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK"))
		{

			String userName = ContextUtil.getUsername();

			if (SoluminaUtils.stringEquals(stepType, "Checklist"))
			{

				// The list is walked twice: the first pass creates the new items and records old
				// and new ids at the same index; the second rewrites skip-to links, which may
				// point forward, so every new id must exist first.
				List allChecklistItemsList = this.inspectionPlanDao.selectAllChecklistQuestions(inspectionPlanIdFrom,
						inspectionPlanRevisionFrom, inspectionStepId);

				Iterator allChecklistItemsItr1 = allChecklistItemsList.listIterator();
				Iterator allChecklistItemsItr2 = allChecklistItemsList.listIterator();

				List oldChecklistItemIds = new ArrayList();
				List newChecklistItemIds = new ArrayList();

				while (allChecklistItemsItr1.hasNext())
				{

					Map allChecklistItemsMap = (Map) allChecklistItemsItr1.next();

					String checklistItemId = (String) allChecklistItemsMap.get("INSP_ITEM_ID");

					/**
					 * generate a new uniqid for the new checklist item
					 */
					String newInspectionItemId = this.inspectionChecklistDao.getNextSequence();

					// -------------------------------------------------------------------------------------
					oldChecklistItemIds.add(checklistItemId);
					// Index-aligned with oldChecklistItemIds; the pair is the only old-to-new
					// mapping.
					newChecklistItemIds.add(newInspectionItemId);
					// -------------------------------------------------------------------------------------

					/**
					 * 1. Insert the inspection checklist items and their execution rules
					 */
					this.inspectionPlanDao
							.insertChecklistItems(newInspectionItemId, inspectionPlanIdTo, inspectionPlanRevisionTo,
									inspectionStepId, "AUTHORING", userName, inspectionPlanIdFrom,
									inspectionPlanRevisionFrom, checklistItemId, newInspectionStepId, stepType);

					if (SoluminaUtils.stringEquals(stepType, "Checklist"))
					{
						this.inspectionPlanDao.insertChecklistExecuionRules(inspectionPlanIdTo, inspectionPlanRevisionTo,
								inspectionStepId, userName, inspectionPlanIdFrom, inspectionPlanRevisionFrom,
								newInspectionItemId, checklistItemId, newInspectionStepId, stepType);
					}

				}

				/**
				 * 2. Update the skip-to references of the above inserted inspection checklist items
				 */

				while (allChecklistItemsItr2.hasNext())
				{

					Map allChecklistItemsMap = (Map) allChecklistItemsItr2.next();

					// Example: source items A, B, C copied as X, Y, Z; A's true skip to C becomes
					// X's true skip to Z, found at index 2 of both lists.
					String oldChecklistItemId = (String) allChecklistItemsMap.get("INSP_ITEM_ID");

					try
					{

						// Selected Inspection Checklist details for above copied check list.
						Map checklistItemDetailsMap = this.inspectionPlanDao.selectChecklistItemDetails(
								inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId, oldChecklistItemId);

						// Checklist Item ID for Rule Execution
						String oldTrueSkipToChecklistItemId = (String) checklistItemDetailsMap
								.get("TRUE_SKIP_TO_INSP_ITEM_ID");
						String oldFalseSkipToChecklistItemId = (String) checklistItemDetailsMap
								.get("FALSE_SKIP_TO_INSP_ITEM_ID");
						String oldSkipToChecklistItemId = (String) checklistItemDetailsMap.get("SKIP_TO_INSP_ITEM_ID");

						String newTrueSkipToChecklistItemId = null;
						String newFalseSkipToChecklistItemId = null;
						String newSkipToChecklistItemId = null;

						int checklistItemIndex = oldChecklistItemIds.indexOf(oldChecklistItemId);
						String newChecklistItemId = (String) newChecklistItemIds.get(checklistItemIndex);

						// A null link stays null in the copy.
						if (!SoluminaUtils.stringEquals(oldTrueSkipToChecklistItemId, null))
						{

							checklistItemIndex = oldChecklistItemIds.indexOf(oldTrueSkipToChecklistItemId);
							newTrueSkipToChecklistItemId = (String) newChecklistItemIds.get(checklistItemIndex);
						}

						if (!SoluminaUtils.stringEquals(oldFalseSkipToChecklistItemId, null))
						{

							checklistItemIndex = oldChecklistItemIds.indexOf(oldFalseSkipToChecklistItemId);
							newFalseSkipToChecklistItemId = (String) newChecklistItemIds.get(checklistItemIndex);
						}

						if (!SoluminaUtils.stringEquals(oldSkipToChecklistItemId, null))
						{

							checklistItemIndex = oldChecklistItemIds.indexOf(oldSkipToChecklistItemId);
							newSkipToChecklistItemId = (String) newChecklistItemIds.get(checklistItemIndex);
						}

						// Updated Inspection Item Details
						this.inspectionPlanDao.updateChecklistItemDetail(newTrueSkipToChecklistItemId,
								newFalseSkipToChecklistItemId, newSkipToChecklistItemId, userName, inspectionPlanIdTo,
								inspectionPlanRevisionTo, newInspectionStepId, newChecklistItemId);

					}
					catch (EmptyResultDataAccessException exception)
					{
						// A source item whose details are missing is skipped after logging.
						this.logger.debug(exception.getMessage(), exception);
					}

				}
			}
			else if (SoluminaUtils.stringEquals(stepType, "Audit")
					|| SoluminaUtils.stringEquals(stepType, "CA Investigation"))
			{

				// Items copied into a new revision keep COMPLETE status; other copies start in
				// AUTHORING.
				String verificationItemStatus = "AUTHORING";

				if (SoluminaUtils.stringEquals(calledFrom, "Create New Revision"))
				{
					verificationItemStatus = "COMPLETE";
				}

				/**
				 * Insert Verification Items without sub-ordinate
				 */
				this.inspectionPlanDao.insertVerificationItemsWithoutSub(inspectionPlanIdTo, inspectionPlanRevisionTo,
						inspectionStepId, verificationItemStatus, userName,
						null,
						inspectionPlanIdFrom, // INSP_PLAN_ID_FROM
						inspectionPlanRevisionFrom, // INSP_PLAN_REV_CHG_FROM
						newInspectionStepId); // INSP_STEP_ID

				/**
				 * Copy Verification Item details for above created step.
				 */
				/**
				 * select all verification items for selected input values
				 */
				List masterVerificationItemsList = this.inspectionPlanDao.selectVerificationItemsWithSub(
						inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId);

				/**
				 * iterate over all verification items
				 */
				Iterator masterVerificationItemsItr = masterVerificationItemsList.listIterator();

				// Each master item gets a new id, and its subordinates are inserted with that new
				// id as parent so the hierarchy survives the copy.
				while (masterVerificationItemsItr.hasNext())
				{

					Map masterVerificationItemsMap = (Map) masterVerificationItemsItr.next();

					String masterVerificationItemId = (String) masterVerificationItemsMap.get("INSP_ITEM_ID");

					/**
					 * generate a new uniqid for the object
					 */

					String newVerificationItemId = this.inspectionChecklistDao.getNextSequence();

					/**
					 * insert the new master inspection verification item
					 */
					this.inspectionPlanDao.insertVerificationItems(newVerificationItemId, inspectionPlanIdTo,
							inspectionPlanRevisionTo, inspectionStepId, verificationItemStatus, userName,
							null, // PARENT_INSP_ITEM_ID
							inspectionPlanIdFrom, // INSP_PLAN_ID_FROM
							inspectionPlanRevisionFrom, // INSP_PLAN_REV_CHG_FROM
							masterVerificationItemId, // INSP_ITEM_ID_FROM
							newInspectionStepId); // INSP_STEP_ID

					/**
					 * select the sub-ordinate items
					 */
					List subVerificationItemsList = this.inspectionStepDao.selectSubordinateInspectionItems(
							inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId,
							masterVerificationItemId);

					Iterator subVerificationItemsItr = subVerificationItemsList.listIterator();

					/**
					 * iterate over sub-ordinate items
					 */
					while (subVerificationItemsItr.hasNext())
					{

						Map subVerificationItemsMap = (Map) subVerificationItemsItr.next();

						String subVerificationItemId = (String) subVerificationItemsMap.get("INSP_ITEM_ID");

						/**
						 * generate a new uniqid for the object
						 */
						String newSubVerificationItemId = this.inspectionChecklistDao.getNextSequence();

						/**
						 * insert the new sub-ordinate inspection verification item
						 */
						this.inspectionPlanDao.insertVerificationItems(newSubVerificationItemId, inspectionPlanIdTo,
								inspectionPlanRevisionTo, inspectionStepId, verificationItemStatus, userName,
								newVerificationItemId, // PARENT_INSP_ITEM_ID
								inspectionPlanIdFrom, // INSP_PLAN_ID_FROM
								inspectionPlanRevisionFrom, // INSP_PLAN_REV_CHG_FROM
								subVerificationItemId, // INSP_ITEM_ID_FROM
								newInspectionStepId); // INSP_STEP_ID

					}

				}

				/**
				 * Copy ELN Attachments for Verification Items: copy each ELN Attachment entry and create one for
				 * the copied field
				 */
				List inspectionItemId = this.inspectionPlanDao.selectChecklistItemAttachmentDetails(inspectionPlanIdTo,
						inspectionPlanRevisionTo, newInspectionStepId);

				Iterator inspectionItemIdItr = inspectionItemId.listIterator();

				// Only target items with a non-empty SLIDE_ID are touched: the slide is duplicated
				// and the item is repointed at the slide copySlide returns.
				while (inspectionItemIdItr.hasNext())
				{

					Map inspectionItemIdMap = (Map) inspectionItemIdItr.next();

					String slideId = (String) inspectionItemIdMap.get("SLIDE_ID");
					String inspItemId = (String) inspectionItemIdMap.get("INSP_ITEM_ID");

					if (StringUtils.isNotEmpty(slideId))
					{
						String newSlideId = this.inspectionItemDao.copySlide(slideId, "N", null);
						this.inspectionStepDao.updateVerificationItemAttachment(newSlideId, userName, inspectionPlanIdTo,
								inspectionPlanRevisionTo, newInspectionStepId, inspItemId);
					}
				}
			}

		}

		// Location rows are copied for steps of type Inspection; this test runs outside the
		// authorization check.
		if (SoluminaUtils.stringEquals(stepType, "Inspection"))
		{
			this.inspectionPlanDao.insertInspPlanInspStepLdc(inspectionPlanIdTo, inspectionPlanRevisionTo,
					inspectionStepId, inspectionPlanIdFrom, inspectionPlanRevisionFrom);
		}

	}

	/**
	 * Sets the qualification rule of a plan revision. All three values go together: giving only
	 * some raises an error. Example: failures 2, reset null, months 6 is rejected; all three null
	 * switches auditing off.
	 */
	public void updateInspPlanQualificationRule(String inspectionPlanId, Number inspectionPlanRevision,
			Number failuresAllowed, Number numberReset, Number monthsToCheck)
	{

		this.validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		String inspectionPlanStatus = this.inspectionPlanDao.selectInspectionPlanStatus(inspectionPlanId,
				inspectionPlanRevision);

		// The status is read from the database here, unlike the plan delete, which takes it from
		// the caller.
		this.validateInspectionPlanStatus(inspectionPlanId, inspectionPlanRevision, inspectionPlanStatus);

		if ((failuresAllowed != null && (numberReset == null || monthsToCheck == null))

				|| (numberReset != null && (failuresAllowed == null || monthsToCheck == null))

				|| (monthsToCheck != null && (numberReset == null || failuresAllowed == null)))
		{

			this.message.raiseError("MFI_79D06532366A1D8AE04400144FA7B7D2");
		}

		// Failures allowed may be 0; reset count and months must be at least 1.
		if (failuresAllowed != null && failuresAllowed.longValue() < 0)
		{
			this.message.raiseError("MFI_1E80BBF542554AEFAD8E80D9BC94E27A");
		}

		if (numberReset != null && numberReset.longValue() <= 0)
		{
			this.message.raiseError("MFI_205D85F27A3041C9BEE0B1029194F022");
		}

		if (monthsToCheck != null && monthsToCheck.longValue() <= 0)
		{
			this.message.raiseError("MFI_DCC168DE5EAE463FB6151F7B40840C9A");
		}

		// 'Y' whenever all three values are present, which the pairing check above guarantees
		// unless all are null.
		String allowAuditing = "Y";

		if (failuresAllowed == null && numberReset == null && monthsToCheck == null)
		{
			allowAuditing = "N";
		}

		this.inspectionPlanDao.updateInspPlanQualificationRule(inspectionPlanId, inspectionPlanRevision,
				failuresAllowed, numberReset, monthsToCheck, allowAuditing, ContextUtil.getUsername());

		this.event.refreshTool();

	}

	public void insertInspectionPlanAuditInstruction(String inspectionPlanId, Number inspectionPlanRevision,
			Number dppmFrom, Number dppmThru, Number frequency, Number randomPercent, Number maximumDaysToNextAudit)
	{

	}

	public void updateInspectionPlanAuditInstruction(String inspectionPlanId, Number inspectionPlanRevision,
			Number dppmFrom, Number dppmThru, Number frequency, Number randomPercent, Number maximumDaysToNextAudit)
	{

	}

	public void deleteInspectionPlanAuditInstruction(String inspectionPlanId, Number inspectionPlanRevision,
			Number dppmFrom, Number dppmThru)
	{

	}

	public void insertAuditScehduleInsformation(String auditPlanId, String processNumber, String processRevision,
			Number auditDaysInBetween, Number auditRandomizationFactor, String auditUserId, String transactionType)
	{

	}

	public void unAssignAuditScheduleProcess(String auditPlanId, String processNumber, String processRevision)
	{

	}

	/**
	 * This method will be called when user want to add audit plan process
	 */
	public void insertAuditPlanProcess(String auditPlanId, String itemId)
	{

		// Assigns a process item to an audit plan: it may not be assigned twice and it must be
		// COMPLETE.
		this.validator.checkUserPrivilege("UPDATE_AUDITEE_INFORMATION");

		String userName = ContextUtil.getUsername();

		// Part number and change are read only for the duplicate message, which receives them as
		// one comma-joined argument.
		Map processMap = this.inspectionOrderDao.selectItemDescriptionMaster(itemId);

		String processNumber = (String) processMap.get("PART_NO");
		String processRevision = (String) processMap.get("PART_CHG");

		boolean isProcessAssigned = this.inspectionPlanDao.selectAuditPlanProcessExists(auditPlanId, itemId);

		if (isProcessAssigned)
		{

			this.message.raiseError(

					"MFI_7EE5D0023B734F58997660BDC9F6FBD5", // processNumber, processRevision

					processNumber + "," + processRevision);

		}

		String itemStatus = this.itemDao.selectItemStatus(itemId);

		if (!SoluminaUtils.stringEquals(itemStatus, "COMPLETE"))
		{

			this.message.raiseError("MFI_64DCD111E8BE4A2B9732076676A4B274");
		}

		this.inspectionPlanDao.insertAuditPlanProcess(auditPlanId, itemId, userName);

	}

	/**
	 * This method will delete the Audit Plan Process if no schedule exists for it
	 */
	public void deleteAuditPlanProcess(String auditPlanId, String itemId)
	{

		// A process that still has a schedule cannot be removed.
		this.validator.checkUserPrivilege("UPDATE_AUDITEE_INFORMATION");

		boolean auditPlanProcessExists = this.inspectionPlanDao.selectProcessScheduleExists(auditPlanId, itemId);

		if (auditPlanProcessExists)
		{

			this.message.raiseError("MFI_FE830AF4E92041479D7EBCEE8921EAA9"); // Schedule exists for this process
		}

		/**
		 * Schedule not exists for this process and it is ok to delete it
		 */
		this.inspectionPlanDao.deleteAuditPlanProcess(auditPlanId, itemId);

	}

	/**
	 * Inserts the Audit Process Schedule Information without an audited center
	 */
	public void insertAuditProcessScheduleInformation(String auditPlanId, String itemId, String auditedLocation,
			String auditedDepartment, String auditedSupplierCode, Number daysBetweenAudit, Number randomizationFactor,
			String auditCoordinatorUserId, Date nextAuditFromDate, Date nextAuditThruDate, Date lastAuditDate)
	{

		// Schedule insert without an audited center.
		this.insertAuditProcessScheduleInformation(auditPlanId, itemId, auditedLocation, auditedDepartment, null,
				auditedSupplierCode, daysBetweenAudit, randomizationFactor, auditCoordinatorUserId, nextAuditFromDate,
				nextAuditThruDate, lastAuditDate);
	}

	/**
	 * This method will be used to insert the Audit Process Schedule Information
	 */
	public void insertAuditProcessScheduleInformation(String auditPlanId, String itemId, String auditedLocation,
			String auditedDepartment, String auditedCenter, String auditedSupplierCode, Number daysBetweenAudit,
			Number randomizationFactor, String auditCoordinatorUserId, Date nextAuditFromDate, Date nextAuditThruDate,
			Date lastAuditDate)
	{

		// Inserts an audit schedule for a process and an audited place. Days and randomization
		// factor must not be null because they are converted with toString. Next audit dates are
		// computed from the last completed audit when there is one; otherwise they must be given.
		this.validator.checkUserPrivilege("UPDATE_AUDITEE_INFORMATION");

		String userName = ContextUtil.getUsername();

		/**
		 * validate mandatory fields and no errors
		 */
		this.validator.checkIsEmpty(daysBetweenAudit.toString(), "MFI_CD37AD53938548358900A31ACA3D93B2");

		this.validator.checkIsEmpty(randomizationFactor.toString(), "MFI_A6BB298346044F549AA20C306FFBC112");

		/**
		 * check auditCoordinatorUserId field mandatory
		 */
		this.validator.checkMandatoryField("Audit Coordinator User ID", auditCoordinatorUserId);

		/**
		 * check itemId field mandatory
		 */
		this.validator.checkMandatoryField("Audit Process", itemId);

		/**
		 * The audited location is mandatory; an audited center cannot be given without an audited department.
		 */
		if (StringUtils.isEmpty(auditedLocation))
		{

			this.message.raiseError("MFI_1D9E501A3AE94307A9B3E3CC02B54639");

		}
		else if (StringUtils.isNotEmpty(auditedDepartment))
		{

			if (StringUtils.isEmpty(auditedLocation))
			{

				this.message.raiseError("MFI_105DDE4774F64D38A4E8009D28DBA06D");
			}

		}
		else if (StringUtils.isNotEmpty(auditedCenter)
				&& (StringUtils.isNotEmpty(auditedLocation) || StringUtils.isNotEmpty(auditedDepartment)))
		{

			this.message.raiseError("MFI_753449E8C9B54AECA642B58D27188993");
		}

		/**
		 * get auditedLocationId, auditedDepartmentId, auditedCenterId details
		 */

		String auditedLocationId = null;
		String auditedDepartmentId = null;
		String auditedCenterId = null;

		// Ids are resolved down the hierarchy: the department only with a location, the center
		// only with a department.
		if (StringUtils.isNotEmpty(auditedLocation))
		{

			auditedLocationId = this.locDeptCentrDao.selectLocationId(auditedLocation);

			if (StringUtils.isNotEmpty(auditedDepartment))
			{

				auditedDepartmentId = this.locDeptCentrDao.selectDepartmentId(auditedLocationId, auditedDepartment);

				if (StringUtils.isNotEmpty(auditedCenter))
				{

					auditedCenterId = this.locDeptCentrDao.selectCenterId(auditedLocationId, auditedDepartmentId,
							auditedCenter);
				}

			}

		}

		/**
		 * <b>Checks :</b> -------- <br>
		 * If "Days Between Audit" <= 0, then raise an error.<br>
		 */
		if ((daysBetweenAudit.doubleValue()) <= 0.0)
		{

			this.message.raiseError("MFI_4091435915B540548CC5B5AF3879DF00");
		}

		/**
		 * <b>Checks :</b> -------- <br>
		 * <b>CASE 1:</b> If Randomization Factor is < 0.<br>
		 * If Randomization Factor > Days Between Audit<br>
		 */
		if (randomizationFactor.intValue() < 0 || daysBetweenAudit.intValue() < randomizationFactor.intValue())
		{

			// Example: 30 days allows a factor from 0 to 30; 31 or -1 raise this error. Both
			// values are truncated to int first, so 30.9 days counts as 30.
			this.message.raiseError("MFI_D3B230A52C1C40D2900D3333C5AC78EA");
		}

		/**
		 * <b>Checks :</b> -------- <br>
		 * <b>CASE 2:</b> If (Audit From/Thru) Date has passed at the time of saving the object: Example. The System
		 * date is 01/01/2000 and you set the 'Audit From' date as 12/01/1999, that's an invalid Audit date. Please
		 * select a date greater than or equal to System date.
		 */
		if (nextAuditFromDate != null && nextAuditThruDate != null)
		{

			// Today is taken from the database clock, shifted to the client zone, set to its start
			// of day and shifted back, so a date earlier today still counts as valid.
			Date sysDate = this.dateUtils.selectDBSystemDate();

			sysDate = this.dateUtils.tzShiftToServer(this.dateUtils.appendStartTime(this.dateUtils
					.tzShiftToClient(sysDate)));

			if (nextAuditFromDate.before(sysDate) || nextAuditThruDate.before(sysDate))
			{

				this.message.raiseError("MFI_19CD14BFD5514F24A585CD97DEB96F3F");
			}

			/**
			 * <b>Checks :</b> -------- <br>
			 * <b>CASE 3:</b> If (Audit From/Thru) Audit From date is greater than Audit Thru date. Example. Audit From:
			 * 02/01 and than you have Audit Thru: 01/01 That's an invalid scheduling.
			 */
			if (nextAuditFromDate.after(nextAuditThruDate))
			{

				this.message.raiseError("MFI_ECFD8A573F9F400F829E508BF5259E27");
			}

		}

		/**
		 * Check for Audit complete & Audit open exists
		 */

		boolean openAuditExists = this.auditOrderDao.selectOpenAuditExists(itemId, auditedLocationId,
				auditedDepartmentId, auditedCenterId);

		// Open and completed audits are looked up for the exact process, location, department and
		// center.
		boolean closeAuditExists = this.auditOrderDao.selectCloseAuditExists(itemId, auditedLocationId,
				auditedDepartmentId, auditedCenterId);

		String lastAuditNumber = null;

		/**
		 * If a completed audit exists then populate the Audit Next Dates Automatically.<br>
		 * -- Last 'Audit Completion Date' + 'Days Between Audit' - 'Randomization Factor' = 'Audit From' Date.<br>
		 * -- Last 'Audit Completion Date' + 'Days Between Audit' + 'Randomization Factor' = 'Audit Thru' Date.<br>
		 */
		if (closeAuditExists)
		{

			// Example: completion plus 30 days with factor 5 gives From at completion plus 25 and
			// Thru at plus 35; the given dates and the last audit date are overwritten by these
			// values.
			Map lastAuditInformation = this.auditOrderDao.selectLastCompleteAudit(itemId, auditedLocationId,
					auditedDepartmentId, auditedCenterId);

			lastAuditDate = (Date) lastAuditInformation.get("DATE_COMPLETE");

			lastAuditNumber = (String) lastAuditInformation.get("INSP_ORDER_NO");

			GregorianCalendar calendar = new GregorianCalendar();

			calendar.setTime(lastAuditDate);
			calendar.add(Calendar.DATE, (daysBetweenAudit.intValue() - randomizationFactor.intValue()));

			nextAuditFromDate = calendar.getTime();

			// The calendar is reset to the completion date before the second addition.
			calendar.setTime(lastAuditDate);
			calendar.add(Calendar.DATE, (daysBetweenAudit.intValue() + randomizationFactor.intValue()));

			nextAuditThruDate = calendar.getTime();

			if (StringUtils.isNotEmpty(auditedLocation))
			{
				this.message.showMessage("MFI_930EADA4A9F2411D8DC52C588C207D96", auditedLocation);
			}

		}
		else if (openAuditExists)
		{
			/**
			 * If the Audit for which next date is being provided is in progress, inputting "next date" is not
			 * allowed system must raise error message
			 */

			/**
			 * Audit In Progress Cannot input next date
			 */
			if (nextAuditFromDate != null || nextAuditThruDate != null)
			{
				// Only checked when a location is given.
				if (StringUtils.isNotEmpty(auditedLocation))
				{
					this.message.raiseError("MFI_5FE5DDAE4D684A0C9BFE20019981AC9B");
				}
			}

		}
		else
		{

			/**
			 * <b>Checks :</b> -------- <br>
			 * <b>CASE 5:</b> User entered "Next Audit From" but did not enter "Thru" date, the system must raise error
			 * message.
			 */
			if (nextAuditFromDate != null && nextAuditThruDate == null)
			{

				this.message.raiseError("MFI_2C0A271896934AE383EB91CC68ED9D70");
			}
			else if (nextAuditFromDate == null && nextAuditThruDate != null)
			{
				/**
				 * <b>Checks :</b> -------- <br>
				 * <b>CASE 6:</b> User entered "Next Audit Thru" but did not enter "From" date, the system must raise
				 * error message.
				 */

				this.message.raiseError("MFI_40661471159B4397A7651A40AC345D80");
			}

			// Without a completed or open audit, the next audit dates are required
			if (nextAuditFromDate == null)
			{
				this.message.raiseError("MFI_C207A700AA7B4E05B27F34F4455C58B6");
			}

		}

		/**
		 * Make sure the item owner and the audit plan process exist before inserting the schedule
		 */

		boolean itemOwnerExists = this.auditOrderDao.selectItemOwnerExists(auditedLocationId, itemId);
		// The owner row is keyed by location and item.
		if (!itemOwnerExists)
		{
			this.auditOrderDao.insertItemOwner(itemId, auditedLocationId, ContextUtil.getUsername());
		}

		// This lets a schedule be inserted for a process never added through
		// insertAuditPlanProcess.
		boolean auditProcessExists = this.inspectionPlanDao.selectAuditPlanProcessExists(auditPlanId, itemId);
		if (!auditProcessExists)
		{
			this.inspectionPlanDao.insertAuditPlanProcess(auditPlanId, itemId, userName);
		}

		/**
		 * Generate primary key from DB Sequence Generator manually and insert
		 */
		String auditProcessDetailId = this.inspectionPlanDao.getNextInspectionPlanId();

		/**
		 * insert the row with last complete audit info/given input
		 */
		try
		{
			// The last audit number is set only when a completed audit was found; otherwise it is
			// null.
			this.inspectionPlanDao.insertAuditPlanProcessSchedule(auditProcessDetailId, auditPlanId, itemId,
					auditedLocationId, auditedDepartmentId, auditedCenterId, daysBetweenAudit, randomizationFactor,
					auditCoordinatorUserId, lastAuditDate, nextAuditFromDate, nextAuditThruDate,
					userName, lastAuditNumber);

		}
		catch (DataIntegrityViolationException e)
		{
			/**
			 * Predicate : Unique Index Violation
			 */
			/**
			 * Throw error message we cannot have duplicate audit process schedule
			 */
			this.logger.debug(e.getMessage(), e);

			this.message.raiseError("MFI_B6F2FBDF9077423F96046052E2844E91");
		}

	}

	public void deleteAuditProcessScheduleInformation(String auditProcessDetailId)
	{

		/**
		 * Check privilege to access update Audit Tool
		 */
		this.validator.checkUserPrivilege("UPDATE_AUDITEE_INFORMATION");

		// Deletes one schedule row by its id; no status or audit checks are made.
		this.inspectionPlanDao.deleteAuditProcessScheduleInformation(auditProcessDetailId);
	}

	/**
	 * Update audit process schedule information.
	 *
	 * @param auditProcessDetailId the audit process detail id
	 * @param itemId the item id
	 * @param auditedSupplierCode the audited supplier code
	 * @param auditedLocation the audited location
	 * @param auditedDepartment the audited department
	 * @param auditedCenter the audited center
	 * @param daysBetweenAudit the days between audit
	 * @param randomizationFactor the randomization factor
	 * @param auditCoordinatorUserId the audit coordinator user id
	 * @param nextAuditFromDate the next audit from date
	 * @param nextAuditThruDate the next audit thru date
	 * @param lastAuditDate the last audit date
	 * @param lastAuditNumber the last audit number
	 * @param auditPlanId the audit plan id
	 */
	public void updateAuditProcessScheduleInformation(String auditProcessDetailId, String itemId, String auditedSupplierCode, String auditedLocation,
            String auditedDepartment, String auditedCenter, Number daysBetweenAudit, Number randomizationFactor, String auditCoordinatorUserId,
            Date nextAuditFromDate, Date nextAuditThruDate, Date lastAuditDate, String lastAuditNumber, String auditPlanId) {

		// The supplier code is not passed on.
		updateAuditProcessScheduleInformation(auditProcessDetailId, itemId, auditedLocation, auditedDepartment, auditedCenter, daysBetweenAudit, randomizationFactor, auditCoordinatorUserId, nextAuditFromDate, nextAuditThruDate, lastAuditDate, lastAuditNumber, auditPlanId);

	}

	/**
	 * Update audit process schedule information.
	 *
	 * @param auditProcessDetailId the audit process detail id
	 * @param itemId the item id
	 * @param auditedLocation the audited location
	 * @param auditedDepartment the audited department
	 * @param auditedCenter the audited center
	 * @param daysBetweenAudit the days between audit
	 * @param randomizationFactor the randomization factor
	 * @param auditCoordinatorUserId the audit coordinator user id
	 * @param nextAuditFromDate the next audit from date
	 * @param nextAuditThruDate the next audit thru date
	 * @param lastAuditDate the last audit date
	 * @param lastAuditNumber the last audit number
	 * @param auditPlanId the audit plan id
	 */
	public void updateAuditProcessScheduleInformation(String auditProcessDetailId, String itemId, String auditedLocation, String auditedDepartment,
            String auditedCenter, Number daysBetweenAudit, Number randomizationFactor, String auditCoordinatorUserId, Date nextAuditFromDate,
            Date nextAuditThruDate, Date lastAuditDate, String lastAuditNumber, String auditPlanId) {

		// Updates an audit schedule. Validation mirrors the insert, but the date rules only apply
		// when the next dates differ from the stored ones, and a given last audit date triggers
		// recalculation of the next range.
		validator.checkUserPrivilege("UPDATE_AUDITEE_INFORMATION");

		String userName = ContextUtil.getUsername();
		
		// Days and factor must not be null; they are converted with toString.
		validator.checkIsEmpty(daysBetweenAudit.toString(), "MFI_CD37AD53938548358900A31ACA3D93B2");
		validator.checkIsEmpty(randomizationFactor.toString(), "MFI_A6BB298346044F549AA20C306FFBC112");
		validator.checkMandatoryField("Audit Coordinator User ID", auditCoordinatorUserId);
		
		String auditedLocationId = null;
        String auditedDepartmentId = null;
        String auditedCenterId = null;
        
        // Same hierarchical id resolution as the insert.
        if(StringUtils.isNotEmpty(auditedLocation)) {
        	auditedLocationId = locDeptCentrDao.selectLocationId(auditedLocation);
        	
        	if (StringUtils.isNotEmpty(auditedDepartment)) {
	        	auditedDepartmentId = locDeptCentrDao.selectDepartmentId(auditedLocationId, auditedDepartment);
	        
	        	if(StringUtils.isNotEmpty(auditedCenter)) {
	        		auditedCenterId = locDeptCentrDao.selectCenterId(auditedLocationId, auditedDepartmentId, auditedCenter);
	        	}
        	}
        }
		
        // Days must be positive; the factor must lie between 0 and days, compared as ints.
        if (daysBetweenAudit.doubleValue() <= 0) {
        	message.raiseError("MFI_4091435915B540548CC5B5AF3879DF00");
        }
        
        if (randomizationFactor.intValue() < 0 || daysBetweenAudit.intValue() < randomizationFactor.intValue()) {
        	message.raiseError("MFI_D3B230A52C1C40D2900D3333C5AC78EA");
        }
        
        // From and Thru are given together or not at all.
        if (nextAuditFromDate != null && nextAuditThruDate == null) {
        	message.raiseError("MFI_2C0A271896934AE383EB91CC68ED9D70");
        } else if (nextAuditFromDate == null && nextAuditThruDate != null) {
        	message.raiseError("MFI_40661471159B4397A7651A40AC345D80");
        }
        
        boolean openAuditExists = auditOrderDao.selectOpenAuditExists(itemId, auditedLocationId, auditedDepartmentId, auditedCenterId);
        boolean closeAuditexists = auditOrderDao.selectCloseAuditExists(itemId, auditedLocationId, auditedDepartmentId, auditedCenterId);
        
        // Without any audit, a From date is required.
        if (!closeAuditexists && !openAuditExists && nextAuditFromDate == null) {
    		message.raiseError("MFI_C207A700AA7B4E05B27F34F4455C58B6");
    	}

        // The stored next dates are read to detect a change.
        Map auditeeInformation = auditOrderDao.selectAuditeeInformation(itemId, auditedLocationId, auditedDepartmentId, auditedCenterId);
        
        Date oldNextAuditFromDate = (Date)auditeeInformation.get("NEXT_AUDIT_FROM_DATE");
    	Date oldNextAuditThruDate = (Date)auditeeInformation.get("NEXT_AUDIT_THRU_DATE");
    	
    	boolean changeExists = false;
    	
		// A change is a From date appearing where none was stored, or either date differing from
		// the stored one; clearing a stored From is not counted.
		if (oldNextAuditFromDate == null && nextAuditFromDate != null) {
    		changeExists = true;
    	} else if (oldNextAuditFromDate != null && nextAuditFromDate != null) { 
	    	if (!oldNextAuditFromDate.equals(nextAuditFromDate) || !oldNextAuditThruDate.equals(nextAuditThruDate)){
	    		changeExists = true;
	    	}
    	}
    	
    	if (changeExists) { // see if next audit from and thru date have changed
	    	if (!closeAuditexists && openAuditExists){ // do not allow update if an open audit exists and no completed one
	    		if (StringUtils.isNotEmpty(auditedLocation)) {
		    		message.raiseError("MFI_5FE5DDAE4D684A0C9BFE20019981AC9B"); 
	    		}
	    	} else {
	    	
	    		Date sysDate = dateUtils.selectDBSystemDate();
	    		// Same start-of-day notion of today as on insert.
	    		sysDate = dateUtils.tzShiftToServer(dateUtils.appendStartTime(dateUtils.tzShiftToClient(sysDate)));

		        if (nextAuditThruDate != null && (nextAuditFromDate.before(sysDate) || nextAuditThruDate.before(sysDate))) {
			        message.raiseError("MFI_19CD14BFD5514F24A585CD97DEB96F3F");
		        }
		
		        //If Next Audit From value is after Next Audit Thru value, display an error message distincted for this situation.
		        if (nextAuditFromDate.after(nextAuditThruDate)){
			        message.raiseError("MFI_ECFD8A573F9F400F829E508BF5259E27");
		        }
	    	
	    	}		
    	}
    	
    	// The process link to the audit plan is created if missing.
    	boolean auditProcessExists = inspectionPlanDao.selectAuditPlanProcessExists(auditPlanId, itemId);
    	
    	  if (!auditProcessExists) {
    		  inspectionPlanDao.insertAuditPlanProcess(auditPlanId, itemId, userName);
    	  }
    	  
	
    	  inspectionPlanDao.updateAuditPlanProcessSchedule(daysBetweenAudit, randomizationFactor,
				  auditCoordinatorUserId, lastAuditDate, nextAuditFromDate,
				  nextAuditThruDate, userName, auditProcessDetailId, lastAuditNumber, auditPlanId);

    	// A given last audit date triggers recomputing the stored next range from the last
    	// completed audit.
    	if (lastAuditDate != null) {

    		updateNextAuditRange(itemId, auditedLocationId, auditedDepartmentId, auditedCenterId, daysBetweenAudit, randomizationFactor);
			if (StringUtils.isNotEmpty(auditedLocation)) {
			  message.showMessage("MFI_930EADA4A9F2411D8DC52C588C207D96", auditedLocation);
			}
    	}

	}

	/**
	 * Update next audit range.
	 *
	 * @param itemId the item id
	 * @param auditedSupplierCode the audited supplier code
	 * @param auditedLocationId the audited location id
	 * @param auditedDepartmentId the audited department id
	 * @param auditedCenterId the audited center id
	 * @param daysBetweenAudit the days between audit
	 * @param randomizationFactor the randomization factor
	 */
	@Override
	public void updateNextAuditRange(String itemId, String auditedSupplierCode, String auditedLocationId, String auditedDepartmentId,
            String auditedCenterId, Number daysBetweenAudit, Number randomizationFactor) {
		
		// The supplier code is not passed on.
		updateNextAuditRange(itemId, auditedLocationId, auditedDepartmentId, auditedCenterId, daysBetweenAudit, randomizationFactor);
	}

	/**
	 * Update next audit range.
	 *
	 * @param itemId the item id
	 * @param auditedLocationId the audited location id
	 * @param auditedDepartmentId the audited department id
	 * @param auditedCenterId the audited center id
	 * @param daysBetweenAudit the days between audit
	 * @param randomizationFactor the randomization factor
	 */
	public void updateNextAuditRange(String itemId, String auditedLocationId, String auditedDepartmentId, String auditedCenterId, Number daysBetweenAudit, Number randomizationFactor) {
		// Null location and department become empty strings before the lookups; the center is
		// passed as given.
		auditedLocationId = StringUtils.defaultIfEmpty(auditedLocationId,"");
		auditedDepartmentId = StringUtils.defaultIfEmpty(auditedDepartmentId,"");
		try {
			
			// No completed audit ends in EmptyResultDataAccessException, handled below by clearing
			// the last-audit fields.
			Map lastAuditInformation = auditOrderDao.selectLastCompleteAudit(itemId, auditedLocationId, auditedDepartmentId, auditedCenterId);

	    	Date lastAuditDate = (Date)lastAuditInformation.get("DATE_COMPLETE");
	    	String lastAuditNumber = (String)lastAuditInformation.get("INSP_ORDER_NO");
	    	
	    	GregorianCalendar g1 = new GregorianCalendar();
	        g1.setTime(lastAuditDate);
	        
	        Map row1 = auditOrderDao.selectAuditeeInformation(itemId, auditedLocationId, auditedDepartmentId, auditedCenterId);
				
	        // If either value is missing, both are taken from the stored schedule.
	        if (daysBetweenAudit == null || randomizationFactor == null) {
	        	daysBetweenAudit = (Number)row1.get("DAYS_BETWEEN_AUDIT");
		        randomizationFactor = (Number)row1.get("RANDOM_FACTOR");
	        }
	        
	        // From is completion plus days minus factor, Thru completion plus days plus factor; 30
	        // and 5 give plus 25 and plus 35.
	        g1.add(GregorianCalendar.DATE, (daysBetweenAudit.intValue() - randomizationFactor.intValue()));
	        Date newNextAuditFromDate = g1.getTime();
	        g1.setTime(lastAuditDate);
	        g1.add(GregorianCalendar.DATE, (daysBetweenAudit.intValue() + randomizationFactor.intValue()));
	        Date newNextAuditThruDate = g1.getTime();
	        
	        // From is moved to the start and Thru to the end of its day in the client zone, then
	        // back to server time.
	        newNextAuditFromDate = dateUtils.tzShiftToServer(dateUtils.appendStartTime(dateUtils.tzShiftToClient(newNextAuditFromDate)));
	        newNextAuditThruDate = dateUtils.tzShiftToServer(dateUtils.appendEndTime(dateUtils.tzShiftToClient(newNextAuditThruDate)));
	        
	        Date nxtAuditDateFrm = (Date)row1.get("NEXT_AUDIT_FROM_DATE");
	        Date nxtAuditDateThru = (Date)row1.get("NEXT_AUDIT_THRU_DATE");
	    
	        // The row is written only when no From is stored or either date differs.
	        if (nxtAuditDateFrm == null || !nxtAuditDateFrm.equals(newNextAuditFromDate) || !nxtAuditDateThru.equals(newNextAuditThruDate)) {
				auditOrderDao.updateAuditeeInformation(lastAuditDate,lastAuditNumber,newNextAuditFromDate,newNextAuditThruDate, itemId, auditedLocationId, auditedDepartmentId, auditedCenterId);
	        }
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			auditOrderDao.updateLastAuditInformation(null,null,itemId, auditedLocationId, auditedDepartmentId, auditedCenterId); // no completed audits
		}
	}

	/**
	 * Return to prior inspection plan task.
	 *
	 * @param taskId the task id
	 * @param inspectionPlanId the inspection plan id
	 * @param inspectionPlanRevision the inspection plan revision
	 * @param oldQueueType the old queue type
	 * @param newQueueType the new queue type
	 * @param notes the notes
	 */
	public void returnToPriorInspectionPlanTask(String taskId, String inspectionPlanId, Number inspectionPlanRevision, String oldQueueType, String newQueueType,
    String notes)
	{
		// Sends the plan back to an earlier queue: the user needs the privilege named after the
		// current queue, communications are cancelled, the current task is replaced and the new
		// task is generated.
		String userId = ContextUtil.getUsername();

		if (!privilege.hasPrivilege(oldQueueType)) {
			message.raiseError("MFI_53125");
		}

		validator.checkIsEmpty(newQueueType, "MFI_55153");

		// Communications of this plan revision are set to CANCEL.
		inspectionPlanDao.updateCommunicationStatus("CANCEL", inspectionPlanId, inspectionPlanRevision);

		raiseErrorIfInspectionPlanStatusCompleteOrObsolete(inspectionPlanId, inspectionPlanRevision);

		String taskType = task.selectTaskTypeByTaskId(taskId);
		String newTaskId = taskDao.selectNextTaskId();
		// The task component is given the current task, the new queue, notes, user, task type and
		// the drawn id for the new task.
		task.cancelCurrentTaskAndInsertNewTask(taskId,newQueueType,notes,userId,taskType,
    		newTaskId,null,null);

		// The flag is on only while generateInspectionPlanTask runs, so anything reading the user
		// context during that call sees a backward move; it is switched off right after.
		ContextUtil.getUser().getContext().setBackwardQueueFlag(true);  // Set backward queue flag
		generateInspectionPlanTask(taskId, newTaskId, newQueueType);
		ContextUtil.getUser().getContext().setBackwardQueueFlag(false);  // reset backward queue flag
	}

	/**
	 * Raise error if inspection plan status complete or obsolete.
	 *
	 * @param inspectionPlanId the inspection plan id
	 * @param inspectionPlanRevision the inspection plan revision
	 */
	public void raiseErrorIfInspectionPlanStatusCompleteOrObsolete(String inspectionPlanId, Number inspectionPlanRevision) {
		String inspectionPlanStatus = inspectionPlanDao.selectInspectionPlanStatus(inspectionPlanId, inspectionPlanRevision);

		if (SoluminaUtils.stringEquals(inspectionPlanStatus, "COMPLETE") || SoluminaUtils.stringEquals(inspectionPlanStatus, "OBSOLETE")){
			message.raiseError("MFI_53305");
		}
	}

	/**
	 * Display verification item.
	 *
	 * @param inspectionPlanId the inspection plan id
	 * @param inspectionPlanRevision the inspection plan revision
	 * @param inspectionStepId the inspection step id
	 * @param inspectionItemId the inspection item id
	 * @return the map
	 */
	public Map displayVerificationItem(String inspectionPlanId,Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId) {
		// For template-file items with a template id, the FILE_NAME value is replaced by hyperlink
		// markup that opens the template; other formats are returned unchanged.
		Map returnMap = inspectionPlanDao.selectVerificationItemInfo(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId);

		String format = null;
		String templateFileId = null;
		String fileName = null;
		String templateFile = null;
		String fileLink = null;

		format = (String)returnMap.get("FORMAT");
		templateFileId = (String)returnMap.get("TEMPLATE_FILE_ID");
		fileName = (String)returnMap.get("FILE_NAME");

		if ((SoluminaUtils.stringEquals(format, "Template File") && StringUtils.isNotEmpty(templateFileId))) {
			StringBuffer templateFileBuffer = new StringBuffer();
			String params = "TEMPLATE_FILE_ID="+templateFileId;
			fileLink= event.linkUdv("MFI_1F06A4FBC7DA47D4B082F9DFD7D27542", "Insert",fileName,"HYPERTEXT","","BLUE",params);
			templateFileBuffer.append("<S=@REGULARTEXT>").append("<UT=\""+fileLink+"\">").append("</S>");
			templateFile = templateFileBuffer.toString();	
			returnMap.put("FILE_NAME",templateFile);
		}

		return returnMap;
	}

	/**
	 * Display verification item spec.
	 *
	 * @param inspectionPlanId the inspection plan id
	 * @param inspectionPlanRevision the inspection plan revision
	 * @param inspectionStepId the inspection step id
	 * @param inspectionItemId the inspection item id
	 * @return the map
	 */
	public Map displayVerificationItemSpec(String inspectionPlanId,Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId) {
		// Converts stored limits and target to the user's display format. Numeric values are
		// localized; Date and DateTime values are parsed from fixed storage patterns and formatted
		// with the client's @ShortDateFormat or @DATE_MASK.
		Map returnMap = inspectionPlanDao.selectVerificationItemSpec(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId);

		String lowerLimit = null;
		String upperLimit = null;
		String targetValue = null;
		String format = null;

		format = (String)returnMap.get("FORMAT");

		if (SoluminaUtils.stringEquals(format, "Numeric")) {
			lowerLimit = (String)returnMap.get("LOWER_LIMIT");
			upperLimit = (String)returnMap.get("UPPER_LIMIT");
			targetValue = (String)returnMap.get("TARGET_VALUE");

			if (StringUtils.isNotEmpty(lowerLimit)) {
				lowerLimit = SoluminaUtils.parseNumberGeneralToLocaleSpecific(lowerLimit);
				returnMap.put("LOWER_LIMIT", lowerLimit);
			}
			if (StringUtils.isNotEmpty(upperLimit)) {
				upperLimit = SoluminaUtils.parseNumberGeneralToLocaleSpecific(upperLimit);
				returnMap.put("UPPER_LIMIT", upperLimit);
			}
			if (StringUtils.isNotEmpty(targetValue)) {
				targetValue = SoluminaUtils.parseNumberGeneralToLocaleSpecific(targetValue);
				returnMap.put("TARGET_VALUE", targetValue);
			}
		}

		if (SoluminaUtils.stringEquals(format, "Date") || SoluminaUtils.stringEquals(format, "DateTime")) {
			lowerLimit = (String)returnMap.get("LOWER_LIMIT");
			upperLimit = (String)returnMap.get("UPPER_LIMIT");
			targetValue = (String)returnMap.get("TARGET_VALUE");

			SimpleDateFormat fixFormatter = null;
			String formatTypeOfClient = null;
			SimpleDateFormat clientFormatter = null;
			if (SoluminaUtils.stringEquals(format, "Date")) {
				fixFormatter = new SimpleDateFormat("MM/dd/yyyy");
				formatTypeOfClient = parameters.getClientSessionParameter("@ShortDateFormat");
			} else if (SoluminaUtils.stringEquals(format, "DateTime")) {
				fixFormatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
				formatTypeOfClient = parameters.getClientSessionParameter("@DATE_MASK");
			}

			clientFormatter = new SimpleDateFormat(formatTypeOfClient);

			try {

				if (fixFormatter != null) {
					if (StringUtils.isNotEmpty(lowerLimit)) {
						Date lowerLimitDate = fixFormatter.parse(lowerLimit);
						lowerLimit = clientFormatter.format(lowerLimitDate);
						returnMap.put("LOWER_LIMIT", lowerLimit);
					}
					if (StringUtils.isNotEmpty(upperLimit)) {
						Date upperLimitDate = fixFormatter.parse(upperLimit);
						upperLimit = clientFormatter.format(upperLimitDate);
						returnMap.put("UPPER_LIMIT", upperLimit);
					}
					if (StringUtils.isNotEmpty(targetValue)) {
						Date targetValueDate = fixFormatter.parse(targetValue);
						targetValue = clientFormatter.format(targetValueDate);
						returnMap.put("TARGET_VALUE", targetValue);
					}
				}
			} catch (ParseException e) {
				// A stored value that does not match the fixed pattern raises an error naming the
				// client format.
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_F7713D3EF37F4D8D8D8E96B8EB45A655", formatTypeOfClient);
			}
		}

		return returnMap;
	}

	/**
	 * Gets the template file link.
	 *
	 * @param templateFileId the template file id
	 * @param fileName the file name
	 * @return the template file link
	 */
	public Map getTemplateFileLink(String templateFileId, String fileName) {
		// Same link markup as displayVerificationItem, under key FILE_NAME1; an empty id gives an
		// empty string.
		Map templateFileinfo = new HashMap();
		if(StringUtils.isNotEmpty(templateFileId)){
			StringBuffer templateFileBuffer = new StringBuffer();
			String params = "TEMPLATE_FILE_ID="+templateFileId;
			String fileLink= event.linkUdv("MFI_1F06A4FBC7DA47D4B082F9DFD7D27542", "Insert",fileName,"HYPERTEXT","","BLUE",params);
			templateFileBuffer.append("<S=@REGULARTEXT>").append("<UT=\""+fileLink+"\">").append("</S>");
			String templateFile = templateFileBuffer.toString();
			templateFileinfo.put("FILE_NAME1",templateFile);
		}else {
			templateFileinfo.put("FILE_NAME1",""); 
		}
		return templateFileinfo;
	}

	/**
	 * Validate part status.
	 *
	 * @param inspectionPlanId the inspection plan id
	 */
	public void validatePartStatus(String inspectionPlanId)
	{
		// Collects every incomplete part into one message: a localized heading, then one line per
		// part with number and change. An empty list raises nothing.
		Map incompletePartMap = null;
		String messageText = null;
		String partNumber = null;
		String partChange = null;
		messageText = message.buildMessage("","MFI_39E45F8BF1784C22840904913090B364");

		List incompleteParts = inspectionPlanDao.selectPartNotComplete(inspectionPlanId);

		if (incompleteParts.size() >0)
		{
			messageText = messageText + "\n";
			for (int i = 0; i < incompleteParts.size(); i++)
			{
				incompletePartMap = (Map)incompleteParts.get(i);
				partNumber = (String)incompletePartMap.get("PART_NO");
				partChange = (String)incompletePartMap.get("PART_CHG");

				messageText = messageText + message.buildUnformattedMessage("\n","MFI_A8ABA28A8972495BBB051599A89776BB", partNumber, partChange, false);

			}

			message.raiseError("MFI_20", messageText);
		}

	}

	/**
	 * Insert inspection plan inspection step ldc.
	 *
	 * @param inspectionPlanId the inspection plan id
	 * @param inspectionPlanRevision the inspection plan revision
	 * @param inspectionStepId the inspection step id
	 * @param locationId the location id
	 * @param departmentId the department id
	 * @param centerId the center id
	 */
	public void insertInspectionPlanInspectionStepLdc(String inspectionPlanId,Number inspectionPlanRevision,String inspectionStepId,String locationId,String departmentId,String centerId)
	 {
		// Adds a location to a step: the location is required, must not already be present (the
		// message shows its name), and the plan must be in INSPPLAN_AUTHORING status.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
		if(StringUtils.isEmpty(locationId)) {
			message.raiseError("MFI_EEC78C5815644483B3CF31B6AAF4F218");
		}
		boolean locationExist = inspectionPlanDao.selectInspectionPlanInspectionStepLdc(inspectionPlanId, inspectionPlanRevision, inspectionStepId, locationId);
		String workLocation = "";
		if(!StringUtils.isEmpty(locationId)) {
		 workLocation = inspectionPlanDao.getWorkLocation(locationId);
		}
		if(locationExist) {
			 message.raiseError("MFI_40E0F7E82A71489493089825DD2D0283",workLocation);
		}
		String planStatus = inspectionPlanDao.selectInspectionPlanStatus(inspectionPlanId, inspectionPlanRevision);
		if(!(SoluminaUtils.stringEquals(planStatus, "INSPPLAN_AUTHORING"))) {
			message.raiseError("MFI_B5B028DFCE7D4363B2B0941CADA06A35");
		}
		inspectionPlanDao.insertInspectionPlanInspectionStepLdc(inspectionPlanId, inspectionPlanRevision, inspectionStepId, locationId,departmentId,centerId);
	 }

	/**
	 * Creates the next revision from the highest existing revision, copying steps, randomization
	 * rules, package link and step items, then opens it in edit mode. The caller's revision is
	 * replaced by the highest one.
	 */
	public void startInspectionPlanRevision(String inspectionPlanId, String inspectionPlanNumber, Number inspectionPlanRevision, String notes,
											String planType, String changeRequestId, String releasePackageId, String plannedActionId, String associateChange) {

		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		String userName = ContextUtil.getUsername();

		// retrieve values from selectInspectionPlanMaxRevisionInfo
		Map inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanMaxRevisionInfo(inspectionPlanId);

		String inspectionPlanStatus = (String)inspectionPlanInfo.get("STATUS");
		inspectionPlanRevision  = (Number)inspectionPlanInfo.get("INSP_PLAN_REV");

		// fetch values from inspectionPlanInformationMap
		Map inspectionPlanInfoMap = inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId, inspectionPlanRevision);

		String documentType = ((String) inspectionPlanInfoMap.get("DOC_TYPE"));
		String workFlow = ((String) inspectionPlanInfoMap.get("WORK_FLOW"));

		// complete/obsolete inspection plan revision status validation
		if(!(SoluminaUtils.stringEquals(inspectionPlanStatus, "COMPLETE") || SoluminaUtils.stringEquals(inspectionPlanStatus,"OBSOLETE"))){
			// Only a complete or obsolete latest revision may be revised.
			message.raiseError("MFI_56571");
		}

		// call taskDao.selectTaskTypeInfo method to fetch TASK_TYPE value
		String taskType = taskDao.selectTaskTypeInfo(documentType, planType, workFlow);
		String queueType = null;
		String  toStatus = null;

		// call inspectionPlanDao.selectWorkFlowData method to fetch the initial work flow transition

		try {
			// The first queue and status come from the workflow's INITIAL to INITIAL transition
			// for the task type; a result of the wrong shape raises MFI_53.
			Map workFlowData = inspectionPlanDao.selectWorkFlowData(taskType, "INITIAL", "INITIAL", taskType);
			queueType = (String)workFlowData.get("TO_QUEUE_TYPE");
			toStatus = (String)workFlowData.get("TO_STATUS");
		} catch (IncorrectResultSetColumnCountException ex) {
			logger.debug(ex.getMessage(), ex);
			// raise message MFI_53
			message.raiseError("MFI_53");
		}

		// call inspectionPlanDao.insertInspectionPlanRevisionDescription method
		inspectionPlanDao.insertInspectionPlanRevisionDescription(inspectionPlanNumber, inspectionPlanId, inspectionPlanRevision, queueType, userName, notes);

		// Example: latest revision 3 gives revision 4. The DAO copy calls below receive the source
		// revision; the task, copied items and launched tool use the new one.
		Number newInspectionPlanRevision = new Integer(inspectionPlanRevision.intValue() + 1);
		task.insertTask(null, taskType, queueType, "ACTIVE", null, ContextUtil.getUsername(), null, null, null, inspectionPlanId, newInspectionPlanRevision.toString(),
				null, null, documentType);

		// call inspectionPlanDao.insertInspectionSteps method
		inspectionPlanDao.insertInspectionSteps(inspectionPlanId, inspectionPlanRevision, userName);

		// call inspectionPlanDao.insertInspectionStepsRandomizationRules method
		inspectionPlanDao.insertInspectionStepsRandomizationRules(inspectionPlanId, inspectionPlanRevision, userName);

		// Without a given package, the new revision stays in the package of the source revision.
		if(StringUtils.isEmpty(releasePackageId)) {
			releasePackageId = inspectionPlanDao.selectPwpInspectionPlanXref(inspectionPlanId, inspectionPlanRevision);
		}

		// call inspectionPlanDao.insertInspectionPlanPWPXRef method to create the release package reference
		inspectionPlanDao.insertInspectionPlanPWPXRef(inspectionPlanId, inspectionPlanRevision, userName, releasePackageId);

		// Same package rules as creation: RELEASED or CANCELED raise an error, PENDING or IN QUEUE
		// become ACTIVE.
		if(StringUtils.isNotEmpty(releasePackageId)) {
			String releasePackageStatus = workPackageDao.selectWorkPackageStatus(releasePackageId);

			if(SoluminaUtils.stringEquals(releasePackageStatus,"RELEASED") || SoluminaUtils.stringEquals(releasePackageStatus,"CANCELED") ) {
				message.raiseError("MFI_52541", releasePackageStatus);
			}

			if (SoluminaUtils.stringEquals(releasePackageStatus, "PENDING") || SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE")) {

				// call releasePackageDao.updateReleasePackageStatus
				releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "ACTIVE", releasePackageId, ContextUtil.getUsername());
			}
		}

		// fetch details from selectInspectionPlanSteps
		List planStepsList = inspectionPlanDao.selectInspectionPlanSteps(inspectionPlanId, inspectionPlanRevision);

		// Checklist and Audit steps get a new step definition id; the others keep theirs. 'Create
		// New Revision' makes copied verification items COMPLETE.
		for (Iterator planStepsIterator = planStepsList.listIterator(); planStepsIterator.hasNext();) {
			Map planStepsMap = (Map) planStepsIterator.next();
			String inspectionStepId = (String) planStepsMap.get("INSP_STEP_ID");
			String stepType = (String) planStepsMap.get("STEP_TYPE");
			String newInspectionStepId = null;
			// call inspectionChecklistDao.getNextSequence method to fetch the new step id
			if(SoluminaUtils.stringEquals(stepType, "Checklist") || SoluminaUtils.stringEquals(stepType, "Audit")) {
				newInspectionStepId = inspectionChecklistDao.getNextSequence();
				inspectionStepDao.copyInspectionStepId(newInspectionStepId, inspectionStepId);
				// call inspectionPlanDao.insertInspectionCheckListSteps method
				inspectionPlanDao.insertInspectionCheckListSteps(inspectionPlanId, inspectionPlanRevision, userName, inspectionStepId, newInspectionStepId);
				inspectionPlanDao.insertInspectionCheckListStepsRandomizationRules(inspectionPlanId, inspectionPlanRevision, userName, inspectionStepId, newInspectionStepId);
			}

			// call copyStepDetails method which copies the step details to the new revision
			copyStepDetails(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionPlanId, newInspectionPlanRevision, "Create New Revision",
					newInspectionStepId);
		}

		launchInspectionPlan(inspectionPlanId, newInspectionPlanRevision, "EDIT", planType);

		if(StringUtils.isNotEmpty(changeRequestId)) {
			String calledFrom = "Complete Action";
			//call changeRequestHelper.updatePlannedActionAndChangeRequest
			changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null, null, null, null, null, null,
					null, null, inspectionPlanId, newInspectionPlanRevision, null, null, null, null, calledFrom);
		}

		if(StringUtils.isEmpty(changeRequestId) && SoluminaUtils.stringEquals(associateChange, "Y")) {
			//showChangeNotificationUdv for change request
			changeRequest.showChangeNotificationUdv(null, null, null, null, null, null, null, inspectionPlanId, newInspectionPlanRevision, null, null, null, null, null);
		}
	}

	/**
	 * Shows the create dialog chosen by calledFrom; an unknown value shows nothing. Parameters
	 * start with an empty CHANGE_REQUEST_ID and the wrapped package id.
	 */
	public void showPlansUdv(String pwpId, String calledFrom) {

		StringBuilder params = new StringBuilder();
		params.append("CHANGE_REQUEST_ID=");
		params.append(",PWP_ID="+wrapUtils.wrapValue(pwpId));

		if(SoluminaUtils.stringEquals(calledFrom, "INSP_PLAN_CREATE")) {
			event.showUdv("MFI_BB9E09BF2EF04BEAB04D65B1F7A26E3A", "Insert", LanguageUtils.getMessage("create.inspection.plan"), null,
					params.toString());
		} else if(SoluminaUtils.stringEquals(calledFrom,"AUDIT_PLAN_CREATE")) {
			event.showUdv("MFI_7384A1BF43E767B5E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("create.audit.plan"), null, params.toString());
		} else if(SoluminaUtils.stringEquals(calledFrom, "CA_INVESTIGATION_PLAN_CREATE")) {
			event.showUdv("MFI_7386CDCDF43B04A3E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("create.ca.investigation.plan"), null,
					params.toString());
		} else if(SoluminaUtils.stringEquals(calledFrom, "PROCESS_PLAN_CREATE")) {
			// Process plans also get PPV defaults: required flag Y, quantity from FOUNDATION
			// configuration, type Full.
			String defaultPpvQuantity = globalConfigurationDao.selectParameterValue("FOUNDATION", "PRODUCTION_PROCESS_VERIFICATION_QTY");

			params.append(",PPV_REQ_FLAG="+wrapUtils.wrapValue("Y"));
			params.append(",PPV_QTY="+wrapUtils.wrapValue(defaultPpvQuantity,"N"));
			params.append(",PPV_TYPE="+wrapUtils.wrapValue("Full"));
			//Display the plan entry screen
			event.showUdv("MFI_1003829", "Insert", LanguageUtils.getMessage("create.plan"), null, params.toString());
		}
	}

	/**
	 * Revision dialog with an empty CHANGE_REQUEST_ID.
	 */
	public void showInspPlanRevUdv() {
		StringBuilder params = new StringBuilder();

		params.append("CHANGE_REQUEST_ID=");
		event.showUdv("MFI_C8F833DC150E4C13B0DAC3371AA6A18B", "Insert", LanguageUtils.getMessage("create.revision"), null, params.toString());
	}

	/**
	 * Collapses or expands the plan header block and the step blocks of an inspection plan.
	 *
	 * @param inspectionPlanId
	 *            - Inspection plan Id
	 * @param inspectionPlanRevision
	 *            - Inspection plan Revision
	 * @param planType
	 *            - Plan type
	 * @param expandCollapseAction
	 *            - Expand/Collapse action
	 */
	public void collapseAllBlock(String inspectionPlanId, Number inspectionPlanRevision, String planType, String expandCollapseAction) {

		// Builds the ids of every collapsible block in the assembled plan text and expands or
		// collapses them in one pass. The ids must match those written by embedInspectionPlanDesc
		// and the step helpers.
		String inspectionStepId;
		String checkListFlag;
		String allowRandomFlag;

		// fetch details from selectInspectionPlanSteps
		List inspectionStepList = inspectionPlanDao.selectInspectionPlanSteps(inspectionPlanId, inspectionPlanRevision);

		List<String> blockIdstoCollapse = new ArrayList<String>();

		// The header block is always included.
		blockIdstoCollapse.add("LabelInspPlanHeaderId");

		for (Iterator planStepsIterator = inspectionStepList.listIterator(); planStepsIterator.hasNext();) {
			Map planStepsMap = (Map) planStepsIterator.next();

			inspectionStepId = (String) planStepsMap.get("INSP_STEP_ID");
			checkListFlag = (String) planStepsMap.get("CHECKLIST_FLAG");
			allowRandomFlag = (String) planStepsMap.get("APPLY_RANDOM_FLAG");

			// Checklist steps first; otherwise the plan type, not the document type, decides:
			// 'Audit' uses the verification prefix, 'Inspection' only for randomized steps. Other
			// steps have no block.
			if (StringUtils.equalsIgnoreCase(checkListFlag, "Y")) {

				blockIdstoCollapse.add("ChecklistStepLinkId" + inspectionStepId);

			} else {

				if (StringUtils.equalsIgnoreCase(planType, "Audit")) {

					blockIdstoCollapse.add("VerificationStepLinkId" + inspectionStepId);

				} else {

					if (StringUtils.equalsIgnoreCase(planType, "Inspection") && (SoluminaUtils.stringEquals(allowRandomFlag, "Y"))) {

						blockIdstoCollapse.add("InspectionStepLinkId" + inspectionStepId);

					}

				}

			}

		}

		for (String block : blockIdstoCollapse) {

			// call event.expandCollapseLabel method to collapse or expand block based on flag
			event.expandCollapseLabel(block, expandCollapseAction);

		}

	}

	/**
	 * Setter injection: every collaborator starts as null, so an unwired one fails with
	 * NullPointerException on first use.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setInspectionPlanDao(IInspectionPlanDao inspectionPlanDao) {
		this.inspectionPlanDao = inspectionPlanDao;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setTask(ITask task) {
		this.task = task;
	}

	public void setTaskDao(ITaskDao taskDao) {
		this.taskDao = taskDao;
	}

	public void setWorkFlowDao(IWorkFlowDao workFlowDao) {
		this.workFlowDao = workFlowDao;
	}

	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	public void setInspectionChecklistDao(IInspectionChecklistDao inspectionChecklistDao) {
		this.inspectionChecklistDao = inspectionChecklistDao;
	}

	public void setInspectionStepDao(IInspectionStepDao inspectionStepDao) {
		this.inspectionStepDao = inspectionStepDao;
	}

	public void setInspectionItemDao(IInspectionItemDao inspectionItemDao) {
		this.inspectionItemDao = inspectionItemDao;
	}

	public void setCommunicationDao(ICommunicationDao communicationDao) {
		this.communicationDao = communicationDao;
	}

	public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {
		this.inspectionOrderDao = inspectionOrderDao;
	}

	public void setAuditOrderDao(IAuditOrderDao auditOrderDao) {
		this.auditOrderDao = auditOrderDao;
	}

	public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao) {
		this.globalConfigurationDao = globalConfigurationDao;
	}

	public void setQueue(IQueue queue) {
		this.queue = queue;
	}

	/**
	 * Stored in the field privilege, which returnToPriorInspectionPlanTask uses for its queue
	 * privilege check.
	 */
	public void setUser(IUser privilege) {
		this.privilege = privilege;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}

	public void setLocDeptCentrDao(ILocDeptCentrDao locDeptCentrDao) {
		this.locDeptCentrDao = locDeptCentrDao;
	}

	public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
		this.releasePackageDao = releasePackageDao;
	}

	public void setReleasePlanningDao(IReleasePlanningDao releasePlanningDao) {
		this.releasePlanningDao = releasePlanningDao;
	}

	public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
		this.workPackageDao = workPackageDao;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	public void setChangeRequest(IChangeRequest changeRequest) {
		this.changeRequest = changeRequest;
	}

	public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper) {
		this.changeRequestHelper = changeRequestHelper;
	}

	public void setAlphaNumeric(IAlphaNumeric alphaNumeric) {
		this.alphaNumeric = alphaNumeric;
	}
    
  
}
