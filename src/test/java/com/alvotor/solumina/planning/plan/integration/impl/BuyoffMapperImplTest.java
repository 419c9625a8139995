/*
 * Maps a BuyoffImpl with an ID and a title to the OAGIS BuyoffType and back, and checks that the
 * title survives both directions.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.oagis.BuyoffType;
import com.alvotor.solumina.planning.plan.impl.BuyoffImpl;

import org.junit.Test;

/**
 * The buyoff mapper in both directions.
 */
public class BuyoffMapperImplTest {

	@Test
	public void theTitleOfABuyoffGoesThroughTheXmlAndBack() {
		BuyoffImpl buyoff = new BuyoffImpl();
		buyoff.changeBuyoffId("B-1");
		buyoff.changeBuyoffTitle("Inspect the bore");
		// Created directly, with no Spring context.
		BuyoffMapperImpl mapper = new BuyoffMapperImpl();

		BuyoffType buyoffXml = mapper.getBuyoffType(buyoff);

		assertEquals("Inspect the bore", mapper.getBuyoff(buyoffXml).getBuyoffTitle());
	}
}
