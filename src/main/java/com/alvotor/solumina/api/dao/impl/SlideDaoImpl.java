/*
 * Implements ISlideDao in two ways: three methods build ObjectQuery criteria and run them through
 * the hibernateDAO bean, while selectFileName runs plain SQL through the JdbcDaoSupport base
 * class. The autowired setters at the end hand the data source, database information, data
 * listener and query cache to that base class. Only selectFileName goes through those inherited
 * JDBC helpers.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.sql.cache.DefaultQueryCache;
import com.alvotor.common.sql.security.ProtectedDataSource;
import com.alvotor.solumina.api.dao.ISlideDao;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfcore.domain.MmHtref;
import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.stat.StatisticsImpl;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * 
 * Dao class to perform db operation, it is the implementation of {@link ISlideDao}
 * 
 *
 */
@Repository
public class SlideDaoImpl extends JdbcDaoSupport implements ISlideDao {

    @Autowired
    @Qualifier("hibernateDAO")
    private DAO dao;

    @Override
    public List<MmObject> selectMmObjectsByOjectTag(String objectId, String[] format) {

        // The objectId argument is matched against the objectTag property, not objectId, so
        // several objects sharing one tag can be returned.
        final ObjectQuery objectQuery = new ObjectQuery(MmObject.class);
        objectQuery.add(objectQuery.eq("objectTag", objectId));
        // A null format array skips the type filter and returns objects of every type for the tag.
        if (format != null) {
            objectQuery.add(objectQuery.in("objectTypeDef.objectType", format));
        }
        return dao.select(objectQuery);
    }

    @Override
    public MmObject getMediaObjectByObjectId(String objectId) {

        final ObjectQuery objectQuery = new ObjectQuery(MmObject.class);
        objectQuery.add(objectQuery.eq("objectId", objectId));
        List<MmObject> objectList = dao.select(objectQuery);
        // Returns null when no row matches; with several matches only the first one in the
        // returned list is kept.
        return objectList.stream().findFirst().orElse(null);
    }

    @Override
    public List<MmHtref> getMediaReferenceObject(String objectId) {

        final ObjectQuery objectQuery = new ObjectQuery(MmHtref.class);
        // Follows the mmObject association, so the result holds every reference row pointing at
        // that media object.
        objectQuery.add(objectQuery.eq("mmObject.objectId", objectId));
        return dao.select(objectQuery);
    }

    @Override
    public Map<String, String> selectFileName(String objectId) {
        StringBuilder selectSql = new StringBuilder();

        // FILE_NAME is the part of OBJECT_REFERENCE from one past the position that
        // SFDB_INSTR_VARCHAR gives for a backslash searched with arguments -1 and 1. If that
        // position is the last backslash, for example 9 in C:\media\pump.png, the substring starts
        // at 10 and yields pump.png. The Java literal '\\' puts a single backslash into the SQL.
        // The schema prefix qualifies the SFDB_ database functions.
        selectSql.append("SELECT  ")
                .append(" OBJECT_REFERENCE, ")
                .append("   " + getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR(OBJECT_REFERENCE, ")
                .append("   " + getSchemaPrefix() + "SFDB_INSTR_VARCHAR(OBJECT_REFERENCE, '\\', -1, 1) + 1, ")
                .append("   " + getSchemaPrefix() + "SFDB_LENGTH_VARCHAR(OBJECT_REFERENCE)) AS FILE_NAME ")
                .append("FROM  ")
                .append("    SFCORE_MM_OBJECT ")
                .append("WHERE ")
                .append("    OBJECT_ID = ? ");
        // The object id is bound to the ? placeholder instead of being concatenated into the SQL
        // text.
        final ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(objectId);
        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * Set the database information.
     * 
     * @param databaseInformation the database information.
     */
    @Autowired
    public void setDataBaseInformation(DatabaseInformationHolder databaseInformation) {
        // Spring calls this and the following @Autowired setters at startup to pass beans into the
        // inherited JdbcDaoSupport setters.
        super.setDatabaseInformation(databaseInformation);
    }

    /**
     * Set the Data source.
     * 
     * @param dataSource the data source
     */
    @Autowired
    public void setDataSource(ProtectedDataSource dataSource) {
        super.setDataSource(dataSource);
    }

    /**
     * Set the chained data listener
     * 
     * @param chainedDataListener the chained data listener
     */
    @Autowired
    public void setChainedDataListener(StatisticsImpl chainedDataListener) {
        super.setDataListener(chainedDataListener);
    }

    /**
     * Set the query cache
     * 
     * @param queryCache the query cache
     */
    @Autowired
    @Qualifier("soluminaQueryCache")
    public void setQueryCache(DefaultQueryCache queryCache) {
        // The @Qualifier picks the query cache bean named soluminaQueryCache when more than one
        // DefaultQueryCache exists.
        super.setQueryCache(queryCache);
    }

}
