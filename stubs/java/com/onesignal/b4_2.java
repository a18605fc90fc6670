// Stands in for the OneSignal SDK's outcomes API client under its renamed name.
package com.onesignal;

public class b4_2 implements l3_2 {}
