package com.alvotor.solumina.planning.bom.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomId;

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
 * A manufacturing BOM checked by the BOM service of the root context (bean bomApplication): its
 * BOM validator measures the header against the column lengths of the data length validator.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class BomApplicationImplTest {

	@Resource(name = "bomApplication")
	private BomApplication bomApplication;

	@Autowired
	private DataSource dataSource;

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	@Test
	public void aBomWhoseChangeIsLongerThanItsColumnIsRefused() {
		SignedInUser.signIn("PLANNER");
		new JdbcTemplate(dataSource).update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, OBSOLETE_RECORD_FLAG) "
				+ "VALUES ('MBOM', 'Production', 'STANDARD', 'N')");
		BomId bomId = new BomId("BOM-1", "A12345", "BRACKET-1", "A", "MBOM", "Production", null, null, null, null);
		bomId.setUserField("ACTION_CODE", "Add");
		Bom bom = bomApplication.createEmptyMBom(bomId);
		bom.changeBomType("MBOM");
		bom.changeManufacturingBomStatus("IN PROCESS");
		try {
			bomApplication.saveMBoms(new Bom[] { bom });
			fail("a BOM with a change of six characters was saved");
		} catch (ValidationException refused) {
			assertEquals("INVALID_FIELD_LENGTH", refused.getErrors()[0].getFieldError("bomId.mfgBomChg").getCode());
		}
	}
}
