/*
 * Lookups of media objects, their references and their stored file name, all keyed by an object id
 * string.
 */
package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.sfcore.domain.MmHtref;
import com.alvotor.solumina.sfcore.domain.MmObject;

import java.util.List;
import java.util.Map;

public interface ISlideDao {

    public abstract List<MmObject> selectMmObjectsByOjectTag(String objectId, String[] format);

    public abstract MmObject getMediaObjectByObjectId(String objectId);

    public abstract List<MmHtref> getMediaReferenceObject(String objectId);

    public abstract Map<String, String> selectFileName(String objectId);
}
