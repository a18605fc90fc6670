// Stands in for the OneSignal SDK's API client type under its renamed name.
package com.onesignal;

public interface l3_2 {}
