/*
 * Adapts Spring's Validator contract to domain objects. validate(DomainObject) rejects null and
 * unsupported classes, creates a BindException as the error holder, and passes it to the
 * two-argument validate, which runs the subclass's onValidate hook. If any errors were recorded,
 * each error code is resolved through the injected MessageSource in the current user's locale, and
 * the texts are joined into one SoluminaException. bindAndValidate runs the bindSupport hook
 * before validating. The MessageSource must be set before validating an object that produces
 * errors.
 */
package com.alvotor.solumina.domain.validator;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.domain.DomainObject;

import java.util.Iterator;

import org.springframework.context.MessageSource;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.validation.ObjectError;
import org.springframework.validation.Validator;

	public abstract class BaseValidator implements Validator {

		public final void validate(DomainObject domainObject) {
			if (null == domainObject) {
				throw new IllegalArgumentException("Cannot validate a null domain object: "
						+ this);
			}

			Class domainObjectClass = domainObject.getClass();

			if (supports(domainObjectClass)) {
				Errors errors = new BindException(domainObject, domainObjectClass
						.getName());
				validate(domainObject, errors);
			} else {
				throw new IllegalArgumentException("Validator " + getClass().getName()
						+ " does not support this class: " + domainObjectClass.getName());
			}
		}

		public void bindSupport() {

		}

		public final void bindAndValidate(DomainObject object) throws BindException {
			bindSupport();
			validate(object);
		}

		public abstract boolean supports(Class clazz);

		private MessageSource messageSource = null;
		
		public void validate(Object domainObject, Errors errors) {
			onValidate(domainObject, errors);
			if (errors.getErrorCount() > 0) {
				// The cast requires errors to be a BindException, which is what
				// validate(DomainObject) creates; any other Errors type passed to this public
				// method would fail here.
				BindException be = (BindException)errors;
				
				// Messages are appended with no separator, so two errors resolving to "A" and "B"
				// give ">>AB<<".
				StringBuffer errorMessage = new StringBuffer(">>");
				Iterator errorIterator = be.getAllErrors().iterator();
				while(errorIterator.hasNext()) {
					ObjectError error = (ObjectError)errorIterator.next();
					
					String tmpErrorMessage = this.messageSource.getMessage(
							error.getCode(),
							error.getArguments(),
							ContextUtil.getUser().getContext().getLocale());

					errorMessage.append(tmpErrorMessage);
				}
				errorMessage.append("<<");

				throw new SoluminaException(errorMessage.toString());
				
			}
		}

		protected abstract void onValidate(Object domainObject, Errors errors);

		public MessageSource getMessageSource() {
			return this.messageSource;
		}

		public void setMessageSource(MessageSource messageSource) {
			this.messageSource = messageSource;
		}

	}
