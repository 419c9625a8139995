package com.alvotor.solumina.planning.ecn.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.planning.ecn.ChangeRequestID;
import com.alvotor.solumina.planning.ecn.EcnApplication;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The ECN service of the root context (bean ecnApplication) as the inbound ECN service calls it, in no transaction
 * of its caller: ECNs are saved as change requests, and one refused for want of a resulting object leaves no change
 * request behind.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class EcnApplicationImplTest {

	@Autowired
	private EcnApplication ecnApplication;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void defineTheChangeType() {
		jdbc = new JdbcTemplate(dataSource);
		// Defines the ECN sub-type of the Change document type and its first workflow step, from
		// INITIAL into the REVIEW queue. removeTheChangeType deletes both rows again.
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE, IS_DEFAULT) VALUES ('Change', 'ECN', 'STD', 'ECN_REVIEW', 'Y')");
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE) "
				+ "VALUES ('ECN_REVIEW', 'INITIAL', 'INITIAL', 'ECN_REVIEW', 'REVIEW')");
		SignedInUser.signIn("ECN_PLANNER", "REVIEW", "CHANGE_REQUEST_EDIT");
	}

	/** Removes what the planner wrote (the change requests, their tasks and resulting objects) and the change type. */
	@After
	public void removeTheChangeType() {
		// The test is not transactional, so cleanup deletes by the user stamp from every base
		// table of SFMFG that has an UPDT_USERID column. Views are left out of the catalog query.
		for (String table : jdbc.queryForList("SELECT C.TABLE_NAME FROM INFORMATION_SCHEMA.COLUMNS C JOIN INFORMATION_SCHEMA.TABLES T ON "
				+ "T.TABLE_SCHEMA = C.TABLE_SCHEMA AND T.TABLE_NAME = C.TABLE_NAME WHERE C.TABLE_SCHEMA = 'SFMFG' AND C.COLUMN_NAME = 'UPDT_USERID' "
				+ "AND T.TABLE_TYPE = 'BASE TABLE'", String.class)) {
			// The table names come from the catalog query, not from input. Only rows stamped
			// ECN_PLANNER are deleted.
			jdbc.update("DELETE FROM " + table + " WHERE UPDT_USERID = 'ECN_PLANNER'");
		}
		jdbc.update("DELETE FROM SFFND_DOC_TYPE_DEF WHERE DOC_TYPE = 'Change' AND DOC_SUB_TYPE = 'ECN'");
		jdbc.update("DELETE FROM SFFND_WORK_FLOW WHERE FROM_TASK_TYPE = 'ECN_REVIEW'");
		SignedInUser.signOut();
	}

	private EngineeringChangeRequest ecn(String number, String resultingPart) {
		EngineeringChangeRequest ecn = new EngineeringChangeRequestImpl(new ChangeRequestID(number));
		ecn.changeTitle("New bracket");
		ecn.changeExternalPlmNo("PLM-" + number);
		// A null part gives an ECN with no resulting object, which is the case saveEcns refuses.
		if (resultingPart != null) {
			EcnResultingObjectImpl part = new EcnResultingObjectImpl();
			part.changeObjectType("PART");
			part.changeResultingObjectNumber(resultingPart);
			part.changeResultingObjectRev("A");
			ecn.addResultingObjectstoEcn(part);
		}
		return ecn;
	}

	/** Two ECNs of a part each are saved; the ECN without a resulting object, refused, leaves none of its rows. */
	@Test
	public void anEcnWithoutAResultingObjectLeavesNoChangeRequest() {
		// The two good ECNs are saved by their own call before the refused one, so the check at
		// the end can tell their rows from any the refused call leaves.
		ecnApplication.saveEcns(new EngineeringChangeRequest[] { ecn("ECN-T1", "P-1"), ecn("ECN-T2", "P-2") });
		try {
			ecnApplication.saveEcns(new EngineeringChangeRequest[] { ecn("ECN-T3", null) });
			fail("an ECN without a resulting object was saved");
		} catch (SoluminaException refused) {
			// The message carries this code; the assertion shows the whole message when it fails.
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_1D1DC23C142546AE9B47FCF3A1088974"));
		}
		// The change numbers are joined in CHANGE_NO order. A row left by the refused ECN would
		// add ",ECN-T3".
		assertEquals("ECN-T1,ECN-T2", jdbc.queryForObject("SELECT LISTAGG(CHANGE_NO, ',') WITHIN GROUP (ORDER BY CHANGE_NO) "
				+ "FROM SFPL_CHANGE_REQUEST WHERE UPDT_USERID = 'ECN_PLANNER'", String.class));
	}
}
