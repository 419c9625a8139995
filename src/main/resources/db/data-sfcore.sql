-- Rows of the core platform (sfcore) the code reads: global configuration parameters, the texts of the license
-- messages of the login, and the SQL-library queries of the ship label. No license is loaded: SFCORE_LICENSE
-- stays empty.

-- The login columns of the user profile (SFFND_USER) that the login reads and writes (LoginDaoImpl, and the
-- lock check UserDaoImpl.isUserLocked); here, as the profile table is created by the schema files.
ALTER TABLE SFFND_USER ADD COLUMN IF NOT EXISTS USER_LOGIN_ATTEMPT NUMBER DEFAULT 0;
ALTER TABLE SFFND_USER ADD COLUMN IF NOT EXISTS USER_LOGIN_STATUS VARCHAR2(30);
ALTER TABLE SFFND_USER ADD COLUMN IF NOT EXISTS FIRST_NAME VARCHAR2(40);
ALTER TABLE SFFND_USER ADD COLUMN IF NOT EXISTS MIDDLE_NAME VARCHAR2(40);
ALTER TABLE SFFND_USER ADD COLUMN IF NOT EXISTS LAST_NAME VARCHAR2(40);
ALTER TABLE SFFND_USER ADD COLUMN IF NOT EXISTS FULL_NAME VARCHAR2(120);
ALTER TABLE SFFND_USER ADD COLUMN IF NOT EXISTS SHIFT VARCHAR2(1);
ALTER TABLE SFFND_USER ADD COLUMN IF NOT EXISTS PAYROLL_ID VARCHAR2(40);
ALTER TABLE SFFND_USER ADD COLUMN IF NOT EXISTS EMAIL_ADDRESS VARCHAR2(255);
ALTER TABLE SFFND_USER ADD COLUMN IF NOT EXISTS INCLUDE_ALL_SUPPLIERS VARCHAR2(1);

-- Global configuration (FOUNDATION) read by the login, the mail service, the BOM links, the supplier pages and the
-- ATS texts. The mail settings are N/A (not configured) until an administrator sets them.
MERGE INTO SFFND_GLOBAL_CONFIGURATION (CONFIG_MODULE_NAME, PARAMETER_NAME, PARAMETER_VALUE, PARAMETER_DESC, UPDT_USERID, LAST_ACTION)
	KEY (CONFIG_MODULE_NAME, PARAMETER_NAME) VALUES
	('FOUNDATION', 'USER_LOGIN_FAILED_LIMIT', '5', 'Failed logins after which a user is locked', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'PASSWORD_MIXED_CASE_ALLOWED', 'Y', 'Y when a password may mix upper and lower case', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'MBOM_LINK_TO_LOCATION', 'N', 'Y when the manufacturing BOM of a plan is linked by work location', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'MBOM_LINK_TO_PROGRAM', 'N', 'Y when the manufacturing BOM of a plan is linked by program', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'SUPPLIER_LANDING_PAGE_LOCKED', 'N', 'Y when the supplier landing page cannot be edited', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'SUPPLIER_QUALITY_RATING_WEIGHT', '0.5', 'Weight of the quality rating in the supplier rating (0 to 1)', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'ATS_LABEL', 'ATS', 'Label of the authorization to ship', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'MAIL_SERVER', 'N/A', 'SMTP server of the alert mails', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'MAIL_PORT', 'N/A', 'SMTP port of the alert mails', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'MAIL_USER', 'N/A', 'User of the SMTP server', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'MAIL_PASSWORD', 'N/A', 'Password of the SMTP user', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'MAIL_PROTOCOL', 'smtp', 'Mail protocol', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'MAIL_SENDER', 'N/A', 'Sender address of the alert mails', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'MAIL_FREQUENCY', 'N/A', 'Period of the mail queue processing', 'SFMFG', 'INSERTED');

