-- The tables of the alerts (part 004, alert.*) that no other schema file creates: the conditions an alert type
-- offers (AlertConditionDef; AlertDaoImpl.selectAlertConditions reads them too) and the message templates
-- (TemplateDef) an alert type's mail and XMPP texts are formatted from. The alert types, names, users, condition
-- values, delivery types and the queue are in schema-hibernate.sql. Flags are 'Y'/'N'.

-- one row per condition of an alert type; a default other than '%' is tested when a subscription does not
-- set the condition (AlertConditionDef, EventConditionImpl)
CREATE TABLE IF NOT EXISTS SFFND_ALERT_CONDITION_DEF (
	ALERT_TYPE VARCHAR2(4000) NOT NULL,
	ALERT_CONDITION VARCHAR2(4000) NOT NULL,
	DEFAULT_VALUE_ON_NULL VARCHAR2(4000),
	AGING_CONDITION_FLAG VARCHAR2(1),
	UPDT_USERID VARCHAR2(30),
	TIME_STAMP DATE,
	LAST_ACTION VARCHAR2(30),
	OBSOLETE_RECORD_FLAG VARCHAR2(1),
	DESCRIPTION VARCHAR2(4000),
	PRIMARY KEY (ALERT_TYPE, ALERT_CONDITION)
);

-- the templates of the alert texts: subject line and body with {COLUMN} placeholders (TemplateDef,
-- TextFormatter); SFFND_ALERT_TYPE_DEF.TEMPLATE_NAME names one
CREATE TABLE IF NOT EXISTS SFCORE_TEMPLATE_DEF (
	TEMPLATE_NAME VARCHAR2(4000) NOT NULL,
	TEMPLATE_TYPE VARCHAR2(40),
	TEMPLATE_BODY CLOB,
	SUBJECT_LINE VARCHAR2(4000),
	DESCRIPTION VARCHAR2(4000),
	UPDT_USERID VARCHAR2(30),
	TIME_STAMP DATE,
	LAST_ACTION VARCHAR2(30),
	OBSOLETE_RECORD_FLAG VARCHAR2(1),
	PRIMARY KEY (TEMPLATE_NAME)
);
