package com.alvotor.solumina.integration.oagi;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.execution.order.UnitID;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapplications.oagis.x9.LotType;
import org.openapplications.oagis.x9.SerializedLotType;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The units that the inbound services (work orders, PO receipts, issued inventory) read from an
 * OAGIS SerializedLot through OAGIToSolumina, whose OAGIS helper comes from the root context.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class OAGIToSoluminaTest {

	/** A lot without lot IDs after a lot with one: its serials get no lot, not the lot before it. */
	@Test
	public void theSerialsOfALotWithoutLotIdsGetNoLotOfTheLotBefore() {
		SerializedLotType serializedLot = SerializedLotType.Factory.newInstance();
		LotType first = serializedLot.addNewLot();
		first.addNewLotIDs().addNewID().setStringValue("lot-1");
		first.addNewSerialNumber().setStringValue("sn-1");
		// The second lot has a serial number but no LotIDs element at all.
		serializedLot.addNewLot().addNewSerialNumber().setStringValue("sn-2");

		// Lower-case IDs come back upper-case. sn-2 gets a null lot rather than LOT-1 from the lot
		// before it.
		assertEquals(Arrays.asList(new UnitID("SN-1", "LOT-1"), new UnitID("SN-2", null)),
				OAGIToSolumina.mapUnitsFromSerializedLot(serializedLot));
	}
}
