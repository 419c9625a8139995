-- Messages of the foundation services: the customer calendar (CalendarPackageImpl) and the
-- certification check of a user (CertificationImpl, whose messages CertificationValidator chooses;
-- %V1.. are the parameters, a leading %V1 of the variants is what the check is for, e.g. "Checklist Step").
MERGE INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) KEY (MSG_ID, LANGUAGE_CODE) VALUES
	('MFI_CALENDAR_DATE_NOT_DEFINED', 'en', 'The date %V1 is not defined in the calendar %V2.'),
	('MFI_55013', 'en', 'User %V1 does not hold the certification %V2.'),
	('MFI_7D836E90C99C3193E04400144FA7B7D2', 'en', '%V1: user %V2 does not hold the certification %V3.'),
	('MFI_52842', 'en', 'The certification %V1 is not held for the program %V2.'),
	('MFI_7D836E90C99D3193E04400144FA7B7D2', 'en', '%V1: the certification %V2 is not held for the program %V3.'),
	('MFI_2DCA77412A2C6A86E0440003BA041A64', 'en', 'The certification %V2 of user %V1 is not effective before %V3.'),
	('MFI_7D82DFF0D2CF250BE04400144FA7B7D2', 'en', '%V1: the certification %V3 of user %V2 is not effective before %V4.'),
	('MFI_20641', 'en', 'The certification %V2 of user %V1 expired on %V3.'),
	('MFI_7D83438E9E9F2BBEE04400144FA7B7D2', 'en', '%V1: the certification %V2 expired on %V3.'),
	('MFI_52004', 'en', 'The certification %V1 of user %V2 expires on %V3.'),
	('MFI_7D836E90C99B3193E04400144FA7B7D2', 'en', '%V1: the certification %V2 of user %V3 expires on %V4.');

-- the release of this build (pom version 1.0-SNAPSHOT), which the data export reads (DataMigrationServiceImpl.getExportInfo)
INSERT INTO SFDB_INFO (OOB_RELEASE, RELEASE, VERSION, TIME_STAMP) VALUES ('Y', '1.0-SNAPSHOT', '1.0-SNAPSHOT', SYSDATE);

-- the languages of the messages and text objects (LanguageDaoImpl; the Internationalization tab of the admin
-- console translates between them): one for each language (LanguageExt) of the locales in locale.yml
INSERT INTO SFFND_LANGUAGE (LANGUAGE_CODE, LANGUAGE_NAME) VALUES ('en', 'English');
INSERT INTO SFFND_LANGUAGE (LANGUAGE_CODE, LANGUAGE_NAME) VALUES ('fr', 'French');
INSERT INTO SFFND_LANGUAGE (LANGUAGE_CODE, LANGUAGE_NAME) VALUES ('de', 'German');
INSERT INTO SFFND_LANGUAGE (LANGUAGE_CODE, LANGUAGE_NAME) VALUES ('es', 'Spanish');
INSERT INTO SFFND_LANGUAGE (LANGUAGE_CODE, LANGUAGE_NAME) VALUES ('zh', 'Chinese');
