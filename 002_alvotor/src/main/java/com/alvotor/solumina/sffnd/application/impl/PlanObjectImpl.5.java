package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.type.impl.Buyoff;
import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.Part;
import com.alvotor.solumina.type.impl.PlanChangeJavaImpl;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Precedence;
import com.alvotor.solumina.type.impl.ProcessType;
import com.alvotor.solumina.type.impl.Skill;
import com.alvotor.solumina.type.impl.Step;
import com.alvotor.solumina.type.impl.StepMmObjects;
import com.alvotor.solumina.type.impl.StepText;
import com.alvotor.solumina.type.impl.TaskGroup;
import com.alvotor.solumina.type.impl.TaskGroupOperation;
import com.alvotor.solumina.type.impl.Tool;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Removes plan objects from the in-memory PlanType and, when enough keys are given, queues a
 * PlanChange carrying the matching SQL or Java call for each removal. Each change goes to the
 * caller's changeList, so the database rows are removed only when that list is later run.
 */
public class PlanObjectImpl implements IPlanObject  {
	private IPlanObjectDao planObjectDao = null;
	private IWrapUtils wrapUtils = null;

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.application.IPlanObject#deleteProcessType(com.alvotor.solumina.type.impl.PlanType, java.lang.Number, java.lang.String, java.lang.String, java.util.List)
	 */
	@Override
	public void deleteProcessType(PlanType plan, Number operKey, String procType,String altId,  List changeList)
	{
		//first see if we need to generate a PlanChange record
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		// One-element array used as an out parameter: getOperation fills slot 0 when it finds the
		// operation, and the display field is set only in that case.
		Operation operation[] = new Operation[1];
		// A blank procType queues no SQL delete, yet the loop below still drops every process type
		// of the operation from the plan.
		if (StringUtils.isNotEmpty(procType)) {
			pc.setClassP("PROCTYPE");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(operKey);
			pc.setKey1(procType);
			if (getOperation(plan, operKey, operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + procType);
			}
			// The order id has its single quotes doubled so the value stays inside the literal.
			// The process type goes through wrapUtils.wrapValue instead.
			final String deleteSql = " DELETE FROM SFWID_OPER_PROCESS WHERE ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'"
			+ " AND OPER_KEY = " + operKey + " AND PROCESS_TYPE = "
			+ wrapUtils.wrapValue(procType, "Y");
			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		// keepGoing is never cleared in this loop, so every entry is checked. Matches are gathered
		// first and removed after the loop, which avoids changing the list while iterating it.
		final Iterator processTypes = plan.getProcessTypes().iterator();
		
		boolean keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while(processTypes.hasNext()&&keepGoing)
		{
			ProcessType pt = (ProcessType) processTypes.next();
			if (equalIntegers(pt.getOperKey(), operKey))
			{
				if (StringUtils.isNotEmpty(procType))
				{
					if (SoluminaUtils.stringEquals(pt.getProcessType(), procType))
					{
						toDelete.add(pt);
					}
				}	//end if procType not blank
				else
				{
					toDelete.add(pt);
				}
			}	//if operKey equal
		}	
		// Removal happens only after the loop ends. Removing inside the iteration would change the
		// list while the iterator is still walking it.
		plan.getProcessTypes().removeAll(toDelete);	
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.application.IPlanObject#deleteSkills(com.alvotor.solumina.type.impl.PlanType, java.lang.Number, java.lang.String, java.lang.String, java.util.List)
	 */
	@Override
	public void deleteSkills(PlanType plan, Number operKey, String skillCategory,String altId,  List changeList)
	{
		//first see if we need to generate a PlanChange record
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		Operation operation[] = new Operation[1];
		// Same pattern as deleteProcessType: a blank skillCategory queues no SQL but still removes
		// all skills of the operation from the plan.
		if (StringUtils.isNotEmpty(skillCategory)) {
			pc.setClassP("SKILL");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(operKey);
			pc.setKey1(skillCategory);
			if (getOperation(plan, operKey, operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + skillCategory);
			}
			// STEP_KEY = -1 limits the delete to operation-level skill rows, but the in-memory
			// loop below matches on operKey alone.
			final String deleteSql = " DELETE FROM SFWID_OPER_SKILL WHERE ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'"
			+ " AND OPER_KEY = " + operKey + " AND STEP_KEY = -1 "
			+ " AND SKILL_CATEGORY = " + wrapUtils.wrapValue(skillCategory, "Y");
			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		final Iterator skills = plan.getSkills().iterator();
		
		boolean keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while(skills.hasNext()&&keepGoing)
		{
			Skill s = (Skill) skills.next();
			if (equalIntegers(s.getOperKey(), operKey))
			{
				if (StringUtils.isNotEmpty(skillCategory))
				{
					if (SoluminaUtils.stringEquals(s.getSkillCategory(), skillCategory))
					{
						toDelete.add(s);
					}
				}	//end if skillCategory
				else
				{
					toDelete.add(s);
				}
			}	//if operKey equal
		}	
		plan.getSkills().removeAll(toDelete);	
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.application.IPlanObject#deletePrecedence(com.alvotor.solumina.type.impl.PlanType, java.lang.Number, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.util.List)
	 */
	@Override
	public void deletePrecedence(PlanType plan, Number targetOperKey, String operationAction,String precedentPlanId, Number precedentPlanVeraion, Number precedentOperKey,
			String condition, String altId, List changeList)
	{		
		//first see if we need to generate a PlanChange record
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		Operation operation[] = new Operation[1];
		// The SQL and the in-memory match use all five precedence keys only when operationAction
		// is given. Without it no SQL is queued, and every precedence on the target operation is
		// dropped from the plan.
		if (StringUtils.isNotEmpty(operationAction)) {
			pc.setClassP("PRECEDENCE");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(targetOperKey);
			pc.setKey1(operationAction);
			pc.setKey2(precedentPlanId);
			if (getOperation(plan, targetOperKey, operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + operationAction+","+condition);
			}
			// quotes inside the literals are doubled so they stay part of the value
			final String deleteSql = " DELETE FROM SFWID_OPER_PRECEDENCE WHERE TARGET_ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'"
			+ " AND TARGET_OPER_KEY = " + targetOperKey + " AND OPER_ACTION = '" + StringUtils.replace(operationAction, "'", "''") + "'" +
			" AND PRECEDENT_PLAN_ID = '" + StringUtils.replace(precedentPlanId, "'", "''") + "'" +
			" AND PRECEDENT_PLAN_VERSION = " + precedentPlanVeraion +
			" AND PRECEDENT_OPER_KEY = " + precedentOperKey +
			" AND TARGET_STEP_KEY = -1 " +
			" AND CONDITION = '" + StringUtils.replace(condition, "'", "''") + "'";
			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		final Iterator precedence = plan.getPrecedence().iterator();
		
		boolean keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while(precedence.hasNext()&&keepGoing)
		{
			Precedence s = (Precedence) precedence.next();
			if (equalIntegers(s.getOperKey(), targetOperKey))
			{
				if (StringUtils.isNotEmpty(operationAction))
				{
					// This must use the same keys as the SQL WHERE clause above, or the plan and
					// the database would drift apart once the change list runs.
					if (SoluminaUtils.stringEquals(s.getOperationAction(), operationAction) &&
							SoluminaUtils.stringEquals(s.getPrecedentPlanId(), precedentPlanId) &&
							equalIntegers(s.getPrecedentPlanVersion(), precedentPlanVeraion) &&
							equalIntegers(s.getPrecedentOperKey(), precedentOperKey) &&
							SoluminaUtils.stringEquals(s.getCondition(), condition))
					{
						toDelete.add(s);
					}
				}	//end if operationAction
				else
				{
					toDelete.add(s);
				}
			}	//if operKey equal
		}	
		plan.getPrecedence().removeAll(toDelete);	
	}
	
	
	/**
	 * Deletes a task group and, first, all of its operation links. A null subjectNumber queues
	 * nothing and removes nothing, because the loop condition then never matches.
	 */
	public void deleteTaskGroup(PlanType plan, Number subjectNumber, List changeList)
	{
		//first see if we need to generate a PlanChange record
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		Operation operation[] = new Operation[1];
		if (subjectNumber!=null) 
		{
			// Passing a null operKey builds a SQL delete for every operation row of the subject.
			// However, the in-memory loop of deleteTaskGroupOper needs a non-null operKey, so
			// those link objects stay in the plan list.
			deleteTaskGroupOper(plan, subjectNumber, null, changeList);	//call to delete all pointers in taskGroup
			pc.setClassP("TASK GROUP");
			pc.setAction("DELETE");
			pc.setKey1(subjectNumber.toString());

			pc.setDisplayField(subjectNumber.toString());
			final String deleteSql = " DELETE FROM SFOR_SFWID_ORDER_SUBJECT WHERE ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'"
			+ " AND SUBJECT_NO = " + subjectNumber;
			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		final Iterator taskGroups = plan.getTaskGroups().iterator();

		boolean keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while(taskGroups.hasNext()&&keepGoing)
		{
			TaskGroup s = (TaskGroup) taskGroups.next();
			// Subject numbers are compared by intValue, so any fractional part is ignored. A null
			// subject number on an entry would throw here.
			if ((subjectNumber!=null)&&(s.getSubjectNumber().intValue()==(subjectNumber.intValue()))) 
			{
				toDelete.add(s);
			}
		}	
		plan.getTaskGroups().removeAll(toDelete);	
	}

	/**
	 * Only subjectNumber is needed for the SQL. With a null operKey the delete covers the whole
	 * subject, the PlanChange gets no key2 or display field, and no in-memory entry is removed.
	 */
	public void deleteTaskGroupOper(PlanType plan, Number subjectNumber, Number operKey, List changeList)
	{
		//first see if we need to generate a PlanChange record
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		Operation operation[] = new Operation[1];
		if (subjectNumber!=null) {
			pc.setClassP("TASK GROUP OPERATION");
			pc.setAction("DELETE");
			pc.setOperKey(operKey);
			pc.setKey1(subjectNumber.toString());
			if (operKey != null)
			{
				pc.setKey2(operKey.toString());
				pc.setDisplayField(subjectNumber.toString() + "," + operKey.toString());
			}
			String deleteSql = " DELETE FROM SFOR_SFWID_OPER_SUBJECT WHERE ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'"
			+ " AND SUBJECT_NO = " + subjectNumber;
			if (operKey != null)
			{
				// The key is appended through wrapUtils.wrapValue rather than as a bare number as
				// in the other clauses.
				deleteSql = deleteSql + " AND OPER_KEY = " + wrapUtils.wrapValue(operKey, "Y");
			}
			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		final Iterator taskGroupOpers = plan.getTaskGroupOpers().iterator();

		boolean keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while(taskGroupOpers.hasNext()&&keepGoing)
		{
			TaskGroupOperation s = (TaskGroupOperation) taskGroupOpers.next();
			if ((subjectNumber!=null)&&(s.getSubjectNumber().intValue()==(subjectNumber.intValue()))) 
			{
				if ((operKey!=null)&&(s.getOperationKey().intValue()==(operKey.intValue())))
				{
					toDelete.add(s);
				}
			}	//end if taskGroupNo equal
		}	
		plan.getTaskGroupOpers().removeAll(toDelete);	
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.application.IPlanObject#deleteSteps(com.alvotor.solumina.type.impl.PlanType, java.lang.Number, java.lang.Number, java.lang.String, java.util.List)
	 */
	@Override
	public void deleteSteps(PlanType plan, Number operKey, Number stepKey,String altId, List changeList)
	{
		// Built up front but filled and queued only when stepKey is given. In that case it is
		// added after any child deletes, so those changes come earlier in changeList.
		PlanChangeJavaImpl planChanges = new PlanChangeJavaImpl();
		boolean keepGoing = true;

		// Child objects are cleared only when a single step is deleted. A null stepKey removes the
		// operation's steps from the plan but queues no changes for them.
		if (stepKey!=null) {
			Operation operation[] = new Operation[1];
			Step step[] = new Step[1];
			
			final Iterator stepTexts = plan.getStepTexts().iterator();
			keepGoing = true;
			// Each loop stops at the first matching child and uses its key: one text type, buyoff
			// id, and so on. The called delete then removes only the entries sharing that key, so
			// children with other keys stay behind.
			while (stepTexts.hasNext()&&keepGoing) {
				final StepText stepText = (StepText) stepTexts.next();
				if (equalIntegers(stepText.getOperKey(), operKey) && equalIntegers(stepText.getStepKey(), stepKey)) {
					deleteStepTexts(plan, operKey, stepKey, stepText.getTextType(), altId, changeList);
					keepGoing = false;
				}
			}
	
			final Iterator buyoffs = plan.getBuyoffs().iterator();
			keepGoing = true;
			while (buyoffs.hasNext()&&keepGoing) {
				final Buyoff buyoff = (Buyoff) buyoffs.next();
				if (equalIntegers(buyoff.getOperKey(), operKey) && equalIntegers(buyoff.getStepKey(), stepKey)) {
					deleteBuyoffs(plan, operKey, stepKey, buyoff.getBuyoffId(), altId, changeList);
					keepGoing = false;
				}
			}
			final Iterator dataCollections = plan.getDataCollections().iterator();
			keepGoing = true;
			while (dataCollections.hasNext()&&keepGoing) {
				final DataCollection dataCollection = (DataCollection) dataCollections.next();
				if (equalIntegers(dataCollection.getOperKey(), operKey) && equalIntegers(dataCollection.getStepKey(), stepKey)) {
					deleteDataCollection(plan, operKey, stepKey, dataCollection.getDatColId(), altId, changeList);
					keepGoing = false;
				}
			}
			final Iterator parts = plan.getParts().iterator();
			keepGoing = true;
			while (parts.hasNext()&&keepGoing) {
				final Part part = (Part) parts.next();
				if (equalIntegers(part.getOperKey(), operKey) && equalIntegers(part.getStepKey(), stepKey)) {
					// The part action and ref id are passed through from the matched part; the
					// ninth argument is always null here.
					deleteParts(plan, operKey, stepKey, part.getPartDatColId(), altId, changeList, part.getPartAction(), null, part.getRefId());
					keepGoing = false;
				}
			}
			final Iterator tools = plan.getTools().iterator();
			keepGoing = true;
			while (tools.hasNext()&&keepGoing) {
				final Tool tool = (Tool) tools.next();
				if (equalIntegers(tool.getOperKey(), operKey) && equalIntegers(tool.getStepKey(), stepKey)) {
					deleteTools(plan, operKey, stepKey, tool.getToolNo(),tool.getToolChg(), altId, changeList, tool.getToolId());
					keepGoing = false;
				}
			}
			final Iterator imageList = plan.getImageList().iterator();
			keepGoing = true;
			while (imageList.hasNext()&&keepGoing) 
			{
				final StepMmObjects image = (StepMmObjects) imageList.next();
				if (equalIntegers(image.getOperKey(), operKey) && equalIntegers(image.getStepKey(), stepKey)) 
				{
					// Here the alt id is passed as null, unlike the other child deletes, which
					// pass altId.
					deleteImageList(plan, operKey, stepKey, image.getObjectDatColId(), image.getRefId(), null, changeList);
					keepGoing = false;	
				}
			}
		}	//end if have stepKey to delete
		
		final Iterator steps = plan.getSteps().iterator();
		keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while(steps.hasNext()&&keepGoing)
		{
			Step step = (Step) steps.next();
			if (equalIntegers(step.getOperkey(), operKey))
			{
				if (stepKey != null)
				{
					if (equalIntegers(step.getStepKey(), stepKey)) 
					{
						toDelete.add(step);
					}
				}
				else
				{
					toDelete.add(step);
				}
			}	//if operKey equal
		}	
		plan.getSteps().removeAll(toDelete);	
		if (stepKey != null) {
			// The upper-casing gives "STEP" and "DELETE", matching the class names used elsewhere.
			planChanges.setClassP("Step".toUpperCase());
			planChanges.setAction("DELETE".toUpperCase());
			planChanges.setAltId(altId);
			planChanges.setOperKey(operKey);
			planChanges.setStepKey(stepKey);
			// Argument types must line up with the IStep.deleteStepNoCheck signature, because the
			// call is made by name when the change runs.
			final Class argumentTypes[] = {String.class, Number.class, Number.class};
			final Object arguments[] = {plan.getOrderId(), operKey, stepKey};
			planChanges.addRunnable("com.alvotor.solumina.sfwid.application.IStep", "deleteStepNoCheck", argumentTypes, arguments);
			changeList.add(planChanges);
		}
	}

	@Override
	public void deleteStepTexts(PlanType plan, Number operKey, Number stepKey, String textType, String altId, List changeList) {
		// first see if we need to generate a PlanChange record
		String extraClause = "";
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		if (stepKey != null)
			extraClause = " AND STEP_KEY = " + stepKey;
		if (StringUtils.isNotEmpty(textType))
			extraClause = extraClause + " AND TEXT_TYPE = '" + StringUtils.replace(textType, "'", "''") + "'";
		if (StringUtils.isNotEmpty(extraClause)) {
			pc.setClassP("STEPTEXT");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(operKey);
			pc.setStepKey(stepKey);
			pc.setKey1(textType);
			// The reference table is deleted before SFWID_OPER_TEXT. Both statements go into the
			// same PlanChange, in that order.
			String firstDeleteStatement = "DELETE FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'" 
					+ " AND OPER_KEY = " + operKey +" " +extraClause;
			pc.addRunnable("DELETE", firstDeleteStatement);
			String secondDeleteStatement = " DELETE FROM SFWID_OPER_TEXT WHERE ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'" + " AND "
					+ "OPER_KEY = " + operKey + " " + extraClause;
			pc.addRunnable("DELETE", secondDeleteStatement);
			Operation operation[] = new Operation[1];
			Step step[] = new Step[1];
			changeList.add(pc);
		}
		final Iterator stepTexts = plan.getStepTexts().iterator();

		boolean keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while (stepTexts.hasNext() && keepGoing) {
			StepText stepText = (StepText) stepTexts.next();
			if (equalIntegers(stepText.getOperKey(), operKey)) {
				if (stepKey != null) {
					// Here the check is textType != null, while the SQL checks for a non-empty
					// value. An empty textType with a stepKey therefore matches no text in memory,
					// even though the SQL deletes the whole step.
					if (textType != null) {
						if (equalIntegers(stepText.getStepKey(), stepKey) && SoluminaUtils.stringEquals(stepText.getTextType(), textType)) {
							toDelete.add(stepText);
						}
					} else if (equalIntegers(stepText.getStepKey(), stepKey)) {
						toDelete.add(stepText);
					}
				} // end if equal stepKey
				else {
					toDelete.add(stepText);
				}
			} // if operKey equal
		}
		plan.getStepTexts().removeAll(toDelete);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.application.IPlanObject#deleteTools(com.alvotor.solumina.type.impl.PlanType, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.util.List)
	 */
	@Override
	public void deleteTools(PlanType plan,Number operKey,Number stepKey,String toolNo,String toolChg,String altId,List changeList)
	{
		// Convenience overload with no toolId, so the delete is limited by stepKey alone.
		deleteTools(plan, operKey, stepKey, toolNo, toolChg, altId, changeList, null);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.application.IPlanObject#deleteTools(com.alvotor.solumina.type.impl.PlanType, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.util.List, java.lang.String)
	 */
	@Override
	public void deleteTools(PlanType plan, Number operKey, Number stepKey, String toolNo, String toolChg, String altId, List changeList, String toolId)
	{
		// first see if we need to generate a PlanChange record
		String extraClause = "";
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		if (stepKey != null)
			extraClause = " AND STEP_KEY = " + stepKey;
		// toolNo and toolChg appear only in the display text. The delete uses step and toolId
		// only, and an empty extraClause skips the SQL.
		if (StringUtils.isNotEmpty(toolId))
			extraClause = extraClause + " AND TOOL_ID = " + wrapUtils.wrapValue(toolId, "Y");
		Operation operation[] = new Operation[1];
		if (StringUtils.isNotEmpty(extraClause)) {
			pc.setClassP("TOOL");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(operKey);
			pc.setStepKey(stepKey);
			pc.setKey1(toolId);
			if (getOperation(plan, operKey, operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + toolNo + "," + toolChg);
			}
			final String deleteSql = " DELETE FROM SFWID_OPER_TOOL WHERE ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'" + " AND "
					+ "OPER_KEY = " + operKey + extraClause;
			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		final Iterator tools = plan.getTools().iterator();

		boolean keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while (tools.hasNext() && keepGoing) {
			Tool t = (Tool) tools.next();
			if (equalIntegers(t.getOperKey(), operKey)) {
				// The three branches mirror the WHERE clause: step and toolId, step only, or
				// neither, in which case every tool of the operation is removed.
				if (stepKey != null && StringUtils.isNotEmpty(toolId)) {
					if (equalIntegers(t.getStepKey(), stepKey) && SoluminaUtils.stringEquals(t.getToolId(), toolId)) {
						toDelete.add(t);
					}
				}
				else if(stepKey != null && StringUtils.isEmpty(toolId))
				{
					if(equalIntegers(t.getStepKey(), stepKey)){
						toDelete.add(t);
					}
				}
				else {
					toDelete.add(t);
				}
			} // if operKey equal
		}
		plan.getTools().removeAll(toDelete);
	}
	
	   /* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.application.IPlanObject#deleteImageList(com.alvotor.solumina.type.impl.PlanType, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.util.List)
	 */
	@Override
	public void deleteImageList(PlanType plan,Number operKey,Number stepKey,String objectDatColId,String refId,String altId,List changeList)
	   {
	      //first see if we need to generate a PlanChange record
	      String extraClause = "";
	      PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
	      if (stepKey!=null)
	    	  extraClause = " AND STEP_KEY = "+stepKey;
	      // refId narrows the SQL delete but is not checked in the in-memory match below, so the
	      // plan may lose images that the SQL keeps.
	      if (StringUtils.isNotEmpty(objectDatColId))
	    	  extraClause = extraClause + " AND OBJECT_DAT_COL_ID = " + wrapUtils.wrapValue(objectDatColId, "Y"); 
	      if (StringUtils.isNotEmpty(refId))
	    	  extraClause = extraClause + " AND REF_ID = " + wrapUtils.wrapValue(refId, "Y");
	      Operation operation[] = new Operation[1];
	      if (StringUtils.isNotEmpty(extraClause)) {
	    	  // Mixed case here, unlike the upper-case class names used for the other changes.
	    	  pc.setClassP("Illustration");
	    	  pc.setAction("DELETE");
	    	  pc.setAltId(altId);
	    	  pc.setOperKey(operKey);
	    	  pc.setStepKey(stepKey);
	    	  pc.setKey1(objectDatColId);
	    	  pc.setKey2(refId);
	    	  if (getOperation(plan, operKey, operation)) {
	    		  pc.setDisplayField(operation[0].getOperNo() + "," + objectDatColId);
	    	  }
	    	  final String deleteSql = " DELETE FROM SFWID_OPER_MM_OBJECTS WHERE ORDER_ID = '"+StringUtils.replace(plan.getOrderId(), "'", "''")+"'"
	    	  +" AND OPER_KEY = "+operKey+extraClause;
	    	  pc.addRunnable("DELETE", deleteSql);
	    	  changeList.add(pc);
	      }
	      final Iterator imageLists = plan.getImageList().iterator();

	      boolean keepGoing = true;
	      final ArrayList toDelete = new ArrayList();
	      while(imageLists.hasNext()&&keepGoing)
	      {
	    	  StepMmObjects t = (StepMmObjects) imageLists.next();
	    	  if (equalIntegers(t.getOperKey(), operKey))
	    	  {
	    		  if (stepKey != null && StringUtils.isNotEmpty(objectDatColId))
	    		  {
	    			  if (equalIntegers(t.getStepKey(), stepKey) && SoluminaUtils.stringEquals(t.getObjectDatColId(), objectDatColId)) 
	    				  toDelete.add(t);
	    		  }
	    		  else if(stepKey != null && StringUtils.isEmpty(objectDatColId))
	    		  {
	    			  if(equalIntegers(t.getStepKey(), stepKey)){
	    				  toDelete.add(t);
	    			  }
	    		  }
	    		  else
	    		  {
	    			  toDelete.add(t);
	    		  }
	    	  }	//if operKey equal
	      }	
	      plan.getImageList().removeAll(toDelete);	
	   }
	
	private List getImageList(String planId,Number planVersion, Number planRevision, Number planAlterations)
	   {
	      // The result of the DAO select is converted by getImageLists with the argument 2.
	      final Iterator iterator = this.planObjectDao.selectImageLists(planId, planVersion,planRevision,planAlterations).iterator();
	      return getImageLists(iterator, 2);
	   }
}
