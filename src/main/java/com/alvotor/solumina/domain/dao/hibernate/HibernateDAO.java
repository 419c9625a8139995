package com.alvotor.solumina.domain.dao.hibernate;

import com.alvotor.common.dao.DataEvent;
import com.alvotor.common.dao.DataListener;
import com.alvotor.common.dao.ORMEvent;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.DeleteQuery;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.PersistentMetadata;
import com.alvotor.solumina.domain.dao.SearchableQuery;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.exception.DomainObjectNotFoundException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.sql.Blob;
import java.sql.Clob;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.MappingException;
import org.hibernate.Session;
import org.hibernate.SQLQuery;
import org.hibernate.SessionFactory;
import org.hibernate.engine.spi.EntityKey;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.transform.ResultTransformer;
import org.hibernate.transform.Transformers;
import org.springframework.orm.hibernate4.HibernateCallback;
import org.springframework.orm.hibernate4.HibernateTemplate;

/**
 * The Hibernate implementation of DAO (bean "hibernateDAO"). Query objects become HQL through
 * HqlQueryBuilder; named queries are the ones of the Hibernate mappings. Work runs in the
 * session bound to the current Spring transaction, or in a session of its own when there is none.
 * Every call is reported to the data listener (query cache, alerts) before and after it runs.
 */
public class HibernateDAO implements DAO {
	private static final Log logger = LogFactory.getLog(HibernateDAO.class);

