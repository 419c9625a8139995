/*
 * Builds an error information response from an error ID and a language code. The text comes from
 * the message DAO and the details from the Spring Environment.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.model.ErrorInformationResponseModel;
import com.alvotor.solumina.api.service.IErrorInformationService;
import com.alvotor.solumina.sfcore.dao.IMessageDao;

import net.bull.javamelody.MonitoredWithSpring;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(transactionManager = "transactionManager")
public class ErrorInformationServiceImpl implements IErrorInformationService {

	@Autowired
	private Environment environment;

	@Autowired
	private IMessageDao messageDao;

	/**
	 * Description: returns error message text and details for given error id
	 *
	 */
	@Override
	@MonitoredWithSpring
	public ErrorInformationResponseModel generateErrorInformationResponse(String errorId, String languageCode) {
		String errorInformation = messageDao.getMessage(errorId, languageCode);
		// The error ID itself is the property key for the details, so the details are null when no
		// property of that name is configured.
		return new ErrorInformationResponseModel.Builder().errorId(errorId)
			.errorText(errorInformation).details(environment.getProperty(errorId)).build();
	}

}
