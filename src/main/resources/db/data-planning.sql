-- Messages raised by the plan service (sfpl PlanImpl) that no other seed file defines.
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_PLAN_REVISION_IN_WORK', 'en', 'Revision %V1 of the plan is not complete; a new revision cannot be started.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_PLAN_EXTERNAL_OBJECT_INCOMPLETE', 'en', 'The plan shows an object that is incomplete in its external system.');

-- Messages raised when the planning integration creates a plan or writes its header (PlanImpl).
MERGE INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) KEY (MSG_ID, LANGUAGE_CODE) VALUES
	('MFI_56108', 'en', 'The plan revision does not exist.'),
	('MFI_54835', 'en', 'Part No is required.');

-- The number generator of new plan numbers (PlanBase.getNextPlanNumber: PLAN_NO_GEN), e.g. PL-000001.
MERGE INTO SFFND_AUTO_NUM_GEN_DEF (NUM_GEN_NAME, NUM_GEN_DESC, NUM_GEN_PREFIX, NUM_GEN_SUFFIX, NUM_PADDING, CURRENT_NUMBER,
	SEQ_START, USAGE_TYPE, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) KEY (NUM_GEN_NAME) VALUES
	('PLAN_NO_GEN', 'Plan numbers', 'PL-', NULL, 6, 0, '1', 'PLAN_NO', 'N', 'SFMFG', SYSDATE, 'INSERTED');

-- The planning group N/A, which the plan service gives every plan without one (PlanApplicationImpl.setDefaultPlanValues)
-- and then checks is defined.
MERGE INTO SFFND_PLG_GROUP_DEF (PLG_GROUP, GROUP_DESC, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) KEY (PLG_GROUP)
	VALUES ('N/A', 'No planning group', 'N', 'SFMFG', SYSDATE, 'INSERTED');

-- The work location ANY (WorkLocationId.ANY: location id and name ANY), where the item services put the default program
-- detail of every part and tool they create (ItemDescMasterAll.createDefaultPartDetail) and which reading the item back
-- loads (ItemProgramDetail.workLocDef).
MERGE INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC) KEY (LOCATION_ID) VALUES ('ANY', 'ANY');
