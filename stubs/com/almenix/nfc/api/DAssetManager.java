package com.almenix.nfc.api;

/**
 * Stand-in for the host program's asset manager of a site. The host is not part of this project;
 * the modules only receive this object in onInstall.
 */
public class DAssetManager
{
}
