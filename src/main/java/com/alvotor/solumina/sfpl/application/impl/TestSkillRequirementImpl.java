/*
 * Unit tests for SkillRequirementImpl. setUp builds it with a Mockito mock for each collaborator.
 * Each test calls one operation and checks that planOfd.isPlanAuthoringOk was never invoked with
 * the test's plan identifiers and "EDIT_MODE". Unstubbed mocks return Mockito defaults (null,
 * false, zero), so each call follows whatever path those defaults lead to.
 */
package com.alvotor.solumina.sfpl.application.impl;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.ISkillRequirementDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;

import org.junit.Before;
import org.junit.Test;

public class TestSkillRequirementImpl {
	
	private SkillRequirementImpl skillRequirementImpl = null;
	private IOperationDao operationDao = null;
	private IValidator validator = null;
	private IMessage message = null;
	private IPlanOfd planOfd = null;
	private IUser privilege = null;
	private IOperationHelper operation = null;
	private ISkillRequirementDao skillRequirementDao = null;
	private IStepDao stepDao = null;
	private IOperation sfplOperation = null;
	/**
	 * Shared inputs for every test: the plan is version 1, revision 1 with 0 alterations, and
	 * lowestNavigationLevel is left null.
	 */
	String planId = "Plan Id";
	Number planVersion = 1;
	Number planRevision = 1;
	Number planAlterations = 0;
	Number operationKey = 123;
	String operationNumber = "010";
	String lowestNavigationLevel = null;
	String skillCategory = "SKILL_1";
	String mainSkillFlag = "Y";
	/**
	 * Used only in the verify calls; none of the tested methods take an edit mode, so the
	 * verifications match on this exact value.
	 */
	String editMode = "EDIT_MODE";
	String lastAction = "INSERTED";
	Number crewQuantity = 10;
	Number laborHours = 20;

	/**
	 * Runs before each test, so every test gets a fresh instance and fresh mocks with no recorded
	 * calls.
	 */
	@Before
	public void setUp() throws Exception {
		skillRequirementImpl = new SkillRequirementImpl();
		operationDao = mock(IOperationDao.class);
		skillRequirementImpl.setOperationDao(operationDao);
		validator = mock(IValidator.class);
		skillRequirementImpl.setValidator(validator);
		message = mock(IMessage.class);
		skillRequirementImpl.setMessage(message);
		planOfd = mock(IPlanOfd.class);
		skillRequirementImpl.setPlanOfd(planOfd);
		privilege = mock(IUser.class);
		skillRequirementImpl.setPrivilege(privilege);
		operation = mock(IOperationHelper.class);
		skillRequirementImpl.setOperation(operation);
		skillRequirementDao = mock(ISkillRequirementDao.class);
		// The skill requirement DAO mock is injected through setSkillRequirementDelDao.
		skillRequirementImpl.setSkillRequirementDelDao(skillRequirementDao);
		stepDao = mock(IStepDao.class);
		skillRequirementImpl.setStepDao(stepDao);
		sfplOperation = mock(IOperation.class);
		skillRequirementImpl.setSfplOperation(sfplOperation);
	}
	
	@Test
	public void testDeleteSkillRequirement () {
		skillRequirementImpl.deleteSkillRequirement(planId, planVersion, planRevision, planAlterations, operationNumber, 
				lowestNavigationLevel, skillCategory, mainSkillFlag);
		// times(0) with these exact arguments passes if the method was never called with them;
		// calls with other arguments would not fail it. Nothing else is asserted, so beyond that
		// the test only shows the call returns without throwing.
		verify(planOfd, times(0)).isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode);
	}
	
	@Test
	public void testInsertSkillRequirement () {
		skillRequirementImpl.insertSkillRequirement(planId, planVersion, planRevision, planAlterations, operationNumber, 
				lowestNavigationLevel, skillCategory, lastAction, crewQuantity, laborHours);
		verify(planOfd, times(0)).isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode);
	}
	@Test
	public void testUpdateSkillRequirement () {
		skillRequirementImpl.updateSkillRequirement(planId, planVersion, planRevision, planAlterations, operationNumber, 
				lowestNavigationLevel, skillCategory, lastAction, crewQuantity, laborHours);
		verify(planOfd, times(0)).isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode);
	}
	
	@Test
	public void testSetPlanOperSkillAsPrimarySkill() {
		skillRequirementImpl.setPlanOperSkillAsPrimarySkill(planId, planVersion, planRevision, planAlterations, operationNumber, 
				lowestNavigationLevel, skillCategory);
		verify(planOfd, times(0)).isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode);
	}

}
