/*
 * Copies stored column values from one object id to another with a single UPDATE whose SET takes a
 * row-value subquery on the same table. updateAttributeForObjectId copies the ten classification
 * text columns. updateClobAndBlobForObjectId copies either the text data, image and thumbnail, or
 * only the binary data. Both bind the source id first, for the subquery, and the target id second,
 * and return the count of rows updated.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

public class OracleFileDaoImpl extends FileDaoImpl {
    @Override
    public int updateAttributeForObjectId(String objectId, String newObjectId) {
        StringBuffer sql = new StringBuffer();
        // With no target row nothing changes and 0 is returned; with no source row the subquery
        // yields nothing and Oracle sets all ten columns on the target to null.
        sql.append("UPDATE ").append("    SFFND_OBJECT_CLASSIFICATION ").append("SET  ").append("     (FCF_OBJCLASS_VCH1, ").append("     FCF_OBJCLASS_VCH2, ").append("     FCF_OBJCLASS_VCH3, ")
                .append("     FCF_OBJCLASS_VCH4, ").append("     FCF_OBJCLASS_VCH5, ").append("     FCF_OBJCLASS_VCH6, ").append("     FCF_OBJCLASS_VCH7, ").append("     FCF_OBJCLASS_VCH8, ")
                .append("     FCF_OBJCLASS_VCH9, ").append("     FCF_OBJCLASS_VCH10) = ").append("   (SELECT ").append("     FCF_OBJCLASS_VCH1, ").append("     FCF_OBJCLASS_VCH2, ")
                .append("     FCF_OBJCLASS_VCH3, ").append("     FCF_OBJCLASS_VCH4, ").append("     FCF_OBJCLASS_VCH5, ").append("     FCF_OBJCLASS_VCH6, ").append("     FCF_OBJCLASS_VCH7, ")
                .append("     FCF_OBJCLASS_VCH8, ").append("     FCF_OBJCLASS_VCH9, ").append("     FCF_OBJCLASS_VCH10 ").append("    FROM ").append("     SFFND_OBJECT_CLASSIFICATION ").append("    WHERE ")
                .append("     OBJECT_ID = ? ) ").append("WHERE ").append("    OBJECT_ID = ? ");

        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter(objectId);
        parameterHolder.addParameter(newObjectId);

        return update(sql.toString(), parameterHolder);
    }

    @Override
    public int updateClobAndBlobForObjectId(String objectId, String newObjectId, boolean onlyBinaryData) {
        StringBuffer sql = new StringBuffer();
        sql.append("UPDATE ").append("    SFCORE_MM_OBJECT ").append("SET  ").append("     ( ");

        // The same flag builds both the SET list and the subquery list, so their column counts
        // always match: three when onlyBinaryData is false, one when it is true.
        if (!onlyBinaryData) {
            sql.append("   TEXT_DATA, ").append("   IMAGE, ").append("   THUMBNAIL ");
        }
        else {
            sql.append("   BINARY_DATA ");
        }

        sql.append("     ) = ").append("   (SELECT ");

        if (!onlyBinaryData) {
            sql.append("   TEXT_DATA, ").append("   IMAGE, ").append("   THUMBNAIL ");
        }
        else {
            sql.append("   BINARY_DATA ");
        }

        sql.append(" FROM ").append("     SFCORE_MM_OBJECT ").append(" WHERE ").append("     OBJECT_ID = ? ) ").append(" WHERE ").append("    OBJECT_ID = ? ");

        // objectId fills the subquery placeholder, which comes first in the text, and newObjectId
        // fills the outer WHERE.
        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter(objectId);
        parameterHolder.addParameter(newObjectId);

        return update(sql.toString(), parameterHolder);
    }
}
