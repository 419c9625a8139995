package com.alvotor.solumina.domain.dao;

import com.alvotor.solumina.exception.DomainObjectNotFoundException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.sql.Blob;
import java.sql.Clob;
import java.util.List;

/**
 * Persistence operations over queries, named queries and single objects. Methods ending in NoFlush
 * stage changes, and flush writes them. clear drops unflushed changes on attached objects.
 */
public interface DAO {

	/**
	 * Count objects matching the query.
	 * 
	 * @param query
	 *            criteria specifying objects to count.
	 * @return number of matching objects.
	 * @throws DataAccessException
	 *             if any problem occurs.
	 */
	public int selectCount(SearchableQuery query);

	/**
	 * Select objects matching the query.
	 * 
	 * @param query
	 *            criteria specifying objects to select.
	 * @return list of matching objects.
	 * @throws DataAccessException
	 *             if any problem occurs.
	 */
	public List select(SearchableQuery query);

	/**
	 * Select objects matching the query.
	 * 
	 * @param query
	 *            criteria specifying objects to select.
	 * @param maxResults
	 *            limit
	 * @return list of matching objects.
	 * @throws DataAccessException
	 *             if any problem occurs.
	 */
	public List select(SearchableQuery query,Integer maxResults);

	/**
	 * Run a query to update objects.
	 * 
	 * @param query
	 *            criteria for selecting objects to update.
	 * @return number of objects updated.
	 * @throws DataAccessException
	 *             if any problem occurs.
	 */
	public int executeUpdate(UpdateQuery query);

	/**
	 * Run a query to delete objects.
	 * 
	 * @param query
	 *            criteria for selecting objects to delete.
	 * @return number of objects deleted.
	 * @throws DataAccessException
	 *             if any problem occurs.
	 */
	public int executeDelete(DeleteQuery query);

	/**
	 * Execute a named parameterized query.
	 * 
	 * @param queryName
	 *            name of the query.
	 * @param params
	 *            query parameters ordered as they afe referenced from the query
	 * @return list of objects resulting from the query
	 * @throws DataAccessException
	 *             if a database problem occurs while running the query.
	 * @throws IllegalArgumentException
	 *             if there is no such query specified in the configuration.
	 */
	public List findByNamedQuery(String queryName, Object... params);

	/**
	 * Execute a named parameterized query and return query results as list of objects of the specified type.
	 * 
	 * @param queryName
	 *            name of the query.
	 * @param params
	 *            query parameters ordered as they afe referenced from the query
	 * @param resultClass
	 *            the class of the result objects
	 * @return list of objects resulting from the query
	 * @throws DataAccessException
	 *             if a database problem occurs while running the query.
	 * @throws IllegalArgumentException
	 *             if there is no such query specified in the configuration.
	 */
	public <T> List<T> findByNamedQuery(String queryName, Object []params, Class<T> resultClass);

	/**
	 * Execute a named parameterized query and return query results as list of objects of the specified type.
	 * 
	 * @param queryName
	 *            name of the query.
	 * @param params
	 *            query parameters ordered as they afe referenced from the query
	 * @param resultClass
	 *            the class of the result objects
	 * @param first
	 *            index of the first result
	 * @param max
	 *            maximum number of results
	 * @return list of objects resulting from the query
	 * @throws DataAccessException
	 *             if a database problem occurs while running the query.
	 * @throws IllegalArgumentException
	 *             if there is no such query specified in the configuration.
	 */
	public <T> List<T> findByNamedQuery(String queryName, Object []params, Class<T> resultClass, int first, int max);

	
	/**
	 * Run a named parameterized query
	 * @param query
	 *            criteria for quering deleted objects that specify query parameters
	 * @return list of objects resulting from the query
	 * @throws DataAccessException
	 *             if a database problem occurs while running the query.
	 * @throws ObjectRetrievalException
	 *             if there is no such query specified in the configuration.
	 */
	public List findByNamedQuery(NamedQuery query);

	/**
	 * Run a named parameterized query and return query results as list of objects of the specified type.
	 * @param query
	 *            criteria for quering deleted objects that specify query parameters
	 * @param resultClass
	 *            the class of the result objects
	 * @return list of objects resulting from the query
	 * @throws DataAccessException
	 *             if a database problem occurs while running the query.
	 * @throws ObjectRetrievalException
	 *             if there is no such query specified in the configuration.
	 */
	public <T> List<T> findByNamedQuery(NamedQuery query, Class<T> resultClass);

	/**
	 * Run a named parameterized query to update or delete objects. The query should start with "update" or "delete" clause
	 * 
	 * @param queryName
	 *            name of the query.
	 * @param params
	 *            query parameters ordered as they afe referenced from the query
	 * @return number of affected objects
	 * @throws DataAccessException
	 *             if a database problem occurs while running the query.
	 * @throws ObjectRetrievalException
	 *             if there is no such query specified in the configuration.
	 */
	public int executeNamedQuery(String queryName, Object[] params);

