/*
 * Inserts one current score row for metric YIELD on the OPERATIONS dashboard and signs in a user
 * holding MI_CONFIG. It then calls the updateScores overload that takes old and new values instead
 * of a key. The row is read back by its key to check that the new value and bounds replaced the
 * old ones.
 */
package com.alvotor.solumina.sffnd.application.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.sffnd.application.IManufacturingIntelligence;

import java.util.Map;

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
 * The score settings of the MI dashboard (bean manufacturingIntelligence), changed by a user holding MI_CONFIG.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class ManufacturingIntelligenceImplTest {

	@Resource(name = "manufacturingIntelligence")
	private IManufacturingIntelligence manufacturingIntelligence;

	@Autowired
	private DataSource dataSource;

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	/**
	 * The overload without a score key finds the score row of the operations dashboard by its old value and bounds.
	 */
	@Test
	public void updatesAScoreFoundByItsOldValuesWhenNoKeyIsGiven() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The value and bounds are stored as strings, and the old values 0.5, 10 and 20 here are
		// what the call below passes as old arguments.
		jdbc.update("INSERT INTO SFMI_SCORE_ADM (SCORE_K, METRIC_ID, CURRENT_FLAG, SCORE_VALUE, METRIC_MIN_VALUE, METRIC_MAX_VALUE, "
				+ "DASHBOARD_TYPE) VALUES (1, 'YIELD', 'Y', '0.5', '10', '20', 'OPERATIONS')");
		SignedInUser.signIn("MIADMIN", "MI_CONFIG");

		// Metric, old value, old min, old max, then the new value, min and max: the min stays 10
		// and the max goes from 20 to 30.
		manufacturingIntelligence.updateScores("YIELD", 0.5, 10, 20, 0.75, 10, 30);

		Map<String, Object> score = jdbc.queryForMap("SELECT SCORE_VALUE, METRIC_MIN_VALUE, METRIC_MAX_VALUE FROM SFMI_SCORE_ADM WHERE SCORE_K = 1");
		// The doubles are stored in short string forms, such as 10 and 30 rather than 10.0 and
		// 30.0.
		assertEquals("0.75", score.get("SCORE_VALUE"));
		assertEquals("10", score.get("METRIC_MIN_VALUE"));
		assertEquals("30", score.get("METRIC_MAX_VALUE"));
	}
}
