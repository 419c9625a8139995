/*
 * Stores one query in SFCORE_SQL_LIB and runs it by id through sqlLib. The test checks that :NAME
 * markers bind to upper-case map keys whatever their case, that a marker used twice is bound both
 * times, and that markers in a quoted string or a block comment stay as text. The class-level
 * transaction undoes the insert.
 */
package com.alvotor.solumina.sfcore.application.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.sfcore.application.ISqlLib;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * A query of the SQL library (SFCORE_SQL_LIB) run through the sqlLib bean on H2, its :NAME
 * variables bound to the caller's values.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class SqlLibImplTest {

	@Autowired
	private ISqlLib sqlLib;

	@Autowired
	private DataSource dataSource;

	@Test
	public void bindsTheNamedVariablesIgnoringCaseAndLeavesQuotesAndCommentsAlone() {
		// In the SQL literal, '' stands for one quote, so the stored query holds ':NOT_BOUND' as a
		// string literal.
		new JdbcTemplate(dataSource).update("INSERT INTO SFCORE_SQL_LIB (SQL_ID, SQL_DESC, SQL_TEXT) VALUES ('TEST_GLOBAL_PARAM', 'test', "
				+ "'SELECT PARAMETER_VALUE, '':NOT_BOUND'' AS LITERAL FROM SFFND_GLOBAL_CONFIGURATION /* :IN_COMMENT */ "
				+ "WHERE CONFIG_MODULE_NAME = :module AND PARAMETER_NAME = :Name AND :Name IS NOT NULL')");
		Map<String, Object> params = new HashMap<String, Object>();
		// The keys are upper case, while the query writes :module and :Name.
		params.put("MODULE", "FOUNDATION");
		params.put("NAME", "ATS_LABEL");

		List<Map<String, Object>> rows = sqlLib.select("TEST_GLOBAL_PARAM", params);

		// One row means both occurrences of :Name were bound.
		assertEquals(1, rows.size());
		assertEquals("ATS", rows.get(0).get("PARAMETER_VALUE"));
		// LITERAL coming back unchanged shows that the quoted marker was not replaced.
		assertEquals(":NOT_BOUND", rows.get(0).get("LITERAL"));
	}
}
