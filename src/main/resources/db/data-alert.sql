-- Rows of the alerts (part 004, alert.*) the code reads: the delivery types, the alert types the subscription
-- factory knows (alert.event.DefaultEventSubscriptionFactory and the EVENT_TYPE of each subscription class), the
-- template of each type's texts, the conditions each type offers, and the XMPP server setting. Placeholders in a
-- template are column names in braces ({HOLD_ID}) filled by TextFormatter; a placeholder without a value is left
-- out. A condition default of '%' means "any value".

-- how an alert is delivered: both are queued in SFCORE_ALERT_QUEUE, then sent by the mail or XMPP service
MERGE INTO SFFND_ALERT_DELIVERY_TYPE_DEF (ALERT_DELIVERY_TYPE, DESCRIPTION, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION)
	KEY (ALERT_DELIVERY_TYPE) VALUES
	('E-MAIL', 'E-mail to the address of the subscribed user', 'N', 'SFMFG', SYSDATE, 'INSERTED'),
	('XMPP', 'Instant message to the subscribed user', 'N', 'SFMFG', SYSDATE, 'INSERTED');

-- the templates of the alert texts, one per alert type
MERGE INTO SFCORE_TEMPLATE_DEF (TEMPLATE_NAME, TEMPLATE_TYPE, SUBJECT_LINE, TEMPLATE_BODY, DESCRIPTION, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION)
	KEY (TEMPLATE_NAME) VALUES
	('Hold Created Alert', 'ALERT', '{ALERT_NAME}: hold {HOLD_ID} created on order {ORDER_NO}',
		'Hold {HOLD_ID} ({HOLD_TYPE}) was created on order {ORDER_NO}, part {PART_NO} {PART_CHG}, operation {OPER_NO}. Notes: {NOTES}',
		'Text of the Hold Created Alert', 'N', 'SFMFG', SYSDATE, 'INSERTED'),
	('Hold Is Still Open Alert', 'ALERT', '{ALERT_NAME}: hold {HOLD_ID} on order {ORDER_NO} is still open',
		'Hold {HOLD_ID} ({HOLD_TYPE}) on order {ORDER_NO}, part {PART_NO} {PART_CHG}, operation {OPER_NO} has been open for {DAYS} days.',
		'Text of the Hold Is Still Open Alert', 'N', 'SFMFG', SYSDATE, 'INSERTED'),
	('Hold Is Behind Schedule Alert', 'ALERT', '{ALERT_NAME}: hold {HOLD_ID} on order {ORDER_NO} is behind schedule',
		'Hold {HOLD_ID} ({HOLD_TYPE}) on order {ORDER_NO}, part {PART_NO} {PART_CHG}, operation {OPER_NO} was scheduled to end {DAYS} days ago and is still open.',
		'Text of the Hold Is Behind Schedule Alert', 'N', 'SFMFG', SYSDATE, 'INSERTED'),
	('Task Created Alert', 'ALERT', '{ALERT_NAME}: task {TASK_ID} created',
		'Task {TASK_ID} ({TASK_TYPE}) was created for {RELATED_TO}. Status: {STATUS}',
		'Text of the Task Created Alert', 'N', 'SFMFG', SYSDATE, 'INSERTED'),
	('Task Start Reminder', 'ALERT', '{ALERT_NAME}: task {TASK_ID} starts in {DAYS} days',
		'Task {TASK_ID} ({TASK_TYPE}) for {RELATED_TO} is scheduled to start in {DAYS} days. Status: {STATUS}',
		'Text of the Task Start Reminder', 'N', 'SFMFG', SYSDATE, 'INSERTED'),
	('Task End Reminder', 'ALERT', '{ALERT_NAME}: task {TASK_ID} ends in {DAYS} days',
		'Task {TASK_ID} ({TASK_TYPE}) for {RELATED_TO} is scheduled to end in {DAYS} days. Status: {STATUS}',
		'Text of the Task End Reminder', 'N', 'SFMFG', SYSDATE, 'INSERTED'),
	('Task Status Not Changed', 'ALERT', '{ALERT_NAME}: task {TASK_ID} is still {STATUS}',
		'The status of task {TASK_ID} ({TASK_TYPE}) for {RELATED_TO} has been {STATUS} for {DAYS} days.',
		'Text of the Task Status Not Changed alert', 'N', 'SFMFG', SYSDATE, 'INSERTED'),
	('CA Due Date Reminder', 'ALERT', '{ALERT_NAME}: corrective action {CA_ID} is due',
		'Corrective action {CA_ID} ({CA_TITLE}, status {CA_STATUS}) is due within {DAYS} days.',
		'Text of the CA Due Date Reminder', 'N', 'SFMFG', SYSDATE, 'INSERTED'),
	('Cycle Time Alert', 'ALERT', '{ALERT_NAME}: cycle time ratio reached {CYCLE_TIME}',
		'The average cycle time ratio of the latest data snapshot reached {CYCLE_TIME} (part {PART_NO}, program {PROGRAM}, project {PROJECT}, location {WORK_LOC}).',
		'Text of the Cycle Time Alert', 'N', 'SFMFG', SYSDATE, 'INSERTED'),
	('User Lock Alert', 'ALERT', '{ALERT_NAME}: user {USERID} is locked',
		'User {USERID} ({FULL_NAME}) is locked after {USER_LOGIN_ATTEMPT} failed logins. Last attempts: {LOGIN_ATTEMPT_TIME_LIST} from {IP_ADDRESS_LIST}.',
		'Text of the User Lock Alert', 'N', 'SFMFG', SYSDATE, 'INSERTED');

