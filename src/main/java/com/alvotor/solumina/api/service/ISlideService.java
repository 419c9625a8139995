/*
 * Declares the slide and illustration operations: building an illustration response by object ID
 * or from a loaded MmObject, listing its media URL maps, and fetching media bytes with their MIME
 * type by path.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.IllustrationResponseModel;
import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.IOException;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface ISlideService {

    IllustrationResponseModel getIllustrationReponseModel(String objectId);

    IllustrationResponseModel getIllustrationResponseModel(MmObject mediaObject);

    List<LinkedHashMap<String, String>> getSlideURLs(MmObject mmObject) throws IOException, SQLException;

    Map.Entry<String, byte[]> getMedia(String path);
}