-- Global configuration (FOUNDATION) read by the execution and quality services, switched off: only 'Y' asks for the
-- read acknowledgement of instructions and deviations (the operation sign-on and completion, the assembly and nesting
-- of orders), and for advancing a discrepancy's work flow to the highest queue the user may work (TaskImpl); N/A sets no
-- pattern that the operation numbers of a plan or order must match when its task is completed (TaskImpl); only YES puts
-- the orders that installed a serial number collected again on hold, of the stop type given (CircularDependencyLeafImpl3);
-- only Y sets the u-chart values of a discrepancy's operation and the out-of-control conditions (DiscrepancyHelperImpl).
MERGE INTO SFFND_GLOBAL_CONFIGURATION (CONFIG_MODULE_NAME, PARAMETER_NAME, PARAMETER_VALUE, PARAMETER_DESC, UPDT_USERID, LAST_ACTION)
	KEY (CONFIG_MODULE_NAME, PARAMETER_NAME) VALUES
	('FOUNDATION', 'READ_ACKNOWLEDGE_ENABLE', 'N', 'Y when instructions and deviations must be acknowledged as read', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'DISC_ADVANCE_HIGHEST_QUEUE', 'N', 'Y when a discrepancy advances to the highest queue the user may work', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'OPER_NUM_VALIDATION', 'N/A', 'Pattern the operation numbers must match, N/A for none', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'HOLD_ON_REUSED_SERIAL', 'NO', 'YES when a serial number installed again puts its orders on hold', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'STOP_TYPE_REUSED_SERIAL', 'OPER STOP', 'Stop type of the hold on a serial number installed again', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'ENABLE_OOC_CONDITION', 'N', 'Y when a discrepancy sets the u-chart values and out-of-control conditions of its operation', 'SFMFG', 'INSERTED');

-- The directories the plan export writes its files to and the plan import lists its files from (DataMigrationServiceImpl);
-- each must exist on the server.
MERGE INTO SFFND_GLOBAL_CONFIGURATION (CONFIG_MODULE_NAME, PARAMETER_NAME, PARAMETER_VALUE, PARAMETER_DESC, UPDT_USERID, LAST_ACTION)
	KEY (CONFIG_MODULE_NAME, PARAMETER_NAME) VALUES
	('FOUNDATION', 'PLAN_EXPORT_PATH', 'plans/export', 'Directory the plan files are exported to', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'PLAN_IMPORT_PATH', 'plans/import', 'Directory of the plan files to import', 'SFMFG', 'INSERTED');

-- The directory the order archiving writes the PDF/A file of each order to (CreatePDFADocumentImpl creates it when
-- missing, its last level only), and the months after archiving when a batch is due for the purge (OrderArchivingImpl).
MERGE INTO SFFND_GLOBAL_CONFIGURATION (CONFIG_MODULE_NAME, PARAMETER_NAME, PARAMETER_VALUE, PARAMETER_DESC, UPDT_USERID, LAST_ACTION)
	KEY (CONFIG_MODULE_NAME, PARAMETER_NAME) VALUES
	('FOUNDATION', 'ARCHIVE_FILE_PATH', 'archive', 'Directory the archived order files are written to', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'PURGE_HORIZON_MONTHS', '12', 'Months after archiving when a batch is purged', 'SFMFG', 'INSERTED');