-- the alert types; the time stamps give the order the types are listed in. A type the factory does not know by
-- name names its class (SUBSCRIPTION_CLASS); the user lock alert has no branch of its own in the factory.
MERGE INTO SFFND_ALERT_TYPE_DEF (ALERT_TYPE, TEMPLATE_NAME, DESCRIPTION, SUBSCRIPTION_PRIV, SUBSCRIPTION_CLASS, AGING_AVAILABLE_FLAG, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION)
	KEY (ALERT_TYPE) VALUES
	('Hold Created Alert', 'Hold Created Alert', 'A hold is created', NULL, NULL, 'N', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:01', 'INSERTED'),
	('Hold Is Still Open Alert', 'Hold Is Still Open Alert', 'A hold is still open a number of days after it started', NULL, NULL, 'Y', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:02', 'INSERTED'),
	('Hold Is Behind Schedule Alert', 'Hold Is Behind Schedule Alert', 'A hold is still open a number of days after its scheduled end', NULL, NULL, 'Y', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:03', 'INSERTED'),
	('Task Created Alert', 'Task Created Alert', 'A task is created', NULL, NULL, 'N', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:04', 'INSERTED'),
	('Task Start Reminder', 'Task Start Reminder', 'A task is scheduled to start in a number of days', NULL, NULL, 'Y', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:05', 'INSERTED'),
	('Task End Reminder', 'Task End Reminder', 'A task is scheduled to end in a number of days', NULL, NULL, 'Y', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:06', 'INSERTED'),
	('Task Status Not Changed', 'Task Status Not Changed', 'The status of a task has not changed for a number of days', NULL, NULL, 'Y', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:07', 'INSERTED'),
	('CA Due Date Reminder', 'CA Due Date Reminder', 'A corrective action is due in a number of days', NULL, NULL, 'Y', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:08', 'INSERTED'),
	('Cycle Time Alert', 'Cycle Time Alert', 'The average cycle time ratio of a new data snapshot reaches a limit', NULL, NULL, 'N', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:09', 'INSERTED'),
	('User Lock Alert', 'User Lock Alert', 'A user is locked after too many failed logins', NULL, 'com.alvotor.solumina.alert.event.UserLockedSubscription', 'N', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:10', 'INSERTED');

-- the conditions of each type, as the alert definition (sffnd AlertImpl) sets them and the subscription classes
-- compare them (HoldUtils, TaskUtils, CaDueDate-, CycleTime- and UserLockedSubscription); DAYS is the offset of
-- the day events, CYCLE_TIME the ratio that raises the cycle time alert. The time stamps give their order.
MERGE INTO SFFND_ALERT_CONDITION_DEF (ALERT_TYPE, ALERT_CONDITION, DEFAULT_VALUE_ON_NULL, AGING_CONDITION_FLAG, DESCRIPTION, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION)
	KEY (ALERT_TYPE, ALERT_CONDITION) VALUES
	('Hold Created Alert', 'PART_NO', '%', 'N', 'Part number', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:01', 'INSERTED'),
	('Hold Created Alert', 'PART_CHG', '%', 'N', 'Part change', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:02', 'INSERTED'),
	('Hold Created Alert', 'PROGRAM', '%', 'N', 'Program', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:03', 'INSERTED'),
	('Hold Created Alert', 'PROJECT', '%', 'N', 'Project', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:04', 'INSERTED'),
	('Hold Created Alert', 'CUSTOMER_ID', '%', 'N', 'Customer', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:05', 'INSERTED'),
	('Hold Created Alert', 'CUSTOMER_ORDER_NO', '%', 'N', 'Customer order number', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:06', 'INSERTED'),
	('Hold Created Alert', 'CONTRACT_NO', '%', 'N', 'Contract number', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:07', 'INSERTED'),
	('Hold Created Alert', 'WORK_LOC', '%', 'N', 'Work location', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:08', 'INSERTED'),
	('Hold Created Alert', 'WORK_DEPT', '%', 'N', 'Work department', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:09', 'INSERTED'),
	('Hold Created Alert', 'WORK_CENTER', '%', 'N', 'Work center', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:10', 'INSERTED'),
	('Hold Created Alert', 'HOLD_TYPE', '%', 'N', 'Hold type', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:11', 'INSERTED'),
	('Hold Created Alert', 'STOP_TYPE', '%', 'N', 'Stop type', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:12', 'INSERTED'),
	('Hold Is Still Open Alert', 'DAYS', '1', 'Y', 'Days the hold has been open', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:01', 'INSERTED'),
	('Hold Is Still Open Alert', 'PART_NO', '%', 'N', 'Part number', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:02', 'INSERTED'),
	('Hold Is Still Open Alert', 'PART_CHG', '%', 'N', 'Part change', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:03', 'INSERTED'),
	('Hold Is Still Open Alert', 'PROGRAM', '%', 'N', 'Program', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:04', 'INSERTED'),
	('Hold Is Still Open Alert', 'PROJECT', '%', 'N', 'Project', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:05', 'INSERTED'),
	('Hold Is Still Open Alert', 'CUSTOMER_ID', '%', 'N', 'Customer', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:06', 'INSERTED'),
	('Hold Is Still Open Alert', 'CUSTOMER_ORDER_NO', '%', 'N', 'Customer order number', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:07', 'INSERTED'),
	('Hold Is Still Open Alert', 'CONTRACT_NO', '%', 'N', 'Contract number', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:08', 'INSERTED'),
	('Hold Is Still Open Alert', 'WORK_LOC', '%', 'N', 'Work location', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:09', 'INSERTED'),
	('Hold Is Still Open Alert', 'WORK_DEPT', '%', 'N', 'Work department', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:10', 'INSERTED'),
	('Hold Is Still Open Alert', 'WORK_CENTER', '%', 'N', 'Work center', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:11', 'INSERTED'),
	('Hold Is Still Open Alert', 'HOLD_TYPE', '%', 'N', 'Hold type', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:12', 'INSERTED'),
	('Hold Is Still Open Alert', 'STOP_TYPE', '%', 'N', 'Stop type', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:13', 'INSERTED'),
	('Hold Is Behind Schedule Alert', 'DAYS', '1', 'Y', 'Days after the scheduled end of the hold', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:01', 'INSERTED'),
	('Hold Is Behind Schedule Alert', 'PART_NO', '%', 'N', 'Part number', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:02', 'INSERTED'),
	('Hold Is Behind Schedule Alert', 'PART_CHG', '%', 'N', 'Part change', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:03', 'INSERTED'),
	('Hold Is Behind Schedule Alert', 'PROGRAM', '%', 'N', 'Program', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:04', 'INSERTED'),
	('Hold Is Behind Schedule Alert', 'PROJECT', '%', 'N', 'Project', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:05', 'INSERTED'),
	('Hold Is Behind Schedule Alert', 'CUSTOMER_ID', '%', 'N', 'Customer', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:06', 'INSERTED'),
	('Hold Is Behind Schedule Alert', 'CUSTOMER_ORDER_NO', '%', 'N', 'Customer order number', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:07', 'INSERTED'),
	('Hold Is Behind Schedule Alert', 'CONTRACT_NO', '%', 'N', 'Contract number', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:08', 'INSERTED'),
	('Hold Is Behind Schedule Alert', 'WORK_LOC', '%', 'N', 'Work location', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:09', 'INSERTED'),
	('Hold Is Behind Schedule Alert', 'WORK_DEPT', '%', 'N', 'Work department', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:10', 'INSERTED'),
	('Hold Is Behind Schedule Alert', 'WORK_CENTER', '%', 'N', 'Work center', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:11', 'INSERTED'),
	('Hold Is Behind Schedule Alert', 'HOLD_TYPE', '%', 'N', 'Hold type', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:12', 'INSERTED'),
	('Hold Is Behind Schedule Alert', 'STOP_TYPE', '%', 'N', 'Stop type', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:13', 'INSERTED'),
	('Task Created Alert', 'RELATED_TO', '%', 'N', 'What the task is for', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:01', 'INSERTED'),
	('Task Created Alert', 'QUEUE_TYPE', '%', 'N', 'Queue type', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:02', 'INSERTED'),
	('Task Created Alert', 'STATUS', '%', 'N', 'Task status', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:03', 'INSERTED'),
	('Task Created Alert', 'ASSIGNED_TO_USERID', '%', 'N', 'Assigned user', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:04', 'INSERTED'),
	('Task Start Reminder', 'DAYS', '1', 'Y', 'Days before the scheduled start', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:01', 'INSERTED'),
	('Task Start Reminder', 'RELATED_TO', '%', 'N', 'What the task is for', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:02', 'INSERTED'),
	('Task Start Reminder', 'QUEUE_TYPE', '%', 'N', 'Queue type', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:03', 'INSERTED'),
	('Task Start Reminder', 'STATUS', '%', 'N', 'Task status', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:04', 'INSERTED'),
	('Task Start Reminder', 'ASSIGNED_TO_USERID', '%', 'N', 'Assigned user', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:05', 'INSERTED'),
	('Task End Reminder', 'DAYS', '1', 'Y', 'Days before the scheduled end', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:01', 'INSERTED'),
	('Task End Reminder', 'RELATED_TO', '%', 'N', 'What the task is for', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:02', 'INSERTED'),
	('Task End Reminder', 'QUEUE_TYPE', '%', 'N', 'Queue type', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:03', 'INSERTED'),
	('Task End Reminder', 'STATUS', '%', 'N', 'Task status', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:04', 'INSERTED'),
	('Task End Reminder', 'ASSIGNED_TO_USERID', '%', 'N', 'Assigned user', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:05', 'INSERTED'),
	('Task Status Not Changed', 'DAYS', '1', 'Y', 'Days without a status change', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:01', 'INSERTED'),
	('Task Status Not Changed', 'RELATED_TO', '%', 'N', 'What the task is for', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:02', 'INSERTED'),
	('Task Status Not Changed', 'QUEUE_TYPE', '%', 'N', 'Queue type', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:03', 'INSERTED'),
	('Task Status Not Changed', 'STATUS', '%', 'N', 'Task status', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:04', 'INSERTED'),
	('Task Status Not Changed', 'ASSIGNED_TO_USERID', '%', 'N', 'Assigned user', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:05', 'INSERTED'),
	('CA Due Date Reminder', 'DAYS', '1', 'Y', 'Days around the due date', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:01', 'INSERTED'),
	('CA Due Date Reminder', 'STATUS', '%', 'N', 'Status of the corrective action task', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:02', 'INSERTED'),
	('CA Due Date Reminder', 'QUEUE_TYPE', '%', 'N', 'Queue type', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:03', 'INSERTED'),
	('CA Due Date Reminder', 'ASSIGNED_TO_USERID', '%', 'N', 'Assigned user', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:04', 'INSERTED'),
	('CA Due Date Reminder', 'PART_NO', '%', 'N', 'Affected part', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:05', 'INSERTED'),
	('CA Due Date Reminder', 'PART_CHG', '%', 'N', 'Affected part change', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:06', 'INSERTED'),
	('CA Due Date Reminder', 'CUSTOMER_ID', '%', 'N', 'Affected customer', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:07', 'INSERTED'),
	('CA Due Date Reminder', 'SUPPLIER', '%', 'N', 'Affected supplier', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:08', 'INSERTED'),
	('CA Due Date Reminder', 'WORK_LOC', '%', 'N', 'Affected work location', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:09', 'INSERTED'),
	('CA Due Date Reminder', 'WORK_DEPT', '%', 'N', 'Affected work department', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:10', 'INSERTED'),
	('CA Due Date Reminder', 'WORK_CENTER', '%', 'N', 'Affected work center', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:11', 'INSERTED'),
	('Cycle Time Alert', 'CYCLE_TIME', '1', 'N', 'Average cycle time ratio that raises the alert', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:01', 'INSERTED'),
	('Cycle Time Alert', 'PART_NO', '%', 'N', 'Part number', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:02', 'INSERTED'),
	('Cycle Time Alert', 'PROGRAM', '%', 'N', 'Program', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:03', 'INSERTED'),
	('Cycle Time Alert', 'PROJECT', '%', 'N', 'Project', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:04', 'INSERTED'),
	('Cycle Time Alert', 'WORK_LOC', '%', 'N', 'Work location', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:05', 'INSERTED'),
	('Cycle Time Alert', 'WORK_DEPT', '%', 'N', 'Work department', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:06', 'INSERTED'),
	('Cycle Time Alert', 'WORK_CENTER', '%', 'N', 'Work center', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:07', 'INSERTED'),
	('User Lock Alert', 'USER_LOGIN_ATTEMPT', '%', 'N', 'Failed logins of the locked user', 'N', 'SFMFG', TIMESTAMP '2000-01-01 00:00:01', 'INSERTED');

-- The XMPP server of the alert messages (XmppServiceImpl: xmpp[s]://admin user:password@host:port). It points at
-- this machine, where no XMPP server runs: alerts are queued, and sending them fails at connect and is logged.
-- The mail settings (FOUNDATION MAIL_*) are in data-sfcore.sql.
MERGE INTO SFFND_GLOBAL_CONFIGURATION (CONFIG_MODULE_NAME, PARAMETER_NAME, PARAMETER_VALUE, PARAMETER_DESC, UPDT_USERID, LAST_ACTION)
	KEY (CONFIG_MODULE_NAME, PARAMETER_NAME) VALUES
	('FOUNDATION', 'XMPP_SERVER', 'xmpp://alerts:alerts@localhost:5222', 'XMPP server of the alert messages', 'SFMFG', 'INSERTED');
