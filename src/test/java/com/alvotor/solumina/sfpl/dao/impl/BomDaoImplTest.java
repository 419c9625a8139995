package com.alvotor.solumina.sfpl.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvotor.solumina.sfpl.dao.IBomDao;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
 * The BOM DAO of the root context (bean bomDao) on the manufacturing BOMs: the unapproved transformations that the
 * completion of a BOM checks, paired across the BOM and its imported copy, and the cycle check of a new revision
 * under another build part.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class BomDaoImplTest {

	@Autowired
	private IBomDao bomDao;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	/** BOM B-1 of part A holds part B; B-2 of part B holds part C; B-3 of part C holds part D. */
	@Before
	public void defineTheBoms() {
		jdbc = new JdbcTemplate(dataSource);
		// Each row is a BOM id, its build part and its one component, so the parts chain A, B, C,
		// D across three BOMs.
		String[][] boms = { { "B-1", "A", "B" }, { "B-2", "B", "C" }, { "B-3", "C", "D" } };
		for (String[] bom : boms) {
			jdbc.update("INSERT INTO SFPL_MFG_BOM_REV (BOM_ID, ITEM_ID) VALUES (?, ?)", bom[0], bom[1]);
			// Component ids are the BOM id plus "-C" (B-1-C, B-2-C, B-3-C), which the tests refer
			// to by name.
			jdbc.update("INSERT INTO SFPL_MFG_BOM_COMP (BOM_ID, BOM_COMP_ID, ITEM_ID) VALUES (?, ?, ?)", bom[0], bom[0] + "-C", bom[2]);
		}
	}

	@Test
	public void theUnapprovedTransformationsPairTheComponentsOfBothSides() {
		jdbc.update("INSERT INTO SFPL_MFG_BOM_COMP (BOM_ID, BOM_COMP_ID, ITEM_ID) VALUES ('B-1', 'NEW', 'E')");
		jdbc.update("INSERT INTO SFPL_MFG_BOM_COMP_ORIG (BOM_ID, BOM_COMP_ID, ITEM_ID) VALUES ('B-1', 'B-1-C', 'B'), ('B-1', 'GONE', 'F')");
		// The fourth row repeats the imported side of the first with an empty transformed side.
		// The B-2 row must not be returned for B-1.
		jdbc.update("INSERT INTO SFPL_MFG_BOM_TRANSFORMATION (BOM_ID, TRANSFORMED_BOM_COMP_ID, IMPORTED_BOM_COMP_ID, TRANSFORMATION_STATUS) "
				+ "VALUES ('B-1', 'B-1-C', 'B-1-C', 'UNAPPROVED'), ('B-1', 'NEW', NULL, 'UNAPPROVED'), ('B-1', NULL, 'GONE', 'UNAPPROVED'), "
				+ "('B-1', NULL, 'B-1-C', 'UNAPPROVED'), ('B-2', 'B-2-C', 'B-2-C', 'UNAPPROVED')");

		Set<String> pairs = new HashSet<String>();
		for (Map<?, ?> pair : (List<Map<?, ?>>) bomDao.selectUnapprovedMBOMTransformation("B-1")) {
			pairs.add(pair.get("TRANSFORMED_BOM_COMP_ID") + "/" + pair.get("IMPORTED_BOM_COMP_ID"));
		}
		// a transformation of a component that is on both sides is no pair with one side empty
		assertEquals(new HashSet<String>(Arrays.asList("B-1-C/B-1-C", "NEW/null", "null/GONE")), pairs);
	}

	@Test
	public void aBuildPartIsFoundAtAnyDepthBelowTheBom() {
		assertTrue(bomDao.checkCyclicRelationshipForBuildItem("B", "B-1"));
		// D is three levels down: B-1 holds B, B-2 holds C, B-3 holds D.
		assertTrue(bomDao.checkCyclicRelationshipForBuildItem("D", "B-1"));
		// A is the build part of B-1 itself, not a component below it.
		assertFalse(bomDao.checkCyclicRelationshipForBuildItem("A", "B-1"));
		assertFalse(bomDao.checkCyclicRelationshipForBuildItem("B", "B-2"));
	}

	@Test
	public void relinkingWithoutAnOldBomKeepsTheComponentsLinkedToABomOfAnotherType() {
		// Part D gets two manufacturing BOMs and one parts list, all of subtype BUILD.
		jdbc.update("INSERT INTO SFPL_MFG_BOM_REV (BOM_ID, ITEM_ID, BOM_TYPE, BOM_SUBTYPE) VALUES ('MB-D', 'D', 'MBOM', 'BUILD'), "
				+ "('MB-D2', 'D', 'MBOM', 'BUILD'), ('PL-D', 'D', 'PLIST', 'BUILD')");
		jdbc.update("UPDATE SFPL_MFG_BOM_COMP SET LATEST_COMP_BOM_ID = 'MB-D' WHERE BOM_COMP_ID = 'B-3-C'");
		jdbc.update("INSERT INTO SFPL_MFG_BOM_COMP (BOM_ID, BOM_COMP_ID, ITEM_ID, LATEST_COMP_BOM_ID) VALUES ('B-1', 'B-1-D', 'D', 'PL-D')");

		// No old BOM is given, so B-3-C's link moves from MB-D to MB-D2.
		bomDao.relinkLatestCompBomId("D", null, "BUILD", "MB-D2", null, "MBOM", null);

		String link = "SELECT LATEST_COMP_BOM_ID FROM SFPL_MFG_BOM_COMP WHERE BOM_COMP_ID = ?";
		assertEquals("MB-D2", jdbc.queryForObject(link, String.class, "B-3-C"));
		// the part under B-1 follows its parts list, not the manufacturing BOMs
		assertEquals("PL-D", jdbc.queryForObject(link, String.class, "B-1-D"));
	}
}
