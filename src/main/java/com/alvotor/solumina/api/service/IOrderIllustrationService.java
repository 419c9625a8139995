/*
 * Builds illustration response models for one operation step, located by order, operation, step
 * and reference id.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.IllustrationResponseModel;

import java.util.List;

public interface IOrderIllustrationService {
    public List<IllustrationResponseModel> generateIllustrationResponseModelList(String orderId, Number operKey, Number stepKey, String refId);
}
