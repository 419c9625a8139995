/*
 * Sets up a work flow for a document type through the workFlow bean. The author is then signed in
 * with the queue privileges that completing the setup granted, standard texts are saved through
 * standardText, and the rows are checked with JDBC. A second test completes a flow whose queue the
 * user already holds and refuses a repeated setup row. A third reads the side note of a text
 * inserted directly. Each test runs in a rolled-back transaction and signs out afterwards.
 */
package com.alvotor.solumina.sffnd.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sffnd.application.IStandardText;
import com.alvotor.solumina.sffnd.application.IWorkFlow;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * A new standard text (bean standardText) saved as the multimedia object of its tag at revision 1 through the
 * database procedure SFCORE_MM_OBJECT_INSERT, by a user who may work the first queue of its work flow, which the
 * work flow service (bean workFlow) builds from its setup.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class StandardTextImplTest {

	@Resource(name = "standardText")
	private IStandardText standardText;

	@Resource(name = "workFlow")
	private IWorkFlow workFlow;

	@Autowired
	private DataSource dataSource;

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	@Test
	public void savesTextsInACompletedWorkFlowAndRefusesASecondTextOfTheSameTag() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Ties document type Standard Text, sub type NOTE and work flow STD to the task type
		// STDTEXT_AUTHORING whose setup follows.
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE) VALUES ('Standard Text', 'NOTE', 'STD', 'STDTEXT_AUTHORING')");
		SignedInUser.signIn("AUTHOR", "SYSADMIN_EDIT");
		// Two setup rows for the task type, an APPROVAL queue and an ACTION queue, each naming the
		// other in one of its last two arguments. completeWorkFlowSetup then turns them into work
		// flow rows and privileges.
		workFlow.insertWorkFlowSetup("STDTEXT_AUTHORING", "STDTEXT_REVIEW", "APPROVAL", null, "STDTEXT_AUTH");
		workFlow.insertWorkFlowSetup("STDTEXT_AUTHORING", "STDTEXT_AUTH", "ACTION", "STDTEXT_REVIEW", null);
		workFlow.completeWorkFlowSetup("STDTEXT_AUTHORING");

		// the author who completed the setup is granted its queues, as the login reads them
		List<String> privileges = jdbc.queryForList("SELECT PRIV FROM SFCORE_USER_PRIVS WHERE USERID = 'AUTHOR' ORDER BY PRIV", String.class);
		assertEquals("[STDTEXT_AUTH, STDTEXT_REVIEW]", privileges.toString());
		// Exactly two STDTEXT privileges exist, one for each queue of the flow.
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM SFCORE_PRIVS WHERE PRIV LIKE 'STDTEXT%'", Integer.class).intValue());
		// The INITIAL row of the task type leads to the ACTION queue STDTEXT_AUTH, the queue a new
		// text enters first.
		assertEquals("STDTEXT_AUTH", jdbc.queryForObject("SELECT TO_QUEUE_TYPE FROM SFFND_WORK_FLOW WHERE FROM_TASK_TYPE = 'STDTEXT_AUTHORING' "
				+ "AND FROM_QUEUE_TYPE = 'INITIAL'", String.class));
		// Signs in again with the privileges just read, as a new login would load them.
		SignedInUser.signIn("AUTHOR", privileges.toArray(new String[0]));

		standardText.insertStandardText("TORQUE", "Torque the bolts", "TEXT", null, "CREATE_NEW", "NOTE", "STD", null, null, "N");
		// The fourth argument becomes PWP_ID: null for TORQUE, PWP-1 for CLEAN.
		standardText.insertStandardText("CLEAN", "Clean the surface", "TEXT", "PWP-1", "CREATE_NEW", "NOTE", "STD", null, null, "N");

		List<Map<String, Object>> texts = jdbc.queryForList("SELECT OBJECT_TAG, OBJECT_REV, OBJECT_DESC, STATUS, DOC_TYPE, "
				+ "DOC_SUB_TYPE, WORK_FLOW, PWP_ID, UPDT_USERID FROM SFCORE_MM_OBJECT WHERE OBJECT_TYPE = 'STDTEXT' ORDER BY OBJECT_TAG");
		assertEquals(2, texts.size());
		assertEquals("CLEAN", texts.get(0).get("OBJECT_TAG"));
		assertEquals("PWP-1", texts.get(0).get("PWP_ID"));
		Map<String, Object> torque = texts.get(1);
		// A new tag starts at revision 1, in the status of its task type, with the document type,
		// sub type and work flow of its SFFND_DOC_TYPE_DEF row.
		assertEquals("1", torque.get("OBJECT_REV"));
		assertEquals("Torque the bolts", torque.get("OBJECT_DESC"));
		assertEquals("STDTEXT_AUTHORING", torque.get("STATUS"));
		assertEquals("Standard Text", torque.get("DOC_TYPE"));
		assertEquals("NOTE", torque.get("DOC_SUB_TYPE"));
		assertEquals("STD", torque.get("WORK_FLOW"));
		assertEquals("AUTHOR", torque.get("UPDT_USERID"));
		try {
			// The same tag with CREATE_NEW again must fail. The refusal is recognised by the code
			// its message contains.
			standardText.insertStandardText("TORQUE", "Again", "TEXT", null, "CREATE_NEW", "NOTE", "STD", null, null, "N");
			fail("a second text of the tag was saved");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_6264B87D08DF4537A72914946BF95955"));
		}
	}

	/**
	 * A work flow whose queue PLANNING the planner holds already (though no privilege PLANNING is listed) is completed,
	 * and a queue set up twice for the task type is refused (MFI_54895).
	 */
	@Test
	public void completesAWorkFlowWithAQueueTheUserHoldsAndRefusesAQueueSetUpTwice() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE) VALUES ('Process Order', 'OVERHAUL', 'STD', 'OVERHAUL_PLANNING')");
		// This existing grant of PLANNING is in place before the setup is completed.
		jdbc.update("INSERT INTO SFCORE_USER_PRIVS (USERID, PRIV) VALUES ('PLANNER', 'PLANNING')");
		SignedInUser.signIn("PLANNER", "SYSADMIN_EDIT", "PLANNING");
		workFlow.insertWorkFlowSetup("OVERHAUL_PLANNING", "OVERHAUL_REVIEW", "APPROVAL", null, "PLANNING");
		workFlow.insertWorkFlowSetup("OVERHAUL_PLANNING", "PLANNING", "ACTION", "OVERHAUL_REVIEW", null);
		workFlow.completeWorkFlowSetup("OVERHAUL_PLANNING");

		assertEquals("COMPLETE", jdbc.queryForObject("SELECT SETUP_STATUS FROM SFFND_DOC_TYPE_DEF WHERE TASK_TYPE = 'OVERHAUL_PLANNING'", String.class));
		// PLANNER holds the new review queue and still holds PLANNING exactly once; a second grant
		// would show PLANNING twice in this list.
		assertEquals("[OVERHAUL_REVIEW, PLANNING]", jdbc.queryForList("SELECT PRIV FROM SFCORE_USER_PRIVS WHERE USERID = 'PLANNER' ORDER BY PRIV",
				String.class).toString());
		try {
			// The same queue is set up again for the task type, after the flow is complete.
			workFlow.insertWorkFlowSetup("OVERHAUL_PLANNING", "PLANNING", "ACTION", "OVERHAUL_REVIEW", null);
			fail("the queue was set up twice");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_54895"));
		}
		// The refused insert left the two earlier setup rows as they were.
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM SFFND_WORK_FLOW_SETUP WHERE TASK_TYPE = 'OVERHAUL_PLANNING'", Integer.class).intValue());
	}

	/**
	 * The side note of a standard text is read under SIDE_NOTE and shows the text's work flow and release package.
	 */
	@Test
	public void givesTheInformationOfAStandardTextUnderSideNote() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The text row is written straight to SFCORE_MM_OBJECT, so no work flow setup is needed
		// for this read.
		jdbc.update("INSERT INTO SFCORE_MM_OBJECT (OBJECT_ID, OBJECT_TYPE, OBJECT_TAG, OBJECT_REV, OBJECT_DESC, BLOCKTYPE, WORK_FLOW, "
				+ "PWP_ID, SECURITY_GROUP, UPDT_USERID, TIME_STAMP) VALUES ('ST-1', 'STDTEXT', 'TORQUE', '1', 'Torque the bolts', 'NOTE', "
				+ "'STD', 'PWP-1', 'SG-1', 'AUTHOR', SYSDATE)");

		// Looked up by OBJECT_ID, not by tag.
		Map info = standardText.getStdTextSNInfo("ST-1");

		String sideNote = (String) info.get("SIDE_NOTE");
		// Each line of the side note is a label, the marker <C=20> and a value, so each check
		// looks for one whole label and value pair.
		assertTrue(info.toString(), sideNote != null && sideNote.contains("Tag:<C=20>TORQUE"));
		assertTrue(sideNote, sideNote.contains("Workflow:<C=20>STD") && sideNote.contains("Release Package:<C=20>PWP-1"));
		// The security group is returned as a separate map entry next to the side note.
		assertEquals("SG-1", info.get("SECURITY_GROUP"));
	}
}
