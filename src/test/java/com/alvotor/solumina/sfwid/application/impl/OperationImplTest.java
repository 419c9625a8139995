package com.alvotor.solumina.sfwid.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfwid.application.IOperation;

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
 * The data collections of a work order operation under alteration (bean operation).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class OperationImplTest {

	@Resource(name = "operation")
	private IOperation operation;

	@Autowired
	private DataSource dataSource;

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	/**
	 * Order WO-DC is in its planning alteration and its unit has recorded a value for data collection DC-1 of operation
	 * 10: a planner's removal or change of DC-1 is refused (MFI_56563), and the unit's result stays.
	 */
	@Test
	public void aDataCollectionAUnitHasCollectedIsNeitherRemovedNorChanged() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, DOC_TYPE, ORDER_TYPE, WORK_FLOW, ALT_ID, ALT_STATUS) "
				+ "VALUES ('O-DC', 'WO-DC', 'Process Order', 'REPAIR', 'STD', 'ALT-DC', 'PLANNING')");
		jdbc.update("INSERT INTO SFWID_ALTERATION_DESC (ALT_ID, ALTER_TYPE, ALT_STATUS, WORK_FLOW) VALUES ('ALT-DC', 'ORDER', "
				+ "'PLANNING', 'STD')");
		jdbc.update("INSERT INTO SFFND_EDITMODE_STATUS (EDIT_MODE, STATUS, DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW) "
				+ "VALUES ('EDITMODES.EDIT_PL', 'PLANNING', 'Process Order', 'REPAIR', 'STD')");
		jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO) VALUES ('O-DC', 1, -1, '10')");
		jdbc.update("INSERT INTO SFWID_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID) VALUES ('O-DC', 1, -1, 'DC-1')");
		jdbc.update("INSERT INTO SFWID_SERIAL_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, LOT_ID, SERIAL_ID, DCVALUE) "
				+ "VALUES ('O-DC', 1, -1, 'DC-1', 'L-1', 'S-1', '4.2')");
		SignedInUser.signIn("PLANNER", "PLANNING", "ORDER_PLG_AUTHORING");
		try {
			operation.deleteDataCollectionAlteration("O-DC", 1, -1, "DC-1", null, null, null);
			fail("a collected data collection was removed");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_56563"));
		}
		try {
			// order, operation, step, data collection, standard id, certification, title, target, UOM, upper and lower
			// limit, then check flag ... file data, all null
			operation.updateDatColAlteration("O-DC", 1, -1, "DC-1", null, null, "Torque", "4", "Nm", "5", "3", null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null);
			fail("a collected data collection was changed");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_56563"));
		}
		assertEquals("4.2", jdbc.queryForObject("SELECT DCVALUE FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = 'O-DC'", String.class));
	}
}