-- Global configuration (FOUNDATION) read by the order texts, holds, nexting, inspections, plans, liens and jobs, at their
-- plain setting: instruction bands collapsed, no security group check of the texts, over-inspection holds on the
-- operation, no sign-on dialog, PAI items and production process verification of 1, no operation number mask (empty:
-- a plan's or order's first operation is 10, where N/A would make it 010);
-- the liens stop the orders that the lien code takes when nothing is set (no inherited work or inspection order lien
-- holds, no discrepancy lien holds, inherited discrepancy liens on the installing order); the user activity cleanup
-- signs nothing off (0 hours), and the long-running job report (30 seconds, as its default) mails no one. The read
-- acknowledgement of the nexting and assembly counts no horizon (0 days, what NumberUtils.toInt makes of a missing value);
-- a closed operation leads nowhere (empty: none of GO TO DISPATCH, GO TO USER STUB, GO TO NEXT OPERATION [IN SAME WORK
-- CENTER]); the random inclusion control of an inspection plan takes any days to the next inclusion from 1 (no ceiling
-- short of the largest whole number it reads); the PPV checklist and overdue PPV hold count 0 months (as toInt reads none).
MERGE INTO SFFND_GLOBAL_CONFIGURATION (CONFIG_MODULE_NAME, PARAMETER_NAME, PARAMETER_VALUE, PARAMETER_DESC, UPDT_USERID, LAST_ACTION)
	KEY (CONFIG_MODULE_NAME, PARAMETER_NAME) VALUES
	('FOUNDATION', 'INSTRUCTION_BANDS_STATUS', 'COLLAPSED', 'EXPANDED when the instruction bands of an order open expanded', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'SECURITY_GROUP_FLAG', 'N', 'Y when a text of security groups is shown only to their members', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'LEVEL_OF_OVER_INSPECTION_HOLD', 'OPERATION HOLD', 'UNIT HOLD when an over-inspection hold stops the units, else the operation', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'OPERATION_SIGN_ON_DIALOG', 'N', 'Y when the nexting signs the user on to the unit of the operation', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'PAI_INSPECTION_ITEM_FREQUENCY', '1', 'Frequency of the PAI inspection items of default frequency', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'PRODUCTION_PROCESS_VERIFICATION_QTY', '1', 'Production process verification quantity of a new plan', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'LIEN_WO_INHERITED_STOP_ORDERS', 'NONE', 'Orders an inherited work order lien stops: INSTALL_ORDER, MFG_ORDER, ALL_ORDERS or NONE', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'LIEN_IO_INHERITED_STOP_ORDERS', 'NONE', 'Orders an inherited inspection order lien stops: INSTALL_ORDER, MFG_ORDER, ALL_ORDERS or NONE', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'LIEN_DISC_STOP_ORDERS', 'NONE', 'Orders a discrepancy lien stops: ORIGINATING_ORDER, ALL_ORDERS or NONE', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'LIEN_DISC_INHERITED_STOP_ORDERS', 'INSTALL_ORDER', 'Orders an inherited discrepancy lien stops: INSTALL_ORDER, ALL_ORDERS or NONE', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'OPER_NUM_MASK', NULL, 'Number format of the operation numbers (such as 000), none when empty', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'USER_ACTIVITY_THRESHOLD', '0', 'Hours after which the cleanup job signs off an open user activity, 0 for never', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'CRON_RUNTIME_THRESHOLD_SECONDS', '30', 'Seconds after which a running job is reported as long running', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'CRON_RUNTIME_NOTIFICATION_RECEIVERS', NULL, 'Users (comma-separated) mailed the long running jobs, none when empty', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'READ_ACKNOWLEDGE_HORIZON_DAYS', '0', 'Days after which an earlier read acknowledgement is shown with its age', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'OPER_CLOSE_ACTION', NULL, 'Where the tool goes after an operation closes (GO TO DISPATCH, GO TO NEXT OPERATION...), none when empty', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'RANDOM_MAX_INCLUSION_DAYS', '2147483647', 'Most days to the next inclusion a random inclusion control may set', 'SFMFG', 'INSERTED'),
	('FOUNDATION', 'TRIGGER_PPV_CHECKLIST_IN_MONTHS', '0', 'Months since the last completed order after which a PPV checklist and an overdue PPV hold are due', 'SFMFG', 'INSERTED');

-- The messages a refused login shows: no license of the user's type is available.
MERGE INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) KEY (MSG_ID, LANGUAGE_CODE) VALUES
	('MFI_BE0EF72AB15D4928B5ED7AE0965AB074', 'en', 'No FULL USER license is available. The login is refused.'),
	('MFI_1F2B9872D48D4BC7AA58FD0AE79A4441', 'en', 'No MACHINE USER license is available. The login is refused.'),
	('MFI_9392396E5DB14B92A29B4F6B8D24AC82', 'en', 'No SUPPLIER USER license is available. The login is refused.');

