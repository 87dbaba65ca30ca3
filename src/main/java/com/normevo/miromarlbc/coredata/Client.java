package com.normevo.miromarlbc.coredata;

import com.normevo.miromarlbc.dao.Operations;

/**
 * A club server and how to reach it. Parsed by Gson from the central club directory, built from a
 * typed club URL, or read back from SQLite: DbOperations stores every Integer and String field
 * under a column of the same name (see DBHelper), so field names and types must match that table
 * and the class must keep no static int or String fields.
 */
public class Client {
    private Integer clientUK;
    private int clientId;
    private String clientName;
    private String uniqueId;
    private String protocol;
    private String clientServer;
    private Integer clientServerPort;
    private String clientAdminEmail;
    private String applicationName;
    private String urlExt;
    private int isDataHolder;
    private String status;
    private int version;
    private int dataSourceType;
    private int isDefault;
    private String servicesRoot;
    private String unit;
    private String validationCode;
    private String publicKey;
    private String applicationRootUrl;
    private int companyId;
    private int siteId;

    public Integer getClientUK() {
        return clientUK;
    }

    public void setClientUK(Integer clientUK) {
        this.clientUK = clientUK;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getClientServer() {
        return clientServer;
    }

    public void setClientServer(String clientServer) {
        this.clientServer = clientServer;
    }

    public Integer getClientServerPort() {
        return clientServerPort;
    }

    public void setClientServerPort(Integer clientServerPort) {
        this.clientServerPort = clientServerPort;
    }

    public String getClientAdminEmail() {
        return clientAdminEmail;
    }

    public void setClientAdminEmail(String clientAdminEmail) {
        this.clientAdminEmail = clientAdminEmail;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getUrlExt() {
        return urlExt;
    }

    public void setUrlExt(String urlExt) {
        this.urlExt = urlExt;
    }

    public int getIsDataHolder() {
        return isDataHolder;
    }

    public void setIsDataHolder(int isDataHolder) {
        this.isDataHolder = isDataHolder;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    public void setDataSourceType(int dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setServicesRoot(String servicesRoot) {
        this.servicesRoot = servicesRoot;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValidationCode() {
        return validationCode;
    }

    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setApplicationRootUrl(String applicationRootUrl) {
        this.applicationRootUrl = applicationRootUrl;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    /**
     * The Retrofit base URL of the club's services, built from the parts:
     * protocol://clientServer[:clientServerPort]/[applicationName/][urlExt/]. A missing port
     * (null, or 0 as SQLite reads back a NULL column), application name or extension is left out,
     * so the result always ends in "/"; for example "http://127.0.0.1:8080/app/api/jsonws/". The
     * stored servicesRoot column plays no part in it.
     */
    public String getServicesRoot() {
        StringBuilder root = new StringBuilder();
        root.append(protocol).append("://").append(clientServer);
        if (clientServerPort != null && clientServerPort > 0) {
            root.append(":").append(clientServerPort);
        }
        root.append("/");
        if (applicationName != null && !applicationName.isEmpty()) {
            root.append(applicationName).append("/");
        }
        if (urlExt != null && !urlExt.isEmpty()) {
            root.append(urlExt).append("/");
        }
        return root.toString();
    }

    /**
     * The club's web root without a trailing "/", e.g. "http://127.0.0.1:8080/app": the stored
     * applicationRootUrl when the server gave one, otherwise built from protocol, host, port and
     * application name.
     */
    public String getApplicationRootURL() {
        if (applicationRootUrl != null && !applicationRootUrl.isEmpty()) {
            return applicationRootUrl;
        }
        StringBuilder root = new StringBuilder();
        root.append(protocol).append("://").append(clientServer);
        if (clientServerPort != null && clientServerPort > 0) {
            root.append(":").append(clientServerPort);
        }
        if (applicationName != null && !applicationName.isEmpty()) {
            root.append("/").append(applicationName);
        }
        return root.toString();
    }

    /**
     * A selector for the local store: a Client whose data source type makes Operations pick the
     * SQLite (core data) implementations.
     */
    public static Client getCodeDataDataSourceSelector() {
        Client client = new Client();
        // Operations.DATA_SOURCE_TYPE_CORE_DATA; a static field here would become a column.
        client.setDataSourceType(Operations.DATA_SOURCE_TYPE_CORE_DATA);
        return client;
    }
}
