package com.alvotor.solumina.domain.validator.impl;

import com.alvotor.solumina.sfcore.application.IMessage;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.Component;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.SimpleValue;
import org.hibernate.mapping.Value;
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.orm.hibernate4.LocalSessionFactoryBean;
import org.springframework.validation.Errors;

/**
 * Utility class to perform validation using Hibernate metadata. Validates based on the following attributes:
 *
 * 1. <property> node <column length="X">
 *
 */
public class PersistentObjectValidater {
    private LocalSessionFactoryBean sessionFactoryBean = null;
    private static Log logger = LogFactory.getLog(PersistentObjectValidater.class);
    private DataSource dataSource;

    private IMessage message;

    /**
     * Checks the object passed in against the mapping metadata in the Hibernate configuration and rejects
     * values in the given Errors object if any of the HibernateProperty attributes have been exceeded.
     *
     * If the object's class has no mapping metadata, the class name is rejected and validation stops.
     *
     * @param object
     * @param errors
     */
    public void validatePersistentObject(Object object, Errors errors) {

        Configuration config = sessionFactoryBean.getConfiguration();
        // Mapping metadata is looked up by the exact runtime class name, so a subclass or proxy of
        // a mapped class has no metadata of its own.
        PersistentClass model = config.getClassMapping(object.getClass().getName());


        if (model == null) {
            String messageText = message.buildMessage("", "MFI_6840894658824B3F9D8DE7E119CC21CD", object.getClass().getName());
            // The rejection is recorded as an object-level error, since the class name is not a field.
            errors.reject(messageText);
            return;
        }

        // Iterate across all the properties of the object to be validated
        // in an attempt to match meta data properties with each object
        // property
        for (PropertyDescriptor pd : getProperties(object)) {

            Property hprop = null;
            try {
                // Attempt to get the Hibernate property for the corresponding
                // object property
                // If the Hibernate property cannot be found, then the object
                // property must not have a corresponding Hibernate property.
                hprop = model.getProperty(pd.getName());
            } catch (Exception e) {
                if (logger.isDebugEnabled())
                    logger.debug("Property is not a Hibernate property: " + pd.getName());
                continue;
            }

            // Dig into the Hibernate property meta data in an attempt to
            // make a match
            Value val = hprop.getValue();
            // A composite identifier is validated property by property, with error paths written
            // as "id.field"; a null id skips those checks.
            if (val instanceof Component && pd.getName().equals(model.getIdentifierProperty().getName())) {
                Component id = (Component) val;
                Object propertyValue = getPropertyValue(pd, object);
                if (propertyValue != null) {
                    // Processing all the ID properties
                    for (PropertyDescriptor idPd : getProperties(propertyValue)) {

                        Property idHprop = null;
                        try {
                            idHprop = id.getProperty(idPd.getName());
                        } catch (Exception e) {
                            if (logger.isDebugEnabled())
                                logger.debug("Property is not a Hibernate property: " + pd.getName() + "." + idPd.getName());
                            continue;
                        }

                        Value idVal = idHprop.getValue();
                        if (idVal instanceof SimpleValue) {
                            // The composite id value is read a second time here rather than
                            // reusing propertyValue.
                            String errorMessage = validateProperty(idPd, (SimpleValue) idVal, getPropertyValue(idPd, getPropertyValue(pd, object)), pd);
                            if (errorMessage != null)
                                errors.rejectValue((pd != null ? (pd.getName() + ".") : "") + idPd.getName(), errorMessage);
                        } else {
                            if (logger.isDebugEnabled())
                                logger.debug("Unhandled Hibernate type for property " + pd.getName() + "." + idPd.getName() + " type " + val.getClass().getName());
                        }
                    }
                }
            } else if (val instanceof SimpleValue) {
                // Plain mapped properties are checked against their columns directly; collections
                // and other value types are only logged.
                String errorMessage = validateProperty(pd, (SimpleValue) val, getPropertyValue(pd, object), null);
                if (errorMessage != null)
                    errors.rejectValue(pd.getName(), errorMessage);
            } else {
                if (logger.isDebugEnabled())
                    logger.debug("Unhandled Hibernate type for property " + pd.getName() + " type " + val.getClass().getName());
            }
        }
    }

