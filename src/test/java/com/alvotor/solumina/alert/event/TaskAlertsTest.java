/*
 * Runs Spring integration tests against the root application context, each inside a transaction
 * that is rolled back afterwards. The first test seeds a user, a document type that maps to task
 * type TEXT, and a task that starts one day from now, all through JDBC. It then defines a reminder
 * alert through AlertService and builds its subscription from the stored definition. It checks a
 * two-minute window and expects a queue row for the user. The second test builds a
 * corrective-action task only in memory and loads its parameters.
 */
package com.alvotor.solumina.alert.event;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.alert.AlertNameDef;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.alert.EventSubscriptionFactory;
import com.alvotor.solumina.alert.TimeEventSubscription;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.sffnd.domain.CaTask;
import com.alvotor.solumina.sffnd.domain.CaTaskId;
import com.alvotor.solumina.sffnd.domain.Task;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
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
 * The task alerts of the root context: a task reminder built by the subscription factory from its seeded type, and
 * the parameters of a corrective-action task.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class TaskAlertsTest {

	@Autowired
	private AlertService alertService;

	@Autowired
	private EventSubscriptionFactory subscriptionFactory;

	@Autowired
	private DAO hibernateDAO;

	@Autowired
	private DataSource dataSource;

	@Test
	public void aStartReminderWithoutAStatusConditionQueuesTheTaskStartingInItsDays() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		long now = System.currentTimeMillis();
		jdbc.update("INSERT INTO SFFND_USER (USERID, OBSOLETE_RECORD_FLAG) VALUES ('ALERTUSER', 'N')");
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE) VALUES ('Standard Text', 'TEXT', 'FLOW', 'TEXT')");
		// The start date is exactly one day ahead of now, so the reminder's day offset, and not
		// the check window itself, has to reach it.
		jdbc.update("INSERT INTO SFFND_TASK (TASK_ID, TASK_TYPE, ASSIGNED_TO_USERID, SCH_START_DATE) VALUES ('TASK-1', 'TEXT', 'ALERTUSER', ?)",
				new Timestamp(now + DayEventSubscription.MS_IN_DAY));
		// a reminder of the tasks assigned to the user, of any status
		String alertId = alertService.insertAlert("ALERTUSER", "Task Start Reminder", "XMPP", "Tasks starting tomorrow", null);
		// The only condition is the assignee, with no status, so the seeded task qualifies
		// whatever its status is.
		alertService.insertAlertCondition(alertId, "ASSIGNED_TO_USERID", "ALERTUSER");
		hibernateDAO.flush();
		// Flushing writes the alert and its condition to the database, and clearing empties the
		// session, so the get below loads the definition again from the tables.
		hibernateDAO.clear();

		TimeEventSubscription reminder = (TimeEventSubscription) subscriptionFactory.createSubscription(alertService,
				(AlertNameDef) hibernateDAO.get(AlertNameDef.class, alertId));
		// The window runs from 60000 ms before now to 60000 ms after it, a span that contains no
		// task start on its own.
		reminder.checkEvent(new Date(now - 60000), new Date(now + 60000));
		// Flushing makes the queue row written by the reminder visible to the JDBC query below.
		hibernateDAO.flush();

		assertEquals("ALERTUSER", jdbc.queryForObject("SELECT USERID FROM SFCORE_ALERT_QUEUE WHERE ALERT_TYPE = 'Task Start Reminder'", String.class));
	}

	@Test
	public void aCorrectiveActionTaskWithoutItsCaRowGivesTheTaskValues() {
		Task task = new Task();
		task.setTaskId("TASK-2");
		CaTask caTask = new CaTask();
		caTask.setId(new CaTaskId("NO-SUCH-CA", "TASK-2"));
		caTask.setTask(task);

		// No row exists for NO-SUCH-CA, so the CA_ID value can only come from the CaTaskId set on
		// the task.
		Map values = TaskUtils.loadCaTaskParameters(hibernateDAO, new HashMap(), caTask);
		assertEquals("NO-SUCH-CA", values.get("CA_ID"));
	}
}
