/*
 * Stand-in for the beacon/geofence SDK's com.qsl.faar.protocol.UserApplication (com.gimbal.android.v4:gimbal-sdk,
 * not served here): the ids of an application the SDK user is registered with.
 */
package com.qsl.faar.protocol;

public class UserApplication {
    private String applicationId;
    private String organizationId;
    private String userId;

    public String getApplicationId() { return applicationId; }
    public void setApplicationId(String applicationId) { this.applicationId = applicationId; }
    public String getOrganizationId() { return organizationId; }
    public void setOrganizationId(String organizationId) { this.organizationId = organizationId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
