package com.alvotor.solumina.planning.bom.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvotor.solumina.planning.bom.BomId;

import org.junit.Test;

/**
 * The BOM identity check the inbound BOM sync uses to keep one BOM per key in its save list.
 */
public class BomImplTest {

	@Test
	public void bomsOfOtherPartsWithoutChangeValueAreNotTheSame() {
		// With no change value on either side, part and revision alone decide: a different part or
		// a different revision is a different BOM.
		BomImpl bom = new BomImpl("PART-A", "1", null);

		assertFalse(bom.isSameBom(new BomId("PART-B", "1", null)));
		assertFalse(bom.isSameBom(new BomId("PART-A", "2", null)));
		assertTrue(bom.isSameBom(new BomId("PART-A", "1", null)));
	}

	@Test
	public void bomsWithoutPartRevisionAreCompared() {
		// A null revision must match a null revision, and the third key value alone tells these
		// two BOMs apart.
		BomImpl bom = new BomImpl("PART-A", null, "1");

		assertTrue(bom.isSameBom(new BomId("PART-A", null, "1")));
		assertFalse(bom.isSameBom(new BomId("PART-A", null, "2")));
	}
}
