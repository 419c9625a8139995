/*
 * Holds one row of order, serial, lot and item ids along with the order, scrapped, stopped,
 * completed, active and to-scrap quantities.
 */
package com.alvotor.solumina.sfwid.application.impl;

class ScrapRelatedOrdersRow extends DataCollectionRow {
    String orderId;
    String orderNo;
    String serialNo;
    String lotNumber;
    String serialId;
    String lotId;
    Number orderQty;
    String itemId;
    Number scrappedQty;
    Number stoppedQty;
    Number completedQty;
    Number activeQty;
    Number toScrapeQty;
}
