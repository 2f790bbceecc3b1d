/*
 * Stand-in for the WeChat SDK's API handle (the sign-in service is not rebuilt); the app only keeps it.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
}
