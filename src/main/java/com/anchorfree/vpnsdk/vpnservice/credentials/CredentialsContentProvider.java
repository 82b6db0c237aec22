package com.anchorfree.vpnsdk.vpnservice.credentials;

import app.vpnsdk.service.ServiceFactory;

/**
 * Where the VPN service side finds its service factory.
 */
public class CredentialsContentProvider {
    /**
     * Static, so it applies to the whole process rather than to one instance.
     */
    public static void setServiceFactory(ServiceFactory factory) {
    }
}
