/*
 * Declares three lookups that each return a directory path as a String, one taking a product path.
 */
package com.tormevo.sanctuary.c8;

/**
 * 
 * Directory locator service
 *
 */
public interface IDirectoryLocatorService {

	String getCommonApplicationsDirectory(String commonProductPath);

	String getCommonApplicationsDirectory();

	String getCurrentUserApplicationsDirectory();

}
