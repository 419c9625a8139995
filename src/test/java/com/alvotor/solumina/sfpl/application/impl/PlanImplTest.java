package com.alvotor.solumina.sfpl.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvotor.solumina.sfpl.application.IPlan;

import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The BOM a plan of an item builds to (bean plan), which savePlans and the creation of an order look up: the
 * manufacturing BOM of the item, shown with the link of its part number (SFFND_EVENT.UDV_LINK), or nothing for a
 * part without a BOM revision.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class PlanImplTest {

	@Resource(name = "plan")
	private IPlan plan;

	@Autowired
	private DataSource dataSource;

	@Test
	public void theMatchingBomOfAPartCarriesTheLinkOfItsPartNumber() {
		// The item is a part ('Y' in PART_FLAG) with change A; its part number, change and id are
		// what the link of the matched BOM carries.
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, PART_FLAG) VALUES ('I-1', 'P-1', 'A', 'Y')");
		jdbc.update("INSERT INTO SFPL_MFG_BOM_REV (BOM_ID, BOM_NO, MFG_BOM_CHG, ITEM_ID, BOM_TYPE, BOM_SUBTYPE, MFG_BOM_STATUS, "
				+ "OBSOLETE_RECORD_FLAG, MBOM_REV_DATE) VALUES ('B-1', 'BOM-1', 'A', 'I-1', 'MBOM', 'BUILD', 'COMPLETE', 'N', SYSDATE)");

		// The BOM is matched on item, type and subtype; the last two arguments stay null here.
		Map<String, Object> bom = plan.getMatchingBomDetailForPlan("I-1", "MBOM", "BUILD", null, null);

		assertEquals("B-1", bom.get("BOM_ID"));
		// The link carries the part number as its caption and names the item, the BOM, the part
		// number and its change.
		assertEquals("CommandEvent(ExecTransaction(@Udv_Id=MFI_18BBF2E8D19148EBBE5DDD272CE19DEF,@SQLTransaction=Insert,"
				+ "@Caption='P-1',@ButtonStyle=HYPERTEXT,@FontColor=BLUE,ITEM_ID=I-1,BOM_ID=B-1,PART_NO=P-1,PART_CHG=A))",
				bom.get("PART_TO_DISP"));
		// A subtype with no BOM revision of the item gives an empty map, not null.
		assertTrue(plan.getMatchingBomDetailForPlan("I-1", "MBOM", "REPAIR", null, null).isEmpty());
	}
}
