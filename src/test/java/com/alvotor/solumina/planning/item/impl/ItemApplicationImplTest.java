/*
 * Saves new parts through the itemApplication bean and finds them again, and checks that a
 * serial-tracked part with stock unit M is refused while an untracked part in M is saved. Each
 * test runs signed in as PLANNER inside a transaction that Spring rolls back, so saved parts do
 * not outlive it.
 */
package com.alvotor.solumina.planning.item.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemId;

import javax.annotation.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * New parts saved through the item service of the root context (bean itemApplication): the field,
 * detail and insert validators pass them, and they are found again; the insert validator refuses a
 * part tracked by serial number whose stock unit holds fractions.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class ItemApplicationImplTest {

	@Resource(name = "itemApplication")
	private ItemApplication itemApplication;

	@Before
	public void signIn() {
		SignedInUser.signIn("PLANNER");
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	/**
	 * Builds an item of type PART at revision A with the given stock unit and serial flag, leaving
	 * the other create arguments null, then sets its title.
	 */
	private Item part(String number, String title, String stockUom, String serialFlag) {
		Item part = itemApplication.createItem(new ItemId(number, "A"), "PART", null, stockUom, null, serialFlag, null);
		part.changeTitle(title);
		return part;
	}

	@Test
	public void newPartsAreSavedAndFoundAgain() {
		itemApplication.saveItems(new Item[] { part("BRACKET-1", "Bracket", "EA", null), part("BOLT-2", "Bolt", "EA", null) });

		Item[] found = itemApplication.findItems(new ItemId[] { new ItemId("BRACKET-1", "A"), new ItemId("BOLT-2", "A") });
		assertEquals(2, found.length);
		// Results come back in the order of the requested ids.
		assertEquals("Bracket", found[0].getTitle());
		assertEquals("Bolt", found[1].getTitle());
	}

	@Test
	public void aSerialTrackedPartNeedsAWholeNumberUnit() {
		// WIRE-3 in M without a serial flag is saved, so the refusal below comes from the flag
		// together with the unit.
		itemApplication.saveItems(new Item[] { part("WIRE-3", "Wire", "M", null) });
		try {
			itemApplication.saveItems(new Item[] { part("CABLE-4", "Cable", "M", "Y") });
			fail("a serial tracked part was saved in metres");
		} catch (ValidationException refused) {
			assertEquals("MFI_51901", refused.getErrors()[0].getGlobalError().getCode());
		}
		// The refused part is not found: the lookup still returns an entry, but its item id is
		// null.
		assertNull(itemApplication.findItems(new ItemId[] { new ItemId("CABLE-4", "A") })[0].getItemId());
	}
}
