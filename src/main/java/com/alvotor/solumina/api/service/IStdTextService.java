/*
 * Resolves standard text for an operation step: getOperStdTextObjectId yields the object id that
 * the other three methods take as input.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.IllustrationResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IStdTextService {

    public String getOperStdTextObjectId(String orderId, Number operKey, Number stepKey, String textType, String stdTextRefId);

    /**
     * Declares a checked Exception and returns a concrete ArrayList of string maps, so callers
     * must catch or propagate it.
     */
    public ArrayList<Map<String, String>> getListOfRefIdsFromStdTextData(String stdTextObjectId) throws Exception;

    public List<IllustrationResponseModel> generateStdTextIllustrationResponseModelList(String orderId, Number operKey, Number stepKey,
            String stdTextObjectId, String refId);

    public String getOperStdTextVariable(String orderId, Number operKey, Number stepKey, String textType, String stdTextObjectId,
            String refId);
}
