package com.alvotor.solumina.sffnd.application.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.sql.Event;
import com.alvotor.solumina.sffnd.application.IUidEntry;
import com.alvotor.solumina.systemadmin.location.impl.WorkLocationLegacyImpl;
import com.alvotor.solumina.sfwid.application.IWorkOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
		// PART_FLAG Y with UOM UID-EA, which is defined below with zero decimal places.
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_TYPE, STOCK_UOM, PART_FLAG) "
				+ "VALUES ('I-UID', 'P-UID', 'A', 'PART', 'UID-EA', 'Y')");
		// UID_ITEM_FLAG G marks the part as a UID part. WO_SERIAL_FLAG Y with WO_LOT_FLAG N makes
		// its orders take serials, not lots.
		jdbc.update("INSERT INTO SFPL_ITEM_PROGRAM_DETAILS (ITEM_ID, PROGRAM, LOCATION_ID, UOM, WO_SERIAL_FLAG, WO_LOT_FLAG, UID_ITEM_FLAG) "
				+ "VALUES ('I-UID', 'ANY', 'ANY', 'UID-EA', 'Y', 'N', 'G')");
		jdbc.update("INSERT INTO SFFND_UOM_DEF (UOM, DECIMAL_PLACES, FORMAT) VALUES ('UID-EA', 0, 'Integer')");
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC, LOC_TITLE) VALUES ('L-UID', 'PLANT', 'Plant')");
		jdbc.update("INSERT INTO SFFND_ISSUING_AGENCY_DEF (ISSUING_AGENCY, AGENCY_DESC) VALUES ('D', 'CAGE')");
		String handler = "com.alvotor.solumina.task.sfwid.AlterationTaskHandler";
		// The same handler class both generates and completes the task of REPAIR_PLANNING.
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE, GEN_TASK_PROC, COMP_TASK_PROC) "
				+ "VALUES ('Process Order', 'REPAIR', 'STD', 'REPAIR_PLANNING', ?, ?)", handler, handler);
		// INITIAL leads to queue PLANNING. The PLANNING row ends the task in COMPLETE
		// (ENDING_TASK_FLAG Y).
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE, TO_STATUS, "
				+ "ENDING_TASK_FLAG) VALUES ('REPAIR_PLANNING', 'INITIAL', 'INITIAL', 'REPAIR_PLANNING', 'PLANNING', NULL, NULL), "
				+ "('REPAIR_PLANNING', 'PLANNING', 'ACTIVE', 'REPAIR_PLANNING', 'PLANNING', 'COMPLETE', 'Y')");
		SignedInUser.signIn("ADMIN", "SYSADMIN_EDIT");
		// Both entries belong to enterprise D1UID5 of agency D. This one uses 17V and Construct
		// #2; the next uses MFR and Construct #1.
		uidEntry.insertUIDEntry("UID-PLANT", "Plant", "D", "D1UID5", "17V", "Construct #2");
		uidEntry.insertUIDEntry("UID-PLANT-1", "Plant, construct 1", "D", "D1UID5", "MFR", "Construct #1");
		// The plant must name its entry before the orders are made, since their units take the
		// plant's entry at creation.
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
		// Sign in as the administrator again, because createOrder leaves the planner signed in.
		SignedInUser.signIn("ADMIN", "SYSADMIN_EDIT");
		// location, title, repair station, user field, obsolete flag, UID entry (1-6), user fields (7-20), id, company, type
		workLocation.updateWorkLocation("PLANT", "Plant", null, null, "N", uidEntryName, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, "L-UID", null, "INTERNAL");
	}

	/** A planner creates the stand-alone order of the part with the units given (";" between them). */
	private void createOrder(String orderNumber, String serials) {
		SignedInUser.signIn("PLANNER", "ORDER_CREATE", "SERIAL_LOT_CHG");
		// The connection id is set after signing in, on the context the order is created in.
		SoluminaContextHolder.getUserContext().setConnectionId("C-PLANNER");
		// part, order and unit (1-16), user fields and notes (17-60), discrepancy, parent and BOM (61-66), work flow
		// and order type (67-68), alias, configuration, BOM, UOM, change request and unit type (69-79)
		workOrder.createStandAloneOrder("I-UID", "REPAIR", orderNumber, String.valueOf(serials.split(";").length), "P-UID", "PART", null,
				"A", "ANY", "PLANT", null, null, "N", null, "Y", serials, null, null, null, null, null, null, null, null, "N", null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "STD",
				"REPAIR", null, null, null, null, null, "UID-EA", null, null, null, null, null);
	}

	/** The order id, serial id and lot id of the unit. */
	private Map<String, Object> unit(String serialNumber) {
		// queryForMap needs exactly one row, so each serial number must be unique among the orders
		// of I-UID.
		return jdbc.queryForMap("SELECT S.ORDER_ID, S.SERIAL_ID, S.LOT_ID FROM SFWID_SERIAL_DESC S JOIN SFWID_ORDER_DESC O ON "
				+ "O.ORDER_ID = S.ORDER_ID WHERE O.ITEM_ID = 'I-UID' AND S.SERIAL_NO = ?", serialNumber);
	}

	/** The data of the UID 2D matrix label of the unit under its entry, as the report reads it. */
	private String labelData(String serialNumber, String uidEntryName) {
		Map<String, Object> unit = unit(serialNumber);
		// "X" is passed as the as-worked BOM id. Only the first row of the result is read.
		Map<?, ?> data = (Map<?, ?>) uidEntry.selectUidInformation((String) unit.get("ORDER_ID"), uidEntryName, "X",
				(String) unit.get("SERIAL_ID"), (String) unit.get("LOT_ID")).get(0);
		List<Object> values = new ArrayList<Object>();
		// The keys come in label order. A key whose value is empty shows as nothing between two
		// commas.
		for (String key : new String[] { "DATA_QUALIFIER_FOR_EID", "ENTERPRISE_ID_MINUS_IAC", "ISSUE_AGENCY_DESC", "DATA_QUALIFIER_FOR_UID",
				"UID_COMPOSITE", "DATA_QUALIFIER_FOR_PART_NO", "PART_NO", "DATA_QUALIFIER_FOR_SERIAL_NO", "SERIAL_NO",
				"DATA_QUALIFIER_FOR_LOT_NO" }) {
			values.add(data.get(key));
		}
		return values.toString();
	}

	/** Each unit of the UID part's orders carries the plant's entry and the unique identifier it builds for the serial. */
	@Test
	public void theUnitsOfTwoOrdersOfAUidPartCarryThePlantsEntryAndTheirUniqueIdentifier() {
		// The composite joins enterprise id, part number and serial: D1UID5 + P-UID + USN-1 gives
		// D1UID5P-UIDUSN-1.
		assertEquals("[UWO-1 USN-1 G UID-PLANT D1UID5P-UIDUSN-1, UWO-1 USN-2 G UID-PLANT D1UID5P-UIDUSN-2, "
				+ "UWO-2 USN-3 G UID-PLANT D1UID5P-UIDUSN-3]", jdbc.queryForList("SELECT O.ORDER_NO || ' ' || S.SERIAL_NO || ' ' || "
				+ "S.UID_ITEM_FLAG || ' ' || S.UID_ENTRY_NAME || ' ' || S.UID_COMPOSITE FROM SFWID_ORDER_DESC O JOIN SFWID_SERIAL_DESC S "
				+ "ON S.ORDER_ID = O.ORDER_ID WHERE O.ITEM_ID = 'I-UID' ORDER BY 1", String.class).toString());
	}

	/**
	 * The label data of a unit of each order gives the qualifiers of the elements of a Construct #2 label under 17V
	 * (enterprise id, part number, serial number; no whole-identifier or lot qualifier); a unit of an order made once the
	 * plant names a Construct #1 entry of text element identifiers, those of that label (MFR, SER, PNR).
	 */
	@Test
	public void theLabelDataOfAUnitGivesTheQualifiersOfItsEntrysConstructType() {
		// The enterprise id loses its leading agency code D: D1UID5 gives 1UID5. The UID and lot
		// qualifiers are empty.
		assertEquals("[(17V), 1UID5, CAGE, , D1UID5P-UIDUSN-1, (1P), P-UID, (S), USN-1, ]", labelData("USN-1", "UID-PLANT"));
		assertEquals("[(17V), 1UID5, CAGE, , D1UID5P-UIDUSN-3, (1P), P-UID, (S), USN-3, ]", labelData("USN-3", "UID-PLANT"));
		// The plant switches to the Construct #1 entry, so only orders made from now on, such as
		// UWO-3, take it.
		givePlantTheEntry("UID-PLANT-1");
		createOrder("UWO-3", "USN-4");
		// Under Construct #1 the composite leaves out the part number: D1UID5 + USN-4 gives
		// D1UID5USN-4.
		assertEquals("[(MFR), 1UID5, CAGE, , D1UID5USN-4, (PNR), P-UID, (SER), USN-4, ]", labelData("USN-4", "UID-PLANT-1"));
	}

	/** The 2D matrix report of a unit of a Construct #2 entry is launched as a report event of the user's session. */
	@Test
	public void theReportOfAUnitIsLaunched() {
		Map<String, Object> unit = unit("USN-2");
		// Clearing the events leaves only the event of this launch to compare.
		SoluminaContextHolder.getUserContext().clearEvents();
		uidEntry.launchUid2DMatrixReport((String) unit.get("ORDER_ID"), "UID-PLANT", null, (String) unit.get("SERIAL_ID"),
				(String) unit.get("LOT_ID"), new OutputParameter());
		// The as-worked BOM id was passed as null but is sent as X.
		assertEquals("[EVENT22 ExtInvoke(Reporting(Object_ID=MFI_76A245C331F34936961F69A9F86E2981,@REPORT=2D Matrix Report,ORDER_ID="
				+ unit.get("ORDER_ID") + ",UID_ENTRY_NAME=UID-PLANT,AS_WORKED_BOM_ID=X,SERIAL_ID=" + unit.get("SERIAL_ID") + ",LOT_ID="
				+ unit.get("LOT_ID") + "))]", eventsOfTheSession());
	}

	private String eventsOfTheSession() {
		List<String> events = new ArrayList<String>();
		for (Object event : SoluminaContextHolder.getUserContext().getEvents()) {
			// The context's events are read as Event, each shown as its id and command.
			events.add(((Event) event).getId() + " " + ((Event) event).getCommand());
		}
		return events.toString();
	}
}
