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

-- the hold types the code puts on orders or reads back from their holds (SFWID_HOLDS.HOLD_TYPE refers to
-- them), built in: none can be changed or deleted (HoldTypeImpl)
MERGE INTO SFWID_HOLD_TYPE_DEF (HOLD_TYPE, HOLD_DESC, OBSOLETE_RECORD_FLAG, RESERVED_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) KEY (HOLD_TYPE) VALUES
	('ALTERATION', 'Order alteration', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('DISCREPANCY LIEN', 'Lien of a discrepancy', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('ECO', 'Engineering change order', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('EXCEEDED PART LIMITS', 'Part usage limits exceeded', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('INCOMPLETE INSPECTION ORDER', 'Inspection order not complete', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('INHERITED DISCREPANCY LIEN', 'Lien of a discrepancy, inherited', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('INSP ORDER INHERITED LIEN', 'Lien of an inspection order, inherited', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('N/A', 'Not applicable', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('OOC', 'Out of control', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('OPER HOLD', 'Operation hold', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('ORDER HOLD', 'Order hold', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('OTHER', 'Other', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('OVER INSPECTION HOLD', 'Over inspection', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('PART', 'Part', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('PART DELAY', 'Part delayed', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('PRODUCTION', 'Production', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('PROPAGATION HOLD', 'Change propagation', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('REUSED SERIAL', 'Serial number used again', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('SPLIT HOLD', 'Order split', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('SUPERCEDE HOLD', 'Part superseded', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('TASK GROUP HOLD', 'Task group', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('TOOL', 'Tool', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('TOOL DELAY', 'Tool delayed', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('WORK ORDER INHERITED LIEN', 'Lien of a work order, inherited', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('WORK ORDER LIEN', 'Lien of a work order', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED'),
	('WORK SCOPE HOLD', 'Work scope', 'N', 'Y', 'SFMFG', CURRENT_TIMESTAMP, 'INSERTED');

-- the operation limit of an order (CopyOperationImpl.verifyTotalOrderOperations)
MERGE INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) KEY (MSG_ID, LANGUAGE_CODE) VALUES
	('MFI_ORDER_OPERATION_LIMIT', 'en', 'The order already holds %V1 operations, the most an order may hold; no more operations can be added.');
