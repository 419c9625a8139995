package com.alvotor.solumina.sfpl.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvotor.solumina.sfpl.dao.IPlanDao;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The plan DAO of the root context (bean planDao) on the plan view SFPL_PLAN_V: a plan revision it
 * writes (header of the plan update, revision row) reads back through the view, and leaves the edit
 * state once the revision is complete.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class PlanDaoImplTest {

	@Autowired
	private IPlanDao planDao;

	@Test
	public void aRevisionIsReadThroughThePlanViewAndIsInEditUntilComplete() {
		// Plan header of PLAN1 with type BUILD, work flow PLAN WORKFLOW and status IN EDIT.
		planDao.insertPlanDescription("PLAN1", 1, "PL-000001", "P-100", "A", "MANUFACTURED", null, "PRG",
				"Bracket", "BUILD", "PLAN", 1, "PLAN WORKFLOW", null, "ITEM1", "N", "N", "N", "IN EDIT", "N", null, null,
				null, null, "EA", "PLANNER");
		// Every following call names this revision by the same keys (PLAN1, 1, 1, 0).
		planDao.insertPlanRevision("PLAN1", 1, 1, 0, null, "IN WORK", null, null, null, "PWP 1", 1, "PLANNER");

		List<Map<String, Object>> type = planDao.selectPlanType("PLAN1", 1, 1, 0);
		// Exactly one row through the view shows the header and the revision meet on these keys.
		assertEquals(1, type.size());
		assertEquals("BUILD", type.get(0).get("PLAN_TYPE"));
		assertEquals("PLAN WORKFLOW", type.get(0).get("WORK_FLOW"));
		assertTrue(planDao.selectIsPlanInEditState("PLAN1", 1, 1, 0));

		// One row is updated, and after PLAN COMPLETE the revision no longer counts as in edit.
		assertEquals(1, planDao.updatePlanRevisionStatus("PLAN1", 1, 1, 0, "PLAN COMPLETE"));
		assertFalse(planDao.selectIsPlanInEditState("PLAN1", 1, 1, 0));
	}
}
