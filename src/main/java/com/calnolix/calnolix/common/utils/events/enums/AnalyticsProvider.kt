/*
 * Names three analytics destinations as plain constants, with no data or behavior attached.
 */
package com.calnolix.calnolix.common.utils.events.enums

enum class AnalyticsProvider{
    MIXPANEL,
    BRANCH,
    FIREBASE;
}
