/*
 * Declares read-side lookups for inspection orders, covering descriptions, titles, steps, items,
 * holds, purchase order headers and categories, plus one method that closes a hold and returns an
 * int. Every method is keyed by string ids, with the inspection order id present in all but the
 * purchase order and supplier lookups.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Most results are raw Map or List types, so callers must cast entries themselves. Only the
 * receipt hold method declares its element types.
 */
public interface IInspectionOrderAssembleTextDao {

Map
    selectInspectionOrderDesc(
        String inspOrderId);

List
    selectInspectionStepName(
        String inspOrderId,
        String inspStepId);

Map
    selectInspectionOrderDetail(
        String inspOrderId);

/**
 * Returns a Map rather than a boolean, and narrows the lookup down to a single item sequence
 * number within a step.
 */
Map
    toolCollectionExists(
        String inspOrderId,
        String inspStepId,
        Number inspItemSequenceNumber);

List
    selectInspOrderInspectionItemsForSequenceNumber(
        String inspOrderId,
        String inspStepId);

/**
 * The boolean flag changes which steps the implementation returns for the same order and step ids.
 */
List
    selectInspectionOrderSteps(
        String inspOrderId,
        String inspStepId,
        boolean hideRandomizationFlag);

Map
    selectInspectionOrderTitle(
        String inspOrderId);

boolean
    selectInspectionHoldExists(
        String inspectionOrderId,
        String inspectionStepId,
        String holdType);

boolean
    selectInspectionOrderHoldExists(
        String inspectionOrderId,
        String holdType,
        String stopType);

List
    selectInspectionOrderHolds(
        String inspectionOrderId,
        String inspectionStepId,
        String calledFrom);

Map
    selectHoldDetails(
        String inspectionOrderId,
        String holdId);

Map
    selectInspectionOrderStepDetails(
        String inspectionOrderId,
        String inspectionStepId);

String
    selectInspectionOrderATSNumber(
        String inspectionOrderId);

Map
    selectPurchaseOrderHeader(
        String purchaseOrderId);

String
    selectInspectionItemName(
        String inspectionOrderId,
        String inspectionStepId,
        String itemId,
        String inspectionItemId);

Date
    selectSupplierCodeDesc(
        String holdId,
        String supplierId);

String
    selectInspOrderCategory(
        String inspectionOrderId);

Map
    selectMfgInspectionOrderDesc(
        String inspOrderId);

/**
 * Takes a status string along with the hold and order ids, and returns an int rather than a
 * record.
 */
int
    closeInspectionOrderHold(
        String holdId,
        String inspectionOrderId,
        String holdStatus);

List<Map<Object,String>>
    selectReceiptHoldInformationForInspStep(
        String inspectionOrderId,
        String inspectionStepId);
}
