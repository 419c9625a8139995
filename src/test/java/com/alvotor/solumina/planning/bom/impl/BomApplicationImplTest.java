package com.alvotor.solumina.planning.bom.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.logging.impl.MessageLoggerParamsImpl;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomLineId;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.planning.bom.integration.impl.BomMapperImpl;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.application.impl.BomImpl;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetail;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetailId;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.apache.xmlbeans.XmlObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapplications.oagis.x9.BOMItemDataType;
import org.openapplications.oagis.x9.BOMType;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.SyncBOMDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Manufacturing BOMs saved by the BOM service of the root context (bean bomApplication): its BOM
 * validator measures the header against the column lengths of the data length validator, and the
 * inbound BOM sync (bean bomSyncMessageProcessor) maps a SyncBOM BOD onto BOMs it saves and reads
 * back, behind the login of the integration user; the planning BOM service (bean fndBom) makes a
 * new revision of a BOM under another build part.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class BomApplicationImplTest {

	@Resource(name = "bomApplication")
	private BomApplication bomApplication;

	@Resource(name = "bomSyncMessageProcessor")
	private MessageProcessor bomSync;

	@Resource(name = "bomMapper")
	private BomMapper bomMapper;

	@Resource(name = "fndBom")
	private BomImpl fndBom;

	@Resource(name = "bomApplicationDao")
	private BomApplicationDao bomApplicationDao;

	@Autowired
	private DAO hibernateDAO;

	@Autowired
	private DataSource dataSource;

	/** The site's MBOM type, its work flow and the MBOM type a PLM system sends. */
	@Before
	public void defineTheBomType() {
		// This runs inside the method's transaction, except for the method that runs without one.
		// Its rows are committed there, so the @After deletes them.
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE, OBSOLETE_RECORD_FLAG) "
				+ "VALUES ('MBOM', 'Production', 'STANDARD', 'MBOM', 'N')");
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE, TO_STATUS) "
				+ "VALUES ('MBOM', 'INITIAL', 'INITIAL', 'MBOM', 'IN PROCESS', 'ACTIVE')");
		jdbc.update("INSERT INTO SFBIS_PLM_BOM_TYPE_DEF (PLM_BOM_TYPE, PLM_BOM_SUBTYPE, SOLUMINA_BOM_TYPE, SOLUMINA_BOM_SUBTYPE) "
				+ "VALUES ('MBOM', 'N/A', 'MBOM', 'Production')");
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("DELETE FROM SFFND_DOC_TYPE_DEF WHERE DOC_TYPE = 'MBOM' AND DOC_SUB_TYPE = 'Production'");
		jdbc.update("DELETE FROM SFFND_WORK_FLOW WHERE FROM_TASK_TYPE = 'MBOM'");
		jdbc.update("DELETE FROM SFBIS_PLM_BOM_TYPE_DEF WHERE PLM_BOM_TYPE = 'MBOM'");
	}

	@Test
	public void aBomWhoseChangeIsLongerThanItsColumnIsRefused() {
		SignedInUser.signIn("PLANNER");
		// The change A12345 is six characters, longer than the column of mfgBomChg.
		BomId bomId = new BomId("BOM-1", "A12345", "BRACKET-1", "A", "MBOM", "Production", null, null, null, null);
		bomId.setUserField("ACTION_CODE", "Add");
		Bom bom = bomApplication.createEmptyMBom(bomId);
		bom.changeBomType("MBOM");
		bom.changeManufacturingBomStatus("IN PROCESS");
		try {
			bomApplication.saveMBoms(new Bom[] { bom });
			fail("a BOM with a change of six characters was saved");
		} catch (ValidationException refused) {
			// The first error of the exception holds the field error for the change.
			assertEquals("INVALID_FIELD_LENGTH", refused.getErrors()[0].getFieldError("bomId.mfgBomChg").getCode());
		}
	}

	/**
	 * Two BOMs of two lines each, sent as obsolete revisions: the BOM of any other status goes on
	 * to its transformation, whose statement (FULL OUTER JOIN) H2 cannot run. Sent again, the
	 * BOMs are found with their components and the second Add is refused.
	 */
	@Test
	public void theBomsOfASyncBomAreSavedReadBackAndNotAddedTwice() throws Exception {
		SignedInUser.signIn("SOLUMINA-IC");
		// Obsolete keeps both BOMs away from the transformation H2 cannot run. Each BOM brings two
		// lines: its component and NUT-1.
		XmlObject bod = syncBom(bom("BOM-1", "ASSY-1", "BOLT-1", "Obsolete") + bom("BOM-2", "ASSY-2", "BOLT-2", "Obsolete"));
		MappingAction[] actions = bomSync.getMappingActions(bod);

		bomSync.processMessage(actions, bod, new MessageLoggerParamsImpl("R_BOM_SYNC"));

		for (int i = 0; i < actions.length; i++) {
			BomId bomId = bomMapper.getBomId(actions[i]);
			// Each BOM is read back by the id the mapper makes from its action, after the
			// transformation of its PLM type.
			bomApplication.transformationOfPlmBomTypeSubtypeToSolumnaBomTypeSubType(bomId);
			Bom saved = bomApplication.findMBoms(new BomId[] { bomId })[0];
			assertEquals("BOM-" + (i + 1), saved.getBomId().getBomNo());
			assertEquals("PLM", saved.getSource());
			// The BOMs were sent as Obsolete, yet they are read back IN PROCESS and from the
			// source PLM.
			assertEquals("IN PROCESS", saved.getManufacturingBomStatus());
			assertTrue(saved.isComponentExists());
		}
		// Two BOMs with two component lines each gives 2 × 2 = 4 rows.
		assertEquals(4, new JdbcTemplate(dataSource).queryForObject("SELECT COUNT(*) FROM SFPL_MFG_BOM_COMP_ORIG", Integer.class).intValue());
		try {
			// The same BOD is mapped again, and its Add now finds the BOMs with their components.
			bomSync.processMessage(bomSync.getMappingActions(bod), bod, new MessageLoggerParamsImpl("R_BOM_SYNC"));
			fail("a BOM with components was added again");
		} catch (SoluminaException refused) {
			// Only the message id is compared, not the wording around it.
			assertTrue(refused.getMessage(), refused.getMessage().contains(">>MFI_2DCA810C22E04D93BA6CD0BB03F0BA7A"));
		}
	}

	/**
	 * A BOM in work goes on to its transformation once it is written, which H2 cannot run: the processing of the
	 * message, which runs in no transaction of its caller, fails and leaves neither the BOM nor its parts.
	 */
	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public void aSyncBomThatFailsAfterItsBomIsWrittenLeavesNothing() throws Exception {
		// With no transaction of the method around it, only the service's own rollback can leave
		// the count at 0.
		SignedInUser.signIn("SOLUMINA-IC");
		XmlObject bod = syncBom(bom("BOM-3", "ASSY-3", "BOLT-3", "In Process"));
		try {
			bomSync.processMessage(bomSync.getMappingActions(bod), bod, new MessageLoggerParamsImpl("R_BOM_SYNC"));
			fail("H2 ran the transformation of BOM-3");
		} catch (DataAccessException refused) {
			// "FULL" shows the failure is the statement H2 cannot run, not an earlier one.
			assertTrue(refused.getMessage(), refused.getMessage().contains("FULL"));
		}
		// A sum of two counts is 0 only when both are, meaning no BOM-3 and neither of its parts.
		assertEquals(0, new JdbcTemplate(dataSource).queryForObject("SELECT (SELECT COUNT(*) FROM SFPL_MFG_BOM_REV WHERE BOM_NO = 'BOM-3') + "
				+ "(SELECT COUNT(*) FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO IN ('ASSY-3', 'BOLT-3')) FROM DUAL", Integer.class).intValue());
	}

	/**
	 * Two complete BOMs, each of one part of its own, are revised under a kit: the kit's revision keeps the BOM
	 * number and copies the component. A BOM revised under its own component would hold itself and is refused.
	 */
	@Test
	public void aBomIsRevisedUnderAnotherBuildPartButNotUnderItsComponent() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		for (int i = 1; i <= 2; i++) {
			for (String part : new String[] { "ASSY-", "KIT-", "BOLT-" }) {
				jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, OBSOLETE_RECORD_FLAG, PART_FLAG, "
						+ "STANDARD_PART_FLAG, EXTERNAL_INCOMPLETE_FLAG) VALUES (?, ?, 'A', 'N', 'Y', 'N', 'N')", part + i, part + i);
			}
			jdbc.update("INSERT INTO SFPL_MFG_BOM_REV (BOM_ID, BOM_NO, MFG_BOM_CHG, ITEM_ID, BOM_TYPE, BOM_SUBTYPE, WORK_FLOW, "
					+ "MFG_BOM_STATUS, OBSOLETE_RECORD_FLAG, MBOM_REV_DATE) VALUES (?, ?, 'A', ?, 'MBOM', 'Production', 'STANDARD', "
					+ "'COMPLETE', 'N', DATE '2026-01-05')", "MB-" + i, "BOM-1" + i, "ASSY-" + i);
			jdbc.update("INSERT INTO SFPL_MFG_BOM_REV_LINE_NO (BOM_ID, BOM_LINE_ID, LINE_NO) VALUES (?, ?, '10')", "MB-" + i, "MB-" + i + "-L");
			jdbc.update("INSERT INTO SFPL_MFG_BOM_COMP (BOM_ID, BOM_LINE_ID, BOM_COMP_ID, ITEM_ID, QTY) VALUES (?, ?, ?, ?, 4)", "MB-" + i,
					"MB-" + i + "-L", "MB-" + i + "-C", "BOLT-" + i);
		}
		SignedInUser.signIn("PLANNER", "MBOM_UPDATE");

		try {
			// BOLT-1 is the component of MB-1, so a revision under BOLT-1 would hold itself.
			revise("BOLT-1", "BOM-11", "MB-1");
			fail("BOM-11 was revised under its own component");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_953D8F7DB87D4F0EAF039D84FA827F7D"));
		}
		for (int i = 1; i <= 2; i++) {
			String bomId = revise("KIT-" + i, "BOM-1" + i, "MB-" + i);
			// The revision keeps the BOM number of its parent, now under the kit.
			assertEquals("BOM-1" + i, jdbc.queryForObject("SELECT BOM_NO FROM SFPL_MFG_BOM_REV WHERE BOM_ID = ? AND ITEM_ID = ?",
					String.class, bomId, "KIT-" + i));
			// Exactly one component row is expected for the new BOM: the copied BOLT-i.
			assertEquals("BOLT-" + i, jdbc.queryForObject("SELECT ITEM_ID FROM SFPL_MFG_BOM_COMP WHERE BOM_ID = ?", String.class, bomId));
		}
	}

	/** A line of a BOM saved again under its number keeps its row and takes the new description. */
	@Test
	public void aBomLineSavedAgainTakesItsNewDescription() {
		SignedInUser.signIn("PLANNER");
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The line exists only in the _ORIG table, and saving again must find this row by BOM id
		// and line number.
		jdbc.update("INSERT INTO SFPL_MFG_BOM_REV_LINE_NO_ORIG (BOM_ID, BOM_LINE_ID, LINE_NO, LINE_DESC) VALUES ('MB-9', 'MB-9-L', '10', 'Bolts')");
		BomLineId lineId = new BomLineId("BOM-9", "A", "10");
		lineId.setBomId("MB-9");
		BomLineImpl line = new BomLineImpl(lineId);
		line.changeLineDescription("Bolts and nuts");

		bomApplicationDao.saveMBomLine(line);
		// The session is flushed so the update reaches the database before the JDBC query in the
		// same transaction reads it.
		hibernateDAO.flush();

		// A single row keeping the id MB-9-L shows the line was updated, not inserted a second
		// time.
		assertEquals("[{BOM_LINE_ID=MB-9-L, LINE_DESC=Bolts and nuts}]", jdbc.queryForList(
				"SELECT BOM_LINE_ID, LINE_DESC FROM SFPL_MFG_BOM_REV_LINE_NO_ORIG WHERE BOM_ID = 'MB-9'").toString());
	}

	/**
	 * The build part of a BOM sent out carries its security group with the expiration date as the
	 * outbound BOM service (bean bomOutbound) puts it on the part: a date text of the form yyyy-MM-dd.
	 */
	@Test
	public void theSecurityGroupOfTheBuildPartGoesOutWithItsExpirationDate() {
		ItemDescMasterAll part = new ItemDescMasterAll("ASSY-9", "A");
		ItemProgramDetail detail = new ItemProgramDetail();
		detail.setId(new ItemProgramDetailId(null, "ANY", "ANY"));
		detail.setWorkLocDef(new WorkLocDef("ANY"));
		part.addItemDetail(detail);
		HashMap<String, Object> group = new HashMap<String, Object>();
		group.put("SecurityGroup", "NAVY");
		// The date is given as text of the form yyyy-MM-dd, as the outbound service puts it on the
		// part.
		group.put("SecurityGroupExpirationDate", "2027-06-30");
		List<HashMap> groups = new ArrayList<HashMap>();
		groups.add(group);
		part.changeItemSecurityGroups(groups);
		MfgBomRev bom = new MfgBomRev();
		bom.setItemDescMasterAll(part);
		BOMType bomType = SyncBOMDocument.Factory.newInstance().addNewSyncBOM().addNewDataArea().addNewBOM();

		((BomMapperImpl) bomMapper).mapOutboundMBomItemType(bomType, bom);

		BOMItemDataType item = bomType.getBOMItemDataArray(0);
		// The expiration is the second property of the last specification; its name is checked
		// before its value.
		NameValuePairType expiration = item.getSpecificationArray(item.sizeOfSpecificationArray() - 1).getPropertyArray(1).getNameValue();
		assertEquals("SecurityGroupExpirationDate", expiration.getName());
		assertEquals("2027-06-30", expiration.getStringValue());
	}

	/** A new revision of the BOM of the parent BOM id under the part, with its components, as the BOM dialog makes it. */
	private String revise(String part, String bomNo, String parentBomId) {
		// This returns the id of the new revision. Every argument not set here is null, and each
		// one sits at the position of its parameter in insertRevision.
		return fndBom.insertRevision(part, "A", "B", null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, bomNo, null, null, "MBOM", null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "Y",
				"N", "Production", "STANDARD", parentBomId, "Y", "N", "N", "N", null, null, null, null, null, "N");
	}

	private XmlObject syncBom(String boms) throws Exception {
		// Each BOM is sent with action code Add from the sender PLM.
		return bomSync.parseMessage("<SyncBOM xmlns=\"http://www.openapplications.org/oagis/9\" releaseID=\"9_4\">"
				+ "<ApplicationArea><Sender><LogicalID>PLM</LogicalID></Sender><BODID>BOD-BOM-1</BODID></ApplicationArea>"
				+ "<DataArea><Sync><ActionCriteria><ActionExpression actionCode=\"Add\">/SyncBOM/DataArea/BOM</ActionExpression>"
				+ "</ActionCriteria></Sync>" + boms + "</DataArea></SyncBOM>");
	}

	private static String bom(String bomNo, String part, String component, String status) {
		// Each BOM has one option, 10, with two items: 4 of its component and 2 of NUT-1, which
		// all the BOMs share.
		return "<BOM><BOMHeader><DocumentID><ID>" + bomNo + "</ID><RevisionID>A</RevisionID></DocumentID>"
				+ "<DocumentDateTime>2026-01-05T10:00:00Z</DocumentDateTime><Status><Code>" + status + "</Code></Status>"
				+ "<Type name=\"BomType\">MBOM</Type></BOMHeader>"
				+ "<BOMItemData><ItemID><ID>" + part + "</ID><RevisionID>A</RevisionID></ItemID></BOMItemData>"
				+ "<BOMOption><ID>10</ID><BOMItemData><ItemID><ID>" + component + "</ID></ItemID><Quantity>4</Quantity></BOMItemData>"
				+ "<BOMItemData><ItemID><ID>NUT-1</ID></ItemID><Quantity>2</Quantity></BOMItemData></BOMOption></BOM>";
	}
}
