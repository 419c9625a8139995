-- Messages raised by buyoff execution (sfwid BuyoffImpl) and the standard operation copy into
-- work orders (sfwid StandardOperationImpl). MFI_55699 and MFI_54371 are also raised by the data
-- collection services (ParametricDataCollectionImpl, DataCollectionImpl).
MERGE INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) KEY (MSG_ID, LANGUAGE_CODE) VALUES
	('MFI_55699', 'en', 'A lot, serial or order number is required.'),
	('MFI_54371', 'en', 'You performed the %V1 buyoff, so you cannot perform the %V2 buyoff.'),
	('MFI_BUYOFF_NOT_FOUND', 'en', 'Buyoff %V1 does not exist at this operation or step.'),
	('MFI_BUYOFF_STATUS_REQUIRED', 'en', 'The buyoff status is required.'),
	('MFI_BUYOFF_UNIT_NOT_FOUND', 'en', 'Unit %V1 does not exist in the order.'),
	('MFI_BUYOFF_NOT_AT_UNIT', 'en', 'Buyoff %V1 is not available for unit %V2.'),
	('MFI_BUYOFF_NOT_OPEN', 'en', 'Buyoff %V1 is not open yet for unit %V2: an earlier buyoff is still pending.'),
	('MFI_BUYOFF_ALREADY_COLLECTED', 'en', 'Buyoff %V1 has already been collected for unit %V2.'),
	('MFI_BUYOFF_NOT_COLLECTED', 'en', 'Buyoff %V1 has not been collected for unit %V2, so it cannot be reopened.'),
	('MFI_STDOPER_NOT_FOUND', 'en', 'Standard operation %V1 does not exist or has no plan operation.');

-- the operation limit of an order (CopyOperationImpl.verifyTotalOrderOperations)
MERGE INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) KEY (MSG_ID, LANGUAGE_CODE) VALUES
	('MFI_ORDER_OPERATION_LIMIT', 'en', 'The order already holds %V1 operations, the most an order may hold; no more operations can be added.');