	/**
	 * Run a named parameterized query to update or delete objects. The query should start with "update" or "delete" clause
	 * 
	 * @param query
	 *            criteria for quering deleted objects that specify query parameters
	 * @return number of affected objects
	 * @throws DataAccessException
	 *             if a database problem occurs while running the query.
	 * @throws ObjectRetrievalException
	 *             if there is no such query specified in the configuration.
	 */
	public int executeNamedQuery(NamedQuery query);

	/**
	 * Flush changes made to java objects to the database. changes made to attached objects will be reflected in the database
	 */
	public void flush();

	/**
	 * Clear references to all loaded objects. changes made to attached objects will be discarded. Discarding changes might be useful if a
	 * transaction has been rolledback.
	 */
	public void clear();

	/**
	 * Evict attached object (remove it from the session unit of work).
	 * 
	 * @param oid
	 *            the identifier of the object to evict
	 */
	public void evict(Class objectClass,Serializable oid);

	/**
	 * Return the persistent instance of the given entity class with the given identifier, or null if there is no such persistent instance.
	 * 
	 * @param oid
	 *            the identifier of the object to retrieve
	 * @return retrieved object
	 * @throws DataAccessException
	 *             if any problem occurs while retrieving the object.
	 */
	public Object get(Class objectClass,Serializable oid);

	/**
	 * Make persistend object (save or update it).
	 * 
	 * @param object
	 *            the object to make persistent.
	 * @throws DataAccessException
	 *             if any problem occurs while saving the object.
	 */
	public void persist(Object object);

	/**
	 * Insert the object into the db.
	 * 
	 * @param object
	 *            the object to persist
	 */
	public void insert(Object object);

	/**
	 * Saves an object into the configured persistent storage
	 * 
	 * @param object
	 *            the object to save.
	 */
	public void save(Object object);

	/**
	 * Update the object into the db. Type - update database
	 * 
	 * @param object
	 *            the object to update
	 */
	public void update(Object object);

	/**
	 * Copy the state of the object into the object with the same identifier if there is such object loaded in the session, otherwise load persistent object the same way as get() does. Return the persistent
	 * instance. if such object was not loaded in the session than it is not saved . Need to save the object to make changes persistent.
	 * 
	 * @param object
	 *            the object to copy
	 * @return copied object
	 * @throws DataAccessException
	 *             if any problem occurs while copying the object.
	 */
	public Object merge(Object object);

	/**
	 * Deletes an object in the configured persistent storage
	 * 
	 * @param object
	 *            the object to save
	 * @throws DataAccessException
	 *             if any problem occurs while delete the object.
	 */
	public void delete(Object object);

	/**
	 * Make transside object persistent without flushing.
	 */
	public void persistNoFlush(Object object);

	/**
	 * just update the persistent object.
	 * 
	 * @param object
	 *            the object to update
	 */
	public void updateNoFlush(Object object);

	/**
	 * Just Delete object just like executing "delete" query
	 * 
	 * @param object
	 *            the object to delete
	 */
	public void deleteNoFlush(Object object);

	/**
	 * Delete object by its oid without loading it.
	 * 
	 * @param oid
	 *            the object id to delete
	 */
	public void deleteById(Class objectClass,Serializable oid) throws DomainObjectNotFoundException;

	/**
	 * Make blob from the array of bytes.
	 * 
	 * @param bstream
	 *            the array of bytes
	 * @return Blob
	 */
	public Blob createBlob(byte[] bstream);

	/**
	 * Make blob from the input stream.
	 * 
	 * @param inputStream
	 *            the input stream with the blob content
	 * @param size
	 *            amount of bytes to read from input stream
	 * @return Blob object
	 */
	public Blob createBlob(InputStream inputStream, int size);

	/**
	 * Make blob from the input stream.
	 * 
	 * @param inputStream
	 *            the input stream with the blob content
	 * @return Blob object
	 */
	public Blob createBlob(InputStream inputStream) throws IOException;

	/**
	 * Create a clob from the string
	 * 
	 * @param str
	 *            the string to create clob from
	 * @return Clob object
	 */
	public Clob createClob(String str);

	/**
	 * Make clob from the reader.
	 * 
	 * @param reader
	 *            the reader to read data from.
	 * @param size
	 *            amount of symbols to read from reader
	 * @return Clob object
	 */
	public Clob createClob(Reader reader, int size);

	/**
	 * Get persistence metadata, containing information about object-relational mapping.
	 */
	public PersistentMetadata getMetadata();

	/**
	 * Execute a named parameterized query.
	 * 
	 * @param query
	 *            the named query with its parameters
	 * @param locking
	 *            locking flag for the query
	 * @return list of objects resulting from the query
	 * @throws DataAccessException
	 *             if a database problem occurs while running the query.
	 */
	public List findByNamedQuery(NamedQuery query, boolean locking);

}
