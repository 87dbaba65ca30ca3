package com.normevo.miromarlbc.dao.spa;

/**
 * The member's wish about the provider: a gender ("Male", "Female" or "Any") and, when one was chosen, the provider.
 */
public class ProviderPreference {
    private int providerId;
    private String providerGender;

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public String getProviderGender() {
        return providerGender;
    }

    public void setProviderGender(String providerGender) {
        this.providerGender = providerGender;
    }
}
