package com.alvotor.common.dao;

import com.alvotor.solumina.domain.dao.Query;

/**
 * An extended data event that is based on the ORM.  
 * Raised events here are specific to a query or 
 * ORM object.
 */
public class ORMEvent extends DataEvent {
    // this is the entity that was updated or retrieved (or the id of a retrieved entity)
    private Object entity;

    // this is the query, if it was indeed a query
    private Query query;

    // this is the class of the entity in question
    private Class entityClass;

    public ORMEvent() {
    }

    // this is a query event - for retrieving one or more objects
    public ORMEvent(int type, Query query) {
        super(type);
        this.query = query;
    }

    // this is an insert/update/delete related event
    public ORMEvent(int type, Object entity) {
        super(type);
        this.entity = entity;
        // entity must not be null here, because getClass would throw a NullPointerException.
        this.entityClass = entity.getClass();
    }

    // an entity was retrieved directly by its id
    public ORMEvent(Object id, Class entityClass) {
        // In this constructor the id is stored in the entity field, so for GET events getEntity
        // returns the id rather than an object.
        super(DataEvent.GET);
        this.entity = id;
        this.entityClass = entityClass;
    }

    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Class getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(Class entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * The query takes precedence over the entity. With neither set, the description falls back to
     * Object.toString.
     */
    public String toString() {
        if (query != null) {
            return query.toString();
        } else if (entity != null) {
            return entity.toString();
        }

        return super.toString();
    }

}
