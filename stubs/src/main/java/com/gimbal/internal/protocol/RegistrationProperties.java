/*
 * Stand-in for the beacon/geofence SDK's registration record, com.gimbal.internal.protocol.RegistrationProperties
 * (com.gimbal.android.v4:gimbal-sdk, not served here): the state and credentials of this install's registration,
 * which unnamed.RegistrationStore keeps as JSON.
 */
package com.gimbal.internal.protocol;

public class RegistrationProperties {
    public enum RegistrationState { None, AwaitingRegistration, AwaitingUpdate, Registered, AwaitingReset }

    private RegistrationState registrationState = RegistrationState.None;
    private Long registrationTimestamp;
    private String applicationId;
    private String organizationId;
    private String userId;
    private String userName;
    private String userPassword;
    private String applicationInstanceIdentifier;
    private String receiverUUID;

    public RegistrationState getRegistrationState() { return registrationState; }
    public void setRegistrationState(RegistrationState registrationState) { this.registrationState = registrationState; }
    public Long getRegistrationTimestamp() { return registrationTimestamp; }
    public void setRegistrationTimestamp(Long registrationTimestamp) { this.registrationTimestamp = registrationTimestamp; }
    public String getApplicationId() { return applicationId; }
    public void setApplicationId(String applicationId) { this.applicationId = applicationId; }
    public String getOrganizationId() { return organizationId; }
    public void setOrganizationId(String organizationId) { this.organizationId = organizationId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserPassword() { return userPassword; }
    public void setUserPassword(String userPassword) { this.userPassword = userPassword; }
    public String getApplicationInstanceIdentifier() { return applicationInstanceIdentifier; }
    public void setApplicationInstanceIdentifier(String id) { this.applicationInstanceIdentifier = id; }
    public String getReceiverUUID() { return receiverUUID; }
    public void setReceiverUUID(String receiverUUID) { this.receiverUUID = receiverUUID; }
}
