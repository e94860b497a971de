/*
 * Supplies the Eclipse extension framework with the shared Unix directory locator as this
 * factory's created object.
 */
package com.tormevo.sanctuary.locator.service.factory;

import com.tormevo.sanctuary.locator.service.UnixDirectoryLocatorService;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class UnixDirectoryLocatorServiceFactory implements IExecutableExtensionFactory {

	@Override
	public Object create() throws CoreException {
		// Each call returns the same lazily built instance, never a new one.
		return UnixDirectoryLocatorService.getDirectoryLocatorService();
	}

}