	private SessionFactory sessionFactory;
	private HibernateTemplate hibernateTemplate;
	private PersistentMetadata metadata;
	private DataListener dataListener;

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
		// The template and the metadata both come from the factory, so this setter must run before
		// any other call.
		this.hibernateTemplate = new HibernateTemplate(sessionFactory);
		this.metadata = new HibernatePersistentMetadata(sessionFactory);
	}

	public DataListener getDataListener() {
		return dataListener;
	}

	public void setDataListener(DataListener dataListener) {
		this.dataListener = dataListener;
	}

	public PersistentMetadata getMetadata() {
		return metadata;
	}

	public int selectCount(final SearchableQuery query) {
		return run(new ORMEvent(DataEvent.SELECT, query), new HibernateCallback<Integer>() {
			public Integer doInHibernate(Session session) {
				HqlQueryBuilder builder = new HqlQueryBuilder(sessionFactory);
				org.hibernate.Query q = createQuery(session, builder.buildCount(query), builder.getParameters());
				q.setCacheable(query.isCacheable());
				Object count = q.uniqueResult();
				// A null count reads as 0.
				return count == null ? 0 : ((Number) count).intValue();
			}
		});
	}

	public List select(SearchableQuery query) {
		return select(query, null);
	}

	/**
	 * A maxResults above 0 limits the rows; otherwise the query's own paging applies.
	 */
	public List select(final SearchableQuery query, final Integer maxResults) {
		return run(new ORMEvent(DataEvent.SELECT, query), new HibernateCallback<List>() {
			public List doInHibernate(Session session) {
				HqlQueryBuilder builder = new HqlQueryBuilder(sessionFactory);
				org.hibernate.Query q = createQuery(session, builder.buildSelect(query), builder.getParameters());
				q.setCacheable(query.isCacheable());
				if (query instanceof ObjectQuery) {
					ObjectQuery objectQuery = (ObjectQuery) query;
					if (objectQuery.getFirstResult() > 0) {
						q.setFirstResult(objectQuery.getFirstResult());
					}
					if (objectQuery.getMaxResults() > 0) {
						q.setMaxResults(objectQuery.getMaxResults());
					}
				}
				// A positive maxResults replaces the maximum the ObjectQuery set just above. Its
				// first result still applies.
				if (maxResults != null && maxResults.intValue() > 0) {
					q.setMaxResults(maxResults.intValue());
				}
				return q.list();
			}
		});
	}

	public int executeUpdate(UpdateQuery query) {
		return executeStatement(DataEvent.UPDATE, query);
	}

	public int executeDelete(DeleteQuery query) {
		return executeStatement(DataEvent.DELETE, query);
	}

	/**
	 * Pending changes are flushed first, so the statement sees them.
	 */
	private int executeStatement(int type, final SearchableQuery query) {
		return run(new ORMEvent(type, query), new HibernateCallback<Integer>() {
			public Integer doInHibernate(Session session) {
				// Bulk HQL statements go straight to the database and do not see unflushed changes
				// held in the session.
				session.flush();
				HqlQueryBuilder builder = new HqlQueryBuilder(sessionFactory);
				return createQuery(session, builder.buildStatement(query), builder.getParameters()).executeUpdate();
			}
		});
	}

	public List findByNamedQuery(String queryName, Object... params) {
		return findByNamedQuery(new NamedQuery(queryName, params));
	}

	public <T> List<T> findByNamedQuery(String queryName, Object[] params, Class<T> resultClass) {
		return findByNamedQuery(new NamedQuery(queryName, params), resultClass);
	}

	/**
	 * first is the index of the first row; max of 0 or less reads all rows.
	 */
	public <T> List<T> findByNamedQuery(String queryName, Object[] params, Class<T> resultClass, int first, int max) {
		NamedQuery query = new NamedQuery(queryName, params);
		query.setFirstResult(first);
		query.setMaxResults(max);
		return findByNamedQuery(query, resultClass);
	}

	public List findByNamedQuery(NamedQuery query) {
		return runNamedQuery(query, null);
	}

	/**
	 * Rows become objects of resultClass (see BeanResultTransformer).
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> findByNamedQuery(NamedQuery query, Class<T> resultClass) {
		return runNamedQuery(query, resultClass == null ? null : new BeanResultTransformer(resultClass));
	}

	/**
	 * With asMaps true each row is a map from column alias to value (e.g. "ORDER_ID" for a SQL
	 * query); with false the rows come as the query returns them.
	 */
	public List findByNamedQuery(NamedQuery query, boolean asMaps) {
		return runNamedQuery(query, asMaps ? Transformers.ALIAS_TO_ENTITY_MAP : null);
	}

	private List runNamedQuery(final NamedQuery query, final ResultTransformer transformer) {
		return run(new ORMEvent(DataEvent.SELECT, query), new HibernateCallback<List>() {
			public List doInHibernate(Session session) {
				org.hibernate.Query q = prepareNamedQuery(session, query);
				if (query.getFirstResult() > 0) {
					q.setFirstResult(query.getFirstResult());
				}
				if (query.getMaxResults() > 0) {
					q.setMaxResults(query.getMaxResults());
				}
				// Only paged SQL queries get the filter, even without a transformer. Their
				// single-column rows then come back as plain values.
				if (q instanceof SQLQuery && (query.getFirstResult() > 0 || query.getMaxResults() > 0)) {
					q.setResultTransformer(new PagingColumnFilter(transformer));
				} else if (transformer != null) {
					q.setResultTransformer(transformer);
				}
				return q.list();
			}
		});
	}

	public int executeNamedQuery(String queryName, Object[] params) {
		return executeNamedQuery(new NamedQuery(queryName, params));
	}

	/**
	 * Pending changes are flushed first, so the statement sees them.
	 */
	public int executeNamedQuery(final NamedQuery query) {
		return run(new ORMEvent(DataEvent.UPDATE, query), new HibernateCallback<Integer>() {
			public Integer doInHibernate(Session session) {
				// Same reason as in executeStatement: the statement must see the session's pending
				// changes.
				session.flush();
				return prepareNamedQuery(session, query).executeUpdate();
			}
		});
	}

	public void flush() {
		// flush, clear, evict and the LOB methods run outside run(), so the data listener is not
		// told of them.
		hibernateTemplate.executeWithNativeSession(new HibernateCallback<Object>() {
			public Object doInHibernate(Session session) {
				session.flush();
				return null;
			}
		});
	}

	public void clear() {
		hibernateTemplate.executeWithNativeSession(new HibernateCallback<Object>() {
			public Object doInHibernate(Session session) {
				session.clear();
				return null;
			}
		});
	}

	/**
	 * Removes the object from the session, if it is loaded there, and from the second-level cache.
	 */
	public void evict(final Class objectClass, final Serializable oid) {
		hibernateTemplate.executeWithNativeSession(new HibernateCallback<Object>() {
			public Object doInHibernate(Session session) {
				SessionImplementor si = (SessionImplementor) session;
				EntityPersister persister = si.getFactory().getEntityPersister(objectClass.getName());
				// Looking the entity up by key does not touch the database, as session.get would.
				EntityKey key = si.generateEntityKey(oid, persister);
				Object loaded = si.getPersistenceContext().getEntity(key);
				if (loaded != null) {
					session.evict(loaded);
				}
				// The second-level cache entry is removed even when the object was not loaded in
				// this session.
				sessionFactory.getCache().evictEntity(objectClass, oid);
				return null;
			}
		});
	}

	public Object get(final Class objectClass, final Serializable oid) {
		return run(new ORMEvent(oid, objectClass), new HibernateCallback<Object>() {
			public Object doInHibernate(Session session) {
				return session.get(objectClass, oid);
			}
		});
	}

	/**
	 * Inserts a new object or updates a known one, then flushes.
	 */
	public void persist(final Object object) {
		write(DataEvent.SAVE, object, new HibernateCallback<Object>() {
			public Object doInHibernate(Session session) {
				session.saveOrUpdate(object);
				session.flush();
				return null;
			}
		});
	}

	public void insert(final Object object) {
		write(DataEvent.INSERT, object, new HibernateCallback<Object>() {
			public Object doInHibernate(Session session) {
				session.save(object);
				session.flush();
				return null;
			}
		});
	}

	/**
	 * Inserts a new object or updates a known one, then flushes.
	 */
	public void save(final Object object) {
		write(DataEvent.SAVE, object, new HibernateCallback<Object>() {
			public Object doInHibernate(Session session) {
				session.saveOrUpdate(object);
				session.flush();
				return null;
			}
		});
	}

	public void update(final Object object) {
		write(DataEvent.UPDATE, object, new HibernateCallback<Object>() {
			public Object doInHibernate(Session session) {
				session.update(object);
				session.flush();
				return null;
			}
		});
	}

	public Object merge(final Object object) {
		return write(DataEvent.SAVE, object, new HibernateCallback<Object>() {
			public Object doInHibernate(Session session) {
				// The given object is not attached to the session. The caller must use the
				// returned copy. No flush happens here.
				return session.merge(object);
			}
		});
	}

	public void delete(final Object object) {
		write(DataEvent.DELETE, object, new HibernateCallback<Object>() {
			public Object doInHibernate(Session session) {
				session.delete(object);
				session.flush();
				return null;
			}
		});
	}

	/**
	 * The change reaches the database at the next flush or commit.
	 */
	public void persistNoFlush(final Object object) {
		write(DataEvent.SAVE, object, new HibernateCallback<Object>() {
			public Object doInHibernate(Session session) {
				session.saveOrUpdate(object);
				return null;
			}
		});
	}

	public void updateNoFlush(final Object object) {
		write(DataEvent.UPDATE, object, new HibernateCallback<Object>() {
			public Object doInHibernate(Session session) {
				session.update(object);
				return null;
			}
		});
	}

	public void deleteNoFlush(final Object object) {
		write(DataEvent.DELETE, object, new HibernateCallback<Object>() {
			public Object doInHibernate(Session session) {
				session.delete(object);
				return null;
			}
		});
	}

	/**
	 * Finds the object by id and deletes it, then flushes.
	 * 
	 * @throws DomainObjectNotFoundException
	 *             if there is no object with that id
	 */
	public void deleteById(Class objectClass, Serializable oid) throws DomainObjectNotFoundException {
		// get fires its own SELECT event, then delete fires a DELETE event.
		Object object = get(objectClass, oid);
		if (object == null) {
			throw new DomainObjectNotFoundException(oid, "No " + objectClass.getName() + " with id " + oid);
		}
		delete(object);
	}

	public Blob createBlob(final byte[] bstream) {
		return hibernateTemplate.executeWithNativeSession(new HibernateCallback<Blob>() {
			public Blob doInHibernate(Session session) {
				return session.getLobHelper().createBlob(bstream);
			}
		});
	}

	public Blob createBlob(final InputStream inputStream, final int size) {
		return hibernateTemplate.executeWithNativeSession(new HibernateCallback<Blob>() {
			public Blob doInHibernate(Session session) {
				return session.getLobHelper().createBlob(inputStream, size);
			}
		});
	}

	/**
	 * Reads the whole stream into memory first, since its length is not known.
	 */
	public Blob createBlob(InputStream inputStream) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		// The stream is read to its end but not closed. The caller still owns it.
		while ((n = inputStream.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return createBlob(out.toByteArray());
	}

	public Clob createClob(final String str) {
		return hibernateTemplate.executeWithNativeSession(new HibernateCallback<Clob>() {
			public Clob doInHibernate(Session session) {
				return session.getLobHelper().createClob(str);
			}
		});
	}

	public Clob createClob(final Reader reader, final int size) {
		return hibernateTemplate.executeWithNativeSession(new HibernateCallback<Clob>() {
			public Clob doInHibernate(Session session) {
				return session.getLobHelper().createClob(reader, size);
			}
		});
	}

	/**
	 * The named query with its parameters bound: by name when the query carries names, else by
	 * position. Collection values bind as lists.
	 * 
	 * @throws IllegalArgumentException
	 *             if no query of that name is mapped
	 */
	private org.hibernate.Query prepareNamedQuery(Session session, NamedQuery query) {
		org.hibernate.Query q;
		try {
			q = session.getNamedQuery(query.getQueryName());
		} catch (MappingException e) {
			throw new IllegalArgumentException("No named query " + query.getQueryName(), e);
		}
		String[] names = query.getParameterNames();
		Object[] values = query.getParameterValues();
		// Null values means no parameters. When names are given, there must be exactly one name
		// per value.
		int count = values == null ? 0 : values.length;
		if (names != null && names.length != count) {
			throw new IllegalArgumentException("Named query " + query.getQueryName() + " has " + names.length + " parameter names but " + count + " values");
		}
		for (int i = 0; i < count; i++) {
			Object value = values[i];
			if (names != null) {
				bind(q, names[i], value);
			} else {
				// Positional parameters are numbered from 0. They bind the value as it is, so a
				// Collection is not expanded into a list here.
				q.setParameter(i, value);
			}
		}
		return q;
	}

	private org.hibernate.Query createQuery(Session session, String hql, Map<String, Object> parameters) {
		if (logger.isDebugEnabled()) {
			logger.debug("HQL: " + hql);
		}
		org.hibernate.Query q = session.createQuery(hql);
		for (Map.Entry<String, Object> p : parameters.entrySet()) {
			bind(q, p.getKey(), p.getValue());
		}
		return q;
	}

	private static void bind(org.hibernate.Query q, String name, Object value) {
		// Only object arrays expand into lists. A primitive array such as int[] binds as one
		// value.
		if (value instanceof Collection) {
			q.setParameterList(name, (Collection) value);
		} else if (value instanceof Object[]) {
			q.setParameterList(name, (Object[]) value);
		} else {
			q.setParameter(name, value);
		}
	}

	private <T> T write(int type, Object entity, HibernateCallback<T> action) {
		return run(new ORMEvent(type, entity), action);
	}

	/**
	 * Runs the work between the before and after events; the after event reports failure unless
	 * the work completed.
	 */
	private <T> T run(DataEvent event, HibernateCallback<T> action) {
		fireEvent(event, true);
		// The failure flag is set before the work, so an exception leaves it true for the after
		// event.
		event.setFailure(true);
		try {
			T result = hibernateTemplate.executeWithNativeSession(action);
			event.setFailure(false);
			return result;
		} finally {
			// The after event fires on success and on failure. Any exception from the work still
			// propagates.
			fireEvent(event, false);
		}
	}

	/**
	 * Listener errors are logged and do not stop the database work.
	 */
	private void fireEvent(DataEvent event, boolean before) {
		if (dataListener == null) {
			return;
		}
		try {
			if (before) {
				dataListener.beforeEvent(event);
			} else {
				dataListener.afterEvent(event);
			}
		} catch (Exception e) {
			// Only Exceptions are caught. An Error from the listener still propagates.
			logger.error("dataListener failed", e);
		}
	}

	/**
	 * Removes the row number column that Oracle dialects add to a paged SQL query (ROWNUM_),
	 * then hands the row to the transformer, or returns the single value or the remaining values.
	 */
	private static class PagingColumnFilter implements ResultTransformer {
		private static final long serialVersionUID = 1L;
		private final ResultTransformer transformer;

		PagingColumnFilter(ResultTransformer transformer) {
			this.transformer = transformer;
		}

		public Object transformTuple(Object[] tuple, String[] aliases) {
			// The column is dropped only when it is last and the aliases line up with the values.
			// For example, [42, "A", 7] with aliases [ID, NAME, ROWNUM_] becomes [42, "A"].
			if (aliases != null && aliases.length == tuple.length && aliases.length > 0 && "ROWNUM_".equalsIgnoreCase(aliases[aliases.length - 1])) {
				tuple = Arrays.copyOf(tuple, tuple.length - 1);
				aliases = Arrays.copyOf(aliases, aliases.length - 1);
			}
			if (transformer != null) {
				return transformer.transformTuple(tuple, aliases);
			}
			// A one-column row gives the value itself, e.g. a list of ids rather than a list of
			// one-element arrays.
			return tuple.length == 1 ? tuple[0] : tuple;
		}

		public List transformList(List collection) {
			return transformer == null ? collection : transformer.transformList(collection);
		}
	}
}
