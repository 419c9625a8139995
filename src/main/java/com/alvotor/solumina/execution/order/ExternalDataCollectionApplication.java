/*
 * Service entry points for external data collection. newExternalDataCollection creates an
 * ExternalDataValue for the caller to fill, and the two insert methods store a list of them and
 * return ProcessingMessages. The remaining methods take an id to read collection details, post
 * from dispatch, or show a collection file in the side panel.
 */
package com.alvotor.solumina.execution.order;

import com.alvotor.common.OutputParameter;
import com.alvotor.solumina.integration.common.ProcessingMessage;

import java.util.List;

public interface ExternalDataCollectionApplication {

	public ExternalDataValue newExternalDataCollection();

	public List<ProcessingMessage> insertExternalDataCollections(List<ExternalDataValue>externalDatValueList);

	public List<ProcessingMessage> insertExternalDataCollections(List<ExternalDataValue>externalDatValueList, OutputParameter out);

	public List selectExternalDataCollectionDetails(String externalDatColId);

	public void postEDCFromDispatch(String detailId);

	public void showExternalDataCollectionFileInSidePanel(String externalDatColId);

}
