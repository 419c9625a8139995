package com.alvotor.solumina.sfqa.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfqa.application.ICa;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * Corrective actions raised without an id (bean ca): each gets a new id from the database and starts in the first
 * queue of the workflow of its type.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class CaImplTest {

	@Autowired
	private ICa ca;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void aCaTypeWithItsWorkflow() {
		SignedInUser.signIn("QAUSER");
		jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE, IS_DEFAULT) "
				+ "VALUES ('Corrective Action', 'SUPPLIER', 'CA FLOW', 'CA TASK', 'Y')");
		jdbc.update("INSERT INTO SFQA_CA_TYPE_DEF (DOC_TYPE, CA_TYPE, WORK_FLOW) VALUES ('Corrective Action', 'SUPPLIER', 'CA FLOW')");
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE) "
				+ "VALUES ('CA TASK', 'INITIAL', 'INITIAL', 'CA TASK', 'CA INVESTIGATION')");
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	@Test
	public void raisesCorrectiveActionsWithoutAnIdInTheFirstQueue() {
		ca.insertCorrectiveAction(null, "SUPPLIER", null, null, "Replace the gasket", null, "TEST", null);
		ca.insertCorrectiveAction(null, "SUPPLIER", null, null, "Retrain the crew", null, "TEST", null);

		List<Map<String, Object>> raised = jdbc.queryForList("SELECT CA_ID, CA_STATUS, WORK_FLOW FROM SFQA_CA_DESC ORDER BY SOLUTION_DESC");
		assertEquals(2, raised.size());
		assertNotEquals(raised.get(0).get("CA_ID"), raised.get(1).get("CA_ID"));
		assertEquals("CA INVESTIGATION", raised.get(0).get("CA_STATUS"));
		assertEquals("CA FLOW", raised.get(1).get("WORK_FLOW"));
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM SFFND_TASK WHERE TASK_TYPE = 'CA TASK'", Integer.class).intValue());
	}

	@Test
	public void refusesACaTypeWithoutWorkflow() {
		try {
			ca.insertCorrectiveAction(null, "NO SUCH TYPE", null, null, "x", null, "TEST", null);
			fail("a corrective action of an unknown type was raised");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains(">>MFI_57351"));
		}
	}
}
