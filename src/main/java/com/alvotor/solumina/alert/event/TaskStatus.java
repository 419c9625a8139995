/*
 * Alerts on tasks that have kept the status configured on the subscription for a set number of
 * days. checkEvent moves the window back by that many days, selects the tasks still in that status
 * over the shifted window, and logs an alert for each one whose loaded parameters pass compare.
 */
package com.alvotor.solumina.alert.event;

import com.alvotor.solumina.alert.AlertNameDef;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.sffnd.domain.Task;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Task status not changed alert 
 * 
 */
public class TaskStatus extends DayEventSubscription {

	public static final String EVENT_TYPE = "Task Status Not Changed";
	
	public TaskStatus(AlertService svc, AlertNameDef sub) throws SQLException 
	{
		super(svc, sub);
	}

	@Override
	public void checkEvent(Date fromDate, Date toDate) 
	{
		// interval starts "days" before from date
		Date checkFrom = new Date(fromDate.getTime() - days * 86400000L);
		// and ends "days" before to date
		Date checkTo = new Date(toDate.getTime() - days * 86400000L);
		// The status comes from the subscription's own column values; when it is missing, no query
		// runs and nothing is logged.
		String status = (String)getColumnValues().get("STATUS");
		if (status == null) return;
		
		// E.g. days=3 and a window of Thu 00:00 to Fri 00:00 searches from Mon 00:00 up to Tue
		// 00:00.
		List tasks = TaskUtils.selectStatusNotChanged(getDao(), status, checkFrom, checkTo);
		int sz = tasks.size();
		for (int i=0; i<sz; i++) {
			Task t = (Task)tasks.get(i);
			Map testParams = TaskUtils.loadParameters(getDao(), t);
			if (compare(testParams)) logAlert(testParams);
		}
	}
	
}
