package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanTextMMObjects;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Precedence;
import com.alvotor.solumina.type.impl.ProcessType;
import com.alvotor.solumina.type.impl.Skill;
import com.alvotor.solumina.type.impl.TaskGroup;
import com.alvotor.solumina.type.impl.TaskGroupOperation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.lang.StringUtils;

/**
 * Implementation of IPlanObject
 * 
 */
public class PlanObjectImpl implements IPlanObject {

	private DatabaseInformationHolder databaseInformation = null;

	private IValidator validator = null;

	private IWrapUtils wrapUtils = null;

	private IOperationDao operationDao = null;

	/**
	 * Insert into plan one plan text image list
	 * 
	 * @param dest
	 *            destination plan object
	 * @param src
	 *            source plan object (act as reference) by this method
	 * @param srcImageList
	 *            source PlanTextMMObject (images for plan text)
	 * @param position
	 *            position inside dest object in which srcImageList have to be
	 *            placed.
	 * @param changeList
	 *            changes lnked to this operation. This object will be extended
	 *            by a new PlanChangeSqlImpl object.
	 */
	@Override
	public void insertPlanTextImageList(PlanType dest, PlanType src, PlanTextMMObjects srcImageList, Number position,
	        List changeList) {
		insertPlanTextImageList(dest, src, srcImageList, position, changeList, false);
	}

