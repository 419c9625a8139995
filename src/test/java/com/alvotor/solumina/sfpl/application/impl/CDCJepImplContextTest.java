package com.alvotor.solumina.sfpl.application.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.sfpl.application.ICDCJep;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * A calculated data collection formula evaluated by the formula service of the root context (bean
 * cdcJep): a whole-number variable is read through the variable DAO it is given (bean
 * cdcVariableDao), which looks up the format of the data collection's unit.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class CDCJepImplContextTest {

	@Resource(name = "cdcJep")
	private ICDCJep cdcJep;

	@Test
	public void aFormulaOverIntegerAndDayVariablesIsEvaluated() {
		// The rows are built with the unit test's helper, as the variable DAO lists them.
		List<Map<String, Object>> variables = Arrays.asList(CDCJepImplTest.variable("TEETH", "12", CDCJepImpl.DC_TYPE_INTEGER),
				CDCJepImplTest.variable("CURE", "3", CDCJepImpl.DC_TYPE_DAY));

		// 12 * 3 + 3 = 39. With zero decimal digits, no fraction is shown.
		assertEquals("39", cdcJep.testCDCFormula("TEETH * CURE + 3", variables, "N", "LENGTH", CDCJepImpl.DC_TYPE_NUMERIC, false,
				Integer.valueOf(0), "MM"));
	}
}