-- The ship label of an inspection order (reporting.sqa.ShipLabel): the order's authorization to ship with its
-- supplier, purchase order line and part, then its units grouped by lot.
MERGE INTO SFCORE_SQL_LIB (SQL_ID, SQL_DESC, SQL_TEXT, UPDT_USERID, LAST_ACTION) KEY (SQL_ID) VALUES
	('MFI_SQA_RptInspOrderATSInfo', 'Authorization to ship of an inspection order, for its ship label',
	'SELECT A.INSP_ORDER_ID, A.INSP_ORDER_NO, A.ITEM_ID, A.ATS_NO, '
	|| 'A.INSP_ORDER_QTY - COALESCE(A.REJECTED_QTY, 0) AS ATS_QTY, A.ATS_COMPLETED_DATE, A.ATS_COMP_BY_USERID, '
	|| '(SELECT U.FULL_NAME FROM SFFND_USER U WHERE U.USERID = A.ATS_COMP_BY_USERID) AS ATS_USER_NAME, '
	|| 'S.SUPPLIER_CODE, S.SUPPLIER_NAME, S.ADDRESS, S.CITY, S.COUNTRY_CODE, S.ZIPCODE, '
	|| 'F.PO_NUMBER, E.PO_LINE_ITEM, B.PART_NO || ''-'' || B.PART_CHG AS PART_NO_CHG, A.SHIP_TO_ADDRESS, '
	|| 'G.ATS_LABEL || '' Information'' AS ATS_INFO_LABEL, G.ATS_LABEL || '' No:'' AS ATS_NO_LABEL, '
	|| 'G.ATS_LABEL || '' Qty:'' AS ATS_QTY_LABEL, G.ATS_LABEL || '' Completed:'' AS ATS_COMP_DATE_LABEL, '
	|| 'G.ATS_LABEL || '' Completed By:'' AS ATS_COMP_BY_USER_ID_LABEL '
	|| 'FROM SFSQA_INSP_ORDER_DESC A '
	|| 'LEFT OUTER JOIN SFSQA_PO_LINE E ON E.PO_ID = A.PO_ID AND E.PO_LINE_ITEM = A.PO_LINE_ITEM '
	|| 'LEFT OUTER JOIN SFSQA_PO_HDR F ON F.PO_ID = A.PO_ID '
	|| 'LEFT OUTER JOIN SFSQA_SUPPLIER S ON S.SUPPLIER_ID = A.RESP_LOCATION_ID '
	|| 'LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL B ON B.ITEM_ID = A.ITEM_ID, '
	|| '(SELECT COALESCE(MAX(PARAMETER_VALUE), ''ATS'') AS ATS_LABEL FROM SFFND_GLOBAL_CONFIGURATION '
	|| 'WHERE CONFIG_MODULE_NAME = ''FOUNDATION'' AND PARAMETER_NAME = ''ATS_LABEL'') G '
	|| 'WHERE A.INSP_ORDER_ID = :INSP_ORDER_ID',
	'SFMFG', 'INSERTED'),
	('MFI_SQA_InspOrderATSUnitsInfo', 'Units of an inspection order by lot, for its ship label',
	'SELECT U.LOT_NO, LISTAGG(U.SERIAL_NO, '', '') WITHIN GROUP (ORDER BY U.SERIAL_NO) AS SERIAL_NO_LIST '
	|| 'FROM SFSQA_INSP_ORDER_UNITS U '
	|| 'WHERE U.INSP_ORDER_ID = :INSP_ORDER_ID AND U.ITEM_ID = :ITEM_ID '
	|| 'GROUP BY U.LOT_NO ORDER BY U.LOT_NO',
	'SFMFG', 'INSERTED');
