-- The rows the code reads: messages, SQL-library entries and global configuration.

-- messages of the reference-data maintenance (insert, update, delete of a definition row)
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_20380', 'en', 'The entry already exists.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_20381', 'en', 'The entry does not exist.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_52985', 'en', 'The entry already exists and is obsolete; update it instead.');
INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES ('MFI_53688', 'en', 'The entry is still in use, so it was marked obsolete instead of deleted.');
