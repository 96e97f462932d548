// Stand-in for the WeChat SDK's ConstantsAPI: the command type of a response.
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
}
