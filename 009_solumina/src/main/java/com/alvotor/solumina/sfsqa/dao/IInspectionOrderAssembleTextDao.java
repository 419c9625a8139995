package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Read and update calls used to assemble inspection order text; every lookup is keyed by the
 * inspection order id, with step and hold numbers narrowing it where given.
 */
public interface IInspectionOrderAssembleTextDao {

/**
 * Raw Map result, so callers must know the column keys and cast each value themselves.
 */
Map
    selectInspectionOrderDesc(
        String inspectionOrderId);

List
    selectInspectionStepName(
        String inspectionOrderId,
        String stepNo);

Map
    selectInspectionOrderDetail(
        String inspectionOrderId);

/**
 * Returns a Map rather than a boolean, so callers read the result's contents instead of getting a
 * plain yes or no.
 */
Map
    toolCollectionExists(
        String inspectionOrderId,
        String stepNo,
        Number sequenceNo);

List
    selectInspOrderInspectionItemsForSequenceNumber(
        String inspectionOrderId,
        String inspectionItemType);

/**
 * The charge flag is a boolean here but a String in selectInspectionOrderHolds, so callers pass
 * different types for what reads as the same filter.
 */
List
    selectInspectionOrderSteps(
        String inspectionOrderId,
        String inspectionItemType,
        boolean sqaChargeFlag);

Map
    selectInspectionOrderTitle(
        String inspectionOrderId);

boolean
    selectInspectionHoldExists(
        String inspectionOrderId,
        String stepNo,
        String holdNo);

boolean
    selectInspectionOrderHoldExists(
        String inspectionOrderId,
        String itemNo,
        String defectId);

List
    selectInspectionOrderHolds(
        String inspectionOrderId,
        String stepNo,
        String sqaChargeFlag);

Map
    selectHoldDetails(
        String inspectionOrderId,
        String holdNo);

Map
    selectInspectionOrderStepDetails(
        String inspectionOrderId,
        String stepNo);

String
    selectInspectionOrderATSNumber(
        String inspectionOrderId);

Map
    selectPurchaseOrderHeader(
        String inspectionOrderId);

/**
 * The sequence number is a String here but a Number in toolCollectionExists, so callers convert
 * between the two.
 */
String
    selectInspectionItemName(
        String inspectionOrderId,
        String stepNo,
        String itemNo,
        String sequenceNo);

/**
 * Declared to return a Date, so callers must treat the result as a date despite the method name.
 */
Date
    selectSupplierCodeDesc(
        String inspectionOrderId,
        String stepNo);

String
    selectInspOrderCategory(
        String inspectionOrderId);

Map
    selectMfgInspectionOrderDesc(
        String inspectionOrderId);

/**
 * Returns an int rather than void, so callers can check the returned value after closing a hold.
 */
int
    closeInspectionOrderHold(
        String inspectionOrderId,
        String stepNo,
        String holdNo);

/**
 * One of the few typed results here; each row maps Object keys to String values.
 */
List<Map<Object,String>>
    selectReceiptHoldInformationForInspStep(
        String inspectionOrderId,
        String inspectionStepIdId);
}
