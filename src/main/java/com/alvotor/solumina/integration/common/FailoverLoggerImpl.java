/*
 * Keeps the Failover table that holds records waiting to be resent. Queries pick rows by a fixed
 * status text, "EVENT PENDING" or "MESSAGE PENDING", optionally narrowed by external entity and
 * service name, and sort by messageDate ascending (after externalEntity in one variant). The save,
 * update and delete calls go through the injected DAO, and each first stamps the current user, the
 * time and a last-action marker on the record. Status changes are bulk updates keyed by
 * transactionId, and the same pattern applies to LogTables keyed by messageId. Payloads are turned
 * into XML and back with XStream.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.sfbis.domain.DestinationDef;
import com.alvotor.solumina.sfbis.domain.Failover;
import com.alvotor.solumina.sfbis.domain.LogTables;
import com.alvotor.solumina.sfbis.domain.ServiceDestDef;
import com.thoughtworks.xstream.XStream;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class FailoverLoggerImpl implements FailoverLogger {

    /**
     * Every query and write goes through this DAO, so it must be set before any other method is
     * called.
     */
    private DAO dao;

    public DAO getDao() {
        return dao;
    }


    public void setDao(DAO dao) {
        this.dao = dao;
    }

    /**
     * The argument is cast, so it must really be a Failover. The user, the time and the DELETED
     * marker are set on the object before it is handed to dao.delete.
     */
    public void deleteFailover(FailoverParams failover) {
        Failover failoverRecord = (Failover) failover;
        failoverRecord.setUpdtUserid(ContextUtil.getUsername());
        failoverRecord.setTimeStamp(new Date());
        failoverRecord.setLastAction("DELETED");
        dao.delete(failoverRecord);
    }

    public boolean isDestinationFailover(String serviceName, String destinationName) {
        ObjectQuery q = new ObjectQuery(ServiceDestDef.class);
        q.and(q.eq("id.serviceName", serviceName));
        q.and(q.eq("id.destinationName", destinationName));
         // The first row returned by dao.select is cast to ServiceDestDef, so the query is expected
         // to match exactly one service/destination pair.
         return ((ServiceDestDef) dao.select(q).get(0)).isFailover();
    }

    public boolean pendingEventExists() {
        return getPendingFailoverEvents().size() > 0;
    }


    public boolean pendingEventExists(String destinationName, String serviceName) {
        return getPendingFailoverEvents(destinationName, serviceName).size() > 0;
    }

    /**
     * Returns the URI of the first DestinationDef whose destinationName matches. It returns null
     * when none matches, so callers must handle a missing destination.
     */
    public String getDestinationUrl(String destinationName) {
        ObjectQuery q = new ObjectQuery(DestinationDef.class);
        q.and(q.eq("id.destinationName", destinationName));
        List result = dao.select(q);
        if (result.size() > 0) {
            return ((DestinationDef) result.get(0)).getId().getUri();
        }
        else return null;

    }

    /**
     * Rows are sorted by messageDate ascending, so the oldest pending event comes first.
     * pendingEventExists() only checks whether this list is non-empty.
     */
    public List<FailoverParams> getPendingFailoverEvents() {
        ObjectQuery q = new ObjectQuery(Failover.class);
        q.and(q.eq("transactionStatus", "EVENT PENDING"));
        q.addAscendingOrder("messageDate");
        return dao.select(q);
    }

    /**
     * Narrows the pending-event query to one destination, stored in externalEntity, and to the
     * service name on the related serviceDef. All three conditions must match.
     */
    public List<FailoverParams> getPendingFailoverEvents(String destinationName, String serviceName) {
        ObjectQuery q = new ObjectQuery(Failover.class);
        q.and(q.eq("externalEntity", destinationName));
        q.and(q.eq("serviceDef.serviceName", serviceName));
        q.and(q.eq("transactionStatus", "EVENT PENDING"));
        q.addAscendingOrder("messageDate");
        return dao.select(q);
    }

    /**
     * Sorting by externalEntity and then by messageDate groups the events per destination, oldest
     * first in each group. For example, rows for destination A dated 10:00 and 09:00 come out as
     * 09:00, then 10:00, before any row for B.
     */
    public List<FailoverParams> getPendingFailoverEventsOrderByDestination() {
        ObjectQuery q = new ObjectQuery(Failover.class);
        q.and(q.eq("transactionStatus", "EVENT PENDING"));
        q.addAscendingOrder("externalEntity");
        q.addAscendingOrder("messageDate");
        return dao.select(q);
    }

    /**
     * Runs the full message query and only checks its size, so every matching row is loaded just
     * to test for one.
     */
    public boolean pendingMessageExists(String externalEntity) {
        return getPendingFailoverMessages(externalEntity).size() > 0;
    }

    public boolean pendingMessageExists(String externalEntity, String serviceName) {
        return getPendingFailoverMessages(externalEntity,serviceName).size() > 0;
    }

    public List<FailoverParams> getPendingFailoverMessages() {
        ObjectQuery q = new ObjectQuery(Failover.class);
        q.and(q.eq("transactionStatus", "MESSAGE PENDING"));
        q.addAscendingOrder("messageDate");
        return dao.select(q);
    }


    public List<FailoverParams> getPendingFailoverMessages(String externalEntity) {
        ObjectQuery q = new ObjectQuery(Failover.class);
        q.and(q.eq("externalEntity", externalEntity));
        q.and(q.eq("transactionStatus", "MESSAGE PENDING"));

        q.addAscendingOrder("messageDate");
        return dao.select(q);
    }

    public List<FailoverParams> getPendingFailoverMessages(String externalEntity, String serviceName) {
        ObjectQuery q = new ObjectQuery(Failover.class);
        q.and(q.eq("externalEntity", externalEntity));
        q.and(q.eq("serviceDef.serviceName", serviceName));
        q.and(q.eq("transactionStatus", "MESSAGE PENDING"));

        q.addAscendingOrder("messageDate");
        return dao.select(q);
    }

    /**
     * Gives the record a fresh transaction ID before saving, and later status updates and deletes
     * use it as their key. The ID is a random UUID in upper case: 36 characters, including the
     * hyphens.
     */
    public void insertFailover(FailoverParams failover) {
        Failover failoverRecord = (Failover) failover;
        failoverRecord.setTransactionId(UUID.randomUUID().toString().toUpperCase());
        failoverRecord.setUpdtUserid(ContextUtil.getUsername());
        failoverRecord.setTimeStamp(new Date());
        failoverRecord.setLastAction("INSERTED");
        dao.save(failoverRecord);
    }

    public void insertFailoverEvent(Object event) {
        Failover failoverRecord = new Failover();
        failoverRecord.setTransactionId(UUID.randomUUID().toString().toUpperCase());
        failoverRecord.setUpdtUserid(ContextUtil.getUsername());
        failoverRecord.setTimeStamp(new Date());
        failoverRecord.setLastAction("INSERTED");
    }

    /**
     * Unlike the status-only updates below, this writes the whole record through dao.update and
     * refreshes the user, the time and the UPDATED marker.
     */
    public void updateFailover(FailoverParams failover) {
        Failover failoverRecord = (Failover) failover;
        failoverRecord.setUpdtUserid(ContextUtil.getUsername());
        failoverRecord.setTimeStamp(new Date());
        failoverRecord.setLastAction("UPDATED");
        dao.update(failoverRecord);
    }

    public int updateFailoverTransactionStatus(FailoverParams failover, String transactionStatus) {
        UpdateQuery q = new UpdateQuery(Failover.class);
        // Changes only transactionStatus, in every row with the record's transactionId, and
        // returns the number of rows changed, which is 0 if none matched. The passed object and
        // the audit columns are left untouched.
        q.set("transactionStatus", transactionStatus).where(q.eq("transactionId", failover.getTransactionId()));
        return dao.executeUpdate(q);
    }

    /**
     * Same status update, but on LogTables rows, matched by messageId instead of transactionId.
     */
    public int updateMessageLogTransactionStatus(String messageId, String transactionStatus) {
        UpdateQuery q = new UpdateQuery(LogTables.class);
        q.set("transactionStatus", transactionStatus).where(q.eq("messageId",messageId));
        return dao.executeUpdate(q);
    }

    public int updateFailoverTransactionStatusAndErrorText(FailoverParams failover, String transactionStatus, String errorText) {
        UpdateQuery q = new UpdateQuery(Failover.class);

        // The error text is stored as a CLOB created by the DAO rather than as a plain string
        // value.
        q.set("transactionStatus", transactionStatus).set("errorText", dao.createClob(errorText)).
                where(q.eq("transactionId", failover.getTransactionId()));
        return dao.executeUpdate(q);
    }

    public int updateMessageLogTransactionStatusAndErrorText(String messageId, String transactionStatus, String errorText){
        UpdateQuery q = new UpdateQuery(LogTables.class);
        q.set("transactionStatus", transactionStatus).set("errorText", dao.createClob(errorText)).
                where(q.eq("messageId",messageId));
        return dao.executeUpdate(q);
    }


    /**
     * Builds a new XStream with default settings on each call. Unlike objectFromXml, it sets no
     * type restrictions.
     */
    public String xmlFromObject(Object event) {
        XStream xstream = new XStream();
        return xstream.toXML(event);
    }

    /**
     * XStream's default security blocks arbitrary types; only classes under com.alvotor, including
     * subpackages, may be rebuilt from the XML.
     */
    public Object objectFromXml(String xml) {

        XStream xstream = new XStream();
        XStream.setupDefaultSecurity(xstream);
        xstream.allowTypesByWildcard(new String[] { "com.alvotor.**" });
        return xstream.fromXML(xml);
    }

}
