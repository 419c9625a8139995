package com.alvotor.solumina.sffnd.application.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.sffnd.application.IUidEntry;
import com.alvotor.solumina.systemadmin.location.impl.WorkLocationLegacyImpl;
import com.alvotor.solumina.sfwid.application.IWorkOrder;


import javax.annotation.Resource;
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
 * The UID 2D matrix label of the units of a UID part (UID item flag G): an administrator defines the UID entries of
 * enterprise D1UID5 (issuing agency D) and gives the plant UID-PLANT (17V, Construct #2), and a planner creates the
 * stand-alone orders UWO-1 (USN-1, USN-2) and UWO-2 (USN-3) of the part at the plant, in a session behind the licence
 * check.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class UidEntryImplTest {

	@Resource(name = "uidEntry")
	private IUidEntry uidEntry;

	@Resource(name = "workLocation")
	private WorkLocationLegacyImpl workLocation;

	@Resource(name = "workOrder")
	private IWorkOrder workOrder;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void createTwoOrdersOfAUidPartAtThePlant() {
		jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_TYPE, STOCK_UOM, PART_FLAG) "
				+ "VALUES ('I-UID', 'P-UID', 'A', 'PART', 'UID-EA', 'Y')");
		jdbc.update("INSERT INTO SFPL_ITEM_PROGRAM_DETAILS (ITEM_ID, PROGRAM, LOCATION_ID, UOM, WO_SERIAL_FLAG, WO_LOT_FLAG, UID_ITEM_FLAG) "
				+ "VALUES ('I-UID', 'ANY', 'ANY', 'UID-EA', 'Y', 'N', 'G')");
		jdbc.update("INSERT INTO SFFND_UOM_DEF (UOM, DECIMAL_PLACES, FORMAT) VALUES ('UID-EA', 0, 'Integer')");
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC, LOC_TITLE) VALUES ('L-UID', 'PLANT', 'Plant')");
		jdbc.update("INSERT INTO SFFND_ISSUING_AGENCY_DEF (ISSUING_AGENCY, AGENCY_DESC) VALUES ('D', 'CAGE')");
		String handler = "com.alvotor.solumina.task.sfwid.AlterationTaskHandler";
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE, GEN_TASK_PROC, COMP_TASK_PROC) "
				+ "VALUES ('Process Order', 'REPAIR', 'STD', 'REPAIR_PLANNING', ?, ?)", handler, handler);
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE, TO_STATUS, "
				+ "ENDING_TASK_FLAG) VALUES ('REPAIR_PLANNING', 'INITIAL', 'INITIAL', 'REPAIR_PLANNING', 'PLANNING', NULL, NULL), "
				+ "('REPAIR_PLANNING', 'PLANNING', 'ACTIVE', 'REPAIR_PLANNING', 'PLANNING', 'COMPLETE', 'Y')");
		SignedInUser.signIn("ADMIN", "SYSADMIN_EDIT");
		uidEntry.insertUIDEntry("UID-PLANT", "Plant", "D", "D1UID5", "17V", "Construct #2");
		uidEntry.insertUIDEntry("UID-PLANT-1", "Plant, construct 1", "D", "D1UID5", "MFR", "Construct #1");
		givePlantTheEntry("UID-PLANT");
		createOrder("UWO-1", "USN-1;USN-2");
		createOrder("UWO-2", "USN-3");
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	/** The administrator names the plant's UID entry. */
	private void givePlantTheEntry(String uidEntryName) {
		SignedInUser.signIn("ADMIN", "SYSADMIN_EDIT");
		// location, title, repair station, user field, obsolete flag, UID entry (1-6), user fields (7-20), id, company, type
		workLocation.updateWorkLocation("PLANT", "Plant", null, null, "N", uidEntryName, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, "L-UID", null, "INTERNAL");
	}

	/** A planner creates the stand-alone order of the part with the units given (";" between them). */
	private void createOrder(String orderNumber, String serials) {
		SignedInUser.signIn("PLANNER", "ORDER_CREATE", "SERIAL_LOT_CHG");
		SoluminaContextHolder.getUserContext().setConnectionId("C-PLANNER");
		// part, order and unit (1-16), user fields and notes (17-60), discrepancy, parent and BOM (61-66), work flow
		// and order type (67-68), alias, configuration, BOM, UOM, change request and unit type (69-79)
		workOrder.createStandAloneOrder("I-UID", "REPAIR", orderNumber, String.valueOf(serials.split(";").length), "P-UID", "PART", null,
				"A", "ANY", "PLANT", null, null, "N", null, "Y", serials, null, null, null, null, null, null, null, null, "N", null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "STD",
				"REPAIR", null, null, null, null, null, "UID-EA", null, null, null, null, null);
	}

	/** Each unit of the UID part's orders carries the plant's entry and the unique identifier it builds for the serial. */
	@Test
	public void theUnitsOfTwoOrdersOfAUidPartCarryThePlantsEntryAndTheirUniqueIdentifier() {
		assertEquals("[UWO-1 USN-1 G UID-PLANT D1UID5P-UIDUSN-1, UWO-1 USN-2 G UID-PLANT D1UID5P-UIDUSN-2, "
				+ "UWO-2 USN-3 G UID-PLANT D1UID5P-UIDUSN-3]", jdbc.queryForList("SELECT O.ORDER_NO || ' ' || S.SERIAL_NO || ' ' || "
				+ "S.UID_ITEM_FLAG || ' ' || S.UID_ENTRY_NAME || ' ' || S.UID_COMPOSITE FROM SFWID_ORDER_DESC O JOIN SFWID_SERIAL_DESC S "
				+ "ON S.ORDER_ID = O.ORDER_ID WHERE O.ITEM_ID = 'I-UID' ORDER BY 1", String.class).toString());
	}
}
