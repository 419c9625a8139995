/*
 * Runs the plan-level operations of this package against several injected DAOs and sfpl services,
 * and gives an empty body or a null result for many of the declared operations. The two
 * updateStandardText flows are the largest part. For every plan that references a standard text
 * whose referenced revision is the completed one, they start a new revision, record ACCEPT
 * notifications, complete the task and the revision, and set the plan to NO EDIT. changeOperation
 * and updateSubjectRevision compare or advance revision numbers. getAOperationStandAloneNIMScope
 * tags scope rows with the plan's MRO flag. Every collaborator must be set through its setter
 * before a method that uses it is called.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sffnd.dao.IQueueDao;
import com.alvotor.solumina.sfor.application.IPlan;
import com.alvotor.solumina.sfor.dao.IPlanDao;
import com.alvotor.solumina.sfor.dao.ISfplPlanDao;
import com.alvotor.solumina.sfpl.application.IPlanNotification;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IPlanUpdater;
import com.alvotor.solumina.sfpl.dao.IPlanNotificationDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class PlanImpl implements IPlan 
{
	// generic logger object
	private Log logger = LogFactory.getLog(this.getClass());

	/**
	 * All collaborators start as null and are filled only by the setters at the end of the class,
	 * so a method that reaches an unset one fails with a NullPointerException.
	 */
	private IPlanDao planDao = null;
	private ISfplPlanDao sfplPlanDao = null;
	/**
	 * The sfpl-package IPlan, a different type from the IPlan this class implements; it starts new
	 * plan revisions and sets plan state.
	 */
	private com.alvotor.solumina.sfpl.application.IPlan plan = null;
	private IPlanUpdater planUpdater = null;
	private IPlanNotification planNotification = null;
	private IPlanNotificationDao planNotificationDao = null;
	private IPlanOfd planOfd = null;
	/**
	 * The sfpl-package plan DAO, separate from planDao; it supplies the minimum plan revision for
	 * changeOperation and the task type for the standard-text flows.
	 */
	private com.alvotor.solumina.sfpl.dao.IPlanDao plPlanDao = null;
	private IQueueDao queueDao = null;

	/**
	 * This method and the other void methods here with empty bodies change nothing when called.
	 */
	public void deleteEngineModel(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String engineModel)
	{
	}

	/**
	 * Returns null for every mode, plan key and user.
	 */
	public String checkValidMode(String validToolMode, String planId, Number planVersion, Number planRevision,
			Number planAlterations, String userId)
	{
		return null;
	}

	public void insertEngineModel(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String engineType, String engineModel)
	{
	}

	public void updateLatestObject(String planId, Number planVersion, Number planRevision, Number planAlterations)
	{
	}

	public void launchReport(String planId, Number planRevision, String planType, String reportType, String calledFrom)
	{
	}

	public void insertNotification(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, String objectTag, String newSubObject, String newRevision, String usedSubObject,
			String usedRevision, String parentReferenceId, String propagationAction, String level, String textType,
			String objectType)
	{
	}

	/**
	 * Answers "Y" when the given plan revision is the minimum revision the sfpl DAO finds for this
	 * operation key and update number, and "N" otherwise.
	 */
	@Override
	public String changeOperation(String planId, Number planRevision, Number operationKey, Number operationUpdatedNumber)
	{
		Number planRevisionValue = plPlanDao.selectIsPlanMinimumPlanRevision(planId, operationKey, operationUpdatedNumber);

		String changeOperationStatus = null;

		// Comparing doubleValue lets an Integer 3 and a BigDecimal 3 count as equal; for example,
		// a DAO value of 3 and a planRevision of 3 give "Y", and a planRevision of 4 gives "N". A
		// null from the DAO throws a NullPointerException here.
		if (planRevisionValue.doubleValue() == planRevision.doubleValue())
		{
			changeOperationStatus = "Y";
		}
		else
		{
			changeOperationStatus = "N";
		}

		return changeOperationStatus;
	}

	// delegates to the two-argument version; objectId is not used
	public void updateStandardTextStatus(String objectId, String objectTag, String objectType)
	{
		updateStandardTextStatus(objectTag, objectType);
	}

	/**
	 * Each plan row that references the tagged object drives one pass of a fixed sequence: start a
	 * revision, insert notifications, complete the task and the revision, shift the subject update
	 * number, complete the operations and steps, and lock the plan state. The steps in each pass
	 * run in this order because each later step uses the new revision number that the revision
	 * start returns.
	 */
	public void updateStandardTextStatus(String objectTag, String objectType)
	{
		/*
		 * List <Map (String,Object) > standardTextReferenceAndMmObjectList.
		 *	 standardTextReferenceAndMmObjectMap (PLAN_ID,PLAN_VERSION,PLAN_REVISION,PLAN_ALTERATIONS)
		 */
		List standardTextReferenceAndMmObjectList = planDao.selectStandardTextReferenceAndMmObject(objectType, objectTag);
		// Each row is a map holding PLAN_ID, PLAN_VERSION, PLAN_REVISION and PLAN_ALTERATIONS; an
		// empty list makes the method return without doing anything.
		Iterator standardTextReferenceAndMmObjectIterator = standardTextReferenceAndMmObjectList.listIterator();
		while (standardTextReferenceAndMmObjectIterator.hasNext())
		{
			Map standardTextReferenceAndMmObjectMap = (Map) standardTextReferenceAndMmObjectIterator.next();
			String planId = (String) standardTextReferenceAndMmObjectMap.get("PLAN_ID");
			Number planVersion = (Number) standardTextReferenceAndMmObjectMap.get("PLAN_VERSION");
			Number standardTextPlanRevision = (Number) standardTextReferenceAndMmObjectMap.get("PLAN_REVISION");
			Number planAlterations = (Number) standardTextReferenceAndMmObjectMap.get("PLAN_ALTERATIONS");
			// if no completed revision of the plan is found, skip this plan
			try
			{
				/*
				 * PLAN_ID, PLAN_VERSION, PLAN_ALTERATION, PLAN_STATUS
				 */
				Number planRevisionValue = planDao.selectPlanRevision(planId, planVersion, planAlterations, "PLAN COMPLETE");
				Number planRevision = null;

				// A plan goes forward only when the revision that references the text is the
				// plan's PLAN COMPLETE revision. For example, with completed revision 4, a row for
				// revision 4 proceeds and a row for revision 3 is passed over.
				if (planRevisionValue.doubleValue() == standardTextPlanRevision.doubleValue())
				{
					/*
					 * PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATION
					 */
					String changeDocumentId = planNotificationDao.selectUniqueId(planId, planVersion,
							standardTextPlanRevision, planAlterations);

					// This text is stored as the comment on the revision started below.
					String comments = "Update Standard Text to Latest Revision";

					// startPlanRevision hands the new revision's key back through this holder
					// instead of a return value.
					OutputParameter output = new OutputParameter();
					// The change document id was looked up with the old revision number; "Push" is
					// upper-cased to "PUSH" before it is passed.
					plan.startPlanRevision(planId, planVersion, output, planAlterations, changeDocumentId, comments,
							StringUtils.upperCase("Push"), null, null, true, null, null, null, null);

					Map planRevisionMap = (Map) output.getValue();
					// From here on, planRevision is the newly started revision, not
					// standardTextPlanRevision.
					planRevision = (Number) planRevisionMap.get("PLAN_REVISION");
					// Reads the standard-text reference details for the new revision, filtered by
					// object tag and the status "COMPLETE".
					List standardTextReferenceAndMmObjectInformationList = planDao.selectStandardTextReferenceAndMmObjectInformation(planId,
							planVersion, planRevision, planAlterations, objectTag, StringUtils.upperCase("Complete"));

					Iterator standardTextReferenceAndMmObjectInformationIterator = standardTextReferenceAndMmObjectInformationList
							.listIterator();

					// Inserts one notification per reference row, each with action ACCEPT and
					// object type STDTEXT; if no rows come back, no notification is written, but
					// the rest of the pass still runs.
					while (standardTextReferenceAndMmObjectInformationIterator.hasNext())
					{
						Map standardTextReferenceAndMmObjectInformationMap = (Map) standardTextReferenceAndMmObjectInformationIterator
								.next();
						String newSubObject = (String) standardTextReferenceAndMmObjectInformationMap.get("NEW_SUB_OBJECT");
						String newRevision = (String) standardTextReferenceAndMmObjectInformationMap.get("NEW_REV");
						String usedSubObject = (String) standardTextReferenceAndMmObjectInformationMap.get("USED_SUB_OBJECT");
						String usedRevision = (String) standardTextReferenceAndMmObjectInformationMap.get("USED_REV");
						String parentReferenceId = (String) standardTextReferenceAndMmObjectInformationMap.get("PARENT_REF_ID");
						String operationNumber = (String) standardTextReferenceAndMmObjectInformationMap.get("OPER_NO");
						String stepNumber = (String) standardTextReferenceAndMmObjectInformationMap.get("STEP_NO");
						String textType = (String) standardTextReferenceAndMmObjectInformationMap.get("TEXT_TYPE");

						planNotification.insertPlanNotification(planId, planVersion, planRevision, planAlterations,
								objectTag, newSubObject, newRevision, usedSubObject, usedRevision, parentReferenceId,
								"ACCEPT", operationNumber, stepNumber, textType, "STDTEXT", null, "N");
					}

					Map planTypeMap = planDao.selectPlanType(planId);
					String documentType = (String) planTypeMap.get("DOC_TYPE");
					String planType = (String) planTypeMap.get("PLAN_TYPE");
					String workFlow = (String) planTypeMap.get("WORK_FLOW");
					// The document type, plan type and workflow of the plan together determine
					// which task type is completed below.
					String taskType = plPlanDao.selectTaskTypeByPlanType(documentType, planType, workFlow);

					List list = planDao.selectTaskId(planId, planVersion, planRevision, planAlterations, taskType);
					ListIterator it = list.listIterator();
					// Only the first task row is used. An empty list makes next() throw
					// NoSuchElementException, which the catch below does not handle, so it ends
					// the whole call.
					Map map = (Map) it.next();
					String taskId = (String) map.get("TASK_ID");

					planUpdater.updatePlanRevisionStatus(planId, planVersion, planRevision, planAlterations,
							"PLAN COMPLETE");

					// The task is moved to the queue type that matches the task type with the flag
					// "Y" and is marked ACCEPT.
					String queueType = queueDao.selectFromQueueType(taskType, "Y");
					planDao.updateTask(queueType, "ACCEPT", taskId);

					Map planUpdateNumberMap = planDao.selectPlan(planId, planVersion, planRevision, planAlterations);
					Number planUpdateNumber = (Number) planUpdateNumberMap.get("PLAN_UPDT_NO");
					// A missing PLAN_UPDT_NO counts as 0.
					if (planUpdateNumber == null)
					{
						planUpdateNumber = new Integer(0);
					}

					// Writes PLAN_UPDT_NO minus one as a Double; for example, 7 gives 6.0, and a
					// missing value gives -1.0.
					planDao.updatePlanSubject(null, planId, new Double(planUpdateNumber.doubleValue() - 1));

					/*
					 * user name
					 */
					String userName = ContextUtil.getUsername();
					// Operations and steps of the new revision are set to PLAN COMPLETE and
					// stamped with the user from the security context.
					planDao.updateOperationRevision("PLAN COMPLETE", userName, planId, planVersion, planRevision,
							planAlterations);
					planDao.updateStepRevision("PLAN COMPLETE", userName, planId, planVersion, planRevision,
							planAlterations);
					// Setting the plan state to NO EDIT is the last step of each pass.
					plan.updatePlanState(planId, planVersion, planRevision, planAlterations, "NO EDIT");
				}
			}
			catch (EmptyResultDataAccessException e)
			{
				// Any DAO call in the try block that finds no row lands here. Steps already run
				// for that plan are not undone by this method, and the loop moves on to the next
				// plan.
				logger.debug(e.getMessage(), e);
			}
		}
	}

	/**
	 * Has an empty body, unlike updateStandardTextStatus, which does the work.
	 */
	public void updateStandardTextStatus2(String objectId, String objectTag, String objectType)
	{
	}

	// delegates to the two-argument version; objectId is not used
	public void updateStandardText(String objectId, String objectTag, String objectType)
	{
		updateStandardText(objectTag, objectType);
	}

	/**
	 * Runs the same sequence as updateStandardTextStatus, line for line; the two bodies are
	 * separate, so a change made to one has no effect on the other.
	 */
	public void updateStandardText(String objectTag, String objectType)
	{
		/*
		 * List <Map (String,Object) > standardTextReferenceAndMmObjectList.
		 *	 standardTextReferenceAndMmObjectMap (PLAN_ID,PLAN_VERSION,PLAN_REVISION,PLAN_ALTERATIONS)
		 */
		List standardTextReferenceAndMmObjectList = planDao.selectStandardTextReferenceAndMmObject(objectType, objectTag);
		Iterator standardTextReferenceAndMmObjectIterator = standardTextReferenceAndMmObjectList.listIterator();
		while (standardTextReferenceAndMmObjectIterator.hasNext())
		{
			Map standardTextReferenceAndMmObjectMap = (Map) standardTextReferenceAndMmObjectIterator.next();
			String planId = (String) standardTextReferenceAndMmObjectMap.get("PLAN_ID");
			Number planVersion = (Number) standardTextReferenceAndMmObjectMap.get("PLAN_VERSION");
			Number standardTextPlanRevision = (Number) standardTextReferenceAndMmObjectMap.get("PLAN_REVISION");
			Number planAlterations = (Number) standardTextReferenceAndMmObjectMap.get("PLAN_ALTERATIONS");
			// if no completed revision of the plan is found, skip this plan
			try
			{
				/*
				 * PLAN_ID, PLAN_VERSION, PLAN_ALTERATION, PLAN_STATUS
				 */
				Number planRevisionValue = planDao.selectPlanRevision(planId, planVersion, planAlterations, "PLAN COMPLETE");
				Number planRevision = null;

				// Only the plan's PLAN COMPLETE revision goes forward, exactly as in
				// updateStandardTextStatus.
				if (planRevisionValue.doubleValue() == standardTextPlanRevision.doubleValue())
				{
					/*
					 * PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATION
					 */
					String changeDocumentId = planNotificationDao.selectUniqueId(planId, planVersion,
							standardTextPlanRevision, planAlterations);
					String comments = "Update Standard Text to Latest Revision";

					OutputParameter output = new OutputParameter();
					plan.startPlanRevision(planId, planVersion, output, planAlterations, changeDocumentId, comments,
							StringUtils.upperCase("Push"), null, null, true, null, null, null, null);

					Map planRevisionMap = (Map) output.getValue();
					// Everything after this line works on the newly started revision.
					planRevision = (Number) planRevisionMap.get("PLAN_REVISION");
					List standardTextReferenceAndMmObjectInformationList = planDao.selectStandardTextReferenceAndMmObjectInformation(planId,
							planVersion, planRevision, planAlterations, objectTag, StringUtils.upperCase("Complete"));

					Iterator standardTextReferenceAndMmObjectInformationIterator = standardTextReferenceAndMmObjectInformationList
							.listIterator();

					while (standardTextReferenceAndMmObjectInformationIterator.hasNext())
					{
						Map standardTextReferenceAndMmObjectInformationMap = (Map) standardTextReferenceAndMmObjectInformationIterator
								.next();
						String newSubObject = (String) standardTextReferenceAndMmObjectInformationMap.get("NEW_SUB_OBJECT");
						String newRevision = (String) standardTextReferenceAndMmObjectInformationMap.get("NEW_REV");
						String usedSubObject = (String) standardTextReferenceAndMmObjectInformationMap.get("USED_SUB_OBJECT");
						String usedRevision = (String) standardTextReferenceAndMmObjectInformationMap.get("USED_REV");
						String parentReferenceId = (String) standardTextReferenceAndMmObjectInformationMap.get("PARENT_REF_ID");
						String operationNumber = (String) standardTextReferenceAndMmObjectInformationMap.get("OPER_NO");
						String stepNumber = (String) standardTextReferenceAndMmObjectInformationMap.get("STEP_NO");
						String textType = (String) standardTextReferenceAndMmObjectInformationMap.get("TEXT_TYPE");

						planNotification.insertPlanNotification(planId, planVersion, planRevision, planAlterations,
								objectTag, newSubObject, newRevision, usedSubObject, usedRevision, parentReferenceId,
								"ACCEPT", operationNumber, stepNumber, textType, "STDTEXT", null, "N");
					}

					Map planTypeMap = planDao.selectPlanType(planId);
					String documentType = (String) planTypeMap.get("DOC_TYPE");
					String planType = (String) planTypeMap.get("PLAN_TYPE");
					String workFlow = (String) planTypeMap.get("WORK_FLOW");
					String taskType = plPlanDao.selectTaskTypeByPlanType(documentType, planType, workFlow);

					List list = planDao.selectTaskId(planId, planVersion, planRevision, planAlterations, taskType);
					ListIterator it = list.listIterator();
					// An empty task list throws NoSuchElementException, which the catch below does
					// not handle.
					Map map = (Map) it.next();
					String taskId = (String) map.get("TASK_ID");

					planUpdater.updatePlanRevisionStatus(planId, planVersion, planRevision, planAlterations,
							"PLAN COMPLETE");

					String queueType = queueDao.selectFromQueueType(taskType, "Y");
					planDao.updateTask(queueType, "ACCEPT", taskId);

					Map planUpdateNumberMap = planDao.selectPlan(planId, planVersion, planRevision, planAlterations);
					Number planUpdateNumber = (Number) planUpdateNumberMap.get("PLAN_UPDT_NO");
					if (planUpdateNumber == null)
					{
						planUpdateNumber = new Integer(0);
					}

					// Writes PLAN_UPDT_NO minus one, so a missing number gives -1.0.
					planDao.updatePlanSubject(null, planId, new Double(planUpdateNumber.doubleValue() - 1));

					/*
					 * user name
					 */
					String userName = ContextUtil.getUsername();
					planDao.updateOperationRevision("PLAN COMPLETE", userName, planId, planVersion, planRevision,
							planAlterations);
					planDao.updateStepRevision("PLAN COMPLETE", userName, planId, planVersion, planRevision,
							planAlterations);
					plan.updatePlanState(planId, planVersion, planRevision, planAlterations, "NO EDIT");
				}
			}
			catch (EmptyResultDataAccessException e)
			{
				logger.debug(e.getMessage(), e);
			}
		}
	}

	/**
	 * Neither copySubjectFromPlan overload, with or without a part number, copies anything.
	 */
	public void copySubjectFromPlan(String partNumber, String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations, Number fromSubjectNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, Number toSubjetNumber)
	{
	}

	public void copySubjectFromPlan(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, Number fromSubjectNumber, String toPlanId, Number toPlanVersion,
			Number toPlanRevision, Number toPlanAlterations, Number toSubjectNumber)
	{
	}

	public void deleteSubjectCustomer(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number subjectNumber, String customerId)
	{
	}

	public void insertSubjectCustomer(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number subjectNumber, String customerString)
	{
	}

	public void deleteSubjectNetworkActivity(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String engineType, Number subjectNumber, String activityNumber)
	{
	}

	public void insertSubjectNetworkActivity(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String engineType, Number subjectNumber, String activityNumberString)
	{
	}

	public void deleteSubjectSubNetworkActivity(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String engineType, Number subjectNumber, String activityNumber,
			String subActivityNumber)
	{
	}

	public void insertSubjectSubNetworkActivity(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String engineType, Number subjectNumber, String activityNumber,
			String subActivityNumberString)
	{
	}

	/**
	 * Returns null for every input.
	 */
	public String needSubjectSubNetworkActivity(String planId, Number planUpdateNumber, String engineType,
			Number subjectNumber, String activityNumber)
	{
		return null;
	}

	public void deleteSubjectWorkScope(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number subjectNumber, String workScope)
	{
	}

	public void insertSubjectWorkScope(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number subjectNumber, String workScopeString)
	{
	}

	/**
	 * Makes a subject's revision one higher than its revision in the previous plan update, and
	 * writes that value to the subject, subject-part and subject-operation rows of the current
	 * update.
	 */
	@Override
	public Number updateSubjectRevision(String planId, Number planUpdateNumber, Number subjectNumber)
	{
		Number subjectRevision = null;
		Number tempSubjectRevision = null;

		try
		{
			// Looks up the subject in update planUpdateNumber - 1. For example, update 5 reads
			// update 4; if update 4 holds revision 2, revision 3 is written for update 5.
			tempSubjectRevision = sfplPlanDao.selectSubjectRevision(planId, new Integer(planUpdateNumber.intValue() - 1),
					subjectNumber);
			subjectRevision = new Integer(tempSubjectRevision.intValue() + 1);
			// The same subjectRevision goes into the subject, part and operation rows, so all
			// three stay equal for this update.
			sfplPlanDao.updatePlanSubject(subjectRevision, planId, planUpdateNumber, subjectNumber);

			sfplPlanDao.updatePlanSubjectPart(subjectRevision, planId, planUpdateNumber, subjectNumber);

			sfplPlanDao.updatePlanSubjectOperation(subjectRevision, planId, planUpdateNumber, subjectNumber);

		}
		catch (EmptyResultDataAccessException e)
		{
			// no previous update: keep the current subject revision
			logger.debug(e.getMessage(), e);
			// If the current update has no row either, this second lookup's exception is thrown to
			// the caller.
			subjectRevision = sfplPlanDao.selectSubjectRevision(planId, planUpdateNumber, subjectNumber);
		}

		return subjectRevision;
	}

	/**
	 * Returns the stand-alone NIM scope rows of a plan, with each row tagged by the plan's MRO
	 * flag.
	 */
	public List getAOperationStandAloneNIMScope(String planId, Number planVersion, Number planRevision,
			Number planAlterations)
	{
		List returnList = new ArrayList();

		// The flag is computed once for the given version, revision and alterations, while the
		// scope query below uses only planId, so every row gets the same flag.
		String mroFlag = planOfd.isPlanMro(planId, planVersion, planRevision, planAlterations);

		List list = planDao.selectAStandAloneNIMScope(planId);
		ListIterator it = list.listIterator();
		while (it.hasNext())
		{
			Map map = (Map) it.next();
			// Adds the key to the DAO's own row maps; returnList holds those same map objects.
			map.put("PLAN_MRO_FLAG", mroFlag);
			returnList.add(map);
		}

		return returnList;
	}

	/**
	 * These setters are how the collaborators get injected; nothing else in the class assigns the
	 * fields.
	 */
	public void setPlanDao(IPlanDao planDao)
	{
		this.planDao = planDao;
	}

	public void setPlan(com.alvotor.solumina.sfpl.application.IPlan plan)
	{
		this.plan = plan;
	}

	public void setPlanNotification(IPlanNotification planNotification)
	{
		this.planNotification = planNotification;
	}

	public void setSfplPlanDao(ISfplPlanDao sfplPlanDao)
	{
		this.sfplPlanDao = sfplPlanDao;
	}

	public void setPlanUpdater(IPlanUpdater planUpdater)
	{
		this.planUpdater = planUpdater;
	}

	public void setPlanOfd(IPlanOfd planOfd)
	{
		this.planOfd = planOfd;
	}

	public void setPlanNotificationDao(IPlanNotificationDao planNotificationDao)
	{
		this.planNotificationDao = planNotificationDao;
	}

	public void setPlPlanDao(com.alvotor.solumina.sfpl.dao.IPlanDao plPlanDao)
	{
		this.plPlanDao = plPlanDao;
	}

	public void setQueueDao(IQueueDao queueDao)
	{
		this.queueDao = queueDao;
	}
}
