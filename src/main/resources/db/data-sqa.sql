-- The two built-in inspection steps the inspection plan and step services refer to by id
-- (InspectionStepImpl, InspectionPlanImpl): every plan may end with one of them, and they cannot
-- be deleted; and the product accountability step that PAIInspectionItems puts on every PPV order.
INSERT INTO SFSQA_INSP_STEP_DEF (INSP_STEP_ID, INSP_STEP_NAME, INSP_STEP_DESC, STEP_TYPE, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES ('AUTHORIZATION_TO_SHIP', 'Authorization To Ship', 'Authorization To Ship', 'Inspection', 'N', 'SYSTEM', CURRENT_TIMESTAMP, 'INSERTED');
INSERT INTO SFSQA_INSP_STEP_DEF (INSP_STEP_ID, INSP_STEP_NAME, INSP_STEP_DESC, STEP_TYPE, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES ('AUTHORIZATION_TO_STOCK', 'Authorization To Stock', 'Authorization To Stock', 'Inspection', 'N', 'SYSTEM', CURRENT_TIMESTAMP, 'INSERTED');
INSERT INTO SFSQA_INSP_STEP_DEF (INSP_STEP_ID, INSP_STEP_NAME, INSP_STEP_DESC, STEP_TYPE, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES ('PRODUCT_ACCOUNTABILITY_INFORMATION', 'Product Accountability Information', 'Product Accountability Information', 'Inspection', 'N', 'SYSTEM', CURRENT_TIMESTAMP, 'INSERTED');

-- the two standard data collection types PAIInspectionItems gives the product accountability items by name, and the
-- text unit of measure they are collected in (the inspector's data collection of an item joins its unit of measure)
INSERT INTO SFFND_UOM_DEF (UOM, UOM_DESC, FORMAT, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES ('Text', 'Text', 'Text', 'N', 'SYSTEM', CURRENT_TIMESTAMP, 'INSERTED');
INSERT INTO SFFND_STD_DATCOL_TYPE_DEF (STD_DATCOL_ID, DAT_COL_TYPE, DAT_COL_TYPE_DESC, UOM, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES ('Text Entry', 'Text Entry', 'Text Entry', 'Text', 'N', 'SYSTEM', CURRENT_TIMESTAMP, 'INSERTED');
INSERT INTO SFFND_STD_DATCOL_TYPE_DEF (STD_DATCOL_ID, DAT_COL_TYPE, DAT_COL_TYPE_DESC, UOM, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES ('Customer Approval', 'Customer Approval', 'Customer Approval', 'Text', 'N', 'SYSTEM', CURRENT_TIMESTAMP, 'INSERTED');

-- the units of measure of the checklist questions (InspectionChecklistImpl): an Accept/Reject question is collected in
-- N/A_Accept, any other in N/A_File; the inspection order's checklist joins them for the question's format
INSERT INTO SFFND_UOM_DEF (UOM, UOM_DESC, FORMAT, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES ('N/A_Accept', 'N/A_Accept', 'Accept/Reject', 'N', 'SYSTEM', CURRENT_TIMESTAMP, 'INSERTED');
INSERT INTO SFFND_UOM_DEF (UOM, UOM_DESC, FORMAT, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES ('N/A_File', 'N/A_File', 'File', 'N', 'SYSTEM', CURRENT_TIMESTAMP, 'INSERTED');

-- the DPPM of a supplier's deliveries above which closing an inspection order puts the supplier on hold
-- (DiscrepancyCompleteImpl.supplierDPPMHold); 1000000, the most there can be, puts none on hold
MERGE INTO SFFND_GLOBAL_CONFIGURATION (CONFIG_MODULE_NAME, PARAMETER_NAME, PARAMETER_VALUE, PARAMETER_DESC, UPDT_USERID, LAST_ACTION)
	KEY (CONFIG_MODULE_NAME, PARAMETER_NAME) VALUES
	('FOUNDATION', 'SUPPLIER_DPPM_HOLD_THRESHOLD', '1000000', 'DPPM of a supplier above which it is put on hold', 'SFMFG', 'INSERTED');

-- whether a purchase order line from the ERP (R_PO_SYNC, POApplicationImpl.insertPOLine and updatePOLine) makes its
-- supplier a supplier of its part when it is none yet (Y), as the line needs (PurchaseOrderImpl.insertLine refuses a line
-- of a part its supplier does not supply, MFI_81912); N leaves that to the supplier's parts
MERGE INTO SFFND_GLOBAL_CONFIGURATION (CONFIG_MODULE_NAME, PARAMETER_NAME, PARAMETER_VALUE, PARAMETER_DESC, UPDT_USERID, LAST_ACTION)
	KEY (CONFIG_MODULE_NAME, PARAMETER_NAME) VALUES
	('FOUNDATION', 'ALLOW_SUPPLIER_PART_LOAD_FROM_ERP', 'Y', 'Make the supplier of an ERP purchase order line a supplier of its part', 'SFMFG', 'INSERTED');
