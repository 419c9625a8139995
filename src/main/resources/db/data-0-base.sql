-- The rows the code reads: messages, SQL-library entries and global configuration.

-- messages of the reference-data maintenance (insert, update, delete of a definition row)
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_20380', 'en', 'The entry already exists.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_20381', 'en', 'The entry does not exist.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_52985', 'en', 'The entry already exists and is obsolete; update it instead.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_53688', 'en', 'The entry is still in use, so it was marked obsolete instead of deleted.');

-- messages of the validator and of the execution services (%V1.. are the parameters)
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MANDATORY_FIELD', 'en', '%V1 is mandatory.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('PRIVILEGE_VIOLATION', 'en', 'You do not have the privilege %V1.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('VALUE_LESS_THAN_ZERO', 'en', '%V1 must not be below zero.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('VALUE_LESS_THAN_ONE', 'en', '%V1 must be at least one.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('INVALID_FLAG_VALUE', 'en', '%V1 must be Y or N.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_OPER_COMPLETE_UNIT_NOT_ACTIVE', 'en', 'The unit is not active at this operation, so the operation cannot be completed.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_OPER_COMPLETE_CONTROLS_OPEN', 'en', 'The operation has open buyoffs or data collections, so it cannot be completed.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_OPER_COMPLETE_OVER_INSPECTION_HOLD', 'en', 'An over-inspection hold is open on the operation, so it cannot be completed.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_OPER_COMPLETE_ORDER_OPEN_OPERATIONS', 'en', 'The order still has open operations.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_OPER_PRECEDENCE_NOT_MET', 'en', 'The preceding operation %V1 is not complete.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_ORDER_ITEM_NOT_RELEASED', 'en', 'The order of the item is not released.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_PART_MUST_BE_ISSUED', 'en', 'The part must be issued first.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_COMPONENT_LIEN_EXISTS', 'en', 'A lien exists on the component.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_REUSED_SERIAL_INSTALLED', 'en', 'The reused serial number is already installed.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_UNIT_NUMBER_ALREADY_USED', 'en', 'The unit number is already used.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_SERIAL_OUTSIDE_COMPONENT_EFFECTIVITY', 'en', 'The serial number is outside the effectivity of the component.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_NOTE_TYPE_NOT_DEFINED', 'en', 'The note type is not defined.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_SPLIT_QUANTITY_NOT_VALID', 'en', 'The split quantity is not valid.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_OPERATION_OVERLAP_IN_USE', 'en', 'The operation overlap is in use.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_USER_SKILL_REQUIRED', 'en', 'You lack a skill the operation requires: %V1.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_GROUP_JOB_NOT_SIGNED_ON', 'en', 'You are not signed on to the group job.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_SFPL_CALCULATED_DC_SELECTABLE_TYPE', 'en', 'A calculated data collection cannot have a selectable type.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_SFPL_INSP_ORDER_CREATED', 'en', 'Inspection order %V1 was created.');
