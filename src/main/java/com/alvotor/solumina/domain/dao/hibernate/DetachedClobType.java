package com.alvotor.solumina.domain.dao.hibernate;

import java.sql.Clob;

import org.hibernate.engine.jdbc.ClobProxy;
import org.hibernate.type.AbstractSingleColumnStandardBasicType;
import org.hibernate.type.descriptor.WrapperOptions;
import org.hibernate.type.descriptor.java.DataHelper;
import org.hibernate.type.descriptor.sql.ClobTypeDescriptor;

/**
 * The Hibernate type of a CLOB column whose text is read with its row: the Clob it gives holds the
 * text itself, so it can still be read once the session and its connection have closed, which the
 * JDBC Clob that type="clob" gives cannot.
 */
public class DetachedClobType extends AbstractSingleColumnStandardBasicType<Clob> {
	private static final long serialVersionUID = 1L;

	public DetachedClobType() {
		super(ClobTypeDescriptor.DEFAULT, new org.hibernate.type.descriptor.java.ClobTypeDescriptor() {
			private static final long serialVersionUID = 1L;

			@Override
			public <X> Clob wrap(X value, WrapperOptions options) {
				// A JDBC Clob is read in full into a proxy that holds the text. Any other value is
				// wrapped the standard way.
				return value instanceof Clob ? ClobProxy.generateProxy(DataHelper.extractString((Clob) value)) : super.wrap(value, options);
			}
		});
	}

	public String getName() {
		return "detached_clob";
	}
}