	@Override
	public void insertPlanTextImageList(PlanType dest, PlanType src, PlanTextMMObjects srcImageList, Number position,
	        List changeList, boolean suppSql) {

		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();
		Operation[] operation = new Operation[1];
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		if (!suppSql) {
			pc.setClassP("Illustration");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(src.getAltId());
			pc.setKey1(srcImageList.getObjectDatColId());
			pc.setKey2(srcImageList.getRefId());
			pc.setKey3(srcImageList.getTextType());
			pc.setDisplayField(srcImageList.getTextType() + "," + srcImageList.getObjectId());
		}

		int insertIdx = position.intValue();
		dest.getPlanTextImageList().toArray();
		if (insertIdx >= dest.getPlanTextImageList().size()) {
			dest.getPlanTextImageList().add(srcImageList);
		}
		else {
			dest.getPlanTextImageList().add(insertIdx, srcImageList);
		}

		if (!suppSql) {
			StringBuilder insertSql = new StringBuilder(" INSERT INTO  ")
			        .append("SFWID_ORDER_MM_OBJECTS ")
			        .append("(")
			        .append("     REF_ID, ORDER_ID, TEXT_TYPE, OBJECT_DAT_COL_ID, OBJECT_ID, ALT_ID, BLOCK_ID, UPDT_USERID, TIME_STAMP,")
			        .append("LAST_ACTION,  SOURCE_ID, SOURCE_TYPE, ORIG_OBJECT_ID,  RTF_LINK_ID ) values").append("(")
			        .append("       '").append(wrapUtils.wrapValue(srcImageList.getRefId(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(dest.getOrderId(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(srcImageList.getTextType(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(srcImageList.getObjectDatColId(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(srcImageList.getObjectId(), "N")).append("',").append("?,").append("'")
			        .append(wrapUtils.wrapValue(srcImageList.getBlockId(), "N")).append("',").append("'").append(wrapUtils.wrapValue(user, "N"))
			        .append("',").append(timeStampFunction).append(" ,").append("'").append("INSERTED").append("',")
			        .append("'").append(wrapUtils.wrapValue(srcImageList.getSourceId(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(srcImageList.getSourceType(), "N")).append("',")
			        .append(wrapObject(srcImageList.getOrigObjectId())).append(",")
			        .append(wrapObject(srcImageList.getRtfLinkId())).append(")");

			List<Integer> alterationIdIndexList = new ArrayList<Integer>();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql.toString(), alterationIdIndexList,
			        Collections.EMPTY_LIST);

			changeList.add(pc);
		}

	}

	/**
	 * Insert into plan one processType object
	 * 
	 * @param dest
	 *            destination plan object
	 * @param src
	 *            source plan object (act as reference) by this method
	 * @param srcProcessType
	 *            source processType
	 * @param position
	 *            position inside dest object in which srcProcessType have to be
	 *            placed.
	 * @param changeList
	 *            changes lnked to this operation. This object will be extended
	 *            by a new PlanChangeSqlImpl object.
	 */
	@Override
	public void insertProcessType(PlanType dest, PlanType src, ProcessType srcProcessType, Number position,
	        List changeList) {
		insertProcessType(dest, src, srcProcessType, position, changeList, false);
	}

	@Override
	public void insertProcessType(PlanType dest, PlanType src, ProcessType srcProcessType, Number position,
	        List changeList, boolean suppSql) {

		Operation[] operation = new Operation[1];
		String timeStampFunction = databaseInformation.getTimestampFunction();
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		if (!suppSql) {
			pc.setClassP("PROCTYPE");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcProcessType.getAltId());
			pc.setOperKey(srcProcessType.getOperKey());
			pc.setKey1(srcProcessType.getProcessType());
			if (getOperation(src, srcProcessType.getOperKey(), operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + srcProcessType.getProcessType());
			}
		}

		int insertIdx = position.intValue();
		Object processTypes[] = dest.getProcessTypes().toArray();

		boolean keepGoing = true;
		for (int i = insertIdx; i < processTypes.length && keepGoing; i++) {
			ProcessType pt = (ProcessType) processTypes[i];
			keepGoing = (pt.getOperKey() != null);
			if (keepGoing) {
				if (validator.isGreaterOrEqualInteger(srcProcessType.getOperKey(), pt.getOperKey())) {
					boolean A = validator.isGreaterInteger(srcProcessType.getOperKey(), pt.getOperKey());
					boolean B = equalIntegers(srcProcessType.getOperKey(), pt.getOperKey());
					boolean C = (srcProcessType.getProcessType().compareTo(pt.getProcessType()) > 0);
					if (A || (B && C)) {
						insertIdx++;
					}
					else {
						keepGoing = false;
					}
				}
				else {
					keepGoing = false;
				}
			}
		}

		if (insertIdx >= dest.getProcessTypes().size()) {
			dest.getProcessTypes().add(srcProcessType);
		}
		else {
			dest.getProcessTypes().add(insertIdx, srcProcessType);
		}

		if (!suppSql) {
			StringBuilder insertSql = new StringBuilder("INSERT INTO SFWID_OPER_PROCESS (")
			        .append("ORDER_ID,")
			        .append("OPER_KEY,")
			        .append("STEP_KEY,")
			        .append("PROCESS_TYPE,")
			        .append("OCCUR_COUNT,")
			        .append("UPDT_USERID,")
			        .append("LAST_ACTION,")
			        .append("TIME_STAMP,")
			        .append("OPER_PROC_DNF , ").append("ALT_ID ").append(")").append(" ").append("VALUES(")
			        .append("'").append(wrapUtils.wrapValue(dest.getOrderId(), "N")).append("'").append(",").append(srcProcessType.getOperKey())
			        .append(",")
			        .append(-1)
			        .append(",")
			        .append(wrapObject(srcProcessType.getProcessType()))
			        .append(",")
			        .append(srcProcessType.getOccurCount())
			        .append(",")
			        .append(wrapObject(ContextUtil.getUsername()))
			        .append(",")
			        .append(wrapObject("INSERTED"))
			        .append(",")
			        .append(timeStampFunction)
			        .append(",")
			        .append(srcProcessType.getOperProcDnf())
			        .append(",").append("  ? )");

			List<Integer> alterationIdIndexList = new ArrayList<Integer>();
			alterationIdIndexList.add(new Integer(0));

			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql.toString(), alterationIdIndexList,
			        Collections.EMPTY_LIST);

			changeList.add(pc);
		}
	}

	/**
	 * Insert into plan one skill object
	 * 
	 * @param dest
	 *            destination plan object
	 * @param src
	 *            source plan object (act as reference) by this method
	 * @param srcSkill
	 *            source Skill
	 * @param position
	 *            position inside dest object in which srcSKill have to be
	 *            placed.
	 * @param changeList
	 *            changes lnked to this operation. This object will be extended
	 *            by a new PlanChangeSqlImpl object.
	 */
	@Override
	public void insertSkill(PlanType dest, PlanType src, Skill srcSkill, Number position, List changeList) {
		insertSkill(dest, src, srcSkill, position, changeList, false);
	}

	@Override
	public void insertSkill(PlanType dest, PlanType src, Skill srcSkill, Number position, List changeList,
	        boolean suppSql) {
		insertSkill(dest, src, srcSkill, position, changeList, suppSql, false);
	}

	@Override
	public void insertSkill(PlanType dest, PlanType src, Skill srcSkill, Number position, List changeList,
	        boolean suppSql, boolean keepAlterations) {

		Operation[] operation = new Operation[1];
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		if (keepAlterations
		        && operationDao.selectOperationSkillExists(dest.getOrderId(), srcSkill.getOperKey()) == true) {
			srcSkill.setMainSkillFlag("N");
		}

		if (!suppSql) {
			pc.setClassP("SKILL");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcSkill.getAltId());
			pc.setOperKey(srcSkill.getOperKey());
			pc.setKey1(srcSkill.getSkillCategory());
			if (getOperation(src, srcSkill.getOperKey(), operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + srcSkill.getSkillCategory());
			}
		}

		int insertIdx = position.intValue();
		Object skills[] = dest.getSkills().toArray();

		boolean keepGoing = true;
		for (int i = insertIdx; i < skills.length && keepGoing; i++) {
			Skill s = (Skill) skills[i];
			keepGoing = (s.getOperKey() != null);
			if (keepGoing) {
				if (validator.isGreaterOrEqualInteger(srcSkill.getOperKey(), s.getOperKey())) {
					boolean A = validator.isGreaterInteger(srcSkill.getOperKey(), s.getOperKey());
					boolean B = equalIntegers(srcSkill.getOperKey(), s.getOperKey());
					boolean C = (srcSkill.getSkillCategory().compareTo(s.getSkillCategory()) > 0);
					if (A || (B && C)) {
						insertIdx++;
					}
					else {
						keepGoing = false;
					}
				}
				else {
					keepGoing = false;
				}
			}
		}

		if (insertIdx >= dest.getSkills().size()) {
			dest.getSkills().add(srcSkill);
		}
		else {
			dest.getSkills().add(insertIdx, srcSkill);
		}

		if (!suppSql) {
			StringBuilder insertSql = new StringBuilder(" INSERT INTO SFWID_OPER_SKILL ").append("( ")
			        .append("    ORDER_ID,")
			        .append("           OPER_KEY,")
			        .append("           STEP_KEY,")
			        .append("           SKILL_CATEGORY,")
			        .append("     CREW_QTY,")
			        .append("           LABOR_HOURS,")
			        .append("        UPDT_USERID,")
			        .append("        ALT_ID,             MAIN_SKILL_FLAG )").append("   ")
			        .append("VALUES( ")
			        .append("'").append(wrapUtils.wrapValue(dest.getOrderId(), "N")).append("',").append(srcSkill.getOperKey()).append(",")
			        .append(-1).append(",").append(wrapObject(srcSkill.getSkillCategory())).append(",")
			        .append(srcSkill.getCrewQty()).append(",").append(srcSkill.getLaborHours()).append(",").append("'")
			        .append(wrapUtils.wrapValue(ContextUtil.getUsername(), "N")).append("',").append("?, ").append("'")
			        .append(wrapUtils.wrapValue(srcSkill.getMainSkillFlag(), "N")).append("')");

			List<Integer> alterationIdIndexList = new ArrayList<Integer>();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql.toString(), alterationIdIndexList,
			        Collections.EMPTY_LIST);

			changeList.add(pc);
		}
	}

	/**
	 * Insert into plan one precedence object
	 * 
	 * @param dest
	 *            destination plan object
	 * @param src
	 *            source plan object (act as reference) by this method
	 * @param srcPrecedence
	 *            source Precedence
	 * @param position
	 *            position inside dest object in which srcPrecedence have to be
	 *            placed.
	 * @param changeList
	 *            changes lnked to this operation. This object will be extended
	 *            by a new PlanChangeSqlImpl object.
	 */
	@Override
	public void insertPrecedence(PlanType dest, PlanType src, Precedence srcPrecedence, Number position,
	        List changeList) {
		insertPrecedence(dest, src, srcPrecedence, position, changeList, false);
	}

	@Override
	public void insertPrecedence(PlanType dest, PlanType src, Precedence srcPrecedence, Number position,
	        List changeList, boolean suppSql) {

		Operation[] operation = new Operation[1];
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		if (!suppSql) {
			pc.setClassP("PRECEDENCE");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcPrecedence.getAltId());
			pc.setOperKey(srcPrecedence.getOperKey());
			pc.setKey1(srcPrecedence.getOperationAction());
			if (getOperation(src, srcPrecedence.getOperKey(), operation)) {
				pc.setDisplayField(operation[0].getOperNo() + ","
				        + srcPrecedence.getOperationAction() + "," + srcPrecedence.getCondition());
			}
		}

		int insertIdx = position.intValue();
		Object precedence[] = dest.getPrecedence().toArray();

		boolean keepGoing = true;
		for (int i = insertIdx; i < precedence.length && keepGoing; i++) {
			Precedence s = (Precedence) precedence[i];
			keepGoing = (s.getOperKey() != null);
			if (keepGoing) {
				if (validator.isGreaterOrEqualInteger(srcPrecedence.getOperKey(), s.getOperKey())) {
					boolean A = validator.isGreaterInteger(srcPrecedence.getOperKey(), s.getOperKey());
					boolean B = equalIntegers(srcPrecedence.getOperKey(), s.getOperKey());
					boolean C = (srcPrecedence.getOperationAction().compareTo(s.getOperationAction()) > 0);
					boolean D = (srcPrecedence.getPrecedentPlanId().compareTo(s.getPrecedentPlanId()) > 0);
					boolean E = (!equalIntegers(srcPrecedence.getPrecedentPlanVersion(), s.getPrecedentPlanVersion()));
					boolean F = (!equalIntegers(srcPrecedence.getPrecedentOperKey(), s.getPrecedentOperKey()));
					boolean G = (srcPrecedence.getCondition().compareTo(s.getCondition()) > 0);
					if (A || (B && C && D && E && F && G)) {
						insertIdx++;
					}
					else {
						keepGoing = false;
					}
				}
				else {
					keepGoing = false;
				}
			}
		}

		if (insertIdx >= dest.getPrecedence().size()) {
			dest.getPrecedence().add(srcPrecedence);
		}
		else {
			dest.getPrecedence().add(insertIdx, srcPrecedence);
		}

		if (!suppSql) {
			StringBuilder insertSql = new StringBuilder(" INSERT INTO SFWID_OPER_PRECEDENCE ").append("( ")
			        .append("    TARGET_ORDER_ID,")
			        .append("           TARGET_OPER_KEY,")
			        .append("           TARGET_STEP_KEY,")
			        .append("           OPER_ACTION,")
			        .append("     PRECEDENT_PLAN_ID,")
			        .append("           PRECEDENT_PLAN_VERSION,")
			        .append("        PRECEDENT_OPER_KEY,")
			        .append("        CONDITION,")
			        .append("        UPDT_USERID,")
			        .append("        ALT_ID )").append("         ")
			        .append("VALUES( ")
			        .append("'").append(wrapUtils.wrapValue(dest.getOrderId(), "N")).append("',").append(srcPrecedence.getOperKey()).append(",")
			        .append(-1).append(",").append("'")
			        .append(wrapUtils.wrapValue(srcPrecedence.getOperationAction(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(srcPrecedence.getPrecedentPlanId(), "N")).append("',")
			        .append(srcPrecedence.getPrecedentPlanVersion()).append(",")
			        .append(srcPrecedence.getPrecedentOperKey()).append(",").append("'")
			        .append(wrapUtils.wrapValue(srcPrecedence.getCondition(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(ContextUtil.getUsername(), "N")).append("',").append("? )");

			List<Integer> alterationIdIndexList = new ArrayList<Integer>();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql.toString(), alterationIdIndexList,
			        Collections.EMPTY_LIST);

			changeList.add(pc);
		}
	}

	/**
	 * Insert into plan one task group object
	 * 
	 * @param dest
	 *            destination plan object
	 * @param src
	 *            source plan object (act as reference) by this method
	 * @param srcTaskGroup
	 *            source Task Group
	 * @param position
	 *            position inside dest object in which srcTaskGroup have to be
	 *            placed.
	 * @param changeList
	 *            changes lnked to this operation. This object will be extended
	 *            by a new PlanChangeSqlImpl object.
	 */
	public void insertTaskGroup(PlanType dest, PlanType src, TaskGroup srcTaskGroup, Number position, List changeList) {
		insertTaskGroup(dest, src, srcTaskGroup, position, changeList, false);
	}

	public void insertTaskGroup(PlanType dest, PlanType src, TaskGroup srcTaskGroup, Number position, List changeList,
	        boolean suppSql) {

		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		if (!suppSql) {
			pc.setClassP("TASK GROUP");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcTaskGroup.getAlterationId());
			pc.setKey1(srcTaskGroup.getSubjectNumber().toString());
			pc.setDisplayField(srcTaskGroup.getSubjectNumber().toString());
		}

		int insertIdx = position.intValue();
		Object taskGroups[] = dest.getTaskGroups().toArray();

		boolean keepGoing = true;
		for (int i = insertIdx; i < taskGroups.length && keepGoing; i++) {
			TaskGroup s = (TaskGroup) taskGroups[i];

			if (keepGoing) {
				if (validator.isGreaterInteger(srcTaskGroup.getSubjectNumber().intValue(), s.getSubjectNumber()
				        .intValue())) {
					insertIdx++;
				}
				else {
					keepGoing = false;
				}
			}

		}

		if (insertIdx >= dest.getTaskGroups().size()) {
			dest.getTaskGroups().add(srcTaskGroup);
		}
		else {
			dest.getTaskGroups().add(insertIdx, srcTaskGroup);
		}

		if (!suppSql) {
			StringBuilder insertSql = new StringBuilder(" INSERT INTO SFOR_SFWID_ORDER_SUBJECT ").append("( ")
			        .append("    ORDER_ID,")
			        .append("           SUBJECT_NO,")
			        .append("           SUBJECT_REV,")
			        .append("           TITLE,")
			        .append("     AUTHORITY,")
			        .append("           UPDT_USERID,")
			        .append("        OBSOLETE_RECORD_FLAG,")
			        .append("        INCLUDED_FLAG,")
			        .append("        STANDARD_FLAG,")
			        .append("        SUBJECT_STATUS,")
			        .append("        ALT_ID )").append("         ")
			        .append("VALUES( ")
			        .append("'").append(wrapUtils.wrapValue(dest.getOrderId(), "N")).append("',").append(srcTaskGroup.getSubjectNumber())
			        .append(",")
			        .append(srcTaskGroup.getSubjectRev()).append(",").append(wrapObject(srcTaskGroup.getTitle()))
			        .append(",").append("'").append(wrapUtils.wrapValue(srcTaskGroup.getAuthority(), "N")).append("',")
			        .append("'")
			        .append(wrapUtils.wrapValue(ContextUtil.getUsername(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(srcTaskGroup.getObsoleteReordFlag(), "N")).append("',").append("'")
			        .append("EXCLUDED").append("',").append("'").append("N").append("',").append("'")
			        .append(wrapUtils.wrapValue(srcTaskGroup.getSubjectStatus(), "N")).append("',").append("? )");

			List<Integer> alterationIdIndexList = new ArrayList<Integer>();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql.toString(), alterationIdIndexList,
			        Collections.EMPTY_LIST);

			changeList.add(pc);

			boolean taskGroupFound = false;
			int taskGroupOperLength = src.getTaskGroupOpers().size();
			// Add in any taskGroupOper records
			for (int i = 0; i < taskGroupOperLength; i++) {
				List source = src.getTaskGroupOpers();
				ListIterator localTaskGroupOperIterator = source.listIterator(i);
				Number subjectNumber = null;
				TaskGroupOperation row = null;

				if (localTaskGroupOperIterator.hasNext()) {
					row = (TaskGroupOperation) localTaskGroupOperIterator.next();
					subjectNumber = row.getSubjectNumber();
					if (subjectNumber.intValue() == srcTaskGroup.getSubjectNumber().intValue()) {
						insertTaskGroupOper(dest, src, row, new Integer(i), changeList);
						taskGroupFound = true;
					}
					else if (taskGroupFound) {
						// No need to continue, since we've already found all
						// the matching taskGroupOper records
						break;
					}

				}
			}

		}

	}

	/**
	 * Insert into plan one task group oper object
	 * 
	 * @param dest
	 *            destination plan object
	 * @param src
	 *            source plan object (act as reference) by this method
	 * @param srcTaskGroupOper
	 *            source Task Group Operation
	 * @param position
	 *            position inside dest object in which srcTaskGroupOper have to
	 *            be placed.
	 * @param changeList
	 *            changes lnked to this operation. This object will be extended
	 *            by a new PlanChangeSqlImpl object.
	 */
	public void insertTaskGroupOper(PlanType dest, PlanType src, TaskGroupOperation srcTaskGroupOper, Number position,
	        List changeList) {
		insertTaskGroupOper(dest, src, srcTaskGroupOper, position, changeList, false);
	}

}
