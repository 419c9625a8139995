/*
 * Presents a single DAO to reporting code and forwards its calls to a warehouse DAO, so callers
 * need not know whether the warehouse lives in its own database. Spring injects both DAOs and both
 * data sources through the setters, then calls afterPropertiesSet, which points warehouseDao at
 * soluminaDao when the two data sources are equal. Most methods then pass their arguments straight
 * to warehouseDao and return its result unchanged. merge goes to soluminaDao instead.
 */
package com.alvotor.solumina.reporting.data.impl;

import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.DeleteQuery;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.domain.dao.PersistentMetadata;
import com.alvotor.solumina.domain.dao.SearchableQuery;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.exception.DomainObjectNotFoundException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.sql.Blob;
import java.sql.Clob;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.InitializingBean;

public class WarehouseDao implements DAO, InitializingBean {
    /**
     * Target of nearly every forwarded call. After afterPropertiesSet it is either the injected
     * warehouse DAO or the same object as soluminaDao.
     */
    private DAO warehouseDao;
    private DAO soluminaDao;
    /**
     * Package-private data sources, read only by afterPropertiesSet to decide whether the
     * warehouse shares the main database.
     */
    DataSource soluminaDataSource;
    DataSource warehouseDataSource;

    /**
     * Spring calls this after all setters, so both data sources are in place by then.
     * soluminaDataSource must be non-null, or equals throws NullPointerException. When the sources
     * are equal, any DAO given to setWarehouseDao is replaced by soluminaDao. A later call to
     * setWarehouseDao would undo that replacement.
     */
    public void afterPropertiesSet() throws Exception {
        if (soluminaDataSource.equals(warehouseDataSource)) {
            warehouseDao = soluminaDao;
        }
    }

    /**
     * The value set here can be overwritten by afterPropertiesSet when both data sources are the
     * same.
     */
    public void setWarehouseDao(DAO _warehouseDao) {
        warehouseDao = _warehouseDao;
    }

    public void setSoluminaDao(DAO _soluminaDao) {
        soluminaDao = _soluminaDao;
    }

    public void setSoluminaDataSource(DataSource _soluminaDataSource) {
        soluminaDataSource = _soluminaDataSource;
    }

    public void setWarehouseDataSource(DataSource _warehouseDataSource) {
        warehouseDataSource = _warehouseDataSource;
    }

    /**
     * This method and the ones below read warehouseDao at call time, so they follow whichever DAO
     * afterPropertiesSet left in place. Calling them before the bean is wired, with no warehouse
     * DAO set, throws NullPointerException.
     */
    public void clear() {
        warehouseDao.clear();
    }

    public Blob createBlob(byte[] bytes) {
        return warehouseDao.createBlob(bytes);
    }

    public Blob createBlob(InputStream stream, int length) {
        return warehouseDao.createBlob(stream, length);
    }

    public Blob createBlob(InputStream stream) throws IOException {
        return warehouseDao.createBlob(stream);
    }

    public Clob createClob(Reader reader, int length) {
        return warehouseDao.createClob(reader, length);
    }

    public Clob createClob(String string) {
        return warehouseDao.createClob(string);
    }

    public void delete(Object persistentObject) {
        warehouseDao.delete(persistentObject);
    }

    public void deleteById(Class entityClass, Serializable id) throws DomainObjectNotFoundException {
        warehouseDao.deleteById(entityClass, id);
    }

    public void deleteNoFlush(Object persistentObject) {
        warehouseDao.deleteNoFlush(persistentObject);
    }

    public void evict(Class entityClass, Serializable id) {
        warehouseDao.evict(entityClass, id);
    }

    public int executeDelete(DeleteQuery query) {
        return warehouseDao.executeDelete(query);
    }

    public int executeNamedQuery(NamedQuery query) {
        return warehouseDao.executeNamedQuery(query);
    }

    public int executeNamedQuery(String queryName, Object[] parameters) {
        return warehouseDao.executeNamedQuery(queryName, parameters);
    }

    public int executeUpdate(UpdateQuery query) {
        return warehouseDao.executeUpdate(query);
    }

    public List findByNamedQuery(NamedQuery query) {
        return warehouseDao.findByNamedQuery(query);
    }

    public <T> List<T> findByNamedQuery(NamedQuery query, Class<T> entityClass) {
		return warehouseDao.findByNamedQuery(query, entityClass);
	}

    @SuppressWarnings("unchecked")
    @Override
    public List findByNamedQuery(String queryName, Object[] parameters) {
        return warehouseDao.findByNamedQuery(queryName, parameters);
    }

    public <T> List<T> findByNamedQuery(String queryId, Object[] paramValues, Class<T> entitityClass) {
		return warehouseDao.findByNamedQuery(queryId, paramValues, entitityClass);
	}

    public void flush() {
        warehouseDao.flush();

    }

    public Object get(Class entityClass, Serializable id) {
        return warehouseDao.get(entityClass, id);
    }

    public void insert(Object persistentObject) {
        warehouseDao.insert(persistentObject);
    }

    public void persist(Object persistentObject) {
        warehouseDao.persist(persistentObject);
    }

    public void persistNoFlush(Object persistentObject) {
        warehouseDao.persistNoFlush(persistentObject);
    }

    public void save(Object persistentObject) {
        warehouseDao.save(persistentObject);
    }

    public List select(SearchableQuery query) {
        return warehouseDao.select(query);
    }

    public List select(SearchableQuery query, Integer limit) {
        return null;
    }

    public int selectCount(SearchableQuery criteria) {
        return warehouseDao.selectCount(criteria);
    }

    public void update(Object persistentObject) {
        warehouseDao.update(persistentObject);
    }

    public void updateNoFlush(Object persistentObject) {
        warehouseDao.updateNoFlush(persistentObject);

    }

    public PersistentMetadata getMetadata() {
        return warehouseDao.getMetadata();
    }

    /**
     * Unlike the other write operations, merge goes to soluminaDao, even when the warehouse has
     * its own data source.
     */
    public Object merge(Object persistentObject) {
        return soluminaDao.merge(persistentObject);
    }

	@Override
	public List findByNamedQuery(NamedQuery namedQuery,boolean applySelect) {
		return warehouseDao.findByNamedQuery(namedQuery,applySelect);
	}

	/**
	 * Paging values are passed through untouched; their meaning and bounds are left to
	 * warehouseDao.
	 */
	@Override
	public <T> List<T> findByNamedQuery(String queryId, Object[] paramValues,
			Class<T> entitityClass, int pageStartIndex, int maxResults) {
		return warehouseDao.findByNamedQuery(queryId, paramValues, entitityClass, pageStartIndex, maxResults);
	}


}
