/*
 * The delete, update and insert engine-type methods all have empty bodies, so calling them changes
 * nothing.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.ISffndEngine;

public class SffndEngineImpl implements ISffndEngine
{
	public void deleteEngineType(String engineType)
	{
	}

	public void updateEngineType(String engineType, String engineTypeDescription, String obsolete)
	{
	}

	public void insertEngineType(String engineType, String engineTypeDescription, String copyFromEngineType)
	{
	}

}
