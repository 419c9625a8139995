/*
 * Declares one void operation that removes a request type given by its code.
 */
package com.alvotor.solumina.sfqa.application;

public interface IRequest
{
	void deleteRequestType(String requestType);
}
