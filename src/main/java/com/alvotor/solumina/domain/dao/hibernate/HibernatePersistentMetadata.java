package com.alvotor.solumina.domain.dao.hibernate;

import com.alvotor.solumina.domain.dao.PersistentMetadata;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.hibernate.SessionFactory;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.proxy.HibernateProxy;

/**
 * Object-relational mapping facts read from the Hibernate session factory: tables, columns and
 * properties of the mapped domain classes.
 */
public class HibernatePersistentMetadata implements PersistentMetadata {
	private final SessionFactory sessionFactory;
	/**
	 * Entity classes by full class name, simple class name and table name (upper case, with and
	 * without schema); built on first use.
	 */
	private volatile Map<String, Class> entityClasses;

	public HibernatePersistentMetadata(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public boolean isEntityClass(Class cls) {
		return cls != null && classMetadata(cls) != null;
	}

	/**
	 * The first column of the property; the property may be a path into a component such as
	 * "id.orderId". base is the persistent object or its class.
	 */
	public String getColumnName(Object base, String propertyName) {
		// base may be a Class or an instance. A null base throws NullPointerException.
		Class cls = base instanceof Class ? (Class) base : base.getClass();
		String[] columns = persister(cls).getPropertyColumnNames(propertyName);
		if (columns == null || columns.length == 0) {
			throw new IllegalArgumentException("No column for " + cls.getName() + "." + propertyName);
		}
		// A property mapped to several columns reports only its first one.
		return columns[0];
	}

	public String getTableName(Class entityClass) {
		return persister(entityClass).getTableName();
	}

	/**
	 * The mapped properties, without the identifier.
	 */
	public String[] getPersistentProperties(Class entityClass) {
		return persister(entityClass).getPropertyNames();
	}

	public String getIdentifierPropertyName(Class entityClass) {
		return persister(entityClass).getIdentifierPropertyName();
	}

	/**
	 * Tables the entity reads besides its own table, e.g. the tables behind a view it maps.
	 */
	public Set getSynchronizedTables(Class entityClass) {
		AbstractEntityPersister persister = persister(entityClass);
		Set<String> tables = new LinkedHashSet<String>();
		Serializable[] spaces = persister.getQuerySpaces();
		if (spaces != null) {
			for (Serializable space : spaces) {
				// The own table is dropped, ignoring case. For example, spaces {ORDERS,
				// ORDER_ITEMS} for table ORDERS give {ORDER_ITEMS}.
				if (space != null && !space.toString().equalsIgnoreCase(persister.getTableName())) {
					tables.add(space.toString());
				}
			}
		}
		return tables;
	}

	/**
	 * Finds the class by full or simple class name or by table name; null when nothing matches.
	 */
	public Class findEntityClass(String name) {
		if (name == null) {
			return null;
		}
		Map<String, Class> classes = getEntityClasses();
		Class cls = classes.get(name);
		if (cls == null) {
			// Exact keys are tried first, then the upper-case form. Table names match in any case,
			// but class names only in their own case.
			cls = classes.get(name.toUpperCase());
		}
		return cls;
	}

	private Map<String, Class> getEntityClasses() {
		// Two threads may both build the map. Each stores a complete map and the contents are the
		// same, so either result serves.
		Map<String, Class> classes = entityClasses;
		if (classes == null) {
			classes = new HashMap<String, Class>();
			Map<String, ClassMetadata> all = sessionFactory.getAllClassMetadata();
			for (ClassMetadata metadata : all.values()) {
				Class cls = metadata.getMappedClass();
				if (cls == null) {
					continue;
				}
				// When two classes share a key, e.g. the same simple name, the first one met keeps
				// it.
				putIfAbsent(classes, cls.getName(), cls);
				putIfAbsent(classes, cls.getSimpleName(), cls);
				if (metadata instanceof AbstractEntityPersister) {
					String table = ((AbstractEntityPersister) metadata).getTableName();
					if (table != null) {
						table = table.toUpperCase();
						putIfAbsent(classes, table, cls);
						// "SCHEMA.ORDERS" is also stored as "ORDERS". Without a dot, lastIndexOf
						// gives -1 and the whole name comes again, which putIfAbsent ignores.
						putIfAbsent(classes, table.substring(table.lastIndexOf('.') + 1), cls);
					}
				}
			}
			entityClasses = classes;
		}
		return classes;
	}

	private static void putIfAbsent(Map<String, Class> map, String key, Class cls) {
		if (!map.containsKey(key)) {
			map.put(key, cls);
		}
	}

	/**
	 * Metadata of the class, or of the mapped class a Hibernate proxy stands for.
	 */
	private ClassMetadata classMetadata(Class cls) {
		ClassMetadata metadata = sessionFactory.getClassMetadata(cls);
		// A proxy class subclasses the mapped class, so that class holds the metadata.
		if (metadata == null && HibernateProxy.class.isAssignableFrom(cls) && cls.getSuperclass() != null) {
			metadata = sessionFactory.getClassMetadata(cls.getSuperclass());
		}
		return metadata;
	}

	private AbstractEntityPersister persister(Class cls) {
		ClassMetadata metadata = classMetadata(cls);
		if (!(metadata instanceof AbstractEntityPersister)) {
			throw new IllegalArgumentException("Not a persistent class: " + cls.getName());
		}
		return (AbstractEntityPersister) metadata;
	}
}
