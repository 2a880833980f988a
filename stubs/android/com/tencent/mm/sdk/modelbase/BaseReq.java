/* Stand-in for the WeChat SDK's request base, which no registry serves under these names. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
