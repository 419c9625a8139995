/*
 * Runs the SQL that files objects and UDVs into folders. It looks up folder IDs by tag in two
 * folder tables, lists objects or UDV IDs not yet linked to a given folder, and inserts folder
 * rows and object-to-folder links. Each method builds its statement text and fills a
 * ParameterHolder in the same order as the ? marks. It then hands both to a JdbcDaoSupport helper.
 * The listing and insert methods take a folder ID of the kind the tag lookups return. The
 * maximum-folder-ID queries are not defined here; OracleMoveDaoImpl supplies them.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.IMoveDao;

import java.util.List;

/**
 * Holds no fields of its own, and each method issues one statement built only from its arguments.
 */
public abstract class MoveDaoImpl extends JdbcDaoSupport implements IMoveDao {

    @Override
    public String selectFolderId( String folderTag ) {
        // Exact match on FOLDER_TAG in the MM folder table. A null tag matches no row, because =
        // never holds against NULL.
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "    FOLDER_ID " )
                .append( "FROM  " )
                .append( "    SFCORE_MM_FOLDER_DEF " )
                .append( "WHERE " )
                .append( "    FOLDER_TAG = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( folderTag );

        return queryForString( selectSql.toString(), parameters );
    }

    @Override
    public List selectObjectId( String objectId, String objectType, String folderId ) {
        // Lists IDs of objects of the given type that match the LIKE pattern and have no link row
        // to folderId. The pattern is used as given, so any % or _ in it act as wildcards; for
        // example 'PART%' matches PART1 and PART22.
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "    OBJECT_ID " )
                .append( "FROM  " )
                .append( "    SFCORE_MM_OBJECT A " )
                .append( "WHERE " )
                .append( "    OBJECT_ID LIKE ? AND " )
                .append( "    OBJECT_TYPE = ? AND " )
                .append( "    NOT EXISTS ( " )
                .append( "    SELECT " )
                .append( "        ? " )
                .append( "    FROM  " )
                .append( "        SFCORE_MM_OBJECT_FOLDER_XREF " )
                .append( "    WHERE " )
                .append( "        FOLDER_ID = ? AND " )
                .append( "        OBJECT_ID = A.OBJECT_ID ) " );

        // Bind order must follow the ? marks top to bottom: pattern, type, subquery constant,
        // folder.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( objectId );
        parameters.addParameter( objectType );
        // Fills the ? in the subquery's SELECT list. NOT EXISTS only tests whether a row exists,
        // so this value never changes the result, but it must stay third to keep the bindings
        // aligned.
        parameters.addParameter( "X" );
        parameters.addParameter( folderId );

        return queryForList( selectSql.toString(), parameters );
    }

    @Override
    public String selectFolderIdFromUdvFolderOrganization( String folderTag ) {
        // Same exact-tag lookup as selectFolderId, but against the UDV folder organisation table,
        // so the two sets of folders are looked up separately.
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "    FOLDER_ID " )
                .append( "FROM  " )
                .append( "    SFCORE_UDV_FOLDER_ORG " )
                .append( "WHERE " )
                .append( "    FOLDER_TAG = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( folderTag );

        return queryForString( selectSql.toString(), parameters );
    }

    @Override
    public void insertUdvFolderOrganization( String folderId, String folderType, String folderTag, String folderDescription, String parentFolderId ) {
        // Adds one folder row with all five values bound as given. No FOLDER_ID is generated here,
        // so the caller must supply one.
        StringBuffer insertSql = new StringBuffer()
                .append( "INSERT INTO SFCORE_UDV_FOLDER_ORG ( " )
                .append( "    FOLDER_ID, " )
                .append( "    FOLDER_TYPE, " )
                .append( "    FOLDER_TAG, " )
                .append( "    FOLDER_DESC, " )
                .append( "    PARENT_FOLDER_ID " )
                .append( ") VALUES ( " )
                .append( "    ?, " )
                .append( "    ?, " )
                .append( "    ?, " )
                .append( "    ?, " )
                .append( "    ? )" );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( folderId );
        parameters.addParameter( folderType );
        parameters.addParameter( folderTag );
        parameters.addParameter( folderDescription );
        parameters.addParameter( parentFolderId );

        insert( insertSql.toString(), parameters );
    }

    @Override
    public List selectUdvId( String udvId, String folderId ) {
        // UDV counterpart of selectObjectId: UDV IDs matching the pattern that have no
        // SFCORE_UDV_FOLDER row for folderId, with no type filter.
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "    UDV_ID " )
                .append( "FROM  " )
                .append( "    SFCORE_UDV_LIB A " )
                .append( "WHERE " )
                .append( "    UDV_ID LIKE ? AND " )
                .append( "    NOT EXISTS ( " )
                .append( "    SELECT " )
                .append( "        ? " )
                .append( "    FROM  " )
                .append( "        SFCORE_UDV_FOLDER " )
                .append( "    WHERE " )
                .append( "        FOLDER_ID = ? AND " )
                .append( "        UDV_ID = A.UDV_ID ) " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( udvId );
        // Constant for the subquery's SELECT list; it has no effect on NOT EXISTS, but its
        // position keeps folderId bound last.
        parameters.addParameter( "X" );
        parameters.addParameter( folderId );

        return queryForList( selectSql.toString(), parameters );
    }

    @Override
    public void insertUdvFolder( String udvId, String folderId ) {
        // Links one UDV to one folder. The arguments are taken UDV first, then folder.
        StringBuffer insertSql = new StringBuffer()
                .append( "INSERT INTO SFCORE_UDV_FOLDER ( " )
                .append( "    UDV_ID, " )
                .append( "    FOLDER_ID " )
                .append( ") VALUES ( " )
                .append( "    ?, " )
                .append( "    ? )" );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( udvId );
        parameters.addParameter( folderId );

        insert( insertSql.toString(), parameters );
    }

    @Override
    public void insertMmObjectFolder( String folderId, String objectId ) {
        // Links an MM object to a folder. Here the arguments are taken folder first, then object,
        // the reverse of insertUdvFolder.
        StringBuffer insertSql = new StringBuffer()
                .append( "INSERT INTO " )
                .append( "    SFCORE_MM_OBJECT_FOLDER_XREF " )
                .append( "    (FOLDER_ID, " )
                .append( "    OBJECT_ID " )
                .append( " ) VALUES ( " )
                .append( "    ?, " )
                .append( "    ? ) " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( folderId );
        parameters.addParameter( objectId );

        insert( insertSql.toString(), parameters );
    }
}