    private String validateProperty(PropertyDescriptor propertyDescriptor, SimpleValue metaData, Object propertyValue, PropertyDescriptor parentPropertyDescriptor) {

        String responseMessage = null;
        List<Column> cols = metaData.getConstraintColumns();
        Iterator<Column> it = cols.iterator();
        while (it.hasNext()) {
            Object selectable = it.next();
            // A formula (a key column the mapping shares with another key) has no length to check.
            if (!(selectable instanceof Column)) {
                continue;
            }
            Column c = (Column) selectable;

            if (logger.isDebugEnabled())
                logger.debug("Validating " + (parentPropertyDescriptor != null ? (parentPropertyDescriptor.getName() + ".") : "") +
                          propertyDescriptor.getName() + " against Hibernate mapping data for " + metaData.getTable().getName() + "." + c.getName());

            // Only String values are checked. The required check fires on null-able=false with an
            // empty value, but a null String skips both checks.
            int length = c.getLength();
            boolean required = !c.isNullable();

            if (propertyValue instanceof String) {
                String value = (String) propertyValue;
                if (required && StringUtils.isEmpty(value)) {
                    responseMessage = message.buildMessage("", "MANDATORY_FIELD",
                            (parentPropertyDescriptor != null ? (parentPropertyDescriptor.getName() + ".") : "") + propertyDescriptor.getName());
                }

                // the database column length is only looked up when the mapped length is exceeded
                if (value.length() > length && value.length() > selectDbColumnLength(metaData, c)) {
                    String propertyDescriptorName = propertyDescriptor.getName();
                    // These property names are reported under alternative names in the length
                    // message.
                    Map properties = new HashMap();
                    properties.put("partNo", "itemNo");
                    properties.put("partChg", "itemChg");
                    properties.put("partTitle", "itemTitle");
                    if (properties.containsKey(propertyDescriptorName)) {
                        propertyDescriptorName = (String) properties.get(propertyDescriptorName);
                    }

                    // If a column fails both checks, this length message replaces the mandatory
                    // message, since only the last message found is returned.
                    responseMessage = message.buildMessage("", "MFI_D9374942D03B48DAA6F4324D4F772A68",
                            (parentPropertyDescriptor != null ? (parentPropertyDescriptor.getName() + ".") : "") +  propertyDescriptorName,
                          required ? "Yes" : "No",
                          c.getLength() + "", value.length() + "");

                    if (logger.isDebugEnabled())
                        logger.debug(responseMessage);
                }
            }
        }
        return responseMessage;
    }

    private Object getPropertyValue(PropertyDescriptor prop, Object obj) {
        Object propValue = null;

        Method gm = prop.getReadMethod();
        try {
            // Getter failures are logged at debug and yield null, which then skips the String
            // checks.
            propValue = gm.invoke(obj);
        } catch (IllegalArgumentException e) {
            logger.debug(e.getMessage(), e);
        } catch (IllegalAccessException e) {
            logger.debug(e.getMessage(), e);
        } catch (InvocationTargetException e) {
            logger.debug(e.getMessage(), e);
        }
        return propValue;
    }

    private int selectDbColumnLength(SimpleValue constraint, Column c) {
        // Without a data source the mapped length is used, so the second condition repeats the
        // first.
        if (dataSource == null) return c.getLength();

        Connection conn = DataSourceUtils.getConnection(dataSource);
        ResultSet rs = null;
        try {
            DatabaseMetaData meta = conn.getMetaData();
            // Table and column names are passed as mapped; databases that store names in a
            // different case may return no rows, leaving the mapped length.
            rs = meta.getColumns(conn.getCatalog(), null, constraint.getTable().getName(),
                                       c.getName());
            while (rs.next()) {
                int size = rs.getInt("COLUMN_SIZE");

                // If several rows match, the last size wins, and it is stored on the shared
                // mapping Column.
                c.setLength(size);

            }
        } catch (Exception e) {
            logger.debug(e.getMessage(), e);
        } finally {
            if (rs != null)
                try {
                    rs.close();
                } catch (SQLException e) {
                    logger.debug(e.getMessage(), e);
                }

            // The connection is released even on failure, because it may be bound to a running
            // Spring transaction.
            DataSourceUtils.releaseConnection(conn, dataSource);
        }
        return c.getLength();
    }

    /**
     * Utility method to obtain the bean properties of the object's class, including inherited ones.
     */
    private PropertyDescriptor[] getProperties(Object bean) {
        PropertyDescriptor[] props = new PropertyDescriptor[0];
        try {
            BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());
            props = beanInfo.getPropertyDescriptors();
        } catch (Exception e) {
            logger.debug(e.getMessage(), e);
        }
        if (logger.isDebugEnabled())
            logger.debug(bean.getClass().getName() + " has " + props.length + " properties.");
        // Introspection failure yields an empty array, so the object validates with no property
        // checks.
        return props != null ? props : new PropertyDescriptor[0];
    }

    public void setSessionFactoryBean(LocalSessionFactoryBean sessionFactoryBean) {
        this.sessionFactoryBean = sessionFactoryBean;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

}
