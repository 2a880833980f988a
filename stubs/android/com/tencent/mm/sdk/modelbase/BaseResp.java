/* Stand-in for the WeChat SDK's response base, which no registry serves under these names. errCode 0 = done, -2 = cancelled. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public int errCode;

	public abstract int getType();
}
