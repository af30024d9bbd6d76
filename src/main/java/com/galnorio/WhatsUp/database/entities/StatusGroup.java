/*
 * Groups one contact's statuses under that contact's name, phone and picture as a serializable
 * value.
 */
package com.galnorio.WhatsUp.database.entities;

import java.io.Serializable;
import java.util.List;

/** The statuses of one contact (table status); userStatusList is stored as JSON. */
public class StatusGroup implements Serializable {
    public Integer statusId;
    public String statusName;
    public String statusPhone;
    public String statusDpUri;
    public List<UserStatus> userStatusList;

    /**
     * Keeps the passed list object itself, not a copy, so later changes to that list show through
     * this group.
     */
    public StatusGroup(Integer statusId, String statusName, String statusPhone, String statusDpUri, List<UserStatus> userStatusList) {
        this.statusId = statusId;
        this.statusName = statusName;
        this.statusPhone = statusPhone;
        this.statusDpUri = statusDpUri;
        this.userStatusList = userStatusList;
    }
}
