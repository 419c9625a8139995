package com.alvotor.solumina.sfwid.application.impl;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfwid.application.ILotValidator;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The rules of the serial and lot numbers entered on a work order (bean lotValidator): no serial number twice in
 * one entry, no lot named TEMP.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class LotValidatorImplTest {

	@Autowired
	private ILotValidator lotValidator;

	@Autowired
	private DataSource dataSource;

	@Before
	public void aLotControlledOrder() {
		// The order holds quantity 10 and is lot-controlled (LOT_FLAG Y, SERIAL_FLAG N). The
		// class's @Transactional rolls this row back after each test.
		new JdbcTemplate(dataSource).update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, ORDER_QTY, LOT_FLAG, SERIAL_FLAG) "
				+ "VALUES ('LOT-1', 'WO-LOT-1', 'IN QUEUE', 10, 'Y', 'N')");
	}

	@Test
	public void refusesASerialNumberEnteredTwice() {
		// Among S-6, S-7, S-7 the repeated number follows the code in the message, so the refusal
		// reads "MFI_56232 S-7".
		assertRefused("MFI_56232 S-7", () -> lotValidator.checkLot("LOT-1", new String[] { "S-6", "S-7", "S-7" }, null, null, "Y", null));
	}

	@Test
	public void refusesTheLotNameTempInAnyCase() {
		// L-100 is accepted first, so the refusal below comes from the name alone; "Temp" shows
		// that case is ignored.
		lotValidator.checkLot("LOT-1", null, "L-100", 4, "Y", null);
		assertRefused("MFI_50135", () -> lotValidator.checkLot("LOT-1", null, "Temp", 4, "Y", null));
	}

	/** A lot added to the order may not take its lots past the order quantity of 10; renaming a lot is no addition. */
	@Test
	public void refusesALotThatTakesTheLotsPastTheOrderQuantity() {
		new JdbcTemplate(dataSource).update("INSERT INTO SFWID_LOT_DESC (ORDER_ID, LOT_ID, LOT_NO, LOT_QTY) VALUES ('LOT-1', 'L-1', 'L-100', 8)");
		// 8 already on the order plus 3 is 11, past 10. Below, 2 makes exactly 10 and is accepted.
		assertRefused("MFI_56351", () -> lotValidator.checkLot("LOT-1", null, "L-200", 3, "Y", null));
		lotValidator.checkLot("LOT-1", null, "L-200", 2, "Y", null);
		// With "N" the 8 is not added to the 8 held (16 would pass 10), so the call goes through.
		lotValidator.checkLot("LOT-1", null, "L-101", 8, "N", null);
	}

	private static void assertRefused(String message, Runnable call) {
		try {
			call.run();
			fail(message + " was not raised");
		} catch (SoluminaException refused) {
			// The code must follow ">>" in the message; the same text elsewhere in it does not
			// count.
			assertTrue(refused.getMessage(), refused.getMessage().contains(">>" + message));
		}
	}
}
