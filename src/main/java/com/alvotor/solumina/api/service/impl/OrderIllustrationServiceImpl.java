/*
 * Builds the illustration list for a work-order step. It checks that the step exists, loads the
 * step's multimedia link rows for refId, and has slideService turn each linked media object into a
 * response model. Source type, a unique key and user-defined fields are then copied from the link
 * row onto each model. The method runs in a read-only transaction that overrides the class-level
 * setting.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.dao.IOrderIllustrationDao;
import com.alvotor.solumina.api.dao.IWorkOrderCommonDao;
import com.alvotor.solumina.api.model.IllustrationResponseModel;
import com.alvotor.solumina.api.service.IOrderIllustrationService;
import com.alvotor.solumina.api.service.ISlideService;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sfwid.domain.OperMmObjects;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(transactionManager = "transactionManager")
public class OrderIllustrationServiceImpl implements IOrderIllustrationService {

	/**
	 * Supplies the multimedia link rows for an order step, whatever its field name says.
	 */
	@Autowired
	private IOrderIllustrationDao slideDao;

	@Autowired
	private ISlideService slideService;

	@Autowired
	private IWorkOrderCommonDao workOrderCommonDao;

	@Autowired
	private IMessage message;

	@Transactional(transactionManager = "transactionManager", readOnly = true)
	@Override
	public List<IllustrationResponseModel> generateIllustrationResponseModelList(
			String orderId, Number operKey, Number stepKey, String refId) {
		// Raises MFI_53265 when the order has no step with these keys.
		if (!workOrderCommonDao.selectStepExists(orderId, operKey,
				stepKey)) {
			message.raiseError("MFI_53265");
		}
		// When no link rows match, an empty list is returned, never null.
		List<IllustrationResponseModel> illustrationList = new ArrayList<IllustrationResponseModel>();
		List<OperMmObjects> objectList = slideDao.selectOperationMmObjects(refId,
				orderId, operKey, stepKey);
		for (OperMmObjects mmObject : objectList) {
			// The media object behind each link row is what slideService converts; the link row
			// itself supplies only the fields set below.
			MmObject mediaObject = mmObject.getMmObjectByObjectId();
			IllustrationResponseModel illustrationResponseModel = slideService
					.getIllustrationResponseModel(mediaObject);
			// Source type is null when the media object's acquireExpress flag is true; otherwise
			// it is the link row's source type, or "Library" when that is null or empty.
			String sourceType = mediaObject.getAcquireExpress() ? null : StringUtils.isEmpty(mmObject
					.getSourceType()) ? "Library" : mmObject.getSourceType();
			illustrationResponseModel.setSourceType(sourceType);
			illustrationResponseModel.setUniqueKey(mmObject.getId().getOrderId()
					+ "." + mmObject.getId().getOperKey() + "."
					+ mmObject.getId().getStepKey() + "."
					+ mmObject.getId().getObjectDatColId());
			// The link row's user-defined text, number and date fields are copied one to one onto
			// the matching illustration fields.
			illustrationResponseModel.setUcfIllustrationVch1(
					mmObject.getUcfSfwidOperMmObjVch1());
			illustrationResponseModel.setUcfIllustrationVch2(
					mmObject.getUcfSfwidOperMmObjVch2());
			illustrationResponseModel.setUcfIllustrationVch3(
					mmObject.getUcfSfwidOperMmObjVch3());
			illustrationResponseModel.setUcfIllustrationVch4(
					mmObject.getUcfSfwidOperMmObjVch4());
			illustrationResponseModel.setUcfIllustrationVch5(
					mmObject.getUcfSfwidOperMmObjVch5());
			illustrationResponseModel.setUcfIllustrationNum1(
					mmObject.getUcfSfwidOperMmObjNum1());
			illustrationResponseModel.setUcfIllustrationNum2(
					mmObject.getUcfSfwidOperMmObjNum2());
			illustrationResponseModel.setUcfIllustrationNum3(
					mmObject.getUcfSfwidOperMmObjNum3());
			illustrationResponseModel.setUcfIllustrationDate1(
					mmObject.getUcfSfwidOperMmObjDate1());
			illustrationResponseModel.setUcfIllustrationDate2(
					mmObject.getUcfSfwidOperMmObjDate2());
			// Flag values are turned into strings with toString, and a null flag stays null
			// instead of becoming the text "null".
			illustrationResponseModel.setUcfIllustrationFlag1(
			(mmObject.getUcfSfwidOperMmObjFlag1() != null ?
					mmObject.getUcfSfwidOperMmObjFlag1().toString() : null));
			illustrationResponseModel.setUcfIllustrationFlag2(
			(mmObject.getUcfSfwidOperMmObjFlag2() != null ?
					mmObject.getUcfSfwidOperMmObjFlag2().toString() : null));
			illustrationResponseModel.setUcfIllustrationFlag3(
			(mmObject.getUcfSfwidOperMmObjFlag3() != null ?
					mmObject.getUcfSfwidOperMmObjFlag3().toString() : null));
			illustrationResponseModel.setUcfIllustrationVch2551(
					mmObject.getUcfSfwidOperMmObjVch2551());
			illustrationResponseModel.setUcfIllustrationVch2552(
					mmObject.getUcfSfwidOperMmObjVch2552());

			// Models are added in the order the DAO returns the link rows.
			illustrationList.add(illustrationResponseModel);
		}
		return illustrationList;
	}

}
